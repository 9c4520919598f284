/*
 * Cycles through a string array in a TextSwitcher, showing one entry per message handled by an
 * internal Handler. Callers chain bindData, isLoop and the animation and color setters, then call
 * startScroll. Each handled message shows the next entry and queues the following one after
 * scrollDelay. Detaching from the window cancels the queued message and remembers whether one was
 * pending; reattaching resumes after one delay. The text color lives in a field so that views
 * created by makeView and the view shown on each tick both get it.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class IntegralTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final long defaultDelay = 1000;
    private final Context context;
    private String[] data;
    private long scrollDelay = 1000;
    /**
     * Counts the entries shown so far. The shown index is this value modulo data.length, so while
     * looping it keeps growing past the array size.
     */
    private int currentIndex = 0;
    private boolean loop = true;
    private boolean scrollPaused = false;
    /**
     * As an ARGB int, -1 is opaque white.
     */
    private int textColor = -1;

    public IntegralTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6399);
        this.context = context;
        // setFactory has the switcher build its child views through makeView right away. Those
        // views therefore start with the default textColor until setTextColor recolors them.
        setFactory(this);
        AppMethodBeat.o(6399);
    }

    /**
     * currentIndex is not reset here, so a rebound array continues from the old count modulo its
     * new length.
     */
    public IntegralTextSwitcher bindData(String[] data) {
        this.data = data;
        return this;
    }

    public IntegralTextSwitcher isLoop(boolean isLoop) {
        loop = isLoop;
        return this;
    }

    @Override
    public View makeView() {
        AppMethodBeat.i(6404);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25659,
                new Class[0]);
        if (patchResult.isSupported) {
            View patchedView = (View) patchResult.result;
            AppMethodBeat.o(6404);
            return patchedView;
        }
        TPI18nTextView textView = new TPI18nTextView(context);
        textView.setFontFamily(getContext().getString(R.string.font_inter_semibold));
        //这里可以设置TextVew的 字体大小 居中 , 或者其他属性
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(textColor);
        //返回这个 textView
        AppMethodBeat.o(6404);
        return textView;
    }

    /**
     * Takes an animation resource id and returns this for chaining. The inner
     * setInAnimation(animation) call resolves to the framework overload that takes an Animation.
     */
    public IntegralTextSwitcher setInAnimation(int inAnimId) {
        AppMethodBeat.i(6400);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(inAnimId)}, this,
                changeQuickRedirect, false, 25655, new Class[]{int.class});
        if (patchResult.isSupported) {
            IntegralTextSwitcher patchedSwitcher = (IntegralTextSwitcher) patchResult.result;
            AppMethodBeat.o(6400);
            return patchedSwitcher;
        }
        Animation animation = AnimationUtils.loadAnimation(context, inAnimId);
        setInAnimation(animation);
        AppMethodBeat.o(6400);
        return this;
    }

    public IntegralTextSwitcher setOutAnimation(int outAnimId) {
        AppMethodBeat.i(6401);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(outAnimId)}, this,
                changeQuickRedirect, false, 25656, new Class[]{int.class});
        if (patchResult.isSupported) {
            IntegralTextSwitcher patchedSwitcher = (IntegralTextSwitcher) patchResult.result;
            AppMethodBeat.o(6401);
            return patchedSwitcher;
        }
        Animation animation = AnimationUtils.loadAnimation(context, outAnimId);
        setOutAnimation(animation);
        AppMethodBeat.o(6401);
        return this;
    }

    public IntegralTextSwitcher setTextColor(int textColor) {
        AppMethodBeat.i(6402);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(textColor)}, this,
                changeQuickRedirect, false, 25657, new Class[]{int.class});
        if (patchResult.isSupported) {
            IntegralTextSwitcher patchedSwitcher = (IntegralTextSwitcher) patchResult.result;
            AppMethodBeat.o(6402);
            return patchedSwitcher;
        }
        this.textColor = textColor;
        // Children made earlier in the constructor are recolored here. Later text views read the
        // field.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(textColor);
            }
        }
        AppMethodBeat.o(6402);
        return this;
    }

    public void startScroll(long needDelayMillis) {
        AppMethodBeat.i(6403);
        if (PatchProxy.proxy(new Object[]{new Long(needDelayMillis)}, this, changeQuickRedirect, false, 25658,
                new Class[]{long.class}).isSupported) {
            AppMethodBeat.o(6403);
            return;
        }
        // The delay is stored before the empty check, so even a call that throws changes it.
        scrollDelay = needDelayMillis;
        if (data == null || data.length == 0) {
            RuntimeException runtimeException = new RuntimeException("data is empty");
            // The AppMethodBeat marker is closed before throwing so its i/o pair stays balanced.
            AppMethodBeat.o(6403);
            throw runtimeException;
        }
        // Clearing any pending message first keeps a single tick chain alive when startScroll is
        // called again.
        scrollHandler.removeMessages(0);
        scrollHandler.sendEmptyMessage(0);
        AppMethodBeat.o(6403);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollPaused) {
            scrollPaused = false;
            scrollHandler.removeMessages(0);
            scrollHandler.sendEmptyMessageDelayed(0, scrollDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This is true only if a next tick was still queued. A non-looping run that has finished
        // is therefore not resumed on reattach.
        scrollPaused = scrollHandler.hasMessages(0);
        scrollHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    private final Handler scrollHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void dispatchMessage(Message msg) {
            AppMethodBeat.i(6398);
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25660,
                    new Class[]{Message.class}).isSupported) {
                AppMethodBeat.o(6398);
                return;
            }
            super.dispatchMessage(msg);
            // Example with three entries and loop off: ticks show indices 0, 1 and 2. After the
            // third, currentIndex is 3, which equals the length, so nothing more is queued. With
            // loop on, the fourth tick shows data[0].
            int showIndex = currentIndex % data.length;
            currentIndex++;
            // setText switches to the other child view, so getCurrentView now returns the view
            // that holds the new text, and that view is colored.
            setText(data[showIndex]);
            View view = getCurrentView();
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(textColor);
            }
            // With loop on, the next tick is always scheduled. With loop off, it is scheduled only
            // until the count reaches the array length.
            if (loop || (!loop && currentIndex != data.length)) {
                sendEmptyMessageDelayed(0, scrollDelay);
            }
            AppMethodBeat.o(6398);
        }
    };
}
