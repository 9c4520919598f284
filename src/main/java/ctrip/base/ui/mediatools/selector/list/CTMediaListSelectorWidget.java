/*
 * Hosts a ViewPager2 with one page per media group type and links those pages to the selection
 * manager, an album query manager and an external event listener. Setup runs in a fixed order: the
 * constructors inflate the layout and find the pager, setNeedPermissionsFragment optionally
 * supplies a fragment, and setParams (effective once) stores config, selection manager and
 * listener, then requests permissions and builds the pages. Pages call back through
 * mMessageChannel, which reads the widget's fields live and forwards clicks and scroll changes
 * outward. Most methods first ask PatchProxy.proxy and return early when it reports the call as
 * supported.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.base.ui.mediatools.selector.SelectedMediaInfoListManager;
import ctrip.base.ui.mediatools.selector.listener.OnAlbumQueryResultListener;
import ctrip.base.ui.mediatools.selector.listener.OnLoadNexPageDataListener;
import ctrip.base.ui.mediatools.selector.listener.OnMediaSelectorEventListener;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorAlbumInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorConfig;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorListItemClickModel;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorParams;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorRefreshParams;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorScrollDirection;
import ctrip.base.ui.mediatools.selector.util.CTMediaSelectorLogUtil;
import ctrip.base.ui.mediatools.selector.util.CTMediaSelectorPermissionsUtil;
import ctrip.base.ui.mediatools.util.CTMediaToolsPermissionsUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 媒体选择列表控件 CTMediaListSelectorWidget
 * 主要用于媒体列表选择的完整内容视图，按媒体类型分页
 */
public class CTMediaListSelectorWidget extends FrameLayout implements SelectedMediaInfoListManager.OnMediasSelectedDataChangedListener, IMediaSelectorOperation {
    /**
     * Static hook passed to the PatchProxy.proxy calls in this class's methods; the anonymous
     * classes below each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until initPageView runs, so the public operations that forward to it silently do
     * nothing before the pages exist.
     */
    private MediaSelectorViewPager2Adapter mAdapter;
    private ViewPager2 mViewPager2;
    /**
     * Default manager used only if setParams is not given one; setParams may replace it, so
     * holders of the old reference would keep a stale instance.
     */
    private SelectedMediaInfoListManager mSelectedMediaManager = new SelectedMediaInfoListManager();

    private Fragment mFragment;  // 用于申请媒体权限
    /**
     * Kept after the permission request so logResultPermissionDataInfo can log the same permission
     * set later.
     */
    private String[] mOpenMediaPickerPermissions;
    private CTMediaSelectorConfig mConfig;

    private final AlbumQueryManager mAlbumQueryManager = new AlbumQueryManager();

    /**
     * Not pushed to the pager; pages read it through mMessageChannel.isForbiddenScroll, so a
     * change is seen on their next read.
     */
    private boolean mForbiddenScroll = false;

    private OnMediaSelectorEventListener mExternalEventListener;

    /**
     * -1 means no height is pending; a non-negative value waits here until initPageView applies
     * it.
     */
    private int mSelectorContentHeight = -1;

    /**
     * Makes setParams a one-time call, since it registers listeners and builds the pages.
     */
    private boolean hasSetParams;

    private CTMediaListSelectorEmptyState mEmptyState;

    /**
     * Last group type reported to the external listener; it starts null, so the first page
     * selection is always reported, and loadAlbum uses it as the target page.
     */
    private CTMediaSelectorGroupType mCurrentGroupType;

