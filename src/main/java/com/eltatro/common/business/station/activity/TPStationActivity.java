/*
 * Runs a station picker screen that shows recent, popular, suggested and nearby station lists in
 * an initial layout, switches to a search-result list as the user types, and hands the chosen
 * station back. Setup is split across init, initView, initListener and initData, and later methods
 * depend on the views, localStationModel and stationListViewModel those steps create. Typed
 * keywords and the fixed keyword "popular stations" both go through requestSearch. Responses land
 * in setData, which routes them to the popular list or to setSearch, and network failures or empty
 * results fall back to searchDBData on the local database. A tap on any list funnels into
 * onItemClickListener and onSelectStation, which log traces, deliver the station and finish the
 * screen.
 */
package com.eltatro.common.business.station.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility.ViewAccessibilityKt;
import app.common.ServerEnvConfig;
import app.db.version.StationRepository;
import app.localization.StringResources;
import app.station.recent.LocationHelper;
import app.trace.UbtTraceHelper;
import app.trace.UkTraceHelper;
import app.util2.AppConfig;
import app.util2.CommonUtil2;
import app.util2.StationUtil;
import app.util2.StringUtil2;
import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.CTUIWatchCustomInterface;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.common.contract.constant.BusinessType;
import com.eltatro.base.component.db.TrainPalDbFacade;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.environment.TPEnv;
import com.eltatro.base.model.business.TPStationRequestDataModel;
import com.eltatro.base.model.business.TPStationRequestModel;
import com.eltatro.base.model.business.TPStationResponseModel;
import com.eltatro.base.model.local.TPLocalStationModel;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.base.view.anim.material.basedialog.DialogHelper;
import com.eltatro.common.business.home.adapter.TPStationListAdapter;
import com.eltatro.common.business.home.model.TPSuggestStationRequest;
import com.eltatro.common.business.home.model.TPSuggestStationResponse;
import com.eltatro.common.business.home.model.home.HomeStationEvent;
import com.eltatro.common.business.station.adapter.NearbyStationAdapter;
import com.eltatro.common.business.station.model.NearbyData;
import com.eltatro.common.business.station.model.NearbyStationRequestParams;
import com.eltatro.common.business.station.model.NearbyStationResponse;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.train.R;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import train.api.RequestCallback;
import train.api.TrainApiService;

import trace.ubt.PageIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Registered with ARouter under this path. At the top of each method, the PatchProxy check lets a
 * redirect held in changeQuickRedirect answer the call instead; when it reports isSupported, the
 * method returns early, or returns the redirect's result.
 */
@Route(path = "/common/TrainStationActivity")
public class TPStationActivity extends BaseActivity implements CTUIWatchCustomInterface {

    /**
     * Read by the PatchProxy guard of each method declared directly in this class. Each anonymous
     * class below declares its own static field of the same name, so guards inside those callbacks
     * consult that field instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so it is set from outside this instance and cleared in onDestroy. onCRNCallback uses
     * it only for source types three and four, and a null value makes that delivery a no-op.
     */
    public static OnSelectStationListener onSelectStationListener;

    private LinearLayout mainLayout;

    private MultipleStatusView mMultipleStatusView;

    private EditText searchStation;//输入查询框

    /**
     * Shown only for a depart picker that lacks location permission; a tap on it starts the
     * permission request in initListener.
     */
    private ConstraintLayout currentLocationContainer;// 当前位置容器

    private LinearLayout initLayout;//初始化布局：最近，热门

    private RecyclerView nearbyRecyclerView;//附近（nearby）
    private RecyclerView suggestionRecyclerView;//建议（suggestion）
    private RecyclerView recentlyRecyclerView;//最近（recently）
    private RecyclerView popularRecyclerView;//热门（popular）

    private TextView mTvNearbyTab;
    private TextView mTvSuggestionTab;
    private TextView mTvRecentlyTab;
    private TextView mTvPopularTab;

    private RelativeLayout searchLayout;
    private RecyclerView searchRecyclerView;
    private RelativeLayout layout_search_delete;//search_delete
    private RelativeLayout layout_back;//back
    private TextView tv_title;

    /**
     * Read from the launching intent in getExtras and used by many methods. Its station type, tab
     * type, source, optType and country codes select titles, queries, traces and how the result is
     * delivered.
     */
    private TPLocalStationModel localStationModel;
    private String businessType;

    private NearbyStationAdapter nearbyAdapter;
    private TPStationListAdapter suggestionAdapter;
    private TPStationListAdapter recentlyAdapter;
    private TPStationListAdapter popularAdapter;
    private TPStationListAdapter searchAdapter;

    /**
     * These lists back the adapters. Several are later replaced by new list objects: nearby after
     * a response, suggestion in setSuggestion, popular in setData. Their adapters are therefore
     * refreshed through replaceData or rebuilt, not through the original reference.
     */
    private ArrayList<TrainPalStationModel> nearbyStationList = new ArrayList<>();
    private ArrayList<TrainPalStationModel> suggestionStationList = new ArrayList<>();
    private ArrayList<TrainPalStationModel> recentlyStationList = new ArrayList<>();
    private ArrayList<TrainPalStationModel> popularStationList = new ArrayList<>();

    /**
     * Keyword of the last result set shown, set in updateSearch and reported as Content when a
     * search result is clicked.
     */
    private String mKeyWord;
    private List<TrainPalStationModel> searchStationList = new ArrayList<>();

    /**
     * Whichever list was last put on screen, the popular list or the search results. onBackPressed
     * sends it with the exit trace.
     */
    private List<TrainPalStationModel> showStationList = new ArrayList<>();

    /**
     * Loaded from AppConfig in initAttribute. While true, the current-location tap uses request
     * code 1 and initNearBy may show the intro dialog; after the first tap it stays false.
     */
    private boolean isFirstRequestLocationPermission = true;
    private StationListViewModel stationListViewModel;

