/*
 * Lists member cards in a RecyclerView, showing for each the customer name, card number, notes,
 * type, level, balance, points and a points-as-money figure. setCards supplies the list and
 * setMemberOperationListener supplies the callback. A tap on a row's rel_item view reaches the
 * ViewHolder's onItemClick, which reports the tapped adapter position to the listener.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class MemberVoucherCardListAdapter extends RecyclerView.Adapter<MemberVoucherCardListAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created.
     */
    private Context mContext;

    /**
     * May be null. onItemClick checks it before reporting a tap, so taps before
     * setMemberOperationListener are ignored.
     */
    private MemberVoucherListener mListener;

    private List<MemberCardDetailModel> mCards;

    /**
     * Stores the list reference and redraws all rows. A null list shows zero rows.
     */
    public void setCards(List<MemberCardDetailModel> cards) {
        mCards = cards;
        this.notifyDataSetChanged();
    }

    public void setMemberOperationListener(MemberVoucherListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_member_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCardName.setText(mCards.get(position).getCustomerName());
        holder.tvCardNumber.setText(mCards.get(position).getCardNO());
        // The notes are wrapped in square brackets, so "Expired" shows as "[Expired]". A null note
        // becomes "[null]" through string concatenation.
        holder.tvCardIntroduce.setText("[" + mCards.get(position).getCardNotCanUsingNotes() + "]");
        holder.tvCardTypeName.setText(mCards.get(position).getCardTypeName());
        holder.tvCardLevel.setText(mCards.get(position).getCardLevelName());
        holder.tvCardBalance.setText(mCards.get(position).getCardBalance().toPlainString());
        holder.tvCardPoint.setText(mCards.get(position).getPointBalance().toPlainString());
        // The can-use figure is the card's points expressed as money, read through the card's
        // discount parameters.
        holder.tvCardBalanceCanUse.setText(mCards.get(position).getCardDiscountParam().getCardPointAsMoney().toPlainString());
    }

    @Override
    public int getItemCount() {
        return mCards == null ? 0 : mCards.size();
    }

    /**
     * Receives the adapter position of the tapped row, not the card model. The listener looks up
     * the card itself.
     */
    public interface MemberVoucherListener {

        void onItemClick(int position);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.tv_card_introduce)
        TextView tvCardIntroduce;
        @BindView(R.id.tv_card_type_name)
        TextView tvCardTypeName;
        @BindView(R.id.tv_card_level)
        TextView tvCardLevel;
        @BindView(R.id.tv_card_balance)
        TextView tvCardBalance;
        @BindView(R.id.tv_card_point)
        TextView tvCardPoint;
        @BindView(R.id.tv_card_balance_can_use)
        TextView tvCardBalanceCanUse;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.rel_item)
        void onItemClick() {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or the data has changed but the layout has not caught up. That -1 reaches
            // the listener unchanged, so the listener must handle it.
            if (mListener != null) mListener.onItemClick(getAdapterPosition());
        }
    }
}
