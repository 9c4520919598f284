/*
 * Plain data holder for one segment of a journey: times, stations, platforms, statuses, operator,
 * mode and duration as strings, three calling-point lists, live tracker tips, a numeric segment ID
 * and two flags. Each field is reached only through its getter and setter, with no validation or
 * derived values. Any field never set stays null, false or 0.
 */
package com.eltatro.base.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.others.TPLiveTrackerTipModel;

import java.util.List;

public class SegmentItemModel extends TrainPalBaseModel{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Times, dates, statuses and durations are kept as raw strings; nothing here parses them, so
	 * callers own the format.
	 */
	private String arrivalTime;
	
	private String departureTime;

	/**
	 * Three separate calling-point lists; nothing here keeps them consistent with each other, so
	 * setting one leaves the others unchanged.
	 */
	private List<CallingPoinModel> allCallingPointList;
	private List<CallingPoinModel> segmentCallingPointList;
	private List<CallingPoinModel> offSegmentCallingPointList;
	/**
	 * Several fields start with a capital letter; their setters assign the field directly because
	 * the lower-case parameter is a different name.
	 */
	private String DestinationInstants;
	private String arrivalPlatform;
	private String departurePlatform;
	private String DestinationArrivalDateTime;
	/**
	 * Both flags are primitive booleans, so an unset value reads as false.
	 */
	private boolean IncludingEarlierStops;
	private boolean isRailReplace;
	/**
	 * Primitive int, so an unset ID reads as 0 rather than null.
	 */
	private int SegmentID;
	/**
	 * Null until set; the setter stores the list passed in as the same object.
	 */
	private List<TPLiveTrackerTipModel> LiveTrackerTips;
	private String OriginDepartureDateTime;
	private String arrivalStatus;
	private String departureStatus;
	private String operatorCompany;
	private String duration;
	private String trafficMode;
	private String segmentStatus;
	private String stopInfo;
	private String changeInfo;
	private String arrivalStation;
	private String departureStation;
	


	public String getArrivalTime() {
		return arrivalTime;
	}
	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}
	public String getDepartureTime() {
		return departureTime;
	}
	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	/**
	 * Returns the stored list object itself, so changes made through it are seen by every other
	 * holder of that list.
	 */
	public List<CallingPoinModel> getAllCallingPointList() {
		return allCallingPointList;
	}
	public void setAllCallingPointList(List<CallingPoinModel> allCallingPointList) {
		this.allCallingPointList = allCallingPointList;
	}
	public String getArrivalPlatform() {
		return arrivalPlatform;
	}
	public void setArrivalPlatform(String arrivalPlatform) {
		this.arrivalPlatform = arrivalPlatform;
	}
	public String getDeparturePlatform() {
		return departurePlatform;
	}
	public void setDeparturePlatform(String departurePlatform) {
		this.departurePlatform = departurePlatform;
	}
	public String getDestinationArrivalDateTime() {
		return DestinationArrivalDateTime;
	}
	public void setDestinationArrivalDateTime(String destinationArrivalDateTime) {
		DestinationArrivalDateTime = destinationArrivalDateTime;
	}
	public String getDestinationInstants() {
		return DestinationInstants;
	}
	public void setDestinationInstants(String destinationInstants) {
		DestinationInstants = destinationInstants;
	}
	public boolean isIncludingEarlierStops() {
		return IncludingEarlierStops;
	}
	public void setIncludingEarlierStops(boolean includingEarlierStops) {
		IncludingEarlierStops = includingEarlierStops;
	}


	public boolean isRailReplace() {
		return isRailReplace;
	}
	/**
	 * The parameter shares the field's name, so the this prefix is required; without it the
	 * assignment would only change the parameter.
	 */
	public void setRailReplace(boolean isRailReplace) {
		this.isRailReplace = isRailReplace;
	}
	public int getSegmentID() {
		return SegmentID;
	}
	public void setSegmentID(int segmentID) {
		SegmentID = segmentID;
	}
	public List<TPLiveTrackerTipModel> getLiveTrackerTips() {
		return LiveTrackerTips;
	}
	public void setLiveTrackerTips(List<TPLiveTrackerTipModel> liveTrackerTips) {
		LiveTrackerTips = liveTrackerTips;
	}
	public String getArrivalStatus() {
		return arrivalStatus;
	}
	public void setArrivalStatus(String arrivalStatus) {
		this.arrivalStatus = arrivalStatus;
	}
	public String getStopInfo() {
		return stopInfo;
	}
	public void setStopInfo(String stopInfo) {
		this.stopInfo = stopInfo;
	}
	public String getChangeInfo() {
		return changeInfo;
	}
	public void setChangeInfo(String changeInfo) {
		this.changeInfo = changeInfo;
	}
	public String getArrivalStation() {
		return arrivalStation;
	}
	public void setArrivalStation(String arrivalStation) {
		this.arrivalStation = arrivalStation;
	}
	public String getDepartureStation() {
		return departureStation;
	}
	public void setDepartureStation(String departureStation) {
		this.departureStation = departureStation;
	}
	
	public String getOperatorCompany() {
		return operatorCompany;
	}
	public void setOperatorCompany(String operatorCompany) {
		this.operatorCompany = operatorCompany;
	}

	/**
	 * Same reference semantics as the full list: the stored object is handed back as is.
	 */
	public List<CallingPoinModel> getSegmentCallingPointList() {
		return segmentCallingPointList;
	}
	public void setSegmentCallingPointList(
			List<CallingPoinModel> segmentCallingPointList) {
		this.segmentCallingPointList = segmentCallingPointList;
	}
	/**
	 * Null until setOffSegmentCallingPointList is called, independent of the other two lists.
	 */
	public List<CallingPoinModel> getOffSegmentCallingPointList() {
		return offSegmentCallingPointList;
	}
	public void setOffSegmentCallingPointList(
			List<CallingPoinModel> offSegmentCallingPointList) {
		this.offSegmentCallingPointList = offSegmentCallingPointList;
	}
	public String getOriginDepartureDateTime() {
		return OriginDepartureDateTime;
	}
	public void setOriginDepartureDateTime(String originDepartureDateTime) {
		OriginDepartureDateTime = originDepartureDateTime;
	}


	public String getTrafficMode() {
		return trafficMode;
	}
	public void setTrafficMode(String trafficMode) {
		this.trafficMode = trafficMode;
	}
	public String getSegmentStatus() {
		return segmentStatus;
	}
	public void setSegmentStatus(String segmentStatus) {
		this.segmentStatus = segmentStatus;
	}
	public String getDepartureStatus() {
		return departureStatus;
	}
	public void setDepartureStatus(String departureStatus) {
		this.departureStatus = departureStatus;
	}
}
