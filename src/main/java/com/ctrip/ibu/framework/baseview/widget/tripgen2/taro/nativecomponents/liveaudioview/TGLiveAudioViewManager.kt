/*
 * Exposes TGLiveAudioView to React Native under the name returned by getName. It creates one view
 * per instance and forwards the startState and token props directly to the view's setters.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.liveaudioview

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class TGLiveAudioViewManager : ViewGroupManager<TGLiveAudioView>() {

    override fun getName(): String {
        // JS code must use this exact name to render the view.
        return "TGTransLiveBackAnimationView"
    }

    @ReactProp(name = "startState")
    fun setStartState(view: TGLiveAudioView, startState: Boolean) {
        view.setStartState(startState)
    }

    @ReactProp(name = "token")
    fun setToken(view: TGLiveAudioView, token: String) {
        view.setToken(token)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): TGLiveAudioView {
        return TGLiveAudioView(reactContext)
    }
}
