/*
 * Lets the user search train stations by keyword and send the chosen one back to the main screen.
 * With isABTestingNewVersion true, each edit of the search box starts a remote search, throttled
 * to about one request per 200 ms. With it false, the text is matched against the local station
 * table instead. Every result lands in the shared stationModels field, and setData then chooses
 * between a hidden list, an empty-state message and a freshly built adapter. A failed remote call,
 * or one that returns no stations, falls back to searchDBData, which reads up to 100 local
 * matches. Tapping a row stores it as a recent station, closes this screen, opens the main
 * activity and posts a TPStationEvent on the default EventBus.
 */
package com.eltatro.train.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPStationSearchAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.TPStationEvent;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.buiness.base.TPStationNavigationModel;
import com.eltatro.train.model.business.TPStationRequestDataModel;
import com.eltatro.train.model.business.TPStationRequestModel;
import com.eltatro.train.model.business.TPStationResponseModel;
import com.eltatro.train.model.local.TPLocalStationSearchModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/TPStationSearchActivity")
public class TPStationSearchActivity extends BaseActivity implements PageStatusListener
{

	/**
	 * These six views are assigned by TPStationSearchActivity_ViewBinding through their layout ids
	 * and are set back to null by its unbind.
	 */
	@BindView(R.id.m_SmartRefreshLayout)  SmartRefreshLayout mSmartRefreshLayout;
	@BindView(R.id.m_multiple_status_view)  MultipleStatusView mMultipleStatusView;
	@BindView(R.id.et_search)  EditText et_search;
	@BindView(R.id.tv_cancel)       TextView         tv_cancel;
	@BindView(R.id.layout_search_delete)       RelativeLayout         layout_search_delete;
	@BindView(R.id.recycle_view)       RecyclerView         recycle_view;

	/**
	 * Read from the launching intent in getExtras; its request source is passed to every trace
	 * call and to the TPStationEvent built on row click.
	 */
	private TPLocalStationSearchModel localStationSearchModel;
	/**
	 * The current result list, written by the remote success callback or by the local queries, and
	 * read by the adapter, the click handler and the traces. It can be null before any search has
	 * finished.
	 */
	private List<TrainPalStationModel> stationModels;
    /**
     * Chooses the search path: true sends edits to the remote search with local fallback, false
     * queries the local table from afterTextChanged.
     */
    private boolean  isABTestingNewVersion = true;
	/**
	 * The last delayed search posted on et_search, kept so the next edit can cancel it before
	 * posting its own.
	 */
	private Runnable pendingSearch;

