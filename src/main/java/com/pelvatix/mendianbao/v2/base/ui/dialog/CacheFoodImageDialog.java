/*
 * Dialog that starts the food image caching service and shows its progress as a bar and a percent
 * text. onStart registers the dialog on the default EventBus and starts CacheIntentService. Each
 * CacheFoodImageEvent, delivered on the main thread, updates the bar and text, and the dialog
 * closes itself at 100. onStop unregisters it, so events reach the dialog only while it is shown.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.cache.CacheFoodImageEvent;
import com.pelvatix.mendianbao.v2.cache.CacheIntentService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheFoodImageDialog extends Dialog {
    private static final String TAG = CacheFoodImageDialog.class.getSimpleName();
    /**
     * The bar runs from 0 to 100, so progress is a whole percent.
     */
    private static final int MAX_PROGRESS = 100;

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;

    @BindView(R.id.btn_dialog_header_negative)
    Button mBtnCancel;

    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnConfirm;

    @BindView(R.id.tv_dialog_download_progress)
    TextView mTvProgress;

    @BindView(R.id.pb_dialog_download_progress)
    ProgressBar mPbProgress;


    private EventBus mEventBus;

    public CacheFoodImageDialog(Context context) {
        super(context, R.style.common_dialog);
        // The back key and outside touches do not close it; in this class only the cancel button
        // or reaching 100 percent does.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering before the service starts lets progress from the first event on reach the
        // dialog. Each start also sends a new start request to the service.
        initEventBus();
        startCacheFoodImage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mEventBus != null) {
            // mEventBus is null only if onStart never ran, in which case unregister is skipped.
            mEventBus.unregister(this);
        }
    }

    @OnClick({ R.id.btn_dialog_header_negative })
    void onCancel() {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheFoodImageEvent event) {
        // Multiplying by 1.0 makes the division floating point; with integers, 3 / 4 would be 0.
        // Example: 3 of 4 gives 0.75, which becomes 75 after scaling and truncation.
        double currentPercent = event.getCurrentNumber() * 1.0 / event.getTotal();
        int progress = (int) (currentPercent * MAX_PROGRESS);
        mPbProgress.setProgress(progress);
        mTvProgress.setText(String.format(getContext().getString(R.string.caption_downloading_progress), progress));
        // Closing needs progress to be exactly 100, as when the current number equals the total.
        if (progress == MAX_PROGRESS) {
            dismiss();
        }
    }

    private void init() {
        mTvTitle.setText(R.string.caption_downloading);
        mBtnConfirm.setVisibility(View.INVISIBLE);
        mPbProgress.setMax(MAX_PROGRESS);
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    /**
     * 开始下载
     */
    private void startCacheFoodImage() {
        Intent intent = new Intent(getContext(), CacheIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cacheWithList-type", 1);
        intent.putExtras(bundle);
        getContext().startService(intent);
    }
}
