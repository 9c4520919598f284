/*
 * Collects the string keys that development traces are filed under, each one a public static final
 * constant. Related keys are grouped by screen or feature, and most values take the form
 * ScreenName_event. Because these are compile-time constants, Java copies each value into the
 * classes that use it, so those classes must be recompiled after a value changes.
 */
package com.eltatro.base.ubt.uk.helper;

/**
 * 开发跟踪用的ubt键
 *
 */
public class  TPDevTraceClickKey{
    // Exception异常
    public static final String D_TP_UIUTIL_EXCEPTION = "TPUIUtil_Exception";
    /**
     * Exception keys: each value names the utility or screen where the caught error happened.
     */
    public static final String D_TP_MYDATEUTIL_EXCEPTION = "TPMyDateUtil_Exception";
    public static final String D_TP_NETWORK_EXCEPTION = "TPNetwork_Exception";
    /**
     * The string value is what gets recorded, and it names a GarvoRia detail screen even though
     * the constant name says RAILCARDDETAILACTIVITY.
     */
    public static final String D_TP_RAILCARDDETAILACTIVITY_IMAGE_EXCEPTION = "TPGarvoRiaDetailActivity_Image_Exception";
    /**
     * Its value mixes lower-case words with the usual capitalised ones, and a key must be matched
     * exactly as written.
     */
    public static final String D_TP_SEASON_LIST_CLICK_EXCEPTION = "TPSeason_list_click_Exception";
    public static final String D_TP_SELECTIMAGEACTIVITY_CURSOR_EXCEPTION = "SelectImageActivity_Cursor_Exception";
    /**
     * Unlike the other exception keys, this value is the constant name itself and not the
     * ScreenName_event form.
     */
    public static final String D_TP_HTML5_EXCEPTION = "D_TP_HTML5_EXCEPTION";


    //    点击入口
    public static final String D_TP_MAINACTIVITY_CLICK="TPMainActivity_click";

    //    TAB切换
    public static final String D_TP_MAINACTIVITY_TAB_CHANGE="TPMainActivity_TabChange";
//    更新提示
    public static final String D_TP_MAINACTIVITY_UPDATE="TPMainActivity_update";
//    登陆成功
    public static final String D_TP_MAINACTIVITY_LOGIN_SUCCESS="TPMainActivity_login_success";
//    主页异常
    public static final String D_TP_MAINACTIVITY_EXCEPTION="TPMainActivity_Exception";
//    结束
    public static final String D_TP_MAINACTIVITY_FINISH="TPMainActivity_finish";

//    支付完成页点击
    public static final String D_TP_PATMENT_COMPLETE_ACTIVITY_CLICK="TPPaymentCompleteActivity_click";
//      支付结果
    public static final String D_TP_PATMENT_COMPLETE_ACTIVITY_STATUS="TPPaymentCompleteActivity_Status";


    //    分享点击
    public static final String D_TP_TPSHAREVIEW_CLICK="TPShareView_Click";


//    第三方统计日志
    public static final String D_TP_FIREBASE_LOG="D_TP_FIREBASE_LOG";
    /**
     * Like the Firebase key above it, this value repeats the constant name, so the third-party
     * logging keys are easy to tell apart from the screen keys.
     */
    public static final String D_TP_FACEBOOK_LOG="D_TP_FACEBOOK_LOG";
    /**
     * The AppsFlyer logging key follows the same constant-name form as the Firebase and Facebook
     * keys.
     */
    public static final String D_TP_APPFLYER_LOG = "D_TP_APPFLYER_LOG";
    //    深度链接度量
    public static final String D_TP_DEEPLINK_LOG="D_TP_DEEPLINK_LOG";
    /**
     * Its value spells the screen as TPPaymentCompletedActivity, while the two payment keys above
     * use TPPaymentCompleteActivity, so the two groups are recorded as different screens.
     */
    public static final String D_TP_TPPAYMENTCOMPLETEDACTIVITY_ADDFIREBASEORDER="TPPaymentCompletedActivity_AddFirebaseOrder";
//返回事件
    public static final String D_TP_UCROPACTIVITY_BACK_CLICK="UCropActivity_Back_Click";
//    完成事件
    public static final String D_TP_UCROPACTIVITY_DONE_CLICK="UCropActivity_Done_Click";
//    CRN拓展模块
    public static final String D_TP_CRNOTHERPLUGIN_EXCEPTION="CRNOtherPlugin_Exception";
    /**
     * Together with CRNOtherPlugin_Exception above, this keeps the events of this CRN plugin under
     * one shared prefix.
     */
    public static final String D_TP_CRNOTHERPLUGIN_ADDFIREBASEPAYMENTFINISH="CRNOtherPlugin_AddFirebasePaymentFinish";
//     CRN拓展模块
    public static final String D_TP_CRN_DIALOG_PLUGIN_CLICK="CRNTPDialogPlugin_click";


//    点击从图库
    public static final String D_TP_SELECTIMAGEACTIVITY_ALBUM_CLICK="SelectImageActivity_Album_Click";
//    点击完成
    public static final String D_TP_SELECTIMAGEACTIVITY_DONE_CLICK="SelectImageActivity_Done_Click";
//   返回
    public static final String D_TP_SELECTIMAGEACTIVITY_BACK_CLICK="SelectImageActivity_Back_Click";
//    点击图片
    public static final String D_TP_SELECTIMAGEACTIVITY_ITEM_CLICK="SelectImageActivity_Item_Click";


//    图片加载错误
    public static final String D_TP_SELECTIMAGEACTIVITY_LOAD_ERROR="SelectImageActivity_Load_Error";
//    图片加载完成
    public static final String D_TP_SELECTIMAGEACTIVITY_LOAD_FINISH="SelectImageActivity_Load_Finish";
//    加载图片数量
    public static final String D_TP_SELECTIMAGEACTIVITY_ITEM_SIZE="SelectImageActivity_Item_Size";
//    前往裁剪
    public static final String D_TP_SELECTIMAGEACTIVITY_GOTO_CROP="SelectImageActivity_Goto_Crop";

//    我的
    public static final String D_TP_ACCOUNT_FRAGMENT_NAV="TPAccountFragment_nav";
    //    去哪
    public static final String D_TP_MAINSEARCH_FRAGMENT_NAV="TPMainSearchFragment_nav";
    //    行程
    public static final String D_TP_FAVORITE_FRAGMENT_NAV="TPFavoriteFragment_nav";


    //     我的点击
    public static final String D_TP_ACCOUNT_FRAGMENT_CLICK="TPAccountFragment_click";
    //    去哪点击
    public static final String D_TP_MAINSEARCH_FRAGMENT_CLICK="TPMainSearchFragment_click";
    //    行程点击
    public static final String D_TP_FAVORITE_FRAGMENT_CLICK="TPFavoriteFragment_click";

    //   TPCRN TO 原生
    public static final String D_TP_CRN_ANDROID_NAV="TPCRN_to_Android_Nav";
    //   TPCRN TO 原生
    public static final String D_TP_CRN_ANDROID_NAV_CALLBACK="TPCRN_to_Android_Nav_Callback";

}
