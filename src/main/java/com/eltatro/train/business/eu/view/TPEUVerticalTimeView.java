/*
 * Draws a vertical timetable of calling points straight onto a canvas. Each stop gets one row with
 * a time on the left, a stop icon, the station name and, for trains, a platform label, and
 * vertical bars join the icons. Callers pass the list to setstationModels, which stores it and
 * invalidates; onDraw does nothing until a list is set, then runs drawStation. drawStation first
 * calls setAllPaint, which styles the paints and measures the time column, so text metrics are
 * rebuilt on every draw before layout uses them. The boolean setters only change flags read while
 * drawing and never request a redraw themselves.
 */
package com.eltatro.train.business.eu.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPEUVerticalTimeView extends View {
    /**
     * Hook for the Robust patch library: each PatchProxy.proxy call below passes it, and when the
     * result reports isSupported the method returns early, passing back the patched result where
     * the method returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Paint pt;
    private final Paint startTimePt;
    private final Paint stationPt;
    private final Paint platPt;
    private final Paint onTimePt;
    private final Paint linePt;

    /**
     * Height and width of the time column stay 0 until setAllPaint measures startTimePt;
     * drawStation reads them only after calling it.
     */
    private float timeHeight;
    private float timeWidth;
    /**
     * Display width in pixels, read once in __initView; the direction arrow is placed against this
     * value, not against this view's own width.
     */
    private int screenWidth;
    /**
     * The rows to draw, in order; while this is null, onDraw draws nothing.
     */
    private List<CallingPoinModel> models;
    /**
     * isDown and isUp each choose an arrow bitmap for the first row; if both are true, both are
     * drawn at the same position.
     */
    private boolean isDown;
    private boolean isUp;
    /**
     * When false, the platform and on-time texts are skipped and rows are spaced by otherGap
     * instead of trainGap.
     */
    private boolean isTrain;
    /**
     * Read only when isTrain is true.
     */
    private boolean isOnTimeVisiablity;
    private boolean isArrVisiablity;

    /**
     * All three constructors set the same defaults (down arrow on, train layout, no on-time label,
     * arrows enabled) and then read the display width.
     */
    public TPEUVerticalTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(75960);
        this.pt = new Paint();
        this.startTimePt = new Paint();
        this.stationPt = new Paint();
        this.platPt = new Paint();
        this.onTimePt = new Paint();
        this.linePt = new Paint();
        this.timeHeight = 0;
        this.timeWidth = 0;
        this.screenWidth = 0;
        this.models = null;
        this.isDown = true;
        this.isUp = false;
        this.isTrain = true;
        this.isOnTimeVisiablity = false;
        this.isArrVisiablity = true;
        __initView(context);
        AppMethodBeat.o(75960);
    }

    public TPEUVerticalTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(75959);
        this.pt = new Paint();
        this.startTimePt = new Paint();
        this.stationPt = new Paint();
        this.platPt = new Paint();
        this.onTimePt = new Paint();
        this.linePt = new Paint();
        this.timeHeight = 0;
        this.timeWidth = 0;
        this.screenWidth = 0;
        this.models = null;
        this.isDown = true;
        this.isUp = false;
        this.isTrain = true;
        this.isOnTimeVisiablity = false;
        this.isArrVisiablity = true;
        __initView(context);
        AppMethodBeat.o(75959);
    }

    public TPEUVerticalTimeView(Context context) {
        super(context);
        AppMethodBeat.i(75958);
        this.pt = new Paint();
        this.startTimePt = new Paint();
        this.stationPt = new Paint();
        this.platPt = new Paint();
        this.onTimePt = new Paint();
        this.linePt = new Paint();
        this.timeHeight = 0;
        this.timeWidth = 0;
        this.screenWidth = 0;
        this.models = null;
        this.isDown = true;
        this.isUp = false;
        this.isTrain = true;
        this.isOnTimeVisiablity = false;
        this.isArrVisiablity = true;
        __initView(context);
        AppMethodBeat.o(75958);
    }

    private void __initView(Context context) {
        AppMethodBeat.i(75961);
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16904, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // getDefaultDisplay().getWidth() gives the whole display width, so the arrow's x
            // depends on the screen and not on how wide this view is laid out.
            this.screenWidth = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth();
            AppMethodBeat.o(75961);
            return;
        }
        AppMethodBeat.o(75961);
    }

    private void drawStation(Canvas canvas) {
        AppMethodBeat.i(75966);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 16909, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75966);
            return;
        }
        // Must run first: it sets the text sizes and fills timeWidth and timeHeight, which
        // iconLeft and every baseline below depend on.
        setAllPaint();
        Resources resources = getResources();
        Bitmap stopBitmap = BitmapFactory.decodeResource(resources, 2131166760);
        Bitmap stopIconBitmap = BitmapFactory.decodeResource(resources, 2131166760);
        Bitmap downBitmap = BitmapFactory.decodeResource(resources, 2131166995);
        Bitmap upBitmap = BitmapFactory.decodeResource(resources, 2131166996);
        // The stop icon's size sets the row pitch: each row moves down by stopHeight plus the row
        // gap.
        float stopWidth = (float) stopBitmap.getWidth();
        float stopHeight = (float) stopBitmap.getHeight();
        int trainGap = (int) getResources().getDimension(2131099842);
        int otherGap = (int) getResources().getDimension(2131099816);
        int lineHalfWidth = (int) getResources().getDimension(2131099776);
        float leftMargin = getResources().getDimension(2131099842);
        float top = getResources().getDimension(2131099816);
        float spacing = getResources().getDimension(2131099805);
        // Icons sit right of the time column; with leftMargin 16, timeWidth 40 and spacing 8,
        // iconLeft is 64, and a 20-wide icon gives lineCenterX 74.
        float iconLeft = this.timeWidth + leftMargin + spacing;
        float lineCenterX = iconLeft + (stopWidth / 2.0f);
        // With an empty list the loop never runs, so nothing is drawn.
        int size = this.models.size();
        int index = 0;
        while (index < size) {
            CallingPoinModel callingPoinModel = this.models.get(index);
            String stationName = callingPoinModel.getStationName();
            String platformNumber;
            // When emptyOrNull reports the platform blank, "" is kept here and becomes the "-"
            // argument further down.
            if (StringUtil.emptyOrNull(callingPoinModel.getPlatformNumber())) {
                platformNumber = "";
            } else {
                platformNumber = callingPoinModel.getPlatformNumber();
            }
            if (!StringUtil.emptyOrNull(callingPoinModel.getPlatformNumberDataSource())) {
                callingPoinModel.getPlatformNumberDataSource();
            }
            String departureDateTime;
            if (StringUtil.emptyOrNull(callingPoinModel.getDepartureDateTime())) {
                departureDateTime = "";
            } else {
                departureDateTime = callingPoinModel.getDepartureDateTime();
            }
            String departureTime = DateUtil.cut_HM_fromTimeStr(departureDateTime);
            String arrivalDateTime;
            if (StringUtil.emptyOrNull(callingPoinModel.getArrivalDateTime())) {
                arrivalDateTime = "";
            } else {
                arrivalDateTime = callingPoinModel.getArrivalDateTime();
            }
            String arrivalTime = DateUtil.cut_HM_fromTimeStr(arrivalDateTime);
            // The last stop shows its arrival time instead of a departure time
            if (index == size - 1) {
                departureTime = arrivalTime;
            }
            String platformText;
            // Both branches use the same format string; only the argument changes, with "-" used
            // when there is no platform.
            if (StringUtil.emptyOrNull(platformNumber)) {
                platformText = TPI18nUtil.getString(2131769920, "-");
            } else {
                platformText = TPI18nUtil.getString(2131769920, platformNumber);
            }
            // A null time or station name is replaced by "" so drawText always gets a string.
            if (departureTime == null) {
                departureTime = "";
            }
            if (stationName == null) {
                stationName = "";
            }
            // rowGap starts as trainGap and is swapped for otherGap in the non-train branch below,
            // before the connecting line uses it.
            float rowGap = trainGap;
            // lineTop is the icon's bottom edge, where the connector begins.
            float lineTop = top + stopHeight;
            // The time baseline sits half a text height below the row top, truncated to whole
            // pixels; for example, top 10 and timeHeight 35 give 27.5, stored as 27.
            float timeBaseline = (int) (top + (this.timeHeight / 2.0f));
            // The platform and on-time texts share a baseline one more text height lower, raised
            // by a dimension; with the numbers above that is 62.5 minus that dimension, truncated.
            float platformBaseline = (int) ((this.timeHeight / 2.0f) + top + ((float) getTextHeight(this.startTimePt)) - getResources().getDimension(2131099801));
            float halfLine = lineHalfWidth;
            // The station name baseline is the time baseline raised by the same dimension resource
            // used for lineHalfWidth.
            float stationBaseline = timeBaseline - getResources().getDimension(2131099776);
            // The platform label starts one spacing right of the icon's left edge, truncated to
            // int.
            float platformLeft = (float) ((int) (iconLeft + spacing));
            canvas.drawBitmap(stopIconBitmap, iconLeft, top, (Paint) null);
            canvas.drawText(departureTime, leftMargin, timeBaseline, this.startTimePt);
            canvas.drawText(stationName, (float) ((int) (iconLeft + halfLine + spacing)), stationBaseline, this.stationPt);
            if (this.isTrain) {
                if (this.isOnTimeVisiablity) {
                    canvas.drawText("On time", leftMargin, platformBaseline, this.onTimePt);
                }
                canvas.drawText(platformText, platformLeft, platformBaseline, this.platPt);
            } else {
                rowGap = otherGap;
            }
            if (this.isTrain && this.isArrVisiablity) {
                // Arrows appear on the first row only, offset from the display's right edge by the
                // same dimension as leftMargin and trainGap.
                if (index == 0 && this.isDown) {
                    canvas.drawBitmap(downBitmap, (float) ((int) (((float) this.screenWidth) - getResources().getDimension(2131099842))), top, (Paint) null);
                }
                if (index == 0 && this.isUp) {
                    canvas.drawBitmap(upBitmap, (float) ((int) (((float) this.screenWidth) - getResources().getDimension(2131099842))), top, (Paint) null);
                }
            }
            // Connecting line down to the next stop
            if (index <= size - 2) {
                // top moves forward here, so the next row's icon starts exactly at this line's
                // bottom; lineTop 30 and rowGap 30 put the next top at 60. The last row, index
                // size-1, draws no line.
                top = lineTop + rowGap;
                canvas.drawRect(lineCenterX - halfLine, lineTop, lineCenterX + halfLine, top, this.linePt);
            }
            index++;
        }
        AppMethodBeat.o(75966);
    }

    /**
     * Returns the full line height of a paint as descent minus ascent (ascent is negative),
     * truncated; ascent -28.5 and descent 7.2 give 35.7, returned as 35.
     */
    private int getTextHeight(Paint paint) {
        AppMethodBeat.i(75967);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 16910, new Class[]{Paint.class}, Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(75967);
            return intValue;
        }
        int descent = (int) (paint.descent() + (-paint.ascent()));
        AppMethodBeat.o(75967);
        return descent;
    }

    /**
     * Returns the advance width of str at the paint's current text size, so the result depends on
     * setAllPaint having set that size.
     */
    private float getTextWidhth(Paint paint, String str) {
        AppMethodBeat.i(75964);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, str}, this, changeQuickRedirect, false, 16907, new Class[]{Paint.class, String.class}, Float.TYPE);
        if (proxy.isSupported) {
            float floatValue = ((Float) proxy.result).floatValue();
            AppMethodBeat.o(75964);
            return floatValue;
        }
        float measureText = paint.measureText(str);
        AppMethodBeat.o(75964);
        return measureText;
    }

    /**
     * Resets typeface and shader and sets colours and sizes on every call, then measures the time
     * column from startTimePt.
     */
    private void setAllPaint() {
        AppMethodBeat.i(75963);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16906, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75963);
            return;
        }
        this.pt.setTypeface(null);
        this.pt.setAntiAlias(true);
        this.pt.setShader(null);
        this.pt.setFakeBoldText(true);
        this.linePt.setTypeface(null);
        this.linePt.setAntiAlias(true);
        this.linePt.setShader(null);
        this.linePt.setColor(getResources().getColor(2131034475));
        this.linePt.setFakeBoldText(true);
        this.startTimePt.setTypeface(null);
        this.startTimePt.setAntiAlias(true);
        this.startTimePt.setShader(null);
        this.startTimePt.setFakeBoldText(true);
        this.startTimePt.setColor(getResources().getColor(2131034266));
        this.startTimePt.setTextSize(getResources().getDimension(2131099792));
        this.stationPt.setTypeface(null);
        this.stationPt.setAntiAlias(true);
        this.stationPt.setShader(null);
        this.stationPt.setFakeBoldText(true);
        this.stationPt.setColor(getResources().getColor(2131034266));
        this.stationPt.setTextSize(getResources().getDimension(2131099791));
        this.platPt.setTypeface(null);
        this.platPt.setAntiAlias(true);
        this.platPt.setShader(null);
        this.platPt.setFakeBoldText(false);
        this.platPt.setColor(getResources().getColor(2131034298));
        this.platPt.setTextSize(getResources().getDimension(2131099781));
        this.onTimePt.setTypeface(null);
        this.onTimePt.setAntiAlias(true);
        this.onTimePt.setShader(null);
        this.onTimePt.setFakeBoldText(false);
        this.onTimePt.setColor(getResources().getColor(2131034298));
        this.onTimePt.setTextSize(getResources().getDimension(2131099781));
        // The width comes from the sample "00:00" rather than the real times, so every row gets
        // the same time column width.
        this.timeWidth = getTextWidhth(this.startTimePt, "00:00");
        this.timeHeight = (float) getTextHeight(this.startTimePt);
        AppMethodBeat.o(75963);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(75965);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 16908, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75965);
            return;
        }
        super.onDraw(canvas);
        // When models is null the draw ends after super.onDraw, so drawStation can assume a list
        // exists.
        if (this.models == null) {
            AppMethodBeat.o(75965);
            return;
        }
        drawStation(canvas);
        AppMethodBeat.o(75965);
    }

    /**
     * The flag setters do not invalidate; a change appears at the next draw, such as the one
     * setstationModels triggers, so set the flags before supplying models.
     */
    public void setIsArrVisiablity(boolean isArrVisiablity) {
        this.isArrVisiablity = isArrVisiablity;
    }

    public void setIsDown(boolean isDown) {
        this.isDown = isDown;
    }

    public void setIsOnTimeVisiablity(boolean isOnTimeVisiablity) {
        this.isOnTimeVisiablity = isOnTimeVisiablity;
    }

    public void setIsTrain(boolean isTrain) {
        this.isTrain = isTrain;
    }

    public void setIsUp(boolean isUp) {
        this.isUp = isUp;
    }

    /**
     * Keeps the list reference and requests a redraw; drawing reads the list at draw time, so
     * later changes to the same list appear on the next redraw.
     */
    public void setstationModels(List<CallingPoinModel> list) {
        AppMethodBeat.i(75962);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16905, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75962);
            return;
        }
        this.models = list;
        invalidate();
        AppMethodBeat.o(75962);
    }
}
