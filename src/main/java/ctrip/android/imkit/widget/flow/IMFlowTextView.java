/*
 * A text view that reveals its text step by step, typewriter style. Callers set or append text,
 * and the view stores the full string plus a span copy. A single posted runnable then lengthens
 * the visible prefix by a computed step at each delay, until the whole text shows and the listener
 * is told. The set methods call release first to cancel any pending step, while
 * appendTextSpanAnimate continues from the current state. Each method guarded by PatchProxy
 * returns at once when that call reports itself supported.
 */
package ctrip.android.imkit.widget.flow;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.kit.widget.IMTextView;

public class IMFlowTextView extends IMTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String mTotalText;
    private SpannableStringBuilder mTotalSpan;
    private int mShowIndex;
    /**
     * Wait between two reveal steps, which may each add several characters.
     */
    private long delayPerWord = 50; //默认50毫秒
    private boolean isFlowRunning;
    private IMFlowViewShowListener listener;

    private static final String TAG = "IMFlowTextView";
    private static final long totalCostTime = 800;
    /**
     * Divisor that spreads the remaining characters over about this many steps.
     */
    private static final long defaultTimes = 16;
    /**
     * Characters added per step; calculateStepForOnce keeps it at least 1.
     */
    private int stepOnce = 1;
    private long startTime;

    public IMFlowTextView(Context context) {
        super(context);
    }

    public IMFlowTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void calculateStepForOnce() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41114, new Class[0]).isSupported) {
            return;
        }
        // Uses only the part not yet shown: 100 left gives 100 / 16 = 6 per step, 20 left gives 1,
        // and none left also gives 1.
        int i = mTotalText != null ? mTotalText.length() : 0;
        i = i - mShowIndex;
        if (i <= 0) {
            stepOnce = 1;
        } else {
            stepOnce = (int) (i / defaultTimes);
            stepOnce = stepOnce <= 1 ? 1 : stepOnce;
        }
    }

    private void enableCursor(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 41115,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        setFocusable(enable);
        setClickable(enable);
        setCursorVisible(true);
        requestFocus();
    }

    /**
     * 通知开始执行动画
     */
    private void notifyAnimate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41111, new Class[0]).isSupported) {
            return;
        }
        // startTime is refreshed on every call. If a flow is already running, the call only
        // returns, so appended text is picked up by the running loop with the old step size.
        startTime = System.currentTimeMillis();
        if (isFlowRunning) {
            return;
        }
        enableCursor(true);
        calculateStepForOnce();
        isFlowRunning = true;
        post(showRunnable);
    }

    private void showText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41112, new Class[0]).isSupported) {
            return;
        }
        // Reached once the index covers the whole text; the loop stops by not reposting.
        if (mTotalText.length() <= mShowIndex) {
            isFlowRunning = false;
            if (listener != null) {
                listener.done(IMFlowTextView.this);
            }
            long endTime = System.currentTimeMillis();
        } else {
            isFlowRunning = true;
            mShowIndex += stepOnce;
            // The span is used only while its content matches the plain text, which keeps styling.
            // A left-over or mismatched span falls back to the plain string.
            CharSequence source = TextUtils.equals(mTotalSpan, mTotalText) ? mTotalSpan : mTotalText;
            // The index can overshoot by up to stepOnce - 1, so it is clamped. With length 10 and
            // step 3 it shows 3, 6, 9, then all 10, and the next run finishes.
            if (mShowIndex < mTotalText.length()) {
                setText(source.subSequence(0, mShowIndex));
            } else {
                setText(source.subSequence(0, mTotalText.length()));
            }
            postDelayed(showRunnable, delayPerWord);
        }
    }

    /**
     * One shared instance, so removeCallbacks in release can cancel the pending step.
     */
    private final Runnable showRunnable = IMFlowTextView.this::showText;

    public void setDelay(long delay) {
        delayPerWord = delay;
    }

    public void setOnTypeListener(IMFlowViewShowListener listener) {
        this.listener = listener;
    }

    /**
     * Starts from an empty view and animates the whole text; null is treated as empty.
     */
    public void setTextAnimate(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 41107,
                new Class[]{String.class}).isSupported) {
            return;
        }
        release(null);
        mTotalText = text != null ? text : "";
        mTotalSpan = new SpannableStringBuilder(text != null ? text : "");
        notifyAnimate();
    }

    /**
     * Like setTextAnimate, but the span keeps any styling of the given text.
     */
    public void setTextSpanAnimate(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 41108,
                new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        release(null);
        mTotalSpan = new SpannableStringBuilder(text);
        mTotalText = text != null ? text.toString() : "";
        notifyAnimate();
    }

    /**
     * The preview appears at once and the index starts after it. For example, preview "Hi" with
     * append " there" shows "Hi" and animates from index 2 to 8. An existing span is not rebuilt
     * here.
     */
    public void appendTextAnimate(CharSequence previewText, CharSequence appendText) {
        if (PatchProxy.proxy(new Object[]{previewText, appendText}, this, changeQuickRedirect, false, 41109,
                new Class[]{CharSequence.class, CharSequence.class}).isSupported) {
            return;
        }
        release(previewText);
        if (!TextUtils.isEmpty(previewText)) {
            mTotalText = previewText.toString();
            mShowIndex = mTotalText.length();
        }
        if (!TextUtils.isEmpty(appendText)) {
            mTotalText = mTotalText + appendText;
        }
        if (mTotalSpan == null) {
            mTotalSpan = new SpannableStringBuilder(mTotalText);
        }
        notifyAnimate();
    }

    /**
     * Does not reset. With no stored text, whatever is on screen counts as already shown, and
     * appending to the span keeps it equal to mTotalText.
     */
    public void appendTextSpanAnimate(CharSequence appendText) {
        if (PatchProxy.proxy(new Object[]{appendText}, this, changeQuickRedirect, false, 41110,
                new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(mTotalText)) {
            mTotalText = getText().toString();
            mShowIndex = mTotalText.length();
        }
        if (mTotalSpan == null) {
            mTotalSpan = new SpannableStringBuilder(getText());
        }
        String realText = "";
        if (appendText != null) {
            realText = appendText.toString();
            mTotalSpan.append(appendText);
        }

        if (!TextUtils.isEmpty(realText)) {
            mTotalText = mTotalText + realText;
        }
        notifyAnimate();
    }

    /**
     * Shows previewText at once, clears the index and text, and drops any pending step; mTotalSpan
     * is left as it is.
     */
    public void release(CharSequence previewText) {
        if (PatchProxy.proxy(new Object[]{previewText}, this, changeQuickRedirect, false, 41113,
                new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        setText(previewText);
        isFlowRunning = false;
        mShowIndex = 0;
        mTotalText = "";
        if (showRunnable != null) {
            removeCallbacks(showRunnable);
        }
    }

}
