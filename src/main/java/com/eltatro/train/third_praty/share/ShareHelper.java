/*
 * Starts share intents from the Activity passed to the constructor, aimed at the fixed target
 * packages in the PACKAGE_NAME_* constants, at the SMS app or at the system chooser. Every method
 * first asks ASMUtils for a handler under this class's key and its own index from 1 to 9; when one
 * is returned, the arguments go to it and the local body is skipped. Otherwise the per-app methods
 * call isAPPInstalled, then build and start an ACTION_SEND plain-text intent pinned to that
 * package. Launch failures are logged, and a missing package shows a toast. The app id read at
 * construction is used only by instagramShareToStory.
 */
package com.eltatro.train.third_praty.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;
import com.orhanobut.logger.Logger;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.view.MaterialToast;

import java.util.List;

public class ShareHelper {


    /**
     * Read from R.string.facebook_app_id in the constructor and sent only as the platform
     * application id extra of the story intent.
     */
    private String FACEBOOK_APP_ID;

    /**
     * Action of the story intent, which gets no package, so any activity declaring this action can
     * receive it.
     */
    private static final String ACTION_INSTAGRAM_STORY = "com.facebook.stories.ADD_TO_STORY";

    private static final String PACKAGE_NAME_INSTAGRAM = "com.instagram.android";

    /**
     * Equal to ACTION_SEND, so the contact share builds the same kind of intent as the other text
     * shares.
     */
    private static final String ACTION_INSTAGRAM_CONTACT = Intent.ACTION_SEND;
    private static final String ACTION_SEND = Intent.ACTION_SEND;
    private static final String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
    private static final String PACKAGE_NAME_MESSENGER = "com.facebook.orca";
    private static final String PACKAGE_NAME_TWITTER = "com.twitter.android";
    private static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    private static final String TYPE_TEXT = "text/plain";
    private static final String TYPE_IMAGE = "image/*";
    /**
     * Kept as an Activity rather than a plain Context because instagramShareToStory needs
     * startActivityForResult.
     */
    private Activity context;

    public ShareHelper(Activity activity) {
        context = activity;
        FACEBOOK_APP_ID = context.getResources().getString(
                R.string.facebook_app_id);
    }

    //    facebook 分享    参数title为分享内容
    public void facebookShare(String title) {
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 1) != null) {
             ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 1).accessFunc(1, new Object[]{title}, this);
// This return is what skips the local share; without it both the handler and the local intent
// would run.
return;
        }
        // The package must be installed before any intent is built; otherwise the only feedback is
        // the toast in the else branch.
        if (isAPPInstalled(context, PACKAGE_NAME_FACEBOOK)) {
            try {
                final Intent intent = new Intent(ACTION_SEND);
                intent.setPackage(PACKAGE_NAME_FACEBOOK);
                intent.setType(TYPE_TEXT);
                intent.putExtra(Intent.EXTRA_TEXT, title);
                // Launch failures, such as the package having no activity for a plain-text
                // ACTION_SEND, are caught and only logged, so the user sees nothing.
                context.startActivity(intent);
            } catch (Exception exp) {
                Logger.e("Share", "facebook:" + exp);
            }
        } else {
            MaterialToast.showToast("Facebook app is not installed.");
        }
    }

    //    messenger分享    title为分享内容，url为友链
    public void facebookShareToMessenger(String title, String url) {
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 2) != null) {
             ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 2).accessFunc(2, new Object[]{title, url}, this);
return;
        }
        if (isAPPInstalled(context, PACKAGE_NAME_MESSENGER)) {
            try {
                Intent intent = new Intent(ACTION_SEND);
                intent.setPackage(PACKAGE_NAME_MESSENGER);
                intent.setType(TYPE_TEXT);
                // Title and url are joined with no separator: "Read " and "x/1" give "Read x/1",
                // so callers must supply any space themselves.
                intent.putExtra(Intent.EXTRA_TEXT, title + url);
                context.startActivity(intent);
            } catch (Exception exp) {
                Logger.e("Share", "Messenger:" + exp);
            }
        } else {
            MaterialToast.showToast("Messenger app is not installed.");
        }
    }

    //    推特分享    title为分享内容，url为友链
    public void twitterShare(String title, String url) {
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 3) != null) {
             ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 3).accessFunc(3, new Object[]{title, url}, this);
return;
        }
        if (isAPPInstalled(context, PACKAGE_NAME_TWITTER)) {
            try {
                Intent intent = new Intent(ACTION_SEND);
                intent.setPackage(PACKAGE_NAME_TWITTER);
                intent.setType(TYPE_TEXT);
                intent.putExtra(Intent.EXTRA_TEXT, title + url);
                context.startActivity(intent);
            } catch (Exception exp) {
                Logger.e("Share", "Twitter:" + exp);
            }
        } else {
            MaterialToast.showToast("Twitter app is not installed.");
        }
    }

    //    instagram私聊分享 title为分享内容，url为友链
    public void instagramShareToContact(String title, String url) {
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 4) != null) {
             ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 4).accessFunc(4, new Object[]{title, url}, this);
