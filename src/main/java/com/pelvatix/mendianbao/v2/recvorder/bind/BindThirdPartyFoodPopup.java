/*
 * Full-screen popup that lets the user bind each unmatched third-party food in an order (unit key
 * "-1") to a local menu food. On construction it builds one ThirdPartyFoodBinding per unmatched
 * food and pre-fills each from ThirdPartyFoodBindingStore by food name. Confirm is enabled only
 * when every binding has a food. Tapping a menu food assigns it to the adapter's selected row.
 * Confirm saves the bindings to the store and sends item-key/unit-key pairs through
 * MatchFoodUseCase. On success the popup rewrites the order's unit keys from the store, notifies
 * the listener and dismisses; on error it shows the error and stays open.
 */
package com.pelvatix.mendianbao.v2.recvorder.bind;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.MatchFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.MenuGrid;

import java.util.ArrayList;
import java.util.List;

public class BindThirdPartyFoodPopup extends PopupWindow {
    private static final String LOG_TAG = BindThirdPartyFoodPopup.class.getSimpleName();

    private Context mContext;
    private final RecvOrderModel mOrder;
    /**
     * Built once by initBindings and handed to mAdapter, so the popup and adapter share the same
     * binding objects, and menu taps change them in place.
     */
    private List<ThirdPartyFoodBinding> mBindings;
    private final BindThirdPartyFoodAdapter mAdapter = new BindThirdPartyFoodAdapter();
    private MatchFoodUseCase mMatchFoodUseCase;
    /**
     * Bindings saved here on confirm are looked up by third-party food name, both to pre-fill rows
     * in initBindings and to rewrite unit keys in updateOrderDetail.
     */
    private ThirdPartyFoodBindingStore mBindingStore = App.getThirdPartyFoodBindingStore();

    private TextView mTvTitle;
    private Button mBtnCancel;
    private Button mBtnConfirm;
    private RecyclerView mRvFood;
    private MenuGrid mMenu;
    private LoadingDialog mLoadingDialog;

    private OnBindCompleteListener mListener;

    public interface OnBindCompleteListener {
        void onBindComplete(RecvOrderModel order);
    }

