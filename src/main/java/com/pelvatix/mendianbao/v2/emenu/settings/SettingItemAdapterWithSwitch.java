/*
 * Shows one setting as a single row with a label and a switch inside a vlayout DelegateAdapter.
 * The Builder creates the adapter from a context, the SettingItem and an optional callback. On
 * bind, the label is filled from the item title and the switch state is asked from the callback.
 * When the user flips the switch, the adapter writes the new state into the shared item and posts
 * a SettingItemEvent on the default EventBus, where a subscriber can act on it.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelvatix.mendianbao.v2.R;

import org.greenrobot.eventbus.EventBus;

public class SettingItemAdapterWithSwitch extends DelegateAdapter.Adapter<SettingItemAdapterWithSwitch.ViewHolder>
        implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "SettingItemAdapterWithSwitch";

    // Data
    private final Context mContext;
    private final int mLayoutResId;
    private OnGetSettingCallBack mOnGetSettingCallBack;
    private SettingItem mItem;

    /**
     * Private, so instances come from the Builder, which sets the callback right after
     * construction.
     */
    private SettingItemAdapterWithSwitch(Context context, SettingItem item) {
        mContext = context;
        mItem = item;
        mLayoutResId = R.layout.setting_item_switch;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper matches the fixed count of one row that getItemCount returns.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(mItem);
        // On the first bind the listener is attached only after refreshUI, so the initial
        // setChecked posts no event; a rebound holder still carries this listener from before.
        holder.mSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The same SettingItem instance is changed and then sent, so a receiver reads the new
        // state through its isChecked().
        mItem.setChecked(isChecked);
        EventBus.getDefault().post(new SettingItemEvent(mItem));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private Switch mSwitch;
        private TextView mLableTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mLableTextView = ButterKnife.findById(itemView, R.id.label);
            mSwitch = ButterKnife.findById(itemView, R.id.function);
        }

        private void refreshUI(SettingItem item) {
            // A null or empty title leaves whatever text the label already has.
            if (!TextUtils.isEmpty(item.getTitle())) {
                mLableTextView.setText(item.getTitle());
            }
            // Without a callback the switch keeps its layout default, or its last state on a
            // reused holder.
            if (mOnGetSettingCallBack != null) {
                mSwitch.setChecked(mOnGetSettingCallBack.onSettingResult(mItem));
            }
        }
    }

    public static class Builder {
        private Context context;
        private SettingItem item;
        private OnGetSettingCallBack onGetSettingCallBack;

        public Builder(Context context, SettingItem item) {
            this.context = context;
            this.item = item;
        }

        public Builder onGetSettingCallBack(OnGetSettingCallBack onGetSettingCallBack) {
            this.onGetSettingCallBack = onGetSettingCallBack;
            return this;
        }

        public SettingItemAdapterWithSwitch build() {
            SettingItemAdapterWithSwitch adapter = new SettingItemAdapterWithSwitch(context, item);
            adapter.mOnGetSettingCallBack = onGetSettingCallBack;
            return adapter;
        }
    }

    public interface OnGetSettingCallBack {
        boolean onSettingResult(SettingItem item);
    }
}
