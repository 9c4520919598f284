/*
 * Each method builds a HashMap of named fields for one user action and passes it with an event
 * code to log(). log() sends codes beginning "o_" to IMActionLogUtil.logTrace and every other
 * code, null included, to logCode; logTranslateCheck alone calls logDevTrace directly. Chat-screen
 * events start from chatMap, which reads session, partner, business line and status from the
 * presenter and its view; AI-answer events start from aiMap with the message id and AI token. Some
 * methods take the code from the caller or choose the "o_" or "c_" code from a flag, and that
 * choice also decides the route. The class keeps no state, and null arguments are stored as null
 * values.
 */
package ctrip.android.imkit.utils;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.imdomain.commonview.model.IMICMD;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imkit.viewmodel.IMProcessModel;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.widget.chat.ChatImagePagerView;
import ctrip.android.imkit.widget.dialog.orders.TabType;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;
import ctrip.android.imlib.sdk.implus.ai.AIQuestion;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;

/**
 * The chat screens' user-behaviour log: each method writes one code with the ids of the chat,
 * message and AI answer it concerns. Codes starting "o_" are exposures, the others clicks.
 */
public class IMLogWriterUtil {

    /** How the order chooser was shown. */
    public static class OrderShowParam {
        /**
         * Logged as the whole list under "tabs".
         */
        public List<TabType> supportTabs;
        /**
         * Logged by its enum name under "tab", or null when unset.
         */
        public TabType defaultTab;
        /** "T" when the list answers a search, else "F". */
        public String bySearch;
        /**
         * Logged under "searchhis".
         */
        public boolean withSearchHisEntrance;
    }

    private static void log(String code, Map<String, Object> data) {
        // The prefix is the only test: "o_implus_faq" goes to logTrace, while "c_implus_faq" and a
        // null code go to logCode.
        if (code != null && code.startsWith("o_")) {
            IMActionLogUtil.logTrace(code, data);
        } else {
            IMActionLogUtil.logCode(code, data);
        }
    }

    /** The chat the presenter drives: its session, business line and state. */
    private static Map<String, Object> chatMap(ChatDetailContact.IPresenter presenter) {
        // A null presenter gives an empty map, and a presenter with no view gives only sessionid
        // and partnerJid. Callers add their keys afterwards, so a later "status" or "bizType"
        // replaces the value read here.
        Map<String, Object> map = new HashMap<>();
        if (presenter != null) {
            map.put("sessionid", presenter.getSessionId());
            map.put("partnerJid", presenter.getPartnerId());
            ChatDetailContact.IView view = presenter.getView();
            if (view != null) {
                map.put("bizType", view.getBizType());
                map.put("status", view.currentChatStatus());
            }
        }
        return map;
    }

    private static Map<String, Object> aiMap(String msgId, String aiToken) {
        // Holds only "msgid" and "aiToken". Several methods merge it into chatMap, whose keys are
        // different, so neither overwrites the other.
        Map<String, Object> map = new HashMap<>();
        map.put("msgid", msgId);
        map.put("aiToken", aiToken);
        return map;
    }

    public static void logAIAnswer(String type, String linkText, int bizType, String msgId, String sessionId, String aiToken) {
        Map<String, Object> map = aiMap(msgId, aiToken);
        map.put("type", type);
        map.put("title", linkText);
        // bizType here is the caller's int, not read from a view.
        map.put("bizType", bizType);
        map.put("sessionid", sessionId);
        log("c_implus_answer_link", map);
    }

    public static void logInfoAnswerLink(String type, String linkText, int bizType, String msgId, String sessionId, String aiToken, String dataParam) {
        Map<String, Object> map = aiMap(msgId, aiToken);
        map.put("type", type);
        map.put("title", linkText);
        map.put("bizType", bizType);
        map.put("sessionid", sessionId);
        // Same fields as logAIAnswer plus "data", under its own code.
        map.put("data", dataParam);
        log("c_implus_answer_infolink", map);
    }

    public static void logAIBtnClick(ChatQAMessageModel.Answer answer, ChatQAMessageModel qaModel) {
        Map<String, Object> map = new HashMap<>();
        // The answer and QA model objects go in whole, not chosen fields of them.
        map.put("answer", answer);
        map.put("qa", qaModel);
        log("c_implus_answer_btn", map);
    }

