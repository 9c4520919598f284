/*
 * Resolves named subfolders of the app's internal or external cache and returns one only when it
 * can be created and written, null otherwise.
 */
package app.block.storage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util2.FileUtils2;

import java.io.File;

public class CacheDirs {
    /**
     * Builds the subfolder under context.getCacheDir(); returns null if that folder is missing or
     * the subfolder is not writable.
     */
    @Nullable
    public static File getCacheDir(@NonNull Context context, @NonNull String dirName) {
        File internal = context.getCacheDir();
        if (internal == null) {
            return null;
        }

        File dir = new File(internal, dirName);
        if (isWritableDir(dir)) {
            return dir;
        }
        return null;
    }

    /**
     * True only when FileUtils2.ensureDir succeeds and the folder can then be written.
     */
    public static boolean isWritableDir(@NonNull File dir) {
        return FileUtils2.ensureDir(dir) && dir.canWrite();
    }

    /**
     * Used only when external storage is mounted and WRITE_EXTERNAL_STORAGE is granted; otherwise
     * returns null before any folder is touched.
     */
    @Nullable
    public static File getExternalCacheDir(@NonNull Context context, @NonNull String dirName) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File external = context.getExternalCacheDir();
            if (external == null) {
                return null;
            }

            File dir = new File(external, dirName);
            if (isWritableDir(dir)) {
                return dir;
            }
            return null;
        }
        return null;
    }

    /**
     * True only when FileUtils2.ensureFile succeeds and the file can be written.
     */
    public static boolean isWritableFile(@NonNull File file) {
        return FileUtils2.ensureFile(file) && file.canWrite();
    }
}
