/*
 * Two no-argument callbacks an implementer supplies, one per refresh side.
 */
package com.eltatro.base.view.horizontalrefreshlayout;

public interface RefreshCallBack {
    void onLeftRefreshing();
    void onRightRefreshing();
}
