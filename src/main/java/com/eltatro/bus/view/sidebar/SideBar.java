/*
 * Draws a vertical strip of index characters, one per character of indexStr, and turns touches on
 * it into index selections. onSizeChanged or setIndexStr split the height left after a top and
 * bottom margin into equal bands, and both onDraw and onTouchEvent depend on that band math. A
 * touch maps its y to a band, sends that character to the parent IndexBar and to the listener, and
 * marks the band for a highlight circle. A list scroll reported through
 * setRecyclerViewScrollToPosition highlights its own position instead, until the next touch. Each
 * method first asks ASMUtils.getInterface for a handler under its own number; if one is returned,
 * it gets the arguments and the method returns without running its own body.
 */
package com.eltatro.bus.view.sidebar;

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

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.business.garvoria.view.sidebar.IndexBar;
import com.eltatro.train.R;
import com.eltatro.train.utils.BitmapUtils;
import com.eltatro.train.utils.DisplayUtils;

public class SideBar extends View
{
    /**
     * Band last touched. It starts at -1 so no band matches, and it is stored before the bounds
     * check, so it can hold values outside indexStr.
     */
    private int touchIndex = -1;
    /**
     * 关键字
     */
    private String indexStr = "*ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    /**
     * 画笔
     */
    private Paint mTextPaint, mCirclePaint;

    /**
     * view的高度
     */
    private int mHeight;

    /**
     * view的宽度
     */
    private int mWidth;

    /**
     * 单个的高度
     */
    private int singleHeight;

    /**
     * May be null; it is only called for touches that land inside a band.
     */
    private IndexChangeListener listener;

    /**
     * Radius of the highlight circle, read once at construction from the common_8 dimension.
     */
    private final float circleRadius = getResources().getDimensionPixelSize(R.dimen.common_8);

    /**
     * Gap kept above and below the bands. init sets it to 60dp, and updateMarginTop later replaces
     * it.
     */
    private int marginTop;

    public interface IndexChangeListener
    {
        void indexChanged(String index);
    }

    /**
     * RecyclerView是否滑动列表
     */
    private boolean isRecyclerViewScroll;

    /**
     * 点击或滑动indexBar
     */
    private boolean isTouchScrollSideBar;

    /**
     * RecyclerView滑动到第index position
     */
    private int recyclerViewScrollToPosition;

