/*
 * Binds the reset screen's title and description labels and its submit button to
 * MemberPasswordResetFragment. Button clicks go to submit through a listener that collapses rapid
 * repeat taps into one.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberPasswordResetFragment_ViewBinding implements Unbinder {
  private MemberPasswordResetFragment target;

  private View btnResetOkView;

  @UiThread
  public MemberPasswordResetFragment_ViewBinding(final MemberPasswordResetFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_reset_name, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_reset_introduce, "field 'mTextViewSubTitle'", TextView.class);
    // A single lookup serves both the typed mButtonSubmit field and the click listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_reset_ok, "field 'mButtonSubmit' and method 'submit'");
    target.mButtonSubmit = Utils.castView(view, R.id.btn_reset_ok, "field 'mButtonSubmit'", Button.class);
    btnResetOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPasswordResetFragment target = this.target;
    // A second unbind throws; clearing target first makes that hold for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mButtonSubmit = null;

    // Removing the listener means the button no longer holds the fragment.
    btnResetOkView.setOnClickListener(null);
    btnResetOkView = null;
  }
}
