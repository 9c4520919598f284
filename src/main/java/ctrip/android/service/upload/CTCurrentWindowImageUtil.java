/*
 * Screenshots the current Activity, shrinks the result into a JPEG of about 100 KB, and writes or
 * reads byte arrays to and from files. captureWindowBitmap takes the image from the Flutter
 * renderer for the FlutterBoost top page, or from the decor view's drawing cache for other pages.
 * compressBitmap tries full size first, then a downscaled copy at falling quality. Capture and
 * compression report timings, sizes and errors through dev trace logs, and any caught failure
 * shows up as a null return.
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

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * @Class Name CTCurrentWindowImageUtil
 * @Description 当前页面捕获信息工具类
 **/
public class CTCurrentWindowImageUtil {

    /**
     * 最大上传图片大小 100kb
     */
    private static final int MAX_IMAGE_SIZE = 100 * 1024;

    public static ChangeQuickRedirect changeQuickRedirect;

    CTCurrentWindowImageUtil() {
    }

    /**
     * 压缩图片为 JPEG 字节流
     */
    static byte[] compressBitmap(Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 26597, new Class[]{Bitmap.class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        byte[] bytes = null;
        // A null bitmap is still logged, with every size and the quality as 0, before null is
        // returned.
        if (bitmap == null) {
            logCompressResult(0, 0, 0, 0, "bitmap is null");
            return null;
        }

        ByteArrayOutputStream baos = null;
        long originSize = 0; //原大小
        // Stays -1 in the log when the first full-quality JPEG already fits and no downscale is
        // done.
        long cutSize = -1;//裁剪大小
        long size = -1; //压缩大小
        String msg = null;//异常内容
        int quality = 100;//压缩质量

        try {
            // Divisor for both sides, clamped to 2..3. With a value of 2.75, a 1080x2400 bitmap
            // becomes 392x872 after int truncation; values under 2 still halve each side, and
            // values over 3 divide by 3.
            float pixelRadio = DeviceUtil.getPixelFromDip(1.0f);
            if (pixelRadio > 3) {
                pixelRadio = 3;
            }
            if (pixelRadio < 2) {
                pixelRadio = 2;
            }

            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            bytes = baos.toByteArray();
            originSize = bytes.length;
            // Only a first JPEG larger than MAX_IMAGE_SIZE is downscaled; a smaller one is
            // returned at quality 100, and cutSize then records the downscaled size at quality
            // 100.
            if (originSize > MAX_IMAGE_SIZE) {
                baos.reset();
                Bitmap resizeBmp = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / pixelRadio), (int) (bitmap.getHeight() / pixelRadio), false);
                resizeBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                cutSize = baos.toByteArray().length;

                // Quality drops by 10 from 100 and stops at the first JPEG within 100 KB or at
                // quality 0, so the result can still be over the limit. The final quality is the
                // one logged as scale.
                while (baos.toByteArray().length > MAX_IMAGE_SIZE && quality > 0) {
                    quality -= 10;
                    baos.reset();
                    resizeBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                }

                bytes = baos.toByteArray();
            }
            if (bytes != null) {
                size = bytes.length;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg = e.toString();
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logCompressResult(originSize, cutSize, size, quality, msg);
        return bytes;
    }

    /**
     * 读取本地文件字节流
     */
    static byte[] readFileBytes(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 26600, new Class[]{String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        // A null or empty path returns null without touching the file system, and any read error
        // also returns null.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        FileInputStream reader = null;
        try {
            reader = new FileInputStream(filePath);

            byte[] result = new byte[reader.available()];
            reader.read(result);

            return result;
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取当前Activity的截屏
     */
    static Bitmap captureWindowBitmap(final Activity activity, String filename) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, filename}, null, changeQuickRedirect, true, 26594, new Class[]{Activity.class, String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Collects the reasons for a null bitmap so they reach the trace log together with the
        // timing.
        String logExt = ""; //失败后记录log内容
        String shotFrom = "";//来源
        String activityName = "";//当前 activity 名称

        long speedTime = System.currentTimeMillis(); //开始时间
        Bitmap returnBitmap = null; // 返回值
        try {
            if (activity != null) {
                activityName = activity.getClass().toString();
            }

            // A missing or destroyed activity is not captured; null is logged and returned.
            if (activity == null || activity.isDestroyed()) {
                shotFrom = "";
                logExt += " activity is not alive; ";
            } else {
                boolean isFlutterPage = isFlutterPage(activity);
                // The Flutter renderer is used only when the activity is the FlutterBoost top
                // container and config allows it; otherwise Flutter pages fall back to the
                // decor-view path.
                if (isFlutterPage && CTCurrentWindowImageMCDConfig.isFlutterShotEnabled()) {
                    shotFrom = "Flutter";
                    // Flutter 页面
                    returnBitmap = FlutterBoost.instance().getTopContainer().getFlutterView().getAttachedFlutterEngine().getRenderer().getBitmap();
                } else {
                    shotFrom = "Normal";

                    //普通页面
                    final View decorView = activity.getWindow().getDecorView();//获取Activity截屏范围的根元素。
                    // Dropping the old cache before re-enabling it makes getDrawingCache rebuild
                    // from what is on screen now; this happens only on the main thread.
                    if (ThreadUtils.isMainThread()) {
                        decorView.destroyDrawingCache();//为保证每次抓取的是当前屏内容。
                    }
                    decorView.setDrawingCacheEnabled(true);
                    decorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

                    //drawingCache的Bitmap已经被销毁了,防止drawImage的时候异常
                    Bitmap drawingCache = decorView.getDrawingCache();
                    if (drawingCache == null || drawingCache.isRecycled()) {
                        logExt += " drawingCache is null; ";
                    } else {
                        // Builds the returned bitmap from the cache before the cache is disabled
                        // and destroyed below.
                        returnBitmap = Bitmap.createBitmap(drawingCache);
                    }

                    decorView.setDrawingCacheEnabled(false);
                    // Off the main thread, the cache is torn down later on the UI thread, skipped
                    // if the activity has been destroyed by then; errors there are ignored.
                    if (ThreadUtils.isMainThread()) {
                        decorView.destroyDrawingCache();
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26602, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                try {
                                    if (!activity.isDestroyed()) {
                                        decorView.destroyDrawingCache();
                                    }
                                } catch (Throwable e) {
                                }
                            }
                        });
                    }
                }
            }

        } catch (Throwable throwable) {
            // The throwable text replaces any earlier logExt text, and a bitmap set before the
            // throw is still returned.
            logExt = " throwable=" + throwable.toString() + "; ";
        }

        // Elapsed time in seconds, so 250 ms is logged as 0.25.
        float speed = (System.currentTimeMillis() - speedTime) / 1000.0f;
        logWindowBitmap(speed, returnBitmap == null, logExt, filename, shotFrom, activityName);
        return returnBitmap;
    }

