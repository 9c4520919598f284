/*
 * Holds an e-mail address and a verification type as the payload for a send-code request wrapped
 * by TrainSendCodeRequestModel. Each accessor checks ASMUtils.getInterface under this class's key
 * with its index, 1 and 2 for Email and 3 and 4 for VerifyType, and routes to accessFunc when a
 * handler exists.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainSendCodeRequestDataModel extends TrainPalBaseModel {

    private String Email;

    /**
     * Kept as a free String; no value set is checked here, and null is stored as given.
     */
    private String VerifyType;

    public String getEmail()
    {
        return ASMUtils.getInterface("46097f9921868adab8e245373fd75881", 1) != null ? (String) ASMUtils.getInterface("46097f9921868adab8e245373fd75881", 1).accessFunc(1, new Object[0], this) : Email;
    }

    public void setEmail(String email)
    {
        if (ASMUtils.getInterface("46097f9921868adab8e245373fd75881", 2) != null) {
            ASMUtils.getInterface("46097f9921868adab8e245373fd75881", 2).accessFunc(2, new Object[]{email}, this);
        } else {
            Email = email;
        }
    }

    public String getVerifyType()
    {
        return ASMUtils.getInterface("46097f9921868adab8e245373fd75881", 3) != null ? (String) ASMUtils.getInterface("46097f9921868adab8e245373fd75881", 3).accessFunc(3, new Object[0], this) : VerifyType;
    }

    public void setVerifyType(String verifyType)
    {
        if (ASMUtils.getInterface("46097f9921868adab8e245373fd75881", 4) != null) {
            ASMUtils.getInterface("46097f9921868adab8e245373fd75881", 4).accessFunc(4, new Object[]{verifyType}, this);
        } else {
            VerifyType = verifyType;
        }
    }
}
