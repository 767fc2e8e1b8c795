/*
 * Connects BulkFoodOperationDialog's bound fields to views found under a source view and routes
 * taps on the cancel, confirm and clear buttons to the dialog's handler methods. Construction must
 * happen after the dialog's content view is set, since every lookup is required. unbind reverses
 * both the fields and the listeners.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class BulkFoodOperationDialog_ViewBinding implements Unbinder {
    private BulkFoodOperationDialog target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view7f0a0088;
    private View view7f0a0089;
    private View view7f0a02ac;

    @UiThread
    public BulkFoodOperationDialog_ViewBinding(BulkFoodOperationDialog target) {
        // With no source given, the dialog window's decor view is searched, which holds the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BulkFoodOperationDialog_ViewBinding(final BulkFoodOperationDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has the wrong type. The quoted
        // text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'mBtnCancel' and method 'onCancelClick'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'mBtnCancel'", Button.class);
        view7f0a0088 = view;
        // A debouncing listener drops a second tap that arrives before it re-arms, so a double tap
        // calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'mBtnConfirm' and method 'onConfirmClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'mBtnConfirm'", Button.class);
        view7f0a0089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.et_pofo_reason, "field 'mEdtReason'", EditText.class);
        target.mNoteGroup = Utils.findRequiredViewAsType(source, R.id.pofd_notes, "field 'mNoteGroup'", SingleSelectToggleGroup.class);
        view = Utils.findRequiredView(source, R.id.delete_info_view, "field 'delete_info_view' and method 'onClickDeleteInfoView'");
        target.delete_info_view = Utils.castView(view, R.id.delete_info_view, "field 'delete_info_view'", ImageView.class);
        view7f0a02ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeleteInfoView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BulkFoodOperationDialog target = this.target;
        // A second unbind fails here, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mEdtReason = null;
        target.mNoteGroup = null;
        target.delete_info_view = null;

        // Listeners are removed before the references are dropped, so later taps cannot call into
        // the released dialog.
        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
        view7f0a0089.setOnClickListener(null);
        view7f0a0089 = null;
        view7f0a02ac.setOnClickListener(null);
        view7f0a02ac = null;
    }
}
