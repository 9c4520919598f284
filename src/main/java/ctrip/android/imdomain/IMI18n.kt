/*
 * Provides the Shark app id; Default serves as IMDelegateManager's fallback.
 */
package ctrip.android.imdomain

interface IMI18n {
    fun getSharkAppId():String

    object Default:IMI18n {
        override fun getSharkAppId(): String = ""

    }
}
