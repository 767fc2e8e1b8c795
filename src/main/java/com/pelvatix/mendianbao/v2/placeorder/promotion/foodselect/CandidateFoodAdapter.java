/*
 * Lists a promotion's optional foods, showing each food's name, its pay price formatted by
 * ValueUtil.formatAddPrice, and its unit placed into a localized caption. Taps are reported by
 * adapter position to one registered listener, and the owner maps that position back into the list
 * it passed to setFoods. The list is kept by reference, and a null list shows no rows.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.foodselect;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.util.List;

public class CandidateFoodAdapter extends RecyclerView.Adapter<CandidateFoodAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mListener;
    private List<ExecuteV2Model.SelectFoodList.OptionalFood> mFoods;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place_order_food_promotion_candidate_food, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows read mFoods directly, so a size change to that list made elsewhere needs a notify
        // call before the next layout.
        ExecuteV2Model.SelectFoodList.OptionalFood food = mFoods.get(position);
        holder.mTvName.setText(food.getFoodName());
        holder.mTvPrice.setText(ValueUtil.formatAddPrice(food.getPayPrice()));
        // The caption string comes from the application context through App.getContext rather than
        // the parent view's context, and String.format places the food unit into its placeholder.
        holder.mTvUnit.setText(
                String.format(
                        App.getContext().getString(R.string.caption_promotion_selection_unit),
                        food.getFoodUnit()
                )
        );
    }

    @Override
    public int getItemCount() {
        return mFoods == null ? 0 : mFoods.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_food_promotion_candidate_name)
        TextView mTvName;
        @BindView(R.id.tv_food_promotion_candidate_price)
        TextView mTvPrice;
        @BindView(R.id.tv_food_promotion_candidate_unit)
        TextView mTvUnit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at tap time with getAdapterPosition; taps are dropped while no
            // listener is set.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public void setFoods(List<ExecuteV2Model.SelectFoodList.OptionalFood> foods) {
        mFoods = foods;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
