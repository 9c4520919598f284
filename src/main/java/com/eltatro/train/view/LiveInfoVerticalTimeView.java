/*
 * Draws a vertical timetable of calling points: each row has a time on the left, a dot, the
 * station name and, for trains, a platform line and an optional on-time hint, with a blue bar
 * joining consecutive dots. Callers pass the list with setstationModels, which invalidates; the
 * flag setters only change fields read during the next draw. onDraw draws nothing while models is
 * null; drawStation rebuilds every paint through setAllPaint, which also sizes the time column,
 * then walks the list, moving topLocation down row by row. Each method first asks ASMUtils for a
 * handler keyed by this class's string and its index; a non-null handler takes the call, with
 * booleans boxed as Byte 1 or 0, and the local body is skipped.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

public class LiveInfoVerticalTimeView extends View {
    private Paint pt;
    private Paint startTimePt;
    private Paint stationPt;
    private Paint platPt;
    private Paint onTimePt;
    private Paint linePt_blue;
    private Paint linePt_gray;
    /**
     * timeHeight and timeWidth are measured from startTimePt in setAllPaint; both stay 0 until the
     * first draw.
     */
    private float timeHeight;
    private float timeWidth;
    /**
     * Filled once in __initView and used to place the direction arrow near the right edge.
     */
    private int screenWidth;
    /**
     * While null, onDraw draws nothing.
     */
    private List<CallingPoinModel> models;
    /**
     * isDown and isUp are independent; if both are true, both arrows are drawn at the same spot on
     * the first row.
     */
    private boolean isDown;
    private boolean isUp;
    private boolean isTrain;
    private boolean isOnTimeVisiablity;
    private boolean isArrVisiablity;

    /**
     * All three constructors set the same defaults: direction down, train mode, on-time hint
     * hidden, direction arrow shown.
     */
    public LiveInfoVerticalTimeView(Context context) {
        super(context);
        this.pt = new Paint();
        this.startTimePt = new Paint();
        this.stationPt = new Paint();
        this.platPt = new Paint();
        this.onTimePt = new Paint();
        this.linePt_blue = new Paint();
        this.linePt_gray = new Paint();
        this.timeHeight = 0f;
        this.timeWidth = 0f;
        this.screenWidth = 0;
        this.models = null;
        this.isDown = true;
        this.isUp = false;
        this.isTrain = true;
        this.isOnTimeVisiablity = false;
        this.isArrVisiablity = true;
        __initView(context);
    }


    public LiveInfoVerticalTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pt = new Paint();
        this.startTimePt = new Paint();
        this.stationPt = new Paint();
        this.platPt = new Paint();
        this.onTimePt = new Paint();
        this.linePt_blue = new Paint();
        this.linePt_gray = new Paint();
        this.timeHeight = 0f;
        this.timeWidth = 0f;
        this.screenWidth = 0;
        this.models = null;
        this.isDown = true;
        this.isUp = false;
        this.isTrain = true;
        this.isOnTimeVisiablity = false;
        this.isArrVisiablity = true;
        __initView(context);
    }

    public LiveInfoVerticalTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pt = new Paint();
        this.startTimePt = new Paint();
        this.stationPt = new Paint();
        this.platPt = new Paint();
        this.onTimePt = new Paint();
        this.linePt_blue = new Paint();
        this.linePt_gray = new Paint();
        this.timeHeight = 0f;
        this.timeWidth = 0f;
        this.screenWidth = 0;
        this.models = null;
        this.isDown = true;
        this.isUp = false;
        this.isTrain = true;
        this.isOnTimeVisiablity = false;
        this.isArrVisiablity = true;
        __initView(context);
    }

    private void __initView(Context context) {
        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 1) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }

        // Takes the default display width rather than the view's own width, so the arrow position
        // is measured from the screen edge; "window" is the window service name.
        this.screenWidth = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth();
    }

    public void setstationModels(List<CallingPoinModel> models) {

        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 2) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 2).accessFunc(2, new Object[]{models}, this);
            return;
        }

        // Only the reference is stored, so later changes to the caller's list appear on the next
        // redraw.
        this.models = models;
        invalidate(); //更新视图View
    }

    public void setIsDown(boolean isDown) {

        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 3) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 3).accessFunc(3, new Object[]{new Byte(isDown ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // This setter and the ones below do not invalidate, so a change shows only when the view
        // is next redrawn, for example after setstationModels.
        this.isDown = isDown;
    }

    public void setIsUp(boolean isUp) {

        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 4) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 4).accessFunc(4, new Object[]{new Byte(isUp ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.isUp = isUp;
    }

    public void setIsTrain(boolean isTrain) {

        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 5) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 5).accessFunc(5, new Object[]{new Byte(isTrain ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.isTrain = isTrain;
    }

    public void setIsArrVisiablity(boolean visiablity) {
        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 6) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 6).accessFunc(6, new Object[]{new Byte(visiablity ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.isArrVisiablity = visiablity;
    }

    public void setIsOnTimeVisiablity(boolean visiablity) {

        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 7) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 7).accessFunc(7, new Object[]{new Byte(visiablity ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.isOnTimeVisiablity = visiablity;
    }


    /**
     * 初始化画笔
     */

    private void setAllPaint() {
        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 8) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 8).accessFunc(8, new Object[0], this);
            return;
        }
        pt.setTypeface(null);//setTypeface(Typeface typeface)即该方法可以为paint设置字体效果如（Typeface.DEFAULT...）
        // Typeface ：字体样式类，包括衬线、无衬线和等宽字体。Typeface.DEFAULT 默认字体，Typeface.MONOSPACE 等宽字体，Typeface.SERIF 衬线字体，Typeface .SANS_SERIF 无衬线字体
        pt.setAntiAlias(true);
        pt.setShader(null); // setShader(Shader shader)即该方法为Paint设置三种不同效果如（BitmapShader位图效果，LinearGradient渐变效果，RadialGradient渐变效果）
        pt.setFakeBoldText(true);
        linePt_blue.setTypeface(null);
        linePt_blue.setAntiAlias(true);
        linePt_blue.setShader(null);
        linePt_blue.setColor(getResources().getColor(R.color.common_color));
        linePt_blue.setFakeBoldText(true);
        linePt_gray.setTypeface(null);
        linePt_gray.setAntiAlias(true);
        linePt_gray.setShader(null);
        linePt_gray.setColor(getResources().getColor(R.color.color_fourth_text));
        linePt_gray.setFakeBoldText(true);
        startTimePt.setTypeface(null);
        startTimePt.setAntiAlias(true);
        startTimePt.setShader(null);
        startTimePt.setFakeBoldText(true);
        startTimePt.setColor(getResources().getColor(R.color.color_black));
        startTimePt.setTextSize(getResources().getDimension(R.dimen.common_15));
        stationPt.setTypeface(null);
        stationPt.setAntiAlias(true);
        stationPt.setShader(null);
        stationPt.setFakeBoldText(true);
        stationPt.setColor(getResources().getColor(R.color.color_black));
        stationPt.setTextSize(getResources().getDimension(R.dimen.common_14));
        platPt.setTypeface(null);
        platPt.setAntiAlias(true);
        platPt.setShader(null);
        platPt.setFakeBoldText(false);
        platPt.setColor(getResources().getColor(R.color.color_fourth_text));
        platPt.setTextSize(getResources().getDimension(R.dimen.common_11));
        onTimePt.setTypeface(null);
        onTimePt.setAntiAlias(true);
        onTimePt.setShader(null);
        onTimePt.setFakeBoldText(false);
        onTimePt.setColor(getResources().getColor(R.color.color_fourth_text));
        onTimePt.setTextSize(getResources().getDimension(R.dimen.common_11));
        // The time column width comes from the sample "00:00" in startTimePt, so every row's dot
        // lines up at the same x whatever the actual time text is.
        timeWidth = getTextWidhth(startTimePt, "00:00");
        timeHeight = getTextHeight(startTimePt);

    }

    /**
     * 获取文字宽度
     *
     * @param pt      画笔
     * @param context 内容
     * @return 宽度
     */

    private float getTextWidhth(Paint pt, String context) {
        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 9) != null) {
            return (Float) ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 9).accessFunc(9, new Object[]{pt, context}, this);
        }

        // Width in pixels of the string as drawn with this paint's current size and typeface.
        return pt.measureText(context);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 10) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 10).accessFunc(10, new Object[]{canvas}, this);
            return;
        }

        super.onDraw(canvas);
        // An empty list passes this check but draws nothing, because the row loop runs zero times.
        if (this.models == null) {
            return;
        } else {
            drawStation(canvas);
        }
    }

    private void drawStation(Canvas canvas) {
        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 11) != null) {
            ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 11).accessFunc(11, new Object[]{canvas}, this);
            return;
        }

        // Paints are reset on every draw, so timeWidth and timeHeight always match the current
        // dimension resources.
        setAllPaint();
        Resources res = getResources();
        Bitmap bluePoint = BitmapFactory.decodeResource(res, R.drawable.point_blue);
        Bitmap bluePoint_start = BitmapFactory.decodeResource(res, R.drawable.point_blue);
        Bitmap downPoint = BitmapFactory.decodeResource(res, R.drawable.train_uk_point_down);
        Bitmap upPoint = BitmapFactory.decodeResource(res, R.drawable.train_uk_point_up);
        float point_width = bluePoint.getWidth();
        float point_height = bluePoint.getHeight();
        int lineHeight = ((int) getResources().getDimension(R.dimen.common_45));
        int lineHeight_on = ((int) getResources().getDimension(R.dimen.common_25));
        int lineWihdth = (int) getResources().getDimension(R.dimen.common_1);
        float lineHeight_float = getResources().getDimension(R.dimen.common_45);
        // top of the current station row, advanced after each connecting line
        float topLocation = getResources().getDimension(R.dimen.common_25);
        float margin_common_20 = getResources().getDimension(R.dimen.common_20);
        // Times start at x = lineHeight_float, so the dot column begins after margin, time width
        // and gap; with timeWidth 40, common_45 at 45 px and common_20 at 20 px, dots sit at x
        // 105, and a 10 px dot puts lineCenter at 110.
        float timeAndLineW = timeWidth + lineHeight_float + margin_common_20;
        float lineCenter = timeAndLineW + point_width / 2.0F;
        int all = this.models.size();

        for (int i = 0; i < all; ++i) {
            CallingPoinModel model = this.models.get(i);
            String station = model.getStationName();
            String platNumber = StringUtil.emptyOrNull(model.getPlatformNumber()) ?
                    "" : model.getPlatformNumber();
            String departureplatDependable = StringUtil.emptyOrNull(model.getPlatformNumberDataSource()) ?
                    "" : model.getPlatformNumberDataSource();
            String departureTime = DateUtil.cut_HM_fromTimeStr(StringUtil.emptyOrNull(model.getDepartureDateTime()) ?
                    "" : model.getDepartureDateTime());
            String arriTime = DateUtil.cut_HM_fromTimeStr(StringUtil.emptyOrNull(model.getArrivalDateTime()) ?
                    "" : model.getArrivalDateTime());
            String time = departureTime;
            // the last calling point shows its arrival time
            if (i == all - 1) {
                time = arriTime;
            }
            String onTimeStr = TPI18nUtil.getString(R.string.key_train_on_time_hint, new Object[0]);
            // With no platform number the label ends in "-", otherwise it ends in the number,
            // joined to the localized prefix by a dot.
            String platStr = StringUtil.emptyOrNull(platNumber) ?
                    TPI18nUtil.getString(R.string.key_train_app_com_plat, new Object[0]) + "." + "-" :
                    TPI18nUtil.getString(R.string.key_train_app_com_plat, new Object[0]) + "." + platNumber;
            if (time == null) {
                time = "";
            }
            if (station == null) {
                station = "";
            }
            if (onTimeStr == null) {
                onTimeStr = "";
            }
            // endY is the bottom of this row's dot, where the connecting bar starts.
            float endY = topLocation + point_height;
            // Gap to the next row: the common_45 dimension for trains, reduced to common_25 in the
            // else branch below for other modes.
            float w = lineHeight;
            // Baseline of the time text: half the text height below the row top, truncated to
            // whole pixels.
            float startTimeY = (int) (timeHeight / 2.0F + topLocation);
            // One text line below the time baseline, less common_2; both the on-time hint and the
            // platform label use this baseline.
            float onTimeY = (int) (timeHeight / 2.0F + topLocation + getTextHeight(startTimePt) - getResources().getDimension(R.dimen.common_2));
            // The station name sits common_1 above the time baseline.
            float stationY = startTimeY - getResources().getDimension(R.dimen.common_1);
            float platX = (int) (timeAndLineW + margin_common_20);
            // The station name starts one bar width further right than the platform text.
            int stationX = (int) (timeAndLineW + lineWihdth + margin_common_20);

            canvas.drawBitmap(bluePoint_start, timeAndLineW, topLocation, null);
            // The common_45 dimension doubles as the left margin of the time column.
            canvas.drawText(time, lineHeight_float, startTimeY, startTimePt);
            canvas.drawText(station, stationX, stationY, stationPt);
            if (this.isTrain) {
                if (this.isOnTimeVisiablity) {
                    canvas.drawText(onTimeStr, lineHeight_float, onTimeY, onTimePt);
                }

                canvas.drawText(platStr, platX, onTimeY, platPt);
            } else {
                w = lineHeight_on;
            }

            // The direction arrows appear only for trains with the arrow flag on, and only on the
            // first row.
            if (this.isTrain && this.isArrVisiablity) {
                if (i == 0 && this.isDown) {
                    // Placed common_45 in from the right edge of the screen width measured in
                    // __initView.
                    canvas.drawBitmap(downPoint, (int) (this.screenWidth - getResources().getDimension(R.dimen.common_45)), topLocation, null);
                }

                if (i == 0 && this.isUp) {
                    canvas.drawBitmap(upPoint, (int) (this.screenWidth - getResources().getDimension(R.dimen.common_45)), topLocation, null);
                }
            }

            // Every row except the last gets a bar down to the next row, two lineWihdth wide and
            // centred on lineCenter; with topLocation 25, a 20 px dot and w 45, the bar runs from
            // 45 to 90 and the next row starts at 90.
            if (i <= all - 2) {
                topLocation = endY + w;
                canvas.drawRect(lineCenter - lineWihdth, endY, lineCenter + lineWihdth, topLocation, this.linePt_blue);
            }

        }
    }

    /**
     * 获取文字高度
     */

    private int getTextHeight(Paint textPaint) {
        if (ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 12) != null) {
            return (Integer) ASMUtils.getInterface("0a990b350071b7be0504852cc9e635bd", 12).accessFunc(12, new Object[]{textPaint}, this);
        }

        // ascent() is negative above the baseline, so negating it and adding descent gives the
        // full line height, truncated to int.
        return (int) (-textPaint.ascent() + textPaint.descent());
    }


}
