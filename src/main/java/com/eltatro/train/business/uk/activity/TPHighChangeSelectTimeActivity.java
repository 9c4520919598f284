/*
 * Collects new outbound dates, and return dates where they apply, for changing an existing train
 * order, then forwards a search request built from the original order to the next change step. The
 * order and the change type arrive as a serialized extra read in getExtras. setData fills the date
 * rows with a placeholder text, and the pickers opened from those rows report back through
 * onActivityResult, which stores the date strings and calendars in fields. The search button runs
 * checkSearch, then doSearch packs the dates, search type, station models and order identifiers
 * into a TPLocalHighChangeOutboundModel for RouterHelper. Most methods first pass the call to
 * PatchProxy and return early, or return the proxy's result, when the proxy reports the call as
 * supported.
 */
package com.eltatro.train.business.uk.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.model.local.TPLocalHighChangeOutboundModel;
import com.eltatro.base.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.base.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.base.model.others.TPChangeCommonModel;
import com.eltatro.base.model.others.TPOriginOrderInfoModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.NoUnderLineSpan;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.uiview.TPHighChangeJourneyInfoView;
import com.eltatro.base.view.uiview.TPOrderPlusBusView;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPCommonView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.Calendar;

/**
 * Lets the user pick new outbound and return dates when changing a booked order.
 */
@Route(path = "/train/TPHighChangeSelectTimeActivity")
public class TPHighChangeSelectTimeActivity extends BaseActivity {

    /**
     * Hook passed to every PatchProxy.proxy call in this class; when the proxy reports a call as
     * supported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copied once from the passed model in getExtras and not reassigned anywhere else in this
     * class; values other than 1, 2 and 3 give an empty journey type in getSelectedJourneyType.
     */
    private int changeType;//1: All, 2: Out, 3: In

    /**
     * Date string sent in the search request, in DateUtil format style 2; it is replaced by the
     * picker's "date" extra in onActivityResult.
     */
    private String out_date;
    /**
     * Set only when initInboundDate runs, which happens only when the order has an inward journey
     * and changeType is 1; otherwise it can stay null.
     */
    private String in_date;

    /**
     * Calendars handed to the pickers through getStandardDate; they start from
     * MyDateUtils.getNearlyCalendar and are rebuilt from each picked date string.
     */
    private Calendar cal_out, cal_in;
    /**
     * Display text for the date rows; it holds the placeholder string until a date is picked.
     */
    private String out_date_show, in_date_show;

    private TPHighChangeJourneyInfoView journey_view;
    private TPCommonView outbound_view, inbound_view;
    private TPOrderPlusBusView plusBusView;
    private Button btn_search;
    private TextView tv_important_tips, tv_collected_tip;
    private SwitchCompat switchButton;
    private LinearLayout layout_switch;

    /**
     * This default instance is replaced in getExtras by the serialized extra, so all later code
     * reads the caller's order detail model.
     */
    private TPLocalChangeSelectTimeModel localChangeSelectTimeModel = new TPLocalChangeSelectTimeModel();

    @Override
    public void init() {
        // getExtras must run before initData, because setData, getSearchType and the request
        // builders all dereference the order detail model taken from the extra.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17625, new Class[]{}, void.class).isSupported) {
            return;
        }
        setContentView(2131427382);
        PageID = PageInfo.TP_UK_HIGH_CHANGE_SELECT_DATE;

