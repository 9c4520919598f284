/*
 * Handles the "/login" deeplink by opening the sign-in page when the user is not logged in, and
 * returns true only in that case. Any other path, or a user who is already logged in, returns
 * false.
 */
package com.eltatro.base.route.deeplink

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.eltatro.base.constant.common.Login
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.route.RouterHelper

class TPCommonModuleRouter : IModuleRouter {

    override fun goTo(context: Context, uri: Uri): Boolean {
        // The context must be an Activity, because this cast runs before the path is checked.
        val activity = context as Activity
        when (uri.path) {
            "/login" -> {
                if (!Login.isLogin()) {
                    val signInModel = TPLocalSignInModel()
                    val source = uri.getQueryParameter("source")
                    signInModel.source = "go_login_from_deeplink"
                    // A missing or non-numeric "source" gives a loginSource of 0. The full
                    // deeplink URI is stored on the model.
                    signInModel.loginSource = source?.toIntOrNull() ?: 0
                    signInModel.deeplinkUrl = uri.toString()
                    RouterHelper.goTo_SignIn_Index(context, signInModel)
                    return true
                }
            }
        }
        return false
    }

}
