/*
 * Calendar screen where the user picks a depart or return date range for map search. onCreate
 * wires the date view's search callback, then has the presenter read the Intent, which calls back
 * into showInitView to set the title and feed the date view. When the date view reports a choice,
 * the range goes to any pending CRN date callback held in the static
 * FlightFuzzySearchPlugin.mDateCallback. The full params are then returned as the activity result
 * before finishing. That shared callback is cleared after one delivery and again on destroy.
 */
package com.ctrip.ibu.flight.module.mapsearch.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.crn.plugin.FlightFuzzySearchPlugin;
import com.ctrip.ibu.flight.module.mapsearch.IFlightMapCalendar;
import com.ctrip.ibu.flight.module.mapsearch.model.FlightMapSearchParams;
import com.ctrip.ibu.flight.module.mapsearch.presenter.FlightMapCalendarPresenter;
import com.ctrip.ibu.flight.tools.manager.FlightSlideBackManager;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightToolbar;
import com.ctrip.ibu.flight.widget.slideback.SlideBackUtil;
import com.ctrip.ibu.flight.widget.view.FlightMapDateView2;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.joda.time.DateTime;

public class FlightMapCalendarActivity2 extends FlightBaseActivity implements IFlightMapCalendar.IView {
    /**
     * Robust redirect: when PatchProxy reports a call as supported, each method returns the
     * proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in createPresenter, and dereferenced by onCreate and the search callback, so
     * createPresenter must run first.
     */
    private FlightMapCalendarPresenter mPresenter;
    /**
     * Assigned in initView and used by showInitView, so initView must come before getIntentData.
     */
    private FlightMapDateView2 mDateView;

    @Override
    public IFlightBasePresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3856, new Class[0]);
        if (proxyResult.isSupported) {
            return (IFlightBasePresenter) proxyResult.result;
        }

        // Keeps the presenter in mPresenter as well as returning it, so this activity can call
        // getIntentData and isReturn directly.
        return mPresenter = new FlightMapCalendarPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.flight_map_calendar_view_new;
    }

    @Override
    public PVPair getPVPair() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3859, new Class[0]);
        if (proxyResult.isSupported) {
            return (PVPair) proxyResult.result;
        }

        return new PVPair("10650050516", "Flight_IBU_FuzzySearchDateSelect_app");
    }

    @Override
    public void initSlideBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3857, new Class[0]).isSupported) {
            return;
        }
        if (!FlightSlideBackManager.isSlideBackCanUse()) return;
        SlideBackUtil.init(this, new ColorDrawable(getResources().getColor(R.color.color_quaternary_gray)), new ColorDrawable(getResources().getColor(R.color.color_content_white)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3858, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Order matters: getIntentData calls showInitView synchronously, which writes to
        // mDateView, and mDateView is only set by initView.
        initView();
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.color_content_white)));
        mPresenter.getIntentData(getIntent());
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3860, new Class[0]).isSupported) {
            return;
        }
        mDateView = findViewById(R.id.date_view);

        // Runs when the date view reports a finished selection; params carries both ranges, but
        // only the side matching isReturn is sent to CRN.
        FlightMapDateView2.SearchCallBack searchCallBack = params -> {
            if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3863, new Class[]{FlightMapSearchParams.class}).isSupported) {
                return;
            }

            // Hand the selected range back to the CRN page that opened this calendar
            if (FlightFuzzySearchPlugin.mDateCallback != null) {
                WritableNativeMap map = new WritableNativeMap();
                // Example: opened with the is_return extra true, returnStartTime and returnEndTime
                // are sent; with it false or absent, the depart pair is sent.
                DateTime startTime = (mPresenter.isReturn()) ? params.returnStartTime : params.departStartTime;
                DateTime endTime = (mPresenter.isReturn()) ? params.returnEndTime : params.departEndTime;

                // A null end of the range is left out of the map rather than sent empty; set ends
                // are formatted as zero-padded yyyy-MM-dd.
                if (startTime != null) {
                    map.putString("startTime", startTime.toString("yyyy-MM-dd"));
                }
                if (endTime != null) {
                    map.putString("endTime", endTime.toString("yyyy-MM-dd"));
                }
                // quickSelectType is put even when it is null.
                map.putString("quickSelectType", params.quickSelectType);

                CRNPluginManager.gotoCallback(FlightFuzzySearchPlugin.mDateCallback, map);
                // Cleared right after delivery, so this screen invokes the CRN callback at most
                // once.
                FlightFuzzySearchPlugin.mDateCallback = null;
            }

            // Runs whether or not a CRN callback existed, so an Activity caller also gets the full
            // params under the same key the presenter reads.
            Intent intent = new Intent();
            intent.putExtra("key_flight_map_search_params", params);
            setResult(Activity.RESULT_OK, intent);
            finish();
        };

        mDateView.setCallBack(searchCallBack);
    }

    @Override
    public void showInitView(boolean isReturn, FlightMapSearchParams params, int timeZone, int dateSelectRange) {
        if (PatchProxy.proxy(new Object[]{new Byte(isReturn ? (byte) 1 : (byte) 0), params, new Integer(timeZone), new Integer(dateSelectRange)}, this, changeQuickRedirect, false, 3862, new Class[]{boolean.class, FlightMapSearchParams.class, int.class, int.class}).isSupported) {
            return;
        }
        FlightToolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.string.icon_cross, R.color.color_black_alias);

        // The title view is inflated without a parent and attached through setLeftView; its
        // subtitle is always hidden, and the title text is the return-time or depart-time string
        // depending on isReturn.
        View titleView = LayoutInflater.from(this).inflate(R.layout.flight_map_calender_title_view, null, false);
        TextView title = titleView.findViewById(R.id.tv_title);
        View subTitle = titleView.findViewById(R.id.tv_sub_title);
        subTitle.setVisibility(View.GONE);
        title.setText(FlightI18nUtil.getString(isReturn ? R.string.key_flight_map_search_calendar_select_return_time : R.string.key_flight_map_search_calendar_select_depart_time));
        toolbar.setLeftView(titleView);

        // timeZone may be -10000 and dateSelectRange may be 120 when the Intent lacked them; the
        // date view receives both as they are.
        mDateView.setData(params, isReturn, timeZone, dateSelectRange);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3861, new Class[0]).isSupported) {
            return;
        }
        super.onDestroy();
        // If the user leaves without choosing, the pending CRN callback is dropped without being
        // invoked, so no reference to it outlives this screen.
        FlightFuzzySearchPlugin.mDateCallback = null;
    }
}
