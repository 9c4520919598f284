package com.ctrip.basecomponents.tallarel.view.http.request;

import ctrip.android.http.BaseHTTPRequest;

/**
 * Also bypasses TallaRelBaseHttpRequest. Every request sends the fixed source "cpc".
 */
public class GetContentCenterRiskInfoRequest extends BaseHTTPRequest {

    private long momentId;

    private String source = "cpc";


    public GetContentCenterRiskInfoRequest(long momentId) {
        this.momentId = momentId;
    }

    @Override
    public String getPath() {
        return "18066/getRiskInfo";
    }
}
