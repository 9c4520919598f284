/*
 * Downloads a URL asynchronously with OkHttp and streams the body into a file under a given
 * directory. Progress, the saved path or an error message goes to an HttpDownloadListener.
 * download enqueues a plain GET, and HttpFileCallback then handles the response on OkHttp's
 * callback thread. It copies the body in 2048-byte chunks and closes both streams whatever the
 * outcome. All downloads share the one OkHttpClient built in init, reached through the
 * HttpDownloaderHolder singleton.
 */
package app.download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import ctrip.android.basebusiness.remote.util.RemoteFileUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HttpDownloader private constructor() {

    private val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(120_000L, TimeUnit.MILLISECONDS)
        builder.readTimeout(120_000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(120_000L, TimeUnit.MILLISECONDS)
        // Keeps up to 15 idle connections alive for 60 s (1000 × 60 ms), and connect, read and
        // write each time out after 120 s.
        builder.connectionPool(ConnectionPool(15, 1000L * 60, TimeUnit.MILLISECONDS))
        client = builder.build()
    }

    /**
     * 默认不重试，失败直接返回结果
     * @param saveDir 保存目录绝对路径
     * @param url 待下载文件URL
     */
    fun download(url: String, saveDir: String, httpDownloadListener: HttpDownloadListener?) {
        val request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(HttpFileCallback(httpDownloadListener, saveDir, url))
    }

    private class HttpFileCallback(
        private val listener: HttpDownloadListener?,
        private val saveDir: String,
        private val url: String
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            listener?.onFailure(e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            val buff = ByteArray(2048)
            var inputStream: InputStream? = null
            var outStream: FileOutputStream? = null
            try {
                // The stream is taken before the status check so that the finally block also
                // closes the body of an unsuccessful response.
                inputStream = response.body?.byteStream()
                // A non-2xx status such as 404 reaches the catch below and is reported as
                // onFailure("HTTP 404").
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val targetSize = response.body?.contentLength()
                RemoteFileUtil.filePathCheck(saveDir)
                val dataFile = "$saveDir${File.separator}${RemoteFileUtil.getNameFromUrl(url)}"
                // The file name comes only from the URL, so a second download of the same URL into
                // the same directory overwrites the earlier file.
                outStream = FileOutputStream(File(dataFile))
                var ret: Int? = null
                var length = 0L
                while (inputStream?.read(buff).also { ret = it } != -1) {
                    ret?.let { count ->
                        outStream.write(buff, 0, count)
                        length += count
                        if (targetSize != null && targetSize > 0) {
                            // The value is a percentage, not a fraction: 512 of 2048 bytes gives
                            // 25.0. It is skipped when the length is unknown (-1) or zero, so no
                            // progress is reported in that case.
                            val progress = length * 1.0F / targetSize * 100
                            listener?.onProgress(progress)
                        }
                    }
                }
                outStream.flush()
                listener?.onSuccess(dataFile)
            } catch (e: Exception) {
                listener?.onFailure(e.message)
            } finally {
                try {
                    inputStream?.close()
                } catch (ignored: IOException) {
                }
                try {
                    outStream?.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    interface HttpDownloadListener {
        fun onSuccess(filePath: String)
        fun onProgress(progress: Float)
        fun onFailure(message: String?)
    }

    companion object {
        @JvmStatic
        fun getInstance(): HttpDownloader {
            return HttpDownloaderHolder.getInstance()
        }
    }

    object HttpDownloaderHolder {
        private val instance = HttpDownloader()
        fun getInstance(): HttpDownloader {
            return instance
        }
    }
}
