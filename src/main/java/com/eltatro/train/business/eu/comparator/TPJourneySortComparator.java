/*
 * Orders TrainPalJourneysModel journeys by one of four keys: price, duration, departure time or
 * arrival time. The direction is ascending or descending and is chosen when the comparator is
 * built. The untyped compare(Object, Object) casts both arguments and hands them to the typed
 * compare, which switches on sort_type to pick a private key method. Price and duration ties fall
 * back to sortDepartureTime with the same mode, and departure and arrival ties are broken by the
 * other timestamp. Every method first calls PatchProxy.proxy with its arguments, and returns the
 * proxied result instead of running its own body when that result reports isSupported.
 */
package com.eltatro.train.business.eu.comparator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.MyDateUtils;

import java.util.Comparator;

/**
 * @desc: 火车票sort comprator
 */
public class TPJourneySortComparator implements Comparator {
    /**
     * Sort keys passed to the constructor; compare switches on these values, and any other int is
     * treated like SORT_TYPE_DEPARTURE_TIME.
     */
    public static final int SORT_TYPE_CHEAPEST = 1;
    public static final int SORT_TYPE_FASTEST = 2;
    public static final int SORT_TYPE_DEPARTURE_TIME = 3;
    public static final int SORT_TYPE_ARRIVAL_TIME = 4;
    /**
     * Only MODE_ASC is tested, case-insensitively, so "asc" also sorts ascending, while MODE_DESC,
     * null or any other text sorts descending.
     */
    public static final String MODE_ASC = "ASC";
    public static final String MODE_DESC = "DESC";
    /**
     * Static and shared by all instances; each method passes it to PatchProxy.proxy before doing
     * its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int sort_type = SORT_TYPE_DEPARTURE_TIME;
    private String mode = MODE_ASC;

    /**
     * Both fields are set from the arguments, so the sort key and direction stay fixed for the
     * life of this comparator.
     */
    public TPJourneySortComparator(int sort_type, String mode) {
        this.mode = mode;
        this.sort_type = sort_type;
    }

