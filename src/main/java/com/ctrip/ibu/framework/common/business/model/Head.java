/*
 * Builds the head that the app attaches to service calls, taking a snapshot of locale, currency,
 * account session and device data when constructed. Gson writes each field under its
 * @SerializedName key. Fields the constructor leaves unset (API key, client sign and its time,
 * token valid time, payment currency and currency list) stay null until set. getLanguage both
 * reads and stores the current language. getHybridHead builds a fresh Head and copies a subset of
 * its values, plus several preference values, into a string map.
 */
package com.ctrip.ibu.framework.common.business.model;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.Group;
import com.ctrip.ibu.framework.common.business.observer.TimeFormatSubject;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.TransferUtil;
import com.ctrip.ibu.utility.VersionUtil;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * app -> server
 * <p>
 * 服务间通信时的HEAD
 */
public class Head {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for the constructor's IP logging.
     */
    private static final String TAG = "com.ctrip.ibu.framework.common.business.model.Head";

    /**
     * Names of the JSON nodes that hold the head and its client signature. The second matches the
     * key used for clientSign below.
     */
    public static final String JSON_NODE_HEAD = "Head";
    public static final String JSON_NODE_CLIENT_SIGN = "ClientSign";

    /**
     * Set by the field initializer, which runs before the constructor body on every new Head.
     */
    @SerializedName("Version")
    @Expose
    protected String version = VersionUtil.versionCodeString();

    @SerializedName("IP")
    @Expose
    @Nullable
    protected String ip;

    @SerializedName("Currency")
    @Expose
    protected String currency;

    @SerializedName("Language")
    @Expose
    protected String language;

    @SerializedName("IsQuickBooking")
    @Expose
    protected int isQuickBooking;

    @SerializedName("UID")
    @Expose
    public String uid;

    @SerializedName("Token")
    @Expose
    protected String token;

    @SerializedName("Ticket")
    @Expose
    protected String ticket;

    @SerializedName("DeviceID")
    @Expose
    protected String deviceID;

    @SerializedName("APIKey")
    @Expose
    @Nullable
    protected String apiKey;

    @SerializedName("ClientSign")
    @Expose
    @Nullable
    protected String clientSign;

    @SerializedName("ClientSignTime")
    @Expose
    @Nullable
    protected DateTime clientSignTime;

    @SerializedName("TokenValidTime")
    @Expose
    @Nullable
    protected String tokenValidTime;

    @SerializedName("Source")
    @Expose
    protected Source source;

    @SerializedName("Group")
    @Expose
    protected String group;

    @SerializedName("ClientID")
    @Expose
    protected String clientID;

    @SerializedName("PaymentCurrency")
    @Expose
    @Nullable
    protected String paymentCurrency;

    @SerializedName(value = "DeviceBrand")
    @Expose
    protected String brand;

    @SerializedName(value = "DeviceModel")
    @Expose
    protected String model;

    @SerializedName(value = "OsVersion")
    @Expose
    protected String osVersion;

    @SerializedName(value = "PaymentCurrencyList")
    @Expose
    @Nullable
    protected List<String> paymentCurrencyList;

    @SerializedName("Locale")
    @Expose
    protected String locale;

