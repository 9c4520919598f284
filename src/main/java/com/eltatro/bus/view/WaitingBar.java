/*
 * Shows a horizontal row of count CircleView dots that fade in and out to form a waiting
 * indicator. The constructor reads count, color and alpha from the WaitingBar styleable and calls
 * init, and setCount and setColor call init again to rebuild. init cancels the previous animators,
 * removes the old children and inflates one item per dot with its own starting opacity. The attach
 * and detach callbacks restart or cancel the same animator list.
 */
package com.eltatro.bus.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.CircleView;

public class WaitingBar extends LinearLayout {

    private Context context;
    private int count = 3;
    private float alpha;
    private int colorResId;
    /**
     * Holds one animator per dot; init cancels and clears it before rebuilding, so repeated setter
     * calls leave no animators running on removed views.
     */
    private final List<ObjectAnimator> animators = new ArrayList<>();

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaitingBar);
        // Indices are positions in the R.styleable.WaitingBar array; defaults are 3 dots, white
        // and 1.
        count = typedArray.getInt(2, 3);
        colorResId = typedArray.getColor(1, Color.WHITE);
        alpha = typedArray.getFloat(0, 1f);
        typedArray.recycle();

        init();
    }

    public void setCount(int count) {
      if (ASMUtils.getInterface("7998e91f6b818f7f7c7266efb9636891", 1) != null) {
        ASMUtils.getInterface("7998e91f6b818f7f7c7266efb9636891", 1).accessFunc(1, new Object[]{new Integer(count)}, this);
        return;
      }
        
        this.count = count;
        init();
    }

    public void setColor(int res) {
      if (ASMUtils.getInterface("7998e91f6b818f7f7c7266efb9636891", 2) != null) {
        ASMUtils.getInterface("7998e91f6b818f7f7c7266efb9636891", 2).accessFunc(2, new Object[]{new Integer(res)}, this);
        return;
      }
        
        this.colorResId = res;
        init();
    }

    private void init() {
      if (ASMUtils.getInterface("7998e91f6b818f7f7c7266efb9636891", 3) != null) {
        ASMUtils.getInterface("7998e91f6b818f7f7c7266efb9636891", 3).accessFunc(3, new Object[0], this);
        return;
      }
        
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        this.removeAllViews();
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        // A count of zero or less inflates no dots.
        for (int i = 0; i < count; i++) {
            View inflate = View.inflate(context, R.layout.bus_item_waitbar, null);
            CircleView circleView = (CircleView) inflate.findViewById(R.id.circle_view);
            // Opacity falls with position; with count 3 the dots start at 1.0, 0.8 and 0.6.
            float alpha = 1.0f - 0.6f * i / count;
            circleView.setColor(colorResId);
            circleView.setCircleAlpha(alpha);
            setAlphaAnimation(inflate, alpha);
            this.addView(inflate);
        }
    }

    private void setAlphaAnimation(View inflate, float alpha) {
      if (ASMUtils.getInterface("7998e91f6b818f7f7c7266efb9636891", 4) != null) {
        ASMUtils.getInterface("7998e91f6b818f7f7c7266efb9636891", 4).accessFunc(4, new Object[]{inflate,new Float(alpha)}, this);
        return;
      }
        
        // Fades from the dot's starting opacity to 0.1 and back within each 2 s run, repeating
        // without end.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(inflate, "alpha", alpha, 0.1f, alpha);
        animatorScaleX.setDuration(2000);
        animatorScaleX.setRepeatMode(ValueAnimator.REVERSE);
        animatorScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorScaleX.start();
        animators.add(animatorScaleX);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ObjectAnimator animator : animators) {
            // Only animators that are not running are started, such as those cancelled by an
            // earlier detach.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
