/*
 * Holds a policy name and a policy URL as two string fields on a TrainPalBaseModel subclass. Each
 * accessor first asks ASMUtils.getInterface for a handler, using this class's fixed key and the
 * accessor's own index from 1 to 4. When a handler is returned, the call goes to its accessFunc
 * instead of the field. Otherwise the field is read or written directly.
 */
package com.eltatro.eu.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * description : policy model
 */
public class TPPolicyInfoModel extends TrainPalBaseModel {

    /**
     * Stays null until setPolicyName stores a value through the direct path.
     */
    private String PolicyName;
    private String PolicyUrl;

    public String getPolicyName() {

        if (ASMUtils.getInterface("9600d2b6129ee6a6b3597521bd35c81c", 1) != null) {

            // The getter's index is passed again to accessFunc, with an empty argument array and
            // this instance, and the result is cast to String.
            return (String) ASMUtils.getInterface("9600d2b6129ee6a6b3597521bd35c81c", 1).accessFunc(1, new Object[]{}, this);

        }
        return PolicyName;
    }

    public void setPolicyName(String PolicyName) {

        if (ASMUtils.getInterface("9600d2b6129ee6a6b3597521bd35c81c", 2) != null) {

            // Returning here means the direct assignment below never runs when a handler exists.
            ASMUtils.getInterface("9600d2b6129ee6a6b3597521bd35c81c", 2).accessFunc(2, new Object[]{PolicyName}, this);
            return;

        }
        this.PolicyName = PolicyName;
    }

    public String getPolicyUrl() {

        if (ASMUtils.getInterface("9600d2b6129ee6a6b3597521bd35c81c", 3) != null) {

            return (String) ASMUtils.getInterface("9600d2b6129ee6a6b3597521bd35c81c", 3).accessFunc(3, new Object[]{}, this);

        }
        return PolicyUrl;
    }

    public void setPolicyUrl(String PolicyUrl) {

        if (ASMUtils.getInterface("9600d2b6129ee6a6b3597521bd35c81c", 4) != null) {

            ASMUtils.getInterface("9600d2b6129ee6a6b3597521bd35c81c", 4).accessFunc(4, new Object[]{PolicyUrl}, this);
            return;

        }
        this.PolicyUrl = PolicyUrl;
    }
}
