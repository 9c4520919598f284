/*
 * Answers yes/no questions about UK rail orders and related strings: fare source, whether an order
 * is single or return, journey direction, return-ticket validity and currency. Each method first
 * asks ASMUtils.getInterface for a handler under the shared key and its own index from 1 to 12,
 * and returns that handler's result when one exists. Otherwise it compares a field or argument
 * with a fixed string, ignoring case. getOrderReturnType combines the same checks into a single
 * label.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;

/**
 * Uk 模块 跟英国站任务中相关代码，集中在此类
 *
 */
public class UKUtils {

    /**
     * Upper-case text that isDayReturnByName looks for inside ticket type names.
     */
    public static final String STRING_DAY_RETURN = "DAY RETURN";

    /**
     * Validity periods are compared as strings, so "1" matches but "01" or "1.0" does not.
     */
    public static final String VALID_PERIOD_DAY_RETURN = "1";
    public static final String VALID_PERIOD_MONTH_RETURN = "30";

    public static boolean isFareSrc_R(TrainPalOrderDetailModel trainPalOrderDetailModel){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 1) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 1)
                    .accessFunc(1, new Object[]{trainPalOrderDetailModel}, null);
        }
        // Only the outward journey's fare source is read. A null outward journey throws, while a
        // null fare source gives false.
        return "R".equalsIgnoreCase(trainPalOrderDetailModel.getOutwardJourney().getFareSrc());
    }

    public static boolean isFareSrc_R(TrainPalOrderJourneyModel trainPalOrderJourneyModel){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 2) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 2)
                    .accessFunc(2, new Object[]{trainPalOrderJourneyModel}, null);
        }
        return "R".equalsIgnoreCase(trainPalOrderJourneyModel.getFareSrc());
    }

    public static boolean isOrderSingle(TrainPalOrderDetailModel trainPalOrderDetailModel){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 3) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 3)
                    .accessFunc(3, new Object[]{trainPalOrderDetailModel}, null);
        }
        // An order counts as single exactly when it has no inward journey, so this method and
        // isOrderReturn always give opposite answers for the same order.
        return null == trainPalOrderDetailModel.getInwardJourney();
    }

    public static boolean isOrderReturn(TrainPalOrderDetailModel trainPalOrderDetailModel){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 4) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 4)
                    .accessFunc(4, new Object[]{trainPalOrderDetailModel}, null);
        }
        return null != trainPalOrderDetailModel.getInwardJourney();
    }

    public static boolean isOutward(String direction){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 5) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 5)
                    .accessFunc(5, new Object[]{direction}, null);
        }

        // The fixed code is the receiver of equalsIgnoreCase, so a null direction gives false
        // instead of throwing.
        return "OUT".equalsIgnoreCase(direction);
    }


    public static boolean isInward(String direction){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 6) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 6)
                    .accessFunc(6, new Object[]{direction}, null);
        }

        return "IN".equalsIgnoreCase(direction);
    }

    public static boolean isDayReturnByPeriod(String validityPeriod){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 7) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 7)
                    .accessFunc(7, new Object[]{validityPeriod}, null);
        }

        return VALID_PERIOD_DAY_RETURN.equalsIgnoreCase(validityPeriod);
    }

    public static boolean isDayReturnByName(String ticket_Type_Name){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 8) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 8)
                    .accessFunc(8, new Object[]{ticket_Type_Name}, null);
        }

        // Matches anywhere in the name after upper-casing, e.g. "Off-Peak Day Return" becomes
        // "OFF-PEAK DAY RETURN" and gives true. A null name throws.
        return ticket_Type_Name.toUpperCase().contains(STRING_DAY_RETURN);
    }

    public static boolean isMonthReturnByPeriod(String validityPeriod){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 9) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 9)
                    .accessFunc(9, new Object[]{validityPeriod}, null);
        }

        return VALID_PERIOD_MONTH_RETURN.equalsIgnoreCase(validityPeriod);
    }

    public static boolean isUKCurrency(String currency){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 10) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 10)
                    .accessFunc(10, new Object[]{currency}, null);
        }

        // Case is ignored, so "gbp" and "GBP" both count.
        return "GBP".equalsIgnoreCase(currency);
    }

    public static boolean isEUCurrency(String currency){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 11) != null) {
            return (Boolean) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 11)
                    .accessFunc(11, new Object[]{currency}, null);
        }

        return "EUR".equalsIgnoreCase(currency);
    }

    public static String getOrderReturnType(TrainPalOrderDetailModel order){
        if (ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 12) != null) {
            return (String) ASMUtils.getInterface("195e1e321b5f1da578a5901a7df67c45", 12)
                    .accessFunc(12, new Object[]{order}, null);
        }

        // The inward journey is checked first, so an order that has one is "return" even if its
        // outward leg is open. Only orders without an inward journey reach the isOpen check, which
        // needs a non-null outward journey.
        if (order.getInwardJourney() != null) {
            return "return";
        } else if (order.getOutwardJourney().isOpen()) {
            return "open";
        } else {
            return "single";
        }
    }
}
