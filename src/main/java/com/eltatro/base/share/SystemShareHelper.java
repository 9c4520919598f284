/*
 * Sends text or images through the Android share chooser. callSystemShare picks a route from the
 * web share entity: a base64 image is decoded into a file under the app's files/images directory,
 * an image URL is downloaded into that same directory, and anything else is shared as text. Image
 * routes end in systemShareImageForReceive with a FileProvider URI, and text routes end in
 * systemShareTextForReceive. On API 22 and above, both attach a PendingIntent so
 * SystemShareResultReceiver learns which app was picked. Cached files are named by an MD5 of the
 * payload or URL, so repeated shares reuse them. shareEmail, shareImage, shareImageList and
 * shareText share drawable resources or plain text under SHARE_TITLE, without the receiver.
 */
package com.eltatro.base.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.R;
import com.eltatro.base.model.local.TPShareContextModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.Base64Utils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.FileUtils;
import com.eltatro.base.util.util.SecurityUtil;
import com.eltatro.base.util.util.ThreadPoolManager;
import com.eltatro.base.web.entity.JsShareResponseEntity;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;

public class SystemShareHelper {
    ///region mark - 变量
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved once when the class loads. Every chooser opened by the resource-based methods then
     * uses the string resolved at that moment.
     */
    private static final String SHARE_TITLE = TPI18nUtil.getString(R.string.key_share_system_title);

    private static final String ACTION_SEND = Intent.ACTION_SEND;
    private static final String TYPE_TEXT = "text/plain";
    private static final String TYPE_IMAGE = "image/*";
    ///endregion

    ///region mark - 测试
    public static String TEST_TEXT = "Here is the Shared text. http://www.baidu.com";
    public static int TEST_IMAGE = R.drawable.icon_share_popup_wechat;
    ///endregion

    ///region mark - 外部接口
    /**
     * start share
     */
    public static void callSystemShare(Activity activity, JsShareResponseEntity data) {
        AppMethodBeat.i(69308);
        // Every method here opens the same way. If a hot patch takes the call, the body is
        // skipped. AppMethodBeat.i and .o mark entry and exit, and .o is also called before each
        // early return so the pair stays balanced.
        if (PatchProxy.proxy(new Object[]{activity, data}, null, changeQuickRedirect, true, 8214, new Class[]{Activity.class, JsShareResponseEntity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69308);
            return;
        }
        // Only the first non-empty source is shared, in the order base64 image, image URL, text.
        // For example, an entity that has both a base64 string and an image URL shares the decoded
        // base64 image. The title goes to every route, but shareUrl only to the text route.
        String imageBase64 = data.getShareBase64();
        String title = data.getShareTitle();
        String imageUrl = data.getShareImg();
        String shareContent = data.getShareUrl();

        if (!CommonUtils.isEmptyOrNull(imageBase64)) {
            systemShareBase64ImageForReceive(activity, imageBase64, title);
        } else if (!CommonUtils.isEmptyOrNull(imageUrl)) {
            systemShareUrlImageForReceive(activity, imageUrl, title);
        } else {
            systemShareTextForReceive(activity, shareContent, title);
        }
        AppMethodBeat.o(69308);
    }

    /**
     * share email 	 * @param context context
     *
     * @param imageId imageId
     * @param subject subject
     * @param content content
     */
    public static void shareEmail(Activity context, int imageId, String subject, String content) {
        AppMethodBeat.i(69301);
        if (PatchProxy.proxy(new Object[]{context, new Integer(imageId), subject, content}, null, changeQuickRedirect, true, 8207, new Class[]{Activity.class, int.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69301);
            return;
        }
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + imageId);
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        emailIntent.setType("image/*");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(emailIntent, SHARE_TITLE));
        AppMethodBeat.o(69301);
    }

