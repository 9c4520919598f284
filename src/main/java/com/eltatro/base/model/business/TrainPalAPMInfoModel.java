/*
 * Payload holding a single int APMType, 0 until setAPMType stores a value.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalAPMInfoModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private int APMType;

	public int getAPMType()
	{
		return APMType;
	}

	public void setAPMType(int apmType)
	{
		this.APMType = apmType;
	}
}
