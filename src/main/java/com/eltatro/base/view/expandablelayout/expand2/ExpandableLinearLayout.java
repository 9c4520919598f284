/*
 * Animates a LinearLayout between its laid-out height and a shrunken height by rewriting its
 * layout-params height on each animator frame and then requesting a new layout. collapse records
 * the current height as the expanded height, so expand can only restore a height taken by an
 * earlier collapse. Because expanded starts true, expand cannot run first. The shared animator
 * field blocks any new move while one is running, and toggle picks a direction from the expanded
 * flag.
 */
package com.eltatro.base.view.expandablelayout.expand2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ExpandableLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Flips as soon as an animation starts, not when it ends, so it reports the target state while
     * the animation is still running.
     */
    private boolean expanded = true;

    /**
     * Height measured at the last collapse. It is the end value of expand and the base that
     * collapsedHeight() scales.
     */
    private int expandedHeight;

    private final int animDuration = 300;

    /** Share of the expanded height left showing when collapsed: 0 hides it all, 1/3 keeps a third. */
    private float collapseScale = 0f;

    @Nullable
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        super(context);
        AppMethodBeat.i(7056);
        init();
        AppMethodBeat.o(7056);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(7057);
        init();
        AppMethodBeat.o(7057);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(7058);
        init();
        AppMethodBeat.o(7058);
    }

    private void init() {

    }

    public void collapse() {
        AppMethodBeat.i(7062);
        // When the redirect reports the call as supported, the method returns at once. Every exit
        // path closes the trace entry opened above with the same number.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26287, new Class[0]).isSupported) {
            AppMethodBeat.o(7062);
            return;
        }
        if (!expanded) {
            AppMethodBeat.o(7062);
            return;
        }
        if (animator != null && animator.isRunning()) {
            AppMethodBeat.o(7062);
            return;
        }
        // Captured before the animator is built, because collapsedHeight() scales this value.
        expandedHeight = getHeight();
        animator = ValueAnimator.ofInt(expandedHeight, collapsedHeight());
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(7055);
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 26290, new Class[]{ValueAnimator.class}).isSupported) {
                    AppMethodBeat.o(7055);
                    return;
                }
                if (animator != null) {
                    // Sets a fixed pixel height on each frame. This needs layout params, so the
                    // view must already be in a parent, and the requestLayout below makes the new
                    // height take effect.
                    getLayoutParams().height = (int) animator.getAnimatedValue();
                }
                requestLayout();
                AppMethodBeat.o(7055);
            }
        });
        animator.start();
        expanded = false;
        AppMethodBeat.o(7062);
    }

    public void setCollapseScale(float collapseScale) {
        this.collapseScale = collapseScale;
    }

    /**
     * The cast truncates toward zero. For example, expandedHeight 500 with scale 1/3 gives 166.67,
     * which is stored as 166; a scale of 0 gives 0.
     */
    private int collapsedHeight() {
        return (int) (expandedHeight * collapseScale);
    }

    /** Collapses with the animation, or at once when animate is false. */
    public void collapse(boolean animate) {
        if (animate) {
            collapse();
        } else {
            collapseWithoutAnim();
        }
    }

    public void collapseWithoutAnim() {
        AppMethodBeat.i(7061);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26286, new Class[0]).isSupported) {
            AppMethodBeat.o(7061);
            return;
        }
        if (!expanded) {
            AppMethodBeat.o(7061);
            return;
        }
        if (animator != null && animator.isRunning()) {
            AppMethodBeat.o(7061);
            return;
        }
        expandedHeight = getHeight();
        // Reaches the same end state as collapse(), but in a single layout pass with no animator.
        getLayoutParams().height = collapsedHeight();
        requestLayout();
        expanded = false;
        AppMethodBeat.o(7061);
    }


    public void expand() {
        AppMethodBeat.i(7060);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26285, new Class[0]).isSupported) {
            AppMethodBeat.o(7060);
            return;
        }
        if (expanded) {
            AppMethodBeat.o(7060);
            return;
        }
        if (animator != null && animator.isRunning()) {
            AppMethodBeat.o(7060);
            return;
        }
        // Runs from the scaled height back to the stored expandedHeight. The view ends at that
        // fixed pixel height, even if its content has changed since the collapse.
        animator = ValueAnimator.ofInt(collapsedHeight(), expandedHeight);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(7054);
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 26289, new Class[]{ValueAnimator.class}).isSupported) {
                    AppMethodBeat.o(7054);
                    return;
                }
                if (animator != null) {
                    getLayoutParams().height = (int) animator.getAnimatedValue();
                }
                requestLayout();
                AppMethodBeat.o(7054);
            }
        });
        animator.start();
        expanded = true;
        AppMethodBeat.o(7060);
    }


    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(7063);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26288, new Class[0]).isSupported) {
            AppMethodBeat.o(7063);
            return;
        }
        super.onDetachedFromWindow();
        // Stops a running animation so its listener no longer resizes the detached view. expanded
        // keeps the target value it was given when the animation started.
        if (animator != null) {
            animator.cancel();
        }
        AppMethodBeat.o(7063);
    }


    public void toggle() {
        AppMethodBeat.i(7059);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26284, new Class[0]).isSupported) {
            AppMethodBeat.o(7059);
            return;
        }
        // A toggle during a running animation does nothing, since both branches return early while
        // the animator runs.
        if (expanded) {
            collapse();
        } else {
            expand();
        }
        AppMethodBeat.o(7059);
    }
}
