/*
 * A BaseItem carrying one text string, which getText reads and no setter writes.
 */
package model2;

import app.goods.model.BaseItem;

public class TextItem extends BaseItem {
    private String text;

    public String getText() {
        return text;
    }
}
