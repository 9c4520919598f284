/*
 * Lets the user pick a station to avoid and hands it back to the host activity as a result.
 * initData fills one list with ten fixed stations looked up by name. When avoid history exists, it
 * fills a second list with up to four recent stations, newest first. Typing in the activity's
 * search box swaps the fixed list for database matches, and clearing the box restores it. A tap on
 * either list saves the station to the avoid history, sets result code 1200 with the station under
 * "stationModel", and finishes the activity.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.adapter.StationListAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.others.CommonStationBean;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The fragment watches the search box itself, so afterTextChanged drives all filtering.
 * stationModels must match what the main list shows, because the tap handler indexes it by row
 * position.
 */
public class StationAviodFragment extends BaseFragment implements TextWatcher{
	public static final int FLAG_RECENLY_STATION=0;
	public static final int FLAG_RECENLY_LINE=1;
	public static final int FLAG_POPULAR=2;
	private LinearLayout lyBack=null;
	private EditText searchStation=null;
	private ListView stationList=null;
	private ListView recentlyStationListView=null;
	private ListView recentlyLineListView=null;
	private StationListAdapter adapter=null;
	private StationListAdapter recentlyAdapter=null;
	private String station;
	private LinearLayout mainLayout=null;
	private ArrayList<TrainPalStationModel> stationModels=null;
	private ArrayList<TrainPalStationModel> recentlyStationList;
	private ArrayList<TrainPalStationModel> tempRecentlyList;
	private ArrayList<TrainPalStationModel> recentlyLineStationFromList;
	private ArrayList<TrainPalStationModel> recentlyLineStationToList;
	private ArrayList<TrainPalStationModel> temp_recentlyLineStationFromList;
	private ArrayList<TrainPalStationModel> temp_recentlyLineStationToList;
	private TextView mTvRecentlyTab,mTvPopularTab;
	private CommonStationBean commonStationBean;
	private int page_flag;
	private Context context;
	private View contentView;
	private TextView mTvEmptyView;
	/**
	 * Keeps the given context. The no-argument constructor leaves context null, and initData then
	 * falls back to the host activity.
	 */
	@SuppressLint("ValidFragment")
	public StationAviodFragment(Context context){
		this.context=context;
	}
	public StationAviodFragment(){
		
	}
	@Override
	protected int initXML() {
		return R.layout.fragment_via_page;
	}

	@Override
	protected void init() {
		ServiceInfoUtil.pushPageInfo("StationAvoidFragment");
	}

	@Override
	protected void initView() {
		// The search box is looked up in the activity's views, not in mView. The host layout must
		// contain R.id.searchStation, or the field stays null and registering the watcher in
		// initListener fails.
		searchStation = (EditText) getActivity().findViewById(R.id.searchStation);
		stationList=(ListView) mView.findViewById(R.id.stationList);
		mainLayout = (LinearLayout) mView.findViewById(R.id.mainLayout);
		mTvRecentlyTab=(TextView) mView.findViewById(R.id.recently_tab);
		mTvPopularTab=(TextView) mView.findViewById(R.id.popular_tab);
		mTvEmptyView = (TextView) mView.findViewById(R.id.no_matchs_tip);
		recentlyStationListView=(ListView) mView.findViewById(R.id.recentlystationList);
		recentlyLineListView=(ListView) mView.findViewById(R.id.recentlylineList);
	}

	@Override
	protected void initData() {
		if(context==null){
			context=getActivity();
		}
		getStationList();
		// The popular adapter is built around stationModels itself, so a tapped position in the
		// main list indexes the same rows.
		adapter=new StationListAdapter(context,stationModels, FLAG_POPULAR);
		stationList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		// The avoid history is read only here. afterTextChanged later reuses this same list to
		// decide whether the recent section may come back.
		recentlyStationList=TrainDBUtil.getRecentlyAviodStationList();
		tempRecentlyList=new ArrayList<>();
		if(recentlyStationList!=null&&recentlyStationList.size()>0){
			mTvRecentlyTab.setVisibility(View.VISIBLE);
			mTvPopularTab.setVisibility(View.VISIBLE);
			recentlyStationListView.setVisibility(View.VISIBLE);
			// The list is reversed in place. Fewer than four are shown using the same list;
			// otherwise the first four are shown. Example: stored A,B,C,D,E becomes E,D,C,B,A,
			// and E,D,C,B are shown.
			Collections.reverse(recentlyStationList);
			if(recentlyStationList.size()<4){
				tempRecentlyList=recentlyStationList;
			}else{
				for(int i=0;i<4;i++){
					tempRecentlyList.add(recentlyStationList.get(i));
				}
			}
			// The recent click handler indexes tempRecentlyList, not the full history, so the
			// adapter must show exactly these rows.
			recentlyAdapter=new StationListAdapter(context,tempRecentlyList, FLAG_RECENLY_STATION);
			recentlyStationListView.setAdapter(recentlyAdapter);
			recentlyAdapter.notifyDataSetChanged();
		}else{
			mTvRecentlyTab.setVisibility(View.GONE);
			mTvPopularTab.setVisibility(View.GONE);
			recentlyStationListView.setVisibility(View.GONE);
		}
	}
	 /**
	  * 		热门搜索
	  */
	private void getStationList()
	{
		// Each call starts a fresh list, so rows cleared or replaced by a search never carry over.
		// The ten names are added in this fixed order, which is the order the popular list shows.
		stationModels=new ArrayList<>();

		stationModels.add(TrainDBUtil.getStationModelByName("London Kings Cross"));
		stationModels.add(TrainDBUtil.getStationModelByName("Manchester Piccadilly"));
		stationModels.add(TrainDBUtil.getStationModelByName("Birmingham Moor Street"));
		stationModels.add(TrainDBUtil.getStationModelByName("Leeds"));
		stationModels.add(TrainDBUtil.getStationModelByName("Bristol Temple Meads"));
		stationModels.add(TrainDBUtil.getStationModelByName("Edinburgh"));
		stationModels.add(TrainDBUtil.getStationModelByName("London Victoria"));
		stationModels.add(TrainDBUtil.getStationModelByName("Liverpool Lime St"));
		stationModels.add(TrainDBUtil.getStationModelByName("Newcastle"));
		stationModels.add(TrainDBUtil.getStationModelByName("York"));
	}

