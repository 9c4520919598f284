/*
 * Models the response to a bus journey search. The outer object extends TPBaseResponse and holds
 * one TPBusSearchListResponseData, which carries paging flags, a list id, tips and two lists of
 * BusJourney, one for the main results and one for recommendations. Each BusJourney holds its own
 * timings, names, prices, flags and a list of BusSegment legs, and each BusSegment holds the
 * locations, times and operator names for one leg. Callers reach the data through getters, going
 * from response to data to journey to segment. No class here computes, sorts or checks anything,
 * so flags and prices are exactly what was set.
 */
package com.eltatro.base.model.bus;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.favourite.TPSearchListResponse;

import java.util.List;

public class TPBusSearchListResponse extends TPBaseResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called, so code reaching the journeys must check each level for null.
     */
    private TPBusSearchListResponseData data;

    public TPBusSearchListResponseData getData() {
        return this.data;
    }

    public void setData(TPBusSearchListResponseData data) {
        this.data = data;
    }

    /**
     * One journey, held in either journeys or recommendList; the same type serves both lists.
     */
    public static class BusJourney extends TrainPalBaseModel {

        /**
         * Each nested class declares its own static field of this type, shared by all journeys but
         * separate from the outer class's field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String arrivalDateTime;
        private String arrivalLocationName;
        private String arrivalTime;
        private boolean allowMobileAndETicket;
        /**
         * The cheapest and fastest flags are independent and stored as given. Nothing here
         * compares journeys, so several journeys can carry either flag, or none can.
         */
        private boolean cheapest;
        /**
         * This flag is kept apart from the date-time strings and is not derived from them; if
         * those dates change, the flag must be set to match.
         */
        private boolean crossDay;
        private String currency;
        private String departureDateTime;
        private String departureLocationName;
        private String departureTime;
        /**
         * The three prices are independent doubles with no enforced relation. An unset price reads
         * as 0.0, which cannot be told apart from a real zero price.
         */
        private double discountPrice;
        private String duration;
        private boolean fastest;
        /**
         * Unlike the other fields, id is public, so it can be written directly as well as through
         * setId; both paths change the same String.
         */
        public String id;
        private List<String> logos;
        private double originPrice;
        /**
         * The legs of this journey. The list reference is returned and stored without copying, and
         * it is null until set.
         */
        private List<BusSegment> segments;
        private boolean soldOut;
        /**
         * A plain int set from outside and not computed from segments, so nothing here keeps it in
         * step with the segment list.
         */
        private int stops;
        private double totalPrice;

        public String getArrivalDateTime() {
            return this.arrivalDateTime;
        }

        public String getArrivalLocationName() {
            return this.arrivalLocationName;
        }

        public String getArrivalTime() {
            return this.arrivalTime;
        }

        public String getCurrency() {
            return this.currency;
        }

        public String getDepartureDateTime() {
            return this.departureDateTime;
        }

        public String getDepartureLocationName() {
            return this.departureLocationName;
        }

        public String getDepartureTime() {
            return this.departureTime;
        }

        public double getDiscountPrice() {
            return this.discountPrice;
        }

        public String getDuration() {
            return this.duration;
        }

        public String getId() {
            return this.id;
        }

        public List<String> getLogos() {
            return this.logos;
        }

        public double getOriginPrice() {
            return this.originPrice;
        }

        public List<BusSegment> getSegments() {
            return this.segments;
        }

        public int getStops() {
            return this.stops;
        }

        public double getTotalPrice() {
            return this.totalPrice;
        }

        public boolean isAllowMobileAndETicket() {
            return this.allowMobileAndETicket;
        }

        public boolean isCheapest() {
            return this.cheapest;
        }

        public boolean isCrossDay() {
            return this.crossDay;
        }

        public boolean isFastest() {
            return this.fastest;
        }

        public boolean isSoldOut() {
            return this.soldOut;
        }

        public void setAllowMobileAndETicket(boolean allowMobileAndETicket) {
            this.allowMobileAndETicket = allowMobileAndETicket;
        }

        public void setArrivalDateTime(String arrivalDateTime) {
            this.arrivalDateTime = arrivalDateTime;
        }

        public void setArrivalLocationName(String arrivalLocationName) {
            this.arrivalLocationName = arrivalLocationName;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setCheapest(boolean cheapest) {
            this.cheapest = cheapest;
        }

        public void setCrossDay(boolean crossDay) {
            this.crossDay = crossDay;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDepartureDateTime(String departureDateTime) {
            this.departureDateTime = departureDateTime;
        }

        public void setDepartureLocationName(String departureLocationName) {
            this.departureLocationName = departureLocationName;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setFastest(boolean fastest) {
            this.fastest = fastest;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogos(List<String> logos) {
            this.logos = logos;
        }

        public void setOriginPrice(double originPrice) {
            this.originPrice = originPrice;
        }

        public void setSegments(List<BusSegment> segments) {
            this.segments = segments;
        }

        public void setSoldOut(boolean soldOut) {
            this.soldOut = soldOut;
        }

        public void setStops(int stops) {
            this.stops = stops;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * One leg of a BusJourney, with its own location codes and names, date-times and operator
     * names.
     */
    public static class BusSegment extends TrainPalBaseModel {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String arrivalDateTime;
        private String arrivalLocationCode;
        private String arrivalLocationName;
        private String departureDateTime;
        private String departureLocationCode;
        private String departureLocationName;
        private String departureTime;
        /**
         * A long, unlike the String id of BusJourney, so a leg whose id was never set reads as 0.
         */
        private long id;
        /**
         * The full and short operator names are separate strings, and neither is derived from the
         * other.
         */
        private String operatorFullName;
        private String operatorShortName;
        private String transportName;

        public String getArrivalDateTime() {
            return this.arrivalDateTime;
        }

        public String getArrivalLocationCode() {
            return this.arrivalLocationCode;
        }

        public String getArrivalLocationName() {
            return this.arrivalLocationName;
        }

        public String getDepartureDateTime() {
            return this.departureDateTime;
        }

        public String getDepartureLocationCode() {
            return this.departureLocationCode;
        }

        public String getDepartureLocationName() {
            return this.departureLocationName;
        }

        public String getDepartureTime() {
            return this.departureTime;
        }

        public long getId() {
            return this.id;
        }

        public String getOperatorFullName() {
            return this.operatorFullName;
        }

        public String getOperatorShortName() {
            return this.operatorShortName;
        }

        public String getTransportName() {
            return this.transportName;
        }

        public void setArrivalDateTime(String arrivalDateTime) {
            this.arrivalDateTime = arrivalDateTime;
        }

        public void setArrivalLocationCode(String arrivalLocationCode) {
            this.arrivalLocationCode = arrivalLocationCode;
        }

        public void setArrivalLocationName(String arrivalLocationName) {
            this.arrivalLocationName = arrivalLocationName;
        }

        public void setDepartureDateTime(String departureDateTime) {
            this.departureDateTime = departureDateTime;
        }

        public void setDepartureLocationCode(String departureLocationCode) {
            this.departureLocationCode = departureLocationCode;
        }

        public void setDepartureLocationName(String departureLocationName) {
            this.departureLocationName = departureLocationName;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOperatorFullName(String operatorFullName) {
            this.operatorFullName = operatorFullName;
        }

        public void setOperatorShortName(String operatorShortName) {
            this.operatorShortName = operatorShortName;
        }

        public void setTransportName(String transportName) {
            this.transportName = transportName;
        }
    }

    /**
     * Payload of the outer response. Its lists hold BusJourney, and tipList reuses the Tip type
     * nested in TPSearchListResponse.
     */
    public static class TPBusSearchListResponseData extends TrainPalBaseModel {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These flags are only stored; no method here fetches further pages, and both default to
         * false.
         */
        private boolean canPageDown;
        private boolean canPageUp;
        private boolean couponApplied;
        /**
         * The journeys and recommendList lists are separate lists of the same type. An unset list
         * is null, not empty, so callers must check before iterating.
         */
        private List<BusJourney> journeys;
        /**
         * A String like the listId on TPBusSearchListRequest, so a value read here can be passed
         * to that request's setListId without conversion.
         */
        private String listId;
        private List<BusJourney> recommendList;
        /**
         * Stored as set, with no link to the paging flags, and it defaults to false.
         */
        private boolean searchWholeDayResult;
        private List<TPSearchListResponse.Tip> tipList;

        /**
         * Returns the live list, so sorting or filtering it in place changes what later callers of
         * this getter see.
         */
        public List<BusJourney> getJourneys() {
            return this.journeys;
        }

        public String getListId() {
            return this.listId;
        }

        public List<BusJourney> getRecommendList() {
            return this.recommendList;
        }

        public List<TPSearchListResponse.Tip> getTipList() {
            return this.tipList;
        }

        public boolean isCanPageDown() {
            return this.canPageDown;
        }

        public boolean isCanPageUp() {
            return this.canPageUp;
        }

        public boolean isCouponApplied() {
            return this.couponApplied;
        }

        public boolean isSearchWholeDayResult() {
            return this.searchWholeDayResult;
        }

        public void setCanPageDown(boolean canPageDown) {
            this.canPageDown = canPageDown;
        }

        public void setCanPageUp(boolean canPageUp) {
            this.canPageUp = canPageUp;
        }

        public void setCouponApplied(boolean couponApplied) {
            this.couponApplied = couponApplied;
        }

        public void setJourneys(List<BusJourney> journeys) {
            this.journeys = journeys;
        }

        public void setListId(String listId) {
            this.listId = listId;
        }

        /**
         * Keeps the given reference, so the caller's list and this model share one list
         * afterwards.
         */
        public void setRecommendList(List<BusJourney> recommendList) {
            this.recommendList = recommendList;
        }

        public void setSearchWholeDayResult(boolean searchWholeDayResult) {
            this.searchWholeDayResult = searchWholeDayResult;
        }

        /**
         * Stores the caller's list reference; a null argument is kept as null rather than replaced
         * by an empty list.
         */
        public void setTipList(List<TPSearchListResponse.Tip> tipList) {
            this.tipList = tipList;
        }
    }
}
