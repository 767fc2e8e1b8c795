/*
 * Lists the food items of one set-meal group in a RecyclerView, one row per item with its name,
 * added price, and quantity with unit. setFoods swaps the backing list and redraws every row.
 * onCreateViewHolder inflates a row and binds its views, then onBindViewHolder fills them from the
 * list entry at that position. Tapping a row's container hands that entry to the listener set
 * through setOnItemClickedListener. Name and unit text follow the language index held in App's
 * config.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodset;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.util.List;

public class FoodSetDetailAdapter extends RecyclerView.Adapter<FoodSetDetailAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and null until setFoods runs; getItemCount then reports zero.
     */
    private List<SetFoodDetailModel.SetItemModel.FoodItemModel> mFoods;

    private OnItemClickedListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place_order_food_set_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No null check is needed: RecyclerView binds only positions below getItemCount, which is
        // zero while mFoods is null.
        SetFoodDetailModel.SetItemModel.FoodItemModel model = mFoods.get(position);

        //菜品标题
        holder.mTvName.setText(model.getFoodName(App.getMdbConfig().getLangIndex()));
        //菜品价格
        holder.mTvPrice.setText(ValueUtil.formatAddPrice(model.getAddPrice()));
        //菜品数量和单位
        holder.mTvUnit.setText(String.format(holder.itemView.getContext().getString(R.string.caption_menu_grid_food_set_detail_unit),
                model.getNumber(), model.getUnit(App.getMdbConfig().getLangIndex())));
    }

    @Override
    public int getItemCount() {
        return mFoods == null ? 0 : mFoods.size();
    }

    public void setFoods(List<SetFoodDetailModel.SetItemModel.FoodItemModel> models) {
        mFoods = models;
        // This is a full refresh with no per-item animation, so every visible row is bound again.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_food_set_detail_container)
        ConstraintLayout mClContainer;
        @BindView(R.id.tv_food_set_detail_name)
        TextView mTvName;
        @BindView(R.id.tv_food_set_detail_price)
        TextView mTvPrice;
        @BindView(R.id.tv_food_set_detail_unit)
        TextView mTvUnit;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, and it must come before mClContainer is used just below.
            ButterKnife.bind(this, view);

            // The listener and list are read on each click, so later setter calls take effect
            // without rebinding the rows.
            mClContainer.setOnClickListener(v -> {
                // This yields -1 while the holder is being removed or an update is pending; the
                // bounds check also drops clicks after a shorter list has been swapped in.
                int adapterPosition = getAdapterPosition();
                if (getOuterAdapter().mListener != null
                        && getOuterAdapter().mFoods != null
                        && adapterPosition < getOuterAdapter().mFoods.size()
                        && adapterPosition >= 0) {
                    getOuterAdapter().mListener.onItemClicked(getOuterAdapter().mFoods.get(adapterPosition));
                }
            });
        }

        private FoodSetDetailAdapter getOuterAdapter() {
            return FoodSetDetailAdapter.this;
        }
    }

    /**
     * Passing null turns off click handling.
     */
    public void setOnItemClickedListener(OnItemClickedListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(SetFoodDetailModel.SetItemModel.FoodItemModel model);
    }
}
