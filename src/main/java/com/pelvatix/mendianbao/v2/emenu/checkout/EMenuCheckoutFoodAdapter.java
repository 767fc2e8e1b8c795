/*
 * Lists the foods of an order on the checkout screen in a RecyclerView, one row per
 * OrderFoodModel. setFoodList supplies the list and refreshes every row. onCreateViewHolder
 * inflates a row whose views the ViewHolder binds. onBindViewHolder fills each row with the name
 * and unit, the quantity, the line total and the remark, taking the language index from the app
 * config for localized text.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;

import java.util.List;

public class EMenuCheckoutFoodAdapter extends RecyclerView.Adapter<EMenuCheckoutFoodAdapter.ViewHolder> {
    private List<OrderFoodModel> mFoodList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emenu_checkout_food, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderFoodModel food = mFoodList.get(position);
        // The margin view appears only when the food has a non-empty parent key; a null or empty
        // key hides it.
        holder.mViewMargin.setVisibility(TextUtils.isEmpty(food.getParentFoodFromItemKey()) ? View.GONE: View.VISIBLE);
        String foodName = String.format(
                App.getContext().getString(R.string.caption_emenu_checkout_food_item_name),
                food.getFoodName(App.getMdbConfig().getLangIndex()),
                food.getUnit(App.getMdbConfig().getLangIndex()));
        ViewUtil.renderHtml(holder.mTvName, foodName);
        holder.mTvNumber.setText(ValueUtil.stripTrailingZeros(food.getFoodNumber()));
        // The confirm mark is appended after the quantity text, so a quantity of 2 shows as 2
        // followed by the mark.
        if (food.isNeedConfirmFoodNumber()) {
            holder.mTvNumber.append(App.getContext().getString(R.string.caption_common_need_confirm_number_mark));
        }

        // The line total is pay price times quantity. For example, a price of 12.5 and a quantity
        // of 2 pass 25 to formatPrice.
        holder.mTvPrice.setText(ValueUtil.formatPrice(food.getFoodPayPrice().multiply(food.getFoodNumber())));
        // Emptiness is tested on the plain remark, but the text shown comes from the
        // language-indexed remark.
        if (TextUtils.isEmpty(food.getFoodRemark())) {
            holder.mTvRemark.setVisibility(View.GONE);
        } else {
            holder.mTvRemark.setVisibility(View.VISIBLE);
            holder.mTvRemark.setText(String.format(App.getContext().getString(R.string.caption_emenu_cart_food_remark_content),
                                                   food.getFoodRemark(App.getMdbConfig().getLangIndex())));
        }
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as zero rows, so the adapter can be attached
        // before data arrives.
        return mFoodList == null ? 0 : mFoodList.size();
    }

    public void setFoodList(List<OrderFoodModel> foodList) {
        // The list is kept as given, not copied. Later changes to it show only after another
        // setFoodList or notify call.
        mFoodList = foodList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_emenu_checkout_food_item_name)
        TextView mTvName;
        @BindView(R.id.tv_emenu_checkout_food_item_number)
        TextView mTvNumber;
        @BindView(R.id.tv_emenu_checkout_food_item_price)
        TextView mTvPrice;
        @BindView(R.id.tv_emenu_checkout_food_item_remark)
        TextView mTvRemark;
        @BindView(R.id.view_emenu_checkout_food_item_margin)
        View mViewMargin;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
