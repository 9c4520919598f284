/*
 * Response payload with CountryCode, Longitude and Latitude, each kept as a string with plain
 * accessors.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainGetIPInfoResponseDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String CountryCode;
	/**
	 * Coordinates are strings, not numbers, so any numeric use needs parsing and handling of null
	 * or non-numeric text by the caller.
	 */
	private String Longitude;
	private String Latitude;

	public String getCountryCode()
	{
		return CountryCode;
	}

	public String getLatitude()
	{
		return Latitude;
	}

	public String getLongitude()
	{
		return Longitude;
	}

	public void setCountryCode(String countryCode)
	{
		CountryCode = countryCode;
	}

	public void setLatitude(String latitude)
	{
		Latitude = latitude;
	}

	public void setLongitude(String longitude)
	{
		Longitude = longitude;
	}
}
