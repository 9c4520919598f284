/*
 * Converts between Base64 text and files or strings. A Base64 string can be decoded and written to
 * a file, a file can be read whole and encoded, and plain strings can be encoded as UTF-8 or
 * decoded through Base64Codec. Each method first offers its arguments to PatchProxy.proxy, and if
 * the result reports isSupported it returns that result instead of running its own body.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class Base64FileUtil {
    /**
     * Hook handed to every PatchProxy.proxy call in this class, and the only static state the
     * class keeps.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void writeBase64ToFile(String base64, File base64TempFile) throws Exception {
        // patch.start
        if (PatchProxy.proxy(new Object[]{base64, base64TempFile}, null,
                changeQuickRedirect, true, 24545, new Class[]{String.class, File.class})
                .isSupported) {
            return;
        }
        // patch.end
        byte[] fileBytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        // Opening the stream truncates any existing file, and the finally block closes it even
        // when the write throws.
        FileOutputStream fileOut = new FileOutputStream(base64TempFile);
        try {
            fileOut.write(fileBytes);
        } finally {
            fileOut.close();
        }
    }

    public static String decode(String value) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null,
                changeQuickRedirect, true, 24543, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        if (value == null) {
            return null;
        }
        String dmValue;
        try {
            // The decoded bytes become a String through the platform default charset, not UTF-8 as
            // in encode, and any exception is swallowed so the method returns null.
            dmValue = new String(Base64Codec.decode(value));
            return dmValue;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Uses default (UTF8) encoding
     */
    public static String encode(String value) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null,
                changeQuickRedirect, true, 24544, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        if (value == null) {
            return null;
        }
        return new String(Base64Codec.encode(value.getBytes(StandardCharsets.UTF_8)));
    }

    public static String readFileAsBase64(String filePath) throws Exception{
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null,
                changeQuickRedirect, true, 24546, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        File imgFile = new  File(filePath);
        FileInputStream fis = new FileInputStream(imgFile);
        byte[] byteArray = new byte[(int)imgFile.length()];
        try {
            int off = 0;
            int n;
            // A single read may return fewer bytes than requested, so the loop keeps filling from
            // off until the array is full or read reports end of stream, which leaves any unfilled
            // tail as zeros.
            while (off < byteArray.length && (n = fis.read(byteArray, off, byteArray.length - off)) > 0) {
                off += n;
            }
        } finally {
            fis.close();
        }
        // DEFAULT encoding breaks the output into lines of 76 characters, each ending in a
        // newline.
        String encodedImage = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
        return encodedImage;
    }
}