    /**
     * Each construction reads the managers' current state, so heads built before and after a login
     * or currency change differ. Only the IP lookup is guarded; an exception from any other
     * provider propagates and no head is built.
     */
    public Head() {
        try {
            ip = DeviceParamterUtil.getIPAddress();
            CTLog.i(TAG, "ipv = " + ip);
        } catch (Exception e) {
            CTLog.e(TAG, e.getMessage(), e);
        }

        currency = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        // Goes through getLanguage, which also writes this.language, so the field is set even when
        // that method returns null.
        language = getLanguage();
        // Converts the account's boolean quick-login state into the int form of the IsQuickBooking
        // key.
        isQuickBooking = TransferUtil.boolToInt(AccountManager.get().isQuickLogin());
        uid = AccountManager.get().getUid();
        // A null token becomes an empty string, while a null uid or ticket is kept as null.
        token = AccountManager.get().getToken() != null ? AccountManager.get().getToken() : "";
        ticket = AccountManager.get().getUserTicket();
        deviceID = DeviceParamterUtil.getDeviceId();
        source = Source.ANDROID;
        group = Group.TRIP.getName();
        clientID = CtripSDKConfig.getClientID();
        brand = DeviceParamterUtil.getDeviceBrand();
        model = DeviceParamterUtil.getDeviceModel();
        osVersion = String.valueOf(DeviceParamterUtil.getOsVersion());
        locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getClientID() {
        return this.clientID;
    }

    public String getClientSign() {
        return this.clientSign;
    }

    public DateTime getClientSignTime() {
        return this.clientSignTime;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public String getGroup() {
        return this.group;
    }

    public String getIp() {
        return this.ip;
    }

    public int getIsQuickBooking() {
        return this.isQuickBooking;
    }

    /**
     * Re-reads the language from the current locale on every call and stores it in the field
     * before checking it. When StringUtil.emptyOrNull flags the value, the method returns null but
     * the field keeps the raw value.
     */
    @Nullable
    public String getLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12931, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String language = IBULocaleManager.getInstance().getCurrentLocale().getLanguage();
        this.language = language;
        if (!StringUtil.emptyOrNull(language)) {
            return this.language;
        }
        return null;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getModel() {
        return this.model;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getPaymentCurrency() {
        return this.paymentCurrency;
    }

    public List<String> getPaymentCurrencyList() {
        return this.paymentCurrencyList;
    }

    public Source getSource() {
        return this.source;
    }

    public String getTicket() {
        return this.ticket;
    }

    public String getToken() {
        return this.token;
    }

    public String getTokenValidTime() {
        return this.tokenValidTime;
    }

    public String getUid() {
        return this.uid;
    }

    public String getVersion() {
        return this.version;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setClientSignTime(DateTime clientSignTime) {
        this.clientSignTime = clientSignTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public void setPaymentCurrencyList(List<String> paymentCurrencyList) {
        this.paymentCurrencyList = paymentCurrencyList;
    }

    /**
     * Creates a new Head on each call so the map reflects the current session. Selected values are
     * copied under keys that match the JSON names; for example, Source becomes "ANDROID" through
     * Source.value(). HashMap accepts null values, so a null uid or ticket is stored as a null
     * entry rather than left out.
     */
    public static Map<String, String> getHybridHead() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12932, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Head head = new Head();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Ticket", head.getTicket());
        hashMap.put("UID", head.getUid());
        hashMap.put("Language", head.getLanguage());
        hashMap.put("Currency", head.getCurrency());
        hashMap.put("Source", head.getSource().value());
        hashMap.put("Token", head.getToken());
        hashMap.put("DeviceID", head.getDeviceID());
        hashMap.put("ClientID", head.getClientID());
        hashMap.put("Version", head.getVersion());
        hashMap.put("Locale", head.getLocale());
        // The keys from here on are not fields of Head. They come from UBTMobileAgent's vid, the
        // stored unit and temperature preferences, the time format setting and the chosen country,
        // with ContextHolder.sContext passed wherever a context is needed.
        hashMap.put("Vid", UBTMobileAgent.getInstance().getVid());
        hashMap.put("Measurement", I10nStoreManager.get(ContextHolder.sContext).getUnitPreference());
        hashMap.put("Temperature", I10nStoreManager.get(ContextHolder.sContext).getTemperaturePreference());
        hashMap.put("HourClock", TimeFormatSubject.getInstance().getTimeFormatType());
        hashMap.put("Country", IBUCountryManager.get().getSettingCountryCode(ContextHolder.sContext));
        return hashMap;
    }
}
