/*
 * Decides whether a displayable can be put on its page and, if so, shows it on the main thread,
 * returning that outcome rather than handing on to further interceptors. It first rejects a
 * missing or unavailable page decorator, a page that already has a display unless multiple shows
 * are allowed, and a displayable that is already showing. It then looks for a fragment stored
 * under the displayable's key. An existing Displayable fragment is registered with the decorator
 * again; otherwise the displayable is displayed and registered only if that succeeds.
 */
package com.app.lib.display.interceptor

import com.app.lib.display.DisplayManager
import com.app.lib.display.core.Displayable
import intercept.Interceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DisplayKeys
import com.app.lib.display.utils.DisplayLog

class DisplayShowInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        val showInPage = ext.showInPage
        val decorator = DisplayManager.instance.getPageDecorator(showInPage)
        // When showInPage is null, only a missing decorator fails here, and the page's
        // availability is not checked at this point.
        if (decorator == null || showInPage != null && !decorator.available()) {
            DisplayLog.logger.warn("DisplayShow", ext, "显示失败，当前页面不可用")
            return false
        }
        // Setting ignoreMultiShow lets a display stack on a page that already shows others.
        if (!ext.ignoreMultiShow && decorator.hasDisplays()) {
            DisplayLog.logger.warn("DisplayShow", ext, "显示失败，当前页面存在正在显示中的弹窗")
            return false
        }
        if (displayable.isShowing) {
            DisplayLog.logger.warn("DisplayShow", ext, "显示失败，当前显示体已经显示，无需再显示")
            return false
        }

        // The fragment lookup and display run on Dispatchers.Main, and the block's result becomes
        // this method's return value.
        return withContext(Dispatchers.Main) {
            val fragmentManager = decorator.findFragmentManager()
            if (null == fragmentManager) {
                return@withContext false
            } else {
                // A fragment with the same tag already exists: restore it instead of showing a new one
                val fragment = fragmentManager.findFragmentByTag(DisplayKeys.keyOf(displayable))
                // The restore path registers the found fragment, not the chain's displayable, and
                // skips the availability check below.
                if (fragment is Displayable) {
                    decorator.showDisplay(fragment)
                    DisplayLog.logger.info("DisplayShow", ext, "正在恢复显示...[${displayable::class.java.simpleName}]")
                    return@withContext true
                } else  {
                    // This is the only availability check when showInPage is null.
                    if (!decorator.available()) {
                        return@withContext false
                    }
                    val result = displayable.display(fragmentManager, DisplayKeys.keyOf(displayable))
                    if (result) {
                        DisplayLog.logger.info("DisplayShow", ext, "正在显示...[${displayable::class.java.simpleName}]")
                        decorator.showDisplay(displayable)
                    }
                    return@withContext result
                }
            }
        }
    }
}
