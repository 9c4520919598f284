package app.goods.model;

import java.util.List;

/**
 * A page of more recommended content, and the entry it was opened from.
 */
public class MoreRecommendData extends BaseItem {
    public String title;
    public List<TallaRelItem> goodsList;
    public int pageIndex;
    public int pageCount;
    public String currentArticleId;
    public String articleTagId;
    public String traceSource;
    public String contentId;
    public String id;
    public String label;
    public String text;

    public String getTitle() {
        return title;
    }

    public List<TallaRelItem> getGoodsList() {
        return goodsList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getCurrentArticleId() {
        return currentArticleId;
    }

    public String getArticleTagId() {
        return articleTagId;
    }

    public String getTraceSource() {
        return traceSource;
    }

    public static MoreRecommendData create() {
        return new MoreRecommendData();
    }
}
