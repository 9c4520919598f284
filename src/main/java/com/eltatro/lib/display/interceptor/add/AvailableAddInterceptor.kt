/*
 * Lets the chain continue when ext.availableAdd is absent or returns true. For a unique
 * displayable that has a key, it also requires that DisplayManager does not already hold it.
 */
package com.eltatro.lib.display.interceptor.add

import app.interceptor.Interceptor2
import com.eltatro.lib.display.DisplayManager

internal class AvailableAddInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val ext = displayable.ext()
        val availableAdd = ext.availableAdd
        if (availableAdd == null || availableAdd.invoke()) {
            // Without a key or the unique flag, no duplicate check is made.
            if (ext.key == null || !ext.isUnique) {
                return chain.proceed(displayable)
            }
            if (!DisplayManager.instance.containsDisplay(ext)) {
                return chain.proceed(displayable)
            }
        }
        return false
    }
}
