/*
 * Exposes build flags and version info as properties. The release flag and an inner version name
 * are read by reflection from a generated class. The public version name and code come from the
 * PackageManager entry for the running package, reached through the application context.
 * appVersionName and appVersionCode keep the first result of the uncached versionName and
 * versionCode getters. When a value can't be read, the code falls back to release, an empty string
 * or 0.
 */
package com.eltatro.base.helper

import android.content.pm.PackageManager
import com.eltatro.base.application.PalApplication
import java.lang.reflect.Field

/**
 * Values come from com.eltatro.app.BuildConfig by reflection; each lazy property is read once per
 * process and then cached.
 */
object TPBuildConfig {
    @JvmStatic
    val isAppRelease: Boolean by lazy {
        var isRelease: Boolean? = null
        try {
            val field: Field = Class.forName("com.eltatro.app.BuildConfig").getDeclaredField("isAppRelease")
            field.isAccessible = true
            isRelease = field.get(null) as Boolean?
        } catch (e: Exception) {
        }
        // Treated as a release build when the flag cannot be read
        isRelease ?: true
    }


    @JvmStatic
    val isAppDebug: Boolean by lazy {
        // Repeats the isAppRelease lookup on its own, with the same default, so the two properties
        // always hold opposite values.
        var isRelease: Boolean? = null
        try {
            val field = Class.forName("com.eltatro.app.BuildConfig").getDeclaredField("isAppRelease")
            field.isAccessible = true
            isRelease = field.get(null) as Boolean?
        } catch (e: Exception) {
        }
        // A true flag gives false, and a missing flag also gives false, because an unread flag
        // counts as release.
        !(isRelease ?: true)
    }

    @JvmStatic
    val appInnerVersionName: String by lazy {
        var versionName: String? = null
        try {
            val field = Class.forName("com.eltatro.app.BuildConfig").getDeclaredField("TrainPalVersionCtripName")
            field.isAccessible = true
            versionName = field.get(null) as String?
        } catch (e: Exception) {
        }
        // Empty when the field is missing or is not a String, since the failed cast is caught
        // above.
        versionName ?: ""
    }

    @JvmStatic
    val appVersionName: String by lazy {
        // Caches the first value of the getter below, so later reads in the same process never
        // query the PackageManager again.
        versionName
    }

    @JvmStatic
    val appVersionCode: Int by lazy {
        versionCode
    }

    @JvmStatic
    val appPackageName: String by lazy {
        PalApplication.getContext().packageName
    }

    /**
     * Reads a static field of the given BuildConfig class by reflection; returns null when the
     * field is missing or not of type [T].
     */
    @JvmStatic
    @JvmOverloads
    inline fun <reified T> getAppBuildConfig(
        fieldName: String?,
        buildConfigPath: String = "com.eltatro.app.BuildConfig"
    ): T? {
        var config: T? = null
        // A null name returns before any reflection is tried.
        if (fieldName == null) {
            return null
        }
        try {
            val field = Class.forName(buildConfigPath).getDeclaredField(fieldName)
            field.isAccessible = true
            config = field.get(null) as T?
        } catch (e: Exception) {
        }
        return config
    }

    /**
     * Queries the PackageManager on every access; if the package is not found, the value stays
     * empty.
     */
    val versionName: String
        get() {
            val context = PalApplication.getContext()
            var versionName = ""
            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
                versionName = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

    val versionCode: Int
        get() {
            val context = PalApplication.getContext()
            // Stays 0 when the package lookup throws NameNotFoundException.
            var versionCode = 0
            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
                versionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionCode
        }
}
