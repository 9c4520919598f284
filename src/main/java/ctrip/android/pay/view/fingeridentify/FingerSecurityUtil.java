/*
 * Stores three finger-pay values (a private key, a secret key GUID and a device GUID) as Base64
 * strings, each serialized alone into its own file, reads them back, and derives an encoded token
 * from them. writeFinegerSecurityInfoToSdcard picks external or sandbox storage, records that
 * choice in the pay settings under SP_FINEGER_SAVE_LOCATION, and writes each file through
 * writeObjectToSdcard, which retries in the sandbox folder on failure. The getters find the folder
 * through getFingerFolder, which reads that same setting, so a save must come before reads for the
 * paths to match. getEncodedToken mixes a config token with the user id through a native library,
 * RSA-encrypts the result with the stored private key and returns it Base64-encoded. Each method
 * first asks the PatchProxy hook and returns the hook's result when the hook reports the call as
 * supported.
 */
package ctrip.android.pay.view.fingeridentify;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.PayUtilsProxy;
import ctrip.android.pay.base.util.CryptoUtil;
import ctrip.android.pay.base.util.StringUtils;
import ctrip.android.pay.base.util.StorageUtil2;
import ctrip.android.pay.base.util.PayTraceUtil;
import ctrip.android.pay.base.util.PayPermissionChecker;
import ctrip.android.pay.base.util.PaySettingUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

import app.context.PayConfig;

import payment.device.DeviceInfoManager;

public class FingerSecurityUtil {
    /**
     * APP_SAND_BOX and EXTERNAL_STORAGE are the values stored under SP_FINEGER_SAVE_LOCATION;
     * getFingerFolder treats only APP_SAND_BOX specially.
     */
    private static final String APP_SAND_BOX = "app_sand_box";
    private static final String EXTERNAL_STORAGE = "external_storage";
    /**
     * These names are path segments: the private key file sits directly in the finger folder,
     * while each GUID file sits in its own subfolder, e.g. folder + ".qkoz/.tsax" for the secret
     * key GUID.
     */
    private static final String FINEGER_SECRET_KEY_GUID__DIR_LOCATION = ".qkoz";
    private static final String FINEGER_SECRET_KEY_GUID_LOCATION = ".tsax";
    private static final String FINEGER_DEVICE_GUID_LOCATION = ".asdst";
    private static final String FINEGER_DEVICE_GUID_DIR_LOCATION = ".ozjhgh";
    private static final String FINEGER_PRIVATE_KEY_LOCATION = ".ylg";
    private static final String SDCARD_MOUNTED = "mounted";
    /**
     * Appended to StorageUtil2.getStorageRootPath() to form the sandbox folder; the trailing slash
     * lets file names be appended directly.
     */
    private static final String FINEGER_ROOT_FOLDER = "/PayFinegerSecurity/";
    private static final String SP_FINEGER_SAVE_LOCATION = "sp_fineger_save_location";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when the native library loads; while false, getEncodedToken skips the native step
     * and returns an empty token.
     */
    private static boolean isLoaded;

    static {
        // The load is tried twice, and only the second failure is logged; both catch Throwable, so
        // class setup always completes, with isLoaded left false on failure.
        try {
            System.loadLibrary("payenc");
            isLoaded = true;
        } catch (Throwable t) {
            try {
                System.loadLibrary("payenc");
                isLoaded = true;
            } catch (Throwable e) {
                PayTraceUtil.logException(e, "o_pay_payencso_loadFailed");
            }
        }
    }

