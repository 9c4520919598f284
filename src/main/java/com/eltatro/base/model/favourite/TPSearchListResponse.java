/*
 * Models the reply to a journey list search. The response holds one TPSearchListResponseData,
 * which carries paging and date flags, identifiers, tips, a cheapest-price summary, a re-search
 * suggestion and the list of TPJourney results. CheapestPriceInfo splits its totals into Price
 * objects and a list of DiscountInfo. Each DiscountInfo reuses the request's DiscountCard type, so
 * cards sent and cards returned share one class, including its selected flag. Tip groups TipInfo
 * entries whose metadata is a free string map. Each nested type has only fields and accessors, so
 * no sorting, price arithmetic or null checks happen here.
 */
package com.eltatro.base.model.favourite;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;
import java.util.Map;

/**
 * Adds one data field to the base response; getData() returns null until setData is called, so a
 * caller must check it before reading any journeys.
 */
public class TPSearchListResponse extends TPBaseResponse {
    /**
     * Static slot of the Robust library's type; like every nested class here, this class declares
     * its own, and no method in this file touches it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 列表详情数据
     */
    private TPSearchListResponseData data;

    public TPSearchListResponseData getData() {
        return data;
    }

    public void setData(TPSearchListResponseData data) {
        this.data = data;
    }

    /**
     * Its listId, splitSearchId and selectedOutwardSolutionId have the same names and types as the
     * request's top-level fields, but nothing copies values between the two, so the caller must
     * fill a follow-up request from this object.
     */
    public static class TPSearchListResponseData  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 业务类型
         */
        private String businessType;
        /**
         * 列表携带的标签信息
         */
        private List<Tip> tipList;
        /**
         * Two independent flags that read false until set; nothing here keeps them consistent with
         * whether journeyList is empty.
         */
        private boolean canPageDown;
        private boolean canPageUp;
        /**
         * 最省价格信息
         */
        private CheapestPriceInfo cheapestPriceInfo;
        /**
         * 列表展示方向，OUTWARD(去程)，INWARD(回程)
         */
        private String direction;
        /**
         * 是否默认搜索第二天
         */
        private boolean isContinue;
        /**
         * 是否跨天
         */
        private boolean isCrossDay;
        /**
         * 该搜索是以单人还是多人列表存储
         */
        private boolean isGroupSave;
        /**
         * 刷新处列表参数
         */
        private String listId;
        /**
         * 重新搜索的地点信息
         */
        private ReSearchInfo reSearchInfo;
        /**
         * 是否是全天搜索结果
         */
        private boolean searchWholeDayResult;
        /**
         * 选中的去程行程ID
         */
        private String selectedOutwardSolutionId;
        /**
         * 拆单搜索ID
         */
        private String splitSearchId;
        /**
         * 具体行程结果数据
         */
        private List<TPJourney> journeyList;

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public List<Tip> getTipList() {
            return tipList;
        }

        public void setTipList(List<Tip> tipList) {
            this.tipList = tipList;
        }

        public boolean isCanPageDown() {
            return canPageDown;
        }

        public void setCanPageDown(boolean canPageDown) {
            this.canPageDown = canPageDown;
        }

        public boolean isCanPageUp() {
            return canPageUp;
        }

        public void setCanPageUp(boolean canPageUp) {
            this.canPageUp = canPageUp;
        }

        public CheapestPriceInfo getCheapestPriceInfo() {
            return cheapestPriceInfo;
        }

        public void setCheapestPriceInfo(CheapestPriceInfo cheapestPriceInfo) {
            this.cheapestPriceInfo = cheapestPriceInfo;
        }

        public String getDirection() {
            return direction;
        }

        /**
         * direction is a free string, so values other than the OUTWARD and INWARD named in the
         * field comment are stored without complaint.
         */
        public void setDirection(String direction) {
            this.direction = direction;
        }

        public boolean isContinue() {
            return isContinue;
        }

        /**
         * The parameter is named aContinue because continue is a Java keyword and cannot be an
         * identifier; since the names differ, the assignment needs no this. qualifier.
         */
        public void setContinue(boolean aContinue) {
            isContinue = aContinue;
        }

        public boolean isCrossDay() {
            return isCrossDay;
        }

