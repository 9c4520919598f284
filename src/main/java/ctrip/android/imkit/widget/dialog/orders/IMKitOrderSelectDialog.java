/*
 * Shows a bottom-sheet dialog in which the user picks an order, a recently viewed product or a
 * favorite product, and reports the choice through IMOrderSelectListener. The constructor copies
 * the preloaded lists from IMOrderDialogParams and marks the default tab's data as already loaded.
 * onCreate then binds the views, sets the close icon, page type and tabs, and renders the first
 * list. Switching tabs fetches the other lists through IMKitPopOrders only when needed, caching
 * each result with a loaded flag, while the search flows push a search page with a back icon. The
 * shared params object is changed along the way (searchType, orderIds, supportSearchOrder,
 * closeData), and dismiss hands closeData to the listener before clearing it.
 */
package ctrip.android.imkit.widget.dialog.orders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.eltatro.train.R;

import ctrip.android.imdomain.IMFontStyle;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.manager.IMLoadingManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.FixedLinearLayoutManager;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.dialog.IMKitBaseBottomDialog;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;

import java.util.List;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

/**
 * Paths that must close without notifying onDismiss call super.dismiss() directly instead of the
 * overridden dismiss().
 */
public class IMKitOrderSelectDialog extends IMKitBaseBottomDialog {
    private static final String TAG = "IMKitOrderSelectDialog";
    private IMOrderSelectListener clickListener;

    private IMOrderDialogParams params;

    /**
     * Decides the close icon: Close dismisses the dialog, while Back returns from a search page to
     * the order list. onKeyBack reads it too.
     */
    private CloseType closeType = CloseType.Close;
    /**
     * Current page. Every open*Page method and setupAdapterParams branch on it, so it must be set
     * before a list is rendered.
     */
    private PageType pageType = PageType.OrderList;

    private List<AIOrderInfo> orderInfos;
    /**
     * Previously searched orders. They are shown on the SearchHistory page and decide whether the
     * search-history entrance appears.
     */
    private List<AIOrderInfo> searchInfos;
    /**
     * Each *DataGot flag means the matching list is cached and its tab must not fetch again.
     * initData sets the default tab's flag because that list arrives in params.
     */
    private boolean orderDataGot;
    private List<AIProductInfo> historyInfos;
    private boolean historyDataGot;
    private List<AIProductInfo> favoriteInfos;
    private boolean favoriteDataGot;

    // 商品列表页，有3个可切换tab:订单、浏览历史、收藏
    private List<TabType> supportTabs;

    private IMKitFontView icClose;
    private IMKitFontView icSearch;
    private IMTextView tvPopTitle;
    private RecyclerView rvOrderList;
    private IMKitOrderAdapter orderAdapter;
    private IMKitOrderAdapter.Params adapterParams;

    private View nonOrderBtn;
    private TabLayout tabLayout;
    private View dialogLoading;

    /**
     * With null params nothing is seeded and onCreate closes the dialog at once. Otherwise the
     * fields are filled from params before any view exists.
     */
    public IMKitOrderSelectDialog(@NonNull Context context, IMOrderDialogParams params, IMOrderSelectListener clickListener) {
        super(context);
        this.params = params;
        if (this.params != null) {
            initData();
            closeType = params.closeType;
            pageType = params.pageType;
            supportTabs = params.supportTabs;
        }

        this.clickListener = clickListener;
    }

    /**
     * Merges the JSON object held in closeData.transferChatDataType into the response object, and
     * keys from params overwrite matching response keys. For example {"a":1} merged with {"b":2}
     * gives {"a":1,"b":2}. An empty response, missing closeData or empty transferChatDataType
     * returns the input unchanged.
     */
    private String appendAIParams(String responseData) {
        if (!TextUtils.isEmpty(responseData) && params.closeData != null && !TextUtils.isEmpty(params.closeData.transferChatDataType)) {
            JSONObject res = JSON.parseObject(responseData);
            res.putAll(JSON.parseObject(params.closeData.transferChatDataType));
            responseData = res.toString();
        }
        return responseData;
    }

    /**
     * Leaves a search page by restoring the X icon and the order-list page, then re-renders the
     * cached orderInfos without a new request.
     */
    private void backAction() {
        setupCloseAction(CloseType.Close);
        setupPageType(PageType.OrderList);
        processOrderList(orderInfos, null);
    }

