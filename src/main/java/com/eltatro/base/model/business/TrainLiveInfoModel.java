/*
 * One live-running entry: departure and arrival stations, real and scheduled times, platform,
 * StationSts, Mode, timetable, operator and train identifiers, plus a list of CallingPoinModel
 * entries. TrainLiveInfoResponseDataModel holds these in its LiveInfoList. Every field is stored
 * exactly as set, with no parsing or checks.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainLiveInfoModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String DepartureStation;
	private String ArrivalStation;
	/**
	 * RealTime and ScheduleTime are plain strings, so comparing them needs the caller to parse
	 * both in the same format.
	 */
	private String RealTime;
	private String ScheduleTime;
	/**
	 * A string rather than a number, so values that are not purely numeric are kept as received.
	 */
	private String PlatformNumber;
	private String StationSts;
	private String Mode;
	private String TimetableID;
	private String OperatorCompany;
	private String TrainID;
	/**
	 * Stored by reference and null until set; the getter returns the same list, so changes made
	 * through it affect this model.
	 */
	private List<CallingPoinModel> CallingPointList;
	
	public String getArrivalStation()
	{
		return ArrivalStation;
	}

	public List<CallingPoinModel> getCallingPointList()
	{
		return CallingPointList;
	}

	public String getDepartureStation()
	{
		return DepartureStation;
	}

	public String getMode()
	{
		return Mode;
	}

	public String getOperatorCompany()
	{
		return OperatorCompany;
	}

	public String getPlatformNumber()
	{
		return PlatformNumber;
	}

	public String getRealTime()
	{
		return RealTime;
	}

	public String getScheduleTime()
	{
		return ScheduleTime;
	}

	public String getStationSts()
	{
		return StationSts;
	}

	public String getTimetableID()
	{
		return TimetableID;
	}

	public String getTrainID()
	{
		return TrainID;
	}

	public void setArrivalStation(String arrivalStation)
	{
		ArrivalStation = arrivalStation;
	}

	public void setCallingPointList(List<CallingPoinModel> callingPointList)
	{
		CallingPointList = callingPointList;
	}

	public void setDepartureStation(String departureStation)
	{
		DepartureStation = departureStation;
	}

	public void setMode(String mode)
	{
		Mode = mode;
	}

	public void setOperatorCompany(String operatorCompany)
	{
		OperatorCompany = operatorCompany;
	}

	public void setPlatformNumber(String platformNumber)
	{
		PlatformNumber = platformNumber;
	}

	public void setRealTime(String realTime)
	{
		RealTime = realTime;
	}

	public void setScheduleTime(String scheduleTime)
	{
		ScheduleTime = scheduleTime;
	}

	public void setStationSts(String stationSts)
	{
		StationSts = stationSts;
	}

	public void setTimetableID(String timetableID)
	{
		TimetableID = timetableID;
	}

	public void setTrainID(String trainID)
	{
		TrainID = trainID;
	}
}
