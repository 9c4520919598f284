/*
 * Subscription change data: an int action, an email and an int source. The setters return this, so
 * calls can be chained, and isOpen and isClose read action as 1 and 0.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUpdateSubscribeRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int action;
    private String email;
    private int source;

    public int getAction() {
        return action;
    }

    public String getEmail() {
        return email;
    }

    public int getSource() {
        return source;
    }

    /**
     * An action other than 0 or 1 makes both isClose and isOpen false; the default of 0 counts as
     * closed.
     */
    public boolean isClose() {
        return action == 0;
    }

    public boolean isOpen() {
        return action == 1;
    }

    public TPUpdateSubscribeRequestDataModel setAction(int action) {
        this.action = action;
        return this;
    }

    public TPUpdateSubscribeRequestDataModel setEmail(String email) {
        this.email = email;
        return this;
    }

    public TPUpdateSubscribeRequestDataModel setSource(int source) {
        this.source = source;
        return this;
    }
}
