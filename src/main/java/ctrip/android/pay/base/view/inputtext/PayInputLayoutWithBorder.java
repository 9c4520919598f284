/*
 * A ConstraintLayout that strokes a rounded-rectangle border over its children, with an optional
 * gap in the top edge. dispatchDraw lets the children draw first, then initBg draws four straight
 * edges and four quarter arcs with the paint built in init. setStartX records where the gap ends
 * and, from the pay style config's RTL flag, which side of the top edge it sits on. setColor
 * recolours the paint.
 */
package ctrip.android.pay.base.view.inputtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import app.context.PayConfig;

public class PayInputLayoutWithBorder extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Corner radius. These field initializers run before init, so the dimensions are ready when
     * drawing uses them.
     */
    private float radius = getResources().getDimension(R.dimen.DP_4);
    private float leftOrRightMargin = getResources().getDimension(R.dimen.DP_8);
    private float lineWidth = getResources().getDimension(R.dimen.DP_1);
    private Paint mPaint;
    /**
     * -1 means an unbroken top edge. Any other value is the gap's far edge in pixels, stored with
     * the 8 dp margin already applied.
     */
    private float startX = -1f;
    @ColorInt
    private int color = ContextCompat.getColor(getContext(), R.color.pay_sdk_color_secondary_gray);
    /**
     * Set by setStartX, so initBg puts the gap on the side that was in force at the last call.
     */
    private boolean isAr = false;

    public PayInputLayoutWithBorder(Context context) {
        super(context);
        init();
    }

    public PayInputLayoutWithBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayInputLayoutWithBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 绘制圆角背景等。
     *
     * @param canvas 上下文
     */
    private void initBg(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 45636, new Class[]{Canvas.class}).isSupported) {
            return;
        }

        // Without a gap, the top edge spans between the two corner arcs.
        if (startX == -1f) {
            canvas.drawLine(radius, 0, getWidth() - radius, 0,
                    mPaint);
        } else if (isAr) {
            canvas.drawLine(radius, 0, startX, 0,
                    mPaint);
            canvas.drawLine(getWidth() - leftOrRightMargin, 0, getWidth() - radius, 0,
                    mPaint);
        } else {
            canvas.drawLine(radius, 0, leftOrRightMargin, 0,
                    mPaint);
            canvas.drawLine(startX, 0, getWidth() - radius, 0,
                    mPaint);
        }
        // Top-right corner: a 90 degree sweep from -90 (straight up) clockwise to 0.
        canvas.drawArc(getWidth() - radius * 2, 0, getWidth(), radius * 2, -90, 90, false,
                mPaint);

        // The lower edges and arcs are raised by lineWidth so the bottom stroke sits lineWidth
        // above the view's bottom.
        canvas.drawLine(getWidth(), radius, getWidth(), getHeight() - radius - lineWidth,
                mPaint);
        canvas.drawArc(getWidth() - radius * 2, getHeight() - radius * 2 - lineWidth, getWidth(), getHeight() - lineWidth, 0, 90, false,
                mPaint);

        canvas.drawLine(getWidth() - radius, getHeight() - lineWidth, radius, getHeight() - lineWidth,
                mPaint);

        canvas.drawArc(0, getHeight() - radius * 2 - lineWidth, radius * 2, getHeight() - lineWidth, 90, 90,
                false, mPaint);

        canvas.drawLine(0, getHeight() - radius - lineWidth, 0, radius,
                mPaint);

        canvas.drawArc(0, 0, radius * 2, radius * 2, 180, 90,
                false, mPaint);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 45635, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        super.dispatchDraw(canvas);
        // Running after super draws the border over the children.
        initBg(canvas);
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45634, new Class[0]).isSupported) {
            return;
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        // The stroke width equals lineWidth, which initBg uses to lift the bottom edge.
        mPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.DP_1));
    }


    public void setColor(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 45637, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // The equality check makes repeated calls with the same colour do nothing.
        if (this.color != color) {
            this.color = color;
            mPaint.setColor(color);
            requestLayout();
        }
    }


    /**
     * 设置上边框留空处的起始位置，-1 表示不留空
     */
    public void setStartX(int startX) {
        if (PatchProxy.proxy(new Object[]{new Integer(startX)}, this, changeQuickRedirect, false, 45638, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }

        // The RTL flag is read again on every call. If any link in the config chain is null, LTR
        // is assumed.
        isAr = PayConfig.INSTANCE.getPayUtils() != null && PayConfig.INSTANCE.getPayUtils().getStyleConfig() != null && PayConfig.INSTANCE.getPayUtils().getStyleConfig().isRtlOpen();
        // -1 clears the gap whatever the direction.
        if (startX == -1f) {
            this.startX = -1f;
            requestLayout();
            return;
        }
        if (isAr) {
            // Width and margin cancel, so this compares the stored value with the argument
            // directly. getWidth is read now: with width 300 and margin 8, the argument 50 stores
            // 242, while a call before layout uses a width of 0.
            if (getWidth() - leftOrRightMargin - this.startX != getWidth() - leftOrRightMargin - startX) {
                this.startX = getWidth() - leftOrRightMargin - startX;
                requestLayout();
            }
        } else {
            // Compares the argument with the stored value minus the margin, so calling 50 again
            // after 50 (stored 58) triggers no new layout.
            if (this.startX - leftOrRightMargin != startX) {
                this.startX = startX + leftOrRightMargin;
                requestLayout();
            }
        }
    }
}
