/*
 * Lists promotions as RecyclerView items, each sized to half the parent's width and to the
 * parent's full height. Each item shows the promotion name, or an invalid-promotion caption when
 * no promotion is attached. A tap on an item hands its ExecuteV2Model to the OnSelectListener.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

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

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {
    private List<ExecuteV2Model> mPromotions;
    private OnSelectListener     mListener;
    /**
     * -1 means not yet computed. The width is set once, from the parent's width, in
     * onCreateViewHolder.
     */
    private int                  mChildWidth = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_checkout_promotion, parent, false);

        // Example: a 720 px parent gives 360 px items. Whatever value is computed first is kept
        // for later items, even 0 from a parent not yet measured, because only a negative value
        // triggers a recomputation.
        if (mChildWidth < 0) {
            mChildWidth = parent.getWidth() / 2;
        }

        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                mChildWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExecuteV2Model model = mPromotions.get(position);
        // A model with no promotion still gets a row, titled with the invalid-promotion caption.
        if (model.getPromotion() != null) {
            holder.mTvTitle.setText(model.getPromotion().getPromotionName());
        } else {
            holder.mTvTitle.setText(R.string.caption_checkout_invalid_promotion);
        }
    }

    @Override
    public int getItemCount() {
        return mPromotions == null ? 0 : mPromotions.size();
    }

    public void setPromotions(List<ExecuteV2Model> promotions) {
        mPromotions = promotions;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_checkout_promotion_title)
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time and bounds-checked. getAdapterPosition() returns
            // -1 while the item is being removed or updates are pending, and the list may have
            // been replaced since binding.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    int position = getAdapterPosition();
                    if (mPromotions != null && position >= 0 && position < mPromotions.size()) {
                        mListener.onSelect(mPromotions.get(position));
                    }
                }
            });
        }
    }

    public interface OnSelectListener {
        void onSelect(ExecuteV2Model promotionModel);
    }
}
