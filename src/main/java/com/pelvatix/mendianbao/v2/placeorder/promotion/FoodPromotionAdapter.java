/*
 * A RecyclerView adapter that shows each promotion's name. In vertical mode it uses a row layout;
 * otherwise it uses fixed-width cells half as wide as the list. setPromotions swaps the list and
 * redraws every row. A click on a row passes its adapter position to the listener, if one is set.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion;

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

import java.util.List;

public class FoodPromotionAdapter extends RecyclerView.Adapter<FoodPromotionAdapter.ViewHolder> {

    private List<ExecuteV2Model> mPromotions;
    private boolean mVertical;
    /**
     * The width of a horizontal cell in pixels; -1 means it has not been computed yet.
     */
    private int mChildWidth = -1;

    private OnItemClickListener mListener;

    public FoodPromotionAdapter(boolean vertical) {
        mVertical = vertical;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        if (mVertical) {
            view = inflater.inflate(
                    R.layout.item_place_order_food_promotion_vertical,
                    parent,
                    false
            );
        } else {
            // Computed once from the first parent seen. A 720 px wide list gives 360 px cells, and
            // that width is kept for all later rows even if the list is resized.
            if (mChildWidth < 0) {
                mChildWidth = parent.getWidth() / 2;
            }
            view = inflater.inflate(
                    R.layout.item_place_order_food_promotion,
                    parent,
                    false
            );
            // Replaces the inflated layout params so each cell is mChildWidth wide and fills the
            // list's height, letting two cells sit side by side.
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    mChildWidth,
                    RecyclerView.LayoutParams.MATCH_PARENT
            ));
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Called only for positions below getItemCount, which is 0 while no list is set, so
        // mPromotions is non-null here.
        ExecuteV2Model promotion = mPromotions.get(position);
        holder.mTvName.setText(promotion.getPromotion().getPromotionName());
    }

    @Override
    public int getItemCount() {
        return mPromotions == null ? 0 : mPromotions.size();
    }

    public void setPromotions(List<ExecuteV2Model> promotions) {
        mPromotions = promotions;
        // Every row is refreshed because no diff is computed; passing null empties the list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_food_promotion_name)
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // mListener is read at click time, so a listener set after the holders were created
            // still receives clicks. getAdapterPosition can be NO_POSITION (-1) while the row is
            // being removed.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
