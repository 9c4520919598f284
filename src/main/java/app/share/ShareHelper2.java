/*
 * Shares text, links, images and story assets into specific social apps, and saves share images to
 * the device gallery. Images that arrive as Base64 data URIs or remote URLs are first written into
 * an "images" folder under the app's private files directory. They are then exposed to the target
 * app as FileProvider content URIs under one fixed authority. Most share methods check that the
 * target package is installed and show a localized toast when it is not, then build an ACTION_SEND
 * or ADD_TO_STORY intent and start it. Story shares from URLs reuse cached files, or download them
 * on a background executor when one is missing.
 */
package app.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.eltatro.base.component.share.SystemShareResultReceiver;
import com.eltatro.base.component.web.entity.JsShareResponseEntity;
import com.eltatro.base.model.local.TPShareContextModel;
import com.eltatro.base.model.local.TPStoryImageBase64Model;
import com.eltatro.base.view.LoadingDialogHelper;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;

import app.localization.StringResources;
import app.task.PermissionRequester;
import app.permission.PermissionCallback2;

import java.io.File;

import com.bumptech.glide.Glide;

import app.util2.Base64FileUtil;
import app.util2.BitmapUtil2;
import app.util2.CryptoUtil;
import app.util2.ExecutorHolder;
import app.util2.FileUtils2;
import app.util2.ImageSaveCallback;
import app.util2.ImageSaver;
import app.util2.StringUtils;
import app.toast.ToastUtil2;

/**
 * Holds the Activity it was built with and uses it for file paths, FileProvider URIs, package
 * checks and most launches; some paths launch from FoundationContextHolder's current activity
 * instead. A true result never confirms that the user finished a share, and the story senders
 * return false only when the target app is missing.
 */
public class ShareHelper2 {
    //region key
    public static final String APP_NOT_INSTALLED = StringResources.getString(R.string.key_train_share_app_not_install);
    /**
     * These labels and the not-installed messages below are resolved once, when the class is
     * initialized, so a locale change made after that point is not reflected in them.
     */
    public static final String FACEBOOK_NAME = StringResources.getString(R.string.key_train_share_facebook);
    public static final String TWITTER_NAME = StringResources.getString(R.string.key_train_share_twitter);
    public static final String WHATSAPP_NAME = StringResources.getString(R.string.key_train_share_whatsapp);
    public static final String MESSENGER_NAME = StringResources.getString(R.string.key_train_share_messenger);
    public static final String TELEGRAM_NAME = StringResources.getString(R.string.key_train_share_telegram);
    public static final String INSTAGRAM_NAME = StringResources.getString(R.string.key_train_share_instagram);
    /**
     * Each message fills an app name into the shared one-argument template, so it relies on the
     * name constants above already holding their values; static initializers run in textual order,
     * which guarantees this.
     */
    public static final String
            FACEBOOK_NOT_INSTALLED = StringResources.getString(R.string.key_train_share_app_not_install_1s, FACEBOOK_NAME);
    public static final String
            TWITTER_NOT_INSTALLED = StringResources.getString(R.string.key_train_share_app_not_install_1s, TWITTER_NAME);
    public static final String
            WHATSAPP_NOT_INSTALLED = StringResources.getString(R.string.key_train_share_app_not_install_1s, WHATSAPP_NAME);
    public static final String
            MESSENGER_NOT_INSTALLED = StringResources.getString(R.string.key_train_share_app_not_install_1s, MESSENGER_NAME);
    public static final String
            TELEGRAM_NOT_INSTALLED = StringResources.getString(R.string.key_train_share_app_not_install_1s, TELEGRAM_NAME);
    public static final String
            INSTAGRAM_NOT_INSTALLED = StringResources.getString(R.string.key_train_share_app_not_install_1s, INSTAGRAM_NAME);
    //endregion

    private final String facebookAppId;
    /**
     * The Activity given to the constructor, never reassigned, and used as the Context for
     * storage, package lookups, URI grants and most launches.
     */
    private final Activity activity;

    public ShareHelper2(Activity activity) {
        this.activity = activity;
        // Reads the Facebook application id from resources once; the story senders below look the
        // same resource up again when they build their intents.
        facebookAppId = activity.getResources().getString(R.string.facebook_app_id);
    }


