/*
 * Runs a train search form. loadData calls switchRoute, which reloads the shared indexModel from
 * TPIndexHelper and redraws the stations, dates, trip-type tabs, passengers, garvoria cards,
 * banners and a notice. Each picker screen is opened with startActivityForResult, and its answer
 * comes back through onActivityResult, which updates indexModel, the date fields or cardList
 * before refreshing the affected rows. The search button runs setRequestParams, which checks
 * stations, dates and card counts in a fixed order, builds a search request and hands it to the UK
 * or EU outbound route depending on TPIndexHelper.isUK. Banner data is cached as JSON through
 * LocalStoreUtils, so the carousel is drawn from the stored list first and drawn again when the
 * network reply arrives.
 */
package com.eltatro.did.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainRailcardsActivity;
import com.eltatro.train.activity.TrainSelectCalendarActivity;
import com.eltatro.train.activity.TrainSelectPassengerActivity;
import com.eltatro.train.activity.TrainSelectReturnCalendarActivity;
import com.eltatro.train.activity.TrainStationActivity;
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
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.view.IndicatorView;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TestViewActivity extends BaseActivity {

    @BindView(R.id.m_banner_view)
    Banner mBannerView;

    @BindView(R.id.m_indicatorView)
    IndicatorView mIndicatorView;

    @BindView(R.id.m_iv_banner_bg)
    ImageView mIvBannerBg;

    @BindView(R.id.m_tab_view)
    TPTabSelectView mTabView;

    @BindView(R.id.m_notice_view)
    TPNoticeView mNoticeView;

    @BindView(R.id.m_station_view)
    TPStationView mStationView;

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

    @BindView(R.id.m_btn_search)
    Button mBtnSearch;

    @BindView(R.id.m_scrollView)
    ObservableScrollView mScrollView;

    /**
     * Always this screen; used as the Context for intents, dialogs and preferences, and the value
     * isActivityValid inspects.
     */
    private Activity activity = this;
    /**
     * Parses the cached banner JSON in setBannerView; requestBanners serialises with its own Gson
     * instance.
     */
    private Gson gson = new Gson();

    /**
     * Backing calendar for the outbound picker: the nearest minute from initOutboundDate, or the
     * parsed picked date. Clicking the outbound row formats it back into outBoundDate.
     */
    private Calendar cal_out;// 出发日期
    private Calendar cal_in;// 返回日期

    /**
     * Outbound and return strings use DateUtil format code 2, and setRequestParams parses them
     * back to milliseconds for its time checks; the _show variants hold the display format from
     * getUKDataFormatByDateStr.
     */
    private String outBoundDate;
    private String returningDate;
    private String returningDate_show;
    private String outBoundDate_show;

    /**
     * Holds the persisted search choices: search type, passenger counts and railcards. Every
     * TPIndexHelper.update call's result is stored back here, and the count checks read from it
     * instead of from the views.
     */
    private TPIndexModel indexModel;

    /**
     * Starts at STATE_OUTBOUND_INIT and moves to STATE_OUTBOUND_SELECTED only when the outbound
     * picker returns a date. While it stays at INIT, the search replaces the outbound time with
     * now plus five minutes.
     */
    private int state = 0;
    /**
     * Compared against the literal 2 (STATE_RETURN_INIT) in onActivityResult. While it is 2,
     * picking an outbound date also moves the return to 07:00:00 on the next day; after a return
     * pick it becomes 3 and the return date is left alone.
     */
    private int state_return = 2;
    private static final int STATE_OUTBOUND_INIT = 0;
    private static final int STATE_OUTBOUND_SELECTED = 1;
    private static final int STATE_RETURN_INIT = 2;
    private static final int STATE_RETURN_SELECTED = 3;

    /**
     * Created in showCardListView only when the card list is non-empty; checkCard skips its work
     * while this is null.
     */
    private GarvoriaSelectedAdapter adapter;
    /**
     * One entry per garvoria code, each with its own count. It is emptied on every switchRoute,
     * and for UK routes it is then replaced by the list stored in indexModel.
     */
    private List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();

    @Override
    protected void initViews() {
        // Inflates the search layout and records the page view before any data is loaded.
        setContentView(R.layout.fragment_index_new);
        ServiceInfoUtil.pushPageInfo("TestViewActivity");
    }

    @OnClick(R.id.m_btn_search)
    public void onViewClicked(View view) {
        // Only the search button is routed here. The analytics event is sent before validation, so
        // rejected searches are counted too.
        switch (view.getId()) {
            case R.id.m_btn_search:
                ServiceInfoUtil.pushActionControl("SearchFragment", "searchButton");
                setRequestParams();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        // The screen always starts in UK mode; afterSelectedStation can later switch to EU mode
        // when both chosen stations are EU stations.
        switchRoute(true);
    }

    private void switchRoute(boolean isUK) {
        // A fresh list keeps cards from the previous route from carrying over; in UK mode
        // showCardListView reloads the stored cards straight afterwards.
        cardList = new ArrayList<>();
        indexModel = TPIndexHelper.getTPIndexModel(isUK);
        updateUI();
    }

    private void updateUI() {
        // setHistoryUI runs first, and its setInbound call expands or collapses the return row
        // from the stored search type before setTabView attaches the tab listeners. The banner and
        // notice requests run last because their results arrive asynchronously.
        setHistoryUI();
        initNotUK();
        setBannerView();
        setTabView();
        setOutbound();
        requestBanners();
        requestNotice();
    }

    /**
     * Rebuilds the rows whose content comes from saved history: stations, return date, passengers
     * and, in UK mode only, garvoria cards.
     */
    private void setHistoryUI() {
        setStationView();
        setInbound();
        setPassengerView();

        // The garvoria row and list are set up only for UK routes.
        if (TPIndexHelper.isUK()) {
            setGarvoriaView();
            setGarvoriaListView();
        }
    }

    /**
     * 搜索按钮点击
     */
    private void setRequestParams() {
        // Station models come from TPIndexHelper while the names come from the view. A model that
        // exists while the view still shows the hint text is treated as not selected.
        TrainPalStationModel fromModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toModel = TPIndexHelper.getToStationModel();

        int searchType = TPIndexHelper.getSearchType(indexModel);
        int adult = TPIndexHelper.getAdultCount(indexModel);
        int child = TPIndexHelper.getChildCount(indexModel);

        // Checked only after the counts have been read; a failed check ends the search silently.
        if (!isActivityValid()) {
            return;
        }

        TrainPalSearchListRequestDataModel dataModel = new TrainPalSearchListRequestDataModel();

        String fromName = mStationView.getFromStation();
        String toName = mStationView.getToStation();

        // The from side passes only when the model is non-null, the shown name is non-empty and
        // the name differs from the "from" hint string. Otherwise the field shakes, its hint turns
        // red and no request is built.
        if (fromModel != null && !StringUtil.emptyOrNull(fromName) && !getResources().getString(R.string.fromText).equals(fromName)) {
            String fromCode = fromModel.getLocationCode();
            if (StringUtil.emptyOrNull(fromCode)) {
                showEnsureDialog("Code not exits!");
                return;
            }

            dataModel.setOriginStationCode(fromCode);

        } else {
            // Init from station
            PubFun.startShakeAnimation(activity, mStationView.getFromTextView());
            mStationView.getFromTextView().setHintTextColor(Color.RED);
            return;
        }

        if (toModel != null && !StringUtil.emptyOrNull(toName) && !getResources().getString(R.string.toText).equals(toName)) {

            // fromModel's code is already known to be non-empty here. Two stations with the same
            // location code are rejected before the to code is checked for emptiness.
            if (fromModel.getLocationCode().equals(toModel.getLocationCode())) {
                showEnsureDialog(getResources().getString(R.string.station_equals));
                return;
            }

            String toCode = toModel.getLocationCode();
            if (StringUtil.emptyOrNull(toCode)) {
                showEnsureDialog("Code not exits!");
                return;
            }

            dataModel.setDestinationStationCode(toCode);
        } else {
            // Init to station
            PubFun.startShakeAnimation(activity, mStationView.getToTextView());
            mStationView.getToTextView().setHintTextColor(Color.RED);
            return;
        }

        // When no outbound date has been picked, the search uses now plus five minutes; for
        // example, 10:00 becomes 10:05, which passes the past-time check below.
        if (state == STATE_OUTBOUND_INIT) {
            // The five-minute add is applied to a clone, so the Calendar returned by DateUtil is
            // not changed.
            Calendar cal = (Calendar) DateUtil.getLocalCalendar().clone();
            cal.add(Calendar.MINUTE, 5);
            outBoundDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 2);
        }

        dataModel.setOutwardDepartBy(outBoundDate);
        dataModel.setOutwardDepartureDate(DateUtil
                .cut_YMD_fromTimeStr(outBoundDate));
        // The search is by departure time only; the arrive-by field is always cleared.
        dataModel.setOutwardArriveBy(null);

        // Allows one minute of slack. With the time now 10:00:00, an outbound time of 09:59:30
        // passes and 09:58:30 is rejected.
        if (DateUtil.getMillTimesByData(outBoundDate) < System.currentTimeMillis() - 60 * 1000L) {
            showEnsureDialog(getResources().getString(R.string.error_outbound_datetime));
            return;
        }

        // searchType 1 is a dated return. The return must still be in the future and strictly
        // later than the outbound time, so equal times are rejected.
        if (1 == searchType) {
            if (DateUtil.getMillTimesByData(returningDate) < System.currentTimeMillis()) {
                showEnsureDialog(getResources().getString(R.string.error_return_datetime));
                return;
            }

            if (DateUtil.getMillTimesByData(outBoundDate) >= DateUtil
                    .getMillTimesByData(returningDate)) {
                showEnsureDialog(getResources().getString(R.string.error_returndate));
                return;
            }

            dataModel.setInwardDepartBy(returningDate);
            dataModel.setInwardDepartureDate(DateUtil
                    .cut_YMD_fromTimeStr(returningDate));
            dataModel.setOutwardDepartureDate(DateUtil
                    .cut_YMD_fromTimeStr(outBoundDate));
        } else {
            // Single trips and open returns send no inward departure time.
            dataModel.setInwardDepartBy(null);
        }

        dataModel.setAdult(adult);
        dataModel.setChild(child);
        dataModel.setFareClass("ANY");
        // More than three distinct garvoria entries stop the search, whatever their counts.
        if (CommonUtils.getNotNullList(cardList).size() > 3) {
            showEnsureDialog(getResources().getString(R.string.cardcount_bigger_than_3));
            return;
        }

        // Compares the summed card counts with the passenger total. For example, 2 adults and 1
        // child with cards counted 2 and 2 gives 4 > 3, so the search is blocked.
        if (getCardCount() > (adult + child)) {
            showEnsureDialog(getResources().getString(
                    R.string.card_amount_bigger_than_passeageramount));
            return;
        }

        dataModel.setGarvoria(cardList);

        // Maps 0 to "", 1 to "return" and 2 to "open"; any other value leaves "".
        String returnType = "";
        if (searchType == 0)
            returnType = "";
        else if (1 == searchType)
            returnType = "return";
        else if (2 == searchType)
            returnType = "open";

        dataModel.setReturnType(returnType);

        // Reads the transaction id stored in preferences under "TransactionId".
        dataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));

        TrainPalSearchListRequestModel requestModel = new TrainPalSearchListRequestModel();
        requestModel.setData(dataModel);

        // UK searches pass the whole request along with the station models; EU searches copy its
        // fields into the EU request type.
        if (TPIndexHelper.isUK()) {
            setUKBundle(requestModel);
        } else {
            setEUBundle(requestModel);
        }
    }

    /**
     * Copies every search field, including via, avoid and both arrive-by values as they stand on
     * the data model, into the EU request model, wraps it in the EU local model and opens the EU
     * outbound list.
     */
    private void setEUBundle(TrainPalSearchListRequestModel requestModel) {
        TPEULocalOutboundModel localModel = new TPEULocalOutboundModel();

        TrainPalSearchListRequestDataModel data = requestModel.getData();
        TPEUOutboundRequestDataModel divideModel = new TPEUOutboundRequestDataModel();

        divideModel.setAdult(data.getAdult());
        divideModel.setChild(data.getChild());
        divideModel.setViaCode(data.getViaCode());
        divideModel.setAvoidCode(data.getAvoidCode());

        divideModel.setOriginStationCode(data.getOriginStationCode());
        divideModel.setDestinationStationCode(data.getDestinationStationCode());

        divideModel.setReturnType(data.getReturnType());
        divideModel.setFareClass(data.getFareClass());

        divideModel.setInwardArriveBy(data.getInwardArriveBy());
        divideModel.setInwardDepartBy(data.getInwardDepartBy());
        divideModel.setInwardDepartureDate(data.getInwardDepartureDate());

        divideModel.setOutwardArriveBy(data.getOutwardArriveBy());
        divideModel.setOutwardDepartBy(data.getOutwardDepartBy());
        divideModel.setOutwardDepartureDate(data.getOutwardDepartureDate());

        divideModel.setGarvoria(data.getGarvoria());
        divideModel.setTransactionId(data.getTransactionId());

        localModel.setListRequestDataModel(divideModel);

        TPEURouterHelper.GOTO_EU_OUTBOUND_LIST(localModel);
    }

    /**
     * Reads the station models and search type again from TPIndexHelper, so they reflect the state
     * at the moment of the tap, and passes the raw date strings alongside the request.
     */
    private void setUKBundle(TrainPalSearchListRequestModel requestModel) {
        TrainPalStationModel fromModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toModel = TPIndexHelper.getToStationModel();
        int searchType = TPIndexHelper
                .getSearchType(indexModel);

        TrainLocalOutboundListModel localModel = new TrainLocalOutboundListModel();
        localModel.setStationModel_from(fromModel);
        localModel.setStationModel_to(toModel);
        localModel.setSearchType(searchType);
        localModel.setRequestModel(requestModel);
        localModel.setOutBoundDate(outBoundDate);
        localModel.setReturningDate(returningDate);
        ActivityPalHelper.showTrainOutboundActivity(activity, localModel);
    }

    private void setOutbound() {
        initOutboundDate();
        setOutboundView();
    }

    private void setInbound() {
        initInboundDate();
        setInboundView();
    }

    // out
    private void initOutboundDate() {
        // Once the user has picked a date, it survives the redraw that follows a route switch.
        if (state == STATE_OUTBOUND_SELECTED)
            return;
        // cal_out comes from MyDateUtils.getNearlyCalendar on the local time, while outBoundDate
        // is formatted directly from DateUtil's local calendar. Clicking the outbound row later
        // reformats outBoundDate from cal_out.
        Calendar nextMinute_now = MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar());
        cal_out = (Calendar) nextMinute_now.clone();
        outBoundDate = getStandardDate(DateUtil.getLocalCalendar());
    }

    // in
    private void initInboundDate() {
        // The default return is 07:00:00 on the next calendar day in the device time zone, so a
        // search on day D defaults to D+1 at 07:00. This runs on every redraw regardless of
        // state_return.
        Calendar in = Calendar.getInstance();
        in.add(Calendar.DATE, 1);
        in.set(Calendar.HOUR_OF_DAY, 7);
        in.set(Calendar.MINUTE, 0);
        in.set(Calendar.SECOND, 0);
        cal_in = (Calendar) in.clone();
        returningDate = getStandardDate(cal_in);
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);


    }

    /**
     * Format code 2 is the same one setRequestParams uses for its default outbound time.
     */
    private String getStandardDate(Calendar calendar) {
        return DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
    }

    /**
     * 海外时间提示
     */
    private void initNotUK() {
        TimeZone timeZone = TimeZone.getDefault();
        String timeZoneStr = timeZone.getID(); // 美国 America/Los_Angeles
        // 中国 Asia/Shanghai
        // 欧洲时间 Europe/London
        String timeZoneUK = timeZone.getDisplayName(false,
                TimeZone.SHORT); // 中国 GMT+08:00

        // The tip shows at most once: the flag defaults to true and is set to false just before
        // the dialog appears. A device on London time never clears the flag, so the check runs
        // again on every redraw.
        if (!PreferencesUtils.getBoolean(activity,
                "show_index_popwindow_count", true))
            return;
        // Both tests must fail before the tip shows. A device with id Asia/Shanghai and short name
        // GMT+08:00 sees it; any device whose id is Europe/London does not.
        if ((!"GMT+00:00".equalsIgnoreCase(timeZoneUK))
                && (!"Europe/London".equalsIgnoreCase(timeZoneStr))) {
            PreferencesUtils.putBoolean(activity,
                    "show_index_popwindow_count", false);

            final CustomerDialog dialog = new CustomerDialog(activity);

            dialog.AlertPositiveDialog_Text(
                    0,
                    "Tips",
                    "Your device time is not in the UK time zone. The time of all the search results is the London time (GMT).",
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    private void setBannerView() {
        final List<String> imageUrlList = new ArrayList<>();
        List<TrainBannerModel> bannerList = new ArrayList<>();
        // Holds the JSON that requestBanners stored after its last successful reply.
        final String bannerListJson = LocalStoreUtils.getBannerListJson();
        // With no cache, one blank model and one empty URL make a single placeholder page, so the
        // carousel and indicator still have one slot. Cached JSON that parses to an empty list
        // leaves the URL list empty and the indicator count at zero.
        if (!CommonUtils.isEmptyOrNull(bannerListJson)) {
            bannerList = gson.fromJson(bannerListJson,
                    new TypeToken<List<TrainBannerModel>>() {
                    }.getType());
            if (!CommonUtils.isEmptyOrNull(bannerList)) {
                for (int i = 0; i < bannerList.size(); i++) {
                    imageUrlList.add(bannerList.get(i).getImageUrl());
                }
            }
        } else {
            bannerList.add(new TrainBannerModel());
            imageUrlList.add("");
        }

        // The indicator gets one dot per image, so the page positions from onPageSelected match
        // the dot indices.
        setIndicatorView(imageUrlList.size());

        // A final copy for the click listener; each click position indexes the same list the URLs
        // were built from.
        final List<TrainBannerModel> banners = bannerList;
        mBannerView
                .setAdapter(new BannerImageLoader(mContext, "").setBannerRound(true))
                .setDatas(imageUrlList)
                .setPageTransformer(new DepthPageTransformer())
                .isAutoLoop(true)
                .setLoopTime(5000)
                .start()
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                        // The position is reported one-based, so the first banner is logged as
                        // "1".
                        ServiceInfoUtil.pushActionControl("SearchFragment",
                                "Banner", "" + (position + 1));

                        final TrainBannerModel bannerModel = banners.get(position);
                        clickBanner(bannerModel);
                    }
                }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setIndicatorSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setIndicatorView(int count) {
        mIndicatorView.setIndicators(count);
        mIndicatorView.create();
    }

    /**
     * Opens the banner target in the common web page only when a URL is present; otherwise the
     * click is only logged.
     */
    private void clickBanner(TrainBannerModel bannerModel) {
        final String url = bannerModel.getBannerUrl();
        if (!CommonUtils.isEmptyOrNull(url)) {
            // 跳转内页
            ActivityPalHelper.showJsCommonActivity(activity, url,
                    null, null, null);
        }
    }

    //============================= Tab Area ==================================

    private void setTabView() {
        if (TPIndexHelper.isUK())
            setUKTab();
        else
            setEUTab();
    }

    /**
     * EU routes offer only Single and Return. With a stored searchType of 2, both selection flags
     * are false.
     */
    private void setEUTab() {
        int searchType = TPIndexHelper.getSearchType(indexModel);

        boolean isSingle = searchType == 0;
        boolean isReturn = 1 == searchType;
        ArrayList<String> tabList = new ArrayList<>(Arrays.asList(new String[]{"Single", "Return"}));
        mTabView
                .setTabs(tabList)
                .setSelected(isSingle, isReturn)
                .setOnLeftClickListener(new OnTPTabSelect.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                ServiceInfoUtil.pushActionControl("SearchFragment", "singTab");

                selectTab(0);
            }
        })
                .setOnRightClickListener(new OnTPTabSelect.OnRightClickListener() {
            @Override
            public void onRightClick() {
                ServiceInfoUtil.pushActionControl("SearchFragment", "returnTab");

                selectTab(1);
            }
        });
    }

    /**
     * UK routes add Open Return; the left, center and right tabs map to search types 0, 1 and 2.
     */
    private void setUKTab() {
        int searchType = TPIndexHelper.getSearchType(indexModel);

        boolean isSingle = searchType == 0;
        boolean isReturn = 1 == searchType;
        boolean isOpenReturn = 2 == searchType;
        ArrayList<String> tabList = new ArrayList<>(Arrays.asList(new String[]{"Single", "Return", "Open Return"}));
        mTabView
                .setTabs(tabList)
                .setSelected(isSingle, isReturn, isOpenReturn)
                .setOnLeftClickListener(new OnTPTabSelect.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                ServiceInfoUtil.pushActionControl("SearchFragment", "singTab");

                selectTab(0);
            }
        })
                .setOnCenterClickListener(new OnTPTabSelect.OnCenterClickListener() {
            @Override
            public void onCenterClick() {
                ServiceInfoUtil.pushActionControl("SearchFragment", "returnTab");

                selectTab(1);
            }
        })
                .setOnRightClickListener(new OnTPTabSelect.OnRightClickListener() {
            @Override
            public void onRightClick() {
                ServiceInfoUtil.pushActionControl("SearchFragment", "openReturnTab");

                selectTab(2);
            }
        });
    }

    /**
     * Saves the new search type first, so later reads such as the outbound click and
     * setRequestParams see it. Type 0 collapses the return row; type 1 expands it to common_50
     * height and opens the return calendar (request 600); type 2 shows a fixed grey "Open Return"
     * label and turns off clicks.
     */
    private void selectTab(final int tabIndex) {
        indexModel = TPIndexHelper.updateSearchType(indexModel, tabIndex);

        if (tabIndex == 0) {
            ViewAnimationUtils.collapse(mInboundView);
        } else if (tabIndex == 1) {
            ViewAnimationUtils.expand(mInboundView, (int) getResources().getDimension(R.dimen.common_50));

            returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
            mInboundView.setLeftText("Returning")
                    .setBottomLineVisibility(true)
                    .setRightText(returningDate_show)
                    .setRightTextColor(CommonUtils.getResColor(R.color.color_black))
                    .setOnContentClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl("SearchFragment", "returningLayout");

                    // Reformats the return string from cal_in, so the picker opens on the latest
                    // return calendar.
                    returningDate = getStandardDate(cal_in);
                    Intent in = new Intent(activity,
                            TrainSelectReturnCalendarActivity.class);
                    in.putExtra("flag", 9);
                    in.putExtra("searchType", tabIndex);
                    in.putExtra("out_date", outBoundDate);
                    in.putExtra("return_date", returningDate);
                    startActivityForResult(in, 600);

                }
            })
                    .setClickable(true);

        } else if (tabIndex == 2) {
            ViewAnimationUtils.expand(mInboundView, (int) getResources().getDimension(R.dimen.common_50));

            mInboundView.setLeftText("Returning")
                    .setRightText("Open Return")
                    .setBottomLineVisibility(true)
                    .setRightTextColor(CommonUtils.getResColor(R.color.color_gray))
                    .setOnContentClickListener(null)
                    .setClickable(false);
        }
    }

    //============================= Tab Area ==================================

    private void setStationView() {
        // getEname is called directly, so both station models must exist when the screen is drawn.
        String fromName = TPIndexHelper.getFromStationModel().getEname();
        String toName = TPIndexHelper.getToStationModel().getEname();

        mStationView
                .setFromStationHint(CommonUtils.getResString(R.string.fromText))
                .setFromStation(fromName)
                .setToStation(toName)
                .setToStationHint(CommonUtils.getResString(R.string.toText))
                .setOnSwitchClickListener(new OnTPStationSwitchClickListener() {
                    @Override
                    public void onStationSwitchClick() {
                        // The switch callback here only records analytics.
                        ServiceInfoUtil.pushActionControl("SearchFragment", "switchButton");
                    }
                })
                .setOnStationClickListener(new OnTPStationClickListener() {
                    @Override
                    public void onFromStationClick() {
                        ServiceInfoUtil.pushActionControl("SearchFragment", "fromText");

                        // Both sides open the same station picker; request codes 300 and 400 tell
                        // onActivityResult which side to fill.
                        Intent in = new Intent(activity, TrainStationActivity.class);
                        startActivityForResult(in, 300);
                    }

                    @Override
                    public void onToStationClick() {
                        ServiceInfoUtil.pushActionControl("SearchFragment", "toText");

                        Intent in = new Intent(activity, TrainStationActivity.class);
                        startActivityForResult(in, 400);
                    }
                });
    }

    private void setOutboundView() {
        mOutboundView
                .setLeftText("Outbound")
                .setRightHint("Today, Now")
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment", "outBoundLayout");

                int searchType = TPIndexHelper.getSearchType(indexModel);

                // Reformats outBoundDate from cal_out before the picker opens, including while no
                // date has been picked yet.
                outBoundDate = getStandardDate(cal_out);
                Intent in = new Intent(activity,
                        TrainSelectCalendarActivity.class);
                // isTodayNow is true while the row shows no text or "Today, Now"; after a pick,
                // the row holds the formatted date, so it becomes false.
                in.putExtra("isTodayNow", StringUtil.emptyOrNull(mOutboundView.getRightText())
                        || mOutboundView.getRightText().equalsIgnoreCase("Today, Now"));
                in.putExtra("searchType", searchType);
                in.putExtra("out_date", outBoundDate);
                // The picker receives the return date only for a dated return (type 1); otherwise
                // it receives "0".
                in.putExtra(
                        "return_date",
                        searchType == 1 ? returningDate
                                : "0");
                startActivityForResult(in, 500);

            }
        });
    }

    /**
     * Clears the right text, then reapplies the stored search type through selectTab, so the
     * expanded or collapsed state of the return row matches indexModel.
     */
    private void setInboundView() {
        mInboundView.setLeftText("Returning").setRightText("");

        int searchType = TPIndexHelper.getSearchType(indexModel);
        selectTab(searchType);
    }

    private void setPassengerView() {
        // The counts are captured when the listener is attached; a passenger result calls this
        // method again, so the picker always opens with the current counts.
        final int adultCount = TPIndexHelper.getAdultCount(indexModel);
        final int childCount = TPIndexHelper.getChildCount(indexModel);

        mPassengerView
                .setLeftText("Passengers")
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment", "passengerLayout");

                Intent in = new Intent(activity,
                        TrainSelectPassengerActivity.class);
                in.putExtra("adultAmount", adultCount);
                in.putExtra("childAmount", childCount);
                startActivityForResult(in, 100);
            }
        });

        // Joins the adult and child phrases from CommonUtils.setEngCounts with ", " to form the
        // row text.
        String content = CommonUtils.getSymbolConcatString(", ", CommonUtils.setEngCounts(adultCount, " Adult"), CommonUtils.setEngCounts(childCount, " Child"));
        mPassengerView.setRightText(content);
    }

    private void setGarvoriaView() {
        mRailcardsView
                .setLeftText("Railcards")
                .setRightText("Add railcards")
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refuses to open the picker once the card total already equals the passenger
                // total; the analytics event is skipped in that case.
                if (!checkCardCount())
                    return;

                ServiceInfoUtil.pushActionControl("SearchFragment", "railcardsLayout");

                Intent in = new Intent(activity,
                        TrainRailcardsActivity.class);
                startActivityForResult(in, 200);
            }
        });
    }

    /**
     * Blocks opening the garvoria picker once cards already equal passengers. For example, 2
     * passengers holding 2 cards cannot add a third.
     */
    private boolean checkCardCount() {
        int adultAmount = TPIndexHelper.getAdultCount(indexModel);
        int childAmount = TPIndexHelper.getChildCount(indexModel);

        if (getCardCount() >= (adultAmount + childAmount)) {
            showEnsureDialog(getResources().getString(
                    R.string.card_amount_bigger_than_passeageramount));
            return false;
        }

        return true;
    }

    private void setGarvoriaListView() {
        showCardListView();
    }

    private void showCardListView() {
        // These counts are fixed for the listeners below; the method runs again after each
        // garvoria pick, which refreshes them.
        final int adultCount = TPIndexHelper.getAdultCount(indexModel);
        final int childCount = TPIndexHelper.getChildCount(indexModel);

        // Replaces cardList with the stored list; with no stored cards, the method returns before
        // any adapter is created.
        cardList = TPIndexHelper.getRailcards(indexModel);

        if (cardList == null || cardList.size() <= 0) {
            return;
        }

        // Each call builds a new adapter around the current list, then applies the add limit and
        // the row label.
        adapter = new GarvoriaSelectedAdapter(activity);
        adapter.setList(cardList);
        mCardListView.setAdapter(adapter);

        checkCard();
        setCardTotalCounts();

        //控制页面 滚动
        new Handler().post(new Runnable() {
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });

        adapter.setOnSelectCardClickedListener(new GarvoriaSelectedAdapter.OnSelectCardClickedListener() {
            @Override
            public void OnAdd(int index) {

                ServiceInfoUtil.pushActionControl("SearchFragment",
                        cardList.get(index).getName(), "btn_add");

                // Checks the limit again on each tap: at the limit, the add button is only turned
                // off. For example, with 2 passengers and a total of 1, the tap raises one card to
                // reach 2, and checkCard then turns add off.
                if (getCardCount() >= (adultCount + childCount)) {
                    adapter.setAddAvailable(false);
                } else {
                    adapter.setAddAvailable(true);

                    int amount = cardList.get(index).getCount();
                    cardList.get(index).setCount(amount + 1);

                    checkCard();
                    setCardTotalCounts();
                    // Writes the list back to indexModel so a later redraw restores these counts.
                    indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
                }
            }

            @Override
            public void OnMinus(int index) {

                ServiceInfoUtil.pushActionControl("SearchFragment",
                        cardList.get(index).getName(), "btn_minus");

                int amount = cardList.get(index).getCount();
                // Counts above one are reduced by one; the last unit removes the whole entry, so
                // the list never holds a zero count.
                if (amount > 1) {
                    cardList.get(index).setCount(amount - 1);
                } else {
                    ServiceInfoUtil.pushActionControl("SearchFragment",
                            cardList.get(index).getName(), "Minus the last one", "btn_minus");
                    cardList.remove(index);
                }

                checkCard();
                setCardTotalCounts();
                indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
            }

            @Override
            public void OnDelete(int index) {

                ServiceInfoUtil.pushActionControl("SearchFragment",
                        cardList.get(index).getName(), "btn_delete");

                //控制页面 滚动
                new Handler().post(new Runnable() {
                    public void run() {
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });

                // Delete removes the entry whatever its count, for example taking away all 3 units
                // of one card at once.
                cardList.remove(index);
                checkCard();

                setCardTotalCounts();
                indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
            }
        });
    }

    /**
     * The label reflects the summed count: 0 shows "Add railcards", 1 shows "1 Garvoria", 3 shows
     * "3 Railcards".
     */
    private void setCardTotalCounts() {
        int amount = getCardCount();

        if (amount == 0) {
            mRailcardsView.setRightText("Add railcards");
        } else if (1 == amount) {
            mRailcardsView.setRightText((amount) + " Garvoria");
        } else {
            mRailcardsView.setRightText((amount) + " Railcards");
        }
    }

    /**
     * Sums the counts, skipping null entries; a null or empty list gives 0. For example, counts 2
     * and 1 give 3.
     */
    private int getCardCount() {
        int count = 0;
        if (cardList != null && cardList.size() > 0) {
            for (TrainPalGarvoRiaModel card : cardList) {
                if (card != null) {
                    count = count + card.getCount();
                }
            }
        }
        return count;
    }

    /**
     * Turns add on only while the card total is below the passenger total; for example, 3
     * passengers and 3 cards turn it off. It also runs after passenger changes, so lowering the
     * passenger count can turn add off.
     */
    private void checkCard() {
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);

        if (adapter != null) {
            if (getCardCount() >= (adultCount + childCount)) {
                adapter.setAddAvailable(false);
            } else {
                adapter.setAddAvailable(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求公告
     */
    private void requestNotice() {
        // The request carries an empty data model. A null response or missing data hides the
        // notice, and so does a failed request.
        TrainNoticeRequestDataModel dataModel = new TrainNoticeRequestDataModel();
        TrainNoticeRequestModel requestModel = new TrainNoticeRequestModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestNotice(mContext,
                "api/v1/Message/Notice", requestModel, new PalCallBack<TrainNoticeResponseModel>() {
            @Override
            public void onSuccess(final String requestJsonString, final TrainNoticeResponseModel responseModel) {
                if (responseModel == null || responseModel.getData() == null) {
                    mNoticeView.setVisibility(View.GONE);
                } else {
                    setNoticeData(responseModel);
                }
            }

            @Override
            public void onFail(int errCode, String errValue) {
                mNoticeView.setVisibility(View.GONE);
            }
        });
    }

    private void setNoticeData(final TrainNoticeResponseModel requestModel) {
        final TrainNoticeResponseDataModel dataModel = requestModel.getData();
        // The server's visible flag decides between expanding the notice to common_35 height and
        // hiding it.
        boolean visible = dataModel.isVisible();
        if (!visible) {
            mNoticeView.setVisibility(View.GONE);
        } else {
            ViewAnimationUtils.expand(mNoticeView, (int) CommonUtils.getResDimen(R.dimen.common_35));
            setNoticeView(requestModel);
        }
    }

    private void setNoticeView(final TrainNoticeResponseModel requestModel) {
        TrainNoticeResponseDataModel dataModel = requestModel.getData();
        final String url = dataModel.getNoticeUrl();
        String content = dataModel.getContent() + "       ";
        mNoticeView
                .setRollText(content)
                .setOnNoticeDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment", "notice_delete");
                ViewAnimationUtils.collapse(mNoticeView);
            }
        })
                .setOnContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment", "notice_content");
                // Opens the notice URL in the train web view with the title "Announcement".
                ActivityPalHelper.showTrainWebViewActivity(TestViewActivity.this, url, "Announcement", "", 0);
            }
        });
    }

    private void requestBanners() {
        TrainService.getInstance().requestBanner(mContext,
                "api/v1/Init/Banners", new TrainBannerRequestModel(), new PalCallBack<TrainBannerResponseModel>() {
            @Override
            public void onSuccess(String message, final TrainBannerResponseModel bean) {
                // Each successful reply replaces the cache; no banners stores an empty string,
                // which setBannerView treats as no cache and shows the placeholder. The carousel
                // is then drawn again. A failed request keeps both the cache and the current
                // carousel.
                if (bean == null || bean.getData() == null) {
                    LocalStoreUtils.setBannerListJson("");
                } else {
                    List<TrainBannerModel> bannerList = bean.getData().getBanners();
                    if (!CommonUtils.isEmptyOrNull(bannerList)) {
                        LocalStoreUtils.setBannerListJson(new Gson()
                                .toJson(bannerList));
                    } else {
                        LocalStoreUtils.setBannerListJson("");
                    }
                }
                setBannerView();
            }

            @Override
            public void onFail(int errCode, String errValue) {

            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                 final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // -1 is Activity.RESULT_OK; a cancelled picker leaves everything as it was.
        if (300 == requestCode) {
            if (resultCode == -1) {
                // A successful station pick must carry a serializable "stationModel" extra.
                TrainPalStationModel stationModel = (TrainPalStationModel) intent
                        .getExtras().getSerializable("stationModel");
                mStationView.setFromStation(stationModel.getEname());
                indexModel = TPIndexHelper.updateFromStation(indexModel, stationModel);
                // Each station pick re-evaluates UK or EU mode, which rebuilds the whole screen.
                afterSelectedStation();
            }
        } else if (400 == requestCode) {
            if (resultCode == -1) {
                TrainPalStationModel stationModel = (TrainPalStationModel) intent
                        .getExtras().getSerializable("stationModel");
                mStationView.setToStation(stationModel.getEname());
                indexModel = TPIndexHelper.updateToStation(indexModel, stationModel);
                afterSelectedStation();
            }
        } else if (500 == requestCode) {
            if (resultCode == -1) {

                String pickedDate = intent.getStringExtra("date");
                // An empty date is ignored, and state stays unchanged.
                if (PubFun.emptyOrNull(pickedDate))
                    return;
                // Marks the outbound as picked, so initOutboundDate and setRequestParams keep this
                // value instead of using the current time.
                state = STATE_OUTBOUND_SELECTED;
                outBoundDate = pickedDate;

                cal_out = DateUtil.getCalendarByDateStrExAll(outBoundDate);
                outBoundDate_show = DateUtil.getUKDataFormatByDateStr(outBoundDate);
                mOutboundView.setRightText(outBoundDate_show);

                // While no return has been picked, the return follows the outbound: an outbound on
                // day D at 18:30 moves the return to D+1 at 07:00:00.
                if (state_return == 2) {
                    cal_in = (Calendar) cal_out.clone();
                    cal_in.add(Calendar.DATE, 1);
                    cal_in.set(Calendar.HOUR_OF_DAY, 7);
                    cal_in.set(Calendar.MINUTE, 0);
                    cal_in.set(Calendar.SECOND, 0);
                }

                // The search type is read from the stored SP model; for an open return, the row
                // shows the literal "Open Return" instead of a date.
                int searchType = indexModel.getTpIndexSPModel().getSearchType();
                // The return string is reformatted from cal_in on every outbound pick, including
                // after a return has been picked.
                returningDate = getStandardDate(cal_in);
                if (searchType == 2) {
                    returningDate_show = "Open Return";
                } else {
                    returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
                }
                mInboundView.setRightText(returningDate_show);
            }
        } else if (600 == requestCode) {
            if (resultCode == -1) {
                String pickedReturnDate = intent.getStringExtra("date");
                if (PubFun.emptyOrNull(pickedReturnDate))
                    return;
                // Marks the return as chosen, so later outbound picks no longer move it.
                state_return = STATE_RETURN_SELECTED;
                returningDate = pickedReturnDate;
                cal_in = DateUtil.getCalendarByDateStrExAll(returningDate);
                returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
                mInboundView.setRightText(returningDate_show);
            }
        } else if (100 == requestCode) {
            if (resultCode == -1) {
                int adultCount = intent.getExtras()
                        .getInt("adultAmount");
                int childCount = intent.getExtras()
                        .getInt("childAmount");

                // Both counts are saved before checkCard recomputes the add limit. Cards above the
                // new passenger total stay in the list until the search rejects them.
                indexModel = TPIndexHelper.updateAdultCount(indexModel, adultCount);
                indexModel = TPIndexHelper.updateChildCount(indexModel, childCount);

                checkCard();
                setPassengerView();
            }
        } else if (200 == requestCode) {
            if (resultCode == -1) {
                TrainPalGarvoRiaModel cardModel = (TrainPalGarvoRiaModel) intent
                        .getExtras().getSerializable("dataBean");

                // The merged list is stored in indexModel, and showCardListView then reloads
                // cardList from there and rebuilds the list view.
                cardList = mergeCardList(cardList, cardModel);
                indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
                showCardListView();
            }
        }
    }

    /**
     * EU mode is used only when both stations are EU stations; for example, an EU origin with a
     * non-EU destination stays in UK mode.
     */
    private void afterSelectedStation() {
        TrainPalStationModel fromModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toModel = TPIndexHelper.getToStationModel();

        boolean isFromEU = TPEUCommonUtils.isEUStation(fromModel);
        boolean isToEU = TPEUCommonUtils.isEUStation(toModel);

        if (isFromEU && isToEU)
            switchRoute(false);
        else
            switchRoute(true);
    }

    /**
     * Merges a newly picked garvoria into the list. An entry with the same code (ignoring case)
     * gets its count raised by one. A new code is appended only while the list holds fewer than
     * three entries; otherwise the limit dialog is shown and nothing is added.
     */
    private List<TrainPalGarvoRiaModel> mergeCardList(List<TrainPalGarvoRiaModel> cards, TrainPalGarvoRiaModel newModel) {
        List<TrainPalGarvoRiaModel> list = CommonUtils.getNotNullList(cards);
        boolean isMerged = false;
        for (TrainPalGarvoRiaModel model : list) {
            if (model.getCode().equalsIgnoreCase(newModel.getCode()) && checkCardTypes()) {
                model.setCount(model.getCount() + 1);
                isMerged = true;
                break;
            }
        }
        // Both checks read the cardList field, not the cards argument; the only caller passes
        // cardList itself. With more than three entries, this shows the limit dialog and returns
        // null instead of a list.
        if (!checkCardTypes()) {
            return null;
        }

        if (!isMerged && checkCardTypes_1())
            list.add(newModel);

        return list;
    }

    /**
     * Passes while the list holds at most three entries and shows the limit dialog above that; a
     * null field is replaced with a non-null list first.
     */
    private boolean checkCardTypes() {
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() > 3) {
            showEnsureDialog(getResources().getString(
                    R.string.cardcount_bigger_than_3));
            return false;
        }

        return true;
    }

    /**
     * A stricter form used before adding a new code: three entries already count as full.
     */
    private boolean checkCardTypes_1() {
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() >= 3) {
            showEnsureDialog(getResources().getString(
                    R.string.cardcount_bigger_than_3));
            return false;
        }

        return true;
    }

    protected boolean isActivityValid() {
        // activity is set to this, a BaseActivity, so the check passes unless the field is
        // reassigned.
        return activity != null && activity instanceof BaseActivity;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Auto-looping is restarted whenever the screen becomes visible and stopped in onStop, so the
     * banner does not cycle off screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBannerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.stop();
    }
}
