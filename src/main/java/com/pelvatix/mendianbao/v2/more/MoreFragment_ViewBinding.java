/*
 * Wires MoreFragment's views when it is created and releases them in unbind. The constructor looks
 * up each menu view in source by id, stores the three views the fragment uses as its fields, and
 * gives each item a debouncing click listener: the eleven page items all call onPageClick with the
 * clicked view, whose id then picks the page, and the three buttons each call their own handler.
 * Each clicked view is also kept in a private field so unbind can remove its listener later.
 * unbind can run only once; it clears the fragment's fields, detaches every listener and drops the
 * view references.
 */
package com.pelvatix.mendianbao.v2.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Binds the menu of MoreFragment: the page items go to onPageClick, the three action items to their
 * own methods.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings were already cleared.
   */
  private MoreFragment target;
  private View rbMorePrinterSetupView;
  private View rbMoreScaleSetupView;
  private View rbMoreSoldOutView;
  private View rbMoreCustomKeyboardView;
  private View rbMoreBaseDataView;
  private View rbMoreBasicShopInfoView;
  private View rbMoreShiftView;
  private View rbMoreCouponsView;
  private View rbMoreLiPinKaView;
  private View rbMoreInvoiceView;
  private View rbMoreTestToolsView;
  private View btnMoreDailySettlementView;
  private View btnMoreShopSettingView;
  private View btnMoreUpdateToOfflineView;

  /**
   * Every id looked up below must exist under source; a missing one stops the constructor before
   * the rest are bound.
   */
  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or is
    // not a RadioGroup.
    target.mRgMenu = Utils.findRequiredViewAsType(source, R.id.rg_more_menu, "field 'mRgMenu'", RadioGroup.class);
    // Page items pass the clicked view through, because onPageClick tells the pages apart by its
    // id.
    view = Utils.findRequiredView(source, R.id.rb_more_printer_setup, "method 'onPageClick'");
    rbMorePrinterSetupView = view;
    // The debouncing listener drops a click that arrives again before the previous one has been
    // reset, so a quick double tap runs onPageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_scale_setup, "method 'onPageClick'");
    rbMoreScaleSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_sold_out, "method 'onPageClick'");
    rbMoreSoldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_custom_keyboard, "method 'onPageClick'");
    rbMoreCustomKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_base_data, "method 'onPageClick'");
    rbMoreBaseDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_basic_shop_info, "method 'onPageClick'");
    rbMoreBasicShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_shift, "method 'onPageClick'");
    rbMoreShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    // The coupon item is both a field and a click target, and one lookup serves both; the cast
    // checks that it is a RadioButton, because renderMenu sets its text.
    view = Utils.findRequiredView(source, R.id.rb_more_coupons, "field 'mRbCoupons' and method 'onPageClick'");
    target.mRbCoupons = Utils.castView(view, R.id.rb_more_coupons, "field 'mRbCoupons'", RadioButton.class);
    rbMoreCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_li_pin_ka, "method 'onPageClick'");
    rbMoreLiPinKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_invoice, "method 'onPageClick'");
    rbMoreInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more_test_tools, "method 'onPageClick'");
    rbMoreTestToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    // The action buttons call handlers that take no arguments, since these handlers do not need
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_more_daily_settlement, "method 'onDailySettlementClick'");
    btnMoreDailySettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDailySettlementClick();
      }
    });
    // The shop-setting button is also bound as mBtnShopSetting, whose visibility renderMenu sets.
    view = Utils.findRequiredView(source, R.id.btn_more_shop_setting, "field 'mBtnShopSetting' and method 'onShopSettingClick'");
    target.mBtnShopSetting = Utils.castView(view, R.id.btn_more_shop_setting, "field 'mBtnShopSetting'", Button.class);
    btnMoreShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_update_to_offline, "method 'onUpdateToOfflineClick'");
    btnMoreUpdateToOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateToOfflineClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above catches every later call.
    this.target = null;

    // The fragment's view fields are set to null, so fragment code that reads them after unbind
    // gets null.
    target.mRgMenu = null;
    target.mRbCoupons = null;
    target.mBtnShopSetting = null;

    // Each listener holds target, so removing the listeners stops a view that outlives the binding
    // from keeping the fragment reachable.
    rbMorePrinterSetupView.setOnClickListener(null);
    rbMorePrinterSetupView = null;
    rbMoreScaleSetupView.setOnClickListener(null);
    rbMoreScaleSetupView = null;
    rbMoreSoldOutView.setOnClickListener(null);
    rbMoreSoldOutView = null;
    rbMoreCustomKeyboardView.setOnClickListener(null);
    rbMoreCustomKeyboardView = null;
    rbMoreBaseDataView.setOnClickListener(null);
    rbMoreBaseDataView = null;
    rbMoreBasicShopInfoView.setOnClickListener(null);
    rbMoreBasicShopInfoView = null;
    rbMoreShiftView.setOnClickListener(null);
    rbMoreShiftView = null;
    rbMoreCouponsView.setOnClickListener(null);
    rbMoreCouponsView = null;
    rbMoreLiPinKaView.setOnClickListener(null);
    rbMoreLiPinKaView = null;
    rbMoreInvoiceView.setOnClickListener(null);
    rbMoreInvoiceView = null;
    rbMoreTestToolsView.setOnClickListener(null);
    rbMoreTestToolsView = null;
    btnMoreDailySettlementView.setOnClickListener(null);
    btnMoreDailySettlementView = null;
    btnMoreShopSettingView.setOnClickListener(null);
    btnMoreShopSettingView = null;
    btnMoreUpdateToOfflineView.setOnClickListener(null);
    btnMoreUpdateToOfflineView = null;
  }
}
