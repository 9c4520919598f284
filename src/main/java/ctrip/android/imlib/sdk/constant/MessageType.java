package ctrip.android.imlib.sdk.constant;

/**
 * Kind of a message body; getValue is the type code the IM server and the message store use for it
 * (0 to 9 for user content, 1001 and up for system notices).
 */
public enum MessageType {
    TEXT(0),
    IMAGE(1),
    MIXED(2),
    VIDEO(3),
    AUDIO(4),
    FILE(5),
    LOCATION(6),
    CUSTOM(7),
    REMIND(9),
    MUC_INVITE(1001),
    MUC_QUIT(1002),
    MUC_KICK(1003),
    MUC_CONFIG(1004),
    MUC_USER_CONFIG(1005),
    MUC_DIMISS(1006),
    SYS_CUSTOM(1007),
    OFFSITE_LOGIN(1008),
    MAM_READ(1021),
    MUC_READ(1022),
    MAM_RECEIPT(1023),
    UNKNOW(-1);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
