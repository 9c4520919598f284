package ctrip.android.imlib.sdk.constant;

/**
 * State of a stored message; getValue is the code kept in the message record.
 */
public enum MessageStatus {
    SENDING(0),
    SENT(1),
    ERROR(2),
    MINEREVOKE(3),
    OTHERREVOKE(4),
    SYSTEMREVOKE(5);

    private final int value;

    MessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MessageStatus valueOf(int value) {
        for (MessageStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return SENT;
    }
}