        setTitle(TPI18nUtil.getString(2131765711));
        ServiceInfoUtil.pushPageInfo("TPHighChangeSelectTimeActivity");

        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
        getExtras();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17627, new Class[]{}, void.class).isSupported) {
            return;
        }
        // setData and setSpan in initData use these views, so they must be bound first.
        journey_view = (TPHighChangeJourneyInfoView) findViewById(R.id.layout_journeyinfo);
        outbound_view = (TPCommonView) findViewById(R.id.ext_air_hc_selection_outbound_view);
        inbound_view = (TPCommonView) findViewById(R.id.ext_air_hc_selection_inbound_view);

        btn_search = (Button) findViewById(R.id.btn_search);
        tv_important_tips = (TextView) findViewById(R.id.tv_important_tips);
        tv_collected_tip = findViewById(R.id.tv_collected_tip);
        switchButton = findViewById(R.id.switch_collected);
        layout_switch = findViewById(R.id.layout_switch);
        plusBusView = findViewById(R.id.layout_plusbus);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17628, new Class[]{}, void.class).isSupported) {
            return;
        }
        // The activity itself is the listener; onClick at the end of the class filters on the
        // button id.
        btn_search.setOnClickListener(this);
        // Toggling the switch only shows or hides the collection tip; the switch state is not put
        // into the search request.
        switchButton.setOnCheckedChangeListener((compoundButton, b) -> onSwitchCheckedChanged(compoundButton, b));
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17629, new Class[]{}, void.class).isSupported) {
            return;
        }
        // setData has to run before any search, because it initialises out_date and the
        // placeholder row texts that checkSearch compares against.
        setData();
        setSpan();
    }

    private void onSwitchCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (PatchProxy.proxy(new Object[]{compoundButton, (byte) (b ? 1 : 0)}, this, changeQuickRedirect, false, 17646, new Class[]{CompoundButton.class, boolean.class}, void.class).isSupported) {
            return;
        }
        tv_collected_tip.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a dialog for the first rule that fails and returns false. The rules are checked in
     * this order: outbound still shows the placeholder, outbound time is more than a minute in the
     * past, and, for a full change with a return leg, return still shows the placeholder, return
     * time is in the past, or return is not after outbound.
     */
    private boolean checkSearch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17640, new Class[]{}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The row text matches the placeholder set in setOutboundView only until onActivityResult
        // replaces it, so this detects an outbound date that was never picked; the comparison
        // ignores case.
        if (outbound_view.getRightText().equalsIgnoreCase(TPI18nUtil.getString(2131765933))) {
            String ok = TPI18nUtil.getString(2131766289);
            showEnsureDialog(ok);
            return false;
        }

        long millTime = DateUtil.getMillTimesByData(out_date);
        // Allows one minute of grace: a time 30 seconds ago passes, because now - 30000 is not
        // below now - 60000, while a time 2 minutes ago fails. The return-date check below has no
        // such grace.
        if (millTime < System.currentTimeMillis() - 60000) {
            String warningString = TPI18nUtil.getString(2131766375);
            showEnsureDialog(warningString);
            return false;
        }

        // Uses the same condition under which setData built the inbound row; outside it, in_date
        // may be null and is not checked.
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null && changeType == 1) {

            if (inbound_view.getRightText().equalsIgnoreCase(TPI18nUtil.getString(2131765933))) {
                String ok = TPI18nUtil.getString(2131766289);
                showEnsureDialog(ok);
                return false;
            }
            long millinTime = DateUtil.getMillTimesByData(in_date);
            if (millinTime < System.currentTimeMillis()) {
                String warningString = TPI18nUtil.getString(2131766377);
                showEnsureDialog(warningString);
                return false;
            }

            // Equal times are rejected as well, so the return must be strictly later than the
            // outbound.
            if (millTime >= millinTime) {
                String descriptionString = TPI18nUtil.getString(2131766379);
                showEnsureDialog(descriptionString);
                return false;
            }
        }

        return true;
    }


    private void doSearch() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17641, new Class[]{}, void.class).isSupported) {
            return;
        }
        // If validation fails, a dialog has already been shown and nothing is routed.
        if (!checkSearch()) return;
        TPLocalHighChangeOutboundModel localHighChangeOutboundModel = new TPLocalHighChangeOutboundModel();
        localHighChangeOutboundModel.setChangeListRequestModel(getChangeListRequestModel());
        localHighChangeOutboundModel.setOutBoundDate(out_date);
        localHighChangeOutboundModel.setReturningDate(in_date);
        localHighChangeOutboundModel.setSearchType(getSearchType());
        localHighChangeOutboundModel.setChangeType(changeType);
        localHighChangeOutboundModel.setChangeCommonModel(getChangeCommonModel());
        // Station models come from the outward journey's origin and destination even when
        // changeType is 3; only getChangeListRequestModel swaps the two stations for that case.
        localHighChangeOutboundModel.setStationModel_from(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getOrigin()));
        localHighChangeOutboundModel.setStationModel_to(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getDestination()));
        RouterHelper.goToHighChangeOutbound(localHighChangeOutboundModel);
    }

    /**
     * Identifies the original order by its ID and order type under the GB train business type, and
     * carries the whole detail model along.
     */
    private TPChangeCommonModel getChangeCommonModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17642, new Class[]{}, TPChangeCommonModel.class);
        if (result.isSupported) {
            return (TPChangeCommonModel) result.result;
        }

        TPChangeCommonModel changeCommonModel = new TPChangeCommonModel();
        changeCommonModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        changeCommonModel.setOrderID(localChangeSelectTimeModel.getOrderDetailModel().getID());
        changeCommonModel.setOrderType(localChangeSelectTimeModel.getOrderDetailModel().getOrderType());
        changeCommonModel.setOrderDetailModel(localChangeSelectTimeModel.getOrderDetailModel());
        return changeCommonModel;
    }

    /**
     * Builds the list search request for the new trip from the original order and the selected
     * dates.
     */
    private TrainPalSearchListRequestModel getChangeListRequestModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17643, new Class[]{}, TrainPalSearchListRequestModel.class);
        if (result.isSupported) {
            return (TrainPalSearchListRequestModel) result.result;
        }

        TrainPalSearchListRequestDataModel dataModel = new TrainPalSearchListRequestDataModel();
        TPOriginOrderInfoModel orderInfoModel = new TPOriginOrderInfoModel();
        orderInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        orderInfoModel.setOrderID(localChangeSelectTimeModel.getOrderDetailModel().getID());
        orderInfoModel.setOrderType(localChangeSelectTimeModel.getOrderDetailModel().getOrderType());
        dataModel.setOriginOrderInfo(orderInfoModel);
        dataModel.setSelectedJourneyType(getSelectedJourneyType());
        // For changeType 1 or 2 the search runs from the outward origin to the outward
        // destination. For any other value, including 3, the two codes are swapped to cover the
        // return direction, so an outward journey A to B gives a search from B to A.
        if (changeType == 1 || changeType == 2) {//ALL and Out
            dataModel.setOriginStationCode(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getOrigin()).getLocationCode());
            dataModel.setDestinationStationCode(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getDestination()).getLocationCode());
        } else {//IN: stations swapped
            dataModel.setDestinationStationCode(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getOrigin()).getLocationCode());
            dataModel.setOriginStationCode(TrainDBUtil.getStationModelByName(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getDestination()).getLocationCode());
        }

        // Depart-by carries the full date string, while the departure date keeps only the
        // year-month-day part from cut_YMD_fromTimeStr.
        dataModel.setOutwardDepartBy(out_date);
        dataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(out_date));

        // The search is by departure time only, so arrive-by is cleared.
        dataModel.setOutwardArriveBy(null);

        // Inward values are set only for a return search (type 1); one-way and open searches send
        // a null inward depart-by.
        if (1 == getSearchType()) {
            dataModel.setInwardDepartBy(in_date);
            dataModel.setInwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(in_date));
            dataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(out_date));
        } else {
            dataModel.setInwardDepartBy(null);
        }

        // Passenger counts are copied from the outward journey, so the new search keeps the
        // original number of adults and children.
        dataModel.setAdult(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getAdultCount());
        dataModel.setChild(localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getChildrenCount());
        dataModel.setFareClass("ANY");
        // Maps the search type to the request's return type: 0 gives "", 1 gives "return" and 2
        // gives "open".
        String returnType = "";
        if (0 != getSearchType()) {
            if (1 == getSearchType()) {
                returnType = "return";
            } else if (2 == getSearchType()) {
                returnType = "open";
            }
        }
        dataModel.setReturnType(returnType);
        // The transaction id is read from shared preferences under the key "TransactionId".
        dataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
        TrainPalSearchListRequestModel palSearchListRequestModel = new TrainPalSearchListRequestModel();
        palSearchListRequestModel.setData(dataModel);
        return palSearchListRequestModel;
    }

    private void getExtras() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17626, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Callers must supply the serialized model under this key; every later step reads the
        // order detail model from it.
        localChangeSelectTimeModel = (TPLocalChangeSelectTimeModel) CommonUtils.getSerializableBundle(this, "localHighChangeSelectTimeModel");
        changeType = localChangeSelectTimeModel.getChangeType();
    }

    /**
     * The order of the checks matters. A full change of an order with an inward journey gives 1
     * (return) even when the outward journey is open. Otherwise an open outward journey gives 2,
     * and anything else gives 0 (one-way). For example, changeType 2 on an open outward journey
     * gives 2.
     */
    private int getSearchType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17644, new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int type = 0;//one-way
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null && changeType == 1) {
            type = 1;//return
        } else if (localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney() != null && localChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().isOpen()) {
            type = 2;//open
        }
        return type;
    }

    /**
     * Turns changeType 1, 2 and 3 into "All", "Out" and "In" for the request's selected journey
     * type; any other value gives an empty string.
     */
    private String getSelectedJourneyType() {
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
     * Builds the screen in this order: the outbound row, then the inbound row only for a full
     * change of an order with an inward journey, then the journey summary, the collection switch
     * and the PlusBus section.
     */
    private void setData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17631, new Class[]{}, void.class).isSupported) {
            return;
        }
        initOutboundDate();
        setOutboundView();

        // Same condition as in checkSearch and getSearchType, which keeps the inbound row, its
        // validation and the return search in step.
        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null && changeType == 1) {
            initInboundDate();
            setInboundView();
        }
        setJourneyView();

        // The switch row appears only when the ticketing option matches "TOD", ignoring case; a
        // null option gives false because equalsIgnoreCase is called on the literal.
        boolean displayCollectedTip = "TOD".equalsIgnoreCase(localChangeSelectTimeModel.getOrderDetailModel().getTicketingOption());
        layout_switch.setVisibility(displayCollectedTip ? View.VISIBLE : View.GONE);

        setPlusBusView();
    }

    /**
     * Composes the tip as a prefix, a space, the link text, a newline and a trailing text, and
     * styles and links only the link text.
     */
    private void setSpan() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17630, new Class[]{}, void.class).isSupported) {
            return;
        }
        String imp_text = TPI18nUtil.getString(2131766925) + " ";
        String anchor_text = TPI18nUtil.getString(2131766927);
        String after = "\n" + TPI18nUtil.getString(2131766929);
        String text = imp_text + anchor_text + after; //要显示的消息

        // The span bounds cover exactly the anchor text; for example, a 10-character prefix
        // including its trailing space and an 8-character anchor give a span from 10 to 18.
        int spanstart = imp_text.length();
        int spanEnd = spanstart + anchor_text.length();
        SpannableString s = new SpannableString(text);
        s.setSpan(new TextAppearanceSpan(mContext, 2131821218), spanstart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the anchor opens the self refund page for the original order ID.
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 17648, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                TrainCRNRouter.gotoCRNSelfRefundPage(localChangeSelectTimeModel.getOrderDetailModel().getID());
            }
        }, spanstart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new NoUnderLineSpan(anchor_text), spanstart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_important_tips.setText(s, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        tv_important_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initOutboundDate() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17634, new Class[]{}, void.class).isSupported) {
            return;
        }
        // cal_out is a clone, so this activity holds its own Calendar instance. out_date is
        // formatted from the current local calendar, not from cal_out, and the row shows the
        // placeholder until a picked date arrives.
        cal_out = ((Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone());
        out_date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        out_date_show = TPI18nUtil.getString(2131765933);
    }

    private void initInboundDate() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17635, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Same setup as initOutboundDate, applied to the return leg.
        cal_in = ((Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone());
        in_date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);

        in_date_show = TPI18nUtil.getString(2131765933);
    }

    private void setJourneyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17633, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Passes the whole change model to the journey summary view.
        journey_view.setChangeJourneyView(localChangeSelectTimeModel);
    }

    private void setOutboundView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17637, new Class[]{}, void.class).isSupported) {
            return;
        }
        // For changeType 3, the outbound row uses the same label as the inbound row. The right
        // text starts as the placeholder that checkSearch looks for.
        outbound_view.setBottomLineVisibility(true).setLeftText(changeType == 3 ? TPI18nUtil.getString(2131769525) : TPI18nUtil.getString(2131765255)).setRightText(TPI18nUtil.getString(2131765933)).setRightTextColor(CommonUtils.getResColor(2131034240)).setPadding(DisplayUtils.dp2px(mContext, 20f), DisplayUtils.dp2px(mContext, 20f)).setOnContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17649, new Class[]{View.class}, void.class).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPHighChangeSelectTimeActivity", "outBoundLayout");
                // out_date is reset from cal_out before the picker opens, so the picker starts
                // from the calendar value currently held.
                out_date = getStandardDate(cal_out);
                TPLocalSelectOutboundDateModel model = new TPLocalSelectOutboundDateModel();
                model.setOut_date(out_date);
                model.setExchange(true);

                // The picker's result is handled in onActivityResult, which updates out_date,
                // cal_out and the row text.
                RouterHelper.gotoSelectOutbound(TPHighChangeSelectTimeActivity.this, model);
                UbtCollectUtils.collectClick(v);
            }
        });
    }

    private void setInboundView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17638, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Visibility follows the inward journey; setData calls this only when that journey exists,
        // so from there the row is always shown.
        inbound_view.setVisibility(localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null ? View.VISIBLE : View.GONE);

        if (localChangeSelectTimeModel.getOrderDetailModel().getInwardJourney() != null) {
            inbound_view.setBottomLineVisibility(true).setLeftText(TPI18nUtil.getString(2131769525)).setRightText(TPI18nUtil.getString(2131765933)).setRightTextColor(CommonUtils.getResColor(2131034240)).setPadding(DisplayUtils.dp2px(mContext, 20f), DisplayUtils.dp2px(mContext, 20f)).setOnContentClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17650, new Class[]{View.class}, void.class).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("TPHighChangeSelectTimeActivity", "returnLayout");
                    // in_date is reset from cal_in before the picker opens, so the picker starts
                    // from the last picked or initial return date.
                    in_date = getStandardDate(cal_in);
                    TPLocalSelectInboundDateModel local_in = new TPLocalSelectInboundDateModel();
                    local_in.setIn_date(in_date);
                    local_in.setExchange(true);
                    RouterHelper.gotoSelectInbound(TPHighChangeSelectTimeActivity.this, local_in);
                    UbtCollectUtils.collectClick(v);
                }
            }).setClickable(true);
        }
    }

    private void setPlusBusView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17632, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Without PlusBus info the section is hidden and not built; otherwise it is built from the
        // change model with source 1.
        if (localChangeSelectTimeModel.getOrderDetailModel().getPlusBusInfo() == null) {
            plusBusView.setVisibility(View.GONE);
            return;
        }
        plusBusView.setVisibility(View.VISIBLE);
        plusBusView.setSource(1).setParams(localChangeSelectTimeModel).build();
    }

    private String getStandardDate(Calendar cal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cal}, this, changeQuickRedirect, false, 17636, new Class[]{Calendar.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the same format style 2 as initOutboundDate, so date strings from either source
        // share one format.
        return DateUtil.getCalendarStrBySimpleDateFormat(cal, 2);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the window focus change to AppMethodBeat after the superclass handles it.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 17645, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // 501: outbound date picked, 601: return date picked
        if (501 == requestCode) {
            // Any result other than RESULT_OK leaves the previous date and row text unchanged.
            if (resultCode == RESULT_OK) {
                // The picked string sets the calendar for the next picker launch, the UK-formatted
                // display text and a new text colour. Replacing the placeholder text is what lets
                // checkSearch pass the outbound check.
                out_date = data.getStringExtra("date");
                cal_out = DateUtil.getCalendarByDateStrExAll(out_date);
                out_date_show = DateUtil.getUKDataFormatByDateStr(out_date);
                outbound_view.setRightText(out_date_show);
                outbound_view.setRightTextColor(CommonUtils.getResColor(2131034267));
            }
        } else if (601 == requestCode) {
            if (resultCode == RESULT_OK) {
                // Same handling for the return leg; the new row text lets the return check in
                // checkSearch pass.
                in_date = data.getStringExtra("date");
                cal_in = DateUtil.getCalendarByDateStrExAll(in_date);
                in_date_show = DateUtil.getUKDataFormatByDateStr(in_date);
                inbound_view.setRightText(in_date_show);
                inbound_view.setRightTextColor(CommonUtils.getResColor(2131034267));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17639, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Only the search button is handled; any other click routed here does nothing.
        if (v.getId() == R.id.btn_search) {
            ServiceInfoUtil.pushActionControl("TPHighChangeSelectTimeActivity", "btn_search");
            doSearch();
        }
    }
}
