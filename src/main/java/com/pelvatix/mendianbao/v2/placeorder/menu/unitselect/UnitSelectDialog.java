/*
 * A dialog that lets the user pick one unit of a multi-unit food. In onCreate it makes one copy of
 * the food per unit, each holding only that unit, and shows the copies in a four-column
 * FoodUnitAdapter grid with the current sold-out bundle. Tapping a cell hands that copy to the
 * OnFoodSelectListener, if one is set, and then dismisses the dialog. The cancel button only
 * dismisses, and the positive header button is hidden.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.unitselect;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnitSelectDialog
    extends Dialog {
    private static final String LOG_TAG = UnitSelectDialog.class.getSimpleName();

    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnPositive;

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;

    @BindView(R.id.rv_place_order_unit_select)
    RecyclerView mRvUnit;

    private FoodUnitAdapter mFoodUnitAdapter;

    private FoodModel mFood;
    /**
     * Entry i holds the i-th unit of mFood, and the adapter's positions index this same list.
     */
    private List<FoodModel> mFoodUnits;

    private OnFoodSelectListener mListener;

    public interface OnFoodSelectListener {void onFoodSelect(FoodModel food);}

    public UnitSelectDialog(Context context, FoodModel food) {
        super(context, R.style.common_dialog_large);
        mFood = food;
        // Outside touches are ignored, so the dialog closes only through a cell or the cancel
        // button.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_place_order_unit_select);
        // Must follow setContentView, because the views are looked up in the window's view tree,
        // and init depends on the bound fields.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    public void setOnFoodSelectListener(OnFoodSelectListener listener) {
        mListener = listener;
    }

    private void init() {
        mTvTitle.setText(R.string.caption_menu_grid_select_unit);
        mBtnPositive.setVisibility(View.GONE);

        mFoodUnits = new ArrayList<>();
        Gson gson = new Gson();
        // Serialized once, then deserialized per unit to give independent copies, so setUnits on
        // one copy leaves mFood and the others untouched. Only fields that Gson serializes are
        // carried over.
        String foodJson = gson.toJson(mFood);

        // One copy of the food per unit, each holding only that unit
        for (FoodUnitModel unit : mFood.getUnits()) {
            FoodModel food = gson.fromJson(foodJson, FoodModel.class);
            // For units [A, B] this yields two copies, one holding [A] and one holding [B], each
            // of which the adapter shows through get(0).
            food.setUnits(Collections.singletonList(unit));

            mFoodUnits.add(food);
        }

        mFoodUnitAdapter = new FoodUnitAdapter();
        mFoodUnitAdapter.setOnItemClickListener(position -> {
            Log.v(LOG_TAG, "onItemClick(): position = " + position);

            if (mListener != null) {
                // The position indexes mFoodUnits directly because that list was handed to
                // setFoods.
                mListener.onFoodSelect(mFoodUnits.get(position));
            }

            // The dialog is dismissed even when no listener is set.
            dismiss();
        });
        mRvUnit.setAdapter(mFoodUnitAdapter);
        mRvUnit.setLayoutManager(new GridLayoutManager(getContext(),
            4,
            GridLayoutManager.VERTICAL,
            false));

        // The sold-out bundle is read once when the dialog opens and is not refreshed while it
        // stays open.
        SoldOutBundleModel soldOuts = App.getMdbService()
            .getSoldOutManager()
            .getSoldOutBundle();
        mFoodUnitAdapter.setFoods(mFoodUnits,
            soldOuts);
    }

}