    private void closeAction() {
        dismiss();
    }


    /**
     * The search icon shows only when the caller asks for it and order search is supported. The
     * click listener is attached again on every call, whatever the visibility.
     */
    private void enableOrderSearchEntrance(boolean show) {
        icSearch.setVisibility(show && params.supportSearchOrder ? View.VISIBLE : View.GONE);
        icSearch.setOnClickListener(v -> searchOrders("c_implus_searchbyother_icon"));
    }

    /**
     * Tabs are shown only with two or more supported tabs, and they are hidden on both search
     * pages.
     */
    private void enableTabLayout() {
        boolean showTabs = Utils.getListSize(supportTabs) > 1 && !isOrderSearchPage();
        tabLayout.setVisibility(showTabs ? View.VISIBLE : View.GONE);
    }

    /**
     * Renders the cached favorites at once and fetches only if they were never loaded. The
     * callback drops its result once the dialog is closed. openFavoritePage draws only while the
     * Favorite tab is current, so a late reply is cached but not drawn over another tab.
     */
    private void getFavorite() {
        adapterParams.loadingFailed = false;
        openFavoritePage(favoriteInfos);
        if (favoriteDataGot) {
            return;
        }
        // The loading overlay hides the list until the callback turns it off, on both success and
        // failure.
        refreshLoadingInDialog(true);
        // The shared params carry the request mode, and each fetch path sets its own value before
        // calling out.
        params.searchType = 2;
        IMKitPopOrders.chooseOrderAndProduct(params, TabType.Favorite, (resultCode, data, e) -> {
            if (!isShowing()) {
                return;
            }

            // On failure the flag stays false, so opening the tab again retries. loadingFailed is
            // passed to the adapter on the next render.
            if (resultCode == IMResultCallBack.ErrorCode.SUCCESS && data != null) {
                favoriteInfos = data.favoriteInfos;
                favoriteDataGot = true;
                IMLogWriterUtil.OrderShowParam showParam = new IMLogWriterUtil.OrderShowParam();
                showParam.supportTabs = supportTabs;
                showParam.defaultTab = TabType.Favorite;
                showParam.bySearch = "F";
                showParam.withSearchHisEntrance = false;
                IMLogWriterUtil.logOrderPopShow(null, favoriteInfos, showParam, params.sourceCallPop, params.msgIdCallPop);
            } else {
                adapterParams.loadingFailed = true;
            }
            openFavoritePage(favoriteInfos);
            refreshLoadingInDialog(false);
        });
    }
    /**
     * Uses the same flow as getFavorite for the viewed-history list: cached data first, then a
     * single fetch whose result is kept in historyInfos and historyDataGot.
     */
    private void getHistory() {
        adapterParams.loadingFailed = false;
        openHistoryPage(historyInfos);
        if (historyDataGot) {
            return;
        }
        refreshLoadingInDialog(true);
        params.searchType = 2;

        IMKitPopOrders.chooseOrderAndProduct(params, TabType.History, (resultCode, data, e) -> {
            if (!isShowing()) {
                return;
            }

            if (resultCode == IMResultCallBack.ErrorCode.SUCCESS && data != null) {
                historyInfos = data.historyInfos;
                historyDataGot = true;
                IMLogWriterUtil.OrderShowParam showParam = new IMLogWriterUtil.OrderShowParam();
                showParam.supportTabs = supportTabs;
                showParam.defaultTab = TabType.History;
                showParam.bySearch = "F";
                showParam.withSearchHisEntrance = false;
                IMLogWriterUtil.logOrderPopShow(null, historyInfos, showParam, params.sourceCallPop, params.msgIdCallPop);
            } else {
                adapterParams.loadingFailed = true;
            }
            openHistoryPage(historyInfos);
            refreshLoadingInDialog(false);
        });
    }
    /**
     * Uses the same on-demand load for the order tab. The reply also refreshes searchInfos and
     * whether order search is supported, and both change the footer and search entrances.
     */
    private void getOrders() {
        adapterParams.loadingFailed = false;
        openOrderPage(orderInfos);
        if (orderDataGot) {
            return;
        }
        refreshLoadingInDialog(true);

        params.searchType = 2;
        // orderIds is cleared so that no ids set earlier on the shared params are carried into
        // this tab request.
        params.orderIds = null;

        IMKitPopOrders.chooseOrderAndProduct(params, TabType.Order, (resultCode, data, e) -> {
            if (!isShowing()) {
                return;
            }

            if (resultCode == IMResultCallBack.ErrorCode.SUCCESS && data != null) {
                orderInfos = data.orderInfos;
                searchInfos = data.searchInfos;
                // Overwrites the caller's flag, so from here on the search icon and the footer
                // entrances follow the returned order config.
                params.supportSearchOrder = data.orderConfig != null && data.orderConfig.needSearchOrder;
                orderDataGot = true;
                IMLogWriterUtil.OrderShowParam showParam = new IMLogWriterUtil.OrderShowParam();
                showParam.supportTabs = supportTabs;
                showParam.defaultTab = TabType.Order;
                showParam.bySearch = "F";
                showParam.withSearchHisEntrance = !Utils.emptyList(searchInfos);
                IMLogWriterUtil.logOrderPopShow(orderInfos, null, showParam, params.sourceCallPop, params.msgIdCallPop);
            } else {
                adapterParams.loadingFailed = true;
            }
            openOrderPage(orderInfos);
            refreshLoadingInDialog(false);
        });
    }


