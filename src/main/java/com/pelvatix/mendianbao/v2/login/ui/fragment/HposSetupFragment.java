/*
 * A setup screen for a server-based mode that shows device name, server and port fields. Through
 * the HposSetupView methods, an HposSetupPresenter drives a discovery progress bar and a
 * shop-binding dialog. Confirm forwards to presenter.confirmServer(); the presenter reads the
 * fields back, toggles the progress bar, and shows or hides the BindShopDialog. Credentials
 * entered in that dialog go to presenter.bind(). Completion is reported through finishView to the
 * host, which must implement OnHposSetupListener.
 */
package com.pelvatix.mendianbao.v2.login.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.login.presenter.HposSetupPresenter;
import com.pelvatix.mendianbao.v2.login.ui.HposSetupView;
import com.pelvatix.mendianbao.v2.login.ui.dialog.BindShopDialog;

public class HposSetupFragment extends BaseFragment implements HposSetupView, HasPresenter<HposSetupPresenter> {

    private static final String LOG_TAG = SaasSetupFragment.class.getSimpleName();

    @BindView(R.id.et_device_name)
    EditText mEtDeviceName;
    @BindView(R.id.et_server)
    EditText mEtServer;
    @BindView(R.id.et_port)
    EditText mEtPort;
    @BindView(R.id.pb_searching)
    ProgressBar mPbSearching;

    private HposSetupPresenter mPresenter;
    private OnHposSetupListener mListener;

    /**
     * Created once per view in onViewCreated and shared by showBindDialog, hideBindDialog and
     * onDestroyView.
     */
    private BindShopDialog mBindShopDialog;

    public static HposSetupFragment newInstance() {
        HposSetupFragment fragment = new HposSetupFragment();
        return fragment;
    }

    /// Android Lifecycle ////

    public interface OnHposSetupListener {
        void onHposSetup();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHposSetupListener) {
            mListener = (OnHposSetupListener) context;
        } else {
            // Fails at attach time, so finishView can call the listener without a type check.
            throw new RuntimeException(context.toString() + " must implement OnHposSetupListener.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_saas_setup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is built before the presenter, so showBindDialog and hideBindDialog have a
        // dialog even if initialize() calls them.
        initBindDialog();
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        // Dismisses before the view goes away so the dialog window does not outlive the fragment's
        // view; dismissing a dialog that is not showing has no effect.
        mBindShopDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so finishView is only valid while the fragment is attached.
        mListener = null;
    }

    //<editor-fold desc="Presenter">
    @Override
    public HposSetupPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public String getDeviceName() {
        return mEtDeviceName.getText().toString();
    }

    @Override
    public String getServer() {
        return mEtServer.getText().toString();
    }

    @Override
    public String getPort() {
        // Raw text, possibly empty or non-numeric; parsing is left to the presenter.
        return mEtPort.getText().toString();
    }

    @Override
    public void setDeviceName(String deviceName) {
        mEtDeviceName.setText(deviceName);
    }

    @Override
    public void setServer(String server) {
        mEtServer.setText(server);
    }

    @Override
    public void setPort(int port) {
        // The int is shown as decimal text, so 8080 becomes "8080".
        mEtPort.setText(String.valueOf(port));
    }

    @Override
    public void showDiscoveryProgress() {
        mPbSearching.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscoveryProgress() {
        mPbSearching.setVisibility(View.GONE);
    }

    @Override
    public void showBindDialog() {
        mBindShopDialog.show();
    }

    @Override
    public void hideBindDialog() {
        mBindShopDialog.dismiss();
    }

    @Override
    public void finishView() {
        mListener.onHposSetup();
    }
    //</editor-fold>

    //<editor-fold desc="View">
    @OnClick(R.id.btn_confirm)
    void onConfirmClick() {
        mPresenter.confirmServer();
    }
    //</editor-fold>

    //<editor-fold desc="General">
    private void initPresenter() {
        mPresenter = new HposSetupPresenter();
        mPresenter.setView(this);
        mPresenter.initialize();
    }

    private void initBindDialog() {
        mBindShopDialog = new BindShopDialog(getContext());
        mBindShopDialog.setOnClickListener(new BindShopDialog.OnClickListener() {
            @Override
            public void onConfirm(BindShopDialog dialog, String shopId, String shopSecret) {
                // Does not dismiss the dialog; the presenter closes it through hideBindDialog when
                // it chooses.
                HposSetupFragment.this.mPresenter.bind(shopId, shopSecret);
            }

            @Override
            public void onCancel(BindShopDialog dialog) {
                // Cancel closes the dialog locally and does not notify the presenter.
                dialog.dismiss();
            }
        });
    }
    //</editor-fold>

}
