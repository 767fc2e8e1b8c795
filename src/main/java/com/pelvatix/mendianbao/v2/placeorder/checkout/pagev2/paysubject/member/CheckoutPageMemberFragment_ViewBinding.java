/*
 * Fills the member-payment fragment's view fields from its inflated root and routes clicks on
 * seven views to one handler, onViewClicked(View). Views that are both fields and click targets
 * are fetched once and type-checked with castView. The back and member-store buttons are bound for
 * clicks only, with no field on the fragment. The seven clicked views are also kept in fields here
 * so unbind can remove their listeners after nulling every fragment field. unbind clears target
 * first and throws IllegalStateException on any later call.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CheckoutPageMemberFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; null once unbind has run.
     */
    private CheckoutPageMemberFragment target;

    /**
     * These seven fields exist only so unbind can reach each clicked view and clear its listener;
     * the names are used as they stand.
     */
    private View view2131298226;
    private View view2131298218;
    private View view2131296440;
    private View view2131296347;
    private View view2131298231;
    private View view2131296313;
    private View view2131296459;

    @UiThread
    public CheckoutPageMemberFragment_ViewBinding(CheckoutPageMemberFragment target,
                                                  View source) {
        // source is the root to search, normally the view the fragment inflated; every lookup
        // below is under it.
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another class, and
        // the quoted text names the field in the error.
        target.mNpPad = Utils.findRequiredViewAsType(source,
                R.id.np_checkout_page_member_pad, "field 'mNpPad'", NumberPad.class);
        target.etCheckoutPageMemberValue = Utils.findRequiredViewAsType(source,
                R.id.et_checkout_page_member_value, "field 'etCheckoutPageMemberValue'", EditText.class);
        target.etCheckoutPageMemberPoint = Utils.findRequiredViewAsType(source,
                R.id.et_checkout_page_member_point, "field 'etCheckoutPageMemberPoint'", EditText.class);
        target.etCheckoutPageMemberPassword = Utils.findRequiredViewAsType(source,
                R.id.et_checkout_page_member_password, "field 'etCheckoutPageMemberPassword'", EditText.class);
        target.etCheckoutPageMemberNumber = Utils.findRequiredViewAsType(source,
                R.id.et_checkout_page_member_number, "field 'etCheckoutPageMemberNumber'", EditText.class);
        target.tvCardPassword = Utils.findRequiredViewAsType(source,
                R.id.tv_card_password, "field 'tvCardPassword'", TextView.class);
        // One lookup serves both the field and the click: findRequiredView fetches it, castView
        // checks it is a TextView, and the message names both uses so a failure points at either.
        view = Utils.findRequiredView(source, R.id.tv_search_card, "field 'tvSearchCard' and method 'onViewClicked'");
        target.tvSearchCard = Utils.castView(view, R.id.tv_search_card, "field 'tvSearchCard'",
                TextView.class);
        view2131298226 = view;
        // All seven listeners pass the clicked view to the same onViewClicked, so that method has
        // to branch on the view, for example its id, to tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reset is both a field and a click target, using the same fetch-then-cast pattern as the
        // search button.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        view2131298218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The member detail text views are fields only; no click is bound to them.
        target.tvCustomerName = Utils.findRequiredViewAsType(source,
                R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerMoblie = Utils.findRequiredViewAsType(source,
                R.id.tv_customer_moblie, "field 'tvCustomerMoblie'", TextView.class);
        target.tvCustomerLevel = Utils.findRequiredViewAsType(source,
                R.id.tv_customer_level, "field 'tvCustomerLevel'", TextView.class);
        target.tvCustomerLastPay = Utils.findRequiredViewAsType(source,
                R.id.tv_customer_last_pay, "field 'tvCustomerLastPay'", TextView.class);
        target.tvCustomerMoney = Utils.findRequiredViewAsType(source,
                R.id.tv_customer_money, "field 'tvCustomerMoney'", TextView.class);
        target.tvCustomerPoint = Utils.findRequiredViewAsType(source,
                R.id.tv_customer_point, "field 'tvCustomerPoint'", TextView.class);
        target.relMemberInfo = Utils.findRequiredViewAsType(source,
                R.id.rel_member_info, "field 'relMemberInfo'", RelativeLayout.class);
        // The verify-code button is kept on the fragment as a Button as well as being a click
        // target.
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code,
                "field 'btnGetVerifyCode' and method 'onViewClicked'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code,
                "field 'btnGetVerifyCode'", Button.class);
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password-mode switch is stored as a Button and also forwards its clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_change_pwd_mode,
                "field 'btnChangePWDMode' and method 'onViewClicked'");
        target.btnChangePWDMode = Utils.castView(view, R.id.btn_change_pwd_mode,
                "field 'btnChangePWDMode'", Button.class);
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the recycler views are found here; their adapters and layout managers have to be
        // set by the fragment.
        target.rcvVoucher = Utils.findRequiredViewAsType(source,
                R.id.rcv_voucher, "field 'rcvVoucher'", RecyclerView.class);
        target.rcvMember = Utils.findRequiredViewAsType(source,
                R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
        target.rcvMemberPromotion = Utils.findRequiredViewAsType(source,
                R.id.rcv_member_promotion, "field 'rcvMemberPromotion'", RecyclerView.class);
        // The scan trigger is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_search_scan, "field 'tvSearchScan' and method 'onViewClicked'");
        target.tvSearchScan = Utils.castView(view, R.id.tv_search_scan, "field 'tvSearchScan'", TextView.class);
        view2131298231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The embedded barcode scanner view is bound like any other field; starting and stopping
        // it is left to the fragment.
        target.mDbvScanner = Utils.findRequiredViewAsType(source,
                R.id.dbv_checkout_page_member_scanner, "field 'mDbvScanner'", DecoratedBarcodeView.class);
        target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
        target.linScan = Utils.findRequiredViewAsType(source, R.id.lin_scan, "field 'linScan'", LinearLayout.class);
        // Card-type and balance choices are bound as a RadioGroup and its buttons; checked-state
        // handling lives in the fragment.
        target.rgCardType = Utils.findRequiredViewAsType(source, R.id.rg_card_type, "field 'rgCardType'", RadioGroup.class);
        target.ll_member_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_member_normal'", LinearLayout.class);
        target.ll_mutual_exclusion = Utils.findRequiredViewAsType(source, R.id.ll_mutual_exclusion, "field 'll_mutual_exclusion'", LinearLayout.class);
        target.fl_pwd = Utils.findRequiredViewAsType(source, R.id.fl_pwd, "field 'fl_pwd'", FrameLayout.class);
        target.rb_point = Utils.findRequiredViewAsType(source, R.id.rb_point, "field 'rb_point'", RadioButton.class);
        target.rb_card = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rb_card'", RadioButton.class);
        target.radioBalance = Utils.findRequiredViewAsType(source, R.id.radio_balance, "field 'radioBalance'", RadioGroup.class);
        target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.tvVoucherNotice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_notice, "field 'tvVoucherNotice'", TextView.class);
        target.tv_card_point = Utils.findRequiredViewAsType(source, R.id.tv_card_point, "field 'tv_card_point'", TextView.class);
        // Back is fetched for its click only; the fragment has no field for it, so this class
        // holds the only reference used for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Member-store is also bound for its click only.
        view = Utils.findRequiredView(source, R.id.btn_member_store, "method 'onViewClicked'");
        view2131296459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckoutPageMemberFragment target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind trips the guard.
        this.target = null;

        // Nulling the fields lets the old view tree be collected while the fragment object stays
        // alive.
        target.mNpPad = null;
        target.etCheckoutPageMemberValue = null;
        target.etCheckoutPageMemberPoint = null;
        target.etCheckoutPageMemberPassword = null;
        target.etCheckoutPageMemberNumber = null;
        target.tvCardPassword = null;
        target.tvSearchCard = null;
        target.tvReset = null;
        target.tvCustomerName = null;
        target.tvCustomerMoblie = null;
        target.tvCustomerLevel = null;
        target.tvCustomerLastPay = null;
        target.tvCustomerMoney = null;
        target.tvCustomerPoint = null;
        target.relMemberInfo = null;
        target.btnGetVerifyCode = null;
        target.btnChangePWDMode = null;
        target.rcvVoucher = null;
        target.rcvMember = null;
        target.rcvMemberPromotion = null;
        target.tvSearchScan = null;
        target.mDbvScanner = null;
        target.linMain = null;
        target.linScan = null;
        target.rgCardType = null;
        target.ll_member_normal = null;
        target.ll_mutual_exclusion = null;
        target.fl_pwd = null;
        target.rb_point = null;
        target.rb_card = null;
        target.radioBalance = null;
        target.etBalance = null;
        target.tvBalance = null;
        target.tvNotice = null;
        target.tvVoucherNotice = null;
        target.tv_card_point = null;

        // Each anonymous listener refers to the fragment, so it is detached before the view
        // reference is dropped.
        view2131298226.setOnClickListener(null);
        view2131298226 = null;
        view2131298218.setOnClickListener(null);
        view2131298218 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131298231.setOnClickListener(null);
        view2131298231 = null;
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
    }
}
