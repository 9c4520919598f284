/*
 * Holds one offer's descriptive texts, buy mode, renewal flag, voucher and list of price packages,
 * plus three pieces of selection state: selectedYearIndex, chooseIndex and selectPricePackage.
 * Every accessor reads or writes its field directly with no checks. Nothing here keeps the indexes
 * inside PricePackage or keeps selectPricePackage equal to one of its elements, so whoever changes
 * one must update the others. Unset strings, the list and the nested objects stay null, the int
 * fields stay 0 and RenewFlag stays false.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;

import java.util.List;

/**
 * Capitalised fields keep those names for field-based access, while the bean accessors expose
 * lower-case properties such as garvoRiaCode.
 */
public class TPGarvoriaDetailModel extends TrainPalBaseModel {
    private String AddDescribe;

    private String Advantage;

    /**
     * Plain int code, 0 until setBuyMode runs; its values are not defined here.
     */
    private int BuyMode;

    private String Discount;

    private String DiscountDescribe;

    private String DiscountDescribeForOrder;

    private String LimitAgeDescribe;

    private String GarvoRiaCode;

    private String GarvoRiaLongDescription;

    private String GarvoRiaName;

    //优惠券
    private TrainPalCouponListModel garvoriaVoucher;

    private String GarvoRiaShortageDescription;

    private String RefundDescribe;

    /**
     * Read through isRenewFlag rather than a get accessor, so bean-based readers see the property
     * renewFlag.
     */
    private boolean RenewFlag;

    private String SuitableFor;

    /**
     * Holds the list reference as given, and getPricePackage hands back that same list. Adding or
     * removing packages through it changes this model, and an index in selectedYearIndex or
     * chooseIndex may then point at a different package or past the end.
     */
    private List<TPPaymentGarvoriaPricePackageModel> PricePackage;
    /**
     * No bounds check; the default 0 names the first package only when PricePackage is non-null
     * and non-empty.
     */
    private int selectedYearIndex;

    /**
     * Set independently of selectedYearIndex; no method here derives one index from the other.
     */
    private int chooseIndex;

    /**
     * Kept as its own reference rather than looked up by index, so it stays as set even after
     * PricePackage or either index changes.
     */
    private TPPaymentGarvoriaPricePackageModel selectPricePackage;
    public String getAddDescribe() {
        return this.AddDescribe;
    }

    public String getAdvantage() {
        return this.Advantage;
    }

    public int getBuyMode() {
        return this.BuyMode;
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    public String getDiscount() {
        return this.Discount;
    }

    public String getDiscountDescribe() {
        return this.DiscountDescribe;
    }

    public String getDiscountDescribeForOrder() {
        return this.DiscountDescribeForOrder;
    }

    public String getLimitAgeDescribe() {
        return this.LimitAgeDescribe;
    }

    /**
     * Returns the live list, not a copy, or null when setPricePackage was never called.
     */
    public List<TPPaymentGarvoriaPricePackageModel> getPricePackage() {
        return this.PricePackage;
    }

    public String getGarvoRiaCode() {
        return this.GarvoRiaCode;
    }

    public String getGarvoRiaLongDescription() {
        return this.GarvoRiaLongDescription;
    }

    public String getGarvoRiaName() {
        return this.GarvoRiaName;
    }

    public String getGarvoRiaShortageDescription() {
        return this.GarvoRiaShortageDescription;
    }

    public TrainPalCouponListModel getGarvoriaVoucher() {
        return this.garvoriaVoucher;
    }

    public String getRefundDescribe() {
        return this.RefundDescribe;
    }

    public TPPaymentGarvoriaPricePackageModel getSelectPricePackage() {
        return selectPricePackage;
    }

    public int getSelectedYearIndex() {
        return selectedYearIndex;
    }

    public String getSuitableFor() {
        return this.SuitableFor;
    }

    public boolean isRenewFlag() {
        return this.RenewFlag;
    }

    public void setAddDescribe(String AddDescribe) {
        this.AddDescribe = AddDescribe;
    }

    public void setAdvantage(String Advantage) {
        this.Advantage = Advantage;
    }

    public void setBuyMode(int BuyMode) {
        this.BuyMode = BuyMode;
    }

    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public void setDiscountDescribe(String DiscountDescribe) {
        this.DiscountDescribe = DiscountDescribe;
    }

    public void setDiscountDescribeForOrder(String DiscountDescribeForOrder) {
        this.DiscountDescribeForOrder = DiscountDescribeForOrder;
    }

    public void setLimitAgeDescribe(String LimitAgeDescribe) {
        this.LimitAgeDescribe = LimitAgeDescribe;
    }

    /**
     * Stores the caller's list without copying, so later edits made by the caller show through
     * here.
     */
    public void setPricePackage(List<TPPaymentGarvoriaPricePackageModel> PricePackage) {
        this.PricePackage = PricePackage;
    }

    public void setGarvoRiaCode(String GarvoRiaCode) {
        this.GarvoRiaCode = GarvoRiaCode;
    }

    public void setGarvoRiaLongDescription(String GarvoRiaLongDescription) {
        this.GarvoRiaLongDescription = GarvoRiaLongDescription;
    }

    public void setGarvoRiaName(String GarvoRiaName) {
        this.GarvoRiaName = GarvoRiaName;
    }

    public void setGarvoRiaShortageDescription(String GarvoRiaShortageDescription) {
        this.GarvoRiaShortageDescription = GarvoRiaShortageDescription;
    }

    public void setGarvoriaVoucher(TrainPalCouponListModel garvoriaVoucher) {
        this.garvoriaVoucher = garvoriaVoucher;
    }

    public void setRefundDescribe(String RefundDescribe) {
        this.RefundDescribe = RefundDescribe;
    }

    public void setRenewFlag(boolean RenewFlag) {
        this.RenewFlag = RenewFlag;
    }

    /**
     * Does not check that the package belongs to PricePackage, and does not update
     * selectedYearIndex or chooseIndex.
     */
    public void setSelectPricePackage(TPPaymentGarvoriaPricePackageModel selectPricePackage) {
        this.selectPricePackage = selectPricePackage;
    }

    public void setSelectedYearIndex(int selectedYearIndex) {
        this.selectedYearIndex = selectedYearIndex;
    }

    public void setSuitableFor(String SuitableFor) {
        this.SuitableFor = SuitableFor;
    }
}
