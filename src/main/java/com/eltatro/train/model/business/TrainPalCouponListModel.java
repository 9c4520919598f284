/*
 * Holds one coupon's fields, each read and written through a getter and setter that share one
 * dispatch pattern. Every accessor first calls ASMUtils.getInterface with this class's fixed key
 * and its own index. A non-null result makes the accessor pass that index, its arguments packed in
 * an Object array, and this to accessFunc, and the field is not touched. Only when getInterface
 * returns null does the accessor use the field directly. Indexes follow field order, so the nth
 * field has getter 2n-1 and setter 2n: Currency, the second field, uses 3 and 4.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

/**
 * TrainPalCouponResponseDataModel keeps a list of these. No constructor is declared, so every
 * field starts at its Java default until a setter runs.
 */
public class TrainPalCouponListModel extends TrainPalBaseModel {
    /**
     * Country codes as Strings, null until set. On the direct path getCountryCodeList hands out
     * this same list object, so changes made through it show here.
     */
    private List<String> CountryCodeList;
    private String Currency;
    /**
     * Primitive long, so it reads 0 rather than null before setID is called.
     */
    private long ID;
    private String CouponCode;
    private String Name;
    private String Rule;
    private String StartDate;
    private String EndDate;
    private String Desctription;
    /**
     * DeductionMode and DeductionStrategyType are plain ints defaulting to 0, and nothing shown
     * here maps their values to meanings.
     */
    private int DeductionMode;
    private int DeductionStrategyType;
    /**
     * Null until set; holds TrainPalDeductionStrategyListModel entries.
     */
    private List<TrainPalDeductionStrategyListModel> DeductionStrategyList;
    private String Status;
    private String CountryDesctription;
    /**
     * Primitive int defaulting to 0, stored apart from the String ValidResult; nothing here keeps
     * the two consistent.
     */
    private int ValidStatus;
    private String ValidResult;
    /**
     * Boxed Double, unlike the other numeric fields, so it stays null until set and its getter can
     * return null.
     */
    private Double DeductionAmount;

