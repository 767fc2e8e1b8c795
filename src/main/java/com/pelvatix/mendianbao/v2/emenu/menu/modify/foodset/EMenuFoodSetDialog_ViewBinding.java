/*
 * Connects the dialog's annotated view fields and its cancel and confirm handlers to views found
 * under a source view, and undoes that in unbind. The single-argument constructor searches the
 * dialog's window decor view, so the dialog's content must be set first. The two clickable views
 * are kept in fields so unbind can remove their listeners, and unbind may run only once.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.v2.R;

public class EMenuFoodSetDialog_ViewBinding implements Unbinder {
  private EMenuFoodSetDialog target;

  private View view2131296414;
  private View view2131296415;

  @UiThread
  public EMenuFoodSetDialog_ViewBinding(EMenuFoodSetDialog target) {
    // Searching from the decor view covers the whole dialog content, so the ids must be unique
    // within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EMenuFoodSetDialog_ViewBinding(final EMenuFoodSetDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message, so a layout change fails here instead of later with a null field.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_emenu_food_set_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_emenu_food_set_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_emenu_food_set_price, "field 'mTvPrice'", TextView.class);
    target.mVgContainer = Utils.findRequiredViewAsType(source, R.id.vg_emenu_food_set_container, "field 'mVgContainer'", ViewGroup.class);
    target.mViewNoteSelect = Utils.findRequiredViewAsType(source, R.id.view_emenu_food_set_note_select, "field 'mViewNoteSelect'", FoodSetNoteSelectView.class);
    view = Utils.findRequiredView(source, R.id.btn_emenu_food_set_cancel, "method 'onCancelClick'");
    view2131296414 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_food_set_confirm, "method 'onConfirmClick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuFoodSetDialog target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mVgContainer = null;
    target.mViewNoteSelect = null;

    // Removing the listeners drops the anonymous listeners' references to the dialog.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
