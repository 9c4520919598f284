/*
 * Orders journeys by one of four keys chosen in the constructor: total price, travel duration,
 * departure time or arrival time. compare switches on that key and calls one private helper. Each
 * helper reads the shared mode field to pick ascending or descending order. Price and duration
 * ties fall through to the departure-time helper, and departure and arrival comparisons break ties
 * on the other timestamp, so on the local path two journeys compare equal only when the key and
 * both times match.
 */
package com.eltatro.eu.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;

import java.util.Comparator;

public class TPJourneySortComparator implements Comparator<TrainPalJourneysModel>{

    /**
     * Picks the helper in compare; any value other than the four SORT_TYPE constants falls back to
     * departure-time order.
     */
    private int sort_type = SORT_TYPE_DEPARTURE_TIME;
    /**
     * Compared case-insensitively with MODE_ASC, so any other value, including null or MODE_DESC,
     * gives descending order.
     */
    private String mode = MODE_ASC;
    public static final int SORT_TYPE_CHEAPEST = 1;
    public static final int SORT_TYPE_FASTEST = 2;
    public static final int SORT_TYPE_DEPARTURE_TIME = 3;
    public static final int SORT_TYPE_ARRIVAL_TIME = 4;
    public static final String MODE_ASC = "ASC"; //升序
    public static final String MODE_DESC = "DESC"; //降序

    /**
     * Both arguments are stored without checks; unknown values are resolved only by the fallbacks
     * in compare and the helpers.
     */
    public TPJourneySortComparator(int sort_type, String mode){
        this.mode = mode;
        this.sort_type = sort_type;
    }

