/*
 * Wraps CameraX so a host can configure a camera once and then start, stop and rebind it. Builder
 * collects a camera selector, preview, image capture, an analysis use case or frame processor, and
 * a lifecycle owner. After the process camera provider future completes, TGCamera binds all of
 * these as one use-case group to that owner. When a processor is set and no custom analysis is,
 * each frame is analysed on one background thread, given a rotation compensation and handed to the
 * processor. Events on the owner's lifecycle switch the orientation listener on and off and, on
 * destroy, shut down the executor and stop the processor.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import android.content.Context
import android.util.Size
import android.view.Surface
import android.view.WindowManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGTraceLogUtils
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TGCamera(private val builder: Builder) {

    private var camera: Camera? = null
    /**
     * Requested at construction. startCamera waits on it, while stopCamera, bindNewPreview and
     * unbindPreview act only once isDone is true.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
        ProcessCameraProvider.getInstance(builder.getContext())
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * A single thread delivers frames to the processor one at a time and in arrival order.
     */
    private val analysisExecutorDelegate = lazy {
        Executors.newSingleThreadExecutor()
    }
    private val orientationEventListenerDelegate = lazy {
        TGCameraOrientationListener(builder.getContext())
    }

    private val analysisExecutor: ExecutorService
        get() = analysisExecutorDelegate.value

    private val orientationEventListener: TGCameraOrientationListener
        get() = orientationEventListenerDelegate.value

    /**
     * Set by bindLifecycle and cleared by stopCamera; it only stops repeated stopCamera calls from
     * unbinding and stopping again.
     */
    private var isStarted = false

    class Builder(private val context: Context) {

        private var cameraSelector: CameraSelector? = null
        private var preview: Preview? = null
        private var videoProcessor: TGCameraDataProcessor? = null
        private var imageCapture: ImageCapture? = null
        private var analysis: ImageAnalysis? = null
        private val cameraLifecycleOwnerDelegate = lazy {
            CameraLifecycleOwner()
        }

        fun getContext() = context

        /**
         * Defaulting to the back camera means getCameraSelector's non-null assertion holds for
         * every built TGCamera.
         */
        fun build(): TGCamera {
            if (cameraSelector == null) {
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            }

            return TGCamera(this)
        }

        /**
         * Forwards the host lifecycle to the CameraLifecycleOwner, which is the owner TGCamera
         * binds use cases to and observes.
         */
        fun bindLifecycle(lifecycle: Lifecycle): Builder {
            getCameraLifecycleOwner().bindLifecycle(lifecycle)
            return this
        }

        fun getCameraLifecycleOwner(): CameraLifecycleOwner = cameraLifecycleOwnerDelegate.value

        fun setCameraSelector(cameraSelector: CameraSelector) {
            this.cameraSelector = cameraSelector
        }

        fun getCameraSelector() = cameraSelector!!

        /**
         * Fixes the target at 720x1280, and FIT_CENTER scales the frame to fit inside the view
         * without cropping.
         */
        fun setPreviewFrom(previewView: PreviewView): Builder {
            preview = Preview.Builder()
                .setTargetResolution(Size(720, 1280))
                .build().apply {
                    previewView.scaleType = PreviewView.ScaleType.FIT_CENTER
                    setSurfaceProvider(previewView.surfaceProvider)
                }
            return this
        }

        fun setPreview(preview: Preview?): Builder {
            this.preview = preview
            return this
        }

        fun getPreview() = preview

        fun setVideoProcessor(videoProcessor: TGCameraDataProcessor): Builder {
            this.videoProcessor = videoProcessor
            return this
        }

        fun getVideoProcessor() = videoProcessor

        fun setDefaultImageCapture(): Builder {
            // Goes through setImageCapture and reads its field back, so the result is the same as
            // assigning a default ImageCapture directly.
            imageCapture = setImageCapture(ImageCapture.Builder().build()).imageCapture
            return this
        }

        fun setImageCapture(imageCapture: ImageCapture): Builder {
            this.imageCapture = imageCapture
            return this
        }

        fun getImageCapture() = imageCapture

        fun setImageAnalysis(analysis: ImageAnalysis): Builder {
            this.analysis = analysis
            return this
        }

        fun getImageAnalysis() = analysis
    }

    /**
     * Use cases are added as capture, then analysis, then preview. A custom analysis wins and the
     * processor then gets no frames; with neither set, no analysis is bound.
     */
    private fun bindLifecycle(cameraProvider: ProcessCameraProvider) {
        isStarted = true
        val cameraSelector = builder.getCameraSelector()
        val useCaseGroup = UseCaseGroup.Builder().apply {
            builder.getImageCapture()?.let { addUseCase(it) }

            imageAnalysis = builder.getImageAnalysis()
            val customAnalysis = imageAnalysis
            if (customAnalysis != null) {
                addUseCase(customAnalysis)
            } else {
                // Without a custom analysis, frames are fed to the video processor
                builder.getVideoProcessor()?.let { processor ->
                    val analysis = ImageAnalysis.Builder()
                        .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                        .setTargetResolution(Size(720, 1280))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                    imageAnalysis = analysis

                    // Example: display at ROTATION_90 with a sensor at 90 degrees gives (90 + 270)
                    // % 360 = 0, so the processor is told no rotation is needed.
                    analysis.setAnalyzer(analysisExecutor) { imageProxy ->
                        val displayRotation =
                            builder.getContext().getSystemService(WindowManager::class.java).defaultDisplay.rotation
                        // camera stays null until bindToLifecycle returns, so any frame delivered
                        // before then is treated as 0 degrees.
                        val cameraRotation = camera?.cameraInfo?.sensorRotationDegrees ?: 0
                        val shouldRotateDegree = getRotationCompensation(displayRotation, cameraRotation)
                        processor.processVideoData(imageProxy, shouldRotateDegree)
                        // Closing releases the buffer; under STRATEGY_KEEP_ONLY_LATEST no further
                        // frame is delivered until the current one is closed.
                        imageProxy.close()
                    }
                    // The processor starts while the group is built, before binding, so it is
                    // already running even if binding then throws.
                    processor.start()
                    addUseCase(imageAnalysis!!)
                }
            }

            builder.getPreview()?.let { addUseCase(it) }
        }

        try {
            // Removes every use case bound through this provider, not only those of this instance.
            cameraProvider.unbindAll()

            // A fresh observer is registered on each call, so every startCamera adds another one.
            builder.getCameraLifecycleOwner().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        orientationEventListener.enable()
                    }

                    Lifecycle.Event.ON_STOP -> {
                        orientationEventListener.disable()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        if (analysisExecutor.isShutdown.not()) {
                            analysisExecutor.shutdown()
                        }
                        builder.getVideoProcessor()?.stop()
                    }

                    else -> {}
                }
            })

            camera = cameraProvider.bindToLifecycle(
                builder.getCameraLifecycleOwner(),
                cameraSelector,
                useCaseGroup.build(),
            )
        } catch (e: Exception) {
            // A failed bind is only logged: camera keeps its earlier value and isStarted stays
            // true.
            TGTraceLogUtils.logDevError("cameraBindError", e.message)
        }

    }

    /**
     * Rebinds the preview alone and leaves the other use cases bound. Before the provider is ready
     * it returns without storing the new preview.
     */
    fun bindNewPreview(preview: Preview) {
        if (cameraProviderFuture.isDone.not()) {
            return
        }

        val cameraProvider = cameraProviderFuture.get()
        builder.getPreview()?.let {
            cameraProvider.unbind(it)
        }
        // The new preview is stored before binding, so it stays stored even when the bind below
        // fails.
        builder.setPreview(preview)
        builder.getPreview()?.let {
            try {
                cameraProvider.bindToLifecycle(
                    builder.getCameraLifecycleOwner(),
                    builder.getCameraSelector(),
                    it
                )
            } catch (e: Exception) {
                TGTraceLogUtils.logDevError("cameraBindPreviewError", e.message)
            }
        }
    }

    /**
     * Only stores the processor. A running analyzer keeps the processor it captured, while
     * stopCamera and ON_DESTROY stop the newly stored one.
     */
    fun bindNewProcessor(videoProcessor: TGCameraDataProcessor) {
        builder.setVideoProcessor(videoProcessor)
    }

    fun enableTorch(enable: Boolean) {
        // Does nothing until a bind has produced a camera.
        camera?.cameraControl?.enableTorch(enable)
    }

    fun startCamera() {
        // The listener runs on the main executor, where CameraX expects bindToLifecycle to be
        // called.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            bindLifecycle(cameraProvider)
        }, ContextCompat.getMainExecutor(builder.getContext()))
    }

    fun stopCamera() {
        if (isStarted.not()) {
            return
        }
        isStarted = false
        // If the provider is not ready, nothing is unbound, but the processor is still stopped
        // below.
        if (cameraProviderFuture.isDone) {
            cameraProviderFuture.get().unbindAll()
        }

        builder.getVideoProcessor()?.stop()
    }

    /**
     * Does nothing when no ImageCapture was configured. The callback runs on the caller's
     * executor.
     */
    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        builder.getImageCapture()?.takePicture(executor, callback)
    }

    /**
     * Subtracts the display rotation from the sensor rotation, mod 360. Example: ROTATION_270 with
     * a 270-degree sensor gives (270 + 90) % 360 = 0. Any unknown value falls back to the sensor
     * angle.
     */
    private fun getRotationCompensation(displayRotation: Int, sensorOrientation: Int): Int {
        return when (displayRotation) {
            Surface.ROTATION_0 -> sensorOrientation
            Surface.ROTATION_90 -> (sensorOrientation + 270) % 360
            Surface.ROTATION_180 -> (sensorOrientation + 180) % 360
            Surface.ROTATION_270 -> (sensorOrientation + 90) % 360
            else -> sensorOrientation
        }
    }

    /**
     * Unbinds the preview but keeps it stored in the builder, so a later bindLifecycle adds it
     * back.
     */
    fun unbindPreview() {
        if (cameraProviderFuture.isDone.not()) {
            return
        }

        val cameraProvider = cameraProviderFuture.get()
        builder.getPreview()?.let {
            cameraProvider.unbind(it)
        }
    }

    companion object {
        private const val TAG = "TGCamera"
    }
}
