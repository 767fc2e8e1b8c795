/*
 * A setup screen that collects a device name, server and port for a SaaS backend and hands them to
 * a SaasSetupPresenter through the SaasSetupView getters. Pressing confirm first shows an
 * attention dialog with an HTML-formatted message. The presenter's confirm() runs only when the
 * dialog's positive button is pressed. The host must implement OnSaasSetupListener, and finishView
 * calls it once the presenter is done. initDebugUtil can show a picker that fills the server and
 * port from a string array.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.login.presenter.SaasSetupPresenter;
import com.pelvatix.mendianbao.v2.login.ui.SaasSetupView;

public class SaasSetupFragment extends BaseFragment implements SaasSetupView, HasPresenter<SaasSetupPresenter> {

    private static final String LOG_TAG = "SaasSetupFragment";
    @BindView(R.id.et_device_name)
    EditText mEtDeviceName;
    @BindView(R.id.et_server)
    EditText mEtServer;
    @BindView(R.id.et_port)
    EditText mEtPort;
    @BindView(R.id.btn_login_saas_debug_select)
    Button mBtnSelect;

    private SaasSetupPresenter mPresenter;
    private OnSaasSetupListener mListener;

    public static SaasSetupFragment newInstance() {
        SaasSetupFragment fragment = new SaasSetupFragment();
        return fragment;
    }

    /// Android Lifecycle ////

    public interface OnSaasSetupListener {
        void onSaasSetup();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSaasSetupListener) {
            mListener = (OnSaasSetupListener) context;
        } else {
            // Fails at attach time, so finishView can call the listener without a type check.
            throw new RuntimeException(context.toString() + " must implement OnSaasSetupListener.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_saas_setup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init only builds the presenter, and runs after super.onViewCreated so a new presenter
        // exists for each recreated view.
        init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so finishView is only valid while the fragment is attached.
        mListener = null;
    }

    //<editor-fold desc="Presenter">
    @Override
    public SaasSetupPresenter getPresenter() {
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
    public void finishView() {
        mListener.onSaasSetup();
    }
    //</editor-fold>

    //<editor-fold desc="View">
    @OnClick(R.id.btn_confirm)
    void onConfirmClick() {
        // Confirmation is gated: only the positive button in this dialog reaches
        // presenter.confirm(), and the message is run through ViewUtil.getHtml before display.
        new MessageDialog.Builder(getContext())
                .setTitle(R.string.caption_common_attention)
                .setMessage(ViewUtil.getHtml(getString(R.string.msg_support_java_saas_only)))
                .setPositiveButton(dialog -> {
                    mPresenter.confirm();
                    dialog.dismiss();
                })
                .show();
    }
    //</editor-fold>

    //<editor-fold desc="General">
    private void init() {
        initPresenter();
    }

    private void initDebugUtil() {
        mBtnSelect.setVisibility(View.VISIBLE);
        mBtnSelect.setOnClickListener(v -> {
            String[] entries = getResources().getStringArray(R.array.debug_saas_server);
            new AlertDialog.Builder(getContext())
                    .setItems(entries, (dialog, which) -> {
                        // Entries are a server and a port separated by one space, so "H P" sets
                        // server H and port P. An entry lacking a space fails on index 1.
                        String[] infoArray = entries[which].split(" ");
                        mEtServer.setText(infoArray[0]);
                        mEtPort.setText(infoArray[1]);
                    })
                    .create()
                    .show();
        });
    }

    private void initPresenter() {
        mPresenter = new SaasSetupPresenter();
        // The view is attached before initialize(), so initialize may already call setDeviceName.
        mPresenter.setView(this);
        mPresenter.initialize();
    }
    //</editor-fold>
}
