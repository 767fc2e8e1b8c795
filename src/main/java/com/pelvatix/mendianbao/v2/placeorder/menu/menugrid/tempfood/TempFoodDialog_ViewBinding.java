/*
 * Wires TempFoodDialog's annotated fields and click handlers to the views in its layout, and
 * undoes that wiring on unbind. The one-argument constructor searches from the dialog window's
 * decor view, so it must run after the content view is set. A missing or wrongly typed view makes
 * the lookup throw, and the message names the field or method.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.tempfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class TempFoodDialog_ViewBinding implements Unbinder {
    private TempFoodDialog target;

    /**
     * Kept so that unbind() can detach the click listeners from the cancel and confirm buttons.
     */
    private View view2131296391;
    private View view2131296392;

    @UiThread
    public TempFoodDialog_ViewBinding(TempFoodDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TempFoodDialog_ViewBinding(final TempFoodDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title,
            "field 'mTvTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_menu_temp_food_name,
            "field 'mEtName'", TextView.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_menu_temp_food_price,
            "field 'mEtPrice'", EditText.class);
        target.mEtUnit = Utils.findRequiredViewAsType(source, R.id.et_menu_temp_food_unit,
            "field 'mEtUnit'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative,
            "method 'onCancelClick'");
        view2131296391 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive,
            "method 'onConfirmClick'");
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmClick();
            }
        });
    }

    @CallSuper @Override public void unbind() {
        TempFoodDialog target = this.target;
        // A second unbind() throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtName = null;
        target.mEtPrice = null;
        target.mEtUnit = null;

        // Removing the listeners drops their references to the dialog.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
    }
}
