/*
 * Turns chat-screen call requests into JSON parameter strings and hands them to the calling
 * component, either through CMPC async routes ("ctcall/makeVoipCall", "ctcall/makePSTNCall") or
 * through the IBU floating-call dialog and builder. Public entry points build a fastjson object
 * from their arguments, then pass it through appendSessionToCallParam (or appendSession) so that
 * the session and order ids travel with the call. Every non-empty method first asks
 * PatchProxy.proxy; when it reports isSupported, that result is used and the body is skipped. No
 * state is kept between calls apart from the static changeQuickRedirect slot.
 */
package ctrip.android.imkit.dependent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.framework.baseview.widget.call.IBUFloatingCall;
import com.ctrip.ibu.framework.baseview.widget.call.c2b.IBUFloatingCallManager;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.callback.CTIMVoIPCallback;
import ctrip.android.imbridge.model.voip.VoIPResultType;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMUserInfo;
import ctrip.android.imlib.sdk.utils.APPUtil;

import java.util.HashMap;
import java.util.Map;

public class ChatVoIPManager {
    /**
     * Static slot read by every PatchProxy.proxy call in this class; while it is null the normal
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Writes the session id under the lowercase key "sessionid" at the top level. Empty input
     * starts from a new object, so ("", "s1") gives {"sessionid":"s1"}, and ("{\"a\":1}", "s1")
     * gives {"a":1,"sessionid":"s1"}. Text that fastjson cannot parse comes back unchanged, with
     * no session added.
     */
    private static String appendSession(String voipParam, String sessionId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{voipParam, sessionId}, null, changeQuickRedirect, true, 37744, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stays null for empty input, or when fastjson returns null, and is replaced by a new
        // object below.
        JSONObject param = null;
        if (!TextUtils.isEmpty(voipParam)) {
            try {
                param = JSON.parseObject(voipParam);
            } catch (Exception e) {
                return voipParam;
            }
        }
        if (param == null) {
            param = new JSONObject();
        }
        param.put("sessionid", sessionId);
        return param.toString();
    }

    /**
     * Unlike appendSession, nests the ids as a JSON string under "extData" rather than as an
     * object. For example, ("{\"destinationNumber\":\"123\"}", "s1", "o1") gives
     * {"destinationNumber":"123","extData":"{\"sessionId\":\"s1\",\"orderId\":\"o1\"}"}. Null or
     * empty input is returned as is, so no extData gets added.
     */
    private static String appendSessionToCallParam(String voipParam, String sessionId, String orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{voipParam, sessionId, orderId}, null, changeQuickRedirect, true, 37742, new Class[]{String.class, String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(voipParam)) {
            return voipParam;
        } else {
            try {
                JSONObject param = JSON.parseObject(voipParam);
                if (param != null) {
                    JSONObject extData = new JSONObject();
                    extData.put("sessionId", sessionId);
                    extData.put("orderId", orderId);
                    // Stored via extData.toString(), so the receiver gets escaped JSON text, not a
                    // nested object; any existing "extData" is overwritten.
                    param.put("extData", extData.toString());
                    return param.toString();
                }
                // A parse that yields null leaves the caller's string untouched.
                return voipParam;
            } catch (Exception e) {
                e.printStackTrace();
                return voipParam;
            }
        }
    }

