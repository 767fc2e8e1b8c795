/*
 * Wires a group row's views to its ViewHolder: the constructor looks up the name text and the
 * container, and sends container clicks through a debouncing listener to the holder's onClicked,
 * which switches the focused group. unbind reverses this once; a second call throws because target
 * is already null.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class VoucherSelectedActivity$GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VoucherSelectedActivity.GroupAdapter.ViewHolder target;

    /**
     * Kept so unbind can detach the click listener from the same container view it was set on.
     */
    private View view2131296637;

    @UiThread
    public VoucherSelectedActivity$GroupAdapter$ViewHolder_ViewBinding(final VoucherSelectedActivity.GroupAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // findRequiredView throws if the row layout lacks this id, and the quoted text names the
        // field and method in that message.
        view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClicked'");
        target.container = view;
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherSelectedActivity.GroupAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.container = null;

        view2131296637.setOnClickListener(null);
        view2131296637 = null;
    }
}
