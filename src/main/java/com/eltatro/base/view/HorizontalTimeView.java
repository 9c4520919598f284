/*
 * Draws a vertical list of train calling points: for each stop a circle icon, its time, its name
 * and an optional platform, with a short connector down to the next stop. Callers hand in the list
 * through setStationModel, which asks for a redraw. onDraw then does nothing while the list is
 * null; otherwise it calls drawStation. drawStation first configures every Paint through
 * setAllPaint, then walks the list top to bottom, moving y down one row at a time. setOrder,
 * setIsDown, setIsUp and setArrDismiss only store fields read during that walk, so their effect
 * appears on the next redraw. Many methods first ask a PatchProxy hook and return early when the
 * hook reports it handled the call.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.model.others.TrainUkCallingPointsResponseModel;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class HorizontalTimeView extends View
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final float scale = 1;
    public static final int minMinute = 30;
    private final Paint pt = new Paint();
    /**
     * Grey bold paint for the platform label.
     */
    private final Paint stopPt = new Paint();
    /**
     * Despite its name, this paint fills the solid 6-pixel-wide connector rectangle drawn between
     * the selected stops.
     */
    private final Paint dottedLinePt = new Paint();
    /**
     * Stroke paint with a dash effect, used for every connector outside the selected range.
     */
    private final Paint effLiePt = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Black paint for station names; its first-glyph width also sets the vertical offset of the
     * name.
     */
    private final Paint stationPt = new Paint();
    /**
     * Grey strike-through paint; drawStation uses it to measure the fixed width of the time
     * column.
     */
    private final Paint startTimePt = new Paint();
    private final Paint endTimePt = new Paint();
    /**
     * These four widths are filled by calculationTextHight from the first glyph of a sample
     * string. Half of stationWith or startWith is added to the row's vertical centre to place a
     * text baseline.
     */
    private float stationWith = 0;
    private float stopWith = 0;
    private float startWith = 0;
    private float arrWith = 0;
    /**
     * Indices into stationModel. Rows from startOrder up to but not including endOrder get a solid
     * connector, and both index rows get trueCircleBitmap.
     */
    private int startOrder = 0;
    private int endOrder = 0;
    /**
     * Read once at construction from the default display's width, and used only to place the
     * expand/collapse arrow at the right edge.
     */
    private int screenWidth = 0;

    /**
     * Null until setStationModel is called, and onDraw draws no rows while it stays null.
     */
    private ArrayList<TrainUkCallingPointsResponseModel> stationModel = null;
    /**
     * With these defaults, row 0 shows the down arrow until the flags are changed.
     */
    private boolean isDown = true;
    private boolean isUp = false;
    /**
     * When true, no arrow is drawn, whatever isDown and isUp hold.
     */
    private boolean isDismiss = false;

    /**
     * Called from every constructor. screenWidth is not read again afterwards, so a later change
     * in display width does not move the arrow.
     */
    private void __initView(Context context)
    {
        AppMethodBeat.i(71243);
        // If the patch hook reports it handled the call, the method exits without reading the
        // display; each exit path still calls AppMethodBeat.o with the same id.
        if (PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 10066,
            new Class[] { Context.class }, Void.TYPE).isSupported) {
            AppMethodBeat.o(71243);
            return;
        }

        WindowManager wm = (WindowManager)context
            .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        AppMethodBeat.o(71243);
    }

    public HorizontalTimeView(Context context)
    {
        super(context);
        AppMethodBeat.i(71240);
        __initView(context);
        AppMethodBeat.o(71240);
    }

    public HorizontalTimeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        AppMethodBeat.i(71241);
        __initView(context);
        AppMethodBeat.o(71241);
    }

    public HorizontalTimeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        AppMethodBeat.i(71242);
        __initView(context);
        AppMethodBeat.o(71242);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom)
    {
        AppMethodBeat.i(71245);
        if (PatchProxy.proxy(
            new Object[] { new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom) }, this, changeQuickRedirect, false, 10068,
            new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE },
            Void.TYPE).isSupported) {
            AppMethodBeat.o(71245);
            return;
        }

        // Layout is left to View, since all positioning happens in drawStation.
        super.onLayout(changed, left, top, right, bottom);
        AppMethodBeat.o(71245);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
            int heightMeasureSpec)
    {
        AppMethodBeat.i(71244);
        if (PatchProxy.proxy(
            new Object[] { new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 10067,
            new Class[] { Integer.TYPE, Integer.TYPE },
            Void.TYPE).isSupported) {
            AppMethodBeat.o(71244);
            return;
        }

        // Uses View's default measuring, so the height comes from the measure spec, not from the
        // number of stations.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(71244);
    }

    /**
     * For each text paint, measures the bounds of only the first character (range 0 to 1) and
     * keeps its width.
     */
    private void calculationTextHight()
    {
        AppMethodBeat.i(71248);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10071,
            new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71248);
            return;
        }


        Rect rect = new Rect();

        String name = "上海";
        stationPt.getTextBounds(name, 0, 1, rect);
        stationWith = rect.width();
        stopPt.getTextBounds(name, 0, 1, rect);
        stopWith = rect.width();
        startTimePt.getTextBounds(name, 0, 1, rect);
        startWith = rect.width();
        // The same Rect is reused; each getTextBounds call overwrites it before its width is read.
        endTimePt.getTextBounds(name, 0, 1, rect);
        arrWith = rect.width();
        AppMethodBeat.o(71248);
    }

    /**
     * Draws one row per calling point. The row position is x,y; circleOffX is the circle's
     * horizontal centre, where the connectors run.
     */
    private void drawStation(Canvas canvas)
    {
        AppMethodBeat.i(71250);
        if (PatchProxy.proxy(new Object[] { canvas }, this, changeQuickRedirect, false, 10073,
            new Class[] { Canvas.class }, Void.TYPE).isSupported) {
            AppMethodBeat.o(71250);
            return;
        }


        // Paints are reconfigured on every draw, so the glyph widths used below always match the
        // current text sizes.
        setAllPaint();

        Resources r = this.getResources();
        Bitmap trueCircleBitmap = BitmapFactory.decodeResource(r, 2131166732);
        Bitmap falseCircleBitmap = BitmapFactory.decodeResource(r, 2131166732);
        Bitmap arrDownIcon = BitmapFactory.decodeResource(r, 2131166947);
        Bitmap arrUpIcon = BitmapFactory.decodeResource(r, 2131166948);

        float trueCircleBitmapWidth = trueCircleBitmap.getWidth();
        float trueCircleBitmapHeight = trueCircleBitmap.getHeight();
        float x = 0;
        float y = 0;
        // Example: a horizontal margin of 16 and a circle 24 wide give circleOffX = 16 + 12 = 28.
        x += getResources().getDimension(2131099811);
        y += getResources().getDimension(2131099810);
        float circleOffX = x + (trueCircleBitmapWidth) / 2;
        // sub is both the connector length and the gap between one circle's bottom and the next
        // circle's top.
        int sub = (int)getResources().getDimension(2131099842);
        // An empty list draws nothing. A one-element list takes only the last-row branch, so it
        // gets no connector and no arrow.
        int stationNum = stationModel.size();

        for (int i = 0; i < stationNum; i++) {
            // Every row but the last draws a connector below itself and may draw the arrow; the
            // last row draws only its text and circle.
            if (i <= stationNum - 2) {

                String stationName = stationModel.get(i).getStation();;
                String arrTimeStr = "";
                String platformStr = "";

                // Null or empty values become empty strings so drawText never receives null.
                if (StringUtil.emptyOrNull(stationName)) {
                    stationName = "";
                }
                arrTimeStr = stationModel.get(i).getTime();
                if (StringUtil.emptyOrNull(arrTimeStr)) {
                    arrTimeStr = "";
                }
                if (StringUtil.emptyOrNull(stationModel.get(i).getPlatform())) {
                    platformStr = "";
                } else {
                    platformStr = stationModel.get(i).getPlatform();
                }
                // The platform label sits one text line below the station name
                int tx_platform = (int)(x + getResources().getDimension(2131099805));
                int ty_platform = (int)(trueCircleBitmapHeight / 2 + y + stationWith / 2 + getTextHeight(stationPt)+ getResources().getDimension(2131099847));

                int tx_station = (int)(x + getResources().getDimension(2131099805));
                // The baseline is the circle's vertical centre plus half the glyph width. Example:
                // y=100, circle height 24, stationWith 20 gives 100 + 12 + 10 = 122.
                int ty_station = (int)(trueCircleBitmapHeight / 2 + y + stationWith / 2 );

                int tx_stopTime = (int)(x + getResources().getDimension(2131099805));
                int ty_stopTime = (int)(trueCircleBitmapHeight / 2 + y + startWith / 2 + getResources().getDimension(2131099847)+ getTextHeight(startTimePt));

                int tx_arrTime = (int)(x + getResources().getDimension(2131099805));
                int ty_arrTime = (int)(trueCircleBitmapHeight / 2 + y + startWith / 2 );

                if (!StringUtil.emptyOrNull(platformStr)) {
                    // The name and platform column starts after a gap equal to the width of a
                    // sample time in startTimePt plus a spacing dimension, so names line up
                    // whatever the real time text is. The dimension added to ty_platform is
                    // subtracted here again, so the platform baseline ends up exactly
                    // getTextHeight(stationPt) below the name baseline.
                    canvas.drawText(platformStr, (tx_platform + startTimePt.measureText("08:10") + getResources().getDimension(2131099825)),
                            ty_platform-getResources().getDimension(2131099847), stopPt);
                }
                canvas.drawText(stationName, (tx_station + startTimePt.measureText("08:10") + getResources().getDimension(2131099825)),
                        ty_station, stationPt);
                canvas.drawText("", tx_stopTime, ty_stopTime, startTimePt);
                // The arrival time is drawn at the row's left text offset, with its baseline set
                // from startWith rather than arrWith.
                canvas.drawText(arrTimeStr, tx_arrTime, ty_arrTime, endTimePt);

                // Solid segment between the two selected stops, dashed elsewhere
                if (i >= startOrder && i < endOrder) {
                    // Example: startOrder=1 and endOrder=3 make the connectors below rows 1 and 2
                    // solid and all others dashed. The rectangle spans circleOffX±3 and runs from
                    // the circle's bottom down by sub.
                    canvas.drawRect(circleOffX - 3, y
                            + trueCircleBitmapHeight,
                            circleOffX + 3, y
                            + trueCircleBitmapHeight
                            + sub, dottedLinePt);
                } else {
                    // A fresh Path is built per row, running straight down from the circle bottom
                    // for sub pixels.
                    Path path = new Path();
                    path.moveTo(circleOffX, y + trueCircleBitmapHeight);
                    path.lineTo(
                            circleOffX,
                            y
                                    + trueCircleBitmapHeight
                                    + sub);
                    canvas.drawPath(path, effLiePt);
                }

                // Only the two selected stops use trueCircleBitmap; every other row uses
                // falseCircleBitmap.
                if (i == startOrder || i == endOrder) {
                    canvas.drawBitmap(trueCircleBitmap, x, y, null);
                } else {
                    canvas.drawBitmap(falseCircleBitmap, x, y, null);
                }
                // Expand/collapse arrow on the first row
                if (!isDismiss) {
                    // The arrow is placed screenWidth minus a dimension from the left, at row 0's
                    // y. isDown and isUp are checked independently, so if both are true both
                    // arrows are drawn at the same spot.
                    if (i == 0 && isDown) {
                        canvas.drawBitmap(arrDownIcon,  (int) (screenWidth
                                        - getResources()
                                                .getDimension(
                                                        2131099842)),
                                y, null);
                    }
                    if (i == 0 && isUp) {
                        canvas.drawBitmap(arrUpIcon,  (int) (screenWidth
                                        - getResources()
                                                .getDimension(
                                                        2131099842)),y, null);
                    }
                }
                // Each row moves y down by circle height plus sub. Example: height 24 and sub 60
                // put rows at y0, y0+84, y0+168.
                y += trueCircleBitmapHeight ;
                y += sub;
            } else {
                // Last row: same text layout as above, but no connector below it and no arrow.
                String stationName = stationModel.get(i).getStation();;
                String arrTimeStr = "";
                String platformStr = "";

                if (StringUtil.emptyOrNull(stationName)) {
                    stationName = "";
                }
                arrTimeStr = stationModel.get(i).getTime();
                if (StringUtil.emptyOrNull(arrTimeStr)) {
                    arrTimeStr = "";
                }
                if (StringUtil.emptyOrNull(stationModel.get(i).getPlatform())) {
                    platformStr = "";
                } else {
                    platformStr = stationModel.get(i).getPlatform();
                }
                int tx_platform = (int)(x + getResources().getDimension(2131099805));
                int ty_platform = (int)(trueCircleBitmapHeight / 2 + y + stationWith / 2 + getTextHeight(stationPt)+ getResources().getDimension(2131099847));

                int tx_station = (int)(x + getResources().getDimension(2131099805));
                int ty_station = (int)(trueCircleBitmapHeight / 2 + y + stationWith / 2 );

                int tx_stopTime = (int)(x + getResources().getDimension(2131099805));
                int ty_stopTime = (int)(trueCircleBitmapHeight / 2 + y + startWith / 2 + getResources().getDimension(2131099847)+ getTextHeight(startTimePt));

                int tx_arrTime = (int)(x + getResources().getDimension(2131099805));
                int ty_arrTime = (int)(trueCircleBitmapHeight / 2 + y + startWith / 2 );

                if (!StringUtil.emptyOrNull(platformStr)) {
                    canvas.drawText(platformStr, (tx_platform + startTimePt.measureText("08:10") + getResources().getDimension(2131099825)),
                            ty_platform-getResources().getDimension(2131099847), stopPt);
                }
                canvas.drawText(stationName, (tx_station + startTimePt.measureText("08:10") + getResources().getDimension(2131099825)),
                        ty_station, stationPt);
                canvas.drawText("", tx_stopTime, ty_stopTime, startTimePt);
                canvas.drawText(arrTimeStr, tx_arrTime, ty_arrTime, endTimePt);

                if (i == startOrder || i == endOrder) {
                    canvas.drawBitmap(trueCircleBitmap, x, y, null);
                } else {
                    canvas.drawBitmap(falseCircleBitmap, x, y, null);
                }
            }
        }
        AppMethodBeat.o(71250);
    }
    /**
     * Returns the full line height of a paint's font, measured from ascent to descent; ascent is
     * negative, hence the minus. Example: ascent -28 and descent 7 give 35. If the hook handles
     * the call, its boxed result is returned instead.
     */
    private int getTextHeight(Paint paint) {
        AppMethodBeat.i(71251);
        PatchProxyResult result = PatchProxy.proxy(new Object[] { paint }, this, changeQuickRedirect, false, 10074,
            new Class[] { Paint.class }, Integer.TYPE);
        if (result.isSupported) {
            int value = (Integer) result.result;
            AppMethodBeat.o(71251);
            return value;
        }

        int height = (int) (-paint.ascent() + paint.descent());
        AppMethodBeat.o(71251);
        return height;
    }
    /**
     * Sets typeface, anti-aliasing, boldness, colour and text size for every paint. It must run
     * before any text is measured or drawn.
     */
    private void setAllPaint() {
        AppMethodBeat.i(71247);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10070,
            new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71247);
            return;
        }


        pt.setTypeface(null);
        pt.setAntiAlias(true);
        pt.setShader(null);
        pt.setFakeBoldText(true);

        stopPt.setTypeface(null);
        stopPt.setAntiAlias(true);
        stopPt.setShader(null);
        stopPt.setFakeBoldText(true);
        stopPt.setColor(Color.parseColor("#888888"));
        stopPt.setTextSize(getResources().getDimension(2131099777));

        dottedLinePt.setTypeface(null);
        dottedLinePt.setAntiAlias(true);
        dottedLinePt.setShader(null);
        // The connector fill colour comes from the application context's resources, not from this
        // view's.
        dottedLinePt.setColor(PalApplication.getContext().getResources()
            .getColor(2131034478));
        dottedLinePt.setFakeBoldText(false);


        effLiePt.setStyle(Paint.Style.STROKE);
        effLiePt.setColor(Color.DKGRAY);
        effLiePt.setColor(Color.parseColor("#5C72AD"));
        // Dashes of 20 pixels on and 10 off, repeating, starting 1 pixel into the pattern.
        DashPathEffect iv_effects = new DashPathEffect(new float[] { 20, 10, 20, 10 }, 1);
        effLiePt.setPathEffect(iv_effects);


        stationPt.setTypeface(null);
        stationPt.setAntiAlias(true);
        stationPt.setShader(null);
        stationPt.setFakeBoldText(false);
        stationPt.setColor(Color.parseColor("#000000"));
        stationPt.setTextSize(getResources().getDimension(2131099785));

        startTimePt.setTypeface(null);
        startTimePt.setAntiAlias(true);
        startTimePt.setShader(null);
        startTimePt.setFakeBoldText(true);
        startTimePt.setColor(Color.parseColor("#E0E0E0"));
        // OR-ing the flag adds strike-through while keeping the flags already set.
        startTimePt.setFlags(startTimePt.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        startTimePt.setTextSize(getResources().getDimension(2131099791));

        endTimePt.setTypeface(null);
        endTimePt.setAntiAlias(true);
        endTimePt.setShader(null);
        endTimePt.setFakeBoldText(true);
        endTimePt.setColor(Color.parseColor("#000000"));
        endTimePt.setTextSize(getResources().getDimension(2131099791));

        // Must come after the text sizes above, because the glyph bounds depend on them.
        calculationTextHight();
        AppMethodBeat.o(71247);
    }

    /**
     * Returns the stored list itself, the same reference passed to setStationModel.
     */
    public ArrayList<TrainUkCallingPointsResponseModel> getStationModel() {
        return stationModel;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        AppMethodBeat.i(71249);
        if (PatchProxy.proxy(new Object[] { canvas }, this, changeQuickRedirect, false, 10072,
            new Class[] { Canvas.class }, Void.TYPE).isSupported) {
            AppMethodBeat.o(71249);
            return;
        }

        // View's own drawing runs before the early return, so the view is still drawn as a plain
        // View while no list is set.
        super.onDraw(canvas);

        if (stationModel == null) {
            AppMethodBeat.o(71249);
            return;
        }

        drawStation(canvas);
        AppMethodBeat.o(71249);
    }

    public void setStationModel(ArrayList<TrainUkCallingPointsResponseModel> stationModel) {
        AppMethodBeat.i(71246);
        if (PatchProxy.proxy(new Object[] { stationModel },
            this, changeQuickRedirect, false, 10069, new Class[] { ArrayList.class }, Void.TYPE).isSupported) {
            AppMethodBeat.o(71246);
            return;
        }

        // The reference is kept, not copied; later edits to the list appear only once something
        // triggers another invalidate.
        this.stationModel = stationModel;
        invalidate();
        AppMethodBeat.o(71246);
    }

    /**
     * None of these four setters calls invalidate; their values take effect on the next draw, for
     * example after setStationModel.
     */
    public void setIsDown(boolean isDown) {
        this.isDown = isDown;
    }

    public void setIsUp(boolean isUp) {
        this.isUp = isUp;
    }

    public void setArrDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }

    /**
     * Indices are not checked against the list size. Values outside it simply match no row, so no
     * row gets the selected circle or a solid connector from them.
     */
    public void setOrder(int startOrder, int endOrder) {
        this.startOrder = startOrder;
        this.endOrder = endOrder;
    }
}
