/*
 * Builds paths for new JPEG files in a "Camera" folder under the temp media path from
 * CCFileStorageManagerUtil, and creates that folder if it is absent. Both methods name the file
 * from the current time in the yyyyMMdd_hhmmss pattern, followed by a random UUID and ".jpg".
 * Neither method creates the file on disk; each returns only a File object. getOutputMediaFile
 * returns null when the folder cannot be made, while getTempMediaFile returns the path in every
 * case.
 */
package ctrip.business.pic.album.filter;

import android.text.format.DateFormat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.base.commoncomponent.util.CCFileStorageManagerUtil;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class FileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static File getOutputMediaFile() {
        AppMethodBeat.i(101580);
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped. Every exit calls AppMethodBeat.o with the same id as the i call above, so
        // the two calls pair up.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35874, new Class[0], File.class);
        if (proxyResult.isSupported) {
            File patchedFile = (File) proxyResult.result;
            AppMethodBeat.o(101580);
            return patchedFile;
        }
        String imagePath = CCFileStorageManagerUtil.getTempMediaPath()
                + "Camera" + File.separator;
        File mediaStorageDir = new File(imagePath);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // A second mkdirs runs only if the first one left no directory, and null is returned only
        // if that also fails, so callers must handle null.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                LogUtil.e("FileUtil", "failed to create directory");
                AppMethodBeat.o(101580);
                return null;
            }
        }

        // The hh pattern is a 12-hour clock, so the time part alone can repeat within a day; the
        // UUID appended with no separator is what keeps names distinct.
        String picPath = imagePath
                + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                + UUID.randomUUID()
                + ".jpg";
        File mediaFile = new File(picPath);
        AppMethodBeat.o(101580);
        return mediaFile;
    }

    public static File getTempMediaFile() {
        AppMethodBeat.i(101581);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35875, new Class[0], File.class);
        if (proxyResult.isSupported) {
            File patchedFile = (File) proxyResult.result;
            AppMethodBeat.o(101581);
            return patchedFile;
        }
        String imagePath = CCFileStorageManagerUtil.getTempMediaPath()
                + "Camera" + File.separator;
        File mediaStorageDir = new File(imagePath);
        // This method does not check whether mkdirs succeeded, so the returned path can point into
        // a folder that does not exist.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        String picPath = imagePath
                + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                + UUID.randomUUID()
                + ".jpg";
        File mediaFile = new File(picPath);
        AppMethodBeat.o(101581);
        return mediaFile;
    }

}
