/*
 * A screen for printing a customer invoice of a typed amount. The number pad mirrors each
 * keystroke into mTvInput and, on confirm, rejects a zero amount or a disabled front printer
 * before storing the amount and starting the use case. The use case is created in onViewCreated
 * and disposed in onDestroy. InvoiceCustomerObserver shows loading while the request runs. On
 * success it clears the pad and display and sends any returned text to PrintManager; on error it
 * hides loading and reports the error.
 */
package com.pelvatix.mendianbao.v2.more.invoice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.InvoiceCustomerUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.InvoiceCustomerModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.math.BigDecimal;
import java.util.UUID;

public class InvoiceCustomerFragment extends BaseFragment {

    private static final String LOG_TAG = "InvoiceCustomerFragment";
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_checkout_page_other_input)
    TextView mTvInput;
    @BindView(R.id.np_checkout_page_other_pad)
    NumberPad mNpPad;

    /**
     * Holds the amount last accepted by onConfirmed, which sets it just before
     * printInvoiceCustomer reads it. The starting zero is never sent, because confirm rejects
     * zero.
     */
    private BigDecimal invoiceAmount = BigDecimal.ZERO;
    private InvoiceCustomerUseCase invoiceCustomerUseCase;

    public static InvoiceCustomerFragment newInstance() {
        return new InvoiceCustomerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_invoice_customer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The use case must exist before a confirm reaches printInvoiceCustomer, and onDestroy
        // disposes the same instance.
        init();
        initView();
    }

    private void printInvoiceCustomer() {
        // Every confirm sends a new random UUID as the order key. Page size and print way are
        // read at send time, so printer setting changes apply to the next print.
        invoiceCustomerUseCase.execute(new InvoiceCustomerObserver(),
                InvoiceCustomerUseCase.Params.forParams(
                        UUID.randomUUID().toString(),
                        PrintManager.getInstance().getSelectedFrontPrinterPageSize(),
                        PrintManager.getInstance().getPrintWay(),
                        invoiceAmount));
    }

    private void init() {
        invoiceCustomerUseCase = App.getMdbService().create(InvoiceCustomerUseCase.class);
    }
    private void initView(){
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        mNpPad.setRaw(false);
        mNpPad.setValue("");
        mNpPad.setBtnConfirmText(getResources().getString(R.string.caption_more_invoice_customer_print));
         tv_title.setText(getResources().getString(R.string.caption_more_invoice_customer));
        mNpPad.setOnInputListener(new NumberPad.OnInputListener() {

            @Override
            public void onConfirmed(BigDecimal result) {
                // compareTo ignores scale, so a result of 0.00 is rejected too; BigDecimal.equals
                // would treat 0.00 and 0 as different.
                if(result.compareTo(BigDecimal.ZERO)==0){
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_more_invoice_customer_input_amount_please);
                    return;
                }
                // Checked before any request is sent, so no request goes out when the result could
                // not be printed.
                if (!PrintManager.getInstance().isFrontPrinterEnabled()) {
                    ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_order_detail_printer_not_enabled);
                    return;
                }
                invoiceAmount=result;
                printInvoiceCustomer();
            }

            @Override
            public void onChanged(String text) {
                // Keeps the visible amount in step with each pad keystroke, since the pad itself
                // does not fill mTvInput.
                mTvInput.setText(text);
            }
        });
    }
    @Override
    public void onDestroy() {
        // Disposing stops any request still running, so its observer no longer touches views after
        // the fragment is gone.
        invoiceCustomerUseCase.dispose();
        super.onDestroy();
    }

    // MARK: Observer

    private class InvoiceCustomerObserver extends DefaultObserver<InvoiceCustomerModel> {
        /**
         * Runs before the request, and both onNext and onError hide the loading view again.
         */
        @Override
        protected void onStart() {
            super.onStart();

            showLoading();
        }

        @Override
        public void onNext(InvoiceCustomerModel invoiceCustomerModel) {
            super.onNext(invoiceCustomerModel);
            // Input is cleared on every success, even when the model is null or has no text, so
            // the next invoice starts from an empty pad.
            mNpPad.setValue("");
            mTvInput.setText( "" );
            hideLoading();
            // Only non-null, non-empty text is printed; otherwise the success ends silently with
            // nothing printed.
            if (invoiceCustomerModel != null) {
                String printText = invoiceCustomerModel.getPrintText();
                if (printText != null && !printText.isEmpty()) {
                    PrintManager.getInstance().print(printText);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            hideLoading();
            // The typed amount is left in place on error, so confirming again resends it with a
            // new UUID.
            ErrorUtil.handle(getContext(), e);
        }
    }

}
