/*
 * Static feature switches. Two helpers return fixed values, and the others each ask the shared
 * CtripABTestingManager for the result of one experiment code and check whether the assigned
 * version string equals a fixed letter. Every lookup queries the manager again on each call and
 * caches nothing, so callers see whatever assignment the manager holds at that moment. A missing
 * result model always counts as not being in the variant.
 */
package com.ctrip.basecomponents.tallarel.view.manager;

import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.foundation.util.StringUtil;

public class ABTestSwitches {

    /**
     * Fixed true with no lookup; isDefaultDisabled is the fixed false counterpart.
     */
    public static boolean isDefaultEnabled() {
        return true;
    }

    public static boolean isDefaultDisabled() {
        return false;
    }

    /**
     * Delegates to isDefaultDisabled, so this currently returns false on every call.
     */
    public static boolean isLegacyDisabled() {
        boolean isLegacyDisabled = isDefaultDisabled();
        return isLegacyDisabled;
    }

    /**
     * 是否命中实验 210412_BBZ_cjdsc 的 B 版本
     *
     * @return true: 命中 B 版本
     */
    public static boolean isCjdscVariantB() {
        boolean cjdscA = false;
        CtripABTestingManager.CtripABTestResultModel cjdscModel = CtripABTestingManager.getInstance()
                .getABTestResultModelByExpCode("210412_BBZ_cjdsc", null);
        // A null model or any version other than "B" leaves the result false; for example,
        // expVersion "C" gives false here but true in isCjdscVariantC.
        if (cjdscModel != null && StringUtil.equals(cjdscModel.expVersion, "B")) {
            cjdscA = true;
        }
        return cjdscA;
    }

    /**
     * 是否命中实验 210412_BBZ_cjdsc 的 C 版本
     *
     * @return true: 命中 C 版本
     */
    public static boolean isCjdscVariantC() {
        // Queries the same experiment code as isCjdscVariantB, so for any one result model at most
        // one of the two methods returns true.
        boolean cjdscC = false;
        CtripABTestingManager.CtripABTestResultModel cjdscModel = CtripABTestingManager.getInstance()
                .getABTestResultModelByExpCode("210412_BBZ_cjdsc", null);
        if (cjdscModel != null && StringUtil.equals(cjdscModel.expVersion, "C")) {
            cjdscC = true;
        }
        return cjdscC;
    }


    /**
     * 是否命中实验 220718_BBZ_cjssh 的 B 版本
     *
     * @return true: 命中 B 版本
     */
    public static boolean isCjsshVariantB() {
        boolean cjsshB = false;
        CtripABTestingManager.CtripABTestResultModel cjsshModel = CtripABTestingManager.getInstance()
                .getABTestResultModelByExpCode("220718_BBZ_cjssh", null);
        // Only an exact "B" match counts; StringUtil.equals is used so that a null expVersion
        // compares without a direct call on it.
        if (cjsshModel != null && StringUtil.equals(cjsshModel.expVersion, "B")) {
            cjsshB = true;
        }
        return cjsshB;
    }

    /**
     * 是否命中实验 230821_BBZ_tjssk 的 B 版本
     *
     * @return true: 命中 B 版本
     */
    public static boolean isTjsskVariantB() {
        boolean cjdscB = false;
        CtripABTestingManager.CtripABTestResultModel cjdscModel = CtripABTestingManager.getInstance()
                .getABTestResultModelByExpCode("230821_BBZ_tjssk", null);
        if (cjdscModel != null && StringUtil.equals(cjdscModel.expVersion, "B")) {
            cjdscB = true;
        }
        return cjdscB;
    }


    /**
     * 是否命中实验 211130_BBZ_cjstz 的 B 版本
     *
     * @return true: 命中 B 版本
     */
    public static boolean isCjstzVariantB() {
        boolean cjstzB = false;
        CtripABTestingManager.CtripABTestResultModel abTestResultModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("211130_BBZ_cjstz", null);
        // Same pattern as the other lookups: a null model or any non-"B" version yields false.
        if(abTestResultModel != null && StringUtil.equals(abTestResultModel.expVersion, "B")){
            cjstzB = true;
        }
        return cjstzB;
    }

    /**
     * 是否命中实验 220913_BBZ_cjspf 的 B 版本
     *
     * @return true: 命中 B 版本
     */
    public static boolean isCjspfVariantB() {
        boolean cjspfB = false;
        CtripABTestingManager.CtripABTestResultModel expModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("220913_BBZ_cjspf", null);
        // The result model is fetched again on every call, so a changed assignment shows up the
        // next time this runs.
        if (expModel != null && StringUtil.equals(expModel.expVersion, "B")) {
            cjspfB = true;
        }
        return cjspfB;
    }


}
