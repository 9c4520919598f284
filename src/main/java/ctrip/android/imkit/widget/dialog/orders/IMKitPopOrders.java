/*
 * Fetches a user's orders, favorites and browse history for a chat, shows them in an
 * order-selection dialog, and routes what the user picks. The static methods send HTTP requests
 * through IMHttpClientManager and report results through IMResultCallBack. chooseOrderAndProduct
 * writes each response into one shared IMOrderDialogParams on the UI thread. showOrders stores
 * that params object in the instance and wraps the caller's IMOrderSelectListener. For the "voip"
 * source, picks go straight to that listener; for other sources they are posted as
 * ActionOrderChangeEvent on the event bus and logged. Every method first offers its arguments to
 * PatchProxy, which can replace the method's result.
 */
package ctrip.android.imkit.widget.dialog.orders;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.url.ChatUrlParams;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.viewmodel.events.ActionOrderChangeEvent;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.callback.IMResultCallBack.ErrorCode;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIOrderListAPI.OrderListRequest;
import ctrip.android.imlib.sdk.implus.ai.AIOrderListAPI.OrderListResponse;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductListAPI.ProductListRequest;
import ctrip.android.imlib.sdk.implus.ai.AIProductListAPI.ProductListResponse;
import ctrip.android.imlib.sdk.implus.ai.BUOrderAPI.BUOrderAPIRequest;
import ctrip.android.imlib.sdk.implus.ai.BUOrderAPI.BUOrderAPIResponse;
import ctrip.android.imlib.sdk.implus.ai.Status;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.utils.IMDialogUtil;
import ctrip.android.kit.utils.IMDialogUtil.MultiDialogCallback;

import java.util.List;

/**
 * Static members are stateless helpers that can be called on their own. Instance members share the
 * dialogParams field, so one instance serves one dialog at a time, and a later showOrders call
 * replaces what the earlier dialog's log calls read.
 */
public class IMKitPopOrders {
    /**
     * Each method passes its arguments, a per-method index and its parameter types to
     * PatchProxy.proxy together with this field. When the result reports isSupported, its value is
     * returned instead of running the body below. Each anonymous class declares its own field of
     * the same name for the same purpose.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bizType;
    private String chatStatus;
    private Context mContext;
    /**
     * Set only by the five-argument showOrders. closeOrderPop and gotoAllOrders read it without a
     * null check, so showOrders must have run on this instance before either is reached.
     */
    private IMOrderDialogParams dialogParams;
    private String sessionId;

    /**
     * Leaves bizType at 0 and the string fields at null; the dialog path does not need them.
     */
    public IMKitPopOrders(Context context) {
        this.mContext = context;
    }

    public IMKitPopOrders(Context context, int bizType, String status, String sessionId){
        this.mContext = context;
        this.bizType = bizType;
        this.chatStatus = status;
        this.sessionId = sessionId;
    }

