package ctrip.android.imbridge.helper;

/**
 * The id of the chat session in front, which the kit puts on its logs and requests.
 */
public class CTIMSessionIdHelper {
    public String getSessionId() {
        return "";
    }
}
