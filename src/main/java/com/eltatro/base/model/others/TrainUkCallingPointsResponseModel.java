/*
 * Describes one calling point as three strings: platform, station and time. Nothing here parses or
 * validates them, so the time keeps whatever format it was given; the calling-points list model in
 * this package holds these entries.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainUkCallingPointsResponseModel extends TrainUkBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Platform;
    private String Station;
    private String Time;

    public String getPlatform() {
        return this.Platform;
    }

    public String getStation() {
        return this.Station;
    }

    public String getTime() {
        return this.Time;
    }

    public void setPlatform(String platform) {
        this.Platform = platform;
    }

    public void setStation(String station) {
        this.Station = station;
    }

    public void setTime(String time) {
        this.Time = time;
    }
}
