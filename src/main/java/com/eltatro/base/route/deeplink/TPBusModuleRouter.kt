/*
 * This module router handles no URI, because goTo always returns false.
 */
package com.eltatro.base.route.deeplink

import android.content.Context
import android.net.Uri

class TPBusModuleRouter : IModuleRouter {

    override fun goTo(context: Context, uri: Uri): Boolean {
        return false
    }

}