    /**
     * Runs after the user has completed a search step. It uses the app-wide loading dialog rather
     * than the in-dialog overlay, then shows a SearchResult page or an error toast.
     */
    private void getSearchOrders() {
        IMLoadingManager.instance().refreshLoadingDialog(mContext, true);
        params.searchType = 1;

        IMKitPopOrders.getOrders(params, (resultCode, data, ex) -> {
            // Loading is hidden before the isShowing check, so it never stays up after the dialog
            // has closed.
            IMLoadingManager.instance().refreshLoadingDialog(mContext, false);
            if (!isShowing()) {
                return;
            }

            if (resultCode == IMResultCallBack.ErrorCode.SUCCESS && data != null) {
                openSearchPage(data.getOrderListWithFilter(data.searchOrderDetails, null), PageType.SearchResult);
            } else {
                ChatCommonUtil.showCommonErrorToast();
            }
        });
    }

    /**
     * For calls from VoIP, super.dismiss skips the onDismiss callback and keeps closeData;
     * otherwise the normal dismiss reports it. In both cases the listener then receives the trip
     * order url.
     */
    private void gotoAllOrders() {
        if (!IMKitPopOrders.fromVoIP(params.sourceCallPop)) {
            dismiss();
        } else {
            super.dismiss();
        }
        if (clickListener != null) {
            clickListener.gotoAllOrders(params.tripOrderUrl);
        }
    }

    /**
     * If no default tab is given, the first supported tab is used, so [History, Order] makes
     * History the default. Any default other than History or Favorite counts as the order tab,
     * including null when no tabs exist.
     */
    private void initData() {
        if (params.defaultTab == null && !Utils.emptyList(params.supportTabs)) {
            params.defaultTab = params.supportTabs.get(0);
        }

        if (params.defaultTab == TabType.History) {
            historyDataGot = true;
        } else if (params.defaultTab == TabType.Favorite) {
            favoriteDataGot = true;
        } else {
            orderDataGot = true;
        }
        orderInfos = params.orderInfos;
        searchInfos = params.searchInfos;
        historyInfos = params.historyInfos;
        favoriteInfos = params.favoriteInfos;
    }

