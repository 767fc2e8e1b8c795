/*
 * Binds CheckoutActivityV2's views to its fields and routes taps on five buttons to the activity's
 * handler methods. Every lookup happens in the constructor against a source view; the one-argument
 * form uses the activity window's decor view as that source. Each clickable view is kept in its
 * own field so unbind can detach its listener and drop the reference. unbind then nulls every
 * bound field on the activity and can run only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckoutActivityV2_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and the null check in unbind relies on that.
     */
    private CheckoutActivityV2 target;

    /**
     * The five fields hold, in order, the checkout, print pre-checkout, open cash drawer, header
     * back and edit order header views. Each one carries a click listener that unbind must clear.
     */
    private View view2131296369;
    private View view2131296373;
    private View view2131296371;
    private View view2131296456;
    private View view2131296370;

    @UiThread
    public CheckoutActivityV2_ViewBinding(CheckoutActivityV2 target) {
        // The decor view is the window's root, so every id below is searched in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckoutActivityV2_ViewBinding(final CheckoutActivityV2 target, View source) {
        this.target = target;

        // The title view comes from the shared page header layout, whose back button is bound
        // further down.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_mdbui_partial_page_header_back_title, "field 'mTvTitle'", TextView.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sw_checkout_page_enable_invoice_qr_code, "field 'mSwitch'", Switch.class);
        target.mTvTableName = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_table_name, "field 'mTvTableName'", TextView.class);
        target.mTvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_order_info, "field 'mTvOrderInfo'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_total, "field 'mTvTotal'", TextView.class);
        target.mTvPaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_paid, "field 'mTvPaid'", TextView.class);
        target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_unpaid, "field 'mTvUnpaid'", TextView.class);
        target.tvSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_search_empty, "field 'tvSearchEmpty'", TextView.class);
        target.tvSearchPromotionEmpty = Utils.findRequiredViewAsType(source, R.id.tv_search_promotion_empty, "field 'tvSearchPromotionEmpty'", TextView.class);
        target.llCheckoutPaySubject = Utils.findRequiredViewAsType(source, R.id.ll_checkout_page_pay_subject, "field 'llCheckoutPaySubject'", LinearLayout.class);
        target.lvPaySubjectGroup = Utils.findRequiredViewAsType(source, R.id.lv_checkout_page_pay_subject_group, "field 'lvPaySubjectGroup'", ListView.class);
        target.lvPaySubject = Utils.findRequiredViewAsType(source, R.id.lv_checkout_page_pay_subject, "field 'lvPaySubject'", ListView.class);
        target.mRvPayment = Utils.findRequiredViewAsType(source, R.id.rv_checkout_page_payment, "field 'mRvPayment'", RecyclerView.class);
        target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_checkout_page_order_promotion_list, "field 'mRvPromotion'", RecyclerView.class);
        target.mPbPromotion = Utils.findRequiredViewAsType(source, R.id.pb_checkout_page_order_promotion, "field 'mPbPromotion'", ProgressBar.class);
        target.mRvPaySubject = Utils.findRequiredViewAsType(source, R.id.rv_checkout_page_pay_subject, "field 'mRvPaySubject'", RecyclerView.class);
        target.mRvSearchPaySubject = Utils.findRequiredViewAsType(source, R.id.rv_checkout_page_search_pay_subject, "field 'mRvSearchPaySubject'", RecyclerView.class);
        // The checkout button is both a field and a click target. findRequiredView fetches it
        // once, castView checks that it is a Button, and the same view then receives the listener.
        view2131296369 = Utils.findRequiredView(source, R.id.btn_checkout_page_checkout, "field 'mBtnCheckout' and method 'onCheckoutClick'");
        target.mBtnCheckout = Utils.castView(view2131296369, R.id.btn_checkout_page_checkout, "field 'mBtnCheckout'", Button.class);
        // Each listener filters rapid repeat taps, so a quick double tap on checkout leads to a
        // single onCheckoutClick.
        view2131296369.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckoutClick();
            }
        });
        // The pre-checkout button is handled the same way as checkout: it is stored as a Button
        // field and wired to onPrintPreCheckoutClick.
        view2131296373 = Utils.findRequiredView(source, R.id.btn_checkout_page_print_pre_checkout, "field 'mBtnPreCheckout' and method 'onPrintPreCheckoutClick'");
        target.mBtnPreCheckout = Utils.castView(view2131296373, R.id.btn_checkout_page_print_pre_checkout, "field 'mBtnPreCheckout'", Button.class);
        view2131296373.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrintPreCheckoutClick();
            }
        });
        // The two search inputs and their clear buttons are fields only, so the activity attaches
        // any listeners on them itself.
        target.mEtPaysubjectSearch = Utils.findRequiredViewAsType(source, R.id.et_paysubject_search, "field 'mEtPaysubjectSearch'", EditText.class);
        target.mEtPromotionSearch = Utils.findRequiredViewAsType(source, R.id.et_promotion_search, "field 'mEtPromotionSearch'", EditText.class);
        target.mBtnPaysubjectSearchClear = Utils.findRequiredViewAsType(source, R.id.btn_paysubject_search_clear, "field 'mBtnPaysubjectSearchClear'", ImageButton.class);
        target.mBtnPromotionSearchClear = Utils.findRequiredViewAsType(source, R.id.btn_promotion_search_clear, "field 'mBtnPromotionSearchClear'", ImageButton.class);
        // The cash drawer button is bound for its click only and has no matching field on the
        // activity.
        view2131296371 = Utils.findRequiredView(source, R.id.btn_checkout_page_open_cash_drawer, "method 'onOpenCashDrawerClick'");
        view2131296371.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenCashDrawerClick();
            }
        });
        // The back button in the shared header is click-only and calls onBackClick.
        view2131296456 = Utils.findRequiredView(source, R.id.btn_mdbui_partial_page_header_back, "method 'onBackClick'");
        view2131296456.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // The edit header button is click-only and calls onEditHeader.
        view2131296370 = Utils.findRequiredView(source, R.id.btn_checkout_page_edit_order_header, "method 'onEditHeader'");
        view2131296370.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditHeader();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutActivityV2 target = this.target;
        // A second unbind call throws here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the views from the activity, and they are not used
        // after unbind.
        target.mTvTitle = null;
        target.mSwitch = null;
        target.mTvTableName = null;
        target.mTvOrderInfo = null;
        target.mTvTotal = null;
        target.mTvPaid = null;
        target.mTvUnpaid = null;
        target.tvSearchEmpty = null;
        target.tvSearchPromotionEmpty = null;
        target.llCheckoutPaySubject = null;
        target.lvPaySubjectGroup = null;
        target.lvPaySubject = null;
        target.mRvPayment = null;
        target.mRvPromotion = null;
        target.mPbPromotion = null;
        target.mRvPaySubject = null;
        target.mRvSearchPaySubject = null;
        target.mBtnCheckout = null;
        target.mBtnPreCheckout = null;
        target.mEtPaysubjectSearch = null;
        target.mEtPromotionSearch = null;
        target.mBtnPaysubjectSearchClear = null;
        target.mBtnPromotionSearchClear = null;

        // Clearing each listener removes its reference to target, and the stored view is dropped
        // after that.
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
    }
}
