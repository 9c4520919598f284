/*
 * Opens the system share chooser through static helpers for plain text, app resource images (one
 * or a list), an image with subject and body, and ForReceive variants for local, base64 and remote
 * images. Every method first asks ASMUtils for a handler under this class key and its own index
 * from 1 to 11; if one is returned, the arguments go to it with a null instance and the body is
 * skipped. On API 22 and later the ForReceive variants hand the chooser a PendingIntent broadcast
 * to SystemShareResultReceiver, so the chosen target is reported. The base64 and url variants
 * store the image in filesDir/images under an md5-based name and reuse it when present. They share
 * it as a FileProvider uri through systemShareImageForReceive.
 */
package com.eltatro.train.third_praty.systemshare;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.Base64Utils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.FileUtils;
import com.eltatro.train.utils.SecurityUtil;
import com.eltatro.train.utils.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;

public class SystemShareHelper {

    /**
     * Request code of the result PendingIntent; with FLAG_UPDATE_CURRENT, repeated ForReceive
     * calls share one PendingIntent instead of creating new ones.
     */
    private static final int REQUEST_SYSTEM_SHARE_CODE = 100;

    private static final String ACTION_SEND = Intent.ACTION_SEND;
    private static final String TYPE_TEXT = "text/plain";
    private static final String TYPE_IMAGE = "image/*";
    /**
     * Resolved once when the class is first loaded; shareText, shareImage, shareImageList and
     * shareEmail all use this value as the chooser title.
     */
    private static final String SHARE_TITLE = TPI18nUtil.getString(R.string.key_train_share_title);
    public static String TEST_TEXT = "Here is the Shared text. http://www.baidu.com";
    public static int TEST_IMAGE = R.drawable.icon_banner_default_eu_fr;

    /**
     * 系统分享-text
     *
     * @param activity
     * @param text
     */
    public static void shareText(Activity activity, String text) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 1) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 1).accessFunc(1, new Object[]{activity, text}, null);
return;
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_SEND);
        intent.setType(TYPE_TEXT);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, SHARE_TITLE);
        activity.startActivity(chooser);
    }

    /**
     * 系统分享-image
     * 分享res中的图片
     *
     * @param activity
     */
    public static void shareImage(Activity activity, int imageId) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 2) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 2).accessFunc(2, new Object[]{activity, imageId}, null);
return;
        }
        String imagePathUri = "android.resource://" + activity.getPackageName() + "/" + imageId;
        final Uri uri = Uri.parse(imagePathUri);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(TYPE_IMAGE);
        Intent chooser = Intent.createChooser(intent, SHARE_TITLE);
        activity.startActivity(chooser);
    }

    /**
     * 系统分享-image
     * 分享res中的图片
     *
     * @param activity
     */
    public static void shareImageList(Activity activity, int imageId) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 3) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 3).accessFunc(3, new Object[]{activity, imageId}, null);
return;
        }
        String imagePathUri = "android.resource://" + activity.getPackageName() + "/" + imageId;
        final Uri uri = Uri.parse(imagePathUri);

        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        uris.add(uri);
        Intent intent = new Intent();
        // ACTION_SEND_MULTIPLE expects EXTRA_STREAM as an ArrayList of Uri, hence
        // putParcelableArrayListExtra rather than a single Uri extra.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType(TYPE_IMAGE);
        Intent chooser = Intent.createChooser(intent, SHARE_TITLE);
        activity.startActivity(chooser);
    }


    /**
     * Goes through the general chooser with TYPE_IMAGE, so any image-accepting target is offered;
     * subject and text are extras that only targets reading them will use.
     */
    public static void shareEmail(Activity activity, int imageId, String title, String content) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 4) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 4).accessFunc(4, new Object[]{activity, imageId, title, content}, null);
return;
        }
        String imagePathUri = "android.resource://" + activity.getPackageName() + "/" + imageId;
        final Uri uri = Uri.parse(imagePathUri);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(TYPE_IMAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        Intent chooser = Intent.createChooser(intent, SHARE_TITLE);
        activity.startActivity(chooser);
    }


    /**
     * 接收系统分享-text
     * 返回分享目标的包名
     *
     * @param activity
     * @param text
     */
    public static void systemShareTextForReceive(Activity activity, String text) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 5) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 5).accessFunc(5, new Object[]{activity, text}, null);
return;
        }
        // Passes a null title, so the three-argument overload runs its own handler check at index
        // 6 and then uses the default chooser heading.
        systemShareTextForReceive(activity, text, null);
    }

    /**
     * 接收系统分享-text
     *
     * @param activity
     * @param text
     * @param title
     */
    public static void systemShareTextForReceive(Activity activity, String text, String title) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 6) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 6).accessFunc(6, new Object[]{activity, text, title}, null);
return;
        }
        // An empty title is turned into null, which makes createChooser use the platform's default
        // heading.
        if (CommonUtils.isEmptyOrNull(title))
            title = null;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(TYPE_TEXT);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // From API 22, createChooser accepts an IntentSender; the chooser fires it with
        // EXTRA_CHOSEN_COMPONENT once a target is picked, and SystemShareResultReceiver reads that
        // extra. Older versions get no callback.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            //5.1才有的回调
            Intent resultIntent = new Intent(activity, SystemShareResultReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, REQUEST_SYSTEM_SHARE_CODE, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent chooser = Intent.createChooser(intent, title, pendingIntent.getIntentSender());
            activity.startActivity(chooser);
        } else {
            Intent chooser = Intent.createChooser(intent, title);
            activity.startActivity(chooser);
        }
    }


    /**
     * 接收系统分享-localImage
     * 返回分享目标的包名
     *
     * @param activity
     * @param uri
     */
    public static void systemShareImageForReceive(Activity activity, Uri uri) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 7) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 7).accessFunc(7, new Object[]{activity, uri}, null);
