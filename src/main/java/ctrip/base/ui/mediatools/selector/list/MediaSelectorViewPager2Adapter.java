/*
 * Builds one page view per PageItemModel when constructed and keeps them for the adapter's life.
 * ViewPager2 only gets empty FrameLayout holders, and onBindViewHolder moves the kept page view
 * for that position into one, so pages are reattached, never re-created. Pager callbacks and
 * widget commands arrive here and go to the one page found by group type or to every page.
 * currentPosition follows onPageSelected and picks the page for idle events and media counts.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import ctrip.base.ui.mediatools.selector.listener.OnLoadNexPageDataListener;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorAlbumInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorVideoInfo;

/**
 * The selector's pages, one list page a group type, made once and kept; it passes the widget's
 * orders on to the page they concern.
 */
public class MediaSelectorViewPager2Adapter extends RecyclerView.Adapter<MediaSelectorViewPager2Adapter.PageViewHolder> {

    /**
     * Index i here, in pageViews and in the pager all name the same page.
     */
    private final List<PageItemModel> pageItemModels;
    private final List<MediaListBasePageView> pageViews = new ArrayList<>();
    /**
     * Starts at 0 to match the page marked selected in the constructor.
     */
    private int currentPosition = 0;

    static class PageViewHolder extends RecyclerView.ViewHolder {
        PageViewHolder(@NonNull ViewGroup itemView) {
            super(itemView);
        }
    }

    public MediaSelectorViewPager2Adapter(Context context, List<PageItemModel> pageItemModels, IMessageChannel messageChannel) {
        this.pageItemModels = pageItemModels;
        for (PageItemModel model : pageItemModels) {
            pageViews.add(createPageView(context, model.getGroupType(), messageChannel));
        }
        if (!pageViews.isEmpty()) {
            // Marks the first page selected before any pager callback arrives.
            pageViews.get(0).onPageSelectedChange(true);
        }
    }

    /**
     * ALL and VIDEO get their own pages; IMAGE and any other value, null included, fall to the
     * image page.
     */
    private static MediaListBasePageView createPageView(Context context, CTMediaSelectorGroupType type, IMessageChannel channel) {
        if (type == CTMediaSelectorGroupType.ALL) {
            return new AllMediaListPageView(context, channel);
        }
        if (type == CTMediaSelectorGroupType.VIDEO) {
            return new VideoListPageView(context, channel);
        }
        return new ImageListPageView(context, channel);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only an empty container; the page view is added at bind time so one kept view can move
        // between containers.
        android.widget.FrameLayout container = new android.widget.FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        ViewGroup container = (ViewGroup) holder.itemView;
        MediaListBasePageView pageView = pageViews.get(position);
        // Binding again to the container that already holds it changes nothing.
        if (pageView.getParent() == container) {
            return;
        }
        // A view can have only one parent, and adding a view that still has one throws
        // IllegalStateException, so the page leaves its old container first.
        if (pageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        // Drops any other page left in a recycled container.
        container.removeAllViews();
        container.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getItemCount() {
        return pageViews.size();
    }

    private MediaListBasePageView getPage(CTMediaSelectorGroupType type) {
        int index = getIndexByMediaType(type);
        // getIndexByMediaType falls back to 0 rather than -1, so an unknown type reaches the first
        // page; null comes only when there are no pages.
        return index >= 0 && index < pageViews.size() ? pageViews.get(index) : null;
    }

    public CTMediaSelectorGroupType getMediaTypeByIndex(int position) {
        if (position < 0 || position >= pageItemModels.size()) {
            return null;
        }
        return pageItemModels.get(position).getGroupType();
    }

    /**
     * The page of that type, or the first page when there is none.
     */
    public int getIndexByMediaType(CTMediaSelectorGroupType type) {
        for (int i = 0; i < pageItemModels.size(); i++) {
            if (pageItemModels.get(i).getGroupType() == type) {
                return i;
            }
        }
        // Example: with pages ALL and IMAGE, asking for VIDEO gives 0, the ALL page.
        return 0;
    }

    public void onPageScrollStateChanged(int state) {
        // Only the current page hears that scrolling settled; the bound check covers a position
        // past the list.
        if (state == ViewPager2.SCROLL_STATE_IDLE && currentPosition < pageViews.size()) {
            pageViews.get(currentPosition).onPageIDLE();
        }
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        // Every page is told, so the page left behind gets false.
        for (int i = 0; i < pageViews.size(); i++) {
            pageViews.get(i).onPageSelectedChange(i == position);
        }
    }

    public void loadAlbum(CTMediaSelectorGroupType type, String albumId, CTMediaSelectorAlbumInfo albumInfo) {
        MediaListBasePageView page = getPage(type);
        if (page != null) {
            page.loadAlbumWithId(albumId, albumInfo);
        }
    }

    public void loadNexPage(CTMediaSelectorGroupType type, OnLoadNexPageDataListener listener) {
        MediaListBasePageView page = getPage(type);
        if (page != null) {
            page.loadNexPage(listener);
        }
    }

    public int getCurrentMediaCount() {
        // 0 when there are no pages.
        return currentPosition < pageViews.size() ? pageViews.get(currentPosition).getCurrentMediaCount() : 0;
    }

    public void onDestroy() {
        for (MediaListBasePageView page : pageViews) {
            page.onDestroyView();
        }
    }

    public void refreshAllFragmentView() {
        for (MediaListBasePageView page : pageViews) {
            page.refreshView();
        }
    }

    public void reloadAllFragmentView() {
        for (MediaListBasePageView page : pageViews) {
            page.reload();
        }
    }

    /**
     * Shows the given media on every page, each page keeping those of its own type.
     */
    public void refreshAllCollections(List<CTMediaSelectorMediaInfo> mediaInfoList) {
        // Each page gets a list of its own, and a null input gives every page an empty one.
        // Example: two pictures and a video give ALL 3 items, IMAGE 2 and VIDEO 1.
        for (MediaListBasePageView page : pageViews) {
            List<CTMediaSelectorMediaInfo> pageList = new ArrayList<>();
            if (mediaInfoList != null) {
                for (CTMediaSelectorMediaInfo info : mediaInfoList) {
                    boolean video = info instanceof CTMediaSelectorVideoInfo;
                    CTMediaSelectorGroupType type = page.getGroupType();
                    if (type == CTMediaSelectorGroupType.ALL
                            || (type == CTMediaSelectorGroupType.VIDEO) == video) {
                        pageList.add(info);
                    }
                }
            }
            page.loadAlbumWithOutsideData(pageList);
        }
    }

    public void setListContentMarginBottom(int marginBottom) {
        for (MediaListBasePageView page : pageViews) {
            page.setListContentMarginBottom(marginBottom);
        }
    }
}
