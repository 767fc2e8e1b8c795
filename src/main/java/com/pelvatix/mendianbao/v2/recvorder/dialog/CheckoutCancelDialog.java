/*
 * Cancels a checkout with a reason. On creation it sets the title and loads reason notes of type
 * "130" into the base dialog's toggle group. On confirm, once the reason is non-empty, it sends
 * the order key, the reason and fixed flag values to CheckOutCancelUseCase. The returned order
 * takes the old order's food sale price and table status, and the table clock is called with its
 * table name. The listener then hears onEdit and onDisposed, and the dialog records success and
 * closes.
 */
package com.pelvatix.mendianbao.v2.recvorder.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.CheckOutCancelUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.billv2.detail.BillOrderDetailPopup;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockManger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckoutCancelDialog extends BaseReasonSelectDialog {
    private OrderModel mOrder;
    private BillOrderDetailPopup.OnModifyOrderListener mListener;
    /**
     * Becomes true only after a non-null order comes back, so callers can read it after dismissal
     * to learn whether the cancel went through.
     */
    private boolean mOperationSuccess;

    public boolean isOperationSuccess() {
        return mOperationSuccess;
    }

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private CheckOutCancelUseCase mCheckOutCancelUseCase;


    public CheckoutCancelDialog(Context context, OrderModel order) {
        super(context);
        this.mOrder = order;
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
        mCheckOutCancelUseCase = App.getMdbService().create(CheckOutCancelUseCase.class);
    }

    @Override
    public void dismiss() {
        mGetOrderNoteListUseCase.dispose();
        super.dismiss();
    }

    public void setModifyOrderListener(BillOrderDetailPopup.OnModifyOrderListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onConfirmClick() {
        if (!validate()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("saasOrderKey", mOrder.getSaasOrderKey());
        // The reason is whatever the text box holds, either typed or copied from a selected
        // toggle.
        params.put("cancelReson", getInputText());
        params.put("FJZFlag", "0");
        params.put("FJZCount", "0");
        params.put("actionType", "QXJZ");
        mCheckOutCancelUseCase.execute(new CheckoutCelObserver(), params);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mOperationSuccess = false;
        setTitle(R.string.caption_bill_detail_cancel);
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType("130"));
    }

    private boolean validate() {
        // Only an empty string is rejected, so a reason made of spaces passes.
        if (TextUtils.isEmpty(mEtReason.getText().toString())) {
            showError(R.string.msg_recv_order_cancel_checkout_reason_empty);
            return false;
        }

        return true;
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);

            renderReasons(orderNoteModels);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            ErrorUtil.handle(getContext(), e);
        }
    }

    private class CheckoutCelObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();

            // Loading appears when the request starts. It is hidden in onNext for a non-null
            // order, in onComplete and in onError.
            showLoading();
        }

        @Override
        public void onNext(OrderModel newOrder) {
            super.onNext(newOrder);

            // A null order leaves the dialog open and the flag false. The loading view is then
            // cleared by onComplete.
            if (newOrder != null) {
                hideLoading();
                // Carries the food sale price over from the order shown before cancelling.
                newOrder.setFoodSalePrice(mOrder.getFoodSalePrice());
                String orderKey = newOrder.getTableName();
                TableClockManger.clockTable(getContext(), orderKey, null);

                // Table status is copied only when the original order has one, so a null never
                // overwrites the new order's value.
                if(mOrder.getTableStatusModel() != null){
                    newOrder.setTableStatusModel(mOrder.getTableStatusModel());
                }

                if (mListener != null) {
                    // onEdit receives the updated order before onDisposed is called.
                    mListener.onEdit(newOrder);
                    mListener.onDisposed();
                }
                mOperationSuccess = true;
                // The flag is set before dismissal, so code reacting to the dismiss already sees
                // success.
                dismiss();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }
}
