/*
 * Refresh header contract: getView builds the header view for a parent group, then the start,
 * dragging, ready-to-release and refreshing callbacks each receive a view to update.
 */
package com.eltatro.base.view.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshHeader {
    @NonNull View getView(ViewGroup viewGroup);

    void onStart(int state, View view);

    void onDragging(float percent, float offset, View view);

    void onReadyToRelease(View view);

    void onRefreshing(View view);
}
