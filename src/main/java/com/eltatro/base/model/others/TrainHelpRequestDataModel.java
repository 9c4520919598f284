/*
 * Holds the fields of a help request: a category, free-text content, an order ID, a contact email
 * and full name, and whether a ticket was collected. TrainHelpRequestModel wraps an instance as
 * its Data payload. Every member is a plain getter or setter with no checks, so null strings and a
 * zero order ID pass through unchanged.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Help 请求Data Model
 */


public class TrainHelpRequestDataModel extends TrainPalBaseModel {
    /**
     * Static hook of the Robust library's ChangeQuickRedirect type. No method in this class reads
     * it, and it stays null unless something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Category;                 //类别
    private String Content;                  //内容
    private long CtripOrderID;               //携程订单 ID
    private String Email;                    //Email
    private String FullName;                 //FullName
    /**
     * The accessors are isCollectedTicket and setCollectedTicket, so a bean-style reader sees the
     * property collectedTicket, not IsCollectedTicket. It starts false.
     */
    private boolean IsCollectedTicket;       //是否领取了票

    public String getCategory() {
        return Category;
    }

    public String getContent() {
        return Content;
    }

    public long getCtripOrderID() {
        return CtripOrderID;
    }

    public String getEmail() {
        return Email;
    }

    public String getFullName() {
        return FullName;
    }

    public boolean isCollectedTicket() {
        return IsCollectedTicket;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setCollectedTicket(boolean collectedTicket) {
        IsCollectedTicket = collectedTicket;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCtripOrderID(long ctripOrderID) {
        CtripOrderID = ctripOrderID;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }
}
