/*
 * setAdapter rebuilds the children, one per adapter position in order, so each child's index
 * equals its position; toggleSelect relies on that when it unselects by index. selectedPositions
 * mirrors which child views are selected. Each tap first updates both through toggleSelect, then
 * calls the listener, whose return value is ignored. The layout-params overrides give every child
 * margin params.
 */
package com.ctrip.basecomponents.gallery.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltatro.base.view.flowlayout.FlowLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A tap selects a tag (View.setSelected) and tells the
 * OnTagClickListener. With a max select count of 1 a tap moves the selection; with a higher count,
 * taps beyond it select nothing more; 0 or less means no limit. Tapping a selected tag unselects it.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * -1 until set, so taps select without limit.
     */
    private int maxSelectCount = -1;
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Selections from the previous adapter are dropped; the new adapter's preselected
        // positions are applied below.
        selectedPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (adapter.getPreCheckedList().contains(i)) {
                tagView.setSelected(true);
                selectedPositions.add(i);
            }
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs before the listener, so the listener sees the tag's new selected state.
                    toggleSelect(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void toggleSelect(View tagView, int position) {
        if (tagView.isSelected()) {
            tagView.setSelected(false);
            selectedPositions.remove(position);
            return;
        }
        // Example with max 1: position 2 is selected, and a tap on 5 unselects child 2, clears the
        // set, then selects 5.
        if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            Integer previous = selectedPositions.iterator().next();
            getChildAt(previous).setSelected(false);
            selectedPositions.clear();
        } else if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
            return;
        }
        tagView.setSelected(true);
        selectedPositions.add(position);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of any other type fail this check, and ViewGroup then converts them through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
