/*
 * Holds an email string and a long order id, with getters and setters.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class RebookRecordModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String email;
    /**
     * A primitive long, so it reads as 0 when never set, the same as an explicit 0.
     */
    private long RebookCtripOrderID;

    public String getEmail() {
        return this.email;
    }

    public long getRebookCtripOrderID() {
        return this.RebookCtripOrderID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRebookCtripOrderID(long rebookCtripOrderID) {
        this.RebookCtripOrderID = rebookCtripOrderID;
    }
}
