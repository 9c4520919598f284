/*
 * Holds one category of images as ordered sections, framed by a leading and a trailing section
 * made at construction. getSections returns a fresh map with the leading section first and the
 * trailing one last, each only when it has items, and the registered sections between them in
 * insertion order. The item count is kept apart from the sections and changes only through
 * incrementItemCount and setItemCount.
 */
package com.ctrip.basecomponents.gallery.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 分组
 */
public class ImageCategory {

    private String                        title;
    private String key;

    private int                           itemCount;
    private ImageSection leadingSection, trailingSection;
    private Map<String, ImageSection> sections;
    
    /**
     * Both built-in sections take the category key as their title; popularKey and otherKey become
     * their keys.
     */
    public ImageCategory(String title, String key, String popularKey, String otherKey) {
        trailingSection = new ImageSection(key, otherKey);
        leadingSection = new ImageSection(key, popularKey);
        sections = new LinkedHashMap<>();

        this.title = title;
        this.key = key;
    }

    public void incrementItemCount() {
        itemCount ++;
    }

    public Map<String, ImageSection> getSections() {
        Map<String, ImageSection> total = new LinkedHashMap<>();
        if (leadingSection.getItemCount() > 0) {
            total.put(leadingSection.getKey(), leadingSection);
        }
        total.putAll(sections);
        if (trailingSection.getItemCount() > 0) {
            total.put(trailingSection.getKey(), trailingSection);
        }
        return total;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getKey() {
        return key;
    }

    /**
     * Looks only in the registered sections; the leading and trailing sections are reached through
     * their own getters.
     */
    public ImageSection getSection(String key) {
        return sections.get(key);
    }
    
    public ImageSection getTrailingSection() {
        return trailingSection;
    }
    
    public ImageSection getLeadingSection() {
        return leadingSection;
    }

    public boolean hasSection(String key) {
        if (sections.keySet().contains(key)) {
            return true;
        }
        return false;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void putSection(String key, ImageSection imageSection) {
        sections.put(key, imageSection);
    }
    
}
