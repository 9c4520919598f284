/*
 * Draws a vertical timeline of train calling points: for each station a point image on the left, a
 * time column, and then the station name, with the platform, if any, one line below it.
 * Consecutive points are joined by a connector. It is a solid bar for indices from startOrder up
 * to but not including endOrder, and a dashed line otherwise. An optional arrow image sits at the
 * right of the first row. setStationModel stores the list and requests a redraw; onDraw then calls
 * drawStation, which restyles every paint through setAllPaint and calculationTextHight before
 * laying the rows out from top to bottom. In each method, when ASMUtils.getInterface returns an
 * object for the class key and method index, the call goes to its accessFunc and the local body is
 * skipped.
 */
package com.eltatro.train.view;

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

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.model.others.TrainUkCallingPointsResponseModel;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;

/**
 * 竖向 流程View
 */
public class HorizontalTimeView extends View {
    public static final float scale = 1f;
    public static final int minMinute = 30;
    private Paint pt = new Paint();
    private Paint stopPt = new Paint();// 站台的画笔
    private Paint dottedLinePt = new Paint();// 实线
    private Paint effLiePt = new Paint(Paint.ANTI_ALIAS_FLAG);// 空虚线
    private Paint stationPt = new Paint();// 站名字的画笔
    private Paint startTimePt = new Paint();// 开始时间
    private Paint endTimePt = new Paint();// 结束时间
    /**
     * These four are the bounds widths of one sample character for each paint, filled in by
     * calculationTextHight; drawStation halves them and uses them as vertical offsets, not as
     * horizontal widths.
     */
    private float stationWith = 0;//站名字text宽度
    private float stopWith = 0;//站台
    private float startWith = 0;//开始时间
    private float arrWith = 0;//结束时间
    /**
     * Index range of the highlighted section: connectors below indices startOrder to endOrder-1
     * are solid, and the points at exactly startOrder or endOrder use point_blue_first.
     */
    private int startOrder = 0;
    private int endOrder = 0;
    /**
     * Display width in pixels, read at construction; it is used only to place the arrow image near
     * the right edge.
     */
    private int screenWidth=0;
    private ArrayList<TrainUkCallingPointsResponseModel> stationModel = null;
    /**
     * Arrow choice for the first row: isDown draws the down image and isUp draws the up image.
     * When both are true, both are drawn at the same spot, and isDismiss suppresses either one.
     */
    private boolean isDown = true;
    private boolean isUp = false;
    /**
     * 是否隐藏箭头
     */
    private boolean isDismiss = false;

    public HorizontalTimeView(Context context) {
        super(context);
        __initView(context);
    }

