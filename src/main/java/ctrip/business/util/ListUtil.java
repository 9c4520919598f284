package ctrip.business.util;

/**
 * Byte-array helpers for the binary frames of the business socket protocol. Integers are written
 * big-endian (network byte order).
 */
public class ListUtil {

    /** The 4 big-endian bytes of value. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** The int held by the first 4 bytes of bytes, big-endian; shorter arrays are read as far as they go. */
    public static int fromByteArray(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4 && i < bytes.length; i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /** The bytes of arr from index start to its end. */
    public static byte[] subByteArr(byte[] arr, int start) {
        byte[] sub = new byte[arr.length - start];
        System.arraycopy(arr, start, sub, 0, sub.length);
        return sub;
    }

    /** first followed by second, in a new array. */
    public static byte[] combineByteArr(byte[] first, byte[] second) {
        byte[] combined = new byte[first.length + second.length];
        System.arraycopy(first, 0, combined, 0, first.length);
        System.arraycopy(second, 0, combined, first.length, second.length);
        return combined;
    }
}
