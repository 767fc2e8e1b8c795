/*
 * Binds the views of a MutiCardFragment layout to that fragment's fields, and sends clicks on four
 * of them to its onClicked method. The constructor looks up each id under source and casts it to
 * the widget type of the field it fills. It keeps the four clickable views in its own fields so
 * that unbind can detach their listeners. unbind then nulls every field it filled, and it can run
 * only once per binding.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.view.FlowRadioGroup;

public class MutiCardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets this to null first, and that null is how a
   * second unbind call is detected.
   */
  private MutiCardFragment target;

  /**
   * Holds the card_name view so unbind can remove its listener. The fields below do the same for
   * card_pici, tuijianren and the iv_scan view.
   */
  private View view2131296599;

  private View view2131296605;

  private View view2131297705;

  private View view2131296972;

  /**
   * source must contain every id looked up here. ButterKnife's Utils throws if an id is absent or
   * its view is not of the requested class, and the quoted description goes into that message.
   */
  @UiThread
  public MutiCardFragment_ViewBinding(final MutiCardFragment target, View source) {
    this.target = target;

    View view;
    // card_name is both a bound field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.card_name, "field 'card_name' and method 'onClicked'");
    target.card_name = Utils.castView(view, R.id.card_name, "field 'card_name'", TextView.class);
    view2131296599 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has finished with the previous one, so a double tap calls onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClicked, so that method has to tell them apart
        // by p0's id.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_pici, "field 'card_pici' and method 'onClicked'");
    target.card_pici = Utils.castView(view, R.id.card_pici, "field 'card_pici'", TextView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.keshoushuliang = Utils.findRequiredViewAsType(source, R.id.keshoushuliang, "field 'keshoushuliang'", TextView.class);
    target.shoumaishuliang = Utils.findRequiredViewAsType(source, R.id.shoumaishuliang, "field 'shoumaishuliang'", EditText.class);
    target.shoumaijin_e = Utils.findRequiredViewAsType(source, R.id.shoumaijin_e, "field 'shoumaijin_e'", TextView.class);
    // card_info_content, card_member_info_content and search_member_card are bound as plain View
    // with no cast, so any widget type in the layout fits.
    target.card_info_content = Utils.findRequiredView(source, R.id.card_info_content, "field 'card_info_content'");
    target.card_name_label = Utils.findRequiredViewAsType(source, R.id.card_name_label, "field 'card_name_label'", TextView.class);
    target.card_money_mark = Utils.findRequiredViewAsType(source, R.id.card_money_mark, "field 'card_money_mark'", TextView.class);
    target.card_money = Utils.findRequiredViewAsType(source, R.id.card_money, "field 'card_money'", TextView.class);
    target.card_num = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'card_num'", TextView.class);
    target.card_mark = Utils.findRequiredViewAsType(source, R.id.card_mark, "field 'card_mark'", TextView.class);
    target.etMemberID = Utils.findRequiredViewAsType(source, R.id.et_memberID, "field 'etMemberID'", EditText.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.card_member_info_content = Utils.findRequiredView(source, R.id.card_member_info_content, "field 'card_member_info_content'");
    target.card_member_info_name_label = Utils.findRequiredViewAsType(source, R.id.card_member_info_name_label, "field 'card_member_info_name_label'", TextView.class);
    target.card_member_info_cardnum = Utils.findRequiredViewAsType(source, R.id.card_member_info_cardnum, "field 'card_member_info_cardnum'", TextView.class);
    target.card_member_info_card_yu_e = Utils.findRequiredViewAsType(source, R.id.card_member_info_card_yu_e, "field 'card_member_info_card_yu_e'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuijianren, "field 'tuijianren' and method 'onClicked'");
    target.tuijianren = Utils.castView(view, R.id.tuijianren, "field 'tuijianren'", TextView.class);
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.chuzhihuiyuanka = Utils.findRequiredViewAsType(source, R.id.chuzhihuiyuanka, "field 'chuzhihuiyuanka'", Switch.class);
    target.search_member_card = Utils.findRequiredView(source, R.id.search_member_card, "field 'search_member_card'");
    target.transRemark_edit = Utils.findRequiredViewAsType(source, R.id.mark, "field 'transRemark_edit'", EditText.class);
    target.rgPaySubject = Utils.findRequiredViewAsType(source, R.id.pay_type_group, "field 'rgPaySubject'", FlowRadioGroup.class);
    // The iv_scan view only gets a listener and fills no fragment field, so view2131296972 is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClicked'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so any later call throws IllegalStateException. It then
   * drops every view the fragment was given.
   */
  @Override
  @CallSuper
  public void unbind() {
    MutiCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_name = null;
    target.card_pici = null;
    target.keshoushuliang = null;
    target.shoumaishuliang = null;
    target.shoumaijin_e = null;
    target.card_info_content = null;
    target.card_name_label = null;
    target.card_money_mark = null;
    target.card_money = null;
    target.card_num = null;
    target.card_mark = null;
    target.etMemberID = null;
    target.btn_search = null;
    target.card_member_info_content = null;
    target.card_member_info_name_label = null;
    target.card_member_info_cardnum = null;
    target.card_member_info_card_yu_e = null;
    target.tuijianren = null;
    target.chuzhihuiyuanka = null;
    target.search_member_card = null;
    target.transRemark_edit = null;
    target.rgPaySubject = null;

    // Each listener is an anonymous class that captured target. Removing the listeners stops these
    // views from reaching the fragment after unbind.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
