/*
 * Binds each recharge record from setCards to an item_member_refund_online_record row showing
 * time, set name, amount, returned amount and operator. The ViewHolder is shared with
 * MemberCardTransDetailListRefundedAdapter, which fills the same rows but attaches no click
 * handler. A tap looks the record up by the holder's current position, not the position it was
 * bound at.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

/**
 * Lists the card's online recharges that can still be refunded (item_member_refund_online_record).
 * A tap on a row hands that recharge to the listener.
 */
public class MemberCardTransDetailListAdapter extends RecyclerView.Adapter<MemberCardTransDetailListAdapter.ViewHolder> {

    private OnTransDetailClickListener mListener;

    /**
     * Kept as given; null counts as an empty list.
     */
    private List<MemberCardTransDetailModel> mCards;

    public void setCards(List<MemberCardTransDetailModel> cards) {
        mCards = cards;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnTransDetailClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_refund_online_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mCards.get(position));
        // The click listener is replaced on each bind, so a recycled row never keeps the listener
        // from an earlier binding.
        holder.itemView.setOnClickListener(v -> {
            // mListener is read at the tap, so it may be set after the rows are bound;
            // getAdapterPosition gives the record's current index, even after items have moved.
            if (mListener != null) mListener.onItemClick(mCards.get(holder.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return mCards == null ? 0 : mCards.size();
    }

    public interface OnTransDetailClickListener {

        void onItemClick(MemberCardTransDetailModel model);
    }

    /**
     * Static and package-visible, so the refunded adapter can create and bind this same holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvSetName;
        TextView tvAmount;
        TextView tvReturnAmount;
        TextView tvOperator;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_refund_record_time);
            tvSetName = view.findViewById(R.id.tv_refund_record_set_name);
            tvAmount = view.findViewById(R.id.tv_refund_record_amount);
            tvReturnAmount = view.findViewById(R.id.tv_refund_record_return_amount);
            tvOperator = view.findViewById(R.id.tv_refund_record_operator);
        }

        void bind(MemberCardTransDetailModel model) {
            tvTime.setText(model.getTransTimeFormat());
            tvSetName.setText(model.getSaveMoneySetName());
            // The amounts are shown as the model returns them; no formatting is applied here.
            tvAmount.setText(model.getSaveMoneyAmount());
            tvReturnAmount.setText(model.getSaveReturnMoneyAmount());
            tvOperator.setText(model.getOperator());
        }
    }
}
