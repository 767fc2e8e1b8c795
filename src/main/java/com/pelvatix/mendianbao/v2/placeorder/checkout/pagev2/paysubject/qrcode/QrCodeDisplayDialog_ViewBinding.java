/*
 * ButterKnife view binding for QrCodeDisplayDialog. The constructor looks up the seven bound views
 * in the source view, writes them into the dialog's package-private fields, and attaches debounced
 * click listeners that call the dialog's five handler methods. unbind() reverses this exactly
 * once, nulling the fields and detaching every listener.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Holds the target and each clicked view so unbind() can detach exactly the listeners it attached.
 */
public class QrCodeDisplayDialog_ViewBinding implements Unbinder {
  private QrCodeDisplayDialog target;

  private View view2131298317;
  private View view2131298318;
  private View view2131298316;
  private View view2131296375;
  private View view2131296374;

  @UiThread
  public QrCodeDisplayDialog_ViewBinding(QrCodeDisplayDialog target) {
    // Uses the dialog window's decor view as the lookup root, so it only works after
    // setContentView has filled the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeDisplayDialog_ViewBinding(final QrCodeDisplayDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is absent from the source or the view has another type, binding
    // fails at once rather than leaving the field null.
    target.mTvScan =
      Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_qr_code_scan, "field 'mTvScan'",
        TextView.class);
    target.mTvUnpaid =
      Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_qr_code_unpaid, "field 'mTvUnpaid'",
        TextView.class);
    target.mIvQrCode =
      Utils.findRequiredViewAsType(source, R.id.iv_checkout_page_qr_code, "field 'mIvQrCode'",
        ImageView.class);
    target.mPbLoading =
      Utils.findRequiredViewAsType(source, R.id.pb_checkout_page_qr_code_loading, "field 'mPbLoading'",
        ProgressBar.class);
    target.mVgManualConfirmPage =
      Utils.findRequiredViewAsType(source, R.id.vg_checkout_page_qr_code_manual_page, "field 'mVgManualConfirmPage'",
        ViewGroup.class);
    target.mTvManualMessage =
      Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_qr_code_manual_message, "field 'mTvManualMessage'",
        TextView.class);
    target.mIvManual =
      Utils.findRequiredViewAsType(source, R.id.iv_checkout_page_qr_code_manual, "field 'mIvManual'",
        ImageView.class);
    // The message string names the handler so a missing view yields a readable failure. The view
    // is kept in a field for unbind().
    view = Utils.findRequiredView(source, R.id.vg_checkout_page_qr_code_result_check, "method 'onCheckClick'");
    view2131298317 = view;
    // DebouncingOnClickListener drops further clicks in quick succession, so one rapid double tap
    // calls onCheckClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_checkout_page_qr_code_result_manual, "method 'onManualClick'");
    view2131298318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManualClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_checkout_page_qr_code_result_cancel, "method 'onCancelClick'");
    view2131298316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    // The confirm and cancel buttons of the manual confirm page bind to onManualConfirm and
    // onManualCancel in the same way.
    view = Utils.findRequiredView(source, R.id.btn_checkout_page_qr_code_manual_confirm, "method 'onManualConfirm'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManualConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_checkout_page_qr_code_manual_cancel, "method 'onManualCancel'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManualCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeDisplayDialog target = this.target;
    // Clearing the target first makes a second call throw, so bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the views. Any handler that then touches
    // one of them would hit a null.
    target.mTvScan = null;
    target.mTvUnpaid = null;
    target.mIvQrCode = null;
    target.mPbLoading = null;
    target.mVgManualConfirmPage = null;
    target.mTvManualMessage = null;
    target.mIvManual = null;

    // Removing each listener drops the anonymous class's reference to the target held by the view.
    view2131298317.setOnClickListener(null);
    view2131298317 = null;
    view2131298318.setOnClickListener(null);
    view2131298318 = null;
    view2131298316.setOnClickListener(null);
    view2131298316 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
