/*
 * Lets the user pick or type a reason for rejecting a received order, then submits the rejection.
 * When the dialog is created it sets its title and requests the note list of type "90", and the
 * results go to the inherited renderReasons. On confirm it checks that the reason field is not
 * empty, runs the reject use case and shows a loading state. On success, any returned print text
 * is sent to the printer, the listener receives the RejectModel and the dialog dismisses, which
 * disposes both use cases. On error, loading is hidden and the error goes to ErrorUtil.
 */
package com.pelvatix.mendianbao.v2.recvorder.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RejectOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RejectModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.util.List;

public class RejectOrderReasonDialog extends BaseReasonSelectDialog {
    private static final String LOG_TAG = "RejectOrderReasonDialog";

    private final GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private final RejectOrderUseCase mRejectOrderUseCase;

    private RecvOrderModel mOrder;

    private OnOrderRejectListener mListener;

    /**
     * Both use cases are created here rather than in onCreate, so they already exist when dismiss
     * disposes them.
     */
    public RejectOrderReasonDialog(Context context, RecvOrderModel order) {
        super(context);

        mOrder = order;
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
        mRejectOrderUseCase = App.getMdbService().create(RejectOrderUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs after super.onCreate, so the base dialog finishes its own setup before the
        // title is set and the note request starts.
        init();
    }

    @Override
    public void dismiss() {
        // Disposing before super.dismiss keeps a reply that arrives after the dialog has closed
        // from reaching its views or the listener.
        mGetOrderNoteListUseCase.dispose();
        mRejectOrderUseCase.dispose();
        super.dismiss();
    }

    @Override
    protected void onConfirmClick() {
        // An empty reason only shows an error; no request is sent.
        if (!validate()) {
            return;
        }

        // The request carries the order, the reason text as it currently stands in the field, and
        // the page size of the selected front printer.
        mRejectOrderUseCase.execute(new RejectOrderObserver(), new RejectOrderUseCase.Params.Builder(mOrder)
                .rejectOrderCause(mEtReason.getText().toString())
                .printPaperSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
                .build());

        // hideLoading in each observer callback ends this loading state, whether the request
        // succeeds or fails.
        showLoading();
    }

    public void setOnOrderRejectListener(OnOrderRejectListener listener) {
        mListener = listener;
    }

    private void init() {
        setTitle(R.string.caption_recv_order_cancel_order_reason);

        // The refund dialog asks for this same note type "90".
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType("90"));
    }

    private boolean validate() {
        // TextUtils.isEmpty counts only a zero-length string as empty, so a reason made of spaces
        // passes this check.
        if (TextUtils.isEmpty(mEtReason.getText().toString())) {
            showError(R.string.msg_recv_order_cancel_order_reason_empty);
            return false;
        }

        return true;
    }

    public interface OnOrderRejectListener {
        void onOrderReject(RejectModel model);
    }

    private class RejectOrderObserver extends DefaultObserver<RejectModel> {

        @Override
        public void onNext(RejectModel model) {
            super.onNext(model);

            hideLoading();

            // Printing is skipped when the response has null or empty print text.
            if (!TextUtils.isEmpty(model.getPrintText())) {
                PrintManager.getInstance().print(model.getPrintText());
            }
            if (mListener != null) {
                mListener.onOrderReject(model);
            }
            // This goes through the dismiss override, so both use cases are disposed once the
            // rejection has succeeded.
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            hideLoading();
            // The dialog stays open after an error, so the user can edit the reason and confirm
            // again.
            ErrorUtil.handle(getContext(), e);
        }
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
}
