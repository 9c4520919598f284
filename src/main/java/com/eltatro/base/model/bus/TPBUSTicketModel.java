/*
 * Holds one ticket option for a bus journey: fare id, name, type, description, base price, service
 * fee, total price, currency, remaining count, refund and sale policy lines, ticketing options,
 * and a selection flag. Each field is private and has a plain getter and setter that store and
 * return values as given. The class does no arithmetic, so TotalPrice is not computed from Price
 * and ServiceFee here, and each must be set on its own.
 */
package com.eltatro.base.model.bus;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSTicketModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Price exluding service fee
     */
    private Double Price;
    /**
     * Service fee
     */
    private Double ServiceFee;
    /**
     * Currency code
     */
    private String Currency;
    /**
     * Deadline of modification and refund
     */
    private List<String>  RefundPolicy;
    /**
     * Sales Policy
     */
    private List<String>  SalePolicy;
    /**
     * Starts false; isSelected reads it and only setSelected changes it.
     */
    private boolean isSelected;
    /**
     * Description separated type of ticket
     */
    private String Description;

    private String TicketType;

    private List<String>  TicketingOptionList;
    private String  FareId;
    /**
     * 剩余库存
     */
    private int TicketCount;

    private String  TicketName;
    /**
     * Boxed like Price and ServiceFee, so all three are null until set, and unboxing an unset one
     * throws NullPointerException.
     */
    private Double TotalPrice;

    public String getCurrency() {
        return this.Currency;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public String getDescription() {
        return this.Description;
    }

    public String getFareId() {
        return this.FareId;
    }

    /**
     * Returns 0 when never set, which reads the same as no tickets left.
     */
    public int getTicketCount() {
        return this.TicketCount;
    }

    public String getTicketName() {
        return this.TicketName;
    }

    public String getTicketType() {
        return this.TicketType;
    }

    public Double getTotalPrice() {
        return this.TotalPrice;
    }

    /**
     * Returns the stored list reference, so a caller's edits change this ticket; getSalePolicy and
     * getRefundPolicy behave the same way.
     */
    public List<String>  getTicketingOptionList() {
        return this.TicketingOptionList;
    }

    public List<String>  getSalePolicy() {
        return this.SalePolicy;
    }

    public List<String>  getRefundPolicy() {
        return this.RefundPolicy;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setFareId(String FareId) {
        this.FareId = FareId;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setTicketCount(int TicketCount) {
        this.TicketCount = TicketCount;
    }

    public void setTicketName(String TicketName) {
        this.TicketName = TicketName;
    }

    public void setTicketType(String TicketType) {
        this.TicketType = TicketType;
    }

    public void setTotalPrice(Double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    /**
     * Stores the caller's list as is; a null list is kept and later returned as null.
     */
    public void setTicketingOptionList(List<String>  TicketingOptionList) {
        this.TicketingOptionList = TicketingOptionList;
    }

    public void setSalePolicy(List<String>  SalePolicy) {
        this.SalePolicy = SalePolicy;
    }

    public void setRefundPolicy(List<String>  RefundPolicy) {
        this.RefundPolicy = RefundPolicy;
    }

    public Double getServiceFee() {
        return this.ServiceFee;
    }

    public Double getPrice() {
        return this.Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public void setServiceFee(Double ServiceFee) {
        this.ServiceFee = ServiceFee;
    }
}
