package ctrip.android.imkit.widget.flow;

import android.view.View;

/**
 * Told when a view that shows its content bit by bit (flowing text) has shown all of it.
 */
public interface IMFlowViewShowListener {
    void done(View currentView);
}
