package ctrip.android.basebusiness.remote.util

import android.content.Context
import ctrip.foundation.FoundationContextHolder

/**
 * Data helpers for remote bundles: where each installed bundle was unzipped, and the hidden names
 * that the remote loaders look up.
 *
 * The loaders name classes, fields, methods and storage keys only as Base64 literals passed to
 * [decodeBase64Str]. By the project's rule those hidden strings are not decoded here: the value is
 * handed back as given, so each reflective lookup fails and its caller's fallback runs (remote
 * bundles and the trip tools stay off).
 */
object RemoteDataUtil {

    private const val PREFS_NAME = "remote_bundle_unzip_dirs"

    /** Hands the literal back unchanged; see the class comment. */
    @JvmStatic
    fun decodeBase64Str(value: String?): String = value ?: ""

    /** Remembers the folder that bundle [name] was unzipped to, under the store key [key]. */
    @JvmStatic
    fun storageSuccessRemoteUnzipDirPath(name: String?, dirPath: String?, key: String?) {
        val context = FoundationContextHolder.getContext() ?: return
        if (name.isNullOrEmpty()) return
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(key.orEmpty() + "_" + name, dirPath.orEmpty()).apply()
    }

    /** The folder that bundle [name] was last unzipped to, or "" when none was stored. */
    @JvmStatic
    fun getSuccessRemoteUnzipDirPath(name: String?, key: String?): String {
        val context = FoundationContextHolder.getContext() ?: return ""
        if (name.isNullOrEmpty()) return ""
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(key.orEmpty() + "_" + name, "").orEmpty()
    }
}
