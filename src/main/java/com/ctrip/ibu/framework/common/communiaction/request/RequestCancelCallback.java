/*
 * Listener interface whose one method receives a cancelled BaseRequest.
 */
package com.ctrip.ibu.framework.common.communiaction.request;

@Deprecated
public interface RequestCancelCallback {

    void onRequestCancelled(BaseRequest request);

}
