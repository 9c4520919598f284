package ctrip.android.imkit.utils;

/**
 * Fixed texts of the chat kit.
 */
public class Constants {
    /** Title of a custom message whose content carries none. */
    public static final String UNKNOWN_MESSAGE_TIP = "[Message]";
    /** Bubble text of a message kind this version can't show. */
    public static final String UNSUPPORT_MESSAGE_TIP = "This message can't be shown in this version of the app. Please update to the latest version to view it.";
    /** Notice text of a system message kind this version can't show. */
    public static final String UNSUPPORT_SYS_MESSAGE_TIP = "This notice can't be shown in this version of the app.";
}
