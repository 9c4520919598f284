/*
 * Models an order card shown in a message; parseJson fills it from a JSON body and the getters
 * read it back. parseJson copies each field with optString, so absent keys become empty strings
 * rather than null. It also builds a single display date from either the use date or the expiry
 * date, each prefixed by a label the caller supplies. getOrderID prefers the customer order number
 * when one was parsed and falls back to the internal order id. orderType starts as "1" and parsing
 * never changes it.
 */
package ctrip.android.imlib.sdk.implus;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class OrderMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderID;     //订单号码
    private String orderTitle;    //订单标题

    private String orderPrice;  //订单价格
    private String orderCurrency;      //订单币种

    private String orderDate;   //使用日期或过期日期

    private String orderDescription;    //订单描述

    private String orderProductImgUrl;    //产品图片url
    private String orderProductNum;       //产品份数
    private String orderStatus;           //订单状态
    private String orderBizTypeCN;        //订单业务类型名称


    private String orderJumpUrl;        //订单跳转的URL
    private String orderJumpData;       //订单跳转的sessionID

    private String customerOrderId;     //客户订单号码

    private String orderType = "1";       //订单类型

    public String getOrderBizTypeCN() {
        return orderBizTypeCN;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public String getOrderID() {
        // When the Robust PatchProxy reports this call as supported, its result is returned
        // instead of running the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42302, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A non-empty customerOrderId wins, so setOrderID has no visible effect while one is
        // present. Parsing stores an empty string for a missing key, so an order without
        // customerOrderId falls through: customerOrderId "" and orderId "123" give "123".
        if (!TextUtils.isEmpty(customerOrderId)) {
            return customerOrderId;
        }
        return orderID;
    }

    public String getOrderJumpData() {
        return orderJumpData;
    }

    public String getOrderJumpUrl() {
        return orderJumpUrl;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderProductImgUrl() {
        return orderProductImgUrl;
    }

    public String getOrderProductNum() {
        return orderProductNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderBizTypeCN(String orderBizTypeCN) {
        this.orderBizTypeCN = orderBizTypeCN;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderJumpData(String orderJumpData) {
        this.orderJumpData = orderJumpData;
    }

    public void setOrderJumpUrl(String orderJumpUrl) {
        this.orderJumpUrl = orderJumpUrl;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderProductImgUrl(String orderProductImgUrl) {
        this.orderProductImgUrl = orderProductImgUrl;
    }

    public void setOrderProductNum(String orderProductNum) {
        this.orderProductNum = orderProductNum;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Supplies fixed Chinese labels for the use-date and expiry-date prefixes. Callers who need
     * other wording pass their own labels to the three-argument overload.
     */
    public static OrderMessage parseJson(JSONObject jsonBody) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonBody}, null, changeQuickRedirect, true, 42303, new Class[]{JSONObject.class});
        if (result.isSupported) {
            return (OrderMessage) result.result;
        }
        return parseJson(jsonBody, "使用日期", "过期日期");
    }

    public static OrderMessage parseJson(JSONObject jsonBody, String dateString, String expireString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonBody, dateString, expireString}, null, changeQuickRedirect, true, 42304, new Class[]{JSONObject.class, String.class, String.class});
        if (result.isSupported) {
            return (OrderMessage) result.result;
        }
        // Only a null body yields null; any non-null body, even an empty one, produces a message
        // object.
        if (jsonBody == null) {
            return null;
        }

        OrderMessage message = new OrderMessage();

        message.orderID = jsonBody.optString("orderId");
        message.customerOrderId = jsonBody.optString("customerOrderId");
        message.orderTitle = jsonBody.optString("title");
        message.orderCurrency = jsonBody.optString("currency");
        message.orderPrice = jsonBody.optString("price");

        String useDate = jsonBody.optString("useDate");
        // The use date takes priority. With a useDate of d the result is the use-date label, a
        // space, then d. Only when useDate is empty is expireDate tried the same way, and if both
        // are empty orderDate stays an empty string. Labels are concatenated as given.
        message.orderDate = TextUtils.isEmpty(useDate) ? "" : dateString + " " + useDate;
        if (TextUtils.isEmpty(message.orderDate)) {
            String expireDate = jsonBody.optString("expireDate");
            message.orderDate = TextUtils.isEmpty(expireDate) ? "" : expireString + " " + expireDate;
        }

        message.orderDescription = jsonBody.optString("discription");

        message.orderProductNum = jsonBody.optString("productNum");
        message.orderProductImgUrl = jsonBody.optString("productUrl");
        message.orderStatus = jsonBody.optString("status");
        message.orderBizTypeCN = jsonBody.optString("bizTypeCN");

        message.orderJumpUrl = jsonBody.optString("jumpUrl");
        message.orderJumpData = jsonBody.optString("jumpSession");

        return message;
    }
}
