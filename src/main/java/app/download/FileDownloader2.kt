/*
 * Downloads a file through the shared HttpDownloader and reports success only once the saved
 * file's RemoteFileUtil.md5 value equals the expected md5 string. Md5VerifyingListener sits
 * between the two layers. It checks the finished file and passes progress and transport failures
 * to the caller's ZipDownloadCallback unchanged. FileDownloaderHolder keeps one instance.
 */
package app.download

import java.io.File
import ctrip.android.basebusiness.remote.bean.RemoteLoadError
import ctrip.android.basebusiness.remote.util.RemoteFileUtil

/**
 * 文件（.zip）下载器
 * 下载完成后校验文件 MD5，校验通过才通知成功
 */
class FileDownloader2 private constructor() {
    private val downloader = HttpDownloader.getInstance()

    fun download(saveDirPath: String, url: String, md5: String, remoteDownloadListener: ZipDownloadCallback?) {
        // The argument order swaps here: HttpDownloader.download takes the URL first and the
        // directory second.
        downloader.download(url, saveDirPath, Md5VerifyingListener(md5, remoteDownloadListener))
    }

    private class Md5VerifyingListener(
        private val md5: String,
        private val remoteDownloadListener: ZipDownloadCallback?
    ) : HttpDownloader.HttpDownloadListener {
        override fun onSuccess(filePath: String) {
            val dataFile = File(filePath)
            // This is an exact, case-sensitive string comparison. A missing file or any digest
            // mismatch ends in onFailure with the message of ERROR_MD5_CHECK_FAILED, never
            // onSuccess.
            if (dataFile.exists() && md5 == RemoteFileUtil.md5(dataFile)) {
                remoteDownloadListener?.onSuccess(filePath)
            } else {
                remoteDownloadListener?.onFailure(message = RemoteLoadError.ERROR_MD5_CHECK_FAILED.message)
            }
        }

        override fun onProgress(progress: Float) {
            remoteDownloadListener?.onProgress(progress)
        }

        override fun onFailure(message: String?) {
            remoteDownloadListener?.onFailure(message)
        }
    }

    interface ZipDownloadCallback {
        fun onSuccess(zipFilePath: String)
        fun onProgress(progress: Float)
        fun onFailure(message: String?)
    }

    companion object {

        @JvmStatic
        fun getInstance(): FileDownloader2 {
            return FileDownloaderHolder.getInstance()
        }
    }

    object FileDownloaderHolder {
        private val instance = FileDownloader2()
        fun getInstance(): FileDownloader2 {
            return instance
        }
    }
}
