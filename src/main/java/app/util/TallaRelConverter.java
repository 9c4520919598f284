/*
 * Turns a TabConfig into a TabGroup. Rows are copied into a new list, and index, id, tab info,
 * extras, title and subtitle are carried over, with enabled mapped to expanded and the header
 * bound to null. A null config or null/empty rows yields a fresh TabGroup with no fields set.
 */
package app.util;

import app.goods.model.GoodsVideo;
import app.goods.model.TabGroup;
import model2.TabConfig;

import java.util.ArrayList;
import java.util.List;

public class TallaRelConverter {
    public static TabGroup toTallaRel(TabConfig list){
        if(list==null||ListUtils.isEmpty(list.rows)){
            return new TabGroup();
        }
        TabGroup tallaRel= new TabGroup();
        List<GoodsVideo> vgitems = new ArrayList<>();
        vgitems.addAll(list.rows);
        tallaRel.setItems(vgitems);
        tallaRel.setIndex(list.index);
        tallaRel.setId(list.id);
        tallaRel.setTabInfo(list.tabInfo);
        tallaRel.setExtras(list.extras);
        tallaRel.setExpanded(list.enabled);
        tallaRel.setTitleText(list.title);
        tallaRel.setSubtitleText(list.subtitle);
        tallaRel.bindHeader(null);
        return tallaRel;
    }
}
