/*
 * Holds a tab's state: header texts, tab info, extra objects, a list of GoodsVideo items and
 * paging counters, plus the index inherited from BaseItem. Most fields are set through setters,
 * while items, pageIndex and totalPages are also public. getHeaderInfo returns null and bindHeader
 * does nothing, so this class keeps no header.
 */
package app.goods.model;

import com.ctrip.basecomponents.tallarel.view.http.bean.TabInfo;

import java.util.List;

public class TabGroup extends ScoredItem {
    /**
     * Only setExpanded and resetState change this flag, and no getter in this class reads it.
     */
    private boolean expanded;
    private TabInfo tabInfo;
    private String titleText;
    private String subtitleText;
    private List<Object> extras;
    public List<GoodsVideo> items;
    private String id;
    /**
     * Page numbering starts at 1, while totalPages starts at 0 until it is set.
     */
    public int pageIndex = 1;
    public int totalPages;

    public TabHeader getHeaderInfo() {
        return null;
    }

    public List<GoodsVideo> getItems() {
        return items;
    }

    public void bindHeader(TabHeader tabHeader) {
    }

    public void setTitleText(String str) {
        this.titleText = str;
    }

    public void setExtras(List<Object> list) {
        this.extras = list;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSubtitleText(String str) {
        this.subtitleText = str;
    }

    public void setTabInfo(TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    public void setItems(List<GoodsVideo> list) {
        this.items = list;
    }

    /**
     * Writes the index field inherited from BaseItem.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Folds the group back, as it is before its page is shown.
     */
    public void resetState() {
        this.expanded = false;
    }
}
