/*
 * Decides, for a given view, whether it can still scroll up or down.
 */
package refresh;

import android.view.View;

public interface ScrollBoundaryHandler {

    boolean canScrollUp(View targetView);

    boolean canScrollDown(View targetView);
}
