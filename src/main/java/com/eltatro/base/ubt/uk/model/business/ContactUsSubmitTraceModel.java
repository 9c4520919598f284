/*
 * Extends the shared trace base with four String fields for a contact-form submission, each null
 * until set and stored without checks.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class ContactUsSubmitTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Category;
    private String Content;
    /**
     * Kept as text here, while the order-detail models store the order ID as a long.
     */
    private String OrderID;
    /**
     * Stored as a String, not a boolean, so its values are whatever the caller passes.
     */
    private String TicketsAlreadyCollected;

    public String getCategory() {
        return Category;
    }

    public String getContent() {
        return Content;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getTicketsAlreadyCollected() {
        return TicketsAlreadyCollected;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setTicketsAlreadyCollected(String ticketsAlreadyCollected) {
        TicketsAlreadyCollected = ticketsAlreadyCollected;
    }
}
