/*
 * A tap-to-mark verification image view: it scales a background bitmap to fill its measured bounds
 * and draws numbered position markers where the user taps. onTouchEvent turns each ACTION_DOWN
 * into one of two changes to countList. It either adds a 26dp marker rect, or removes a tapped
 * marker together with all later ones. It then tells the ImageClickListener and invalidates, so
 * onDraw paints the bitmap first and the 1-based markers on top. countList is the state shared by
 * touch handling, drawing, reFreshAndClear and getRectList. drawBg writes scaleW/scaleH, which
 * callers read through the getters.
 */
package ctrip.android.view.slideviewlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.ImageClickListener;

import java.util.ArrayList;

public class CTVerifyImageView extends View {
    /**
     * Passed into each PatchProxy.proxy guard in this class, together with a per-method id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback size in pixels, used by onMeasure when the parent leaves the size open or allows
     * more than this.
     */
    private final int DEFAULT_WIDTH;
    private final int DEFAULT_HEIGHT;
    /**
     * View-to-bitmap pixel ratios computed in drawBg; they stay 0 until a draw happens with a
     * bitmap set.
     */
    private float scaleW;
    private float scaleH;
    private int countColor;
    private RectF bigImgRectF;
    private Bitmap bitmap;
    private Paint bgPaint;
    private Paint countPaint;
    private Bitmap countBmp;
    private int maxCount;
    /**
     * Marker hit boxes in view pixels, kept in placement order; the marker at index i is drawn
     * with the number i+1.
     */
    private ArrayList<Rect> countList;
    /**
     * Touch-down coordinates, truncated to int, used to center a new marker.
     */
    private int lastMoiveX;
    private int lastMoiveY;
    private ImageClickListener onClickListener;

    public CTVerifyImageView(Context context) {
        this(context, null);
    }

    public CTVerifyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTVerifyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This AppMethodBeat.i call is matched by an AppMethodBeat.o with the same id on every
        // exit path of the method.
        AppMethodBeat.i(93245);
        // Converted at construction, so these defaults follow screen density; e.g. 278dp at
        // density 2 gives 556px.
        DEFAULT_WIDTH = dip2px(278);
        DEFAULT_HEIGHT = dip2px(150);
        countColor = 0xff2eb02c;
        bigImgRectF = new RectF();
        maxCount = 5;
        countList = new ArrayList<>();
        initFromAttributes(context, attrs);
        // init reads countColor and calls dip2px, so it must run after these fields are set.
        init();
        AppMethodBeat.o(93245);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * 初始化
     */
    private void init() {
        AppMethodBeat.i(93246);
        // When the redirect reports the call as handled, the method exits without running its own
        // body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28219, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93246);
            return;
        }
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(countColor);
        countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        countPaint.setStrokeCap(Paint.Cap.ROUND);
        countPaint.setColor(Color.WHITE);
        countPaint.setTextAlign(Paint.Align.CENTER);
        // The text is centered, so the x passed to drawText is the digit's horizontal center.
        countPaint.setTextSize(dip2px(15));

