/*
 * A horizontal row with a weighted progress bar and a label. setProgressRange stores the two
 * fractions and moves the bar to the start; startAnimation then sweeps the bar from the first
 * fraction to the second until stopped. Only one animator is kept: starting again cancels the
 * previous one, and detaching from the window cancels it too.
 */
package ctrip.android.imkit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IMTextUtil;

/**
 * A thin progress bar that runs over and over between two fractions while something loads (a
 * translation), with a label after it that can be hidden.
 */
public class ChatLoadingView extends LinearLayout {
    /**
     * Bar maximum; fractions are scaled by this, so 0.35 gives progress 350.
     */
    private static final int MAX = 1000;

    private final ProgressBar progressBar;
    private final TextView textView;
    private float fromFraction = 0f;
    private float toFraction = 1f;
    private ValueAnimator animator;

    public ChatLoadingView(Context context) {
        this(context, null);
    }

    public ChatLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(MAX);
        // Width 0 with weight 1 lets the bar take all width the label leaves.
        LayoutParams barParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(progressBar, barParams);
        textView = new TextView(context);
        textView.setText(IMTextUtil.getString(R.string.key_im_servicechat_translate));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 8dp gap between bar and label.
        textParams.leftMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(textView, textParams);
    }

    /** The fractions of the bar (0 to 1) that the animation runs between. */
    public void setProgressRange(float from, float to) {
        this.fromFraction = from;
        this.toFraction = to;
        // Only moves the bar; a running animation keeps its old range until startAnimation is
        // called again.
        progressBar.setProgress((int) (from * MAX));
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void hideText() {
        textView.setVisibility(View.GONE);
    }

    public void startAnimation() {
        // Cancels any running animator first, so updates from two animators never interleave.
        stopAnimation();
        animator = ValueAnimator.ofFloat(fromFraction, toFraction);
        // Each pass lasts 1.5s and restarts from fromFraction; with 0.2 to 0.8, halfway through
        // shows progress 500.
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> progressBar.setProgress((int) ((float) animation.getAnimatedValue() * MAX)));
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animation, so it does not keep updating the bar once the view leaves
        // the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
