/*
 * Holds the fields of a change request for an existing order, all as plain strings except a
 * numeric order id; values are stored and returned exactly as set, with no validation.
 */
package com.eltatro.base.model.train.eu.request;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPEUChangeRequestDataModel extends TrainPalBaseModel {
	/**
	 * 出发站
	 */
	private String Departure;
	/**
	 * 到达站
	 */
	private String Arrive;
	/**
	 * 出发时间
	 */
	private String DepartureDate;
	/**
	 * Email
	 */
	private String Email;

	/**
	 * 备注信息
	 */
	private String Remark;
	/**
	 * 修改订单Id
	 */
	private long OrderID;

	public String getArrive() {
		return Arrive;
	}

	public String getDeparture() {
		return Departure;
	}

	public String getDepartureDate() {
		return DepartureDate;
	}

	public String getEmail() {
		return Email;
	}

	/**
	 * The field is a primitive long, so this returns 0 when it was never set, and an unset id
	 * cannot be told apart from id 0.
	 */
	public long getOrderID() {
		return OrderID;
	}

	public String getRemark() {
		return Remark;
	}

	public void setArrive(String arrive) {
		Arrive = arrive;
	}

	public void setDeparture(String departure) {
		Departure = departure;
	}

	public void setDepartureDate(String departureDate) {
		DepartureDate = departureDate;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setOrderID(long orderID) {
		OrderID = orderID;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}
}