        Bitmap logoBmp = ((BitmapDrawable) (getResources().getDrawable(R.drawable.bg_verify_position))).getBitmap();
        // Scaled once to a 26dp square, the same size as the marker rects built in onTouchEvent,
        // so drawing it at a rect's top-left corner covers that rect.
        countBmp = Bitmap.createScaledBitmap(logoBmp, dip2px(26), dip2px(26), true);
        AppMethodBeat.o(93246);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(93247);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28220, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93247);
            return;
        }
        super.onDraw(canvas);
        // The background goes first so the markers stay on top of it.
        drawBg(canvas);
        drawCount(canvas);
        AppMethodBeat.o(93247);
    }


    /**
     * 画图片背景
     *
     * @param canvas
     */
    private void drawBg(Canvas canvas) {
        AppMethodBeat.i(93248);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28221, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93248);
            return;
        }
        if (bitmap != null) {
            Matrix downMatrix = new Matrix();

            // Each axis is scaled on its own to fill the view, so the aspect ratio is not kept;
            // e.g. a 278x150 bitmap in a 556x450 view gives scaleW 2.0 and scaleH 3.0.
            bigImgRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            scaleW = 1.0f * bigImgRectF.width() / bitmap.getWidth();
            scaleH = 1.0f * bigImgRectF.height() / bitmap.getHeight();
            downMatrix.setScale(scaleW, scaleH);

            canvas.drawBitmap(bitmap, downMatrix, bgPaint);
        }
        AppMethodBeat.o(93248);
    }

    /**
     * 画数字
     *
     * @param canvas
     */
    private void drawCount(Canvas canvas) {
        AppMethodBeat.i(93249);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28222, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93249);
            return;
        }
        if (countList.size() > 0) {
            for (int i = 0; i < countList.size(); i++) {
                Rect rect = countList.get(i);
                canvas.drawBitmap(countBmp, rect.left, rect.top, countPaint);

                Paint.FontMetrics fontMetrics = countPaint.getFontMetrics();
                float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
                // This reduces to centerY + fontMetrics.bottom, which puts the baseline just below
                // the vertical center; e.g. centerY 50 and bottom 4 give a baseline at 54.
                float newY = rect.centerY() + fontTotalHeight + fontMetrics.top;
                canvas.drawText((i + 1) + "", rect.centerX(), newY, countPaint);
            }

        }
        AppMethodBeat.o(93249);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(93250);
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 28223, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93250);
            return;
        }
        int measuredWidth = getMeasuredSize(widthMeasureSpec, DEFAULT_WIDTH);
        int measuredHeight = getMeasuredSize(heightMeasureSpec, DEFAULT_HEIGHT);
        setMeasuredDimension(measuredWidth, measuredHeight);
        AppMethodBeat.o(93250);
    }

    /**
     * Resolves one dimension from its MeasureSpec: EXACTLY uses the given size, AT_MOST caps the
     * default by the given size, and anything else uses the default. E.g. AT_MOST 400 with a 556
     * default gives 400, while AT_MOST 1000 gives 556.
     */
    private int getMeasuredSize(int spec, int defaultSize) {
        AppMethodBeat.i(93251);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(spec), new Integer(defaultSize)}, this, changeQuickRedirect, false, 28224, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(93251);
            return intValue;
        }
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);

        int result = 0;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(specSize, defaultSize);
        } else {
            result = defaultSize;
        }
        AppMethodBeat.o(93251);
        return result;
    }

    private void initDefaultSize() {
        AppMethodBeat.i(93252);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28225, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93252);
            return;
        }
        bigImgRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        AppMethodBeat.o(93252);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(93253);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28226, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(93253);
            return booleanValue;
        }
        // Only ACTION_DOWN changes the markers; moves, ups and other actions are consumed with no
        // effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMoiveX = (int) event.getX();
                lastMoiveY = (int) event.getY();
                // The loop walks a shallow copy so that removing from countList inside it does not
                // shift the indices being visited.
                ArrayList<Rect> cloneList = (ArrayList<Rect>) countList.clone();
                boolean flag = false;
                // a tap on an existing marker removes it together with all markers placed after it
                for (int i = 0; i < cloneList.size(); i++) {
                    Rect r = cloneList.get(i);
                    // E.g. with markers 1 to 4 and a tap on 2, markers 2, 3 and 4 are removed and
                    // only 1 remains.
                    if (flag || isClickBtnOnEvent(r, event)) {
                        countList.remove(r);
                        flag = true;
                    }
                }
                // A tap that removed markers never adds one, and no marker is added once maxCount
                // is reached.
                if (!flag && countList.size() < maxCount) {
                    Rect rect = new Rect();
                    // A 26dp square centered on the tap point, 13dp to each side.
                    rect.set(lastMoiveX - dip2px(13), lastMoiveY - dip2px(13), lastMoiveX + dip2px(13), lastMoiveY + dip2px(13));
                    countList.add(rect);
                }

                if (onClickListener != null) {
                    // Reports true while at least one marker remains.
                    onClickListener.onClick(countList.size() > 0 ? true : false);
                }

                invalidate();
                break;
            default:
                break;
        }
        // Returns true for every event, so the view keeps receiving the rest of each gesture.
        boolean onTouchEvent = true;
        AppMethodBeat.o(93253);
        return onTouchEvent;
    }

    public int dip2px(float dpValue) {
        AppMethodBeat.i(93254);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(dpValue)}, this, changeQuickRedirect, false, 28227, new Class[]{Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(93254);
            return intValue;
        }
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; e.g. 13dp at
        // density 2.625 is 34.125 + 0.5, giving 34.
        int result =  (int) (dpValue * scale + 0.5f);
        AppMethodBeat.o(93254);
        return result;
    }

    private boolean isClickBtnOnEvent(Rect rect, MotionEvent event) {
        AppMethodBeat.i(93255);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rect, event}, this, changeQuickRedirect, false, 28228, new Class[]{Rect.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(93255);
            return booleanValue;
        }
        // Rect.contains counts the left and top edges as inside but excludes the right and bottom
        // edges.
        boolean isClick = rect.contains((int) event.getX(), (int) event.getY()) ? true : false;
        AppMethodBeat.o(93255);
        return isClick;
    }

    public void reFreshAndClear() {
        AppMethodBeat.i(93256);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28229, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93256);
            return;
        }
        // Removing the list from itself empties it; the listener is not notified here.
        countList.removeAll(countList);
        invalidate();
        AppMethodBeat.o(93256);
    }

    public void setImageBg(Bitmap bitmap) {
        // A null bitmap keeps the previous one; no redraw is requested here, so the image shows on
        // the next draw.
        if (bitmap != null) {
            this.bitmap = bitmap;
        }
    }

    public void setImageClickListener(ImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect what is drawn and
     * hit-tested.
     */
    public ArrayList<Rect> getRectList() {
        return countList;
    }

    /**
     * Dividing a marker's view x coordinate by this gives its x in bitmap pixels.
     */
    public float getScaleW() {
        return scaleW;
    }

    public float getScaleH() {
        return scaleH;
    }

}
