package ctrip.android.imkit.widget.loading;

import android.text.TextUtils;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import ctrip.android.imdomain.model.UIMessageParams;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;

/**
 * The dot placeholders of one chat page (one presenter): while a question waits for its answer, a
 * "msg_loading" (or, on pages whose view asks for {@link Type#THINKING}, "msg_thinking") message
 * stands in the list under it. The placeholder is keyed by the question's message id; the answer's
 * holder removes it once it binds ({@code removeDotLoading(reqMsgId)}). A streamed answer draws its
 * own dots inside its bubble: the manager only records that it is still flowing, so that a closed
 * or cancelled stream refreshes the list.
 */
public class IMDotLoadingManager {

    /** Which placeholder a page shows: the plain dots, or the LLM agent's "thinking" card. */
    public enum Type {
        LOADING("msg_loading"),
        THINKING("msg_thinking");

        public final String action;

        Type(String action) {
            this.action = action;
        }
    }

    private static final String LOCAL_ID_PREFIX = "android_fake_ui_dot_loading_";

    private static final Map<ChatDetailContact.IPresenter, IMDotLoadingManager> INSTANCES = new WeakHashMap<>();
    private static WeakReference<IMDotLoadingManager> current = new WeakReference<>(null);

    private final WeakReference<ChatDetailContact.IPresenter> presenterRef;
    /** Question message id -> local id of the placeholder standing for its answer. */
    private final Map<String, String> loadings = new HashMap<>();
    /** Answers still streaming in. */
    private final Set<String> flowMsgs = new HashSet<>();

    private IMDotLoadingManager(ChatDetailContact.IPresenter presenter) {
        presenterRef = new WeakReference<>(presenter);
    }

    /** The manager of this presenter's page; it becomes the current one. */
    public static synchronized IMDotLoadingManager getInstance(ChatDetailContact.IPresenter presenter) {
        IMDotLoadingManager manager = INSTANCES.get(presenter);
        if (manager == null) {
            manager = new IMDotLoadingManager(presenter);
            INSTANCES.put(presenter, manager);
        }
        current = new WeakReference<>(manager);
        return manager;
    }

    /** The manager last asked for, or null once its page is gone. */
    public static synchronized IMDotLoadingManager currentInstance() {
        return current.get();
    }

    /**
     * Shows the placeholder for the answer to msgId. A question's placeholder stays at the bottom
     * of the list until the answer comes; another one (an answer being generated again) stands
     * where it is added. A msgId that already has one keeps it.
     */
    public void addLoading(String msgId, boolean isQuestion, boolean refresh) {
        ChatDetailContact.IPresenter presenter = presenterRef.get();
        if (presenter == null || TextUtils.isEmpty(msgId) || loadings.containsKey(msgId)) {
            return;
        }
        String localId = LOCAL_ID_PREFIX + msgId;
        ChatDetailContact.IView view = presenter.getView();
        Type type = view != null ? view.loadingType() : Type.LOADING;
        UIMessageParams params = new UIMessageParams("", type.action, new JSONObject());
        params.isSelf = false;
        params.senderID = view != null ? view.getBotUID() : null;
        params.localId = localId;
        params.timeStamp = System.currentTimeMillis();
        params.replaceToBottom = isQuestion;
        params.keepOnBottom = isQuestion;
        params.refresh = refresh;
        loadings.put(msgId, localId);
        presenter.addUICustomMessage(params);
    }

    /** Takes away the placeholder for the answer to msgId, if one stands. */
    public void removeLoading(String msgId, boolean refresh) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        String localId = loadings.remove(msgId);
        ChatDetailContact.IPresenter presenter = presenterRef.get();
        if (localId == null || presenter == null) {
            return;
        }
        ImkitChatMessage placeholder = new ImkitChatMessage();
        placeholder.setLocalId(localId);
        presenter.actionDeleteMessage(placeholder);
        if (refresh) {
            presenter.refreshMessages();
        }
    }

    /** Records that the answer msgId is streaming in; its holder draws the dots. */
    public void addFlowMsg(String msgId, boolean refresh) {
        if (TextUtils.isEmpty(msgId) || !flowMsgs.add(msgId)) {
            return;
        }
        ChatDetailContact.IPresenter presenter = presenterRef.get();
        if (refresh && presenter != null) {
            presenter.refreshMessages();
        }
    }

    /** The stream of msgId has ended (closed, timed out, failed or cancelled). */
    public void removeFlowMsg(String msgId) {
        if (TextUtils.isEmpty(msgId) || !flowMsgs.remove(msgId)) {
            return;
        }
        ChatDetailContact.IPresenter presenter = presenterRef.get();
        if (presenter != null) {
            presenter.refreshMessages();
        }
    }
}
