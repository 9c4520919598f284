/*
 * Android broadcast receiver that hands off to ServerTimeCheckUtil; it never reads the intent's
 * action or extras, so any broadcast it receives can start the check.
 */
package com.ctrip.ibu.framework.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播且网络可用时触发服务器和客户端时间的差值检查
 */
public class CheckServerTimeReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (ServerTimeCheckUtil.isNetworkAvailable(context)) {
      ServerTimeCheckUtil.checkServerTimeDiff();
    }
  }
}
