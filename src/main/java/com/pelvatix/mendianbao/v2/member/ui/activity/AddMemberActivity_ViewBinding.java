/*
 * Wires an activity's layout into its fields and click handling, then undoes that wiring on
 * unbind. The constructor looks up each required view by id under a root view, casts it to the
 * declared widget type and assigns it straight to a field of the target. Ten clickable views get a
 * debouncing listener that forwards to the target's single onViewClicked, and each is also kept
 * here so unbind can detach it later. unbind clears the target's fields and the listeners, and may
 * run only once per binding.
 */
package com.pelvatix.mendianbao.v2.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.view.MemberInputView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null first, so this field doubles as the flag
   * that rejects a second unbind.
   */
  private AddMemberActivity target;

  /**
   * These ten fields keep only the views that received a click listener, so unbind can reach them
   * after the target's own fields are nulled; one of them, ivSelectLevelView, has no matching
   * field on the target at all.
   */
  private View btnLeftView;
  private View btnFinishView;
  private View cbMaleView;
  private View cbFemaleView;
  private View tvGetVerifyCodeView;
  private View ivDateView;
  private View linMemberLevelView;
  private View linMemberTypeView;
  private View btnCheckPayStatusView;
  private View ivSelectLevelView;

  /**
   * Convenience form that searches the whole window, starting from the decor view.
   */
  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // getDecorView is called at construction time, so the layout must already be set on the
    // activity; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message if the id is absent, naming
    // both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView is done separately from the lookup because the uncast view is also kept below for
    // listener removal; a view of another type makes this throw.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap on back or
    // finish forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound click goes to the same onViewClicked, which receives the clicked view and so
        // must tell the sources apart, typically by id.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType folds lookup and cast into one call, used for views that need a field
    // but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.lvMemberLevel = Utils.findRequiredViewAsType(source, R.id.lv_member_level, "field 'lvMemberLevel'", ListView.class);
    target.viewNameInput = Utils.findRequiredViewAsType(source, R.id.view_name_input, "field 'viewNameInput'", MemberInputView.class);
    // The two checkboxes get click listeners rather than checked-change listeners, so
    // onViewClicked runs on user taps only, not on programmatic setChecked calls.
    view = Utils.findRequiredView(source, R.id.cb_male, "field 'cbMale' and method 'onViewClicked'");
    target.cbMale = Utils.castView(view, R.id.cb_male, "field 'cbMale'", CheckBox.class);
    cbMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_female, "field 'cbFemale' and method 'onViewClicked'");
    target.cbFemale = Utils.castView(view, R.id.cb_female, "field 'cbFemale'", CheckBox.class);
    cbFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCountryCode = Utils.findRequiredViewAsType(source, R.id.btn_select_country_code, "field 'mBtnCountryCode'", Button.class);
    target.etPhoneValue = Utils.findRequiredViewAsType(source, R.id.et_phone_value, "field 'etPhoneValue'", EditText.class);
    // Like the other clickable views, this text view's click is routed to onViewClicked; its field
    // is assigned before the listener is set.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    tvGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewVerifyCodeInput = Utils.findRequiredViewAsType(source, R.id.view_verify_code_input, "field 'viewVerifyCodeInput'", MemberInputView.class);
    target.viewCardNoInput = Utils.findRequiredViewAsType(source, R.id.view_card_no_input, "field 'viewCardNoInput'", MemberInputView.class);
    target.viewPasswordInput = Utils.findRequiredViewAsType(source, R.id.view_password_input, "field 'viewPasswordInput'", MemberInputView.class);
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onViewClicked'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLevelValue = Utils.findRequiredViewAsType(source, R.id.tv_level_value, "field 'tvLevelValue'", TextView.class);
    // Whole layout rows are made clickable here, not just their text children, so a tap anywhere
    // in the row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_member_level, "field 'linMemberLevel' and method 'onViewClicked'");
    target.linMemberLevel = Utils.castView(view, R.id.lin_member_level, "field 'linMemberLevel'", LinearLayout.class);
    linMemberLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPersonalIDInput = Utils.findRequiredViewAsType(source, R.id.view_personalID_input, "field 'viewPersonalIDInput'", MemberInputView.class);
    target.viewNoteInput = Utils.findRequiredViewAsType(source, R.id.view_note_input, "field 'viewNoteInput'", MemberInputView.class);
    target.tvBirthdayValue = Utils.findRequiredViewAsType(source, R.id.tv_birthday_value, "field 'tvBirthdayValue'", TextView.class);
    target.rgCardMakeFee = Utils.findRequiredViewAsType(source, R.id.rg_card_make_fee, "field 'rgCardMakeFee'", RadioGroup.class);
    target.rcvCardType = Utils.findRequiredViewAsType(source, R.id.rcv_card_type, "field 'rcvCardType'", RecyclerView.class);
    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_member_type, "field 'linMemberType' and method 'onViewClicked'");
    target.linMemberType = Utils.castView(view, R.id.lin_member_type, "field 'linMemberType'", LinearLayout.class);
    linMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.linDeposit = Utils.findRequiredViewAsType(source, R.id.lin_deposit, "field 'linDeposit'", LinearLayout.class);
    target.rgPaySubject = Utils.findRequiredViewAsType(source, R.id.rg_pay_subject, "field 'rgPaySubject'", RadioGroup.class);
    target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
    target.rbBankCard = Utils.findRequiredViewAsType(source, R.id.rb_bank_card, "field 'rbBankCard'", RadioButton.class);
    target.rbScan = Utils.findRequiredViewAsType(source, R.id.rb_scan, "field 'rbScan'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.scrDetail = Utils.findRequiredViewAsType(source, R.id.scr_detail, "field 'scrDetail'", ScrollView.class);
    // The barcode scanner view from the zxing embedded library is bound like any other required
    // view, so the layout must contain it even when scanning is not shown.
    target.dbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_pelvatix_scanner, "field 'dbvScanner'", DecoratedBarcodeView.class);
    target.linScan = Utils.findRequiredViewAsType(source, R.id.lin_scan, "field 'linScan'", LinearLayout.class);
    target.linNoPermission = Utils.findRequiredViewAsType(source, R.id.lin_no_permission, "field 'linNoPermission'", LinearLayout.class);
    target.linNoCamera = Utils.findRequiredViewAsType(source, R.id.lin_no_camera, "field 'linNoCamera'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check_pay_status, "field 'btnCheckPayStatus' and method 'onViewClicked'");
    target.btnCheckPayStatus = Utils.castView(view, R.id.btn_check_pay_status, "field 'btnCheckPayStatus'", Button.class);
    btnCheckPayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linParams = Utils.findRequiredViewAsType(source, R.id.lin_params, "field 'linParams'", LinearLayout.class);
    target.viewCardSerialnumberInput = Utils.findRequiredViewAsType(source, R.id.view_card_serialnumber_input, "field 'viewCardSerialnumberInput'", MemberInputView.class);
    // This view is bound for its click only: no target field is assigned, and the uncast view is
    // kept solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_select_level, "method 'onViewClicked'");
    ivSelectLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // Calling unbind twice, or after the target was cleared, fails here rather than doing anything
    // on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is nulled, so an exception partway through still
    // leaves this binding marked as unbound.
    this.target = null;

    // Nulling the target's fields drops its references to the views; code in the activity that
    // runs after unbind will see null for each of them.
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnFinish = null;
    target.tvLevel = null;
    target.lvMemberLevel = null;
    target.viewNameInput = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.mBtnCountryCode = null;
    target.etPhoneValue = null;
    target.tvGetVerifyCode = null;
    target.viewVerifyCodeInput = null;
    target.viewCardNoInput = null;
    target.viewPasswordInput = null;
    target.ivDate = null;
    target.tvLevelValue = null;
    target.linMemberLevel = null;
    target.viewPersonalIDInput = null;
    target.viewNoteInput = null;
    target.tvBirthdayValue = null;
    target.rgCardMakeFee = null;
    target.rcvCardType = null;
    target.tvTypeValue = null;
    target.linMemberType = null;
    target.tvDeposit = null;
    target.linDeposit = null;
    target.rgPaySubject = null;
    target.rbCash = null;
    target.rbBankCard = null;
    target.rbScan = null;
    target.rbOther = null;
    target.scrDetail = null;
    target.dbvScanner = null;
    target.linScan = null;
    target.linNoPermission = null;
    target.linNoCamera = null;
    target.btnCheckPayStatus = null;
    target.linParams = null;
    target.viewCardSerialnumberInput = null;

    // Each anonymous listener captures the target, so removing it from its view drops the view's
    // route back to the activity; the view fields are then nulled too.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    cbMaleView.setOnClickListener(null);
    cbMaleView = null;
    cbFemaleView.setOnClickListener(null);
    cbFemaleView = null;
    tvGetVerifyCodeView.setOnClickListener(null);
    tvGetVerifyCodeView = null;
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    linMemberLevelView.setOnClickListener(null);
    linMemberLevelView = null;
    linMemberTypeView.setOnClickListener(null);
    linMemberTypeView = null;
    btnCheckPayStatusView.setOnClickListener(null);
    btnCheckPayStatusView = null;
    // This click-only view needs the same cleanup as the others even though the target never held
    // a field for it.
    ivSelectLevelView.setOnClickListener(null);
    ivSelectLevelView = null;
  }
}
