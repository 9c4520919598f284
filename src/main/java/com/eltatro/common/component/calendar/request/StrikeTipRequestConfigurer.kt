/*
 * Sets the HTTP method to POST on the strike-tip request options used by CalendarService.
 */
package com.eltatro.common.component.calendar.request

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/** 罢工提示请求使用 POST。 */
object StrikeTipRequestConfigurer : (RequestOptions) -> Unit {
	override fun invoke(c: RequestOptions) {
		c.method = CTHTTPRequest.HTTPMethod.POST
	}
}
