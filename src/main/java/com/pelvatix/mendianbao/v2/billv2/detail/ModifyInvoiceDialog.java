/*
 * A dialog for editing an order's invoice title, invoiced amount, taxpayer identification code and
 * tax rate. `init` fills the fields from the given order and builds one rate radio button per
 * entry in the shop's comma-separated rate setting. On confirm, the inputs are checked and sent to
 * `UpdateOrderInvoiceUseCase`, whose result reaches `ModifyObserver`. On success the observer
 * notifies the registered listener and closes the dialog, so `setOnInvoiceModifyListener` must be
 * called before a save completes for the caller to hear of it.
 */
package com.pelvatix.mendianbao.v2.billv2.detail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.util.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderInvoiceUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.misc.DecimalDigitsInputFilter;

import java.math.BigDecimal;

public class ModifyInvoiceDialog extends Dialog {
  private static final String LOG_TAG = "ModifyInvoiceDialog";

  /**
   * Invoked only after the update reports success, just before the dialog closes. It is not called
   * on error or cancel.
   */
  public interface OnInvoiceModifyListener {
    void onModified();
  }

  private final OrderModel mOrder;
  /**
   * Shown for the duration of the update request, from the observer's start until success or
   * error.
   */
  private final LoadingDialog mLoadingDialog;

  @BindView(R.id.mdbui_tv_partial_dialog_header_title)
  TextView mTvTitle;

  @BindView(R.id.et_dialog_modify_invoice_title)
  EditText mEtTitle;
  @BindView(R.id.et_dialog_modify_invoice_amount)
  EditText mEtAmount;
  @BindView(R.id.et_dialog_modify_invoice_id_code)
  EditText mEtIdCode;

  @BindView(R.id.rg_dialog_modify_invoice_rate)
  RadioGroup mRgRate;

  /**
   * Created once per dialog. Every way of closing goes through `dismiss`, which disposes it.
   */
  private UpdateOrderInvoiceUseCase mUpdateOrderInvoiceUseCase;
  private OnInvoiceModifyListener mListener;

  public ModifyInvoiceDialog(Context context, OrderModel order) {
    super(context, R.style.common_dialog);
    this.mOrder = order;
    this.mLoadingDialog = new LoadingDialog(context);
    mUpdateOrderInvoiceUseCase = App.getMdbService().create(UpdateOrderInvoiceUseCase.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_modify_invoice);
    // Binding must happen before `init`, which reads the bound views. It also wires the `@OnClick`
    // header buttons.
    ButterKnife.bind(this);

    setCanceledOnTouchOutside(false);

    init();
  }

  @Override
  public void dismiss() {
    mUpdateOrderInvoiceUseCase.dispose();
    super.dismiss();
  }

  @OnClick(R.id.mdbui_btn_partial_dialog_header_positive)
  void onConfirmClick() {
    // Checks run in a fixed order: rate, title, amount, id code. Only the first failure is
    // toasted, so if nothing at all is filled in, the user sees just the empty-rate message.
    String title = mEtTitle.getText().toString().trim();
    String amount = mEtAmount.getText().toString().trim();
    String idCode = mEtIdCode.getText().toString().trim();

    // With no button checked, the id is -1 and the lookup returns null, which is handled as the
    // missing-rate case.
    RadioButton rateButton = (RadioButton) mRgRate.findViewById(mRgRate.getCheckedRadioButtonId());
    if (rateButton == null) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_bill_detail_modify_invoice_empty_rate);
      return;
    }

    // The rate sent is the button's label, that is the exact string from the shop's rate setting.
    String rate = rateButton.getText().toString();

    if (TextUtils.isEmpty(title)) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_bill_detail_modify_invoice_empty_title);
      return;
    }

    if (TextUtils.isEmpty(amount)) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_bill_detail_modify_invoice_empty_amount);
      return;
    }

    if (TextUtils.isEmpty(idCode)) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_bill_detail_modify_invoice_empty_id_code);
      return;
    }

    // All values go as the trimmed strings typed in, keyed by the order's SaaS key. The request's
    // progress and result are handled by `ModifyObserver`.
    mUpdateOrderInvoiceUseCase.execute(new ModifyObserver(), new UpdateOrderInvoiceUseCase.Params.Builder()
      .sassOrderKey(mOrder.getSaasOrderKey())
      .invoiceTitle(title)
      .invoicedAmount(amount)
      .invoiceTaxpayerIdentCode(idCode)
      .invoiceTaxRate(rate)
      .build());
  }

  @OnClick(R.id.mdbui_btn_partial_dialog_header_negative)
  void onCancelClick() {
    dismiss();
  }

  /**
   * On error it only hides the loading dialog, leaving this dialog open with the user's entries so
   * they can retry or cancel.
   */
  private class ModifyObserver extends DefaultObserver<Boolean> {
    @Override
    protected void onStart() {
      super.onStart();
      mLoadingDialog.show();
    }

    @Override
    public void onNext(Boolean aBoolean) {
      super.onNext(aBoolean);
      mLoadingDialog.dismiss();
      if (mListener != null) {
        mListener.onModified();
      }
      // Closing here also disposes the use case, through the overridden `dismiss`.
      dismiss();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mLoadingDialog.dismiss();
    }
  }

  public void setOnInvoiceModifyListener(OnInvoiceModifyListener listener) {
    this.mListener = listener;
  }

  private void init() {
    mTvTitle.setText(R.string.caption_bill_detail_modify_invoice);

    mEtTitle.setText(mOrder.getInvoiceTitle());
    // The input filter is attached after the text is set. `setText` applies only the filters
    // already present, so the prefilled amount is not passed through `DecimalDigitsInputFilter`,
    // while later typing is.
    mEtAmount.setText(ValueUtil.stripTrailingZeros(mOrder.getInvoicedAmount()));
    mEtAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    mEtIdCode.setText(mOrder.getInvoiceTaxpayerIdentCode());

    // If the setting is empty, no rate buttons are built, and confirming will always stop at the
    // empty-rate message.
    String rateListStr = App.getMdbConfig().getShopParam().getCheckoutInvoiceRateLst();
    Log.v(LOG_TAG, "init(): rateListStr = " + rateListStr);
    if (!TextUtils.isEmpty(rateListStr)) {
      String[] rateList = rateListStr.split(",");
      for (String rateStr : rateList) {
        RadioButton rateButton = ViewUtil.buildRectRadioButtonWithMargin(getContext(), rateStr);
        mRgRate.addView(rateButton);

        // Each entry must be a plain decimal string, because it is parsed with `new BigDecimal`.
        // `compareTo` ignores scale, so an entry "0.060" still checks against an order rate of
        // 0.06. If no entry matches, nothing is preselected.
        if (new BigDecimal(rateStr).compareTo(mOrder.getInvoiceTaxRate()) == 0) {
          rateButton.setChecked(true);
        }
      }
    }
  }
}
