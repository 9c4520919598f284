// Stand-in for the vivo push SDK (com.vivo.push), which no public registry serves: members the app calls only.
// With no vivo push service on the device, turning push on reports a failed state and there is no reg id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** The push service is not on this device. */
    private static final int STATE_NOT_SUPPORTED = 101;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
