/*
 * Asks the AI service for questions related to the text being typed, with a delay and a sequence
 * check. syncQA cancels the task still waiting, raises a counter and schedules a new request on
 * the UI thread after a quiet time. The answer is posted back to the UI thread and reaches the
 * callback only if no newer call came in and stop() was not called. The constructor fixes bizType,
 * page code, chat, bu, size and callback; tokens, order and pre-sale come with each call.
 */
package ctrip.android.imkit.ai.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.implus.ai.AIQuestion;
import ctrip.android.imlib.sdk.implus.ai.Status;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * Asks the AI service for questions related to what the user is typing. Typing fast sends many
 * requests; only the answer to the latest text is handed back, and none after stop().
 */
public class AIQuestionSyncManager {

    public static final int DEFAULT_QA_SIZE = 5;
    /** Quiet time after the last keystroke before the text is sent. */
    private static final long SYNC_DELAY_MILLIS = 300;

    public interface RelQCallBack {
        void onRelQBack(IMResultCallBack.ErrorCode errorCode, List<AIQuestion> data, String aiToken, String xPassJson);
    }

    /**
     * Sent to path 13500/getRelatedQuestions.json with the fields as set; the head is taken from
     * the client manager when the request is built.
     */
    public static class RelatedQuestionRequest extends IMHttpRequest {
        public String question;
        public int bizType;
        public String pageCode;
        public String groupId;
        public String bu;
        public int size;
        public String sessionId;
        public String thirdPartytoken;
        public String aiToken;
        public String preSale;
        public JSONObject orderInfo;

        public RelatedQuestionRequest() {
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getRelatedQuestions.json";
        }
    }

    public static class RelatedQuestionResponse extends IMHttpResponse {
        public Status status;
        public List<AIQuestion> questions;
        public String aiToken;
        public String thirdPartytoken;
    }

    private final int bizType;
    private final String pageCode;
    private final String chatId;
    private final String bu;
    private final int size;
    private final RelQCallBack callBack;
    /**
     * Counts syncQA calls; a response is kept only if its captured number still equals this.
     * Example: "ab" goes out as number 2, the user types "abc" (number 3) before it returns, and
     * the answer for "ab" is dropped.
     */
    private int sequence;
    /**
     * Once set it is never cleared, so a stopped manager stays silent and a new one must be built.
     */
    private boolean stopped;
    /**
     * The delayed task not yet run, kept so the next call or stop() can take it off the UI queue.
     */
    private Runnable pending;

    public AIQuestionSyncManager(int bizType, String pageCode, String chatId, String bu, int size, RelQCallBack callBack) {
        this.bizType = bizType;
        this.pageCode = pageCode;
        this.chatId = chatId;
        this.bu = bu;
        this.size = size;
        this.callBack = callBack;
    }

    public void syncQA(final String text, final String sessionId, final String thirdPartyToken, final String aiToken,
                       final String preSale, final JSONObject orderInfo) {
        if (stopped) {
            return;
        }
        // Typing "a" then "ab" within 300 ms removes the first task, so only "ab" is sent.
        if (pending != null) {
            ThreadUtils.removeFromUIThread(pending);
        }
        // Raised before the empty check, so clearing the text also discards any answer still in
        // flight.
        final int mine = ++sequence;
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        pending = new Runnable() {
            @Override
            public void run() {
                RelatedQuestionRequest request = new RelatedQuestionRequest();
                request.question = text.trim();
                request.bizType = bizType;
                request.pageCode = pageCode;
                request.groupId = chatId;
                request.bu = bu;
                request.size = size;
                request.sessionId = sessionId;
                request.thirdPartytoken = thirdPartyToken;
                request.aiToken = aiToken;
                request.preSale = preSale;
                request.orderInfo = orderInfo;
                IMHttpClientManager.instance().sendRequest(request, RelatedQuestionResponse.class, new IMResultCallBack<RelatedQuestionResponse>() {
                    @Override
                    public void onResult(final ErrorCode errorCode, final RelatedQuestionResponse response, Exception exception) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A late answer is dropped silently: the callback hears neither
                                // success nor failure.
                                if (stopped || mine != sequence || callBack == null) {
                                    return;
                                }
                                // A success without a body is reported as FAILED; other error
                                // codes pass through unchanged, with null data and tokens.
                                if (errorCode != ErrorCode.SUCCESS || response == null) {
                                    callBack.onRelQBack(errorCode == ErrorCode.SUCCESS ? ErrorCode.FAILED : errorCode, null, null, null);
                                } else {
                                    // The response's thirdPartytoken is passed in the place the
                                    // callback names xPassJson.
                                    callBack.onRelQBack(ErrorCode.SUCCESS, response.questions, response.aiToken, response.thirdPartytoken);
                                }
                            }
                        });
                    }
                });
            }
        };
        ThreadUtils.runOnUiThread(pending, SYNC_DELAY_MILLIS);
    }

    /**
     * A request already sent still completes, but its answer is then dropped by the stopped check.
     */
    public void stop() {
        stopped = true;
        if (pending != null) {
            ThreadUtils.removeFromUIThread(pending);
            pending = null;
        }
    }
}