    /**
     * Must run after setContentView because it looks up views. adapterParams is created here and
     * reused by every later render.
     */
    private void initViewData() {
        icClose = findViewById(R.ViewIds.order_pop_close);
        icSearch = findViewById(R.ViewIds.order_pop_search);
        icSearch.setNeedMirror(false);
        icSearch.setCode(IconFontUtil.icon_search_order);
        tvPopTitle = findViewById(R.ViewIds.pop_order_title);
        tvPopTitle.setTextBold(IMFontStyle.MEDIUM);
        nonOrderBtn = findViewById(R.ViewIds.order_none_btn);
        tabLayout = findViewById(R.ViewIds.pop_tab_layout);
        dialogLoading = findViewById(R.ViewIds.order_loading);

        AccessibilityHelper.clearAccessibility(tvPopTitle);
        AccessibilityHelper.setAccessibleButton(icClose, null);
        AccessibilityHelper.setAccessibleButton(icSearch, null);

        orderAdapter = new IMKitOrderAdapter(mContext);
        // Adapter callbacks send item clicks to the two onSelect overloads and footer clicks to
        // the all-orders and search flows.
        orderAdapter.setOrderClickListener(new IMKitOrderAdapter.OrderClickListener() {
            @Override
            public void onClickOrder(AIOrderInfo aiOrderInfo, int index) {
                onSelect(aiOrderInfo, index);
            }

            @Override
            public void onClickProduct(TabType tab, AIProductInfo aiOrderInfo, int index) {
                onSelect(tab, aiOrderInfo, index);
            }

            @Override
            public void onFooterAll() {
                gotoAllOrders();
            }

            @Override
            public void onFooterSearch() {
                searchOrders("c_implus_searchbyother");
            }

            @Override
            public void onSearchEntrance() {
                // Shows the orders the user searched before, with a back icon to return to the
                // list.
                IMLogWriterUtil.logOrderPopAction(true, "c_implus_searchbypreviously", null, null,
                        params.sourceCallPop, params.msgIdCallPop, Utils.getListSize(orderInfos), null, TabType.Order);
                openSearchPage(searchInfos, PageType.SearchHistory);
            }
        });
        rvOrderList = findViewById(R.ViewIds.order_list);
        rvOrderList.setAdapter(orderAdapter);
        rvOrderList.setLayoutManager(new FixedLinearLayoutManager(mContext));

        adapterParams = new IMKitOrderAdapter.Params();
        adapterParams.context = mContext;
    }

    private boolean isFavoriteTab() {
        return pageType == PageType.Favorite;
    }

    private boolean isHistoryTab() {
        return pageType == PageType.ViewHistory;
    }

    private boolean isOrderListPage() {
        return pageType == PageType.OrderList;
    }

    private boolean isOrderSearchPage() {
        return pageType == PageType.SearchResult || pageType == PageType.SearchHistory;
    }

    /**
     * Groups the order list with both search pages, since the search pages belong to the order
     * tab.
     */
    private boolean isOrderTab() {
        return isOrderListPage() || isOrderSearchPage();
    }

    /**
     * Closes without the onDismiss callback, then lets the listener start an inquiry that is not
     * tied to any order.
     */
    private void noneOrderEnquire() {
        super.dismiss();
        if (clickListener != null) {
            clickListener.noneOrderInquire();
        }
    }

    private void onFailed() {
        if (clickListener != null) {
            clickListener.onFailed();
        }
    }

    /**
     * The selected order stays in this chat when it is null or has the same biz type as
     * params.bizType. The dialog then closes through super.dismiss, skipping onDismiss, and
     * reports the order. Any other biz type goes through the transfer-chat confirmation.
     */
    private void onSelect(AIOrderInfo orderInfo, int index) {
        // The flag before the tab is "F" when the pick came from the order list and "T" when it
        // came from a search page.
        IMLogWriterUtil.logOrderPopAction(false, "c_implus_chooseotherorder", orderInfo, null,
                params.sourceCallPop, params.msgIdCallPop, index, isOrderListPage() ? "F" : "T", TabType.Order);

        if (orderInfo == null || IMKitPopOrders.sameBizType(orderInfo.targetBizType, params.bizType)) {
            super.dismiss();
            if (clickListener != null) {
                clickListener.onOrderSelect(orderInfo, index);
            }
        } else {
            onTransferChat(orderInfo, index);
        }
    }

