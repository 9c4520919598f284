/*
 * Lists outbound train journeys for changing an existing ticket, then hands the chosen journey to
 * booking or to the inbound step. init reads a TPLocalHighChangeOutboundModel from the intent,
 * initData sends its search request, and onSearchSuccess fills the shared journey lists, which
 * setData groups by day and gives to the adapter. Prices are compared with the original order
 * price from getChangeOriginPrice, and a fare class with no fare is priced at 100000.0.
 * Split-ticket answers merge into allTrainList through a delayed polling chain keyed on listID. A
 * Handler runnable steps a progress bar while loading, and most methods first let a loaded Robust
 * patch run instead.
 */
package com.eltatro.train.business.uk.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.helper.TicketHelper;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.base.model.business.split.TPListSplitModel;
import com.eltatro.base.model.business.split.TPListSplitRequestDataModel;
import com.eltatro.base.model.business.split.TPListSplitRequestModel;
import com.eltatro.base.model.business.split.TPListSplitResponseModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDRequestModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDResponseDataModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDResponseModel;
import com.eltatro.base.model.business.split.TrainParamListModel;
import com.eltatro.base.model.business.split.TrainSplitParamModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.business.split.TrainSplitSolutionModel;
import com.eltatro.base.model.callback.ListErrorInfoListener;
import com.eltatro.base.model.callback.OnHeaderAndFooterClickListener;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPListDataModel;
import com.eltatro.base.model.local.TPLocalHighChangeInboundModel;
import com.eltatro.base.model.local.TPLocalHighChangeOutboundModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.model.others.MyTicketInfoModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainPageRoundModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.listener.OnCheckPaymentInfoListener;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestDataModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.comparator.TrainSplitListJourneyComparator;
import com.eltatro.base.util.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.base.util.comparator.TrainTicketsPriceComparator;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ListSortUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.util.util.ThreadPoolManager;
import com.eltatro.base.util.util.ViewAnimationUtils;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.train.business.uk.adapter.TPHighChangeListAdapter;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter registers the activity under this path. Whoever opens it must put a
 * TPLocalHighChangeOutboundModel in the extras under the key init reads, because init uses it
 * without a null check.
 */
@Route(path = "/train/TPHighChangeOutboundActivity")
public class TPHighChangeOutboundActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener {

	/**
	 * Robust patch hook shared by the guarded methods. PatchProxy.proxy checks it on entry; when a
	 * loaded patch supports that method, isSupported is true, the patch replaces the body, and
	 * value-returning methods hand back result.result cast to their return type.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private Toolbar mToolbar;
	private LinearLayout mLlTopOutBound;
	private LinearLayout mLlTopDateLayout;
	private TextView mTvTopDate, mTvTopFromText;

	private RecyclerView mTrainRecyclerView;

	private LinearLayout layout_content;
	private MultipleStatusView mMultipleStatusView;

	/**
	 * Id of the current search result, copied from each successful search response and stamped on
	 * every outward journey. isSameSearch and the delayed poll in onListSplit compare against it,
	 * so split answers for an older search are dropped once a new page has loaded.
	 */
	public String listID;
	/**
	 * Everything the page was opened with: search type, stations, dates, the request to send, the
	 * change type and the order being changed. It must be non-null after init, since the price and
	 * payment helpers read it directly.
	 */
	private TPLocalHighChangeOutboundModel localOutboundModel;
	/**
	 * 1 selects the return flow: inbound page next, round-trip pricing, and template tickets on
	 * split rows. Any other value is handled as a single trip.
	 */
	private int single_or_return;
	private String outBoundDate;
	private String returningDate;
	private TrainPalStationModel stationModel_from;
	private TrainPalStationModel stationModel_to;
	/**
	 * Request sent by requestTrainList. Paging edits searchListRequestDataModel, sets it back here
	 * as the data and resends.
	 */
	private TrainPalSearchListRequestModel searchListResquestModel;
	/**
	 * Latest search response. setReminderView2, requestListSplit, the price helpers and the
	 * payment builders call getData() on it without checks, so they rely on onSearchSuccess having
	 * stored a response that has data.
	 */
	private TrainPalSearchListResponseModel trainPalSearchResponseModel;
	private TrainPalSearchListRequestDataModel searchListRequestDataModel;//首次请求和翻页请求都是用这个对象

	/**
	 * Latest split poll answer for the current listID. setListSplitDetailsRequestDataModel reads
	 * its listID and splitSearchID, and onListSplit reads its continue flag.
	 */
	private TPListSplitResponseModel listSplitResponseModel;
	/**
	 * Latest answer of the split details request, kept only to test it for split ticket data.
	 */
	private TrainSplitResponseModel listSplitDetailsResponseModel;

	/**
	 * Split search id from the refresh request. It is handed to the inbound page and keeps its old
	 * value when that request fails or returns no data.
	 */
	private String inwardSplitSearchID;
	/**
	 * Derived from outBoundDate in init with DateUtil.cut_YMD_fromTimeStr; onPrevious and onNext
	 * send it as the outward departure date of every paging request.
	 */
	private String generalDate;

	private TPHighChangeListAdapter mTrainListAdapter;
	/**
	 * Rows the adapter shows, which setOnItemClick indexes by position. setData replaces it with
	 * the day-grouped list before the adapter is built, and updateChangeData later swaps in a
	 * fresh copy of allTrainList.
	 */
	private List<TrainPalJourneysModel> mTrainList = new ArrayList<>();
	/**
	 * Outward journeys of the latest search response: the response's own list, not a copy. Paging
	 * bounds, source positions, source IDs and the cheapest price sent with split polls all come
	 * from it, never from split rows.
	 */
	private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();
	/**
	 * Inward journeys of the latest search response; getInwardPrices pairs them with a chosen
	 * outward journey.
	 */
	private List<TrainPalJourneysModel> sourceInwardTrainList = new ArrayList<>();
	/**
	 * Source journeys plus merged split rows. getOutwardPrices walks it, so its order fixes the
	 * order of the price list that setReturnParamers indexes.
	 */
	private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
	/**
	 * Rebuilt on every getOutwardPrices call. It holds at most one MyTicketInfoModel per
	 * allTrainList journey: the combination picked as that journey's price. A plain journey with
	 * no STANDARD or FIRST fare adds nothing.
	 */
	private List<MyTicketInfoModel> showingModels;
	private static final int FLAG_INIT = 0; //第一次加载
	private static final int FLAG_HEAD = 1; //加载前一页
	private static final int FLAG_FOOT = 2; //加载后一页
	private static final int FLAG_ITEM_CLICK = 3;
	/**
	 * Records the paging action behind the current request: onPrevious sets FLAG_HEAD and onNext
	 * sets FLAG_FOOT.
	 */
	private int flag = FLAG_INIT;

	/**
	 * True from each new search until the first split poll succeeds. While it is true, onListSplit
	 * polls with no delay and does not need a continue flag from the server.
	 */
	private boolean isFirstSplit = true;


	/**
	 * setProgress compares progress with products of these: TO60 * TO100 = 6000, TO85 * TO100 =
	 * 8500 and TO95 * TO100 = 9500, which equals MAX. FLOOR, FLOOR1_N and FLOOR2_N are step sizes.
	 * FLOOR1_C and FLOOR2_C are delays in milliseconds; the first phase uses a literal 20 ms.
	 */
	private static final int FLOOR = 30;
	private static final int FLOOR1_N = 10;
	private static final int FLOOR1_C = 18;
	private static final int FLOOR2_N = 5;
	private static final int FLOOR2_C = 10;
	private static final int TO100 = 100;
	private static final int TO95 = 95;
	private static final int TO85 = 85;
	private static final int TO60 = 60;
	private static final int MAX = 9500;
	private static final int MIN = 1;
	/**
	 * Current value of the progress animation, shared by setProgress and runnable.
	 * startProgressProcess resets it to MIN.
	 */
	private int progress = MIN;
	/**
	 * Last flag passed to setProgress. runnable reads it to decide whether the next tick keeps
	 * stepping or stops.
	 */
	boolean isCompleted = false;

	private RelativeLayout layout_cardTip;
	private TextView tv_cardTip;

	private RelativeLayout layout_reminder_view;
	private TPReminderView reminder_view;
	private RelativeLayout layout_reminder_view_2;
	private TPReminderView reminder_view_2;

	private ProgressBar progressBar;
	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that creates
	 * the activity. Only runnable is posted here, which lets stopProgress cancel every pending
	 * tick with removeCallbacks.
	 */
	private final Handler handler = new Handler();


	@Override
	public void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17494, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		setContentView(2131427381);

		PageID = PageInfo.TP_UK_HIGH_CHANGE_OUTBOUND;
		setTitle(TPI18nUtil.getString(2131767314));

		StatusBarUtils.setColor(this, getResources().getColor(2131034416));
		ServiceInfoUtil.pushPageInfo("TPHighChangeOutboundActivity");

