package ctrip.android.imlib.sdk.llm

import com.meituan.robust.ChangeQuickRedirect
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse
import ctrip.android.imlib.sdk.model.IMMessage
import ctrip.android.imlib.sdk.utils.MessageUtil

/**
 * Sends a user's message into an agent (LLM) session. The answer says whether the reply is still
 * being generated (needLoading), whether input stays blocked meanwhile, and the session the
 * message landed in.
 */
class SendMessage {

	data class Request(
		val sessionId: String?,
		val bizType: Int,
		val local: String?,
	) : IMHttpRequest() {
		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		var localId: String? = null
		var partnerJid: String? = null
		var threadId: String? = null
		var msgType: String? = null
		var messageBody: String? = null

		init {
			head = IMHttpClientManager.instance().getFastJsonHead(null)
		}

		/** Fills in the fields that come from the message being sent; returns this request. */
		fun mergeWithMessage(message: IMMessage): Request {
			localId = message.localId
			partnerJid = message.partnerJId
			threadId = message.threadId
			msgType = MessageUtil.getXmppMessageType(message)
			messageBody = MessageUtil.getXmppMessageBody(message, true)
			return this
		}

		override fun url(): String? {
			return null
		}

		override fun path(): String {
			return "34417/sendMessage"
		}
	}

	class Response : IMHttpResponse() {
		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		/**
		 * -1 stays in place when the response has no code.
		 */
		var code = -1
		var msg: String? = null
		var messageId: String? = null
		var needLoading = false
		var needBlockInput = false
		var latestSessionId: String? = null
	}
}
