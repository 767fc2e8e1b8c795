/*
 * Shared base for sold-out list adapters. renderData stores a food list and a sold-out bundle,
 * then refreshes the whole list. Each row shows the food's category, name and first unit, plus its
 * remaining and daily-limit quantities taken from the bundle. Subclasses supply the row layout id,
 * the view holder and renderOtherSettings, which fills any extra columns after the common fields
 * are set.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.Collection;
import java.util.List;

public abstract class BaseSoldOutAdapter<T extends BaseSoldOutAdapter.SoldOutViewHolder> extends RecyclerView.Adapter<T> {

    // region 成员变量
    List<FoodModel> mFoods;
    /**
     * May be null; rows then show the placeholder caption in both quantity columns.
     */
    SoldOutBundleModel mSoldOuts;
    // endregion

    // region RecyclerView.Adapter Override
    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View root = inflater.inflate(getResID(), parent, false);
        return getViewHolder(root);
    }

    @Override
    public void onBindViewHolder(T oldSoldOutViewHolder, int position) {
        // position is always below getItemCount, and the count is 0 while mFoods is null, so a
        // food is always returned here.
        FoodModel foodModel = getItem(position);
        renderFoodInfo(foodModel, oldSoldOutViewHolder);
        renderSoldOut(foodModel, oldSoldOutViewHolder);
        renderOtherSettings(foodModel, oldSoldOutViewHolder);
    }

    public abstract void renderOtherSettings(FoodModel foodModel, T oldSoldOutViewHolder);

    public abstract T getViewHolder(View root);

    public abstract int getResID();

    @Override
    public int getItemCount() {
        // Before the first renderData the list is null and no rows are shown.
        return (mFoods == null) ? 0 : mFoods.size();
    }
    // endregion

    // region 工具方法
    protected FoodModel getItem(int position) {
        return (mFoods == null) ? null : mFoods.get(position);
    }
    // endregion

    // region 渲染 Item
    public void renderData(SoldOutBundleModel soldouts, Collection<FoodModel> foods) {
        // Rejects null up front; an empty collection is accepted and clears the list.
        this.validateTableCollection(foods);

        // The collection is stored by reference, not copied, and the cast means it must actually
        // be a List.
        this.mFoods = (List<FoodModel>) foods;
        this.mSoldOuts = soldouts;

        // Rebinds every row, since any food or sold-out entry may have changed.
        this.notifyDataSetChanged();
    }

    private void validateTableCollection(Collection<FoodModel> foods) {
        if (foods == null) {
            throw new IllegalArgumentException("The collection cannot be null");
        }
    }

    private void renderFoodInfo(FoodModel foodModel, SoldOutViewHolder holder) {
        // Each text uses the configured language index to pick the matching variant of the name.
        holder.mTvCategoryName.setText(foodModel.getFoodCategoryName(App.getMdbConfig().getLangIndex()));// 类别
        holder.mTvFoodName.setText(foodModel.getFoodName(App.getMdbConfig().getLangIndex()));// 名称
        // Only the first unit is shown, so each food needs at least one unit; an empty unit list
        // throws here.
        holder.mTvUnit.setText(foodModel.getUnits().get(0).getUnit(App.getMdbConfig().getLangIndex()));// 单位
    }

    private void renderSoldOut(FoodModel foodModel, SoldOutViewHolder holder) {
        // Example: a food in the bundle with qty 3 and default qty 10 shows "3" and "10". A food
        // missing from the bundle, or any food when the bundle is null, shows the placeholder
        // caption in both columns.
        if (mSoldOuts != null && mSoldOuts.contains(foodModel)) {
            SoldOutModel soldOutModel = mSoldOuts.getSoldOut(foodModel);
            holder.mTvRemainNum.setText(String.valueOf(soldOutModel.getQty()));// 剩余数量
            holder.mTvLimitEveryday.setText(String.valueOf(soldOutModel.getDefaultQty()));// 每日限量
        } else {
            holder.mTvRemainNum.setText(R.string.caption_more_soldout_def_qty);// 剩余数量
            holder.mTvLimitEveryday.setText(R.string.caption_more_soldout_def_qty);// 每日限量
        }
    }
    // endregion

    class SoldOutViewHolder extends RecyclerView.ViewHolder {

        // region 成员变量
        @BindView(R.id.tv_category_name)
        TextView mTvCategoryName;

        @BindView(R.id.tv_food_name)
        TextView mTvFoodName;

        @BindView(R.id.tv_food_unit)
        TextView mTvUnit;

        @BindView(R.id.tv_remain_number)
        TextView mTvRemainNum;

        @BindView(R.id.tv_limit_everyday)
        TextView mTvLimitEveryday;

        // endregion

        SoldOutViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated TextViews from itemView; every subclass row layout must contain
            // all five ids, or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
