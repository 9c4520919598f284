/*
 * Order summary record, listed by TrainGetLinkOrderResponseDataModel, holding two order IDs,
 * price, state, country code, currency, order type, email and TicketingOption, each with a plain
 * getter and setter. Primitive fields and the boxed price behave differently when a value was
 * never set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainLinkOrderInfoModel extends TrainPalBaseModel
{

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Primitive long that reads 0 when never set, so 0 cannot be told apart from a missing ID
	 * here; CtripOrderID below behaves the same.
	 */
	private long OrderID;
	private long CtripOrderID;
	/**
	 * Boxed Double, so it may be null; assigning getOrderPrice() to a double unboxes it and throws
	 * NullPointerException when it is null.
	 */
	private Double OrderPrice;
	private String OrderState;
	private String CountryCode;
	private String Currency;
	/**
	 * Primitive int defaulting to 0; this class gives no meaning to particular values.
	 */
	private int OrderType;
	private String Email;
	
	public String getCountryCode()
	{
		return CountryCode;
	}

	public long getCtripOrderID()
	{
		return CtripOrderID;
	}

	public String getCurrency()
	{
		return Currency;
	}

	public String getEmail()
	{
		return Email;
	}

	public long getOrderID()
	{
		return OrderID;
	}

	public Double getOrderPrice()
	{
		return OrderPrice;
	}

	public String getOrderState()
	{
		return OrderState;
	}

	public int getOrderType()
	{
		return OrderType;
	}

	/**
	 * Declared among the getters but an ordinary instance field like the ones above.
	 */
	private String TicketingOption;

	public String getTicketingOption()
	{
		return TicketingOption;
	}

	public void setCountryCode(String countryCode)
	{
		CountryCode = countryCode;
	}

	public void setCtripOrderID(long ctripOrderID)
	{
		CtripOrderID = ctripOrderID;
	}

	public void setCurrency(String currency)
	{
		Currency = currency;
	}

	public void setEmail(String email)
	{
		Email = email;
	}

	public void setOrderID(long orderID)
	{
		OrderID = orderID;
	}

	public void setOrderPrice(Double orderPrice)
	{
		OrderPrice = orderPrice;
	}

	public void setOrderState(String orderState)
	{
		OrderState = orderState;
	}

	public void setOrderType(int orderType)
	{
		OrderType = orderType;
	}

	public void setTicketingOption(String ticketingOption)
	{
		TicketingOption = ticketingOption;
	}

}
