/*
 * Starts the app's screens from one place: each static method builds an Intent for one Activity,
 * puts its input under the string keys that screen reads, and starts it from the caller. The
 * methods from showMainActivity to showPreviewImage first ask ASMUtils.getInterface with one
 * shared key and their own index, 1 to 23. When that returns an object, the arguments go to its
 * accessFunc in an Object array and the local body is skipped; the methods after showPreviewImage
 * have no such check and run their own body. A few chain into one another, such as the
 * change-ticket page opening through showNewTaskJsCommonActivity, and three start their screen for
 * a result, so the caller's onActivityResult must match request codes 13, 1600 and 1700. Apart
 * from constant keys and tab indexes the class holds no fields; its one side effect beyond
 * starting screens is a preferences flag written for the change-ticket page.
 */
package com.eltatro.train.help;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.activity.TPSearchListActivity;
import com.eltatro.common.crn.OnCRNActivityCallBack;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.activity.AppConfigActivity;
import com.eltatro.train.activity.TrainHelpActivity;
import com.eltatro.train.activity.TrainNewPayInfoActivity;
import com.eltatro.train.activity.TrainPayInfoActivity;
import com.eltatro.train.activity.TrainPromotionsActivity;
import com.eltatro.train.activity.TrainRefundActivity;
import com.eltatro.train.activity.TrainRefundConfirmActivity;
import com.eltatro.train.activity.TrainSplitNewPayInfoActivity;
import com.eltatro.train.activity.TrainSplitPayCompleteActivity;
import com.eltatro.train.activity.TrainSplitPayInfoActivity;
import com.eltatro.train.activity.TrainSplitSummaryActivity;
import com.eltatro.train.model.buiness.base.TrainBusiness;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseDataModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.local.TrainLocalRefundModel;
import com.eltatro.train.model.local.TrainPalLocalPayInfoModel;
import com.eltatro.train.model.local.TrainPalSplitLocalPayCompleteModel;
import com.eltatro.train.model.local.TrainPalSplitLocalPayInfoModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultResponseDataModel;
import com.eltatro.train.activity.TrainSplitPayInfo3DSActivity;
import com.eltatro.train.activity.TrainPayInfo3DSActivity;
import com.eltatro.train.activity.TrainPayCompleteActivity;
import com.eltatro.train.model.business.TrainPalPayRequestDataModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseDataModel;
import com.eltatro.train.model.local.TrainPalLocalPayCompleteModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.activity.TPPreviewActivity;
import com.eltatro.base.model.photo.TPLocalPhotoModel;
import com.eltatro.common.helper.TPCommonRouteHelper;
import com.eltatro.train.activity.TrainAboutUsActivity;
import com.eltatro.train.activity.TrainEditCardActivity;
import com.eltatro.train.activity.TrainListActivity;
import com.eltatro.train.activity.TrainList_ReturnActivity;
import com.eltatro.train.activity.TrainRegisterCouponActivity;
import com.eltatro.train.activity.TrainResetPasswordActivity;
import com.eltatro.train.activity.TrainSettingActivity;
import com.eltatro.train.activity.TrainWebViewActivity;
import com.eltatro.train.common.WebUrlHelper;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.model.local.TrainLocalInboundListModel;
import com.eltatro.train.model.local.TrainLocalOutboundListModel;
import com.eltatro.train.model.local.TrainPalLocalEditCardModel;
import com.eltatro.train.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.base.photo.Photo;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.web.IMCommonActivity;
import com.eltatro.train.web.JsCommonActivity;
import com.eltatro.train.web.JsNativeActivity;
import com.eltatro.train.web.JsNativeBundleModel;

import java.util.ArrayList;

/**
 * 添加各个Activity启动跳转的路径，方便管理
 */
public class ActivityPalHelper {

    /**
     * String constant whose value is spelled exactly like its own name.
     */
    public static final String REGEIST_PAY_COMPLETE = "REGEIST_PAY_COMPLETE";

    //main 页面的tab顺序
    public static final int mainSearchFragment = 0;
    public static final int mainOrderFragment = 1;
    public static final int mainAccountFragment = 2;

