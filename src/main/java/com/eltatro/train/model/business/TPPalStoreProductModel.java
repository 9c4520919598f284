/*
 * Describes one product entry from the pal-store index list: id, name, description, type, sale and
 * original prices with a currency string, an integral amount, tags, icon, sort value, start and
 * end time strings, a state code, a voucher count and three TPFontModel lists. Every getter and
 * setter first asks ASMUtils.getInterface for this class's key at its own index. When an interface
 * comes back, the call goes to its accessFunc with that same index instead of touching the field.
 * Indexes run from 1 to 36 in method order, with getters odd and setters even.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPFontModel;

import java.util.List;

public class TPPalStoreProductModel extends TrainPalBaseModel {
    /**
     * Fields are declared alphabetically while accessor indexes follow method order, so a field's
     * position says nothing about its accessor's index.
     */
    private String Currency;
    private String EndTime;
    private String Icon;
    /**
     * Defaults to 0 like the other int fields, so an unset Integral, Sort, State or VouchersCount
     * cannot be told apart from an explicit zero.
     */
    private int Integral;
    private List<TPFontModel> Notices;
    /**
     * Prices are binary doubles, so 0.1 + 0.2 reads back as 0.30000000000000004; the currency is
     * held separately in Currency and is not applied here.
     */
    private double OriginalPrice;
    private String ProductDescription;
    private int ProductId;
    private String ProductName;
    private String ProductType;
    private List<TPFontModel> Rules;
    private double SalePrice;
    private int Sort;
    private List<TPFontModel> Specs;
    /**
     * StartTime and EndTime are plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String StartTime;
    private int State;
    /**
     * Tags and the three TPFontModel lists start null, not empty, until a setter stores a list.
     */
    private List<String> Tags;
    private int VouchersCount;

    /**
     * With an interface for index 1, the accessFunc result is cast to Integer and unboxed, so a
     * null result throws NullPointerException and a non-Integer throws ClassCastException. Without
     * one, the stored ProductId is returned, which is 0 if it was never set.
     */
    public int getProductId() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 1) != null ? ((Integer) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 1).accessFunc(1, new Object[0], this)).intValue() : this.ProductId;
    }

    /**
     * The int is boxed into an Integer inside the argument array because accessFunc takes Object
     * parameters. When an interface handles index 2, the field is left unchanged, so a later
     * getProductId with no interface still sees the old value.
     */
    public void setProductId(int ProductId) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 2) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 2).accessFunc(2, new Object[]{new Integer(ProductId)}, this);
        } else {
            this.ProductId = ProductId;
        }
    }

    /**
     * String getters cast the accessFunc result directly, so a null result passes through as null
     * rather than throwing as the int and double getters do.
     */
    public String getProductName() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 3) != null ? (String) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 3).accessFunc(3, new Object[0], this) : this.ProductName;
    }

    public void setProductName(String ProductName) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 4) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 4).accessFunc(4, new Object[]{ProductName}, this);
        } else {
            this.ProductName = ProductName;
        }
    }

    public String getProductDescription() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 5) != null ? (String) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 5).accessFunc(5, new Object[0], this) : this.ProductDescription;
    }

    public void setProductDescription(String ProductDescription) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 6) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 6).accessFunc(6, new Object[]{ProductDescription}, this);
        } else {
            this.ProductDescription = ProductDescription;
        }
    }

    public String getProductType() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 7) != null ? (String) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 7).accessFunc(7, new Object[0], this) : this.ProductType;
    }

    public void setProductType(String ProductType) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 8) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 8).accessFunc(8, new Object[]{ProductType}, this);
        } else {
            this.ProductType = ProductType;
        }
    }

    /**
     * A delegated result must be a Double: for example, accessFunc returning the Integer 5 fails
     * the cast instead of widening to 5.0.
     */
    public double getSalePrice() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 9) != null ? ((Double) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 9).accessFunc(9, new Object[0], this)).doubleValue() : this.SalePrice;
    }

    /**
     * Boxed with new Double so the price can travel in the Object array; index 10 pairs with
     * getter index 9.
     */
    public void setSalePrice(double SalePrice) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 10) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 10).accessFunc(10, new Object[]{new Double(SalePrice)}, this);
        } else {
            this.SalePrice = SalePrice;
        }
    }

    /**
     * Nothing here relates OriginalPrice to SalePrice; a sale price above the original, or both
     * left at their default 0.0, is stored and returned as is.
     */
    public double getOriginalPrice() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 11) != null ? ((Double) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 11).accessFunc(11, new Object[0], this)).doubleValue() : this.OriginalPrice;
    }

    public void setOriginalPrice(double OriginalPrice) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 12) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 12).accessFunc(12, new Object[]{new Double(OriginalPrice)}, this);
        } else {
            this.OriginalPrice = OriginalPrice;
        }
    }

    /**
     * Currency is independent of the two price fields, so reading a price without it gives a bare
     * number.
     */
    public String getCurrency() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 13) != null ? (String) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 13).accessFunc(13, new Object[0], this) : this.Currency;
    }

    public void setCurrency(String Currency) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 14) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 14).accessFunc(14, new Object[]{Currency}, this);
        } else {
            this.Currency = Currency;
        }
    }

    public int getIntegral() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 15) != null ? ((Integer) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 15).accessFunc(15, new Object[0], this)).intValue() : this.Integral;
    }

    public void setIntegral(int Integral) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 16) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 16).accessFunc(16, new Object[]{new Integer(Integral)}, this);
        } else {
            this.Integral = Integral;
        }
    }

    /**
     * Casts to a raw List, so the element types of a delegated result are not checked here; a
     * wrong element type only fails when a caller reads an element as a String.
     */
    public List<String> getTags() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 17) != null ? (List) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 17).accessFunc(17, new Object[0], this) : this.Tags;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getTags.
     */
    public void setTags(List<String> Tags) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 18) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 18).accessFunc(18, new Object[]{Tags}, this);
        } else {
            this.Tags = Tags;
        }
    }

    public String getIcon() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 19) != null ? (String) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 19).accessFunc(19, new Object[0], this) : this.Icon;
    }

    public void setIcon(String Icon) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 20) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 20).accessFunc(20, new Object[]{Icon}, this);
        } else {
            this.Icon = Icon;
        }
    }

    /**
     * Sort is returned as stored; this class does not order products by it.
     */
    public int getSort() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 21) != null ? ((Integer) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 21).accessFunc(21, new Object[0], this)).intValue() : this.Sort;
    }

    public void setSort(int Sort) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 22) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 22).accessFunc(22, new Object[]{new Integer(Sort)}, this);
        } else {
            this.Sort = Sort;
        }
    }

    public String getStartTime() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 23) != null ? (String) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 23).accessFunc(23, new Object[0], this) : this.StartTime;
    }

    public void setStartTime(String StartTime) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 24) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 24).accessFunc(24, new Object[]{StartTime}, this);
        } else {
            this.StartTime = StartTime;
        }
    }

    public String getEndTime() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 25) != null ? (String) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 25).accessFunc(25, new Object[0], this) : this.EndTime;
    }

    public void setEndTime(String EndTime) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 26) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 26).accessFunc(26, new Object[]{EndTime}, this);
        } else {
            this.EndTime = EndTime;
        }
    }

    /**
     * State is an int returned unchanged; no values are defined or checked in this class.
     */
    public int getState() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 27) != null ? ((Integer) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 27).accessFunc(27, new Object[0], this)).intValue() : this.State;
    }

    public void setState(int State) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 28) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 28).accessFunc(28, new Object[]{new Integer(State)}, this);
        } else {
            this.State = State;
        }
    }

    /**
     * Index 29 is the last getter index before the three TPFontModel list accessors, which close
     * the numbering at 36.
     */
    public int getVouchersCount() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 29) != null ? ((Integer) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 29).accessFunc(29, new Object[0], this)).intValue() : this.VouchersCount;
    }

    public void setVouchersCount(int VouchersCount) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 30) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 30).accessFunc(30, new Object[]{new Integer(VouchersCount)}, this);
        } else {
            this.VouchersCount = VouchersCount;
        }
    }

    /**
     * Specs, Rules and Notices share the element type TPFontModel but are separate lists; setting
     * one never affects the others.
     */
    public List<TPFontModel> getSpecs() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 31) != null ? (List) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 31).accessFunc(31, new Object[0], this) : this.Specs;
    }

    public void setSpecs(List<TPFontModel> Specs) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 32) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 32).accessFunc(32, new Object[]{Specs}, this);
        } else {
            this.Specs = Specs;
        }
    }

    public List<TPFontModel> getRules() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 33) != null ? (List) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 33).accessFunc(33, new Object[0], this) : this.Rules;
    }

    public void setRules(List<TPFontModel> Rules) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 34) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 34).accessFunc(34, new Object[]{Rules}, this);
        } else {
            this.Rules = Rules;
        }
    }

    public List<TPFontModel> getNotices() {
        return ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 35) != null ? (List) ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 35).accessFunc(35, new Object[0], this) : this.Notices;
    }

    /**
     * Index 36 is the highest used in this class, and each index here maps to exactly one
     * accessor.
     */
    public void setNotices(List<TPFontModel> Notices) {
        if (ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 36) != null) {
            ASMUtils.getInterface("87518b34e7b344b6a460bfbe976e843a", 36).accessFunc(36, new Object[]{Notices}, this);
        } else {
            this.Notices = Notices;
        }
    }
}
