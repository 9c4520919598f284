/*
 * Lets the user pick a departure or arrival city, airport or "anywhere" for a flight search. One
 * screen shows either a hot-city and history panel or keyword search results. On create it reads
 * the direction and options from the launching intent, builds FlightSelectCityPresenter, wires up
 * the keyword box, and asks the presenter to fill the input and load hot cities; the presenter
 * then drives the screen through the IFlightSelectCity.IView methods. Every selection path stores
 * the choice in tempSelectPoiModel and ends in saveRecentDataAndFinish, which saves it as recent,
 * reports it to an H5 callback, a CRN callback and the activity result, and then finishes.
 */
package com.ctrip.ibu.flight.module.selectcity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.business.jmodel.HotCity;
import com.ctrip.ibu.flight.business.jmodel.PoiChildResult;
import com.ctrip.ibu.flight.business.jresponse.FlightPoiSearchResponse;
import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.flight.business.model.FlightCountry;
import com.ctrip.ibu.flight.business.model.FlightHistoryCitySectionItem;
import com.ctrip.ibu.flight.business.model.FlightPoiModel;
import com.ctrip.ibu.flight.business.request.FlightPoiSearchRequest;
import com.ctrip.ibu.flight.common.H5FlightPluginV2;
import com.ctrip.ibu.flight.crn.util.FlightCrnCallbackManager;
import com.ctrip.ibu.flight.module.selectcity.IFlightSelectCity;
import com.ctrip.ibu.flight.module.selectcity.adapter.FlightPoiCitySearchAdapter;
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityViewModel;
import com.ctrip.ibu.flight.module.selectcity.presenter.FlightSelectCityPresenter;
import com.ctrip.ibu.flight.module.selectcity.viewholder.FlightPoiCitySearchContentHolder;
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.tools.utils.FlightStringUtil;
import com.ctrip.ibu.flight.tools.utils.FlightToastUtil;
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.layout.FlightHotCityCellLayout;
import com.ctrip.ibu.flight.widget.listener.FlightSimpleTextWatcher;
import com.ctrip.ibu.flight.widget.view.FlightHistoryCitySectionView;
import com.ctrip.ibu.flight.widget.view.FlightHotCitySectionView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.reactnative.manager.CRNPluginManager;

import app.accessibility2.BaseContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DisplayUtil2;

/**
 * Acts as the presenter's view and as the listener for search-result rows, the clear icon,
 * hot-city cells and history cells. Each method first hands its arguments to PatchProxy with
 * changeQuickRedirect; when the returned result reports isSupported, the method returns that
 * result and skips its own body.
 */
public class FlightSelectCityActivity extends FlightSearchKeywordActivity implements IFlightSelectCity.IView, FlightPoiCitySearchContentHolder.Callback, View.OnClickListener, FlightHotCityCellLayout.HotCitySelectCallback, FlightHistoryCitySectionView.HistorySelectCallback {
    /**
     * Static hook that PatchProxy reads at the top of each method here; the anonymous scroll and
     * text listeners declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key for the trip type; when the extra is absent, tripType falls back to 2.
     */
    public static final String KEY_FLIGHT_TYPE = "flight_type_key";

    /**
     * Direction of the pick: true for departure, false for arrival. It selects the recent list,
     * the trace and page names, and the flag put into the result intent.
     */
    private boolean isDepart = true;
    private boolean isSupportAnywhereAndCountry;
    private int comeFrom = 1;
    private int tripType;
    /**
     * Key under which an H5 page registered its callback; null or empty means no H5 caller is
     * notified.
     */
    private String hybridIdentifier;
    private FlightCity locationCity;
    /**
     * The pending choice; each selection path fills it before citySelected, and a result is set
     * only when it is non-null.
     */
    private FlightPoiModel tempSelectPoiModel;
    /**
     * Last history section added; updateHistoryCityCellView refreshes this one view in place.
     */
    private FlightHistoryCitySectionView historyView;

    private ProgressBar pbHotCityLoading;
    private View hotCityEmptyView;
    private View hotCityFailView;
    private EditText etKeyword;
    private FlightIconFontView ifvClear;
    private ScrollView svHotCity;
    private LinearLayout llHotCityContainer;
    private FrameLayout flHotCityLayout;
    private RelativeLayout rlPOILayout;
    private View mPoiEmptyView;
    private RecyclerView rvSearchResult;
    private FlightPoiCitySearchAdapter mAdapter;

