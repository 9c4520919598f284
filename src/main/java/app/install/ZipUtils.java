/*
 * Unpacks a zip archive into a directory, deletes a directory tree, and turns a name into one with
 * underscores in place of dots. unzip streams each entry into a file under the target directory,
 * skipping entries whose canonical path lies outside it, replacing existing files, and optionally
 * marking them read-only. A failure on one entry is printed and the loop moves on to the next.
 * deleteRecursively removes the children before the directory itself.
 */
package app.install;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void unzip(File zipFile, File targetDir, boolean readOnly) {
        if (PatchProxy.proxy(new Object[]{zipFile, targetDir, new Byte(readOnly ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35287, new Class[]{File.class, File.class, Boolean.TYPE}).isSupported) {
            return;
        }
        try {
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                try {
                    byte[] buffer = new byte[4096];
                    String name = nextEntry.getName();
                    // The target directory is created only when the first entry is read, so an
                    // empty archive never creates it.
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    File entryFile = new File(targetDir, name);
                    // Skip entries whose path leads outside the target directory
                    if (!entryFile.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (nextEntry.isDirectory()) {
                        entryFile.mkdirs();
                        continue;
                    }
                    // Parent directories are created here for entries whose directory entries are
                    // absent from the archive or come later.
                    entryFile.getParentFile().mkdirs();
                    // Any existing file is deleted and recreated, so the entry's contents replace
                    // it.
                    if (entryFile.exists()) {
                        entryFile.delete();
                    }
                    entryFile.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                    // The output stream was opened before setReadOnly, so the writes below still
                    // go through the already-open descriptor.
                    if (readOnly) {
                        entryFile.setReadOnly();
                    }
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 4096);
                    while (true) {
                        // Each read returns -1 at the end of the current entry, not at the end of
                        // the archive.
                        int read = zipInputStream.read(buffer, 0, 4096);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    // An error in one entry is printed and the outer loop continues with the next
                    // entry.
                    e.printStackTrace();
                }
            }
            zipInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteRecursively(File file) {
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 35289, new Class[]{File.class}).isSupported || file == null) {
            return;
        }
        File[] listFiles = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory. In that case only
        // the file itself is deleted.
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    deleteRecursively(listFiles[i]);
                } else {
                    listFiles[i].delete();
                }
            }
        }
        file.delete();
    }

    public static String toSafeName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 35290, new Class[]{String.class});
        // Example: "com.app.x" becomes "com_app_x". A null str throws NullPointerException.
        return proxy.isSupported ? (String) proxy.result : str.replace(".", "_");
    }
}
