/*
 * Holds fifteen text values for one trace entry, each read and written through a getter and setter
 * pair. Every accessor first asks ASMUtils.getInterface for a handler under this class's fixed key
 * string and the accessor's own number. When a handler is returned, the call goes to its
 * accessFunc with that number, the arguments in an Object array and this object, and the field is
 * left alone. Only when no handler is returned does the accessor read or write the field directly.
 * Getters take odd numbers and setters even ones, paired in field order.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * <p>
 * 轨迹信息<br/>
 * </p>
 */
public class TPListTraceModel extends TrainPalBaseModel {

    /**
     * Stored as text like every field here; no getter or setter parses, trims or checks the value,
     * so null and empty strings pass through unchanged.
     */
    private String Index;
    private String OriginCode;
    private String DestinationCode;
    private String DepartureDateTime;
    private String ArrivalDateTime;
    /**
     * Price and original price are kept as separate strings, with Currency beside them; any
     * arithmetic or comparison must parse them first, and nothing in this class makes sure they
     * are numeric.
     */
    private String TicketPrice;
    private String TicketOriginalPrice;
    private String Currency;
    private String IsEticket;
    /**
     * The Is fields are flags held as strings, not booleans, so their possible values are whatever
     * callers store. LeftType and SplitType sit after IsLeft and IsSplit, but no setter here ever
     * changes another field, so the flag and its type can disagree.
     */
    private String IsGarvoria;
    private String IsCoupon;
    private String IsLeft;
    private String LeftType;
    private String IsSplit;
    private String SplitType;

    /**
     * Numbers follow field order: field k in declaration order uses 2k-1 for its getter and 2k for
     * its setter, so Index, the first field, takes 1 and 2.
     */
    public String getIndex() {
        // getInterface is called twice, once to test and once to use, so this path depends on both
        // lookups giving a handler. The handler's Object result is cast to String, which throws
        // ClassCastException if it returns any other type.
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 1) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 1).accessFunc(1, new Object[0], this);
        }
        // Reached only when no handler exists for number 1; a field that was never set comes back
        // as null.
        return Index;
    }

    public void setIndex(String Index) {
        // The argument reaches the handler inside a one-element Object array.
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 2) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 2).accessFunc(2, new Object[]{Index}, this);
            // Returning right after the handler means the field keeps its old value whenever a
            // handler exists, so a later getter falling back to the field would not see this
            // value.
            return;
        }
        this.Index = Index;
    }

    public String getOriginCode() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 3) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 3).accessFunc(3, new Object[0], this);
        }
        return OriginCode;
    }

    public void setOriginCode(String OriginCode) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 4) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 4).accessFunc(4, new Object[]{OriginCode}, this);
            return;
        }
        this.OriginCode = OriginCode;
    }

    public String getDestinationCode() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 5) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 5).accessFunc(5, new Object[0], this);
        }
        return DestinationCode;
    }

    public void setDestinationCode(String DestinationCode) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 6) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 6).accessFunc(6, new Object[]{DestinationCode}, this);
            return;
        }
        this.DestinationCode = DestinationCode;
    }

    public String getDepartureDateTime() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 7) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 7).accessFunc(7, new Object[0], this);
        }
        return DepartureDateTime;
    }

    public void setDepartureDateTime(String DepartureDateTime) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 8) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 8).accessFunc(8, new Object[]{DepartureDateTime}, this);
            return;
        }
        this.DepartureDateTime = DepartureDateTime;
    }

    public String getArrivalDateTime() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 9) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 9).accessFunc(9, new Object[0], this);
        }
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String ArrivalDateTime) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 10) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 10).accessFunc(10, new Object[]{ArrivalDateTime}, this);
            return;
        }
        this.ArrivalDateTime = ArrivalDateTime;
    }

    /**
     * TicketPrice is the sixth field, so its getter takes 2*6-1 = 11 and its setter 2*6 = 12.
     */
    public String getTicketPrice() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 11) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 11).accessFunc(11, new Object[0], this);
        }
        return TicketPrice;
    }

    public void setTicketPrice(String TicketPrice) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 12) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 12).accessFunc(12, new Object[]{TicketPrice}, this);
            return;
        }
        this.TicketPrice = TicketPrice;
    }

    public String getTicketOriginalPrice() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 13) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 13).accessFunc(13, new Object[0], this);
        }
        return TicketOriginalPrice;
    }

    public void setTicketOriginalPrice(String TicketOriginalPrice) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 14) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 14).accessFunc(14, new Object[]{TicketOriginalPrice}, this);
            return;
        }
        this.TicketOriginalPrice = TicketOriginalPrice;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 15) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 15).accessFunc(15, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String Currency) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 16) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 16).accessFunc(16, new Object[]{Currency}, this);
            return;
        }
        this.Currency = Currency;
    }

    public String getIsEticket() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 17) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 17).accessFunc(17, new Object[0], this);
        }
        return IsEticket;
    }

    public void setIsEticket(String IsEticket) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 18) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 18).accessFunc(18, new Object[]{IsEticket}, this);
            return;
        }
        this.IsEticket = IsEticket;
    }

    /**
     * Tenth field, so its pair is 2*10-1 = 19 for the getter and 20 for the setter.
     */
    public String getIsGarvoria() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 19) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 19).accessFunc(19, new Object[0], this);
        }
        return IsGarvoria;
    }

    public void setIsGarvoria(String IsGarvoria) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 20) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 20).accessFunc(20, new Object[]{IsGarvoria}, this);
            return;
        }
        this.IsGarvoria = IsGarvoria;
    }

    public String getIsCoupon() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 21) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 21).accessFunc(21, new Object[0], this);
        }
        return IsCoupon;
    }

    public void setIsCoupon(String IsCoupon) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 22) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 22).accessFunc(22, new Object[]{IsCoupon}, this);
            return;
        }
        this.IsCoupon = IsCoupon;
    }

    public String getIsLeft() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 23) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 23).accessFunc(23, new Object[0], this);
        }
        return IsLeft;
    }

    public void setIsLeft(String IsLeft) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 24) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 24).accessFunc(24, new Object[]{IsLeft}, this);
            return;
        }
        this.IsLeft = IsLeft;
    }

    public String getLeftType() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 25) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 25).accessFunc(25, new Object[0], this);
        }
        return LeftType;
    }

    public void setLeftType(String LeftType) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 26) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 26).accessFunc(26, new Object[]{LeftType}, this);
            return;
        }
        this.LeftType = LeftType;
    }

    public String getIsSplit() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 27) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 27).accessFunc(27, new Object[0], this);
        }
        return IsSplit;
    }

    public void setIsSplit(String IsSplit) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 28) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 28).accessFunc(28, new Object[]{IsSplit}, this);
            return;
        }
        this.IsSplit = IsSplit;
    }

    /**
     * SplitType is the fifteenth and last field, so it takes 29 and 30. A field added after it
     * would need 31 and 32 to keep every number unique under this class's key.
     */
    public String getSplitType() {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 29) != null) {
            return (String) ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 29).accessFunc(29, new Object[0], this);
        }
        return SplitType;
    }

    /**
     * Like every setter here it returns nothing, so a caller cannot tell whether the value went to
     * the field or to the handler.
     */
    public void setSplitType(String SplitType) {
        if (ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 30) != null) {
            ASMUtils.getInterface("a3ad39576e59f01080aa685e1bf48d48", 30).accessFunc(30, new Object[]{SplitType}, this);
            return;
        }
        this.SplitType = SplitType;
    }
}
