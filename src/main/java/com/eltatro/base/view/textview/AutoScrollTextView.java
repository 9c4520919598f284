/*
 * Draws its text as an endless horizontal marquee in place of the normal TextView rendering. Size
 * changes and text changes both rerun init, which records the view width, the text width and a
 * baseline. onDraw tiles copies of the text from textX rightward and, while scrolling is on, moves
 * textX left each frame and requests another draw. startScroll and stopScroll only switch that
 * motion on and off.
 */
package com.eltatro.base.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class AutoScrollTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isScrolling = false;
    private Paint paint; //画笔
    private String textContent; //显示的内容
    private float scrollSpeed = 2.2f;//滚动速度
    private float textGap = 20.0f;//循环文字间的间隔
    private float textX; //此测量值会不断在负向变化
    private float textY; //Y坐标
    private float viewWidth;//控件宽度
    private float textLength;//文字长度会变化，用户设置的textSize,和content的改变都会改变此值

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * paint and textContent are set only here, so onDraw relies on onSizeChanged or onTextChanged
     * having run first.
     */
    private void init() {
        AppMethodBeat.i(7847);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27036, new Class[0]).isSupported) {
            AppMethodBeat.o(7847);
            return;
        }
        setSingleLine();
        //获取画笔
        paint = getPaint();

        // Starting textX at the view width puts the first copy just past the right edge, so
        // scrolling brings it in from the right.
        textX = viewWidth = getWidth();

        // The text size stands in for the baseline, placing the glyphs roughly one text height
        // down from the top.
        textY = getTextSize();

        textContent = getText().toString();

        textLength = paint.measureText(textContent);
        AppMethodBeat.o(7847);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(7845);
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 27034, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7845);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        init();
        AppMethodBeat.o(7845);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        AppMethodBeat.i(7846);
        if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, 27035, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7846);
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        init();
        AppMethodBeat.o(7846);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(7850);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 27039, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(7850);
            return;
        }
        // super.onDraw is not called, so only these copies appear. They are spaced one period
        // (textLength + textGap) apart until the next one would start at or past the right edge.
        float tempX = textX;
        canvas.drawText(textContent, tempX, textY, paint);
        while ((tempX += textLength + textGap) < viewWidth) {
            canvas.drawText(textContent, tempX, textY, paint);
        }
        if (!isScrolling) {
            AppMethodBeat.o(7850);
            return;
        }

        textX -= scrollSpeed;
        // Wraps after a full period. With textLength 100 and gap 20, textX at -121 becomes -1,
        // which draws the same picture one tile over, so the loop looks seamless.
        if (textX < -textLength - textGap) {
            textX += (textLength + textGap);
        }
        // Invalidating from inside onDraw schedules the next frame, so the motion continues until
        // stopScroll clears the flag; the speed is in pixels per frame.
        invalidate();
        AppMethodBeat.o(7850);
    }

    /**
     * Speed and gap take effect on the next frame; neither one triggers a redraw or a re-measure.
     */
    public AutoScrollTextView setScrollSpeed(float speed) {
        scrollSpeed = speed;
        return this;
    }

    public AutoScrollTextView setTextGap(float gap) {
        textGap = gap;
        return this;

    }

    public AutoScrollTextView startScroll() {
        AppMethodBeat.i(7848);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27037, new Class[0]);
        if (result.isSupported) {
            AutoScrollTextView patched = (AutoScrollTextView) result.result;
            AppMethodBeat.o(7848);
            return patched;
        }
        isScrolling = true;
        invalidate();
        AppMethodBeat.o(7848);
        return this;
    }

    public AutoScrollTextView stopScroll() {
        AppMethodBeat.i(7849);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27038, new Class[0]);
        if (result.isSupported) {
            AutoScrollTextView patched = (AutoScrollTextView) result.result;
            AppMethodBeat.o(7849);
            return patched;
        }
        isScrolling = false;
        invalidate();
        AppMethodBeat.o(7849);
        return this;
    }

}
