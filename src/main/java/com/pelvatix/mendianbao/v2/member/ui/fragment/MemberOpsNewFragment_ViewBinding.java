/*
 * Finds the required f_container view in the inflated layout and assigns it to the fragment's
 * container field; unbind clears that field and throws if it is called a second time.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberOpsNewFragment_ViewBinding implements Unbinder {
  private MemberOpsNewFragment target;

  @UiThread
  public MemberOpsNewFragment_ViewBinding(MemberOpsNewFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.f_container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOpsNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
