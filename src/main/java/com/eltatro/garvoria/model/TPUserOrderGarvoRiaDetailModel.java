/*
 * Carries one order's data: eleven String fields, a double price and a list of
 * TPUserOrderGarvoRiaInfoModel. The thirteen-argument constructor writes every field at once. The
 * no-argument constructor leaves them at their defaults, and the setters then fill them in. Every
 * getter and setter first offers the call to an ASMUtils handler under a single class key and its
 * own index, and touches its field only when none is found. The constructors never consult
 * ASMUtils, so the two ways of filling an object differ while a handler is present.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * An order for a rail card, with its status fields and card holders. Fields keep their capitalised
 * and misspelt names, and accessors give camel-case names over them. Accessors use ASMUtils
 * indexes 1 to 26 in method order, not field order. SeasonStatus is declared before
 * GarvoriaUserInfo but takes 25 and 26, after the list's 23 and 24.
 */
public class TPUserOrderGarvoRiaDetailModel extends TrainPalBaseModel {
    /**
     * The fields start with upper-case letters while the parameters use lower camel case, so no
     * parameter shadows a field and assignments need no this prefix.
     */
    private String OrderId;
    private String CtripOrderId;
    /**
     * A primitive double, so it is 0.0 rather than null after the no-argument constructor.
     */
    private double OrderPrice;
    private String GarvoRiaName;
    private String GarvoRiaCode;
    private String SeasonValidUtil;
    private String SerialNumber;
    private String ValidUtil;
    private String CardStatus;
    private String OrderStatus;
    private String GarvoRiaLongDesctription;
    private String SeasonStatus;

    /**
     * The constructor and the setter store the list reference as given, with no copy here. A
     * caller changing that list afterwards changes what the no-handler getter returns. It is null
     * until set.
     */
    private List<TPUserOrderGarvoRiaInfoModel> GarvoriaUserInfo;

    /**
     * Assigns all thirteen fields directly with no handler check. This makes it the one shown way
     * to set a field while a handler is present at that field's setter index. Null and empty
     * arguments are stored as given.
     */
    public TPUserOrderGarvoRiaDetailModel(String orderId, String ctripOrderId, double orderPrice, String garvoRiaName, String garvoRiaCode, String seasonValidUtil, String serialNumber, String validUtil, String cardStatus, String orderStatus, String garvoRiaLongDesctription, String seasonStatus, List<TPUserOrderGarvoRiaInfoModel> garvoriaUserInfo) {
        OrderId = orderId;
        CtripOrderId = ctripOrderId;
        OrderPrice = orderPrice;
        GarvoRiaName = garvoRiaName;
        GarvoRiaCode = garvoRiaCode;
        SeasonValidUtil = seasonValidUtil;
        SerialNumber = serialNumber;
        ValidUtil = validUtil;
        CardStatus = cardStatus;
        OrderStatus = orderStatus;
        GarvoRiaLongDesctription = garvoRiaLongDesctription;
        SeasonStatus = seasonStatus;
        GarvoriaUserInfo = garvoriaUserInfo;
    }

    /**
     * Leaves every String and the list null and the price 0.0 until the setters run, and each
     * setter goes through its handler check.
     */
    public TPUserOrderGarvoRiaDetailModel() {

    }

    public String getOrderId() {

        // A String cast lets a null handler result through. A handler returning another type
        // throws ClassCastException here.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 1) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 1).accessFunc(1, new Object[0], this);

        return OrderId;
    }