    /**
     * The last two arguments are passed on in swapped order (orderId before mid), matching the
     * parameter order of the two private helpers.
     */
    public static void callAgentByVoIP(Activity activity, String destinationNumber, String pageId, String destinationAvatar, String destinationName, String sessionId, String mid, String orderId) {
        if (PatchProxy.proxy(new Object[]{activity, destinationNumber, pageId, destinationAvatar, destinationName, sessionId, mid, orderId}, null, changeQuickRedirect, true, 37737, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        // The branch is chosen by which host app is running, as reported by APPUtil.isIBUAPP.
        if (APPUtil.isIBUAPP()) {
            callAgentByVoIPInTrip(activity, destinationNumber, pageId, destinationAvatar, destinationName, sessionId, orderId, mid);
        } else {
            callAgentByVoIPInCtrip(activity, destinationNumber, pageId, destinationAvatar, destinationName, sessionId, orderId, mid);
        }
    }

    private static void callAgentByVoIPInCtrip(Activity activity, String destinationNumber, String pageId, String destinationAvatar, String destinationName, String sessionId, String orderId, String mid) {
    }

    public static void callBusinessWithEmailAndTel(Activity activity, String sessionId, String businessId, String phoneNum, String email, String widgetTitle, String emailTitle, String phoneTitle) {
        if (PatchProxy.proxy(new Object[]{activity, sessionId, businessId, phoneNum, email, widgetTitle, emailTitle, phoneTitle}, null, changeQuickRedirect, true, 37740, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        // Builds a consult widget with one module whose item list holds a PSTN item if phoneNum is
        // non-empty and an EMAIL item if email is non-empty. With both empty, the module's
        // consultItemDataList is an empty array.
        JSONObject param = new JSONObject();
        if (TextUtils.isEmpty(widgetTitle)) {
            // An empty widgetTitle falls back to a string resource, and the same value is reused
            // below as moduleTitle.
            widgetTitle = IMTextUtil.getString(R.string.key_im_contact_business);
        }
        param.put("widgetTitle", widgetTitle);
        param.put("forceShow", "0");
        JSONArray modules = new JSONArray();
        JSONObject module = new JSONObject();
        JSONArray items = new JSONArray();
        if (!TextUtils.isEmpty(phoneNum)) {
            JSONObject phoneItem = new JSONObject();
            phoneItem.put("itemType", "PSTN");
            phoneItem.put("itemTitle", TextUtils.isEmpty(phoneTitle) ? IMTextUtil.getString(R.string.key_im_chat_callconsult) : phoneTitle);
            phoneItem.put("destinationNumber", phoneNum);
            phoneItem.put("locationName", "中国");
            phoneItem.put("locationGlobalId", "1");
            phoneItem.put("destinationType", "toCustomService");
            phoneItem.put("pageId", "implus_service_chat");
            items.add(phoneItem);
        }
        if (!TextUtils.isEmpty(email)) {
            JSONObject emailItem = new JSONObject();
            emailItem.put("itemType", "EMAIL");
            emailItem.put("itemTitle", TextUtils.isEmpty(emailTitle) ? IMTextUtil.getString(R.string.key_im_email_consultation) : emailTitle);
            emailItem.put("emailAddress", email);
            emailItem.put("destinationType", "toCustomService");
            emailItem.put("pageId", "implus_service_chat");
            items.add(emailItem);
        }
        module.put("consultItemDataList", items);
        module.put("moduleTitle", widgetTitle);
        modules.add(module);
        param.put("consultModuleDataList", modules);
        param.put("pageId", "implus_service_chat");
        // Uses the five-argument overload with businessId 0; the caller's businessId goes in the
        // fromPageId slot and ends up as extData.orderId.
        callAgentByVoIP(activity, param.toJSONString(), sessionId, 0, businessId);
    }

    public static void callOnChat(Activity context, IMConversation conversation, IMUserInfo chatTarget, String hotelId, String fromPageId, CTIMVoIPCallback callback) {
    }

    public static void callOnGroupChat(Activity context, IMConversation groupConversation, IMGroupMember groupManager, CTIMVoIPCallback callback) {
    }

    public static void callTelWithVoIP(Activity activity, String sessionId, String businessId, String phoneNumber, String fromPageId) {
        if (PatchProxy.proxy(new Object[]{activity, sessionId, businessId, phoneNumber, fromPageId}, null, changeQuickRedirect, true, 37739, new Class[]{Activity.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        // The number and page id are sent as "pstnParam" on the "ctcall/makePSTNCall" route, with
        // businessId placed in extData as orderId.
        JSONObject param = new JSONObject();
        param.put("destinationNumber", phoneNumber);
        param.put("pageId", "implus_service_chat");
        String currentAccount = IMSDK.getService(IMLoginService.class).currentAccount();
        if (IMPlusUtil.useNewUUIForVoIP()) {
            // Added only when IMPlusUtil.useNewUUIForVoIP() is true; fromPageId is sent as mid,
            // together with the logged-in account as uid.
            param.put("content", "&mid=" + fromPageId + "&uid=" + currentAccount);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("activity", activity);
        hashMap.put("pstnParam", appendSessionToCallParam(param.toString(), sessionId, businessId));
        // Fire-and-forget: the callback argument is null, so the result of the call never reaches
        // this class.
        CMPC.callAsync("ctcall", "ctcall/makePSTNCall", hashMap, null);
    }

    public static boolean isGroupCalling(Context context, String groupId) {
        return false;
    }

    public static boolean isP2PCalling(Context context) {
        return false;
    }

    public static boolean isVoIPEnable(Context context) {
        return false;
    }

    /**
     * Only voipChannelNewType is read from voipParam (default 0) and used as the builder's
     * fromType. The trace data carries just biztype, and the session and order ids go to the
     * builder directly.
     */
    public static void showCallAgentWindow(Context context, String voipParam, String sessionId, String orderId, int bizType, String pageId) {
        if (PatchProxy.proxy(new Object[]{context, voipParam, sessionId, orderId, new Integer(bizType), pageId}, null, changeQuickRedirect, true, 37743, new Class[]{Context.class, String.class, String.class, String.class, Integer.TYPE, String.class}).isSupported) {
            return;
        }
        try {
            // org.json throws when appendSession returned unparseable text, so no window is shown
            // and the exception is only printed.
            int optInt = new org.json.JSONObject(appendSession(voipParam, sessionId)).optInt("voipChannelNewType", 0);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("biztype", String.valueOf(bizType));
            new IBUFloatingCall.Builder().setContext(context).setFromType(optInt).setTraceData(hashMap).setVoipExtraInfo("").setPageId(pageId).useNewRule(true).setSessionId(sessionId).setOrderId(orderId).build().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void callAgentByVoIPInTrip(Activity activity, String destinationNumber, String pageId, String destinationAvatar, String destinationName, String sessionId, String orderId, String mid) {
        if (PatchProxy.proxy(new Object[]{activity, destinationNumber, pageId, destinationAvatar, destinationName, sessionId, orderId, mid}, null, changeQuickRedirect, true, 37738, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        // Same shape as callTelWithVoIP, but it targets the trip-service destination, sends the
        // map entry as "voipParam" on the "ctcall/makeVoipCall" route, and adds sid to the
        // optional content string.
        JSONObject param = new JSONObject();
        param.put("destinationType", "toTripService");
        param.put("destinationNumber", destinationNumber);
        param.put("pageId", pageId);
        param.put("destinationAvatar", destinationAvatar);
        param.put("destinationName", destinationName);
        String currentAccount = IMSDK.getService(IMLoginService.class).currentAccount();
        if (IMPlusUtil.useNewUUIForVoIP()) {
            param.put("content", "&mid=" + mid + "&uid=" + currentAccount + "&sid=" + sessionId);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("activity", activity);
        hashMap.put("voipParam", appendSessionToCallParam(param.toString(), sessionId, orderId));
        CMPC.callAsync("ctcall", "ctcall/makeVoipCall", hashMap, null);
    }

    /**
     * Does nothing unless the activity is a FragmentActivity, because the floating-call dialog
     * needs one. fromPageId is written into extData as orderId.
     */
    public static void callAgentByVoIP(Activity activity, String voipParam, String sessionId, int businessId, String fromPageId) {
        if (PatchProxy.proxy(new Object[]{activity, voipParam, sessionId, new Integer(businessId), fromPageId}, null, changeQuickRedirect, true, 37741, new Class[]{Activity.class, String.class, String.class, Integer.TYPE, String.class}).isSupported) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            IBUFloatingCallManager.INSTANCE.showFloatingCallDialogNew((FragmentActivity) activity, appendSessionToCallParam(voipParam, sessionId, fromPageId));
        }
    }

    public static class ChatVoIPCallEvent {
    }

    /**
     * Callback shape for reporting a finished call with its result type and an extra string.
     */
    public interface ChatVoIPCallBack {
        void onCallEnd(ChatVoIPCallEvent event, VoIPResultType resultType, String extra);
    }
}
