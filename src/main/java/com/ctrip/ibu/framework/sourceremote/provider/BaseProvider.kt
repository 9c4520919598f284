/*
 * Resolves a relative path against a root directory that subclasses supply through getRootPath.
 * buildPath returns the path only when it names an existing regular file. buildPath calls
 * buildPathWithoutCheck for the joined string and then checks that string on disk. Each method
 * first calls PatchProxy.proxy and returns that result instead when it reports isSupported.
 */
package com.ctrip.ibu.framework.sourceremote.provider

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File

open class BaseProvider {
    private fun buildPathWithoutCheck(relativePath: String): String {
        val result = PatchProxy.proxy(
            arrayOf(relativePath),
            this,
            changeQuickRedirect,
            false,
            15360,
            arrayOf(String::class.java)
        )
        if (result.isSupported) {
            return result.result as String
        }
        // The strings are joined with no separator added. Root "/data/x" and relative "a.png" give
        // "/data/xa.png", so either the root or the relative path must carry the slash.
        return getRootPath() + relativePath
    }

    open fun getRootPath(): String {
        return ""
    }

    fun buildPath(relativePath: String): String? {
        val result = PatchProxy.proxy(
            arrayOf(relativePath),
            this,
            changeQuickRedirect,
            false,
            15361,
            arrayOf(String::class.java)
        )
        if (result.isSupported) {
            return result.result as String?
        }
        val path = buildPathWithoutCheck(relativePath)
        val file = File(path)
        // The method returns null both when nothing exists at the path and when the path is a
        // directory.
        return if (!file.exists() || !file.isFile) null else path
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
