package com.ctrip.basecomponents.pic.album.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.ctrip.basecomponents.pic.compress.ImageCompressUtil;

import java.io.IOException;

/**
 * Thumbnails for the IM channel, and the place a picture was taken as read from its EXIF data.
 */
public class ImThumbnailUtil {

    /** IM thumbnails are kept under this many kilobytes. */
    private static final int IM_THUMBNAIL_MAX_KB = 30;

    public static String createThumbnail(String srcPath, String destPath) {
        return ImageCompressUtil.createThumbnail(srcPath, destPath, IM_THUMBNAIL_MAX_KB);
    }

    /** {longitude, latitude} from the picture's EXIF data; {0, 0} when it has none. */
    public static double[] getLocation(String path) {
        double[] location = new double[]{0, 0};
        if (TextUtils.isEmpty(path)) {
            return location;
        }
        try {
            float[] latLong = new float[2];
            if (new ExifInterface(path).getLatLong(latLong)) {
                location[0] = latLong[1];
                location[1] = latLong[0];
            }
        } catch (IOException e) {
            // no readable EXIF: no location
        }
        return location;
    }
}
