/*
 * Produces a device identifier string for the app. getDeviceId picks the source by Android
 * version: from API 28 (P) on it returns the Settings.Secure android id, swapped for a
 * process-wide random UUID when empty or all zeros. Below API 28 it returns an MD5 hex digest
 * built from cachedId, digits taken from Build fields, the android id and the Wi-Fi MAC address.
 * Each method with a PatchProxy check lets a patch supply the result first, and brackets its work
 * with AppMethodBeat.i and AppMethodBeat.o calls that carry the same number.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceIdUtil {
    /**
     * Its value is prepended to the legacy hash input, so changing it changes every legacy id
     * derived afterwards.
     */
    public static String cachedId = "";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until getRandomId first runs, then holds one UUID for the rest of the process.
     */
    private static String randomId;

    /**
     * Synchronized so that two threads racing on first use both get the same UUID instead of each
     * creating and storing its own.
     */
    private static synchronized String getRandomId() {
        if (randomId == null) {
            randomId = UUID.randomUUID().toString();
        }
        return randomId;
    }

    // Upper-case hex MD5 of build property lengths, android id and Wi-Fi MAC.
    private static String buildLegacyDeviceId(Context context) {
        AppMethodBeat.i(5578);
        // If a patch claims this call, its result is returned and the code below is skipped;
        // AppMethodBeat.o still runs first so the trace pair stays balanced.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24847, new Class[]{Context.class});
        if (patch.isSupported) {
            String patched = (String) patch.result;
            AppMethodBeat.o(5578);
            return patched;
        }

        String androidId = getCachedId(context);
        // Each non-empty Build field adds one digit, its length mod 10, and an empty field adds
        // nothing, so the result has 2 to 15 characters. Example: a BRAND of "google" (6
        // characters) appends 6, and a 12-character MODEL appends 2.
        StringBuilder idShort = (new StringBuilder("35")).append(TextUtils.isEmpty(Build.BOARD) ? "" : Build.BOARD.length() % 10).append(TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND.length() % 10).append(TextUtils.isEmpty(Build.CPU_ABI) ? "" : Build.CPU_ABI.length() % 10).append(TextUtils.isEmpty(Build.DEVICE) ? "" : Build.DEVICE.length() % 10).append(TextUtils.isEmpty(Build.DISPLAY) ? "" : Build.DISPLAY.length() % 10).append(TextUtils.isEmpty(Build.HOST) ? "" : Build.HOST.length() % 10).append(TextUtils.isEmpty(Build.ID) ? "" : Build.ID.length() % 10).append(TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER.length() % 10).append(TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.length() % 10).append(TextUtils.isEmpty(Build.PRODUCT) ? "" : Build.PRODUCT.length() % 10).append(TextUtils.isEmpty(Build.TAGS) ? "" : Build.TAGS.length() % 10).append(TextUtils.isEmpty(Build.TYPE) ? "" : Build.TYPE.length() % 10).append(TextUtils.isEmpty(Build.USER) ? "" : Build.USER.length() % 10);
        // The order of concatenation matters: changing it, or any one part, gives a different
        // digest for the same device.
        String value = androidId + idShort.toString() + Settings.Secure.getString(context.getContentResolver(), "android_id") + ((WifiManager)context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
        // Stays empty if MD5 is unavailable, so the caller then gets an empty string.
        String m_szLongID = "";

        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(value.getBytes(), 0, value.length());
            byte[] p_md5Data = m.digest();

            for(int i = 0; i < p_md5Data.length; ++i) {
                // Masking with 255 turns the signed byte into 0..255, e.g. byte -1 becomes 255 and
                // is written as ff rather than a negative number.
                int b = p_md5Data[i] & 255;
                // Values up to 15 give a single hex digit, so a leading zero keeps each byte at
                // two characters and the whole id at 32, e.g. 10 becomes 0a.
                if (b <= 15) {
                    m_szLongID = m_szLongID + "0";
                }

                m_szLongID = m_szLongID + Integer.toHexString(b);
            }

            m_szLongID = m_szLongID.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(5578);
        return m_szLongID;
    }

    private static String getAndroidIdOrRandom(Context context) {
        AppMethodBeat.i(5577);
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24846, new Class[]{Context.class});
        if (patch.isSupported) {
            String patched = (String) patch.result;
            AppMethodBeat.o(5577);
            return patched;
        }

        // An empty android id falls back to a random UUID. It is kept for the life of the process,
        // so each such call yields the same id.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (TextUtils.isEmpty(androidId)) {
            androidId = getRandomId();
        }

        String result = androidId;
        // An android id equal to the sixteen-zero string is also replaced with the kept random UUID.
        if (StringUtil.equalsIgnoreCase(androidId, "0000000000000000")) {
            result = getRandomId();
        }

        AppMethodBeat.o(5577);
        return result;
    }

    public static String getDeviceId() {
        AppMethodBeat.i(5576);
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24845, new Class[0]);
        if (patch.isSupported) {
            String patched = (String) patch.result;
            AppMethodBeat.o(5576);
            return patched;
        }

        // The API level is checked on every call. Both branches take the context from
        // FoundationContextHolder and call getContentResolver on it.
        String id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? getAndroidIdOrRandom(FoundationContextHolder.getContext()) : buildLegacyDeviceId(FoundationContextHolder.getContext());
        AppMethodBeat.o(5576);
        return id;
    }

    @SuppressLint({"HardwareIds"})
    public static String getCachedId(Context context) {
        return cachedId;
    }
}
