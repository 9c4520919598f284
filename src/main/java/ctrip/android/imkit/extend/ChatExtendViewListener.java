package ctrip.android.imkit.extend;

import android.view.View;

/**
 * A tap on a button the page added to the input bar's "more" panel.
 */
public interface ChatExtendViewListener {
    void onClick(View view);
}
