/*
 * Date-formatting request like L10nParams, with an added list of type names that getTypes turns
 * into DateParseType values. Field initializers default types to ["meridiem"] and the time zone to
 * -1, and a getter also returns -1 when the time zone is null. Format and timestamp fall back to
 * "ymdhmse" and the current time.
 */
package com.ctrip.ibu.crnplugin.flutter;

import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.l10n.entity.DateParseType;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class L10nParamsNew implements Serializable {
    @Nullable
    @Expose
    private Long timestamp;
    @Nullable
    @Expose
    private List<String> types = new ArrayList<>(Arrays.asList("meridiem"));
    @Nullable
    @Expose
    private Boolean useShort;
    @Nullable
    @Expose
    private String format;
    @Nullable
    @Expose
    private Integer timeZoneForSecondsFromUTC = -1;

    public String getFormat() {
        return format == null ? "ymdhmse" : format;
    }

    public int getTimeZoneForSecondsFromUTC() {
        // -1 is returned both when the field was never set and when it was set to null.
        return timeZoneForSecondsFromUTC == null ? -1 : timeZoneForSecondsFromUTC;
    }

    public long getTimestamp() {
        // Without a timestamp the current time is read on each call.
        return timestamp == null ? System.currentTimeMillis() : timestamp;
    }

    @Nullable
    public List<DateParseType> getTypes() {
        // Builds a new list on every call. Only "meridiem" maps, to MERIDIEM; other strings are
        // dropped and repeats are kept, so ["meridiem","x","meridiem"] gives [MERIDIEM, MERIDIEM].
        // A null types list yields an empty list, not null.
        List<DateParseType> dateParseTypes = new ArrayList<>();
        if (types != null) {
            for (String type : types) {
                if ("meridiem".equals(type)) {
                    dateParseTypes.add(DateParseType.MERIDIEM);
                }
            }
        }
        return dateParseTypes;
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

    public void setTypes(@Nullable List<String> types) {
        this.types = types;
    }

    public void setUseShort(@Nullable Boolean useShort) {
        this.useShort = useShort;
    }
}
