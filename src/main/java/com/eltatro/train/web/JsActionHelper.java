/*
 * Turns a JSON message from a web page into a native action. doAction parses the message into an
 * action name and a data string, then routes on the name to navigation, sharing, tracking, toast,
 * payment or page-closing code. Most handlers parse the data string again as JSON into their own
 * model before calling a router or helper. Sharing caches images under the app's files/images
 * folder and passes a content URI to the system share helper. Each method except isInsideFolder
 * first asks ASMUtils for a dispatcher under its own index; if one is returned, the arguments go
 * to it and the body is skipped.
 */
package com.eltatro.train.web;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.business.TPPaymentSplitToCrnModel;
import com.eltatro.garvoria.model.TPGarvoriaToNaModel;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.event.EventOrderDetailsMessage;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.model.local.TrainLocalOutboundListModel;
import com.eltatro.train.third_praty.systemshare.SystemShareHelper;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.Base64Utils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.FileUtils;
import com.eltatro.train.utils.SecurityUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ThreadPoolManager;
import com.eltatro.train.web.js_entity.JsResponseEntity;
import com.eltatro.train.web.js_entity.JsShareResponseEntity;
import com.eltatro.train.web.js_entity.TPJSPaymentEntity;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.helper.UKTraceBase;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JsActionHelper {

    /**
     * Gson returns null for null or empty data, so getAction then throws NullPointerException; a
     * null action also throws, because a switch on a String dereferences it. Unmatched actions
     * reach default and do nothing, and exceptions from the handlers, such as JSON parse errors,
     * propagate to the caller.
     */
    public static void doAction(String data, Activity context) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 1) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 1).accessFunc(1, new Object[]{data, context}, null);
            return;
        }

        Gson            gson               = new Gson();
        JsResponseEntity responseEntity    = gson.fromJson(data, JsResponseEntity.class);

        String          action             = responseEntity.getAction();
        // callbackData is the inner payload: some handlers parse it as JSON, show_toast shows it
        // as plain text, and pal_store_product reads it as an integer.
        String          callbackData       = responseEntity.getData();

        switch (action) {

            case "index":
                // 跳转到主页
                ActivityPalHelper.showMainActivity(context);
            break;

            // Both actions lead to the same sign-in route with the same source tag.
            case "login":
            case "register":
                // 跳转到登录页面
                gotoSignInPageFromWeb(context);
            break;

            // The whole entity is passed, not just its data, because the share falls back to the
            // entity's url.
            case "share":
                // 系统分享处理
                callSystemShare(responseEntity, context);
            break;

            case "couponlist":
                // 跳转到 我的优惠券
                TrainCRNRouter.gotoCRNCouponListPage();
            break;
            case "uk_list":
                    openUKLIST(callbackData,context);
            break;

            // Posts a message built from the fixed values 1 and 12 to the default EventBus; the
            // subscriber that handles it does the refresh, and this call does not wait for it.
            case "refresh_order_details_from_change":
                // 通知订单详情页面刷新
                EventOrderDetailsMessage message = new EventOrderDetailsMessage(1, 12);
                EventBus.getDefault().post(message);

            break;

            case "back":
                //webView回调页面处理
                onWebFinish(context);
            break;
            case "show_toast":
                // 在原生页面显示toast
                MaterialToast.showToast(callbackData);
            break;

            case "reward_video_ad_activity":
                //APP - 广告视频页面

            break;
            case "pal_store_index":
                // 跳转到PalStore主页
                TrainCRNRouter.gotoCRNPalStorePage();
            break;
            // parseInt accepts only a plain decimal integer: "42" opens product 42, while "42a" or
            // null throws NumberFormatException out of doAction.
            case "pal_store_product":
                // 跳转到PalStore商品页面
                TrainCRNRouter.gotoCRNProductDetailPage(Integer.parseInt(callbackData));
            break;
            case "pal_store_list":
                // 跳转到PalStore订单列表页面
                TrainCRNRouter.gotoCRNPalStoreOrderListPage();
            break;

            case "open_market":
                CommonUtils.openMarket(context);
                break;

            case "TPGarvoriaOrderListPage":
                //跳转到TPGarvoriaOrderListPage火车票卡用户列表页面
                TrainCRNRouter.gotoCRNGarvoriaOrderListPage();
            break;

            case "TPGarvoriaPurchasePage":
                // 跳转到TPGarvoriaPurchasePage《购买火车票卡流程》
                gotoCRNGarvoriaPurchasePage(callbackData);
            break;

            // UBT_Trace and UBT_page share one parser; false sends a click trace and true sends a
            // page view.
            case "UBT_Trace":
                // UBT 点击事件
                sendTraceIDInfo(callbackData, false);
            break;

            case "UBT_page":
                // UBT pv
                sendTraceIDInfo(callbackData, true);
            break;

            case "TPSplitOrderDetailPage":
                // 跳转到拆单 -订单详情页
                gotoCRNSplitOrderDetailsPage(callbackData);
            break;

            case "TPNormalOrderDetailPage":
                // 跳转到统一 -订单详情页
                gotoCRNNormalOrderDetailsPage(callbackData);
            break;
            case "order_list":
                //跳转到订单列表页面
               ActivityPalHelper.showOtherMainActivity(context,1);
            break;

            case "payment":
                // 支付订单
                goToPaymentPage(callbackData);
                break;

            case "update_ubt_source":
                // 更新ubt source
                UbtUtil.updateUbtSource(callbackData, context);
                break;

            default:
            break;

        }
    }

    // 支付订单
    private static void goToPaymentPage(String data) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 2) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 2).accessFunc(2, new Object[]{data}, null);
            return;
        }
        // params is left untyped here, so Gson fills it with its own map and list objects.
        Gson gson = new Gson();
        TPJSPaymentEntity paymentEntity = gson.fromJson(data, TPJSPaymentEntity.class);
        Object params = paymentEntity.getParams();
        // A route of "split" in any case, such as "SPLIT", goes to the split payment page with the
        // four parts of its model. Any other route goes to the router-based payment with params as
        // a JSON string. A null route throws NullPointerException.
        if (paymentEntity.getPaymentRoute().equalsIgnoreCase("split")) {
            // Serializing params and parsing the JSON again turns the untyped map into the typed
            // split model.
            TPPaymentSplitToCrnModel paymentModel = new Gson().fromJson(new Gson().toJson(params), TPPaymentSplitToCrnModel.class);
            TPPaymentUtils.goToPaymentPage(paymentModel.getLocalSplitModel(), paymentModel.getCreateOrderResponseModel(), paymentModel.getSplitTicketDataModel(), paymentModel.getTrainBookPriceModel());
        } else {
            TPPaymentUtils.gotoPaymentByRouter(paymentEntity.getPaymentRoute(), new Gson().toJson(params));
        }
    }

    // 跳转到拆单 -订单详情页
    private static void gotoCRNSplitOrderDetailsPage(String data) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 3) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 3).accessFunc(3, new Object[]{data}, null);
            return;
        }

        // Both order-detail handlers build the same local model, mark it as history and attach the
        // order parsed from data; only the router page differs.
        TrainLocalOrderDetailsModel localSplitDetailModel = new TrainLocalOrderDetailsModel();
        localSplitDetailModel.setHistory(true);
        TrainPalOrderDetailModel trainPalOrderDetailModel = new Gson().fromJson(data, TrainPalOrderDetailModel.class);
        localSplitDetailModel.setTrainPalOrderDetailModel(trainPalOrderDetailModel);
        TrainCRNRouter.gotoCRNSplitOrderDetailsPage(localSplitDetailModel);

    }

    // 跳转到统一 - 订单详情页
    private static void gotoCRNNormalOrderDetailsPage(String data) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 4) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 4).accessFunc(4, new Object[]{data}, null);
            return;
        }

        TrainLocalOrderDetailsModel orderDetailsModel = new TrainLocalOrderDetailsModel();
        orderDetailsModel.setHistory(true);
        TrainPalOrderDetailModel trainPalOrderDetailModel = new Gson().fromJson(data, TrainPalOrderDetailModel.class);
        orderDetailsModel.setTrainPalOrderDetailModel(trainPalOrderDetailModel);
        TrainCRNRouter.gotoCRNNormalOrderDetailsPage(orderDetailsModel);

    }

    // 跳转到TPGarvoriaPurchasePage《购买火车票卡流程》
    private static void gotoCRNGarvoriaPurchasePage(String data) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 5) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 5).accessFunc(5, new Object[]{data}, null);
            return;
        }

        // Null or empty data gives a null model, and the getters below then throw
        // NullPointerException.
        TPGarvoriaToNaModel garvoriaToNaModel = new Gson().fromJson(data, TPGarvoriaToNaModel.class);

        // Only these two values reach the purchase page, under these exact keys; a null getter
        // result is stored as null, which HashMap allows.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("selectedGarvoriaCode", garvoriaToNaModel.getSelectedGarvoriaCode());
        paramsMap.put("selectedPeriodTime", garvoriaToNaModel.getSelectedPeriodTime());

        TrainCRNRouter.gotoCRNGarvoriaPurchasePage(paramsMap);
    }

    /**
     * H5跳转到登录页面
     */
    private static void gotoSignInPageFromWeb(Activity context) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 6) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 6).accessFunc(6, new Object[]{context}, null);
            return;
        }

        TPLocalSignInModel signInModel = new TPLocalSignInModel();
        // Every sign-in started from the web carries the fixed source "activitys".
        signInModel.setSource("activitys");

        RouterHelper.goTo_SignIn_Index(context, signInModel);
    }

    /**
     * UBT信息
     */
    private static void sendTraceIDInfo(String data, boolean isStart) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 7) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 7)
                    .accessFunc(7, new Object[]{data, Byte.valueOf(isStart ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // Null or empty data yields a null model and nothing is sent. A page view needs a
        // non-empty pageID, while a click trace is passed on even if its fields are null.
        JsTraceModel traceModel = new Gson().fromJson(data, JsTraceModel.class);
        if (traceModel != null) {
            if (isStart) {
                //UBT PV
                if (!StringUtil.emptyOrNull(traceModel.getPageID())) {
                    UbtUtil.sendPageStartView(traceModel.getPageID());
                }
            } else {
                //UBT 点击事件
                UKTraceBase.setBaseTrace(traceModel.getPageID(), traceModel.getTraceID(), traceModel.getClickKey(),
                                        traceModel.getClickValue());
            }
        }
    }

    /**
     * 分享
     */
    private static void callSystemShare(JsResponseEntity responseEntity, Activity context) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 8) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 8)
                    .accessFunc(8, new Object[]{responseEntity, context}, null);
            return;
        }

        // The first non-empty field wins: shareBase64, then shareImg, then shareUrl. Empty data,
        // or data with all three fields empty, falls through to sharing the message's url without
        // a title.
        String callbackData = responseEntity.getData();

        if (!CommonUtils.isEmptyOrNull(callbackData)) {

            Gson gson = new Gson();
            JsShareResponseEntity shareResponseEntity = gson.fromJson(callbackData, JsShareResponseEntity.class);

            String shareBase64   = shareResponseEntity.getShareBase64();
            String shareImg      = shareResponseEntity.getShareImg();
            String shareUrl      = shareResponseEntity.getShareUrl();
            String shareTitle    = shareResponseEntity.getShareTitle();

            if (!CommonUtils.isEmptyOrNull(shareBase64)) {
                //shareBase64 如果该字段有值，则分享该值对应的图片
                shareBase64Image(shareBase64, shareTitle, context);
                return;

            } else if (!CommonUtils.isEmptyOrNull(shareImg)) {
                //shareImg 如果该字段有值，则分享链接对应的图片
                shareUrlImage(shareImg, shareTitle, context);
                return;

            } else if (!CommonUtils.isEmptyOrNull(shareUrl)) {
                //shareImg, shareBase64,都没有值，直接分享shareUrl的值中的链接
                SystemShareHelper.systemShareTextForReceive(context, shareUrl, shareTitle);
                return;
            }

        }
        //shareUrl, shareImg, shareBase64都没有值，直接分享js传过来的url中的链接
        SystemShareHelper.systemShareTextForReceive(context, responseEntity.getUrl());

    }

    /**
     * 分享本地图片
     */
    private static void shareBase64Image(String data, String shareTitle, Activity context) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 9) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 9)
                    .accessFunc(9, new Object[]{data, shareTitle, context}, null);
            return;
        }
        // Data is split at commas. For "data:image/png;base64,AAAA", split[0] is
        // "data:image/png;base64", and its text after "/" up to ";" is "png", so fileType is
        // ".png" and data becomes "AAAA". Without a comma, fileType is "" and the whole string is
        // decoded. A first piece with no "/" throws ArrayIndexOutOfBoundsException.
        String[] split = data.split(",");
        String fileType = split.length > 1 ? "."+(split[0].split("/")[1].split(";")[0]) : "";
        data = split[split.length - 1];

        File picFolder = new File(context.getFilesDir(), "images");
        // Naming the file by the MD5 of the payload lets repeat shares of the same image reuse the
        // decoded file instead of decoding it again.
        File picFile = new File(picFolder, SecurityUtil.md5(data) + fileType);
        // If the canonical path leads outside files/images, nothing is decoded or shared.
        if (!isInsideFolder(picFolder, picFile)) {
            return;
        }
        //如果文件不存在，则创建
        if (!picFile.exists()) {
            if (!picFolder.exists()) {
                picFolder.mkdirs();
            }
            // On a decode failure the partial file is deleted, so the exists check above will not
            // later share a broken image.
            try {
                Base64Utils.decodeBase64Save2File(data, picFile);
            } catch (Exception e) {
                e.printStackTrace();
                picFile.delete();
                return;
            }
        }

        // The authority must match the one declared for the app's FileProvider, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider
                .getUriForFile(context, "com.eltatro.train.fileProvider", picFile);

        if (imageUri != null) {
            SystemShareHelper.systemShareImageForReceive(context, imageUri, shareTitle);
        }
    }

    /**
     * 分享网络图片
     */
    private static void shareUrlImage(final String url, final String shareTitle, final Activity context) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 10) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 10)
                    .accessFunc(10, new Object[]{url, shareTitle, context}, null);
            return;
        }

        // The text after the last dot becomes the extension unless it contains a slash. A URL
        // ending in pic.jpg gives ".jpg", while one whose only dots are in the host name gives "",
        // because the last piece then includes the path.
        String[] split = url.split("\\.");
        String fileType = split[split.length - 1].contains("/") ? "" : "."+split[split.length - 1];

        final File picFolder = new File(context.getFilesDir(), "images");
        final File picFile = new File(picFolder, SecurityUtil.md5(url) + fileType);
        if (!isInsideFolder(picFolder, picFile)) {
            return;
        }
        // A file already cached under this name is shared at once on the calling thread.
        if (picFile.exists()) {
            //如果文件已经存在,直接分享
            Uri imageUri = FileProvider
                    .getUriForFile(context, "com.eltatro.train.fileProvider", picFile);
            SystemShareHelper.systemShareImageForReceive(context, imageUri, shareTitle);
            return;
        } else {
            //文件不存在，异步下载并保存
            ThreadPoolManager.getDownloadThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("7c2f2a43d5f98761d40f367213ebefac", 1) != null) {
                        ASMUtils.getInterface("7c2f2a43d5f98761d40f367213ebefac", 1).accessFunc(1, new Object[0], this);
                        return;
                    }

                    try {
                        File file = Glide.with(context).load(url).downloadOnly(
                                Target.SIZE_ORIGINAL,
                                Target.SIZE_ORIGINAL).get();
                        if (!picFolder.exists()) {
                            picFolder.mkdirs();
                        }
                        // Copying Glide's downloaded file to the MD5 name lets the next share of
                        // this URL take the exists branch above.
                        FileUtils.copy(file, picFile);
                        final Uri imageUri = FileProvider
                                .getUriForFile(context, "com.eltatro.train.fileProvider", picFile);
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SystemShareHelper.systemShareImageForReceive(context, imageUri, shareTitle);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

    }

    /**
     * Returns true only when the file's canonical path starts with the folder's canonical path
     * plus a separator. The separator stops a sibling such as images2 from passing as inside
     * images. Canonicalization resolves parts like ".." first, and an IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 跳转到车次列表页面
     */
    private static void openUKLIST(String data ,Activity context) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 11) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 11)
                    .accessFunc(11, new Object[]{data, context}, null);
            return;
        }
        // Data must be a JSON search request. It is wrapped in a request model, and both stations
        // are looked up by code through TrainDBUtil before the outbound list opens.
        TrainPalSearchListRequestDataModel searchListDataModel = new Gson().fromJson(data, TrainPalSearchListRequestDataModel.class);
        TrainPalSearchListRequestModel searchListModel=new TrainPalSearchListRequestModel();
        searchListModel.setData(searchListDataModel);
        TrainPalStationModel   startStationModel  = TrainDBUtil.getStationModelById(searchListDataModel.getOriginStationCode());
        TrainPalStationModel   endStationModel    = TrainDBUtil.getStationModelById(searchListDataModel.getDestinationStationCode());
        int                    searchType         = getSearchTypeByReturnType(searchListDataModel.getReturnType());
        String                 outboundDate       = searchListDataModel.getOutwardDepartBy();
        String                 returnDate         = searchListDataModel.getInwardDepartBy();

        TrainLocalOutboundListModel localOutboundListModel = new TrainLocalOutboundListModel();

        localOutboundListModel.setStationModel_from(startStationModel);
        localOutboundListModel.setStationModel_to(endStationModel);
        localOutboundListModel.setSearchType(searchType);
        localOutboundListModel.setRequestModel(searchListModel);
        localOutboundListModel.setOutBoundDate(outboundDate);
        localOutboundListModel.setReturningDate(returnDate);
        ActivityPalHelper.showTrainOutboundActivity(context,localOutboundListModel);
    }


    private static int getSearchTypeByReturnType(String returnType) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 12);

        int searchType = 0;
        if (dispatcher != null) {
            return (Integer) ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 12)
                    .accessFunc(12, new Object[]{returnType}, null);
        }
        // Case is ignored: "open" or "OPEN" gives 2, "return" gives 1, and anything else keeps 0.
        // A null returnType throws NullPointerException.
        if (returnType.equalsIgnoreCase("open")) {
            searchType = 2;
        } else if (returnType.equalsIgnoreCase("return")) {
            searchType = 1;
        }
        return searchType;
    }

    /**
     * web页面结束,activity结束
     */
    private static void onWebFinish(Activity context) {
        if (ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 13) != null) {
            ASMUtils.getInterface("ad5976a051bf37cfb522dcb84559bc3f", 13).accessFunc(13, new Object[]{context}, null);
            return;
        }
        // The main screen is opened first only when ApplicationValue does not report
        // MainActivity.instance among its activities, so finishing this page still leaves a main
        // screen open.
        if (!ApplicationValue.getInstance().containsActivity(MainActivity.instance)) {
            ActivityPalHelper.showMainActivity(context);
        }
        context.finish();
    }
}
