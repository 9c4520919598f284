/*
 * Carries the settings a chat screen is opened with, as a Serializable set of mutable fields with
 * no behavior of its own. Most fields are @JvmField, so Java code reads and writes them as plain
 * public fields. The few without it, such as configAIMode, messageCountFirstGet, hotelEmail,
 * pmSpotId and sessionScene, are reached from Java through generated getters and setters. Every
 * field starts at the default shown and keeps it until a caller assigns another value.
 */
package ctrip.android.imdomain.model

import com.alibaba.fastjson.JSONObject

import ctrip.android.imlib.sdk.implus.ai.BU
import ctrip.android.imlib.sdk.implus.ai.Member
import ctrip.android.imlib.sdk.model.IMMessage

import java.io.Serializable

class ChatStartOptions : Serializable {

    @JvmField
    var threadId: String? = null

    @JvmField
    var originToken: String? = null

    @JvmField
    var fromPush: Boolean = false

    @JvmField
    var isLeaf: Boolean = false

    @JvmField
    var homeUrl: String? = null

    @JvmField
    var conversationMode = 0
    @JvmField
    var configChatMode = 1
    @JvmField
    var configAgentMode = 1
    var configAIMode = 0
    @JvmField
    var previewQToken: String? = null

    var messageCountFirstGet = 20//首次拉取到内存的消息数量


    /**
     * Defaults to 2, unlike the other integer mode fields, which start at 0 or 1.
     */
    @JvmField
    var currentMode: Int = 2
    // 会话模式
    @JvmField
    var sessionMode = 0

    /**
     * Despite the is-prefix this holds a nullable String, not a Boolean, so callers must compare
     * its text rather than test it as a flag.
     */
    var isC2CForPersonalMsg: String? = null

    @JvmField
    var shopUrl: String? = null

    @JvmField
    var bizType: Int = 0
    @JvmField
    var bu: String? = null
    @JvmField
    var profile: String? = null
    var hotelEmail: String? = null //酒店邮箱地址
    /**
     * 从哪个页面进入IM
     */
    @JvmField
    var fromPageCode: String? = null
    var pmSpotId: String? = null
    var pmBizType: String? = null

    @JvmField
    var extraJsonStr: String? = null
    @JvmField
    var chatTitle: String? = null
    @JvmField
    var thirdPartyToken: String? = null
    var xqhHome: String? = null
    @JvmField
    var showOrderChoose = false
    var sourceForC2C: String? = null
    var sourceGidForC2C: String? = null

    /**
     * 是用户直属BU还是接待BU
     */
    @JvmField
    var fromBU = false
    @JvmField
    var respBU: BU? = null

    @JvmField
    var preSale: String? = null
    /**
     * 携带预制消息
     */
    @JvmField
    var reqMsgList: List<String>? = null
    @JvmField
    var sceneCode: String? = null

    /**
     * 服务人员的语言
     */
    @JvmField
    var agentLanguage: String? = null

    /**
     * Held as a fastjson JSONObject instance, unlike extraJsonStr and the other Str fields, which
     * carry plain text.
     */
    @JvmField
    var preCardInfo: JSONObject? = null

    @JvmField
    var faqExtInfo: String? = null

    @JvmField
    var startServiceTime: String? = null

    @JvmField
    var sessionBuBizType = 0

    @JvmField
    var fakeMsgType: String? = null

    @JvmField
    var fakeMsgExt: String? = null

    /**
     * 伪消息对应的action事件
     */
    @JvmField
    var fakeMsgAction: String? = null

    @JvmField
    var callAgentParams: String? = null
    var spotDetailUrl: String? = null
    @JvmField
    var chatFrom: String? = null
    @JvmField
    var chatId: String? = null

    /**
     * ai呼叫参数
     */
    @JvmField
    var aiParamStr: String? = null

    /**
     * ai订单id
     */
    @JvmField
    var aiOrderStr: String? = null

    /**
     * ai qa输入框提交的类型
     */
    @JvmField
    var aiQAInputType: String? = null

    /**
     * ai qa输入框提交的value
     */
    @JvmField
    var aiQAValue: String? = null

    /**
     * ai qa输入框的key
     */
    @JvmField
    var aiQAKey: String? = null

    /**
     * ai qa 输入框
     */
    @JvmField
    var aiQAInputData: String? = null
    @JvmField
    var aiQDisclaimer: String? = null
    @JvmField
    var aiSessionId: String? = null
    @JvmField
    var aiImgInfoStr: String? = null
    @JvmField
    var aiUserLevel: Int = 0
    @JvmField
    var stopChatActionToast: String? = null
    @JvmField
    var stopChatInputTip: String? = null
    @JvmField
    var needBlockInput: Boolean = false
    /**
     * This is the one Boolean field here that starts true; every other Boolean field defaults to
     * false.
     */
    @JvmField
    var sessionValid: Boolean = true
    //会话场景值
    var sessionScene: String? = null

    @JvmField
    var bizTypeUnused: Boolean = false

    @JvmField
    var needLoading: Boolean = false

    @JvmField
    var needShowAgentTransmitButton = false

    @JvmField
    var imPlusJumpType: Int = 0

    @JvmField
    var needBuFoot: Boolean = false
    @JvmField
    var chatMessage: IMMessage? = null
    /**
     * The out projection lets readers take elements as Member but blocks adding elements through
     * this reference, so a list of any Member subtype can be assigned here.
     */
    @JvmField
    var members: MutableList<out Member>? = null

    /**
     * 上次存储的最后一条消息ID
     */
    @JvmField
    var lastMsgIdInDB = ""

    @JvmField
    var faqComTools :Boolean = false
    @JvmField
    var menuComTools :Boolean = false
    @JvmField
    var queueComTools :Boolean = false
}
