/*
 * Displays one category of gallery images as a two-column RecyclerView grid grouped into sections,
 * with an optional tab bar for jumping between sections and a back-to-top button. setData stores
 * the sections and builds the tab labels and the grouped map. Once the tab bar's height is known,
 * it calls rebuildItems, which flattens the sections into one list of header, title, image, more
 * and tips cells and hands it to refreshAdapter. Tapping a more cell raises that group's visible
 * count and rebuilds the list. Image taps go to the external callback when one is set, otherwise
 * to the detail viewer through GalleryUtils.
 */
package com.ctrip.basecomponents.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.gallery.model.CustomViewConfig;
import com.ctrip.basecomponents.gallery.model.GalleryImageItem;
import com.ctrip.basecomponents.gallery.model.GalleryItemHolder;
import com.ctrip.basecomponents.gallery.model.ImageCategory;
import com.ctrip.basecomponents.gallery.model.ImageSection;
import com.eltatro.base.view.flowlayout.FlowLayout;
import com.ctrip.basecomponents.gallery.view.flow.TagAdapter;
import com.ctrip.basecomponents.gallery.view.flow.TagFlowLayout;
import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.model.ImageLoadSetImageResize;
import com.ctrip.basecomponents.gallerydetail.model.ThumbImgPosition;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.ctrip.basecomponents.widget.recycleview.BaseCompRVGridLayoutManager;
import com.ctrip.basecomponents.widget.recycleview.BaseCompRVOnScrollListener;
import com.ctrip.basecomponents.widget.recycleview.BaseCompRecyclerView;
import com.eltatro.train.R;