    /**
     * Assigned only in createPresenter; the listeners and view callbacks call it directly.
     */
    private IFlightSelectCity.IPresenter mPresenter;

    /**
     * Copies launch options into fields; missing extras give departure true, trip type 2,
     * come-from 1, no location city and no hybrid key.
     */
    private void getDataFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4127, new Class[0]).isSupported) {
            return;
        }
        isDepart = getIntent().getBooleanExtra("KeyFlightIsDepart", true);
        tripType = getIntent().getIntExtra(KEY_FLIGHT_TYPE, 2);
        hybridIdentifier = getIntent().getStringExtra("key_flight_hybrid_callback_key");
        // This value is overwritten with false at the end of the method, so the presenter and the
        // input hint always get false, whatever the caller passed.
        isSupportAnywhereAndCountry = getIntent().getBooleanExtra("key_flight_city_select_support_anywhere_and_country", false);
        // Null when the extra is absent; it is passed to the presenter as is.
        locationCity = (FlightCity) getIntent().getSerializableExtra("key_flight_location_city");
        comeFrom = getIntent().getIntExtra("key_flight_select_city_come_from", 1);

        // 忽略选择国家
        isSupportAnywhereAndCountry = false;
    }

    @Override
    public IFlightSelectCity.IPresenter createPresenter() {
        // Builds the presenter from the intent fields, so getDataFromIntent must run before this.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4128, new Class[0]);
        if (result.isSupported) {
            return (IFlightSelectCity.IPresenter) result.result;
        }
        mPresenter = new FlightSelectCityPresenter(tripType, isSupportAnywhereAndCountry,
                locationCity, comeFrom, isDepart);
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState, persistentState}, this, changeQuickRedirect, false, 4126, new Class[]{Bundle.class, PersistableBundle.class}).isSupported) {
            return;
        }
        // This overload reads the intent after super; reading it again only rewrites the fields
        // from the same extras.
        super.onCreate(savedInstanceState, persistentState);
        getDataFromIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4129, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        // The slide-from-bottom transition is applied before super.onCreate runs.
        FlightViewUtil.activityTransitionFromBottom(this);
        // Intent fields are read before super.onCreate so they are set when the presenter is
        // built. mPresenter is assigned only in createPresenter, so it must already exist by the
        // presenter calls at the end of this method.
        getDataFromIntent();
        super.onCreate(savedInstanceState);
        // The toolbar and its search bar are set up before initView, so views inside the search
        // bar are attached when initView looks them up by id.
        initToolbar();
        initView();
        initListener();
        // Runs after initView because it uses rvSearchResult, which initView looks up.
        initRecycleView();
        // The presenter fills the keyword box first, then starts loading hot cities for this
        // direction.
        mPresenter.initInputView(isDepart);
        mPresenter.requestHotCity(isDepart);
    }

    @Override
    public int getContentLayout() {
        return R.layout.trip_flight_activity_hot_city;
    }

    private void initRecycleView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4149, new Class[0]).isSupported) {
            return;
        }
        rvSearchResult.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchResult.setLayoutManager(layoutManager);
        // The adapter receives this activity, which implements the content holder's Callback that
        // delivers row clicks to onPoiResultClicked.
        mAdapter = new FlightPoiCitySearchAdapter(this);
        rvSearchResult.setAdapter(mAdapter);
    }

    private void initToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4130, new Class[0]).isSupported) {
            return;
        }
        getToolbar().setNavigationIcon(R.string.ic_cross, R.color.trip_flight_color_black).setLeftView(getSearchBarView()).setElevation(DisplayUtil2.dipToPx(this, 2.0F));
    }

    private View getSearchBarView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4131, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflates the search bar without attaching it; initToolbar places it as the toolbar's
        // left view.
        return inflater.inflate(R.layout.trip_flight_layout_input_city, llHotCityContainer, false);
    }

    @Override
    public PVPair getPVPair() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4133, new Class[0]);
        if (result.isSupported) {
            return (PVPair) result.result;
        }
        // Picks the departure or the arrival page pair by direction.
        return new PVPair(isDepart ? "10650080757" : "10650080759",
                isDepart ? "FlightDCitySearch" : "FlightACitySearch");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4132, new Class[0]).isSupported) {
            return;
        }
        pbHotCityLoading = findViewById(R.id.pb_hot_city_loading);
        hotCityEmptyView = findViewById(R.id.rl_hot_city_empty);
        hotCityFailView = findViewById(R.id.rl_hot_city_fail);
        // Retry sends the hot-city request again for the current direction.
        hotCityFailView.findViewById(R.id.tv_retry).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (PatchProxy.proxy(new Object[]{v}, FlightSelectCityActivity.this, changeQuickRedirect, false, 4170, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        mPresenter.requestHotCity(isDepart);
                    }
                });
        svHotCity = findViewById(R.id.rl_flight_hot_city_content);
        rlPOILayout = findViewById(R.id.rl_flight_select_city_poi_layout);
        flHotCityLayout = findViewById(R.id.fl_flight_select_city_hot_city_layout);
        mPoiEmptyView = findViewById(R.id.v_flight_poi_search_empty);
        rvSearchResult = findViewById(R.id.rv_flight_hot_city_search_result);
        etKeyword = findViewById(R.id.et_flight_search_depart_city_input);
        // The flag is always false by this point, so the box gets the city-or-airport hint.
        etKeyword.setHint(FlightI18nUtil.getString(isSupportAnywhereAndCountry ? R.string.key_flight_country_city_or_airport : R.string.key_flight_city_or_airport));
        ifvClear = findViewById(R.id.iv_flight_search_depart_city_clear);
        llHotCityContainer = findViewById(R.id.ll_flight_hot_city_container);

        // Clicks on the clear icon go to onClick, which passes them to the presenter.
        ifvClear.setOnClickListener(this);

        // Any scroll state change in the result list hides the soft keyboard, so the rows are not
        // hidden behind it.
        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 4171, new Class[]{RecyclerView.class, Integer.TYPE}).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                ViewUtil.hideSoftKeyboard(FlightSelectCityActivity.this);
            }
        });
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4150, new Class[0]).isSupported) {
            return;
        }
        // onTextChanged passes every edit to the presenter, including the empty text that
        // clearInputView sets.
        etKeyword.addTextChangedListener(new FlightSimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 4172, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                mPresenter.inputKeyWordChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 4173, new Class[]{Editable.class}).isSupported) {
                    return;
                }
                // The clear icon shows only while there is text, and emptied text switches the
                // screen back to the hot-city panel.
                if (TextUtils.isEmpty(s.toString())) {
                    ifvClear.setVisibility(View.GONE);
                } else {
                    ifvClear.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(s.toString())) {
                    FlightSelectCityActivity.this.showHotCity();
                }
            }
        });
        etKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(keyCode), event}, FlightSelectCityActivity.this, changeQuickRedirect, false, 4168, new Class[]{View.class, Integer.TYPE, KeyEvent.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Enter on key down hides the keyboard and returns true, which consumes it; key up
                // and all other keys return false and get default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        ViewUtil.hideSoftKeyboard(FlightSelectCityActivity.this);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void clearInputView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4141, new Class[0]).isSupported) {
            return;
        }
        // Restores the cursor that initInputView hides for a prefilled keyword. Setting empty text
        // fires the watcher, which hides the clear icon and shows the hot-city panel.
        etKeyword.setCursorVisible(true);
        etKeyword.setText("");
    }

    @Override
    public void showPOIResult(FlightPoiCityViewModel entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 4143, new Class[]{FlightPoiCityViewModel.class}).isSupported) {
            return;
        }
        // The screen has two panels, flHotCityLayout and rlPOILayout, and each show method leaves
        // exactly one of them visible.
        flHotCityLayout.setVisibility(View.GONE);
        rlPOILayout.setVisibility(View.VISIBLE);
        rvSearchResult.setVisibility(View.VISIBLE);
        // With results, the list is shown and the empty view hidden; showPOIEmptyView does the
        // reverse inside the same panel.
        mPoiEmptyView.setVisibility(View.GONE);
        mAdapter.setData(entity);
    }

    @Override
    public void showPOIEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4142, new Class[0]).isSupported) {
            return;
        }
        flHotCityLayout.setVisibility(View.GONE);
        rlPOILayout.setVisibility(View.VISIBLE);
        rvSearchResult.setVisibility(View.GONE);
        mPoiEmptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void addInputKeyWord(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4140, new Class[]{String.class}).isSupported) {
            return;
        }
        // Passes the keyword to the inherited addKeyword.
        addKeyword(keyword);
    }

    @Override
    public void showHotCityFailView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4139, new Class[0]).isSupported) {
            return;
        }
        // Inside the hot-city panel, each show method leaves exactly one of svHotCity, the empty
        // view, the fail view and the loading bar visible.
        rlPOILayout.setVisibility(View.GONE);
        flHotCityLayout.setVisibility(View.VISIBLE);
        svHotCity.setVisibility(View.GONE);
        hotCityEmptyView.setVisibility(View.GONE);
        pbHotCityLoading.setVisibility(View.GONE);
        hotCityFailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHotCityEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4138, new Class[0]).isSupported) {
            return;
        }
        rlPOILayout.setVisibility(View.GONE);
        flHotCityLayout.setVisibility(View.VISIBLE);
        svHotCity.setVisibility(View.GONE);
        hotCityFailView.setVisibility(View.GONE);
        hotCityEmptyView.setVisibility(View.VISIBLE);
        pbHotCityLoading.setVisibility(View.GONE);
    }

    @Override
    public void showHotCityLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4137, new Class[0]).isSupported) {
            return;
        }
        rlPOILayout.setVisibility(View.GONE);
        flHotCityLayout.setVisibility(View.VISIBLE);
        svHotCity.setVisibility(View.GONE);
        hotCityEmptyView.setVisibility(View.GONE);
        hotCityFailView.setVisibility(View.GONE);
        pbHotCityLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHotCity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4135, new Class[0]).isSupported) {
            return;
        }
        hotCityFailView.setVisibility(View.GONE);
        rlPOILayout.setVisibility(View.GONE);
        flHotCityLayout.setVisibility(View.VISIBLE);
        svHotCity.setVisibility(View.VISIBLE);
        hotCityEmptyView.setVisibility(View.GONE);
        pbHotCityLoading.setVisibility(View.GONE);
    }

    @Override
    public void clearHotCity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4136, new Class[0]).isSupported) {
            return;
        }
        // Removes every child, including the anywhere cell, the sections and the bottom tip;
        // historyView keeps its reference to the removed section.
        llHotCityContainer.removeAllViews();
    }

    @Override
    public void initInputView(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4134, new Class[]{String.class}).isSupported) {
            return;
        }
        // A prefilled keyword shows the clear icon and hides the cursor until clearInputView
        // brings it back. A null or empty keyword only hides the icon.
        if (!TextUtils.isEmpty(keyword)) {
            setKeywordToEditText(etKeyword, keyword);
            ifvClear.setVisibility(View.VISIBLE);
            etKeyword.setCursorVisible(false);
        } else {
            ifvClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void addAnywhereCellView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4144, new Class[0]).isSupported) {
            return;
        }
        View anywhereView = LayoutInflater.from(this).inflate(R.layout.trip_flight_view_city_anywhere, llHotCityContainer, false);
        anywhereView.findViewById(R.id.csl_anywhere_container).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (PatchProxy.proxy(new Object[]{v}, FlightSelectCityActivity.this, changeQuickRedirect, false, 4169, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        // An anywhere choice carries only the anywhere flag.
                        // saveRecentDataAndFinish keeps it out of the recent lists but still
                        // returns it in the result intent. The hybrid and CRN callbacks send data
                        // only when the model holds a city.
                        tempSelectPoiModel = new FlightPoiModel();
                        tempSelectPoiModel.setAnywhere(true);
                        citySelected();
                    }
                });
        llHotCityContainer.addView(anywhereView);
    }

    @Override
    public void addHotCityCellView(HotCity hotCity, boolean showBottomTip) {
        if (PatchProxy.proxy(new Object[]{hotCity, new Byte(showBottomTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4147, new Class[]{HotCity.class, boolean.class}).isSupported) {
            return;
        }
        // Builds a new section on each call, so sections appear in the order the presenter adds
        // them.
        FlightHotCitySectionView sectionView = new FlightHotCitySectionView(this);
        sectionView.initData(hotCity, this);
        llHotCityContainer.addView(sectionView);

        // The tip is added directly below this section.
        if (showBottomTip) {
            addBottomTip();
        }
    }

    @Override
    public void addHistoryCityCellView(String historyCityTitle, List<FlightHistoryCitySectionItem> historyCityData) {
        if (PatchProxy.proxy(new Object[]{historyCityTitle, historyCityData}, this, changeQuickRedirect, false, 4145, new Class[]{String.class, List.class}).isSupported) {
            return;
        }
        // Each call adds another section and points historyView at the newest one.
        FlightHistoryCitySectionView historyCitySectionView = new FlightHistoryCitySectionView(this);
        historyCitySectionView.initData(historyCityTitle, historyCityData, this);
        llHotCityContainer.addView(historyCitySectionView);
        historyView = historyCitySectionView;
    }

    @Override
    public void updateHistoryCityCellView(String historyCityTitle, List<FlightHistoryCitySectionItem> historyCityData) {
        if (PatchProxy.proxy(new Object[]{historyCityTitle, historyCityData}, this, changeQuickRedirect, false, 4146, new Class[]{String.class, List.class}).isSupported) {
            return;
        }
        // Does nothing until addHistoryCityCellView has run at least once.
        if (historyView == null) {
            return;
        }
        historyView.initData(historyCityTitle, historyCityData, this);
    }

    private void addBottomTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4148, new Class[0]).isSupported) {
            return;
        }
        // A centered 12dp gray hint line with a 12dp top margin and an 8dp bottom margin.
        TextView tvTip = new TextView(this);
        tvTip.setText(FlightI18nUtil.getString(R.string.key_flight_hot_city_search_more_tip));
        tvTip.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.flight_dimen_12dp), 0, getResources().getDimensionPixelOffset(R.dimen.flight_dimen_8dp));
        tvTip.setLayoutParams(layoutParams);
        llHotCityContainer.addView(tvTip);
    }

    @Override
    public void onPoiResultClicked(FlightPoiCityViewModel.PoiSearchShowEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 4161, new Class[]{FlightPoiCityViewModel.PoiSearchShowEntity.class}).isSupported) {
            return;
        }
        // Null rows are ignored, and no selection is made.
        if (entity == null) {
            return;
        }

        FlightPoiModel model = new FlightPoiModel();
        // Icon type 3 yields a country-only model with no city; every other icon type builds a
        // FlightCity.
        if (entity.iconType == 3) {
            FlightCountry country = new FlightCountry();
            country.setCountryCode(entity.countryCode);
            country.setCountryName(entity.countryName);
            country.setInternational(entity.isIntl ? 1 : 0);
            country.setTimeZone(entity.timeZone);
            model.setFlightCountry(country);
        } else {
            FlightCity city = new FlightCity(entity.cityCode, entity.cityName);
            // An empty airport code leaves the code the FlightCity constructor set.
            if (!TextUtils.isEmpty(entity.airportCode)) {
                city.AirportCode = entity.airportCode;
            }
            city.IsInternational = entity.isIntl ? 1 : 0;
            city.timeZone = entity.timeZone;

            // Example: iconType 5 gives type 1 and no AirportName, iconType 6 gives type 0 and no
            // AirportName, and any other type such as 1 gives type 0 with AirportName set to
            // originContent.
            if (entity.iconType != 6 && entity.iconType != 5) {
                city.AirportName = entity.originContent;
            }
            city.type = entity.iconType == 5 ? 1 : 0;
            city.mainCityCode = entity.mainCityCode;
            city.mainCityName = entity.mainCityName;

            // Each child maps isDomestic 0 to international 1 and any other value to 0, and a
            // child with dataType 3 gets no AirportName.
            if (ListUtil.hasItems(entity.childResults)) {
                List<FlightCity> cities = new ArrayList<>();
                for (PoiChildResult result : entity.childResults) {
                    FlightCity child = new FlightCity(result.cityCode, result.cityName);
                    if (!TextUtils.isEmpty(result.airportCode)) {
                        child.AirportCode = result.airportCode;
                    }
                    child.IsInternational = result.isDomestic == 0 ? 1 : 0;
                    child.timeZone = result.timeZone;
                    if (result.dataType != 3) {
                        child.AirportName = result.name;
                    }
                    cities.add(child);
                }
                // childCities is assigned before CityName is replaced with the result of
                // getCityGroupName using the " · " separator.
                city.childCities = cities;
                city.CityName = city.getCityGroupName(" · ");
            }
            model.setFlightCity(city);
        }

        tempSelectPoiModel = model;
        citySelected();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4164, new Class[0]).isSupported) {
            return;
        }
        // Every path through this method drops the hybrid callback and the "city_selector" CRN
        // callback. When a pick was made, both must have fired before finish() is called.
        super.finish();
        // The H5 callback is removed only when a key was passed, and the CRN one only when one is
        // registered.
        if (!StringUtil.emptyOrNull(hybridIdentifier)) {
            H5FlightPluginV2.Companion.removeCallback(hybridIdentifier);
        }
        if (FlightCrnCallbackManager.get().getCallBack("city_selector") != null) {
            FlightCrnCallbackManager.get().removeCallback("city_selector");
        }
    }

    /**
     * Expects a non-null tempSelectPoiModel; its only caller, saveRecentDataAndFinish, calls it
     * under that check.
     */
    private void callback2Hybrid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4165, new Class[0]).isSupported) {
            return;
        }
        // Sends nothing when there is no H5 key or the choice has no city, as with a country or
        // anywhere pick.
        if (StringUtil.emptyOrNull(hybridIdentifier) || tempSelectPoiModel.getFlightCity() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("airportCode", tempSelectPoiModel.getFlightCity().AirportCode);
            jsonObject.put("airportName", tempSelectPoiModel.getFlightCity().AirportName);
            jsonObject.put("cityCode", tempSelectPoiModel.getFlightCity().CityCode);
            jsonObject.put("cityName", tempSelectPoiModel.getFlightCity().CityName);
            // On JSONException the H5 callback is not run, but the selection is still returned
            // through the result intent.
            H5FlightPluginV2.Companion.executeCallback(hybridIdentifier, jsonObject);
        } catch (JSONException e) {
        }

    }

    /**
     * The single entry point that all four selection paths call once tempSelectPoiModel is set.
     */
    private void citySelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4154, new Class[0]).isSupported) {
            return;
        }
        fadeOutAnimator();
    }

    @Override
    public void onSelectCity(@NonNull HotCity hotCity) {
        if (PatchProxy.proxy(new Object[]{hotCity}, this, changeQuickRedirect, false, 4158, new Class[]{HotCity.class}).isSupported) {
            return;
        }
        // Only cells with isCanSelect equal to 1 can be picked; any other value shows the
        // no-airport toast and keeps the screen open.
        if (hotCity.isCanSelect == 1) {
            FlightCity city = new FlightCity(hotCity.cityCode, hotCity.name);
            // Example: isDomestic 1 gives IsInternational 0, and any other value, such as 0, gives
            // 1.
            city.IsInternational = (hotCity.isDomestic != 1) ? 1 : 0;
            city.timeZone = hotCity.timeZone;

            FlightPoiModel model = new FlightPoiModel();
            model.setFlightCity(city);
            tempSelectPoiModel = model;

            Map<String, String> param = new ArrayMap<>();
            param.put("cityname", hotCity.name);
            param.put("culture", FlightStringUtil.getFlightCulture());
            param.put("citycode", hotCity.cityCode);
            // The trace name depends on direction, and the parameters carry the city name, the
            // culture and the city code.
            FlightLogUtil.logTrace(isDepart ? "DHotCityClick" : "AHotCityClick", param);

            citySelected();
        } else {
            showLongMessageTips(FlightI18nUtil.getString(R.string.key_flight_select_city_no_airport));
        }
    }

    @Override
    public void onSelectPoiModel(FlightPoiModel poiModel) {
        if (PatchProxy.proxy(new Object[]{poiModel}, this, changeQuickRedirect, false, 4156, new Class[]{FlightPoiModel.class}).isSupported) {
            return;
        }
        // A null poiModel still closes the screen, but nothing is saved as recent, no callback
        // fires and no result is set.
        tempSelectPoiModel = poiModel;
        citySelected();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4166, new Class[]{View.class}).isSupported) {
            return;
        }
        // The clear icon is the only view that registers this listener.
        if (v == ifvClear) {
            mPresenter.clickClear();
        }
    }

    @Override
    public void onGarbageClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4157, new Class[0]).isSupported) {
            return;
        }
        // Passes the current direction so the presenter knows which history to clear.
        mPresenter.clickGarbage(isDepart);
    }

    @Override
    public FlightPoiSearchRequest onTaskStart(String searchKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchKey}, this, changeQuickRedirect, false, 4151, new Class[]{String.class});
        if (result.isSupported) {
            return (FlightPoiSearchRequest) result.result;
        }
        // Building the request and handling the response are both left to the presenter.
        return mPresenter.onTaskStart(searchKey);
    }

    @Override
    public void onTaskStop(FlightPoiSearchRequest request, FlightPoiSearchResponse response) {
        if (PatchProxy.proxy(new Object[]{request, response}, this, changeQuickRedirect, false, 4152, new Class[]{FlightPoiSearchRequest.class, FlightPoiSearchResponse.class}).isSupported) {
            return;
        }
        mPresenter.onTaskStop(request, response);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4153, new Class[0]).isSupported) {
            return;
        }
        // Hides the keyboard before closing, so it does not linger over the previous screen.
        ViewUtil.hideSoftKeyboard(this);
        FlightLogUtil.logDevClick("tool_bar_back");
        // Goes through this class's finish(), so the callbacks are dropped, and no result is set.
        finish();
    }

    private void fadeOutAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4155, new Class[0]).isSupported) {
            return;
        }
        // Hides the keyboard and logs the same dev click name as onBackPressed, then saves and
        // closes at once.
        ViewUtil.hideSoftKeyboard(this);
        FlightLogUtil.logDevClick("tool_bar_back");
        saveRecentDataAndFinish();
    }

    private void saveRecentDataAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4162, new Class[0]).isSupported) {
            return;
        }
        // The recent list is chosen by direction; null and anywhere choices are never stored.
        if (isDepart) {
            if (tempSelectPoiModel != null && !tempSelectPoiModel.isAnywhere()) {
                FlightStoreManager.instance().addRecentDepartFlightPoiModel(tempSelectPoiModel);
            }
        } else {
            if (tempSelectPoiModel != null && !tempSelectPoiModel.isAnywhere()) {
                FlightStoreManager.instance().addRecentArrivalFlightPoiModel(tempSelectPoiModel);
            }
        }
        // Both callbacks fire here, before finish() unregisters them. The result intent carries
        // the model and the direction.
        if (tempSelectPoiModel != null) {
            callback2Hybrid();
            callBackToCrn();
            Intent intent = new Intent();
            intent.putExtra("KeyFlightSelectCity", tempSelectPoiModel);
            intent.putExtra("KeyFlightIsDepart", isDepart);
            setResult(RESULT_OK, intent);
        }
        // Runs even when nothing is selected; the screen then closes without setting RESULT_OK.
        finish();
    }

    public void showLongMessageTips(int messsageId) {
        if (PatchProxy.proxy(new Object[]{messsageId}, this, changeQuickRedirect, false, 4159, new Class[]{int.class}).isSupported) {
            return;
        }
        // No toast while the activity is finishing; ids of zero or below are ignored.
        if (isFinishing()) {
            return;
        }
        if (messsageId <= 0) {
            return;
        }
        FlightToastUtil.showLongToast(messsageId);
    }

    public void showLongMessageTips(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4160, new Class[]{String.class}).isSupported) {
            return;
        }
        // Skipped while finishing or when the message is null or empty.
        if (isFinishing() || TextUtils.isEmpty(message))
            return;
        FlightToastUtil.showLongToast(message);
    }

    private void callBackToCrn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4163, new Class[0]).isSupported) {
            return;
        }
        // Looks up the callback registered under "city_selector"; without one, or without a city
        // in the choice, nothing is sent.
        Callback callback = FlightCrnCallbackManager.get().getCallBack("city_selector");
        FlightCity city = tempSelectPoiModel.getFlightCity();
        if (callback != null && city != null) {
            WritableNativeMap result = new WritableNativeMap();
            WritableNativeMap cityMap = new WritableNativeMap();
            // Airport code and name are written only when non-empty. City id, code, name, the
            // international flag and the time zone are always written, nested under "selectCity".
            if (StringUtil.emptyOrNull(city.AirportCode)) {
            } else {
                cityMap.putString("airportCode", city.AirportCode);
            }
            if (StringUtil.emptyOrNull(city.AirportName)) {
            } else {
                cityMap.putString("airportName", city.AirportName);
            }
            cityMap.putInt("cityId", city.CityId);
            cityMap.putString("cityCode", city.CityCode);
            cityMap.putString("cityName", city.CityName);
            cityMap.putBoolean("isInternational", city.isInternational());
            cityMap.putInt("timeZone", city.timeZone);
            result.putMap("selectCity", cityMap);
            CRNPluginManager.gotoCallback(callback, result);
        }

    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        // Delegates unchanged to the base implementation.
        return super.createAccessibleContextWithBase(context);
    }
}
