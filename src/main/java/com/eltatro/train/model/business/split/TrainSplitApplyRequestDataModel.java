/*
 * Holds the data for a split apply request: an email, a list ID, a ticketing option and a nested
 * ticket info object. The accessors use ASMUtils under this class's key with slots 1 to 8, one
 * pair per field with the getter odd and the setter even. A handler that is present receives the
 * index, the boxed arguments and this; the field is used only when no handler is registered.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;

public class TrainSplitApplyRequestDataModel extends TrainPalBaseModel {

    /** 邮箱地址 */
    private String Email;

    /** 主报价ID */
    private String ListID;

    /** 订票方式 */
    private String TicketingOption;

    /** 乘车人信息 */
    private TrainPalTicketInfoModel TicketInfo;

    /**
     * Slot 1 reads the email, and slot 2 below writes it.
     */
    public String getEmail() {
        if (ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 1) != null) { // isSuppress
            return (String) ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 1).accessFunc(1,
                    new Object[0], this);
        }
        return Email;
    }

    /**
     * Stores the string exactly as passed, with no format check on the address here.
     */
    public void setEmail(String Email) {
        if (ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 2) != null) { // isSuppress
            ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 2).accessFunc(2,
                    new Object[] { Email }, this);
            return;
        }
        this.Email = Email;
    }

    /**
     * Slots 3 and 4 serve ListID, a separate field from the one with the same name in the
     * stop-info request data.
     */
    public String getListID() {
        if (ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 3) != null) { // isSuppress
            return (String) ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 3).accessFunc(3,
                    new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String ListID) {
        if (ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 4) != null) { // isSuppress
            ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 4).accessFunc(4,
                    new Object[] { ListID }, this);
            return;
        }
        this.ListID = ListID;
    }

    /**
     * Slots 5 and 6 serve the ticketing option, which is a free string with no set of allowed
     * values enforced here.
     */
    public String getTicketingOption() {
        if (ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 5) != null) { // isSuppress
            return (String) ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 5).accessFunc(5,
                    new Object[0], this);
        }
        return TicketingOption;
    }

    public void setTicketingOption(String TicketingOption) {
        if (ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 6) != null) { // isSuppress
            ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 6).accessFunc(6,
                    new Object[] { TicketingOption }, this);
            return;
        }
        this.TicketingOption = TicketingOption;
    }

    /**
     * Returns the nested ticket info by reference, so changes made through the returned object
     * alter the one this request holds.
     */
    public TrainPalTicketInfoModel getTicketInfo() {
        if (ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 7) != null) { // isSuppress
            return (TrainPalTicketInfoModel) ASMUtils.getInterface(
                    "57ad515593186c05af7dac729aff50ed", 7).accessFunc(7, new Object[0], this);
        }
        return TicketInfo;
    }

    /**
     * Keeps the reference rather than a copy, and passing null leaves the request without ticket
     * info.
     */
    public void setTicketInfo(TrainPalTicketInfoModel TicketInfo) {
        if (ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 8) != null) { // isSuppress
            ASMUtils.getInterface("57ad515593186c05af7dac729aff50ed", 8).accessFunc(8,
                    new Object[] { TicketInfo }, this);
            return;
        }
        this.TicketInfo = TicketInfo;
    }

}
