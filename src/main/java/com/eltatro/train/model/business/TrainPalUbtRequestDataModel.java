/*
 * Holds the Data node of a tracking (ubt) request as sixteen fields, two ints and fourteen
 * strings, each reached through its own getter and setter. Every accessor first asks
 * ASMUtils.getInterface for an entry keyed by this class's fixed string and the accessor's own
 * index. When an entry comes back, its accessFunc does the work and the field is not touched. Only
 * when the lookup yields null does the accessor read or write the field itself. Nothing here
 * validates input, so any mix of null strings and zero ints is accepted and stored as given.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 埋点数据（ubt）请求包Data节点
 */
public class TrainPalUbtRequestDataModel extends TrainPalBaseModel {

    /**
     * Stays null until setTransactionID stores a value, so a read through the fallback path before
     * then returns null.
     */
    private String TransactionID;
    /**
     * Defaults to 0 when never set, as ActionType does; the getter cannot tell a stored 0 from an
     * unset field.
     */
    private int PageID;
    private String PageName;
    private String ControlID;
    private String ControlName;
    private String Description;
    private int ActionType;
    private String ActionName;
    private String MobileModel;
    private String MobileSystemModel;
    /**
     * The field and both of its accessors use the spelling Netword, under index pair 21 and 22.
     */
    private String Netword;
    /**
     * Exinfo1 to Exinfo5 are five free-form strings with no format enforced here; they take index
     * pairs 23/24 through 31/32.
     */
    private String Exinfo1;
    private String Exinfo2;
    private String Exinfo3;
    private String Exinfo4;
    private String Exinfo5;

