/*
 * Assigns TriButtonDialog's seven view fields to views found by id under a root view, and sets
 * them back to null on unbind. Each lookup is required, so if the layout lacks any of these ids,
 * construction fails instead of leaving a field null.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class TriButtonDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this also marks the binding as already cleared.
   */
  private TriButtonDialog target;

  @UiThread
  public TriButtonDialog_ViewBinding(TriButtonDialog target) {
    // The one-argument form searches the dialog window's decor view, which holds the content only
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TriButtonDialog_ViewBinding(TriButtonDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_tri_button_dialog_message, "field 'mTvMessage'", TextView.class);
    target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_negative, "field 'mBtnNegative'", Button.class);
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_positive, "field 'mBtnPositive'", Button.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_tri_button_dialog_button_left, "field 'mBtnLeft'", Button.class);
    target.mBtnMiddle = Utils.findRequiredViewAsType(source, R.id.btn_tri_button_dialog_button_middle, "field 'mBtnMiddle'", Button.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_tri_button_dialog_button_right, "field 'mBtnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TriButtonDialog target = this.target;
    // unbind may run only once: a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;
    target.mBtnLeft = null;
    target.mBtnMiddle = null;
    target.mBtnRight = null;
  }
}
