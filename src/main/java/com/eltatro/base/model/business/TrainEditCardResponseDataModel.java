/*
 * Response payload carrying a single CardID string, with no getter or setter declared.
 */
package com.eltatro.base.model.business;

public class TrainEditCardResponseDataModel extends TrainPalBaseModel
{
	private String CardID;
	
}
