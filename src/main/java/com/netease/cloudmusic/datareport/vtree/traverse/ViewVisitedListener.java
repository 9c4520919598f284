/*
 * Single-method callback that receives a View through onViewVisited.
 */
package com.netease.cloudmusic.datareport.vtree.traverse;

import android.view.View;

public interface ViewVisitedListener {
    void onViewVisited(View view);
}