return;
        }
        if (isAPPInstalled(context, PACKAGE_NAME_INSTAGRAM)) {
            try {
                Intent intent = new Intent(ACTION_INSTAGRAM_CONTACT);
                intent.setPackage(PACKAGE_NAME_INSTAGRAM);
                intent.setType(TYPE_TEXT);
                intent.putExtra(Intent.EXTRA_TEXT, title + url);
                context.startActivity(intent);
            } catch (Exception exp) {
                Logger.e("Share", "Instagram:" + exp);
            }
        } else {
            MaterialToast.showToast("Instagram app is not installed.");
        }
    }

    //    instagram 故事分享
    public void instagramShareToStory(String backgroundAsset, String attributionURL) {
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 5) != null) {
             ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 5).accessFunc(5, new Object[]{backgroundAsset, attributionURL}, this);
return;
        }
        if (isAPPInstalled(context, PACKAGE_NAME_INSTAGRAM)) {
            try {

                // Unlike the other shares, this intent gets no package and no MIME type; it is
                // matched by its action, and the background asset travels as EXTRA_STREAM.
                Intent intent = new Intent(ACTION_INSTAGRAM_STORY);

                Uri backUri = Uri.parse(backgroundAsset);

                intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", FACEBOOK_APP_ID);

                intent.putExtra("content_url", attributionURL);

                // Set background asset
                intent.putExtra(Intent.EXTRA_STREAM, backUri);

                // When no activity resolves the intent, nothing happens at all, with no toast and
                // no log; a launched story activity reports back to this Activity's
                // onActivityResult with request code 0.
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivityForResult(intent, 0);
                }
            } catch (Exception exp) {
                Logger.e("Share", "Instagram:" + exp);
            }
        } else {
            MaterialToast.showToast("Instagram app is not installed.");
        }
    }

    //    whatsapp分享    title为分享内容，url为友链
    public void whatsAppShare(String title, String url) {
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 6) != null) {
             ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 6).accessFunc(6, new Object[]{title, url}, this);
return;
        }
        if (isAPPInstalled(context, PACKAGE_NAME_WHATSAPP)) {
            try {
                Intent intent = new Intent(ACTION_SEND);
                intent.setPackage(PACKAGE_NAME_WHATSAPP);
                intent.setType(TYPE_TEXT);
                intent.putExtra(Intent.EXTRA_TEXT, title + url);
                context.startActivity(intent);
            } catch (Exception exp) {
                Logger.e("Share", "Whatsapp:" + exp);
            }
        } else {
            MaterialToast.showToast("Whatsapp app is not installed.");
        }
    }

    //    短信分享    调用手机自带短信，直接进行分享 title为分享内容，url为友链
    public void sendMessage(String title, String url) {
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 7) != null) {
             ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 7).accessFunc(7, new Object[]{title, url}, this);
return;
        }
        try {
            // The empty address leaves the recipient for the user to choose, and sms_body carries
            // title and url joined with no separator.
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("address", "");
            intent.putExtra("sms_body", title + url);
            // Intent.setType clears any data set before it, so the started intent carries
            // ACTION_VIEW and this MIME type without the smsto: uri.
            intent.setType("vnd.android-dir/mms-sms");
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, including no matching SMS activity, ends in the localized common error
            // toast rather than a log entry.
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_error_common));
        }
    }

    //    系统分享选择
    public void callSystemShare() {
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 8) != null) {
             ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 8).accessFunc(8, new Object[]{}, this);
return;
        }
        // Takes no arguments and shares a fixed sample text through a chooser titled "Share to",
        // ignoring the target package constants.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(TYPE_TEXT);
        intent.putExtra(Intent.EXTRA_TEXT, "Here is the Shared text. http://www.baidu.com");
        Intent chooser = Intent.createChooser(intent, "Share to");
        context.startActivity(chooser);
    }


    // 检测应用是否安装
    public static boolean isAPPInstalled(Context context, String packagename) {
        // Static, so the handler receives null as the instance; its result is cast to Boolean and
        // returned as is.
        if (ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 9) != null) {
            return (Boolean) ASMUtils.getInterface("5e4d40d71fca53519e19090a344b4dac", 9).accessFunc(9, new Object[]{context, packagename}, null);
        }
        // Lists every installed package with flags 0 and scans it linearly; the comparison is
        // exact and case-sensitive, the first match returns true, and an empty list yields false.
        List<PackageInfo> info = context.getPackageManager()
                .getInstalledPackages(0);
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).packageName.equals(packagename))
                return true;
        }
        return false;
    }
}
