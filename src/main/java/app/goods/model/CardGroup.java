package app.goods.model;

import java.util.List;
import java.util.Map;

public class CardGroup extends ScoredItem {
    private boolean active;
    private Map<String, String> options;
    private List<CardInfo2> cards;
    private String title;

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
}
