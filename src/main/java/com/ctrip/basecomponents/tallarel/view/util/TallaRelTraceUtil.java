/*
 * Builds analytics events for a vertical video feed with goods, coupon, live and risk widgets, and
 * sends them through UBTLogUtil. Each public trace method fills a fresh map with its own
 * arguments, skipping null or empty values, and hands it with one fixed event key to logTrace, or
 * to logAction in one case. logTrace then adds this instance's shared fields (biz type, source,
 * request list, session, tab, group, locale, type), then merges the map set by
 * setCommonTraceContent over all of them. It logs with the static options map when that map is
 * non-null. Risk data set through restoreRiskInfoData is used by at most one traceContentIsValid
 * call, which clears it afterwards. Page views go through the two tracePageCode methods, which
 * pick a page code from the biz type.
 */
package com.ctrip.basecomponents.tallarel.view.util;

import android.app.Activity;
import android.text.TextUtils;

import com.ctrip.ibu.framework.baseview.widget.calendar.LocaleUtils;

import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import model2.ConfigState;

/**
 * Each instance holds one session's identity fields, and every trace it sends repeats them. The
 * sessionId is fixed at construction, so a new session needs a new instance. groupId, type, the
 * common map and the risk data can change between calls, and each event picks up their values at
 * the moment it is sent.
 */
@ProguardKeep
public class TallaRelTraceUtil {

    public static final  String VIDEO_STATUS_PLAY           = "play";
    public static final  String VIDEO_STATUS_PAUSE          = "pause";
    /**
     * setTypePage writes this into the type field in place of the default "view". From then on it
     * is sent under the "type" key of every logTrace event from this instance. logAction does not
     * send the type at all.
     */
    public static final  String TYPE_PAGE                   = "page";
    /**
     * traceVideoScroll passes its way argument through unchanged, and nothing here checks it
     * against these two strings. Horizontal is "1" and vertical is "2".
     */
    public static final  String SCROLL_WAY_VERTICAL         = "2";
    public static final  String SCROLL_WAY_HORIZONTAL       = "1";
    public static final  String GOODS_TYPE_RECOMMENDS       = "recommends";
    public static final  String GOODS_TYPE_ALL_GOODS        = "allGoods";     //查看全部商品
    public static final  String MEDIA_TYPE_VIDEO            = "video";
    public static final  String MEDIA_TYPE_PICTURE          = "picture";
    /**
     * Returned by getTallaRelPageCode for an empty biz type and for both trip biz types.
     */
    public static final  String TRIP_SHOT_PAGE_ID           = "gs_tripshoot_detail_video";
    /**
     * getTallaRelPageCode compares both biz types with equalsIgnoreCase, so "TripShoot" or
     * "TRIP-VANE" give the same page code as the lowercase forms.
     */
    public static final  String BIZ_TYPE_TRIP_SHOOT         = "tripshoot";
    public static final  String BIZ_TYPE_TRIP_VANE          = "trip-vane";
    public static final  String TRACE_CONTENT_KEY_EXTRA     = "extra";
    /**
     * logAction and logTrace both put this under the "mode" key before the common map is merged. A
     * "mode" entry in the common map therefore replaces it.
     */
    public static final  String MODE_IMMERSIVE              = "immersive";

    /**
     * Page code returned for any non-empty biz type that is neither of the two trip biz types, for
     * example "hotel".
     */
    private static final String VIDEO_GOODS_ACTIVITY_PAGE_ID                                     = "immersive_video";
    /**
     * Default value of the type field. It stays in effect until setTypePage is called, and no
     * method here sets it back.
     */
    private static final String TYPE_VIEW                                                         = "view";
    /**
     * traceContentIsValid sends this under "contenttype" on every call, whatever the arguments
     * are.
     */
    private static final String CONTENT_TYPE_VIDEO                                                = "tripvideo";
    /**
     * traceContentIsValid sends this as is_risk "2" when no risk data is held. The is_risk key is
     * therefore present on that event even when no ConfigState was stored.
     */
    private static final int    IS_RISK_UNKNOWN_VALUE                                             = 2;