    @Override
    public int compare(Object arg1, Object arg2) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{arg1, arg2}, this, changeQuickRedirect, false, 16413, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A non-null argument of another type makes this cast throw ClassCastException.
        return compare((TrainPalJourneysModel) arg1, (TrainPalJourneysModel) arg2);
    }

    public int compare(TrainPalJourneysModel arg1, TrainPalJourneysModel arg2) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{arg1, arg2}, this, changeQuickRedirect, false, 16407, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int compareResult = 0;
        // Example: sort_type 0 or 5 reaches the default branch and sorts by departure time.
        switch (sort_type) {
            case SORT_TYPE_CHEAPEST :
                compareResult = sortCheapest(arg1, arg2);
                break;
            case SORT_TYPE_FASTEST :
                compareResult = sortFastest(arg1, arg2);
                break;
            case SORT_TYPE_DEPARTURE_TIME :
                compareResult = sortDepartureTime(arg1, arg2);
                break;
            case SORT_TYPE_ARRIVAL_TIME :
                compareResult = sortArrivalTime(arg1, arg2);
                break;
            default :
                compareResult = sortDepartureTime(arg1, arg2);
                break;
        }
        return compareResult;
    }

    private int sortDepartureTime(TrainPalJourneysModel obj1,
                                  TrainPalJourneysModel obj2) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{obj1, obj2}, this, changeQuickRedirect, false, 16411, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int compareResult = 0;
        // Times are the millisecond values DateUtil.getMillTimesByData returns for the model's
        // date fields, and both journeys are converted before any comparison.
        long o1Departure = DateUtil.getMillTimesByData(obj1.getDepartureDate());
        long o1Arrival = DateUtil.getMillTimesByData(obj1.getArrivalDate());
        long o2Departure = DateUtil.getMillTimesByData(obj2.getDepartureDate());
        long o2Arrival = DateUtil.getMillTimesByData(obj2.getArrivalDate());

        if (MODE_ASC.equalsIgnoreCase(mode)) {
            // Equal departures are broken by arrival in the same direction: for two journeys
            // leaving at 08:00 and arriving at 10:00 and 09:30, ascending puts the 09:30 one
            // first.
            if (o1Departure == o2Departure) {
                compareResult = Long.compare(o1Arrival, o2Arrival);
            } else {
                compareResult = Long.compare(o1Departure, o2Departure);
            }
        } else {
            // Descending swaps the Long.compare operands rather than negating the result.
            if (o1Departure == o2Departure) {
                compareResult = Long.compare(o2Arrival, o1Arrival);
            } else {
                compareResult = Long.compare(o2Departure, o1Departure);
            }
        }
        return compareResult;
    }

    private int sortCheapest(TrainPalJourneysModel obj1, TrainPalJourneysModel obj2) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{obj1, obj2}, this, changeQuickRedirect, false, 16409, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int compareResult = 0;
        // A missing price counts as "0", so in ascending order a journey with no price sorts
        // before any priced one; price text that is not numeric makes Double.parseDouble throw
        // NumberFormatException.
        String price1 = CommonUtils.isEmptyOrNull(getTotalPrice(obj1)) ? "0" : getTotalPrice(obj1);
        String price2 = CommonUtils.isEmptyOrNull(getTotalPrice(obj2)) ? "0" : getTotalPrice(obj2);
        Double o1Price = Double.parseDouble(price1);
        Double o2Price = Double.parseDouble(price2);

        if (MODE_ASC.equalsIgnoreCase(mode)) {
            // Equal prices defer to sortDepartureTime, which applies the same mode, so ties are
            // ordered by departure and then by arrival.
            if (o1Price.equals(o2Price)) {
                return sortDepartureTime(obj1, obj2);
            }
            // Example: prices 12.5 and 9 in ascending mode give 1, which places the 9 journey
            // first; descending gives -1 for the same pair.
            compareResult = o1Price < o2Price ? -1 : 1;
        } else {
            if (o1Price.equals(o2Price)) {
                return sortDepartureTime(obj1, obj2);
            }
            compareResult = o1Price > o2Price ? -1 : 1;
        }
        return compareResult;
    }

    private int sortFastest(TrainPalJourneysModel obj1,
                            TrainPalJourneysModel obj2) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{obj1, obj2}, this, changeQuickRedirect, false, 16410, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int compareResult = 0;
        // Duration is whatever MyDateUtils.getMillDuration reports for the departure and arrival
        // dates, and ties again fall back to departure time.
        long o1Durations = MyDateUtils.getMillDuration(obj1.getDepartureDate(),
                obj1.getArrivalDate());
        long o2Durations = MyDateUtils.getMillDuration(obj2.getDepartureDate(),
                obj2.getArrivalDate());
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            if (o1Durations == o2Durations) {
                return sortDepartureTime(obj1, obj2);
            }
            compareResult = o1Durations < o2Durations ? -1 : 1;
        } else {
            if (o1Durations == o2Durations) {
                return sortDepartureTime(obj1, obj2);
            }
            compareResult = o1Durations > o2Durations ? -1 : 1;
        }
        return compareResult;
    }

    private String getTotalPrice(TrainPalJourneysModel obj) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{obj}, this, changeQuickRedirect, false, 16408, new Class[]{TrainPalJourneysModel.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (obj != null) {
            // A non-empty discounted total on the cheapest fare takes priority over the journey's
            // plain total price.
            if (obj.getCheapestFareInfo() != null && !CommonUtils.isEmptyOrNull(obj.getCheapestFareInfo().getDiscountTotalPrice())) {
                return obj.getCheapestFareInfo().getDiscountTotalPrice();
            }
            return obj.getTotalPrice();
        } else {
            // sortCheapest turns this empty string into "0".
            return "";
        }
    }

    private int sortArrivalTime(TrainPalJourneysModel obj1,
                                TrainPalJourneysModel obj2) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{obj1, obj2}, this, changeQuickRedirect, false, 16412, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int compareResult = 0;
        long o1Departure = DateUtil.getMillTimesByData(obj1.getDepartureDate());
        long o1Arrival = DateUtil.getMillTimesByData(obj1.getArrivalDate());
        long o2Departure = DateUtil.getMillTimesByData(obj2.getDepartureDate());
        long o2Arrival = DateUtil.getMillTimesByData(obj2.getArrivalDate());

        // 升序，到达时间越早，结果越靠前
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            // With the same arrival, the earlier departure comes first in ascending order, so the
            // longer journey leads.
            if (o1Arrival == o2Arrival) {
                compareResult = Long.compare(o1Departure, o2Departure);
            } else if (o1Arrival < o2Arrival) {
                compareResult = -1;
            } else {
                compareResult = 1;
            }
        } else {
            // Descending mirrors ascending: the later arrival comes first, and on equal arrivals
            // the later departure comes first.
            if (o1Arrival == o2Arrival) {
                compareResult = Long.compare(o2Departure, o1Departure);
            } else if (o1Arrival > o2Arrival) {
                compareResult = -1;
            } else {
                compareResult = 1;
            }
        }
        return compareResult;
    }

}
