/*
 * Loads an image URL for Glide as an InputStream by running an OkHttp request on the Call.Factory
 * it is given. StreamLoaderFactory builds the loader, and each buildLoadData makes a fresh
 * StreamFetcher keyed by the GlideUrl. The fetcher enqueues the request, hands the response body's
 * stream to Glide on success, and closes that body in cleanup once Glide is done with it.
 */
package loader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

/**
 * Loads image URLs as input streams through the app's shared OkHttp client.
 */
class StreamLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(ObjectKey(model), StreamFetcher(client, model))
    }

    override fun handles(model: GlideUrl): Boolean = true

    private class StreamFetcher(private val client: Call.Factory, private val url: GlideUrl) : DataFetcher<InputStream>, Callback {
        private var call: Call? = null
        private var body: ResponseBody? = null
        private var callback: DataFetcher.DataCallback<in InputStream>? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val builder = Request.Builder().url(url.toStringUrl())
            // Each header carried by the GlideUrl is copied onto the request.
            for ((key, value) in url.headers) {
                builder.addHeader(key, value)
            }
            // The callback is stored before the call is enqueued, so a response arriving on
            // OkHttp's thread always finds it set.
            this.callback = callback
            call = client.newCall(builder.build()).also { it.enqueue(this) }
        }

        override fun onFailure(call: Call, e: IOException) {
            callback?.onLoadFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // The body is kept, not closed here, because the stream given to Glide reads from it;
            // cleanup closes it.
            body = response.body
            val stream = body?.byteStream()
            if (response.isSuccessful && stream != null) {
                callback?.onDataReady(stream)
            } else {
                // A non-2xx status or a missing body ends as an HttpException carrying the
                // response's message and status code.
                callback?.onLoadFailed(HttpException(response.message, response.code))
            }
        }

        override fun cleanup() {
            body?.close()
            // Clearing the callback means a response delivered after cleanup reaches no one.
            callback = null
        }

        override fun cancel() {
            // Before loadData runs, call is still null, so cancel does nothing.
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }

    class StreamLoaderFactory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = StreamLoader(client)

        /**
         * The client comes from outside, so teardown leaves it open.
         */
        override fun teardown() {
        }
    }
}