    /**
     * Index 1 belongs to this getter alone. Getters take odd indexes and each matching setter
     * takes the next even one, following field order from TransactionID (1, 2) to Exinfo5 (31,
     * 32). Because the lookup is by index, an added field needs a fresh pair and existing numbers
     * must keep their places.
     */
    public String getTransactionID() {
        // When an entry exists, the lookup runs twice: once for the null test and once to get the
        // object whose accessFunc is called.
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 1) != null) {
            // The delegate receives the index again, an empty argument array and this instance.
            // Its Object result is cast to String, so a non-String result throws
            // ClassCastException here.
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 1).accessFunc(1, new Object[0], this);
        }
        return TransactionID;
    }

    /**
     * The setter returns right after delegating, so whenever an entry for index 2 exists the field
     * keeps its previous value.
     */
    public void setTransactionID(String transactionID) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 2) != null) {
            // The new value travels as the single element of the argument array.
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 2).accessFunc(2, new Object[]{transactionID}, this);
            return;
        }
        // The capitalized field name differs from the lowercase parameter, so the assignment needs
        // no this. prefix to reach the field.
        TransactionID = transactionID;
    }

    public int getPageID() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 3) != null) {
            // accessFunc returns Object, so the cast to Integer is followed by unboxing to int; a
            // null result from the delegate throws NullPointerException here.
            return (Integer) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 3).accessFunc(3, new Object[0], this);
        }
        return PageID;
    }

    public void setPageID(int pageID) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 4) != null) {
            // The int is boxed with new Integer to fit the Object[] argument array; for pageID 42
            // the delegate receives an Integer holding 42.
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 4).accessFunc(4, new Object[]{new Integer(pageID)}, this);
            return;
        }
        // Reached only when no entry exists for index 4.
        PageID = pageID;
    }

    public String getPageName() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 5) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 5).accessFunc(5, new Object[0], this);
        }
        return PageName;
    }

    public void setPageName(String pageName) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 6) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 6).accessFunc(6, new Object[]{pageName}, this);
            return;
        }
        PageName = pageName;
    }

    /**
     * ControlID is a String, unlike the int PageID, so it passes through uncast and unboxed apart
     * from the String cast.
     */
    public String getControlID() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 7) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 7).accessFunc(7, new Object[0], this);
        }
        return ControlID;
    }

    public void setControlID(String controlID) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 8) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 8).accessFunc(8, new Object[]{controlID}, this);
            return;
        }
        ControlID = controlID;
    }

    public String getControlName() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 9) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 9).accessFunc(9, new Object[0], this);
        }
        return ControlName;
    }

    public void setControlName(String controlName) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 10) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 10).accessFunc(10, new Object[]{controlName}, this);
            return;
        }
        ControlName = controlName;
    }

    public String getDescription() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 11) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 11).accessFunc(11, new Object[0], this);
        }
        return Description;
    }

    public void setDescription(String description) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 12) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 12).accessFunc(12, new Object[]{description}, this);
            return;
        }
        Description = description;
    }

    public int getActionType() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 13) != null) {
            // Same unboxing rule as getPageID: an entry for index 13 must return a non-null
            // Integer.
            return (Integer) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 13).accessFunc(13, new Object[0], this);
        }
        return ActionType;
    }

    public void setActionType(int actionType) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 14) != null) {
            // Boxed the same way as in setPageID, under index 14.
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 14).accessFunc(14, new Object[]{new Integer(actionType)}, this);
            return;
        }
        ActionType = actionType;
    }

    public String getActionName() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 15) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 15).accessFunc(15, new Object[0], this);
        }
        return ActionName;
    }

    public void setActionName(String actionName) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 16) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 16).accessFunc(16, new Object[]{actionName}, this);
            return;
        }
        ActionName = actionName;
    }

    /**
     * MobileModel uses pair 17/18 and MobileSystemModel uses 19/20; they are independent fields,
     * so setting one leaves the other unchanged.
     */
    public String getMobileModel() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 17) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 17).accessFunc(17, new Object[0], this);
        }
        return MobileModel;
    }

    public void setMobileModel(String mobileModel) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 18) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 18).accessFunc(18, new Object[]{mobileModel}, this);
            return;
        }
        MobileModel = mobileModel;
    }

    public String getMobileSystemModel() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 19) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 19).accessFunc(19, new Object[0], this);
        }
        return MobileSystemModel;
    }

    public void setMobileSystemModel(String mobileSystemModel) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 20) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 20).accessFunc(20, new Object[]{mobileSystemModel}, this);
            return;
        }
        MobileSystemModel = mobileSystemModel;
    }

    /**
     * Reads the Netword field or its delegate under index 21.
     */
    public String getNetword() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 21) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 21).accessFunc(21, new Object[0], this);
        }
        return Netword;
    }

    public void setNetword(String netword) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 22) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 22).accessFunc(22, new Object[]{netword}, this);
            return;
        }
        Netword = netword;
    }

    /**
     * Returns whatever was last stored, null included, because no default is applied.
     */
    public String getExinfo1() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 23) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 23).accessFunc(23, new Object[0], this);
        }
        return Exinfo1;
    }

    public void setExinfo1(String exinfo1) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 24) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 24).accessFunc(24, new Object[]{exinfo1}, this);
            return;
        }
        Exinfo1 = exinfo1;
    }

    public String getExinfo2() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 25) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 25).accessFunc(25, new Object[0], this);
        }
        return Exinfo2;
    }

    public void setExinfo2(String exinfo2) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 26) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 26).accessFunc(26, new Object[]{exinfo2}, this);
            return;
        }
        Exinfo2 = exinfo2;
    }

    public String getExinfo3() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 27) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 27).accessFunc(27, new Object[0], this);
        }
        return Exinfo3;
    }

    public void setExinfo3(String exinfo3) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 28) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 28).accessFunc(28, new Object[]{exinfo3}, this);
            return;
        }
        Exinfo3 = exinfo3;
    }

    public String getExinfo4() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 29) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 29).accessFunc(29, new Object[0], this);
        }
        return Exinfo4;
    }

    public void setExinfo4(String exinfo4) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 30) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 30).accessFunc(30, new Object[]{exinfo4}, this);
            return;
        }
        Exinfo4 = exinfo4;
    }

    public String getExinfo5() {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 31) != null) {
            return (String) ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 31).accessFunc(31, new Object[0], this);
        }
        return Exinfo5;
    }

    /**
     * This pair ends the numbering; 32 is the highest index used in this class.
     */
    public void setExinfo5(String exinfo5) {
        if (ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 32) != null) {
            ASMUtils.getInterface("82e78dd76cad1da7abb3f2298979a899", 32).accessFunc(32, new Object[]{exinfo5}, this);
            return;
        }
        Exinfo5 = exinfo5;
    }

}
