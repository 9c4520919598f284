/*
 * Collects device and environment details into one object and turns them into JSON. The
 * constructor copies each value once from the device-info source held by the CheckLoginConfig
 * singleton, so a model reflects that source at the moment it was created. toJSONObject then
 * writes the stored strings under fixed KeyConstants keys. Each method brackets its work with
 * AppMethodBeat.i and AppMethodBeat.o using one id per method, and every return path calls o.
 */
package ctrip.android.view.slideviewlib.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.CheckLoginConfig;
import ctrip.android.view.slideviewlib.KeyConstants;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 环境描述信息
 */
public class DimensionsModel {
    /**
     * Static hook checked by PatchProxy.proxy in toJSONObject; when the proxy reports the call as
     * supported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appVer; // 应用版本
    public String carrier; // 运营商
    public String idfa; // IDFA
    /**
     * Filled from getDeviceName, which is separate from envDeviceName (filled from
     * getEnvDeviceName); the two go out under different keys.
     */
    public String deviceName;
    public String osName; // 操作系统名称
    public String osVer; // 操作系统版本
    public String envDeviceName; // 设备名
    public String envSerialNum; // 序列号
    public String gpsLatitude; // GPS 纬度
    public String gpsLongitude; // GPS 经度
    public String envAndroidID; // androidId
    public String mac; // mac
    public String uid; // 用户 id
    public String guid; // 客户端唯一 id

    public DimensionsModel() {
        AppMethodBeat.i(93178);
        // When no device-info source is registered, every field keeps its default null, and
        // toJSONObject still puts all keys into the map with null values.
        CheckLoginConfig.IDeviceInfoConfigSource configSource = CheckLoginConfig.getInstance().getDeviceInfoConfigSource();
        if (configSource != null) {
            this.appVer = configSource.getAppVer();
            this.carrier = configSource.getCarrier();
            this.idfa = configSource.getIdfa();
            this.deviceName = configSource.getDeviceName();
            this.osName = configSource.getOsName();
            this.osVer = configSource.getOsVer();
            this.envDeviceName = configSource.getEnvDeviceName();
            this.envSerialNum = configSource.getEnvSerialNum();
            this.gpsLatitude = configSource.getGpsLatitude();
            this.gpsLongitude = configSource.getGpsLongitude();
            this.envAndroidID = configSource.getEnvAndroidID();
            this.mac = configSource.getMac();
            this.uid = configSource.getUid();
            // The source's getClient value lands in guid and is later written under
            // DIMENSIONS_CLIENT, so the field name and the JSON key differ.
            this.guid = configSource.getClient();
        }
        AppMethodBeat.o(93178);
    }

    public JSONObject toJSONObject() {
        AppMethodBeat.i(93179);
        // If PatchProxy handles the call, its JSONObject is returned and the map below is never
        // built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28156, new Class[0], JSONObject.class);
        if (result.isSupported) {
            JSONObject jSONObject = (JSONObject) result.result;
            AppMethodBeat.o(93179);
            return jSONObject;
        }
        // The 14 pairs go in one fixed order, and every field is added even when null, unlike
        // VerifyMsgModel, which skips empty values.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(KeyConstants.DIMENSIONS_APP_VER, this.appVer);
        linkedHashMap.put(KeyConstants.DIMENSIONS_CARRIER, this.carrier);
        linkedHashMap.put(KeyConstants.DIMENSIONS_IDFA, this.idfa);
        linkedHashMap.put(KeyConstants.DIMENSIONS_DEVICE_NAME, this.deviceName);
        linkedHashMap.put(KeyConstants.DIMENSIONS_OS_NAME, this.osName);
        linkedHashMap.put(KeyConstants.DIMENSIONS_OS_VER, this.osVer);
        linkedHashMap.put(KeyConstants.DIMENSIONS_ENV_DEVICE_NAME, this.envDeviceName);
        linkedHashMap.put(KeyConstants.DIMENSIONS_ENV_SERIAL_NUM, this.envSerialNum);
        linkedHashMap.put(KeyConstants.DIMENSIONS_GPS_LATITUDE, this.gpsLatitude);
        linkedHashMap.put(KeyConstants.DIMENSIONS_GPS_LONGITUDE, this.gpsLongitude);
        linkedHashMap.put(KeyConstants.DIMENSIONS_ENV_ANDROID_ID, this.envAndroidID);
        linkedHashMap.put(KeyConstants.DIMENSIONS_MAC, this.mac);
        linkedHashMap.put(KeyConstants.DIMENSIONS_UID, this.uid);
        linkedHashMap.put(KeyConstants.DIMENSIONS_CLIENT, this.guid);
        JSONObject json = new JSONObject(linkedHashMap);
        AppMethodBeat.o(93179);
        return json;
    }
}
