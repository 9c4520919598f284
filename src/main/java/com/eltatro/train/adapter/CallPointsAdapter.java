/*
 * Feeds a list of segment models to a list view: setModels swaps in the list, getCount and getItem
 * read from it and treat a null list as empty, and getView inflates a new row or reuses a recycled
 * one.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;

import java.util.List;

/**
 * Adapter over segment models. Rows use the garvoria item layout, and recycled rows reuse the
 * ViewHolder stored in their tag.
 */
public class CallPointsAdapter extends BaseAdapter {

	private List<TrainPalSegmentModel> segmentList;
	private Context context;

	public CallPointsAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list reference as is and does not refresh the view, so the caller must
	 * notify the adapter after changing it.
	 */
	public void setModels(List<TrainPalSegmentModel> sgs) {
		segmentList = sgs;
	}

	@Override
	public int getCount() {
		if (segmentList != null) {
			return segmentList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (segmentList != null) {
			return segmentList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so a fresh row is inflated and
		// its holder is created once for it.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_railcards, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.mTvCardName = (TextView) convertView
					.findViewById(R.id.tv_cardname);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	static class ViewHolder {
		private TextView mTvCardName;
	}
}
