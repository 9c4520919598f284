/*
 * Shows a paged grid of device videos so the user can pick one, switch album from a pop-up list,
 * or tap the first cell to record a new video instead. On view creation the views are bound and
 * media permission is requested. A grant leads to loadingVideo, which after a short delay resets
 * paging, requests the first page and separately fetches the album list. Each accepted page is
 * appended to videoList, which the adapter displays, and PAGE_INDEX is advanced; scrolling to the
 * last cell requests the next page. The album list reaches the pop-up through mHandler. Picking a
 * video, recording and going back each report to the hosting BCAlbumSelectActivity.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.album.ui.adapter.BCAlbumVideoAdapter;
import com.ctrip.basecomponents.pic.album.utils.CustomGridLayoutManager;
import com.ctrip.basecomponents.pic.album.utils.SpaceItemDecoration;
import com.ctrip.basecomponents.pic.support.AlbumInfo;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompPermissionsUtil;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.ctrip.ibu.utility.permissions.FragmentPermissions;
import com.ctrip.ibu.utility.permissions.IBUPermissions;
import com.ctrip.ibu.utility.permissions.MediaPermissionTip;
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult;
import com.eltatro.train.R;

import com.ctrip.basecomponents.utils.ViewHelper;

import app.media.query.AlbumListListener;
import app.media.query.VideoListListener;
import app.picker.ImageTaskLauncher;

import album.ui.AlbumUbtLogger;

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Grid adapter positions are offset by one from videoList indices, because position 0 is the
 * record cell. The click handling and the end-of-list scroll check both depend on this offset.
 */
public class BCAlbumSelectVideoFragment extends BCAlbumBaseFragment {
    private static final String TAG = "SelectVideoFragment";
    /**
     * Message code that tells mHandler the album list has arrived and can be passed to the pop-up.
     */
    private static final int WHAT_MSG_INIT_PUP = 1;
    private RelativeLayout pic_select_video;
    private RelativeLayout pic_select_video_title_back;
    private RelativeLayout pic_select_video_album;
    private TextView pic_select_video_name;
    private IconFontView pic_select_video_arrow;
    private BCAlbumPopWindow mAlbumPopWindow;
    private SwipeRefreshLayout pic_select_video_refresh;
    private RecyclerView pic_select_video_recycler;
    private BCAlbumVideoAdapter gridAdapter;
    private ArrayList<VideoInfo> videoList = new ArrayList<>();
    /**
     * 0 stands for all videos; loadData sets it to 0 when no album is given.
     */
    private int albumId = 0;
    private BCAlbumSelectActivity selectActivity;
    private String mAlbumDisplayName;

    /**
     * Zero-based index of the next page to request. It advances only when a page is accepted and
     * returns to 0 in resetPageIndex.
     */
    private int PAGE_INDEX = 0;
    /**
     * Used here only in the end-of-data check in loadVideoData.
     */
    private final int PAGE_NUM = 50;
    /**
     * Total count reported by the most recent accepted page callback; it stays 0 until the first
     * page arrives.
     */
    protected int COUNT_NUM = 0;
    /**
     * Set by loadingVideo and cleared when a page is accepted, so a second full reload cannot
     * start while one is still pending.
     */
    private boolean isLoading = false;
    /**
     * Keeps its previous value if the layout manager is not a GridLayoutManager.
     */
    private int mLastVisibleItemPosition;
    /**
     * Filled by the album-list callback; onItemSelected indexes into it with the pop-up's item
     * position.
     */
    private LinkedList<AlbumInfo> mAlbumInfos;
    private Fragment mfragment;
    private MediaPermissionTip mediaPermissionTip;
    public String[] mPickerPermission;

