/*
 * Runs a full-screen back-camera capture screen. A photo or an album pick is passed to cameraApi,
 * and the resulting path and formatted file size go to tgRnCallback. Camera permission is
 * requested on the first onResume, or after a first-use guide dialog is dismissed. A grant binds
 * CameraX and wires the shutter; a rejection shows the no-permission layout.
 * cameraPermissionResult gates the flash toggle and sets the trace sceneType. imageCapture is
 * filled in asynchronously, so capture and torch calls do nothing until cameraInit's listener has
 * run. The companion callbacks are static and must be set by the caller before start.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.ctrip.ibu.framework.baseview.databinding.TgCameraActivityBinding
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.tools.traceWithLog
import com.ctrip.ibu.framework.baseview.widget.tripgen2.imagecompress.TgImageTools
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.ImagePrefetcher
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGImageAsset
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.goAppDetailsPage
import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.framework.common.util.mmkvValue
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3
import com.ctrip.ibu.framework.support.showSafely
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.eltatro.train.R
import ctrip.foundation.storage.CTKVStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TgCameraActivity : AbsActivityV3(), TgCameraDialog.OnDialogListener {
  companion object {
    private const val TAG = "TgCameraActivityTAG"
    private const val KEY_PARAMS = "KEY_PARAMS"
    private const val KEY_USE_REMIND_ALERT = "key_use_remind_alert"
    private const val LAST_SHOW_PHOTO_TIME = "lastShowTime"
    /**
     * Read through mmkvValue under TAG and LAST_SHOW_PHOTO_TIME, the same domain and key that
     * showFirstGuideDialog writes with CTKVStorage; null means the photo guide has not been
     * recorded as shown.
     */
    private var lastShowPhotoTime: Long? by mmkvValue<Long>(TAG, { LAST_SHOW_PHOTO_TIME })
    private var tipLastShowTime: Long? by mmkvValue<Long>(TAG, { "tipLastShowTime" })
    private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    /**
     * Process-wide statics that outlive any single activity instance; when null, the clip, album
     * and result hand-offs are silently skipped.
     */
    var tgRnCallback: ITgRNCallback? = null
    var cameraApi: ITgCameraApi? = null

    /**
     * The bundle is nested under KEY_PARAMS; onCreate reads its "source" and "traceInfo" strings.
     */
    fun start(context: Activity, bundle: Bundle?) {
      val intent = Intent(context, TgCameraActivity::class.java)
      intent.putExtra(KEY_PARAMS, bundle)
      context.startActivity(intent)
    }

    interface ITgRNCallback {
      fun openRNClip(path: String, fileSize: String)
    }

    interface ITgCameraApi {
      fun openClip(activity: AppCompatActivity, imagePath: String, callback: ((path: String) -> Unit))
      fun openAlbum(activity: AppCompatActivity, callback: ((path: String) -> Unit))
    }
  }

  /**
   * Parsed trace fields are copied first, so clickPos and sceneType always override any same-named
   * keys from traceInfoMap.
   */
  private fun cameraCompoClickTrace(clickPos: String) {
    val map = mutableMapOf<String, Any>()
    traceInfoMap?.let { map.putAll(it) }
    map["clickPos"] = clickPos
    map["sceneType"] = cameraPermissionType()
    traceWithLog("ibu_pub_app_TripGenie_CameraComponents_click", map)
  }

  private fun cameraExposureTrace() {
    val map = mutableMapOf<String, Any>()
    traceInfoMap?.let { map.putAll(it) }
    map["sceneType"] = cameraPermissionType()
    traceWithLog("ibu_pub_app_TripGenie_CameraComponents_exposure", map)
  }

  /**
   * cameraHasInit is set before the asynchronous listener runs so that a later onResume does not
   * start a second initialisation while the provider future is pending.
   */
  private fun cameraInit() {
    cameraHasInit = true
    cameraProviderFuture.addListener(
      Runnable {
        // Runs on the main executor, where the future has completed, so get() does not block.
        // unbindAll clears earlier use cases before the preview and capture are bound to this
        // activity's lifecycle.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder()
          .build()
          .also {
            it.setSurfaceProvider(binding.viewPreview.surfaceProvider)
          }
        this.imageCapture = ImageCapture.Builder().build()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
          cameraProvider.unbindAll()
          cameraProvider.bindToLifecycle(
            this, cameraSelector, preview, imageCapture
          )
        } catch (exc: Exception) {
          // A binding failure is only logged; imageCapture is already assigned, so the screen
          // stays open.
          Log.e(TAG, "Camera use case binding failed", exc)
        }
      },
      ContextCompat.getMainExecutor(this)
    )
  }

  private var hasRequestPermission = false
  private var cameraHasInit = false
  private val PHOTOGRAPH = "Photograph"
  private val PHOTOALBUM = "PhotoAlbum"
  private val FLASHLIGHT = "flashlight"
  private val OPEN_SETTING = "openSettings"
  private val CLOSE = "close"
  /**
   * Three-state permission result: -1 until the request answers, then 0 or 1; only 1 counts as
   * "normal" in traces.
   */
  private val PERMISSION_INIT = -1
  private val PERMISSION_REJECT = 0
  private val PERMISSION_GRANT = 1
  private var cameraPermissionResult = PERMISSION_INIT
  private fun cameraPermissionType(): String =
    if (cameraPermissionResult == PERMISSION_GRANT) "normal" else "noAccess"
  /**
   * Lazy, so the provider is requested only when cameraInit first runs, after permission is
   * granted.
   */
  private val cameraProviderFuture by lazy { ProcessCameraProvider.getInstance(this) }
  private lateinit var cameraExecutor: ExecutorService
  lateinit var binding: TgCameraActivityBinding
  private var traceInfoMap: Map<String, Any>? = null
  /**
   * Exposes the parsed trace fields to the base activity; null when no or malformed traceInfo was
   * passed.
   */
  override val traceInfo: Map<String, Any>? get() = traceInfoMap

  private fun checkPermission(): Boolean {
    return IBUPermissions.checkAllPermissions(this, Manifest.permission.CAMERA)
  }

  /**
   * Reached both from the request result and from onResume after returning with permission already
   * granted.
   */
  private fun grantedPermInit() {
    binding.noPermissionLayout.visibility = View.GONE
    cameraPermissionResult = PERMISSION_GRANT
    cameraInit()
    binding.btnTakePicture.setOnClickListener {
      takePhoto()
      cameraCompoClickTrace(PHOTOGRAPH)
    }
    tipsViewFadeAway()
    cameraExposureTrace()
  }

  /**
   * The empty rationale and null arguments are passed as-is; the subscription routes the CAMERA
   * result to the grant or reject path.
   */
  private fun checkCameraPermission() {
    val ibuPermissions = IBUPermissions.newInstance(this)
    ibuPermissions
      .request(
        "",
        null,
        Manifest.permission.CAMERA
      )
      .subscribe {
        run {
          if (it.isGranted) {
            grantedPermInit()
          } else {
            rejectPermission()
          }
        }
      }.isDisposed
  }

  /**
   * Every key becomes a string. Missing or JSON-null keys become "", so {"source":"x"} yields six
   * entries with source "x" and the rest empty. Malformed JSON leaves traceInfoMap unchanged.
   */
  private fun handleTraceInfo(traceInfo: String?) {
    if (traceInfo.isNullOrEmpty()) return
    try {
      // 解析字符串为 JSONObject
      val json = JSONObject(traceInfo)

      fun optStringOrNull(key: String): String? =
        if (json.has(key) && !json.isNull(key)) json.optString(key) else null

      // 提取所有字段并转换为 Map
      val map = mapOf(
        "fromPageId" to (optStringOrNull("fromPageId") ?: ""),
        "business" to (optStringOrNull("business") ?: ""),
        "locale" to (optStringOrNull("locale") ?: ""),
        "sessionId" to (optStringOrNull("sessionId") ?: ""),
        "state" to (optStringOrNull("state") ?: ""),
        "source" to (optStringOrNull("source") ?: "")
      )
      traceInfoMap = map
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  /**
   * isLight lives in the closure and is shared by the click handler and the onPause hook. Toggling
   * happens only after a grant, but the click is traced in every state.
   */
  private fun initFlashView() {
    var isLight = false
    binding.btnLight.setOnClickListener {
      if (cameraPermissionResult == PERMISSION_GRANT) {
        isLight = !isLight
        openLight(isLight)
        binding.btnLight.setCode(if (isLight) getString(R.string.ibu_plt_ic_flash_on) else getString(R.string.ibu_plt_ic_flash_off))
      }
      cameraCompoClickTrace(FLASHLIGHT)
    }
    // Pausing turns the torch off and resets the icon, so the torch is off when the screen
    // resumes.
    lifecycle.doOnLifecycle(onPause = {
      isLight = false
      openLight(false)
      binding.btnLight.setCode(getString(R.string.ibu_plt_ic_flash_off))
    })
  }

  @SuppressLint("RestrictedApi")
  private fun openLight(isLight: Boolean) {
    // Goes through the camera attached to imageCapture; before binding the chain is null and the
    // call does nothing.
    this.imageCapture?.camera?.cameraControl?.enableTorch(isLight)
  }

  private fun rejectPermission() {
    binding.noPermissionLayout.visibility = View.VISIBLE
    cameraPermissionResult = PERMISSION_REJECT
    cameraExposureTrace()
  }

  private var showFirstGuideDialog = false
  /**
   * The source is matched case-insensitively. A guide is shown only when its sample image is
   * already cached and it has not been recorded before: a stored timestamp for image recognition,
   * or the flag "1" for the menu assistant. Any other source leaves the flag false. A true flag
   * makes onResume skip the permission request, which onDialogDismiss then performs.
   */
  private fun showFirstGuideDialog(source: String?) {
    when (source?.lowercase()) {
      "imagerecognition" -> {
        val imageUrl = TGImageAsset.getImageRecognition(
          IBULocaleManager.currentLocale.locale, isDarkMode()
        )
        if (ImagePrefetcher.isImageCached(imageUrl) && lastShowPhotoTime == null) {
          TgPhotoRecognitionGuideDialog().showSafely(
            this.supportFragmentManager,
            "TgCameraGuideDialog-TAG"
          )
          CTKVStorage.getInstance().setLong(TAG, LAST_SHOW_PHOTO_TIME, System.currentTimeMillis())
          showFirstGuideDialog = true
        } else {
          showFirstGuideDialog = false
        }
      }

      "menuassistant" -> {
        val imageUrl = TGImageAsset.MENU_SAMPLE.url
        val hasUsedRemind = CTKVStorage.getInstance().getString("tripGenStorageDomain", KEY_USE_REMIND_ALERT, null)
        if (ImagePrefetcher.isImageCached(imageUrl) && hasUsedRemind != "1") {
          TgMenuRecognitionGuideDialog().showSafely(
            this.supportFragmentManager,
            "TgCameraGuideDialog-TAG"
          )
          CTKVStorage.getInstance().setString("tripGenStorageDomain", KEY_USE_REMIND_ALERT, "1")
          showFirstGuideDialog = true
        } else {
          showFirstGuideDialog = false
        }
      }
    }
  }

  /**
   * Builds a file in the app's external Pictures directory, named "tg_camera_" plus a millisecond
   * timestamp and ".jpg", so rapid captures get distinct names.
   */
  @SuppressLint("SimpleDateFormat")
  private fun takePhoto() {
    // Get a stable reference of the modifiable image capture use case
    val imageCapture = imageCapture ?: return

    // Create output file to hold the image
    val photoFile = File(
      getExternalFilesDir(Environment.DIRECTORY_PICTURES),
      "tg_camera_"+SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")
        .format(System.currentTimeMillis())+".jpg")

    // Create output options object which contains the output file
    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

    // Set up image capture listener, which is triggered after photo has
    // been taken
    imageCapture.takePicture(
      outputOptions,
      ContextCompat.getMainExecutor(this),
      object : ImageCapture.OnImageSavedCallback {
        // Capture failure is only logged; the screen stays open for another attempt.
        override fun onError(exception: ImageCaptureException) {
          Log.e(TAG, "Photo capture failed: ${exception.message}", exception)
        }

        // The saved path goes to openClip. Only when the clip callback returns a path does the
        // screen finish and report that path and its formatted size.
        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
          cameraApi?.openClip(this@TgCameraActivity, photoFile.absolutePath) {
            finish()
            val size = TgImageTools.run { getFileSize(it).formatSize() }
            tgRnCallback?.openRNClip(it, size)
          }
        }
      }
    )
  }

  /**
   * Dialog button events report extra as a result path when it is a String; other extras and the
   * type are ignored.
   */
  override fun onClickButton(type: String, extra: Any?) {
    (extra as? String)?.let {
      val size = TgImageTools.run { getFileSize(it).formatSize() }
      tgRnCallback?.openRNClip(it, size)
    }
  }

  private var imageCapture: ImageCapture? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = TgCameraActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Content draws behind the system bars, so the top and bottom insets are applied by hand
    // below.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    binding.topArea.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Only API 29 and above get status-bar padding; older versions keep the layout's own
        // padding.
        val statusBarInsets = insets.systemWindowInsets.top
        v.setPadding(v.paddingLeft, statusBarInsets, v.paddingRight, v.paddingBottom)
      }
      insets
    }
    // Shut down only in finish.
    cameraExecutor = Executors.newSingleThreadExecutor()
    val bundle = intent.getBundleExtra(KEY_PARAMS)
    var source: String? = null
    if (null != bundle) {
      source = bundle.getString("source")
      handleTraceInfo(bundle.getString("traceInfo"))
    }

    // Must run before the first onResume so the showFirstGuideDialog flag is set when the
    // permission decision is made.
    showFirstGuideDialog(source)
    viewInit()

    val decorView = window.decorView
    // Applies the navigation bar height as a bottom margin on the first layout pass, when
    // rootWindowInsets is available, then unregisters itself. With no nav bar (height 0) the
    // margin is left unchanged.
    decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // 获取底部导航栏的高度
        val navigationBarHeight = decorView.rootWindowInsets?.systemWindowInsetBottom ?: 0

        // 如果底部导航栏存在，动态调整视图的底部边距
        if (navigationBarHeight > 0) {
          val bottomView = binding.viewBottomOperate
          val layoutParams = bottomView.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.bottomMargin = navigationBarHeight
          bottomView.layoutParams = layoutParams
        }

        // 避免重复执行
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }

  /**
   * The first time, the privacy reminder shows for 3000 ms and is then hidden. Later it is hidden
   * at once. The timestamp is rewritten on every call.
   */
  private fun tipsViewFadeAway() {
    if (tipLastShowTime == null) {
      getLifecycleSafeScope().launch {
        binding.tips.text = Shark.getStringWithAppid(
          "37098", R.string.key_tripgenie_menu_PrivacyReminder
        )
        delay(3000)
        binding.tips.visibility = View.INVISIBLE
      }
    } else {
      binding.tips.visibility = View.INVISIBLE
    }
    CTKVStorage.getInstance().setLong(TAG, "tipLastShowTime", System.currentTimeMillis())
  }

  /**
   * A dismissed guide dialog triggers the permission request that onResume skipped.
   */
  override fun onDialogDismiss() {
    checkCameraPermission()
  }

  private fun viewInit() {
    binding.closeBtn.setOnClickListener {
      finish()
      cameraCompoClickTrace(CLOSE)
    }
    binding.btnPhoto.setOnClickListener {
      // An album pick finishes the screen and reports the path the same way a confirmed clip does.
      cameraApi?.openAlbum(this) {
        finish()
        val size = TgImageTools.run { getFileSize(it).formatSize() }
        tgRnCallback?.openRNClip(it, size)
      }
      cameraCompoClickTrace(PHOTOALBUM)
    }
    binding.openSetting.setOnClickListener {
      cameraCompoClickTrace(OPEN_SETTING)
      goAppDetailsPage()
    }
    binding.openSetting.text =
      Shark.getStringWithAppid("37098", "key.tripgenie.camera.permission.openSettings")
    binding.openSetting.typeface = IbuFontUtils.getRegularTypeface()
    binding.cameraTips.text =
      Shark.getStringWithAppid("37098", "key.tripgenie.camera.permission.request")
    binding.cameraTips.typeface = IbuFontUtils.getRegularTypeface()
    initFlashView()
  }

  /**
   * Finishing also stops the single-thread executor created in onCreate.
   */
  override fun finish() {
    super.finish()
    cameraExecutor.shutdown()
  }

  override fun getPVPair(): PVPair {
    return PVPair("", "TripGenie-Camera")
  }

  /**
   * On the first resume, permission is requested unless a guide dialog is open. Later resumes, for
   * example back from app settings, re-check the permission. If the user denied, granted in
   * settings and returned, checkPermission is true and cameraHasInit false, so the camera is set
   * up then.
   */
  override fun onResume() {
    super.onResume()
    if (!hasRequestPermission) {
      if (!showFirstGuideDialog) {
        checkCameraPermission()
      }
    } else {
      if (cameraHasInit) return
      if (checkPermission()) {
        grantedPermInit()
      }
    }
    hasRequestPermission = true
  }

  /**
   * A recreated instance closes itself instead of restoring camera state.
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    finish()
  }
}
