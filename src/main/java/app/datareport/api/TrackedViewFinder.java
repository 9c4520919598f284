package app.datareport.api;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Finds the nearest tracked view at or above a view.
 */
public interface TrackedViewFinder {
    @Nullable
    View findTrackedParent(View view);
}
