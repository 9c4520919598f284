package ctrip.android.imkit.commonview.model;

import java.util.Map;

/**
 * What an AI answer card outside the chat is built from: the answer's JSON (extStr), the width
 * it is laid out in (0 or less: the screen less the side margins), and the fields logged with
 * its question list.
 */
public class IMAnswerViewModel {
    public String extStr;
    public int contentWidth;
    public Map<String, Object> ubtMap;
}
