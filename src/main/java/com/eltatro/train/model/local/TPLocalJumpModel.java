/*
 * Holds two strings, url and type, with accessors that follow the same delegate-first pattern
 * under this class's own key and indices 1 to 4. No constructor is declared, so Java's default one
 * leaves both fields null.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalJumpModel extends TrainPalBaseModel {

    private String url;
    private String type;

    public String getUrl() {
        if (ASMUtils.getInterface("0f2f650663fc44ebd514082746d1e2ba", 1) != null) {
            return (String) ASMUtils.getInterface("0f2f650663fc44ebd514082746d1e2ba", 1).accessFunc(1, new Object[0], this);
        }
        return url;
    }

    public void setUrl(String url) {
        if (ASMUtils.getInterface("0f2f650663fc44ebd514082746d1e2ba", 2) != null) {
            ASMUtils.getInterface("0f2f650663fc44ebd514082746d1e2ba", 2).accessFunc(2, new Object[]{url}, this);
            return;
        }
        this.url = url;
    }

    /**
     * getType uses index 3 and setType index 4, the getter-odd, setter-even pairing used by the
     * other models.
     */
    public String getType() {
        if (ASMUtils.getInterface("0f2f650663fc44ebd514082746d1e2ba", 3) != null) {
            return (String) ASMUtils.getInterface("0f2f650663fc44ebd514082746d1e2ba", 3).accessFunc(3, new Object[0], this);
        }
        return type;
    }

    public void setType(String type) {
        if (ASMUtils.getInterface("0f2f650663fc44ebd514082746d1e2ba", 4) != null) {
            ASMUtils.getInterface("0f2f650663fc44ebd514082746d1e2ba", 4).accessFunc(4, new Object[]{type}, this);
            return;
        }
        this.type = type;
    }
}
