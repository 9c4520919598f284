/*
 * Supplies CommConfig.TestConfig with a sub-environment name. When Env.isFAT is true, the name is
 * read from ServerEnvConfig.getSubEnv; otherwise it is an empty string. The companion also holds a
 * separate mutable soaSubEnv string, which starts empty and whose getter and setter pass through
 * PatchProxy before touching the backing field.
 */
package com.ctrip.ibu.network.params

import app.common.ServerEnvConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.env.Env
import ctrip.business.comm.CommConfig

class TripSOTPTestConfig() : CommConfig.TestConfig() {
    override fun getSubEnv(): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17143, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        // Outside FAT the result is "" whatever ServerEnvConfig holds.
        return if (Env.isFAT()) getFatSubEnv() else ""
    }

    private fun getFatSubEnv(): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17144, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            return patchResult.result as String
        }

        return ServerEnvConfig.getSubEnv()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Shared across the process through the companion object, and getSubEnv never reads it, so
         * setting it does not change what getSubEnv returns.
         */
        var soaSubEnv: String = ""
            get() {
                val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17145, arrayOf<Class<*>>())
                if (patchResult.isSupported) {
                    return patchResult.result as String
                }

                return field
            }
            set(value) {
                // When a patch handles the setter, the early return leaves the old value in place.
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 17146,
                                arrayOf<Class<*>>(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

    }
}
