/*
 * Describes one train's live status: mode, timetable and train identifiers, scheduled and real
 * times, a station status string, departure and arrival stations, operator, platform and a list of
 * CallingPoinModel entries. All values except the list are strings, so times and platform numbers
 * are kept as given with no parsing or checks. Each of the 22 accessors first asks
 * ASMUtils.getInterface under this class's key and its own index, odd for getters and even for
 * setters. When an object comes back, the call goes to its accessFunc with this instance; the
 * field is used only when the lookup gives null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainLiveInfoModel extends TrainPalBaseModel {
    private String Mode;
    private String TimetableID;
    /**
     * ScheduleTime and RealTime are independent strings; nothing here compares them or derives a
     * delay.
     */
    private String ScheduleTime;
    private String RealTime;
    private String StationSts;
    private String DepartureStation;
    private String ArrivalStation;
    private String OperatorCompany;
    private String TrainID;
    private String PlatformNumber;
    /**
     * Stored and returned by reference; it is null until set, not an empty list.
     */
    private List<CallingPoinModel> CallingPointList;

    /**
     * Index 1 is this getter's slot, and the following even number, 2, belongs to setMode.
     */
    public String getMode() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 1) != null) {
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 1).accessFunc(1, new Object[0], this);
        }
        // Returns null when no mode was set on the fallback path.
        return Mode;
    }

    public void setMode(String mode) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 2) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 2).accessFunc(2, new Object[]{mode}, this);
            return;
        }
        // Reached only when the lookup for index 2 returned null; a delegated call leaves Mode as
        // it was.
        Mode = mode;
    }

    public String getTimetableID() {
        // Index 3 begins the TimetableID pair; each field in turn takes the next two numbers, up
        // to CallingPointList at 21 and 22.
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 3) != null) {
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 3).accessFunc(3, new Object[0], this);
        }
        return TimetableID;
    }

    public void setTimetableID(String timetableID) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 4) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 4).accessFunc(4, new Object[]{timetableID}, this);
            return;
        }
        TimetableID = timetableID;
    }

    public String getScheduleTime() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 5) != null) {
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 5).accessFunc(5, new Object[0], this);
        }
        return ScheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 6) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 6).accessFunc(6, new Object[]{scheduleTime}, this);
            return;
        }
        ScheduleTime = scheduleTime;
    }

    public String getRealTime() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 7) != null) {
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 7).accessFunc(7, new Object[0], this);
        }
        return RealTime;
    }

    public void setRealTime(String realTime) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 8) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 8).accessFunc(8, new Object[]{realTime}, this);
            return;
        }
        RealTime = realTime;
    }

    public String getStationSts() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 9) != null) {
            // The result is cast to String, so a non-String value from accessFunc throws
            // ClassCastException here.
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 9).accessFunc(9, new Object[0], this);
        }
        return StationSts;
    }

    public void setStationSts(String stationSts) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 10) != null) {
            // The string goes into the argument array untouched, null and empty values included.
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 10).accessFunc(10, new Object[]{stationSts}, this);
            return;
        }
        StationSts = stationSts;
    }

    public String getDepartureStation() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 11) != null) {
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 11).accessFunc(11, new Object[0], this);
        }
        return DepartureStation;
    }

    public void setDepartureStation(String departureStation) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 12) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 12).accessFunc(12, new Object[]{departureStation}, this);
            return;
        }
        DepartureStation = departureStation;
    }

    public String getArrivalStation() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 13) != null) {
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 13).accessFunc(13, new Object[0], this);
        }
        return ArrivalStation;
    }

    /**
     * Nothing checks that arrival differs from departure; both are stored as given.
     */
    public void setArrivalStation(String arrivalStation) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 14) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 14).accessFunc(14, new Object[]{arrivalStation}, this);
            return;
        }
        ArrivalStation = arrivalStation;
    }

    public String getOperatorCompany() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 15) != null) {
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 15).accessFunc(15, new Object[0], this);
        }
        return OperatorCompany;
    }

    public void setOperatorCompany(String operatorCompany) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 16) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 16).accessFunc(16, new Object[]{operatorCompany}, this);
            return;
        }
        OperatorCompany = operatorCompany;
    }

    public String getTrainID() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 17) != null) {
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 17).accessFunc(17, new Object[0], this);
        }
        return TrainID;
    }

    public void setTrainID(String trainID) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 18) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 18).accessFunc(18, new Object[]{trainID}, this);
            return;
        }
        // No format check on the identifier: whatever string arrives is stored.
        TrainID = trainID;
    }

    public String getPlatformNumber() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 19) != null) {
            // Platform numbers stay strings, so values that are not plain digits are kept as
            // given.
            return (String) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 19).accessFunc(19, new Object[0], this);
        }
        return PlatformNumber;
    }

    public void setPlatformNumber(String platformNumber) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 20) != null) {
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 20).accessFunc(20, new Object[]{platformNumber}, this);
            return;
        }
        PlatformNumber = platformNumber;
    }

    public List<CallingPoinModel> getCallingPointList() {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 21) != null) {
            // The cast to List<CallingPoinModel> is unchecked, so element types are only checked
            // when entries are read.
            return (List<CallingPoinModel>) ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 21).accessFunc(21, new Object[0], this);
        }
        // Hands back the stored list itself, so a caller that edits it changes this model's data.
        return CallingPointList;
    }

    public void setCallingPointList(List<CallingPoinModel> callingPointList) {
        if (ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 22) != null) {
            // Index 22 is the last slot used by this class.
            ASMUtils.getInterface("269d39610100aec9d86e6653de63f8e4", 22).accessFunc(22, new Object[]{callingPointList}, this);
            return;
        }
        // Keeps the caller's list reference rather than a copy.
        CallingPointList = callingPointList;
    }
}
