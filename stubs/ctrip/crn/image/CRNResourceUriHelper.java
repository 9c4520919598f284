// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  resolves image URIs through the app's handler.
package ctrip.crn.image;

import android.net.Uri;

import java.util.HashMap;

public class CRNResourceUriHelper {
    private static CRNImageResourceHandler imageResourceHandler;

    public static void seCRNImageResourceHandler(CRNImageResourceHandler handler) {
        imageResourceHandler = handler;
    }

    public static Uri resolveUri(Uri uri, HashMap<String, String> extraMap) {
        return imageResourceHandler == null ? uri : imageResourceHandler.resolveUri(uri, extraMap);
    }
}
