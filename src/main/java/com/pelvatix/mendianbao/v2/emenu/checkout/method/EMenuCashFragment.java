/*
 * Lets staff pay the rest of an order in cash after signing in with a user name and password, or
 * sign in and leave without paying. Both buttons check the fields and then run the same login use
 * case; the observer's flag decides which path follows. Confirm saves the config, records the
 * unpaid remainder as a cash payment, and checks the order out if it is not yet complete. It then
 * prints, posts a render event and returns to the entrance. The host activity must supply the
 * order session and navigation, and loading stays visible from login start until the final
 * callback.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.method;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.checkout.EMenuCheckoutNavigator;
import com.pelvatix.mendianbao.v2.emenu.checkout.OrderDataSource;
import com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep.MainSweepBackEvent;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayCompleteEvent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class EMenuCashFragment extends BaseFragment {

    private static final String LOG_TAG = EMenuCashFragment.class.getSimpleName();

    @BindView(R.id.vg_emenu_checkout_cash_container)
    ViewGroup mVgContainer;

    @BindView(R.id.et_emenu_checkout_cash_user_name)
    EditText mEtUserName;

    @BindView(R.id.et_emenu_checkout_cash_password)
    EditText mEtPassword;

    @BindView(R.id.btn_emenu_checkout_cash_later)
    Button mBtnLater;

    @BindView(R.id.btn_emenu_checkout_cash_confirm)
    Button mBtnConfirm;

    private OrderDataSource mDataSource;
    private EMenuCheckoutNavigator mNavigator;

    /**
     * Created with the fragment and disposed in onDestroy.
     */
    private final LoginUseCase mLoginUseCase = App.getMdbService().create(LoginUseCase.class);

    public static EMenuCashFragment newInstance() {
        return new EMenuCashFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach if the host doesn't implement both interfaces, because the payment
        // and navigation callbacks below use these fields without checks.
        if (!(context instanceof OrderDataSource)) {
            throw new RuntimeException(context.toString()
                    + " must implement OrderDataSource.");
        }
        mDataSource = (OrderDataSource) context;

        if (!(context instanceof EMenuCheckoutNavigator)) {
            throw new RuntimeException(context.toString()
                    + " must implement EMenuCheckoutNavigator.");
        }
        mNavigator = (EMenuCheckoutNavigator) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emenu_checkout_cash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginUseCase.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the host activity.
        mDataSource = null;
        mNavigator = null;
    }

    @OnClick(R.id.btn_emenu_checkout_cash_later)
    void onLaterClick() {
        // Text is trimmed, so a field holding only spaces counts as empty; the user name is
        // checked first, so with both fields empty only its toast shows.
        String username = mEtUserName.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_login_missing_user_name);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_login_missing_password);
            return;
        }
        // With the flag false, a successful login only hides loading and goes to the entrance with
        // false, without touching the order.
        mLoginUseCase.execute(new LoginObserver(false), LoginUseCase.Params.forUser(username, password, false));
    }

    @OnClick(R.id.main_sweep_title_panel)
    void onBack() {
        // The back panel does no navigation itself; whichever subscriber handles
        // MainSweepBackEvent decides what happens.
        EventBus.getDefault().post(new MainSweepBackEvent());
    }

    @OnClick(R.id.btn_emenu_checkout_cash_confirm)
    void onConfirmClick() {
        String username = mEtUserName.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_login_missing_user_name);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_login_missing_password);
            return;
        }
        // Same checks as onLaterClick; the flag true sends a successful login on to updatePaySet.
        mLoginUseCase.execute(new LoginObserver(true), LoginUseCase.Params.forUser(username, password, false));
    }

    private void init() {
        // From Lollipop on, the container appears 500 ms after the view is created; on older
        // versions it is shown at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mVgContainer.postDelayed(() -> mVgContainer.setVisibility(View.VISIBLE), 500);
        } else {
            mVgContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updatePaySet() {
        OrderSession orderSession = mDataSource.getOrderSession();
        BigDecimal total = orderSession.getOrder().getFoodAmount(); // 订单总金额, 结账应支付金额
        BigDecimal paid = orderSession.getOrder().getTotalDebitAmount(); // 已支付

        // 去除已支付的金额 剩余待支付的金额
        BigDecimal pending = total.subtract(paid);
        Log.v(LOG_TAG, "updatePaySet(): total = " + total + ", paid = " + paid + ", pending = " + pending);
        // Example: a total of 100.00 with 30.00 already paid gives pending 70.00, the amount
        // booked to cash; the remark is built from total and paid.
        String payRemark = ValueUtil.buildCashPaySetRemark(total, paid);

        // 更新支付方式收款
        mDataSource.getOrderSession().updateCashPaySet(pending, payRemark, new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel model) {
                // If recording the cash payment has not already completed the order, an explicit
                // checkout finishes it; otherwise only the success steps run, after print content
                // is first fetched from OrderCenter.
                if (model.getOrderStatus() != Const.Order.OrderStatus.COMPLETED) {
                    checkout();
                } else {
                    OrderCenter.getInstance().getPrintContent(model);
                    hideLoading();
                    ToastUtil.showPositiveIconToast(getContext(), R.string.msg_oc_check_out_success);
                    EventBus.getDefault().post(new RenderPayCompleteEvent());
                    PrintManager.getInstance().printOrder(model);
                    mNavigator.showEntrance(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Loading was shown when login started, so every failure path must hide it.
                hideLoading();
                EMenuErrorUtil.handle(getContext(), e);
            }
        });
    }

    private void checkout() {
        // Success mirrors the completed branch of updatePaySet, without the OrderCenter
        // print-content call; the trailing arguments pass whether the front printer is enabled and
        // the shop's kitchen-print quick-mode setting.
        mDataSource.getOrderSession().checkout(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel model) {
                hideLoading();
                ToastUtil.showPositiveIconToast(getContext(), R.string.msg_oc_check_out_success);
                EventBus.getDefault().post(new RenderPayCompleteEvent());
                PrintManager.getInstance().printOrder(model);
                mNavigator.showEntrance(true);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                EMenuErrorUtil.handle(getContext(), e);
            }
        }, PrintManager.getInstance().isFrontPrinterEnabled(), false, App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted());
    }

    private class LoginObserver extends DefaultObserver<UserModel> {

        /**
         * true for the confirm button and false for the later button, fixed for each login call.
         */
        boolean isConfirm;

        public LoginObserver(boolean isConfirm) {
            this.isConfirm = isConfirm;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Loading starts with the login and stays up through updatePaySet and checkout on the
            // confirm path.
            showLoading();
        }

        @Override
        public void onNext(UserModel model) {
            super.onNext(model);
            if (isConfirm) {
                // The config is saved before the payment update, and only on the confirm path.
                App.saveConfig();
                updatePaySet();
            } else {
                hideLoading();
                mNavigator.showEntrance(false);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A login error hides loading and goes to the shared error handler; no payment is
            // attempted.
            hideLoading();
            EMenuErrorUtil.handle(getContext(), e);
        }

    }

}
