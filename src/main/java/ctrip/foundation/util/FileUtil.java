/*
 * Wraps java.io file work for the app. It resolves base, cache and media folders from the
 * registered Android context, or from the JVM temp dir when there is no context. It also offers
 * existence checks, recursive deletes, stream and asset copies, whole-file reads and text writes.
 * I/O exceptions are caught rather than thrown and come back as false, null or empty text.
 * saveFileToPersistentStorage only makes the folder and fixes a path; nothing is written until the
 * caller uses SaveResult.openFile.
 */
package ctrip.foundation.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import ctrip.foundation.FoundationContextHolder;

public class FileUtil {

    /**
     * These constants are computed once when the class loads, so if no context is registered by
     * then they stay on the temp dir for the life of the process.
     */
    public static final String FOLDER = baseDir() + File.separator;
    public static final String CACHE_FOLDER = cacheDir() + File.separator;
    public static final String MEDIA_FOLDER = FOLDER + "media" + File.separator;

    private static String baseDir() {
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return System.getProperty("java.io.tmpdir");
        }
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files dir is the fallback.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    private static String cacheDir() {
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return System.getProperty("java.io.tmpdir");
        }
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public static String getExternalDirPath() {
        // Unlike FOLDER, this is recomputed on each call, so it follows the context available now
        // and has no trailing separator.
        return baseDir();
    }

    public static boolean isFileExist(String path) {
        return !StringUtil.emptyOrNull(path) && new File(path).exists();
    }

    /**
     * Exists and is a non-empty file.
     */
    public static boolean isFileExistPlus(String path) {
        if (StringUtil.emptyOrNull(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile() && file.length() > 0;
    }

    public static boolean delFile(String path) {
        if (StringUtil.emptyOrNull(path)) {
            return false;
        }
        File file = new File(path);
        // Only regular files are deleted: a directory path returns false untouched, and a failed
        // delete also gives false.
        return file.isFile() && file.delete();
    }

    public static void delDir(String path) {
        if (StringUtil.emptyOrNull(path)) {
            return;
        }
        deleteFolderAndFile(new File(path));
    }

    /**
     * Depth-first, so children go before their parent, because File.delete fails on a non-empty
     * directory; each delete result is ignored, so some entries may remain.
     */
    public static void deleteFolderAndFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles gives null for an unreadable directory; the directory delete is still
            // attempted.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFolderAndFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Deletes the files under dir (recursively) last modified more than maxAge milliseconds ago.
     */
    public static void recursionDeleteUnusedFiles(File dir, long maxAge) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isFile()) {
            // The comparison is strict: with maxAge 604800000 (7 days), a file changed 8 days ago
            // is deleted and one exactly 7 days old is kept; directories are only walked, never
            // removed.
            if (System.currentTimeMillis() - dir.lastModified() > maxAge) {
                dir.delete();
            }
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                recursionDeleteUnusedFiles(child, maxAge);
            }
        }
    }

    public static Uri getFileUri(File file) {
        Context context = FoundationContextHolder.getContext();
        if (context != null) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Exception ignored) {
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * Takes ownership of both streams: they are closed on success and on failure alike.
     */
    public static boolean copyFile(InputStream in, OutputStream out) {
        if (in == null || out == null) {
            return false;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static boolean copyFile(File from, File to) {
        if (from == null || to == null || !from.isFile()) {
            return false;
        }
        InputStream in = null;
        try {
            File parent = to.getParentFile();
            if (parent != null && !parent.exists()) {
                // The mkdirs result is ignored; if the folder is still missing, opening the output
                // throws and false is returned.
                parent.mkdirs();
            }
            in = new FileInputStream(from);
            // The stream overload closes both streams, so the catch only needs to close in, for
            // when opening the output fails.
            return copyFile(in, new FileOutputStream(to));
        } catch (IOException e) {
            closeQuietly(in);
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        if (StringUtil.emptyOrNull(from) || StringUtil.emptyOrNull(to)) {
            return false;
        }
        return copyFile(new File(from), new File(to));
    }

    public static boolean copyAssetFile(String assetName, String targetPath) {
        Context context = FoundationContextHolder.getContext();
        if (context == null || StringUtil.emptyOrNull(assetName) || StringUtil.emptyOrNull(targetPath)) {
            return false;
        }
        InputStream in = null;
        try {
            File target = new File(targetPath);
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = context.getAssets().open(assetName);
            // Same hand-off as copyFile(File, File); a missing asset throws here and yields false.
            return copyFile(in, new FileOutputStream(target));
        } catch (IOException e) {
            closeQuietly(in);
            return false;
        }
    }

    /**
     * Loads the whole file into memory; null both for a missing path and for a read error, while
     * readFile gives "" when the path is missing.
     */
    public static byte[] readBinaryFromFile(String path) {
        if (!isFileExist(path)) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Gives "" for a missing path, but null from file2String for a directory or a read error.
     */
    public static String readFile(String path) {
        if (!isFileExist(path)) {
            return "";
        }
        return file2String(new File(path));
    }

    public static String file2String(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            String line;
            boolean first = true;
            // Reads UTF-8 line by line and rejoins with '\n': "a\r\nb\n" becomes "a\nb", so line
            // endings are normalized and a final break is dropped.
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    builder.append('\n');
                }
                builder.append(line);
                first = false;
            }
            return builder.toString();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(reader);
        }
    }

    /**
     * Appends content and a line break to the file at path.
     */
    public static boolean writeToFile(String content, String path) {
        return writeToFile(content, path, true);
    }

    public static boolean writeToFile(String content, String path, boolean append) {
        if (content == null || StringUtil.emptyOrNull(path)) {
            return false;
        }
        FileWriter writer = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            writer = new FileWriter(file, append);
            writer.write(content);
            // Only append mode adds a newline: two appends of "x" give "x\nx\n", while an
            // overwrite of "x" leaves exactly "x"; FileWriter encodes with the platform default
            // charset.
            if (append) {
                writer.write("\n");
            }
            writer.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * A file named fileName under MEDIA_FOLDER/dirName, to be written through openFile.
     */
    public static SaveResult saveFileToPersistentStorage(String fileName, String dirName, boolean isMedia) {
        if (StringUtil.emptyOrNull(fileName)) {
            return null;
        }
        // isMedia picks MEDIA_FOLDER over FOLDER, and a null dirName is treated as an empty child
        // name; null is returned when the folder cannot be created.
        File dir = new File(isMedia ? MEDIA_FOLDER : FOLDER, dirName == null ? "" : dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new SaveResult(new File(dir, fileName));
    }

    /**
     * Swallows close errors so a finally block never replaces the method's result with an
     * exception.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static class SaveResult {
        private final File file;

        SaveResult(File file) {
            this.file = file;
        }

        /**
         * Opens a new stream on each call, truncating any existing content; the caller must close
         * it, and null means the file could not be opened.
         */
        public OutputStream openFile() {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                return null;
            }
        }

        public File getFileUsingOldStrategy() {
            return file;
        }

        public Uri getFileUri() {
            return Uri.fromFile(file);
        }
    }
}
