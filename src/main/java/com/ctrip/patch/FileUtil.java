/*
 * Helpers for patch files on disk: Unzip extracts each archive entry into a directory,
 * deleteDirectory removes a tree depth-first, and copyInputStreamToFile streams an input into a
 * file through a channel. The helpers share no state and can be called in any order. Unzip and
 * deleteDirectory print or ignore failures instead of throwing, while copyInputStreamToFile throws
 * IOException to its caller. copyInputStreamToFile closes the input stream it is given, so callers
 * must not reuse that stream.
 */
package com.ctrip.patch;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    /**
     * Chunk size for copyInputStreamToFile only; Unzip uses its own 4096-byte buffer.
     */
    private static final int BUFFER_SIZE = 64 * 1024;

    /**
     * A failure on one entry is printed, the partly written file is deleted and the loop moves on
     * to the next entry, so a damaged archive can leave some entries extracted and others missing.
     * Entry names are resolved directly under targetDirectory.
     */
    public static void Unzip(File zipFile, File targetDirectory) {
        ZipInputStream zis = null;
        try {
            FileInputStream fis = new FileInputStream(zipFile);
            ZipEntry ze = null;
            zis = new ZipInputStream(
                    new BufferedInputStream(fis));
            while ((ze = zis.getNextEntry()) != null) {
                File partialFile = null;
                BufferedOutputStream dest = null;
                try {
                    Log.i("Unzip: ", "= " + ze);
                    byte[] buffer = new byte[4096];
                    int count = 0;
                    String filename = ze.getName();
                    // Checked inside the loop, so the target directory is created only when the
                    // archive yields at least one entry.
                    if (!targetDirectory.exists()) {
                        targetDirectory.mkdirs();
                    }
                    File unzipFile = new File(targetDirectory, filename);
                    // skip entries that would be written outside the target directory
                    if (!unzipFile.getCanonicalPath().startsWith(targetDirectory.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // Recorded only after the path check, so the catch block below never deletes a
                    // file for an entry that was skipped.
                    partialFile = unzipFile;
                    if (unzipFile.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        unzipFile.delete();
                    }
                    //noinspection ResultOfMethodCallIgnored
                    unzipFile.createNewFile();
                    FileOutputStream fout = new FileOutputStream(unzipFile);
                    dest = new BufferedOutputStream(fout,
                            4096);
                    // zis.read returns -1 at the end of the current entry, not of the whole
                    // archive, so this loop copies exactly one entry.
                    while ((count = zis.read(buffer, 0, 4096)) != -1) {
                        dest.write(buffer, 0, count);
                    }
                    dest.flush();
                    dest.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dest != null) {
                        try {
                            dest.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (partialFile != null) {
                        //noinspection ResultOfMethodCallIgnored
                        partialFile.delete();
                    }
                }
            }
            // The finally block closes the stream as well, which covers the paths where an
            // exception skips this line.
            zis.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 删除目录及其下的所有文件
     *
     * @param file 目录
     */
    static public void deleteDirectory(File file) {
        // Subdirectories are emptied first because File.delete removes a directory only once it
        // has no children.
        File files[] = file.listFiles();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                deleteDirectory(files[i]);
            } else {
                //noinspection ResultOfMethodCallIgnored
                files[i].delete();
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    /**
     * Copies until read returns 0 or -1. Afterwards it closes the input, then the channel, then
     * the output stream, and these closes run even when a write throws.
     */
    public static void copyInputStreamToFile(InputStream input, File targetFile) throws IOException {
        FileChannel outputChannel = null;
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(targetFile);
            outputChannel = output.getChannel();
            byte[] buffer = new byte[BUFFER_SIZE];
            while (true) {
                int nLen = input.read(buffer);
                if (nLen > 0) {
                    // Wrapping with the read length writes only the nLen bytes filled in this
                    // round, not the whole 64 KiB buffer.
                    outputChannel.write(ByteBuffer.wrap(buffer,0,nLen));
                } else {
                    break;
                }
            }
        } finally {
            if (input != null) {
                input.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }
}
