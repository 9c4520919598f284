package com.eltatro.base.util.util;

import java.io.File;

/**
 * File helpers of the newer screens: the older com.eltatro.train.utils.FileUtils plus the path calls
 * those screens added.
 */
public class FileUtils extends com.eltatro.train.utils.FileUtils {

    /**
     * Deletes the file at the path; false when there is none or it can't be deleted.
     */
    public static boolean deleteFile(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }

    /**
     * Whether a file or folder stands at the path.
     */
    public static boolean isExist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }
}
