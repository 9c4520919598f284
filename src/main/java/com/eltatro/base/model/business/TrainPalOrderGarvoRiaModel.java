/*
 * Order-side record of a card code, a card count, a description, a name and a numeric ID, built on
 * TrainPalBaseModel; the accessors store and return the fields unchanged.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalOrderGarvoRiaModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private String CardCode;
	
	private int CardCount;
	
	private String Descrption;
	
	/**
	 * Boxed Long, so getID returns null until setID is called, and unboxing that null throws
	 * NullPointerException.
	 */
	private Long ID;
	
	private String Name;
	
	public String getCardCode() {
		return CardCode;
	}
	
	public int getCardCount() {
		return CardCount;
	}
	
	public String getDescrption() {
		return Descrption;
	}
	
	public Long getID() {
		return ID;
	}
	
	public String getName() {
		return Name;
	}
	
	public void setCardCode(String cardCode) {
		CardCode = cardCode;
	}
	
	public void setCardCount(int cardCount) {
		CardCount = cardCount;
	}
	
	public void setDescrption(String descrption) {
		Descrption = descrption;
	}
	
	public void setID(Long iD) {
		ID = iD;
	}
	
	public void setName(String name) {
		Name = name;
	}
}
