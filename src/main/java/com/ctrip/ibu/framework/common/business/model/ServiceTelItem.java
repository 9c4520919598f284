/*
 * Describes one service hotline as read from JSON: its number, the site, zone and language it
 * serves, its working hours and a list of per-channel direct numbers. getDisplayTime and is24hours
 * derive display values from startTime and endTime. The public getStraightDownNumber maps an
 * EBusinessType to a channel name, which the private overload then looks up in
 * straightDownNumberList. Each method first lets a patch on changeQuickRedirect supply its result.
 */
package com.ctrip.ibu.framework.common.business.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class ServiceTelItem implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName(value = "voipNumber") // VoipPhone
    @Nullable
    public String VoIPNum;

    // 服务电话号码服务的语种类别
    @SerializedName(value = "language")
    @Expose
    @Nullable
    public String language;

    // 服务热线所属站点
    @SerializedName(value = "site")
    @Expose
    @Nullable
    public String site;

    // 服务热线所属大区
    @SerializedName(value = "zone")
    @Expose
    @Nullable
    public String zone;

    // 服务热线电话号码
    @SerializedName(value = "tel")
    @Expose
    @Nullable
    public String tel;

    // 直拨号码类型及号码
    @Expose
    @SerializedName("straightDownNumberList")
    @Nullable
    public List<StraightDownNumber> straightDownNumberList;

    // 开始时间
    @SerializedName(value = "startTime")
    @Expose
    @Nullable
    public String startTime;

    // 结束时间
    @SerializedName(value = "endTime")
    @Expose
    @Nullable
    public String endTime;

    // 工作日
    @SerializedName(value = "workday")
    @Expose
    @Nullable
    public String workday;

    // 时区
    @Expose
    @SerializedName(value = "timeZone")
    @Nullable
    public String timeZone;

    // 服务热线语种
    @Expose
    @SerializedName(value = "serviceTelLanguage")
    @Nullable
    public String serviceTelLanguage;

    @Expose
    @SerializedName(value = "locale")
    @Nullable
    public String locale;

    // 区
    @SerializedName(value = "serviceTelSiteArea")
    @Expose
    @Nullable
    public String serviceTelSiteArea;


    /**
     * Joins the raw times without formatting, so a missing time prints as null, e.g. "null - null"
     * when both are absent.
     */
    public String getDisplayTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12939, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return startTime + " - " + endTime;
    }

    /**
     * True when both times are null or empty, or both are exactly "0:00". It returns false for
     * "0:00" with "24:00", for "00:00" with "00:00", and for one empty time with one set.
     */
    public boolean is24hours() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12938, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) || ("0:00".equals(startTime) && "0:00".equals(endTime));
    }

    /**
     * Hotel, both flight kinds, Trains and None each select a channel name, with Trains and None
     * sharing "Other". Vacation and Others return null without searching. A null type throws
     * NullPointerException from the enum switch.
     */
    public String getStraightDownNumber(EBusinessType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 12940, new Class[]{EBusinessType.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (type) {
            case Hotel:
                return getStraightDownNumber("Hotel");
            case Flights:
                return getStraightDownNumber("ChinaFlight");
            case InternationalFlights:
                return getStraightDownNumber("Flight");
            case Trains:
            case None:
                return getStraightDownNumber("Other");
            default:
                return null;
        }
    }

    /**
     * Returns the number of the first entry whose channel equals the name exactly,
     * case-sensitively. A null or empty list, an empty name or no match gives null, and entries
     * with a null channel never match.
     */
    private String getStraightDownNumber(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 12941, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (ListUtil.isNullOrEmpty(straightDownNumberList) || TextUtils.isEmpty(type)) {
            return null;
        }
        for (StraightDownNumber item : straightDownNumberList) {
            if (type.equals(item.straightDownNumberChannel)) {
                return item.straightDownNumber;
            }
        }
        return null;
    }


    /**
     * One direct-dial entry of a hotline, matched by its channel name in the lookup above.
     */
    public static class StraightDownNumber implements Serializable {

        // 渠道
        @SerializedName(value = "StraightDownNumberChannel")
        @Expose
        @Nullable
        public String straightDownNumberChannel;

        // 直拨号码
        @SerializedName(value = "StraightDownNumber")
        @Expose
        @Nullable
        public String straightDownNumber;

        // IVR号码
        @SerializedName(value = "IvrNumber")
        @Expose
        @Nullable
        public String ivrNumber;
    }
}
