/*
 * Supplies a ListView with platform items, one row per item showing the platform name, and passes
 * row taps to a listener. The listener is the context if it implements onItemClickListener, or
 * whatever setListener supplies later.
 */
package com.pelvatix.mendianbao.v2.recvorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.DistributyItemData;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class DistributyAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private Context mContext;
    private List<DistributyItemData> mDistriItems;
    private onItemClickListener listener;

    private ViewHolder selected;

    public DistributyAdapter(Context context) {
        this.mContext = context;
        // A context that implements the interface becomes the listener automatically; setListener
        // can replace it afterwards.
        if (mContext instanceof DistributyAdapter.onItemClickListener){
            listener = (onItemClickListener) mContext;
        }
        mInflater = LayoutInflater.from(this.mContext);
    }

    public void setListener(DistributyAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    public void setDistriItems(List<DistributyItemData> items) {
        // Keeps the caller's list reference and redraws; a null list shows as empty.
        mDistriItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDistriItems == null ? 0 : mDistriItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mDistriItems == null ? null : mDistriItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Unlike getCount and getItem, this does not check for null; ListView only asks for
        // positions below getCount.
        final DistributyItemData distriItem = mDistriItems.get(i);
        ViewHolder holder;
        // A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_select_distrbuty_list_view, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // An empty name clears the row, so a recycled row does not show its earlier text.
        if (!TextUtils.isEmpty(distriItem.getPlatformName())) {
            holder.tvDistrbuty.setText(distriItem.getPlatformName());
        } else {
            holder.tvDistrbuty.setText("");
        }

        // A new listener is attached on every bind, so a recycled row reports the item it shows
        // now, not the one it showed first.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            DistributyItemData mDistriItem = distriItem;
            @Override
            public void onClick(View view) {
                listener.onItemClicked(mDistriItem);
            }
        });

        return view;
    }

    private static class ViewHolder {

        public View rootView;
        public TextView tvDistrbuty;
        public ImageView checked;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvDistrbuty = rootView.findViewById(R.id.tv_distrbuty);
            this.checked = rootView.findViewById(R.id.iv_checked);
        }

    }


    /**
     * Receives the item data of the row that was tapped.
     */
    public interface onItemClickListener {
        void onItemClicked(DistributyItemData distributyItem);
    }

}
