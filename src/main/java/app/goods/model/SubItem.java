package app.goods.model;

/**
 * One entry of a video's bottom bar, e.g. a hotspot or a recommendation. Entries are shown in
 * sortOrder; a null sortOrder sorts first.
 */
public class SubItem {
    public long id;
    public String type;
    public String text;
    public String label;
    public String url;
    public Integer sortOrder;
}
