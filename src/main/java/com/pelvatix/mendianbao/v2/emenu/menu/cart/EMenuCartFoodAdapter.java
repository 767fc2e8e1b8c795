/*
 * Lists the foods of an order cart in a RecyclerView, one row per food, with name, quantity
 * selector, price, member price, unit, remark and edit and delete controls. The caller supplies
 * the list through setFoods and receives user actions through an OnFoodChangedListener. The
 * adapter never changes the list itself; it only reports row positions back, plus the new value
 * for a typed quantity. The model's allowLocalModify, isRecipe and isSfDetail flags decide which
 * controls a row offers. The quantity popup needs the food's original FoodModel; when a row lacks
 * it, a name search fetches it and caches it on the row's model.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.menu.ChangeQuantityPopupWindow;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

import java.math.BigDecimal;
import java.util.List;

public class EMenuCartFoodAdapter extends RecyclerView.Adapter<EMenuCartFoodAdapter.ViewHolder> {

    private static final String LOG_TAG = "EMenuCartFoodAdapter";

    /**
     * Holds the caller's list reference as given, and is null until setFoods runs. getItemCount
     * treats null as empty. When the caller changes this list, a notify call is still needed
     * before the rows refresh.
     */
    List<OrderFoodModel> mFoods;

    /**
     * Receives row actions. Every click handler checks it for null, so rows still work without a
     * listener but report nothing.
     */
    OnFoodChangedListener mListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emenu_cart_food, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderFoodModel model = mFoods.get(position);
        final Context context = holder.itemView.getContext();
        // Disables the whole row when the model forbids local changes. The quantity lock and the
        // button visibility below apply the same flag separately.
        holder.itemView.setEnabled(model.allowLocalModify());
        // 子菜显示边距
        holder.mViewMargin.setVisibility(TextUtils.isEmpty(model.getParentFoodFromItemKey()) ? View.GONE : View.VISIBLE);
        // 菜品名称
        holder.mTvName.setText(model.getFoodName(App.getMdbConfig().getLangIndex()));
        // 菜品数量
        holder.mQsvQuantity.setValue(model.getFoodNumber());
        // 菜品金额
        holder.mTvAmount.setText(ValueUtil.formatPrice(model.getFoodPayPriceReal()));
        // 会员金额
        holder.mTvVipAmount.setText(ValueUtil.formatPrice(model.getVipPayPrice()));
        // 菜品单位
        holder.mTvUnit.setText(model.getUnit(App.getMdbConfig().getLangIndex()));
        // 菜品备注
        final String remark = TextUtils.isEmpty(model.getFoodRemark()) ? "" : model.getFoodRemark(App.getMdbConfig().getLangIndex());
        // A food without a remark fills the caption's placeholder with an empty string, so the
        // caption text is still shown.
        holder.mTvRemark.setText(String.format(context.getString(R.string.caption_emenu_cart_food_remark_content), remark));
        // 不允许本地修改、做法菜品或套餐明细时锁定数量
        holder.mQsvQuantity.lockQuantity(!model.allowLocalModify() || model.isRecipe() || model.isSfDetail());
        // A missing original food only logs a warning here. It also hides the edit button below,
        // and the quantity popup fetches it when first needed.
        if (model.getOriginalFood() == null) {
            Log.w(LOG_TAG, "onBindViewHolder(): No original food found on " + model.getFoodName());
        }
        // Edit needs three things: local changes allowed, a non-recipe food and a known original
        // food. INVISIBLE keeps the button's space, so rows keep the same layout either way.
        holder.mBtnEdit.setVisibility((model.allowLocalModify() && !model.isRecipe() && model.getOriginalFood() != null) ? View.VISIBLE : View.INVISIBLE);
        // Delete stays hidden for isSfDetail rows even when local changes are allowed.
        holder.mBtnDelete.setVisibility((model.allowLocalModify() && !model.isSfDetail()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mFoods == null ? 0 : mFoods.size();
    }

    /**
     * Replaces the whole list and redraws every row; no per-item diff is computed.
     */
    public void setFoods(List<OrderFoodModel> foods) {
        mFoods = foods;
        notifyDataSetChanged();
    }

    public void setOnFoodChangedListener(OnFoodChangedListener listener) {
        mListener = listener;
    }

    /**
     * Binds its views once at creation and installs click handlers. Each handler reads the
     * holder's adapter position at click time, so a recycled holder reports the row it currently
     * shows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_emenu_cart_food_margin)
        View mViewMargin;

        @BindView(R.id.tv_emenu_cart_food_name)
        TextView mTvName;

        @BindView(R.id.tv_emenu_cart_food_quantity)
        QuantitySelectView mQsvQuantity;

        @BindView(R.id.tv_emenu_cart_food_amount)
        TextView mTvAmount;

        @BindView(R.id.tv_emenu_cart_food_vip_amount)
        TextView mTvVipAmount;

        @BindView(R.id.tv_emenu_cart_food_unit)
        TextView mTvUnit;

        @BindView(R.id.tv_emenu_cart_food_remark)
        TextView mTvRemark;

        @BindView(R.id.btn_emenu_cart_food_edit)
        Button mBtnEdit;

        @BindView(R.id.btn_emenu_cart_food_delete)
        TextView mBtnDelete;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners below, because they use the bound views.
            ButterKnife.bind(this, itemView);
            mQsvQuantity.setOnButtonClickListener(new QuantitySelectView.OnButtonClickListener() {

                @Override
                public void onIncreaseClick() {
                    // 菜品数量达到999份时不允许继续增加
                    if (mQsvQuantity.getValue().compareTo(new BigDecimal(999)) >= 0) {
                        return;
                    }
                    if (getAdapter().mListener != null) {
                        // The position can be RecyclerView.NO_POSITION (-1) during layout changes;
                        // it is passed on as is.
                        getAdapter().mListener.onIncrease(getAdapterPosition());
                    }
                }

                @Override
                public void onDecreaseClick() {
                    if (getAdapter().mListener != null) {
                        getAdapter().mListener.onDecrease(getAdapterPosition());
                    }
                }

                @Override
                public void onChangeQuantityClick() {
                    // Unlike the increase and decrease handlers, this one returns early without a
                    // position, because it indexes mFoods directly.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Without an original food this tap shows nothing yet: the search runs first,
                    // and its observer opens the popup.
                    if (getAdapter().mFoods.get(getAdapterPosition()).getOriginalFood() == null) {
                        getOriginalFood(getAdapter().mFoods.get(getAdapterPosition()));
                    } else {
                        ChangeQuantityPopupWindow popupWindow = new ChangeQuantityPopupWindow(App.getContext()
                                , getAdapter().mFoods.get(getAdapterPosition()).getFoodNumber()
                                , getAdapter().mFoods.get(getAdapterPosition()).getOriginalFood()
                                , 2, null);
                        // Anchors the popup below the quantity selector, aligned to the selector's
                        // start edge.
                        PopupWindowCompat.showAsDropDown(popupWindow, mQsvQuantity, 0, 0, Gravity.START);
                        // The position is read again when the user confirms, not when the popup
                        // opened. It therefore names the row this holder shows at that moment.
                        popupWindow.setOnConfirmListener(quantity -> {
                            if (getAdapter().mListener != null) {
                                getAdapter().mListener.onChangeQuantity(getAdapterPosition(), quantity);
                            }
                        });
                    }
                }
            });
            mBtnEdit.setOnClickListener(v -> {
                if (getAdapter().mListener != null) {
                    getAdapter().mListener.onEdit(getAdapterPosition());
                }
            });
            mBtnDelete.setOnClickListener(v -> {
                if (getAdapter().mListener != null) {
                    getAdapter().mListener.onDelete(getAdapterPosition());
                }
            });

        }

        /**
         * Searches foods by the model's name. The results go to a FoodObserver bound to this same
         * model, and any popup opens from its onNext.
         */
        final void getOriginalFood(OrderFoodModel model) {
            App.getMdbService().create(SearchFoodUseCase.class).execute(new FoodObserver(model), SearchFoodUseCase.Params.forKeyword(model.getFoodName()));
        }

        private EMenuCartFoodAdapter getAdapter() {
            return EMenuCartFoodAdapter.this;
        }

        /**
         * Receives the search result for one model. If a food was found, it caches the first match
         * and opens the quantity popup for that model.
         */
        private class FoodObserver extends DefaultObserver<List<FoodModel>> {

            private final OrderFoodModel mModel;

            FoodObserver(OrderFoodModel model) {
                mModel = model;
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(List<FoodModel> foodModels) {
                super.onNext(foodModels);
                if (foodModels != null && foodModels.size() > 0) {
                    // Only the first result is used, in whatever order the search returns them.
                    FoodModel originalFood = foodModels.get(0);
                    // The found food is cached on the tapped model, so later taps skip the search.
                    // The popup opens only if this row still shows that model when the result arrives.
                    mModel.setOriginalFood(originalFood);
                    int position = getAdapterPosition();
                    // Compared by reference, so the popup is also skipped when the holder now
                    // shows an equal but different model instance.
                    if (position == RecyclerView.NO_POSITION || getAdapter().mFoods.get(position) != mModel) {
                        return;
                    }
                    ChangeQuantityPopupWindow popupWindow = new ChangeQuantityPopupWindow(App.getContext()
                            , mModel.getFoodNumber()
                            , mModel.getOriginalFood()
                            , 2, null);
                    PopupWindowCompat.showAsDropDown(popupWindow, mQsvQuantity, 0, 0, Gravity.START);
                    popupWindow.setOnConfirmListener(quantity -> {
                        // getViewHolder reaches the enclosing holder. As in the direct path, the
                        // position is read at confirm time.
                        if (getViewHolder().getAdapter().mListener != null) {
                            getViewHolder().getAdapter().mListener.onChangeQuantity(getViewHolder().getAdapterPosition(), quantity);
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            private ViewHolder getViewHolder() {
                return ViewHolder.this;
            }
        }

    }

    /**
     * All positions are adapter positions read at click time, and each callback runs only when a
     * listener is set.
     */
    public interface OnFoodChangedListener {

        void onIncrease(int position);

        void onDecrease(int position);

        void onChangeQuantity(int position, BigDecimal newQuantity);

        void onEdit(int position);

        void onDelete(int position);

    }

}
