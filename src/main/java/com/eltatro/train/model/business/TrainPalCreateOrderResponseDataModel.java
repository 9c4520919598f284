/*
 * Carries the outcome of creating an order as plain fields behind paired accessors: payment token
 * and deadline, payable and cancelable flags, price, fees, currency, policy list and identifiers.
 * Each accessor first asks ASMUtils.getInterface for a handler registered under this class's key
 * string and the accessor's own index. When one comes back, its accessFunc runs in place of the
 * field access and receives that index, the arguments boxed in an Object array, and this instance.
 * Indices follow field order, odd for the getter and even for the setter, so the seventeen fields
 * use 1 to 34. TrainPalCreateOrderResponseModel holds an instance of this class as its Data.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.common.TPPolicyInfoModel;

import java.util.List;

/**
 * <p>生成订单 Response</p>
 */
public class TrainPalCreateOrderResponseDataModel extends TrainPalBaseModel {
    private String PayToken;
    /**
     * Boxed Long, so it stays null until set, whereas primitive fields such as Payable or
     * OrderPrice start at false or 0.0; callers unboxing getPlaceID must expect null.
     */
    private Long PlaceID;
    private String OrderStatusName;
    private boolean Payable;
    private boolean Cancelable;
    private String PayExpirationDateTime;
    /**
     * Plain int, 0 until set; it sits beside PayExpirationDateTime, which is a String that this
     * class never parses or compares with it.
     */
    private int TimeLeftToPayExpiration;
    private String Operator;
    private double OrderPrice;
    /**
     * Null until setPolicyInfoList runs; the setter stores the caller's list reference as given,
     * so later changes to that list show through getPolicyInfoList.
     */
    private List<TPPolicyInfoModel> PolicyInfoList;
    private double ChangeFee;
    private double FareDifference;
    private String RetMessage;
    private double UnitPriceOfChangeFee;
    private String Currency;
    /**
     * Like PlaceID, a boxed Long that reads as null until set.
     */
    private Long OrderID;
    private String GroupId;

