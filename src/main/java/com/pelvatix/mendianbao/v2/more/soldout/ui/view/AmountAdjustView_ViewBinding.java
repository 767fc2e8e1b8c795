/*
 * Connects an AmountAdjustView to its inflated layout. It stores the number field on the view and
 * routes minus and plus clicks to the view's handlers. unbind reverses this once and throws if
 * called again.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class AmountAdjustView_ViewBinding implements Unbinder {
    private AmountAdjustView target;

    private View subButton, addButton;

    @UiThread
    public AmountAdjustView_ViewBinding(AmountAdjustView target) {
        // Uses the view itself as the root searched for the child ids.
        this(target, target);
    }

    @UiThread
    public AmountAdjustView_ViewBinding(AmountAdjustView target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or not an EditText.
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);

        subButton = Utils.findRequiredView(source, R.id.btn_sub, "method 'onSubClick'");
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // one.
        subButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubClick(p0);
            }
        });

        addButton = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddClick'");
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AmountAdjustView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.mEtNumber = null;

        // Listeners are detached so the buttons no longer call into the view.
        subButton.setOnClickListener(null);
        subButton = null;

        addButton.setOnClickListener(null);
        addButton = null;
    }
}
