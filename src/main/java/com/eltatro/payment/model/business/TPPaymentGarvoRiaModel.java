/*
 * Holds one GarvoRia purchase as plain fields: code and name, price and currency, year and
 * validity dates kept as strings, holder details, group discount, deduction amount, buy mode and a
 * code flag. Every getter and setter first calls ASMUtils.getInterface with a key shared by the
 * whole class and the method's own index, numbered 1 to 26 in method order. When that call returns
 * an implementation, the method passes the same index, its arguments boxed in an Object array, and
 * this to accessFunc. In that case the field is neither read nor written. Otherwise the method
 * reads or stores the field directly. No method here checks or converts a value, so callers must
 * validate and format.
 */
package com.eltatro.payment.model.business;

import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * No constructor is declared, so every field starts at its Java default: null for strings, 0.0 for
 * amounts and false for the code flag.
 */
public class TPPaymentGarvoRiaModel extends TrainPalBaseModel{
	private String GarvoRiaCode;	//[必]铁路卡简码
	private String GarvoRiaName;	//[必]铁路卡名称
	/**
	 * Kept as a double, so sums of prices can carry binary rounding error. The currency of the
	 * amount is stored separately in Currency.
	 */
	private double price;	//[必]价格
	/**
	 * The year and both validity dates stay as strings. Nothing in this class parses them or
	 * checks that ValidFrom comes before ValidUntil.
	 */
	private String year;	//[必]年份
	private String ValidFrom;	//[必]有效开始日期
	private String ValidUntil;	//[必]有效截止日期
	private String IssuedTo;	//[必]发放铁路卡用户
	/**
	 * The setter stores any string it is given. It does not check the holder value against the
	 * codes listed beside it.
	 */
	private String Cardholder;	//[必]卡持有者ADU(成人)/CHI(儿童)
	private String Currency;	//[必]货币
	/**
	 * This stays 0.0 until setGroupPurchasePrice runs, so an untouched model reads as having no
	 * group discount.
	 */
	private double GroupPurchasePrice;	//团购优惠金额  0 不优惠 非0优惠
	/**
	 * The getter isApplyCode() has the same name as this field, and the setter is setApplyCode().
	 */
	private boolean isApplyCode;	//该铁路卡是否覆盖过code  true 是 false 不是

