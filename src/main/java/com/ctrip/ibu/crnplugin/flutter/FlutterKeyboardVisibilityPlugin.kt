/*
 * Streams soft-keyboard visibility to Flutter over the "flutter_keyboard_visibility" event
 * channel. init makes this object the channel's stream handler, and listenForKeyboard puts a
 * window-insets listener on the activity's content view that records IME visibility and pushes 1
 * or 0 to the current sink. Attaching to an activity, or reattaching after a config change,
 * installs the listener, and every detach path removes it.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.PluginRegistry

class FlutterKeyboardVisibilityPlugin : FlutterPlugin, ActivityAware,
    EventChannel.StreamHandler {
    /**
     * Set by onListen and cleared by onCancel; while null, visibility changes are still recorded
     * but the safe call sends nothing.
     */
    private var eventSink: EventChannel.EventSink? = null
    private var mainView: View? = null
    /**
     * Last IME visibility the insets listener saw; it stays false until the first insets pass.
     */
    private var keyboardState = false

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    var isVisible: Boolean
        get() = keyboardState
        set(bool) {
            keyboardState = bool
        }

    private fun unregisterListener() {
        if (mainView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(mainView!!, null)
        }
        mainView = null
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        unregisterListener()
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        init(binding.binaryMessenger)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        listenForKeyboard(binding.activity)
    }

    override fun onDetachedFromActivity() {
        unregisterListener()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        listenForKeyboard(binding.activity)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        unregisterListener()
    }

    companion object {
        /**
         * Used by the registrar-based embedding, where the activity may be null; in that case only
         * the channel is set up and no keyboard events follow.
         */
        fun registerWith(registrar: PluginRegistry.Registrar) {
            val plugin = FlutterKeyboardVisibilityPlugin()
            plugin.init(registrar.messenger())
            val activity = registrar.activity()
            if (activity != null) {
                plugin.listenForKeyboard(activity)
            }
        }
    }

    internal fun init(messenger: BinaryMessenger) {
        EventChannel(messenger, "flutter_keyboard_visibility").setStreamHandler(this)
    }

    internal fun listenForKeyboard(activity: Activity) {
        // If the content view is missing, no listener is installed, and mainView stays null, so
        // unregisterListener has nothing to remove.
        mainView = activity.findViewById(android.R.id.content)
        if (mainView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(mainView!!,
                object : OnApplyWindowInsetsListener {
                    override fun onApplyWindowInsets(
                        v: View,
                        insets: WindowInsetsCompat
                    ): WindowInsetsCompat {
                        // Sends the IME visibility to Flutter as 1 (shown) or 0 (hidden)
                        isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                        eventSink?.success(if (isVisible) 1 else 0)
                        // Returns the insets unchanged so the view still applies them.
                        return insets
                    }
                })
        }
    }

}
