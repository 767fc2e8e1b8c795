/*
 * Binds each card from setCards to an item_member_list row: type name, number and status after
 * their captions, level, and balance and points as plain decimals. The context is taken in
 * onCreateViewHolder and then used while binding. Row clicks go to the listener set by
 * setMemberOperationListener.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

/**
 * Lists the member cards a lookup found, one per row (item_member_list). A tap on a row reports
 * its adapter position to the listener. The points row shows unless showPoint(false) is called.
 */
public class MemberCardListAdapter extends RecyclerView.Adapter<MemberCardListAdapter.ViewHolder> {

    /**
     * Taken from the parent in each onCreateViewHolder; onBindViewHolder reads the captions
     * through it.
     */
    private Context mContext;

    private MemberOperationListener mListener;

    private List<MemberCardDetailModel> mCards;

    /**
     * Read on every bind; showPoint refreshes all rows, so a change shows at once.
     */
    private boolean mShowPoint = true;

    public void setCards(List<MemberCardDetailModel> cards) {
        // The list is kept as given, not copied, so later changes to it need another setCards or
        // notify call before they show.
        mCards = cards;
        notifyDataSetChanged();
    }

    public void setMemberOperationListener(MemberOperationListener listener) {
        mListener = listener;
    }

    public void showPoint(boolean showPoint) {
        mShowPoint = showPoint;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Expects setCards to have been given a list; while it is null getItemCount reports 0, so
        // no row is bound.
        MemberCardDetailModel card = mCards.get(position);
        holder.tvCardName.setText(card.getCardTypeName());
        holder.tvCardNumber.setText(mContext.getString(R.string.caption_membe_card_no) + card.getCardNO());
        holder.tvCardLevel.setText(card.getCardLevelName());
        holder.tvCardIntroduce.setText(mContext.getString(R.string.caption_membe_card_status) + card.getCardNotCanUsingNotes());
        // A null balance shows blank; toPlainString avoids exponent form, e.g. 1E+2 shows as
        // "100".
        holder.tvCardBalance.setText(card.getCardBalance() == null ? "" : card.getCardBalance().toPlainString());
        holder.tvCardPoint.setText(card.getPointBalance() == null ? "" : card.getPointBalance().toPlainString());
        // Set on every bind, because a recycled row keeps the visibility it had for its previous
        // card.
        holder.linPoint.setVisibility(mShowPoint ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mCards == null ? 0 : mCards.size();
    }

    public interface MemberOperationListener {

        void onItemClick(int position);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCardName;
        TextView tvCardLevel;
        TextView tvCardNumber;
        TextView tvCardIntroduce;
        TextView tvCardBalance;
        TextView tvCardPoint;
        View linPoint;

        ViewHolder(View view) {
            super(view);
            tvCardName = view.findViewById(R.id.tv_card_name);
            tvCardLevel = view.findViewById(R.id.tv_card_level);
            tvCardNumber = view.findViewById(R.id.tv_card_number);
            tvCardIntroduce = view.findViewById(R.id.tv_card_introduce);
            tvCardBalance = view.findViewById(R.id.tv_card_balance);
            tvCardPoint = view.findViewById(R.id.tv_card_point);
            linPoint = view.findViewById(R.id.lin_point);
            // The listener is read at click time, so one set after the rows were built still gets
            // clicks. The position is read at the tap, not at binding, and passed on unchanged.
            view.findViewById(R.id.rel_item).setOnClickListener(v -> {
                if (mListener != null) mListener.onItemClick(getAdapterPosition());
            });
        }
    }
}
