/*
 * Implements IMI18n by returning a fixed string literal as the shark app id, with no other
 * behaviour.
 */
package ctrip.android.imkit

import com.meituan.robust.ChangeQuickRedirect
import ctrip.android.imdomain.IMI18n

class IMI18nImpl : IMI18n {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

    }

    override fun getSharkAppId(): String = "YOUR_SHARK_APP_ID"
}
