/*
 * A BaseItem base whose size starts at 1 and whose count starts at 0.
 */
package model2;

import app.goods.model.BaseItem;

public class ItemStats extends BaseItem {
    public int size = 1;
    public int count;
}
