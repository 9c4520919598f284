/*
 * Pairs a policy's display name with its URL in a bean extending TrainPalBaseModel. Its accessors
 * use indices 1 to 4 under their own key, forward to an ASMUtils entry when one is present, and
 * otherwise read or write the two fields.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * @ClassName: TPBUSPolicyInfoModel
 * @Description: 政策对象信息
 * Every accessor hands off to a registered hotfix patch when one is present.
 */
public class TPBUSPolicyInfoModel extends TrainPalBaseModel {

    private String PolicyName;

    private String PolicyUrl;

    public String getPolicyName() {
        if (ASMUtils.getInterface("69c60a4f74526feab1b907f1850e9450", 1) != null) {
            return (String) ASMUtils.getInterface("69c60a4f74526feab1b907f1850e9450", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return PolicyName;
    }

    public void setPolicyName(String policyName) {
        if (ASMUtils.getInterface("69c60a4f74526feab1b907f1850e9450", 2) != null) {
            ASMUtils.getInterface("69c60a4f74526feab1b907f1850e9450", 2)
                    .accessFunc(2, new Object[]{policyName}, this);
            return;
        }
        PolicyName = policyName;
    }

    public String getPolicyUrl() {
        if (ASMUtils.getInterface("69c60a4f74526feab1b907f1850e9450", 3) != null) {
            return (String) ASMUtils.getInterface("69c60a4f74526feab1b907f1850e9450", 3)
                    .accessFunc(3, new Object[0], this);
        }
        // Returned exactly as stored; no URL parsing or checking happens here.
        return PolicyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        if (ASMUtils.getInterface("69c60a4f74526feab1b907f1850e9450", 4) != null) {
            ASMUtils.getInterface("69c60a4f74526feab1b907f1850e9450", 4)
                    .accessFunc(4, new Object[]{policyUrl}, this);
            // The early return leaves PolicyUrl unchanged whenever an entry handles the call.
            return;
        }
        PolicyUrl = policyUrl;
    }
}
