/*
 * Defines the order-list request and response used by the AI chat. The request constructor decides
 * where the call goes. A method starting with http, in any letter case, becomes the full address
 * returned by url(); any other non-empty method becomes the relative path returned by path(); an
 * empty method leaves both null. The response holds the chosen and searched orders plus a config.
 * getOrderListWithFilter removes placeholder orders and the current order from a list in place.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.http.ParamsIgnore;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表请求
 */
public class AIOrderListAPI {

    public static final int TYPE_UID = 0;
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_ALL = 2;

    public static class OrderListResponse extends IMHttpResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<AIOrderInfo> chooseOrderDetails;//订单
        public List<AIOrderInfo> searchOrderDetails;
        public AIOrderConfig config;

        public List<AIOrderInfo> getOrderListWithFilter(List<AIOrderInfo> orderInfos, String currentOrderId) {
            // When the Robust PatchProxy reports this call as supported, its result is returned
            // instead of running the body below.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{orderInfos, currentOrderId}, this, changeQuickRedirect, false, 42312, new Class[]{List.class, String.class});
            if (result.isSupported) {
                return (List<AIOrderInfo>) result.result;
            }
            // A null or empty list is returned as it is, so callers can get null back.
            if (orderInfos == null || orderInfos.size() <= 0) {
                return orderInfos;
            }
            // Matches are collected first and removed after the loop, because removing inside a
            // for-each loop would throw ConcurrentModificationException. Null entries are skipped
            // and stay in the list.
            List<AIOrderInfo> removes = new ArrayList<>();
            for (AIOrderInfo orderInfo : orderInfos) {
                if (orderInfo == null) {
                    continue;
                }
                // An entry is dropped if its orderID is empty, or if
                // StringUtil.equalsIgnoreCaseWithOne matches it against the values 0 and -1.
                if (TextUtils.isEmpty(orderInfo.orderID) || StringUtil.equalsIgnoreCaseWithOne(orderInfo.orderID, "0", "-1")) {
                    removes.add(orderInfo);
                }
                // The order whose id equals currentOrderId is dropped as well. An entry can land
                // in removes twice, which is harmless because removeAll drops every element
                // contained in removes.
                if (TextUtils.equals(orderInfo.orderID, currentOrderId)) {
                    removes.add(orderInfo);
                }
            }
            if (removes.size() > 0) {
                // The caller's list is changed in place and the same object is returned. For
                // example, orders 0, 55 and 77 with currentOrderId 77 leave only 55.
                orderInfos.removeAll(removes);
            }
            return orderInfos;
        }
    }

    public static class OrderListRequest extends IMHttpRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String bu;
        public String orderId;
        public String channel = "APP";
        public String sessionId;
        public String vtoken;
        public String locale;
        public int bizType;
        public int searchType;
        public List<String> orderIdList;
        @ParamsIgnore
        public String requestUrl;
        @ParamsIgnore
        public String requestMethod;

        public OrderListRequest(String method, String bu, String orderId, String sessionId, String vToken, int bizType, String more, int searchType) {
            // Delegates with no orderIds JSON string.
            this(method, bu, orderId, null, sessionId, vToken, bizType, more, searchType);
        }

        public OrderListRequest(String method, String bu, String orderId, String orderIds, String sessionId, String vToken, int bizType, String more, int searchType) {
            this.bu = bu;
            this.orderId = orderId;
            // orderIds is read as a JSON array of strings such as ["1","2"]. A parse failure is
            // swallowed and leaves orderIdList unassigned, so it stays null.
            try {
                this.orderIdList = JSON.parseArray(orderIds, String.class);
            } catch (Exception e) {
            }
            this.sessionId = sessionId;
            this.vtoken = vToken;
            this.bizType = bizType;
            this.locale = IMLocaleUtil.getLocaleApiCompat();
            this.searchType = searchType;
            if (!TextUtils.isEmpty(method)) {
                // 以http开头的是完整地址，否则作为接口路径
                if (method.toLowerCase().startsWith("http")) {
                    requestUrl = method;
                } else {
                    requestMethod = method;
                }
            }
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }


        @Override
        public String url() {
            return requestUrl;
        }

        @Override
        public String path() {
            return requestMethod;
        }
    }

}
