/*
 * Holds a price-calendar payload as plain mutable data: banner entries, festival entries, a list
 * of per-route lowest-price entries, and a few top-level strings and an hour count. Each nested
 * type is a static class implementing Serializable, so an entry can be created, stored or passed
 * on without an outer instance. No method computes, validates or converts anything: each setter
 * stores the value it is given, and each getter returns what is stored. No calls need to come in a
 * set order. A field that is never set stays null, because every field here is an object type.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default no-arg constructor is used and every field starts as
 * null until its setter is called.
 */
public class LowPriceResponseModel extends TrainPalBaseResponseModel {

    /**
     * Static, so it is shared by all instances and is not part of any instance's state or its Java
     * serialized form; no method in this class reads or writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until set, so callers must check for null before iterating; the setter keeps the
     * caller's list object, so later changes to that list show through this getter.
     */
    private List<FestivalCalendarBannerDTO> festivalCalendarBanner;
    private List<FestivalInfoDTO> festivalInfo;
    /**
     * Boxed Integer: null when absent, and unboxing it into an int throws NullPointerException, so
     * read it as an Integer and check for null first.
     */
    private Integer intervalHour;
    /**
     * Holds the main entries; each element carries its own locations, price and time interval, and
     * nothing here orders, filters or removes duplicates from them.
     */
    private List<LineLowestPriceListDTO> lineLowestPriceList;
    /**
     * LowestPriceDTO carries its own currency string, and nothing here keeps the two equal, so a
     * caller that compares prices must check both values.
     */
    private String selectedCurrency;
    private String subtitle;
    private String title;

    /**
     * Every field is a String stored as given: the date, the colours and the URLs are not parsed
     * or checked, so any parsing and its failure cases belong to the caller.
     */
    public static class FestivalCalendarBannerDTO implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String activityType;
        private String backgroundColor;
        /**
         * Kept as text with no format enforced; turning it into a date needs a parser in the
         * caller that expects the exact layout the data uses.
         */
        private String date;
        private String iconUrl;
        private String jumpUrl;
        /**
         * A colour value separate from backgroundColor; the two are set independently and either
         * may be null.
         */
        private String jumpUrlArrowColor;
        private String title;

        public String getActivityType() {
            return this.activityType;
        }

        public String getBackgroundColor() {
            return this.backgroundColor;
        }

