/*
 * Connects an OrderHeaderInfoDialog to the views in its window. The constructor looks up the
 * title, the three radio groups and the six edit texts and stores them on the dialog. It then
 * routes the negative and positive header buttons to onCancelClick and onConfirmClick through
 * debouncing listeners. The dialog has no fields for those two buttons, so they are kept here only
 * so unbind can detach their listeners. unbind nulls the dialog's view fields and both listeners,
 * and throws IllegalStateException on a second call.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Binds the order header dialog's views and both header-button click handlers. unbind() reverses
 * all of it.
 */
public class OrderHeaderInfoDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; null once unbind has run.
   */
  private OrderHeaderInfoDialog target;

  private View viewNegative;

  private View viewPositive;

  @UiThread
  public OrderHeaderInfoDialog_ViewBinding(OrderHeaderInfoDialog target) {
    // The window's decor view is the search root, so the lookups below only succeed once the
    // dialog's content is in that window; otherwise they throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHeaderInfoDialog_ViewBinding(final OrderHeaderInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_table_info_type, "field 'mRgType'", RadioGroup.class);
    target.mEtTableName = Utils.findRequiredViewAsType(source, R.id.et_table_info_table_name, "field 'mEtTableName'", EditText.class);
    target.mEtPerson = Utils.findRequiredViewAsType(source, R.id.et_table_info_person, "field 'mEtPerson'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_table_info_remark, "field 'mEtRemark'", EditText.class);
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_table_info_gender, "field 'mRgGender'", RadioGroup.class);
    target.mRgChannel = Utils.findRequiredViewAsType(source, R.id.rg_table_info_channel, "field 'mRgChannel'", RadioGroup.class);
    target.mEtGuestName = Utils.findRequiredViewAsType(source, R.id.et_table_info_guest_name, "field 'mEtGuestName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_table_info_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_table_info_address, "field 'mEtAddress'", EditText.class);
    // Only the click is bound for this button, so the quoted text names just the handler method.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    viewNegative = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap cannot confirm or cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "method 'onConfirmClick'");
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHeaderInfoDialog target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRgType = null;
    target.mEtTableName = null;
    target.mEtPerson = null;
    target.mEtRemark = null;
    target.mRgGender = null;
    target.mRgChannel = null;
    target.mEtGuestName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;

    // The anonymous listeners capture the dialog, so removing them stops the buttons from keeping
    // it reachable.
    viewNegative.setOnClickListener(null);
    viewNegative = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
