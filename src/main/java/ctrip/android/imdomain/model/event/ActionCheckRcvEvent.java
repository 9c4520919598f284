package ctrip.android.imdomain.model.event;

/**
 * The chat page should check its list of received messages again (e.g. after a question list was
 * paged and the bubble changed size).
 */
public class ActionCheckRcvEvent {
}
