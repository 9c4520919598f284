/*
 * Turns a passenger or item type code and a count into a localized string by picking a string
 * resource key and formatting it with the count through TPI18nUtil.getString. getCountUnit uses
 * one key per type whatever the count. getCountUnitV2 uses a singular key for a count of exactly 1
 * and a plural key otherwise. Both methods share the integer type constants declared here, and
 * both return an empty string for a type they do not handle.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * All members are static, and the only mutable state is the patch redirect field.
 */
public class PluralsUnitUtils {
    /**
     * 老人
     */
    public static final int SENIOR = 1;
    /**
     * 成人
     */
    public static final int ADULT = 2;
    /**
     * 儿童
     */
    public static final int CHILD = 3;
    /**
     * 铁路卡
     */
    public static final int GARVORIA = 4;
    /**
     * Only getCountUnit uses this code, where it maps to key_public_nch; getCountUnitV2 has no
     * case for it and returns an empty string.
     */
    public static final int CHANGE = 5;
    /**
     * 青年
     */
    public static final int YOUTH = 6;
    /**
     * baby
     */
    public static final int BABY = 7;
    /**
     * 积分
     */
    public static final int POINT = 8;
    /**
     * 票
     */
    public static final int TICKET = 9;
    /**
     * Every PatchProxy.proxy call in this class receives this field; when the proxy reports
     * isSupported, its result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 国际化 中英文 只显示数量和单位
     */
    public static String getCountUnit(int type, int number) {
        // Each exit path calls AppMethodBeat.o with the same id before returning, pairing with
        // this entry call, so any new return must do the same.
        AppMethodBeat.i(70632);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, number}, null, changeQuickRedirect, true, 9506, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(70632);
            return (String) result.result;
        }
        // This stays empty when the switch finds no matching type, so an unknown code yields an
        // empty string, never null.
        String resultStr = "";
        // Zero and negative counts give an empty string, for example getCountUnit(ADULT, 0)
        // returns "" without reading any resource, whereas getCountUnitV2 accepts zero.
        if (number <= 0) {
            AppMethodBeat.o(70632);
            return "";
        }
        PalApplication.getInstance().getResources();
        // Each case passes the count as the format argument, so the chosen resource decides how
        // the number appears; the same key serves a count of 1 and a count of 5.
        switch (type) {
            case SENIOR:
                resultStr = TPI18nUtil.getString(R.string.key_public_stores_senior_number, number);
                break;
            case ADULT:
                resultStr = TPI18nUtil.getString(R.string.key_public_stores_adult_number, number);
                break;
            case CHILD:
                resultStr = TPI18nUtil.getString(R.string.key_public_stores_child_number, number);
                break;
            case GARVORIA:
                resultStr = TPI18nUtil.getString(R.string.key_public_ticket_card, number);
                break;
            case CHANGE:
                resultStr = TPI18nUtil.getString(R.string.key_public_nch, number);
                break;
            case YOUTH:
                resultStr = TPI18nUtil.getString(R.string.key_public_stores_youth_number, number);
                break;
            case BABY:
                resultStr = TPI18nUtil.getString(R.string.key_public_stores_baby_number, number);
                break;
            case POINT:
                resultStr = TPI18nUtil.getString(R.string.key_public_bpcs_renren, number);
                break;
            case TICKET:
                resultStr = TPI18nUtil.getString(R.string.key_ticket_2, number);
            default:
                break;
        }
        AppMethodBeat.o(70632);
        return resultStr;
    }

    /**
     * 根据数量区分单复数返回单位
     */
    public static String getCountUnitV2(int type, int number) {
        AppMethodBeat.i(70633);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, number}, null, changeQuickRedirect, true, 9507, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(70633);
            return (String) result.result;
        }
        String resultStr = "";
        // Only negative counts are rejected here. Zero falls through to the plural branch, so
        // getCountUnitV2(CHILD, 0) formats key_public_childs with 0.
        if (number < 0) {
            AppMethodBeat.o(70633);
            return "";
        }
        PalApplication.getInstance().getResources();
        // The switch handles SENIOR, ADULT, CHILD, GARVORIA, YOUTH and BABY; CHANGE, POINT, TICKET
        // and unknown codes return an empty string.
        switch (type) {
            case SENIOR:
                // Exactly 1 selects the same key getCountUnit uses for this type, and any other
                // count, for example 2 or 0, selects the plural key.
                if (number == 1) {
                    resultStr = TPI18nUtil.getString(R.string.key_public_stores_senior_number, number);
                } else {
                    resultStr = TPI18nUtil.getString(R.string.key_ticket_seniors, number);
                }
                break;
            case ADULT:
                if (number == 1) {
                    resultStr = TPI18nUtil.getString(R.string.key_public_stores_adult_number, number);
                } else {
                    resultStr = TPI18nUtil.getString(R.string.key_public_adults, number);
                }
                break;
            case CHILD:
                if (number == 1) {
                    resultStr = TPI18nUtil.getString(R.string.key_public_stores_child_number, number);
                } else {
                    resultStr = TPI18nUtil.getString(R.string.key_public_childs, number);
                }
                break;
            case GARVORIA:
                if (number == 1) {
                    resultStr = TPI18nUtil.getString(R.string.key_public_ticket_card, number);
                } else {
                    resultStr = TPI18nUtil.getString(R.string.key_public_railcards, number);
                }
                break;
            case YOUTH:
                if (number == 1) {
                    resultStr = TPI18nUtil.getString(R.string.key_public_stores_youth_number, number);
                } else {
                    resultStr = TPI18nUtil.getString(R.string.key_public_youth, number);
                }
                break;
            case BABY:
                if (number == 1) {
                    resultStr = TPI18nUtil.getString(R.string.key_public_stores_baby_number, number);
                } else {
                    resultStr = TPI18nUtil.getString(R.string.key_public_babies, number);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(70633);
        return resultStr;
    }

}
