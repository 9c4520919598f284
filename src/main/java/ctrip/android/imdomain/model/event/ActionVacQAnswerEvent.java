package ctrip.android.imdomain.model.event;

/**
 * A vacation question (VAC_QUESTION) of the AI answer msgId was answered: its button qid, and the
 * answer's finish-chat button, take no more taps.
 */
public class ActionVacQAnswerEvent {
    public String msgId;
    public String qid;

    public ActionVacQAnswerEvent(String msgId, String qid) {
        this.msgId = msgId;
        this.qid = qid;
    }
}
