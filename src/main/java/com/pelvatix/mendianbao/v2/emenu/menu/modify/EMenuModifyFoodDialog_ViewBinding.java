/*
 * Connects an EMenuModifyFoodDialog to its layout, filling the eight fields that the dialog marks
 * with @BindView. It also routes clicks on the cancel and confirm buttons to onCancel and
 * onConfirm. ButterKnife.bind(this) in the dialog's onCreate reaches this binding after the
 * content view is set. unbind clears the fields and removes the listeners, and it throws if called
 * a second time.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;
import com.nex3z.togglebuttongroup.MultiSelectToggleGroup;

public class EMenuModifyFoodDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; afterwards null, which unbind uses to detect a repeated call.
   */
  private EMenuModifyFoodDialog target;

  /**
   * Cancel button reference, kept only so unbind can detach its listener.
   */
  private View view7f0900a6;

  private View view7f0900a7;

  @UiThread
  public EMenuModifyFoodDialog_ViewBinding(EMenuModifyFoodDialog target) {
    // The lookups below search the decor view, so they find nothing until setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EMenuModifyFoodDialog_ViewBinding(final EMenuModifyFoodDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested type, naming the field in the error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvName'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_emenu_modify_food_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mRgUnitContainer = Utils.findRequiredViewAsType(source, R.id.rg_emenu_modify_food_unit, "field 'mRgUnitContainer'", RadioGroup.class);
    target.mQsvQuantity = Utils.findRequiredViewAsType(source, R.id.qsv_emenu_modify_food_quantity, "field 'mQsvQuantity'", QuantitySelectView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_emenu_modify_food_price, "field 'mTvPrice'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_emenu_modify_food_remark, "field 'mEtRemark'", EditText.class);
    target.mVgRemarkTagContainer = Utils.findRequiredViewAsType(source, R.id.vg_emenu_modify_food_remark_tag, "field 'mVgRemarkTagContainer'", ViewGroup.class);
    target.mTgRecipeContainer = Utils.findRequiredViewAsType(source, R.id.tg_emenu_modify_food_recipe, "field 'mTgRecipeContainer'", MultiSelectToggleGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_emenu_modify_food_cancel, "method 'onCancel'");
    view7f0900a6 = view;
    // The debouncing listener drops a click that arrives before it resets, so a double tap does
    // not call onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_modify_food_confirm, "method 'onConfirm'");
    view7f0900a7 = view;
    // The same guard keeps onConfirm from writing the edit to the session twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuModifyFoodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvImage = null;
    target.mRgUnitContainer = null;
    target.mQsvQuantity = null;
    target.mTvPrice = null;
    target.mEtRemark = null;
    target.mVgRemarkTagContainer = null;
    target.mTgRecipeContainer = null;

    // Detaching listeners drops the buttons' hold on the dialog before the fields are nulled.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
