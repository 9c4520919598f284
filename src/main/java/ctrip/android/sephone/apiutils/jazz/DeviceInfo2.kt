/*
 * Builds identifier and package-metadata strings for the running app from Build fields and
 * PackageManager, reaching PackageManager through the Application kept by AppContextHolder, so
 * that holder must be set before most lookups succeed. Most getters first call a method on
 * Instance.getInstance().appinfoModel and return its value when non-empty. Otherwise they query
 * PackageManager and pass the result to a second appinfoModel method; when the query throws,
 * ErrorTag's tag is passed instead. The fingerprint and the signature digest are MD5 values built
 * by chaining other getters. Each method except getEmptyString first lets PatchProxy.proxy supply
 * the result when it reports the call as supported.
 */
package ctrip.android.sephone.apiutils.jazz

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.sephone.api.Instance
import deviceinfo.ErrorTag
import deviceinfo.Md5Util

class DeviceInfo2 {

    companion object DeviceInfoReader {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun getDeviceSerialId(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50585, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            // The device name and the serial are joined with no separator before hashing, so a
            // change in either changes the result.
            return Md5Util.instance.md5(Build.DEVICE + Build.SERIAL)
        }


        fun getDeviceFingerprint(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50586, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            // Each part goes through its own getter, so one call may also pass values to
            // appinfoModel; because lastUpdateTime is included, the fingerprint changes when the
            // app is updated.
            return Md5Util.instance.md5(getVersionName() + getVersionCode() + getLastUpdateTime())
        }

        fun getSessionId(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50588, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            // Time in milliseconds followed by the pid, e.g. 123456 and 789 give the input
            // "123456789", so each call normally yields a new value and nothing is stored.
            return Md5Util.instance.md5(
                "${System.currentTimeMillis()}${android.os.Process.myPid()}"
            )
        }

        fun getSignatureDigest(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50589, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            // Hashes the '|'-joined text from getSignatureHash again, so it follows that method's
            // early returns and fallbacks.
            return Md5Util.instance.md5(getSignatureHash())
        }

        fun getSignatureHash(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50590, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val instance = Instance.getInstance()
            var model = instance.appinfoModel
            val value = model.a()
            // A non-empty result from appinfoModel.a() is returned at once and skips the
            // PackageManager query; null or empty falls through.
            if (value?.let { it.isNotEmpty() } == true)
                return value
            // Without an Application there is no PackageManager, so the empty string is returned
            // and appinfoModel.i() is not called.
            if (AppContextHolder.getAppContext() == null) {
                return ""
            }
            val context = AppContextHolder.getAppContext() ?: return ""
            val pm = context.packageManager ?: return ""
            val packageName = AppContextHolder.getAppContext()?.packageName
            // An empty package name yields ErrorTag's tag, not the empty string used for a missing
            // context, and also skips appinfoModel.i().
            if (packageName.isNullOrEmpty()) {
                return ErrorTag.provider.getTag()
            }
            // API 28 and above read signingInfo.apkContentsSigners, older levels read the
            // deprecated signatures array; either may come back null and is handled in the let
            // block.
            var signaturesBase64 :String? = try {
                (if (Build.VERSION.SDK_INT >= 28) {
                    // API 28+：必须用 GET_SIGNING_CERTIFICATES
                    val pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    pi?.signingInfo?.apkContentsSigners
                } else {
                    // API 28 以下：用 GET_SIGNATURES，并抑制弃用警告
                    @Suppress("DEPRECATION")
                    val pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    pi?.signatures
                }).let {
                    signatures ->
                    // 各签名的 MD5 以 "|" 连接
                    var signaturesHash = ""
                    // Each signature's character form is hashed and the hashes are joined with
                    // '|', e.g. two signers give "h1|h2"; a null or empty array produces the empty
                    // string.
                    if (!signatures.isNullOrEmpty()) {
                        signatures.forEach { sig ->
                            sig?.toCharsString()?.let { chars ->
                                var hash = Md5Util.instance.md5(chars)
                                if (!hash.isNullOrEmpty()) {
                                    // The separator goes only before the second and later
                                    // non-empty hashes, so a signature with no chars or an empty
                                    // hash leaves no stray '|'.
                                    if (signaturesHash.isNotEmpty()) {
                                        signaturesHash += "|"
                                    }
                                    signaturesHash += hash
                                }
                            }
                        }
                        signaturesHash
                    } else {
                        ""
                    }

                }

            } catch (e: Exception) {
                // Any exception from getPackageInfo, such as NameNotFoundException for a missing
                // package, replaces the whole result with ErrorTag's tag.
                ErrorTag.provider.getTag()
            }
            // The result, including the empty string from having no signers, is passed to
            // appinfoModel.i() before being returned.
            Instance.getInstance().appinfoModel.i(signaturesBase64 ?: ErrorTag.provider.getTag())
            return signaturesBase64 ?: ErrorTag.provider.getTag()
        }

        fun getNativeLibraryDir(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50591, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val instance = Instance.getInstance()
            var model = instance.appinfoModel
            val value = model.e()
            // Same order as the signature lookup: e() is consulted first and m() receives the
            // newly read value.
            if (value?.let { it.isNotEmpty() } == true)
                return value
            val pm = AppContextHolder.getAppContext()?.packageManager
            val packageName = AppContextHolder.getAppContext()?.packageName
            // With no package name the value from e() is returned unchanged and m() is not called.
            if (packageName.isNullOrEmpty()) {
                return value
            }
            var nativeLibraryDir = try {
                // Flags 0 suffice for nativeLibraryDir; a missing package throws
                // NameNotFoundException, which the catch turns into ErrorTag's tag.
                pm?.getApplicationInfo(packageName, 0)?.nativeLibraryDir.toString()
            } catch (e: Exception) {
                ErrorTag.provider.getTag()
            }
            Instance.getInstance().appinfoModel.m(nativeLibraryDir)
            return nativeLibraryDir
        }

        fun getVersionName(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50579, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val instance = Instance.getInstance()
            var model = instance.appinfoModel
            val value = model.h()
            // A non-empty h() value wins; otherwise versionName is read and passed to p() below.
            if (value?.let { it.isNotEmpty() } == true)
                return value
            val pm = AppContextHolder.getAppContext()?.packageManager
            val packageName = AppContextHolder.getAppContext()?.packageName
            if (packageName.isNullOrEmpty()) {
                return value
            }
            var versionName = try {
                // versionName is filled without extra PackageManager flags, so 0 is passed.
                pm?.getPackageInfo(packageName, 0)?.versionName.toString()
            } catch (e: Exception) {
                ErrorTag.provider.getTag()
            }
            Instance.getInstance().appinfoModel.p(versionName)
            return versionName
        }

        fun getVersionCode(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50580, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val instance = Instance.getInstance()
            var model = instance.appinfoModel
            val value = model.g()
            // A non-empty g() value wins; otherwise the version code is read and passed to o().
            if (value?.let { it.isNotEmpty() } == true)
                return value
            val pm = AppContextHolder.getAppContext()?.packageManager
            val packageName = AppContextHolder.getAppContext()?.packageName
            if (packageName.isNullOrEmpty()) {
                return value
            }
            var versionCode = try {
                // Uses the deprecated int versionCode as decimal text, e.g. 42 becomes "42".
                pm?.getPackageInfo(packageName, 0)?.versionCode.toString()
            } catch (e: Exception) {
                ErrorTag.provider.getTag()
            }
            Instance.getInstance().appinfoModel.o(versionCode)
            return versionCode
        }

        fun getSourceDir(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50581, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val instance = Instance.getInstance()
            var model = instance.appinfoModel
            val value = model.f()
            // A non-empty f() value wins; otherwise sourceDir is read and passed to n().
            if (value?.let { it.isNotEmpty() } == true)
                return value
            val pm = AppContextHolder.getAppContext()?.packageManager
            val packageName = AppContextHolder.getAppContext()?.packageName
            if (packageName.isNullOrEmpty()) {
                return value
            }
            var sourceDir = try {
                // sourceDir is the path of the installed base APK taken from ApplicationInfo.
                pm?.getApplicationInfo(packageName, 0)?.sourceDir.toString()
            } catch (e: Exception) {
                ErrorTag.provider.getTag()
            }
            Instance.getInstance().appinfoModel.n(sourceDir)
            return sourceDir
        }

        fun getLastUpdateTime(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50578, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val instance = Instance.getInstance()
            var model = instance.appinfoModel
            val value = model.d()
            // A non-empty d() value wins; otherwise the update time is read and passed to l().
            if (value?.let { it.isNotEmpty() } == true)
                return value
            val pm = AppContextHolder.getAppContext()?.packageManager
            val packageName = AppContextHolder.getAppContext()?.packageName
            if (packageName.isNullOrEmpty()) {
                return value
            }
            var lastUpdateTime = try {
                // lastUpdateTime is milliseconds since the epoch rendered as decimal text, e.g.
                // 1000L becomes "1000".
                pm?.getPackageInfo(packageName, 0)?.lastUpdateTime.toString()
            } catch (e: Exception) {
                ErrorTag.provider.getTag()
            }
            Instance.getInstance().appinfoModel.l(lastUpdateTime)
            return lastUpdateTime
        }

        /**
         * The only method here that does not go through PatchProxy.proxy.
         */
        fun getEmptyString(): String {
            return ""
        }

        fun getFirstInstallTime(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50577, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val instance = Instance.getInstance()
            var model = instance.appinfoModel
            val value = model.c()
            // A non-empty c() value wins; otherwise the install time is read and passed to k().
            if (value?.let { it.isNotEmpty() } == true)
                return value
            val pm = AppContextHolder.getAppContext()?.packageManager
            val packageName = AppContextHolder.getAppContext()?.packageName
            if (packageName.isNullOrEmpty()) {
                return value
            }
            var firstInstallTime = try {
                // Unlike lastUpdateTime, firstInstallTime stays the same across updates of one
                // install.
                pm?.getPackageInfo(packageName, 0)?.firstInstallTime.toString()
            } catch (e: Exception) {
                ErrorTag.provider.getTag()
            }
            Instance.getInstance().appinfoModel.k(firstInstallTime)
            return firstInstallTime
        }

        fun getAppLabel(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50587, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val instance = Instance.getInstance()
            var model = instance.appinfoModel
            val value = model.b()
            if (value?.let { it.isNotEmpty() } == true)
                return value
            var res = ErrorTag.provider.getTag()
            val pm = AppContextHolder.getAppContext()?.packageManager
            val packageName = AppContextHolder.getAppContext()?.packageName
            // Unlike the other package getters, an empty package name returns ErrorTag's tag here,
            // not the value from b().
            if (packageName.isNullOrEmpty()) {
                return ErrorTag.provider.getTag()
            }
            res = try {
                val labelRes = pm?.getApplicationInfo(packageName, 0)?.labelRes
                // labelRes is a string resource id; an app whose label is not a resource has
                // labelRes 0, getString(0) then throws Resources.NotFoundException, and the catch
                // yields ErrorTag's tag.
                labelRes?.let { AppContextHolder.getAppContext()?.resources?.getString(it) }
                    ?: ErrorTag.provider.getTag()
            } catch (e: Exception) {
                ErrorTag.provider.getTag()
            }
            // The label or tag goes to j(), whose counterpart b() is checked at the top.
            Instance.getInstance().appinfoModel.j(res)
            return res
        }

        fun getAndroidId(): String {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50584, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            // Reads the ANDROID_ID key with the Application's content resolver and, unlike most
            // getters, neither checks nor stores an appinfoModel value.
            return Settings.System.getString(AppContextHolder.getAppContext()?.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
        }
    }
}