    /**
     * Handed to the adapter as the pages' view of this widget; each method reads the widget's
     * current fields at call time rather than copying them.
     */
    private final IMessageChannel mMessageChannel = new IMessageChannel() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean cancelLoadDefaultData() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57532, new Class[]{});
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            // Without a config this reports false, so pages load their default data.
            return mConfig != null && mConfig.isCancelLoadDefaultData();
        }

        @Override
        public CTMediaListSelectorEmptyState getEmptyState() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57530, new Class[]{});
            if (proxyResult.isSupported) {
                return (CTMediaListSelectorEmptyState) proxyResult.result;
            }
            return mEmptyState;
        }

        @Override
        public SelectedMediaInfoListManager getSelectedMediaManager() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57529, new Class[]{});
            if (proxyResult.isSupported) {
                return (SelectedMediaInfoListManager) proxyResult.result;
            }
            return mSelectedMediaManager;
        }

        @Override
        public boolean isForbiddenScroll() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57535, new Class[]{});
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            return mForbiddenScroll;
        }

        @Override
        public boolean isHideCheckBox() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57533, new Class[]{});
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            // Without a config the check box is shown.
            return mConfig != null && mConfig.isHideCheckBox();
        }

        @Override
        public void onMediaListItemClick(CTMediaSelectorListItemClickModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 57531, new Class[]{CTMediaSelectorListItemClickModel.class}).isSupported) {
                return;
            }
            if (mExternalEventListener != null) {
                mExternalEventListener.onMediaListItemClick(model);
            }
        }

        @Override
        public void onScrollDirectionChanged(boolean downScroll, boolean listEnd) {
            // Booleans are boxed as bytes (1 or 0) for the proxy argument array.
            if (PatchProxy.proxy(new Object[]{(byte) (downScroll ? 1 : 0), (byte) (listEnd ? 1 : 0)}, this, changeQuickRedirect, false, 57534, new Class[]{boolean.class, boolean.class}).isSupported) {
                return;
            }
            if (mExternalEventListener != null) {
                // The second argument is a string chosen from listEnd alone: true gives "up",
                // false gives "down".
                mExternalEventListener.onScrollDirectionChanged(new CTMediaSelectorScrollDirection(downScroll, listEnd ? "up" : "down"));
            }
        }
    };

    public CTMediaListSelectorWidget(@NonNull Context context) {
        this(context, null);
    }

    public CTMediaListSelectorWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTMediaListSelectorWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Map<String, Object> getBaseLogMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57518, new Class[]{});
        if (proxyResult.isSupported) {
            return (Map<String, Object>) proxyResult.result;
        }
        // Builds a fresh map on each call, so callers may add their own keys without affecting
        // other logs.
        Map<String, Object> map = new HashMap<>();
        map.put("imagePickerVersion", "v3");
        if (mConfig != null) {
            map.put("biztype", mConfig.getBuChanel());
            map.put("maxSelectCount", mConfig.getMaxSelectCount());
            if (mConfig.getGroupTypeList() != null) {
                // Mode is derived from the group list: any list holding both IMAGE and VIDEO gives
                // "all", exactly [IMAGE] gives "picture", exactly [VIDEO] gives "video", and any
                // other list, such as [IMAGE, IMAGE], leaves it null.
                String mode = null;
                if (mConfig.getGroupTypeList().contains(CTMediaSelectorGroupType.IMAGE) && mConfig.getGroupTypeList().contains(CTMediaSelectorGroupType.VIDEO)) {
                    mode = "all";
                }
                if (mConfig.getGroupTypeList().size() == 1 && mConfig.getGroupTypeList().get(0) == CTMediaSelectorGroupType.IMAGE) {
                    mode = "picture";
                }
                if (mConfig.getGroupTypeList().size() == 1 && mConfig.getGroupTypeList().get(0) == CTMediaSelectorGroupType.VIDEO) {
                    mode = "video";
                }
                // The key is written even when mode is null; with no group list at all the key is
                // absent.
                map.put("mode", mode);
            }
        }
        return map;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57503, new Class[]{}).isSupported) {
            return;
        }
        // attachToRoot is true, so inflate returns this widget itself and the pager is looked up
        // among its new children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_media_tools_selector_widget,
                this,
                true);
        mViewPager2 = rootView.findViewById(R.id.media_list_viewpager);
        // White is the default; setParams may switch to a dark background afterwards.
        setBGColor(Color.WHITE);
    }

    private void initAlbumData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57509, new Class[]{}).isSupported) {
            return;
        }
        // The true flag and null listener prefetch the album list with no caller waiting;
        // queryAlbumList later asks the same manager with false and a listener.
        mAlbumQueryManager.queryAlbum(true, null); // 提前查询相册列表
    }

    private void initPageView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57507, new Class[]{}).isSupported) {
            return;
        }
        // Pages can only be built after setParams has supplied a config.
        if (mConfig == null) {
            return;
        }
        List<CTMediaSelectorGroupType> list = mConfig.getGroupTypeList();
        List<CTMediaSelectorGroupType> groupTypeList = new ArrayList<>();
        // An absent or empty group list falls back to a single IMAGE page.
        if (list == null || list.isEmpty()) {
            groupTypeList.add(CTMediaSelectorGroupType.IMAGE);
        } else {
            groupTypeList.addAll(list);
        }
        List<PageItemModel> pageItemModelList = new ArrayList<>();
        for (CTMediaSelectorGroupType groupType : groupTypeList) {
            pageItemModelList.add(new PageItemModel(groupType));
        }
        // Applies any height stored earlier; the stored -1 (nothing pending) makes this a no-op.
        setSelectorContentHeight(mSelectorContentHeight);
        // Keeping as many offscreen pages as there are pages keeps every page alive while
        // switching tabs.
        mViewPager2.setOffscreenPageLimit(pageItemModelList.size());
        mAdapter = new MediaSelectorViewPager2Adapter(getContext(), pageItemModelList, mMessageChannel);
        mViewPager2.setAdapter(mAdapter);
        // Registered each time this method runs, so a second run would add a second callback.
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 57528, new Class[]{int.class}).isSupported) {
                    return;
                }
                super.onPageScrollStateChanged(state);
                // Forwarded so the adapter can react to drag and settle states.
                mAdapter.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 57527, new Class[]{int.class}).isSupported) {
                    return;
                }
                super.onPageSelected(position);
                onPageSelectedEvent(position);
            }
        });
    }

    private void onPageSelectedEvent(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 57508, new Class[]{int.class}).isSupported) {
            return;
        }
        // Selection events can arrive only after the adapter is set, but the guard keeps direct
        // calls harmless.
        if (mAdapter == null) {
            return;
        }
        // The adapter is told about every selection, even when the group type has not changed.
        mAdapter.onPageSelected(position);
        CTMediaSelectorGroupType type = mAdapter.getMediaTypeByIndex(position);
        if (type == null) {
            return;
        }
        // Suppresses repeat notifications, e.g. selecting the IMAGE page twice in a row reports it
        // once.
        if (mCurrentGroupType == type) {
            return;
        }
        mCurrentGroupType = type;
        if (mExternalEventListener != null) {
            mExternalEventListener.onPageSelected(type);
        }
    }

    private void setBGColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 57504, new Class[]{int.class}).isSupported) {
            return;
        }
        setBackgroundColor(color);
    }

    @Override
    public void forbiddenScroll(boolean forbiddenScroll) {
        // Only stores the flag; see mForbiddenScroll for how pages pick it up.
        mForbiddenScroll = forbiddenScroll;
    }

    @Override
    public SelectedMediaInfoListManager getSelectedMediaManager() {
        // Returns whichever manager is current, which is the one passed in setParams when one was
        // provided.
        return mSelectedMediaManager;
    }

    @Override
    public void loadAlbum(CTMediaSelectorAlbumInfo albumInfo) {
        if (PatchProxy.proxy(new Object[]{albumInfo}, this, changeQuickRedirect, false, 57512, new Class[]{CTMediaSelectorAlbumInfo.class}).isSupported) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // A null album is ignored; otherwise the album is loaded into the page of
        // mCurrentGroupType using its id.
        if (albumInfo == null) {
            return;
        }
        mAdapter.loadAlbum(mCurrentGroupType, albumInfo.getId(), albumInfo);
    }

    @Override
    public void loadNexPage(CTMediaSelectorGroupType type, OnLoadNexPageDataListener listener) {
        if (PatchProxy.proxy(new Object[]{type, listener}, this, changeQuickRedirect, false, 57514, new Class[]{CTMediaSelectorGroupType.class, OnLoadNexPageDataListener.class}).isSupported) {
            return;
        }
        if (mViewPager2 == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        mAdapter.loadNexPage(type, listener);
    }

    public void logResultPermissionDataInfo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57521, new Class[]{}).isSupported) {
            return;
        }
        // The media count falls back to 0 when pages were never built, e.g. before permissions
        // were answered.
        CTMediaSelectorLogUtil.logResultPermissionDataInfo(getBaseLogMap(), mAdapter != null ? mAdapter.getCurrentMediaCount() : 0, mOpenMediaPickerPermissions);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57522, new Class[]{}).isSupported) {
            return;
        }
        // Only the adapter is released; without pages there is nothing to destroy.
        if (mAdapter == null) {
            return;
        }
        mAdapter.onDestroy();
    }

    @Override
    public void onMediaSelectComplete() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57516, new Class[]{}).isSupported) {
            return;
        }
        // Logs the final selection together with the shared base fields from getBaseLogMap.
        CTMediaSelectorLogUtil.allSelectedCallBackLog(mSelectedMediaManager.getSelectedMediaInfoList(), getBaseLogMap());
    }

    @Override
    public void onMediasSelectedDataChanged(List<CTMediaSelectorMediaInfo> mediaInfoList) {
        if (PatchProxy.proxy(new Object[]{mediaInfoList}, this, changeQuickRedirect, false, 57517, new Class[]{List.class}).isSupported) {
            return;
        }
        // The external listener is called on the thread that reported the change, before the view
        // refresh below.
        if (mExternalEventListener != null) {
            mExternalEventListener.onMediasSelectedDataChanged(mediaInfoList);
        }

        // The refresh is posted to the UI thread, so the change may be reported from another
        // thread; mAdapter is checked when the task runs, not when it is posted.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57536, new Class[]{}).isSupported) {
                    return;
                }
                if (mAdapter != null) {
                    mAdapter.refreshAllFragmentView();
                }
            }
        });
    }

    @Override
    public void queryAlbumList(OnAlbumQueryResultListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 57510, new Class[]{OnAlbumQueryResultListener.class}).isSupported) {
            return;
        }
        // Without a config the listener is never called, so callers must use this only after
        // setParams.
        if (mConfig == null) {
            return;
        }
        mAlbumQueryManager.queryAlbum(false, listener);
    }

    @Override
    public void refreshCollections(CTMediaSelectorRefreshParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 57520, new Class[]{CTMediaSelectorRefreshParams.class}).isSupported) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // A null parameter object is ignored; otherwise only its media info list is passed to the
        // adapter.
        if (params == null) {
            return;
        }
        mAdapter.refreshAllCollections(params.getMediaInfoList());
    }

    @Override
    public void reload() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57511, new Class[]{}).isSupported) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // Starts a fresh album prefetch before the pages reload so the album list is requested
        // again.
        initAlbumData();
        mAdapter.reloadAllFragmentView();
    }

    /**
     * Needs mConfig set, since the permission branch reads isNeedMediaLocation; setParams calls it
     * after storing the config.
     */
    void requestPermissionsIfNeedAndLoadPageView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 57506, new Class[]{}).isSupported) {
            return;
        }
        // Captured before the request so the initial permission state is logged and later reused
        // by logResultPermissionDataInfo.
        mOpenMediaPickerPermissions = CTMediaToolsPermissionsUtil.getOpenMediaPickerPermissions();
        CTMediaSelectorLogUtil.logInitPermissionInfo(getBaseLogMap(), mOpenMediaPickerPermissions);
        // With a fragment the permission flow runs first; without one the albums and pages load
        // immediately.
        if (mFragment != null) {
            CTMediaSelectorPermissionsUtil.requestMediaPickerPermissions(
                    mFragment,
                    mConfig.isNeedMediaLocation(),
                    new CTMediaSelectorPermissionsUtil.MediaSelectorPermissionsResultListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPermissionsResult(boolean already) {
                            if (PatchProxy.proxy(new Object[]{(byte) (already ? 1 : 0)}, this, changeQuickRedirect, false, 57526, new Class[]{boolean.class}).isSupported) {
                                return;
                            }
                            // The album prefetch runs only when permissions are already granted,
                            // but the pages are built either way so they can show their own empty
                            // or permission state.
                            if (already) {
                                initAlbumData();
                            }
                            initPageView();
                        }
                    });
        } else {
            initAlbumData();
            initPageView();
        }
    }

    @Override
    public void setCurrentItem(CTMediaSelectorGroupType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 57513, new Class[]{CTMediaSelectorGroupType.class}).isSupported) {
            return;
        }
        if (mViewPager2 == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // The adapter maps the group type to its page index before the pager switches to it.
        mViewPager2.setCurrentItem(mAdapter.getIndexByMediaType(type));
    }

    @Override
    public void setListContentMarginBottom(int marginBottom) {
        if (PatchProxy.proxy(new Object[]{marginBottom}, this, changeQuickRedirect, false, 57515, new Class[]{int.class}).isSupported) {
            return;
        }
        if (mViewPager2 == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // Ignored before the pages are built, so callers must set the margin after setParams has
        // completed its page setup.
        mAdapter.setListContentMarginBottom(marginBottom);
    }

    /**
     * Must be called before setParams, because setParams immediately decides between the
     * permission path and direct loading.
     */
    void setNeedPermissionsFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public void setParams(CTMediaSelectorParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 57505, new Class[]{CTMediaSelectorParams.class}).isSupported) {
            return;
        }
        if (hasSetParams) {
            return;
        }
        // A null argument does not set hasSetParams, so a later valid call still takes effect.
        if (params == null) {
            return;
        }
        hasSetParams = true;
        mConfig = params.getConfig();
        // Background type 1 switches to a dark background; other values keep white.
        if (mConfig.getBgColorType() == 1) {
            setBGColor(Color.parseColor("#2a2a2a"));
        }
        mEmptyState = params.getEmptyState();
        mExternalEventListener = params.getEventListener();
        // A caller-supplied manager replaces the default one so the selection state can be shared
        // outside the widget.
        if (params.getSelectedMediaInfoListManager() != null) {
            mSelectedMediaManager = params.getSelectedMediaInfoListManager();
        }
        // Registering this widget makes selection changes flow into onMediasSelectedDataChanged,
        // and the config's count, video size and time limits are applied before any page exists.
        mSelectedMediaManager.setOnMediasSelectedDataChangedListener(this);
        mSelectedMediaManager.setLimitConfigs(mConfig.getMaxSelectCount(),
                mConfig.getVideoLimitSize(),
                mConfig.getLessTimeLimit(),
                mConfig.getLongTimeLimit()
        );
        // Logs after the config is stored so the base map carries business type, max count and
        // mode.
        CTMediaSelectorLogUtil.logCall(getBaseLogMap());
        // Runs last because the pages built here read the config, empty state and selection
        // manager through mMessageChannel.
        requestPermissionsIfNeedAndLoadPageView();
    }

    @Override
    public void setSelectorContentHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 57519, new Class[]{int.class}).isSupported) {
            return;
        }
        // Negative heights are ignored, which also makes the -1 "nothing pending" value a no-op
        // when initPageView replays it.
        if (height < 0) {
            return;
        }
        // When the pager exists the height applies at once and the pending value is cleared, e.g.
        // 600 sets the pager height to 600 px and leaves mSelectorContentHeight at -1.
        if (mViewPager2 != null) {
            ViewGroup.LayoutParams layoutParams = mViewPager2.getLayoutParams();
            layoutParams.height = height;
            mViewPager2.setLayoutParams(layoutParams);
            mSelectorContentHeight = -1;
        } else {
            // 视图尚未创建时先记录高度，页面初始化时再应用
            mSelectorContentHeight = height;
        }
    }
}
