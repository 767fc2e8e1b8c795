/*
 * Fills the group-voucher dialog's view fields from its layout, attaches click handlers for cancel
 * and coupon query, and undoes both in unbind. The one-argument constructor searches the dialog
 * window's decor view, so the dialog's content must already be set when it runs, or the required
 * lookups throw. The two clickable views are kept in fields of this class so that unbind can
 * remove their listeners. unbind may run only once: it nulls target and uses that as the cleared
 * marker, so a second call throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.meituan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.numberpicker.CheckoutMeituanNumberPickerView;

public class CheckoutPageMeituanGroupDialog_ViewBinding implements Unbinder {
    /**
     * The dialog that receives the views; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private CheckoutPageMeituanGroupDialog target;

    /**
     * Holds the cancel button only so unbind can detach its listener; the dialog itself has no
     * field for it.
     */
    private View view2131296391;
    /**
     * Holds the coupon-query view only so unbind can detach its listener.
     */
    private View view2131297890;

    @UiThread
    public CheckoutPageMeituanGroupDialog_ViewBinding(CheckoutPageMeituanGroupDialog target) {
        // Uses the decor view as the root so the lookups cover the whole window, header buttons
        // included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckoutPageMeituanGroupDialog_ViewBinding(final CheckoutPageMeituanGroupDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws when the id is absent under source or the view has
        // another class; the quoted text names the field in that message.
        target.tv_dialog_header_title = Utils.findRequiredViewAsType(source,
                R.id.tv_dialog_header_title, "field 'tv_dialog_header_title'", TextView.class);
        target.mNpPad = Utils.findRequiredViewAsType(source,
                R.id.number_pad_view, "field 'mNpPad'", NumberPad.class);
        target.btn_dialog_header_positive = Utils.findRequiredViewAsType(source,
                R.id.btn_dialog_header_positive, "field 'btn_dialog_header_positive'", Button.class);
        target.edit_checkout_promotion_coupon_number = Utils.findRequiredViewAsType(source,
                R.id.edit_checkout_promotion_coupon_number, "field 'edit_checkout_promotion_coupon_number'", EditText.class);
        target.ll_coupon_data = Utils.findRequiredViewAsType(source,
                R.id.ll_coupon_data, "field 'll_coupon_data'", LinearLayout.class);
        target.tv_coupon_name = Utils.findRequiredViewAsType(source,
                R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
        target.tv_coupon_value = Utils.findRequiredViewAsType(source,
                R.id.tv_coupon_value, "field 'tv_coupon_value'", TextView.class);
        target.tv_checkout_promotion_voucher_max_number = Utils.findRequiredViewAsType(source,
                R.id.tv_checkout_promotion_voucher_max_number, "field 'tv_checkout_promotion_voucher_max_number'", TextView.class);
        target.tv_checkout_promotion_voucher_value = Utils.findRequiredViewAsType(source,
                R.id.tv_checkout_promotion_voucher_value, "field 'tv_checkout_promotion_voucher_value'", TextView.class);
        target.tv_checkout_promotion_voucher_used = Utils.findRequiredViewAsType(source,
                R.id.tv_checkout_promotion_voucher_used, "field 'tv_checkout_promotion_voucher_used'", TextView.class);
        target.npv_checkout_promotion_voucher_number = Utils.findRequiredViewAsType(source,
                R.id.npv_checkout_promotion_voucher_number, "field 'npv_checkout_promotion_voucher_number'", CheckoutMeituanNumberPickerView.class);
        // The cancel button is looked up for its click alone, so the message names the method
        // rather than a field.
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancel'");
        view2131296391 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // released, so a quick double tap calls onCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        // Coupon query follows the same pattern: only its click is bound, and the view is stored
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_checkout_promotion_coupon_query, "method 'onCouponQuery'");
        view2131297890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCouponQuery();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckoutPageMeituanGroupDialog target = this.target;
        // Second unbind on the same binding fails fast instead of nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the dialog's fields so the guard above trips on any later call.
        this.target = null;

        target.tv_dialog_header_title = null;
        target.mNpPad = null;
        target.btn_dialog_header_positive = null;
        target.edit_checkout_promotion_coupon_number = null;
        target.ll_coupon_data = null;
        target.tv_coupon_name = null;
        target.tv_coupon_value = null;
        target.tv_checkout_promotion_voucher_max_number = null;
        target.tv_checkout_promotion_voucher_value = null;
        target.tv_checkout_promotion_voucher_used = null;
        target.npv_checkout_promotion_voucher_number = null;

        // The anonymous listeners hold the dialog, so they are removed as well as the field
        // references.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131297890.setOnClickListener(null);
        view2131297890 = null;
    }
}
