/*
 * Exposes live audio and video sessions to the React Native side as the plugin named TGLiveAudio.
 * Each bridge method reads a token from its parameter map and looks up the matching session in
 * liveVMs. createConnection must run first for a token: it builds either a preview controller
 * (funType "video") or a LiveAsrViewModel and stores it. The connect, start, stop and query
 * methods then act on that entry, and release tears it down and removes it. Every outcome goes
 * back through the JS callback via fail or success, and a missing token, an unknown token or the
 * wrong session type ends the call early with a failure message.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.content.PermissionChecker
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.ctrip.ibu.framework.baseview.widget.tripgen2.livepreview.TGLivePreviewController
import com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate.LiveAsrViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate.LiveAsrViewModelFactory
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview.TGLivePreviewViewInstancePool
import com.ctrip.ibu.framework.common.coroutines.LifecycleCoroutineSafeScope
import com.ctrip.ibu.framework.common.coroutines.getApplicationSafeScope
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class TGLiveAudioPlugin : CRNPlugin {
  private val scope: LifecycleCoroutineSafeScope = getApplicationSafeScope()

  /**
   * Sessions keyed by the token sent from JS. Entries are added only by createConnection and
   * removed only by release, so every other method fails with "token not found" before
   * createConnection or after release. A later createConnection with the same token overwrites the
   * entry.
   */
  val liveVMs = mutableMapOf<String, TGLiveAudioInterface>()

  /**
   * Reports a failure as a single callback argument, the map built from the function name and
   * errDesc; a null callback makes this a no-op.
   */
  private fun fail(function: String, errDesc: String, callback: Callback?) {
    // As in every method here, PatchProxy.proxy is asked first, and when it reports the call
    // supported the method returns at once, skipping its body and the callback.
    if (PatchProxy.proxy(arrayOf(function, errDesc, callback), this, changeQuickRedirect, false, 10569, arrayOf(String::class.java, String::class.java, Callback::class.java)).isSupported) return
    callback?.invoke(CRNPluginManager.buildFailedMap(function, errDesc))
  }

  /**
   * Reports success as two callback arguments, the success map followed by data, which every
   * method but getVolume passes as null.
   */
  private fun success(function: String, data: Any?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(function, data, callback), this, changeQuickRedirect, false, 10568, arrayOf(String::class.java, Any::class.java, Callback::class.java)).isSupported) return
    callback?.invoke(CRNPluginManager.buildSuccessMap(function), data)
  }

  override fun getPluginName(): String {
    return "TGLiveAudio"
  }

  @CRNPluginMethod("getVolume")
  fun getVolume(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10570, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    // A null param also yields a null token here, which takes the "token is null" path.
    val token = param?.getString("token")
    if (token == null) {
      fail(function, "token is null", callback)
      return
    }

    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }

    // The volume reaches JS as a map with a single double entry, for example {volume: 0.5}.
    val volume = tglai.getVolume()
    val map = WritableNativeMap().apply {
      putDouble("volume", volume)
    }
    success(function, map, callback)
  }

  @CRNPluginMethod("connect")
  fun connect(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10572, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token") ?: run {
      fail(function, "token is null", callback)
      return
    }
    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }

    // Fields missing from param are sent as empty strings rather than left out, so the config
    // always carries all four keys.
    val config = mutableMapOf("sessionId" to (param?.getString("sessionId") ?: ""))
    config["sign"] = param?.getString("sign") ?: ""
    config["version"] = param?.getString("version") ?: ""
    config["xtaroversion"] = param?.getString("xtaroversion") ?: ""
    tglai.connect(config)
    success(function, null, callback)
  }

  @CRNPluginMethod("sendMessage")
  fun sendMessage(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10574, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    val message = param?.getString("message")
    if (token == null || message == null) {
      fail(function, "token or message is null", callback)
      return
    }

    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }

    // The session receives the token together with the message.
    tglai.sendMessage(token, message)
    success(function, null, callback)
  }

  @CRNPluginMethod("disconnect")
  fun disconnect(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10573, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token") ?: run {
      fail(function, "token is null", callback)
      return
    }
    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }

    tglai.disconnect()

    success(function, null, callback)
  }

  @CRNPluginMethod("createConnection")
  fun createConnection(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10571, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    // funType is optional: any value other than "video", null included, takes the
    // speech-recognition branch below.
    val token = param?.getString("token")
    val url = param?.getString("url")
    val funType = param?.getString("funType")

    if (token == null || url == null) {
      fail(function, "token or url is null", callback)
      return
    }

    activity ?: run {
      fail(function, "activity is null", callback)
      return
    }
    val baseActivity = activity as CtripBaseActivity
    // An activity recreated from saved state is finished, and the call fails instead of building a
    // session on it.
    if (baseActivity.isRestoredFromBundle) {
      baseActivity.finish()
      fail(function, "activity is restored from bundle", callback)
      return
    }

    if (funType == "video") {
      // The preview work runs on the UI thread, so for video the callback fires later from there,
      // after createConnection has already returned.
      activity.runOnUiThread {
        (liveVMs[token] as? TGLivePreviewController)?.release()
        val controller = TGLivePreviewController.create(activity, token)
        // The preview view is taken from the shared pool by the same token, tying that native view
        // to this controller.
        val view = TGLivePreviewViewInstancePool.getView(token)
        controller.setPreviewView(view)
        controller.createConnection(url)
        liveVMs[token] = controller
        success(function, null, callback)
      }
    } else {
      // Any exception while building or connecting the view model becomes a failure callback,
      // using the exception message when there is one.
      try {
        val application = (activity as CtripBaseActivity).application
        val factory = LiveAsrViewModelFactory(application, token)
        // The view model lives in the activity's ViewModelStore; the provider hands back a
        // LiveAsrViewModel already stored there and calls the factory only when none exists.
        val viewModel = ViewModelProvider((activity as ViewModelStoreOwner).viewModelStore, factory).get(
          LiveAsrViewModel::class.java
        )
        // The entry is stored before createConnection runs, so if that call throws, the token
        // stays in liveVMs while the callback reports failure.
        liveVMs[token] = viewModel
        viewModel.createConnection(url)
        success(function, null, callback)
      } catch (e: Exception) {
        fail(function, e.message ?: "create LiveAsrViewModel failed", callback)
        return
      }
    }
  }

  @CRNPluginMethod("startAudio")
  fun startAudio(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10575, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    // forcePCM is false when param is null or has no forcePCM key.
    val forcePCM = param?.let { if (it.hasKey("forcePCM")) it.getBoolean("forcePCM") else false } ?: false

    // A null token matches no entry and fails here as "token not found".
    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }

    // Unlike most methods here, success depends on the session's boolean result.
    val result = tglai.startAudio(forcePCM)
    if (result) {
      success(function, null, callback)
    } else {
      fail(function, "startAudio failed", callback)
    }
  }

  @CRNPluginMethod("startAudioInput")
  fun startAudioInput(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10580, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    activity ?: run {
      fail(function, "activity is null", callback)
      return
    }
    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }
    // The permission is only checked here, never requested; without RECORD_AUDIO the call fails
    // and input is not started.
    if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
      tglai.startAudioInput()
      success(function, null, callback)
    } else {
      fail(function, "no record permission", callback)
    }
  }

  @CRNPluginMethod("startVideo")
  fun startVideo(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10578, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    // forceJPEG defaults to false the same way forcePCM does in startAudio.
    val forceJPEG = param?.let { if (it.hasKey("forceJPEG")) it.getBoolean("forceJPEG") else false } ?: false

    // Only sessions that also implement TGLiveVideoInterface pass; an audio-only entry fails with
    // "token not found", the same message as a missing token.
    val tglai = liveVMs[token] as? TGLiveVideoInterface ?: run {
      fail(function, "token not found", callback)
      return
    }

    tglai.startVideo(forceJPEG)
    success(function, null, callback)
  }

  @CRNPluginMethod("stopAudio")
  fun stopAudio(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10576, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }
    tglai.stopAudio()
    success(function, null, callback)
  }

  @CRNPluginMethod("stopAudioInput")
  fun stopAudioInput(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10581, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }
    tglai.stopAudioInput()
    success(function, null, callback)
  }

  @CRNPluginMethod("stopVideo")
  fun stopVideo(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10579, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    // The same cast as in startVideo applies, so audio-only sessions are reported as not found.
    val tglai = liveVMs[token] as? TGLiveVideoInterface ?: run {
      fail(function, "token not found", callback)
      return
    }
    tglai.stopVideo()
    success(function, null, callback)
  }

  @CRNPluginMethod("release")
  fun release(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10582, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }
    // The session is released before it is removed, so later calls with this token fail until
    // createConnection runs again.
    tglai.release()
    liveVMs.remove(token)
    success(function, null, callback)
  }

  @CRNPluginMethod("stopCurrentAudioPlay")
  fun stopCurrentAudioPlay(activity: Activity?, function: String, param: ReadableMap?, callback: Callback?) {
    if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 10577, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) return

    val token = param?.getString("token")
    val chatId = param?.getString("chatId") ?: run {
      fail(function, "chatId is null", callback)
      return
    }
    // audioIndex is null when param has no audioIndex key.
    val audioIndex = param?.let { if (it.hasKey("audioIndex")) it.getInt("audioIndex") else null }
    val tglai = liveVMs[token] ?: run {
      fail(function, "token not found", callback)
      return
    }
    // audioIndex wins over chatId when present: audioIndex 3 with chatId "c1" sends "3", while no
    // audioIndex sends "c1"; chatId is still required either way.
    tglai.stopCurrentAudioPlay(audioIndex?.toString() ?: chatId)
    success(function, null, callback)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
