/*
 * Runs the electronic-menu checkout screen for one order. It reads the order from the launching
 * intent, wraps it in an OrderSession, and renders the header, remark, unpaid total and food list.
 * It then swaps payment-step fragments in and out of a single container. Steps are driven by
 * events on the default EventBus, which onMessageEvent dispatches to the matching show method; the
 * activity registers at the end of onCreate and unregisters in onDestroy. Fragments reach the
 * session through getOrderSession. Both exits start either the menu or the entrance activity and
 * then finish this one.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.checkout.confirmationorder.ConfirmationOrderFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep.MainSweepBackEvent;
import com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep.MainSweepFailEvent;
import com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep.MainSweepFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.method.EMenuCashFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.method.EMenuMemberFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.SelectPaymentChannelFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.ConfirmationEvent;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.GoHomeEvent;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.PaymentChannelEvent;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.PaymentEvent;
import com.pelvatix.mendianbao.v2.emenu.checkout.qrcode.QRCodeFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.qrcode.ReSelectorPaymentEvent;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EMenuCheckoutActivity extends BaseActivity implements EMenuCheckoutNavigator,
        OrderDataSource {
    private static final String LOG_TAG = EMenuCheckoutActivity.class.getSimpleName();

    /**
     * Intent keys: the serialized OrderModel to check out, and a flag that opens the payment
     * channel list directly.
     */
    public static String EXTRA_ORDER = "extra_order";
    public static String EXTRA_IS_GOTO_PAYMENT_LIST = "extra_is_goto_payment_list";

    public static final int METHOD_ALIPAY = 0;
    public static final int METHOD_WECHAT = 1;
    public static final int METHOD_MEMBER = 2;
    public static final int METHOD_CASH = 3;
    /**
     * Tag given to the confirmation fragment; showPaymentMethod looks this tag up to find the
     * views for the shared-element transition.
     */
    private static final String TAG_SELECT = "tag_select";

    @IntDef({METHOD_ALIPAY, METHOD_WECHAT, METHOD_MEMBER, METHOD_CASH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Method {
    }

    @BindView(R.id.btn_emenu_header_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_emenu_header_cart)
    ImageButton mBtnCart;
    @BindView(R.id.btn_emenu_header_search)
    ImageButton mBtnSearch;
    @BindView(R.id.tv_emenu_header_title)
    TextView mTvTitle;
    @BindView(R.id.rv_emenu_checkout_food)
    RecyclerView mRvFood;
    @BindView(R.id.tv_emenu_checkout_order_total)
    TextView mTvTotal;
    @BindView(R.id.tv_emenu_checkout_order_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_emenu_checkout_id)
    TextView mCheckoutId;

    private final EMenuCheckoutFoodAdapter mAdapter = new EMenuCheckoutFoodAdapter();
    private OrderSession mOrderSession;
    private OrderModel mOrderModel;
    /**
     * Set to true once a payment step starts; while it is true the system back key is ignored, and
     * the header back button is already hidden.
     */
    private boolean isAllowBack;
    /**
     * Read once from the intent, then cleared after init uses it, so it only affects the choice of
     * the first fragment.
     */
    private boolean mGoToPaymentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emenu_checkout);

        mOrderModel = (OrderModel) getIntent().getSerializableExtra(EXTRA_ORDER);
        // The flag stays false when the intent carries no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mGoToPaymentList = getIntent().getExtras().getBoolean(EXTRA_IS_GOTO_PAYMENT_LIST);
        }
        Log.v(LOG_TAG, "onCreate(): order = " + mOrderModel);

        // The session is built before init because every render and navigation step reads the
        // order through it.
        mOrderSession = OrderSession.fromOrder(App.getMdbService(), mOrderModel);

        init();
        // Registered after init so events only reach a screen whose views and session are already
        // set up; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        if (!isAllowBack) {
            onBackClick();
        }
    }

    @OnClick(R.id.btn_emenu_header_back)
    void onBackClick() {
        Intent intent = new Intent(this, EMenuActivity.class);
        intent.putExtra(EMenuActivity.EXTRA_ORDER, mOrderSession.getOrder());
        startActivity(intent);
        finish();
    }

    @Override
    public void showPaymentMethod(int method) {
        // Shared elements are added only when the fragment tagged TAG_SELECT is an
        // EMenuCheckoutSelectFragment with its four radio buttons laid out. The shared-element
        // names are the localized label strings, so the views in the payment fragment must use
        // the same strings as transition names.
        Fragment found = getSupportFragmentManager().findFragmentByTag(TAG_SELECT);
        // Enter and return transitions are set only on API 21 and above; on older versions the
        // swap happens without them.
        EMenuCheckoutPaymentFragment p = EMenuCheckoutPaymentFragment.newInstance(method);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            p.setSharedElementEnterTransition(new SharedElementTransition());
            p.setSharedElementReturnTransition(new SharedElementTransition());
        }
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        if (found instanceof EMenuCheckoutSelectFragment) {
            EMenuCheckoutSelectFragment f = (EMenuCheckoutSelectFragment) found;
            tran.addSharedElement(f.mRbAlipay, getString(R.string.text_emenu_checkout_alipay))
                    .addSharedElement(f.mRbWechat, getString(R.string.text_emenu_checkout_wechat))
                    .addSharedElement(f.mRbMember, getString(R.string.text_emenu_checkout_member))
                    .addSharedElement(f.mRbCash, getString(R.string.text_emenu_checkout_cash));
        }
        // Replaces whatever step is in the container but adds no tag, so a later lookup of
        // TAG_SELECT will not find this fragment.
        tran.replace(R.id.fl_emenu_checkout_payment, p)
                .commit();
    }

    @Override
    public void showEntrance(boolean hasCheckedOut) {
        Intent i = new Intent(this, EMenuEntranceActivity.class);
        i.putExtra(EMenuEntranceActivity.EXTRA_TABLE_NAME, mOrderSession.getOrder().getTableName());
        i.putExtra(EMenuEntranceActivity.EXTRA_AREA_NAME, mOrderSession.getOrder().getAreaName());
        i.putExtra(EMenuEntranceActivity.EXTRA_SHOW_CHECKOUT, !hasCheckedOut);
        startActivity(i);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof PaymentEvent) {
            // Entering payment selection hides the back button and blocks the back key; nothing on
            // this screen resets either.
            isAllowBack = true;
            mBtnBack.setVisibility(View.GONE);
            showPaymentSelect();
        } else if (event instanceof GoHomeEvent) {
            GoHomeEvent goHomeEvent = (GoHomeEvent) event;
            showEntrance(goHomeEvent.isCheckoutComplete());
        } else if (event instanceof PaymentChannelEvent) {
            isAllowBack = true;
            mBtnBack.setVisibility(View.GONE);
            PaymentChannelEvent channelEvent = (PaymentChannelEvent) event;
            // Main sweep takes priority over the channel code. Otherwise the code picks the step.
            // For example, channel 101 with main sweep off maps to "ALIPAY" and opens the QR code
            // fragment for it. Code 104 has no string mapping, so it reaches the cash branch. Any
            // other code is only logged, and the current fragment stays.
            if (channelEvent.isEnableMainSweep()) {
                showMainSweep();
            } else if (converChannel(channelEvent) != null) {
                showSwept(converChannel(channelEvent));
            } else if (104 == channelEvent.getPaymentChannel()) {
                showCash();
            } else {
                Log.d(LOG_TAG, "onMessageEvent: Unknown channel");
            }
        } else if (event instanceof MainSweepBackEvent) {
            showPaymentSelect();
        } else if (event instanceof ConfirmationEvent) {
            handleConfirmationEvent();
        } else if (event instanceof ReSelectorPaymentEvent) {
            showPaymentSelect();
        } else if (event instanceof MainSweepFailEvent) {
            MainSweepFailEvent failEvent = (MainSweepFailEvent) event;
            // The error is reported only when a throwable is attached; either way the user is sent
            // back to the channel list.
            if (failEvent.getThrowable() != null) {
                EMenuErrorUtil.handle(this, failEvent.getThrowable());
            }
            showPaymentSelect();
        }
    }

    @Nullable
    private String converChannel(PaymentChannelEvent event) {

        switch (event.getPaymentChannel()) {
            case 100:
                return "WECHAT";
            case 101:
                return "ALIPAY";
            case 103:
                return "HLL";

        }
        return null;
    }

    @Override
    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here means no further events are delivered to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        // The header and the food list adapter must be set up before renderOrder fills them.
        initView();
        initCheckoutId();
        initFoodList();
        renderOrder();
        // Choice of first step: an explicit payment-list request wins, then the setting that
        // allows checkout before the meal, and otherwise the confirmation step. The request flag
        // is cleared after it is used.
        if (mGoToPaymentList) {
            showPaymentSelect();
            mGoToPaymentList = false;
        } else if (EMenuSettingsUtil.allowPreMealCheckoutTableInMenu()) {
            showPaymentSelect();
        } else {
            showConfirmationOrder();
        }
        if (mOrderSession.getOrder().hasPendingFood()) {
            showLoading();
            renderOrder();
            hideLoading();
        }
    }

    private void initView() {
        // INVISIBLE rather than GONE keeps the header's layout unchanged while the search and cart
        // buttons go unused on this screen.
        mBtnSearch.setVisibility(View.INVISIBLE);
        mBtnCart.setVisibility(View.INVISIBLE);
    }

    private void initFoodList() {
        mRvFood.setAdapter(mAdapter);
        mRvFood.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void renderOrder() {
        mTvTitle.setText(mOrderSession.getOrder().getTableName());
        // A null remark becomes an empty string so the caption does not print the word null. The
        // total shown is the order's unpaid amount, not its full price.
        String remark = mOrderSession.getOrder().getAllFoodRemark();
        mTvRemark.setText(String.format(getString(R.string.caption_emenu_checkout_order_remark),
                remark == null ? "" : remark));
        mTvTotal.setText(ValueUtil.formatPrice(mOrderSession.getOrder().getUnpaidAmount()));
        mAdapter.setFoodList(mOrderSession.getFoodList());
    }

    private void showConfirmationOrder() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ConfirmationOrderFragment fragment = ConfirmationOrderFragment.newInstance(
                mOrderSession.getOrder().getTableName(),
                mOrderSession.getOrder().getAreaName()
        );
        // Tagged TAG_SELECT, which is the tag showPaymentMethod searches for.
        transaction.replace(R.id.fl_emenu_checkout_payment, fragment, TAG_SELECT);

        transaction.commit();
    }

    private void showPaymentSelect() {
        // Every step replaces the one payment container, so only one step is attached at a time;
        // commit schedules the change rather than applying it at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The main sweep setting is read on each call and handed to the fragment; the tag is the
        // fragment's simple class name, as for the other steps.
        SelectPaymentChannelFragment fragment = SelectPaymentChannelFragment.newInstance(EMenuSettingsUtil.enableMainSweep());
        transaction.replace(R.id.fl_emenu_checkout_payment, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }


    private void showMainSweep() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MainSweepFragment fragment = MainSweepFragment.newInstance();
        transaction.replace(R.id.fl_emenu_checkout_payment, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    private void showSwept(String channel) {
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        QRCodeFragment c = QRCodeFragment.newInstance(channel);
        tran.replace(R.id.fl_emenu_checkout_payment, c, c.getClass().getSimpleName());
        tran.commit();
    }

    private void showMember() {
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        EMenuMemberFragment c = EMenuMemberFragment.newInstance();
        tran.replace(R.id.fl_emenu_checkout_payment, c, c.getClass().getSimpleName());
        tran.commit();
    }

    private void showCash() {
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        EMenuCashFragment c = EMenuCashFragment.newInstance();
        tran.replace(R.id.fl_emenu_checkout_payment, c, c.getClass().getSimpleName());
        tran.commit();
    }

    private void initCheckoutId() {
        OrderModel o = mOrderSession.getOrder();
        // When the session has no order, or the order's SaaS key is empty, the checkout id view is
        // left unchanged.
        if (o == null) {
            return;
        }

        if(!TextUtils.isEmpty(o.getSaasOrderKey())){
            mCheckoutId.setText(String.format(getString(R.string.caption_emenu_checkout_id), o.getSaasOrderKey()));
        }
    }

    private void handleConfirmationEvent() {
        // Submits through the session with three print options: whether the front printer is on,
        // whether local kitchen printing is active (the shop parameter must equal exactly 1), and
        // the configured page size. On success the order returned by the submit is printed, not
        // the local copy, and the entrance opens with checkout offered. On error the problem is
        // reported and the screen stays as it is.
        mOrderSession.submitOrder(new OnResultListener<OrderModel>() {
                                      @Override
                                      public void onSuccess(OrderModel model) {
                                          PrintManager.getInstance().printOrder(model);
                                          showEntrance(false);
                                      }

                                      @Override
                                      public void onError(Throwable throwable) {
                                          EMenuErrorUtil.handle(EMenuCheckoutActivity.this, throwable);
                                      }
                                  },
                PrintManager.getInstance().isFrontPrinterEnabled(),
                App.getMdbConfig().getShopParam().getKitchenPrintLTDLocalPrintActive() == 1,
                App.getMdbConfig().getPrinterPageSize());
    }
}