        public void setCrossDay(boolean crossDay) {
            isCrossDay = crossDay;
        }

        public boolean isGroupSave() {
            return isGroupSave;
        }

        public void setGroupSave(boolean groupSave) {
            isGroupSave = groupSave;
        }

        public String getListId() {
            return listId;
        }

        public void setListId(String listId) {
            this.listId = listId;
        }

        public ReSearchInfo getReSearchInfo() {
            return reSearchInfo;
        }

        /**
         * reSearchInfo stays null unless set; when it is present, either of its two Location
         * entries may still be null.
         */
        public void setReSearchInfo(ReSearchInfo reSearchInfo) {
            this.reSearchInfo = reSearchInfo;
        }

        public boolean isSearchWholeDayResult() {
            return searchWholeDayResult;
        }

        public void setSearchWholeDayResult(boolean searchWholeDayResult) {
            this.searchWholeDayResult = searchWholeDayResult;
        }

        public String getSelectedOutwardSolutionId() {
            return selectedOutwardSolutionId;
        }

        public void setSelectedOutwardSolutionId(String selectedOutwardSolutionId) {
            this.selectedOutwardSolutionId = selectedOutwardSolutionId;
        }

        public String getSplitSearchId() {
            return splitSearchId;
        }

        public void setSplitSearchId(String splitSearchId) {
            this.splitSearchId = splitSearchId;
        }

        public List<TPJourney> getJourneyList() {
            return journeyList;
        }

