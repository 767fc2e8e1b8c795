/*
 * Binds the radio group with id rg_refund_online into the fragment's rgOnLine field and clears it
 * on unbind. The lookup is required, so a missing view or a view of another type throws while the
 * binding is built.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberRefundFragment_ViewBinding implements Unbinder {
  private MemberRefundFragment target;

  @UiThread
  public MemberRefundFragment_ViewBinding(MemberRefundFragment target, View source) {
    this.target = target;

    target.rgOnLine = Utils.findRequiredViewAsType(source, R.id.rg_refund_online, "field 'rgOnLine'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRefundFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgOnLine = null;
  }
}
