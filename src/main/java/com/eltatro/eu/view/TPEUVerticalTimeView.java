/*
 * Draws a vertical timeline of calling points, with one row per stop: a time on the left, a dot,
 * then the station name and a platform line, joined by a short bar to the next dot. The caller
 * sets the flags first, then hands over the list with setstationModels, which stores it and
 * requests a redraw. onDraw skips drawing when no list is set; otherwise drawStation restyles the
 * paints, measures the time column and walks the list top to bottom, moving a running y position.
 * Each method first asks ASMUtils for an interface under its own index; when one is returned, the
 * call goes to its accessFunc and the body below is skipped.
 */
package com.eltatro.eu.view;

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

public class TPEUVerticalTimeView extends View {
	/** 画笔声明 */
	private Paint pt = new Paint();
	/**
	 * Each stop uses all six paints: time, station name, platform text, the on-time label and the
	 * connecting bar. setAllPaint restyles them on every draw.
	 */
	private Paint startTimePt = new Paint();
	private Paint stationPt = new Paint();
	private Paint platPt = new Paint();
	private Paint onTimePt = new Paint();
	private Paint linePt = new Paint();

	/**
	 * Set by setAllPaint from the width of "00:00" and the height of the time paint. These values
	 * fix where the dot column starts and how far the second text line sits below the first.
	 */
	private float timeHeight = 0;
	private float timeWidth = 0;

	/**
	 * Filled once at construction from the default display. The up/down icon is placed a fixed
	 * distance from this right edge.
	 */
	private int screenWidth = 0;

	/** data */
	private List<CallingPoinModel> models = null;
	/** 上下行显示 */
	private boolean isDown = true;
	/**
	 * The four flags below are only stored by their setters. Nothing here calls invalidate for
	 * them, so a change shows at the next draw, for example after setstationModels.
	 */
	private boolean isUp = false;
	private boolean isTrain = true;
	private boolean isOnTimeVisiablity = false;
	private boolean isArrVisiablity = true;

	public TPEUVerticalTimeView(Context context) {
		super(context);
		__initView(context);
	}

