/*
 * Wires a LoadOrderAdapter.ViewHolder to its item layout. The constructor looks up the content
 * text view and the delete image, stores them in the holder's fields, and attaches listeners that
 * forward taps to the holder's click methods. unbind detaches those listeners and clears the
 * fields. ButterKnife.bind finds this class from the holder's binary class name with _ViewBinding
 * appended.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.misc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class LoadOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LoadOrderAdapter.ViewHolder target;

    private View view2131298114;

    private View view2131296960;

    @UiThread
    public LoadOrderAdapter$ViewHolder_ViewBinding(final LoadOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if the layout lacks this id;
        // castView likewise fails when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_load_order_content, "field 'mTvContent' and method 'onContentClick'");
        target.mTvContent = Utils.castView(view, R.id.tv_load_order_content, "field 'mTvContent'", TextView.class);
        view2131298114 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap runs onContentClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_load_order_delete, "field 'mIvDelete' and method 'onDeleteClick'");
        target.mIvDelete = Utils.castView(view, R.id.iv_load_order_delete, "field 'mIvDelete'", ImageView.class);
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadOrderAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mIvDelete = null;

        // Removing the listeners stops the retained views from calling into the released holder.
        view2131298114.setOnClickListener(null);
        view2131298114 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
    }
}
