/*
 * Shows the promotions passed to the constructor as a vertical list with dividers, in a dialog
 * whose header shows a fixed title and hides the positive button. Tapping a row hands the matching
 * promotion to the registered listener and closes the dialog; the negative header button closes it
 * without a choice. Views are bound in onCreate, so init and all view access run only after the
 * dialog is created.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.dialog.promotion;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class PromotionSelectDialog extends Dialog {

    public interface OnPromotionSelectListener {
        void onPromotionSelected(ExecuteV2Model promotion);
    }

    /**
     * The adapter exists from construction, but it receives its data and click handler only in
     * init.
     */
    private final PromotionSelectAdapter mAdapter = new PromotionSelectAdapter();
    private final List<ExecuteV2Model> mPromotions;

    @BindView(R.id.rv_promotion_list)
    RecyclerView mRvPromotionList;
    @BindView(R.id.mdbui_tv_partial_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.mdbui_btn_partial_dialog_header_positive)
    Button mBtnPositive;

    private OnPromotionSelectListener mListener;

    public PromotionSelectDialog(@NonNull Context context, List<ExecuteV2Model> promotions) {
        super(context, R.style.common_dialog);
        // The list is kept by reference; init passes it to the adapter, and the same list turns a
        // tapped position back into its model.
        mPromotions = promotions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_place_order_promotion);
        // Binding has to follow setContentView because the views are looked up in the layout just
        // set, and init relies on the bound fields.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.mdbui_btn_partial_dialog_header_negative)
    void onNegativeClick() {
        this.dismiss();
    }

    public void setOnPromotionSelectListener(OnPromotionSelectListener listener) {
        mListener = listener;
    }

    private void init() {
        mBtnPositive.setVisibility(View.INVISIBLE);
        mTvTitle.setText(R.string.caption_promotion_food_promotion_title);

        // The dialog dismisses after every row tap, even with no listener registered, so at most
        // one promotion is chosen each time it is shown.
        mAdapter.setOnItemClickListener(position -> {
            if (mListener != null) {
                mListener.onPromotionSelected(mPromotions.get(position));
            }
            this.dismiss();
        });
        mRvPromotionList.setAdapter(mAdapter);
        mRvPromotionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
        mRvPromotionList.addItemDecoration(itemDecoration);

        mAdapter.setPromotions(mPromotions);
    }
}
