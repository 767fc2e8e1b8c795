/*
 * Lists the orders saved in the OrderCenter singleton in a three-column grid and lets the user
 * load one, delete one, clear all, or close. The saved-order list is fetched in the constructor
 * and handed to a LoadOrderAdapter; deletes and clears go to OrderCenter and are followed by a
 * full adapter refresh. Loading an order shows a LoadingDialog until OrderCenter reports back
 * through LoadOrderListener. On success that listener closes this dialog, adding a warning toast
 * if the order is completed or disposed. On error it leaves the dialog open.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.misc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.util.List;

public class LoadOrderDialog extends Dialog {

    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnClear;

    @BindView(R.id.btn_dialog_header_negative)
    Button mBtnClose;

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;

    @BindView(R.id.rv_load_order)
    RecyclerView mRvOrder;

    private OrderCenter mOrderCenter;
    private List<OrderModel> mOrders;
    private LoadOrderAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    public LoadOrderDialog(Context context) {
        super(context, R.style.common_dialog);

        mOrderCenter = OrderCenter.getInstance();

        // Fetched once, before onCreate, and passed to the adapter in init; the refreshes after a
        // delete or clear redraw from this same list reference.
        mOrders = mOrderCenter.getSavedOrders();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_place_order_load_order);
        // Binding must follow setContentView so the views exist, and init must follow binding
        // because it uses the bound fields.
        ButterKnife.bind(this);

        init();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onClearClick() {
        mOrderCenter.clearSavedOrders();

        // Redraws the list before the dialog closes.
        mAdapter.notifyDataSetChanged();

        dismiss();
    }

    private void init() {
        mLoadingDialog = new LoadingDialog(getContext());

        mBtnClose.setText(R.string.caption_common_close);
        mBtnClear.setText(R.string.caption_checkout_load_order_clear);
        mTvTitle.setText(R.string.caption_checkout_load_order);

        mAdapter = new LoadOrderAdapter();
        mAdapter.setOrders(mOrders);
        mAdapter.setOnItemClickListener(new LoadOrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //加载订单
                mLoadingDialog.show();
                // Each tap creates a new listener that carries that tap's position; the loading
                // dialog stays up until that listener reports back.
                mOrderCenter.loadSavedOrder(position, new LoadOrderListener(position));
            }

            @Override
            public void onDelete(int position) {
                //移除订单
                mOrderCenter.removeSavedOrder(position);

                // Full refresh, because removing an item by position shifts every later item.
                mAdapter.notifyDataSetChanged();
            }
        });
        mRvOrder.setAdapter(mAdapter);
        // Three orders per row.
        mRvOrder.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    /**
     * Receives the result of loadSavedOrder.
     */
    private class LoadOrderListener implements OnResultListener<OrderModel> {

        private final int mPosition;

        LoadOrderListener(int position) {
            mPosition = position;
        }

        @Override
        public void onSuccess(OrderModel orderModel) {
            // Each callback hides the loading dialog first, whatever the outcome.
            mLoadingDialog.dismiss();

            // 40: already checked out, 30: already disposed
            if (orderModel.getOrderStatus() == Const.Order.OrderStatus.COMPLETED) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_load_failed_order_checkouted);
                dismiss();
            } else if (orderModel.getOrderStatus() == Const.Order.OrderStatus.DISPOSED) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_load_failed_order_disposed);
                dismiss();
            } else {
                // Orders in any other status close the dialog without a toast.
                dismiss();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            mLoadingDialog.dismiss();

            // The dialog stays open after an error, so the user can pick the same or another order
            // again.
            ErrorUtil.handle(getContext(), throwable);
        }
    }
}
