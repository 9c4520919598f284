/*
 * Receives drag distance and progress, then the ready-to-release moment, with the foreground view.
 */
package com.eltatro.base.view.horizontalrefreshlayout.palstore;

import android.view.View;

public interface HorizontalRefreshListener {
    void onDragging(float dis, float percent, View foreground);

    void onReadyToRelease(View foreground);
}
