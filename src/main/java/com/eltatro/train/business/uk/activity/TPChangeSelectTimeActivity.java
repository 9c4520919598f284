/*
 * Lets the user pick new outbound and, when the order has an inward leg, return dates for changing
 * an existing train booking, then starts the search for replacement journeys. The serialized model
 * from the previous screen is read in init() and converted into the change model used for the rest
 * of the page. initData() fills the journey summary, the date rows and the plus-bus section from
 * those models. Tapping a date row opens a picker, and onActivityResult writes the picked date
 * back into the date string, the Calendar and the row text. The search button validates these
 * fields with checkSearch() and then routes to the change-outbound screen.
 */
package com.eltatro.train.business.uk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.helper.TPChangeHelper;
import com.eltatro.base.model.business.TPChangeListRequestDataModel;
import com.eltatro.base.model.business.TPChangeListRequestModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPLocalChangeOutboundModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.base.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.base.model.others.TPChangeDataModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.uiview.TPChangeJourneyInfoView;
import com.eltatro.base.view.uiview.TPOrderPlusBusView;
import com.eltatro.train.business.uk.view.TPCommonView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.Calendar;

@Route(path = "/train/TPChangeSelectTimeActivity")
public class TPChangeSelectTimeActivity extends BaseActivity implements PageStatusListener {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; the anonymous
     * click listeners below each carry their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SmartRefreshLayout mSmartRefreshLayout;//刷新

    private MultipleStatusView mMultipleStatusView;//错误页

    private TPChangeJourneyInfoView journey_view;//去程信息

    private TPCommonView outbound_view;//去程时间选择入口

    private TPCommonView inbound_view;//返程时间选择入口

    private Button btn_search;//查询

    private TPLocalChangeSelectTimeModel localChangeSelectTimeModel;//上页跳过来的本地model

    private TPChangeDataModel changeDataModel;//当前页使用的model

    /**
     * Date string sent with the search. It starts as today's local date and is replaced by the
     * picker result or by the formatted cal_out when the outbound row is tapped.
     */
    private String out_date;//去程日期

    /**
     * Assigned only by initInboundDate, the inbound click handler and the 601 result branch, so it
     * stays unset when the order has no inward journey.
     */
    private String in_date;//返程日期

    private String out_date_show;//去程日期

    private String in_date_show;//返程日期

    private TPOrderPlusBusView plusBus_view;//plusBus

    /**
     * Calendar the outbound picker starts from; onActivityResult replaces it after each pick, so
     * the picker reopens on the last chosen day.
     */
    private Calendar cal_out;//去程日期日历

    private Calendar cal_in;//返程日期日历

