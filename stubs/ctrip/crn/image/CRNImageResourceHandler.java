// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  rewrites the URI of an image a page asks for.
package ctrip.crn.image;

import android.net.Uri;

import java.util.HashMap;

public interface CRNImageResourceHandler {
    Uri resolveUri(Uri uri, HashMap<String, String> extraMap);
}
