/*
 * Draws a vertical timeline of calling points on the canvas. Each CallingPoinModel gets a dot
 * bitmap, a time, a wrapped station name and, in train mode, a platform label and an optional "On
 * time" line, with a bar joining each dot to the next. Callers pass the list through
 * setstationModels, which triggers a redraw, and set the isTrain, isDown, isUp, isArrVisiablity
 * and isOnTimeVisiablity flags, which are read on the next draw. onDraw returns early until a list
 * is set; otherwise drawStation resets every paint through setAllPaint and walks the list top to
 * bottom, moving pointY down after each row. Each non-constructor method first asks ASMUtils for a
 * handler under its own index; if one exists, its arguments are forwarded there and its own body
 * is skipped.
 */
package com.eltatro.bus.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

/**
 * 明细
 *
 */
public class TPBUSVerticalTimeView extends View {

    private Context context;

    /**
     * 画笔
     */
    private Paint basePaint = new Paint();

    private Paint startTimePt = new Paint(); // 时间
    private TextPaint stationPt = new TextPaint(); // 站点
    private Paint platPt = new Paint(); // 平台号
    private Paint onTimePt = new Paint(); // On time
    private Paint linePt = new Paint(); // 线

    /**
     * Both are filled by setAllPaint from the width and height of "00:00" in startTimePt, and
     * drawStation uses them to place the dots to the right of the time column.
     */
    private float timeHeight = 0; // 时间的高度
    private float timeWidth = 0; // 时间得宽度

    /**
     * Read once in __initView from the default display in pixels, and used to right-align the
     * down/up icon on the first row.
     */
    private int screenWidth = 0;// win的宽度

    private List<CallingPoinModel> models = null; // 站点

    /**
     * Both are checked only for the first row; if both are true, the up icon is drawn on top of
     * the down icon at the same spot.
     */
    private boolean isDown = true;// 下车
    private boolean isUp = false;// 上车

    private boolean isTrain = true;// 火车

    private boolean isOnTimeVisiablity = false; // 是否显示onTime
    private boolean isArrVisiablity = true; // 是否显示down和up

    public TPBUSVerticalTimeView(Context context) {
        super(context);
        __initView(context);
    }

    public TPBUSVerticalTimeView(Context context, AttributeSet attr) {
        super(context, attr);
        __initView(context);
    }

