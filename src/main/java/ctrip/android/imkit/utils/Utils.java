/*
 * Static helpers for the chat screens: click debouncing, null-tolerant list access, choosing
 * display names and image or thread URLs, masking user ids, and the tap flows for phone numbers,
 * email addresses and copyable text. For phone numbers, makeCall or makeDidCall leads into
 * createTelDialog, which builds an IMKitListDialog. Its CALL choice goes to processCallAction,
 * which may first resolve a DID number over HTTP through getDidNumber and then hands the number to
 * realMakeCall. Mail follows makeEmail, then createMailDialog, then realMakeEmail, and copying
 * always ends in processCopyAction. Each method first offers its call to PatchProxy under its own
 * id and returns the patched result when a patch handles it. The only mutable shared state is
 * lastClickTime, which only isFastClick reads and writes.
 */
package ctrip.android.imkit.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import android.media.AmrInputStream;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatUserManager;
import ctrip.android.imkit.dependent.ChatVoIPManager;
import ctrip.android.imkit.fragment.ChatConstants;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.widget.IMKitListDialog;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.ai.DIDNumAPI;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMThreadInfo;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.NetworkUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.utils.IMDialogActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IMKit 工具类.
 *
 */
public class Utils {
    /**
     * Redirect handle passed to every static PatchProxy.proxy call in this class; each anonymous
     * listener below declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wall-clock time in milliseconds of the last click that isFastClick accepted. It is shared by
     * every caller, so an accepted click anywhere starts a new window for all. It starts at 0, so
     * the first check is accepted.
     */
    private static long lastClickTime;

    /**
     * Uses the session id itself as the preference key. The first call for a key returns false and
     * stores true; every later call returns true. This lets a caller show a one-time dialog when
     * the result is false.
     */
    public static boolean checkAndSaveDialogShownFlag(String sessionId) {
        // When a patch handles the call, its boxed result replaces the body below; the same guard
        // opens every method in this class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionId}, null, changeQuickRedirect, true, 39055,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean shownValue = SharedPreferencesUtil.getCPBoolean(sessionId, false);
        if (!shownValue) {
            SharedPreferencesUtil.putCPBoolean(sessionId, true);
        }
        return shownValue;
    }

