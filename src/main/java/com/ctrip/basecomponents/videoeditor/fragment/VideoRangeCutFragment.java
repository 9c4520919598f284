/*
 * Lets the user choose a start and end time, in milliseconds, to cut from a video. A VideoView
 * plays the clip, a horizontal strip of extracted frames shows the timeline, and a two-thumb range
 * view over the strip sets the range. Pixel positions convert to times through pixelRangeMax,
 * which stretches the usable width so that it spans at most 300 s of video. Thumb drags and strip
 * scrolls both go through onSeekThumbs, which updates the times, the progress bar layout and the
 * video position, while a Handler polls playback to move the bar and loop the range. Setup runs in
 * onCreateView (views, limits, listeners, video); the layout that depends on duration waits for
 * the player's prepared callback.
 */
package com.ctrip.basecomponents.videoeditor.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import app.videoedit.RangeSeekListener;
import app.videoedit.SingleCallback;

import com.ctrip.basecomponents.base.BaseCompBaseFragment;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.videoeditor.CTVideoEditorActivity;
import com.ctrip.basecomponents.videoeditor.config.VideoEditConfig;
import com.ctrip.basecomponents.videoeditor.view.ShootRangeSeekBarView;
import com.ctrip.basecomponents.videoeditor.view.VideoEditorBottomMenuView;
import com.ctrip.basecomponents.videoeditor.view.VideoEditorTopMenuView;
import com.ctrip.basecomponents.videoeditor.view.VideoFrameHorizontalListView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import app.media.MainThreadDispatcher;
import app.media.VideoFrameExtractor;

