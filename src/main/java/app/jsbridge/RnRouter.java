/*
 * Turns page names, deep-link Uris and model objects into CRN page URLs and launches them through
 * UrlRouter2. Most openers fill a string map and call openPage, which hands off to
 * openPageWithBusinessType. That method finds the module for the page name in
 * getPageBundleUrlWithType, turns it into a bundle path with getBundleUrlForModule, and then
 * appends initialPage and the parameters as query text. Other openers bypass that table: they
 * launch a fixed module path and pass their values through setParams. Apart from the two
 * deprecated lookups, each method first offers the call to PatchProxy and returns early when the
 * proxy reports it handled the call. The static isEUPresaleEnabled flag is shared state that picks
 * the module for the two search list pages.
 */
package app.jsbridge;

import android.content.Context;
import android.net.Uri;

import app.common.ServerEnvConfig;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TPLocalSearchListParams;
import com.eltatro.base.model.local.TPLocalContactUsModel;
import com.eltatro.base.model.local.TPLocalSignInModel;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;

import app.bridge.LoginPayBridge;

import app.router.UrlRouter2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.eltatro.base.util.util.StringUtils;
import app.util2.AbTestUtil;
import app.train.search.SearchRequestMapper;
import app.storage.StorageHelper;
import app.locale.UserProfileStore;
import trace.ubt.PageIds;

public class RnRouter {

    /**
     * Passed to every PatchProxy.proxy call in this class. When the proxy reports isSupported, the
     * method returns at once, and getBundleUrlForModule returns the proxy's result instead of
     * computing its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once when the class is initialised and reused afterwards. Launches made with it use the
     * application context, not the current activity.
     */
    private static final Context appContext = FoundationContextHolder.getApplication();

    // EU预售开关：true=使用新模块 rn_tt_eu_presale，false=回退到旧模块 rn_Split_Ticket_Main
    public static boolean isEUPresaleEnabled = true;

