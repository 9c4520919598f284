/*
 * Holds one ticket option: fare ID and name, prices with currency and service fee, a description,
 * a ticket count and type, three string lists of policy and option text, and a selection flag.
 * Each of the 26 accessors first asks ASMUtils.getInterface with this class's key and its index; a
 * non-null answer routes the call to accessFunc with the arguments boxed in an Object array and
 * this instance, skipping the field, otherwise the field is used directly. TotalPrice is stored as
 * given and is not computed from Price, ServiceFee or TicketCount in this class.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSTicketModel extends TrainPalBaseModel {

    private String FareId;//Fare-id
    private String TicketName;
    /**
     * Price, ServiceFee and TotalPrice are boxed Double, so each can be null and a caller unboxing
     * to double then throws NullPointerException. With Price 10.0, ServiceFee 1.5 and TicketCount
     * 2, TotalPrice still holds whatever setTotalPrice last received, since no line here sums
     * them.
     */
    private Double Price;
    private String Currency;
    private Double ServiceFee;
    private String Description;
    private Double TotalPrice;
    /**
     * Primitive int defaulting to 0; no range is enforced, so zero or negative counts are stored
     * as given.
     */
    private int   TicketCount;
    private String TicketType;
    /**
     * The three policy and option lists are stored and returned by reference; a null list stays
     * null.
     */
    private List<String> SalePolicy;
    private List<String> RefundPolicy;
    private List<String> TicketingOptionList;


    /**
     * Defaults to false; the getter is named isSelected and the setter setSelected, the JavaBeans
     * pattern for a boolean property.
     */
    private boolean isSelected;

    public boolean isSelected() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 1) != null) {
            // The delegate's result is cast to Boolean and unboxed, so a null or non-Boolean
            // result throws rather than reading as false.
            return ((Boolean) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 1).accessFunc(1, new Object[0], this)).booleanValue();
        }
        return isSelected;
    }

    public void setSelected(boolean selected) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 2) != null) {
            // The flag reaches the delegate as a Byte holding 1 for true and 0 for false, not as a
            // Boolean, so a delegate must read that slot as a Byte.
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 2).accessFunc(2, new Object[]{new Byte(selected ? (byte) 1 : 0)}, this);
            return;
        }
        isSelected = selected;
    }

    public String getFareId() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 3) != null) {
            return (String) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 3).accessFunc(3, new Object[0], this);
        }
        return FareId;
    }

    public void setFareId(String fareId) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 4) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 4).accessFunc(4, new Object[]{fareId}, this);
            return;
        }
        FareId = fareId;
    }

    public String getTicketName() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 5) != null) {
            return (String) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 5).accessFunc(5, new Object[0], this);
        }
        return TicketName;
    }

    public void setTicketName(String ticketName) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 6) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 6).accessFunc(6, new Object[]{ticketName}, this);
            return;
        }
        TicketName = ticketName;
    }

    public Double getPrice() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 7) != null) {
            // The result is cast to Double without unboxing, so a null from the delegate is
            // returned as null.
            return (Double) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 7).accessFunc(7, new Object[0], this);
        }
        return Price;
    }

    public void setPrice(Double price) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 8) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 8).accessFunc(8, new Object[]{price}, this);
            return;
        }
        Price = price;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 9) != null) {
            return (String) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 9).accessFunc(9, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 10) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 10).accessFunc(10, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }

    public Double getServiceFee() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 11) != null) {
            return (Double) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 11).accessFunc(11, new Object[0], this);
        }
        return ServiceFee;
    }

    public void setServiceFee(Double serviceFee) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 12) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 12).accessFunc(12, new Object[]{serviceFee}, this);
            return;
        }
        ServiceFee = serviceFee;
    }

    public String getDescription() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 13) != null) {
            return (String) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 13).accessFunc(13, new Object[0], this);
        }
        return Description;
    }

    public void setDescription(String description) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 14) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 14).accessFunc(14, new Object[]{description}, this);
            return;
        }
        Description = description;
    }

    public Double getTotalPrice() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 15) != null) {
            return (Double) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 15).accessFunc(15, new Object[0], this);
        }
        return TotalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 16) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 16).accessFunc(16, new Object[]{totalPrice}, this);
            return;
        }
        TotalPrice = totalPrice;
    }

    public int getTicketCount() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 17) != null) {
            // Cast to Integer and then unboxed, so a null delegate result throws
            // NullPointerException here.
            return ((Integer) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 17).accessFunc(17, new Object[0], this)).intValue();
        }
        return TicketCount;
    }

    public void setTicketCount(int ticketCount) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 18) != null) {
            // The int is boxed into an Integer because accessFunc takes an Object array.
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 18).accessFunc(18, new Object[]{new Integer(ticketCount)}, this);
            return;
        }
        TicketCount = ticketCount;
    }

    public String getTicketType() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 19) != null) {
            return (String) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 19).accessFunc(19, new Object[0], this);
        }
        return TicketType;
    }

    public void setTicketType(String ticketType) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 20) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 20).accessFunc(20, new Object[]{ticketType}, this);
            return;
        }
        TicketType = ticketType;
    }

    public List<String> getSalePolicy() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 21) != null) {
            // Raw List cast: the delegate's list is returned without checking that its elements
            // are Strings.
            return (List) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 21).accessFunc(21, new Object[0], this);
        }
        return SalePolicy;
    }

    public void setSalePolicy(List<String> salePolicy) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 22) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 22).accessFunc(22, new Object[]{salePolicy}, this);
            return;
        }
        SalePolicy = salePolicy;
    }

    public List<String> getRefundPolicy() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 23) != null) {
            return (List) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 23).accessFunc(23, new Object[0], this);
        }
        return RefundPolicy;
    }

    public void setRefundPolicy(List<String> refundPolicy) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 24) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 24).accessFunc(24, new Object[]{refundPolicy}, this);
            return;
        }
        RefundPolicy = refundPolicy;
    }

    public List<String> getTicketingOptionList() {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 25) != null) {
            return (List) ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 25).accessFunc(25, new Object[0], this);
        }
        // Returns the same list object held by the field, so edits made by the caller change this
        // ticket's options.
        return TicketingOptionList;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        if (ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 26) != null) {
            ASMUtils.getInterface("4bf4a815191fedf97b4b54ca61356b62", 26).accessFunc(26, new Object[]{ticketingOptionList}, this);
            return;
        }
        // Keeps the caller's list itself, so the caller and this ticket share one list after the
        // call.
        TicketingOptionList = ticketingOptionList;
    }
}
