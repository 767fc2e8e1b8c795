/*
 * Shows one row per promotion, with only the promotion name, and reports each tap by adapter
 * position to a single listener that the owner registers. setPromotions keeps the given list by
 * reference and refreshes the whole list on every call; a null list simply yields zero rows.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.dialog.promotion;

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

public class PromotionSelectAdapter extends RecyclerView.Adapter<PromotionSelectAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<ExecuteV2Model> mPromotions;
    private OnItemClickListener mListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_promotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes straight into mPromotions, so any change to that list's size made
        // elsewhere has to be followed by a notify call before the next bind.
        ExecuteV2Model promotion = mPromotions.get(position);
        holder.mTvName.setText(promotion.getPromotion().getPromotionName());
    }

    @Override
    public int getItemCount() {
        return mPromotions == null ? 0 : mPromotions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dialog_promotion_name)
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read with getAdapterPosition at tap time, not captured at bind time,
            // so a recycled holder reports the row it currently shows; with no listener set the
            // tap is ignored.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public void setPromotions(List<ExecuteV2Model> promotions) {
        mPromotions = promotions;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
