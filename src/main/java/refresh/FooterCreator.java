/*
 * Factory hook that builds a footer component for a refresh layout; it must not return null.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

public interface FooterCreator {
    //<editor-fold desc="FooterCreator">
    @NonNull
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
    //</editor-fold>
}
