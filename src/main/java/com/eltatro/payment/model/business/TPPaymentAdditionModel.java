/*
 * Carries the extra passenger and booking data sent with a payment. This covers a contact email,
 * counts of adult, senior, child, baby and youth passengers, ticket name and ticketing option
 * strings, list and solution identifiers, ticket codes, an outbound ticket type and three GarvoRia
 * lists. Every accessor looks up a handler through ASMUtils.getInterface with this class's key and
 * its own index. It forwards to accessFunc with that index, an argument array and this object when
 * a handler exists, and otherwise reads or writes the field. Indices run from 1 to 30 in method
 * order, with odd numbers for getters and the next even number for setters, so they do not follow
 * field order. getGarvoRiaList is the only getter that passes its field through a helper,
 * CommonUtils.getNotNullList, before returning it.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.utils.CommonUtils;

import java.util.List;

/**
 * No constructor is declared, so the strings and lists start null and the passenger counts start
 * at 0.
 */
public class TPPaymentAdditionModel extends TrainPalBaseModel {

    private String Email;
    /**
     * The five passenger counts are independent ints. Nothing here totals them or rejects negative
     * values, so a booking's head count must be summed by the caller.
     */
    private int Adult;
    private int Senior;
    private int Child;
    private int Baby;
    private int Youth;
    private String TicketNameString;
    private String TicketingOption;
    private String ListID;
    private String SolutionID;
    private List<String> TicketCodeList;
    /**
     * This is the only field starting lower-case. Its setter parameter has the same name, so the
     * assignment needs this.
     */
    private String outboundTicketType;
    /**
     * Three distinct lists: plain strings here, TrainPalGarvoRiaModel objects in
     * IndexGarvoRiaList, and TrainPalOrderGarvoRiaModel objects in ValidGarvoRiaList. Each has its
     * own getter and setter.
     */
    private List<String> GarvoRiaList;
    private List<TrainPalGarvoRiaModel> IndexGarvoRiaList;
    private List<TrainPalOrderGarvoRiaModel> ValidGarvoRiaList;

