/*
 * Dialog where the cashier types or scans a group-buying coupon code, looks it up, picks how many
 * to redeem and verifies them against the current order. The shop parameter read in onCreate picks
 * either the food-checking or the non-food-checking path of the manager once. Every later query,
 * render and verify follows that choice. The number pad's confirm button acts in two stages: its
 * caption starts as the query text and is switched to the verification text after a successful
 * lookup, and onConfirmed compares the caption to decide which step runs. After a successful
 * verify the session reloads the order, the listener is told, and the dialog clears the manager
 * and closes.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.meituan;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.BaseRequestDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.numberpicker.CheckoutMeituanNumberPickerView;
import com.pelvatix.mendianbao.v2.misc.KeyboardUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

import java.math.BigDecimal;

public class CheckoutPageMeituanGroupDialog extends BaseRequestDialog {
    @BindView(R.id.edit_checkout_promotion_coupon_number)
    EditText edit_checkout_promotion_coupon_number;
    @BindView(R.id.tv_checkout_promotion_voucher_used)
    TextView tv_checkout_promotion_voucher_used;
    @BindView(R.id.tv_checkout_promotion_voucher_max_number)
    TextView tv_checkout_promotion_voucher_max_number;
    @BindView(R.id.tv_checkout_promotion_voucher_value)
    TextView tv_checkout_promotion_voucher_value;
    @BindView(R.id.number_pad_view)
    NumberPad mNpPad;
    @BindView(R.id.npv_checkout_promotion_voucher_number)
    CheckoutMeituanNumberPickerView npv_checkout_promotion_voucher_number;

    @BindView(R.id.tv_dialog_header_title)
    TextView tv_dialog_header_title;
    @BindView(R.id.btn_dialog_header_positive)
    Button btn_dialog_header_positive;

    @BindView(R.id.ll_coupon_data)
    LinearLayout ll_coupon_data;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.tv_coupon_value)
    TextView tv_coupon_value;


    /**
     * Read from the session once in the constructor; the unpaid-amount check and every order key
     * below use this reference.
     */
    OrderModel orderModel = null;
    PaySubjectModel paySubject;
    private OrderSession mOrderSession;


    private CheckoutMeituanDialogListener listener;
    private ScanGun mScanGun = new ScanGun();

    /**
     * Set in onCreate from the shop parameter. It decides which manager methods and which model
     * fields every later step uses.
     */
    private int checkFoodType = 0;//0为不校验菜品，1为校验菜品

    /**
     * Holds the looked-up voucher between the query and verify steps. This dialog reads the
     * manager's voucher fields directly rather than the listener argument.
     */
    private CheckoutMeituanManger mCheckoutMeituanManger = new CheckoutMeituanManger();

    public CheckoutPageMeituanGroupDialog(Context context, PaySubjectModel paySubject, OrderSession orderSession) {
        super(context, R.style.common_dialog);
        this.paySubject = paySubject;
        this.mOrderSession = orderSession;
        orderModel = orderSession.getOrder();
    }

    public void setListener(CheckoutMeituanDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_checkout_promotion_voucher_detail_coupon);
        ButterKnife.bind(this);
        // Touching outside cannot close the dialog, so the manager is cleared on every dismissal
        // path shown here.
        setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
        initView();
        initPad();

        initScanGun();

        // Only the exact string "0" selects no food check; any other value selects food checking.
        if (App.getMdbConfig().getShopParam().getCouponMatchFoodname().equals("0")) {//0为不校验菜品，1为校验菜品
            checkFoodType = 0;
        } else {
            checkFoodType = 1;
        }
    }

    private void initScanGun() {
        // Scanner results go through the same dispatch as codes typed and confirmed in the field.
        mScanGun.setOnScanSuccessListener(this::onScanSuccess);
    }

    //扫码
    private void onScanSuccess(String s) {
        // Routes the code to the query for the path chosen in onCreate.
        if (checkFoodType == 1) {
            queryThirdVoucher(s);
        } else {
            queryThirdVoucherNoFood(s);
        }
    }

    private void queryThirdVoucherNoFood(String s) {
        showLoading();
        mCheckoutMeituanManger.queryThirdVoucherNoFood(s, orderModel.getSaasOrderKey(), (voucherPrepareConsumeNoFoodModel, throwable) -> {
            // Loading is hidden before either branch, so an error leaves the dialog usable for
            // another code.
            hideLoading();
            if (throwable != null) {
                ErrorUtil.handle(getContext(), throwable);
            } else {
                // Changing the caption is what makes the next pad confirm run a verify instead of
                // a query; see onConfirmed.
                mNpPad.setConfirmButtonText(getContext().getString(R.string.caption_checkout_page_paysubject_verification));
                initVoucherNoFoodModel();
                // Starts the totals at one voucher, which matches the picker's lower bound set in
                // initVoucherNoFoodModel.
                renderVoucherNoFoodModel(BigDecimal.ONE);
            }
        });
    }

    /**
     * Shows totals for the chosen count. For example, a deal price of 30 and a deal value of 50
     * with count 2 put 60 in the value view and 100 in the used view.
     */
    private void renderVoucherNoFoodModel(BigDecimal count) {
        if (mCheckoutMeituanManger.currentVoucherNoFood == null) {
            return;
        }
        tv_checkout_promotion_voucher_value.setText(ValueUtil.getCurrencySymbol() + (mCheckoutMeituanManger.currentVoucherNoFood.getDealPrice().multiply(count)));
        tv_checkout_promotion_voucher_used.setText(ValueUtil.getCurrencySymbol() + (mCheckoutMeituanManger.currentVoucherNoFood.getDealValue().multiply(count)));
    }


    private void initVoucherNoFoodModel() {
        // When no voucher is stored, the coupon details block is hidden and the range is left
        // unchanged.
        if (mCheckoutMeituanManger.currentVoucherNoFood == null) {
            ll_coupon_data.setVisibility(View.GONE);
            return;
        }
        ll_coupon_data.setVisibility(View.VISIBLE);

        tv_coupon_name.setText(mCheckoutMeituanManger.currentVoucherNoFood.getDealTitle());
        tv_coupon_value.setText(ValueUtil.getCurrencySymbol() + mCheckoutMeituanManger.currentVoucherNoFood.getDealValue());

        tv_checkout_promotion_voucher_max_number.setText(getContext().getResources().getString(R.string.caption_checkout_meituan_voucher_max_number, mCheckoutMeituanManger.currentVoucherNoFood.getCount()));
        // The picker runs from 1 to the voucher count returned by the query, so no more than that
        // count can be chosen.
        npv_checkout_promotion_voucher_number.setRange(BigDecimal.ONE, new BigDecimal(mCheckoutMeituanManger.currentVoucherNoFood.getCount()));
    }

    private void queryThirdVoucher(String s) {
        showLoading();
        mCheckoutMeituanManger.queryThirdVoucher(s, orderModel.getSaasOrderKey(), (voucherPrepareConsumeModel, throwable) -> {
            hideLoading();
            if (throwable != null) {
                ErrorUtil.handle(getContext(), throwable);
            } else {
                mNpPad.setConfirmButtonText(getContext().getString(R.string.caption_checkout_page_paysubject_verification));
                initVoucherModel();
                renderVoucherModel(BigDecimal.ONE);
            }
        });
    }

    /**
     * The food-checking path uses the coupon buy price and gift value in place of the deal price
     * and deal value.
     */
    private void renderVoucherModel(BigDecimal count) {
        if (mCheckoutMeituanManger.currentVoucher == null) {
            return;
        }
        tv_checkout_promotion_voucher_value.setText(ValueUtil.getCurrencySymbol() + (mCheckoutMeituanManger.currentVoucher.getCouponBuyPrice().multiply(count)));
        tv_checkout_promotion_voucher_used.setText(ValueUtil.getCurrencySymbol() + (mCheckoutMeituanManger.currentVoucher.getGiftValue().multiply(count)));
    }

    private void initVoucherModel() {
        if (mCheckoutMeituanManger.currentVoucher == null) {
            ll_coupon_data.setVisibility(View.GONE);
            return;
        }
        ll_coupon_data.setVisibility(View.VISIBLE);
        tv_coupon_name.setText(mCheckoutMeituanManger.currentVoucher.getGiftName());
        tv_coupon_value.setText(ValueUtil.getCurrencySymbol() + mCheckoutMeituanManger.currentVoucher.getGiftValue());

        tv_checkout_promotion_voucher_max_number.setText(getContext().getResources().getString(R.string.caption_checkout_meituan_voucher_max_number, mCheckoutMeituanManger.currentVoucher.getGiftCount()));
        // Upper bound comes from the gift count, in the same way as the non-food path uses its
        // count.
        npv_checkout_promotion_voucher_number.setRange(BigDecimal.ONE, new BigDecimal(mCheckoutMeituanManger.currentVoucher.getGiftCount()));
    }

    private void initView() {
        // The soft keyboard is suppressed, so input comes from the number pad or the scanner.
        KeyboardUtil.disableShowSoftInput(edit_checkout_promotion_coupon_number);

        tv_dialog_header_title.setText(paySubject.getSubjectName());
        // The header's positive button is hidden; confirming happens only through the number pad.
        btn_dialog_header_positive.setVisibility(View.GONE);

        //回车提交
        edit_checkout_promotion_coupon_number.setOnEditorActionListener((view, actionId, event) -> {
            // Only an Enter key-down starts a lookup. Returning true marks every editor action as
            // handled, including the matching key-up.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                onScanSuccess(view.getText().toString());
            }
            return true;
        });


        // Each picker change re-renders the totals on the active path with the new count.
        npv_checkout_promotion_voucher_number.setOnNumberChangeListener(count -> {
            if (checkFoodType == 1) {
                renderVoucherModel(count);
            } else {
                renderVoucherNoFoodModel(count);
            }
        });

    }

    @OnClick(R.id.btn_dialog_header_negative)
    public void onCancel() {
        // The manager is cleared before dismissing, so its use cases are disposed and no voucher
        // survives the dialog.
        mCheckoutMeituanManger.clearData();
        dismiss();
    }

    @OnClick(R.id.btn_checkout_promotion_voucher_coupon_number_query)
    void onCouponQuery() {
        queryVoucher();
    }


    /**
     * Raw mode with up to 30 characters lets the pad act as a plain code keyboard rather than an
     * amount entry.
     */
    private void initPad() {
        mNpPad.setRaw(true);
        mNpPad.setValue("");
        mNpPad.setMaxLength(30);
        mNpPad.setConfirmButtonText(getContext().getString(R.string.caption_checkout_voucher_coupon_number_query));

        // Mirrors pad keys into the text field at its cursor. An insert goes at the selection
        // start, and a delete removes the character before it. The full text is then pushed back
        // to the pad so both hold the same value.
        mNpPad.setOnInputInsertListener((val, isInsert) -> {
            if (isInsert) {
                int index = edit_checkout_promotion_coupon_number.getSelectionStart();
                edit_checkout_promotion_coupon_number.getText().insert(index, val);

                mNpPad.updateInput(edit_checkout_promotion_coupon_number.getText().toString());
            } else {
                int index = edit_checkout_promotion_coupon_number.getSelectionStart();
                Editable editable = edit_checkout_promotion_coupon_number.getText();
                // Backspace at position 0 has nothing to delete, and the pad is not updated.
                if (index == 0) {
                    return;
                }
                editable.delete(index - 1, index);
                mNpPad.updateInput(edit_checkout_promotion_coupon_number.getText().toString());
            }

        });


        mNpPad.setmOnRawInputListener(new NumberPad.OnRawInputListener() {
            @Override
            public void onChanged(String newVal) {
                edit_checkout_promotion_coupon_number.setText(newVal);
                // The cursor moves to the end, so following inserts append to the new value.
                edit_checkout_promotion_coupon_number.setSelection(newVal.length());
            }

            @Override
            public void onConfirmed(String value) {
                // While the unpaid amount is zero or below, neither a query nor a verify runs.
                if (orderModel.getUnpaidAmount().compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_unpaid_is_zero);
                    return;
                }

                // The caption set by initPad or by a successful query decides the step: the query
                // caption runs a lookup, and any other caption runs a verify.
                String buttonConfirmText = mNpPad.getBunConfirmText();
                if (buttonConfirmText != null && buttonConfirmText.equals(getContext().getString(R.string.caption_checkout_voucher_coupon_number_query))) {
                    queryVoucher();
                } else {
                    verifyVoucher();
                }

            }
        });
    }

    private void queryVoucher() {
        // An empty field only shows a toast; otherwise the code follows the same route as a scan.
        if (!TextUtils.isEmpty(edit_checkout_promotion_coupon_number.getText().toString())) {
            onScanSuccess(edit_checkout_promotion_coupon_number.getText().toString());
        } else {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_coupon_number_not_null);
        }
    }

    private void verifyVoucher() {

        // A zero count is rejected before any request is sent.
        if (npv_checkout_promotion_voucher_number.getValue().compareTo(BigDecimal.ZERO) == 0) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.caption_checkout_voucher_choose_count_zero);
            return;
        }

        if (checkFoodType == 1) {
            verifyVoucherCheckFood();
        } else {
            verifyVoucherNoCheckFood();
        }


    }

    private void verifyVoucherCheckFood() {
        showLoading();
        // The BigDecimal count is turned into its string form, for example "2", for the verify
        // params.
        String value = "" + npv_checkout_promotion_voucher_number.getValue();
        mCheckoutMeituanManger.verifyThirdVoucher(value, orderModel.getSaasOrderKey(), (voucherPrepareConsumeModel, throwable) -> {
            if (throwable != null) {

                hideLoading();
                ErrorUtil.handle(getContext(), throwable);
            } else {//重新加载订单
                // Loading stays visible through the order reload; getOrderInfo hides it on both
                // outcomes.
                getOrderInfo();

            }
        });
    }

    private void getOrderInfo() {
        // On success the listener hears true and onCancel clears the manager and closes the
        // dialog. On error the dialog stays open with the error shown.
        mOrderSession.load(orderModel.getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel data) {
                hideLoading();
                if (listener != null) {
                    listener.checkoutListener(true);
                }
                onCancel();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorUtil.handle(getContext(), e);
            }
        });
    }

    private void verifyVoucherNoCheckFood() {
        showLoading();
        String value = "" + npv_checkout_promotion_voucher_number.getValue();
        mCheckoutMeituanManger.verifyThirdVoucherNoFood(value, orderModel.getSaasOrderKey(), (voucherPrepareConsumeNoFoodModel, throwable) -> {
            if (throwable != null) {
                hideLoading();
                ErrorUtil.handle(getContext(), throwable);
            } else {
                // Same reload-and-close sequence as the food-checking path.
                getOrderInfo();
            }
        });
    }

    /**
     * In the code shown here it is called only with true, after the order reload succeeds.
     */
    public interface CheckoutMeituanDialogListener {
        void checkoutListener(boolean isVerifySuccess);
    }
}