    /**
     * Extra key under which MainActivity gets the tab index to open; the value is one of the tab
     * constants above, or whatever int a caller passes to showOtherMainActivity.
     */
    public static final String MAIN_TAB_SELECT_POSITION = "MAIN_TAB_SELECT_POSITION";

    /**
     * 显示MAIN主页
     *
     * @param activity context
     */
    public static void showMainActivity(Activity activity) {
        // Hook index 1: a non-null interface takes over the whole call, here with the activity as
        // its only argument, and the return skips the intent below; each method in this group
        // repeats the pattern with its own index.
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 1) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 1).accessFunc(1, new Object[]{activity}, null);
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // Always the search tab (0), whatever tab was open before.
        intent.putExtra(MAIN_TAB_SELECT_POSITION, mainSearchFragment);
        // setFlags replaces any earlier flags; CLEAR_TOP closes the activities sitting above an
        // existing MainActivity in the task instead of stacking a second one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The caller is finished after the start, so it also goes when it is not one of the
        // activities above MainActivity that CLEAR_TOP removes.
        activity.finish();
    }

    /**
     * Hook index 2; opens the search tab like showMainActivity but does not finish the caller, so
     * it survives unless CLEAR_TOP closes it for sitting above MainActivity.
     */
    public static void showMainActivityEx(Activity activity) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 2) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 2).accessFunc(2, new Object[]{activity}, null);
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MAIN_TAB_SELECT_POSITION, mainSearchFragment);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
    /**
     * Hook index 3; the position is passed through unchecked, so for example 2 opens the account
     * tab (mainAccountFragment) and the caller is then finished.
     */
    public static void showOtherMainActivity(Activity activity, int position) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 3) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 3).accessFunc(3, new Object[]{activity, position}, null);
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MAIN_TAB_SELECT_POSITION, position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
    /**
     * Hook index 4; outbound train list, with the search model under "localOutboundListModel".
     */
    public static void showTrainOutboundActivity(Activity activity, TrainLocalOutboundListModel model) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 4) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 4).accessFunc(4, new Object[]{activity, model}, null);
            return;
        }
        Intent outboundIntent = new Intent(activity, TrainListActivity.class);
        outboundIntent.putExtra("localOutboundListModel", model);
        activity.startActivity(outboundIntent);
    }
    /**
     * Hook index 5; uses the same "localOutboundListModel" key as the train list, so one outbound
     * model can feed either the bus search list or the train list.
     */
    public static void showTPSearchListActivity(Activity activity, TrainLocalOutboundListModel model) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 5) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 5).accessFunc(5, new Object[]{activity, model}, null);
            return;
        }
        Intent outboundIntent = new Intent(activity, TPSearchListActivity.class);
        outboundIntent.putExtra("localOutboundListModel", model);
        activity.startActivity(outboundIntent);
    }

    /**
     * Hook index 6; the return-journey list reads its model under "localInboundListModel".
     */
    public static void showTrainInboundActivity(Activity activity, TrainLocalInboundListModel model) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 6) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 6).accessFunc(6, new Object[]{activity, model}, null);
            return;
        }
        Intent inboundIntent = new Intent(activity, TrainList_ReturnActivity.class);
        inboundIntent.putExtra("localInboundListModel", model);
        activity.startActivity(inboundIntent);
    }

    /**
     * Hook index 7; the coupon model travels under a key spelled like its parameter,
     * "trainPalLocalRegisterCouponModel".
     */
    public static void showTrainRegisterCouponActivity(Activity activity, TrainPalLocalRegisterCouponModel trainPalLocalRegisterCouponModel) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 7) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 7).accessFunc(7, new Object[]{activity, trainPalLocalRegisterCouponModel}, null);
            return;
        }
        Intent couponIntent = new Intent(activity, TrainRegisterCouponActivity.class);
        couponIntent.putExtra("trainPalLocalRegisterCouponModel", trainPalLocalRegisterCouponModel);
        activity.startActivity(couponIntent);
    }

    /**
     * 设置页面
     */
    public static void showSettingActivity(Activity context) {
        // Hook index 8; the parameter is an Activity despite its name, and no extras are sent.
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 8) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 8).accessFunc(8, new Object[]{context}, null);
            return;
        }
        Intent intent = new Intent(context, TrainSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 关于我们页面
     */
    public static void showAboutUsActivity(Activity context) {
        // Hook index 9; plain start with no extras.
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 9) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 9).accessFunc(9, new Object[]{context}, null);
            return;
        }
        Intent intent = new Intent(context, TrainAboutUsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Hook index 10; plain start with no extras.
     */
    public static void showResetPasswordActivity(Activity context) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 10) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 10).accessFunc(10, new Object[]{context}, null);
            return;
        }
        Intent resetPasswordIntent = new Intent(context, TrainResetPasswordActivity.class);
        context.startActivity(resetPasswordIntent);
    }

    /**
     * Hook index 11; the card model goes under "localEditCardModel".
     */
    public static void showEditCardActivity(Activity activity, TrainPalLocalEditCardModel model) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 11) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 11).accessFunc(11, new Object[]{activity, model}, null);
            return;
        }
        Intent editCardIntent = new Intent(activity, TrainEditCardActivity.class);
        editCardIntent.putExtra("localEditCardModel", model);
        activity.startActivity(editCardIntent);
    }

    /**
     * Hook index 12; all four values are packed into one WebViewBundleModel under
     * "WebViewBundleModel".
     */
    public static void showTrainWebViewActivity(Activity activity, String url, String title, String action, int trainUrlType) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 12) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 12).accessFunc(12, new Object[]{activity, url, title, action, trainUrlType}, null);
            return;
        }
        Intent intent = new Intent(activity, TrainWebViewActivity.class);
        WebViewBundleModel webViewBundle = new WebViewBundleModel();
        webViewBundle.setUrl(url);
        webViewBundle.setTitle(title);
        // The action string is stored with setPrex and the int trainUrlType with setAction, so the
        // web page finds them in those two fields.
        webViewBundle.setPrex(action);
        webViewBundle.setAction(trainUrlType);
        intent.putExtra("WebViewBundleModel", webViewBundle);
        activity.startActivity(intent);
    }

    /**
     * Hook index 13; only url and title are set, so prex and action keep whatever
     * WebViewBundleModel holds by default.
     */
    public static void showTrainWebViewActivity(Activity activity, String url, String title) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 13) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 13).accessFunc(13, new Object[]{activity, url, title}, null);
            return;
        }
        Intent intent = new Intent(activity, TrainWebViewActivity.class);
        WebViewBundleModel webViewBundle = new WebViewBundleModel();
        webViewBundle.setUrl(url);
        webViewBundle.setTitle(title);
        intent.putExtra("WebViewBundleModel", webViewBundle);
        activity.startActivity(intent);
    }

    /**
     * Hook index 14; the web page reads everything from one JsNativeBundleModel under
     * "jsNativeBundleModel".
     */
    public static void showJsCommonActivity(Activity activity, String url, String title, String schema, String token) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 14) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 14).accessFunc(14, new Object[]{activity, url, title, schema, token}, null);
            return;
        }
        Intent intent = new Intent(activity, JsCommonActivity.class);
        JsNativeBundleModel bundle = new JsNativeBundleModel();
        bundle.setUrl(url);
        bundle.setTitle(title);
        bundle.setSchema(schema);
        // The token goes into the action field here, whereas showIMCommonActivity stores it with
        // setToken; each page reads it from its own field.
        bundle.setAction(token);
        intent.putExtra("jsNativeBundleModel", bundle);
        activity.startActivity(intent);
    }

    /**
     * Hook index 15; takes any Context and sets only the URL, so title, schema and action stay at
     * their defaults.
     */
    public static void showJsCommonActivity(Context context, String url) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 15) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 15).accessFunc(15, new Object[]{context, url}, null);
            return;
        }
        Intent intent = new Intent(context, JsCommonActivity.class);
        JsNativeBundleModel bundle = new JsNativeBundleModel();
        bundle.setUrl(url);
        intent.putExtra("jsNativeBundleModel", bundle);
        context.startActivity(intent);
    }

    /**
     * Hook index 16; same bundle as the two-argument showJsCommonActivity, started in a new task.
     */
    public static void showNewTaskJsCommonActivity(Context context, String url) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 16) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 16).accessFunc(16, new Object[]{context, url}, null);
            return;
        }
        Intent intent = new Intent(context, JsCommonActivity.class);
        JsNativeBundleModel bundle = new JsNativeBundleModel();
        bundle.setUrl(url);
        intent.putExtra("jsNativeBundleModel", bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity, such as an application or service context; setFlags also clears any
        // other flags on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hook index 17; opens JsNativeActivity as a floating page that has a title bar.
     */
    public static void showFloatJsCommonActivity(Activity activity, String url) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 17) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 17).accessFunc(17, new Object[]{activity, url}, null);
            return;
        }
        Intent intent = new Intent(activity, JsNativeActivity.class);
        JsNativeBundleModel bundle = new JsNativeBundleModel();
        bundle.setUrl(url);
        bundle.setHasTitle(true);
        bundle.setFloat(true);
        intent.putExtra("jsNativeBundleModel", bundle);
        activity.startActivity(intent);
        // The transition has to be set right after startActivity: the new page enters from the
        // bottom while the caller stays in place under it.
        activity.overridePendingTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
    }

    /**
     * Hook index 18; model must not be null, since its ID and other fields are read at once.
     */
    public static void showChangeTicketJsCommonActivity(Context context, TrainPalOrderDetailModel model) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 18) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 18).accessFunc(18, new Object[]{context, model}, null);
            return;
        }
        // Marks the order as opened for change under "Change" plus its ID, for example "Change42"
        // for order 42, before the page starts.
        PreferencesUtils.putBoolean(context, "Change" + model.getID(), true);
        // The change-ticket URL is built from the order's ID, its second order ID, its order type
        // and its email.
        String url = WebUrlHelper.getChangeTicketUrl(model.getID(), model.getCtripOrderID(), model.getOrderType(), model.getEmail());
        // Goes through showNewTaskJsCommonActivity, so hook index 16 can still take over this
        // step, and the new-task flag lets a non-Activity context open the page.
        showNewTaskJsCommonActivity(context, url);
    }

    /**
     * Hook index 19; JsNativeActivity without a title bar and without the float setting.
     */
    public static void showNoTitleJsNativeActivity(Context context, String url) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 19) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 19).accessFunc(19, new Object[]{context, url}, null);
            return;
        }
        Intent intent = new Intent(context, JsNativeActivity.class);
        JsNativeBundleModel bundle = new JsNativeBundleModel();
        bundle.setUrl(url);
        bundle.setHasTitle(false);
        intent.putExtra("jsNativeBundleModel", bundle);
        context.startActivity(intent);
    }

    /**
     * Hook index 20; builds a PendingIntent for a notification instead of starting anything, and
     * when the hook is active its return value is cast to PendingIntent and returned as is.
     */
    public static PendingIntent goToWebViewByNotification(Context context, String url) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 20) != null) {
            return (PendingIntent) ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 20).accessFunc(20, new Object[]{context, url}, null);
        }
        JsNativeBundleModel bundle = new JsNativeBundleModel();
        bundle.setUrl(url);
        // Same page settings as showNoTitleJsNativeActivity: JsNativeActivity, URL only, no title
        // bar.
        bundle.setHasTitle(false);
        Intent intent = new Intent(context, JsNativeActivity.class);
        intent.putExtra("jsNativeBundleModel", bundle);
        // Extras do not count when Android compares intents, so the request code follows the URL.
        // Each URL then gets its own PendingIntent, and FLAG_UPDATE_CURRENT only refreshes the one
        // made for the same URL.
        return PendingIntent.getActivity(context, String.valueOf(url).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Hook index 21; same bundle layout as showJsCommonActivity, but opens IMCommonActivity and
     * stores the token with setToken.
     */
    public static void showIMCommonActivity(Activity activity, String url, String title, String schema, String token) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 21) != null) {
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 21).accessFunc(21, new Object[]{activity, url, title, schema, token}, null);
            return;
        }
        Intent intent = new Intent(activity, IMCommonActivity.class);
        JsNativeBundleModel bundle = new JsNativeBundleModel();
        bundle.setUrl(url);
        bundle.setTitle(title);
        bundle.setSchema(schema);
        bundle.setToken(token);
        intent.putExtra("jsNativeBundleModel", bundle);
        activity.startActivity(intent);
    }

    /***
     * 跳转拍照选择图片的页面
     * @param activity
     * @param maxImagesCount
     * @param paths
     * @param oldPaths
     * @param isWithCrop
     * @param onCRNActivityCallBack
     */
    public static void showSelectImage(
            Activity activity,
            int maxImagesCount,
            ArrayList<String> paths,
            ArrayList<String> oldPaths,
            boolean isWithCrop,
            OnCRNActivityCallBack onCRNActivityCallBack) {

        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 22) != null) {
            // The boolean crop flag reaches the hook as a Byte, 1 for true and 0 for false, rather
            // than as a Boolean, while the int count arrives autoboxed as an Integer.
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 22)
                    .accessFunc(22, new Object[]{activity, maxImagesCount, paths, oldPaths, new Byte(isWithCrop ? (byte) 1 : (byte) 0), onCRNActivityCallBack}, null);
            return;
        }
        // The album screen is the one of the common photo module: the same choice (count, paths
        // already chosen, crop) travels in its TPLocalPhotoModel, and the route helper sets the
        // album up through EasyPhotos before it starts the screen with the callback in place.
        TPLocalPhotoModel localPhotoModel = new TPLocalPhotoModel();
        localPhotoModel.setMaxImagesCount(maxImagesCount);
        localPhotoModel.setPaths(paths);
        localPhotoModel.setOldPaths(oldPaths);
        localPhotoModel.setWithCrop(isWithCrop);
        // The null check is needed because taking a method reference on a null object throws
        // NullPointerException in Java as soon as the reference is evaluated; with no callback,
        // null is passed on instead.
        TPCommonRouteHelper.showSelectImage(activity, localPhotoModel,
                onCRNActivityCallBack == null ? null : onCRNActivityCallBack::onCRNCallBack);
    }

    /**
     * Hook index 22 is showSelectImage; this one is index 23, the last method with a hook check.
     */
    public static void showPreviewImage(Activity activity, Photo photo, boolean isSelect, int position, int maxImagesCount) {
        if (ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 23) != null) {
            // As in showSelectImage, isSelect reaches the hook as a Byte 1 or 0.
            ASMUtils.getInterface("d870c6a443102126011558e5111b71b9", 23)
                    .accessFunc(23, new Object[]{activity, photo, new Byte(isSelect ? (byte) 1 : (byte) 0), position, maxImagesCount}, null);
            return;
        }

        // The four values are put into a Bundle and copied into the intent by putExtras, so
        // TPPreviewActivity reads them as ordinary extras under "photo", "isSelect", "position"
        // and "maxImagesCount".
        Intent intent = new Intent(activity, TPPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("photo", photo);
        bundle.putBoolean("isSelect", isSelect);
        bundle.putInt("position", position);
        bundle.putInt("maxImagesCount", maxImagesCount);
        intent.putExtras(bundle);
        // Request code 13: the caller's onActivityResult must check for it to get the preview's
        // answer.
        activity.startActivityForResult(intent, 13);
    }

    /**
     * Same as showOtherMainActivity, but the calling activity stays alive.
     */
    public static void showOtherMainActivityEx(Activity activity, int position) {
        // No hook check here, so this body always runs.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MAIN_TAB_SELECT_POSITION, position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * The older and newer pay pages take the same two keys, "trainPalLocalPayInfoModel" and
     * "trainBusiness", so the same model fits both and the caller picks the page.
     */
    public static void showTrainPayInfoActivity(Activity activity, TrainPalLocalPayInfoModel model, TrainBusiness trainBusiness) {
        Intent intent = new Intent(activity, TrainPayInfoActivity.class);
        intent.putExtra("trainPalLocalPayInfoModel", model);
        intent.putExtra("trainBusiness", trainBusiness);
        activity.startActivity(intent);
    }

    /**
     * Same extras as showTrainPayInfoActivity; only the target activity differs.
     */
    public static void showTrainNewPayInfoActivity(Activity activity, TrainPalLocalPayInfoModel model, TrainBusiness trainBusiness) {
        Intent intent = new Intent(activity, TrainNewPayInfoActivity.class);
        intent.putExtra("trainPalLocalPayInfoModel", model);
        intent.putExtra("trainBusiness", trainBusiness);
        activity.startActivity(intent);
    }

    /**
     * 3DS check of a single order's card payment: the page reads each value under its own key and
     * may hand ReTransactionID back to the pay screen, so it is started for a result.
     */
    public static void showTrainPayInfo3DSActivity(Activity activity, TrainPalLocalPayInfoModel model,
                                                   TrainPalPayResultResponseDataModel payResultData,
                                                   TrainPalPayRequestDataModel payRequestData,
                                                   Long orderID, boolean isSaveCard, TrainBusiness trainBusiness) {
        Intent intent = new Intent(activity, TrainPayInfo3DSActivity.class);
        intent.putExtra("trainPalLocalPayInfoModel", model);
        intent.putExtra("trainPalPayResultResponseDataModel", payResultData);
        intent.putExtra("trainPalPayRequestDataModel", payRequestData);
        // A null order ID is sent as 0L, and 123L is sent as 123L; the extra is always a primitive
        // long, so the page never gets a null.
        intent.putExtra("orderID", orderID == null ? 0L : orderID.longValue());
        intent.putExtra("isSaveCard", isSaveCard);
        intent.putExtra("trainBusiness", trainBusiness);
        // Request code 1700: the pay screen's onActivityResult must match it to pick up what the
        // 3DS page sends back.
        activity.startActivityForResult(intent, 1700);
    }

    /**
     * Pay result page; the result model goes under "trainPalLocalPayCompleteModel", with the
     * business object beside it.
     */
    public static void showTrainPayCompleteActivity(Activity activity, TrainPalLocalPayCompleteModel model, TrainBusiness trainBusiness) {
        Intent intent = new Intent(activity, TrainPayCompleteActivity.class);
        intent.putExtra("trainPalLocalPayCompleteModel", model);
        intent.putExtra("trainBusiness", trainBusiness);
        activity.startActivity(intent);
    }

    /**
     * Split-order pay page; the single model goes under "trainPalSplitLocalPayInfoModel" and,
     * unlike the single-order pages, no TrainBusiness is sent.
     */
    public static void showTrainSplitPayInfoActivity(Activity activity, TrainPalSplitLocalPayInfoModel model) {
        Intent intent = new Intent(activity, TrainSplitPayInfoActivity.class);
        intent.putExtra("trainPalSplitLocalPayInfoModel", model);
        activity.startActivity(intent);
    }

    /**
     * Same key and model as showTrainSplitPayInfoActivity, for the newer split pay page.
     */
    public static void showTrainSplitNewPayInfoActivity(Activity activity, TrainPalSplitLocalPayInfoModel model) {
        Intent intent = new Intent(activity, TrainSplitNewPayInfoActivity.class);
        intent.putExtra("trainPalSplitLocalPayInfoModel", model);
        activity.startActivity(intent);
    }

    /**
     * 3DS check of a split order's card payment: the page reads each value under its own key.
     */
    public static void showTrainSplitPayInfo3DSActivity(Activity activity, TrainPalSplitLocalPayInfoModel model,
                                                        TrainPalSplitPayResultResponseDataModel payResultData,
                                                        TrainPalSplitPayRequestDataModel payRequestData,
                                                        Long orderID, boolean isSaveCard, TrainBusiness trainBusiness) {
        Intent intent = new Intent(activity, TrainSplitPayInfo3DSActivity.class);
        intent.putExtra("trainPalSplitLocalPayInfoModel", model);
        intent.putExtra("trainPalSplitPayResultResponseDataModel", payResultData);
        intent.putExtra("trainPalSplitPayRequestDataModel", payRequestData);
        // Same null rule as the single-order 3DS page: a null order ID becomes 0L.
        intent.putExtra("orderID", orderID == null ? 0L : orderID.longValue());
        intent.putExtra("isSaveCard", isSaveCard);
        intent.putExtra("trainBusiness", trainBusiness);
        // Started without a request code, so nothing comes back from this page to the caller's
        // onActivityResult, unlike the single-order 3DS page's 1700.
        activity.startActivity(intent);
    }

    /**
     * Split pay result page, reading its model under "trainPalSplitLocalPayCompleteModel".
     */
    public static void showTrainSplitPayCompleteActivity(Activity activity, TrainPalSplitLocalPayCompleteModel model) {
        Intent intent = new Intent(activity, TrainSplitPayCompleteActivity.class);
        intent.putExtra("trainPalSplitLocalPayCompleteModel", model);
        activity.startActivity(intent);
    }

    /**
     * Split summary page; the model goes under "localSplitModel".
     */
    public static void showSplitSummaryActivity(Activity activity, TrainLocalSplitModel localSplitModel) {
        Intent intent = new Intent(activity, TrainSplitSummaryActivity.class);
        intent.putExtra("localSplitModel", localSplitModel);
        activity.startActivity(intent);
    }

    /**
     * Opens the coupon list; the chosen coupon comes back to onActivityResult with request code
     * 1600 ("SelectID", "CouponPrice").
     */
    public static void showTrainPromotionsActivity(Activity activity, boolean isSelect, String selectID, double selectPrice) {
        Intent intent = new Intent(activity, TrainPromotionsActivity.class);
        // The current choice goes in under "isSelect", "SelectID" and "selectPrice"; the price key
        // starts in lower case, and the price comes back under a different key, "CouponPrice".
        intent.putExtra("isSelect", isSelect);
        intent.putExtra("SelectID", selectID);
        intent.putExtra("selectPrice", selectPrice);
        activity.startActivityForResult(intent, 1600);
    }

    public static void showTrainReturnConfirmActivity(Activity activity, TrainPalRefundConfirmResponseDataModel model,
                                                      String email, String ticketCode, boolean isCheckTicket) {
        // Refund confirm page; the confirm answer, email, ticket code and the ticket-check flag
        // each travel under a key named like its parameter.
        Intent intent = new Intent(activity, TrainRefundConfirmActivity.class);
        intent.putExtra("trainPalRefundConfirmResponseDataModel", model);
        intent.putExtra("email", email);
        intent.putExtra("ticketCode", ticketCode);
        intent.putExtra("isCheckTicket", isCheckTicket);
        activity.startActivity(intent);
    }

    /**
     * Refund screen of a split order, after its refund apply: the refund answer, the first ticket
     * code and the split order, whose ticketing option the screen reads. The screen takes the split
     * order as the stored entity, so the list page's model is carried over field by field (by JSON
     * name; the entity has every field the model has).
     */
    public static void showTrainReturnActivity(Activity activity, TrainPalRefundResponseDataModel model,
                                               String ticketCode, TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel) {
        // Everything the refund page needs is gathered into one TrainLocalRefundModel, sent under
        // "localRefundModel".
        TrainLocalRefundModel localRefundModel = new TrainLocalRefundModel();
        localRefundModel.setTrainPalRefundResponseDataModel(model);
        Gson gson = new Gson();
        // The entity class is written with its full package name because a business model with the
        // same simple name is already imported; Gson writes the business model to JSON and reads
        // that JSON back as the entity.
        localRefundModel.setTrainPalSplitOrderDetailResponseDataModel(gson.fromJson(gson.toJson(splitOrderDetailModel),
                com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel.class));
        // splitOrderDetailModel must not be null: a null would become a null entity above and then
        // throw here when getTicketingOption is called.
        localRefundModel.setTicketingOption(splitOrderDetailModel.getTicketingOption());
        localRefundModel.setTicketCode(ticketCode);
        Intent intent = new Intent(activity, TrainRefundActivity.class);
        intent.putExtra("localRefundModel", localRefundModel);
        activity.startActivity(intent);
    }

    public static void showFAQActivity(Activity activity) {
        // No hook check and no extras; the help page opens as is.
        activity.startActivity(new Intent(activity, TrainHelpActivity.class));
    }

    public static void showAppConfigActivity(Activity activity) {
        // No hook check and no extras; starts the app config page from the caller.
        activity.startActivity(new Intent(activity, AppConfigActivity.class));
    }
}