import thumb.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoRangeCutFragment extends BaseCompBaseFragment implements View.OnClickListener {
    /**
     * Default minimum clip length in ms, used when the configured minimum is under one second.
     */
    private static final int VIDEO_EDIT_TIME_MIN_DEFAULT = 5 * 1000;
    private static final int VIDEO_EDIT_TIME_MIN_LIMIT = 1 * 1000;
    /**
     * Largest clip length in ms, and the span the usable strip width covers when a video is longer
     * than this.
     */
    private static final int VIDEO_EDIT_TIME_MAX_LIMIT = 300 * 1000;
    private static final int SHOW_PROGRESS = 1;
    /**
     * Pixel margin on each side of the frame strip, outside the thumb width.
     */
    public static final int MARGIN_SAPCE = DeviceUtil.getPixelFromDip(20.0F);
    private ThumbAdapter videoThumbAdapter;
    private VideoFrameHorizontalListView mListView;
    private VideoView mVideoView;
    private IconFontView mVolumeIF;
    private SeekBar mSeekBarView;
    private int screen_width = DeviceUtil.getScreenWidth();
    private ShootRangeSeekBarView mShootRangeView;
    /**
     * Pixels the frame strip has been scrolled to the right, never below 0; added to the thumb
     * positions so they address the whole timeline rather than the visible part.
     */
    private int mScrolledOffset;
    private int mStartPosition = 0;
    private int mEndPosition = 0;
    /**
     * The last confirmed range, set by initSeekBarPosition and by the confirm button;
     * resetPositionOnReShow and getLastConfimPositions read it.
     */
    private int mLastConfimStartPosition = 0;
    private int mLastConfimEndPosition = 0;
    private List<ApiCallback> mLastConfimThumbs;
    private String mVideoPath;
    private int mDuration;
    /**
     * Pixel length of the whole video. It equals useAbleWidth when the video is 300 s or shorter.
     * Example: width 960 and duration 600000 give 1920.
     */
    public float pixelRangeMax; // pixel

    /**
     * Current pixel width of the progress bar, set in setUpProgressBarMarginsAndWidth.
     */
    private int currentPixMax;
    private MediaPlayer mMediaPlayer;
    private int thumbWidth;
    private int mThumbOffset;
    private VideoEditorTopMenuView mTopMenuView;
    private VideoEditorBottomMenuView mBottomMenuView;
    private boolean isActivityPause;
    private VideoEditConfig videoEditConfig;
    /**
     * Becomes true after the first prepared callback; until then clicks are ignored and isPlaying
     * is not queried.
     */
    private boolean hasPrepared;
    private int mVideoTimeMin;
    private int mVideoTimeMax;
    /**
     * Video duration capped at VIDEO_EDIT_TIME_MAX_LIMIT; it is the span that useAbleWidth shows.
     */
    private int mMaxDuration;
    private float leftThumbValue;
    private float rightThumbValue;
    private Float mLastConfimLeftThumbValue = null;
    private Float mLastConfimRightThumbValue = null;
    /**
     * Horizontal inset of the frame strip: MARGIN_SAPCE plus one thumb width.
     */
    private int listShowMargin;
    private boolean hasConfimCut;
    private int useAbleWidth;

    /**
     * Converts a pixel offset into a time in milliseconds.
     */
    private int PixToTime(float pix) {
        // Returns 0 before pixelRangeMax is set or for negative pixels. Otherwise it scales by
        // duration and rounds up. Example: duration 600000, pixelRangeMax 1920 and pix 480 give
        // 150000.
        if (pixelRangeMax == 0 || pix < 0) return 0;
        return (int) Math.ceil((double) mDuration * pix / pixelRangeMax);
    }

    /**
     * Returns null until the user confirms a cut. An end of 0 or less is replaced by the full
     * duration.
     */
    public int[] getLastConfimPositions() {
        if (hasConfimCut) {
            if (mLastConfimEndPosition <= 0) {
                mLastConfimEndPosition = mDuration;
            }
            return new int[]{mLastConfimStartPosition, mLastConfimEndPosition};
        }
        return null;
    }

    /**
     * Mute state is kept on the host activity, which must be a CTVideoEditorActivity. When the
     * fragment is detached this reports muted.
     */
    private boolean getCurrentMute() {
        if (getActivity() != null) {
            return ((CTVideoEditorActivity) getActivity()).getCurrentMute();
        }
        return true;
    }

    private void setCurrentMute(boolean currentMute) {
        if (getActivity() != null) {
            ((CTVideoEditorActivity) getActivity()).setCurrentMute(currentMute, true);
        }
    }

    /**
     * Inverse of PixToTime, without rounding; it uses float arithmetic, so fractional pixels are
     * kept.
     */
    private float TimeToPix(long milSec) {
        return pixelRangeMax * milSec / mDuration;
    }

    /**
     * Converts the configured seconds into ms and clamps them. Example: min 0 and max 400 give
     * {5000, 300000}, because a min under 1000 falls back to the default and a max above 300000 is
     * capped. A max below the min also becomes 300000.
     */
    public static int[] getVideoTimeLimit(VideoEditConfig videoEditConfig) {
        if (videoEditConfig == null) return null;
        int minLenth = videoEditConfig.getEditTimeMinLenth() * 1000;
        int maxLenth = videoEditConfig.getEditTimeMaxLenth() * 1000;
        minLenth = minLenth < VIDEO_EDIT_TIME_MIN_LIMIT
                ? VIDEO_EDIT_TIME_MIN_DEFAULT : minLenth;
        maxLenth = maxLenth < minLenth || maxLenth > VIDEO_EDIT_TIME_MAX_LIMIT
                ? VIDEO_EDIT_TIME_MAX_LIMIT : maxLenth;
        return new int[]{minLenth, maxLenth};
    }

    /**
     * The top menu is shown for EDIT and the bottom menu for other types. videoEditConfig is
     * non-null here because onCreateView returns early when no path was read from it.
     */
    private void initData() {
        if (videoEditConfig.getEditType() == VideoEditConfig.EditType.EDIT) {
            mTopMenuView.setVisibility(View.VISIBLE);
            mBottomMenuView.setVisibility(View.GONE);
        } else {
            mTopMenuView.setVisibility(View.GONE);
            mBottomMenuView.setVisibility(View.VISIBLE);
        }
        int[] limits = getVideoTimeLimit(videoEditConfig);
        mVideoTimeMin = limits[0];
        mVideoTimeMax = limits[1];
    }

    private RangeSeekListener thumbListener = new RangeSeekListener() {

        @Override
        public void onSeek(ShootRangeSeekBarView view, int which, float value) {
            // The range view reports positions relative to the visible area; adding the strip
            // scroll offset turns them into timeline pixels.
            value += Math.abs(mScrolledOffset);
            onSeekThumbs(which, value);
        }

        @Override
        public void onSeekStart(ShootRangeSeekBarView view, int which, float value) {
            mSeekBarView.setVisibility(View.GONE);
            pauseVideo();
        }

        @Override
        public void onSeekStop(ShootRangeSeekBarView view, int which, float value) {
            mSeekBarView.setVisibility(View.VISIBLE);
            onStopSeekThumbs();
        }

        @Override
        public void onCreateThumb(ShootRangeSeekBarView view, int which, float value) {
        }

    };

    private void onStopSeekThumbs() {
        // Pending polls are dropped before restartVideo posts a new one through playVideo.
        mHandler.removeMessages(SHOW_PROGRESS);
        setSeekBarPosition(mStartPosition);
        restartVideo();
    }

    /**
     * which 0 is the left thumb and 1 the right one; value is a timeline pixel that includes the
     * scroll offset. The left thumb starts at MARGIN_SAPCE, so subtracting that maps it to time 0.
     * The right thumb is offset by listShowMargin. Example: listShowMargin 60, pixelRangeMax 1000,
     * duration 100000 and value 560 give an end of 50000.
     */
    private void onSeekThumbs(int which, float value) {
        int leftMargin = 0;
        int rightMargin = 0;
        switch (which) {
            case 0:
                leftThumbValue = value;
                mStartPosition = PixToTime(value - MARGIN_SAPCE);
                leftMargin = (int) leftThumbValue + thumbWidth;
                // The right edge of the bar follows the current end time, so moving the left thumb
                // does not change it.
                rightMargin = screen_width - (int) TimeToPix(mEndPosition) - listShowMargin;
                // The video is sought to the moved edge so the frame under the thumb is shown
                // while dragging.
                seekTo(mStartPosition);
                break;
            case 1:
                rightThumbValue = value;
                leftMargin = (int) TimeToPix(mStartPosition) + listShowMargin;
                rightMargin = (int) (screen_width - rightThumbValue);
                mEndPosition = PixToTime(value - listShowMargin);
                if (mEndPosition > mDuration) {
                    mEndPosition = mDuration;
                }
                seekTo(mEndPosition);
                break;
        }
        // The progress max must be updated before the position is set, so that progress in ms fits
        // the new range length.
        setProgressBarMax();
        setSeekBarPosition(mStartPosition);
        mShootRangeView.setStartEndTime(mStartPosition, mEndPosition);

        setUpProgressBarMarginsAndWidth(leftMargin, rightMargin);
    }

    /**
     * Puts the range back to the last confirmed one and rebuilds the layout through
     * initSeekBarPosition, then reapplies the saved thumb list to the range view. It does nothing
     * if the range has not changed.
     */
    private void resetPositionOnReShow() {
        if (mStartPosition == mLastConfimStartPosition && mEndPosition == mLastConfimEndPosition) {
            return;
        }
        mStartPosition = mLastConfimStartPosition;
        mEndPosition = mLastConfimEndPosition;
        initSeekBarPosition();
        if (mLastConfimThumbs != null) {
            mShootRangeView.setThumbs(mLastConfimThumbs);
            mShootRangeView.invalidate();
        }
    }

    /**
     * Restarts only while the page is showing, so a drag or click while paused or hidden does not
     * start audio.
     */
    private void restartVideo() {
        if (isPageShowing()) {
            seekTo(mStartPosition);
            updateVideoProgress(mStartPosition);
            playVideo();
        }
    }

    private boolean isPageShowing() {
        return !isActivityPause && !isHidden();
    }

    private void pauseVideo() {
        // A pending poll is removed even when the video was not playing.
        if (hasPrepared && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        mHandler.removeMessages(SHOW_PROGRESS);
    }

    private void playVideo() {
        mVideoView.start();
        // First progress poll after 200 ms; after that the handler repeats itself every 50 ms.
        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 200);
    }

    /**
     * Places the progress bar between the left and right thumbs.
     */
    private void setUpProgressBarMarginsAndWidth(int leftMargin, int rightMargin) {
        // A left margin of 0 means the default position at the strip inset.
        if (leftMargin == 0) {
            leftMargin = listShowMargin;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSeekBarView.getLayoutParams();
        lp.setMargins(leftMargin, 0, rightMargin, 0);
        mSeekBarView.setLayoutParams(lp);
        // The width is whatever lies between the two margins. Example: screen 1080, left 60 and
        // right 300 give 720.
        currentPixMax = screen_width - leftMargin - rightMargin;
        mSeekBarView.getLayoutParams().width = currentPixMax;
    }

    private void seekTo(int startTime) {
        mVideoView.seekTo(startTime);
    }

    /**
     * Polls the playback position every 50 ms and updates the bar. The loop continues until
     * pauseVideo, onStopSeekThumbs or onDestroyView removes SHOW_PROGRESS.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SHOW_PROGRESS:
                    int pos = mVideoView.getCurrentPosition();
                    updateVideoProgress(pos);
                    msg = obtainMessage(SHOW_PROGRESS);
                    sendMessageDelayed(msg, 50);
                    break;
            }
        }
    };

    private void setProgressBarMax() {
        // Progress units are ms relative to mStartPosition.
        mSeekBarView.setMax(mEndPosition - mStartPosition);
        mSeekBarView.setThumbOffset(mThumbOffset);
    }

    private void setSeekBarPosition(int startTime) {
        // Times before the start are clamped to an empty bar.
        int ssec = startTime - mStartPosition;
        if (ssec < 0) {
            ssec = 0;
        }
        mSeekBarView.setProgress(ssec);
    }

    private void updateVideoProgress(int time) {
        // Skipped until an end position exists, which is set after the video is prepared.
        if (mEndPosition == 0)
            return;
        // Within 120 ms of the end, the bar is filled and playback loops to the start. Example:
        // start 2000, end 10000 and time 9900 give 10020 >= 10000, so it seeks to 2000.
        if ((time + 120) >= mEndPosition) {
            setSeekBarPosition(mEndPosition);
            seekTo(mStartPosition);
            playVideo();
        } else {
            setSeekBarPosition(time);
        }
    }

    private void initView(View v) {
        mSeekBarView = (SeekBar) v.findViewById(R.id.video_cut_seekbar_view);
        // The seek bar only shows progress; the user moves the range with the thumbs instead.
        mSeekBarView.setEnabled(false);
        mShootRangeView = (ShootRangeSeekBarView) v.findViewById(R.id.video_cut_shootrange_view);
        mListView = (VideoFrameHorizontalListView) v.findViewById(R.id.video_cut_thumb_listview);
        mVideoView = (VideoView) v.findViewById(R.id.video_cut_video_view);
        mVolumeIF = (IconFontView) v.findViewById(R.id.video_cut_volume_btn);
        mTopMenuView = (VideoEditorTopMenuView) v.findViewById(R.id.video_cut_top_menu_view);
        mBottomMenuView = (VideoEditorBottomMenuView) v.findViewById(R.id.video_cut_bottom_menu_view);
        videoThumbAdapter = new ThumbAdapter(getContext());

        mListView.setAdapter(videoThumbAdapter);
        // The thumb width comes from the decoded left-handle drawable and sets both the bar thumb
        // offset and the strip inset.
        thumbWidth = BitmapFactory.decodeResource(getResources(), R.drawable.common_video_cut_btn_left).getWidth();
        mThumbOffset = thumbWidth * 2;
        listShowMargin = MARGIN_SAPCE + thumbWidth;
        mSeekBarView.setThumbOffset(mThumbOffset);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
        lp.leftMargin = listShowMargin;
        lp.rightMargin = listShowMargin;
        mListView.setLayoutParams(lp);
        mListView.setEnabled(false);
        // The range view stays hidden until initSeekBarPosition knows the duration.
        mShootRangeView.setVisibility(View.GONE);
    }

    /**
     * Playback starts before preparation finishes. The one-time layout and frame extraction inside
     * the hasPrepared guard run once per initVideo call; later prepared callbacks only reapply the
     * volume.
     */
    private void initVideo() {
        hasPrepared = false;
        Uri uri = Uri.parse(mVideoPath);
        mVideoView.setVideoURI(uri);

        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mMediaPlayer = player;
                changeVolume(getCurrentMute());
                if (!hasPrepared) {
                    initSeekBarPosition();
                    refreshVideoThumb(Uri.parse(mVideoPath));
                    // start was already called, so the video is paused again if the page went to
                    // the background during preparation.
                    if (!isPageShowing()) {
                        mVideoView.pause();
                    }
                }
                hasPrepared = true;
            }
        });

        mVideoView.start();
    }

    /**
     * Needs the prepared duration. Example: screen 1080 and listShowMargin 60 give a usable width
     * of 960. A 600000 ms video gives mMaxDuration 300000, pixelRangeMax 1920 and end 300000. The
     * right thumb then sits at 960 + 60 = 1020, and the bar's right margin is 1080 - 960 - 60 =
     * 60.
     */
    private void initSeekBarPosition() {
        mShootRangeView.setVisibility(View.VISIBLE);
        mSeekBarView.setVisibility(View.VISIBLE);
        mDuration = mVideoView.getDuration();
        screen_width = DeviceUtil.getScreenWidth();
        useAbleWidth = screen_width - listShowMargin * 2;
        /**seek to the start position*/
        seekTo(mStartPosition);
        /**max duration is 5min */
        mMaxDuration = (mDuration > VIDEO_EDIT_TIME_MAX_LIMIT ? VIDEO_EDIT_TIME_MAX_LIMIT : mDuration);
        // The product is computed in long so that width times duration cannot overflow an int for
        // long videos.
        pixelRangeMax = (long) useAbleWidth * mDuration / mMaxDuration;
        /**init the thumbs' position and seekBar's position and width*/
        mShootRangeView.initThumbForRangeSeekBar(mDuration, pixelRangeMax, mMaxDuration / 1000);
        mEndPosition = mDuration >= mMaxDuration ? mMaxDuration : mDuration;
        setUpProgressBarMarginsAndWidth(listShowMargin, screen_width - (int) TimeToPix(mEndPosition) - listShowMargin);
        // The left thumb sits at MARGIN_SAPCE, which onSeekThumbs maps to time 0.
        mShootRangeView.setThumbValue(0, MARGIN_SAPCE);
        mShootRangeView.setThumbValue(1, TimeToPix(mEndPosition) + listShowMargin);
        setProgressBarMax();
        setSeekBarPosition(mStartPosition);
        mShootRangeView.initMaxWidth();
        mShootRangeView.setStartEndTime(mStartPosition, mEndPosition);
        leftThumbValue = 0;
        rightThumbValue = TimeToPix(mDuration <= mMaxDuration ? mDuration : mMaxDuration);
        // The initial range counts as the confirmed one until the user confirms another.
        mLastConfimStartPosition = mStartPosition;
        mLastConfimEndPosition = mEndPosition;
    }

    private void setListener() {
        mVideoView.setOnClickListener(this);
        mVolumeIF.setOnClickListener(this);
        mTopMenuView.setTopMenuClickListener(new VideoEditorTopMenuView.TopMenuClickListener() {
            @Override
            public void onTopBackBtnClick() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onTopCompleteBtnClick() {
                if (getActivity() != null) {
                    ((CTVideoEditorActivity) getActivity()).completeVideoAndCallBack();
                }
            }
        });
        mBottomMenuView.setBottomMenuClickListener(new VideoEditorBottomMenuView.BottomMenuClickListener() {
            @Override
            public void onBottomCancleBtnClick() {
                if (getActivity() != null) {
                    ((CTVideoEditorActivity) getActivity()).showVideoPreviewFragment();
                }
            }

            @Override
            public void onBottomConfirmBtnClick() {
                // Each edge is truncated to whole seconds before subtracting. Example: start 1500
                // and end 6900 give (6 - 1) * 1000 = 5000.
                int currentDuration = (mEndPosition / 1000 - mStartPosition / 1000) * 1000;
                if (currentDuration < mVideoTimeMin) {
                    BaseCompToast.showToast(BaseCompLanguage.getString(R.string.key_platform_video_edit_toast_edit_min_num, mVideoTimeMin / 1000));
                    return;
                } else if (currentDuration > mVideoTimeMax) {
                    BaseCompToast.showToast(BaseCompLanguage.getString(R.string.key_platform_video_edit_toast_edit_max_num, mVideoTimeMax / 1000));
                    return;
                } else {
                    mLastConfimStartPosition = mStartPosition;
                    mLastConfimEndPosition = mEndPosition;
                    mLastConfimLeftThumbValue = leftThumbValue;
                    mLastConfimRightThumbValue = rightThumbValue;
                    // The thumb list is saved so that resetPositionOnReShow can restore the
                    // handles.
                    mLastConfimThumbs = mShootRangeView.getThumbs();
                    hasConfimCut = true;
                    if (getActivity() != null) {
                        ((CTVideoEditorActivity) getActivity()).showVideoPreviewFragment();
                    }
                }


            }

        });
        mShootRangeView.addOnRangeSeekBarListener(thumbListener);
        mListView.setOnScrollStateChangedListener(new VideoFrameHorizontalListView.OnScrollStateChangedListener() {
            @Override
            public void onScrollStateChanged(VideoFrameHorizontalListView.OnScrollStateChangedListener.ScrollState scrollState, int dx) {
                // Events are ignored while the strip is at x 0.
                if (mListView.getCurrentX() == 0) {
                    return;
                }
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                    case SCROLL_STATE_IDLE:
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // Scrolling left lowers the offset, never below 0. Scrolling right adds dx
                        // only while the time at the far edge of the visible window is still
                        // within the duration.
                        if (dx < 0) { //dx<0 scroll drawable to left. otherwise to right
                            mScrolledOffset = mScrolledOffset - Math.abs(dx);
                            if (mScrolledOffset <= 0) {
                                mScrolledOffset = 0;
                            }
                        } else {
                            if (PixToTime(mScrolledOffset + useAbleWidth) <= mDuration) {
                                mScrolledOffset = mScrolledOffset + dx;
                            }
                        }
                        // Both thumbs are recomputed at the new offset. The left one goes first,
                        // so the right thumb's bar margin uses the updated start.
                        onSeekThumbs(0, mScrolledOffset + leftThumbValue);
                        onSeekThumbs(1, mScrolledOffset + rightThumbValue);
                        mShootRangeView.invalidate();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mVideoView) {
            onClickVideoView();
        } else if (v == mVolumeIF) {
            changeVolume(!getCurrentMute());
        }
    }

    private void onClickVideoView() {
        // Taps are ignored before the video is prepared.
        if (!hasPrepared) return;
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            // If playback sits before the range start, it is moved to the start first;
            // restartVideo also seeks, but only while the page shows.
            if (mVideoView.getCurrentPosition() < mStartPosition) {
                seekTo(mStartPosition);
            }
            restartVideo();
        }
    }

    /**
     * isClear true mutes. Before preparation there is no player, so the call does nothing and the
     * activity's mute state is left unchanged.
     */
    public void changeVolume(boolean isClear) {
        if (mMediaPlayer == null) return;
        if (isClear) {
            mMediaPlayer.setVolume(0, 0);
            mVolumeIF.setCode("\ued9a");
        } else {
            // Unmuting routes audio to the music stream at full volume.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setVolume(1, 1);
            mVolumeIF.setCode("\ueda3");
        }
        setCurrentMute(isClear);
    }

    public static class ThumbViewHolder {
        public ImageView frameView;

        private ThumbViewHolder() {
        }
    }

    /**
     * Supplies frame bitmaps to the strip. The frame width applies only when a row view is
     * inflated, so recycled rows keep the width they were created with.
     */
    public class ThumbAdapter extends VideoFrameHorizontalListView.FrameListAdapter<Bitmap> {

        private int frameWidth;

        ThumbAdapter(Context context) {
            super(context, 0);
        }

        public void setFrameWidth(int frameWidth) {
            this.frameWidth = frameWidth;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ThumbViewHolder viewHolder = null;

            if (convertView == null) {
                viewHolder = new ThumbViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_video_range_cut_view, null);
                viewHolder.frameView = (ImageView) convertView.findViewById(R.id.video_frame_iv);

                ViewGroup.LayoutParams layoutParams = viewHolder.frameView.getLayoutParams();
                layoutParams.width = frameWidth;
                viewHolder.frameView.setLayoutParams(layoutParams);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ThumbViewHolder) convertView.getTag();
            }

            if (viewHolder.frameView != null)
                viewHolder.frameView.setImageBitmap(getItem(position));

            return convertView;
        }
    }


    /**
     * show thumbs
     */
    public void refreshVideoThumb(Uri videoPath) throws RuntimeException {
        // Frames are extracted to fill useAbleWidth with a 300 s cap. The adapter update is posted
        // through MainThreadDispatcher with zero delay. addAll appends, so each call adds another
        // set of frames.
        VideoFrameExtractor.extractFrames(getContext(), videoPath, new SingleCallback<ArrayList<Bitmap>, Integer>() {
            @Override
            public void onSingleCallback(final ArrayList<Bitmap> bitmaps, Integer interval, final int width) {
                MainThreadDispatcher.postDelayed("", new Runnable() {

                    @Override
                    public void run() {
                        videoThumbAdapter.setFrameWidth(width);
                        videoThumbAdapter.addAll(bitmaps);
                        videoThumbAdapter.notifyDataSetChanged();
                    }
                }, 0L);
            }
        }, useAbleWidth, VIDEO_EDIT_TIME_MAX_LIMIT);
    }

    @Override
    public void onDestroyView() {
        // Clears all pending progress polls so the handler does not touch views after they are
        // destroyed.
        super.onDestroyView();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public VideoRangeCutFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The config comes from the "video_edit_config_key" argument. Without a video path the
        // activity is finished and the bare view is returned without any setup.
        View view = inflater.inflate(R.layout.common_videoeditor_cut_fragment, null);
        Bundle data = getArguments();
        if (data != null) {
            videoEditConfig = (VideoEditConfig) data.getSerializable("video_edit_config_key");
            mVideoPath = videoEditConfig.getVideoPath();
        }
        if (StringUtil.isEmpty(mVideoPath)) {
            getActivity().finish();
            return view;
        }
        initView(view);
        initData();
        setListener();
        initVideo();
        return view;
    }

    @NotNull
    @Override
    public PVPair getPVPair() {
        return new PVPair("widget_video_edit", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page as not showing before pausing, so restartVideo stays idle until onResume.
        isActivityPause = true;
        pauseVideo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses the video and showing it again restarts from the range start.
        if (hidden) {
            pauseVideo();
        } else {
            restartVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restartVideo, which checks it through isPageShowing.
        isActivityPause = false;
        restartVideo();
    }

}
