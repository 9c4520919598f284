/*
 * Builds Android share intents that send text to specific installed apps, to the system chooser or
 * to SMS, and builds story intents for the Facebook and Instagram apps. It also saves a shared
 * Base64 image into the user's gallery. Each per-app text share checks that the app's package is
 * installed; if not, it shows a localized "only supports" toast and returns false, and otherwise
 * it sends ACTION_SEND aimed at that package. Story shares first turn Base64 payloads or remote
 * URLs into files under the app's files/images directory and expose them as FileProvider content
 * URIs. Those URIs then go to a shared builder that adds the app id, sticker and colors. URL-based
 * stories reuse files already cached under names derived from the URL, and otherwise download them
 * on a background pool before sharing.
 */
package com.eltatro.base.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.eltatro.base.R;
import com.eltatro.base.model.local.TPShareContextModel;
import com.eltatro.base.model.local.TPStoryImageBase64Model;
import com.eltatro.base.permission.TPReuqestPermission;
import com.eltatro.base.permission.callback.OnPermissionListener;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.Base64Utils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.FileUtils;
import com.eltatro.base.util.util.SaveImageCallBack;
import com.eltatro.base.util.util.SaveImageUtilsKt;
import com.eltatro.base.util.util.SecurityUtil;
import com.eltatro.base.util.util.ThreadPoolManager;
import com.eltatro.base.view.LoadingDialog;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.web.entity.JsShareResponseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Instance methods launch through the Activity given to the constructor, because story shares need
 * startActivityForResult; isAPPInstalled and saveImageToAlbum are static and take their own
 * context.
 */
public class ShareHelper {

    /**
     * Activity used for package queries, resource lookups, file locations, URI grants and launches
     * by the instance methods.
     */
    private final Activity context;
    /**
     * Read once from resources at construction; the story builders read the same resource again
     * instead of using this field.
     */
    private final String FACEBOOK_APP_ID;

    public ShareHelper(Activity context) {
        this.context = context;
        FACEBOOK_APP_ID = context.getResources().getString(R.string.facebook_app_id);
    }

    /**
     * These package names serve as install-check keys and as explicit intent targets, so each text
     * share goes straight to that app instead of a chooser.
     */
    public static final String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
    public static final String PACKAGE_NAME_MESSENGER = "com.facebook.orca";
    public static final String PACKAGE_NAME_TWITTER = "com.twitter.android";
    public static final String PACKAGE_NAME_INSTAGRAM = "com.instagram.android";
    public static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    public static final String PACKAGE_NAME_TELEGRAM = "org.telegram.messenger";
    private final static String ACTION_FACEBOOK_STORY = "com.facebook.stories.ADD_TO_STORY";
    private final static String ACTION_INSTAGRAM_STORY = "com.instagram.share.ADD_TO_STORY";
    private final static String ACTION_INSTAGRAM_CONTACT = "android.intent.action.SEND";
    private final static String TYPE_IMAGE = "image/*";
    private final static String TYPE_TEXT = "text/plain";
    private final static String ACTION_SEND = "android.intent.action.SEND";
    /**
     * Static final values are computed once, when the class is first initialized, so these
     * messages keep the language active at that moment even if the locale changes later.
     */
    public static final String STRING_NOT_INSTALLED = TPI18nUtil.getString(R.string.key_mobile_app_not_installed);
    public static final String STRING_FACEBOOK = TPI18nUtil.getString(R.string.key_facebook);
    public static final String STRING_TWITTER = TPI18nUtil.getString(R.string.key_twitter);
    public static final String STRING_WHATSAPP = TPI18nUtil.getString(R.string.key_whatsapp);
    public static final String STRING_MESSENGER = TPI18nUtil.getString(R.string.key_messenger);
    public static final String STRING_TELEGRAM = TPI18nUtil.getString(R.string.key_telegram);
    public static final String STRING_INSTAGRAM = TPI18nUtil.getString(R.string.key_instagram);
    /**
     * Each message fills the single placeholder of the same template with one app's display name.
     */
    public static final String FACEBOOK_NOT_INSTALLED = TPI18nUtil.getString(R.string.key_only_supports_share_method, STRING_FACEBOOK);
    public static final String TWITTER_NOT_INSTALLED = TPI18nUtil.getString(R.string.key_only_supports_share_method, STRING_TWITTER);
    public static final String WHATSAPP_NOT_INSTALLED = TPI18nUtil.getString(R.string.key_only_supports_share_method, STRING_WHATSAPP);
    public static final String MESSENGER_NOT_INSTALLED = TPI18nUtil.getString(R.string.key_only_supports_share_method, STRING_MESSENGER);
    public static final String TELEGRAM_NOT_INSTALLED = TPI18nUtil.getString(R.string.key_only_supports_share_method, STRING_TELEGRAM);
    public static final String INSTAGRAM_NOT_INSTALLED = TPI18nUtil.getString(R.string.key_only_supports_share_method, STRING_INSTAGRAM);

