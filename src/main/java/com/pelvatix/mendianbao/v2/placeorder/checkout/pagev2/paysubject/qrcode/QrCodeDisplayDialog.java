/*
 * Shows a payment QR code for the order's unpaid amount on one channel and closes once payment is
 * confirmed, recorded by hand or explicitly abandoned. On creation it binds views, registers on
 * the default EventBus and fetches the code through OrderSession.queryQrCode, drawing it locally
 * and, a second later, on the secondary screen. Confirmation comes from the check button, from an
 * OrderPaidPush (both query the pay result), or from a PayAddPush (reload, then checkout). A
 * manual record books the unpaid amount against a fixed pay subject. mHasCheckedManually gates
 * dismiss() throughout: until it is set, closing only opens a prompt, and the real close
 * unregisters the bus and restores the order on the secondary screen.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.misc.SecScreenUtil;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码支付显示二维码界面
 */
public class QrCodeDisplayDialog extends Dialog {
  private static final String LOG_TAG = QrCodeDisplayDialog.class.getSimpleName();

  /**
   * Fixed pay subjects built once in the static block and shared by every instance.
   * onManualConfirm picks one of them by channel.
   */
  private static final PaySubjectModel sWechatManualRecord;
  private static final PaySubjectModel sAlipayManualRecord;
  private static final PaySubjectModel sUnionPayManualRecord;

  static {
    sWechatManualRecord = new PaySubjectModel();
    sWechatManualRecord.setSubjectKey("ps_11311057");
    sWechatManualRecord.setSubjectCode("11311057");
    sWechatManualRecord.setSubjectName("微信手动补录");
    sWechatManualRecord.setSubjectCategoryKey("scanCardPay");
    sWechatManualRecord.setSubjectGroupName("扫码支付");

    sAlipayManualRecord = new PaySubjectModel();
    sAlipayManualRecord.setSubjectKey("ps_11311058");
    sAlipayManualRecord.setSubjectCode("11311058");
    sAlipayManualRecord.setSubjectName("支付宝手动补录");
    sAlipayManualRecord.setSubjectCategoryKey("scanCardPay");
    sAlipayManualRecord.setSubjectGroupName("扫码支付");

    sUnionPayManualRecord = new PaySubjectModel();
    sUnionPayManualRecord.setSubjectKey("ps_11311060");
    sUnionPayManualRecord.setSubjectCode("11311060");
    sUnionPayManualRecord.setSubjectName("哗啦啦银联手动补录");
    sUnionPayManualRecord.setSubjectCategoryKey("scanCardPay");
    sUnionPayManualRecord.setSubjectGroupName("扫码支付");
  }

  /**
   * Each query, load, checkout and pay-set update goes through this session, and its current order
   * supplies the amount and order key used here.
   */
  final OrderSession mOrderSession;
  private final Context mContext;
  /**
   * Channel key such as "ALIPAY", "WECHAT" or "UNIONPAY". It is switched on as a String, so it
   * must be non-null or those switches throw NullPointerException.
   */
  private final String mChannel;

  // region VIEW

  @BindView(R.id.tv_checkout_page_qr_code_scan)
  TextView mTvScan;
  @BindView(R.id.tv_checkout_page_qr_code_unpaid)
  TextView mTvUnpaid;
  @BindView(R.id.iv_checkout_page_qr_code)
  ImageView mIvQrCode;
  @BindView(R.id.pb_checkout_page_qr_code_loading)
  ProgressBar mPbLoading;
  @BindView(R.id.vg_checkout_page_qr_code_manual_page)
  ViewGroup mVgManualConfirmPage;
  @BindView(R.id.tv_checkout_page_qr_code_manual_message)
  TextView mTvManualMessage;
  @BindView(R.id.iv_checkout_page_qr_code_manual)
  ImageView mIvManual;
  private LoadingDialog mLoadingDialog;

  // endregion

  private boolean mHasCheckedManually = false;
  /**
   * Keeps onCheckClick and OrderPaidPush from starting a second query while one is running. It is
   * cleared only when a check fails.
   */
  private boolean mChecking = false;
  private EventBus mEventBus;

  /**
   * May be null; it is set through setOnScanResultListener.
   */
  OnScanResultListener mListener;

