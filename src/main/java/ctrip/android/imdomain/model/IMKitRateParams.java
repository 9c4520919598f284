package ctrip.android.imdomain.model;

import java.io.Serializable;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.ai.ChatScoreAPI;

/**
 * What the rating dialog of a chat works with: who is rated, what is posted, and who hears the
 * outcome.
 */
public class IMKitRateParams {

    /** The member being rated, as the dialog shows them. */
    public static class ServiceUser implements Serializable {
        public String chatId;
        public String uid;
        public String name;
        public String avatar;
        public boolean isBot;
        public boolean isSupplier;
        /** The chat is served by one exclusive agent; the master's face stands for the team. */
        public boolean isExclusive;
    }

    /** The rating the dialog posts (ChatScoreAPI.PostScoreRequest). */
    public static class SubmitRateModel implements Serializable {
        public ChatScoreAPI.ScoreType scoreType;
        public String agentId;
        public String groupId;
        public String sessionId;
        public String messageId;
        public String workSheetId;
        public int bizType;
        public int score;
        public String suggestions;
        /** The chosen tags, comma separated. */
        public String tags;
        /** Solved (1), not solved (0) or not said (-1). */
        public int processStatus = -1;
        public int solvedCode;
        /** Where the rating was asked from, e.g. "button" or "over6". */
        public String triggerSource;
    }

    public interface OnRateListener {
        void onSubmit(IMResultCallBack.ErrorCode errorCode);

        void onCancel();
    }
}
