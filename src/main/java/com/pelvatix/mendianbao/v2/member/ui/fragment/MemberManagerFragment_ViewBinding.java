/*
 * Connects MemberManagerFragment's view fields to the views with matching IDs under source, and
 * sends taps on seven of them to target.onViewClicked. The constructor looks up every view and
 * fails at bind time if a required ID is absent or has the wrong type. unbind undoes this: it
 * nulls every field it set on the target, removes the seven click listeners and drops its own view
 * references. The constructor is marked @UiThread, and unbind can run once per instance, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Implements Butter Knife's Unbinder; target is set only between construction and unbind, and a
 * null target is how unbind knows it already ran.
 */
public class MemberManagerFragment_ViewBinding implements Unbinder {
  private MemberManagerFragment target;

  /**
   * Each of these seven fields keeps a view that was given a click listener, so unbind can remove
   * exactly those listeners; views bound only as fields are not kept here.
   */
  private View view2131296451;

  private View view2131296527;

  private View view2131296531;

  private View view2131296972;

  private View view2131296561;

  private View view2131296459;

  private View view2131296457;

  @UiThread
  public MemberManagerFragment_ViewBinding(final MemberManagerFragment target, View source) {
    // Stored so unbind can later clear the same fragment's fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is not found under source or the view is not a
    // TextView, and the quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are looked up as a plain View first, because the same view is both cast into
    // a typed field and kept in a field of this class for the listener; the description names the
    // field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    view2131296451 = view;
    // Butter Knife's debouncing listener drops further taps until its re-enable step has run on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so the clicked view passed in is the
        // only thing that tells the handler which control was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member ID input is bound without a listener, so no view is kept for it in this class.
    target.etMemberID = Utils.findRequiredViewAsType(source, R.id.et_memberID, "field 'etMemberID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the trade-detail button the views are bound as fields only; the fragment gets
    // no click callbacks from them.
    target.tvScoreBalance = Utils.findRequiredViewAsType(source, R.id.tv_score_balance, "field 'tvScoreBalance'", TextView.class);
    target.tvStoredBalance = Utils.findRequiredViewAsType(source, R.id.tv_stored_balance, "field 'tvStoredBalance'", TextView.class);
    target.linBalanceInfo = Utils.findRequiredViewAsType(source, R.id.lin_balance_info, "field 'linBalanceInfo'", LinearLayout.class);
    target.tvValueMemberName = Utils.findRequiredViewAsType(source, R.id.tv_value_member_name, "field 'tvValueMemberName'", TextView.class);
    target.tvValueMemberCardNo = Utils.findRequiredViewAsType(source, R.id.tv_value_member_cardno, "field 'tvValueMemberCardNo'", TextView.class);
    target.tvValueMemberMobilephone = Utils.findRequiredViewAsType(source, R.id.tv_value_member_mobilephone, "field 'tvValueMemberMobilephone'", TextView.class);
    target.tvValueMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_value_member_level, "field 'tvValueMemberLevel'", TextView.class);
    target.tvValueMemberEntertime = Utils.findRequiredViewAsType(source, R.id.tv_value_member_entertime, "field 'tvValueMemberEntertime'", TextView.class);
    target.tvValueMemberBirthday = Utils.findRequiredViewAsType(source, R.id.tv_value_member_birthday, "field 'tvValueMemberBirthday'", TextView.class);
    target.tvValueMemberScoreindex = Utils.findRequiredViewAsType(source, R.id.tv_value_member_scoreindex, "field 'tvValueMemberScoreindex'", TextView.class);
    target.linMemberInfo = Utils.findRequiredViewAsType(source, R.id.lin_member_info, "field 'linMemberInfo'", LinearLayout.class);
    // The three member action buttons follow the same pattern as the header buttons: typed field,
    // kept view, debounced call to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_trade_detail, "field 'btnTradeDetail' and method 'onViewClicked'");
    target.btnTradeDetail = Utils.castView(view, R.id.btn_trade_detail, "field 'btnTradeDetail'", Button.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_store, "field 'btnMemberStore' and method 'onViewClicked'");
    target.btnMemberStore = Utils.castView(view, R.id.btn_member_store, "field 'btnMemberStore'", Button.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_ops, "field 'btnMemberOps' and method 'onViewClicked'");
    target.btnMemberOps = Utils.castView(view, R.id.btn_member_ops, "field 'btnMemberOps'", Button.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberBg = Utils.findRequiredViewAsType(source, R.id.iv_member_bg, "field 'ivMemberBg'", ImageView.class);
    target.captionMemberIconImageView = Utils.findRequiredViewAsType(source, R.id.caption_member_icon_imageView, "field 'captionMemberIconImageView'", ImageView.class);
    target.tvKeyMemberName = Utils.findRequiredViewAsType(source, R.id.tv_key_member_name, "field 'tvKeyMemberName'", TextView.class);
    target.tvKeyMemberId = Utils.findRequiredViewAsType(source, R.id.tv_key_member_id, "field 'tvKeyMemberId'", TextView.class);
    target.tvKeyMemberMobilephone = Utils.findRequiredViewAsType(source, R.id.tv_key_member_mobilephone, "field 'tvKeyMemberMobilephone'", TextView.class);
    target.tvKeyMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_key_member_level, "field 'tvKeyMemberLevel'", TextView.class);
    target.tvKeyMemberEntertime = Utils.findRequiredViewAsType(source, R.id.tv_key_member_entertime, "field 'tvKeyMemberEntertime'", TextView.class);
    target.tvKeyMemberBirthday = Utils.findRequiredViewAsType(source, R.id.tv_key_member_birthday, "field 'tvKeyMemberBirthday'", TextView.class);
    target.tvKeyMemberScoreindex = Utils.findRequiredViewAsType(source, R.id.tv_key_member_scoreindex, "field 'tvKeyMemberScoreindex'", TextView.class);
    // Cast to LinearLayout, whatever the field name says; the view with this ID must be a
    // LinearLayout or a subclass, or binding throws.
    target.captionMemberInfoKeyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.caption_member_info_key_relativeLayout, "field 'captionMemberInfoKeyRelativeLayout'", LinearLayout.class);
    target.captionMemberInfoValueRelativeLayout = Utils.findRequiredViewAsType(source, R.id.caption_member_info_value_relativeLayout, "field 'captionMemberInfoValueRelativeLayout'", LinearLayout.class);
    target.lvCouponList = Utils.findRequiredViewAsType(source, R.id.lv_coupon_list, "field 'lvCouponList'", ListView.class);
    // Uses the support library RecyclerView, so the layout must declare that class for the cast to
    // pass.
    target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target is nulled.
    MemberManagerFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so the binding counts as released even if a later step throws.
    this.target = null;

