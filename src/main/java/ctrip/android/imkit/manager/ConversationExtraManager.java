/*
 * Fetches localized conversation names from the server, caches them and applies them to
 * ChatConversation titles. matchName clears the cache when the app locale changes, fills titles
 * from the cache, and passes ids without a cached name to sendGetExtra. sendGetExtra requests at
 * most 10 ids at a time. Its callback chains further requests until no held-back ids remain and
 * the server reports nothing left. Names go into the static cachedSharkName map, keyed by partner
 * id and valid only for currentLocale, which getConvName checks before answering.
 */
package ctrip.android.imkit.manager;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.model.ChatConversation;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话扩展数据的管理
 */

public class ConversationExtraManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 记录im电话的会话id
    public static String VOIP_COV_PARTNER_ID = getCurrentUid() + "im_list_voip";

    // 记录当前会话缓存的语言
    public static String currentLocale = null;

    // 记录缓存的会话名称
    public static Map<String, String> cachedSharkName = null;

    /**
     * Batch size of one request; ids after the tenth wait for the follow-up call.
     */
    private static final int maxCount = 10;

    /**
     * Receives the whole conversation list passed in, not just the entries whose titles changed.
     */
    public interface SharkNameChangedListener {
        public void onNameChanged(List<ChatConversation> conversations);
    }

    /**
     * Records the locale and sends a request with no ids and time 0. With no conversations and no
     * listener, the results only fill cachedSharkName.
     */
    public void preLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38294, new Class[0]).isSupported) {
            return;
        }
        currentLocale = IMLocaleUtil.getLocale();
        LogUtil.d("ConversationExtraManager", "preLoad, locale = " + currentLocale);
        sendGetExtra(null, null, 0, null);
    }

    /**
     * 请求会话额外数据(修改后的会话名称)
     *
     * @param conversations 本次请求依赖的会话, 可以为空
     * @param chatIds       本次请求依赖的会话对应的conversationId, 和conversations可以互补, 但是需要保证一致性
     * @param internalTime  本次请求依赖的会话的最大时间戳
     * @param listener      会话名称变化的回调, conversations为空的时候不会触发回调
     */
    public void sendGetExtra(final List<ChatConversation> conversations, List<String> chatIds, final long internalTime, final SharkNameChangedListener listener) {
        if (PatchProxy.proxy(new Object[]{conversations, chatIds, new Long(internalTime), listener}, this, changeQuickRedirect,
                false, 38293, new Class[]{List.class, List.class, long.class, SharkNameChangedListener.class}).isSupported) {
            return;
        }

        // chatIds is modified in place: the VoIP id is removed here and ids after the tenth below,
        // so the caller's list comes back shortened.
        if (!Utils.emptyList(chatIds) && chatIds.contains(VOIP_COV_PARTNER_ID)) {
            // 排除IM电话
            chatIds.remove(VOIP_COV_PARTNER_ID);
        }

        // 单次最多查询maxCount个会话, 其余的下次再查
        final List<String> finalNopicList;
        // Example with 25 ids: ids 11 to 25 are copied into finalNopicList and removed from
        // chatIds, and this request carries the first 10. The callback then sends the other 15,
        // which are split again into 10 and 5.
        if (!Utils.emptyList(chatIds) && chatIds.size() > maxCount) {
            finalNopicList = new ArrayList<>(chatIds.subList(maxCount, chatIds.size()));
            chatIds.removeAll(finalNopicList);
        } else {
            finalNopicList = null;
        }

        IMResultCallBack callBack = new IMResultCallBack<SharkNameAPI.SharkNameResponse>() {
            @Override
            public void onResult(ErrorCode errorCode, SharkNameAPI.SharkNameResponse response, Exception exception) {
                if (PatchProxy.proxy(new Object[]{errorCode, response, exception}, this, changeQuickRedirect, false, 38297,
                        new Class[]{IMResultCallBack.ErrorCode.class, SharkNameAPI.SharkNameResponse.class,
                        Exception.class}).isSupported) {
                    return;
                }
                // A failed request, a null response or an empty convInfoList ends the chain, and
                // any ids still in finalNopicList are not requested.
                if (errorCode == ErrorCode.SUCCESS && response != null) {
                    if (!Utils.emptyList(response.convInfoList)) {
                        boolean nameChanged = false;
                        // After matching, updateGroupName caches every item's name, whether or not
                        // a conversation matches it. It skips empty names.
                        for (SharkNameAPI.ConversationExtraInfo item : response.convInfoList) {
                            if (item == null) {
                                continue;
                            }

                            String cId = item.cid;

                            // 这里主要用来更新conversation
                            if (!Utils.emptyList(conversations)) {
                                for (ChatConversation conversation : conversations) {
                                    if (conversation == null) {
                                        continue;
                                    }
                                    // A non-empty server name becomes the title. An empty one
                                    // caches the current title under that id, so later lookups
                                    // keep the title the list already shows.
                                    if (TextUtils.equals(conversation.getPartnerId(), cId)) {
                                        if (!TextUtils.isEmpty(item.convName)) {
                                            conversation.setTitle(item.convName);
                                            nameChanged = true;
                                        } else {
                                            updateGroupName(cId, conversation.getTitle());
                                        }
                                    }
                                }
                            }

                            // 这里主要用来更新list以外的缓存
                            updateGroupName(cId, item.convName);
                        }

                        // 名字进行了变化
                        if (nameChanged && listener != null) {
                            listener.onNameChanged(conversations);
                        }

                        // 还有剩余会话或服务端还有数据时继续请求
                        if (Utils.emptyList(finalNopicList) && !response.haveRest) {
                            return;
                        }

                        // The next call sends the held-back ids and uses the server's lastTime as
                        // the time bound. If finalNopicList is null but haveRest is true, the next
                        // request carries no ids.
                        sendGetExtra(conversations, finalNopicList, response.lastTime, listener);
                    }
                }
            }
        };

        // The request carries what is left in chatIds (at most 10), the locale recorded in
        // currentLocale, and internalTime.
        IMHttpClientManager.instance().sendRequest(
                new SharkNameAPI.SharkNameRequest(currentLocale, chatIds, internalTime),
                SharkNameAPI.SharkNameResponse.class, callBack);
    }

    /**
     * 更新会话名称缓存
     */
    public static void updateGroupName(String channelId, String name) {
        if (PatchProxy.proxy(new Object[]{channelId, name}, null, changeQuickRedirect, true, 38295,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        // An empty id or name is ignored, so an empty server name never erases a cached one. The
        // map is created on first use.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(name)) {
            return;
        }
        if (cachedSharkName == null) {
            cachedSharkName = new HashMap<>();
        }
        cachedSharkName.put(channelId, name);
    }

    /**
     * 从内存缓存中获取会话名称
     */
    public static String getConvName(String chatId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chatId}, null, changeQuickRedirect, true, 38296,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        LogUtil.d("ConversationExtraManager", "getConvName, chatId = " + chatId);
        if (TextUtils.isEmpty(chatId)) {
            return null;
        }
        if (cachedSharkName == null) {
            LogUtil.d("ConversationExtraManager", "getConvName, noCache");
            return null;
        }
        // If the locale differs from the one the cache was filled for, this returns null rather
        // than a name in the other language. Clearing the map on such a change is left to
        // matchName.
        if (!TextUtils.equals(currentLocale, IMLocaleUtil.getLocale())) {
            LogUtil.d("ConversationExtraManager", "not same locale");
            return null;
        }
        final String name = cachedSharkName.get(chatId);
        LogUtil.d("ConversationExtraManager", "name = " + name);
        return name;
    }

    /**
     * 获取当前的用户id
     */
    public static String getCurrentUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38291, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String uid = IMSDK.getService(IMLoginService.class).currentAccount();
        return uid;
    }

    /**
     * 根据本地语言匹配网络请求的会话名称
     *
     * @param conversations 当前会话列表
     * @param listener      会话名称变化的回调
     */
    public void matchName(List<ChatConversation> conversations, SharkNameChangedListener listener) {
        if (PatchProxy.proxy(new Object[]{conversations, listener}, this, changeQuickRedirect, false, 38292,
                new Class[]{List.class, SharkNameChangedListener.class}).isSupported) {
            return;
        }

        if (Utils.emptyList(conversations)) {
            return;
        }

        // On a locale change, the stored locale is replaced and the cached names are cleared, so
        // every conversation below falls through to a request.
        String currentLocale = IMLocaleUtil.getLocale();
        if (!StringUtil.equalsIgnoreCase(currentLocale, ConversationExtraManager.currentLocale)) {
            LogUtil.d("ConversationExtraManager", "locale change = " + ConversationExtraManager.currentLocale + " / " + currentLocale);
            ConversationExtraManager.currentLocale = currentLocale;
            if (cachedSharkName != null) {
                cachedSharkName.clear();
            }
        }

        boolean changed = false;
        List<String> chatIds = new ArrayList<>();
        long internalTime = 0;
        for (ChatConversation conv : conversations) {
            if (conv == null) {
                continue;
            }

            // With no map yet, every id is requested. A cached name that differs from the title
            // replaces it, and internalTime becomes the largest lastActivityTime among the
            // replaced conversations. For example, times 100 and 250 give 250. A cached name that
            // already matches the title adds nothing.
            if (cachedSharkName == null) {
                chatIds.add(conv.getPartnerId());
            } else {
                String c = cachedSharkName.get(conv.getPartnerId());
                if (!TextUtils.isEmpty(c)) {
                    if (!TextUtils.equals(c, conv.getTitle())) {
                        conv.setTitle(c);
                        changed = true;
                        long convInternalTime = StringUtil.toLong(conv.getLastActivityTime());
                        if (convInternalTime > internalTime) {
                            internalTime = convInternalTime;
                        }
                    }
                } else {
                    chatIds.add(conv.getPartnerId());
                }
            }
        }
        LogUtil.d("ConversationExtraManager", "matchName, nameChanged = " + changed + ", chatIds = " + chatIds.size());
        // The listener fires once, synchronously, for cache hits, and may fire again later from
        // sendGetExtra's callback.
        if (changed && listener != null) {
            // 缓存里面有新的名字
            listener.onNameChanged(conversations);
        }
        if (!Utils.emptyList(chatIds)) {
            sendGetExtra(conversations, chatIds, internalTime, listener);
        }

    }

}
