/*
 * A request that applies an action to a content item with a target type and an extra map. It
 * extends BaseHTTPRequest directly, so it gets none of TallaRelBaseHttpRequest's timeout, cid
 * header, locale, currency or coordinate.
 */
package com.ctrip.basecomponents.tallarel.view.http.request;

import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;

import ctrip.android.http.BaseHTTPRequest;

import java.util.Map;

public class OperationContentRequest extends BaseHTTPRequest {

    private ContentId contentId;
    private String targetType;
    private String action;
    private Map<String, String> ext;


    public OperationContentRequest(ContentId contentId, String targetType, String action, Map<String, String> ext) {
        this.contentId = contentId;
        this.targetType = targetType;
        this.action = action;
        this.ext = ext;
    }

    @Override
    public String getPath() {
        return "13012/operateContent";
    }
}
