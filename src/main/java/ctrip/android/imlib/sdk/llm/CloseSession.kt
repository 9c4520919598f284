/*
 * Describes the HTTP request that closes a session by its id, and the reply to it, which carries a
 * code and a message.
 */
package ctrip.android.imlib.sdk.llm

import com.meituan.robust.ChangeQuickRedirect
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse

class CloseSession {

	data class Request(
		val sessionId: String
	) : IMHttpRequest() {

		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		/**
		 * Each request builds its head from the client manager when it is constructed; path()
		 * names the endpoint, while url() returns null.
		 */
		init {
			head = IMHttpClientManager.instance().getFastJsonHead(null)
		}

		override fun url(): String? {
			return null
		}

		override fun path(): String {
			return "34417/closeSession"
		}
	}

	class Response : IMHttpResponse() {

		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		var code: Int = -1
		var msg: String? = null
	}
}
