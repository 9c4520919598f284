// Stand-in for the Honor push SDK (client and callback, under the names the app imports them by), which no
// public registry serves: members the app calls only. With no Honor push service, token requests fail.
package honorpush;

import android.content.Context;

public class HttpClient {
    /** The push service is not on this device. */
    private static final int SERVICE_NOT_AVAILABLE = 8002001;
    private static final HttpClient INSTANCE = new HttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
    }

    public void getPushToken(ApiCallback<String> callback) {
        if (callback != null) {
            callback.onFailure(SERVICE_NOT_AVAILABLE, "Honor push service is not available");
        }
    }
}
