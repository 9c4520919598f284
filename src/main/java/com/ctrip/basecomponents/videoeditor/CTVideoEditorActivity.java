/*
 * Runs a video editing screen that shows one of three fragments at a time (preview, range cut,
 * cover select) in one container. The choice comes from a serialized VideoEditConfig and a request
 * id read from the launching intent. Fragments are created on first use, added once, then hidden
 * and shown; currentFragment records which one is visible and drives back-key handling. On
 * completion the confirmed cut positions and cover image are read back from the fragments and
 * passed to a VideoCompressor. The public updateCompressProgress and onVideoHandleDone methods
 * then show progress, deliver a VideoRecordOrEditInfo to the callback registered under the request
 * id, and close the activity.
 */
package com.ctrip.basecomponents.videoeditor;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.videoedit.VideoRecordCallback;
import app.video.edit.VideoCompressor;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.base.BaseCompBaseFragment;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.videoeditor.config.VideoEditConfig;
import com.ctrip.basecomponents.videoeditor.fragment.VideoCoverSelectFragment;
import com.ctrip.basecomponents.videoeditor.fragment.VideoPreviewFragment;
import com.ctrip.basecomponents.videoeditor.fragment.VideoRangeCutFragment;
import com.ctrip.basecomponents.videoeditor.model.VideoRecordOrEditInfo;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.eltatro.train.R;

import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;

import java.io.File;

@UIWatchIgnore
public class CTVideoEditorActivity extends BaseCompBaseActivity {

    private String mVideoPath;
    /**
     * Created in onCreate with this activity as its argument; used here only to start the cut in
     * completeVideoAndCallBack.
     */
    private VideoCompressor mController;
    private VideoEditConfig videoEditConfig;
    private String requestId;

    private VideoCoverSelectFragment videoCoverSelectFragment;
    private VideoPreviewFragment videoPreviewFragment;
    private VideoRangeCutFragment videoRangeCutFragment;
    /**
     * Null until the first show call; each show method hides this fragment before showing or
     * adding the next one.
     */
    private BaseCompBaseFragment currentFragment;
    private IBULoadingDialog processDialog;
    /**
     * Starts muted; kept on the activity so the setting outlives switching between fragments.
     */
    private boolean isCurrentMute = true;
    /**
     * Raw progress value from the previous updateCompressProgress call; dismissLoading resets it
     * to 0 so the next run's first update is displayed.
     */
    private int lastProgress = 0;

    /**
     * Builds a dialog with a confirm text and a missing-file message, and wires both positive and
     * negative callbacks to finish(). It returns early if no fragment manager is available.
     */
    private void erroDialog() {
        if (getSupportFragmentManager() == null) return;

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "VideoEditor_erroDialog");
        builder.setPostiveText("确定");
        builder.setBackable(false);
        builder.setSpaceable(false);
        builder.setBussinessCancleable(false);
        builder.setDialogContext("视频文件不存在！");
        CtripDialogExchangeModel model = builder.creat();

