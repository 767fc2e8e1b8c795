/*
 * Binds the phone and check-code views of an operation form onto a MemberOpsKZRFragment: an
 * old-phone label, old and new check-code fields, a new-phone field, two "get check code" labels
 * and an OK button. All three clickable views go to the fragment's single onViewClicked handler,
 * which has to tell them apart by the view it receives. The constructor needs the inflated layout.
 * unbind reverses every field assignment and listener, and after that the binding cannot be used
 * again.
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

public class MemberOpsKZRFragment_ViewBinding implements Unbinder {
  private MemberOpsKZRFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment field holds the same view cast
   * to TextView.
   */
  private View tvGetCheckcodeNewView;

  private View tvGetCheckcodeOldView;

  private View btnOkView;

  @UiThread
  public MemberOpsKZRFragment_ViewBinding(final MemberOpsKZRFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhoneOld = Utils.findRequiredViewAsType(source, R.id.tv_phone_old, "field 'tvPhoneOld'", TextView.class);
    target.checkOldEdit = Utils.findRequiredViewAsType(source, R.id.et_checkcode_old, "field 'checkOldEdit'", EditText.class);
    // Looked up once as a plain View so the same instance serves as both the typed field and the
    // click source; the lookup throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_get_checkcode_new, "field 'tvGetCheckcodeNew' and method 'onViewClicked'");
    target.tvGetCheckcodeNew = Utils.castView(view, R.id.tv_get_checkcode_new, "field 'tvGetCheckcodeNew'", TextView.class);
    tvGetCheckcodeNewView = view;
    // The debouncing listener collapses rapid repeat taps into one, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_checkcode_old, "field 'tvGetCheckcodeOld' and method 'onViewClicked'");
    target.tvGetCheckcodeOld = Utils.castView(view, R.id.tv_get_checkcode_old, "field 'tvGetCheckcodeOld'", TextView.class);
    tvGetCheckcodeOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNewEdit = Utils.findRequiredViewAsType(source, R.id.et_phone_new, "field 'phoneNewEdit'", EditText.class);
    target.checkNewEdit = Utils.findRequiredViewAsType(source, R.id.et_checkcode_new, "field 'checkNewEdit'", EditText.class);
    // The OK button has no fragment field, so this stored reference is the only handle unbind has
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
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
    MemberOpsKZRFragment target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the check above trips on every later call.
    this.target = null;

    target.tvPhoneOld = null;
    target.checkOldEdit = null;
    target.tvGetCheckcodeNew = null;
    target.tvGetCheckcodeOld = null;
    target.phoneNewEdit = null;
    target.checkNewEdit = null;

    // Listeners are removed as well as references dropped, so the views stop holding the fragment
    // through the anonymous listeners.
    tvGetCheckcodeNewView.setOnClickListener(null);
    tvGetCheckcodeNewView = null;
    tvGetCheckcodeOldView.setOnClickListener(null);
    tvGetCheckcodeOldView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
