/*
 * Lets a user pick a new outbound time for an existing train order, plus a new return time when
 * the order has an inward journey, then validates the choices and routes on with a prepared change
 * request. The order arrives as a serialized TPLocalChangeSelectTimeModel read from the launch
 * extras, and initEvents fills the journey summary and the selection rows from it. Tapping a row
 * opens a selection screen seeded from cal_out or cal_in, and dates that come back under request
 * codes 501 and 601 are stored by onActivityResult. The search button runs checkSearch, and only
 * if it passes does doSearch pack dates, search type and order data for RouterHelper. Every
 * method, the two row listeners included, first asks ASMUtils.getInterface for its index; when a
 * handler is returned, the call goes to accessFunc and the method's own body is skipped.
 */
package com.eltatro.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.TPCommonView;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.TPChangeListRequestDataModel;
import com.eltatro.train.model.business.TPChangeListRequestModel;
import com.eltatro.train.model.local.TPLocalChangeOutboundModel;
import com.eltatro.train.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.train.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.train.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.train.model.others.TPChangeCommonModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.uiview.TPChangeJourneyInfoView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;

@Route(path = "/app/TPChangeSelectTimeActivity")
public class TPChangeSelectTimeActivity extends BaseActivity implements PageStatusListener {

    /**
     * Replaced in getExtras by the model from the launch bundle. Every later step reads the order
     * through its getOrderDetailModel().
     */
    private TPLocalChangeSelectTimeModel localChangeSelectTimeModel = new TPLocalChangeSelectTimeModel();
    /**
     * Raw date strings that go into the request and the navigation model. in_date stays null when
     * the order has no inward journey, because initInboundDate is then never called.
     */
    private String out_date, in_date;
    /**
     * Display forms of the picked dates, set from the returned date strings in onActivityResult.
     */
    private String out_date_show, in_date_show;
    /**
     * Calendars that seed the selection screens. They start near the current local time and are
     * replaced by the parsed picked date, so reopening a row starts from the last choice.
     */
    private Calendar cal_out, cal_in;

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.journey_view)
    TPChangeJourneyInfoView journey_view;
    @BindView(R.id.outbound_view)
    TPCommonView outbound_view;
    @BindView(R.id.inbound_view)
    TPCommonView inbound_view;
    @BindView(R.id.btn_search)
    Button btn_search;

    /**
     * Sets the layout, page id and title, records the page with ServiceInfoUtil and tints the
     * status bar. It then loads the order model, which setData and the trace in initEvents read.
     */
    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 1) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_change_select_time);
        PageID = PageInfo.TP_UK_EXCHANGE_SELECT_DATE_MAIN;
        setTitle(TPI18nUtil.getString(R.string.key_train_change_your_tickets));

        ServiceInfoUtil.pushPageInfo("TPChangeSelectTimeActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
    }

    /**
     * Reads the serialized model stored under the key "localChangeSelectTimeModel" and overwrites
     * the field's default instance with it.
     */
    private void getExtras() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 2) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 2).accessFunc(2, new Object[0], this);
            return;
        }
        localChangeSelectTimeModel = (TPLocalChangeSelectTimeModel) CommonUtils.getSerializableBundle(this, "localChangeSelectTimeModel");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 3) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    /**
     * Has no work of its own beyond the dispatch check. All view setup happens in initEvents.
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 4) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 4).accessFunc(4, new Object[0], this);
            return;
        }
    }

    /**
     * Runs in this order: set up pull-to-refresh, show the content state right away (nothing is
     * loaded from the network here), fill the rows, then send the basic trace with the order
     * detail.
     */
    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 5) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 5).accessFunc(5, new Object[0], this);
            return;
        }
        setRefresh();
        onPageLoadSuccess();
        setData();
        UKTraceHelper.sendExchangeSelectTimeBasicTrace(localChangeSelectTimeModel.getOrderDetailModel());
    }

    /**
     * Always prepares the outbound row. The return row is prepared only when the order has an
     * inward journey, so for a single-journey order cal_in, in_date and the return row listener
     * are never set.
     */
    private void setData() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 6) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 6).accessFunc(6, new Object[0], this);
            return;
        }
        initOutboundDate();
        setOutboundView();
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null) {
            initInboundDate();
            setInboundView();
        }
        setJourneyView();
    }

    private void setJourneyView() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 7) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 7).accessFunc(7, new Object[0], this);
            return;
        }
        journey_view.setChangeJourneyView(localChangeSelectTimeModel);
    }

    /**
     * Starts the outbound row unselected. cal_out comes from MyDateUtils.getNearlyCalendar on the
     * local calendar and is cloned, so later changes do not touch the calendar that helper
     * returned. out_date is formatted from DateUtil's own local calendar.
     */
    private void initOutboundDate() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 8) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The clone keeps cal_out independent of the object that getNearlyCalendar returns.
        cal_out = (Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone();
        out_date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        // Holds the same "not selected" string that checkSearch compares against the row's right
        // text.
        out_date_show = TPI18nUtil.getString(R.string.key_train_common_not_selected);
    }

    /**
     * Mirrors initOutboundDate for the return leg and is called only when an inward journey
     * exists.
     */
    private void initInboundDate() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 9) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 9).accessFunc(9, new Object[0], this);
            return;
        }
        cal_in = (Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone();
        in_date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        in_date_show = TPI18nUtil.getString(R.string.key_train_common_not_selected);
    }

    /**
     * Formats a Calendar into the same string form that initOutboundDate and initInboundDate use,
     * with format index 2. The row listeners call it to refresh out_date and in_date just before
     * opening a selection screen.
     */
    private String getStandardDate(Calendar cal) {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 10) != null) {
            return (String) ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 10).accessFunc(10, new Object[]{cal}, this);
        }
        return DateUtil.getCalendarStrBySimpleDateFormat(cal, 2);

    }

    private void setOutboundView() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 11) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // The right text starts as the "not selected" placeholder in grey. checkSearch treats that
        // exact text, ignoring case, as meaning no outbound choice yet, and onActivityResult
        // replaces it with the formatted date in black.
        outbound_view
                .setBottomLineVisibility(true)
                .setLeftText(TPI18nUtil.getString(R.string.key_train_app_com_outbound))
                .setRightText(TPI18nUtil.getString(R.string.key_train_common_not_selected))
                .setRightTextColor(CommonUtils.getResColor(R.color.color_CCCCCC))
                .setPadding(DisplayUtils.dp2px(mContext, 20), DisplayUtils.dp2px(mContext, 20))
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This check runs inside the anonymous listener, so accessFunc receives
                        // the listener, not the activity.
                        if (ASMUtils.getInterface("072d4ee206af56a603cdd7289923c784", 1) != null) {
                            ASMUtils.getInterface("072d4ee206af56a603cdd7289923c784", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        ServiceInfoUtil.pushActionControl("TPChangeSelectTimeActivity", "outBoundLayout");
                        // out_date is recomputed from cal_out, so the selection screen opens on
                        // the last picked date, or on the initial near-current time if nothing has
                        // been picked.
                        out_date = getStandardDate(cal_out);
                        TPLocalSelectOutboundDateModel model = new TPLocalSelectOutboundDateModel();
                        model.setOut_date(out_date);
                        model.setExchange(true);
                        // The model is flagged as an exchange before RouterHelper opens the
                        // outbound selection screen from this activity.
                        RouterHelper.gotoSelectOutbound(TPChangeSelectTimeActivity.this, model);

                    }
                });
    }

    private void setInboundView() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 12) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Shows the return row only when an inward journey exists. The listener and the clickable
        // flag below are set only in that same case.
        inbound_view.setVisibility(localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null ? View.VISIBLE : View.GONE);
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null) {
            inbound_view
                    .setBottomLineVisibility(true)
                    .setLeftText(TPI18nUtil.getString(R.string.key_train_returning))
                    .setRightText(TPI18nUtil.getString(R.string.key_train_common_not_selected))
                    .setRightTextColor(CommonUtils.getResColor(R.color.color_CCCCCC))
                    .setPadding(DisplayUtils.dp2px(mContext, 20), DisplayUtils.dp2px(mContext, 20))
                    .setOnContentClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Like the outbound listener, this check passes the listener itself as
                            // the target.
                            if (ASMUtils.getInterface("2f6b9e82b5ef5b6e3d8edb37e0d144a8", 1) != null) {
                                ASMUtils.getInterface("2f6b9e82b5ef5b6e3d8edb37e0d144a8", 1).accessFunc(1, new Object[]{v}, this);
                                return;
                            }

                            ServiceInfoUtil.pushActionControl("TPChangeSelectTimeActivity", "returningLayout");
                            // Reseeds in_date from cal_in so the inbound selection screen starts
                            // on the current return choice.
                            in_date = getStandardDate(cal_in);
                            TPLocalSelectInboundDateModel model = new TPLocalSelectInboundDateModel();
                            model.setIn_date(in_date);
                            model.setExchange(true);
                            RouterHelper.gotoSelectInbound(TPChangeSelectTimeActivity.this, model);

                        }
                    })
                    .setClickable(true);
        }
    }

    /**
     * Bound by ButterKnife to btn_search. The switch has only one case, so other view ids do
     * nothing.
     */
    @OnClick(R.id.btn_search)
    public void onViewClicked(View v) {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 14) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 14).accessFunc(14, new Object[]{v}, this);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_search:
                ServiceInfoUtil.pushActionControl("TPChangeSelectTimeActivity", "btn_search");
                doSearch();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing that failure's message in a
     * dialog. The outbound row must hold a picked date, and out_date must be no more than one
     * minute in the past. For a return order, the return row must be picked, in_date must not be
     * in the past at all (no one-minute grace), and out_date must be strictly earlier than
     * in_date.
     */
    private boolean checkSearch() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 15) != null) {
            return (Boolean) ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 15).accessFunc(15, new Object[0], this);
        }
        if (outbound_view.getRightText().equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_common_not_selected))) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_empty_data_time));
            return false;
        }
        //change的时候不能选择当前时间前的一分钟
        if (DateUtil.getMillTimesByData(out_date) < System.currentTimeMillis() - 1 * 60 * 1000) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_outbound_datetime));
            return false;
        }
        // Return checks are skipped for single-journey orders, so a null in_date is never parsed
        // there.
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null) {
            if (inbound_view.getRightText().equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_common_not_selected))) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_empty_data_time));
                return false;
            }
            // Unlike the outbound test, this has no grace minute: a return time 30 seconds ago is
            // rejected, while an outbound time 30 seconds ago passes.
            if (DateUtil.getMillTimesByData(in_date) < System.currentTimeMillis()) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_return_datetime));
                return false;
            }
            // Equal times fail. For example, an outbound at 10:00 and a return at 10:00 on the
            // same day give equal millisecond values, so the return-date error is shown.
            if (DateUtil.getMillTimesByData(out_date) >= DateUtil.getMillTimesByData(in_date)) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_returndate));
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing unless checkSearch passes. It then sends the search trace and builds the
     * navigation model from the raw date strings, the request model, the search type and the
     * common order model.
     */
    private void doSearch() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 16) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 16).accessFunc(16, new Object[0], this);
            return;
        }
        if (!checkSearch()) {
            return;
        }
        UKTraceHelper.sendExchangeSelectTimeClickSearchTrace(out_date, in_date);
        TPLocalChangeOutboundModel model = new TPLocalChangeOutboundModel();
        model.setChangeListRequestModel(getChangeListRequestModel());
        model.setOutBoundDate(out_date);
        model.setReturningDate(in_date);
        model.setSearchType(getSearchType());
        model.setChangeCommonModel(getChangeCommonModel());
        // Both stations are looked up by name from the outward journey's origin and destination,
        // even for return orders.
        model.setStationModel_from(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getOrigin()));
        model.setStationModel_to(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getDestination()));
        RouterHelper.goToChangeOutbound(model);
    }

    /**
     * Copies the business type, order id, order type and the full order detail into a new model
     * for the next screen.
     */
    private TPChangeCommonModel getChangeCommonModel() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 17) != null) {
            return (TPChangeCommonModel) ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 17).accessFunc(17, new Object[0], this);
        }
        TPChangeCommonModel model = new TPChangeCommonModel();
        model.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        model.setOrderID(localChangeSelectTimeModel.getOrderDetailModel().getID());
        model.setOrderType(localChangeSelectTimeModel.getOrderDetailModel().getOrderType());
        model.setOrderDetailModel(localChangeSelectTimeModel.getOrderDetailModel());
        return model;
    }

    /**
     * Wraps the change-list request data in a TPChangeListRequestModel. The outbound time is
     * always set; the return time is set only when an inward journey exists, so single orders
     * leave that field unset instead of sending a null in_date.
     */
    private TPChangeListRequestModel getChangeListRequestModel() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 18) != null) {
            return (TPChangeListRequestModel) ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 18).accessFunc(18, new Object[0], this);
        }
        TPChangeListRequestDataModel requestDataModel = new TPChangeListRequestDataModel();
        requestDataModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        requestDataModel.setOrderID(localChangeSelectTimeModel.getOrderDetailModel().getID());
        requestDataModel.setOrderType(localChangeSelectTimeModel.getOrderDetailModel().getOrderType());
        requestDataModel.setOutDepartTime(out_date);
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null) {
            requestDataModel.setReturnDepartTime(in_date);
        }
        requestDataModel.setSearchType(getSearchType());
        TPChangeListRequestModel requestModel = new TPChangeListRequestModel();
        requestModel.setData(requestDataModel);
        return requestModel;
    }

    /**
     * Returns 1 when an inward journey exists. Otherwise it returns 2 when the outward journey
     * exists and isOpen() is true, and 0 in all other cases. An order with both an inward journey
     * and an open outward journey therefore yields 1, because the inward check comes first.
     */
    private int getSearchType() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 19) != null) {
            return (Integer) ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 19).accessFunc(19, new Object[0], this);
        }
        int searchType = 0;
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null) {
            searchType = 1;
        } else if (localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney() != null && localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().isOpen()) {
            searchType = 2;
        }
        return searchType;
    }

    /**
     * Ignores results whose resultCode is not RESULT_OK and any request code other than 501 or
     * 601, leaving the stored dates unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 20) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 20).accessFunc(20, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (501 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The "date" extra becomes the value sent in the request. It is parsed into
                // cal_out to seed the next selection, and formatted in UK style for the row.
                // Changing the right text away from the placeholder is what lets checkSearch pass
                // its first test.
                out_date = data.getStringExtra("date");
                cal_out = DateUtil.getCalendarByDateStrExAll(out_date);
                out_date_show = DateUtil.getUKDataFormatByDateStr(out_date);
                outbound_view.setRightText(out_date_show);
                outbound_view.setRightTextColor(CommonUtils.getResColor(R.color.color_black));
            }
        } else if (601 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Same update as the outbound branch, applied to the return leg's fields and row.
                in_date = data.getStringExtra("date");
                cal_in = DateUtil.getCalendarByDateStrExAll(in_date);
                in_date_show = DateUtil.getUKDataFormatByDateStr(in_date);
                inbound_view.setRightText(in_date_show);
                inbound_view.setRightTextColor(CommonUtils.getResColor(R.color.color_black));
            }
        }
    }

    /**
     * Applies the shared material pull-to-refresh style to mSmartRefreshLayout.
     */
    private void setRefresh() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 21) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 21).accessFunc(21, new Object[0], this);
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    /**
     * Shows the loading state with the given message in the multiple status view.
     */
    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 22) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 22).accessFunc(22, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    /**
     * Switches the multiple status view to its content state. initEvents calls this directly
     * because the page has nothing to load first.
     */
    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 23) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 23).accessFunc(23, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    /**
     * Shows the empty state with the given message.
     */
    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 24) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 24).accessFunc(24, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    /**
     * Returns early when the activity is finishing, so no error state is drawn on a closing
     * screen.
     */
    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 25) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 25).accessFunc(25, new Object[]{msg}, this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }

    /**
     * Has no work of its own beyond the dispatch check. The search button goes through
     * onViewClicked, and the rows use their own listeners.
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 13) != null) {
            ASMUtils.getInterface("d582d85ad0b011ba067c17b3ede289c4", 13).accessFunc(13, new Object[]{v}, this);
            return;
        }
    }

}