return;
        }
        systemShareImageForReceive(activity, uri, null);
    }

    /**
     * 接收系统分享-localImage
     *
     * @param activity
     * @param uri
     * @param title
     */
    public static void systemShareImageForReceive(Activity activity, Uri uri, String title) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 8) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 8).accessFunc(8, new Object[]{activity, uri, title}, null);
return;
        }
        if (CommonUtils.isEmptyOrNull(title))
            title = null;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(TYPE_IMAGE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // setFlags replaces all earlier flags; the read grant lets the target open content uris
        // such as those the base64 and url variants build through FileProvider.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            //5.1才有的回调
            Intent resultIntent = new Intent(activity, SystemShareResultReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, REQUEST_SYSTEM_SHARE_CODE, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent chooser = Intent.createChooser(intent, title, pendingIntent.getIntentSender());
            activity.startActivity(chooser);
        } else {
            Intent chooser = Intent.createChooser(intent, title);
            activity.startActivity(chooser);
        }
    }


    /**
     * 接收系统分享-base64Image
     *
     * @param activity
     * @param data
     */
    public static void systemShareBase64ImageForReceive(
            Activity activity, String data, String title) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 9) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 9).accessFunc(9, new Object[]{activity, data, title}, null);
return;
        }
        // Expects "<x>/<ext>;...,<base64>". For "data:image/png;base64,AAAA", typeName becomes
        // ".png" and base64 becomes "AAAA". Without a comma the whole text is the payload and
        // the file gets no extension.
        String[] baseStr = data.split(",");
        // A payload with a comma but no '/' before it makes split("/")[1] throw
        // ArrayIndexOutOfBoundsException, which is not caught here.
        String typeName = baseStr.length > 1 ? "." + baseStr[0].split("/")[1].split(";")[0] : "";
        String base64 = baseStr[baseStr.length - 1];
        File imgTempDir = new File(activity.getFilesDir(), "images");
        // The file name is the md5 of the base64 text, so identical image data maps to the same
        // file, and the exists check skips decoding on later calls.
        File imgTempFile = new File(imgTempDir, SecurityUtil.md5(base64) +
                typeName);
        if (!imgTempFile.exists()) {
            if (!imgTempDir.exists())
                imgTempDir.mkdirs();
            try {
                Base64Utils.decodeBase64Save2File(base64, imgTempFile);
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting the partial file keeps the exists check from treating a failed decode
                // as cached; the call then ends with no share and no user message.
                imgTempFile.delete();
                return;
            }
        }
        // getUriForFile throws IllegalArgumentException when the provider with this authority has
        // no path covering the images directory.
        Uri contentUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", imgTempFile);
        if (contentUri != null)
            systemShareImageForReceive(activity, contentUri, title);
    }

    /**
     * 接收系统分享-urlImage
     *
     * @param activity
     * @param url
     */
    public static void systemShareUrlImageForReceive(
            Activity activity, String url, String title) {
        if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 10) != null) {
             ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 10).accessFunc(10, new Object[]{activity, url, title}, null);
return;
        }
        // The extension is whatever follows the last dot in the url's last path segment, so
        // "a/pic.jpg" gives ".jpg" and a segment without a dot gives none.
        String lastSegment = Uri.parse(url).getLastPathSegment();
        // A url with no path segment returns null here and also yields an empty extension.
        int dotIndex = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
        String typeName = dotIndex < 0 ? "" : lastSegment.substring(dotIndex);
        final File imgTempDir = new File(activity.getFilesDir(), "images");
        // Named by the md5 of the whole url, so a later call with the same url reuses the file
        // even if the remote image has changed.
        final File imgTempFile = new File(imgTempDir, SecurityUtil.md5(url) +
                typeName);
        // A cache hit shares at once on the calling thread without any download.
        if (imgTempFile.exists()) {
            Uri contentUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", imgTempFile);
            systemShareImageForReceive(activity, contentUri, title);
            return;
        }
        // Otherwise the download runs on the download pool, so systemShareImageForReceive and its
        // startActivity are called from that pool thread.
        ThreadPoolManager.getDownloadThreadPool().execute(() -> {
            // The lambda has its own handler slot, index 11, which receives the captured activity,
            // url, directory, file and title.
            if (ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 11) != null) {
                 ASMUtils.getInterface("d162e61f64d2354e1aa64056bb8321f9", 11).accessFunc(11, new Object[]{activity, url, imgTempDir, imgTempFile, title}, null);
return;
            }
            try {
                // get() blocks this worker until Glide holds the original-size file and returns
                // that file.
                File destFile = Glide.with(activity)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                if (!imgTempDir.exists())
                    imgTempDir.mkdirs();
                // Copying to imgTempFile puts the image at the same path the cache check and the
                // FileProvider lookup use, so the next call with this url is a cache hit.
                FileUtils.copy(destFile, imgTempFile);
                Uri contentUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", imgTempFile);
                systemShareImageForReceive(activity, contentUri, title);
            } catch (Exception e) {
                // Download, copy and provider failures are only printed; the caller gets no share
                // and no message.
                e.printStackTrace();
            }
        });
    }
}
