/*
 * Shows the refunded recharges from setCards in item_member_refund_online_record rows, reusing
 * MemberCardTransDetailListAdapter.ViewHolder and its bind, so both lists present a record the
 * same way; no click handler is attached.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

/**
 * Lists the card's online recharges that were already refunded, in the same rows as
 * MemberCardTransDetailListAdapter; these rows take no taps.
 */
public class MemberCardTransDetailListRefundedAdapter extends RecyclerView.Adapter<MemberCardTransDetailListAdapter.ViewHolder> {

    /**
     * Kept as given; null gives an empty list.
     */
    private List<MemberCardTransDetailModel> mCards;

    public void setCards(List<MemberCardTransDetailModel> cards) {
        mCards = cards;
        notifyDataSetChanged();
    }

    @Override
    public MemberCardTransDetailListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_refund_online_record, parent, false);
        return new MemberCardTransDetailListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberCardTransDetailListAdapter.ViewHolder holder, int position) {
        // Only fills in the text; no click listener is set, unlike in the refundable list.
        holder.bind(mCards.get(position));
    }

    @Override
    public int getItemCount() {
        return mCards == null ? 0 : mCards.size();
    }
}
