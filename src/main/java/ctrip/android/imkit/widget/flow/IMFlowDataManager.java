/*
 * Bridges the event streams of IMSSEManager to one listener per message id, as a single shared
 * instance. registerListener stores the listener and subscribes the shared sseListener for that
 * id. Each event batch then reaches onData, which parses the bodies and merges them into that
 * message's index-ordered sections under the manager's lock. It then posts the result to the main
 * thread. Failure, status-error and close events skip the merging and are only forwarded. Both
 * maps are shared between the stream's threads and the main thread, so every read and write of
 * them holds the manager's lock.
 */
package ctrip.android.imkit.widget.flow;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * Turns the event stream of a streamed AI answer (IMSSEManager) into answer models for the
 * holder showing it. Each section body is parsed as an answer of its own; a section is kept by
 * its index, so a section that comes again replaces the one before (NEW_MODIFIED, with every
 * section so far), and a new index adds to the answer (NEW, with the new ones). An event with no
 * sections carries the whole message: it is the FINAL answer. Listeners hear on the main thread.
 */
public class IMFlowDataManager {
    /**
     * Volatile, so that the unlocked first check in getInstance sees either null or a fully built
     * manager; the second check under the class lock keeps two threads from each building one.
     */
    private static volatile IMFlowDataManager instance;

    /**
     * One listener per message id; a second register for the same id replaces the first.
     */
    private final Map<String, IMFlowDataListener> listeners = new HashMap<>();
    /**
     * Per message id, section index to parsed model; a TreeMap so values() come out in index
     * order, e.g. sections arriving as 2, 0, 1 are handed on as 0, 1, 2.
     */
    private final Map<String, TreeMap<Integer, ChatQAMessageModel>> sections = new HashMap<>();

    private IMFlowDataManager() {
    }

    public static IMFlowDataManager getInstance() {
        if (instance == null) {
            synchronized (IMFlowDataManager.class) {
                if (instance == null) {
                    instance = new IMFlowDataManager();
                }
            }
        }
        return instance;
    }

    /** listener hears the stream of msgId (replacing an earlier one). */
    public synchronized void registerListener(String msgId, IMFlowDataListener listener) {
        if (!IMLibUtil.effectiveID(msgId) || listener == null) {
            return;
        }
        listeners.put(msgId, listener);
        // The same sseListener object serves every message id; it tells them apart by the msgId
        // each callback carries.
        IMSSEManager.getInstance().addSSEListener(msgId, sseListener);
    }

    public synchronized void unregisterListener(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        listeners.remove(msgId);
        IMSSEManager.getInstance().removeSSEListener(msgId);
    }

    /** Opens the stream the request names. */
    public void getFlowData(IMSSERequest request) {
        IMSSEManager.getInstance().getMessageSSEData(request);
    }

    /** Drops every listener and every section kept. */
    public synchronized void clear() {
        for (String msgId : new ArrayList<>(listeners.keySet())) {
            IMSSEManager.getInstance().removeSSEListener(msgId);
        }
        listeners.clear();
        sections.clear();
    }

    private synchronized IMFlowDataListener listener(String msgId) {
        return listeners.get(msgId);
    }

    private static ChatQAMessageModel parse(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            // Any parse error gives null: onData skips such a section, and a final message that
            // fails to parse is delivered as an empty list.
            return ChatBaseFAQUtil.getQAModel(BaseContextUtil.getApplicationContext(), new org.json.JSONObject(body), null);
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(final String msgId, final IMFlowStatus status, final List<ChatQAMessageModel> whole, final List<ChatQAMessageModel> update) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is looked up when the runnable runs, not when it is posted, so an
                // event posted before unregisterListener reaches nobody.
                IMFlowDataListener listener = listener(msgId);
                if (listener != null) {
                    listener.onFlow(msgId, status, whole, update);
                }
            }
        });
    }

    private void onData(String msgId, List<IMSSEData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        List<ChatQAMessageModel> update = new ArrayList<>();
        boolean modified = false;
        List<ChatQAMessageModel> whole;
        // The merge and the snapshot are made under the lock, while delivery happens after it is
        // released, on the main thread.
        synchronized (this) {
            TreeMap<Integer, ChatQAMessageModel> kept = sections.get(msgId);
            if (kept == null) {
                kept = new TreeMap<>();
                sections.put(msgId, kept);
            }
            for (IMSSEData item : data) {
                if (item == null) {
                    continue;
                }
                // An item with no section but a whole message ends the answer: items after it in
                // the same batch are not read, and the kept sections are dropped, so the same id
                // starts from nothing if it streams again.
                if (item.bodySection == null && item.messageInfo != null) {
                    ChatQAMessageModel finalModel = parse(item.messageInfo);
                    List<ChatQAMessageModel> finalList = new ArrayList<>();
                    if (finalModel != null) {
                        finalList.add(finalModel);
                    }
                    sections.remove(msgId);
                    // The final model is passed as both the whole list and the update.
                    deliver(msgId, IMFlowStatus.FINAL, finalList, finalList);
                    return;
                }
                ChatQAMessageModel model = parse(item.bodySection);
                if (model == null) {
                    continue;
                }
                // E.g. with sections 0 and 1 kept, a batch with indices 1 and 2 sets modified. It
                // delivers NEW_MODIFIED with update [1', 2] and whole [0, 1', 2]. A batch with
                // only index 2 would give NEW.
                if (kept.containsKey(item.index)) {
                    modified = true;
                }
                kept.put(item.index, model);
                update.add(model);
            }
            // A copy, so later events that change kept do not change the list the main thread is
            // reading.
            whole = new ArrayList<>(kept.values());
        }
        // A batch whose items were all null or unparseable tells the listener nothing.
        if (update.isEmpty()) {
            return;
        }
        deliver(msgId, modified ? IMFlowStatus.NEW_MODIFIED : IMFlowStatus.NEW, whole, update);
    }

    private final IMSSEListener sseListener = new IMSSEListener() {
        @Override
        public void onResponse(String msgId, List<IMSSEData> data) {
            onData(msgId, data);
        }

        @Override
        public void onFail(final String msgId) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IMFlowDataListener listener = listener(msgId);
                    if (listener != null) {
                        listener.onFail(msgId);
                    }
                }
            });
        }

        @Override
        public void onStatusError(final String msgId) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IMFlowDataListener listener = listener(msgId);
                    if (listener != null) {
                        listener.onStatusError(msgId);
                    }
                }
            });
        }

        @Override
        public void onClose(final String msgId) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IMFlowDataListener listener = listener(msgId);
                    if (listener != null) {
                        listener.onClose(msgId);
                    }
                }
            });
        }
    };
}
