/*
 * Factory hook that builds a header component for a refresh layout; it must not return null.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

public interface HeaderCreator {
    //<editor-fold desc="HeaderCreator">
    @NonNull
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
    //</editor-fold>
}