	public TPEUVerticalTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		__initView(context);
	}

	public TPEUVerticalTimeView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		__initView(context);
	}

	private void __initView(Context context) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 1) != null) {
			// The forwarded call gets the context, and the screen width is then left at 0.
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 1).accessFunc(1, new Object[]{context}, this);
			return;
		}
		// set screen width
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int _count = wm.getDefaultDisplay().getWidth();
		screenWidth = _count;

	}

	/**
	 * A null list makes onDraw draw nothing. An empty list draws no rows.
	 */
	public void setstationModels(List<CallingPoinModel> models) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 2) != null) {
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 2).accessFunc(2, new Object[]{models}, this);
			return;
		}
		this.models = models;
		invalidate();
	}

	/**
	 * @param isDown 是否显示下行图标
	 */
	public void setIsDown(boolean isDown) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 3) != null) {
			// The boolean is forwarded boxed as a Byte, 1 for true and 0 for false. The other flag
			// setters do the same.
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 3)
					.accessFunc(3, new Object[]{new Byte(isDown ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		this.isDown = isDown;
	}

	public void setIsUp(boolean isUp) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 4) != null) {
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 4)
					.accessFunc(4, new Object[]{new Byte(isUp ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		this.isUp = isUp;
	}

	public void setIsTrain(boolean isTrain) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 5) != null) {
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 5)
					.accessFunc(5, new Object[]{new Byte(isTrain ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		this.isTrain = isTrain;
	}

	public void setIsArrVisiablity(boolean isArrVisiablity) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 6) != null) {
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 6)
					.accessFunc(6, new Object[]{new Byte(isArrVisiablity ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		this.isArrVisiablity = isArrVisiablity;
	}

	public void setIsOnTimeVisiablity(boolean isOnTimeVisiablity) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 7) != null) {
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 7)
					.accessFunc(7, new Object[]{new Byte(isOnTimeVisiablity ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		this.isOnTimeVisiablity = isOnTimeVisiablity;
	}

	private void setAllPaint() {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 8) != null) {
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 8).accessFunc(8, new Object[0], this);
			return;
		}
		pt.setTypeface(null);
		pt.setAntiAlias(true);
		pt.setShader(null);
		pt.setFakeBoldText(true);

		linePt.setTypeface(null);
		linePt.setAntiAlias(true);
		linePt.setShader(null);
		linePt.setColor(this.getResources().getColor(R.color.common_color));
		linePt.setFakeBoldText(true);

		startTimePt.setTypeface(null);
		startTimePt.setAntiAlias(true);
		startTimePt.setShader(null);
		startTimePt.setFakeBoldText(true);
		startTimePt.setColor(this.getResources().getColor(R.color.color_black));
		startTimePt.setTextSize(this.getResources().getDimension(
				R.dimen.common_15));

		stationPt.setTypeface(null);
		stationPt.setAntiAlias(true);
		stationPt.setShader(null);
		stationPt.setFakeBoldText(true);
		stationPt.setColor(this.getResources().getColor(R.color.color_black));
		stationPt.setTextSize(this.getResources().getDimension(
				R.dimen.common_14));

		platPt.setTypeface(null);
		platPt.setAntiAlias(true);
		platPt.setShader(null);
		platPt.setFakeBoldText(false);
		platPt.setColor(this.getResources().getColor(R.color.color_fourth_text));
		platPt.setTextSize(this.getResources().getDimension(R.dimen.common_11));

		onTimePt.setTypeface(null);
		onTimePt.setAntiAlias(true);
		onTimePt.setShader(null);
		onTimePt.setFakeBoldText(false);
		onTimePt.setColor(this.getResources().getColor(R.color.color_fourth_text));
		onTimePt.setTextSize(this.getResources().getDimension(R.dimen.common_11));

		// "00:00" sets the width of the time column, so shorter or longer time strings do not move
		// the dot column.
		timeWidth = getTextWidhth(startTimePt, "00:00");
		timeHeight = getTextHeight(startTimePt);

	}

	private float getTextWidhth(Paint pt, String str) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 9) != null) {
			return (Float) ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 9)
					.accessFunc(9, new Object[]{pt, str}, this);
		}

		return pt.measureText(str);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 10) != null) {
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 10).accessFunc(10, new Object[]{canvas}, this);
			return;
		}

		super.onDraw(canvas);
		// Without this check, drawStation would fail on models.size().
		if (models == null)
			return;
		drawStation(canvas);
	}

	private void drawStation(Canvas canvas) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 11) != null) {
			ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 11).accessFunc(11, new Object[]{canvas}, this);
			return;
		}

		// This runs before any measurement, because timeWidth, which pointX depends on, is set
		// inside setAllPaint.
		setAllPaint();

		Resources res = this.getResources();
		Bitmap pointB = BitmapFactory.decodeResource(res, R.drawable.point_blue);
		Bitmap gbpointB = BitmapFactory.decodeResource(res, R.drawable.point_blue);
		Bitmap downPB = BitmapFactory.decodeResource(res, R.drawable.train_uk_point_down);
		Bitmap upPB = BitmapFactory.decodeResource(res, R.drawable.train_uk_point_up);

		// The size of the dot bitmap sets the dot column's centre and each row's bottom edge.
		float pointWidth = pointB.getWidth();
		float pointH = pointB.getHeight();

		int currenY = (int) this.getResources().getDimension(
				R.dimen.common_45);
		int currenNoPlatY = (int) this.getResources().getDimension(
				R.dimen.common_25);

		int nextY = 0;
		
		int lineheight = (int) this.getResources().getDimension(
				R.dimen.common_1);

		float startTimeX = this.getResources().getDimension(
				R.dimen.common_45);
		float startTimeY = this.getResources().getDimension(
				R.dimen.common_25);

		float pointPadding = this.getResources().getDimension(
				R.dimen.common_20);
		// Suppose common_45 is 45px, common_20 is 20px and "00:00" measures 40px. Then pointX is
		// 45+40+20=105, and with a 12px dot, lineX is 111, the dot's centre.
		float pointX = timeWidth + startTimeX + pointPadding;

		float lineX = pointX + pointWidth / 2;

		int size = models.size();
		for (int i = 0; i < size; i++) {
			
			CallingPoinModel cp = models.get(i);


			String station = cp.getStationName();
			// A missing platform becomes "", and further down the localized platform label is then
			// filled with "-".
			String plat = StringUtil.emptyOrNull(cp.getPlatformNumber()) ? ""
					: cp.getPlatformNumber();

			String source = StringUtil.emptyOrNull(cp.getPlatformNumberDataSource()) ? ""
					: cp.getPlatformNumberDataSource();
			// The shown time comes from getDepartureDateTime for every stop except the last, which
			// uses getArrivalDateTime. Both are cut to hours and minutes by DateUtil.
			String arrivalTime = StringUtil.emptyOrNull(cp
					.getDepartureDateTime()) ? "" : cp.getDepartureDateTime();
			arrivalTime=DateUtil.cut_HM_fromTimeStr(arrivalTime);
			String departureTime = StringUtil.emptyOrNull(cp
					.getArrivalDateTime()) ? "" : cp.getArrivalDateTime();
			departureTime=DateUtil.cut_HM_fromTimeStr(departureTime);
			String time = arrivalTime;
			if (i == (size - 1)) {
				time = departureTime;
			}
			
			// 行间距：有站台信息时较大
			if (isTrain) {
				// Rows get common_45 of spacing when train mode shows the platform line, and
				// common_25 otherwise.
				nextY = currenY;
			} else {
				nextY = currenNoPlatY;
			}

			if (!StringUtil.emptyOrNull(plat))
				plat = TPI18nUtil.getString(R.string.key_train_xliff_plat_1s,
						new Object[]{plat});
			else
				plat = TPI18nUtil.getString(R.string.key_train_xliff_plat_1s,
						new Object[]{"-"});

			String timeStr = time;
			String stationStr = station;
			timeStr = timeStr == null ? "" : timeStr;
			stationStr = stationStr == null ? "" : stationStr;

			// draw point
			float bottom = startTimeY + pointH;

			// The dot's top edge sits at the row's current y. The text baselines below are offset
			// from this edge by half the time text height.
			canvas.drawBitmap(gbpointB, pointX, startTimeY, null);

			// draw time text and right text
			float top = (int) (timeHeight / 2 + startTimeY);
			// The platform text starts one padding to the right of the dot's left edge. The
			// station name sits a further lineheight to the right and common_1 higher.
			float left = (int) (pointX + pointPadding);

			canvas.drawText(timeStr, startTimeX, top, startTimePt);
			canvas.drawText(stationStr, (int) (pointX + lineheight + pointPadding), top
					- getResources().getDimension(R.dimen.common_1), stationPt);

			// The second baseline is one full time-text height below the first, lifted by
			// common_2.
			top = (int) (timeHeight / 2 + startTimeY + getTextHeight(startTimePt)-this.getResources().getDimension(R.dimen.common_2));

			// The on-time label and the platform text are drawn only in train mode. The on-time
			// label shares the time column's x.
			if (isTrain) {
				if (isOnTimeVisiablity)
					canvas.drawText("On time", startTimeX, top, onTimePt);
				canvas.drawText(plat, left, top, platPt);
			}
			// draw up or down img
			if (isTrain && isArrVisiablity) {
				// The up/down icon appears only on the first row, common_45 in from the right
				// edge. If both flags are set, the up icon is drawn over the down icon.
				if (i == 0 && isDown) {
					canvas.drawBitmap(
							downPB,
							(int) (screenWidth - this.getResources()
									.getDimension(R.dimen.common_45)),
							startTimeY, null);
				}
				if (i == 0 && isUp) {
					canvas.drawBitmap(
							upPB,
							(int) (screenWidth - this.getResources()
									.getDimension(R.dimen.common_45)),
							startTimeY, null);
				}
			}

			// Every row except the last gets a connector. Say startTimeY is 25, pointH is 12 and
			// nextY is 45: bottom is 37, and the next row starts at 82.
			if (i <= size - 2) {
				startTimeY = bottom + nextY;
				// The bar is 2*lineheight wide, centred on lineX, and runs from this dot's bottom
				// to the next dot's top.
				canvas.drawRect(lineX - lineheight, bottom, lineX
						+ lineheight, startTimeY, linePt);
			}

		}

	}

	/**
	 * Returns the full line height of the paint's font, rounded down to an int.
	 */
	private int getTextHeight(Paint paint) {
		// patch code
		if (ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 12) != null) {
			return (Integer) ASMUtils.getInterface("b11371027b10483b69fb9937eb82deaa", 12)
					.accessFunc(12, new Object[]{paint}, this);
		}

		// ascent is negative above the baseline, so negating it and adding descent gives the
		// distance from top to bottom. For example, ascent -14 and descent 4 give 18.
		return (int) (-paint.ascent() + paint.descent());
	}

}
