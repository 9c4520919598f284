package com.eltatro.debug.doraemon.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.web.entity.JsNewShareResponseEntity;
import com.eltatro.base.helper.authenticate.FileAuthenticateManager;
import com.eltatro.base.helper.fcm.notification.NotificationMsgModel;
import com.eltatro.base.helper.fcm.notification.NotificationUtils;
import com.eltatro.base.helper.pay.test.PayTestActivity;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TPShareConfigModel;
import com.eltatro.base.model.local.TPShareContextModel;
import com.eltatro.base.model.local.TPStoryImageBase64Model;
import com.eltatro.base.model.others.TPCommentDialogStorageModel;
import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.view.datepicker.DatePickerDialog2;
import com.eltatro.base.view.dialog.BottomSelectDialogBuilder;
import com.eltatro.base.view.dialog.CouponDialog;
import com.eltatro.base.view.dialog.MarketWebViewHelper;
import com.eltatro.base.view.flowlayout.FlowLayout;
import com.eltatro.base.view.share.TPNativeShareView;
import com.eltatro.base.view.share.TopContentViewEntity;
import com.eltatro.base.view.WheelSelectDialog;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import app.bridge.PageRouter;

import deeplink.router.DeeplinkRouter;

import app.share.ShareHandler;
import app.share.ShareHelper;
import app.share.ShareHelper2;
import app.share.SocialLinks;

import viewutil.ViewFocusHelper;

import app.router.TrainNavigator;

import model.CalendarEvent;
import model.ResultInfo;

import trace.refer.ReferTraceHelper;

import exposure.ExposureManager;

import app.locale.ProductTypes;

import app.jsbridge.RnRouter;

import app.localization.StringResources;

