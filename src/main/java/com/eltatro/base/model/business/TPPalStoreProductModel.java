/*
 * Describes one store product from the store index: name, description, type, icon, prices with a
 * currency, a points value, a sort key and a sale window. It also holds a state code, tag strings,
 * a voucher count and three TPFontModel lists for notices, rules and specs. Each accessor reads or
 * writes one field unchanged, so the class does no sorting, price comparison or time parsing.
 * Lists are kept by reference and start out null, and numbers start at 0.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.payment.business.TPFontModel;

import java.util.List;

public class TPPalStoreProductModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Currency;
    /**
     * EndTime and StartTime are raw strings. Nothing here checks that the window is well formed or
     * that the current time falls inside it.
     */
    private String EndTime;
    private String Icon;
    private int Integral;
    private List<TPFontModel> Notices;
    /**
     * OriginalPrice and SalePrice are separate doubles with no enforced relation between them. Any
     * saving has to be computed by the caller; for example, an OriginalPrice of 20.0 and a
     * SalePrice of 15.0 give 5.0.
     */
    private double OriginalPrice;
    private String ProductDescription;
    private int ProductId;
    private String ProductName;
    private String ProductType;
    private List<TPFontModel> Rules;
    private double SalePrice;
    /**
     * Sort is only stored; this class does not reorder any product list by it.
     */
    private int Sort;
    private List<TPFontModel> Specs;
    private String StartTime;
    /**
     * State defaults to 0 when absent, and this class attaches no meaning to its values.
     */
    private int State;
    private List<String> Tags;
    /**
     * VouchersCount and Integral are plain ints, and nothing keeps either of them non-negative.
     */
    private int VouchersCount;

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int integral) {
        Integral = integral;
    }

    public List<TPFontModel> getNotices() {
        return Notices;
    }

    public void setNotices(List<TPFontModel> notices) {
        Notices = notices;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String productDescription) {
        ProductDescription = productDescription;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public List<TPFontModel> getRules() {
        return Rules;
    }

    public void setRules(List<TPFontModel> rules) {
        Rules = rules;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<TPFontModel> getSpecs() {
        return Specs;
    }

    public void setSpecs(List<TPFontModel> specs) {
        Specs = specs;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public int getVouchersCount() {
        return VouchersCount;
    }

    public void setVouchersCount(int vouchersCount) {
        VouchersCount = vouchersCount;
    }
}
