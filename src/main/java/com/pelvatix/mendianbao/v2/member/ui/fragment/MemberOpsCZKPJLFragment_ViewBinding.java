/*
 * Binds MemberOpsCZKPJLFragment's amount label and input, and sends taps on the OK button to
 * onViewClicked through a debounced listener. unbind clears both fields and the listener; a second
 * call throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberOpsCZKPJLFragment_ViewBinding implements Unbinder {
  private MemberOpsCZKPJLFragment target;

  private View view2131296497;

  @UiThread
  public MemberOpsCZKPJLFragment_ViewBinding(final MemberOpsCZKPJLFragment target, View source) {
    this.target = target;

    View view;
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.tv_name_d, "field 'nameLabel'", TextView.class);
    target.kpEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'kpEdit'", EditText.class);
    // The fragment has no field for the OK button, so the view is kept only here, where unbind
    // needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOpsCZKPJLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLabel = null;
    target.kpEdit = null;

    // Removes the listener that captures target, so the button no longer keeps the fragment
    // reachable.
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
