/*
 * Carries the full state of one order as mutable fields: identifiers, type and status values,
 * prices, journeys, ticket lists, and refund, resell, rebook and add-on product data. No method
 * computes anything; each getter returns the stored value or reference and each setter overwrites
 * it, so the object reflects whatever was last assigned. Several flags can be reached through more
 * than one accessor name, so code written against either naming style reads and writes the same
 * field. Lists and nested models are held by reference, so changes through a returned object alter
 * this order.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.eltatro.base.model.business.HighLevelOrderInfoModel;
import com.eltatro.base.model.business.LowerPriceTicketInfoModel;
import com.eltatro.base.model.business.OrderRefundItemModel;
import com.eltatro.base.model.business.PriceDetailModel;
import com.eltatro.base.model.business.RebookRecordModel;
import com.eltatro.base.model.business.ResellInfoModel;
import com.eltatro.base.model.business.TPOrderPlusBusModel;
import com.eltatro.base.model.business.TPOrderGarvoriaModel;
import com.eltatro.base.model.business.TPOrderXProductModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.model.train.eu.common.TPEUETicketModel;

import java.util.List;

/**
 * Extends TrainPalBaseModel without overriding anything; every member here is a plain field or its
 * accessor.
 */
public class TrainPalOrderDetailModel extends TrainPalBaseModel {

    /**
     * A boxed Long, unlike the primitive ids and counters below, so it can hold null, and unboxing
     * a null from getID into a long throws NullPointerException.
     */
    private Long ID;
    /**
     * A primitive long defaults to 0 under the no-argument constructor, so 0 cannot be told apart
     * from an id that was never set.
     */
    private long CtripOrderID;
    private int OrderType;
    private String BusinessType;
    private String TicketingOption;
    private int MTicketBindStatus;
    private String PurchasedDate;
    private String Email;
    private String TransactionID;
    private String Operator;
    private boolean Cancelable;            // 是否可取消
    private String OrderState;
    private boolean RefundableFlag;        // 退款標示
    private boolean DelayedRefundFlag;
    /**
     * Order, ticket and donation amounts are separate doubles; nothing here derives one from
     * another or keeps them consistent, so updating one price leaves the others as they were.
     */
    private double OrderPrice;
    private double TicketPrice;
    private int energy;
    private boolean IsRailReplace;
    private boolean ResellFlag;
    /**
     * Status-like values here and nearby (ExtraFlag, both bind statuses, changeTicketOptionStatus,
     * OrderType) are bare ints with no range check on assignment.
     */
    private int ExtraFlag;
    private int STicketBindStatus;
    private int changeTicketOptionStatus;
    /**
     * Null until assigned when built with the no-argument constructor, like every list here, so
     * readers must check for null as well as for empty.
     */
    private List<String> TicketCode;
    private TrainPalOrderJourneyModel OutwardJourney;
    /**
     * Same model type as the outward journey; it may stay null, and nothing in this class links
     * the two.
     */
    private TrainPalOrderJourneyModel InwardJourney;
    private boolean NeedBind;
    private String CountryCode;
    private String Currency;
    private String ContactName;
    private List<RebookRecordModel> RebookRecord;
    /**
     * Two ticket lists of different element types are kept side by side; setting one never touches
     * the other.
     */
    private List<TPEUETicketModel> ETicketList;
    private List<TPUKETicketModel> ETickets;
    private List<TPOrderXProductModel> XProducts;
    private boolean IsExchangeOrder;
    private boolean ExchangeableFlag;
    private double DonateAmount;
    /**
     * A nested price model held apart from OrderPrice and TicketPrice; setting either side does
     * not update the other.
     */
    private PriceDetailModel PriceDetails;
    private boolean IsCancelled;
    private List<OrderRefundItemModel> OrderRefundItemList;
    private HighLevelOrderInfoModel HighLevelOrderInfo;
    private ResellInfoModel ResellInfo;
    private LowerPriceTicketInfoModel LowerPriceTicketInfo;
    private TPOrderGarvoriaModel garvoriaOrderInfo;
    private TPOrderPlusBusModel plusBusInfo;

    public String getBusinessType() {
        return BusinessType;
    }

    /**
     * getCancelable and isCancelable both return Cancelable, so callers using either name see the
     * same value.
     */
    public boolean getCancelable() {
        return Cancelable;
    }

