/*
 * Exposes a WebView to React Native under REACT_CLASS; the other web view managers here extend it
 * and change only the component name. createViewInstance builds each view with JavaScript on and a
 * bridge object the page can call, and the source and javaScriptEnabled props then load content
 * and toggle scripts. A page message goes from postMessage onto the UI thread and out as a
 * TopMessageEvent, which the exported event table routes to the JS onMessage prop. When React
 * Native drops the view, onDropViewInstance destroys it.
 */
package com.ctrip.ibu.crnplugin.crnwebview

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ctrip.ibu.crnplugin.crnwebview.events.TopMessageEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * A web view for hybrid pages: "source" loads a uri or an html string, and the page's
 * window.ReactNativeWebView.postMessage(data) reaches the onMessage prop as {data}.
 */
open class RNCWebViewManager : SimpleViewManager<WebView>() {
    companion object {
        const val REACT_CLASS = "RNCWebView"
        /**
         * The name under which the bridge object appears on the page's window.
         */
        private const val BRIDGE_NAME = "ReactNativeWebView"
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun createViewInstance(reactContext: ThemedReactContext): WebView {
        val webView = WebView(reactContext)
        // With a WebViewClient set, links the page follows load in this same view rather than in
        // another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // Only methods marked @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun postMessage(message: String?) {
                val data = Arguments.createMap()
                data.putString("data", message)
                // Bridge calls arrive on a thread other than the UI thread, so the event is posted
                // to the view's thread before the view id is read and the event sent.
                webView.post {
                    // If no UI manager module is found, the message is dropped without error.
                    reactContext.getNativeModule(UIManagerModule::class.java)?.eventDispatcher
                        ?.dispatchEvent(TopMessageEvent(webView.id, data))
                }
            }
        }, BRIDGE_NAME)
        return webView
    }

    @ReactProp(name = "source")
    fun setSource(view: WebView, source: ReadableMap?) {
        // A null source leaves the current page loaded.
        if (source == null) return
        // html wins when both html and uri are given; without a baseUrl key the base is null.
        if (source.hasKey("html")) {
            val baseUrl = if (source.hasKey("baseUrl")) source.getString("baseUrl") else null
            // A null html value loads an empty page.
            view.loadDataWithBaseURL(baseUrl, source.getString("html") ?: "", "text/html", "UTF-8", null)
        } else if (source.hasKey("uri")) {
            source.getString("uri")?.let { view.loadUrl(it) }
        }
    }

    @ReactProp(name = "javaScriptEnabled")
    fun setJavaScriptEnabled(view: WebView, enabled: Boolean) {
        // Overrides the true set in createViewInstance.
        view.settings.javaScriptEnabled = enabled
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        // Maps the native event name to the JS prop onMessage as a direct event, delivered only to
        // the view it came from.
        return MapBuilder.of<String, Any>(TopMessageEvent.EVENT_NAME, MapBuilder.of("registrationName", "onMessage"))
    }

    override fun onDropViewInstance(view: WebView) {
        // After destroy the WebView must not be used again.
        view.destroy()
    }
}
