/*
 * Holds one order's data: two long identifiers, an int type, a Double price and string fields for
 * state, email, ticketing option, country code and currency. Each accessor first asks
 * ASMUtils.getInterface for an object under this class's key string and the accessor's own index.
 * If one comes back, the call goes to its accessFunc with that index, the arguments in an Object
 * array and this instance, and the field is left alone. Only a null lookup lets the accessor use
 * the field directly. Indices run from 1 to 18, odd for getters and even for setters, in source
 * order.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainLinkOrderInfoModel extends TrainPalBaseModel {
    /**
     * Boxed, so it is null until set, unlike the primitive fields, which start at 0.
     */
    private Double OrderPrice;
    private String TicketingOption;
    private int OrderType;
    private String Email;
    private String OrderState;
    /**
     * OrderID and CtripOrderID are separate long values; nothing here links them, and each is 0
     * until its setter runs.
     */
    private long OrderID;
    private String CountryCode;
    private String Currency;
    private long CtripOrderID;
    /**
     * Getter index 1 pairs with setter index 2; changing a number changes which entry the lookup
     * and accessFunc receive.
     */
    public long getOrderID() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 1) != null) {
            // The Object result is cast to long, which unboxes it, so the delegate must return a
            // Long; a null result throws NullPointerException and any other type throws
            // ClassCastException.
            return (long) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 2) != null) {
            // The long is boxed into a Long because the argument array holds Objects; with orderID
            // 42 the array is {Long 42}.
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 2).accessFunc(2, new Object[]{new Long(orderID)}, this);
            // Returning here means the field keeps its old value whenever the call is delegated.
            return;
        }
        OrderID = orderID;
    }

    public String getCountryCode() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 3) != null) {
            return (String) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 3).accessFunc(3, new Object[0], this);
        }
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 4) != null) {
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 4).accessFunc(4, new Object[]{countryCode}, this);
            return;
        }
        CountryCode = countryCode;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 5) != null) {
            return (String) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 5).accessFunc(5, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 6) != null) {
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 6).accessFunc(6, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }

    public long getCtripOrderID() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 7) != null) {
            return (long) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 7).accessFunc(7, new Object[0], this);
        }
        return CtripOrderID;
    }

    public void setCtripOrderID(long ctripOrderID) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 8) != null) {
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 8).accessFunc(8, new Object[]{new Long(ctripOrderID)}, this);
            return;
        }
        CtripOrderID = ctripOrderID;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 9) != null) {
            // Same unboxing rule as the long getters: the delegate must return an Integer for
            // index 9.
            return (int) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 9).accessFunc(9, new Object[0], this);
        }
        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 10) != null) {
            // The int is wrapped in an Integer to fit the Object array.
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 10).accessFunc(10, new Object[]{new Integer(orderType)}, this);
            return;
        }
        OrderType = orderType;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 11) != null) {
            // String results are cast by reference, so a null from the delegate passes through as
            // null rather than throwing.
            return (String) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 11).accessFunc(11, new Object[0], this);
        }
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 12) != null) {
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 12).accessFunc(12, new Object[]{ticketingOption}, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 13) != null) {
            return (String) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 13).accessFunc(13, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 14) != null) {
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 14).accessFunc(14, new Object[]{email}, this);
            return;
        }
        Email = email;
    }

    public String getOrderState() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 15) != null) {
            return (String) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 15).accessFunc(15, new Object[0], this);
        }
        return OrderState;
    }

    public void setOrderState(String orderState) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 16) != null) {
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 16).accessFunc(16, new Object[]{orderState}, this);
            return;
        }
        OrderState = orderState;
    }

    public Double getOrderPrice() {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 17) != null) {
            // Unlike the primitive getters, this cast accepts null, so a missing price reaches the
            // caller as null.
            return (Double) ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 17).accessFunc(17, new Object[0], this);
        }
        return OrderPrice;
    }

    public void setOrderPrice(Double orderPrice) {
        if (ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 18) != null) {
            // The Double is passed as is, null included, with no boxing step.
            ASMUtils.getInterface("9b8e0ee662b8076239e472b52dd2bde2", 18).accessFunc(18, new Object[]{orderPrice}, this);
            return;
        }
        OrderPrice = orderPrice;
    }

}
