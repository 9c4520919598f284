/*
 * Pairs each of three map types with a short code that toString returns, so concatenation gives
 * e.g. "GG" for GOOGLE, while name() still gives "GOOGLE".
 */
package com.ctrip.ibu.framework.common.business.model;

import com.meituan.robust.ChangeQuickRedirect;

public enum IBUMapType {
    GAODE("GD"),
    GOOGLE("GG"),
    BAIDU("BD");

    public static ChangeQuickRedirect changeQuickRedirect;
    public String code;

    IBUMapType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
