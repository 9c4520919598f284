/*
 * Broadcast receiver whose onReceive is empty, so every broadcast delivered to it is ignored.
 */
package com.eltatro.base.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TwitterShareResultReceiver extends BroadcastReceiver {

    ///region mark - 外部方法
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    ///endregion
}
