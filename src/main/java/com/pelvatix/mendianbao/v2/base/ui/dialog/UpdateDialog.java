/*
 * Shows a newer version's number and notes in a dialog that Back can't close. Update hands the
 * download URL to a DownloadDialog, and when that reports a finished file, an ACTION_VIEW intent
 * opens it in the package installer. The owner learns the outcome through OnUpdateResultListener:
 * onInstall once the installer was started, onCancel when Later is pressed or the download is
 * cancelled. The listener is read only when a button or the download reports, so setting it any
 * time before then is enough.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModelV2;
import com.pelvatix.mendianbao.v2.R;

import java.io.File;

/**
 * Tells of a newer version: Update downloads the installer (DownloadDialog) and hands it to the
 * package installer; Cancel, offered unless the update is a must, goes on with the old version.
 */
public class UpdateDialog extends MessageDialog {

    private static final String APK_FILE_NAME = "mendianbao.apk";
    private static final String FILE_PROVIDER_AUTHORITY = "com.pelvatix.mendianbao.v2.fileProvider";

    private final CheckVersionModelV2 mVersion;
    private OnUpdateResultListener mOnUpdateResultListener;

    public UpdateDialog(@NonNull Context context, CheckVersionModelV2 version) {
        super(context);
        mVersion = version;
        setCancelable(false);

        // The caption resource is used as a format pattern with the version number as its only
        // argument.
        setTitle(String.format(context.getString(R.string.caption_update_new_version), version.getVersionNo()));
        // An empty remark becomes null rather than an empty string, so the dialog gets no message
        // at all.
        setMessage(TextUtils.isEmpty(version.getUpdateRemark()) ? null : version.getUpdateRemark());
        setPositiveButton(R.string.caption_update_now, dialog -> {
            dialog.dismiss();
            download();
        });
        setCancelButton(R.string.caption_update_later, dialog -> {
            dialog.dismiss();
            if (mOnUpdateResultListener != null) {
                mOnUpdateResultListener.onCancel();
            }
        });
        // A mandatory update hides Later; together with setCancelable(false) the user can then
        // only update.
        setCancelBtnVisible(!version.isMustUpdate());
    }

    public void setOnUpdateResultListener(OnUpdateResultListener listener) {
        mOnUpdateResultListener = listener;
    }

    private void download() {
        // The file name is fixed. DownloadDialog receives it with the URL and reports the final
        // path in onComplete.
        DownloadDialog downloadDialog = new DownloadDialog(getContext(), mVersion.getDownloadUrl(), APK_FILE_NAME);
        downloadDialog.setOnDownloadResultListener(new DownloadDialog.OnDownloadResultListener() {
            @Override
            public void onComplete(String path) {
                // The installer is launched before the listener hears onInstall, so onInstall
                // means the intent was sent, not that the install finished.
                install(path);
                if (mOnUpdateResultListener != null) {
                    mOnUpdateResultListener.onInstall();
                }
            }

            @Override
            public void onCancel() {
                if (mOnUpdateResultListener != null) {
                    mOnUpdateResultListener.onCancel();
                }
            }
        });
        downloadDialog.show();
    }

    private void install(String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a context that is not an activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(getContext(), FILE_PROVIDER_AUTHORITY, file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        getContext().startActivity(intent);
    }

    public interface OnUpdateResultListener {
        void onInstall();

        void onCancel();
    }
}
