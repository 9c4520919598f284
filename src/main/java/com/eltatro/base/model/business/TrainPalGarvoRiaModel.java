/*
 * Plain holder of six values, five strings and one int count, each with a getter and setter that
 * read or replace the field directly with no checks or copying. It implements Serializable itself,
 * so Java serialization writes its instance fields.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalGarvoRiaModel implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private String BusinessType;
	
	private String CardNumber;
	
	private String Code;
	
	/**
	 * Primitive int, so a count that was never set reads as 0 rather than null.
	 */
	private int Count;
	
	private String CountryCode;
	
	private String Name;

	public String getBusinessType() {
		return BusinessType;
	}
	
	public String getCardNumber() {
		return CardNumber;
	}
	
	public String getCode() {
		return Code;
	}
	
	public int getCount() {
		return Count;
	}
	
	public String getCountryCode() {
		return CountryCode;
	}
	
	public String getName() {
		return Name;
	}
	
	public void setBusinessType(String businessType) {
		BusinessType = businessType;
	}
	
	public void setCardNumber(String cardNumber) {
		CardNumber = cardNumber;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setCount(int count) {
		Count = count;
	}

	public void setCountryCode(String countryCode) {
		CountryCode = countryCode;
	}

	public void setName(String name) {
		Name = name;
	}
}
