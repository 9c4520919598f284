/*
 * Static helpers for Google map values: a color to hex-string converter and conversions between
 * pixels and dip based on the device density.
 */
package ctrip.android.map.google;

import android.graphics.Color;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;

public class CGoogleMapUtil {
    public static String colorToGoogleHexString(int color) {
        try {
            // Integer.toHexString drops leading zeros, so each channel is padded below to exactly
            // two digits.
            String alpha = Integer.toHexString(Color.alpha(color));
            String red = Integer.toHexString(Color.red(color));
            String green = Integer.toHexString(Color.green(color));
            String blue = Integer.toHexString(Color.blue(color));

            if (alpha.length() == 1) {
                alpha = "0" + alpha;
            }
            if (red.length() == 1) {
                red = "0" + red;
            }
            if (green.length() == 1) {
                green = "0" + green;
            }
            if (blue.length() == 1) {
                blue = "0" + blue;
            }

            StringBuffer hexString = new StringBuffer();
            // The channels are emitted as #RRGGBBAA with alpha last, unlike Android's ARGB order:
            // Color.argb(128, 255, 0, 16) becomes "#ff001080".
            hexString.append("#");
            hexString.append(red);
            hexString.append(green);
            hexString.append(blue);
            hexString.append(alpha);
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static double px2dip(double pxValue) {
        final float scale = FoundationContextHolder.getContext().getResources().getDisplayMetrics().density;
        // For example, 30 px at density 2.0 gives 15 dip.
        return pxValue / (scale);
    }

    public static int dp2px(double dpValue){
        // Rounding and scaling are left to DeviceUtil.getPixelFromDip; the double argument is
        // narrowed to float first.
        return DeviceUtil.getPixelFromDip((float)dpValue);
    }
}
