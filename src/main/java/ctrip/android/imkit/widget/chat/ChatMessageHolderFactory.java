/*
 * Maps chat messages to integer view types, and view types back to holder objects, for a chat
 * list. getViewType looks at a message's revoke state, content class and direction, and for custom
 * content at the JSON action field, then returns one of the TYPE_ constants or a registered
 * number. createChatHolder turns that number into a holder through a switch. Extension types live
 * in two static lists: registerMessageType fills one keyed by content class, and
 * registerCustomMessage fills one keyed by action string; both draw numbers from one shared
 * counter starting at 1000. Both lookups reach these lists only after the built-in cases fail, so
 * registration has to happen before such messages are mapped or built.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.extend.ChatExtendHolderFactory;
import ctrip.android.imkit.extend.ChatExtendObject;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.model.IMAudioMessage;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMFileMessage;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMRemindMessage;
import ctrip.android.imlib.sdk.model.IMSystemMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.model.IMUnSupportMessage;
import ctrip.android.imlib.sdk.model.IMVideoMessage;
import ctrip.android.imlib.sdk.utils.MessageUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Every member used is static, so callers work through the class itself; the constructor does
 * nothing. Each static method first asks PatchProxy and returns its result when the call is
 * reported as supported.
 */
public class ChatMessageHolderFactory {
    /**
     * Built-in view types. getViewType picks one member of each SELF/OTHER pair by message
     * direction. createChatHolder turns the number back into an isSend flag by comparing it with
     * the pair's SELF value.
     */
    public static final int TYPE_AGENT_INFO_CARD = 113;
    public static final int TYPE_AGENT_TRANSFER = 96;
    public static final int TYPE_AI_RICH_OTHER = 38;
    public static final int TYPE_AI_RICH_SELF = 37;
    /**
     * Audio reverses the order used by most pairs: SELF is 17 and OTHER is 16, so the audio case
     * in createChatHolder tests against 17.
     */
    public static final int TYPE_AUDIO_OTHER = 16;
    public static final int TYPE_AUDIO_SELF = 17;
    public static final int TYPE_BNB_ROOM_CARD = 68;
    public static final int TYPE_C2B_QA_OTHER = 84;
    public static final int TYPE_C2B_QA_SELF = 83;

    public static final int TYPE_C2B_RISK_WARNING = 122;
    public static final int TYPE_CHAT_APPLY = 46;
    public static final int TYPE_CHAT_END_TIP = 67;
    public static final int TYPE_CHAT_WELCOME_C2O = 66;

