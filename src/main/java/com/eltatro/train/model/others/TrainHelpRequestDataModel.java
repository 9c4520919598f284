/*
 * Holds the fields of a help request: an order ID, email, message content, category, full name,
 * and whether the ticket was collected. TrainHelpRequestModel carries it as Data. Each of its
 * twelve accessors first asks ASMUtils.getInterface for a handler under this class's key and its
 * own slot, odd slots for getters and even slots for setters, and only reads or writes the field
 * when none exists. No value is checked or trimmed, so empty or null strings are stored as given.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainHelpRequestDataModel extends TrainPalBaseModel {
    /**
     * A long that defaults to 0 until set; getter slot 1 casts the handler's result to Long and
     * unboxes it.
     */
    private long CtripOrderID;
    private String Email;
    private String Content;
    private String Category;
    private String FullName;
    /**
     * Defaults to false; it is read by isCollectedTicket and written by setCollectedTicket.
     */
    private boolean IsCollectedTicket;

    public long getCtripOrderID() {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 1) != null) {
            return (Long)ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 1).accessFunc(1, new Object[0], this);
        } else {
            return CtripOrderID;
        }
    }

    /**
     * Slot 2: the long is autoboxed to Long in the argument array, and when a handler is present
     * the field is left unchanged.
     */
    public void setCtripOrderID(long CtripOrderID) {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 2) != null) {
            ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 2).accessFunc(2, new Object[]{CtripOrderID}, this);
        } else {
            this.CtripOrderID = CtripOrderID;
        }
    }

    public String getEmail() {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 3) != null) {
            return (String)ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 3).accessFunc(3, new Object[0], this);
        } else {
            return Email;
        }
    }

    /**
     * The email is stored as passed, without any format check.
     */
    public void setEmail(String Email) {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 4) != null) {
            ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 4).accessFunc(4, new Object[]{Email}, this);
        } else {
            this.Email = Email;
        }
    }

    public String getContent() {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 5) != null) {
            return (String)ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 5).accessFunc(5, new Object[0], this);
        } else {
            return Content;
        }
    }

    public void setContent(String Content) {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 6) != null) {
            ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 6).accessFunc(6, new Object[]{Content}, this);
        } else {
            this.Content = Content;
        }
    }

    public String getCategory() {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 7) != null) {
            return (String)ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 7).accessFunc(7, new Object[0], this);
        } else {
            return Category;
        }
    }

    public void setCategory(String Category) {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 8) != null) {
            ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 8).accessFunc(8, new Object[]{Category}, this);
        } else {
            this.Category = Category;
        }
    }

    public String getFullName() {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 9) != null) {
            return (String)ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 9).accessFunc(9, new Object[0], this);
        } else {
            return FullName;
        }
    }

    public void setFullName(String FullName) {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 10) != null) {
            ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 10).accessFunc(10, new Object[]{FullName}, this);
        } else {
            this.FullName = FullName;
        }
    }

    /**
     * Slot 11: the result is cast to Boolean and unboxed, so a null from the handler throws
     * NullPointerException.
     */
    public boolean isCollectedTicket() {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 11) != null) {
            return (Boolean)ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 11).accessFunc(11, new Object[0], this);
        } else {
            return IsCollectedTicket;
        }
    }

    public void setCollectedTicket(boolean Collected) {
        if (ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 12) != null) {
            // The handler receives the flag as a Byte, 1 for true and 0 for false, rather than as
            // the Boolean its getter returns.
            ASMUtils.getInterface("82f87f612605f179c32fbc57f989635a", 12).accessFunc(12, new Object[]{new Byte(Collected ? (byte) 1 : (byte) 0)}, this);
        } else {
            this.IsCollectedTicket = Collected;
        }
    }
}
