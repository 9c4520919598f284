/*
 * Exposes native actions to web pages shown in the app's H5 container through @JavascriptInterface
 * methods, each taking one JSON command string. Every bridge method parses its string into an
 * H5URLCommand on the calling JavaScript bridge thread, then posts the real work to the inherited
 * mHandler, so screen changes, dialogs and toasts run there instead of on the bridge thread. The
 * command's arguments drive the action, and the callback tag name routes the reply back to the
 * calling page through the inherited callBackToH5 overloads. Replies carry either no data, a JSON
 * string, a map, or the code "-1" with an error message. The share dialogs reuse one callback tag
 * for several events and tell them apart by the action field of a TPJsCallbackEntity.
 */
package com.eltatro.base.web.core.plugin;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.helper.TPCouponHelper;
import com.eltatro.base.model.common.TPPushMessageConfigModel;
import com.eltatro.base.model.event.EventOrderDetailsMessage;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.TPRouter;
import com.eltatro.base.share.FollowUsHelper;
import com.eltatro.base.share.SystemShareHelper;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.util.TPJumpUtil;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.dialog.TPShareBottomDialog;
import com.eltatro.base.view.share.TPShareView;
import com.eltatro.base.web.JsActionHelper;
import com.eltatro.base.web.TPJSTraceModel;
import com.eltatro.base.component.web.entity.JsNewShareResponseEntity;
import com.eltatro.base.web.entity.JsShareResponseEntity;
import com.eltatro.base.web.entity.TPJsCallbackEntity;
import com.eltatro.base.web.entity.TPJsCallbackShareEntity;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 兼容的Js方法，路由
 */
public class H5CompatPlugin extends H5Plugin {
    public String TAG = "TPCompat_a";

