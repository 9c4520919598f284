package callback;

import android.content.Context;

/**
 * Callbacks through which shared components hand work back to the app.
 */
public interface CallbackAdapter {

    /** Opens a URL (a page, deep link or web page) for a component that has one to show. */
    interface UrlOpener {
        boolean openUrl(Context context, String url, String title);
    }
}
