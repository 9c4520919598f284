/*
 * Lists the legs of an order's journey, one row per segment: getView inflates or recycles a row
 * and setData fills it. Between a leg and the next one, a change row shows the connection time
 * from this leg's arrival to the next leg's departure. setMode maps the leg's transport mode to a
 * label, an icon and an optional tip. Tapping a train leg opens the seat screen with that leg's
 * tickets, the passenger counts and the fare class, which setSeatData must have stored before the
 * tap.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.activity.TrainOrderSeatActivity;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class SplitJourneyStopOverAdapter extends BaseAdapter {

	private List<TrainPalOrderSegmentModel> SegmentList;
	private Context context;

	/**
	 * Passed through to the seat screen; these hold 0 and null until setSeatData runs.
	 */
	private String fareClass;
	private int adultCount;
	private int childrenCount;

	private OnLegClickListener listener;

	private boolean avaliable = true;

	public SplitJourneyStopOverAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list as is; getCount returns 0 while it is null.
	 */
	public void setSegmentList(List<TrainPalOrderSegmentModel> segmentList) {
		SegmentList = segmentList;
	}

	public void setSeatData(int adultCount, int childrenCount, String fareClass) {
		this.adultCount = adultCount;
		this.childrenCount = childrenCount;
		this.fareClass = fareClass;
	}

	@Override
	public int getCount() {
		return SegmentList == null ? 0 : SegmentList.size();
	}

	@Override
	public Object getItem(int position) {
		return SegmentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_split_stopover,
					null);
			holder = new ViewHolder();
			holder.mIvMode = (ImageView) convertView.findViewById(R.id.iv_mode);
			holder.mTvMode = (TextView) convertView.findViewById(R.id.tv_mode);
			holder.mTvModeTip = (TextView) convertView
					.findViewById(R.id.tv_mode_tip);
			holder.mTvOperator = (TextView) convertView
					.findViewById(R.id.tv_operator);
			holder.mTvFromTime = (TextView) convertView
					.findViewById(R.id.tv_fromTime);
			holder.mTvToTime = (TextView) convertView
					.findViewById(R.id.tv_toTime);
			holder.mTvDuration = (TextView) convertView
					.findViewById(R.id.tv_duration);
			holder.mTvFromStation = (TextView) convertView
					.findViewById(R.id.tv_fromStation);
			holder.mTvToStation = (TextView) convertView
					.findViewById(R.id.tv_toStation);
			holder.mLayoutSeat = (RelativeLayout) convertView
					.findViewById(R.id.layout_seat);
			holder.maincontent = (RelativeLayout) convertView
					.findViewById(R.id.maincontent);
			holder.mRlChangeLayout = (RelativeLayout) convertView
					.findViewById(R.id.change_layout);
			holder.mTvChangeDuration = (TextView) convertView
					.findViewById(R.id.tv_change_duration);
			// The holder is stored as the tag after every lookup is done, so a recycled row always
			// yields a fully populated holder.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Binding runs for both new and recycled rows, so setData has to set every view state that
		// differs between legs.
		setData(holder, position);
		return convertView;
	}

	/**
	 * Returns without touching the row when the list is null or empty or the entry is null; a
	 * recycled row then keeps whatever it showed before.
	 */
	private void setData(ViewHolder holder, final int position) {
		if (SegmentList == null) {
			return;
		}
		if (SegmentList.size() <= 0) {
			return;
		}
		final TrainPalOrderSegmentModel model = SegmentList.get(position);
		if (model == null) {
			return;
		}
		// change layout
		if (position == SegmentList.size() - 1) {
			// The last leg has no following leg, so its change row is hidden.
			holder.mRlChangeLayout.setVisibility(View.GONE);
		} else {
			TrainPalOrderSegmentModel nextModel = SegmentList.get(position + 1);
			holder.mRlChangeLayout.setVisibility(View.VISIBLE);
			String preEndTime = model.getDestinationArrivalDateTime();
			String nextStartTime = nextModel.getOriginDepartureDateTime();
			// The gap is the next leg's departure minus this leg's arrival, both converted by
			// getMillTimesByData.
			long temp = DateUtil.getMillTimesByData(nextStartTime)
					- DateUtil.getMillTimesByData(preEndTime);
			// Gaps above 5 * 60 * 1000 = 300000 get a formatted duration from getDurationStr. Gaps
			// of 300000 or less, including zero or negative ones, show "Short".
			if (temp > 5 * 60 * 1000) {
				String print = DateUtil.getDurationStr(preEndTime,
						nextStartTime);
				holder.mTvChangeDuration.setText(print);
			} else {
				holder.mTvChangeDuration.setText("Short");
			}
		}
		// mode must be non-null, since equalsIgnoreCase is called on it here, in setMode and in
		// the click handler.
		final String mode = model.getMode();
		setMode(holder, mode);
		if (mode.equalsIgnoreCase("TRAIN")) {
			holder.mTvDuration.setVisibility(View.VISIBLE);
			holder.mLayoutSeat.setVisibility(View.VISIBLE);
		} else {
			holder.mTvDuration.setVisibility(View.GONE);
			holder.mLayoutSeat.setVisibility(View.GONE);
		}
		// The operator line is hidden when StringUtil.emptyOrNull reports the company as empty or
		// null.
		if (!StringUtil.emptyOrNull(model.getOperatorCompany())) {
			holder.mTvOperator.setVisibility(View.VISIBLE);
			holder.mTvOperator.setText(model.getOperatorCompany());
		} else {
			holder.mTvOperator.setVisibility(View.GONE);
		}
		holder.mTvFromTime.setText(model.getOriginDepartureTime());
		holder.mTvToTime.setText(model.getDestinationArrivalTime());
		holder.mTvDuration.setText(model.getDuration());
		holder.mTvFromStation.setText(model.getDeparture());
		holder.mTvToStation.setText(model.getArrival());
		if (mode.equalsIgnoreCase("TRAIN")) {
			holder.mLayoutSeat.setVisibility(View.GONE);
		} else {
			holder.mLayoutSeat.setVisibility(View.GONE);
		}
		// A new listener is set on each bind and captures this position and mode; taps on legs
		// that are not trains do nothing.
		holder.maincontent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mode.equalsIgnoreCase("TRAIN")) {

					// Tickets are read from the current list at click time, so if the list is
					// replaced after binding, the tap uses the new list's entry at this position.
					List<TrainPalOrderTicketModel> tickets = SegmentList.get(
							position).getTickets();
					Intent intent = new Intent(context,
							TrainOrderSeatActivity.class);
					// The ticket list is cast to Serializable for the extra, so the list instance
					// must actually be serializable, such as an ArrayList, or the cast throws.
					intent.putExtra("tickets", (Serializable) tickets);
					intent.putExtra("adultCount", adultCount);
					intent.putExtra("childrenCount", childrenCount);
					intent.putExtra("fareClass", fareClass);
					context.startActivity(intent);
				}

			}
		});
	}

	/**
	 * Checks modes case-insensitively in order. TRAIN, WALK and TRANSFER get fixed labels; the
	 * other modes keep their first character and lowercase the rest, so "COACH" becomes "Coach"
	 * and "fErRy" becomes "ferry".
	 */
	private void setMode(ViewHolder holder, String mode) {
		if (mode.equalsIgnoreCase("TRAIN")) {
			holder.mTvMode.setText("Train");
			holder.mIvMode.setImageResource(R.drawable.icon_train);
			holder.mTvModeTip.setVisibility(View.GONE);
		} else if (mode.equalsIgnoreCase("FLIGHT")) {
			mode = mode.substring(0, 1)
					+ mode.substring(1, mode.length()).toLowerCase();
			holder.mTvMode.setText(mode);
			holder.mIvMode.setImageResource(R.drawable.icon_flight);
			holder.mTvModeTip.setVisibility(View.GONE);
		} else if (mode.equalsIgnoreCase("WALK")) {
			holder.mTvMode.setText("Walk");
			holder.mIvMode.setImageResource(R.drawable.icon_walk);
			holder.mTvModeTip.setVisibility(View.GONE);
		} else if (mode.equalsIgnoreCase("BUS")
				|| mode.equalsIgnoreCase("COACH")) {
			mode = mode.substring(0, 1)
					+ mode.substring(1, mode.length()).toLowerCase();
			holder.mTvMode.setText(mode);
			holder.mIvMode.setImageResource(R.drawable.icon_bus);
			holder.mTvModeTip.setVisibility(View.VISIBLE);
			// Bus, coach and underground-type legs add a tip naming the mode in lowercase; for
			// example, "METRO" gives "(Take metro with your train ticket )".
			String tip = "(Take " + mode.toLowerCase()
					+ " with your train ticket )";
			holder.mTvModeTip.setText(tip);
		} else if (mode.equalsIgnoreCase("UNDERGROUND")
				|| mode.equalsIgnoreCase("TUBE")
				|| mode.equalsIgnoreCase("METRO")) {
			mode = mode.substring(0, 1)
					+ mode.substring(1, mode.length()).toLowerCase();
			holder.mTvMode.setText(mode);
			holder.mIvMode.setImageResource(R.drawable.icon_underground);
			holder.mTvModeTip.setVisibility(View.VISIBLE);
			String tip = "(Take " + mode.toLowerCase()
					+ " with your train ticket )";
			holder.mTvModeTip.setText(tip);
		} else if (mode.equalsIgnoreCase("TAXI")) {
			mode = mode.substring(0, 1)
					+ mode.substring(1, mode.length()).toLowerCase();
			holder.mTvMode.setText(mode);
			holder.mIvMode.setImageResource(R.drawable.icon_taxi);
			holder.mTvModeTip.setVisibility(View.GONE);
		} else if (mode.equalsIgnoreCase("TRAM")
				|| mode.equalsIgnoreCase("TRAMLINK")) {
			mode = mode.substring(0, 1)
					+ mode.substring(1, mode.length()).toLowerCase();
			holder.mTvMode.setText(mode);
			holder.mIvMode.setImageResource(R.drawable.icon_railbus);
			holder.mTvModeTip.setVisibility(View.GONE);
		} else if (mode.equalsIgnoreCase("SHIP")
				|| mode.equalsIgnoreCase("FERRY")
				|| mode.equalsIgnoreCase("HOVERCRAF")) {
			mode = mode.substring(0, 1)
					+ mode.substring(1, mode.length()).toLowerCase();
			holder.mTvMode.setText(mode);
			holder.mIvMode.setImageResource(R.drawable.icon_ship);
			holder.mTvModeTip.setVisibility(View.GONE);
		} else if (mode.equalsIgnoreCase("TRANSFER")) {
			holder.mTvMode.setText("Transfer");
			// Transfer legs reuse the train icon.
			holder.mIvMode.setImageResource(R.drawable.icon_train);
			holder.mTvModeTip.setVisibility(View.GONE);
		} else {
			// Unrecognised modes get the generic icon. An empty mode string makes substring(0, 1)
			// throw StringIndexOutOfBoundsException.
			mode = mode.substring(0, 1)
					+ mode.substring(1, mode.length()).toLowerCase();
			holder.mTvMode.setText(mode);
			holder.mIvMode.setImageResource(R.drawable.icon_unknown);
			holder.mTvModeTip.setVisibility(View.GONE);
		}

	}

	public void setOnOrderLegClickListener(OnLegClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Callback that receives the tapped segment model.
	 */
	public interface OnLegClickListener {
		void OnLegClick(TrainPalOrderSegmentModel segmentModel);
	}

	/**
	 * Caches one row's views; it is created once per inflated row and read back from the tag when
	 * the row is reused.
	 */
	private class ViewHolder {
		private ImageView mIvMode;
		private TextView mTvMode;
		private TextView mTvModeTip;
		private TextView mTvOperator;
		private TextView mTvFromTime;
		private TextView mTvToTime;
		private TextView mTvDuration;
		private TextView mTvFromStation;
		private TextView mTvToStation;
		private RelativeLayout mLayoutSeat;
		private RelativeLayout maincontent;
		private RelativeLayout mRlChangeLayout;
		private TextView mTvChangeDuration;
	}
}
