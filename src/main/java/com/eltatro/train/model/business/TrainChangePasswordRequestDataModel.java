/*
 * Holds five String fields carried as TrainChangePasswordRequestModel's Data. Each of the ten
 * accessors, indexed 1 to 10 in declaration order with getters odd, first asks ASMUtils for a
 * handler under this class's key. When one is returned, its accessFunc supplies the result or
 * receives the argument and the field is left untouched. Without one, every accessor reads or
 * writes its field directly, and unset fields stay null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainChangePasswordRequestDataModel extends TrainPalBaseModel {

    private String Email;
    private String P1;
    private String P2;
    private String VerifyType;
    private String VerifyToken;

    public String getEmail() {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 1) != null) {
            return (String) ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 1).accessFunc(1, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 2) != null) {
            ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 2).accessFunc(2, new Object[]{email}, this);
            return;
        }
        Email = email;
    }

    public String getP1() {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 3) != null) {
            return (String) ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 3).accessFunc(3, new Object[0], this);
        }
        return P1;
    }

    /**
     * This is index 4. The value is passed through unchanged, with no check for null or empty
     * input.
     */
    public void setP1(String p1) {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 4) != null) {
            ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 4).accessFunc(4, new Object[]{p1}, this);
            return;
        }
        P1 = p1;
    }

    public String getP2() {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 5) != null) {
            return (String) ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 5).accessFunc(5, new Object[0], this);
        }
        return P2;
    }

    public void setP2(String p2) {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 6) != null) {
            ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 6).accessFunc(6, new Object[]{p2}, this);
            return;
        }
        P2 = p2;
    }

    public String getVerifyType() {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 7) != null) {
            return (String) ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 7).accessFunc(7, new Object[0], this);
        }
        return VerifyType;
    }

    /**
     * VerifyType and VerifyToken share names with fields in TrainBindOrderRequestDataModel. Each
     * class looks up handlers under its own key string, so indices 7 to 10 here select handlers
     * apart from that class's.
     */
    public void setVerifyType(String verifyType) {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 8) != null) {
            ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 8).accessFunc(8, new Object[]{verifyType}, this);
            return;
        }
        VerifyType = verifyType;
    }

    public String getVerifyToken() {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 9) != null) {
            return (String) ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 9).accessFunc(9, new Object[0], this);
        }
        return VerifyToken;
    }

    /**
     * This is index 10. When a handler runs, the assignment is skipped and the field keeps its
     * previous value.
     */
    public void setVerifyToken(String verifyToken) {
        if (ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 10) != null) {
            ASMUtils.getInterface("8302c8c822270c1f61c5fc220696fc86", 10).accessFunc(10, new Object[]{verifyToken}, this);
            return;
        }
        VerifyToken = verifyToken;
    }
}
