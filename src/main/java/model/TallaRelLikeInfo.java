package model;

/**
 * A like or unlike of one item of the "more recommended" list, as the list sends it to the
 * operation dispatcher: the item's own content id (name), the article the list belongs to, the
 * row, and the like state and count before the toggle.
 */
public class TallaRelLikeInfo {
    private String articleId;
    private String name;
    private int position;
    private boolean selected;
    private int count;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
