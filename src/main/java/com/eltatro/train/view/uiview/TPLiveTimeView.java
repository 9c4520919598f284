/*
 * A View that draws a vertical timeline of calling points. For each model it draws a dot, a time
 * to the dot's left and the station name to its right; for trains it also draws a platform line
 * and, optionally, an on-time hint, and consecutive dots are joined by a filled bar. Callers
 * configure it through chained setters, but only setLiveModels calls invalidate, so flags set
 * afterwards appear only on the next redraw. onDraw does nothing until models are set; otherwise
 * drawStation reconfigures every paint, measures the time text, and walks the list while moving a
 * y cursor down. Each method first offers the call to an ASMUtils handler.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 *交通信息出行时间线
 */
public class TPLiveTimeView extends View {
    /**
     * Stays null until setLiveModels is called; while it is null, onDraw draws nothing.
     */
    private List<CallingPoinModel> models;
    private Paint pt;
    private Paint startTimePt;
    private Paint stationPt;
    private Paint platPt;
    private Paint onTimePt;
    private Paint linePt;
    /**
     * timeHeight and timeWidth are measured from startTimePt in setAllPaint, so both stay 0 until
     * the first draw.
     */
    private float timeHeight = 0;
    private float timeWidth = 0;
    private int screenWidth = 0;
    private boolean isTrain = true;
    private boolean isLiveTracker=false;
    public TPLiveTimeView(Context context) {
        super(context);
        // Each constructor creates the six Paints before initView; their colors and sizes are
        // applied later, in setAllPaint.
        pt = new Paint();
        startTimePt = new Paint();
        stationPt = new Paint();
        platPt = new Paint();
        onTimePt = new Paint();
        linePt = new Paint();
        initView(context);
    }

