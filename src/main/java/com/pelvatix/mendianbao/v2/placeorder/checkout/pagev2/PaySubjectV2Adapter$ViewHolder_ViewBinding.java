/*
 * Binds the four views of a pay-subject list item to the fields of PaySubjectV2Adapter.ViewHolder
 * and clears them again on unbind.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PaySubjectV2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private PaySubjectV2Adapter.ViewHolder target;

  @UiThread
  public PaySubjectV2Adapter$ViewHolder_ViewBinding(PaySubjectV2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // item layout or the view has another type, so the layout must contain all four ids.
    target.mVgContainer = Utils.findRequiredViewAsType(source, R.id.vg_item_checkout_page_pay_subject_container, "field 'mVgContainer'", ViewGroup.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_checkout_page_pay_subject_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_checkout_page_pay_subject_title, "field 'mTvTitle'", TextView.class);
    target.mItemTagb = Utils.findRequiredViewAsType(source, R.id.iv_item_tab, "field 'mItemTagb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySubjectV2Adapter.ViewHolder target = this.target;
    // Unbinding works only once: target is nulled before the fields, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVgContainer = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mItemTagb = null;
  }
}
