/*
 * Draws a vertical timetable of calling points: each station gets a row with a time on the left, a
 * dot, the station name and, for trains, a platform label, and bars join consecutive dots. Callers
 * set the boolean flags first and then pass the list to setstationModels, the only setter here
 * that requests a redraw. onDraw hands off to drawStation, which first configures every paint
 * through setAllPaint and then lays out rows top to bottom, carrying the running paddingTop from
 * each row into the next. Each method first asks ASMUtils for a handler under its own index; when
 * one is returned, the arguments go to it and the method's own body is skipped.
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

public class VerticalTimeView extends View {
	
	private Paint basePaint = new Paint();
	/**
	 * Paint for the time column; its metrics also set timeWidth and timeHeight, which size the
	 * whole layout.
	 */
	private Paint startTimePt = new Paint();
	private Paint stationPt = new Paint();
	private Paint platPt = new Paint();
	private Paint onTimePt = new Paint();
	private Paint linePt = new Paint();
	/**
	 * Filled by setAllPaint on every draw; until then both stay 0.
	 */
	private float timeHeight = 0;
	private float timeWidth = 0;
	/**
	 * Default display width in pixels, read once at construction; the first-row train icon is
	 * placed from it rather than from the view's own width.
	 */
	private int screenWidth=0;
	private List<CallingPoinModel> models = null;
	/**
	 * isDown and isUp are checked independently on the first row only, so with both true both
	 * icons are drawn at the same spot.
	 */
	private boolean isDown=true;
	private boolean isUp=false;
	/**
	 * When false, rows skip platform and on-time text and use the shorter common_25 gap between
	 * dots.
	 */
	private boolean isTrain=true;
	
	public VerticalTimeView(Context context) {
		super(context);
		__initView(context);
	}
	
	public VerticalTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		__initView(context);
	}
	
	public VerticalTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		__initView(context);
	}
	
	private void __initView(Context context){

		// A non-null handler for index 1 takes the context, and screenWidth is then left at 0
		// unless the handler sets it.
		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 1) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 1).accessFunc(1, new Object[]{context}, this);
			 return;
		}

	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth =wm.getDefaultDisplay().getWidth();
	}

	/**
	 * Stores the list reference as given; a null list makes onDraw draw nothing, and an empty list
	 * draws no rows.
	 */
	public void setstationModels(List<CallingPoinModel> models){

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 2) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 2).accessFunc(2, new Object[]{models}, this);
			 return;
		}

		this.models = models;
		this.invalidate();
	}
	
	/**
	 * These flag setters do not call invalidate, so changes show only on the next redraw, such as
	 * the one setstationModels requests.
	 */
	public void setIsDown(boolean isDown){

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 3) != null) {
			 // The boolean reaches the handler boxed as a Byte, 1 for true and 0 for false.
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 3).accessFunc(3, new Object[]{new Byte(isDown ? (byte) 1 : (byte) 0)}, this);
			 return;
		}

		this.isDown = isDown;
	}
	
	public void setIsUp(boolean isUp){

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 4) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 4).accessFunc(4, new Object[]{new Byte(isUp ? (byte) 1 : (byte) 0)}, this);
			 return;
		}

		this.isUp = isUp;
	}
	
	public void setIsTrain(boolean isTrain){

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 5) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 5).accessFunc(5, new Object[]{new Byte(isTrain ? (byte) 1 : (byte) 0)}, this);
			 return;
		}

		this.isTrain = isTrain;
	}
	public void setIsArrVisiablity(boolean isArrVisiablity){

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 6) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 6).accessFunc(6, new Object[]{new Byte(isArrVisiablity ? (byte) 1 : (byte) 0)}, this);
			 return;
		}

		this.isArrVisiablity = isArrVisiablity;
	}
	
	public void setIsOnTimeVisiablity(boolean isOnTimeVisiablity){

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 7) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 7).accessFunc(7, new Object[]{new Byte(isOnTimeVisiablity ? (byte) 1 : (byte) 0)}, this);
			 return;
		}

		this.isOnTimeVisiablity = isOnTimeVisiablity;
	}
	/**
	 * Drawn only when isTrain is also true.
	 */
	private boolean isOnTimeVisiablity = false;//是否显示状态
	private boolean isArrVisiablity = true;
	/**
	 * Rebuilds every paint's style and text size from resources, then derives timeWidth and
	 * timeHeight from startTimePt.
	 */
	private void setAllPaint(){

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 8) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 8).accessFunc(8, new Object[0], this);
			 return;
		}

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
		
		
		// Measuring a fixed "00:00" rather than each real time keeps the dot column at the same x
		// on every row.
		timeWidth=getTextWidhth(startTimePt,"00:00");
		timeHeight = getTextHeight(startTimePt);
	}

	private float getTextWidhth(Paint mPaint, String text) {

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 9) != null) {
			// A handler's result is cast to Float, so it must return one.
			return (Float)ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 9).accessFunc(9, new Object[]{mPaint,text}, this);
		}

		return mPaint.measureText(text);
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 10) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 10).accessFunc(10, new Object[]{canvas}, this);
			 return;
		}

		super.onDraw(canvas);
		if (models == null)
			return;
		drawStation(canvas);
	}
	
	/**
	 * 直接获取当前行程信息，并显示出来
	 */
	private void drawStation(Canvas canvas) {

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 11) != null) {
			 ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 11).accessFunc(11, new Object[]{canvas}, this);
			 return;
		}

		// Must run before the loop, because pointPaddingLeft and the row baselines read timeWidth
		// and timeHeight.
		setAllPaint();
		Resources resources = getResources();
		Bitmap pointIconBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.point_blue);
		Bitmap pointIconBitmap2 = BitmapFactory.decodeResource(resources,
				R.drawable.point_blue);
		Bitmap trainIconDown = BitmapFactory.decodeResource(resources,
				R.drawable.train_uk_point_down);
		Bitmap trainIconUp = BitmapFactory.decodeResource(resources,
				R.drawable.train_uk_point_up);
		float iconWidth = pointIconBitmap.getWidth();
		float iconHeight = pointIconBitmap.getHeight();
		int trainHeight = (int)getResources().getDimension(R.dimen.common_45);
		int granPaddingTop = (int)getResources().getDimension(R.dimen.common_25);
		int lineWidth = (int)getResources().getDimension(R.dimen.common_1);
		
		float paddingLeft=getResources().getDimension(R.dimen.common_45);
		float paddingTop=getResources().getDimension(R.dimen.common_25);
		float pointPadding=getResources().getDimension(R.dimen.common_20);
		// The dot column starts after the left padding, a full time-width and a gap; for example,
		// with paddingLeft 45, timeWidth 40 and pointPadding 20, the dots sit at x = 105.
		float pointPaddingLeft=timeWidth+paddingLeft+pointPadding;
		// The x at the centre of the dot, where the connecting bar is drawn.
		float linePadding=pointPaddingLeft+iconWidth/2;
		int stationSize=models.size();
		for (int i = 0; i < stationSize; i++) {
			
			CallingPoinModel stationModel=models.get(i);
			String stationName=stationModel.getStationName();
			String plat = "";
			if(!StringUtil.emptyOrNull(stationModel.getPlatformNumber())){
				plat = stationModel.getPlatformNumber();
			}
			String platStr= "";
			if(!StringUtil.emptyOrNull(stationModel.getPlatformNumberDataSource())){
				platStr= stationModel.getPlatformNumberDataSource();
			}
			String startTime=StringUtil.emptyOrNull(stationModel.getDepartureDateTime())?"":stationModel.getDepartureDateTime();
			String endTime=StringUtil.emptyOrNull(stationModel.getArrivalDateTime())?"":stationModel.getArrivalDateTime();
			// DateUtil cuts each time string down to its hours-and-minutes part; a missing time
			// becomes "" before cutting.
			startTime = DateUtil.cut_HM_fromTimeStr(startTime);
			endTime = DateUtil.cut_HM_fromTimeStr(endTime);
			// The last row has no onward departure to show, so it displays the arrival time.
			if(i == stationSize-1){
				startTime = endTime;
			}
			String ontime = TPI18nUtil.getString(R.string.key_train_on_time_hint, new Object[0]);
			String onPlat = "";
			// With no platform number, the label ends in ".-" so the column still shows something.
			if(!StringUtil.emptyOrNull(plat)){
				onPlat = TPI18nUtil.getString(R.string.key_train_app_com_plat, new Object[0])+"."+plat;
			}else{
				onPlat = TPI18nUtil.getString(R.string.key_train_app_com_plat, new Object[0])+".-";
			}
			if (startTime == null){
				startTime = "";
			}
			if (stationName == null) {
				stationName = "";
			}
			if (ontime == null) {
				ontime = "";
			}
			// Saved because paddingTop is overwritten below with the next row's top.
			float orgPaddingTop = paddingTop;
			float linePaddintTop = orgPaddingTop + iconHeight;
			// segment length to the next station; shorter when not a train
			float segmentHeight = trainHeight;
			
			// Time baseline half a text height below the row top; offPaddingTop places the hint
			// and platform one text height lower, raised by common_2.
			int padding = (int)(timeHeight/2 + orgPaddingTop);
			int offPaddingTop = (int)(timeHeight/2 + orgPaddingTop + getTextHeight(startTimePt) -getResources().getDimension(R.dimen.common_2));
			int timePaddingPx = (int) lineWidth;
			
			// The station name sits common_1 above the time baseline.
			float pointSrcPadding = padding - getResources().getDimension(R.dimen.common_1);
			// Platform text starts one pointPadding right of the dot's left edge, while the
			// station name is also offset by the bar half-width.
			int plainPadding = (int)(pointPaddingLeft + pointPadding);
			
			canvas.drawBitmap(pointIconBitmap2, pointPaddingLeft, orgPaddingTop, null);
			
			canvas.drawText(startTime, paddingLeft, padding, startTimePt);
			canvas.drawText(stationName, (int)(pointPaddingLeft + timePaddingPx + pointPadding), pointSrcPadding, stationPt);
			if (isTrain && isOnTimeVisiablity){
				canvas.drawText(ontime, paddingLeft, offPaddingTop, onTimePt);
			}
			
			if(isTrain){
				canvas.drawText(onPlat, plainPadding, offPaddingTop, platPt);
			}else{
				// Non-train rows use common_25 instead of common_45 as the gap below the dot.
				segmentHeight = granPaddingTop;
			}
			
			if(isTrain){
				if(i==0 && isDown){
					// Placed common_45 in from the right edge of the screen, level with the first
					// row's dot.
					canvas.drawBitmap(trainIconDown, (int)(screenWidth-getResources().getDimension(R.dimen.common_45)), orgPaddingTop, null);
				}
				if(i==0 && isUp){
					canvas.drawBitmap(trainIconUp, (int)(screenWidth-getResources().getDimension(R.dimen.common_45)), orgPaddingTop, null);
				}
			}
			// No bar after the last row. Example with row top 25, iconHeight 10 and segmentHeight
			// 45: the bar spans 35 to 80, and the next row's dot starts at 80.
			if (i <= stationSize-2) {
				paddingTop = linePaddintTop + segmentHeight;
				// The bar is 2 × lineWidth wide, centred on linePadding.
				canvas.drawRect(linePadding - timePaddingPx, linePaddintTop, linePadding+ timePaddingPx, paddingTop, linePt);
			}
		}
	}
	
	private int getTextHeight(Paint mPaint) {

		if (ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 12) != null) {
			return (Integer)ASMUtils.getInterface("0fb71814c87be8dbb4bcdfe0557c5350", 12).accessFunc(12, new Object[]{mPaint}, this);
		}

		// ascent is negative above the baseline, so negating it and adding descent gives the full
		// text height, truncated to an int.
		return (int) (-mPaint.ascent() + mPaint.descent());
	}
}
