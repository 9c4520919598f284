/*
 * Groups image categories for one first-level class and builds an extra all category that gathers
 * every section of the others. Callers register categories with putCategory, then call buildIndex
 * once so the all category holds those sections and the summed item count. They then read the tabs
 * in display order from getOrderedCategories.
 */
package com.ctrip.basecomponents.gallery.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ImageCatalog {

    private String                        name;
    private int                           totalItemCount = 0;
    private ImageCategory otherCategory, allCategory;
    private Map<String, ImageCategory> categories;
    
    /**
     * Both built-in categories take classA as title, featuresKey for their leading section and
     * other for their trailing section; only their keys differ.
     */
    public ImageCatalog(String classA, String classAll, String featuresKey, String other, String allKey) {
        otherCategory = new ImageCategory(classA, other, featuresKey, other);
        allCategory = new ImageCategory(classA, allKey, featuresKey, other); 
        categories = new LinkedHashMap<>();
        this.name = classA;
    }
    
    // Copies the category's sections into the "all" category; only the first one starts expanded.
    private void flattenCategory(String overriddenKey, ImageCategory category) {
        totalItemCount += category.getItemCount();
        Map<String, ImageSection> sections = category.getSections();
        boolean expand = false;
        for (String key : sections.keySet()) {
            if (!expand) {
                sections.get(key).setExpanded(true);
                expand = true;
            } else {
                sections.get(key).setExpanded(false);
            }
            // The new key is the category key joined directly to the section key, e.g. category
            // "A" with section "B" gives "AB"; the section object is shared, so the expansion flag
            // set above also shows in its home category.
            allCategory.putSection(overriddenKey + key, sections.get(key));
        }
    }
    
    
    /**
     * totalItemCount is never reset, so a second call adds every count again; the other category
     * is flattened last and only when it has items.
     */
    public void buildIndex() {
        for (String key : categories.keySet()) {
            flattenCategory(key, categories.get(key));
        }
        if (otherCategory.getItemCount() > 0) {
            flattenCategory(otherCategory.getKey(), otherCategory);
        }
        allCategory.setItemCount(totalItemCount);
    }

    public Map<String, ImageCategory> getOrderedCategories() {
        Map<String, ImageCategory> total = new LinkedHashMap<>();
        // With one item or none in total the all tab is left out; the other category is always
        // added last, even when empty.
        if (allCategory.getItemCount() > 1) {
            total.put(allCategory.getKey(), allCategory);
        }
        total.putAll(categories);
        total.put(otherCategory.getKey(), otherCategory);
        return total;
    }
    
    public int getCategoryCount() {
        int count = 0;
        for (String key : categories.keySet()) {
            count ++;
        }
        return count;
    }
    
    public ImageCategory getCategory(String key) {
        return categories.get(key);
    }
    
    public ImageCategory getOtherCategory() {
        return otherCategory;
    }
    
    public boolean hasCategory(String category) {
        if (categories.keySet().contains(category)) {
            return true;
        }
        return false;
    }
    
    public void putCategory(String key, ImageCategory imageCategory) {
        categories.put(key, imageCategory);
    }
}
