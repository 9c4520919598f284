/*
 * Ties network requests to an optional lifecycle owner through the base scope and supplies its
 * request configuration through getCustomConfig.
 */
package com.eltatro.base.component.network

import androidx.lifecycle.LifecycleOwner
import com.eltatro.lib.tonet.scope.InnerTonetScope
import network.RequestOptions

class InnerTPScope(owner: LifecycleOwner?): InnerTonetScope(owner) {

    // No extra request configuration is applied
    private val customConfig: RequestOptions.() -> Unit = {
    }

    /**
     * Returns the same stored lambda on every call.
     */
    override fun getCustomConfig(): RequestOptions.() -> Unit = customConfig
}
