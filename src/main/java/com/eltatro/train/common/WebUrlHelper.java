/*
 * Builds web-page addresses from three parts: a release or debug base chosen by
 * PalConfig.isRelease, the language suffix from PubFun.getWebUrlLanguage() (computed at each
 * call), and any query parameters. Each public method first asks ASMUtils.getInterface for an
 * override under this class key and its own index, numbered 1 to 7 in declaration order. When an
 * override exists, the method returns that override's accessFunc result instead. Only
 * getLuckyBoxActivityUrl leaves out the language suffix.
 */
package com.eltatro.train.common;

import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.PubFun;

public class WebUrlHelper {
    private static final String INVITE_PAGE_URL_RELEASE = "https://www.ticketapp.example/web-pages/hybrid/invites.html";
    private static final String INVITE_PAGE_URL_DEBUG = "http://pages.travelhub.example/railapp/hybrid/invite-user/index.html";

    private static final String FRENCH_POLICY_INDEX_URL_RELEASE = "https://www.ticketapp.example/web-pages/hybrid/fr/restriction.html";
    private static final String FRENCH_POLICY_INDEX_URL_DEBUG = "http://pages.travelhub.example/railapp/hybrid/fr-policy/index.html";

    private static final String FRENCH_POLICY_DETAIL_INDEX_URL_RELEASE = "https://www.ticketapp.example/web-pages/hybrid/fr/detail-restriction.html";
    private static final String FRENCH_POLICY_DETAIL_INDEX_URL_DEBUG = "http://pages.travelhub.example/railapp/hybrid/fr-policy/detail-index.html";

    private static final String CHANGE_BOOKING_STATUS_URL_RELEASE = "https://www.ticketapp.example/web-pages/hybrid/refund-status.html";
    private static final String CHANGE_BOOKING_STATUS_URL_DEBUG = "http://www.fat3080.qa.example/web-pages/hybrid/refund-status.html";

    private static final String CHANGE_TICKET_URL_RELEASE = "https://www.ticketapp.example/web-pages/hybrid/send-refund.html";
    private static final String CHANGE_TICKET_URL_DEBUG = "http://www.fat3080.qa.example/web-pages/hybrid/send-refund.html";
    
    private static final String DELAY_REPAY_URL_DEBUG = "http://www.fat3080.qa.example/web-pages/hybrid/delay-repay.html";
    private static final String DELAY_REPAY_URL_RELEASE = "https://www.ticketapp.example/web-pages/hybrid/delay-repay.html";

    public static final String URL_ACCOUNT_TRIP_DEBUG = " http://www.fat3080.qa.example/web-pages/hybrid/personal-center-map?debug=1";
    public static final String URL_ACCOUNT_TRIP_RELEASE = "https://www.ticketapp.example/web-pages/hybrid/personal-center-map";
    private static final String URL_LUCKY_BOX_DEBUG = "http://m.fat20.qa.example/web-pages/open-luck-box#/my-activity?inMyTrainpal=1";
    private static final String URL_LUCKY_BOX_RELEASE = "https://m.ticketapp.example/web-pages/open-luck-box#/my-activity?inMyTrainpal=1";

    public static String getDelayRepayUrl() {
        // A loaded hotfix patch takes over the method
        if (ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 1) != null) {
            return (String) ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 1).accessFunc(1, new Object[0], null);
        }
        // No parameters follow, so the result is only the chosen base plus the language suffix.
        String url = PalConfig.isRelease ? DELAY_REPAY_URL_RELEASE : DELAY_REPAY_URL_DEBUG;
        return url + PubFun.getWebUrlLanguage();
    }

    /**
     * Both ids are appended in this order right after the suffix; with 12L and 7L the tail reads
     * &NewOrderId=12&OriginalOrderId=7, and a null Long prints as null.
     */
    public static String getChangeBookingStatusUrl(Long NewOrderId, Long OriginalOrderId) {
        if (ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 2) != null) {
            // The Object array carries the arguments in declaration order, so an override sees
            // NewOrderId at position 0 and OriginalOrderId at position 1.
            return (String) ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 2).accessFunc(2, new Object[]{NewOrderId, OriginalOrderId}, null);
        }
        String url = PalConfig.isRelease ? CHANGE_BOOKING_STATUS_URL_RELEASE : CHANGE_BOOKING_STATUS_URL_DEBUG;
        return url + PubFun.getWebUrlLanguage() + "&NewOrderId=" + NewOrderId + "&OriginalOrderId=" + OriginalOrderId;
    }

    /**
     * The Long and String overloads use separate override slots, 3 and 4, and build different
     * pages: the orderId form uses the detail page, the fareId form the index page. A call with a
     * bare null literal is ambiguous between them and will not compile without a cast.
     */
    public static String getFrenchRestrictionsUrl(Long orderId){
        if (ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 3) != null) {
            return (String) ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 3).accessFunc(3, new Object[]{orderId}, null);
        }
        String url = PalConfig.isRelease ? FRENCH_POLICY_DETAIL_INDEX_URL_RELEASE : FRENCH_POLICY_DETAIL_INDEX_URL_DEBUG;
        return url + PubFun.getWebUrlLanguage()+"&orderId=" + orderId;
    }

    public static String getFrenchRestrictionsUrl(String fareId){
        if (ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 4) != null) {
            return (String) ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 4).accessFunc(4, new Object[]{fareId}, null);
        }
        String url = PalConfig.isRelease ? FRENCH_POLICY_INDEX_URL_RELEASE : FRENCH_POLICY_INDEX_URL_DEBUG;
        return url + PubFun.getWebUrlLanguage()+"&fareId=" + fareId;
    }

    public static String getInvitePageUrl() {
        if (ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 5) != null) {
            return (String) ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 5).accessFunc(5, new Object[0], null);
        }
        String url = PalConfig.isRelease ? INVITE_PAGE_URL_RELEASE : INVITE_PAGE_URL_DEBUG;
        return url + PubFun.getWebUrlLanguage();
    }

    /**
     * 发起退票页面
     */
    public static String getChangeTicketUrl(Long originOrderId,Long originCtripOrderId,int orderType,String email) {
        if (ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 6) != null) {
            // orderType is boxed with new Integer so it can travel in the Object array, which then
            // holds all four arguments in declaration order.
            return (String) ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 6).accessFunc(6, new Object[]{originOrderId, originCtripOrderId, new Integer(orderType), email}, null);
        }
        String url = PalConfig.isRelease ? CHANGE_TICKET_URL_RELEASE : CHANGE_TICKET_URL_DEBUG;
        // The email is percent-encoded; the ids are concatenated as given. A null email or id
        // becomes the text "null".
        return url + PubFun.getWebUrlLanguage()+"&OriginOrderID=" + originOrderId
                + "&OriginCtripOrderID=" + originCtripOrderId
                + "&OrderType=" + orderType
                + "&email=" + Uri.encode(email);
    }

    public static String getLuckyBoxActivityUrl() {
        if (ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 7) != null) {
            return (String) ASMUtils.getInterface("38cd207050dfc94d1ea80fb8ebc6420a", 7).accessFunc(7, new Object[0], null);
        }
        // The chosen constant is returned unchanged, because both addresses already end in a
        // fragment carrying its own query, and nothing is appended.
        return PalConfig.isRelease ? URL_LUCKY_BOX_RELEASE : URL_LUCKY_BOX_DEBUG;
    }
}
