/*
 * Builds the addresses of the app's in-app web pages. Each page method picks a release or test
 * base address with TPEnvConfig.isAppRelease(), appends the text from PubFun.getWebUrlLanguage(),
 * and then adds its own query fields, so those fields always follow the language text. Test builds
 * often add markers such as "&debug=1" or "&test", and some also add the current time in
 * milliseconds. The class keeps no mutable state, and each call checks the environment again.
 */
package com.eltatro.base.constant.common;

import android.net.Uri;

import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.util.util.PubFun;

import java.util.Date;

/**
 * 所有的 h5 地址统一放在这里
 */
public class WebUrlHelper {
    //晚点赔付-测试地址
    private static final String DELAY_REPAY_URL_DEBUG
            = "http://www.fat3080.qa.test.example/web-pages/hybrid/delay-repay.html";
    //晚点赔付-线上地址
    private static final String DELAY_REPAY_URL_RELEASE
            = "http://www.railhelper.example/web-pages/hybrid/delay-repay.html";

    /**
     * The change-ticket base addresses already carry a query string with navigation-bar flags, so
     * later fields are joined to it with "&".
     */
    private static final String CHANGE_TICKET_URL_DEBUG =
            "http://www.fat3080.qa.test.example/web-pages/hybrid/send-refund.html?isHideNavBar=no&isimmersivemode=no&navbarstyle=white";

    private static final String CHANGE_TICKET_URL_RELEASE =
            "https://www.railhelper.example/web-pages/hybrid/send-refund.html?isHideNavBar=no&isimmersivemode=no&navbarstyle=white";

    private static final String CHANGE_BOOKING_STATUS_URL_DEBUG =
            "http://www.fat3080.qa.test.example/web-pages/hybrid/refund-status.html";

    private static final String CHANGE_BOOKING_STATUS_URL_RELEASE =
            "https://www.railhelper.example/web-pages/hybrid/refund-status.html";

    /**
     * Each page has a DEBUG and RELEASE pair. For the French-policy and invite pages the pair
     * differs in path as well as host, so a path change must be made in both.
     */
    private static final String FRENCH_POLICY_INDEX_URL_DEBUG = "http://pages.webhost.example/railhelper/hybrid/fr-policy/index.html";
    private static final String FRENCH_POLICY_INDEX_URL_RELEASE = "https://www.railhelper.example/web-pages/hybrid/fr/restriction.html";

    private static final String FRENCH_POLICY_DETAIL_INDEX_URL_DEBUG = "http://pages.webhost.example/railhelper/hybrid/fr-policy/detail-index.html";
    private static final String FRENCH_POLICY_DETAIL_INDEX_URL_RELEASE = "https://www.railhelper.example/web-pages/hybrid/fr/detail-restriction.html";

    private static final String INVITE_PAGE_URL_DEBUG = "http://pages.webhost.example/railhelper/hybrid/invite-user/index.html";
    private static final String INVITE_PAGE_URL_RELEASE = "https://www.railhelper.example/web-pages/hybrid/invites.html";

    /**
     * These lucky-box addresses keep their query text inside the fragment after "#", and the
     * method below returns the release one with no language text.
     */
    private static final String URL_LUCKY_BOX_DEBUG = "http://m.railhelper.fat20.qa.test.example/web-pages/open-luck-box#/my-activity?inMyTrainpal=1";
    private static final String URL_LUCKY_BOX_RELEASE = "https://m.railhelper.example/web-pages/open-luck-box-2022xmas#/my-activity?inMyTrainpal=1";

    public static final String URL_ACCOUNT_TRIP_DEBUG = " http://www.fat3080.qa.test.example/web-pages/hybrid/personal-center-map?debug=1";
    public static final String URL_ACCOUNT_TRIP_RELEASE = "https://www.railhelper.example/web-pages/hybrid/personal-center-map";

    public static final String URL_FOLLOW_US = "https://m.railhelper.example/web-activity/pal-journey-center-v?popGesture=0#/pal/pal-saving";

    public static final String URL_MULTI_SAVE = "https://www.railhelper.example/web-activity/202307-multisave-discount";

    /**
     * The order-tab pairs share one page and differ only in the route after "#". The test forms
     * put "debug=1" in the query before that fragment.
     */
    public static final String URL_ORDER_TAB_1_DEBUG = "http://www.fat22.qa.test.example/web-activity/pal-journey-center-v?popGesture=0&debug=1#/pal/travel-center";
    public static final String URL_ORDER_TAB_1_RELEASE = "https://m.railhelper.example/web-activity/pal-journey-center-v?popGesture=0#/pal/travel-center";
    public static final String URL_ORDER_TAB_2_DEBUG = "http://www.fat22.qa.test.example/web-activity/pal-journey-center-v?popGesture=0&debug=1#/pal/carbon-track";
    public static final String URL_ORDER_TAB_2_RELEASE = "https://m.railhelper.example/web-activity/pal-journey-center-v?popGesture=0#/pal/carbon-track";
    public static final String URL_ORDER_TAB_3_DEBUG = "http://www.fat22.qa.test.example/web-activity/pal-journey-center-v?popGesture=0&debug=1#/pal/pal-saving";
    public static final String URL_ORDER_TAB_3_RELEASE = "https://m.railhelper.example/web-activity/pal-journey-center-v?popGesture=0#/pal/pal-saving";

