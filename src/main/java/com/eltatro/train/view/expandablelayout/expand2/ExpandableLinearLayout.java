/*
 * A LinearLayout that shows or hides its content by animating its own layout height between zero
 * and the height it had when it was last collapsed. collapse and collapseWithoutAnim store the
 * current height in the height field, and expand animates from 0 back to that stored value, so a
 * collapse must happen before an expand can restore a size. isExpanded changes as soon as an
 * animation starts, and calls made while an animator is running are ignored. Each method first
 * asks ASMUtils for a handler keyed by a string and an index, and if one is returned, that handler
 * runs instead of the method body.
 */
package com.eltatro.train.view.expandablelayout.expand2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

public class ExpandableLinearLayout extends LinearLayout implements onExpandListener {

    /**
     * This starts true, so the first call to expand returns at once and the view keeps its
     * laid-out height.
     */
    private boolean isExpanded = true;
    /**
     * 展开、收缩的动画
     */
    @Nullable
    private ValueAnimator animator;
    /**
     * This is the height in pixels recorded by the last collapse, and it stays 0 until one
     * happens.
     */
    private int height;

    /**
     * Both directions use this animation length, in milliseconds.
     */
    private int DURATION = 300;


    public ExpandableLinearLayout(Context context) {
        super(context);
        init();
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // When ASMUtils returns a handler for index 1, the call goes to that handler and nothing
        // else runs; the other methods do the same with their own index.
        if (ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 1) != null) {
            ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 1).accessFunc(1, new Object[0], this);
            return;
        }
    }

    @Override
    public void toggle() {
        if (ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 2) != null) {
            ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 2).accessFunc(2, new Object[0], this);
            return;
        }
        if (isExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * 展开
     */
    @Override
    public void expand() {
        if (ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 3) != null) {
            ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 3).accessFunc(3, new Object[0], this);
            return;
        }
        if (isExpanded) {
            return;
        }
        // Calls made during a running animation are ignored, so two animators never write the
        // layout height at the same time.
        if (null != animator && animator.isRunning()) {
            return;
        }
        // The height grows from 0 to the stored height, for example from 0 to 240 over 300 ms
        // after a collapse from 240.
        animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ASMUtils.getInterface("ff282d84cce7040c99680f6cfd52091a", 1) != null) {
                    ASMUtils.getInterface("ff282d84cce7040c99680f6cfd52091a", 1).accessFunc(1, new Object[]{animation}, this);
                    return;
                }
                if (null != animator) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Setting the LayoutParams height does not resize the view by itself; the
                    // requestLayout below makes each frame's value take effect.
                    params.height = (int) animator.getAnimatedValue();
                }
                requestLayout();
            }
        });
        animator.start();
        // The flag is set when the animation starts, not when it ends, so during the run a new
        // call is blocked by the running check, not by the flag.
        isExpanded = true;
    }

    @Override
    public boolean isExpanded() {
        if (ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 4) != null) {
            // The handler's result is cast to boolean and returned instead of the field.
            return (boolean) ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 4).accessFunc(4, new Object[0], this);
        }

        return isExpanded;
    }

    @Override
    public void collapseWithoutAnim() {
        if (ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 5) != null) {
            ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (!isExpanded) {
            return;
        }
        if (null != animator && animator.isRunning()) {
            return;
        }
        // This does the same bookkeeping as collapse, but the height jumps straight to 0 in a
        // single layout pass.
        height = getHeight();
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = 0;
        requestLayout();
        isExpanded = false;
    }

    /**
     * 闭合折叠
     */
    @Override
    public void collapse() {
        if (ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 6) != null) {
            ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 6).accessFunc(6, new Object[0], this);
            return;
        }
        if (!isExpanded) {
            return;
        }
        if (null != animator && animator.isRunning()) {
            return;
        }
        // The height is read before any shrinking so that a later expand can restore it.
        height = getHeight();
        animator = ValueAnimator.ofInt(height, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ASMUtils.getInterface("ac283a87acd667529d8e80c3a856bac8", 1) != null) {
                    ASMUtils.getInterface("ac283a87acd667529d8e80c3a856bac8", 1).accessFunc(1, new Object[]{animation}, this);
                    return;
                }
                if (null != animator) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = (int) animator.getAnimatedValue();
                }
                requestLayout();
            }
        });

        animator.start();
        isExpanded = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 7) != null) {
            ASMUtils.getInterface("26adb2f9b32d5d2422fb2a2a7fd7bbe4", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Cancelling stops further update callbacks, so no layout requests arrive after the view
        // leaves the window, and isExpanded keeps the target state of the cancelled animation.
        super.onDetachedFromWindow();
        if (null != animator) {
            animator.cancel();
        }
    }
}
