/*
 * Draws a vertical timeline of calling points: for each model, a circle image, a time on the left
 * and a station name to the right of the circle. For trains it also draws a platform label,
 * optional on-time text and a direction arrow, and in every mode a blue bar joins each stop to the
 * next. Callers set the flags, then setstationModels stores the list and invalidates; onDraw draws
 * nothing until a list is set. Each draw reruns setAllPaint, which sets up the paints and measures
 * the time column width and text height that the layout in drawStation depends on. The flag
 * setters do not invalidate, so their effect appears on the next redraw.
 */
package com.eltatro.base.view;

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

public class LiveInfoVerticalTimeView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CallingPoinModel> models;
    private final Paint pt = new Paint();
    private final Paint startTimePt = new Paint();
    private final Paint stationPt = new Paint();
    private final Paint platPt = new Paint();
    private final Paint onTimePt = new Paint();
    private final Paint linePt_blue = new Paint();
    private final Paint linePt_gray = new Paint();
    private float timeHeight = 0.0f;
    private float timeWidth = 0.0f;
    /**
     * Width of the default display, read once at construction rather than this view's own width;
     * it right-aligns the direction arrow.
     */
    private int screenWidth = 0;
    /**
     * isDown and isUp each pick an arrow for the first stop and are checked independently, so both
     * can be drawn.
     */
    private boolean isDown = true;
    private boolean isUp = false;
    private boolean isTrain = true;
    private boolean isOnTimeVisiablity = false;
    private boolean isArrVisiablity = true;

    public LiveInfoVerticalTimeView(Context context) {
        super(context);
        AppMethodBeat.i(71270);
        __initView(context);
        AppMethodBeat.o(71270);
    }

    public LiveInfoVerticalTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(71271);
        __initView(context);
        AppMethodBeat.o(71271);
    }

    public LiveInfoVerticalTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(71272);
        __initView(context);
        AppMethodBeat.o(71272);
    }

    private void __initView(Context context) {
        AppMethodBeat.i(71273);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10089, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71273);
            return;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.screenWidth = wm.getDefaultDisplay().getWidth();
        AppMethodBeat.o(71273);
    }

    public void setstationModels(List<CallingPoinModel> model) {
        AppMethodBeat.i(71274);
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 10090, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71274);
            return;
        }
        // The list is kept by reference, so later changes to it appear on the next redraw.
        this.models = model;
        invalidate();
        AppMethodBeat.o(71274);
    }

    private void setAllPaint() {
        AppMethodBeat.i(71275);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10091, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71275);
            return;
        }
        this.pt.setTypeface(null);
        this.pt.setAntiAlias(true);
        this.pt.setShader(null);
        this.pt.setFakeBoldText(true);
        this.linePt_blue.setTypeface(null);
        this.linePt_blue.setAntiAlias(true);
        this.linePt_blue.setShader(null);
        this.linePt_blue.setColor(getResources().getColor(2131034478));
        this.linePt_blue.setFakeBoldText(true);
        this.linePt_gray.setTypeface(null);
        this.linePt_gray.setAntiAlias(true);
        this.linePt_gray.setShader(null);
        this.linePt_gray.setColor(getResources().getColor(2131034301));
        this.linePt_gray.setFakeBoldText(true);
        this.startTimePt.setTypeface(null);
        this.startTimePt.setAntiAlias(true);
        this.startTimePt.setShader(null);
        this.startTimePt.setFakeBoldText(true);
        this.startTimePt.setColor(getResources().getColor(2131034267));
        this.startTimePt.setTextSize(getResources().getDimension(2131099792));
        this.stationPt.setTypeface(null);
        this.stationPt.setAntiAlias(true);
        this.stationPt.setShader(null);
        this.stationPt.setFakeBoldText(true);
        this.stationPt.setColor(getResources().getColor(2131034267));
        this.stationPt.setTextSize(getResources().getDimension(2131099791));
        this.platPt.setTypeface(null);
        this.platPt.setAntiAlias(true);
        this.platPt.setShader(null);
        this.platPt.setFakeBoldText(false);
        this.platPt.setColor(getResources().getColor(2131034301));
        this.platPt.setTextSize(getResources().getDimension(2131099781));
        this.onTimePt.setTypeface(null);
        this.onTimePt.setAntiAlias(true);
        this.onTimePt.setShader(null);
        this.onTimePt.setFakeBoldText(false);
        this.onTimePt.setColor(getResources().getColor(2131034301));
        this.onTimePt.setTextSize(getResources().getDimension(2131099781));
        // The width of "00:00" in the time paint sets the time column width, which drawStation
        // uses to place the circle column to its right.
        this.timeWidth = getTextWidhth(this.startTimePt, "00:00");
        this.timeHeight = getTextHeight(this.startTimePt);
        AppMethodBeat.o(71275);
    }

    private float getTextWidhth(Paint pt2, String text) {
        AppMethodBeat.i(71276);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pt2, text}, this, changeQuickRedirect, false, 10092, new Class[]{Paint.class, String.class}, Float.TYPE);
        if (result.isSupported) {
            float floatValue = ((Float) result.result).floatValue();
            AppMethodBeat.o(71276);
            return floatValue;
        }
        float width = pt2.measureText(text);
        AppMethodBeat.o(71276);
        return width;
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(71277);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 10093, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71277);
            return;
        }
        super.onDraw(canvas);
        if (this.models == null) {
            AppMethodBeat.o(71277);
            return;
        }
        drawStation(canvas);
        AppMethodBeat.o(71277);
    }

    private void drawStation(Canvas canvas) {
        AppMethodBeat.i(71278);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 10094, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71278);
            return;
        }
        setAllPaint();
        Resources resource = getResources();
        Bitmap circleBitmap_ed = BitmapFactory.decodeResource(resource, 2131166732);
        // Both circle bitmaps decode the same resource, so measuring one and drawing the other
        // gives matching sizes.
        Bitmap circleBitmap_ing = BitmapFactory.decodeResource(resource, 2131166732);
        Bitmap circleBitmap_down = BitmapFactory.decodeResource(resource, 2131166947);
        Bitmap bitmap_up = BitmapFactory.decodeResource(resource, 2131166948);
        float circleWidth = (float) circleBitmap_ed.getWidth();
        float circleHeight = (float) circleBitmap_ed.getHeight();
        int line_top_out = (int) getResources().getDimension(2131099842);
        int line_top = (int) getResources().getDimension(2131099816);
        int orginStartX = (int) getResources().getDimension(2131099776);
        float timeLayoutWidth = getResources().getDimension(2131099842);
        float space_top = getResources().getDimension(2131099816);
        float space_between_left_right = getResources().getDimension(2131099805);
        // Circle x is the time column width plus two spacing dimensions, and the connecting bar is
        // centred on the circle's middle; for example, timeWidth 40, timeLayoutWidth 20 and
        // spacing 10 put the circle at 70, and a 16-wide circle centres the bar at 78.
        float circlePositionX = this.timeWidth + timeLayoutWidth + space_between_left_right;
        float callingPointPositionX = circlePositionX + (circleWidth / 2.0f);
        // space_top is advanced inside the loop, so each stop's row is placed below the previous
        // one rather than at a fixed row height.
        int stationSize = this.models.size();
        for (int i = 0; i < stationSize; i++) {
            CallingPoinModel stationModel = this.models.get(i);
            String stationName = stationModel.getStationName();
            String plat_num = StringUtil.emptyOrNull(stationModel.getPlatformNumber()) ? "" : stationModel.getPlatformNumber();
            String plat_dataSource = StringUtil.emptyOrNull(stationModel.getPlatformNumberDataSource()) ? "" : stationModel.getPlatformNumberDataSource();
            String startTime = StringUtil.emptyOrNull(stationModel.getDepartureDateTime()) ? "" : stationModel.getDepartureDateTime();
            String startTime2 = DateUtil.cut_HM_fromTimeStr(startTime);
            String endTime = StringUtil.emptyOrNull(stationModel.getArrivalDateTime()) ? "" : stationModel.getArrivalDateTime();
            String time = DateUtil.cut_HM_fromTimeStr(endTime);
            // The last stop shows its arrival time
            if (i == stationSize - 1) {
                startTime2 = time;
            }
            String onTime = TPI18nUtil.getString(2131767622, new Object[0]);
            String platText;
            // The label is a localized prefix, a dot and the platform number, or a dash when there
            // is no number.
            if (!StringUtil.emptyOrNull(plat_num)) {
                platText = TPI18nUtil.getString(2131765266, new Object[0]) + "." + plat_num;
            } else {
                platText = TPI18nUtil.getString(2131765266, new Object[0]) + ".-";
            }
            // Canvas.drawText throws on null text, so every drawn string is given an empty
            // default.
            if (startTime2 == null) {
                startTime2 = "";
            }
            if (stationName == null) {
                stationName = "";
            }
            if (onTime == null) {
                onTime = "";
            }
            // The bottom edge of this stop's circle, where its connecting bar starts.
            float circlePositionY = space_top + circleHeight;
            float lineHeight_blue = (float) line_top_out;
            float timeHeight = this.timeHeight;
            // The baseline sits half a text height below the row top, truncated to a whole pixel.
            float timePositionY = (float) ((int) (space_top + timeHeight / 2.0f));
            float platPositionY = (float) ((int) (timeHeight / 2.0f + space_top + getTextHeight(this.startTimePt) - getResources().getDimension(2131099801)));
            float lineHalfWidth = (float) orginStartX;
            // The station name is lifted above the time baseline by a fixed dimension.
            float stationPositionY = timePositionY - getResources().getDimension(2131099776);
            float platPositionX = (float) ((int) (circlePositionX + space_between_left_right));
            canvas.drawBitmap(circleBitmap_ing, circlePositionX, space_top, (Paint) null);
            canvas.drawText(startTime2, timeLayoutWidth, timePositionY, this.startTimePt);
            // The name starts after the circle offset, plus the bar's half-width, plus the
            // spacing; lineHalfWidth reuses the orginStartX dimension.
            canvas.drawText(stationName, (float) ((int) (circlePositionX + lineHalfWidth + space_between_left_right)), stationPositionY, this.stationPt);
            if (this.isTrain) {
                if (this.isOnTimeVisiablity) {
                    canvas.drawText(onTime, timeLayoutWidth, platPositionY, this.onTimePt);
                }
                canvas.drawText(platText, platPositionX, platPositionY, this.platPt);
            } else {
                // Without train details, rows use the shorter line_top dimension for the bar
                // length, since no platform line is drawn.
                lineHeight_blue = (float) line_top;
            }
            // The arrow appears only on the first stop, inset from the screen's right edge; if
            // isDown and isUp are both set, the up arrow is drawn over the down arrow.
            if (this.isTrain && this.isArrVisiablity) {
                if (i == 0 && this.isDown) {
                    canvas.drawBitmap(circleBitmap_down, (float) ((int) (this.screenWidth - getResources().getDimension(2131099842))), space_top, (Paint) null);
                }
                if (i == 0 && this.isUp) {
                    canvas.drawBitmap(bitmap_up, (float) ((int) (this.screenWidth - getResources().getDimension(2131099842))), space_top, (Paint) null);
                }
            }
            // Connecting line down to the next stop
            if (i <= stationSize - 2) {
                space_top = circlePositionY + lineHeight_blue;
                canvas.drawRect(callingPointPositionX - lineHalfWidth, circlePositionY, callingPointPositionX + lineHalfWidth, space_top, this.linePt_blue);
            }
        }
        AppMethodBeat.o(71278);
    }

    private int getTextHeight(Paint pt2) {
        AppMethodBeat.i(71279);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pt2}, this, changeQuickRedirect, false, 10095, new Class[]{Paint.class}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(71279);
            return intValue;
        }
        // Ascent is negative, so this adds the parts above and below the baseline; ascent -30 and
        // descent 8 give 38, truncated to int.
        int height = (int) (-pt2.ascent() + pt2.descent());
        AppMethodBeat.o(71279);
        return height;
    }

    /**
     * Decides whether platform and on-time text are drawn and which bar length is used; takes
     * effect on the next redraw.
     */
    public void setIsTrain(boolean isTrain2) {
        this.isTrain = isTrain2;
    }

    public void setIsOnTimeVisiablity(boolean isVisibility) {
        this.isOnTimeVisiablity = isVisibility;
    }

    public void setIsArrVisiablity(boolean isVisibility) {
        this.isArrVisiablity = isVisibility;
    }

    public void setIsDown(boolean down) {
        this.isDown = down;
    }

    public void setIsUp(boolean isUp2) {
        this.isUp = isUp2;
    }
}
