/*
 * Plays the configured video in a VideoView and loops it between a start and an end position. The
 * end starts as the clip's duration and is replaced by the cut range kept by the hosting
 * CTVideoEditorActivity. Once polling starts from onResume or onHiddenChanged, a Handler checks
 * the playback position every 20 ms and seeks back to the start near the end. Playback stops when
 * the fragment is hidden or paused. The mute state lives in the activity, and this fragment reads
 * it and writes it back. The cut and cover buttons hand control to the activity only after the
 * first prepare.
 */
package com.ctrip.basecomponents.videoeditor.fragment;

import com.ctrip.basecomponents.utils.ViewHelper;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.ctrip.basecomponents.base.BaseCompBaseFragment;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.videoeditor.CTVideoEditorActivity;
import com.ctrip.basecomponents.videoeditor.config.VideoEditConfig;
import com.ctrip.basecomponents.videoeditor.view.VideoEditorTopMenuView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import ctrip.android.basebusiness.iconfont.IconFontView;

import org.jetbrains.annotations.NotNull;

public class VideoPreviewFragment extends BaseCompBaseFragment implements View.OnClickListener {

    private String mVideoPath;

    private View mToCutBtn;
    private TextView mVideoTocoverBtn;
    private TextView mVideoTocutBtn;
    private View mToCoverBtn;
    private View mBottomMenu;
    private IconFontView mVolumeIF;
    private VideoView mVideoView;
    private VideoEditorTopMenuView mVideoEditorTopMenuView;

    private VideoEditConfig videoEditConfig;
    private MediaPlayer mMediaPlayer;

    /**
     * Loop range in milliseconds. An end of 0 means it is not yet known, and updateVideoProgress
     * then does nothing.
     */
    private int mStartPosition = 0;
    private int mEndPosition = 0;

    /**
     * Set in onPause and cleared in onResume. Combined with isHidden, it decides whether playback
     * may run.
     */
    private boolean isActivityPause;

    /**
     * Stays false until the first onPrepared. Clicks on the buttons and the video view are ignored
     * until then.
     */
    private boolean hasPrepared;

    /**
     * Reports muted when no activity is attached.
     */
    private boolean getCurrentMute() {
        if (getActivity() != null) {
            return ((CTVideoEditorActivity) getActivity()).getCurrentMute();
        }
        return true;
    }

    private void initData() {
        if (videoEditConfig.isEdit()) {
            mBottomMenu.setVisibility(View.VISIBLE);
        } else {
            mBottomMenu.setVisibility(View.GONE);
        }
    }

    private void initView(View parent) {
        mVideoView = parent.findViewById(R.id.video_preview_player_view);
        mToCutBtn = parent.findViewById(R.id.video_preview_tocut_btn);
        mToCoverBtn = parent.findViewById(R.id.video_preview_tocover_btn);
        mVideoEditorTopMenuView = parent.findViewById(R.id.video_preview_top_menu_view);
        mBottomMenu = parent.findViewById(R.id.video_preview_bottom_menu_layout);
        mVolumeIF = parent.findViewById(R.id.video_preview_volume_btn);
        mVideoTocutBtn = parent.findViewById(com.ctrip.basecomponents.R.id.video_preview_tocut_btn_tv);
        ViewHelper.applyTextStyle(mVideoTocutBtn, null);
        mVideoTocutBtn.setText(BaseCompLanguage.getString(R.string.key_platform_video_edit_text_edit));
        mVideoTocoverBtn = parent.findViewById(com.ctrip.basecomponents.R.id.video_preview_tocover_btn_tv);
        ViewHelper.applyTextStyle(mVideoTocoverBtn, null);
        mVideoTocoverBtn.setText(BaseCompLanguage.getString(R.string.key_platform_video_edit_text_cover));
    }

    /**
     * The bundle is expected to hold a VideoEditConfig under "video_edit_config_key". onCreateView
     * reads it.
     */
    public static VideoPreviewFragment instance(Bundle bundle) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isPageShowing() {
        return !isActivityPause && !isHidden();
    }

    private void onClickToCoverBtn() {
        if (!hasPrepared) {
            return;
        }
        if (getActivity() != null) {
            ((CTVideoEditorActivity) getActivity()).showVideoCoverSelectFragment();
        }
    }

    private void onClickToCutBtn() {
        if (!hasPrepared) {
            return;
        }
        if (getActivity() != null) {
            ((CTVideoEditorActivity) getActivity()).showVideoRangeCutFragment();
        }
    }