    /**
     * Picks one of three requests by tabType and copies the matching part of the response into the
     * params object. It then hands that same object to callBack on the UI thread. The returned
     * boolean comes straight from getHistories, getFavorites or getOrders, which return true on
     * every path shown here. The real outcome arrives only through the callback's ErrorCode.
     */
    public static boolean chooseOrderAndProduct(IMOrderDialogParams params, TabType tabType,
            final IMResultCallBack<IMOrderDialogParams> callBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params, tabType, callBack}, null,
                changeQuickRedirect, true, 40890,
                new Class[]{IMOrderDialogParams.class, TabType.class, IMResultCallBack.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null params is replaced by a fresh object, so the callback always receives a non-null
        // params even when the request cannot be sent.
        if (params == null) {
            params = new IMOrderDialogParams();
        }
        // The anonymous callbacks below can only capture effectively final locals. params was
        // reassigned above, so it is copied into a final variable here.
        final IMOrderDialogParams finalDialogParams = params;
        if (tabType == TabType.History) {
            return getHistories(params, new IMResultCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // The raw interface method receives the response as Object. It casts to the
                // expected response type and hands off to the typed overload below. A response of
                // another type would throw ClassCastException here.
                @Override
                public void onResult(final ErrorCode errorCode, final Object obj, final Exception exc) {
                    if (PatchProxy.proxy(new Object[]{errorCode, obj, exc}, this, changeQuickRedirect, false, 40912,
                            new Class[]{ErrorCode.class, Object.class, Exception.class}).isSupported) {
                        return;
                    }
                    onResult(errorCode, (ProductListResponse) obj, exc);
                }

                public void onResult(final ErrorCode errorCode, final ProductListResponse result, final Exception exc) {
                    if (PatchProxy.proxy(new Object[]{errorCode, result, exc}, this, changeQuickRedirect, false, 40911,
                            new Class[]{ErrorCode.class, ProductListResponse.class, Exception.class}).isSupported) {
                        return;
                    }
                    // The response may arrive off the main thread. Writing into the shared params
                    // object and calling back both happen on the UI thread, so the dialog only
                    // reads it there.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40913,
                                    new Class[0]).isSupported) {
                                return;
                            }
                            // A null response (failed request or null params) sets historyInfos to
                            // null, which clears any list left from an earlier call.
                            finalDialogParams.historyInfos = result != null ? result.historyDetails : null;
                            if (callBack != null) {
                                callBack.onResult(errorCode, finalDialogParams, exc);
                            }
                        }
                    });
                }
            });
        } else if (tabType == TabType.Favorite) {
            return getFavorites(params, new IMResultCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(final ErrorCode errorCode, final Object obj, final Exception exc) {
                    if (PatchProxy.proxy(new Object[]{errorCode, obj, exc}, this, changeQuickRedirect, false, 40915, new Class[]{ErrorCode.class, Object.class, Exception.class}).isSupported) {
                        return;
                    }
                    onResult(errorCode, (ProductListResponse) obj, exc);
                }

                public void onResult(final ErrorCode errorCode, final ProductListResponse result, final Exception exc) {
                    if (PatchProxy.proxy(new Object[]{errorCode, result, exc}, this, changeQuickRedirect, false, 40914, new Class[]{ErrorCode.class, ProductListResponse.class, Exception.class}).isSupported) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40916, new Class[0]).isSupported) {
                                return;
                            }
                            // Same rule as for history: a null response clears favoriteInfos.
                            finalDialogParams.favoriteInfos = result != null ? result.favoriteDetails : null;
                            if (callBack != null) {
                                callBack.onResult(errorCode, finalDialogParams, exc);
                            }
                        }
                    });
                }
            });
        } else {
            // Any tabType other than History or Favorite lands here, including a null tabType,
            // because both checks above compare by identity.
            return getOrders(params, new IMResultCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(final ErrorCode errorCode, final Object obj, final Exception exc) {
                    if (PatchProxy.proxy(new Object[]{errorCode, obj, exc}, this, changeQuickRedirect, false, 40918,
                            new Class[]{ErrorCode.class, Object.class, Exception.class}).isSupported) {
                        return;
                    }
                    onResult(errorCode, (OrderListResponse) obj, exc);
                }

                public void onResult(final ErrorCode errorCode, final OrderListResponse result, final Exception exc) {
                    if (PatchProxy.proxy(new Object[]{errorCode, result, exc}, this, changeQuickRedirect, false, 40917,
                            new Class[]{ErrorCode.class, OrderListResponse.class, Exception.class}).isSupported) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40919,
                                    new Class[0]).isSupported) {
                                return;
                            }
                            OrderListResponse orderListResponse = result;
                            // Unlike the history and favorite branches, a null response leaves
                            // orderInfos, searchInfos and orderConfig at their previous values;
                            // only the callback sees the error code.
                            if (orderListResponse != null) {
                                // The selectable list is filtered with currentOid, while the
                                // search list below is filtered with null. The two lists can
                                // therefore differ even when the server returns the same entries
                                // in both.
                                finalDialogParams.orderInfos = orderListResponse.getOrderListWithFilter(
                                        orderListResponse.chooseOrderDetails, finalDialogParams.currentOid);
                                finalDialogParams.searchInfos = orderListResponse.getOrderListWithFilter(orderListResponse.searchOrderDetails, null);
                                finalDialogParams.orderConfig = result.config;
                            }
                            if (callBack != null) {
                                callBack.onResult(errorCode, finalDialogParams, exc);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Records the close event using the source and message id stored by showOrders. It is reached
     * only from the dialog's onDismiss when the source is not "voip".
     */
    private void closeOrderPop(IMOrderSelectListener listener, IMOrderDialogCloseData closeData) {
        if (PatchProxy.proxy(new Object[]{listener, closeData}, this, changeQuickRedirect, false, 40883, new Class[]{IMOrderSelectListener.class, IMOrderDialogCloseData.class}).isSupported) {
            return;
        }
        IMOrderDialogParams params = this.dialogParams;
        IMLogWriterUtil.logOrderPopCommon("c_implus_otherorder_close", params.sourceCallPop, params.msgIdCallPop);
    }

    /**
     * Reads dialog texts from the transferData JSON, adds the order's identifiers and shows a
     * two-button confirm dialog. The left button reports FAILED with null data. The right button
     * reports SUCCESS with the enriched JSON string. For example, {"title":"T","okbtn":"Go"} is
     * delivered as that object plus orderId, bizType and hotelId.
     */
    public static void confirmTransferChatFromOrder(Context context, AIOrderInfo orderInfo, String transferData, final IMResultCallBack<String> callBack) {
        SpannableString confirmText;
        if (PatchProxy.proxy(new Object[]{context, orderInfo, transferData, callBack}, null, changeQuickRedirect, true, 40888,
                new Class[]{Context.class, AIOrderInfo.class, String.class, IMResultCallBack.class}).isSupported) {
            return;
        }
        // Missing context, order or transfer data ends here with only the error toast; callBack is
        // not invoked on this path.
        if (context == null || orderInfo == null || TextUtils.isEmpty(transferData)) {
            ChatCommonUtil.showCommonErrorToast();
            return;
        }
        JSONObject jsonObject = null;
        // A malformed string throws inside fastjson. The exception is dropped and jsonObject stays
        // null, which the check below turns into a FAILED callback plus a toast.
        try {
            jsonObject = JSON.parseObject(transferData);
        } catch (Exception e) {
        }
        if (jsonObject == null) {
            if (callBack != null) {
                callBack.onResult(ErrorCode.FAILED, null, null);
            }
            ChatCommonUtil.showCommonErrorToast();
            return;
        }
        // These puts overwrite any keys of the same name already in transferData. bizType is
        // stored as a string, so 5 becomes "5".
        jsonObject.put("orderId", orderInfo.orderID);
        jsonObject.put("bizType", String.valueOf(orderInfo.targetBizType));
        jsonObject.put("hotelId", orderInfo.supplierId);
        String title = jsonObject.getString("title");
        String confirm = jsonObject.getString("confirm");
        // An empty or absent "confirm" key gives a null message; IMDialogUtil receives null rather
        // than an empty span.
        if (!TextUtils.isEmpty(confirm)) {
            confirmText = new SpannableString(confirm);
        } else {
            confirmText = null;
        }
        // "cancelbtn" and "okbtn" may be absent, in which case getString yields null and those
        // nulls are passed to the dialog as the button texts.
        String cancelText = jsonObject.getString("cancelbtn");
        String okText = jsonObject.getString("okbtn");
        // Serialized once, before the dialog opens, so the right-button callback returns exactly
        // the JSON that included the three added keys.
        final String finalTransferData = jsonObject.toString();
        IMDialogUtil.showCommonConfirmDialog(context, title, confirmText, okText, cancelText, new MultiDialogCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40907,
                        new Class[0]).isSupported) {
                    return;
                }
                if (callBack != null) {
                    callBack.onResult(ErrorCode.FAILED, null, null);
                }
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40908,
                        new Class[0]).isSupported) {
                    return;
                }
                if (callBack != null) {
                    callBack.onResult(ErrorCode.SUCCESS, finalTransferData, null);
                }
            }
        });
    }

    /**
     * TextUtils.equals is null-safe: a null source is simply not "voip", so callers need no null
     * check.
     */
    public static boolean fromVoIP(String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 40887,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return TextUtils.equals(source, "voip");
    }

    /**
     * Requests the user's favorites for the chat. The typed response goes to callBack unchanged;
     * chooseOrderAndProduct's wrapper does the UI-thread hop.
     */
    private static boolean getFavorites(IMOrderDialogParams params,
            IMResultCallBack<ProductListResponse> callBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params, callBack}, null, changeQuickRedirect, true,
                40892, new Class[]{IMOrderDialogParams.class, IMResultCallBack.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Null params reports FAILED synchronously on the calling thread, yet the method still
        // returns true, so the return value cannot distinguish this from a sent request.
        if (params == null) {
            if (callBack != null) {
                callBack.onResult(ErrorCode.FAILED, null, null);
            }
            return true;
        }
        // The request carries chatId, sessionId and bizType from params; any of them may be null
        // or zero, and the method does not check them.
        IMHttpClientManager.instance().sendRequest(
                new ProductListRequest("13500/getUserFavorites.json", params.chatId, params.sessionId, params.bizType),
                ProductListResponse.class, callBack);
        return true;
    }

    /**
     * Identical to getFavorites except for the endpoint path, so both tabs share the same request
     * and response types.
     */
    private static boolean getHistories(IMOrderDialogParams params,
            IMResultCallBack<ProductListResponse> callBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params, callBack}, null, changeQuickRedirect, true,
                40893, new Class[]{IMOrderDialogParams.class, IMResultCallBack.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (params == null) {
            if (callBack != null) {
                callBack.onResult(ErrorCode.FAILED, null, null);
            }
            return true;
        }
        IMHttpClientManager.instance().sendRequest(
                new ProductListRequest("13500/getUserBrowseHistory.json", params.chatId, params.sessionId, params.bizType),
                ProductListResponse.class, callBack);
        return true;
    }

    /**
     * Public entry for the order list. It fails synchronously with FAILED when there is no params
     * object or no requestOrderUrl, because the URL is used directly as the endpoint.
     */
    public static boolean getOrders(IMOrderDialogParams params,
            IMResultCallBack<OrderListResponse> callBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params, callBack}, null, changeQuickRedirect, true,
                40891, new Class[]{IMOrderDialogParams.class, IMResultCallBack.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (params == null || TextUtils.isEmpty(params.requestOrderUrl)) {
            if (callBack != null) {
                callBack.onResult(ErrorCode.FAILED, null, null);
            }
            return true;
        } else {
            // The request always carries a locale value; getNotNullLocale is used so the field is
            // never null even when no locale is set.
            String notNullLocale = IMLocaleUtil.getNotNullLocale();
            IMHttpClientManager.instance().sendRequest(
                    new OrderListRequest(params.requestOrderUrl, params.bu, params.currentOid, params.orderIds, params.sessionId, params.thpToken, params.bizType, notNullLocale, params.searchType),
                    OrderListResponse.class, callBack);
            return true;
        }
    }

    /**
     * Logs the "all orders" click, then opens the URL in the H5 container. It is called from the
     * dialog for every source, voip included, and relies on dialogParams being set.
     */
    private void gotoAllOrders(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 40882, new Class[]{String.class}).isSupported) {
            return;
        }
        IMOrderDialogParams params = this.dialogParams;
        IMLogWriterUtil.logOrderPopCommon("c_implus_otherorder_allorder", params.sourceCallPop, params.msgIdCallPop);
        ChatH5Util.openUrl(this.mContext, url);
    }

    /**
     * Opens the detail page of an order. When the order already carries its action URL, it is
     * opened at once. Otherwise the URL is requested from the order API using bizType and the
     * order id, and the response decides between opening the page and showing a toast.
     */
    public static void jumpOrder(final Context context, final AIOrderInfo orderInfo, int bizType) {
        if (PatchProxy.proxy(new Object[]{context, orderInfo, new Integer(bizType)}, null, changeQuickRedirect, true, 40894, new Class[]{Context.class, AIOrderInfo.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (orderInfo == null) {
            ChatCommonUtil.showCommonErrorToast();
        } else if (!orderInfo.needGetUrl()) {
            ChatUrlParams chatUrlParams = new ChatUrlParams(orderInfo.orderActionUrl, null);
            CTIMHelperHolder.getUrlHelper().openUrl(context, chatUrlParams);
        } else {
            // Only this branch depends on the bizType argument; the direct-open branch ignores it.
            IMHttpClientManager.instance().sendRequest(new BUOrderAPIRequest(bizType, orderInfo.orderID), BUOrderAPIResponse.class, new IMResultCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(final ErrorCode errorCode, final Object obj, final Exception exc) {
                    if (PatchProxy.proxy(new Object[]{errorCode, obj, exc}, this, changeQuickRedirect, false, 40921, new Class[]{ErrorCode.class, Object.class, Exception.class}).isSupported) {
                        return;
                    }
                    onResult(errorCode, (BUOrderAPIResponse) obj, exc);
                }

                public void onResult(final ErrorCode errorCode, final BUOrderAPIResponse result, final Exception exc) {
                    if (PatchProxy.proxy(new Object[]{errorCode, result, exc}, this, changeQuickRedirect, false, 40920, new Class[]{ErrorCode.class, BUOrderAPIResponse.class, Exception.class}).isSupported) {
                        return;
                    }
                    // Only status code 0 with a non-empty orderUrl opens a page and returns early.
                    // Status code -1 shows its own toast and returns. Every other path reaches
                    // the common error toast below.
                    if (errorCode == ErrorCode.SUCCESS && result != null) {
                        Status status = result.status;
                        if (status != null) {
                            int statusCode = status.code;
                            if (statusCode == 0) {
                                if (!TextUtils.isEmpty(result.orderUrl())) {
                                    ChatUrlParams chatUrlParams = new ChatUrlParams(result.orderUrl(), null);
                                    CTIMHelperHolder.getUrlHelper().openUrl(context, chatUrlParams);
                                    return;
                                }
                            } else if (statusCode == -1) {
                                ChatCommonUtil.showToast(R.string.key_im_cannotopreate2);
                                return;
                            }
                        }
                    }
                    ChatCommonUtil.showCommonErrorToast();
                }
            });
        }
    }

    /**
     * Posts an event with no order and position 0 to report that the user wants help without an
     * order. noneOrderService 1 and noneOrderSource "order_list" mark this kind of event for its
     * subscribers. The listener travels inside the event instead of being called here.
     */
    private void noneOrderInquire(String chatId, String source, IMOrderSelectListener clickListener) {
        if (PatchProxy.proxy(new Object[]{chatId, source, clickListener}, this, changeQuickRedirect, false, 40886, new Class[]{String.class, String.class, IMOrderSelectListener.class}).isSupported) {
            return;
        }
        ActionOrderChangeEvent actionOrderChangeEvent = new ActionOrderChangeEvent((AIOrderInfo)null, chatId, 0);
        actionOrderChangeEvent.noneOrderService = 1;
        actionOrderChangeEvent.source = source;
        actionOrderChangeEvent.noneOrderSource = "order_list";
        actionOrderChangeEvent.clickListener = clickListener;
        EventBusManager.post(actionOrderChangeEvent);
    }

    /**
     * Wraps the chosen order, its list position and the chat into an event. noneOrderService is
     * left at its default, which is how it differs from the none-order and product events.
     */
    private void orderSelect(AIOrderInfo orderInfo, int position, String chatId, IMOrderDialogCloseData closeData,
            IMOrderSelectListener clickListener, String source) {
        if (PatchProxy.proxy(new Object[]{orderInfo, new Integer(position), chatId, closeData, clickListener, source}, this, changeQuickRedirect, false, 40884, new Class[]{AIOrderInfo.class, Integer.TYPE, String.class, IMOrderDialogCloseData.class, IMOrderSelectListener.class, String.class}).isSupported) {
            return;
        }
        ActionOrderChangeEvent actionOrderChangeEvent = new ActionOrderChangeEvent(orderInfo, chatId, position);
        actionOrderChangeEvent.closeData = closeData;
        actionOrderChangeEvent.source = source;
        actionOrderChangeEvent.clickListener = clickListener;
        EventBusManager.post(actionOrderChangeEvent);
    }

    /**
     * Same shape as orderSelect but for a product; noneOrderService is set to 3 so subscribers can
     * tell a product pick apart.
     */
    private void productSelect(AIProductInfo productInfo, int position, String chatId, IMOrderDialogCloseData closeData,
            IMOrderSelectListener clickListener, String source) {
        if (PatchProxy.proxy(new Object[]{productInfo, new Integer(position), chatId, closeData, clickListener, source}, this, changeQuickRedirect, false, 40885, new Class[]{AIProductInfo.class, Integer.TYPE, String.class, IMOrderDialogCloseData.class, IMOrderSelectListener.class, String.class}).isSupported) {
            return;
        }
        ActionOrderChangeEvent actionOrderChangeEvent = new ActionOrderChangeEvent(productInfo, chatId, position);
        actionOrderChangeEvent.noneOrderService = 3;
        actionOrderChangeEvent.closeData = closeData;
        actionOrderChangeEvent.source = source;
        actionOrderChangeEvent.clickListener = clickListener;
        EventBusManager.post(actionOrderChangeEvent);
    }

    /**
     * Delegates the search to the user helper and relays its result. The search is logged with the
     * popup's source and message id only after a SUCCESS.
     */
    public static void searchOrders(Context context, String searchKey, String searchType, String searchExtra, final IMResultCallBack<String> callBack, final String sourceCallPop, final String msgIdCallPop) {
        if (PatchProxy.proxy(new Object[]{context, searchKey, searchType, searchExtra, callBack, sourceCallPop, msgIdCallPop}, null, changeQuickRedirect, true, 40889, new Class[]{Context.class, String.class, String.class, String.class, IMResultCallBack.class,
                String.class, String.class}).isSupported) {
            return;
        }
        CTIMHelperHolder.getUserHelper().searchOrders(context, searchKey, searchType, searchExtra, new IMResultCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final ErrorCode errorCode, final Object obj, final Exception exc) {
                if (PatchProxy.proxy(new Object[]{errorCode, obj, exc}, this, changeQuickRedirect, false, 40910, new Class[]{ErrorCode.class, Object.class, Exception.class}).isSupported) {
                    return;
                }
                onResult(errorCode, (String) obj, exc);
            }

            public void onResult(final ErrorCode errorCode, final String orderData, final Exception error) {
                if (PatchProxy.proxy(new Object[]{errorCode, orderData, error}, this, changeQuickRedirect, false, 40909, new Class[]{ErrorCode.class, String.class, Exception.class}).isSupported) {
                    return;
                }
                // The caller is notified first, so a throwing callback would skip the log below.
                if (callBack != null) {
                    callBack.onResult(errorCode, orderData, error);
                }
                // Failed and cancelled searches produce no log entry.
                if (errorCode == ErrorCode.SUCCESS) {
                    IMLogWriterUtil.logOrderSearch(sourceCallPop, msgIdCallPop);
                }
            }
        });
    }

    /**
     * Builds params for the in-call popup from a ready list of orders, with no request. Search is
     * disabled and the source is fixed to "voip". As a result, every pick in the five-argument
     * overload goes straight to listener and nothing is posted to the event bus.
     */
    public Dialog showOrders(Context context, List<AIOrderInfo> orderInfos, boolean needNonOrderBtn, IMOrderSelectListener listener, IMOrderDialogCloseData closeData) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, orderInfos, new Byte(needNonOrderBtn ? (byte) 1 : (byte) 0), listener, closeData}, this, changeQuickRedirect, false,
                40880, new Class[]{Context.class, List.class, Boolean.TYPE, IMOrderSelectListener.class, IMOrderDialogCloseData.class});
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        String orderListUrl = IMPlusUtil.getOrderListUrl();
        IMOrderDialogParams params = new IMOrderDialogParams();
        params.needNonOrderBtn = needNonOrderBtn;
        params.supportSearchOrder = false;
        // The "all orders" link uses the URL from IMPlusUtil rather than one supplied by the
        // caller.
        params.tripOrderUrl = orderListUrl;
        params.orderInfos = orderInfos;
        params.sourceCallPop = "voip";
        params.closeData = closeData;
        // Passes a null presenter and a null chatId; the voip checks in the wrapper keep both from
        // being used.
        return showOrders(null, context, null, params, listener);
    }

    /**
     * Shows the selection dialog for dialogParams and returns it, or returns null when context or
     * dialogParams is null. Each dialog event first goes to clickListener when one is given. For
     * non-voip sources it is then also posted, logged or forwarded to the presenter.
     */
    public Dialog showOrders(final ChatDetailContact.IPresenter iPresenter, final Context context, final String chatId,
            final IMOrderDialogParams dialogParams, final IMOrderSelectListener clickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iPresenter, context, chatId, dialogParams, clickListener}, this, changeQuickRedirect, false, 40881, new Class[]{ChatDetailContact.IPresenter.class, Context.class, String.class, IMOrderDialogParams.class, IMOrderSelectListener.class});
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        if (context == null || dialogParams == null) {
            return null;
        }
        // Stored for closeOrderPop and gotoAllOrders, which read the source and message id when
        // the event fires rather than now.
        this.dialogParams = dialogParams;
        // The voip checks use this captured value. If dialogParams.sourceCallPop changes after
        // this point, the routing stays as it was, while the logs read the new value.
        final String source = dialogParams.sourceCallPop;
        Dialog dialog = new IMKitOrderSelectDialog(context, dialogParams, new IMOrderSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss(IMOrderDialogCloseData closeData) {
                if (PatchProxy.proxy(new Object[]{closeData}, this, changeQuickRedirect, false, 40903, new Class[]{IMOrderDialogCloseData.class}).isSupported) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onDismiss(closeData);
                }
                if (!IMKitPopOrders.fromVoIP(source)) {
                    closeOrderPop(clickListener, closeData);
                }
            }

            @Override
            public void onOrderSelect(AIOrderInfo orderInfo, int position) {
                if (PatchProxy.proxy(new Object[]{orderInfo, new Integer(position)}, this, changeQuickRedirect, false, 40900,
                        new Class[]{AIOrderInfo.class, Integer.TYPE}).isSupported) {
                    return;
                }
                // In the voip case, the listener is called directly. Otherwise the listener is not
                // called here but travels inside the posted event.
                if (IMKitPopOrders.fromVoIP(source)) {
                    if (clickListener != null) {
                        clickListener.onOrderSelect(orderInfo, position);
                    }
                } else {
                    // The event takes closeData from dialogParams as it is at selection time, not
                    // a value supplied by the dialog.
                    orderSelect(orderInfo, position, chatId, dialogParams.closeData, clickListener, source);
                }
            }

            @Override
            public void onProductSelect(AIProductInfo productInfo, int position) {
                if (PatchProxy.proxy(new Object[]{productInfo, new Integer(position)}, this, changeQuickRedirect,
                        false, 40901, new Class[]{AIProductInfo.class, Integer.TYPE}).isSupported) {
                    return;
                }
                if (IMKitPopOrders.fromVoIP(source)) {
                    if (clickListener != null) {
                        clickListener.onProductSelect(productInfo, position);
                    }
                } else {
                    // Product picks follow the same voip split as order picks.
                    productSelect(productInfo, position, chatId, dialogParams.closeData, clickListener, source);
                }
            }

            @Override
            public void gotoAllOrders(String url) {
                if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 40904, new Class[]{String.class}).isSupported) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.gotoAllOrders(url);
                }
                // The qualified call is required: an unqualified gotoAllOrders(url) would resolve
                // to this anonymous method and recurse without end.
                IMKitPopOrders.this.gotoAllOrders(url);
            }

            @Override
            public void noneOrderInquire() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40905, new Class[0]).isSupported) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.noneOrderInquire();
                }
                if (!IMKitPopOrders.fromVoIP(source)) {
                    // Qualified for the same reason as gotoAllOrders; the posted event carries
                    // clickListener even though it was already called above.
                    IMKitPopOrders.this.noneOrderInquire(chatId, source, clickListener);
                }
            }

            @Override
            public void transferChat(String chatMsg) {
                if (PatchProxy.proxy(new Object[]{chatMsg}, this, changeQuickRedirect, false, 40906, new Class[]{String.class}).isSupported) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.transferChat(chatMsg);
                }
                // The presenter is used only for non-voip popups, and only when one was given; the
                // voip overload always passes null.
                if (!IMKitPopOrders.fromVoIP(source) && iPresenter != null) {
                    iPresenter.transferToChat(context, chatMsg, null);
                }
            }

            @Override
            public void onFailed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40902, new Class[0]).isSupported) {
                    return;
                }
                // Failures are only relayed; nothing is logged or posted.
                if (clickListener != null) {
                    clickListener.onFailed();
                }
            }
        });
        // An exception from show, for example when the window cannot be attached, is dropped. The
        // unshown dialog object is still returned to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }

    /**
     * A bizType of 0 matches any target. For example, sameBizType(0, 5) and sameBizType(5, 5) are
     * true, while sameBizType(3, 5) is false.
     */
    public static boolean sameBizType(int bizType, int targetBizType) {
        return bizType == 0 || bizType == targetBizType;
    }
}