    public static final int TYPE_CUSTOM_OTHER = 14;
    public static final int TYPE_CUSTOM_SELF = 13;
    public static final int TYPE_CUSTOM_SYS = 15;
    public static final int TYPE_CUS_SCORE = 24;
    public static final int TYPE_EBK_AGENT_BUSY = 47;
    public static final int TYPE_EBK_ARTICLE_NEW = 64;
    public static final int TYPE_EBK_ARTICLE_OTHER = 63;
    public static final int TYPE_EBK_ARTICLE_SELF = 62;
    public static final int TYPE_EBK_BARGAIN_OTHER = 61;
    public static final int TYPE_EBK_BARGAIN_SELF = 60;
    public static final int TYPE_EBK_CARD = 41;
    public static final int TYPE_EBK_COUPON_OTHER = 59;
    public static final int TYPE_EBK_COUPON_SELF = 58;
    public static final int TYPE_EBK_DETAIL_OTHER = 57;
    public static final int TYPE_EBK_DETAIL_SELF = 56;
    public static final int TYPE_EBK_FAKE_QA_OTHER = 45;
    public static final int TYPE_EBK_FAKE_QA_SELF = 44;
    public static final int TYPE_EBK_ORDER_CONFIRM = 72;
    public static final int TYPE_EBK_ROOM_OTHER = 43;
    public static final int TYPE_EBK_ROOM_SELF = 42;
    public static final int TYPE_EBK_SWITCH_CHANGE = 71;
    public static final int TYPE_EMAIL_OTHER = 28;
    public static final int TYPE_EMAIL_SELF = 27;
    public static final int TYPE_EMOTION_OTHER = 26;
    public static final int TYPE_EMOTION_SELF = 25;
    public static final int TYPE_END_CHAT_OTHER = 100;
    public static final int TYPE_END_CHAT_SELF = 99;
    /**
     * TYPE_EVENT, TYPE_TIME and TYPE_LOADING have no case in createChatHolder. Asking for them
     * runs the default search over the registered lists and ends in an unsupported holder unless a
     * registered entry carries that number.
     */
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_FAKE_CHECK_ORDER_OTHER = 102;
    public static final int TYPE_FAKE_CHECK_ORDER_SELF = 101;
    public static final int TYPE_FAKE_FAQ_B_OTHER = 86;
    public static final int TYPE_FAKE_FAQ_B_SELF = 85;
    public static final int TYPE_FAKE_REVISIT_AGENT = 106;
    public static final int TYPE_FEEDBACK_RESULT_OTHER = 105;
    public static final int TYPE_FEEDBACK_RESULT_SELF = 104;
    public static final int TYPE_FILE_OTHER = 34;
    public static final int TYPE_FILE_SELF = 33;
    public static final int TYPE_FLOW_MSG = 112;
    public static final int TYPE_GIFT_OTHER = 36;
    public static final int TYPE_GIFT_SELF = 35;
    public static final int TYPE_HIGH_LIGHT_HOTEL = 54;
    public static final int TYPE_HOTEL_RECOMMEND = 55;
    public static final int TYPE_IMAGE_OTHER = 6;
    //图片类型
    public static final int TYPE_IMAGE_SELF = 5;
    public static final int TYPE_LLM_CHAT_ANSWER = 115;
    public static final int TYPE_LLM_CHAT_QUESTION = 114;
    public static final int TYPE_LLM_CHAT_THINKING = 116;
    //加载中
    public static final int TYPE_LOADING = -1;
    public static final int TYPE_LOCATION_OTHER = 12;
    public static final int TYPE_LOCATION_SELF = 11;
    public static final int TYPE_MESSAGE_NPS = 103;
    public static final int TYPE_MIXED_OTHER = 8;
    public static final int TYPE_MIXED_SELF = 7;
    public static final int TYPE_NOTIFY_CARD_OTHER = 51;
    public static final int TYPE_NOTIFY_CARD_SELF = 50;
    /**
     * ORDER_CHANGE_SELF (87) is paired with ORDER_CHANGE_OTHER (88) for CBZ06. It is paired with
     * ORDER_CHANGE_V2_OTHER (118) for CARD07 and orderCard-styled CARD04. All three numbers build
     * the same holder class.
     */
    public static final int TYPE_ORDER_CHANGE_OTHER = 88;
    public static final int TYPE_ORDER_CHANGE_SELF = 87;
    // 订单信息卡
    public static final int TYPE_ORDER_CHANGE_V2_OTHER = 118;
    public static final int TYPE_ORDER_OTHER = 21;
    public static final int TYPE_ORDER_SELF = 20;
    //Audio 2 audio
    public static final int TYPE_P2P_AUDIO_OTHER = 19;
    public static final int TYPE_P2P_AUDIO_SELF = 18;
    public static final int TYPE_POP_PRODUCT_CARD_OTHER = 110;
    public static final int TYPE_POP_PRODUCT_CARD_SELF = 109;
    public static final int TYPE_QA_OTHER = 23;
    public static final int TYPE_QA_SELF = 22;
    public static final int TYPE_QUESTION_REPLY_OTHER = 108;
    public static final int TYPE_QUESTION_REPLY_SELF = 107;
    //撤回消息
    public static final int TYPE_RECALL = 29;
    public static final int TYPE_REC_COMMENT = 111;
    public static final int TYPE_REMIND_OTHER = 10;
    public static final int TYPE_REMIND_SELF = 9;
    public static final int TYPE_ROBOT_SWITCH_BU_SYS_CARD = 121;
    public static final int TYPE_SCREEN_SHOT_OTHER = 78;
    public static final int TYPE_SCREEN_SHOT_SELF = 77;
    public static final int TYPE_SELF_CARD_OTHER = 80;
    public static final int TYPE_SELF_CARD_SELF = 79;
    public static final int TYPE_SERVICE_PROCESS_OTHER = 98;
    public static final int TYPE_SERVICE_PROCESS_SELF = 97;
    public static final int TYPE_SPEECH_OTHER = 53;
    public static final int TYPE_SPEECH_SELF = 52;
    public static final int TYPE_SPOT_CONTENT_CARD_OTHER = 92;
    public static final int TYPE_SPOT_CONTENT_CARD_SELF = 91;
    public static final int TYPE_SPOT_PROD_OTHER = 90;
    public static final int TYPE_SPOT_PROD_SELF = 89;
    public static final int TYPE_SYSTEM = 2;
    public static final int TYPE_TEXT_OTHER = 4;
    //文本类型
    public static final int TYPE_TEXT_SELF = 3;
    //时间分割线
    public static final int TYPE_TIME = 0;
    public static final int TYPE_TOUR_ACTIVITY_OTHER = 120;
    public static final int TYPE_TOUR_ACTIVITY_SELF = 119;
    public static final int TYPE_TOUR_ANNOUNCE = 65;
    public static final int TYPE_TOUR_QA_OTHER = 49;
    public static final int TYPE_TOUR_QA_SELF = 48;
    public static final int TYPE_TO_AGENT_FAILED_TIP = 69;
    public static final int TYPE_TRANSFER_FINISH = 76;
    public static final int TYPE_TYPING = 39;
    //未知类型
    public static final int TYPE_UNKNOWN = -2;
    public static final int TYPE_UNSUPPORT_MESSAGE_OTHER = 31;
    public static final int TYPE_UNSUPPORT_MESSAGE_SELF = 30;
    public static final int TYPE_UNSUPPORT_SYS_MESSAGE = 32;
    public static final int TYPE_VIDEO_OTHER = 82;
    public static final int TYPE_VIDEO_SELF = 81;
    public static final int TYPE_VOIP_CALL_AGENT_OTHER = 74;
    public static final int TYPE_VOIP_CALL_AGENT_SELF = 73;
    public static final int TYPE_WAITING = 40;
    public static final int TYPE_WAITING_ACTIONS = 93;
    /**
     * Read by each PatchProxy.proxy call in this class to decide whether that call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extensions registered by content class through registerMessageType. getContentType searches
     * it by exact class, and createChatHolder searches it by view type. It is public and
     * non-final, so outside code can also replace it. Both readers and the register method handle
     * a null list.
     */
    public static ArrayList<ChatExtendObject> mExtendType = new ArrayList<>();
    /**
     * Extensions registered by JSON action string through registerCustomMessage.
     * getCustomMessageObject searches it by action, and the default branch of createChatHolder
     * searches it by view type, after mExtendType.
     */
    private static ArrayList<ChatExtendObject> mExtendCustomMessageType = new ArrayList<>();
    /**
     * Next view type to hand out, shared by both register methods and advanced only when a new
     * entry is appended. For example, registering a class and then an action gives 1000 and 1001,
     * and re-registering either one keeps its number. Starting at 1000 keeps every registered
     * number above the built-in constants, whose largest is 122.
     */
    private static int TYPE_REGISTER_MESSAGE_START_INDEX = 1000;

