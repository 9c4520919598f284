package app.goods.model;

import java.util.List;
import java.util.Map;

public class CardGroup extends ScoredItem {
    private boolean active;
    private Map<String, String> options;
    private List<CardInfo2> cards;
    private String title;
    private boolean hidden;
    // paging of the group's goods list: the page shown, its size, and the row at which the next
    // page loads
    private int pageNo = 1;
    private int pageSize = 1;
    private int loadMoreIndex;

    /**
     * Always null. bindExtraConfig keeps nothing, so a bound value never comes back here.
     */
    public model2.GroupedGoodsItems getExtraConfig() {
        return null;
    }

    public List<CardInfo2> getCards() {
        return cards;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setCards(List<CardInfo2> list) {
        this.cards = list;
    }

    public void setOptions(Map<String, String> map) {
        this.options = map;
    }

    public void bindExtraConfig(model2.GroupedGoodsItems groupedGoodsItems) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Settles what follows from the cards once they are set: a group with no cards is hidden.
     */
    public void prepare() {
        hidden = cards == null || cards.isEmpty();
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getLoadMoreIndex() {
        return loadMoreIndex;
    }

    /**
     * How many cards (sections) the group holds.
     */
    public int getSectionCount() {
        return cards == null ? 0 : cards.size();
    }
}
