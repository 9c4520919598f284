/*
 * Vertical index strip that draws one character per slot from indexStr and turns touches into
 * index selections. onSizeChanged and setIndexStr split the height into topMargin, contentHeight
 * and itemHeight. onDraw uses those values to place each character, and onTouchEvent uses them to
 * map a touch y back to a slot. On a touch the strip highlights the slot and forwards the y, the
 * character and the slot number to its parent IndexBar. It also reports the character to an
 * OnIndexChangeListener. While no touch is in progress, the slot given to
 * setRecyclerViewScrollToPosition is highlighted instead.
 */
package com.eltatro.common.business.garvoria.view.sidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.util2.BitmapUtil2;
import app.util2.DisplayUtil2;

/**
 * 字母索引侧边栏
 */
public class SideBar extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否处于点击
     */
    private boolean touching;

    private final Context context;
    /**
     * Radius in pixels of the highlight circle, taken from common_8.
     */
    private final float circleRadius;

    private Paint textPaint;
    private Paint circlePaint;

    /**
     * 要显示的字符
     */
    private String indexStr = "*ABCDEFGHIJKLMNOPQRSTUVWXYZ#";


    /**
     * 触摸时字母条目的位置 当前的选择项
     */
    private int touchIndex = -1;
    /**
     * 宽度
     */
    private int width;
    /**
     * 内容高度
     */
    private int contentHeight;


    /**
     * 顶部和底部的空隙
     */
    private int topMargin;
    /**
     * Height of one slot in pixels. Integer division leaves any remainder below the last slot.
     */
    private int itemHeight;

    //recyclerView滚动相关
    private boolean hasScrollTarget;
    /**
     * Slot highlighted while hasScrollTarget is true and no touch is in progress. It is not
     * range-checked, so an out-of-range value highlights nothing.
     */
    private int scrollPosition;


    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.circleRadius = getResources().getDimensionPixelSize(com.eltatro.train.R.dimen.common_8);
        this.context = context;
        initPaints();
    }


    /**
     * 初始化
     */
    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29004, new Class[0]).isSupported) {
            return;
        }
        // A fixed 60 dp margin until updateMarginTop replaces it with a value that depends on the
        // entry count.
        topMargin = DisplayUtil2.dipToPx(context, 60.0F);

        textPaint = new Paint();
        textPaint.setDither(true);
        // 抗锯齿
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(getResources().getDimensionPixelSize(com.eltatro.train.R.dimen.common_10));
        circlePaint = new Paint();
        circlePaint.setDither(true);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#538CFB"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 29009, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        // Each character takes one slot, and yPos is its baseline at the bottom of slot i. For
        // example, itemHeight 20 and topMargin 100 put entry 0 at 120 and entry 3 at 180.
        for (int i = 0; i < indexStr.length(); i = i + 1) {
            String index = indexStr.substring(i, i + 1);
            // x坐标等于中间-字符串宽度的一半.
            float xPos = (width - textPaint.measureText(index)) / 2;
            float yPos = itemHeight * (i + 1) + topMargin;

            boolean isTouchIndex = i == touchIndex;
            //当列表滚动时，高亮对应的项
            boolean canEnlarge = hasScrollTarget && i == scrollPosition && !touching;

            // A touched slot is highlighted only while touching is true, and the scroll target
            // only while it is false, so at most one slot is highlighted per frame.
            if ((isTouchIndex && touching) || canEnlarge) {
                Rect rect = new Rect();
                textPaint.getTextBounds(index, 0, index.length(), rect);
                int w = rect.width();
                int h = rect.height();

                // The circle is centered on the character's measured bounds, with w / 2 and h / 2
                // as integer halves. For example, xPos 10 and w 7 give cx = 10 + 3 + 1 = 14.
                float cx = xPos + w / 2 + 1;
                float cy = yPos - circleRadius + h / 2 + 2;
                canvas.drawCircle(cx, cy, this.circleRadius, circlePaint);
                // "*" is drawn as an icon instead of text: white when highlighted and gray
                // otherwise, in both cases 3 dp left and 11 dp up from the text position.
                if (index.equalsIgnoreCase("*")) {
                    Bitmap selectBitmap = BitmapUtil2.loadDrawableBitmap(this.context, com.eltatro.train.R.drawable.ic_svg_hot_white);
                    canvas.drawBitmap(selectBitmap, xPos - DisplayUtil2.dipToPx(this.context, 3.0F), yPos - DisplayUtil2.dipToPx(this.context, 11.0F), null);
                } else {
                    // textPaint is shared by every slot, so its color is set right before each
                    // drawText rather than once per frame.
                    textPaint.setColor(Color.WHITE);

                    canvas.drawText(index, xPos, yPos, textPaint);
                }
            } else {
                if (index.equalsIgnoreCase("*")) {
                    Bitmap unSelectBitmap = BitmapUtil2.loadDrawableBitmap(this.context, com.eltatro.train.R.drawable.ic_svg_hot_gray);
                    canvas.drawBitmap(unSelectBitmap, xPos - DisplayUtil2.dipToPx(this.context, 3.0F), yPos - DisplayUtil2.dipToPx(this.context, 11.0F), null);
                } else {
                    textPaint.setColor(Color.BLACK);

                    canvas.drawText(index, xPos, yPos, textPaint);

                }
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 29007, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Keeps the default View measurement. The slot layout depends only on the size later
        // delivered to onSizeChanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 29008, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // indexStr must be non-empty here, or the division throws ArithmeticException. For
        // example, h 740 and topMargin 100 give contentHeight 540, and 540 / 27 = 20. setIndexStr
        // recomputes both for a later topMargin change.
        contentHeight = (h - topMargin * 2);
        width = w;
        itemHeight = contentHeight / indexStr.length();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 29010, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Maps the touch y to an entry. For example, with y 310, topMargin 100,
        // contentHeight 540 and 27 entries: 210 / 540 * 27 = 10.5, which gives 10. The int cast
        // truncates toward zero, so a touch just above the content also gives 0.
        final int currentIndex = (int) ((event.getY() - topMargin) / contentHeight * indexStr.toCharArray().length);

        // ACTION_DOWN has no break, so after it marks touching and redraws it continues into the
        // ACTION_MOVE handling with the same index.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                textPaint.setColor(Color.BLACK);
                invalidate();
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // touchIndex is stored even when it is out of range, in which case no slot matches
                // and nothing is highlighted.
                touchIndex = currentIndex;
                // The parent and the listener are notified only for a valid slot. getParent() is
                // cast to IndexBar, so this view must sit directly inside one or a
                // ClassCastException is thrown.
                if (currentIndex >= 0 && currentIndex < indexStr.length()) {
                    ((IndexBar) getParent()).setDrawData(event.getY(), String.valueOf(indexStr.toCharArray()[currentIndex]), currentIndex);
                    if (listener != null) {
                        listener.onIndexChanged(indexStr.substring(currentIndex, currentIndex + 1));
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = true;
                // Lifting or cancelling hides the parent's bubble without calling the listener, so
                // the last reported character remains the selection.
                touchIndex = currentIndex;
                ((IndexBar) getParent()).setTagStatus(false);
                textPaint.setColor(Color.GRAY);
                invalidate();
                break;
        }
        // Every event is consumed, so the later MOVE and UP events of the same gesture keep
        // arriving here.
        return true;
    }

    // 滑动选择项回调
    public interface OnIndexChangeListener {
        /**
         * Called with a one-character string on each move that lands on a valid slot, including
         * repeated moves within the same slot.
         */
        void onIndexChanged(String indexStr);
    }

    // 添加外部需要实现的接口
    private OnIndexChangeListener listener;

    /**
     * A null listener is allowed, because onTouchEvent checks for it before each call.
     */
    public void setIndexChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Recomputes topMargin, and once laid out also contentHeight and itemHeight, then redraws.
     */
    public void setIndexStr(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 29005, new Class[]{String.class}).isSupported) {
            return;
        }
        this.indexStr = str;
        updateMarginTop();
        // Before layout getHeight() is 0, so these values are left for onSizeChanged to compute.
        // An empty string keeps the previous itemHeight.
        if (getHeight() > 0 && indexStr.length() > 0) {
            contentHeight = (getHeight() - topMargin * 2);
            itemHeight = contentHeight / indexStr.length();
        }
        invalidate();
    }

    /**
     * 列表滚动到指定位置时，记录需要高亮的项
     */
    public void setRecyclerViewScrollToPosition(boolean hasAtIndex, int position) {
        // Does not invalidate, so the new highlight appears at the next redraw. Clearing touching
        // makes onDraw show the scroll target rather than the last touched slot.
        this.hasScrollTarget = hasAtIndex;
        this.scrollPosition = position;
        touching = false;
    }

    /**
     * 根据还有几个字母就设置距离顶部有多高
     */
    public void updateMarginTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29006, new Class[0]).isSupported) {
            return;
        }
        //ActionBar高度
        int actionBarHeight = 0;
        final TypedValue tv = new TypedValue();
        // If the theme resolves no action bar size, actionBarHeight stays 0 and the full display
        // height is used.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        int h = indexStr.length();
        // Fewer entries give a larger margin. For example, 28 entries give p = 7 / 42 = 1/6, so a
        // 1920 px display with a 168 px action bar gets topMargin (1920 - 168) / 6 = 292. With 7
        // entries p is 1/3.
        float p = 7.0F / (h + 14.0F);

        Point size = new Point();
        WindowManager windowManager =  (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(size);
        // The margin comes from the display size, not this view's height, so the slots shift when
        // the view does not span the screen.
        topMargin = (int) ((size.y - actionBarHeight) * p);
    }

}
