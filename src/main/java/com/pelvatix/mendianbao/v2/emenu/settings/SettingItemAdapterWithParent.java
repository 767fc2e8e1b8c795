/*
 * Shows a single tappable settings row holding only a title, in a vlayout DelegateAdapter whose
 * SingleLayoutHelper gives it exactly one position. The Builder only carries the context and item
 * to the private constructor. Binding sets the title and makes the adapter the click listener of
 * the whole row layout. A tap posts a SettingItemEvent carrying the item on the default EventBus,
 * and a subscriber reads the item to decide what happens next.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelvatix.mendianbao.v2.R;

import org.greenrobot.eventbus.EventBus;

public class SettingItemAdapterWithParent extends DelegateAdapter.Adapter<SettingItemAdapterWithParent.ViewHolder> implements View.OnClickListener {
    private static final String TAG = SettingItemAdapterWithParent.class.getSimpleName();
    private final Context mContext;
    private final int mLayoutResId;
    private SettingItem mItem;

    public static class Builder {
        private Context context;
        private SettingItem item;

        public Builder(Context context, SettingItem item) {
            this.context = context;
            this.item = item;
        }

        public SettingItemAdapterWithParent build() {
            return new SettingItemAdapterWithParent(context, item);
        }
    }

    private SettingItemAdapterWithParent(Context context, SettingItem item) {
        mContext = context;
        mItem = item;

        mLayoutResId = R.layout.setting_item_parent;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LayoutHelper layoutHelper = new SingleLayoutHelper();

        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(mItem);
        // The whole row layout takes the click, not just the label.
        holder.mSettingItemRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The event carries only the item, so a subscriber tells rows apart by its fields, such as
        // the action type.
        EventBus.getDefault().post(new SettingItemEvent(mItem));
    }

    @Override
    public int getItemCount() {
        // Always one row, matching the SingleLayoutHelper.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mSettingItemRelativeLayout;
        private TextView mLableTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mSettingItemRelativeLayout = ButterKnife.findById(itemView, R.id.setting_item);
            mLableTextView = ButterKnife.findById(itemView, R.id.label);
        }

        /**
         * An empty title leaves the layout's text as it is.
         */
        private void refreshUI(SettingItem item) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                mLableTextView.setText(item.getTitle());
            }
        }
    }
}