    public BindThirdPartyFoodPopup(Context context, RecvOrderModel order) {
        super();
        mOrder = order;
        mMatchFoodUseCase = App.getMdbService().create(MatchFoodUseCase.class);

        mContext = context;
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(R.layout.dialog_recv_order_bind_thrid_party_food, null);
        setContentView(view);

        mBtnCancel = (Button) view.findViewById(R.id.btn_left);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mRvFood = (RecyclerView) view.findViewById(R.id.rv_bind_food_pending);
        mMenu = (MenuGrid) view.findViewById(R.id.menu_bind_food_selection);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_bind_food_confirm);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // An opaque white background fills the popup, which covers the whole window.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        // Runs last because it uses the views found above.
        init();
    }

    @Override
    public void dismiss() {
        // Disposes the match request before closing, on every dismiss path: the cancel button, a
        // successful match, or any outside dismissal.
        mMatchFoodUseCase.dispose();
        super.dismiss();
    }

    /**
     * Returns this for chaining. A listener must be set before a match succeeds, because onNext
     * calls it without checking for null.
     */
    public BindThirdPartyFoodPopup setOnBindCompleteListener(OnBindCompleteListener l) {
        mListener = l;
        return this;
    }

    private void init() {
        // Order matters: initBindings sets mBtnConfirm's enabled state and fills mAdapter, which
        // initList has already attached to the list.
        initView();
        initList();
        initBindings();
    }

    private void initView() {
        mMenu.setShowSetFoodPopup(false);
        mMenu.setVisble(true);
        mLoadingDialog = new LoadingDialog(mContext);

        mTvTitle.setText(R.string.caption_recv_order_bind_third_party_food);
        mBtnCancel.setText(R.string.caption_recv_order_bind_third_party_food_later);
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnCancel.setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v -> {
            // The store is updated before the request is sent, so updateOrderDetail can later find
            // every confirmed binding by name. The store keeps these entries even if the request
            // fails.
            mBindingStore.update(mBindings);

            updateBindingToServer();
        });
        mMenu.setOnFoodClickListener(foodModel -> {
            int selectedItemPosition = mAdapter.getSelectedPosition();
            // -1 means no row is selected, which happens only when there are no unmatched foods,
            // so a menu tap does nothing.
            if (selectedItemPosition < 0) {
                return;
            }
            // Overwrites any earlier choice for this row. The selection stays on the same row, so
            // the user must tap the next row themselves.
            mBindings.get(selectedItemPosition).setBindingFood(foodModel);
            mAdapter.notifyItemChanged(selectedItemPosition);

            // Confirm becomes enabled only once every row has a bound food.
            mBtnConfirm.setEnabled(validateBindings(mBindings));
        });
    }

    private void initList() {
        mRvFood.setAdapter(mAdapter);
        mRvFood.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_common_split_line));
        mRvFood.addItemDecoration(decoration);
    }

    private void initBindings() {
        List<RecvOrderDetailFoodModel> unmatchedList = getUnmatchedFoodList(mOrder);
        mBindings = new ArrayList<>(unmatchedList.size());
        for (int i = 0; i < unmatchedList.size(); ++i) {
            ThirdPartyFoodBinding binding = new ThirdPartyFoodBinding();
            binding.setThirdPartyFood(unmatchedList.get(i));
            mBindings.add(binding);
        }
        // Pre-fills rows from earlier confirmed bindings with the same third-party food name. Rows
        // with no saved entry get null and show the "unset" caption.
        for (ThirdPartyFoodBinding binding: mBindings) {
            FoodModel boundFood = mBindingStore.findBindingFood(binding);
            binding.setBindingFood(boundFood);
        }
        // An empty list passes validation, so confirm is enabled when the order has no unmatched
        // foods.
        if (validateBindings(mBindings)) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
        mAdapter.setBindings(mBindings);
    }

    // Unmatched third-party foods carry the unit key "-1"
    private List<RecvOrderDetailFoodModel> getUnmatchedFoodList(RecvOrderModel order) {
        List<RecvOrderDetailFoodModel> list = new ArrayList<>();
        // A missing detail or food list is logged and yields an empty list, so the popup shows no
        // rows.
        if (order.getDetail() != null && order.getDetail().getFoodList() != null) {
            for (RecvOrderDetailFoodModel f: order.getDetail().getFoodList()) {
                if (f.getUnitKey() != null && f.getUnitKey().equals("-1")) {
                    list.add(f);
                }
            }
        } else {
            Log.e(LOG_TAG, "getUnmatchedFoodList(): Empty food list");
        }

        return list;
    }

    private boolean validateBindings(List<ThirdPartyFoodBinding> bindings) {
        // Returns false at the first binding without a food, and true for an empty list.
        for (ThirdPartyFoodBinding binding: bindings) {
            if (binding.getBindingFood() == null) {
                return false;
            }
        }

        return true;
    }

    private void updateBindingToServer() {
        // The request carries the order key and one item-key/unit-key pair per binding whose food
        // has at least one unit.
        mMatchFoodUseCase.execute(new MatchFoodObserver(),
                MatchFoodUseCase.Params.forOrder(mOrder.getOrderKey(),
                        ThirdPartyFoodBinding.toMatchFoodParam(mBindings)));
    }

    private void updateOrderDetail() {
        // Without a food list there is nothing to rewrite, and the listener still receives the
        // order unchanged.
        if (mOrder.getDetail() == null || mOrder.getDetail().getFoodList() == null) {
            return;
        }
        for (RecvOrderDetailFoodModel foodModel: mOrder.getDetail().getFoodList()) {
            if (foodModel.needBinding()) {
                // Looks up the food by its third-party name, which matches the keys the confirm
                // button just wrote to the store.
                FoodModel boundFood = mBindingStore.findBindingFood(foodModel.getFoodName());
                // A food whose stored match has no units keeps its old unit key.
                if (boundFood.getUnits() != null && !boundFood.getUnits().isEmpty()) {
                    foodModel.setUnitKey(boundFood.getUnits().get(0).getUnitKey());
                    Log.v(LOG_TAG, "updateOrderDetail: Binding " + foodModel.getFoodName() + " -> " +
                            boundFood.getFoodName() + "/ " + boundFood.getUnits().get(0).getUnitKey());
                }
            }
        }
    }

    /**
     * Shows the loading dialog while the match request runs and hides it on both the success and
     * the error path.
     */
    private class MatchFoodObserver extends DefaultObserver<Boolean> {

        @Override
        protected void onStart() {
            super.onStart();

            mLoadingDialog.show();
        }

        @Override
        public void onNext(Boolean success) {
            super.onNext(success);

            mLoadingDialog.dismiss();
            // The order detail is rewritten before the listener receives the order, so the
            // listener sees the new unit keys.
            updateOrderDetail();
            mListener.onBindComplete(mOrder);
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            mLoadingDialog.dismiss();
            // The popup stays open after an error, so the user can press confirm again.
            ErrorUtil.handle(mContext, e);
        }
    }
}
