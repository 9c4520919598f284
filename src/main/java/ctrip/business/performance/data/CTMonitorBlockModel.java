/*
 * Describes one UI block (stall) event for logging, with Gson annotations fixing the JSON key of
 * each exposed field. The @Expose markers matter only to a Gson built with
 * excludeFieldsWithoutExposeAnnotation; under that mode isForeground and ubtInfo are left out of
 * the JSON, while toString still prints every field. The class derives no value itself and only
 * stores what is assigned to its public fields.
 */
package ctrip.business.performance.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 卡顿日志model
 */
@Keep
public class CTMonitorBlockModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 共用参数
    @SerializedName("appId")
    @Expose
    public String appId;
    @SerializedName("pageId")
    @Expose
    public String pageId;

    @SerializedName("timeStartMillis")
    @Expose
    public long timeStartMillis;

    @SerializedName("timeEndMillis")
    @Expose
    public long timeEndMillis;

    /**
     * Nothing here derives this from timeStartMillis and timeEndMillis; each of the three is set
     * on its own.
     */
    @SerializedName("blockTimeMillis")
    @Expose
    public long blockTimeMillis;

    @SerializedName("blockThreadTimeMillis")
    @Expose
    public long blockThreadTimeMillis;

    @SerializedName("cpuRatio")
    @Expose
    public String cpuRatio;

    @SerializedName("logcat")
    @Expose
    public String logcat;

    /**
     * 卡顿帧
     */
    @SerializedName("thread")
    @Expose
    public String thread;

    @SerializedName("stackTrace")
    @Expose
    public String stackTrace;

    // 卡顿帧独有参数
    @SerializedName("pkgId")
    @Expose
    public String pkgId;

    @SerializedName("pageType")
    @Expose
    public String pageType;

    @SerializedName("productName")
    @Expose
    public String productName;

    @SerializedName("pageName")
    @Expose
    public String pageName;

    @SerializedName("className")
    @Expose
    public String className;

    @SerializedName("url")
    @Expose
    public String url;

    /**
     * Gson writes the map as a nested JSON object; when reading, values typed as Object come back
     * as Gson's default types, such as Double for numbers.
     */
    @SerializedName("ext")
    @Expose
    public Map<String, Object> ext;

    /**
     * The JSON key is this exact string; changing it changes the key that readers of the log see.
     */
    @SerializedName("thransactionID")
    @Expose
    public String thransactionID;

    @Expose(serialize = false, deserialize = false)
    public boolean isForeground;

    @Expose(serialize = false, deserialize = false) // 日志不需要单独输出
    public Map<String, Object> ubtInfo;

    @SerializedName("deviceInfo")
    @Expose
    public Map<String, Object> deviceInfo;

    @Override
    public String toString() {
        // A loaded Robust patch may supply the text instead of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62203, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String fields are wrapped in single quotes and print null when unset; maps print through
        // their own toString.
        return "CTMonitorBlockModel{" +
                "appId='" + appId + '\'' +
                ", pageId='" + pageId + '\'' +
                ", timeStartMillis=" + timeStartMillis +
                ", timeEndMillis=" + timeEndMillis +
                ", blockTimeMillis=" + blockTimeMillis +
                ", blockThreadTimeMillis=" + blockThreadTimeMillis +
                ", cpuRatio='" + cpuRatio + '\'' +
                ", logcat='" + logcat + '\'' +
                ", thread='" + thread + '\'' +
                ", stackTrace='" + stackTrace + '\'' +
                ", pkgId='" + pkgId + '\'' +
                ", pageType='" + pageType + '\'' +
                ", productName='" + productName + '\'' +
                ", pageName='" + pageName + '\'' +
                ", className='" + className + '\'' +
                ", url='" + url + '\'' +
                ", ext=" + ext +
                ", isForeground=" + isForeground +
                ", ubtInfo=" + ubtInfo +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
