package ctrip.android.imlib.sdk.llm

import com.meituan.robust.ChangeQuickRedirect
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse

/**
 * Asks the agent session to generate its last answer again. The answer names the new reply's
 * message and whether input stays blocked while it is generated.
 */
class ResendMessage {

	data class Request(
		val sessionId: String?
	) : IMHttpRequest() {
		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		init {
			head = IMHttpClientManager.instance().getFastJsonHead(null)
		}

		override fun url(): String? {
			return null
		}

		override fun path(): String {
			return "34417/resendMessage"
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
		var needBlockInput = false
	}
}
