/*
 * Feeds a list view with one text row per pay-subject group name and highlights the row at
 * mSelectItem. Neither setter notifies the list view, so callers must call notifyDataSetChanged
 * afterwards to show a change.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of the checkout page: one row a pay-subject group name, the selected group
 * highlighted. The rows are plain text views built here.
 */
public class PaySubjectGroupAdapter extends BaseAdapter {
    private List<String> mList = new ArrayList<>();
    /**
     * Index of the highlighted row; an index outside the list highlights nothing.
     */
    private int mSelectItem = 0;

    public void setList(List<String> list) {
        // Null becomes an empty list so getCount never dereferences null; a non-null list is kept
        // as given.
        mList = list == null ? new ArrayList<>() : list;
    }

    public void setSelectItem(int selectItem) {
        mSelectItem = selectItem;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // A recycled view is reused only if it is a TextView; padding and gravity were set when it
        // was created, so they are not applied again.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(parent.getContext());
            // 12 dp is converted to pixels for the screen density, for example 24 px at density 2.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics());
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER);
        }
        tv.setText(mList.get(position));
        // The selected state, background and colour are set on every call because a recycled view
        // may still carry another row's highlight.
        boolean selected = position == mSelectItem;
        tv.setSelected(selected);
        tv.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        tv.setTextColor(selected ? 0xFFD84315 : 0xFF424242);
        return tv;
    }
}
