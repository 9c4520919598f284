/*
 * Holds three lists of nested entries: bus entries, train entries and entries with a tip string
 * and a URL. Each nested class implements Serializable. Values are stored and returned as given,
 * with no checks between the lists.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class PreSaleTimeModel extends TrainPalBaseResponseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each list stays null until set, so callers must check for null before iterating.
     */
    private List<BusPreSaleList> busPreSaleList;
    private List<StrikeParam> strikeParam;
    private List<TrainPreSaleList> trainPreSaleList;

    /**
     * Its day values are Strings, so a caller must parse them: Integer.parseInt("30") gives 30,
     * while null or non-numeric text throws NumberFormatException.
     */
    public static class BusPreSaleList  implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        private String bizType;
        private String presaleDay;
        private String presaleMaxDay;

        public String getBizType() {
            return bizType;
        }

        public String getPresaleDay() {
            return presaleDay;
        }

        public String getPresaleMaxDay() {
            return presaleMaxDay;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setPresaleDay(String presaleDay) {
            this.presaleDay = presaleDay;
        }

        public void setPresaleMaxDay(String presaleMaxDay) {
            this.presaleMaxDay = presaleMaxDay;
        }
    }

    /**
     * Pairs a tip string with a URL; both are set independently, and either may be null.
     */
    public static class StrikeParam  implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        private String jumpUrl;
        private String strikeTip;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getStrikeTip() {
            return strikeTip;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setStrikeTip(String strikeTip) {
            this.strikeTip = strikeTip;
        }
    }

    /**
     * Mirrors BusPreSaleList with int day fields instead of Strings, so an unset value reads as 0
     * and nothing enforces presaleDay ≤ presaleMaxDay.
     */
    public static class TrainPreSaleList  implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        private String bizType;
        private int presaleDay;
        private int presaleMaxDay;

        public String getBizType() {
            return bizType;
        }

        public int getPresaleDay() {
            return presaleDay;
        }

        public int getPresaleMaxDay() {
            return presaleMaxDay;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setPresaleDay(int presaleDay) {
            this.presaleDay = presaleDay;
        }

        public void setPresaleMaxDay(int presaleMaxDay) {
            this.presaleMaxDay = presaleMaxDay;
        }
    }


    /**
     * Returns the stored list itself, not a copy.
     */
    public List<BusPreSaleList> getBusPreSaleList() {
        return busPreSaleList;
    }

    public List<StrikeParam> getStrikeParam() {
        return strikeParam;
    }

    public List<TrainPreSaleList> getTrainPreSaleList() {
        return trainPreSaleList;
    }

    /**
     * Stores the caller's list reference; later changes to that list show through the getter.
     */
    public void setBusPreSaleList(List<BusPreSaleList> busPreSaleList) {
        this.busPreSaleList = busPreSaleList;
    }

    public void setStrikeParam(List<StrikeParam> strikeParam) {
        this.strikeParam = strikeParam;
    }

    public void setTrainPreSaleList(List<TrainPreSaleList> trainPreSaleList) {
        this.trainPreSaleList = trainPreSaleList;
    }
}
