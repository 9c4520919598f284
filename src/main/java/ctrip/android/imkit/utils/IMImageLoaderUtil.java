/*
 * Each display method builds a CTIMImageDisplayOption from the url and target view, sets its image
 * type and any shape, placeholder, size or GIF settings, and hands it through display() to the
 * image display helper that CTIMHelperHolder returns. Bitmap loading and the two disk-cache
 * queries call the same helper directly. addResizeParams only rewrites a url string. The class
 * keeps no state, so its methods can be called in any order.
 */
package ctrip.android.imkit.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.callback.CTIMImageLoadCallback;
import ctrip.android.imbridge.model.image.CTIMImageDisplayOption;
import ctrip.android.imbridge.model.image.DisplayType;
import ctrip.android.imbridge.model.image.ImageType;

/**
 * Shows the chat's pictures through the app's image display helper: avatars (user, group, bot)
 * with their placeholders, common images, rounded images and GIFs.
 */
public class IMImageLoaderUtil {

    /**
     * The callback is null, so callers of the display methods learn nothing of success or failure;
     * loadCommonBitmap is the one path that takes a callback.
     */
    private static void display(CTIMImageDisplayOption option) {
        CTIMHelperHolder.getImageDisplayHelper().displayImage(option, null);
    }

    public static void displayChatAvatar(String url, ImageView imageView) {
        displayChatAvatar(url, imageView, false);
    }

    public static void displayChatAvatar(String url, ImageView imageView, boolean isBot) {
        // isBot only switches the image type between AI_ROBOT and SINGLE_USER; both are drawn
        // ROUND.
        display(new CTIMImageDisplayOption(url, imageView)
                .setImageType(isBot ? ImageType.AI_ROBOT : ImageType.SINGLE_USER)
                .setDisplayType(DisplayType.ROUND));
    }

    public static void displayGroupAvatar(String url, ImageView imageView) {
        display(new CTIMImageDisplayOption(url, imageView)
                .setImageType(ImageType.GROUP_CHAT)
                .setDisplayType(DisplayType.ROUND));
    }

    public static void displayCommonImg(String url, ImageView imageView) {
        // Only the image type is set, so shape, placeholders and size keep the option's defaults.
        display(new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON));
    }

    /** mirror: the picture is flipped, as arrows and icons are in right-to-left languages. */
    public static void displayCommonImg(String url, ImageView imageView, boolean mirror) {
        // The scale is written on every call, 1f included, so a reused view drops a flip left by
        // an earlier picture; a null view skips the flip but the load still runs.
        if (imageView != null) {
            imageView.setScaleX(mirror ? -1f : 1f);
        }
        displayCommonImg(url, imageView);
    }

    public static void displayCommonImg(String url, ImageView imageView, int radius) {
        display(new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON)
                .setDisplayType(DisplayType.ROUND).setRadius(radius));
    }

    /**
     * Turns off both the default picture and the loading state.
     */
    public static void displayCommonImgWithoutDefault(String url, ImageView imageView) {
        display(new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON)
                .setNeedDefaultRes(false).setNeedLoadingStatus(false));
    }

    public static void displayCommonImgWithoutDefault(String url, ImageView imageView, int width, int height) {
        CTIMImageDisplayOption option = new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON)
                .setNeedDefaultRes(false).setNeedLoadingStatus(false);
        option.setImageWidth(width);
        option.setImageHeight(height);
        display(option);
    }

    /**
     * The same defaultRes is shown while loading and when loading fails.
     */
    public static void displayImage(String url, ImageView imageView, int defaultRes) {
        display(new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON)
                .setFailResId(defaultRes).setLoadingResId(defaultRes));
    }

    public static void displayImage(String url, ImageView imageView, float topLeft, float topRight,
                                    float bottomRight, float bottomLeft) {
        // Corners go clockwise from the top-left.
        display(new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON)
                .setDisplayType(DisplayType.ROUND).setCorners(topLeft, topRight, bottomRight, bottomLeft));
    }

    public static void displayRoundImage(String url, ImageView imageView, int defaultRes) {
        display(new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON)
                .setDisplayType(DisplayType.ROUND).setFailResId(defaultRes).setLoadingResId(defaultRes));
    }

    /** Plays animated GIFs instead of showing their first frame. */
    public static void displayGifImage(String url, ImageView imageView) {
        // setStaticGif(false) is the only difference from displayCommonImg.
        display(new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON).setStaticGif(false));
    }

    public static void loadCommonBitmap(String url, ImageView imageView, CTIMImageLoadCallback callback) {
        // The result goes to callback instead of through display().
        CTIMHelperHolder.getImageDisplayHelper().loadBitmap(
                new CTIMImageDisplayOption(url, imageView).setImageType(ImageType.COMMON), callback);
    }

    public static File getFileFromCache(String url) {
        return CTIMHelperHolder.getImageDisplayHelper().getFileFromCache(url);
    }

    public static boolean isInDiskCache(String url) {
        return CTIMHelperHolder.getImageDisplayHelper().isInDiskCache(url);
    }

    /** Asks the image server for a picture no wider than the screen. */
    public static String addResizeParams(String url) {
        // A null or empty url is returned unchanged, as is one not starting with "http" (a
        // case-sensitive check, so "https" passes and "HTTP" does not) or one that already has a
        // query, so parameters are never appended twice.
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("?")) {
            return url;
        }
        // On a 1080-pixel-wide screen, "a.jpg" becomes "a.jpg?proc=resize/m_w,w_1080".
        return url + "?proc=resize/m_w,w_" + DensityUtils.getScreenWidth();
    }
}