    /**
     * Hides each section header whose list is empty. The nearby header is handled in updateNearby
     * instead, because that list arrives later from the location request.
     */
    private void checkTabAndLine() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29396, new Class[]{}).isSupported) {
            return;
        }
        mTvRecentlyTab.setVisibility(StringUtils.isEmptyList(recentlyStationList) ? View.GONE : View.VISIBLE);
        mTvPopularTab.setVisibility(StringUtils.isEmptyList(popularStationList) ? View.GONE : View.VISIBLE);
        mTvSuggestionTab.setVisibility(StringUtils.isEmptyList(suggestionStationList) ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflates a fresh empty-state layout carrying the message. It is used for both the empty and
     * the error display of mMultipleStatusView.
     */
    private View createView(String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 29430,
                new Class[]{String.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.layout_station_search_empty, null);
        TextView textView = (TextView) view.findViewById(R.ViewIds.tv_empty);
        textView.setText(message);
        return view;
    }

    /**
     * Requires stationListViewModel to exist, which is why init creates the view model before
     * calling this. The page id becomes the arrive id only for an "arrive" station type in any
     * case. Every other type, including via and avoid, gets the depart id.
     */
    private void getExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29378, new Class[0]).isSupported) {
            return;
        }
        localStationModel = (TPLocalStationModel) StringUtils.getSerializableExtra(this, "localStationModel");
        stationListViewModel.setLocalStationModel(localStationModel);
        if ("arrive".equalsIgnoreCase(localStationModel.getStationType())) {
            PageID = PageIds.STATION_ARRIVE;
        } else {
            PageID = PageIds.STATION_DEPART;
        }
    }

    private void initAttribute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29381, new Class[0]).isSupported) {
            return;
        }
        // Once this is false, a current-location tap uses request code 2, and initNearBy no longer
        // offers the intro dialog.
        isFirstRequestLocationPermission = AppConfig.isFirstLocationPermission();
    }

    /**
     * Fills the recent and popular lists before any adapter is built. In the FWS environment both
     * stay as the empty lists created with the fields.
     */
    private void initDefault() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29386, new Class[0]).isSupported) {
            return;
        }
        businessType = localStationModel.getBusinessType();
        int source = localStationModel.getSource();
        stationListViewModel.setBusinessType(businessType);
        if (ServerEnvConfig.getEnv() != TPEnv.FWS) {
            // Live-train searches start with no recent section; other modes take the stations for
            // this source and tab, trimmed by StationUtil.limitStations.
            if (!isLiveTrainsSearch()) {
                recentlyStationList = StationUtil.limitStations(
                        StationUtil.getStationsByType(source, localStationModel.getTabType()));
            }
            ArrayList<TrainPalStationModel> temp = TrainPalDbFacade.getRecentStationsByName(businessType);
            // Popular stations come from the database copy saved for this business type, filtered
            // to the country code of this source. When that copy is empty, the StationUtil
            // defaults are used and saved, so the next visit reads them from the database.
            if (StringUtils.isEmptyList(temp)) {
                popularStationList = StationUtil.getStations(source, businessType);
                TrainPalDbFacade.saveRecentStations(popularStationList, businessType);
            } else {
                popularStationList = StationUtil.filterByCountryCode(temp, StationUtil.getCountryCodeByType(source));
            }

        }
    }

    private void initHintAndTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29382, new Class[0]).isSupported) {
            return;
        }
        // The clear button starts hidden when the box is null or holds only blanks, and visible
        // when it is restored with text.
        boolean isClean = searchStation.getText() == null || StringUtils.isEmpty(searchStation.getText().toString().trim());
        layout_search_delete.setVisibility(isClean ? View.GONE : View.VISIBLE);

        String titleText = StringResources.getString(R.string.key_train_trainpal);
        String hintText = StringResources.getString(R.string.key_train_choose_enter_station);
        String type = localStationModel.getStationType();
        // A null station type becomes "" so the comparisons below cannot throw. Via and avoid
        // change only the title and keep the generic hint; unknown types keep both defaults.
        if (StringUtils.isEmpty(type)) {
            type = "";
        }
        if (type.equalsIgnoreCase("depart")) {
            titleText = StringResources.getString(R.string.key_train_common_departure);
            hintText = StringResources.getString(R.string.key_train_app_enter_depart_station);
        } else if (type.equalsIgnoreCase("arrive")) {
            titleText = StringResources.getString(R.string.key_train_app_common_arrival);
            hintText = StringResources.getString(R.string.key_train_app_enter_arrival_station);
        } else if (type.equalsIgnoreCase("via")) {
            titleText = StringResources.getString(R.string.key_train_season_dialog_avoidvia_via);
        } else if (type.equalsIgnoreCase("avoid")) {
            titleText = StringResources.getString(R.string.key_train_season_dialog_avoidvia_avoid);
        }
        tv_title.setText(titleText);
        searchStation.setHint(hintText);
    }

    /**
     * Automatic UI watching is off; init ends the watch itself by posting customWatchEnd.
     */
    @Override
    public boolean enableAutoUIWatch() {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initInput() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29421, new Class[]{}).isSupported) {
            return;
        }
        // The keyboard is requested once, 500 ms later, on the Timer's own thread, so that the
        // search box can be typed into without a tap.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29451, new Class[0]).isSupported) {
                    return;
                }
                InputMethodManager inputManager =
                        (InputMethodManager) searchStation.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchStation, 0);
            }
        }, 500);

        // Each of the three touch listeners hides the keyboard when some view has focus and
        // returns the hide result. A touch that actually closes the keyboard is therefore reported
        // as handled; with no focused view, the touch is passed on.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, ev}, this, changeQuickRedirect, false, 29452,
                        new Class[]{View.class, MotionEvent.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    return inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }
                return false;
            }
        });
        popularRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, ev}, this, changeQuickRedirect, false, 29453,
                        new Class[]{View.class, MotionEvent.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    return inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }
                return false;
            }
        });
        searchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, ev}, this, changeQuickRedirect, false, 29454,
                        new Class[]{View.class, MotionEvent.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    return inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }
                return false;
            }
        });
    }

    /**
     * Also called again from onRequestPermissionsResult once permission is granted, which
     * refreshes the prompt row and starts the location request.
     */
    private void initNearBy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29389, new Class[0]).isSupported) {
            return;
        }
        // Only UK lines and the IT_TRAIN business type continue; other lines never show nearby
        // stations or the current-location prompt.
        if (!BusinessType.Companion.isUK(businessType) && localStationModel != null && localStationModel.getMBusinessType() != BusinessType.IT_TRAIN) {
            return;
        }
        updateCurrentLocationViewStatus();
        // Only depart pickers use location. With permission, a location fix builds the nearby list
        // and requests stations for the coordinates.
        if ("depart".equalsIgnoreCase(localStationModel.getStationType())) {
            LocationHelper locationHelper = LocationHelper.INSTANCE;
            if (locationHelper.hasLocationPermission(this)) {
                locationHelper.requestLocation(this,
                        new LocationHelper.LocationCallback2() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onLocationUnavailable() {
                            }

                            @Override
                            public void onLocationFound(double longitude, double latitude) {
                                if (PatchProxy.proxy(new Object[]{new Double(longitude), new Double(latitude)}, this,
                                        changeQuickRedirect, false, 29449,
                                        new Class[]{double.class, double.class}).isSupported) {
                                    return;
                                }
                                // The adapter must exist before the response reaches updateNearby,
                                // which calls nearbyAdapter.replaceData.
                                initNearbyRecyclerView();
                                requestNearbyStation(String.valueOf(longitude), String.valueOf(latitude));
                            }
                        });
            } else if (isFirstRequestLocationPermission) {
                DialogHelper.showTitledDialog(this, "TYPE_TEXT_BOTTOM_VERTICAL",
                        StringResources.getStringFromSpecialApp(R.string.key_train_dialog_permission_title),
                        StringResources.getStringFromSpecialApp(R.string.key_train_dialog_permission_message),
                        StringResources.getString(R.string.key_train_btn_ok_got), () -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29437,
                                    new Class[]{}).isSupported) {
                                return;
                            }
                            currentLocationContainer.performClick();
                        });
            }
        }
    }

    /**
     * Runs on every location fix, so a repeated fix replaces the adapter with one over the current
     * nearbyStationList. Clicks report action 4.
     */
    private void initNearbyRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29399, new Class[0]).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        nearbyRecyclerView.setLayoutManager(layoutManager);
        nearbyRecyclerView.setNestedScrollingEnabled(false);
        nearbyRecyclerView.setFocusableInTouchMode(false);
        nearbyAdapter = new NearbyStationAdapter(R.layout.nearby_station_item, nearbyStationList);
        nearbyAdapter.setHasStableIds(true);
        nearbyRecyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        if (PatchProxy
                                .proxy(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false,
                                        29455, new Class[]{BaseQuickAdapter.class, View.class, int.class})
                                .isSupported) {
                            return;
                        }
                        TrainPalStationModel item = (TrainPalStationModel) adapter.getItem(i);
                        onItemClickListener(item, 4, i, view);
                    }
                });
    }

    /**
     * The popular adapter is built over the locally loaded list, so rows show before the popular
     * request started in initState answers; showStationList starts as that list.
     */
    private void initPopular() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29392, new Class[]{}).isSupported) {
            return;
        }
        initPopularRecyclerView();
        checkTabAndLine();
        showStationList = popularStationList;
    }

    private void initPopularRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29402, new Class[0]).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        popularRecyclerView.setLayoutManager(layoutManager);
        popularRecyclerView.setNestedScrollingEnabled(false);
        popularRecyclerView.setFocusableInTouchMode(false);
        popularRecyclerView.setItemAnimator(null);
        // The adapter shares stationListViewModel with the other station lists, so the event
        // observer in init can redraw all of them together.
        popularAdapter = new TPStationListAdapter(R.layout.station_list, popularStationList, stationListViewModel);
        popularAdapter.setHasStableIds(true);
        popularRecyclerView.setAdapter(popularAdapter);
        popularAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false,
                        29458, new Class[]{BaseQuickAdapter.class, View.class, int.class}).isSupported) {
                    return;
                }
                TrainPalStationModel item = (TrainPalStationModel) adapter.getItem(i);
                onItemClickListener(item, 1, i, view);
            }
        });
    }

    /**
     * The recent section and its adapter exist only when initDefault produced stations; otherwise
     * recentlyAdapter stays null.
     */
    private void initRecently() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29391, new Class[0]).isSupported) {
            return;
        }
        if (!StringUtils.isEmptyList(recentlyStationList)) {
            recentlyRecyclerView.setVisibility(View.VISIBLE);
            initRecentlyRecyclerView();
        } else {
            recentlyRecyclerView.setVisibility(View.GONE);
        }
        checkTabAndLine();
    }

    /**
     * 最近
     */
    private void initRecentlyRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29401, new Class[0]).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recentlyRecyclerView.setLayoutManager(layoutManager);
        recentlyRecyclerView.setNestedScrollingEnabled(false);
        recentlyRecyclerView.setFocusableInTouchMode(false);
        recentlyRecyclerView.setItemAnimator(null);
        recentlyAdapter = new TPStationListAdapter(R.layout.station_list, recentlyStationList, stationListViewModel);
        recentlyAdapter.setHasStableIds(true);
        recentlyRecyclerView.setAdapter(recentlyAdapter);
        recentlyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false,
                        29457, new Class[]{BaseQuickAdapter.class, View.class, int.class}).isSupported) {
                    return;
                }
                TrainPalStationModel item = (TrainPalStationModel) adapter.getItem(i);
                // Prefers the full station record from StationRepository, looked up by location
                // code. When none is found or the lookup throws, the list item itself is
                // delivered; both paths report action 0.
                try {
                    String code = item.getLocationCode();
                    PalStationModel model = StationRepository.INSTANCE.findStation(code);
                    if (model != null) {
                        onItemClickListener(model.toOldStation(), 0, i, view);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 本地库中查不到时使用列表中的车站
                onItemClickListener(item, 0, i, view);
            }
        });
    }

    private void initSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29394, new Class[0]).isSupported) {
            return;
        }
        initSearchRecyclerView();
    }

    /**
     * Built once during initData; later searches only swap data through updateSearch. Clicks
     * report action 2 and also log the search-result trace with the tapped position.
     */
    private void initSearchRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29403, new Class[0]).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setNestedScrollingEnabled(false);
        searchRecyclerView.setFocusableInTouchMode(false);
        searchAdapter = new TPStationListAdapter(R.layout.station_list, searchStationList, stationListViewModel);
        searchAdapter.setHasStableIds(true);
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false,
                        29459, new Class[]{BaseQuickAdapter.class, View.class, int.class}).isSupported) {
                    return;
                }
                TrainPalStationModel item = (TrainPalStationModel) adapter.getItem(i);
                onItemClickListener(item, 2, i, view);
                traceKeyWordResultClickItem(item, i);
            }
        });
    }

    private void initState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29383, new Class[0]).isSupported) {
            return;
        }
        // ExchangeSearch hides both layouts and loads no section. Otherwise the sections load in
        // order: recent and popular from local data, the popular refresh request, suggestions for
        // arrive pickers, and nearby for UK or IT lines.
        if (isExchangeSearch()) {
            setState(-1);
        } else {
            setState(0);
            initRecently();
            initPopular();
            // "popular stations" is a fixed keyword. setData and searchDBData recognise it and
            // route its results to the popular list instead of the search results.
            requestSearch("popular stations");
            initSuggestion();
            initNearBy();
        }

    }

    /**
     * 初始化建议
     */
    private void initSuggestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29388, new Class[0]).isSupported) {
            return;
        }
        // Only arrival pickers request suggestions.
        if ("arrive".equalsIgnoreCase(localStationModel.getStationType())) {
            requestSuggestion();
        }
    }

    /**
     * 推荐
     */
    private void initSuggestionRecyclerView() {
        // Runs on every updateSuggestion call with a non-empty list, creating a new adapter over
        // the current suggestionStationList. Clicks report action 3.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29400, new Class[0]).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        suggestionRecyclerView.setLayoutManager(layoutManager);
        suggestionRecyclerView.setNestedScrollingEnabled(false);
        suggestionRecyclerView.setFocusableInTouchMode(false);
        suggestionAdapter = new TPStationListAdapter(R.layout.station_list, suggestionStationList, stationListViewModel);
        suggestionAdapter.setHasStableIds(true);
        suggestionRecyclerView.setAdapter(suggestionAdapter);
        suggestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false,
                        29456, new Class[]{BaseQuickAdapter.class, View.class, int.class}).isSupported) {
                    return;
                }
                TrainPalStationModel item = (TrainPalStationModel) adapter.getItem(i);
                onItemClickListener(item, 3, i, view);
            }
        });
    }

    /**
     * 是否是交换车站的搜索场景
     */
    private boolean isExchangeSearch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29384, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Case-insensitive match on optType; a null optType gives false.
        return "ExchangeSearch".equalsIgnoreCase(localStationModel.getOptType());
    }

    private boolean isLiveTrainsSearch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29385, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Consulted only by initDefault, to skip loading recent stations.
        return "LiveTrainsSearch".equalsIgnoreCase(localStationModel.getOptType());
    }

    private void onCRNCallback(TrainPalStationModel locationModel) {
        if (PatchProxy.proxy(new Object[]{locationModel}, this, changeQuickRedirect, false, 29411,
                new Class[]{TrainPalStationModel.class}).isSupported) {
            return;
        }
        // Without a registered listener the station is not delivered here, though onSelectStation
        // still sets the result and finishes.
        if (onSelectStationListener != null) {
            onSelectStationListener.onStationSelected(locationModel);
        }
    }

    /**
     * Central click handler for every list. The action code only chooses the trace label, and an
     * unknown code leaves the label empty. For example, a tap on the third popular row arrives as
     * action 1 at position 2, is labelled popular, and traceItem records Position 3.
     */
    private void onItemClickListener(TrainPalStationModel locationModel, int action, int position, View view) {
        if (PatchProxy
                .proxy(new Object[]{locationModel, new Integer(action), new Integer(position), view}, this,
                        changeQuickRedirect, false, 29405,
                        new Class[]{TrainPalStationModel.class, int.class, int.class, View.class}).isSupported) {
            return;
        }
        // Always passed empty, so the click trace in onSelectStation receives no candidate list.
        List<TrainPalStationModel> stations = new ArrayList<>();
        String searchType = "";
        switch (action) {
            case 0:
                // 最近
                searchType = "recent";
                break;
            case 1:
                // 热门
                searchType = "popular";
                break;
            case 2:
                // 搜索
                searchType = "associate";
                break;
            case 3:
                // 建议
                searchType = "recommended";
                break;
            case 4:
                // 附近
                searchType = "Nearby stations";
                break;
        }

        // A null station is dropped after the label is chosen, so nothing is traced and the screen
        // stays open.
        if (locationModel == null) {
            return;
        }
        UbtTracker.trackEventWithExtras("TrainStationActivity", searchType, StringUtils.getStationName(locationModel));
        traceItem(position, StringUtils.getStationName(locationModel), locationModel.getLocationCode(), searchType, locationModel.getCountryCode());
        onSelectStation(stations, locationModel);

        // The row tag is set outside this class. Only rows tagged with a HomeStationEvent.Item log
        // the extra icon-click event, and a null view or any other failure is printed and ignored.
        try {
            Object tag = view.getTag();
            if (tag instanceof HomeStationEvent.Item) {
                Map<String, Object> map = new HashMap<>();
                map.put("PageId", stationListViewModel.pageId());
                map.put("Line", businessType);
                map.put("LocationCode", locationModel.getLocationCode());
                UbtTraceHelper.trackObject("TPATTDepartPage_gameIcon_click", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per selection and always ends the activity.
     */
    private void onSelectStation(List<TrainPalStationModel> stations, TrainPalStationModel selectedStation) {
        if (PatchProxy.proxy(new Object[]{stations, selectedStation}, this, changeQuickRedirect, false, 29410,
                new Class[]{List.class, TrainPalStationModel.class}).isSupported) {
            return;
        }
        String keyword = searchStation.getText().toString().trim();
        UkTraceHelper.sendSearchStationClickTrace(localStationModel.getStationType(), keyword, stations, StringUtils.getStationName(selectedStation));
        // Outside FWS, a Coach-tab pick is saved to the recent-station table, while a pick from
        // any other tab is deleted from it.
        if (ServerEnvConfig.getEnv() != TPEnv.FWS) {
            if ("Coach".equalsIgnoreCase(localStationModel.getTabType())) {
                TrainPalDbFacade.saveRecentStation(selectedStation);
            } else {
                TrainPalDbFacade.deleteRecentStation(selectedStation);
            }
        }
        // Sources of type three or four get the station through the static listener. Others get
        // localStationModel, with the station set, as a sticky EventBus event, which stays
        // available to subscribers registered after this screen closes.
        if (StationUtil.isTypeThree(localStationModel.getSource()) || StationUtil.isTypeFour(localStationModel.getSource())) {
            onCRNCallback(selectedStation);
        } else {
            localStationModel.setStation(selectedStation);
            EventBus.getDefault().postSticky(localStationModel);
        }
        // Every path also returns the source, the station type and the station, converted to a
        // PalStationModel, in a RESULT_OK intent.
        Intent intent = new Intent();
        intent.putExtra("source", localStationModel.getSource());
        intent.putExtra("type", localStationModel.getStationType());

        PalStationModel model = selectedStation.toPalStationModel();
        intent.putExtra("station", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Coordinates arrive as strings from the location callback.
     */
    private void requestNearbyStation(String longitude, String latitude) {
        if (PatchProxy.proxy(new Object[]{longitude, latitude}, this, changeQuickRedirect, false, 29417,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        NearbyStationRequestParams params = new NearbyStationRequestParams();
        NearbyData data = new NearbyData();
        String tabType = localStationModel.getTabType();
        // A null tab type counts as Train. Coach maps to "bus" and Train to "train"; any other tab
        // leaves the search tab unset.
        if (tabType == null) {
            tabType = "Train";
        }
        switch (tabType) {
            case "Coach":
                data.setSearchTab("bus");
                break;
            case "Train":
                data.setSearchTab("train");
                break;
        }
        data.setLongitude(longitude);
        data.setLatitude(latitude);
        params.setData(data);
        TPSOAServiceKt.requestNearbyStations(params, new ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleResponse(NearbyStationResponse response) {
                if (PatchProxy
                        .proxy(new Object[]{response}, this, changeQuickRedirect, false, 29465,
                                new Class[]{NearbyStationResponse.class}).isSupported) {
                    return;
                }
                // An empty or missing response leaves nearbyStationList and the section as they
                // were. Each location is copied field by field, including the shown distance, into
                // a new list that replaces nearbyStationList.
                if (response != null && response.data != null && !StringUtils.isEmptyList(response.data.locationList)) {
                    ArrayList<TrainPalStationModel> stations = new ArrayList<>();
                    int arrayListSize = response.data.locationList.size();
                    for (int i = 0; i < arrayListSize; i++) {
                        NearbyStationResponse.Location apiItem = response.data.locationList.get(i);
                        TrainPalStationModel item = new TrainPalStationModel();
                        item.setLocationCode(apiItem.locationCode);
                        item.setLocalName(apiItem.localName);
                        item.setCountryCode(apiItem.countryCode);
                        item.setLocationType(apiItem.locationType);
                        item.setHasAirline(apiItem.hasAirline);
                        item.setFlightCityCode(apiItem.flightCityCode);
                        item.setShowDistance(apiItem.showDistance);
                        stations.add(item);
                    }
                    nearbyStationList = stations;
                    updateNearby();
                }
            }

            @Override
            public void onSuccess(Object r) {
                if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 29466,
                        new Class[]{Object.class}).isSupported) {
                    return;
                }
                handleResponse((NearbyStationResponse) r);
            }

            // Failures are ignored; the nearby section keeps its previous state.
            @Override
            public void onFailure(String code) {
            }
        });
    }

    private void requestSearch(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 29412,
                new Class[]{String.class}).isSupported) {
            return;
        }
        // When CommonUtil2.isRecentlyCalled(300L) returns true, nothing is sent and the lists keep
        // their current contents.
        if (CommonUtil2.isRecentlyCalled(300L)) {
            return;
        }
        TPStationRequestModel requestModel = new TPStationRequestModel();
        TPStationRequestDataModel dataModel = new TPStationRequestDataModel();
        dataModel.setKeyword(name);
        String tabType = localStationModel.getTabType();
        // The request carries the keyword, the transport type derived from the tab and the model's
        // country codes, plus whatever StationUtil.fillRequestData adds from localStationModel.
        dataModel.setSearchTab(StationUtil.getTransportType(tabType));
        dataModel.setCountryCodes(localStationModel.getCountryCodes());
        TPStationRequestDataModel searchDataModel = StationUtil.fillRequestData(dataModel, localStationModel);
        requestModel.setData(searchDataModel);
        TrainApiService.getInstance().requestStationSearch(mContext, requestModel,
                new RequestCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleResponse(String requestCode, TPStationResponseModel tpStationResponseModel) {
                        if (PatchProxy
                                .proxy(new Object[]{requestCode, tpStationResponseModel}, this, changeQuickRedirect,
                                        false, 29460, new Class[]{String.class, TPStationResponseModel.class})
                                .isSupported) {
                            return;
                        }
                        // A missing body or data shows the full-screen error view. A usable body
                        // hands the keyword and location list to setData, where the keyword
                        // decides between popular and search results.
                        if (tpStationResponseModel == null || tpStationResponseModel.getData() == null) {
                            onPageLoadError(StringResources.getString(R.string.key_train_error_common));
                            return;
                        }
                        onPageLoadSuccess();
                        List<TrainPalStationModel> list = tpStationResponseModel.getData().getLocationList();
                        setData(name, list);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect,
                                false, 29461, new Class[]{int.class, String.class}).isSupported) {
                            return;
                        }
                        // On failure the local database is searched instead, except in FWS, where
                        // the failure leaves the screen unchanged.
                        if (ServerEnvConfig.getEnv() != TPEnv.FWS) {
                            searchDBData(name);
                        }
                    }

                    @Override
                    public void onSuccess(String requestCode, Object obj) {
                        if (PatchProxy.proxy(new Object[]{requestCode, obj}, this, changeQuickRedirect, false, 29462,
                                new Class[]{String.class, Object.class}).isSupported) {
                            return;
                        }
                        handleResponse(requestCode, (TPStationResponseModel) obj);
                    }
                });
    }

    private void requestSuggestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29416, new Class[0]).isSupported) {
            return;
        }
        TPSuggestStationRequest requestModel = new TPSuggestStationRequest();
        // An empty origin location code skips the request entirely, so no suggestions appear.
        String originLocationCode = localStationModel.getLocationCode();
        if (TextUtils.isEmpty(originLocationCode)) {
            // 起始地名为空，则不设置推荐车站
        } else {
            requestModel.setOriginStationCode(originLocationCode);
            TPSOAServiceKt.requestSuggestedStations(requestModel, new ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void handleResponse(TPSuggestStationResponse response) {
                    if (PatchProxy
                            .proxy(new Object[]{response}, this, changeQuickRedirect, false, 29463,
                                    new Class[]{TPSuggestStationResponse.class}).isSupported) {
                        return;
                    }
                    // Empty answers are dropped before setSuggestion, so any earlier suggestion
                    // list is kept.
                    if (response == null || response.getData() == null
                            || StringUtils.isEmptyList(response.getData().getLocationList())) {
                        return;
                    }
                    List<TPSuggestStationResponse.Location> list = response.getData().getLocationList();
                    setSuggestion(list);
                }

                @Override
                public void onSuccess(Object r) {
                    if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 29464,
                            new Class[]{Object.class}).isSupported) {
                        return;
                    }
                    handleResponse((TPSuggestStationResponse) r);
                }

                // Failures are ignored and the suggestion section keeps its state.
                @Override
                public void onFailure(String code) {
                }
            });
        }
    }

    /**
     * Local fallback used after a failed request or an empty network result.
     */
    private void searchDBData(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 29415,
                new Class[]{String.class}).isSupported) {
            return;
        }
        UbtUtil.logDevTrace("D_TP_USE_LOCAL_DB", (Map<String, Object>) null);
        // An empty keyword or the popular keyword only restores the layout, hidden for
        // ExchangeSearch and initial otherwise, and ends without querying.
        if (StringUtils.isEmpty(name) || "popular stations".equalsIgnoreCase(name) || isExchangeSearch()) {
            if (isExchangeSearch()) {
                setState(-1);
            } else {
                setState(0);
            }
            return;
        }
        // Turns on greenDAO's static SQL and value logging, which stays on after this call.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        if (ServerEnvConfig.getEnv() != TPEnv.FWS) {
            // UK coach lines search GB locations of type "2", and source 2 searches GB locations
            // of type "1".
            if (BusinessType.Companion.isUKCoach(businessType)) {
                searchStationList = TrainPalDbFacade
                        .searchStationsByType(name, Collections.singletonList(TPCountryCode.GB.getCountryCode()),
                                "2", 100);
            } else if (localStationModel.getSource() == 2) {
                searchStationList = TrainPalDbFacade
                        .searchStationsByType(name, Collections.singletonList(TPCountryCode.GB.getCountryCode()),
                                "1", 100);
            } else {
                // Other sources map the Train and Coach tabs to location types "1" and "2" with
                // the model's country codes. Any other tab searches without a type filter.
                String tabType = localStationModel.getTabType();
                String locationType = "";
                if ("Train".equalsIgnoreCase(tabType)) {
                    locationType = "1";
                } else if ("Coach".equalsIgnoreCase(tabType)) {
                    locationType = "2";
                }
                if (!TextUtils.isEmpty(locationType)) {
                    searchStationList = TrainPalDbFacade
                            .searchStationsByType(name, localStationModel.getCountryCodes(), locationType, 100);
                } else {
                    searchStationList = TrainPalDbFacade.searchStations(name, localStationModel.getCountryCodes(), 100);
                }
            }
        }
        // In FWS, searchStationList is not reloaded, so the list checked here is the one already
        // held. Results switch to the search layout; an empty list shows the empty view with the
        // no-station message.
        showStationList = searchStationList;
        if (!StringUtils.isEmptyList(searchStationList)) {
            onPageLoadSuccess();
            setState(1);
            updateSearch(name);
        } else {
            onPageLoadEmpty(StringResources.getString(R.string.key_train_station_empty));
        }
    }

    /**
     * Logs the unknown-station trace only when the current search produced no stations.
     */
    private void sendSearchStationTrace() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29422, new Class[]{}).isSupported) {
            return;
        }
        if (StringUtils.isEmptyList(searchStationList)) {
            UkTraceHelper
                    .sendSearchStationUnknownTrace(localStationModel.getStationType(), searchStation.getText().toString().trim(), searchStationList);
        }
    }

    /**
     * The response list is cast to ArrayList, so callers must pass one.
     */
    private void setData(String name, List<TrainPalStationModel> stations) {
        if (PatchProxy.proxy(new Object[]{name, stations}, this, changeQuickRedirect, false, 29413,
                new Class[]{String.class, List.class}).isSupported) {
            return;
        }
        // The popular keyword replaces the popular list, stores it outside FWS for the next
        // visit's initDefault, and refreshes the popular adapter, leaving the layout state
        // untouched.
        if ("popular stations".equalsIgnoreCase(name)) {
            popularStationList = (ArrayList<TrainPalStationModel>) stations;
            if (ServerEnvConfig.getEnv() != TPEnv.FWS) {
                TrainPalDbFacade.saveRecentStations(popularStationList, localStationModel.getBusinessType());
            }
            showStationList = popularStationList;
            updatePopular();
        } else {
            // Any other keyword, including "", becomes the search result and goes to setSearch.
            searchStationList = (ArrayList<TrainPalStationModel>) stations;
            showStationList = searchStationList;
            setSearch(name);
        }
    }

    /**
     * Makes the status bar translucent, with icons for a light background.
     */
    private void setFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29377, new Class[0]).isSupported) {
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowStyleUtil.makeStatusBarTransparent(this);
        WindowStyleUtil.setLightStatusBarIcons(this, true);
    }

    private void setSearch(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 29414,
                new Class[]{String.class}).isSupported) {
            return;
        }
        // An empty keyword, as after clearing the box, dismisses any status view and returns to
        // the layout chosen by isExchangeSearch.
        if (StringUtil2.isEmptyString(name)) {
            onPageLoadSuccess();
            if (isExchangeSearch()) {
                setState(-1);
            } else {
                setState(0);
            }
        } else {
            // A non-empty keyword with results shows them. With none, it logs the unknown-station
            // trace and then, outside FWS, retries against the local database, whose result
            // chooses between the list and the empty view.
            sendSearchStationTrace();
            if (!StringUtils.isEmptyList(searchStationList)) {
                onPageLoadSuccess();
                setState(1);
                updateSearch(name);
                UbtUtil.logDevTrace("D_TP_USE_NETWORK_DB", (Map<String, Object>) null);
            } else {
                if (ServerEnvConfig.getEnv() != TPEnv.FWS) {
                    searchDBData(name);
                }
            }
        }
    }

    // -1：全部隐藏，0：显示初始布局，1：显示搜索结果
    private void setState(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 29387,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // Any other index leaves both layouts as they are.
        switch (index) {
            case 0:
                initLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                break;
            case 1:
                initLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case -1:
                initLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void setSuggestion(List<TPSuggestStationResponse.Location> locations) {
        if (PatchProxy.proxy(new Object[]{locations}, this, changeQuickRedirect, false, 29418,
                new Class[]{List.class}).isSupported) {
            return;
        }
        // Suggestions that arrive while the box holds text are discarded, but updateSuggestion
        // still runs over the previous list.
        if (!StringUtils.isEmpty(searchStation.getText().toString().trim())) { // 搜索框输入了值，不需要设置建议
        } else {
            if (!StringUtils.isEmptyList(locations)) {
                ArrayList<TrainPalStationModel> palStationModels = convert(locations);
                suggestionStationList = palStationModels;
            }
        }
        updateSuggestion();
    }

    private void showSettingDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29432, new Class[]{}).isSupported) {
            return;
        }
        // The settings button opens this app's details page through a package URI; cancel does
        // nothing.
        final String packageUri = "package:" + getPackageName();
        DialogHelper
                .showIconDialog(this, "TYPE_TEXT_BOTTOM_VERTICAL",
                        StringResources.getString(R.string.key_train_tips),
                        StringResources.getString(R.string.key_train_app_open_location_permission), StringResources
                                .getString(R.string.key_train_setting_full_caps),
                        StringResources.getString(R.string.key_train_book_cancel_full_caps), () -> {
                            if (PatchProxy.proxy(new Object[]{packageUri}, this, changeQuickRedirect, false, 29433,
                                    new Class[]{String.class}).isSupported) {
                                return;
                            }
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse(packageUri));
                            startActivity(intent);
                        }, () -> {
                        });
    }

    private void traceCurrentLocationClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29407, new Class[]{}).isSupported) {
            return;
        }
        String type = localStationModel.getStationType();
        Map<String, Object> data = new HashMap<>();
        // The page id is the depart id only for an exact "depart" type; every other type reports
        // the arrive id.
        data.put("PageId", Objects.equals(type, "depart") ? PageIds.STATION_DEPART :
                PageIds.STATION_ARRIVE);
        // 点击当前位置按钮
        UbtUtil.logTrace("TPATTDepartPage_currentLocation_click", data);
    }

    private void traceItem(int index, String locationName, String locationCode, String type, String countryCode) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(index), locationName, locationCode, type, countryCode}, this,
                        changeQuickRedirect, false, 29406,
                        new Class[]{int.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        String stationType = localStationModel.getStationType();
        // Only exact "depart" and "arrive" types are traced; via and avoid pickers send nothing.
        if (!"depart".equals(stationType) && !"arrive".equals(stationType)) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("PageId", Objects.equals(stationType, "depart") ? PageIds.STATION_DEPART :
                PageIds.STATION_ARRIVE);
        // 车站下标
        data.put("Position", index + 1);
        // 车站名称
        data.put("DestinationName", locationName);
        // 车站Code
        data.put("DestinationCode", locationCode);
        data.put("Type", type);
        data.put("CountryCode", countryCode);
        data.put("TripType", stationType);
        // The model's own trace map is merged last, so its keys replace the ones above when names
        // collide.
        data.putAll(localStationModel.getTrace());
        UbtUtil.logTrace("TPAUKarrivalStation_selcect_click", data);
    }

    /**
     * 车站搜索结果点击
     */
    private void traceKeyWordResultClickItem(TrainPalStationModel model, int index) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(index)}, this, changeQuickRedirect, false, 29404,
                new Class[]{TrainPalStationModel.class, int.class}).isSupported) {
            return;
        }
        // A null station logs nothing.
        if (model == null) {
            return;
        }
        String stationType = localStationModel.getStationType();
        Map<String, Object> data = new HashMap<>();
        data.put("PageId", Objects.equals(stationType, "depart") ? PageIds.STATION_DEPART :
                PageIds.STATION_ARRIVE);
        // 选择结果
        data.put("Choose", StringUtils.getStationName(model));

        data.put("Content", mKeyWord);

        if (BusinessType.Companion.isUK(businessType)) {
            data.put("Line", "UK");
        } else {
            data.put("Line", "EU");
        }
        data.put("LocationCode", model.getLocationCode());
        // Each non-null entry of the current results is written as a locationCode and locationName
        // pair, giving the whole list the click was chosen from.
        if (searchStationList != null) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < searchStationList.size(); i++) {
                TrainPalStationModel s = searchStationList.get(i);
                if (s != null) {
                    JsonObject object = new JsonObject();
                    object.addProperty("locationCode", s.getLocationCode());
                    object.addProperty("locationName", StringUtils.getStationName(s));
                    array.add(object);
                }
            }
            data.put("LocationList", new Gson().toJson(array));
        }
        // Rank is 1-based. Location types other than "1" and "2" add no LocationType.
        data.put("Rank", index + 1);
        if ("2".equalsIgnoreCase(model.getLocationType())) {
            data.put("LocationType", "Coach");
        } else if ("1".equalsIgnoreCase(model.getLocationType())) {
            data.put("LocationType", "Train");
        }
        UbtUtil.logTrace("TPATTDepartPage_searchResult_click", data);
    }

    /**
     * Called each time a non-empty nearby list is shown.
     */
    private void traceNearbyExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29408, new Class[0]).isSupported) {
            return;
        }
        if (localStationModel == null) {
            return;
        }
        String type = localStationModel.getStationType();

        Map<String, Object> data = new HashMap<>();
        data.put("PageId", Objects.equals(type, "depart") ? PageIds.STATION_DEPART :
                PageIds.STATION_ARRIVE);
        // 车站推荐类型
        data.put("Type", "Nearby stations");
        // The country code is GB for UK lines and IT for IT_TRAIN; it is absent for any other
        // line.
        if (BusinessType.Companion.isUK(businessType)) {
            data.put("CountryCode", "GB");
        } else if (localStationModel.getMBusinessType() == BusinessType.IT_TRAIN) {
            data.put("CountryCode", "IT");
        }
        // 附近车站推荐入口曝光
        UbtUtil.logTrace("TPAUKarrivalStation_selcect_exposure", data);
    }

    private void tracePageExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29409, new Class[0]).isSupported) {
            return;
        }
        String type = localStationModel.getStationType();
        // Only the departure page is traced, with T or F for whether location permission is held
        // right now.
        if (Objects.equals(type, "depart")) {
            Map<String, Object> data = new HashMap<>();
            data.put("PageId", PageIds.STATION_DEPART);
            // 是否允许获取用户当前位置
            data.put("IsPermission", LocationHelper.INSTANCE.hasLocationPermission(this) ? "T" : "F");
            UbtUtil.logTrace("TPATTDepartPage_exposure", data);
        }
    }

    private void updateCurrentLocationViewStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29390, new Class[0]).isSupported) {
            return;
        }
        // The prompt row appears only for a depart picker lacking permission; once permission is
        // granted, the initNearBy call that follows hides it.
        if ("depart".equalsIgnoreCase(localStationModel.getStationType())) {
            if (LocationHelper.INSTANCE.hasLocationPermission(this)) {
                currentLocationContainer.setVisibility(View.GONE);
            } else {
                currentLocationContainer.setVisibility(View.VISIBLE);
            }
        } else {
            currentLocationContainer.setVisibility(View.GONE);
        }
    }

    private void updateNearby() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29398, new Class[0]).isSupported) {
            return;
        }
        // Header and list are shown together only when stations were found, and only then is
        // exposure traced.
        if (!StringUtils.isEmptyList(nearbyStationList)) {
            nearbyRecyclerView.setVisibility(View.VISIBLE);
            nearbyAdapter.replaceData(nearbyStationList);
            traceNearbyExposure();
        } else {
            nearbyRecyclerView.setVisibility(View.GONE);
        }
        mTvNearbyTab.setVisibility(StringUtils.isEmptyList(nearbyStationList) ? View.GONE : View.VISIBLE);
    }

    private void updatePopular() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29393, new Class[0]).isSupported) {
            return;
        }
        // Requires popularAdapter, which initPopular creates only outside ExchangeSearch.
        popularAdapter.replaceData(popularStationList);
    }

    private void updateSearch(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 29395, new Class[]{String.class}).isSupported) {
            return;
        }
        // The keyword is kept so the adapter can use it while drawing rows and the click trace can
        // report it, then the results are swapped in.
        mKeyWord = name;
        searchAdapter.setSearchWord(mKeyWord);
        searchAdapter.replaceData(searchStationList);
    }

    private void updateSuggestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29397, new Class[0]).isSupported) {
            return;
        }
        // A non-empty list rebuilds the adapter; an empty one hides the list and its header.
        if (!StringUtils.isEmptyList(suggestionStationList)) {
            suggestionRecyclerView.setVisibility(View.VISIBLE);
            initSuggestionRecyclerView();
        } else {
            suggestionRecyclerView.setVisibility(View.GONE);
        }
        mTvSuggestionTab.setVisibility(StringUtils.isEmptyList(suggestionStationList) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29423, new Class[]{}).isSupported) {
            return;
        }
        super.finish();
        // No enter animation; the exit uses the activity_close_bottom animation.
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29376, new Class[0]).isSupported) {
            return;
        }
        // Posted rather than called directly, so the UI watch ends on a later pass of the thread
        // ThreadUtils posts to, instead of within init.
        ThreadUtils.post(() -> {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29439, new Class[]{}).isSupported) {
                return;
            }
            CTUIWatch.getInstance().customWatchEnd(this, true, null);
        });
        // Must come before getExtras, which passes the local model to this view model.
        stationListViewModel = new ViewModelProvider(this).get(StationListViewModel.class);
        stationListViewModel.fetchStationEvent();
        // Whenever station events change, each adapter built so far is redrawn. The null checks
        // are needed because the adapters are created later, and the recent and suggestion ones
        // only in some states.
        stationListViewModel.getStationEvents().observe(this, eventList -> {
            if (PatchProxy.proxy(new Object[]{eventList}, this, changeQuickRedirect, false, 29438,
                    new Class[]{List.class}).isSupported) {
                return;
            }
            if (suggestionAdapter != null) {
                suggestionAdapter.notifyDataSetChanged();
            }
            if (recentlyAdapter != null) {
                recentlyAdapter.notifyDataSetChanged();
            }
            if (popularAdapter != null) {
                popularAdapter.notifyDataSetChanged();
            }

            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }
        }); //事件源   触发 之后  进行通知数据更新UI

        setFullScreen();
        // Must come before any view lookup, since initView finds every view in the station_page
        // layout set here.
        setContentView(R.layout.station_page);
        UbtTracker.trackPage("TrainStationActivity");
        getExtras();
        tracePageExposure();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29380, new Class[0]).isSupported) {
            return;
        }
        // Runs setup in dependency order: permission flag, title and hint, default lists, search
        // adapter, then initState. initState needs the lists and searchAdapter ready, because its
        // popular request can reach updateSearch.
        initAttribute();
        initHintAndTitle();
        initDefault();
        initSearch();
        initState();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29420, new Class[0]).isSupported) {
            return;
        }
        layout_back.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29436,
                    new Class[]{View.class}).isSupported) {
                return;
            }
            onBackPressed();
        });

        currentLocationContainer.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29435,
                    new Class[]{View.class}).isSupported) {
                return;
            }
            // Code 1 marks the very first request, after which a denial is silent; code 2 marks
            // later requests, whose denial leads to a dialog in onRequestPermissionsResult. The
            // first-request flag is saved to AppConfig and cleared in memory.
            int requestCode = isFirstRequestLocationPermission ? 1 : 2;
            LocationHelper.INSTANCE.requestLocationPermission(this, requestCode);
            if (isFirstRequestLocationPermission) {
                AppConfig.setFirstLocationPermission(false);
            }
            isFirstRequestLocationPermission = false;
            traceCurrentLocationClick();
        });
        searchStation.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 29450,
                        new Class[]{Editable.class}).isSupported) {
                    return;
                }
                // The keyword is lowercased and trimmed, so "  London " is sent as "london".
                String keyword = s.toString().toLowerCase().trim();
                // Clearing the box requests at once, so the empty-keyword answer restores the
                // initial layout.
                if (StringUtils.isEmpty(keyword)) { //空字符串
                    layout_search_delete.setVisibility(View.GONE);//搜索框内容清空按钮
                    requestSearch(keyword);
                } else {
                    layout_search_delete.setVisibility(View.VISIBLE);
                    //限制频率
                    if (!StringUtils.isTooFrequent(100L)) {
                        requestSearch(keyword);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        layout_search_delete.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29434,
                    new Class[]{View.class}).isSupported) {
                return;
            }
            // Setting empty text fires afterTextChanged, which hides this button and runs the
            // empty search.
            searchStation.setText("");
        });
        initInput();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29379, new Class[0]).isSupported) {
            return;
        }
        // Every lookup reads the layout that init set with setContentView, so this must run after
        // init.
        mainLayout = (LinearLayout) findViewById(R.ViewIds.mainLayout);

        mMultipleStatusView = (MultipleStatusView) findViewById(R.ViewIds.m_multiple_status_view);
        searchStation = (EditText) findViewById(R.ViewIds.searchStation);
        currentLocationContainer = (ConstraintLayout) findViewById(R.ViewIds.currentLocationContainer);

        initLayout = (LinearLayout) findViewById(R.ViewIds.layout_init);
        recentlyRecyclerView = (RecyclerView) findViewById(R.ViewIds.recently_recycler_view);
        nearbyRecyclerView = (RecyclerView) findViewById(R.ViewIds.nearby_recycler_view);
        suggestionRecyclerView = (RecyclerView) findViewById(R.ViewIds.suggest_recycler_view);
        popularRecyclerView = (RecyclerView) findViewById(R.ViewIds.popular_recycler_view);
        mTvNearbyTab = (TextView) findViewById(R.ViewIds.nearby_tab);
        mTvSuggestionTab = (TextView) findViewById(R.ViewIds.suggest_tab);
        mTvRecentlyTab = (TextView) findViewById(R.ViewIds.recently_tab);
        mTvPopularTab = (TextView) findViewById(R.ViewIds.popular_tab);
        searchLayout = (RelativeLayout) findViewById(R.ViewIds.layout_search);
        searchRecyclerView = (RecyclerView) findViewById(R.ViewIds.search_recycler_view);
        layout_search_delete = (RelativeLayout) findViewById(R.ViewIds.layout_search_delete);
        layout_back = (RelativeLayout) findViewById(R.ViewIds.layout_back);
        tv_title = (TextView) findViewById(R.ViewIds.tv_title);
        ViewAccessibilityKt.setAccessibilityDescriptionRes(layout_back, R.string.key_train_read_return);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29424, new Class[]{}).isSupported) {
            return;
        }
        // Returns an empty OK result, so the caller gets RESULT_OK with no station extra.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
        UbtTracker.trackEvent("TrainStationActivity", "back_press");
        // The exit trace sends the current text and showStationList, the list last put on screen.
        UkTraceHelper
                .sendSearchStationTrace(localStationModel.getStationType(), searchStation.getText().toString().trim(), showStationList);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29425, new Class[]{}).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears the static listener so it does not outlive this screen.
        onSelectStationListener = null;
    }

    public void onPageLoadEmpty(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 29428, new Class[]{String.class}).isSupported) {
            return;
        }
        createView(message);
        // Shows the empty state full screen with the given message.
        mMultipleStatusView.showEmpty(createView(message), MultipleStatusUtil.createFullScreenLayoutParams());
    }

    public void onPageLoadError(String message) {
        if (PatchProxy
                .proxy(new Object[]{message}, this, changeQuickRedirect, false, 29429, new Class[]{String.class})
                .isSupported) {
            return;
        }
        // Skipped once the activity is finishing, so a late failure after a selection does not
        // draw an error view.
        if (isFinishing()) {
            return;
        }
        mMultipleStatusView
                .showError(createView(message), MultipleStatusUtil.createFullScreenLayoutParams());

    }

    public void onPageLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29427, new Class[0]).isSupported) {
            return;
        }
        // Removes any loading, empty or error overlay so the lists beneath show again.
        MultipleStatusUtil.showContent(mMultipleStatusView);
    }

    /**
     * Static and stateless; a null or empty input gives an empty list.
     */
    public static ArrayList<TrainPalStationModel> convert(List<TPSuggestStationResponse.Location> locations) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locations}, null, changeQuickRedirect, true, 29419,
                new Class[]{List.class});
        if (result.isSupported) {
            return (ArrayList<TrainPalStationModel>) result.result;
        }
        ArrayList<TrainPalStationModel> stations = new ArrayList<>();
        if (!StringUtils.isEmptyList(locations)) {
            for (int i = 0; i < locations.size(); i++) {
                TPSuggestStationResponse.Location resultApiItem = locations.get(i);
                TrainPalStationModel stationResultItem = new TrainPalStationModel();
                stationResultItem.setLocationCode(resultApiItem.getLocationCode());
                stationResultItem.setLocalName(resultApiItem.getLocalName());
                // The local name fills both localName and translatedName.
                stationResultItem.setTranslatedName(resultApiItem.getLocalName());
                stationResultItem.setCountryCode(resultApiItem.getCountryCode());
                stationResultItem.setLocationType(resultApiItem.getLocationType());
                stationResultItem.setHasAirline(resultApiItem.isHasAirline());
                stationResultItem.setFlightCityCode(resultApiItem.getFlightCityCode());
                stations.add(stationResultItem);
            }
        }
        return stations;
    }

    public void onPageLoading(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 29426, new Class[]{String.class}).isSupported) {
            return;
        }
        // Shows the loading state with the given message.
        MultipleStatusUtil.showLoadingState(mMultipleStatusView, message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                        changeQuickRedirect, false, 29431, new Class[]{int.class, String[].class, int[].class})
                .isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only codes 1 and 2, which the current-location tap uses.
        if (requestCode == 2 || requestCode == 1) {
            // 所有权限都授予时才视为已授权
            boolean isPermission = true;
            // Permission counts as granted only if every result is PERMISSION_GRANTED. An empty
            // result array also leaves isPermission true and leads to initNearBy.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isPermission = false;
                    break;
                }
            }
            if (isPermission) {
                initNearBy();
            } else {
                // A denial on the first request, code 1, ends silently.
                if (requestCode == 1) {
                    return;
                }
                // When the system would show a rationale for neither fine nor coarse location, the
                // app settings dialog is offered; otherwise showEnsureDialog shows the permission
                // description.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    showSettingDialog();
                } else {
                    showEnsureDialog(StringResources.getString(R.string.key_train_location_permission_description));
                }
            }
        }
    }

    /**
     * Implemented by callers whose source type is three or four; they receive the picked station
     * here instead of through EventBus.
     */
    public interface OnSelectStationListener {
        void onStationSelected(TrainPalStationModel stationModel);
    }

}
