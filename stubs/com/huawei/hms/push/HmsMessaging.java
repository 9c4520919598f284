// Stand-in for Huawei HMS Push (com.huawei.hms), which no public registry serves: members the app calls only.
// With no HMS Core on the device there is no push token: token requests fail as they do there.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private boolean autoInitEnabled;

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
