/*
 * Binds the container view for the activity: the constructors look up the required FrameLayout by
 * id, in the decor view unless a source view is given, and assign it to mFlContainer. unbind
 * clears the field and the target, so a second call throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.emenu.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuActivity_ViewBinding implements Unbinder {
  private EMenuActivity target;

  @UiThread
  public EMenuActivity_ViewBinding(EMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EMenuActivity_ViewBinding(EMenuActivity target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_emenu_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
  }
}