    /**
     * Returns true when the click should be handled, using a fixed 800 ms window. An accepted
     * click also moves lastClickTime, so this is not a pure check.
     */
    public static boolean checkClickValidate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39053,
                new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return !isFastClick(800);
    }

    /**
     * Gives the calling thread a Looper only when it has none, because Looper.prepare throws on a
     * thread that already has one. Any failure from prepare is swallowed.
     */
    public static void checkLooper() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39078,
                new Class[0]).isSupported) {
            return;
        }
        if (Looper.myLooper() == null) {
            try {
                Looper.prepare();
            } catch (Exception e) {
                // nothing
            }
        }
    }

    /**
     * 判断FromUid是否为空或是自己，否则弹出提示框
     */
    public static boolean checkSelfMessage(Context context, String fromUid) {
        // Returns true for an empty uid, or when a user is logged in and the uid matches the login
        // uid ignoring case. In every other case it opens IMDialogActivity for fromUid and returns
        // false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, fromUid}, null, changeQuickRedirect, true, 39077,
                new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (TextUtils.isEmpty(fromUid)) {
            return true;
        }
        String loginUid = ChatUserManager.getLoginUid();
        // When no user is logged in, even a uid equal to the stored login uid falls through to the
        // dialog.
        if (ChatUserManager.isLogin() && StringUtil.equalsIgnoreCase(fromUid, loginUid)) {
            return true;
        }
        IMDialogActivity.startDialog(context, fromUid);
        return false;
    }

    /**
     * 拷贝内容
     * @param context 上下文
     * @param copyText 拷贝内容
     */
    public static void createCopyDialog(Context context, final String copyText){
        // Runs the patch check first and the null-context test second because of short-circuit ||.
        // A null context therefore shows nothing.
        if (PatchProxy.proxy(new Object[]{context, copyText}, null, changeQuickRedirect, true, 39068,
                new Class[]{Context.class, String.class}).isSupported
                || context == null) {
            return;
        }

        try {
            // Offers only COPY, with no CANCEL row. Dismissing the dialog reaches the empty
            // cancel() below.
            List<IMKitListDialog.DialogAction> actionList = Arrays.asList(IMKitListDialog.DialogAction.COPY);
            IMKitListDialog dialog = new IMKitListDialog(context, actionList, new IMKitListDialog.ActionListener() {
                // Listener methods are instance methods, so their proxy calls pass this and false
                // instead of null and true.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(IMKitListDialog.DialogAction action) {
                    if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 39092,
                            new Class[]{IMKitListDialog.DialogAction.class}).isSupported) {
                        return;
                    }
                    if (action == IMKitListDialog.DialogAction.COPY) {
                        // processCopyAction checks the text again. An empty copyText still shows
                        // the dialog, but choosing COPY copies nothing and shows no toast.
                        processCopyAction(context, copyText);
                    }
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 创建邮箱点击弹框.
     */
    private static void createMailDialog(final Context context, final String mail, final int bizType,
                                         final String mailTrackId, boolean isMailLinkEnabled, String headerInfo) {
        // An empty mail or a null context returns without a dialog.
        if (PatchProxy.proxy(new Object[]{context, mail, new Integer(bizType), mailTrackId, new Byte(isMailLinkEnabled ? (byte) 1 : (byte) 0), headerInfo}, null, changeQuickRedirect, true, 39066,
                new Class[]{Context.class, String.class, Integer.TYPE, String.class, Boolean.TYPE, String.class}).isSupported
                || TextUtils.isEmpty(mail) || context == null) {
            return;
        }
        try {
            List<IMKitListDialog.DialogAction> actionList;
            // With mail links enabled the rows are MAIL, COPY, CANCEL, and HEADER is placed first
            // only when headerInfo is non-empty. With links disabled the rows are HEADER, COPY,
            // CANCEL and MAIL is never offered.
            if (isMailLinkEnabled) {
                if (TextUtils.isEmpty(headerInfo)) {
                    actionList = Arrays.asList(IMKitListDialog.DialogAction.MAIL,
                            IMKitListDialog.DialogAction.COPY, IMKitListDialog.DialogAction.CANCEL);
                } else {
                    actionList = Arrays.asList(IMKitListDialog.DialogAction.HEADER, IMKitListDialog.DialogAction.MAIL,
                            IMKitListDialog.DialogAction.COPY, IMKitListDialog.DialogAction.CANCEL);
                }
            } else {
                actionList = Arrays.asList(IMKitListDialog.DialogAction.HEADER,
                        IMKitListDialog.DialogAction.COPY, IMKitListDialog.DialogAction.CANCEL);
            }
            IMKitListDialog dialog = new IMKitListDialog(context, actionList, new IMKitListDialog.ActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(IMKitListDialog.DialogAction action) {
                    if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 39090,
                            new Class[]{IMKitListDialog.DialogAction.class}).isSupported) {
                        return;
                    }
                    // Starts empty, so an action not matched below, such as HEADER, is logged with
                    // an empty type.
                    String actionType = "";
                    if (action == IMKitListDialog.DialogAction.COPY) {
                        actionType = "copy";
                        processCopyAction(context, mail);
                    } else if (action == IMKitListDialog.DialogAction.MAIL) {
                        actionType = "mail";
                        realMakeEmail(context, bizType, mail, mailTrackId);
                    } else if (action == IMKitListDialog.DialogAction.CANCEL) {
                        actionType = "cancel";
                        // CANCEL goes through cancel(), which writes its own "cancel" entry before
                        // the logNumAction call that follows.
                        cancel();
                    }
                    IMLogWriterUtil.logNumAction(mailTrackId, mail, actionType);

                }

                @Override
                public void cancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39091,
                            new Class[0]).isSupported) {
                        return;
                    }
                    IMLogWriterUtil.logNumAction(mailTrackId, mail, "cancel");
                }
            });

            // The header text is applied only when present and must be set before show().
            if (!TextUtils.isEmpty(headerInfo)) {
                dialog.setHeaderInfo(headerInfo);
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建电话点击弹框.
     */
    private static void createTelDialog(final Context context, final String didCode, final String tel,
                                        final String trackId, final String sessionId, final String orderId, final boolean isTelLinkEnabled, String headerInfo) {
        // Unlike createMailDialog, the patch check here stands alone because an empty tel or a
        // null context still has a fallback below.
        if (PatchProxy.proxy(new Object[]{context, didCode, tel, trackId, sessionId, orderId, new Byte(isTelLinkEnabled ? (byte) 1 : (byte) 0), headerInfo}, null, changeQuickRedirect, true, 39061,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class}).isSupported) {
            return;
        }
        // 无法弹框时，有didCode则直接拨号
        if (TextUtils.isEmpty(tel) || context == null) {
            if (!TextUtils.isEmpty(didCode)) {
                // In this fallback a null context still reaches realMakeCall, which then looks for
                // an Activity through the chat presenter.
                processCallAction(context, didCode, tel, sessionId, orderId, trackId);
                IMLogWriterUtil.logNumAction(trackId, tel, "call");
            }
            return;
        }

        List<IMKitListDialog.DialogAction> actionList;
        // CALL is offered only when tel has at most 18 characters, contains no ':' and tel links
        // are enabled. For example, "010-12345678" (12 characters) qualifies, while a 19-character
        // string or one containing ':' gets the HEADER, COPY, CANCEL list.
        if (tel.length() <=18 && !tel.contains(":") && isTelLinkEnabled) {
            try {
                if (TextUtils.isEmpty(headerInfo)) {
                    actionList = Arrays.asList(IMKitListDialog.DialogAction.CALL,
                            IMKitListDialog.DialogAction.COPY, IMKitListDialog.DialogAction.CANCEL);
                } else {
                    actionList = Arrays.asList(IMKitListDialog.DialogAction.HEADER, IMKitListDialog.DialogAction.CALL,
                            IMKitListDialog.DialogAction.COPY, IMKitListDialog.DialogAction.CANCEL);
                }
            } catch (Exception ignore) {
                return;
            }

        } else {
            try {
                actionList = Arrays.asList(IMKitListDialog.DialogAction.HEADER,
                        IMKitListDialog.DialogAction.COPY, IMKitListDialog.DialogAction.CANCEL);
            } catch (Exception ignore) {
                return;
            }

        }

        // Failures while building or showing the dialog are ignored without logging.
        try {
            IMKitListDialog dialog = new IMKitListDialog(context, actionList, new IMKitListDialog.ActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(IMKitListDialog.DialogAction action) {
                    if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 39084,
                            new Class[]{IMKitListDialog.DialogAction.class}).isSupported) {
                        return;
                    }
                    String actionType = "";
                    if (action == IMKitListDialog.DialogAction.COPY) {
                        actionType = "copy";
                        processCopyAction(context, tel);
                    } else if (action == IMKitListDialog.DialogAction.CALL) {
                        actionType = "call";
                        // Passes didCode on, so when a code is present the number actually dialed
                        // may come from the server rather than tel.
                        processCallAction(context, didCode, tel, sessionId, orderId, trackId);
                    } else if (action == IMKitListDialog.DialogAction.CANCEL) {
                        actionType = "cancel";
                        cancel();
                    }
                    IMLogWriterUtil.logNumAction(trackId, tel, actionType);
                }

                @Override
                public void cancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39085,
                            new Class[0]).isSupported) {
                        return;
                    }
                    IMLogWriterUtil.logNumAction(trackId, tel, "cancel");
                }
            });
            if (!TextUtils.isEmpty(headerInfo)) {
                dialog.setHeaderInfo(headerInfo);
            }
            dialog.show();
        } catch (Exception ignore) {
        }

    }

    /**
     * 检查 List 是否为空.
     *
     * @param list List
     * @return 是否为空
     */
    public static boolean emptyList(List list) {
        // Treats null and size 0 the same; notEmptyList is its complement.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 39072,
                new Class[]{List.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return list == null || list.size() <= 0;
    }

    /**
     * 隐藏会话id中间为*
     */
    public static String encryptUID(String sessionID) {
        // Masks the middle of an id while keeping its length. Null or empty input is returned as
        // is and one character is unchanged. Two characters keep the first and add '*', so "ab"
        // gives "a*".
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionID}, null, changeQuickRedirect, true, 39045,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(sessionID)) {
            return sessionID;
        }
        if (sessionID.length() == 1) {
            return sessionID;
        } else if (sessionID.length() == 2) {
            return String.valueOf(sessionID.charAt(0)) + '*';
        } else {
            // For three or more characters, keeps the first len/3 characters, then writes
            // min(len/3 + 1, len - len/3) stars, then the rest. For example, "abcdefghi" has front
            // 3 and min(4, 6) = 4 stars, giving "abc****hi"; "abcd" gives "a**d".
            int frontLen = sessionID.length() / 3;
            StringBuilder sb = new StringBuilder();
            sb.append(sessionID.subSequence(0, frontLen));
            int strLen = Math.min(frontLen + 1, sessionID.length() - frontLen);
            for (int i = 0; i < strLen; i++) {
                sb.append('*');
            }
            // Only length 3 reaches this case: front 1 plus 2 stars covers the whole id, so "abc"
            // gives "a**".
            if (frontLen + strLen == sessionID.length()) {
                return sb.toString();
            } else {
                return sb.append(sessionID.subSequence(frontLen + strLen, sessionID.length())).toString();
            }
        }
    }

    /**
     * 处理正则表达式里的特殊字符
     *
     * @param str 原字符串
     * @return 转义后的字符串
     */
    public static String escapeExprSpecialWord(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 39070,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The backslash must stay first. Otherwise, for "a.b", '.' would become "\." and then the
        // later backslash pass would double it to "\\.". With this order the result is "a\.b".
        final String[] fbStr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
        if (!TextUtils.isEmpty(str)) {
            for (String key : fbStr) {
                if (str.contains(key)) {
                    // String.replace matches literally, so each special character is replaced
                    // wherever it occurs without being read as a pattern.
                    str = str.replace(key, "\\" + key);
                }
            }
        }
        return str;
    }

    /**
     * 获取@时候的用户名
     */
    public static String getATUserName(IMGroupMember user) {
        // Prefers the nickname, then the user name, then this class's masked user id. A null
        // member gives "".
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 39047,
                new Class[]{IMGroupMember.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (user == null) {
            return "";
        }
        if (!TextUtils.isEmpty(user.getNick())) {
            return user.getNick();
        }
        if (!TextUtils.isEmpty(user.getUserName())) {
            return user.getUserName();
        }
        return encryptUID(user.getUserId());
    }

    /**
     * 默认的FAQ参数
     */
    public static JSONObject getDefaultAIParam(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39079,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        // Builds a new object on each call, so callers may add fields without affecting others.
        // UID is read from the login service at call time.
        JSONObject object = new JSONObject();
        object.put("UID", IMSDK.getService(IMLoginService.class).currentAccount());
        object.put("key", "FAQ");
        return object;
    }

    /**
     * 获取didNumber，如果获取不到则返回定义的defLandNumber
     */
    public static void getDidNumber(String sessionId,String didCode, final String defLandNumber, final IMResultCallBack<String> callBack){
        // Always reports SUCCESS to callBack, so a caller cannot tell the fallback from a resolved
        // number. An empty didCode answers at once with defLandNumber; otherwise the answer comes
        // when the HTTP request completes.
        if (PatchProxy.proxy(new Object[]{sessionId, didCode, defLandNumber, callBack}, null, changeQuickRedirect, true, 39064,
                new Class[]{String.class, String.class, String.class, IMResultCallBack.class}).isSupported) {
            return;
        }
        if(TextUtils.isEmpty(didCode)){
            if(callBack != null){
                callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, defLandNumber, null);
            }
            return;
        }

        IMHttpClientManager.instance().sendRequest(new DIDNumAPI.DIDNumRequest(sessionId, didCode), DIDNumAPI.DIDNumResponse.class,
                new IMResultCallBack<DIDNumAPI.DIDNumResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(IMResultCallBack.ErrorCode errorCode, DIDNumAPI.DIDNumResponse didNumResponse, Exception exception) {
                        if (PatchProxy.proxy(new Object[]{errorCode, didNumResponse, exception}, this, changeQuickRedirect, false, 39088,
                                new Class[]{IMResultCallBack.ErrorCode.class, DIDNumAPI.DIDNumResponse.class, Exception.class}).isSupported) {
                            return;
                        }
                        String didnum = defLandNumber;
                        // The server number is used only when the request succeeded, the response
                        // and its status exist, the status code is 0 and the number is non-empty.
                        // Any other outcome, including an error, falls back to defLandNumber.
                        if(errorCode == IMResultCallBack.ErrorCode.SUCCESS && didNumResponse != null
                                && didNumResponse.status != null && didNumResponse.status.code == 0 && !TextUtils.isEmpty(didNumResponse.number)){
                            didnum = didNumResponse.number;
                        }
                        if(callBack != null){
                            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS,didnum, null);
                        }
                    }
                });
    }

    public static String getImageMessageThumbUrl(String fullLocalPath, String fileName, String imageId, String url, String sessionId){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fullLocalPath, fileName, imageId, url, sessionId}, null, changeQuickRedirect, true, 39050,
                new Class[]{String.class, String.class, String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String loginId = IMSDK.getService(IMLoginService.class).currentAccount();
        if(!TextUtils.isEmpty(fullLocalPath) && !TextUtils.isEmpty(sessionId) && sessionId.equalsIgnoreCase(loginId)){
            File file = new File(fullLocalPath);
            if(file != null && file.exists()){
                return "file://" + fullLocalPath;
            }
        }
        if(!TextUtils.isEmpty(fileName) && IMImageLoaderUtil.isInDiskCache(fileName)){
            File file = IMImageLoaderUtil.getFileFromCache(fileName);
            if(file != null && file.exists()){
                return "file://" + file.getAbsolutePath();
            }
        }
        return getImageMessageUrl(imageId, url, sessionId);
    }

    public static String getImageMessageUrl(String imageId, String url, String sessionId){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageId, url, sessionId}, null, changeQuickRedirect, true, 39049,
                new Class[]{String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String loginId = IMSDK.getService(IMLoginService.class).currentAccount();
        if(!TextUtils.isEmpty(sessionId) && sessionId.equalsIgnoreCase(loginId)){
            if(StringUtil.isEmpty(imageId)) {
                return url;
            }
            File file = new File(imageId);
            if(file != null && file.exists()){
                return  "file://" + imageId;
            }
        }
        return url;
    }

    /**
     * 获取List数量.
     *
     * @param list List
     * @return List数量
     */
    public static int getListSize(List list) {
        // Null counts as size 0, so callers can loop without a null check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 39075,
                new Class[]{List.class});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * 获取List的元素.
     *
     * @param list List
     * @param pos  索引
     * @return 元素
     */
    public static <T> T getObject(List<T> list, int pos) {
        // Returns null for a null or empty list and for any exception from get, such as an
        // out-of-range index. A null result therefore can also mean a stored null element.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Integer(pos)}, null, changeQuickRedirect, true, 39074,
                new Class[]{List.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        if (Utils.emptyList(list)) {
            return null;
        }

        try {
            return list.get(pos);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取优先显示的名称.
     *
     * @param mder      备注
     * @param nick      昵称
     * @param uname     用户名
     * @param userId    用户id
     * @return 名称
     */
    public static String getShowName(String mder, String nick, String uname, String userId) {
        // Priority is remark, then nickname, then user name, and otherwise the id masked by
        // StringUtil.encryptUID rather than this class's encryptUID.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mder, nick, uname, userId}, null, changeQuickRedirect, true, 39052,
                new Class[]{String.class, String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String showName = "";
        if (!TextUtils.isEmpty(mder)) {
            showName = mder;
        } else if (!TextUtils.isEmpty(nick)) {
            showName = nick;
        } else if (!TextUtils.isEmpty(uname)) {
            showName = uname;
        } else {
            showName = StringUtil.encryptUID(userId);
        }
        return showName;
    }

    /**
     * Prefers the native link, then the hybrid link, then the H5 link, and returns null when none
     * is set or the info is null.
     */
    public static String getThreadUrl(IMThreadInfo threadeInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{threadeInfo}, null, changeQuickRedirect, true, 39048,
                new Class[]{IMThreadInfo.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if(threadeInfo == null){
            return null;
        }
        if(!TextUtils.isEmpty(threadeInfo.getNativeLink())){
            return threadeInfo.getNativeLink();
        }
        if(!TextUtils.isEmpty(threadeInfo.getHybridLink())){
            return threadeInfo.getHybridLink();
        }
        if(!TextUtils.isEmpty(threadeInfo.getH5Link())){
            return threadeInfo.getH5Link();
        }
        return null;
    }

    public static String getUserName(String userId, String userName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId, userName}, null, changeQuickRedirect, true, 39046,
                new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Masks the id only when userName is empty, with the same encryptUID rules as above.
        return StringUtil.isEmpty(userName) ? encryptUID(userId) : userName;
    }

    /**
     * @param timeLimit 时间限制.
     */
    public static boolean isFastClick(long timeLimit) {
        // Only accepted calls move lastClickTime, so rapid repeated taps do not stretch the
        // window. With a limit of 800 and an accepted click at 1000 ms, a call at 1500 returns
        // true and stores nothing; a call at 1900 is 900 ms later, returns false and stores 1900.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(timeLimit)}, null, changeQuickRedirect, true, 39056,
                new Class[]{Long.TYPE});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Zero or negative limits fall back to 800 ms.
        if (timeLimit <= 0) {
            timeLimit = 800;
        }
        long now = System.currentTimeMillis();
        // Math.abs means a clock moved backward by less than the limit also counts as a fast
        // click.
        if (Math.abs(now - lastClickTime) < timeLimit) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 网络是否可用.
     *
     * @return 网络可用时返回true
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetAvailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39051,
                new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Uses the application context, so this works without an Activity.
        return NetworkUtil.isNetworkAvailable(BaseContextUtil.getApplicationContext());
    }

    /**
     * 拨打电话.
     *
     * @param context    Context
     * @param tel        拨打的电话
     * @param trackId    trackId
     * @param sessionId  sessionId
     * @param orderId    orderId
     * @param headerInfo 弹框头部信息
     */
    public static void makeCall(Context context, String tel, String trackId, String sessionId, String orderId, String headerInfo) {
        if (PatchProxy.proxy(new Object[]{context, tel, trackId, sessionId, orderId, headerInfo}, null, changeQuickRedirect, true, 39057,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        // Calls the full overload with guide set to true, so the dialog offers CALL whenever the
        // number passes the length and ':' checks.
        makeCall(context, tel, trackId, sessionId, orderId, true, headerInfo);
    }

    /**
     * 拨打 di号码.
     *
     * @param context    context
     * @param tel        拨打的电话
     * @param trackId    trackId
     * @param sessionId  sessionId
     * @param orderId    orderId
     * @param didCode    didCode
     * @param headerInfo 弹框头部信息
     */
    public static void makeDidCall(Context context, String tel, String trackId, String sessionId, String orderId, String didCode, String headerInfo) {
        if (PatchProxy.proxy(new Object[]{context, tel, trackId, sessionId, orderId, didCode, headerInfo}, null, changeQuickRedirect, true, 39059,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        // Calls the full overload with tel links enabled; the didCode is kept so CALL resolves a
        // DID number first.
        makeDidCall(context, tel, trackId, sessionId, orderId, didCode, true, headerInfo);
    }

    /**
     * 发邮件.
     *
     * @param context     Context
     * @param bId         业务类型
     * @param mail        mail
     * @param mailTrackId mail track id
     * @param headerInfo  弹框头部信息
     */
    public static void makeEmail(Context context, int bId, String mail, String mailTrackId, String headerInfo) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(bId), mail, mailTrackId, headerInfo}, null, changeQuickRedirect, true, 39065,
                new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class}).isSupported) {
            return;
        }
        // Always passes true for mail links, so this entry point shows the MAIL row.
        createMailDialog(context, mail, bId, mailTrackId, true, headerInfo);
    }

    public static boolean notEmptyList(List list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 39076,
                new Class[]{List.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A null list counts as empty.
        return list != null && list.size() > 0;
    }

    /**
     * Pcm转Amr（适用于语音识别）
     *
     * @param pcmPath pcm文件路径
     * @param amrPath amr文件路径
     */
    public static boolean pcm2Amr(String pcmPath, String amrPath) {
        // Encodes the PCM through AmrInputStream as it is read and writes the AMR file header
        // followed by the encoded bytes. Returns true only when writing and both closes succeed.
        // On any failure the finally block closes what is still open and false is returned; a
        // partly written output file may remain.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pcmPath, amrPath}, null, changeQuickRedirect, true, 39071,
                new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        AmrInputStream input = null;
        OutputStream output = null;
        try {
            // pcm文件输入流
            input = new AmrInputStream(new FileInputStream(pcmPath));
            LogUtil.d("SpeechView", "pcm2Amr step1");
            // amr文件输出流
            output = new FileOutputStream(amrPath);
            LogUtil.d("SpeechView", "pcm2Amr step2");
            // The 6-byte header must come before any encoded frame so the output is a valid AMR
            // file; encoded data is copied in 4 KB chunks.
            byte[] buffer = new byte[4096], head = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};
            int len = -1;
            LogUtil.d("SpeechView", "pcm2Amr step3");
            // 写入amr文件开头 6个字节
            output.write(head);
            LogUtil.d("SpeechView", "pcm2Amr step4 len = " + len);
            // read returns -1 at end of stream, so a read of 0 bytes keeps the loop going.
            while ((len = input.read(buffer)) > -1) {
                output.write(buffer, 0, len);
            }
            LogUtil.d("SpeechView", "pcm2Amr step6");
            // Each stream is closed here and then nulled so the finally block does not close it
            // again. An IOException from either close still leads to false.
            output.close();
            output = null;
            input.close();
            input = null;
            return true;
        } catch (FileNotFoundException e) {
            LogUtil.d("SpeechView", "pcm2Amr exception: " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.d("SpeechView", "pcm2Amr exception: " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            // Catches runtime failures as well, for example a null path, which makes the file
            // stream constructor throw before anything is opened.
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignore) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignore) {
                }
            }
        }
        return false;
    }

    /**
     * Without a didCode, tel is stripped by URLUtils.removeSpecialChar and dialed at once. With a
     * didCode, getDidNumber runs first with tel as the fallback, so the original number is dialed
     * when resolution fails.
     */
    private static void processCallAction(final Context context, String didCode, final String tel, final String sessionId, final String orderId, final String trackId) {
        if (PatchProxy.proxy(new Object[]{context, didCode, tel, sessionId, orderId, trackId}, null, changeQuickRedirect, true, 39062,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(didCode)) {
            realMakeCall(context, URLUtils.removeSpecialChar(tel), sessionId, orderId, trackId);
        } else {
            getDidNumber(sessionId, didCode, tel, new IMResultCallBack<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(IMResultCallBack.ErrorCode errorCode, String didNumber, Exception exception) {
                    if (PatchProxy.proxy(new Object[]{errorCode, didNumber, exception}, this, changeQuickRedirect, false, 39086,
                            new Class[]{IMResultCallBack.ErrorCode.class, String.class, Exception.class}).isSupported) {
                        return;
                    }
                    // Reached only when both the resolved number and the tel fallback are empty,
                    // because getDidNumber otherwise returns one of them.
                    if (TextUtils.isEmpty(didNumber)) {
                        ChatCommonUtil.showCommonErrorToast();
                    } else {
                        realMakeCall(context, URLUtils.removeSpecialChar(didNumber), sessionId, orderId, trackId);
                    }
                }
            });
        }
    }

    /**
     * 点击拷贝.
     */
    private static void processCopyAction(Context context, String str) {
        // A null context or empty text is ignored silently. Otherwise the text is copied through
        // ChatMessageManager and the success toast is shown.
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 39069,
                new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        if (context == null || TextUtils.isEmpty(str)) {
            return;
        }
        ChatMessageManager.instance().copyText(context, str);
        ChatCommonUtil.showToast(R.string.key_im_chat_copysuccess);
    }

    private static void realMakeCall(Context context, String tel, String sessionId, String orderId, String trackId) {
        if (PatchProxy.proxy(new Object[]{context, tel, sessionId, orderId, trackId}, null, changeQuickRedirect, true, 39063,
                new Class[]{Context.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }

        // Dialing needs an Activity. The context is used when it is one; otherwise the chat
        // presenter's view context is used. With neither, nothing is dialed and nothing is logged.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            if (ChatConstants.instance().getChatPresenter() != null) {
                activity = (Activity) ChatConstants.instance().getChatPresenter().getView().getContext();
            }
        }

        if (activity == null) {
            return;
        }
        // The VoIP manager receives the session and order ids along with the stripped number.
        ChatVoIPManager.callTelWithVoIP(activity, sessionId, orderId, tel, trackId);

        // The c_im_didcall event is logged for every call that reaches this point, including calls
        // without a DID code; trackId is recorded as messageid.
        Map<String, Object> info = new HashMap<>();
        info.put("messageid", trackId);
        info.put("sessionId", sessionId);
        IMActionLogUtil.logCode("c_im_didcall", info);
    }

    private static void realMakeEmail(Context context, int bId, String mail, String mailTrackId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(bId), mail, mailTrackId}, null, changeQuickRedirect, true, 39067,
                new Class[]{Context.class, Integer.TYPE, String.class, String.class}).isSupported) {
            return;
        }
        // ACTION_SENDTO with a mailto URI targets apps that handle mailto. The chooser wrapper
        // shows the app picker each time.
        Uri uri = Uri.parse("mailto:" + mail);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(uri);
        try {
            context.startActivity(Intent.createChooser(intent, "留言"));
        } catch (ActivityNotFoundException exception) {
            LogUtil.d("makeEmail", exception);
        }
        // The c_implus_email event is logged even when no mail app could be started.
        Map<String, Object> info = new HashMap<>();
        info.put("biztype", bId);
        info.put("messageid", mailTrackId);
        info.put("email", mail);
        IMActionLogUtil.logCode("c_implus_email", info);
    }

    /**
     * 移除List元素.
     *
     * @param list List
     * @param obj  元素
     */
    public static void removeObject(List list, Object obj) {
        // obj is declared as Object, so the remove(Object) overload is always chosen and only the
        // first equal element is removed, never an index. Exceptions such as those from fixed-size
        // lists are swallowed.
        if (PatchProxy.proxy(new Object[]{list, obj}, null, changeQuickRedirect, true, 39073,
                new Class[]{List.class, Object.class}).isSupported) {
            return;
        }
        if (Utils.emptyList(list)) {
            return;
        }

        try {
            list.remove(obj);
        } catch (Exception e) {
        }
    }

    /**
     * 在url地址上添加相关参数
     */
    public static String urlAppendParam(String link, String param) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{link, param}, null, changeQuickRedirect, true, 39054,
                new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // An empty link or param returns the link unchanged.
        if(TextUtils.isEmpty(link) || TextUtils.isEmpty(param)){
            return link;
        }
        // Picks the separator from whether a query already exists. For example, "a/b" with "x=1"
        // gives "a/b?x=1", and "a/b?y=2" gives "a/b?y=2&x=1". param is appended exactly as given.
        if(link.contains("?")){
            return link + "&" + param;
        } else {
            return link + "?" + param;
        }
    }

    /**
     * 拨打电话.
     *
     * @param context    Context
     * @param tel        拨打的电话
     * @param trackId    trackId
     * @param sessionId  sessionId
     * @param orderId    orderId
     * @param guide      为true时弹框中显示拨号选项
     * @param headerInfo 弹框头部信息
     */
    public static void makeCall(Context context, String tel, String trackId, String sessionId, String orderId, boolean guide, String headerInfo) {
        if (PatchProxy.proxy(new Object[]{context, tel, trackId, sessionId, orderId, new Byte(guide ? (byte) 1 : (byte) 0), headerInfo}, null, changeQuickRedirect, true, 39058,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class}).isSupported) {
            return;
        }
        // Unlike the DID path, a null context or empty tel returns here, so createTelDialog's
        // direct-dial fallback is never reached from makeCall.
        if (context == null || TextUtils.isEmpty(tel)) {
            return;
        }

        // A null didCode means CALL dials tel directly, with no server lookup.
        createTelDialog(context, null, tel, trackId, sessionId, orderId, guide, headerInfo);
    }

    /**
     * 拨打 di号码.
     *
     * @param context          context
     * @param tel              拨打的电话
     * @param trackId          trackId
     * @param sessionId        sessionId
     * @param orderId          orderId
     * @param didCode          didCode
     * @param isTelLinkEnabled 为true时弹框中显示拨号选项
     * @param headerInfo       弹框头部信息
     */
    public static void makeDidCall(Context context, String tel, String trackId, String sessionId, String orderId, String didCode, boolean isTelLinkEnabled, String headerInfo) {
        if (PatchProxy.proxy(new Object[]{context, tel, trackId, sessionId, orderId, didCode, new Byte(isTelLinkEnabled ? (byte) 1 : (byte) 0), headerInfo}, null, changeQuickRedirect, true, 39060,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class}).isSupported) {
            return;
        }
        // There is no guard of its own here. With an empty tel or a null context, createTelDialog
        // dials through the DID path at once when didCode is present, and does nothing when it is
        // not.
        createTelDialog(context, didCode, tel, trackId, sessionId, orderId, isTelLinkEnabled, headerInfo);
    }
}
