package ctrip.android.imlib.sdk.constant;

/**
 * Kind of a message body; getValue is the name the IM server uses for it.
 */
public enum MessageType {
    TEXT("text"),
    IMAGE("image"),
    AUDIO("audio"),
    VIDEO("video"),
    FILE("file"),
    LOCATION("location"),
    CUSTOM("custom"),
    SYS_CUSTOM("sys_custom"),
    REMIND("remind"),
    MIXED("mixed"),
    FCM("fcm"),
    MUC_INVITE("muc_invite"),
    MUC_QUIT("muc_quit"),
    MUC_KICK("muc_kick"),
    MUC_CONFIG("muc_config"),
    MUC_USER_CONFIG("muc_user_config"),
    MUC_DIMISS("muc_dimiss"),
    MUC_READ("muc_read"),
    MAM_READ("mam_read"),
    MAM_RECEIPT("mam_receipt"),
    OFFSITE_LOGIN("offsite_login"),
    UNKNOW("unknow");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