    public String getPayToken() {
        // Index 1 is getPayToken's slot; a non-null handler means its result, cast to String,
        // replaces the field value.
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 1) != null) {
            return (String) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Plain path, taken only when getInterface returns null for index 1.
        return PayToken;
    }

    public void setPayToken(String payToken) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 2) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 2).accessFunc(2, new Object[]{payToken}, this);
            // Returning here skips the field write, so with a handler present PayToken keeps its
            // earlier value unless the handler itself changes it.
            return;
        }
        PayToken = payToken;
    }

    /**
     * PlaceID is the second field, so its getter takes index 3 and its setter index 4, by the rule
     * that field n uses 2n-1 and 2n.
     */
    public Long getPlaceID() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 3) != null) {
            return (Long) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return PlaceID;
    }

    public void setPlaceID(Long placeID) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 4) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 4).accessFunc(4, new Object[]{placeID}, this);
            return;
        }
        PlaceID = placeID;
    }

    public String getOrderStatusName() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 5) != null) {
            return (String) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return OrderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 6) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 6).accessFunc(6, new Object[]{orderStatusName}, this);
            return;
        }
        OrderStatusName = orderStatusName;
    }

    public boolean isPayable() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 7) != null) {
            // The handler's result is cast to Boolean and unboxed to boolean, so a null result
            // throws NullPointerException instead of returning false.
            return (Boolean) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return Payable;
    }

    public void setPayable(boolean payable) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 8) != null) {
            // The flag reaches the handler as a Byte, 1 for true and 0 for false, not as a
            // Boolean; setCancelable at index 10 encodes it the same way.
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 8)
                    .accessFunc(8, new Object[]{new Byte(payable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Payable = payable;
    }

    public boolean isCancelable() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 9) != null) {
            return (Boolean) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return Cancelable;
    }

    public void setCancelable(boolean cancelable) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 10) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 10)
                    .accessFunc(10, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Cancelable = cancelable;
    }

    public String getPayExpirationDateTime() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 11) != null) {
            return (String) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return PayExpirationDateTime;
    }

    public void setPayExpirationDateTime(String payExpirationDateTime) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 12) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 12).accessFunc(12, new Object[]{payExpirationDateTime}, this);
            return;
        }
        PayExpirationDateTime = payExpirationDateTime;
    }

    public int getTimeLeftToPayExpiration() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 13) != null) {
            // Cast to Integer and then unboxed; on the plain path an unset value returns 0.
            return (Integer) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return TimeLeftToPayExpiration;
    }

    public void setTimeLeftToPayExpiration(int timeLeftToPayExpiration) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 14) != null) {
            // The int is boxed as Integer so it fits the Object array passed to accessFunc.
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 14)
                    .accessFunc(14, new Object[]{new Integer(timeLeftToPayExpiration)}, this);
            return;
        }
        TimeLeftToPayExpiration = timeLeftToPayExpiration;
    }

    public String getOperator() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 15) != null) {
            return (String) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return Operator;
    }

    public void setOperator(String operator) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 16) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 16).accessFunc(16, new Object[]{operator}, this);
            return;
        }
        Operator = operator;
    }

    public double getOrderPrice() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 17) != null) {
            // OrderPrice is the ninth field, giving getter index 17 and setter index 18; the
            // handler result is unboxed from Double.
            return (Double) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 18) != null) {
            // Boxed as Double; the ChangeFee, FareDifference and UnitPriceOfChangeFee setters box
            // the same way at indices 22, 24 and 28.
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 18)
                    .accessFunc(18, new Object[]{new Double(orderPrice)}, this);
            return;
        }
        OrderPrice = orderPrice;
    }

    public List<TPPolicyInfoModel> getPolicyInfoList() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 19) != null) {
            // Raw List cast, so the element type of the list the handler returns is not checked at
            // this point.
            return (List) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 19)
                    .accessFunc(19, new Object[0], this);
        }
        return PolicyInfoList;
    }

    public void setPolicyInfoList(List<TPPolicyInfoModel> policyInfoList) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 20) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 20).accessFunc(20, new Object[]{policyInfoList}, this);
            return;
        }
        PolicyInfoList = policyInfoList;
    }

    public double getChangeFee() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 21) != null) {
            return (Double) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return ChangeFee;
    }

    public void setChangeFee(double changeFee) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 22) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 22)
                    .accessFunc(22, new Object[]{new Double(changeFee)}, this);
            return;
        }
        ChangeFee = changeFee;
    }

    public double getFareDifference() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 23) != null) {
            return (Double) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 23)
                    .accessFunc(23, new Object[0], this);
        }
        return FareDifference;
    }

    public void setFareDifference(double fareDifference) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 24) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 24)
                    .accessFunc(24, new Object[]{new Double(fareDifference)}, this);
            return;
        }
        FareDifference = fareDifference;
    }

    public String getRetMessage() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 25) != null) {
            return (String) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 25)
                    .accessFunc(25, new Object[0], this);
        }
        return RetMessage;
    }

    public void setRetMessage(String retMessage) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 26) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 26).accessFunc(26, new Object[]{retMessage}, this);
            return;
        }
        RetMessage = retMessage;
    }

    public double getUnitPriceOfChangeFee() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 27) != null) {
            return (Double) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 27)
                    .accessFunc(27, new Object[0], this);
        }
        return UnitPriceOfChangeFee;
    }

    public void setUnitPriceOfChangeFee(double unitPriceOfChangeFee) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 28) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 28)
                    .accessFunc(28, new Object[]{new Double(unitPriceOfChangeFee)}, this);
            return;
        }
        UnitPriceOfChangeFee = unitPriceOfChangeFee;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 29) != null) {
            return (String) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 29)
                    .accessFunc(29, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 30) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 30).accessFunc(30, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }

    public Long getOrderID() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 31) != null) {
            // Cast to Long; because the return type is boxed, a null handler result passes through
            // as null.
            return (Long) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 31)
                    .accessFunc(31, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(Long orderID) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 32) != null) {
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 32).accessFunc(32, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

    public String getGroupId() {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 33) != null) {
            return (String) ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 33)
                    .accessFunc(33, new Object[0], this);
        }
        return GroupId;
    }

    public void setGroupId(String groupId) {
        if (ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 34) != null) {
            // Index 34 is the last slot in this class; a field appended after GroupId would take
            // 35 and 36.
            ASMUtils.getInterface("94ad59eaf9ab957d1447fcf56d56ee39", 34).accessFunc(34, new Object[]{groupId}, this);
            return;
        }
        GroupId = groupId;
    }
}
