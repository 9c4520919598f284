/*
 * Draws a full-screen quad with shaders read from assets and feeds them three animated circles,
 * elapsed time, surface size and a dark-mode flag. A ValueAnimator recomputes each circle's vec4
 * on every tick through updateLogic, using the current surface width and the value set by
 * setVolumn. On the GL thread, onDrawFrame uploads whichever arrays are current at that moment.
 * onSurfaceCreated must link the program before anything is drawn, and onSurfaceChanged resets the
 * circles to start positions scaled to the width.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.liveaudioview

import android.animation.ValueAnimator
import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGTraceLogUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.min
import kotlin.math.sin

class GlowRenderer(context: Context) : GLSurfaceView.Renderer {
    /**
     * Four vertices of interleaved x, y, u, v floats span clip space from -1 to 1, so a triangle
     * strip covers the whole surface; the buffer is built on first use in onDrawFrame.
     */
    private val vertexBuffer: FloatBuffer by lazy {
        val vertexData = floatArrayOf(
            // Position (x,y) + TexCoord (u,v)
            -1.0f, -1.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 1.0f, 1.0f
        )
        // GL needs a direct buffer in native byte order with 4 bytes per float, and position(0)
        // rewinds it after the put.
        ByteBuffer.allocateDirect(vertexData.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply {
                put(vertexData)
                position(0)
            }
    }

    /**
     * Both sources are read when the renderer is constructed, so a missing asset makes the
     * constructor throw.
     */
    private val vertexShaderCode: String = loadShaderAsset(
        context,
        "tg_live_vertex_shader.glsl"
    )
    private val fragmentShaderCode: String = loadShaderAsset(
        context,
        "tg_live_fragment_shader.glsl"
    )

    private var positionHandle = 0
    private var texCoordHandle = 0
    private var resolutionHandle = 0
    private var timeHandle = 0
    private var darkModeHandle = 0
    private var qiu1 = 0
    private var qiu2 = 0
    private var qiu3 = 0
    private var programHandle = 0
    private var volumn = 0f

    // 三个圆的数据 (vec4类型)
    // x坐标 y坐标 半径 状态值(逐帧增长至0.5)
    private var qiu1Data = floatArrayOf(0f, 0f, 0f, 0f)
    private var qiu2Data = floatArrayOf(0f, 0f, 0f, 0f)
    private var qiu3Data = floatArrayOf(0f, 0f, 0f, 0f)

    private var surfaceWidth = 1
    private var surfaceHeight = 1
    /**
     * Reference point for uTime: onDrawFrame turns the elapsed milliseconds into seconds, so 2500
     * ms gives 2.5.
     */
    private var startTime = SystemClock.elapsedRealtime()

    // 动画控制参数
    private val speedFactor = 2.0f
    /**
     * Indexed by the circle index passed to updateLogic (0, 1, 2) and flipped in place once a
     * circle leaves its horizontal range.
     */
    private val direction = booleanArrayOf(true, true, false) // 三个圆的移动方向 true-从左到右 false-从右到左

    // 动画更新逻辑
    private val updateLogic = { data: FloatArray, index: Int ->
        var (x, y, state, startTime) = data

        // 计算屏幕边界
        val leftBound = surfaceWidth/4
        val rightBound = surfaceWidth*3/4
        val maxY = surfaceWidth*2/5
        val minY = surfaceWidth/2
        // 更新X坐标
        x += (if (direction[index]) 1 else -1) * speedFactor
        // 更新Y坐标 (正弦运动)
        val progressRatio = (x - leftBound) * Math.PI / (rightBound - leftBound)
        y = maxY + (minY - maxY) * sin(progressRatio).toFloat()
        // 检查边界并调整方向
        if (x < leftBound || x > rightBound) {
            // The flip happens only after x has crossed a bound, so x overshoots by one step (752
            // for width 1000), and the reversed direction brings it back on the next tick.
            direction[index] = !direction[index]
        }
        // 更新动画状态
        val newState = min(0.5f, startTime + 0.02f) // 最大值0.5

        val newRadius = surfaceWidth * 0.35f + volumn * surfaceWidth * 0.5f

        floatArrayOf(x, y, newRadius, newState)
    }

    // 每帧更新数据
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        // The animated 0..1 value is ignored, so the animator serves only as an endless tick.
        duration = 16 // 60FPS
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // Each tick stores a new array instead of mutating the old one. x moves 2 px per tick
            // (speedFactor), and y follows a half sine between the bounds: for width 1000 the
            // bounds are 250..750, and x=500 gives a ratio of π/2, so y=400+100·1=500. The radius
            // for volumn 0.2 is 350+100=450, and the fourth value grows by 0.02 per tick up to
            // 0.5.
            qiu1Data = updateLogic(qiu1Data,0)
            qiu2Data = updateLogic(qiu2Data,1)
            qiu3Data = updateLogic(qiu3Data,2)
        }
    }

    private fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$op: GL error 0x${Integer.toHexString(error)}")
        }
    }

    // Shader compilation
    private fun compileShaders() {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)

        programHandle = GLES20.glCreateProgram().also {
            GLES20.glAttachShader(it, vertexShader)
            GLES20.glAttachShader(it, fragmentShader)
            GLES20.glLinkProgram(it)
            checkGlError("Program linking")

            // Query link status
            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(it, GLES20.GL_LINK_STATUS, linkStatus, 0)
            // On a link failure the program is logged and deleted and programHandle stays 0, which
            // makes onDrawFrame only clear the screen.
            if (linkStatus[0] == 0) {
                TGTraceLogUtils.logDevError("glowProgramLinkError", GLES20.glGetProgramInfoLog(it))
                GLES20.glDeleteProgram(it)
                programHandle = 0
                return
            }
        }
    }

    private fun getShaderLocations() {
        // These names must match the declarations in the shader assets, so renaming an attribute
        // or uniform there needs the same change here.
        positionHandle = GLES20.glGetAttribLocation(programHandle, "aPosition")
        resolutionHandle = GLES20.glGetUniformLocation(programHandle, "uResolution")
        timeHandle = GLES20.glGetUniformLocation(programHandle, "uTime")
        darkModeHandle = GLES20.glGetUniformLocation(programHandle, "uDarkMode")
        texCoordHandle = GLES20.glGetAttribLocation(programHandle, "aTexCoord")
        qiu1 = GLES20.glGetUniformLocation(programHandle, "uQiu1")
        qiu2 = GLES20.glGetUniformLocation(programHandle, "uQiu2")
        qiu3 = GLES20.glGetUniformLocation(programHandle, "uQiu3")
    }

    private fun loadShader(type: Int, shaderCode: String): Int {
        return GLES20.glCreateShader(type).also { shader ->
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)
            // Query compilation status
            val compileStatus = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        }
    }

    private fun loadShaderAsset(context: Context, filename: String): String {
        return context.assets.open(filename).bufferedReader().use { it.readText() }
    }

    private fun setupBlending() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    override fun onSurfaceCreated(unused: GL10?, config: EGLConfig?) {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        compileShaders()
        getShaderLocations()
    }

    override fun onSurfaceChanged(unused: GL10?, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        GLES20.glViewport(0, 0, width, height)

        // 更新圆的位置
        qiu1Data = floatArrayOf(width/4f, width*2f/5f, 0f, 0f)

        // qiu1 and qiu3 start at the bounds, where updateLogic's sine gives y=2w/5, and qiu2
        // starts at the midpoint, where it gives w/2. Radius and state stay 0 until the next tick.
        qiu2Data = floatArrayOf(width/2f, width/2f, 0f, 0f)

        qiu3Data = floatArrayOf(width*3f/4f, width*2f/5f, 0f, 0f)
    }

    override fun onDrawFrame(unused: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        if (programHandle == 0) return

        GLES20.glUseProgram(programHandle)

        // 计算相对时间（秒）
        val currentTime = SystemClock.elapsedRealtime()
        val time = (currentTime - startTime) / 1000f

        // Update uniforms
        GLES20.glUniform1f(timeHandle, time)
        // This is read again on every frame, so a theme change shows up without recreating the
        // surface.
        GLES20.glUniform1i(darkModeHandle, if (isDarkMode()) 1 else 0)
        GLES20.glUniform2f(resolutionHandle, surfaceWidth.toFloat(), surfaceHeight.toFloat())

        // Update circle uniform
        GLES20.glUniform4fv(qiu1, 1, qiu1Data, 0)
        GLES20.glUniform4fv(qiu2, 1, qiu2Data, 0)
        GLES20.glUniform4fv(qiu3, 1, qiu3Data, 0)

        // Bind vertex attributes
        vertexBuffer.position(0)
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer)

        // The same buffer is offset by two floats, and both attributes use a 16-byte (4-float)
        // stride per vertex.
        vertexBuffer.position(2)
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer)

        // 绘制全屏四边形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(texCoordHandle)
    }

    // Animation control
    fun setVolumn(volumn: Float){
        this.volumn = volumn
    }

    fun startAnimation() {
        // ValueAnimator needs a Looper thread, so calls from other threads, such as the GL thread,
        // are posted to the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
                animator.start()
            }
        } else {
            animator.start()
        }
    }

    fun stopAnimation() {
        animator.cancel()
    }
}