    public static void logAICMD(String code, IMICMD qaCMD, String action, int bizType, String sessionId, String msgId, String result) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", qaCMD);
        map.put("action", action);
        map.put("bizType", bizType);
        map.put("sessionid", sessionId);
        map.put("msgid", msgId);
        map.put("result", result);
        // code comes from the caller, so its prefix alone decides trace or code logging.
        log(code, map);
    }

    public static void logAICRNFloat(String code, String msgId, String aiToken, String url, String popType, String action) {
        Map<String, Object> map = aiMap(msgId, aiToken);
        // url, popType and action go in as given; code comes from the caller.
        map.put("url", url);
        map.put("poptype", popType);
        map.put("action", action);
        log(code, map);
    }

    public static void logAIImagePicker(String code, String msgId, String aiToken, ChatImagePagerView.ImageData imageData, int index) {
        Map<String, Object> map = aiMap(msgId, aiToken);
        // imageData goes in as the object itself, with its position under "index".
        map.put("image", imageData);
        map.put("index", index);
        log(code, map);
    }

    public static void logAILongMsg(String code, String msgId, String aiToken) {
        log(code, aiMap(msgId, aiToken));
    }

    public static void logAIMapClick(String code, String msgId, String clickSubtype, String iconType) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other AI methods, no aiToken is logged here.
        map.put("msgid", msgId);
        map.put("subtype", clickSubtype);
        map.put("icontype", iconType);
        log(code, map);
    }

    public static void logBuSelectClick(boolean isShow, String aiToken, String businessType, String msgId) {
        Map<String, Object> map = aiMap(msgId, aiToken);
        map.put("bu", businessType);
        // isShow picks the exposure code and therefore logTrace; a tap gives the "c_" code and
        // logCode.
        log(isShow ? "o_implus_buselect" : "c_implus_buselect", map);
    }

    public static void logCallBtn(boolean isShow, String chatId, String bizType, String pageFrom, String status, String sessionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("gid", chatId);
        map.put("bizType", bizType);
        // pageFrom is logged under "pageId" and chatId under "gid".
        map.put("pageId", pageFrom);
        map.put("status", status);
        map.put("sessionid", sessionId);
        log(isShow ? "o_implus_callbtn" : "c_implus_callbtn", map);
    }

    public static void logCommonWaiting(ChatDetailContact.IPresenter presenter, String code, String waitingCount) {
        Map<String, Object> map = chatMap(presenter);
        // waitingCount is logged as given, under "queue"; the caller chooses the code.
        map.put("queue", waitingCount);
        log(code, map);
    }

    public static void logEBKCommentClick(ChatDetailContact.IPresenter presenter, String type, int position) {
        Map<String, Object> map = chatMap(presenter);
        map.put("type", type);
        map.put("position", position);
        log("c_implus_ebkcomment", map);
    }

    public static void logExtraEntrance(ChatDetailContact.IPresenter presenter, String aiToken, boolean isShow, String code, ImkitChatMessage message) {
        Map<String, Object> map = chatMap(presenter);
        map.put("aiToken", aiToken);
        // A null message gives a null msgid; isShow does not affect the code, which comes from the
        // caller.
        map.put("msgid", message != null ? message.getMessageId() : null);
        log(code, map);
    }

    public static void logFAQ(ChatDetailContact.IPresenter presenter, String aiToken, boolean isExposure, String msgId, List<AIQModel> list,
                              AIQModel qModel, int currentPageIndex, int indexOfCurrentPage, int allCount, String categoryQid, Map<String, Object> ubtData) {
        Map<String, Object> map = chatMap(presenter);
        map.putAll(aiMap(msgId, aiToken));
        // isExposure switches both the code and this value: the whole list on exposure, only the
        // tapped qModel on a click.
        map.put("questions", isExposure ? list : qModel);
        map.put("page", currentPageIndex);
        map.put("index", indexOfCurrentPage);
        map.put("count", allCount);
        map.put("categoryqid", categoryQid);
        // ubtData is merged last, so its keys overwrite any set above; for example, a "page" of 2
        // in ubtData replaces currentPageIndex.
        if (ubtData != null) {
            map.putAll(ubtData);
        }
        log(isExposure ? "o_implus_faq" : "c_implus_faq", map);
    }

    public static void logFTCARDSubmission(String msgId, String aiToken) {
        log("c_implus_ftcard_submit", aiMap(msgId, aiToken));
    }

    public static void logOrderChooseBtn(ChatDetailContact.IPresenter presenter, String status) {
        Map<String, Object> map = chatMap(presenter);
        // status is put after chatMap, so it replaces the view's current chat status under the
        // same key.
        map.put("status", status);
        log("c_implus_chooseorder", map);
    }

    public static void logHistoryChooseBtn(ChatDetailContact.IPresenter presenter, String status) {
        Map<String, Object> map = chatMap(presenter);
        // As in logOrderChooseBtn, the given status replaces the view's.
        map.put("status", status);
        log("c_implus_choosehistory", map);
    }

    public static void logInputQ(ChatDetailContact.IPresenter presenter, String text, boolean isClickQMenu, boolean isSubQuestion) {
        Map<String, Object> map = chatMap(presenter);
        map.put("question", text);
        map.put("qmenu", isClickQMenu);
        map.put("subquestion", isSubQuestion);
        log("c_implus_inputq", map);
    }

    /**
     * No presenter is taken, so only "type" is logged.
     */
    public static void logMediaTake(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        log("c_implus_mediatake", map);
    }

    public static void logNPSEntrance(String code, String source, ChatDetailContact.IPresenter presenter) {
        Map<String, Object> map = chatMap(presenter);
        // Both the code and the source come from the caller.
        map.put("source", source);
        log(code, map);
    }

    public static void logNoneOrderSelect(ChatDetailContact.IPresenter presenter, String noneOrderSource, String status, String source) {
        Map<String, Object> map = chatMap(presenter);
        map.put("noneorder", noneOrderSource);
        // Replaces the view's status, as in logOrderChooseBtn.
        map.put("status", status);
        map.put("source", source);
        log("c_implus_noneorder", map);
    }

    public static void logNumAction(String trackId, String number, String actionType) {
        Map<String, Object> map = new HashMap<>();
        // No chat fields are added; trackId identifies the event.
        map.put("trackid", trackId);
        map.put("number", number);
        map.put("action", actionType);
        log("c_implus_number_action", map);
    }

    public static void logOrderClick(ChatDetailContact.IPresenter presenter, String msgAction, int index, String msgId) {
        Map<String, Object> map = chatMap(presenter);
        map.put("action", msgAction);
        map.put("index", index);
        map.put("msgid", msgId);
        log("c_implus_ordercard", map);
    }

    public static void logOrderDialogTabClick(TabType type) {
        Map<String, Object> map = new HashMap<>();
        // The tab is logged by its enum name, or null for a null tab.
        map.put("tab", type != null ? type.name() : null);
        log("c_implus_chooseorder_tab", map);
    }

    public static void logOrderListClick(boolean isShow, String aiToken, String orderId, String index) {
        Map<String, Object> map = new HashMap<>();
        map.put("aiToken", aiToken);
        map.put("orderId", orderId);
        // index arrives as text here, unlike the int index of the other methods.
        map.put("index", index);
        log(isShow ? "o_implus_orderlist" : "c_implus_orderlist", map);
    }

    public static void logOrderPopAction(boolean isAction, String code, AIOrderInfo orderInfo, AIProductInfo productInfo, String source, String msgId,
                                         int index, String isSearch, TabType tab) {
        Map<String, Object> map = new HashMap<>();
        map.put("order", orderInfo);
        map.put("product", productInfo);
        map.put("source", source);
        map.put("msgid", msgId);
        map.put("index", index);
        map.put("issearch", isSearch);
        map.put("tab", tab != null ? tab.name() : null);
        // isAction is logged as "confirm", and the tab by its enum name.
        map.put("confirm", isAction);
        log(code, map);
    }

    public static void logOrderPopCommon(String code, String source, String msgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("msgid", msgId);
        log(code, map);
    }

    public static void logOrderPopShow(List<AIOrderInfo> orders, List<AIProductInfo> products, OrderShowParam showParam, String source, String msgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orders", orders);
        map.put("products", products);
        // Without showParam the four chooser keys are left out. The code is a fixed exposure code,
        // so this always goes to logTrace.
        if (showParam != null) {
            map.put("tabs", showParam.supportTabs);
            map.put("tab", showParam.defaultTab != null ? showParam.defaultTab.name() : null);
            map.put("bysearch", showParam.bySearch);
            map.put("searchhis", showParam.withSearchHisEntrance);
        }
        map.put("source", source);
        map.put("msgid", msgId);
        log("o_implus_chooseotherorder", map);
    }

    public static void logOrderSearch(String source, String msgId) {
        // Delegates with a fixed click code.
        logOrderPopCommon("c_implus_otherorder_search", source, msgId);
    }

    public static void logOriginMsg(String code, String msgId, String translateSource) {
        Map<String, Object> map = new HashMap<>();
        map.put("msgid", msgId);
        map.put("source", translateSource);
        log(code, map);
    }

    public static void logProgress(String code, String busiType, JSONArray progressInfoList, IMProcessModel processModel, String errorCode,
                                   Object processData, String traceInfo, String ord, String ordStatus, String msgId, int index, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", busiType);
        // Takes the first non-null of progressInfoList, processModel and processData: with a null
        // list and a model set, the model is logged and processData is ignored.
        map.put("progress", progressInfoList != null ? progressInfoList : processModel != null ? processModel : processData);
        map.put("errorcode", errorCode);
        map.put("traceinfo", traceInfo);
        map.put("orderid", ord);
        map.put("orderstatus", ordStatus);
        map.put("msgid", msgId);
        map.put("index", index);
        map.put("count", count);
        log(code, map);
    }

    public static void logQAC2BBtn(ImkitChatMessage message, String sessionId, String aiToken, String action) {
        // A null message gives a null msgid.
        Map<String, Object> map = aiMap(message != null ? message.getMessageId() : null, aiToken);
        map.put("sessionid", sessionId);
        map.put("action", action);
        log("c_implus_c2b_btn", map);
    }

    public static void logQALickAction(IMMessage message, String aiToken, int status, String sessionId) {
        Map<String, Object> map = aiMap(message != null ? message.getMessageId() : null, aiToken);
        // status is logged as the caller's int.
        map.put("status", status);
        map.put("sessionid", sessionId);
        log("c_implus_like", map);
    }

    public static void logQuickMenuMove(ChatDetailContact.IPresenter presenter) {
        log("c_implus_quickmenu_move", chatMap(presenter));
    }

    public static void logRefreshFAQ(ChatDetailContact.IPresenter presenter, String aiToken, ImkitChatMessage message, int pageIndex, int count, String categoryQid) {
        Map<String, Object> map = chatMap(presenter);
        // Merges chatMap and aiMap as logFAQ does, but logs only paging data, with no questions or
        // ubtData.
        map.putAll(aiMap(message != null ? message.getMessageId() : null, aiToken));
        map.put("page", pageIndex);
        map.put("count", count);
        map.put("categoryqid", categoryQid);
        log("c_implus_faq_refresh", map);
    }

    public static void logRelQClick(ChatDetailContact.IPresenter presenter, String status, AIQuestion question) {
        Map<String, Object> map = chatMap(presenter);
        // Replaces the view's status, and logs the question object whole.
        map.put("status", status);
        map.put("question", question);
        log("c_implus_relq", map);
    }

    public static void logReplyCard(String code, ChatDetailContact.IPresenter presenter, String msgId) {
        Map<String, Object> map = chatMap(presenter);
        map.put("msgid", msgId);
        log(code, map);
    }

    public static void logRevisitAgent(String code) {
        // Only the code is logged, with an empty map.
        log(code, new HashMap<>());
    }

    public static void logRobotUseless(ChatDetailContact.IPresenter presenter) {
        log("c_implus_robot_useless", chatMap(presenter));
    }

    public static void logScreenAction(ChatDetailContact.IPresenter presenter, String action) {
        Map<String, Object> map = chatMap(presenter);
        map.put("action", action);
        log("c_implus_screen_action", map);
    }

    public static void logSwitchBiztypeClick(String code, ChatDetailContact.IPresenter presenter) {
        log(code, chatMap(presenter));
    }

    public static void logVendorContactClick(String code, ChatDetailContact.IPresenter presenter) {
        log(code, chatMap(presenter));
    }

    public static void logTranslateCheck(String type, String source, String detail) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("source", source);
        map.put("detail", detail);
        // Goes straight to logDevTrace and bypasses log(), so the "o_" prefix does not route it to
        // logTrace.
        IMActionLogUtil.logDevTrace("o_implus_translate_check", map);
    }

    public static void logVideoPlay(String msgId, String sessionId, String bizType, String chatId) {
        Map<String, Object> map = new HashMap<>();
        // Same keys as logVoIPClick: chatId goes under "gid", and bizType is logged as text.
        map.put("msgid", msgId);
        map.put("sessionid", sessionId);
        map.put("bizType", bizType);
        map.put("gid", chatId);
        log("c_implus_video_play", map);
    }

    public static void logVoIPClick(String msgId, String sessionId, String bizType, String chatId) {
        Map<String, Object> map = new HashMap<>();
        map.put("msgid", msgId);
        map.put("sessionid", sessionId);
        map.put("bizType", bizType);
        map.put("gid", chatId);
        log("c_implus_voip", map);
    }
}