    @Override
    public int compare(TrainPalJourneysModel o1, TrainPalJourneysModel o2) {
        // When ASMUtils.getInterface yields a handler for this class key and method index 1, the
        // handler's accessFunc gets both journeys and this. Its result, cast to int, replaces the
        // switch below.
        if (ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 1) != null) {
            return (int) ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 1).accessFunc(1, new Object[]{o1, o2}, this);
        }
        int result;
        switch (sort_type) {
            case SORT_TYPE_CHEAPEST:
                result = sortCheapest(o1, o2);
                break;
            case SORT_TYPE_FASTEST:
                result = sortFastest(o1, o2);
                break;
            case SORT_TYPE_DEPARTURE_TIME:
                result = sortDepartureTime(o1, o2);
                break;
            case SORT_TYPE_ARRIVAL_TIME:
                result = sortArrivalTime(o1, o2);
                break;
            // An unrecognised sort_type sorts the same way as SORT_TYPE_DEPARTURE_TIME.
            default:
                result = sortDepartureTime(o1, o2);
                break;
        }

        return result;
    }

    /**
     *  按票的价值排序
     * @param o1
     * @param o2
     * @return
     */
    private int sortCheapest(TrainPalJourneysModel o1, TrainPalJourneysModel o2) {
        // Same handler check as in compare, using method index 2.
        if (ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 2) != null) {
            return (int) ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 2).accessFunc(2, new Object[]{o1, o2}, this);
        }
        // When CommonUtils.isEmptyOrNull accepts the price, it is read as "0", which places it
        // ahead of positive prices in ascending order. Other non-numeric text makes
        // Double.parseDouble throw NumberFormatException.
        String totalPrice1 = CommonUtils.isEmptyOrNull(o1.getTotalPrice()) ? "0" : o1.getTotalPrice();
        String totalPrice2 = CommonUtils.isEmptyOrNull(o2.getTotalPrice()) ? "0" : o2.getTotalPrice();
        Double price1 = Double.parseDouble(totalPrice1);
        Double price2 = Double.parseDouble(totalPrice2);

        if (MODE_ASC.equalsIgnoreCase(mode)) {
            // Example: in ascending mode, prices 12.5 and 9 give 1, so o2 comes first. Equal
            // prices defer to sortDepartureTime, which uses the same mode.
            return price1.doubleValue() == price2.doubleValue() ? sortDepartureTime(o1, o2) : (price1 < price2 ? -1 : 1); //升序
        } else {
            return price1.doubleValue() == price2.doubleValue() ? sortDepartureTime(o1, o2) : (price1 > price2 ? -1 : 1); //降序
        }
    }

    /**
     * 按用时最短排序
     * @param o1
     * @param o2
     * @return
     */
    private int sortFastest(TrainPalJourneysModel o1, TrainPalJourneysModel o2) {
        if (ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 3) != null) {
            return (int) ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 3).accessFunc(3, new Object[]{o1, o2}, this);
        }
        // Each duration is the long that MyDateUtils.getMillDuration returns for the journey's
        // departure and arrival dates. Ascending order puts the smaller value first.
        long costTime1 = MyDateUtils.getMillDuration(o1.getDepartureDate(), o1.getArrivalDate());
        long costTime2 = MyDateUtils.getMillDuration(o2.getDepartureDate(), o2.getArrivalDate());

        if (MODE_ASC.equalsIgnoreCase(mode)) {
            return costTime1 == costTime2 ? sortDepartureTime(o1, o2) : (costTime1 < costTime2 ? -1 : 1);
        } else {
            return costTime1 == costTime2 ? sortDepartureTime(o1, o2) : (costTime1 > costTime2 ? -1 : 1);
        }
    }

    /**
     * 按出发时间排序
     * @param o1
     * @param o2
     * @return
     */
    private int sortDepartureTime(TrainPalJourneysModel o1, TrainPalJourneysModel o2) {
        if (ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 4) != null) {
            return (int) ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 4).accessFunc(4, new Object[]{o1, o2}, this);
        }
        long departureTime1 = DateUtil.getMillTimesByData(o1.getDepartureDate());
        long arrivalTime1 = DateUtil.getMillTimesByData(o1.getArrivalDate());
        long departureTime2 = DateUtil.getMillTimesByData(o2.getDepartureDate());
        long arrivalTime2 = DateUtil.getMillTimesByData(o2.getArrivalDate());

        if (MODE_ASC.equalsIgnoreCase(mode)) {
            // Example: with equal departures and arrivals of 1000 and 2000, Long.compare(1000,
            // 2000) gives -1, so o1 comes first. Arrival is only looked at when departures tie.
            return departureTime1 == departureTime2 ? Long.compare(arrivalTime1, arrivalTime2) : (departureTime1 < departureTime2 ?-1:1); //升序
        } else {
            // Descending order swaps the Long.compare arguments, so on a departure tie the later
            // arrival comes first.
            return departureTime1 == departureTime2 ? Long.compare(arrivalTime2, arrivalTime1) : (departureTime1 > departureTime2?-1:1); //降序
        }
    }

    /**
     * 按到达时间排序
     * @param o1
     * @param o2
     * @return
     */
    private int sortArrivalTime(TrainPalJourneysModel o1, TrainPalJourneysModel o2) {
        if (ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 5) != null) {
            return (int) ASMUtils.getInterface("001176b4fe2872a9835122ccc3b7ec24", 5).accessFunc(5, new Object[]{o1, o2}, this);
        }
        long departureTime1 = DateUtil.getMillTimesByData(o1.getDepartureDate());
        long arrivalTime1 = DateUtil.getMillTimesByData(o1.getArrivalDate());
        long departureTime2 = DateUtil.getMillTimesByData(o2.getDepartureDate());
        long arrivalTime2 = DateUtil.getMillTimesByData(o2.getArrivalDate());

        if (MODE_ASC.equalsIgnoreCase(mode)) {
            // The unparenthesised conditional still reads as: arrival tie ? departure compare :
            // (earlier arrival ? -1 : 1). It mirrors sortDepartureTime with the two times swapped.
            return arrivalTime1 == arrivalTime2 ? Long.compare(departureTime1, departureTime2) : arrivalTime1 < arrivalTime2 ?-1:1; //升序
        } else {
            return arrivalTime1 == arrivalTime2 ? Long.compare(departureTime2, departureTime1) : arrivalTime1 > arrivalTime2?-1:1; //降序
        }
    }
}
