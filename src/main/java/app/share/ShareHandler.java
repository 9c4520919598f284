package app.share;

import android.app.Activity;
import android.content.Context;

public class ShareHandler {

    /** Context to operate on. */
    private final Context context;

    /**
     * Instantiates a new ShareHandler.
     * @param activity to make operate on
     */
    public ShareHandler(final Activity activity) {
        super();
        this.context = activity;
    }

    /**
     * Does nothing.
     */
    public void share(final String description, final String content) {

    }
}
