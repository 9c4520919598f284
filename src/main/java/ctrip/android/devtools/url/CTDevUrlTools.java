package ctrip.android.devtools.url;

import android.text.TextUtils;

/**
 * Dev-tools links read from a QR code. Package-preview links
 * (<scheme>://wireless/newMCD?url=...&_moduleName=...) are handed to PackagePreViewManager; any
 * other text is left to the caller.
 */
public class CTDevUrlTools {

    /**
     * True when the link was taken here.
     */
    public static boolean handlerDevToolsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return PackagePreViewManager.previewPacakge(url);
    }
}
