/*
 * Shows one bus journey passed in by intent: the date, the departure and arrival times, the end
 * stations, the duration and changes, a vertical list of its segments, and a price bar whose
 * continue button fires a static callback and closes the screen. init inflates the layout and
 * reads the TPBUSLocalLiveTrackerModel extra, and initView binds the views. initData then routes
 * through checkSource and checkData, which either show an error state or call setData to fill the
 * views. All the setters share the model field and the bound views, so initView and getIntentData
 * must both have run before initData.
 */
package com.eltatro.bus.activity;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.bus.TPBUSSegmentModel;
import com.eltatro.base.model.bus.local.TPBUSLocalLiveTrackerModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.uiview.TPPriceView;
import com.eltatro.bus.R;
import com.eltatro.bus.adapter.TPBUSLiveTrackerSegmentAdapter;
import com.eltatro.bus.model.listener.OnContinueListener;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

@Route(path = "/bus/TPBUSLiveTrackerActivity")
public class TPBUSLiveTrackerActivity extends BaseActivity implements PageStatusListener {
    /**
     * PatchProxy.proxy checks this field at the start of each method; when isSupported is true the
     * patched code has already run and the method returns without its own body. The AppMethodBeat
     * i and o calls must stay paired on every return path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from outside before this screen opens; being static, it is shared by every instance and
     * cleared in onDestroy.
     */
    public static OnContinueListener onContinueListener;

    private MultipleStatusView mMultipleStatusView;
    private TPI18nTextView tv_date, tv_time, stationDesc, durationChange;
    private RecyclerView segmentRecycler;
    /**
     * Null until getIntentData runs, and stays null if the intent carries no such extra.
     */
    private TPBUSLocalLiveTrackerModel localLiveTrackerModel;
    private TPPriceView priceView;

