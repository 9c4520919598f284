// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a pull-to-refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {

    /** The finger pulls the header down; percent is offset / height. */
    default void onPullingDown(float percent, int offset, int height, int extendHeight) {
    }

    /** The header springs back after release. */
    default void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    /** Released past the trigger point: refreshing starts. */
    default void onRefreshReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }
}
