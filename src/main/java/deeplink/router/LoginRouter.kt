/*
 * Handles the /login deeplink by opening the login chooser for unregistered users when the
 * SwitchConfig flag allows it.
 */
package deeplink.router

import android.content.Context
import android.net.Uri
import app.locale.UserProfileStore
import app.router.TrainNavigator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.model.local.TPLocalSignInModel
import com.tencent.matrix.trace.core.AppMethodBeat

class LoginRouter {
    /**
     * Fixed for each instance. DeeplinkRouter builds a new LoginRouter for each link, so a config
     * change applies from the next link on.
     */
    private val checkLoginEnabled: Boolean

    init {
        AppMethodBeat.i(4717)
        val config = AppMobileConfigLiveData.findConfigByCategory("SwitchConfig")
        // Defaults to true when the SwitchConfig category is absent or lacks checkLoginToLogin.
        checkLoginEnabled = if (config != null) config.configJSON().optBoolean("checkLoginToLogin", true) else true
        AppMethodBeat.o(4717)
    }

    /**
     * Handle login deep link.
     */
    fun handleLogin(context: Context, uri: Uri): Boolean {
        AppMethodBeat.i(4718)
        val patch = PatchProxy.proxy(
            arrayOf(context, uri),
            this,
            changeQuickRedirect,
            false,
            23954,
            arrayOf(Context::class.java, Uri::class.java)
        )
        if (patch.isSupported) {
            val result = patch.result as Boolean
            AppMethodBeat.o(4718)
            return result
        }
        val path = uri.path
        // Exact, case-sensitive match, so /Login or /login/ return false.
        if (path != "/login") {
            AppMethodBeat.o(4718)
            return false
        }
        // A registered user or a disabled switch gives false, and DeeplinkRouter then reports the
        // link as not handled.
        if (checkLoginEnabled && !UserProfileStore.isRegisteredUser()) {
            val signInModel = TPLocalSignInModel()
            val loginSource = uri.getQueryParameter("source")
            signInModel.setSource("go_login_from_deeplink")
            // source=3 gives 3; a missing or non-numeric value such as source=abc gives 0.
            signInModel.setLoginSource(loginSource?.toIntOrNull() ?: 0)
            signInModel.setDeeplinkUrl(uri.toString())
            TrainNavigator.openLoginWayChooser(context, signInModel)
            AppMethodBeat.o(4718)
            return true
        }
        AppMethodBeat.o(4718)
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