    // 获取改签状态页面url
    public static String getChangeBookingStatusUrl(Long newOrderId, Long originalOrderId){

        // For example, in a test build with ids 12 and 34 the result is the debug base, then the
        // language text, then "&NewOrderId=12&OriginalOrderId=34". String concatenation writes a
        // null id as "null".
        return (TPEnvConfig.isAppRelease() ? CHANGE_BOOKING_STATUS_URL_RELEASE : CHANGE_BOOKING_STATUS_URL_DEBUG) +
                PubFun.getWebUrlLanguage()+
                "&NewOrderId="+newOrderId+
                "&OriginalOrderId="+originalOrderId;
    }
    /**
     * 获取晚点赔付页面
     */
    public static String getDelayRepayUrl() {
        // The delay-repay address is only the base plus the language text, with no other fields.
        String url = (TPEnvConfig.isAppRelease() ? DELAY_REPAY_URL_RELEASE : DELAY_REPAY_URL_DEBUG)
                + PubFun.getWebUrlLanguage();
        return url;
    }


    /**
     * 获取发起申请改签页面地址
     *
     * @param email 邮箱
     */
    public static String getChangeTicketUrl(Long originOrderId, Long originCtripOrderId, int orderType, String email) {

        // Only test builds insert "&debug=1&" between the language part and the order fields. The
        // email is appended URL-encoded.
        return (TPEnvConfig.isAppRelease() ? CHANGE_TICKET_URL_RELEASE : CHANGE_TICKET_URL_DEBUG)
                + PubFun.getWebUrlLanguage()
                + (TPEnvConfig.isAppRelease() ? "" : "&debug=1&")
                + "&OriginOrderID=" + originOrderId
                + "&OriginCtripOrderID=" + originCtripOrderId
                + "&OrderType=" + orderType
                + "&email=" + Uri.encode(email);
    }

    /**
     * With an order id this builds the detail-restriction page. Test builds end the address with
     * "&test".
     */
    public static String getFrenchRestrictionsUrl(Long orderId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((TPEnvConfig.isAppRelease() ?
                FRENCH_POLICY_DETAIL_INDEX_URL_RELEASE : FRENCH_POLICY_DETAIL_INDEX_URL_DEBUG))
                .append(PubFun.getWebUrlLanguage())
                .append("&orderId=")
                .append(orderId)
                .append((TPEnvConfig.isAppRelease() ? "" : "&test"));
        return stringBuilder.toString();
    }

    /**
     * With a fare id this builds the restriction index page instead of the detail page. A bare
     * null argument does not compile, because it matches both overloads.
     */
    public static String getFrenchRestrictionsUrl(String fareId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((TPEnvConfig.isAppRelease() ?
                FRENCH_POLICY_INDEX_URL_RELEASE : FRENCH_POLICY_INDEX_URL_DEBUG))
                .append(PubFun.getWebUrlLanguage())
                .append("&fareId=")
                .append(fareId)
                .append((TPEnvConfig.isAppRelease() ? "" : "&test"));
        return stringBuilder.toString();
    }

    /**
     * 邀请有奖页面地址
     */
    public static String getInvitePageUrl() {
        // In test builds the current time in milliseconds follows "&debug=1&", so every call gives
        // a different address.
        String url = (TPEnvConfig.isAppRelease() ? INVITE_PAGE_URL_RELEASE : INVITE_PAGE_URL_DEBUG) +
                PubFun.getWebUrlLanguage() +
                (TPEnvConfig.isAppRelease() ? "" : ("&debug=1&" + new Date().getTime()));
        return url;
    }

    /**
     * 旅游礼盒
     */
    public static String getLuckyBoxActivityUrl() {
        // The release address is returned unchanged. Only the test address gets "&debug=1&" and
        // the time, and these are appended after the query text already inside its fragment.
        String url = TPEnvConfig.isAppRelease() ? URL_LUCKY_BOX_RELEASE : (URL_LUCKY_BOX_DEBUG + "&debug=1&" + new Date().getTime());
        return url;
    }

    /**
     * 顶部Tab页面 webUrl
     */
    public static String getOrderTopTabUrl(int position) {
        // Starting with an empty string means any position other than 0, 1 or 2 skips every case
        // and returns "". That empty value is still printed and traced.
        String url = "";
        // Position 0 selects the trip tab, 1 selects carbon tracking, and 2 selects the saving
        // tab. The literals match the URL_ORDER_TAB_1 to 3 constants as separate copies.
        switch (position) {
            case 0:
                // 行程tab
                url = TPEnvConfig.isAppRelease() ? "https://m.railhelper.example/web-activity/pal-journey-center-v?popGesture=0#/pal/travel-center" : "http://www.fat22.qa.test.example/web-activity/pal-journey-center-v?popGesture=0&debug=1#/pal/travel-center";
                break;
            case 1:
                // 碳追踪
                url = TPEnvConfig.isAppRelease() ? "https://m.railhelper.example/web-activity/pal-journey-center-v?popGesture=0#/pal/carbon-track" : "http://www.fat22.qa.test.example/web-activity/pal-journey-center-v?popGesture=0&debug=1#/pal/carbon-track";
                break;
            case 2:
                //  PalSaving
                url = TPEnvConfig.isAppRelease() ? "https://m.railhelper.example/web-activity/pal-journey-center-v?popGesture=0#/pal/pal-saving" : "http://www.fat22.qa.test.example/web-activity/pal-journey-center-v?popGesture=0&debug=1#/pal/pal-saving";
                break;

        }
        // On every call the chosen address goes to standard output and to UbtUtil.sendDevTrace
        // under the key "orderTopTabUrl".
        System.out.println("orderTopTabUrl: " + url);
        UbtUtil.sendDevTrace("orderTopTabUrl",url);

        return url;
    }
}
