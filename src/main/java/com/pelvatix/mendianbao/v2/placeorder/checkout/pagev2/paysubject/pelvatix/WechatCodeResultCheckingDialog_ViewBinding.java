/*
 * Connects the dialog's check and cancel views to its click methods. It finds both views under the
 * window's decor view and attaches debouncing click listeners that call onCheckClick and
 * onCancelClick. unbind removes the listeners and clears the references, and may run only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class WechatCodeResultCheckingDialog_ViewBinding implements Unbinder {
    private WechatCodeResultCheckingDialog target;

    private View view2131298321;
    private View view2131298320;

    @UiThread
    public WechatCodeResultCheckingDialog_ViewBinding(WechatCodeResultCheckingDialog target) {
        // Uses the window's decor view as the root, so the content view must already be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WechatCodeResultCheckingDialog_ViewBinding(final WechatCodeResultCheckingDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text goes
        // into that error's message.
        view = Utils.findRequiredView(source, R.id.vg_checkout_page_scan_result_check, "method 'onCheckClick'");
        view2131298321 = view;
        // The debouncing listener drops a click that comes right after another, which helps keep a
        // double tap from making two calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.vg_checkout_page_scan_result_cancel, "method 'onCancelClick'");
        view2131298320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131298321.setOnClickListener(null);
        view2131298321 = null;
        view2131298320.setOnClickListener(null);
        view2131298320 = null;
    }
}
