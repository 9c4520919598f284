package com.eltatro.base.helper.authenticate

import android.os.Handler
import android.os.Looper
import app.validation.AcceptAllFileValidator
import app.validation.FileValidator
import com.eltatro.base.helper.authenticate.model.AuthenticateModel
import ctrip.foundation.FoundationContextHolder
import kotlinx.coroutines.runBlocking
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Downloads files that need the user's login (PDF tickets, images) with one AuthenticateFileTask
 * per URL, keeps them in one cache folder, and reports every item's result on the main thread.
 * Built by FileAuthenticateBuilder; execute (or setCallback) starts the work.
 */
class FileAuthenticateManager private constructor(builder: FileAuthenticateBuilder) {

    enum class SaveType {
        /** The result also carries the file's bytes as Base64. */
        BASE64,
        /** The result carries only the saved file's path. */
        BYTE
    }

    private val urls: List<String> = ArrayList(builder.urls)
    private val method: String = builder.method
    private val timeout: Long = builder.timeout
    private val validator: FileValidator = builder.validator
    private val saveType: SaveType = builder.saveType
    private val forceDownload: Boolean = builder.forceDownload

    /** Runs the download tasks; allResult waits on it from the manager's own worker thread. */
    val executor: ExecutorService
        get() = taskExecutor

    fun setCallback(callback: AuthenticateCallback) {
        execute(callback)
    }

    fun execute(callback: AuthenticateCallback) {
        val models = urls.map { url ->
            AuthenticateModel().apply {
                this.url = url
                this.method = this@FileAuthenticateManager.method
                this.timeout = this@FileAuthenticateManager.timeout
                this.validator = this@FileAuthenticateManager.validator
                this.saveType = this@FileAuthenticateManager.saveType
                this.fileName = fileNameOf(url)
            }
        }
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            try {
                if (forceDownload) {
                    models.forEach { File(cacheFileHelper.cacheDir(), it.fileName).delete() }
                }
                val results = runBlocking { allResult(models) }
                mainHandler.post { callback.onResult(results) }
            } catch (e: Exception) {
                mainHandler.post { callback.onError(e.message ?: e.toString()) }
            }
        }.start()
    }

    /** The cache folder of downloaded files. */
    class CacheFileHelper {
        fun cacheDir(): File {
            val dir = getFileDir()
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        fun isCached(fileName: String): Boolean = File(cacheDir(), fileName).isFile
    }

    class FileAuthenticateBuilder {
        internal var urls: List<String> = emptyList()
        internal var method: String = "get"
        internal var timeout: Long = 30 * 1000L
        internal var validator: FileValidator = AcceptAllFileValidator()
        internal var saveType: SaveType = SaveType.BYTE
        internal var forceDownload: Boolean = false
        internal var needAuth: Boolean = true

        fun urls(urls: List<String>) = apply { this.urls = urls }
        fun method(method: String) = apply { this.method = method }
        fun timeout(timeout: Long) = apply { this.timeout = timeout }
        fun fileValidator(validator: FileValidator) = apply { this.validator = validator }
        fun saveType(saveType: SaveType) = apply { this.saveType = saveType }
        fun forceDownload(forceDownload: Boolean) = apply { this.forceDownload = forceDownload }

        fun setUrls(urls: List<String>) = urls(urls)
        fun setMethod(method: String) = method(method)
        fun setTimeout(timeout: Long) = timeout(timeout)
        fun setValidator(validator: FileValidator) = fileValidator(validator)
        fun setSaveType(saveType: SaveType) = saveType(saveType)

        /** Every task sends the login cookie (AuthenticateFileTask); the flag is kept as given. */
        fun setNeedAuth(needAuth: Boolean) = apply { this.needAuth = needAuth }

        fun build(): FileAuthenticateManager = FileAuthenticateManager(this)
    }

    companion object {
        private val taskExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(3) }

        @JvmStatic
        val cacheFileHelper: CacheFileHelper by lazy { CacheFileHelper() }

        @JvmStatic
        fun getFileDir(): File = File(FoundationContextHolder.getContext().filesDir, "authenticate_file")

        /** One stable name a URL: the MD5 of the URL plus the extension of its path, if any. */
        private fun fileNameOf(url: String): String {
            val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            val hash = digest.joinToString("") { "%02x".format(it) }
            val last = url.substringBefore('?').substringAfterLast('/')
            val ext = if (last.contains('.')) last.substringAfterLast('.') else ""
            return if (ext.isEmpty()) hash else "$hash.$ext"
        }
    }
}
