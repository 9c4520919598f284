/*
 * Builds a centered dialog with two cycling wheels for picking an hour and a minute, starting from
 * a date string, and reports the picked labels to a listener. The constructor takes the start date
 * and setData supplies the wheel labels. create then inflates the layout, fills both wheels,
 * selects the start time and wires the confirm and cancel buttons. Each wheel change writes into
 * the shared selectCalendar and then calls setPastTimeNotAvailable, which moves both wheels to a
 * time near now when the choice is in the past. Every method first checks ASMUtils.getInterface
 * for its class key and index and, when an object is returned, lets its accessFunc run instead of
 * the local body.
 */
package com.eltatro.train.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.base.view.CycleWheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeWheelViewDialog extends Dialog {

	public TimeWheelViewDialog(Context context) {
		super(context);
	}

	public TimeWheelViewDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Apart from the ASMUtils check, this only defers to Dialog.onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (ASMUtils.getInterface("06c9574b9711f95b5686864bf98563e2", 1) != null) {
			ASMUtils.getInterface("06c9574b9711f95b5686864bf98563e2", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
			return;
		}
		super.onCreate(savedInstanceState);
	}
	/**
	 * Holds the wheel views, label lists and working calendar for one dialog. Methods that touch
	 * views or the dialog rely on create having assigned them.
	 */
	public static class Builder {

		private Context context;
		private CustomerDialog dialog;
		private TextView tv_confirm;
		private TextView tv_cancel;
		private TextView tv_title;
		private LayoutInflater mInflater;
		private CycleWheelView hour_wheelview;
		private CycleWheelView min_wheelview;
		private View layout;
		private OnConfirmListener onConfirmListener;
		private boolean isInit=true;
		/**
		 * Start date string, turned into selectCalendar in create by
		 * DateUtil.getCalendarByDateStrExAll.
		 */
		private String initDate;
		/**
		 * Last labels delivered by the hour and minute wheel listeners. OnConfirm receives these
		 * labels, not selectCalendar.
		 */
		private String hour;
		private String miniute;
		private int HourIndex;
		private int minuteIndex;
		private List<String> hourDatas = new ArrayList<String>();
		private List<String> minuteDatas = new ArrayList<String>();
		private String title;
		/**
		 * Working date and time that the wheels edit. setPastTimeNotAvailable may replace it with
		 * a clone of a time near now.
		 */
		private Calendar selectCalendar;
		private boolean cancelable = true;
		/**
		 * Set only through the four-argument constructor. isNew switches to the zone-aware past
		 * check, and isUK is passed to MyDateUtils to choose the zone.
		 */
		private boolean isUK = true;
		private boolean isNew = false;

		public Builder(Context context,String initDate) {
			this.context = context;
			this.initDate=initDate;
		}

		public Builder(Context context,String initDate,boolean isUK,boolean isNew) {
			this.context = context;
			this.initDate=initDate;
			this.isUK = isUK;
			this.isNew = isNew;
		}

		/**
		 * tv_title is only assigned in create, so this must run after create. An empty or null
		 * title is stored but leaves the view text unchanged.
		 */
		public void setTitle(String title) {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 1) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 1).accessFunc(1, new Object[]{title}, this);
				return;
			}
			this.title = title;
			if (!TextUtils.isEmpty(title)) {
				tv_title.setText(Html.fromHtml(title));
			}
		}

		public String getTitle() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 2) != null) {
				return (String) ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 2).accessFunc(2, new Object[0], this);
			}
			return title;
		}

		public void setCancelable(boolean cancelable) {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 3) != null) {
				// The boolean is passed to accessFunc boxed as a Byte, 1 for true and 0 for false.
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 3).accessFunc(3, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
				return;
			}
			this.cancelable = cancelable;
		}

		/**
		 * Inflates without a parent, stores the result in the layout field and returns it. create
		 * uses this overload.
		 */
		public View getLayout(int layoutId) {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 4) != null) {
				return (View) ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 4).accessFunc(4, new Object[]{layoutId}, this);
			}
			layout = LayoutInflater.from(context).inflate(layoutId, null);
			return layout;
		}

		public View getLayout(int layoutId, ViewGroup viewGroup) {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 5) != null) {
				return (View) ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 5).accessFunc(5, new Object[]{layoutId, viewGroup}, this);
			}
			layout = LayoutInflater.from(context).inflate(layoutId, viewGroup);
			return layout;
		}

		/**
		 * Replaces both label lists by reference. This must precede create, because setHourView
		 * and setMinuteView read the lists there.
		 */
		public void setData(List<String> hourDatas, List<String> minuteDatas) {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 6) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 6).accessFunc(6, new Object[]{hourDatas, minuteDatas}, this);
				return;
			}
			this.hourDatas = hourDatas;
			this.minuteDatas = minuteDatas;
		}
		public CustomerDialog create() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 7) != null) {
				return (CustomerDialog) ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 7).accessFunc(7, new Object[0], this);
			}
			// The wheels are looked up first because setHourView, setMinuteView and setInitData
			// all use them. Labels are set before setInitData selects indexes.
			View layout = getLayout(R.layout.dialog_time_wheelview);
			dialog = new CustomerDialog(context, R.style.Base_Dialog);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			tv_title = (TextView) layout.findViewById(R.id.tv_title);
			tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
			tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
			hour_wheelview = (CycleWheelView) layout
					.findViewById(R.id.hour_wheelview);
			min_wheelview = (CycleWheelView) layout.findViewById(R.id.min_wheelview);
			selectCalendar = DateUtil.getCalendarByDateStrExAll(initDate);
			setHourView();
			setMinuteView();

			setInitData();

			tv_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ASMUtils.getInterface("a52346b36ef6f679cc60f8fa587122dc", 1) != null) {
						ASMUtils.getInterface("a52346b36ef6f679cc60f8fa587122dc", 1).accessFunc(1, new Object[]{v}, this);
						return;
					}
					// Dismisses first, then reports the stored labels. These are still null if
					// neither wheel listener has run.
					setDismiss();
					if (onConfirmListener!=null){
						onConfirmListener.OnConfirm(hour,miniute);
					}
				}
			});

			tv_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ASMUtils.getInterface("e7b13f8a113e4aad4ac8a0680c358983", 1) != null) {
						ASMUtils.getInterface("e7b13f8a113e4aad4ac8a0680c358983", 1).accessFunc(1, new Object[]{v}, this);
						return;
					}
					setDismiss();
					if (onConfirmListener!=null){
						onConfirmListener.OnCancel();
					}
				}
			});

			// cancelable is applied only here, so setCancelable has an effect only when called
			// before create.
			dialog.setCancelable(cancelable);
			dialog.setContentView(layout);
			Window dialogWindow = dialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER);
			DialogUtils.setMatchWidth(context,dialog);
			return dialog;
		}

		private void setInitData(){
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 8) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 8).accessFunc(8, new Object[0], this);
				return;
			}
			// Starts the wheels at the time MyDateUtils.getNearlyCalendar returns for the start
			// date. A null result leaves both wheels at their default selection.
			Calendar temp = MyDateUtils.getNearlyCalendar(selectCalendar);
			if (temp!=null){
				int HourIndex =temp.get(Calendar.HOUR_OF_DAY);
				int minuteIndex = temp.get(Calendar.MINUTE);
				hour_wheelview.setSelection(HourIndex);
				// The hour of day is the hour index, and the minute becomes a quarter-hour index:
				// 37 minutes gives 37 / 15 = 2, the third minute label.
				min_wheelview.setSelection((minuteIndex/15));
			}
		}

		private void setMinuteView() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 9) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 9).accessFunc(9, new Object[0], this);
				return;
			}
			min_wheelview.setLabels(minuteDatas);
			min_wheelview.setCycleEnable(true);
			min_wheelview.setSolid(Color.WHITE, Color.WHITE);
			min_wheelview.setLabelColor(Color.parseColor("#CED2D9"));
			min_wheelview.setLabelSelectColor(Color.parseColor("#0F294D"));


			min_wheelview
					.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
						@Override
						public void onItemSelected(int position, String label) {
							if (ASMUtils.getInterface("a2381e9887e208d444e962827f48441c", 1) != null) {
								ASMUtils.getInterface("a2381e9887e208d444e962827f48441c", 1).accessFunc(1, new Object[]{position, label}, this);
								return;
							}
							miniute = label;
							// The label is parsed as an integer, so a minute label that is not
							// numeric makes parseInt throw NumberFormatException.
							selectCalendar.set(Calendar.MINUTE, Integer.parseInt(label));
							setPastTimeNotAvailable();
						}
					});

		}

		private void setHourView() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 10) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 10).accessFunc(10, new Object[0], this);
				return;
			}
			hour_wheelview.setLabels(hourDatas);
			hour_wheelview.setCycleEnable(true);
			hour_wheelview.setSolid(Color.WHITE, Color.WHITE);
			hour_wheelview.setLabelColor(Color.parseColor("#CED2D9"));
			hour_wheelview.setLabelSelectColor(Color.parseColor("#0F294D"));
			hour_wheelview
					.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
						@Override
						public void onItemSelected(int position, String label) {
							if (ASMUtils.getInterface("3a424bf23eb1028dd2c95090ab36f3e2", 1) != null) {
								ASMUtils.getInterface("3a424bf23eb1028dd2c95090ab36f3e2", 1).accessFunc(1, new Object[]{position, label}, this);
								return;
							}
							hour = label;
							// The wheel position, not the label, is taken as the hour of day, so
							// position i must stand for hour i.
							selectCalendar.set(Calendar.HOUR_OF_DAY, position);
							setPastTimeNotAvailable();
						}
					});

		}

		/**
		 * When the edited time counts as past, both wheels jump to the time getNearlyCalendar
		 * gives for now, and selectCalendar becomes a copy of that time.
		 */
		private void setPastTimeNotAvailable() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 11) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 11).accessFunc(11, new Object[0], this);
				return;
			}

			// The isNew path compares in the zone chosen by isUK and resets any past time on any
			// date. The isToday result is not used in this decision.
			if(isNew){
				Calendar tempNow = MyDateUtils.getZoneCalendarEx(MyDateUtils.getLocalCalendar(),isUK);
				MyDateUtils.isToday(MyDateUtils.getZoneCalendar(selectCalendar,isUK),isUK);
				if(MyDateUtils.isPast(selectCalendar,isUK)){
					Calendar temp = MyDateUtils.getNearlyCalendar(tempNow);
					int HourIndex =temp.get(Calendar.HOUR_OF_DAY);
					int minuteIndex = temp.get(Calendar.MINUTE);
					hour_wheelview.setSelection(HourIndex);
					min_wheelview.setSelection((minuteIndex/15));
					selectCalendar = (Calendar)temp.clone();
				}
			}else{
				// The other path uses local time and resets only a time that is both on today's
				// date and already past.
				Calendar tempNow = MyDateUtils.getLocalCalendar();
				if(MyDateUtils.isToday(selectCalendar) && MyDateUtils.isPast(selectCalendar)){
					Calendar temp = MyDateUtils.getNearlyCalendar(tempNow);
					int HourIndex =temp.get(Calendar.HOUR_OF_DAY);
					int minuteIndex = temp.get(Calendar.MINUTE);
					hour_wheelview.setSelection(HourIndex);
					min_wheelview.setSelection((minuteIndex/15));
					selectCalendar = (Calendar)temp.clone();
				}
			}
		}

		public void setDismiss() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 12) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 12).accessFunc(12, new Object[0], this);
				return;
			}
			dialog.dismiss();
		}

		/**
		 * Returns null until create has run.
		 */
		public CustomerDialog getDialog() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 13) != null) {
				return (CustomerDialog) ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 13).accessFunc(13, new Object[0], this);
			}
			return dialog;
		}
		public void show() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 14) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 14).accessFunc(14, new Object[0], this);
				return;
			}
			dialog.show();
		}
		public void hide() {
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 15) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 15).accessFunc(15, new Object[0], this);
				return;
			}
			dialog.hide();
		}

		/**
		 * OnConfirm receives the last hour and minute labels. OnCancel is called after the cancel
		 * button has dismissed the dialog.
		 */
		public interface OnConfirmListener {
			void OnConfirm( String hour,String minute);
			void OnCancel();
		}

		public void setOnConfirmListener(OnConfirmListener listener){
			if (ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 16) != null) {
				ASMUtils.getInterface("b2fabbaca1c9eff1237e7714735ee01d", 16).accessFunc(16, new Object[]{listener}, this);
				return;
			}
			this.onConfirmListener=listener;
		}
	}
}
