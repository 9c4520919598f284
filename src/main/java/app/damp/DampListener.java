/*
 * Callback pair that reports a view's movement offset and zoom, and its clicks.
 */
package app.damp;

import android.view.View;

public interface DampListener {

    void onViewMoved(float offset, float zoom, View view);

    void onViewClicked(View view);
}
