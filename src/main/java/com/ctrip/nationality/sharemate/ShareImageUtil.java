/*
 * Prepares images for sharing by writing them into the app's share cache directory and, where
 * SdkVersionUtil.n24() holds, turning file URIs into FileProvider content URIs. The two fetch
 * methods return Observables that do the download or decode and the file write on subscription, on
 * the subscriber's scheduler. Each emits a ShareImageResult holding the saved path. When no image
 * can be obtained, they log a tracking event and save the bundled logo instead, marking the result
 * as a fallback. Any failure, including one from the logo save, reaches the subscriber as an
 * error.
 */
package com.ctrip.nationality.sharemate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.BitmapUtil;
import com.ctrip.ibu.utility.FileUtil;
import com.ctrip.ibu.utility.SdkVersionUtil;
import com.eltatro.train.R;

import ctrip.business.imageloader.CtripImageLoader;

import io.reactivex.Observable;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class ShareImageUtil {
    public static class ShareImageResult {
        /**
         * True when path points to the logo rather than the requested image.
         */
        private boolean fallback;
        private String path;

        public ShareImageResult(String path, boolean fallback) {
            this.path = path;
            this.fallback = fallback;
        }

        public String getPath() {
            return this.path;
        }

        public boolean getFallback() {
            return this.fallback;
        }
    }

    public static String saveLogoToCache(Context context) throws Throwable {
        // Each call writes a new PNG named by the current time in milliseconds, so repeated calls
        // leave separate files; quality 50 is passed to saveBitmap.
        return BitmapUtil.saveBitmap(FileUtil.getCacheDirectoryWithName(context, "share", false), "share_img_" + System.currentTimeMillis() + ".png", BitmapFactory.decodeResource(context.getResources(), R.drawable.trip_logo), Bitmap.CompressFormat.PNG, 50);
    }

    public static Observable<ShareImageResult> fetchShareImage(Context context, final String url) {

        return Observable.fromCallable(new Callable<ShareImageResult>() {
            public ShareImageResult call() throws Exception {
                try {
                    Bitmap bitmap;
                    // Data URIs are decoded locally: the text between the first comma and the next
                    // one is Base64-decoded with flag 2 (NO_WRAP), and a value with no comma is
                    // decoded whole. Any other string goes to the image loader, which blocks this
                    // thread.
                    if (url.startsWith("data:image")) {
                        byte[] bytes = Base64.decode(url.contains(",") ? url.split(",")[1] : url, 2);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else {
                        bitmap = CtripImageLoader.getInstance().loadBitmapSync(url, null);
                    }
                    String shareImgPath = "";
                    if (bitmap != null) {
                        shareImgPath = BitmapUtil.saveBitmap(FileUtil.getCacheDirectoryWithName(context, "share", false), "share_img_" + System.currentTimeMillis() + ".jpg", bitmap, Bitmap.CompressFormat.JPEG, 50);
                    }
                    // An empty path covers both a null bitmap and a save that produced no path;
                    // either case leads to the logo fallback.
                    if (!TextUtils.isEmpty(shareImgPath)) {
                        return new ShareImageResult(shareImgPath, false);

                    }

                    Map<String, String> extra = new HashMap();
                    extra.put("imageUrl", url);
                    UbtUtil.trace("ibu_component_share_file_download_fail", (Object) extra);

                    return new ShareImageResult(ShareImageUtil.saveLogoToCache(context), true);
                } catch (Throwable t) {
                    throw new Exception(t);
                }
            }
        });
    }

    public static Observable<ShareImageResult> fetchShareImageFile(Context context, final String url) {
        return Observable.fromCallable(new Callable<ShareImageResult>() {
            public ShareImageResult call() throws Exception {
                try {
                    File shareImgDir = FileUtil.getCacheDirectoryWithName(context, "share", false);
                    // Only the image loader is used here, so data strings are not decoded. The
                    // bitmap is loaded once for the test and again for the save, and the saved
                    // path is reported as is with fallback false.
                    if (CtripImageLoader.getInstance().loadBitmapSync(url, null) != null) {
                        return new ShareImageResult(BitmapUtil.saveBitmap(shareImgDir, "share_img_" + System.currentTimeMillis() + ".jpg", CtripImageLoader.getInstance().loadBitmapSync(url, null), Bitmap.CompressFormat.JPEG, 50), false);
                    }
                    Map<String, String> extra = new HashMap();
                    extra.put("imageUrl", url);
                    UbtUtil.trace("ibu_component_share_file_download_fail", (Object) extra);

                    return new ShareImageResult(ShareImageUtil.saveLogoToCache(context), true);
                } catch (Throwable t) {
                    throw new Exception(t);
                }
            }
        });
    }

    public static Uri toShareUri(Context context, Uri imgFile) throws URISyntaxException {
        // Both arguments are required; a null for either throws NullPointerException at once.
        if (context == null || imgFile == null) {
            throw new NullPointerException();
        } else if (!SdkVersionUtil.n24()) {
            return imgFile;
        } else {
            // The URI string must be an absolute file URI, because java.net.URI parsing and new
            // File(URI) reject other forms. The authority is the package name plus
            // .sharefileprovider, which must match a declared FileProvider.
            return FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".sharefileprovider", new File(new URI(imgFile.toString())));
        }
    }
}
