/*
 * Wires the cash fragment's fields and click handlers to views in its layout, and undoes that
 * wiring on unbind. The constructor sets the three view fields. For each of the later, confirm and
 * back views it then sets a debouncing click listener that calls the matching fragment method, and
 * keeps the view so unbind can clear its listener. unbind must run once; it drops the target and
 * every reference it set.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.method;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuCashFragment_ViewBinding implements Unbinder {

    private EMenuCashFragment target;

    private View laterClickView;

    private View confirmClickView;

    private View backClickView;

    @UiThread
    public EMenuCashFragment_ViewBinding(final EMenuCashFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change that drops one of these views fails at bind time.
        target.mVgContainer = Utils.findRequiredViewAsType(source, R.id.vg_emenu_checkout_cash_container, "field 'mVgContainer'", ViewGroup.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_emenu_checkout_cash_user_name, "field 'mEtUserName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_emenu_checkout_cash_password, "field 'mEtPassword'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_emenu_checkout_cash_later, "field 'mBtnLater' and method 'onLaterClick'");
        target.mBtnLater = Utils.castView(view, R.id.btn_emenu_checkout_cash_later, "field 'mBtnLater'",
                Button.class);
        laterClickView = view;
        // The debouncing listener collapses taps that land together into one call, so a double tap
        // doesn't start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLaterClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_emenu_checkout_cash_confirm, "field 'mBtnConfirm' and method 'onConfirmClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_emenu_checkout_cash_confirm, "field 'mBtnConfirm'",
                Button.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirmClick();
            }
        });

        // The back panel has no field in the fragment; only its view is kept, so unbind can clear
        // the listener.
        backClickView = Utils.findRequiredView(source, R.id.main_sweep_title_panel, "method 'onBack'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EMenuCashFragment target = this.target;
        // A second unbind throws instead of clearing again; the target is nulled first so that
        // this check catches the repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVgContainer = null;
        target.mEtUserName = null;
        target.mEtPassword = null;
        target.mBtnLater = null;
        target.mBtnConfirm = null;

        laterClickView.setOnClickListener(null);
        laterClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }

}