    /**
     * Index 1. The dispatched value is cast unchecked to List<String>, so elements of another type
     * only fail later, when they are read as String.
     */
    public List<String> getCountryCodeList() {
        // The lookup runs once for the test and again for the call. Both use the same key and
        // index; changing one alone would test one entry but call another.
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 1) != null)
            return (List<String>) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 1)
                    .accessFunc(1, new Object[0], this);

        // Reached only when getInterface returned null for index 1.
        return CountryCodeList;
    }

    /**
     * Index 2. When dispatched, the method returns straight after accessFunc, so CountryCodeList
     * keeps whatever it held before.
     */
    public void setCountryCodeList(List<String> countryCodeList) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 2) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 2)
                    .accessFunc(2, new Object[]{countryCodeList}, this);
            return;
        }

        CountryCodeList = countryCodeList;
    }

    /**
     * Index 3, as worked out for the second field: 2*2-1.
     */
    public String getCurrency() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 3) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 3)
                    .accessFunc(3, new Object[0], this);

        return Currency;
    }

    /**
     * Index 4. The new currency reaches accessFunc as the single element of the argument array.
     */
    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 4) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 4)
                    .accessFunc(4, new Object[]{currency}, this);
            return;
        }

        Currency = currency;
    }

    /**
     * Index 5. The dispatched result is cast to Long and unboxed, so accessFunc must return a
     * non-null Long here. A null throws NullPointerException, and any other type throws
     * ClassCastException.
     */
    public long getID() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 5) != null)
            return (Long) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 5)
                    .accessFunc(5, new Object[0], this);

        return ID;
    }

    public void setID(long ID) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 6) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 6)
                    .accessFunc(6, new Object[]{new Long(ID)}, this);
            return;
        }

        this.ID = ID;
    }

    public String getCouponCode() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 7) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 7)
                    .accessFunc(7, new Object[0], this);

        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 8) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 8)
                    .accessFunc(8, new Object[]{couponCode}, this);
            return;
        }

        CouponCode = couponCode;
    }

    /**
     * Index 9, the fifth field. The cast to String throws ClassCastException if accessFunc returns
     * another type, while null passes through.
     */
    public String getName() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 9) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 9)
                    .accessFunc(9, new Object[0], this);

        return Name;
    }

    public void setName(String name) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 10) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 10)
                    .accessFunc(10, new Object[]{name}, this);
            return;
        }

        Name = name;
    }

    public String getRule() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 11) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 11)
                    .accessFunc(11, new Object[0], this);

        return Rule;
    }

    /**
     * Index 12. Rule is stored as given, with no check of its content.
     */
    public void setRule(String rule) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 12) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 12)
                    .accessFunc(12, new Object[]{rule}, this);
            return;
        }

        Rule = rule;
    }

    /**
     * Index 13. StartDate and EndDate are plain Strings; nothing here parses them or checks that
     * the start comes first.
     */
    public String getStartDate() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 13) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 13)
                    .accessFunc(13, new Object[0], this);

        return StartDate;
    }

    public void setStartDate(String startDate) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 14) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 14)
                    .accessFunc(14, new Object[]{startDate}, this);
            return;
        }

        StartDate = startDate;
    }

    public String getEndDate() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 15) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 15)
                    .accessFunc(15, new Object[0], this);

        return EndDate;
    }

    public void setEndDate(String endDate) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 16) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 16)
                    .accessFunc(16, new Object[]{endDate}, this);
            return;
        }

        EndDate = endDate;
    }

    /**
     * Index 17, the eighth field.
     */
    public String getDesctription() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 17) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 17)
                    .accessFunc(17, new Object[0], this);

        return Desctription;
    }

    public void setDesctription(String desctription) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 18) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 18)
                    .accessFunc(18, new Object[]{desctription}, this);
            return;
        }

        Desctription = desctription;
    }

    /**
     * Index 19. The same unboxing rule as getID applies: the dispatched value must be a non-null
     * Integer.
     */
    public int getDeductionMode() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 19) != null)
            return (Integer) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 19)
                    .accessFunc(19, new Object[0], this);

        return DeductionMode;
    }

    public void setDeductionMode(int deductionMode) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 20) != null) {
            // Boxed with new Integer for the Object array, just as setID boxes its long.
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 20)
                    .accessFunc(20, new Object[]{new Integer(deductionMode)}, this);
            return;
        }

        DeductionMode = deductionMode;
    }

    public int getDeductionStrategyType() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 21) != null)
            return (Integer) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 21)
                    .accessFunc(21, new Object[0], this);

        return DeductionStrategyType;
    }

    /**
     * Index 22, the setter of the eleventh field.
     */
    public void setDeductionStrategyType(int deductionStrategyType) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 22) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 22)
                    .accessFunc(22, new Object[]{new Integer(deductionStrategyType)}, this);
            return;
        }

        DeductionStrategyType = deductionStrategyType;
    }

    /**
     * Index 23. As in getCountryCodeList, the list cast is unchecked.
     */
    public List<TrainPalDeductionStrategyListModel> getDeductionStrategyList() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 23) != null)
            return (List<TrainPalDeductionStrategyListModel>) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 23)
                    .accessFunc(23, new Object[0], this);

        return DeductionStrategyList;
    }

    public void setDeductionStrategyList(List<TrainPalDeductionStrategyListModel> deductionStrategyList) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 24) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 24)
                    .accessFunc(24, new Object[]{deductionStrategyList}, this);
            return;
        }

        DeductionStrategyList = deductionStrategyList;
    }

    /**
     * Index 25. Status is a String, separate from the int ValidStatus further down.
     */
    public String getStatus() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 25) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 25)
                    .accessFunc(25, new Object[0], this);

        return Status;
    }

    public void setStatus(String status) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 26) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 26)
                    .accessFunc(26, new Object[]{status}, this);
            return;
        }

        Status = status;
    }

    public String getCountryDesctription() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 27) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 27)
                    .accessFunc(27, new Object[0], this);

        return CountryDesctription;
    }

    public void setCountryDesctription(String countryDesctription) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 28) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 28)
                    .accessFunc(28, new Object[]{countryDesctription}, this);
            return;
        }

        CountryDesctription = countryDesctription;
    }

    /**
     * Index 29. It is unboxed like the other int getters, so a null dispatched value throws
     * NullPointerException.
     */
    public int getValidStatus() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 29) != null)
            return (Integer) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 29)
                    .accessFunc(29, new Object[0], this);

        return ValidStatus;
    }

    public void setValidStatus(int validStatus) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 30) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 30)
                    .accessFunc(30, new Object[]{new Integer(validStatus)}, this);
            return;
        }

        ValidStatus = validStatus;
    }

    public String getValidResult() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 31) != null)
            return (String) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 31)
                    .accessFunc(31, new Object[0], this);

        return ValidResult;
    }

    public void setValidResult(String validResult) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 32) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 32)
                    .accessFunc(32, new Object[]{validResult}, this);
            return;
        }

        ValidResult = validResult;
    }

    /**
     * Index 33. The result is cast to Double but not unboxed, so a null from accessFunc, or a null
     * field, reaches the caller as null.
     */
    public Double getDeductionAmount() {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 33) != null)
            return (Double) ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 33)
                    .accessFunc(33, new Object[0], this);

        return DeductionAmount;
    }

    /**
     * Index 34, the highest in this class. The value is passed on boxed as given, null included.
     */
    public void setDeductionAmount(Double deductionAmount) {
        if (ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 34) != null) {
            ASMUtils.getInterface("b8ca23965390a858ee700f0646338dfe", 34)
                    .accessFunc(34, new Object[]{deductionAmount}, this);
            return;
        }

        DeductionAmount = deductionAmount;
    }
}
