/*
 * Checks a package's bytes against an RSA SHA-256 signature, looked up by package name in a JSON
 * array read from the "signs" asset. findSignature turns the name into a ".so" key, reads the
 * asset, and keeps the parsed array in a static field for later lookups. verifySignature passes
 * the bytes, the general public key and the found signature to RSAUtil. Verification gives false
 * when the package build ID is empty and passes outright when the build time contains "TEST".
 * Every false result is logged as a trace event.
 */
package app.install;

import android.content.res.AssetManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Package;
import ctrip.android.bundle.ubt.ActionLogInfo;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.RSAUtil;
import ctrip.foundation.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignatureVerifier {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parsed contents of the signs asset, stored after the first successful parse. Each element is
     * an object mapping ".so" key names to signature strings.
     */
    private static JSONArray signs;

    private static String findSignature(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 35292, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (StringUtil.isEmpty(str)) {
            return "";
        }
        // Example: "a.b.c" becomes the key "a_b_c.so".
        String soName = str.replace('.', '_') + ".so";
        JSONArray cachedSigns = signs;
        // An empty or unset cache falls through and rereads the asset. A non-empty cache returns
        // the first matching object's value, or "" if none matches, without opening the asset.
        if (cachedSigns != null && cachedSigns.length() > 0) {
            for (int i = 0; i < signs.length(); i++) {
                JSONObject optJSONObject = signs.optJSONObject(i);
                if (optJSONObject != null && optJSONObject.has(soName)) {
                    return optJSONObject.optString(soName);
                }
            }
            return "";
        }
        AssetManager assets = FoundationContextHolder.context.getAssets();
        try {
            InputStream open = assets.open("signs");
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int read;
            while ((read = open.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            open.close();
            byteArrayOutputStream.close();
            // The bytes are decoded with the platform default charset.
            JSONArray loadedSigns = new JSONArray(new String(byteArrayOutputStream.toByteArray()));
            String signature = "";
            for (int i = 0; i < loadedSigns.length(); i++) {
                JSONObject optJSONObject = loadedSigns.optJSONObject(i);
                if (optJSONObject != null && optJSONObject.has(soName)) {
                    signature = optJSONObject.getString(soName);
                    signs = loadedSigns;
                    return signature;
                }
            }
            // The array is cached even when no entry matches, so later calls for any name take the
            // cached path.
            signs = loadedSigns;
            return signature;
        } catch (JSONException e) {
            e.printStackTrace();
            // Any read or parse failure returns "" and leaves the cache unset, so the next call
            // reads the asset again.
            return "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean verifySignature(String str, byte[] bArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, bArr}, null, changeQuickRedirect, true, 35291, new Class[]{String.class, byte[].class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        System.currentTimeMillis();
        boolean verified = false;
        // With an empty build ID, verified stays false and the failure trace below is logged.
        if (!StringUtil.isEmpty(Package.getPackageBuildID())) {
            String packageBuildTime = Package.getPackageBuildTime();
            LogUtil.e("getPackageBuildTime = " + packageBuildTime);
            // Test builds skip the RSA check
            if (packageBuildTime == null || !packageBuildTime.contains("TEST")) {
                try {
                    // The signature from findSignature, which may be "", goes straight to RSAUtil.
                    // Any exception thrown during verification leaves verified false.
                    verified = RSAUtil.RSAVerifyBySHA256(bArr, RSAUtil.getGeneralPubKey(), findSignature(str));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                verified = true;
            }
        }
        // The failure trace records the package name under the key "packageName".
        if (!verified) {
            Map map = new HashMap();
            map.put("packageName", str);
            ActionLogInfo.instance().logTrace("o_sign_verify_fail", map, null);
        }
        return verified;
    }
}
