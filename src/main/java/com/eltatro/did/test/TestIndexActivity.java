/*
 * Drives a train search form with stations, a Single/Return/Open Return tab, outbound and return
 * times, passenger counts and, on the UK route, garvoria cards, topped by a banner carousel and a
 * notice strip. initEvents calls switchRoute(true), which loads indexModel from TPIndexHelper and
 * runs updateUI to rebuild each section and start the banner and notice requests. Pickers are
 * opened with startActivityForResult, and onActivityResult writes their answers into indexModel
 * and the shared fields outBoundDate, returningDate, cal_out, cal_in, state, state_return and
 * cardList. The search button runs setRequestParams, which validates the form, builds a
 * TrainPalSearchListRequestModel and hands it to the UK or EU outbound list. Every method first
 * asks ASMUtils.getInterface for a handler under its own index and, when one is returned, forwards
 * the call to it and skips its own body.
 */
package com.eltatro.did.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.eu.listener.OnTPStationClickListener;
import com.eltatro.eu.listener.OnTPStationSwitchClickListener;
import com.eltatro.eu.listener.OnTPTabSelect;
import com.eltatro.eu.model.local.TPEULocalOutboundModel;
import com.eltatro.eu.model.local.TPIndexModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.eu.view.TPCommonView;
import com.eltatro.eu.view.TPNoticeView;
import com.eltatro.eu.view.TPStationView;
import com.eltatro.eu.view.TPTabSelectView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainSelectCalendarActivity;
import com.eltatro.train.activity.TrainSelectPassengerActivity;
import com.eltatro.train.activity.TrainSelectReturnCalendarActivity;
import com.eltatro.train.adapter.GarvoriaSelectedAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.business.TrainBannerModel;
import com.eltatro.train.model.business.TrainBannerRequestModel;
import com.eltatro.train.model.business.TrainBannerResponseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.local.TrainLocalOutboundListModel;
import com.eltatro.train.model.others.TrainNoticeRequestDataModel;
import com.eltatro.train.model.others.TrainNoticeRequestModel;
import com.eltatro.train.model.others.TrainNoticeResponseDataModel;
import com.eltatro.train.model.others.TrainNoticeResponseModel;
import com.eltatro.train.utils.BannerImageLoader;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.view.IndicatorView;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train_v2.router.RouterHelper;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TestIndexActivity extends BaseActivity {

    /**
     * The first pair is held by state and the second by state_return. INIT means the user has not
     * yet picked that time, so default times are computed; SELECTED means the picked value must be
     * kept.
     */
    private static final int STATE_OUTBOUND_INIT = 0;
    private static final int STATE_OUTBOUND_SELECTED = 1;
    private static final int STATE_RETURN_INIT = 2;
    private static final int STATE_RETURN_SELECTED = 3;


    /**
     * Views injected by ButterKnife from R.layout.fragment_index_new; every id listed below must
     * exist in that layout or binding fails.
     */
    @BindView(R.id.m_notice_view)
    TPNoticeView mNoticeView;
    @BindView(R.id.m_scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.m_station_view)
    TPStationView mStationView;
    @BindView(R.id.m_iv_banner_bg)
    ImageView mIvBannerBg;
    @BindView(R.id.m_banner_view)
    Banner mBannerView;
    @BindView(R.id.m_indicatorView)
    IndicatorView mIndicatorView;
    @BindView(R.id.m_btn_search)
    Button mBtnSearch;
    @BindView(R.id.m_tab_view)
    TPTabSelectView mTabView;
    @BindView(R.id.m_outbound_view)
    TPCommonView mOutboundView;
    @BindView(R.id.m_inbound_view)
    TPCommonView mInboundView;
    @BindView(R.id.m_passenger_view)
    TPCommonView mPassengerView;
    @BindView(R.id.m_railcards_view)
    TPCommonView mRailcardsView;
    @BindView(R.id.m_card_list_view)
    NoScrollListView mCardListView;


    /**
     * Alias of this, used as the Context for dialogs, intents and preferences, and tested by
     * isActivityValid before a search is built.
     */
    private Activity activity = this;
    /**
     * Calendar behind the outbound picker: seeded by initOutboundDate from
     * MyDateUtils.getNearlyCalendar, then replaced by the parsed pick in onActivityResult (code
     * 500). setOutboundView turns it back into outBoundDate before opening the picker.
     */
    private Calendar cal_out;

    /**
     * Shared Gson used by setBannerView to read the cached banner list JSON.
     */
    private Gson gson = new Gson();
    /**
     * Stays STATE_OUTBOUND_INIT until a non-empty outbound date comes back from the picker, then
     * becomes STATE_OUTBOUND_SELECTED; nothing in this class sets it back. While it is INIT,
     * setRequestParams sends the current time plus five minutes.
     */
    private int state = STATE_OUTBOUND_INIT;

    /**
     * Set to STATE_RETURN_SELECTED after a return date is picked. While it is still INIT, each
     * outbound pick moves cal_in to 07:00:00 on the day after the outbound date.
     */
    private int state_return = STATE_RETURN_INIT;



    /**
     * Calendar behind the return picker; defaults to 07:00:00 tomorrow and is replaced by the
     * parsed pick in onActivityResult (code 600).
     */
    private Calendar cal_in;
    /**
     * Outbound time as a DateUtil format-2 string; sent as OutwardDepartBy, cut to year-month-day
     * for OutwardDepartureDate and passed to both calendar pickers.
     */
    private String outBoundDate;
    /**
     * UK-style display form of outBoundDate, shown as the right text of the outbound row.
     */
    private String outBoundDate_show;
    /**
     * Return time in the same format-2 string form, sent as InwardDepartBy only for a Return
     * search.
     */
    private String returningDate;
    /**
     * Display text for the return row; becomes "Open Return" when an outbound pick happens while
     * searchType is 2.
     */
    private String returningDate_show;

    /**
     * One entry per garvoria type, each carrying its own count; getCardCount sums those counts.
     * switchRoute replaces it, showCardListView reloads it from indexModel, and the adapter
     * callbacks and mergeCardList edit it.
     */
    private List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();
    /**
     * Created in showCardListView only when cardList has entries; until then checkCard does
     * nothing with it.
     */
    private GarvoriaSelectedAdapter adapter;
    /**
     * Stored form state (search type, passenger counts, stations, railcards). Each TPIndexHelper
     * update* call returns a model that is stored back here, so readers after the call see the new
     * value.
     */
    private TPIndexModel indexModel;

    @Override
    protected void initViews() {
        // When ASMUtils returns a handler for this key and index 1, the call goes to its
        // accessFunc with an empty argument array and the layout is not set here. Each method
        // below opens with the same check under its own index.
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 1) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.fragment_index_new);
        // Records the page name through ServiceInfoUtil after the layout is set.
        ServiceInfoUtil.pushPageInfo("TestIndexActivity");
    }


    // 通过OnClick注解来注册监听，注意如果是在Activity或Fragment中只需要括号里面添加id，
    // 如果是ViewHolder里面，则需要传入view，之后在方法体中的id前面添加view.
    // 其中有很多类型可以选择，不仅仅是OnClick，例如OnLongClick、OnCheckChanged等。
    @OnClick({
            R.id.m_btn_search//搜索按钮
    })
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 5) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 5).accessFunc(5, new Object[]{view}, this);
            return;
        }
        // Only R.id.m_btn_search is registered in @OnClick, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.m_btn_search:
                // The action is logged before validation, so a search that fails a check is still
                // recorded as a button press.
                ServiceInfoUtil.pushActionControl("SearchFragment", "searchButton");
                setRequestParams();
                break;
        }
    }


    @Override
    protected void initEvents() {
        // Same forwarding check as above, under index 6.
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 6) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // The screen always opens on the UK route; afterSelectedStation may switch it to EU once
        // both picked stations are European.
        switchRoute( true);

    }

    /**
     * Rebuilds the whole screen for the UK (true) or EU (false) route. The garvoria list is
     * emptied first because only the UK path refills it from indexModel.
     */
    private void switchRoute( boolean isUK) {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 7) != null) {
            // The boolean is passed to the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 7).accessFunc(7, new Object[]{new Byte(isUK ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        cardList = new ArrayList<>();

        // Loads the stored form model for the chosen route; every view built by updateUI reads
        // from it.
        indexModel = TPIndexHelper.getTPIndexModel(isUK);

        updateUI();
    }

    /**
     * Rebuilds the screen in a fixed order: rows that read indexModel first, then the time zone
     * dialog, the cached banner, the tabs and the outbound date. The two network requests come
     * last, and their callbacks redraw the banner and notice when answers arrive.
     */
    private void updateUI(){
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 8) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 8).accessFunc(8, new Object[0], this);
            return;
        }
        setHistoryUI();
        initNotUK();
        setBannerView();
        setTabView();
        setOutbound();
        requestBanners();
        requestNotice();
    }

    /**
     * Garvoria rows exist only on the UK route. On other routes cardList stays as switchRoute left
     * it.
     */
    private void setHistoryUI(){
        // Same forwarding check, under index 9.
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 9) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // 1.车站view
        setStationView();
        // 2.呼入view
        setInbound();
        // 3.乘客view
        setPassengerView();
        // 4.板卡view
        if(TPIndexHelper.isUK()){
            // setGarvoriaView binds the "Railcards" row; setGarvoriaListView reloads cardList from
            // indexModel and builds the card rows.
            setGarvoriaView();
            setGarvoriaListView();
        }
    }

    /**
     * Checks the form in order and stops at the first problem: stations, station codes, outbound
     * time, return time, garvoria limits. Each failure shakes a field or shows a dialog and
     * returns, so nothing is sent. Only a form that passes every check reaches the UK or EU
     * hand-off at the end.
     */
    private void setRequestParams() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 10) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 10).accessFunc(10, new Object[0], this);
            return;
        }

        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel(); // 取车站时可能为null
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        // Search type is 0 for single, 1 for return and 2 for open return, matching the tabs and
        // the returnType mapping below.
        int searchType = TPIndexHelper.getSearchType(indexModel);
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);

        // Stops silently when isActivityValid fails, before any field is checked.
        if(!isActivityValid()) return ;

        TrainPalSearchListRequestDataModel dataModel = new TrainPalSearchListRequestDataModel();
        // The shown text is checked along with the stored model, because a field still holding its
        // placeholder has no real station.
        String fromStation = mStationView.getFromStation();
        String toStation = mStationView.getToStation();
        // A missing model, blank text or text equal to the "from" placeholder string shakes the
        // from field, turns its hint red and sends nothing.
        if (null == fromStationModel || StringUtil.emptyOrNull(fromStation)
                || TPI18nUtil.getString(R.string.key_train_from_text).equals(fromStation)){
            PubFun.startShakeAnimation(activity, mStationView.getFromTextView());
            mStationView.getFromTextView().setHintTextColor(Color.RED);
            return;
        }

        // A station with an empty location code is rejected with a dialog, since the request needs
        // the code and not the name.
        String originCode = fromStationModel.getLocationCode();
        if (StringUtil.emptyOrNull(originCode)) {
            showEnsureDialog("Code not exits!");
            return;
        }
        dataModel.setOriginStationCode(originCode);//origin station code
        // The destination gets the same checks as the origin; in addition, two stations with equal
        // location codes are rejected.
        if (null == toStationModel || StringUtil.emptyOrNull(toStation)
                || TPI18nUtil.getString(R.string.key_train_toText).equals(toStation)){
            PubFun.startShakeAnimation(activity, mStationView.getToTextView());
            mStationView.getToTextView().setHintTextColor(Color.RED);
            return;
        } else if (fromStationModel.getLocationCode()
                .equals(toStationModel.getLocationCode())) {
            // 判断出发地和目的地不能相同
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_station_equals));
            return;
        }


        // The destination code must be non-empty, like the origin code.
        String destinationCode = toStationModel.getLocationCode();
        if (StringUtil.emptyOrNull(destinationCode)) {
            showEnsureDialog("Code not exits!");
            return;
        }
        dataModel.setDestinationStationCode(destinationCode);//destination station code

        // 出发时间：若尚未选择时间，默认为当前时间后推5分钟；若已选择，为所选的出发时间。
        if (state == STATE_OUTBOUND_INIT) {
            // The five minutes are added to a clone, so the Calendar returned by DateUtil is not
            // shifted. Example: with no pick at 10:00, outBoundDate becomes the format-2 string
            // for 10:05.
            Calendar now = (Calendar) DateUtil.getLocalCalendar().clone();
            now.add(Calendar.MINUTE,5);
            outBoundDate = DateUtil.getCalendarStrBySimpleDateFormat(now, 2);
        }

        dataModel.setOutwardDepartBy(outBoundDate);

        // OutwardDepartureDate is the year-month-day part of the same outbound string.
        dataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outBoundDate));

        // The search is by departure time, so the arrive-by time is cleared.
        dataModel.setOutwardArriveBy(null);

        // One minute of slack lets a time that has only just passed still go through. Example: at
        // 10:00:00 an outbound of 09:58 is rejected because it is earlier than 09:59.
        if (DateUtil.getMillTimesByData(outBoundDate) < System.currentTimeMillis() - 1 * 60 * 1000){
            // 去程时间如果早于当前1分钟
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_outbound_datetime));
            return;
        }

        // Only a Return search (type 1) checks and sends inward times; single and open return skip
        // this block.
        if (1 == searchType) {



            // The return time has no one-minute slack: any time earlier than now is rejected.
            if (DateUtil.getMillTimesByData(returningDate) < System.currentTimeMillis()) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_return_datetime));
                return;
            }

            // The outbound time must be strictly earlier than the return time. Example: outbound
            // 10:00 and return 10:00 on the same day are rejected as equal.
            if (DateUtil.getMillTimesByData(outBoundDate) >= DateUtil.getMillTimesByData(returningDate)) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_returndate));
                return;
            }
            dataModel.setInwardDepartBy(returningDate);

            dataModel.setInwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(returningDate));

            dataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outBoundDate));
        } else {
            // Single and open return searches send no inward departure time.
            dataModel.setInwardDepartBy(null);
        }
        dataModel.setAdult(adultCount);
        dataModel.setChild(childCount);

        // Fare class is always sent as "ANY".
        dataModel.setFareClass("ANY");

        List<TrainPalGarvoRiaModel> validList = CommonUtils.getNotNullList(cardList);
        // At most three distinct garvoria types may be sent. The list holds one entry per type, so
        // its size counts types, not cards.
        if (validList.size() > 3){
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return;
        }

        // 需要验证板卡的数量
        if (getCardCount() > adultCount + childCount) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_amount));
            return;
        }

        // The list is attached as it is, with each type's count inside its entry.
        dataModel.setGarvoria(cardList);

        // Maps search type to the wire value: 0 gives "", 1 gives "return", 2 gives "open"; any
        // other value keeps "".
        String returnType = "";
        if (searchType == 0) {
            returnType = "";
        } else if (1 == searchType) {
            returnType = "return";
        } else if (2 == searchType) {
            returnType = "open";
        }
        dataModel.setReturnType(returnType);

        // The TransactionId saved in preferences under the key "TransactionId" travels with the
        // request.
        String tranID = PreferencesUtils.getString(mContext, "TransactionId");//读取保存的TransactionId
        dataModel.setTransactionId(tranID);

        TrainPalSearchListRequestModel requestModel = new TrainPalSearchListRequestModel();

        requestModel.setData(dataModel);

        // TPIndexHelper.isUK() at send time chooses the target screen, not the route that built
        // the form.
        if(TPIndexHelper.isUK()){
            setUKBundle(requestModel);
        }else{
            setEUBundle(requestModel);
        }

    }

    /**
     * Copies the validated request field by field into the EU request model.
     */
    private void setEUBundle(TrainPalSearchListRequestModel requestModel) {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 11) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 11).accessFunc(11, new Object[]{requestModel}, this);
            return;
        }
        // Wraps the copied EU request data for TPEURouterHelper.
        TPEULocalOutboundModel model = new TPEULocalOutboundModel();

        TrainPalSearchListRequestDataModel listRequestDataModel = requestModel.getData();

        TPEUOutboundRequestDataModel eu_requestDataModel = new TPEUOutboundRequestDataModel();
        eu_requestDataModel.setAdult(listRequestDataModel.getAdult());
        eu_requestDataModel.setChild(listRequestDataModel.getChild());
        eu_requestDataModel.setViaCode(listRequestDataModel.getViaCode());
        eu_requestDataModel.setAvoidCode(listRequestDataModel.getAvoidCode());
        eu_requestDataModel.setOriginStationCode(listRequestDataModel.getOriginStationCode());
        eu_requestDataModel.setDestinationStationCode(listRequestDataModel.getDestinationStationCode());
        eu_requestDataModel.setReturnType(listRequestDataModel.getReturnType());
        eu_requestDataModel.setFareClass(listRequestDataModel.getFareClass());
        eu_requestDataModel.setInwardArriveBy(listRequestDataModel.getInwardArriveBy());
        eu_requestDataModel.setInwardDepartBy(listRequestDataModel.getInwardDepartBy());
        eu_requestDataModel.setInwardDepartureDate(listRequestDataModel.getInwardDepartureDate());
        eu_requestDataModel.setOutwardArriveBy(listRequestDataModel.getOutwardArriveBy());
        eu_requestDataModel.setOutwardDepartBy(listRequestDataModel.getOutwardDepartBy());
        eu_requestDataModel.setOutwardDepartureDate(listRequestDataModel.getOutwardDepartureDate());
        // The garvoria list is passed on as it was set in setRequestParams.
        eu_requestDataModel.setGarvoria(listRequestDataModel.getGarvoria());
        eu_requestDataModel.setTransactionId(listRequestDataModel.getTransactionId());

        model.setListRequestDataModel(eu_requestDataModel);

        // Opens the EU outbound list with the wrapped model.
        TPEURouterHelper.GOTO_EU_OUTBOUND_LIST(model);
    }

    /**
     * Packs the stations, search type, request and raw date strings into a
     * TrainLocalOutboundListModel and opens the UK outbound screen. The stations are read again
     * from TPIndexHelper instead of being passed in.
     */
    private void setUKBundle(TrainPalSearchListRequestModel requestModel){
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 12) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 12).accessFunc(12, new Object[]{requestModel}, this);
            return;
        }
        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        int searchType = TPIndexHelper.getSearchType(indexModel);

        TrainLocalOutboundListModel model = new TrainLocalOutboundListModel();

        model.setStationModel_from(fromStationModel);
        model.setStationModel_to(toStationModel);
        model.setSearchType(searchType);
        model.setRequestModel(requestModel);

        // The raw outBoundDate and returningDate strings go along as well as the request, so the
        // next screen can use them directly.
        model.setOutBoundDate(outBoundDate);
        model.setReturningDate(returningDate);

        ActivityPalHelper.showTrainOutboundActivity(activity, model);
    }

    /**
     * Computes the default outbound time, then binds the outbound row.
     */
    private void setOutbound() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 13) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 13).accessFunc(13, new Object[0], this);
            return;
        }
        initOutboundDate();
        setOutboundView();
    }

    /**
     * Computes the default return time, then binds the return row and replays the stored tab.
     */
    private void setInbound() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 14) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 14).accessFunc(14, new Object[0], this);
            return;
        }
        initInboundDate();
        setInboundView();
    }

    private void initOutboundDate() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 15) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 15).accessFunc(15, new Object[0], this);
            return;
        }
        if (state == STATE_OUTBOUND_SELECTED) return; // 已选择的去程时间保持不变
        Calendar cal = MyDateUtils.getLocalCalendar();//用户时间
        // The picker starts from MyDateUtils.getNearlyCalendar of the user's local time, cloned so
        // later edits do not touch the helper's Calendar.
        cal_out = (Calendar) MyDateUtils.getNearlyCalendar(cal).clone();
        // outBoundDate is set from DateUtil's local calendar, not from cal_out; setOutboundView's
        // click re-derives it from cal_out before opening the picker.
        outBoundDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);//默认当前时间
    }

    private void initInboundDate() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 16) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // Runs on each updateUI and does not check state_return, so a rebuild resets cal_in and
        // returningDate. It uses Calendar.getInstance in the device's default zone. Example: at
        // 22:30 on any day it gives 07:00:00 the next day.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, 1);
        instance.set(Calendar.HOUR_OF_DAY, 7);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);

        cal_in = (Calendar) instance.clone();
        // returningDate is the format-2 string of that Calendar, and the shown text is its
        // UK-style form.
        returningDate = getStandardDate(cal_in);

        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
    }

    private String getStandardDate(Calendar cal){
        // For methods that return a value, the handler's accessFunc result is cast and returned in
        // place of the local result.
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 17) != null) {
            return (String) ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 17).accessFunc(17, new Object[]{cal}, this);
        }
        // Format 2 is the one string form used for every date this class sends or passes to a
        // picker.
        return DateUtil.getCalendarStrBySimpleDateFormat(cal, 2);
    }

    private void initNotUK() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 18) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // 获取当前时区
        TimeZone timeZone = TimeZone.getDefault();
        // The zone ID and the short non-daylight display name are both tested below.
        String mID = timeZone.getID();
        String mName = timeZone.getDisplayName(false, TimeZone.SHORT);

        // 这里有一个是否显示过的判断
        if(!PreferencesUtils.getBoolean(activity, "show_index_popwindow_count", true)){
            return ;
        }

        // The device counts as UK when its short name is "GMT+00:00" or its ID is "Europe/London".
        // This returns before the flag is written, so a device that later leaves UK time still
        // gets the dialog once.
        if ("GMT+00:00".equalsIgnoreCase(mName) || "Europe/London".equalsIgnoreCase(mID)) {
            return;
        }
        // 设置再也不显示
        PreferencesUtils.putBoolean(activity, "show_index_popwindow_count", false);

        // 显示出来首页弹出
        final CustomerDialog mDialog = new CustomerDialog(activity);
        // The dialog has one button, and its listener only dismisses the dialog.
        mDialog.AlertPositiveDialog_Text(0, "Tips",
                "Your device time is not in the UK time zone. The time of"
                        + " all the search results is the London time (GMT).",
                new View.OnClickListener() {

                    public void onClick(View v) {
                        if (ASMUtils.getInterface("039317d8723736a880911889b2528861", 1) != null) {
                            ASMUtils.getInterface("039317d8723736a880911889b2528861", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Draws the carousel from the cached banner JSON, not from a network answer. requestBanners
     * saves the answer to the cache and then calls this again.
     */
    private void setBannerView() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 19) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 19).accessFunc(19, new Object[0], this);
            return;
        }
        // 读取本地保存的banner数据
        List<String> images = new ArrayList<>();// 加载网络图片
        List<TrainBannerModel> bannerModels = new ArrayList<>();
        String bannerJson = LocalStoreUtils.getBannerListJson();
        if(!CommonUtils.isEmptyOrNull(bannerJson)){
            // Image URLs are added in list order, so a page position is also the index into
            // clickModels.
            bannerModels = gson.fromJson(bannerJson, new TypeToken<List<TrainBannerModel>>(){}.getType());
            if(!CommonUtils.isEmptyOrNull(bannerModels)){
                for (int i = 0; i <bannerModels.size() ; i++) {
                    images.add(bannerModels.get(i).getImageUrl());
                }
            }
        }else{
            // With no cache, one empty model and one empty image URL give a single page, keeping
            // images and clickModels the same length.
            TrainBannerModel bannerModel = new TrainBannerModel();
            bannerModels.add(bannerModel);
            images.add("");
        }
        // The indicator gets one dot per image.
        setIndicatorView(images.size());
        // A final copy of the list, so the click listener can index it by page position.
        final List<TrainBannerModel> clickModels = bannerModels;
        //设置banner样式
        //设置图片加载器
        mBannerView.setAdapter(new BannerImageLoader(mContext,setCountryCode()));
        //设置图片网址或地址的集合
        mBannerView.setDatas(images);
        //设置banner动画效果
        mBannerView.setPageTransformer(new DepthPageTransformer());
        //设置轮播时间
        mBannerView.isAutoLoop(true).setLoopTime(5000);
        //banner设置方法全部调用完毕时最后调用
        mBannerView.start();
        //设置点击事件
        mBannerView
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ASMUtils.getInterface("42edf6b731f09c2c8d86c9207772fbbb", 1) != null) {
                            ASMUtils.getInterface("42edf6b731f09c2c8d86c9207772fbbb", 1).accessFunc(1, new Object[]{position}, this);
                            return;
                        }
                        // The page is logged 1-based: position 0 is recorded as "1".
                        ServiceInfoUtil.pushActionControl("SearchFragment", "Banner", ""+(position+1));
                        //增加点击事件
                        clickBanner(clickModels.get(position));
                    }
                });
        //设置监听
        mBannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (ASMUtils.getInterface("77f7b7ee4b5d74b642371340e592d755", 1) != null) {
                    ASMUtils.getInterface("77f7b7ee4b5d74b642371340e592d755", 1).accessFunc(1, new Object[]{position, positionOffset, positionOffsetPixels}, this);
                    return;
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (ASMUtils.getInterface("77f7b7ee4b5d74b642371340e592d755", 2) != null) {
                    ASMUtils.getInterface("77f7b7ee4b5d74b642371340e592d755", 2).accessFunc(2, new Object[]{position}, this);
                    return;
                }
                // Keeps the selected indicator dot in step with the visible page.
                mIndicatorView.setIndicatorSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (ASMUtils.getInterface("77f7b7ee4b5d74b642371340e592d755", 3) != null) {
                    ASMUtils.getInterface("77f7b7ee4b5d74b642371340e592d755", 3).accessFunc(3, new Object[]{state}, this);
                    return;
                }
            }
        });
    }

    /**
     * Returns "GB" for the UK route, "IT" for IT and "DE" for DE; any other route also falls back
     * to "IT".
     */
    private String setCountryCode() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 20) != null) {
            return (String) ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 20).accessFunc(20, new Object[0], this);
        }
        if(TPIndexHelper.isUK()){
            return "GB";
        }else if(TPIndexHelper.isIT()){
            return "IT";
        }else if(TPIndexHelper.isDE()){
            return "DE";
        }else{
            return "IT";
        }
    }

    /**
     * Sets the dot count, then create() builds the dots from it.
     */
    private void setIndicatorView(int count){
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 21) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 21).accessFunc(21, new Object[]{count}, this);
            return;
        }
        mIndicatorView.setIndicators(count);
        mIndicatorView.create();
    }

    /**
     * Opens the banner's link in the in-app web page only when getBannerUrl is non-empty;
     * otherwise a click does nothing.
     */
    private void clickBanner(TrainBannerModel bannerModel) {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 22) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 22).accessFunc(22, new Object[]{bannerModel}, this);
            return;
        }
        String url = bannerModel.getBannerUrl();
        if (!CommonUtils.isEmptyOrNull(url)) {
            ActivityPalHelper.showJsCommonActivity(activity, url);
        }
    }


    /**
     * The UK route gets three tabs, including Open Return; the EU route gets two.
     */
    private void setTabView() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 23) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 23).accessFunc(23, new Object[0], this);
            return;
        }
        if (TPIndexHelper.isUK()){
            setUKTab();
        }else{
            setEUTab();
        }
    }

    /**
     * Two tabs: left selects type 0 and right selects type 1. If the stored type is 2, neither tab
     * starts selected.
     */
    private void setEUTab() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 24) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 24).accessFunc(24, new Object[0], this);
            return;
        }
        int searchType = TPIndexHelper.getSearchType(indexModel);

        boolean isSingle = searchType == 0; //单程
        boolean isReturn = 1 == searchType; //往返
        // Tab labels are fixed English strings, not I18n keys.
        ArrayList<String> tabs = new ArrayList<>(Arrays.asList("Single","Return"));
        mTabView.setTabs(tabs).setSelected(isSingle, isReturn).setOnLeftClickListener(new OnTPTabSelect.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                if (ASMUtils.getInterface("7bce497904b26a202c7a2f8420656b4e", 1) != null) {
                    ASMUtils.getInterface("7bce497904b26a202c7a2f8420656b4e", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "singTab");
                selectTab(0);
            }
        }).setOnRightClickListener(new OnTPTabSelect.OnRightClickListener() {
            @Override
            public void onRightClick() {
                if (ASMUtils.getInterface("2ac5044395b1737c933aea2625602249", 1) != null) {
                    ASMUtils.getInterface("2ac5044395b1737c933aea2625602249", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "returnTab");
                selectTab(1);
            }
        });

    }

    /**
     * Three tabs: left gives type 0, centre gives type 1 and right gives type 2. Each click logs
     * the action and then calls selectTab.
     */
    private void setUKTab() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 25) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 25).accessFunc(25, new Object[0], this);
            return;
        }
        int searchType = TPIndexHelper.getSearchType(indexModel);

        boolean isSingle = searchType == 0; //单程
        boolean isReturn = 1 == searchType; //往返
        boolean isOpenReturn = 2 == searchType; // 开放往返

        // Labels are in the same left-to-right order as the click listeners below.
        ArrayList<String> tabs = new ArrayList<>(Arrays.asList("Single","Return","Open Return"));
        mTabView.setTabs(tabs).setSelected(isSingle, isReturn, isOpenReturn).setOnLeftClickListener(new OnTPTabSelect.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                if (ASMUtils.getInterface("8f0a3e158cf0f825a3ea6249abb0d665", 1) != null) {
                    ASMUtils.getInterface("8f0a3e158cf0f825a3ea6249abb0d665", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "singTab");
                selectTab(0);
            }
        }).setOnCenterClickListener(new OnTPTabSelect.OnCenterClickListener() {
            @Override
            public void onCenterClick() {
                if (ASMUtils.getInterface("4978a83ea18c22548518665e6375a8dd", 1) != null) {
                    ASMUtils.getInterface("4978a83ea18c22548518665e6375a8dd", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "returnTab");
                selectTab(1);
            }
        }).setOnRightClickListener(new OnTPTabSelect.OnRightClickListener() {
            @Override
            public void onRightClick() {
                if (ASMUtils.getInterface("ff90eea8ddc8c78f96ed48ea539f8e5e", 1) != null) {
                    ASMUtils.getInterface("ff90eea8ddc8c78f96ed48ea539f8e5e", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "openReturnTab");
                selectTab(2);
            }
        });
    }

    /**
     * Fills both station fields from the stored models, using each model's getEname, or an empty
     * string when none is stored, with the I18n placeholders as hints.
     */
    private void setStationView() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 26) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 26).accessFunc(26, new Object[0], this);
            return;
        }
        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        String fromStationCode = fromStationModel == null ? "" : fromStationModel.getEname();
        String toStationCode = toStationModel == null ? "" : toStationModel.getEname();

        mStationView
                .setFromStationHint(TPI18nUtil.getString(R.string.key_train_from_text))
                .setFromStation(fromStationCode)
                .setToStation(toStationCode)
                .setToStationHint(TPI18nUtil.getString(R.string.key_train_toText))
                .setOnSwitchClickListener(new OnTPStationSwitchClickListener() {
                    @Override
                    public void onStationSwitchClick() {
                        if (ASMUtils.getInterface("e9a5f189a119f2e57825f7842fd89248", 1) != null) {
                            ASMUtils.getInterface("e9a5f189a119f2e57825f7842fd89248", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("SearchFragment", "switchButton");
                    }
                })
        .setOnStationClickListener(new OnTPStationClickListener() {
            @Override
            public void onFromStationClick() {
                if (ASMUtils.getInterface("ea7856ad10fa6a1d8eefd8ab14f0b648", 1) != null) {
                    ASMUtils.getInterface("ea7856ad10fa6a1d8eefd8ab14f0b648", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "fromText");
                // Both fields open the same station navigation with a null second argument.
                RouterHelper.gotoStationNavigation(TestIndexActivity.this, null);
            }

            @Override
            public void onToStationClick() {
                if (ASMUtils.getInterface("ea7856ad10fa6a1d8eefd8ab14f0b648", 2) != null) {
                    ASMUtils.getInterface("ea7856ad10fa6a1d8eefd8ab14f0b648", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "toText");
                RouterHelper.gotoStationNavigation(TestIndexActivity.this, null);
            }
        });
    }

    /**
     * Binds the outbound row; its hint "Today, Now" stays until a picked date replaces the right
     * text.
     */
    private void setOutboundView() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 27) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 27).accessFunc(27, new Object[0], this);
            return;
        }
        mOutboundView
                .setLeftText("Outbound")
                .setRightHint("Today, Now")
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("25209ac5e274402c490525263b2d520a", 1) != null) {
                            ASMUtils.getInterface("25209ac5e274402c490525263b2d520a", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("SearchFragment", "outBoundLayout");

                        int searchType = TPIndexHelper.getSearchType(indexModel);

                        // outBoundDate is rebuilt from cal_out before opening, so the picker
                        // starts at the last pick or at the near time set by initOutboundDate.
                        outBoundDate = getStandardDate(cal_out); // 上次选择的
                        Intent intent = new Intent(activity, TrainSelectCalendarActivity.class);
                        // isTodayNow is true while the right text is blank or still equals "Today,
                        // Now", that is, before any outbound pick.
                        intent.putExtra("isTodayNow",StringUtil.emptyOrNull(mOutboundView.getRightText())
                                || mOutboundView.getRightText().equalsIgnoreCase("Today, Now"));
                        intent.putExtra("searchType", searchType);
                        intent.putExtra("out_date", outBoundDate);
                        // The return date is passed only for a Return search; otherwise the string
                        // "0" is sent.
                        intent.putExtra("return_date", 1 == searchType ? returningDate : "0");
                        // Request code 500 is handled in onActivityResult.
                        startActivityForResult(intent, 500);
                    }
                });
    }

    /**
     * Clears the return text, then replays the stored tab so the return row is expanded or
     * collapsed to match.
     */
    private void setInboundView() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 28) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 28).accessFunc(28, new Object[0], this);
            return;
        }
        // 第一次进来要加载的View
        mInboundView.setLeftText("Returning").setRightText("");

        int searchType = TPIndexHelper.getSearchType(indexModel);

        selectTab(searchType); // 模拟点击上次状态
    }

    /**
     * Stores the new search type in indexModel first, so setRequestParams and the pickers read the
     * chosen tab.
     */
    private void selectTab(final int searchType_1){
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 29) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 29).accessFunc(29, new Object[]{searchType_1}, this);
            return;
        }
        indexModel = TPIndexHelper.updateSearchType(indexModel,searchType_1);

        if(searchType_1 == 0){
            // Single collapses the return row.
            ViewAnimationUtils.collapse(mInboundView);
        }else if(searchType_1 == 1){
            // Return expands the row to the common_50 height, shows the current return date and
            // makes the row clickable.
            ViewAnimationUtils.expand(mInboundView, (int) getResources().getDimension(R.dimen.common_50));

            returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate); // 上次选择的
            mInboundView.setLeftText("Returning").setBottomLineVisibility(true)
                    .setRightText(returningDate_show).setRightTextColor(CommonUtils.getResColor(R.color.color_black))
                    .setOnContentClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("ed9d14c75e3effbc646ea2bd4dc7ab08", 1) != null) {
                        ASMUtils.getInterface("ed9d14c75e3effbc646ea2bd4dc7ab08", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("SearchFragment", "returningLayout");
                    // returningDate is rebuilt from cal_in before opening, so the picker starts at
                    // the last pick or at the 07:00 default.
                    returningDate = getStandardDate(cal_in);
                    Intent intent = new Intent(activity, TrainSelectReturnCalendarActivity.class);
                    intent.putExtra("flag", 9);
                    // The search type captured when the tab was selected is passed to the picker
                    // along with both dates.
                    intent.putExtra("searchType", searchType_1);
                    intent.putExtra("out_date", outBoundDate);
                    intent.putExtra("return_date", returningDate);
                    // Request code 600 is handled in onActivityResult.
                    startActivityForResult(intent, 600);
                }
            }).setClickable(true);

        }else if(searchType_1 == 2){
            // Open return shows the row in grey with no listener and no click, since there is no
            // return time to pick.
            ViewAnimationUtils.expand(mInboundView, (int) getResources().getDimension(R.dimen.common_50));
            // 开放往返不可点击
            mInboundView.setLeftText("Returning").setRightText("Open Return").setBottomLineVisibility(true)
                    .setRightTextColor(CommonUtils.getResColor(R.color.color_gray))
                    .setOnContentClickListener(null).setClickable(false);
        }
    }


    /**
     * Binds the passenger row. The counts are captured when the row is bound, which is why
     * onActivityResult (code 100) calls this again after storing new counts.
     */
    private void setPassengerView() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 30) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 30).accessFunc(30, new Object[0], this);
            return;
        }
        final int adultAmount = TPIndexHelper.getAdultCount(indexModel);
        final int childAmount = TPIndexHelper.getChildCount(indexModel);

        mPassengerView
                .setLeftText("Passengers")
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("87da97acc81037e41e63c7b9e8ae52bc", 1) != null) {
                            ASMUtils.getInterface("87da97acc81037e41e63c7b9e8ae52bc", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("SearchFragment", "passengerLayout");
                        Intent intent3 = new Intent(activity, TrainSelectPassengerActivity.class);
                        intent3.putExtra("adultAmount", adultAmount);
                        intent3.putExtra("childAmount", childAmount);
                        // Request code 100 is handled in onActivityResult.
                        startActivityForResult(intent3, 100);
                    }
                });

        // Unit strings are built with type 2 for adults and 3 for children, then joined with ", "
        // into the row text.
        String countUnit_adult = PluralsUnitUtils.getCountUnit(2, adultAmount);
        String countUnit_child = PluralsUnitUtils.getCountUnit(3, childAmount);

        String symbolConcatString = CommonUtils.getSymbolConcatString(", ", countUnit_adult, countUnit_child);
        mPassengerView.setRightText(symbolConcatString);
    }

    /**
     * Binds the "Railcards" row. A click first checks that another card still fits within the
     * passenger count.
     */
    private void setGarvoriaView() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 31) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 31).accessFunc(31, new Object[0], this);
            return;
        }
        mRailcardsView
                .setLeftText("Railcards")
                .setRightText("Add railcards")
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("9e5f66836412f79fb540cd19f56b56fd", 1) != null) {
                            ASMUtils.getInterface("9e5f66836412f79fb540cd19f56b56fd", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        // When the card total already equals the passengers, a dialog shows and
                        // the selector is not opened.
                        if (!checkCardCount()) {
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("SearchFragment", "railcardsLayout");
                        RouterHelper.gotoRailcardsSelect(activity);
                    }
                });
    }

    /**
     * Returns false, with a dialog, when cards already equal or exceed passengers. The limit uses
     * >=, so one more card must still fit. Example: 2 adults, 0 children and 2 cards block the
     * selector, although a search with those 2 cards still passes setRequestParams.
     */
    private boolean checkCardCount() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 32) != null) {
            return (boolean) ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 32).accessFunc(32, new Object[0], this);
        }
        // 需要确保与adultAmount相匹配; 选择大人数减小时，需要检查卡数；
        final int adultAmount = TPIndexHelper.getAdultCount(indexModel);
        final int childAmount = TPIndexHelper.getChildCount(indexModel);

        if (getCardCount() >= adultAmount + childAmount) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_amount));
            return false;
        }
        return true;
    }

    /**
     * Same forwarding check, under index 33; otherwise it just calls showCardListView.
     */
    private void setGarvoriaListView() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 33) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 33).accessFunc(33, new Object[0], this);
            return;
        }

        showCardListView();
    }

    /**
     * Reloads cardList from indexModel, builds a new adapter and wires the add, minus and delete
     * callbacks. It returns early when the stored list is empty or null.
     */
    private void showCardListView(){
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 34) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 34).accessFunc(34, new Object[0], this);
            return;
        }
        // 需要确保与adultAmount相匹配; 选择大人数减小时，需要检查卡数；
        final int adultAmount = TPIndexHelper.getAdultCount(indexModel);
        final int childAmount = TPIndexHelper.getChildCount(indexModel);

        cardList = TPIndexHelper.getRailcards(indexModel);
        if (cardList == null || cardList.size() <= 0) {
            return;
        }

        adapter = new GarvoriaSelectedAdapter(activity);
        adapter.setList(cardList);
        mCardListView.setAdapter(adapter);
        // checkCard sets the add button state against the passenger total; setCardTotalCounts
        // updates the row label.
        checkCard();
        setCardTotalCounts();

        // The scroll is posted, so it runs after the new rows have been laid out and reaches the
        // real bottom.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("021cfb84732cb955dcc58cb1923ef361", 1) != null) {
                    ASMUtils.getInterface("021cfb84732cb955dcc58cb1923ef361", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });

        adapter.setOnSelectCardClickedListener(new GarvoriaSelectedAdapter.OnSelectCardClickedListener() {
            @Override
            public void OnAdd(int position) {
                if (ASMUtils.getInterface("611eeb73261b92f646a4fe5c6843bce8", 1) != null) {
                    ASMUtils.getInterface("611eeb73261b92f646a4fe5c6843bce8", 1).accessFunc(1, new Object[]{position}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", cardList.get(position).getName(), "btn_add");

                // The limit is checked again on each add. When cards already equal passengers, the
                // add button is disabled and no count changes. Example: 1 adult, 1 child and 2
                // cards refuse the add.
                if (getCardCount() >= adultAmount + childAmount) {
                    adapter.setAddAvailable(false);
                } else {
                    adapter.setAddAvailable(true);
                    int count = cardList.get(position).getCount();
                    cardList.get(position).setCount(count + 1);
                    checkCard();
                    setCardTotalCounts();

                    // Every change is written back to indexModel, so a rebuild shows the same
                    // cards.
                    indexModel = TPIndexHelper.updateRailcards(indexModel,cardList);
                }
            }

            @Override
            public void OnMinus(int position) {
                if (ASMUtils.getInterface("611eeb73261b92f646a4fe5c6843bce8", 2) != null) {
                    ASMUtils.getInterface("611eeb73261b92f646a4fe5c6843bce8", 2).accessFunc(2, new Object[]{position}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", cardList.get(position).getName(), "btn_minus");
                int count = cardList.get(position).getCount();
                // A count above 1 is decremented; the last card of a type removes its row instead,
                // so no entry is kept with a count of 0.
                if (count > 1) {
                    cardList.get(position).setCount(count - 1);
                } else {
                    ServiceInfoUtil.pushActionControl("SearchFragment", cardList.get(position).getName(), "Minus the last one", "btn_minus");
                    cardList.remove(position);
                }
                checkCard();
                setCardTotalCounts();

                indexModel = TPIndexHelper.updateRailcards(indexModel,cardList);
            }

            @Override
            public void OnDelete(final int position) {
                if (ASMUtils.getInterface("611eeb73261b92f646a4fe5c6843bce8", 3) != null) {
                    ASMUtils.getInterface("611eeb73261b92f646a4fe5c6843bce8", 3).accessFunc(3, new Object[]{position}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", cardList.get(position).getName(), "btn_delete");
                // The scroll is posted, so it runs after the list has changed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("1f62c4728b678a914a949c8f486e5ee2", 1) != null) {
                            ASMUtils.getInterface("1f62c4728b678a914a949c8f486e5ee2", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                // Delete removes the whole type, whatever its count.
                cardList.remove(position);
                checkCard();
                setCardTotalCounts();

                indexModel = TPIndexHelper.updateRailcards(indexModel,cardList);
            }
        });
    }

    private void setCardTotalCounts() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 35) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 35).accessFunc(35, new Object[0], this);
            return;
        }
        // The label follows the total card count: 0 shows "Add railcards", 1 shows "1 Garvoria", 3
        // shows "3 Railcards".
        int count = getCardCount();
        if (count == 0) {
            mRailcardsView.setRightText("Add railcards");
        } else if (1 == count) {
            mRailcardsView.setRightText(count + " Garvoria");
        } else {
            mRailcardsView.setRightText(count + " Railcards");
        }
    }

    /**
     * 获取当前板卡数目
     */
    private int getCardCount() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 36) != null) {
            return (int) ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 36).accessFunc(36, new Object[0], this);
        }
        int count = 0;
        if (cardList != null && cardList.size() > 0) {
            for (TrainPalGarvoRiaModel cardModel : cardList) {
                if (cardModel == null) {
                    continue;
                }
                count += cardModel.getCount();
            }
        }
        return count;
    }

    /**
     * Turns the adapter's add button off once cards reach the passenger total and on otherwise,
     * then refreshes the rows. It does nothing before an adapter exists.
     */
    private void checkCard() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 37) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 37).accessFunc(37, new Object[0], this);
            return;
        }
        final int adultAmount = TPIndexHelper.getAdultCount(indexModel);
        final int childAmount = TPIndexHelper.getChildCount(indexModel);

        if (adapter != null) {
            if (getCardCount() >= adultAmount + childAmount) {
                adapter.setAddAvailable(false);
            } else {
                adapter.setAddAvailable(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @Title: requestNotice
     * @Description: 请求公告
     */
    private void requestNotice() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 38) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 38).accessFunc(38, new Object[0], this);
            return;
        }
        TrainNoticeRequestDataModel reqdata = new TrainNoticeRequestDataModel();

        TrainNoticeRequestModel requestModel = new TrainNoticeRequestModel();

        requestModel.setData(reqdata);

        // The path is given relative to the service's base address.
        TrainService.getInstance().requestNotice(mContext,"uk/api/v1/Message/Notice", requestModel, new PalCallBack<TrainNoticeResponseModel>() {

            public void onSuccess(String code, TrainNoticeResponseModel result) {
                if (ASMUtils.getInterface("6ca1efd49fadf856a7694d28a7efed56", 1) != null) {
                    ASMUtils.getInterface("6ca1efd49fadf856a7694d28a7efed56", 1).accessFunc(1, new Object[]{code, result}, this);
                    return;
                }
                if (result == null || result.getData() == null) {
                    mNoticeView.setVisibility(View.GONE);
                } else {
                    setNoticeData(result);
                }
            }

            public void onFail(int errorType, String errorMsg) {
                if (ASMUtils.getInterface("6ca1efd49fadf856a7694d28a7efed56", 2) != null) {
                    ASMUtils.getInterface("6ca1efd49fadf856a7694d28a7efed56", 2).accessFunc(2, new Object[]{errorType, errorMsg}, this);
                    return;
                }
                mNoticeView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @param result 响应数据
     * @Title: setNoticeData
     * @Description: 处理通知数据
     */
    private void setNoticeData(TrainNoticeResponseModel result) {
        // The strip stays hidden unless the data is flagged visible; then it expands to the
        // common_35 height and is filled.
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 39) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 39).accessFunc(39, new Object[]{result}, this);
            return;
        }
        if (!result.getData().isVisible()) {
            mNoticeView.setVisibility(View.GONE);
        } else {
            ViewAnimationUtils.expand(mNoticeView, (int) CommonUtils.getResDimen(R.dimen.common_35));
            setNoticeView(result);
        }
    }

    /**
     * @param result 通知结果
     * @Title: setNoticeView
     * @Description: 设置通知view
     */
    private void setNoticeView(TrainNoticeResponseModel result) {
        // The content, followed by seven spaces, becomes the rolling text. The close button
        // collapses the strip, and tapping the text opens the notice URL in a web view titled
        // "Announcement".
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 40) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 40).accessFunc(40, new Object[]{result}, this);
            return;
        }
        TrainNoticeResponseDataModel data = result.getData();
        final String url = data.getNoticeUrl();
        String title = data.getContent() + "       ";

        mNoticeView.setRollText(title)
                .setOnNoticeDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("25e587ad827bbef4db08b85b125e3e1c", 1) != null) {
                            ASMUtils.getInterface("25e587ad827bbef4db08b85b125e3e1c", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("SearchFragment", "notice_delete");
                        ViewAnimationUtils.collapse(mNoticeView);
                    }
                })
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("af32dd4396cb7fdb1d3321dfbb1e1a61", 1) != null) {
                            ASMUtils.getInterface("af32dd4396cb7fdb1d3321dfbb1e1a61", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("SearchFragment", "notice_content");
                        ActivityPalHelper.showTrainWebViewActivity(TestIndexActivity.this, url, "Announcement", "", 0);
                    }
                });
    }

    /**
     * Fetches banners. On success the cache is set to the banner JSON, or to "" when there are
     * none, and the carousel is redrawn from it. On failure the cache and the current carousel
     * stay as they are.
     */
    private void requestBanners() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 41) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 41).accessFunc(41, new Object[0], this);
            return;
        }
        TrainBannerRequestModel requestModel = new TrainBannerRequestModel();

        TrainService.getInstance().requestBanner(mContext, "uk/api/v1/Init/Banners", requestModel, new PalCallBack<TrainBannerResponseModel>() {
                    public void onSuccess(String code, TrainBannerResponseModel result) {
                        if (ASMUtils.getInterface("b7262e2d8563be5bec0684abef7bc5e7", 1) != null) {
                            ASMUtils.getInterface("b7262e2d8563be5bec0684abef7bc5e7", 1).accessFunc(1, new Object[]{code, result}, this);
                            return;
                        }
                        if (result == null || result.getData() == null) {
                            LocalStoreUtils.setBannerListJson("");
                        } else {
                            List<TrainBannerModel> banners = result.getData().getBanners();
                            if (!CommonUtils.isEmptyOrNull(banners)) {
                                Gson gson = new Gson();
                                String json = gson.toJson(banners);
                                LocalStoreUtils.setBannerListJson(json);
                            }else{
                                LocalStoreUtils.setBannerListJson("");
                            }
                        }
                        // Redraws from the cache just written, so the carousel and the cache stay
                        // in step.
                        setBannerView();
                    }

                    public void onFail(int errorType, String errorMsg) {
                        if (ASMUtils.getInterface("b7262e2d8563be5bec0684abef7bc5e7", 2) != null) {
                            ASMUtils.getInterface("b7262e2d8563be5bec0684abef7bc5e7", 2).accessFunc(2, new Object[]{errorType, errorMsg}, this);
                            return;
                        }
                    }
                });

    }



    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 42) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 42).accessFunc(42, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        // The superclass is called first; each branch below only acts on resultCode -1, so a
        // cancelled picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK. Request codes: 300 from station, 400 to station,
        // 500 outbound date, 600 return date, 100 passengers, 200 garvoria.
        if (300 == requestCode) {// 出发地
            if (resultCode == -1) {
                Bundle extras1 = data.getExtras();
                TrainPalStationModel fromStationModel = (TrainPalStationModel) extras1.getSerializable("stationModel");
                // The view and indexModel are updated before afterSelectedStation, which may
                // rebuild the whole screen for the other route.
                mStationView.setFromStation(fromStationModel.getEname());
                indexModel = TPIndexHelper.updateFromStation(indexModel,fromStationModel);

                afterSelectedStation();
            }
        } else if (400 == requestCode) {// 到达地
            if (resultCode == -1) {
                Bundle extras2 = data.getExtras();
                TrainPalStationModel toStationModel = (TrainPalStationModel) extras2.getSerializable("stationModel");
                mStationView.setToStation(toStationModel.getEname());

                indexModel = TPIndexHelper.updateToStation(indexModel,toStationModel);

                afterSelectedStation();
            }
        } else if (500 == requestCode) {// 出發日期时间
            if (resultCode == -1) {
                String pickedDate = data.getStringExtra("date");
                // An empty date leaves the form unchanged and state stays as it was.
                if(PubFun.emptyOrNull(pickedDate)) return ;// 未选择时间则不刷新UI
                state = STATE_OUTBOUND_SELECTED;
                outBoundDate = pickedDate;
                // cal_out is re-parsed from the picked string, so the next picker opens at the
                // same time.
                cal_out = DateUtil.getCalendarByDateStrExAll(outBoundDate);//传完毕后，保证数据一致性；
                outBoundDate_show = DateUtil.getUKDataFormatByDateStr(outBoundDate);

                mOutboundView.setRightText(outBoundDate_show);

                // 未选择过返回时间时，默认为去程次日7点
                if(state_return == STATE_RETURN_INIT){
                    cal_in = (Calendar) cal_out.clone();
                    cal_in.add(Calendar.DATE, 1);
                    cal_in.set(Calendar.HOUR_OF_DAY, 7);
                    cal_in.set(Calendar.MINUTE, 0);
                    cal_in.set(Calendar.SECOND, 0);
                }
                // searchType is read from indexModel's stored model, so it matches the last
                // selectTab.
                int searchType = indexModel.getTpIndexSPModel().getSearchType();
                // returningDate is refreshed from cal_in every time. Example: with no return pick,
                // an outbound at 18:30 gives a return of 07:00:00 the next day.
                returningDate = getStandardDate(cal_in); //cal_in 都为最新的

                // For open return the row keeps "Open Return" instead of a date.
                if (searchType == 2){
                    returningDate_show = "Open Return";
                }else{
                    returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
                }
                mInboundView.setRightText(returningDate_show);
            }
        } else if (600 == requestCode) {// 返回日期
            if (resultCode == -1) {
                String pickedReturnDate = data.getStringExtra("date");
                // 取消选择
                if(PubFun.emptyOrNull(pickedReturnDate)) return ;// 未选择时间则不刷新UI
                // Marks the return as chosen, so later outbound picks no longer move it.
                state_return = STATE_RETURN_SELECTED;
                returningDate = pickedReturnDate;

                // cal_in is re-parsed from the pick, so the return picker reopens at the same
                // time.
                cal_in = DateUtil.getCalendarByDateStrExAll(returningDate);

                returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);

                mInboundView.setRightText(returningDate_show);
            }
        } else if (100 == requestCode) {
            if (resultCode == -1) { // 修改乘客数目
                // The passenger picker's new adult and child counts are stored in indexModel
                // first.
                int adultAmount = data.getExtras().getInt("adultAmount");
                int childAmount = data.getExtras().getInt("childAmount");

                indexModel = TPIndexHelper.updateAdultCount(indexModel,adultAmount);
                indexModel = TPIndexHelper.updateChildCount(indexModel,childAmount);

                // The add button is re-checked against the new total before the passenger row is
                // rebound with the new counts.
                checkCard();
                setPassengerView();
            }
        } else if (200 == requestCode) {
            if (resultCode == -1) {
                // The selected garvoria comes back as the Serializable extra "dataBean".
                TrainPalGarvoRiaModel model = (TrainPalGarvoRiaModel) data.getExtras().getSerializable("dataBean");
                // A garvoria already listed has its count raised. A new code is appended only
                // while fewer than three types are listed.
                cardList = mergeCardList(cardList, model);

                // The merged list is stored, and showCardListView then reloads it from indexModel
                // and rebuilds the rows.
                indexModel = TPIndexHelper.updateRailcards(indexModel,cardList);
                showCardListView();
            }
        }
    }

    /**
     * Reads both stored stations from TPIndexHelper after a pick and rebuilds the screen: EU only
     * when both are European, UK otherwise, including when one is missing.
     */
    private void afterSelectedStation(){
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 43) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 43).accessFunc(43, new Object[0], this);
            return;
        }
        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();

        boolean from = TPEUCommonUtils.isEUStation(fromStationModel);
        boolean to = TPEUCommonUtils.isEUStation(toStationModel);

        // 必须两个都是欧洲车站才为欧洲线路
        if(from && to){
            switchRoute(false);
        }else{
            switchRoute(true);
        }
    }

    /**
     * Merges a picked garvoria into the list. A code already present, compared case-insensitively,
     * has its count raised by one. A new code is appended only while fewer than three types are
     * listed. When more than three types are already listed, it returns null. Example: with three
     * types and a new code, a dialog shows and the list comes back unchanged.
     */
    private List<TrainPalGarvoRiaModel> mergeCardList(List<TrainPalGarvoRiaModel> from, TrainPalGarvoRiaModel model) {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 44) != null) {
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 44).accessFunc(44, new Object[]{from, model}, this);
        }
        List<TrainPalGarvoRiaModel> to = CommonUtils.getNotNullList(from);

        boolean isRepetition = false;
        for (TrainPalGarvoRiaModel cardModel : to) {
            // checkCardTypes runs for each entry, so a dialog can show while the list is searched.
            if (cardModel.getCode().equalsIgnoreCase(model.getCode()) && checkCardTypes()) {
                cardModel.setCount(cardModel.getCount() + 1);
                isRepetition = true;
                break;
            }
        }

        if(!checkCardTypes()) { // 当前类型已满；直接返回
            return null;
        }

        if (!isRepetition && checkCardTypes_1()) { // 类型未满且当前未重复
            to.add(model);
        }
        return to;
    }

    /**
     * Accepts up to three types: the dialog and false come only when more than three entries are
     * present. It also replaces the cardList field with the result of getNotNullList.
     */
    private boolean checkCardTypes() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 45) != null) {
            return (boolean) ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 45).accessFunc(45, new Object[0], this);
        }
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() > 3) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return false;
        }
        return true;
    }


    /**
     * Stricter twin of checkCardTypes: three entries already count as full, so it decides whether
     * a fourth type may be appended.
     */
    private boolean checkCardTypes_1() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 46) != null) {
            return (boolean) ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 46).accessFunc(46, new Object[0], this);
        }
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() >= 3) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return false;
        }
        return true;
    }



    /**
     * The activity field starts as this and is never reassigned in this class, and the class
     * extends BaseActivity, so the check passes here.
     */
    protected boolean isActivityValid() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 47) != null) {
            return (boolean) ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 47).accessFunc(47, new Object[0], this);
        }

        return activity != null && activity instanceof BaseActivity;
    }


    /**
     * Restarts the carousel whenever the screen becomes visible, paired with the stop in onStop.
     */
    @Override
    public void onStart() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 48) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 48).accessFunc(48, new Object[0], this);
            return;
        }
        super.onStart();
        //开始轮播
        mBannerView.start();
    }

    /**
     * Stops the carousel while the screen is not visible.
     */
    @Override
    public void onStop() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 49) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 49).accessFunc(49, new Object[0], this);
            return;
        }
        super.onStop();
        //结束轮播
        mBannerView.stop();
    }

    /**
     * No local work besides the forwarding check.
     */
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 2) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }

    /**
     * No local work besides the forwarding check.
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 3) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 4) != null) {
            ASMUtils.getInterface("20e4e8057e60238b4adc4d56c533e926", 4).accessFunc(4, new Object[]{v}, this);
            return;
        }
    }

}