    public void setOrderId(String orderId) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 2) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 2).accessFunc(2, new Object[] { orderId }, this);
            return;
        }

        OrderId = orderId;
    }

    public String getCtripOrderId() {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 3) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 3).accessFunc(3, new Object[0], this);

        return CtripOrderId;
    }

    public void setCtripOrderId(String ctripOrderId) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 4) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 4).accessFunc(4, new Object[] { ctripOrderId }, this);
            return;
        }

        CtripOrderId = ctripOrderId;
    }

    public double getOrderPrice() {

        // Casting the Object result to double unboxes it, so the handler must return a Double. An
        // Integer throws ClassCastException, and null throws NullPointerException.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 5) != null)
            return (double) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 5).accessFunc(5, new Object[0], this);

        return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 6) != null) {
            // orderPrice is autoboxed to a Double as the single array element that the handler at
            // index 6 receives.
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 6).accessFunc(6, new Object[] { orderPrice }, this);
            return;
        }

        OrderPrice = orderPrice;
    }

    public String getGarvoRiaName() {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 7) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 7).accessFunc(7, new Object[0], this);

        return GarvoRiaName;
    }

    public void setGarvoRiaName(String garvoRiaName) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 8) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 8).accessFunc(8, new Object[] { garvoRiaName }, this);
            return;
        }

        GarvoRiaName = garvoRiaName;
    }

    public String getGarvoRiaCode() {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 9) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 9).accessFunc(9, new Object[0], this);

        return GarvoRiaCode;
    }

    public void setGarvoRiaCode(String garvoRiaCode) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 10) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 10).accessFunc(10, new Object[] { garvoRiaCode }, this);
            return;
        }

        GarvoRiaCode = garvoRiaCode;
    }

    public String getSeasonValidUtil() {

        // This is a String returned as stored. Neither this nor ValidUtil is parsed, compared or
        // checked against the other in this class.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 11) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 11).accessFunc(11, new Object[0], this);

        return SeasonValidUtil;
    }

    public void setSeasonValidUtil(String seasonValidUtil) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 12) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 12).accessFunc(12, new Object[] { seasonValidUtil }, this);
            return;
        }

        SeasonValidUtil = seasonValidUtil;
    }

    public String getSerialNumber() {

        // SerialNumber has no format check. Whatever String was set, null included, comes back
        // unchanged on the no-handler path.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 13) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 13).accessFunc(13, new Object[0], this);

        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 14) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 14).accessFunc(14, new Object[] { serialNumber }, this);
            return;
        }

        SerialNumber = serialNumber;
    }

    public String getValidUtil() {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 15) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 15).accessFunc(15, new Object[0], this);

        return ValidUtil;
    }

    public void setValidUtil(String validUtil) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 16) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 16).accessFunc(16, new Object[] { validUtil }, this);
            return;
        }

        ValidUtil = validUtil;
    }

    public String getCardStatus() {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 17) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 17).accessFunc(17, new Object[0], this);

        return CardStatus;
    }

    public void setCardStatus(String cardStatus) {

        // No check is made on the status value. Any String, including null or empty, is passed to
        // the handler or stored as given.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 18) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 18).accessFunc(18, new Object[] { cardStatus }, this);
            return;
        }

        CardStatus = cardStatus;
    }

    public String getOrderStatus() {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 19) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 19).accessFunc(19, new Object[0], this);

        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 20) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 20).accessFunc(20, new Object[] { orderStatus }, this);
            return;
        }

        OrderStatus = orderStatus;
    }

    public String getGarvoRiaLongDesctription() {

        // This is index 21. The long description is a String like the others, with no length limit
        // applied here.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 21) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 21).accessFunc(21, new Object[0], this);

        return GarvoRiaLongDesctription;
    }

    public void setGarvoRiaLongDesctription(String garvoRiaLongDesctription) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 22) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 22).accessFunc(22, new Object[] { garvoRiaLongDesctription }, this);
            return;
        }

        GarvoRiaLongDesctription = garvoRiaLongDesctription;
    }

    public List<TPUserOrderGarvoRiaInfoModel> getGarvoriaUserInfo() {

        // The cast to a generic List is unchecked, because only List itself is verified at
        // runtime. An element of another type fails only when it is later read as
        // TPUserOrderGarvoRiaInfoModel.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 23) != null)
            return (List<TPUserOrderGarvoRiaInfoModel>) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 23).accessFunc(23, new Object[0], this);

        return GarvoriaUserInfo;
    }

    public void setGarvoriaUserInfo(List<TPUserOrderGarvoRiaInfoModel> garvoriaUserInfo) {

        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 24) != null) {
            // The handler gets the list reference itself as the single array element, not its
            // items.
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 24).accessFunc(24, new Object[] { garvoriaUserInfo }, this);
            return;
        }

        GarvoriaUserInfo = garvoriaUserInfo;
    }

    public String getSeasonStatus() {

        // The getter at 25 and the setter at 26 pair up like the other accessors, even though the
        // field is declared before the list, whose accessors hold 23 and 24.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 25) != null)
            return (String) ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 25).accessFunc(25, new Object[0], this);

        return SeasonStatus;
    }

    public void setSeasonStatus(String seasonStatus) {

        // The setter returns right after the handler call. So with a handler here, SeasonStatus
        // keeps whatever the constructor stored, and a getter without a handler at 25 still
        // returns that value.
        if (ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 26) != null) {
            ASMUtils.getInterface("fa197ed53a8b2b642c0a88af53b76263", 26).accessFunc(26, new Object[] { seasonStatus }, this);
            return;
        }

        SeasonStatus = seasonStatus;
    }
}
