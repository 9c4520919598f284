/*
 * Shows a preview of the video chosen for editing, looping it between a start and an end position,
 * with buttons that hand off to the editor activity's cut and cover steps. onCreateView reads a
 * VideoEditConfig from the arguments, binds views and listeners, then starts playback; the first
 * prepare callback captures the MediaPlayer and takes the duration as the end position. Page
 * visibility, driven by onResume/onPause and onHiddenChanged, decides whether the video runs.
 * Showing the page seeks to the stored start and starts a 20 ms handler loop that restarts
 * playback near the end position; hiding it pauses playback and stops that loop. Mute state and
 * the last confirmed cut range live in the hosting CTVideoEditorActivity, which the fragment reads
 * and writes by casting getActivity().
 */
package ctrip.base.ui.videoeditor.fragment;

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
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageData;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageManager;
import ctrip.base.ui.mediatools.styleimpl.resource.MediaToolsResourceManager;
import ctrip.base.ui.mediatools.util.CTMediaToolsAccessibilityUtil;
import ctrip.base.ui.videoeditor.CTVideoEditorActivity;
import ctrip.base.ui.videoeditor.config.VideoEditConfig;
import ctrip.base.ui.videoeditor.view.VideoEditorTopMenuView;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method except getPageCode first calls PatchProxy.proxy with the static changeQuickRedirect
 * and its own numeric id. When the returned result reports isSupported, the method returns that
 * result, or simply returns, and skips its own body.
 */
