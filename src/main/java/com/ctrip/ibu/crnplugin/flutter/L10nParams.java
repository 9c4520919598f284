/*
 * One date-formatting request held as nullable wrappers, so absent JSON values stay null; the
 * getters put defaults in place of null for format, time zone and timestamp.
 */
package com.ctrip.ibu.crnplugin.flutter;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class L10nParams implements Serializable {
    @Nullable
    @Expose
    private Long timestamp;
    @Nullable
    @Expose
    private Boolean useShort;
    @Nullable
    @Expose
    private String format;
    @Nullable
    @Expose
    private Integer timeZoneForSecondsFromUTC;

    public String getFormat() {
        // "ymdhmse" is used whenever no format was given.
        return format == null ? "ymdhmse" : format;
    }

    public int getTimeZoneForSecondsFromUTC() {
        // An unset offset gives 28800 seconds, which is eight hours ahead of UTC.
        return timeZoneForSecondsFromUTC == null ? 28800 : timeZoneForSecondsFromUTC;
    }

    public long getTimestamp() {
        // A missing timestamp means the current time, read afresh on each call, so two calls can
        // return different values.
        return timestamp == null ? System.currentTimeMillis() : timestamp;
    }

    @Nullable
    public Boolean getUseShort() {
        return useShort;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setTimeZoneForSecondsFromUTC(@Nullable Integer timeZoneForSecondsFromUTC) {
        this.timeZoneForSecondsFromUTC = timeZoneForSecondsFromUTC;
    }

    public void setTimestamp(@Nullable Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUseShort(@Nullable Boolean useShort) {
        this.useShort = useShort;
    }
}
