/*
 * Callback run when a load-more is triggered.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.horizontalloadmore;

public interface ICallBack {
    void loadMore();
}
