/*
 * Keeps per-group flags and session ids in local preferences through SharedPreferencesUtil, and
 * models the request and reply used to answer a vendor accept-or-reject prompt. Every store and
 * lookup uses the lower-cased id as its preference key, so ids that differ only in letter case
 * share one entry. The getters tell bad arguments apart from missing data: a null context or empty
 * id gives -1 (or "" for the session), while a valid id with nothing stored gives the default 0 or
 * "". EBKRespondRequest sends the same 1/0 accept encoding that the preference methods use.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.content.Context;
import android.text.TextUtils;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

public class EBKRespondAPI {

    /**
     * 存储接单状态
     * @param isAccept    1=接单，0=拒单
     */
    public static void saveAcceptStatus(Context context, String gid,int isAccept) {
        if (context == null || TextUtils.isEmpty(gid)) {
            return;
        }
        // Lower-casing means "AbC" is stored, and later read, under "abc".
        SharedPreferencesUtil.put(context, gid.toLowerCase(), isAccept);
    }

    /**
     * 获取接单状态，参数无效时返回-1
     */
    public static int getAcceptStatus(Context context, String gid) {
        if (context == null || TextUtils.isEmpty(gid)) {
            return -1;
        }
        // With nothing stored this returns 0, the same value as a stored reject, so the value
        // alone cannot tell them apart.
        int code = (Integer) SharedPreferencesUtil.get(context, gid.toLowerCase(), 0);
        return code;
    }

    /**
     * 存储聊天chatSession ID
     */
    public static void saveChatSession(Context context, String gid,String sessionId) {
        if (context == null || TextUtils.isEmpty(gid)) {
            return;
        }
        SharedPreferencesUtil.put(context, gid.toLowerCase(), sessionId);
    }

    /**
     * 获取聊天chatSession ID
     */
    public static String getChatSession(Context context, String gid) {
        if (context == null || TextUtils.isEmpty(gid)) {
            return "";
        }
         // Returns "" both when the arguments are invalid and when no session was saved.
         String sessionId = (String) SharedPreferencesUtil.get(context, gid.toLowerCase(), "");
        return sessionId;
    }

    /**
     * 存储聊天组群可输入状态
     */
    public static void saveChatEnableStatus(Context context, String chatGroupId,int chatEnable) {
        if (context == null || TextUtils.isEmpty(chatGroupId)) {
            return;
        }
        SharedPreferencesUtil.put(context, chatGroupId.toLowerCase(), chatEnable);
    }

    /**
     * 查询聊天组群可输入状态，参数无效时返回-1
     */
    public static int getChatEnableStatus(Context context, String chatGroupId) {
        if (context == null || TextUtils.isEmpty(chatGroupId)) {
            return -1;
        }
        // Unset groups read as 0, while invalid arguments read as -1.
        int code = (Integer) SharedPreferencesUtil.get(context, chatGroupId.toLowerCase(), 0);
        return code;
    }

    public static class EBKRespondRequest extends IMHttpRequest {
        public String groupId;
        public String callBackId;
        public int isAccept;

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/respondeBKVendor.json";
        }

        public EBKRespondRequest(String groupId, String cbid, boolean isAccept) {
            this.groupId = groupId;
            this.callBackId = cbid;
            // Sent as 1 for accept and 0 for reject.
            this.isAccept = isAccept ? 1 : 0;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }
    }

    public static class EBKRespondResponse extends IMHttpResponse {
        public Status status;
        public String sessionId;
    }
}