    /**
     * Falls back to a default BCAlbumConfig when the activity is missing or returns none, so
     * callers never need a null check.
     */
    private BCAlbumConfig getAlbumConfig() {
        BCAlbumConfig config = null;
        if (selectActivity != null) {
            config = selectActivity.getAlbumConfig();
        }
        if (config == null)
            config = new BCAlbumConfig();
        return config;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bc_album_select_video_fragment, null);
        // The cast assumes the host is a BCAlbumSelectActivity. It must run before
        // initRecyclerView, which passes selectActivity to the layout manager and the adapter.
        selectActivity = (BCAlbumSelectActivity) getActivity();
        initRecyclerView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mfragment = this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change such as rotation, the adapter resets its cell size and the
        // whole grid is redrawn.
        if (gridAdapter != null) {
            gridAdapter.resetCellSize();
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds views and builds the four-column grid, then wires events and finally requests media
     * permission. initEvents must come after gridAdapter is created, because it sets the adapter's
     * click listener.
     */
    private void initRecyclerView(View view) {
        pic_select_video = (RelativeLayout) view.findViewById(R.id.pic_select_video);
        pic_select_video_title_back = (RelativeLayout) view.findViewById(R.id.pic_select_video_title_back);
        pic_select_video_album = (RelativeLayout) view.findViewById(R.id.pic_select_video_album);

        pic_select_video_name = (TextView) view.findViewById(R.id.pic_select_video_name);
        ViewHelper.applyTextStyle(pic_select_video_name, null);
        // The title starts on the all-videos label, which matches the initial albumId of 0.
        pic_select_video_name.setText("所有视频");
        pic_select_video_arrow = (IconFontView) view.findViewById(R.id.pic_select_video_arrow);

        //初始化 AlbumPopWindow
        mAlbumPopWindow = (BCAlbumPopWindow) view.findViewById(R.id.video_album_popView);
        // showPopWindow ignores taps until the pop-up has been initialised with the album list.
        mAlbumPopWindow.setVisibility(View.GONE);//第一次未初始化时 隐藏

        //仅视频模式下显示返回按钮
        if (getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.VIDEO) {
            pic_select_video_title_back.setVisibility(View.VISIBLE);
        }
        pic_select_video_refresh = (SwipeRefreshLayout) view.findViewById(R.id.pic_select_video_refresh);
        pic_select_video_recycler = (RecyclerView) view.findViewById(R.id.pic_select_video_recycler);
        // Pull-to-refresh is disabled, so only the scroll listener requests further pages.
        pic_select_video_refresh.setEnabled(false);


        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(selectActivity, 4, LinearLayoutManager.VERTICAL, false);
        pic_select_video_recycler.setLayoutManager(gridLayoutManager);

        // videoList is later cleared or appended in place, and each change is followed by
        // notifyDataSetChanged.
        gridAdapter = new BCAlbumVideoAdapter(selectActivity, videoList);

        pic_select_video_recycler.setAdapter(gridAdapter);

        pic_select_video_recycler.addItemDecoration(new SpaceItemDecoration(selectActivity, 1));
        // Made visible only when the first page is accepted.
        pic_select_video_recycler.setVisibility(View.INVISIBLE);

        pic_select_video_recycler.addOnScrollListener(monScrollListener);


        mediaPermissionTip = view.findViewById(R.id.media_permission);
        mediaPermissionTip.setLogMap(getLogBaseMap());
        // Logs a trace only if the permission tip is already showing when the view is created.
        if (mediaPermissionTip.getVisibility() == View.VISIBLE) {
            BaseCompUbt.logTrace("o_asset_selected_permission_limt", getLogBaseMap());
        }
        initEvents();
        mPickerPermission = BaseCompPermissionsUtil.getPickerPermissions();
        AlbumUbtLogger.logSelectedPermission(selectActivity.getLogBaseMap(), mPickerPermission);
        /**
         * 获取数据
         */
        BCAlbumSelectVideoFragment fragment = this;
        // A grant starts loadingVideo; a refusal hides progress and shows a failure toast. The
        // anonymous Consumer calls through the captured fragment reference.
        FragmentPermissions.newInstance(getActivity(), this)
                .requestMediaPermission("", BaseCompPermissionsUtil.getMediaPermissionMessage(), true, mPickerPermission)
                .subscribe(new Consumer<RequestPermissionsResult>() {
                    @Override
                    public void accept(RequestPermissionsResult requestPermissionsResult) {
                        if (requestPermissionsResult.isGranted()) {
                            fragment.loadingVideo();
                        } else {
                            fragment.permissionDenied();
                        }
                    }
                });
    }

    @android.annotation.SuppressLint("CheckResult")
    private void initEvents() {

        pic_select_video_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackEvents();
            }
        });

        //弹出 上级目录
        pic_select_video_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e(TAG, "initEvents pic_select_choose_album==");
                showPopWindow();
            }
        });


        gridAdapter.setOnItemClickListener(new BCAlbumVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the record cell. The handler asks for the record permissions; on a
                // grant it tells the host to start recording and finishes the activity.
                if (position == 0) {
                    //录制视频
                    HashMap<String, Object> ubtMap = new HashMap<>();
                    ubtMap.put("biztype", getAlbumConfig().getBuChannel());
                    ubtMap.put("mode", "video");
                    BaseCompUbt.logCode("c_album_photo", ubtMap);
                    // Returns early when the fragment is detached, because the permission request
                    // needs an activity.
                    if (getActivity() == null) return;
                    FragmentActivity fragmentActivity = getActivity();
                    String[] permissions = BaseCompPermissionsUtil.getRecordPermissions();
                    String dialogMsg = BaseCompLanguage.getString(R.string.key_platform_video_edit_toast_open_permission_camera_and_mic);
                    IBUPermissions.newInstance(fragmentActivity).request(null, dialogMsg, permissions).subscribe(new Consumer<RequestPermissionsResult>() {
                        @Override
                        public void accept(RequestPermissionsResult requestPermissionsResult) {
                            if (requestPermissionsResult.isGranted()) {
                                selectActivity.videoSelectedRecord();
                                selectActivity.finish();
                            } else {
                                permissionDenied();
                            }
                        }
                    });

                } else {
                    HashMap<String, Object> ubtMap = new HashMap<>();
                    ubtMap.put("biztype", getAlbumConfig().getBuChannel());
                    ubtMap.put("mode", "video");
                    BaseCompUbt.logCode("c_img_click", ubtMap);
                    //选中列表中的视频
                    VideoInfo videoInfo = videoList.get(position - 1);

                    videoInfo.setIndex(getRelPositionInListView(position));
                    videoInfo.setAlbum(getCurrentSelectedAlbumName());
                    // Checks run in this order: an unsupported type shows a toast; a duration of
                    // at most 5000 shows the minimum-length toast with "5" (so 5000 is rejected
                    // and 5001 passes); otherwise the video is logged, handed to the host and the
                    // activity finishes.
                    if (isNotSupportType(videoInfo)) {
                        BaseCompToast.showToastRes(R.string.key_image_select_toast_unspport_video);
                    } else if (videoInfo.getDuration() <= 5000) {
                        BaseCompToast.showToastRes(R.string.key_image_select_toast_video_min_s, "5");
                    } else {
                        selectActivity.logAllSelected(videoInfo);
                        selectActivity.videoSelected(videoInfo);
                        selectActivity.finish();
                    }
                }
            }
        });

    }

    /**
     * 获取点击的item 在listview中的位置
     */
    private int getRelPositionInListView(int position) {
        // Same one-cell offset as the click handler, so the stored index equals the videoList
        // index.
        return position - 1;
    }

    /**
     * 显示/隐藏 popwindow
     */
    private void showPopWindow() {
        // Toggles the album pop-up and logs how long the toggle took as loadingtime.
        long start = System.currentTimeMillis();
        // Before the album list has been delivered, this returns without toggling and without
        // logging c_album_change.
        if (!mAlbumPopWindow.isInit()) {
            return;
        }
        if (mAlbumPopWindow.getVisibility() == View.VISIBLE) {
            pic_select_video_arrow.setCode("\ue945");
            mAlbumPopWindow.setVisibility(View.GONE);
        } else {
            mAlbumPopWindow.setVisibility(View.VISIBLE);
            pic_select_video_arrow.setCode("\ue946");
            // 列表item事件监听
            mAlbumPopWindow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Relies on the pop-up's item order matching the mAlbumInfos list it was
                    // initialised with.
                    AlbumInfo albumInfo = mAlbumInfos.get(i);
                    pic_select_video_name.setText(albumInfo.displayName + "");
                    pic_select_video_arrow.setCode("\ue945");
                    loadData(albumInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    pic_select_video_arrow.setCode("\ue945");
                    mAlbumPopWindow.setVisibility(View.GONE);

                }
            });
        }
        long consume = System.currentTimeMillis() - start;
        HashMap<String, Object> ubtMap = new HashMap<>();
        ubtMap.put("biztype", getAlbumConfig().getBuChannel());
        ubtMap.put("mode", "video");
        ubtMap.put("loadingtime", consume);
        BaseCompUbt.logCode("c_album_change", ubtMap);
    }

    /**
     * 切换相册并重新加载视频
     *
     * @param albumInfo 选中的相册，为 null 时加载所有视频
     */
    private void loadData(AlbumInfo albumInfo) {
        // Clears the list and paging state before the album changes, so that pages from the old
        // album are not mixed in.
        resetPageIndex();
        if (albumInfo == null) {
            albumId = 0;
            mAlbumDisplayName = null;
        } else {
            albumId = albumInfo.id;
            mAlbumDisplayName = albumInfo.displayName;
            LogUtil.e(TAG, "Album getDisplayName " + albumInfo.displayName);
        }
        loadVideoData(PAGE_INDEX);
    }

    /**
     * The parameter hides the field of the same name. The callback compares this requested page
     * with the field, which holds the page expected next.
     */
    private void loadVideoData(int PAGE_INDEX) {
        LogUtil.e(TAG, "loadData page==" + PAGE_INDEX);
        // Uses the field, not the parameter. For example, with COUNT_NUM 120, pages 0, 1 and 2 (0,
        // 50 and 100 are not above 120) are requested, and page 3 (150) stops here. On a fresh
        // start, 0 > 0 is false, so the first page is always requested.
        if (this.PAGE_INDEX * PAGE_NUM > COUNT_NUM) {
            removeProcessView();
            return;
        }
        long callStart = System.currentTimeMillis();
        // Captured so the callback can tell whether the album changed while the request was in
        // flight.
        final int requestAlbumId = albumId;
        ImageTaskLauncher.getInstance().launchImageEditor(selectActivity,
                PAGE_INDEX, albumId, new VideoListListener() {
                    @Override
                    public void postVideoList(@Nullable LinkedList<VideoInfo> list, int count) {
                        LogUtil.e(TAG, "postVideoList list.VideoInfo==" + list.size());
                        LogUtil.e(TAG, "postVideoList count==" + count);
                        // Drops pages for another album or a page that has already been added.
                        if (requestAlbumId != albumId || PAGE_INDEX != BCAlbumSelectVideoFragment.this.PAGE_INDEX) {
                            return;
                        }
                        // Only the first page's load time is logged, converted from milliseconds
                        // to seconds.
                        if (BCAlbumSelectVideoFragment.this.PAGE_INDEX == 0) {
                            double consume = (System.currentTimeMillis() - callStart) / 1000.0;
                            HashMap<String, Object> ubtMap = new HashMap<>();
                            ubtMap.put("biztype", getAlbumConfig().getBuChannel());
                            ubtMap.put("mode", "video");
                            ubtMap.put("loadingtime", String.valueOf(consume));
                            BaseCompUbt.logCode("o_img_call", ubtMap);
                        }
                        removeProcessView();
                        // The count is refreshed and the index advanced before the page is
                        // appended, so the next scroll-triggered call asks for the following page.
                        COUNT_NUM = count;
                        BCAlbumSelectVideoFragment.this.PAGE_INDEX++;
                        videoList.addAll(list);
                        pic_select_video_recycler.setVisibility(View.VISIBLE);
                        gridAdapter.notifyDataSetChanged();
                        isLoading = false;
                    }

                });

    }

    /**
     * Returns paging to its start and empties the grid. The adapter check covers calls made before
     * the adapter exists.
     */
    private void resetPageIndex() {
        PAGE_INDEX = 0;
        COUNT_NUM = 0;
        videoList.clear();
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns at once while a full reload is pending, e.g. when a permission grant and onResume
     * both trigger it. The flag stays set until a page is accepted. The reset and the requests run
     * on the UI thread after a 200 ms delay.
     */
    private void loadingVideo() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        showProcessView();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetPageIndex();
                loadVideoData(PAGE_INDEX);

                // The album list is requested alongside the first page and does not wait for it.
                preloadAlbumList();
            }
        }, 200);
    }

    /**
     * Shared by refusals of both the media permission and the record permission.
     */
    private void permissionDenied() {
        removeProcessView();
        BaseCompToast.showToastRes(R.string.key_image_select_toast_fetch_video_fail);
    }

    /**
     * Returns true for a null or missing path, a path with no dot, a mov extension in any case, or
     * a non-empty MIME type other than video/mp4. For example, "a.MOV" gives true; "a.mkv" with an
     * empty MIME type gives false; "a.mkv" with "video/x-matroska" gives true.
     */
    private boolean isNotSupportType(VideoInfo videoInfo) {
        // mov 格式不支持
        String suffix = "mov";
        if (videoInfo == null || videoInfo.getVideoPath() == null) {
            return true;
        }
        int last = videoInfo.getVideoPath().lastIndexOf(".");
        if (last < 0) {
            return true;
        }
        //包含 不支持的后缀
        if (videoInfo.getVideoPath().substring(last + 1).equalsIgnoreCase(suffix)) {
            return true;
        }
        return !TextUtils.isEmpty(videoInfo.getMimeType()) && !"video/mp4".equalsIgnoreCase(videoInfo.getMimeType());

    }

    /**
     * When scrolling stops with the last cell visible, the next page is requested. For example,
     * one record cell plus 50 videos gives 51 items, so a last visible position of 50 triggers a
     * load. The end-of-data check in loadVideoData stops requests past the reported count.
     */
    private RecyclerView.OnScrollListener monScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            //判断是当前layoutManager是否为GridLayoutManager
            // 如果不是 跳过
            if (layoutManager instanceof GridLayoutManager) {
                //通过LayoutManager找到当前显示的最后的item的position
                mLastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            LogUtil.e(TAG, "请求获取更多数据 mLastVisibleItemPosition==" + mLastVisibleItemPosition);
            LogUtil.e(TAG, "请求获取更多数据 gridAdapter==" + gridAdapter);
            if (gridAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemPosition + 1 == gridAdapter.getItemCount()) {
                //加载更多数据
                LogUtil.e(TAG, "请求获取更多数据");
                loadVideoData(PAGE_INDEX);
            }
        }

    };

    /**
     * The callback stores the albums and posts a message instead of calling init directly, so the
     * pop-up is initialised on mHandler's thread.
     */
    private void preloadAlbumList() {
        ImageTaskLauncher.getInstance().launchAlbum(selectActivity,
                true, new AlbumListListener() {
                    @Override
                    public void postAlbumList(@Nullable LinkedList<AlbumInfo> albumsList) {
                        LogUtil.e(TAG, "loadData page==" + albumsList.size());
                        mAlbumInfos = albumsList;
                        mHandler.sendEmptyMessage(WHAT_MSG_INIT_PUP);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_MSG_INIT_PUP) {
                // Skips init if the pop-up view or the album list is not there.
                if (mAlbumPopWindow != null && mAlbumInfos != null) {
                    mAlbumPopWindow.init(mAlbumInfos);
                }
            }
        }
    };

    /**
     * Groups the given videos by album name, filing blank names under "Camera", and adds an
     * all-videos entry holding the full input list. Each entry's count is the size of its list.
     * Because the map is a HashMap, the resulting album order does not follow insertion order.
     */
    private void getAlbumList(LinkedList<VideoInfo> videoInfos) {
        mAlbumInfos = new LinkedList<>();
        Map<String, LinkedList<VideoInfo>> videoAlbumMap = new HashMap<>();
        videoAlbumMap.put("所有视频", videoInfos);
        for (VideoInfo videoInfo : videoInfos) {
            String albumName = videoInfo.getAlbum();
            if (TextUtils.isEmpty(albumName)) albumName = "Camera";
            if (videoAlbumMap.containsKey(albumName)) {
                LinkedList<VideoInfo> tempList = videoAlbumMap.get(albumName);
                tempList.add(videoInfo);
            } else {
                LinkedList<VideoInfo> tempList = new LinkedList<>();
                tempList.add(videoInfo);
                videoAlbumMap.put(albumName, tempList);
            }
        }
        for (Map.Entry<String, LinkedList<VideoInfo>> entry : videoAlbumMap.entrySet()) {
            AlbumInfo albumInfo = new AlbumInfo();
            albumInfo.displayName = entry.getKey();
            albumInfo.videos = entry.getValue();
            albumInfo.mCount = entry.getValue().size();
            mAlbumInfos.add(albumInfo);
        }
    }

    /**
     * Logs the back action, tells the host that selection was cancelled, and then closes.
     */
    private void onBackEvents() {
        HashMap<String, Object> ubtMap = new HashMap<>();
        ubtMap.put("biztype", getAlbumConfig().getBuChannel());
        ubtMap.put("mode", "video");
        BaseCompUbt.logCode("c_album_back", ubtMap);
        selectActivity.videoSelectedCancel();
        finishCurrentActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the tip's onResume returns true, a full reload is started; it does nothing if one
        // is already pending.
        if (mediaPermissionTip != null) {
            boolean showPermissionTip = mediaPermissionTip.onResume();
            if (showPermissionTip) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mediaPermissionTip.getLayoutParams();
                loadingVideo();
            }
        }
    }

    /**
     * Returns an empty map when no host activity is attached yet.
     */
    public Map<String, Object> getLogBaseMap() {
        if (selectActivity != null) {
            return selectActivity.getLogBaseMap();
        }
        return new HashMap<>();
    }

    /**
     * Counts only loaded videos; the record cell is not included.
     */
    int getVideoCount() {
        return videoList.size();
    }

    /**
     * A null display name means all videos are shown, which matches albumId 0.
     */
    String getCurrentSelectedAlbumName() {
        return mAlbumDisplayName == null ? "所有视频" : mAlbumDisplayName;
    }

    @Override
    public boolean onBack() {
        LogUtil.e("PicSelectActivity", "onBack==" + TAG);
        onBackEvents();
        return true;
    }
}