    /**
     * 记录压缩日志
     */
    static void logCompressResult(long originSize, long cutSize, long size, int quality, String msg) {
        if (PatchProxy.proxy(new Object[]{originSize, cutSize, size, quality, msg}, null, changeQuickRedirect, true, 26598, new Class[]{long.class, long.class, long.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Byte counts are logged in KB and quality as a 0..1 scale, so 51200 bytes logs as 50.0
        // and quality 70 as 0.7.
        Map<String, Object> nativeLogMap = new HashMap<>();
        nativeLogMap.put("originSize", originSize / 1024f);
        nativeLogMap.put("cutSize", cutSize / 1024f);
        nativeLogMap.put("size", size / 1024f);
        nativeLogMap.put("scale", quality / 100f);
        nativeLogMap.put("msg", msg);
        UBTLogUtil.logDevTrace("o_bbz_file_upload_image_compress", nativeLogMap);
    }

    /**
     * 将字节流数据写入文件
     */
    static String writeBytesToFile(byte[] content, String filename) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, filename}, null, changeQuickRedirect, true, 26599, new Class[]{byte[].class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null content or a null name returns null and creates nothing.
        if (content == null || filename == null) {
            return null;
        }

        FileOutputStream stream = null;
        File file = null;
        BufferedOutputStream writer = null;
        try {
            file = new File(filename);
            //检查父文件夹是否存在，若不存在则创建
            File fileDir = file.getParentFile();
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // An existing file is deleted and created again, so the new bytes fully replace the
            // old content.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();

            stream = new FileOutputStream(file);
            writer = new BufferedOutputStream(stream);

            writer.write(content);

            writer.flush();
            // The absolute path is returned only after the flush succeeds; on any throwable the
            // partial file is deleted and null is returned.
            return file.getAbsolutePath();
        } catch (Throwable throwable) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 判断是否 flutter 页面
     */
    private static boolean isFlutterPage(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 26595, new Class[]{Activity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // Compares with the FlutterBoost top container's activity by identity; no container,
            // or any error while looking it up, counts as not Flutter.
            Activity topContainer = FlutterBoost.instance().getTopContainer().getContextActivity();
            return topContainer != null && topContainer == activity;

        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 记录当前 activity 截图日志
     */
    private static void logWindowBitmap(float speedTime, boolean bitmapIsNull, String errorMsg, String logExt, String shotFrom, String activityName) {
        if (PatchProxy.proxy(new Object[]{new Float(speedTime), new Byte(bitmapIsNull ? (byte) 1 : (byte) 0), errorMsg, logExt, shotFrom, activityName}, null, changeQuickRedirect, true, 26596, new Class[]{float.class, Boolean.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // isMainThread records the thread at logging time, which is the capture thread, since
        // captureWindowBitmap logs right after capturing.
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("speedTime", speedTime);
        logMap.put("bitmapIsNull", bitmapIsNull);
        logMap.put("isMainThread", ThreadUtils.isMainThread());
        logMap.put("errorMsg", errorMsg);
        logMap.put("logExt", logExt);
        logMap.put("shotFrom", shotFrom);
        logMap.put("activityName", activityName);
        UBTLogUtil.logDevTrace("o_bbz_current_window_image", logMap);

        LogUtil.d("logWindowBitmap:" + logMap.toString());
    }
}