    /**
     * Matches the tab by its label against each TabType text. It switches the page before fetching
     * so the result renders into that page, and logs the chosen type, which stays null if no label
     * matches.
     */
    private void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        TabType type = null;
        String text = tab.getText().toString();
        if (TextUtils.equals(text, TabType.Order.getText())) {
            setupPageType(PageType.OrderList);
            type = TabType.Order;
            getOrders();
        } else if (TextUtils.equals(text, TabType.History.getText())) {
            setupPageType(PageType.ViewHistory);
            type = TabType.History;
            getHistory();
        } else if (TextUtils.equals(text, TabType.Favorite.getText())) {
            setupPageType(PageType.Favorite);
            type = TabType.Favorite;
            getFavorite();
        }
        IMLogWriterUtil.logOrderDialogTabClick(type);
    }

    /**
     * Looks up the transfer data under the order's targetBizType in the configured
     * transferChatInfo. Without an order config or transfer info, a toast is shown instead.
     */
    private void onTransferChat(AIOrderInfo orderInfo, int index) {
        if (orderInfo != null && params.orderConfig != null && params.orderConfig.transferChatInfo != null) {
            String transferChatData = params.orderConfig.transferChatInfo.getString(String.valueOf(orderInfo.targetBizType));
            transferChatData = IMPlusUtil.appendMsgIdAndTransferFromToData(transferChatData, params.msgIdCallPop, "ordmix");

            IMKitPopOrders.confirmTransferChatFromOrder(mContext, orderInfo, transferChatData, new IMResultCallBack<String>() {
                @Override
                public void onResult(IMResultCallBack.ErrorCode code, String responseData, Exception e) {
                    if (code == IMResultCallBack.ErrorCode.SUCCESS) {
                        IMLogWriterUtil.logOrderPopAction(true, "c_implus_chooseotherorder_confirm", orderInfo, null,
                                params.sourceCallPop, params.msgIdCallPop, index, isOrderListPage() ? "F" : "T", TabType.Order);

                        responseData = appendAIParams(responseData);
                        // closeData is cleared before dismiss, so the onDismiss callback receives
                        // null after a completed transfer.
                        params.closeData = null;
                        if (clickListener != null) {
                            clickListener.transferChat(responseData);
                        }
                        dismiss();
                    } else {
                        // Any non-success code is logged as a cancel, and the dialog stays open.
                        IMLogWriterUtil.logOrderPopAction(true, "c_implus_chooseotherorder_cancelx", orderInfo, null,
                                params.sourceCallPop, params.msgIdCallPop, index, isOrderListPage() ? "F" : "T", TabType.Order);
                    }
                }
            });
        } else {
            ChatCommonUtil.showCommonErrorToast();
        }
    }

    /**
     * Renders only while the Favorite tab is current, so fetch results meant for another tab are
     * not drawn.
     */
    private void openFavoritePage(List<AIProductInfo> aiProductInfos) {
        if (!isFavoriteTab()) {
            return;
        }
        processOrderList(null, aiProductInfos);
    }

    private void openHistoryPage(List<AIProductInfo> aiProductInfos) {
        if (!isHistoryTab()) {
            return;
        }
        processOrderList(null, aiProductInfos);
    }

    /**
     * Guards against drawing orders when a late order reply arrives after the user has moved to
     * another page.
     */
    private void openOrderPage(List<AIOrderInfo> aiOrderInfos) {
        if (!isOrderListPage()) {
            return;
        }

        setupPageType(PageType.OrderList);
        processOrderList(aiOrderInfos, null);
    }

    /**
     * Logs the show, switches the close icon to back and renders the given orders. Search history
     * and search results share this path and differ only in title and empty text.
     */
    private void openSearchPage(List<AIOrderInfo> orders, PageType pageType) {
        IMLogWriterUtil.OrderShowParam showParam = new IMLogWriterUtil.OrderShowParam();
        showParam.supportTabs = supportTabs;
        showParam.defaultTab = TabType.Order;
        showParam.bySearch = "T";
        showParam.withSearchHisEntrance = false;
        IMLogWriterUtil.logOrderPopShow(orders, null, showParam, params.sourceCallPop, params.msgIdCallPop);
        setupCloseAction(CloseType.Back);
        setupPageType(pageType);
        processOrderList(orders, null);
    }

    /**
     * The no-order button and its divider appear only on the order list page, and only when params
     * ask for them. Every render checks this again, so leaving the page hides them.
     */
    private void processNonOrderBtn() {
        if (params.needNonOrderBtn && isOrderListPage()) {
            findViewById(R.ViewIds.order_none_divider).setVisibility(View.VISIBLE);
            nonOrderBtn.setVisibility(View.VISIBLE);
            AccessibilityHelper.setDescription(nonOrderBtn, "");
            nonOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noneOrderEnquire();
                }
            });
        } else {
            findViewById(R.ViewIds.order_none_divider).setVisibility(View.GONE);
            nonOrderBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Single render path. The flags computed here feed setupAdapterParams, which reads pageType,
     * so the page type must be set before this is called.
     */
    private void processOrderList(List<AIOrderInfo> orders, List<AIProductInfo> products) {
        boolean hasOrders = !Utils.emptyList(orders);
        boolean hasProducts = !Utils.emptyList(products);
        setupAdapterParams(hasOrders, hasProducts);
        orderAdapter.setData(orders, products, adapterParams);
        processNonOrderBtn();
    }

    /**
     * Posted to the UI thread because fetch callbacks may arrive on another thread. The null
     * checks cover calls made before the views are bound. Loading and list are always toggled in
     * opposite directions.
     */
    private void refreshLoadingInDialog(boolean show) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogLoading != null) {
                    dialogLoading.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                if (rvOrderList != null) {
                    rvOrderList.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Once the search step reports success, the dialog queries the matching orders. Any other code
     * leaves the current page as it is.
     */
    private void searchOrders(String searchButtonType) {
        IMLogWriterUtil.logOrderPopCommon(searchButtonType, params.sourceCallPop, params.msgIdCallPop);
        IMKitPopOrders.searchOrders(mContext, "email", null, null, new IMResultCallBack<String>() {
            @Override
            public void onResult(IMResultCallBack.ErrorCode code, String result, Exception e) {
                if (code == IMResultCallBack.ErrorCode.SUCCESS) {
                    getSearchOrders();
                }
            }
        }, params.sourceCallPop, params.msgIdCallPop);
    }

   /**
    * Example: ViewHistory with five products gives no empty footer, product items (type 3) and a
    * shown footer with the date-limit note. An empty Favorite page shows the footer with the
    * no-favorites title. Search and all-orders footer entrances appear only on the order list
    * page.
    */
   private void setupAdapterParams(boolean hasOrders, boolean hasProducts) {
       if (pageType == null) {
           return;
       }

       boolean isOrderHasData = hasOrders || hasProducts;
       boolean isSearchHasData = !Utils.emptyList(searchInfos);

       adapterParams.showEmptyInFooter = !isOrderHasData;
       adapterParams.showSearchOrderEntranceInFooter = isOrderListPage() && params.supportSearchOrder;
       // The search-history entrance also needs at least one previously searched order.
       adapterParams.showSearchHistoryEntrance = isOrderListPage() && params.supportSearchOrder && isSearchHasData;
       // 3: product item, 0: order item
       adapterParams.defaultItemType = hasProducts ? 3 : 0;
       adapterParams.showAllOrderEntranceInFooter = isOrderListPage() && !TextUtils.isEmpty(params.tripOrderUrl);
       adapterParams.showCommonDescEntranceInFooter = false;

       switch (pageType) {
           // The default branch covers OrderList and any page not listed below.
           default:
               adapterParams.footerEmptyTitle = IMTextUtil.getString(R.string.key_im_advisory_orderNotFoundTitle);
               adapterParams.showFooter = true;
               adapterParams.currentTab = TabType.Order;
               break;
           case ViewHistory:
               adapterParams.footerEmptyTitle = IMTextUtil.getString(R.string.key_im_norecentlyviewed);
               adapterParams.showFooter = true;
               adapterParams.currentTab = TabType.History;
               adapterParams.showCommonDescEntranceInFooter = isOrderHasData;
               adapterParams.footerCommonDesc = IMTextUtil.getString(R.string.key_im_datelimit);
               break;
           case Favorite:
               adapterParams.footerEmptyTitle = IMTextUtil.getString(R.string.key_im_nofavorites);
               adapterParams.showFooter = !isOrderHasData;
               adapterParams.currentTab = TabType.Favorite;
               break;
           case SearchHistory:
               adapterParams.footerEmptyTitle = IMTextUtil.getString(R.string.key_im_nobooking);
               adapterParams.showFooter = !isOrderHasData;
               adapterParams.currentTab = TabType.Order;
               break;
           case SearchResult:
               adapterParams.footerEmptyTitle = IMTextUtil.getString(R.string.key_im_nobooking);
               adapterParams.showFooter = !isOrderHasData;
               adapterParams.currentTab = TabType.Order;
               break;
       }
   }

    /**
     * Icon and click handler are set together, so the X dismisses and the back arrow returns to
     * the order list.
     */
    private void setupCloseAction(CloseType type) {
        closeType = type;
        if (closeType == CloseType.Close) {
            icClose.setCode(IconFontUtil.icon_close);
            icClose.setOnClickListener(v -> closeAction());
        } else {
            icClose.setCode(IconFontUtil.icon_back);
            icClose.setOnClickListener(v -> backAction());
        }
    }

    /**
     * Besides the title, this refreshes the accessibility labels, the search icon (shown only on
     * the order list) and tab visibility, so every page change must go through here.
     */
    private void setupPageType(PageType type) {
        pageType = type;

        if (pageType == PageType.SearchHistory) {
            tvPopTitle.setText(IMTextUtil.getString(R.string.key_im_previouslysearchedorders));
        } else if (pageType == PageType.SearchResult) {
            tvPopTitle.setText(IMTextUtil.getString(R.string.key_im_searchresults));
        } else if (pageType == PageType.ViewHistory) {
            tvPopTitle.setText(IMTextUtil.getString(R.string.key_im_selectyourinquiry));
        } else if (pageType == PageType.Favorite) {
            tvPopTitle.setText(IMTextUtil.getString(R.string.key_im_selectyourinquiry));
        } else {
            tvPopTitle.setText(R.string.key_im_selectyourinquiry);
        }
        AccessibilityHelper.markAsHeading(tvPopTitle);
        AccessibilityHelper.setTraversalOrder(tvPopTitle, true, R.ViewIds.order_pop_close);

        AccessibilityHelper.setDescription(icClose, AccessibilityConfig.closeDescription());
        AccessibilityHelper.setDescription(icSearch, AccessibilityConfig.searchDescription());

        enableOrderSearchEntrance(isOrderListPage());
        enableTabLayout();
    }

    /**
     * Tabs are added and the default is selected before the listener is attached, so the first
     * selection does not start a fetch; the default tab's data already came in params. With one
     * tab or none, only the listener is added.
     */
    private void setupTabLayout(List<TabType> supportTabs) {
        enableTabLayout();
        if (Utils.getListSize(supportTabs) > 1) {
            TabLayout.Tab tabDefault = null;
            for (TabType type : supportTabs) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(type.getText());
                tabLayout.addTab(tab);
                if (type == params.defaultTab) {
                    tabDefault = tab;
                }
            }
            if (tabDefault != null) {
                tabLayout.selectTab(tabDefault);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.d(TAG, "onTabSelected tab = " + tab.getText());
                IMKitOrderSelectDialog.this.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.d(TAG, "onTabUnselected tab = " + tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.d(TAG, "onTabReselected tab = " + tab.getText());
            }
        });
    }

    /**
     * Sends cancel events, such as back presses or taps outside, through dismiss so the listener
     * still gets onDismiss.
     */
    @Override
    public void cancel() {
        dismiss();
    }

    /**
     * Reports closeData and then clears it, so a second dismiss reports null. Paths that must not
     * report call super.dismiss instead.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        if (clickListener != null) {
            clickListener.onDismiss(params.closeData);
        }
        params.closeData = null;
    }

    /**
     * Dims the window behind to 0.6. For the first render, the order list uses orderInfos and
     * other pages use searchInfos, while products come from historyInfos on the history tab and
     * from favoriteInfos otherwise. For example, a ViewHistory start passes searchInfos and
     * historyInfos.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imkit_pop_orders);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.6F);

        // Without params the dialog closes before any view is bound.
        if (params == null) {
            super.dismiss();
            return;
        }

        initViewData();
        setupCloseAction(closeType);
        setupPageType(pageType);
        setupTabLayout(supportTabs);
        processNonOrderBtn();
        processOrderList(isOrderListPage() ? orderInfos : searchInfos,
                isHistoryTab() ? historyInfos : favoriteInfos);
    }

    /**
     * On a search page showing the back arrow, hardware back returns to the order list and
     * consumes the event. Elsewhere the base class handles it.
     */
    @Override
    public boolean onKeyBack() {
        if (!isOrderListPage() && closeType == CloseType.Back) {
            backAction();
            return true;
        } else {
            return super.onKeyBack();
        }
    }

    /**
     * Example: an app height of 2000 gives a top margin of 200.
     */
    @Override
    public int topMargin() {
        return (int) (DensityUtils.getAPPHeight() * 0.10);
    }

    /**
     * Products never go through a transfer: the dialog closes without onDismiss, and the listener
     * gets the product while the log records its tab.
     */
    private void onSelect(TabType type, AIProductInfo productInfo, int index) {
        IMLogWriterUtil.logOrderPopAction(false, "c_implus_chooseotherorder", null, productInfo,
                params.sourceCallPop, params.msgIdCallPop, index, isOrderListPage() ? "F" : "T", type);
        super.dismiss();
        if (clickListener != null) {
            clickListener.onProductSelect(productInfo, index);
        }
    }
}