    /**
     * Event keys passed to UBTLogUtil. Each trace method other than the tracePageCode pair sends
     * one of them. The prefixes are only part of the key text and are never parsed here.
     */
    private static final String KEY_C_PLATFORM_VIDEO_TAB_ERROR                                    = "c_platform_video_tab_error";
    private static final String KEY_C_PLATFORM_VIDEO_DETAIL_UP_ERROR                              = "c_platform_video_detail_up_error";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_BACK                                   = "c_gs_tripshoot_detail_back";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_DOWN                                   = "c_gs_tripshoot_detail_down";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_UP                                     = "c_gs_tripshoot_detail_up";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_AUTHOR_TOP                             = "c_gs_tripshoot_detail_author_top";
    /**
     * Only traceContentIsValid sends this key, and it is the only event that can carry the risk
     * fields taken from ConfigState.
     */
    private static final String KEY_O_CGC_CONTENT_IS_VALID_VIEW                                   = "ibu_o_community_cpc_imgtrip";
    private static final String KEY_C_PLATFORM_VIDEO_HOTSPOT                                      = "c_platform_video_hotPot";
    private static final String KEY_O_PLATFORM_VIDEO_HOTSPOT                                      = "o_platform_video_hotPot";
    private static final String KEY_O_PLATFORM_VIDEO_APP_COMMENT                                  = "o_platform_video_appcomment";
    /**
     * traceAppCommentCheckResult sends this key through UBTLogUtil.logDevTrace directly, so it
     * never passes through logTrace.
     */
    private static final String KEY_O_PLATFORM_CHECK_SUPPORT_COMMENT_RESULT                       = "o_platform_check_support_comment_result";
    private static final String KEY_C_PLATFORM_VIDEO_ITINERARY                                    = "c_platform_video_itinerary";
    private static final String KEY_O_PLATFORM_VIDEO_ITINERARY                                    = "o_platform_video_itinerary";
    private static final String KEY_O_PLATFORM_FULL_VIDEO_CALL                                    = "o_platform_full_video_call";
    private static final String KEY_C_PLATFORM_FULL_VIDEO_AUTHOR_INFO                             = "c_platform_full_video_author_info";
    private static final String KEY_C_PLATFORM_FULL_VIDEO_AUTHOR_TOP                              = "c_platform_full_video_author_top";
    private static final String KEY_C_PLATFORM_FULL_VIDEO_SPEED                                   = "c_platform_full_video_speed";
    private static final String KEY_C_PLATFORM_FULL_VIDEO_BACKOFF                                 = "c_platform_full_video_backoff";
    private static final String KEY_C_PLATFORM_FLL_VIDEO_ICON                                     = "c_platform_full_video_icon";
    private static final String KEY_C_PLATFORM_FULL_VIDEO_TAG                                     = "c_platform_full_video_tag";
    private static final String KEY_C_PLATFORM_VIDEO_RECOMMEND_VIEW_SHOW                          = "c_platform_video_recommend_view_show";
    private static final String KEY_C_PLATFORM_VIDEO_RECOMMEND_VIEW_CLICK                         = "c_platform_video_recommend_view_click";
    private static final String KEY_C_PLATFORM_VIDEO_RECOMMEND_VIEW_CLOSE                         = "c_platform_video_recommend_view_close";
    private static final String KEY_C_PLATFORM_VIDEO_CLEAR_SCREEN                                 = "c_platform_video_clearScreen";
    private static final String KEY_O_PLATFORM_VIDEO_CLEAR_SCREEN                                 = "o_platform_video_clearScreen";
    private static final String KEY_C_PLATFORM_VIDEO_CLEAN                                        = "c_platform_video_clean";
    private static final String KEY_C_PLATFORM_VIDEO_CLEAR_SCREEN_RESUME                          = "c_platform_video_clearScreen_resume";
    private static final String KEY_C_PLATFORM_VIDEO_SCREEN                                       = "c_platform_video_screen";
    private static final String KEY_O_PLATFORM_VIDEO_GUIDE                                        = "o_platform_video_guide";
    private static final String KEY_O_PLATFORM_VIDEO_DUAL_CALL                                    = "o_platform_video_dual_call";
    private static final String KEY_C_PLATFORM_VIDEO_DUAL_CALL                                    = "c_platform_video_dual_call";
    private static final String KEY_C_PLATFORM_VIDEO_WAY                                          = "c_platform_video_way";
    private static final String KEY_O_PLATFORM_VIDEO_BROWSE                                       = "o_platform_video_browse";
    private static final String KEY_C_PLATFORM_VIDEO_GRAVITY_LANDSCAPE                            = "c_platform_video_gravity_landscape";
    private static final String KEY_C_PLATFORM_VIDEO_LANDSCAPE                                    = "c_platform_video_landscape";
    private static final String KEY_O_PLATFORM_VIDEO_LANDSCAPE                                    = "o_platform_video_landscape";
    private static final String KEY_O_PLATFORM_VIDEO_POI_LOCATION                                 = "o_platform_video_PoiLocation";
    private static final String KEY_C_PLATFORM_VIDEO_HOME_LEFT_SLIP                               = "c_platform_video_home_leftslip";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_COLLECT_CANCEL                         = "c_platform_video_detail_collect_cancel";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_LIKE_CANCEL                            = "c_platform_video_detail_like_cancel";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_DOUBLE_LIKE                            = "c_gs_tripshoot_detail_doublelike";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_VIEW_ALL                               = "c_gs_tripshoot_detail_viewall";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_RECOMMEND_GOODS                        = "c_gs_tripshoot_detail_recommendgoods";
    private static final String KEY_O_GS_TRIP_SHOOT_DETAIL_RECOMMEND_GOODS                        = "o_gs_tripshoot_detail_recommendgoods";
    private static final String KEY_O_GS_TRIPSHOOT_DETAIL_ALL_RECOMMEND_GOODS                     = "o_gs_tripshoot_detail_all_recommend_goods";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_GOODS_CARD_RECOMMEND                   = "c_gs_tripshoot_detail_goodscard_recommend";
    private static final String KEY_O_GS_TRIP_SHOOT_DETAIL_GOODS_CARD_RECOMMEND                   = "o_gs_tripshoot_detail_goodscard_recommend";
    private static final String KEY_C_PLATFORM_VIDEO_DETAIL_RECOMMEND_GOODS_CLOSE                 = "c_platform_video_detail_recommendgoods_close";
    private static final String KEY_C_PLATFORM_VIDEO_DETAIL_GOODS_CARD_CLOSE                      = "c_platform_video_detail_goodscard_close";
    private static final String KEY_O_GS_TRIP_SHOOT_DETAIL_GOODS_CARD_SLIDE                       = "o_gs_tripshoot_detail_goodscard_slide";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_GOODS_CARD                             = "c_gs_tripshoot_detail_goodscard";
    private static final String KEY_O_GS_TRIP_SHOOT_DETAIL_GOODS_CARD                             = "o_gs_tripshoot_detail_goodscard";
    private static final String KEY_O_PLATFORM_VIDEO_MORE_SETTINGS                                = "o_platform_video_moreSettings";
    private static final String KEY_O_PLATFORM_VIDEO_MORE_REPORT                                  = "c_platform_video_moreSettings_report";
    private static final String KEY_C_PLATFORM_VIDEO_MORE_FEEDBACK                                = "c_platform_video_moreSettings_feedback";
    private static final String KEY_O_PLATFORM_VIDEO_MORE_FEEDBACK                                = "o_platform_video_moreSettings_feedback";
    private static final String KEY_O_PLATFORM_VIDEO_RELEATED_ALBUM                               = "o_platform_video_releatedAlbum";
    private static final String KEY_C_PLATFORM_VIDEO_RELEATED_ALBUM                               = "c_platform_video_releatedAlbum";
    private static final String KEY_C_PLATFORM_VIDEO_ARTICLE_DISTRIC                              = "c_platform_video_articledistric";
    private static final String KEY_C_PLATFORM_VIDEO_LIVE_WIDGET_BOOK_SUCCESS                     = "c_platform_video_live_widget_book_success";
    private static final String KEY_C_PLATFORM_VIDEO_LIVE_WIDGET_BOOK_FAIL                        = "c_platform_video_live_widget_book_fail";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_COLLECT                                = "c_gs_tripshoot_detail_collect";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_SHARE                                  = "c_gs_tripshoot_detail_share";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_LIKE                                   = "c_gs_tripshoot_detail_like";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_FOLLOW_AUTHOR                          = "c_gs_tripshoot_detail_followauthor";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_ARTICLE_COMMENTS                       = "c_gs_tripshoot_detail_articlecomments";
    private static final String KEY_O_GS_TRIP_SHOOT_DETAIL_ARTICLE_TAG                            = "o_gs_tripshoot_detail_articletag";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_ARTICLE_TAG                            = "c_gs_tripshoot_detail_articletag";
    private static final String KEY_C_GS_TRIP_SHOOT_DETAIL_ARTICLE_POI                            = "c_gs_tripshoot_detail_articlepoi";
    private static final String KEY_O_GS_TRIPSHOOT_DETAIL_COUPON                                  = "o_gs_tripshoot_detail_coupon";
    private static final String KEY_C_GS_TRIPSHOOT_DETAIL_COUPON                                  = "c_gs_tripshoot_detail_coupon";
    private static final String KEY_C_GS_TRIPSHOOT_DETAIL_COUPON_LEFTSLIP                         = "c_gs_tripshoot_detail_coupon_leftslip";
    private static final String KEY_C_GS_TRIPSHOOT_DETAIL_GETCOUPON_SHOW                          = "c_gs_tripshoot_detail_getcoupon_show";
    private static final String KEY_C_GS_TRIPSHOOT_DETAIL_GETCOUPON_FAIL                          = "c_gs_tripshoot_detail_getcoupon_fail";
    private static final String KEY_C_GS_TRIPSHOOT_DETAIL_GETCOUPON_SUCCESS                       = "c_gs_tripshoot_detail_getcoupon_success";

