package app.goods.model;

import com.ctrip.basecomponents.tallarel.view.http.bean.TabInfo;

import java.util.List;

public class TabGroup extends ScoredItem {
    private boolean expanded;
    private TabInfo tabInfo;
    private String titleText;
    private String subtitleText;
    private List<Object> extras;
    /**
     * Public and also set through setItems; both paths reach the same list.
     */
    public List<GoodsVideo> items;

    public TabHeader getHeaderInfo() {
        return null;
    }

    public List<GoodsVideo> getItems() {
        return items;
    }

    /**
     * Stores nothing, so getHeaderInfo stays null after a call.
     */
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
}
