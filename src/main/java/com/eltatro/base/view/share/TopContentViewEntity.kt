/*
 * Serializable holder pairing an optional view with optional Base64 background text, both null
 * until set.
 */
package com.eltatro.base.view.share

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class TopContentViewEntity : Serializable {
    var view:View? = null
    var backgroundBase64Data:String? = null
    companion object{
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
