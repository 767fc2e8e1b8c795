/*
 * Renders one list cell for a single payment channel code and reports taps on it. The private
 * constructor means the Builder is the only way to create the adapter. build copies the channel
 * code into mCurrentPaymentChannel. onBindViewHolder reads that code to pick the icon and name,
 * and onClick reads it to fill the posted event. The layout is one SingleLayoutHelper block
 * holding exactly one item.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.swept;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.PaymentChannelEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Single-cell vlayout adapter that shows one payment channel's icon and name. Tapping the cell or
 * the icon posts a PaymentChannelEvent for that channel.
 */
public class SweptAdapter extends DelegateAdapter.Adapter<SweptAdapter.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "SweptAdapter";

    /**
     * The five channel codes 100 to 104 are the values the Builder is meant to receive and the
     * value the posted event carries. The switch in onBindViewHolder relies on them being
     * distinct.
     */
    public static final int PAYMENT_CHANNEL_WEIXIN = 100;
    public static final int PAYMENT_CHANNEL_ZHIFUBAO = 101;
    public static final int PAYMENT_CHANNEL_YINLIAN = 102;
    public static final int PAYMENT_CHANNEL_MEMBER = 103;
    public static final int PAYMENT_CHANNEL_CASH = 104;

    private final Context mContext;
    private final int mLayoutResId;

    /**
     * Written only by Builder.build, right after construction, and never changed afterwards. Each
     * adapter instance therefore always shows and reports the same channel.
     */
    private int mCurrentPaymentChannel;

    /**
     * The layout resource is fixed here, so every instance inflates the same cell.
     */
    private SweptAdapter(Context context) {
        mContext = context;
        mLayoutResId = R.layout.adapter_swept;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item layout helper, which matches getItemCount returning 1.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both views get this adapter as their listener, so a tap on either one runs the same
        // onClick. Listeners are set again on every bind, which replaces any listener left on a
        // recycled holder.
        holder.mItemRelativeLayout.setOnClickListener(this);
        holder.mPaymentImageView.setOnClickListener(this);

        // Codes 100 to 104 each pick their own icon and name. Any other value, including the
        // field's default 0, falls back to the unchecked radio drawable and no name.
        switch (mCurrentPaymentChannel) {
            case PAYMENT_CHANNEL_WEIXIN:
                holder.mPaymentImageView.setBackgroundResource(R.drawable.icon_payment_weixin);
                holder.mNameTextView.setText(R.string.text_emenu_checkout_wechat);
                break;
            case PAYMENT_CHANNEL_ZHIFUBAO:
                holder.mPaymentImageView.setBackgroundResource(R.drawable.icon_payment_zhifubao);
                holder.mNameTextView.setText(R.string.text_emenu_checkout_alipay);
                break;
            case PAYMENT_CHANNEL_YINLIAN:
                holder.mPaymentImageView.setBackgroundResource(R.drawable.icon_payment_yinlian);
                holder.mNameTextView.setText(R.string.caption_sec_screen_qr_code_union_pay);
                break;
            case PAYMENT_CHANNEL_MEMBER:
                holder.mPaymentImageView.setBackgroundResource(R.drawable.icon_payment_member);
                holder.mNameTextView.setText(R.string.text_emenu_checkout_member);
                break;
            case PAYMENT_CHANNEL_CASH:
                holder.mPaymentImageView.setBackgroundResource(R.drawable.icon_payment_cash);
                holder.mNameTextView.setText(R.string.text_emenu_checkout_cash);
                break;
            default:
                holder.mPaymentImageView.setBackgroundResource(R.drawable.ic_radio_unchecked);
                holder.mNameTextView.setText(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The second argument is always false from this adapter. The code is posted as-is even
        // when it is not one of the five constants; for example, a Builder given 0 shows the
        // unchecked radio drawable and posts an event with 0.
        PaymentChannelEvent event = new PaymentChannelEvent(mCurrentPaymentChannel, false);
        EventBus.getDefault().post(event);
    }

    @Override
    public int getItemCount() {
        // Must stay 1 to match the SingleLayoutHelper and the single cell this adapter describes.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mItemRelativeLayout;
        private ImageView mPaymentImageView;
        private TextView mNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder by id, so the inflated layout has to contain
            // item, payment and payment_name.
            mItemRelativeLayout = ButterKnife.findById(itemView, R.id.item);
            mPaymentImageView = ButterKnife.findById(itemView, R.id.payment);
            mNameTextView = ButterKnife.findById(itemView, R.id.payment_name);
        }
    }

    public static class Builder {
        private Context context;
        private int currentPaymentChannel;

        public Builder(Context context, int currentPaymentChannel) {
            this.context = context;
            this.currentPaymentChannel = currentPaymentChannel;
        }

        /**
         * Each call returns a new, independent adapter carrying the same context and channel code.
         */
        public SweptAdapter build() {
            SweptAdapter adapter = new SweptAdapter(context);
            adapter.mCurrentPaymentChannel = currentPaymentChannel;
            return adapter;
        }
    }
}
