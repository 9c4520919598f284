/*
 * Models one journey option as plain data: departure and arrival times and places, duration,
 * change info, cheapest price, live status, a tag set and split-ticket details. The nested classes
 * LiveInfo, SplitTicketInfo and Tag hold those sub-parts, and Tag in turn holds a list of IconTag.
 * Location, price and cheapest-price types come from TPSearchListResponse. Nothing is computed:
 * each private field has a plain getter and setter, while isShowStation, departureTime and
 * arrivalTime are public fields with no accessors.
 */
package com.eltatro.base.model.favourite;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPJourney extends TrainPalBaseModel {

    /**
     * Times are held as strings, so nothing here parses or checks their format; whatever text the
     * source gives is kept as is.
     */
    private String arrivalDateTime;
    /**
     * arrivalLocation and departureLocation are null until set, and the getters return the stored
     * objects themselves.
     */
    private TPSearchListResponse.Location arrivalLocation;
    private String changeInfo;
    private TPSearchListResponse.CheapestPriceInfo cheapestPriceInfo;
    /**
     * departureDate is stored apart from departureDateTime, and nothing keeps the two in step;
     * setting one leaves the other unchanged.
     */
    private String departureDate;
    private String departureDateTime;
    private TPSearchListResponse.Location departureLocation;
    private String duration;
    /**
     * isEnabled and isOpen default to false, so a journey built without setting them reads as
     * disabled and not open.
     */
    private boolean isEnabled;
    private boolean isOpen;
    /**
     * journeyLiveInfo is null until set, so check it before reading any LiveInfo field through it.
     */
    private LiveInfo journeyLiveInfo;
    /**
     * journeyType is a free string; no set of allowed values is checked here.
     */
    private String journeyType;
    private String solutionId;
    private Tag solutionTag;
    private SplitTicketInfo splitTicketInfo;
    /**
     * isShowStation, departureTime and arrivalTime are read and written directly. departureTime
     * and arrivalTime are separate from departureDateTime and arrivalDateTime, so changing one
     * pair does not touch the other.
     */
    public boolean isShowStation;
    /**
     * logoUrlList is null until set. The getter returns the stored list itself, so changes a
     * caller makes to that list show up in this journey.
     */
    private List<String> logoUrlList;

    public String departureTime;
    public String arrivalTime;


    public List<String> getLogoUrlList() {
        return logoUrlList;
    }

    public void setLogoUrlList(List<String> logoUrlList) {
        this.logoUrlList = logoUrlList;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public TPSearchListResponse.Location getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(TPSearchListResponse.Location arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public String getChangeInfo() {
        return changeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        this.changeInfo = changeInfo;
    }

    public TPSearchListResponse.CheapestPriceInfo getCheapestPriceInfo() {
        return cheapestPriceInfo;
    }

    public void setCheapestPriceInfo(TPSearchListResponse.CheapestPriceInfo cheapestPriceInfo) {
        this.cheapestPriceInfo = cheapestPriceInfo;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public TPSearchListResponse.Location getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(TPSearchListResponse.Location departureLocation) {
        this.departureLocation = departureLocation;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public LiveInfo getJourneyLiveInfo() {
        return journeyLiveInfo;
    }

    public void setJourneyLiveInfo(LiveInfo journeyLiveInfo) {
        this.journeyLiveInfo = journeyLiveInfo;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(String solutionId) {
        this.solutionId = solutionId;
    }

    public Tag getSolutionTag() {
        return solutionTag;
    }

    public void setSolutionTag(Tag solutionTag) {
        this.solutionTag = solutionTag;
    }

    public SplitTicketInfo getSplitTicketInfo() {
        return splitTicketInfo;
    }

    public void setSplitTicketInfo(SplitTicketInfo splitTicketInfo) {
        this.splitTicketInfo = splitTicketInfo;
    }

    /**
     * Live details kept beside the scheduled times in TPJourney. Setting the delay times here
     * leaves arrivalDateTime and departureDateTime on the journey unchanged.
     */
    public static class LiveInfo extends TrainPalBaseModel{
        /* 车站变更后的到达时间 */
        private String delayArrivalDateTime;
        /* 车站变更后的发车时间 */
        private String delayDepartureDateTime;
        /* 发车实时状态 */
        private String departureLiveStatus;
        /* 到达实时状态 */
        private String arrivalLiveStatus;
        /* 更新类型 */
        private int liveInfoType;
        /* 车次 */
        private String trainId;
        /* 站台号 */
        private String platform;
        /* 车次状态 */
        private String journeyLiveStatus;

        public String getDelayArrivalDateTime() {
            return delayArrivalDateTime;
        }

        public void setDelayArrivalDateTime(String delayArrivalDateTime) {
            this.delayArrivalDateTime = delayArrivalDateTime;
        }

        public String getDelayDepartureDateTime() {
            return delayDepartureDateTime;
        }

        public void setDelayDepartureDateTime(String delayDepartureDateTime) {
            this.delayDepartureDateTime = delayDepartureDateTime;
        }

        public String getDepartureLiveStatus() {
            return departureLiveStatus;
        }

        public void setDepartureLiveStatus(String departureLiveStatus) {
            this.departureLiveStatus = departureLiveStatus;
        }

        public String getArrivalLiveStatus() {
            return arrivalLiveStatus;
        }

        public void setArrivalLiveStatus(String arrivalLiveStatus) {
            this.arrivalLiveStatus = arrivalLiveStatus;
        }

        /**
         * liveInfoType is an int with no named constants here. It returns 0 when never set, and
         * its value is not checked.
         */
        public int getLiveInfoType() {
            return liveInfoType;
        }

        public void setLiveInfoType(int liveInfoType) {
            this.liveInfoType = liveInfoType;
        }

        public String getTrainId() {
            return trainId;
        }

        public void setTrainId(String trainId) {
            this.trainId = trainId;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getJourneyLiveStatus() {
            return journeyLiveStatus;
        }

        public void setJourneyLiveStatus(String journeyLiveStatus) {
            this.journeyLiveStatus = journeyLiveStatus;
        }
    }

    /**
     * Split-ticket details for a journey. splitTicketSolutionId and matchedOtherSplitSolutionId
     * are plain strings, and nothing here checks that they match any journey's solutionId.
     */
    public static class SplitTicketInfo extends TrainPalBaseModel{

        /**
         * saveAmount uses TPSearchListResponse.Price and is null until set. splitTicketTags is
         * likewise null until set.
         */
        private TPSearchListResponse.Price saveAmount;
        private List<String> splitTicketTags;
        private String splitTicketSolutionId;
        /**
         * isOriginSplit defaults to false when never set.
         */
        private boolean isOriginSplit;
        private String matchedOtherSplitSolutionId;

        public String getMatchedOtherSplitSolutionId() {
            return matchedOtherSplitSolutionId;
        }

        public void setMatchedOtherSplitSolutionId(String matchedOtherSplitSolutionId) {
            this.matchedOtherSplitSolutionId = matchedOtherSplitSolutionId;
        }

        public TPSearchListResponse.Price getSaveAmount() {
            return saveAmount;
        }

        public void setSaveAmount(TPSearchListResponse.Price saveAmount) {
            this.saveAmount = saveAmount;
        }

        public List<String> getSplitTicketTags() {
            return splitTicketTags;
        }

        public void setSplitTicketTags(List<String> splitTicketTags) {
            this.splitTicketTags = splitTicketTags;
        }

        public String getSplitTicketSolutionId() {
            return splitTicketSolutionId;
        }

        public void setSplitTicketSolutionId(String splitTicketSolutionId) {
            this.splitTicketSolutionId = splitTicketSolutionId;
        }

        public boolean isOriginSplit() {
            return isOriginSplit;
        }

        public void setOriginSplit(boolean originSplit) {
            isOriginSplit = originSplit;
        }
    }

    /**
     * A type and URL pair, both strings, held in the iconTags list of Tag; neither value is
     * checked.
     */
    public static class IconTag extends TrainPalBaseModel{
        private String iconType;
        private String iconUrl;

        public String getIconType() {
            return iconType;
        }

        public void setIconType(String iconType) {
            this.iconType = iconType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * Flags and codes describing a journey. Every boolean defaults to false, so an unset Tag reads
     * as none of them applying. offPeakFareCode and discountCardType are free strings with no
     * check on their values, and iconTags is null until set.
     */
    public static class Tag extends TrainPalBaseModel{
        /**
         * Field names such as isCheapest differ from the accessor property names such as cheapest.
         * A serializer that maps fields uses isCheapest as its key, while one that maps accessors
         * uses cheapest.
         */
        private boolean isCheapest;
        private boolean isFastest;
        private boolean isMultipleTickets;
        /**
         * The flags are independent, so nothing here stops more than one from being true at once;
         * for example, cheapest and fastest may both be true.
         */
        private boolean isCrossDay;
        private boolean hasBicycleSeat;
        private boolean isGroupSave;
        private boolean onSale;
        private String offPeakFareCode;
        private String discountCardType;
        private List<IconTag> iconTags;
        private boolean isAllowedETicket;
        private boolean isOvertaken;



        /**
         * isOvertaken stays false unless setOvertaken(true) is called.
         */
        public boolean isOvertaken() {
            return isOvertaken;
        }

        public void setOvertaken(boolean overtaken) {
            isOvertaken = overtaken;
        }

        public boolean isCheapest() {
            return isCheapest;
        }

        public void setCheapest(boolean cheapest) {
            isCheapest = cheapest;
        }

        public boolean isFastest() {
            return isFastest;
        }

        public void setFastest(boolean fastest) {
            isFastest = fastest;
        }

        public boolean isMultipleTickets() {
            return isMultipleTickets;
        }

        public void setMultipleTickets(boolean multipleTickets) {
            isMultipleTickets = multipleTickets;
        }

        public boolean isCrossDay() {
            return isCrossDay;
        }

        public void setCrossDay(boolean crossDay) {
            isCrossDay = crossDay;
        }

        public boolean isAllowedETicket() {
            return isAllowedETicket;
        }

        public void setAllowedETicket(boolean allowedETicket) {
            isAllowedETicket = allowedETicket;
        }

        public List<IconTag> getIconTags() {
            return iconTags;
        }

        public void setIconTags(List<IconTag> iconTags) {
            this.iconTags = iconTags;
        }

        public String getDiscountCardType() {
            return discountCardType;
        }

        public void setDiscountCardType(String discountCardType) {
            this.discountCardType = discountCardType;
        }

        public String getOffPeakFareCode() {
            return offPeakFareCode;
        }

        public void setOffPeakFareCode(String offPeakFareCode) {
            this.offPeakFareCode = offPeakFareCode;
        }

        public boolean isOnSale() {
            return onSale;
        }

        public void setOnSale(boolean onSale) {
            this.onSale = onSale;
        }

        public boolean isGroupSave() {
            return isGroupSave;
        }

        public void setGroupSave(boolean groupSave) {
            isGroupSave = groupSave;
        }

        /**
         * Unlike the other flags, the field has no is prefix, so the getter adds it:
         * isHasBicycleSeat reads hasBicycleSeat.
         */
        public boolean isHasBicycleSeat() {
            return hasBicycleSeat;
        }

        public void setHasBicycleSeat(boolean hasBicycleSeat) {
            this.hasBicycleSeat = hasBicycleSeat;
        }

    }
}