    /**
     * Returns true only when an installed package's name equals packageName exactly, and false
     * otherwise, including for a null packageName since equals(null) is false. It loads the full
     * installed-package list on every call, so each share pays that cost before building its
     * intent.
     */
    public static boolean isAPPInstalled(Context context, String packageName) {
        // To get the package manager.
        PackageManager manager = context.getPackageManager();
        // To get all the installed packages.
        List<PackageInfo> packageList = manager.getInstalledPackages(0);
        for (int i = 0; i < packageList.size(); i++) {
            if (packageList.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 系统分享
     */
    public void callSystemShare() {
        // Shares a fixed text through the system chooser; nothing comes from the caller, and
        // nothing is returned.
        Intent intent = new Intent();
        intent.setAction(ACTION_SEND);
        intent.setType(TYPE_TEXT);
        intent.putExtra(Intent.EXTRA_TEXT, "Here is the Shared text. http://www.baidu.com");
        // 使用系统默认分享窗口
        Intent pendint = Intent.createChooser(intent, "Share to");
        // The chooser wrapper makes the user pick a target every time, even when a default handler
        // for text sends exists.
        context.startActivity(pendint);
    }

    /**
     * Facebook 分享
     */
    public boolean facebookShare(String content) {
        // Unlike the other text shares, only content is sent; there is no title to join.
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_FACEBOOK);
        if (!isInstalled) {
            MaterialToast.showToast(FACEBOOK_NOT_INSTALLED);
            return false;
        }
        // The install check can pass while no activity in that package accepts a plain-text send;
        // the catch turns that failure into the same not-installed toast and a false result.
        try {
            Intent intent = new Intent(ACTION_SEND);
            intent.setPackage(PACKAGE_NAME_FACEBOOK);
            intent.setType(TYPE_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            context.startActivity(intent);
        } catch (Exception e) {
            MaterialToast.showToast(FACEBOOK_NOT_INSTALLED);
            return false;
        }
        return true;
    }

    /**
     * Facebook msg 分享
     */
    public boolean facebookShareToMessenger(String titile, String content) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_MESSENGER);
        if (!isInstalled) {
            MaterialToast.showToast(MESSENGER_NOT_INSTALLED);
            return false;
        }
        try {
            Intent intent = new Intent(ACTION_SEND);
            intent.setPackage(PACKAGE_NAME_MESSENGER);
            intent.setType(TYPE_TEXT);
            // Title and content are joined with a tab, e.g. title "Hi" and content "link" become
            // "Hi\tlink"; the Twitter, Instagram, WhatsApp and Telegram shares join them the same
            // way.
            intent.putExtra(Intent.EXTRA_TEXT, titile + "\t" + content);
            context.startActivity(intent);
        } catch (Exception e) {
            MaterialToast.showToast(MESSENGER_NOT_INSTALLED);
            return false;
        }
        return true;
    }

    /**
     * Twitter 分享
     */
    public boolean twitterShare(String titile, String content) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_TWITTER);
        if (!isInstalled) {
            MaterialToast.showToast(TWITTER_NOT_INSTALLED);
            return false;
        }
        try {
            Intent intent = new Intent(ACTION_SEND);
            intent.setPackage(PACKAGE_NAME_TWITTER);
            intent.setType(TYPE_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, titile + "\t" + content);
            context.startActivity(intent);
        } catch (Exception e) {
            MaterialToast.showToast(TWITTER_NOT_INSTALLED);
            return false;
        }
        return true;
    }

    /**
     * Instagram 分享
     */
    public boolean instagramShareToContact(String titile, String content) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_INSTAGRAM);
        if (!isInstalled) {
            MaterialToast.showToast(INSTAGRAM_NOT_INSTALLED);
            return false;
        }
        try {
            Intent intent = new Intent(ACTION_SEND);
            // This is an ordinary text send to the Instagram package, not the story action used by
            // the story builders further down.
            intent.setPackage(PACKAGE_NAME_INSTAGRAM);
            intent.setType(TYPE_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, titile + "\t" + content);
            context.startActivity(intent);
        } catch (Exception e) {
            MaterialToast.showToast(INSTAGRAM_NOT_INSTALLED);
            return false;
        }
        return true;
    }

    /**
     * whatsApp 分享
     */
    public boolean whatsAppShare(String titile, String content) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_WHATSAPP);
        if (!isInstalled) {
            MaterialToast.showToast(WHATSAPP_NOT_INSTALLED);
            return false;
        }
        try {
            Intent intent = new Intent(ACTION_SEND);
            intent.setPackage(PACKAGE_NAME_WHATSAPP);
            intent.setType(TYPE_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, titile + "\t" + content);
            context.startActivity(intent);
        } catch (Exception e) {
            MaterialToast.showToast(WHATSAPP_NOT_INSTALLED);
            return false;
        }
        return true;
    }

    /**
     * telegram 分享
     */
    public boolean telegramShare(String titile, String content) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_TELEGRAM);
        if (!isInstalled) {
            MaterialToast.showToast(TELEGRAM_NOT_INSTALLED);
            return false;
        }
        try {
            Intent intent = new Intent(ACTION_SEND);
            intent.setPackage(PACKAGE_NAME_TELEGRAM);
            intent.setType(TYPE_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, titile + "\t" + content);
            context.startActivity(intent);
        } catch (Exception e) {
            MaterialToast.showToast(TELEGRAM_NOT_INSTALLED);
            return false;
        }
        return true;
    }


    /**
     * 发送短信
     */
    @SuppressLint("NewApi")
    public boolean sendMessage(String title, String content) {
        // The smsto: URI with an empty address opens a composer with no recipient. The body is
        // title and content joined with no separator, e.g. "Hi" and "link" give "Hilink".
        try {
            Uri smsToUri = Uri.parse("smsto:");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
            mIntent.putExtra("address", "");
            mIntent.putExtra("sms_body", title + content);
            mIntent.setType("vnd.android-dir/mms-sms");
            context.startActivity(mIntent);
        } catch (Exception e) {
            // Any failure to start a handler, such as on a device without messaging support, ends
            // here with a localized toast and false.
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_pubcommon_sendsms_unsupport));
            return false;
        }
        return true;
    }

    /**
     * Decodes each non-empty Base64 field into a cached file and content URI. An empty or null
     * field, or a failed decode, leaves that URI null, and the story is still attempted with
     * whatever URIs were produced.
     */
    public boolean shareToFacebookStoryByBase64(TPStoryImageBase64Model model) {
        Uri backgroundUri = null;
        Uri stickerUri = null;
        String backgroundBase64Data = model.getBackgroundBase64Data();
        String STICKER_BASE64_DATA = model.getStickerBase64Data();
        if (!CommonUtils.isEmptyOrNull(backgroundBase64Data)) {
            backgroundUri = getUriFromBase64(backgroundBase64Data);
        }
        if (!CommonUtils.isEmptyOrNull(STICKER_BASE64_DATA)) {
            stickerUri = getUriFromBase64(STICKER_BASE64_DATA);
        }
        return shareToFacebookStory(model, backgroundUri, stickerUri);
    }

    /**
     * Same flow as the overload above for the other model type; a change to one must be repeated
     * in the other.
     */
    public boolean shareToFacebookStoryByBase64(TPShareContextModel model) {
        Uri backgroundUri = null;
        Uri stickerUri = null;
        String backgroundBase64Data = model.getBackgroundBase64Data();
        String STICKER_BASE64_DATA = model.getStickerBase64Data();
        if (!CommonUtils.isEmptyOrNull(backgroundBase64Data)) {
            backgroundUri = getUriFromBase64(backgroundBase64Data);
        }
        if (!CommonUtils.isEmptyOrNull(STICKER_BASE64_DATA)) {
            stickerUri = getUriFromBase64(STICKER_BASE64_DATA);
        }
        return shareToFacebookStory(model, backgroundUri, stickerUri);
    }

    /**
     * Returns nothing, so callers cannot learn the outcome. When both URL-named files already
     * exist, the story is shared at once on the calling thread; if either is missing, both are
     * fetched on the download pool and the share runs from that worker thread.
     */
    public void shareToFacebookStoryByUrl(TPStoryImageBase64Model model) {
        String backgroundUrl = model.getBackgroundUrl();
        String stickerUrl = model.getStickerUrl();
        // This is the same directory that getUriFromBase64 and getUriFromFile write to, so files
        // from all these paths share one naming space.
        File baseDir = new File(context.getFilesDir(), "images");
        File backgroundFile = new File(baseDir, encryptUrlFile(backgroundUrl));
        File stickerFile = new File(baseDir, encryptUrlFile(stickerUrl));
        if (backgroundFile.exists() && stickerFile.exists()) {
            // getUriForFile throws IllegalArgumentException when the authority is not declared in
            // the manifest or the file lies outside its configured paths; this call is outside any
            // try, so that error reaches the caller.
            Uri backgroundUri = FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", backgroundFile);
            Uri stickerUri = FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", stickerFile);
            shareToFacebookStory(model, backgroundUri, stickerUri);
        } else {
            // Both URLs are fetched again even if one file was already cached, because the
            // shortcut above needs both files present.
            ThreadPoolManager.getDownloadThreadPool().execute(() -> downloadAndShareToFacebookStory(backgroundUrl, backgroundFile, stickerUrl, stickerFile, model));
        }

    }

    /**
     * Instagram counterpart of shareToFacebookStoryByBase64, with the same null handling for empty
     * or undecodable fields.
     */
    public boolean shareToInstagramStoryByBase64(TPStoryImageBase64Model model) {
        Uri backgroundUri = null;
        Uri stickerUri = null;
        String backgroundBase64Data = model.getBackgroundBase64Data();
        String STICKER_BASE64_DATA = model.getStickerBase64Data();
        if (!CommonUtils.isEmptyOrNull(backgroundBase64Data)) {
            backgroundUri = getUriFromBase64(backgroundBase64Data);
        }
        if (!CommonUtils.isEmptyOrNull(STICKER_BASE64_DATA)) {
            stickerUri = getUriFromBase64(STICKER_BASE64_DATA);
        }
        return shareToInstagramStory(model, backgroundUri, stickerUri);
    }

    public boolean shareToInstagramStoryByBase64(TPShareContextModel model) {
        Uri backgroundUri = null;
        Uri stickerUri = null;
        String backgroundBase64Data = model.getBackgroundBase64Data();
        String STICKER_BASE64_DATA = model.getStickerBase64Data();
        if (!CommonUtils.isEmptyOrNull(backgroundBase64Data)) {
            backgroundUri = getUriFromBase64(backgroundBase64Data);
        }
        if (!CommonUtils.isEmptyOrNull(STICKER_BASE64_DATA)) {
            stickerUri = getUriFromBase64(STICKER_BASE64_DATA);
        }
        return shareToInstagramStory(model, backgroundUri, stickerUri);
    }

    /**
     * Instagram counterpart of shareToFacebookStoryByUrl, with identical caching, threading and
     * missing-file handling.
     */
    public void shareToInstagramStoryByUrl(TPStoryImageBase64Model model) {
        String backgroundUrl = model.getBackgroundUrl();
        String stickerUrl = model.getStickerUrl();
        File baseDir = new File(context.getFilesDir(), "images");
        File backgroundFile = new File(baseDir, encryptUrlFile(backgroundUrl));
        File stickerFile = new File(baseDir, encryptUrlFile(stickerUrl));
        if (backgroundFile.exists() && stickerFile.exists()) {
            Uri backgroundUri = FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", backgroundFile);
            Uri stickerUri = FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", stickerFile);
            shareToInstagramStory(model, backgroundUri, stickerUri);
        } else {
            ThreadPoolManager.getDownloadThreadPool().execute(() -> downloadAndShareToInstagramStory(backgroundUrl, backgroundFile, stickerUrl, stickerFile, model));
        }
    }

    /**
     * Returns false only when the Facebook app is missing. Once it is installed the result is
     * true, whether the story activity started, no activity resolved, or an exception was caught
     * and toasted.
     */
    private boolean shareToFacebookStory(TPStoryImageBase64Model model, Uri backgroundUri, Uri stickerUri) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_FACEBOOK);
        if (!isInstalled) {
            MaterialToast.showToast(FACEBOOK_NOT_INSTALLED);
            return false;
        }
        // Create the story Intent.
        try {
            // backgroundUri may be null here; setDataAndType then leaves the intent with a type
            // but no data, so only the sticker, if any, is offered.
            Intent intent = new Intent(ACTION_FACEBOOK_STORY);
            // Set the MIME type
            intent.setDataAndType(backgroundUri, "image/jpeg");
            // This flag covers only the data URI. The sticker travels in an extra, which the flag
            // does not reach, so it needs the explicit grant below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", context.getResources().getString(R.string.facebook_app_id));
            if (null != stickerUri) {
                intent.putExtra("interactive_asset_uri", stickerUri);
                // Grants to the same package as PACKAGE_NAME_FACEBOOK, written out as a literal
                // here.
                context.grantUriPermission("com.facebook.katana",
                        stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Color strings pass through unchanged; an empty or null value skips the extra,
            // leaving colors to the receiving app.
            if (!CommonUtils.isEmptyOrNull(model.getTopBackgroundColor())) {
                intent.putExtra("top_background_color", model.getTopBackgroundColor());
            }
            if (!CommonUtils.isEmptyOrNull(model.getBottomBackgroundColor())) {
                intent.putExtra("bottom_background_color", model.getBottomBackgroundColor());
            }
            // Instantiate activity and verify it will resolve implicit intent
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                // Starts only when some activity resolves the story action; otherwise nothing is
                // launched and no message appears.
                context.startActivityForResult(intent, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
            MaterialToast.showToast(TPI18nUtil.getString(2131770173));
        }
        return true;
    }

    /**
     * Copy of the builder above for TPShareContextModel, with the same extras, grants and return
     * rule.
     */
    private boolean shareToFacebookStory(TPShareContextModel model, Uri backgroundUri, Uri stickerUri) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_FACEBOOK);
        if (!isInstalled) {
            MaterialToast.showToast(FACEBOOK_NOT_INSTALLED);
            return false;
        }
        // Create the story Intent.
        try {
            Intent intent = new Intent(ACTION_FACEBOOK_STORY);
            // Set the MIME type
            intent.setDataAndType(backgroundUri, "image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", context.getResources().getString(R.string.facebook_app_id));
            if (null != stickerUri) {
                intent.putExtra("interactive_asset_uri", stickerUri);
                context.grantUriPermission("com.facebook.katana",
                        stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            if (!CommonUtils.isEmptyOrNull(model.getTopBackgroundColor())) {
                intent.putExtra("top_background_color", model.getTopBackgroundColor());
            }
            if (!CommonUtils.isEmptyOrNull(model.getBottomBackgroundColor())) {
                intent.putExtra("bottom_background_color", model.getBottomBackgroundColor());
            }
            // Instantiate activity and verify it will resolve implicit intent
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivityForResult(intent, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
            MaterialToast.showToast(TPI18nUtil.getString(2131770173));
        }
        return true;
    }

    /**
     * Runs on the download pool. Each getUriFromFile call blocks until its download and copy
     * finish, and a failed one yields a null URI that is passed on rather than stopping the share.
     */
    private void downloadAndShareToFacebookStory(String backgroundUrl, File backgroundFile, String stickerUrl, File stickerFile,
                                                 TPStoryImageBase64Model model) {
        Uri backgroundUri = getUriFromFile(backgroundUrl, backgroundFile);
        Uri stickerUri = getUriFromFile(stickerUrl, stickerFile);
        shareToFacebookStory(model, backgroundUri, stickerUri);
    }


    /**
     * Differs from the Facebook builder in the story action, the source_application extra and the
     * grant target; it shares the same return rule, so true does not mean the story opened.
     */
    private boolean shareToInstagramStory(TPStoryImageBase64Model model, Uri backgroundUri, Uri stickerUri) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_INSTAGRAM);
        if (!isInstalled) {
            MaterialToast.showToast(INSTAGRAM_NOT_INSTALLED);
            return false;
        }
        // Create the story Intent.
        try {
            Intent intent = new Intent(ACTION_INSTAGRAM_STORY);
            // Names the sending application with a fixed package string rather than reading it
            // from the context.
            intent.putExtra("source_application", "com.eltatro.train");
            // Set the MIME type
            intent.setDataAndType(backgroundUri, "image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", context.getResources().getString(R.string.facebook_app_id));
            if (null != stickerUri) {
                intent.putExtra("interactive_asset_uri", stickerUri);
                context.grantUriPermission(PACKAGE_NAME_INSTAGRAM,
                        stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            if (!CommonUtils.isEmptyOrNull(model.getTopBackgroundColor())) {
                intent.putExtra("top_background_color", model.getTopBackgroundColor());
            }
            if (!CommonUtils.isEmptyOrNull(model.getBottomBackgroundColor())) {
                intent.putExtra("bottom_background_color", model.getBottomBackgroundColor());
            }

            // Instantiate activity and verify it will resolve implicit intent
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivityForResult(intent, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
            MaterialToast.showToast(TPI18nUtil.getString(2131770175));
        }

        return true;
    }

    /**
     * Copy of the Instagram builder above for TPShareContextModel; keep both in step.
     */
    private boolean shareToInstagramStory(TPShareContextModel model, Uri backgroundUri, Uri stickerUri) {
        boolean isInstalled = isAPPInstalled(context, PACKAGE_NAME_INSTAGRAM);
        if (!isInstalled) {
            MaterialToast.showToast(INSTAGRAM_NOT_INSTALLED);
            return false;
        }
        // Create the story Intent.
        try {
            Intent intent = new Intent(ACTION_INSTAGRAM_STORY);
            intent.putExtra("source_application", "com.eltatro.train");
            // Set the MIME type
            intent.setDataAndType(backgroundUri, "image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", context.getResources().getString(R.string.facebook_app_id));
            if (null != stickerUri) {
                intent.putExtra("interactive_asset_uri", stickerUri);
                context.grantUriPermission(PACKAGE_NAME_INSTAGRAM,
                        stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            if (!CommonUtils.isEmptyOrNull(model.getTopBackgroundColor())) {
                intent.putExtra("top_background_color", model.getTopBackgroundColor());
            }
            if (!CommonUtils.isEmptyOrNull(model.getBottomBackgroundColor())) {
                intent.putExtra("bottom_background_color", model.getBottomBackgroundColor());
            }

            // Instantiate activity and verify it will resolve implicit intent
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivityForResult(intent, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
            MaterialToast.showToast(TPI18nUtil.getString(2131770175));
        }

        return true;
    }

    /**
     * Shares a video story from two fixed files under files/images: share.mp4 as the background
     * and a PNG with a fixed name as the sticker. Both files must already exist there, because
     * this method creates neither. The context parameter is used only to locate the files and
     * build their URIs. The install check, grant and launch use the helper's own Activity.
     */
    public boolean shareVideoToInstagramStory(Context context) {
        File baseDir = new File(context.getFilesDir(), "images");
        File backgroundFile = new File(baseDir, "share.mp4");
        File stickerFile = new File(baseDir, "89debf57af406b1b5e25967cb10403ce.png");
        // The URIs are built before the install check, so a provider configuration error throws
        // here even when Instagram is absent.
        Uri backgroundUri = FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", backgroundFile);
        Uri stickerUri = FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", stickerFile);
        boolean isInstalled = isAPPInstalled(this.context, PACKAGE_NAME_INSTAGRAM);
        if (!isInstalled) {
            MaterialToast.showToast(INSTAGRAM_NOT_INSTALLED);
            return false;
        }
        // Create the story Intent.
        try {
            // Same intent shape as shareToInstagramStory, but the background type is video/mp4 and
            // no background colors are sent.
            Intent intent = new Intent(ACTION_INSTAGRAM_STORY);
            intent.putExtra("source_application", "com.eltatro.train");
            // Set the MIME type
            intent.setDataAndType(backgroundUri, "video/mp4");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", this.context.getResources().getString(R.string.facebook_app_id));
            if (null != stickerUri) {
                intent.putExtra("interactive_asset_uri", stickerUri);
                this.context.grantUriPermission(PACKAGE_NAME_INSTAGRAM,
                        stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // Instantiate activity and verify it will resolve implicit intent
            if (this.context.getPackageManager().resolveActivity(intent, 0) != null) {
                this.context.startActivityForResult(intent, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
            MaterialToast.showToast(TPI18nUtil.getString(2131770175));
        }

        return true;
    }

    /**
     * Instagram counterpart of downloadAndShareToFacebookStory, also run on the download pool with
     * the same null handling.
     */
    private void downloadAndShareToInstagramStory(String backgroundUrl, File backgroundFile, String stickerUrl, File stickerFile,
                                                  TPStoryImageBase64Model model) {
        Uri backgroundUri = getUriFromFile(backgroundUrl, backgroundFile);
        Uri stickerUri = getUriFromFile(stickerUrl, stickerFile);
        shareToInstagramStory(model, backgroundUri, stickerUri);
    }

    /**
     * Expects a data URI shaped like "data:image/png;base64,iVBOR...": the text between "/" and
     * ";" gives the suffix (".png") and everything after the first comma is the payload. Input
     * without a comma is taken whole as the payload, with no suffix.
     */
    private Uri getUriFromBase64(String base64Data) {
        // For input with a comma, the part before it must contain "/"; otherwise indexing [1]
        // throws ArrayIndexOutOfBoundsException, which is outside the try and reaches the caller.
        String[] parts = base64Data.split(",");
        String suffix = parts.length > 1 ? "." + parts[0].split("/")[1].split(";")[0] : "";
        base64Data = parts[parts.length - 1];
        File baseDir = new File(context.getFilesDir(), "images");
        // Naming by the MD5 of the payload makes the file a cache: sharing the same image again
        // reuses the file and skips decoding, while any change to the data gives a new file.
        // Nothing here removes older files.
        File imageFile = new File(baseDir, SecurityUtil.md5(base64Data) + suffix);

        if (!imageFile.exists()) {
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }
            // The directory is created only when a new file is needed, so repeated shares of a
            // cached image skip this step.
            try {
                // 解码，然后将字节转换为文件
                Base64Utils.decodeBase64Save2File(base64Data, imageFile);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed decode leaves no partial file behind and gives no URI.
                imageFile.delete();
                return null;
            }
        }
        return FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", imageFile);
    }

    /**
     * Glide's downloadOnly(...).get() blocks until the image sits in Glide's own disk cache and
     * returns that cache file. The file is copied into files/images so that the provider authority
     * can serve it under the expected name. Any failure in the download, the copy or building the
     * URI is logged, and the method returns null.
     */
    private Uri getUriFromFile(String url, File imageFile) {
        File baseDir = new File(context.getFilesDir(), "images");
        Uri uri = null;
        try {
            File file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

            // The images directory may not exist yet when a URL share runs before any Base64 share
            // has created it.
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }

            FileUtils.copy(file, imageFile);
            uri = FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }


    /**
     * Builds a cache name from the MD5 of the full URL plus the extension of its last path
     * segment. For example, a URL ending in "/img/banner.png" gives md5(url) + ".png", and one
     * ending in "/img/banner" gives md5(url) alone. Because the whole URL is hashed, different
     * query strings produce different files even when the path is the same.
     */
    private String encryptUrlFile(String url) {
        String lastSegment = Uri.parse(url).getLastPathSegment();
        // A URL with no path segments gives a null segment, which is handled as having no suffix.
        int dotIndex = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
        String suffix = dotIndex < 0 ? "" : lastSegment.substring(dotIndex);
        String fileName = SecurityUtil.md5(url) + suffix;
        return fileName;
    }

    /**
     * Requests storage or media permission for the running API level, then saves the entity's
     * Base64 image to its file path. Once the dialog is shown, each save outcome dismisses it and
     * shows a toast. If permission is denied, the dialog never appears and only a toast is shown.
     */
    public static void saveImageToAlbum(Activity context, JsShareResponseEntity shareEntity) {
        Activity activity = context;

        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        // The dialog is created now but shown only after permission is granted, inside
        // onPermissionSuc.
        builder.create();
        builder.setContent(TPI18nUtil.getString(R.string.key_pubcommon_saving_image));
        ArrayList<String> permissionList = new ArrayList<>();
        // From API 33 the media-images permission replaces the legacy read/write external-storage
        // pair requested on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        TPReuqestPermission reuqestPermission = new TPReuqestPermission(permissionList, activity);
        reuqestPermission.setPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionSuc() {
                builder.show();
                // From API 30 a separate save routine is used; its success path checks the
                // returned file for null before sending the scan broadcast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SaveImageUtilsKt.saveImageAfterR(shareEntity.getShareBase64(), shareEntity.getFilePath(), "", new SaveImageCallBack() {
                        @Override
                        public void onFailed(@Nullable String s) {
                            builder.setdismiss();
                            MaterialToast.showToast("Save Failed");
                        }

                        @Override
                        public void onSuccess(File file) {
                            builder.setdismiss();
                            if (file != null) {
                                // The media-scan broadcast lets the gallery list the new file; it
                                // is skipped when the routine returns no file.
                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            }
                            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_mobile_save_success));
                        }
                    });
                } else {
                    SaveImageUtilsKt.saveImage(shareEntity.getShareBase64(), shareEntity.getFilePath(), "", new SaveImageCallBack() {
                        @Override
                        public void onFailed(@Nullable String s) {
                            builder.setdismiss();
                            MaterialToast.showToast("Save Failed");
                        }

                        @Override
                        public void onSuccess(File file) {
                            builder.setdismiss();
                            // 通知媒体扫描器扫描该文件，使图片出现在图库中
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_mobile_save_success));
                        }
                    });

                }
            }

            @Override
            public void onPermissionFail() {
                // Only a toast here, because the loading dialog was never shown on this path and
                // needs no dismissal.
                MaterialToast.showToast("Save Failed: Missing Permission");
            }
        });
    }
}
