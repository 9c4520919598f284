/*
 * Carries the data for one redirect: target URL, host name, an int redirect type and a post body
 * string.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPRedirectExecutionDataModel extends TrainPalBaseModel {


    private String url;
    /**
     * int code with default 0; its values are not defined here.
     */
    private int redirectType;
    /**
     * null until set; nothing here ties its presence to redirectType.
     */
    private String postData;
    private String hostName;


    public String getHostName() {
        return hostName;
    }

    public String getPostData() {
        return postData;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public String getUrl() {
        return url;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
