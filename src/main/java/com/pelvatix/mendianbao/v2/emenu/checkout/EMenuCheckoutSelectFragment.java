/*
 * Shows the payment choices as buttons and, on a click, asks the host activity through
 * EMenuCheckoutNavigator to open the chosen method. The host is captured in onAttach only if it
 * implements the interface, and it is dropped in onDetach. Clicks that arrive without a host are
 * ignored. init enables each button according to the settings once the views are bound.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

public class EMenuCheckoutSelectFragment extends Fragment {
    @BindView(R.id.rb_emenu_checkout_select_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.rb_emenu_checkout_select_wechat)
    RadioButton mRbWechat;
    @BindView(R.id.rb_emenu_checkout_select_member)
    RadioButton mRbMember;
    @BindView(R.id.rb_emenu_checkout_select_cash)
    RadioButton mRbCash;

    private Unbinder mUnbinder;
    /**
     * Null when the host is not an EMenuCheckoutNavigator, and also before attach and after
     * detach.
     */
    private EMenuCheckoutNavigator mNavigator;

    public static EMenuCheckoutSelectFragment newInstance() {
        return new EMenuCheckoutSelectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EMenuCheckoutNavigator) {
            mNavigator = (EMenuCheckoutNavigator) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_emenu_checkout_select, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding also removes the click listeners that were set during binding.
        mUnbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mNavigator = null;
    }

    private void init() {
        mRbAlipay.setEnabled(EMenuSettingsUtil.enableAlipay());
        mRbWechat.setEnabled(EMenuSettingsUtil.enableWechat());
        mRbCash.setEnabled(EMenuSettingsUtil.enableCashPay());
        // Member payment is disabled regardless of the settings, so a tap does not reach its click
        // case.
        mRbMember.setEnabled(false);
    }

    @OnClick({R.id.rb_emenu_checkout_select_alipay, R.id.rb_emenu_checkout_select_wechat,
                 R.id.rb_emenu_checkout_select_member, R.id.rb_emenu_checkout_select_cash})
    void onPaymentClick(View v) {
        if (mNavigator == null) {
            return;
        }
        // The numbers sent are 0 for Alipay, 1 for WeChat, 2 for member and 3 for cash. If the
        // host passes one to EMenuCheckoutPaymentFragment.newInstance, that fragment uses it as a
        // radio group child index, so it must match the child order there.
        switch (v.getId()) {
            case R.id.rb_emenu_checkout_select_alipay:
                mNavigator.showPaymentMethod(0);
                break;
            case R.id.rb_emenu_checkout_select_wechat:
                mNavigator.showPaymentMethod(1);
                break;
            case R.id.rb_emenu_checkout_select_member:
                mNavigator.showPaymentMethod(2);
                break;
            case R.id.rb_emenu_checkout_select_cash:
                mNavigator.showPaymentMethod(3);
                break;
            default:
                break;
        }
    }

}
