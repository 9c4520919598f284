package com.ctrip.basecomponents.gallery.model;

import java.util.List;
import java.util.Map;

/**
 * The model class represents an photo(or video)
 */
public class GalleryItemHolder {
	
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean selected;
	
    public GalleryImageItem item;
	
    public List<GalleryImageItem> items;
	
    /* Lists of items keyed by category. */
    public Map<String, List<GalleryImageItem>> itemsByGroup;

}
