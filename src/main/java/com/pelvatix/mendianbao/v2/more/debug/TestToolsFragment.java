/*
 * Debug tools screen that shows a shortened device token, with one button that opens
 * PingTestDialog and one that uploads logs. The upload runs through UploadLogUseCase with a
 * LogObserver, which shows the loading dialog on start and dismisses it on a result or an error.
 * Views are bound in onCreateView, and init runs in onViewCreated once they exist. onDestroyView
 * unbinds, disposes the current observer and dismisses the loading dialog.
 */
package com.pelvatix.mendianbao.v2.more.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc.UploadLogUseCase;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.misc.Config;

/**
 * 测试工具
 */
public class TestToolsFragment extends Fragment {

    private static final String LOG_TAG = "TestToolsFragment";

    @BindView(R.id.tv_more_test_device_id)
    TextView mTvDeviceId;

    private LoadingDialog mLoadingDialog;

    private UploadLogUseCase mUploadLogUseCase;

    private LogObserver mLogObserver;

    private Unbinder mUnbinder;

    /**
     * Passed as the app name in the log upload parameters.
     */
    private static final String LOG_APP_NAME = "mdb-android";

    public static TestToolsFragment newInstance() {
        return new TestToolsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_test_tools, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are dropped first. The observer is then disposed and the loading dialog
        // dismissed, so neither outlives the view.
        mUnbinder.unbind();
        if (mLogObserver != null) {
            mLogObserver.dispose();
            mLogObserver = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @OnClick(R.id.btn_more_test_connect)
    void onPingClick() {
        // A new dialog is built on every tap, and it starts its own ping run when shown.
        PingTestDialog dialog = new PingTestDialog(getContext());
        dialog.show();
    }

    @OnClick(R.id.btn_more_test_log)
    void onExtractLogClick() {
        // A new observer is created on each tap. mLogObserver refers to the latest one, which is
        // the one onDestroyView disposes.
        mLogObserver = new LogObserver();
        mUploadLogUseCase.execute(
                mLogObserver,
                UploadLogUseCase.Params.forLog(
                        getContext(),
                        LOG_APP_NAME,
                        "LOG",
                        true
                )
        );
    }

    private void init() {
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setMessage(R.string.msg_dumping);
        mUploadLogUseCase = App.getMdbService().create(UploadLogUseCase.class);
        String deviceToken = Config.getInstance().getDeviceToken();
        // Keeps only the text after the last hyphen, when there is any. "ab-cd-ef" shows as "ef",
        // while "abcd" or "abcd-" shows unchanged.
        int last = deviceToken.lastIndexOf('-');
        if (last != -1 && last < deviceToken.length() - 1) {
            deviceToken = deviceToken.substring(last + 1);
        }
        mTvDeviceId.setText(deviceToken);
    }

    private class LogObserver extends DefaultObserver<Boolean> {

        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            // The result path and the error path both dismiss the loading dialog opened in
            // onStart.
            mLoadingDialog.dismiss();
            ToastUtil.showPositiveIconToast(getContext(), R.string.caption_more_test_log_dump_success);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            ErrorUtil.handle(getContext(), e);
        }
    }
}
