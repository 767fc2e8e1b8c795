/*
 * Connects a LoadOrderDialog to its content views. It finds the close and clear buttons, stores
 * them in the dialog's fields, and forwards their taps to onCloseClick and onClearClick. It fills
 * the title and recycler view fields without listeners. unbind reverses this by clearing the four
 * fields and both listeners, and it may be called only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.misc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class LoadOrderDialog_ViewBinding implements Unbinder {
    private LoadOrderDialog target;

    private View view2131296391;

    private View view2131296392;

    @UiThread
    public LoadOrderDialog_ViewBinding(LoadOrderDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content view
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadOrderDialog_ViewBinding(final LoadOrderDialog target, View source) {
        this.target = target;

        View view;
        // Fails with IllegalStateException if the id is missing; the message names the field and
        // the method, which points straight at the layout mismatch.
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'mBtnClose' and method 'onCloseClick'");
        target.mBtnClose = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'mBtnClose'", Button.class);
        view2131296391 = view;
        // Debouncing drops repeat taps until the main thread re-enables clicks, so one double tap
        // cannot run close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'mBtnClear' and method 'onClearClick'");
        target.mBtnClear = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'mBtnClear'", Button.class);
        view2131296392 = view;
        // The same debouncing applies here, so clearing cannot run twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClearClick();
            }
        });
        // Lookup and cast happen in one step; these two views only need references and have no
        // click handling.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_load_order, "field 'mRvOrder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadOrderDialog target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnClose = null;
        target.mBtnClear = null;
        target.mTvTitle = null;
        target.mRvOrder = null;

        // Detaching the listeners stops the buttons from calling back into a dialog whose view
        // fields are now null.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
    }
}
