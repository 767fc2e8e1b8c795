/*
 * Hosts the main tabbed screen, where a SingleCheckableGroup switches between fragments that are
 * created on first use and share one container, and relays events to them. onCreate registers
 * broadcast receivers for voice stop, USB permission, USB attach and detach, and connectivity. It
 * then calls init(), which checks the stored config and, if the config is complete, wires the
 * view, printer, web socket, EventBus, sold-out listener and crash-report data before asking
 * permission for each USB printer in turn. Events from the default EventBus reach onMessageEvent
 * on the main thread and drive print-error dialogs, new-order alerts, the unhandled-order badge,
 * order recovery and license-expiry dialogs. Order editing goes through OrderCenter and
 * PlaceOrderFragment, and fjz mode hides the tabs until onFjzCompleted restores them, while
 * onDestroy undoes the receivers, subscriptions and use cases set up here.
 */
package com.pelvatix.mendianbao.v2.home;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageLicensePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc.DownloadFileUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetUntreatedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.NetBroadcastReceiver;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.ImageTabButton;
import com.pelvatix.mendianbao.v2.base.ui.view.checkablegroup.SingleCheckableGroup;
import com.pelvatix.mendianbao.v2.billv2.BillFragmentV2;
import com.pelvatix.mendianbao.v2.billv2.OnModifyOrderListener;
import com.pelvatix.mendianbao.v2.chart.ChartFragment;
import com.pelvatix.mendianbao.v2.home.dialog.UserInfoDialog;
import com.pelvatix.mendianbao.v2.home.misc.BusinessInfoView;
import com.pelvatix.mendianbao.v2.home.misc.ConnectionStatusView;
import com.pelvatix.mendianbao.v2.member.ui.fragment.MemberKJZZFragment;
import com.pelvatix.mendianbao.v2.member.ui.fragment.MemberManagerFragment;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.NFCUtil;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.v2.more.MoreFragment;
import com.pelvatix.mendianbao.v2.more.printer.PrinterSetupFragment;
import com.pelvatix.mendianbao.v2.more.printer.event.PrintResultEvent;
import com.pelvatix.mendianbao.v2.more.printer.event.UsbPrinterPermissionEvent;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintErrorDialog;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.scale.ScaleManager;
import com.pelvatix.mendianbao.v2.placeorder.OnFjzCompleteListener;
import com.pelvatix.mendianbao.v2.placeorder.PlaceOrderFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;
import com.pelvatix.mendianbao.v2.placeorder.event.PlaceOrderFragmentReadyEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.SoldOutChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.misc.SecScreenUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.recvorder.RecvOrderFragment;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvOrderOnUnhandledCountUpdate;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvOrderRefreshEvent;
import com.pelvatix.mendianbao.v2.right.RightRequestManger;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives order-edit requests through onModifyOrder and the end of fjz mode through
 * onFjzCompleted.
 */
public class HomeActivity extends BaseActivity implements OnModifyOrderListener, OnFjzCompleteListener {

    /**
     * Action of the broadcast that UsbManager.requestPermission sends back through the
     * PendingIntent built in requestUsbPermission; mUsbPermissionReceiver listens for it.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    /**
     * The message ExitCheckHandler receives 2 s after the first back press, used to clear
     * mDoubleBack.
     */
    private static final int EVENT_RESET_BACK_CHECK = 0x01;
    /**
     * Request code matched in onActivityResult to pick up the checkout result.
     */
    public static final int RC_CHECKOUT = 1001;
    private static final String LOG_TAG = HomeActivity.class.getSimpleName();

    /**
     * Intent extra holding a serializable OrderModel to reopen; it is kept in mRecoverOrder until
     * PlaceOrderFragment reports it is ready.
     */
    public static final String EXTRA_ORDER = "extra_order";
    /**
     * Extra on the permission broadcast holding the index into PrintManager's USB list, so the
     * receiver can move on to the next device; it is absent for single-device requests.
     */
    public static final String EXTRA_USB_POSITION = "extra_usb_position";

