/*
 * Downloads a URL asynchronously with OkHttp and writes the body to savePath. If the URL can't be
 * turned into a request, the error is reported and the callback gets (null, null) right away.
 * Otherwise the call is enqueued and its result arrives on an OkHttp callback thread. A 200
 * response with a body creates the parent directory and streams the body to the file. Success
 * passes (response, null), network or write errors pass (null, exception), and any other response
 * passes (null, null).
 */
package com.ctrip.ibu.framework.common.flutter.utils

import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

class FileDownloadUtils {
    companion object {
        fun downloadResource(
            url: String, savePath: String, onDownloaded: (Response?, Exception?) -> Unit
        ) {
            val request: Request
            try {
                request = Request.Builder().url(url).build()
            } catch (e: Exception) {
                // A malformed URL reaches the callback with no exception; the error goes only to
                // the exception helper.
                onDownloaded(null, null)
                IbuExceptionHelper.boom(ExceptionData.createBuilder(
                    GroupName.Public,
                    "ibu.plt.flutter.plugin.httpclient.download",
                ).addErrorMsg(e.toString()).addException(e).get())
                return
            }
            val client = OkHttpClient()
            val call = client.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    onDownloaded(null, e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseData = response.body
                    if (response.code == 200 && responseData != null) {
                        var sink: BufferedSink? = null
                        try {
                            // parent directory of the target file, without a trailing slash
                            val absolutePath =
                                savePath.substringBeforeLast('/').let {
                                    if (it.endsWith("/")) {
                                        it.substring(0, it.length - 1)
                                    } else {
                                        it
                                    }
                                }
                            val directory = File(absolutePath)
                            directory.mkdirs()
                            sink = File(savePath).sink().buffer()
                            sink.writeAll(responseData.source())
                            // The finally block closes the response after this callback returns,
                            // so the callback must not read the body later.
                            onDownloaded(response, null)
                        } catch (e: Exception) {
                            onDownloaded(null, e)
                        } finally {
                            sink?.close()
                            response.close()
                        }
                    } else {
                        // This branch covers non-200 codes and missing bodies; the response is
                        // closed before the callback is told of the failure.
                        response.close()
                        onDownloaded(null, null)
                    }
                }
            })
        }
    }
}
