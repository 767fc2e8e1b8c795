/*
 * Connects a BaseReasonSelectDialog to its views. The constructor looks up the three required
 * views by id and stores them in the dialog's fields. It wires the two header buttons to
 * onNegativeClick and onPositiveClick through debouncing click listeners. unbind undoes this once,
 * clearing the fields and detaching the listeners.
 */
package com.pelvatix.mendianbao.v2.recvorder.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class BaseReasonSelectDialog_ViewBinding implements Unbinder {
    private BaseReasonSelectDialog target;

    /**
     * Kept so unbind can detach the negative button's listener; view2131296392 does the same for
     * the positive button.
     */
    private View view2131296391;
    private View view2131296392;

    @UiThread
    public BaseReasonSelectDialog_ViewBinding(BaseReasonSelectDialog target) {
        // With no source view given, the lookups search the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseReasonSelectDialog_ViewBinding(final BaseReasonSelectDialog target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is absent or the view has another type, and names the field
        // in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
        target.mSingleReason = Utils.findRequiredViewAsType(source, R.id.single_reason, "field 'mSingleReason'", SingleSelectToggleGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onNegativeClick'");
        view2131296391 = view;
        // A repeated click is ignored until the current one has been handled, so a fast double tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "method 'onPositiveClick'");
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositiveClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseReasonSelectDialog target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call is caught by the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mEtReason = null;
        target.mSingleReason = null;

        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
    }
}
