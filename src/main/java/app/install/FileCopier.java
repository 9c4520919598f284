/*
 * Copies an input stream to a file by writing it into a sibling file whose name is the target's
 * absolute path with "__tmp" appended. The temporary file is renamed onto the target only after
 * the stream reports end of data. The input stream, channel and output stream are closed in the
 * finally block whether the copy succeeds or throws.
 */
package app.install;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileCopier {
    /**
     * Redirect checked by PatchProxy at the head of each method. When the proxy reports a call as
     * supported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Writes the stream into a temporary file next to the target, then renames it onto the target. */
    public static void copyStream(InputStream inputStream, File file) throws IOException {
        if (PatchProxy.proxy(new Object[]{inputStream, file}, null, changeQuickRedirect, true, 35286, new Class[]{InputStream.class, File.class}).isSupported) {
            return;
        }
        FileChannel fileChannel = null;
        FileOutputStream fileOutputStream = null;
        try {
            File tempFile = new File(file.getAbsolutePath() + "__tmp");
            fileOutputStream = new FileOutputStream(tempFile);
            fileChannel = fileOutputStream.getChannel();
            byte[] buffer = new byte[65536];
            while (true) {
                int read = inputStream.read(buffer);
                // A read of 0 or -1 ends the loop, so a stream that returns 0 before its end is
                // treated as finished. The rename onto the target happens only on this path.
                if (read <= 0) {
                    // If the rename fails, the temporary file is deleted before throwing, so no
                    // "__tmp" file is left behind. The finally block still closes every stream.
                    if (!tempFile.renameTo(file)) {
                        tempFile.delete();
                        throw new IOException("Failed to rename " + tempFile + " to " + file);
                    }
                    break;
                }
                fileChannel.write(ByteBuffer.wrap(buffer, 0, read));
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }
}
