/*
 * Builds the list of payment-channel adapters for this recycler-view fragment, choosing entries
 * from the payment-mode flag given to newInstance and from the on/off switches read through
 * EMenuSettingsUtil. newInstance stores the flag in the arguments bundle, analysisArguments reads
 * it back, and onViewCreated builds the adapters and hands them to addAdapterList.
 * createPaymentChannels therefore depends on the flag having been read before the view is created.
 * The channel codes are shared with MainSweepAdapter.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelvatix.mendianbao.v2.base.ui.fragment.SupportRecyclerViewBaseFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.mainsweep.MainSweepAdapter;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.swept.SweptAdapter;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectPaymentChannelFragment extends SupportRecyclerViewBaseFragment {
  private boolean isPaymentPattern;

  public static final String TAG = "SelectPaymentChannelFragment";
  public static final String BUNDLE_KEY_PAYMENT_PATTERN = "payment_pattern";

  public static SelectPaymentChannelFragment newInstance(boolean isPaymentPattern) {
    SelectPaymentChannelFragment fragment = new SelectPaymentChannelFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(BUNDLE_KEY_PAYMENT_PATTERN, isPaymentPattern);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void analysisArguments(@NonNull Bundle arguments) {
    super.analysisArguments(arguments);
    // A bundle without this key yields false, which selects the per-channel branch below.
    isPaymentPattern = arguments.getBoolean(BUNDLE_KEY_PAYMENT_PATTERN);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The adapters are rebuilt each time the view is created, from the settings in force at that
    // moment.
    addAdapterList(createPaymentChannels());
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return null;
  }

  /**
   * 创建相应的支付渠道
   *
   * <p>
   * 根据支付模式、相应渠道的开启情况===>加载不同的支付渠道
   * </p>
   */
  private List<DelegateAdapter.Adapter> createPaymentChannels() {
    // Insertion order fixes the order of the list passed to addAdapterList: first the main-sweep
    // grid, or the WeChat entry and then the Alipay entry, followed by the 103 entry and then the
    // 104 entry.
    List<DelegateAdapter.Adapter> paymentChannels = new LinkedList<>();

    // 支付方式选择
    if (isPaymentPattern) {
      // 主扫
      // 根据开启的配置，来确定显示相应的支付宝、微信、银联主扫
      List<Integer> channels = new ArrayList<>();
      if (EMenuSettingsUtil.enableWechat()) channels.add(MainSweepAdapter.PAYMENT_CHANNEL_WEIXIN);
      if (EMenuSettingsUtil.enableAlipay()) channels.add(MainSweepAdapter.PAYMENT_CHANNEL_ZHIFUBAO);
      if (EMenuSettingsUtil.enableYinLian()) channels.add(MainSweepAdapter.PAYMENT_CHANNEL_YINLIAN);
      // The grid adapter is created even when no switch is on, and in that case it has zero items.
      DelegateAdapter.Adapter mainSweepAdapter = new MainSweepAdapter.Builder(getContext(), channels).builder();
      if (mainSweepAdapter != null) {
        paymentChannels.add(mainSweepAdapter);
      }
    } else {
      // 微信支付
      buildPaymentByChannelByConfig(EMenuSettingsUtil.enableWechat(), MainSweepAdapter.PAYMENT_CHANNEL_WEIXIN, paymentChannels);

      // 支付宝支付
      buildPaymentByChannelByConfig(EMenuSettingsUtil.enableAlipay(), MainSweepAdapter.PAYMENT_CHANNEL_ZHIFUBAO, paymentChannels);
    }

    // 会员支付
    buildPaymentByChannelByConfig(EMenuSettingsUtil.enableMemberPay(), 103, paymentChannels);

    // 现金支付
    buildPaymentByChannelByConfig(EMenuSettingsUtil.enableCashPay(), 104, paymentChannels);

    return paymentChannels;
  }

  /**
   * 构建支付渠道
   *
   * <p>根据配置，判断加载哪一个支付渠道 </p>
   *
   * @param isOpen   是否开启此支付渠道
   * @param channel  支付渠道
   * @param payments 根据支付配置，添加相应的支付项目
   */
  private void buildPaymentByChannelByConfig(boolean isOpen, int channel, @NonNull List<DelegateAdapter.Adapter> payments) {
    // An adapter is built only for an open channel. A closed channel leaves the payments list
    // unchanged, so with every switch off the per-channel branch adds nothing.
    SweptAdapter paymentByChannelAdapter = isOpen ? new SweptAdapter.Builder(getContext(), channel).build() : null;
    if (paymentByChannelAdapter != null) {
      payments.add(paymentByChannelAdapter);
    }
  }
}
