/*
 * Writes captured image bytes to a JPEG file in a private camera folder and reports the file's
 * pixel size. It also builds unique file paths in that folder and walks a Context chain to find
 * its Activity. Each static method first asks PatchProxy for a replacement result; if one is
 * supported, it returns that result and skips the body. createNewPrivateCameraImagePath creates
 * the folder when it is missing, so a path it returns can go straight to byteToFile.
 */
package ctrip.base.ui.mediatools.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.commoncomponent.util.CCFileStorageManagerUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 相机工具类
 */
public class CameraUtil {
    /**
     * Every PatchProxy.proxy call in this class reads this field; when it supplies a result for
     * the given method id, that result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    CameraUtil() {
    }

    /**
     * 将byte数组转成图片文件
     */
    static FileInfo byteToFile(byte[] data, String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, filePath}, null, changeQuickRedirect, true, 57283, new Class[]{byte[].class, String.class});
        if (proxyResult.isSupported) {
            return (FileInfo) proxyResult.result;
        }
        FileInfo fileInfo = new FileInfo();
        File imgFile = new File(filePath);
        Bitmap bitmap;
        BitmapFactory.Options options = null;
        try {
            // The buffered stream is closed in finally so the file handle is released even when
            // write throws. That exception still reaches the outer catch, so the method returns
            // null.
            FileOutputStream fos = new FileOutputStream(imgFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                bos.write(data);
            } finally {
                bos.close();
            }

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The written file is decoded in full only to read its width and height. An exception
            // here, including one from a file that decodes to no bitmap, is caught and makes the
            // method return null.
            bitmap = BitmapFactory.decodeFile(filePath);

            fileInfo.file = imgFile;
            fileInfo.width = bitmap.getWidth();
            fileInfo.height = bitmap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // A file that is missing or empty after the write counts as a failure, even though
        // decoding succeeded.
        if (!imgFile.exists() || imgFile.length() == 0)
            return null;
        return fileInfo;
    }

    /**
     * 创建一个新的存储路径
     */
    static String createNewPrivateCameraImagePath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 57284, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: with a temp media path of /m/, this yields /m/Camera/image_<random UUID>.jpg.
        // The UUID keeps repeated captures from overwriting one another.
        return getPrivateCameraImageDirPath() + "image_" + UUID.randomUUID() + ".jpg";
    }

    /**
     * 创建图片存放目录
     */
    private static String getPrivateCameraImageDirPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 57285, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // mkdirs also creates any missing parent folders; the path is returned whether or not
        // creation succeeded.
        String path = CCFileStorageManagerUtil.getTempMediaPath() + "Camera" + File.separator;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * 获取当前activity
     */
    static Activity scanForActivity(Context cont) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cont}, null, changeQuickRedirect, true, 57286, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Activity) proxyResult.result;
        }
        // The checks run in this order: null gives null, and an Activity is returned as is. A
        // ThemedReactContext gives its current activity; it is tested before ContextWrapper so
        // that activity is used instead of unwrapping. Any other ContextWrapper is unwrapped one
        // level and searched again, and anything else gives null.
        if (cont == null) return null;
        else if (cont instanceof Activity) return (Activity) cont;
        else if (cont instanceof ThemedReactContext)
            return ((ThemedReactContext) cont).getCurrentActivity();
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }

    /**
     * Result of byteToFile: the written file plus the decoded bitmap's width and height in pixels.
     */
    public static class FileInfo {
        File file;
        int width;
        int height;

        FileInfo() {
        }

    }

}