    @BindView(R.id.scg_tabs)
    SingleCheckableGroup mScgTabs;
    @BindView(R.id.itb_chart)
    ImageTabButton mItbChart;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_home_fjz_msg)
    TextView mTvFjzMsg;

    @BindView(R.id.csv_home_connection)
    ConnectionStatusView mCsvConnection;
    @BindView(R.id.biv_home_info)
    BusinessInfoView mBivInfo;

    @BindView(R.id.tv_home_recv_order_number)
    TextView mTvRecvOrderNumber;

    /**
     * Fragment now shown in the container; addFragment and swapFragment hide it before showing the
     * next one, and playAlert and onNewIntent read it to learn which tab is on screen.
     */
    private Fragment mLastVisibleFragment;
    private RecvOrderFragment mReceiveOrderFragment;
    private PlaceOrderFragment mPlaceOrderFragment;
    private BillFragmentV2 mBillFragment;
    private ChartFragment mChartFragment;
    private MoreFragment mMoreFragment;
    private MemberManagerFragment mMemberManagerFragment;
    /**
     * Order from EXTRA_ORDER; it is applied once and then set to null in the
     * PlaceOrderFragmentReadyEvent branch, so later ready events do not apply it again.
     */
    private OrderModel mRecoverOrder;

    /**
     * Player for new-order voice alerts; it is recreated in onResume and released by the
     * stop-voice broadcast and in onDestroy.
     */
    private Alert playAlert;
    /**
     * Voice play type read from shop params and compared with LOOPER_PLAY in playAlert; it stays 0
     * when there are no shop params.
     */
    private int playType;
    private final PrintManager mPrintManager = PrintManager.getInstance();
    private final ScaleManager mScaleManager = ScaleManager.getInstance();
    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();
    private NetBroadcastReceiver mNetBroadcastReceiver;

    private EventBus mEventBus;
    /**
     * True for 2 s after the first back press; a second press within that window exits.
     */
    private boolean mDoubleBack;
    private Handler mHandler = new ExitCheckHandler(this);
    private GetUntreatedUseCase mGetUntreatedUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on, so super.onCreate gets null, as after a fresh launch.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        // Null when no order is to be reopened.
        mRecoverOrder = (OrderModel) getIntent().getSerializableExtra(EXTRA_ORDER);
        Log.v(LOG_TAG, "onCreate(): mRecoverOrder = " + mRecoverOrder);

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("action_stop_voice");
        // The custom "action_stop_voice" broadcast lets other components silence the new-order
        // alert; see mStopVoiceBroadCast.
        registerReceiver(mStopVoiceBroadCast, mIntentFilter);

        //注册USB广播
        IntentFilter filterPermission = new IntentFilter();
        filterPermission.addAction(ACTION_USB_PERMISSION);
        registerReceiver(mUsbPermissionReceiver, filterPermission);
        IntentFilter filterAttached = new IntentFilter();
        filterAttached.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filterAttached.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Attach and detach share one receiver: attach asks for permission, and detach rebuilds
        // the printer's USB map.
        registerReceiver(mUsbAttachReceiver, filterAttached);

        mNetBroadcastReceiver = new NetBroadcastReceiver();
        IntentFilter filterConnectivity = new IntentFilter();
        filterConnectivity.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // All four receivers are registered before init can bail out, so onDestroy unregisters
        // each of them without a check.
        registerReceiver(mNetBroadcastReceiver, filterConnectivity);

        // Starts a fresh current order in OrderCenter before init creates the place-order
        // fragment.
        OrderCenter.getInstance().newOrder();
        // init may finish the activity if the stored config is incomplete; the receivers above are
        // already registered and are still undone in onDestroy.
        init();
        App.setupQrCodePrint();
    }

    protected NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;

    @Override
    protected void onStart() {
        super.onStart();
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // PendingIntent that targets this activity; it is handed to NFC foreground dispatch in
        // onResume so tag scans arrive in onNewIntent while the screen is in front.
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps an alert that is still playing; a stopped alert, or one whose player check throws,
        // is released and replaced, so each resume starts with a usable alert.
        if (playAlert != null){
            try{
                if (!playAlert.player.isPlaying()){
                    playAlert.release();
                    playAlert = Alert.create(this);
                }
            }catch (Exception e){
                playAlert =  Alert.create(this);
             }
        }else {
            playAlert =  Alert.create(this);
        }
        // Clears the stop-voice flag checked in onMessageEvent so new-order voice plays again, and
        // rearms the one-time release in mStopVoiceBroadCast.
        Config.getInstance().setEmenuStopVoice(false);
        canReleaseAlert = true;
        if (mNfcAdapter != null){
            try {
                // Null filters and tech lists make the adapter dispatch every tag to this
                // activity; failures are only logged.
                mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null,(String[][])null);
            }catch (Exception ex){
                Log.e(LOG_TAG, ex.getMessage());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null){
            try {
                // Pairs with enableForegroundDispatch in onResume, since dispatch is tied to the
                // resumed state; failures are only logged.
                mNfcAdapter.disableForegroundDispatch(this);
            }catch (Exception ex){
                Log.i(LOG_TAG,"mNfcAdapter.disableForegroundDispatch() Failed");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playAlert != null) {
            playAlert.release();
        }

        // Stops the web socket service that initWebSocket started one second after init.
        App.getMdbService().stopWebSocketService();
        // mEventBus is still null when init returned early on a bad config, so the sold-out
        // listener and the subscription are undone only when they were set.
        if (mEventBus != null) {
            mSoldOutManager.setOnSoldOutChangedListener(null);
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
        }
        unregisterReceiver(mUsbPermissionReceiver);
        unregisterReceiver(mUsbAttachReceiver);
        unregisterReceiver(mStopVoiceBroadCast);
        unregisterReceiver(mNetBroadcastReceiver);
        // Use cases are created on demand, so each is disposed only if it exists, ending any fetch
        // or download still running.
        if (mGetUntreatedUseCase != null) {
            mGetUntreatedUseCase.dispose();
        }
        if (null != mDownloadFileUseCase){
            mDownloadFileUseCase.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // NFC tag intents go only to the member fragments, and on other tabs the intent is
        // ignored. The tag id read by NFCUtil is passed to whichever member fragment is visible.
        if (intent != null && mLastVisibleFragment instanceof MemberManagerFragment){
            if (intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) != null){
                ((MemberManagerFragment) mLastVisibleFragment).onNewIntent(NFCUtil.readTagId(intent));
            }
        } else if (intent != null && mLastVisibleFragment instanceof MemberKJZZFragment){
            if (intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) != null){
                ((MemberKJZZFragment) mLastVisibleFragment).onScanSuccess(NFCUtil.readTagId(intent));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for RC_CHECKOUT is handled; the current order comes from
        // OrderCenter, where checkout left it.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHECKOUT) {
            OrderModel order = OrderCenter.getInstance().getOrder();
            boolean fjz = data.getBooleanExtra(CheckoutActivityV2.RESULT_EXTRA_FJZ, false);
            boolean checkoutComplete = data.getBooleanExtra(CheckoutActivityV2.RESULT_EXTRA_CHECKOUT_COMPLETE, false);
            // fjz stays on while a reopened order is not yet fully checked out. Once checkout
            // completes in fjz mode, onFjzCompleted restores the tabs and avatar.
            mPlaceOrderFragment.setOrder(order, fjz && !checkoutComplete, checkoutComplete);
            if (fjz && checkoutComplete) {
                onFjzCompleted();
            }
            if (checkoutComplete){
                // Redraws the shop info on the second screen one second after a finished checkout.
                new Handler().postDelayed(() -> SecScreenUtil.renderShopInfo(),1000);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        Log.v(LOG_TAG, "onActivityResult(): requestCode = " + requestCode + ", resultCode = " + resultCode);
    }

    @Override
    public void onBackPressed() {
        // Example: the first press sets mDoubleBack and schedules EVENT_RESET_BACK_CHECK for 2000
        // ms. A second press before then reaches super.onBackPressed, and a later press starts the
        // cycle again.
        if (mDoubleBack) {
            super.onBackPressed();
            return;
        }
        mDoubleBack = true;
        Toast.makeText(this, R.string.msg_press_back_again_to_exit, Toast.LENGTH_SHORT).show();
        mHandler.sendEmptyMessageDelayed(EVENT_RESET_BACK_CHECK, 2000);
    }

    @Override
    public void onModifyOrder(OrderModel orderModel) {
        // Pending and saved orders are reopened for ordinary editing; every other status goes into
        // fjz mode through onModifyCompletedOrder.
        if (orderModel.getOrderStatus() == Const.Order.OrderStatus.PENDING || orderModel.getOrderStatus() == Const.Order.OrderStatus.SAVED) {
            onModifyPendingOrder(orderModel);
        } else {
            onModifyCompletedOrder(orderModel);
        }
    }

    @Override
    public void onFjzCompleted() {
        Log.v(LOG_TAG, "onFjzCompleted()");
        // Leaves fjz mode in OrderCenter and shows the controls hidden by onModifyCompletedOrder;
        // each view is null-checked before use.
        OrderCenter.setFjz(false);

        if (mTvFjzMsg != null) {
            mTvFjzMsg.setVisibility(View.GONE);
        }
        if (mIvAvatar != null) {
            mIvAvatar.setVisibility(View.VISIBLE);
        }
        if (mScgTabs != null) {
            mScgTabs.setVisibility(View.VISIBLE);
        }
    }

    public void onModifyPendingOrder(OrderModel orderModel) {
        // false opens the order outside fjz mode; checking the place-order tab fires
        // OnTabChangeListener, which shows PlaceOrderFragment.
        mPlaceOrderFragment.setOrder(orderModel, false);
        mScgTabs.check(R.id.itb_place_order);
    }

    public void onModifyCompletedOrder(OrderModel orderModel) {
        // Sets fjz mode before handing the order over with true. Avatar and tabs are then hidden
        // with INVISIBLE, which keeps their layout space, so the user cannot leave the tab until
        // onFjzCompleted.
        OrderCenter.setFjz(true);
        mPlaceOrderFragment.setOrder(orderModel, true);
        mScgTabs.check(R.id.itb_place_order);
        mTvFjzMsg.setVisibility(View.VISIBLE);
        mIvAvatar.setVisibility(View.INVISIBLE);
        mScgTabs.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.iv_avatar)
    public void onAvatarClick() {
        new UserInfoDialog(this).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof PrintResultEvent) {// Print Error
            if (!((PrintResultEvent) event).isSuccess()) {
                // A failed print opens a dialog that can drop the failed tasks, retry them, or
                // open printer setup as a dialog fragment.
                mPrintErrorDialog = new PrintErrorDialog.Builder(this)
                        .setMessage(R.string.msg_printer_unfinished)
                        .setOnButtonClickListener(new PrintErrorDialog.PrintErrorDialogListener() {
                            @Override
                            public void onClearTask() {
                                mPrintManager.clearFailedTasks();
                            }

                            @Override
                            public void onRetry() {
                                mPrintManager.printFailedTasks();
                            }

                            @Override
                            public void onConfig() {
                                try {
                                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                    DialogFragment printerSetupFragment = PrinterSetupFragment.newInstance();
                                    printerSetupFragment.show(ft, "dialog");
                                } catch (Exception e) {
                                    Log.i(LOG_TAG, e.getMessage());
                                }
                            }
                        })
                        .create();
                mPrintErrorDialog.show();
            }

        } else if (event instanceof RecvNewOrderPush) {// 外卖新订单
            //新订单播放语音
            if (!Config.getInstance().isEmenuStopVoice()) {
                playAlert();
            }

        } else if (event instanceof RecvOrderOnUnhandledCountUpdate) {// 未处理订单数

            renderRecvOrderNumber(((RecvOrderOnUnhandledCountUpdate) event).getTotal());

        } else if (event instanceof PlaceOrderFragmentReadyEvent) {// 恢复订单

            // Applies the order from EXTRA_ORDER only once the place-order fragment is ready to
            // take it.
            if (mRecoverOrder != null) {
                Log.v(LOG_TAG, "onMessageEvent(): PlaceOrderFragmentReadyEvent");
                mPlaceOrderFragment.setOrder(mRecoverOrder, false);
                mRecoverOrder = null;
            }
        }else if (event instanceof UsbPrinterPermissionEvent) {// USB打印机授权
            // Requests permission for one device with no list position, so the permission receiver
            // does not go on along the USB list.
            requestUsbPermission(((UsbPrinterPermissionEvent) event).getUsbDevice());
        }else if (event instanceof MessageLicensePush){
            MessageLicensePush push = (MessageLicensePush) event;
            String validityDay = push.getMsgData().getValidityDay();
            String productCode = push.getMsgData().getProductCode();
            String warningInfo  = push.getMsgData().getWarningInfo();
            int warningDay = push.getMsgData().getWarningDay();
            // Integer.parseInt throws NumberFormatException for a non-numeric validityDay, before
            // any dialog is chosen.
            int endDay = Integer.parseInt(validityDay);
            int currentTime = getCurrenTime();
            // Example: warningDay 7 and 3 days between endDay and today gives leftDays 4.
            int leftDays;
            try {
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
                // Both days parse to midnight, and their millisecond gap is divided by 86400000
                // and rounded, giving whole days since the validity day (negative before it).
                leftDays = warningDay - (int) Math.round((dayFormat.parse(String.valueOf(currentTime)).getTime() - dayFormat.parse(validityDay).getTime()) / 86400000.0);
            } catch (java.text.ParseException e) {
                // If either date fails to parse, the two yyyyMMdd integers are subtracted
                // directly.
                leftDays = warningDay - (currentTime - endDay);
            }
            // Only the three listed product codes show a dialog. A non-empty warningInfo is shown
            // as given; otherwise the expiry date goes into one of two messages.
            if (!TextUtils.isEmpty(productCode)) {
                if (productCode.equals("072002") || productCode.equals("070202") || productCode.equals("070102")) {
                    if (!TextUtils.isEmpty(warningInfo)) {
                        showWarningInfoDialog(warningInfo);
                    } else {
                        // The count message appears when today is past the validity day but still
                        // within warningDay days of it; the timeout message appears otherwise,
                        // including on or before the validity day. Example: with warningDay 7,
                        // five days past gives leftDays 2 and the count message, while nine days
                        // past gives -2 and the timeout message.
                        if (currentTime > endDay && leftDays >= 0) {
                            showTimeOutCountDialog(validityDay);
                        } else {
                            showTimeOutDialog(validityDay);
                        }
                    }
                }
            }
        } else if (event instanceof BackTableEvent) {// 反结账
            onFjzCompleted();
        }
    }

    /**
     * Today in the default time zone as a yyyyMMdd integer; fixed-width digits make integer order
     * match calendar order, which the comparison with endDay relies on.
     */
    private int getCurrenTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String str = simpleDateFormat.format(date);
        return Integer.parseInt(str);
    }

    /**
     * One-button dialog showing the warning text carried by the license push.
     */
    private void showWarningInfoDialog(String warningInfo) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.caption_auth_time_out_info)
                .setCancelBtnVisible(false)
                .setMessage(warningInfo)
                .show();
    }

    /**
     * Fills the expiry date, reformatted by dateFormat, into the caption_auth_time_out template.
     */
    private void showTimeOutDialog(String validityDay) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.caption_auth_time_out_info)
                .setCancelBtnVisible(false)
                .setMessage(String.format(getString(R.string.caption_auth_time_out), dateFormat(validityDay)))
                .show();
    }

    /**
     * Same as showTimeOutDialog, but with the caption_auth_time_out_count template.
     */
    private void showTimeOutCountDialog(String validityDay) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.caption_auth_time_out_info)
                .setCancelBtnVisible(false)
                .setMessage(String.format(getString(R.string.caption_auth_time_out_count), dateFormat(validityDay)))
                .show();
    }

    private void renderRecvOrderNumber(int total) {
        if (mTvRecvOrderNumber != null) {
            // A positive total is shown as the badge number; zero or less hides it with INVISIBLE,
            // which keeps its space.
            if (total > 0) {
                mTvRecvOrderNumber.setVisibility(View.VISIBLE);
                mTvRecvOrderNumber.setText(String.valueOf(total));
            } else {
                mTvRecvOrderNumber.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void init() {
        // A missing user, shop info or shop param logs the user out and finishes the activity
        // before any other setup. The order below matters: initView creates the fragments, and
        // initEventBus must run before any sold-out change, because the listener set by
        // initSoldOutEvent posts on mEventBus.
        if (!validateMdbConfig()) {
            ToastUtil.showNegativeIconToast(this, R.string.msg_date_corrupted_need_login);
            LoginUtil.logout(this);
            finish();
            return;
        }
        initView();
        initPrinter();
        initWebSocket();
        initEventBus();
        initSoldOutEvent();
        initBuglyInfo();
        fetchRecvOrderNumber();
        downloadCheckoutLogo();
        // Starts the permission chain at index 0 of PrintManager's USB list.
        tryRequestUsbPermission(0);// Try auth all usb printers
    }

    private void initSoldOutEvent() {
        // Turns sold-out changes from the manager into SoldOutChangedEvent posts on the bus; the
        // listener is cleared in onDestroy.
        mSoldOutManager.setOnSoldOutChangedListener(() -> {
            Log.v(LOG_TAG, "onSoldOutChanged()");
            mEventBus.post(new SoldOutChangedEvent());
        });
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    private void initView() {
        // Set before the checks below so that they fire it.
        mScgTabs.setOnCheckedChangeListener(new OnTabChangeListener());

        if (App.getMdbConfig().getServiceType() == MdbConfig.SERVICE_TYPE_SAAS){// Hide the chart tab for SaaS
            mItbChart.setVisibility(View.GONE);
        }
        if (App.getMdbConfig().getShopParam() != null) {
            playType = App.getMdbConfig().getShopParam().getRevOrderAfterPlayVoiceType();
        }
        // Create the receive-order fragment first, then show place order
        mScgTabs.check(R.id.itb_receive_order);
        mScgTabs.check(R.id.itb_place_order);
        mTvUserName.setText(App.getMdbConfig().getUser().getEmpName());
        // Both connection indicators start out as connected.
        mCsvConnection.setCloudConnected(true);
        mCsvConnection.setServiceConnected(true);
        mBivInfo.setDeviceName(App.getDeviceHeader().getDevice());
        mBivInfo.setShift(null);
        mBivInfo.setDate(null);
        mBivInfo.setShopName(App.getMdbConfig().getShopInfo().getShopName());
    }

    private void initWebSocket() {
        // Starts the web socket service on the main looper after a one-second delay; onDestroy
        // stops it.
        new Handler().postDelayed(() -> {
            App.getMdbService().startWebSocketService();
        }, 1000);
    }

    private void initPrinter() {
        mPrintManager.fetchKitchenPrinter(null);
    }

    private void initBuglyInfo() {
        // Attaches device, employee and shop identifiers to Bugly crash reports, null-checking
        // each config part first.
        CrashReport.putUserData(this, "model", Build.MODEL);
        CrashReport.putUserData(this, "device", Build.DEVICE);
        CrashReport.putUserData(this, "debug", String.valueOf(false));
        if (App.getMdbConfig() != null) {
            if (App.getMdbConfig().getUser() != null){
                CrashReport.putUserData(this, "empCode", App.getMdbConfig().getUser().getEmpCode());
            }
            if (App.getMdbConfig().getShopInfo() != null) {
                CrashReport.putUserData(this, "shopId", App.getMdbConfig().getShopInfo().getShopId());
                CrashReport.putUserData(this, "groupId", App.getMdbConfig().getShopInfo().getGroupId());
            }
        }
    }

    private void fetchRecvOrderNumber() {
        // Fetches untreated-order counts once at start; RecvOrderNumberObserver renders the total,
        // and onDestroy disposes the use case.
        mGetUntreatedUseCase = App.getMdbService().create(GetUntreatedUseCase.class);
        mGetUntreatedUseCase.execute(new RecvOrderNumberObserver(), null);
    }

    private void downloadCheckoutLogo() {
        ShopParamModel shopParam = App.getMdbConfig().getShopParam();
        if (shopParam != null) {
            String checkoutLogoUrl = shopParam.getCheckoutBillPrnLogoPath();
            if (!TextUtils.isEmpty(checkoutLogoUrl)) {
                // The logo lives at a fixed path on external storage; if a file is already there
                // it is kept and no download is made.
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/checkoutLogo.bmp";
                File file = new File(savePath);
                if (!file.exists()) {
                    if (mDownloadFileUseCase == null) {
                        mDownloadFileUseCase = new DownloadFileUseCase(new SingleThreadExecutor(), UiThread.getInstance());
                    }
                    // Downloads into savePath plus ".temp" and renames the file on completion, so
                    // savePath only ever receives a finished file.
                    mDownloadFileUseCase.execute(new DefaultObserver<Integer>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            File tempFile = new File(file + ".temp");
                            if (tempFile.exists()) {
                                tempFile.renameTo(new File(savePath));
                            }
                        }
                    }, DownloadFileUseCase.Params.forFile(checkoutLogoUrl, savePath + ".temp"));
                }
            }
        }
    }

    private void tryRequestUsbPermission(int position) {
        List<UsbDevice> usbList = PrintManager.getInstance().getUsbList();
        // A position outside the list ends the chain without action; for example, with two USB
        // devices, position 2 does nothing.
        if (usbList != null && position >= 0 && position < usbList.size()) {
            requestUsbPermission(usbList.get(position), position);
        }
    }

    private boolean canReleaseAlert = true;

    private final BroadcastReceiver mStopVoiceBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // canReleaseAlert lets this release happen only once per resume, so a second broadcast
            // does not release an already released alert.
            if ("action_stop_voice".equals(action) && canReleaseAlert){
                canReleaseAlert = false;
                playAlert.release();
            }
        }
    };

    private void addFragment(FragmentTransaction ft, Fragment fragment) {
        // Every tab switch clears RightRequestManger's temporary user. The current fragment is
        // hidden, the new one added, and mLastVisibleFragment then points to it.
        RightRequestManger.clearTempUser();
        if (mLastVisibleFragment != null) {
            ft.hide(mLastVisibleFragment);
        }
        ft.add(R.id.fl_container, fragment);
        mLastVisibleFragment = fragment;
    }

    /**
     * Used for fragments already added; they are hidden and shown rather than recreated, so their
     * state survives tab switches.
     */
    private void swapFragment(FragmentTransaction ft, Fragment fragment) {
        RightRequestManger.clearTempUser();
        if (mLastVisibleFragment != null) {
            ft.hide(mLastVisibleFragment);
        }
        ft.show(fragment);
        mLastVisibleFragment = fragment;
    }

    /**
     * Called for each RecvNewOrderPush unless voice is stopped, using playType from shop params.
     */
    public void playAlert() {
        boolean banOnOtherOrderPage = false;
        // With LOOPER_PLAY, the ban flag is passed whenever a tab other than receive order is
        // showing.
        if (playType == Const.RecvOrder.PlayVoiceType.LOOPER_PLAY && mLastVisibleFragment != null && !(mLastVisibleFragment instanceof RecvOrderFragment)) {
            banOnOtherOrderPage = true;
        }
        playAlert.play(playType, banOnOtherOrderPage);
    }

    /**
     * Each tab's fragment is created and added on first selection and only shown on later
     * selections; every change runs in one transaction, committed at the end.
     */
    private class OnTabChangeListener implements SingleCheckableGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(SingleCheckableGroup group, int checkedId) {
            Log.v(LOG_TAG, "onCheckedChanged(): checkedId = " + checkedId);

            hideKeyboard();

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            switch (checkedId) {
                case R.id.itb_place_order:
                    if (mPlaceOrderFragment == null) {
                        mPlaceOrderFragment = PlaceOrderFragment.newInstance();
                        addFragment(ft, mPlaceOrderFragment);
                    } else {
                        swapFragment(ft, mPlaceOrderFragment);
                    }
                    break;
                case R.id.itb_receive_order:
                    if (mReceiveOrderFragment == null) {
                        mReceiveOrderFragment = RecvOrderFragment.newInstance();
                        addFragment(ft, mReceiveOrderFragment);
                    } else {
                        swapFragment(ft, mReceiveOrderFragment);
                    }
                    // Opening the receive-order tab resets the alert and asks that fragment to
                    // refresh through the bus.
                    if (playAlert != null ){
                        playAlert.reset();
                    }
                    EventBus.getDefault().post(new RecvOrderRefreshEvent());
                    break;
                case R.id.itb_bill:
                    if (mBillFragment == null) {
                        mBillFragment = BillFragmentV2.newInstance();
                        addFragment(ft, mBillFragment);
                    } else {
                        // An existing bill fragment reloads its order list before it is shown
                        // again.
                        mBillFragment.refreshOrderList();
                        swapFragment(ft, mBillFragment);
                    }
                    break;
                case R.id.itb_chart:
                    if (mChartFragment == null) {
                        mChartFragment = ChartFragment.newInstance();
                        addFragment(ft, mChartFragment);
                    } else {
                        swapFragment(ft, mChartFragment);
                    }
                    break;
                case R.id.itb_member:
                    if (mMemberManagerFragment == null){
                        mMemberManagerFragment = MemberManagerFragment.newInstance();
                        addFragment(ft, mMemberManagerFragment);
                    }else {
                        swapFragment(ft, mMemberManagerFragment);
                    }
                    break;
                case R.id.itb_more:
                    if (mMoreFragment == null) {
                        mMoreFragment = MoreFragment.newInstance();
                        addFragment(ft, mMoreFragment);
                    } else {
                        swapFragment(ft, mMoreFragment);
                        mMoreFragment.refresh();
                    }
                    break;

            }
            ft.commit();
        }
    }

    /**
     * Adds up the unsubmitted counts of channels whose key contains one of the four listed
     * substrings; other channels are left out. Example: counts 2 and 3 on two matching channels
     * and 4 on another give a badge of 5, and an empty list gives 0, which hides the badge.
     */
    private class RecvOrderNumberObserver extends DefaultObserver<List<UntreatedModel>> {

        @Override
        public void onNext(List<UntreatedModel> untreatedModelList) {
            super.onNext(untreatedModelList);
            int total = 0;
            for (UntreatedModel model : untreatedModelList) {
                String channelKey = model.getChannelKey();
                if (channelKey.contains("weixin") || channelKey.contains("200_ele") || channelKey.contains("200_meituan") || channelKey.contains("200_baidu")) {
                    total += model.getUnSubmitOrderNumber();
                }
            }
            renderRecvOrderNumber(total);
        }

    }

    /**
     * Static with a WeakReference, so the delayed reset message does not keep a finished activity
     * alive; if the activity was collected, the message is dropped.
     */
    private static class ExitCheckHandler extends Handler {

        private final WeakReference<HomeActivity> mRef;

        ExitCheckHandler(HomeActivity ref) {
            this.mRef = new WeakReference<>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeActivity home = mRef.get();
            if (home == null) {
                return;
            }
            switch (msg.what) {
                case EVENT_RESET_BACK_CHECK:
                    home.mDoubleBack = false;
                    break;
            }
        }
    }

    /**
     * Guards every lookup that init and its helpers make on user, shop info and shop param.
     */
    private boolean validateMdbConfig() {
        return App.getMdbConfig() != null && App.getMdbConfig().getUser() != null
                && App.getMdbConfig().getShopInfo() != null && App.getMdbConfig().getShopParam() != null;
    }

    private DownloadFileUseCase mDownloadFileUseCase;

    private PrintErrorDialog mPrintErrorDialog;

    /**
     * Single-device request with position -1, so no chain follows.
     */
    private void requestUsbPermission(UsbDevice usbDevice) {
        requestUsbPermission(usbDevice, -1);
    }


    /**
     * Turns yyyyMMdd into yyyy-MM-dd for the dialogs; empty or unparsable input yields an empty
     * string.
     */
    public String dateFormat(String validityDay) {
       if (TextUtils.isEmpty(validityDay)){
           return "";
       }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(validityDay);
            return sdf2.format(date);
        } catch (ParseException e) {
        }

        return "";
    }

        /**
         * Shows the system permission prompt for a device that passes PosUtil's pid/vid check and
         * lacks permission. With position >= 0, the index travels in the broadcast so the receiver
         * can continue with the next device, and an already permitted device moves straight on to
         * position + 1. A device failing the check, or a missing UsbManager, ends the chain at
         * that index. Example: with device 0 permitted and devices 1 and 2 not, 0 moves straight
         * to 1, 1 prompts and waits, and its broadcast then leads to 2.
         */
        private void requestUsbPermission(UsbDevice usbDevice, int position) {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (usbDevice != null && PosUtil.checkUsbDevicePidVid(usbDevice) && usbManager != null) {
            boolean hasPermission = usbManager.hasPermission(usbDevice);
            if (!hasPermission) {
                Intent intent = new Intent(ACTION_USB_PERMISSION);
                if (position >= 0) {
                    intent.putExtra(EXTRA_USB_POSITION, position);
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
                // extras to the latest position.
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                usbManager.requestPermission(usbDevice, mPermissionIntent);
            } else {
                if (position >= 0) {
                    tryRequestUsbPermission(position + 1);
                }
            }
        }
    }

    /**
     * Handles the reply to requestPermission. A grant rebuilds PrintManager's USB map, and after a
     * grant or a denial a valid position moves the chain on to the next device.
     */
    private final BroadcastReceiver mUsbPermissionReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.w(LOG_TAG, "Receiver Action: " + action);
            if (ACTION_USB_PERMISSION.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null) {
                    boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    Log.w(LOG_TAG, "UsbDevice Request Permission: " + permission);
                    if (permission) {
                        mPrintManager.initUsbMap();
                    }
                }
                int position = intent.getIntExtra(EXTRA_USB_POSITION, -1);
                if (position >= 0) {
                    tryRequestUsbPermission(position + 1);// Try next USB printer.
                }
            }
        }
    };

    /**
     * An attached device whose attach intent carries no granted flag gets a single permission
     * request, with no chain.
     */
    private final BroadcastReceiver mUsbAttachReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.w(LOG_TAG, "Receiver Action: " + action);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null) {
                    Log.w(LOG_TAG, "UsbDevice Attached: " + usbDevice.getDeviceName());
                    boolean hasPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    if (!hasPermission) {
                        requestUsbPermission(usbDevice);
                    }
                }

            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null) {
                    Log.w(LOG_TAG, "UsbDevice detached: " + usbDevice.getDeviceName());
                    mPrintManager.initUsbMap();// Remove detached usb device from map.
                }
            }
        }
    };
}
