/*
 * Holds the order and contact details for a contact-us request as plain mutable fields on a
 * TrainPalBaseModel; nothing is validated, derived or copied.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalContactUsModel extends TrainPalBaseModel{
    /**
     * The only Source value named here, but setSource accepts any string, including null.
     */
    public static final String SOURCE_ACCOUNT = "account";
    /**
     * Static hook field that the Robust library looks up; this class never assigns or reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept apart from OrderID, and both default to 0, so an id that was never set reads the same
     * as a real 0.
     */
    private long CtripOrderID;
    private String Email;
    private String Name;
    private long OrderID;
    private int OrderType;
    private String Source;

    public long getCtripOrderID() {
        return this.CtripOrderID;
    }

    public String getEmail() {
        return this.Email;
    }

    public String getName() {
        return this.Name;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public String getSource() {
        return this.Source;
    }

    public void setCtripOrderID(long ctripOrderID) {
        this.CtripOrderID = ctripOrderID;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.OrderType = orderType;
    }

    public void setSource(String source) {
        this.Source = source;
    }
}
