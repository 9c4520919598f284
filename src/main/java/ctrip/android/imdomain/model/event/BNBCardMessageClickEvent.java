package ctrip.android.imdomain.model.event;

/**
 * The user tapped a home-stay room card in a chat: the card's fields, and whether it was the
 * card's detail (isClickDetail) that was tapped.
 */
public class BNBCardMessageClickEvent {
    public boolean isClickDetail;
    public String title;
    public String description;
    public String img;
    public String jumpUrl;
    public String price;

    public BNBCardMessageClickEvent(boolean isClickDetail, String title, String description, String img, String jumpUrl, String price) {
        this.isClickDetail = isClickDetail;
        this.title = title;
        this.description = description;
        this.img = img;
        this.jumpUrl = jumpUrl;
        this.price = price;
    }
}
