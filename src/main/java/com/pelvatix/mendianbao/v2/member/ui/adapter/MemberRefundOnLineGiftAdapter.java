/*
 * Shows the gift records of a transaction-detail response in a RecyclerView, one row per
 * AllGetGiftRecord. setCards swaps in the list and triggers a full refresh. getItemCount and
 * onBindViewHolder then read that same list. Each row's TextViews are bound once, by ButterKnife,
 * when its ViewHolder is created, and are reused whenever the holder is recycled.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberQueryTransDetailByTransIDRespEntity;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class MemberRefundOnLineGiftAdapter extends RecyclerView.Adapter<MemberRefundOnLineGiftAdapter.ViewHolder> {

    private MemberOperationListener listener;

    /**
     * Shared by getItemCount and onBindViewHolder. It stays null until setCards is called, and
     * null counts as an empty list.
     */
    private List<MemberQueryTransDetailByTransIDRespEntity.AllGetGiftRecord> mGifts;

    public void setOnClickListener(MemberOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show only
     * after another notify call.
     */
    public void setCards(List<MemberQueryTransDetailByTransIDRespEntity.AllGetGiftRecord> cards) {
        mGifts = cards;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_refund_online_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so get stays in range as long as the
        // list is not changed without a notify.
        MemberQueryTransDetailByTransIDRespEntity.AllGetGiftRecord mGift = mGifts.get(position);
        // A null entry writes nothing, so a recycled row keeps the texts it showed for its
        // previous position.
        if(mGift!=null){
            holder.tv_gift_name.setText(mGift.getGiftName());
            // The serial number is the raw adapter position, so the first row shows "0" and the
            // third shows "2".
            holder.tv_gift_serial_number.setText(String.valueOf(position));
            holder.tv_gift_number.setText(mGift.getGiftNum());
            holder.tv_gift_can_use.setText(mGift.getAvailable());
            holder.tv_gift_used.setText(mGift.getUsed());
            holder.tv_gift_time_out.setText(mGift.getExpired());
            holder.tv_gift_cancel.setText(mGift.getNullified());
            holder.tv_gift_price.setText(mGift.getGiftValue());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setCards has run.
        return mGifts == null ? 0 : mGifts.size();
    }

    /**
     * Callback type taken by setOnClickListener. It hands over a MemberCardTransDetailModel rather
     * than a position.
     */
    public interface MemberOperationListener {
        void onItemClick(MemberCardTransDetailModel mMemberCardTransDetailModel);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_serial_number)
        TextView tv_gift_serial_number;
        @BindView(R.id.tv_gift_name)
        TextView tv_gift_name;
        @BindView(R.id.tv_gift_number)
        TextView tv_gift_number;
        @BindView(R.id.tv_gift_price)
        TextView tv_gift_price;
        @BindView(R.id.tv_gift_can_use)
        TextView tv_gift_can_use;
        @BindView(R.id.tv_gift_used)
        TextView tv_gift_used;
        @BindView(R.id.tv_gift_time_out)
        TextView tv_gift_time_out;
        @BindView(R.id.tv_gift_cancel)
        TextView tv_gift_cancel;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields once per holder, so onBindViewHolder can set text on them
            // for every position the holder is recycled to.
            ButterKnife.bind(this, view);
        }
    }
}
