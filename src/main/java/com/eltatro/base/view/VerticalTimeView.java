/*
 * Draws a vertical timetable of calling points. For each station in the list it draws a marker
 * bitmap, with the time to its left and the name to its right; for trains it also draws a platform
 * line and an optional on-time label. Each marker is joined to the next by a vertical bar.
 * setstationModels stores the list and invalidates, and onDraw then calls drawStation, which first
 * runs setAllPaint to style the paints and measure the time column. drawStation then lays out
 * stations top to bottom by advancing a single y cursor. The flag setters do not invalidate, so
 * they show on the next draw and are best called before setstationModels.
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

import com.eltatro.base.R;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.StringUtil;

import java.util.List;

public class VerticalTimeView extends View {
    private final Paint basePaint;
    private final Paint startTimePt;
    private final Paint stationPt;
    private final Paint platPt;
    private final Paint onTimePt;
    private final Paint linePt;

    /**
     * Line height of the time paint, from ascent to descent. setAllPaint recomputes it on every
     * draw, and it places the time baseline half a line below each marker's top.
     */
    private float timeHeight = 0.0f;

    /**
     * Width of "00:00" in the time paint. It is reserved as the time column so that markers line
     * up whatever time text each station actually shows.
     */
    private float timeWidth = 0.0f;

    /**
     * Display width in pixels, read once at construction. The first-station arrows are drawn at
     * this width minus the left margin.
     */
    private int screenWidth = 0;

    /**
     * Stations in top-to-bottom order; while this is null, onDraw draws nothing.
     */
    private List<CallingPoinModel> models = null;

    /**
     * When true (the default), train layouts draw a down arrow beside the first station.
     */
    private boolean isDown = true;

    // 如果为真，则在首站显示向上箭头
    private boolean isUp = false;
    /**
     * Train layout adds platform text, the optional on-time label and the first-station arrows,
     * and spaces stations by the left-margin dimension; other layouts use the between-station
     * space instead.
     */
    private boolean isTrain = true;

    /**
     * Shows the on-time label under the time, in train layout only; off by default.
     */
    private boolean isOnTimeVisiablity = false;
    private boolean isArrVisiablity = true;

    /**
     * Reads the default display width; every constructor calls this after creating the paints.
     */
    private void __initView(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    public VerticalTimeView(Context context) {
        super(context);
        basePaint = new Paint();
        startTimePt = new Paint();
        stationPt = new Paint();
        platPt = new Paint();
        onTimePt = new Paint();
        linePt = new Paint();
        __initView(context);
    }

    public VerticalTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        basePaint = new Paint();
        startTimePt = new Paint();
        stationPt = new Paint();
        platPt = new Paint();
        onTimePt = new Paint();
        linePt = new Paint();
        __initView(context);
    }

    public VerticalTimeView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        basePaint = new Paint();
        startTimePt = new Paint();
        stationPt = new Paint();
        platPt = new Paint();
        onTimePt = new Paint();
        linePt = new Paint();
        __initView(context);
    }

    /**
     * Keeps the given list and requests a redraw; this is the only setter here that invalidates.
     */
    public void setstationModels(List<CallingPoinModel> models) {
        this.models = models;
        this.invalidate();
    }

    public void setIsDown(boolean isDown) {
        this.isDown = isDown;
    }

    public void setIsUp(boolean isUp) {
        this.isUp = isUp;
    }

    public void setIsTrain(boolean isTrain) {
        this.isTrain = isTrain;
    }


    public void setIsOnTimeVisiablity(boolean isOnTimeVisiablity) {
        this.isOnTimeVisiablity = isOnTimeVisiablity;
    }

    public void setIsArrVisiablity(boolean isArrVisiablity) {
        this.isArrVisiablity = isArrVisiablity;
    }

    /**
     * drawY is the current marker's top. The time baseline sits half a time-line-height below it
     * and the station name slightly above that baseline. The second text line (on-time and
     * platform) sits one time-line-height lower, less a gap dimension. The bitmaps are decoded
     * from resources on every call.
     */
    private void drawStation(Canvas canvas) {

        // Must run first: it sets timeWidth and timeHeight, which the x and y positions below
        // depend on.
        this.setAllPaint();


        Resources resources = this.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.vertical_time_item_bk);
        Bitmap bitmapLineMore = BitmapFactory.decodeResource(resources,
                R.drawable.vertical_time_item_bk);
        Bitmap arrowDown = BitmapFactory.decodeResource(resources, R.drawable.trainlist_arrow_down);
        Bitmap arrowUp = BitmapFactory.decodeResource(resources, R.drawable.trainlist_arrow_up);


        float bkWidth = bitmap.getWidth();
        float bkHeight = bitmap.getHeight();

        int leftMargin = (int) this.getResources().getDimension(
                R.dimen.vertical_time_view_start_margin_left);

        int betweenStationSpace = (int) this.getResources().getDimension(
                R.dimen.between_station_small_space);

        int lineHalfWidth = (int) this.getResources().getDimension(
                R.dimen.vertical_time_view_stroke_line_width);

        float timeX = this.getResources().getDimension(
                R.dimen.vertical_time_view_start_margin_left);
        // 当前车站图标的顶部位置，每画完一站向下移动
        float drawY = this.getResources().getDimension(
                R.dimen.between_station_small_space);
        float itemMargLeft = this.getResources().getDimension(R.dimen.t16);

        // 车站图标位于时间文字的右侧
        float bitmapLineMoreX = timeWidth + timeX + itemMargLeft;
        // Horizontal centre of the marker, where the connecting bar is drawn.
        float lineX = bitmapLineMoreX + bkWidth / 2;

        // With an empty list the loop body never runs and nothing is drawn.
        int modelsize = this.models.size();
        for (int i = 0; i < modelsize; i++) {
            CallingPoinModel stationModel = this.models.get(i);
            String stationName = stationModel.getStationName();
            String plat = StringUtil.emptyOrNull(stationModel.getPlatformNumber()) ? ""
                    : stationModel.getPlatformNumber();
            String platSrc = StringUtil.emptyOrNull(stationModel.getPlatformNumberDataSource()) ? ""
                    : stationModel.getPlatformNumberDataSource();
            String time = StringUtil.emptyOrNull(stationModel.getDepartureDateTime()) ? ""
                    : stationModel.getDepartureDateTime();
            String timeArr = StringUtil.emptyOrNull(stationModel.getArrivalDateTime()) ? ""
                    : stationModel.getArrivalDateTime();
            // Missing times have already become empty strings here before being cut to hours and
            // minutes.
            time = DateUtil.cut_HM_fromTimeStr(time);
            timeArr = DateUtil.cut_HM_fromTimeStr(timeArr);
            // The last station is drawn with its arrival time in place of a departure time.
            if (i == modelsize - 1) {
                time = timeArr;
            }
            String onTimeName = TPI18nUtil.getString(R.string.key_train_on_t_ime);
            String palPrefixName = "";
            // Platform label is the localized prefix, a dot and the number, for example prefix +
            // ".3", or prefix + ".-" when no number is given.
            if (!StringUtil.emptyOrNull(plat)) {
                palPrefixName = TPI18nUtil.getString(R.string.key_base_platform) + "." + plat;
            } else {
                palPrefixName = TPI18nUtil.getString(R.string.key_base_platform) + ".-";
            }

            if (time == null) {
                time = "";
            }
            if (stationName == null) {
                stationName = "";
            }
            if (onTimeName == null) {
                onTimeName = "";
            }

            // Bottom of this marker, where the bar to the next station starts.
            float lineY = drawY + bkHeight;

            // Gap between this marker's bottom and the next marker's top. Train layout keeps
            // leftMargin; other layouts switch to betweenStationSpace below.
            float itemSpace = leftMargin;

            // Time baseline, truncated to whole pixels: with drawY 10 and timeHeight 30 it is 25.
            float timeStartY = (int) (drawY + this.timeHeight / 2);
            float startTimeBottomY = (int) (this.timeHeight / 2 + drawY
                    + this.getTextHeight(startTimePt) - this.getResources().getDimension(
                    R.dimen.vertical_time_view_between_onTimeAplatNum_height));
            float startNameY = timeStartY - this.getResources().getDimension(
                    R.dimen.vertical_time_view_stroke_line_width);
            float plateX = (int) (bitmapLineMoreX + itemMargLeft);


            canvas.drawBitmap(bitmapLineMore, bitmapLineMoreX, drawY, null);
            canvas.drawText(time, timeX, timeStartY, startTimePt);
            canvas.drawText(stationName, (int) (bitmapLineMoreX + lineHalfWidth + itemMargLeft), startNameY,
                    stationPt);
            // Only train layout draws the second text line; the time and name are drawn for every
            // layout.
            if (this.isTrain) {
                if (isOnTimeVisiablity) {
                    canvas.drawText(onTimeName, timeX, startTimeBottomY, onTimePt);
                }

                canvas.drawText(palPrefixName, plateX, startTimeBottomY, platPt);
            } else {
                itemSpace = betweenStationSpace;
            }
            if (this.isTrain) {
                // Arrows appear only beside the first station. With both isDown and isUp set, both
                // are drawn at the same spot, and the up arrow ends on top.
                if (i == 0 && isDown) {
                    canvas.drawBitmap(arrowDown, (int) (screenWidth - this.getResources()
                            .getDimension(R.dimen.vertical_time_view_start_margin_left)), drawY, null);
                }
                if (i == 0 && isUp) {
                    canvas.drawBitmap(arrowUp, (int) (screenWidth - this.getResources()
                            .getDimension(R.dimen.vertical_time_view_start_margin_left)), drawY, null);
                }

            }

            // 连接到下一站的竖线
            if (i <= modelsize - 2) {
                // Every station but the last advances the cursor and draws a bar 2 * lineHalfWidth
                // wide, centred on lineX. With lineY 50 and itemSpace 20, the bar spans y 50 to 70
                // and the next marker's top is 70.
                drawY = lineY + itemSpace;
                canvas.drawRect(lineX - lineHalfWidth, lineY, lineX + lineHalfWidth, drawY, linePt);
            }

        }

    }

    /**
     * 获取Paint绘图笔的高度
     */
    private int getTextHeight(Paint paint) {
        // ascent is negative (above the baseline), so negating it and adding descent gives the
        // full line height, then truncated to int.
        int textHeight = (int) (-paint.ascent() + paint.descent());// 计算文字高度
        return textHeight;
    }

    /**
     * 获取字符串文字绘制宽度
     */
    private float getTextWidhth(Paint paint, String text) {
        float textWidth = paint.measureText(text);// 计算文字宽度
        return textWidth;
    }

    /**
     * 设置绘图 Paint
     */
    private void setAllPaint() {
        basePaint.setTypeface(null);
        basePaint.setAntiAlias(true);
        basePaint.setShader(null);

        basePaint.setFakeBoldText(true);// 粗体

        linePt.setTypeface(null);
        linePt.setAntiAlias(true);
        linePt.setShader(null);
        linePt.setColor(this.getResources().getColor(R.color.c43));
        linePt.setFakeBoldText(true);

        startTimePt.setTypeface(null);
        startTimePt.setAntiAlias(true);
        startTimePt.setShader(null);

        startTimePt.setFakeBoldText(true);// bold
        startTimePt.setColor(this.getResources().getColor(R.color.c668195));
        startTimePt.setTextSize(this.getResources().getDimension(R.dimen.t136));

        stationPt.setTypeface(null);
        stationPt.setAntiAlias(true);
        stationPt.setShader(null);

        stationPt.setFakeBoldText(true);// bold
        stationPt.setColor(this.getResources().getColor(R.color.c668195));
        stationPt.setTextSize(this.getResources().getDimension(R.dimen.t135));

        platPt.setTypeface(null);
        platPt.setAntiAlias(true);
        platPt.setShader(null);

        platPt.setFakeBoldText(false);
        platPt.setColor(this.getResources().getColor(R.color.c98A0CD));
        platPt.setTextSize(this.getResources().getDimension(R.dimen.t132));

        onTimePt.setTypeface(null);
        onTimePt.setAntiAlias(true);
        onTimePt.setShader(null);

        onTimePt.setFakeBoldText(false);
        onTimePt.setColor(this.getResources().getColor(R.color.c98A0CD));
        onTimePt.setTextSize(this.getResources().getDimension(R.dimen.t132));

        // The fixed reference string makes the time column the same width for every station.
        this.timeWidth = this.getTextWidhth(startTimePt, "00:00");
        this.timeHeight = this.getTextHeight(startTimePt);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a station list has been set.
        if (this.models == null) {
            return;
        }
        this.drawStation(canvas);
    }
}