	@Override
	protected void initListener() {
		// Every edit ends in afterTextChanged. initView must already have set searchStation.
		searchStation.addTextChangedListener(this);
		mainLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch on the background hides the soft keyboard, but only when some view in
				// the activity holds focus.
				if (getActivity() != null) {

					InputMethodManager inputMethodManager =
							(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (getActivity().getCurrentFocus() != null) {
						// The result of hideSoftInputFromWindow becomes the touch result. A touch
						// that actually closes the keyboard is consumed, and any other touch
						// passes on.
						final boolean isActive = inputMethodManager.hideSoftInputFromWindow(
								getActivity().getCurrentFocus().getWindowToken(), 0);
						return isActive;
					}
				}
				return false;
			}
		});
		// The main list gets the same dismissal. When it returns true, the ListView does not
		// receive that touch, so the touch that closes the keyboard neither scrolls nor selects.
		stationList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (getActivity() != null) {

					InputMethodManager inputMethodManager =
							(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (getActivity().getCurrentFocus() != null) {
						final boolean isActive = inputMethodManager.hideSoftInputFromWindow(
								getActivity().getCurrentFocus().getWindowToken(), 0);
						return isActive;
					}
				}
				return false;
			}
		});
		stationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The guard ignores taps when there are no rows. position indexes stationModels,
				// which holds either the popular list or the latest search result.
				if(stationModels != null && stationModels.size()>0){
					TrainPalStationModel stationModel=stationModels.get(position);
					ServiceInfoUtil.pushActionControl("StationAviodFragment","OnNowItemClick",stationModels.get(position).getEname());
					// The recent-list handler makes this same call, so a pick from either list
					// goes into the one avoid history before the activity closes.
					TrainDBUtil.insertRecentlyAviodToList(stationModel);
					Intent it = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("stationModel", stationModel);
					it.putExtras(bundle);
					// The caller tells this page's pick apart by result code 1200; the via page
					// returns the same "stationModel" key with 1100.
					getActivity().setResult(1200, it);
					getActivity().finish();
				}
			}
		});
		//recently station
		recentlyStationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// tempRecentlyList holds at most four entries in display order, so position
				// matches the visible row.
				ServiceInfoUtil.pushActionControl("StationAviodFragment","OnRecentlyItemClick",tempRecentlyList.get(position).getEname());
				
				TrainPalStationModel stationModel=tempRecentlyList.get(position);
					TrainDBUtil.insertRecentlyAviodToList(stationModel);
					Intent it = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("stationModel", stationModel);
					it.putExtras(bundle);
					getActivity().setResult(1200, it);
					getActivity().finish();
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Lower-casing and trimming come first, so "  York " becomes "york" and a box of only
		// spaces counts as empty.
		String key = s.toString().toLowerCase().trim();
		if(stationModels != null){
			stationModels.clear();
		}
		// A non-empty key hides the recent section and both tabs while results are shown.
		if(!StringUtil.emptyOrNull(key)){
			recentlyStationListView.setVisibility(View.GONE);
			mTvRecentlyTab.setVisibility(View.GONE);
			mTvPopularTab.setVisibility(View.GONE);
			// The query result replaces stationModels, passing the key and 10. The popular rows
			// cleared above are not reused.
			stationModels = TrainDBUtil.getStationListWhitoutGroup(key, 10);
			// A null or empty result shows the no-match tip instead of the list. The click guard
			// then ignores any tap.
			if(stationModels == null || stationModels.size() <= 0){
				mTvEmptyView.setVisibility(View.VISIBLE);
				stationList.setVisibility(View.GONE);

			}else{
				mTvEmptyView.setVisibility(View.GONE);
				stationList.setVisibility(View.VISIBLE);
				adapter.setStationModels(stationModels);
				adapter.notifyDataSetChanged();
			}
		}else{
			mTvEmptyView.setVisibility(View.GONE);
			stationList.setVisibility(View.VISIBLE);

			recentlyStationListView.setVisibility(View.VISIBLE);
			mTvRecentlyTab.setVisibility(View.VISIBLE);
			mTvPopularTab.setVisibility(View.VISIBLE);

			// Clearing the box rebuilds the ten popular stations and a new adapter, because the
			// list was cleared above and the old adapter may still point at search results.
			getStationList();
			adapter=new StationListAdapter(context,stationModels, FLAG_POPULAR);
			stationList.setAdapter(adapter);


		
			// The history loaded in initData is used, not a fresh read. With no history, this
			// undoes the visibility set just above.
			if(recentlyStationList!=null&&recentlyStationList.size()>0){
				mTvRecentlyTab.setVisibility(View.VISIBLE);
				mTvPopularTab.setVisibility(View.VISIBLE);
			}else{
				mTvRecentlyTab.setVisibility(View.GONE);
				mTvPopularTab.setVisibility(View.GONE);
				recentlyStationListView.setVisibility(View.GONE);
			}
		}

	}

}
