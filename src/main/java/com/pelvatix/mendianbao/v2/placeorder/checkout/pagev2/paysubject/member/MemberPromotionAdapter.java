/*
 * RecyclerView adapter that shows member promotions by name. It sizes every cell to half the
 * parent's width and reports a tapped cell's ExecuteV2Model to an OnSelectListener. setPromotions
 * swaps the whole list and redraws every row. Each row reads the listener and the list from the
 * adapter at click time, so both may be set or replaced after the rows exist.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import android.content.Context;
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

public class MemberPromotionAdapter extends RecyclerView.Adapter<MemberPromotionAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; null counts as empty.
     */
    private List<ExecuteV2Model> mPromotions;
    private OnSelectListener mListener;

    /**
     * -1 means no width yet; it is fixed from the first parent measured and then reused for every
     * later cell.
     */
    private int mChildWidth = -1;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_checkout_member_promotion,
                viewGroup, false);
        // The width is taken once: with an 800 px parent every cell is 400 px wide, even if the
        // parent is resized later.
        if (mChildWidth < 0) {
            mChildWidth = viewGroup.getWidth() / 2;
        }
        v.setLayoutParams(new RecyclerView.LayoutParams(mChildWidth, RecyclerView.LayoutParams
                .MATCH_PARENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The title comes from the VIP info of the promotion at this position.
        ExecuteV2Model.VipInfo data = mPromotions.get(i).getVipInfo();
        viewHolder.mTvTitle.setText(data.getPromotionName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so the adapter is usable before setPromotions is called.
        return mPromotions == null ? 0 : mPromotions.size();
    }

    void setPromotions(List<ExecuteV2Model> promotions) {
        this.mPromotions = promotions;
        // A full refresh rebinds every visible row, because no finer change information is kept.
        notifyDataSetChanged();
    }

    void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_checkout_promotion_title)
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition can be NO_POSITION (-1) during removal or before layout, and the
            // list may since have been swapped for a shorter one, so the index is checked before
            // use.
            itemView.setOnClickListener(v -> {
                if (getOuterAdapter().mListener != null) {
                    int position = getAdapterPosition();
                    if (getOuterAdapter().mPromotions != null
                            && position >= 0
                            && position < getOuterAdapter().mPromotions.size()) {
                        getOuterAdapter().mListener
                                .onSelect(getOuterAdapter().mPromotions.get(position));
                    }
                }
            });
        }


        /**
         * The holder is an inner class, so it reaches the adapter's current list and listener
         * through the outer instance.
         */
        private MemberPromotionAdapter getOuterAdapter() {
            return MemberPromotionAdapter.this;
        }
    }

    public interface OnSelectListener {
        void onSelect(ExecuteV2Model model);
    }
}
