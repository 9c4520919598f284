/*
 * Builds the common request header and the encrypted body wrapper for train requests.
 * setHeaderModel fills a TrainHeaderEntity with a device ID from getCIClicnetId, version data, a
 * timestamp, the stored auth value and an MD5 sign over those values plus a key, then attaches a
 * TrainDeviceInfoEntity describing the device. getSecurityEncodeInfo encrypts a JSON string with a
 * fresh DES key and wraps the RSA-encrypted key and the ciphertext in a TrainBaseRequestEntityEI.
 * Both use the stored getTokenV value as the RSA key when it is set, and the built-in key
 * otherwise. Each method first asks ASMUtils.getInterface for a handler under its own index, 1 to
 * 5, and returns that handler's result instead of running its body.
 */
package com.eltatro.train_v2.net.entity_base.common;

import android.content.Context;
import android.os.Build;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.SecurityUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train_v2.net.entity_base.request.TrainBaseRequestDataEntityEI;
import com.eltatro.train_v2.net.entity_base.request.TrainBaseRequestEntityEI;
import com.eltatro.train_v2.net.entity_base.request.TrainDeviceInfoEntity;
import com.eltatro.train_v2.net.entity_base.request.TrainHeaderEntity;

import ctrip.android.service.clientinfo.ClientID;

import java.util.HashMap;
import java.util.UUID;

public class HeaderUtils {

    /**
     * Mutable and shared process-wide; getCIClicnetId compares it with this starting value to
     * decide whether a real device ID still has to be loaded.
     */
    public static String CT_Client_Id = "4b3b25e0-456f-4c6f-b5a1-1043d8f7334f";
    public static String CT_Timestamp = "1472569596";
    public static String CT_Version = "778ad71fdb5a6e40a0b7a63049639415c6a025f3";
    public static String VOYAGE_APPVERSION = "35.03";


