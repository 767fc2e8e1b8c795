/*
 * Binds a ModifyInvoiceDialog's title, invoice title, amount, rate group and id-code views to its
 * fields. It also wires the header's negative and positive buttons to onCancelClick and
 * onConfirmClick. unbind reverses all of this. The constructor looks up every id in the given
 * root, and each id must be present. It keeps both button views so that unbind can detach their
 * listeners later. unbind may run once; a second call throws.
 */
package com.pelvatix.mendianbao.v2.billv2.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class ModifyInvoiceDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private ModifyInvoiceDialog target;

    /**
     * Kept only so unbind can remove the click listener from the negative header button; the next
     * field does the same for the positive one.
     */
    private View view7f080532;
    private View view7f080533;

    @UiThread
    public ModifyInvoiceDialog_ViewBinding(ModifyInvoiceDialog target) {
        // Uses the dialog window's decor view as the root, so the dialog's content must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyInvoiceDialog_ViewBinding(final ModifyInvoiceDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field or method in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mdbui_tv_partial_dialog_header_title, "field 'mTvTitle'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_dialog_modify_invoice_title, "field 'mEtTitle'", EditText.class);
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_dialog_modify_invoice_amount, "field 'mEtAmount'", EditText.class);
        target.mRgRate = Utils.findRequiredViewAsType(source, R.id.rg_dialog_modify_invoice_rate, "field 'mRgRate'", RadioGroup.class);
        target.mEtIdCode = Utils.findRequiredViewAsType(source, R.id.et_dialog_modify_invoice_id_code, "field 'mEtIdCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mdbui_btn_partial_dialog_header_negative, "method 'onCancelClick'");
        view7f080532 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mdbui_btn_partial_dialog_header_positive, "method 'onConfirmClick'");
        view7f080533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyInvoiceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtTitle = null;
        target.mEtAmount = null;
        target.mRgRate = null;
        target.mEtIdCode = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog.
        view7f080532.setOnClickListener(null);
        view7f080532 = null;
        view7f080533.setOnClickListener(null);
        view7f080533 = null;
    }
}