    private void onClickVideoView() {
        if (!hasPrepared) {
            return;
        }
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    private void playVideo() {
        // Reset before setting the URI, so the prepared listener treats the coming prepare as the
        // first one.
        hasPrepared = false;
        mVideoView.setVideoURI(Uri.parse(mVideoPath));
        mVideoView.requestFocus();

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Kept so changeVolume can reach the player. The activity's mute state is
                // reapplied on every prepare.
                mMediaPlayer = mediaPlayer;
                changeVolume(getCurrentMute());
                // Only on the first prepare: pause if the page is not visible, and use the full
                // duration as the loop end until a cut range is known.
                if (!hasPrepared) {
                    if (!isPageShowing()) {
                        mVideoView.pause();
                    }
                    mEndPosition = mVideoView.getDuration();
                }
                hasPrepared = true;
            }
        });
        // Requests playback at once. The VideoView begins once it is prepared.
        mVideoView.start();
    }

    /**
     * Reloads the cut range from the activity, for example {2000, 8000} loops from 2000 ms to 8000
     * ms. A null result keeps the previous range.
     */
    private void restartVideo(boolean sendProgressMessage) {
        if (getActivity() != null) {
            int[] ret = ((CTVideoEditorActivity) getActivity()).getLastConfimCutPositions();
            if (ret != null) {
                mStartPosition = ret[0];
                mEndPosition = ret[1];
            }
        }
        // Restarts only while visible and not paused, so a hidden fragment stays silent.
        if (isPageShowing()) {
            mVideoView.seekTo(mStartPosition);
            mVideoView.start();
            // updateVideoProgress passes false because the running handler loop already
            // reschedules itself. Callers from lifecycle events pass true to start polling.
            if (sendProgressMessage) {
                mHandler.sendEmptyMessage(WHAT_PROGRESS);
            }
        }
    }

    private static final int WHAT_PROGRESS = 1;

    private void setCurrentMute(boolean currentMute) {
        if (getActivity() != null) {
            ((CTVideoEditorActivity) getActivity()).setCurrentMute(currentMute, false);
        }
    }

    private void setListener() {
        mToCutBtn.setOnClickListener(this);
        mToCoverBtn.setOnClickListener(this);
        mVideoView.setOnClickListener(this);
        mVolumeIF.setOnClickListener(this);
        mVideoEditorTopMenuView.setTopMenuClickListener(new VideoEditorTopMenuView.CallbackAdapter() {
            @Override
            public void onTopBackBtnClick() {
                if (getActivity() != null) {
                    ((CTVideoEditorActivity) getActivity()).onClickBackInVideoPreview();
                }
            }

            @Override
            public void onTopCompleteBtnClick() {
                if (getActivity() != null) {
                    ((CTVideoEditorActivity) getActivity()).completeVideoAndCallBack();
                }
            }
        });
    }

    // Loops back to the cut start once playback is within 100 ms of the end position.
    private void updateVideoProgress(int currentPosition) {

        // The end is still unknown before the first prepare.
        if (mEndPosition == 0) {
            return;
        }
        // With an end of 8000 and a position of 7920, 8020 >= 8000 triggers a restart. The 100 ms
        // margin covers the 20 ms polling gap.
        if (currentPosition + 100 >= mEndPosition) {
            restartVideo(false);
        }
    }

    /**
     * Created with the looper of the thread that constructs the fragment.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_PROGRESS: {
                    updateVideoProgress(mVideoView.getCurrentPosition());
                    // Reschedules itself every 20 ms until pauseVideo or onDestroyView removes the
                    // messages.
                    sendEmptyMessageDelayed(WHAT_PROGRESS, 20);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Does nothing until the player is prepared. After applying the volume and the icon, it stores
     * the new state in the activity.
     */
    public void changeVolume(boolean mute) {
        if (mMediaPlayer == null) {
            return;
        }
        if (mute) {
            mMediaPlayer.setVolume(0, 0);
            mVolumeIF.setCode("\ued9a");
        } else {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setVolume(1, 1);
            mVolumeIF.setCode("\ueda3");
        }
        setCurrentMute(mute);
    }

    @NotNull
    @Override
    public PVPair getPVPair() {
        return new PVPair("widget_video_preview", "");
    }

    @Override
    public void onClick(View view) {
        if (view == mToCutBtn) {
            onClickToCutBtn();
        } else if (view == mToCoverBtn) {
            onClickToCoverBtn();
        } else if (view == mVideoView) {
            onClickVideoView();
        } else if (view == mVolumeIF) {
            // Toggles relative to the state held by the activity, not a local copy.
            changeVolume(!getCurrentMute());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.common_fragment_video_edit_preview, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoEditConfig = (VideoEditConfig) bundle.getSerializable("video_edit_config_key");
            mVideoPath = videoEditConfig.getVideoPath();
        }
        // Views must be found before initData and setListener use them. Playback starts last.
        initView(parent);
        initData();
        setListener();
        playVideo();
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Drops all pending progress messages, so no polling reaches views that are gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mVideoView.setVisibility(View.GONE);
            pauseVideo();
        } else {
            mVideoView.setVisibility(View.VISIBLE);
            // Showing again restores the view and restarts from the cut start, with polling.
            restartVideo(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before pausing, so isPageShowing reports false from here on.
        isActivityPause = true;
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restartVideo, or isPageShowing would block the restart.
        isActivityPause = false;
        restartVideo(true);
    }

    public void pauseVideo() {
        mVideoView.pause();
        mHandler.removeMessages(WHAT_PROGRESS);
    }
}
