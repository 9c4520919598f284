/*
 * Intercepts routing when the URI has needLogin=1 and the user is not registered. It opens the
 * login-way chooser with the full URI as the deeplink and returns true, so the caller stops
 * routing; otherwise it returns false.
 */
package crn

import android.content.Context
import android.net.Uri
import app.locale.UserProfileStore
import app.router.TrainNavigator
import com.eltatro.base.model.local.TPLocalSignInModel

/**
 * CRN页面路由中登录拦截处理器
 * 检测到需要登录且用户未登录时，跳转到登录页面
 */
abstract class LoginRedirectHandler {

    fun handleLoginRedirect(context: Context, uri: Uri): Boolean {
        if ("1" == uri.getQueryParameter("needLogin")
            && !UserProfileStore.isRegisteredUser()
        ) {
            val model = TPLocalSignInModel()
            model.source = "go_login_from_router"
            model.deeplinkUrl = uri.toString()
            TrainNavigator.openLoginWayChooser(context, model)
            return true
        }
        return false
    }
}
