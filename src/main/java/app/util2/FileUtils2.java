/*
 * File helpers that copy a file byte for byte, delete a file or a whole directory tree, test
 * existence, and create a directory or a file together with its missing parents. None of them
 * throws: copyFile prints the stack trace, and the ensure methods return false on failure.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * FileOutputStream creates or truncates target, so after a failed copy the target may hold a
     * partial copy; the caller gets no result to check.
     */
    public static void copyFile(File source, File target) {
        AppMethodBeat.i(5666);
        if (PatchProxy.proxy(new Object[]{source, target}, null, changeQuickRedirect, true, 24936, new Class[]{File.class, File.class}).isSupported) {
            AppMethodBeat.o(5666);
            return;
        }
        FileOutputStream fos = null;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(target);
            // Copies in 1024-byte chunks; a 2500-byte file takes reads of 1024, 1024 and 452
            // bytes, then read returns -1 and the loop ends.
            byte[] bytes = new byte[1024];
            int length;
            while ((length = fis.read(bytes)) > 0) {
                fos.write(bytes, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally so both streams are released after a failed copy too.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(5666);
        }
    }

    /**
     * Returns true whether or not the file existed or the delete succeeded.
     */
    public static boolean deleteFile(String filePath) {
        AppMethodBeat.i(5648);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 24918, new Class[]{String.class});
        if (result.isSupported) {
            boolean value = (Boolean) result.result;
            AppMethodBeat.o(5648);
            return value;
        }
        File file = new File(filePath);
        if (fileExists(filePath)) {
            file.delete();
        }
        AppMethodBeat.o(5648);
        return true;
    }

    /**
     * Returns false only when the path does not exist; otherwise true, even if a delete inside
     * fails.
     */
    public static boolean deleteDir(String path) {
        AppMethodBeat.i(5649);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 24919, new Class[]{String.class});
        if (result.isSupported) {
            boolean value = (Boolean) result.result;
            AppMethodBeat.o(5649);
            return value;
        }
        File file = new File(path);
        if (!fileExists(path)) {
            AppMethodBeat.o(5649);
            return false;
        }
        if (file.isDirectory()) {
            String[] fileLists = file.list();
            for (int i = 0; i < fileLists.length; i++) {
                File temp;
                String separator = File.separator;
                // Avoids a doubled separator when the path already ends with one, for example "a/"
                // plus "b" gives "a/b".
                if (path.endsWith(separator)) {
                    temp = new File(path + fileLists[i]);
                } else {
                    temp = new File(path + separator + fileLists[i]);
                }
                if (temp.isFile()) {
                    temp.delete();
                }
                if (temp.isDirectory()) {
                    // Subdirectories are emptied depth-first, because File.delete removes a
                    // directory only when it is empty.
                    deleteDir(path + "/" + fileLists[i]);
                }
            }
            // Runs after all children were handled, so the directory should now be empty.
            file.delete();
            AppMethodBeat.o(5649);
            return true;
        }
        // A path that is a plain file is deleted directly.
        file.delete();
        AppMethodBeat.o(5649);
        return true;
    }

    public static boolean fileExists(String path) {
        AppMethodBeat.i(5646);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 24916, new Class[]{String.class});
        if (result.isSupported) {
            boolean value = (Boolean) result.result;
            AppMethodBeat.o(5646);
            return value;
        }
        boolean exists = new File(path).exists();
        AppMethodBeat.o(5646);
        return exists;
    }

    /**
     * Makes dir and its parents when missing. True when dir is a directory afterwards.
     */
    public static boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            return true;
        }
        // mkdirs returns false when the directory already exists, for example if another thread
        // created it in between, so isDirectory is checked again.
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Creates file, and the directories above it, when missing. True when file is a plain file
     * afterwards.
     */
    public static boolean ensureFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.isFile()) {
            return true;
        }
        File parent = file.getParentFile();
        // getParentFile is null for a bare relative name such as "a.txt"; then no directory is
        // made and the file goes in the working directory.
        if (parent != null && !ensureDir(parent)) {
            return false;
        }
        try {
            // createNewFile returns false when the path already exists; isFile then tells an
            // existing plain file apart from a directory of that name.
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }
}
