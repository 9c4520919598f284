/*
 * Shows a tag view, clamps its anchor point into the image rect, and places the view so its circle
 * sits on that point. The tag extends left when isRight is set and right otherwise, and its text
 * is narrowed when the tag would not fit between the anchor and the image edge.
 */
package com.ctrip.basecomponents.pic.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ctrip.basecomponents.utils.ViewHelper;
import com.eltatro.train.R;

public class TagLayoutRunnable implements Runnable {
    final TagLayoutListener listener;

    TagLayoutRunnable(final TagLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.tagView.setVisibility(View.VISIBLE);
        final TextView textView = listener.tagView.findViewById(R.ViewIds.edit_image_tag_text_tv);
        ViewHelper.applyTextStyle(textView, null);
        final int measuredHeight = listener.tagView.getMeasuredHeight();
        int measuredWidth = listener.tagView.getMeasuredWidth();
        //将标签位置限制在图片区域内
        final int[] yPositions = listener.yPositions;
        final int n = yPositions[0];
        final int n2 = measuredHeight / 2;
        // Example: bottom 800, measured height 60, y 790: 790 plus 30 exceeds 800, so y becomes
        // 800 minus 30 minus 2, which is 768.
        if (n + n2 > listener.bounds.bottom) {
            yPositions[0] = (int) listener.bounds.bottom - n2 - 2;
        } else if (n - n2 < listener.bounds.top) {
            yPositions[0] = (int) listener.bounds.top + n2 + 2;
        }
        final int[] xPositions = listener.xPositions;
        // Keeps x at least one pixel beyond the radius from either side edge.
        if (xPositions[0] < listener.bounds.left + listener.radius) {
            xPositions[0] = (int) listener.bounds.left + listener.radius + 1;
        } else if (xPositions[0] > (int) listener.bounds.right - listener.radius) {
            xPositions[0] = (int) listener.bounds.right - listener.radius - 1;
        }
        //空间不足时缩小文字宽度
        if (listener.isRight) {
            // Space from the image's left edge to the right side of the circle, e.g. left 0, x
            // 150, radius 10 gives 160; if the tag is wider, the text gets that space minus the
            // fixed widths.
            int n3 = xPositions[0] - (int) listener.bounds.left + listener.radius;
            if (n3 < listener.tagView.getMeasuredWidth()) {
                n3 -= listener.totalWidth;
                final ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.width = n3;
                textView.setLayoutParams(layoutParams);
                measuredWidth = n3 + listener.totalWidth;
            }
            // The right edge lands at x plus the radius, so the circle centres on x; vertical
            // centring uses the fixed tag height, not the measured one.
            listener.tagView.setX((float) (xPositions[0] + listener.radius - measuredWidth));
            listener.tagView.setY((float) (yPositions[0] - listener.tagHeight / 2));
        } else {
            // Mirror case: space from the circle's left side to the image's right edge.
            int n4 = (int) listener.bounds.right - xPositions[0] + listener.radius;
            if (n4 < listener.tagView.getMeasuredWidth()) {
                n4 -= listener.totalWidth;
                final ViewGroup.LayoutParams layoutParams2 = textView.getLayoutParams();
                layoutParams2.width = n4;
                textView.setLayoutParams(layoutParams2);
            }
            listener.tagView.setX((float) (xPositions[0] - listener.radius));
            listener.tagView.setY((float) (yPositions[0] - listener.tagHeight / 2));
        }
    }
}
