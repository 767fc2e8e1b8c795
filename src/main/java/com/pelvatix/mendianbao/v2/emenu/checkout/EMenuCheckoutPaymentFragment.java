/*
 * Lets the user pick a payment method from a radio group and shows the matching payment screen in
 * a child container. newInstance stores the starting method index in the arguments, and onCreate
 * reads it into mMethod. Once the view is bound, init enables the buttons according to the
 * settings, installs the selection listener and checks the starting button. Each later selection
 * replaces the child fragment.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.method.EMenuCashFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.method.EMenuMemberFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.method.EMenuQrCodeFragment;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

public class EMenuCheckoutPaymentFragment extends Fragment {
    private static final String LOG_TAG = "EMenuCheckoutPaymentFragment";
    private static final String ARG_INITIAL_METHOD = "method";

    @BindView(R.id.rg_emenu_checkout_payment_method)
    RadioGroup mRgMethod;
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
     * Child position in the radio group to check first; it stays 0 when no arguments are set.
     */
    private int mMethod;

    public static EMenuCheckoutPaymentFragment newInstance(int initialMethod) {
        EMenuCheckoutPaymentFragment f = new EMenuCheckoutPaymentFragment();
        Bundle arg = new Bundle();
        arg.putInt(ARG_INITIAL_METHOD, initialMethod);
        f.setArguments(arg);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMethod = getArguments().getInt(ARG_INITIAL_METHOD);
            Log.v(LOG_TAG, "onCreate(): mMethod = " + mMethod);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_emenu_checkout_payment, container, false);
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
        // Releases the bound views; they stay null until onCreateView binds them again.
        mUnbinder.unbind();
    }

    private void init() {
        mRbAlipay.setEnabled(EMenuSettingsUtil.enableAlipay());
        mRbWechat.setEnabled(EMenuSettingsUtil.enableWechat());
        mRbMember.setEnabled(false);
        mRbCash.setEnabled(EMenuSettingsUtil.enableCashPay());

        // The listener replaces the child fragment rather than adding one, so the container holds
        // a single payment screen at a time.
        mRgMethod.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = (RadioButton) mRgMethod.findViewById(checkedId);
            Log.v(LOG_TAG, "onCheckedChanged(): checkedId = " + checkedId
                    + ", isChecked = " + rb.isChecked());

            BaseFragment f = null;

            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            // Alipay and WeChat share EMenuQrCodeFragment and are told apart by the channel
            // string. Any unknown id falls back to Alipay.
            switch (checkedId) {
                case R.id.rb_emenu_checkout_select_alipay:
                    f = EMenuQrCodeFragment.newInstance("ALIPAY");
                    break;
                case R.id.rb_emenu_checkout_select_wechat:
                    f = EMenuQrCodeFragment.newInstance("WECHAT");
                    break;
                case R.id.rb_emenu_checkout_select_cash:
                    f = EMenuCashFragment.newInstance();
                    break;
                case R.id.rb_emenu_checkout_select_member:
                    f = EMenuMemberFragment.newInstance();
                    break;
                default:
                    f = EMenuQrCodeFragment.newInstance("ALIPAY");
                    break;
            }

            ft.replace(R.id.fl_emenu_checkout_payment_container, f);
            // commit runs asynchronously, so the new child appears only after the current message
            // has been handled.
            ft.commit();
        });

        // The button is checked after the listener is set, so this first selection also loads a
        // child fragment. mMethod is used as a child position. It must be below the group's child
        // count, or getChildAt returns null and setChecked throws. It selects the intended button
        // only if the layout holds that button at that position.
        RadioButton rb = (RadioButton) mRgMethod.getChildAt(mMethod);
        rb.setChecked(true);
    }


}
