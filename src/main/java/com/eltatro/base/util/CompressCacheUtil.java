/*
 * Deletes the compress folder under the app's internal files directory and everything inside it,
 * depth first, so files go before the folders that hold them.
 */
package com.eltatro.base.util;

import android.content.Context;

import java.io.File;

public class CompressCacheUtil {

    /**
     * 递归删除文件夹及子类
     */
    private static void deleteRecursively(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                // listFiles returns null when the directory cannot be listed; in that case, or
                // when it is empty, only the folder itself is deleted.
                if ((files == null) || (files.length == 0)) {
                    fileOrDirectory.delete();
                    return;
                }
                for (File child : files) {
                    deleteRecursively(child);
                }
                // The directory is removed last, after its children, because a non-empty directory
                // cannot be deleted; delete results are not checked.
                fileOrDirectory.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clear This app`s Internal Cache in folder :
     * {@link #getCompressDir(Context)}
     */
    public static void clearCompressCache(Context context) {
        File dataFile = new File(getCompressDir(context));
        if (dataFile.exists()) {
            deleteRecursively(dataFile);
        }
    }

    private static String getCompressDir(Context context) {
        return context.getFilesDir() + File.separator + "compress" + File.separator;
    }

}