    /**
     * Starts sign-in for the page. The sign-in model carries the command's callback tag name, so
     * the reply to the page depends on the sign-in flow rather than on a callBackToH5 call here.
     */
    @JavascriptInterface
    public void login(String jsonString) {
        // The command is built before posting so the Runnable captures an already parsed copy of
        // the JSON string.
        H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TPLocalSignInModel signInModel = new TPLocalSignInModel();
                signInModel.setSource("activitys");
                signInModel.setCallbackTagName(h5Command.getCallbackTagName());
                JSONObject argsDict = h5Command.getArgumentsDict();
                // optString gives "" for a missing eventId, and a null argument dictionary also
                // stores "", so the stored event tag is never null.
                LocalStoreUtils.setEventTag(argsDict == null ? "" : argsDict.optString("eventId"));
                RouterHelper.goTo_SignIn_Index(h5Activity,signInModel);
            }
        });
    }

    /**
     * Registration uses exactly the same sign-in entry as login, including the event tag and
     * callback tag handling.
     */
    @JavascriptInterface
    public void regist(String jsonString) {
        login(jsonString);
    }

    /**
     * Shows the main screen and then replies with no data. The reply is sent right after the
     * navigation call, without waiting for the main screen to appear.
     */
    @JavascriptInterface
    public void index(String jsonString) {
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ActivityPalHelper.showMainActivity(h5Activity);
                callBackToH5(h5Command.getCallbackTagName(),null);
            }
        });
    }

    /**
     * Leaves the current web screen. When the activity list no longer holds "MainActivity", the
     * main screen is opened before finishing, so the user still has a screen to return to.
     */
    @JavascriptInterface
    public void back(String jsonString) {
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ApplicationValue.getInstance().containsActivity("MainActivity")) {
                    // 主页不在栈中时先打开主页
                    ActivityPalHelper.showMainActivity(h5Activity);
                }
                // finish only schedules the activity's end, so the callback on the next line can
                // still be sent to the page.
                h5Activity.finish();
                callBackToH5(h5Command.getCallbackTagName(),null);
            }
        });
    }

    /**
     * Opens the app store through CommonUtils and replies with no data right away, whatever the
     * store opening does.
     */
    @JavascriptInterface
    public void openMarket(String jsonString) {
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.openMarket(h5Activity);
                callBackToH5(h5Command.getCallbackTagName(),null);
            }
        });
    }

    /**
     * Sends the user to the system settings screen and replies with no data once the jump has been
     * requested.
     */
    @JavascriptInterface
    public void openSystemSetting(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TPJumpUtil.gotoSystemSettings(h5Activity);
                callBackToH5(h5Command.getCallbackTagName(),null);
            }
        });
    }

    /**
     * Shows a native toast with the "message" argument. A blank or missing message gets the "-1"
     * reply, but when the command has no argument dictionary at all no reply is sent.
     */
    @JavascriptInterface
    public void showToast(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if(jsonObject != null){
                    String message = jsonObject.optString("message");
                    if(!TextUtils.isEmpty(message)){
                        MaterialToast.showToast(message);
                        callBackToH5(h5Command.getCallbackTagName(),null);
                    }else {
                        callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                    }
                }
            }
        });
    }

    /**
     * Routes the "url" argument through TPRouter, so the same deeplink targets used in native code
     * can be opened from a page. An empty url gets "-1", and a missing argument dictionary gets no
     * reply.
     */
    @JavascriptInterface
    public void openDeeplinkUrl(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if(jsonObject != null){
                    String deeplink = jsonObject.optString("url");
                    if(!TextUtils.isEmpty(deeplink)){
                        TPRouter.with(h5Activity)
                                .target(deeplink)
                                .start();
                        callBackToH5(h5Command.getCallbackTagName(),null);
                    }else {
                        callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                    }
                }
            }
        });
    }

    /**
     * Replies with the JSON form of what JsActionHelper.setJsInteractionMode returns for this
     * activity and an empty mode string, giving the page its default interaction info.
     */
    @JavascriptInterface
    public void defaultInfo(String jsonString) {
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBackToH5(h5Command.getCallbackTagName(), new Gson().toJson(JsActionHelper.setJsInteractionMode(h5Activity,"")));
            }
        });
    }

    /**
     * Opens the bottom share dialog built from the page's arguments. Every later dialog event
     * replies under the same callback tag, so the page has to read the action field to know which
     * event it received.
     */
    @JavascriptInterface
    public void trainpalShare(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if(jsonObject != null){

                    // The argument dictionary is turned back into text and mapped onto
                    // JsShareResponseEntity by Gson, so the page's field names must match that
                    // entity's field names.
                    JsShareResponseEntity jsShareResponseEntity = new Gson().fromJson(jsonObject.toString(), JsShareResponseEntity.class);
                    TPShareBottomDialog.Builder dialog = new TPShareBottomDialog.Builder(h5Activity)
                            .setShareEntity(jsShareResponseEntity)
                            .create();

                    //监听弹窗消失
                    dialog.setOnShareDismissListener(new TPShareBottomDialog.Builder.OnShareDismissListener() {
                        // Sent when the dialog goes away, as action "shareDismissListener" with no
                        // data.
                        @Override
                        public void OnShareDismiss() {
                            TPJsCallbackEntity tpJsCallbackEntity =  new TPJsCallbackEntity()
                                    .setAction("shareDismissListener");
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(), new Gson().toJson(tpJsCallbackEntity));
                        }
                    });

                    //监听弹窗渠道点击
                    dialog.setOnChannelClick(new TPShareBottomDialog.Builder.OnChannelClickListener() {
                        // Sent for each channel tap, with the channel wrapped in a
                        // TPJsCallbackShareEntity and stored as a JSON string inside the data
                        // field, so the page has to parse data a second time.
                        @Override
                        public void OnChannelClick(String channel) {
                            TPJsCallbackEntity tpJsCallbackEntity = new TPJsCallbackEntity()
                                    .setAction("shareChannelClickListener")
                                    .setData(new Gson().toJson(new TPJsCallbackShareEntity(channel)));
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),new Gson().toJson(tpJsCallbackEntity));
                        }
                    });
                    //监听弹窗点击分享成功
                    dialog.setonShareSuccessListener(new TPShareBottomDialog.Builder.OnShareSuccessListener() {
                        // Reports a share that the dialog marked as successful, as
                        // "shareSuccessClickListener" with the channel in the data field.
                        @Override
                        public void OnShareSuccess(String channel) {
                            TPJsCallbackEntity tpJsCallbackEntity = new TPJsCallbackEntity()
                                    .setAction("shareSuccessClickListener")
                                    .setData(new Gson().toJson(new TPJsCallbackShareEntity(channel)));
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),new Gson().toJson(tpJsCallbackEntity));
                        }
                    });
                    // A cancel reports "shareCancelClickListener". Depending on how the dialog
                    // closes, the dismiss listener can report as well, so the page may get two
                    // replies for one close.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            TPJsCallbackEntity tpJsCallbackEntity = new TPJsCallbackEntity()
                                    .setAction("shareCancelClickListener");
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),new Gson().toJson(tpJsCallbackEntity));
                        }
                    });
                    // All listeners are attached before show, so no event fired by the shown
                    // dialog is missed. Without arguments the dialog is not built and "-1" is sent
                    // instead.
                    dialog.show();
                }else {
                    callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                }
            }
        });
    }

    /**
     * Newer share flow built on TPShareView from JsNewShareResponseEntity. It adds a checkbox
     * event, and channel and success events that carry an image URL besides the channel.
     */
    @JavascriptInterface
    public void trainpalShareV2(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if(jsonObject != null){
                    JsNewShareResponseEntity jsShareResponseEntity = new Gson().fromJson(jsonObject.toString(), JsNewShareResponseEntity.class);
                    TPShareView.Builder shareView = new TPShareView.Builder(h5Activity)
                            .setShareEntity(jsShareResponseEntity)
                            .setCancelable(false);
                    shareView.setOnCheckClickListener(new TPShareView.Builder.OnCheckClickListener() {
                        @Override
                        public void onCheckChanged(boolean b) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("listenerName","shareCheckListener");
                                object.put("isChecked",b);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            TPJsCallbackEntity tpJsCallbackEntity = new TPJsCallbackEntity()
                                    .setAction("shareCheckListener").setData(object.toString());
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),new Gson().toJson(tpJsCallbackEntity));
                        }
                    });
                    shareView.setOnChannelClickListener(new TPShareView.Builder.OnChannelClickListener() {
                        @Override
                        public void onChannelClick(String channel, String imageUrl) {
                            TPJsCallbackEntity tpJsCallbackEntity = new TPJsCallbackEntity()
                                    .setAction("shareChannelClickListener")
                                    .setData(new Gson().toJson(new TPJsCallbackShareEntity(channel,imageUrl)));
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),new Gson().toJson(tpJsCallbackEntity));
                        }
                    });
                    shareView.setOnShareSuccessListener(new TPShareView.Builder.OnShareSuccessListener() {
                        @Override
                        public void onShareSuccess(String channel, String image) {
                            TPJsCallbackEntity tpJsCallbackEntity = new TPJsCallbackEntity()
                                    .setAction("shareSuccessClickListener")
                                    .setData(new Gson().toJson(new TPJsCallbackShareEntity(channel,image)));
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),new Gson().toJson(tpJsCallbackEntity));
                        }
                    });
                    shareView.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            TPJsCallbackEntity tpJsCallbackEntity = new TPJsCallbackEntity()
                                    .setAction("shareCancelClickListener");
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),new Gson().toJson(tpJsCallbackEntity));
                        }
                    });
                    //监听弹窗消失
                    shareView.setOnShareDismissListener(new TPShareView.Builder.OnShareDismissListener() {
                        @Override
                        public void onDismiss2() {
                            TPJsCallbackEntity tpJsCallbackEntity =  new TPJsCallbackEntity()
                                    .setAction("shareDismissListener");
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(), new Gson().toJson(tpJsCallbackEntity));
                        }
                    }).create().show();
                }else {
                    callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                }
            }
        });
    }

    /**
     * Shares through the system using the first usable source, tried in this order: base64 image,
     * image URL, then share URL.
     */
    @JavascriptInterface
    public void share(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if(jsonObject != null){
                    JsShareResponseEntity jsShareResponseEntity = new Gson().fromJson(jsonObject.toString(), JsShareResponseEntity.class);
                    // Only the three content fields pick the branch. shareTitle goes along as the
                    // caption in each branch and can be empty.
                    String base64Image = jsShareResponseEntity.getShareBase64();
                    String imageUrl = jsShareResponseEntity.getShareImg();
                    String shareUrl = jsShareResponseEntity.getShareUrl();
                    String shareTitle = jsShareResponseEntity.getShareTitle();

                    // A single {"share_success": true} map serves all three branches. It is sent
                    // as soon as the share is started, not when the user finishes sharing.
                    Map<String,Object> successResult = new HashMap<>();
                    successResult.put("share_success",true);
                    // With both a base64 image and an image URL present, only the base64 image is
                    // shared. A page sending just shareUrl reaches the third branch and shares it
                    // as text.
                    if(!CommonUtils.isEmptyOrNull(base64Image)){
                        //base64Image
                        JsActionHelper.shareBase64Image(base64Image,shareTitle,h5Activity);
                        callBackToH5(h5Command.getCallbackTagName(), successResult);
                    }else if(!CommonUtils.isEmptyOrNull(imageUrl)){
                        //imageUrl
                        JsActionHelper.shareUrlImage(imageUrl,shareTitle,h5Activity);
                        callBackToH5(h5Command.getCallbackTagName(), successResult);
                    }else if(!CommonUtils.isEmptyOrNull(shareUrl)){
                        //shareUrl
                        SystemShareHelper.systemShareTextForReceive(h5Activity,shareUrl,shareTitle);
                        callBackToH5(h5Command.getCallbackTagName(), successResult);
                    }else {
                        // Content is present but all three sources are empty or null, which gets
                        // the same "-1" reply as having no arguments at all.
                        callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                    }
                }else {
                    callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                }
            }
        });
    }

    /**
     * Opens a follow-us target. At least one of "deeplink" or "weblink" must be non-empty, and
     * both are passed on, even when one is "", so FollowUsHelper picks between them.
     */
    @JavascriptInterface
    public void followUs(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if(jsonObject != null){
                    String deeplink = jsonObject.optString("deeplink");
                    String webLink = jsonObject.optString("weblink");
                    if(TextUtils.isEmpty(deeplink) && TextUtils.isEmpty(webLink)){
                        callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                    }else {
                        FollowUsHelper.followUs(h5Activity,deeplink,webLink);
                        callBackToH5(h5Command.getCallbackTagName(),null);
                    }
                }
            }
        });
    }

    /**
     * Fetches the Firebase Messaging token asynchronously. The reply is sent later from the
     * completion listener, not from this Runnable.
     */
    @JavascriptInterface
    public void getFCMToken(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On success the token is sent as {"fcmToken": token}. On any failed task
                        // the page gets "-1" and no token.
                        if(task.isSuccessful()){
                            Map<String,String> map = new HashMap<>();
                            map.put("fcmToken",task.getResult());
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),map);
                        }else {
                            //-1.获取失败
                            H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),"-1","获取失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Reports whether the app's notifications are enabled, read through NotificationManagerCompat,
     * as {"result": true or false}.
     */
    @JavascriptInterface
    public void getPushSetting(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isOpen = NotificationManagerCompat.from(h5Activity).areNotificationsEnabled();
                Map<String,Boolean> map = new HashMap<>();
                map.put("result",isOpen);
                H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),map);
            }
        });
    }

    /**
     * 目前不做任何处理
     * @param jsonString
     */
    @JavascriptInterface
    public void shareStoryData(String jsonString){
        new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Sends a trace built from the "data" argument through JsActionHelper.sendTraceIDInfo with
     * false as its second argument. Empty data gets "-1", and missing arguments get no reply.
     */
    @JavascriptInterface
    public void ubtTrace(String jsonString) {
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if (jsonObject != null) {
                    String data = jsonObject.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        JsActionHelper.sendTraceIDInfo(data,false);
                        callBackToH5(h5Command.getCallbackTagName(),null);
                    }else {
                        callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                    }
                }
            }
        });
    }

    /**
     * Records a page view for the "pageID" argument through UbtUtil.sendPageStartView. The empty
     * and missing cases behave as in ubtTrace.
     */
    @JavascriptInterface
    public void ubtPage(String jsonString) {
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if (jsonObject != null) {
                    String data = jsonObject.optString("pageID");
                    if (!TextUtils.isEmpty(data)) {
                        UbtUtil.sendPageStartView(data);
                        callBackToH5(h5Command.getCallbackTagName(),null);
                    }else {
                        callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                    }
                }
            }
        });
    }


    /**
     * Maps the arguments onto TPJSTraceModel and logs its trace name and info through UKTraceBase.
     * No reply is sent in any case, so the page should not wait for one.
     */
    @JavascriptInterface
    public void ubtLogTrace(String jsonString) {
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if (jsonObject != null) {
                    TPJSTraceModel jsTraceModel = new Gson().fromJson(jsonObject.toString(),TPJSTraceModel.class);
                    if(jsTraceModel != null){
                        UKTraceBase.logTrace(jsTraceModel.getTraceName(),jsTraceModel.getInfo());
                    }
                }
            }
        });
    }


    /**
     * Saves the page's two push switches and asks TPPushConfigHelper to upload the push config.
     */
    @JavascriptInterface
    public void updatePushConfig(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = h5Command.getArgumentsDict();
                if(jsonObject != null){
                    TPPushMessageConfigModel tpPushMessageConfigEntity = new TPPushMessageConfigModel();
                    // optBoolean gives false for a missing or non-boolean key, so a page that
                    // sends only promotionsSwitch also turns the tips switch off.
                    tpPushMessageConfigEntity.setPromotionsSwitch(jsonObject.optBoolean("promotionsSwitch"));
                    tpPushMessageConfigEntity.setTipsSwitch(jsonObject.optBoolean("tipsSwitch"));
                    // Both switches are stored locally before the upload call, and the success
                    // reply is sent right after that call without waiting for any result it
                    // produces.
                    LocalStoreUtils.setDiscountPushConfig(tpPushMessageConfigEntity.getPromotionsSwitch());
                    LocalStoreUtils.setTipsPushConfig(tpPushMessageConfigEntity.getTipsSwitch());
                    TPPushConfigHelper.uploadFCMPushConfig(h5Activity, PushType.UPLOAD);
                    Map<String,Boolean> successMap = new HashMap<>();
                    successMap.put("success",true);
                    H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),successMap);
                }else {
                    H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),"-1","参数不正确");
                }
            }
        });
    }

    /**
     * Asks TPCouponHelper to send its coupon tag event with the value 4, then replies with no
     * data.
     */
    @JavascriptInterface
    public void receiveCouponRefreshTag(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TPCouponHelper.sendSearchEUCouponTagEvent(h5Activity,4);
                H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),null);
            }
        });
    }

    /**
     * Posts an EventOrderDetailsMessage(1, 12) on the default EventBus. Only subscribers
     * registered at that moment receive it, and the reply is sent without waiting for them.
     */
    @JavascriptInterface
    public void refreshOrderDetailsFromChange(String jsonString){
        final H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(
                        new EventOrderDetailsMessage(1, 12));
                H5CompatPlugin.this.callBackToH5(h5Command.getCallbackTagName(),null);
            }
        });
    }

    /**
     * The lambda keeps the same order as the other methods: parse on the bridge thread, act on
     * mHandler.
     */
    @JavascriptInterface
    public void add_journey(String jsonString) {
        H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(() -> gotoAddJourneyPage(h5Command));
    }

    /**
     * Opens the add-journey page through TrainCRNRouter, which takes no context or arguments, then
     * replies with no data.
     */
    private void gotoAddJourneyPage(H5URLCommand h5Command) {
        TrainCRNRouter.gotoCRNAddJourneyPage();
        callBackToH5(h5Command.getCallbackTagName(),null);
    }

    @JavascriptInterface
    public void updatePalGreenOpenStatus(String jsonString) {
        H5URLCommand h5Command = new H5URLCommand(jsonString);
        mHandler.post(() -> markOrderTopTagShown(h5Command));
    }

    /**
     * Sets the local flag for the order top tag to true. The method never clears it, so each call
     * simply stores true again before replying.
     */
    private void markOrderTopTagShown(H5URLCommand h5Command) {
        LocalStoreUtils.setHasShowOrderTopTag(true);
        callBackToH5(h5Command.getCallbackTagName(),null);
    }
}