    public TPBUSVerticalTimeView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
        __initView(context);
    }

    /**
     * 初始化context
     *
     * @param context
     */
    private void __initView(Context context) {
      // When ASMUtils returns a handler for index 1, the context goes to it, and neither context
      // nor screenWidth is set here.
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 1) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 1).accessFunc(1, new Object[]{context}, this);
        return;
      }
        
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        screenWidth = display.getWidth();
    }

    /**
     * 设置站点数据
     *
     * @param models
     */
    public void setstationModels(List<CallingPoinModel> models) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 2) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 2).accessFunc(2, new Object[]{models}, this);
        return;
      }
        
        // The list is kept by reference and invalidate schedules onDraw; the flag setters below do
        // not invalidate, so a flag changed after the list is set shows only on the next redraw.
        this.models = models;

        invalidate();
    }

    public void setIsDown(boolean isDown) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 3) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 3).accessFunc(3, new Object[]{new Byte(isDown ? (byte) 1 : (byte) 0)}, this);
        return;
      }
        
        this.isDown = isDown;
    }

    public void setIsUp(boolean isUp) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 4) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 4).accessFunc(4, new Object[]{new Byte(isUp ? (byte) 1 : (byte) 0)}, this);
        return;
      }
        
        this.isUp = isUp;
    }

    public void setIsTrain(boolean isTrain) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 5) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 5).accessFunc(5, new Object[]{new Byte(isTrain ? (byte) 1 : (byte) 0)}, this);
        return;
      }
        
        this.isTrain = isTrain;
    }

    public void setIsArrVisiablity(boolean isArrVisiablity) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 6) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 6).accessFunc(6, new Object[]{new Byte(isArrVisiablity ? (byte) 1 : (byte) 0)}, this);
        return;
      }
        
        this.isArrVisiablity = isArrVisiablity;
    }

    public void setIsOnTimeVisiablity(boolean isOnTimeVisiablity) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 7) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 7).accessFunc(7, new Object[]{new Byte(isOnTimeVisiablity ? (byte) 1 : (byte) 0)}, this);
        return;
      }
        
        this.isOnTimeVisiablity = isOnTimeVisiablity;
    }

    /**
     * 设置所有画笔的初始值
     */
    private void setAllPaint() {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 8) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 8).accessFunc(8, new Object[0], this);
        return;
      }
        
        // Called at the start of every drawStation, so all paint state is rebuilt on each frame;
        // startTimePt's text size must be set before timeWidth and timeHeight are measured at the
        // end.
        basePaint.setTypeface(null);
        basePaint.setAntiAlias(true);
        basePaint.setShader(null);
        basePaint.setFakeBoldText(true);

        linePt.setTypeface(null);
        linePt.setAntiAlias(true);
        linePt.setShader(null);
        linePt.setColor(getResources().getColor(R.color.common_color));
        linePt.setFakeBoldText(true);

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

        // "00:00" is the template for one HH:MM time, so the dot column starts after the width of
        // such a string.
        timeWidth = getTextWidhth(startTimePt, "00:00");
        timeHeight = getTextHeight(startTimePt);
    }

    /**
     * 获取文字的宽度
     *
     * @param paint
     * @param str
     * @return
     */
    private float getTextWidhth(Paint paint, String str) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 9) != null) {
        return (float) ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 9).accessFunc(9, new Object[]{paint,str}, this);
      }
        
        return paint.measureText(str);
    }

    /**
     * 获取站点 的长度
     */
    private int getStationTextMaxWidhth(float baseLineX) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 10) != null) {
        return (int) ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 10).accessFunc(10, new Object[]{new Float(baseLineX)}, this);
      }
        
        // The screen width minus the text's left x and a 15dp right margin, rounded to the nearest
        // pixel by the +0.5f before the cast; e.g. 1080 - 300 - 45 = 735 px for the StaticLayout
        // width.
        return (int) (ScreenUtils.getScreenWidth(context) - baseLineX - DisplayUtils.dp2px(context, 15f) + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 11) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 11).accessFunc(11, new Object[]{canvas}, this);
        return;
      }
        
        super.onDraw(canvas);
        // A null list draws nothing; an empty list reaches drawStation but its loop runs zero
        // times.
        if (models == null) {
            return;
        }
        drawStation(canvas);

    }

    /**
     * 绘制站点列表
     */
    private void drawStation(Canvas canvas) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 12) != null) {
        ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 12).accessFunc(12, new Object[]{canvas}, this);
        return;
      }
        
        setAllPaint();
        Resources resources = getResources();
        // 蓝色点
        Bitmap bmpPointBlue = BitmapFactory.decodeResource(resources, R.drawable.point_blue);
        Bitmap bmpPointWhite = BitmapFactory.decodeResource(resources, R.drawable.point_blue);
        // 下车
        Bitmap biteBrmDwonIcon = BitmapFactory.decodeResource(resources, R.drawable.train_uk_point_down);
        // 上车
        Bitmap biteBrmUpIcon = BitmapFactory.decodeResource(resources, R.drawable.train_uk_point_up);

        // The dot bitmap's size sets both the centre of the connecting bar and the extra vertical
        // step between rows.
        float pointWidth = bmpPointBlue.getWidth();
        float pointHeight = bmpPointBlue.getHeight();

        // 获取站点高度
        int stationHeight = 0; // 站点之间的间距
        int siteHeight =  (int) getResources().getDimension(R.dimen.common_45);// 正常站点的高度
        int waySpace =  (int) getResources().getDimension(R.dimen.common_25);
        int pointW =  (int) getResources().getDimension(R.dimen.common_1);
        float timeStrX =  getResources().getDimension(R.dimen.common_45);
        float timeStrY =  getResources().getDimension(R.dimen.common_25);
        float stationOffX =  getResources().getDimension(R.dimen.common_20);

        // Dots sit past the time column plus a gap; e.g. with timeStrX 45, timeWidth 40 and
        // stationOffX 20, pointX is 105.
        float pointX = timeStrX + timeWidth + stationOffX; // x坐标值

        float pointY = timeStrY; // y坐标值

        // 连接线的中心X坐标
        float lineStartX = pointX + pointWidth / 2;

        int listCount = models.size();

        for (int i = 0; i < listCount; i++) {

            // 设置点的y轴间距
            stationHeight = siteHeight;

            CallingPoinModel model = models.get(i);
            String stationStr = model.getStationName();

            String pOrder = "";

            // An empty platform number leaves pOrder empty, and the label further down then uses
            // "-" in its place.
            if (StringUtil.emptyOrNull(model.getPlatformNumber())) {
                pOrder = "";
            } else {
                pOrder = model.getPlatformNumber();
            }
			
			if (StringUtil.emptyOrNull(model.getPlatformNumberDataSource())) {
			
            } else {
                model.getPlatformNumberDataSource();
            }

            String tempStartTime="";
            if (StringUtil.emptyOrNull(model.getDepartureDateTime())) {
                tempStartTime="";
            } else {
                tempStartTime= model.getDepartureDateTime();
            }
            // Both times are cut to HH:MM text by DateUtil from the raw date-time strings, with
            // missing values passed in as "".
            String startTime = DateUtil.cut_HM_fromTimeStr(tempStartTime);
            String tempEndTime="";
            if (StringUtil.emptyOrNull(model.getArrivalDateTime())) {
                tempEndTime="";
            } else {
                tempEndTime= model.getArrivalDateTime();
            }
            String endTime = DateUtil.cut_HM_fromTimeStr(tempEndTime);

            // 只有最后一站显示到达时间
            if (i != listCount - 1) {
                // Every row except the last shows its departure time in the time slot.
                endTime = startTime;
            }

			String direction;
            if (!StringUtil.emptyOrNull(pOrder))
                direction = TPI18nUtil.getString(R.string.key_train_xliff_plat_1s, pOrder);
            else
                direction = TPI18nUtil.getString(R.string.key_train_xliff_plat_1s, "-");

            if (endTime == null) {
                endTime = "";
            }
            if (stationStr == null) {
                stationStr = "";
            }

            // 日期
            float timeStrEndX = timeStrX; // 结束 时间X
            // drawText takes a baseline, so the time baseline sits half a text height below the
            // dot's top edge.
            float timeStrEndY =  (int) (pointY + timeHeight / 2); // / 结束站点Y

            // onTime
            float onTimeStrX = timeStrX; // onTime X
            // The on-time line sits one time-text height below the time baseline, raised by
            // common_2.
            float onTimeStrY =  (int) (pointY + timeHeight / 2 + getTextHeight(startTimePt) - getResources().getDimension(R.dimen.common_2)); // onTime Y
            // 站点
            float stationX = (int) (pointX + pointW + stationOffX); // 站点的X坐标
            // Used as the baseline for the station name; the layout is moved up by the station
            // text height so its first line lines up with the time.
            float lineStartY =  (timeStrEndY - getResources().getDimension(R.dimen.common_1)); // 站点的基准Y坐标

            float platX =  (int) (pointX + stationOffX); // X
            float platY =  onTimeStrY; // 平台号的Y坐标

            // 画点
            canvas.drawBitmap(bmpPointWhite, pointX, pointY, null);
            // 时间
            canvas.drawText(endTime, timeStrEndX, timeStrEndY, startTimePt);
            // 站点
            StaticLayout layout = new StaticLayout(stationStr, stationPt, getStationTextMaxWidhth(stationX), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            // save/restore undoes the translate, so the drawText calls that follow use
            // untranslated coordinates.
            canvas.save();
            canvas.translate(stationX, lineStartY - getTextHeight(stationPt) + 5);
            layout.draw(canvas);
            canvas.restore();
            // Gap below the dot to the next row: siteHeight for trains, waySpace otherwise.
            float plateDistance = stationHeight;
            if(!isTrain){
                plateDistance= waySpace;
            }
            // OnTime
            if (isTrain) {
                if (isOnTimeVisiablity) {
                    canvas.drawText("On time", onTimeStrX, onTimeStrY, onTimePt);
                }

                // 平台号
                canvas.drawText(direction, platX, platY, platPt);
            }

            // 画上下车的图
            if (isTrain) {
                if (isArrVisiablity == true) {
                    // 下车
                    if (i == 0 && isDown) {
                        // The icon's left edge is placed common_45 in from the screen's right
                        // edge, at the first dot's y.
                        canvas.drawBitmap(biteBrmDwonIcon, (int)(screenWidth - getResources().getDimension(R.dimen.common_45)), pointY, null);
                    }
                    // 上车
                    if (i == 0 && isUp) {
                        canvas.drawBitmap(biteBrmUpIcon, (int)(screenWidth - getResources().getDimension(R.dimen.common_45)), pointY, null);
                    }
                }
            }

            // 画连接线
            if (i <= listCount - 2) {
                float lineTopY = pointY + pointHeight;
                pointY = lineTopY + plateDistance;
                canvas.drawRect(lineStartX - pointW, lineTopY, lineStartX + pointW, pointY, linePt);
            }
        }
    }

    /**
     * 获取文本的高度
     *
     * @param paint
     * @return
     */
    private int getTextHeight(Paint paint) {
      if (ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 13) != null) {
        return (int) ASMUtils.getInterface("617f84d03e74a0462305b5c7c1c6df94", 13).accessFunc(13, new Object[]{paint}, this);
      }
        
        // ascent is negative above the baseline, so this adds both extents; e.g. ascent -14 and
        // descent 4 give 18.
        return (int) (-paint.ascent() + paint.descent());
    }
}