        CtripDialogCallBackContainer container = new CtripDialogCallBackContainer();
        container.positiveClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                finish();
            }
        };
        container.negativeClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                finish();
            }
        };

        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), model, container, null, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_video_edit);
        // Both extras are read before the null check, so requestId is set even when the activity
        // finishes at once, and onDestroy can still remove its callback.
        videoEditConfig = (VideoEditConfig) getIntent().getSerializableExtra("video_edit_config_key");
        requestId = getIntent().getStringExtra("requestid_key");
        // Later methods such as onKeyDown and initFirstFragment dereference videoEditConfig
        // without a check, so a missing config must end the activity here.
        if (videoEditConfig == null) {
            finish();
            return;
        }
        mController = new VideoCompressor(this);
        mVideoPath = videoEditConfig.getVideoPath();
        // An empty path or a file that does not exist closes the screen silently, without showing
        // erroDialog.
        if (TextUtils.isEmpty(mVideoPath) || !new File(mVideoPath).exists()) {
            finish();
        } else {
            initFirstFragment();
        }
    }

    /**
     * Picks the first fragment. Outside edit mode, or in edit mode with a null or ALL type,
     * preview is shown; EDIT opens range cut and COVER opens cover select. Any other edit type
     * leaves the container empty.
     */
    private void initFirstFragment() {
        if (videoEditConfig.isEdit()) {
            if (videoEditConfig.getEditType() == null || videoEditConfig.getEditType() == VideoEditConfig.EditType.ALL) {
                showVideoPreviewFragment();
            } else if (videoEditConfig.getEditType() == VideoEditConfig.EditType.EDIT) {
                showVideoRangeCutFragment();
            } else if (videoEditConfig.getEditType() == VideoEditConfig.EditType.COVER) {
                showVideoCoverSelectFragment();
            }
        } else {
            showVideoPreviewFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the callback can no longer be found, so onVideoHandleDone must run before the
        // activity is destroyed for a result to be delivered.
        VideoCallbackRegistry.removeEditCallback(requestId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only in full edit mode (null or ALL type) does back from the cut or cover fragment
            // return to preview. In single-type modes those fragments fall through to the default
            // back handling.
            if (videoEditConfig.isEdit() && (videoEditConfig.getEditType() == null || videoEditConfig.getEditType() == VideoEditConfig.EditType.ALL)) {
                if (videoCoverSelectFragment != null && currentFragment == videoCoverSelectFragment) {
                    showVideoPreviewFragment();
                    return true;
                } else if (videoRangeCutFragment != null && currentFragment == videoRangeCutFragment) {
                    showVideoPreviewFragment();
                    return true;
                }
            }
            // Back on the preview fragment goes through the discard check instead of closing
            // directly.
            if (videoPreviewFragment != null && currentFragment == videoPreviewFragment) {
                onClickBackInVideoPreview();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClickBackInVideoPreview() {
        // With a confirmed edit the user is asked before leaving. Only the negative choice is
        // wired to finish(), so the positive choice does not close the activity from here.
        if (hasEdit()) {
            IBUDialogHelper.showIBUDialogwithConfig(this, new IBUDialogConfig()
                    .title(BaseCompLanguage.getString(R.string.key_platform_video_edit_alert_message_is_giveup))
                    .textPositive(BaseCompLanguage.getString(R.string.key_platform_video_edit_alert_text_editing))
                    .textNegative(BaseCompLanguage.getString(R.string.key_platform_video_edit_alert_text_giveup))
                    .textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }));
        } else {
            finish();
        }
    }

    /**
     * True when either fragment holds a confirmed result. A fragment that was never created counts
     * as unedited.
     */
    public boolean hasEdit() {
        if (videoCoverSelectFragment != null && videoCoverSelectFragment.getLastConfimImage() != null) {
            return true;
        }
        if (videoRangeCutFragment != null && videoRangeCutFragment.getLastConfimPositions() != null) {
            return true;
        }
        return false;
    }

    public void showVideoCoverSelectFragment() {
        // Already visible, so no transaction is started and currentFragment is left unchanged.
        if (videoCoverSelectFragment != null && currentFragment == videoCoverSelectFragment) {
            return;
        }
        // Created once with the config in its arguments; later calls reuse the same instance and
        // its confirmed state.
        if (videoCoverSelectFragment == null) {
            videoCoverSelectFragment = new VideoCoverSelectFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable("video_edit_config_key", videoEditConfig);
            videoCoverSelectFragment.setArguments(bundle);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // The first display adds the fragment with commit(); later displays only show the existing
        // instance, using commitAllowingStateLoss.
        if (!videoCoverSelectFragment.isAdded()) {

            transaction.add(R.id.video_editor_content, videoCoverSelectFragment, videoCoverSelectFragment.getTagName()).commit();
        } else {
            transaction.show(videoCoverSelectFragment).commitAllowingStateLoss();
        }

        // Updated right after the commit is scheduled, although the transaction itself runs
        // asynchronously.
        currentFragment = videoCoverSelectFragment;
    }

    public void showVideoPreviewFragment() {
        if (videoPreviewFragment != null && currentFragment == videoPreviewFragment) {
            return;
        }
        if (videoPreviewFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("video_edit_config_key", videoEditConfig);
            // Unlike the other two fragments, preview is built through its instance factory with
            // the same config bundle.
            videoPreviewFragment = VideoPreviewFragment.instance(bundle);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        if (!videoPreviewFragment.isAdded()) {

            transaction.add(R.id.video_editor_content, videoPreviewFragment, videoPreviewFragment.getTagName()).commit();
        } else {
            transaction.show(videoPreviewFragment).commitAllowingStateLoss();
        }

        currentFragment = videoPreviewFragment;
    }

    public void showVideoRangeCutFragment() {
        if (videoRangeCutFragment != null && currentFragment == videoRangeCutFragment) {
            return;
        }
        // Follows the same create, add-once, then show pattern as the other show methods.
        if (videoRangeCutFragment == null) {
            videoRangeCutFragment = new VideoRangeCutFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable("video_edit_config_key", videoEditConfig);
            videoRangeCutFragment.setArguments(bundle);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        if (!videoRangeCutFragment.isAdded()) {
            transaction.add(R.id.video_editor_content, videoRangeCutFragment, videoRangeCutFragment.getTagName()).commit();
        } else {
            transaction.show(videoRangeCutFragment).commitAllowingStateLoss();
        }

        currentFragment = videoRangeCutFragment;
    }


    /**
     * Collects the confirmed edits and starts the cut. Positions {2000, 8000} give cutStart 2000
     * and cutEnd 8000, while an inverted pair such as {5000, 3000} is reset to 0 and 0.
     */
    public void completeVideoAndCallBack() {
        Object coverImage = null;
        if (videoCoverSelectFragment != null) {
            coverImage = videoCoverSelectFragment.getLastConfimImage();
        }

        int cutStart = 0;
        int cutEnd = 0;
        if (videoRangeCutFragment != null) {
            int[] cutPositions = videoRangeCutFragment.getLastConfimPositions();
            if (cutPositions != null) {
                cutStart = cutPositions[0];
                cutEnd = cutPositions[1];

                // An inverted range is treated as no trim at all, so a cut with end before start
                // is never passed on.
                if (cutEnd < cutStart) {
                    cutStart = 0;
                    cutEnd = 0;
                }
            }
        }

        int[] videoTimeLimit = VideoRangeCutFragment.getVideoTimeLimit(videoEditConfig);
        // The second element of the time limit is used as the maximum; when no limit is available
        // maxTime is 0, and any positive duration then fails the check below.
        int maxTime = videoTimeLimit != null && videoTimeLimit.length > 1 ? videoTimeLimit[1] : 0;

        // A cutEnd of 0 means the whole video is kept, so its full length must fit the limit. With
        // maxTime 15000 and a 20000 ms file, the toast shows 15 (seconds) and nothing is cut.
        if (cutEnd == 0) {
            try {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                long originDuration;
                try {
                    retr.setDataSource(mVideoPath);
                    String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    originDuration = Long.parseLong(duration);
                } finally {
                    retr.release();
                }

                if (originDuration > maxTime) {
                    BaseCompToast.showToast(BaseCompLanguage.getString(R.string.key_platform_video_edit_tips_max_need_corp, maxTime / 1000));
                    return;
                }
            } catch (Exception e) {

            }
        }

        if (videoPreviewFragment != null) {
            // Playback is paused before processing starts.
            videoPreviewFragment.pauseVideo();
        }

        mController.cutVideo(mVideoPath, coverImage, cutStart, cutEnd);
    }

    /**
     * Progress is shown as progress/10 percent, so 455 appears as "45%". A lower value than the
     * previous one is not displayed but is still stored: after 600, a 550 is hidden and a later
     * 560 is shown.
     */
    public void updateCompressProgress(int progress) {
        if (processDialog != null) {
            if (lastProgress <= progress) {
                processDialog.updateProgress((progress / 10) + "%");
            }
            lastProgress = progress;
        }
    }

    /**
     * Sets the dialog to 100%, then, if a callback is registered, reports the output file's
     * metadata. Duration is converted with integer division, so 12345 ms becomes 12 seconds.
     */
    public void onVideoHandleDone(boolean success, String singleOutPath, String coverOutPath) {
        if (processDialog != null) {
            processDialog.updateProgress("100%");
        }

        VideoRecordCallback callback = VideoCallbackRegistry.getEditCallback(requestId);
        if (callback != null) {
            VideoRecordOrEditInfo videoRecordOrEditInfo = new VideoRecordOrEditInfo();
            try {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(singleOutPath);

                    String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    long durationMs = Long.parseLong(duration);
                    String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    int videoHeight = Integer.parseInt(height);
                    String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    int videoWidth = Integer.parseInt(width);

                    // The setters run only after all three values parse, so a failure leaves
                    // duration, height and width all unset while path and cover are still
                    // reported.
                    videoRecordOrEditInfo.setVideoDuration(durationMs / 1000);
                    videoRecordOrEditInfo.setVideoHeight(videoHeight);
                    videoRecordOrEditInfo.setVideoWidth(videoWidth);
                } finally {
                    retr.release();
                }
            } catch (Exception e) {

            }

            videoRecordOrEditInfo.setVideoPath(singleOutPath);
            videoRecordOrEditInfo.setVideoCoverePath(coverOutPath);

            callback.onInfoChanged(videoRecordOrEditInfo);
        }
        // The dialog is dismissed and the activity finishes whether or not a callback was found.
        dismissLoading();
        finish();
    }

    /**
     * The non-cancelable dialog is built once and then reused on later calls.
     */
    public void showLoading() {
        if (processDialog == null) {
            processDialog = new IBULoadingDialog.Builder(this)
                    .setCancelable(false).show();
        } else {
            processDialog.show();
        }
    }

    public void dismissLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
        lastProgress = 0;
    }

    /**
     * Returns null if the range-cut fragment was never created or has no confirmed positions.
     */
    public int[] getLastConfimCutPositions() {
        if (videoRangeCutFragment != null) {
            return videoRangeCutFragment.getLastConfimPositions();
        }
        return null;
    }

    public boolean getCurrentMute() {
        return isCurrentMute;
    }

    /**
     * Only the mute flag is stored here.
     */
    public void setCurrentMute(boolean mute, boolean needNotify) {
        isCurrentMute = mute;
    }
}