    /**
     * getCIClicnetId:CIClientID. <br/>
     *
     * @param context
     * @return
     */
    public static String getCIClicnetId(Context context) {
        // A registered handler's result replaces everything below.
        if (ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 1) != null) {
            return (String) ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 1).accessFunc(1, new Object[]{context}, null);
        }
        // The ID is resolved only while CT_Client_Id still equals its starting value, compared
        // ignoring case. It is read first from the "deviceId" preference; if that is empty,
        // CoreUtil.getDeviceId() supplies it and it is saved, so later launches reuse the same
        // value.
        if (CT_Client_Id.equalsIgnoreCase("4b3b25e0-456f-4c6f-b5a1-1043d8f7334f")) {
            String ciClientID = PreferencesUtils.getString(context, "deviceId");
            if (PubFun.emptyOrNull(ciClientID)) {
                ciClientID = CoreUtil.getDeviceId();
                PreferencesUtils.putString(context, "deviceId", ciClientID);
            }
            // Both this class's copy and CoreUtil's copy are updated. After the first call the
            // check above fails, and the cached value is returned without reading preferences
            // again.
            CoreUtil.CT_Client_Id = ciClientID;
            CT_Client_Id = ciClientID;
        }
        return CT_Client_Id;
    }

    /**
     * getDeviceId:生成一个随机的 UUID. <br/>
     *
     * @return
     */
    public static String getDeviceId() {
        if (ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 2) != null) {
            return (String) ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 2).accessFunc(2, new Object[]{}, null);
        }
        int[] hyphen = new int[]{8, 13, 18, 23};
        // The result is the standard 36-character UUID text with its hyphens kept (8-4-4-4-12).
        // getTraceId strips those hyphens.
        StringBuilder sb = new StringBuilder(UUID.randomUUID().toString());
        return sb.toString();
    }

    /**
     * 初始化基础数据
     */
    public static TrainHeaderEntity setHeaderModel() {
        if (ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 3) != null) {
            return (TrainHeaderEntity) ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 3).accessFunc(3, new Object[]{}, null);
        }
        TrainHeaderEntity headerModel = new TrainHeaderEntity();
        // The device ID comes from getCIClicnetId, so building the first header also fixes
        // CT_Client_Id for the rest of the process.
        headerModel.setDeviceID(getCIClicnetId(PalApplication.getInstance().getApplicationContext()));
        headerModel.setAppVersion(AppUtil.getAppVersionCode(PalApplication.getInstance().getApplicationContext()));
        headerModel.setNewAppVersionName(AppUtil.getVersionName(PalApplication.getInstance().getApplicationContext()));
        headerModel.setNewAppVersion(AppUtil.getTrainPalVersionCode(PalApplication.getInstance().getApplicationContext()));
        // The time is the current epoch milliseconds as a decimal string. The sign below reuses
        // it, so it must be set before the sign is computed.
        headerModel.setTime(System.currentTimeMillis() + "");
        headerModel.setAuth(SharePreUtils.newInstance().getAuth());
        String rsaPublicKey;
        // Uses the server-provided key when one is stored, and the built-in key otherwise.
        // getSecurityEncodeInfo makes the same choice.
        if (StringUtil.emptyOrNull(SharePreUtils.newInstance().getTokenV()))
            rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7fGYxd+FlZwuq82fmFB1Jf9gfCChaLXFj1Q+JDCkxnwrIXFSEmm9NRlWkpBhpBODyAez8ns8GFTLtYaamBZSVItMOZo3J31sqYrHvVslpg0+KOQlpSUKDRljEsEak2oZkWrkeKWGA7Ec7wZZ0RqsTMXjmQ+g65mtulqIpWy1gEwIDAQAB";
        else
            rsaPublicKey = SharePreUtils.newInstance().getTokenV();
        // The sign is the MD5 of auth, device ID, app version, time and the key, joined in that
        // order with no separators. All four header values must already be set; changing any of
        // them afterwards leaves the sign describing old values.
        headerModel.setSign(SecurityUtil.md5(headerModel.getAuth() + headerModel.getDeviceID() + headerModel.getAppVersion() + headerModel.getTime() + rsaPublicKey));
        TrainDeviceInfoEntity deviceInfoModel = new TrainDeviceInfoEntity();


        // From Android M on, AndID is the MAC text followed by Build.SERIAL; on earlier releases
        // it is the MAC text followed by the IMEI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceInfoModel.setAndID(AppUtil.getAdresseMAC(PalApplication.getInstance().getApplicationContext()) + Build.SERIAL);
        } else {
            deviceInfoModel.setAndID(AppUtil.getAdresseMAC(PalApplication.getInstance().getApplicationContext()) + AppUtil.getIMEI(PalApplication.getInstance().getApplicationContext()));
        }


        HashMap<String, String> deviceMap = PubFun.getDeviceInfo();
        // An exception while reading the channel name is swallowed, leaving Channel null while the
        // rest of the device info is still filled.
        try {
            deviceInfoModel.setChannel(PalConfig.CHANNEL_NAME);
        } catch (Exception e) {
        }
        deviceInfoModel.setDevOS("android");
        deviceInfoModel.setDevDeviceName(Build.MODEL + "/" + Build.BRAND);
        // Joins the "xdpi" and "ydpi" entries with "x"; a missing key puts the text "null" on that
        // side.
        deviceInfoModel.setDevScreen(deviceMap.get("xdpi") + "x" + deviceMap.get("ydpi"));
        deviceInfoModel.setDevLanguage(PubFun.getSystemLanguage());
        deviceInfoModel.setDevTimezone(PubFun.getCurrentTimeZone());
        deviceInfoModel.setDevNetwork(AppUtil.GetNetworkType(PalApplication.getInstance().getApplicationContext()));
        deviceInfoModel.setClientID(ClientID.getClientID());
        headerModel.setDeviceInfo(deviceInfoModel);

        return headerModel;
    }

    /**
     * A fresh 8-character DES key encrypts data into PostData, and the key itself is RSA-encrypted
     * with the chosen public key to form Token. Header is left unset here. On any exception the
     * partial result is discarded and a new instance with Encoded unset is returned.
     */
    public static TrainBaseRequestEntityEI getSecurityEncodeInfo(String data) {//JSON数据
        if (ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 4) != null) {
            return (TrainBaseRequestEntityEI) ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 4).accessFunc(4, new Object[]{data}, null);
        }
        String publicKey;
        if (StringUtil.emptyOrNull(SharePreUtils.newInstance().getTokenV()))
            publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7fGYxd+FlZwuq82fmFB1Jf9gfCChaLXFj1Q+JDCkxnwrIXFSEmm9NRlWkpBhpBODyAez8ns8GFTLtYaamBZSVItMOZo3J31sqYrHvVslpg0+KOQlpSUKDRljEsEak2oZkWrkeKWGA7Ec7wZZ0RqsTMXjmQ+g65mtulqIpWy1gEwIDAQAB";
        else
            publicKey = SharePreUtils.newInstance().getTokenV();
        TrainBaseRequestEntityEI headEncoded = new TrainBaseRequestEntityEI();
        TrainBaseRequestDataEntityEI requestDataEntityEI = new TrainBaseRequestDataEntityEI();

        String NewKey = System.currentTimeMillis() + "";
        // The first 8 characters of a UUID are hex digits, which gives an 8-character key for DES.
        String deskey = (UUID.randomUUID().toString()).substring(0, 8);

        String token;
        try {
            token = SecurityUtil.rsaEncrypt(deskey, SecurityUtil.getPublicKey(publicKey));
            String postData = SecurityUtil.desEncrypt(data, deskey);
            requestDataEntityEI.setPostData(postData);
            requestDataEntityEI.setToken(token);
            headEncoded.setEncoded(requestDataEntityEI);
        } catch (Exception e) {
            headEncoded = new TrainBaseRequestEntityEI();
        }

        return headEncoded;
    }

    /**
     * getTraceId:生成一个唯一的id. <br/>
     *
     * @return
     */
    public static String getTraceId() {
        if (ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 5) != null) {
            return (String) ASMUtils.getInterface("c74d289e8741329130d2ad22376dd1db", 5).accessFunc(5, new Object[]{}, null);
        }
        // Removing the hyphens leaves 32 hex characters per call.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
