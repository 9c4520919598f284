package com.eltatro.bus.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;

import java.util.Comparator;
import java.util.Objects;

/**
 * Comparator for sorting TPBUSJourneyModel objects based on specified criteria.
 * Supports sorting by cheapest price, fastest travel time, departure time, and arrival time.
 */
public class TPBUSJourneySortComparator implements Comparator<TPBUSJourneyModel> {
    
    /** Sort type constants */
    public static final int SORT_TYPE_CHEAPEST = 1;
    public static final int SORT_TYPE_FASTEST = 2;
    public static final int SORT_TYPE_DEPARTURE_TIME = 3;
    public static final int SORT_TYPE_ARRIVAL_TIME = 4;
    
    /** Mode constants for sort direction */
    public static final String MODE_ASC = "ASC";
    /**
     * Only MODE_ASC is checked, case-insensitively, so every other string, including MODE_DESC and
     * null, gives descending order.
     */
    public static final String MODE_DESC = "DESC";
    
    /** Current sort type */
    private int sort_type = SORT_TYPE_DEPARTURE_TIME;
    
    /** Current sort mode (ascending or descending) */
    private String mode = MODE_ASC;
    
    /**
     * Constructor
     * @param sort_type The type of sorting to apply
     * @param mode The sort direction (ASC or DESC)
     */
    public TPBUSJourneySortComparator(int sort_type, String mode) {
        this.mode = mode;
        this.sort_type = sort_type;
    }
    
    /**
     * Ties on the primary key fall through to departure time and then arrival time, so journeys
     * with the same price or duration stay in time order.
     */
    @Override
    public int compare(TPBUSJourneyModel t, TPBUSJourneyModel t1) {
        // When ASMUtils returns a handler for this class key and index 1, the whole comparison
        // goes to it and its Integer result is returned. Each method below does the same with its
        // own index, 2 to 5.
        if (ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 1) != null) {
            return (Integer) ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 1).accessFunc(1, new Object[]{t, t1}, this);
        }
        switch(sort_type){
            case SORT_TYPE_CHEAPEST:
                return sortCheapest(t,t1);
            case SORT_TYPE_FASTEST:
                return sortFastest(t,t1);
            case SORT_TYPE_DEPARTURE_TIME:
                return sortDepartureTime(t,t1);
            case SORT_TYPE_ARRIVAL_TIME:
                return sortArrivalTime(t,t1);
            default:
                // Unknown sort types, such as 0 or 5, sort by departure time.
                return sortDepartureTime(t,t1);
        }
    }

    /**
     * Sort by journey price
     * @param t First journey model
     * @param t1 Second journey model
     * @return Comparison result
     */
    private int sortCheapest(TPBUSJourneyModel t, TPBUSJourneyModel t1){
        if (ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 2) != null) {
            return (Integer) ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 2).accessFunc(2, new Object[]{t, t1}, this);
        }
        Double journeyPrice0 = t.getTotalPrice();
        Double journeyPrice1 = t1.getTotalPrice();
        if(MODE_ASC.equalsIgnoreCase(mode)){
            // Equal prices, e.g. two journeys at 12.5, are ordered by departure time in the same
            // direction as the price sort.
            if(Objects.equals(journeyPrice0, journeyPrice1)){
                return sortDepartureTime(t,t1);
            }
            return journeyPrice0 < journeyPrice1 ? -1 : 1;
        }else{
            if(Objects.equals(journeyPrice0, journeyPrice1)){
                return sortDepartureTime(t,t1);
            }
            return journeyPrice0 > journeyPrice1 ? -1 : 1;
        }
    }

    /**
     * Sort by journey duration (fastest)
     * @param t First journey model
     * @param t1 Second journey model
     * @return Comparison result
     */
    private int sortFastest(TPBUSJourneyModel t, TPBUSJourneyModel t1){
        if (ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 3) != null) {
            return (Integer) ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 3).accessFunc(3, new Object[]{t, t1}, this);
        }
        // Duration comes from each journey's own departure and arrival dates. Two journeys that
        // leave at different hours but take the same time tie here and fall back to departure
        // order.
        long journeyLong0 = MyDateUtils.getMillDuration(t.getDepartureDate(),t.getArrivalDate());
        long journeyLong1 = MyDateUtils.getMillDuration(t1.getDepartureDate(),t1.getArrivalDate());
        if(MODE_ASC.equalsIgnoreCase(mode)){
            if(journeyLong0 == journeyLong1 ){
                return sortDepartureTime(t,t1);
            }
            return journeyLong0 < journeyLong1 ? -1 : 1;
        }else{
            if(journeyLong0 == journeyLong1 ){
                return sortDepartureTime(t,t1);
            }
            return journeyLong0 > journeyLong1 ? -1 : 1;
        }
    }

    /**
     * Sort by departure time
     * @param t First journey model
     * @param t1 Second journey model
     * @return Comparison result
     */
    private int sortDepartureTime(TPBUSJourneyModel t, TPBUSJourneyModel t1){
        if (ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 4) != null) {
            return (Integer) ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 4).accessFunc(4, new Object[]{t, t1}, this);
        }
        long departureLong0 = DateUtil.getMillTimesByData(t.getDepartureDate());
        long departureLong1 = DateUtil.getMillTimesByData(t1.getDepartureDate());
        long arrivalLong0 = DateUtil.getMillTimesByData(t.getArrivalDate());
        long arrivalLong1 = DateUtil.getMillTimesByData(t1.getArrivalDate());
        if(MODE_ASC.equalsIgnoreCase(mode)){
            // Same departure time: in ascending order the earlier arrival comes first, in
            // descending order the later one does.
            if(departureLong0 == departureLong1 ){
                return Long.compare(arrivalLong0, arrivalLong1);
            }
            return departureLong0 < departureLong1 ? -1 : 1;
        }else{
            if(departureLong0 == departureLong1 ){
                return Long.compare(arrivalLong1, arrivalLong0);
            }
            return departureLong0 > departureLong1 ? -1 : 1;
        }
    }

    /**
     * Sort by arrival time
     * @param t First journey model
     * @param t1 Second journey model
     * @return Comparison result
     */
    private int sortArrivalTime(TPBUSJourneyModel t, TPBUSJourneyModel t1){
        if (ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 5) != null) {
            return (Integer) ASMUtils.getInterface("08d9e4e1f845ae4abd80ecf6e7590fb3", 5).accessFunc(5, new Object[]{t, t1}, this);
        }
        // This mirrors sortDepartureTime, with arrival as the primary key and departure breaking
        // ties.
        long arrivalLong0 = DateUtil.getMillTimesByData(t.getArrivalDate());
        long arrivalLong1 = DateUtil.getMillTimesByData(t1.getArrivalDate());
        long departureLong0 = DateUtil.getMillTimesByData(t.getDepartureDate());
        long departureLong1 = DateUtil.getMillTimesByData(t1.getDepartureDate());
        if(MODE_ASC.equalsIgnoreCase(mode)){
            if(arrivalLong0 == arrivalLong1 ){
                return Long.compare(departureLong0, departureLong1);
            }
            if(arrivalLong0 < arrivalLong1){
                return -1;
            }else{
                return 1;
            }
        }else{
            if(arrivalLong0 == arrivalLong1 ){
                return Long.compare(departureLong1, departureLong0);
            }
            if(arrivalLong0 > arrivalLong1){
                return -1;
            }else{
                return 1;
            }
        }
    }

}
