/*
 * Backs an AdapterView with FlightMapDateModel rows, each drawn as a month header, a seven-day
 * week row or a holiday line according to its type field. Each row's holder is created once,
 * stored as the view's tag and fetched back when the view is recycled, then bound with that row's
 * data. setData replaces the whole list and triggers a redraw.
 */
package com.ctrip.ibu.flight.module.mapsearch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ctrip.ibu.flight.business.model.FlightMapDateModel;

import java.util.List;

public class FlightMapDateAdapter extends BaseAdapter {
	private List<FlightMapDateModel> mList;

	@Override
	public int getCount() {
		// A null list, as before the first setData, yields zero rows, so getView is not asked for
		// one.
		return mList != null ? mList.size() : 0;
	}

	public List<FlightMapDateModel> getData() {
		return mList;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Types 0, 1 and 2 are the only ones getView handles, and they must stay below
		// getViewTypeCount.
		return mList.get(position).type;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		FlightMapDateModel dateModel = mList.get(position);
		FlightMapDateMonthHolder monthHolder = null;
		FlightMapDateWeekHolder weekHolder = null;
		FlightMapDateHolidayHolder holidayHolder = null;
		if (convertView == null) {
			if (type == 0) {
				monthHolder = new FlightMapDateMonthHolder(parent);
				convertView = monthHolder.itemView;
				convertView.setTag(monthHolder);
			} else if (type == 1) {
				weekHolder = new FlightMapDateWeekHolder(parent);
				convertView = weekHolder.itemView;
				convertView.setTag(weekHolder);
			} else if (type == 2) {
				holidayHolder = new FlightMapDateHolidayHolder(parent);
				convertView = holidayHolder.itemView;
				convertView.setTag(holidayHolder);
			}
		} else {
			if (type == 0) {
				monthHolder = (FlightMapDateMonthHolder) convertView.getTag();
			} else if (type == 1) {
				weekHolder = (FlightMapDateWeekHolder) convertView.getTag();
			} else if (type == 2) {
				holidayHolder = (FlightMapDateHolidayHolder) convertView.getTag();
			}
		}
		if (type == 0) {
			// The divider is hidden on the very first row and shown on every later month header.
			monthHolder.setData(position > 0, dateModel.monthText);
		} else if (type == 1) {
			weekHolder.setData(dateModel);
		} else if (type == 2) {
			holidayHolder.setData(dateModel.holidayText);
		}
		return convertView;
	}

	public void setData(List<FlightMapDateModel> data) {
		this.mList = data;
		notifyDataSetChanged();
	}
}
