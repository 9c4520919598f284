/*
 * Keeps the pages the pager removes in scrap lists keyed by view type, and reuses them.
 * destroyItem files each removed view under getItemViewType of its position. instantiateItem takes
 * the newest view of the type it needs and hands it to getView as convertView. The object returned
 * to the pager is the view itself, which is what isViewFromObject compares.
 */
package com.ctrip.ibu.framework.baseview.widget.viewpager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter whose pages are plain views: a page removed from the pager is kept and handed back
 * to getView as convertView for the next page of the same view type.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final SparseArray<List<View>> scrapViews = new SparseArray<>();

    public abstract View getView(int position, @Nullable View convertView, ViewGroup container);

    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int type = getItemViewType(position);
        View convertView = null;
        List<View> scrap = scrapViews.get(type);
        if (scrap != null && !scrap.isEmpty()) {
            // Taking the last entry means no other elements shift; with no list or an empty one,
            // convertView stays null and getView must build a new page.
            convertView = scrap.remove(scrap.size() - 1);
        }
        View view = getView(position, convertView, container);
        // A view returned by getView may still be attached to another parent, and addView throws
        // for a view that already has one, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        int type = getItemViewType(position);
        List<View> scrap = scrapViews.get(type);
        if (scrap == null) {
            scrap = new ArrayList<>();
            scrapViews.put(type, scrap);
        }
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
