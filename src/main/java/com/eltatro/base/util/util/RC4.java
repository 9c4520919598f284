package com.eltatro.base.util.util;

/**
 * RC4 stream cipher over the characters of a string. The same call encrypts and decrypts, so
 * SecurityUtil.getRC4Encrypt and getRC4Decrypt both use it.
 */
public class RC4 {

    public static String HloveyRC4(String input, String key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        // An empty key schedules as the single key byte 0.
        int keyLength = key.length();
        int j = 0;
        for (int i = 0; i < 256; i++) {
            int k = keyLength == 0 ? 0 : key.charAt(i % keyLength);
            j = (j + s[i] + k) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        char[] in = input.toCharArray();
        char[] out = new char[in.length];
        int a = 0;
        int b = 0;
        for (int x = 0; x < in.length; x++) {
            a = (a + 1) & 0xff;
            b = (b + s[a]) & 0xff;
            int t = s[a];
            s[a] = s[b];
            s[b] = t;
            out[x] = (char) (in[x] ^ s[(s[a] + s[b]) & 0xff]);
        }
        return new String(out);
    }
}
