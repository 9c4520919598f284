/*
 * Listener interface whose one method receives a finished BaseRequest.
 */
package com.ctrip.ibu.framework.common.communiaction.request;

@Deprecated
public interface RequestFinishCallback {

    void onRequestFinished(BaseRequest request);

}
