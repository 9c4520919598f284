/*
 * Setters that fill a guide dialog's title, texts and reminders, plus a confirm button listener, a
 * styled description view and the skip/confirm callback.
 */
package ctrip.android.pay.verifycomponent.guide

import android.view.View

interface GuideView {

    fun setDescription(description: String)
    
    fun setUpgradeRemind(description: String)

    fun setGiveUpRemind(description: String)

    fun setTitle(title: String)

    val callback: GuideCallback?

    fun showDescription(description: CharSequence, visibility: Int)

    fun setConfirmButton(text: String, listener: View.OnClickListener)
}
