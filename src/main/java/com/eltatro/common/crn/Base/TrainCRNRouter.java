/*
 * Builds addresses for CRN pages and opens them, with one public entry method per screen that
 * gathers that screen's parameters into a string map. Each entry method passes a page key and the
 * map to the private gotoCRNPage. That method picks one of two bundle paths by the key, appends
 * "&initialPage=" plus the key and every map entry, and hands the finished URL to
 * CtripSchemaUtil.openUrl with the application context kept in a static field. Every method, the
 * two address getters included, first asks ASMUtils for a handler under a fixed string and its own
 * index; when one is returned, the arguments go to it and the body is skipped. The book methods
 * write the stored email and name into the caller's model before serializing it with Gson.
 */
package com.eltatro.common.crn.Base;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.model.TPMainGarvoriaDataModel;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.payment.model.response.TPPayResultResponseDataModel;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.common.Login;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.local.TPLocalContactUsModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.model.local.TrainLocalPromotionModel;
import com.eltatro.train.model.others.TPOriginOrderInfoModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalV2BookModel;
import com.eltatro.train.utils.BusinessUtils;

import ctrip.foundation.schema.CtripSchemaUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p> CRN 页面路由跳转，通过 initialPage 指定入口页面
 * <p> 注意新建页面需要配置相关信息
 */

public class TrainCRNRouter {

    // 测试crn地址 #localIP#是指ip地址
    private final static String CRN_TEST_URL_ORDER_SERVICE = "http://#localIP#/index.android.bundle?CRNModuleName=rn_Order_Service&CRNType=1";
    private final static String CRN_TEST_URL_SPLIT_TICKET = "http://#localIP#/index.android.bundle?CRNModuleName=rn_Split_Ticket_Main&CRNType=1";
    // 正式crn地址
    private final static String CRN_RE_URL_ORDER_SERVICE = "/rn_Order_Service/_crn_config?CRNModuleName=rn_Order_Service&CRNType=1";
    /**
     * With the order service path above, this is what the address getters return when no handler
     * is installed. Both paths already carry a query string ending in CRNType=1, so gotoCRNPage
     * adds its own parameters each with a leading ampersand.
     */
    private final static String CRN_RE_URL_SPLIT_TICKET = "/rn_Split_Ticket_Main/_crn_config?CRNModuleName=rn_Split_Ticket_Main&CRNType=1";
    // crn module key
    public static final String TP_SPLIT_ORDER_DETAIL_PAGE = "TPSplitOrderDetailPage";
    /**
     * Each key is sent as the initialPage parameter and also picks the bundle path in gotoCRNPage.
     * A key added here also needs a case in that switch; without one, gotoCRNPage returns without
     * opening anything.
     */
    public static final String TP_NORMAL_ORDER_DETAIL_PAGE = "TPNormalOrderDetailPage";
    public static final String TP_CONTACT_US_PAGE = "TPContactUsPage";
    public static final String TP_INVITES_FRIEND_PAGE = "TPInvitesFriendPage";
    public static final String TP_GARVORIA_PURCHASE_PAGE = "TPGarvoriaPurchasePage";
    public static final String TP_GARVORIA_ORDERLIST_PAGE = "TPGarvoriaOrderListPage";
    public static final String TP_FEEDBACK_PAGE = "TPFeedbackPage";
    public static final String TP_FEEDBACK_SELECT_PAGE = "TPFeedbackSelectPage";
    public static final String TP_SELF_REFUND_PAGE = "TPSelfRefundPage";
    /**
     * The constant name and its value differ. gotoCRNSummaryPage opens this key, while both
     * gotoCRNBookPage overloads open TP_UK_NEW_BOOK_PAGE.
     */
    public static final String TP_UK_BOOK_PAGE = "TPSummaryPage";
    public static final String TP_UK_NEW_BOOK_PAGE = "TPBookPage";
    public static final String TP_PAY_COMPLETE_PAGE = "TPPaymentCompletePage";
    public static final String TP_GARVORIA_PAY_COMPLETE_PAGE = "TPGarvoriaPayCompletePage";
    public static final String TP_PAL_STORE_PAY_COMPLETE_PAGE = "TPPalPayCompletePage";
    public static final String TP_HELP_PAGE = "TPHelpPage";
    public static final String TP_UK_NEW_BOOK_V2_PAGE = "TPBookV2Page";
    public static final String TP_SPLIT_TICKET_PAGE = "TPSplitTicketDetailPage";
    public static final String TP_SPLIT_SUMMARY_PAGE = "TPSplitSummaryPage";
    public static final String TP_SPLIT_SUMMARY_OLD_PAGE = "TPSplitSummaryOldPage";
    public static final String TP_PAL_STORE_INDEX_PAGE = "TPPalStorePage";
    public static final String TP_PAL_STORE_PRODUCT_DETAILS_PAGE = "TPPalProductDetailPage";
    public static final String TP_PAL_STORE_ORDER_DETAILS_PAGE = "TPPalStoreOrderDetailsPage";
    public static final String TP_PAL_STORE_ORDER_LIST_PAGE = "TPPalStoreOrderListPage";
    public static final String TP_MESSAGE_PAGE = "TPMessagesPage";
    public static final String TP_COUPON_LIST_PAGE = "TPCouponListPage";
    public static final String TP_COUPON_SELECT_PAGE = "TPCouponSelectPage";

