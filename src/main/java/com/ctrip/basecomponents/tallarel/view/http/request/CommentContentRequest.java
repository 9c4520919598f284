package com.ctrip.basecomponents.tallarel.view.http.request;

import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;

import ctrip.android.http.BaseHTTPRequest;

import com.ctrip.basecomponents.tallarel.view.http.bean.CommentInfo;

import java.util.Map;

/**
 * Extends BaseHTTPRequest directly, so it gets none of the timeout, cid header, locale, currency
 * or coordinate set up by TallaRelBaseHttpRequest.
 */
public class CommentContentRequest extends BaseHTTPRequest {


    private ContentId contentId;
    private CommentInfo comment;
    private boolean isContentEncoded;
    private Map<String, String> ext;


    public CommentContentRequest(ContentId contentId, CommentInfo comment, boolean isContentEncoded, Map<String, String> ext) {
        this.contentId = contentId;
        this.comment = comment;
        this.isContentEncoded = isContentEncoded;
        this.ext = ext;
    }


    @Override
    public String getPath() {
        return "13012/commentContent";
    }
}
