/*
 * A BaseItem holding a Notice header and a list of CardInfo2 items; the fields are public, and
 * items has a getter but no setter.
 */
package model2;

import app.goods.model.BaseItem;
import app.goods.model.CardInfo2;

import java.util.List;

public class ItemListResponse extends BaseItem {
    public Notice header;
    public List<CardInfo2> items;

    public List<CardInfo2> getItems() {
        return items;
    }

    public Notice getHeader() {
        return header;
    }

    public void setHeader(Notice header) {
        this.header = header;
    }
}
