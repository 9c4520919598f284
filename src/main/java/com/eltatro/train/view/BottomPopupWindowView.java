/*
 * Builds a full-size mask under a bottom-aligned column that holds the popup content above the
 * fixed base view. showPopouView and disMissPopupView flip showContent and call slide, which
 * animates the content's translationY between its own height and zero, with one animator at a time
 * kept in slideAnimator. The optional AnimatorListener is told the start offset before each slide
 * and the end offset when the animation reaches it.
 */
package com.eltatro.train.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Bottom bar with a panel that pops up above it: the base view (setBaseView) is always shown at
 * the bottom; showPopouView slides the content view (setContextView) up over a dimmed mask and
 * disMissPopupView slides it back. A tap on the mask runs the listener of
 * setBottomPopouViewOnClick. The AnimatorListener hears the panel height at the start and end of
 * each slide.
 */
public class BottomPopupWindowView extends FrameLayout {
    private static final int MASK_COLOR = Color.parseColor("#66000000");
    /**
     * Length of each slide, in milliseconds.
     */
    private static final long DURATION = 250;

    private final View maskView;
    private final FrameLayout contentContainer;
    private final FrameLayout baseContainer;
    private AnimatorListener animatorListener;
    private boolean showContent = false;
    private ValueAnimator slideAnimator;

    public BottomPopupWindowView(Context context) {
        this(context, null);
    }

    public BottomPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setVisibility(GONE);
        // Added first, so the mask lies under the panel column and covers the rest of this view.
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout sheetLayout = new LinearLayout(context);
        sheetLayout.setOrientation(LinearLayout.VERTICAL);
        contentContainer = new FrameLayout(context);
        contentContainer.setVisibility(GONE);
        // Clickable so taps on the panel are used up there and do not reach the mask beneath,
        // whose click listener would otherwise run.
        contentContainer.setClickable(true);
        baseContainer = new FrameLayout(context);
        // The content sits above the base in the column and is drawn before it, so while pushed
        // down it slides out from behind the base bar.
        sheetLayout.addView(contentContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sheetLayout.addView(baseContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutParams sheetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.BOTTOM;
        addView(sheetLayout, sheetParams);
    }

    public void setBaseView(View view) {
        // Each setter replaces what its frame held, and passing null leaves the frame empty.
        baseContainer.removeAllViews();
        if (view != null) {
            baseContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setContextView(View view) {
        contentContainer.removeAllViews();
        if (view != null) {
            contentContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setAnimatorListener(AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    public void setBottomPopouViewOnClick(View.OnClickListener listener) {
        maskView.setOnClickListener(listener);
    }

    public boolean isShowContent() {
        return showContent;
    }

    public void showPopouView() {
        // A call while the panel is already open does nothing, and disMissPopupView likewise does
        // nothing while it is closed.
        if (showContent) {
            return;
        }
        showContent = true;
        maskView.setVisibility(VISIBLE);
        contentContainer.setVisibility(VISIBLE);
        // Measured here at this view's width because the frame was GONE and has no laid-out height
        // yet. The measured height is where the slide starts; for example, a 300 px panel animates
        // translationY from 300 to 0.
        contentContainer.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        slide(contentContainer.getMeasuredHeight(), 0, false);
    }

    public void disMissPopupView() {
        if (!showContent) {
            return;
        }
        showContent = false;
        // The mask goes at once; only the panel is animated away.
        maskView.setVisibility(GONE);
        slide(0, contentContainer.getHeight(), true);
    }

    private void slide(final int from, final int to, final boolean hideAtEnd) {
        if (animatorListener != null) {
            animatorListener.startValue(from);
        }
        // Cancelling the previous slide keeps two animators from writing translationY at the same
        // time.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        slideAnimator = animator;
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                contentContainer.setTranslationY(value);
                // An animator that runs to its end delivers to as its final value; that frame
                // hides the panel after a dismiss and tells the listener.
                if (value == to) {
                    if (hideAtEnd) {
                        contentContainer.setVisibility(GONE);
                        // The translation is reset so the next show starts from a fresh
                        // measurement rather than from a leftover offset.
                        contentContainer.setTranslationY(0);
                    }
                    if (animatorListener != null) {
                        animatorListener.endValue(to);
                    }
                }
            }
        });
        animator.start();
    }
}
