/*
 * Describes the HTTP request that creates an agent session from order, business and page details,
 * and the reply to it, which carries the new session id, a message status and group details.
 */
package ctrip.android.imlib.sdk.llm

import com.meituan.robust.ChangeQuickRedirect
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse

class CreateAgentSession {

	data class Request(
		val orderId: String?,
		val bizType: Int,
		val buBizType: Int,
		val local: String,
		val pageCode: String?,
		val groupId: String?,
	) : IMHttpRequest() {
		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		/**
		 * The head is built when the request is constructed, so every instance already carries it
		 * before it is sent.
		 */
		init {
			head = IMHttpClientManager.instance().getFastJsonHead(null)
		}

		override fun url(): String? {
			return null
		}

		override fun path(): String {
			return "34417/createAgentSession"
		}
	}

	class Response : IMHttpResponse() {

		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		/**
		 * Code defaults to -1 and each other field to null until a reply fills them in;
		 * GroupInfo.bizType likewise starts at -1.
		 */
		var code = -1
		var msg: String? = null
		var messageStatus: MessageStatus? = null
		var sessionId: String? = null
		var groupInfo: GroupInfo? = null
	}

	class MessageStatus {
		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		var messageId: String? = null
		var status: String? = null
	}

	class GroupInfo {
		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		var id: String? = null
		var name: String? = null
		var bizType = -1
	}
}
