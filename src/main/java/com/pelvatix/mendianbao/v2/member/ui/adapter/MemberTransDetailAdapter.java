/*
 * Fills a RecyclerView with a member's transaction history, one row per
 * MemberTransDetailItemModel. setTransDetail stores the list and refreshes the view.
 * onBindViewHolder then writes each row's shop name, time, formatted point change, transaction
 * type label and coloured money change. Captions are read through App.getContext(), so the
 * application context must be available when rows bind.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.util.List;

/**
 * @desc: 会员交易明细适配器
 */

public class MemberTransDetailAdapter extends RecyclerView.Adapter<MemberTransDetailAdapter.ViewHolder> {

    /**
     * Null until setTransDetail runs, and getItemCount treats null as zero rows.
     */
    private List<MemberTransDetailItemModel> mTransDetailModels;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_trans_detail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberTransDetailItemModel model = mTransDetailModels.get(position);
        holder.tvShopName.setText(model.getTransShopName());
        holder.tvTime.setText(model.getTransTimeFormat());
        // The point change and the card-point caption fill the placeholders of
        // caption_member_point_change, in that order.
        String content = String.format(App.getContext().getString(R.string.caption_member_point_change), model.getPointChange(), App.getContext().getString(R.string.caption_checkout_card_point));
        holder.tvScore.setText(content);
        String moneyType;
        // A missing or empty type name falls back to the generic consume caption. Checking for
        // null first keeps equals from being called on null.
        if (null == model.getTransTypeName() || model.getTransTypeName().equals("")) {
            moneyType = App.getContext().getString(R.string.caption_member_consume);
        } else {
            moneyType = model.getTransTypeName();
        }
        holder.tvConsumeMoneyType.setText(moneyType);
        // Builds two font spans: the money-change caption in #4C000000 and the currency symbol
        // plus amount in #FF6600. If the symbol is ¥ and getMoneyChange gives 12.5, the second
        // span reads ¥12.5.
        String moneyChange = "<font color='#4C000000'>" + App.getContext().getString(R.string.caption_member_money_change) + "</font>" + "<font color='#FF6600'>" + ValueUtil.getCurrencySymbol() + model.getMoneyChange() + "</font>";
        // Html.fromHtml turns the font tags into coloured spans. Passing the raw string instead
        // would show the tags as literal text.
        holder.tvConsumeMoney.setText(Html.fromHtml(moneyChange));
    }

    @Override
    public int getItemCount() {
        return null == mTransDetailModels ? 0 : mTransDetailModels.size();
    }

    /**
     * Replaces the list reference and redraws every row. Passing null empties the list.
     */
    public void setTransDetail(List<MemberTransDetailItemModel> transDetailModels) {
        mTransDetailModels = transDetailModels;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_consume_money)
        TextView tvConsumeMoney;
        @BindView(R.id.tv_shopName)
        TextView tvShopName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_consume_money_type)
        TextView tvConsumeMoneyType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the five @BindView fields once, and onBindViewHolder reuses them on every
            // recycle.
            ButterKnife.bind(this, itemView);
        }
    }
}