    /**
     * share image      * @param context context      *      * @param imageId imageId      */
    public static void shareImage(Activity context, int imageId) {
        AppMethodBeat.i(69299);
        if (PatchProxy.proxy(new Object[]{context, new Integer(imageId)}, null, changeQuickRedirect, true, 8205, new Class[]{Activity.class, int.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69299);
            return;
        }
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + imageId);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, SHARE_TITLE));
        AppMethodBeat.o(69299);
    }

    /**
     * share imageList   * @param context context   *   * @param imageId imageId   */
    public static void shareImageList(Activity context, int imageId) {
        AppMethodBeat.i(69300);
        if (PatchProxy.proxy(new Object[]{context, new Integer(imageId)}, null, changeQuickRedirect, true, 8206, new Class[]{Activity.class, int.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69300);
            return;
        }
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + imageId);
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        imageUris.add(uri);
        imageUris.add(uri);

        Intent shareIntent = new Intent();
        // ACTION_SEND_MULTIPLE carries a parcelable ArrayList under EXTRA_STREAM instead of a
        // single URI.
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, SHARE_TITLE));
        AppMethodBeat.o(69300);
    }

    /**
     * share text      * @param context context      * @param content content      */
    public static void shareText(Activity context, String content) {
        AppMethodBeat.i(69298);
        if (PatchProxy.proxy(new Object[]{context, content}, null, changeQuickRedirect, true, 8204, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69298);
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType(TYPE_TEXT);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(shareIntent, SHARE_TITLE));
        AppMethodBeat.o(69298);
    }

    /**
     * set system share - base64code image * @param activity activity * @param base64Data base64Data * @param title title */
    public static void systemShareBase64ImageForReceive(final Activity activity, String base64Data, String title) {
        AppMethodBeat.i(69306);
        if (PatchProxy.proxy(new Object[]{activity, base64Data, title}, null, changeQuickRedirect, true, 8212, new Class[]{Activity.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69306);
            return;
        }
        //匹配是图片还是视频类型
        String[] strings = base64Data.split(",");
        // Worked example: for data:image/png;base64,AAAA, the header data:image/png;base64 is
        // split on / to give png;base64, then on ; to give png, so format is .png. With no comma,
        // format is empty and the whole string is taken as the payload.
        String format = strings.length > 1 ? "." + strings[0].split("/")[1].split(";")[0] : "";
        // The payload is the text after the last comma. Its MD5 names the file, so the same image
        // shared twice maps to one file and is decoded only once.
        String baseStr = strings[strings.length - 1];
        File CACHE_PATH = new File(activity.getFilesDir(), "images");
        File imageFile = new File(CACHE_PATH, SecurityUtil.md5(baseStr) + format);
        if (!imageFile.exists()) {
            if (!CACHE_PATH.exists()) {
                CACHE_PATH.mkdirs();
            }
            try {
                // If decoding or writing fails, the partial file is deleted so a later call does
                // not find it and skip decoding. Nothing is shared in that case.
                Base64Utils.decodeBase64Save2File(baseStr, imageFile);
            } catch (Exception e) {
                e.printStackTrace();
                imageFile.delete();
                AppMethodBeat.o(69306);
                return;
            }
        }
        // The authority must match a FileProvider whose paths cover files/images. getUriForFile
        // throws for a file outside the configured paths.
        Uri uri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", imageFile);
        if (uri != null) {
            systemShareImageForReceive(activity, uri, title);
        }
        AppMethodBeat.o(69306);
    }

    /**
     * set system share - image * @param activity activity * @param uri uri */
    public static void systemShareImageForReceive(final Activity activity, final Uri uri) {
        AppMethodBeat.i(69304);
        if (PatchProxy.proxy(new Object[]{activity, uri}, null, changeQuickRedirect, true, 8210, new Class[]{Activity.class, Uri.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69304);
            return;
        }
        // Passes a null title, which the three-argument overload keeps as null so the chooser
        // shows its default heading.
        systemShareImageForReceive(activity, uri, null);
        AppMethodBeat.o(69304);
    }

    /**
     * set system share - text * @param activity activity * @param shareText shareText */
    public static void systemShareTextForReceive(final Activity activity, String shareText) {
        AppMethodBeat.i(69302);
        if (PatchProxy.proxy(new Object[]{activity, shareText}, null, changeQuickRedirect, true, 8208, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69302);
            return;
        }
        // Same as the image overload: the null title leaves the chooser with its default heading.
        systemShareTextForReceive(activity, shareText, null);
        AppMethodBeat.o(69302);
    }

    /**
     * set system share - url image * @param activity activity * @param fileUrl fileUrl * @param title 标题 */
    public static void systemShareUrlImageForReceive(final Activity activity, final String fileUrl, final String title) {
        AppMethodBeat.i(69307);
        if (PatchProxy.proxy(new Object[]{activity, fileUrl, title}, null, changeQuickRedirect, true, 8213, new Class[]{Activity.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69307);
            return;
        }
        //匹配是图片还是视频类型
        String lastSegment = Uri.parse(fileUrl).getLastPathSegment();
        int dotIndex = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
        String format = dotIndex < 0 ? "" : lastSegment.substring(dotIndex);
        File CACHE_PATH = new File(activity.getFilesDir(), "images");
        // The cache name is the MD5 of the whole URL, so two URLs that differ only in a query
        // parameter get separate files.
        final File imageFile = new File(CACHE_PATH, SecurityUtil.md5(fileUrl) + format);
        // A cached file is shared at once on the calling thread. Only a cache miss is handed to
        // the download pool.
        if (!imageFile.exists()) {
            final File finalCACHE_PATH = CACHE_PATH;
            ThreadPoolManager.getDownloadThreadPool().execute(() -> {
                AppMethodBeat.i(69310);
                if (PatchProxy.proxy(new Object[]{activity, fileUrl, finalCACHE_PATH, imageFile, title}, null, changeQuickRedirect, true, 8216, new Class[]{Activity.class, String.class, File.class, File.class, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(69310);
                    return;
                }
                try {
                    // Glide's get() blocks until the download finishes, which is why this runs on
                    // the download pool. It returns Glide's own cache file, so the file is copied
                    // into files/images, where the FileProvider can serve it.
                    File imageFileCopy = Glide.with(activity).load(fileUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    if (!finalCACHE_PATH.exists()) {
                        finalCACHE_PATH.mkdirs();
                    }
                    FileUtils.copy(imageFileCopy, imageFile);
                    Uri uri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", imageFile);
                    // Runs after systemShareUrlImageForReceive has already returned, so on a cache
                    // miss the chooser appears later than on a hit.
                    systemShareImageForReceive(activity, uri, title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(69310);
            });
        } else {
            Uri uri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", imageFile);
            systemShareImageForReceive(activity, uri, title);
        }
        AppMethodBeat.o(69307);
    }

    /**
     * set system share - image * @param activity activity * @param uri uri * @param title 标题 */
    public static void systemShareImageForReceive(final Activity activity, final Uri uri, String title) {
        AppMethodBeat.i(69305);
        if (PatchProxy.proxy(new Object[]{activity, uri, title}, null, changeQuickRedirect, true, 8211, new Class[]{Activity.class, Uri.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69305);
            return;
        }
        // An empty title becomes null, so the chooser shows its default heading instead of a blank
        // one.
        title = CommonUtils.isEmptyOrNull(title) ? null : title;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType(TYPE_IMAGE);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the FileProvider URI. Both flags
        // are set on the inner share intent, not on the chooser intent.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // createChooser with an IntentSender exists from API 22. Below that, the chooser opens
        // without reporting which app was chosen.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 a PendingIntent must declare its mutability. It has to be mutable
                // here because the system adds EXTRA_CHOSEN_COMPONENT to it before broadcasting.
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            // Both share methods use request code 100 and the same receiver intent. With
            // FLAG_UPDATE_CURRENT they therefore update one shared PendingIntent instead of
            // creating one per share.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, REQUEST_SYSTEM_SHARE_CODE, new Intent(activity, SystemShareResultReceiver.class), flags);
            // SystemShareResultReceiver is told which app was chosen in the chooser
            IntentSender intentSender = pendingIntent.getIntentSender();
            activity.startActivity(Intent.createChooser(shareIntent, title, intentSender));
        } else {
            activity.startActivity(Intent.createChooser(shareIntent, title));
        }
        AppMethodBeat.o(69305);
    }

    /**
     * set system share - text * @param activity activity * @param shareText shareText */
    public static void systemShareTextForReceive(final Activity activity, final String shareText, String title) {
        AppMethodBeat.i(69303);
        if (PatchProxy.proxy(new Object[]{activity, shareText, title}, null, changeQuickRedirect, true, 8209, new Class[]{Activity.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69303);
            return;
        }
        title = CommonUtils.isEmptyOrNull(title) ? null : title;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType(TYPE_TEXT);
        // Unlike the image route, no URI permission flag is set, because plain text carries no
        // content URI.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, REQUEST_SYSTEM_SHARE_CODE, new Intent(activity, SystemShareResultReceiver.class), flags);
            // SystemShareResultReceiver is told which app was chosen in the chooser
            IntentSender intentSender = pendingIntent.getIntentSender();
            activity.startActivity(Intent.createChooser(shareIntent, title, intentSender));
        } else {
            activity.startActivity(Intent.createChooser(shareIntent, title));
        }
        AppMethodBeat.o(69303);
    }
    ///endregion

    ///region mark - 内部接口
    public static void callSystemShare(final Activity activity, final TPShareContextModel data) {
        AppMethodBeat.i(69309);
        if (PatchProxy.proxy(new Object[]{activity, data}, null, changeQuickRedirect, true, 8215, new Class[]{Activity.class, TPShareContextModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69309);
            return;
        }
        data.getImageBase64();
        String title = data.getTitle();
        String shareUrl = data.getUrl();

        // Only the model's URL and title are shared, and always as text.
        systemShareTextForReceive(activity, shareUrl, title);
        AppMethodBeat.o(69309);
    }

    ///endregion

    private static final int REQUEST_SYSTEM_SHARE_CODE = 100;
}
