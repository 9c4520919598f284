/*
 * Carries an ouid and a cTag string, set once in the constructor and read back through getters; it
 * has no setters and is Serializable.
 */
package com.eltatro.base.attribution.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SaveOuidRequestBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String ouid;
    private String cTag;

    public SaveOuidRequestBean(String ouid, String cTag) {
        this.ouid = ouid;
        this.cTag = cTag;
    }

    public String getOuid() {
        return ouid;
    }

    public String getcTag() {
        return cTag;
    }
}
