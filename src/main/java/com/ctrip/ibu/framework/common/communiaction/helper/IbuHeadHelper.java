/*
 * Builds request heads by filling an IbuRequestHead from account, locale, currency, device,
 * alliance and tracking state, all read at the moment of the call. create only fills the head,
 * while createV2 also adds the alliance ids through append. fill and append change the head they
 * are given and return it, so they can be chained and used with subclasses of IbuRequestHead.
 */
package com.ctrip.ibu.framework.common.communiaction.helper;

import com.ctrip.ibu.framework.common.business.Group;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.framework.common.market.AllianceManager;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.TransferUtil;
import com.ctrip.ibu.utility.VersionUtil;
import com.ctrip.ubt.mobile.UBTMobileAgent;

public class IbuHeadHelper {

    public static IbuRequestHead create() {
        return fill(new IbuRequestHead());
    }

    public static IbuRequestHead createV2() {
        return append(fill(new IbuRequestHead()));
    }

    /**
     * Only aid and sid are set here; every other field keeps whatever fill or the caller already
     * put there.
     */
    public static <T extends IbuRequestHead> T append(T head) {
        head.aid = AllianceManager.getAid();
        head.sid = AllianceManager.getSid();
        return head;

    }

    public static <T extends IbuRequestHead> T fill(T head) {
        head.version = VersionUtil.versionCodeString();
        // getIpSafely turns any throwable from the IP lookup into an empty string, so a failing
        // lookup never stops the rest of the head from being filled.
        head.ip = getIpSafely();
        head.currency = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        head.language = IBULocaleManager.getInstance().getCurrentLocale().getLanguage();
        head.isQuickBooking = TransferUtil.boolToInt(AccountManager.get().isQuickLogin());
        head.uid = AccountManager.get().getUid();
        head.token = AccountManager.get().getToken();
        head.ticket = AccountManager.get().getUserTicket();
        head.deviceID = DeviceParamterUtil.getDeviceId();
        head.source = IbuRequestHead.Source.ANDROID;
        head.group = Group.TRIP.getName();
        head.clientID = CtripSDKConfig.getClientID();
        head.brand = DeviceParamterUtil.getDeviceBrand();
        head.model = DeviceParamterUtil.getDeviceModel();
        head.osVersion = String.valueOf(DeviceParamterUtil.getOsVersion());
        head.locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        head.apiKey = "API_KEY_PLACEHOLDER";
        // Sign time is in whole seconds because the integer division drops the milliseconds:
        // 12345678 ms becomes 12345.
        head.clientSignTime = System.currentTimeMillis() / 1000;
        head.vid = UBTMobileAgent.getInstance().getVid();

        // A registered provider overrides the version and group assigned above, so this block must
        // stay after those assignments. Without a provider, the defaults stand.
        if (IbuNetworkInit.getIbuCommonBaseInfoProvider() != null) {
            head.version = IbuNetworkInit.getIbuCommonBaseInfoProvider().getHeaderVersion();
            head.group = IbuNetworkInit.getIbuCommonBaseInfoProvider().getHeaderGroup();
        }

        return head;
    }

    /**
     * Catching Throwable rather than Exception also swallows errors, and the empty string stands
     * in for any failure.
     */
    private static String getIpSafely() {
        try {
            return DeviceParamterUtil.getIPAddress();
        } catch (Throwable ignore) {
            return "";
        }
    }

}
