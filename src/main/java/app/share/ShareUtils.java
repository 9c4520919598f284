/*
 * Builds Android share-sheet intents for text, links, resource images, and images given either as
 * base64 data or as remote URLs. The two shareFrom entry points pick a single path: base64 first,
 * then the image URL, then the link. The image paths write or download into an "images" folder
 * under the app's files directory. Each file is named by a hex digest so that repeated shares
 * reuse it, and it is then exposed through a FileProvider URI and passed to shareImageUri.
 * shareImageUri and shareLink attach a broadcast PendingIntent aimed at SystemShareResultReceiver,
 * while the resource and text methods open a plain chooser titled with the localized shareTitle
 * field.
 */
package app.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.eltatro.base.component.share.SystemShareResultReceiver;
import com.eltatro.base.component.web.entity.JsShareResponseEntity;
import com.eltatro.base.model.local.TPShareContextModel;
import com.eltatro.train.R;

import java.io.File;
import java.util.ArrayList;

import app.localization.StringResources;

import trace.ubt.UbtTraceReporter;

import com.bumptech.glide.Glide;

import app.util2.Base64FileUtil;
import app.util2.CryptoUtil;
import app.util2.ExecutorHolder;
import app.util2.FileUtils2;
import app.util2.StringUtils;

/**
 * @description：Shared tool class
 */
public class ShareUtils {

    /**
     * Localized chooser title used by shareResourceImage, shareResourceImages and shareText; it is
     * resolved once, when the class loads, and the methods that take a shareTitle parameter shadow
     * it.
     */
    private static final String shareTitle = StringResources.getString(R.string.key_train_share_title);
    
    public static String shareText = "Here is the Shared text. http://www.baidu.com";

    public static int defaultShareImage = R.drawable.ic_main_banner_default;
    
    /**
     * Picks one share path from a web-page response: a non-empty base64 payload wins, then a
     * non-empty image URL, and otherwise the plain link, which is used even when the URL is empty.
     */
    public static void shareFromJsEntity(Activity activity, JsShareResponseEntity shareModel) {
        String shareBase64 = shareModel.getShareBase64();
        String shareTitle = shareModel.getShareTitle();
        String imageUrl = shareModel.getShareImg();
        String shareUrl = shareModel.getShareUrl();

        if (!StringUtils.isEmpty(shareBase64)) {
            // 用户分享内容优先显示 Base64 内容，或者网络图片
            ShareUtils.shareBase64Image(activity, shareBase64, shareTitle);
        } else if (!StringUtils.isEmpty(imageUrl)) {
            ShareUtils.shareImageUrl(activity, imageUrl, shareTitle);
        } else {
            ShareUtils.shareLink(activity, shareUrl, shareTitle);
        }
    }

    /**
     * Same priority as shareFromJsEntity, applied to the local context model; a null image Uri
     * becomes a null string, so it counts as empty and falls through to the link.
     */
    public static void shareFromContextModel(Activity activity, TPShareContextModel shareModel) {
        String shareBase64 = shareModel.getImageBase64();
        String shareTitle = shareModel.getTitle();
        String imageUrl = shareModel.getImgUri() == null ? null : shareModel.getImgUri().toString();
        String shareUrl = shareModel.getUrl();

        if (!StringUtils.isEmpty(shareBase64)) {
            // 用户分享内容优先显示 Base64 内容，或者网络图片
            ShareUtils.shareBase64Image(activity, shareBase64, shareTitle);
        } else if (!StringUtils.isEmpty(imageUrl)) {
            ShareUtils.shareImageUrl(activity, imageUrl, shareTitle);
        } else {
            ShareUtils.shareLink(activity, shareUrl, shareTitle);
        }
    }


