/*
 * Builds file locations for captured photos: newImagePath gives a unique jpg in a Camera folder
 * under the component directory, while getPicturesDir and createFileName give the folder and
 * timestamped name for the gallery copy.
 */
package com.ctrip.basecomponents.pic.album.camera;

import android.os.Build;
import android.os.Environment;

import com.ctrip.basecomponents.utils.ImageSaveUtil;

import java.io.File;
import java.util.UUID;

public class CameraPaths {
    public static String imageDirName = "trip_image";

    public static String newImagePath() {
        return getCameraDir() + "image_" + UUID.randomUUID() + ".jpg";
    }
    public static String createFileName() {
        return "trip_image_" + System.currentTimeMillis() + ".jpg";
    }

    public static String getPicturesDir() {
        String dir;
        // From Android 10 the directory is returned relative to the Pictures collection; before
        // that it is an absolute path on shared storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = Environment.DIRECTORY_PICTURES + File.separator + imageDirName + File.separator;
        } else {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "trip_image" + File.separator;
        }

        try {
            File cacheDirFile = new File(dir);
            // A failure to create the directory is swallowed and the path is returned either way.
            if (!cacheDirFile.exists()) {
                cacheDirFile.mkdirs();
            }
        } catch (Exception e) {
        }

        return dir;
    }

    private static String getCameraDir() {
        String dir = ImageSaveUtil.getComponentDir() + "Camera" + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }
}
