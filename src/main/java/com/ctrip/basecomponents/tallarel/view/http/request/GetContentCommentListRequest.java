/*
 * A request for one page of comments on a content item, with an extra string map. It inherits the
 * timeout, cid header, locale, currency and coordinate set-up from TallaRelBaseHttpRequest, and
 * getPath returns a fixed path.
 */
package com.ctrip.basecomponents.tallarel.view.http.request;

import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;

import java.util.Map;

public class GetContentCommentListRequest extends TallaRelBaseHttpRequest {
    private ContentId contentId;

    private int pageIndex;

    private Map<String,String> ext;

    public GetContentCommentListRequest(ContentId contentId,int pageIndex,Map<String,String> ext) {
        this.contentId = contentId;
        this.pageIndex=pageIndex;
        this.ext =ext;
    }

    @Override
    public String getPath() {
        return "13012/getContentCommentList";
    }
}
