package com.eltatro.train.activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.comparator.TrainDeliveryFromTimeComparator;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.train.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.train.model.business.split.TrainSplitRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRequestModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {

    @ViewInject(R.id.view_text_2)
    private TextView returnViewstops;


    @ViewInject(R.id.returnlayout)
    private RelativeLayout returnlayout;


    @ViewInject(R.id.returnoutDateText)
    private TextView returnoutDateText;

    @ViewInject(R.id.returnfromTimeText)
    private TextView returnfromTimeText;

    @ViewInject(R.id.returntoTimeText)
    private TextView returntoTimeText;

    @ViewInject(R.id.returndirectTimeText)
    private TextView returndirectTimeText;

    @ViewInject(R.id.returnfromStationText)
    private TextView returnfromStationText;

    @ViewInject(R.id.returntoStationText)
    private TextView returntoStationText;

    @ViewInject(R.id.ll_return_allow_stations)
    private LinearLayout ll_return_allow_stations;

    private RelativeLayout openReturnLayout;
    private TextView openReturnDateText;
    private TextView openReturnDirectText;
    private TextView openReturnfromStationText;
    private TextView openReturntoStationText;

    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;


    private TrainPalJourneysModel outwardJourneyModel;
    /**
     * Index into the outward journey's ticket list, set by addTicketInfoModel.
     */
    private int ticketTypeIndex = 0;//单程票类型标记
    /**
     * Index into the inward journey's ticket list, set by addTicketInfoModel.
     */
    private int ticketTypeIndexIn = 0;//返程 单程票类型标记
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<TrainUkLocalAdvanceModel>();
    private TrainSplitResponseModel splitResponseModel;


    /**
     * Stays -1 until applySplit succeeds; split() sends whatever value is here.
     */
    private long SplitApplyID = -1;
    private String splitListID;
    private String ticketingOption = "TOD";
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    private void setOpenReturnInbound(TrainPalJourneysModel journeysModel) {
        // If an interface is returned for this key and index, the call is passed to it with the
        // same arguments and the body below is skipped. The same pattern opens every method here.
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 52) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 52)
                    .accessFunc(52, new Object[]{journeysModel}, this);
            return;
        }

        // validPeriod must be a decimal integer string, or parseInt throws. Only the literal "1"
        // takes the same-day branch; "01" parses to 1 but fails the string match, and since 1 is
        // not above 1 it ends in the one-month branch.
        TrainPalTicketsModel ticketInfoModel = journeysModel.getTickets().get(ticketTypeIndex);
        Calendar calendar = DateUtil.getCalendarByDateStrEx(journeysModel.getDepartureDate());

        // Clone so the departure date in calendar stays unchanged for the day-count branch below.
        // The default end is one month on minus a day, e.g. 15 Jan gives 14 Feb. Calendar clamps
        // month ends, so 31 Jan becomes 28 Feb (29 in a leap year) and then 27 Feb (28).
        Calendar newCalender = (Calendar) calendar.clone();
        newCalender.add(Calendar.MONTH, 1);
        newCalender.add(Calendar.DATE, -1);
        String oneMonthLater = DateUtil.getCalendarStrBySimpleDateFormat(newCalender, 2);
        ticketInfoModel.getTicketName().toUpperCase();
        String open = "";
        String extend = "";

        String leftDays = ticketInfoModel.getValidPeriod();
        int leftNum = Integer.parseInt(leftDays);
        if ("1".equalsIgnoreCase(leftDays)) {
            extend = getString(R.string.valid_for_one_day_hint);
            open = getString(R.string.return_same_day_hint);
            openReturnDirectText.setBackgroundResource(R.drawable.shape_corner_orange);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_white));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ViewUtils.setMargins(openReturnDirectText, 0, 0, 0, 0);
        } else {
            // Periods of 2 to 27 days end on departure plus (days - 1), counting departure as day
            // one, e.g. 5 days from 10 Mar ends 14 Mar. Zero, negative or 28+ values use the
            // one-month text.
            if (leftNum > 1 && leftNum < 28) {
                extend = getString(R.string.valid_for_days_1d, leftNum);
                newCalender = (Calendar) calendar.clone();
                newCalender.add(Calendar.DATE, leftNum - 1);
                String twoDayLater = DateUtil.getCalendarStrBySimpleDateFormat(newCalender, 2);
                open = getString(R.string.valid_until_1s, DateUtil.getUKDate(twoDayLater));
                openReturnDirectText.setBackgroundResource(R.drawable.shape_corner_orange);
                openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_white));
                openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.setMargins(openReturnDirectText, 0, 0, 0, 0);
            } else {
                extend = getString(R.string.valid_for_one_month_hint);
                open = getString(R.string.valid_until_1s, DateUtil.getUKDate(oneMonthLater));
                // Only this branch shows the date as a plain grey label with negative margins; the
                // two branches above style it as a bold white badge with zero margins.
                openReturnDirectText.setBackgroundResource(R.drawable.ripple_common_corner_bg);
                openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_gray));
                openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ViewUtils.setMargins(openReturnDirectText, -(int) CommonUtils.getResDimen(mContext, R.dimen.common_8), 0, 0, -(int) CommonUtils.getResDimen(mContext, R.dimen.common_3));
            }
        }

        if (StringUtil.emptyOrNull(extend)) {
            openReturnDateText.setVisibility(View.GONE);
        } else {
            openReturnDateText.setVisibility(View.VISIBLE);
            openReturnDateText.setText(extend);
        }

        if (StringUtil.emptyOrNull(open)) {
            openReturnDirectText.setVisibility(View.GONE);
        } else {
            openReturnDirectText.setVisibility(View.VISIBLE);
            openReturnDirectText.setText(open);
        }
        // Destination and origin are swapped because this row shows the way back.
        openReturnfromStationText.setText(journeysModel.getDestination());
        openReturntoStationText.setText(journeysModel.getOrigin());
        // Clearing the listener leaves the open-return row with no click action.
        openReturnLayout.setOnClickListener(null);
    }

    private void setInward(TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 53) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 53)
                    .accessFunc(53, new Object[]{journeysModel}, this);
            return;
        }

        if (journeysModel != null) {
            returnViewstops.setText(CommonUtils.getStopTextDescription(
                    MyDateUtils.getMillsByDateStr(journeysModel.getDepartureDate()), true)
            );
            returnlayout.setVisibility(View.VISIBLE);
            returnoutDateText.setText(DateUtil.getUKDate(journeysModel.getDepartureDate()));
            returnfromTimeText.setText(journeysModel.getDepartureTime());
            returntoTimeText.setText(journeysModel.getArrivalTime());
            returnfromStationText.setText(journeysModel.getOrigin());
            returntoStationText.setText(journeysModel.getDestination());
            returndirectTimeText.setText(getString(R.string.comma_blank_joiner_1s_2s, journeysModel.getDuration(), journeysModel.getChangeInfo()));

            // A fare source of "R" on the outbound ticket means one fare covers both legs, so its
            // allowed-station lists are used. Otherwise the inward ticket at ticketTypeIndexIn is
            // checked. This needs outwardJourneyModel set and both indices in range.
            TrainPalTicketsModel ticket = outwardJourneyModel.getTickets().get(ticketTypeIndex);
            if (!"R".equalsIgnoreCase(ticket.getFareSrc())) {   //不同舱位的来回票
                ticket = journeysModel.getTickets().get(ticketTypeIndexIn);
            }
            // The allowed-stations row is hidden only when both the on and off lists are empty or
            // null.
            if (CommonUtils.isEmptyOrNull(ticket.getAllowWardOnLocationList())
                    && CommonUtils.isEmptyOrNull(ticket.getAllowWardOffLocationList())) {
                ll_return_allow_stations.setVisibility(View.GONE);
            } else {
                ll_return_allow_stations.setVisibility(View.VISIBLE);
            }
        } else {
            // A null journey means no return leg, so the whole return block is hidden.
            returnlayout.setVisibility(View.GONE);
        }
    }


    /**
     * Logs one order-placed event to Firebase as ADD_TO_CART and sends a matching tracking event.
     */
    private void addFirebaseOrderPlace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 54) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 54)
                    .accessFunc(54, new Object[0], this);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart");
    }

    /**
     * Logs a ticket-search selection to Firebase with the given description as content type, plus
     * a matching tracking event.
     */
    private void addFirebaseSelect(String description) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 55) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 55)
                    .accessFunc(55, new Object[]{description}, this);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, description);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_content_view");
    }


    /**
     * 设置索引
     */
    private void addTicketInfoModel(TrainPalJourneysModel ticketOutInfoModel, TrainPalJourneysModel journeyListInfoModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 56) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 56)
                    .accessFunc(56, new Object[]{ticketOutInfoModel, journeyListInfoModel}, this);
            return;
        }


        // With no inward journey, every outward ticket becomes its own entry. "Standard" fares go
        // in the standard slot and any other fare class goes in the first slot.
        if (journeyListInfoModel == null) {    //单程
            for (int c = 0; c < ticketOutInfoModel.getTickets().size(); c++) {
                if (ticketOutInfoModel.getTickets().get(c).getFareClass()
                        .equalsIgnoreCase("Standard")) {
                    TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                    data.setOutInfoModel(ticketOutInfoModel.getTickets().get(c));
                    // Entries are appended to trainUkLocalAdvanceModelArrayList; the list is not
                    // cleared in this method.
                    trainUkLocalAdvanceModelArrayList.add(data);
                } else {
                    TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                    data.setOutFirstInfoModel(ticketOutInfoModel.getTickets().get(c));
                    trainUkLocalAdvanceModelArrayList.add(data);
                }
            }

        } else {
            // Every pair of an inward and an outward ticket of the same class is added, as long as
            // neither fare source is "R". Mixed-class pairs are never added.
            for (int i = 0; i < journeyListInfoModel.getTickets().size(); i++) {       //返程
                for (int k = 0; k < ticketOutInfoModel.getTickets().size(); k++) {
                    if (ticketOutInfoModel.getTickets().get(k).getFareClass().equalsIgnoreCase("Standard")
                            && journeyListInfoModel.getTickets().get(i).getFareClass().equalsIgnoreCase("Standard")) {

                        if (!ticketOutInfoModel.getTickets().get(k).getFareSrc().equalsIgnoreCase("R")
                                && !journeyListInfoModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                            TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                            data.setOutInfoModel(ticketOutInfoModel.getTickets().get(k));
                            data.setInInfoModel(journeyListInfoModel.getTickets().get(i));
                            trainUkLocalAdvanceModelArrayList.add(data);
                        }
                    } else if (ticketOutInfoModel.getTickets().get(k).getFareClass().equalsIgnoreCase("First")
                            && journeyListInfoModel.getTickets().get(i).getFareClass().equalsIgnoreCase("First")) {

                        if (!ticketOutInfoModel.getTickets().get(k).getFareSrc().equalsIgnoreCase("R")
                                && !journeyListInfoModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                            TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                            data.setOutFirstInfoModel(ticketOutInfoModel.getTickets().get(k));
                            data.setInFirstInfoModel(journeyListInfoModel.getTickets().get(i));
                            trainUkLocalAdvanceModelArrayList.add(data);
                        }
                    }
                }
            }


            // Outward "R" fares cover both legs, so they are added once each as outward-only
            // entries, with no inward ticket.
            for (int c = 0; c < ticketOutInfoModel.getTickets().size(); c++) {
                if (ticketOutInfoModel.getTickets().get(c).getFareClass().equalsIgnoreCase("Standard")

                        && ticketOutInfoModel.getTickets().get(c).getFareSrc().equalsIgnoreCase("R")
                        ) {
                    TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                    data.setOutInfoModel(ticketOutInfoModel.getTickets().get(c));
                    trainUkLocalAdvanceModelArrayList.add(data);
                }


                if (ticketOutInfoModel.getTickets().get(c).getFareClass().equalsIgnoreCase("First")
                        && ticketOutInfoModel.getTickets().get(c).getFareSrc().equalsIgnoreCase("R")
                        ) {

                    TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                    data.setOutFirstInfoModel(ticketOutInfoModel.getTickets().get(c));
                    trainUkLocalAdvanceModelArrayList.add(data);
                }

            }

        }


        // After sorting, the first entry decides the default ticket indices below.
        TrainDeliveryFromTimeComparator send_compare = new TrainDeliveryFromTimeComparator();
        send_compare.setUp(true);
        Collections.sort(trainUkLocalAdvanceModelArrayList, send_compare);

        // get(0) throws if no entry was added, so at least one ticket must qualify. Each entry
        // fills either the standard or the first slots, so only one of the outward lookups can
        // match.
        if (trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel() != null && ticketOutInfoModel != null) {
            for (int a = 0; a < ticketOutInfoModel.getTickets().size(); a++) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel().getFareID().equalsIgnoreCase(ticketOutInfoModel.getTickets().get(a).getFareID())) {
                    ticketTypeIndex = a;
                    break;
                }
            }
        }

        if (trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel() != null&&journeyListInfoModel!=null) {
            for (int b = 0; b < journeyListInfoModel.getTickets().size(); b++) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel().getFareID().equalsIgnoreCase(journeyListInfoModel.getTickets().get(b).getFareID())) {
                    ticketTypeIndexIn = b;
                    break;
                }
            }
        }

        if (trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel() != null && ticketOutInfoModel != null) {
            for (int c = 0; c < ticketOutInfoModel.getTickets().size(); c++) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel().getFareID().equalsIgnoreCase(ticketOutInfoModel.getTickets().get(c).getFareID())) {
                    ticketTypeIndex = c;
                    break;
                }
            }
        }

        if (trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel() != null&&journeyListInfoModel!=null) {
            for (int d = 0; d < journeyListInfoModel.getTickets().size(); d++) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel().getFareID().equalsIgnoreCase(journeyListInfoModel.getTickets().get(d).getFareID())) {
                    ticketTypeIndexIn = d;
                    break;
                }
            }
        }
    }


    /**
     * 拆票
     */
    private void applySplit() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 57) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 57)
                    .accessFunc(57, new Object[0], this);
            return;
        }

        TrainSplitApplyRequestModel requestModel = new TrainSplitApplyRequestModel();
        TrainSplitApplyRequestDataModel requestDataModel = new TrainSplitApplyRequestDataModel();
        // The email is trimmed before sending.
        requestDataModel.setEmail(emailEdit.getText().toString().trim());
        // detailResponseModel_init must be set before this runs.
        requestDataModel.setListID(detailResponseModel_init.getData().getListID());
        requestDataModel.setTicketingOption(ticketingOption);
        requestDataModel.setTicketInfo(getRequestTicketInfoModel());
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestApplySplit(mContext, "uk/api/v1/order/SplitTicket", requestModel, new PalCallBack<TrainSplitApplyResponseModel>() {
            @Override
            public void onSuccess(String code, TrainSplitApplyResponseModel result) {
                // Inside the callback, "this" is the callback object, not the activity.
                if (ASMUtils.getInterface("73989ceaf96904f766c60b0da4a64625", 1) != null) {
                    ASMUtils.getInterface("73989ceaf96904f766c60b0da4a64625", 1)
                            .accessFunc(1, new Object[]{code, result}, this);
                    return;
                }

                // Both IDs must be stored before split(), which reads them from these fields.
                SplitApplyID = result.getData().getSplitTempID();
                splitListID = result.getData().getSplitListID();
                TrainBookActivity.this.sendSplitApplyTrace();
                split();
            }

            @Override
            public void onFail(int code, String message) {
                if (ASMUtils.getInterface("73989ceaf96904f766c60b0da4a64625", 2) != null) {
                    ASMUtils.getInterface("73989ceaf96904f766c60b0da4a64625", 2)
                            .accessFunc(2, new Object[]{code, message}, this);
                    return;
                }

                // A failed apply shows the server message and stops the background progress;
                // polling is never started.
                setSplitLayout(true, false, false, message);
                setSplitBgProgress(false);
            }
        });
    }

    /**
     * 拆票
     */
    private void split() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 58) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 58)
                    .accessFunc(58, new Object[0], this);
            return;
        }

        TrainSplitRequestModel requestModel = new TrainSplitRequestModel();
        TrainSplitRequestDataModel requestDataModel = new TrainSplitRequestDataModel();
        requestDataModel.setSplitListID(splitListID);
        requestDataModel.setSplitApplyID(SplitApplyID);
        requestModel.setData(requestDataModel);

        // Polls for the split result of the IDs stored by applySplit.
        TrainService.getInstance().requestSplitDetails(mContext, "uk/api/v1/splitTicket/getResult", requestModel, new PalCallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String code, TrainSplitResponseModel result) {
                if (ASMUtils.getInterface("f382dbdf29df1ed6d051ced4ad0d84fb", 1) != null) {
                    ASMUtils.getInterface("f382dbdf29df1ed6d051ced4ad0d84fb", 1)
                            .accessFunc(1, new Object[]{code, result}, this);
                    return;
                }

                // Once the activity is finishing, results are dropped, which also ends the polling
                // loop.
                if (TrainBookActivity.this.isFinishing()) return;

                // The response is kept before splitCallBack runs, so it is already stored while
                // that call uses it.
                splitResponseModel = result;
                splitCallBack(result);
                TrainBookActivity.this.sendSplitResultTrace();
            }

            @Override
            public void onFail(int code, String message) {
                if (ASMUtils.getInterface("f382dbdf29df1ed6d051ced4ad0d84fb", 2) != null) {
                    ASMUtils.getInterface("f382dbdf29df1ed6d051ced4ad0d84fb", 2)
                            .accessFunc(2, new Object[]{code, message}, this);
                    return;
                }

                if (TrainBookActivity.this.isFinishing()) return;

                // -99: split result not ready yet, ask again
                if (code == -99) {
                    // The retry is sent at once, with no delay and no cap. It repeats until
                    // another code arrives or the activity finishes.
                    split();
                } else {
                    setSplitLayout(true, false, false, message);
                    setSplitBgProgress(false);
                }
                // A result trace is sent on every failure, including each -99 retry.
                TrainBookActivity.this.sendSplitResultTrace();
            }
        });
    }

}
