/*
 * Runs a foreground service that records the screen into an MP4 file and, once stopped, registers
 * that file with MediaStore. A start intent carries the screen-capture grant, density, quality
 * label, audio flag and an optional file name. onStartCommand uses them to pick a
 * CamcorderProfile, then builds a MediaProjection, a MediaRecorder and a VirtualDisplay that
 * mirrors into the recorder's surface. Stopping can come from the notification's "stop" intent, a
 * recorder error or onDestroy, and every one of these goes through stopRecording. The recording
 * flag makes sure teardown and saving happen only once per successful start.
 */
package com.app.lib.foundation.screenshot.video

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.app.lib.foundation.storage.ZTStorageManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class ScreenRecordService : Service() {

    companion object

    /**
     * resultCode and resultData hold the screen-capture permission result from the start intent,
     * and createMediaProjection needs both of them.
     */
    private var resultCode: Int = 0
    private var resultData: Intent? = null
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Used as the virtual display's density; it defaults to 1 when the intent has no "density"
     * extra.
     */
    private var screenDensity: Int = 0
    private var videoBitRate: Int = 0
    private var videoFrameRate: Int = 0
    private var audioEnabled: Boolean = false

    private var outputPath: String? = null
    private var mediaProjection: MediaProjection? = null
    private var mediaRecorder: MediaRecorder? = null

    private var virtualDisplay: VirtualDisplay? = null
    /**
     * Set to true only after mediaRecorder.start() succeeds, and checked by stopRecording and
     * onDestroy so that stopping and saving run once.
     */
    private var recording: Boolean = false
    /**
     * Holds the label taken from the intent, or "SD" when the intent has none. "SD" has no branch
     * of its own in the profile choice, so it falls back to the 1080P profile but still appears in
     * the file name.
     */
    private var quality = "SD"


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A service destroyed while recording still stops the recorder and saves the file.
        if (recording) {
            stopRecording()
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent skips all setup and only returns START_NOT_STICKY.
        intent?.let {
            // This "stop" intent is the one the notification's PendingIntent sends; it goes
            // straight to teardown without reading any extras or showing the notification again.
            if (it.action == "stop") {
                stopRecording()
                return Service.START_NOT_STICKY
            }
            // The service enters the foreground with its notification before the projection is
            // requested.
            showNotification()
            resultCode = it.getIntExtra("code", -1)
            resultData = it.getParcelableExtra("data")
            screenDensity = it.getIntExtra("density", 1)
            val quality = it.getStringExtra("quality")
            this.quality = quality ?: "SD"
            audioEnabled = it.getBooleanExtra("isAudio", false)

            var fileName = it.getStringExtra("fileName")
            if (fileName.isNullOrEmpty()) {
                // Without a given name, the current time in yyyyMMdd_HHmmss form is used.
                fileName = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()).replace(" ", "")
            }
            // The path is built as moviesPath followed by video-<quality>-<fileName>.mp4 with no
            // separator added, so quality "720P" and name "demo" end in video-720P-demo.mp4.
            outputPath = ZTStorageManager.moviesPath + "video-${this.quality}-$fileName.mp4"
            // Any label not listed here, including the default "SD", uses the QUALITY_1080P
            // profile.
            val mProfile = when (this.quality) {
                "HIGH" -> CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH)
                "480P" -> CamcorderProfile.get(CamcorderProfile.QUALITY_480P)
                "720P" -> CamcorderProfile.get(CamcorderProfile.QUALITY_720P)
                "1080P" -> CamcorderProfile.get(CamcorderProfile.QUALITY_1080P)
                "2160P" -> CamcorderProfile.get(CamcorderProfile.QUALITY_2160P)
                else -> CamcorderProfile.get(CamcorderProfile.QUALITY_1080P)
            }
            // If no profile comes back, nothing is created; the service stays in the foreground
            // and recording stays false.
            if (mProfile != null) {
                // The shorter side becomes the width and the longer side the height, so the output
                // is portrait. For example, a 1920x1080 profile gives width 1080 and height 1920.
                videoWidth = min(mProfile.videoFrameWidth, mProfile.videoFrameHeight)
                videoHeight = max(mProfile.videoFrameWidth, mProfile.videoFrameHeight)
                videoBitRate = mProfile.videoBitRate
                videoFrameRate = mProfile.videoFrameRate

                // The projection and the recorder must both exist before createVirtualDisplay,
                // which needs the projection and the recorder's surface.
                mediaProjection = createMediaProjection()
                mediaRecorder = createMediaRecorder()
                // The order prepare, virtual display, start is required, because the recorder's
                // input surface is only usable after prepare().
                try {
                    mediaRecorder?.prepare()
                    virtualDisplay = createVirtualDisplay()
                    mediaRecorder?.start()
                    recording = true
                } catch (e: IllegalStateException) {
                    "mMediaRecorder start error1:${e.message}"
                    e.printStackTrace()
                    // recording stays false on this path, so the partly built resources are
                    // released without a save to MediaStore.
                    releaseAfterStartFailure()
                } catch (e: IOException) {
                    "mMediaRecorder start error2:${e.message}"
                    e.printStackTrace()
                    releaseAfterStartFailure()
                }
            }
        }
        return Service.START_NOT_STICKY
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun releaseAfterStartFailure() {
        virtualDisplay?.release()
        virtualDisplay = null
        mediaRecorder?.release()
        mediaRecorder = null
        mediaProjection?.stop()
        mediaProjection = null
        stopSelf()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun createMediaProjection(): MediaProjection? {
        // Returns null when the start intent carried no "data" grant.
        return if (resultData != null) {
            val projectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            projectionManager.getMediaProjection(resultCode, resultData!!)
        } else {
            null
        }
    }

    private fun createMediaRecorder(): MediaRecorder {
        // MediaRecorder requires its sources before the output format, and the format before the
        // file, size and encoders; this call order follows that. Audio source and encoder are set
        // only together, so a recording without audio has a video track only. The SURFACE video
        // source takes its frames from the surface the virtual display draws into.
        val mediaRecorder = MediaRecorder()
        if (audioEnabled) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setOutputFile(outputPath)
        mediaRecorder.setVideoSize(videoWidth, videoHeight)
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        if (audioEnabled) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        }
        mediaRecorder.setVideoEncodingBitRate(videoBitRate)
        mediaRecorder.setVideoFrameRate(videoFrameRate)

        mediaRecorder.setOnInfoListener(NoOpInfoListener)
        // Any recorder error goes through stopRecording, which saves whatever was recorded and
        // ends the service.
        mediaRecorder.setOnErrorListener(object : MediaRecorder.OnErrorListener {
            override fun onError(p0: MediaRecorder?, p1: Int, p2: Int) {
                stopRecording()
            }
        })
        return mediaRecorder
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun createVirtualDisplay(): VirtualDisplay? {
        // The display size matches the recorder's video size, so frames fill the encoded picture.
        // The result is null when the projection is null.
        return mediaProjection?.createVirtualDisplay("ScreenRecordingService",
                videoWidth, videoHeight, screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder?.surface, null, null)
    }

    private fun showNotification() {
        val builder: Notification.Builder
        // On O and later, the channel must be registered before a builder can use its id.
        // Re-registering the same id on each start keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val mChannel = NotificationChannel("notification_screenCap_id", "notification_screenCap_name", NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.description = "description"
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(mChannel)

            builder = Notification.Builder(applicationContext, "notification_screenCap_id")
        } else {

            builder = Notification.Builder(applicationContext)
        }
        // Tapping the notification sends this "stop" action back to onStartCommand.
        val intent = Intent(this, ScreenRecordService::class.java)
        intent.action = "stop"

        val pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)


        builder.setCategory("service").setContentIntent(pendingIntent)
                .setContentTitle("屏幕录制")
                .setContentText("当前正在录屏中，点击关闭...")
                .setSmallIcon(android.R.drawable.ic_notification_overlay)
                .setTicker("屏幕录制").setWhen(System.currentTimeMillis())
        val notification = builder.build()

        // A fixed notification id means each start replaces the same notification.
        startForeground(273, notification)

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun stopRecording() {
        if (recording) {
            recording = false
            virtualDisplay?.release()
            virtualDisplay = null
            try {
                mediaRecorder?.stop()
            } catch (ise: Exception) {
            } finally {
                mediaRecorder?.release()
                mediaRecorder = null
            }
            outputPath?.let {
                saveToMediaStore(this, File(it))
            }

            mediaProjection?.stop()
            mediaProjection = null

        }
        stopSelf()
    }

    /**
     * On Q and above, copies the recorded file into a new MediaStore video entry, and the source
     * file is left in place. Below Q, DATA records the source file's own path and no copy is made.
     */
    private fun saveToMediaStore(context: Context, destFile: File) {
        val contentValues = ContentValues()
        val resolver: ContentResolver = contentResolver
        val mimeType = "video/mp4"
        val title = destFile.name
        // On Q and later, the entry goes under Movies/ScreenRecorder and is created pending, so it
        // stays hidden until the copy below finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //如果你需要指定存储路径，需要使用 RELATIVE_PATH 这个字段，这个字段的意思是标识该文件在相册中的相对路径
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/ScreenRecorder")
            //可以插入标题名
            contentValues.put(MediaStore.Video.Media.TITLE, title)
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, title)
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
            //作用是标识文件添加到媒体库的时间节点，主要是用于对媒体库指定文件进行降序排序或者是升序排序
            contentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        } else {
            contentValues.put(MediaStore.Video.Media.TITLE, title)
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, title)
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
            //作用是标识文件添加到媒体库的时间节点，主要是用于对媒体库指定文件进行降序排序或者是升序排序
            contentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            //指定 DATA 相当于指定 PATH 路径，和 RELATIVE_PATH 一样，它也可以指定照片和视频的存储路径
            contentValues.put(MediaStore.Video.Media.DATA, destFile.absolutePath)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //设置 Video 照片当前的时间，这里单位是 ms
            contentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())

            //在 Android 10 里面，需要插入文件是否待定，其实是一种文件锁，如果 IS_PENDING=1,说明该文件只对某个应用可见
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        // insertUri is null if the resolver refuses the insert.
        val insertUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //在Android 10中，此语句有所变化
            insertUri = resolver.insert(MediaStore.Video.Media.getContentUri("external_primary"), contentValues)
        } else {
            insertUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        }

        // Below Q the entry's DATA already names the recorded file, so there is nothing to copy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        // Copies the recorded file in 8192-byte chunks and stops when read returns -1 at end of
        // file. Any exception, including a null insertUri or descriptor, is printed and the copy
        // is abandoned.
        try {
            val pfd: ParcelFileDescriptor = contentResolver
                    .openFileDescriptor(insertUri!!, "w")!!
            val outputStream = FileOutputStream(pfd.fileDescriptor)

            val fs = FileInputStream(destFile)
            val buffer = ByteArray(8192)

            while (true) {
                val len = fs.read(buffer)
                if (len > 0) {
                    outputStream.write(buffer, 0, len)
                } else {
                    break
                }
            }
            outputStream.close()
            fs.close()
            pfd.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Clearing IS_PENDING publishes the entry. This runs after the copy block whether or not
        // the copy threw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            contentResolver.update(insertUri!!, contentValues, null, null)
        }
    }

}
