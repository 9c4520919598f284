/*
 * Builds a horizontal row of dot indicators, one inflated item per count, and highlights one of
 * them by swapping its image. Callers set the count with setIndicators, then call create, which
 * rebuilds the children and selects index 0; setIndicatorSelect later moves the highlight.
 * indicatorViews holds the ImageViews in the same order as the children, so one position indexes
 * both. Each method first asks ASMUtils for a handler keyed by this class's string and the
 * method's index; when one is returned, the call is forwarded to it with boxed arguments and the
 * local body is skipped.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {
    /**
     * Kept for inflating the item layout in setIndicatorLayout.
     */
    private Context context;
    /**
     * The ImageView of each inflated item, in child order; cleared and refilled on every layout
     * pass.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Read only by setIndicatorLayout, so a new count has no visible effect until create runs
     * again.
     */
    private int indicatorCount;

    public IndicatorView(Context context) {
        super(context);
        this.context = context;
        setOrientation();
    }

    public IndicatorView(Context context, @Nullable AttributeSet
            attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation();
    }

    public IndicatorView(Context context,
                         @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation();
    }

    /**
     * Stores the count only; nothing is rebuilt until create is called.
     */
    public void setIndicators(int size) {

        if (ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 1) != null) {
            ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 1).accessFunc(1, new Object[]{new Integer(size)}, this);
            return;
        }

        indicatorCount = size;
    }

    private void setOrientation() {
        if (ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 2) != null) {
            ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 2).accessFunc(2, new Object[0], this);
            return;
        }

        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void create() {
        if (ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 3) != null) {
            ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // Layout must come before selection, because setIndicatorSelect walks indicatorViews; on
        // an empty list it would mark nothing.
        setIndicatorLayout();
        setIndicatorSelect(0);
    }

    private void setIndicatorLayout() {
        if (ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 4) != null) {
            ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 4).accessFunc(4, new Object[0], this);
            return;
        }

        // Clearing both the children and the list keeps them in step when create is called again;
        // without it a second call would append a second set of dots.
        removeAllViews();
        indicatorViews.clear();

        for (int i = 0; i < indicatorCount; i++) {
            View indicator = View.inflate(context, R.layout.item_banner_indicator, null);
            ImageView ivIndicator = indicator.findViewById(R.id.iv_banner_indicator);
            indicatorViews.add(ivIndicator);
            addView(indicator);
        }

        // hide if only one indicator
        if (indicatorCount == 1) {
            setVisibility(GONE);
        } else {
            // A count of 0 also lands here, leaving a visible but empty row.
            setVisibility(VISIBLE);
        }
    }

    public void setIndicatorSelect(int position) {

        if (ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 5) != null) {
            ASMUtils.getInterface("90b6616dc95bfbc0cec9faaf91d74271", 5).accessFunc(5, new Object[]{new Integer(position)}, this);
            return;
        }

        // A position outside 0..size-1 matches no index, so every dot gets the unselected image;
        // with 3 dots and position 3, all three stay unselected.
        int length = indicatorViews.size();
        for (int i = 0; i < length; i++) {
            indicatorViews.get(i).setImageResource(position == i ?
                    R.drawable.icon_indicator_selected : R.drawable.icon_indicator_not_select);
        }
    }
}
