/*
 * Holds one month header row, with its label and divider found once at inflation, so rebinding a
 * recycled row only sets visibility and text.
 */
package com.ctrip.ibu.flight.module.mapsearch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltatro.train.R;

public class FlightMapDateMonthHolder {
	public View itemView;
	private TextView tv;
	private View line;

	public FlightMapDateMonthHolder(ViewGroup parent) {
		itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_map_date_month, parent, false);
		tv = (TextView) itemView.findViewById(R.id.tv);
		line = itemView.findViewById(R.id.v_divider_1);
	}

	/**
	 * GONE rather than INVISIBLE, so a hidden divider takes no space.
	 */
	public void setData(boolean showLine, String content) {
		line.setVisibility(showLine ? View.VISIBLE : View.GONE);
		tv.setText(content);
	}
}