    /**
     * Returns false for a null context or an empty package name without touching the
     * PackageManager; otherwise a lookup that throws NameNotFoundException means not installed.
     * GET_ACTIVITIES only widens what the returned PackageInfo holds, and that object is ignored.
     * On Android 11 and later the lookup only sees packages visible to this app, so a package
     * hidden from it also yields false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return false;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Turns a data URI such as "data:image/png;base64,AAAA" into a content URI for a file in
     * filesDir/images. Splitting on "," gives the header "data:image/png;base64" and the payload,
     * since Base64 text contains no comma. The header's text after "/" and before ";" becomes the
     * extension, here ".png". The parsing assumes both a comma and a slash are present.
     */
    private Uri base64ToFileUri(String base64DataUri) {
        // 1) Parse MIME type and Base64 data
        String[] parts = base64DataUri.split(",");
        String mimeType = parts[0].split("/")[1].split(";")[0]; // e.g., "png", "jpeg"
        String base64Data = parts[1];

        // 2) Create local file
        File dir = new File(activity.getFilesDir(), "images");
        String extension = "." + mimeType;
        // The name is CryptoUtil.digestHex of the payload plus the extension, so a later call with
        // the same payload finds the file already there and skips both directory creation and the
        // write.
        File file = new File(dir, CryptoUtil.digestHex(base64Data) + extension);
        if (!file.exists()) {
            if (!dir.exists()) {
                // The directory is created only when a new file must be written; if creation
                // fails, the write below throws and the catch handles it.
                dir.mkdirs();
            }
            try {
                // A write failure is logged, the partial file is removed and no Uri is returned.
                Base64FileUtil.writeBase64ToFile(base64Data, file);
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                return null;
            }
        }
        // 3) Generate Uri via FileProvider
        return FileProvider.getUriForFile(
                activity,
                "com.eltatro.train.fileprovider",
                file
        );
    }

