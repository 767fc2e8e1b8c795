/*
 * Connects a CheckOutPageBankCardFragment to its inflated view: the constructor looks up the
 * amount field and the save button, and unbind releases both.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckOutPageBankCardFragment_ViewBinding implements Unbinder {
    private CheckOutPageBankCardFragment target;

    private View view2131296349;

    @UiThread
    public CheckOutPageBankCardFragment_ViewBinding(final CheckOutPageBankCardFragment target, View source) {
        this.target = target;

        View view;
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_check_out_page_bank_card_amount, "field 'mEtInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_check_out_page_bank_card_save, "method 'onSaveClick'");
        view2131296349 = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive too soon after one it
        // has just handled, so a quick double tap runs onSaveClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckOutPageBankCardFragment target = this.target;
        // A second unbind throws because target is cleared on the first call; the button's click
        // listener is removed so the button no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtInput = null;

        view2131296349.setOnClickListener(null);
        view2131296349 = null;
    }
}