    /**
     * Reads orderid, from and biztype from the deep link and passes them on as orderId, from and
     * biztype. A missing query parameter comes back from Uri as null and is still put into the
     * map. The fixed aftersale path is launched from the current activity, without going through
     * the page table.
     */
    public static void openPickUpPage(Uri uri) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{uri}, null, RnRouter.changeQuickRedirect, true, 21465, new Class[]{Uri.class});
        if (r.isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap();
        String orderId = uri.getQueryParameter("orderid");
        String from = uri.getQueryParameter("from");
        String businessType = uri.getQueryParameter("biztype");
        params.put("orderId", orderId);
        params.put("from", from);
        params.put("biztype", businessType);
        params.put("isTransparentBg", "YES");
        params.put("hidedefaultloading", "YES");
        params.put("disableAnimation", "YES");
        UrlRouter2.newBuilder(FoundationContextHolder.getCurrentActivity())
                .setPage("/rn_tt_aftersale/_crn_config?CRNModuleName=rn_tt_aftersale&CRNType=1&initialPage=pickUp")
                .setParams(params)
                .launch();
    }

    /**
     * Copies every query parameter into params and skips null values. For a repeated key only the
     * first value is kept, because getQueryParameter returns the first one.
     */
    public static void openPresaleSearchList(Uri uri) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{uri}, null, RnRouter.changeQuickRedirect, true, 21466, new Class[]{Uri.class});
        if (r.isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap();
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                params.put(key, value);
            }
        }
        String businessType = uri.getQueryParameter("businessType");
        // Non-Asian types always go to rn_tt_eu_presale here, whatever isEUPresaleEnabled says,
        // unlike the page-name routing in getPageBundleUrlWithType.
        if ("jp_train".equals(businessType) || "kr_train".equals(businessType)) {
            // Both branches launch fixed paths instead of calling getBundleUrlForModule, so the
            // debug address lookup in that method is not applied to these two modules.
            UrlRouter2.newBuilder(FoundationContextHolder.getCurrentActivity())
                    .setPage("/rn_train_asia_presale/_crn_config?CRNModuleName=rn_train_asia_presale&CRNType=1&initialPage=MixSearchListPage")
                    .setParams(params)
                    .launch();
        } else {
            UrlRouter2.newBuilder(FoundationContextHolder.getCurrentActivity())
                    .setPage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=MixSearchListPage")
                    .setParams(params)
                    .launch();
        }
    }

    /**
     * use getBundleUrlForModule
     */
    @Deprecated
    public static String getPageBundleUrl(String pageName) {
        // Same lookup with a null business type, so orderDetail always resolves to rn_tt_aftersale
        // here.
        return getPageBundleUrlWithType(pageName, null);
    }

    /**
     * use getBundleUrlForModule
     *
     * @param businessType like BUS, nullable
     *
     * @return bundleUrl with module replaced
     */
    @Deprecated
    public static String getPageBundleUrlWithType(String pageName, String businessType) {
        // The starting value is the module for pages that name no other, such as
        // TPTrainOrderDetailPage, and orderDetail outside the bus case. The default case clears it
        // to an empty string.
        String bundleRelativeUrl = "rn_tt_aftersale";
        // A switch on a null String throws NullPointerException, so pageName must not be null.
        // Cases without break fall through, so each group of names shares the module assigned at
        // the end of the group.
        switch (pageName) {
            case "TPCommonPayCompletePage":
            case "TPTicketCollectionPage":
            case "TPAddJourneyPage":
            case "TPSelfRefundPage":
            case "TPNewPayCompletePage":
            case "TPTicketAlbumPage":
                bundleRelativeUrl = "rn_Order_Service";
                break;
            case "TPGarvoriaPurchasePage":
            case "TPGarvoriaPlusPayCompletePage":
            case "TPGarvoriaDetailsPage":
            case "TPTrainpalCardPayCompletePage":
            case "TPPalPayCompletePage":
            case "TPGarvoriaPayCompletePage":
            case "TPTrainpalCardBookPage":
            case "TPPalProductDetailPage":
            case "TPGarvoriaOrderListPage":
            case "TPPalStorePage":
            case "TPPalStoreOrderListPage":
            case "TPPalStoreOrderDetailsPage":
            case "TPPallerPage":
                bundleRelativeUrl = "rn_xproducts";
                break;
            case "TPUserDetailsPage":
            case "TPEditRegisterInfoPage":
            case "TPVerifyEmailPage":
            case "TPTrainPalStarDetailPage":
            case "TPPaymentSettingPage":
            case "TPInvitesFriendPage":
            case "TPForgetPasswordPage":
            case "TPAboutTrainpalPage":
            case "CurrencySettingPage":
            case "TPRegisterInputExtraInfoPage":
            case "TPLiveTrackerPage":
            case "TPCouponListPage":
            case "TPHelpPage":
            case "TPMessagesPage":
            case "TPFeedbackPage":
            case "TPDeleteAccountWhyPage":
            case "TPContactUsPage":
            case "TPNotificationsPage":
            case "TPPalWalletPage":
            case "TPGarvoRiaPage":
            case "TPChooseOrderListPage":
                bundleRelativeUrl = "rn_common_business";
                break;
            case "SelectPassengerPage":
            case "TPJourneyInfoPage":
            case "TPGBTrainBookPage":
            case "TPPaymentCompletePage":
            // Despite the comments between them, the names from SelectPassengerPage down to
            // EUCardDetailsPage form a single group, and all of them resolve to
            // rn_Split_Ticket_Main.
            case "TPSplitSummaryPage":
                //EU分票相关
            case "TPEuTicketSelectionPage":
            case "TPEUSelectPassengerPage":
            case "TPEuMultiSeatPreviewPage":
            case "TPSplitSummaryOldPage":
            case "TPSelfHelpChangeBookPage":
                //EU预订前
            case "EUCardDetailsPage":
                bundleRelativeUrl = "rn_Split_Ticket_Main";
                break;
            case "TrainSearchListPage":
            case "MixSearchListPage":
                // The flag is read on every call, so changing isEUPresaleEnabled at runtime switches
                // both search pages between modules for later opens.
                if (!isEUPresaleEnabled) {
                    bundleRelativeUrl = "rn_Split_Ticket_Main";
                } else {
                    bundleRelativeUrl = "rn_tt_eu_presale";
                }
                break;
            case "TPTrainOrderDetailPage":
                // 使用默认模块 rn_tt_aftersale
                break;
            case "orderDetail":
                // Remote config is read only when the business type equals BUS, ignoring case. A
                // missing category, a null JSON, or a false or absent enableNewBusOrderDetail
                // keeps rn_tt_aftersale. Example: businessType bus with enableNewBusOrderDetail
                // true gives rn_tt_bus.
                if ("BUS".equalsIgnoreCase(businessType)) {
                    // 配置开启时使用新的巴士订单详情模块
                    CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("TTBusOrderDetailConfig");
                    if (configModel != null) {
                        JSONObject configJson = configModel.configJSON();
                        if (configJson != null && configJson.optBoolean("enableNewBusOrderDetail", false)) {
                            bundleRelativeUrl = "rn_tt_bus";
                        }
                    }
                }
                break;
            case "TPSeasonOrderDetailPage":
            case "TPSeasonListPage":
                bundleRelativeUrl = "rn_season";
                break;
            case "TPHomeSecondPage":
            case "TPNewCustomerCouponPage":
                bundleRelativeUrl = "rn_home_second";
                break;
            default:
                // An unknown page name ends here. The empty module makes getBundleUrlForModule
                // return null, and both openPageWithBusinessType and openPageWithParams then open
                // nothing.
                bundleRelativeUrl = "";
                break;
        }
        return getBundleUrlForModule(bundleRelativeUrl);
    }

    /**
     * @param fileName rn module (bundleName.bundle) ; like  rn_tt_index
     * @return 返回这个模块的bundle地址，模块名为空时返回null
     */
    public static String getBundleUrlForModule(String fileName) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{fileName}, null, RnRouter.changeQuickRedirect, true, 21424, new Class[]{String.class});
        if (r.isSupported) {
            return (String) r.result;
        }
        // Both null and empty module names give null, which callers treat as "no page".
        if (StringUtils.isEmpty(fileName)) {
            return null;
        } else {
            String bundleUrl = "";
            // Release builds always use the module-relative path, and replace fills both #module#
            // slots. Example: rn_season gives
            // /rn_season/index.android.bundle?CRNModuleName=rn_season&CRNType=1.
            if (ServerEnvConfig.isRelease()) {
                bundleUrl = "/#module#/index.android.bundle?CRNModuleName=#module#&CRNType=1".replace("#module#", fileName);
            } else {
                // Outside release builds, a module flagged by the first LoginPayBridge check is
                // loaded over HTTP from that check's address. The second check is consulted only
                // when the first is false. When neither matches, the same relative path as in
                // release is used.
                if (LoginPayBridge.isDebugCrnLocalIp(fileName)) {
                    bundleUrl = "http://#localIP#/index.android.bundle?CRNModuleName=#module#&CRNType=1".replace("#localIP#", LoginPayBridge.getDebugCrnRemoteIp(fileName)).replace("#module#", fileName);
                } else if (LoginPayBridge.isDebugCrnLocalIp2(fileName)) {
                    bundleUrl = "http://#localIP#/index.android.bundle?CRNModuleName=#module#&CRNType=1".replace("#localIP#", LoginPayBridge.getDebugCrnRemoteIp2(fileName)).replace("#module#", fileName);
                } else {
                    bundleUrl = "/#module#/index.android.bundle?CRNModuleName=#module#&CRNType=1".replace("#module#", fileName);
                }
            }
            return bundleUrl;
        }
    }

    /**
     * 新建行程页面
     */
    public static void openAddJourneyPage() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21457, new Class[0]);
        if (r.isSupported) {
            return;
        }
        // TPAddJourneyPage maps to rn_Order_Service in the page table.
        openPage("TPAddJourneyPage", null);
    }

    /**
     * 打开售后聊天的订单选择列表
     */
    public static void openServiceChatOrderList() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21458, new Class[0]);
        if (r.isSupported) {
            return;
        }
        // Only sourcePageCode goes through setParams; passProps is already percent-encoded inside
        // the page string. This launch uses FoundationContextHolder.getContext rather than the
        // current activity or appContext.
        Map<String, Object> params = new HashMap();
        params.put("sourcePageCode", PageIds.sourcePageCode);
        UrlRouter2.newBuilder(FoundationContextHolder.getContext())
                .setPage("/rn_tt_aftersale/_crn_config?CRNModuleName=rn_tt_aftersale&CRNType=1&initialPage=TPChooseOrderListPage&passProps=%7B%22isGoToServiceChat%22%3Atrue%7D")
                .setParams(params)
                .launch();
    }

    /**
     * 联系客服页面
     */
    public static void openContactUsPage(TPLocalContactUsModel model) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{model}, null, RnRouter.changeQuickRedirect, true, 21430, new Class[]{TPLocalContactUsModel.class});
        if (r.isSupported) {
            return;
        }
        // Opening by name sends this page to rn_common_business with no parameters.
        openPageFromName("TPContactUsPage");
    }

    /**
     * 优惠券列表
     */
    public static void openCouponListPage() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21443, new Class[0]);
        if (r.isSupported) {
            return;
        }
        openPage("TPCouponListPage", null);
    }

    /**
     * 打开货币设置页面
     */
    public static void openCurrencySettingPage() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21481, new Class[0]);
        if (r.isSupported) {
            return;
        }
        // CurrencySettingPage resolves to rn_common_business.
        openPage("CurrencySettingPage", null);
    }

    public static void openFeedbackPage(String faqPath, String email, String source) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{faqPath, email, source}, null, RnRouter.changeQuickRedirect, true, 21436, new Class[]{String.class, String.class, String.class});
        if (r.isSupported) {
            return;
        }
        // Each value is appended to the URL text as given. A null argument is appended by
        // StringBuilder as the text null, giving for example email=null.
        Map<String, String> params = new HashMap();
        params.put("path", faqPath);
        params.put("email", email);
        params.put("source", source);
        openPage("TPFeedbackPage", params);
    }

    public static void openHelpPage() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21451, new Class[0]);
        if (r.isSupported) {
            return;
        }
        Map<String, String> params = new HashMap();
        // Users who are not registered get an empty email, so the URL carries email= with nothing
        // after it.
        params.put("email", UserProfileStore.isRegisteredUser() ? UserProfileStore.getRegisterEmail(appContext) : "");
        openPage("TPHelpPage", params);
    }

    /**
     * 打开Paller页面
     *
     * @param memberLevel 会员等级
     */
    public static void openPallerPage(int memberLevel) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{new Integer(memberLevel)}, null, RnRouter.changeQuickRedirect, true, 21456, new Class[]{int.class});
        if (r.isSupported) {
            return;
        }
        Map params = new HashMap();
        // The level is sent as decimal text, so 3 becomes memberLevel=3.
        params.put("memberLevel", memberLevel + "");
        openPage("TPPallerPage", params);
    }

    public static void openMessagesPage() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21442, new Class[0]);
        if (r.isSupported) {
            return;
        }
        openPage("TPMessagesPage", null);
    }

    /**
     * 新客领劵入口
     */
    public static void openNewCustomerCouponPage() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21480, new Class[0]);
        if (r.isSupported) {
            return;
        }
        // These entries are appended in HashMap iteration order, which is not defined, so the
        // relative order of the four keys in the URL is not fixed.
        Map<String, String> params = new HashMap();
        params.put("isTransparentBg", "yes");
        params.put("showType", "present");
        params.put("transparentstatusbar", "1");
        params.put("bgColor", "default");
        openPage("TPNewCustomerCouponPage", params);
    }

    public static void openPageFromName(String pageName) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{pageName}, null, RnRouter.changeQuickRedirect, true, 21425, new Class[]{String.class});
        if (r.isSupported) {
            return;
        }
        // Same as openPage with no parameters.
        openPage(pageName, null);
    }

    public static void openPage(String pageName, Map<String, String> params) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{pageName, params}, null, RnRouter.changeQuickRedirect, true, 21426, new Class[]{String.class, Map.class});
        if (r.isSupported) {
            return;
        }
        // A null business type means only the page name picks the module.
        openPageWithBusinessType(pageName, params, null);
    }


    /**
     * 打开指定pageName的页面
     *
     * @param businessType nullable, 用于识别复用模块下页面的打开，比如orderDetail，不需要时可以传null
     */
    public static void openPageWithBusinessType(String pageName, Map<String, String> params, String businessType) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{pageName, params, businessType}, null, RnRouter.changeQuickRedirect, true, 21427, new Class[]{String.class, Map.class, String.class});
        if (r.isSupported) {
            return;
        }
        // A null URL means the page name is not in the table, and the method returns without
        // launching.
        String bundleUrl = getPageBundleUrlWithType(pageName, businessType);
        if (bundleUrl == null) {
            return;
        }
        // initialPage always comes directly after the bundle query. Example:
        // openPage(TPCouponListPage, null) in a release build gives
        // /rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPCouponListPage.
        String pageNameStr = "&initialPage=" + pageName;
        StringBuilder stringBuilder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys and values are joined without encoding, so values must already be URL-safe.
                // openOrderDetailFromUri encodes its values with Uri.encode before passing them
                // here.
                stringBuilder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }

        String url = bundleUrl + pageNameStr + stringBuilder;
        // Launched with the application context held in appContext.
        UrlRouter2.newBuilder(appContext).setPage(url).launch();
    }

    public static void openPageWithParams(String params) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{params}, null, RnRouter.changeQuickRedirect, true, 21428, new Class[]{String.class});
        if (r.isSupported) {
            return;
        }
        // params is a page name, optionally followed by &key=value pairs; a null string throws at
        // contains. Only the text before the first & is used for the module lookup, while the
        // whole string follows initialPage=. Example: TPHelpPage&email=x resolves to
        // rn_common_business and ends in &initialPage=TPHelpPage&email=x.
        String pageName = params;
        if (pageName.contains("&")) {
            pageName = pageName.split("&")[0];
        }
        String bundleUrl = getPageBundleUrl(pageName);
        if (bundleUrl == null) {
            return;
        }
        String pageNameStr = "&initialPage=" + params;
        String url = bundleUrl + pageNameStr;
        UrlRouter2.newBuilder(appContext).setPage(url).launch();
    }

    /**
     * 支付设置页面
     */
    public static void openPaymentSettingPage() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21455, new Class[0]);
        if (r.isSupported) {
            return;
        }
        Map<String, String> params = new HashMap();
        // abtest is always sent as true from this opener.
        params.put("abtest", "true");
        openPage("TPPaymentSettingPage", params);
    }

    /**
     * 商品详情
     */
    public static void openProductDetailPage(int productId) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{new Integer(productId)}, null, RnRouter.changeQuickRedirect, true, 21441, new Class[]{int.class});
        if (r.isSupported) {
            return;
        }
        Map<String, String> params = new HashMap();
        // The key is ProductId with a capital P, and the id is sent as decimal text.
        params.put("ProductId", String.valueOf(productId));
        openPage("TPPalProductDetailPage", params);
    }

    public static void openAfterSaleCardList() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21435, new Class[0]);
        if (r.isSupported) {
            return;
        }
        // A fixed path to rn_tt_xproduct, chosen without the page table and launched with no
        // parameters.
        UrlRouter2.newBuilder(appContext).setPage("/rn_tt_xproduct/_crn_config?CRNModuleName=rn_tt_xproduct&CRNType=1&initialPage=AfterSaleCardList").launch();
    }

    public static void openGarvoriaPurchaseList() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21433, new Class[0]);
        if (r.isSupported) {
            return;
        }
        // A new mutable map is passed because the callee writes isNew into it.
        openGarvoriaPurchaseListWithParams(new HashMap());
    }

    public static void openGarvoriaPurchaseListWithParams(HashMap<String, Object> params) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{params}, null, RnRouter.changeQuickRedirect, true, 21434, new Class[]{HashMap.class});
        if (r.isSupported) {
            return;
        }
        // This writes isNew into the caller's map, so the map must be mutable and the change stays
        // visible to the caller. openGarvoriaPurchaseList passes a fresh one.
        params.put("isNew", AbTestUtil.isTrainVariantB() ? "1" : "0");
        // Unlike openPage, the values here go through setParams rather than URL text. isNew is 1
        // only when AbTestUtil.isTrainVariantB returns true.
        UrlRouter2.newBuilder(appContext).setPage("/rn_tt_xproduct/_crn_config?CRNModuleName=rn_tt_xproduct&CRNType=1&initialPage=GarvoriaPurchaseListPage").setParams(params).launch();
    }

    public static void openRegisterExtraInfoPage(TPLocalSignInModel model) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{model}, null, RnRouter.changeQuickRedirect, true, 21479, new Class[]{TPLocalSignInModel.class});
        if (r.isSupported) {
            return;
        }
        Map<String, String> params = new HashMap();
        // The source and callback tag come from the sign-in model and are appended to the URL
        // unencoded.
        params.put("source", model.getSource());
        params.put("callbackName", model.getCallbackTagName());
        openPage("TPRegisterInputExtraInfoPage", params);
    }


    /**
     * 打开搜索结果页
     * 跳转并打开CRN搜索结果页
     */
    public static void openSearchListPage(TPLocalSearchListParams tpSearchModel, boolean fromSortApp) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{tpSearchModel, new Byte(fromSortApp ? (byte) 1 : (byte) 0)}, null, RnRouter.changeQuickRedirect, true, 21473, new Class[]{TPLocalSearchListParams.class, boolean.class});
        if (r.isSupported) {
            return;
        }
        try {
            // searchType 2 counts as a round trip, and searchType 1 with direction IN (any case)
            // counts as inbound; both open TrainSearchListPage, and any other search opens
            // MixSearchListPage. Either name then takes its module from isEUPresaleEnabled in the
            // page table.
            boolean isRoundTrip = tpSearchModel.getSearchType() == 2;
            boolean isInbound = tpSearchModel.getSearchType() == 1 && "IN".equalsIgnoreCase(tpSearchModel.direction);
            String pageName;
            if (isRoundTrip || isInbound) {
                pageName = "TrainSearchListPage";
            } else {
                pageName = "MixSearchListPage";
            }
            // The search parameters are serialised to JSON with Gson and stored under
            // SEARCH_LIST_PARAMS_DATA before the launch, so the data is in place when the page
            // opens. The page receives only that key, as storageKey. Each search overwrites the
            // previous entry.
            Map map = SearchRequestMapper.buildSearchParams(tpSearchModel, fromSortApp);
            String data = new Gson().toJson(map);
            StorageHelper.putDefault("SEARCH_LIST_PARAMS_DATA", data);
            // 根据当前businessType打开对应业务CRN搜索列表页
            Map<String, String> params = new HashMap<>();
            params.put("storageKey", "SEARCH_LIST_PARAMS_DATA");
            openPageWithBusinessType(pageName, params, tpSearchModel.getBusinessType());
            //记录打开搜索结果页的ubt
            UbtUtil.setSourceCodes(appContext, map.get("departureLocationCode").toString(), map.get("arrivalLocationCode").toString());
        } catch (Exception e) {
            // Any exception from building, storing, opening or tracing lands here. It is reported
            // as a gotoCRNSearchListPageError click and is not rethrown.
            UbtUtil.traceClick("gotoCRNSearchListPageError", e.getMessage());
        }
    }

    public static void openStarDetailPage() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, RnRouter.changeQuickRedirect, true, 21460, new Class[0]);
        if (r.isSupported) {
            return;
        }
        // TPTrainPalStarDetailPage resolves to rn_common_business.
        openPage("TPTrainPalStarDetailPage", null);
    }

    public static void openOrderDetailFromUri(Uri rnUri) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{rnUri}, null, RnRouter.changeQuickRedirect, true, 21464, new Class[]{Uri.class});
        if (r.isSupported) {
            return;
        }
        // 亚洲订单详情页
        String businessType = rnUri.getQueryParameter("businessType");
        // The Asia branch is chosen by the businessType query key, while the bus choice in the
        // other branch reads the biztype key.
        if ("jp_train".equals(businessType) || "kr_train".equals(businessType)) {
            Map<String, Object> params = new HashMap<>();
            for (String key : rnUri.getQueryParameterNames()) {
                String value = rnUri.getQueryParameter(key);
                if (value != null) {
                    // Values are percent-encoded before being handed to setParams.
                    params.put(key, Uri.encode(value));
                }
            }
            UrlRouter2.newBuilder(FoundationContextHolder.getCurrentActivity())
                    .setPage("/rn_train_asia_aftersale/_crn_config?CRNModuleName=rn_train_asia_aftersale&CRNType=1&initialPage=orderDetail")
                    .setParams(params)
                    .launch();
        } else {
            // 其他业务订单详情页
            Map<String, String> params = new HashMap<>();
            for (String key : rnUri.getQueryParameterNames()) {
                String value = rnUri.getQueryParameter(key);
                if (value != null) {
                    // Encoding matters here because openPageWithBusinessType puts these values
                    // straight into the URL text.
                    params.put(key, Uri.encode(value));
                }
            }
            // Example: biztype=bus with the bus config enabled routes orderDetail to rn_tt_bus;
            // any other biztype, or none, uses rn_tt_aftersale.
            openPageWithBusinessType("orderDetail", params, rnUri.getQueryParameter("biztype"));
        }
    }

}
