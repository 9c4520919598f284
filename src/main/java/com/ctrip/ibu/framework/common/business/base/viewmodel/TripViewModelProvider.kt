/*
 * Creates BaseViewModel instances through the Factory contract. NewInstanceFactory does this by
 * reflection on the class's no-argument constructor and is shared as one lazily built instance.
 * Each of its entry points first passes its arguments to PatchProxy with changeQuickRedirect, and
 * runs its own body only when the returned result is not supported.
 */
package com.ctrip.ibu.framework.common.business.base.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TripViewModelProvider {

    interface Factory {
        /**
         * Creates a new instance of the given {@code Class}.
         */
        fun <T : BaseViewModel> create(modelClass: Class<T>): T
    }

    open class NewInstanceFactory : Factory {
        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            /**
             * Built on first access through the instance getter and reused after that; the default
             * lazy mode is synchronized.
             */
            private val lazyInstance: NewInstanceFactory by lazy {
                NewInstanceFactory()
            }

            val instance: NewInstanceFactory
                get() {
                    val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13152, arrayOf<Class<*>>())
                    return if (patchProxyResult.isSupported) {
                        patchProxyResult.result as NewInstanceFactory
                    } else {
                        lazyInstance
                    }
                }
        }

        override fun <T : BaseViewModel> create(modelClass: Class<T>): T {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(modelClass), this, changeQuickRedirect, false, 13151, arrayOf<Class<*>>(Class::class.java))
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as T
            }
            try {
                // Checked reflection failures are wrapped in RuntimeException, and anything else
                // thrown by the constructor propagates unchanged.
                return modelClass.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }

        }
    }
}
