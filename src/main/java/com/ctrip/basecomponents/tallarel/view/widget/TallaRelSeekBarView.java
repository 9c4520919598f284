/*
 * Wraps a video progress seek bar with two looks and a touch filter. In its idle look the track is
 * 1 px with no thumb; when tracking starts it switches to a 2 dp track with a thumb, and it
 * switches back when the touch ends. setTallaRelSeekBarChangeListener installs two listeners: a
 * touch listener that records whether the finger moved past the touch slop, and a seek-bar
 * listener that forwards events to the caller. A user-driven progress change that is not a drag is
 * undone by restoring videoOriginProgress, which the caller keeps current through
 * setVideoOriginProgress.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import java.lang.reflect.Field;

public class TallaRelSeekBarView extends AppCompatSeekBar {
    /**
     * True from the start of tracking until the touch ends; callers read it through
     * isVideoSeekBarTracking.
     */
    private boolean isVideoSeekBarTracking;
    /**
     * Becomes true only after the finger has moved horizontally more than the system touch slop
     * since ACTION_DOWN.
     */
    private boolean isVideoSeekBarHasDragging;
    private float videoSeekBarDownActionX = 0;
    /**
     * The progress to fall back to when a tap, rather than a drag, changes the progress.
     */
    private int videoOriginProgress;

    public TallaRelSeekBarView(Context context) {
        super(context);
    }

    public TallaRelSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 正常显示样式，进度条高1px，没有Seekbar滑块
     */
    private void videoSeekBarNormalStyle() {
        // The 1 px height is in raw pixels while the padding is in dp; setThumb(null) removes the
        // thumb entirely.
        setProgressBarMaxHeight(1);
        setProgressBarMinHeight(1);
        setPadding(0, DeviceUtil.getPixelFromDip(7), 0, DeviceUtil.getPixelFromDip(9));
        setProgressDrawable(getResources().getDrawable(R.drawable.common_video_goods_seek_progress_drawable_normal));
        setThumb(null);
    }

    /**
     * 拖拽样式，进度条高2dp，显示滑块
     */
    private void videoSeekBarTrackingStyle() {
        setProgressBarMaxHeight(DeviceUtil.getPixelFromDip(2));
        setProgressBarMinHeight(DeviceUtil.getPixelFromDip(2));
        setPadding(0, DeviceUtil.getPixelFromDip(2), 0, DeviceUtil.getPixelFromDip(9));
        setProgressDrawable(getResources().getDrawable(R.drawable.common_video_goods_seek_progress_drawable_tracking));
        setThumb(getResources().getDrawable(R.drawable.common_video_goods_seekbar_thumb_drawable_tracking));
    }

    /**
     * 判断Seekbar是否有在移动，即判断是否有用户触摸动作，但是不判断是进度有移动
     *
     * @return true/false Seekbar是否有用户操作
     */
    public boolean isVideoSeekBarHasDragging() {
        return isVideoSeekBarHasDragging;
    }

    /**
     * 判断Seekbar是否有按下，即判断是否有用户触摸动作
     *
     * @return true/false Seekbar是否有触摸
     */
    public boolean isVideoSeekBarTracking() {
        return isVideoSeekBarTracking;
    }

    /**
     * 设置进度条最大高度，兼容Android版本和高低版本差异
     *
     * @param height 进度条高度，单位 px
     */

    public void setProgressBarMaxHeight(int height) {
        if (height <= 0)
            return;

        // setMaxHeight is public only from Android 10 (API 29). On older versions, ProgressBar's
        // private mMaxHeight field is written by reflection, and if that fails the height is left
        // unchanged. Zero or negative heights are ignored before either path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //android 10
            setMaxHeight(height);
        } else {
            try {
                Field mMaxHeight = ProgressBar.class.getDeclaredField("mMaxHeight");
                mMaxHeight.setAccessible(true);
                mMaxHeight.setInt(this, height);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 设置进度条最小高度，兼容Android版本和高低版本差异
     *
     * @param height 进度条高度，单位 px
     */

    public void setProgressBarMinHeight(int height) {
        if (height <= 0)
            return;

        // Same split as setProgressBarMaxHeight, applied to the minimum height through
        // setMinHeight or the private mMinHeight field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            //android 10
            setMinHeight(height);
        } else {
            try {
                Field mMinHeight = ProgressBar.class.getDeclaredField("mMinHeight");
                mMinHeight.setAccessible(true);
                mMinHeight.setInt(this, height);
            } catch (Exception e) {
            }
        }
    }

    public void setTallaRelSeekBarChangeListener(TallaRelSeekBarChangeListener listener) {
        // A null listener installs nothing, so any listeners set earlier stay in effect.
        if (listener == null)
            return;

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event except ACTION_UP asks the parent not to intercept, so a scrolling
                // parent cannot take over the gesture while the finger is on the bar.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isVideoSeekBarHasDragging = false;
                        videoSeekBarDownActionX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: with a touch slop of 24 px and a down at x = 100, dragging
                        // starts only once x goes above 124 or below 76.
                        if (Math.abs(event.getX() - videoSeekBarDownActionX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                            isVideoSeekBarHasDragging = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On release the bar returns to the idle look and reports the final
                        // progress. The drag flag is cleared only after the callback, so the
                        // listener can still read it. onStopTrackingTouch below runs the same
                        // steps.
                        isVideoSeekBarTracking = false;
                        videoSeekBarNormalStyle();
                        listener.onStopTracking(getProgress());
                        isVideoSeekBarHasDragging = false;
                        break;
                }
                // Returning false lets the SeekBar handle the event as usual, so progress and
                // tracking callbacks still fire.
                return false;
            }
        });

        this.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    //用户触发但没有拖动时，恢复原进度
                    if (!isVideoSeekBarHasDragging) {
                        seekBar.setProgress(videoOriginProgress);
                        return;
                    }
                }
                listener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isVideoSeekBarTracking = true;
                // The bar switches to the tracking look before the caller is notified, so the
                // thumb is visible from the start of the drag.
                videoSeekBarTrackingStyle();
                listener.onStartTracking(seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isVideoSeekBarTracking = false;
                videoSeekBarNormalStyle();
                listener.onStopTracking(seekBar.getProgress());
                isVideoSeekBarHasDragging = false;
            }
        });
    }

    public void setVideoOriginProgress(int videoOriginProgress) {
        this.videoOriginProgress = videoOriginProgress;
    }

    public void setVideoSeekBarHasDragging(boolean videoSeekBarHasDragging) {
        isVideoSeekBarHasDragging = videoSeekBarHasDragging;
    }

    public void setVideoSeekBarTracking(boolean videoSeekBarTracking) {
        isVideoSeekBarTracking = videoSeekBarTracking;
    }

    /**
     * Implemented by the caller; onStartTracking and onStopTracking receive the bar's progress at
     * that moment.
     */
    public interface TallaRelSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTracking(int seekBarProgress);

        void onStopTracking(int seekBarProgress);
    }
}