		// Without extras, localOutboundModel stays null, and the statements below dereference it,
		// so the caller must supply the model.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			localOutboundModel = (TPLocalHighChangeOutboundModel) bundle
					.getSerializable("localHighChangeOutboundModel");
		}

		single_or_return = localOutboundModel.getSearchType();
		stationModel_from = localOutboundModel.getStationModel_from();
		stationModel_to = localOutboundModel.getStationModel_to();

		outBoundDate = localOutboundModel.getOutBoundDate();
		returningDate = localOutboundModel.getReturningDate();

		searchListResquestModel = localOutboundModel.getChangeListRequestModel();

		generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);

		// Paging edits this data object and then sets it back on searchListResquestModel before
		// resending.
		searchListRequestDataModel = searchListResquestModel.getData();
	}

	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17495, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		mToolbar = findViewById(2131233822);
		layout_content = findViewById(2131232324);
		mMultipleStatusView = findViewById(2131232643);
		mTrainRecyclerView = findViewById(2131233847);
		mLlTopOutBound = findViewById(2131232549);
		mLlTopDateLayout = findViewById(2131232330);
		mTvTopDate = findViewById(2131233985);
		mTvTopFromText = findViewById(2131234332);
		layout_cardTip = findViewById(2131232314);
		tv_cardTip = findViewById(2131233933);
		progressBar = findViewById(2131233144);
		layout_reminder_view = findViewById(2131232395);
		reminder_view = findViewById(2131233253);
		layout_reminder_view_2 = findViewById(2131232396);
		reminder_view_2 = findViewById(2131233254);


		//去除toolbar阴影
		mToolbar.setElevation(0);

		//导航监听
		mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
	}

	/**
	 * Toolbar back action. It is used only until initListener sets a new navigation listener on
	 * the same toolbar, and that later listener also stops the progress timer.
	 */
	private void onNavigationClick(View view) {//NOSONAR
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17578,
				new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "click navigation");
		finish();
	}

	@Override
	public void initListener() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17497, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// Replaces the listener set in initView. Besides finishing, it calls stopProgress, so no
		// queued runnable keeps stepping the bar after the page closes.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When a patch handles the click, the click is still passed to UbtCollectUtils
				// before returning.
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17597,
						new Class[]{View.class}, Void.TYPE).isSupported) {
					UbtCollectUtils.collectClick(view);
					return;
				}
				ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "click navigation");
				finish();
				stopProgress();//关闭页面时，停止进度条
				UbtCollectUtils.collectClick(view);
			}
		});

		//列表滚动时，顶部日期信息的显示与更新
		mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this,
						changeQuickRedirect, false, 17610, new Class[]{RecyclerView.class, int.class},
						Void.TYPE).isSupported) {
					return;
				}
				super.onScrollStateChanged(recyclerView, newState);
				if (isFinishing()) {
					return;
				}

				if (mTrainListAdapter != null) {
					setScrolledTop(recyclerView);
				}
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this,
						changeQuickRedirect, false, 17611, new Class[]{RecyclerView.class, int.class, int.class},
						Void.TYPE).isSupported) {
					return;
				}
				super.onScrolled(recyclerView, dx, dy);
				if (isFinishing()) {
					return;
				}
				boolean isHasGarvoria = false;
				for (int i = 0; i < mTrainList.size(); i++) {
					List<String> garvoRiaList = mTrainList.get(i).getGarvoRiaList();
					if (garvoRiaList != null && garvoRiaList.size() > 0) {
						isHasGarvoria = true;
					}
				}

				// Once any listed journey has a garvoria, the stored discount tag is set and the
				// list redrawn once. After that the tag stays set and this branch does nothing.
				if (!LocalStoreUtils.getDiscountTag() && isHasGarvoria) {
					LocalStoreUtils.setDiscountTag();
					mTrainListAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17505, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		addFirebaseSearch();

		requestTrainList();
	}

	/**
	 * Sends a Firebase SEARCH event with the client id as item id and SearchList as item name,
	 * plus an af_search event through ServiceInfoUtil.
	 */
	private void addFirebaseSearch() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17567, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
		ServiceInfoUtil.afTrackEvent(this, "af_search");
	}

	/**
	 * Parses the asset ticketModel.json with Gson on every call. Each return-trip split journey
	 * therefore gets its own ticket object, and an edit to one row's ticket cannot show up in
	 * another row.
	 */
	private TrainPalTicketsModel createTicketModel() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17556,
				new Class[0], TrainPalTicketsModel.class);
		if (result.isSupported) {
			return (TrainPalTicketsModel) result.result;
		}
		String json = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
		Gson gson = new Gson();
		return gson.fromJson(json, TrainPalTicketsModel.class);
	}

	/**
	 * Resets isFirstSplit, shows the loading view and restarts the progress bar through
	 * onPageLoading, then posts searchListResquestModel. On success it shows content and hands the
	 * model to onSearchSuccess, but the bar keeps running on its own timer. On failure it shows
	 * the error message, then stops and hides the bar.
	 */
	private void requestTrainList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17506, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		//初始化判断加载更多
		isFirstSplit = true;

		onPageLoading("");
		TrainService.getInstance().requestHighChangeSearch(this, searchListResquestModel,
				new CallBack<TrainPalSearchListResponseModel>() {
					@Override
					public void onSuccess(String url, TrainPalSearchListResponseModel model) {
						if (PatchProxy.proxy(new Object[]{url, model}, this, changeQuickRedirect, false,
								17613, new Class[]{String.class, TrainPalSearchListResponseModel.class},
								Void.TYPE).isSupported) {
							return;
						}
						onPageLoadSuccess();
						onSearchSuccess(model);
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						if (PatchProxy.proxy(new Object[]{errorCode, errorMessage}, this,
								changeQuickRedirect, false, 17614, new Class[]{int.class, String.class},
								Void.TYPE).isSupported) {
							return;
						}
						onPageLoadError(errorMessage);
					}
				});
	}

	/**
	 * Replaces all list state from a new response. A null response or null data shows the generic
	 * error text instead and leaves the old lists untouched.
	 */
	private void onSearchSuccess(TrainPalSearchListResponseModel model) {
		if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17508,
				new Class[]{TrainPalSearchListResponseModel.class}, Void.TYPE).isSupported) {
			return;
		}
		trainPalSearchResponseModel = model;
		if (trainPalSearchResponseModel == null || trainPalSearchResponseModel.getData() == null) {
			onPageLoadError(TPI18nUtil.getString(2131766345));
			return;
		}

		// Saves the transaction id first, so paging requests built later read it back from
		// preferences.
		refreshTransactionId(trainPalSearchResponseModel);

		TrainPalSearchListDataModel responseDataModel = trainPalSearchResponseModel.getData();
		listID = responseDataModel.getListID();

		//有数据
		mTrainList.clear();

		// These calls empty the lists from the previous response before the references are
		// replaced. mTrainList and allTrainList are this page's own lists and are refilled below,
		// while sourceTrainList and sourceInwardTrainList become the new response's lists.
		sourceTrainList.clear();
		allTrainList.clear();

		//添加listID给sourceTrainList
		sourceTrainList = responseDataModel.getOutwardJourneys();
		sourceInwardTrainList = responseDataModel.getInwardJourneys();

		// The response's outward list must be non-null here. Tagging each journey with listID lets
		// the stops link and the booking path send the list id that journey came from.
		for (TrainPalJourneysModel m : sourceTrainList) {
			m.listID = listID;
		}

		isFirstSplit = true;
		// Both lists start with the same journey objects; split rows are later added only to
		// allTrainList.
		mTrainList.addAll(sourceTrainList);
		allTrainList.addAll(sourceTrainList);

		setData();//只要请求成功后就显示内容
	}

	/**
	 * Stores the response's transaction id in preferences under TransactionId. An empty or null id
	 * keeps the value stored earlier, which onPrevious and onNext send with their next request.
	 */
	@NonNull
	private void refreshTransactionId(TrainPalSearchListResponseModel model) {
		if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17507,
				new Class[]{TrainPalSearchListResponseModel.class}, Void.TYPE).isSupported) {
			return;
		}
		TrainPalSearchListDataModel dataModel = model.getData();
		if (!StringUtil.emptyOrNull(dataModel.getTransactionId())) {
			PreferencesUtils.putString(mContext, "TransactionId", dataModel.getTransactionId());
		}
	}

	/**
	 * Order matters here. Rows are grouped before setTop reads the first row. setTop and
	 * setValidRailcards set the header views before setProgressBarLayoutInPage reads their
	 * visibility. setRecyclerView runs last to build the adapter. An empty result shows the empty
	 * view and stops the bar.
	 */
	private void setData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17519, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		if (mTrainList != null && mTrainList.size() > 0) {
			mTrainList = getNewTrainList(mTrainList);
			setTop();
			checkMTicket(mTrainList);
			setValidRailcards(mTrainList);
			setReminderView2();
			setProgressBarLayoutInPage(true);//设置Top后，调整progressBar的布局
			setRecyclerView();
		} else {
			onPageLoadEmpty(TPI18nUtil.getString(2131766287));
		}
	}

	/**
	 * Scans on a ThreadPoolManager thread. The dialog itself is posted back to the UI thread with
	 * runOnUiThread.
	 */
	private void checkMTicket(List<TrainPalJourneysModel> journeys) {
		if (PatchProxy.proxy(new Object[]{journeys}, this, changeQuickRedirect, false, 17545,
				new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		ThreadPoolManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17606,
						new Class[0], Void.TYPE).isSupported) {
					return;
				}
				hasMTicket(journeys);
			}
		});
	}

	/**
	 * Stops at the first ticket offering MTICKET or ETICKET on a journey whose allowMAndE is null
	 * or true, and only while the stored show-once flag is unset. Example: journey 0 with
	 * allowMAndE false is skipped, and a ticket on journey 1 listing ETICKET posts the dialog and
	 * ends the scan. The flag is set on the UI thread when the dialog is about to be shown.
	 */
	private void hasMTicket(List<TrainPalJourneysModel> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17546,
				new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		for(int i = 0; i< list.size(); i++) {
			TrainPalJourneysModel journeysModel = list.get(i);
			if (journeysModel.getAllowMAndE() == null || journeysModel.getAllowMAndE()) {
				List<TrainPalTicketsModel> tempTicketsList = journeysModel.getTickets();
				if (tempTicketsList != null) {
					for (int j = 0; j < tempTicketsList.size(); j++) {
						TrainPalTicketsModel ticketingModel = tempTicketsList.get(j);
						List<String> tdoOption = ticketingModel.getTicketingOptionList();
						if (!CommonUtils.isEmptyOrNull(tdoOption) && (tdoOption.contains("MTICKET") || tdoOption.contains("ETICKET"))
								&& !LocalStoreUtils.getIsShowMTicketDialog()) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17607,
											new Class[0], Void.TYPE).isSupported) {
										return;
									}
									if (trainPalSearchResponseModel != null && trainPalSearchResponseModel.getData() != null) {
										// The station named in the dialog is the destination of
										// the response's first outward journey, not of the journey
										// that matched.
										List<TrainPalJourneysModel> outWardList = trainPalSearchResponseModel.getData().getOutwardJourneys();
										if (!CommonUtils.isEmptyOrNull(outWardList)) {
											LocalStoreUtils.setIsShowMTicketDialog(true);
											String trainStation = outWardList.get(0).getDestination();
											showMTicketDialog(trainStation);
										}
									}
								}
							});
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Logs the show, then builds a picture dialog. Its text takes the station, and its single
	 * button logs and dismisses it.
	 */
	private void showMTicketDialog(String trainStation) {
		if (PatchProxy.proxy(new Object[]{trainStation}, this, changeQuickRedirect, false, 17547,
				new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "showMTicketDialog", "show");
		String content = TPI18nUtil.getString(2131770776, trainStation);
		String btText = TPI18nUtil.getString(2131765556);
		CustomerDialog a = new CustomerDialog(this);
		a.AlertCommonPictureDialog(2131166549,
				2131166548, content, btText, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17608,
								new Class[]{View.class}, Void.TYPE).isSupported) {
							UbtCollectUtils.collectClick(v);
							return;
						}
						ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "showMTicketDialog", "btn_got_it");
						a.dismiss();
						UbtCollectUtils.collectClick(v);
					}
				});

	}

	@SuppressLint("StringFormatInvalid")
	private void setValidRailcards(List<TrainPalJourneysModel> mTrainList) {
		if (PatchProxy.proxy(new Object[]{mTrainList}, this, changeQuickRedirect, false, 17541,
				new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		List<String> validRailcards = new ArrayList<>();

		if (mTrainList != null && mTrainList.size() > 0) {
			for (int i = 0; i < mTrainList.size(); i++) {
				List<String> garvoRiaList = mTrainList.get(i).getGarvoRiaList();
				if (garvoRiaList != null && garvoRiaList.size() > 0) {
					for (int j = 0; j < garvoRiaList.size(); j++) {
						String garvoRia = garvoRiaList.get(j);
						if (!validRailcards.contains(garvoRia)) {
							validRailcards.add(garvoRia);
						}
					}
				}
			}
		}

		if (validRailcards.size() == 0) {
			layout_cardTip.setVisibility(View.GONE);
		} else if (validRailcards.size() == 1) {
			ViewAnimationUtils
					.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40.0F));

			tv_cardTip.setText(TPI18nUtil
					.getString(2131770774,
							validRailcards.get(0)));
		} else {
			ViewAnimationUtils
					.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40.0F));

			tv_cardTip
					.setText(TPI18nUtil.getString(2131770541));
		}
	}

	/**
	 * 构建超值二合一的数据来源
	 */
	private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> solutionList,
			String changeType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{solutionList, changeType}, this,
				changeQuickRedirect, false, 17554, new Class[]{List.class, String.class}, List.class);
		if (result.isSupported) {
			return (List<TrainPalJourneysModel>) result.result;
		}
		// Each non-null solution goes through jointJourneyModel, which edits and returns the
		// solution's own outward journey, so repeated calls on one solution list hand back the
		// same objects. An empty or null changeType returns all of them. SameTrain or
		// TransferTrain, in any case, returns only that type, and any other value returns an empty
		// list. Every call reruns jointJourneyModel on each solution, including createTicketModel
		// for return searches.
		solutionList = CommonUtils.getNotNullList(solutionList);

		List<TrainPalJourneysModel> sameTrainList = new ArrayList<>();
		List<TrainPalJourneysModel> sameTrainList1 = new ArrayList<>();
		List<TrainPalJourneysModel> tempList = new ArrayList<>();

		for (int i = 0; i < solutionList.size(); i++) {
			TPListSplitModel splitModel = solutionList.get(i);
			if (splitModel != null) {
				// A non-null solution must carry an outward journey, because jointJourneyModel
				// calls methods on it.
				TrainPalJourneysModel tempJourney = splitModel.getOutwardJourney();
				TrainPalJourneysModel newJourney = jointJourneyModel(splitModel, tempJourney);

				String type = CommonUtils.getNotNullString(splitModel.getChangeType());
				if (!CommonUtils.isEmptyOrNull(changeType)) {
					if ("SameTrain".equalsIgnoreCase(type)) {
						sameTrainList1.add(newJourney);
					}
					if ("TransferTrain".equalsIgnoreCase(type)) {
						tempList.add(newJourney);
					}
				} else {
					//构建journeys所有的数据来源
					sameTrainList.add(newJourney);
				}
			}
		}

		if (CommonUtils.isEmptyOrNull(changeType)) {
			return sameTrainList;
		} else if ("SameTrain".equalsIgnoreCase(changeType)) {
			return sameTrainList1;
		}else if ("TransferTrain".equalsIgnoreCase(changeType)) {
			return tempList;
		}
		return new ArrayList<>();
	}

	/**
	 * Copies nine solution fields into a new TrainSplitSolutionModel and attaches it to
	 * tempJourney itself. No new journey is made, so the solution list's journey object is what
	 * ends up in allTrainList. The row is enabled, and its totalPrice becomes the string form of
	 * the solution's total, which the price helpers later parse with Double.parseDouble.
	 */
	private TrainPalJourneysModel jointJourneyModel(TPListSplitModel splitModel,
			TrainPalJourneysModel tempJourney) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{splitModel, tempJourney}, this,
				changeQuickRedirect, false, 17555,
				new Class[]{TPListSplitModel.class, TrainPalJourneysModel.class},
				TrainPalJourneysModel.class);
		if (result.isSupported) {
			return (TrainPalJourneysModel) result.result;
		}

		TrainSplitSolutionModel splitSolutionModel = new TrainSplitSolutionModel();
		splitSolutionModel.setAdult(splitModel.getAdult());
		splitSolutionModel.setChild(splitModel.getChild());
		splitSolutionModel.setChangeType(splitModel.getChangeType());
		splitSolutionModel.setSolutionID(splitModel.getSolutionID());
		splitSolutionModel.setOldSolutionID(splitModel.getOldSolutionID());
		splitSolutionModel.setSolutionType(splitModel.getSolutionType());
		splitSolutionModel.setReturnType(splitModel.getReturnType());
		splitSolutionModel.setTotalPrice(splitModel.getTotalPrice());
		splitSolutionModel.setOriginTotalPrice(splitModel.getOriginTotalPrice());

		TrainPalJourneysModel newJourney = tempJourney;

		newJourney.setEnabled(true);
		newJourney.setTotalPrice("" + splitModel.getTotalPrice());
		newJourney.setSolutionModel(splitSolutionModel);

		//往返时用本地票价模板填充票价列表
		if (single_or_return == 1) {
			List<TrainPalTicketsModel> ticketsList = new ArrayList<>();
			TrainPalTicketsModel mockTicketsModel = createTicketModel();
			ticketsList.add(mockTicketsModel);
			newJourney.setTickets(ticketsList);
		}

		return newJourney;
	}

	/**
	 * Edits allTrainList in place and returns the same list. For each new solution, every row
	 * whose solutionID equals that solution's oldSolutionID, ignoring case, is removed, and rows
	 * without a solution model are never touched. Example: rows with solution IDs S1 and S2, plus
	 * a new solution whose oldSolutionID is s1, leave S2 and the new rows.
	 */
	private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(
			List<TrainPalJourneysModel> allTrainList, List<TrainPalJourneysModel> removeTrainList) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{allTrainList, removeTrainList}, this,
				changeQuickRedirect, false, 17553, new Class[]{List.class, List.class}, List.class);
		if (result.isSupported) {
			return (List<TrainPalJourneysModel>) result.result;
		}
		if (!CommonUtils.isEmptyOrNull(removeTrainList)) {
			for (int i = 0; i < removeTrainList.size(); i++) {
				TrainPalJourneysModel tempJourneys = removeTrainList.get(i);
				// Entries come from jointJourneyModel, so each one has a solution model.
				TrainSplitSolutionModel tempSolution = tempJourneys.getSolutionModel();
				String OldSolutionID = CommonUtils.getNotNullString(tempSolution.getOldSolutionID());
				for (int j = 0; j < allTrainList.size(); j++) {
					TrainPalJourneysModel temp = allTrainList.get(j);
					TrainSplitSolutionModel solutionModel = temp.getSolutionModel();
					if (solutionModel != null) {
						String solutionID = CommonUtils.getNotNullString(solutionModel.getSolutionID());
						if (OldSolutionID.equalsIgnoreCase(solutionID)) {
							// remove(Object) removes the first equal element, and j-- makes the
							// next pass check the element that shifted into this index.
							allTrainList.remove(temp);
							j--;
						}
					}
				}
			}
		}
		return allTrainList;
	}

	/**
	 * 页面二合一对应的数据处理
	 */
	private void getAllTrainList(TPListSplitResponseModel model) {
		if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17548,
				new Class[]{TPListSplitResponseModel.class}, Void.TYPE).isSupported) {
			return;
		}
		// Steps in order: add the new split results, drop the solutions they supersede, keep one
		// solution per source journey for return trips, sort with TrainSplitListJourneyComparator,
		// then regroup by date. model.getData() must be non-null; requestListSplit checks this
		// before calling.
		List<TPListSplitModel> solutionList = model.getData().getSolutionList();

		// Same-train rows are added before transfer-train rows. Solutions of any other change type
		// are never added, though they still take part in the removal pass below.
		List<TrainPalJourneysModel> sameTrainList = getSplitJourneys(solutionList, "SameTrain");
		List<TrainPalJourneysModel> transferTrainList = getSplitJourneys(solutionList, "TransferTrain");
		allTrainList.addAll(sameTrainList);
		allTrainList.addAll(transferTrainList);

		//按oldSolutionID去掉已被新方案替换的旧方案
		List<TrainPalJourneysModel> removeTrainList = getSplitJourneys(solutionList, "");
		allTrainList = getRemoveRepetitionTrainList(allTrainList, removeTrainList);

		if (single_or_return == 1) {
			allTrainList = getBestSplitTrainList(allTrainList);
		}

		//对设置好的数据进行归类排序
		Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));
		allTrainList = getNewTrainList(allTrainList);

		updateChangeData();
	}

	/**
	 * 同一原始车次的多个solution只保留最便宜的一个
	 */
	private List<TrainPalJourneysModel> getBestSplitTrainList(List<TrainPalJourneysModel> list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false,
				17550, new Class[]{List.class}, List.class);
		if (result.isSupported) {
			return (List<TrainPalJourneysModel>) result.result;
		}
		// Rebuilds showingModels through getOutwardPrices from the allTrainList field, not from
		// list; getAllTrainList passes that field, so the two agree. For each source journey ID,
		// the showing entries of split rows with that ID are sorted with
		// TrainTicketsPriceComparator; the first is kept and the rest are marked. The method
		// returns a new list without the marked journeys and leaves the argument unchanged.
		getOutwardPrices();
		List<MyTicketInfoModel> showingModels = this.showingModels;
		Map<String, List<TrainPalJourneysModel>> removeMap = new LinkedHashMap<>();
		List<String> sourceIDList = getSourceIDList();
		for (int i = 0; i < sourceIDList.size(); i++) {
			String sourceID = sourceIDList.get(i);
			List<MyTicketInfoModel> sameIDModels = new ArrayList<>();
			// Only entries whose outward journey has a solution model count, so the plain source
			// row with the same ID always stays.
			for (int j = 0; j < showingModels.size(); j++) {
				MyTicketInfoModel infoModel = showingModels.get(j);
				TrainPalJourneysModel outward = infoModel.getOutward();
				if (outward.getSolutionModel() != null && sourceID.equalsIgnoreCase(outward.getID())) {
					sameIDModels.add(infoModel);
				}
			}
			Collections.sort(sameIDModels, new TrainTicketsPriceComparator());
			if (!CommonUtils.isEmptyOrNull(sameIDModels)) {
				sameIDModels.remove(0);
			}
			List<TrainPalJourneysModel> removeJourneys = new ArrayList<>();
			for (int j = 0; j < sameIDModels.size(); j++) {
				removeJourneys.add(sameIDModels.get(j).getOutward());
			}
			// A repeated source ID replaces the earlier map entry, which was built from the same
			// entries and holds the same journeys.
			removeMap.put(sourceID, removeJourneys);
		}
		List<TrainPalJourneysModel> removeList = new ArrayList<>();
		for (String key : removeMap.keySet()) {
			removeList.addAll(removeMap.get(key));
		}
		List<TrainPalJourneysModel> bestList = new ArrayList<>();
		bestList.addAll(list);
		// Each pass of the outer loop removes one occurrence of every marked journey. The passes
		// repeat while i stays below the shrinking list size, so duplicated marked journeys are
		// cleared as well.
		for (int i = 0; i < bestList.size(); i++) {
			for (int j = 0; j < removeList.size(); j++) {
				bestList.remove(removeList.get(j));
			}
		}
		return bestList;
	}

	/**
	 * Source outward IDs in response order, duplicates kept.
	 */
	private List<String> getSourceIDList() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17551,
				new Class[0], List.class);
		if (result.isSupported) {
			return (List<String>) result.result;
		}
		List<String> sourceIDList = new ArrayList<>();
		for (int i = 0; i < sourceTrainList.size(); i++) {
			sourceIDList.add(sourceTrainList.get(i).getID());
		}
		return sourceIDList;
	}

	private void updateChangeData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17549, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// mTrainList first becomes its own copy of allTrainList, so clicks index rows in the
		// adapter's order and the shortest duration sees the new rows. The data model is rebuilt
		// next, then the cheapest mark, then the rows.
		List<TrainPalJourneysModel> tempList = new ArrayList<>();
		tempList.addAll(allTrainList);
		mTrainList = tempList;
		updateAdapter();
		// notifyCheapest edits the data model that updateAdapter has just installed, so it must
		// run after it.
		notifyCheapest(allTrainList);
		// The adapter receives allTrainList itself, while mTrainList holds an equal but separate
		// copy.
		mTrainListAdapter.replaceData(allTrainList);//改变数据动画
	}


	private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> mTrainList) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{mTrainList}, this, changeQuickRedirect,
				false, 17544, new Class[]{List.class}, List.class);
		if (result.isSupported) {
			return (List<TrainPalJourneysModel>) result.result;
		}
		if (mTrainList == null || mTrainList.size() == 0) {
			return new ArrayList<>();
		}
		List<TrainPalJourneysModel> tempList = new ArrayList<>();
		tempList.addAll(mTrainList);

		// Items are grouped by departure day. The first item of each group gets isSpanned and
		// title, set on the journey object itself. Flags left from an earlier call are cleared.
		// Null or empty input gives a new empty list.
		List<TrainPalJourneysModel> newList = new ArrayList<>();
		// Example: rows departing 10:00 and 22:00 on one day and 06:00 on the next, given in the
		// order 10:00, 06:00, 22:00, come back as 10:00, 22:00, 06:00. The 10:00 row is flagged
		// and titled. The result is a new list holding the same journey objects.
		LinkedHashMap<String, List<TrainPalJourneysModel>> map = sectionTrainList(tempList);
		for (Map.Entry<String, List<TrainPalJourneysModel>> entry : map.entrySet()) {
			String title = entry.getKey();
			List<TrainPalJourneysModel> value = entry.getValue();

			for (TrainPalJourneysModel journey : value) {
				journey.isSpanned = false;
			}
			// get(0) is safe, because every group holds at least the row its title came from.
			value.get(0).isSpanned = true;
			value.get(0).title = title;
			newList.addAll(value);
		}
		return newList;
	}

	/**
	 * Builds one group per title, in title order, by scanning every row for each title, so the
	 * cost grows with titles times rows. A row joins the group whose title equals its
	 * MyDateUtils.getUKDate_NoYear string.
	 */
	private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false,
				17543, new Class[]{List.class}, LinkedHashMap.class);
		if (result.isSupported) {
			return (LinkedHashMap<String, List<TrainPalJourneysModel>>) result.result;
		}
		//拷贝一份新的列表，防止造成数据的混乱
		List<TrainPalJourneysModel> tempList = new ArrayList<>();
		tempList.addAll(list);

		List<String> titleList = getTitleList(tempList);

		LinkedHashMap<String, List<TrainPalJourneysModel>> newMap = new LinkedHashMap<>();

		for (int i = 0; i < titleList.size(); i++) {
			List<TrainPalJourneysModel> sectionList = new ArrayList<>();//装一个时间组别的数据
			for (int j = 0; j < tempList.size(); j++) {
				TrainPalJourneysModel model = tempList.get(j);
				String departureDate = MyDateUtils.getUKDate_NoYear(model.getDepartureDate());

				if (titleList.get(i).equals(departureDate)) {
					sectionList.add(model);
				}
			}
			// The key is recomputed from the group's first row and gives the same string as the
			// title it matched.
			String key = MyDateUtils.getUKDate_NoYear(sectionList.get(0).getDepartureDate());
			newMap.put(key, sectionList);
		}
		return newMap;
	}

	/**
	 * Formats each row's departure date with MyDateUtils.getUKDate_NoYear and passes the strings,
	 * in row order, to ListSortUtil.removeDuplicateWithOrder. The result sets the group order in
	 * sectionTrainList.
	 */
	private List<String> getTitleList(List<TrainPalJourneysModel> list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false,
				17542, new Class[]{List.class}, List.class);
		if (result.isSupported) {
			return (List<String>) result.result;
		}
		List<TrainPalJourneysModel> tempList = new ArrayList<>();
		tempList.addAll(list);

		List<String> tempTitleList = new ArrayList<>();
		for (int i = 0; i < tempList.size(); i++) {
			String departureDate = MyDateUtils.getUKDate_NoYear(tempList.get(i).getDepartureDate());
			tempTitleList.add(departureDate);
		}
		List<String> titleList = ListSortUtil.getInstance().removeDuplicateWithOrder(tempTitleList);
		return titleList;
	}

	/**
	 * Hides the outbound header row and shows the date row with the first row's departure date, so
	 * mTrainList must be non-empty; setData checks this. The label beside the date depends on
	 * single_or_return.
	 */
	private void setTop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17496, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		mLlTopOutBound.setVisibility(View.GONE);
		mLlTopDateLayout.setVisibility(View.VISIBLE);
		String topDate = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
		mTvTopDate.setText(topDate);
		if (single_or_return == 1) {
			mTvTopFromText.setText(TPI18nUtil.getString(2131767335));
		} else {
			mTvTopFromText.setText(TPI18nUtil.getString(2131766704));
		}
	}

	/**
	 * Shows the server warning text in the second reminder view, in a fixed colour, only when the
	 * warning level equals Constants.SERVICE_WARN_LEVEL_EXCEPTION. Any other level hides the view.
	 */
	private void setReminderView2() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17520, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		TrainPalSearchListDataModel responseDataModel = trainPalSearchResponseModel.getData();
		if (responseDataModel.getServiceWarnLevel() == Constants.SERVICE_WARN_LEVEL_EXCEPTION) {

			layout_reminder_view_2.setVisibility(View.VISIBLE);
			String errorMsg = responseDataModel.getServiceWarnMsg();
			reminder_view_2.setText(errorMsg)
					.setTextColor(CommonUtils.getResColor(2131034422));
		} else {
			layout_reminder_view_2.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a new adapter on each successful search, bound to the current mTrainList object, and
	 * installs its data model through updateAdapter. A row click passes the adapter position to
	 * setOnItemClick, which reads mTrainList at that index. Header and footer clicks page backward
	 * and forward.
	 */
	private void setRecyclerView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17521, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mTrainRecyclerView.setLayoutManager(manager);
		mTrainListAdapter = new TPHighChangeListAdapter(2131427917,
				mTrainList);
		mTrainListAdapter.setHasStableIds(true);
		mTrainListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		mTrainRecyclerView.setAdapter(mTrainListAdapter);

		updateAdapter();

		mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)},
						this, changeQuickRedirect, false, 17624,
						new Class[]{BaseQuickAdapter.class, View.class, int.class},
						Void.TYPE).isSupported) {
					return;
				}
				setOnItemClick(position);
			}
		});

		//头部/尾部点击时翻页
		mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {
			@Override
			public void onHeaderClick(TrainPalJourneysModel model) {
				if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17598,
						new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
					return;
				}
				onPrevious();
			}

			@Override
			public void onFooterClick(TrainPalJourneysModel model) {
				if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17599,
						new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
					return;
				}
				onNext();
			}
		});
	}

	/**
	 * Inflates a paging row. Type 2 gives a header tagged HEAD that shows both divider views and
	 * calls onPrevious. Type 3 gives a footer tagged FOOT that hides the top view, has a 10 dp
	 * bottom margin and calls onNext. Any other type returns the plain inflated view with no tag,
	 * text or listener.
	 */
	private View getHeaderOrFooterView(int type) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect,
				false, 17533, new Class[]{int.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		View view = View.inflate(mContext, 2131428335, null);
		TextView tvText = view.findViewById(2131233960);
		View topView = view.findViewById(2131234442);
		View bottomView = view.findViewById(2131234429);
		if (2 == type) {
			topView.setVisibility(View.VISIBLE);
			bottomView.setVisibility(View.VISIBLE);
			view.setTag("HEAD");
			tvText.setText(TPI18nUtil.getString(2131766272));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17604,
							new Class[]{View.class}, Void.TYPE).isSupported) {
						UbtCollectUtils.collectClick(v);
						return;
					}
					onPrevious();
					UbtCollectUtils.collectClick(v);
				}
			});
		} else if (3 == type) {
			topView.setVisibility(View.GONE);
			bottomView.setVisibility(View.VISIBLE);
			ViewUtils.setMargins(bottomView, 0, 0, 0, DisplayUtils.dp2px(mContext, 10.0F));
			view.setTag("FOOT");
			tvText.setText(TPI18nUtil.getString(2131767296));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17605,
							new Class[]{View.class}, Void.TYPE).isSupported) {
						UbtCollectUtils.collectClick(v);
						return;
					}
					onNext();
					UbtCollectUtils.collectClick(v);
				}
			});
		}
		return view;
	}

	/**
	 * The ticket price is the journey's totalPrice parsed as a double, and the booking price is
	 * 0.0. totalPrice must hold numeric text: Double.parseDouble throws NullPointerException on
	 * null and NumberFormatException on other text.
	 */
	private TrainBookPriceModel getTrainBookModel(TrainPalJourneysModel model) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
				17500, new Class[]{TrainPalJourneysModel.class}, TrainBookPriceModel.class);
		if (result.isSupported) {
			return (TrainBookPriceModel) result.result;
		}
		TrainBookPriceModel bookPriceModel = new TrainBookPriceModel();
		bookPriceModel.setTicketPrice(Double.parseDouble(model.getTotalPrice()));
		bookPriceModel.setBookingPrice(0.0);
		return bookPriceModel;
	}

	/**
	 * Copies the fare difference, change fee and unit change fee from the create-order response
	 * data and flags the exchange as a high change. The response must carry data.
	 */
	private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel responseModel) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect,
				false, 17501, new Class[]{TrainPalCreateOrderResponseModel.class}, TPPaymentExchangeModel.class);
		if (result.isSupported) {
			return (TPPaymentExchangeModel) result.result;
		}
		TPPaymentExchangeModel exchangeModel = new TPPaymentExchangeModel();
		exchangeModel.setFareDifference(responseModel.getData().getFareDifference());
		exchangeModel.setExchangeFee(responseModel.getData().getChangeFee());
		exchangeModel.setUnitPriceOfChangeFee(responseModel.getData().getUnitPriceOfChangeFee());
		exchangeModel.setHighExchange(true);
		return exchangeModel;
	}

	/**
	 * Sorts the journey's own ticket list in place with TrainTicketsPrice2Comparator and returns
	 * its first ticket, so the journey's ticket order changes as a side effect. A null or empty
	 * list gives a new empty ticket model.
	 */
	private TrainPalTicketsModel getSingleCheapestFare(TrainPalJourneysModel model) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
				17524, new Class[]{TrainPalJourneysModel.class}, TrainPalTicketsModel.class);
		if (result.isSupported) {
			return (TrainPalTicketsModel) result.result;
		}
		TrainPalTicketsModel cheapestTicket = new TrainPalTicketsModel();
		List<TrainPalTicketsModel> tickets = model.getTickets();
		TrainTicketsPrice2Comparator comparator = new TrainTicketsPrice2Comparator();
		if (!CommonUtils.isEmptyOrNull(tickets)) {
			Collections.sort(tickets, comparator);
			cheapestTicket = tickets.get(0);
		}
		return cheapestTicket;
	}

	/**
	 * Builds the payment helper for a single journey from the journey, its first fare after
	 * sorting, and the passenger counts, email and ticketing option of the order being changed. It
	 * also adds the list id, a book price and the exchange model. Then it shows loading and
	 * requests payment info for the response's placeID as order type 1 of the GB_TRAIN business
	 * type. The callback stops loading, attaches the returned extension model and calls
	 * TPBusObjectHelper.callManagerPay.
	 */
	private void setSingleParamers(TrainPalJourneysModel model, TrainPalCreateOrderResponseModel responseModel) {
		if (PatchProxy.proxy(new Object[]{model, responseModel}, this, changeQuickRedirect, false,
				17499, new Class[]{TrainPalJourneysModel.class, TrainPalCreateOrderResponseModel.class},
				Void.TYPE).isSupported) {
			return;
		}
		TrainPalOrderDetailModel orderDetailModel = localOutboundModel.getChangeCommonModel()
				.getOrderDetailModel();
		TrainPalOrderJourneyModel outBoundJourny = orderDetailModel.getOutwardJourney();

		TPUKPaymentHelperModel helperModel = new TPUKPaymentHelperModel();
		helperModel.setOutwardJourneyModel(model);
		helperModel.setOutTicket(getSingleCheapestFare(model));
		helperModel.setCreateOrderResponseModel(responseModel);
		helperModel.setEmail(orderDetailModel.getEmail());
		helperModel.setSenior(outBoundJourny.getSeniorCount());
		helperModel.setAdult(outBoundJourny.getAdultCount());
		helperModel.setChild(outBoundJourny.getChildrenCount());
		helperModel.setTicketingOption(orderDetailModel.getTicketingOption());
		helperModel.setListID(trainPalSearchResponseModel.getData().getListID());

		helperModel.setTrainBookPriceModel(getTrainBookModel(model));
		helperModel.setPaymentExchangeModel(getExchangeModel(responseModel));

		TPPaymentCheckInfoRequestModel paymentCheckInfoRequestModel = new TPPaymentCheckInfoRequestModel();
		TPPaymentCheckInfoRequestDataModel paymentCheckInfoRequestDataModel = new TPPaymentCheckInfoRequestDataModel();

		TPPaymentCheckOrderInfoModel orderInfoModel = new TPPaymentCheckOrderInfoModel();
		orderInfoModel.setOrderType(1);
		orderInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
		orderInfoModel.setOrderId(responseModel.getData().getPlaceID());

		paymentCheckInfoRequestDataModel.setOrderInfo(orderInfoModel);

		//把内容写入请求model中
		paymentCheckInfoRequestModel.setData(paymentCheckInfoRequestDataModel);

		//发起请求
		StartLoading("");
		TPPaymentUtils.getCheckPaymentInfo(paymentCheckInfoRequestModel,
				new OnCheckPaymentInfoListener() {
					@Override
					public void onCheckPaymentInfo(TPPaymentExtensionModel model) {
						if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
								17612, new Class[]{TPPaymentExtensionModel.class}, Void.TYPE)
								.isSupported) {
							return;
						}
						StopLoading();
						helperModel.setExtensionModel(model);
						TPBusObjectHelper.callManagerPay(helperModel);
					}
				});
	}

	/**
	 * Booking path for a plain single journey. It packs the search request, the journey with its
	 * own listID, and the response's split ticket level and currency, then opens the booking page
	 * with getChangeOriginPrice.
	 */
	private void setSingleParamers(TrainPalJourneysModel model) {
		if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17523,
				new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
			return;
		}
		String outId = model.getID();

		TrainUkLocalBookModel bookModel = new TrainUkLocalBookModel();
		bookModel.setSearchListRequestModel(searchListResquestModel);
		bookModel.setOutwardJourneyID(outId);
		bookModel.setListID(model.listID);
		bookModel.setOutwardJourney(model);
		bookModel.setSplitTicketLevel(trainPalSearchResponseModel.getData().getSplitTicketLevel());
		bookModel.setCurrency(trainPalSearchResponseModel.getData().getCurrency());

		RouterHelper.goToHighChangeBook(bookModel,getChangeOriginPrice());
	}

	private void setSplitParameters(TrainPalJourneysModel outModel) {
	}

	/**
	 * Packs what the inbound page needs: stations, dates, the search request and response, the
	 * outward journey with its plain source journey, the shown rows and the change model.
	 * getSourcePosition gives -1 and getSplitOriginalJourneyModel gives null when the journey has
	 * no source match or no solution. The out price is getOutwardPrices() at position; that list
	 * holds one price per allTrainList entry in its order, and the call also rebuilds
	 * showingModels.
	 */
	private void setReturnParamers(TrainPalJourneysModel model, int position) {
		if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false, 17502, new Class[]{TrainPalJourneysModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		TPLocalHighChangeInboundModel inboundModel = new TPLocalHighChangeInboundModel();
		inboundModel.setStationModel_from(stationModel_from);
		inboundModel.setStationModel_to(stationModel_to);
		inboundModel.setSearchType(single_or_return);
		inboundModel.setRequestModel(searchListResquestModel);
		inboundModel.setResponseModel(trainPalSearchResponseModel);
		inboundModel.setOutBoundDate(model.getDepartureDate());
		inboundModel.setReturningDate(returningDate);
		inboundModel.setPosition(getSourcePosition(model));
		inboundModel.setDepartureTime(model.getDepartureTime());
		inboundModel.setArrivalTime(model.getArrivalTime());
		inboundModel.setOutwardShowList(mTrainList);

		//记录细分后折返的数据
		inboundModel.setSplitSearchID(inwardSplitSearchID);
		inboundModel.setOutwardJourney(model);
		inboundModel.setOriginalOutwardJourney(getSplitOriginalJourneyModel(model));
		inboundModel.setOutTotalPrice(getOutwardPrices().get(position));
		inboundModel.setChangeCommonModel(localOutboundModel.getChangeCommonModel());
		inboundModel.setChangeType(localOutboundModel.getChangeType());
		RouterHelper.goToHighChangeInbound(inboundModel);
	}

	/**
	 * Return searches go to the inbound page. For single searches, a split row is only logged and
	 * opens nothing here, while a plain row opens booking.
	 */
	private void setOnItemClick(int position) {
		if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17522,
				new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		List<TrainPalJourneysModel> list = mTrainList;
		TrainPalJourneysModel model = list.get(position);
		ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "OnItemClick");

		if (1 == single_or_return) {
			setReturnParamers(model, position);
		} else {
			ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "OnItemClick", "Normal");

			if (isSplit(model)) {
				ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "OnItemClick", "isSplit");
			} else {
				ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "OnItemClick", "isNormalSingle");
				setSingleParamers(model);
			}
		}
	}

	/**
	 * True only when the journey has a solution model whose changeType is SameTrain or
	 * TransferTrain, ignoring case.
	 */
	private boolean isSplit(TrainPalJourneysModel model) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
				17552, new Class[]{TrainPalJourneysModel.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		TrainSplitSolutionModel solutionModel = model.getSolutionModel();

		boolean isSameTrain = false;
		boolean isTransferTrain = false;

		if (solutionModel != null && "SameTrain"
				.equalsIgnoreCase(solutionModel.getChangeType())) {
			isSameTrain = true;
		}

		if (solutionModel != null && "TransferTrain"
				.equalsIgnoreCase(solutionModel.getChangeType())) {
			isTransferTrain = true;
		}

		if (isSameTrain || isTransferTrain) {
			return true;
		}
		return false;
	}


	/**
	 * 找到与solution车次同ID的原始车次（没有solutionModel）
	 */
	private TrainPalJourneysModel getSplitOriginalJourneyModel(TrainPalJourneysModel model) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
				17504, new Class[]{TrainPalJourneysModel.class}, TrainPalJourneysModel.class);
		if (result.isSupported) {
			return (TrainPalJourneysModel) result.result;
		}
		// Returns the first allTrainList row that has no solution model and the same ID, ignoring
		// case. A journey without a solution model gives null, and so does a split row whose
		// source row is no longer in allTrainList.
		if (model.getSolutionModel() != null) {
			for (int i = 0; i < allTrainList.size(); i++) {
				TrainPalJourneysModel journeysModel = allTrainList.get(i);
				if (journeysModel.getSolutionModel() == null) { //没有solutionModel的即为原始数据
					if (journeysModel.getID().equalsIgnoreCase(model.getID())) {
						return journeysModel;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 看当前solution数据在原先的列表中位置，给折返时动态判断
	 */
	private int getSourcePosition(TrainPalJourneysModel model) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
				17503, new Class[]{TrainPalJourneysModel.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Example: with source IDs a, B, c, a journey with ID b gives 1, and an ID not in the list
		// gives -1. Only the first match counts.
		int i = -1;
		for (int j = 0; j < sourceTrainList.size(); j++) {
			TrainPalJourneysModel tempModel = sourceTrainList.get(j);
			if (tempModel.getID().equalsIgnoreCase(model.getID())) {
				i = j;
				break;
			}
		}
		return i;
	}


	/**
	 * Stores return-search split parameters on the shared search request data: the selected
	 * outward ID and the pairings from getParamList. Later list and paging requests also carry
	 * that data. It then asks for a new split search id, sending the empty model from
	 * getIndexSearchListRequestDataModel as the body. Success with data updates
	 * inwardSplitSearchID, and either outcome stops loading and opens the inbound page.
	 */
	private void requestRefreshSplitSearchID(TrainPalJourneysModel model, int position) {
		if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false, 17526, new Class[]{TrainPalJourneysModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		StartLoading("");
		TrainSplitParamModel splitParamModel = new TrainSplitParamModel();
		splitParamModel.setReturnSearch(true);
		splitParamModel.setSelectedOutwardJourneyID(model.getID());
		splitParamModel.setParamList(getParamList(model));
		searchListRequestDataModel.setSplitParam(splitParamModel);

		TPRefreshSearchIDRequestModel requestModel = new TPRefreshSearchIDRequestModel();
		requestModel.setData(getIndexSearchListRequestDataModel());

		TrainService.getInstance().requestRefreshSplitSearchID(mContext,
				"uk/api/v1/splitTicket/refreshProgressiveSearchID", requestModel,
				new CallBack<TPRefreshSearchIDResponseModel>() {

					@Override
					public void onSuccess(String url, TPRefreshSearchIDResponseModel responseModel) {
						if (PatchProxy.proxy(new Object[]{url, responseModel}, this, changeQuickRedirect, false, 17600, new Class[]{String.class, TPRefreshSearchIDResponseModel.class}, Void.TYPE).isSupported) {
							return;
						}
						StopLoading();
						if (responseModel != null && responseModel.getData() != null) {
							TPRefreshSearchIDResponseDataModel dataModel = responseModel.getData();
							inwardSplitSearchID = dataModel.getSplitSearchID();

						}
						setReturnParamers(model,position);
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						if (PatchProxy.proxy(new Object[]{errorCode, errorMessage}, this, changeQuickRedirect, false, 17601, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
							return;
						}
						StopLoading();
						setReturnParamers(model, position);
					}
				});
	}

	/**
	 * Returns a new TrainPalSearchListRequestDataModel with no fields set here.
	 */
	private TrainPalSearchListRequestDataModel getIndexSearchListRequestDataModel() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17527,
				new Class[0], TrainPalSearchListRequestDataModel.class);
		if (result.isSupported) {
			return (TrainPalSearchListRequestDataModel) result.result;
		}
		TrainPalSearchListRequestDataModel model = new TrainPalSearchListRequestDataModel();
		return model;
	}

	/**
	 * A split row is replaced by its source journey, found with getSourcePosition. That journey
	 * must exist in sourceTrainList, since index -1 would throw. Each inward combination from
	 * getInwardPrices becomes one entry holding the outward and inward journey IDs and fare IDs.
	 */
	private List<TrainParamListModel> getParamList(TrainPalJourneysModel model) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
				17528, new Class[]{TrainPalJourneysModel.class}, List.class);
		if (result.isSupported) {
			return (List<TrainParamListModel>) result.result;
		}
		TrainPalJourneysModel newModel = model;
		if (isSplit(model)) {
			newModel = sourceTrainList.get(getSourcePosition(model));
		}

		List<TrainParamListModel> list = new ArrayList<>();
		List<MyTicketInfoModel> listMyTicketInfoModel = getInwardPrices(newModel);
		for (int i = 0; i < listMyTicketInfoModel.size(); i++) {
			MyTicketInfoModel infoModel = listMyTicketInfoModel.get(i);
			TrainParamListModel trainParamListModel = new TrainParamListModel();
			trainParamListModel.setOutwardJourneyID(infoModel.getOutward().getID());
			trainParamListModel.setOutwardFareID(infoModel.getOutTicket().getFareID());
			trainParamListModel.setInwardFareID(infoModel.getInTicket().getFareID());
			trainParamListModel.setInwardJourneyID(infoModel.getInward().getID());
			list.add(trainParamListModel);
		}
		return list;
	}

	/**
	 * 获取第一个ID的出发时间
	 */
	private String getFirstItemDepartureTime() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17514,
				new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Reads the response's first outward journey, so split rows never move this bound. An
		// empty list gives an empty string.
		String firstItemDepartureTime = "";
		if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
			firstItemDepartureTime = sourceTrainList.get(0).getDepartureDate();
		}
		return firstItemDepartureTime;
	}

	/**
	 * 获取最后一个ID的出发时间
	 */
	private String getLastItemDepartureTime() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17513,
				new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Same rule as getFirstItemDepartureTime, applied to the last outward journey.
		String firstItemDepartureTime = "";
		if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
			firstItemDepartureTime = sourceTrainList.get(sourceTrainList.size() - 1)
					.getDepartureDate();
		}
		return firstItemDepartureTime;
	}

	/**
	 * 获取solutionList的数据
	 */
	private List<String> getSolutionIDList() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17515,
				new Class[0], List.class);
		if (result.isSupported) {
			return (List<String>) result.result;
		}
		// Collects the non-empty solution IDs of the split rows now in allTrainList, in list
		// order. requestListSplit sends them with each poll.
		List<String> solutionIDList = new ArrayList<>();
		if (!CommonUtils.isEmptyOrNull(allTrainList)) {
			for (int i = 0; i < allTrainList.size(); i++) {
				TrainSplitSolutionModel solutionModel = allTrainList.get(i).getSolutionModel();
				if (solutionModel != null && !CommonUtils.isEmptyOrNull(solutionModel.getSolutionID())) {
					solutionIDList.add(solutionModel.getSolutionID());
				}
			}
		}
		return solutionIDList;
	}


	/**
	 * Needs a split poll answer that has data, and a split row. It reads listID and splitSearchID
	 * from listSplitResponseModel and the solution ID from the row.
	 */
	private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(
			TrainPalJourneysModel model) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
				17525, new Class[]{TrainPalJourneysModel.class}, TPListSplitDetailsRequestDataModel.class);
		if (result.isSupported) {
			return (TPListSplitDetailsRequestDataModel) result.result;
		}
		TPListSplitDetailsRequestDataModel dataModel = new TPListSplitDetailsRequestDataModel();
		dataModel.setListID(listSplitResponseModel.getData().getListID());
		dataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
		dataModel.setSolutionID(model.getSolutionModel().getSolutionID());
		return dataModel;
	}

	/**
	 * Shows loading and asks for the split details of one solution. Answers that arrive after the
	 * page starts finishing are ignored. A response with split ticket data counts as found. A null
	 * response, missing data or empty data gives the generic error text, and a failure passes on
	 * the server message.
	 */
	private void onListSplitDetail(TrainPalJourneysModel model, int position) {
		if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false, 17516, new Class[]{TrainPalJourneysModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		//加载动画
		StartLoading("");
		TPListSplitDetailsRequestModel requestModel = new TPListSplitDetailsRequestModel();

		requestModel.setData(setListSplitDetailsRequestDataModel(model));
		TrainService.getInstance().requestListSplitDetails(mContext,
				"uk/api/v1/splitTicket/progressiveGetResultDetail", requestModel, new CallBack<TrainSplitResponseModel>() {

					@Override
					public void onSuccess(String url, TrainSplitResponseModel responseModel) {
						if (PatchProxy.proxy(new Object[]{url, responseModel}, this, changeQuickRedirect, false, 17620, new Class[]{String.class, TrainSplitResponseModel.class}, Void.TYPE).isSupported) {
							return;
						}
						if (isFinishing()) {
							return;
						}
						//隐藏加载动画
						StopLoading();
						listSplitDetailsResponseModel = responseModel;
						if (listSplitDetailsResponseModel == null ||listSplitDetailsResponseModel.getData() == null ||  CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData())) {
							isHasSplitDetails(model, position, false, TPI18nUtil.getString(2131766345));
						} else {
							isHasSplitDetails(model, position, true, null);
						}
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						if (PatchProxy.proxy(new Object[]{errorCode, errorMessage}, this, changeQuickRedirect, false, 17621, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
							return;
						}
						if (isFinishing()) {
							return;
						}
						//隐藏加载动画
						StopLoading();
						isHasSplitDetails(model, position, false, errorMessage);
					}
				});
	}

	/**
	 * true hands the row to setSplitParameters; false offers to remove it with the given message.
	 */
	private void isHasSplitDetails(TrainPalJourneysModel model, int position, boolean flag, String errorMessage) {
		if (PatchProxy.proxy(new Object[]{model, new Integer(position), new Byte(flag?(byte) 1:(byte)0), errorMessage}, this, changeQuickRedirect, false, 17517, new Class[]{TrainPalJourneysModel.class, Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (flag) {
			setSplitParameters(model);
		} else {
			showRemoveJourneyDialog(model, position, errorMessage);
		}
	}

	/**
	 * Only a positive button is set. Pressing it logs the action, removes the row from
	 * allTrainList (the first equal element) and rebuilds the shown rows through updateChangeData.
	 */
	private void showRemoveJourneyDialog(TrainPalJourneysModel model, int position, String message) {
		if (PatchProxy.proxy(new Object[]{model, new Integer(position), message}, this, changeQuickRedirect, false, 17518,
				new Class[]{TrainPalJourneysModel.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
			return;
		}
		ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "removeJourney", "OnListSplitItemClick");

		TPDialogConfig tpDialogConfig = new TPDialogConfig();
		tpDialogConfig.setMessage(message)
				.setTextPositive(TPI18nUtil.getString(2131765937))
				.setTextPositiveListener(new TPDialogButtonListener() {
					@Override
					public void onClick() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17623, new Class[0], Void.TYPE).isSupported) {
							return;
						}
						ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "removeJourney", "OK");

						allTrainList.remove(model);
						updateChangeData();
					}
				});

		TPDialogHelper.showTPDialogWithConfig(mContext, tpDialogConfig);
	}

	/**
	 * Needs the adapter. Writes a new cheapest value into the adapter's current data model. Return
	 * searches take it from getOutwardPrices through getReturnOutCheapestPrice, which also
	 * rebuilds showingModels. Single searches use getSingleOutCheapestPrice on list.
	 */
	private void notifyCheapest(List<TrainPalJourneysModel> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17511, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		TPListDataModel dataModel = mTrainListAdapter.getListDataModel();
		if (single_or_return == 1) {
			dataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));
		} else {
			dataModel.setCheapest(getSingleOutCheapestPrice(list));
		}
		mTrainListAdapter.setData(dataModel);
		mTrainListAdapter.notifyDataSetChanged();
	}

	/**
	 * Decides whether to poll split results again. Another poll is needed on the first poll of a
	 * search, or when the last answer's data reports isContinue. Otherwise the bar is restarted
	 * with isCompleted true, which goes straight to stopProgress and fills it to MAX, and then the
	 * bar is hidden.
	 */
	private void onListSplit() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17509, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		boolean isHasMore = listSplitResponseModel != null && listSplitResponseModel.getData() != null
				&& listSplitResponseModel.getData().isContinue();

		if (!isFirstSplit && !isHasMore) {
			startProgressProcess(true);
			hideProgressBar();
		} else {
			showProgressBar();
			// The first poll is posted with no delay and later ones 2000 ms apart. startListID is
			// read when this runnable is built, which is when the poll is scheduled.
			new Handler().postDelayed(new Runnable() {
				//首次立即请求，之后间隔2s请求
				final String startListID = TPHighChangeOutboundActivity.this.listID;

				@Override
				public void run() {
					if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17616, new Class[0], Void.TYPE).isSupported) {
						return;
					}
					if (startListID.equalsIgnoreCase(TPHighChangeOutboundActivity.this.listID)) { // 列表已刷新则不再请求
						requestListSplit();
					}
				}
			}, isFirstSplit ? 0 : 2000);
		}
	}

	/**
	 * 二合一数据构建
	 */
	private void requestListSplit() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17510, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Sends one split poll. It carries the list id and split search id from the search
		// response, the solution IDs already shown, the first and last direct departure times, and
		// the cheapest source price.
		TPListSplitRequestDataModel dataModel = new TPListSplitRequestDataModel();
		dataModel.setListID(trainPalSearchResponseModel.getData().getListID());
		dataModel.setSplitSearchID(trainPalSearchResponseModel.getData().getSplitSearchID());
		dataModel.setSolutionIDList(getSolutionIDList());
		dataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
		dataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
		dataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList)); //当前页面的最小值

		TPListSplitRequestModel requestModel = new TPListSplitRequestModel();
		requestModel.setData(dataModel);
		TrainService.getInstance().requestListSplit(mContext,
				"uk/api/v1/splitTicket/progressiveGetResult", requestModel, new CallBack<TPListSplitResponseModel>() {

					@Override
					public void onSuccess(String url, TPListSplitResponseModel model) {

						if (PatchProxy.proxy(new Object[]{url, model}, this, changeQuickRedirect, false, 17617, new Class[]{String.class, TPListSplitResponseModel.class}, Void.TYPE).isSupported) {
							return;
						}
						if (isFinishing()) {
							return;
						}
						// Only the first answer after a new search finds isFirstSplit true. An
						// answer without data refreshes the cheapest mark and ends polling. An
						// answer for another listID is dropped, which also ends polling. An answer
						// for this search is merged, and onListSplit decides on the next poll.
						isFirstSplit = false;
						if (model == null || model.getData() == null) {
							notifyCheapest(allTrainList);
						} else {
							if (isSameSearch(model)) {
								listSplitResponseModel = model;
								getAllTrainList(model);
								onListSplit();
							}
						}
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						if (PatchProxy.proxy(new Object[]{errorCode, errorMessage}, this, changeQuickRedirect, false, 17618, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
							return;
						}
						if (isFinishing()) {
							return;
						}
						// A failed poll ends the chain: the cheapest mark is refreshed, and the
						// bar is stopped and hidden.
						notifyCheapest(allTrainList);
						hideLoading();
					}
				});
	}

	/**
	 * True only when both ids are non-empty and equal ignoring case. Example: L1 and l1 give true,
	 * and an empty current listID gives false for any answer. model.getData() must be non-null;
	 * requestListSplit checks this first.
	 */
	private boolean isSameSearch(TPListSplitResponseModel model) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
				17512, new Class[]{TPListSplitResponseModel.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		String modelList = model.getData().getListID();
		boolean result;
		if (CommonUtils.isEmptyOrNull(listID) || CommonUtils.isEmptyOrNull(modelList) || !listID.equalsIgnoreCase(modelList)) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 获取列表中可用车次的最低总价
	 */
	private double getCheapestPrice(List<TrainPalJourneysModel> list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false,
				17536, new Class[]{List.class}, Double.TYPE);
		if (result.isSupported) {
			return (Double) result.result;
		}
		// Only non-null, enabled journeys with non-empty totalPrice count. Example: 20.0, 15.5
		// (disabled) and 18 give 18.0. No qualifying journey gives 0.0. Price text must parse as a
		// double.
		double min = 0.0;
		List<Double> ticketPrices = new ArrayList<>();
		ticketPrices.clear();
		if (!CommonUtils.isEmptyOrNull(list)) {
			for (int i = 0; i < list.size(); i++) {
				TrainPalJourneysModel model = list.get(i);
				if (model != null && !StringUtil.emptyOrNull(model.getTotalPrice())
						&& model.isEnabled()) {
					ticketPrices.add(Double.parseDouble(model.getTotalPrice()));
				}
			}

			if (ticketPrices.size() > 0) {
				double max = Collections.max(ticketPrices);
				min = Collections.min(ticketPrices);
			}
		}
		return min;
	}

	/**
	 * Each enabled journey's totalPrice goes through getChangeDiffFee and filterLowPrice. A result
	 * of exactly 100000.0 is skipped, but larger ones stay. Example: 50 and 42 give 42, while 50
	 * and 50 give -1. A single priced journey also gives -1, since its max equals its min. No
	 * counted price gives 0.0.
	 */
	private double getSingleOutCheapestPrice(List<TrainPalJourneysModel> list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false,
				17538, new Class[]{List.class}, Double.TYPE);
		if (result.isSupported) {
			return (Double) result.result;
		}
		double max = 0.0;
		double min = 0.0;
		List<Double> ticketPrices = new ArrayList<>();
		ticketPrices.clear();
		if (!CommonUtils.isEmptyOrNull(list)) {
			for (int i = 0; i < list.size(); i++) {
				TrainPalJourneysModel model = list.get(i);
				if (model != null && !StringUtil.emptyOrNull(model.getTotalPrice())
						&& model.isEnabled() && 100000.0 != filterLowPrice(getChangeDiffFee(Double.parseDouble(model.getTotalPrice())))) {
					ticketPrices.add(filterLowPrice(getChangeDiffFee(Double.parseDouble(model.getTotalPrice()))));
				}
			}

			if (ticketPrices.size() > 0) {
				max = Collections.max(ticketPrices);
				min = Collections.min(ticketPrices);
				//所有价格相同时不标记最低价
				if (max == min) {
					min = -1;
				}
			}
		}
		return min;
	}

	/**
	 * Pages backward from the first source journey. Example: if it departs 08:15 and arrives
	 * 09:40, the request asks to arrive by 09:39 with no depart-by bound, and the page round
	 * records 09:39 and 08:14 with outPageUp true. An empty departure date sends nothing, and any
	 * exception before the request is swallowed, leaving the page as it is.
	 */
	private void onPrevious() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17534, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "headView");
		if (sourceTrainList != null && sourceTrainList.size() > 0) {
			try {
				String arrivesDate = sourceTrainList.get(0).getArrivalDate();
				String departureDate = sourceTrainList.get(0).getDepartureDate();

				if (StringUtil.emptyOrNull(departureDate)) {
					return;
				}

				//都需要减1min,才能筛选掉同一分钟的数据
				long afterMills = MyDateUtils.getMillsByDateStr(arrivesDate);
				long beforeMills = afterMills - 60000L;
				String tempArrivesDate = MyDateUtils.getDateByMills(beforeMills);

				long afterMills2 = MyDateUtils.getMillsByDateStr(departureDate);
				long beforeMills2 = afterMills2 - 60000L;
				String tempDeparturesDate = MyDateUtils.getDateByMills(beforeMills2);

				searchListRequestDataModel.setOutwardArriveBy(tempArrivesDate);
				searchListRequestDataModel.setOutwardDepartBy(null);
				searchListRequestDataModel.setOutwardDepartureDate(generalDate);
				searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
				TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();

				pageRoundModel.setOutPageUp(true);
				pageRoundModel.setRoundType(1 + "");
				pageRoundModel.setOutArriveTime(tempArrivesDate);
				pageRoundModel.setOutDepartTime(tempDeparturesDate);
				searchListRequestDataModel.setPageRound(pageRoundModel);
				searchListResquestModel.setData(searchListRequestDataModel);

				flag = FLAG_HEAD;
				requestTrainList();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Mirror of onPrevious, using the last source journey plus one minute. Example: if it departs
	 * 21:05 and arrives 22:30, the request departs by 21:06 with no arrive-by bound, and the page
	 * round records 22:31 and 21:06 with outPageUp false.
	 */
	private void onNext() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17535, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "footView");

		if (sourceTrainList != null && sourceTrainList.size() > 0) {
			try {
				String arrivesDate = sourceTrainList.get(sourceTrainList.size() - 1)
						.getArrivalDate();
				String departureDate = sourceTrainList.get(sourceTrainList.size() - 1)
						.getDepartureDate();

				if (StringUtil.emptyOrNull(departureDate)) {
					return;
				}

				//都需要加1min,才能筛选掉同一分钟的数据
				long afterMills = MyDateUtils.getMillsByDateStr(arrivesDate);
				long beforeMills = afterMills + 60000L;
				String tempArrivesDate = MyDateUtils.getDateByMills(beforeMills);

				long afterMills2 = MyDateUtils.getMillsByDateStr(departureDate);
				long beforeMills2 = afterMills2 + 60000L;
				String tempDeparturesDate = MyDateUtils.getDateByMills(beforeMills2);

				searchListRequestDataModel.setOutwardDepartBy(tempDeparturesDate);
				searchListRequestDataModel.setOutwardArriveBy(null);
				searchListRequestDataModel.setOutwardDepartureDate(generalDate);
				searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
				TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();

				pageRoundModel.setOutPageUp(false);
				pageRoundModel.setRoundType(1 + "");
				pageRoundModel.setOutArriveTime(tempArrivesDate);
				pageRoundModel.setOutDepartTime(tempDeparturesDate);
				searchListRequestDataModel.setPageRound(pageRoundModel);
				searchListResquestModel.setData(searchListRequestDataModel);

				flag = FLAG_FOOT;
				requestTrainList();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 顶部日期跟随第一个可见条目，异常时取第一条
	 */
	private void setScrolledTop(RecyclerView recyclerView) {
		if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 17498,
				new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
			return;
		}
		if (isFinishing()) {
			return;
		}
		String topDate;
		TrainPalJourneysModel model = null;
		// findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid
		// out. get(-1) then throws, and the catch falls back to row 0, which needs a non-empty
		// mTrainList.
		try {
			LinearLayoutManager m = (LinearLayoutManager) recyclerView.getLayoutManager();
			int position = m.findFirstVisibleItemPosition();
			model = mTrainList.get(position);

			topDate = DateUtil.getUKDataFormatBy_YMDStr(model.getDepartureDate());

		} catch (Exception e) {
			topDate = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
		}
		mTvTopDate.setText(topDate);
	}


	/**
	 * Both branches build a fresh TPListDataModel, replace the adapter's data with it and register
	 * the stops listener, so the adapter must already exist.
	 */
	private void updateAdapter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17529, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		if (1 == single_or_return) {
			setReturnOut();
		} else {
			setSingleOut();
		}
	}

	/**
	 * Single-trip data model: cheapest price from allTrainList, shortest duration from mTrainList,
	 * the original price of the part being changed, and the response currency.
	 */
	private void setSingleOut() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17530, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		TPListDataModel dataModel = new TPListDataModel();
		dataModel.setSingle_or_return(single_or_return);
		dataModel.setTag("OUTWARD");
		dataModel.setListErrorInfoListener(this);

		dataModel.setCheapest(getSingleOutCheapestPrice(allTrainList));
		dataModel.setShortestDuration(getShortestDuration());
		dataModel.setChangeOriginPrice(getChangeOriginPrice());
		dataModel.setCurrency(trainPalSearchResponseModel.getData().getCurrency());

		mTrainListAdapter.setData(dataModel);
		mTrainListAdapter.notifyDataSetChanged();

		onClickViewStops();
	}

	/**
	 * Return-trip data model. getOutwardPrices runs twice and rebuilds showingModels each time.
	 * setMyModels reads the field after the second run, so the models match the prices just set.
	 */
	private void setReturnOut() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17531, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		TPListDataModel dataModel = new TPListDataModel();
		dataModel.setSingle_or_return(single_or_return);
		dataModel.setTag("OUTWARD");
		dataModel.setListErrorInfoListener(this);

		dataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));
		dataModel.setShortestDuration(getShortestDuration());
		dataModel.setOutwardPrices(getOutwardPrices());
		dataModel.setMyModels(showingModels);
		dataModel.setCurrency(trainPalSearchResponseModel.getData().getCurrency());

		mTrainListAdapter.setData(dataModel);
		mTrainListAdapter.notifyDataSetChanged();

		onClickViewStops();
	}

	/**
	 * Each stops tap opens the live tracker. It sends a detail request for that row's journey ID
	 * and the row's own listID, asks for live data, and sets enter type 3 and data type 1.
	 */
	private void onClickViewStops() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17532, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		mTrainListAdapter.setOnViewStopsClickListener(new TPHighChangeListAdapter.OnViewStopsClickListener() {
			@Override
			public void onViewStopsClick(TrainPalJourneysModel model, int position) {
				if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this,
						changeQuickRedirect, false, 17603,
						new Class[]{TrainPalJourneysModel.class, int.class}, Void.TYPE).isSupported) {
					return;
				}
				ServiceInfoUtil
						.pushActionControl(TAG, "ViewStops", position + "");
				TrainPalSearchDetailRequestModel requestModel = new TrainPalSearchDetailRequestModel();
				TrainPalSearchDetailRequestDataModel dataModel = new TrainPalSearchDetailRequestDataModel();
				dataModel.setOutwardJourneyID(model.getID());
				dataModel.setListID(model.listID);
				dataModel.setNeedLive(true);
				requestModel.setData(dataModel);
				TPLocalLiveTrackerParamModel paramModel = new TPLocalLiveTrackerParamModel();
				paramModel.setEnterType(3);
				paramModel.setDataType(1);
				paramModel.setSearchDetailRequestModel(requestModel);
				RouterHelper.gotoLiveTracker(paramModel);
			}
		});
	}

	private double getReturnOutCheapestPrice(List<Double> list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false,
				17539, new Class[]{List.class}, Double.TYPE);
		if (result.isSupported) {
			return (Double) result.result;
		}
		// Example: 30.0, 45.0 and 100045.5 drop 100045.5 and give 30.0. Equal prices give -1, and
		// an empty or null list gives 0.0, as does a list where every value is dropped. Exactly
		// 100000.0 is dropped too, along with larger values.
		double min = 0.0;
		if (list != null && list.size() > 0) {
			//对list进行转造处理
			List<Double> tempList = new ArrayList<>();

			for (int i = 0; i < list.size(); i++) {
				double tempDouble = getChangeDiffFee(list.get(i));
				tempList.add(tempDouble);
			}

			//过滤大于等于100000的占位价格
			List<Double> removeList = new ArrayList<>();
			for (int i = 0; i < tempList.size(); i++) {
				double tempValue = tempList.get(i);
				if (tempValue >= 100000) {
					removeList.add(tempValue);
				}
			}
			if (removeList.size() > 0) {
				for (int i = 0; i < removeList.size(); i++) {
					double removeValue = removeList.get(i);
					// removeValue is a double, so it is boxed and List.remove(Object) is chosen,
					// which removes the first equal value. Each removeList entry removes one
					// element, so duplicated values all go.
					tempList.remove(removeValue);
				}
			}

			if (tempList.size() > 0) {
				double max = Collections.max(tempList);
				min = Collections.min(tempList);
				if (max == min) {
					min = -1;
				}
			}
		}
		return min;
	}

	/**
	 * Example: rows lasting 90, 75 and 120 minutes give 75 * 60000 = 4,500,000 ms. All-equal
	 * durations, a single row or an empty list give 0. Durations come from
	 * DateUtil.getMillDuration on each row's departure and arrival.
	 */
	private long getShortestDuration() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17540,
				new Class[0], Long.TYPE);
		if (result.isSupported) {
			return (Long) result.result;
		}
		long min = 0;
		List<Long> durationList = new ArrayList<>();
		if (mTrainList != null && mTrainList.size() > 0) {
			for (int i = 0; i < mTrainList.size(); i++) {
				durationList.add(DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(),
						mTrainList.get(i).getArrivalDate()));
			}
		}

		if (durationList.size() > 0) {
			long max = Collections.max(durationList);
			min = Collections.min(durationList);
			if (max == min) {
				min = 0;
			}
		}
		return min;
	}

	//获取改签差价
	private double getChangeDiffFee(double totalPrice) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(totalPrice)}, this,
				changeQuickRedirect, false, 17537, new Class[]{Double.TYPE}, Double.TYPE);
		if (result.isSupported) {
			return (Double) result.result;
		}
		// Returns 0.0 when the order being changed has no order detail or no price details.
		// Otherwise it returns totalPrice floored at 0.0: 35.0 stays 35.0 and -2.0 becomes 0.0.
		// localOutboundModel must hold a change common model.
		double price = 0.0;
		TrainPalOrderDetailModel orderDetailModel = localOutboundModel.getChangeCommonModel().getOrderDetailModel();
		if (orderDetailModel != null && orderDetailModel.getPriceDetails() != null) {
			price = totalPrice - price;
			if (price < 0) {
				price = 0.0;
			}
		}
		return price;
	}

	/**
	 * 目前原样返回价格
	 */
	private double filterLowPrice(double data) {
		return data;
	}


	/**
	 * Price of the part being changed. Change type 1 takes the order's ticket price, 2 the outward
	 * journey's total and 3 the inward journey's total; any other type gives 0.0. Types 2 and 3
	 * parse text with Double.valueOf, which throws on null or non-numeric text.
	 */
	private double getChangeOriginPrice() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17558,
				new Class[0], Double.TYPE);
		if (result.isSupported) {
			return (Double) result.result;
		}
		double originPrice = 0.0;
		if (localOutboundModel.getChangeType() == 1) {
			originPrice = localOutboundModel.getChangeCommonModel().getOrderDetailModel().getTicketPrice();
		} else if (localOutboundModel.getChangeType() == 2) {
			originPrice = Double.valueOf(localOutboundModel.getChangeCommonModel().getOrderDetailModel().getOutwardJourney().getTotalPrice()).doubleValue();
		} else if (localOutboundModel.getChangeType() == 3) {
			originPrice = Double.valueOf(localOutboundModel.getChangeCommonModel().getOrderDetailModel().getInwardJourney().getTotalPrice()).doubleValue();
		}
		return originPrice;
	}

	/**
	 * 计算每个去程车次的最低往返价格，并记录展示用的票
	 */
	private List<Double> getOutwardPrices() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17557,
				new Class[0], List.class);
		if (result.isSupported) {
			return (List<Double>) result.result;
		}
		// Returns one price per allTrainList journey, in the same order. A split row is priced at
		// its totalPrice. A plain row is priced per fare class, STANDARD and FIRST, and the lower
		// class price wins. A class with no fare counts as 100000.0, so a row with no fare at all
		// gets 100000.0 and adds no showing entry.
		showingModels = new ArrayList<>();
		TrainTicketsPriceComparator trainTicketsPriceComparator = new TrainTicketsPriceComparator();
		TrainTicketsPrice2Comparator trainTicketsPrice2Comparator = new TrainTicketsPrice2Comparator();
		List<TrainPalJourneysModel> DepartureTrains = allTrainList;
		List<TrainPalJourneysModel> ReturnTrains = trainPalSearchResponseModel.getData().getInwardJourneys();
		List<Double> normalOutMinPrice = new ArrayList<>();
		List<Double> firstOutMinPrice = new ArrayList<>();
		List<Double> prices = new ArrayList<>();
		for (int i = 0; i < DepartureTrains.size(); i++) {
			TrainPalJourneysModel goModel = DepartureTrains.get(i);
			if (goModel.getSolutionModel() == null) {
				List<TrainPalTicketsModel> ticketsList = goModel.getTickets();
				// getOutwardFareClassTickets never returns null, so the null checks below always
				// pass and the later loops over these lists are safe.
				List<TrainPalTicketsModel> goNormalList = getOutwardFareClassTickets(ticketsList, "STANDARD");
				List<TrainPalTicketsModel> goFirstList = getOutwardFareClassTickets(ticketsList, "FIRST");
				if (goNormalList != null && goNormalList.size() > 0) {
					Collections.sort(goNormalList, trainTicketsPrice2Comparator);
					goNormalList.get(0).getPrice();
				}
				if (goFirstList != null && goFirstList.size() > 0) {
					Collections.sort(goFirstList, trainTicketsPrice2Comparator);
					goFirstList.get(0).getPrice();
				}
				// Per-class minimum of a non-return outward fare plus a non-return inward fare
				// that reaches the original price, or 0.0 when no pair does.
				double backNormalMinPrice = getInwardAllPageMinPrice(goNormalList, "STANDARD");
				double backFirstMinPrice = getInwardAllPageMinPrice(goFirstList, "FIRST");
				List<Double> normalPrice = new ArrayList<>();
				List<Double> firstPrice = new ArrayList<>();
				List<MyTicketInfoModel> firstList = new ArrayList<>();
				List<MyTicketInfoModel> normalList = new ArrayList<>();

				List<TrainPalTicketsModel> returnNormalTicket = new ArrayList<>();
				// Return fares (fareSrc R) are taken out, then appended once for each inward
				// journey that has a ticket matching them under TicketHelper.isRoundTripTicket.
				// The break only ends the scan of that journey's tickets, so a fare matching two
				// inward journeys appears twice. An R fare with no match is dropped.
				for (int a = 0; a < goNormalList.size(); a++) {
					returnNormalTicket.add(goNormalList.get(a));
				}
				for (int y = 0; y < returnNormalTicket.size(); y++) {
					if (returnNormalTicket.get(y).getFareSrc().equalsIgnoreCase("R")) {
						goNormalList.remove(returnNormalTicket.get(y));
					}
				}
				for (int y = 0; y < returnNormalTicket.size(); y++) {
					for (int n = 0; n < ReturnTrains.size(); n++) {
						List<TrainPalTicketsModel> backTrain = ReturnTrains.get(n).getTickets();
						for (int t = 0; t < backTrain.size(); t++) {
							if (TicketHelper.isRoundTripTicket(backTrain.get(t), returnNormalTicket.get(y))) {
								goNormalList.add(returnNormalTicket.get(y));
								break;
							}
						}
					}
				}
				for (int k = 0; k < goNormalList.size(); k++) {
					TrainPalTicketsModel tempN = goNormalList.get(k);
					MyTicketInfoModel myTicket = new MyTicketInfoModel();
					// An R fare is priced by itself. Every other fare of the class gets the same
					// class minimum from getInwardAllPageMinPrice, after PubFun.doubleWei, so
					// several non-R fares give rows with equal prices.
					double total = filterLowPrice("R".equalsIgnoreCase(tempN.getFareSrc()) ? tempN.getPrice()
							: PubFun.doubleWei(Double.valueOf(backNormalMinPrice)));
					normalPrice.add(Double.valueOf(total));
					myTicket.setName(tempN.getTicketName());
					myTicket.setPrice(total);
					myTicket.setTicketingOptionList(tempN.getTicketingOptionList());
					myTicket.setOutward(goModel);
					myTicket.setOutTicket(tempN);
					normalList.add(myTicket);
				}

				List<TrainPalTicketsModel> returnFirstTicket = new ArrayList<>();
				for (int b = 0; b < goFirstList.size(); b++) {
					returnFirstTicket.add(goFirstList.get(b));
				}
				for (int y = 0; y < returnFirstTicket.size(); y++) {
					if (returnFirstTicket.get(y).getFareSrc().equalsIgnoreCase("R")) {
						goFirstList.remove(returnFirstTicket.get(y));
					}
				}
				for (int y = 0; y < returnFirstTicket.size(); y++) {
					for (int m = 0; m < ReturnTrains.size(); m++) {
						List<TrainPalTicketsModel> backTrain2 = ReturnTrains.get(m).getTickets();
						for (int x = 0; x < backTrain2.size(); x++) {
							if (TicketHelper.isRoundTripTicket(backTrain2.get(x), returnFirstTicket.get(y))) {
								goFirstList.add(returnFirstTicket.get(y));
								break;
							}
						}
					}
				}
				for (int k = 0; k < goFirstList.size(); k++) {
					TrainPalTicketsModel tempF = goFirstList.get(k);
					MyTicketInfoModel myTicket2 = new MyTicketInfoModel();
					double total = filterLowPrice("R".equalsIgnoreCase(tempF.getFareSrc()) ? tempF.getPrice()
							: PubFun.doubleWei(Double.valueOf(backFirstMinPrice)));
					firstPrice.add(Double.valueOf(total));
					myTicket2.setName(tempF.getTicketName());
					myTicket2.setPrice(total);
					myTicket2.setTicketingOptionList(tempF.getTicketingOptionList());
					myTicket2.setOutward(goModel);
					myTicket2.setOutTicket(tempF);
					firstList.add(myTicket2);
				}

				// After sorting with TrainTicketsPriceComparator, the first entry of each class
				// gives that class's price, or 100000.0 when the class has no rows.
				Double normalCheapest = 100000.0;
				if (normalList.size() > 0) {
					Collections.sort(normalList, trainTicketsPriceComparator);
					normalCheapest = normalList.get(0).getPrice();
				}
				Double firstCheapest = 100000.0;
				if (firstList.size() > 0) {
					Collections.min(firstPrice);
					Collections.sort(firstList, trainTicketsPriceComparator);
					firstCheapest = firstList.get(0).getPrice();
				}
				double finalPrice;
				// STANDARD wins ties, and the first entry of the winning class becomes this
				// journey's showing entry.
				if (normalCheapest <= firstCheapest) {
					finalPrice = normalCheapest;
					if (normalList.size() > 0) {
						showingModels.add(normalList.get(0));
					}
				} else {
					finalPrice = firstCheapest;
					if (firstList.size() > 0) {
						showingModels.add(firstList.get(0));
					}
				}
				prices.add(Double.valueOf(finalPrice));
			} else {
				// Split rows skip fare matching. The row's own total is both its price and its
				// showing entry, which is named solutionName and has ticketing option TOD.
				MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
				myTicketInfoModel.setName("solutionName");
				myTicketInfoModel.setPrice(Double.parseDouble(goModel.getTotalPrice()));
				List<String> singleTicketOption = new ArrayList<>();
				singleTicketOption.add("TOD");
				myTicketInfoModel.setTicketingOptionList(singleTicketOption);
				myTicketInfoModel.setOutward(goModel);
				showingModels.add(myTicketInfoModel);
				prices.add(Double.valueOf(Double.parseDouble(goModel.getTotalPrice())));
			}
		}
		return prices;
	}

	/**
	 * 对每个回程车次，取与去程组合后最便宜的票
	 */
	private List<MyTicketInfoModel> getInwardPrices(TrainPalJourneysModel goModel) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{goModel}, this, changeQuickRedirect, false,
				17561, new Class[]{TrainPalJourneysModel.class}, List.class);
		if (result.isSupported) {
			return (List<MyTicketInfoModel>) result.result;
		}
		// Builds at most one showing entry per inward journey of the latest response. goModel must
		// have a ticket list.
		List<Double> prices = new ArrayList<>();
		List<MyTicketInfoModel> showingList = new ArrayList<>();
		TrainTicketsPriceComparator trainTicketsPriceComparator = new TrainTicketsPriceComparator();
		TrainTicketsPrice2Comparator trainTicketsPrice2Comparator = new TrainTicketsPrice2Comparator();
		List<TrainPalTicketsModel> backTicketList = goModel.getTickets();
		List<TrainPalJourneysModel> ReturnTrains = sourceInwardTrainList;
		List<Double> normalInAllPrice = new ArrayList<>();
		List<Double> firstInAllPrice = new ArrayList<>();
		if (ReturnTrains != null && ReturnTrains.size() > 0) {
			for (int i = 0; i < ReturnTrains.size(); i++) {
				TrainPalJourneysModel backETrain = ReturnTrains.get(i);
				List<TrainPalTicketsModel> backTrain = backETrain.getTickets();
				List<TrainPalTicketsModel> normalListT = getOutwardFareClassTickets(backTrain, "STANDARD");
				List<TrainPalTicketsModel> firstListT = getOutwardFareClassTickets(backTrain, "FIRST");
				// First inward fare of each class after sorting with TrainTicketsPrice2Comparator,
				// or 100000.0 when the class is missing.
				double normalCheapest;
				if (normalListT != null && normalListT.size() > 0) {
					Collections.sort(normalListT, trainTicketsPrice2Comparator);
					normalCheapest = normalListT.get(0).getPrice();
				} else {
					normalCheapest = 100000.0;
				}
				double firstCheapest;
				if (firstListT != null && firstListT.size() > 0) {
					Collections.sort(firstListT, trainTicketsPrice2Comparator);
					firstCheapest = firstListT.get(0).getPrice();
				} else {
					firstCheapest = 100000.0;
				}
				// First non-return outward fare of each class. A missing class yields a ticket
				// priced 100000.0, which makes every non-R sum of that class at least 100000.0.
				TrainPalTicketsModel backFirstTicket = getOutwardMinPrice(backTicketList, "FIRST");
				TrainPalTicketsModel backNormalTicket = getOutwardMinPrice(backTicketList, "STANDARD");
				List<Double> normalPrice = new ArrayList<>();
				List<Double> firstPrice = new ArrayList<>();
				List<MyTicketInfoModel> firstList = new ArrayList<>();
				List<MyTicketInfoModel> normalList = new ArrayList<>();

				List<TrainPalTicketsModel> doubleBackTicket = new ArrayList<>();
				for (int j = 0; j < normalListT.size(); j++) {
					doubleBackTicket.add(normalListT.get(j));
				}
				// Inward R fares are removed. Then, for each of them, the first goModel ticket
				// that pairs with it under TicketHelper.isRoundTripTicket is appended, so the list
				// ends with goModel's tickets for those round trips.
				for (int j = 0; j < doubleBackTicket.size(); j++) {
					if (doubleBackTicket.get(j).getFareSrc().equalsIgnoreCase("R")) {
						normalListT.remove(doubleBackTicket.get(j));
					}
				}
				for (int j = 0; j < doubleBackTicket.size(); j++) {
					for (int k = 0; k < goModel.getTickets().size(); k++) {
						if (TicketHelper.isRoundTripTicket(goModel.getTickets().get(k), doubleBackTicket.get(j))) {
							normalListT.add(goModel.getTickets().get(k));
							break;
						}
					}
				}
				for (int j = 0; j < normalListT.size(); j++) {
					TrainPalTicketsModel stdTicket = normalListT.get(j);
					MyTicketInfoModel myTicket = new MyTicketInfoModel();
					double finalZPrice;
					// Example: an inward non-R STANDARD fare of 12 and an outward non-R STANDARD
					// fare of 20 give 12 + 20 = 32 before PubFun.doubleWei. Every non-R row of the
					// class gets the same sum, built from the class's first fares rather than the
					// row's own price. R rows keep their own price.
					if ("R".equalsIgnoreCase(stdTicket.getFareSrc())) {
						finalZPrice = stdTicket.getPrice();
					} else {
						finalZPrice = PubFun.doubleWei(normalCheapest + backNormalTicket.getPrice());
					}
					normalPrice.add(Double.valueOf(finalZPrice));
					myTicket.setName(stdTicket.getTicketName());
					myTicket.setPrice(finalZPrice);
					myTicket.setTicketingOptionList(stdTicket.getTicketingOptionList());
					myTicket.setOutTicket(backNormalTicket);
					myTicket.setInTicket(stdTicket);
					myTicket.setOutward(goModel);
					myTicket.setInward(backETrain);
					normalList.add(myTicket);
				}

				List<TrainPalTicketsModel> firstBackAllPages = new ArrayList<>();
				for (int j = 0; j < firstListT.size(); j++) {
					firstBackAllPages.add(firstListT.get(j));
				}
				for (int j = 0; j < firstBackAllPages.size(); j++) {
					if (firstBackAllPages.get(j).getFareSrc().equalsIgnoreCase("R")) {
						firstListT.remove(firstBackAllPages.get(j));
					}
				}
				for (int j = 0; j < firstBackAllPages.size(); j++) {
					for (int k = 0; k < goModel.getTickets().size(); k++) {
						if (TicketHelper.isRoundTripTicket(goModel.getTickets().get(k), firstBackAllPages.get(j))) {
							firstListT.add(goModel.getTickets().get(k));
							break;
						}
					}
				}
				for (int j = 0; j < firstListT.size(); j++) {
					TrainPalTicketsModel firstTicket = firstListT.get(j);
					MyTicketInfoModel myTicket2 = new MyTicketInfoModel();
					double finalZPrice2;
					if ("R".equalsIgnoreCase(firstTicket.getFareSrc())) {
						finalZPrice2 = firstTicket.getPrice();
					} else {
						finalZPrice2 = PubFun.doubleWei(firstCheapest + backFirstTicket.getPrice());
					}
					firstPrice.add(Double.valueOf(finalZPrice2));
					myTicket2.setName(firstTicket.getTicketName());
					myTicket2.setPrice(finalZPrice2);
					myTicket2.setTicketingOptionList(firstTicket.getTicketingOptionList());
					myTicket2.setOutTicket(backFirstTicket);
					myTicket2.setInTicket(firstTicket);
					myTicket2.setOutward(goModel);
					myTicket2.setInward(backETrain);
					firstList.add(myTicket2);
				}

				Double normalMinPrice = 100000.0;
				if (normalList.size() > 0) {
					Collections.sort(normalList, trainTicketsPriceComparator);
					normalMinPrice = normalList.get(0).getPrice();
				}
				Double firstMinPrice = 100000.0;
				if (firstList.size() > 0) {
					Collections.sort(firstList, trainTicketsPriceComparator);
					firstMinPrice = firstList.get(0).getPrice();
				}
				double altSoultionPrice;
				// STANDARD wins ties. The first sorted entry of the chosen class becomes this
				// inward journey's showing entry, or nothing is added when that class has no rows.
				if (normalMinPrice <= firstMinPrice) {
					altSoultionPrice = normalMinPrice;
					if (normalList.size() > 0) {
						showingList.add(normalList.get(0));
					}
				} else {
					altSoultionPrice = firstMinPrice;
					if (firstList.size() > 0) {
						showingList.add(firstList.get(0));
					}
				}
				prices.add(Double.valueOf(altSoultionPrice));
			}
		}
		return showingList;
	}

	/**
	 * 获取指定票价等级下非往返票中最便宜的票
	 */
	private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> backTickets, String fareClass) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{backTickets, fareClass}, this,
				changeQuickRedirect, false, 17562, new Class[]{List.class, String.class},
				TrainPalTicketsModel.class);
		if (result.isSupported) {
			return (TrainPalTicketsModel) result.result;
		}
		// Filters by fare class, ignoring case, and drops R fares, then returns the first ticket
		// after sorting with TrainTicketsPrice2Comparator. With no match it returns a new ticket
		// priced 100000.0. backTickets must not be null.
		List<TrainPalTicketsModel> tickets = new ArrayList<>();
		for (int i = 0; i < backTickets.size(); i++) {
			TrainPalTicketsModel temp = backTickets.get(i);
			double price = temp.getPrice();
			if (fareClass.equalsIgnoreCase(temp.getFareClass()) && !temp.getFareSrc()
					.equalsIgnoreCase("R")) {
				tickets.add(temp);
			}
		}
		TrainPalTicketsModel tempFareModel = new TrainPalTicketsModel();
		tempFareModel.setPrice(100000.0);

		if (tickets.size() > 0) {
			Collections.sort(tickets, new TrainTicketsPrice2Comparator());
			tempFareModel = tickets.get(0);
		}
		return tempFareModel;
	}

	/**
	 * 去程票价等级切割
	 */
	private List<TrainPalTicketsModel> getOutwardFareClassTickets(List<TrainPalTicketsModel> tickets, String cabinClass) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tickets, cabinClass}, this,
				changeQuickRedirect, false, 17559, new Class[]{List.class, String.class}, List.class);
		if (result.isSupported) {
			return (List<TrainPalTicketsModel>) result.result;
		}
		// Returns the tickets whose fareClass equals cabinClass, ignoring case, in input order. A
		// null or empty input gives an empty list, never null.
		List<TrainPalTicketsModel> classTickets = new ArrayList<>();
		if (!CommonUtils.isEmptyOrNull(tickets)) {
			for (int k = 0; k < tickets.size(); k++) {
				TrainPalTicketsModel temp = tickets.get(k);
				if (cabinClass.equalsIgnoreCase(temp.getFareClass())) {
					classTickets.add(temp);
				}
			}
		}
		return classTickets;
	}

	/**
	 * 拿对应票价等级下、不低于原票价的最低组合价
	 */
	private double getInwardAllPageMinPrice(List<TrainPalTicketsModel> ticketList, String fareClass) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ticketList, fareClass}, this,
				changeQuickRedirect, false, 17560, new Class[]{List.class, String.class}, Double.TYPE);
		if (result.isSupported) {
			return (Double) result.result;
		}
		// Pairs every non-R fare of the class in ticketList with every non-R fare of that class
		// across the response's inward journeys. It keeps the sums at or above
		// getChangeOriginPrice and returns the smallest. Example: outward 20 and 25, inward 8 and
		// 14, original price 30: the sums 28, 34, 33 and 39 keep 34, 33 and 39, giving 33. No kept
		// sum gives 0.0.
		List<Double> priceList1 = new ArrayList<>();
		List<Double> priceList2 = new ArrayList<>();
		List<TrainPalJourneysModel> journeysModels = trainPalSearchResponseModel.getData()
				.getInwardJourneys();
		if (journeysModels != null && journeysModels.size() > 0) {
			for (int i = 0; i < journeysModels.size(); i++) {
				//回程车次中同一票价等级下的非往返票价
				List<TrainPalTicketsModel> myTicketInfoModel = journeysModels.get(i).getTickets();
				if (myTicketInfoModel != null && myTicketInfoModel.size() > 0) {
					for (int k = 0; k < myTicketInfoModel.size(); k++) {
						TrainPalTicketsModel temp = myTicketInfoModel.get(k);
						if (fareClass.equalsIgnoreCase(temp.getFareClass()) && !"R"
								.equalsIgnoreCase(temp.getFareSrc())) {
							priceList1.add(temp.getPrice());
						}
					}
				}
			}
		}

		for (int i = 0; i < ticketList.size(); i++) {
			//传入票中同一票价等级下的非往返票价
			TrainPalTicketsModel tempTicket = ticketList.get(i);
			if (tempTicket.getFareClass().equalsIgnoreCase(fareClass) && !"R"
					.equalsIgnoreCase(tempTicket.getFareSrc())) {
				priceList2.add(tempTicket.getPrice());
			}
		}

		List<Double> priceList = new ArrayList<>();

		if (priceList2.size() != 0 && priceList1.size() != 0) {
			for (int i = 0; i < priceList2.size(); i++) {
				for (int j = 0; j < priceList1.size(); j++) {//只保留不低于原票价的组合
					// getChangeOriginPrice is recomputed for every pair.
					if (priceList2.get(i) + priceList1.get(j) >= getChangeOriginPrice()) {
						priceList.add(priceList2.get(i) + priceList1.get(j));
					}
				}
			}
		}

		if (priceList.size() == 0) {
			return 0.0;
		}
		double differencePriceMin = Collections.min(priceList);
		return differencePriceMin;
	}


	@Override
	public void onShowAdapterErrorInfo() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onPause() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17566,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onPause();
	}

	/**
	 * Ignored while finishing. Shows the breathing loading view; showLoading then hides the header
	 * rows and restarts the bar.
	 */
	@Override
	public void onPageLoading(String message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17568,
				new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (isFinishing()) {
			return;
		}
		MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView,
				2131428188);
		showLoading();
	}

	/**
	 * Shows only the content view. The bar keeps running, and setData later moves it below the
	 * header.
	 */
	@Override
	public void onPageLoadSuccess() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17569,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (isFinishing()) {
			return;
		}
		MultipleStatusViewUtils.showContent(mMultipleStatusView);
	}

	/**
	 * Shows the message in the error view, then stops and hides the bar.
	 */
	@Override
	public void onPageLoadError(String message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17571,
				new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (isFinishing()) {
			return;
		}
		MultipleStatusViewUtils.showError(mMultipleStatusView, message);
		hideLoading();
	}

	/**
	 * Same as the error case, but with the empty view.
	 */
	@Override
	public void onPageLoadEmpty(String message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17570,
				new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (isFinishing()) {
			return;
		}
		MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
		hideLoading();
	}

	/**
	 * hideTop runs first, then setProgressBarLayoutInPage(false) sets the fixed 35 dp top margin
	 * used while loading.
	 */
	private void showLoading() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17573,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		hideTop();
		startProgressProcess(false);
		setProgressBarLayoutInPage(false);
	}

	/**
	 * stopProgress fills the bar and cancels the pending tick before the bar is hidden.
	 */
	private void hideLoading() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17574,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		stopProgress();
		hideProgressBar();
	}

	/**
	 * Only acts once mLlTopOutBound is bound. It then also hides the railcard tip and the date
	 * row, which initView binds in the same pass.
	 */
	private void hideTop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17572,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (mLlTopOutBound != null) {
			mLlTopOutBound.setVisibility(View.GONE);
			layout_cardTip.setVisibility(View.GONE);
			mLlTopDateLayout.setVisibility(View.GONE);
		}
	}

	private void showProgressBar() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17576,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void hideProgressBar() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17575,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	//false 开始 true 停止
	private void startProgressProcess(boolean isCompleted) {
		if (PatchProxy.proxy(new Object[]{new Byte(isCompleted ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, 17563, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// Restarts from MIN and shows the bar. With isCompleted true, setProgress stops at once,
		// which leaves the bar at MAX.
		progress = MIN;
		progressBar.setProgress(MIN);
		showProgressBar();
		setProgress(isCompleted);
	}

	/**
	 * Sets the bar to MAX and removes any queued runnable, which ends the tick chain. progress and
	 * isCompleted keep their values.
	 */
	private void stopProgress() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17565,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (progressBar != null) {
			progressBar.setProgress(MAX);
		}

		if (handler != null) {
			handler.removeCallbacks(runnable);
		}
	}

	/**
	 * Example: with the outbound row hidden, the tip shown and the date row shown, the margin is 0
	 * + 40 + 35 = 75 dp, converted to pixels. Loading (false) always uses 35 dp. The left margin
	 * copies the bar's current left edge. The bar's layout params must be
	 * RelativeLayout.LayoutParams.
	 */
	private void setProgressBarLayoutInPage(boolean isPageLoadSuccess) {
		if (PatchProxy.proxy(new Object[]{new Byte(isPageLoadSuccess ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, 17577, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar
				.getLayoutParams();
		layoutParams.leftMargin = progressBar.getLeft();
		layoutParams.topMargin = mTrainRecyclerView.getTop();

		int marginTop = DisplayUtils.dp2px(mContext, 35);
		if (isPageLoadSuccess) {
			marginTop =
					(mLlTopOutBound.getVisibility() == View.VISIBLE ?
							DisplayUtils.dp2px(mContext, 45) : 0)
							+ (layout_cardTip.getVisibility() == View.VISIBLE ?
							DisplayUtils.dp2px(mContext, 40) : 0)
							+ (mLlTopDateLayout.getVisibility() == View.VISIBLE ?
							DisplayUtils.dp2px(mContext, 35) : 0);
		}
		layoutParams.topMargin = marginTop;
		progressBar.setLayoutParams(layoutParams);
	}

	/**
	 * One animation tick: applies progress to the bar, then calls setProgress with the stored
	 * isCompleted, which posts the next tick or stops. Any exception ends the chain silently,
	 * since nothing is reposted.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17609,
					new Class[0], Void.TYPE).isSupported) {
				return;
			}
			try {
				progressBar.setProgress(progress);
				setProgress(isCompleted);
			} catch (Exception e) {
			}
		}

	};

	/**
	 * Example timing from MIN = 1: 200 steps of 30 every 20 ms reach 6001 (about 4 s). Then 250
	 * steps of 10 every 18 ms reach 8501 (about 4.5 s), and 200 steps of 5 every 10 ms reach 9501
	 * (about 2 s). The next call clamps progress to 9500 and stops.
	 */
	private void setProgress(boolean isCompleted) {
		if (PatchProxy.proxy(new Object[]{new Byte(isCompleted ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, 17564, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// Stored so that runnable passes the same flag on the next tick.
		this.isCompleted = isCompleted;
		if (!this.isCompleted) {
			if (progress < TO60 * TO100) {     //前60%，很快
				progress += FLOOR;
				handler.postDelayed(runnable, 20);
			} else if (progress >= TO60 * TO100 && progress < TO85 * TO100) { //60%到85%  慢一点
				progress += FLOOR1_N;
				handler.postDelayed(runnable, FLOOR1_C);
			} else if (progress >= TO85 * TO100 && progress < TO95 * TO100) {//85%到95% 更慢
				progress += FLOOR2_N;
				handler.postDelayed(runnable, FLOOR2_C);
			} else if (progress >= TO95 * TO100) {//到95%后停住
				progress = TO95 * TO100;
				stopProgress();
			}
		} else {
			stopProgress();
		}
	}
}