public class VideoPreviewFragment extends CtripBaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoView mVideoView;
    private View mToCutBtn;
    private View mToCoverBtn;
    private VideoEditorTopMenuView mVideoEditorTopMenuView;
    private String mVideoPath;
    private VideoEditConfig videoEditConfig;
    private View mBottomMenu;
    private IconFontView mVolumeIF;
    private MediaPlayer mMediaPlayer;
    private TextView cutTv;
    private TextView coverTv;

    /**
     * The bundle is expected to hold a serialized VideoEditConfig under "video_edit_config_key",
     * because onCreateView and initData read it from there.
     */
    public static VideoPreviewFragment instance(Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 58168, new Class[]{Bundle.class});
        if (proxyResult.isSupported) {
            return (VideoPreviewFragment) proxyResult.result;
        }
        VideoPreviewFragment previewFragment = new VideoPreviewFragment();
        previewFragment.setArguments(bundle);
        return previewFragment;
    }

    @Override
    public String getPageCode() {
        return "widget_video_preview";
    }

    @Override
    public Map<String, Object> generatePageInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58169, new Class[0]);
        if (proxyResult.isSupported) {
            return (Map<String, Object>) proxyResult.result;
        }
        return getLogBaseMap();
    }

    /**
     * Callers add keys such as "mode" to the returned map before logging, so when the host is not
     * CTVideoEditorActivity a fresh empty HashMap is handed out instead.
     */
    public Map<String, Object> getLogBaseMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58170, new Class[0]);
        if (proxyResult.isSupported) {
            return (Map<String, Object>) proxyResult.result;
        }
        if (getActivity() instanceof CTVideoEditorActivity) {
            return ((CTVideoEditorActivity) getActivity()).getLogBaseMap();
        } else {
            return new HashMap<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 58171, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The steps run in a fixed order: the config and path are read first, initView fills the
        // view fields that initData, setListener and playVideo then use, and playback starts last.
        View contentView = inflater.inflate(R.layout.common_fragment_video_edit_preview, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoEditConfig = (VideoEditConfig) bundle.getSerializable("video_edit_config_key");
            // mVideoPath is later parsed as a Uri in playVideo, so it comes only from the config
            // and is not set anywhere else here.
            mVideoPath = videoEditConfig.getVideoPath();
        }
        initView(contentView);
        initData();
        setListener();
        playVideo();
        return contentView;
    }

    private void initView(View container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 58172, new Class[]{View.class}).isSupported) {
            return;
        }
        mVideoView = container.findViewById(R.id.video_preview_player_view);
        mToCutBtn = container.findViewById(R.id.video_preview_tocut_btn);
        mToCoverBtn = container.findViewById(R.id.video_preview_tocover_btn);
        mVideoEditorTopMenuView = container.findViewById(R.id.video_preview_top_menu_view);
        mBottomMenu = container.findViewById(R.id.video_preview_bottom_menu_layout);
        mVolumeIF = container.findViewById(R.id.video_preview_volume_btn);
        cutTv = container.findViewById(R.id.video_preview_cut_tv);
        coverTv = container.findViewById(R.id.video_preview_cover_tv);
        cutTv.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getEditVideoCutData()));
        coverTv.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getEditCoverData()));
        ImageView cutIv = container.findViewById(R.id.video_preview_cut_iv);
        ImageView coverIv = container.findViewById(R.id.video_preview_cover_iv);
        cutIv.setImageResource(MediaToolsResourceManager.getInstance().getVideoEditCutIconResId(cutIv.getContext()));
        coverIv.setImageResource(MediaToolsResourceManager.getInstance().getVideoEditCoverIconResId(coverIv.getContext()));
        CTMediaToolsAccessibilityUtil.setViewsAccessibilityButton(mToCutBtn, mToCoverBtn);
        CTMediaToolsAccessibilityUtil.setViewContentDescription(mVolumeIF, MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getVolumeOnTextData()));
        CTMediaToolsAccessibilityUtil.setViewContentDescription(mVideoView, MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getVideoTitleData()));
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58173, new Class[0]).isSupported) {
            return;
        }
        // The cut/cover bottom menu is shown only when the config is in edit mode; otherwise the
        // page is a plain preview with the top menu.
        if (videoEditConfig.isEdit()) {
            mBottomMenu.setVisibility(View.VISIBLE);
        } else {
            mBottomMenu.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58174, new Class[0]).isSupported) {
            return;
        }
        mToCutBtn.setOnClickListener(this);
        mToCoverBtn.setOnClickListener(this);
        mVideoView.setOnClickListener(this);
        mVolumeIF.setOnClickListener(this);
        mVideoEditorTopMenuView.setTopMenuClickListener(new VideoEditorTopMenuView.OnTopMenuBtnClickListener() {
            @Override
            public void onTopBackBtnClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58196, new Class[0]).isSupported) {
                    return;
                }
                if (getActivity() != null) {
                    ((CTVideoEditorActivity) getActivity()).onClickBackInVideoPreview();
                }
            }

            @Override
            public void onTopCompleteBtnClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58197, new Class[0]).isSupported) {
                    return;
                }
                // Completing hands the result to the activity first and only then logs
                // c_edit_select with mode "video".
                if (getActivity() != null) {
                    ((CTVideoEditorActivity) getActivity()).completeVideoAndCallBack();
                }
                Map<String, Object> map = getLogBaseMap();
                map.put("mode", "video");
                UBTLogUtil.logAction("c_edit_select", map);
            }
        });
    }

    private void playVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58175, new Class[0]).isSupported) {
            return;
        }
        // Clearing the flag makes the next onPrepared callback treat itself as the first prepare
        // for this source.
        this.hasPrepared = false;
        mVideoView.setVideoURI(Uri.parse(mVideoPath));
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 58198, new Class[]{MediaPlayer.class}).isSupported) {
                    return;
                }
                // The player is kept so changeVolume can set its volume; until this callback runs,
                // mMediaPlayer is null and volume changes are ignored.
                mMediaPlayer = mediaPlayer;
                changeVolume(getCurrentMute());
                // Only the first prepare pauses a page that is not visible and takes the full
                // duration as the end position. Later prepare callbacks leave mEndPosition alone,
                // so a cut range applied by restartVideo is not overwritten.
                if (!hasPrepared) {
                    if (!isPageShowing()) {
                        mVideoView.pause();
                    }
                    mEndPosition = mVideoView.getDuration();
                }
                hasPrepared = true;
            }
        });
        // start is requested before preparation finishes; if the page turns out to be hidden or
        // paused, the prepare callback pauses it again.
        mVideoView.start();
    }

    // 页面切换等情况重启播放视频
    private void restartVideo(boolean startMsg) {
        if (PatchProxy.proxy(new Object[]{startMsg ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 58178, new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (getActivity() != null) {
            // The activity supplies the last confirmed cut as {start, end} in milliseconds. For
            // example, {2000, 8000} makes playback seek to 2000 and loop once the position reaches
            // 7900. A null array keeps the current range.
            int[] lastVideoStartEndPosition = ((CTVideoEditorActivity) getActivity()).getLastConfimCutPositions();//每次截取页面回跳的时候更新起始位置
            if (lastVideoStartEndPosition != null) {
                mStartPosition = lastVideoStartEndPosition[0];
                mEndPosition = lastVideoStartEndPosition[1];
            }
        }
        // Nothing starts while the activity is paused or the fragment is hidden; the next onResume
        // or un-hide calls this method again.
        if (isPageShowing()) {
            mVideoView.seekTo(mStartPosition);
            mVideoView.start();
            // Only the lifecycle callers pass true. The progress loop calls with false because it
            // is already running, and posting another message would start a second 20 ms chain.
            if (startMsg) {
                mHandler.sendEmptyMessage(WHAT_PROGRESS);
            }
        }
    }

    /**
     * These hold the loop range in milliseconds. An end of 0 means the duration is not known yet
     * and turns off the end check in updateVideoProgress.
     */
    private int mStartPosition = 0;
    private int mEndPosition = 0;
    private static final int WHAT_PROGRESS = 1;
    /**
     * Each WHAT_PROGRESS message checks the position and posts the next one after 20 ms. The chain
     * stops only when pauseVideo or onDestroyView removes the pending messages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 58199, new Class[]{Message.class}).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (msg.what == WHAT_PROGRESS) {
                updateVideoProgress(mVideoView.getCurrentPosition());
                sendEmptyMessageDelayed(WHAT_PROGRESS, 20);
            }
        }
    };

    private void updateVideoProgress(int currentPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentPosition)}, this, changeQuickRedirect, false, 58176, new Class[]{int.class}).isSupported) {
            return;
        }
        // onResume can start the loop before onPrepared has set the duration; this guard keeps it
        // from restarting against an end of 0.
        if (mEndPosition == 0) return;
        // The 100 ms margin restarts slightly before the end. For example, with an end of 5000, a
        // position of 4900 seeks back to mStartPosition.
        if (currentPosition + 100 >= mEndPosition) {
            restartVideo(false);
        }
    }

    private void onClickToCutBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58187, new Class[0]).isSupported) {
            return;
        }
        // Cut and cover navigation is ignored until the video has been prepared at least once.
        if (!hasPrepared) return;
        if (getActivity() != null) {
            ((CTVideoEditorActivity) getActivity()).showVideoRangeCutFragment();
        }
    }

    private void onClickToCoverBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58188, new Class[0]).isSupported) {
            return;
        }
        if (!hasPrepared) return;
        if (getActivity() != null) {
            ((CTVideoEditorActivity) getActivity()).showVideoCoverSelectFragment();
        }
    }

    private void onClickVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58186, new Class[0]).isSupported) {
            return;
        }
        // Tapping the video toggles play and pause, but only after preparation.
        if (!hasPrepared) return;
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    private void changeVolume(boolean isMUte) {
        if (PatchProxy.proxy(new Object[]{isMUte ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 58185, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Before the first prepare there is no player, so the icon and the stored mute state stay
        // unchanged.
        if (mMediaPlayer == null) return;
        if (isMUte) {
            mMediaPlayer.setVolume(0, 0);
            mVolumeIF.setCode("\ued9a");
        } else {
            // When unmuting, the player is routed to the music stream before both channels are set
            // to full volume.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setVolume(1, 1);
            mVolumeIF.setCode("\ueda3");
        }
        // The activity owns the mute flag, so the choice survives this fragment and is applied
        // again by onPrepared through getCurrentMute.
        setCurrentMute(isMUte);
        // The content description is switched together with the icon so accessibility services
        // announce the current volume control.
        CTMediaToolsAccessibilityUtil.setViewContentDescription(mVolumeIF, MediaToolsLanguageManager.getLanguageText(isMUte ? MediaToolsLanguageData.getVolumeOnTextData() : MediaToolsLanguageData.getVolumeOffTextData()));
    }

    private boolean getCurrentMute() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58190, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Without an attached activity the fragment reports muted, so a prepare callback then
        // silences playback.
        if (getActivity() != null) {
            return ((CTVideoEditorActivity) getActivity()).getCurrentMute();
        }
        return true;
    }

    private void setCurrentMute(boolean isMute) {
        if (PatchProxy.proxy(new Object[]{isMute ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 58189, new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (getActivity() != null) {
            ((CTVideoEditorActivity) getActivity()).setCurrentMute(isMute, false);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 58183, new Class[]{View.class}).isSupported) {
            return;
        }
        if (view == mToCutBtn) {
            onClickToCutBtn();
            Map<String, Object> map = getLogBaseMap();
            map.put("mode", "video");
            // Each button logs c_edit_click with an "edit" value of "clip" or "cover" through
            // logClick, after the navigation call.
            logClick("clip");
        } else if (view == mToCoverBtn) {
            onClickToCoverBtn();
            logClick("cover");
        } else if (view == mVideoView) {
            onClickVideoView();
        } else if (view == mVolumeIF) {
            // The volume button flips the mute state stored in the activity rather than a local
            // copy.
            changeVolume(!getCurrentMute());
        }
    }

    private void logClick(String edit) {
        if (PatchProxy.proxy(new Object[]{edit}, this, changeQuickRedirect, false, 58184, new Class[]{String.class}).isSupported) {
            return;
        }
        Map<String, Object> map = getLogBaseMap();
        map.put("mode", "video");
        map.put("edit", edit);
        UBTLogUtil.logAction("c_edit_click", map);
    }

    /**
     * Set to true by onPrepared and reset only by playVideo; it gates the cut, cover and
     * play/pause taps.
     */
    private boolean hasPrepared;

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 58182, new Class[]{boolean.class}).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Hiding also hides the VideoView and stops the loop. Showing it again re-reads the cut
        // range and restarts from the start position with a fresh progress loop.
        if (hidden) {
            mVideoView.setVisibility(View.GONE);
            pauseVideo();
        } else {
            mVideoView.setVisibility(View.VISIBLE);
            restartVideo(true);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58180, new Class[0]).isSupported) {
            return;
        }
        super.onPause();
        // The flag is set before pausing so that any isPageShowing check made meanwhile already
        // sees the page as not showing.
        isActivityPause = true;
        pauseVideo();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58181, new Class[0]).isSupported) {
            return;
        }
        super.onResume();
        // The flag is cleared before restartVideo because that method starts playback only when
        // isPageShowing is true.
        isActivityPause = false;
        restartVideo(true);
    }

    private boolean isActivityPause;

    // 页面是否可见，没有resume和setHidden都打开
    private boolean isPageShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58179, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The page counts as showing only when the activity is resumed and the fragment is not
        // hidden; either one alone blocks playback.
        return !isActivityPause && !isHidden();
    }

    public void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58177, new Class[0]).isSupported) {
            return;
        }
        mVideoView.pause();
        // Removing the pending message ends the 20 ms chain, so no end-of-range check can call
        // restartVideo while paused.
        mHandler.removeMessages(WHAT_PROGRESS);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58191, new Class[0]).isSupported) {
            return;
        }
        super.onDestroyView();
        // All pending handler messages are dropped first so no progress callback reaches the
        // VideoView after it is torn down; an exception from stopPlayback is only printed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        try {
            mVideoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
