/*
 * Lets a user pick new departure and optional return dates for changing an existing rail order,
 * then starts a search for replacement tickets. getExtras loads the order's change model; setData
 * then builds the outbound row, a return row only for a both-legs change of a return order, the
 * journey summary, and a switch shown for TOD orders. Tapping a date row opens a date picker;
 * onActivityResult with request code 501 or 601 stores the picked date string and calendar and
 * shows the date in the row. The search button runs checkSearch, then packs the list request,
 * search type, dates and station models, and routes to the change outbound list.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.eu.view.TPCommonView;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.train.model.local.TPLocalHighChangeOutboundModel;
import com.eltatro.train.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.train.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.train.model.others.TPChangeCommonModel;
import com.eltatro.train.model.others.TPOriginOrderInfoModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.NoUnderLineSpan;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.uiview.TPChangeJourneyInfoView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

import java.util.Calendar;

/**
 * @description:TP选择改签时间页
 */
@Route(path = "/app/TPHighChangeSelectTimeActivity")
public class TPHighChangeSelectTimeActivity extends BaseActivity {
    /**
     * View fields injected from the activity layout through ButterKnife's BindView annotations.
     */
    @BindView(R.id.journey_view)
    TPChangeJourneyInfoView journey_view;
    @BindView(R.id.outbound_view)
    TPCommonView outbound_view;
    @BindView(R.id.inbound_view)
    TPCommonView inbound_view;
    @BindView(R.id.switchButton)
    SwitchCompat switchButton;
    @BindView(R.id.layout_switch)
    LinearLayout layout_switch;
    @BindView(R.id.tv_collected_tip)
    TextView tv_collected_tip;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_important_tips)
    TextView tv_important_tips;

    /**
     * Each calendar seeds its date picker: init*Date sets it to a nearby time and onActivityResult
     * replaces it with the picked date.
     */
    private Calendar cal_out, cal_in;
    /**
     * out_date is the machine-format string that validation and the list request use;
     * out_date_show only holds the text put in the row.
     */
    private String out_date;
    private String out_date_show;
    private String in_date;
    private String in_date_show;
    /**
     * changeType decides which rows appear, whether stations are swapped and which journey type is
     * sent; any value other than 1, 2 or 3 yields an empty journey type.
     */
    private int changeType;//改签类型 1.全部 2.去程 3.回程
    /**
     * The default instance is replaced in getExtras, so nothing should read it before setupPage
     * runs.
     */
    private TPLocalChangeSelectTimeModel localChangeSelectTimeModel=new TPLocalChangeSelectTimeModel();



    /**
     * Every later setup step reads localChangeSelectTimeModel and its order detail, so getExtras
     * has to have loaded it first.
     */
    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_high_change_select_time);
        PageID = PageInfo.TP_UK_HIGH_CHANGE_SELECT_DATE;
        setTitle(TPI18nUtil.getString(R.string.key_train_change_your_tickets));
        //埋点，记录用户行为轨迹
        ServiceInfoUtil.pushPageInfo("TPHighChangeSelectTimeActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
    }

    private void getExtras() {
         // Reads the serialized change model passed under the key localHighChangeSelectTimeModel;
         // changeType is cached from it for the branches below.
         localChangeSelectTimeModel=(TPLocalChangeSelectTimeModel) CommonUtils.getSerializableBundle(this,"localHighChangeSelectTimeModel");
        changeType = localChangeSelectTimeModel.getChangeType();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // The tip follows the switch state, and the switch itself is only visible for TOD orders
        // (see setData).
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_collected_tip.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        //设置数据
        setData();
        // setSpan's link callback reads the order ID from the model loaded in getExtras.
        setSpan();
    }

    /**
     * The link covers only the second string. For example, with s1 "Read " (5 chars) and link
     * "here", the spans run from 5 to 9.
     */
    private void setSpan() {
        String s1 = TPI18nUtil.getString(R.string.key_train_high_change_tips_content1) + " ";
        String link_str = TPI18nUtil.getString(R.string.key_train_high_change_tips_content2);
        String full_str = s1 + link_str;
        final int start = s1.length();
        final int end = full_str.length();
        SpannableString spStr = new SpannableString(full_str);// 定义需要SpannableString显示的内容
        spStr.setSpan(new TextAppearanceSpan(mContext, R.style.TextStyle_span_blue), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Taps on the link open the self-refund page for this order's ID.
                Long orderID=localChangeSelectTimeModel.getOrderDetailModel().getID();
                TrainCRNRouter.gotoCRNSelfRefundPage( orderID);

            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The blue style, click handler and no-underline span all share the same start to end
        // range, so the link text looks and acts as one unit.
        spStr.setSpan(new NoUnderLineSpan(link_str), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_important_tips.setText(spStr, TextView.BufferType.SPANNABLE);
        // A ClickableSpan only receives taps once the TextView has LinkMovementMethod set.
        tv_important_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setData() {
        //初始化数据
        initOutboundDate();
        //设置去程日期
        setOutboundView();
        // The return row is built only for a both-legs change of an order with an inward journey;
        // otherwise this code never configures inbound_view.
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null &&
                changeType==1) {
            initInboundDate();
            setInboundView();
        }
        setJourneyView();

        //TOD订单显示Switch按钮
        boolean isTodOrder = "TOD".equalsIgnoreCase(localChangeSelectTimeModel.getOrderDetailModel().getTicketingOption());
        // Compares the order's ticketing option with "TOD", ignoring case.
        layout_switch.setVisibility(isTodOrder ? View.VISIBLE : View.GONE);
    }
    /**
     * 设置行程信息
     */
    private void setJourneyView() {
        journey_view.setChangeJourneyView(localChangeSelectTimeModel);
    }

    private void initOutboundDate() {
        // The row starts with the "not selected" text even though cal_out and out_date hold a
        // default, so checkSearch still refuses a search until a date is picked.
        cal_out = (Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone();
        out_date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        out_date_show = TPI18nUtil.getString(R.string.key_train_common_not_selected);
    }

    private void initInboundDate() {
        // Same defaults as initOutboundDate, applied to the return leg.
        cal_in = (Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone();
        in_date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        in_date_show = TPI18nUtil.getString(R.string.key_train_common_not_selected);
    }

    /**
     * 根据calendar获取日期string
     * @param cal
     * @return
     */
    private String getStandardDate(Calendar cal) {
        // Format 2 is the same string form that checkSearch parses back with getMillTimesByData.
        return DateUtil.getCalendarStrBySimpleDateFormat(cal, 2);
    }
    /**
     * 设置去程日期
     */
    private void setOutboundView() {
        // With changeType 3 the single row edits the return leg, so it is labelled "returning".
        outbound_view.setBottomLineVisibility(true)
                .setLeftText(changeType == 3 ? TPI18nUtil.getString(R.string.key_train_returning) : TPI18nUtil.getString(R.string.key_train_app_com_outbound))
                .setRightText(TPI18nUtil.getString(R.string.key_train_common_not_selected))
                .setRightTextColor(CommonUtils.getResColor(R.color.color_CCCCCC))
                .setPadding(DisplayUtils.dp2px(mContext, 20.0F), DisplayUtils.dp2px(mContext, 20.0F))
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点
                        ServiceInfoUtil.pushActionControl("TPHighChangeSelectTimeActivity", "outBoundLayout");
                        // Sends the row's current calendar (the default or the last picked date)
                        // to the picker as a format-2 string, flagged as an exchange.
                        out_date = getStandardDate(cal_out);
                        TPLocalSelectOutboundDateModel localSelectOutboundDateModel = new TPLocalSelectOutboundDateModel();
                        localSelectOutboundDateModel.setOut_date(out_date);
                        localSelectOutboundDateModel.setExchange(true);
                        RouterHelper.gotoSelectOutbound(TPHighChangeSelectTimeActivity.this, localSelectOutboundDateModel);
                    }
                });
    }

    /**
     * 设置回程日期
     */
    private void setInboundView() {
        // The visibility and the listener setup both depend on the order having an inward journey.
        inbound_view.setVisibility(localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney()!=null?View.VISIBLE:View.GONE);
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney()!=null){
            inbound_view.setBottomLineVisibility(true)
                    .setLeftText(TPI18nUtil.getString(R.string.key_train_returning))
                    .setRightText(TPI18nUtil.getString(R.string.key_train_common_not_selected))
                    .setRightTextColor(CommonUtils.getResColor(R.color.color_CCCCCC))
                    .setPadding(DisplayUtils.dp2px(mContext, 20.0F), DisplayUtils.dp2px(mContext, 20.0F))
                    .setOnContentClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ServiceInfoUtil.pushActionControl("TPHighChangeSelectTimeActivity", "returnLayout");
                            in_date = getStandardDate(cal_in);
                            TPLocalSelectInboundDateModel localSelectInboundDateModel = new TPLocalSelectInboundDateModel();
                            localSelectInboundDateModel.setIn_date(in_date);
                            localSelectInboundDateModel.setExchange(true);
                            RouterHelper.gotoSelectInbound(TPHighChangeSelectTimeActivity.this, localSelectInboundDateModel);
                        }
                    }).setClickable(true);
        }
    }


    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        // btn_search is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.btn_search:
                //埋点，记录用户点击行为
                ServiceInfoUtil.pushActionControl("TPHighChangeSelectTimeActivity", "btn_search");
                doSearch();
                break;
        }
    }

    private boolean checkSearch() {
        // A leg counts as unpicked while its row still shows the localized "not selected" text,
        // compared ignoring case.
        if (outbound_view.getRightText().equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_common_not_selected))) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_empty_data_time));
            return false;
        } else if (DateUtil.getMillTimesByData(out_date) < System.currentTimeMillis() - 60 * 1000) {//不能早于当前时间60秒以上
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_outbound_datetime));
            return false;
        }

        // Return checks apply under the same condition that builds the return row in setData.
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney()!=null &&
                changeType==1 ) {
            if (inbound_view.getRightText().equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_common_not_selected))) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_empty_data_time));
                return false;
            } else if (DateUtil.getMillTimesByData(in_date) < System.currentTimeMillis()) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_return_datetime));
                return false;
            } else if (DateUtil.getMillTimesByData(out_date) >= DateUtil.getMillTimesByData(in_date)) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_returndate));
                return false;
            }
        }
        // Reaching this line means every applicable check passed; each failing check shows its
        // dialog and returns false first.
        return true;
    }

    /**
     * 点击Search按钮，根据搜索条件跳转到改签车票列表页
     */
    private void doSearch() {
        // A failed check has already shown its dialog, so the method just returns.
        if (!checkSearch()) return;

        // in_date is passed on even for single-leg changes and is then still the format-2 default
        // from initInboundDate, or null when the return row was never built.
        TPLocalHighChangeOutboundModel localhighChangeOutboundModel=new TPLocalHighChangeOutboundModel();
        localhighChangeOutboundModel.setChangeListRequestModel(getChangeListRequestModel());
         localhighChangeOutboundModel.setSearchType(getSearchType());
         localhighChangeOutboundModel.setOutBoundDate(out_date);
         localhighChangeOutboundModel.setReturningDate(in_date);
         localhighChangeOutboundModel.setChangeType(changeType);
        localhighChangeOutboundModel.setChangeCommonModel(getChangeCommonModel());
        // These station models always use the outward journey's order, while
        // getChangeListRequestModel swaps origin and destination when changeType is 3.
        localhighChangeOutboundModel.setStationModel_from(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getOrigin()));
        localhighChangeOutboundModel.setStationModel_to(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getDestination()));
        RouterHelper.goToHighChangeOutbound(localhighChangeOutboundModel);
    }

    /**
     * 改签请求基本参数
     *
     * @return
     */
    private TPChangeCommonModel getChangeCommonModel() {
        TPChangeCommonModel frontChangeRequestModel = new TPChangeCommonModel();
        frontChangeRequestModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        // Carries the same order ID and type as the origin info in the list request, plus the full
        // order detail.
        frontChangeRequestModel.setOrderID(localChangeSelectTimeModel.getOrderDetailModel().getID());
        frontChangeRequestModel.setOrderType(localChangeSelectTimeModel.getOrderDetailModel().getOrderType());
        frontChangeRequestModel.setOrderDetailModel(localChangeSelectTimeModel.getOrderDetailModel());
        return frontChangeRequestModel;
    }

    /**
     * 组装改签车票列表的请求参数
     *
     * @return
     */
    private TrainPalSearchListRequestModel getChangeListRequestModel() {
        TrainPalSearchListRequestDataModel trainListRequestModel = new TrainPalSearchListRequestDataModel();
        //原订单信息
        TPOriginOrderInfoModel extraChangeInfoModel = new TPOriginOrderInfoModel();
        extraChangeInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        extraChangeInfoModel.setOrderID(localChangeSelectTimeModel.getOrderDetailModel().getID());
        extraChangeInfoModel.setOrderType(localChangeSelectTimeModel.getOrderDetailModel().getOrderType());
        trainListRequestModel.setOriginOrderInfo(extraChangeInfoModel);

        trainListRequestModel.setSelectedJourneyType(getSelectedJourneyType());
        //改签回程时出发地与目的地互换
        if (changeType==1 || changeType==2) {
            trainListRequestModel.setOriginStationCode(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getOrigin()).getLocationCode());
            trainListRequestModel.setDestinationStationCode(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getDestination()).getLocationCode());
        }else {
            trainListRequestModel.setOriginStationCode(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getDestination()).getLocationCode());
            trainListRequestModel.setDestinationStationCode(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getOrigin()).getLocationCode());
        }
        // DepartBy takes the full date-time, while DepartureDate keeps only the year-month-day
        // part cut from the same string.
        trainListRequestModel.setOutwardDepartBy(out_date);
        trainListRequestModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(out_date));
        trainListRequestModel.setOutwardArriveBy(null);

        // Inward fields are filled only for a return search (type 1); open and single searches
        // send a null inward time.
        if (1 == getSearchType()) {//往返搜索
            trainListRequestModel.setInwardDepartBy(in_date);
            trainListRequestModel.setInwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(in_date));
            trainListRequestModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(out_date));
        } else {
            trainListRequestModel.setInwardDepartBy(null);//非往返搜索回程时间传null
        }
        // Passenger counts come from the outward journey, whichever leg is being changed.
        trainListRequestModel.setAdult(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getAdultCount());
        trainListRequestModel.setChild(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getChildrenCount());
        trainListRequestModel.setFareClass("ANY");
        // Search type 1 maps to "return", 2 maps to "open", and 0 leaves the string empty.
        String returnType = "";
        if (getSearchType() == 0) {//搜索类型 0:Single 1:Return 2:Open
            returnType = "";
        } else if (1 == getSearchType()) {
            returnType = "return";
        } else if (2 == getSearchType()) {
            returnType = "open";
        }
        trainListRequestModel.setReturnType(returnType);
        // The transaction ID is read from stored preferences under the key TransactionId.
        trainListRequestModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));

        TrainPalSearchListRequestModel trainPalSearchListRequestModel = new TrainPalSearchListRequestModel();
        trainPalSearchListRequestModel.setData(trainListRequestModel);
        return trainPalSearchListRequestModel;
    }

    /**
     * 根据改签类型，判断下一页应该跳到车票列表的那一列(去程/回程)
     *
     * @return
     */
    private String getSelectedJourneyType() {
        // The result tells the list page which column to open; it is empty if changeType is not 1
        // to 3.
        String type = "";
        if (changeType == 1) {
            type = "All";
        } else if (changeType == 2) {
            type = "Out";
        } else if (changeType == 3) {
            type = "In";
        }
        return type;
    }

    /**
     * 根据改签类型，判断下一页车票列表页的类型(单程/往返/open)
     *
     * @return
     */
    private int getSearchType() {
        // Checks run in priority order: a both-legs change of a return order gives 1, otherwise an
        // open outward ticket gives 2, and anything else gives 0. The -1 start value is always
        // overwritten.
        int type = -1;
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney()!=null &&
                changeType==1) {
            type = 1;
        }else if (localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney()!=null &&
                localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().isOpen()) {
            type = 2;
        }else {
            type = 0;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only under RESULT_OK, so a cancelled picker leaves the previous date and
        // the row text unchanged.
        if (501 == requestCode) {//去程选择日期后返回，更新UI
            if (resultCode == RESULT_OK) {
                out_date = data.getStringExtra("date");
                // The calendar is rebuilt from the returned string, so the next time the picker
                // opens it starts at this date.
                cal_out = DateUtil.getCalendarByDateStrExAll(out_date);
                out_date_show = DateUtil.getUKDataFormatByDateStr(out_date);
                outbound_view.setRightText(out_date_show);
                // Black text marks the row as picked, replacing the grey used for "not selected".
                outbound_view.setRightTextColor(CommonUtils.getResColor(R.color.color_black));
            }
        } else if (601 == requestCode) {//回程选择日期后返回，更新UI
            if (resultCode == RESULT_OK) {
                in_date = data.getStringExtra("date");
                cal_in = DateUtil.getCalendarByDateStrExAll(in_date);
                in_date_show = DateUtil.getUKDataFormatByDateStr(in_date);
                inbound_view.setRightText(in_date_show);
                inbound_view.setRightTextColor(CommonUtils.getResColor(R.color.color_black));
            }
        }
    }
}
