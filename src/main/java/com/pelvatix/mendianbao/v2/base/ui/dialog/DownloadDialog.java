/*
 * Shows a dialog that downloads one file from a URL into the app's download directory, updating a
 * progress bar and percentage text as it goes. onCreate binds the views, and init starts the
 * download. A private observer receives progress, completion and error from the download use case,
 * and it closes the dialog at either end. An optional listener gets onComplete with the saved
 * path, or onCancel when the user presses cancel or the download fails.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc.DownloadFileUseCase;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;

import java.io.File;

public class DownloadDialog extends Dialog {
    private static final String LOG_TAG = DownloadDialog.class.getSimpleName();

    /**
     * Built with a single-thread executor and the UI thread instance. The observer changes views,
     * so its callbacks must arrive on the UI thread.
     */
    private final DownloadFileUseCase mDownloadFileUseCase;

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

    private final String mUrl;
    private final String mFileName;
    /**
     * Full target path, set in init before the download starts and handed to the listener on
     * completion.
     */
    private String mPath;

    private OnDownloadResultListener mListener;

    public DownloadDialog(@NonNull Context context, String url, String fileName) {
        super(context, R.style.common_dialog);

        // The back key and outside touches cannot close it. Within this class, only the cancel
        // button and the observer's end callbacks dismiss it.
        setCancelable(false);

        mUrl = url;
        mFileName = fileName;

        mDownloadFileUseCase = new DownloadFileUseCase(
                new SingleThreadExecutor(),
                UiThread.getInstance()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancel() {
        // Stops the running download before notifying the listener. The listener hears the same
        // onCancel when a download fails, so only onComplete tells success apart.
        mDownloadFileUseCase.dispose();

        if (mListener != null) {
            mListener.onCancel();
        }

        dismiss();
    }

    public void setOnDownloadResultListener(OnDownloadResultListener listener) {
        mListener = listener;
    }

    private void init() {
        // UI
        mTvTitle.setText(R.string.caption_downloading);
        mBtnConfirm.setVisibility(View.INVISIBLE);

        // Progress values are treated as percentages. An onNext of 42 fills 42 of 100 and formats
        // 42 into the progress caption.
        mPbProgress.setMax(100);

        // Download data
        String dir = getDownloadDir();
        // For a directory D and a file name a.apk, the target becomes D/a.apk.
        mPath = dir + "/" + mFileName;

        DownloadObserver observer = new DownloadObserver();
        DownloadFileUseCase.Params params = DownloadFileUseCase.Params.forFile(mUrl, mPath);

        mDownloadFileUseCase.execute(observer, params);

        Log.v(LOG_TAG, "start(): url = " + mUrl + ", mPath = " + mPath);
    }

    private String getDownloadDir() {
        String dir;

        // getExternalFilesDir returns null when shared storage is unavailable. In that case the
        // external storage root is used instead.
        File file = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (file != null) {
            dir = file.getPath();
        } else {
            dir = Environment.getExternalStorageDirectory().getPath();
        }

        return dir;
    }

    public interface OnDownloadResultListener {
        void onComplete(String path);
        void onCancel();
    }

    private class DownloadObserver extends DefaultObserver<Integer> {
        @Override
        public void onNext(Integer progress) {
            super.onNext(progress);
            // Each progress update sets both the bar and the formatted caption, so the two always
            // show the same number.
            mPbProgress.setProgress(progress);
            mTvProgress.setText(String.format(getContext().getString(R.string.caption_downloading_progress), progress));
        }

        @Override
        public void onComplete() {
            super.onComplete();

            if (mListener != null) {
                mListener.onComplete(mPath);
            }

            dismiss();
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            // Errors log, report onCancel to the listener and close the dialog.
            super.onError(throwable);

            Log.v(LOG_TAG, "onError()", throwable);

            if (mListener != null) {
                mListener.onCancel();
            }

            dismiss();
        }
    }
}