    /**
     * Highlights band index because the list scrolled. Clearing isTouchScrollSideBar is what lets
     * hasData in onDraw become true. Nothing is invalidated here, so the change shows on the next
     * redraw.
     */
    public void setRecyclerViewScrollToPosition(boolean isRecyclerViewScroll, int index)
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 1) != null)
        {
            ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 1).accessFunc(1, new Object[]
            { new Byte(isRecyclerViewScroll ? (byte) 1 : (byte) 0), new Integer(index) }, this);
            return;
        }
        this.isRecyclerViewScroll = isRecyclerViewScroll;
        this.recyclerViewScrollToPosition = index;
        isTouchScrollSideBar = false;
    }

    private Context mContext;
    public SideBar(Context context)
    {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs exactly once for every construction
     * path.
     */
    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Sets up the two paints used by onDraw. The text colour is changed per character while
     * drawing.
     */
    private void init()
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 2) != null)
        {
            ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 2).accessFunc(2, new Object[0], this);
            return;
        }
        marginTop = DisplayUtils.dp2px(mContext,60);
        mTextPaint = new Paint();
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.common_10));

        mCirclePaint = new Paint();
        mCirclePaint.setDither(true);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.parseColor("#538CFB"));
    }

    /**
     * Each character of the new string becomes one band, and a "*" is drawn as an icon instead of
     * text.
     */
    public void setIndexStr(String indexStr)
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 3) != null)
        {
            ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 3).accessFunc(3, new Object[]
            { indexStr }, this);
            return;
        }
        this.indexStr = indexStr;
        // Once laid out, mHeight and singleHeight are recomputed here for the new marginTop;
        // before that, onSizeChanged computes them.
        updateMarginTop();
        if (getHeight() > 0 && indexStr.length() > 0)
        {
            mHeight = getHeight() - marginTop * 2;
            singleHeight = mHeight / indexStr.length();
        }
        invalidate();
    }

    /**
     * Sizes the margin from the whole display height minus the action bar height, not from this
     * view's own height.
     */
    public void updateMarginTop()
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 4) != null)
        {
            ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 4).accessFunc(4, new Object[0], this);
            return;
        }
        //Toolbar的高度
        int actionBarHeight=0;
        TypedValue tv = new TypedValue();
        // If the theme defines no actionBarSize, actionBarHeight stays 0 and the full display
        // height is used.
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, this.getResources().getDisplayMetrics());
        }

        int cityInitials =  indexStr.length();
        Point deviceSize = new Point();
        android.view.Display display = ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getSize(deviceSize);
        int maxHeight  = deviceSize.y -  actionBarHeight;
        // The margin grows as there are fewer letters. With the default 28 letters and maxHeight
        // 2000, 2000 * 7 / 42 gives 333.
        marginTop = (int) (maxHeight * (7f/(cityInitials + 14f)));
    }
    /**
     * Keeps the default measurement; the bands adapt to whatever size the parent gives.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 5) != null)
        {
            ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 5).accessFunc(5, new Object[]
            { new Integer(widthMeasureSpec), new Integer(heightMeasureSpec) }, this);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 6) != null)
        {
            ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 6).accessFunc(6, new Object[]
            { new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh) }, this);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The margins are taken off both ends. For h 2000 and marginTop 333, mHeight is 1334, and
        // singleHeight is 1334 / 28 = 47. indexStr must not be empty, because its length is the
        // divisor.
        mHeight = h - marginTop * 2;
        // Used only to centre each character horizontally.
        mWidth = w;
        singleHeight = mHeight / indexStr.length();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 7) != null)
        {
            ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 7).accessFunc(7, new Object[]
            { canvas }, this);
            return;
        }
        // Each character i is drawn in its own band, either highlighted or plain.
        for (int i = 0; i < indexStr.length(); i++)
        {
            String tempStr = indexStr.substring(i, (i + 1));
            // Centres the glyph: for mWidth 60 and a glyph 14 wide, xPos is 23.
            float xPos = (mWidth - mTextPaint.measureText(tempStr)) / 2f;

            // Text baseline at the bottom of band i. With singleHeight 47 and marginTop 333, band
            // 0 sits at 380.
            float yPos = singleHeight * (i + 1) + marginTop;

            // A list-driven highlight applies only while no touch on this bar is active.
            boolean hasData = isRecyclerViewScroll && i == recyclerViewScrollToPosition && !isTouchScrollSideBar;

            // && binds tighter than ||, so this reads as (touched band while touching) or hasData.
            if (i == touchIndex && isTouchScrollSideBar || hasData)
            {
                Rect rect = new Rect();
                mTextPaint.getTextBounds(tempStr, 0, tempStr.length(), rect);
                int width = rect.width();
                int height = rect.height();

                // Centres the circle on the glyph's bounds, nudged one pixel right and two down.
                float cxPox = width / 2 + xPos + 1;
                float cyPox = yPos - circleRadius + (height/2) + 2;

                canvas.drawCircle(cxPox, cyPox, circleRadius, mCirclePaint);

                // "*" is shown as a white icon on the circle, shifted 3dp left and 11dp up from
                // the text position.
                if(tempStr.equalsIgnoreCase("*")){
                    Bitmap mBitmap = BitmapUtils.getBitmap(mContext,R.drawable.ic_svg_hot_white);
                    canvas.drawBitmap(mBitmap, xPos-DisplayUtils.dp2px(mContext,3), yPos - DisplayUtils.dp2px(mContext,11), null);
                }else{
                    // White text so the character stays readable on the filled circle.
                    mTextPaint.setColor(Color.WHITE);
                    canvas.drawText(tempStr, xPos, yPos, mTextPaint);
                }
            }
            else
            {
                // Without a highlight, "*" uses the gray icon at the same offset.
                if(tempStr.equalsIgnoreCase("*")){
                    Bitmap mBitmap = BitmapUtils.getBitmap(mContext,R.drawable.ic_svg_hot_gray);
                    canvas.drawBitmap(mBitmap, xPos-DisplayUtils.dp2px(mContext,3), yPos - DisplayUtils.dp2px(mContext,11), null);
                }else {
                    mTextPaint.setColor(Color.BLACK);
                    canvas.drawText(tempStr, xPos, yPos, mTextPaint);
                }
            }
        }
    }

    /**
     * 处理按下、移动和抬起事件
     * @param event 输入
     * @return bool
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 8) != null)
        {
            return ((Boolean) ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 8).accessFunc(8, new Object[]
                    { event }, this)).booleanValue();
        }
        // 触摸到条目的位置 Y/条目的高度 = 触摸到的条目
        int currentPosition = (int) ((event.getY() - marginTop) / mHeight * indexStr.toCharArray().length);

        // Uses the band index computed above. For y 900, marginTop 333, mHeight 1334 and 28
        // characters, (567 / 1334) * 28 is about 11.9, so band 11, "K".
        switch (event.getAction())
        {
            // There is no break here, so a press also runs the ACTION_MOVE branch and selects its
            // band at once.
            case MotionEvent.ACTION_DOWN:
                isTouchScrollSideBar = true;
                mTextPaint.setColor(Color.BLACK);
                invalidate();
            case MotionEvent.ACTION_MOVE:
                isTouchScrollSideBar = true;
                touchIndex = currentPosition;

                // Only bands inside indexStr reach the parent and the listener. The parent must be
                // an IndexBar or the cast fails.
                if (currentPosition >= 0 && (currentPosition) < indexStr.length())
                {
                    ((IndexBar) SideBar.this.getParent()).setDrawData(event.getY(),
                            String.valueOf(indexStr.toCharArray()[(currentPosition)]),
                            currentPosition);

                    if (listener != null)
                    {

                        // The listener receives the single character as a string.
                        listener.indexChanged(indexStr.substring(currentPosition, (currentPosition + 1)));
                    }

                }
                invalidate();
                break;
            // isTouchScrollSideBar stays true after release, so the last touched band keeps its
            // circle until setRecyclerViewScrollToPosition clears it. setTagStatus(false) is sent
            // to the parent IndexBar.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isTouchScrollSideBar = true;
                touchIndex = currentPosition;
                ((IndexBar) SideBar.this.getParent()).setTagStatus(false);
                mTextPaint.setColor(Color.GRAY);
                invalidate();
                break;
            default:
                break;
        }
        // Consumes every event so that the following ACTION_MOVE and ACTION_UP events keep
        // arriving here.
        return true;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setIndexChangeListener(IndexChangeListener listener)
    {
        if (ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 9) != null)
        {
            ASMUtils.getInterface("e0b645101a18ba45b12bdccab38274a7", 9).accessFunc(9, new Object[]
            { listener }, this);
            return;
        }
        this.listener = listener;
    }

}