	/**
	 * This is stored apart from price and GroupPurchasePrice, and no method in this class combines
	 * the three amounts.
	 */
	private double DeductionAmount;    //团体票折扣金额
	private String BuyMode;	//	购买渠道
	public String getGarvoRiaCode() {
		// Index 1: if ASMUtils returns an implementation for this class key and index, the result
		// of its accessFunc is cast to String and returned in place of the field. getInterface
		// runs twice, once for the null test and again for the call.
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",1)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",1).accessFunc(1, new Object[0], this);
		}
		return GarvoRiaCode;
	}
	public void setGarvoRiaCode(String garvoRiaCode) {
		// Every setter uses the next even index. When a replacement exists, the argument goes in a
		// one-element array and the method returns without assigning the field. Later getters then
		// report whatever that replacement keeps.
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",2)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",2).accessFunc(2, new Object[]{garvoRiaCode}, this);
			return;
		}
		GarvoRiaCode = garvoRiaCode;
	}
	public String getGarvoRiaName() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",3)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",3).accessFunc(3, new Object[0], this);
		}
		return GarvoRiaName;
	}
	public void setGarvoRiaName(String garvoRiaName) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",4)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",4).accessFunc(4, new Object[]{garvoRiaName}, this);
			return;
		}
		GarvoRiaName = garvoRiaName;
	}
	public double getPrice() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",5)!=null){
			// The Object that accessFunc returns is cast to double, which unboxes it. It must be a
			// non-null Double, or this line throws.
			return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",5).accessFunc(5, new Object[0], this);
		}
		return price;
	}
	public void setPrice(double price) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",6)!=null){
			// The primitive is boxed with new Double before it goes into the argument array. A
			// replacement therefore receives an object, not a double.
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",6).accessFunc(6, new Object[]{new Double(price)}, this);
			return;
		}
		this.price = price;
	}
	public String getYear() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",7)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",7).accessFunc(7, new Object[0], this);
		}
		return year;
	}
	public void setYear(String year) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",8)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",8).accessFunc(8, new Object[]{year}, this);
			return;
		}
		this.year = year;
	}
	public String getValidFrom() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",9)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",9).accessFunc(9, new Object[0], this);
		}
		return ValidFrom;
	}
	public void setValidFrom(String validFrom) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",10)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",10).accessFunc(10, new Object[]{validFrom}, this);
			return;
		}
		ValidFrom = validFrom;
	}
	public String getValidUntil() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",11)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",11).accessFunc(11, new Object[0], this);
		}
		return ValidUntil;
	}
	public void setValidUntil(String validUntil) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",12)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",12).accessFunc(12, new Object[]{validUntil}, this);
			return;
		}
		ValidUntil = validUntil;
	}
	public String getIssuedTo() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",13)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",13).accessFunc(13, new Object[0], this);
		}
		return IssuedTo;
	}
	public void setIssuedTo(String issuedTo) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",14)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",14).accessFunc(14, new Object[]{issuedTo}, this);
			return;
		}
		IssuedTo = issuedTo;
	}
	public String getCardholder() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",15)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",15).accessFunc(15, new Object[0], this);
		}
		return Cardholder;
	}
	public void setCardholder(String cardholder) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",16)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",16).accessFunc(16, new Object[]{cardholder}, this);
			return;
		}
		Cardholder = cardholder;
	}
	public String getCurrency() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",17)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",17).accessFunc(17, new Object[0], this);
		}
		return Currency;
	}
	public void setCurrency(String currency) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",18)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",18).accessFunc(18, new Object[]{currency}, this);
			return;
		}
		Currency = currency;
	}
	/**
	 * BuyMode is declared last among the fields, but its accessors take indexes 19 and 20. Indexes
	 * follow the order of the methods, not of the fields.
	 */
	public String getBuyMode() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",19)!=null){
			return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",19).accessFunc(19, new Object[0], this);
		}
		return BuyMode;
	}

	public void setBuyMode(String buyMode) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",20)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",20).accessFunc(20, new Object[]{buyMode}, this);
			return;
		}
		BuyMode = buyMode;
	}

	public double getGroupPurchasePrice() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",21)!=null){
			return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",21).accessFunc(21, new Object[0], this);
		}
		return GroupPurchasePrice;
	}

	public void setGroupPurchasePrice(double groupPurchasePrice) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",22)!=null){
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",22).accessFunc(22, new Object[]{new Double(groupPurchasePrice)}, this);
			return;
		}
		GroupPurchasePrice = groupPurchasePrice;
	}

	public boolean isApplyCode() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",23)!=null){
			// The cast to boolean unboxes the result, so the replacement must return a non-null
			// Boolean.
			return (boolean)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",23).accessFunc(23, new Object[0], this);
		}
		return isApplyCode;
	}

	public void setApplyCode(boolean applyCode) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",24)!=null){
			// The flag is passed as a Byte, 1 for true and 0 for false, not as a Boolean. Any
			// replacement must read it in that form.
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",24).accessFunc(24, new Object[]{new Byte(applyCode?(byte)1:(byte)0)}, this);
			return;
		}
		isApplyCode = applyCode;
	}

	public double getDeductionAmount() {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",25)!=null){
			return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",25).accessFunc(25, new Object[0], this);
		}
		return DeductionAmount;
	}

	public void setDeductionAmount(double deductionAmount) {
		if(com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",26)!=null){
			// Index 26 is the highest used in this class. Each accessor passes the same index to
			// both getInterface and accessFunc.
			com.miderel.patchdispatcher.ASMUtils.getInterface("a06dc002b679e62d6bee66ae85fc25a1",26).accessFunc(26, new Object[]{new Double(deductionAmount)}, this);
			return;
		}
		DeductionAmount = deductionAmount;
	}
}
