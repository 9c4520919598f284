package com.eltatro.base.model.train.eu.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Policy Info Data Model
 *
 */
public class TPPolicyInfoModel extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. Keep the name and the public static modifiers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Policy Name
     */
    private String PolicyName;
    /**
     * Policy URL
     */
    private String PolicyUrl;

    /**
     * get Policy Name
     *
     * @return PolicyName
     */
    public String getPolicyName() {
        return PolicyName;
    }

    /**
     * get Policy URL
     *
     * @return PolicyUrl
     */
    public String getPolicyUrl() {
        // Returned as stored. It is null unless set, so check it before opening the link.
        return PolicyUrl;
    }

    /**
     * set Policy Name
     */
    public void setPolicyName(String PolicyName) {
        this.PolicyName = PolicyName;
    }

    /**
     * set Policy URL
     */
    public void setPolicyUrl(String PolicyUrl) {
        this.PolicyUrl = PolicyUrl;
    }
}