    @Override
    public void init() {
        AppMethodBeat.i(78885);
        // When a patch reports it is supported, the patch has handled the call and the original
        // body is skipped. The matching AppMethodBeat.o must still run on that early exit so the
        // tracing enter/exit calls stay paired. Every method below follows this same guard
        // pattern.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17224, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78885);
            return;
        }
        // The layout must be set here, before initView looks up its views by id.
        setContentView(2131427367);
        this.PageID = PageInfo.TP_UK_EXCHANGE_SELECT_DATE_MAIN;
        setTitle(TPI18nUtil.getString(2131765711, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TPChangeSelectTimeActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
        // Reading the extras in init means changeDataModel is already filled when initData and
        // setData read it.
        getExtras();
        AppMethodBeat.o(78885);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(78887);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17226, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78887);
            return;
        }
        // Each cast assumes the layout set in init() holds a view of that type under that id; a
        // mismatch throws ClassCastException.
        this.mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        this.mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        this.journey_view = (TPChangeJourneyInfoView) findViewById(R.id.journey_view);
        this.outbound_view = (TPCommonView) findViewById(R.id.outbound_view);
        this.inbound_view = (TPCommonView) findViewById(R.id.inbound_view);
        this.btn_search = (Button) findViewById(R.id.btn_search);
        this.plusBus_view = (TPOrderPlusBusView) findViewById(R.id.plusBus_view);
        AppMethodBeat.o(78887);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(78888);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17227, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78888);
            return;
        }
        // The activity itself is the listener; onClick below only reacts to the search button's
        // id.
        this.btn_search.setOnClickListener(this);
        AppMethodBeat.o(78888);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(78889);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17228, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78889);
            return;
        }
        setRefresh();
        // No request is made on this page, so the content view is shown immediately rather than a
        // loading state.
        onPageLoadSuccess();
        setData();
        // The trace is sent after setData so it reports the same change model and inward-journey
        // flag the page was built from.
        UKTraceHelper.sendExchangeSelectTimeBasicTrace(this.changeDataModel, this.changeDataModel.isHasInwardJourney());
        AppMethodBeat.o(78889);
    }

    private void setData() {
        AppMethodBeat.i(78890);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17229, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78890);
            return;
        }
        initOutboundDate();
        setOutboundView();
        // Return-date state and the inbound row are only set up for orders with an inward journey;
        // otherwise cal_in and in_date keep their unset values.
        if (this.changeDataModel.isHasInwardJourney()) {
            initInboundDate();
            setInboundView();
        }
        setJourneyView();
        setPlusBusView();
        AppMethodBeat.o(78890);
    }

    private void getExtras() {
        AppMethodBeat.i(78886);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17225, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78886);
            return;
        }
        // The constructor's empty model is replaced here by the one passed in the intent under
        // this key, and the change model is rebuilt from it.
        this.localChangeSelectTimeModel = (TPLocalChangeSelectTimeModel) CommonUtils.getSerializableBundle(this, "localChangeSelectTimeModel");
        this.changeDataModel = TPChangeHelper.convert(this.localChangeSelectTimeModel);
        AppMethodBeat.o(78886);
    }

    private void initOutboundDate() {
        AppMethodBeat.i(78893);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17232, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78893);
            return;
        }
        // Cloning gives this activity its own Calendar, so later edits to cal_out cannot change
        // the object getNearlyCalendar returned. Note that out_date comes from DateUtil's local
        // calendar, not from cal_out.
        this.cal_out = (Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone();
        this.out_date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        this.out_date_show = TPI18nUtil.getString(2131765933, new Object[0]);
        AppMethodBeat.o(78893);
    }

    private void initInboundDate() {
        AppMethodBeat.i(78894);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17233, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78894);
            return;
        }
        // Same set-up as the outbound date, applied to the return-date fields.
        this.cal_in = (Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone();
        this.in_date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        this.in_date_show = TPI18nUtil.getString(2131765933, new Object[0]);
        AppMethodBeat.o(78894);
    }

    private void setJourneyView() {
        AppMethodBeat.i(78892);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17231, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78892);
            return;
        }
        // The view gets both the raw model from the previous page and the converted change model.
        this.journey_view.setChangeJourneyView(this.localChangeSelectTimeModel, this.changeDataModel);
        AppMethodBeat.o(78892);
    }

    private void setRefresh() {
        AppMethodBeat.i(78904);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17243, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78904);
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(this.mSmartRefreshLayout);
        AppMethodBeat.o(78904);
    }

    private void setOutboundView() {
        AppMethodBeat.i(78896);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17235, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78896);
            return;
        }
        // The right-hand text set here is the "nothing chosen yet" marker; checkSearch compares
        // the row's current right text with this same string to decide whether a date has been
        // picked.
        this.outbound_view.setBottomLineVisibility(true).setLeftText(TPI18nUtil.getString(2131765255, new Object[0])).setRightText(TPI18nUtil.getString(2131765933, new Object[0])).setRightTextColor(CommonUtils.getResColor(2131034240)).setPadding(DisplayUtils.dp2px(this.mContext, 20.0f), DisplayUtils.dp2px(this.mContext, 20.0f)).setOnContentClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AppMethodBeat.i(78882);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17249, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // On the patched path the click is still reported to UBT collection before
                    // returning.
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(78882);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPChangeSelectTimeActivity", "outBoundLayout");
                TPChangeSelectTimeActivity activity = TPChangeSelectTimeActivity.this;
                // out_date is recomputed from cal_out before the picker opens, so the picker
                // receives the last selected day or the initial calendar.
                activity.out_date = activity.getStandardDate(activity.cal_out);
                TPLocalSelectOutboundDateModel model = new TPLocalSelectOutboundDateModel();
                model.setOut_date(TPChangeSelectTimeActivity.this.out_date);
                // Marks the picker request as part of an exchange flow.
                model.setExchange(true);
                RouterHelper.gotoSelectOutbound(TPChangeSelectTimeActivity.this, model);
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(78882);
            }
        });
        AppMethodBeat.o(78896);
    }

    private void setInboundView() {
        AppMethodBeat.i(78897);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17236, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78897);
            return;
        }
        // Visibility is set on every call, so orders without an inward journey always keep the
        // return row hidden.
        this.inbound_view.setVisibility(this.changeDataModel.isHasInwardJourney() ? View.VISIBLE : View.GONE);
        if (this.changeDataModel.isHasInwardJourney()) {
            this.inbound_view.setBottomLineVisibility(true).setLeftText(TPI18nUtil.getString(2131769525, new Object[0])).setRightText(TPI18nUtil.getString(2131765933, new Object[0])).setRightTextColor(CommonUtils.getResColor(2131034240)).setPadding(DisplayUtils.dp2px(this.mContext, 20.0f), DisplayUtils.dp2px(this.mContext, 20.0f)).setOnContentClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    AppMethodBeat.i(78883);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17250, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(78883);
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("TPChangeSelectTimeActivity", "returningLayout");
                    TPChangeSelectTimeActivity activity = TPChangeSelectTimeActivity.this;
                    // Mirrors the outbound handler: in_date is refreshed from cal_in and passed to
                    // the return-date picker.
                    activity.in_date = activity.getStandardDate(activity.cal_in);
                    TPLocalSelectInboundDateModel model = new TPLocalSelectInboundDateModel();
                    model.setIn_date(TPChangeSelectTimeActivity.this.in_date);
                    model.setExchange(true);
                    RouterHelper.gotoSelectInbound(TPChangeSelectTimeActivity.this, model);
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(78883);
                }
            }).setClickable(true);
        }
        AppMethodBeat.o(78897);
    }

    private void setPlusBusView() {
        AppMethodBeat.i(78891);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17230, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78891);
            return;
        }
        // The plus-bus section is hidden when the order detail carries no plus-bus info. Otherwise
        // it is shown and built from the previous page's model.
        if (this.localChangeSelectTimeModel.getOrderDetailModel().getPlusBusInfo() == null) {
            this.plusBus_view.setVisibility(View.GONE);
            AppMethodBeat.o(78891);
            return;
        }
        this.plusBus_view.setVisibility(View.VISIBLE);
        this.plusBus_view.setSource(0).setParams(this.localChangeSelectTimeModel).build();
        AppMethodBeat.o(78891);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppMethodBeat.i(78898);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17237, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78898);
            return;
        }
        // Only the search button is handled; clicks from any other view id are ignored.
        if (view.getId() == R.id.btn_search) {
            ServiceInfoUtil.pushActionControl("TPChangeSelectTimeActivity", "btn_search");
            doSearch();
        }
        AppMethodBeat.o(78898);
    }

    private void doSearch() {
        AppMethodBeat.i(78900);
        // Because || short-circuits, checkSearch (and its error dialogs) runs only when no patch
        // handles the call. A failed check ends the method without routing anywhere.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17239, new Class[0], Void.TYPE).isSupported || !checkSearch()) {
            AppMethodBeat.o(78900);
            return;
        }
        // The trace records the dates exactly as they are about to be sent.
        UKTraceHelper.sendExchangeSelectTimeClickSearchTrace(this.out_date, this.in_date);
        TPLocalChangeOutboundModel outboundModel = new TPLocalChangeOutboundModel();
        // The request model is built from the same out_date, in_date and search type that are set
        // on the outbound model next, so both stay consistent.
        outboundModel.setChangeListRequestModel(getChangeListRequestModel());
        outboundModel.setOutBoundDate(this.out_date);
        outboundModel.setReturningDate(this.in_date);
        outboundModel.setSearchType(getSearchType());
        outboundModel.setChangeDataModel(this.changeDataModel);
        // The origin and destination names from the change model are resolved to station records
        // through the local train database.
        outboundModel.setStationModel_from(TrainDBUtil.getStationModelByName(this.changeDataModel.getOrigin()));
        outboundModel.setStationModel_to(TrainDBUtil.getStationModelByName(this.changeDataModel.getDestination()));
        RouterHelper.goToChangeOutbound(outboundModel);
        AppMethodBeat.o(78900);
    }

    // 1: round trip, 2: open return, 0: single
    private int getSearchType() {
        AppMethodBeat.i(78902);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17241, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            int searchType = ((Integer) result.result).intValue();
            AppMethodBeat.o(78902);
            return searchType;
        }
        // An inward journey yields 1 even if the order is also marked open; for example,
        // hasInward=false and isOpen=true gives 2, and both false gives 0.
        if (this.changeDataModel.isHasInwardJourney()) {
            AppMethodBeat.o(78902);
            return 1;
        }
        int searchType = this.changeDataModel.isOpen() ? 2 : 0;
        AppMethodBeat.o(78902);
        return searchType;
    }

    private TPChangeListRequestModel getChangeListRequestModel() {
        AppMethodBeat.i(78901);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17240, new Class[0], TPChangeListRequestModel.class);
        if (result.isSupported) {
            TPChangeListRequestModel patched = (TPChangeListRequestModel) result.result;
            AppMethodBeat.o(78901);
            return patched;
        }
        TPChangeListRequestDataModel requestDataModel = new TPChangeListRequestDataModel();
        // The business type is fixed to GB train for every change-list request.
        requestDataModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        requestDataModel.setOrderID(this.changeDataModel.getOrderID());
        requestDataModel.setOrderType(this.changeDataModel.getOrderType());
        requestDataModel.setOutDepartTime(this.out_date);
        // The return departure time is only added for orders with an inward journey, so single and
        // open trips send the outbound time alone.
        if (this.changeDataModel.isHasInwardJourney()) {
            requestDataModel.setReturnDepartTime(this.in_date);
        }
        // The same search type is set on both the request data and the outbound model in doSearch.
        requestDataModel.setSearchType(getSearchType());
        TPChangeListRequestModel requestModel = new TPChangeListRequestModel();
        requestModel.setData(requestDataModel);
        AppMethodBeat.o(78901);
        return requestModel;
    }

    private boolean checkSearch() {
        AppMethodBeat.i(78899);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17238, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean patched = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(78899);
            return patched;
        }
        // The outbound row still showing its initial marker text means no date was picked, so the
        // search is blocked with a prompt. The comparison ignores case.
        if (this.outbound_view.getRightText().equalsIgnoreCase(TPI18nUtil.getString(2131765933, new Object[0]))) {
            showEnsureDialog(TPI18nUtil.getString(2131766289, new Object[0]));
            AppMethodBeat.o(78899);
            return false;
        } else if (DateUtil.getMillTimesByData(this.out_date) < System.currentTimeMillis() - 60000) {
            showEnsureDialog(TPI18nUtil.getString(2131766375, new Object[0]));
            AppMethodBeat.o(78899);
            return false;
        } else if (!this.changeDataModel.isHasInwardJourney()) {
            AppMethodBeat.o(78899);
            return true;
        } else {
            if (this.inbound_view.getRightText().equalsIgnoreCase(TPI18nUtil.getString(2131765933, new Object[0]))) {
                showEnsureDialog(TPI18nUtil.getString(2131766289, new Object[0]));
                AppMethodBeat.o(78899);
                return false;
            } else if (DateUtil.getMillTimesByData(this.in_date) < System.currentTimeMillis()) {
                showEnsureDialog(TPI18nUtil.getString(2131766377, new Object[0]));
                AppMethodBeat.o(78899);
                return false;
            } else if (DateUtil.getMillTimesByData(this.out_date) >= DateUtil.getMillTimesByData(this.in_date)) {
                showEnsureDialog(TPI18nUtil.getString(2131766379, new Object[0]));
                AppMethodBeat.o(78899);
                return false;
            } else {
                AppMethodBeat.o(78899);
                return true;
            }
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppMethodBeat.i(78903);
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 17242, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78903);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are told apart by request code: 501 updates the outbound fields and 601 the
        // inbound ones. A result code of -1 is Activity.RESULT_OK, so a cancelled picker leaves
        // the dates unchanged.
        if (501 == requestCode) {
            if (resultCode == -1) {
                String date = intent.getStringExtra("date");
                this.out_date = date;
                // The date string, Calendar, display text and row text are updated together. The
                // row no longer matches the initial marker text, so checkSearch now treats a date
                // as chosen, and the text colour changes to show the selection.
                this.cal_out = DateUtil.getCalendarByDateStrExAll(date);
                String dateShow = DateUtil.getUKDataFormatByDateStr(this.out_date);
                this.out_date_show = dateShow;
                this.outbound_view.setRightText(dateShow);
                this.outbound_view.setRightTextColor(CommonUtils.getResColor(2131034267));
            }
        } else if (601 == requestCode && resultCode == -1) {
            String date = intent.getStringExtra("date");
            this.in_date = date;
            // Same updates as the outbound branch, applied to the return-date fields and row.
            this.cal_in = DateUtil.getCalendarByDateStrExAll(date);
            String dateShow = DateUtil.getUKDataFormatByDateStr(this.in_date);
            this.in_date_show = dateShow;
            this.inbound_view.setRightText(dateShow);
            this.inbound_view.setRightTextColor(CommonUtils.getResColor(2131034267));
        }
        AppMethodBeat.o(78903);
    }

    private String getStandardDate(Calendar calendar) {
        AppMethodBeat.i(78895);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 17234, new Class[]{Calendar.class}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(78895);
            return patched;
        }
        // The same DateUtil format code is used for the initial out_date and in_date, so every
        // date string handed to the pickers has one format.
        String standardDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
        AppMethodBeat.o(78895);
        return standardDate;
    }

    @Override // com.eltatro.base.model.callback.PageStatusListener
    public void onPageLoading(String msg) {
        AppMethodBeat.i(78905);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 17244, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78905);
            return;
        }
        // Each PageStatusListener callback only switches the MultipleStatusView state through
        // MultipleStatusViewUtils, passing the message through.
        MultipleStatusViewUtils.showLoading(this.mMultipleStatusView, msg);
        AppMethodBeat.o(78905);
    }

    @Override // com.eltatro.base.model.callback.PageStatusListener
    public void onPageLoadSuccess() {
        AppMethodBeat.i(78906);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17245, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78906);
            return;
        }
        MultipleStatusViewUtils.showContent(this.mMultipleStatusView);
        AppMethodBeat.o(78906);
    }

    @Override // com.eltatro.base.model.callback.PageStatusListener
    public void onPageLoadEmpty(String msg) {
        AppMethodBeat.i(78907);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 17246, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78907);
            return;
        }
        MultipleStatusViewUtils.showEmpty(this.mMultipleStatusView, msg);
        AppMethodBeat.o(78907);
    }

    @Override // com.eltatro.base.model.callback.PageStatusListener
    public void onPageLoadError(String msg) {
        AppMethodBeat.i(78908);
        // The error view is not shown once the activity is finishing.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 17247, new Class[]{String.class}, Void.TYPE).isSupported || isFinishing()) {
            AppMethodBeat.o(78908);
            return;
        }
        MultipleStatusViewUtils.showError(this.mMultipleStatusView, msg);
        AppMethodBeat.o(78908);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to AppMethodBeat after the platform handling has run.
        AppMethodBeat.at(this, hasFocus);
    }

    public TPChangeSelectTimeActivity() {
        AppMethodBeat.i(78884);
        // Non-null defaults exist from construction, before init() replaces both models in
        // getExtras.
        this.localChangeSelectTimeModel = new TPLocalChangeSelectTimeModel();
        this.changeDataModel = new TPChangeDataModel();
        AppMethodBeat.o(78884);
    }
}