    /**
     * Blocks on Glide's future until the image is fetched into Glide's file cache, so calling it
     * on the main thread would freeze the UI; the prepare methods call it from ExecutorHolder's
     * secondary executor. The cached file is copied to outFile and exposed through the
     * FileProvider authority. Any exception from loading or copying is logged and yields null,
     * which the story senders treat as a missing image.
     */
    private Uri downloadToFileUri(String url, File outFile) {
        File dir = new File(activity.getFilesDir(), "images");
        try {
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is fetched at its
            // original dimensions rather than resized to fit a view.
            File file = Glide.with(activity).asFile()
                    .load(url)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .submit().get();

            // The images directory is created only after the download succeeds, just before the
            // copy; it is the same folder base64ToFileUri writes to.
            if (!dir.exists()) dir.mkdirs();
            // Copying Glide's cached file to outFile gives it the stable name from
            // buildCacheFileName, which is what the prepare methods look for on the next call.
            FileUtils2.copyFile(file, outFile);
            return FileProvider.getUriForFile(
                    activity,
                    "com.eltatro.train.fileprovider",
                    outFile
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String buildCacheFileName(String url) {
        String lastSegment = Uri.parse(url).getLastPathSegment();
        int dotIndex = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
        String mimeType = dotIndex < 0 ? "" : lastSegment.substring(dotIndex); // e.g., ".png", ".jpeg"
        return CryptoUtil.digestHex(url) + mimeType;
    }

    // region ===== Generic sharing =====

    public boolean shareToFacebook(String text, String imageUrl, String base64ImageData) {
        // Check if Facebook app is installed
        if (!isAppInstalled(activity, "com.facebook.katana")) {
            ToastUtil2.show(FACEBOOK_NOT_INSTALLED);
            return false;
        }

        // Two routes. With Base64 image data, the decoded file goes to the Facebook app through an
        // ACTION_SEND intent. Otherwise imageUrl is shared as a link through the Facebook SDK
        // ShareDialog, with text as the quote. Any exception in either route, including a missing
        // share activity, shows the not-installed toast and returns false.
        try {

            // A non-empty Base64 string selects the file route even when imageUrl is also set; the
            // URL is then appended to the text instead of being shared as a link.
            if (!StringUtils.isEmpty(base64ImageData)) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.facebook.katana");
                Uri uri = base64ToFileUri(base64ImageData);

                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Text and URL are joined with a newline; a null value is concatenated as the
                // literal "null".
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);

                shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK starts the target in its own task; the read grant added above lets it
                // open the FileProvider URI carried in EXTRA_STREAM.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(shareIntent);
            } else {
                // Construct share link content
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setQuote(text)
                        .setContentUrl(Uri.parse(imageUrl))  // Use imageUrl as the primary content URL
                        .build();
                // Display share dialog
                Activity currentActivity = FoundationContextHolder.getCurrentActivity();
                // The dialog is bound to FoundationContextHolder's current foreground activity
                // rather than the activity field.
                ShareDialog shareDialog = new ShareDialog(currentActivity);
                shareDialog.show(content);
            }

        } catch (Exception e) {
            ToastUtil2.show(FACEBOOK_NOT_INSTALLED);
            return false;
        }
        return true;
    }

    /**
     * Shares a single photo through the Facebook SDK dialog without an install check; canShow
     * alone decides. The bitmap comes from BitmapUtil2.decodeFile, given the URI's string form.
     * When the dialog reports it cannot show the content, the method returns false without a
     * toast.
     */
    public boolean shareImageToFacebook(Uri imageUri) {
        // 1. 使用 ContentProvider URI 创建 Bitmap
        Bitmap bitmap = BitmapUtil2.decodeFile(imageUri.toString());

        // 2. 创建 SharePhoto
        SharePhoto sharePhoto = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();

        // 3. 创建 SharePhotoContent
        SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder()
                .addPhoto(sharePhoto)
                .build();

        // 显示分享对话框
        ShareDialog shareDialog = new ShareDialog(FoundationContextHolder.getCurrentActivity());

        // 检查对话框能否展示该内容
        if (shareDialog.canShow(sharePhotoContent)) {
            shareDialog.show(sharePhotoContent);
            return true;
        }
        return false;
    }

    public boolean shareToMessenger(String text, String imageUrl, String base64ImageData) {
        // Check if Messenger app is installed
        if (!isAppInstalled(activity, "com.facebook.orca")) {
            // 提示用户未安装 Messenger 应用
            ToastUtil2.show(MESSENGER_NOT_INSTALLED);
            return false;
        }

        try {
            // Create Messenger share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.orca"); // Messenger package name
            if (!StringUtils.isEmpty(base64ImageData)) {
                Uri uri = base64ToFileUri(base64ImageData);

                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);

            } else {
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);

            }

            // Start Messenger share activity
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // These two lines apply to both branches, so the text-only share also gets
            // CATEGORY_DEFAULT and runs in a new task.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            ToastUtil2.show(MESSENGER_NOT_INSTALLED);
            return false;
        }
        return true;
    }


    /**
     * Same two-branch ACTION_SEND pattern as shareToMessenger, aimed at the Twitter package; this
     * intent gets no extra flags or category before launch.
     */
    public boolean shareToTwitter(String text, String imageUrl, String base64ImageData) {
        // Check if Twitter app is installed
        if (!isAppInstalled(activity, "com.twitter.android")) {
            // 提示用户未安装 Twitter 应用
            ToastUtil2.show(TWITTER_NOT_INSTALLED);
            return false;
        }

        try {
            // Create Twitter share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android"); // Twitter package name
            if (!StringUtils.isEmpty(base64ImageData)) {
                Uri uri = base64ToFileUri(base64ImageData);

                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);
            } else {
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);
            }
            // Launched from the activity field; an ActivityNotFoundException or any other
            // exception becomes the not-installed toast and a false result.
            activity.startActivity(shareIntent);

        } catch (Exception e) {
            ToastUtil2.show(TWITTER_NOT_INSTALLED);
            return false;
        }
        return true;
    }

    /**
     * Posts to the Instagram package with the same two-branch ACTION_SEND intent as
     * shareToTwitter; story posting is handled separately by the ADD_TO_STORY senders below.
     */
    public boolean shareToInstagram(String text, String imageUrl, String base64ImageData) {
        // Check if Instagram app is installed
        if (!isAppInstalled(activity, "com.instagram.android")) {
            // 提示用户未安装 Instagram 应用
            ToastUtil2.show(INSTAGRAM_NOT_INSTALLED);
            return false;
        }

        try {
            Uri uri;
            // Create Instagram share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android"); // Instagram package name
            if (!StringUtils.isEmpty(base64ImageData)) {
                uri = base64ToFileUri(base64ImageData);

                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);
            } else {
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);
            }

            activity.startActivity(shareIntent);

        } catch (Exception e) {
            ToastUtil2.show(INSTAGRAM_NOT_INSTALLED);
            return false;
        }
        return true;
    }

    /**
     * Same ACTION_SEND construction as the other package-specific methods, aimed at the WhatsApp
     * package; it returns false when the package is absent or startActivity throws.
     */
    public boolean shareToWhatsApp(String text, String imageUrl, String base64ImageData) {
        // Check if WhatsApp app is installed
        if (!isAppInstalled(activity, "com.whatsapp")) {
            // 提示用户未安装 WhatsApp 应用
            ToastUtil2.show(WHATSAPP_NOT_INSTALLED);
            return false;
        }

        try {
            Uri uri;
            // Create WhatsApp share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp"); // WhatsApp package name
            if (!StringUtils.isEmpty(base64ImageData)) {
                uri = base64ToFileUri(base64ImageData);

                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);
            } else {
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);
            }

            // Start WhatsApp share activity
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            ToastUtil2.show(WHATSAPP_NOT_INSTALLED);
            return false;
        }
        return true;
    }


    /**
     * Telegram counterpart of shareToWhatsApp, differing only in the package and the toast text.
     */
    public boolean shareToTelegram(String text, String imageUrl, String base64ImageData) {
        // Check if Telegram app is installed
        if (!isAppInstalled(activity, "org.telegram.messenger")) {
            // 提示用户未安装 Telegram 应用
            ToastUtil2.show(TELEGRAM_NOT_INSTALLED);
            return false;
        }

        try {
            Uri uri;
            // Create Telegram share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("org.telegram.messenger"); // Telegram package name
            if (!StringUtils.isEmpty(base64ImageData)) {
                uri = base64ToFileUri(base64ImageData);

                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);
            } else {
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);

            }
            // Start Telegram share activity
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            ToastUtil2.show(TELEGRAM_NOT_INSTALLED);
            return false;
        }
        return true;
    }


    // endregion

    public boolean shareToPackage(JsShareResponseEntity res, String packageName) {
        // Shares a response entity to any package named by the caller, using DeviceUtil's install
        // check and the generic not-installed message. Nothing here is inside a try, so an
        // exception while decoding or starting the activity reaches the caller instead of
        // producing false.
        if (!DeviceUtil.isAppInstalled(FoundationContextHolder.getContext(),
                packageName)) {
            ToastUtil2.show(APP_NOT_INSTALLED);
            return false;
        }

        Intent shareIntent = null;
        shareIntent = new Intent(Intent.ACTION_SEND);
        // NEW_DOCUMENT together with MULTIPLE_TASK opens the target as a separate task on every
        // call instead of reusing an existing one.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri uri = null;
        if (!TextUtils.isEmpty(res.getShareBase64())) {
            shareIntent.setType("image/*");
            uri = base64ToFileUri(res.getShareBase64());

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            shareIntent.setType("text/plain");
        }

        shareIntent.setPackage(packageName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, res.getShareTitle() + "\n\n" + res.getShareUrl());
        // Launched from FoundationContextHolder's current foreground activity rather than the
        // activity field.
        FoundationContextHolder.getCurrentActivity().startActivity(shareIntent);
        return true;
    }

    /**
     * Opens the system chooser narrowed by setPackage to one installed package, with the image as
     * EXTRA_STREAM; it returns false silently when the package is missing. An empty title leaves
     * both EXTRA_TEXT and the chooser title unset, so the system's default heading is used.
     */
    public boolean shareWithChooser(String title, Uri imageUri, String packageName) {
        if (!DeviceUtil.isAppInstalled(FoundationContextHolder.getContext(),
                packageName)) {
            return false;
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setPackage(packageName);
        // setFlags, unlike addFlags, overwrites any earlier flags, so these two are the full set
        // carried by the inner intent.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        String dialogTitle;
        if (StringUtils.isEmpty(title)) {
            dialogTitle = null;
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, title);
            dialogTitle = title;
        }
        PendingIntent pi = null;
        // Below Android 12 no mutability flag is passed, and PendingIntents there are mutable by
        // default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // The broadcast targets SystemShareResultReceiver. Request code 100 with
            // FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and refresh its
            // extras, rather than creating a new one each time.
            pi = PendingIntent.getBroadcast(FoundationContextHolder.getCurrentActivity(), 100, new Intent(FoundationContextHolder.getCurrentActivity(), SystemShareResultReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // From Android 12 a PendingIntent must state its mutability. It is mutable so the
            // chooser can add the chosen component.
            pi = PendingIntent.getBroadcast(FoundationContextHolder.getCurrentActivity(), 100, new Intent(FoundationContextHolder.getCurrentActivity(), SystemShareResultReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }

        // Passing the IntentSender makes the system notify SystemShareResultReceiver when the user
        // picks a target; this method returns true as soon as the chooser is started.
        Intent intent = Intent.createChooser(shareIntent, dialogTitle, pi.getIntentSender());
        FoundationContextHolder.getCurrentActivity().startActivity(intent);
        return true;
    }

    /**
     * Decodes the optional background and sticker Base64 images to content URIs on the calling
     * thread and passes them to sendFacebookStory. An empty string becomes a null URI, which the
     * sender handles by sending background colors or by leaving the sticker out.
     */
    public boolean shareFacebookStory(TPShareContextModel shareContextModel) {
        String base64FrameImage = shareContextModel.getBackgroundBase64Data();
        String base64StickerImage = shareContextModel.getStickerBase64Data();

        Uri frameUri = StringUtils.isEmpty(base64FrameImage) ? null : base64ToFileUri(base64FrameImage);
        Uri stickerUri = StringUtils.isEmpty(base64StickerImage) ? null : base64ToFileUri(base64StickerImage);

        return sendFacebookStory(shareContextModel, frameUri, stickerUri);
    }

    /**
     * Same as shareFacebookStory but for the image model type, delegating to
     * sendFacebookStoryImage.
     */
    public boolean shareFacebookStoryImage(TPStoryImageBase64Model model) {
        String backgroundBase64 = model.getBackgroundBase64Data();
        String stickerBase64 = model.getStickerBase64Data();

        Uri backgroundUr = StringUtils.isEmpty(backgroundBase64) ? null : base64ToFileUri(backgroundBase64);
        Uri stickerUri = StringUtils.isEmpty(stickerBase64) ? null : base64ToFileUri(stickerBase64);

        return sendFacebookStoryImage(model, backgroundUr, stickerUri);
    }

    /**
     * Shares a story from background and sticker URLs, reusing files in filesDir/images named by
     * buildCacheFileName. When both files exist it builds the URIs and sends at once on the
     * calling thread. If either is missing, both are downloaded again on the secondary executor,
     * and the send runs on that thread afterwards. Nothing is returned, so failures show only
     * through the senders' toasts.
     */
    public void prepareFacebookStory(TPStoryImageBase64Model model) {
        String backgoundUrl = model.getBackgroundUrl();
        String stickerUrl = model.getStickerUrl();

        // Temporary file for potential download
        File dir = new File(activity.getFilesDir(), "images");
        File backgroundFile = new File(dir, buildCacheFileName(backgoundUrl));
        File stickerFile = new File(dir, buildCacheFileName(stickerUrl));

        if (!backgroundFile.exists() || !stickerFile.exists()) {
            ExecutorHolder.getSecondaryExecutor().execute(() -> {
                downloadAndShareFacebookStory(backgoundUrl, backgroundFile, stickerUrl, stickerFile, model);
            });
        } else {
            Uri backgroundUri = FileProvider.getUriForFile(
                    activity,
                    "com.eltatro.train.fileprovider",
                    backgroundFile
            );

            Uri stickerUri = FileProvider.getUriForFile(
                    activity,
                    "com.eltatro.train.fileprovider",
                    stickerFile
            );

            sendFacebookStoryImage(model, backgroundUri, stickerUri);
        }
    }

    /**
     * Instagram counterpart of shareFacebookStory: decodes the optional Base64 background and
     * sticker, then delegates to sendInstagramStory.
     */
    public boolean shareInstagramStory(TPShareContextModel shareContextModel) {
        String base64FrameImage = shareContextModel.getBackgroundBase64Data();
        String base64StickerImage = shareContextModel.getStickerBase64Data();

        Uri frameUri = StringUtils.isEmpty(base64FrameImage) ? null : base64ToFileUri(base64FrameImage);
        Uri stickerUri = StringUtils.isEmpty(base64StickerImage) ? null : base64ToFileUri(base64StickerImage);

        return sendInstagramStory(shareContextModel, frameUri, stickerUri);
    }

    /**
     * Image-model version of shareInstagramStory, delegating to sendInstagramStoryImage with the
     * same null-for-empty rule.
     */
    public boolean shareInstagramStoryImage(TPStoryImageBase64Model model) {
        String backgroundBase64 = model.getBackgroundBase64Data();
        String stickerBase64 = model.getStickerBase64Data();

        Uri backgroundUri = StringUtils.isEmpty(backgroundBase64) ? null : base64ToFileUri(backgroundBase64);
        Uri stickerUri = StringUtils.isEmpty(stickerBase64) ? null : base64ToFileUri(stickerBase64);

        return sendInstagramStoryImage(model, backgroundUri, stickerUri);
    }

    /**
     * Mirrors prepareFacebookStory for Instagram: cached files are used when both exist; otherwise
     * both URLs are fetched on the secondary executor before sendInstagramStoryImage runs.
     */
    public void prepareInstagramStory(TPStoryImageBase64Model model) {
        String backgoundUrl = model.getBackgroundUrl();
        String stickerUrl = model.getStickerUrl();

        // Temporary file for potential download
        File dir = new File(activity.getFilesDir(), "images");
        File backgroundFile = new File(dir, buildCacheFileName(backgoundUrl));
        File stickerFile = new File(dir, buildCacheFileName(stickerUrl));

        if (!backgroundFile.exists() || !stickerFile.exists()) {
            ExecutorHolder.getSecondaryExecutor().execute(() -> {
                downloadAndShareInstagramStory(backgoundUrl, backgroundFile, stickerUrl, stickerFile, model);
            });
        } else {
            Uri backgroundUri = FileProvider.getUriForFile(
                    activity,
                    "com.eltatro.train.fileprovider",
                    backgroundFile
            );

            Uri stickerUri = FileProvider.getUriForFile(
                    activity,
                    "com.eltatro.train.fileprovider",
                    stickerFile
            );

            sendInstagramStoryImage(model, backgroundUri, stickerUri);
        }
    }

    /**
     * 申请权限后保存分享图片；Android 11 及以上与低版本使用不同的保存方式
     */
    public static void saveShareImage(Activity activity, JsShareResponseEntity result) {
        // The loading dialog is created and given its message before permissions are requested,
        // but it is shown only on grant, so the denied path has nothing to dismiss.
        LoadingDialogHelper loadingDialog = new LoadingDialogHelper(activity);
        loadingDialog.createDialog();
        loadingDialog.setMessage(StringResources.getString(R.string.key_train_garvoria_downloading));

        PermissionRequester permissionRequester = new PermissionRequester(activity);
        permissionRequester.loadPermissions();

        permissionRequester.start(new PermissionCallback2() {
            @Override
            public void onGranted() {
                loadingDialog.show();

                // Every save callback in both branches dismisses the dialog first and then shows
                // the outcome toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ImageSaver.saveBase64ToMediaStore(result.getShareBase64(), result.getFilePath(), "", new ImageSaveCallback() {
                        @Override
                        public void onSuccess(File file) {
                            loadingDialog.dismiss();
                            // The MediaStore path can report success with a null File, so the scan
                            // broadcast is sent only when a file object is present; the success
                            // toast is shown either way.
                            if (file != null) {
                                // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index
                                // the saved file so it appears in gallery apps.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                                activity.sendBroadcast(intent);
                            }

                            ToastUtil2.show(StringResources.getString(R.string.key_train_save_successfully));
                        }

                        @Override
                        public void onError(@Nullable String errorMsg) {
                            loadingDialog.dismiss();
                            ToastUtil2.show("Save Failed");
                        }
                    });
                } else {
                    ImageSaver.saveBase64ToDcim(result.getShareBase64(), result.getFilePath(), "", new ImageSaveCallback() {
                        @Override
                        public void onSuccess(File file) {
                            loadingDialog.dismiss();
                            // The same scan request as in the MediaStore branch, made here for
                            // every successful DCIM save.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                            activity.sendBroadcast(intent);

                            ToastUtil2.show(StringResources.getString(R.string.key_train_save_successfully));
                        }

                        @Override
                        public void onError(@Nullable String errorMsg) {
                            loadingDialog.dismiss();
                            ToastUtil2.show("Save Failed");
                        }
                    });
                }
            }

            @Override
            public void onDenied() {
                // Only a toast is shown; the loading dialog was never displayed on this path.
                ToastUtil2.show("Save Failed: Missing Permission");
            }
        });
    }

    /**
     * Runs on the secondary executor. It downloads both images one after the other, each call
     * blocking, then sends with whichever URIs succeeded. A failed download passes null, so the
     * story goes out without that image.
     */
    private void downloadAndShareInstagramStory(String backgroundUrl, File backgroundFile, String stickerUrl, File stickerFile, TPStoryImageBase64Model model) {
        Uri backgroundUri = downloadToFileUri(backgroundUrl, backgroundFile);
        Uri stickerUri = downloadToFileUri(stickerUrl, stickerFile);

        sendInstagramStoryImage(model, backgroundUri, stickerUri);
    }

    /**
     * Facebook counterpart of downloadAndShareInstagramStory, with the same sequential blocking
     * downloads and the same null-on-failure handling.
     */
    private void downloadAndShareFacebookStory(String backgroundUrl, File backgroundFile, String stickerUrl, File stickerFile, TPStoryImageBase64Model model) {
        Uri backgroundUri = downloadToFileUri(backgroundUrl, backgroundFile);
        Uri stickerUri = downloadToFileUri(stickerUrl, stickerFile);

        sendFacebookStoryImage(model, backgroundUri, stickerUri);
    }

    /**
     * Builds the ADD_TO_STORY intent for the Facebook app: the background image goes in the intent
     * data, the sticker in the interactive_asset_uri extra, and the app id extra identifies the
     * caller. Returns false only when Facebook is not installed. When no activity resolves or
     * launching throws, it still returns true, in the second case after a failure toast.
     */
    private boolean sendFacebookStory(TPShareContextModel model, Uri frameUri, Uri stickerUri) {
        boolean appInstalled = isAppInstalled(activity, "com.facebook.katana");
        if (appInstalled) {
            try {
                Intent shareIntent = new Intent("com.facebook.stories.ADD_TO_STORY");

                if (frameUri != null) {
                    // Without a background image only the MIME type is set, and the top and bottom
                    // colors below are sent in its place.
                    shareIntent.setDataAndType(frameUri, "image/*");
                } else {
                    shareIntent.setType("image/*");
                }

                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", activity.getResources().getString(R.string.facebook_app_id));

                if (stickerUri != null) {
                    shareIntent.putExtra("interactive_asset_uri", stickerUri);
                    // FLAG_GRANT_READ_URI_PERMISSION covers the intent data but not a URI placed
                    // in a plain extra, so the sticker needs an explicit grant to the receiving
                    // package.
                    activity.grantUriPermission("com.facebook.katana", stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                if (frameUri == null) {
                    // Colors are added only when there is no background image, and each only when
                    // its string is non-empty; the values pass through from the model unchanged.
                    if (!StringUtils.isEmpty(model.getTopBackgroundColor())) {
                        shareIntent.putExtra("top_background_color", model.getTopBackgroundColor());
                    }

                    if (!StringUtils.isEmpty(model.getBottomBackgroundColor())) {
                        shareIntent.putExtra("bottom_background_color", model.getBottomBackgroundColor());
                    }
                }

                if (activity.getPackageManager().resolveActivity(shareIntent, 0) != null) {
                    // The resolveActivity check means that, when nothing handles ADD_TO_STORY, no
                    // launch is attempted and no exception is raised; request code 0 routes any
                    // result to the activity's onActivityResult.
                    activity.startActivityForResult(shareIntent, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil2.show(StringResources.getString(R.string.key_train_story_facebook_share_failed));
            }
        } else {
            ToastUtil2.show(FACEBOOK_NOT_INSTALLED);
            return false;
        }

        return true;
    }

    /**
     * Same intent as sendFacebookStory, differing only in the model type that supplies the
     * fallback colors; keep the two in step when changing the story intent.
     */
    private boolean sendFacebookStoryImage(TPStoryImageBase64Model model, Uri frameUri, Uri stickerUri) {
        boolean appInstalled = isAppInstalled(activity, "com.facebook.katana");
        if (appInstalled) {
            try {
                Intent shareIntent = new Intent("com.facebook.stories.ADD_TO_STORY");

                if (frameUri != null) {
                    shareIntent.setDataAndType(frameUri, "image/*");
                } else {
                    shareIntent.setType("image/*");
                }

                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", activity.getResources().getString(R.string.facebook_app_id));

                if (stickerUri != null) {
                    shareIntent.putExtra("interactive_asset_uri", stickerUri);
                    activity.grantUriPermission("com.facebook.katana", stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                if (frameUri == null) {
                    if (!StringUtils.isEmpty(model.getTopBackgroundColor())) {
                        shareIntent.putExtra("top_background_color", model.getTopBackgroundColor());
                    }

                    if (!StringUtils.isEmpty(model.getBottomBackgroundColor())) {
                        shareIntent.putExtra("bottom_background_color", model.getBottomBackgroundColor());
                    }
                }

                if (activity.getPackageManager().resolveActivity(shareIntent, 0) != null) {
                    activity.startActivityForResult(shareIntent, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();

                ToastUtil2.show(StringResources.getString(R.string.key_train_story_facebook_share_failed));
            }
        } else {
            ToastUtil2.show(FACEBOOK_NOT_INSTALLED);
            return false;
        }

        return true;
    }

    /**
     * Instagram's ADD_TO_STORY intent, built like the Facebook one plus a source_application extra
     * naming this app's package; the Facebook app id is sent here too. Return rules match
     * sendFacebookStory.
     */
    private boolean sendInstagramStory(TPShareContextModel model, Uri frameUri, Uri stickerUri) {
        boolean appInstalled = isAppInstalled(activity, "com.instagram.android");
        if (appInstalled) {
            try {
                // Create Instagram share intent
                Intent shareIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                shareIntent.putExtra("source_application", "com.eltatro.train");

                if (frameUri != null) {
                    shareIntent.setDataAndType(frameUri, "image/*");
                } else {
                    shareIntent.setType("image/*");
                }

                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", activity.getResources().getString(R.string.facebook_app_id));

                if (stickerUri != null) {
                    shareIntent.putExtra("interactive_asset_uri", stickerUri);
                    // The sticker grant targets the Instagram package, the same package checked
                    // for installation above.
                    activity.grantUriPermission("com.instagram.android", stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                if (frameUri == null) {
                    // Add your app background color
                    if (!StringUtils.isEmpty(model.getTopBackgroundColor())) {
                        shareIntent.putExtra("top_background_color", model.getTopBackgroundColor());
                    }

                    if (!StringUtils.isEmpty(model.getBottomBackgroundColor())) {
                        shareIntent.putExtra("bottom_background_color", model.getBottomBackgroundColor());
                    }
                }

                if (activity.getPackageManager().resolveActivity(shareIntent, 0) != null) {
                    activity.startActivityForResult(shareIntent, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();

                ToastUtil2.show(StringResources.getString(R.string.key_train_story_ins_share_failed));
            }
        } else {
            ToastUtil2.show(INSTAGRAM_NOT_INSTALLED);
            return false;
        }

        return true;
    }

    /**
     * Image-model twin of sendInstagramStory with the same return rules: false only when Instagram
     * is missing.
     */
    private boolean sendInstagramStoryImage(TPStoryImageBase64Model model, Uri backgrouneUri, Uri stickerUri) {
        boolean appInstalled = isAppInstalled(activity, "com.instagram.android");
        if (appInstalled) {
            try {
                // Create Instagram share intent
                Intent shareIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                shareIntent.putExtra("source_application", "com.eltatro.train");

                if (backgrouneUri != null) {
                    shareIntent.setDataAndType(backgrouneUri, "image/*");
                } else {
                    shareIntent.setType("image/*");
                }

                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", activity.getResources().getString(R.string.facebook_app_id));

                if (stickerUri != null) {
                    shareIntent.putExtra("interactive_asset_uri", stickerUri);
                    activity.grantUriPermission("com.instagram.android", stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                if (backgrouneUri == null) {
                    // Add your app background color
                    if (!StringUtils.isEmpty(model.getTopBackgroundColor())) {
                        shareIntent.putExtra("top_background_color", model.getTopBackgroundColor());
                    }

                    if (!StringUtils.isEmpty(model.getBottomBackgroundColor())) {
                        shareIntent.putExtra("bottom_background_color", model.getBottomBackgroundColor());
                    }
                }

                if (activity.getPackageManager().resolveActivity(shareIntent, 0) != null) {
                    activity.startActivityForResult(shareIntent, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();

                ToastUtil2.show(StringResources.getString(R.string.key_train_story_ins_share_failed));
            }
        } else {
            ToastUtil2.show(INSTAGRAM_NOT_INSTALLED);
            return false;
        }

        return true;
    }

    /**
     * Shares a fixed video, share.mp4 in filesDir/images, as the Instagram story background, with
     * a fixed PNG from the same folder as the sticker. Both files must already be there; this
     * method only builds URIs for them and neither writes nor checks them. No background colors
     * are sent, since the video always fills the data slot.
     */
    public boolean shareVideoToInstagramStory(Context context) {
        File dir = new File(context.getFilesDir(), "images");
        File videoFile = new File(dir, "share.mp4");
        File stickerFile = new File(dir, "89debf57af406b1b5e25967cb10403ce.png");

        // The URIs are built with the passed context, while the install check, the grant and the
        // launch below use the activity field.
        Uri backgrouneUri = FileProvider.getUriForFile(
                context,
                "com.eltatro.train.fileprovider",
                videoFile
        );

        Uri stickerUri = FileProvider.getUriForFile(
                context,
                "com.eltatro.train.fileprovider",
                stickerFile
        );

        boolean appInstalled = isAppInstalled(activity, "com.instagram.android");
        if (appInstalled) {
            try {
                // Create Instagram share intent
                Intent shareIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                shareIntent.putExtra("source_application", "com.eltatro.train");

                // The video/mp4 type marks the background as a video rather than an image.
                shareIntent.setDataAndType(backgrouneUri, "video/mp4");

                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", activity.getResources().getString(R.string.facebook_app_id));

                if (stickerUri != null) {
                    shareIntent.putExtra("interactive_asset_uri", stickerUri);
                    activity.grantUriPermission("com.instagram.android", stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                if (activity.getPackageManager().resolveActivity(shareIntent, 0) != null) {
                    activity.startActivityForResult(shareIntent, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();

                ToastUtil2.show(StringResources.getString(R.string.key_train_story_ins_share_failed));
            }
        } else {
            ToastUtil2.show(INSTAGRAM_NOT_INSTALLED);
            return false;
        }

        return true;
    }


}
