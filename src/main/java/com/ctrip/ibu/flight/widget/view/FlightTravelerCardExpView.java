/*
 * Draws a titled progress bar whose filled part, fl_exp, is sized to the fraction num/den of the
 * full track, fl_total_exp. The fill width needs the track's measured width, so while attached the
 * view listens for global layouts. The first layout after setData sizes the fill once and then
 * unregisters the listener. A later setData call still changes the title, but the bar keeps its
 * first width because onLayoutDone stays true.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class FlightTravelerCardExpView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mExpView;
    private View mTotalExpView;
    private TextView tvTitle;
    /**
     * Numerator and denominator from setData; only their quotient is used, when the bar is sized.
     */
    private float mNumerator;
    private float mDenominator;
    /**
     * Becomes true on the first layout after setData, before the width check. Sizing is therefore
     * tried at most once, even if the track is still 0 wide then.
     */
    private boolean onLayoutDone;
    /**
     * True after setData. Until then, layouts leave the bar alone and keep the listener
     * registered.
     */
    private boolean isSetDataed;

    public FlightTravelerCardExpView(Context context) {
        super(context);
        init();
    }

    public FlightTravelerCardExpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlightTravelerCardExpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5672, new Class[0]).isSupported) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.flight_layout_card_exp, this);
        tvTitle = findViewById(R.id.tv_title);
        mExpView = findViewById(R.id.fl_exp);
        mTotalExpView = findViewById(R.id.fl_total_exp);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5673, new Class[0]).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // The listener is added on each attach. Detach removes it, and so does onGlobalLayout once
        // sizing has been done.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5674, new Class[0]).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5676, new Class[0]).isSupported) {
            return;
        }
        //第一次layout
        if (!onLayoutDone && isSetDataed) {
            onLayoutDone = true;
            int totalWidth = mTotalExpView.getWidth();
            if (totalWidth != 0) {
                // Worked example with a track 400 wide: 3/4 gives rate 0.75 and width 300; 5/4
                // gives rate 1.25, capped at 400. A positive numerator over 0 gives Infinity,
                // which also fills the whole track. 0/0 gives NaN, which fails the >= test and
                // casts to width 0.
                float rate = mNumerator * 1.0f / mDenominator;
                int width = 0;
                if (rate >= 1f) {
                    width = totalWidth;
                }else{
                    width = (int) (totalWidth * rate);
                }
                // New params replace whatever fl_exp had from XML, so margins set there are
                // dropped. The height matches the parent.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
                mExpView.setLayoutParams(layoutParams);
            }
        }

        // Reached right after sizing, so the listener is removed on that same pass.
        if (onLayoutDone && isSetDataed) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Only stores the values; nothing is measured or resized until the next global layout.
     */
    public void setData(String title, float num, float den) {
        if(PatchProxy.proxy(new Object[]{title, new Float(num), new Float(den)}, this, changeQuickRedirect, false, 5675, new Class[]{String.class,Float.TYPE,Float.TYPE}).isSupported) {
          return;
        }
        tvTitle.setText(title);
        mNumerator = num;
        mDenominator = den;
        isSetDataed = true;
    }

}
