/*
 * Shows a single settings row with a title and a button inside a vlayout DelegateAdapter. A
 * SingleLayoutHelper makes the adapter take up exactly one position. The Builder only carries the
 * context and item to the private constructor. Binding fills the texts and registers the adapter
 * itself as the button's click listener. A click posts a SettingItemEvent carrying the item on the
 * default EventBus, where a subscriber decides what the row does.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelvatix.mendianbao.v2.R;

import org.greenrobot.eventbus.EventBus;

public class SettingItemAdapterWithButton extends DelegateAdapter.Adapter<SettingItemAdapterWithButton.ViewHolder> implements View.OnClickListener {
    private static final String TAG = SettingItemAdapterWithButton.class.getSimpleName();
    private final Context mContext;
    private final int mLayoutResId;
    /**
     * The one item this adapter shows; every click event carries this same instance.
     */
    private SettingItem mItem;

    public static class Builder {
        private Context context;
        private SettingItem item;

        public Builder(Context context, SettingItem item) {
            this.context = context;
            this.item = item;
        }

        public SettingItemAdapterWithButton build() {
            return new SettingItemAdapterWithButton(context, item);
        }
    }

    private SettingItemAdapterWithButton(Context context, SettingItem item) {
        mContext = context;
        mItem = item;

        mLayoutResId = R.layout.setting_item_button;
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
        // Set on each bind. Because the adapter itself is the listener, repeated binds just set
        // the same object again.
        holder.refreshUI(mItem);
        holder.mFunctionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the button posts this; taps elsewhere on the row do nothing.
        EventBus.getDefault().post(new SettingItemEvent(mItem));
    }

    @Override
    public int getItemCount() {
        // Always one row, matching the SingleLayoutHelper.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mLableTextView;
        private Button mFunctionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mLableTextView = ButterKnife.findById(itemView, R.id.label);
            mFunctionButton = ButterKnife.findById(itemView, R.id.function);
        }

        /**
         * An empty title or button label leaves the layout's own text in place rather than
         * clearing it.
         */
        private void refreshUI(SettingItem item) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                mLableTextView.setText(item.getTitle());
            }

            if (!TextUtils.isEmpty(item.getLableButton())) {
                mFunctionButton.setText(item.getLableButton());
            }
        }
    }
}
