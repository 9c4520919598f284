// Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served by any registry): a deep link handed to the SDK.
package com.adjust.sdk;

import android.net.Uri;

public class AdjustDeeplink {
    public AdjustDeeplink(Uri deeplink) {
    }
}
