/*
 * Fetches a file described by an AuthenticateModel, either from a local cache or over HTTP, and
 * records the outcome in that model's resultModel. call() hands off to authenticate(), which takes
 * a per-path lock from the companion's shared map. If the cache file exists and passes the model's
 * validator, it is served directly; otherwise model.url is downloaded into a timestamped temp
 * file, validated and copied over the cache file. setSuccessResult and setErrorResult write the
 * outcome, and the BASE64 save type adds the file bytes as Base64. Each function first offers its
 * call to PatchProxy and returns the patched result when that result is supported.
 */
package com.eltatro.base.helper.authenticate

import app.locale.UserProfileStore
import android.util.Base64
import android.util.Log
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.helper.authenticate.model.AuthenticateModel
import com.eltatro.base.helper.authenticate.model.AuthenticateResultModel
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.clientinfo.ClientID
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * Callable so it can be submitted to an executor; the same model instance it receives is both its
 * input and the object it returns.
 */
class AuthenticateFileTask constructor(
    data: AuthenticateModel
) : Callable<AuthenticateModel> {

    /**
     * Mutated in place: every result setter replaces model.resultModel, so callers read the
     * outcome from the returned instance.
     */
    private val model: AuthenticateModel

    init {
        AppMethodBeat.i(3454)
        model = data
        AppMethodBeat.o(3454)
    }

    /**
     * 设置成功结果
     */
    private fun setSuccessResult(filePath: String, base64: String, extraMsg: String) {
        AppMethodBeat.i(3457)
        // When a patch handles the call, model.resultModel is left as it was.
        if (PatchProxy.proxy(
                arrayOf<Any>(filePath, base64, extraMsg),
                this,
                changeQuickRedirect,
                false,
                22582,
                arrayOf(String::class.java, String::class.java, String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(3457)
            return
        }
        // A new result object each time, so error fields from an earlier failure are not carried
        // into a success.
        val resultModel = AuthenticateResultModel()
        resultModel.result = true
        resultModel.url = model.url
        resultModel.base64 = base64
        resultModel.filePath = filePath
        resultModel.extraMsg = extraMsg
        model.resultModel = resultModel
        AppMethodBeat.o(3457)
    }

    /**
     * 设置失败结果
     */
    private fun setErrorResult(code: Int, msg: String) {
        AppMethodBeat.i(3458)
        if (PatchProxy.proxy(
                arrayOf<Any>(code, msg),
                this,
                changeQuickRedirect,
                false,
                22583,
                arrayOf(Int::class.javaPrimitiveType!!, String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(3458)
            return
        }
        // Codes used by authenticate: -1 non-200 response, -2 exception, -3 empty or missing
        // download, -4 download rejected by the validator.
        val resultModel = AuthenticateResultModel()
        resultModel.result = false
        resultModel.url = model.url
        resultModel.errorCode = code
        resultModel.errorMsg = msg
        model.resultModel = resultModel
        AppMethodBeat.o(3458)
    }

    /**
     * 组装Cookie
     */
    private fun buildCookieHeader(): String {
        AppMethodBeat.i(3456)
        val proxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22581, arrayOfNulls<Class<*>>(0)
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3456)
            return proxyResult.result as String
        }
        // Produces a header such as "_n_cid=<client id>; cticket=<account id>;", ending with a
        // semicolon.
        val nCid = "_n_cid=${ClientID.getClientID()}"
        val cTicket = "cticket=${UserProfileStore.getCurrentAccountId()}"
        val cookie = "$nCid; $cTicket;"
        AppMethodBeat.o(3456)
        return cookie
    }

    /**
     * Runs the same work as a direct authenticate() call, so executor and direct callers get
     * identical results.
     */
    override fun call(): AuthenticateModel {
        val proxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22585, arrayOfNulls<Class<*>>(0)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as AuthenticateModel
        }
        return authenticate()
    }

    /**
     * 认证文件
     */
    fun authenticate(): AuthenticateModel {
        AppMethodBeat.i(3455)
        val proxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22580, arrayOfNulls<Class<*>>(0)
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3455)
            return proxyResult.result as AuthenticateModel
        }
        // Declared outside the try so finally can disconnect it; it stays null on a cache hit.
        var httpURLConnection: HttpURLConnection? = null
        val cacheManager = FileAuthenticateManager.cacheFileHelper
        val cacheDir = cacheManager.cacheDir()
        val cacheFile = File(cacheDir, model.fileName)
        // Example: fileName "cert.pem" at time 12345 gives "cert_12345.tmp"; a name without a dot
        // is kept whole.
        val tempFileName =
            model.fileName.substringBeforeLast(".") + "_" + System.currentTimeMillis() + ".tmp"
        val tempFile = File(cacheDir, tempFileName)
        // Held across the whole check, download and copy, so two tasks for the same path in this
        // process cannot both download or read a half-written cache file; released in finally.
        val cacheLock = LockRegistry.lockFor(cacheFile.absolutePath)
        cacheLock.lock()
        try {
            // 判断传入的文件是否已缓存，并且文件类型正确，如果正确则读取本地缓存文件，反之则从网络加载
            if (cacheManager.isCached(model.fileName) && model.validator.accept(cacheFile)) {
                if (model.saveType == FileAuthenticateManager.SaveType.BASE64) {
                    val base64 = Base64.encodeToString(cacheFile.readBytes(), Base64.DEFAULT)
                    setSuccessResult(cacheFile.absolutePath, base64, "")
                } else {
                    setSuccessResult(
                        cacheFile.absolutePath,
                        "",
                        "read from cache, fileLength: ${
                            File(cacheFile.absolutePath).length()
                        }"
                    )
                }
                return model
            } else {
                val connection = URL(model.url).openConnection()
                httpURLConnection = connection as HttpURLConnection
                // Uppercased so "get" becomes "GET"; a method HttpURLConnection does not know
                // throws ProtocolException, which ends as error -2.
                httpURLConnection.requestMethod = model.method.uppercase()
                httpURLConnection.doInput = true
                // HttpURLConnection reads both timeouts as milliseconds; toInt() truncates larger
                // values.
                httpURLConnection.connectTimeout = model.timeout.toInt()
                httpURLConnection.readTimeout = model.timeout.toInt()
                httpURLConnection.setRequestProperty("Cookie", buildCookieHeader())
                httpURLConnection.setRequestProperty(
                    "Content-Type", "application/json"
                )
                httpURLConnection.setRequestProperty(
                    "User-Agent", "Mozilla/5.0 ( compatible ) "
                )
                httpURLConnection.setRequestProperty(
                    "Accept", "*/*"
                )
                httpURLConnection.setRequestProperty(
                    "Charset", "UTF-8"
                )
                httpURLConnection.setRequestProperty(
                    "connection", "Keep-Alive"
                )
                // HttpURLConnection follows redirects only within the same protocol.
                httpURLConnection.instanceFollowRedirects = true
                httpURLConnection.connect()
                val responseCode = httpURLConnection.responseCode
                // Any code other than 200, including 204, counts as failure.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    setErrorResult(-1, "Response code=$responseCode")
                    tempFile.delete()
                    return model
                }
                // FileOutputStream fails if the directory is missing, so it is created first.
                val dir = cacheDir.exists()
                if (!dir) {
                    cacheDir.mkdirs()
                }

                // use closes both streams even on exceptions; the returned total is the byte
                // count, e.g. three full 8192-byte reads plus 100 bytes gives 24676.
                val inputStreamLength = httpURLConnection.inputStream.use { inputStream ->
                    FileOutputStream(tempFile).use { output ->
                        val buffer = ByteArray(8192)
                        var length: Int
                        var total = 0L
                        while (inputStream.read(buffer).also { length = it } != -1) {
                            output.write(buffer, 0, length)
                            total += length
                        }
                        total
                    }
                }
                // A zero-byte body ends here as -3 instead of being validated.
                if (!tempFile.exists() || tempFile.length() <= 0L) {
                    setErrorResult(
                        -3,
                        "Downloaded file is empty or temp file does not exist, inputStreamLength：$inputStreamLength"
                    )
                    tempFile.delete()
                    return model
                }
                // Validating the temp file means a bad download never replaces an existing cache
                // file.
                if (!model.validator.accept(tempFile)) {
                    setErrorResult(
                        -4,
                        "The downloaded file is invalid, inputStreamLength：$inputStreamLength"
                    )
                    tempFile.delete()
                    return model
                }
                // 保证同文件串行化（同一个 JVM 内）
                val lock = LockRegistry.lockFor(cacheFile.absolutePath)
                lock.lock()
                try {
                    // Copy with overwrite replaces any existing cache file; the temp file is
                    // removed afterwards.
                    tempFile.copyTo(target = cacheFile, overwrite = true)
                } finally {
                    lock.unlock()
                }
                tempFile.delete()
                // Base64 is taken from the cache file after the copy, not from the temp file.
                if (model.saveType == FileAuthenticateManager.SaveType.BASE64) {
                    val base64 = Base64.encodeToString(cacheFile.readBytes(), Base64.DEFAULT)
                    setSuccessResult(cacheFile.absolutePath, base64, "")
                    return model
                }
                setSuccessResult(
                    cacheFile.absolutePath,
                    "",
                    "download from net,inputStreamLength：$inputStreamLength ,fileLength:${
                        File(cacheFile.absolutePath).length()
                    }"
                )
                return model
            }
        } catch (e: Exception) {
            // Any exception, including malformed URLs and I/O errors, becomes -2 with the full
            // stack trace in errorMsg.
            e.printStackTrace()
            setErrorResult(-2, "Exception=${Log.getStackTraceString(e)}")
            tempFile.delete()
            return model
        } finally {
            // Runs on every return path: disconnects first, then releases the path lock.
            httpURLConnection?.disconnect()
            cacheLock.unlock()
            AppMethodBeat.o(3455)
        }
    }

    /**
     * Named LockRegistry, so LockRegistry.lockFor resolves here; the lock map is shared by all
     * instances.
     */
    companion object LockRegistry {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * One lock per absolute file path, shared across threads.
         */
        private val locks = ConcurrentHashMap<String, ReentrantLock>()

        private fun lockFor(filePath: String): ReentrantLock {
            AppMethodBeat.i(3452)
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any>(filePath), this, changeQuickRedirect, false, 22586, arrayOf(String::class.java)
            )
            if (proxyResult.isSupported) {
                AppMethodBeat.o(3452)
                return proxyResult.result as ReentrantLock
            }
            // computeIfAbsent is atomic on ConcurrentHashMap, so concurrent first calls for one
            // path get the same lock.
            val lock = locks.computeIfAbsent(filePath) { createLock(it) }
            AppMethodBeat.o(3452)
            return lock
        }

        private fun createLock(s: String): ReentrantLock {
            AppMethodBeat.i(3453)
            // Passes no receiver and true as the static flag, unlike lockFor, which passes this.
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any>(s), null, changeQuickRedirect, true, 22587, arrayOf(String::class.java)
            )
            if (proxyResult.isSupported) {
                AppMethodBeat.o(3453)
                return proxyResult.result as ReentrantLock
            }
            val lock = ReentrantLock()
            AppMethodBeat.o(3453)
            return lock
        }

        /**
         * Holds only tracing entry and exit markers.
         */
        init {
            AppMethodBeat.i(3460)
            AppMethodBeat.o(3460)
        }
    }
}
