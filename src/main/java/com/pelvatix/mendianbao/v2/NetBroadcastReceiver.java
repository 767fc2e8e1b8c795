/*
 * Turns connectivity-change broadcasts into NetChangedEvent posts on the default EventBus.
 * Whenever a broadcast arrives it logs a line, then checks the action. For CONNECTIVITY_ACTION it
 * posts false when NetUtil reports -1 and true for any other state, and it ignores other actions.
 */
package com.pelvatix.mendianbao.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.pelvatix.mendianbao.v2.base.event.NetChangedEvent;
import com.pelvatix.mendianbao.v2.misc.NetUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 网络状态变化广播接受者
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
  private static final String TAG = NetBroadcastReceiver.class.getSimpleName();

  @Override public void onReceive(Context context, Intent intent) {
    Log.i(TAG, "NetBroadcastReceiver changed");
    if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
      // -1 means no network connection
      if(NetUtil.getNetWorkState(context) == -1) {
        EventBus.getDefault().post(new NetChangedEvent(false));
      } else {
        // Any NetUtil state other than -1 counts as connected, whichever network type it reports.
        EventBus.getDefault().post(new NetChangedEvent(true));
      }
    }
  }
}
