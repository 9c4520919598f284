package ctrip.android.reactnative.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of a hybrid page's activity. A page that renders before it shows (pre-render) starts
 * outside the screen, to the right or below, and slides into place when it is shown.
 */
public class CRNContainerLayout extends FrameLayout {

    private boolean mSupportPreRender;
    private boolean mHorizontalSlide = true;
    private boolean mSlidIn;

    public CRNContainerLayout(Context context) {
        super(context);
    }

    public CRNContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportPreRender(boolean supportPreRender) {
        mSupportPreRender = supportPreRender;
        requestLayout();
    }

    public void setHorizontalSlide(boolean horizontalSlide) {
        mHorizontalSlide = horizontalSlide;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Until it slides in, a pre-rendering page waits one screen away.
        if (mSupportPreRender && !mSlidIn) {
            if (mHorizontalSlide) {
                setTranslationX(right - left);
            } else {
                setTranslationY(bottom - top);
            }
        }
    }

    public void slide2CorrectPosition(int durationMS) {
        mSlidIn = true;
        animate().translationX(0).translationY(0).setDuration(durationMS).start();
    }
}
