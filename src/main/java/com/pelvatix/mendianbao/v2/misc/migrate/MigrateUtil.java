/*
 * Moves the user from this app to the separate offline app. If that app is installed at or above a
 * required version, it is launched directly; otherwise its APK is downloaded through
 * DownloadDialog and handed to the system installer. Both the launch and the install request set
 * migrateTimeStamp, which opens the two-minute window in which MigrateService hands its settings
 * to the other app. On one device model the download path is replaced by an error message.
 */
package com.pelvatix.mendianbao.v2.misc.migrate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.DownloadDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;

import java.io.File;

public class MigrateUtil {
    private static final String TAG = MigrateUtil.class.getSimpleName();
    /**
     * 迁移至离线版应用的包名
     */
    private static final String OFFLINE_PACKAGE = "com.pelvatix.mendianbao.v3.app";
    /**
     * 离线版应用下载地址
     */
    private static final String OFFLINE_DOWNLOAD_URL = "https://download.example/offline/offline.apk";
    /**
     * 下载保存的位置（APK文件名）
     */
    private static final String APK_FILE_NAME = "yundianoffline.apk";
    /**
     * Milliseconds from System.currentTimeMillis at the last launch or install request, and 0 when
     * none has happened. MigrateService reads it and resets it, so it is the state the two classes
     * share.
     */
    static long migrateTimeStamp = 0L;

    /**
     * 从在线版迁移至离线版
     *
     * @param context       Context
     * @param offlineMinVer 离线版的最低版本
     */
    public static void migrateToOffline(Context context, String offlineMinVer) {
        // (1) 检查离线版软件是否存在，版本号是否满足要求
        PackageInfo offlinePkgInfo = getPackageInfo(context, OFFLINE_PACKAGE);
        // A missing package counts as needing an update, and the short-circuit keeps versionName
        // from being read on null.
        boolean needUpdate = offlinePkgInfo == null || needUpdate(offlinePkgInfo.versionName, offlineMinVer);
        if (!needUpdate) {
            // (2-OK) 如果离线版软件存在，版本满足要求，那么直接切换至离线版
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(OFFLINE_PACKAGE);
            // The stamp is set before the activity starts, so the window is already open when the
            // offline app starts and binds.
            MigrateUtil.migrateTimeStamp = System.currentTimeMillis();
            context.startActivity(intent);
        } else {
            // (2-Fail) 离线版软件不存在或者版本不满足要求，需要更新
            if ("M102L".equals(Build.MODEL)) {
                String message = context.getString(R.string.msg_more_update_to_offline_invalid);
                String caption = context.getString(R.string.caption_more_update_to_offline_tips);
                // A dialog needs an Activity window, so a non-Activity context falls back to a
                // toast.
                if (context instanceof Activity) {
                    Dialog dialog = new ErrorDialog.Builder(context)
                            .setTitle(caption)
                            .setMessage(message)
                            .create();
                    dialog.show();
                } else {
                    ToastUtil.showNegativeIconToast(context, message);
                }
            } else {
                updateOffline(context);
            }
        }
    }

    /**
     * 根据包名获取 PackageInfo
     *
     * @param context     Context
     * @param packageName 包名
     * @return PackageInfo
     */
    private static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo pInfo = null;
        try {
            // If the package is not installed, getPackageInfo throws NameNotFoundException; that
            // case and any other lookup error leave the result null.
            pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pInfo;
    }

    /**
     * 比较获取的离线版版本是否满足要求
     *
     * @param originVer 获取的离线版版本号
     * @param minVer    要求的最低版本号
     * @return 是否需要更新
     */
    private static boolean needUpdate(String originVer, String minVer) {
        // An empty or null version on either side is treated as needing an update.
        if (TextUtils.isEmpty(originVer) || TextUtils.isEmpty(minVer)) {
            return true;
        }
        try {
            String[] origin = originVer.split("\\.");
            String[] min = minVer.split("\\.");
            // Dot-separated numeric parts are compared left to right, and the shorter version is
            // padded with zeros. Example: "1.2" against the minimum "1.2.1" compares 1 with 1, 2
            // with 2, then 0 with 1, so it returns true. "1.10" against "1.9" returns false at 10
            // against 9, and equal versions fall through to false.
            for (int i = 0; i < Math.max(origin.length, min.length); i++) {
                int originPart = i < origin.length ? Integer.parseInt(origin[i]) : 0;
                int minPart = i < min.length ? Integer.parseInt(min[i]) : 0;
                if (originPart != minPart) {
                    return originPart < minPart;
                }
            }
            return false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e(TAG, "needUpdate: ", e);
            return true;
        }
    }

    /**
     * 下载离线版安装包
     *
     * @param context Context
     */
    private static void updateOffline(Context context) {
        // The download URL is passed through MdbConfig.onWebServer before use, and APK_FILE_NAME
        // is given to the dialog as the file name.
        DownloadDialog downloadDialog = new DownloadDialog(context, MdbConfig.onWebServer(OFFLINE_DOWNLOAD_URL), APK_FILE_NAME);
        // Only a completed download leads to installation; a cancelled download does nothing
        // further.
        downloadDialog.setOnDownloadResultListener(new DownloadDialog.OnDownloadResultListener() {
            @Override
            public void onComplete(String filePath) {
                // (3) 安装下载的离线版
                installOffline(context, filePath);
            }

            @Override
            public void onCancel() {
            }
        });
        downloadDialog.show();
    }

    private static void installOffline(Context context, String apkPath) {
        File file = new File(apkPath);
        // If the reported path does not exist, nothing is installed and the stamp is not set.
        if (!file.exists()) {
            return;
        }
        Intent it = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果是7.0，调用getUriForFile获取Uri
            Uri uri = FileProvider.getUriForFile(context, "com.pelvatix.mendianbao.v2.fileProvider", file);
            it.setDataAndType(uri, "application/vnd.android.package-archive");
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            it.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        }
        // The stamp is set just before the installer opens. The offline app must call
        // MigrateService within two minutes of this, so a slow install can let the window close.
        MigrateUtil.migrateTimeStamp = System.currentTimeMillis();
        context.startActivity(it);
    }
}