        public String getDate() {
            return this.date;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public String getJumpUrl() {
            return this.jumpUrl;
        }

        public String getJumpUrlArrowColor() {
            return this.jumpUrlArrowColor;
        }

        public String getTitle() {
            return this.title;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setJumpUrlArrowColor(String jumpUrlArrowColor) {
            this.jumpUrlArrowColor = jumpUrlArrowColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Pairs a departure-date string with an icon object. LineLowestPriceListDTO also has a
     * departureDate string, but no code here links the two, so any matching by date is the
     * caller's job.
     */
    public static class FestivalInfoDTO implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String departureDate;
        /**
         * A nested object rather than a string, so reaching a URL takes two steps, and either step
         * can return null.
         */
        private IconUrlDTO iconUrl;

        /**
         * Holds two URLs, url and darkUrl, with no fallback between them. If only one is set, the
         * other getter returns null, and the caller decides which one to use.
         */
        public static class IconUrlDTO implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String darkUrl;
            private String url;

            public String getDarkUrl() {
                return this.darkUrl;
            }

            public String getUrl() {
                return this.url;
            }

            public void setDarkUrl(String darkUrl) {
                this.darkUrl = darkUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public String getDepartureDate() {
            return this.departureDate;
        }

        /**
         * Returns the stored object itself, not a copy, so calling a setter on the result changes
         * this entry too.
         */
        public IconUrlDTO getIconUrl() {
            return this.iconUrl;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public void setIconUrl(IconUrlDTO iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * One route entry: origin and destination objects, date and time strings, price, time
     * interval, flags, and two string lists. The nested objects are held by reference and may each
     * be null.
     */
    public static class LineLowestPriceListDTO implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ArrivalLocationDTO arrivalLocation;
        private String departureDate;
        /**
         * Its type, DepartureLoactionDTO, is a separate class from ArrivalLocationDTO even though
         * the fields match, so one cannot be assigned to the other; converting means copying each
         * field.
         */
        private DepartureLoactionDTO departureLoaction;
        /**
         * A String kept apart from departureDate and from timeInterval; nothing here joins or
         * checks them against each other.
         */
        private String departureTime;
        /**
         * Boxed Boolean flags: each is null until set, and unboxing a null one throws
         * NullPointerException.
         */
        private Boolean hasDirect;
        /**
         * Set independently of lowestFlag; no code stops both from being true at once, or both
         * from being null.
         */
        private Boolean highestFlag;
        private Boolean lowestFlag;
        private LowestPriceDTO lowestPrice;
        /**
         * A boxed Integer with no values defined in this class; it is null when absent.
         */
        private Integer solutionType;
        private TimeIntervalDTO timeInterval;
        /**
         * Two independent lists with no size relation enforced, so an index valid in one may not
         * exist in the other.
         */
        private List<String> trainIdList;
        private List<String> transportNumbers;

        /**
         * Describes a location with codes, a numeric city id, coordinates, names and a type; every
         * field is boxed or a String, so each may be null.
         */
        public static class ArrivalLocationDTO implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String cityCode;
            private Integer cityId;
            private String code;
            private String countryCode;
            private Boolean hasAirline;
            private Boolean hasAnyLocation;
            /**
             * Coordinates are Strings, so a caller must parse them: Double.parseDouble("51.5")
             * gives 51.5, and a non-numeric value throws NumberFormatException.
             */
            private String latitude;
            private String longitude;
            /**
             * name and nameOg are two separate strings, each set on its own, and neither falls
             * back to the other.
             */
            private String name;
            private String nameOg;
            private Integer type;

            public String getCityCode() {
                return this.cityCode;
            }

            public Integer getCityId() {
                return this.cityId;
            }

            public String getCode() {
                return this.code;
            }

            public String getCountryCode() {
                return this.countryCode;
            }

            public Boolean getHasAirline() {
                return this.hasAirline;
            }

            public Boolean getHasAnyLocation() {
                return this.hasAnyLocation;
            }

            public String getLatitude() {
                return this.latitude;
            }

            public String getLongitude() {
                return this.longitude;
            }

            public String getName() {
                return this.name;
            }

            public String getNameOg() {
                return this.nameOg;
            }

            public Integer getType() {
                return this.type;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCityId(Integer cityId) {
                this.cityId = cityId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public void setHasAirline(Boolean hasAirline) {
                this.hasAirline = hasAirline;
            }

            public void setHasAnyLocation(Boolean hasAnyLocation) {
                this.hasAnyLocation = hasAnyLocation;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNameOg(String nameOg) {
                this.nameOg = nameOg;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }

        /**
         * Has the same fields, types and accessors as ArrivalLocationDTO, but shares no supertype
         * or code with it, so a change to one class is not applied to the other.
         */
        public static class DepartureLoactionDTO implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String cityCode;
            private Integer cityId;
            private String code;
            private String countryCode;
            private Boolean hasAirline;
            private Boolean hasAnyLocation;
            /**
             * Coordinates are kept as text here too and must be parsed before any numeric use.
             */
            private String latitude;
            private String longitude;
            private String name;
            private String nameOg;
            private Integer type;

            public String getCityCode() {
                return this.cityCode;
            }

            public Integer getCityId() {
                return this.cityId;
            }

            public String getCode() {
                return this.code;
            }

            public String getCountryCode() {
                return this.countryCode;
            }

            public Boolean getHasAirline() {
                return this.hasAirline;
            }

            public Boolean getHasAnyLocation() {
                return this.hasAnyLocation;
            }

            public String getLatitude() {
                return this.latitude;
            }

            public String getLongitude() {
                return this.longitude;
            }

            public String getName() {
                return this.name;
            }

            public String getNameOg() {
                return this.nameOg;
            }

            public Integer getType() {
                return this.type;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCityId(Integer cityId) {
                this.cityId = cityId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public void setHasAirline(Boolean hasAirline) {
                this.hasAirline = hasAirline;
            }

            public void setHasAnyLocation(Boolean hasAnyLocation) {
                this.hasAnyLocation = hasAnyLocation;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNameOg(String nameOg) {
                this.nameOg = nameOg;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }

        /**
         * Carries the price in three parts: a currency string, a display string and a numeric
         * Double. They are set separately, so a price of 12.5 can sit beside any displayPrice
         * text, and unboxing a null price throws NullPointerException.
         */
        public static class LowestPriceDTO implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String currency;
            private String displayPrice;
            /**
             * A Double keeps binary floating-point error, so an amount such as 0.1 is stored as
             * the nearest binary value, not exactly 0.1.
             */
            private Double price;

            public String getCurrency() {
                return this.currency;
            }

            public String getDisplayPrice() {
                return this.displayPrice;
            }

            public Double getPrice() {
                return this.price;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setDisplayPrice(String displayPrice) {
                this.displayPrice = displayPrice;
            }

            public void setPrice(Double price) {
                this.price = price;
            }
        }

        /**
         * Holds raw start and end date-time strings next to displayed start and end strings. All
         * four are set separately, and nothing checks that the start comes before the end or that
         * the displayed text matches the raw values.
         */
        public static class TimeIntervalDTO implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String displayedEnd;
            private String displayedStart;
            private String endDateTime;
            private String startDateTime;
            /**
             * A boxed Integer whose values are not defined here; it is null when absent.
             */
            private Integer type;

            public String getDisplayedEnd() {
                return this.displayedEnd;
            }

            public String getDisplayedStart() {
                return this.displayedStart;
            }

            public String getEndDateTime() {
                return this.endDateTime;
            }

            public String getStartDateTime() {
                return this.startDateTime;
            }

            public Integer getType() {
                return this.type;
            }

            public void setDisplayedEnd(String displayedEnd) {
                this.displayedEnd = displayedEnd;
            }

            public void setDisplayedStart(String displayedStart) {
                this.displayedStart = displayedStart;
            }

            public void setEndDateTime(String endDateTime) {
                this.endDateTime = endDateTime;
            }

            public void setStartDateTime(String startDateTime) {
                this.startDateTime = startDateTime;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }

        public ArrivalLocationDTO getArrivalLocation() {
            return this.arrivalLocation;
        }

        public String getDepartureDate() {
            return this.departureDate;
        }

        public DepartureLoactionDTO getDepartureLoaction() {
            return this.departureLoaction;
        }

        public String getDepartureTime() {
            return this.departureTime;
        }

        public Boolean getHasDirect() {
            return this.hasDirect;
        }

        public Boolean getHighestFlag() {
            return this.highestFlag;
        }

        public LowestPriceDTO getLowestPrice() {
            return this.lowestPrice;
        }

        public Integer getSolutionType() {
            return this.solutionType;
        }

        public TimeIntervalDTO getTimeInterval() {
            return this.timeInterval;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes elements changes this
         * entry's state.
         */
        public List<String> getTrainIdList() {
            return this.trainIdList;
        }

        public List<String> getTransportNumbers() {
            return this.transportNumbers;
        }

        /**
         * Named like a boolean getter but returns a boxed Boolean, so if (dto.isLowestFlag())
         * throws NullPointerException when the flag is unset;
         * Boolean.TRUE.equals(dto.isLowestFlag()) treats null as false.
         */
        public Boolean isLowestFlag() {
            return this.lowestFlag;
        }

        public void setArrivalLocation(ArrivalLocationDTO arrivalLocation) {
            this.arrivalLocation = arrivalLocation;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public void setDepartureLoaction(DepartureLoactionDTO departureLoaction) {
            this.departureLoaction = departureLoaction;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public void setHasDirect(Boolean hasDirect) {
            this.hasDirect = hasDirect;
        }

        public void setHighestFlag(Boolean highestFlag) {
            this.highestFlag = highestFlag;
        }

        /**
         * Pairs with isLowestFlag rather than a getLowestFlag method; passing null clears the
         * flag.
         */
        public void setLowestFlag(Boolean lowestFlag) {
            this.lowestFlag = lowestFlag;
        }

        public void setLowestPrice(LowestPriceDTO lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public void setSolutionType(Integer solutionType) {
            this.solutionType = solutionType;
        }

        public void setTimeInterval(TimeIntervalDTO timeInterval) {
            this.timeInterval = timeInterval;
        }

        /**
         * Stores the list reference as given, with no copy, and null is accepted.
         */
        public void setTrainIdList(List<String> trainIdList) {
            this.trainIdList = trainIdList;
        }

        public void setTransportNumbers(List<String> transportNumbers) {
            this.transportNumbers = transportNumbers;
        }
    }

    /**
     * May return null when the field was never set; an empty list and a missing list are separate
     * states that callers see differently.
     */
    public List<FestivalCalendarBannerDTO> getFestivalCalendarBanner() {
        return this.festivalCalendarBanner;
    }

    public List<FestivalInfoDTO> getFestivalInfo() {
        return this.festivalInfo;
    }

    public Integer getIntervalHour() {
        return this.intervalHour;
    }

    /**
     * Returns the live list, so sorting or filtering it in place reorders the data for every other
     * holder of this model.
     */
    public List<LineLowestPriceListDTO> getLineLowestPriceList() {
        return this.lineLowestPriceList;
    }

    public String getSelectedCurrency() {
        return this.selectedCurrency;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Stores the given reference, so the caller and this model share one list; passing null clears
     * the field.
     */
    public void setFestivalCalendarBanner(List<FestivalCalendarBannerDTO> festivalCalendarBanner) {
        this.festivalCalendarBanner = festivalCalendarBanner;
    }

    public void setFestivalInfo(List<FestivalInfoDTO> festivalInfo) {
        this.festivalInfo = festivalInfo;
    }

    /**
     * Accepts null, which makes getIntervalHour return null again.
     */
    public void setIntervalHour(Integer intervalHour) {
        this.intervalHour = intervalHour;
    }

    public void setLineLowestPriceList(List<LineLowestPriceListDTO> lineLowestPriceList) {
        this.lineLowestPriceList = lineLowestPriceList;
    }

    /**
     * Only stores the string; it does not change the currency inside any LowestPriceDTO entry.
     */
    public void setSelectedCurrency(String selectedCurrency) {
        this.selectedCurrency = selectedCurrency;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
