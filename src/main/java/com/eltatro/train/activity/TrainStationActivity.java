/*
 * Lets the user pick a station: it shows a fixed popular list plus up to four recent picks, and
 * replaces the popular list with search results as the user types. Typed text goes from
 * afterTextChanged to requestSearchStation. A server reply feeds setData, while a failed request,
 * or a reply with no stations, falls back to searchDBData, a local query capped at 100 rows. The
 * field stationModels holds whichever list is current, and item clicks index into it by position.
 * Picking a station stores it as recent, returns it with RESULT_OK and finishes. Every method,
 * including those of the anonymous listeners, first asks ASMUtils.getInterface for a handler under
 * its own key and index; when one exists, the call goes to accessFunc and the body below is
 * skipped.
 */
package com.eltatro.train.activity;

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
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.StationListAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.business.TPStationRequestDataModel;
import com.eltatro.train.model.business.TPStationRequestModel;
import com.eltatro.train.model.business.TPStationResponseModel;
import com.eltatro.train.model.others.CommonStationBean;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.station_page)
public class TrainStationActivity extends BaseActivity implements
		PageStatusListener, TextWatcher {

	/**
	 * Query box; its trimmed text is also sent with the click, back and search traces.
	 */
	@ViewInject(R.id.searchStation)
    private EditText searchStation;
	private String station;
	/**
	 * Current list behind stationList, replaced by getStationList, the server reply and
	 * searchDBData; it is null until initEvents runs, and the item click listener reads it by
	 * adapter position.
	 */
	private ArrayList<TrainPalStationModel> stationModels = null;
	/**
	 * Search posted on searchStation for a fast edit; it is removed at the start of every later
	 * edit.
	 */
	private Runnable pendingSearch;
	@ViewInject(R.id.stationList)
	private NoScrollListView stationList;
	@ViewInject(R.id.m_multiple_status_view)
	MultipleStatusView statusView;
	@ViewInject(R.id.no_matchs_tip)
	private TextView mTvEmptyView;
	@ViewInject(R.id.mainLayout)
	private LinearLayout mainLayout;
	/**
	 * Adapter of stationList; search paths refill it through setStationModels, while an empty
	 * keyword in setData replaces it with a new instance.
	 */
	private StationListAdapter adapter;
	/**
	 * Adapter of the recent list, created only when the database returns at least one recent
	 * station.
	 */
	private StationListAdapter recentlyAdapter;
	@ViewInject(R.id.recently_tab)
	private TextView mTvRecentlyTab;
	@ViewInject(R.id.popular_tab)
	private TextView mTvPopularTab;
	@ViewInject(R.id.line)
	private View line;
	@ViewInject(R.id.recentlystationList)
	private NoScrollListView recentlyStationListView;
	/**
	 * Full recent list loaded once in initEvents; it is reversed in place when it holds four or
	 * more entries, and setData reads only its size.
	 */
	private ArrayList<TrainPalStationModel> recentlyStationList;


	/**The page from which flag from*/
	public static final int FLAG_RECENLY_STATION  = 0;//recenly station tab
	public static final int FLAG_RECENLY_LINE  = 1;//recenly line tab
	/**
	 * Passed to StationListAdapter for the main list, both for the popular stations and for search
	 * results; FLAG_RECENLY_STATION is passed for the recent list.
	 */
	public static final int FLAG_POPULAR = 2;//popular tab
	/**
	 * Stations shown in the recent list, at most four; recent item clicks index into it by
	 * position.
	 */
	private ArrayList<TrainPalStationModel> tempRecentlyList;
	private CommonStationBean commonStationBean;
	/**
	 * Int read from the "TAG" extra and sent with every trace; it stays 0 until getExtras runs.
	 */
	private int page_tag = 0;

	/**
	 * Records the page name, colors the status bar and then reads the launch extras.
	 */
	@Override
    protected void initViews() {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 1) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 1).accessFunc(1, new Object[0], this);
			return;
		}
		ServiceInfoUtil.pushPageInfo("TrainStationActivity");
		StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
		getExtras();
    }

	/**
	 * Requires the launching intent to carry extras; Bundle.getInt gives 0 when "TAG" is absent.
	 */
	private void getExtras() {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 2) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 2).accessFunc(2, new Object[0], this);
			return;
		}
		Bundle extras = getIntent().getExtras();
		page_tag = extras.getInt("TAG");
	}

	@Override
    protected void initListeners() {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 3) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 3).accessFunc(3, new Object[0], this);
			return;
		}
		// One-shot timer that asks the input method to show the keyboard for the search box 500 ms
		// later; its task runs on the Timer's own thread.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Cancelling inside the task stops the timer after this single run, so its thread
				// does not stay alive.
				timer.cancel();
				if (ASMUtils.getInterface("96d2e20707e2c951854b5eb462a21650", 1) != null) {
					ASMUtils.getInterface("96d2e20707e2c951854b5eb462a21650", 1).accessFunc(1, new Object[0], this);
					return;
				}
				InputMethodManager inputMethodManager = (InputMethodManager)
						searchStation.getContext().getSystemService(INPUT_METHOD_SERVICE);//显示软键盘
				inputMethodManager.showSoftInput(searchStation, 0);
			}
		}, 500);

		// Toolbar back arrow sends the back trace with the current query and list, then finishes
		// without going through onBackPressed.
		getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ASMUtils.getInterface("4eb7cd728c1bb9c34a1eccba1ffeb15f", 1) != null) {
					ASMUtils.getInterface("4eb7cd728c1bb9c34a1eccba1ffeb15f", 1).accessFunc(1, new Object[]{view}, this);
					return;
				}
				ServiceInfoUtil.pushActionControl("TrainStationActivity", "click navigation");
				// UBT 返回
				UKTraceHelper.sendHomePageSearchStationBackTrace(page_tag,
						searchStation.getText().toString().trim(), stationModels);
				finish();
			}
		});
    }

	@Override
    protected void initData() {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 4) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 4).accessFunc(4, new Object[0], this);
			return;
		}
		// Registers this activity as the watcher, so afterTextChanged drives every search.
		searchStation.addTextChangedListener(this);
		// Touching the page hides the keyboard from the focused view; the result of
		// hideSoftInputFromWindow is returned as the consumed flag, and with no focused view the
		// touch passes on.
		mainLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (ASMUtils.getInterface("9d043fcbd4a81ccfc6ed792e1d0b273a", 1) != null) {
					return (Boolean) ASMUtils.getInterface("9d043fcbd4a81ccfc6ed792e1d0b273a", 1)
							.accessFunc(1, new Object[]{v, event}, this);
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (getCurrentFocus() != null)
					return imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), 0);
				return false;
			}
		});
		
		// Same keyboard hiding for the station list; a true result consumes that event, so the
		// list itself does not receive it.
		stationList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (ASMUtils.getInterface("018547b000d6a81dd4181c3156fbead9", 1) != null) {
					return (Boolean) ASMUtils.getInterface("018547b000d6a81dd4181c3156fbead9", 1)
							.accessFunc(1, new Object[]{v, event}, this);
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (getCurrentFocus() != null)
					return imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), 0);
				return false;
			}
		});
		// Uses the position directly as an index into stationModels; this holds because the
		// adapter gets a copy in the same order. Clicks are ignored while stationModels is null or
		// empty.
		stationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (ASMUtils.getInterface("cd7c54a043df1d9214982ecfbb5ea2a4", 1) != null) {
					ASMUtils.getInterface("cd7c54a043df1d9214982ecfbb5ea2a4", 1)
							.accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
					return;
				}
				if (stationModels!= null && stationModels.size() > 0) {
					TrainPalStationModel stationModel = stationModels.get(position);
					ServiceInfoUtil.pushActionControl("TrainStationActivity", "OnNowItemClick",
							stationModels.get(position).getEname());
					onSelectStation(stationModels,stationModel);
				}
			}
		});
		// Indexes tempRecentlyList by position; this list view is shown only after initEvents
		// filled that list.
		recentlyStationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (ASMUtils.getInterface("5fc78d764f5329389f48223a8e6dbd10", 1) != null) {
					ASMUtils.getInterface("5fc78d764f5329389f48223a8e6dbd10", 1)
							.accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
					return;
				}
				ServiceInfoUtil.pushActionControl("TrainStationActivity", "OnRecentlyItemClick",
						tempRecentlyList.get(position).getEname());
				TrainPalStationModel recentlyStationModel = tempRecentlyList.get(position);
				onSelectStation(tempRecentlyList,recentlyStationModel);
			}
		});
	}

	/**
	 * Shared exit for both lists; modelList is used only for the click trace.
	 */
	private void onSelectStation(List<TrainPalStationModel> modelList, TrainPalStationModel stationModel) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 5) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 5).accessFunc(5, new Object[]{modelList, stationModel}, this);
			return;
		}
		String search = searchStation.getText().toString().trim();
		UKTraceHelper.sendHomePageSearchStationClickTrace(page_tag, search, modelList, stationModel.getEname());
		// Saves the pick before returning, so later opens can list it among recent stations.
		TrainDBUtil.insertRecentlyStationToList(stationModel);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The station is returned as a Serializable under the key "stationModel", so the model
		// must stay serializable.
		bundle.putSerializable("stationModel", stationModel);
		intent.putExtras(bundle);
		TrainStationActivity.this.setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Rebuilds stationModels from fixed lookups by name or by id, with the order chosen by
	 * PubFun.isItalianLanguage(): 19 lookups otherwise, 18 in the Italian branch, which has no
	 * "York". Lookups that give no usable station are dropped, so the list can be shorter.
	 */
	private void getStationList(){
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 6) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 6).accessFunc(6, new Object[0], this);
			return;
		}
		// A fresh list each call, so calling this discards any earlier search results.
		stationModels = new ArrayList<>();
		if (!PubFun.isItalianLanguage()) {
			addStationModels(TrainDBUtil.getStationModelByName("London Kings Cross"));
			addStationModels(TrainDBUtil.getStationModelById("IT3909"));
			addStationModels(TrainDBUtil.getStationModelByName("Manchester Piccadilly"));
			addStationModels(TrainDBUtil.getStationModelById("IT3901"));
			addStationModels(TrainDBUtil.getStationModelByName("Birmingham Moor Street"));
			addStationModels(TrainDBUtil.getStationModelByName("Leeds"));
			addStationModels(TrainDBUtil.getStationModelById("IT3879"));
			addStationModels(TrainDBUtil.getStationModelById("IT10076"));
			addStationModels(TrainDBUtil.getStationModelById("IT1271"));
			addStationModels(TrainDBUtil.getStationModelByName("Bristol Temple Meads"));
			addStationModels(TrainDBUtil.getStationModelById("IT0354"));
			addStationModels(TrainDBUtil.getStationModelByName("Edinburgh"));
			addStationModels(TrainDBUtil.getStationModelByName("London Victoria"));
			addStationModels(TrainDBUtil.getStationModelByName("Liverpool Lime St"));
			addStationModels(TrainDBUtil.getStationModelByName("Newcastle"));
			addStationModels(TrainDBUtil.getStationModelByName("York"));
			addStationModels(TrainDBUtil.getStationModelById("IT10127"));
			addStationModels(TrainDBUtil.getStationModelById("IT4345"));
			addStationModels(TrainDBUtil.getStationModelById("IT4000"));
		} else {
			addStationModels(TrainDBUtil.getStationModelById("IT3909"));
			addStationModels(TrainDBUtil.getStationModelById("IT1271"));
			addStationModels(TrainDBUtil.getStationModelById("IT3901"));
			addStationModels(TrainDBUtil.getStationModelById("IT3879"));
			addStationModels(TrainDBUtil.getStationModelById("IT10076"));
			addStationModels(TrainDBUtil.getStationModelById("IT10127"));
			addStationModels(TrainDBUtil.getStationModelByName("London Kings Cross"));
			addStationModels(TrainDBUtil.getStationModelByName("Manchester Piccadilly"));
			addStationModels(TrainDBUtil.getStationModelByName("Birmingham Moor Street"));
			addStationModels(TrainDBUtil.getStationModelByName("Leeds"));
			addStationModels(TrainDBUtil.getStationModelById("IT0354"));
			addStationModels(TrainDBUtil.getStationModelById("IT4345"));
			addStationModels(TrainDBUtil.getStationModelById("IT4000"));
			addStationModels(TrainDBUtil.getStationModelByName("Bristol Temple Meads"));
			addStationModels(TrainDBUtil.getStationModelByName("Edinburgh"));
			addStationModels(TrainDBUtil.getStationModelByName("London Victoria"));
			addStationModels(TrainDBUtil.getStationModelByName("Liverpool Lime St"));
			addStationModels(TrainDBUtil.getStationModelByName("Newcastle"));
		}
	}

	/**
	 * Appends only a station that is non-null and has both a non-empty name and a non-empty
	 * country code; stationModels must already be non-null.
	 */
	private void addStationModels(TrainPalStationModel stationModel){
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 7) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 7).accessFunc(7, new Object[]{stationModel}, this);
			return;
		}
		if (stationModel != null && !StringUtil.emptyOrNull(stationModel.getEname())&&
				!StringUtil.emptyOrNull(stationModel.getCountryCode())) {
			stationModels.add(stationModel);
		}
	}

	@Override
    protected void initEvents() {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 8) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 8).accessFunc(8, new Object[0], this);
			return;
		}
		// Builds the popular list first, then decides whether the recent section and its two tabs
		// are shown at all.
		getStationList();
		adapter = new StationListAdapter(this,stationModels,FLAG_POPULAR);
		stationList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
        // A null or empty recent list hides both tabs, the divider and the recent list.
        recentlyStationList = TrainDBUtil.getRecentlyStationList();
		tempRecentlyList = new ArrayList<>();
        if(recentlyStationList != null && recentlyStationList.size()> 0){
			mTvRecentlyTab.setVisibility(View.VISIBLE);
			mTvPopularTab.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			recentlyStationListView.setVisibility(View.VISIBLE);
			// Example: with 3 stored entries A, B, C the same list object is shown in stored
			// order; with 6 entries A to F the list is reversed in place and the first four are
			// taken, so F, E, D, C are shown.
			if(recentlyStationList.size() < 4){
				tempRecentlyList = recentlyStationList;
			}else{
				Collections.reverse(recentlyStationList);
				for(int i = 0;i < 4;i++){
					tempRecentlyList.add(recentlyStationList.get(i));
				}
			}
		  recentlyAdapter = new StationListAdapter(this, tempRecentlyList,FLAG_RECENLY_STATION);
		  recentlyStationListView.setAdapter(recentlyAdapter);
          recentlyAdapter.notifyDataSetChanged();
		}else{
        	line.setVisibility(View.GONE);
			mTvRecentlyTab.setVisibility(View.GONE);
			mTvPopularTab.setVisibility(View.GONE);
			recentlyStationListView.setVisibility(View.GONE);
		}

	}

	/**
	 * Takes no action past the handler check.
	 */
	@Override
	public void onClick(View v) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 9) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 9).accessFunc(9, new Object[]{v}, this);
			return;
		}
	}

	/**
	 * Takes no action past the handler check; searching starts only in afterTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 10) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 10)
					.accessFunc(10, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
			return;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 11) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 11)
					.accessFunc(11, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
			return;
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 12) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 12).accessFunc(12, new Object[]{editable}, this);
			return;
		}
		// The keyword is computed here and captured by the delayed lambda, so a posted search uses
		// the text of its own edit.
		final String input = editable.toString().toLowerCase().trim();
		// Drops the search posted by the previous fast edit before deciding how to handle this
		// one.
		searchStation.removeCallbacks(pendingSearch);
		// A request is sent at once only when the double-click check returns false, so not every
		// edit reaches the server at once; a quicker edit is searched 200 ms later unless another
		// edit replaces it, so the last keyword is always sent. The keyword is lower-cased and
		// trimmed first.
		if (!CommonUtils.isFastDoubleClickByMill(200)) {
			requestSearchStation(input);
		} else {
			pendingSearch = () -> requestSearchStation(input);
			searchStation.postDelayed(pendingSearch, 200);
		}
	}

	/**
	 * Sends the search trace only when stationModels is null or empty; setData calls it for a
	 * non-empty keyword before it decides between the server list and the database.
	 */
	private void sendSearchStationTrace() {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 13) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 13).accessFunc(13, new Object[0], this);
			return;
		}
		if (CommonUtils.isEmptyOrNull(stationModels)) {
			// UBT 搜索列表
			UKTraceHelper.sendHomePageSearchStationTrace(page_tag,
					searchStation.getText().toString().trim(), stationModels);
		}
	}
	/**
	 * Returns a new list of each element's clone(), whose depth is set by that model's clone;
	 * origin must be non-null and hold no null elements.
	 */
	public List<TrainPalStationModel> depCopy2(List<TrainPalStationModel> origin) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 14) != null) {
			return (List) ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 14)
					.accessFunc(14, new Object[]{origin}, this);
		}
		List<TrainPalStationModel> ret = new ArrayList<>();
		for (TrainPalStationModel model : origin) {
			ret.add(model.clone());
		}
		return ret;
	}
	/**
	 * super.onBackPressed runs first, then the back trace reads the query and list, which are
	 * still held by this instance.
	 */
	@Override
	public void onBackPressed() {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 15) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 15).accessFunc(15, new Object[0], this);
			return;
		}
		super.onBackPressed();
		// UBT 返回
		ServiceInfoUtil.pushActionControl("TrainStationActivity", "back_press");
		UKTraceHelper.sendHomePageSearchStationBackTrace(page_tag,
				searchStation.getText().toString().trim(), stationModels);
	}

	/**
	 * Sends the keyword to the search service. A reply with data replaces stationModels and goes
	 * to setData; a null reply or null data shows the error view and keeps the list as it was; a
	 * failure searches the local database instead.
	 */
	private void requestSearchStation(final String code) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 16) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 16).accessFunc(16, new Object[]{code}, this);
			return;
		}
		final TPStationRequestModel request = new TPStationRequestModel();
		TPStationRequestDataModel data = new TPStationRequestDataModel();
		data.setKeyword(code);
		request.setData(data);
		TrainService.getInstance().requestSearchStation(mContext, request, new PalCallBack<TPStationResponseModel>() {
			@Override
			public void onSuccess(String tag, TPStationResponseModel response) {
				if (ASMUtils.getInterface("c3d74b34c09c02b4d03ef2108aa7011d", 1) != null) {
					ASMUtils.getInterface("c3d74b34c09c02b4d03ef2108aa7011d", 1)
							.accessFunc(1, new Object[]{tag, response}, this);
					return;
				}
				if (response == null || response.getData() == null) {
					onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common, new Object[0]));
					return;
				}

				onPageLoadSuccess();
				// The cast requires getLocationList to return an ArrayList at runtime. A null list
				// is handled, because setData then falls back to searchDBData.
				stationModels = (ArrayList<TrainPalStationModel>) response.getData().getLocationList();
                    setData(code);


			}

			@Override
			public void onFail(int errorCode, String failDesc) {
				if (ASMUtils.getInterface("c3d74b34c09c02b4d03ef2108aa7011d", 2) != null) {
					ASMUtils.getInterface("c3d74b34c09c02b4d03ef2108aa7011d", 2)
							.accessFunc(2, new Object[]{new Integer(errorCode), failDesc}, this);
					return;
				}
				// Any failure code falls back to the local database with the same keyword, and no
				// error view is shown.
				searchDBData(code);
			}
		});
	}


	/**
	 * Fills stationModels with at most 100 local matches; an empty or null result shows the empty
	 * view and hides the list, otherwise the adapter gets a copy.
	 */
	private void searchDBData(String code) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 17) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 17).accessFunc(17, new Object[]{code}, this);
			return;
		}
		stationModels = TrainDBUtil.getStationList(code, 100);
		if (CommonUtils.isEmptyOrNull(stationModels)) {
			onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_station_empty, new Object[0]));

			// Hides the list so only the empty view is visible; item clicks are then ignored by
			// the null-or-empty check.
			stationList.setVisibility(View.GONE);
		} else {
			onPageLoadSuccess();
			stationList.setVisibility(View.VISIBLE);
			List<TrainPalStationModel> dupicate= (List<TrainPalStationModel>)depCopy2(stationModels);
			adapter.setStationModels((ArrayList<TrainPalStationModel>) dupicate);
		}
	}

	/**
	 * Reached only from a server reply. A non-empty keyword hides the recent section and shows the
	 * server list, or the local results when the server list is empty. An empty keyword, for
	 * example after the user clears the box, rebuilds the popular list and shows the recent
	 * section again when there is one.
	 */
	private void setData(String code) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 18) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 18).accessFunc(18, new Object[]{code}, this);
			return;
		}
		if (!StringUtil.emptyOrNull(code)) {
					recentlyStationListView.setVisibility(View.GONE);
					mTvRecentlyTab.setVisibility(View.GONE);
					mTvPopularTab.setVisibility(View.GONE);

			sendSearchStationTrace();
			line.setVisibility(View.GONE);
			if(stationModels!= null && stationModels.size() > 0) {
				onPageLoadSuccess();
				stationList.setVisibility(View.VISIBLE);
				List<TrainPalStationModel> dupicate= (List<TrainPalStationModel>)depCopy2(stationModels);
				adapter.setStationModels((ArrayList<TrainPalStationModel>) dupicate);

			}else{
				searchDBData(code);
			}
		}else {
			onPageLoadSuccess();
			stationList.setVisibility(View.VISIBLE);
			recentlyStationListView.setVisibility(View.VISIBLE);
			mTvRecentlyTab.setVisibility(View.VISIBLE);
			mTvPopularTab.setVisibility(View.VISIBLE);
			// Reassigning stationModels here keeps click positions in step with the new adapter
			// below.
			getStationList();
			List<TrainPalStationModel> dupicate= (List<TrainPalStationModel>)depCopy2(stationModels);
			adapter = new StationListAdapter(this,(ArrayList<TrainPalStationModel>) dupicate,FLAG_POPULAR);
			stationList.setAdapter(adapter);
			adapter.notifyDataSetChanged();

            // Uses the recent list loaded in initEvents rather than reading the database again.
            if(recentlyStationList != null && recentlyStationList.size()> 0){
                mTvRecentlyTab.setVisibility(View.VISIBLE);
				mTvPopularTab.setVisibility(View.VISIBLE);
            }else{
            	mTvRecentlyTab.setVisibility(View.GONE);
				mTvPopularTab.setVisibility(View.GONE);
				recentlyStationListView.setVisibility(View.GONE);
            }
		}
	}

	@Override
	public void onPageLoading(String loadMsg) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 19) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 19).accessFunc(19, new Object[]{loadMsg}, this);
			return;
		}
		// Shows the loading state of the shared status view with the given message.
		MultipleStatusViewUtils.showLoading(statusView, loadMsg);
	}

	@Override
	public void onPageLoadSuccess() {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 20) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 20).accessFunc(20, new Object[0], this);
			return;
		}
		// Switches the status view back to its content.
		MultipleStatusViewUtils.showContent(statusView);
	}

	@Override
	public void onPageLoadEmpty(String emptyMsg) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 21) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 21).accessFunc(21, new Object[]{emptyMsg}, this);
			return;
		}
		// Builds the empty view from layout_station_search_empty through createView.
		createView(emptyMsg);
		statusView.showEmpty(createView(emptyMsg), MultipleStatusViewUtils.getLayoutParams());
	}

	@Override
	public void onPageLoadError(String errorMsg) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 22) != null) {
			ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 22).accessFunc(22, new Object[]{errorMsg}, this);
			return;
		}
		// An error that arrives after the page has begun finishing leaves the status view alone.
		if (isFinishing()) {
			return;
		}

		statusView.showError(createView(errorMsg), MultipleStatusViewUtils.getLayoutParams());
	}

	/**
	 * Both the empty and the error states use this layout; it is inflated with no parent, so its
	 * size comes from MultipleStatusViewUtils.getLayoutParams when it is shown.
	 */
	private View createView(String msg) {
		if (ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 23) != null) {
			return (View) ASMUtils.getInterface("178d5b0db36af3b7b8961fba41b610f0", 23)
					.accessFunc(23, new Object[]{msg}, this);
		}
		LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.layout_station_search_empty, null);
		TextView title = view.findViewById(R.id.tv_empty);
		title.setText(msg);
		return view;
	}
}
