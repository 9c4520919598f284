/*
 * Waits for the first global layout after a tag view is added, then unregisters itself and
 * schedules a TagLayoutRunnable 100 ms later to position the tag. Its fields carry the placement
 * inputs from addStickerTagView, with the anchor coordinates in one-element arrays that the
 * runnable rewrites.
 */
package com.ctrip.basecomponents.pic.edit;

import android.graphics.RectF;
import android.view.ViewTreeObserver;

import com.ctrip.basecomponents.pic.edit.tags.CTImageEditTagView;

public class TagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CTImageEditView outer;
    final ViewTreeObserver observer;
    final CTImageEditTagView tagView;
    final int[] yPositions;
    final RectF bounds;
    final int[] xPositions;
    final int radius;
    final boolean isRight;
    final int totalWidth;
    final int tagHeight;

    TagLayoutListener(final CTImageEditView outer, final ViewTreeObserver observer, final CTImageEditTagView tagView,
                      final int[] yPositions, final RectF bounds, final int[] xPositions, final int radius, final boolean isRight, final int totalWidth, final int tagHeight) {
        this.outer = outer;
        this.observer = observer;
        this.tagView = tagView;
        this.yPositions = yPositions;
        this.bounds = bounds;
        this.xPositions = xPositions;
        this.radius = radius;
        this.isRight = isRight;
        this.totalWidth = totalWidth;
        this.tagHeight = tagHeight;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first keeps the positioning to a single run per tag.
        this.observer.removeOnGlobalLayoutListener(this);
        tagView.postDelayed(new TagLayoutRunnable(this), 100L);
    }

}
