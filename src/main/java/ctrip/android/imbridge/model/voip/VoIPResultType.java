package ctrip.android.imbridge.model.voip;

import android.text.TextUtils;

/**
 * How a voice call ended, from the statusCode a call-record message carries, with the line the
 * chat shows for it to the caller and to the other side.
 */
public enum VoIPResultType {
    FINISHED("1", "Call duration %s", "Call duration %s"),
    CANCELED("2", "Call canceled", "Call canceled by the caller"),
    REFUSED("3", "Call declined by the other side", "Call declined"),
    NO_ANSWER("4", "No answer", "Missed call"),
    BUSY("5", "The other side is busy", "Missed call"),
    FAILED("6", "Call failed", "Call failed"),
    UNKNOWN("", "", "");

    private final String code;
    private final String selfText;
    private final String otherText;

    VoIPResultType(String code, String selfText, String otherText) {
        this.code = code;
        this.selfText = selfText;
        this.otherText = otherText;
    }

    public String getCode() {
        return code;
    }

    public static VoIPResultType getTypeFromCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return UNKNOWN;
        }
        for (VoIPResultType type : values()) {
            if (type != UNKNOWN && type.code.equals(code)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Same codes as getTypeFromCode, for the custom system messages of a call.
     */
    public static VoIPResultType getCustomType(String code) {
        return getTypeFromCode(code);
    }

    /**
     * The line of a call record; duration fills the finished-call text.
     */
    public String getText(boolean isSelf, String duration) {
        String text = isSelf ? selfText : otherText;
        if (this == FINISHED) {
            return String.format(text, duration == null ? "" : duration);
        }
        return text;
    }

    public String getCustomText(boolean isFromCurrentUser) {
        return this == UNKNOWN ? "" : getText(isFromCurrentUser, "");
    }

    /**
     * A record of a known call can be tapped to call again.
     */
    public boolean canRedial() {
        return this != UNKNOWN;
    }
}
