/*
 * Connects the views of a MemberOperationActivity layout to that activity's fields and sends their
 * clicks back to it, under ButterKnife's Unbinder contract. The binding constructor finds each id
 * under a root view, checks it against the field's declared type and assigns it. It throws if an
 * id is absent or the view has the wrong type. Seven of the views also get a debounced click
 * listener that forwards to the activity's onViewClicked, and each of those seven is kept in a
 * private field here. unbind may run once after binding; it nulls every bound field on the
 * activity and detaches the seven listeners.
 */
package com.pelvatix.mendianbao.v2.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberOperationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills in. It becomes null after unbind, and that null is
   * how a second unbind call is detected.
   */
  private MemberOperationActivity target;

  /**
   * Views that carry a click listener. They are kept here so unbind can still detach the listeners
   * after the activity's own fields have been cleared.
   */
  private View btnLeftView;
  private View btnRightView;
  private View tvGetCheckcodeView;
  private View btnOkView;
  private View linBirthdayView;
  private View tvGetCheckcodeOldView;
  private View tvGetCheckcodeNewView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. It must
   * run after the activity's layout is set, or the first required lookup throws.
   */
  @UiThread
  public MemberOperationActivity_ViewBinding(MemberOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path, which must run on the UI thread. source is the root under which every id
   * must be found.
   */
  @UiThread
  public MemberOperationActivity_ViewBinding(final MemberOperationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler method. ButterKnife puts it in the
    // exception raised when the id is missing, so it should match the field.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView checks the found view against Button and throws with the same field text if the
    // layout uses another view type.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a quick double tap runs onViewClicked only once. The
    // listener captures the final target parameter, not this.target, so it keeps forwarding even
    // after unbind nulls that field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this handler. The activity receives the clicked view as
        // p0 and has to tell the seven apart from it.
        target.onViewClicked(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the type check
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvOperationName = Utils.findRequiredViewAsType(source, R.id.tv_operation_name, "field 'tvOperationName'", TextView.class);
    target.tvOperationIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_operation_introduce, "field 'tvOperationIntroduce'", TextView.class);
    target.tvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'tvRemarkName'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.relRemark = Utils.findRequiredViewAsType(source, R.id.rel_remark, "field 'relRemark'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'onViewClicked'");
    target.tvGetCheckcode = Utils.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    tvGetCheckcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckcode = Utils.findRequiredViewAsType(source, R.id.tv_checkcode, "field 'tvCheckcode'", TextView.class);
    target.etCheckcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    target.linPhone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'linPhone'", LinearLayout.class);
    // If any lookup in this constructor throws, the fields and listeners assigned before it stay
    // set and the rest stay untouched. A layout missing one id therefore leaves a half-bound
    // activity behind the exception.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbBdxg = Utils.findRequiredViewAsType(source, R.id.rb_bdxg, "field 'rbBdxg'", RadioButton.class);
    target.rbBbstk = Utils.findRequiredViewAsType(source, R.id.rb_bbstk, "field 'rbBbstk'", RadioButton.class);
    target.rbGs = Utils.findRequiredViewAsType(source, R.id.rb_gs, "field 'rbGs'", RadioButton.class);
    target.rbJcgs = Utils.findRequiredViewAsType(source, R.id.rb_jcgs, "field 'rbJcgs'", RadioButton.class);
    target.rbKysbb = Utils.findRequiredViewAsType(source, R.id.rb_kysbb, "field 'rbKysbb'", RadioButton.class);
    target.rbDj = Utils.findRequiredViewAsType(source, R.id.rb_dj, "field 'rbDj'", RadioButton.class);
    target.rbJd = Utils.findRequiredViewAsType(source, R.id.rb_jd, "field 'rbJd'", RadioButton.class);
    target.rbTk = Utils.findRequiredViewAsType(source, R.id.rb_tk, "field 'rbTk'", RadioButton.class);
    target.rbZx = Utils.findRequiredViewAsType(source, R.id.rb_zx, "field 'rbZx'", RadioButton.class);
    target.rbJfbg = Utils.findRequiredViewAsType(source, R.id.rb_jfbg, "field 'rbJfbg'", RadioButton.class);
    // Each radio button and the group is a separate required id. The layout must contain every one
    // of them, even if the activity hides some at run time.
    target.rgOption = Utils.findRequiredViewAsType(source, R.id.rg_option, "field 'rgOption'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.lin_birthday, "field 'linBirthday' and method 'onViewClicked'");
    target.linBirthday = Utils.castView(view, R.id.lin_birthday, "field 'linBirthday'", LinearLayout.class);
    linBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linChangeMsg = Utils.findRequiredViewAsType(source, R.id.lin_change_msg, "field 'linChangeMsg'", LinearLayout.class);
    target.tvPhoneOld = Utils.findRequiredViewAsType(source, R.id.tv_phone_old, "field 'tvPhoneOld'", TextView.class);
    // The old and new check-code views follow the same pattern as tvGetCheckcode. Each gets its
    // own listener and its own saved field, so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_get_checkcode_old, "field 'tvGetCheckcodeOld' and method 'onViewClicked'");
    target.tvGetCheckcodeOld = Utils.castView(view, R.id.tv_get_checkcode_old, "field 'tvGetCheckcodeOld'", TextView.class);
    tvGetCheckcodeOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_checkcode_new, "field 'tvGetCheckcodeNew' and method 'onViewClicked'");
    target.tvGetCheckcodeNew = Utils.castView(view, R.id.tv_get_checkcode_new, "field 'tvGetCheckcodeNew'", TextView.class);
    tvGetCheckcodeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linChangeMoblie = Utils.findRequiredViewAsType(source, R.id.lin_change_moblie, "field 'linChangeMoblie'", LinearLayout.class);
    target.rbChange = Utils.findRequiredViewAsType(source, R.id.rb_change, "field 'rbChange'", RadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvBirthdayValue = Utils.findRequiredViewAsType(source, R.id.tv_birthday_value, "field 'tvBirthdayValue'", TextView.class);
    target.etPhoneNew = Utils.findRequiredViewAsType(source, R.id.et_phone_new, "field 'etPhoneNew'", EditText.class);
    target.etCheckcodeNew = Utils.findRequiredViewAsType(source, R.id.et_checkcode_new, "field 'etCheckcodeNew'", EditText.class);
    target.etCheckcodeOld = Utils.findRequiredViewAsType(source, R.id.et_checkcode_old, "field 'etCheckcodeOld'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardMoney = Utils.findRequiredViewAsType(source, R.id.et_card_money, "field 'etCardMoney'", EditText.class);
    target.etCardGiftMoney = Utils.findRequiredViewAsType(source, R.id.et_card_gift_money, "field 'etCardGiftMoney'", EditText.class);
    target.etCardPoint = Utils.findRequiredViewAsType(source, R.id.et_card_point, "field 'etCardPoint'", EditText.class);
    target.relRefund = Utils.findRequiredViewAsType(source, R.id.rel_refund, "field 'relRefund'", RelativeLayout.class);
    target.tvCardMoneyNotice = Utils.findRequiredViewAsType(source, R.id.tv_card_money_notice, "field 'tvCardMoneyNotice'", TextView.class);
    target.tvCardGiftMoneyNotice = Utils.findRequiredViewAsType(source, R.id.tv_card_gift_money_notice, "field 'tvCardGiftMoneyNotice'", TextView.class);
    target.tvCardGiftPointNotice = Utils.findRequiredViewAsType(source, R.id.tv_card_gift_point_notice, "field 'tvCardGiftPointNotice'", TextView.class);
    target.tvCardMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_card_money_detail, "field 'tvCardMoneyDetail'", TextView.class);
    target.tvCardGiftMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_card_gift_money_detail, "field 'tvCardGiftMoneyDetail'", TextView.class);
    target.tvCardGiftPointDetail = Utils.findRequiredViewAsType(source, R.id.tv_card_gift_point_detail, "field 'tvCardGiftPointDetail'", TextView.class);
    target.tvCardGiftDepositDetail = Utils.findRequiredViewAsType(source, R.id.tv_card_gift_deposit_detail, "field 'tvCardGiftDepositDetail'", TextView.class);
    target.relRefundAll = Utils.findRequiredViewAsType(source, R.id.rel_refund_all, "field 'relRefundAll'", RelativeLayout.class);
    // These two are bound as plain View with no type check, so a view of any type with that id is
    // accepted.
    target.agoLeftContainer = Utils.findRequiredView(source, R.id.ago_left_container, "field 'agoLeftContainer'");
    target.memberOpsNew = Utils.findRequiredView(source, R.id.member_ops_new, "field 'memberOpsNew'");
    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.vg_container, "field 'vgContainer'", FrameLayout.class);
    // Field name and id differ here: dataContainer is looked up by R.id.container and must be a
    // ConstraintLayout.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'dataContainer'", ConstraintLayout.class);
    target.rbRefundOnLine = Utils.findRequiredViewAsType(source, R.id.rb_refund_online, "field 'rbRefundOnLine'", RadioButton.class);
  }

  /**
   * Releases every reference the binding set up. A second call throws IllegalStateException,
   * because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled up front, because this field is the marker the check above reads on any later call.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views. Any activity code
    // that reads these fields after unbind gets null.
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvCardNumber = null;
    target.tvOperationName = null;
    target.tvOperationIntroduce = null;
    target.tvRemarkName = null;
    target.etRemark = null;
    target.relRemark = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvGetCheckcode = null;
    target.tvCheckcode = null;
    target.etCheckcode = null;
    target.linPhone = null;
    target.btnOk = null;
    target.rbBdxg = null;
    target.rbBbstk = null;
    target.rbGs = null;
    target.rbJcgs = null;
    target.rbKysbb = null;
    target.rbDj = null;
    target.rbJd = null;
    target.rbTk = null;
    target.rbZx = null;
    target.rbJfbg = null;
    target.rgOption = null;
    target.linBirthday = null;
    target.linChangeMsg = null;
    target.tvPhoneOld = null;
    target.tvGetCheckcodeOld = null;
    target.tvGetCheckcodeNew = null;
    target.linChangeMoblie = null;
    target.rbChange = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.tvBirthdayValue = null;
    target.etPhoneNew = null;
    target.etCheckcodeNew = null;
    target.etCheckcodeOld = null;
    target.etName = null;
    target.etCardMoney = null;
    target.etCardGiftMoney = null;
    target.etCardPoint = null;
    target.relRefund = null;
    target.tvCardMoneyNotice = null;
    target.tvCardGiftMoneyNotice = null;
    target.tvCardGiftPointNotice = null;
    target.tvCardMoneyDetail = null;
    target.tvCardGiftMoneyDetail = null;
    target.tvCardGiftPointDetail = null;
    target.tvCardGiftDepositDetail = null;
    target.relRefundAll = null;
    target.agoLeftContainer = null;
    target.memberOpsNew = null;
    target.vgContainer = null;
    target.dataContainer = null;
    target.rbRefundOnLine = null;

    // Listeners are removed through the views saved in this class, because the activity's matching
    // fields were just set to null. Without this step, each view would keep a listener that still
    // references the activity through its captured target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    tvGetCheckcodeView.setOnClickListener(null);
    tvGetCheckcodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    linBirthdayView.setOnClickListener(null);
    linBirthdayView = null;
    tvGetCheckcodeOldView.setOnClickListener(null);
    tvGetCheckcodeOldView = null;
    tvGetCheckcodeNewView.setOnClickListener(null);
    tvGetCheckcodeNewView = null;
  }
}
