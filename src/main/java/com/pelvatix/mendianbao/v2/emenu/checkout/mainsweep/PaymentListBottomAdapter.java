/*
 * Builds one sticky row for a vlayout list that shows an icon and a name for each payment channel
 * code given, in list order. The Builder hands the context and code list to the private
 * constructor, which copies the codes. onCreateViewHolder then inflates the row layout and
 * appends, for each code, an image view and a text view, each chosen by a switch on the three
 * channel constants. Nothing is bound afterwards, so the row shows the codes as they were when the
 * adapter was built.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.misc.DpiUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentListBottomAdapter extends DelegateAdapter.Adapter<PaymentListBottomAdapter.ViewHolder> {

    private static final String TAG = "PaymentListBottomAdapter";

    /**
     * Channel codes that the switches in createImageView and createNameView match on; any other
     * integer gets a blank icon and an empty name.
     */
    public static final int PAYMENT_CHANNEL_WEIXIN = 100;

    public static final int PAYMENT_CHANNEL_ZHIFUBAO = 101;

    public static final int PAYMENT_CHANNEL_YINLIAN = 102;

    private List<Integer> mMainSweepChannelList;

    private final Context mContext;

    private final int mLayoutResId;

    private PaymentListBottomAdapter(Context context, List<Integer> mMainSweepChannelList) {
        // Copies the caller's list, so later changes to it don't reach the row; a null list makes
        // addAll throw a NullPointerException.
        this.mMainSweepChannelList = new ArrayList<>();
        this.mContext = context;
        this.mMainSweepChannelList.addAll(mMainSweepChannelList);
        this.mLayoutResId = R.layout.adapter_bottom_payment_list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // false pins the row to the end of the list instead of the start.
        return new StickyLayoutHelper(false);
    }

    @Override
    public PaymentListBottomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout vwHeader = (LinearLayout) LayoutInflater
                .from(mContext).inflate(mLayoutResId, parent, false);

        // One params object, 68 by 20 dp converted to pixels, is given to every icon in the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpiUtil.dip2px(mContext, 68), DpiUtil.dip2px(mContext, 20));

        // Children are appended after whatever the inflated layout already holds, icon then name
        // for each code; for codes [100, 102] this adds four views: the icon and name for 100,
        // then the icon and name for 102.
        for (Integer channel : mMainSweepChannelList) {
            vwHeader.addView(createImageView(layoutParams, channel));
            vwHeader.addView(createNameView(channel));
        }
        return new ViewHolder(vwHeader);
    }

    private ImageView createImageView(LinearLayout.LayoutParams layoutParams, int channel) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(layoutParams);
        switch (channel) {
            case PAYMENT_CHANNEL_WEIXIN:
                imageView.setImageResource(R.drawable.icon_payment_weixin);
                break;
            case PAYMENT_CHANNEL_ZHIFUBAO:
                imageView.setImageResource(R.drawable.icon_payment_zhifubao);
                break;
            case PAYMENT_CHANNEL_YINLIAN:
                imageView.setImageResource(R.drawable.icon_payment_yinlian);
                break;
            // An unknown code still adds a 68 by 20 dp view with no image, so it still takes up
            // space in the row.
            default:
                break;
        }
        return imageView;
    }

    // The channel's name, after its icon and set apart from the next channel's; an unknown channel
    // code gets an empty one.
    private TextView createNameView(int channel) {
        TextView nameView = new TextView(mContext);
        // This 24 dp of right padding is what separates the name from the next channel's icon.
        nameView.setPadding(0, 0, DpiUtil.dip2px(mContext, 24), 0);
        switch (channel) {
            case PAYMENT_CHANNEL_WEIXIN:
                nameView.setText(R.string.text_emenu_checkout_wechat);
                break;
            case PAYMENT_CHANNEL_ZHIFUBAO:
                nameView.setText(R.string.text_emenu_checkout_alipay);
                break;
            case PAYMENT_CHANNEL_YINLIAN:
                nameView.setText(R.string.caption_sec_screen_qr_code_union_pay);
                break;
            default:
                break;
        }
        return nameView;
    }

    @Override
    public void onBindViewHolder(PaymentListBottomAdapter.ViewHolder holder, int position) {
        //Do nothing
    }

    @Override
    public int getItemCount() {
        // Always one row, because every channel lives inside the single view built in
        // onCreateViewHolder.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mPaymentListLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mPaymentListLinearLayout = ButterKnife.findById(itemView, R.id.channels);
        }
    }

    public static class Builder {

        private final Context context;

        private List<Integer> channels;

        public Builder(Context context, List<Integer> channels) {
            this.context = context;
            this.channels = channels;
        }

        /**
         * Each call builds a new adapter with its own copy of the channel list.
         */
        public PaymentListBottomAdapter build() {
            return new PaymentListBottomAdapter(context, channels);
        }
    }
}
