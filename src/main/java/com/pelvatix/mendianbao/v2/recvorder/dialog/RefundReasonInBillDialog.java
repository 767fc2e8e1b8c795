/*
 * Cancels an order from the bill view with a reason. Creation sets the title and loads reason
 * notes of type "40". Confirm validates the reason and sends it, with the order, the front printer
 * page size and the print way, to the cloud or SaaS refund use case, chosen by App config. Both
 * use cases report to one shared observer. On success it prints the returned list and then the
 * checkout content, notifies both listeners and closes; errors hide loading and keep the dialog
 * open.
 */
package com.pelvatix.mendianbao.v2.recvorder.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RefundInBillFromCloudUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RefundInBillFromSaasUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.billv2.detail.BillOrderDetailPopup;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.util.List;

public class RefundReasonInBillDialog extends BaseReasonSelectDialog {
    private static final String LOG_TAG = "RefundReasonInBillDialog";

    private OrderModel mOrder;
    /**
     * Notified after a successful refund, following mListener; it is set through
     * setRefundReasonInBillListener.
     */
    private OnRefundReasonInBillListener mOnRefundReasonInBillListener;
    /**
     * Only its onDisposed callback is used here; it is set through setModifyOrderListener.
     */
    private BillOrderDetailPopup.OnModifyOrderListener mListener;

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private RefundInBillFromCloudUseCase mRefundInBillFromCloudUseCase;
    private RefundInBillFromSaasUseCase mRefundInBillFromSaasUseCase;

    public RefundReasonInBillDialog(Context context, OrderModel order) {
        super(context);
        mOrder = order;

        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
        mRefundInBillFromCloudUseCase = App.getMdbService().create(RefundInBillFromCloudUseCase.class);
        mRefundInBillFromSaasUseCase = App.getMdbService().create(RefundInBillFromSaasUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void dismiss() {
        mGetOrderNoteListUseCase.dispose();
        mRefundInBillFromCloudUseCase.dispose();
        // All three requests are disposed whichever branch ran, although each confirm executes
        // only one refund use case.
        mRefundInBillFromSaasUseCase.dispose();
        super.dismiss();
    }

    @Override
    protected void onConfirmClick() {
        if (!validate()) {
            return;
        }
        // isCloud picks the use case. Both builders receive the same four values, so the request
        // content is the same in either mode.
        if (App.getMdbConfig().isCloud()) {
            mRefundInBillFromCloudUseCase.execute(new RefundInBillObserver(), new RefundInBillFromCloudUseCase.Params.Builder(mOrder)
                    .cancelReason(mEtReason.getText().toString())
                    .printerPageSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
                    .printWay(PrintManager.getInstance().getPrintWay())
                    .build());
        } else {
            mRefundInBillFromSaasUseCase.execute(new RefundInBillObserver(), new RefundInBillFromSaasUseCase.Params.Builder(mOrder)
                    .cancelReason(mEtReason.getText().toString())
                    .printerPageSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
                    .printWay(PrintManager.getInstance().getPrintWay())
                    .build());
        }
        // Loading covers whichever request runs and ends in the shared observer's onNext or
        // onError.
        showLoading();

    }

    public void setModifyOrderListener(BillOrderDetailPopup.OnModifyOrderListener listener) {
        this.mListener = listener;
    }

    private void init() {
        setTitle(R.string.caption_recv_order_cancel_order_reason);
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType("40"));
    }

    public void setRefundReasonInBillListener(OnRefundReasonInBillListener listener) {
        mOnRefundReasonInBillListener = listener;
    }

    private boolean validate() {
        // An empty text box blocks the request; whitespace passes.
        if (TextUtils.isEmpty(mEtReason.getText().toString())) {
            showError(R.string.msg_recv_order_cancel_order_reason_empty);
            return false;
        }

        return true;
    }

    public interface OnRefundReasonInBillListener {
        void onRefundReasonInBill();

    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            Log.v(LOG_TAG, "OrderNoteObserver: onNext(): orderNoteModels = " + orderNoteModels);
            renderReasons(orderNoteModels);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(getContext(), e);
        }
    }

    private class RefundInBillObserver extends DefaultObserver<RefundInBillModel> {
        @Override
        public void onNext(RefundInBillModel refundInBillModel) {
            super.onNext(refundInBillModel);
            hideLoading();
            // Nothing is printed unless a print list came back.
            if (refundInBillModel.getPrintLst() != null) {
                PrintManager.getInstance().print(refundInBillModel.getPrintLst());
                // Checkout content is printed only inside this branch, so it is skipped when the
                // print list is null even if content exists.
                if (!TextUtils.isEmpty(refundInBillModel.getPrintContent())) {
                    PrintManager.getInstance().printCheckout(refundInBillModel.getPrintContent());
                }

            }

            // The listeners are notified even when nothing was printed.
            if (mListener != null) {
                mListener.onDisposed();
            }

            // The bill listener fires after the modify-order listener.
            if (mOnRefundReasonInBillListener != null) {
                mOnRefundReasonInBillListener.onRefundReasonInBill();
            }

            // The dialog closes after every successful result.
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }
}
