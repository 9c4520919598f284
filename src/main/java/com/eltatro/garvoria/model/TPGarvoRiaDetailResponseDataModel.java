/*
 * Plain data holder for a garvoria detail, with eleven private fields that are reached only
 * through their getter and setter pairs. Each accessor asks ASMUtils for a handler under this
 * class's key and its own index; when one is found, the call is forwarded to accessFunc with this
 * as the target and the field is bypassed. No accessor validates, so null, empty or duplicate
 * values are stored and returned as given. PricePackage holds TPGarvoRiaDetailPricePackageModel
 * entries, which follow the same accessor pattern.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Detail payload for one garvoria: descriptive texts, its code and its price options. Every field
 * stays null until it is set.
 */
public class TPGarvoRiaDetailResponseDataModel extends TrainPalBaseModel {
    private String SearchId;

    private String GarvoRiaName;

    private String GarvoRiaCode;

    private String LimitAgeDescribe;

    private String DiscountDescribe;

    private String Advantage;

    private String AddDescribe;

    private String RefundDescribe;

    private String GarvoRiaLongDescription;

    /**
     * Each entry carries a period, price and currency, and the list keeps whatever order and size
     * the setter received, including null or empty.
     */
    private List<TPGarvoRiaDetailPricePackageModel> PricePackage;

    /**
     * Declared after PricePackage, so as the eleventh field its accessors use indexes 21 and 22.
     */
    private String GarvoRiaShortageDescription;

    /**
     * Dispatch indexes follow field order, with the getter at 2n-1 and the setter at 2n. For
     * example, GarvoRiaCode is the third field, so it uses 5 and 6. PricePackage is the tenth, so
     * it uses 19 and 20.
     */
    public String getSearchId() {
        // getInterface is called once to test for a handler and again to get it, with the same key
        // and index both times.
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 1) != null) {
            // A getter handler gets an empty argument array, and its result is cast to String, so
            // any other type raises ClassCastException here.
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return SearchId;
    }

    public void setSearchId(String searchId) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 2) != null) {
            // A setter handler receives the new value as the only element of the argument array.
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 2).accessFunc(2, new Object[]{searchId}, this);
            // Returning here means a forwarded set never writes SearchId, so a later read without
            // a handler still sees the old value.
            return;
        }
        SearchId = searchId;
    }

    public String getGarvoRiaName() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 3) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return GarvoRiaName;
    }

    public void setGarvoRiaName(String garvoRiaName) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 4) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 4).accessFunc(4, new Object[]{garvoRiaName}, this);
            return;
        }
        GarvoRiaName = garvoRiaName;
    }

    public String getGarvoRiaCode() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 5) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return GarvoRiaCode;
    }

    public void setGarvoRiaCode(String garvoRiaCode) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 6) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 6).accessFunc(6, new Object[]{garvoRiaCode}, this);
            return;
        }
        GarvoRiaCode = garvoRiaCode;
    }

    public String getLimitAgeDescribe() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 7) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return LimitAgeDescribe;
    }

    public void setLimitAgeDescribe(String limitAgeDescribe) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 8) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 8).accessFunc(8, new Object[]{limitAgeDescribe}, this);
            return;
        }
        LimitAgeDescribe = limitAgeDescribe;
    }

    public String getDiscountDescribe() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 9) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return DiscountDescribe;
    }

    public void setDiscountDescribe(String discountDescribe) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 10) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 10).accessFunc(10, new Object[]{discountDescribe}, this);
            return;
        }
        DiscountDescribe = discountDescribe;
    }

    public String getAdvantage() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 11) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return Advantage;
    }

    public void setAdvantage(String advantage) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 12) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 12).accessFunc(12, new Object[]{advantage}, this);
            return;
        }
        Advantage = advantage;
    }

    public String getAddDescribe() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 13) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return AddDescribe;
    }

    public void setAddDescribe(String addDescribe) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 14) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 14).accessFunc(14, new Object[]{addDescribe}, this);
            return;
        }
        AddDescribe = addDescribe;
    }

    public String getRefundDescribe() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 15) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return RefundDescribe;
    }

    public void setRefundDescribe(String refundDescribe) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 16) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 16).accessFunc(16, new Object[]{refundDescribe}, this);
            return;
        }
        RefundDescribe = refundDescribe;
    }

    public String getGarvoRiaLongDescription() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 17) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return GarvoRiaLongDescription;
    }

    public void setGarvoRiaLongDescription(String garvoRiaLongDescription) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 18) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 18).accessFunc(18, new Object[]{garvoRiaLongDescription}, this);
            return;
        }
        GarvoRiaLongDescription = garvoRiaLongDescription;
    }

    public List<TPGarvoRiaDetailPricePackageModel> getPricePackage() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 19) != null) {
            // The cast to List<TPGarvoRiaDetailPricePackageModel> is unchecked, so a handler list
            // holding other element types fails only when an element is read as
            // TPGarvoRiaDetailPricePackageModel.
            return (List<TPGarvoRiaDetailPricePackageModel>) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 19)
                    .accessFunc(19, new Object[0], this);
        }
        // Returns the stored reference itself, so changes made through it alter this model's list.
        return PricePackage;
    }

    public void setPricePackage(List<TPGarvoRiaDetailPricePackageModel> pricePackage) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 20) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 20).accessFunc(20, new Object[]{pricePackage}, this);
            return;
        }
        // Stores the caller's list reference, not a copy, so later additions or removals by the
        // caller show up in getPricePackage.
        PricePackage = pricePackage;
    }

    public String getGarvoRiaShortageDescription() {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 21) != null) {
            return (String) ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return GarvoRiaShortageDescription;
    }

    public void setGarvoRiaShortageDescription(String garvoRiaShortageDescription) {
        if (ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 22) != null) {
            ASMUtils.getInterface("1692a11ee517fc5ead30973dd490e2f1", 22).accessFunc(22, new Object[]{garvoRiaShortageDescription}, this);
            return;
        }
        GarvoRiaShortageDescription = garvoRiaShortageDescription;
    }
}
