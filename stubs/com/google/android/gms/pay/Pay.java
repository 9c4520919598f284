// Stand-in for Google Pay's passes API (com.google.android.gms:play-services-pay, not served here).
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {
    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new PayClient();
    }
}
