/*
 * Holds an e-ticket's ID and ticket URL as plain strings, with getters and setters and no checks.
 * Each accessor first asks ASMUtils.getInterface for a handler under this class key and its own
 * index, 1 to 4. When one exists, a getter returns the handler's accessFunc result, and a setter
 * calls the handler and leaves the field untouched.
 */
package com.eltatro.eu.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEUETicketModel extends TrainPalBaseModel{
    private String ID;
    private String TicketUrl;

    public String getID() {
        if (ASMUtils.getInterface("049fcbb9fe3fc0e4761ebbd8200c9647", 1) != null) {
            return (String) ASMUtils.getInterface("049fcbb9fe3fc0e4761ebbd8200c9647", 1).accessFunc(1, new Object[]{}, this);
        }
        return ID;
    }

    public void setID(String ID) {
        if (ASMUtils.getInterface("049fcbb9fe3fc0e4761ebbd8200c9647", 2) != null) {
            ASMUtils.getInterface("049fcbb9fe3fc0e4761ebbd8200c9647", 2).accessFunc(2, new Object[]{ID}, this);
            // This return makes the handler replace the assignment below rather than run before
            // it.
            return;
        }
        this.ID = ID;
    }

    public String getTicketUrl() {
        if (ASMUtils.getInterface("049fcbb9fe3fc0e4761ebbd8200c9647", 3) != null) {
            return (String) ASMUtils.getInterface("049fcbb9fe3fc0e4761ebbd8200c9647", 3).accessFunc(3, new Object[]{}, this);
        }
        return TicketUrl;
    }

    public void setTicketUrl(String ticketUrl) {
        if (ASMUtils.getInterface("049fcbb9fe3fc0e4761ebbd8200c9647", 4) != null) {
            ASMUtils.getInterface("049fcbb9fe3fc0e4761ebbd8200c9647", 4).accessFunc(4, new Object[]{ticketUrl}, this);
            return;
        }
        TicketUrl = ticketUrl;
    }
}
