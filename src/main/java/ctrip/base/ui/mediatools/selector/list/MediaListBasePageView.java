/*
 * Shows one tab of a media picker as a four-column grid that loads media page by page from a query
 * supplied by a subclass, and shows an empty-state view from the message channel when a first page
 * comes back empty. Loading starts in the constructor unless the channel cancels it. Scrolling or
 * loadNexPage then asks for the next page of 50. Each query result is handled in a runnable on the
 * UI thread, which updates the paging flags and then renders, with a delay when the tab is not
 * selected. Page views share whether the all-media list is empty by broadcasting a flag through an
 * event center under one tag, each registered with its own random id until onDestroyView. Touch
 * interception reports the vertical drag direction to the channel once per gesture.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.base.ui.mediatools.selector.SelectedMediaInfoListManager;
import ctrip.base.ui.mediatools.selector.listener.OnLoadNexPageDataListener;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorAlbumInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorListItemClickModel;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.query.BaseQuery;
import ctrip.base.ui.mediatools.selector.util.CTMediaSelectorPermissionsUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaListBasePageView extends FrameLayout
        implements MediaListAdapter.OnEventListener, MediaListScrollListener.OnListScrollEventListener {
    /**
     * Tag under which every page view sends and receives the all-media-empty flag, so a message
     * from one instance reaches every registered instance.
     */
    private static final String ALL_MEDIALIST_IS_EMPTY_EVENT_TAG_NAME =
            "all_medialist_is_empty_event_tag_name";
    private static final String ALL_MEDIALIST_IS_EMPTY_MSG_KEY = "all_medialist_is_empty_msg_key";
    /**
     * Column count shared by the adapter, the grid layout manager and the item decoration.
     */
    public static final int SPAN_COUNT = 4;
    private static final String TAG = MediaListBasePageView.class.getName();
    /**
     * Read by the PatchProxy guard at the top of most methods; when it redirects a method id, the
     * guard returns the redirected result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected final IMessageChannel mIMessageChannel;
    /**
     * Random per-instance id, so each page view's registration can be removed on its own in
     * onDestroyView.
     */
    private final String mEventId;
    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyStateContainer;
    private MediaListAdapter mAdapter;
    /**
     * True from the start of a query until its result is handled on the UI thread;
     * onScrollToLoadNexPage checks it so overlapping page requests are not made.
     */
    private boolean mIsLoading;
    /**
     * Set after a successful query returns an empty page, or when outside data is loaded; while
     * true, next-page requests get an empty list without querying.
     */
    private boolean mIsNoMore;
    /**
     * Last page number that loaded successfully; the next page requested is this plus one.
     */
    private int mCurrentPageNum;
    private boolean mIsFragmentSelected; // 是否当前Fragment被用户选中
    private BaseQuery mQuery;
    /**
     * Album id of the latest request; null means the default album.
     */
    private String mCurrentAlbumId;
    private CTMediaSelectorAlbumInfo mCurrentAlbumInfo;
    /**
     * Three states: null while unknown, otherwise whether the default album of the all-media tab
     * is known to be empty. Kept in step across instances through the event center.
     */
    private Boolean mCurrentAllMediaIsEmpty = null;
    private MediaListItemDecoration mDecoration;
    /**
     * Gesture state for onInterceptTouchEvent. These fields track whether the direction is still
     * unreported in this gesture, the Y of the ACTION_DOWN, and whether the drag has passed the
     * touch slop.
     */
    private boolean mCanCallbackScrollDirection;
    private float lastTouchY;
    private boolean lastIsMove;
    /**
     * Stays 0 until init reads the system slop; while 0, no direction is reported.
     */
    private int mScaledTouchSlop = 0;

    public MediaListBasePageView(Context context, IMessageChannel messageChannel) {
        super(context);

        mIMessageChannel = messageChannel;
        mEventId = UUID.randomUUID().toString();
        // Registered before init so the listener is already in place when the first load, which
        // init may start, broadcasts the empty flag.
        CtripEventCenter.getInstance()
                .register(mEventId, ALL_MEDIALIST_IS_EMPTY_EVENT_TAG_NAME, new CtripEventCenter.OnInvokeResponseCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void invokeResponseCallback(String eventTagName, JSONObject jsonObject) {
                        if (PatchProxy.proxy(new Object[]{eventTagName, jsonObject}, this, changeQuickRedirect, false, 57586,
                                new Class[]{String.class, JSONObject.class}).isSupported) {
                            return;
                        }
                        try {
                            //noinspection ConstantConditions
                            mCurrentAllMediaIsEmpty = jsonObject.getBoolean(ALL_MEDIALIST_IS_EMPTY_MSG_KEY);
                        } catch (JSONException ignored) {
                        }
                    }
                });

        // The first load can run from here, which calls createQuery and getGroupType, so subclass
        // overrides may execute before the subclass's own fields are assigned.
        init();
    }

    /**
     * For a non-empty result, hides the container. For an empty one, builds the view from the
     * channel's empty-state provider and shows it. The container is left as it was when there is
     * no provider or no view.
     */
    private void displayEmptyState(boolean isEmpty, boolean isDefaultAlbum) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEmpty ? (byte) 1 : (byte) 0), new Byte(isDefaultAlbum ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 57573, new Class[]{boolean.class, boolean.class}).isSupported) {
            return;
        }
        boolean hasMediaPickerPermissions = CTMediaSelectorPermissionsUtil.hasMediaPickerPermissions();
        // Runs first so mCurrentAllMediaIsEmpty is updated before it is copied into the state data
        // below.
        preHandleEmptyState(isEmpty, isDefaultAlbum, hasMediaPickerPermissions);

        if (!isEmpty) {
            if (mEmptyStateContainer != null) {
                mEmptyStateContainer.removeAllViews();
                mEmptyStateContainer.setVisibility(GONE);
            }
        } else if (mIMessageChannel.getEmptyState() != null) {
            CTMediaListSelectorEmptyState.EmptyStateData data = new CTMediaListSelectorEmptyState.EmptyStateData();
            data.groupType = getGroupType();
            data.isDefaultAlbum = isDefaultAlbum;
            data.hasMediaPermissions = hasMediaPickerPermissions;
            // While the flag is unknown, isAllMediaEmpty keeps whatever default EmptyStateData
            // gives it.
            if (mCurrentAllMediaIsEmpty != null) {
                data.isAllMediaEmpty = mCurrentAllMediaIsEmpty;
            } else {
                LogUtil.e("displayEmptyState, mCurrentAllMediaListIsEmpty == null");
            }

            View emptyStateView = mIMessageChannel.getEmptyState().getEmptyStateView(data);
            if (emptyStateView != null) {
                try {
                    mEmptyStateContainer.removeAllViews();
                    mEmptyStateContainer.addView(emptyStateView);
                    mEmptyStateContainer.setVisibility(VISIBLE);
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Returns the adapter's own list, or a new empty list before the adapter exists; onItemClick
     * copies it before passing it on.
     */
    private List<CTMediaSelectorMediaInfo> getCurrentDataList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57577, new Class[0]);
        if (result.isSupported) {
            return (List<CTMediaSelectorMediaInfo>) result.result;
        }
        return mAdapter != null ? mAdapter.getDataList() : new ArrayList<CTMediaSelectorMediaInfo>();
    }

    @NonNull
    public abstract BaseQuery createQuery();

    @NotNull
    public abstract CTMediaSelectorGroupType getGroupType();

    /**
     * Creates the subclass query on first use and reuses that one instance for every later page.
     */
    private BaseQuery getQuery() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57559, new Class[0]);
        if (result.isSupported) {
            return (BaseQuery) result.result;
        }
        if (mQuery == null) {
            mQuery = createQuery();
        }
        return mQuery;
    }

    /**
     * Inflates the layout into this view and binds the grid and empty-state container; this must
     * happen before initView, which uses mRecyclerView.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57560, new Class[0]).isSupported) {
            return;
        }
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.common_media_tools_selector_item_base_fragment, this, true);
        mRecyclerView = view.findViewById(R.id.media_base_recyclerview);
        mEmptyStateContainer = view.findViewById(R.id.media_base_empty_state_container);
        initView();
    }

    /**
     * Starts the default-album load unless the channel asks to skip it.
     */
    private void initLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57565, new Class[0]).isSupported) {
            return;
        }
        if (!mIMessageChannel.cancelLoadDefaultData()) {
            reload();
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57561, new Class[0]).isSupported) {
            return;
        }
        // The adapter gets this view as its event listener, so item clicks arrive in onItemClick.
        mAdapter = new MediaListAdapter(SPAN_COUNT, mIMessageChannel.isHideCheckBox(), getSelectedMediaManager(), this);
        mRecyclerView.setAdapter(mAdapter);
        // Without an item animator, replacing or appending pages redraws without change
        // animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), SPAN_COUNT) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57587,
                        new Class[0]);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Asked on each scroll attempt, so the channel can lock or unlock scrolling at any
                // moment without a new layout manager.
                return !mIMessageChannel.isForbiddenScroll();
            }
        });
        // The scroll listener calls back into onScrollToLoadNexPage.
        mRecyclerView.addOnScrollListener(new MediaListScrollListener(this));
        mDecoration = new MediaListItemDecoration(SPAN_COUNT);
        mRecyclerView.addItemDecoration(mDecoration);

        initLoadData();
    }

    /**
     * canScrollVertically(-1) is false when the list can't move further up, meaning it is showing
     * its top.
     */
    private boolean isAtTop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57563, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !mRecyclerView.canScrollVertically(-1);
    }

    boolean isFragmentSelected() {
        return mIsFragmentSelected;
    }

    private void loadMediasAction(final int pageNum, final String albumId,
                                  CTMediaSelectorAlbumInfo albumInfo,
                                  final OnLoadNexPageDataListener nexPageDataListener) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum), albumId, albumInfo, nexPageDataListener},
                this, changeQuickRedirect, false, 57570,
                new Class[]{int.class, String.class, CTMediaSelectorAlbumInfo.class, OnLoadNexPageDataListener.class}).isSupported) {
            return;
        }
        // Recorded as current even when no query follows, so a later loadNexPage continues with
        // this album.
        mCurrentAlbumId = albumId;
        mCurrentAlbumInfo = albumInfo;

        // Page 0 starts a new list, so an earlier end-of-data mark must not block it.
        if (pageNum == 0) {
            mIsNoMore = false;
        }

        // Past the end, the listener gets an empty list at once, and neither the query nor the
        // render path runs.
        if (mIsNoMore) {
            if (nexPageDataListener != null) {
                nexPageDataListener.onOnLoadNexPageDataComplete(
                        new ArrayList());
            }
            return;
        }
        mIsLoading = true;

        LogUtil.d("startQueryMedia GroupType=" + getGroupType() + ",albumId=" + albumId + ",pageNum=" + pageNum);
        // Asks for 50 items per page. The result is handled in a runnable posted to the UI thread,
        // so field updates and view changes happen there.
        getQuery().query(pageNum, 50, albumId, null,
                new BaseQuery.OnMediaQueryResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMediaQueryResult(final boolean isSuccess,
                                                   final List<CTMediaSelectorMediaInfo> list) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), list}, this,
                                changeQuickRedirect, false, 57588, new Class[]{boolean.class, List.class}).isSupported) {
                            return;
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57589, new Class[0]).isSupported) {
                                    return;
                                }
                                mIsLoading = false;

                                if (isSuccess) {
                                    // A failed query leaves mCurrentPageNum unchanged, so the next
                                    // loadNexPage asks for the same page again. Example: page 2
                                    // fails, mCurrentPageNum stays 1, and the next request is page
                                    // 2 again.
                                    mCurrentPageNum = pageNum;
                                    // A short page such as 30 of 50 items does not end paging;
                                    // only the following empty page does.
                                    mIsNoMore = list != null && list.size() == 0; // 查询结束依据：请求到的目标数据是空的说明已经没有数据可以加载了
                                }

                                if (nexPageDataListener != null) {
                                    // The listener gets its own copy, so changes to it don't reach
                                    // the adapter's data.
                                    nexPageDataListener
                                            .onOnLoadNexPageDataComplete(list == null
                                                    ? new ArrayList() : new ArrayList<>(list));
                                }

                                // Reads the field when the result arrives, so this reflects the
                                // most recently requested album, not necessarily this query's
                                // albumId.
                                boolean isDefaultAlbum = mCurrentAlbumId == null;

                                onMediaDataResult(list, isDefaultAlbum, pageNum == 0);
                            }
                        });
                    }
                });
    }

    private void onMediaDataResult(final List<CTMediaSelectorMediaInfo> list, boolean isDefaultAlbum, final boolean isFirstPage) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(isDefaultAlbum ? (byte) 1 : (byte) 0), new Byte(isFirstPage ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 57571, new Class[]{List.class, boolean.class, boolean.class}).isSupported) {
            return;
        }
        // The empty state is shown only when a first page arrives as a non-null empty list; a null
        // list hides it and renderWithData ignores it.
        boolean showEmptyState = isFirstPage && list != null && list.size() == 0;
        displayEmptyState(showEmptyState, isDefaultAlbum);

        // For an unselected tab the render is posted with a delay of 200. mIsNoMore is read when
        // that runnable runs, not when it was posted.
        if (!isFragmentSelected()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57590, new Class[0]).isSupported) {
                        return;
                    }
                    renderWithData(list, isFirstPage, mIsNoMore);
                }
            }, 200L);
        } else {
            renderWithData(list, isFirstPage, mIsNoMore);
        }
    }

    private void preHandleEmptyState(boolean isEmpty, boolean isDefaultAlbum, boolean hasPermissions) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEmpty ? (byte) 1 : (byte) 0), new Byte(isDefaultAlbum ? (byte) 1 : (byte) 0),
                        new Byte(hasPermissions ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 57574, new Class[]{boolean.class, boolean.class, boolean.class}).isSupported) {
            return;
        }
        // 首次加载如果数据为空，需要单独为「全部媒体Tab」处理一下其 相册名称=全部，但媒体列表为空的情况
        if (isEmpty) {
            if (isDefaultAlbum && getGroupType() == CTMediaSelectorGroupType.ALL && hasPermissions) {
                mCurrentAllMediaIsEmpty = true;
            }
        } else {
            mCurrentAllMediaIsEmpty = false;
        }

        // 通知其他MediaListBasePageView更新状态
        JSONObject object = new JSONObject();
        try {
            object.put(ALL_MEDIALIST_IS_EMPTY_MSG_KEY, mCurrentAllMediaIsEmpty);
        } catch (JSONException ignored) {
        }

        CtripEventCenter.getInstance().sendMessage(ALL_MEDIALIST_IS_EMPTY_EVENT_TAG_NAME, object);
    }

    private void renderWithData(List<CTMediaSelectorMediaInfo> list, boolean isFirstPage, boolean isNoMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(isFirstPage ? (byte) 1 : (byte) 0), new Byte(isNoMore ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 57572, new Class[]{List.class, boolean.class, boolean.class}).isSupported) {
            return;
        }
        // A first page scrolls to the top and replaces the adapter's data; later pages are
        // appended. A null list changes nothing, not even the adapter's no-more flag.
        if (list != null && mAdapter != null) {
            mAdapter.setIsNoMore(isNoMore);
            if (isFirstPage) {
                mRecyclerView.scrollToPosition(0);
                mAdapter.setDataAndNotify(list);
            } else {
                mAdapter.appendDataAndNotify(list);
            }
        }
    }

    @Override
    public String getCurrentAlbum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57582, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mCurrentAlbumInfo == null) {
            return "";
        }
        return mCurrentAlbumInfo.getName();
    }

    /**
     * Size of the adapter's list, or 0 before the adapter or its list exists.
     */
    public int getCurrentMediaCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57583, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mAdapter != null && mAdapter.getDataList() != null) {
            return mAdapter.getDataList().size();
        }
        return 0;
    }

    public SelectedMediaInfoListManager getSelectedMediaManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57576, new Class[0]);
        if (result.isSupported) {
            return (SelectedMediaInfoListManager) result.result;
        }
        return mIMessageChannel == null ? null : mIMessageChannel.getSelectedMediaManager();
    }

    /**
     * Starts a fresh first-page load for the album; a null albumId means the default album.
     */
    void loadAlbumWithId(String albumId, CTMediaSelectorAlbumInfo albumInfo) {
        if (PatchProxy.proxy(new Object[]{albumId, albumInfo}, this, changeQuickRedirect, false, 57567,
                new Class[]{String.class, CTMediaSelectorAlbumInfo.class}).isSupported) {
            return;
        }
        loadMediasAction(0, albumId, albumInfo, null);
    }

    /**
     * Shows a caller-supplied list as the first page of the default album. mIsNoMore is set after
     * resetFlag, so scrolling never queries past this list.
     */
    void loadAlbumWithOutsideData(List<CTMediaSelectorMediaInfo> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 57569, new Class[]{List.class}).isSupported) {
            return;
        }
        resetFlag();
        mIsNoMore = true;
        onMediaDataResult(data, true, true);
    }

    /**
     * Continues the current album with the page after the last successful one. Calls made while a
     * query is in flight are not blocked here, only in onScrollToLoadNexPage.
     */
    void loadNexPage(OnLoadNexPageDataListener nexPageDataListener) {
        if (PatchProxy.proxy(new Object[]{nexPageDataListener}, this, changeQuickRedirect, false, 57568,
                new Class[]{OnLoadNexPageDataListener.class}).isSupported) {
            return;
        }
        loadMediasAction(mCurrentPageNum + 1, mCurrentAlbumId, mCurrentAlbumInfo, nexPageDataListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 57580,
                new Class[]{Configuration.class}).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null) {
            mAdapter.resetItemHeight();
            refreshView();
        }
    }

    /**
     * Must be called when the page is torn down; until then the event center keeps this view's
     * listener registered.
     */
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57581, new Class[0]).isSupported) {
            return;
        }
        if (mEventId != null) {
            CtripEventCenter.getInstance().unregister(mEventId, ALL_MEDIALIST_IS_EMPTY_EVENT_TAG_NAME);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 57562,
                new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mCanCallbackScrollDirection = true;
            lastIsMove = false;
            lastTouchY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // report the scroll direction once per gesture, after the touch slop is exceeded
            if (mScaledTouchSlop > 0 && Math.abs(lastTouchY - event.getY()) > mScaledTouchSlop) {
                lastIsMove = true;
                if (mCanCallbackScrollDirection) {
                    mCanCallbackScrollDirection = false;
                    mIMessageChannel.onScrollDirectionChanged(isAtTop(), lastTouchY > event.getY());
                }
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && lastIsMove) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onItemClick(int position, CTMediaSelectorMediaInfo currentMediaInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), currentMediaInfo}, this, changeQuickRedirect, false, 57578,
                new Class[]{int.class, CTMediaSelectorMediaInfo.class}).isSupported) {
            return;
        }
        if (mIMessageChannel != null) {
            CTMediaSelectorListItemClickModel clickModel = new CTMediaSelectorListItemClickModel(position,
                                                                                                 new ArrayList<>(getCurrentDataList()),
                                                                                                 getGroupType());
            clickModel.setCurrentMediaInfo(currentMediaInfo);
            mIMessageChannel.onMediaListItemClick(clickModel);
        }
    }

    public void onPageIDLE() {
        // doNothing
    }

    /**
     * Set by the host when the tab selection changes; onMediaDataResult renders at once only while
     * this is true.
     */
    public void onPageSelectedChange(boolean isSelected) {
        mIsFragmentSelected = isSelected;
    }

    @Override
    public void onScrollToLoadNexPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57579, new Class[0]).isSupported) {
            return;
        }
        if (!mIsLoading) {
            loadNexPage(null);
        }
    }

    /**
     * Rebinds all items without reloading data.
     */
    void refreshView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57564, new Class[0]).isSupported) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * resetFlag clears mCurrentAlbumInfo before it is passed on, so reload always loads the
     * default album with no album info. Nothing happens until init has created the list and
     * adapter.
     */
    void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57566, new Class[0]).isSupported) {
            return;
        }
        if (mRecyclerView != null && mAdapter != null) {
            resetFlag();
            loadAlbumWithId(null, mCurrentAlbumInfo);
        }
    }

    /**
     * Returns paging to its starting state: page 0, default album, no query marked as running,
     * paging not ended. A query that is already running still delivers its result.
     */
    void resetFlag() {
        mCurrentPageNum = 0;
        mCurrentAlbumId = null;
        mCurrentAlbumInfo = null;
        mIsLoading = false;
        mIsNoMore = false;
    }

    /**
     * Sets the decoration's bottom margin for the last row, then has the adapter refresh that row
     * so the new margin is laid out.
     */
    public void setListContentMarginBottom(int marginBottom) {
        if (PatchProxy.proxy(new Object[]{new Integer(marginBottom)}, this, changeQuickRedirect, false, 57575,
                new Class[]{int.class}).isSupported) {
            return;
        }
        if (mDecoration != null) {
            mDecoration.updateLastRowMarginBottom(marginBottom);
        }

        if (mAdapter != null) {
            mAdapter.notifyLastRow();
        }
    }
}
