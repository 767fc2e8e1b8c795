/*
 * Runs a series of timed network round trips and shows the elapsed times once the series ends.
 * init starts the first request, and each response goes through PingResultObserver to testYun.
 * testYun records one line in testMsg and starts the next request until testCount reaches
 * TEST_MAX_COUNT, then shows every line and enables confirm. Both an error and the confirm button
 * go through dismiss, which clears the keep-screen-on flag and disposes the use case.
 */
package com.pelvatix.mendianbao.v2.more.debug;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.NetTestUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.NetTestModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;

/**
 * 测试ping
 */
public class PingTestDialog extends Dialog {

    @BindView(R.id.tv_result)
    TextView mTvResult;

    @BindView(R.id.sv_result)
    ScrollView mSvResult;

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;

    @BindView(R.id.btn_dialog_header_negative)
    TextView mBtnCancel;

    @BindView(R.id.btn_dialog_header_positive)
    TextView mBtnConfirm;

    private NetTestUseCase mNetTestUseCase;

    private final int TEST_MAX_COUNT = 5;

    private int testCount = 0;

    /**
     * Lines collect here and reach the screen only in the summary branch of testYun, so a run that
     * ends in an error shows none of its lines.
     */
    private String testMsg = "";

    public PingTestDialog(Context context) {
        super(context, R.style.common_dialog_large);
        setCanceledOnTouchOutside(false);
        mNetTestUseCase = App.getMdbService().create(NetTestUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_test_ping_test);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        init();
    }

    @Override
    public void dismiss() {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mNetTestUseCase.dispose();
        super.dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onConfirmClick() {
        dismiss();
    }

    private void init() {
        mTvTitle.setText(R.string.caption_more_test_connect);
        mBtnCancel.setVisibility(View.GONE);
        // Outside taps are already disabled. With cancel hidden and confirm disabled until the
        // summary, the header buttons cannot close the dialog mid-run.
        mBtnConfirm.setEnabled(false);
        test();
    }

    private void test() {
        // Each request carries the shop info as text and the current time in milliseconds as its
        // ping time. testYun subtracts the model's ping time from the time of arrival.
        mNetTestUseCase.execute(new PingResultObserver(), new NetTestUseCase.Params.Builder()
                .data(App.getMdbConfig().getShopInfo().toString())
                .pingTime(String.valueOf(System.currentTimeMillis()))
                .build());
    }

    private void testYun(NetTestModel model) {
        // With a limit of 5 and one response per request, the responses at counts 0 to 4 are
        // recorded and each starts another request. Six requests run, and the sixth response only
        // triggers the summary, which gives five lines.
        if (testCount < TEST_MAX_COUNT) {
            long useTime = System.currentTimeMillis() - model.getPingTime();
            String msg = String.format(getContext().getString(R.string.caption_more_shop_setting_close_more_test_service_use_time),
                    String.valueOf(useTime),
                    String.valueOf(model.getPingTime())
            );
            testMsg += msg + "\n";
            test();
            testCount += 1;
        } else {
            mTvResult.append(testMsg);
            testMsg = "";
            testCount = 0;
            mBtnConfirm.setEnabled(true);
            // Posted so the scroll runs after the appended text has been laid out, letting
            // fullScroll reach the new bottom.
            mSvResult.post(() -> mSvResult.fullScroll(View.FOCUS_DOWN));
            ToastUtil.showPositiveIconToast(
                    getContext(),
                    R.string.caption_more_test_success
            );
        }
    }

    private class PingResultObserver extends DefaultObserver<NetTestModel> {

        @Override
        public void onNext(NetTestModel netTestModel) {
            super.onNext(netTestModel);
            testYun(netTestModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Reports the error and then closes the dialog, so this run starts no further request.
            ErrorUtil.handle(getContext(), e);
            dismiss();
        }
    }
}
