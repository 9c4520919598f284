/*
 * Collects device and app attributes into a string map and makes sure a client token exists,
 * through one process-wide instance. register must come first. It stores the app id, initialises
 * DeviceIdentity and DeviceInfo, sets the registered flag and calls sendData. getDeviceData,
 * getToken and sendData each call check, which throws IllegalArgumentException until that flag is
 * set. sendData either finishes its callback at once or posts a create request whose response
 * handler is given the callback.
 */
package ctrip.android.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceProfileClient {
    private static volatile DeviceProfileClient deviceProfileClient;
    String _appID;
    private boolean isRegisted;

    private DeviceProfileClient() {
        this.isRegisted = false;
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists.
     */
    public static DeviceProfileClient Instance() {
        if (deviceProfileClient == null) {
            synchronized (DeviceProfileClient.class) {
                if (deviceProfileClient == null) {
                    deviceProfileClient = new DeviceProfileClient();
                }
            }
        }
        return deviceProfileClient;
    }

    private void check() {
        if (!this.isRegisted) {
            throw new IllegalArgumentException("must register deviceprofile client");
        }
    }

    public Map getDeviceData() {
        check();
        Map<String, String> resultMap = new HashMap();
        String KEY_ROOT = "isRoot";
        String KEY_EMULATOR = "isEmulator";
        String KEY_ROM_VER = "romVersion";
        String KEY_ID = "androidID";
        String KEY_VERSION = "appVersion";
        String KEY_TPUDID = "serialNum";
        String KEY_NETWORK = "networkType";
        String KEY_MASTERKEY = "imsi";
        String KEY_FIRMWAREVER = "osVersion";
        String KEY_ISPCODE = "carrierName";
        String KEY_BLUETOOTHFLAG = "BluetoothFlag";
        String KEY_TPNAME = "os";
        String KEY_GUID = "imei";
        String KEY_PVCODE = "vendor";
        String KEY_MAC = "mac";
        String KEY_DEVICEMODEL = "deviceType";
        String KEY_BUILDINFO = "buildInfo";
        String KEY_CPUCORES = "numCores";
        String KEY_CPUNAME = "cpuName";
        String KEY_DEVICENAME = "deviceName";
        String KEY_MEMORYSIZE = "memory";
        String KEY_APPLIST = "appList";
        String KEY_SCREENFLAG = "screen";
        // One try wraps every put, so the first exception stops the filling and the map comes back
        // with only the keys set before it. For example, if building the buildInfo JSON throws,
        // the keys from numCores onward are missing.
        try {
            // Booleans and numbers become strings by concatenation, so true is stored as "true".
            resultMap.put(KEY_ROOT, "" + DeviceInfo.isRooted());
            resultMap.put(KEY_EMULATOR, "" + DeviceInfo.isEmulator());
            resultMap.put(KEY_ROM_VER, DeviceInfo.getRomVersion());
            resultMap.put(KEY_ID, DeviceInfo.getAndroidId());
            resultMap.put(KEY_VERSION, DeviceInfo.getAppVersion());
            resultMap.put(KEY_TPUDID, DeviceInfo.getSerialNumber());
            resultMap.put(KEY_NETWORK, DeviceInfo.getNetworkType());
            resultMap.put(KEY_MASTERKEY, DeviceInfo.getImsi());
            resultMap.put(KEY_FIRMWAREVER, Build.VERSION.RELEASE);
            resultMap.put(KEY_ISPCODE, DeviceInfo.getCarrierName());
            resultMap.put(KEY_BLUETOOTHFLAG, "" + DeviceInfo.getBluetoothFlag());
            resultMap.put(KEY_TPNAME, "Android");
            resultMap.put(KEY_GUID, DeviceInfo.getImei());
            resultMap.put(KEY_PVCODE, Build.BRAND);
            resultMap.put(KEY_MAC, DeviceInfo.getMacAddress());
            resultMap.put(KEY_DEVICEMODEL, Build.MODEL);
            resultMap.put(KEY_BUILDINFO, new JSONObject(DeviceInfo.getBuildInfo()).toString());
            resultMap.put(KEY_CPUCORES, "" + DeviceInfo.getCpuCoreCount());
            resultMap.put(KEY_CPUNAME, DeviceInfo.getCpuName());
            resultMap.put(KEY_DEVICENAME, Build.USER);
            resultMap.put(KEY_MEMORYSIZE, "" + DeviceInfo.getMemorySize());
            resultMap.put(KEY_APPLIST, DeviceInfo.getAppList().toString());
            JSONObject screenJson = new JSONObject();
            int[] screen = DeviceInfo.getScreenSize();
            // Width and height are written only for an array of exactly two entries; otherwise
            // screen is stored as the empty JSON object "{}".
            if (screen != null && screen.length == 2) {
                screenJson.put("width", screen[0]);
                screenJson.put("height", screen[1]);
            }
            resultMap.put(KEY_SCREENFLAG, screenJson.toString());
        } catch (Exception e) {
        }
        return resultMap;
    }

    public String getToken() {
        check();
        return DeviceIdentity.getToken();
    }

    public void register(Context context, String appID) {
        this._appID = appID;
        DeviceIdentity.init(context);
        DeviceInfo.init(context);
        // The flag must be set before sendData, because sendData calls check and would otherwise
        // throw.
        this.isRegisted = true;
        sendData();
    }

    public void sendData() {
        check();
        String appID = this._appID;
        // The same callback object is used on every branch, so each outcome ends in that one
        // callback.
        ClientIdCallback callback = new ClientIdCallbackImpl(this);
        // On an exception the callback is still finished, so the caller is always told.
        try {
            // an all-zero token means no client id has been created yet
            if (!TextUtils.equals("00000000000000000000", DeviceIdentity.getToken())) {
                callback.onFinish();
            } else {
                CreateClientIdRequest request = new CreateClientIdRequest();
                request.appId = appID;
                request.platform = "2";
                // The device key is the plain concatenation of the MAC address, the serial number
                // and the Android id, in that order.
                request.deviceKey = DeviceInfo.getMacAddress() + DeviceInfo.getSerialNumber() + DeviceInfo.getAndroidId();
                // Here the callback is handed to the response handler, so onFinish is left to that
                // handler rather than called in this method.
                DeviceHttpClient.post("https://m.service.example/restapi/soa2/12538/json/createClientId", request.toRequestBody(), new CreateClientIdResponseHandler(callback));
            }
        } catch (Exception e) {
            callback.onFinish();
        }
    }
}
