/*
 * Checks a zip archive for native library entries and extracts archive entries into a directory.
 * hasEntry scans the central directory with ZipFile and stops at the first entry under a prefix
 * whose name ends in ".so". Both unzip overloads end in the three-argument form, which streams the
 * archive once with ZipInputStream. It strips the prefix from matching entry names and writes each
 * file under the destination directory. Before writing, each output path goes through
 * isEntryPathSafe. Each method first asks PatchProxy whether it takes over the call.
 */
package ctrip.android.basebusiness.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ZipUtil {
    /**
     * Sizes both the shared copy buffer and the buffered input and output streams in unzip; being
     * a mutable static, a change affects every later call.
     */
    static int bufferSize = 8192;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean hasEntry(String zipPath, String entryPrefix) throws IOException {
        // When PatchProxy reports isSupported, its boxed result is returned instead of running the
        // body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{zipPath, entryPrefix}, null, changeQuickRedirect, true, 34966, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry nextElement = entries.nextElement();
                String name = nextElement.getName();
                // A null name becomes empty so startsWith cannot throw; an empty name never ends
                // in ".so", so it never matches.
                if (name == null) {
                    name = "";
                }
                // With prefix "lib/arm64-v8a/", the entry "lib/arm64-v8a/libfoo.so" matches but
                // "lib/arm64-v8a/notes.txt" does not; an empty prefix matches any ".so" entry.
                if (name.startsWith(entryPrefix) && name.endsWith(".so")) {
                    zipFile.close();
                    return true;
                }
            }
            zipFile.close();
            return false;
        } catch (Throwable error) {
            if (zipFile != null) {
                zipFile.close();
            }
            throw error;
        }
    }

    public static void unzip(String zipPath, String destDir) throws IOException {
        if (PatchProxy.proxy(new Object[]{zipPath, destDir}, null, changeQuickRedirect, true, 34967, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // An empty prefix selects every entry and keeps each full entry name as the relative
        // output path.
        unzip(zipPath, "", destDir);
    }

    public static void unzip(String zipPath, String entryPrefix, String destDir) throws IOException {
        if (PatchProxy.proxy(new Object[]{zipPath, entryPrefix, destDir}, null, changeQuickRedirect, true, 34969, new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        byte[] buffer = new byte[bufferSize];
        try {
            // The trailing slash lets plain concatenation form child paths: "/data/so" plus
            // "lib/a.so" would otherwise give "/data/solib/a.so".
            if (!destDir.endsWith("/")) {
                destDir = destDir + "/";
            }
            File file = new File(destDir);
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath), bufferSize));
            // A null prefix throws here, and the outer catch prints and rethrows it.
            boolean isEmpty = entryPrefix.isEmpty();
            while (true) {
                try {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    // A null entry marks the end of the archive; closing the stream and returning
                    // here is the only normal exit.
                    if (nextEntry == null) {
                        zipInputStream.close();
                        return;
                    }
                    if (nextEntry.getName() != null && nextEntry.getName().startsWith(entryPrefix)) {
                        String name;
                        if (!isEmpty) {
                            // Strips the prefix, so "assets/so/libx.so" under prefix "assets/so/"
                            // becomes "libx.so"; an entry named exactly the prefix becomes "",
                            // which targets destDir itself.
                            name = nextEntry.getName().substring(entryPrefix.length(), nextEntry.getName().length());
                            System.out.println("----sub:" + name);
                        } else {
                            name = nextEntry.getName();
                        }
                        String outPath = destDir + name;
                        File outFile = new File(outPath);
                        PrintStream printStream = System.out;
                        printStream.println("----------CtripSO:" + outPath + "，" + outFile.exists() + "," + outFile.canWrite());
                        // An entry that resolves outside destDir is skipped and extraction
                        // continues with the next one.
                        if (!isEntryPathSafe(outFile, destDir)) {
                            zipInputStream.closeEntry();
                        } else if (nextEntry.isDirectory()) {
                            if (!outFile.isDirectory()) {
                                outFile.mkdirs();
                            }
                        } else {
                            // Zip archives need not list directory entries before their files, so
                            // parents of nested files are created here.
                            File parentFile = outFile.getParentFile();
                            if (parentFile != null && !parentFile.isDirectory()) {
                                parentFile.mkdirs();
                            }
                            boolean exists = outFile.exists();
                            // The existing file is deleted and then reopened without append; the
                            // result of delete is only printed, not acted on.
                            if (exists) {
                                printStream.println("----------CtripSO: delete:" + outFile.delete());
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(outFile, false);
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, bufferSize);
                            while (true) {
                                try {
                                    // Reads return bytes of the current entry only, and -1 at its
                                    // end, so each file receives exactly one entry's data.
                                    int read = zipInputStream.read(buffer, 0, bufferSize);
                                    if (read != -1) {
                                        bufferedOutputStream.write(buffer, 0, read);
                                    } else {
                                        zipInputStream.closeEntry();
                                        break;
                                    }
                                } catch (Throwable readError) {
                                    bufferedOutputStream.flush();
                                    bufferedOutputStream.close();
                                    fileOutputStream.close();
                                    throw readError;
                                }
                            }
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                            fileOutputStream.close();
                        }
                    } else {
                        zipInputStream.closeEntry();
                    }
                } catch (Throwable error) {
                    zipInputStream.close();
                    throw error;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Compares canonical paths; it returns true without comparing when the directory is empty, the
     * file is null, the canonical path is null, or an exception occurs.
     */
    private static boolean isEntryPathSafe(File file, String destDirectory) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file, destDirectory}, null, changeQuickRedirect, true, 34968, new Class[]{File.class, String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.isEmpty(destDirectory) || file == null) {
            return true;
        }
        try {
            File destDirFile = new File(destDirectory);
            // Canonical paths resolve ".." segments and symbolic links, so an entry such as
            // "../x.so" resolves to its real location outside the directory.
            String canonicalPath = file.getCanonicalPath();
            if (canonicalPath == null) {
                return true;
            }
            String destCanonicalPath = destDirFile.getCanonicalPath();
            LogUtil.d("ZipUtil", "zipPathIsSafety ZipCanonicalPath:" + canonicalPath + ";expectOutDirPath:" + destCanonicalPath + ";destDirectory:" + destDirectory);
            // The entry must be the destination directory itself or lie inside it, not in a sibling sharing its prefix
            String expectedPrefix = destCanonicalPath.endsWith(File.separator) ? destCanonicalPath : destCanonicalPath + File.separator;
            // With destination "/data/so", "/data/so/lib.so" and "/data/so" pass, while
            // "/data/sox/lib.so" fails because the prefix checked is "/data/so/".
            return canonicalPath.equals(destCanonicalPath) || canonicalPath.startsWith(expectedPrefix);
        } catch (Exception e) {
            LogUtil.e("ZipUtil", "zipPathIsSafety exception", e);
            // A path that cannot be resolved is logged and still allowed.
            return true;
        }
    }
}
