/*
 * Lets the user pick or type a reason for rejecting a refund on a received order, then submits it.
 * It follows the same sequence as the order-reject dialog: note type "90" is loaded on create, the
 * reason is checked on confirm, the use case runs with a loading state, and on success the
 * listener is called and the dialog dismisses. This request carries only the order and the reason
 * text, not a printer page size. The reply is a Boolean, and nothing is printed.
 */
package com.pelvatix.mendianbao.v2.recvorder.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RejectRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;

import java.util.List;

public class RejectRefundReasonDialog extends BaseReasonSelectDialog {
    private static final String LOG_TAG = "RejectRefundReasonDialog";

    private final GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private final RejectRefundUseCase mRejectRefundUseCase;

    private RecvOrderModel mOrder;

    private OnRejectRefundListener mListener;

    /**
     * The order is kept for the confirm step; both use cases are created here, so dismiss can
     * dispose them at any time.
     */
    public RejectRefundReasonDialog(Context context, RecvOrderModel order) {
        super(context);

        mOrder = order;
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
        mRejectRefundUseCase = App.getMdbService().create(RejectRefundUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public void dismiss() {
        // Both use cases are disposed here.
        mGetOrderNoteListUseCase.dispose();
        mRejectRefundUseCase.dispose();
        super.dismiss();
    }

    @Override
    protected void onConfirmClick() {
        if (!validate()) {
            return;
        }

        // Only the order and the typed reason are sent as refundCause.
        mRejectRefundUseCase.execute(new RejectRefundObserver(), new RejectRefundUseCase.Params.Builder(mOrder)
                .refundCause(mEtReason.getText().toString())
                .build());

        // hideLoading in each observer callback ends this loading state.
        showLoading();
    }

    public void setOnRejectRefundListener(OnRejectRefundListener listener) {
        mListener = listener;
    }

    private void init() {
        setTitle(R.string.caption_recv_order_reject_refund_reason);

        // The reason list uses note type "90", the same type as the order-reject dialog.
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType("90"));
    }

    private boolean validate() {
        // A reason made only of spaces is not zero-length, so it passes this check.
        if (TextUtils.isEmpty(mEtReason.getText().toString())) {
            showError(R.string.msg_recv_order_reject_refund_reason_empty);
            return false;
        }

        return true;
    }

    public interface OnRejectRefundListener {
        void onOrderReject(boolean isRefundRejected);
    }

    private class RejectRefundObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);

            hideLoading();

            // Reaching onNext counts as success here: the listener is passed true, and the Boolean
            // received in result is not read.
            if (mListener != null) {
                mListener.onOrderReject(true);
            }
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            hideLoading();
            // The dialog stays open after an error, so confirm can be pressed again.
            ErrorUtil.handle(getContext(), e);
        }
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {

        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            Log.v(LOG_TAG, "OrderNoteObserver: onNext(): orderNoteModels = " + orderNoteModels);

            // The note list goes to the inherited renderReasons unchanged.
            renderReasons(orderNoteModels);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            ErrorUtil.handle(getContext(), e);
        }
    }
}
