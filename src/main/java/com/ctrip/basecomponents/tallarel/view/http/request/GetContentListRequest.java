/*
 * A request for a page of content items. It has no constructor of its own, so callers fill its
 * public fields after the inherited set-up has run. The service path depends on a static switch.
 */
package com.ctrip.basecomponents.tallarel.view.http.request;

import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;
import com.ctrip.basecomponents.tallarel.view.manager.CTTallaRelMobileConfigManager;

import java.util.List;
import java.util.Map;

import model2.DisplayOption;

public class GetContentListRequest extends TallaRelBaseHttpRequest {

    public DisplayOption multipleTabRequestInfo;
    public String locationGlobalInfo;
    public String residentGlobInfo;
    public Map<String, String> ext;
    public String bizType;
    public String requestSource;
    public String source;
    public int pageIndex;
    public int pageSize;
    public List<ContentId> contentIdList;
    public Map<String, String> traceDataExt;

    @Override
    public String getPath() {
        // The switch is read each time getPath is called, not at construction. If
        // nodeRequestEnabled is true the 27533 json path is used, and if it is false the 13012
        // path is used.
        if(CTTallaRelMobileConfigManager.nodeRequestEnabled){
            return "27533/json/getContentListForTrip";
        }
        return "13012/getContentListForTrip";
    }
}