    /**
     * 从SD卡删除文件
     */
    public static void deleteFileFromSdcard(File file) throws IOException {
        // Null or missing files are ignored, and a failed delete is only logged, not thrown, so
        // writeObjectToSdcard goes on to open the file anyway.
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 47356, new Class[]{File.class}).isSupported) {
            return;
        }
        if (file != null && file.exists() && !file.delete()) {
            PayTraceUtil.logDevMessage("o_pay_FingerSecurityUtil_deleteFileFromSdcard");
        }
    }

    /**
     * Returns an empty string for any context.
     */
    public static String getImei(Context context) {
        return "";
    }

    /**
     * Returns an empty string for any context.
     */
    public static String getWifiMac(Context context) {
        return "";
    }

    /**
     * 获取设备信息
     */
    public static String getDeviceInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 47357, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A brand of "acme" and a model of "X1" give "acme/X1".
        return Build.BRAND + "/" + Build.MODEL;
    }

    /**
     * 存储单个元素
     */
    public static <U> boolean writeObjectToSdcard(File file, U object) throws IOException {
        // Returns true once the object is serialized to the given file, or to its sandbox copy
        // after a failure; returns false when storage is not mounted or a sandbox folder cannot be
        // made, and errors from the fallback itself propagate as IOException.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file, object}, null, changeQuickRedirect, true, 47355, new Class[]{File.class, Object.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream out = null;
        try {
            // When the state is not "mounted", nothing is written and control falls through to
            // return false.
            if(Environment.getExternalStorageState().equals(SDCARD_MOUNTED)) {
                File folder = new File(getFingerFolder());
                if (!folder.exists())     //如果文件夹不在，自动创建。
                {
                    // If the finger folder cannot be made but both storage permissions are
                    // granted, the sandbox folder is created instead and, on success, the setting
                    // switches to APP_SAND_BOX so later reads look there; the write below still
                    // targets the original path.
                    if (!folder.mkdir()) {
                        //权限已授权情况下，新增finger文件夹在外部文件夹应该是成功的，
                        //不成功上报一个code
                        if (PayPermissionChecker.INSTANCE.checkPermissions(PayConfig.INSTANCE.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PayPermissionChecker.INSTANCE.checkPermissions(PayConfig.INSTANCE.getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            File finger = new File(StorageUtil2.getStorageRootPath() + FINEGER_ROOT_FOLDER);
                            if (!finger.mkdir()) {
                                PayTraceUtil.logDevData("o_pay_write_object_mkdir_fail", "choose_app_box");
                            } else {
                                PaySettingUtil.INSTANCE.putSetting(SP_FINEGER_SAVE_LOCATION, APP_SAND_BOX);
                            }
                        } else {
                            PayTraceUtil.logDevData("o_pay_write_object_mkdir_fail", "app_box");
                        }
                    }
                }

                // The old file is removed first so the new object replaces it and is not appended
                // to it.
                if (file.exists())     //如果文件存在，删除它，目的是覆盖
                {
                    deleteFileFromSdcard(file);
                }

                File destDir = new File(file.getParent());
                if (!destDir.exists())     //如果文件所在的目录不存在，创建目录
                {
                    // A parent folder that cannot be made raises IOException, which the catch
                    // below turns into the sandbox fallback.
                    if (!destDir.mkdirs()) {
                        throw new IOException();
                    }
                }

                fileOutputStream = new FileOutputStream(file);
                out = new ObjectOutputStream(fileOutputStream);
                out.writeObject(object);
                return true;
            }
        } catch (Exception e) {
            // Any failure above leads to a rewrite under the sandbox folder, keeping the same
            // relative path from getFingerFileName: a failed ".../.ozjhgh/.asdst" becomes sandbox
            // + ".ozjhgh/.asdst".
            PayTraceUtil.logException(e, "o_pay_write_object_exception_fail");
            // The failed stream is closed before a new one is opened on the sandbox file.
            if (fileOutputStream != null)
                fileOutputStream.close();
            //写入失败时改写到应用沙盒目录
            if (Environment.getExternalStorageState().equals(SDCARD_MOUNTED)) {
                File folder = new File(getAppSandBoxFolder());

                String fileName = file.getName();
                File fileNew = new File(getAppSandBoxFolder() + getFingerFileName(fileName));
                if (!folder.exists())     //如果文件夹不在，自动创建。
                {
                    if (!folder.mkdir()) {
                        PayTraceUtil.logDevMessage("o_pay_write_object_mkdir_fail_again");
                        return false;
                    }
                }
                if (fileNew.exists())
                {
                    deleteFileFromSdcard(fileNew);
                }

                File destDir = new File(fileNew.getParent());
                if (!destDir.exists())     //如果文件所在的目录不存在，创建目录
                {
                    if (!destDir.mkdirs()) {
                        PayTraceUtil.logDevMessage("o_pay_write_object_mk_parent_dir_fail_again");
                        return false;
                    }
                }
                PayTraceUtil.logDevMessage("o_pay_write_object_in_app_sandbox");

                fileOutputStream = new FileOutputStream(fileNew);
                out = new ObjectOutputStream(fileOutputStream);
                out.writeObject(object);
                // After a fallback write the setting becomes APP_SAND_BOX, so getFingerFolder then
                // sends reads of all three files to the sandbox.
                PaySettingUtil.INSTANCE.putSetting(SP_FINEGER_SAVE_LOCATION, APP_SAND_BOX);
                return true;
            }
        } finally {
            // Streams are closed on every exit, including the early false returns inside the
            // catch.
            if (out != null)
                out.close();
            if (fileOutputStream != null)
                fileOutputStream.close();
        }
        return false;
    }

    /**
     * 存储私钥、SecretKeyGUID及设备标识到本地
     */
    public static boolean writeFinegerSecurityInfoToSdcard(String privateKey,
            String secretKeyGUID, String deviceGUID) throws IOException {
        // Returns true only if all three writes succeed; one failed write does not stop the
        // others.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{privateKey, secretKeyGUID, deviceGUID}, null, changeQuickRedirect, true, 47349, new Class[]{String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // In this case the raw secret key GUID is also handed to the password proxy, and
        // getEncodedToken later returns it from there.
        if (PayConfig.INSTANCE.isAppId5125() && PayUtilsProxy.INSTANCE.getPassword() != null) {
            PayUtilsProxy.INSTANCE.getPassword().saveFingerToken(secretKeyGUID);
        }

        // Null or empty inputs are stored as "", others as Base64 with DEFAULT flags, which adds a
        // trailing newline ("abc" becomes "YWJj\n"); the getters decode with the same flags.
        String encodedPrivateKey = ((!StringUtils.isEmpty(privateKey)) ? Base64.encodeToString(privateKey.getBytes(), Base64.DEFAULT) : "");
        String encodedSecretKeyGUID = ((!StringUtils.isEmpty(secretKeyGUID)) ? Base64.encodeToString(secretKeyGUID.getBytes(), Base64.DEFAULT) : "");
        String encodedDeviceGUID = ((!StringUtils.isEmpty(deviceGUID)) ? Base64.encodeToString(deviceGUID.getBytes(), Base64.DEFAULT) : "");
        // External storage is chosen only with both permissions granted and an SDK below Q;
        // saveFingerFolder applies the same test, so the write paths agree with the stored setting
        // unless the legacy path is empty or "/".
        String saveLocation = EXTERNAL_STORAGE;
        //新增finger文件逻辑，要判断是否已经授权外部存储，且系统版本低于Android 10，否则直接放sandbox里面
        if (!PayPermissionChecker.INSTANCE.checkPermissions(PayConfig.INSTANCE.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PayPermissionChecker.INSTANCE.checkPermissions(PayConfig.INSTANCE.getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) ||  Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            saveLocation = APP_SAND_BOX;
        }
        PaySettingUtil.INSTANCE.putSetting(SP_FINEGER_SAVE_LOCATION, saveLocation);

        // The GUID files sit in subfolders, which writeObjectToSdcard creates with mkdirs when
        // they are missing.
        File privateKeyFile = new File(saveFingerFolder()+FINEGER_PRIVATE_KEY_LOCATION);
        boolean privateKeyResult = writeObjectToSdcard(privateKeyFile, encodedPrivateKey);

        File secretKeyGUIDParentDir = new File(saveFingerFolder()+FINEGER_SECRET_KEY_GUID__DIR_LOCATION);
        File secretKeyGUIDFile = new File(secretKeyGUIDParentDir.getAbsolutePath(), FINEGER_SECRET_KEY_GUID_LOCATION);
        boolean secretKeyGUIDResult = writeObjectToSdcard(secretKeyGUIDFile, encodedSecretKeyGUID);

        // DeviceInfoManager gets the raw, non-Base64 GUIDs even when the file writes failed.
        DeviceInfoManager.Companion.getInstance().setSecretKeyGUID(secretKeyGUID);

        File deviceGUIDParent = new File(saveFingerFolder()+FINEGER_DEVICE_GUID_DIR_LOCATION);
        File deviceGUIDFile = new File(deviceGUIDParent.getAbsolutePath(), FINEGER_DEVICE_GUID_LOCATION);
        boolean deviceGUIDResult = writeObjectToSdcard(deviceGUIDFile, encodedDeviceGUID);

        DeviceInfoManager.Companion.getInstance().setDeviceGUID(deviceGUID);

        // Only the absolute paths go into the trace, not the values written.
        HashMap<String, Object> map = new HashMap<>();
        map.put("privateKeyFile",privateKeyFile.getAbsolutePath());
        map.put("secretKeyGUIDFile",secretKeyGUIDFile.getAbsolutePath());
        map.put("deviceGUIDFile",deviceGUIDFile.getAbsolutePath());
        PayTraceUtil.logDevTrace2("o_pay_fineger_save", map);

        return privateKeyResult && secretKeyGUIDResult && deviceGUIDResult;
    }

    @Nullable
    public static<U> U readObjectFromSdcardOld(String finegerLocation) throws IOException, ClassNotFoundException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{finegerLocation}, null, changeQuickRedirect, true, 47353, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (U) proxyResult.result;
        }
        U object = readObjectFromSdcard(finegerLocation);
        if (object != null) {
            return object;
        }
        return null;
    }

    /**
     * Returns null when storage is not mounted or the file is absent; open or read errors
     * propagate after both streams are closed.
     */
    public static<U> U readObjectFromSdcard(String fileNameWithPath) throws IOException, ClassNotFoundException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileNameWithPath}, null, changeQuickRedirect, true, 47354, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (U) proxyResult.result;
        }
        FileInputStream inputStream = null;
        ObjectInputStream in = null;
        try {
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                File file = new File(fileNameWithPath);

                if (file.exists()) {
                    inputStream = new FileInputStream(file);
                    in = new ObjectInputStream(inputStream) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            if (!String.class.getName().equals(desc.getName())) {
                                throw new InvalidClassException(desc.getName());
                            }
                            return super.resolveClass(desc);
                        }
                    };
                    return (U) in.readObject();
                }
            }
        } finally {
            if (in != null)
                in.close();
            if (inputStream != null) inputStream.close();
        }
        return null;
    }

    public static String getFingerFolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 47360, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The default is "": any value other than APP_SAND_BOX, including EXTERNAL_STORAGE, goes
        // through the live permission and SDK test, so revoked permissions move reads to the
        // sandbox.
        String path = PaySettingUtil.INSTANCE.getSetting(SP_FINEGER_SAVE_LOCATION, "");
        if (APP_SAND_BOX.equals(path)) {
            return StorageUtil2.getStorageRootPath() + FINEGER_ROOT_FOLDER;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && PayPermissionChecker.INSTANCE.checkPermissions(PayConfig.INSTANCE.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PayPermissionChecker.INSTANCE.checkPermissions(PayConfig.INSTANCE.getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //都到这里了，说明权限没问题。就该有值，但是如果为空或者/跟目录，都去app_box目录
                String externalStoragePath = StorageUtil2.getLegacyStorageDirPath();
                // An empty or root legacy path falls back to the sandbox folder instead.
                if(TextUtils.isEmpty(externalStoragePath)||"/".equals(externalStoragePath)){
                    PayTraceUtil.logDevMessage("o_pay_get_finger_get_external_path_null");
                    return getAppSandBoxFolder();
                }
                return externalStoragePath;
            } else {
                // Without both permissions, or on Q and above, this is the same folder
                // getAppSandBoxFolder returns.
                return StorageUtil2.getStorageRootPath() + FINEGER_ROOT_FOLDER;
            }
        }
    }

    /**
     * Applies the same test as the non-sandbox branch of getFingerFolder but ignores the stored
     * setting; it supplies the paths used on writes.
     */
    public static String saveFingerFolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 47359, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && PayPermissionChecker.INSTANCE.checkPermissions(PayConfig.INSTANCE.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PayPermissionChecker.INSTANCE.checkPermissions(PayConfig.INSTANCE.getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE)){
            String externalStoragePath = StorageUtil2.getLegacyStorageDirPath();
            if(TextUtils.isEmpty(externalStoragePath)||"/".equals(externalStoragePath)){
                PayTraceUtil.logDevMessage("o_pay_save_finger_get_external_path_null");
                return getAppSandBoxFolder();
            }
            return externalStoragePath ;
        }
        return StorageUtil2.getStorageRootPath() + FINEGER_ROOT_FOLDER;
    }

    /**
     * Maps a bare file name to its path relative to the finger folder: ".ylg" stays as is, each
     * GUID name gets its folder prefix, and unknown names pass through.
     */
    private static String getFingerFileName(String location){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location}, null, changeQuickRedirect, true, 47363, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if(FINEGER_PRIVATE_KEY_LOCATION.equals(location)){
            return location;
        }else if(FINEGER_DEVICE_GUID_LOCATION.equals(location)){
            return FINEGER_DEVICE_GUID_DIR_LOCATION+"/"+FINEGER_DEVICE_GUID_LOCATION;
        }else if(FINEGER_SECRET_KEY_GUID_LOCATION.equals(location)){
            return FINEGER_SECRET_KEY_GUID__DIR_LOCATION+"/"+FINEGER_SECRET_KEY_GUID_LOCATION;
        }
        return location;
    }

    private static String getAppSandBoxFolder(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 47361, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // This is the same string that getFingerFolder and saveFingerFolder build inline for the
        // sandbox case.
        return StorageUtil2.getStorageRootPath()+FINEGER_ROOT_FOLDER;
    }

    /**
     * 读取经过编码的本地私钥
     */
    public static String getPrivateKey() throws IOException, ClassNotFoundException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 47352, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
            // The folder comes from the saved setting, so this read finds the file only if it
            // matches where the save went; a missing or empty file gives "".
            String path = getFingerFolder() + FINEGER_PRIVATE_KEY_LOCATION;
            String encodedPrivateKey = readObjectFromSdcardOld(path);

            PayTraceUtil.logDevTrace2("o_pay_fineger_get", getFingerTraceMap("PrivateKey",path, TextUtils.isEmpty(encodedPrivateKey)));
            if (!StringUtils.isEmpty(encodedPrivateKey))
                return new String(Base64.decode(encodedPrivateKey.getBytes(), Base64.DEFAULT));
            else
                return "";
    }

    /**
     * 读取经过编码的本地SecretKeyGUID
     */
    public static String getSecretKeyGUID() throws IOException, ClassNotFoundException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 47351, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
            // The path repeats the subfolder layout from getFingerFileName; an empty value is also
            // logged separately.
            String path = getFingerFolder() + FINEGER_SECRET_KEY_GUID__DIR_LOCATION+"/"+FINEGER_SECRET_KEY_GUID_LOCATION;
            String encodedSecretKeyGUID = readObjectFromSdcardOld(path);

            PayTraceUtil.logDevTrace2("o_pay_fineger_get", getFingerTraceMap("SecretKeyGUID",path,TextUtils.isEmpty(encodedSecretKeyGUID)));
            if (!StringUtils.isEmpty(encodedSecretKeyGUID)) {
                return new String(Base64.decode(encodedSecretKeyGUID.getBytes(), Base64.DEFAULT));
            } else {
                PayTraceUtil.logDevMessage("o_pay_getSecretKeyGUID_null");
                return  "";
            }
    }

    /**
     * 读取经过编码的本地设备标识
     */
    public static String getDeviceGUID() throws IOException, ClassNotFoundException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 47350, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
            // Same read, trace and decode steps as getPrivateKey, using the device GUID subfolder
            // path.
            String path = getFingerFolder() + FINEGER_DEVICE_GUID_DIR_LOCATION+"/"+FINEGER_DEVICE_GUID_LOCATION;
            String encodedDeviceGUID = readObjectFromSdcardOld(path);

            PayTraceUtil.logDevTrace2("o_pay_fineger_get", getFingerTraceMap("DeviceGUID", path, TextUtils.isEmpty(encodedDeviceGUID)));
            if (!StringUtils.isEmpty(encodedDeviceGUID))
                return new String(Base64.decode(encodedDeviceGUID.getBytes(), Base64.DEFAULT));
            else
                return "";
    }

    /**
     * Takes the token and uid byte arrays with their lengths; getEncodedToken treats a null result
     * as failure.
     */
    private static native byte[] fingerSecurityEncode(byte[] src, byte[] dest,int srcl,int destl);

    public static String getEncodedToken(String configToken) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configToken}, null, changeQuickRedirect, true, 47358, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // In this case the finger token held by the password proxy is returned directly, skipping
        // the native and RSA steps.
        if (PayConfig.INSTANCE.isAppId5125() && PayUtilsProxy.INSTANCE.getPassword() != null) {
            return PayUtilsProxy.INSTANCE.getPassword().getFingerToken();
        }
        if (configToken == null) {
            PayTraceUtil.logDevMessage("o_pay_getEncodedToken_tokenNull");
            return "";
        }
        // The token bytes use the platform default charset, while the uid below is encoded as
        // UTF-8.
        byte[] tempToken = configToken.getBytes();
        String uid;
        String privateKey;
        byte[] tempUid;
        // Any Throwable here, including a null uid failing at getBytes, ends with an empty result.
        try {
            uid = PayUtilsProxy.INSTANCE.getUserId();
            privateKey = getPrivateKey();
            tempUid = uid.getBytes("utf-8");
        } catch (Throwable e) {
            PayTraceUtil.logException(e, "o_pay_getEncodedToken_error");
            return "";
        }
        byte[] newToken = null;
        // The uid check after the try only catches an empty string, since a null uid already
        // failed inside the try.
        if (StringUtils.isEmpty(uid)) {
            PayTraceUtil.logDevMessage("o_pay_getEncodedToken_uidNull");
            return "";
        }
        // A native error is logged and leaves newToken null, which the next check turns into "".
        if (isLoaded) {
            PayTraceUtil.logDevMessage("o_pay_getEncodedToken_isLoaded");
            try {
                newToken = fingerSecurityEncode(tempToken, tempUid, tempToken.length, tempUid.length);
            } catch (Throwable e) {
                PayTraceUtil.logException(e, "o_pay_getEncodedToken_bytesNativeError");
            }
        }

        if (newToken == null) {
            PayTraceUtil.logDevMessage("o_pay_getEncodedToken_bytesNativeNull");
            return "";
        }
        try {
            // CryptoUtil RSA-encrypts the native output with the stored private key, and Base64
            // NO_WRAP keeps the token on one line; any error, e.g. from an empty key returned by
            // getPrivateKey, gives "".
            byte[] encryptToken = CryptoUtil.rsaEncrypt(newToken, privateKey);
            newToken = Base64.encodeToString(encryptToken, Base64.NO_WRAP).getBytes();

            return new String(newToken);
        } catch (Throwable e) {
            PayTraceUtil.logException(e, "o_pay_getEncodedToken_newTokenError");
            return "";
        }
    }

    private static HashMap<String, Object> getFingerTraceMap(String type,String fileName, boolean isEmpty) {
        // The boolean reaches the patch hook as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, fileName, new Byte(isEmpty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 47362, new Class[]{String.class, String.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (HashMap) proxyResult.result;
        }
        // Builds the map with type, file path and emptiness flag used by the getter traces.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("fileName", fileName);
        map.put("isEmpty", isEmpty);
        return map;
    }
}