        /**
         * Keeps the given list reference, so a null list and an empty list stay distinct, and
         * edits made later through getJourneyList() change this object.
         */
        public void setJourneyList(List<TPJourney> journeyList) {
            this.journeyList = journeyList;
        }
    }

    /**
     * The two setters are independent, so one side can be replaced while the other keeps its
     * earlier Location or stays null.
     */
    public static class ReSearchInfo  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 新的查询出发地点信息
         */
        private Location newDepartureLocation;
        /**
         * 新的查询目的地点信息
         */
        private Location newArrivalLocation;

        public Location getNewDepartureLocation() {
            return newDepartureLocation;
        }

        public void setNewDepartureLocation(Location newDepartureLocation) {
            this.newDepartureLocation = newDepartureLocation;
        }

        public Location getNewArrivalLocation() {
            return newArrivalLocation;
        }

        public void setNewArrivalLocation(Location newArrivalLocation) {
            this.newArrivalLocation = newArrivalLocation;
        }
    }

    /**
     * Only a name and a code are kept; locationCode may be a city or a station code per its
     * comment, and no field records which kind it is.
     */
    public static class Location  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 本地名称
         */
        private String localName;
        /**
         * 位置编码，城市编码或车站编码
         */
        private String locationCode;

        public String getLocalName() {
            return localName;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }
    }

    /**
     * The totals are separate Price objects with no relation enforced between them: an origin of
     * 50.0 and a discounted total of 40.0 imply a saving of 10.0, but saveAmount and savePercent
     * are stored only as given and never recomputed from the totals.
     */
    public static class CheapestPriceInfo  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 优惠信息列表
         */
        private List<DiscountInfo> discountInfoList;
        /**
         * 订单优惠后的总价
         */
        private Price discountTotalPrice;
        /**
         * 订单原总价
         */
        private Price originTotalPrice;
        /**
         * 此订单总共可以优惠的金额
         */
        private Price saveAmount;
        /**
         * 此订单总共可以优惠的比例
         */
        private double savePercent;
        /**
         * 剩余票数
         */
        private int ticketRemaining;

        public List<DiscountInfo> getDiscountInfoList() {
            return discountInfoList;
        }

        public void setDiscountInfoList(List<DiscountInfo> discountInfoList) {
            this.discountInfoList = discountInfoList;
        }

        public Price getDiscountTotalPrice() {
            return discountTotalPrice;
        }

        public void setDiscountTotalPrice(Price discountTotalPrice) {
            this.discountTotalPrice = discountTotalPrice;
        }

        public Price getOriginTotalPrice() {
            return originTotalPrice;
        }

        public void setOriginTotalPrice(Price originTotalPrice) {
            this.originTotalPrice = originTotalPrice;
        }

        public Price getSaveAmount() {
            return saveAmount;
        }

        public void setSaveAmount(Price saveAmount) {
            this.saveAmount = saveAmount;
        }

        public double getSavePercent() {
            return savePercent;
        }

        public void setSavePercent(double savePercent) {
            this.savePercent = savePercent;
        }

        /**
         * A primitive int, so an unset value reads 0 and cannot be told apart from zero tickets
         * remaining.
         */
        public int getTicketRemaining() {
            return ticketRemaining;
        }

        public void setTicketRemaining(int ticketRemaining) {
            this.ticketRemaining = ticketRemaining;
        }
    }

    public static class DiscountInfo  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 优惠金额
         */
        private Price amount;
        /**
         * A primitive long, so an unset benefitId reads 0 rather than null.
         */
        private long benefitId;
        /**
         * 优惠券code
         */
        private String couponCode;
        /**
         * 优惠证件信息
         */
        private List<TPSearchListRequest.DiscountCard> discountCardList;
        /**
         * 优惠类型
         */
        private String discountType;
        /**
         * 欧铁优惠 code
         */
        private String euroTicketSalesPromotionCode;
        /**
         * 同行同去优惠 code
         */
        private String multiSavePromotionCode;

        public Price getAmount() {
            return amount;
        }

        public void setAmount(Price amount) {
            this.amount = amount;
        }

        public long getBenefitId() {
            return benefitId;
        }

        public void setBenefitId(long benefitId) {
            this.benefitId = benefitId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        /**
         * Hands back the request model's DiscountCard list, so count, type, code and the selected
         * flag mean the same here as in the search condition.
         */
        public List<TPSearchListRequest.DiscountCard> getDiscountCardList() {
            return discountCardList;
        }

        public void setDiscountCardList(List<TPSearchListRequest.DiscountCard> discountCardList) {
            this.discountCardList = discountCardList;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getEuroTicketSalesPromotionCode() {
            return euroTicketSalesPromotionCode;
        }

        public void setEuroTicketSalesPromotionCode(String euroTicketSalesPromotionCode) {
            this.euroTicketSalesPromotionCode = euroTicketSalesPromotionCode;
        }

        public String getMultiSavePromotionCode() {
            return multiSavePromotionCode;
        }

        public void setMultiSavePromotionCode(String multiSavePromotionCode) {
            this.multiSavePromotionCode = multiSavePromotionCode;
        }
    }

    /**
     * currency, displayPrice and price sit side by side; nothing here formats price into
     * displayPrice or checks currency, so all three must be set together to stay consistent.
     */
    public static class Price  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String currency;
        private String displayPrice;
        /**
         * As a double, price cannot hold some decimal amounts exactly: 0.1 plus 0.2 gives
         * 0.30000000000000004, not 0.3, so sums of these values should not be compared for exact
         * equality.
         */
        private double price;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getDisplayPrice() {
            return displayPrice;
        }

        public void setDisplayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    public static class Tip  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 标签内容列表
         */
        private List<TipInfo> infoList;
        /**
         * 标签类型
         */
        private String itemType;
        /**
         * 标签头文字
         */
        private String promptMsg;
        /**
         * 标签排序Index
         */
        private int sortIndex;

        public List<TipInfo> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<TipInfo> infoList) {
            this.infoList = infoList;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getPromptMsg() {
            return promptMsg;
        }

        public void setPromptMsg(String promptMsg) {
            this.promptMsg = promptMsg;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        /**
         * sortIndex is only stored; nothing here orders tipList by it, so whoever shows the tips
         * must sort them, and equal indexes leave their relative order to that caller.
         */
        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }
    }

    public static class TipInfo  extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 标签内容
         */
        private String content;
        /**
         * 标签图片信息
         */
        private String iconUrl;
        /**
         * 值依赖具体标签类型
         */
        private Map<String, String> metadata;
        /**
         * 标签类型
         */
        private String tipType;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * Returns the stored map itself, so a change made through the returned map alters this
         * TipInfo; its keys depend on tipType, and nothing here checks them.
         */
        public Map<String, String> getMetadata() {
            return metadata;
        }

        public void setMetadata(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public String getTipType() {
            return tipType;
        }

        public void setTipType(String tipType) {
            this.tipType = tipType;
        }

    }
}