    public ChatMessageHolderFactory() {
    }

    /**
     * Builds the holder for a view type produced by getViewType. For paired types, the boolean
     * passed to the holder says whether it shows a sent message, found by comparing i with the
     * pair's SELF constant. extendObject is consulted only for the text types 3 and 4; every other
     * number ignores it.
     */
    public static BaseChatHolder createChatHolder(ChatExtendObject extendObject, Context context, int i) {
        boolean isSend = true;
        // The int argument is boxed and the parameter types are listed so PatchProxy can match the
        // call. When it reports support, its result is cast and returned and the switch never
        // runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extendObject, context, Integer.valueOf(i)}, (Object)null, changeQuickRedirect, true, 39877, new Class[]{ChatExtendObject.class, Context.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (BaseChatHolder)proxyResult.result;
        } else {
            // Some holder classes serve several numbers: 87, 88 and 118 all build
            // ChatUserOrderNewMsgHolder, with 118 giving isSend false, and 112 reuses the received
            // QA holder. Typing (39), welcome (66), revisit (106) and recommend comment (111)
            // always build received-side holders.
            switch(i) {
                case -2:
                    return new ChatUnknownMessageHolder(context);
                case 2:
                    return new ChatSysMessageHolder(context);
                case 3:
                case 4:
                    BaseChatHolder onCreateHolder = null;
                    // A listener on the passed extend object may supply its own text holder, asked
                    // for with isSend equal to (i == 3). Only a null result, or a missing object
                    // or listener, lets the default text holder be built.
                    if (extendObject != null && extendObject.getListener() != null) {
                        onCreateHolder = extendObject.getListener().getItemHolder(extendObject.getClass(), 3 == i);
                    }

                    if (onCreateHolder != null) {
                        return onCreateHolder;
                    }

                    if (3 != i) {
                        isSend = false;
                    }

                    return new ChatUserTextMessageHolder(context, isSend);
                case 5:
                case 6:
                    // Here and in the paired cases below, the SELF constant decides isSend: i = 5
                    // builds a sent image holder and i = 6 a received one.
                    return new ChatUserImageMessageHolder(context, 5 == i);
                case 7:
                case 8:
                    return new ChatUserMixedMessageHolder(context, 7 == i);
                case 9:
                case 10:
                    return new ChatUserRemindMessageHolder(context, 9 == i);
                case 11:
                case 12:
                    return new ChatUserLocationMessageHolder(context, 11 == i);
                case 13:
                case 14:
                    return new ChatUserCustomMessageHolder(context, 13 == i);
                case 15:
                    return new ChatCustomSysMessageHolder(context);
                case 16:
                case 17:
                    // Testing 17, the audio SELF value, means 16 builds a received audio holder
                    // even though it is the lower number of the pair.
                    return new ChatUserAudioMessageHolder(context, 17 == i);
                case 18:
                case 19:
                    return new ChatUserP2PCallMessageHolder(context, 18 == i);
                case 20:
                case 21:
                    return new ChatUserOrderMessageHolder(context, 20 == i);
                case 22:
                case 23:
                    return new ChatUserQAMessageHolder(context, 22 == i);
                case 24:
                    return new ChatScoreMessageHolder(context);
                case 25:
                case 26:
                    return new ChatUserEmotionMessageHolder(context, 25 == i);
                case 27:
                case 28:
                    return new ChatUserEmailMessageHolder(context, 27 == i);
                case 29:
                    return new ChatRecallHolder(context);
                case 30:
                case 31:
                    return new ChatUserUnSupportMessageHolder(context, 30 == i);
                case 32:
                    return new ChatUnsupportedMessageHolder(context);
                case 33:
                case 34:
                    return new ChatUserFileMessageHolder(context, 33 == i);
                case 35:
                case 36:
                    return new ChatUserGiftMessageHolder(context, 35 == i);
                case 37:
                case 38:
                    return new ChatUserAIMessageHolder(context, 37 == i);
                case 39:
                    return new ChatUserLoadingHolder(context, false);
                case 40:
                    return new ChatWaitingMessageHolder(context);
                case 41:
                    return new ChatEBKRoomCardHolder(context);
                case 42:
                case 43:
                    return new ChatUserEBKRoomMessageHolder(context, 42 == i);
                case 46:
                    return new ChatApplyingMessageHolder(context);
                case 47:
                    return new ChatUserAgentBusyHolder(context);
                case 48:
                case 49:
                    return new ChatUserTourQAHolder(context, 48 == i);
                case 50:
                case 51:
                    return new ChatUserNotifyCardHolder(context, 50 == i);
                case 52:
                case 53:
                    return new ChatUserSpeechMessageHolder(context, 52 == i);
                case 54:
                    return new ChatEBKHighLightHolder(context);
                case 55:
                    return new ChatEBKRecommendMsgHolder(context);
                case 56:
                case 57:
                    return new ChatUserEBKDetailHolder(context, 56 == i);
                case 58:
                case 59:
                    return new ChatUserEBKCouponHolder(context, 58 == i);
                case 60:
                case 61:
                    return new ChatUserEBKBargainHolder(context, 60 == i);
                case 62:
                case 63:
                    return new ChatUserEBKArticleHolder(context, 62 == i);
                case 64:
                    return new ChatEBKArticleNewHolder(context);
                case 65:
                    return new ChatUserTourAnnounceHolder(context);
                case 66:
                    return new ChatAIWelcomeMsgHolder(context, false);
                case 67:
                    return new ChatUserBusEndTipHolder(context);
                case 68:
                    return new ChatBnBUICardHolder(context);
                case 69:
                    return new ChatUserToAgentFailedHolder(context);
                case 71:
                    return new ChatEBKSettingCardHolder(context);
                case 72:
                    return new ChatEBKOrderConfirmHolder(context);
                case 73:
                case 74:
                    return new ChatUserCallAgentMsgHolder(context, 73 == i);
                case 76:
                    return new ChatTransferFinishHolder(context);
                case 77:
                case 78:
                    return new ChatUserScreenShotCardHolder(context, 77 == i);
                case 79:
                case 80:
                    return new ChatUserSelfHelpCardHolder(context, 79 == i);
                case 81:
                case 82:
                    return new ChatUserVideoMessageHolder(context, 81 == i);
                case 83:
                case 84:
                    return new ChatUserC2BQAHolder(context, 83 == i);
                case 85:
                case 86:
                    return new ChatUserQAFakeHolder(context, 85 == i);
                case 87:
                case 88:
                case 118:
                    return new ChatUserOrderNewMsgHolder(context, 87 == i);
                case 89:
                case 90:
                    return new ChatUserSpotProdHolder(context, 89 == i);

                case 91:
                case 92:
                    return new ChatUserContentCardHolder(context, 91 == i);
                case 93:
                    return new ChatWaitingActionsHolder(context);
                case 96:
                    return new ChatAgentTransferHolder(context);
                case 97:
                case 98:
                    return new ChatUserServiceProcessHolder(context, 97 == i);
                case 99:
                case 100:
                    return new ChatUserEndChatHolder(context, 99 == i);
                case 101:
                case 102:
                    return new ChatUserOrderSelectHolder(context, 101 == i);
                case 103:
                    return new ChatNPSMessageHolder(context);
                case 104:
                case 105:
                    return new ChatUserFeedbackResultHolder(context, 104 == i);
                case 106:
                    return new ChatUserRevisitAgentHolder(context, false);
                case 107:
                case 108:
                    return new ChatUserQuestionReplyHolder(context, 107 == i);
                case 109:
                case 110:
                    return new ChatUserProductCardHolder(context, 109 == i);
                case 111:
                    return new ChatRecommendCommentHolder(context, false);
                case 112:
                    return new ChatUserQAMessageHolder(context, false);
                case 113:
                    return new ChatAgentInfoCardHolder(context);
                case 114:
                    return new ChatLLMQuestionHolder(context);
                case 115:
                    return new ChatLLMAnswerHolder(context);
                case 116:
                    return new ChatLLMThinkingHolder(context);
                case 119:
                case 120:
                    return new ChatUserGifActivityHolder(context, i == 119);
                case 121:
                    return new ChatRobotSwitchBuSysHolder(context);
                case 122:
                    return new ChatC2BRiskWarnHolder(context);
                // Any number without a case lands here, including registered ones from 1000 up and
                // unlisted built-ins such as 0, 1, 44 or 45. Class-registered entries are searched
                // before action-registered ones. The first entry with the same view type and a
                // listener decides, and whatever its listener returns is returned as is, always
                // requested with isSend true.
                default:
                    if (mExtendType != null && mExtendType.size() > 0) {
                        Iterator extendTypeIterator = mExtendType.iterator();

                        while(extendTypeIterator.hasNext()) {
                            ChatExtendObject extendObject1 = (ChatExtendObject)extendTypeIterator.next();
                            if (extendObject1 != null && extendObject1.getViewType() == i && extendObject1.getListener() != null) {
                                return extendObject1.getListener().getItemHolder(extendObject1.getClass(), true);
                            }
                        }
                    }

                    if (mExtendCustomMessageType != null && mExtendCustomMessageType.size() > 0) {
                        Iterator customTypeIterator = mExtendCustomMessageType.iterator();

                        while(customTypeIterator.hasNext()) {
                            ChatExtendObject chatExtendObject = (ChatExtendObject)customTypeIterator.next();
                            if (chatExtendObject != null && chatExtendObject.getViewType() == i && chatExtendObject.getListener() != null) {
                                return chatExtendObject.getListener().getItemHolder(chatExtendObject.getClass(), true);
                            }
                        }
                    }

                    // Reached only when no registered entry matches, so an unmatched number still
                    // produces a holder.
                    return new ChatUnsupportedMessageHolder(context);
            }
        }
    }

    /**
     * Finds a class-registered extension whose message class equals the content's runtime class
     * exactly, so a subclass of a registered class does not match. Returns the first such entry's
     * view type, or -1 when nothing matches or the list is empty or null. Here -1 means not found,
     * even though it equals TYPE_LOADING. If the content's class was the first thing registered,
     * the result is 1000.
     */
    private static int getContentType(IMMessageContent iMMessageContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iMMessageContent}, (Object)null, changeQuickRedirect, true, 39881, new Class[]{IMMessageContent.class});
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            if (mExtendType != null && mExtendType.size() > 0) {
                for(int i = 0; i < mExtendType.size(); ++i) {
                    ChatExtendObject chatExtendObject = (ChatExtendObject)mExtendType.get(i);
                    if (chatExtendObject != null && chatExtendObject.getMessageClass() != null && chatExtendObject.getMessageClass().equals(iMMessageContent.getClass())) {
                        return chatExtendObject.getViewType();
                    }
                }
            }

            return -1;
        }
    }

    /**
     * Finds the action-registered extension whose action equals s exactly, case included, skipping
     * null entries. Returns null for an empty or null s, an empty or null list, or no match. The
     * loop stops at the first match, so with duplicate actions the earliest entry wins.
     */
    private static ChatExtendObject getCustomMessageObject(String s) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, (Object)null, changeQuickRedirect, true, 39882, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (ChatExtendObject)proxyResult.result;
        } else if (TextUtils.isEmpty(s)) {
            return null;
        } else if (mExtendCustomMessageType != null && mExtendCustomMessageType.size() != 0) {
            Iterator iterator = mExtendCustomMessageType.iterator();

            ChatExtendObject extendObject;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                extendObject = (ChatExtendObject)iterator.next();
            } while(extendObject == null || !TextUtils.equals(s, extendObject.getAction()));

            return extendObject;
        } else {
            return null;
        }
    }

    /**
     * Chooses a view type for one message, and the order of the checks sets priority. A revoked
     * message comes first, then the built-in content classes, then class-registered extensions,
     * and anything left becomes TYPE_UNSUPPORT_SYS_MESSAGE. Direction only picks between SELF and
     * OTHER, and any direction other than SEND counts as received. checkTourAction turns on the
     * extra CTL action checks for custom content.
     */
    public static int getViewType(IMMessage iMMessage, boolean checkTourAction) {
        // The boolean is passed to PatchProxy as a byte, 1 or 0, alongside the message.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iMMessage, Byte.valueOf(checkTourAction ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 39878, new Class[]{IMMessage.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        IMMessageContent content = iMMessage.getContent();

        // Checked before the content class so that a revoked message of any kind, such as a sent
        // text, yields 29 rather than 3.
        if (MessageUtil.isRevokeMessage(iMMessage))
            return TYPE_RECALL;
        if (content instanceof IMTextMessage)
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_TEXT_SELF : TYPE_TEXT_OTHER;
        if (content instanceof IMSystemMessage)
            return TYPE_SYSTEM;
        if (content instanceof IMAudioMessage) {
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_AUDIO_SELF : TYPE_AUDIO_OTHER;
        }
        if (content instanceof IMCardMessage) {
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_MIXED_SELF : TYPE_MIXED_OTHER;
        }
        if (content instanceof IMFileMessage) {
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_FILE_SELF : TYPE_FILE_OTHER;
        }
        // Custom content carries a JSON string whose action field drives the choice; a missing
        // action reads as an empty string. If the string fails to parse, the exception is caught
        // and printed and the message falls through to the custom pair, just as an action that
        // matches nothing below does.
        if (content instanceof IMCustomMessage) {
            try {
                String strContent = ((IMCustomMessage) content).getContent();
                JSONObject json = new JSONObject(strContent);
                String action = json.optString("action", "");
                // The switch compares exactly, case included, unlike the CTL checks further down.
                // Several actions share one type; for example, CBZ04, CBZ10, CBZ04_PROCESS, CBZ78,
                // CBZ64 and CBZ65 all map to the QA pair. Some actions return a direction-free
                // type, such as TYPE_WAITING for both CBZ0004_0 and CBZ0004_1.
                switch (action) {
                    case "CBZ02":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_P2P_AUDIO_SELF : TYPE_P2P_AUDIO_OTHER;
                    case "CBZ03":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_ORDER_SELF : TYPE_ORDER_OTHER;
                    case "CBZ05":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_EMOTION_SELF : TYPE_EMOTION_OTHER;
                    case "CBZ07":
                    case "CBZ53":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_EMAIL_SELF : TYPE_EMAIL_OTHER;
                    case "CBZ04":
                    case "CBZ10":
                    case "CBZ04_PROCESS":
                    case "CBZ78":
                    case "CBZ64":
                    case "CBZ65":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_QA_SELF : TYPE_QA_OTHER;
                    case "CHT01":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_GIFT_SELF : TYPE_GIFT_OTHER;
                    case "CHT04":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_AI_RICH_SELF : TYPE_AI_RICH_OTHER;
                    case "msg_loading":
                        return TYPE_TYPING;
                    case "CBZ16":
                    case "CHT06":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_NOTIFY_CARD_SELF : TYPE_NOTIFY_CARD_OTHER;
                    case "CBZ0004_0":
                    case "CBZ0004_1":
                        return TYPE_WAITING;
                    case "CBZ0004_2":
                        return TYPE_WAITING_ACTIONS;
                    case "CBZ0002":
                        return TYPE_EBK_CARD;
                    case "CBZ12":
                        return TYPE_CHAT_APPLY;
                    case "CBZ11":
                    case "CBZ23":
                    case "CBZ0011":
                        return TYPE_EBK_AGENT_BUSY;
                    case "CBZ33":
                        return TYPE_TOUR_ANNOUNCE;
                    case "CBZ34":
                        return TYPE_CHAT_END_TIP;
                    case "ebk_room_message":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_EBK_ROOM_SELF : TYPE_EBK_ROOM_OTHER;
                    case "CBZ09":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_SPEECH_SELF : TYPE_SPEECH_OTHER;
                    case "CBZ0006":
                    case "CBZ0008":
                        return TYPE_HIGH_LIGHT_HOTEL;
                    case "CBZ0007":
                        return TYPE_HOTEL_RECOMMEND;
                    case "CBZ24":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_EBK_DETAIL_SELF : TYPE_EBK_DETAIL_OTHER;
                    case "CBZ25":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_EBK_COUPON_SELF : TYPE_EBK_COUPON_OTHER;
                    case "local_CBZ26":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_EBK_BARGAIN_SELF : TYPE_EBK_BARGAIN_OTHER;
                    case "CBZ27":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_EBK_ARTICLE_SELF : TYPE_EBK_ARTICLE_OTHER;
                    case "CBZ31":
                        return TYPE_EBK_ARTICLE_NEW;
                    case "CBZ_Set":
                        return TYPE_EBK_SWITCH_CHANGE;
                    case "CHT05":
                        return TYPE_BNB_ROOM_CARD;
                    case "CBZ45":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_VOIP_CALL_AGENT_SELF : TYPE_VOIP_CALL_AGENT_OTHER;
                    case "local_CBZ47":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_SCREEN_SHOT_SELF : TYPE_SCREEN_SHOT_OTHER;
                    case "local_CARD01":
                    case "local_CARD02":
                    case "local_CARD03":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_SELF_CARD_SELF : TYPE_SELF_CARD_OTHER;
                    // A sent CARD07 gives 87, and a received one gives 118. createChatHolder
                    // builds 118 as a received order-change holder.
                    case "CARD07":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_ORDER_CHANGE_SELF : TYPE_ORDER_CHANGE_V2_OTHER;
                    case "CARD04": {
                        // an order-styled card uses the order change layout, anything else the self help card
                        JSONObject ext = json.optJSONObject("ext");
                        if (ext != null && "orderCard".equalsIgnoreCase(ext.optString("uiStyle", ""))) {
                            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_ORDER_CHANGE_SELF : TYPE_ORDER_CHANGE_V2_OTHER;
                        }
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_SELF_CARD_SELF : TYPE_SELF_CARD_OTHER;
                    }
                    case "CBZ51":
                    case "CBZ52":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_C2B_QA_SELF : TYPE_C2B_QA_OTHER;
                    case "fake_faq_b":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_FAKE_FAQ_B_SELF : TYPE_FAKE_FAQ_B_OTHER;
                    case "fake_check_order":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_FAKE_CHECK_ORDER_SELF : TYPE_FAKE_CHECK_ORDER_OTHER;
                    case "CBZ58":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_SPOT_PROD_SELF : TYPE_SPOT_PROD_OTHER;
                    case "CBZ59":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_SPOT_CONTENT_CARD_SELF : TYPE_SPOT_CONTENT_CARD_OTHER;
                    case "CBZ62":
                    case "CBZ62_FAKE":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_SERVICE_PROCESS_SELF : TYPE_SERVICE_PROCESS_OTHER;
                    case "CBZ63":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_END_CHAT_SELF : TYPE_END_CHAT_OTHER;
                    case "CBZ66":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_FEEDBACK_RESULT_SELF : TYPE_FEEDBACK_RESULT_OTHER;
                    case "revisit_agent":
                        return TYPE_FAKE_REVISIT_AGENT;
                    case "CBZ75":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_QUESTION_REPLY_SELF : TYPE_QUESTION_REPLY_OTHER;
                    case "welcome_c2o":
                        return TYPE_CHAT_WELCOME_C2O;
                    case "deleted_CBZ80":
                        return TYPE_LLM_CHAT_QUESTION;
                    case "CBZ81":
                        return TYPE_LLM_CHAT_ANSWER;
                    case "msg_thinking":
                        return TYPE_LLM_CHAT_THINKING;
                    case "CBZ83":
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_TOUR_ACTIVITY_SELF : TYPE_TOUR_ACTIVITY_OTHER;
                    // CBZ06 returns only when ext.uiType is orderCard or productCard, ignoring
                    // case. Any other uiType, or a missing ext, breaks out to the CTL and
                    // registered-action checks. The orderCard test is written as not-SEND, but the
                    // result matches the other pairs: SEND gives 87 and anything else gives 88.
                    case "CBZ06": {
                        JSONObject ext = json.optJSONObject("ext");
                        if (ext != null) {
                            String uiType = ext.optString("uiType", "");
                            if ("orderCard".equalsIgnoreCase(uiType)) {
                                return iMMessage.getMessageDirection() != MessageDirection.SEND ? TYPE_ORDER_CHANGE_OTHER : TYPE_ORDER_CHANGE_SELF;
                            } else if ("productCard".equalsIgnoreCase(uiType)) {
                                return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_POP_PRODUCT_CARD_SELF : TYPE_POP_PRODUCT_CARD_OTHER;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Tour actions are matched only when the caller asks for them, and they ignore
                // case, so ctl03 and CTL04 both give the tour QA pair. Without the flag, these
                // actions go on to the registered lookup.
                if (checkTourAction) {
                    if (StringUtil.equalsIgnoreCase(action, "CTL01")) {
                        return iMMessage.getMessageDirection() != MessageDirection.SEND ? TYPE_NOTIFY_CARD_OTHER : TYPE_NOTIFY_CARD_SELF;
                    } else if (StringUtil.equalsIgnoreCase(action, "CTL03") || StringUtil.equalsIgnoreCase(action, "CTL04")) {
                        return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_TOUR_QA_SELF : TYPE_TOUR_QA_OTHER;
                    }
                }
                // Action-registered extensions are consulted last, and an entry found without a
                // listener is ignored. For example, an action registered first with a listener
                // returns 1000, which createChatHolder then resolves through
                // mExtendCustomMessageType.
                ChatExtendObject chatExtendObject = getCustomMessageObject(action);
                if (chatExtendObject != null && chatExtendObject.getListener() != null) {
                    return chatExtendObject.getViewType();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Reached for unparsable JSON, unmatched actions, a CBZ06 without a known uiType, and
            // registered actions that lack a listener.
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_CUSTOM_SELF : TYPE_CUSTOM_OTHER;
        }
        // System-style custom content is keyed by its action field directly, not by parsed JSON.
        // NBZ22 and NBZ24 must match exactly, while the other actions ignore case. Any unmatched
        // action gives TYPE_CUSTOM_SYS.
        if (content instanceof IMCustomSysMessage) {
            String action = ((IMCustomSysMessage) content).getAction();
            if (TextUtils.equals("NBZ22", action) || TextUtils.equals("NBZ24", action)) {
                return TYPE_CUS_SCORE;
            } else if(StringUtil.equalsIgnoreCase(action, "CHT04")) {
                return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_AI_RICH_SELF : TYPE_AI_RICH_OTHER;
            } else if(StringUtil.equalsIgnoreCase(action, "CBZ34") || StringUtil.equalsIgnoreCase(action, "NBZ73")) {
                return TYPE_CHAT_END_TIP;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ48") || StringUtil.equalsIgnoreCase(action, "NBZ56") || StringUtil.equalsIgnoreCase(action, "NBZ60")) {
                return TYPE_TO_AGENT_FAILED_TIP;
            } else if(StringUtil.equalsIgnoreCase(action, "local_NBZ57")) {
                return TYPE_EBK_ORDER_CONFIRM;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ65")) {
                return TYPE_TRANSFER_FINISH;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ84")) {
                return TYPE_AGENT_TRANSFER;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ89")) {
                return TYPE_MESSAGE_NPS;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ104")) {
                return TYPE_REC_COMMENT;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ105")) {
                return TYPE_FLOW_MSG;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ108")) {
                return TYPE_AGENT_INFO_CARD;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ110")) {
                return TYPE_ROBOT_SWITCH_BU_SYS_CARD;
            } else if (StringUtil.equalsIgnoreCase(action, "NBZ112")) {
                return TYPE_C2B_RISK_WARNING;
            }
            return TYPE_CUSTOM_SYS;
        }

        if (content instanceof IMImageMessage)
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_IMAGE_SELF : TYPE_IMAGE_OTHER;
        if (content instanceof IMLocationMessage)
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_LOCATION_SELF : TYPE_LOCATION_OTHER;
        if (content instanceof IMRemindMessage)
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_REMIND_SELF : TYPE_REMIND_OTHER;
        if (content instanceof IMVideoMessage)
            return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_VIDEO_SELF : TYPE_VIDEO_OTHER;
        // When the message type is below 1000, the unsupported message keeps its direction: type
        // 999 received gives 31 and sent gives 30, while 1000 gives 32.
        if (content instanceof IMUnSupportMessage) {
            // unsupported messages with a type of 1000 or more are shown as unsupported system messages
            if (((IMUnSupportMessage) content).getMessageType() >= 1000) {
                return TYPE_UNSUPPORT_SYS_MESSAGE;
            } else {
                return iMMessage.getMessageDirection() == MessageDirection.SEND ? TYPE_UNSUPPORT_MESSAGE_SELF : TYPE_UNSUPPORT_MESSAGE_OTHER;
            }
        }
        // The class registry is checked only after every built-in class test. Registering a
        // built-in class such as IMTextMessage therefore never changes the view type returned for
        // it here.
        int contentType = getContentType(content);
        if (contentType != -1) {
            return contentType;
        }
        // Content of an unknown class that has no registered match uses the unsupported system
        // type, 32.
        return TYPE_UNSUPPORT_SYS_MESSAGE;
    }

    /**
     * Registers a holder factory for custom messages whose JSON action equals action. A new entry
     * takes the current counter value and advances the counter. If an equal entry is already
     * present, the new one replaces it in place but keeps its view type and action, so existing
     * numbers stay valid and the counter does not move.
     */
    public static void registerCustomMessage(String action, Class<?> clazz, ChatExtendHolderFactory chatHolderFactory) {
        if (PatchProxy.proxy(new Object[]{action, clazz, chatHolderFactory}, (Object) null, changeQuickRedirect, true, 39880, new Class[]{String.class, Class.class, ChatExtendHolderFactory.class}).isSupported) {
            return;
        }
        // The view type given here is the counter value at this moment. It is kept only if the
        // entry turns out to be new.
        ChatExtendObject chatExtendObject = new ChatExtendObject(action, TYPE_REGISTER_MESSAGE_START_INDEX, clazz, chatHolderFactory);
        if (mExtendCustomMessageType == null) {
            mExtendCustomMessageType = new ArrayList<>();
        }

        // contains and indexOf both rely on ChatExtendObject.equals to decide what counts as the
        // same registration.
        if (mExtendCustomMessageType.contains(chatExtendObject)) {
            int indexOf = mExtendCustomMessageType.indexOf(chatExtendObject);
            // Copying the old view type and action means numbers already handed out now resolve to
            // the new factory.
            chatExtendObject.setViewType(mExtendCustomMessageType.get(indexOf).getViewType());
            chatExtendObject.setAction(mExtendCustomMessageType.get(indexOf).getAction());
            mExtendCustomMessageType.set(indexOf, chatExtendObject);
            return;
        }

        mExtendCustomMessageType.add(chatExtendObject);
        TYPE_REGISTER_MESSAGE_START_INDEX++;
    }

    /**
     * Registers a holder factory for content of class clazz, ignoring a null clazz, and works like
     * registerCustomMessage. A new class gets the current counter value and advances it, while
     * re-registering an equal entry swaps in the new factory and keeps the old view type. For
     * example, registering A, then an action, then A again gives 1000, then 1001, and A stays at
     * 1000 with the counter at 1002.
     */
    public static void registerMessageType(Class<?> clazz, ChatExtendHolderFactory extendHolder) {
        if (PatchProxy.proxy(new Object[]{clazz, extendHolder}, (Object) null, changeQuickRedirect, true, 39879, new Class[]{Class.class, ChatExtendHolderFactory.class}).isSupported) {
            return;
        }

        if (clazz == null) return;
        // The counter is logged before it is known whether the entry is new, so for a
        // re-registration the logged type is not the one kept.
        LogUtil.d("IM_Dev", "registerMessageType clazz = " + clazz.getName() + " type = " + TYPE_REGISTER_MESSAGE_START_INDEX);

        ChatExtendObject extendObject = new ChatExtendObject(TYPE_REGISTER_MESSAGE_START_INDEX, clazz, extendHolder);
        if (mExtendType == null) {
            mExtendType = new ArrayList<>();
        }

        // A single indexOf serves as both the presence test and the position; -1 means no equal
        // entry exists.
        int indexOf = mExtendType.indexOf(extendObject);
        if (indexOf > -1) {
            extendObject.setViewType(mExtendType.get(indexOf).getViewType());
            mExtendType.set(indexOf, extendObject);
            return;
        } else {
            // Appending and advancing happen together, so each appended entry owns a distinct
            // number across both lists.
            mExtendType.add(extendObject);
            TYPE_REGISTER_MESSAGE_START_INDEX++;
        }
    }
}
