/*
 * Feeds a list of stations, showing each station's name followed by a gray country label built as
 * HTML. setStations swaps the list and redraws, and getCount, getItem and getView all read that
 * same list. getView reuses row views through a ViewHolder kept in the row tag. It hides the
 * separate country text view, so only the combined label shows. Each method first hands off to an
 * ASMUtils handler when one is registered under its index.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.db.model.TrainPalStationModel;

import java.util.List;

public class StationInfoListAdapter extends BaseAdapter {
	/**
	 * Null until setStations is called; getCount reports 0 then, while getItem and getView assume
	 * the list is set and holds the requested position.
	 */
	private List<TrainPalStationModel> Stations;
	private LayoutInflater mInflater = null;

	public StationInfoListAdapter(Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public List<TrainPalStationModel> getStations() {
		if (ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 1) != null) {
			return (List<TrainPalStationModel>) ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 1).accessFunc(1, new Object[]{}, this);
		}

		return Stations;
	}

	public void setStations(List<TrainPalStationModel> stationModels) {
		if (ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 2) != null) {
			ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 2).accessFunc(2, new Object[]{stationModels}, this);
			return;
		}

		this.Stations = stationModels;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		if (ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 3) != null) {
			return ((Integer) ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 3).accessFunc(3, new Object[]{}, this)).intValue();
		}

		return Stations != null ? Stations.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		if (ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 4) != null) {
			return (Object) ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 4).accessFunc(4, new Object[]{new Integer(position)}, this);
		}

		return Stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 5) != null) {
			return ((Long) ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 5).accessFunc(5, new Object[]{new Integer(position)}, this)).longValue();
		}

		// The id is the position, so it changes when the list is replaced.
		return position;
	}

	static class ViewHolder {
		private TextView stationNameText;
		private TextView countryText;
		private ImageView mIvFlag;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 6) != null) {
			return (View) ASMUtils.getInterface("257f5b352b51f16078f8aab8e3193d9a", 6).accessFunc(6, new Object[]{new Integer(position), convertView, parent}, this);
		}

		ViewHolder holder;
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.item_stationinfo_list, null);
			holder = new ViewHolder();
			holder.stationNameText = (TextView) convertView.findViewById(R.id.stationNameText);
			holder.mIvFlag = (ImageView) convertView.findViewById(R.id.iv_flag);
			holder.countryText = (TextView) convertView.findViewById(R.id.countryText);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The icon is the same for every row and is reset on each bind because rows are recycled.
		holder.mIvFlag.setImageResource(R.drawable.search_station);
		TrainPalStationModel stationModel = Stations.get(position);
		String stationName = stationModel.getEname();
		// Stays empty for codes other than GB, IT and DE, so those rows show the English name with
		// an empty label.
		String countryCode = "";

			// GB is labelled UK and IT keeps the English name, while DE switches to the local
			// name; for example, a row with code de shows its local name followed by DE.
			// getCountryCode must not return null here.
			if (stationModel.getCountryCode().equalsIgnoreCase("GB")) {
				countryCode = "UK";
			} else if (stationModel.getCountryCode().equalsIgnoreCase("IT")){
				stationName = stationModel.getEname();
				countryCode = "IT";
			} else if (stationModel.getCountryCode().equalsIgnoreCase("DE")){
				stationName = stationModel.getLocalName();
				countryCode = "DE";
			}

		// Name and code are joined as HTML so that the code renders in gray #999999.
		String nameInfo = stationName + "        <font color='#999999'>" + countryCode + "</font>";
		holder.stationNameText.setText(Html.fromHtml(nameInfo));
		// Hidden on every bind because the country now sits inside stationNameText.
		holder.countryText.setVisibility(View.GONE);

		return convertView;
	}

}