    /**
     * Set during static initialization from PalApplication.getInstance(), so this class must not
     * be first used before that instance exists. Each openUrl call and the Login lookups below use
     * this application context, not an activity.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    /**
     * 通过initialPage加载入口页面
     */
    public static void gotoCRNPage(String initialPage) {
        // Index 3 of the fixed string. When ASMUtils returns a handler, the page key is passed to
        // it and nothing below runs. The same check, with a different index, opens every method in
        // this class.
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",3) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",3).accessFunc(3, new Object[]{initialPage}, null);
            return;
        }
        // With a null map the parameter loop is skipped, so the URL holds only the bundle path and
        // initialPage.
        gotoCRNPage(initialPage, null);
    }

    /**
     * 通过initialPage加载入口页面，其它参数拼接在url中传递
     */
    private static void gotoCRNPage(String initialPage, Map<String, String> map) {
        // Index 4 handler. It receives both the key and the map, so a replacement can build the
        // URL itself.
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",4) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",4).accessFunc(4, new Object[]{initialPage, map}, null);
            return;
        }
        // The key is appended without encoding. All the page constants hold only letters, so none
        // need escaping.
        String initialPageArgs = "&initialPage=" + initialPage;
        StringBuilder commonArgs = new StringBuilder();
        String address = null;

        // Switching on a String throws NullPointerException when initialPage is null. Keys in the
        // first group use the order service bundle, and keys in the second group use the split
        // ticket bundle.
        switch (initialPage) {
            case TP_SPLIT_ORDER_DETAIL_PAGE:
            case TP_NORMAL_ORDER_DETAIL_PAGE:
            case TP_CONTACT_US_PAGE:
            case TP_FEEDBACK_PAGE:
            case TP_GARVORIA_PURCHASE_PAGE:
            case TP_FEEDBACK_SELECT_PAGE:
            case TP_GARVORIA_ORDERLIST_PAGE:
            case TP_SELF_REFUND_PAGE:
            case TP_HELP_PAGE:
            case TP_MESSAGE_PAGE:
            case TP_GARVORIA_PAY_COMPLETE_PAGE:
                address = getCrnAddressOrderService();
                break;
            case TP_INVITES_FRIEND_PAGE:
            case TP_UK_BOOK_PAGE:
            case TP_UK_NEW_BOOK_PAGE:
            case TP_SPLIT_TICKET_PAGE:
            case TP_SPLIT_SUMMARY_PAGE:
            case TP_SPLIT_SUMMARY_OLD_PAGE:
            case TP_PAY_COMPLETE_PAGE:
            case TP_PAL_STORE_PAY_COMPLETE_PAGE:
            case TP_UK_NEW_BOOK_V2_PAGE:
            case TP_PAL_STORE_ORDER_LIST_PAGE:
            case TP_PAL_STORE_ORDER_DETAILS_PAGE:
            case TP_PAL_STORE_INDEX_PAGE:
            case TP_PAL_STORE_PRODUCT_DETAILS_PAGE:
            case TP_COUPON_LIST_PAGE:
            case TP_COUPON_SELECT_PAGE:
                address = getCrnAddressSplitTicket();
                break;
            // An unknown key leaves address null, so the call opens nothing and reports nothing to
            // the caller.
            default:
                address = null;
                break;
        }
        // This is also reached when an installed handler for an address getter returns null.
        if (address == null) {
            return;
        }

        // The parameters are appended in HashMap iteration order, which is unspecified, so the
        // page must read them by name. Values are percent-encoded with Uri.encode; a null value is
        // appended by StringBuilder as the text "null", for example "Email=null".
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                commonArgs.append("&");
                commonArgs.append(entry.getKey());
                commonArgs.append("=");
                commonArgs.append(Uri.encode(entry.getValue()));
            }
        }
        // Example: gotoCRNSelfRefundPage(123L) opens
        // "/rn_Order_Service/_crn_config?CRNModuleName=rn_Order_Service&CRNType=1&initialPage=TPSelfRefundPage&OrderID=123".
        CtripSchemaUtil.openUrl(context, address + initialPageArgs + commonArgs.toString(), null);
    }

    /**
     * 加载Split电子票详情页
     */
    public static void gotoCRNSplitTicketPage(TrainLocalSplitModel trainLocalSplitModel) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",5) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",5).accessFunc(5, new Object[]{trainLocalSplitModel}, null);
            return;
        }
        // The model is serialized twice. The first copy is stored in TrainSessionCacheManager, and
        // the key that call returns is sent as "key". The second copy goes inline as "BigData", so
        // the page gets the same JSON both by reference and in the URL.
        String key = TrainSessionCacheManager.getInstance().addSessionCache(new Gson().toJson(trainLocalSplitModel));
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        // A data source type of 2 selects "listPage". Any other value, for example 1, selects
        // "bookPage".
        map.put("router",trainLocalSplitModel.getDataSourceType() == 2 ? "listPage": "bookPage");
        map.put("BigData",new Gson().toJson(trainLocalSplitModel));
        gotoCRNPage(TP_SPLIT_TICKET_PAGE,map);
    }

    /**
     * 加载Split Summary页面
     */
    public static void gotoCRNSplitSummaryPage(TrainLocalSplitModel trainLocalSplitModel){
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",6) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",6).accessFunc(6, new Object[]{trainLocalSplitModel}, null);
            return;
        }
        // These are the same three parameters as gotoCRNSplitTicketPage; only the page key
        // differs.
        String key = TrainSessionCacheManager.getInstance().addSessionCache(new Gson().toJson(trainLocalSplitModel));
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        map.put("router",trainLocalSplitModel.getDataSourceType() == 2 ? "listPage": "bookPage");
        map.put("BigData",new Gson().toJson(trainLocalSplitModel));
        gotoCRNPage(TP_SPLIT_SUMMARY_PAGE,map);
    }

    /**
     * 加载UK Book页面
     */
    public static void gotoCRNBookPage(TrainLocalSplitModel trainLocalSplitModel){
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",7) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",7).accessFunc(7, new Object[]{trainLocalSplitModel}, null);
            return;
        }
        // Both timestamps are blanked before serializing, so BigData carries "" for them. This
        // changes the caller's model. getSplitResponseModel() and getResponseStatus() must not
        // return null, or a NullPointerException stops the navigation.
        trainLocalSplitModel.setTimeStamp("");
        trainLocalSplitModel.getSplitResponseModel().getResponseStatus().setTimestamp("");
        // The stored email and name replace whatever the model held, so the page sees the saved
        // values.
        trainLocalSplitModel.setEmail(BusinessUtils.getStorageEmail());
        trainLocalSplitModel.setName(BusinessUtils.getStorageName());
        Map<String,String> map = new HashMap<>();
        // isLogin is sent as "1" or "0". The source value "split" tells this call apart from the
        // TrainUkLocalBookModel overload, which opens the same page key with "normal".
        map.put("isLogin", Login.isLogin() ? "1" : "0");
        map.put("source", "split");
        map.put("BigData",new Gson().toJson(trainLocalSplitModel));
        gotoCRNPage(TP_UK_NEW_BOOK_PAGE,map);
    }

    /**
     * 加载TrainPal Order Details页面
     */
    public static void gotoCRNSplitOrderDetailsPage(TrainLocalOrderDetailsModel trainLocalOrderDetailsModel) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",8) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",8).accessFunc(8, new Object[]{trainLocalOrderDetailsModel}, null);
            return;
        }
        // The order detail model must be non-null. isHistory is sent as "1" or "0", and
        // String.valueOf turns the ids into decimal text; for example, ID 42 becomes "OrderID=42".
        TrainPalOrderDetailModel trainPalOrderDetailModel = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        Map<String, String> map = new HashMap<>();
        map.put("isHistory", trainLocalOrderDetailsModel.isHistory() ? "1" : "0");
        map.put("Email", trainPalOrderDetailModel.getEmail());
        map.put("OrderID", String.valueOf(trainPalOrderDetailModel.getID()));
        map.put("CtripOrderID", String.valueOf(trainPalOrderDetailModel.getCtripOrderID()));
        gotoCRNPage(TP_SPLIT_ORDER_DETAIL_PAGE,map);
    }

    /**
     * Sends the same four parameters as gotoCRNSplitOrderDetailsPage; only the page key, and so
     * the initialPage value, differs. Both keys open the order service bundle.
     */
    public static void gotoCRNNormalOrderDetailsPage(TrainLocalOrderDetailsModel trainLocalOrderDetailsModel) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",9) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",9).accessFunc(9, new Object[]{trainLocalOrderDetailsModel}, null);
            return;
        }
        TrainPalOrderDetailModel trainPalOrderDetailModel = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        Map<String, String> map = new HashMap<>();
        map.put("isHistory", trainLocalOrderDetailsModel.isHistory() ? "1" : "0");
        map.put("Email", trainPalOrderDetailModel.getEmail());
        map.put("OrderID", String.valueOf(trainPalOrderDetailModel.getID()));
        map.put("CtripOrderID", String.valueOf(trainPalOrderDetailModel.getCtripOrderID()));
        gotoCRNPage(TP_NORMAL_ORDER_DETAIL_PAGE,map);
    }

    /**
     * Sends no parameters, so the page gets only initialPage. The overload below adds email and
     * name.
     */
    public static void gotoCRNContactUsPage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",10) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",10).accessFunc(10, new Object[0], null);
            return;
        }
        gotoCRNPage(TP_CONTACT_US_PAGE,null);
    }

    public static void gotoCRNContactUsPage(TPLocalContactUsModel model) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",11) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",11).accessFunc(11, new Object[]{model}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // With a model, its order id, email and name are sent. Without one, the login's registered
        // email and user name are trimmed and sent, and no CtripOrderID key is added.
        if (model != null) {
            map.put("CtripOrderID", model.getCtripOrderID() + "");
            map.put("Email", model.getEmail());
            map.put("Name", model.getName());
        } else {
            map.put("Email", Login.getRegisterEmail(context).trim());
            map.put("Name", Login.getUserName(context).trim());

        }
        gotoCRNPage(TP_CONTACT_US_PAGE,map);
    }

    public static void gotoCRNInvitesFriendPage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",12) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",12).accessFunc(12, new Object[0], null);
            return;
        }
        gotoCRNPage(TP_INVITES_FRIEND_PAGE,null);
    }

    public static void gotoCRNGarvoriaPurchasePage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",13) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",13).accessFunc(13, new Object[0], null);
            return;
        }
        gotoCRNPage(TP_GARVORIA_PURCHASE_PAGE,null);
    }

    /**
     * The caller's map is passed on unchanged, so each of its entries becomes a query parameter. A
     * null map opens the page with only initialPage.
     */
    public static void gotoCRNGarvoriaPurchasePage(HashMap<String, String> data) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",14) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",14).accessFunc(14, new Object[]{data}, null);
            return;
        }
        gotoCRNPage(TP_GARVORIA_PURCHASE_PAGE,data);
    }

    public static void gotoCRNGarvoriaPurchasePage(TPMainGarvoriaDataModel thisDataModel) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",15) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",15).accessFunc(15, new Object[]{thisDataModel}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only the garvoria code is sent. thisDataModel must not be null.
        map.put("selectedGarvoriaCode", thisDataModel.getGarvoRiaCode());
        gotoCRNPage(TP_GARVORIA_PURCHASE_PAGE,map);
    }

    public static void gotoCRNGarvoriaOrderListPage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",16) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",16).accessFunc(16, new Object[0], null);
            return;
        }
        gotoCRNPage(TP_GARVORIA_ORDERLIST_PAGE,null);
    }

    /**
     * Path, email and source go under lower-case keys, unlike the capitalized "Email" key used by
     * the order and contact pages.
     */
    public static void gotoCRNFeedbackPage(String path, String email, String source) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",17) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",17).accessFunc(17, new Object[]{path, email, source}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("path", path);
        map.put("email", email);
        map.put("source", source);
        gotoCRNPage(TP_FEEDBACK_PAGE,map);
    }

    public static void gotoCRNFeedbackSelectPage(String path, String email, String source, TPOriginOrderInfoModel filterInfo) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",18) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",18).accessFunc(18, new Object[]{path, email, source, filterInfo}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("path", path);
        map.put("email", email);
        map.put("source", source);
        // The order filter fields are added only when source is "PayCompleted" in any letter case;
        // otherwise filterInfo is never read and may be null. Calling equalsIgnoreCase on the
        // literal keeps a null source from throwing.
        if ("PayCompleted".equalsIgnoreCase(source)) {
            map.put("orderID", filterInfo.getOrderID() + "");
            map.put("orderType", filterInfo.getOrderType() + "");
            map.put("businessType", filterInfo.getBusinessType());
        }
        gotoCRNPage(TP_FEEDBACK_SELECT_PAGE,map);
    }

    public static void gotoCRNSelfRefundPage(Long orderId) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",19) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",19).accessFunc(19, new Object[]{orderId}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // A null orderId is sent as "OrderID=null", because String.valueOf picks its Object
        // overload for a Long.
        map.put("OrderID", String.valueOf(orderId));
        gotoCRNPage(TP_SELF_REFUND_PAGE,map);
    }

    public static void gotoCRNSummaryPage(TrainUkLocalBookModel bookModel) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",20) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",20).accessFunc(20, new Object[]{bookModel}, null);
            return;
        }
        // The stored email and name overwrite the caller's model before it is serialized.
        bookModel.setEmail(BusinessUtils.getStorageEmail());
        bookModel.setName(BusinessUtils.getStorageName());
        // Unlike the book overloads, this call sends the model through the session cache key as
        // well as inline as BigData, and sends no isLogin or source.
        String key = TrainSessionCacheManager.getInstance().addSessionCache(new Gson().toJson(bookModel));
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        map.put("BigData",new Gson().toJson(bookModel));
        gotoCRNPage(TP_UK_BOOK_PAGE,map);
    }

    public static void gotoCRNBookPage(TrainUkLocalBookModel bookModel) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",21) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",21).accessFunc(21, new Object[]{bookModel}, null);
            return;
        }
        // The model is changed as in gotoCRNSummaryPage, but it goes only inline, with source
        // fixed to "normal". No timestamps are blanked here, unlike the split overload.
        bookModel.setEmail(BusinessUtils.getStorageEmail());
        bookModel.setName(BusinessUtils.getStorageName());
        Map<String,String> map = new HashMap<>();
        map.put("isLogin", Login.isLogin() ? "1" : "0");
        map.put("source", "normal");
        map.put("BigData",new Gson().toJson(bookModel));
        gotoCRNPage(TP_UK_NEW_BOOK_PAGE,map);
    }

    public static void gotoCRNPalStoreOrderListPage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",22) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",22).accessFunc(22, new Object[0], null);
            return;
        }
        gotoCRNPage(TP_PAL_STORE_ORDER_LIST_PAGE,null);
    }

    public static void gotoCRNPalStoreOrderDetailsPage(long orderID) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",23) != null) {
            // The primitive is boxed so it can sit in the handler's argument array.
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",23).accessFunc(23, new Object[]{new Long(orderID)}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The key is lower-case "orderID", which differs from the "OrderID" key sent by the order
        // detail pages.
        map.put("orderID", String.valueOf(orderID));
        gotoCRNPage(TP_PAL_STORE_ORDER_DETAILS_PAGE,map);
    }

    public static void gotoCRNPalStorePage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",24) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",24).accessFunc(24, new Object[0], null);
            return;
        }
        gotoCRNPage(TP_PAL_STORE_INDEX_PAGE,null);
    }

    public static void gotoCRNProductDetailPage(int productID) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",25) != null) {
            // The int is boxed for the handler's argument array, as in
            // gotoCRNPalStoreOrderDetailsPage.
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",25).accessFunc(25, new Object[]{new Integer(productID)}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Sent under "ProductId"; for example, productID 7 becomes "ProductId=7".
        map.put("ProductId", String.valueOf(productID));
        gotoCRNPage(TP_PAL_STORE_PRODUCT_DETAILS_PAGE,map);
    }

    public static void gotoCRNMessagePage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",26) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",26).accessFunc(26, new Object[0], null);
            return;
        }
        gotoCRNPage(TP_MESSAGE_PAGE,null);
    }

    public static void gotoCRNCouponListPage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",27) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",27).accessFunc(27, new Object[0], null);
            return;
        }
        gotoCRNPage(TP_COUPON_LIST_PAGE,null);
    }

    public static void gotoCRNCouponSelectPage(TrainLocalPromotionModel trainLocalPromotionModel) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",28) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",28).accessFunc(28, new Object[]{trainLocalPromotionModel}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The whole promotion model goes as JSON under "data". Uri.encode in gotoCRNPage escapes
        // its braces, quotes, colons and commas so the URL stays well formed.
        map.put("data", new Gson().toJson(trainLocalPromotionModel));
        gotoCRNPage(TP_COUPON_SELECT_PAGE,map);
    }

    public static void gotoCRNTPPalPayCompletePage(TPPayResultResponseDataModel dataModel){
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",29) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",29).accessFunc(29, new Object[]{dataModel}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The pay result model goes as JSON under "data", like the coupon select page, but this
        // key opens the split ticket bundle.
        map.put("data", new Gson().toJson(dataModel));
        gotoCRNPage(TP_PAL_STORE_PAY_COMPLETE_PAGE,map);
    }

    public static void gotoCRNTPGarvoriaPayCompletePage(TPLocalPaymentCompletedModel model){
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",30) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",30).accessFunc(30, new Object[]{model}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The registered email is sent without trimming, unlike the contact-us fallback. BuyMode
        // and orderID are read through nested payment models, so every link in those chains must
        // be non-null.
        map.put("email", Login.getRegisterEmail(context));
        map.put("BuyMode", model.getLocalPaymentParamModel().getPaymentGarvoRiaModel().getBuyMode());
        map.put("orderID", model.getPayResultResponseModel().getData().getOrderID()+ "");
        gotoCRNPage(TP_GARVORIA_PAY_COMPLETE_PAGE,map);
    }


    public static void gotoCRNPayCompletePage(TPLocalPaymentCompletedModel model) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",31) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",31).accessFunc(31, new Object[]{model}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The numeric fields are turned into text by concatenating with "", for example orderID
        // 1001 becomes "orderID=1001". resultCode is sent as returned.
        map.put("orderType", model.getPayResultResponseModel().getData().getOrderType() + "");
        map.put("orderID", model.getPayResultResponseModel().getData().getOrderID() + "");
        map.put("resultCode", model.getPayResultResponseModel().getData().getResultCode());
        map.put("placeID", model.getLocalPaymentParamModel().getPlaceResponseModel().getPlaceID() + "");
        gotoCRNPage(TP_PAY_COMPLETE_PAGE,map);
    }

    public static void gotoCRNHelpPage() {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",32) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",32).accessFunc(32, new Object[0], null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Logged-out users get an empty string, so the URL still holds "email=" with no value
        // after it.
        map.put("email", Login.isLogin() ? Login.getRegisterEmail(context) : "");
        gotoCRNPage(TP_HELP_PAGE,map);
    }

    public static void gotoCRNBookV2Page(TrainUkLocalV2BookModel bookModel,String source) {
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",33) != null) {
            ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",33).accessFunc(33, new Object[]{bookModel, source}, null);
            return;
        }
        // The stored email and name overwrite the caller's model, as in the other book methods.
        // Here the caller chooses source, where the other book methods fix it to "split" or
        // "normal".
        bookModel.setEmail(BusinessUtils.getStorageEmail());
        bookModel.setName(BusinessUtils.getStorageName());
        Map<String,String> map = new HashMap<>();
        map.put("isLogin", Login.isLogin() ? "1" : "0");
        map.put("source",source);
        map.put("BigData",new Gson().toJson(bookModel));
        // This page key belongs to the split ticket group, so the V2 book page opens from that
        // bundle.
        gotoCRNPage(TP_UK_NEW_BOOK_V2_PAGE,map);
    }

    public static String getCrnAddressOrderService(){
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",1) != null) {
            // Index 1 handler. Its result is cast to String and used as the address for every
            // order service key. If it returns null, gotoCRNPage opens nothing.
            return (String) ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",1).accessFunc(1, new Object[0], null);
        }
        return CRN_RE_URL_ORDER_SERVICE;
    }

    public static String getCrnAddressSplitTicket(){
        if (ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",2) != null) {
            // Index 2 handler. It supplies the address for the second case group of gotoCRNPage's
            // switch, which covers the book, split, store, coupon and pay-complete pages. A null
            // result likewise stops navigation.
            return (String) ASMUtils.getInterface("036784505b22308fc0918c37ba7c2fd8",2).accessFunc(2, new Object[0], null);
        }
        return CRN_RE_URL_SPLIT_TICKET;
    }

}
