/*
 * A message list that also queues each newly added message for translation until startTranslate
 * hands the queue to the ChatTranslateManager. Every add and addAll variant copies its input into
 * the queue before changing the list itself. The Object-typed overrides cast to ImkitChatMessage
 * and delegate to the typed versions, so each insertion path feeds the queue.
 */
package ctrip.android.imkit.presenter;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.manager.ChatTranslateManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 聊天列表消息
 */
public class ChatMessageList extends ArrayList {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChatTranslateManager mTranslateManager;
    /**
     * Pending messages in the order they were added, not in their list positions; add(0, m) still
     * puts m at the end of this queue.
     */
    private ArrayList<ImkitChatMessage> mTranslateMessageList = new ArrayList<>();

    /**
     * Package-private. A null translateManager makes startTranslate return without sending
     * anything and leaves the queue as it is.
     */
    ChatMessageList(ChatTranslateManager translateManager) {
        this.mTranslateManager = translateManager;
    }

    @Override
    public boolean addAll(@NonNull Collection collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 38705, new Class[]{Collection.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        this.mTranslateMessageList.addAll(collection);
        return super.addAll(collection);
    }

    public boolean add(ImkitChatMessage message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 38703, new Class[]{ImkitChatMessage.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        this.mTranslateMessageList.add(message);
        return super.add(message);
    }

    public void add(int i, ImkitChatMessage message) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), message}, this, changeQuickRedirect, false, 38704, new Class[]{Integer.TYPE, ImkitChatMessage.class}).isSupported) {
            return;
        }
        this.mTranslateMessageList.add(message);
        super.add(i, message);
    }

    @Override
    public boolean addAll(int i, @NonNull Collection collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), collection}, this, changeQuickRedirect, false, 38706, new Class[]{Integer.TYPE, Collection.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        this.mTranslateMessageList.addAll(collection);
        return super.addAll(i, collection);
    }

    public void startTranslate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38707, new Class[0]).isSupported || this.mTranslateManager == null) {
            return;
        }
        // The queue is cleared after the request, so the manager is given the pending messages and
        // any later adds start a new batch; clearing first would send an empty list.
        this.mTranslateManager.requestTranslate(this.mTranslateMessageList, null);
        this.mTranslateMessageList.clear();
    }

    @Override
    public boolean add(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 38709, new Class[]{Object.class});
        // Casts to ImkitChatMessage, so adding any other type throws ClassCastException at run
        // time; the raw list type cannot catch this when compiling.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : add((ImkitChatMessage) obj);
    }

    @Override
    public void add(int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, 38708, new Class[]{Integer.TYPE, Object.class}).isSupported) {
            return;
        }
        add(i, (ImkitChatMessage) obj);
    }
}
