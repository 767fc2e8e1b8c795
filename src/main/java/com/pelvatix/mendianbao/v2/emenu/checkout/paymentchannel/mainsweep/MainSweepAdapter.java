/*
 * Shows the enabled QR-scan payment channels as a three-column vlayout grid, with one icon and
 * name per channel code. A Builder takes the context and the channel list, the private constructor
 * copies that list, and each code decides its cell's icon and text at bind time. A tap on any
 * cell, or on the grid's background view, posts the same PaymentChannelEvent on the default
 * EventBus. Listeners therefore learn only that the main-sweep entry was chosen, not which
 * channel.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.mainsweep;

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
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.PaymentChannelEvent;
import com.pelvatix.mendianbao.v2.misc.DpiUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Main sweep payment channel
 *
 * <p>主扫的统称，包含：微信、支付宝、银联等主扫的入口 </p>
 */
public class MainSweepAdapter extends DelegateAdapter.Adapter<MainSweepAdapter.ViewHolder> implements View.OnClickListener {
  private static final String TAG = "MainSweepAdapter";
  /**
   * Three cells per row, so four channels, for example, fill one row and put one cell on a second
   * row.
   */
  private static final int MAIN_SWEPT_SPAN_COUNT = 3;
  private final int mLayoutResId;

  private final Context mContext;
  /**
   * Filled by addAll in the constructor, so later edits to the caller's list do not change the
   * adapter's items.
   */
  private List<Integer> mMainSweepChannelList = new ArrayList<>();

  /**
   * These codes are also what SelectPaymentChannelFragment passes to SweptAdapter for its
   * per-channel entries.
   */
  public static final int PAYMENT_CHANNEL_WEIXIN = 100;
  public static final int PAYMENT_CHANNEL_ZHIFUBAO = 101;
  public static final int PAYMENT_CHANNEL_YINLIAN = 102;

  private MainSweepAdapter(Context context, List<Integer> channels) {
    this.mContext = context;
    this.mMainSweepChannelList.addAll(channels);
    mLayoutResId = R.layout.adapter_main_sweep;
  }

  @Override
  public LayoutHelper onCreateLayoutHelper() {
    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(MAIN_SWEPT_SPAN_COUNT);
    // Margins are given in dp and converted to pixels: 160 on the left and right, 40 on top and
    // none at the bottom. The padding is 50 on every side.
    gridLayoutHelper.setMargin(DpiUtil.dip2px(mContext, 160), DpiUtil.dip2px(mContext, 40), DpiUtil.dip2px(mContext, 160), 0);
    gridLayoutHelper.setPadding(DpiUtil.dip2px(mContext, 50), DpiUtil.dip2px(mContext, 50), DpiUtil.dip2px(mContext, 50), DpiUtil.dip2px(mContext, 50));
    // Runs when vlayout binds the grid's background view, giving it the item selector and routing
    // its clicks to the same onClick as the cells.
    gridLayoutHelper.setLayoutViewBindListener(new BaseLayoutHelper.LayoutViewBindListener() {
      @Override
      public void onBind(View view, BaseLayoutHelper helper) {
        view.setBackgroundResource(R.drawable.selector_bg_item);
        view.setOnClickListener(MainSweepAdapter.this);
      }
    });
    return gridLayoutHelper;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // Both the icon and the whole item send clicks to onClick, which ignores which view was
    // tapped.
    holder.mPaymentImageView.setOnClickListener(this);
    holder.mItemRelativeLayout.setOnClickListener(this);

    switch (mMainSweepChannelList.get(position)) {
      case PAYMENT_CHANNEL_WEIXIN:
        // 微信支付
        holder.mPaymentImageView.setImageResource(R.drawable.icon_payment_weixin);
        holder.mNameTextView.setText(R.string.text_emenu_checkout_wechat);
        break;
      case PAYMENT_CHANNEL_ZHIFUBAO:
        // 支付宝支付
        holder.mPaymentImageView.setImageResource(R.drawable.icon_payment_zhifubao);
        holder.mNameTextView.setText(R.string.text_emenu_checkout_alipay);
        break;
      case PAYMENT_CHANNEL_YINLIAN:
        // 银联支付
        holder.mPaymentImageView.setImageResource(R.drawable.icon_payment_yinlian);
        holder.mNameTextView.setText(R.string.caption_sec_screen_qr_code_union_pay);
        break;
      // An unknown code gets the unchecked radio drawable as its background instead of a channel
      // icon, and no name.
      default:
        holder.mPaymentImageView.setBackgroundResource(R.drawable.ic_radio_unchecked);
        holder.mNameTextView.setText(null);
        break;
    }
  }

  @Override
  public int getItemCount() {
    // An empty channel list gives zero cells.
    return mMainSweepChannelList.size();
  }

  @Override
  public void onClick(View v) {
    // 选择主扫，进入主扫界面，选择支付渠道
    EventBus.getDefault().post(new PaymentChannelEvent(0, true));
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout mItemRelativeLayout;
    private ImageView mPaymentImageView;
    private TextView mNameTextView;

    /**
     * Views are looked up by id once per holder and reused on every bind.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      mItemRelativeLayout = ButterKnife.findById(itemView, R.id.item);
      mPaymentImageView = ButterKnife.findById(itemView, R.id.payment);
      mNameTextView = ButterKnife.findById(itemView, R.id.payment_name);
    }
  }

  public static class Builder {
    private List<Integer> channels;
    private final Context context;

    public Builder(Context context, List<Integer> channels) {
      this.context = context;
      this.channels = channels;
    }

    public MainSweepAdapter builder() {
      return new MainSweepAdapter(context, channels);
    }
  }
}
