/*
 * Fills the promotion title TextView of a MemberPromotionAdapter row. It is called from the row's
 * constructor through ButterKnife.bind. unbind nulls the title once, and a repeated call throws
 * IllegalStateException because target is already null.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberPromotionAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MemberPromotionAdapter.ViewHolder target;

    @UiThread
    public MemberPromotionAdapter$ViewHolder_ViewBinding(MemberPromotionAdapter.ViewHolder target
            , View source) {
        this.target = target;
        // Throws when the row layout lacks the title id or that view is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_item_checkout_promotion_title, "field 'mTvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MemberPromotionAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind reaches the guard.
        this.target = null;

        target.mTvTitle = null;
    }
}
