/*
 * Serializable holder for an image item plus width and height. All arguments have defaults, so it
 * can be built with none.
 */
package com.eltatro.common.business.home.model.home

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class AtmosphereAnimation(var image:UrlItem? = null, var width:Int=0, var height:Int=0):Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
