package ctrip.android.imkit.viewmodel;

/**
 * What a question-list (FAQ) bubble reads from its model: the agent and order buttons under it.
 */
public interface ChatFaqImp {

    boolean showAgentTransferButton();

    boolean showOrderButton();

    String getAgentText();

    String getAgentIcon();
}
