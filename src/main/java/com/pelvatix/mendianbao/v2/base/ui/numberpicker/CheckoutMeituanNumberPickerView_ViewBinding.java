/*
 * Finds the four required views by id inside the given source view and assigns them into the
 * picker's package-visible fields. Utils.findRequiredViewAsType fails immediately if one is absent
 * or of the wrong type. The one-argument constructor searches within the target itself. unbind
 * clears the stored target and each bound field; a second call throws IllegalStateException
 * because the target is already null.
 */
package com.pelvatix.mendianbao.v2.base.ui.numberpicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckoutMeituanNumberPickerView_ViewBinding implements Unbinder {
  private CheckoutMeituanNumberPickerView target;

  @UiThread
  public CheckoutMeituanNumberPickerView_ViewBinding(CheckoutMeituanNumberPickerView target) {
    this(target, target);
  }

  @UiThread
  public CheckoutMeituanNumberPickerView_ViewBinding(CheckoutMeituanNumberPickerView target,
      View source) {
    this.target = target;

    target.mBtnDecrease = Utils.findRequiredViewAsType(source, R.id.btn_number_picker_decrease, "field 'mBtnDecrease'", ImageButton.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_number_picker_input, "field 'mEtInput'", EditText.class);
    target.mBtnIncrease = Utils.findRequiredViewAsType(source, R.id.btn_number_picker_increase, "field 'mBtnIncrease'", ImageButton.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutMeituanNumberPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDecrease = null;
    target.mEtInput = null;
    target.mBtnIncrease = null;
    target.mLlContainer = null;
  }
}
