/*
 * Binds one PaySubjectAdapter.ViewHolder to its item layout. The container view serves both as the
 * mVgContainer field and as the tap target that calls the holder's onDeleteClick. The icon and
 * title views are plain fields. unbind detaches the listener, nulls all three fields, and throws
 * if called a second time.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PaySubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and the null check in unbind relies on that.
     */
    private PaySubjectAdapter.ViewHolder target;

    private View view2131298336;

    @UiThread
    public PaySubjectAdapter$ViewHolder_ViewBinding(final PaySubjectAdapter.ViewHolder target, View source) {
        this.target = target;

        // The container is looked up once and then used twice: castView checks that it is a
        // ViewGroup for the field, and the same view receives the click listener.
        view2131298336 = Utils.findRequiredView(source, R.id.vg_item_checkout_page_pay_subject_container, "field 'mVgContainer' and method 'onDeleteClick'");
        target.mVgContainer = Utils.castView(view2131298336, R.id.vg_item_checkout_page_pay_subject_container, "field 'mVgContainer'", ViewGroup.class);
        // Rapid repeat taps on the tile are filtered, so one burst changes the selection once.
        view2131298336.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        // The icon and title are display-only and have no click handling.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_checkout_page_pay_subject_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_checkout_page_pay_subject_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySubjectAdapter.ViewHolder target = this.target;
        // Throws when bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVgContainer = null;
        target.mIvIcon = null;
        target.mTvTitle = null;

        // Detaching the listener drops its reference to the holder before the view reference is
        // released.
        view2131298336.setOnClickListener(null);
        view2131298336 = null;
    }
}
