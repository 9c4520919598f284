/*
 * Receives the device-info result fetched by FingerStatusTask and forwards the model, which may be
 * null, with the task's activity and callback to CRNPayPlugin's fingerprint status check; the
 * boolean result is ignored.
 */
package com.eltatro.base.helper.pay;

import androidx.annotation.Nullable;

import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel;

import payment.device.DeviceInfoManager;

public class FingerStatusCallback implements DeviceInfoManager.DeviceInfoCallback {
        final FingerStatusTask task;
        FingerStatusCallback(FingerStatusTask task){
            this.task = task;
        }
        @Override
        public void onResult(@Nullable CtripPaymentDeviceInfosModel model, boolean result) {
            task.plugin.checkFingerIdentifyStatus(task.activity, task.callback, model);
        }
    }
