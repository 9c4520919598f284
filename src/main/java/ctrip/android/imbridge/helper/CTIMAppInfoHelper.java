package ctrip.android.imbridge.helper;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Facts about the app the chat kit reports to the IM server.
 */
public class CTIMAppInfoHelper {
    public String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether a chat screen is in front, which keeps the connection alive. */
    public boolean inIMPage() {
        return false;
    }
}
