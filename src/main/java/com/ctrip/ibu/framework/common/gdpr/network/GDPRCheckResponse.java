package com.ctrip.ibu.framework.common.gdpr.network;

import com.ctrip.ibu.framework.common.communiaction.response.ResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether the consent check box is to be shown, and whether the user has ticked it.
 */
public class GDPRCheckResponse extends ResponseBean implements Serializable {

    @SerializedName("hasCheckBox")
    @Expose
    public boolean hasCheckBox;

    @SerializedName("checked")
    @Expose
    public boolean checked;
}
