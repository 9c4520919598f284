/*
 * Shows the device's videos as a four-column grid loaded page by page, and lets the user either
 * pick one video or open the recorder. onCreate records a start time and logs a page view.
 * initView builds the title bar and grid, computes the duration and size limits, and asks the
 * permission helper to request media access. onMediaPermissionResult then shows the empty state or
 * starts initLoadMedia, which loads page 0 and the album list. Scrolling to the last cell or
 * choosing an album appends or replaces pages in the shared videoList. The load callbacks check
 * albumId and PAGE_INDEX to drop stale pages. Every method first calls PatchProxy.proxy; when the
 * result reports isSupported, the method returns that result and skips its own body.
 */
package ctrip.business.pic.album.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiProvider;
import ctrip.base.ui.mediatools.externalapi.CTMediaToolsLogApiProvider;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageData;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageManager;
import ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar;
import ctrip.base.ui.mediatools.styleimpl.resource.MediaToolsResourceManager;
import ctrip.base.ui.mediatools.util.CTMediaToolsPermissionsUtilV2;
import ctrip.base.ui.mediatools.widget.CTMediaPermissionTip;
import ctrip.business.pic.album.core.AlbumConfig;
import ctrip.business.pic.album.core.AlbumManager;
import ctrip.business.pic.album.model.AlbumInfo;
import ctrip.business.pic.album.model.VideoInfo;
import ctrip.business.pic.album.task.IAlbumTaskCallback;
import ctrip.business.pic.album.task.IVideoTaskCallback;
import ctrip.business.pic.album.ui.adapter.VideoGridAdapter;
import ctrip.business.pic.album.utils.CheckDoubleClick;
import ctrip.business.pic.album.utils.CustomGridLayoutManager;
import ctrip.business.pic.album.widget.PicSelectAddMoreButtonWidget;
import ctrip.business.pic.album.widget.PicSelectEmptyStateWidget;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 选择视频
 */
public class SelectVideoFragment extends SelectMediaListFragment {

    /**
     * Checked by every PatchProxy.proxy call in this class; the nested anonymous classes each
     * declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SelectVideoFragment";
    /**
     * Number of grid columns, passed to both the layout manager and the spacing decoration.
     */
    static final int SPAN_COUNT = 4;

    /**
     * Video grid. It stays INVISIBLE until the first page arrives, and is GONE while read
     * permission is missing.
     */
    private RecyclerView pic_select_video_recycler;
    /**
     * Container of the grid. It is used to post the delayed initial load and to hide the grid from
     * accessibility while the album popup is open.
     */
    private ViewGroup pic_select_video_refresh;
    /**
     * Album chooser inflated in the layout. It can only be toggled once the WHAT_MSG_INIT_PUP
     * message has run init with the album list.
     */
    private AlbumsPopWindow albumsPopWindow;
    private PicListSpaceItemDecoration mDecoration;

    private PicSelectActivity selectActivity;
    private VideoGridAdapter gridAdapter;
    private PicSelectBaseTitleBar mTitleBar;
    private CTMediaPermissionTip mMediaPermissionTip;
    /**
     * Set to this fragment in onCreate and passed as the host of camera and record permission
     * requests.
     */
    private Fragment mfragment;
    private PicSelectAddMoreButtonWidget mAddMoreButtonWidget;
    private PicSelectEmptyStateWidget mEmptyStateWidget;
    /**
     * Time set in onCreate; callTime measures elapsed seconds from it.
     */
    private long callTimestamp;
    /**
     * Set on the first callTime call so the metric is logged at most once per fragment.
     */
    private boolean hasCallTime;
    // 列表数据源
    private ArrayList<VideoInfo> videoList = new ArrayList<>();
    /**
     * Album list from preloadAlbumList. It stays null until that load answers, and the popup
     * selection and popup init both guard against null.
     */
    private LinkedList<AlbumInfo> mAlbumInfos;
    // 相册 id
    private int albumId = 0;
    // 分页页码
    private int PAGE_INDEX = 0;
    /**
     * Total video count reported by the last page callback. loadVideoData compares it with
     * PAGE_INDEX * PAGE_NUM to stop requesting pages.
     */
    protected int COUNT_NUM = 0;
    /**
     * Page size used only in the stop check in loadVideoData; it is not passed to the loader.
     */
    private int PAGE_NUM = 50;
    // 视频选择时长控制 参数
    private int SELECT_VIDEO_TIME_MIN_LIMIT = 1000;
    /**
     * Upper cap for the maximum duration in milliseconds, 300000 ms, which is 300 s.
     */
    private int SELECT_VIDEO_TIME_MAX_LIMIT = 300000;
    /**
     * Minimum duration in milliseconds used when the config gives no positive minimum.
     */
    private int SELECT_VIDEO_TIME_MIN_DEFAULT = 5000;
    /**
     * Effective limits in milliseconds, computed once by initConfig and compared against
     * VideoInfo.getDuration on each pick.
     */
    private int mSelectVideoTimeMin;
    private int mSelectVideoTimeMax;
    /**
     * Size limit in megabytes read from the config. The size check runs only when this is greater
     * than zero.
     */
    private double mSelectVideoSizeMax;

