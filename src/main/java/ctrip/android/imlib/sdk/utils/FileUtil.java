/*
 * Classifies chat files by extension, formats sizes and turns a picked Uri into a readable File.
 * getFileType goes through getFileName, so queries and folders are stripped before the extension
 * is taken. The can* checks test that extension against fixed sets. IM_CACHE_FOLDER is computed
 * once when the class loads, from BaseContextUtil, so the application context must be set before
 * this class is first used.
 */
package ctrip.android.imlib.sdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Files that chat messages send, show and download: types by extension, sizes and picked files.
 */
public class FileUtil {

    /** Folder of the files chat messages download, ending in a separator. */
    public static final String IM_CACHE_FOLDER = imCacheDir();

    /**
     * Prefers the app's external files dir and falls back to the internal files dir. With no
     * context at all, the result is "/im/file/" at the filesystem root. The folder is not created
     * here.
     */
    private static String imCacheDir() {
        Context context = BaseContextUtil.getApplicationContext();
        File base = context == null ? null : context.getExternalFilesDir(null);
        if (base == null && context != null) {
            base = context.getFilesDir();
        }
        return (base == null ? "" : base.getAbsolutePath()) + File.separator + "im" + File.separator + "file" + File.separator;
    }

    /**
     * Extensions are stored lower-case without a dot, and the checks below lower-case their input
     * before looking it up.
     */
    private static final Set<String> IMAGE_TYPES = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"));
    private static final Set<String> VOICE_TYPES = new HashSet<>(Arrays.asList("mp3", "wav", "amr", "m4a", "aac"));
    /**
     * canSendFile accepts anything in this set, the image set or the voice set.
     */
    private static final Set<String> DOC_TYPES = new HashSet<>(Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"));

    /** The lower-case extension of a file name or path, or "" when it has none. */
    public static String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String name = getFileName(fileName);
        int dot = name.lastIndexOf('.');
        // A trailing dot or no dot gives "". For example, "x/b.Report.PDF?v=1" becomes
        // "b.Report.PDF", and the text after the last dot gives "pdf".
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The last segment of a path or URL, without query. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        return p.substring(p.lastIndexOf('/') + 1);
    }

    public static boolean canShowImage(String fileType) {
        return fileType != null && IMAGE_TYPES.contains(fileType.toLowerCase(Locale.ROOT));
    }

    public static boolean canSendVoice(String fileType) {
        return fileType != null && VOICE_TYPES.contains(fileType.toLowerCase(Locale.ROOT));
    }

    public static boolean canSendFile(String fileType) {
        // canShowImage and canSendVoice lower-case their own input, so "PNG" passes here too.
        return fileType != null && (DOC_TYPES.contains(fileType.toLowerCase(Locale.ROOT)) || canShowImage(fileType) || canSendVoice(fileType));
    }

    /** The MIME type for an extension, or any type when unknown. */
    public static String generateFileMediaType(String fileType) {
        String mime = TextUtils.isEmpty(fileType) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
        return mime != null ? mime : "*/*";
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Below 1024 the raw count is shown, so 1023 gives "1023B" and a negative size such as -5
        // gives "-5B". 1536 gives 1536/1024 = 1.5, shown as "1.50KB". DecimalFormat uses the
        // default locale, so the decimal sign may be a comma.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        // A missing path, a directory or an empty file all give 0.
        return file.isFile() ? file.length() : 0;
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The picked file: a file URI's own file, or a content URI's data copied into the cache dir. */
    public static File getFileFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A file URI's own path is used directly; nothing is copied.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() != null ? new File(uri.getPath()) : null;
        }
        String name = null;
        // The display name comes from the provider. Any query failure is ignored, and the name
        // then falls back to the last segment of the URI path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = getFileName(uri.getPath());
        }
        // getName keeps only the last path segment, so the copy lands directly inside the cache
        // dir. Empty names, "." and ".." are refused with null.
        name = name == null ? null : new File(name).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            return null;
        }
        // A file of the same name already in the cache dir is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open, read or write yields null instead of the file.
            return null;
        }
        return file;
    }
}
