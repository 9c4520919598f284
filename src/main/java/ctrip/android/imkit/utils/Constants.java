package ctrip.android.imkit.utils;

import java.util.Collections;
import java.util.List;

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

    /*
     * Business-line types (bizType) of chats that open a fixed AI screen (IMPlusUtil picks the
     * jump type from them). No type is known here, so each set is empty: those chats take the jump
     * type from the IMList_JumpUrl_BizType mobile config (SpecialJumpConfig) or the IM+ default.
     */
    public static final List<Integer> CONVERSATION_BIZ_TYPE_FLIGHT = Collections.emptyList();
    public static final List<Integer> CONVERSATION_BIZ_TYPE_HOTEL_AI = Collections.emptyList();
    public static final List<Integer> CONVERSATION_BIZ_TYPE_HOTEL_PAGE_AI = Collections.emptyList();
    public static final List<Integer> CONVERSATION_BIZ_TYPE_COMMON_AI = Collections.emptyList();
    public static final List<Integer> CONVERSATION_BIZ_TYPE_PRE_SALE = Collections.emptyList();
    public static final List<Integer> CONVERSATION_BIZ_TYPE_APPLYING = Collections.emptyList();
    public static final List<Integer> CONVERSATION_BIZ_TYPE_EBK_TOUR = Collections.emptyList();
    public static final List<Integer> CONVERSATION_BIZ_TYPE_DOMESTI_BUS = Collections.emptyList();
}
