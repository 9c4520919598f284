/*
 * Draws a slide-to-verify bar and handles dragging it. The bar has a rounded track, a square thumb
 * at leftOffset, a fill in the open colour up to the thumb, and a prompt that is either centred or
 * scrolls. onMeasure sizes the thumb and sets mMaxWidth. onTouchEvent clamps leftOffset between
 * mMinWidth and mMaxWidth; the first time a drag reaches the end, it passes the elapsed time and
 * the recorded touch points to the ViewSlideListener. resetAndShowError and resetAndShowAnim
 * change the thumb image and animate leftOffset back to the start. A Handler loop scrolls
 * over-wide text by changing mCoordinateX, which the draw methods read on every frame.
 */
package ctrip.android.view.slideviewlib.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.TipsConstants;
import ctrip.android.view.slideviewlib.ViewSlideListener;

import java.util.ArrayList;

public class CTSlideView extends View {
    /**
     * Each method that calls PatchProxy.proxy first checks isSupported and, when it is true, skips
     * its own body and returns the proxy's result if it has one. AppMethodBeat.i and
     * AppMethodBeat.o bracket each such body with a matching id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static int OPEN_PAINT_COLOR = 0xFF3DC000;
    public final static int CLOSE_PAINT_COLOR = 0xFFE6E6E6;
    public final static int LINE_PAINT_COLOR = 0xFFCCCCCC;
    /**
     * font size
     */
    public final static int TEXT_SIZE = 14;
    /**
     * These start from the public colour constants and are copied into the paints only by init(),
     * so changing them after construction has no effect.
     */
    private int openColor = OPEN_PAINT_COLOR;
    private int closeColor = CLOSE_PAINT_COLOR;
    private int btnLineColor = LINE_PAINT_COLOR;

    /**
     * Both drawables come from the styled attributes and are cast to BitmapDrawable wherever they
     * are used. The closed image's minimum width also sets where the marquee text starts.
     */
    private Drawable btnDrawableClose;
    private Drawable btnDrawableOpen;
    private Paint bgClosePaint, bgOpenPaint;
    private Paint btnLinePaint;
    private Paint btnPaint;
    private Paint textDefaultPaint;
    private Paint textOpenPaint;

    /**
     * Holds the thumb image being drawn. It is swapped between the open and closed bitmaps, and
     * every onDraw replaces it with a copy scaled to pointImgRect's width.
     */
    private Bitmap slideBitmap;
    private RectF bgCloseRectF = new RectF();
    private RectF bgOpenRectF = new RectF();

    /**
     * pointRectF is the inner thumb square and pointLineRectF is the outer border square. The left
     * edge of pointLineRectF is read back by onTouchEvent for hit testing and as the starting
     * point of a drag.
     */
    private RectF pointRectF = new RectF();
    private RectF pointLineRectF = new RectF();
    private int btnLength;
    private Rect pointImgRect = new Rect();
    /**
     * Field initialisers run after View's constructor, so getContext() inside dip2px is already
     * available here.
     */
    private int intervalWidth = dip2px(1);
    /**
     * max slide width
     */
    private float mMaxWidth;
    /**
     * min slide width
     */
    private float mMinWidth = 0;

    /**
     * True only when ACTION_DOWN landed inside the thumb square. It decides whether the gesture
     * gets any further events.
     */
    private boolean isCanSlide;
    /**
     * Raw screen coordinates of the ACTION_DOWN. Because they are raw, the drag distance does not
     * shift when the view moves.
     */
    private float lastMoiveX, lastMoiveY;
    /**
     * Thumb x at ACTION_DOWN; the drag distance is added to it.
     */
    private float preLeftOffSet;
    /**
     * Current thumb x in pixels, which every draw step reads. A drag clamps it to
     * mMinWidth..mMaxWidth, and the reset animation drives it back to mMinWidth.
     */
    private int leftOffset = 0;
    /**
     * slide start time
     */
    private long moveStartTime;

    /**
     * Set when a drag first reaches mMaxWidth so the listener fires only once per gesture. It is
     * cleared on ACTION_UP.
     */
    private boolean onFinish;
    /**
     * Elapsed drag time in milliseconds, stored as a decimal string.
     */
    private String slidingTime;
    /**
     * Touch points in view coordinates, one added per ACTION_MOVE of an accepted drag.
     */
    private ArrayList<Point> slidingTrackPointList;
    private ViewSlideListener viewSlideListener;

