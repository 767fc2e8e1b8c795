/*
 * Binds the image view and caption view of a FoodGalleryImageFragment by id, failing if either is
 * missing or has the wrong type. unbind clears both fields once and throws if called again.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.v2.R;

public class FoodGalleryImageFragment_ViewBinding implements Unbinder {
  private FoodGalleryImageFragment target;

  @UiThread
  public FoodGalleryImageFragment_ViewBinding(FoodGalleryImageFragment target, View view) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(view, R.id.iv_emenu_gallery_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(view, R.id.tv_emenu_gallery_image_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodGalleryImageFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvInfo = null;
  }
}
