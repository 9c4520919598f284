package ctrip.android.imdomain.model.event;

/**
 * Ask the open AI chat to fetch its chat and rating status once more (e.g. after a rating).
 */
public class ActionRequestRateMode {
}
