/*
 * Records a video from the device camera into an MP4 file and hands the result to a callback
 * looked up by request id. onCreate reads the limits from the intent, binds the views and enables
 * an orientation listener, and the camera opens only once the preview surface exists. Tapping the
 * record button calls startRecord, which configures a MediaRecorder and starts a one-second Timer
 * whose task posts to the main-thread handler that advances the count, progress and clock. A
 * second tap past the minimum, or reaching the maximum, stops with success and passes the file to
 * successRecordVideo. Cancel, camera switching and pausing stop any recording without success,
 * which deletes the file.
 */
package com.ctrip.basecomponents.videoeditor;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.ctrip.basecomponents.videoeditor.config.VideoRecordConfig;
import com.ctrip.basecomponents.videoeditor.model.VideoRecordOrEditInfo;
import com.ctrip.basecomponents.videoeditor.view.VideoRecordProgressView;
import com.eltatro.train.R;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import com.ctrip.basecomponents.utils.ViewHelper;
import app.media.CameraUtils;
import media.MediaHelper;
import app.media.VideoPaths;
import app.videoedit.VideoRecordCallback;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@UIWatchIgnore
public class CTVideoRecordActivity extends BaseCompBaseActivity implements SurfaceHolder.Callback,
    View.OnClickListener, PermissionListener {
    /**
     * Upper bound in seconds for the recording length; getIntentData falls back to it when the
     * configured maximum exceeds it or is below the minimum.
     */
    private static final int VIDEO_RECORD_TIME_MAX_LIMIT = 300;

    /**
     * Minimum length in seconds used when the configured minimum is below
     * VIDEO_RECORD_TIME_MIN_LIMIT.
     */
    private static final int VIDEO_RECORD_TIME_MIN_DEFAULT = 5;

    public static final String TAG = "CTVideoRecordActivity";

    private static final int WHAT_VIDEO_RECORD_UPDATE_PROGRESS = 0x01;
    private static final int VIDEO_RECORD_TIME_MIN_LIMIT = 1;

    // record status
    private boolean isRecording = false;

    /**
     * Maximum recording length in seconds; also the progress total of the record button and the
     * tick at which recording stops by itself.
     */
    private int videoTimeMax;

    private int videoTimeMin;

    private String videoTimeMinTips;

    /**
     * Key into VideoCallbackRegistry for the callback that receives the result; the entry is
     * removed in onDestroy.
     */
    private String requestId;
    /**
     * When true the clock shows seconds remaining rather than seconds elapsed.
     */
    private boolean isCountDown;
    private int cameraId;
    private Camera mCamera;
    private MediaRecorder mRecorder;
    /**
     * Runs timerTask off the main thread; cancelled by stopTiming and onDestroy.
     */
    private Timer timer = new Timer();
    private ObjectAnimator recordDotAnimator = null;
    private boolean isSaveVideo = false;
    private View mCancelBtn;
    private View mCameraSwitcher;
    private SurfaceView mSurfaceView;
    private VideoRecordProgressView recordButton;
    private SurfaceHolder mSurfaceHolder;
    private TextView recordTimeTv;
    private View recordTimeLayout;
    private TextView recordDot;
    /**
     * Number of timer ticks handled since recording began, i.e. whole seconds recorded, compared
     * against the minimum and maximum lengths.
     */
    private int count;
    private LinearLayout mTopMenu;
    private OrientationEventListener mScreenOrientationEventListener;
    // 拍照，视频屏幕旋转角度
    private int mScreenExifOrientation;
    private String mCurrentPath; // 正在录像的视频文件路径
    /**
     * Created on the main thread, so timerTask's messages are handled there and may touch views;
     * each message stands for one elapsed second.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_VIDEO_RECORD_UPDATE_PROGRESS) {
                recordTimeLayout.setVisibility(View.VISIBLE);
                // Example: with a maximum of 10 and count 3 the clock shows 00:07 in countdown
                // mode and 00:03 otherwise.
                recordTimeTv.setText(stringForTime(isCountDown ? videoTimeMax - count : count));
                recordButton.setProgress(count);
                if (recordDotAnimator != null) {
                    recordDotAnimator.start();
                } else {
                    recordDotAnimator = ObjectAnimator.ofFloat(recordDot, "alpha", 1f, 0f, 1f)
                        .setDuration(1000);
                    recordDotAnimator.start();
                }
                // At the last tick the stop is posted 300 ms later, and the isRecording check
                // skips it if recording already stopped in the meantime.
                if (count == videoTimeMax) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isRecording) {
                                stopRecord(true);
                            }
                        }
                    }, 300);
                }
                // Incremented after display, so the first tick, 500 ms after start, shows 0 and
                // leaves count at 1.
                count++;
            }
        }
    };
    /**
     * Parameters read in initCamera and adjusted by setPreviewSize before being applied back to
     * the camera.
     */
    private Camera.Parameters myParameters;
    /* 录像发送定时器 */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread, so it only posts a message and leaves all view work to
            // mHandler.
            Message message = Message.obtain();
            message.what = WHAT_VIDEO_RECORD_UPDATE_PROGRESS;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Treats its argument as whole seconds and formats it as minutes and seconds, for example 75
     * becomes 01:15; minutes are not capped at 59.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs;

        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;

        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Opens the camera chosen by cameraId, turns the preview to portrait, prefers continuous video
     * focus and the size from setPreviewSize, then starts the preview on the current surface
     * holder. Called from surfaceCreated and switchCamera, so mSurfaceHolder must already be set;
     * any failure is only printed and leaves no preview.
     */
    public void initCamera() {
        try {
            LogUtil.i(TAG, "camera.open");
            mCamera = CameraUtils.openCamera(cameraId);
            mCamera.setDisplayOrientation(90);
            mCamera.enableShutterSound(false);
            myParameters = mCamera.getParameters();
            List<String> focusMode = myParameters.getSupportedFocusModes();
            if (focusMode.contains("continuous-video")) {
                myParameters.setFocusMode("continuous-video");
            }

            setPreviewSize();

            // A rejected parameter set is ignored so the preview still starts with the camera
            // defaults.
            try {
                mCamera.setParameters(myParameters);
            } catch (Exception e) {

            }

            mCamera.setPreviewDisplay(mSurfaceHolder);
            /* 启动摄像头预览 */
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the request id and the VideoRecordConfig extra; without the config the activity
     * finishes. Example: minimum 0 and maximum 400 become 5 and 300; minimum 3 and maximum 2
     * become 3 and 300.
     */
    private void getIntentData() {
        if (getIntent() == null) {
            return;
        }
        requestId = getIntent().getStringExtra("requestid_key");
        VideoRecordConfig config = (VideoRecordConfig) getIntent().getSerializableExtra("video_record_config_key");
        if (config == null) {
            finish();
            return;
        }
        isCountDown = config.isCountDown();
        videoTimeMax = config.getVideoTimeMaxLenth();
        videoTimeMin = config.getVideoTimeMinLenth() < VIDEO_RECORD_TIME_MIN_LIMIT ? VIDEO_RECORD_TIME_MIN_DEFAULT : config.getVideoTimeMinLenth();
        if (videoTimeMax < videoTimeMin || videoTimeMax > VIDEO_RECORD_TIME_MAX_LIMIT) {
            videoTimeMax = VIDEO_RECORD_TIME_MAX_LIMIT;
        }
        // The tip text is built once with the minimum and shown by onClick when the user stops too
        // early.
        videoTimeMinTips = BaseCompLanguage.getString(R.string.key_platform_video_edit_toast_record_max_num, videoTimeMin);
    }

    /**
     * 获取输出路径
     */
    private void getOutPut() {
        // Builds a timestamped .mp4 path in the chosen directory, creating it if absent; the
        // directory string is joined without a separator, so it must already end with one.
        String file;
        if (isSaveVideo) {
            file = VideoPaths.tripDir;
        } else {
            file = VideoPaths.recordDir;
        }
        File dir = new File(file);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mCurrentPath = file + "video_" + MediaHelper.getTimeStamp() + ".mp4";
    }

    /**
     * Needs initView and initOrientation to have run first, since it uses the views and the
     * listener they create.
     */
    private void initListener() {
        mScreenOrientationEventListener.enable();
        mCancelBtn.setOnClickListener(this);
        mCameraSwitcher.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    /**
     * Picks the back camera, registers this activity for surface callbacks so the camera opens in
     * surfaceCreated, and builds the blinking dot animation and the orientation listener.
     */
    private void initOrientation() {
        cameraId = CameraUtils.findBackCameraId();
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        recordDotAnimator = ObjectAnimator.ofFloat(recordDot, "alpha", 0f, 1f, 0f)
            .setDuration(1000);
        // 新建监听对象
        mScreenOrientationEventListener = new OrientationEventListener(this) {
            // Maps the device angle to an EXIF orientation code that startRecord turns into a
            // rotation hint; for example 90 degrees gives 3, and an unknown angle of -1 falls to
            // 6.
            @Override
            public void onOrientationChanged(int orientation) {
                // 按设备方向记录 EXIF 方向值
                if (orientation >= 45 && orientation < 135) {
                    // 记录视频、照片的旋转角度ID号
                    mScreenExifOrientation = 3;
                }
                else if (orientation >= 135 && orientation < 225) {
                    mScreenExifOrientation = 8;
                }
                else if (orientation >= 225 && orientation < 315) {
                    mScreenExifOrientation = 1;
                } else {
                    mScreenExifOrientation = 6;
                }
            }
        };
    }

    /**
     * Looks up the views and sets the progress total from videoTimeMax, so getIntentData must run
     * first; hides the clock until the first tick and pushes the top menu below the status bar,
     * which may be transparent.
     */
    private void initView() {
        mCancelBtn = findViewById(R.id.video_record_cancel_btn);
        mCameraSwitcher = findViewById(R.id.video_record_camera_switcher);
        mSurfaceView = findViewById(R.id.video_record_surfaceview);
        recordButton = findViewById(R.id.video_record_start_button);
        recordButton.setmTotalProgress(videoTimeMax);
        recordTimeTv = findViewById(R.id.video_record_time);
        recordTimeLayout = findViewById(R.id.video_record_time_layout);
        recordDot = findViewById(R.id.video_record_dot);
        ViewHelper.applyTextStyle(recordTimeTv, null);
        ViewHelper.applyTextStyle(recordDot, null);
        mTopMenu = findViewById(R.id.video_record_top_menu);
        recordDot.setVisibility(View.VISIBLE);
        recordDot.setAlpha(0);
        recordTimeLayout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(mTopMenu.getLayoutParams());
        linearLayout.setMargins(0, DensityUtil.getStatusBarHeight(), 0, 0);
        mTopMenu.setLayoutParams(linearLayout);
    }

    /**
     * Clears the preview callback before stopping and releasing, and nulls the field so repeated
     * calls do nothing.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Asks the media scanner to index the file so it appears in the gallery; failures are ignored.
     */
    private static void refreshFileToSystemGallery(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            FoundationContextHolder.context.sendBroadcast(intent);
        } catch (Exception e) {
        }

    }

    /**
     * For request code 100, finishes the activity if the system says a rationale should be shown
     * for any of the results.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull int[] perms, @NonNull String... permissions) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull int[] perms, @NonNull String... permissions) {

    }

    @Override
    public void onPermissionsError(int requestCode, @NonNull int[] perms, @NonNull String msg, @NonNull String... permissions) {

    }

    /**
     * Requests the permissions again only when isPersist is true; otherwise nothing happens.
     */
    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean isPersist, String... permissions) {
        if (isPersist) {
            PermissionsDispatcher.requestPermissions(CTVideoRecordActivity.this, requestCode, permissions);
        }
    }

    /**
     * Order matters: the intent data sets limits used by initView, and initListener enables the
     * listener and views that initView and initOrientation create.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(this);
        }
        setContentView(R.layout.common_activity_video_record);
        getIntentData();
        initView();
        initOrientation();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScreenOrientationEventListener != null) {
            mScreenOrientationEventListener.disable();
        }
        // Stops the tick thread, drops queued progress and auto-stop messages, and removes the
        // registry entry so the callback is not kept after the screen closes.
        if (timer != null) {
            timer.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (recordDotAnimator != null) {
            recordDotAnimator.cancel();
        }
        VideoCallbackRegistry.removeRecordCallback(requestId);
    }

    /**
     * Any recording in progress is discarded and its file deleted, the camera is released and the
     * activity finishes, so it never comes back from the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mRecorder != null && isRecording) {
            stopRecord(false);
        }
        releaseCamera();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_record_cancel_btn) {
            stopRecord(false);
            finish();
        } else if (v.getId() == R.id.video_record_camera_switcher) {
            // MediaHelper.isFastClick filters rapid repeat taps so a switch or a start or stop is
            // not triggered twice.
            if (MediaHelper.isFastClick()) {
                return;
            }
            switchCamera();
        } else if (v.getId() == R.id.video_record_start_button) {
            if (MediaHelper.isFastClick()) {
                return;
            }
            // Selected means recording is running, since startRecord sets it and stopRecord clears
            // it.
            if (recordButton.isSelected()) {
                // The minimum is compared in ticks; with a minimum of 1 the bar is 1.5, so two
                // ticks are needed, while a minimum of 5 needs count 5, about 4.5 s after start.
                float videoTimeReal = videoTimeMin < 1.5f ? videoTimeMin + 0.5f : videoTimeMin;
                if (count < videoTimeReal) {
                    BaseCompToast.showToast(videoTimeMinTips);
                    return;
                }
                stopRecord(true);
                recordButton.stopRecord();
            } else {
                startRecord();
                recordButton.startRecord();
            }
        }
    }

    /**
     * Indexes the file, then, if a callback is registered for requestId, fills duration in seconds
     * (12500 ms gives 12), width, height and path and calls it; metadata failures leave those
     * fields unset but the path is still delivered. Finishes the activity at the end.
     */
    public void successRecordVideo(String videoPath) {
        VideoRecordCallback callback = VideoCallbackRegistry.getRecordCallback(requestId);
        if (videoPath != null) {
            refreshFileToSystemGallery(new File(videoPath));
        }
        if (callback != null) {
            VideoRecordOrEditInfo info = new VideoRecordOrEditInfo();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                // The local named width holds the reported height and is passed to setVideoHeight,
                // and the reverse for height, so each value reaches the matching field.
                int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                info.setVideoDuration(duration / 1000);
                info.setVideoHeight(width);
                info.setVideoWidth(height);
            } catch (Exception e) {

            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                }
            }
            info.setVideoPath(videoPath);
            callback.onInfoChanged(info);
        }
        finish();
    }

    /**
     * The camera opens only once the surface exists, because the preview needs a surface holder.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceHolder = holder;
    }

    /**
     * Releases the recorder when the surface goes; the camera itself is released in onPause.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceView = null;
        mSurfaceHolder = null;
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Applies the size MediaHelper picks from the camera's supported preview sizes to
     * myParameters; the caller then applies them to the camera.
     */
    private void setPreviewSize() {
        Camera.Size bestInputSize = MediaHelper.getBestPreviewSize(CTVideoRecordActivity.this,
            myParameters.getSupportedPreviewSizes());

        myParameters.setPreviewSize(bestInputSize.width,
            bestInputSize.height);
    }

    /**
     * Hides the switcher, hands the unlocked camera to a MediaRecorder set for 720p with
     * microphone audio, sets a rotation hint, then prepares and starts writing to a new path. Only
     * after start succeeds are isRecording, the button state and the timer set; on failure the
     * exception is printed and none of these change.
     */
    private void startRecord() {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        // 录像开始，关闭摄像头切换的图标
        mCameraSwitcher.setVisibility(View.GONE);
        try {
            // The camera must be unlocked before MediaRecorder can use it.
            mCamera.unlock();
            mRecorder.setCamera(mCamera);
            // 这两项需要放在setOutputFormat之前
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_720P));
            mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            // Rotation hint by EXIF code and camera: code 1 gives 0 on the back camera and 180 on
            // the front, 3 gives 180 and 0, 8 gives 270 and 90, and 6 gives 90 and 270.
            if (mScreenExifOrientation == 1) {
                if (cameraId == CameraUtils.findBackCameraId()) {
                    mRecorder.setOrientationHint(0);
                } else {
                    mRecorder.setOrientationHint(180);
                }
            } else if (mScreenExifOrientation == 3) {
                if (cameraId == CameraUtils.findBackCameraId()) {
                    mRecorder.setOrientationHint(180);
                } else {
                    mRecorder.setOrientationHint(0);
                }
            } else if (mScreenExifOrientation == 8) {
                if (cameraId == CameraUtils.findBackCameraId()) {
                    mRecorder.setOrientationHint(270);
                } else {
                    mRecorder.setOrientationHint(90);
                }
            } else {
                if (cameraId == CameraUtils.findBackCameraId()) {
                    mRecorder.setOrientationHint(90);
                } else {
                    mRecorder.setOrientationHint(270);
                }
            }
            getOutPut();
            mRecorder.setOutputFile(mCurrentPath);
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
            recordButton.setSelected(true);
            startTiming();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First tick after 500 ms, then one per second, each posting a progress message.
     */
    private void startTiming() {
        if (timer != null) {
            timer.schedule(timerTask, 500, 1000);
        }
    }

    /**
     * Does nothing without a recorder. Stops writing, restores the switcher and either deletes the
     * file or hands it to successRecordVideo. The path is captured first; if stop throws, the
     * state resets are skipped but the file is still deleted or delivered.
     */
    private void stopRecord(boolean success) {
        if (mRecorder == null) {
            return;
        }
        // 录像结束，打开摄像头切换的图标
        mCameraSwitcher.setVisibility(View.VISIBLE);
        String videoPath = mCurrentPath;
        try {
            /* 停止录像 */
            mRecorder.stop();
            isRecording = false;
            recordButton.setSelected(false);
            stopTiming();
            mRecorder.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoPath == null) {
            return;
        }
        if (!success) {
            MediaHelper.deleteFile(videoPath);
        } else {
            successRecordVideo(videoPath);
        }
    }

    /**
     * Cancels the Timer and the dot animation; queued handler messages are not removed here.
     */
    private void stopTiming() {
        if (timer != null) {
            timer.cancel();
        }
        if (recordDotAnimator != null) {
            recordDotAnimator.cancel();
        }
    }

    /**
     * Needs at least two cameras. Discards any active recording, releases the current camera and
     * reopens with the other one of back and front.
     */
    private void switchCamera() {
        if (CameraUtils.getCameraCount() >= 2) {
            if (mRecorder != null && isRecording) {
                stopRecord(false);
            }
            releaseCamera();
            if (cameraId == CameraUtils.findBackCameraId()) {
                cameraId = CameraUtils.findFrontCameraId();
            } else {
                cameraId = CameraUtils.findBackCameraId();
            }
            initCamera();
        }
    }
}
