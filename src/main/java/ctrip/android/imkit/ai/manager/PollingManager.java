/*
 * Polls an AI chat's status on a fixed interval on the UI thread and fetches its rating status on
 * demand, handing each successful answer to the registered listeners on the UI thread. A single
 * static instance serves one chat id; instance() stops and replaces it when a different chat asks.
 * startPollingSchedule sets what to poll and starts the loop; onPause and onResume stop and
 * restart it, and stop() also drops all listeners. The last chat status is kept for the waiting
 * figures, and its session id replaces the one sent with later requests.
 */
package ctrip.android.imkit.ai.manager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.ai.ChatScoreAPI;
import ctrip.android.imlib.sdk.implus.ai.CheckStatusAPI;
import ctrip.android.imlib.sdk.implus.ai.ScoreFlag;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * Polls the status of the open AI service chat (robot or agent, the queue) and whether it asks
 * for a rating, and hands each answer to the page and the views that listen. One manager serves
 * the open chat; asking for it again for the same chat returns it with the new listener added.
 */
public class PollingManager {

    /** Seconds between two chat-status polls while the page is in front. */
    private static final long POLL_INTERVAL_MILLIS = 5000;

    /**
     * The manager of the open chat, shared by instance() and tryGetRateStatusOnce; null until the
     * first instance() call.
     */
    private static PollingManager current;

    public interface PollingStatusListener {
        void onChatStatusCallBack(CheckStatusAPI.CheckChatStatusResponse response);

        void onRateStatusCallBack(ScoreFlag scoreFlag, ChatScoreAPI.CheckScoreStatusResponse response);
    }

    /** Who answers the chat: the robot, an agent, or (both false) nobody yet. */
    public static class ChatMode {
        public final boolean isRobot;
        public final boolean hasAgent;
        /** Set when this mode comes with a new service session. */
        public boolean sessionChanged;

        public ChatMode(boolean isRobot, boolean hasAgent) {
            this.isRobot = isRobot;
            this.hasAgent = hasAgent;
        }
    }

    private final String chatId;
    private final int bizType;
    private final String profile;
    private String sessionId;
    private final List<PollingStatusListener> listeners = new ArrayList<>();
    private boolean pollChatStatus;
    private boolean pollRateStatus;
    private boolean running;
    private CheckStatusAPI.CheckChatStatusResponse lastStatus;

