/*
 * Backs a ListView of card levels: each row shows the level name and discount description, with
 * the checked icon when its position equals mSelectedIndex and the normal icon otherwise. Rows are
 * reused through convertView and refilled on each getView call. Neither setter notifies the
 * ListView, so callers call notifyDataSetChanged after setData or setSelectedIndex to show the
 * change.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardLevelListItemModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

/**
 * Lists the levels of the chosen card type for AddMemberActivity's level ListView
 * (item_member_level). The row at the selected index carries the checked marker.
 */
public class MemberLevelAdapter extends BaseAdapter {

    private Context mContext;

    private List<CardLevelListItemModel> mData;

    /**
     * -1 means no level is checked, since no position equals it.
     */
    private int mSelectedIndex = -1;

    public MemberLevelAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CardLevelListItemModel> data) {
        mData = data;
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CardLevelListItemModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids follow list order rather than identifying
        // levels.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates a row only when the ListView has none to reuse; the child views are looked up
        // by id on every call because no holder is kept.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_member_level, parent, false);
        }
        CardLevelListItemModel item = getItem(position);
        ImageView ivCheck = view.findViewById(R.id.iv_member_level_check);
        TextView tvName = view.findViewById(R.id.tv_member_level_name);
        TextView tvDiscount = view.findViewById(R.id.tv_member_level_discount);
        tvName.setText(item.getCardLevelName());
        tvDiscount.setText(item.getDiscountDescription());
        ivCheck.setImageResource(position == mSelectedIndex
                ? R.drawable.ic_member_level_checked : R.drawable.ic_member_level_normal);
        return view;
    }
}