    public HorizontalTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        __initView(context);
    }

    public HorizontalTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        __initView(context);
    }

    private void __initView(Context context) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 1)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 1).accessFunc(1, new Object[]{context}, this);return;}
        // This is the width of the default display, not of this view, so the arrow's x position is
        // measured from the screen's right edge.
        screenWidth=((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 2)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 2).accessFunc(2, new Object[]{new Integer(widthMeasureSpec),new Integer(heightMeasureSpec)}, this);return;}
        // Measurement is left to View's default, so the height depends on the parent's measure
        // spec and not on how many stations are drawn.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 3)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 3).accessFunc(3, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0),new Integer(left),new Integer(top),new Integer(right),new Integer(bottom)}, this);return;}
        super.onLayout(changed, left, top, right, bottom);
    }

    public ArrayList<TrainUkCallingPointsResponseModel> getStationModel() {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 4)!=null){ return (ArrayList<TrainUkCallingPointsResponseModel>) ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 4).accessFunc(4, new Object[0], this);}
        return stationModel;
    }

    public void setStationModel(
            ArrayList<TrainUkCallingPointsResponseModel> stationModel) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 5)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 5).accessFunc(5, new Object[]{stationModel}, this);return;}
        // Stores the caller's list reference and redraws; a null list makes onDraw draw nothing.
        this.stationModel = stationModel;
        invalidate();
    }

    public void setOrder(int startOrder, int endOrder) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 6)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 6).accessFunc(6, new Object[]{new Integer(startOrder),new Integer(endOrder)}, this);return;}
        // No redraw is requested here, nor in the flag setters below; their values take effect on
        // the next draw, for example when they are set before setStationModel.
        this.startOrder = startOrder;
        this.endOrder = endOrder;
    }

    public void setIsDown(boolean isDown) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 7)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 7).accessFunc(7, new Object[]{new Byte(isDown ? (byte) 1 : (byte) 0)}, this);return;}
        this.isDown = isDown;
    }

    public void setIsUp(boolean isUp) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 8)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 8).accessFunc(8, new Object[]{new Byte(isUp ? (byte) 1 : (byte) 0)}, this);return;}
        this.isUp = isUp;
    }

    public void setArrDismiss(boolean isDismiss){
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 9)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 9).accessFunc(9, new Object[]{new Byte(isDismiss ? (byte) 1 : (byte) 0)}, this);return;}
        this.isDismiss = isDismiss;
    }

    /**
     * 设置画笔共享属性
     */
    private void setAllPaint() {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 10)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 10).accessFunc(10, new Object[0], this);return;}
        // This runs on every drawStation call, so each draw restyles all the paints and remeasures
        // the sample widths from the current dimension resources.
        pt.setTypeface(null);
        pt.setAntiAlias(true);
        pt.setShader(null);
        pt.setFakeBoldText(true);

        stopPt.setTypeface(null);
        stopPt.setAntiAlias(true);
        stopPt.setShader(null);
        stopPt.setFakeBoldText(true);
        stopPt.setColor(Color.parseColor("#888888"));
        stopPt.setTextSize(getResources().getDimension(R.dimen.common_10));

        dottedLinePt.setTypeface(null);
        dottedLinePt.setAntiAlias(true);
        dottedLinePt.setShader(null);
        dottedLinePt.setColor(PalApplication.getContext().getResources().getColor(R.color.common_color));
        dottedLinePt.setFakeBoldText(false);

        // 画虚线
        effLiePt.setStyle(Paint.Style.STROKE);
        effLiePt.setColor(Color.DKGRAY);
        effLiePt.setColor(Color.parseColor("#5C72AD"));
        // Dash pattern of 20 px drawn and 10 px gap, repeating, with the pattern shifted by 1 px.
        DashPathEffect effects = new DashPathEffect(new float[]{20, 10, 20, 10},
                1);
        effLiePt.setPathEffect(effects);

        stationPt.setTypeface(null);
        stationPt.setAntiAlias(true);
        stationPt.setShader(null);
        stationPt.setFakeBoldText(false);
        stationPt.setColor(Color.parseColor("#000000"));
        stationPt.setTextSize(getResources().getDimension(R.dimen.common_12));

        startTimePt.setTypeface(null);
        startTimePt.setAntiAlias(true);
        startTimePt.setShader(null);
        startTimePt.setFakeBoldText(true);
        startTimePt.setColor(Color.parseColor("#E0E0E0"));
        // The strike-through flag is added to the flags already set on startTimePt.
        startTimePt.setFlags(startTimePt.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        startTimePt.setTextSize(getResources().getDimension(R.dimen.common_14));


        endTimePt.setTypeface(null);
        endTimePt.setAntiAlias(true);
        endTimePt.setShader(null);
        endTimePt.setFakeBoldText(true);
        endTimePt.setColor(Color.parseColor("#000000"));
        endTimePt.setTextSize(getResources().getDimension(R.dimen.common_14));

        // 计算文字宽度
        calculationTextHight();
    }

    /**
     * 计算文字的长度
     */
    private void calculationTextHight() {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 11)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 11).accessFunc(11, new Object[0], this);return;}
        Rect rect = new Rect();
        // Only the first character of the sample string is measured, here with the station paint;
        // the same rect is overwritten by each measurement below.
        stationPt.getTextBounds("\u4e0a\u6d77", 0, 1, rect);
        stationWith = rect.width();

        stopPt.getTextBounds("\u4e0a\u6d77", 0, 1, rect);
        stopWith = rect.width();

        startTimePt.getTextBounds("\u4e0a\u6d77", 0, 1, rect);
        startWith = rect.width();

        endTimePt.getTextBounds("\u4e0a\u6d77", 0, 1, rect);
        arrWith = rect.width();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 12)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 12).accessFunc(12, new Object[]{canvas}, this);return;}
        super.onDraw(canvas);
        // Without a list, nothing is drawn beyond View's own drawing.
        if (stationModel == null) {
            return;
        }
        drawStation(canvas);
    }

    /**
     * 绘制站点
     *
     * @param canvas
     */
    private void drawStation(Canvas canvas) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 13)!=null){  ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 13).accessFunc(13, new Object[]{canvas}, this);return;}
        // 设置共用的画笔属性
        setAllPaint();

        // The bitmaps and dimensions below are reloaded from these resources on every draw.
        Resources res = getResources();

        // 画点的图
        Bitmap point_blue_first = BitmapFactory.decodeResource(res,
                R.drawable.point_blue);
        Bitmap point_blue_second = BitmapFactory.decodeResource(res,
                R.drawable.point_blue);
        Bitmap point_dowm = BitmapFactory.decodeResource(res,
                R.drawable.train_uk_point_down);
        Bitmap point_up = BitmapFactory.decodeResource(res,
                R.drawable.train_uk_point_up);

        // 每个站的点图的宽高
        float pointW = point_blue_first.getWidth();
        // The point bitmap's height sets the step between rows: the next row starts pointH plus
        // dottedLineY below the current one.
        float pointH = point_blue_first.getHeight();

        // 虚线X轴距离
        float dottedLineX = getResources().getDimension(R.dimen.common_23) + pointW / 2;
        // Points are drawn with their left edge at this x, so dottedLineX above is the horizontal
        // centre of each point.
        float begin_point_x = getResources().getDimension(R.dimen.common_23);
        // Y of the current row's point; it grows by pointH + dottedLineY after every row except
        // the last. For example, with pointH 20 and dottedLineY 45, the rows start at
        // begin_point_y, then +65, then +130.
        float begin_point_y = getResources().getDimension(R.dimen.common_22) + 0;

        // 站类型X的宽度
        float type_w = getResources().getDimension(R.dimen.common_20);

        // 虚线Y轴距离
        int dottedLineY = (int) getResources().getDimension(R.dimen.common_45);

        String stationName = "";// 站名
        String depature_time = "";// 出发站时间
        String arrival_time = "";// 到达站的时间
        String platForm = "";

        // Every index except the last takes the first branch, which also draws a connector below
        // the point; the last index takes the second branch, which has no connector. An empty list
        // draws nothing, and a one-element list uses only the second branch, so no arrow is drawn.
        for (int i = 0, length = stationModel.size(); i < length; i++) {
            if (i <= length - 2) {
                int dottedLineH = dottedLineY;
                float head_y = begin_point_y;

                // 站名
                stationName = stationModel.get(i).getStation();
                // Values for which StringUtil.emptyOrNull is true are replaced by empty strings
                // before they are drawn.
                if (StringUtil.emptyOrNull(stationName)) {
                    stationName = "";
                }

                depature_time = stationModel.get(i).getTime();
                if (StringUtil.emptyOrNull(depature_time)) {
                    depature_time = "";
                }

                platForm = stationModel.get(i).getPlatform();
                if (StringUtil.emptyOrNull(platForm)) {
                    platForm = "";
                }else {
                    platForm = stationModel.get(i).getPlatform();
                }

                // 站类型X
                float type_x = (int) (begin_point_x + type_w);
                // 站类型Y
                float type_y_e = (int) (head_y + pointH / 2 + stationWith / 2 + getTextHeight(stationPt) + getResources().getDimension(R.dimen.common_5));

                // 站名体的 X、Y
                float station_head_x = (int) (begin_point_x + type_w);
                // Name baseline: the point's vertical centre plus half the sample character size.
                // For example, head_y 22, pointH 20 and stationWith 12 give (int)(22 + 10 + 6) =
                // 38.
                float station_head_y = (int) (head_y + pointH / 2 + stationWith / 2);

                // 出发站时间体的 X、Y
                float depature_time_head_x = (int) (begin_point_x + type_w);
                // This y lies one startTimePt text height plus common_5 below the time baseline at
                // arrival_time_head_y.
                float depature_time_head_y = (int) (head_y + pointH / 2 + startWith / 2 + getResources().getDimension(R.dimen.common_5) + getTextHeight(startTimePt));

                // 到达站时间体的 X、Y
                float arrival_time_head_x = (int) (begin_point_x + type_w);
                // Time baseline at the left column, begin_point_x + type_w, centred on the point
                // like the name; the int casts round these positive positions down to whole
                // pixels.
                float arrival_time_head_y = (int) (head_y + pointH / 2 + startWith / 2);

                // 站台
                if(!StringUtil.emptyOrNull(platForm)){
                    // The platform baseline, type_y_e minus common_5, is one station-text height
                    // below the name baseline. Its x, like the name's, skips the width of the
                    // sample time "08:10" plus common_30, so the text clears the time column.
                    canvas.drawText(platForm, type_x + startTimePt.measureText("08:10") + getResources().getDimension(R.dimen.common_30), type_y_e  - getResources().getDimension(R.dimen.common_5), stopPt);
                }

                // 站名
                canvas.drawText(stationName,
                        station_head_x + startTimePt.measureText("08:10") + getResources().getDimension(R.dimen.common_30), station_head_y, stationPt);

                // 出发站时间
                    canvas.drawText(arrival_time, depature_time_head_x,
                            depature_time_head_y, startTimePt);


                // 到达站时间
                canvas.drawText(
                        depature_time,
                        arrival_time_head_x,
                        arrival_time_head_y, endTimePt);

                // Connector from the bottom of this point down to the top of the next one: a 6 px
                // wide solid bar centred on dottedLineX for indices in [startOrder, endOrder), and
                // a dashed line otherwise. For example, startOrder 1 and endOrder 3 make solid
                // bars below stations 1 and 2, joining station 1 to station 3.
                if (i >= startOrder && i < endOrder) {
                    canvas.drawRect(dottedLineX - 3, head_y + pointH,
                            dottedLineX + 3, head_y + pointH + dottedLineH,
                            dottedLinePt);
                } else {
                    // 画虚线
                    Path path = new Path();
                    path.moveTo(dottedLineX, head_y + pointH);
                    path.lineTo(dottedLineX, head_y + pointH + dottedLineH);
                    canvas.drawPath(path, effLiePt);
                }
                if (i == startOrder || i == endOrder) {
                    canvas.drawBitmap(point_blue_first, begin_point_x,
                            begin_point_y, null);
                } else {
                    canvas.drawBitmap(point_blue_second, begin_point_x,
                            begin_point_y, null);
                }
                // The arrow is drawn only on row 0, at screenWidth minus common_45 and at the
                // first row's y.
                if (!isDismiss) {
                    if (i == 0 && isDown)
                        canvas.drawBitmap(point_dowm, (int) (screenWidth- getResources().getDimension(R.dimen.common_45)),
                                begin_point_y, null);
                    if (i == 0 && isUp)
                        canvas.drawBitmap(point_up, (int) (screenWidth - getResources().getDimension(R.dimen.common_45)),
                                begin_point_y, null);
                }
                // 设置下次的Y值
                begin_point_y += pointH + dottedLineH;
            } else {
                // The last station uses the same text layout as above but has no connector and no
                // arrow, and begin_point_y is not advanced because no row follows.
                float head_y = begin_point_y;

                // 站名
                stationName = stationModel.get(i).getStation();
                if (StringUtil.emptyOrNull(stationName)) {
                    stationName = "";
                }

                depature_time = stationModel.get(i).getTime();
                if (StringUtil.emptyOrNull(depature_time)) {
                    depature_time = "";
                }

                platForm = stationModel.get(i).getPlatform();
                if (StringUtil.emptyOrNull(platForm)) {
                    platForm = "";
                }else {
                    platForm = stationModel.get(i).getPlatform();
                }

                // 站类型X
                float type_x = (int) (begin_point_x + type_w);
                // 站类型Y
                float type_y_e = (int) (head_y + pointH / 2 + stationWith / 2 + getTextHeight(stationPt) + getResources().getDimension(R.dimen.common_5));

                // 站名体的 X、Y
                float station_head_x = (int) (begin_point_x + type_w);
                float station_head_y = (int) (head_y + pointH / 2 + stationWith / 2);

                // 出发站时间体的 X、Y
                float depature_time_head_x = (int) (begin_point_x + type_w);
                float depature_time_head_y = (int) (head_y + pointH / 2 + startWith / 2 + getResources().getDimension(R.dimen.common_5) + getTextHeight(startTimePt));

                // 到达站时间体的 X、Y
                float arrival_time_head_x = (int) (begin_point_x + type_w);
                float arrival_time_head_y = (int) (head_y + pointH / 2 + startWith / 2);

                // 站台
                if(!StringUtil.emptyOrNull(platForm)){
                    canvas.drawText(platForm, type_x + startTimePt.measureText("08:10") + getResources().getDimension(R.dimen.common_30), type_y_e  - getResources().getDimension(R.dimen.common_5), stopPt);
                }

                // 站名
                canvas.drawText(stationName,
                        station_head_x + startTimePt.measureText("08:10") + getResources().getDimension(R.dimen.common_30), station_head_y, stationPt);

                // 出发站时间

                    canvas.drawText(arrival_time, depature_time_head_x,
                            depature_time_head_y, startTimePt);


                // 到达站时间
                canvas.drawText(
                        depature_time,
                        arrival_time_head_x,
                        arrival_time_head_y, endTimePt);

                // The last point uses point_blue_first when its index equals startOrder or
                // endOrder, for example when endOrder is set to the last index.
                if (i == startOrder || i == endOrder) {
                    canvas.drawBitmap(point_blue_first, begin_point_x,
                            begin_point_y, null);
                } else {
                    canvas.drawBitmap(point_blue_second, begin_point_x,
                            begin_point_y, null);
                }
            }
        }
    }

    // 画文字的高度
    private int getTextHeight(Paint p) {
        if(ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 14)!=null){ return (int) ASMUtils.getInterface("89d6ed4823bbff12fb92d317db950f2a", 14).accessFunc(14, new Object[]{p}, this);}
        // 这是一个文本的基线，负数，上为负，下为正
        float height = -p.ascent();
        // Line height from the font metrics, truncated: an ascent of -11.2 and a descent of 2.9
        // give 11.2 + 2.9 = 14.1, returned as 14.
        height = p.descent() + height;
        return (int) height;
    }
}