    public TPLiveTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pt = new Paint();
        startTimePt = new Paint();
        stationPt = new Paint();
        platPt = new Paint();
        onTimePt = new Paint();
        linePt = new Paint();
        initView(context);
    }

    public TPLiveTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pt = new Paint();
        startTimePt = new Paint();
        stationPt = new Paint();
        platPt = new Paint();
        onTimePt = new Paint();
        linePt = new Paint();
        initView(context);
    }


    private void initView(Context context) {
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",1)!=null){ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",1).accessFunc(1,new Object[]{context},this);return;}
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    public TPLiveTimeView setLiveModels(List<CallingPoinModel> models) {
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",2)!=null){return(TPLiveTimeView) ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",2).accessFunc(2,new Object[]{models},this);}
        this.models = models;
        invalidate();
        return this;
    }

    public TPLiveTimeView setIsTrain(boolean isTrain) {
        // The flag is passed to the handler as a Byte, 1 for true and 0 for false.
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",3)!=null){return(TPLiveTimeView) ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",3).accessFunc(3,new Object[]{new Byte(isTrain ? (byte) 1 : (byte) 0)},this);}
        this.isTrain = isTrain;
        return this;
    }

    public TPLiveTimeView setIsLiveTracker(boolean isLiveTracker) {
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",4)!=null){return(TPLiveTimeView) ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",4).accessFunc(4,new Object[]{new Byte(isLiveTracker ? (byte) 1 : (byte) 0)},this);}
        this.isLiveTracker = isLiveTracker;
        return this;
    }

    /**
     * drawStation calls this on every draw, resetting typeface and shader on each paint before
     * applying its color and size.
     */
    private void setAllPaint(){
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",5)!=null){ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",5).accessFunc(5,new Object[]{},this);return;}
        pt.setTypeface(null);
        pt.setAntiAlias(true);
        pt.setShader(null);
        pt.setFakeBoldText(true);

        linePt.setTypeface(null);
        linePt.setAntiAlias(true);
        linePt.setShader(null);
        linePt.setColor(Color.parseColor("#538CFB"));
        linePt.setFakeBoldText(true);

        startTimePt.setTypeface(null);
        startTimePt.setAntiAlias(true);
        startTimePt.setShader(null);
        startTimePt.setFakeBoldText(true);
        startTimePt.setColor(getResources().getColor(R.color.color_second_text));
        startTimePt.setTextSize(getResources().getDimension(R.dimen.common_15));

        stationPt.setTypeface(null);
        stationPt.setAntiAlias(true);
        stationPt.setShader(null);
        stationPt.setFakeBoldText(true);
        stationPt.setColor(getResources().getColor(R.color.color_second_text));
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

        // "00:00" sets the width of the time column, so the dot column can be placed to its right.
        timeWidth = getTextWidth(startTimePt, "00:00");
        timeHeight = getTextHeight(startTimePt);
    }
    private int getTextHeight(Paint startTimePt) {
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",6)!=null){return(Integer) ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",6).accessFunc(6,new Object[]{startTimePt},this);}
        // ascent is negative, so -ascent + descent gives the full line height, cut to an int; for
        // example, ascent -14.2 and descent 3.7 give 17.9, which becomes 17.
        return (int) (-startTimePt.ascent() + startTimePt.descent());
    }
    private float getTextWidth(Paint startTimePt,String s) {
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",7)!=null){return(Float) ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",7).accessFunc(7,new Object[]{startTimePt,s},this);}
        return startTimePt.measureText(s);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",8)!=null){ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",8).accessFunc(8,new Object[]{canvas},this);return;}
        super.onDraw(canvas);
        if(models == null) {
            return;
        }
        drawStation(canvas);
    }

    private void drawStation(Canvas canvas) {
        if(ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",9)!=null){ASMUtils.getInterface("8f18847da40f414597a776603e9515b2",9).accessFunc(9,new Object[]{canvas},this);return;}
        // The paints are set up first, so timeWidth is known before startX is computed from it.
        setAllPaint();
        Resources res = getResources();
        // Both bitmaps are decoded from the same drawable; startBitmap is used only for its width
        // and height.
        Bitmap startBitmap = BitmapFactory.decodeResource(res, R.drawable.point_blue);
        Bitmap endBitmap = BitmapFactory.decodeResource(res, R.drawable.point_blue);
        float startBitmapWidth = startBitmap.getWidth();
        float startBitmapHeight = startBitmap.getHeight();
        int trainItemSpace = (int) getResources().getDimension(R.dimen.common_45);
        int busItemSpace = (int) getResources().getDimension(R.dimen.common_25);
        int width_space_between_timeBitmapInfo = (int) getResources().getDimension(R.dimen.common_8);
        float spaceLeftRight = getResources().getDimension(R.dimen.common_45);
        float pointStart = getResources().getDimension(R.dimen.common_25);
        float startText_endBitmapSpace = getResources().getDimension(R.dimen.common_20);
        // The time text starts at spaceLeftRight, so the dot sits one gap past the time column.
        // For example, timeWidth 40, spaceLeftRight 45 and gap 20 give startX 105 px.
        float startX = timeWidth + spaceLeftRight + startText_endBitmapSpace;
        // This is the horizontal centre of the dot, and each connecting bar is drawn centred on
        // it.
        float lineCenterX = startX + startBitmapWidth / 2;
        int size = models.size();
        CallingPoinModel call;
        for (int i = 0;i < size;i++) {
            call = models.get(i);
            String fontStation = call.getStationName();
            String fontPlat = StringUtil.emptyOrNull(call.getPlatformNumber())?"":call.getPlatformNumber();
            String fontPlat_State = StringUtil.emptyOrNull(call.getPlatformNumberDataSource())?"":call.getPlatformNumberDataSource();
            String startText = DateUtil.cut_HM_fromTimeStr(StringUtil.emptyOrNull(call.getDepartureDateTime()) ? "" : call.getDepartureDateTime());
            String endText = DateUtil.cut_HM_fromTimeStr(StringUtil.emptyOrNull(call.getArrivalDateTime()) ? "" : call.getArrivalDateTime());
            // only the last station shows its arrival time
            if (i != size-1) {
                // When the list has one element, that element is also the last, so it shows its
                // arrival time.
                endText = startText;
            }
            String fontInfo = TPI18nUtil.getString(R.string.key_train_on_time_hint);
            // The platform label becomes the label text, ".", and the number, or the label text
            // followed by ".-" when there is no number.
            if (!StringUtil.emptyOrNull(fontPlat)) {
                fontPlat_State = TPI18nUtil.getString(R.string.key_train_app_com_plat)+"."+fontPlat;
            }else {
                fontPlat_State = TPI18nUtil.getString(R.string.key_train_app_com_plat) + ".-" ;
            }
            // The null checks mean drawText is never handed null text, which it would reject.
            if (endText == null) {
                endText = "";
            }
            if (fontStation == null) {
                fontStation = "";
            }
            if (fontInfo == null) {
                fontInfo = "";
            }
            float itemSpace = trainItemSpace;
            // pointStart is the top of the current dot, and the connecting bar starts just below
            // the dot's bottom edge.
            float lineStartY = pointStart + startBitmapHeight;
            // The time baseline sits half a text height below the dot's top. The station baseline
            // is common_1 higher, and the info row is one more text height down, less common_2.
            float higner_endText = (int) (timeHeight/2 + pointStart);
            float higner_info = (int) (timeHeight/2 + pointStart + getTextHeight(startTimePt) - getResources().getDimension(R.dimen.common_2));
            // The 8-unit spacing is reused both as half the bar's width and as an extra left
            // offset for the station name.
            float lineHalfWidth = width_space_between_timeBitmapInfo;
            float higner_station = higner_endText - getResources().getDimension(R.dimen.common_1);
            float platLeft = (int) (startX + startText_endBitmapSpace);
            canvas.drawBitmap(endBitmap, startX, pointStart, null);
            canvas.drawText(endText, spaceLeftRight, higner_endText, startTimePt);
            canvas.drawText(fontStation, (int) (startX + lineHalfWidth + startText_endBitmapSpace), higner_station, stationPt);
            // Only trains draw the info row; other vehicles skip it and use the shorter bus
            // spacing between dots.
            if (isTrain) {
                if (isLiveTracker) {
                    canvas.drawText(fontInfo, spaceLeftRight, higner_info, onTimePt);
                }
                canvas.drawText(fontPlat_State, platLeft, higner_info, platPt);
            } else {
                itemSpace = busItemSpace;
            }

            // connecting line to the next point, which starts where the line ends
            if(i <= size-2) {
                pointStart = lineStartY + itemSpace;
                canvas.drawRect(lineCenterX - lineHalfWidth, lineStartY, lineCenterX + lineHalfWidth, pointStart, linePt);
            }

        }
    }
}
