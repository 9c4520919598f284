/*
 * Stores one record of fourteen String fields and two int fields, each with a matching getter and
 * setter and no logic between them. Unset strings read as null and unset ints read as 0.
 */
package com.eltatro.base.model.business;

public class TrainPalUbtRequestDataModel extends TrainPalBaseModel {

    /**
     * Field names begin with a capital letter while setter parameters begin in lower case. Java
     * names are case-sensitive, so the setters can assign without this.
     */
    private String    ActionName;
    /**
     * Defaults to 0 when unset, so an unset action type cannot be told apart from one explicitly
     * set to 0.
     */
    private int    ActionType;
    private String    ControlID;
    private String    ControlName;
    private String    Description;
    /**
     * Exinfo1 to Exinfo5 are five independent strings. Nothing ties them together or requires them
     * to be filled in order.
     */
    private String    Exinfo1;
    private String    Exinfo2;
    private String    Exinfo3;
    private String    Exinfo4;
    private String    Exinfo5;
    private String    MobileModel;
    private String    MobileSystemModel;
    private String    Netword;
    /**
     * PageID is an int, while PageName beside it is a String, so an unset id reads 0 but an unset
     * name reads null.
     */
    private int    PageID;
    private String    PageName;
    private String    TransactionID;


    public String getActionName() {
        return ActionName;
    }

    public int getActionType() {
        return ActionType;
    }

    public String getControlID() {
        return ControlID;
    }

    public String getControlName() {
        return ControlName;
    }

    public String getDescription() {
        return Description;
    }

    public String getExinfo1() {
        return Exinfo1;
    }

    public String getExinfo2() {
        return Exinfo2;
    }

    public String getExinfo3() {
        return Exinfo3;
    }

    public String getExinfo4() {
        return Exinfo4;
    }

    public String getExinfo5() {
        return Exinfo5;
    }

    public String getMobileModel() {
        return MobileModel;
    }

    public String getMobileSystemModel() {
        return MobileSystemModel;
    }

    public String getNetword() {
        return Netword;
    }

    public int getPageID() {
        return PageID;
    }

    public String getPageName() {
        return PageName;
    }

    public String getTransactionID() {
        return TransactionID;
    }


    /**
     * Stores the argument directly; as with every setter here, there is no null or empty check.
     */
    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public void setActionType(int actionType) {
        ActionType = actionType;
    }

    public void setControlID(String controlID) {
        ControlID = controlID;
    }

    public void setControlName(String controlName) {
        ControlName = controlName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setExinfo1(String exinfo1) {
        Exinfo1 = exinfo1;
    }

    public void setExinfo2(String exinfo2) {
        Exinfo2 = exinfo2;
    }

    public void setExinfo3(String exinfo3) {
        Exinfo3 = exinfo3;
    }

    public void setExinfo4(String exinfo4) {
        Exinfo4 = exinfo4;
    }

    public void setExinfo5(String exinfo5) {
        Exinfo5 = exinfo5;
    }

    public void setMobileModel(String mobileModel) {
        MobileModel = mobileModel;
    }

    public void setMobileSystemModel(String mobileSystemModel) {
        MobileSystemModel = mobileSystemModel;
    }

    public void setNetword(String netword) {
        Netword = netword;
    }

    public void setPageID(int pageID) {
        PageID = pageID;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    /**
     * Overwrites any earlier transaction id without checking for duplicates.
     */
    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }
}