  public QrCodeDisplayDialog(Context context, OrderSession orderSession, String channel) {
    super(context, R.style.common_dialog);
    // Tapping outside must not close the dialog. The back key still reaches dismiss() through
    // Dialog.cancel(), so it hits the same gate.
    this.setCanceledOnTouchOutside(false);
    mContext = context;
    mOrderSession = orderSession;
    mChannel = channel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.dialog_checkout_page_qr_code_display);

    // Runs after setContentView so the decor view already holds the views the binding looks up.
    ButterKnife.bind(this);
    mLoadingDialog = new LoadingDialog(mContext);
    init();
  }

  @Override
  public void dismiss() {
    // First close attempt: the user either checks the result (the loading dialog shows until
    // CheckResultListener reports) or confirms abandoning it, which sets the flag and re-enters
    // dismiss() to take the else branch.
    if (!mHasCheckedManually) {
      new MessageDialog.Builder(getContext())
        .setTitle(R.string.caption_common_attention)
        .setMessage(R.string.m_checkout_qr_code_need_manual_check_first)
        .setCancelButton(R.string.caption_checkout_scan_result_check, dialog -> {
          dialog.dismiss();
          showLoading();
          mOrderSession.queryPelvatixPayResult(5, 2000, new CheckResultListener());
        })
        .setPositiveButton(R.string.caption_checkout_scan_result_cancel, dialog -> {
          mHasCheckedManually = true;
          dialog.dismiss();
          this.dismiss();
        })
        .show();
    } else {
      // Real close: stop receiving pushes, then put the order back on the secondary screen before
      // the window goes away.
      mEventBus.unregister(this);
      SecScreenUtil.renderOrder(
        mOrderSession.getOrder(),
        true,
        0);
      super.dismiss();
    }
  }

  /**
   * Receives every Object posted on the default bus, on the main thread, and acts only on the two
   * push types below, for this session's order.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Object message) {
    if (message instanceof OrderPaidPush) {
      Log.v(LOG_TAG, "onMessageEvent(): push = " + this + message);
      OrderPaidPush orderPaidPush = (OrderPaidPush) message;
      // A push counts only when its order key equals the session order's SaaS key and it reports
      // paid. mChecking also blocks a second concurrent query.
      if (orderPaidPush.getMsgData().getOrderKey().equals(mOrderSession.getOrder().getSaasOrderKey()) &&
        orderPaidPush.isPaid() && !mChecking) {
        mChecking = true;
        showLoading();
        mOrderSession.queryPelvatixPayResult(5, 2000, new CheckResultListener());
      }
    } else if (message instanceof PayAddPush) {
      Log.v(LOG_TAG, "onMessageEvent(): push = " + this + message);
      PayAddPush payAddPush = (PayAddPush) message;
      // A payment was added elsewhere, so the order is reloaded first. Checkout runs only if the
      // reloaded order is not yet COMPLETED, and nothing happens when it already is.
      if (payAddPush.getMsgData().getOrderKey().equals(mOrderSession.getOrder().getSaasOrderKey())) {
        mOrderSession.load(mOrderSession.getOrder().getSaasOrderKey(),
          PrintManager.getInstance().getPrintWay(),
          new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel orderModel) {
              if (orderModel.getOrderStatus() != Const.Order.OrderStatus.COMPLETED) {
                // Set before checkout so the dismiss() after a successful checkout closes directly
                // instead of prompting.
                mHasCheckedManually = true;
                mOrderSession.checkout(new OnResultListener<OrderModel>() {
                  @Override
                  public void onSuccess(OrderModel orderModel) {

                    PrintManager.getInstance().printOrder(orderModel);
                    if (mListener != null) {

                      mListener.onSuccess(orderModel);
                    }
                    dismiss();
                  }

                  @Override
                  public void onError(Throwable error) {
                    ErrorUtil.handle(getContext(), error);
                  }
                },
                  PrintManager.getInstance().isFrontPrinterEnabled(),
                  false,
                  App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted());
              }
            }

            @Override
            public void onError(Throwable error) {
              ErrorUtil.handle(getContext(), error);
            }
          });
      }
    }
  }

  @OnClick(R.id.vg_checkout_page_qr_code_result_check)
  void onCheckClick() {
    if (!mChecking) {
      mChecking = true;
      showLoading();
      mOrderSession.queryPelvatixPayResult(5, 2000, new CheckResultListener());
    }
  }

  @OnClick(R.id.vg_checkout_page_qr_code_result_manual)
  void onManualClick() {
    mVgManualConfirmPage.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.vg_checkout_page_qr_code_result_cancel)
  void onCancelClick() {
    dismiss();
  }

  @OnClick(R.id.btn_checkout_page_qr_code_manual_confirm)
  void onManualConfirm() {
    PaySubjectModel payment;
    // Channel to pay subject: "ALIPAY" to the Alipay record, "WECHAT" to the WeChat record, and
    // anything else, e.g. "UNIONPAY", to the union pay record.
    switch (mChannel) {
      case "ALIPAY":
        payment = sAlipayManualRecord;
        break;
      case "WECHAT":
        payment = sWechatManualRecord;
        break;
      default:
        payment = sUnionPayManualRecord;
        break;
    }

    showLoading();
    // Records the whole current unpaid amount against the chosen subject. ManualRecordListener
    // hides the loading dialog and closes on success.
    mOrderSession.updatePaySet(
      payment,
      mOrderSession.getOrder().getUnpaidAmount(),
      new ManualRecordListener());
  }

  @OnClick(R.id.btn_checkout_page_qr_code_manual_cancel)
  void onManualCancel() {
    mVgManualConfirmPage.setVisibility(View.INVISIBLE);
  }

  public void setOnScanResultListener(OnScanResultListener listener) {
    mListener = listener;
  }

  // region 初始化

  private void init() {
    initView();
    initEventBus();
    fetchQrCode();
  }

  private void initView() {
    mTvUnpaid.setText(ValueUtil.formatPrice(mOrderSession.getOrder().getUnpaidAmount()));
    ViewUtil.renderHtml(mTvManualMessage, mContext.getString(R.string.msg_checkout_scan_result_manual_confirm));

    // Only these three channels replace the scan caption and manual image. Any other channel keeps
    // what the layout defines.
    switch (mChannel) {
      case "ALIPAY": {
        mTvScan.setText(R.string.caption_checkout_qr_code_alipay_scan);
        mIvManual.setImageResource(R.drawable.bg_checkout_scan_check_manual_alipay);
        break;
      }
      case "WECHAT": {
        mTvScan.setText(R.string.caption_checkout_qr_code_wechat_scan);
        mIvManual.setImageResource(R.drawable.bg_checkout_scan_check_manual_wechat);
        break;
      }
      case "UNIONPAY": {
        mTvScan.setText(R.string.caption_checkout_qr_code_union_pay_scan);
        mIvManual.setImageResource(R.drawable.bg_checkout_scan_check_manual_wechat);
        break;
      }
    }
  }

  private void initEventBus() {
    mEventBus = EventBus.getDefault();
    mEventBus.register(this);
  }

  // endregion

  // region 获取二维码

  private class ManualRecordListener implements OnResultListener<OrderModel> {
    @Override
    public void onSuccess(OrderModel orderModel) {
      // Reports the manual record, then sets the gate flag so the following dismiss() closes
      // directly.
      hideLoading();
      if (mListener != null) {
        mListener.onManual(orderModel);
      }
      mHasCheckedManually = true;
      dismiss();
    }

    @Override
    public void onError(Throwable error) {
      hideLoading();
      ErrorUtil.handle(mContext, error);
    }
  }

  private class CheckResultListener implements OnResultListener<OrderModel> {
    @Override
    public void onSuccess(OrderModel orderModel) {
      hideLoading();
      if (mListener != null) {
        mListener.onSuccess(orderModel);
      }
      mHasCheckedManually = true;
      dismiss();
    }

    @Override
    public void onError(Throwable error) {
      // A failed check still sets the gate flag, so the next close needs no prompt, and clears
      // mChecking so the user can check again.
      hideLoading();
      mHasCheckedManually = true;
      ErrorUtil.handle(mContext, error);
      mChecking = false;
    }
  }

  private void fetchQrCode() {
    showLoadingQrCode();
    // Success clears the spinner, draws the code and, when the response carries an order, prints
    // it and reports it through onOrderChanged.
    mOrderSession.queryQrCode(mChannel, new OnResultListener<QrCodeModel>() {
      @Override
      public void onSuccess(final QrCodeModel qrCodeModel) {
        hideLoadingQrCode(qrCodeModel);
        renderQrCode(qrCodeModel);
        if (qrCodeModel.getOrder() != null) {
          PrintManager.getInstance().printOrder(qrCodeModel.getOrder());
          mListener.onOrderChanged(qrCodeModel.getOrder());
        }
      }

      @Override
      public void onError(Throwable error) {
        hideLoadingQrCode(null);
        SecScreenUtil.renderOrder(
          mOrderSession.getOrder(),
          false,
          0);
        // Only a RequestFailedException with that exact code closes the dialog after the error is
        // acknowledged. Because that close goes through dismiss(), it still prompts while the gate
        // flag is unset. Other errors just show the error and leave the dialog open.
        if (error instanceof RequestFailedException && ((RequestFailedException) error).getCode().equals("0101020003")) {
          ErrorUtil.handle(getContext(), error, dialog -> {
            QrCodeDisplayDialog.this.dismiss();
          });
        } else {
          ErrorUtil.handle(getContext(), error);
        }
      }
    });
  }

  /**
   * Encodes the QR text into a bitmap 250 dp square, converted to pixels. On WriterException the
   * image view keeps its previous content and an error message is shown.
   */
  final void renderQrCode(QrCodeModel qrCodeModel) {
    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
    try {
      BitMatrix bitMatrix = barcodeEncoder.encode(
        qrCodeModel.getQrCodeTxt(),
        BarcodeFormat.QR_CODE,
        (int) ViewUtil.dpToPx(250),
        (int) ViewUtil.dpToPx(250));
      Bitmap qrImg = barcodeEncoder.createBitmap(bitMatrix);
      mIvQrCode.setImageBitmap(qrImg);
    } catch (WriterException e) {
      Log.e(LOG_TAG, "buildQrCodeImage(): Decode failed", e);
      ViewUtil.showError(getContext(), R.string.msg_pelvatix_encode_failed);
    }
  }

  private SecScreenQrCodeModel buildSecScreenQrCodeModel(QrCodeModel qrCodeModel) {
    BigDecimal payableAmount = qrCodeModel.getPayableAmount();
    String
      qrCodeUrl =
      qrCodeModel.getQrCodeTxt();
    String
      payChannel;
    // Maps the QR code type to a secondary-screen caption. "ANUNION" gets the union pay caption
    // and any unknown type gets an empty string.
    switch (qrCodeModel.getQrCodeType()) {
      case "ALIPAY":
        payChannel = App.getContext().getString(R.string.caption_sec_screen_qr_code_alipay);
        break;
      case "WECHAT":
        payChannel = App.getContext().getString(R.string.caption_sec_screen_qr_code_wechat);
        break;
      case "ANUNION":
        payChannel = App.getContext().getString(R.string.caption_sec_screen_qr_code_union_pay);
        break;
      default:
        payChannel = "";
        break;
    }

    return SecScreenQrCodeModel.forQrCode(payChannel, payableAmount, qrCodeUrl);
  }

  private void showLoading() {
    mLoadingDialog.show();
  }

  private void hideLoading() {
    mLoadingDialog.dismiss();
  }

  private void showLoadingQrCode() {
    mPbLoading.setVisibility(View.VISIBLE);
    SecScreenUtil.renderMessage(R.string.caption_sec_screen_qr_code_loading);
  }

  /**
   * A null model means the fetch failed, so the secondary screen shows the order again. Otherwise
   * the code is posted through a Handler bound to the calling thread's Looper.
   */
  final void hideLoadingQrCode(QrCodeModel qrCodeModel) {
    mPbLoading.setVisibility(View.GONE);
    if (qrCodeModel == null) {
      SecScreenUtil.renderOrder(
        mOrderSession.getOrder(),
        false,
        0);
    } else {
      // 延迟一秒在副屏绘制二维码
      new Handler().postDelayed(
        () -> SecScreenUtil.renderQrCode(qrCodeModel),
        1000);
    }
  }

  // endregion

  public interface OnScanResultListener {
    void onSuccess(OrderModel orderModel);

    void onManual(OrderModel orderModel);

    void onOrderChanged(OrderModel orderModel);
  }
}
