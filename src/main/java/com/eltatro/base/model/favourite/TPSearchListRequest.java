/*
 * Holds the parameters of a journey list search as a tree of plain beans. The top-level request
 * carries list, source, split-search and selected-outward identifiers plus one Condition.
 * Condition nests a DateCondition for each direction and lists of Passenger and DiscountCard.
 * Apart from a public static ChangeQuickRedirect field, each type has only private fields with
 * matching getters and setters, so no validation, defaults or derived values exist beyond Java's
 * own: null for references, 0 for ints and false for booleans. Setters keep the object or list
 * reference they are given, and getters return that same reference.
 */
package com.eltatro.base.model.favourite;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

import java.util.List;

/**
 * Condition says what to search for, while the string fields say which list, split search or
 * chosen outward solution the search belongs to; all of them stay null until set.
 */
public class TPSearchListRequest extends TrainPalBaseRequestModel {
    /**
     * Static field of the Robust library's ChangeQuickRedirect type; because it is static, this
     * class and each nested class below has its own separate slot, and no method in this file
     * reads or writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 查询条件
     */
    public static class Condition  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 去程日期条件
         */
        private DateCondition outwardDateTimeCondition;
        /**
         * 回程日期条件
         */
        private DateCondition inwardDateTimeCondition;
        /**
         * 乘车人群
         */
        private List<Passenger> passengerList;
        /**
         * 折扣卡
         */
        private List<DiscountCard> discountCardList;
        /**
         * 多人合购模式为true，单人合购模式为false
         */
        private boolean isGroupSave;
        /**
         * 出发地点（车站）编号
         */
        private String departureLocationCode;
        /**
         * 到达地点（车站）编号
         */
        private String arrivalLocationCode;
        /**
         * 途经点（车站）编号
         * 适用于按照途径点检索行程的时候才比传
         */
        private String viaLocationCode;
        /**
         * 避开点（车站）编号
         */
        private String avoidLocationCode;
        /**
         * 条件类型：
         * JOURNEY: 按行程查询（即车次车票组合）
         * TRAIN: 按车次查询
         * TIME: 按时间查询
         * FREE: 自由行方式查询
         */
        private String searchType;
        /**
         * 	车票等级
         * FIRST: 一等座
         * SECOND: 二等座
         * HARD_SEAT: 硬座
         */
        private String fareClass;

        public DateCondition getOutwardDateTimeCondition() {
            return outwardDateTimeCondition;
        }

        /**
         * The accessor pair drops the is prefix of the field: isGroupSave() reads it and
         * setGroupSave(boolean) writes it, and it stays false, the single-person mode in the field
         * comment, when never set.
         */
        public boolean isGroupSave() {
            return isGroupSave;
        }

        /**
         * The parameter is named groupSave, so the bare assignment reaches the field; naming the
         * parameter isGroupSave would make this line assign the parameter to itself and leave the
         * field unchanged.
         */
        public void setGroupSave(boolean groupSave) {
            isGroupSave = groupSave;
        }

        public void setOutwardDateTimeCondition(DateCondition outwardDateTimeCondition) {
            this.outwardDateTimeCondition = outwardDateTimeCondition;
        }

        public DateCondition getInwardDateTimeCondition() {
            return inwardDateTimeCondition;
        }

        public void setInwardDateTimeCondition(DateCondition inwardDateTimeCondition) {
            this.inwardDateTimeCondition = inwardDateTimeCondition;
        }

        public List<Passenger> getPassengerList() {
            return passengerList;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later edits to that list show up
         * in the request; null and empty lists are both stored as given, and readers must handle
         * either.
         */
        public void setPassengerList(List<Passenger> passengerList) {
            this.passengerList = passengerList;
        }

        public List<DiscountCard> getDiscountCardList() {
            return discountCardList;
        }

        /**
         * Same reference rule as the passenger list: the Condition and the caller share one list
         * of DiscountCard objects after this call.
         */
        public void setDiscountCardList(List<DiscountCard> discountCardList) {
            this.discountCardList = discountCardList;
        }

        public String getDepartureLocationCode() {
            return departureLocationCode;
        }

        public void setDepartureLocationCode(String departureLocationCode) {
            this.departureLocationCode = departureLocationCode;
        }

        public String getArrivalLocationCode() {
            return arrivalLocationCode;
        }

        public void setArrivalLocationCode(String arrivalLocationCode) {
            this.arrivalLocationCode = arrivalLocationCode;
        }

        public String getViaLocationCode() {
            return viaLocationCode;
        }

        /**
         * Left null when no via point is wanted; nothing here checks that it differs from the
         * departure, arrival or avoid codes.
         */
        public void setViaLocationCode(String viaLocationCode) {
            this.viaLocationCode = viaLocationCode;
        }

        public String getAvoidLocationCode() {
            return avoidLocationCode;
        }

        public void setAvoidLocationCode(String avoidLocationCode) {
            this.avoidLocationCode = avoidLocationCode;
        }

        public String getSearchType() {
            return searchType;
        }

        /**
         * searchType and fareClass are free strings; the setters accept values outside the lists
         * in the field comments and do no trimming or case change.
         */
        public void setSearchType(String searchType) {
            this.searchType = searchType;
        }

        public String getFareClass() {
            return fareClass;
        }

        public void setFareClass(String fareClass) {
            this.fareClass = fareClass;
        }
    }

