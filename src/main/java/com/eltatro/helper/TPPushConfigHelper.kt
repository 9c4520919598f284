/*
 * Uploads the device's Firebase messaging token to the server for a logged-in user, tagged by
 * whether it follows sign-in or app start. The token arrives asynchronously, then a coroutine
 * builds the JSON config and sends it as a POST request.
 */
package com.eltatro.helper

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.eltatro.base.common.livedata.AppUserLiveData
import com.eltatro.base.component.network.createScope
import com.eltatro.lib.tonet.request.RequestBuilder
import ctrip.android.httpv2.CTHTTPRequest
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory

class TPPushConfigHelper {
	
	companion object{
		@JvmStatic
		fun uploadFCMPushConfig(context: Context, type: PushType) {
			//退出登录直接返回
			if (type == PushType.LOG_OUT) return
			// Skips the upload unless AppUserLiveData reports a valid user.
			if (!AppUserLiveData.isOk()) {
				return
			}
			
			FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
				if (!task.isSuccessful) {
					// A failed token fetch is dropped without retrying.
					return@OnCompleteListener
				}
				
				val fcmToken = task.result
				
				createScope().launch{
					val json = createConfig()
						.put("fcmToken", fcmToken)
						.put("source", when (type) {
							// Any type other than SIGN_IN that reaches here is reported as
							// appStart.
							PushType.SIGN_IN -> "login"
							else -> "appStart"
						})
						.getJson()
					
					val code = ResultCodeFactory.create(30099, "uploadDeviceToken")
					val request = RequestBuilder
						.FACTORY
						.request(code.code, code.name, Any::class.java)
						.configure(getHandler())
						.configure(null)
						.config {
							method = CTHTTPRequest.HTTPMethod.POST
						}.withParams(json)
					
					request.awaitResponse(true)
				}
			})
		}
	}
}