    public String getEmail() {
        // Index 1 is fetched twice, once to test for null and once to invoke. The handler's result
        // is cast to String.
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 1) != null) {
            return (String) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 1).accessFunc(1, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String Email) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 2) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 2).accessFunc(2, new Object[]{Email}, this);
            return;
        }
        this.Email = Email;
    }

    public int getAdult() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 3) != null) {
            // The handler's result is cast to Integer and unboxed, so a handler returning null
            // makes this throw NullPointerException instead of returning a count.
            return ((Integer) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 3).accessFunc(3, new Object[0], this)).intValue();
        }
        return Adult;
    }

    public void setAdult(int Adult) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 4) != null) {
            // The count is boxed into a new Integer before being placed in the argument array, and
            // the field stays untouched when the handler takes the call.
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 4).accessFunc(4, new Object[]{new Integer(Adult)}, this);
            return;
        }
        this.Adult = Adult;
    }

    /**
     * Child is declared after Senior but its accessors come first, so it uses indices 5 and 6
     * while Senior uses 7 and 8. Baby then takes 9 and 10 and Youth 11 and 12.
     */
    public int getChild() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 5) != null) {
            return ((Integer) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 5).accessFunc(5, new Object[0], this)).intValue();
        }
        return Child;
    }

    public void setChild(int Child) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 6) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 6).accessFunc(6, new Object[]{new Integer(Child)}, this);
            return;
        }
        this.Child = Child;
    }

    public int getSenior() {
        // Senior's getter is the fourth in method order, giving index 7, and it unboxes the
        // handler's Integer like the other counts.
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 7) != null) {
            return ((Integer) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 7).accessFunc(7, new Object[0], this)).intValue();
        }
        return Senior;
    }

    public void setSenior(int Senior) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 8) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 8).accessFunc(8, new Object[]{new Integer(Senior)}, this);
            return;
        }
        this.Senior = Senior;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 9) != null) {
            return ((Integer) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 9).accessFunc(9, new Object[0], this)).intValue();
        }
        return Baby;
    }

    public void setBaby(int Baby) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 10) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 10).accessFunc(10, new Object[]{new Integer(Baby)}, this);
            return;
        }
        this.Baby = Baby;
    }

    public int getYouth() {
        // Youth is the last count property. A handler must return an Integer here just as for the
        // other four counts.
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 11) != null) {
            return ((Integer) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 11).accessFunc(11, new Object[0], this)).intValue();
        }
        return Youth;
    }

    public void setYouth(int Youth) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 12) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 12).accessFunc(12, new Object[]{new Integer(Youth)}, this);
            return;
        }
        this.Youth = Youth;
    }

    public List<String> getGarvoRiaList() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 13) != null) {
            // On the handler path the result is returned as the handler gives it, without going
            // through getNotNullList, so a null from the handler reaches the caller.
            return (List) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 13).accessFunc(13, new Object[0], this);
        }
        // The helper runs on every read without a handler. It does not assign back to
        // GarvoRiaList, so the field itself stays null until setGarvoRiaList is called.
        return CommonUtils.getNotNullList(GarvoRiaList);
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 14) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 14).accessFunc(14, new Object[]{garvoRiaList}, this);
            return;
        }
        // The caller's list reference is stored as is, and null is accepted. Reads still go
        // through getNotNullList.
        GarvoRiaList = garvoRiaList;
    }

    public List<TrainPalGarvoRiaModel> getIndexGarvoRiaList() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 15) != null) {
            return (List) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 15).accessFunc(15, new Object[0], this);
        }
        // Without a handler the field is returned directly, so callers get null until
        // setIndexGarvoRiaList has run.
        return IndexGarvoRiaList;
    }

    public void setIndexGarvoRiaList(List<TrainPalGarvoRiaModel> indexGarvoRiaList) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 16) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 16).accessFunc(16, new Object[]{indexGarvoRiaList}, this);
            return;
        }
        IndexGarvoRiaList = indexGarvoRiaList;
    }

    public String getTicketNameString() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 17) != null) {
            return (String) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 17).accessFunc(17, new Object[0], this);
        }
        // The ticket names are kept as one string, not a list. Any joining or splitting happens
        // outside this class.
        return TicketNameString;
    }

    public void setTicketNameString(String TicketNameString) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 18) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 18).accessFunc(18, new Object[]{TicketNameString}, this);
            return;
        }
        this.TicketNameString = TicketNameString;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 19) != null) {
            return (String) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 19).accessFunc(19, new Object[0], this);
        }
        // Only a single ticketing option string is held here, with no check of its value.
        return TicketingOption;
    }

    public void setTicketingOption(String TicketingOption) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 20) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 20).accessFunc(20, new Object[]{TicketingOption}, this);
            return;
        }
        this.TicketingOption = TicketingOption;
    }

    public String getListID() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 21) != null) {
            return (String) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 21).accessFunc(21, new Object[0], this);
        }
        // ListID and SolutionID are stored separately, and nothing ties one to the other or
        // validates either.
        return ListID;
    }

    public void setListID(String ListID) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 22) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 22).accessFunc(22, new Object[]{ListID}, this);
            return;
        }
        this.ListID = ListID;
    }

    public String getSolutionID() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 23) != null) {
            return (String) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 23).accessFunc(23, new Object[0], this);
        }
        return SolutionID;
    }

    public void setSolutionID(String SolutionID) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 24) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 24).accessFunc(24, new Object[]{SolutionID}, this);
            return;
        }
        this.SolutionID = SolutionID;
    }

    public List<String> getTicketCodeList() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 25) != null) {
            // Unlike getGarvoRiaList, this returns the stored reference unchanged, including null.
            return (List) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 25).accessFunc(25, new Object[0], this);
        }
        return TicketCodeList;
    }

    public void setTicketCodeList(List<String> TicketCodeList) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 26) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 26).accessFunc(26, new Object[]{TicketCodeList}, this);
            return;
        }
        // The list is kept by reference, so later changes the caller makes to it show up in later
        // reads.
        this.TicketCodeList = TicketCodeList;
    }

    public String getOutboundTicketType() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 27) != null) {
            return (String) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 27).accessFunc(27, new Object[0], this);
        }
        // Index 27 reads the outbound ticket type as a plain string; no return-journey counterpart
        // is kept in this class.
        return outboundTicketType;
    }

    public void setOutboundTicketType(String outboundTicketType) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 28) != null) {
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 28).accessFunc(28, new Object[]{outboundTicketType}, this);
            return;
        }
        this.outboundTicketType = outboundTicketType;
    }

    public List<TrainPalOrderGarvoRiaModel> getValidGarvoRiaList() {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 29) != null) {
            // Index 29 is the highest getter index in this class.
            return (List) ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 29).accessFunc(29, new Object[0], this);
        }
        // This is null until set and is returned without wrapping, unlike getGarvoRiaList.
        return ValidGarvoRiaList;
    }

    public void setValidGarvoRiaList(List<TrainPalOrderGarvoRiaModel> ValidGarvoRiaList) {
        if (ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 30) != null) {
            // Index 30 is the highest index this class uses.
            ASMUtils.getInterface("6f80132c501dd04d8a1953b8dd476a94", 30).accessFunc(30, new Object[]{ValidGarvoRiaList}, this);
            return;
        }
        this.ValidGarvoRiaList = ValidGarvoRiaList;
    }

}