    private void onNavigationClick(View view) {
        AppMethodBeat.i(73117);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11723, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73117);
        } else {
            finish();
            AppMethodBeat.o(73117);
        }
    }

    private void checkData() {
        AppMethodBeat.i(73106);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11712, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73106);
            return;
        }
        // A null model and an empty or null segment list both count as no data, which also keeps
        // setTopInfo from indexing an empty list.
        if (localLiveTrackerModel == null || CommonUtils.isEmptyOrNull(localLiveTrackerModel.getSegmentList())) {// 数据为空
            String errorMess = TPI18nUtil.getString(R.string.key_mobile_base_jika7j, new Object[0]);
            onPageLoadError(errorMess);
        } else {// 数据不为空
            // The content state is switched on first, then setData fills the top info, the price
            // bar and the segment list.
            onPageLoadSuccess();
            setData();
        }
        AppMethodBeat.o(73106);
    }

    private void checkSource() {
        AppMethodBeat.i(73105);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11711, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73105);
            return;
        }
        // A null model goes straight to checkData, which shows the error state.
        if (localLiveTrackerModel == null) {
            checkData();
            AppMethodBeat.o(73105);
            return;
        }
        int source = localLiveTrackerModel.getSource();// 来源

        // Only sources 1 and 2 load the page; any other value leaves the status view untouched.
        switch (source) {
            case 1:
                checkData();
                break;
            case 2:
                checkData();
                // Source 2 renders like source 1, then clears the button text that setPriceView
                // just set; this line runs even when checkData took the error path.
                priceView.setButtonText(null);
                break;
        }
        AppMethodBeat.o(73105);
    }

    private void getIntentData() {
        AppMethodBeat.i(73101);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11707, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73101);
            return;
        }
        // The extra key must match the one the launching screen uses; a missing key gives null.
        localLiveTrackerModel = (TPBUSLocalLiveTrackerModel) getIntent().getSerializableExtra("localBUSListLiveTrackerModel");
        AppMethodBeat.o(73101);
    }

    private void initToolbarView() {
        AppMethodBeat.i(73103);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11709, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73103);
            return;
        }
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.Color_F6F8FD));
        toolbar.setNavigationIcon(R.drawable.common_system_ic_header_back_black);
        toolbar.setElevation(0);
        // The back arrow closes the screen through the overridden finish, so its exit animation
        // applies.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        AppMethodBeat.o(73103);
    }

    private void setData() {
        AppMethodBeat.i(73108);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11714, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73108);
            return;
        }
        // All three read localLiveTrackerModel and rely on checkData having confirmed a non-empty
        // segment list.
        setTopInfo();
        setPriceView();
        setRecyclerView();
        AppMethodBeat.o(73108);
    }

    private void setPriceView() {
        AppMethodBeat.i(73107);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11713, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73107);
            return;
        }
        // Only search type 1 selects the round-trip wording; any other value uses the one-way
        // strings.
        boolean isReturn = localLiveTrackerModel.getSearchType() == 1 ? true : false;//是否为往返产品
        int passengerCount = localLiveTrackerModel.getPassenger();

        boolean notAvailable = localLiveTrackerModel.isNotAvailable();
        double totalPrice = localLiveTrackerModel.getPrice();
        // Falls back to GBP when the model has no currency or an empty one.
        String currency = "GBP";
        if (!CommonUtils.isEmptyOrNull(localLiveTrackerModel.getCurrency())) {
            currency = localLiveTrackerModel.getCurrency();
        }


        String passengerSummary = "";
        // Picks one of four strings by trip type and by whether the count is exactly one. For
        // example, a one-way search with 3 passengers gives "3 " followed by the oneway_adult_1
        // string, and a count of 0 also takes the _1 form.
        if (isReturn) {
            if (passengerCount == 1) {
                passengerSummary = passengerCount + " " + TPI18nUtil.getString(R.string.key_mobile_travellertype_round_trip_adult, new Object[0]);
            } else {
                passengerSummary = passengerCount + " " + TPI18nUtil.getString(R.string.key_mobile_travellertype_round_trip_adult_1, new Object[0]);
            }
        } else {
            if (passengerCount == 1) {
                passengerSummary = passengerCount + " " + TPI18nUtil.getString(R.string.key_mobile_travellertype_oneway_adult, new Object[0]);
            } else {
                passengerSummary = passengerCount + " " + TPI18nUtil.getString(R.string.key_mobile_travellertype_oneway_adult_1, new Object[0]);
            }
        }

        // Each setter returns the TPPriceView so the calls chain; PriceUtils.toFixedPrice formats
        // the price with the chosen currency.
        priceView.setTotalText(null)
                .setPriceText(PriceUtils.toFixedPrice(totalPrice, currency))
                .setImageResource(com.eltatro.bus.R.drawable.bus_common_ic_person_black)
                .setMessageText(passengerSummary)
                .setNotAvailable(notAvailable)
                .setButtonText(TPI18nUtil.getString(R.string.key_mobile_common_next_2_54635, new Object[0]))
                .setOnContinueClickListener(!notAvailable ?
                        new TPPriceView.OnContinueClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onContinueClick() {
                                AppMethodBeat.i(73098);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11724, new Class[0], Void.TYPE).isSupported) {
                                    AppMethodBeat.o(73098);
                                    return;
                                }
                                // The static listener may be null, for example after an earlier
                                // instance's onDestroy cleared it.
                                if (onContinueListener != null) {
                                    onContinueListener.onContinue();
                                }
                                // The screen closes after continue whether or not a listener was
                                // notified.
                                finish();
                                AppMethodBeat.o(73098);
                            }
                        } : null)
                .setVisibility(notAvailable ? View.GONE : View.VISIBLE);


        AppMethodBeat.o(73107);
    }

    private void setRecyclerView() {
        AppMethodBeat.i(73110);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11716, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73110);
            return;
        }
        List<TPBUSSegmentModel> segments = localLiveTrackerModel.getSegmentList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        segmentRecycler.setLayoutManager(layoutManager);
        // Each segment is bound with the bus_item_live_tracker_segments row layout.
        TPBUSLiveTrackerSegmentAdapter baseQuickAdapter = new TPBUSLiveTrackerSegmentAdapter(com.eltatro.bus.R.layout.bus_item_live_tracker_segments, segments);
        segmentRecycler.setAdapter(baseQuickAdapter);
        // A new adapter and layout manager are installed on each call, replacing any earlier ones.
        baseQuickAdapter.notifyDataSetChanged();
        AppMethodBeat.o(73110);
    }

    private void setStatusBarAndNavigationBar() {
        AppMethodBeat.i(73100);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11706, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73100);
            return;
        }
        // The status bar takes a colour resource, while the navigation bar is set to plain white.
        getWindow().setStatusBarColor(getResources().getColor(R.color.Color_FFFFFF_5));
        getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        AppMethodBeat.o(73100);
    }

    private void setTopInfo() {
        AppMethodBeat.i(73109);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11715, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73109);
            return;
        }
        List<TPBUSSegmentModel> segments = localLiveTrackerModel.getSegmentList();
        // The summary spans the whole journey: departure comes from the first segment and arrival
        // from the last. With 3 segments that is indices 0 and 2; with one segment both are index
        // 0.
        TPBUSSegmentModel firstSegmentModel = segments.get(0);
        TPBUSSegmentModel lastSegmentModel = segments.get(segments.size() - 1);

        // The date comes from the first segment's departure date-time and is formatted by
        // MyDateUtils.getUKDateV2.
        String date = firstSegmentModel.getOriginDepartureDateTime();
        String departureTime = firstSegmentModel.getOriginDepartureTime();
        String arrivalTime = lastSegmentModel.getDestinationArrivalTime();
        String departureStation = firstSegmentModel.getDeparture();
        String arrivalStation = lastSegmentModel.getArrival();

        tv_date.setText(MyDateUtils.getUKDateV2(date));
        // For example, departure 08:15 and arrival 11:40 show as "08:15 - 11:40".
        String TIME = departureTime + " - " + arrivalTime;
        tv_time.setText(TIME);
        StringBuilder nodeSB = new StringBuilder();
        // Gives text such as "A → B" from the first departure station and the last arrival
        // station.
        nodeSB.append(departureStation).append(" →").append(" ").append(arrivalStation);
        stationDesc.setText(nodeSB.toString());
        StringBuilder durationChangeSB = new StringBuilder();
        // Duration and change info come from the model itself, not from the segments, and are
        // joined by a comma.
        durationChangeSB.append(localLiveTrackerModel.getDuration()).append(", ").append(localLiveTrackerModel.getChangeInfo());
        durationChange.setText(durationChangeSB.toString());
        AppMethodBeat.o(73109);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(73102);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11708, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73102);
            return;
        }
        // Every view used by the setters is bound here; calling setData earlier would hit null
        // fields.
        mMultipleStatusView = findViewById(com.eltatro.bus.R.id.multipleStatusView);
        tv_date = findViewById(com.eltatro.bus.R.id.tv_live_tracker_date);
        tv_time = findViewById(com.eltatro.bus.R.id.tv_live_tracker_time);
        stationDesc = findViewById(com.eltatro.bus.R.id.tv_live_tracker_station);
        durationChange = findViewById(com.eltatro.bus.R.id.tv_live_tracker_change);
        segmentRecycler = findViewById(com.eltatro.bus.R.id.rv_live_tracker_segment_recycler);
        priceView = findViewById(com.eltatro.bus.R.id.live_tracker_price_view);
        // getToolbar comes from BaseActivity; the toolbar loses its elevation and gets a back icon
        // wired to onNavigationClick.
        initToolbarView();
        AppMethodBeat.o(73102);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes the focus change to AppMethodBeat after the framework has handled it.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void init() {
        AppMethodBeat.i(73099);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11705, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73099);
            return;
        }
        // The layout must be set before initView looks up views by id.
        setContentView(R.layout.bus_activity_list_live_tracker);
        // 设置标题
        setTitle(TPI18nUtil.getString(R.string.key_mobile_flight_proposal_50_59676, new Object[0]));
        setToolbarTitleColor(CommonUtils.getResColor(R.color.Color_333));
        ServiceInfoUtil.pushPageInfo("TPBUSListLiveTrackerActivity");
        // Loads the model here so it is ready for initData; its contents are not checked until
        // checkSource runs.
        getIntentData();
        CommonUtils.matchWidth(this);
        setStatusBarAndNavigationBar();
        AppMethodBeat.o(73099);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        AppMethodBeat.i(73104);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11710, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73104);
            return;
        }
        // Data comes only from the intent, so the page goes straight to content or error without a
        // loading state.
        checkSource();
        AppMethodBeat.o(73104);
    }

    @Override
    public void finish() {
        AppMethodBeat.i(73115);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11721, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73115);
            return;
        }
        // super.finish runs before overridePendingTransition so the custom exit animation replaces
        // the default one.
        super.finish();
        overridePendingTransition(0, R.anim.xpush_none_none_default);
        AppMethodBeat.o(73115);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(73116);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11722, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73116);
            return;
        }
        super.onDestroy();
        // Clears the shared static callback once this screen is destroyed, so a later launch needs
        // it set again for continue to notify anyone.
        onContinueListener = null;
        AppMethodBeat.o(73116);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        AppMethodBeat.i(73113);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11719, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73113);
        } else {
            MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
            AppMethodBeat.o(73113);
        }
    }

    @Override
    public void onPageLoadError(String msg) {
        AppMethodBeat.i(73114);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11720, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73114);
            return;
        }
        // Skips the error view once the activity is finishing.
        if (isFinishing()) {
            AppMethodBeat.o(73114);
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
        AppMethodBeat.o(73114);
    }

    @Override
    public void onPageLoadSuccess() {
        AppMethodBeat.i(73112);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11718, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73112);
        } else {
            MultipleStatusViewUtils.showContent(mMultipleStatusView);
            AppMethodBeat.o(73112);
        }
    }

    @Override
    public void onPageLoading(String msg) {
        AppMethodBeat.i(73111);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11717, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73111);
        } else {
            MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
            AppMethodBeat.o(73111);
        }
    }
}