    public int getChangeTicketOptionStatus() {
        return changeTicketOptionStatus;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public long getCtripOrderID() {
        return CtripOrderID;
    }

    public String getCurrency() {
        return Currency;
    }

    public boolean getDelayedRefundFlag() {
        return DelayedRefundFlag;
    }

    public double getDonateAmount() {
        return DonateAmount;
    }

    public List<TPEUETicketModel> getETicketList() {
        return ETicketList;
    }

    public List<TPUKETicketModel> getETickets() {
        return ETickets;
    }

    public String getEmail() {
        return Email;
    }

    public int getEnergy() {
        return energy;
    }

    public boolean getExchangeableFlag() {
        return ExchangeableFlag;
    }

    public int getExtraFlag() {
        return ExtraFlag;
    }

    public HighLevelOrderInfoModel getHighLevelOrderInfo() {
        return HighLevelOrderInfo;
    }

    public Long getID() {
        return ID;
    }

    public TrainPalOrderJourneyModel getInwardJourney() {
        return InwardJourney;
    }

    public boolean getIsCancelled() {
        return IsCancelled;
    }

    public boolean getIsExchangeOrder() {
        return IsExchangeOrder;
    }

    public boolean getIsRailReplace() {
        return IsRailReplace;
    }

    public LowerPriceTicketInfoModel getLowerPriceTicketInfo() {
        return LowerPriceTicketInfo;
    }

    public int getMTicketBindStatus() {
        return MTicketBindStatus;
    }

    public boolean getNeedBind() {
        return NeedBind;
    }

    public String getOperator() {
        return Operator;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public List<OrderRefundItemModel> getOrderRefundItemList() {
        return OrderRefundItemList;
    }

    public String getOrderState() {
        return OrderState;
    }

    public int getOrderType() {
        return OrderType;
    }

    public TrainPalOrderJourneyModel getOutwardJourney() {
        return OutwardJourney;
    }

    public TPOrderPlusBusModel getPlusBusInfo() {
        return plusBusInfo;
    }

    public PriceDetailModel getPriceDetails() {
        return PriceDetails;
    }

    public String getPurchasedDate() {
        return PurchasedDate;
    }

    public TPOrderGarvoriaModel getGarvoriaOrderInfo() {
        return garvoriaOrderInfo;
    }

    public List<RebookRecordModel> getRebookRecord() {
        return RebookRecord;
    }

    /**
     * getRefundableFlag, isRefundable and isRefundableFlag all return RefundableFlag;
     * setRefundableFlag is its only writer.
     */
    public boolean getRefundableFlag() {
        return RefundableFlag;
    }

    public boolean getResellFlag() {
        return ResellFlag;
    }

    public ResellInfoModel getResellInfo() {
        return ResellInfo;
    }

    public int getSTicketBindStatus() {
        return STicketBindStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing codes through it changes
     * this order.
     */
    public List<String> getTicketCode() {
        return TicketCode;
    }

    public double getTicketPrice() {
        return TicketPrice;
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public List<TPOrderXProductModel> getXProducts() {
        return XProducts;
    }

    public boolean isCancelable() {
        return Cancelable;
    }

    /**
     * Like getIsCancelled, reads IsCancelled, which both setCancelled and setIsCancelled write.
     */
    public boolean isCancelled() {
        return IsCancelled;
    }

    public boolean isDelayedRefundFlag() {
        return DelayedRefundFlag;
    }

    public boolean isExchangeOrder() {
        return IsExchangeOrder;
    }

    public boolean isExchangeableFlag() {
        return ExchangeableFlag;
    }

    public boolean isNeedBind() {
        return NeedBind;
    }

    public boolean isRailReplace() {
        return IsRailReplace;
    }

    public boolean isRefundable() {
        return RefundableFlag;
    }

    public boolean isRefundableFlag() {
        return RefundableFlag;
    }

    public boolean isResellFlag() {
        return ResellFlag;
    }

    public void setBusinessType(String BusinessType) {
        this.BusinessType = BusinessType;
    }

    public void setCancelable(boolean Cancelable) {
        this.Cancelable = Cancelable;
    }

    /**
     * One of two setters for IsCancelled; setIsCancelled makes the same assignment, so the last
     * call of either wins.
     */
    public void setCancelled(boolean cancelled) {
        IsCancelled = cancelled;
    }

    public void setChangeTicketOptionStatus(int changeTicketOptionStatus) {
        this.changeTicketOptionStatus = changeTicketOptionStatus;
    }

    public void setContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public void setCtripOrderID(long CtripOrderID) {
        this.CtripOrderID = CtripOrderID;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public void setDelayedRefundFlag(boolean DelayedRefundFlag) {
        this.DelayedRefundFlag = DelayedRefundFlag;
    }

    public void setDonateAmount(double DonateAmount) {
        this.DonateAmount = DonateAmount;
    }

    public void setETicketList(List<TPEUETicketModel> ETicketList) {
        this.ETicketList = ETicketList;
    }

    public void setETickets(List<TPUKETicketModel> ETickets) {
        this.ETickets = ETickets;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    /**
     * Shares IsExchangeOrder with setIsExchangeOrder; both getIsExchangeOrder and isExchangeOrder
     * read the result.
     */
    public void setExchangeOrder(boolean exchangeOrder) {
        IsExchangeOrder = exchangeOrder;
    }

    public void setExchangeableFlag(boolean ExchangeableFlag) {
        this.ExchangeableFlag = ExchangeableFlag;
    }

    public void setExtraFlag(int ExtraFlag) {
        this.ExtraFlag = ExtraFlag;
    }

    public void setHighLevelOrderInfo(HighLevelOrderInfoModel HighLevelOrderInfo) {
        this.HighLevelOrderInfo = HighLevelOrderInfo;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setInwardJourney(TrainPalOrderJourneyModel InwardJourney) {
        this.InwardJourney = InwardJourney;
    }

    public void setIsCancelled(boolean isCancelled) {
        IsCancelled = isCancelled;
    }

    public void setIsExchangeOrder(boolean isExchangeOrder) {
        IsExchangeOrder = isExchangeOrder;
    }

    /**
     * Same effect as setRailReplace; both assign IsRailReplace, which getIsRailReplace and
     * isRailReplace read.
     */
    public void setIsRailReplace(boolean isRailReplace) {
        IsRailReplace = isRailReplace;
    }

    public void setLowerPriceTicketInfo(LowerPriceTicketInfoModel lowerPriceTicketInfo) {
        LowerPriceTicketInfo = lowerPriceTicketInfo;
    }

    public void setMTicketBindStatus(int MTicketBindStatus) {
        this.MTicketBindStatus = MTicketBindStatus;
    }

    /**
     * This bare assignment works only because the parameter name differs in case from the field;
     * naming it NeedBind would make it a self-assignment and the field would stay unchanged.
     */
    public void setNeedBind(boolean needBind) {
        NeedBind = needBind;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public void setOrderPrice(double OrderPrice) {
        this.OrderPrice = OrderPrice;
    }

    public void setOrderRefundItemList(
            List<OrderRefundItemModel> orderRefundItemList) {
        // Same case-only difference between parameter and field as the other setters that omit
        // this.
        OrderRefundItemList = orderRefundItemList;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public void setOutwardJourney(TrainPalOrderJourneyModel outwardJourney) {
        OutwardJourney = outwardJourney;
    }

    public void setPlusBusInfo(TPOrderPlusBusModel plusBusInfo) {
        this.plusBusInfo = plusBusInfo;
    }

    public void setPriceDetails(PriceDetailModel priceDetails) {
        PriceDetails = priceDetails;
    }

    public void setPurchasedDate(String PurchasedDate) {
        this.PurchasedDate = PurchasedDate;
    }

    public void setRailReplace(boolean railReplace) {
        IsRailReplace = railReplace;
    }

    public void setGarvoriaOrderInfo(TPOrderGarvoriaModel garvoriaOrderInfo) {
        this.garvoriaOrderInfo = garvoriaOrderInfo;
    }

    public void setRebookRecord(List<RebookRecordModel> RebookRecord) {
        this.RebookRecord = RebookRecord;
    }

    public void setRefundableFlag(boolean RefundableFlag) {
        this.RefundableFlag = RefundableFlag;
    }

    public void setResellFlag(boolean ResellFlag) {
        this.ResellFlag = ResellFlag;
    }

    public void setResellInfo(ResellInfoModel resellInfo) {
        ResellInfo = resellInfo;
    }

    public void setSTicketBindStatus(int STicketBindStatus) {
        this.STicketBindStatus = STicketBindStatus;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list appear in
     * this order too.
     */
    public void setTicketCode(List<String> TicketCode) {
        this.TicketCode = TicketCode;
    }

    public void setTicketPrice(double TicketPrice) {
        this.TicketPrice = TicketPrice;
    }

    public void setTicketingOption(String TicketingOption) {
        this.TicketingOption = TicketingOption;
    }

    public void setTransactionID(String TransactionID) {
        this.TransactionID = TransactionID;
    }

    public void setXProducts(List<TPOrderXProductModel> XProducts) {
        // Like setTicketCode, keeps the given list by reference rather than copying its elements.
        this.XProducts = XProducts;
    }

    /**
     * Assigns each argument to the field in the same position of the declaration order; many
     * adjacent parameters share a type (runs of booleans, ints, doubles and Strings), so swapped
     * arguments still compile and only show up as wrong values at run time.
     */
    public TrainPalOrderDetailModel(Long ID, long CtripOrderID, int OrderType,
                                    String BusinessType, String TicketingOption, int MTicketBindStatus, String PurchasedDate,
                                    String Email, String TransactionID, String Operator, boolean Cancelable,
                                    String OrderState, boolean RefundableFlag, boolean DelayedRefundFlag, double OrderPrice,
                                    double TicketPrice, int energy, boolean IsRailReplace, boolean ResellFlag,
                                    int ExtraFlag, int STicketBindStatus, int changeTicketOptionStatus, List<String> TicketCode,
                                    TrainPalOrderJourneyModel OutwardJourney, TrainPalOrderJourneyModel InwardJourney,
                                    boolean NeedBind, String CountryCode, String Currency, String ContactName,
                                    List<RebookRecordModel> RebookRecord, List<TPEUETicketModel> ETicketList,
                                    List<TPUKETicketModel> ETickets, List<TPOrderXProductModel> XProducts,
                                    boolean IsExchangeOrder, boolean ExchangeableFlag, double DonateAmount,
                                    PriceDetailModel PriceDetails, boolean isCancelled,
                                    List<OrderRefundItemModel> orderRefundItemList, HighLevelOrderInfoModel HighLevelOrderInfo,
                                    ResellInfoModel resellInfo, LowerPriceTicketInfoModel lowerPriceTicketInfo,
                                    TPOrderGarvoriaModel garvoriaOrderInfo, TPOrderPlusBusModel plusBusInfo) {
        this.ID = ID;
        this.CtripOrderID = CtripOrderID;
        this.OrderType = OrderType;
        this.BusinessType = BusinessType;
        this.TicketingOption = TicketingOption;
        this.MTicketBindStatus = MTicketBindStatus;
        this.PurchasedDate = PurchasedDate;
        this.Email = Email;
        this.TransactionID = TransactionID;
        this.Operator = Operator;
        this.Cancelable = Cancelable;
        this.OrderState = OrderState;
        this.RefundableFlag = RefundableFlag;
        this.DelayedRefundFlag = DelayedRefundFlag;
        this.OrderPrice = OrderPrice;
        this.TicketPrice = TicketPrice;
        this.energy = energy;
        this.IsRailReplace = IsRailReplace;
        this.ResellFlag = ResellFlag;
        this.ExtraFlag = ExtraFlag;
        this.STicketBindStatus = STicketBindStatus;
        this.changeTicketOptionStatus = changeTicketOptionStatus;
        this.TicketCode = TicketCode;
        this.OutwardJourney = OutwardJourney;
        this.InwardJourney = InwardJourney;
        this.NeedBind = NeedBind;
        this.CountryCode = CountryCode;
        this.Currency = Currency;
        this.ContactName = ContactName;
        this.RebookRecord = RebookRecord;
        this.ETicketList = ETicketList;
        this.ETickets = ETickets;
        this.XProducts = XProducts;
        this.IsExchangeOrder = IsExchangeOrder;
        this.ExchangeableFlag = ExchangeableFlag;
        this.DonateAmount = DonateAmount;
        this.PriceDetails = PriceDetails;
        // Lowercase parameters such as isCancelled, orderRefundItemList and resellInfo map onto
        // capitalised fields here and in the next lines, so the pairing comes from these
        // assignments, not from matching names.
        this.IsCancelled = isCancelled;
        this.OrderRefundItemList = orderRefundItemList;
        this.HighLevelOrderInfo = HighLevelOrderInfo;
        this.ResellInfo = resellInfo;
        this.LowerPriceTicketInfo = lowerPriceTicketInfo;
        this.garvoriaOrderInfo = garvoriaOrderInfo;
        this.plusBusInfo = plusBusInfo;
    }

    /**
     * Leaves lists, nested models, Strings and ID null, numbers zero and booleans false; callers
     * fill it through setters afterwards.
     */
    public TrainPalOrderDetailModel() {

    }
}
