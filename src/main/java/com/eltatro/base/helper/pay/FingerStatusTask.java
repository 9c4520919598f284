/*
 * Posted to the UI thread by CRNPayPlugin.checkFingerIdentifyStatus. It logs the start, then asks
 * the DeviceInfoManager singleton for device infos with a FingerStatusCallback that wraps this
 * task, so the callback can read the plugin, activity and React callback kept in these final
 * fields.
 */
package com.eltatro.base.helper.pay;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.eltatro.base.component.ubt.UbtUtil;

import payment.device.DeviceInfoManager;

/**
 * Fetches the payment device infos and hands them to the plugin's fingerprint status check.
 */
public class FingerStatusTask implements Runnable{
    final CRNPayPlugin plugin;
    final Activity activity;
    final Callback callback;

    FingerStatusTask(CRNPayPlugin plugin, Activity activity, Callback callback){
        this.plugin = plugin;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        UbtUtil.logDevTrace("o_pay_crn_start_checkFingerIdentifyStatus", "");
        DeviceInfoManager.Companion.getInstance().fetchDeviceInfos(new FingerStatusCallback(this));
    }
}
