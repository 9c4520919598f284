/*
 * Contract for a list of items that can be expanded or collapsed.
 */
package app.list.expandable;

import java.util.List;

public interface ExpandableList<T> {

    List<T> getItems();
    
    int getCount();

    boolean isExpanded();

    void setExpanded(boolean isExpanded);
}
