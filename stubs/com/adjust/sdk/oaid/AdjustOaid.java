// Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served by any registry): its OAID plugin, which reads no OAID here.
package com.adjust.sdk.oaid;

import android.content.Context;

public class AdjustOaid {
    public static void readOaid(Context context) {
    }
}
