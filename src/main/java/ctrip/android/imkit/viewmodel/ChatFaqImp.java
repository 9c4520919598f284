package ctrip.android.imkit.viewmodel;

import java.util.List;

import ctrip.android.imlib.sdk.implus.ai.AIQModel;

/**
 * What a question-list (FAQ) bubble reads from its model: its questions, and the agent and order
 * buttons under it.
 */
public interface ChatFaqImp {

    boolean showAgentTransferButton();

    boolean showOrderButton();

    String getAgentText();

    String getAgentIcon();

    /** The questions the bubble lists, and their title. */
    List<AIQModel> getQuestionList();

    String getQListTitle();

    /** Questions a page shows; 0 leaves the list view's own count. */
    int getQCountPerPage();

    int getCurrentRefreshPage();

    /** Tokens a question asked from the list is sent with. */
    String getAIToken();

    String getTPToken();
}
