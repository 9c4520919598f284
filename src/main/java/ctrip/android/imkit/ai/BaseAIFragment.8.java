package ctrip.android.imkit.ai;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.utils.CustomAIModelUtil;
import ctrip.android.imkit.ai.manager.AIQuestionSyncManager;
import ctrip.android.imkit.ai.manager.PollingManager;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.events.ActionOrderChangeEvent;
import ctrip.android.imkit.widget.chat.ChatUserQAFakeHolder;
import ctrip.android.imkit.widget.dialog.orders.IMKitPopOrders;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogParams;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogReqData;
import ctrip.android.imkit.widget.dialog.orders.PageType;
import ctrip.android.imkit.widget.dialog.orders.TabType;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.implus.ai.CommonFAQAPIV2;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseAIFragment extends AIGroupChatFragment implements AIQuestionSyncManager.RelQCallBack, TextWatcher, PollingManager.PollingStatusListener {

    public enum TitleLayout {
        Default,
        Default_Order;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    protected TitleLayout customTitleLayout = TitleLayout.Default_Order;
    protected String customAI_SupplierName;
    protected String customAI_SupplierPid;
    protected String customAI_SupplierId;

    @Override
    public void updateAIToken(String token, String thpToken) {
        // A Robust hot patch registered for this method runs instead of the body and the method
        // returns at once; every method in this class starts with the same check.
        if (PatchProxy.proxy(new Object[]{token, thpToken}, this, changeQuickRedirect, false, 37444, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // Empty values never overwrite a token already held, so a caller can update one token by
        // passing null or "" for the other.
        if (!TextUtils.isEmpty(token)) {
            customAI_AIToken = token;
        }
        if (!TextUtils.isEmpty(thpToken)) {
            customAI_ThirdPartyToken = thpToken;
        }
    }

    public void updateGroupAgentFlag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37415, new Class[0]).isSupported) {
            return;
        }
        hasAgent = CustomAIModelUtil.getMasterFromMembers(this.receiverMembers, false) != null;
    }

    public void updateOrderLayout(final boolean show, final String title, final String des1,
                                  final String status, final String url) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), title, des1, status, url}, this, changeQuickRedirect, false, 37411, new Class[]{Boolean.TYPE, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        // Only the Default_Order title layout shows the order bar; any other layout ignores the
        // update.
        if (customTitleLayout() != TitleLayout.Default_Order) {
            return;
        }
        // The view work is posted to the UI thread because callers such as event handlers and
        // network callbacks may run on other threads.
        ThreadUtils.runOnUiThread(() -> _lambda$updateOrderLayout$0(title, des1, url, status, show));
    }

    @Override
    public boolean updateSessionId(String sessionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionId}, this, changeQuickRedirect, false, 37401, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The polling manager gets the new session before super stores it, so polling does not
        // keep using the old session.
        PollingManager pollingManager = this.customAI_PollingManager;
        if (pollingManager != null) {
            pollingManager.updateSessionId(sessionId);
        }
        return super.updateSessionId(sessionId);
    }

    @Override
    public void updateTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37455, new Class[0]).isSupported) {
            return;
        }
        super.updateTitleBar();
        // The avatar is refreshed after super so the title bar's own update does not overwrite it.
        changeAvatar(this.receiverMembers);
    }

    public void sendGetCommonFAQ(boolean isFAQ, String message, boolean needOrderOnly, IMResultCallBack<org.json.JSONObject> callBack) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFAQ ? (byte) 1 : (byte) 0), message, new Byte(needOrderOnly ? (byte) 1 : (byte) 0), callBack}, this, changeQuickRedirect, false, 37442, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE, IMResultCallBack.class}).isSupported) {
            return;
        }
        // The cached fake Q&A models are cleared before each request, so the reply never shows
        // entries from an earlier request.
        ChatUserQAFakeHolder.clearCacheModels();
        com.alibaba.fastjson.JSONObject supplierInfo = new com.alibaba.fastjson.JSONObject();//供应商信息
        supplierInfo.put("supplierid", customAI_SupplierId);
        supplierInfo.put("supplierpid", customAI_SupplierPid);
        String supplierInfoStr = supplierInfo.toJSONString();
        String curLocale = IMLocaleUtil.getLocale();
        // Taken before the request is sent, so the fake FAQ is stamped with the time it was asked,
        // not when the reply arrived.
        final long timeStamp = System.currentTimeMillis();


        // The built-in handler is used only when the caller passes no callback; it drops failures
        // without a message.
        IMResultCallBack<org.json.JSONObject> callBack2 = callBack != null ? callBack : new IMResultCallBack<org.json.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final ErrorCode errorCode, final org.json.JSONObject jsonObject, final Exception e) {
                if (PatchProxy.proxy(new Object[]{errorCode, jsonObject, e}, this, changeQuickRedirect, false, 37520, new Class[]{ErrorCode.class, org.json.JSONObject.class, Exception.class}).isSupported) {
                    return;
                }
                BaseAIFragment.access$4000(BaseAIFragment.this, false);
                ThreadUtils.runOnUiThread(() -> {
                    if (PatchProxy.proxy(new Object[]{errorCode, jsonObject, new Byte(needOrderOnly ? (byte) 1 : (byte) 0), new Long(timeStamp)}, this, changeQuickRedirect, false, 37522, new Class[]{ErrorCode.class, org.json.JSONObject.class, Boolean.TYPE, Long.TYPE}).isSupported) {
                        return;
                    }
                    if (errorCode == ErrorCode.SUCCESS && jsonObject != null) {
                        // A sessionId in the reply replaces the current session before the FAQ is
                        // added to the UI.
                        if (jsonObject.has("sessionId")) {
                            BaseAIFragment.this.updateSessionId(jsonObject.optString("sessionId"));
                        }
                        String botUID = BaseAIFragment.this.getBotUID();
                        // With no bot UID the reply is discarded, because the fake FAQ needs a
                        // sender.
                        if (!TextUtils.isEmpty(botUID)) {
                            BaseAIFragment.this.addFakeFAQToUI_C2O(botUID, jsonObject, needOrderOnly, timeStamp);
                        }
                    }
                });

            }
        };

        String getMode = getCurrentScene();
        String faqExtInfo = this.chatOptions == null ? null : chatOptions.faqExtInfo;
        CommonFAQAPIV2.GetCommonProblemsRequest b = new CommonFAQAPIV2.GetCommonProblemsRequest(bizType, fromPageCode, chatId,
                getOrderIdStr(), getSessionId(), generateCoordinate(), message, customAI_AIToken,
                customAI_ThirdPartyToken,
                supplierInfoStr,
                curLocale,
                customAI_BU,
                getMode,
                checkShowHistoryMessage(),
                null,
                faqExtInfo
        );
        CommonFAQAPIV2.sendGetCommonFAQV2(b, callBack2);
    }

    @Override
    public boolean chooseOtherOrder(IMOrderDialogCloseData closeData, IMOrderDialogReqData reqData, final IMOrderSelectListener clickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{closeData, reqData, clickListener}, this, changeQuickRedirect, false, 37403, new Class[]{IMOrderDialogCloseData.class, IMOrderDialogReqData.class, IMOrderSelectListener.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return chooseOtherOrder(closeData, true, reqData, clickListener);
    }

    public boolean chooseOtherOrder(IMOrderDialogCloseData closeData, boolean showPopOnEmpty, IMOrderDialogReqData reqData, final IMOrderSelectListener clickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{closeData, new Byte(showPopOnEmpty ? (byte) 1 : (byte) 0), reqData, clickListener}, this, changeQuickRedirect, false, 37404, new Class[]{IMOrderDialogCloseData.class, Boolean.TYPE, IMOrderDialogReqData.class, IMOrderSelectListener.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A second tap within 300 ms returns true as if handled, but no dialog opens.
        if (Utils.isFastClick(300)) {
            return true;
        }
        // A null closeData is treated as the all-tabs order scene.
        if (closeData == null) {
            closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
        }
        // The order-only scene drops History and Favorite, and the product-only scene drops Order.
        boolean needHisEntrance = needHistoryEntrance() && closeData.scene != IMOrderDialogCloseData.Scene.OrderSelect;
        boolean needOrderEntrance = needOrderEntrance() && closeData.scene != IMOrderDialogCloseData.Scene.ProductSelect;
        List<TabType> tabTypes = new ArrayList<>();
        if (needHisEntrance) {
            tabTypes.addAll(Arrays.asList(TabType.History, TabType.Favorite));
        }
        if (needOrderEntrance) {
            // Order always goes first. With both entrances the tabs are [Order, History,
            // Favorite]; with only history they are [History, Favorite].
            tabTypes.add(0, TabType.Order);
        }
        boolean defaultOnOrder = true;
        TabType defaultType = null;
        // With no tabs the default tab stays null, and the order button is logged.
        if (!Utils.emptyList(tabTypes)) {
            defaultType = tabTypes.get(0);
            if (closeData.scene == IMOrderDialogCloseData.Scene.ALLSelect_History) {
                defaultOnOrder = false;
                defaultType = TabType.History;
            }
        }
        if (defaultOnOrder) {
            IMLogWriterUtil.logOrderChooseBtn((ChatDetailContact.IPresenter) this.mPresenter, currentChatStatus());
        } else {
            IMLogWriterUtil.logHistoryChooseBtn((ChatDetailContact.IPresenter) this.mPresenter, currentChatStatus());
        }
        refreshLoadingDialog(true);
        String currentOrderId = reqData != null ? reqData.currentOrderId : null;
        // Without reqData the search type is 2; only type 1 counts as a search.
        int searchType = reqData != null ? reqData.searchType : 2;
        boolean bySearch = searchType == 1;
        IMOrderDialogParams params = new IMOrderDialogParams();
        params.bu = customAI_BU;
        params.bizType = bizType;
        params.chatId = generateChatId();
        params.sessionId = getSessionId();
        // An empty order id from reqData falls back to the chat's current order id.
        params.currentOid = TextUtils.isEmpty(currentOrderId) ? getOrderIdStr() : currentOrderId;
        params.requestOrderUrl = getChooseOrderUrl();
        params.thpToken = getTPToken();
        params.searchType = searchType;
        // Search requests carry no trip order URL.
        params.tripOrderUrl = !bySearch ? tripOrderUrl() : null;
        params.supportTabs = tabTypes;
        TabType finalDefaultType1 = defaultType;
        params.defaultTab = finalDefaultType1;
        params.orderIds = closeData.relativeReqOrderList;

        final IMOrderDialogCloseData finalCcloseData = closeData;

        final boolean finalBySearch = bySearch;
        return IMKitPopOrders.chooseOrderAndProduct(params, finalDefaultType1, new IMResultCallBack<IMOrderDialogParams>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(ErrorCode errorCode, IMOrderDialogParams result, Exception exception) {
                if (PatchProxy.proxy(new Object[]{errorCode, result, exception}, this, changeQuickRedirect, false, 37490, new Class[]{ErrorCode.class, IMOrderDialogParams.class, Exception.class}).isSupported) {
                    return;
                }
                BaseAIFragment.access$1900(BaseAIFragment.this, false);
                if (errorCode == ErrorCode.SUCCESS) {
                    boolean supportSearchOrder = result.orderConfig != null && result.orderConfig.needSearchOrder;
                    // Empty results always report failure to the listener, but the popup still
                    // opens unless showPopOnEmpty is false.
                    if (result.emptyData()) {
                        if (clickListener != null) {
                            clickListener.onFailed();
                        }
                        if (!showPopOnEmpty){
                            return;
                        }
                    }

                    // The search-history entrance is logged only for non-search requests that
                    // returned search infos.
                    boolean needSearchHisEntrance = !finalBySearch && !Utils.emptyList(result.searchInfos);
                    final String callSource = finalCcloseData.sourceCallPop;
                    final String msgId = finalCcloseData.msgIdCallPop;
                    IMLogWriterUtil.OrderShowParam showParam = new IMLogWriterUtil.OrderShowParam();
                    showParam.supportTabs = tabTypes;
                    showParam.defaultTab = finalDefaultType1;
                    showParam.bySearch = finalBySearch ? "T" : "F";
                    showParam.withSearchHisEntrance = needSearchHisEntrance;

                    // The page type follows the tab chosen in the result, not the one requested; a
                    // search later forces SearchResult regardless.
                    if (result.defaultTab == TabType.History) {
                        result.pageType = PageType.ViewHistory;
                        IMLogWriterUtil.logOrderPopShow(null, result.historyInfos, showParam,
                                callSource, msgId);
                    } else if (result.defaultTab == TabType.Favorite) {
                        result.pageType = PageType.Favorite;
                        IMLogWriterUtil.logOrderPopShow(null, result.favoriteInfos, showParam,
                                callSource, msgId);
                    } else {
                        result.pageType = PageType.OrderList;
                        // A search logs the search results rather than the order list.
                        IMLogWriterUtil.logOrderPopShow(finalBySearch ? result.searchInfos : result.orderInfos,
                                null, showParam, callSource, msgId);
                    }

                    IMKitPopOrders popOrders = new IMKitPopOrders(getContext(), getBizType(), BaseAIFragment.this.currentChatStatus(), getSessionId());
                    result.needNonOrderBtn = !isPreSaleChat() && CTIMHelperHolder.getUserHelper().needAsTurnPs();
                    result.supportSearchOrder = supportSearchOrder && !finalBySearch;
                    result.closeData = finalCcloseData;
                    result.sourceCallPop = callSource;
                    result.msgIdCallPop = msgId;
                    if (finalBySearch) result.pageType = PageType.SearchResult;
                    popOrders.showOrders((ChatDetailContact.IPresenter) mPresenter, getContext(), generateChatId(),
                            result, clickListener);
                } else {
                    ChatCommonUtil.showCommonErrorToast();
                    if (clickListener != null) {
                        clickListener.onFailed();
                    }
                }
            }
        });
    }

    @Override
    public boolean startChatOnCreate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37382, new Class[0]);
        if (proxy.isSupported) return (Boolean) proxy.result;
        return startChatOnCreate(false);
    }

    @Subscribe
    public void onEvent(final ActionOrderChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37386, new Class[]{ActionOrderChangeEvent.class}).isSupported) {
            return;
        }
        // Events for other chats are ignored; the chat id comparison ignores case.
        if (event == null || !StringUtil.equalsIgnoreCase(event.chatId, generateChatId())) {
            return;
        }
        if (aiAskForbidden()) {
            return;
        }
        // A positive noneOrderService logs a no-order choice and carries on even without an order.
        // Zero with no order is ignored. A negative value falls through unchanged.
        if (event.noneOrderService > 0) {
            IMLogWriterUtil.logNoneOrderSelect((ChatDetailContact.IPresenter) this.mPresenter, event.noneOrderSource, currentChatStatus(), event.source);
        } else if (event.noneOrderService == 0) {
            if (event.orderInfo == null) {
                return;
            }
        }
        // An order with an app jump URL opens that page and does not switch the chat's current
        // order.
        if (event.orderInfo != null && event.orderInfo.jumpUrl != null && !TextUtils.isEmpty(event.orderInfo.jumpUrl.app)) {
            ChatH5Util.openUrl(getContext(), event.orderInfo.jumpUrl.app, null);
        } else {
            parseOrder(event);
        }
    }

    public void parseOrder(final ActionOrderChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37410, new Class[]{ActionOrderChangeEvent.class}).isSupported || event == null) {
            return;
        }
        AIOrderInfo orderInfo = event.orderInfo;
        if (orderInfo != null) {
            // passJson becomes the third-party token; the AI token is passed back unchanged, and
            // an empty passJson leaves the old token in place.
            updateAIToken(customAI_AIToken, orderInfo.passJson);
        }

        // A null order clears the title, status, description and URL to "" and the order id to
        // null.
        customAI_OrderTitle = orderInfo != null ? orderInfo.title : "";
        customAI_OrderStatus = orderInfo != null ? orderInfo.status : "";
        customAI_OrderDesc = orderInfo != null ? orderInfo.getDesc() : "";
        customAI_Url = orderInfo != null ? orderInfo.orderActionUrl : "";
        // An order id that fails validOrderId is stored as null.
        customAI_OrderId = orderInfo != null && validOrderId(orderInfo.orderID) ? orderInfo.orderID : null;
        String supplierId = orderInfo != null ? orderInfo.supplierId : "";
        // Without an order, the supplier comes from the product info instead.
        if (orderInfo == null) {
            AIProductInfo productInfo = event.productInfo;
            supplierId = productInfo != null ? productInfo.supplierId : "";
        }
        // Supplier pid and name are reset only when a new supplier id arrives; otherwise the
        // previous supplier stays.
        if (!TextUtils.isEmpty(supplierId)) {
            customAI_SupplierId = supplierId;
            customAI_SupplierPid = "";
            customAI_SupplierName = "";
        }
        // The order bar is always shown here, even with empty fields after a null order.
        updateOrderLayout(true, customAI_OrderTitle, customAI_OrderDesc, customAI_OrderStatus, customAI_Url);
        updateCurrentThread(event);
    }
}
