/*
 * Connects the views of SearchFragment's layout to the fragment's fields and wires up the search
 * button. The constructor looks up each view by id under the given root view, casts it to the
 * field's type and assigns it to the target fragment. It also attaches a debounced click listener
 * that passes search-button clicks to the fragment's onViewClicked. unbind reverses this: it nulls
 * every field, detaches the click listener and drops the fragment reference, so it can run only
 * once per binding. Both the click handler and unbind first check an ASMUtils handler, which can
 * take over the call.
 */
package com.eltatro.train.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.TPCommonView;
import com.eltatro.eu.view.TPNoticeView;
import com.eltatro.eu.view.TPStationView;
import com.eltatro.eu.view.TPTabSelectView;
import com.eltatro.train.R;
import com.eltatro.train.view.HorizontalNestedScrollView;
import com.eltatro.train.view.IndicatorView;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.base.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder contract: one instance per bound view hierarchy, with unbind
 * called once when the fragment's views go away.
 */
public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value is the signal that a second unbind
     * call must fail.
     */
    private SearchFragment target;

    /**
     * Kept separately from target.mBtnSearch so that unbind can still remove the click listener
     * after the fragment fields have been nulled.
     */
    private View mBtnSearchView;

    /**
     * Must run on the main thread. Each findRequiredViewAsType call throws IllegalStateException
     * when the id is absent from source or the view is not of the requested class. The quoted
     * description string is only used in that error message, so a layout missing any of these ids
     * fails here, at bind time.
     */
    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        target.mIvBannerBg = Utils.findRequiredViewAsType(source, R.id.m_iv_banner_bg, "field 'mIvBannerBg'", ImageView.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.m_banner_view, "field 'mBannerView'", Banner.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicatorView, "field 'mIndicatorView'", IndicatorView.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.m_tab_view, "field 'mTabView'", TPTabSelectView.class);
        target.mStationView = Utils.findRequiredViewAsType(source, R.id.m_station_view, "field 'mStationView'", TPStationView.class);
        View view;
        // The search button is fetched once as a plain View and then cast, so the same instance
        // becomes both the typed field and the click-listener host stored in mBtnSearchView.
        view = Utils.findRequiredView(source, R.id.m_btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
        target.mBtnSearch = Utils.castView(view, R.id.m_btn_search, "field 'mBtnSearch'", Button.class);
        mBtnSearchView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // re-enabled it after the previous click, which keeps a double tap from starting two
        // searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               // When ASMUtils returns a handler for this key and index, the click view is passed
               // to that handler's accessFunc and the fragment's own onViewClicked is not called.
               if(ASMUtils.getInterface("2d05b3f4f4128eac8fd5aeaa1bf2f4c3",1)!=null){
                   ASMUtils.getInterface("2d05b3f4f4128eac8fd5aeaa1bf2f4c3",1).accessFunc(1,new Object[]{p0},this);
                   return;
               }
                // Default path: the fragment decides what the search click does.
                target.onViewClicked(p0);
            }
        });
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.m_notice_view, "field 'mNoticeView'", TPNoticeView.class);
        target.mOutboundView = Utils.findRequiredViewAsType(source, R.id.m_outbound_view, "field 'mOutboundView'", TPCommonView.class);
        target.mInboundView = Utils.findRequiredViewAsType(source, R.id.m_inbound_view, "field 'mInboundView'", TPCommonView.class);
        target.mPassengerView = Utils.findRequiredViewAsType(source, R.id.m_passenger_view, "field 'mPassengerView'", TPCommonView.class);
        target.mRailcardsView = Utils.findRequiredViewAsType(source, R.id.m_railcards_view, "field 'mRailcardsView'", TPCommonView.class);
        target.mCardListView = Utils.findRequiredViewAsType(source, R.id.m_card_list_view, "field 'mCardListView'", NoScrollListView.class);
        // This view is cast to HorizontalNestedScrollView, so the layout must declare that class
        // for this id and not a plain scroll view.
        target.mScrollView = Utils
                .findRequiredViewAsType(source, R.id.m_scrollView, "field 'mScrollView'", HorizontalNestedScrollView.class);
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", LinearLayout.class);
        target.layout_palstore = Utils.findRequiredViewAsType(source, R.id.layout_palstore, "field 'layout_palstore'", LinearLayout.class);
        target.horizontalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_refresh_layout, "field 'horizontalRefreshLayout'", HorizontalRefreshLayout.class);
        target.tv_palstore_view_more = Utils.findRequiredViewAsType(source, R.id.tv_palstore_view_more, "field 'tv_palstore_view_more'", TextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layout_tp_service = Utils.findRequiredViewAsType(source, R.id.layout_tp_service, "field 'layout_tp_service'", LinearLayout.class);
        target.layout_service_list = Utils.findRequiredViewAsType(source, R.id.layout_service_list, "field 'layout_service_list'", LinearLayout.class);

        target.partnership_recycler_view = Utils.findRequiredViewAsType(source, R.id.partnership_recycler_view, "field 'partnership_recycler_view'", RecyclerView.class);

        target.layout_upcoming = Utils.findRequiredViewAsType(source, R.id.layout_upcoming, "field 'layout_upcoming'", LinearLayout.class);
        target.tv_upcoming_hide = Utils.findRequiredViewAsType(source, R.id.tv_upcoming_hide, "field 'tv_upcoming_hide'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_fromTime = Utils.findRequiredViewAsType(source, R.id.tv_fromTime, "field 'tv_fromTime'", TextView.class);
        target.tv_fromStation = Utils.findRequiredViewAsType(source, R.id.tv_fromStation, "field 'tv_fromStation'", TextView.class);
        target.tv_toTime = Utils.findRequiredViewAsType(source, R.id.tv_toTime, "field 'tv_toTime'", TextView.class);
        target.tv_toStation = Utils.findRequiredViewAsType(source, R.id.tv_toStation, "field 'tv_toStation'", TextView.class);
        target.tv_planOriginTime = Utils.findRequiredViewAsType(source, R.id.tv_planOriginTime, "field 'tv_planOriginTime'", TextView.class);
        target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", TextView.class);
        target.tv_final_destination_station = Utils.findRequiredViewAsType(source, R.id.tv_final_destination_station, "field 'tv_final_destination_station'", TextView.class);
        target.tv_origin_station = Utils.findRequiredViewAsType(source, R.id.tv_origin_station, "field 'tv_origin_station'", TextView.class);
        target.tv_delay_message = Utils.findRequiredViewAsType(source, R.id.tv_delay_message, "field 'tv_delay_message'", TextView.class);
        target.layout_live_tracker = Utils.findRequiredViewAsType(source, R.id.layout_live_tracker, "field 'layout_live_tracker'", LinearLayout.class);

        target.tv_other_planOriginTime = Utils.findRequiredViewAsType(source, R.id.tv_other_planOriginTime, "field 'tv_other_planOriginTime'", TextView.class);
        target.tv_other_originStation = Utils.findRequiredViewAsType(source, R.id.tv_other_originStation, "field 'tv_other_originStation'", TextView.class);
        target.layout_other_transportation = Utils.findRequiredViewAsType(source, R.id.layout_other_transportation, "field 'layout_other_transportation'", LinearLayout.class);

        target.tv_none_message = Utils.findRequiredViewAsType(source, R.id.tv_none_message, "field 'tv_none_message'", TextView.class);
        target.layout_none_live_tracker = Utils.findRequiredViewAsType(source, R.id.layout_none_live_tracker, "field 'layout_none_live_tracker'", LinearLayout.class);
        target.tv_left_button = Utils.findRequiredViewAsType(source, R.id.tv_left_button, "field 'tv_left_button'", TextView.class);
        target.tv_right_button = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tv_right_button'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
       // Same ASMUtils check as in the click handler. A non-null handler replaces the whole body,
       // and then nothing is cleared here.
       if(ASMUtils.getInterface("09263d37c839a3028c4898e9c06bec99",1)!=null){
           ASMUtils.getInterface("09263d37c839a3028c4898e9c06bec99",1).accessFunc(1,new Object[0],this);
           return;
       }
        SearchFragment target = this.target;
        // A second unbind finds target already null and throws, which exposes double-unbind bugs
        // in the fragment's lifecycle handling.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared; the local copy above is used for
        // the rest of the method.
        this.target = null;

        target.mIvBannerBg = null;
        target.mBannerView = null;
        target.mIndicatorView = null;
        target.mTabView = null;
        target.mStationView = null;
        target.mBtnSearch = null;
        target.mNoticeView = null;
        target.mOutboundView = null;
        target.mInboundView = null;
        target.mPassengerView = null;
        target.mRailcardsView = null;
        target.mCardListView = null;
        target.mScrollView = null;
        target.layout_title = null;
        target.tv_title = null;
        target.mStatusView = null;
        target.layout_palstore = null;
        target.horizontalRefreshLayout = null;
        target.tv_palstore_view_more = null;
        target.recyclerView = null;
        target.layout_tp_service = null;
        target.layout_service_list = null;
        target.partnership_recycler_view = null;

        target.layout_upcoming = null;
        target.tv_upcoming_hide = null;
        target.tv_date = null;
        target.tv_fromTime = null;
        target.tv_fromStation = null;
        target.tv_toTime = null;
        target.tv_toStation = null;
        target.tv_planOriginTime = null;
        target.tv_platform = null;
        target.tv_final_destination_station = null;
        target.tv_origin_station = null;
        target.tv_delay_message = null;
        target.layout_live_tracker = null;

        target.tv_other_planOriginTime = null;
        target.tv_other_originStation = null;
        target.layout_other_transportation = null;

        target.tv_none_message = null;
        target.layout_none_live_tracker = null;
        target.tv_left_button = null;
        target.tv_right_button = null;

        // The listener is removed from the stored view rather than through target.mBtnSearch,
        // because that field was already nulled above.
        mBtnSearchView.setOnClickListener(null);
        mBtnSearchView = null;
    }
}
