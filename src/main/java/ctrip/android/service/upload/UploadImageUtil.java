/*
 * Helpers to capture the current window as a bitmap, compress it to JPEG, write bytes to a file
 * and read them back. captureWindowBitmap takes the picture from the Flutter renderer when the
 * activity is the top FlutterBoost container and Flutter capture is switched on; otherwise it uses
 * the decor view's drawing cache. Timing and outcome are logged as a dev trace either way.
 * compressBitmap lowers the JPEG quality until the output is near 100 KB, and saveBytesToFile and
 * readFileBytes serve the cache and upload classes. Most failures come back as null results rather
 * than thrown exceptions.
 */
package ctrip.android.service.upload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.idlefish.flutterboost.FlutterBoost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

public class UploadImageUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the captured bitmap or null. Every Throwable inside the capture is caught and
     * recorded in errorMsg, so the log call below always runs. logExt is only passed through to
     * the log.
     */
    public static Bitmap captureWindowBitmap(Activity activity, String logExt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, logExt}, null, changeQuickRedirect, true, 51165, new Class[]{Activity.class, String.class});
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String errorMsg = "";
        String shotFrom = "";
        String name = "";
        Bitmap bitmap = null;
        try {
            if (activity != null) {
                // The class name is taken before the liveness check, so the log names the activity
                // even when it is destroyed.
                name = activity.getClass().toString();
            }
            if (activity == null || activity.isDestroyed()) {
                errorMsg = " activity is not alive; ";
            } else if (isFlutterActivity(activity) && WindowImageConfigChecker.isOpenFlutterShot()) {
                shotFrom = "Flutter";
                bitmap = FlutterBoost.instance().getTopContainer().getFlutterView()
                        .getAttachedFlutterEngine().getRenderer().getBitmap();
            } else {
                shotFrom = "Normal";
                View decorView = activity.getWindow().getDecorView();
                // On the main thread any old cache is dropped first, so getDrawingCache below
                // builds from the window's current contents.
                if (ThreadUtils.isMainThread()) {
                    decorView.destroyDrawingCache();
                }
                decorView.setDrawingCacheEnabled(true);
                decorView.setDrawingCacheQuality(524288);
                Bitmap drawingCache = decorView.getDrawingCache();
                // A null or recycled cache yields no bitmap and an errorMsg, while the later
                // cleanup still runs.
                if (drawingCache != null && !drawingCache.isRecycled()) {
                    bitmap = Bitmap.createBitmap(drawingCache);
                } else {
                    errorMsg = " drawingCache is null; ";
                }
                // The cache is switched off right after reading, so later drawing does not keep
                // building it.
                decorView.setDrawingCacheEnabled(false);
                // Off the main thread, the cache is destroyed by a task posted to the UI thread.
                // That task is skipped if the activity has died in the meantime, and its errors
                // are ignored.
                if (ThreadUtils.isMainThread()) {
                    decorView.destroyDrawingCache();
                } else {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51173, new Class[0]).isSupported) {
                                return;
                            }
                            try {
                                if (!activity.isDestroyed()) {
                                    decorView.destroyDrawingCache();
                                }
                            } catch (Throwable unused) {
                            }
                        }
                    });
                }
            }
        } catch (Throwable th) {
            errorMsg = " throwable=" + th.toString() + "; ";
        }
        // Elapsed time is sent in seconds; for example, 250 ms becomes 0.25.
        logWindowBitmap(((float) (System.currentTimeMillis() - currentTimeMillis)) / 1000.0f, bitmap == null, errorMsg, logExt, shotFrom, name);
        return bitmap;
    }

    /**
     * True only when the activity is the exact instance behind FlutterBoost's top container. Any
     * Throwable, such as no container being present, gives false.
     */
    public static boolean isFlutterActivity(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 51166, new Class[]{Activity.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            Activity contextActivity = FlutterBoost.instance().getTopContainer().getContextActivity();
            if (contextActivity != null && contextActivity == activity) {
                return true;
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Also records whether the capture ran on the main thread, which decides how the drawing cache
     * was cleaned up.
     */
    private static void logWindowBitmap(float speedTime, boolean bitmapIsNull, String errorMsg, String logExt, String shotFrom, String activityName) {
        if (PatchProxy.proxy(new Object[]{new Float(speedTime), new Byte(bitmapIsNull ? (byte) 1 : 0), errorMsg, logExt, shotFrom, activityName}, null, changeQuickRedirect, true, 51168, new Class[]{Float.TYPE, Boolean.TYPE, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("speedTime", Float.valueOf(speedTime));
        hashMap.put("bitmapIsNull", Boolean.valueOf(bitmapIsNull));
        hashMap.put("isMainThread", Boolean.valueOf(ThreadUtils.isMainThread()));
        hashMap.put("errorMsg", errorMsg);
        hashMap.put("logExt", logExt);
        hashMap.put("shotFrom", shotFrom);
        hashMap.put("activityName", activityName);
        UBTLogUtil.logDevTrace("o_bbz_current_window_image", hashMap);
        LogUtil.d("logWindowBitmap:" + hashMap.toString());
    }

    /**
     * Sizes are logged in kilobytes; for example, originSize 204800 bytes becomes 200.0.
     */
    private static void logCompressResult(long originSize, long size, int quality, String msg) {
        if (PatchProxy.proxy(new Object[]{new Long(originSize), new Long(size), new Integer(quality), msg}, null, changeQuickRedirect, true, 51170, new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE, String.class}).isSupported) {
            return;
        }
        float f = ((float) originSize) / 1024.0f;
        float f2 = ((float) size) / 1024.0f;
        HashMap hashMap = new HashMap();
        hashMap.put("originSize", Float.valueOf(f));
        hashMap.put("size", Float.valueOf(f2));
        hashMap.put("quality", Integer.valueOf(quality));
        hashMap.put("msg", msg);
        UBTLogUtil.logDevTrace("o_bbz_file_upload_image_compress", hashMap);
    }

    /**
     * The first pass at quality 100 measures originSize. Each extra pass lowers quality by 10
     * while the output is over 102400 bytes and quality is above 10. For example, 300 KB at 100,
     * then 150 KB at 90, then 95 KB at 80 stops at quality 80. At the floor of 10 the result can
     * still exceed 100 KB.
     */
    static byte[] compressBitmap(Bitmap bitmap) {
        int quality = 100;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 51169, new Class[]{Bitmap.class});
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        if (bitmap == null) {
            logCompressResult(0, 0, 0, "bitmap is null");
            return null;
        }
        long size = -1;
        byte[] bytes = null;
        String msg = null;
        long originSize = 0;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            originSize = (long) byteArray.length;
            bytes = byteArray;
            // Lower the JPEG quality in steps of 10 until the result is at most 100 KB
            while (quality > 10 && bytes.length > 102400) {
                // Resetting reuses one stream, so each pass holds only the newest encoding.
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                bytes = byteArrayOutputStream.toByteArray();
            }
            if (bytes != null) {
                size = (long) bytes.length;
            }
        } catch (Throwable th) {
            msg = th.toString();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (Throwable unused) {
                }
            }
        }
        // The quality logged is the last one tried: 100 when no reduction was needed, 0 for a null
        // bitmap.
        logCompressResult(originSize, size, quality, msg);
        return bytes;
    }

    /**
     * Creates missing parent folders and deletes any existing file, so the content is replaced,
     * never appended. Returns the absolute path, or null for null input or any Throwable. On
     * failure the partial file is deleted and both streams are closed.
     */
    static String saveBytesToFile(byte[] bytes, String path) {
        FileOutputStream fileOutputStream = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes, path}, null, changeQuickRedirect, true, 51171, new Class[]{byte[].class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        BufferedOutputStream bufferedOutputStream = null;
        if (bytes == null || path == null) {
            return null;
        }
        File file = null;
        String absolutePath;
        try {
            file = new File(path);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(bytes);
            bufferedOutputStream.flush();
            absolutePath = file.getAbsolutePath();
        } catch (Throwable th) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
        // Both streams are closed separately, each with its own catch, so a failure closing one
        // does not skip the other.
        try {
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bufferedOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return absolutePath;
    }

    /**
     * Sizes the array from available() and fills it with one read call. Returns null for an empty
     * path or any Exception, such as a missing file.
     */
    static byte[] readFileBytes(String path) {
        FileInputStream fileInputStream = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 51172, new Class[]{String.class});
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        byte[] bytes;
        try {
            fileInputStream = new FileInputStream(path);
            bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
        } catch (Exception e) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            throw th;
        }
        try {
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
