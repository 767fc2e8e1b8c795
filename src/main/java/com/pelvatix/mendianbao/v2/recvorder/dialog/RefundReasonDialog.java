/*
 * Collects a refund reason for a received order. Creation sets the title and loads reason notes of
 * type "100" into the toggle group. Confirm validates the reason, then runs RefundUseCase with the
 * order, the reason and the front printer's page size, with loading shown until a result or an
 * error arrives. On success it prints the returned output and, except for the ORDER subtype,
 * passes the result to the listener. The dialog then closes.
 */
package com.pelvatix.mendianbao.v2.recvorder.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvatix.mendianbao.common.Const.RecvOrder.OrderSubtype;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RefundModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.util.List;

public class RefundReasonDialog extends BaseReasonSelectDialog {
    /**
     * Receives the refund result; it is registered through setOnOrderRejectListener.
     */
    public interface OnRefundListener {
        void onRefund(RefundModel refundModel);
    }

    private static final String LOG_TAG = "RefundReasonDialog";

    private RecvOrderModel mOrder;
    private OnRefundListener mListener;

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private RefundUseCase mRefundUseCase;

    public RefundReasonDialog(Context context, RecvOrderModel order) {
        super(context);
        mOrder = order;

        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
        mRefundUseCase = App.getMdbService().create(RefundUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void dismiss() {
        mGetOrderNoteListUseCase.dispose();
        mRefundUseCase.dispose();
        super.dismiss();
    }

    @Override
    protected void onConfirmClick() {
        if (!validate()) {
            return;
        }
        // The reason is read straight from the text box, the same value getInputText returns.
        mRefundUseCase.execute(new RefundObserver(), new RefundUseCase.Params.Builder(mOrder)
                .refundCause(mEtReason.getText().toString())
                .printPaperSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
                .build());
        // Loading is shown after execute is called and hidden only in onNext or onError.
        showLoading();
    }

    private void init() {
        mTvTitle.setText(R.string.caption_recv_order_refund_reason);
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType("100"));
    }

    public void setOnOrderRejectListener(OnRefundListener listener) {
        mListener = listener;
    }


    private boolean validate() {
        // Only an empty string is rejected, so spaces count as a reason.
        if (TextUtils.isEmpty(mEtReason.getText().toString())) {
            showError(R.string.msg_recv_order_refund_reason_empty);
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

    private class RefundObserver extends DefaultObserver<RefundModel> {
        @Override
        public void onNext(RefundModel model) {
            super.onNext(model);
            hideLoading();
            // Orders of subtype 41 only print the print list and do not notify the listener
            if (mOrder.getOrderSubtype() != OrderSubtype.ORDER) {
                // Print text and print list are checked separately, so either, both or neither may
                // print. Empty text and a null or empty list are skipped.
                if (!TextUtils.isEmpty(model.getPrintText())) {
                    PrintManager.getInstance().print(model.getPrintText());
                }
                if (model.getPrintList() != null && model.getPrintList().size() > 0) {
                    PrintManager.getInstance().print(model.getPrintList());
                }
                if (mListener != null) {
                    // The listener is told only after printing has been started.
                    mListener.onRefund(model);
                }
            } else if (mOrder.getOrderSubtype() == OrderSubtype.ORDER) {
                if (model.getPrintList() != null && model.getPrintList().size() > 0) {
                    PrintManager.getInstance().print(model.getPrintList());
                }
            }
            // The dialog closes after every successful result, whatever the subtype.
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On error the dialog stays open with the reason intact, so confirm can be pressed
            // again.
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }
}
