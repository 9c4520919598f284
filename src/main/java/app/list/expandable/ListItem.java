package app.list.expandable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a list with several row layouts: getItemType names the layout it shows in.
 */
public interface ListItem extends MultiItemEntity {

    int getItemType();
}
