/*
 * Holds the item list and its own copy of the preselected positions. TagFlowLayout reads getCount,
 * getItem, getView and getPreCheckedList once per setAdapter to build its children.
 */
package com.ctrip.basecomponents.gallery.view.flow;

import android.view.View;

import com.eltatro.base.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a TagFlowLayout its tags: one view per item, and the positions that start selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();

    public TagAdapter(List<T> datas, Set<Integer> selected) {
        this.datas = datas;
        if (selected != null) {
            checkedPositions.addAll(selected);
        }
    }

    public int getCount() {
        // A null list counts as zero items, so setAdapter builds no tags.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
