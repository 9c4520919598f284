/*
 * A request for a page of further recommendations related to a content item and an article id. It
 * takes an extra string map and a fixed path, and inherits the shared set-up from
 * TallaRelBaseHttpRequest.
 */
package com.ctrip.basecomponents.tallarel.view.http.request;

import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;

import java.util.Map;

public class GetContentMoreRecommendListRequest extends TallaRelBaseHttpRequest {

    private ContentId contentId;

    private String articleId;

    private int pageIndex;

    private Map<String,String> ext;

    public GetContentMoreRecommendListRequest(ContentId contentId, String articleId, int pageIndex, Map<String, String> ext) {
        this.contentId = contentId;
        this.articleId = articleId;
        this.pageIndex = pageIndex;
        this.ext = ext;
    }

    @Override
    public String getPath() {
        return "13012/getContentMoreRecommendListForTrip";
    }
}