	@Override
    protected void initViews()
    {
        // When ASMUtils returns a handler for this key and index, the call and its arguments go to
        // that handler and the rest of the method is skipped. The same check opens every method in
        // this file.
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 1) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_station_search);
		ServiceInfoUtil.pushPageInfo("TPStationSearchActivity");
		StatusBarUtils.setColor(TPStationSearchActivity.this, getResources().getColor(R.color.color_white));
		getExtras();
    }

	private void getExtras() {
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 2) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 2).accessFunc(2, new Object[0], this);
			return;
		}
		// Restores the search context from the serialized extra stored under
		// "localStationSearchModel".
		localStationSearchModel = (TPLocalStationSearchModel) CommonUtils.getSerializableBundle(this,"localStationSearchModel");
	}

	@Override
    protected void initListeners()
    {
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 3) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 3).accessFunc(3, new Object[0], this);
			return;
		}
		initSearchView();
    }

	private void initSearchView() {
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 4) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 4).accessFunc(4, new Object[0], this);
			return;
		}

		StatusBarFontUtils.statusBarLightMode(this);
		et_search.setFocusable(true);
		et_search.setFocusableInTouchMode(true);
		// Focusing the box on open lets the user type at once, without tapping it first.
		et_search.requestFocus();

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ASMUtils.getInterface("00442afe3fe1eb7dc66183e428cc4d34", 1) != null) {
					ASMUtils.getInterface("00442afe3fe1eb7dc66183e428cc4d34", 1).accessFunc(1, new Object[]{view}, this);
					return;
				}
				ServiceInfoUtil.pushActionControl("TPStationSearchActivity","click navigation");
				// Reports the back action with the trimmed text and whatever list is current,
				// before the screen closes.
				UKTraceHelper.sendHomePageSearchStationBackTrace(localStationSearchModel.getRequestSource(),et_search.getText().toString().trim(),stationModels);
				finish();
			}
		});

		layout_search_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ASMUtils.getInterface("186441db69c3f4c95f406ec6d79a0cc6", 1) != null) {
					ASMUtils.getInterface("186441db69c3f4c95f406ec6d79a0cc6", 1).accessFunc(1, new Object[]{view}, this);
					return;
				}
				// Setting empty text fires the watcher below, which hides this button and runs the
				// search path with an empty keyword.
				et_search.setText("");
			}
		});

		//----搜索框添加输入监听-----------------------
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {//输入前
				if (ASMUtils.getInterface("6f6580dc1bb8db9de7800cf7f28276ef", 1) != null) {
					ASMUtils.getInterface("6f6580dc1bb8db9de7800cf7f28276ef", 1).accessFunc(1, new Object[]{s, start, count, after}, this);
					return;
				}
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {//输入中
				if (ASMUtils.getInterface("6f6580dc1bb8db9de7800cf7f28276ef", 2) != null) {
					ASMUtils.getInterface("6f6580dc1bb8db9de7800cf7f28276ef", 2).accessFunc(2, new Object[]{s, start, before, count}, this);
					return;
				}
				// Only whitespace counts as empty here. For example, "  " trims to "", so the
				// delete button is hidden.
				if(!CommonUtils.isEmptyOrNull(s.toString().trim())){ //有输入时展示删除按钮
					layout_search_delete.setVisibility(View.VISIBLE);
				}else{
					layout_search_delete.setVisibility(View.GONE);
				}

				if(isABTestingNewVersion){
					// The keyword is lowercased and trimmed before searching, so " Lon " becomes
					// "lon".
					final String keyword = s.toString().toLowerCase().trim();
					// Cancels the previously posted delayed search, so an older keyword cannot run
					// after a newer edit.
					et_search.removeCallbacks(pendingSearch);
					// A request is sent at once only when isFastDoubleClickByMill(200) returns false.
					// This limits how many requests fast typing can start; a quicker edit is searched
					// 200 ms later unless another edit replaces it, so the last keyword is always sent.
					if(!CommonUtils.isFastDoubleClickByMill(200)){
						requestSearchStation(keyword);
					}else{
						pendingSearch = () -> requestSearchStation(keyword);
						et_search.postDelayed(pendingSearch, 200);
					}
				}

			}
			@Override
			public void afterTextChanged(Editable s) {//输入后
				if (ASMUtils.getInterface("6f6580dc1bb8db9de7800cf7f28276ef", 3) != null) {
					ASMUtils.getInterface("6f6580dc1bb8db9de7800cf7f28276ef", 3).accessFunc(3, new Object[]{s}, this);
					return;
				}
				// On the local-only path the search runs after the edit completes, without any
				// throttling.
				if(!isABTestingNewVersion) setData(s.toString().toLowerCase().trim());
			}
		});
	}

	@Override
    protected void initEvents()
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 6) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Sets up the refresh layout, then shows the content state so the screen starts without a
        // loading or empty view.
        setRefresh();
        onPageLoadSuccess();
    }

	private void setData(String search_str) {
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 7) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 7).accessFunc(7, new Object[]{search_str}, this);
			return;
		}
		// An empty keyword shows the content state with the list hidden, so no "station empty"
		// message appears for a cleared box.
		if (CommonUtils.isEmptyOrNull(search_str)) {
			onPageLoadSuccess();
			recycle_view.setVisibility(View.GONE);
		} else {
			// The local-only path queries here, at most 100 stations. On the remote path
			// stationModels was already set by the success callback.
			if(!isABTestingNewVersion) stationModels = TrainDBUtil.getStationList(search_str,100);
			if (CommonUtils.isEmptyOrNull(stationModels)) {
				// A remote result with no stations is retried against the local table. For
				// example, an empty list for "xyz" leads to searchDBData("xyz"), which shows the
				// empty message only if the local table also has no match.
				if(isABTestingNewVersion){
					searchDBData(search_str);
				}else{
					onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_station_empty));
				}
			} else {
				onPageLoadSuccess();
				recycle_view.setVisibility(View.VISIBLE);
				setRecyclerView(search_str);
				sendSearchStationTrace();
			}
		}
	}

	private void searchDBData(String search_str) {
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 8) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 8).accessFunc(8, new Object[]{search_str}, this);
			return;
		}
		// This replaces whatever the remote call put in stationModels. It is also the whole result
		// path when the request fails.
		stationModels = TrainDBUtil.getStationList(search_str,100);
		if (CommonUtils.isEmptyOrNull(stationModels)) {
			onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_station_empty));
		} else {
			onPageLoadSuccess();
			recycle_view.setVisibility(View.VISIBLE);
			setRecyclerView(search_str);
			sendSearchStationTrace();
		}
	}

	private void setRecyclerView(String search_str){
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 9) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 9).accessFunc(9, new Object[]{search_str}, this);
			return;
		}
		// A new layout manager and adapter are created for every result set. The adapter also
		// receives the keyword through setData.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		recycle_view.setLayoutManager(linearLayoutManager);
		TPStationSearchAdapter stationSearchAdapter = new TPStationSearchAdapter(R.layout.item_station_search,stationModels);
		stationSearchAdapter.setData(search_str);
		recycle_view.setAdapter(stationSearchAdapter);
		stationSearchAdapter.notifyDataSetChanged();
		stationSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 21) != null) {
					ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 21).accessFunc(21, new Object[]{adapter, view, position}, TPStationSearchActivity.this);
					return;
				}
				String keyword = et_search.getText().toString().trim();
				// The click trace takes the English name of the tapped station, read from
				// stationModels at the adapter position.
				UKTraceHelper.sendHomePageSearchStationClickTrace(localStationSearchModel.getRequestSource(), keyword, stationModels,stationModels.get(position).getEname());
				// Stores the chosen station in the recent-stations table before leaving the
				// screen.
				TrainDBUtil.insertRecentlyStationToList(stationModels.get(position));

				TPStationNavigationModel stationNavigationModel = new TPStationNavigationModel();
				stationNavigationModel.setStationModel(stationModels.get(position));
				TPStationEvent stationEvent = new TPStationEvent();
				stationEvent.setStationNavigationModel(stationNavigationModel);
				stationEvent.setResultSource(TPStationEvent.STATION_SOURCE_SEARCH);
				stationEvent.setRequestSource(localStationSearchModel.getRequestSource());
				// The screen closes first, then the main activity is brought up, and the event
				// carrying the station, the search source and the original request source is
				// posted last.
				finish();
				ActivityPalHelper.showMainActivity(TPStationSearchActivity.this);
				EventBus.getDefault().post(stationEvent);
			}
		});
	}

    private void requestSearchStation(String keyword){
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 10) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 10).accessFunc(10, new Object[]{keyword}, this);
            return;
        }
        TPStationRequestModel requestModel = new TPStationRequestModel();
        TPStationRequestDataModel data = new  TPStationRequestDataModel();
        data.setKeyword(keyword);
        requestModel.setData(data);
        TrainService.getInstance().requestSearchStation(mContext, requestModel, new PalCallBack<TPStationResponseModel>() {
            @Override
            public void onSuccess(String date, TPStationResponseModel responseModel) {
                if (ASMUtils.getInterface("6d11a79b1478725205fa34ca0d6b9ad6", 1) != null) {
                    ASMUtils.getInterface("6d11a79b1478725205fa34ca0d6b9ad6", 1).accessFunc(1, new Object[]{date, responseModel}, this);
                    return;
                }
                // A null response or null data shows the common error message. Data with an empty
                // station list instead goes through setData, which falls back to the local table.
                if(responseModel != null && responseModel.getData() != null) {
                    onPageLoadSuccess();
                    stationModels = responseModel.getData().getLocationList();
                    setData(keyword);
                } else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (ASMUtils.getInterface("6d11a79b1478725205fa34ca0d6b9ad6", 2) != null) {
                    ASMUtils.getInterface("6d11a79b1478725205fa34ca0d6b9ad6", 2).accessFunc(2, new Object[]{code, msg}, this);
                    return;
                }
                // A failed request shows local matches for the same keyword, or the empty message
                // if there are none.
                searchDBData(keyword);
            }
        });
    }

	@Override
    public void onClick(View v)
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 11) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 11).accessFunc(11, new Object[]{v}, this);
            return;
        }
    }

	@OnClick({  })
	public void onViewClicked(View view) {
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 12) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 12).accessFunc(12, new Object[]{view}, this);
			return;
		}
		switch (view.getId()) {
			case 0:
				ServiceInfoUtil.pushActionControl("TPStationSearchActivity","0");
				break;

		}
	}

	private void sendSearchStationTrace() {
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 13) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 13).accessFunc(13, new Object[0], this);
			return;
		}
		// Only non-empty results are reported, using the box's current trimmed text rather than
		// the lowercased keyword.
		if (!CommonUtils.isEmptyOrNull(stationModels)) {
			UKTraceHelper.sendHomePageSearchStationTrace(localStationSearchModel.getRequestSource(),et_search.getText().toString().trim(),stationModels);
		}
	}

	@Override
    protected void initData()
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 5) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

	@Override
	public void finish() {
		if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 14) != null) {
			ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 14).accessFunc(14, new Object[0], this);
			return;
		}
		super.finish();
		// Passing 0 gives no enter animation for the screen underneath, while this screen leaves
		// with the close-to-bottom animation.
		overridePendingTransition(0, R.anim.activity_close_bottom);
	}

	@Override
    public void onPageLoading(String loadingTag)
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 16) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 16).accessFunc(16, new Object[]{loadingTag}, this);
            return;
        }
        // The loading tag is handed to MultipleStatusViewUtils together with the status view.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView,loadingTag);
    }

    @Override
    public void onPageLoadSuccess()
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 17) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 17).accessFunc(17, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);

    }

    @Override
    public void onPageLoadEmpty(String tag)
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 18) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 18).accessFunc(18, new Object[]{tag}, this);
            return;
        }
        createView(tag);
        // The empty state uses the station-search empty layout, with the given text as its
        // message.
        mMultipleStatusView.showEmpty(createView(tag), MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String tag)
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 19) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 19).accessFunc(19, new Object[]{tag}, this);
            return;
        }
        // Skipped while the activity is finishing, so no error view is built for a screen that is
        // already closing.
        if (isFinishing())
        {
            return;
        }
        mMultipleStatusView.showError(createView(tag), MultipleStatusViewUtils.getLayoutParams());

    }

    private void setRefresh()
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 15) != null) {
            ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // Applies the shared material refresh settings to the SmartRefreshLayout.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    private View createView(String tag)
    {
        if (ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 20) != null) {
            return (View) ASMUtils.getInterface("e8cfa90f4a6d8ba3f8dfe360afbe299e", 20).accessFunc(20, new Object[]{tag}, this);
        }
        // Builds a fresh message view on each call from layout_station_search_empty, with tv_empty
        // set to the given text. The same builder serves both the empty and the error states.
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.layout_station_search_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setText(tag);
        return view;
    }
}
