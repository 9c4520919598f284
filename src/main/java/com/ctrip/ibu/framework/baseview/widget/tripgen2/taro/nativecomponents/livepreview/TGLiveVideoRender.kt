/*
 * Draws a translucent overlay with OpenGL ES 2.0 as one full-screen quad, whose fragment shader
 * mixes a mask texture, a mask-edge texture and an external video texture from TextureManager with
 * uniforms uploaded every frame. The view is its own renderer. onSurfaceCreated compiles the
 * program and looks up locations, onSurfaceChanged sizes the textures and viewport, and
 * onDrawFrame uploads the current state on the GL thread. That state is written from animators:
 * while isCameraOpened is false a ticker keeps three orbiting ball uniforms moving.
 * animateLiveEdgeOpen and animateLiveEdgeStop run sequential AnimatorSets that morph the live-edge
 * uniforms between a circle and the camera rectangle and scale the mask. initCameraRect supplies
 * the rectangle; until it is called, every shape derives from an empty rect.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout

import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCtdp
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode

import java.nio.ByteBuffer
import java.nio.ByteOrder

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The three Renderer callbacks run on the GL thread, while the public methods and the animators
 * run on the thread that calls them or on the main looper.
 */
class TGLiveVideoRender(context: Context) : GLSurfaceView(context), GLSurfaceView.Renderer {

