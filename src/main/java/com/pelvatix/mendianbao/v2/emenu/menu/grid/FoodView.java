/*
 * Shows one menu food as a grid cell (name, price, optional member price, image and info text) and
 * lets the user change how much of it is ordered. renderFood stores the food and order session
 * that the click handlers set up in init later read, so it must run before any click. Single-unit
 * plain foods change quantity inline through the session or a quantity popup. Set foods and
 * multi-unit foods open a dialog instead. Each successful change and each dialog dismissal ends in
 * notifyFoodChanged, which forwards to the listener's onOrderFoodChanged.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.content.Context;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.menu.ChangeQuantityPopupWindow;
import com.pelvatix.mendianbao.v2.emenu.menu.modify.EMenuAddFoodDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset.EMenuFoodSetDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuModifyFoodQuantityResult;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

import java.math.BigDecimal;
import java.util.List;

public class FoodView extends FrameLayout {
    static final String LOG_TAG = FoodView.class.getSimpleName();

    private SimpleDraweeView mIvImage;
    private TextView mTvName;
    private TextView mTvPrice;
    private TextView mTvVipPrice;
    private TextView mTvInfo;
    QuantitySelectView
            mQsvQuantity;
    private Button mBtnSelect;

    /**
     * Both stay null until renderFood runs; every click handler dereferences them without a check.
     */
    EMenuFoodModel mFood;
    EMenuOrderSession mEMenuOrderSession;
    private OnFoodClickListener mListener;


    public FoodView(Context context) {
        this(context, null);
    }

    public FoodView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true the returned view is this FrameLayout itself, so the lookups
        // below search the inflated children.
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(com.pelvatix.mendianbao.v2.R.layout.view_emenu_image_food, this, true);

        mIvImage = view.findViewById(R.id.iv_emenu_food_image);
        mTvName = view.findViewById(R.id.tv_emenu_food_name);
        mTvPrice = view.findViewById(R.id.tv_emenu_food_price);
        mTvVipPrice = view.findViewById(R.id.tv_emenu_food_vip_price);
        mTvInfo = view.findViewById(R.id.tv_emenu_food_info);
        mQsvQuantity = view.findViewById(R.id.qsv_emenu_food_quantity);
        mBtnSelect = view.findViewById(R.id.btn_emenu_food_select);

        // Must follow the lookups, because init attaches listeners to those views.
        init();
    }

    private void init() {
        mIvImage.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onImageClick(mFood);
            }
        });

        mQsvQuantity.setOnButtonClickListener(new QuantitySelectView.OnButtonClickListener() {
            @Override
            public void onIncreaseClick() {
                // Increases are refused once the displayed quantity is 999 or more; the decrease
                // path has no matching bound here.
                if (mQsvQuantity.getValue().compareTo(new BigDecimal(999)) >= 0) {
                    return;
                }

                // The session decides whether the increase is allowed and returns the new total,
                // so the stepper shows result.getQuantity() rather than adding one itself.
                final EMenuModifyFoodQuantityResult result = mEMenuOrderSession.increaseFoodQuantity(mFood.getFoodModel());
                Log.v(LOG_TAG, "onIncreaseClick(): result = " + result.isSuccess() + ", " + result);
                if (!result.isSuccess()) {
                    return;
                }

                mQsvQuantity.setValue(result.getQuantity());
                notifyFoodChanged();
            }

            @Override
            public void onDecreaseClick() {
                final EMenuModifyFoodQuantityResult result = mEMenuOrderSession.decreaseFoodQuantity(mFood.getFoodModel());
                Log.v(LOG_TAG, "onIncreaseClick(): result = " + result.isSuccess() + ", " + result);

                // On failure the display is left as it was and the listener is not notified.
                if (result.isSuccess()) {
                    mQsvQuantity.setValue(result.getQuantity());
                    notifyFoodChanged();
                }
            }

            @Override
            public void onChangeQuantityClick() {
                // The popup gets the current value, the food, the argument 1 and the session,
                // whereas the add-food dialog builds the same popup with 0 and no session.
                final ChangeQuantityPopupWindow window = new ChangeQuantityPopupWindow(
                        App.getContext(), mQsvQuantity.getValue(), mFood.getFoodModel(),
                        1, mEMenuOrderSession);
                PopupWindowCompat.showAsDropDown(window, mQsvQuantity, 0, 0, Gravity.START);
                // The listener is set after the popup is shown; this handler only updates the
                // stepper and notifies, and makes no session call itself.
                window.setOnConfirmListener(quantity -> {
                    mQsvQuantity.setValue(quantity);
                    notifyFoodChanged();
                });
            }
        });

        // Set foods go to the set dialog with the underlying order session; other foods go to the
        // add-food dialog. Both notify on dismissal, whether the user confirmed or cancelled.
        mBtnSelect.setOnClickListener(v -> {
            if (mFood.getFoodModel().isSetFood()) {
                final EMenuFoodSetDialog dialog = new EMenuFoodSetDialog(
                        getContext(), mEMenuOrderSession.getOrderSession(), mFood.getFoodModel());
                dialog.setOnDismissListener(dialog1 -> notifyFoodChanged());
                dialog.show();
            } else {
                final EMenuAddFoodDialog dialog = new EMenuAddFoodDialog(
                        getContext(), mFood.getFoodModel(), mEMenuOrderSession);
                dialog.setOnDismissListener(dialog1 -> notifyFoodChanged());
                dialog.show();
            }
        });
    }

    final void notifyFoodChanged() {
        if (mListener != null) {
            mListener.onOrderFoodChanged();
        }
    }

    /**
     * Binds a food and session to this cell and refills every widget, so a reused cell shows the
     * new food rather than leftovers from the old one.
     */
    public void renderFood(EMenuFoodModel food, EMenuOrderSession session) {
        mFood = food;
        mEMenuOrderSession = session;

        // An entry without a food model is hidden with INVISIBLE, which keeps its slot's space in
        // the grid, unlike GONE.
        if (food.getFoodModel() == null) {
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);

        final FoodModel foodModel = mFood.getFoodModel();
        mTvName.setText(foodModel.getFoodName(App.getMdbConfig().getLangIndex()));

        final List<FoodUnitModel> units = food.getFoodModel().getUnits();

        // The inline stepper is used only for a non-set food with null units or a single unit; for
        // example, a food with two units gets the select button instead.
        if (food.getFoodModel().isSetFood() || (units != null && units.size() > 1)) {
            mBtnSelect.setVisibility(View.VISIBLE);
            mQsvQuantity.setVisibility(View.GONE);
        } else {
            mBtnSelect.setVisibility(View.GONE);
            mQsvQuantity.setVisibility(View.VISIBLE);
            // The starting value comes from the sold-out manager's pending quantity for this
            // food's unit key, so a reused cell shows this food's count.
            mQsvQuantity.setValue(App.getMdbService().getSoldOutManager()
                    .getPendingQuantity(mFood.getFoodModel().getFoodUnitKey()));
        }

        // When units are null or empty the price texts are left untouched and keep whatever an
        // earlier render set.
        if (units != null && !units.isEmpty()) {
            // render price
            final FoodUnitModel defaultUnit = units.get(0);
            // The shown price is the first unit's price for the order's sale-price setting.
            final int foodSalePrice = mEMenuOrderSession.getOrder().getFoodSalePrice();
            final BigDecimal price = defaultUnit.getPrice(foodSalePrice);
            mTvPrice.setText(ValueUtil.formatPrice(price));

            // render vip price
            final BigDecimal vipPrice = defaultUnit.getVipPrice();
            // Shown only when positive and different from the price: with price 20, a member price
            // of 20 or 0 stays hidden, while 18 is shown. INVISIBLE keeps the row's layout.
            final boolean validVipPrice = vipPrice != null && vipPrice.compareTo(BigDecimal.ZERO) > 0
                    && vipPrice.compareTo(price) != 0;
            if (validVipPrice) {
                mTvVipPrice.setVisibility(View.VISIBLE);
                mTvVipPrice.setText(ValueUtil.formatVipPrice(vipPrice));
            } else {
                mTvVipPrice.setVisibility(View.INVISIBLE);
            }

        }

        // The image and info text appear only for a size of at least 3; the info text further
        // needs a size of exactly 12 and a non-empty alert message, so size 5 shows the image but
        // hides the info.
        if (mFood.getSize() >= 3) {
            mIvImage.setVisibility(View.VISIBLE);
            if (mFood.hasFrontImage()) {
                mIvImage.setImageURI(mFood.getFrontImageUrl());
            } else {
                mIvImage.setImageResource(R.drawable.ic_common_food_img);
            }

            if ((mFood.getSize() == 12)
                    && !TextUtils.isEmpty(foodModel.getClickAlertMess())) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setText(foodModel.getClickAlertMess());
            } else {
                mTvInfo.setVisibility(View.GONE);
            }
        } else {
            mIvImage.setVisibility(View.GONE);
            mTvInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one listener and replaces any earlier one; null is accepted because every call site
     * checks for it.
     */
    public void setOnFoodClickListener(OnFoodClickListener listener) {
        mListener = listener;
    }
}
