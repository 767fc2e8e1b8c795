/*
 * Shows one settings row whose choices are built at runtime as radio buttons, one per
 * SettingItem.Radio, inside the layout's RadioGroup. The stored choice is read from SpUtil under
 * the item's action type as a string key, falling back to the first radio's key, and the matching
 * button starts checked. When the user picks another button, the new key is saved under the same
 * preference key. A SettingItemEvent carrying the item and that key is then posted on the default
 * EventBus.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingItemAdapterWithRadio extends DelegateAdapter.Adapter<SettingItemAdapterWithRadio.ViewHolder> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = SettingItemAdapterWithRadio.class.getSimpleName();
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

        public SettingItemAdapterWithRadio build() {
            return new SettingItemAdapterWithRadio(context, item);
        }
    }

    private SettingItemAdapterWithRadio(Context context, SettingItem item) {
        mContext = context;
        mItem = item;

        mLayoutResId = R.layout.setting_item_radio;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LayoutHelper layoutHelper = new SingleLayoutHelper();

        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        int actionType = mItem.getActionType();

        RadioGroup radioGroup = ButterKnife.findById(itemView, R.id.group);
        // One shared LayoutParams with weight 1, so the buttons split the group's space evenly.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                1.0f);

        // The preference key is the action type as text; for example, 504 becomes "504". The
        // default is the first radio's key, so the item needs at least one radio.
        String key = SpUtil.getString(Integer.toString(actionType), mItem.getRadios().get(0).getKey());

        // Button ids are the positions 0, 1, 2 and so on, so onCheckedChanged finds the picked
        // button by that index within the group.
        int i = 0;
        for (SettingItem.Radio radio : mItem.getRadios()) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setId(i);
            radioButton.setLayoutParams(lp);
            radioButton.setText(radio.getLable());
            // The tag carries the radio's key, so onCheckedChanged can read it back without the
            // list.
            radioButton.setTag(radio.getKey());

            radioButton.setButtonDrawable(R.drawable.selector_bg_redio);
            // The padding is in raw pixels, not dp.
            radioButton.setPadding(14, 0, 0, 0);

            // Checked before the listener is attached in onBindViewHolder, so this starting state
            // neither saves nor posts anything. If no key matches, no button starts checked.
            if (TextUtils.equals(radio.getKey(), key)) {
                radioButton.setChecked(true);
            }

            i++;
            radioGroup.addView(radioButton);
        }

        // Buttons are built once per created holder rather than on bind, so rebinding does not add
        // duplicates.
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(mItem);
        holder.mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new SettingItemEvent(mItem));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup reports -1 when its check is cleared. The null and isChecked tests keep only
        // a real new pick.
        RadioButton rbTemp = (RadioButton) group.findViewById(checkedId);
        if (null != rbTemp && rbTemp.isChecked()) {
            String key = (String) rbTemp.getTag();
            // Saved before the event is posted, so a subscriber that reads SpUtil under the same
            // key already gets the new value.
            SpUtil.putString(Integer.toString(mItem.getActionType()), key);

            EventBus.getDefault().post(new SettingItemEvent(mItem, key));
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, matching the SingleLayoutHelper.
        return 1;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mLableTextView;
        private RadioGroup mRadioGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            mLableTextView = ButterKnife.findById(itemView, R.id.label);
            mRadioGroup = ButterKnife.findById(itemView, R.id.group);
        }

        private void refreshUI(SettingItem item) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                mLableTextView.setText(item.getTitle());
            }
        }
    }
}
