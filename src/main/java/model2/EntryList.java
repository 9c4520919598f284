/*
 * A BaseItem carrying a public list of CardInfo2 entries that stays null until assigned.
 */
package model2;

import app.goods.model.BaseItem;
import app.goods.model.CardInfo2;

import java.util.List;

public class EntryList extends BaseItem {
    public List<CardInfo2> entries;
}
