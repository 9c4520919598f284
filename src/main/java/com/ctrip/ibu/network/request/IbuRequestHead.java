/*
 * Defines the request header that client code fills in and Gson turns into JSON, with each field's
 * key set by @SerializedName, such as aid under "AidCookie". IbuRequestPayload carries one of
 * these under the key "Head". The nested Source enum fixes the allowed values of the "Source" key
 * and maps strings back to constants. Both types implement Serializable, so instances can also
 * pass through Java serialization.
 */
package com.ctrip.ibu.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class IbuRequestHead implements Serializable {
    /**
     * Static, so neither Gson's default field handling nor Java serialization writes it;
     * PatchProxy reads it in toString to decide whether a Robust patch replaces that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("UID")
    @Nullable
    public String uid;

    @Expose
    @SerializedName("Language")
    @Nullable
    public String language;

    @Expose
    @SerializedName("Source")
    @Nullable
    public Source source;

    @Expose
    @SerializedName("Group")
    @Nullable
    public String group;

    @Expose
    @SerializedName("Currency")
    @Nullable
    public String currency;

    @Expose
    @SerializedName("Version")
    @Nullable
    public String version;

    @Expose
    @SerializedName("Token")
    @Nullable
    public String token;

    @Expose
    @SerializedName("TokenValidTime")
    @Nullable
    public String tokenValidTime;

    @Expose
    @SerializedName("IP")
    @Nullable
    public String ip;

    /**
     * A primitive int, so an unset header carries 0 rather than null, and Gson writes it even when
     * no value was assigned.
     */
    @Expose
    @SerializedName("IsQuickBooking")
    @Nullable
    public int isQuickBooking;

    @Expose
    @SerializedName("DeviceID")
    @Nullable
    public String deviceID;

    // Cookies
    @Expose
    @SerializedName("AidCookie")
    @Nullable
    public String aid;

    @Expose
    @SerializedName("SidCookie")
    @Nullable
    public String sid;

    @Expose
    @SerializedName("APIKey")
    @Nullable
    public String apiKey;

    @Expose
    @SerializedName("ClientSign")
    @Nullable
    public String clientSign;

    /**
     * A boxed Long, so unlike isQuickBooking it stays null until set.
     */
    @Expose
    @SerializedName("ClientSignTime")
    @Nullable
    public Long clientSignTime;

    @Expose
    @SerializedName("ClientID")
    @Nullable
    public String clientID;

    @Expose
    @SerializedName("DeviceBrand")
    @Nullable
    public String brand;

    @Expose
    @SerializedName("DeviceModel")
    @Nullable
    public String model;

    @Expose
    @SerializedName("OsVersion")
    @Nullable
    public String osVersion;

    @Expose
    @SerializedName("Ticket")
    @Nullable
    public String ticket;

    @Expose
    @SerializedName("Locale")
    @Nullable
    public String locale;

    @Expose
    @SerializedName("Vid")
    @Nullable
    public String vid;

    @Override
    @NonNull
    public String toString() {
        // When a Robust patch is active for this method, its result is returned and the string
        // built below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17181, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists every field except aid and sid; strings are wrapped in single quotes, source,
        // isQuickBooking and clientSignTime are printed bare, and a null field prints as null.
        return "IbuRequestHead{" +
                "uid='" + uid + '\'' +
                ", language='" + language + '\'' +
                ", source=" + source +
                ", group='" + group + '\'' +
                ", currency='" + currency + '\'' +
                ", version='" + version + '\'' +
                ", token='" + token + '\'' +
                ", tokenValidTime='" + tokenValidTime + '\'' +
                ", ip='" + ip + '\'' +
                ", isQuickBooking=" + isQuickBooking +
                ", deviceID='" + deviceID + '\'' +
                ", apiKey='" + apiKey + '\'' +
                ", clientSign='" + clientSign + '\'' +
                ", clientSignTime=" + clientSignTime +
                ", clientID='" + clientID + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", ticket='" + ticket + '\'' +
                ", locale='" + locale + '\'' +
                ", vid='" + vid + '\'' +
                '}';
    }

    public enum Source implements Serializable {
        @Expose
        @SerializedName("ANDROID")
        ANDROID("ANDROID"),
        @Expose
        @SerializedName("IOS")
        IOS("IOS"),
        @Expose
        @SerializedName("WAP")
        WAP("WAP"),
        @Expose
        @SerializedName("Online")
        ONLINE("Online"),
        @Expose
        @SerializedName("Union")
        UNION("Union");
        public static ChangeQuickRedirect changeQuickRedirect;

        private final String value;

        Source(String v) {
            value = v;
        }

        public String value() {
            return value;
        }

        /**
         * Scans the constants and returns the first whose value equals v exactly, case included:
         * "Online" gives ONLINE, while "ONLINE", an unknown string or null matches nothing and
         * throws IllegalArgumentException with v as its message.
         */
        public static Source fromValue(String v) {
            // A Robust patch, when present, supplies the result instead of the loop below.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 17184,
                    new Class[]{String.class});
            if (result.isSupported) {
                return (Source) result.result;
            }
            for (Source c : Source.values()) {
                if (c.value.equals(v)) {
                    return c;
                }
            }
            throw new IllegalArgumentException(v);
        }
    }
}