    /**
     * Runs on the secondary executor, started from shareImageUrl, and Glide's get() blocks this
     * thread until the download finishes. Any failure (network, copy or provider) is only printed,
     * so no share sheet appears and the caller is never told.
     */
    private static void downloadAndShareImage(Activity activity, String url, File imagePath, File selectedImageFile, String shareTitle) {
        try {
            // 下载图片到本地缓存（原始尺寸）
            File file = Glide.with(activity).download(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            // The images folder may not exist on the first share, and copyFile writes into it.
            if (!imagePath.exists()) {
                imagePath.mkdirs();
            }

            // Copying into the digest-named file is what lets shareImageUrl find it on a later
            // share of the same URL and skip the download.
            FileUtils2.copyFile(file, selectedImageFile);

            // 通过 FileProvider 获取文件的 Uri
            Uri imageUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileprovider", selectedImageFile);

            shareImageUri(activity, imageUri, shareTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享一个Resources中已存在的图片
     * @param resourceId 图片资源ID
     */
    public static void shareResourceImage(Activity activity, int resourceId) {
        // 1.通过ID读取图片,获取Uri
        Uri uri= Uri.parse("android.resource://"+ activity.getPackageName()+"/"+resourceId);
        // 2.创建分享意图.
        Intent intent = new Intent();
        // 3.指定操作String
        intent.setAction(Intent.ACTION_SEND);

        // 4.数据Extra传递Uri数据
        intent.putExtra(Intent.EXTRA_STREAM,uri);
        // 5.指定数据的类型
        intent.setType("image/*");
        // 6.显示分享界面
        activity.startActivity(Intent.createChooser(intent,shareTitle));
    }


    /**
     * 分享多张图片
     * @param resourceId 图片资源ID
     */
    public static void shareResourceImages(Activity activity, int resourceId) {
        // 1.通过ID获取Uri
        Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + resourceId);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        uris.add(uri);
        // 2.创建意图
        Intent intent = new Intent();
        // 3.指定操作String
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);

        // 4.数据Extra传递Uri数据
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // 5.指定数据的类型
        intent.setType("image/*");
        // 6.显示分享界面
        activity.startActivity(Intent.createChooser(intent,shareTitle));
    }



    /**
     * 分享文本
     */
    public static void shareText(Activity activity, String shareText) {
        // 1.创建意图
        Intent intent = new Intent();
        // 2.指定操作String
        intent.setAction(Intent.ACTION_SEND);
        // 3.指定类型
        intent.setType("text/plain");
        // 4.添加数据
        intent.putExtra(Intent.EXTRA_TEXT,shareText);
        // 5.显示选择界面
        activity.startActivity(Intent.createChooser(intent,shareTitle));
    }

    /**
     * 分享 base64 格式图片/文本
     * @param returnValue 内容
     */
    public static void shareBase64Image(Activity activity, String returnValue, String shareTitle) {
        // Expects a data URI such as "data:image/png;base64,AAAA", where splites[0] is
        // "data:image/png;base64" and splites[1] is the payload; any text after a second comma is
        // ignored.
        String[] splites = returnValue.split(",");
        String[] mimeParts = splites[0].split("/");

        // Without a comma, or without a slash in the header, there is no format to name the file
        // with, so the raw value goes to the trace reporter and nothing is shared.
        if (splites.length < 2 || mimeParts.length < 2) {
            UbtTraceReporter.INSTANCE.debugTraceValue("o_common_share_base64_err", returnValue, null);
            return;
        }

        // In the example, mimeParts[1] is "png;base64", so format becomes ".png".
        String format = mimeParts[1].split(";")[0];
        format = "." + format;

        String base64 = splites[1];
        // Naming the file by the payload's hex digest means an identical image is written once and
        // later shares reuse it.
        String md5Str = CryptoUtil.digestHex(base64);

        File imagePath = new File(activity.getFilesDir(), "images");
        File newFile = new File(imagePath, md5Str + format);

        if (!newFile.exists()) {
            // 如果没有文件夹则新建
            if (!imagePath.exists()) {
                imagePath.mkdirs();
            }

            try {
                // 将base64变成字节流写出去
                Base64FileUtil.writeBase64ToFile(base64, newFile);
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting the partial file keeps a later call with the same payload from finding
                // a broken file and skipping the write.
                newFile.delete();
                return;
            }
        }

        // The authority must match the app's declared FileProvider, and the file must lie under
        // one of its configured paths, or getUriForFile throws.
        Uri imageUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileprovider", newFile);

        if (imageUri != null) {
            shareImageUri(activity, imageUri, shareTitle);
        }
    }

    /**
     * 分享 Uri
     * @param uri 地址
     */
    public static void shareUri(Activity activity, Uri uri) {
        // Passes a null title, so the chooser shows no title.
        shareImageUri(activity, uri, null);
    }


    /**
     * 分享 Uri
     * @param uri 地址
     * @param shareTitle 显式指定标题，为空时不指定标题
     */
    public static void shareImageUri(Activity activity, Uri uri, String shareTitle) {
        // An empty title becomes null so that createChooser shows no title rather than an empty
        // one.
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = null;
        }

        Intent intent = new Intent();

        intent.setAction(android.content.Intent.ACTION_SEND);

        intent.setType("image/*");

        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        
        // The read grant lets the receiving app open the FileProvider URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 分享结果通过 SystemShareResultReceiver 回调
        PendingIntent pendingIntent;
        // From Android 12 (S) on, a PendingIntent must declare its mutability, and the
        // FLAG_MUTABLE constant exists only from that release, hence the split.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Request code 100 with the same receiver intent resolves to one PendingIntent, which
            // FLAG_UPDATE_CURRENT refreshes instead of creating a new one per share.
            pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    100,
                    new Intent(activity, SystemShareResultReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    100,
                    new Intent(activity, SystemShareResultReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }

        // The IntentSender makes the system broadcast to SystemShareResultReceiver once the user
        // picks a target.
        activity.startActivity(Intent.createChooser(intent, shareTitle, pendingIntent.getIntentSender()));
    }

    /**
     * 分享网页链接
     * @param shareUrl 网页链接
     */
    public static void shareLink(Activity activity, String shareUrl, String shareTitle) {
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = null;
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // A title "Trip" plus a link gives "Trip", a newline, then the link; with no title, only
        // the link is sent.
        shareIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.isEmpty(shareTitle) ? shareUrl : shareTitle + "\n" + shareUrl);

        // 分享结果通过 SystemShareResultReceiver 回调
        PendingIntent pendingIntent;
        // Same version split and request code as in shareImageUri, so both methods update the same
        // PendingIntent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    100,
                    new Intent(activity, SystemShareResultReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    100,
                    new Intent(activity, SystemShareResultReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        
        activity.startActivity(Intent.createChooser(shareIntent, shareTitle, pendingIntent.getIntentSender()));
    }

    /**
     * 分享图片链接
     */
    public static void shareImageUrl(Activity activity, String imageUrl, String shareTitle) {
        // The extension comes from the last path segment: a segment "pic.jpg" gives ".jpg", while
        // a segment without a dot, or no path at all, gives "" and the file is named by the digest
        // alone.
        String lastSegment = Uri.parse(imageUrl).getLastPathSegment();
        int dotIndex = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
        String format = dotIndex < 0 ? "" : lastSegment.substring(dotIndex);

        File imagePath = new File(activity.getFilesDir(), "images");
        // The digest covers the whole URL, so URLs differing only in their query string are cached
        // as separate files.
        String md5Str = CryptoUtil.digestHex(imageUrl);
        File newFile = new File(imagePath, md5Str + format);

        // A cached file is shared at once on the calling thread; otherwise the download runs on
        // the secondary executor so the caller is not blocked.
        if (newFile.exists()) {
            Uri imageUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileprovider", newFile);
            shareImageUri(activity, imageUri, shareTitle);
        } else {
            ExecutorHolder.getSecondaryExecutor().execute(() -> downloadAndShareImage(activity, imageUrl, imagePath, newFile, shareTitle));
        }
    }
}
