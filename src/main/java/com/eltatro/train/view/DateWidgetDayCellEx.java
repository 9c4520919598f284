/*
 * Draws one day cell of a month calendar and turns touch and key input into a click callback. A
 * caller fills the cell through setData, which stores the date, flags and lunar text and derives
 * the day-number string. onDraw then paints the background in drawDayView and the label in
 * drawDayNumber, and both take colours from static fields of TrainCalendarViewEx and branch on the
 * state code from getDrawTextState. Touch and key input reach doItemClick only for a cell that has
 * a date and the isEffect flag. Almost every method first asks ASMUtils for a dispatcher keyed by
 * a fixed string and the method's index; when one exists, the call goes to it and the local body
 * is skipped.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.StringUtil;

import java.util.Calendar;

// 月日的单元格
public class DateWidgetDayCellEx extends View {

	/**
	 * Length in milliseconds of the fade-in that startAlphaAnimIn plays on touch-down; it is
	 * public, static and mutable, so one change affects every cell.
	 */
	public static int ANIM_ALPHA_DURATION = 100;

	public interface OnItemClickEx {
		/**
		 * called when the cell is clicked
		 * 
		 * @param v
		 */
		public void OnClick(DateWidgetDayCellEx v);
	}

	private OnItemClickEx itemClick = null;
	private Paint pt = new Paint();
	private RectF rect = new RectF();

	private String sDate = "";
	private String dayInfo = "";
	private Calendar currentDate = null;
	private String lunar = "";
	private boolean isEffect = false;
	private int iDateYear = 0;
	private int iDateMonth = 0;
	private int iDateDay = 0;
	private boolean bSelected = false;
	private boolean bIsActiveMonth = false;
	private boolean bToday = false;
	private boolean bPressDown = false;
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, which makes IsViewFocused report
	 * true so the cell draws highlighted while a finger rests on it.
	 */
	private boolean bTouchedDown = false;
	private boolean bHoliday = false;
	private boolean hasRecord = false;
	private boolean bFirstMonth = false;
	private boolean changeColor = false;
	private boolean bCenterSelected = false;
	private boolean isMoreDate = false;

	private final static int fTextSize = 16;

	/**
	 * State codes returned by getDrawTextState and switched on in drawDayView and drawDayNumber to
	 * choose colours and label text.
	 */
	private final int TEXT_NOT_EFFECT = 0;
	private final int TEXT_SELECT_TOADY = 1;
	private final int TEXT_SELECT_NOT_TOADY = 2;
	private final int TEXT_NOT_SELECT_TOADY = 3;
	private final int TEXT_NOT_SELECT_NOT_TOADY = 4;
	private final int TEXT_NOT_SELECT_TOADY_NO_EFFECT = 5;
	private final int TEXT_SELECT_CENTER = 6;

	/**
	 * Focusable so that key presses reach onKeyDown; the size is fixed through layout params
	 * rather than measured from content.
	 */
	public DateWidgetDayCellEx(Context context, int width, int height) {
		super(context);
		this.setFocusable(true);
		setLayoutParams(new ViewGroup.LayoutParams(width, height));
	}

	/**
	 * Decides whether drawDayView fills the selected background; without a dispatcher it is simply
	 * the selection flag.
	 */
	private boolean getDrawBgState() {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 1) != null) {
			return (Boolean) ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 1)
					.accessFunc(1, new Object[0], this);
		}
		return bSelected;
	}

	/**
	 * isEffect is checked first, so an ineffective cell ignores selection and only tells today
	 * apart; for example isEffect true, bToday false, bSelected true gives TEXT_SELECT_NOT_TOADY
	 * (2).
	 */
	private int getDrawTextState() {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 2) != null) {
			return (Integer) ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 2)
					.accessFunc(2, new Object[0], this);
		}

		if (isEffect == false) {
			if (bToday)
				return TEXT_NOT_SELECT_TOADY_NO_EFFECT;
			else
				return TEXT_NOT_EFFECT;
		}

		if (bToday) {
			if (bSelected) {
				return TEXT_SELECT_TOADY;
			} else {
				return TEXT_NOT_SELECT_TOADY;
			}
		} else {
			if (bSelected) {
				return TEXT_SELECT_NOT_TOADY;
			} else {
				return TEXT_NOT_SELECT_NOT_TOADY;
			}
		}
	}

	public java.util.Calendar getDate() {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 3) != null) {
			return (Calendar) ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 3)
					.accessFunc(3, new Object[0], this);
		}
		return currentDate;
	}

	/**
	 * When a dispatcher handles the call, each boolean is passed boxed as a Byte of 1 or 0 in
	 * argument order, and none of the fields are touched.
	 */
	public void setData(java.util.Calendar date, boolean bToday,
			boolean isEffect, boolean isFirstMonth, boolean bSelected,
			String dayInfo, String lunar, boolean bCenterSelected) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 4) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 4)
					.accessFunc(4, new Object[]{date,
							Byte.valueOf(bToday ? (byte) 1 : (byte) 0),
							Byte.valueOf(isEffect ? (byte) 1 : (byte) 0),
							Byte.valueOf(isFirstMonth ? (byte) 1 : (byte) 0),
							Byte.valueOf(bSelected ? (byte) 1 : (byte) 0),
							dayInfo, lunar,
							Byte.valueOf(bCenterSelected ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		currentDate = date;
		this.isEffect = isEffect;
		this.bFirstMonth = isFirstMonth;
		this.bToday = bToday;
		this.bSelected = bSelected;
		this.dayInfo = dayInfo;
		this.bCenterSelected = bCenterSelected;
		// A null date empties the label, the lunar text and dayInfo, which also clears the content
		// description below.
		if (date == null) {
			sDate = "";
			this.lunar = "";
			this.dayInfo = "";
		} else {
			// An empty lunar string only turns changeColor off and leaves the previously stored
			// lunar text in place; a non-empty one replaces it.
			if (StringUtil.strIsEmpty(lunar)) {
				changeColor = false;
			} else {
				changeColor = true;
				this.lunar = lunar;
			}

			// The label is the day of month, so the 5th gives "5"; drawDayNumber may later replace
			// it with a today or month label.
			sDate = Integer.toString(date.get(Calendar.DATE));
		}

		// The content description is the number to announce; a null date clears it.
		if (StringUtil.strIsNotEmpty(sDate))
			setContentDescription(sDate);
		else
			setContentDescription(null);
		// Requests a redraw so onDraw picks up the new state.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 5) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 5)
					.accessFunc(5, new Object[]{canvas}, this);
			return;
		}
		super.onDraw(canvas);

		// The 1-pixel inset rect is what drawDayNumber centres text in and what CreateReminder
		// uses for its corner triangle.
		rect.set(0, 0, getWidth(), getHeight());
		rect.inset(1, 1);

		// Focus is read once so the background and the text colour agree within the same frame.
		boolean IsFocusNow = IsViewFocused();

		drawDayView(canvas, IsFocusNow);
		drawDayNumber(canvas, IsFocusNow);

	}

	/**
	 * A cell counts as focused either with real view focus or while a touch is held down on it.
	 */
	public boolean IsViewFocused() {
		IChangeDispatcher dispatcher = ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 6);
		if (dispatcher != null) {
			return (Boolean) ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 6)
					.accessFunc(6, new Object[0], this);
		}
		return isFocused() || bTouchedDown;
	}

	@SuppressWarnings({})
	private void drawDayView(Canvas canvas, boolean is_focused) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 7) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 7)
					.accessFunc(7, new Object[]{canvas,
							Byte.valueOf(is_focused ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		// The selected background is drawn when the cell is selected or focused, using the shared
		// pt paint that drawDayNumber later reconfigures.
		if (getDrawBgState()||is_focused) {
			pt.setLinearText(true);
			pt.setAntiAlias(true);
			pt.setColor(TrainCalendarViewEx.select_bg_color);
			canvas.drawRect(0, 0, getWidth(), getHeight(), pt);
			pt.setShader(null);
		}
		// 设置选中出发日期颜色
		if (bCenterSelected) {
			pt.setLinearText(true);
			pt.setAntiAlias(true);
			pt.setColor(this.getResources().getColor(
					R.color.select_calendar_date));
			canvas.drawRect(0, 0, getWidth(), getHeight(), pt);
			pt.setShader(null);
		}
		if (getDrawTextState() == TEXT_NOT_SELECT_TOADY) {
			pt.setLinearText(true);
			pt.setAntiAlias(true);
			pt.setColor(TrainCalendarViewEx.select_not_bg_color);
			pt.setShader(null);
		}

	}

	public void drawDayNumber(Canvas canvas, boolean IsFocusNow) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 8) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 8)
					.accessFunc(8, new Object[]{canvas,
							Byte.valueOf(IsFocusNow ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		// pt is shared with drawDayView, so shader, typeface and size are reset here before text
		// is measured.
		pt.setTypeface(null);
		pt.setAntiAlias(true);
		pt.setShader(null);

		 pt.setTextSize(getResources().getDimension(R.dimen.calender_cell_yangli));
		pt.setUnderlineText(false);

		Paint nongli_pt = new Paint();
		nongli_pt.setTypeface(null);
		nongli_pt.setAntiAlias(true);
		nongli_pt.setShader(null);
		nongli_pt.setFakeBoldText(true);
		nongli_pt
				.setTextSize(getResources().getDimension(R.dimen.calender_cell_nongli));
		nongli_pt.setUnderlineText(false);

		// lineNum is how many text lines the vertical position makes room for: 1 for single labels
		// such as today or the month, 2 otherwise.
		int lineNum = 2;
		switch (getDrawTextState()) {
		case TEXT_NOT_EFFECT:
			pt.setColor(TrainCalendarViewEx.effect_not_font_color);
			lineNum = 2;
			break;
		case TEXT_SELECT_TOADY:
			pt.setColor(TrainCalendarViewEx.select_font_color);
			// The today states overwrite the sDate and lunar fields themselves, so the localized
			// today string stays until setData runs again.
			sDate = TPI18nUtil.getString(R.string.key_train_today, new Object[0]);
			lunar = "";
			nongli_pt.setColor(this.getResources().getColor(R.color.white));
			lineNum = 1;
			break;
		case TEXT_SELECT_NOT_TOADY:
			pt.setColor(TrainCalendarViewEx.select_font_color);
			nongli_pt.setColor(this.getResources().getColor(R.color.white));
			lineNum = 2;
			break;
		case TEXT_NOT_SELECT_TOADY:
			pt.setColor(TrainCalendarViewEx.select_bg_color);
			sDate = TPI18nUtil.getString(R.string.key_train_today, new Object[0]);
			lunar = "";
			lineNum = 1;
			break;
		case TEXT_NOT_SELECT_NOT_TOADY:
			pt.setColor(TrainCalendarViewEx.effect_font_color);
			lineNum = 2;
			break;
		case TEXT_NOT_SELECT_TOADY_NO_EFFECT:
			pt.setColor(TrainCalendarViewEx.effect_not_font_color);
			sDate = TPI18nUtil.getString(R.string.key_train_today, new Object[0]);
			lunar = "";
			lineNum = 1;
			break;
		default:
			lineNum = 2;
			break;

		}
		// Calendar.MONTH is zero-based and the int addition happens before the string
		// concatenation, so MONTH 2 becomes "3" followed by the localized month suffix; this path
		// needs a non-null currentDate.
		if (bFirstMonth) {
			sDate = currentDate.get(Calendar.MONTH) + 1+ 
					TPI18nUtil.getString(R.string.key_train_app_com_month, new Object[0]);

			lunar = "";
			lineNum = 1;
		}
		// Focus or a held touch overrides whatever text colour the state chose.
		if (IsFocusNow) {
			pt.setColor(TrainCalendarViewEx.select_font_color);
		}

		// Centres horizontally with integer halves: a 100-pixel cell gives rect.left 1 and width
		// 98, so a 20-pixel-wide label starts at 1 + 49 - 10 = 40.
		int startX = (int) (rect.left)
				+ ((int) rect.width() >> 1) - ((int) pt.measureText(sDate) >> 1);
		// Baseline sits at height minus half the spare space, raised by lineNum half-bottoms;
		// height 100, text height 40, bottom 5, lineNum 2 gives 100 - 30 - 5 = 65.
		int startY = (int) (this.getHeight()
				- (this.getHeight() - getTextHeight()) / 2 - lineNum
				* pt.getFontMetrics().bottom / 2.0f);

		canvas.drawText(
				sDate, startX, startY,
				pt);

		pt.setUnderlineText(false);
	}

	/**
	 * Measured from pt's current size, so it must run after drawDayNumber sets the text size;
	 * ascent is negative, hence the negation.
	 */
	private int getTextHeight() {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 9) != null) {
			return (Integer) ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 9)
					.accessFunc(9, new Object[0], this);
		}
		return (int) (-pt.ascent() + pt.descent());
	}

	@Override
	public void setSelected(boolean bIsSelected) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 10) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 10)
					.accessFunc(10, new Object[]{
							Byte.valueOf(bIsSelected ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		// Cells without a date or not effective never change selection; View's own selected state
		// is not updated because super is not called.
		if (getDate() == null || !isEffect) {
			return;
		}

		if (bSelected != bIsSelected) {
			bSelected = bIsSelected;
			invalidate();
		}
	}

	public boolean getSelected() {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 11) != null) {
			return (Boolean) ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 11)
					.accessFunc(11, new Object[0], this);
		}
		return bSelected;
	}

	public void setItemClick(OnItemClickEx itemclick) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 12) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 12)
					.accessFunc(12, new Object[]{itemclick}, this);
			return;
		}
		itemClick = itemclick;
	}

	public void doItemClick() {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 13) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 13)
					.accessFunc(13, new Object[0], this);
			return;
		}
		if (itemClick != null)
			itemClick.OnClick(this);
	}

	/**
	 * Returning false for empty or ineffective cells lets the event pass on; returning true on
	 * ACTION_DOWN keeps later events for this gesture coming here, while other actions such as
	 * moves return false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 14) != null) {
			return (Boolean) ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 14)
					.accessFunc(14, new Object[]{event}, this);
		}
		boolean somethingHappen = false;

		if (getDate() == null || !isEffect) {
			return false;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			bTouchedDown = true;
			bPressDown = true;
			invalidate();
			startAlphaAnimIn(this);
			somethingHappen = true;
		}

		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			bTouchedDown = false;
			bPressDown = false;
			invalidate();
			somethingHappen = true;
		}

		// The click fires on any ACTION_UP that reaches this cell, without checking where the
		// pointer was lifted.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			bTouchedDown = false;
			bPressDown = true;
			invalidate();

			doItemClick();
			somethingHappen = true;
		}

		return somethingHappen;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 15) != null) {
			return (Boolean) ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 15)
					.accessFunc(15, new Object[]{Integer.valueOf(keyCode), event}, this);
		}
		// The parent's handling runs first and its result is returned unchanged; the centre and
		// enter keys additionally click a dated, effective cell.
		boolean result = super.onKeyDown(keyCode, event);

		if (((keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
				|| (keyCode == KeyEvent.KEYCODE_ENTER)) && getDate() != null && isEffect) {
			doItemClick();
		}

		return result;
	}

	/**
	 * Static, so a dispatcher for it is given null as the instance; the view fades from half to
	 * full opacity.
	 */
	public static void startAlphaAnimIn(View anim_view) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 16) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 16)
					.accessFunc(16, new Object[]{anim_view}, null);
			return;
		}

		AlphaAnimation anim_todate = new AlphaAnimation(0.5f, 1);
		anim_todate.setDuration(ANIM_ALPHA_DURATION);
		anim_todate.startNow();
		anim_view.startAnimation(anim_todate);
	}

	// 提醒状态
	public void CreateReminder(Canvas canvas, int selectColor) {
		if (ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 17) != null) {
			ASMUtils.getInterface("9926382bb08f0bdb166c0416cdf3265d", 17)
					.accessFunc(17, new Object[]{canvas, Integer.valueOf(selectColor)}, this);
			return;
		}
		pt.setStyle(Paint.Style.FILL_AND_STROKE);
		pt.setColor(selectColor);
		Path tri = new Path();
		tri.moveTo(rect.right-rect.width() / 4.0f, rect.top);
		tri.lineTo(rect.right, rect.top);
		tri.lineTo(rect.right, rect.top+rect.width() / 4.0f);
		tri.lineTo(rect.right-rect.width() / 4.0f, rect.top);
		tri.close();
		canvas.drawPath(tri, pt);
	}
}
