/*
 * Lists stations for a search. Each row shows a display name with a gray country label, an
 * optional second line with the English name, and a train or bus icon. The list is given at
 * construction and can be swapped with setStationModels, which redraws. getView reads each row
 * through getItem, so an ASMUtils handler registered for getItem also changes what is bound. The
 * country code decides which name is shown, and the location type decides the icon.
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
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;

public class StationListAdapter extends BaseAdapter {

	private ArrayList<TrainPalStationModel> stationModels = null;
	private LayoutInflater mInflater = null;
	private int flag;

	public StationListAdapter(Context context, ArrayList<TrainPalStationModel> stationModels, int flag) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Kept by reference and may be null, which getCount treats as zero rows.
		this.stationModels = stationModels;
		this.flag = flag;
	}

	public ArrayList<TrainPalStationModel> getStationModels() {
		if (ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 1) != null) {
			return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 1).accessFunc(1, new Object[]{}, this);
		}

		return stationModels;
	}

	public void setStationModels(ArrayList<TrainPalStationModel> stationModels) {

		if (ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 2) != null) {
			ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 2).accessFunc(2, new Object[]{stationModels}, this);
			return;
		}

		this.stationModels = stationModels;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		if (ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 3) != null) {
			return ((Integer) ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 3).accessFunc(3, new Object[]{}, this)).intValue();
		}

		return stationModels != null ? stationModels.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		if (ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 4) != null) {
			return (Object) ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 4).accessFunc(4, new Object[]{new Integer(position)}, this);
		}

		return stationModels.get(position);
	}

	@Override
	public long getItemId(int position) {

		if (ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 5) != null) {
			return ((Long) ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 5).accessFunc(5, new Object[]{new Integer(position)}, this)).longValue();
		}

		// The position doubles as the id.
		return position;
	}

	/**
	 * A non-static inner class, so each holder keeps a reference to its adapter.
	 */
	private class ViewHolder {
		private TextView stationNameText;
		private TextView countryText;
		private TextView stationNameEnText;
		private ImageView iv_type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 6) != null) {
			return (View) ASMUtils.getInterface("1841343f8c9dba1b40dd3d18df5923c4", 6).accessFunc(6, new Object[]{new Integer(position), convertView, parent}, this);
		}

		ViewHolder holder;
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.station_list, null);
			holder = new ViewHolder();
			holder.stationNameText = (TextView) convertView
					.findViewById(R.id.stationNameText);
			holder.iv_type = (ImageView) convertView.findViewById(R.id.iv_type);
			holder.countryText = (TextView) convertView
					.findViewById(R.id.countryText);
			holder.stationNameEnText = (TextView) convertView
					.findViewById(R.id.stationNameEnText);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Goes through getItem rather than the field, so a handler registered for getItem decides
		// which model is bound.
		TrainPalStationModel stationModel = (TrainPalStationModel) this.getItem(position);

		String nameInfo = "";

		String countryCode = "";
		// The English name is the default, and the branches below may replace it.
		String stationName = stationModel.getEname();

		// GB shows UK with the English name, while IT, DE and ES show the local name with their
		// own code. Any other code is shown as given, with the local name when it is present and
		// the English name otherwise. For example, code FR with an empty local name shows the
		// English name followed by FR.
		if (stationModel.getCountryCode().equalsIgnoreCase("GB")){
			countryCode = "UK";
			stationName = stationModel.getEname();
		}else if (stationModel.getCountryCode().equalsIgnoreCase("IT")){
			stationName = stationModel.getLocalName();
			countryCode = "IT";
		}else if (stationModel.getCountryCode().equalsIgnoreCase("DE")){
			stationName = stationModel.getLocalName();
			countryCode = "DE";
		}else if (stationModel.getCountryCode().equalsIgnoreCase("ES")){

			stationName = stationModel.getLocalName();
			countryCode = "ES";
		}else {
			countryCode = stationModel.getCountryCode();
			if (!CommonUtils.isEmptyOrNull(stationModel.getLocalName())) {
				stationName = stationModel.getLocalName();
			}else{
				stationName = stationModel.getEname();
			}
		}

		// Joined as HTML so that the code renders in gray #999999.
		nameInfo = stationName + "        <font color='#999999'>" + countryCode + "</font>";
		holder.stationNameText.setText(Html.fromHtml(nameInfo));
		holder.countryText.setVisibility(View.GONE);
		/**
		 * 下面是设置英文名
		 */
		if (!StringUtil.emptyOrNull(stationModel.getEname(), stationModel.getLocalName())) {
			// Show the English name as well when it differs from the local name
			if (countryCode.equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_app_com_italy, new Object[0]))
					&& !stationModel.getLocalName().equalsIgnoreCase(stationModel.getEname()))
			{
				// Reached only when the emptyOrNull check passes, the country code equals the
				// localized Italy string, and the local name differs from the English name
				// ignoring case; the second line then shows the English name.
				holder.stationNameEnText.setVisibility(View.VISIBLE);
				holder.stationNameEnText.setText(stationModel.getEname());
			} else {
				// Rows are recycled, so the English line is hidden explicitly whenever it is not
				// wanted.
				holder.stationNameEnText.setVisibility(View.GONE);
			}
		} else {
			holder.stationNameEnText.setVisibility(View.GONE);
		}

		// A location type of 2 picks the green bus icon; any other value, and an empty or null
		// type, picks the train icon.
		if(!CommonUtils.isEmptyOrNull(stationModel.getLocationType())){
			if("2".equalsIgnoreCase(stationModel.getLocationType())){
				holder.iv_type.setImageResource(R.drawable.ic_svg_bus_green);
			}else{
				holder.iv_type.setImageResource(R.drawable.ic_svg_train);
			}
		}else{
			holder.iv_type.setImageResource(R.drawable.ic_svg_train);
		}
		return convertView;
	}
}