    /**
     * Field names used inside an event map. One name can receive different arguments: goods and
     * recommend events put their position or index under "number", while scroll, browse and
     * validity events use "index".
     */
    private static final String TRACE_CONTENT_KEY_SCROLL_WAY                                      = "way";
    private static final String TRACE_CONTENT_KEY_INDEX                                           = "index";
    private static final String TRACE_CONTENT_KEY_TYPE                                            = "type";
    private static final String TRACE_CONTENT_KEY_SOURCE                                          = "source";
    private static final String TRACE_CONTENT_KEY_REQUEST_LIST                                    = "requestlist";
    private static final String TRACE_CONTENT_KEY_CONTENT_TYPE                                    = "contenttype";
    private static final String TRACE_CONTENT_KEY_BIZ_TYPE                                        = "biztype";
    private static final String TRACE_CONTENT_KEY_SESSION_ID                                      = "sessionid";
    private static final String TRACE_CONTENT_KEY_POSITION                                        = "number";
    private static final String TRACE_CONTENT_KEY_PRODUCT_TYPE                                    = "producttype";
    /**
     * "goodsType" receives the goodsType argument. "producttype" receives productType, so the two
     * do not collide even though both describe a type.
     */
    private static final String TRACE_CONTENT_KEY_PRODUCT_TYPE_INT                                = "goodsType";
    /**
     * Goods events put their id-list argument under "video_goods". Depending on the method, that
     * argument is named goodsIdList, productIds or tallaRel.
     */
    private static final String TRACE_CONTENT_KEY_GOODS_TYPE                                      = "video_goods";
    /**
     * The video id goes under "id" and the article id under "articleid". traceContentIsValid also
     * copies the article id to "content_id".
     */
    private static final String TRACE_CONTENT_KEY_VIDEO_ID                                        = "id";
    private static final String TRACE_CONTENT_KEY_ITEM_ID                                         = "itemId";
    private static final String TRACE_CONTENT_KEY_ARTICLE_ID                                      = "articleid";
    private static final String TRACE_CONTENT_KEY_CONTENT_ID                                      = "content_id";
    private static final String TRACE_CONTENT_KEY_URL                                             = "url";
    private static final String TRACE_CONTENT_KEY_MEDIA                                           = "media";
    private static final String TRACE_CONTENT_KEY_PRODUCT_ID                                      = "productid";
    private static final String TRACE_CONTENT_KEY_VIDEO_STATUS                                    = "videoStatus";
    private static final String TRACE_CONTENT_KEY_ITINERARY_ID                                    = "itineraryId";
    private static final String TRACE_CONTENT_KEY_HOTSPOT_ID                                      = "hotPotId";
    private static final String TRACE_CONTENT_KEY_HOTSPOT_NAME                                    = "HotPotName";
    private static final String TRACE_CONTENT_KEY_DISTRICT_ID                                     = "districtId";
    private static final String TRACE_CONTENT_KEY_DISTRICT_NAME                                   = "districtName";
    private static final String TRACE_CONTENT_KEY_LIVE_ID                                         = "liveId";
    private static final String TRACE_CONTENT_KEY_ERROR_CODE                                      = "errorCode";
    /**
     * The live appointment failure and the coupon receive failure both use this key, with its
     * capital E.
     */
    private static final String TRACE_CONTENT_KEY_ERROR_MESSAGE                                   = "ErrorMessage";
    private static final String TRACE_CONTENT_KEY_PRODUCT_INFOS                                   = "product_infos";
    private static final String TRACE_CONTENT_KEY_MODE                                            = "mode";
    private static final String TRACE_CONTENT_KEY_TAB_ID                                          = "tabId";
    private static final String TRACE_CONTENT_KEY_TAB_NAME                                        = "tabName";
    /**
     * traceContentIsValid fills this key and the six that follow from one ConfigState, each field
     * turned into text with String.valueOf.
     */
    private static final String TRACE_CONTENT_KEY_IS_RISK                                         = "is_risk";
    private static final String TRACE_CONTENT_KEY_IS_IN_FOR_SECURITY_RISK                         = "is_infosecurity_risk";
    private static final String TRACE_CONTENT_KEY_IN_FOR_SECURITY_RISK_LEVER                      = "inforsecurity_risk_lever";
    private static final String TRACE_CONTENT_KEY_REQUEST_ID                                      = "infosecurity_riskid";
    private static final String TRACE_CONTENT_KEY_IS_BUSINESS_RISK                                = "is_business_risk";
    private static final String TRACE_CONTENT_KEY_BUSINESS_RISK_LEVER                             = "business_risk_lever";
    private static final String TRACE_CONTENT_KEY_EVENT_ID                                        = "finance_riskid";
    private static final String TRACE_CONTENT_KEY_GUIDE_TYPE                                      = "guidetype";
    private static final String TRACE_CONTENT_KEY_DUAL_URL                                        = "dual_url";
    private static final String TRACE_CONTENT_KEY_ERROR_REASON                                    = "errorReason";
    private static final String TRACE_CONTENT_KEY_GROUP_ID                                        = "groupId";
    private static final String TRACE_CONTENT_KEY_ALBUM_ID                                        = "albumId";
    private static final String TRACE_CONTENT_KEY_ALBUM_NAME                                      = "albumeName";
    private static final String TRACE_CONTENT_KEY_ARTICLE_TAG_ID                                  = "articletagId";
    private static final String TRACE_CONTENT_KEY_ARTICLE_TAG_NAME                                = "articaltagname";
    private static final String TRACE_CONTENT_KEY_DISTANCE_SUBTITLE                               = "distanceSubTitle";
    private static final String TRACE_CONTENT_KEY_FROM                                            = "from";
    private static final String TRACE_CONTENT_KEY_LOCALE                                          = "locale";
    private static final String TRACE_CONTENT_KEY_COUPON_ID                                       = "couponid";
    private static final String TRACE_CONTENT_KEY_COUPON_STATUS                                   = "couponstatus";
    private static final String TRACE_CONTENT_KEY_COUPON_TYPE                                     = "coupontype";
    private static final String TRACE_CONTENT_KEY_COUPON_CODE                                     = "couponcode";
    private static final String TRACE_CONTENT_KEY_COUPON_NUMBER                                   = "couponnum";

    /**
     * Sent as "from" by both logAction and logTrace, before the common map is merged over it.
     */
    private static final String FROM_PUBLIC                                                       = "public";

    /**
     * Read on every logTrace call. It starts as "view" and setTypePage changes it to "page".
     */
    private       String type       = TYPE_VIEW;
    /**
     * Public and mutable with no setter, so callers may assign it directly. logTrace reads the
     * current value each time, and an empty value drops the "source" key from the event.
     */
    public        String source;
    /**
     * Like source, this is public and read on each logTrace call. tracePageCode also sends it,
     * under "requestlist", even when it is null.
     */
    public        String requestListType;
    private       String bizType;
    private       String sessionId;
    /**
     * tabId and tabName are fixed at construction. They are added to logTrace events only when
     * non-empty.
     */
    private       String tabId;
    private       String tabName;
    /**
     * setGroupId sets this and clearCurrentCommonTraceContent resets it to null. logTrace sends it
     * as "groupId" only while it is non-empty.
     */
    private       String groupId; //业务相关 GroupId
    /**
     * Holds the caller's own map reference, not a copy, so later changes the caller makes to that
     * map show in later events. It is merged last in logAction and logTrace, so its entries win
     * over any key of the same name.
     */
    private       Map<String, String> commonTraceContent;
    /**
     * One-shot risk data. restoreRiskInfoData stores it, and the next traceContentIsValid call
     * reads it and then sets it back to null.
     */
    private       ConfigState         riskInfoResponseData;
    /**
     * Static, so every instance shares it. When it is non-null, logTrace sends through
     * logTraceWithOption with this map. logAction and tracePageCode never pass it.
     */
    private static Map<String, String> currentActivityOptionsMap;

