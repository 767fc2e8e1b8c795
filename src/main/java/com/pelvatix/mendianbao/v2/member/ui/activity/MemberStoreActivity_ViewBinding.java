/*
 * Wires the member store screen's views into the fields of a MemberStoreActivity and routes clicks
 * on five of them to the activity's handlers. The two-argument constructor finds each view by id
 * inside a source view, casts it to the field's type and assigns it. For each clickable view it
 * also keeps the view in a private field and attaches a debouncing listener. unbind undoes this by
 * nulling every assigned field on the activity and detaching the five listeners, and it may be
 * called only once per binding.
 */
package com.pelvatix.mendianbao.v2.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.view.FlowRadioGroup;

public class MemberStoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and later uses that null to detect a second
   * call.
   */
  private MemberStoreActivity target;

  /**
   * The five View fields below hold only the views that got click listeners, so unbind can still
   * reach and detach those listeners after the activity's own fields are cleared.
   */
  private View btnLeftView;

  private View btnRightView;

  private View btnSubmitView;

  private View ivSearchView;

  private View btnCheckPayStatusView;

  @UiThread
  public MemberStoreActivity_ViewBinding(MemberStoreActivity target) {
    // Uses the window's decor view as the search root, so every id is resolved across the whole
    // window; this only works once the activity's content view has been set, otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both constructors are marked for the main thread because they read views and set listeners on
   * them.
   */
  @UiThread
  public MemberStoreActivity_ViewBinding(final MemberStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, so a layout missing any of these ids fails here at bind time rather than later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView checks the found view against Button and throws if the layout holds a different
    // type under this id.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both top buttons and the submit button share onViewClicked(View), so the handler must
        // tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step; each is required, so any
    // missing id or wrong type aborts binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpace1 = Utils.findRequiredViewAsType(source, R.id.tv_space1, "field 'tvSpace1'", TextView.class);
    target.tvCardNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_number_title, "field 'tvCardNumberTitle'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.rbMemberStoredValue = Utils.findRequiredViewAsType(source, R.id.rb_member_stored_value, "field 'rbMemberStoredValue'", RadioButton.class);
    target.rbMemberStoredValuePackage = Utils.findRequiredViewAsType(source, R.id.rb_member_stored_value_package, "field 'rbMemberStoredValuePackage'", RadioButton.class);
    target.rgMemberStored = Utils.findRequiredViewAsType(source, R.id.rg_member_stored, "field 'rgMemberStored'", RadioGroup.class);
    target.tvSpace2 = Utils.findRequiredViewAsType(source, R.id.tv_space2, "field 'tvSpace2'", TextView.class);
    target.linMoneysetTitle = Utils.findRequiredViewAsType(source, R.id.lin_moneyset_title, "field 'linMoneysetTitle'", LinearLayout.class);
    target.tvSpace3 = Utils.findRequiredViewAsType(source, R.id.tv_space3, "field 'tvSpace3'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.etGiftPoint = Utils.findRequiredViewAsType(source, R.id.et_gift_point, "field 'etGiftPoint'", EditText.class);
    target.tvGiftPoint = Utils.findRequiredViewAsType(source, R.id.tv_gift_point, "field 'tvGiftPoint'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    target.relVoucher = Utils.findRequiredViewAsType(source, R.id.rel_voucher, "field 'relVoucher'", RelativeLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.linStore = Utils.findRequiredViewAsType(source, R.id.lin_store, "field 'linStore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // The submit control is cast to TextView, so the layout may hold a Button or any other
    // TextView subclass under this id.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpace4 = Utils.findRequiredViewAsType(source, R.id.tv_space4, "field 'tvSpace4'", TextView.class);
    target.lvMoneySet = Utils.findRequiredViewAsType(source, R.id.lv_money_set, "field 'lvMoneySet'", ListView.class);
    target.linMoneySet = Utils.findRequiredViewAsType(source, R.id.lin_money_set, "field 'linMoneySet'", LinearLayout.class);
    target.llMenberStore = Utils.findRequiredViewAsType(source, R.id.ll_menber_store, "field 'llMenberStore'", LinearLayout.class);
    target.llNoPermission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'llNoPermission'", LinearLayout.class);
    target.llNoCamera = Utils.findRequiredViewAsType(source, R.id.ll_no_camera, "field 'llNoCamera'", LinearLayout.class);
    // vLineUpVoucher is kept as a plain View, so no type check is made for it.
    target.vLineUpVoucher = Utils.findRequiredView(source, R.id.v_line_up_voucher, "field 'vLineUpVoucher'");
    target.vHeader = Utils.findRequiredViewAsType(source, R.id.v_header, "field 'vHeader'", FrameLayout.class);
    target.etGiftNumber = Utils.findRequiredViewAsType(source, R.id.et_gift_number, "field 'etGiftNumber'", EditText.class);
    target.etGiftPassword = Utils.findRequiredViewAsType(source, R.id.et_gift_password, "field 'etGiftPassword'", EditText.class);
    target.tvGiftTotal = Utils.findRequiredViewAsType(source, R.id.tv_gift_total, "field 'tvGiftTotal'", TextView.class);
    target.etGiftStoreMoney = Utils.findRequiredViewAsType(source, R.id.et_gift_store_money, "field 'etGiftStoreMoney'", EditText.class);
    target.linGift = Utils.findRequiredViewAsType(source, R.id.lin_gift, "field 'linGift'", LinearLayout.class);
    target.etGiftMoney = Utils.findRequiredViewAsType(source, R.id.et_gift_money, "field 'etGiftMoney'", EditText.class);
    target.tvGiftMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_money, "field 'tvGiftMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search icon calls the no-argument onViewClicked overload, unlike the other three
        // buttons, which pass the clicked view.
        target.onViewClicked();
      }
    });
    target.rbMemberGiftValue = Utils.findRequiredViewAsType(source, R.id.rb_member_gift_value, "field 'rbMemberGiftValue'", RadioButton.class);
    target.rbNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rb_need_invoice, "field 'rbNeedInvoice'", RadioButton.class);
    target.rbNotInvoice = Utils.findRequiredViewAsType(source, R.id.rb_not_invoice, "field 'rbNotInvoice'", RadioButton.class);
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
    // The pay status button has its own handler, onCheckPayStatusClick, rather than the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_check_pay_status, "field 'mBtnCheckPayStatus' and method 'onCheckPayStatusClick'");
    target.mBtnCheckPayStatus = Utils.castView(view, R.id.btn_check_pay_status, "field 'mBtnCheckPayStatus'", Button.class);
    btnCheckPayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckPayStatusClick();
      }
    });
    // The payment choices are bound as the custom FlowRadioGroup; a plain RadioGroup under this id
    // would fail the cast.
    target.mRadioPayment = Utils.findRequiredViewAsType(source, R.id.radio_payment, "field 'mRadioPayment'", FlowRadioGroup.class);
  }

  /**
   * CallSuper requires any subclass override to call this method so the fields here still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberStoreActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree, so views cannot
    // be reached through the activity after teardown.
    target.btnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.tvSpace1 = null;
    target.tvCardNumberTitle = null;
    target.tvCardNumber = null;
    target.rbMemberStoredValue = null;
    target.rbMemberStoredValuePackage = null;
    target.rgMemberStored = null;
    target.tvSpace2 = null;
    target.linMoneysetTitle = null;
    target.tvSpace3 = null;
    target.etMoney = null;
    target.tvMoney = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.etGiftPoint = null;
    target.tvGiftPoint = null;
    target.tvTip3 = null;
    target.tvVoucher = null;
    target.tvTip4 = null;
    target.relVoucher = null;
    target.etRemark = null;
    target.linStore = null;
    target.btnSubmit = null;
    target.tvSpace4 = null;
    target.lvMoneySet = null;
    target.linMoneySet = null;
    target.llMenberStore = null;
    target.llNoPermission = null;
    target.llNoCamera = null;
    target.vLineUpVoucher = null;
    target.vHeader = null;
    target.etGiftNumber = null;
    target.etGiftPassword = null;
    target.tvGiftTotal = null;
    target.etGiftStoreMoney = null;
    target.linGift = null;
    target.etGiftMoney = null;
    target.tvGiftMoney = null;
    target.ivSearch = null;
    target.rbMemberGiftValue = null;
    target.rbNeedInvoice = null;
    target.rbNotInvoice = null;
    target.etInvoice = null;
    target.mBtnCheckPayStatus = null;
    target.mRadioPayment = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listeners captured, then the saved view reference is dropped too.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btnCheckPayStatusView.setOnClickListener(null);
    btnCheckPayStatusView = null;
  }
}