    /**
     * Left x of the prompt while it scrolls; the paints are LEFT-aligned then.
     */
    private float mCoordinateX = 0;
    private float mTextWidth;
    /**
     * Set by isNeedMarquee to the view width; 800 applies only until the first measurement.
     */
    private float mScrollWidth = 800;

    /**
     * True while no scroll step is scheduled. onDraw uses this flag to start the loop only once.
     */
    private boolean mStopMarquee;
    // speed and distance
    private int speed = 3;
    /**
     * Pause in ms before each scroll pass. Between steps the loop waits DELAY_TIME ms and moves
     * speed pixels, so 3 px every 30 ms is about 100 px per second.
     */
    private int SLEEP_TIME = 1500;
    private int DELAY_TIME = 30;
    private int STEP_WIDTH = 20;

    //image width
    private int mImageW;
    //image height
    private int mImageH;
    /**
     * The prompt drawBg chose most recently; isNeedMarquee measures whichever string it is given.
     */
    private String showString = "";


    // 0 no error, -2 network error, other values slide failure
    private int errorCode;

    /**
     * Message 0 moves the text one step left and message 1 puts it back at its start position. The
     * loop reschedules itself only while mStopMarquee is false.
     */
    private Handler mHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(93225);
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28217, new Class[]{Message.class}, void.class).isSupported) {
                AppMethodBeat.o(93225);
                return;
            }
            switch (msg.what) {
                case 0: {

                    // Ends a pass once the text's right end has gone STEP_WIDTH past the left
                    // edge. Example: text 1000 px, view 800 px, start x 60 → it stops below -220,
                    // after 94 steps of 3 px, about 2.8 s.
                    if (mCoordinateX < -(mTextWidth - mScrollWidth  + STEP_WIDTH)) {
                        if (!mStopMarquee) {
                            sendEmptyMessageDelayed(1, SLEEP_TIME);
                        }
                        break;
                    }
                    mCoordinateX -= speed;
                    invalidate();
                    if (!mStopMarquee) {
                        sendEmptyMessageDelayed(0, DELAY_TIME);
                    }
                    break;
                }
                case 1: {
                    // Restarts to the right of where the closed thumb image sits, then waits
                    // SLEEP_TIME before scrolling again.
                    mCoordinateX = btnDrawableClose.getMinimumWidth() + STEP_WIDTH;
                    invalidate();
                    sendEmptyMessageDelayed(0, SLEEP_TIME);
                    break;
                }
            }
            super.handleMessage(msg);
            AppMethodBeat.o(93225);
        }
    };

    /**
     * Returns the measured width, which is 0 before the first measure pass.
     */
    public int getSlideViewWidth() {
        AppMethodBeat.i(93243);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28215, new Class[0], int.class);
        if (proxyResult.isSupported) {
            int n = (Integer) proxyResult.result;
            AppMethodBeat.o(93243);
            return n;
        }
        int width = getMeasuredWidth();
        AppMethodBeat.o(93243);
        return width;
    }

    public int getSlideViewHeight() {
        AppMethodBeat.i(93244);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28216, new Class[0], int.class);
        if (proxyResult.isSupported) {
            int n = (Integer) proxyResult.result;
            AppMethodBeat.o(93244);
            return n;
        }
        int height = getMeasuredHeight();
        AppMethodBeat.o(93244);
        return height;
    }


    public CTSlideView(Context context) {
        this(context, null);
    }


    public CTSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * initFromAttributes must run before init(), because init() takes slideBitmap from the closed
     * drawable. Setting mStopMarquee to true lets the first onDraw that needs scrolling start the
     * loop.
     */
    public CTSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(93227);
        initFromAttributes(context, attrs);
        init();
        mStopMarquee = true;
        this.showString = TipsConstants.STRING_SLIDE_PROCESS;
        AppMethodBeat.o(93227);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        AppMethodBeat.i(93228);
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 28200, new Class[]{Context.class, AttributeSet.class}, void.class).isSupported) {
            AppMethodBeat.o(93228);
            return;
        }
        if (attrs != null) {
            // Index 0 and index 1 follow the order of the attribute array. recycle() hands the
            // TypedArray back once both drawables are read.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{2130904525, 2130904526});
            btnDrawableClose = a.getDrawable(0);
            btnDrawableOpen = a.getDrawable(1);
            a.recycle();
        }
        AppMethodBeat.o(93228);
    }

    private void init() {
        AppMethodBeat.i(93229);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28201, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(93229);
            return;
        }

        bgClosePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgClosePaint.setStrokeCap(Paint.Cap.ROUND);
        bgClosePaint.setColor(closeColor);

        bgOpenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgOpenPaint.setStrokeCap(Paint.Cap.ROUND);
        bgOpenPaint.setColor(openColor);


        btnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        btnPaint.setStrokeCap(Paint.Cap.ROUND);
        btnPaint.setColor(Color.WHITE);
        // If no closed drawable was set, slideBitmap stays null here.
        if (btnDrawableClose != null) {
            slideBitmap = ((BitmapDrawable) btnDrawableClose).getBitmap();
        }
        btnLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        btnLinePaint.setStrokeCap(Paint.Cap.ROUND);
        btnLinePaint.setColor(btnLineColor);


        textDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both text paints get the same size and alignment, so a string drawn at the same x lines
        // up in either colour.
        textDefaultPaint.setTextSize(dip2px(TEXT_SIZE));
        textDefaultPaint.setTextAlign(Paint.Align.CENTER);
        textDefaultPaint.setColor(0xff666666);

        textOpenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textOpenPaint.setTextSize(dip2px(TEXT_SIZE));
        textOpenPaint.setTextAlign(Paint.Align.CENTER);
        textOpenPaint.setColor(Color.WHITE);

        // A moveStartTime of 0 means no drag is being timed.
        slidingTrackPointList = new ArrayList<>();
        moveStartTime = 0;
        AppMethodBeat.o(93229);
    }

    /**
     * Measures s with the default paint and compares it with the current view width. As a side
     * effect it sets the alignment of both paints: LEFT, so mCoordinateX marks the text start, or
     * CENTER, so width/2 marks its middle. Example: a 720 px string in a 600 px view returns true.
     */
    public boolean isNeedMarquee(String s) {
        AppMethodBeat.i(93230);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 28202, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean b = (Boolean) proxyResult.result;
            AppMethodBeat.o(93230);
            return b;
        }
        mTextWidth = textDefaultPaint.measureText(s);
        mScrollWidth = getWidth();
        if (mTextWidth > mScrollWidth) {
            textDefaultPaint.setTextAlign(Paint.Align.LEFT);
            textOpenPaint.setTextAlign(Paint.Align.LEFT);
            AppMethodBeat.o(93230);
            return true;
        } else {
            textDefaultPaint.setTextAlign(Paint.Align.CENTER);
            textOpenPaint.setTextAlign(Paint.Align.CENTER);
            AppMethodBeat.o(93230);
            return false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(93231);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28203, new Class[]{Canvas.class}, void.class).isSupported) {
            AppMethodBeat.o(93231);
            return;
        }

        Matrix matrix = new Matrix();
        // The scale maps the bitmap onto the image rect from the last layout or draw; for example,
        // a 37 px rect and a 74 px bitmap give 0.5.
        float scaling = (pointImgRect.width() * 1.0f) / slideBitmap.getWidth();
        matrix.setScale(scaling, scaling);
        slideBitmap = Bitmap.createBitmap(slideBitmap, 0, 0, slideBitmap.getWidth(), slideBitmap.getHeight(), matrix, false);

        // Starts scrolling only when the loop is stopped. It drops any pending step, resets x and
        // waits SLEEP_TIME before the first step.
        if (isNeedMarquee(showString)) {
            if (mStopMarquee) {
                mStopMarquee = false;
                if (mHandler.hasMessages(0)) {
                    mHandler.removeMessages(0);
                }
                mHandler.sendEmptyMessageDelayed(0, SLEEP_TIME);
                mCoordinateX = btnDrawableClose.getMinimumWidth() + STEP_WIDTH;
            }
        }

        // The background goes first so the thumb is painted over the fill and the text.
        drawBg(canvas);
        drawBtn(canvas);
        AppMethodBeat.o(93231);
    }

    @SuppressLint("WrongConstant")
    private void drawBg(Canvas canvas) {
        AppMethodBeat.i(93232);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28204, new Class[]{Canvas.class}, void.class).isSupported) {
            AppMethodBeat.o(93232);
            return;
        }

        // draw close bg and string
        bgCloseRectF.set(leftOffset, 0, getMeasuredWidth(), getMeasuredHeight());
        // The grey track begins at leftOffset, so it does not cover the area the fill will take.
        // Corners use a 4 dp radius.
        canvas.drawRoundRect(bgCloseRectF, dip2px(4), dip2px(4), bgClosePaint);

        Paint.FontMetrics fontMetrics = textDefaultPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // Vertically centres the text's full font box. Example: height 108, top -13, bottom 4 →
        // box 17 → baseline 108 - 45.5 - 4 = 58.5.
        float msgY = getMeasuredHeight() - (getMeasuredHeight() - fontHeight) / 2 - fontMetrics.bottom;
        // errorCode picks the prompt. A nonzero code changes the default paint's colour, and that
        // change stays on the paint for later draws.
        if (this.errorCode == 0) {
            this.showString = TipsConstants.STRING_SLIDE_PROCESS;
            if (!isNeedMarquee(showString)) {
                canvas.drawText(showString, getMeasuredWidth() / 2, msgY, textDefaultPaint);
            } else {
                canvas.drawText(showString, mCoordinateX, msgY, textDefaultPaint);
            }
        } else {
            textDefaultPaint.setColor(0xffff0000);
            if (this.errorCode == -2) {
                showString = TipsConstants.STRING_NETWORK_FAIL;
                if (!isNeedMarquee(showString)) {
                    canvas.drawText(showString, getMeasuredWidth() / 2, msgY, textDefaultPaint);
                } else {
                    canvas.drawText(showString, mCoordinateX, msgY, textDefaultPaint);
                }
            } else {
                this.showString = TipsConstants.STRING_SLIDE_FAIL;
                if (!isNeedMarquee(showString)) {
                    canvas.drawText(showString, getMeasuredWidth() / 2, msgY, textDefaultPaint);
                } else {
                    canvas.drawText(showString, mCoordinateX, msgY, textDefaultPaint);
                }
            }

        }

        // draw open bg
        if (leftOffset != 0) {
            // The fill reaches 8 dp past leftOffset so it runs under the thumb's rounded left
            // side.
            bgOpenRectF.set(0, 0, leftOffset + dip2px(8), getMeasuredHeight());
            canvas.drawRoundRect(bgOpenRectF, dip2px(4), dip2px(4), bgOpenPaint);

            // draw open text
            canvas.save();
            // The clip keeps the open-colour prompt inside the filled area, so the same text shows
            // in one colour over the fill and in the default colour over the track.
            canvas.clipRect(0, 0, leftOffset + dip2px(8), getMeasuredHeight());
            this.showString = TipsConstants.STRING_SLIDE_PROCESS;
            if (!isNeedMarquee(showString)) {
                canvas.drawText(showString, getMeasuredWidth() / 2, msgY, textOpenPaint);
            } else {
                canvas.drawText(showString, mCoordinateX, msgY, textOpenPaint);
            }
            canvas.restore();
            // Equality can hold because mMaxWidth comes only from ints and fixLeftOffset clamps to
            // it exactly. At the end the fill is redrawn, the success text is drawn without a
            // clip, and scrolling stops.
            if (leftOffset == mMaxWidth) {
                bgOpenRectF.set(0, 0, leftOffset + dip2px(8), getMeasuredHeight());
                canvas.drawRoundRect(bgOpenRectF, dip2px(4), dip2px(4), bgOpenPaint);
                // draw open text
                this.showString = TipsConstants.STRING_SLIDE_SUCCESS;
                if (!isNeedMarquee(showString)) {
                    canvas.drawText(showString, getMeasuredWidth() / 2, msgY, textOpenPaint);
                } else {
                    canvas.drawText(showString, mCoordinateX, msgY, textOpenPaint);
                }
                stopMarquee();
            }
        }
        AppMethodBeat.o(93232);
    }

    private void drawBtn(Canvas canvas) {
        AppMethodBeat.i(93234);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28206, new Class[]{Canvas.class}, void.class).isSupported) {
            AppMethodBeat.o(93234);
            return;
        }

        // This border square is as wide as the view is tall. Its left edge is the value
        // onTouchEvent reads back as the thumb position.
        pointLineRectF.set(leftOffset, 0, leftOffset + getMeasuredHeight(), getMeasuredHeight());
        canvas.drawRoundRect(pointLineRectF, dip2px(4), dip2px(4), btnLinePaint);

        // The inner square is inset by intervalWidth on the top and left and spans btnLength.
        pointRectF.set(intervalWidth + leftOffset, intervalWidth, intervalWidth + leftOffset + btnLength, intervalWidth + btnLength);
        canvas.drawRoundRect(pointRectF, dip2px(4), dip2px(4), btnPaint);

        // Centres the image in the thumb, moved right by intervalWidth and leftOffset; onDraw uses
        // this rect's width to scale the next frame.
        pointImgRect.set(
                intervalWidth + (getMeasuredHeight() - mImageW) / 2 + leftOffset,
                (getMeasuredHeight() - mImageH) / 2,
                intervalWidth + (getMeasuredHeight() - mImageW) / 2 + mImageW + leftOffset,
                (getMeasuredHeight() - mImageH) / 2 + mImageH
        );
        //滑动块
        canvas.drawBitmap(slideBitmap, pointImgRect.left, pointImgRect.top, btnPaint);
        AppMethodBeat.o(93234);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(93235);
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 28207, new Class[]{int.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(93235);
            return;
        }
        // Geometry is derived after the dimensions are set, because initDefaultSize reads
        // getMeasuredWidth and getMeasuredHeight.
        setMeasuredDimension(getMeasuredSize(widthMeasureSpec), getMeasuredSize(heightMeasureSpec));

        initDefaultSize();
        AppMethodBeat.o(93235);
    }

    private void initDefaultSize() {
        AppMethodBeat.i(93236);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28208, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(93236);
            return;
        }
        // Example: height 108 with a 3 px interval gives a 102 px thumb.
        btnLength = getMeasuredHeight() - intervalWidth * 2;
        pointRectF.set(intervalWidth, intervalWidth, intervalWidth + btnLength, intervalWidth + btnLength);
        pointLineRectF.set(0, 0, getMeasuredHeight(), getMeasuredHeight());
        // The image is 40/108 of the height wide and 34/108 tall; height 108 gives 40×34 and
        // height 54 gives 20×17, with integer division.
        mImageW = getMeasuredHeight() * 40 / 108;
        mImageH = getMeasuredHeight() * 34 / 108;
        pointImgRect.set((getMeasuredHeight() - mImageW) / 2,
                (getMeasuredHeight() - mImageH) / 2,
                (getMeasuredHeight() - mImageW) / 2 + mImageW,
                (getMeasuredHeight() - mImageH) / 2 + mImageH);
        bgCloseRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Furthest thumb x. Example: width 600, thumb 102, interval 3 → 600 - 102 - 6 = 492.
        mMaxWidth = bgCloseRectF.right - btnLength - intervalWidth * 2;
        AppMethodBeat.o(93236);
    }

    private int getMeasuredSize(int measureSpec) {
        AppMethodBeat.i(93237);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{measureSpec}, this, changeQuickRedirect, false, 28209, new Class[]{int.class}, int.class);
        if (proxyResult.isSupported) {
            int n = (Integer) proxyResult.result;
            AppMethodBeat.o(93237);
            return n;
        }
        // EXACTLY and AT_MOST both take the given size; UNSPECIFIED leaves result at 0.
        int spec = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (spec) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = size;
                break;
        }
        AppMethodBeat.o(93237);
        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(93238);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28210, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean b = (Boolean) proxyResult.result;
            AppMethodBeat.o(93238);
            return b;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false when the touch misses the thumb means the view gets no more
                // events for that gesture.
                lastMoiveX = event.getRawX();
                lastMoiveY = event.getRawY();
                preLeftOffSet = pointLineRectF.left;
                isCanSlide = isClickBtnOnEvent(event);
                AppMethodBeat.o(93238);
                return isCanSlide;
            case MotionEvent.ACTION_MOVE:
                // Refuses a move only when the thumb is at x 0 and the touch started off it.
                if (pointLineRectF.left == 0 && !isCanSlide) {
                    onFinish = false;
                    AppMethodBeat.o(93238);
                    return false;
                }
                // Timing starts at the first ACTION_MOVE, not at ACTION_DOWN.
                if (moveStartTime == 0) {
                    moveStartTime = System.currentTimeMillis();
                }
                Point point = new Point((int) event.getX(), (int) event.getY());
                slidingTrackPointList.add(point);

                // Example: down at raw x 100 with the thumb at 0, then a move to 350, gives 250
                // before clamping; a move to 700 gives 600, which clamps to 492.
                leftOffset = (int) (event.getRawX() - lastMoiveX + preLeftOffSet);
                leftOffset = fixLeftOffset(leftOffset);
                // Reports only the first time the thumb reaches the end in a gesture. That frame
                // does not call invalidate here.
                if (leftOffset == mMaxWidth && !onFinish) {
                    slidingTime = (System.currentTimeMillis() - moveStartTime) + "";
                    moveStartTime = 0;
                    // The list passed to the listener is the same instance that is emptied on the
                    // next line.
                    viewSlideListener.viewSlideFinish(slidingTime, slidingTrackPointList);
                    // Clear data in array
                    slidingTrackPointList.removeAll(slidingTrackPointList);
                    onFinish = true;
                } else {
                    invalidate();
                }
                AppMethodBeat.o(93238);
                return true;
            case MotionEvent.ACTION_UP:
                // Releasing short of the end animates the thumb back. After a finish it only
                // clears the flag so the next drag can report. ACTION_CANCEL falls through to
                // return true with no reset.
                if (!onFinish) {
                    resetAndShowAnim();
                } else {
                    onFinish = false;
                }
                AppMethodBeat.o(93238);
                return true;
        }

        AppMethodBeat.o(93238);
        return true;
    }

    /**
     * Code 0 shows the open thumb image and leaves the thumb where it is. Any other code shows the
     * closed image and slides the thumb back. drawBg reads the stored code to choose the prompt.
     */
    public void resetAndShowError(int errorCode) {
        AppMethodBeat.i(93241);
        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 28213, new Class[]{int.class}, void.class).isSupported) {
            AppMethodBeat.o(93241);
            return;
        }
        this.errorCode = errorCode;
        if (errorCode == 0) {
            if (btnDrawableOpen != null) {
                slideBitmap = ((BitmapDrawable) btnDrawableOpen).getBitmap();
                invalidate();
            }
        } else {
            resetAndShowAnim();
        }
        AppMethodBeat.o(93241);
    }

    private void resetAndShowAnim() {
        AppMethodBeat.i(93242);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28214, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(93242);
            return;
        }
        if (btnDrawableClose != null) {
            slideBitmap = ((BitmapDrawable) btnDrawableClose).getBitmap();
        }
        // switch picture

        ValueAnimator anim = ValueAnimator.ofFloat(pointRectF.left - intervalWidth, mMinWidth);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(93226);
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28218, new Class[]{ValueAnimator.class}, void.class).isSupported) {
                    AppMethodBeat.o(93226);
                    return;
                }
                float value = (Float) animation.getAnimatedValue();
                float animatedFraction = animation.getAnimatedFraction();
                leftOffset = (int) value;
                invalidate();
                AppMethodBeat.o(93226);
            }
        });
        AppMethodBeat.o(93242);
    }

    private boolean isClickBtnOnEvent(MotionEvent event) {
        AppMethodBeat.i(93239);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28211, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean b = (Boolean) proxyResult.result;
            AppMethodBeat.o(93239);
            return b;
        }
        // Uses view-local coordinates truncated to int, tested against the thumb's border square.
        boolean contains = pointLineRectF.contains((int) event.getX(), (int) event.getY());
        AppMethodBeat.o(93239);
        return contains;
    }

    private int dip2px(float dpValue) {
        AppMethodBeat.i(93240);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dpValue}, this, changeQuickRedirect, false, 28212, new Class[]{float.class}, int.class);
        if (proxyResult.isSupported) {
            int n = (Integer) proxyResult.result;
            AppMethodBeat.o(93240);
            return n;
        }
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half up. Example: 14 dp at density 2.625 → 36.75 + 0.5 → 37 px.
        int px = (int) (dpValue * scale + 0.5f);
        AppMethodBeat.o(93240);
        return px;
    }

    private int fixLeftOffset(int offset) {
        // Clamps to the track. Example, with max 492: 650 → 492 and -30 → 0.
        offset = offset > mMaxWidth ? (int) mMaxWidth : offset;
        offset = offset < mMinWidth ? (int) mMinWidth : offset;
        return offset;
    }

    public void setViewSlideListener(ViewSlideListener viewSlideListener) {
        this.viewSlideListener = viewSlideListener;
    }

    public void stopMarquee() {
        AppMethodBeat.i(93233);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28205, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(93233);
            return;
        }
        // Removes only the pending step message, and the flag lets the next onDraw that needs
        // scrolling start it again.
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        mStopMarquee = true;
        AppMethodBeat.o(93233);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The next onDraw after a reattach starts the marquee again.
        mHandler.removeCallbacksAndMessages(null);
        mStopMarquee = true;
        super.onDetachedFromWindow();
    }


}
