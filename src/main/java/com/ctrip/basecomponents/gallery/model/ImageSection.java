/*
 * Holds the items of one section in insertion order, along with a count and an expanded flag that
 * starts false.
 */
package com.ctrip.basecomponents.gallery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组的子项
 */
public class ImageSection {

    private String  title;
    private String key;

    private boolean expanded;
    private int                    itemCount;
    private List<GalleryImageItem> items;
    
    public ImageSection(String title, String key) {
        items = new ArrayList<>();

        this.title = title;
        this.key = key;
    }

    /**
     * itemCount grows only here, so items added straight to the list from getItems are not
     * counted.
     */
    public void addItem(GalleryImageItem item) {
        items.add(item);
        itemCount ++;
    }
    
    public int getItemCount() {
        return itemCount;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Positions at or past the end give null; a negative position makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public GalleryImageItem getItem(int position) {
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public List<GalleryImageItem> getItems() {
        return items;
    }

    public String getKey() {
        return key;
    }

    public boolean isExpanded() { return expanded;}

    public void setExpanded(boolean expand) {
        expanded = expand;
    }
}