import com.ctrip.basecomponents.utils.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GalleryViewPagerItemView extends LinearLayout implements GalleryItemListAdapter.ImageItemClickListener {

    private GalleryItemListAdapter adapter;
    private TagFlowLayout tagFlowLayout;
    private List<GalleryImageItem> items = new ArrayList<>();
    private BaseCompRecyclerView recyclerView;
    /**
     * Per group key, how many items that group shows before its more cell; a group with no entry
     * uses config.getColumns().
     */
    private Map<String, Integer> visibleCounts = new HashMap<>();
    /**
     * Per group key, the adapter position a tab scrolls to: the group's title cell, or, with a
     * single group, the cell before its first image.
     */
    private Map<String, Integer> tabPositions = new HashMap<>();
    /**
     * Group keys in tab order, so a tab index maps to its key.
     */
    private List<String> tabKeys = new ArrayList<>();
    private View toTopView;
    private GalleryListActivity.ImageItemCallBack listener;
    private BaseCompRVGridLayoutManager layoutManager;
    /**
     * Sections from the last setData call; their key order sets the order of tabs and groups.
     */
    private Map<String, ImageSection> groups;
    /**
     * Each group key mapped to its full item list, kept in the same key order by a LinkedHashMap.
     */
    private Map<String, List<GalleryImageItem>> groupedImages;
    /**
     * Measured height of the tab bar, passed on to the adapter.
     */
    private int headerHeight;
    /**
     * Whether tab labels carry the group's item count; taken from config.isShowBorder().
     */
    private Boolean showCount;

    /**
     * 返回顶部
     */
    private View.OnClickListener toTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Jumps straight to the first cell and hides the button at once, instead of waiting
            // for the scroll listener to hide it.
            recyclerView.scrollToPosition(0);
            toTopView.setVisibility(GONE);
        }
    };

    private BaseCompRVOnScrollListener scrollListener = new BaseCompRVOnScrollListener() {
        @Override
        public void relOnScrolled(BaseCompRecyclerView recyclerView, int dx, int dy) {
            BaseCompRVGridLayoutManager layoutManager = (BaseCompRVGridLayoutManager) recyclerView.getLayoutManager();

            int childCount = layoutManager.getChildCount();
            int itemPosition = layoutManager.findFirstVisibleItemPosition();
            // Shows the button once the first visible position passes the number of attached
            // children, and hides it once the position drops below that; an equal value leaves it
            // alone. Example: with 10 children attached, position 11 shows it, 9 or less hides it,
            // and 10 changes nothing.
            if (itemPosition > childCount && toTopView != null && toTopView.getVisibility() == View.GONE) {
                //显示返回顶部
                toTopView.setVisibility(View.VISIBLE);
            } else if (toTopView != null && itemPosition <= childCount - 1 && toTopView.getVisibility() == View.VISIBLE) {
                //隐藏返回顶部
                toTopView.setVisibility(View.GONE);
            }
        }

        @Override
        public void relOnScrollStateChanged(BaseCompRecyclerView recyclerView, int newState) {
        }
    };

    /**
     * Set when scrollToItem had to jump with scrollToPosition; RecyclerViewListener then moves the
     * target below the tab bar on the next scroll callback.
     */
    private boolean scrollToPending = false;
    /**
     * Adapter position that the pending correction aims at.
     */
    private int pendingPosition = 0;
    private ImageLoadSetImageResize resizeConfig;
    private Boolean inline;
    private CustomViewConfig config;

    public GalleryViewPagerItemView(Context context, CustomViewConfig config, Boolean inline, GalleryListActivity.ImageItemCallBack listener) {
        super(context);
        // config, inline and listener must be assigned before initViews, which reads config and
        // inline.
        this.config = config;
        this.inline = inline;
        this.listener = listener;
        resizeConfig = new ImageLoadSetImageResize(GalleryItemListAdapter.IMAGE_LOAD_RESIZE_WIDTH, GalleryItemListAdapter.IMAGE_LOAD_RESIZE_HEIGHT);
        initViews();
    }

    /**
     * 构建分组图片
     */
    private void buildGroupedImages() {
        // Does nothing when no sections are set. The result is read by openDetail and
        // onClickImage.
        if (groups != null) {
            groupedImages = new LinkedHashMap<>();
            for (String key : groups.keySet()) {
                groupedImages.put(key, groups.get(key).getItems());
            }
        }
    }

    private void openDetail(GalleryImageItem item) {
        // Stops any fling so the visible cells stay put, then defers the work to a posted task
        // that runs after the current event.
        recyclerView.stopScroll();

        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Records the screen rectangles of the visible thumbnails before the item list is
                // handed over.
                updateThumbPositions();
                List<GalleryImageItem> allItems = new ArrayList<>();
                //多分组图片也要串联在一起
                for (String key : groupedImages.keySet()) {
                    allItems.addAll(groupedImages.get(key));
                }
                // Groups are joined in key order; openImageDetail then finds the clicked item by
                // reference to set the start index.
                GalleryUtils.openImageDetail(getContext(), item, allItems, config.getFooter(), resizeConfig);
            }
        }, 0L);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.basecomp_view_gallery_viewpager_item, this, true);
        tagFlowLayout = view.findViewById(R.ViewIds.gallery_item_flow_layout);
        recyclerView = view.findViewById(R.ViewIds.gallery_item_rv);
        toTopView = view.findViewById(R.ViewIds.gallery_item_to_top);

        //宫格模式下不需要显示滚动tag
        if (!inline) {
            // The listener that hides the tab bar and corrects tab jumps is attached only in
            // traditional mode, with a null config or with shadow enabled.
            if (config == null || config.isShowShadow()) {
                recyclerView.setOnScrollListener(new RecyclerViewListener());
            } else {
                //不显示滚动tag
                tagFlowLayout.setVisibility(GONE);
            }
        } else {
            //宫格模式不显示
            tagFlowLayout.setVisibility(GONE);
        }
        // initViews always sets showCount, which setData unboxes for every tab label.
        showCount = null == config ? false : config.isShowBorder();
        // The back-to-top listener is attached in every mode.
        recyclerView.addOnScrollListener(scrollListener);
        toTopView.setOnClickListener(toTopClickListener);
    }

    /**
     * Moves an adapter position to just below the tab bar. It uses layoutManager, which exists
     * only after refreshAdapter has run once.
     */
    private void scrollToItem(int position) {
        pendingPosition = position;
        recyclerView.stopScroll();
        //首个可见条目位置
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        //最后一个可见条目位置
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // A target at or above the first visible cell, or below the last, makes the list jump
        // there, and the exact offset is left to the pending correction.
        if (position <= firstVisibleItemPosition) {
            recyclerView.scrollToPosition(position);
            //滚动完成后在onScrolled中再校正位置
            scrollToPending = true;
        } else if (position <= lastVisibleItemPosition) {
            //当前屏幕，即该条目在不需要滑动即可看见
            View view = recyclerView.getChildAt(position - firstVisibleItemPosition);
            // The child index is the offset from the first visible position. Scrolling by top
            // minus the bar height puts the cell's top right under the bar; for example, top 500
            // with a 120 px bar scrolls 380 px.
            int top = view.getTop();
            recyclerView.scrollBy(0, top - tagFlowLayout.getHeight());
        } else {
            recyclerView.scrollToPosition(position);
            scrollToPending = true;
        }
    }

    private void onTabClick(int position) {
        // Does nothing until rebuildItems has stored a position for that tab's key.
        if (tabPositions.containsKey(tabKeys.get(position))) {
            scrollToItem(tabPositions.get(tabKeys.get(position)));
        }
    }

    /**
     * Stores a ThumbImgPosition on each visible image item, built from its cell's on-screen
     * position and size.
     */
    private void updateThumbPositions() {
        List<GalleryImageItem> items = adapter.getData();
        if (items == null) {
            return;
        }
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisible; i <= lastVisible; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder == null) {
                continue;
            }
            // Only cells bound by ImageViewHolder get a position.
            if (!(viewHolder instanceof GalleryItemListAdapter.ImageViewHolder)) {
                continue;
            }
            // The last entry is skipped too; whenever sections are set, rebuildItems ends the list
            // with a tips cell.
            if (i >= items.size() - 1) {
                continue;
            }
            ImageItem item = items.get(i);
            GalleryItemListAdapter.ImageViewHolder holder = (GalleryItemListAdapter.ImageViewHolder) viewHolder;
            ThumbImgPosition thumbImgPosition = GalleryUtils.buildThumbPosition(holder.itemView, holder.imageIv, item);
            items.get(i).setThumbImgPosition(thumbImgPosition);
        }
    }

    /**
     * 处理页签点击后的滚动校正，以及页签栏随滚动的隐藏与显示
     */
    public class RecyclerViewListener extends BaseCompRVOnScrollListener {

        private static final int HIDE_THRESHOLD = 20;
        /**
         * Distance scrolled toward a state change since the last toggle: downward while the bar is
         * visible, upward while it is hidden.
         */
        private int scrolledDistance = 0;
        private boolean controlsVisible = true; //初始状态为可见

        RecyclerViewListener() {
        }

        @Override
        public void relOnScrolled(BaseCompRecyclerView recyclerView, int dx, int dy) {
            //是否需要滚动
            if (scrollToPending) {
                // The flag is cleared first, so the scrollBy below, which fires this callback
                // again, does not trigger a second correction.
                scrollToPending = false;
                int top = 0;
                //目标条目在可见子View中的索引
                int position = pendingPosition - layoutManager.findFirstVisibleItemPosition();
                // The bounds check skips the correction when the target is not among the attached
                // children.
                if (position >= 0 && position < GalleryViewPagerItemView.this.recyclerView.getChildCount()) {
                    //获取当前view位置距离顶部的距离
                    top = GalleryViewPagerItemView.this.recyclerView.getChildAt(position).getTop();
                    GalleryViewPagerItemView.this.recyclerView.scrollBy(0, top - tagFlowLayout.getHeight());
                }
            }
            // The threshold is the bar's height, and it is checked before this callback's dy is
            // added, so the toggle happens one callback after the distance passes it. Example:
            // with a 120 px bar and a dy of 50 per callback, sums of 50, 100 and 150 build up, and
            // the fourth callback hides the bar.
            if (scrolledDistance > tagFlowLayout.getHeight() && controlsVisible) { //向下滚动超过页签高度，自动隐藏
                // Slides the bar up by its own height over 300 ms. The reset to zero starts a
                // fresh count for showing it again.
                tagFlowLayout.animate().translationY(-tagFlowLayout.getHeight()).setDuration(300L).setInterpolator(new AccelerateInterpolator(2.0F)).start();
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -tagFlowLayout.getHeight() && !controlsVisible) { //向上滚动超过页签高度，自动显示
                tagFlowLayout.animate().translationY(0.0F).setInterpolator(new DecelerateInterpolator(2.0F)).setDuration(300L).start();
                controlsVisible = true;
                scrolledDistance = 0;
            }
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) { //可见时累加下滑距离，隐藏时累加上滑距离
                scrolledDistance += dy;
            }
        }

        @Override
        public void relOnScrollStateChanged(BaseCompRecyclerView recyclerView, int newState) {
        }
    }

    /**
     * 构建items
     */
    private void rebuildItems() {
        // Clears and refills the shared items list in place. The header is added only in
        // traditional mode, with a non-null config that has shadow enabled.
        items.clear();
        //传统模式下在首位添加一个头部
        if (!inline && config != null && config.isShowShadow()) {
            GalleryImageItem headerItem = new GalleryImageItem();
            headerItem.setCellStyleType("image_header");
            items.add(headerItem);
        }
        // Without sections, only the header (if any) remains, and the adapter is not refreshed.
        if (groups == null || groups.keySet() == null) {
            return;
        }
        for (String groupKey : groups.keySet()) {
            ImageSection group = groups.get(groupKey);
            GalleryImageItem titleItem = new GalleryImageItem();
            titleItem.setCellStyleType("title_cell");
            if (group.isExpanded() && inline) {
                //inline模式下展开的情况下
                titleItem.setClassB(group.getTitle() + "\n" + group.getKey());
            } else {
                //未展开和传统模式的时候
                titleItem.setClassB(group.getKey());
            }
            titleItem.setClassA(group.getTitle());
            // The title cell carries the group's total count even when only some of its items are
            // shown.
            titleItem.setAllCount(group.getItemCount());
            //多级分组时才添加该组的标题信息
            if (groups.size() > 1) {
                items.add(titleItem);
            }
            // Recorded even when no title is added, so with one group the tab target is the cell
            // before the group's first image.
            tabPositions.put(groupKey, items.size() - 1);

            //每个分组默认显示的数量取自配置
            int visibleCount = visibleCounts.get(groupKey) == null ? config.getColumns() : visibleCounts.get(groupKey);
            // Shows the first visibleCount items, then adds one more cell holding the remaining
            // count and stops. Example: 10 items with a visibleCount of 4 give 4 image cells and a
            // more cell with leftCount 6; with 4 or fewer items, no more cell is added.
            for (int i = 0; i < group.getItemCount(); i++) {
                if (i < visibleCount) {
                    items.add(group.getItem(i));
                } else {
                    GalleryImageItem moreItem = new GalleryImageItem();
                    moreItem.setCellStyleType("more_cell");
                    moreItem.setLeftCount(group.getItemCount() - visibleCount);
                    if (inline) {
                        //使用：标题和分组key才可以构成一个唯一的组
                        moreItem.setClassB(group.getTitle() + group.getKey());
                    } else {
                        //传统模式直接用组的key即可唯一标识一个组了
                        moreItem.setClassB(group.getKey());
                    }
                    moreItem.setClassA(group.getTitle());
                    items.add(moreItem);
                    break;
                }
            }
        }
        //添加tip
        GalleryImageItem tipItem = new GalleryImageItem();
        tipItem.setCellStyleType("tips_cell");
        items.add(tipItem);
        // refreshAdapter runs after every rebuild and creates the adapter on the first one.
        refreshAdapter();
    }

    private void refreshAdapter() {
        // The first call also creates layoutManager, which scrollToItem and updateThumbPositions
        // rely on.
        if (adapter == null) {
            adapter = new GalleryItemListAdapter(this, this, config, inline, headerHeight);
            adapter.setData(items);
            layoutManager = new BaseCompRVGridLayoutManager(getContext(), 2);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            GalleryItemListDecoration decoration = new GalleryItemListDecoration(DensityUtil.dpToPx(8.0F));
            recyclerView.addItemDecoration(decoration);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Cells that the adapter reports as one-span take the whole row of 2 spans;
                    // all others take one column.
                    return adapter.isOneSpan(position) ? layoutManager.getSpanCount() : 1;
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(0);
        } else {
            // Later calls pass in the current header height and list, then redraw everything.
            adapter.setHeaderHeght(headerHeight);
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickImage(String groupKey, int position, GalleryImageItem item) {
        // With a callback set, it receives the clicked item, the clicked group's own list, the
        // whole grouped map, and the inline flag as selected. Without one, the built-in detail
        // viewer opens.
        if (listener != null) {
            //交给外部回调处理
            GalleryItemHolder holder = new GalleryItemHolder();
            holder.selected = inline;
            holder.item = item;
            holder.items = groups.get(groupKey).getItems();
            holder.itemsByGroup = groupedImages;
            listener.onItemClick(holder);
        } else {
            openDetail(item);
        }
    }

    @Override
    public void onClickTips(int position) {

    }

    @Override
    public void onClickMore(String groupKey, int position) {
        //每次多显示6个
        int visibleCount = visibleCounts.get(groupKey) == null ? 6 : visibleCounts.get(groupKey);
        visibleCounts.put(groupKey, visibleCount + 6);
        //重新构建items
        rebuildItems();
    }

    public void onClickTitle(int position) {

    }

    /**
     * A null category is ignored. Otherwise tabs follow the key order of the sections map, and the
     * first tab starts selected.
     */
    public void setData(ImageCategory data) {
        if (data == null) {
            return;
        }
        groups = data.getSections();
        //分为多级分组
        buildGroupedImages();
        Set<String> keys = groups.keySet();
        List<String> tabList = new ArrayList<>();
        tabKeys.clear();
        for (String key : keys) {
            // With showCount on, a label gets the item count in full-width parentheses. Example:
            // key Rooms with 12 items shows Rooms（12）.
            tabList.add(key + (showCount ? "（" + groups.get(key).getItemCount() + "）" : ""));
            tabKeys.add(key);
        }
        Set<Integer> selectFlag = new HashSet<>();
        selectFlag.add(0);

        //宫格模式下不需要显示页签，传统模式下才展示
        if (!inline) {
            //同时只能选中一个
            tagFlowLayout.setMaxSelectCount(1);
            TagAdapter<String> tabAdapter = new TagAdapter<String>(tabList, selectFlag) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tabTv = (TextView) LayoutInflater.from(GalleryViewPagerItemView.this.getContext()).inflate(R.layout.basecomp_view_gallery_flow_tab_item, tagFlowLayout, false);
                    ViewHelper.applyTextStyle(tabTv, null);
                    tabTv.setText(s);
                    return tabTv;
                }
            };
            tagFlowLayout.setAdapter(tabAdapter);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    onTabClick(position);
                    return true;
                }
            });
        }

        //传统模式下需要给recyclerView添加头部
        if (!inline && (config == null || config.isShowShadow())) {
            //传统模式下，等待顶部完成渲染之后，添加头部view
            tagFlowLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing itself first makes this run only once, on the bar's first layout
                    // change, so headerHeight holds the bar's height after layout.
                    tagFlowLayout.removeOnLayoutChangeListener(this);
                    headerHeight = tagFlowLayout.getHeight();
                    rebuildItems();
                }
            });
        } else {
            // Posting defers the rebuild until after the work already queued on the main thread.
            tagFlowLayout.post(new Runnable() {
                @Override
                public void run() {
                    headerHeight = tagFlowLayout.getHeight();
                    rebuildItems();
                }
            });
        }
    }
    
}
