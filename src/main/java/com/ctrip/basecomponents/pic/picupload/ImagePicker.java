/*
 * Checks whether a string names a usable image source, and defines a serializable record of the
 * paths and filter settings attached to one picked image. The whole class is marked deprecated.
 */
package com.ctrip.basecomponents.pic.picupload;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

@Deprecated
public final class ImagePicker {
    public static boolean isValidImagePath(String path) {
        if(TextUtils.isEmpty(path)) {
            return false;
        }
        // Content URIs are accepted on the prefix alone, without checking that they resolve to
        // anything.
        if(path.startsWith("content:/")) {
            return true;
        }
        // Any other string is treated as a file path, so "/sdcard/a.jpg" passes only if that file
        // exists on disk.
        File file = new File(path);
        return file.exists();
    }

    public static class ImageInfo implements Serializable{

        private static final long serialVersionUID = 1323186001744529729L;

        public  String localIdentifier;

        public  String imagePath = "";
        public  String beforeEditImageCompressedPath = "";
        public  String thumbnailPath = "";
        public  String originImagePath = "";
        public  String beforeEditImagePath = "";
        public  String nativePath = "";
        public  String servicePath = "";
        public  boolean isFromCamera = false;
        public  String uploadedFileName = "";
        public  String filterName = "";
        public  String filterStrength = "";
        public  String filterCategory = "";
        public  String filterModelName = "";
    }
}
