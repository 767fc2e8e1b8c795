/*
 * Starts the app after the device finishes booting, but only when auto-open is enabled in Config.
 * onReceive checks that setting first, then the broadcast action, then looks up the package uid.
 * If the app or its process is already running it does nothing; otherwise it opens the e-menu
 * entrance when EMenuSettingsUtil allows booting into it, and the main activity when it does not.
 */
package com.pelvatix.mendianbao.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvatix.mendianbao.v2.base.ui.activity.MainActivity;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.misc.AppUtil;
import com.pelvatix.mendianbao.v2.misc.Config;

/**
 *
 * 开机启动广播接受者
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    if(!Config.getInstance().isAutoOpenEnabled()) {
      return;
    }

    if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
      int uid = AppUtil.getPackageUid(context, "com.pelvatix.mendianbao.v2");
      // A uid of 0 or below is treated as the package not being found, so nothing is launched.
      if(uid > 0) {
        boolean isAppRunning = AppUtil.isAppRunning(context, "com.pelvatix.mendianbao.v2");
        boolean isProcessRunning = AppUtil.isProcessRunning(context, uid);
        // Either check reporting true is enough to skip the launch, so a second copy of the UI is
        // not started.
        if(isAppRunning || isProcessRunning) {
          return;
        } else {
          if(EMenuSettingsUtil.allowBootEmenu()) {
            intentToEmemu(context);
          } else {
            intentToPro(context);
          }
        }
      } else {
        return;
      }
    } else {
      return;
    }
  }

  private void intentToPro(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // A BroadcastReceiver context is not an Activity, and Android rejects startActivity from such
    // a context unless FLAG_ACTIVITY_NEW_TASK is set.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private void intentToEmemu(Context context) {
    Intent intent = new Intent(context, EMenuEntranceActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
