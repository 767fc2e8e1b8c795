/*
 * Connects MemberOpsJFBGFragment to its inflated view. The constructor looks up the four annotated
 * views by id and stores them in the fragment's fields. It also routes debounced clicks on btn_ok
 * to onViewClicked. unbind nulls those fields and removes the click listener.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberOpsJFBGFragment_ViewBinding implements Unbinder {
  private MemberOpsJFBGFragment target;

  private View view2131296497;

  @UiThread
  public MemberOpsJFBGFragment_ViewBinding(final MemberOpsJFBGFragment target, View source) {
    this.target = target;

    View view;
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.jfLabel = Utils.findRequiredViewAsType(source, R.id.tv_name_d, "field 'jfLabel'", TextView.class);
    target.jfEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'jfEdit'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark_reason, "field 'remarkEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131296497 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, so a
    // double tap does not open two confirmation dialogs.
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
    MemberOpsJFBGFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgSex = null;
    target.jfLabel = null;
    target.jfEdit = null;
    target.remarkEdit = null;

    // The button is kept in this field only so its listener can be removed here.
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
