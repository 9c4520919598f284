package ctrip.android.imlib.sdk.implus.ai;

import org.json.JSONObject;

/**
 * Developer test hooks of the AI chat (fake cards, the VoIP menu entry, time-zone suffixes). They
 * run only in a developer's test build; this app ships with them off.
 */
public class FakeDataUtil {
    private static final boolean TEST_CODE = false;

    public static boolean canGoTestCode() {
        return TEST_CODE;
    }

    /** A process card answer to show instead of the server's: an empty answer with no steps. */
    public static JSONObject getFakeProcessNew() {
        return new JSONObject();
    }

    /** Rewrites a hotel recommendation answer for testing; the answer is left as the server sent it. */
    public static void makeFakeRecData(JSONObject response) {
    }
}
