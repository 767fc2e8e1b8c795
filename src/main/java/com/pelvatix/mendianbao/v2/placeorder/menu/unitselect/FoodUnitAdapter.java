/*
 * Shows a grid of foods, reading each food's unit at index 0, with its name, its price under the
 * current order's sale-price setting, an optional VIP price, a corner label and a sold-out badge.
 * setFoods swaps in the list and the sold-out bundle and triggers a full rebind. onBindViewHolder
 * then runs three render steps per cell, and each step resets the visibility of the views it owns
 * in every branch, so recycled cells keep no stale state. A tap on a cell's container reports its
 * adapter position to the listener set through setOnItemClickListener.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.unitselect;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.math.BigDecimal;
import java.util.List;

public class FoodUnitAdapter
    extends RecyclerView.Adapter<FoodUnitAdapter.ViewHolder> {
    private static final String LOG_TAG = FoodUnitAdapter.class.getSimpleName();

    /**
     * Show sold out quantity only if it's less than this threshold
     */
    private static final BigDecimal SHOW_SOLD_OUT_QUANTITY_THRESHOLD = new BigDecimal(1000);

    /**
     * Null until setFoods is called, and getItemCount reports 0 then; the caller's list is stored
     * as given.
     */
    private List<FoodModel> mFoods;
    /**
     * May be null, in which case renderSoldOut hides both sold-out views on every cell.
     */
    private SoldOutBundleModel mSoldOuts;

    /**
     * Label icons are loaded once in the constructor and shared by all cells.
     */
    private Drawable mIconNew;
    private Drawable mIconRecommended;
    private Drawable mIconSpecialty;
    private Drawable mIconSet;
    private Drawable mIconTemp;
    private Drawable mIconSoldOut;
    private Drawable mIconPreSoldOut;

    /**
     * Null means taps are ignored.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {void onItemClick(int position);}

    /**
     * Uses the application context, so the adapter can be built before any parent view exists.
     */
    public FoodUnitAdapter() {
        mIconNew = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_new);
        mIconRecommended = ContextCompat.getDrawable(App.getContext(),R.drawable.ic_menu_grid_item_recommended);
        mIconSpecialty = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_specialty);
        mIconSet = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_set);
        mIconTemp = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_temp);
        mIconSoldOut = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_sold_out);
        mIconPreSoldOut = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_pre_sold_out);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_place_order_single_unit_food, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodModel food = mFoods.get(position);

        // The container is forced visible on every bind, whatever state a recycled holder had.
        holder.mFlContainer.setVisibility(View.VISIBLE);
        renderFoodInfo(food, holder);
        renderCornerLabel(food, holder);
        renderSoldOut(food, holder);
    }

    @Override
    public int getItemCount() {
        if (mFoods == null) return 0;
        else return mFoods.size();
    }

    private void renderFoodInfo(FoodModel food, ViewHolder viewHolder) {
        viewHolder.mTvName.setText(food
            .getFoodName(App.getMdbConfig().getLangIndex()));

        // Only the first unit is shown; a food with an empty unit list makes get(0) throw.
        FoodUnitModel foodUnit = food.getUnits().get(0);
        // The unit's price depends on the current order's sale-price setting and may come back
        // null.
        BigDecimal price = foodUnit.getPrice(OrderCenter.getInstance().getOrder().getFoodSalePrice());

        if (price != null) {
            // The result goes through renderHtml, so the format resource may carry markup around
            // the price and unit name.
            String priceStr = String.format(viewHolder.itemView.getContext()
                    .getString(R.string.caption_menu_grid_price),
                ValueUtil.stripTrailingZeros(price),
                foodUnit.getUnit(App.getMdbConfig().getLangIndex()));
            ViewUtil.renderHtml(viewHolder.mTvPrice, priceStr);
        } else {
            // The price text is blanked so a recycled cell does not keep the previous food's
            // price.
            Log.e(LOG_TAG, "renderFoodInfo(): Price is null on food " + food.getFoodName());
            viewHolder.mTvPrice.setText("");
        }

        // The VIP row reads as currency symbol, VIP price, "/" and unit name; without a valid VIP
        // price the whole row is hidden.
        if (foodUnit.hasValidVipPrice()) {
            viewHolder.tvVipPrice.setText(ValueUtil.getCurrencySymbol() + ValueUtil.stripTrailingZeros(foodUnit.getVipPrice())
                    + "/" + foodUnit.getUnit(App.getMdbConfig().getLangIndex()));
            viewHolder.rlVipPrice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlVipPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Later checks override earlier ones, so a temp food shows the temp icon and a set food shows
     * the set icon even when its zxj code is "J". A food with no matching case gets a null
     * drawable, which clears the previous cell's image.
     */
    private void renderCornerLabel(FoodModel food, ViewHolder viewHolder) {
        Drawable labelDrawable = null;

        // The isEmpty guard also keeps a null code out of the switch, since switching on a null
        // String throws.
        if (!TextUtils.isEmpty(food.getZxj())) {
            switch (food.getZxj()) {
                case "J":
                    labelDrawable = mIconRecommended;
                    break;
                case "X":
                    labelDrawable = mIconNew;
                    break;
                case "Z":
                    labelDrawable = mIconSpecialty;
                    break;
            }
        }

        if (food.isSetFood()) {
            labelDrawable = mIconSet;
        }

        if (food.isTempFood()) {
            labelDrawable = mIconTemp;
        }

        viewHolder.mIvLabel.setImageDrawable(labelDrawable);
    }

    /**
     * soldOutQty drives two independent views. Traced: 5 shows text "5" and the pre-sold-out icon;
     * 0 shows "0" and the sold-out icon; 50 shows "50" and no icon; 1000 hides both views.
     */
    private void renderSoldOut(FoodModel food, ViewHolder viewHolder) {
        if (mSoldOuts != null && mSoldOuts.contains(food)) {
            // Relies on getSoldOut returning an entry whenever contains is true.
            BigDecimal soldOutQty = mSoldOuts.getSoldOut(food).getQty();

            // The comparison is strict, so exactly 1000 is already hidden.
            if (soldOutQty.compareTo(SHOW_SOLD_OUT_QUANTITY_THRESHOLD) < 0) {
                viewHolder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
                viewHolder.mTvSoldOutRemain.setText(ValueUtil
                    .stripTrailingZeros(soldOutQty));
            } else {
                viewHolder.mTvSoldOutRemain.setVisibility(View.GONE);
            }

            // Zero or less counts as sold out; 1 through 10 inclusive get the pre-sold-out icon.
            if (soldOutQty.compareTo(BigDecimal.ZERO) <= 0) {
                viewHolder.mIvSoldOutLabel.setVisibility(View.VISIBLE);
                viewHolder.mIvSoldOutLabel.setImageDrawable(mIconSoldOut);
            } else if (soldOutQty.compareTo(BigDecimal.TEN) <= 0) {
                viewHolder.mIvSoldOutLabel.setVisibility(View.VISIBLE);
                viewHolder.mIvSoldOutLabel.setImageDrawable(mIconPreSoldOut);
            } else {
                viewHolder.mIvSoldOutLabel.setVisibility(View.GONE);
            }

        } else {
            viewHolder.mIvSoldOutLabel.setVisibility(View.GONE);
            viewHolder.mTvSoldOutRemain.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces both sources together and rebinds every cell; a null list yields an empty grid.
     */
    public void setFoods(List<FoodModel> foods, SoldOutBundleModel soldOuts) {
        mFoods = foods;
        mSoldOuts = soldOuts;

        notifyDataSetChanged();
    }

    /**
     * Can be set at any time, because each click reads mListener when it happens.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Non-static, so the click handler can reach the adapter's mListener.
     */
    class ViewHolder
        extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_food_container)
        FrameLayout mFlContainer;

        @BindView(R.id.iv_food_label)
        ImageView mIvLabel;

        @BindView(R.id.tv_food_name)
        TextView mTvName;

        @BindView(R.id.tv_food_price)
        TextView mTvPrice;

        @BindView(R.id.iv_food_sold_out_label)
        ImageView mIvSoldOutLabel;

        @BindView(R.id.tv_food_sold_out_remain)
        TextView mTvSoldOutRemain;

        @BindView(R.id.rlVipPrice)
        RelativeLayout rlVipPrice;
        @BindView(R.id.tvVipPrice)
        TextView tvVipPrice;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; it must run before mFlContainer is used below.
            ButterKnife.bind(this,
                itemView);

            mFlContainer.setOnClickListener(v -> {
                // getAdapterPosition is read at click time and is RecyclerView.NO_POSITION while
                // the holder has no adapter position; that value is passed on unchanged.
                if (mListener != null) mListener.onItemClick(getAdapterPosition());
            });
        }
    }
}
