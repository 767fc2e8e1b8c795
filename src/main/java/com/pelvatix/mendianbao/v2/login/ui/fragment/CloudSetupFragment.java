/*
 * A setup screen that gathers a device name, shop ID and shop secret and passes them to a
 * CloudSetupPresenter, which reads them back through the CloudSetupView getters. The host context
 * must implement OnCloudSetupListener; onAttach enforces this, and finishView reports completion
 * through it. The presenter is built and initialized once the view exists, and the register button
 * only forwards to presenter.bind(). initDebugUtil can reveal a shop picker and an environment
 * switch. These fill the fields from per-environment string arrays and tell the presenter which
 * backend to use.
 */
package com.pelvatix.mendianbao.v2.login.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.login.presenter.CloudSetupPresenter;
import com.pelvatix.mendianbao.v2.login.ui.CloudSetupView;

public class CloudSetupFragment extends BaseFragment implements CloudSetupView, HasPresenter<CloudSetupPresenter> {

    @BindView(R.id.et_device_name)
    EditText mEtDeviceName;
    @BindView(R.id.et_shop_id)
    EditText mEtShopId;
    @BindView(R.id.et_shop_secret)
    EditText mEtShopSecret;
    @BindView(R.id.btn_debug_select_shop)
    Button mBtnDebugSelectShop;
    @BindView(R.id.rg_env_switch)
    RadioGroup mRgEnvSwitch;

    private CloudSetupPresenter mPresenter;
    private OnCloudSetupListener mListener;

    public static CloudSetupFragment newInstance() {
        CloudSetupFragment fragment = new CloudSetupFragment();
        return fragment;
    }

    /// Android Lifecycle ////

    public interface OnCloudSetupListener {
        void onCloudSetup();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnCloudSetupListener) {
            mListener = (OnCloudSetupListener) context;
        } else {
            // Fails at attach time, so finishView can call the listener without a type check.
            throw new RuntimeException(context.toString() + " must implement OnCloudSetupListener.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_cloud_setup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so a fresh presenter is created each time the view is
        // recreated; getPresenter returns null before the first one.
        initPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so finishView is only valid while the fragment is attached.
        mListener = null;
    }

    //<editor-fold desc="Presenter">
    @Override
    public CloudSetupPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public String getDeviceName() {
        return mEtDeviceName.getText().toString();
    }

    @Override
    public String getShopId() {
        return mEtShopId.getText().toString();
    }

    @Override
    public String getShopSecret() {
        return mEtShopSecret.getText().toString();
    }

    @Override
    public void setDeviceName(String deviceName) {
        mEtDeviceName.setText(deviceName);
    }

    @Override
    public void finishView() {
        mListener.onCloudSetup();
    }
    //</editor-fold>

    //<editor-fold desc="View">
    @OnClick(R.id.btn_register)
    void onRegisterClick() {
        // Reading the fields and binding are left to the presenter, which pulls the values through
        // getShopId and getShopSecret.
        mPresenter.bind();
    }
    //</editor-fold>

    //<editor-fold desc="General">
    private void initPresenter() {
        mPresenter = new CloudSetupPresenter();
        // The view is attached before initialize(), so initialize may already call back into
        // setDeviceName.
        mPresenter.setView(this);
        mPresenter.initialize();
    }

    private void initDebugUtil() {
        mBtnDebugSelectShop.setVisibility(View.VISIBLE);
        mBtnDebugSelectShop.setOnClickListener(v -> {
            String[] shopEntries;
            // Online, Ali and Sm share one shop list and Pre has its own. Anything else falls back
            // to the Dohko list, including -1 when no button is checked.
            if (mRgEnvSwitch.getCheckedRadioButtonId() == R.id.rb_online ||
                    mRgEnvSwitch.getCheckedRadioButtonId() == R.id.rb_ali ||
                    mRgEnvSwitch.getCheckedRadioButtonId() == R.id.rb_sm) {
                shopEntries = getResources().getStringArray(R.array.debug_online_shop);
            } else if (mRgEnvSwitch.getCheckedRadioButtonId() == R.id.rb_pre) {
                shopEntries = getResources().getStringArray(R.array.debug_pre_shop);
            } else {
                shopEntries = getResources().getStringArray(R.array.debug_dohko_shop);
            }
            new AlertDialog.Builder(getContext())
                    .setItems(shopEntries, (dialog, which) -> {
                        // Each entry holds the shop ID and secret separated by a single space, so
                        // "X Y" fills ID X and secret Y. An entry without a space fails on index
                        // 1.
                        String[] infoArray = shopEntries[which].split(" ");
                        mEtShopId.setText(infoArray[0]);
                        mEtShopSecret.setText(infoArray[1]);
                    })
                    .create()
                    .show();
        });

        mRgEnvSwitch.setVisibility(View.VISIBLE);
        mRgEnvSwitch.setOnCheckedChangeListener((group, checkedId) -> {
            // Switches the presenter's backend as soon as the radio selection changes; ids not
            // listed here are ignored.
            switch (checkedId) {
                case R.id.rb_dohko:
                    mPresenter.switchEnvDohko();
                    break;
                case R.id.rb_pre:
                    mPresenter.switchEnvPre();
                    break;
                case R.id.rb_ali:
                    mPresenter.switchEnvAli();
                    break;
                case R.id.rb_online:
                    mPresenter.switchEnvOnline();
                    break;
                case R.id.rb_sm:
                    mPresenter.switchEnvSm();
                    break;

            }
        });
    }
    //</editor-fold>
}