    /**
     * 日期范围条件
     */
    public static class DateCondition  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 出发的日期事件（2015-01-01T10:00:00），如果是最新/最早，指定为ANY
         */
        private String departureDateTime;
        /**
         * 到达的日期事件（2015-01-01T10:00:00），如果是最新/最早，指定为ANY
         */
        private String arrivalDateTime;
        /**
         * 最新/最早
         * 1 最新
         * 2 最早
         * 如果（最新/最早），出发日期和到达日期指定为ANY
         */
        private int optType;

        public String getDepartureDateTime() {
            return departureDateTime;
        }

        /**
         * The date-time stays a string in the form shown in the field comment; it is never parsed
         * here, so a malformed value goes into the request unchanged.
         */
        public void setDepartureDateTime(String departureDateTime) {
            this.departureDateTime = departureDateTime;
        }

        public String getArrivalDateTime() {
            return arrivalDateTime;
        }

        public void setArrivalDateTime(String arrivalDateTime) {
            this.arrivalDateTime = arrivalDateTime;
        }

        public int getOptType() {
            return optType;
        }

        /**
         * Stores any int as given; the field is 0 until set, which is neither value listed in its
         * comment, and nothing here switches the date strings to ANY when optType is 1 or 2, so
         * the caller has to do both.
         */
        public void setOptType(int optType) {
            this.optType = optType;
        }
    }

    /**
     * 乘客
     */
    public static class Passenger  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 年龄
         */
        private int age;
        /**
         * 类型
         * 1 成人
         * 2 儿童
         * 3 学生
         * 4 老年人
         */
        private int type;

        public int getAge() {
            return age;
        }

        /**
         * Age and type are set independently and both start at 0; no check ties an age to a
         * passenger type code.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 打折证件信息
     */
    public static class DiscountCard  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 数量
         */
        private int count;
        /**
         * 证件类型
         */
        private int type;
        /**
         * 折扣卡名称
         */
        private String name;
        /**
         * 证件号码
         */
        @Deprecated
        private String number;
        /**
         * 学校注册省
         */
        private String province;
        /**
         * 折扣卡编码
         */
        private String code;
        /**
         * 表示折扣卡是否被选中用
         */
        private boolean selected;

        public int getCount() {
            return count;
        }

        /**
         * No lower bound is enforced, so a count of 0 or below is stored as given.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        /**
         * The field is deprecated but these accessors are not, so calls to getNumber and setNumber
         * compile without a deprecation warning.
         */
        public void setNumber(String number) {
            this.number = number;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The flag lives on the card object itself, so a card placed in several lists carries one
         * shared selected state for all of them.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     *列表标识
     */
    private String listId;
    /**
     * 业务所在地
     */
    private String source;
    private Condition condition;
    /**
     * 拆单搜索ID
     */
    private String splitSearchId;
    /**
     * 选中的去程行程Id，用于选中去程后进行回程搜索
     */
    private String selectedOutwardSolutionId;

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Condition getCondition() {
        return condition;
    }

    /**
     * Replaces the whole Condition reference; later edits made through getCondition() to the same
     * object are seen by this request.
     */
    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public String getSplitSearchId() {
        return splitSearchId;
    }

    public void setSplitSearchId(String splitSearchId) {
        this.splitSearchId = splitSearchId;
    }

    public String getSelectedOutwardSolutionId() {
        return selectedOutwardSolutionId;
    }

    public void setSelectedOutwardSolutionId(String selectedOutwardSolutionId) {
        this.selectedOutwardSolutionId = selectedOutwardSolutionId;
    }
}
