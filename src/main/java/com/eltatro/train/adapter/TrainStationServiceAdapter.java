/*
 * Shows station info entries by title. Tapping a row opens TrainHtmlWebViewActivity with that
 * entry's description HTML in the "html" extra. The list is null until setData is called, and
 * getCount treats null as empty. Each method, and the click handler under its own key, first hands
 * the call to an ASMUtils handler when one is returned for its index.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainHtmlWebViewActivity;
import com.eltatro.train.model.others.TrainStationInfoModel;

import java.util.List;

public class TrainStationServiceAdapter extends BaseAdapter {
	private List<TrainStationInfoModel> list;
	private Context context;

	public void setData(List<TrainStationInfoModel> list){
		if (ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 1) != null) {
			ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 1).accessFunc(1, new java.lang.Object[]{list}, this);
			return;
		}
		// Only the reference is swapped. Nothing here calls notifyDataSetChanged, so this call
		// alone does not redraw a list already on screen.
		this.list = list;
	}

	public TrainStationServiceAdapter(Context context){
		this.context = context;
	}
	@Override
	public int getCount(){
		if (ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 2) != null) {
			return (int)ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 2).accessFunc(2, new java.lang.Object[0], this);
		}
		if (list!= null){
			return list.size();
		}
		return 0;
	}
	@Override
	public Object getItem(int i){
		if (ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 3) != null) {
			return (java.lang.Object)ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 3).accessFunc(3, new java.lang.Object[]{i}, this);
		}
		// Unlike getCount, this has no null check.
		return list.get(i);
	}
	@Override
	public long getItemId(int i){
		if (ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 4) != null) {
			return (long)ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 4).accessFunc(4, new java.lang.Object[]{i}, this);
		}
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup){
		if (ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 5) != null) {
			return (android.view.View)ASMUtils.getInterface("5a6992a6fc5d4bddfd4f489e2c17b8ae", 5).accessFunc(5, new java.lang.Object[]{position, view, viewGroup}, this);
		}
		ViewHolder holder;
		// The holder is created and tagged once per inflated view and reused when the view is
		// recycled.
		if (view == null){
			view = View.inflate(context, R.layout.item_station_service,null);
			holder = new ViewHolder();
			view.setTag(holder);
			holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
			holder.content = (RelativeLayout) view.findViewById(R.id.content);
		}else {
			holder = (ViewHolder) view.getTag();
		}
		TrainStationInfoModel trainStationInfoModel = list.get(position);
		holder.tv_title.setText(trainStationInfoModel.getTitle());
		holder.content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("0f254e2e16a6575e5d393790b0503311", 1) != null) {
					ASMUtils.getInterface("0f254e2e16a6575e5d393790b0503311", 1).accessFunc(1, new java.lang.Object[]{v}, this);
					return;
				}
				Intent intent = new Intent(context, TrainHtmlWebViewActivity.class);
				// The item is looked up when the tap happens, not at bind time. If setData swapped
				// the list in between, the tap uses the new list's entry at that position.
				intent.putExtra("html",list.get(position).getDescriptionHtml());
				context.startActivity(intent);
			}
		});
		return view;
	}
	static class ViewHolder {
		private TextView tv_title;
		private RelativeLayout content;
	}
}
