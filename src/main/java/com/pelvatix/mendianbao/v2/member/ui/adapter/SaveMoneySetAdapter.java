/*
 * Binds a list of stored-value recharge sets to list rows, one checkable row per set. Each row
 * shows the set name on a check box, plus optional lines for stored amount, future rights, bonus
 * money, bonus points and gifts, each hidden when it has nothing to show. The checked state lives
 * on the model items themselves. setMoneySets marks the first item, a click on a row's check box
 * clears every item and checks that one, and getCurSet reads the state back by scanning the list.
 * After a click the adapter redraws and calls updateSetInfo on the owning MemberStoreActivity.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.GiftListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.SaveMoneySetItemModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberStoreActivity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaveMoneySetAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount and getCurSet work before any data arrives. setMoneySets
     * replaces this reference instead of copying, so the caller's items are the ones whose checked
     * flags change.
     */
    private List<SaveMoneySetItemModel> moneySetItemModels = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private MemberStoreActivity context;
    /**
     * Scratch text for the gift line being built in initializeViews; each value is read only right
     * after it is assigned.
     */
    private String gifInfo;
    private int curPos;

    public SaveMoneySetAdapter(MemberStoreActivity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Checks the first set and redraws. With an empty list the marking fails inside setCurPos and
     * is swallowed, so nothing is checked and getCurSet returns null.
     */
    public void setMoneySets(List<SaveMoneySetItemModel> saveMoneySetItemModels) {
        this.moneySetItemModels = saveMoneySetItemModels;
        setCurPos(0);
        notifyDataSetChanged();
    }
    /**
     * Only sets the flag on the given item: other flags are not cleared and nothing is redrawn. An
     * index outside the list throws, which is caught and printed, leaving every flag unchanged.
     */
    public void setCurPos(int pos){
        try {
            moneySetItemModels.get(pos).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first checked item in list order, or null when the list is empty or no item is
     * checked.
     */
    public SaveMoneySetItemModel getCurSet(){
        if (getCount()==0){
            return null;
        }else {
            for (SaveMoneySetItemModel moneySetItemModel:moneySetItemModels) {
                if (moneySetItemModel.isChecked())
                    return moneySetItemModel;
            }
            return null;
        }
    }

    @Override
    public int getCount() {
        return moneySetItemModels.size();
    }

    @Override
    public SaveMoneySetItemModel getItem(int position) {
        return moneySetItemModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are inflated once and then reused, with the ViewHolder kept as the view's tag so a
     * recycled row skips findViewById. initializeViews therefore has to reset text, check state
     * and visibility on every bind, because a reused view still carries the previous row's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_save_money_set, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        initializeViews(getItem(position), (ViewHolder) convertView.getTag(), position);
        return convertView;
    }


    /**
     * Parses a compact fourteen-digit timestamp and returns only its year-month-day part, joined
     * with dashes. Null or empty input, or text that fails to parse, gives an empty string instead
     * of throwing.
     */
    public String dateFormat( String text) {

        if (TextUtils.isEmpty( text)){
            return "";
        }else {
            Date parseTime = null;
            try {
                parseTime =new SimpleDateFormat("yyyyMMddhhmmss").parse(text);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String logDataTime = format.format(parseTime);
                return logDataTime;
            } catch (ParseException e) {
                return "";
            }
        }


    }
    /**
     * Each optional line is either filled and shown or set to GONE in every branch, so no recycled
     * row keeps a line from the set it showed before.
     */
    private void initializeViews(final SaveMoneySetItemModel saveMoneySetRequestModel, ViewHolder holder, final int pos) {
        holder.chbSetName.setText(saveMoneySetRequestModel.getSetName());
        holder.chbSetName.setChecked(saveMoneySetRequestModel.isChecked());



        if (TextUtils.equals("", saveMoneySetRequestModel.getSetSaveMoney().toPlainString())){
            holder.tvCardMoney.setVisibility(View.GONE);
        }else {
            holder.tvCardMoney.setVisibility(View.VISIBLE);
            holder.tvCardMoney.setText(context.getString(R.string.msg_member_store_value)+":"+"  "+ saveMoneySetRequestModel.getSetSaveMoney()+context.getString(R.string.caption_cash_value));
        }
        if (TextUtils.equals("", saveMoneySetRequestModel.getFutureRights().getLockProportion())){
            holder.tvCardGiftFutureRight.setVisibility(View.GONE);
        }else {
            holder.tvCardGiftFutureRight.setVisibility(View.VISIBLE);
            holder.tvCardGiftFutureRight.setText(context.getString(R.string.caption_member_future_right)+":"+"  "+ saveMoneySetRequestModel.getFutureRights().getLockProportion()+" "+context.getString(R.string.caption_point_value));
        }
        if (TextUtils.equals("", saveMoneySetRequestModel.getReturnMoney().toPlainString())){
            holder.tvCardGiftMoney.setVisibility(View.GONE);
        }else {
            // compareTo ignores scale, so both 0 and 0.00 count as zero and hide the bonus-money
            // line. equals would treat 0.00 as different from ZERO and show it.
            if (BigDecimal.ZERO.compareTo(saveMoneySetRequestModel.getReturnMoney())==0){
                holder.tvCardGiftMoney.setVisibility(View.GONE);
            }else {
                holder.tvCardGiftMoney.setVisibility(View.VISIBLE);
                holder.tvCardGiftMoney.setText(context.getString(R.string.msg_member_give_value)+":"+"  "+ saveMoneySetRequestModel.getReturnMoney()+context.getString(R.string.caption_cash_value));
                }
            }

        if (TextUtils.equals("", saveMoneySetRequestModel.getReturnPoint().toPlainString())){
            holder.tvCardGiftIntegral.setVisibility(View.GONE);
        }else {
            // Same zero test as for bonus money, so a point value of 0.00 also hides the points
            // line.
            if (BigDecimal.ZERO.compareTo(saveMoneySetRequestModel.getReturnPoint())==0){
                holder.tvCardGiftIntegral.setVisibility(View.GONE);
            }else {
                holder.tvCardGiftIntegral.setVisibility(View.VISIBLE);
                holder.tvCardGiftIntegral.setText(context.getString(R.string.caption_member_give_point)+":"+"  "+ saveMoneySetRequestModel.getReturnPoint()+context.getString(R.string.caption_checkout_card_point));
            }
           }

        // A null gift list, or an empty one, hides the gift view.
        if (saveMoneySetRequestModel.getGiftList() != null) {
            List<GiftListItemModel> giftItems = saveMoneySetRequestModel.getGiftList();
            StringBuilder builder = new StringBuilder();
            if (giftItems.size() > 0) {
                for (GiftListItemModel giftItem : giftItems) {
                    // Text is reset for every gift; a gift with an empty effect type hides the view
                    // only while no line has been added. The builder keeps adding lines, so the text
                    // grows with each gift.
                    if (!TextUtils.isEmpty(giftItem.getEffectType())) {
                        holder.tvCardGiftInfo.setVisibility(View.VISIBLE);
                        // Types 1 and 3 state validity as a number of days, and type 2 as a start
                        // and an end date. Any other non-empty type makes the view visible but
                        // adds no line.
                        if (TextUtils.equals("1", giftItem.getEffectType())||TextUtils.equals("3", giftItem.getEffectType())) {
                            gifInfo =  context.getString(R.string.caption_membe_free)+":"+"  "
                                    +giftItem.getGiftName() + "(" + giftItem.getGiftCount()
                                    + context.getString(R.string.caption_member_gif_value_count)
                                    + "," + context.getString(R.string.caption_member_gif_value_last_time)
                                    + giftItem.getGiftValidUntilDayCount()+context.getString(R.string.caption_member_gif_value_date_time)+ ")";
                            builder.append(gifInfo);
                            builder.append("\n");
                        } else if (TextUtils.equals("2", giftItem.getEffectType())) {
                            // Dates that are missing or unparseable become empty strings, so the
                            // gift line is still shown, with blank dates.
                            String effectDate=dateFormat(giftItem.getEffectTime());
                            String DayDate=dateFormat(giftItem.getValidUntilDate());

                            gifInfo = context.getString(R.string.caption_membe_free)+":"+"  "
                                    +giftItem.getGiftName() + "(" + giftItem.getGiftCount()
                                    + context.getString(R.string.caption_member_gif_value_count)
                                    + "," + context.getString(R.string.caption_member_gif_value_last_time)
                                    +effectDate  + " "+context.getString(R.string.caption_member_gif_value_to_time)
                                    +" "+DayDate+ ")";
                            builder.append(gifInfo);
                            builder.append("\n");
                        }
                        holder.tvCardGiftInfo.setText(builder);
                    }else if (builder.length() == 0) {
                        holder.tvCardGiftInfo.setVisibility(View.GONE);
                    }
                }
            }else {
                holder.tvCardGiftInfo.setVisibility(View.GONE);
            }
        } else {
            holder.tvCardGiftInfo.setVisibility(View.GONE);
        }


        // The listener is set again on every bind because convertView moves between positions. pos
        // is captured as final, so a click refers to the row bound most recently.
        holder.chbSetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every flag is cleared before the clicked item is checked, which keeps one
                // selection. notifyDataSetChanged then redraws all check boxes from the flags.
                // updateSetInfo runs last, so getCurSet already returns the clicked set by then.
                for (SaveMoneySetItemModel saveMoneySetItemModel:moneySetItemModels) {
                    saveMoneySetItemModel.setChecked(false);
                }
                moneySetItemModels.get(pos).setChecked(true);
                notifyDataSetChanged();
                context.updateSetInfo();
            }
        });
    }

    /**
     * Holds a row's child views, looked up once when the row is inflated.
     */
    protected class ViewHolder {
        private CheckBox chbSetName;
        private TextView tvCardMoney;
        private TextView tvCardGiftMoney;
        private TextView tvCardGiftFutureRight;
        private TextView tvCardGiftIntegral;
        private TextView tvCardGiftInfo;

        public ViewHolder(View view) {
            chbSetName = (CheckBox) view.findViewById(R.id.chb_set_name);
            tvCardMoney = (TextView) view.findViewById(R.id.tv_card_money);
            tvCardGiftMoney = (TextView) view.findViewById(R.id.tv_card_gift_money);
            tvCardGiftFutureRight=(TextView)view.findViewById(R.id.tv_card_gift_future_right);
            tvCardGiftIntegral = (TextView) view.findViewById(R.id.tv_card_gift_integral);
            tvCardGiftInfo = (TextView) view.findViewById(R.id.tv_card_gift_info);
        }
    }
}