    /**
     * Posts itself again 5000 ms after each run while running, so one task carries the whole loop;
     * the first run comes at once from resume(). If chat polling is turned off while running, the
     * loop keeps ticking without sending.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Stops a run that was already taken off the queue when onPause cleared the flag.
            if (!running) {
                return;
            }
            if (pollChatStatus) {
                postGetChatStatusOnce();
            }
            ThreadUtils.runOnUiThread(this, POLL_INTERVAL_MILLIS);
        }
    };

    private PollingManager(String chatId, int bizType, String sessionId, String profile) {
        this.chatId = chatId;
        this.bizType = bizType;
        this.sessionId = sessionId;
        this.profile = profile;
    }

    public static synchronized PollingManager instance(String chatId, int bizType, String sessionId, String profile, PollingStatusListener listener) {
        // For the same chat id the existing manager is kept and the new bizType, session id and
        // profile are ignored; for another id the old one is stopped, losing its listeners, before
        // being replaced.
        if (current == null || !TextUtils.equals(current.chatId, chatId)) {
            if (current != null) {
                current.stop();
            }
            current = new PollingManager(chatId, bizType, sessionId, profile);
        }
        current.addPollingStatusListener(listener);
        return current;
    }

    /** Asks the open chat's manager for its rating status after the given delay. */
    public static void tryGetRateStatusOnce(long delayMillis) {
        // Captured now, so a manager replaced during the delay is still the one asked.
        final PollingManager manager = current;
        if (manager == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                manager.postGetRateStatusOnce();
            }
        }, delayMillis);
    }

    /** Leaving a queue is confirmed while the user still waits for an agent. */
    public static boolean isConfirmTimeWait(long waitingSecs) {
        // Any positive wait counts; 0 or less asks for no confirmation.
        return waitingSecs > 0;
    }

    public synchronized void addPollingStatusListener(PollingStatusListener listener) {
        // A null or already registered listener is skipped, so calling instance() twice with the
        // same listener notifies it once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removePollingStatusListener(PollingStatusListener listener) {
        listeners.remove(listener);
    }

    public void updateSessionId(String sessionId) {
        if (!TextUtils.isEmpty(sessionId)) {
            this.sessionId = sessionId;
        }
    }

    /** Starts polling: the chat status on a schedule, the rating status once now. */
    public void startPollingSchedule(boolean chatStatus, boolean rateStatus) {
        pollChatStatus = chatStatus;
        pollRateStatus = rateStatus;
        // The rating status is fetched only here and through the static one-shot; the repeating
        // task never asks for it.
        if (pollRateStatus) {
            postGetRateStatusOnce();
        }
        resume();
    }

    private void resume() {
        // A second start while running queues no extra task, which would double the poll rate;
        // without chat polling the loop does not start.
        if (running || !pollChatStatus) {
            return;
        }
        running = true;
        ThreadUtils.runOnUiThread(pollTask);
    }

    public void onResume() {
        resume();
    }

    public void onPause() {
        running = false;
        ThreadUtils.removeFromUIThread(pollTask);
    }

    public void stop() {
        // Requests already sent still complete but find no listener to notify.
        onPause();
        synchronized (this) {
            listeners.clear();
        }
    }

    /**
     * Callbacks iterate over this snapshot, so a listener that removes itself or adds another
     * during its callback does not disturb the loop.
     */
    private synchronized List<PollingStatusListener> listenersCopy() {
        return new ArrayList<>(listeners);
    }

    public void postGetChatStatusOnce() {
        IMHttpClientManager.instance().sendRequest(new CheckStatusAPI.CheckChatStatusRequest(chatId, bizType, sessionId, profile),
                CheckStatusAPI.CheckChatStatusResponse.class, new IMResultCallBack<CheckStatusAPI.CheckChatStatusResponse>() {
                    @Override
                    public void onResult(ErrorCode errorCode, final CheckStatusAPI.CheckChatStatusResponse response, Exception exception) {
                        // A failed poll is only logged; listeners hear nothing and lastStatus
                        // keeps the previous answer.
                        if (errorCode != ErrorCode.SUCCESS || response == null) {
                            LogUtil.d("PollingManager", "chat status failed: " + errorCode);
                            return;
                        }
                        lastStatus = response;
                        if (response.session != null) {
                            // Taken before notifying, so the next chat or rate request carries the
                            // session the server just reported; an empty sid keeps the old one.
                            updateSessionId(response.session.sid);
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (PollingStatusListener listener : listenersCopy()) {
                                    listener.onChatStatusCallBack(response);
                                }
                            }
                        });
                    }
                });
    }

    public void postGetRateStatusOnce() {
        IMHttpClientManager.instance().sendRequest(new ChatScoreAPI.CheckScoreStatusRequest(chatId, bizType, sessionId),
                ChatScoreAPI.CheckScoreStatusResponse.class, new IMResultCallBack<ChatScoreAPI.CheckScoreStatusResponse>() {
                    @Override
                    public void onResult(ErrorCode errorCode, final ChatScoreAPI.CheckScoreStatusResponse response, Exception exception) {
                        if (errorCode != ErrorCode.SUCCESS || response == null) {
                            LogUtil.d("PollingManager", "rate status failed: " + errorCode);
                            return;
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (PollingStatusListener listener : listenersCopy()) {
                                    listener.onRateStatusCallBack(response.scoreFlag, response);
                                }
                            }
                        });
                    }
                });
    }

    /** The queue figures of the last status: expected seconds, people ahead, and its texts. */
    public long getWaitingSecs() {
        // The queue figures are read only when the last status's mode is 0; any other mode, or no
        // status yet, gives 0. The two texts below are returned whatever the mode.
        return lastStatus != null && lastStatus.mode == 0 ? lastStatus.eta : 0;
    }

    public long getWaitingQC() {
        return lastStatus != null && lastStatus.mode == 0 ? lastStatus.qc : 0;
    }

    public String getWaitingMessage() {
        return lastStatus != null ? lastStatus.waitingComment : null;
    }

    public String getWaitingDesc() {
        return lastStatus != null ? lastStatus.waitingDesc : null;
    }
}
