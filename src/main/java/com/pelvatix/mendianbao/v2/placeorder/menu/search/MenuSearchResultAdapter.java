/*
 * Shows food search results as rows with category, code, name, price, unit and an optional
 * member-price line, and reports row taps by adapter position. The owner replaces the whole list
 * through setFoods, which triggers a full refresh, and maps tapped positions back to the same list
 * it passed in.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.util.ArrayList;
import java.util.List;

public class MenuSearchResultAdapter extends RecyclerView.Adapter<MenuSearchResultAdapter.ViewHolder> {

    /**
     * Starts empty. setFoods replaces it with the caller's own list, not a copy, so later changes
     * to that list show on the next refresh.
     */
    private List<FoodModel> mFoodList = new ArrayList<>();

    private OnItemClickListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_place_order_menu_search, parent, false);
        return new ViewHolder(itemView);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        FoodModel foodModel = mFoodList.get(position);
        holder.mTvCategory.setText(foodModel.getFoodCategoryName(App.getMdbConfig().getLangIndex()));
        holder.mTvName.setText(foodModel.getFoodName(App.getMdbConfig().getLangIndex()));
        holder.mTvCode.setText(foodModel.getFoodCode());

        // Only the first unit is shown, so the food must have at least one unit; a null first
        // entry blanks the price and unit and hides the member price.
        FoodUnitModel foodUnitModel = foodModel.getUnits().get(0);
        if (foodUnitModel != null) {
            // The shown price depends on the current order's sale-price setting, which is read
            // from OrderCenter each time a row is bound.
            holder.mTvPrice.setText(ValueUtil.formatPrice(
                foodUnitModel.getPrice(OrderCenter.getInstance().getOrder().getFoodSalePrice())));
            holder.mTvUnit.setText(foodUnitModel.getUnit(App.getMdbConfig().getLangIndex()));
            // Visibility is set in both branches because recycled rows keep the previous food's
            // state.
            if (foodUnitModel.hasValidVipPrice()) {
                // The line reads caption, colon, formatted VIP price, slash, unit, that is
                // "caption:P/U" with P the formatted VIP price and U the unit in the current
                // language.
                holder.tvVipPrice.setText(holder.itemView.getContext().getString(R.string.caption_member_price) + ":" + ValueUtil.formatPrice(
                        foodUnitModel.getVipPrice())+"/"+foodUnitModel.getUnit(App.getMdbConfig().getLangIndex()));
                holder.tvVipPrice.setVisibility(View.VISIBLE);
            }else{
                holder.tvVipPrice.setVisibility(View.GONE);
            }
        } else {
            holder.mTvPrice.setText("");
            holder.mTvUnit.setText("");
            holder.tvVipPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setFoods was given null.
        return mFoodList == null ? 0 : mFoodList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setFoods(List<FoodModel> foodList) {
        mFoodList = foodList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Not static, so its click handler can reach the adapter's current listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_menu_search_item_category)
        TextView mTvCategory;
        @BindView(R.id.tv_menu_search_item_code)
        TextView mTvCode;
        @BindView(R.id.tv_menu_search_item_name)
        TextView mTvName;
        @BindView(R.id.tv_menu_search_item_price)
        TextView mTvPrice;
        @BindView(R.id.tv_menu_search_item_unit)
        TextView mTvUnit;
        @BindView(R.id.tvVipPrice)
        TextView tvVipPrice;
        @BindView(R.id.ll_menu_search_item_container)
        LinearLayout mLlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mLlContainer.setOnClickListener(view -> {
                if (mListener != null) {
                    // getAdapterPosition() gives the row's current position in the adapter, not
                    // the position it had when it was bound.
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
