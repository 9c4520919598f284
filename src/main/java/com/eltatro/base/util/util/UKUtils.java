/*
 * Answers yes/no questions about currency codes, fare validity periods, journey direction and
 * ticket return type by comparing input strings against fixed codes, mostly ignoring case, and
 * reads order models to classify an order as single, open or return. getOrderReturnType produces
 * the same lowercase words that isSingleReturnType, isReturnReturnType and isOpenReturnType test
 * for, so its output can be fed straight back into them. Every method except the two-int passenger
 * count first lets PatchProxy supply a result and pairs AppMethodBeat.i and o on each exit. No
 * state is kept between calls.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class UKUtils {

    /**
     * Matched against the upper-cased name in isDayReturnByName, so it must itself stay upper case
     * for any name to match.
     */
    public static final String STRING_DAY_RETURN = "DAY RETURN";
    /**
     * Compared as whole text by isDayReturnByPeriod, so "01" or " 1" do not count as a day return.
     */
    public static final String VALID_PERIOD_DAY_RETURN = "1";//DAY RETUEN VALID PERIOD
    /**
     * Whole-string match in isMonthReturnByPeriod, so "30 " with a trailing space gives false.
     */
    public static final String VALID_PERIOD_MONTH_RETURN = "30";//MONTH RETUEN VALID PERIOD
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isUKCurrency(String str) {
        AppMethodBeat.i(70932);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9801, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70932);
            return result;
        }
        // Calling equalsIgnoreCase on the literal makes a null argument return false instead of
        // throwing; "gbp" and "Gbp" both match.
        boolean isUK = "GBP".equalsIgnoreCase(str);
        AppMethodBeat.o(70932);
        return isUK;
    }

    public static boolean isEUCurrency(String str) {
        AppMethodBeat.i(70933);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9802, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70933);
            return result;
        }
        // Same null-tolerant, case-insensitive test as isUKCurrency, against a different code.
        boolean isEU = "EUR".equalsIgnoreCase(str);
        AppMethodBeat.o(70933);
        return isEU;
    }

    public static boolean isMonthReturnByPeriod(String str) {
        AppMethodBeat.i(70931);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9800, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70931);
            return result;
        }
        // Ignoring case has no effect on digits, so this is an exact match of "30".
        boolean isMonthReturn = VALID_PERIOD_MONTH_RETURN.equalsIgnoreCase(str);
        AppMethodBeat.o(70931);
        return isMonthReturn;
    }

    public static boolean isDayReturnByPeriod(String str) {
        AppMethodBeat.i(70929);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9798, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70929);
            return result;
        }
        boolean isDayReturn = VALID_PERIOD_DAY_RETURN.equalsIgnoreCase(str);
        AppMethodBeat.o(70929);
        return isDayReturn;
    }

    public static boolean isDayReturnByName(String str) {
        AppMethodBeat.i(70930);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9799, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70930);
            return result;
        }
        // Upper-casing first lets any capitalisation match, e.g. "Anytime Day Return" becomes
        // "ANYTIME DAY RETURN" and contains the constant; unlike the other checks, a null name
        // throws NullPointerException here.
        boolean isDayReturn = str.toUpperCase().contains(STRING_DAY_RETURN);
        AppMethodBeat.o(70930);
        return isDayReturn;
    }

    public static boolean isFareSrc_R(TrainPalOrderDetailModel trainPalOrderDetailModel) {
        AppMethodBeat.i(70923);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalOrderDetailModel}, null, changeQuickRedirect, true, 9792, new Class[]{TrainPalOrderDetailModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70923);
            return result;
        }
        // Reads only the outward journey's fare source, so the inward leg is never considered; the
        // order and its outward journey must be non-null.
        boolean isFareSrcR = "R".equalsIgnoreCase(trainPalOrderDetailModel.getOutwardJourney().getFareSrc());
        AppMethodBeat.o(70923);
        return isFareSrcR;
    }

    public static boolean isFareSrc_R(TrainPalOrderJourneyModel trainPalOrderJourneyModel) {
        AppMethodBeat.i(70924);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalOrderJourneyModel}, null, changeQuickRedirect, true, 9793, new Class[]{TrainPalOrderJourneyModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70924);
            return result;
        }
        // Same test applied to one journey directly; a null fare source gives false rather than
        // throwing.
        boolean isFareSrcR = "R".equalsIgnoreCase(trainPalOrderJourneyModel.getFareSrc());
        AppMethodBeat.o(70924);
        return isFareSrcR;
    }

    public static boolean isOrderSingle(TrainPalOrderDetailModel trainPalOrderDetailModel) {
        AppMethodBeat.i(70925);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalOrderDetailModel}, null, changeQuickRedirect, true, 9794, new Class[]{TrainPalOrderDetailModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70925);
            return result;
        }
        // Exact complement of isOrderReturn; an open ticket with no inward journey counts as
        // single here even though getOrderReturnType reports it as "open".
        boolean isSingle = trainPalOrderDetailModel.getInwardJourney() == null;
        AppMethodBeat.o(70925);
        return isSingle;
    }

    public static boolean isOrderReturn(TrainPalOrderDetailModel trainPalOrderDetailModel) {
        AppMethodBeat.i(70926);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalOrderDetailModel}, null, changeQuickRedirect, true, 9795, new Class[]{TrainPalOrderDetailModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70926);
            return result;
        }
        boolean isReturn = trainPalOrderDetailModel.getInwardJourney() != null;
        AppMethodBeat.o(70926);
        return isReturn;
    }

    public static boolean isOutward(String str) {
        AppMethodBeat.i(70927);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9796, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70927);
            return result;
        }
        // Direction codes must be the whole string, so "outward" gives false while "out" gives
        // true; null gives false.
        boolean isOutward = "OUT".equalsIgnoreCase(str);
        AppMethodBeat.o(70927);
        return isOutward;
    }

    public static boolean isInward(String str) {
        AppMethodBeat.i(70928);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9797, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70928);
            return result;
        }
        // Like isOutward, "IN" must be the entire string; "inward" does not match.
        boolean isInward = "IN".equalsIgnoreCase(str);
        AppMethodBeat.o(70928);
        return isInward;
    }

    public static String getOrderReturnType(TrainPalOrderDetailModel trainPalOrderDetailModel) {
        AppMethodBeat.i(70934);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalOrderDetailModel}, null, changeQuickRedirect, true, 9803, new Class[]{TrainPalOrderDetailModel.class}, String.class);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(70934);
            return result;
        }
        // Checks in order: any inward journey means "return" whatever the outward leg says;
        // otherwise an open outward journey gives "open", else "single". E.g. no inward journey
        // and isOpen true yields "open".
        String returnType = trainPalOrderDetailModel.getInwardJourney() != null ? "return" : trainPalOrderDetailModel.getOutwardJourney().isOpen() ? "open" : "single";
        AppMethodBeat.o(70934);
        return returnType;
    }

    public static int getTotalPassengerCount(TrainPalSearchListRequestDataModel trainPalSearchListRequestDataModel) {
        AppMethodBeat.i(70935);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalSearchListRequestDataModel}, null, changeQuickRedirect, true, 9804, new Class[]{TrainPalSearchListRequestDataModel.class}, Integer.TYPE);
        if (proxy.isSupported) {
            int result = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(70935);
            return result;
        }
        // Delegates to the int overload so both entry points add passengers the same way; e.g. 2
        // adults and 1 child give 3.
        int count = getTotalPassengerCount(trainPalSearchListRequestDataModel.getAdult(), trainPalSearchListRequestDataModel.getChild());
        AppMethodBeat.o(70935);
        return count;
    }

    /**
     * Plain sum with no patch hook or tracing; negative counts are not rejected, and a sum past
     * Integer.MAX_VALUE wraps to a negative number.
     */
    public static int getTotalPassengerCount(int adultCount, int childCount) {
        return adultCount + childCount;
    }

    // An empty or missing return type counts as single
    public static boolean isSingleReturnType(String str) {
        AppMethodBeat.i(70936);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9805, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70936);
            return result;
        }
        // The literal comparison runs first and returns false on null without throwing, after
        // which CommonUtils.isEmptyOrNull decides; "SINGLE" also matches.
        boolean isSingle = "single".equalsIgnoreCase(str) || CommonUtils.isEmptyOrNull(str);
        AppMethodBeat.o(70936);
        return isSingle;
    }

    public static boolean isReturnReturnType(String str) {
        AppMethodBeat.i(70937);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9806, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70937);
            return result;
        }
        // Matches the "return" word produced by getOrderReturnType; null or empty gives false
        // here, unlike isSingleReturnType.
        boolean isReturn = "return".equalsIgnoreCase(str);
        AppMethodBeat.o(70937);
        return isReturn;
    }

    public static boolean isOpenReturnType(String str) {
        AppMethodBeat.i(70938);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 9807, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(70938);
            return result;
        }
        // Pairs with the "open" branch of getOrderReturnType, so an order with an inward journey
        // never yields a match.
        boolean isOpen = "open".equalsIgnoreCase(str);
        AppMethodBeat.o(70938);
        return isOpen;
    }
}