    private static final int WHAT_MSG_INIT_PUP = 1;
    private static final int WHAT_MSG_INT_LOADING = 5;

    private SelectMediaPermissionsHelper mPermissionsHelper;

    private int mLastVisibleItemPosition;
    //是否隐藏 拍摄
    private boolean isHideTakeVideo;

    //弹窗相册名称
    private String mAlbumDisplayName;
    /**
     * Guards initLoadMedia against re-entry. It is set when the initial load starts and cleared
     * when any page of the current album arrives.
     */
    private boolean isInitLoading;

    /**
     * Logs the page-view trace with mode "video" on top of the activity's base log map.
     */
    private void callPV(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62905, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> map = getLogBaseMap();
        map.put("mode", "video");
        CTMediaToolsLogApiProvider.logTrace("o_bbz_videoselected_call_pv",map);
    }

    /**
     * Logs, at most once, the seconds elapsed since onCreate. For example, a call 2500 ms after
     * onCreate logs 2.5. Nothing is logged when no start time was recorded.
     */
    private void callTime(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62906, new Class[0]).isSupported) {
            return;
        }
        if (hasCallTime) {
            return;
        }
        hasCallTime = true;
        if (callTimestamp > 0) {
            float calltime= (float)(System.currentTimeMillis() - callTimestamp) / 1000;
            Map<String, Object> map = getLogBaseMap();
            map.put("mode", "video");
            CTMediaToolsLogApiProvider.logMetric("o_bbz_videoselected_call_time", calltime,map);
        }
    }

    /**
     * Maps an adapter position to a videoList index. When the camera cell is shown it occupies
     * position 0, so adapter position 3 maps to index 2. With the camera hidden, the position is
     * used unchanged.
     */
    private int getRelPositionInListView(int position) {
        if (isHideTakeVideo) {
            return position;
        }
        return position - 1;
    }

    /**
     * Bound to the main looper, so popup init and loading-view changes run on the main thread
     * whatever thread sends the message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 62918, new Class[]{Message.class}).isSupported) {
                return;
            }
            // WHAT_MSG_INT_LOADING shows the loading view. WHAT_MSG_INIT_PUP fills the popup once
            // the album list exists. Any other code, such as the -1 sent after a page arrives or
            // after permission denial, removes the loading view.
            switch (msg.what) {
                case WHAT_MSG_INT_LOADING:
                    SelectVideoFragment.this.showProcessView(true, "", true, true, true, "", null);
                    break;
                case WHAT_MSG_INIT_PUP:
                    // The popup view or album list may still be absent; in that case the message
                    // is ignored and the popup stays uninitialised.
                    if (albumsPopWindow == null || mAlbumInfos==null) {
                        return;
                    }
                    albumsPopWindow.init(mAlbumInfos);
                    break;
                default:
                    removeProcessView();
                    break;
            }

        }

    };

    /**
     * Gives the title bar the current theme and view mode, read from the activity's AlbumConfig at
     * call time.
     */
    private final PicSelectBaseTitleBar.TitleBarInfoChannel mTitleBarInfoChannel = new PicSelectBaseTitleBar.TitleBarInfoChannel() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AlbumConfig.AlbumTheme getAlbumTheme() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62923, new Class[0]);
            if (proxy.isSupported) {
                return (AlbumConfig.AlbumTheme) proxy.result;
            }
            return getAlbumConfig().getAlbumTheme();
        }

        @Override
        public AlbumConfig.ViewMode getViewMode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62924, new Class[0]);
            if (proxy.isSupported) {
                return (AlbumConfig.ViewMode) proxy.result;
            }
            return getAlbumConfig().getViewMode();
        }
    };

    /**
     * Inflates the layout, adds the status-bar spacer only outside MULTI mode, and caches the
     * activity and the hide-camera flag. It then builds the views and computes limits.
     * isHideTakeVideo must be set before the grid is used, because position mapping and click
     * handling read it.
     */
    @Override
    public View initView(View _rootView, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{_rootView, container, savedInstanceState}, this, changeQuickRedirect, false, 62882, new Class[]{View.class, ViewGroup.class, Bundle.class});
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        final View rootView = layoutInflater().inflate(R.layout.common_select_video_fragment, null);
        //原始页面，多选是自定顶部的label
        if (getAlbumConfig().getViewMode() != AlbumConfig.ViewMode.MULTI) {
            // In MULTI mode the spacer is skipped, so the status-bar height view is left as the
            // layout defines it.
            setStatusBarHeight(rootView.findViewById(R.ViewIds.pic_select_video_status_bar_height), MediaToolsResourceManager.getInstance().getPicSelectTitleBarColor(getContext()));
        }
        selectActivity = (PicSelectActivity) getActivity();
        isHideTakeVideo = getAlbumConfig().isHideTakeVideo();
        mPermissionsHelper = new SelectMediaPermissionsHelper(this);
        initRecyclerView(rootView);
        initConfig();
        return rootView;
    }

    /**
     * Converts configured seconds to milliseconds and clamps them. For the minimum, a value of 0
     * or less gives 5000 ms, and 3 s gives 3000 ms.
     */
    private void initConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62883, new Class[0]).isSupported) {
            return;
        }
        //视频选择控制
        int videoLessTime = getAlbumConfig().getSelectVideoLessTime()*1000;

        // The maximum is computed after the minimum because its clamp compares against
        // mSelectVideoTimeMin.
        int videoLongTime = getAlbumConfig().getSelectVideoLongTime()*1000;
        //最小值
        if(videoLessTime<=0){
            mSelectVideoTimeMin = SELECT_VIDEO_TIME_MIN_DEFAULT;
        }else if(videoLessTime < SELECT_VIDEO_TIME_MIN_LIMIT){
            mSelectVideoTimeMin = SELECT_VIDEO_TIME_MIN_LIMIT;
        }else{
            mSelectVideoTimeMin = videoLessTime;
        }
        //最大值
        if (videoLongTime <= 0 && (getAlbumConfig().getVideoEditConfig() == null || !getAlbumConfig().isToMultipleVideoEditor())) {//没有配置启动视频编辑器 和 没有配置视频长度
            mSelectVideoTimeMax = Integer.MAX_VALUE;
        } else if (videoLongTime < mSelectVideoTimeMin || videoLongTime > SELECT_VIDEO_TIME_MAX_LIMIT) {
            mSelectVideoTimeMax = SELECT_VIDEO_TIME_MAX_LIMIT;
        } else {
            mSelectVideoTimeMax = videoLongTime;
        }
        //视频size 控制
        mSelectVideoSizeMax = getAlbumConfig().getVideoLimitSize();
    }


    /**
     * Builds the title bar, popup, grid with its adapter and spacing, and the empty-state widget.
     * It then wires events, clears any loading view, and starts the permission request. The grid
     * and adapter must exist before initEvents, because initEvents registers the click listener on
     * gridAdapter.
     */
    private void initRecyclerView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 62884, new Class[]{View.class}).isSupported) {
            return;
        }
        FrameLayout titleBarContainer = rootView.findViewById(R.ViewIds.pic_select_video_titlebar_container);
        mTitleBar = PicSelectBaseTitleBar.createTitleBar(rootView.getContext(), mTitleBarInfoChannel);
        titleBarContainer.addView(mTitleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The initial title is the all-videos label, matching albumId 0 until an album is chosen.
        mTitleBar.setAlbumName(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getAllVideoData()));


        mMediaPermissionTip = (CTMediaPermissionTip) rootView.findViewById(R.ViewIds.pic_select_image_permissionTip);

        albumsPopWindow = rootView.findViewById(R.ViewIds.video_album_popView);
        albumsPopWindow.setVisibility(View.GONE);

        // The back button is shown only in VIDEO view mode, and the next button is never shown.
        mTitleBar.setBackBtnShowing(getAlbumConfig().getViewMode() == AlbumConfig.ViewMode.VIDEO);
        mTitleBar.setNextShowing(false);

        pic_select_video_refresh = (ViewGroup) rootView.findViewById(R.ViewIds.pic_select_video_refresh);
        pic_select_video_recycler = (RecyclerView) rootView.findViewById(R.ViewIds.pic_select_video_recycler);
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(selectActivity, SelectVideoFragment.SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        pic_select_video_recycler.setLayoutManager(customGridLayoutManager);

        gridAdapter = new VideoGridAdapter(selectActivity,getAlbumConfig());
        pic_select_video_recycler.setAdapter(gridAdapter);

        mDecoration = new PicListSpaceItemDecoration(customGridLayoutManager.getSpanCount());
        pic_select_video_recycler.addItemDecoration(mDecoration);

        // Kept invisible until the first page callback makes it visible, so an empty grid is not
        // shown while loading.
        pic_select_video_recycler.setVisibility(View.INVISIBLE);
        pic_select_video_recycler.addOnScrollListener(monScrollListener);
        mAddMoreButtonWidget = rootView.findViewById(R.ViewIds.pic_select_video_add_more_widget);
        mEmptyStateWidget = rootView.findViewById(R.ViewIds.pic_select_video_empty_state_widget);
        // The empty-state button opens the same camera flow as the grid's camera cell.
        mEmptyStateWidget.setData(getAlbumConfig().isHideTakePhoto(), new PicSelectEmptyStateWidget.OnEmptyStateWidgetEvent() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTakePhotoBtnClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62925, new Class[0]).isSupported) {
                    return;
                }
                onClickCameraBtn();
            }

            @Override
            public Map<String, Object> getLogMap() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62926, new Class[0]);
                if (proxy.isSupported) {
                    return (Map) proxy.result;
                }
                return SelectVideoFragment.this.getLogBaseMap();
            }
        });
        initEvents();
        removeProcessView();
        // The permission request is issued last, after all widgets it may update exist. Its result
        // arrives later in onMediaPermissionResult.
        if(mPermissionsHelper != null){
            mPermissionsHelper.initRequestPermission();
        }

    }


    /**
     * Connects title-bar back and album clicks, and grid item clicks. The next click does nothing,
     * since the next button is hidden.
     */
    private void initEvents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62891, new Class[0]).isSupported) {
            return;
        }
        //导航事件
        mTitleBar.setTitleBarEventListener(new PicSelectBaseTitleBar.TitleBarEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62929, new Class[0]).isSupported) {
                    return;
                }
                onBackEvents();
            }

            @Override
            public void onAlbumClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62930, new Class[0]).isSupported) {
                    return;
                }
                showPopWindow();
            }

            @Override
            public void onNextClick() {

            }
        });

        gridAdapter.setOnItemClickListener(new VideoGridAdapter.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 62931, new Class[]{View.class, Integer.TYPE}).isSupported) {
                    return;
                }
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Position 0 is the camera cell only when it is not hidden. Otherwise every
                // position is a video.
                if (!isHideTakeVideo && position == 0) {
                    onClickCameraBtn();
                } else {
                    Map<String, Object> logMap = getLogBaseMap();
                    logMap.put("mode", "video");
                    UBTLogUtil.logAction("c_img_click", logMap);
                    // The index, album name and any compressed path are written onto the VideoInfo
                    // held in videoList before it is handed to the activity.
                    VideoInfo info = videoList.get(getRelPositionInListView(position));
                    info.setIndex(getRelPositionInListView(position));
                    info.setAlbum(getCurrentSelectedAlbumName());
                    String empty = MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getVideoNotFindData());
                    // Checks run in a fixed order: path present, file exists, type allowed, size,
                    // minimum and maximum duration. The first failure shows its toast and returns
                    // without selecting.
                    if (!TextUtils.isEmpty(info.getVideoPath())) {
                        File file = new File(info.getVideoPath());
                        if (!file.exists()) {
                            CTMediaToolsExternalApiProvider.showToast(empty);
                            return;
                        }
                        if (isNotSupportType(info)) {
                            CTMediaToolsExternalApiProvider.showToast(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getUnspportVideoData()));
                            return;
                        }
                        // Converts bytes to megabytes: 157286400 bytes / 1048576 is 150 MB, which
                        // exceeds a limit of 100 and rejects the pick.
                        if (mSelectVideoSizeMax > 0) {
                            long sizeByte = file.length();
                            double sizeMb = sizeByte / (1024d * 1024d);
                            if (sizeMb > mSelectVideoSizeMax) {
                                String sizemax = null;
                                try {
                                    // The pattern drops trailing zeros, so a limit of 100.0 prints
                                    // as "100" and 12.5 as "12.5". If formatting yields nothing,
                                    // plain String.valueOf is used instead.
                                    DecimalFormat df = new DecimalFormat("###################.###########");
                                    sizemax = df.format(mSelectVideoSizeMax);
                                } catch (Exception e) {

                                }
                                if (TextUtils.isEmpty(sizemax)) {
                                    sizemax = String.valueOf(mSelectVideoSizeMax);
                                }
                                Map<String,Object> logMapSize = new HashMap<>();
                                logMapSize.put("biztype", getAlbumConfig().getBuChannel());
                                logMapSize.put("size", sizeMb);
                                CTMediaToolsLogApiProvider.logTrace("c_album_video_sizelimit", logMapSize);
                                String limitsizeToast = String.format(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getLimitVideoSizeToastData()), sizemax);
                                CTMediaToolsExternalApiProvider.showToast(limitsizeToast);
                                return;
                            }
                        }

                        // Durations are compared in milliseconds but shown in whole seconds. A
                        // 5000 ms minimum is shown as 5, and a 3500 ms maximum would be shown as
                        // 3.
                        if (info.getDuration() < mSelectVideoTimeMin) {
                            String str = String.format(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getSpportMinVideoTimeData()), mSelectVideoTimeMin / 1000);
                            CTMediaToolsExternalApiProvider.showToast(str);
                            return;
                        } else if (info.getDuration() > mSelectVideoTimeMax) {
                            String str2 = String.format(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getSelectedVideoMaxData()), mSelectVideoTimeMax / 1000);
                            CTMediaToolsExternalApiProvider.showToast(str2);
                            return;
                        }
                        // When the multi-video editor is on and the remote switch allows it, the
                        // file is compressed first. If compression returns an empty path, the
                        // original path is kept and selection still proceeds.
                        if (getAlbumConfig().isToMultipleVideoEditor() && PicSelectMCDConfig.isCompressVideoForTXVideoEditer()) { // 需要进视频编辑器，先对视频压缩
                            CTMediaToolsExternalApiProvider.doCompress(getActivity(), "videoSelector", "videoSelector", info.getVideoPath(), PicSelectMCDConfig.getCompressVideoTimeOut(), new SelectVideoCompressCallback() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onResult(String compressFilePath) {
                                    if (PatchProxy.proxy(new Object[]{compressFilePath}, this, changeQuickRedirect, false, 62932, new Class[]{String.class}).isSupported) {
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(compressFilePath)) {
                                        info.setVideoPath(compressFilePath);
                                    }
                                    videoSelectedCallback(info);
                                }
                            });
                        } else {
                            videoSelectedCallback(info);
                        }
                    } else {
                        CTMediaToolsExternalApiProvider.showToast(empty);
                    }
                }
            }
        });
    }

    /**
     * Returns true (not supported) for a missing path, a path without a dot, or a "mov" suffix in
     * any case. Otherwise an empty MIME type or "video/mp4" is accepted. For example, "a.mkv" with
     * no MIME type passes, while "a.mkv" with "video/x-matroska" is rejected.
     */
    private boolean isNotSupportType(VideoInfo info) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 62894, new Class[]{VideoInfo.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (info == null || info.getVideoPath() == null) {
            return true;
        }
        int position = info.getVideoPath().lastIndexOf(".");
        if (position < 0) {
            return true;
        }
        String suffixType = info.getVideoPath().substring(position + 1);
        if (suffixType.equalsIgnoreCase("mov")) {
            return true;
        } else if (TextUtils.isEmpty(info.getMimeType())) {
            return false;
        } else if ("video/mp4".equalsIgnoreCase(info.getMimeType())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hands the chosen video to the hosting activity, which decides what happens next.
     */
    private void videoSelectedCallback(VideoInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 62893, new Class[]{VideoInfo.class}).isSupported) {
            return;
        }
        selectActivity.videoSelected(info);
    }

    /**
     * Logs the camera click, then requests camera-only permissions when the microphone is
     * configured off, or recording permissions otherwise. Recording starts only if a re-check
     * after the callback finds all requested permissions granted; any other outcome goes to
     * permissionDenied.
     */
    private void onClickCameraBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62892, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> logMapPhoto = getLogBaseMap();
        logMapPhoto.put("mode", "video");
        UBTLogUtil.logAction("c_album_photo", logMapPhoto);
        //检测读写相机权限

        if(getAlbumConfig().isClosePermissionMicrophone()){
            // Final locals so the callback re-checks exactly the array that was requested.
            final String[] cameraPermissions = CTMediaToolsPermissionsUtilV2.getOpenCameraPermissions();
            CTPermissionHelper.requestPermissionsByFragment(mfragment, cameraPermissions, new CTPermissionHelper.CTPermissionCallback() {
                @Override
                public void onPermissionsError(String permission, String[] permissions, CTPermissionHelper.PermissionResult[] permissionStates) {

                }

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] permissionStates) {
                    if (PatchProxy.proxy(new Object[]{permissions, permissionStates}, this, changeQuickRedirect, false, 62933, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                        return;
                    }
                    // The callback's own result arrays are not inspected. Permissions are
                    // re-queried so the decision reflects the current state.
                    if(CTMediaToolsPermissionsUtilV2.checkHasPermissions(cameraPermissions)){
                        selectActivity.videoSelectedRecord();
                    }else{
                        permissionDenied();
                    }
                }
            });
        }else{
            final String[] recordPermissions = CTMediaToolsPermissionsUtilV2.getOpenVideoRecordPermissions();
            CTPermissionHelper.requestPermissionsByFragment(mfragment, recordPermissions, new CTPermissionHelper.CTPermissionCallback() {
                @Override
                public void onPermissionsError(String permission, String[] permissions, CTPermissionHelper.PermissionResult[] permissionStates) {

                }

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] permissionStates) {
                    if (PatchProxy.proxy(new Object[]{permissions, permissionStates}, this, changeQuickRedirect, false, 62934, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                        return;
                    }
                    if(CTMediaToolsPermissionsUtilV2.checkHasPermissions(recordPermissions)){
                        selectActivity.videoSelectedRecord();
                    }else{
                        permissionDenied();
                    }
                }
            });
        }
    }

    /**
     * Cancels a pending loading message (5 is the value of WHAT_MSG_INT_LOADING) and sends -1 so
     * the default branch removes the loading view, then shows the failure toast.
     */
    private void permissionDenied() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62895, new Class[0]).isSupported) {
            return;
        }
        mHandler.removeMessages(5);
        mHandler.sendEmptyMessage(-1);
        String fetchImageFailData = MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getFetchVideoFailData());
        CTMediaToolsExternalApiProvider.showToast(fetchImageFailData);
    }

    /**
     * Logs the back action, tells the activity the selection was cancelled, then finishes the
     * activity. The cancel notice is sent before finishing.
     */
    private void onBackEvents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62896, new Class[0]).isSupported) {
            return;
        }


        Map<String, Object> logMap = getLogBaseMap();
        logMap.put("mode", "video");
        UBTLogUtil.logAction("c_album_back", logMap);

        selectActivity.videoSelectedCancel();
        finishCurrentActivity();
    }

    /**
     * The system back press takes the same path as the title-bar back button and is reported as
     * consumed.
     */
    @Override
    public boolean onBack() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62880, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        LogUtil.e("PicSelectActivity","onBack==" + "SelectVideoFragment");
        onBackEvents();
        return true;
    }
    /**
     * Toggles the album popup. It does nothing until the popup has been initialised with the album
     * list. Closing restores the grid's accessibility. Opening hides the grid from accessibility
     * and re-registers the selection listener each time.
     */
    private void showPopWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62898, new Class[0]).isSupported) {
            return;
        }
        long systemTime = System.currentTimeMillis();
        // Before WHAT_MSG_INIT_PUP has run, tapping the album title has no effect.
        if(!albumsPopWindow.isInit()){//弹窗列表没有初始化 直接返回
            return;
        }
        //判断相册列表是否显示
        if (albumsPopWindow.getVisibility() == View.VISIBLE) {
            // The arrow status is updated together with visibility so the title bar always matches
            // the popup state.
            mTitleBar.setAlbumArrowStatus(false);
            albumsPopWindow.setVisibility(View.GONE);
            pic_select_video_refresh.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            return;
        }
        //显示

        albumsPopWindow.setVisibility(View.VISIBLE);
        pic_select_video_refresh.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        mTitleBar.setAlbumArrowStatus(true);
        // On selection the title and arrow are updated and the album is reloaded from page 0. A
        // position outside the current list is ignored.
        albumsPopWindow.setOnItemSelectedListener(new AlbumsPopWindow.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 62920, new Class[]{Integer.TYPE}).isSupported) {
                    return;
                }
                if (mAlbumInfos != null && mAlbumInfos.size() > position) {
                    AlbumInfo albumInfo = mAlbumInfos.get(position);
                    mTitleBar.setAlbumArrowStatus(false);
                    mTitleBar.setAlbumName(albumInfo.displayName);
                    loadData(albumInfo);
                }
            }

            @Override
            public void onNothingSelected() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62921, new Class[0]).isSupported) {
                    return;
                }
                mTitleBar.setAlbumArrowStatus(false);
                albumsPopWindow.setVisibility(View.GONE);
                pic_select_video_refresh.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }

        });

        long loadingTime = System.currentTimeMillis() - systemTime;
        Map<String, Object> logMap = getLogBaseMap();
        logMap.put("mode", "video");
        logMap.put("loadingtime", loadingTime);
        UBTLogUtil.logAction("c_album_change", logMap);
    }

    /**
     * Switches albums. It clears pages and videoList, sets albumId (0 and a null display name for
     * all videos), and loads page 0. Changing albumId here makes any callback still pending for
     * the old album drop its result.
     */
    private void loadData(AlbumInfo albumInfo) {
        if (PatchProxy.proxy(new Object[]{albumInfo}, this, changeQuickRedirect, false, 62899, new Class[]{AlbumInfo.class}).isSupported) {
            return;
        }
        resetPageIndex();
        if (albumInfo == null) {
            albumId = 0;
            mAlbumDisplayName = null;
        } else {
            albumId = albumInfo.id;
            mAlbumDisplayName = albumInfo.displayName;
            LogUtil.e(TAG,"Album getDisplayName " + mAlbumDisplayName);
        }
        loadVideoData(PAGE_INDEX);
    }

    /**
     * Requests one page from AlbumManager. Its callback appends to videoList and advances
     * PAGE_INDEX. It is called from initial load, album change and scroll, always with the current
     * PAGE_INDEX.
     */
    private void loadVideoData(int page) {
        if (PatchProxy.proxy(new Object[]{new Integer(page)}, this, changeQuickRedirect, false, 62897, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        LogUtil.e(TAG,"loadData page==" + page);
        // With a reported total of 120 and PAGE_NUM 50, pages 0, 1 and 2 are requested (0, 50 and
        // 100 are not above 120), and page 3 stops (150 > 120). Before any page arrives COUNT_NUM
        // is 0, so page 0 always passes.
        if ((PAGE_INDEX * PAGE_NUM) > COUNT_NUM) {
            return;
        }
        final long systemTime = System.currentTimeMillis();
        // The album id is captured at request time, so the callback can tell whether the user
        // switched albums meanwhile.
        final int requestAlbumId = albumId;

        AlbumManager.getInstance().loadVideo(getAlbumConfig(), selectActivity, page, albumId, new IVideoTaskCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void postVideoList(@Nullable LinkedList<VideoInfo> list, int total) {
                if (PatchProxy.proxy(new Object[]{list, new Integer(total)}, this, changeQuickRedirect, false, 62919, new Class[]{LinkedList.class, Integer.TYPE}).isSupported) {
                    return;
                }
                LogUtil.e(TAG,("postVideoList list.VideoInfo==" + (list == null ? 0 : list.size())));
                LogUtil.e(TAG,("postVideoList count==" + total));
                // Drops pages for another album or a page that has already been added.
                if (requestAlbumId != albumId || page != PAGE_INDEX) {
                    return;
                }
                // Only the first page of a load reports timing and total to the activity. For
                // example, 800 ms gives 0.8 s.
                if (PAGE_INDEX == 0) {
                    double firstLoadTime = (System
                            .currentTimeMillis() - systemTime) / 1000.0;
                    if (selectActivity != null) {
                        selectActivity.logCall(firstLoadTime, total);
                    }
                }
                // Clearing the flag and the pending loading message lets a later initLoadMedia run
                // and stops a queued loading view from appearing after data is shown.
                isInitLoading = false;
                mHandler.removeMessages(WHAT_MSG_INT_LOADING);
                COUNT_NUM = total;
                // PAGE_INDEX moves forward only when a page actually arrives, so repeated scroll
                // triggers before that arrival request the same page; the repeats are dropped above.
                PAGE_INDEX++;
                // A null list still advances the page and refreshes the grid, adding no items.
                if (list != null) {
                    videoList.addAll(list);
                }
                pic_select_video_recycler.setVisibility(View.VISIBLE);
                gridAdapter.notifyData(videoList);
                // Sends -1, which the handler's default branch handles by removing the loading
                // view.
                mHandler.sendEmptyMessageDelayed(-1,0);
            }
        });
    }
    /**
     * Loads the album list once and passes it to the popup through the main-thread handler.
     */
    private void preloadAlbumList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62890, new Class[0]).isSupported) {
            return;

        }
        AlbumManager.getInstance().loadAlbum(getAlbumConfig(), selectActivity, true, new IAlbumTaskCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void postAlbumList(@Nullable LinkedList<AlbumInfo> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 62928, new Class[]{LinkedList.class}).isSupported) {
                    return;
                }
                LogUtil.e(TAG,"loadData page==" + (list == null ? 0 : list.size()));

                // Stored before the message is sent, so the handler finds the list when it runs
                // init.
                mAlbumInfos = list;
                mHandler.sendEmptyMessage(WHAT_MSG_INIT_PUP);
            }
        });
    }

    /**
     * Initial load after permission is granted. It resets paging, requests page 0 of the current
     * album, and fetches the album list. isInitLoading blocks a second start until a page arrives.
     */
    private void initLoadMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62886, new Class[0]).isSupported) {
            return;
        }
        if (isInitLoading) {
            return;
        }
        isInitLoading = true;

        resetPageIndex();
        loadVideoData(PAGE_INDEX);
        preloadAlbumList();

    }


    /**
     * Clears paging state and the list together. After this, the stop check in loadVideoData
     * passes for page 0 and new pages start from an empty list.
     */
    private void resetPageIndex() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62900, new Class[0]).isSupported) {
            return;
        }
        PAGE_INDEX = 0;
        COUNT_NUM = 0;
        videoList.clear();
    }


    /**
     * Triggers the next page when scrolling stops with the last adapter item visible.
     */
    private RecyclerView.OnScrollListener monScrollListener = new RecyclerView.OnScrollListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 62922, new Class[]{RecyclerView.class, Integer.TYPE}).isSupported) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView
                    .getLayoutManager();
            // Only a GridLayoutManager updates the stored position. Otherwise the previous value
            // is reused.
            if (layoutManager instanceof GridLayoutManager) {
                mLastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
            }
            LogUtil.e(TAG,("请求获取更多数据 mLastVisibleItemPosition==" + mLastVisibleItemPosition));
            LogUtil.e(TAG,"请求获取更多数据 gridAdapter==" + gridAdapter);

            if (gridAdapter == null){
                return;
            }
            // The item count includes the camera cell when shown. For example, with 50 videos plus
            // the camera (51 items), last visible position 50 loads the next page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemPosition + 1 == gridAdapter.getItemCount()) {
                LogUtil.e(TAG,("请求获取更多数据"));
                loadVideoData(PAGE_INDEX);
            }
        }

    };

    /**
     * After a configuration change, the adapter's cached item height is reset and all cells are
     * rebound so they are measured again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 62901, new Class[]{Configuration.class}).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (gridAdapter != null) {
            gridAdapter.resetItemHeight();
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否正在显示EmptyStateWidget
     */
    @Override
    public boolean isShowingEmptyStateWidget() {
        // True only when the widget exists and reports that it is showing. Before initView it is
        // false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62888, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return (mEmptyStateWidget != null) && mEmptyStateWidget.isShowingStatus();
    }


    /**
     * Records the start time for callTime and logs the page view once per creation. It also sets
     * mfragment, which permission requests use later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 62881, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        mfragment = this;
        callTimestamp = System.currentTimeMillis();
        callPV();
    }

    /**
     * Handles the permission helper's result. Without read permission, the empty state is shown
     * and the grid is removed. With it, the grid is shown, the loading view is queued at once, and
     * initLoadMedia starts 200 ms later on the refresh container.
     */
    @Override
    public void onMediaPermissionResult(CTMediaToolsPermissionsUtilV2.PermissionStatus permissionStatus) {
        if (PatchProxy.proxy(new Object[]{permissionStatus}, this, changeQuickRedirect, false, 62885, new Class[]{CTMediaToolsPermissionsUtilV2.PermissionStatus.class}).isSupported) {
            return;
        }
        boolean hasQueryPermission = CTMediaToolsPermissionsUtilV2.hasQueryPermission(permissionStatus);
        // 是否拥有读取权限
        mEmptyStateWidget.setShowStatus(!hasQueryPermission);
        // 初始化显示 blank
        pic_select_video_recycler.setVisibility(hasQueryPermission?View.VISIBLE:View.GONE);
        // The loading message is sent before the delayed load, so the spinner appears during the
        // 200 ms wait. The page callback cancels or hides it.
        if(hasQueryPermission){
            mHandler.sendEmptyMessageDelayed(WHAT_MSG_INT_LOADING,0);
            pic_select_video_refresh.postDelayed(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62927, new Class[0]).isSupported) {
                        return;
                    }
                    initLoadMedia();
                }
            },200);
        }
    }

    /**
     * Reads the config from the hosting PicSelectActivity. When detached, it returns a new default
     * AlbumConfig, so config-driven values read then are defaults.
     */
    public AlbumConfig getAlbumConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62903, new Class[0]);
        if (proxy.isSupported) {
            return (AlbumConfig) proxy.result;
        }
        if (getActivity() != null) {
            return ((PicSelectActivity) getActivity()).getAlbumConfig();
        }
        return new AlbumConfig();
    }

    /**
     * Base log fields come from the hosting activity. When detached, a new empty map is returned,
     * so callers can still add "mode" and log.
     */
    @Override
    public Map<String, Object> getLogBaseMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62904, new Class[0]);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        if (getActivity() != null) {
            return ((PicSelectActivity) getActivity()).getLogBaseMap();
        }
        return new HashMap();
    }

    @Override
    public CTMediaPermissionTip getMediaPermissionTip() {
        return mMediaPermissionTip;
    }

    @Override
    public PicSelectAddMoreButtonWidget getPicSelectAddMoreButtonWidget() {
        return mAddMoreButtonWidget;
    }

    // 将最后一行的 margin 调剂骗一下
    @Override
    public void setListContentMarginBottom(int bottom) {
        if (PatchProxy.proxy(new Object[]{new Integer(bottom)}, this, changeQuickRedirect, false, 62889, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // The decoration exists only after initRecyclerView, so earlier calls are ignored.
        if (mDecoration != null) mDecoration.updateLastRowMarginBottom(bottom);
    }

    /**
     * Number of videos loaded so far across all fetched pages of the current album, excluding the
     * camera cell.
     */
    int getVideoCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62907, new Class[0]);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return videoList.size();
    }

    /**
     * Returns the display name of the chosen album, or the fixed all-videos label when none is set
     * or the all-videos entry (null name) was loaded.
     */
    String getCurrentSelectedAlbumName() {
        String str = mAlbumDisplayName == null ? "所有视频" : mAlbumDisplayName;
        return str;
    }

    /**
     * Delegates to the permission helper. It returns null before initView creates the helper.
     */
    @Override
    public String[] getPickerPermission() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62887, new Class[0]);
        if (proxy.isSupported) {
            return (String[]) proxy.result;
        }
        return mPermissionsHelper != null ? mPermissionsHelper.getPickerPermission() : null;
    }
}
