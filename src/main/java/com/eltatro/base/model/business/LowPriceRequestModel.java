/*
 * Builds the input for a price search. It holds departure and arrival location codes, a start and
 * end date, search type and source as strings, an array of discount codes and a list of
 * passengers. Each passenger is a LowPricePassenger that owns its own list of DiscountCard
 * entries, giving a tree of request, then passengers, then cards. The outer model is filled
 * through setters, while both nested classes take most values through their constructors.
 */
package com.eltatro.base.model.business;

import java.io.Serializable;
import java.util.List;

/******************************************************
 * 类描述： 低价格请求参数
 ******************************************************/
public class LowPriceRequestModel extends TrainPalBaseModel {

    private String arrivalLocationCode;

    private String departureLocationCode;

    private List<LowPricePassenger> passengerList;

    private String searchType;

    private String source;

    /**
     * Start and end dates are plain strings, and nothing here checks their format or their order,
     * so an end date before the start date passes through as given.
     */
    private String startDate;

    private String endDate;

    /**
     * An array, unlike passengerList. getDiscountCodeList returns this same array, so writing into
     * the returned array changes this model.
     */
    private String[] discountCodeList;

    public String getArrivalLocationCode() {
        return arrivalLocationCode;
    }

    public String getDepartureLocationCode() {
        return departureLocationCode;
    }

    public String[] getDiscountCodeList() {
        return discountCodeList;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<LowPricePassenger> getPassengerList() {
        return passengerList;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSource() {
        return source;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setArrivalLocationCode(String arrivalLocationCode) {
        this.arrivalLocationCode = arrivalLocationCode;
    }

    public void setDepartureLocationCode(String departureLocationCode) {
        this.departureLocationCode = departureLocationCode;
    }

    public void setDiscountCodeList(String[] discountCodeList) {
        this.discountCodeList = discountCodeList;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPassengerList(List<LowPricePassenger> passengerList) {
        this.passengerList = passengerList;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Static and Serializable, so a passenger can be created and serialized without an outer
     * request. Since it declares only a four-argument constructor, it has no default constructor.
     */
    public static class LowPricePassenger implements Serializable {
        private String birthDate;

        /**
         * Type and age are independent ints, and nothing checks that age agrees with birthDate.
         */
        private int type;

        private int age;

        private String number;

        private List<DiscountCard> discountCards;

        /**
         * Sets every field except number, which stays null until setNumber is called. The
         * discountCards list is stored as passed, not copied.
         */
        public LowPricePassenger(String birthDate, int type, int age,
                                 List<DiscountCard> discountCards) {
            this.birthDate = birthDate;
            this.type = type;
            this.age = age;
            this.discountCards = discountCards;
        }


        public int getAge() {
            return age;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public List<DiscountCard> getDiscountCards() {
            return discountCards;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setDiscountCards(List<DiscountCard> discountCards) {
            this.discountCards = discountCards;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static and Serializable like LowPricePassenger. Declaring only the four-argument constructor
     * removes the default constructor, so every card must be built with all four values.
     */
    public static class DiscountCard implements Serializable{
        private String code;
        /**
         * Takes whatever int the constructor or setCount gives, and nothing here rejects 0 or a
         * negative value.
         */
        private int count;
        private String name;
        private String number;

        /**
         * Arguments come in the order name, code, number, count, which differs from the order the
         * fields are declared. For example, new DiscountCard("A", "B", "C", 1) sets name to A and
         * code to B, so callers must match arguments by position.
         */
        public DiscountCard(String name, String code, String number, int count) {
            this.name = name;
            this.code = code;
            this.number = number;
            this.count = count;
        }

        public String getCode() {
            return code;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }


        public void setCode(String code) {
            this.code = code;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
