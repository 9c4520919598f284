// Stand-in for Google Pay's passes API (com.google.android.gms:play-services-pay, not served here).
// No Google Wallet on this device: the pay API reports itself not eligible and saves nothing.
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {
    /** PayApiAvailabilityStatus.NOT_ELIGIBLE (AVAILABLE is 0). */
    private static final int NOT_ELIGIBLE = 2;

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(NOT_ELIGIBLE);
    }

    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
    }
}
