package com.eltatro.base.util.util;

import android.content.Context;

import app.util2.DeviceIdUtil;
import app.util2.SharedPrefs;

/**
 * Card number checks and display, and the device id that payment and attribution events carry.
 */
public class CardNumberFormatter {

    /**
     * Whether the number (spaces allowed) has 12 to 19 digits and passes the Luhn check.
     */
    public static boolean isValidCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String digits = cardNumber.replace(" ", "");
        if (digits.length() < 12 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int d = c - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * The number in groups of four separated by spaces, e.g. "4111 1111 1111 1111"; "" for null.
     */
    public static String formatCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        String digits = cardNumber.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * The device id saved under "deviceId", made and saved on first use.
     */
    public static String getDeviceId(Context context) {
        String deviceId = SharedPrefs.getString3(context, "deviceId");
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = DeviceIdUtil.getDeviceId();
            SharedPrefs.putString(context, "deviceId", deviceId);
        }
        return deviceId;
    }

    /**
     * The item id of analytics events: the device id.
     */
    public static String getItemId(Context context) {
        return getDeviceId(context);
    }
}
