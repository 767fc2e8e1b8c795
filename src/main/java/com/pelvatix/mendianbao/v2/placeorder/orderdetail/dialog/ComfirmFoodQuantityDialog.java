/*
 * Confirms the quantity of one food, either typed into a number picker or taken from a scale. It
 * works on a Gson copy of the food; a valid confirm stores the quantity as the copy's minimum
 * order count and passes the copy to the listener. When a scale is enabled, a one-thread scheduler
 * posts a message every 100 ms to a Handler. The Handler asks the scale for a plain or peel
 * reading, depending on MSG_TYPE, and the reading observers write the value and total price into
 * the views. Dismissing or detaching stops the scheduler, and isDisposed makes queued messages do
 * nothing.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;
import com.pelvatix.mendianbao.v2.more.scale.ScaleManager;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ComfirmFoodQuantityDialog extends Dialog {

    private static final String LOG_TAG = ComfirmFoodQuantityDialog.class.getSimpleName();
    /**
     * Upper limit used when the sold-out manager reports no remaining quantity.
     */
    private static final BigDecimal DEFAULT_MAX_QUANTITY = new BigDecimal(9999);

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnPostive;

    @BindView(R.id.tv_modify_number_food_name)
    TextView mTvName;
    @BindView(R.id.tv_modify_number_food_price)
    TextView mTvPrice;
    @BindView(R.id.tv_number_food_quantity)
    TextView mTvFoodNumber;
    @BindView(R.id.btn_peel)
    Button mBtnPeel;
    @BindView(R.id.btn_modify_number_read_scale)
    Button mBtnGetWeight;
    @BindView(R.id.npv_modify_number_food_quantity)
    NumberPickerView mNpvNumber;
    @BindView(R.id.tv_modify_number_food_total_price)
    TextView mTvTotalPrice;

    @BindView(R.id.tv_modify_number_sold_out_quantity)
    TextView mTvSoldOutQuantity;

    /**
     * Set in renderFood. It both caps the picker range and is checked again on confirm.
     */
    private BigDecimal mUpperBound;
    private BigDecimal lowerBound;

    private FoodModel mFood;

    private LoadingDialog mLoading;
    private ScaleManager mScaleManager = ScaleManager.getInstance();

    /**
     * Set on detach and checked by scaleAutoRead and the Handler, so no new reads start
     * afterwards.
     */
    private boolean isDisposed;

    private final int HANDLER_MSG_SCALE = 1;
    private final int HANDLER_MSG_PEEL = 2;
    /**
     * The periodic task reads this on every tick, so pressing peel switches all later automatic
     * reads to peel readings, and pressing the read button switches them back.
     */
    private int MSG_TYPE;
    private Handler mHandler;
    /**
     * Exists only while automatic scale reading runs. It is null when no scale is enabled.
     */
    private ScheduledExecutorService executorService = null;

    private OnConfirmListener mListener;

    public interface OnConfirmListener {
        void onConfirm(FoodModel food);
    }

    public ComfirmFoodQuantityDialog(Context context, FoodModel comfirmFood) {
        super(context, R.style.common_dialog);
        mLoading = new LoadingDialog(context);
        mLoading.setMessage(R.string.msg_reading_scale);

        // Edits here, such as the confirm flag and the confirmed quantity, go to the copy. The
        // listener receives the copy, not the caller's object.
        FoodModel food = cloneComfirmFood(comfirmFood);
        food.setIsNeedConfirmFoodNumber(0);
        this.mFood = food;

        // Handler() binds to the looper of the thread that builds the dialog, so read requests and
        // view updates run on that thread.
        mHandler = new MyHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_place_order_confirm_food_quantity);
        ButterKnife.bind(this);
        initView();
        renderFood();
    }

    @Override
    public void onDetachedFromWindow() {
        // Set before the scheduler is shut down, so messages already queued are ignored by the
        // Handler.
        isDisposed = true;
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // shutdown stops further ticks. Clearing the field lets onDetachedFromWindow skip a second
        // shutdown.
        super.dismiss();
        if (executorService != null) {
            // 关闭定时任务.
            executorService.shutdown();
            executorService = null;
        }
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onConfirmClick() {
        // Checks run in order: greater than zero, not above the upper bound, a whole number when
        // the increment unit is at least 1, and at most 3 decimal places. Example: with increment
        // unit 1, 1.5 fails. With unit 0.5, 1.2345 fails for having four decimals, while 1.234
        // passes.
        BigDecimal quantity = mNpvNumber.getValue();
        if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_confirm_quantity_cannot_below_zero);
            return;
        }

        if (quantity.compareTo(mUpperBound) > 0) {
            ToastUtil.showPositiveIconToast(getContext(), R.string.msg_order_operation_quantity_above_sold_out);
            return;
        }

        if (mFood.getIncrementUnit() != null && mFood.getIncrementUnit().compareTo(BigDecimal.ONE) >= 0
                && !ValueUtil.isIntegerValue(quantity)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_modify_quantity_fraction_not_allowed);
            return;
        }

        if (ValueUtil.getFractionLength(quantity) > 3) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_modify_quantity_fraction_too_long);
            return;
        }

        // Without a listener nothing is saved and the dialog stays open.
        if (mListener != null) {
            mFood.setMinOrderCount(quantity);
            mListener.onConfirm(mFood);
            dismiss();
        }
    }

    @OnClick(R.id.btn_modify_number_read_scale)
    void onReadScale() {
        // The loading dialog stays until an observer's onNext or onError closes it.
        mLoading.show();
        // Besides this one read, this also makes every later automatic tick request plain
        // readings.
        MSG_TYPE = HANDLER_MSG_SCALE;
        mScaleManager.getReading(new ScaleReadingObserver());
    }

    @OnClick(R.id.btn_peel)
    public void onViewClicked() {
        mLoading.show();
        MSG_TYPE = HANDLER_MSG_PEEL;
        mScaleManager.getReading(new ScalePeelReadingObserver());
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mListener = onConfirmListener;
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_order_operation_confirm_quantity);
        mBtnPostive.setText(R.string.caption_member_finish);

        // Manual edits in the picker update the quantity text and the total price.
        mNpvNumber.setOnNumberChangeListener(quantity -> {
            renderFoodNumber(quantity);
        });

        // For the scale model checked by the second test, the picker is hidden and the quantity is
        // shown read-only with a peel button. Other scales keep the picker editable.
        if (mScaleManager.isEnabled()) {
            if (mScaleManager.isSunmiS2Scale()) {
                mBtnPeel.setVisibility(View.VISIBLE);
                mNpvNumber.setVisibility(View.GONE);
                mTvFoodNumber.setVisibility(View.VISIBLE);
                mBtnGetWeight.setVisibility(View.VISIBLE);
                mBtnGetWeight.setText(R.string.caption_order_detail_scale_reading);

            } else {
                mNpvNumber.setVisibility(View.VISIBLE);
                mTvFoodNumber.setVisibility(View.GONE);
                mBtnPeel.setVisibility(View.GONE);
                mBtnGetWeight.setVisibility(View.VISIBLE);
            }

            // scale auto read
            MSG_TYPE = HANDLER_MSG_SCALE;
            // The first tick fires at once, because the initial delay is 0.
            scaleAutoRead();

        } else {
            mTvFoodNumber.setVisibility(View.GONE);
            mNpvNumber.setVisibility(View.VISIBLE);
            mBtnPeel.setVisibility(View.GONE);
            mBtnGetWeight.setVisibility(View.GONE);
        }
    }

    /**
     * Total is the first unit's price at the order's sale price times the quantity, for example
     * 12.5 × 2 = 25.0.
     */
    private void renderFoodNumber(BigDecimal quantity) {
        mNpvNumber.setValue(quantity);
        mTvFoodNumber.setText(ValueUtil.stripTrailingZeros(quantity));
        // 原价
        BigDecimal foodPrice = mFood.getUnits().get(0).getPrice(
                OrderCenter.getInstance().getOrder().getFoodSalePrice());
        BigDecimal totalPrice = foodPrice.multiply(quantity);
        mTvTotalPrice.setText(ValueUtil.stripTrailingZeros(totalPrice));
    }

    private void renderFood() {
        mTvName.setText(mFood.getFoodName(App.getMdbConfig().getLangIndex()));
        mTvPrice.setText(String.format(
                ValueUtil.getCurrencySymbol() + getContext().getString(R.string.caption_price_with_unit),
                mFood.getUnits().get(0).getPrice(
                        OrderCenter.getInstance().getOrder().getFoodSalePrice())
                        .stripTrailingZeros().toPlainString(),
                mFood.getUnits().get(0).getUnit()
        ));

        // A null result means no sold-out limit, so the bound falls back to 9999 and the sold-out
        // line is left unset.
        BigDecimal remainingQuantity = App.getMdbService().getSoldOutManager().getRemainingQuantity(mFood);
        if (remainingQuantity != null) {
            mUpperBound = remainingQuantity.add(BigDecimal.ZERO);
            mTvSoldOutQuantity.setText(String.format(
                    getContext().getString(R.string.caption_order_operation_sold_out_quantity),
                    ValueUtil.stripTrailingZeros(mUpperBound)));
        } else {
            mUpperBound = DEFAULT_MAX_QUANTITY;
        }

        lowerBound = BigDecimal.ZERO;
        // The picker accepts values from 0 up to the bound, starting at the food's current minimum
        // order count.
        mNpvNumber.setRange(lowerBound, mUpperBound);
        mNpvNumber.setValue(mFood.getMinOrderCount());
        mNpvNumber.disableShowSoftInput();

        mTvTotalPrice.setText(
                ValueUtil.formatPrice(mFood.getUnits().get(0)
                        .getPrice(OrderCenter.getInstance().getOrder().getFoodSalePrice())
                        .multiply(mFood.getMinOrderCount())));
        // This immediate reading is in addition to the automatic reads started in initView.
        // initView runs first, so MSG_TYPE is already the plain-reading type.
        if (mScaleManager.isEnabled()) {
            mScaleManager.getReading(new ScaleReadingObserver());
        }
    }

    private void scaleAutoRead() {
        if (isDisposed) {
            return;
        }
        // The task only posts a message, so the scale request and the view updates happen on the
        // Handler's thread rather than the pool thread.
        executorService = Executors.newScheduledThreadPool(1);
        // 执行定时任务 每100毫秒读取一次秤
        executorService.scheduleAtFixedRate(() -> {
            mHandler.sendEmptyMessage(MSG_TYPE);
        }, 0L, 100L, TimeUnit.MILLISECONDS);
    }

    private class ScaleReadingObserver extends ReadScaleObserver {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(ScaleReading reading) {
            super.onNext(reading);
            // Whichever reading arrives first closes the loading dialog, including automatic ones.
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }

            // The plain conversion from ValueUtil is used here, while the peel observer uses
            // scalePeelReading.
            mNpvNumber.setValue(ValueUtil.scaleReading(reading));
            mTvFoodNumber.setText(ValueUtil.scaleReading(reading).toPlainString());

            mTvTotalPrice.setText(ValueUtil.formatPrice(
                    mFood.getUnits().get(0)
                            .getPrice(OrderCenter.getInstance().getOrder().getFoodSalePrice())
                            .multiply(ValueUtil.scaleReading(reading))
            ));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On error only the loading dialog closes, and the shown quantity keeps its last
            // value.
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }
        }
    }

    private class ScalePeelReadingObserver extends ReadScaleObserver {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(ScaleReading reading) {
            super.onNext(reading);
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }

            mNpvNumber.setValue(ValueUtil.scalePeelReading(reading));
            mTvFoodNumber.setText(ValueUtil.scalePeelReading(reading).toPlainString());

            // 原价
            BigDecimal foodPrice = mFood.getUnits().get(0).getPrice(
                    OrderCenter.getInstance().getOrder().getFoodSalePrice());
            BigDecimal totalPrice = foodPrice.multiply(ValueUtil.scalePeelReading(reading));
            // Same price rule as renderFoodNumber, applied to the peel reading.
            mTvTotalPrice.setText(ValueUtil.stripTrailingZeros(totalPrice));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }
        }
    }

    /**
     * Turns each tick message into a scale read request, choosing the observer from msg.what.
     */
    private class MyHandler extends Handler {

        private final WeakReference<ComfirmFoodQuantityDialog> mRef;

        MyHandler(ComfirmFoodQuantityDialog view) {
            mRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mRef.get() == null) { // If the reference was cleared.
                return;
            }

            // Once the dialog is detached, queued ticks start no more readings.
            if (isDisposed)
                return;

            switch (msg.what) {
                case HANDLER_MSG_SCALE:
                    mScaleManager.getReading(new ScaleReadingObserver());
                    break;
                case HANDLER_MSG_PEEL:
                    mScaleManager.getReading(new ScalePeelReadingObserver());
                    break;
                // Message types other than the two scale types are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * The JSON round trip gives an independent FoodModel; Gson leaves out transient and static
     * fields, so those are not copied.
     */
    private FoodModel cloneComfirmFood(FoodModel food) {
        Gson gson = new Gson();
        String json = gson.toJson(food);
        FoodModel clone = gson.fromJson(json, FoodModel.class);
        return clone;
    }
}