    init {
        // The client version and config chooser must be set before setRenderer starts the render
        // thread. The config is 8 bits per RGBA channel with a 16-bit depth buffer and no stencil,
        // and the alpha channel is what allows transparent output.
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setRenderer(this)
        // The render mode can only be set after setRenderer. Continuous mode redraws repeatedly,
        // so time and ball uniforms advance without requestRender calls.
        renderMode = RENDERMODE_CONTINUOUSLY
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ).apply {
            gravity = Gravity.CENTER
        }
        // Media-overlay Z order plus a translucent surface format let content behind this surface
        // show through pixels the shader leaves with zero alpha.
        setZOrderMediaOverlay(true)
        holder.setFormat(PixelFormat.TRANSLUCENT) // Enable transparency
        setBackgroundColor(Color.TRANSPARENT)
        // Asks to keep the EGL context, and so the compiled program and textures, across pause so
        // they need not be rebuilt.
        preserveEGLContextOnPause = true
    }

    private val textureManager = TextureManager(context)

    /**
     * Vertex order BL, BR, TL, TR lets GL_TRIANGLE_STRIP form two triangles covering all of clip
     * space, with v = 1 at the top edge.
     */
    private val vertexBufferLazy = lazy {
        val buffer =
            ByteBuffer.allocateDirect(4 * 16) // 4 vertices * 4 components (x, y, u, v) * 4 bytes per float
                .order(ByteOrder.nativeOrder()).asFloatBuffer()

        // Full screen quad vertices and texture coordinates (x, y, u, v)
        val vertices = floatArrayOf(
            -1f, -1f, 0f, 0f,  // Bottom-left
            1f, -1f, 1f, 0f,  // Bottom-right
            -1f, 1f, 0f, 1f,  // Top-left
            1f, 1f, 1f, 1f   // Top-right
        )

        buffer.put(vertices)
        // put leaves the position at the end of the data, so it is rewound here; onDrawFrame also
        // repositions the buffer before each attribute pointer call.
        buffer.position(0)
        buffer
    }

    private val vertexBuffer by vertexBufferLazy

    private var positionHandle = 0

    // Shader handles
    private var resolutionHandle = 0

    // 渲染开始的时间，用于计算传给着色器的 uTime
    private var startTime: Long = SystemClock.elapsedRealtime()

    /**
     * The locations below are filled by getShaderLocations after linking. A name the shader does
     * not use yields -1, and GL silently ignores uploads to location -1.
     */
    private var timeHandle = 0
    private var darkModeHandle = 0
    private var programHandle = 0
    private var texCoordHandle = 0
    private var uMaskLocation = 0
    private var uMaskEdgeLocation = 0
    private var uVideoTexture = 0
    private var uTextureTransform = 0
    private var uVideoResolution = 0
    private var qiu1 = 0
    private var qiu2 = 0
    private var qiu3 = 0
    private var uLiveEdge = 0
    private var uLiveEdgeRadius = 0

    /**
     * Shader sources are read from assets while the view is constructed, so a missing asset makes
     * the constructor throw.
     */
    private val vertexShaderCode = loadShaderAsset(context, "tg_live_logo_vertex_shader.glsl")
    private val fragmentShaderCode = loadShaderAsset(context, "tg_live_logo_fragment_shader.glsl")
    private var uMaskScaleLocation = 0

    private var videoResolution = floatArrayOf(0f, 0f)
    /**
     * Rests at 0.85 while closed; the open animation raises it to 1 and the close animation
     * returns it to 0.85.
     */
    private var maskScale = 0.85f
    private var isCameraOpened = false
    /**
     * Holds center x, center y measured from the bottom, half width and half height in surface
     * pixels, and is all zero while nothing is shown.
     */
    private var liveEdgePosition = floatArrayOf(0f, 0f, 0f, 0f)
    private var liveEdgeRadius = floatArrayOf(0f, 0f)

    /**
     * Each array holds x, y, size and a constant 0.15 as built by getBallData; stopBallAnimation
     * zeroes all three.
     */
    private var qiu1Data = floatArrayOf(0f, 0f, 0f, 0f)
    private var qiu2Data = floatArrayOf(0f, 0f, 0f, 0f)
    private var qiu3Data = floatArrayOf(0f, 0f, 0f, 0f)

    // 当前 Surface 的尺寸
    private var surfaceWidth = 1
    private var surfaceHeight = 1

    /**
     * A duration of 1000/60 ≈ 16 ms with infinite repeat turns this animator into a frame ticker.
     * Its own animated value is ignored because positions come from time elapsed since
     * animStartTime, so a late tick does not slow the orbit.
     */
    private val ballAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DateUtils.SECOND_IN_MILLIS / 60
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // 约 60fps 刷新一次三个小球的数据
            qiu1Data = updateLogic(0)
            qiu2Data = updateLogic(1)
            qiu3Data = updateLogic(2)
        }
    }

    /**
     * 按动画经过的时间计算第 i 个小球的数据，不同索引使用不同的速度系数，使小球错峰运动
     *
     * @param i 当前小球的索引
     * @return FloatArray 小球数据数组，见 [getBallData]
     */
    private fun computeBallFrame(i: Int): FloatArray {
        // 经过的动画时长 = 当前时间 - 动画开始时间（animStartTime）
        val time = SystemClock.elapsedRealtime() - animStartTime

        // The sign sets direction and the magnitude sets the period. Since a turn is 2π, a ball
        // circles once every 3000/|speed| ms: 3000 ms for ball 0, 2000 ms reversed for ball 1, and
        // about 2308 ms for ball 2.
        val speed = when (i) {
            0 -> 1f
            1 -> -1.5f
            2 -> 1.3f
            else -> 1f
        }
        // Example: 750 ms elapsed at speed 1 gives t = 750·π/1500 = π/2, a quarter turn.
        val t = time * speed * PI / 1500.0

        return getBallData(i, t)
    }

    // 各小球的初始角度偏移（π/6、5π/6、-π/2），实现错峰
    private val initialOffset = arrayOf<Double>(0.5235987755982987, 2.617993877991494, -1.5707963267948966)

    private val updateLogic: (Int) -> FloatArray = { i ->
        computeBallFrame(i)
    }

    /**
     * startBallAnimation resets this value, so each restart begins the balls at their initial
     * offsets.
     */
    private var animStartTime: Long = 0
    /**
     * Stored in view coordinates with a top-left origin; getRectLiveEdgePosition flips y for the
     * shader.
     */
    private var cameraRect = RectF(0f, 0f, 0f, 0f)

    /**
     * glGetError returns only the oldest pending flag, so an error left by any earlier call also
     * aborts here, reported in hex.
     */
    private fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$op: GL error 0x${Integer.toHexString(error)}")
        }
    }

    /**
     * Called from onSurfaceCreated because a new EGL context invalidates program and shader ids
     * made in an old one.
     */
    private fun compileShaders() {
        // Compile vertex shader
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)

        // Compile fragment shader
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)

        // Create shader program
        programHandle = GLES20.glCreateProgram().also {
            GLES20.glAttachShader(it, vertexShader)
            GLES20.glAttachShader(it, fragmentShader)
            GLES20.glLinkProgram(it)
            checkGlError("Program linking")

            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(it, GLES20.GL_LINK_STATUS, linkStatus, 0)
            // A link failure throws with the driver's info log; compile errors have already been
            // thrown by loadShader.
            if (linkStatus[0] == 0) {
                throw RuntimeException("Program linking: ${GLES20.glGetProgramInfoLog(it)}")
            }
        }
    }

    /**
     * @param index    球的索引号
     * @param t        时间参数（角度偏移）
     * @return FloatArray 返回球的位置和大小：x、y、大小、0.15
     */
    private fun getBallData(index: Int, t: Double): FloatArray {
        // The orbit radius is a quarter of the mask size and each ball's size is half of it.
        // Example: mask size 400, surface 1080×2000, index 0 (offset π/6), t = 0 gives x =
        // 100·cos(π/6) + 540 ≈ 626.6, y = 100·0.5 + 1000 + 100 = 1150, size 200. surfaceWidth / 2
        // is integer division, so odd widths lose half a pixel.
        val coveX = textureManager.getMaskSize()
        val radius = coveX * 0.25f
        return floatArrayOf(
            (cos(initialOffset[index] + t) * radius + surfaceWidth / 2).toFloat(),
            (radius * sin(t + initialOffset[index]) + surfaceHeight / 2 + 100).toFloat(),
            coveX * 0.5f,
            0.15f
        )
    }

    /**
     * 读取 assets 中的着色器源码
     */
    private fun loadShaderAsset(context: Context, filename: String): String {
        // use closes the asset stream even when reading throws.
        return context.assets.open(filename).bufferedReader().use { it.readText() }
    }

    /**
     * Loads and compiles a shader.
     */
    private fun loadShader(type: Int, shaderCode: String): Int {
        // A compile failure throws with the shader info log before the shader is attached
        // anywhere.
        return GLES20.glCreateShader(type).also { shader ->
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)

            val compileStatus = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
            if (compileStatus[0] == 0) {
                throw RuntimeException("Shader compile: ${GLES20.glGetShaderInfoLog(shader)}")
            }
        }
    }

    /**
     * Each string must match a declaration in the asset shaders, or its handle becomes -1.
     */
    private fun getShaderLocations() {
        // Vertex attributes and common uniforms
        positionHandle = GLES20.glGetAttribLocation(programHandle, "aPosition")
        resolutionHandle = GLES20.glGetUniformLocation(programHandle, "uResolution")
        timeHandle = GLES20.glGetUniformLocation(programHandle, "uTime")
        darkModeHandle = GLES20.glGetUniformLocation(programHandle, "uDarkMode")
        texCoordHandle = GLES20.glGetAttribLocation(programHandle, "aTexCoord")

        // Texture uniforms
        uMaskLocation = GLES20.glGetUniformLocation(programHandle, "uMask")
        uMaskEdgeLocation = GLES20.glGetUniformLocation(programHandle, "uMaskEdge")
        uVideoTexture = GLES20.glGetUniformLocation(programHandle, "uVideoTexture")
        uTextureTransform = GLES20.glGetUniformLocation(programHandle, "uTextureTransform")
        uVideoResolution = GLES20.glGetUniformLocation(programHandle, "uVideoResolution")

        qiu1 = GLES20.glGetUniformLocation(programHandle, "uQiu1")
        qiu2 = GLES20.glGetUniformLocation(programHandle, "uQiu2")
        qiu3 = GLES20.glGetUniformLocation(programHandle, "uQiu3")
        uLiveEdge = GLES20.glGetUniformLocation(programHandle, "uLiveEdge")
        uLiveEdgeRadius = GLES20.glGetUniformLocation(programHandle, "uLiveEdgeRadius")
        uMaskScaleLocation = GLES20.glGetUniformLocation(programHandle, "uMaskScale")
    }

    /**
     * Seeds the ball uniforms at t = 0 so a frame drawn before the first tick still has positions,
     * then restarts the ticker. Called from onSurfaceChanged, initCameraRect and the start of the
     * close animation.
     */
    private fun initBallData() {
        qiu1Data = getBallData(1, 0.0)
        qiu2Data = getBallData(2, 0.0)
        qiu3Data = getBallData(0, 0.0)
        startBallAnimation()
    }

    /**
     * Cloning keeps the animators' in-place writes to liveEdgeRadius from changing
     * rectLiveEdgeRadius itself.
     */
    private fun initLiveEdge() {
        liveEdgePosition = getRectLiveEdgePosition().clone()
        liveEdgeRadius = rectLiveEdgeRadius.clone()
    }

    private fun startBallAnimation() {
        animStartTime = SystemClock.elapsedRealtime()
        // ValueAnimator.start throws on a thread without a Looper, and onSurfaceChanged calls this
        // on the GL thread, so the start is posted to the main looper there. animStartTime is
        // already set, so elapsed time includes the post delay.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
                ballAnimator.start()
            }
        } else {
            ballAnimator.start()
        }
    }

    /**
     * The zeroed arrays are uploaded on the next frames, giving every ball size 0.
     */
    private fun stopBallAnimation() {
        qiu1Data = floatArrayOf(0f, 0f, 0f, 0f)
        qiu2Data = floatArrayOf(0f, 0f, 0f, 0f)
        qiu3Data = floatArrayOf(0f, 0f, 0f, 0f)
        if (ballAnimator.isRunning) {
            ballAnimator.cancel()
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Only one flat quad is drawn, so no depth test is needed. A clear color of transparent
        // black keeps uncovered pixels see-through.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glClearColor(0f, 0f, 0f, 0f)

        // Compile shaders
        compileShaders()

        // Get shader attributes and uniforms
        getShaderLocations()
    }

    /**
     * Runs on the GL thread after onSurfaceCreated and on every resize, then restores whichever
     * mode is current: the rect edge when open, the orbiting balls otherwise.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // 保存实际的Surface尺寸
        surfaceWidth = width
        surfaceHeight = height

        // Initialize textures
        textureManager.initTextures(width, height)

        GLES20.glViewport(0, 0, width, height)

        if (isCameraOpened) {
            initLiveEdge()
        } else {
            initBallData()
        }
    }

    /**
     *
     * Draws a frame for the current EGL context.
     *
     *  这段代码是一个渲染循环的实现，主要用于在每一帧中更新和渲染图形内容。它的主要功能和实现思路如下：
     * 1. **清除屏幕**：
     *    - 使用`GLES20.glClear`清除颜色缓冲区，以准备新的图像绘制。
     *
     * 2. **使用着色器程序**：
     *    - 调用`GLES20.glUseProgram`激活之前编译和链接的着色器程序，以便进行后续的图形渲染。
     *
     * 3. **更新纹理**：
     *    - 更新视频纹理，确保当前帧的图像数据是最新的。
     *
     * 4. **设置纹理**：
     *    - 激活并绑定蒙版纹理和视频纹理，设置相应的统一变量。
     *
     * 5. **设置矩阵和分辨率**：
     *    - 更新纹理变换矩阵和视频分辨率，以确保图像正确映射到屏幕上。
     *
     * 6. **设置统一变量**：
     *    - 更新与球体相关的统一变量（如位置、半径等），以便在着色器中使用。
     *
     * 7. **设置顶点属性**：
     *    - 将顶点数据传递给着色器，包括位置和纹理坐标。
     *
     * 8. **绘制图形**：
     *    - 使用`GLES20.glDrawArrays`绘制一个三角形带（Triangle Strip），以渲染出最终的图像。
     *
     * 9. **禁用顶点属性**：
     *    - 禁用之前启用的顶点属性，回到默认状态。
     * 通过这些步骤，`onDrawFrame`方法实现了对视频帧的动态渲染，同时在每一帧中更新动画效果和位置变化。
     */
    override fun onDrawFrame(gl: GL10?) {
        // Skips frames until compileShaders has stored a program handle.
        if (programHandle == 0) return

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(programHandle)

        // Update texture
        textureManager.updateSurfaceTexture()

        // Bind mask edge texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureManager.getMaskEdgeTextureId())
        GLES20.glUniform1i(uMaskEdgeLocation, 0)

        // Bind mask texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureManager.getMaskTextureId())
        GLES20.glUniform1i(uMaskLocation, 1)

        // Bind video texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
        GLES20.glBindTexture(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            textureManager.getVideoTextureId()
        )
        GLES20.glUniform1i(uVideoTexture, 2)

        // Set texture transform matrix
        GLES20.glUniformMatrix4fv(
            uTextureTransform,
            1,
            false,
            textureManager.getTextureTransform(),
            0
        )

        // 设置视频分辨率
        GLES20.glUniform2fv(uVideoResolution, 1, videoResolution, 0)

        // Update time
        val currentTime = (SystemClock.elapsedRealtime() - startTime) / 1000f
        GLES20.glUniform1f(timeHandle, currentTime)
        // Dark mode is re-queried every frame, so a theme change takes effect without recreating
        // the surface.
        GLES20.glUniform1i(darkModeHandle, if (isDarkMode()) 1 else 0)
        GLES20.glUniform2f(resolutionHandle, surfaceWidth.toFloat(), surfaceHeight.toFloat())

        // update ball data
        GLES20.glUniform4fv(qiu1, 1, qiu1Data, 0)
        GLES20.glUniform4fv(qiu2, 1, qiu2Data, 0)
        GLES20.glUniform4fv(qiu3, 1, qiu3Data, 0)
        // The animators may replace or mutate these arrays between frames; each frame uploads
        // whatever they hold at that moment.
        GLES20.glUniform4fv(uLiveEdge, 1, liveEdgePosition, 0)
        GLES20.glUniform2fv(uLiveEdgeRadius, 1, liveEdgeRadius, 0)
        GLES20.glUniform1f(uMaskScaleLocation, maskScale)

        // Set up vertex data
        vertexBuffer.position(0)
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer)

        vertexBuffer.position(2)
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer)

        // Draw full screen quad
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(texCoordHandle)
    }

    /**
     * A frame producer draws into this SurfaceTexture; onDrawFrame pulls frames through
     * updateSurfaceTexture.
     */
    fun getSurfaceTexture(): SurfaceTexture {
        return textureManager.getSurfaceTexture()
    }

    /**
     * Updates the array in place; the next onDrawFrame uploads it.
     */
    fun setVideoResolution(width: Float, height: Float) {
        videoResolution[0] = width
        videoResolution[1] = height
    }

    /**
     * Both sets are configured once in the init block below and restarted for every open and
     * close.
     */
    private val openAnimator: AnimatorSet = AnimatorSet()

    private val closeAnimator: AnimatorSet = AnimatorSet()

    // Rect 的 LiveEdge 位置和半径，左下角为原点
    private fun getRectLiveEdgePosition(): FloatArray {
        // Example: rect (100, 200, 500, 600) with surfaceHeight 2000 gives [300, 1600, 200, 200].
        val radius = cameraRect.width() / 2
        val height = cameraRect.height() / 2
        return floatArrayOf(cameraRect.centerX(), surfaceHeight - cameraRect.centerY(), radius, height)
    }

    // Circle 的 LiveEdge 位置和半径，左下角为原点
    private fun getCircleLiveEdgePosition(): FloatArray {
        // Both half extents use only the width: max(width − 200, 0)/2, so a 400 px wide rect gives
        // 100 and 100, and any rect narrower than 200 gives 0. The y value matches the ball orbit
        // center.
        val radius = 200f
        val radiusWithPadding = (cameraRect.width() - radius).coerceAtLeast(0f) / 2
        val heightWithPadding = (cameraRect.width() - radius).coerceAtLeast(0f) / 2
        return floatArrayOf(
            cameraRect.centerX(),
            surfaceHeight / 2 + 100f,
            radiusWithPadding,
            heightWithPadding
        )
    }

    /**
     * The corner radius used while the edge is a circle; the rect shape uses 16 dp from
     * rectLiveEdgeRadius.
     */
    private val MASK_CIRCLE_RADIUS = 380f

    private val rectLiveEdgeRadius = floatArrayOf(getCtdp(16), 0f)

    private val circleLiveEdgeRadius = floatArrayOf(MASK_CIRCLE_RADIUS, 0f)

    /**
     * Must stay below the animator and radius declarations, since Kotlin runs initializers in
     * textual order.
     */
    init {
        openAnimator.apply {
            // The four arguments are the two cubic Bézier control points (x1, y1, x2, y2).
            val piInterpolator1 = PathInterpolator(0.27f, 1.0f, 0.74f, 0.04f)
            val animator1 = ValueAnimator.ofFloat(0.85f, 1f).apply {
                duration = 180
                interpolator = piInterpolator1
                addUpdateListener { animation ->
                    maskScale = animation.animatedValue as Float
                }
                // Once the mask has grown, the edge jumps to the circle shape and the balls stop,
                // so the next step morphs from the circle.
                doOnEnd {
                    liveEdgeRadius = circleLiveEdgeRadius.clone()
                    liveEdgePosition = getCircleLiveEdgePosition().clone()
                    stopBallAnimation()
                }
            }

            val piInterpolator2 = PathInterpolator(0.36f, -0.36f, 0.67f, 0.95f)
            // Progress ends at 1.05 against targets already scaled by 1.05, so the edge overshoots
            // the rect. Example: half width going from 100 to 200 reaches 100 + (210 − 100)·1.05 =
            // 215.5. Index 0 is left alone because both shapes share centerX.
            val animator2 = ValueAnimator.ofFloat(0.0f, 1.05f).apply {
                duration = 100
                interpolator = piInterpolator2
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    liveEdgeRadius[0] =
                        circleLiveEdgeRadius[0] + (rectLiveEdgeRadius[0] * 1.05f - circleLiveEdgeRadius[0]) * progress
                    liveEdgePosition[1] =
                        getCircleLiveEdgePosition()[1] + (getRectLiveEdgePosition()[1] - getCircleLiveEdgePosition()[1]) * progress
                    liveEdgePosition[2] =
                        getCircleLiveEdgePosition()[2] + (getRectLiveEdgePosition()[2] * 1.05f - getCircleLiveEdgePosition()[2]) * progress
                    liveEdgePosition[3] =
                        getCircleLiveEdgePosition()[3] + (getRectLiveEdgePosition()[3] * 1.05f - getCircleLiveEdgePosition()[3]) * progress
                }
            }

            val piInterpolator3 = PathInterpolator(0.17f, 0.0f, 0.71f, 1.0f)
            // Scales the radius and half extents from their overshoot down to the exact rect
            // values; y keeps what the previous step left.
            val animator3 = ValueAnimator.ofFloat(1.05f, 1f).apply {
                duration = 120
                interpolator = piInterpolator3
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    liveEdgeRadius[0] = rectLiveEdgeRadius[0] * progress
                    liveEdgePosition[2] = getRectLiveEdgePosition()[2] * progress
                    liveEdgePosition[3] = getRectLiveEdgePosition()[3] * progress
                }
            }

            // The steps run back to back for 400 ms in total.
            playSequentially(animator1, animator2, animator3)
        }

        closeAnimator.apply {

            val piInterpolator1 = PathInterpolator(0.36f, -0.36f, 0.67f, 0.95f)
            val animator1 = ValueAnimator.ofFloat(1.0f, 1.05f).apply {
                duration = 120
                interpolator = piInterpolator1
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    liveEdgeRadius[0] = rectLiveEdgeRadius[0] * progress
                    liveEdgePosition[2] = getRectLiveEdgePosition()[2] * progress
                    liveEdgePosition[3] = getRectLiveEdgePosition()[3] * progress
                }
                // At the very start of closing, the edge snaps to the rect and the balls restart,
                // so they orbit while the edge morphs.
                doOnStart {
                    liveEdgeRadius = rectLiveEdgeRadius.clone()
                    liveEdgePosition = getRectLiveEdgePosition().clone()
                    initBallData()
                }
            }

            val piInterpolator2 = PathInterpolator(0.17f, 0.0f, 0.71f, 1.0f)
            val animator2 = ValueAnimator.ofFloat(0.0f, 1.05f).apply {
                duration = 100
                interpolator = piInterpolator2
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    // Mirrors the open morph: progress 0 gives 1.05 times the rect, 1 gives the
                    // circle, and 1.05 passes slightly beyond it.
                    liveEdgeRadius[0] = rectLiveEdgeRadius[0] * 1.05f + (circleLiveEdgeRadius[0] - rectLiveEdgeRadius[0] * 1.05f) * progress
                    liveEdgePosition[1] = getRectLiveEdgePosition()[1] + (getCircleLiveEdgePosition()[1] - getRectLiveEdgePosition()[1]) * progress
                    liveEdgePosition[2] = getRectLiveEdgePosition()[2] * 1.05f + (getCircleLiveEdgePosition()[2] - getRectLiveEdgePosition()[2] * 1.05f) * progress
                    liveEdgePosition[3] = getRectLiveEdgePosition()[3] * 1.05f + (getCircleLiveEdgePosition()[3] - getRectLiveEdgePosition()[3] * 1.05f) * progress
                }
                doOnEnd {
                    // Fresh zero arrays, rather than in-place writes, leave the rect and circle
                    // constants untouched.
                    liveEdgePosition = FloatArray(4)
                    liveEdgeRadius = FloatArray(2)
                }
            }

            val piInterpolator3 = PathInterpolator(0.74f, 0.04f, 0.27f, 1.0f)
            val animator3 = ValueAnimator.ofFloat(1.0f, 0.85f).apply {
                duration = 100
                interpolator = piInterpolator3
                addUpdateListener { animation ->
                    maskScale = animation.animatedValue as Float
                }
            }


            // The steps run back to back for 320 ms in total.
            playSequentially(animator1, animator2, animator3)
        }
    }

    /**
     * Recomputes the current mode's uniforms from the new rect.
     */
    fun initCameraRect(rect: RectF) {
        cameraRect = rect
        if (isCameraOpened) {
            initLiveEdge()
        } else {
            initBallData()
        }
    }

    fun animateLiveEdgeOpen(onEnd: () -> Unit = { }) {
        // When already open, onEnd runs at once and no animation starts.
        if (isCameraOpened) {
            onEnd()
            return
        }

        // The flag flips before animating, so repeated calls return early and onSurfaceChanged
        // restores the open state.
        isCameraOpened = true

        // Cancelling a running close set delivers onAnimationEnd to its listeners, so a pending
        // stop callback runs at this point.
        closeAnimator.cancel()
        openAnimator.start()
        // The listener removes itself when it fires, so later runs of the reused set do not call
        // this onEnd again.
        openAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                onEnd()
            }
        })
    }

    /**
     * Mirrors animateLiveEdgeOpen with the flag and the two sets swapped.
     */
    fun animateLiveEdgeStop(onEnd: () -> Unit = { }) {
        if (!isCameraOpened) {
            onEnd()
            return
        }

        isCameraOpened = false

        openAnimator.cancel()
        closeAnimator.start()
        closeAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                onEnd()
            }
        })
    }

    /**
     * Cancelling a running open or close set fires its end listeners, so pending onEnd callbacks
     * run on detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (ballAnimator.isRunning) {
            ballAnimator.cancel()
        }
        if (openAnimator.isRunning) {
            openAnimator.cancel()
        }
        if (closeAnimator.isRunning) {
            closeAnimator.cancel()
        }
    }
}
