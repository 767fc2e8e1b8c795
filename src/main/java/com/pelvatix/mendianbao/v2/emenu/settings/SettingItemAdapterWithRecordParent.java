/*
 * Shows one tappable settings row with a title and a record text in a vlayout DelegateAdapter,
 * whose SingleLayoutHelper gives it exactly one position. The Builder only carries the context and
 * item to the private constructor. Binding fills both texts from the item. For the row whose
 * action type is 801, the screensaver image directory from EMenuSettingsUtil replaces the record
 * text when that directory is non-empty. A tap anywhere on the row posts a SettingItemEvent
 * carrying the item on the default EventBus.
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
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingItemAdapterWithRecordParent extends DelegateAdapter.Adapter<SettingItemAdapterWithRecordParent.ViewHolder> implements View.OnClickListener {
    private static final String TAG = SettingItemAdapterWithRecordParent.class.getSimpleName();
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

        public SettingItemAdapterWithRecordParent build() {
            return new SettingItemAdapterWithRecordParent(context, item);
        }
    }

    private SettingItemAdapterWithRecordParent(Context context, SettingItem item) {
        mContext = context;
        mItem = item;

        mLayoutResId = R.layout.setting_item_record_parent;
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
        // The whole row layout takes the click, not just the texts.
        holder.mSettingItemRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The event carries only the item. A subscriber tells this row apart by its fields, such
        // as action type 801.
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
        private TextView mRecordTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mSettingItemRelativeLayout = ButterKnife.findById(itemView, R.id.setting_item);
            mLableTextView = ButterKnife.findById(itemView, R.id.label);
            mRecordTextView = ButterKnife.findById(itemView, R.id.record);
        }

        /**
         * Each text is set only when its value is non-empty; otherwise the view keeps what the
         * layout or an earlier bind put there.
         */
        private void refreshUI(SettingItem item) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                mLableTextView.setText(item.getTitle());
            }

            if (!TextUtils.isEmpty(item.getRecord())) {
                mRecordTextView.setText(item.getRecord());
            }

            // 801 equals SettingItem.SETTING_SCREENSAVER_FILE_DIR. The stored directory wins over
            // the record from JSON, and an empty directory leaves the record text as set above.
            if (801 == item.getActionType()) {
                // 屏保图片地址
                if (!TextUtils.isEmpty(EMenuSettingsUtil.getScreensaverFileDir())){
                    mRecordTextView.setText(EMenuSettingsUtil.getScreensaverFileDir());
                }
            }
        }
    }
}
