/*
 * Binds one week row of seven FlightMapDateItem cells and positions two arrow markers over them.
 * The constructor sizes each cell from one seventh of the screen width minus a margin. setData
 * fills the cells, records which cells are single-selected, first or last in the location array,
 * and places or hides the arrows from those indices, using the same itemHeight as the step.
 */
package com.ctrip.ibu.flight.module.mapsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ctrip.ibu.flight.business.model.FlightMapDateModel;
import com.ctrip.ibu.flight.business.model.FlightMapSearchCalendarModel;
import com.ctrip.ibu.flight.widget.view.FlightMapDateItem;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class FlightMapDateWeekHolder {

	private List<FlightMapDateItem> viewList = new ArrayList<>(7);
	private int itemHeight;// in px
	private Context context;
	public View itemView;
	private View leftArrow;
	private View rightArrow;
	/**
	 * Cell indices for single selection, first and last in that order; -1 means none in this week.
	 */
	private int[] location = new int[]{-1, -1, -1};

	public FlightMapDateWeekHolder(ViewGroup parent) {
		itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_map_date_week_item, parent, false);
		context = itemView.getContext();
		leftArrow = itemView.findViewById(R.id.v_left_arrow);
		rightArrow = itemView.findViewById(R.id.v_right_arrow);
		LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.ll_container);
		FlightMapDateItem item1 = (FlightMapDateItem) itemView.findViewById(R.id.item1);
		FlightMapDateItem item2 = (FlightMapDateItem) itemView.findViewById(R.id.item2);
		FlightMapDateItem item3 = (FlightMapDateItem) itemView.findViewById(R.id.item3);
		FlightMapDateItem item4 = (FlightMapDateItem) itemView.findViewById(R.id.item4);
		FlightMapDateItem item5 = (FlightMapDateItem) itemView.findViewById(R.id.item5);
		FlightMapDateItem item6 = (FlightMapDateItem) itemView.findViewById(R.id.item6);
		FlightMapDateItem item7 = (FlightMapDateItem) itemView.findViewById(R.id.item7);
		viewList.add(item1);
		viewList.add(item2);
		viewList.add(item3);
		viewList.add(item4);
		viewList.add(item5);
		viewList.add(item6);
		viewList.add(item7);
		int windowWidth = ViewUtil.getScreenSize(context).x;
		int marginLR = (int) ViewUtil.getDimension(context, R.dimen.flight_margin_24);
		windowWidth -= marginLR;
		// Example: a 1080 px screen less a 48 px margin gives 1032 / 7 = 147 px per cell.
		itemHeight = windowWidth / 7;
		for (View child : viewList) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
			lp.height = itemHeight;
			lp.weight = itemHeight;
			child.setLayoutParams(lp);
		}
	}

	private void setLeftArrowShow(int index) {
		leftArrow.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) leftArrow.getLayoutParams();
		// With 147 px cells at density 2, index 2 gives 294 + 24 - 14 = 304 px.
		int marginStart = index * itemHeight + ViewUtil.dp2px(context, 12) - ViewUtil.dp2px(context, 7);
		lp.setMarginStart(marginStart);
		leftArrow.setLayoutParams(lp);
	}

	private void setLocation(ArrayList<FlightMapSearchCalendarModel> list) {
		// Reset because the holder is reused across weeks, and stale indices would place arrows
		// from a previous week.
		location[0] = -1;
		location[1] = -1;
		location[2] = -1;
		int count = list.size();
		for (int i = 0; i < count; i++) {
			FlightMapSearchCalendarModel model = list.get(i);
			viewList.get(i).setData(model);
			// Flags are checked independently, and a later cell overwrites an earlier one, so the
			// last flagged cell wins.
			if (model.isOnlySelectOne) {
				location[0] = i;
			}
			if (model.isFirst) {
				location[1] = i;
			}
			if (model.isLast) {
				location[2] = i;
			}
		}
	}

	private void setRightArrowShow(int index) {
		rightArrow.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightArrow.getLayoutParams();
		// The right arrow starts past the end of its cell: with 147 px cells at density 2, index 2
		// gives 441 + 24 + 4 = 469 px.
		int marginStart = (index + 1) * itemHeight + ViewUtil.dp2px(context, 12) + ViewUtil.dp2px(context, 2);
		lp.setMarginStart(marginStart);
		rightArrow.setLayoutParams(lp);
	}

	public void setData(FlightMapDateModel dateItem) {
		// Rows without exactly seven days are skipped entirely, leaving recycled cells and arrows
		// as last bound.
		if (!ListUtil.hasItems(dateItem.dayList) || dateItem.dayList.size() != 7) {
			return;
		}
		setLocation(dateItem.dayList);
		// A single-selected day shows both arrows around itself and takes priority over first and
		// last markers.
		if (location[0] >= 0) {
			setLeftArrowShow(location[0]);
			setRightArrowShow(location[0]);
		} else if (location[1] >= 0 || location[2] >= 0) {
			if (location[2] >= 0) {
				setRightArrowShow(location[2]);
			} else {
				rightArrow.setVisibility(View.GONE);
			}
			if (location[1] >= 0) {
				setLeftArrowShow(location[1]);
			} else {
				leftArrow.setVisibility(View.GONE);
			}
		} else {
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		}
	}
}