    // Dropping these references means the fragment no longer holds the views once unbind returns.
    target.tvTitle = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnSearch = null;
    target.etMemberID = null;
    target.ivScan = null;
    target.tvScoreBalance = null;
    target.tvStoredBalance = null;
    target.linBalanceInfo = null;
    target.tvValueMemberName = null;
    target.tvValueMemberCardNo = null;
    target.tvValueMemberMobilephone = null;
    target.tvValueMemberLevel = null;
    target.tvValueMemberEntertime = null;
    target.tvValueMemberBirthday = null;
    target.tvValueMemberScoreindex = null;
    target.linMemberInfo = null;
    target.btnTradeDetail = null;
    target.btnMemberStore = null;
    target.btnMemberOps = null;
    target.ivMemberBg = null;
    target.captionMemberIconImageView = null;
    target.tvKeyMemberName = null;
    target.tvKeyMemberId = null;
    target.tvKeyMemberMobilephone = null;
    target.tvKeyMemberLevel = null;
    target.tvKeyMemberEntertime = null;
    target.tvKeyMemberBirthday = null;
    target.tvKeyMemberScoreindex = null;
    target.captionMemberInfoKeyRelativeLayout = null;
    target.captionMemberInfoValueRelativeLayout = null;
    target.lvCouponList = null;
    target.rcvMember = null;

    // Each anonymous listener captures the final target, so removing it stops these views from
    // keeping the fragment reachable; the view is nulled afterwards so this binding drops it too.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
