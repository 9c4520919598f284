/*
 * Describes one order in AI chat and derives display strings from its raw fields. Price text is
 * built from currency plus amount, or else from the preformatted price. getDescAndPrice and getPay
 * build on getPrice, and getDesc joins the two description parts. getIconUrl picks between the
 * light and dark icons by the app's dark-mode state, each falling back to the other. needGetUrl is
 * true for any non-empty source other than app or h5, in any letter case.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.utils.APPUtil;

/**
 * AI聊天订单信息
 */
public class AIOrderInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String desp1;
    public String desp2;
    public String amount;
    public String status;
    public String source;
    public String subStatus;
    public String supplierId;
    public String currency;
    public String orderID;
    public String title;
    public String refundInfo;
    public String price;
    public String passJson;
    public String payInfo;
    public String iconUrl;
    public String darkIconUrl;//黑暗模式展示的icon
    public String desc;
    //action接口的url
    public String orderActionUrl;
    //跳转URL
    public JumpInfo jumpUrl;
    //业务线
    public int targetBizType;

    //用于判断应该使用哪个类型的卡片
    @JSONField(serialize = false)
    public int orderCardType;


    public String getContentForCBZ06(String orderNoString) {
        // When the Robust PatchProxy reports this call as supported, its result is returned
        // instead of running the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderNoString}, this, changeQuickRedirect, false, 42305, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        String s = "";
        // Each part is appended only when non-empty, and the parts are joined with a full-width
        // comma. With label "No.", orderID "88", title "Hotel", desp1 empty and desp2 "2 nights",
        // the result is "No.：88，Hotel，2 nights". With an empty orderID the result starts with a
        // comma.
        s += TextUtils.isEmpty(orderID) ? "" : orderNoString + "：" + orderID;
        s += TextUtils.isEmpty(title) ? "" : "，" + title;
        s += TextUtils.isEmpty(desp1) ? "" : "，" + desp1;
        s += TextUtils.isEmpty(desp2) ? "" : "，" + desp2;
        return s;
    }

    public String getDesc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42306, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        // When both parts are present they are joined with a space. With only one present it is
        // returned alone, and with neither the result is an empty string, never null.
        if (!TextUtils.isEmpty(desp1) && !TextUtils.isEmpty(desp2)) {
            return desp1 + " " + desp2;
        }
        if (!TextUtils.isEmpty(desp1)) {
            return desp1;
        }
        if (!TextUtils.isEmpty(desp2)) {
            return desp2;
        }
        return "";
    }

    public String getDescAndPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42307, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        // desc "A B" and price "CNY100" give "A B | CNY100". With no desc the price alone is
        // returned, and that may be empty.
        String price = getPrice();
        String desp = getDesc();
        if (!TextUtils.isEmpty(desp) && !TextUtils.isEmpty(price)) {
            return desp + " | " + price;
        }

        return TextUtils.isEmpty(desp) ? price : desp;
    }

    public String getIconUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42310, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each mode falls back to the other mode's icon when its own is empty. If both are empty,
        // the fallback value is returned as it is, possibly null.
        if (APPUtil.isDarkMode()) {
            return TextUtils.isEmpty(darkIconUrl) ? iconUrl : darkIconUrl;
        } else {
            return TextUtils.isEmpty(iconUrl) ? darkIconUrl : iconUrl;
        }
    }

    public String getPay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42309, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A non-empty payInfo replaces the computed price text entirely.
        return TextUtils.isEmpty(payInfo) ? getPrice() : payInfo;
    }

    public String getPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42308, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Currency and amount are used only as a pair and are concatenated with no separator: CNY
        // and 100 give CNY100. Otherwise the price field is used, and an empty or null price
        // yields an empty string.
        if (!TextUtils.isEmpty(currency) && !TextUtils.isEmpty(amount)) {
            return currency + amount;
        }
        return TextUtils.isEmpty(price) ? "" : price;
    }

    public String getRefund() {
        return refundInfo;
    }

    public boolean needGetUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42311, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(source) && !"app".equalsIgnoreCase(source) && !"h5".equalsIgnoreCase(source);
    }
}
