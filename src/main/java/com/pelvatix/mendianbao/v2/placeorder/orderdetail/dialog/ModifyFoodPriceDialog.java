/*
 * Lets the user set a new price for one ordered dish and choose a reason, in one of two modes
 * chosen at construction. In plain mode the new price is typed directly. In rate mode a percentage
 * is typed, and a TextWatcher turns it into a price shown in the read-only price field. That
 * computed price is the one returned. onCreate sets up the mode, installs the watcher, fills in
 * the dish and requests reason notes, whose labels become radio buttons. onConfirmClick checks the
 * input and the reason, passes price and reason to the listener, and dismisses.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.misc.DecimalDigitsInputFilter;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.math.BigDecimal;
import java.util.List;

public class ModifyFoodPriceDialog extends Dialog {

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.tv_modify_price_food_name)
    TextView mTvName;
    @BindView(R.id.tv_modify_price_food_price)
    TextView mTvPrice;
    @BindView(R.id.et_modify_price_new_price)
    EditText mEtNewPrice;
    @BindView(R.id.single_modify_price_reason)
    SingleSelectToggleGroup mSingleReason;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.tv_rate_price)
    TextView mTvRatePrice;
    @BindView(R.id.et_modify_discount_price_new_price)
    EditText mEtNewDiscountPrice;
    @BindView(R.id.line_view)
    View mLineView;
    @BindView(R.id.tv_price_info)
    TextView mTvPriceInfo;
    /**
     * Pay price, read again on every edit of the rate field.
     */
    private BigDecimal price;


    /**
     * True selects rate mode: percentage input and a read-only price.
     */
    private boolean mDiscountRate;

    private OrderFoodModel mFood;
    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;

    /**
     * Label of the checked reason. It stays null until one is checked, and onConfirmClick refuses
     * a null reason.
     */
    private String mReason;

    private OnConfirmListener mListener;

    private BigDecimal newPrice;
    private String mEtRate;
    private BigDecimal ratePrice,rate;
    /**
     * Price computed from the rate. It stays null until the rate field first changes, and
     * onConfirmClick then falls back to the pro price.
     */
    private BigDecimal rateNewPrice;

    /**
     * Last rate parsed from the field; set only while the field is non-empty.
     */
    private BigDecimal inputRate;

    public ModifyFoodPriceDialog(Context context, OrderFoodModel orderFoodModel, boolean showRate) {
        super(context, R.style.common_dialog);

        mFood = orderFoodModel;
        mDiscountRate = showRate;

        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
    }

    @Override
    public void dismiss() {
        // Here the dialog closes first and the note request is disposed afterwards.
        super.dismiss();
        mGetOrderNoteListUseCase.dispose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_place_order_modify_food_price);
        ButterKnife.bind(this);

        initView();
        initEditTextWatcher();
        renderFood();
        fetchOrderNote();
    }

    private void initEditTextWatcher() {

        mEtNewDiscountPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the field rather than s, so it sees the current text.
                String et = mEtNewDiscountPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(et)) {
                    inputRate = new BigDecimal(et);
                    //判断第一个输入的是不是0
                    if (et.length() > 1 && et.indexOf('0') == 0 && et.charAt(1) != '.') {
                        mEtNewDiscountPrice.getText().delete(0, 1);
                    }
                    //判断输入的值不能大于100的判断
                    if (inputRate.intValue() > 100) {
                        int i = mEtNewDiscountPrice.getSelectionStart();
                        mEtNewDiscountPrice.getText().delete(i - 1, i);
                        ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_operation_input_price_rate);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                price = mFood.getFoodPayPrice();
                // An empty rate means full price: the pay price is both stored and shown.
                if (s.toString().length() == 0) {
                    rateNewPrice = price;
                    mEtNewPrice.setText(String.valueOf(price));
                } else {
                    mEtRate = s.toString();
                    ratePrice = new BigDecimal(mEtRate);
                    rate = new BigDecimal("100");
                    // Dividing by 100 always gives a finite decimal, so divide without a rounding
                    // mode cannot throw here; a rate of "85" becomes 0.85.
                    ratePrice = ratePrice.divide(rate);
                    // A pay price of 20.00 at rate 85 gives 17.00, rounded half-up to two places.
                    rateNewPrice = price.multiply(ratePrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    mEtNewPrice.setText(String.valueOf(rateNewPrice));
                    // Moves focus and the cursor to the end of the price field after each update.
                    mEtNewPrice.requestFocus();
                    mEtNewPrice.setSelection(mEtNewPrice.getText().length());
                }
            }
        });
    }

    // region Events
    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }


    @OnClick(R.id.btn_dialog_header_positive)
    void onConfirmClick() {
        try {
            // Rate mode uses the computed price as is. Plain mode parses the typed text, and an
            // empty or malformed value lands in the catch with a toast.
            if (mDiscountRate) {
                if (rateNewPrice == null) {
                    // Falls back to the pro price when no rate edit has happened yet.
                    rateNewPrice = mFood.getFoodProPrice();
                }
                newPrice = rateNewPrice;
            } else {
                newPrice = new BigDecimal(mEtNewPrice.getText().toString());
            }
        } catch (NumberFormatException e) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_operation_modify_price_invalid_price);
            return;
        }
        if (mDiscountRate) {
            // Rate mode also needs a non-empty rate whose integer part is at most 100; inputRate
            // was parsed when that text was entered.
            if (TextUtils.isEmpty(mEtNewDiscountPrice.getText().toString()) || TextUtils.equals("", mEtNewDiscountPrice.getText().toString())) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_operation_invalid_price_rate);
                return;
            }
            if (inputRate.intValue() > 100) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_operation_input_price_rate);
                return;
            }
        }
        // A reason is required in both modes.
        if (TextUtils.isEmpty(mReason)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_operation_modify_price_need_reason);
            return;
        }

        if (mListener != null) {
            mListener.onConfirm(newPrice, mReason);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }
    // endregion


    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    private void initView() {
        // Rate mode shows the rate row and makes the price field read-only, so only the watcher
        // writes it. Plain mode hides the rate row and lets the price be typed.
        if (mDiscountRate) {
            mTvTitle.setText(R.string.caption_order_product_rate);
            mTvRatePrice.setText(R.string.caption_order_deposit_price);
            setEditTextEnable(mEtNewPrice, false);
            llRate.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.VISIBLE);
            mTvPriceInfo.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(R.string.caption_order_operation_modify_price);
            mTvRatePrice.setText(R.string.caption_order_operation_modify_price);
            setEditTextEnable(mEtNewPrice, true);
            llRate.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
            mTvPriceInfo.setVisibility(View.VISIBLE);
        }
        mSingleReason.setOnCheckedChangeListener((group, checkedId) -> {
            // Looks the checked id up in the whole dialog and stores that button's label as the
            // reason.
            RadioButton rb = (RadioButton) ModifyFoodPriceDialog.this.findViewById(checkedId);
            mReason = rb.getText().toString();
        });
        mEtNewPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }

    private void setEditTextEnable(EditText editText, boolean enable) {
       //设置EditText是否可输入
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        // TYPE_NULL stops the soft keyboard from editing the field; focus and long-press are
        // turned off together with it.
        editText.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    private void renderFood() {
        mTvName.setText(mFood.getFoodName(App.getMdbConfig().getLangIndex()));
        mTvPrice.setText(String.format(getContext().getString(R.string.caption_price),
                mFood.getFoodPayPrice().stripTrailingZeros().toPlainString()));
        // Prefills the price field with the current price. In rate mode the watcher overwrites it
        // once a rate is typed.
        mEtNewPrice.append(mFood.getFoodPayPrice().stripTrailingZeros().toPlainString());
    }

    private void fetchOrderNote() {
        // Reasons come from a fixed note type, and unlike FoodRejectReasonDialog the request runs
        // at once.
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType("60"));
    }

    private void renderReasons(List<OrderNoteModel> orderNoteModels) {
        // One radio button per note, in list order; an empty list leaves no reason to pick, so
        // confirm cannot pass.
        for (OrderNoteModel orderNoteModel : orderNoteModels) {
            RadioButton rb = ViewUtil.buildRectRadioButton(getContext(), orderNoteModel.getNotesName(App.getMdbConfig().getLangIndex()));
            mSingleReason.addView(rb);
        }
    }

    // region Observers

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> data) {
            super.onNext(data);
            ModifyFoodPriceDialog.this.renderReasons(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors are reported through ErrorUtil, and the reason group stays as it was.
            ErrorUtil.handle(ModifyFoodPriceDialog.this.getContext(), e);
        }
    }

    // endregion

    public interface OnConfirmListener {
        void onConfirm(BigDecimal price, String reason);
    }
}
