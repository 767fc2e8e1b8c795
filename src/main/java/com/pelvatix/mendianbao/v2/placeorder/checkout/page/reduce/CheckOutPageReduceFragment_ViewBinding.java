/*
 * Binds CheckOutPageReduceFragment's amount field, reason field and reason toggle group to views
 * found under a source view. It also routes taps on the save button to onSaveClick through a
 * DebouncingOnClickListener. The constructor does every lookup and attaches the listener, and
 * unbind undoes both. unbind works once; a second call throws.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.reduce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class CheckOutPageReduceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared.
     */
    private CheckOutPageReduceFragment target;

    /**
     * Keeps the save button so unbind can detach its click listener.
     */
    private View view2131296355;

    @UiThread
    public CheckOutPageReduceFragment_ViewBinding(final CheckOutPageReduceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has the wrong type. The
        // quoted description names the field in that error.
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_check_out_page_reduce_amount, "field 'mEtAmount'", EditText.class);
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_check_out_page_reduce_reason, "field 'mEtReason'", EditText.class);
        target.mSingleReasons = Utils.findRequiredViewAsType(source, R.id.single_check_out_page_reduce_reason, "field 'mSingleReasons'", SingleSelectToggleGroup.class);
        view2131296355 = Utils.findRequiredView(source, R.id.btn_check_out_page_reduce_save, "method 'onSaveClick'");
        // The debouncing listener filters rapid repeat taps, so a burst of taps on save leads to a
        // single onSaveClick.
        view2131296355.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and nulled before the views are cleared, so any later call hits the
        // null check and throws.
        CheckOutPageReduceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAmount = null;
        target.mEtReason = null;
        target.mSingleReasons = null;

        view2131296355.setOnClickListener(null);
        view2131296355 = null;
    }
}