import app.util2.Base64FileUtil;
import app.util2.BitmapUtil2;
import app.util2.CalendarEventHelper;
import app.util2.DeviceInfoUtil2;
import app.util2.LoadingDialogHelper;
import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;
import app.util2.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class TestActivity extends BaseActivity {


    @Override
    public void onClick(View view) {


    }

    /**
     * Request codes that let onRequestPermissionsResult tell the calendar request apart from the
     * read/write request.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    private static final int MY_PERMISSION_REQUEST_READ_AND_WRITE_CODE = 1;

    private FlowLayout flowLayout;
    private TextView tv_ok;
    private ShareHelper faceBookShare;
    private ShareHandler twitterShare;
    private ShareHelper2 shareHelper;

    @Override
    public void init() {
        // When PatchProxy reports isSupported, the whole body is skipped. Every guarded method in
        // this class follows that rule, and value-returning ones return the proxy's result
        // instead.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31513, new Class[0]).isSupported) {
            return;
        }
        setContentView(R.layout.activity_test);
        setTitle("Test");
        UbtTracker.trackNoop("TestActivity");
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31516, new Class[0]).isSupported) {
            return;
        }
        // The share helpers are created here because the entry click handlers use them.
        initShare();
        setFlowLayout();
    }

    private void initShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31517, new Class[0]).isSupported) {
            return;
        }
        faceBookShare = new ShareHelper(this);
        twitterShare = new ShareHandler(this);
        shareHelper = new ShareHelper2(this);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31515, new Class[0]).isSupported) {
            return;
        }
        // tv_ok must already have been assigned by initView, or this throws NullPointerException.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click collection runs on both the proxied and the normal path, so taps are
                // recorded either way.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31549, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                /**
                 * 在需要上报的按钮埋下点，并在按钮被点击时判断需要上报的数据
                 */
                ReferTraceHelper.INSTANCE.buildReferData(tv_ok, "clickKey")
                        .put("aaa", "111");
                UbtCollectUtils.collectClick(v);
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("aaa", "111");
        // Exposure tracking uses the same "aaa"/"111" pair as the click refer data.
        ExposureManager.getInstance().trackView(tv_ok, "exposureKey", params);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31514, new Class[0]).isSupported) {
            return;
        }
        flowLayout = (FlowLayout) findViewById(R.id.layout_flow);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
    }

    private void setFlowLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31519, new Class[0]).isSupported) {
            return;
        }
        List<String> flowList = getFlowList();
        // Clearing first keeps a repeated call from adding each entry twice.
        flowLayout.removeAllViews();
        // An empty name list leaves the layout with no children.
        if (!StringUtils.isEmpty(flowList)) {
            for (int i = 0; i < flowList.size(); i++) {
                // Declared final so the click listener captures this entry's own label.
                final String item = flowList.get(i);
                View view = View.inflate(this, R.layout.item_test_flow, null);
                RelativeLayout iv_content = (RelativeLayout) view.findViewById(R.id.layout_content);
                TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
                tv_message.setText(item);
                iv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31551, new Class[]{View.class}).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            return;
                        }
                        doAction(item);
                        UbtCollectUtils.collectClick(v);
                    }
                });
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                flowLayout.addView(view, params);
            }
        }

        // 第4个条目的监听只走热修复代理，本身不做处理
        ViewFocusHelper.setFocusListener(flowLayout.getChildAt(3), (view, status) -> {

            // The boolean status is passed to the proxy as a Byte, 1 for true and 0 for false,
            // matching the boolean.class entry in the type array.
            if (PatchProxy.proxy(new Object[]{view, new Byte(status ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31546, new Class[]{View.class, boolean.class}).isSupported) {
                return;
            }
        });
    }

    private List<String> getFlowList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31518, new Class[0]);
        if (proxyResult.isSupported) {
            // Unchecked cast; the proxy result must really be a List<String>.
            return (List<String>) proxyResult.result;
        }
        List<String> list = new ArrayList<>();
        // Each name must match a case label in doAction character for character. Names without a
        // case fall to default and do nothing. Position also matters, because it sets the number
        // prefix and the child index used in setFlowLayout.
        String[] name = {
                "添加到系统日历", "时间选择器", "分享", "新版分享", "tp截图分享", "保存图片到相册",
                "世界杯明信片", "和H5交互", "LiveTimeView", "PkPass", "RoundViewHelper", "SpanTextView",
                "Coupon List","发Mock通知", "支付页改版", "横幅Banner广告", "视频激励广告", "系统分享",
                "改签入口", "通用底部弹窗SelectBottomDialog", "新版站点选择页面", "HorizontalRefreshLayout",
                "Pal Store 支付", "In App Review","新评论弹窗","测试跳转首页","订单列表嵌套1","订单列表嵌套2",
                "测试传感器(陀螺仪)","url 分享到 fb story","base64 分享到 fb story","url 分享到 ins story","base64 分享到 ins story",
                "新版改签","follow us fb","follow us twitter","follow us ins","follow us youtube","选年龄dialog","Loading start","Loading stop",
                "register填写可选信息","popupType=9","支付测试页","Coach首页deeplink","garvoria 测试","deeplink 推送测试","shark测试","pdf破坏测试","l10n测试"
        };

        for (int i = 0; i < name.length; i++) {
            // Labels take the form "<1-based index>._<name>", for example "1._添加到系统日历" up to
            // "50._l10n测试" for the 50 names. doAction depends on exactly this separator.
            list.add((i + 1) + "._" + name[i]);
        }

        return list;
    }

    private void doAction(String item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 31520, new Class[]{String.class}).isSupported) {
            return;
        }
        // 去掉序号前缀，取条目名称
        String tag = item.split("._")[1];
        switch (tag) {
            case "添加到系统日历":
                // Only the market web view opens here. The calendar permission path lives in
                // addCalendarEvent.
                MarketWebViewHelper.show(this, "http://qa.example/web-activity/v-turntable");
                break;
            case "时间选择器":
                new DatePickerDialog2(this).show();
                break;
            case "分享":
                showShareDialog();
                break;
            case "新版分享":
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_get_coupon, null);
                TopContentViewEntity entity = new TopContentViewEntity();
                entity.setView(view);
                // An empty string is passed so the entity carries no background image data.
                entity.setBackgroundBase64Data("");
                List<TopContentViewEntity> topContentViews = new ArrayList<>();
                topContentViews.add(entity);
                TPNativeShareView.Builder shareBuilder = new TPNativeShareView.Builder(this);
                JsNewShareResponseEntity responseEntity = new JsNewShareResponseEntity();
                responseEntity.setSource("");
                responseEntity.setOpenStory(true);
                TPShareConfigModel configModel = new TPShareConfigModel();
                configModel.setBgImage(null);
                responseEntity.setShareConfig(configModel);
                List<TPShareContextModel> list = new ArrayList<>();
                TPShareContextModel model = new TPShareContextModel();
                model.setTitle("ssssss");
                list.add(model);
                responseEntity.setShareContext(list);
                shareBuilder.setShareEntity(responseEntity)
                        .setViews(topContentViews)
                        .create()
                        .show();
                break;
            case "tp截图分享":
                shareImgTP();
                break;
            case "保存图片到相册":
                requestWriteAndReadPermission();
                break;
            case "PkPass":
                gotoPkPass();
                break;
            case "SpanTextView":
                openActivity(TestSpanActivity.class);
                break;
            case "发Mock通知":
                mockSendNotification();
                break;
            case "横幅Banner广告":
                openActivity(TestBannerAdActivity.class);
                break;
            case "系统分享":
                openActivity(TestSystemShareActivity.class);
                break;
            case "通用底部弹窗SelectBottomDialog":
                showCommonSelectBottomDialog();
                break;
            case "改签入口":
                gotoChangePage();
                break;
            case "HorizontalRefreshLayout":

                openActivity(TestHorizontalRefreshActivity.class);
                break;
            case "支付页改版":
                TrainNavigator.openPayment(null);
                break;
            case "Pal Store 支付":
                gotoPayment();
                break;
            case "In App Review":

                inAppReview();
                break;
            case "订单列表嵌套1":
                openActivity(TestScrollViewPageActivity.class);
                break;
            case "订单列表嵌套2":
                openActivity(TestScrollViewPageActivity.class);
                break;
            case "base64 分享到 ins story":
                shareHelper.shareBase64ToInstagramStory(mContext);
                break;
            case "新评论弹窗":
                setDialog();
                break;
            case "url 分享到 fb story":
                TPStoryImageBase64Model urlModel = new TPStoryImageBase64Model()
                        .setBackgroundUrl("http://cdn.example/treit/itntv.png")
                        .setStickerUrl("http://cdn.example/treit/treit.png")
                        .setTopBackgroundColor("#33FF33")
                        .setBottomBackgroundColor("#FF00FF");
                shareHelper.prepareFacebookStory(urlModel);
                break;
            case "url 分享到 ins story":
                urlModel = new TPStoryImageBase64Model()
                        .setBackgroundUrl("http://cdn.example/treit/itntv.png")
                        .setStickerUrl("http://cdn.example/treit/treit.png")
                        .setTopBackgroundColor("#33FF33")
                        .setBottomBackgroundColor("#FF00FF");
                shareHelper.prepareInstagramStory(urlModel);
                break;
            case "follow us fb":
                SocialLinks.openUrlWithFallback(this, "fb://page/1000000000000000", "");
                break;
            case "follow us twitter":
                SocialLinks.openUrlWithFallback(this, "twitter://user?screen_name=example_rail", "");
                break;
            case "follow us ins":
                SocialLinks.openUrlWithFallback(this, "instagram://user?username=example_rail_official", "");
                break;
            case "follow us youtube":
                SocialLinks.openUrlWithFallback(this, "youtube://youtube.com/channel/UCexampleChannelId", "");
                break;
            case "选年龄dialog":
                showSelectAgeDialog();
                break;
            case "Loading start":
                LoadingDialogHelper.getInstance().showLoading(instance);
                break;
            case "Loading stop":
                LoadingDialogHelper.getInstance().dismiss();
                break;
            case "register填写可选信息":
                RnRouter.openRegisterExtraInfoPage(new TPLocalSignInModel());
                break;
            case "popupType=9":
                RnRouter.openNewCustomerCouponPage();
                break;
            case "支付测试页":
                openActivity(PayTestActivity.class);
                break;
            case "Coach首页deeplink":
                DeeplinkRouter deeplinkRouter = new DeeplinkRouter();
                deeplinkRouter.routeDeeplink(this, "trainpalglobal://train/home?tabType=Coach");
                break;
            case "测试跳转首页":
                PageRouter.selectMainTabAndFinish(this, 1);
                break;
            case "deeplink 推送测试":
                NotificationUtils.handleBackgroundDeeplink(this, "trainpalglobal://train/account");

                break;
            case "shark测试":
                View sharkDialogTestView = LayoutInflater.from(this).inflate(R.layout.layout_shark_dialog_test,null);
                // Both fields are looked up now and read only when OK is pressed.
                EditText et_appid = (EditText)sharkDialogTestView.findViewById(R.id.et_shark_debug_appid);
                EditText et_shark_key = (EditText)sharkDialogTestView.findViewById(R.id.et_shark_debug_shark_key);
                new AlertDialog.Builder(this).setTitle("shark测试").setView(sharkDialogTestView).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 31553, new Class[]{DialogInterface.class, Integer.TYPE}).isSupported) {
                            return;
                        }
                        dialogInterface.dismiss();
                        // Reads the raw typed text. An empty field sends an empty app id or key to
                        // Shark.
                        String appId = String.valueOf(et_appid.getText());
                        String sharkKey =String.valueOf(et_shark_key.getText());
                        // The result is shown as-is in a toast, whatever Shark returns.
                        String appDefaultText = Shark.getStringWithAppid(appId,sharkKey);
                        showToast("结果:"+appDefaultText);

                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 31552, new Class[]{DialogInterface.class, Integer.TYPE}).isSupported) {
                            return;
                        }
                        dialogInterface.dismiss();
                    }
                }).create().show();
                break;
            case "测试传感器(陀螺仪)":
                openActivity(TestSensorActivity.class);
                break;
            case "pdf破坏测试":
                // These are byte counts to keep at each end of every PDF. The checked index 2
                // preselects "1280".
                final String[] items = new String[]{"256", "512","1280", "2560", "5120"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择保留的字节数");
                // Picking an item dismisses the dialog and immediately corrupts every PDF in the
                // authenticated file directory, with no further confirmation.
                builder.setSingleChoiceItems(items, 2, (dialog, which) -> {

                    if (PatchProxy.proxy(new Object[]{items, dialog, new Integer(which)}, null, changeQuickRedirect, true, 31545, new Class[]{String[].class, DialogInterface.class, Integer.TYPE}).isSupported) {
                        return;
                    }

                    // 用户选择后的处理
                    int keepBytes = Integer.parseInt(items[which]);
                    dialog.dismiss();
                    corruptPdfFiles(FileAuthenticateManager.Companion.getFileDir().getAbsolutePath(), keepBytes);
                });

                builder.setNegativeButton("取消", (dialog, which) -> {
                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, 31544, new Class[]{DialogInterface.class, Integer.TYPE}).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                });
                builder.show();
                break;
            case "l10n测试":
                showL10nTestDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Every PatchProxy.proxy guard in this class, static or not, reads this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private void showL10nTestDialog() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31531, new Class[0]).isSupported) {
            return;
        }
        double mReviewAmount = 12345.1;
        String amountFormat = L10nNumberManager.format(
                mReviewAmount, NumberFormatFactory.numberBuilder()).toString();
    }

    /**
     * 改签入口
     */
    private void gotoChangePage() {
    }

    /**
     * Pk Pass
     */
    private void gotoPkPass() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31522, new Class[0]).isSupported) {
            return;
        }
        TPUKETicketModel showPKPassOutModel = new TPUKETicketModel();
        showPKPassOutModel.setJourneyType("OUT");
        showPKPassOutModel.setPkPassUrl("https://storage.example/evolv/eticket_new_d20201027101528_5775E5C0-0CF8-4049-8434-8B81BDC52A7C.pkpass");

        TPUKETicketModel showPKPassInModel = new TPUKETicketModel();
        showPKPassInModel.setJourneyType("IN");
        showPKPassInModel.setPkPassUrl("https://storage.example/evolv/eticket_new_d20201027101528_5775E5C0-0CF8-4049-8434-8B81BDC52A7C.pkpass");

        List<TPUKETicketModel> tPUKETicketModels = new ArrayList<>();
        tPUKETicketModels.add(showPKPassOutModel);
        tPUKETicketModels.add(showPKPassInModel);

        TPLocalPkPassModel tPLocalPkPassModel = new TPLocalPkPassModel();
        tPLocalPkPassModel.setJourneyType("OUT");
        tPLocalPkPassModel.seteTickets(tPUKETicketModels);
    }

    /**
     * Pal Store 支付
     */
    private void gotoPayment() {
    }

    /**
     * In App Review
     */
    private void inAppReview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31526, new Class[0]).isSupported) {
            return;
        }
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // requestReviewFlow is asynchronous. launchReviewFlow needs the ReviewInfo it produces, so
        // it can only run on success.
        request.addOnCompleteListener(task -> {
            // We can get the ReviewInfo object
            if (PatchProxy.proxy(new Object[]{manager, task}, this, changeQuickRedirect, false, 31543, new Class[]{ReviewManager.class, Task.class}).isSupported) {
                return;
            }

            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                // Completion of this flow does not say whether the user left a review.
                flow.addOnCompleteListener(task2 -> {
                    // Nothing to do once the review flow has finished.
                });
            } else {
                // The request failed; read the error code.
                int reviewErrorCode = ((ReviewException) task.getException()).getErrorCode();
            }
        });
    }

    /**
     * In App Review（FakeReviewManager）
     */
    private void fakeInAppReview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31527, new Class[0]).isSupported) {
            return;
        }
        // FakeReviewManager is the Play review library's test double, so this path exercises the
        // calls without the store.
        FakeReviewManager manager = new FakeReviewManager(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            // We can get the ReviewInfo object

            if (PatchProxy.proxy(new Object[]{manager, task}, this, changeQuickRedirect, false, 31542, new Class[]{ReviewManager.class, Task.class}).isSupported) {
                return;
            }

            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(this, reviewInfo);
            }

        });
    }

    private void showSelectAgeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31524, new Class[0]).isSupported) {
            return;
        }
        WheelSelectDialog dialog = new WheelSelectDialog(this);
        List<String> labels = new ArrayList<>();
        // "+" evaluates left to right, so i + 4 is added as numbers before the text is appended.
        // This gives 26 labels from "4 yrs" to "29 yrs", and index 12 preselects "16 yrs".
        for (int i = 0; i <= 25; i++) {
            labels.add(i + 4 + " yrs");
        }

        dialog.setTitle("Select Age")
                .setLabels(labels)
                .setSelectedIndex(12)
                .buildDialog()
                .setSelectListener(new WheelSelectDialog.WheelSelectListener() {
                    @Override
                    public void onSelected(int index, String selected) {

                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    private void showCommonSelectBottomDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31523, new Class[0]).isSupported) {
            return;
        }
        List<ResultInfo> items = new ArrayList<>();

        // Produces three items with the messages "0+", "1+" and "2+".
        for (int i = 0; i < 3; i++) {
            ResultInfo info = new ResultInfo();
            info.setMessage(i + "+");
            items.add(info);
        }
        BottomSelectDialogBuilder bottomSelectDialogBuilder = new BottomSelectDialogBuilder(this);
        bottomSelectDialogBuilder.setTitle("1111").setItems(items).createDialog().show();
    }


    private void shareImgTP() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31521, new Class[0]).isSupported) {
            return;
        }
        TPNativeShareView.Builder shareBuilder = new TPNativeShareView.Builder(this);
        JsNewShareResponseEntity responseEntity = new JsNewShareResponseEntity();
        responseEntity.setSource("");
        responseEntity.setOpenStory(true);
        TPShareConfigModel configModel = new TPShareConfigModel();
        configModel.setBgImage(null);
        responseEntity.setShareConfig(configModel);
        List<TPShareContextModel> list = new ArrayList<>();

        TPShareContextModel tPShareContextModel = new TPShareContextModel();
        tPShareContextModel.setShareType(TPShareContextModel.ShareType.IMAGE);
        // Both the image URI and the base64 data come from the same fixed screenshot path.
        tPShareContextModel.setImgUri(Uri.parse("/storage/emulated/0/Pictures/Screenshots/Screenshot_20240731-115526.jpg"));
        // 读取文件内容并转换为Base64
        try {
            tPShareContextModel.setBackgroundBase64Data("data:image/png;base64," +
                    Base64FileUtil.readFileAsBase64("/storage/emulated/0/Pictures/Screenshots/Screenshot_20240731-115526.jpg"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        list.add(tPShareContextModel);
        responseEntity.setShareContext(list);
        shareBuilder.setShareEntity(responseEntity)
                .setTitle(StringResources.getString(R.string.key_train_share_component_title))
                .create()
                .show();
    }

    private void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31530, new Class[0]).isSupported) {
            return;
        }
        final CouponDialog dialog = new CouponDialog(mContext);
        // The four listeners are passed positionally, in the order Facebook link, Twitter,
        // Instagram, WhatsApp. CouponDialog decides which view each one is bound to.
        dialog.showShareDialog(R.drawable.theme_share_split,
                "Great! RailBuddy has saved $50 for your trip. Why not rate it and let more people know it?",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31554, new Class[]{View.class}).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            return;
                        }
                        // The share flag is set before dismissing and sharing, so it is recorded
                        // even if the share itself fails.
                        AppConfig.setSplitConfigDialogShare(true);
                        dialog.dismiss();
                        faceBookShare.shareLink(ProductTypes.SHARE_LINK);
                        UbtCollectUtils.collectClick(v);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31555, new Class[]{View.class}).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            return;
                        }
                        AppConfig.setSplitConfigDialogShare(true);
                        dialog.dismiss();
                        twitterShare.share("AWESOME MONEYSAVING! By #SplitTicketing on a rail journey from #London to #Manchester I have saved $50! @therailbuddy Try RailBuddy from here: ", "https://play.google.com/store/apps/details?id=com.eltatro.train");
                        UbtCollectUtils.collectClick(v);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31556, new Class[]{View.class}).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            return;
                        }
                        AppConfig.setSplitConfigDialogShare(true);
                        dialog.dismiss();

                        shareHelper.shareToInstagram("Hi dude! By SplitTicketing on a rail journey from London to Manchester I have saved $50! Try RailBuddy from here:", "https://play.google.com/store/apps/details?id=com.eltatro.train", null);

                        UbtCollectUtils.collectClick(v);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31550, new Class[]{View.class}).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            return;
                        }
                        AppConfig.setSplitConfigDialogShare(true);
                        dialog.dismiss();

                        shareHelper.shareToWhatsApp("Hi dude! By SplitTicketing on a rail journey from London to Manchester I have saved $50! Try RailBuddy from here:", "https://play.google.com/store/apps/details?id=com.eltatro.train", null);

                        UbtCollectUtils.collectClick(v);
                    }
                }
        );

    }

    private void addCalendarEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31533, new Class[0]).isSupported) {
            return;
        }
        requestPermission();
    }

    private void requestPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31535, new Class[0]).isSupported) {
            return;
        }
        // Both calendar permissions must be held. If either is missing, both are requested
        // together.
        boolean allGranted = checkPermissionAllGranted(
                new String[]{
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                }
        );
        if (allGranted) {
            // With permissions already held, the event is added at once without going through
            // onRequestPermissionsResult.
            CalendarEventHelper.addEvent(mContext, createEventModel());
        } else {
            // The result arrives in onRequestPermissionsResult under MY_PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR}
                    , MY_PERMISSION_REQUEST_CODE);
        }

    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{permissions}, this, changeQuickRedirect, false, 31536, new Class[]{String[].class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Returns true for an empty array. It stops at the first permission not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 31537, new Class[]{int.class, String[].class, int[].class}).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean allPermissionGranted = true;
            for (int grantResult : grantResults) {
                // The first denial shows the dialog once and skips adding the event.
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    showEnsureDialog("权限没有授予");
                    allPermissionGranted = false;
                    break;
                }
            }
            if (allPermissionGranted) {
                CalendarEventHelper.addEvent(mContext, createEventModel());
            }
        } else if (requestCode == MY_PERMISSION_REQUEST_READ_AND_WRITE_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                testBase64();
            } else {
                showEnsureDialog("权限没有授予");
            }
        }
    }

    private CalendarEvent createEventModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31534, new Class[0]);
        if (proxyResult.isSupported) {
            return (CalendarEvent) proxyResult.result;
        }
        return new CalendarEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 31532, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook share results come back through onActivityResult and must be forwarded to its
        // callback manager. faceBookShare is null until initShare has run.
        if (faceBookShare != null && faceBookShare.getCallbackManager() != null) {
            faceBookShare.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31538, new Class[0]).isSupported) {
            return;
        }
        super.onBackPressed();
        // Tracking runs after super.onBackPressed, so it still fires while the activity is
        // finishing.
        UbtTracker.trackAction("TestActivity", "back_press");
    }

    private void testBase64() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31529, new Class[0]).isSupported) {
            return;
        }
        Bitmap bitmap1 = BitmapUtil2.decodeResource(R.drawable.icon_trainpal_logo);
        BitmapUtil2.encodeToBase64(bitmap1);
        BitmapUtil2.saveToGallery(bitmap1, "");
    }

    /**
     * 发送Mock通知
     */
    private void mockSendNotification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31528, new Class[0]).isSupported) {
            return;
        }
        NotificationMsgModel notificationMsgModel = new NotificationMsgModel();
        notificationMsgModel.setLargeIcon(R.drawable.ic_launcher);
        notificationMsgModel.setSmallIcon(R.drawable.ic_launcher);
        notificationMsgModel.setContentTitle("Title");
        notificationMsgModel.setContentText("Mock Notification");
        // The notification carries both a link name and a deeplink URL; NotificationUtils decides
        // which one a tap uses.
        notificationMsgModel.setTicker("A new message has been received");
        notificationMsgModel.setClick_action("4");
        notificationMsgModel.setLink("TPCouponListPage");
        notificationMsgModel.setDeeplinkUrl("trainpalglobal://train/account");
        NotificationUtils.showNotification(this, notificationMsgModel);
    }

    private void setDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31525, new Class[0]).isSupported) {
            return;
        }
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<TPCommentDialogStorageModel>>() {
        }.getType();
        // Gson returns null for a null stored string, and emptyIfNull turns that into an empty
        // list. More than 10 stored versions resets the whole history rather than trimming it.
        List<TPCommentDialogStorageModel> payCompletedCommentIntoList = StringUtils.emptyIfNull(gson.fromJson(AppConfig.getPayCompletedCommentInfo(), type));
        if(payCompletedCommentIntoList.size() > 10){
            payCompletedCommentIntoList.clear();
        }

        Map<String, Integer> payCompletedCommentMap = new HashMap<>();
        for (int i = 0; i < payCompletedCommentIntoList.size(); i++) {
            // If two stored entries share a version code, the later entry's count wins.
            payCompletedCommentMap.put(payCompletedCommentIntoList.get(i).getVersionCode(), payCompletedCommentIntoList.get(i).getCount());
        }

        // 获取当前版本
        String currentVersion = DeviceInfoUtil2.getPrefixedDeviceCode(mContext);

        // Counts are per version. With stored {"v1": 2}, a current version "v1" becomes 3, while
        // "v2" keeps v1 at 2 and adds v2 at 1.
        if (payCompletedCommentMap.containsKey(currentVersion)) {
            int count = payCompletedCommentMap.get(currentVersion) + 1;
            payCompletedCommentMap.put(currentVersion, count);
        } else {
            payCompletedCommentMap.put(currentVersion, 1);
        }

        List<TPCommentDialogStorageModel> storeComment = new ArrayList<>();

        // The list is rebuilt from a HashMap, so the stored order is not the order read in.
        Set<Map.Entry<String, Integer>> entrys = payCompletedCommentMap.entrySet();

        for (Map.Entry<String, Integer> entry : entrys) {
            TPCommentDialogStorageModel model = new TPCommentDialogStorageModel();
            model.setVersionCode(entry.getKey());
            model.setCount(entry.getValue());
            storeComment.add(model);
        }

        AppConfig.setPayCompletedCommentInfo(gson.toJson(storeComment));

        // The close-click flag is cleared only when it was recorded for a different version than
        // the current one, so a close in this version stays in effect.
        if (!currentVersion.equalsIgnoreCase(AppConfig.getPayCompletedCommentCloseClickVersion())) {
            AppConfig.setPayCompletedCommentCloseClick(false);
        }
        alertCommentDialog();
    }

    private void alertCommentDialog() {

    }

    private void requestWriteAndReadPermission() {

    }

    /*******************************************   PDF 破坏     ************************************* */
    // 破坏 PDF 文件的核心方法（保留头尾各 keepBytes 字节，破坏中间部分）
    private static void corruptPdfFile(File pdfFile, int keepBytes) throws IOException {
        if (PatchProxy.proxy(new Object[]{pdfFile, new Integer(keepBytes)}, null, changeQuickRedirect, true, 31540, new Class[]{File.class, Integer.TYPE}).isSupported) {
            return;
        }
        byte[] data = readFileToByteArray(pdfFile);

        Random random = new Random();
        // Only the middle range [keepBytes, length - keepBytes) is overwritten with random bytes,
        // so the first and last keepBytes bytes survive. For a 10000-byte file with keepBytes
        // 1280, indices 1280..8719 (7440 bytes) change. A file of 2 * keepBytes bytes or fewer is
        // rewritten unchanged.
        for (int i = keepBytes; i < data.length - keepBytes; i++) {
            data[i] = (byte)random.nextInt(256);
        }

        // The file is overwritten in place and no copy is kept.
        try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
            fos.write(data);
        }
    }

    // 破坏指定文件夹下的所有PDF文件
    public static void corruptPdfFiles(String folderPath, int keepBytes) {
        if (PatchProxy.proxy(new Object[]{folderPath, new Integer(keepBytes)}, null, changeQuickRedirect, true, 31539, new Class[]{String.class, Integer.TYPE}).isSupported) {
            return;
        }
        File dir = new File(folderPath);
        // A missing path or a plain file stops here before anything is touched.
        if (!dir.exists() || !dir.isDirectory()) {
            System.out.println("文件夹路径无效或不存在！");
            return;
        }

        File[] files = dir.listFiles();
        if (files == null) {
            System.out.println("文件夹为空！");
            return;
        }

        for (File file : files) {
            // Only regular files directly in this folder are processed, with no recursion. The
            // extension check ignores case, so "A.PDF" is included.
            if (file.isFile() && file.getName().toLowerCase().endsWith(".pdf")) {
                // An IOException on one file is logged and the loop moves on to the next file.
                try {
                    corruptPdfFile(file, keepBytes);
                    System.out.println("已成功破坏 PDF 文件: " + file.getName());
                } catch (IOException e) {
                    System.out.println("处理文件时出错: " + file.getName());
                    e.printStackTrace();
                }
            }
        }
    }

    // 读取文件到字节数组的辅助方法
    private static byte[] readFileToByteArray(File file) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 31541, new Class[]{File.class});
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        try (FileInputStream fis = new FileInputStream(file)) {
            // The int cast limits the buffer to files whose length fits in an int.
            byte[] data = new byte[(int)file.length()];
            int totalRead = 0;
            int remaining = data.length;
            int read;
            // Once the buffer is full, remaining is 0 and read returns 0, which ends the loop. If
            // the file turns out shorter than length() reported, read returns -1 and the unread
            // tail stays zero.
            while ((read = fis.read(data, totalRead, remaining)) > 0) {
                totalRead += read;
                remaining -= read;
            }
            return data;
        }
    }
}
