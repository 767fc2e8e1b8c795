/*
 * Connects ShiftFragment to its layout. The two text fields are looked up by id and stored in the
 * fragment. The open-drawer and confirm buttons get debounced listeners that call the matching
 * fragment handlers. The button views are kept here so unbind can remove their listeners after
 * clearing the fragment fields, and a second unbind throws.
 */
package com.pelvatix.mendianbao.v2.more.shiftv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class ShiftFragment_ViewBinding implements Unbinder {
    private ShiftFragment target;

    private View openCashDrawerView;
    private View confirmView;

    @UiThread
    public ShiftFragment_ViewBinding(final ShiftFragment target, View source) {
        this.target = target;

        View view;
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_more_shift_amount, "field 'mEtAmount'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_more_shift_remark, "field 'mEtRemark'", EditText.class);
        // A button bound only to a method is found as a plain View. The fragment has no field for
        // it, so this reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.btn_more_shift_open_cash_drawer, "method 'onOpenCashDrawerClick'");
        openCashDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenCashDrawerClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more_shift_confirm, "method 'onConfirmClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShiftFragment target = this.target;
        // A null target means unbind already ran, and the button references below are null as
        // well.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtAmount = null;
        target.mEtRemark = null;

        openCashDrawerView.setOnClickListener(null);
        openCashDrawerView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
