/*
 * Keeps, per external key and user, a JSON array of RequestFlag records in shared preferences,
 * each pairing a type id with the last message seen for it. saveRequestFlag and deleteRequestFlag
 * both read the whole stored list through getCachedRequestFlag, change it in memory and write all
 * of it back under the key built by getCachedKey. Records are told apart only by TypeID, because
 * equals compares nothing else. Each method first asks PatchProxy whether a hot patch replaces it,
 * and it returns the patched result if so.
 */
package ctrip.business.messagecenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.sp.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

@ProguardKeep
public class RequestFlag {
    /**
     * Robust hot-patch hook; while it holds no patch, each PatchProxy.proxy call reports
     * unsupported and the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * for proguard
     */
    @ProguardKeep
    public static class LastMsg {
        public LastMsg(String msgID, long postTime) {
            this.MsgID = msgID;
            this.PostTime = postTime;
        }

        /**
         * The no-arg constructors and public fields let fastjson build these objects when
         * getCachedRequestFlag parses the stored array.
         */
        public LastMsg() {
            // for proguard
        }

        /**
         * Id and post time of the last message recorded for the owning flag's TypeID.
         */
        public String MsgID;
        public long PostTime;
    }

    public RequestFlag(long idt, String msgID, long postTime) {
        AppMethodBeat.i(101066);
        this.TypeID = idt;
        this.LastMessage = new LastMsg(msgID, postTime);
        AppMethodBeat.o(101066);
    }

    public RequestFlag() {
        // for proguard
    }

    /**
     * Two flags are equal when their TypeID matches, whatever LastMessage holds, so TypeID 5 with
     * message "a" equals TypeID 5 with message "b"; indexOf in saveRequestFlag relies on this.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        AppMethodBeat.i(101067);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 35412, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(101067);
            return patched;
        }
        // Any other object falls through to identity comparison in Object.equals.
        if (obj != null && obj instanceof RequestFlag) {
            boolean same = ((RequestFlag) obj).TypeID == TypeID;
            AppMethodBeat.o(101067);
            return same;
        }
        boolean equals = super.equals(obj);
        AppMethodBeat.o(101067);
        return equals;
    }

    /**
     * Upserts by TypeID: with a stored list [TypeID 3, TypeID 7], saving TypeID 7 replaces the
     * second entry and saving TypeID 9 appends a third. A null flag writes nothing, and any
     * exception is printed and swallowed.
     */
    public static void saveRequestFlag(String extenalKey, RequestFlag requestFlag, String user) {
        AppMethodBeat.i(101068);
        if (PatchProxy.proxy(new Object[]{extenalKey, requestFlag, user}, null, changeQuickRedirect, true, 35413, new Class[]{String.class, RequestFlag.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101068);
            return;
        }
        if (requestFlag == null) {
            AppMethodBeat.o(101068);
            return;
        }
        try {
            // Nothing stored, or stored text that fails to parse, gives null, so a fresh list is
            // started and the old value is overwritten.
            List<RequestFlag> lastFlags = getCachedRequestFlag(extenalKey, user);

            if (lastFlags == null) {
                lastFlags = new ArrayList<RequestFlag>();
            }

            if (lastFlags != null) {
                // indexOf uses equals, so it finds the entry with the same TypeID, not the same
                // object.
                int index = lastFlags.indexOf(requestFlag);
                if (index >= 0) {
                    lastFlags.set(index, requestFlag);
                } else {
                    lastFlags.add(requestFlag);
                }
            }
            String jsonStr = lastFlags != null ? JSON.toJSONString(lastFlags) : "";
            // The whole list is rewritten each time, so the stored array holds at most one entry
            // per TypeID.
            SharedPreferenceUtil.put(FoundationContextHolder.getApplication(), getCachedKey(extenalKey, user), jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(101068);
    }

    /**
     * Removes only the first stored flag whose TypeID matches. If none match, or nothing is
     * stored, preferences are left untouched.
     */
    public static void deleteRequestFlag(String extenalKey, long typeId, String user) {
        AppMethodBeat.i(101069);
        if (PatchProxy.proxy(new Object[]{extenalKey, new Long(typeId), user}, null, changeQuickRedirect, true, 35414, new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101069);
            return;
        }
        List<RequestFlag> lastFlags = getCachedRequestFlag(extenalKey, user);
        if (lastFlags != null && lastFlags.size() > 0) {
            for (RequestFlag flag : lastFlags) {
                if (flag != null && flag.TypeID == typeId) {
                    // The loop breaks straight after this removal, so the for-each iterator never
                    // advances over the changed list.
                    lastFlags.remove(flag);
                    String jsonStr = lastFlags != null ? JSON.toJSONString(lastFlags) : "";
                    SharedPreferenceUtil.put(FoundationContextHolder.getApplication(), getCachedKey(extenalKey, user), jsonStr);
                    break;
                }
            }
        }
        AppMethodBeat.o(101069);
    }

    /**
     * Storage key is the external key, then a fixed infix, then the user: "im" and "u1" give
     * "immessage_request_flags_u1". A null part becomes the text "null" under string
     * concatenation.
     */
    private static String getCachedKey(String extenalKey, String user) {
        AppMethodBeat.i(101072);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extenalKey, user}, null, changeQuickRedirect, true, 35417, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(101072);
            return patched;
        }
        String key = extenalKey + "message_request_flags_" + user;
        AppMethodBeat.o(101072);
        return key;
    }

    @Nullable
    public static List<RequestFlag> getCachedRequestFlag(String extenalKey, String user) {
        AppMethodBeat.i(101070);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extenalKey, user}, null, changeQuickRedirect, true, 35415, new Class[]{String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            List<RequestFlag> patched = (List<RequestFlag>) proxyResult.result;
            AppMethodBeat.o(101070);
            return patched;
        }
        List<RequestFlag> lastFlags = null;
        // The empty-string default means a missing key reads as empty and yields null.
        String jsonStr = String.valueOf(SharedPreferenceUtil.get(FoundationContextHolder.getApplication(), getCachedKey(extenalKey, user), ""));
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // Parse errors are printed and leave the result null, so callers treat corrupt
                // data like no data.
                lastFlags = JSON.parseArray(jsonStr, RequestFlag.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(101070);
        return lastFlags;
    }

    /**
     * Returns the stored array as untyped fastjson objects. Unlike getCachedRequestFlag, this
     * parse is not wrapped in try/catch, so a parse exception reaches the caller.
     */
    @Nullable
    public static JSONArray getCachedRequestFlagJson(String extenalKey, String user) {
        AppMethodBeat.i(101071);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extenalKey, user}, null, changeQuickRedirect, true, 35416, new Class[]{String.class, String.class}, JSONArray.class);
        if (proxyResult.isSupported) {
            JSONArray patched = (JSONArray) proxyResult.result;
            AppMethodBeat.o(101071);
            return patched;
        }
        JSONArray jsonArray = null;
        String jsonStr = String.valueOf(SharedPreferenceUtil.get(FoundationContextHolder.getApplication(), getCachedKey(extenalKey, user), ""));
        if (!TextUtils.isEmpty(jsonStr)) {
            jsonArray = JSON.parseArray(jsonStr);
        }
        AppMethodBeat.o(101071);
        return jsonArray;
    }


    /**
     * Identity of the flag: equals, indexOf in saveRequestFlag and the match in deleteRequestFlag
     * use only this field.
     */
    public long TypeID;
    public LastMsg LastMessage;
}
