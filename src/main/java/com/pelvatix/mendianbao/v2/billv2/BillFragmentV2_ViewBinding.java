/*
 * Binds BillFragmentV2 to its layout with Butter Knife: the constructor finds each required view,
 * assigns it to the fragment's field and attaches debounced click listeners that call onDateClick,
 * onBatchCancelClick and onSearchClick. unbind reverses this exactly once, nulling the fields and
 * detaching the listeners.
 */
package com.pelvatix.mendianbao.v2.billv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class BillFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BillFragmentV2 target;

  /**
   * These fields keep the clicked views only so unbind can remove their listeners.
   */
  private View view2131296318;

  private View view2131296316;

  private View view2131296325;

  @UiThread
  public BillFragmentV2_ViewBinding(final BillFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the view is missing or of
    // another type, so a layout mismatch shows up at bind time.
    target.mVgContainer = Utils.findRequiredViewAsType(source, R.id.vg_bill_container, "field 'mVgContainer'", ViewGroup.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_mdbui_partial_page_header_back_title, "field 'mTvTitle'", TextView.class);
    target.mRgOrderSubType = Utils.findRequiredViewAsType(source, R.id.rg_bill_filter_order_sub_type, "field 'mRgOrderSubType'", RadioGroup.class);
    target.mRgPayStatus = Utils.findRequiredViewAsType(source, R.id.rg_bill_filter_pay_status, "field 'mRgPayStatus'", RadioGroup.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_bill_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bill_date, "field 'mBtnDate' and method 'onDateClick'");
    target.mBtnDate = Utils.castView(view, R.id.btn_bill_date, "field 'mBtnDate'", Button.class);
    view2131296318 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap doesn't open two date
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_bill_list, "field 'mSwipeContainer'", SwipyRefreshLayout.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'mRvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_batch_dispose, "field 'mBtnBatchDispose' and method 'onBatchCancelClick'");
    target.mBtnBatchDispose = Utils.castView(view, R.id.btn_batch_dispose, "field 'mBtnBatchDispose'", Button.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchCancelClick();
      }
    });
    // The search button has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_bill_detail_search, "method 'onSearchClick'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragmentV2 target = this.target;
    // A second unbind throws instead of running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVgContainer = null;
    target.mTvTitle = null;
    target.mRgOrderSubType = null;
    target.mRgPayStatus = null;
    target.mEtSearch = null;
    target.mBtnDate = null;
    target.mSwipeContainer = null;
    target.mRvOrderList = null;
    target.mBtnBatchDispose = null;

    // Removing the listeners ensures the views no longer call back into the fragment.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
