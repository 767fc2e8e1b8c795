/*
 * Shows the checkout screen for the order held by OrderCenter, with a row per payment type
 * (listing that type's payments and totals) and a container holding the selected type's page
 * fragment. The activity registers on the OrderCenter's EventBus and reacts to its events.
 * Order-change events rebuild the payment lists through renderOrder, and start and result events
 * show or hide loading dialogs. Successful results re-check whether the unpaid amount is zero,
 * which is what enables the confirm button. Confirming and removing a payment are handed to
 * OrderCenter instead of editing views here. A successful checkout result or a successful Pelvatix
 * payment callback closes the activity.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.HasEventBus;
import com.pelvatix.mendianbao.v2.placeorder.checkout.page.bankcard.CheckOutPageBankCardFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.page.cash.CheckOutPageCashFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.page.pelvatix.CheckOutPagePelvatixFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.page.membercard.CheckOutPageMemberCardFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.page.more.CheckOutPageMoreFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scanner.PelvatixScanner;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationStartEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.model.OcConst;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckOutPageActivity extends BaseActivity implements
        HasEventBus, PelvatixScanner.PelvatixPayResultListener {

    private static final String LOG_TAG = CheckOutPageActivity.class.getSimpleName();
    /**
     * Intent extra naming the page to open first; initPage treats PAGE_MEMBER as the member card
     * page and any other value, or a missing extra, as the cash page.
     */
    public static final String EXTRA_INITIAL_PAGE =
            "com.pelvatix.mendianbao.v2.placeorder.checkout.page.extra_page";

    public static final String PAGE_CASH = "cash";
    public static final String PAGE_MEMBER = "member";

    /**
     * Source of the order, its event bus and the operations this screen starts, checkout and
     * payment removal.
     */
    private OrderCenter mOrderCenter = OrderCenter.getInstance();
    /**
     * One listener instance is shared by every PaymentItemView built in renderOrder.
     */
    private OnPaymentRemoveListener mOnPaymentRemoveListener = new OnPaymentRemoveListener();

    @BindView(R.id.ll_check_out_order_discount_container)
    LinearLayout mLlDiscountContainer;
    @BindView(R.id.ll_check_out_order_reduce_container)
    LinearLayout mLlReduceContainer;
    @BindView(R.id.ll_check_out_order_cash_container)
    LinearLayout mLlCashContainer;
    @BindView(R.id.ll_check_out_order_bank_card_container)
    LinearLayout mLlBankCardContainer;
    @BindView(R.id.ll_check_out_order_member_card_container)
    LinearLayout mLlMemberCardContainer;
    @BindView(R.id.ll_check_out_order_pelvatix_container)
    LinearLayout mLlPelvatixContainer;
    @BindView(R.id.ll_check_out_order_more_container)
    LinearLayout mLlMoreContainer;

    @BindView(R.id.tr_check_out_discount)
    TableRow mTrPageDiscount;
    @BindView(R.id.tr_check_out_reduce)
    TableRow mTrPageReduce;
    @BindView(R.id.tr_check_out_cash)
    TableRow mTrPageCash;
    @BindView(R.id.tr_check_out_bank_card)
    TableRow mTrPageBankCard;
    @BindView(R.id.tr_check_out_member_card)
    TableRow mTrPageMemberCard;
    @BindView(R.id.tr_check_out_pelvatix)
    TableRow mTrPagePelvatix;
    @BindView(R.id.tr_check_out_other)
    TableRow mTrPageOther;

    @BindView(R.id.btn_left)
    Button mBtnBack;
    @BindView(R.id.btn_check_out_confirm)
    TextView mBtnCheckOut;
    @BindView(R.id.btn_check_out_undo_member_card)
    Button mBtnMemberCardUndo;
    @BindView(R.id.btn_check_out_undo_other)
    Button mBtnOtherUndo;

    @BindView(R.id.tv_check_out_order_sum)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_check_out_order_amount_discount_total)
    TextView mTvDiscountTotal;
    @BindView(R.id.tv_check_out_order_amount_discount_total_label)
    TextView mTvDiscountTotalLabel;
    @BindView(R.id.tv_check_out_order_amount_member_card)
    TextView mTvMemberCardTotal;
    @BindView(R.id.tv_check_out_order_amount_pelvatix)
    TextView mTvPelvatixTotal;
    @BindView(R.id.tv_check_out_order_amount_more)
    TextView mTvMoreTotal;

    /**
     * Taken from mOrderCenter in initEventBus; if OrderCenter supplies none, no events reach this
     * screen and getEventBus returns null.
     */
    private EventBus mEventBus;
    /**
     * Row currently marked selected; set by selectPage and must be non-null before renderOrder
     * runs, which is why init calls initPage before renderOrder.
     */
    private ViewGroup mLastSelected;
    /**
     * Fragment shown in the page container; it also receives every key event through
     * dispatchKeyEvent.
     */
    private Fragment mCurrentPage;

    /**
     * Separate dialog used only for the Pelvatix pay check operation, so it can carry its own
     * message.
     */
    private LoadingDialog mPelvatixPayChecking;

    private String mInitialPage = PAGE_CASH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_out_page);

        Bundle bundle = getIntent().getExtras();
        if (bundle!= null) {
            // Falls back to PAGE_CASH when the extra is absent.
            mInitialPage = bundle.getString(EXTRA_INITIAL_PAGE, PAGE_CASH);
        }

        init();

        // Sets the confirm button's enabled state from the current order before any result event
        // arrives; afterwards it is re-run only after successful operations.
        validateOrderPayment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded so a null bus, or a registration that initEventBus skipped, is tolerated.
        if (mEventBus != null && mEventBus.isRegistered(this))
            mEventBus.unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is offered to the current page first, if it implements
        // OnKeyEventListener, whether or not this activity then consumes it.
        if (mCurrentPage instanceof OnKeyEventListener)
            ((OnKeyEventListener) mCurrentPage).onKeyEvent(event);

        // ENTER is reported as handled without calling super, so the focused view and the default
        // handling never see it; any other key, such as a digit, reaches both the page's
        // onKeyEvent and the normal dispatch.
        return event.getKeyCode() == KeyEvent.KEYCODE_ENTER || super.dispatchKeyEvent(event);
    }

    @Override
    public EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void onPelvatixPaySuccess() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof OcOrderOperationStartEvent) {
            handleOperationStartEvent((OcOrderOperationStartEvent) event);

        } else if (event instanceof OcOrderChangedEvent) {
            renderOrder();

        } else if (event instanceof OcOrderOperationResultEvent) {
            // Hides the generic loading for every result, whatever the operation; the Pelvatix
            // check dialog is closed separately in handleOperationResultEvent.
            hideLoading();
            handleOperationResultEvent((OcOrderOperationResultEvent) event);
        }
    }

    @OnClick(R.id.btn_left)
    void onCancelClick() {
        finish();
    }

    @OnClick({R.id.tr_check_out_pelvatix, R.id.tr_check_out_member_card, R.id.tr_check_out_cash,
            R.id.tr_check_out_bank_card, R.id.tr_check_out_discount, R.id.tr_check_out_reduce, R.id.tr_check_out_other})
    void onPageClick(View view) {
        switch (view.getId()) {
            case R.id.tr_check_out_pelvatix:
                selectPage(mTrPagePelvatix);
                mCurrentPage = CheckOutPagePelvatixFragment.newInstance();
                break;

            case R.id.tr_check_out_member_card:
                selectPage(mTrPageMemberCard);
                mCurrentPage = CheckOutPageMemberCardFragment.newInstance();
                break;

            case R.id.tr_check_out_cash:
                selectPage(mTrPageCash);
                mCurrentPage = CheckOutPageCashFragment.newInstance();
                break;

            case R.id.tr_check_out_bank_card:
                selectPage(mTrPageBankCard);
                mCurrentPage = CheckOutPageBankCardFragment.newInstance();
                break;

            case R.id.tr_check_out_other:
                selectPage(mTrPageOther);
                mCurrentPage = CheckOutPageMoreFragment.newInstance();
                break;

            case R.id.tr_check_out_discount:
            // Discount and reduce rows neither change the selection nor pick a new fragment.
            case R.id.tr_check_out_reduce:
                // Nothing
                break;

        }

        if (mCurrentPage != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // replace removes whatever fragment the container holds, so only one page is attached
            // at a time.
            fragmentTransaction.replace(R.id.fl_check_out_page_container, mCurrentPage);
            fragmentTransaction.commit();
        }
    }

    @OnClick(R.id.btn_check_out_undo_other)
    void onUndoThirdPartyClick() {
    }

    @OnClick(R.id.btn_check_out_confirm)
    void onCheckOutClick() {
        // The button is enabled only when validateOrderPayment found nothing unpaid; the outcome
        // is handled when an OcOrderOperationResultEvent for OP_ORDER_CHECKOUT arrives.
        mOrderCenter.checkOut(false);
    }

    /**
     * Order matters: the dialog exists before events can show it, the bus is registered before the
     * first render, and initPage sets mLastSelected before renderOrder dereferences it.
     */
    private void init() {
        initView();
        initEventBus();
        initTitle();
        initPage();
        renderOrder();
    }

    private void initView() {
        mPelvatixPayChecking = new LoadingDialog(this);
        mPelvatixPayChecking.setMessage(R.string.msg_pelvatix_pay_checking);
    }

    private void initEventBus() {
        mEventBus = mOrderCenter.getEventBus();
        if (mEventBus != null) {
            mEventBus.register(this);
        }
    }

    private void initTitle() {
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setText(R.string.caption_common_back);
        mBtnBack.setTextColor(ContextCompat.getColor(this, R.color.theme_accent));
    }

    private void initPage() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (mInitialPage.equals(PAGE_MEMBER)) {
            selectPage(mTrPageMemberCard);
            mCurrentPage = CheckOutPageMemberCardFragment.newInstance();

        } else {
            selectPage(mTrPageCash);
            mCurrentPage = CheckOutPageCashFragment.newInstance();
        }
        // Same replace-and-commit as onPageClick, done once at startup.
        fragmentTransaction.replace(R.id.fl_check_out_page_container, mCurrentPage);
        fragmentTransaction.commit();
    }

    /**
     * Rebuilds the whole summary from the order on every call instead of patching it: containers
     * are emptied, total labels reset to hidden with the 'none' colour, then each payment is
     * sorted into its group. Discount, member card, Pelvatix and third-party groups sum
     * getDebitAmount into a total shown beside the row; reduce, cash and bank card only list
     * items.
     */
    private void renderOrder() {
        OrderModel order = OrderCenter.getInstance().getOrder();

        mLlDiscountContainer.removeAllViews();
        mLlReduceContainer.removeAllViews();
        mLlCashContainer.removeAllViews();
        mLlBankCardContainer.removeAllViews();
        mLlMemberCardContainer.removeAllViews();
        mLlPelvatixContainer.removeAllViews();
        mLlMoreContainer.removeAllViews();

        mTvDiscountTotal.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_amount_none));
        mTvMemberCardTotal.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_amount_none));
        mTvPelvatixTotal.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_amount_none));
        mTvMoreTotal.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_amount_none));

        mTvDiscountTotal.setVisibility(View.GONE);
        mTvMemberCardTotal.setVisibility(View.GONE);
        mTvPelvatixTotal.setVisibility(View.GONE);
        mTvMoreTotal.setVisibility(View.GONE);
        mBtnMemberCardUndo.setVisibility(View.GONE);
        mBtnOtherUndo.setVisibility(View.GONE);

        // The header shows the food amount, not the sum of payments.
        mTvTotalAmount.setText(ValueUtil.formatPrice(order.getFoodAmount()));

        List<OrderPayModel> payList = order.getPayList();

        Log.v(LOG_TAG, "renderOrder(): payList = " + payList);

        // With no pay list the method stops here: all groups stay empty and hidden, and the
        // selection toggle at the end is skipped.
        if (payList == null) {
            return;
        }

        BigDecimal discountTotal = BigDecimal.ZERO;
        BigDecimal memberCardTotal = BigDecimal.ZERO;
        BigDecimal pelvatixTotal = BigDecimal.ZERO;
        BigDecimal moreTotal = BigDecimal.ZERO;

        // The else-if chain puts each payment in the first group whose test it passes, so test
        // order decides placement if more than one would match; payments matching none are
        // skipped. Example: discounts of 5.00 and 3.00 give discountTotal 8.00 and make the
        // discount label visible.
        for (OrderPayModel payment : payList) {
            if (payment.isDiscount()) {
                mTvDiscountTotal.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_amount));
                mTvDiscountTotal.setVisibility(View.VISIBLE);
                mLlDiscountContainer.addView(buildPaymentItemView(payment));

                discountTotal = discountTotal.add(payment.getDebitAmount());

            } else if (payment.isReduce()) {
                // Reduce, cash and bank card payments get an item view wired to the remove
                // listener, but no total.
                mLlReduceContainer.addView(buildPaymentItemView(payment));

            } else if (payment.isCash()) {
                mLlCashContainer.addView(buildPaymentItemView(payment));

            } else if (payment.isBankCard()) {
                mLlBankCardContainer.addView(buildPaymentItemView(payment));

            } else if (payment.isMemberCard()) {
                mTvMemberCardTotal.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_amount));
                mTvMemberCardTotal.setVisibility(View.VISIBLE);
                mBtnMemberCardUndo.setVisibility(View.VISIBLE);
                // Member card, Pelvatix and third-party payments are shown as plain text, without a
                // remove control.
                mLlMemberCardContainer.addView(buildPayListText(payment));

                memberCardTotal = memberCardTotal.add(payment.getDebitAmount());

            } else if (payment.isPelvatix()) {
                mTvPelvatixTotal.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_amount));
                mTvPelvatixTotal.setVisibility(View.VISIBLE);
                mLlPelvatixContainer.addView(buildPayListText(payment));

                pelvatixTotal = pelvatixTotal.add(payment.getDebitAmount());

            } else if (payment.isThirdParty()) {
                mTvMoreTotal.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_amount));
                mTvMoreTotal.setVisibility(View.VISIBLE);
                mBtnOtherUndo.setVisibility(View.VISIBLE);
                mLlMoreContainer.addView(buildPayListText(payment));

                moreTotal = moreTotal.add(payment.getDebitAmount());
            }
        }

        // Totals are set on all four labels, including hidden ones, whose text then holds the
        // formatted zero.
        mTvDiscountTotal.setText(ValueUtil.formatPrice(discountTotal));
        mTvMemberCardTotal.setText(ValueUtil.formatPrice(memberCardTotal));
        mTvPelvatixTotal.setText(ValueUtil.formatPrice(pelvatixTotal));
        mTvMoreTotal.setText(ValueUtil.formatPrice(moreTotal));

        // View.setSelected dispatches to children only when the state changes, so toggling off and
        // on pushes the selected state to the item views just added and lets the colour selectors
        // set above apply on the selected row.
        mLastSelected.setSelected(false);
        mLastSelected.setSelected(true);
    }

    private TextView buildPayListText(OrderPayModel payment) {
        // Fills the caption format with two arguments: the pay subject name and the formatted
        // debit amount.
        return buildPayListText(String.format(getString(R.string.caption_checkout_pay_detail), payment.getPaySubjectName(), ValueUtil.formatPrice(payment.getDebitAmount())));
    }

    private TextView buildPayListText(String text) {
        TextView textView = new TextView(this);

        textView.setText(text);
        // setTextSize(float) is in sp; the bottom padding converts 4 dp to pixels so items are
        // spaced alike on any screen density.
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_text_check_out_page_navi_text));
        textView.setPadding(0, 0, 0, (int) ViewUtil.dpToPx(4));

        return textView;
    }

    private PaymentItemView buildPaymentItemView(OrderPayModel orderPayModel) {
        PaymentItemView paymentItemView = new PaymentItemView(this);
        // Removal goes to OrderCenter by item id; the view isn't removed here, and the list
        // changes only when renderOrder runs again.
        paymentItemView.setOnRemoveListener(mOnPaymentRemoveListener);
        // render's second argument is false for discounts and true for every other payment type.
        paymentItemView.render(orderPayModel, ! orderPayModel.isDiscount());

        return paymentItemView;
    }

    /**
     * Keeps one navigation row selected by clearing the previous one; on the first call
     * mLastSelected is null and nothing is cleared.
     */
    private void selectPage(ViewGroup page) {
        if (mLastSelected != null) {
            mLastSelected.setSelected(false);
        }
        page.setSelected(true);
        mLastSelected = page;
    }

    @SuppressLint("SwitchIntDef")
    private void handleOperationResultEvent(OcOrderOperationResultEvent event) {
        // Closes the dialog matching this operation; for generic operations this repeats the
        // hideLoading already done in onMessageEvent.
        showLoadingForOperation(event.getOperation(), false);

        // On failure the error is reported and the confirm button's state is left as it was.
        if (!event.isSuccess()) {
            ErrorUtil.handle((Context) this, event.getThrowable());
            return;
        }

        // Any successful operation may have changed the unpaid amount, so the button is
        // re-evaluated before a checkout result closes the screen.
        validateOrderPayment();

        if (event.getOperation() == OcConst.OP_ORDER_CHECKOUT) {
            ToastUtil.showPositiveIconToast(this, R.string.msg_oc_check_out_success);

            finish();
        }
    }

    /**
     * 结账前置条件：
     * <p><b>未支付金额必须为 0.</b></p>
     */
    private void validateOrderPayment() {
        BigDecimal unpaidAmount = mOrderCenter.getOrder().getUnpaidAmount();

        // compareTo ignores scale, so 0.00 counts as zero where equals would not; a negative
        // unpaid amount also leaves the button disabled.
        mBtnCheckOut.setEnabled(unpaidAmount.compareTo(BigDecimal.ZERO) == 0);
    }

    private void handleOperationStartEvent(OcOrderOperationStartEvent event) {
        showLoadingForOperation(event.getOperation(), true);
    }

    @SuppressLint("SwitchIntDef")
    private void showLoadingForOperation(int operation, boolean show) {
        // Operation 4002 uses its own Pelvatix pay checking dialog, 4003 shows no loading at all,
        // and every other operation uses the generic one.
        switch (operation) {
            case OcConst.OP_PELVATIX_PAY_CHECK:
                if (show) {
                    mPelvatixPayChecking.show();
                } else {
                    mPelvatixPayChecking.dismiss();
                }
                break;

            case OcConst.OP_PELVATIX_PAY_QUERY_QR_CODE:
                // Nothing
                break;

            default:
                // show is true for start events and false for result events, so each generic
                // operation opens and then closes the shared loading.
                if (show) {
                    showLoading();
                } else {
                    hideLoading();
                }
        }
    }

    /**
     * Inner class so it can reach the activity's mOrderCenter; it forwards only the removed
     * payment's item id.
     */
    private class OnPaymentRemoveListener implements PaymentItemView.OnRemoveListener {
        @Override
        public void onRemove(OrderPayModel model) {
            Log.v(LOG_TAG, "onRemove(): payment = " + model);

            mOrderCenter.removePayment(model.getItemId());
        }
    }
}