    /**
     * Captured once in the constructor. A locale change after construction is not seen by this
     * instance, unlike the static tracePageCode, which reads the locale on each call.
     */
    private       String              locale;

    /**
     * Stores the six identity values as given, except sessionId, which is replaced when empty. No
     * argument is checked, so a null bizType is allowed and getTallaRelPageCode treats it like a
     * trip biz type.
     */
    public TallaRelTraceUtil(String bizType, String source, String requestListType,
                               String sessionId, String tabId, String tabName) {
        this.bizType = bizType;
        this.source = source;
        this.requestListType = requestListType;
        // TextUtils.isEmpty is true for both null and "". Either way a random UUID string takes
        // its place, so getSessionId never returns an empty value and the "sessionid" key is
        // always present in logTrace events.
        if (TextUtils.isEmpty(sessionId)) {
            this.sessionId = UUID.randomUUID().toString();
        }else this.sessionId = sessionId;
        this.tabId = tabId;
        this.tabName = tabName;
        // LocaleUtils must return a current locale at construction time, because getLocaleHyphen
        // is called on its result without a null check.
        this.locale = LocaleUtils.getCurrentLocale().getLocaleHyphen();
    }

    /**
     * Lighter sender used only by traceVideoScrollBack. It adds mode, from and the common map, but
     * none of the identity fields such as biztype, sessionid, source or locale.
     */
    private void logAction(String key, Map<String, String> map) {
        // An empty or null key drops the event silently, and the caller is given no signal.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Copies the caller's entries into a new map. Unlike logTrace, this leaves the caller's
        // map unchanged.
        Map<String, String> traceMap = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                traceMap.put(entry.getKey(), entry.getValue());
            }
        }
        // These two put calls run after the copy, so they overwrite any "mode" or "from" the
        // caller supplied. Only the common map can replace them.
        traceMap.put(TRACE_CONTENT_KEY_MODE, MODE_IMMERSIVE);
        traceMap.put(TRACE_CONTENT_KEY_FROM, FROM_PUBLIC);
        // Merged last, so a common entry such as "articleid" replaces the value the trace method
        // set for the same key.
        if (this.commonTraceContent != null && !this.commonTraceContent.isEmpty()) {
            traceMap.putAll(this.commonTraceContent);
        }
        UBTLogUtil.logAction(key, traceMap);
    }
    
    /**
     * Adds the instance's shared fields to the caller's map and sends it. The map passed in is
     * modified in place, so callers should not reuse it expecting its old contents.
     */
    private void logTrace(String key, Map<String, String> map) {
        // A null or empty key returns before anything is added, so the map passed in is left
        // unchanged.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A null map is replaced by an empty one, so the event still goes out with just the shared
        // fields.
        if (map == null) {
            map = new HashMap<>();
        }
        // putContent skips empty values, so a null tabId, for example, leaves "tabId" out of the
        // event. Non-empty shared values overwrite caller entries under the same key. If a caller
        // had set "type", the type field would replace it.
        putContent(map, TRACE_CONTENT_KEY_MODE, MODE_IMMERSIVE);
        putContent(map, TRACE_CONTENT_KEY_FROM, FROM_PUBLIC);
        putContent(map, TRACE_CONTENT_KEY_BIZ_TYPE, this.bizType);
        putContent(map, TRACE_CONTENT_KEY_TYPE, type);
        putContent(map, TRACE_CONTENT_KEY_SOURCE, source);
        putContent(map, TRACE_CONTENT_KEY_REQUEST_LIST, requestListType);
        putContent(map, TRACE_CONTENT_KEY_SESSION_ID, sessionId);
        putContent(map, TRACE_CONTENT_KEY_TAB_ID, tabId);
        putContent(map, TRACE_CONTENT_KEY_TAB_NAME, tabName);
        putContent(map, TRACE_CONTENT_KEY_GROUP_ID, groupId);
        putContent(map, TRACE_CONTENT_KEY_LOCALE, locale);
        // The common map is applied after every shared field, so it can override even "sessionid"
        // or "biztype".
        if (this.commonTraceContent != null && !this.commonTraceContent.isEmpty()) {
            map.putAll(this.commonTraceContent);
        }
        // The static options map is read at send time. Once any code in this class sets it, every
        // instance switches to logTraceWithOption.
        if (currentActivityOptionsMap == null) {
            UBTLogUtil.logTrace(key, map);
        } else {
            UBTLogUtil.logTraceWithOption(key, map, currentActivityOptionsMap);
        }
    }

    /**
     * Puts the value only when the map is non-null, the key is non-empty and the value is
     * non-empty. An empty string is treated the same as null, so the key is then left out rather
     * than sent blank.
     */
    private void putContent(Map<String, String> map, String key, String content) {
        if (map != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(content)) {
            map.put(key, content);
        }
    }
    
    /**
     * Same check as putContent. The trace methods use it for their own arguments, so a null or ""
     * argument means the key is absent from the event. Values from String.valueOf of a number,
     * such as "0", always pass the check.
     */
    private void insertDataToTraceMapWithNullCheck(Map<String, String> map, String key, String date) {
        if (map != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(date)) {
            map.put(key, date);
        }
    }

    /**
     * Static, so callers can pick the page code without an instance. For example, null, "" and
     * "TripShoot" all return gs_tripshoot_detail_video, while "hotel" returns immersive_video.
     */
    public static String getTallaRelPageCode(String bizType) {
        if (TextUtils.isEmpty(bizType) || BIZ_TYPE_TRIP_SHOOT.equalsIgnoreCase(bizType) || BIZ_TYPE_TRIP_VANE.equalsIgnoreCase(bizType)) {
            return TRIP_SHOT_PAGE_ID;
        }
        return VIDEO_GOODS_ACTIVITY_PAGE_ID;
    }

    /**
     * Drops any pending risk data, so the next traceContentIsValid sends is_risk as "2".
     */
    public void clearRiskInfoData() {
        this.riskInfoResponseData = null;
    }

    /**
     * Stores the reference. Calling this with null has the same effect as clearRiskInfoData. The
     * data is consumed by the next traceContentIsValid only, so it must be restored again before
     * each validity event that should carry it.
     */
    public void restoreRiskInfoData(ConfigState data) {
        this.riskInfoResponseData = data;
    }

    /**
     * Only groupId is reset here. The map given to setCommonTraceContent stays in place and keeps
     * being merged into events.
     */
    public void clearCurrentCommonTraceContent() {
        this.groupId = null;
    }

    /**
     * A null argument is ignored, so it cannot remove a map stored earlier. Passing an empty map
     * does make logAction and logTrace skip the merge.
     */
    public void setCommonTraceContent(Map<String, String> map) {
        if (map == null) {
            return;
        }
        this.commonTraceContent = map;
    }

    /**
     * Sends a page view for the page code chosen from the bizType argument, not from the bizType
     * field. The source and request list come from this instance, and the locale is the one
     * captured at construction.
     */
    public void tracePageCode(Activity currentActivity, String bizType) {
        String pageCode = getTallaRelPageCode(bizType);
        // Unlike the logTrace path, values are put without empty checks. A null source or
        // requestListType is therefore placed in the map as a null value.
        Map<String, Object> traceMap = new HashMap<>();
        traceMap.put(TRACE_CONTENT_KEY_SOURCE, this.source);
        traceMap.put(TRACE_CONTENT_KEY_REQUEST_LIST, requestListType);
        traceMap.put(TRACE_CONTENT_KEY_BIZ_TYPE, bizType);
        traceMap.put(TRACE_CONTENT_KEY_LOCALE, locale);
        UBTLogUtil.logPageView(pageCode, traceMap);
    }

    /**
     * Stand-alone page view for callers without an instance. It builds the same four fields from
     * its arguments and reads the locale at call time.
     */
    public static void tracePageCode(Activity currentActivity, String bizType, String source, String requestListType) {
        String pageCode = getTallaRelPageCode(bizType);
        Map<String, Object> traceMap = new HashMap<>();
        traceMap.put(TRACE_CONTENT_KEY_SOURCE, source);
        traceMap.put(TRACE_CONTENT_KEY_REQUEST_LIST, requestListType);
        traceMap.put(TRACE_CONTENT_KEY_BIZ_TYPE, bizType);
        // Read on each call, so a locale change made at runtime is reflected here, unlike in the
        // instance version.
        traceMap.put(TRACE_CONTENT_KEY_LOCALE, LocaleUtils.getCurrentLocale().getLocaleHyphen());
        UBTLogUtil.logPageView(pageCode, traceMap);
    }

    /**
     * Takes effect on the next logTrace call. An empty string behaves like null and omits
     * "groupId".
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Changes the "type" sent by every later logTrace event from this instance. Nothing here
     * changes it back to "view".
     */
    public void setTypePage() {
        this.type = TYPE_PAGE;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the shared static reference, which may be null. Changes made to the returned map
     * reach every instance's next logTrace.
     */
    public Map<String, String> getCurrentActivityOptionsMap() {
        return currentActivityOptionsMap;
    }

    public String getRequestListType() {
        return requestListType;
    }

    public String getBizType() {
        return bizType;
    }

    public String getSource() {
        return source;
    }

    /**
     * Never empty, because the constructor generates a UUID when it was given none.
     */
    public String getSessionId() {
        return sessionId;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * The only public method that goes through logAction. Its event therefore lacks the session,
     * biz type, tab, group and locale fields that logTrace events carry.
     */
    public void traceVideoScrollBack(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logAction(KEY_C_GS_TRIP_SHOOT_DETAIL_BACK, traceMap);
    }

    /**
     * The int index is always sent, since String.valueOf never yields an empty string. For
     * example, index 0 sends "0" and index -1 sends "-1".
     */
    public void traceVideoScrollDown(String videoId, String articleId, int index) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_INDEX, String.valueOf(index));
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_DOWN, traceMap);
    }

    /**
     * Same fields as the scroll-down trace under the up key. The index is passed as given, so the
     * caller decides whether it is the new or the old position.
     */
    public void traceVideoScrollUp(String videoId, String articleId, int index) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_INDEX, String.valueOf(index));
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_UP, traceMap);
    }

    //曝光CGC文章，附带风控信息（上报后清除）
    public void traceContentIsValid(String url, String videoId, String articleId, String index) {
        // Exposure event for one content item. The index is a String here, so a null or empty
        // index is left out instead of being sent as a number.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_CONTENT_TYPE, CONTENT_TYPE_VIDEO);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        // The same article id is sent under both "articleid" and "content_id". A null articleId
        // drops both keys.
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_CONTENT_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_INDEX, index);
        // When risk data is held, its fields are reported and the data is then cleared. When none
        // is held, only is_risk "2" is sent. Two calls in a row after one restore give the full
        // fields first and "2" second.
        if (riskInfoResponseData != null) {
            // The fields are read from the object that copy() returns, not from the stored
            // reference. The null check guards against copy() returning null.
            ConfigState riskInfo = riskInfoResponseData.copy();
            if (riskInfo != null) {
                // Each field goes through String.valueOf. If a field is a null reference, the
                // result is the text "null", which passes the emptiness check and is sent.
                insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_IS_RISK, String.valueOf(riskInfo.width));
                insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_IS_IN_FOR_SECURITY_RISK, String.valueOf(riskInfo.position));
                insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_IN_FOR_SECURITY_RISK_LEVER, String.valueOf(riskInfo.height));
                insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_IS_BUSINESS_RISK, String.valueOf(riskInfo.rank));
                insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_BUSINESS_RISK_LEVER, String.valueOf(riskInfo.depth));
                insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_REQUEST_ID, String.valueOf(riskInfo.label));
                insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_EVENT_ID, String.valueOf(riskInfo.codeText));
            }
            // Runs whether or not copy() returned a usable object. If it returned null, the data
            // is still cleared and this event carries no is_risk key at all.
            clearRiskInfoData();
        } else {
            insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_IS_RISK, String.valueOf(IS_RISK_UNKNOWN_VALUE));
        }
        logTrace(KEY_O_CGC_CONTENT_IS_VALID_VIEW, traceMap);
    }

    /**
     * The int errorCode is sent as text under "errorReason", not under "errorCode". The index is
     * always present, for example "3".
     */
    public void traceItemNoMore(String videoId, String articleId, int index, int errorCode) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_INDEX, String.valueOf(index));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ERROR_REASON, String.valueOf(errorCode));
        logTrace(KEY_C_PLATFORM_VIDEO_DETAIL_UP_ERROR, traceMap);
    }

    //展示视频错误页面
    public void traceVideoErrorPage(){
        // Sends an empty map, so the event carries only the shared fields and any common content.
        Map<String, String> traceMap = new HashMap<>();
        logTrace(KEY_C_PLATFORM_VIDEO_TAB_ERROR, traceMap);
    }

    /**
     * Click on the author area at the top. It sends the same two ids as most detail events under
     * the gs detail author-top key.
     */
    public void traceHostLayoutClick(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_AUTHOR_TOP, traceMap);
    }

    //点击关注 "点击关注作者"
    public void traceHostFollow(String videoId, String articleId) {
        // Follow-author click. Only the video and article ids are added, and the identity fields
        // come from logTrace.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_FOLLOW_AUTHOR, traceMap);
    }
    
    //点击所有评论 "点击所有评论"
    public void traceVideoAllComment(String videoId, String articleId) {
        // Opening all comments. Like the other two-id traces, an empty id leaves its key out
        // instead of sending a blank.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_ARTICLE_COMMENTS, traceMap);
    }

    //点击标签
    public void traceRecommendLayoutClick(String videoId, String articleId, String articleTagId, String articleTagName) {
        // Tag click with tag id and name. It pairs with traceRecommendLayoutShow, which sends the
        // same four fields under the exposure key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_TAG_ID, articleTagId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_TAG_NAME, articleTagName);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_ARTICLE_TAG, traceMap);
    }

    /**
     * The index argument is stored under "number", not "index". It pairs with
     * traceRecommendItemShow, which sends the same three fields.
     */
    public void traceRecommendItemClick(int index, String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_POSITION, String.valueOf(index));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_RECOMMEND_VIEW_CLICK, traceMap);
    }

    //点击关闭
    public void traceRecommendViewClose(String videoId, String articleId, String articleTagId, String articleTagName) {
        // Close of the recommend view. It sends the same tag fields as the tag click and exposure
        // traces, under the recommend-view close key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_TAG_ID, articleTagId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_TAG_NAME, articleTagName);
        logTrace(KEY_C_PLATFORM_VIDEO_RECOMMEND_VIEW_CLOSE, traceMap);
    }

    /**
     * Exposure of one recommended item, with the same field layout as traceRecommendItemClick, so
     * the two can be matched by id and number.
     */
    public void traceRecommendItemShow(int index, String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_POSITION, String.valueOf(index));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_RECOMMEND_VIEW_SHOW, traceMap);
    }

    /**
     * Tag exposure. It is the show-side counterpart of traceRecommendLayoutClick, which sends the
     * tag click key.
     */
    public void traceRecommendLayoutShow(String videoId, String articleId,String articleTagId, String articleTagName) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_TAG_ID, articleTagId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_TAG_NAME, articleTagName);
        logTrace(KEY_O_GS_TRIP_SHOOT_DETAIL_ARTICLE_TAG, traceMap);
    }

    /**
     * Related album click, with the album id under "albumId" and the name under "albumeName",
     * spelled as in the key constant.
     */
    public void traceRelatedAlbumLayoutClick(String videoId, String articleId, String albumId, String albumName) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ALBUM_ID, albumId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ALBUM_NAME, albumName);
        logTrace(KEY_C_PLATFORM_VIDEO_RELEATED_ALBUM, traceMap);
    }

    /**
     * Album exposure, sending the same four fields as the click trace under the show-side album
     * key.
     */
    public void traceRelatedAlbumLayoutShow(String videoId, String articleId, String albumId, String albumName) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ALBUM_ID, albumId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ALBUM_NAME, albumName);
        logTrace(KEY_O_PLATFORM_VIDEO_RELEATED_ALBUM, traceMap);
    }

    //点击坐标标签
    public void tracePoiClick(String videoId, String articleId, String districtId, String districtName) {
        // Location tag click, with the district id and name taken from the arguments. Empty values
        // are omitted.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DISTRICT_ID, districtId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DISTRICT_NAME, districtName);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_ARTICLE_POI, traceMap);
    }

    /**
     * Same four fields as tracePoiClick but sent under the article-district key, so the two clicks
     * stay separate in reports.
     */
    public void traceDestinationClick(String videoId, String articleId, String districtId, String districtName) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DISTRICT_ID, districtId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DISTRICT_NAME, districtName);
        logTrace(KEY_C_PLATFORM_VIDEO_ARTICLE_DISTRIC, traceMap);
    }

    /**
     * Exposure of the location line. Only the two ids are sent, and no district fields.
     */
    public void tracePublishIpShow(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_PLATFORM_VIDEO_POI_LOCATION, traceMap);
    }

    //点击清屏 "点击清屏"
    public void traceVideoClearScreenButtonClick(String videoId, String articleId) {
        // Click on the clear-screen button, sent under the clearScreen click key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_CLEAR_SCREEN, traceMap);
    }

    //清屏显示 "清屏显示"
    public void traceVideoClearScreenButtonShow(String videoId, String articleId) {
        // Exposure of the clear-screen button, sent under the show-side clearScreen key with the
        // same two ids.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_PLATFORM_VIDEO_CLEAR_SCREEN, traceMap);
    }

    //点击复原按钮
    public void traceVideoResumeScreenButtonClick(String videoId, String articleId) {
        // Click on the restore button that follows a clear-screen action, under its own resume
        // key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_CLEAR_SCREEN_RESUME, traceMap);
    }

    //播放暂停 "播放操作"
    public void traceVideoPlayStatus(String status, String videoId, String articleId) {
        // The status string is sent as given under "videoStatus". A null or empty status drops
        // that key but still sends the event.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_STATUS, status);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_SCREEN, traceMap);
    }

    //新手引导
    public void traceVideoGuide(String videoId, String articleId, String guideType) {
        // Guide exposure. guideType is passed through unchanged under "guidetype".
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_GUIDE_TYPE, guideType);
        logTrace(KEY_O_PLATFORM_VIDEO_GUIDE, traceMap);
    }

    //展示双流地址 "dual_url"
    public void traceDisplayDualVideoUrl(String url, String dualUrl, String videoId, String articleId) {
        // Both the main and the dual url are sent. If one is empty, only that key is omitted.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DUAL_URL, dualUrl);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_DUAL_CALL, traceMap);
    }

    //获取到双流地址 "dual_url"
    public void traceGetDualVideoUrl(String url, String dualUrl, String videoId, String articleId) {
        // Same fields as traceDisplayDualVideoUrl but under the show-side key, so fetching the url
        // and displaying it can be told apart.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DUAL_URL, dualUrl);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_PLATFORM_VIDEO_DUAL_CALL, traceMap);
    }

    //滑动翻页方式
    public void traceVideoScroll(String way, String videoId, String articleId) {
        // The way value is sent unchanged. SCROLL_WAY_HORIZONTAL and SCROLL_WAY_VERTICAL are the
        // public constants matching the "way" key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_SCROLL_WAY, way);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_WAY, traceMap);
    }

    /**
     * Exposure of the landscape button, with the two ids only.
     */
    public void traceVideoLandscapeButtonShow(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_PLATFORM_VIDEO_LANDSCAPE, traceMap);
    }

    //用户点击切换横竖屏
    public void traceVideoLandscapeByUserClick(String videoId, String articleId) {
        // Landscape switch made by a user tap. The gravity-driven switch uses a separate key, so
        // the two causes can be counted apart.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_LANDSCAPE, traceMap);
    }

    //重力感应自动切换横竖屏
    public void traceVideoLandscapeByGravity(String videoId, String articleId) {
        // Landscape switch triggered by the device sensor, under the gravity landscape key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_GRAVITY_LANDSCAPE, traceMap);
    }

    //点击倍速
    public void traceVideoSpeedForward(String url, String videoId, String articleId) {
        // Speed control click in full-screen playback. It carries the video url as well as both
        // ids.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_FULL_VIDEO_SPEED, traceMap);
    }

    //点击后退
    public void traceVideoBackOff(String url, String videoId, String articleId) {
        // Back-off click in full-screen playback, with the same url-and-ids layout as the speed
        // trace.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_FULL_VIDEO_BACKOFF, traceMap);
    }

    //点击作者头像 "点击作者头像"
    public void traceCustomerIconClick(String url, String videoId, String articleId) {
        // Avatar click. The event key comes from the constant named KEY_C_PLATFORM_FLL_VIDEO_ICON,
        // whose text reads full_video_icon.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_FLL_VIDEO_ICON, traceMap);
    }

    //点击标签 "点击标签"
    public void traceCustomerTagClick(String url, String videoId, String articleId) {
        // Tag click in full-screen playback. It differs from traceRecommendLayoutClick by sending
        // the url and no tag id or name.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_FULL_VIDEO_TAG, traceMap);
    }

    //点击作者信息
    public void traceClickAuthorInfo(String url, String videoId, String articleId) {
        // Author info click in full-screen playback, with url and both ids.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_FULL_VIDEO_AUTHOR_INFO, traceMap);
    }

    /**
     * Top author area click in full-screen playback, under the full-video author-top key, not the
     * gs detail author-top key.
     */
    public void traceTopHostLayoutClick(String url, String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_FULL_VIDEO_AUTHOR_TOP, traceMap);
    }

    //展示购物车
    public void traceVideoShoppingCartShow(String videoId, String articleId) {
        // Exposure of the goods-card entry, with just the two ids.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_GS_TRIP_SHOOT_DETAIL_GOODS_CARD_RECOMMEND, traceMap);
    }

    //点击购物车
    public void traceVideoShoppingCartClick(String videoId, String articleId) {
        // Click on the goods-card entry. It is the click-side partner of
        // traceVideoShoppingCartShow.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_GOODS_CARD_RECOMMEND, traceMap);
    }

    //商品卡片滑动翻页
    public void traceTallaRelCardSlideNextPage(String videoId, String articleId) {
        // Page slide inside the goods cards. No position is sent, only the two ids.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_GS_TRIP_SHOOT_DETAIL_GOODS_CARD_SLIDE, traceMap);
    }

    //点击推荐商品 "推荐商品点击"
    public void traceTallaRelCardClick(String productType, String goodsType, String goodsIdList,
                                         String productId, int position, String videoId,
                                         String articleId, String distanceSubTitle) {
        // Goods click with product type, product id, goodsType, the id list under "video_goods",
        // position under "number" and distanceSubTitle. Position is always sent, for example 0
        // becomes "0".
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE, productType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_ID, productId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE_INT, goodsType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_GOODS_TYPE, goodsIdList);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_POSITION, String.valueOf(position));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DISTANCE_SUBTITLE, distanceSubTitle);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_RECOMMEND_GOODS, traceMap);
    }

    /**
     * Goods-card click under the goodscard key. The number argument is stored under "number" and
     * productIds under "video_goods". No distance subtitle is sent.
     */
    public void traceProductClick(String productType, String goodsType, String productIds, String productId, int number, String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE, productType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE_INT, goodsType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_ID, productId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_GOODS_TYPE, productIds);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_POSITION, String.valueOf(number));
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_GOODS_CARD, traceMap);
    }

    /**
     * The videoId argument is stored under the "articleid" key, not "id". productIds goes under
     * "product_infos", so this event has no "video_goods" field.
     */
    public void traceAllRecommendGoods(String videoId, String productIds) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_INFOS, productIds);
        logTrace(KEY_O_GS_TRIPSHOOT_DETAIL_ALL_RECOMMEND_GOODS, traceMap);
    }

    //关闭视频商品浮窗
    public void traceTallaRelWidgetClose(String videoId, String articleId) {
        // Close of the goods card, with just the two ids.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_DETAIL_GOODS_CARD_CLOSE, traceMap);
    }

    //提交负反馈
    public void traceNegativeFeedbackCommitButtonClick(String videoId, String articleId, String feedbackItemId) {
        // The feedback item id is sent under "itemId". This is the commit click, while
        // traceMoreSettingsItemUnLikeClick sends the show-side feedback key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ITEM_ID, feedbackItemId);
        logTrace(KEY_C_PLATFORM_VIDEO_MORE_FEEDBACK, traceMap);
    }

    //推荐商品关闭
    public void traceTallaRelCardClose(String productType, String goodsType, String tallaRel, String productId, int position, String videoId, String articleId, String distanceSubTitle) {
        // Same eight fields as traceTallaRelCardClick, with tallaRel under "video_goods", but sent
        // under the recommend-goods close key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE, productType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_ID, productId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE_INT, goodsType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_GOODS_TYPE, tallaRel);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_POSITION, String.valueOf(position));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DISTANCE_SUBTITLE, distanceSubTitle);
        logTrace(KEY_C_PLATFORM_VIDEO_DETAIL_RECOMMEND_GOODS_CLOSE, traceMap);
    }

    /**
     * Goods-card exposure with the same fields as traceProductClick except the key. Here the id
     * list comes from the goodsIdList argument.
     */
    public void traceProductShow(String productType, String goodsType, String goodsIdList, String productId, int position, String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE, productType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_ID, productId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE_INT, goodsType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_GOODS_TYPE, goodsIdList);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_POSITION, String.valueOf(position));
        logTrace(KEY_O_GS_TRIP_SHOOT_DETAIL_GOODS_CARD, traceMap);
    }

    /**
     * Exposure of a recommended goods item. It is paired with traceTallaRelCardClick through the
     * recommend goods click and exposure keys.
     */
    public void traceTallaRelCardShow(String productType, String goodsType, String goodsIdList, String productId, int position,
                                        String videoId, String articleId, String distanceSubTitle) {
        // The field layout matches traceTallaRelCardClick exactly, so show and click events for
        // one item can be joined on the id, the product id and "number".
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE_INT, goodsType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_GOODS_TYPE, goodsIdList);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_TYPE, productType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_PRODUCT_ID, productId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_POSITION, String.valueOf(position));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_DISTANCE_SUBTITLE, distanceSubTitle);
        logTrace(KEY_O_GS_TRIP_SHOOT_DETAIL_RECOMMEND_GOODS, traceMap);
    }

    //视频直播预约成功
    public void traceLiveAppointmentSuccess(String videoId, String articleId, String liveId) {
        // Live reservation success. The liveId is sent under "liveId" next to both ids.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_LIVE_ID, liveId);
        logTrace(KEY_C_PLATFORM_VIDEO_LIVE_WIDGET_BOOK_SUCCESS, traceMap);
    }

    //视频直播预约失败
    public void traceLiveAppointmentFailed(String videoId, String articleId, String liveId, String errorCode, String errorMessage) {
        // Live reservation failure. The String errorCode goes under "errorCode" and errorMessage
        // under "ErrorMessage". Either is dropped when empty.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_LIVE_ID, liveId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ERROR_CODE, errorCode);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ERROR_MESSAGE, errorMessage);
        logTrace(KEY_C_PLATFORM_VIDEO_LIVE_WIDGET_BOOK_FAIL, traceMap);
    }


    //展示热点
    public void traceHotspotShow(String videoId, String articleId, String hotspotId, String hotspotName) {
        // Hotspot exposure, with the id under "hotPotId" and the name under "HotPotName", spelled
        // as in the key constants.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_HOTSPOT_ID, hotspotId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_HOTSPOT_NAME, hotspotName);
        logTrace(KEY_O_PLATFORM_VIDEO_HOTSPOT, traceMap);
    }

    //点击热点
    public void traceHotspotClick(String videoId, String articleId, String hotspotId, String hotspotName) {
        // Hotspot click, sending the same four fields under the click-side hotPot key.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_HOTSPOT_ID, hotspotId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_HOTSPOT_NAME, hotspotName);
        logTrace(KEY_C_PLATFORM_VIDEO_HOTSPOT, traceMap);
    }

    /**
     * Sent through logTrace, so unlike traceAppCommentCheckResult it gets all the shared fields.
     */
    public void traceAppCommentBusCall(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_PLATFORM_VIDEO_APP_COMMENT, traceMap);
    }

    /**
     * Goes straight to UBTLogUtil.logDevTrace. Neither the shared fields, the common map nor the
     * options map are added, and mode and from are missing too.
     */
    public void traceAppCommentCheckResult(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        // The key is not checked for emptiness here, because the call skips the checks in
        // logTrace.
        UBTLogUtil.logDevTrace(KEY_O_PLATFORM_CHECK_SUPPORT_COMMENT_RESULT, traceMap);
    }

    //点击行程
    public void traceItineraryClick(String videoId, String articleId, long itineraryId) {
        // The long itineraryId is always sent as text, for example 0 becomes "0", so a missing
        // itinerary cannot be told apart from id 0.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ITINERARY_ID, String.valueOf(itineraryId));
        logTrace(KEY_C_PLATFORM_VIDEO_ITINERARY, traceMap);
    }

    //展示行程
    public void traceItineraryShow(String videoId, String articleId, long itineraryId) {
        // Itinerary exposure with the same three fields as the click.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ITINERARY_ID, String.valueOf(itineraryId));
        logTrace(KEY_O_PLATFORM_VIDEO_ITINERARY, traceMap);
    }

    /**
     * The article id comes first in the parameter list, unlike most methods. The media string is
     * passed through unchanged under "media".
     */
    public void traceFullVideoCall(String articleId, String url, String videoId, String media) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_URL, url);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_MEDIA, media);
        logTrace(KEY_O_PLATFORM_FULL_VIDEO_CALL, traceMap);
    }

    /**
     * Collect click, with both ids. The cancel trace below uses a key whose text begins c_platform
     * and not c_gs.
     */
    public void traceVideoCollect(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_COLLECT, traceMap);
    }

    /**
     * Collect cancel, with the same two-id layout under its own key.
     */
    public void traceVideoCollectCancel(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_COLLECT_CANCEL, traceMap);
    }

    /**
     * Share click, sending the two ids only.
     */
    public void traceVideoShare(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_SHARE, traceMap);
    }

    /**
     * Single-tap like. The double-tap like is logged separately by traceVideoDoubleLike.
     */
    public void traceVideoLike(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_LIKE, traceMap);
    }

    /**
     * Like cancel, sent under its own cancel key.
     */
    public void traceVideoLikeCancel(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_LIKE_CANCEL, traceMap);
    }

    /**
     * Double-tap like. It shares the field layout of traceVideoLike but has a distinct key.
     */
    public void traceVideoDoubleLike(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_DOUBLE_LIKE, traceMap);
    }

    /**
     * Click to expand the full description, sent under the viewall key.
     */
    public void traceVideoDescriptionClick(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIP_SHOOT_DETAIL_VIEW_ALL, traceMap);
    }

    /**
     * Left slip on the home feed, with the two ids.
     */
    public void traceVideoHomeLeftSlip(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_HOME_LEFT_SLIP, traceMap);
    }

    /**
     * Report item click in the more-settings panel. The key held by
     * KEY_O_PLATFORM_VIDEO_MORE_REPORT is sent as it stands.
     */
    public void traceMoreSettingsItemReportClick(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_PLATFORM_VIDEO_MORE_REPORT, traceMap);
    }

    /**
     * Exposure of the more-settings panel.
     */
    public void traceMoreSettingsWidgetShow(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_PLATFORM_VIDEO_MORE_SETTINGS, traceMap);
    }

    /**
     * Unlike-item click in the more-settings panel. It sends the show-side feedback key, while the
     * commit trace sends the click-side key.
     */
    public void traceMoreSettingsItemUnLikeClick(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_O_PLATFORM_VIDEO_MORE_FEEDBACK, traceMap);
    }

    /**
     * Click on the clean control, sent under a key separate from the clearScreen events.
     */
    public void traceCleanScreen(String videoId, String articleId) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_PLATFORM_VIDEO_CLEAN, traceMap);
    }

    /**
     * Browse event. The index is a String passed as given, so an empty index drops the key, unlike
     * the int-index traces.
     */
    public void traceVideoBrowse(String articleId, String videoId, String index) {
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_INDEX, index);
        logTrace(KEY_O_PLATFORM_VIDEO_BROWSE, traceMap);
    }

    public void traceCouponListItemShow(String videoId, String articleId, long couponId,
                                        int couponStatus, String couponType,
                                        int couponNumber) {
        // Coupon exposure. couponId, couponStatus and couponNumber are numbers and are always
        // present as text, while couponType is omitted when empty.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_ID, String.valueOf(couponId));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_STATUS, String.valueOf(couponStatus));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_TYPE, couponType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_NUMBER, String.valueOf(couponNumber));
        logTrace(KEY_O_GS_TRIPSHOOT_DETAIL_COUPON, traceMap);
    }

    public void traceCouponListItemClick(String videoId, String articleId, long couponId,
                                         int couponStatus, String couponType) {
        // Coupon click. It has the same fields as the exposure except couponnum.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_ID, String.valueOf(couponId));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_STATUS, String.valueOf(couponStatus));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_TYPE, couponType);
        logTrace(KEY_C_GS_TRIPSHOOT_DETAIL_COUPON, traceMap);
    }

    public void traceCouponListLeftSlip(String videoId, String articleId) {
        // Left slip through the coupon list, with the two ids only.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        logTrace(KEY_C_GS_TRIPSHOOT_DETAIL_COUPON_LEFTSLIP, traceMap);
    }

    public void traceCouponListGetCouponShow(String videoId, String articleId, long couponId,
                                          int couponStatus, String couponType) {
        // Exposure of the get-coupon action, with the same coupon fields as the click.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_ID, String.valueOf(couponId));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_STATUS, String.valueOf(couponStatus));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_TYPE, couponType);
        logTrace(KEY_C_GS_TRIPSHOOT_DETAIL_GETCOUPON_SHOW, traceMap);

    }

    public void traceCouponListItemReceiveFailed(String videoId, String articleId,long couponId,
                                                int couponStatus, String couponType, String errorMessage) {
        // Failure to receive a coupon. errorMessage goes under "ErrorMessage", the same key as the
        // live reservation failure.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_ID, String.valueOf(couponId));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_STATUS, String.valueOf(couponStatus));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_TYPE, couponType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ERROR_MESSAGE, errorMessage);
        logTrace(KEY_C_GS_TRIPSHOOT_DETAIL_GETCOUPON_FAIL, traceMap);
    }

    public void traceCouponListItemReceiveSuccess(String videoId, String articleId,long couponId,
                                                 int couponStatus, String couponType, String couponCode) {
        // Successful receipt. couponCode goes under "couponcode" and is dropped when empty.
        Map<String, String> traceMap = new HashMap<>();
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_VIDEO_ID, videoId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_ARTICLE_ID, articleId);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_ID, String.valueOf(couponId));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_STATUS, String.valueOf(couponStatus));
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_TYPE, couponType);
        insertDataToTraceMapWithNullCheck(traceMap, TRACE_CONTENT_KEY_COUPON_CODE, couponCode);
        logTrace(KEY_C_GS_TRIPSHOOT_DETAIL_GETCOUPON_SUCCESS, traceMap);
    }

}
