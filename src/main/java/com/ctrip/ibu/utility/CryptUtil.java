/*
 * Holds string helpers and two native methods implemented in a library loaded when the class is
 * initialised. getKey maps a string to a new one by lowering each byte by one, and mapToString
 * joins map entries with no separators. Both Java methods first try PatchProxy.proxy with the
 * shared changeQuickRedirect.
 */
package com.ctrip.ibu.utility;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.util.Map;

/**
 * Encryption and decryption related
 *
 */
public class CryptUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is initialised; if the library cannot be loaded,
        // initialisation fails, and no method here can be used, the Java ones included.
        System.loadLibrary("ctripsign");
    }

    /**
     * @return the input with every byte shifted down by one
     */
    public static String getKey(String keycen) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keycen}, null, changeQuickRedirect, true, 19412, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String result = "";
        ByteArrayInputStream TempStream;
        try {
            TempStream = new ByteArrayInputStream(keycen.getBytes());
            // Reads one byte at a time. A null keycen throws inside the try and is caught, so the
            // method then returns the empty string.
            byte Temp[] = new byte[1];
            while (TempStream.read(Temp) != -1) {
                // Example: 'b' (0x62) becomes 'a' (0x61), and 0x80 wraps around to 0x7F.
                if (Temp[0] == (byte) (0x80)) //-128
                {
                    Temp[0] = (byte) 127;
                } else {
                    Temp[0] = (byte) (Temp[0] - (byte) 1);
                }
                // Each shifted byte becomes a String on its own through the platform default
                // charset; for ASCII input this gives one character per byte.
                result += new String(new byte[]{Temp[0]});
            }
            TempStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Joins each key and its non-null value into one string
     */
    public static String mapToString(Map<String, String> params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 19413, new Class[]{Map.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // Entries come in the map's own iteration order; for example, a LinkedHashMap {a=1,
        // b=null} gives "a1b". A null params throws NullPointerException.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            if (entry.getValue() != null) {
                sb.append(entry.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * Both native methods bind to the library loaded in the static block, which has always been
     * attempted before either can be called.
     */
    public static native String getClientSignString(String envParam, String timestamp);

    public static native void verifySign();
}
