/*
 * Routes a module page request: goTo matches the page name against "tallaRelPage" without regard
 * to case and hands the Bundle to openTallaRelPage, which reads the "param" string and starts
 * TallaRelActivity with it. Any other page name returns a failed RouterResult that carries a
 * RouterPageNameError.
 */
package com.ctrip.basecomponents.tallarel.bussiness.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ctrip.basecomponents.tallarel.bussiness.view.TallaRelActivity
import com.ctrip.ibu.framework.router.IModuleRouter
import com.ctrip.ibu.framework.router.RouterResult
import com.ctrip.ibu.framework.router.error.RouterPageNameError

class TallaRelRouter : IModuleRouter {

    private fun openTallaRelPage(context: Context?, params: Bundle?) {
        // A null context, a null bundle or an empty "param" value opens nothing and raises no
        // error.
        if (context == null || params == null) return
        val urlParam = params.getString("param")
        if (urlParam.isNullOrEmpty()) return
        val intent: Intent = TallaRelActivity.getIntent(context, urlParam)
        context.startActivity(intent)
    }

    override fun goTo(context: Context?, page: String?, params: Bundle?): RouterResult {
        when {
            "tallaRelPage".equals(page, ignoreCase = true) -> {
                openTallaRelPage(context, params)
                // A matching page name always reports success, even when openTallaRelPage
                // returned early without opening anything.
                return RouterResult(true)
            }

            else -> return RouterResult(false, RouterPageNameError(page))
        }
    }
}
