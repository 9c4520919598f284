/*
 * Inflates one holiday row and keeps its text view, so the adapter can rebind the label on a
 * recycled view without another lookup.
 */
package com.ctrip.ibu.flight.module.mapsearch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltatro.train.R;

public class FlightMapDateHolidayHolder {

	public View itemView;
	private TextView tv;

	public FlightMapDateHolidayHolder(ViewGroup parent) {
		itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_map_holidy, parent, false);
		tv = (TextView) itemView.findViewById(R.id.tv);
	}

	public void setData(String content) {
		tv.setText(content);
	}
}
