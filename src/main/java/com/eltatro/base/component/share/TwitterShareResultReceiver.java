/*
 * Broadcast receiver for the Twitter share result whose onReceive does nothing, so the broadcast
 * is received and ignored.
 */
package com.eltatro.base.component.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p>描述：推特分享回调</p>
 */
public class TwitterShareResultReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
