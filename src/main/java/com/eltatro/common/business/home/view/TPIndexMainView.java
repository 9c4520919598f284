/*
 * Runs the trip search form as a RelativeLayout, covering trip-type tabs, outbound and return date
 * rows, passenger and garvoria (card) rows, and a search button. Every change goes into a shared
 * TPIndexModel through TPIndexHelper and TPPassengerHelper, and each change is reported to an
 * optional OnChangeDataListener with a numeric reason. Results come back in three ways: the two
 * event-center callbacks registered in initEvent, the public updateWindow, and the public
 * updateOutboundDate and updateInboundDate. build reads indexModel, so setIndex has to run before
 * it. Two date fields, one for the season type and one for the others, hold the outbound date,
 * with the state fields deciding between "leave now" and a chosen date.
 */
package com.eltatro.common.business.home.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.db.greendao.gen.TPGarvoriaEntityDao;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.helper.train.TPPassengerHelper;
import com.eltatro.base.model.business.TPPassengerModel;
import com.eltatro.base.model.business.TPSelectPassengerDialogModel;
import com.eltatro.base.model.business.TPTabSelectModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.callback.IndexAction;
import com.eltatro.base.model.common.TPSelectDateBundleModel;
import com.eltatro.base.model.event.TPConfigBackEvent;
import com.eltatro.base.model.local.TPLocalPassengerModel;
import com.eltatro.base.model.local.TPUKLocalPassengerDialogModel;
import com.eltatro.base.model.others.TPPassengerTypeModel;
import com.eltatro.base.model.train.eu.local.TPIndexModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.util.TPCommonUtil;
import com.eltatro.base.util.train.TPMultiSaveHelper;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.ViewAnimationUtils;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.datepicker.TPDateTimePickerView;
import com.eltatro.base.view.imageview.TPImageView;
import com.eltatro.common.business.home.adapter.TPPassengerCardAdapter;
import com.eltatro.common.business.home.fragment.TPDateTimeDialogFragment;
import com.eltatro.common.business.home.helper.TPConfigHelper;
import com.eltatro.common.business.garvoria.adapter.TPSelectedGarvoriaAdapter;
import com.eltatro.common.trace.TPTrace;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor path inflates the layout and registers with EventBus exactly once per instance,
 * inside init. onDetachedFromWindow unregisters from both event buses and cancels the age-tag
 * timer.
 */
public class TPIndexMainView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;


    //分别对应 出去未选择 出去已选择，回程未选择，回程已选择
    private static final int STATE_OUTBOUND_INIT = 0;
    /**
     * The state constants fall into two pairs. state only ever holds 0 or 1, and state_return only
     * ever holds 2 or 3.
     */
    private static final int STATE_OUTBOUND_SELECTED = 1;
    private static final int STATE_RETURN_INIT = 2;
    private static final int STATE_RETURN_SELECTED = 3;
    /**
     * While state is STATE_OUTBOUND_INIT, the date row shows the "leave now" text and a search
     * click refreshes the time. initOutboundDate switches it to SELECTED when the stored date is
     * valid, and updateOutboundDate always switches it to SELECTED.
     */
    private int state = STATE_OUTBOUND_INIT;
    /**
     * While state_return is STATE_RETURN_INIT, updateOutboundDate recomputes returningDate from
     * each new outbound date. After updateInboundDate sets it to SELECTED, it stays there, and the
     * return date no longer follows the outbound date.
     */
    private int state_return = STATE_RETURN_INIT;


    private RelativeLayout layoutPassenger;
    private LinearLayout layoutGarvoria;
    private TextView garvoriaView;
    private LinearLayout layoutOutDate;
    private TextView outDateText;
    private TextView inDateText;
    private View lineBelowInDate;
    private LinearLayout layoutInDate;
    private TextView tvPassenger;
    private RecyclerView garvoriaList;
    private LinearLayout passengertLayout;
    private TPI18nButtonView btn_search;
    private LinearLayout multiSaveTag;
    private ImageView iv_tag;
    private TPTabSelectView mTabView;
    private TextView euCardTitle;
    private TPImageView multiSaveTagImage;
    private TextView multiSaveTagText;
    /**
     * setRecyclerView creates a new adapter each time it runs, so this field always points at the
     * adapter bound most recently.
     */
    private TPSelectedGarvoriaAdapter adapter;
    /**
     * The two date dialogs cast this field to FragmentActivity, so an Activity bound any other way
     * fails when a date row is clicked.
     */
    private Activity activity;
    private Fragment fragment;
    /**
     * TPIndexHelper update methods return the model, and every call in this class assigns that
     * result back to this field.
     */
    private TPIndexModel indexModel;
    /**
     * This holds the list instance last passed to setSelectedGarvoriaView, not a copy, so the
     * delete handler removes items from that same list.
     */
    private List<TrainPalGarvoRiaModel> cardList = new ArrayList();


    private Context context;
    /**
     * Every date string here uses the "yyyy-MM-dd HH:mm:ss" pattern. getSyncOutboundDate and
     * syncOutboundDate choose outBoundDate_season when the search type is 4 and outBoundDate
     * otherwise, so the season tab keeps its own departure.
     */
    private String outBoundDate;
    private String outBoundDate_season;
    private String outBoundDate_show;
    private String outBoundDate_season_show;
    /**
     * returningDate starts as the outbound date plus eight hours when no valid stored value
     * exists. returningDate_show is its display form, re-formatted each time returningDate
     * changes.
     */
    private String returningDate;
    private String returningDate_show;
    private RecyclerView passengerCardRecyclerView;
    private View rcLine;

    /**
     * The no-argument Handler attaches to the Looper of the thread that builds this view, which is
     * the thread where the delayed age-tag hide runs.
     */
    private final Handler handler = new Handler();
    /**
     * runnable holds the pending age-tag hide and is non-null only until that hide runs or is
     * cancelled.
     */
    private Runnable runnable = null;
    private ImageView iv_selectAgeTag;
    private TextView tv_selectAgeTag;
    private LinearLayout layout_selectAgeTag;

    private TPSelectPassengerDialogModel dialogModel;
    /**
     * checkPassengerCount recomputes this value from indexModel. The garvoria row click passes it
     * on, so that click uses whatever count the last check produced.
     */
    private int choosePassengerCount = 1;  //默认是一个人
    /**
     * Both listeners may be null, and every call site checks for that before invoking one.
     */
    private OnIndexClickListener onIndexClickListener;
    private OnChangeDataListener onChangeDataListener;


    /**
     * The one- and two-argument constructors both end in the three-argument one, so init runs once
     * however the view is created.
     */
    public TPIndexMainView(Context context) {
        this(context, null);
    }

    public TPIndexMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPIndexMainView(Context context, AttributeSet attr,
                           int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // init runs before bind or setIndex, so the views exist before any model is set.
        init(context);
    }


    private void init(Context context){
        this.context = context;
        // With this view as the root, the inflated children attach directly under it.
        LayoutInflater.from(context)
                .inflate(R.layout.page_tp_main_index_item, this);
        // initView has to follow the inflate, because findViewById only searches children that are
        // already attached.
        initView();
        // EventBus registration needs at least one @Subscribe method on the class, and
        // onBackFromConfig supplies it.
        EventBus.getDefault().register(this);
    }


    //外部调用顺序 bind->setIndex->build

    public TPIndexMainView bind(Activity activity) {
        // Binding only an Activity leaves the fragment field unset.
        this.activity = activity;
        return this;
    }

    public TPIndexMainView bind(Fragment fragment){
        this.fragment = fragment;
        // The activity is read from the fragment once, here, and the date dialogs later cast this
        // stored value.
        this.activity = fragment.getActivity();
        return this;
    }


    public TPIndexMainView setIndex(TPIndexModel indexModel){
        // The model is kept as given, and later helper calls replace this field with the model
        // they return.
        this.indexModel = indexModel;
        return this;
    }

    /**
     * build fixes an order. First the passenger data is reset, then the dates are read so the date
     * row has text. After that the card list is filled before setPassengerView, whose
     * updatePassengerText calls checkPassengerCount and so sets choosePassengerCount for the
     * garvoria click.
     */
    public void build(){
        initPassenger();   //先初始化乘客数量
        initData();  //初始化选定好的日期之类的一些变量
        initEvent();   //接收选择乘客、选择折扣卡完成的事件
        setTabView();
        setIndexDateView();

        // This replaces cardList with the railcards stored in indexModel and then refreshes the
        // garvoria row.
        setSelectedGarvoriaView(getInitGarvoriaList());  //初始化折扣卡
        setPassengerView();  //乘客人数展示与跳转
        setGarvoriaView();  //折扣卡跳转按钮
        setSearchButton();

        setMultiSaveTagView();
        // This can show the age tag, but only for the EU train type, and only if it has never been
        // shown before.
        setPassengerSelectAgeTag();
    }

    //初始化出发与返程日期
    private void initData(){
        initOutboundDate();
        initInboundDate();
    }

    private List<TrainPalGarvoRiaModel> getInitGarvoriaList(){
        return TPIndexHelper.getRailcards(indexModel);
    }



    //接收选择乘客、选择折扣卡完成的事件
    private void initEvent(){
        // The callback checks the event name again before acting. The work is posted to the UI
        // thread because it touches views.
        CtripEventCenter.getInstance().register(this, "kEventSelectPassengerFinish", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String eventType, JSONObject eventBody) {
                if(eventType != null && eventType.equals("kEventSelectPassengerFinish")){
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The org.json body is turned back into text and parsed with fastjson
                            // into TPLocalPassengerModel.
                            String eventBodyStr = eventBody.toString();
                            TPLocalPassengerModel model = JSON.parseObject(eventBodyStr, TPLocalPassengerModel.class);
                            List<TPPassengerModel> passengerList = model.getPassengerList();

                            TPPassengerTypeModel obj = new TPPassengerTypeModel();
                            // Each entry is matched on its exact, case-sensitive type name, and
                            // unknown types are ignored. If a type appears twice, the later count
                            // wins. For example, Adult 2 and Child 1 set adult to 2 and child to
                            // 1.
                            for(TPPassengerModel tempModel : passengerList){
                                if("Adult".equals(tempModel.getPassengerType())){
                                    obj.setAdult(tempModel.getCount());
                                }
                                if("Child".equals(tempModel.getPassengerType())){
                                    obj.setChild(tempModel.getCount());
                                }
                                if("Senior".equals(tempModel.getPassengerType())){
                                    obj.setSenior(tempModel.getCount());
                                }
                                if("Youth".equals(tempModel.getPassengerType())){
                                    obj.setYouth(tempModel.getCount());
                                }
                                if("Baby".equals(tempModel.getPassengerType())){
                                    obj.setBaby(tempModel.getCount());
                                }
                            }
                            // In IT mode, counts are read from the passenger list (see
                            // setPassengerModel), so only the list is stored and the per-type
                            // counts are not written.
                            if(!TPIndexHelper.isIT()){
                                updatePassenger(obj);
                            }
                            TPIndexHelper.updatePassengerList(indexModel, passengerList);
                            // The label is built from the counts in the event rather than re-read
                            // from indexModel.
                            setPassengerText(obj);
                            // checkPassengerCount can pop an over-limit alert. The card row and
                            // the multi-save tag are then rebuilt from the updated model.
                            checkPassengerCount();
                            setPassengerCard();
                            setMultiSaveTagView();
                            if(null != onChangeDataListener){
                                // Reason 15 marks a finished passenger selection.
                                onChangeDataListener.onChangeData(15);
                            }
                        }
                    });
                }

            }
        });
        CtripEventCenter.getInstance().register(this, "kEventSelectGarvoriaFinish", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String eventType, JSONObject eventBody) {
                if(eventType != null && eventType.equals("kEventSelectGarvoriaFinish")){
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // "1" marks a season selection; a missing or zero seasonGarvoriaType
                            // gives an empty card list.
                            String season = eventBody.optString("isSeason");
                            int seasonGarvoriaType = eventBody.optInt("seasonGarvoriaType");
                            String selectedCardListJson = eventBody.optString("selectedList");
                            TPUKLocalPassengerDialogModel obj = new TPUKLocalPassengerDialogModel();
                            // The current adult and child counts are copied over so that
                            // updateWindow, which writes the counts from this model back, keeps
                            // them unchanged.
                            obj.setAdultAmount(TPIndexHelper.getAdultCount(indexModel));
                            obj.setChildAmount(TPIndexHelper.getChildCount(indexModel));
                            // A season selection builds a single-card list from the local card
                            // database. Any other selection parses the selectedList JSON array.
                            obj.setCardList("1".equals(season) ? getCardList(seasonGarvoriaType) : getTrainCardList(selectedCardListJson));
                            TPSelectPassengerDialogModel dialogModel = new TPSelectPassengerDialogModel();
                            dialogModel.setUKLocalPassengerDialogModel(obj);
                            // The model has a UK part, so updateWindow also updates railcards and
                            // counts and passes null age lists to setEUPassengerListByIndex.
                            updateWindow(dialogModel);
                            if (null != onChangeDataListener){
                                // Reason 16 marks a finished garvoria selection.
                                onChangeDataListener.onChangeData(16);
                            }
                        }
                    });
                }
            }
        });
    }


    private void initPassenger(){
       TPPassengerHelper.resetEUPassenger(indexModel);  //重置乘客数据
    }


    private void setTabView(){
        // The GB flag chooses which tab set TPTabSelectView.getInitTabs builds.
        boolean isGB = TPIndexHelper.isGB_TRAIN();  //是否为GB
        setTab(isGB);
    }



    /**
     * An empty or past stored outbound date falls back to the current local time and leaves state
     * at INIT. A valid date is kept and state becomes SELECTED. Both the season and non-season
     * copies receive the same value.
     */
    private void initOutboundDate() {
        String outboundDate = TPIndexHelper.getOutboundDate(indexModel);

        if(CommonUtils.isEmptyOrNull(outboundDate) || MyDateUtils.isPast(outboundDate, TPIndexHelper.isUK())){
            //时间无效 取当前时间，为非自定义
            String defaultDate = MyDateUtils.getDateByCalendar(MyDateUtils.getLocalCalendar(), "yyyy-MM-dd HH:mm:ss", TPIndexHelper.isUK());
            // The fallback is the time at build, and it stays unchanged until a search click or
            // getOutboundDate refreshes it.
            syncOutboundDateAll(defaultDate);  //时间全部更新
            state = STATE_OUTBOUND_INIT;
        }else{
            //时间有效 取原始数据合法时间
            syncOutboundDateAll(outboundDate);
            state = STATE_OUTBOUND_SELECTED;
        }
        // Because state is set first, the display text is either the "leave now" string or the
        // formatted date. The season display copy is filled only when the current search type is
        // 4.
        syncOutboundDateShow(getShowOutboundMessage());
    }



    /**
     * This has to run after initOutboundDate, because the default return time comes from the
     * outbound date. For example, an outbound at 09:30 gives a return at 17:30, and 20:00 rolls
     * over to 04:00 the next day.
     */
    private void initInboundDate(){
        String inboundDate = TPIndexHelper.getInboundDate(indexModel);

        // Unlike the outbound check, isPast is called here without the UK flag.
        if (CommonUtils.isEmptyOrNull(inboundDate) || MyDateUtils.isPast(inboundDate)) {
            //非法，取 + 8h
            returningDate = getDelayedDateByHour(getSyncOutboundDate(), 8);
            state_return = STATE_RETURN_INIT;
        }else{
            //合法，取合法数值
            returningDate = inboundDate;
            state_return = STATE_RETURN_SELECTED;
        }
        // The display form is always produced with the UK date format.
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
    }


    /**
     * initView only looks up views and sets no listeners or text.
     */
    private void initView() {
        mTabView = findViewById(R.id.tab_main_selected);
        layoutPassenger = findViewById(R.id.layoutPassenger);
        layoutGarvoria = findViewById(R.id.layoutGarvoria);
        garvoriaView = findViewById(R.id.garvoriaNo);
        layoutOutDate = findViewById(R.id.layoutOutDate);
        outDateText = findViewById(R.id.tvStartTime);

        layoutInDate = findViewById(R.id.layoutInDate);

        inDateText = findViewById(R.id.tvEndTime);

        lineBelowInDate = findViewById(R.id.line_below_inDate);

        tvPassenger = findViewById(R.id.passengerText);
        passengertLayout = findViewById(R.id.passengerLayout);
        garvoriaList = findViewById(R.id.selectedGarvoriaList);

        btn_search = findViewById(R.id.btn_search);
        iv_tag = findViewById(R.id.iv_tag);
        euCardTitle = findViewById(R.id.eu_card_title);
        rcLine = findViewById(R.id.rc_line);
        passengerCardRecyclerView = findViewById(R.id.passenger_card_recycler_view);

        multiSaveTag = findViewById(R.id.rl_multi_save_tag);
        multiSaveTagImage = findViewById(R.id.multi_save_tag_image);
        multiSaveTagText = findViewById(R.id.multi_save_tag_text);
        multiSaveTagText = findViewById(R.id.multi_save_tag_text);



        layout_selectAgeTag = findViewById(R.id.layout_selectAgeTag);
        iv_selectAgeTag = findViewById(R.id.iv_selectAgeTag);
        tv_selectAgeTag = findViewById(R.id.tv_selectAgeTag);
    }

    //提供给外部调用接口
    //更新乘客数据，选择折扣卡数据，选择折扣卡数据之后的回调工作统一的地方

    public void updateWindow(TPSelectPassengerDialogModel dialogModel) {

        // Public entry point for the passenger and garvoria results. It stores the dialog model,
        // and a UK model updates the cards and the adult and child counts.
        this.dialogModel = dialogModel;

        TPUKLocalPassengerDialogModel ukLocalPassengerModel = dialogModel.getUKLocalPassengerDialogModel();

        if(null != ukLocalPassengerModel){

            // Only the adult and child counts come from the model. Senior, youth and baby are
            // passed as 0.
            int passengerAdultNum = ukLocalPassengerModel.getAdultAmount();
            int passengerChildNum = ukLocalPassengerModel.getChildAmount();
            List<TrainPalGarvoRiaModel> cardList = ukLocalPassengerModel.getCardList();

            // The garvoria list is stored in indexModel before the row is redrawn.
            indexModel = TPIndexHelper.updateRailcards(indexModel,cardList);  //记录选中的折扣卡
            // In UK mode, updatePassenger writes only adult and child. In other modes it also
            // writes the zero youth, senior and baby values.
            updatePassenger(passengerAdultNum,passengerChildNum, 0,0,0);   //更新成人和儿童的数据

            // This stores the very list object from the dialog model, so a later delete removes
            // items from that list.
            setSelectedGarvoriaView(cardList);
            updatePassengerText();
            // A trace records the counts that were just applied.
            UKTraceHelper.sendHomePagePassengerTrace(passengerAdultNum,passengerChildNum, 0,0,0);
        }
        //设置欧洲火车乘客年龄数据
        updatePassengerList(dialogModel);
        // The search tag icon is refreshed, much as onBackFromConfig does.
        TPConfigHelper.setSearchTag(context,iv_tag);
        setPassengerSelectAgeTag();
    }

    /**
     * When a UK model is present, every age list is cleared by passing nulls. Otherwise the Adult,
     * Youth, Senior and Baby age lists are taken from the dialog model. No child list is passed in
     * either case.
     */
    private void updatePassengerList(TPSelectPassengerDialogModel dialogModel) {
        TPUKLocalPassengerDialogModel ukLocalPassengerModel = dialogModel.getUKLocalPassengerDialogModel();
        dialogModel.getEULocalPassengerDialogModel();
        if (null != ukLocalPassengerModel) {
            TPPassengerHelper.setEUPassengerListByIndex(indexModel, null, null, null, null);
        } else {
            TPPassengerHelper.setEUPassengerListByIndex(indexModel, TPPassengerHelper.getEUAgeList(dialogModel, "Adult"),
                    TPPassengerHelper.getEUAgeList(dialogModel, "Youth"), TPPassengerHelper.getEUAgeList(dialogModel, "Senior"),
                    TPPassengerHelper.getEUAgeList(dialogModel, "Baby"));
        }
    }


    /**
     * The date is parsed, handed to MyDateUtils.getNearlyCalendar with the given step (5 at every
     * call here), and a clone of the result is formatted back into the standard pattern.
     */
    private String getNearlyDate(String date, int rudiment ) {

        //时间取整
        Calendar nearlyCalendar = MyDateUtils.getNearlyCalendar(MyDateUtils.getCalendarByDateStr(date), rudiment );
        return MyDateUtils.getDateByCalendar((Calendar) nearlyCalendar.clone(), "yyyy-MM-dd HH:mm:ss");

    }


    /**
     * The date is parsed in yyyy-MM-dd HH:mm:ss, the Calendar is moved forward, and it is
     * formatted back in the same pattern. Calendar.add carries past midnight into the next day.
     */
    private String getDelayedDateByHour(String date, int delayHour) {

        Calendar calendar = MyDateUtils.getCalendarByDateStr(date);
        calendar.add(Calendar.HOUR_OF_DAY, 8);  // +8h
        return MyDateUtils.getDateByCalendar(calendar, "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * EventBus delivers this on the main thread, so the tag icon can be set directly when the
     * config page reports back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackFromConfig(TPConfigBackEvent event){
        TPConfigHelper.setSearchTag(context,iv_tag);
    }


    /**
     * Without a click listener, a search click is only logged. With one, a "leave now" outbound
     * time is refreshed and saved into indexModel before the listener runs, so the listener reads
     * the current time.
     */
    private void setSearchButton() {
        //展示TAG
        btn_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment","searchButton");

                if (null == onIndexClickListener){
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                if (state == STATE_OUTBOUND_INIT) {
                    // For example, a click at 10:00 sets the outbound date for the current search
                    // type to 10:05.
                    getScheduleCurrentOutBoundDate(IndexAction.CLICK_SEARCH);  //请求最新的出发时间赋予展示数据
                    String myo = getSyncOutboundDate();
                    TPIndexHelper.updateOutboundDate(indexModel,myo);
                }
                    onIndexClickListener.onIndexClick(IndexAction.CLICK_SEARCH);

                    UbtCollectUtils.collectClick(v);
            }
        });
        TPConfigHelper.setSearchTag(context,iv_tag);
    }



    /**
     * Nothing happens once the user has picked a date. While state is INIT, a search action takes
     * the local time plus five minutes and any other action takes the local time as it is. Only
     * the copy for the current search type is written, and the shown text is not changed.
     */
    private void getScheduleCurrentOutBoundDate(IndexAction indexAction) {
        //if user select a date ,do nothing
        //if user select on time  ,get current new date
        if (state == STATE_OUTBOUND_INIT) {
            if (indexAction == IndexAction.CLICK_SEARCH) {
                // The clone takes the five-minute add, leaving the calendar from DateUtil as it
                // was.
                Calendar localCalendar = (Calendar) DateUtil.getLocalCalendar().clone();
                localCalendar.add(Calendar.MINUTE, 5);
                String date = MyDateUtils.getDateByCalendar(localCalendar, "yyyy-MM-dd HH:mm:ss", TPIndexHelper.isUK());
                syncOutboundDate(date);
            } else {
                Calendar localCalendar = (Calendar) DateUtil.getLocalCalendar().clone();
                String date = MyDateUtils.getDateByCalendar(localCalendar, "yyyy-MM-dd HH:mm:ss", TPIndexHelper.isUK());
                syncOutboundDate(date);
            }
        }
    }

    /**
     * The card row is hidden for coach and for every non-UK type. In UK mode it always shows. An
     * empty list shows a prompt, and otherwise the row shows a plural count label and the list is
     * rebuilt.
     */
    private void setSelectedGarvoria() {
        boolean isTPCoach = TPIndexHelper.isCoach();

        if (isTPCoach || !TPIndexHelper.isUK()) {   //非UK或coach不展示折扣卡
            layoutGarvoria.setVisibility(View.GONE);
            garvoriaList.setVisibility(View.GONE);
        } else  {  //UK
            if (CommonUtils.isEmptyOrNull(cardList)) {
                layoutGarvoria.setVisibility(View.VISIBLE);
                garvoriaList.setVisibility(View.GONE);
                String text = TPI18nUtil.getString(R.string.key_card_select_text);
                garvoriaView.setText(text);
            } else {
                layoutGarvoria.setVisibility(View.VISIBLE);
                garvoriaList.setVisibility(View.VISIBLE);
                // cardCount can be 0 even when the list is non-empty, and then the prompt text is
                // shown and the list is still rebuilt.
                int cardCount = TPPassengerHelper.getCardCount(cardList);
                String text;
                if (cardCount > 0) {
                    text = PluralsUnitUtils.getCountUnitV2(4, cardCount);
                } else {
                    text = TPI18nUtil.getString(R.string.key_card_select_text);
                }
                garvoriaView.setText(text);
                setRecyclerView();
            }
        }
    }

    /**
     * The tabs are built from the GB flag and the search type stored in indexModel, which is also
     * the tab that starts selected.
     */
    private void setTab(boolean isGb) {
        List<TPTabSelectModel> tabDatas = TPTabSelectView.getInitTabs(isGb,TPIndexHelper.getSearchType(indexModel));

        mTabView
                .setTabs(tabDatas)
                .setMarginHorizontalDP(12)
                .setSelectedColorRes(R.color.color_4479FF)
                .setOnTabSelectedListener(new TPTabSelectView.OnTabSelectedListener() {
                    @Override
                    public void onTabClick(TPTabSelectModel tab) {
                        int tabType = tab.getTabType();
                        int indexSearchType = TPIndexHelper.getSearchType(indexModel);

                        // Clicking the tab that is already active does nothing, so no listener
                        // call or reason is sent.
                        if (indexSearchType == tabType) {  //不做响应
                            return;
                        }

                        IndexAction indexAction = IndexAction.CLICK_SINGLE;
                        int reason = 9;
                        String pageName = "singTab";

                        //在接收到选中后将结果回归给原生
                        switch (tabType) {
                            case 1:
                                indexAction = IndexAction.CLICK_RETURN;
                                reason = 10;
                                pageName = "returnTab";
                                break;
                            case 2:
                                indexAction = IndexAction.CLICK_OPEN_RETURN;
                                reason = 11;
                                pageName = "openReturnTab";
                                break;
                            case 4:
                                indexAction = IndexAction.CLICK_SEASON;
                                reason = 12;
                                pageName = "seasonTab";
                                break;
                            default:
                                indexAction = IndexAction.CLICK_SINGLE;
                                reason = 9;
                                break;
                        }
                        // The click listener runs before selectTab, so at that point indexModel
                        // still holds the previous search type.
                        if (null != onIndexClickListener){
                            onIndexClickListener.onIndexClick(indexAction);
                        }
                        selectTab(tab.getTabType());   //change ui on types

                        // This replaces the text that setIndexDateView wrote from the cached
                        // display value. It is built again for the new type, and for type 4 it has
                        // no year.
                        outDateText.setText(getShowOutboundMessage());
                        ServiceInfoUtil.pushActionControl("SearchFragment",pageName);

                        //季票tab不回调
                        if(null != onChangeDataListener && reason != 12){
                            onChangeDataListener.onChangeData(reason);
                        }

                    }
                })
                .build();

    }

    /**
     * The new search type is saved first, because the date row, the card row and the passenger
     * text all read it.
     */
    private void selectTab(int tabType) {
        indexModel = TPIndexHelper.updateSearchType(indexModel, tabType);
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
        setIndexDateView();
        setSelectedGarvoriaView(getInitGarvoriaList());
        updatePassengerText();
    }

    /**
     * Each call sets the click listeners on both date rows again, replacing the earlier ones. When
     * the return row is expanded, its height comes from dimens_15_5.
     */
    private void setIndexDateView() {
        int searchType = TPIndexHelper.getSearchType(indexModel);
        String dateText = getSyncOutboundDateShow();

        boolean collapse = searchType != 1;  //仅往返时展示返程日期
        lineBelowInDate.setVisibility(collapse ? View.GONE : View.VISIBLE);
        if (collapse) {
            ViewAnimationUtils.collapse(layoutInDate);
        } else {
            ViewAnimationUtils.expand(layoutInDate, (int)getResources().getDimension (R.dimen.dimens_15_5));
        }
        outDateText.setText(dateText);
        inDateText.setText(returningDate_show);

        layoutOutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment","outBoundLayout");

                alertSelectOutboundDialog();
                UbtCollectUtils.collectClick(v);
            }
        });


        layoutInDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment","returningLayout");

                alertSelectInboundDialog();
                UbtCollectUtils.collectClick(v);
            }
        });

    }

    /**
     * The match ignores case and returns the first entry found. An empty type or list, or no
     * match, returns a new TPPassengerModel, so callers can call getCount without a null check.
     */
    private TPPassengerModel getPassengerModel(List<TPPassengerModel> list, String type) {
        if (CommonUtils.isEmptyOrNull(type) || CommonUtils.isEmptyOrNull(list)) {
            return new TPPassengerModel();
        }

        for (int i = 0; i < list.size(); i++) {
            TPPassengerModel model = list.get(i);
            if (type.equalsIgnoreCase(model.getPassengerType())) {
                return model;
            }
        }
        return new TPPassengerModel();
    }

    /**
     * Search type 4 is the season type. It selects the season date copies and the month-and-day
     * picker.
     */
    private boolean isSeason(int searchType) {
        return 4 == searchType;
    }



    /**
     * The search type here comes from the no-argument TPIndexHelper getter, not from indexModel.
     * The same is true in getShowOutboundMessage, getSyncOutboundDate, syncOutboundDate and
     * syncOutboundDateShow.
     */
    private String getSyncOutboundDateShow() {   //当前类型的出发时间展示文案
        return isSeason(TPIndexHelper.getSearchType()) ? outBoundDate_season_show : outBoundDate_show;
    }


    /**
     * While state is INIT, the "leave now" text is returned for every type. After that, type 4
     * shows the date without a year and every other type uses the UK format.
     */
    private String getShowOutboundMessage() {
        if (state == STATE_OUTBOUND_INIT) {
            return TPI18nUtil.getString(R.string.key_button_leave_now_text);
        } else {
            String text = getSyncOutboundDate();
            int searchType = TPIndexHelper.getSearchType();
            return isSeason(searchType) ? MyDateUtils.getUKDate_NoYear(text) : DateUtil.getUKDataFormatByDateStr(text);
        }
    }

    private String getSyncOutboundDate() {
        return isSeason(TPIndexHelper.getSearchType()) ? outBoundDate_season : outBoundDate;
    }

    /**
     * Only the copy for the current type changes, so changing the single-trip date leaves the
     * season date untouched, and the reverse.
     */
    private void syncOutboundDate(String date) {
        if (isSeason(TPIndexHelper.getSearchType())) {
            outBoundDate_season = date;
        } else {
            outBoundDate = date;
        }
    }

    /**
     * Only initOutboundDate calls this, so the two copies start out equal.
     */
    private void syncOutboundDateAll(String date) {
        outBoundDate_season = date;
        outBoundDate = date;
    }

    /**
     * outBoundDate_show is always written. The season display copy is written only while the
     * search type is 4.
     */
    private void syncOutboundDateShow(String date) {
        outBoundDate_show = date;
        if (isSeason(TPIndexHelper.getSearchType())) {
            outBoundDate_season_show = date;
        }
    }

    /**
     * The picker opens on the current outbound date rounded by getNearlyCalendar with step 5. The
     * allowed range runs from server time to server time plus the pre-sale period minus one day,
     * both rounded the same way.
     */
    private void alertSelectOutboundDialog() {
        boolean isUK = TPIndexHelper.isUK();
        int searchType = TPIndexHelper.getSearchType(indexModel);

        FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
        String curOutBoundDate = getSyncOutboundDate();
        TPSelectDateBundleModel tpSelectBundleModel = new TPSelectDateBundleModel(MyDateUtils.getCalendarByDateStr(getNearlyDate(curOutBoundDate,5)),"Outbound", isUK);
        tpSelectBundleModel.startDate = MyDateUtils.getNearlyCalendar(DateUtil.DateToCal(PubFun.getServerTime(), isUK),5);

        //预售期截止日期
        Calendar DateCal = DateUtil.DateToCal(PubFun.getServerTime(), isUK);
        // For example, a pre-sale period of 28 days puts the last selectable day 27 days after
        // today, so today is the first of the 28 days.
        DateCal.add(Calendar.DAY_OF_MONTH, TPCommonUtil.getPreSalePeriod() - 1);
        tpSelectBundleModel.endDate = MyDateUtils.getNearlyCalendar(DateCal,5);
        tpSelectBundleModel.setOutboundDate(curOutBoundDate);
        tpSelectBundleModel.setInboundDate(returningDate);


        // Season search picks only a month and day. Every other type also picks hours and minutes.
        tpSelectBundleModel.setMode(isSeason(searchType) ? TPDateTimePickerView.Mode.MD :
                TPDateTimePickerView.Mode.MDHHMM );

        TPDateTimeDialogFragment.Companion
                .newInstance(tpSelectBundleModel)
                .show(fragmentManager, "DateTime");   //show 弹窗

        // The listener is notified after the dialog is shown.
        if (null != onIndexClickListener){
            onIndexClickListener.onIndexClick(IndexAction.CLICK_OUTBOUND);
        }
    }

    /**
     * The return picker opens on returningDate rounded by getNearlyCalendar with step 5. Its end
     * date uses the same pre-sale rule as the outbound dialog, and it sets no picker mode.
     */
    private void alertSelectInboundDialog() {
        boolean isUK = TPIndexHelper.isUK();

        FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
        TPSelectDateBundleModel bundleModel = new TPSelectDateBundleModel(MyDateUtils.getCalendarByDateStr(getNearlyDate(returningDate, 5)), "Return", isUK);

        //同步最新出发时间数据
        String outboundDate = getSyncOutboundDate();

        Calendar calendarByDateStr = MyDateUtils.getCalendarByDateStr(outboundDate);
        calendarByDateStr.add(Calendar.MINUTE,5);  //比出发时间晚五分钟
        // The earliest return is the outbound date plus five minutes, passed through
        // getNearlyCalendar with step 5. For example, an outbound at 09:30 starts the range from
        // 09:35 after that step.
        bundleModel.startDate = MyDateUtils.getNearlyCalendar(calendarByDateStr,5);

        Calendar DateCal = DateUtil.DateToCal(PubFun.getServerTime(), isUK);
        DateCal.add(Calendar.DAY_OF_MONTH, TPCommonUtil.getPreSalePeriod() - 1);

        bundleModel.endDate = MyDateUtils.getNearlyCalendar(DateCal,5);

        //选取去程日期
        bundleModel.setOutboundDate(outboundDate);  //here get out bound
        bundleModel.setInboundDate(returningDate);
        TPDateTimeDialogFragment.Companion.newInstance(bundleModel)
                .show(fragmentManager, "DateTime");

        if (null != onIndexClickListener){
            onIndexClickListener.onIndexClick(IndexAction.CLICK_INBOUND);
        }

    }

    /**
     * Only IT mode uses the per-passenger card row. With cards it shows the list and hides the
     * title, and without cards it shows the title, both with 16dp padding. Every other mode hides
     * both and uses 19dp padding.
     */
    private void setPassengerCard() {
        if (TPIndexHelper.isIT()) {
            List<TPGarvoriaEntity> cardEntities = TPPassengerHelper.getAllCardList(TPIndexHelper.getPassengerList(indexModel));
            if (!CommonUtils.isEmptyOrNull(cardEntities)) {
                passengerCardRecyclerView.setVisibility(VISIBLE);
                euCardTitle.setVisibility(GONE);
                passengertLayout.setPadding(0, DisplayUtils.dp2px(context,16),0,DisplayUtils.dp2px(context,16));
                setPassengerCardRecyclerView(cardEntities);
            } else {
                passengerCardRecyclerView.setVisibility(GONE);
                euCardTitle.setVisibility(VISIBLE);
                passengertLayout.setPadding(0, DisplayUtils.dp2px(context,16),0,DisplayUtils.dp2px(context,16));
            }
        } else {
            passengerCardRecyclerView.setVisibility(GONE);
            euCardTitle.setVisibility(GONE);
            passengertLayout.setPadding(0, DisplayUtils.dp2px(context,19),0,DisplayUtils.dp2px(context,19));
        }
    }

    /**
     * The fixed label is only a placeholder, because updatePassengerText at the end replaces it
     * with the counts.
     */
    private void setPassengerView() {
        tvPassenger.setText(TPI18nUtil.getString(R.string.key_rc_listpagetitle));
        layoutPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment","passengerLayout");
                // The age tag is hidden and its timer cancelled before the passenger page opens.
                removePassengerSelectAgeTagCallbacks();
                TrainCRNRouter.gotoSelectPassengerPage(TPIndexHelper.getPassengerList());
                if (null != onIndexClickListener) {
                    onIndexClickListener.onIndexClick(IndexAction.CLICK_PASSENGER);
                }
                UbtCollectUtils.collectClick(v);
            }
        });
        updatePassengerText();
    }

    /**
     * The click sends the count from the most recent checkPassengerCount, together with the
     * railcards currently stored in indexModel.
     */
    private void setGarvoriaView() {

        if (garvoriaView == null || layoutGarvoria == null) return;

        layoutGarvoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("SearchFragment","passengerLayout");
                TrainCRNRouter.gotoSelectGarvoriaPage(choosePassengerCount,  
                        TPIndexHelper.getRailcards(indexModel));
                if (null != onIndexClickListener){
                    onIndexClickListener.onIndexClick(IndexAction.CLICK_REALCARD);
                }
                UbtCollectUtils.collectClick(v);
            }
        });
        updatePassengerText();
    }

    /**
     * The label depends on the sum of all five counts. An empty string from TPMultiSaveHelper
     * hides the tag, and any other string shows it with a fixed background and a 12 by 12 icon.
     */
    private void setMultiSaveTagView() {
        //默认乘客人数
        TPPassengerTypeModel model = getPassengerModel();
        int count = model.getAdult() + model.getChild() + model.getBaby() + model.getYouth() + model.getSenior();
        String str = TPMultiSaveHelper.getMultiSaveTagStr(count);
        if (CommonUtils.isEmptyOrNull(str)) {
            multiSaveTag.setVisibility(GONE);
        } else {
            multiSaveTag.setVisibility(VISIBLE);
            multiSaveTag.setBackgroundResource(R.drawable.drawable_bg_29267df7_4dp);
            multiSaveTagText.setText(str);
            multiSaveTagImage
                    .setSize(12, 12)
                    .loadImage("https://cdn.example/images/1os6k12000bkya7xfA767.webp");
        }
    }

    /**
     * The adapter is handed the cardList instance itself, so removing from cardList changes what
     * the adapter holds.
     */
    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);

        garvoriaList.setLayoutManager(manager);

        adapter = new TPSelectedGarvoriaAdapter(R.layout.item_selected_garvoria_layout, cardList);
        garvoriaList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnDeleteClickListener(new TPSelectedGarvoriaAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int viewType) {

                Map extraMap = new HashMap<>();
                extraMap.put("PageId", PageInfo.TP_UK_MAIN_PAGE);
                UKTraceBase.logTrace(TPTrace.Companion.getTP_TRACE_HOME_GARVORIA_CANCEL_CLICK(), extraMap);
                try {
                    String json = new Gson().toJson(cardList.get(viewType));
                    UbtUtil.sendDevTrace("TPMainSearchFragment_click","delete click params=" + json);
                } catch (Exception e) {
                }
                // Removal is by index, and an out-of-range position removes nothing. For example,
                // deleting position 1 from two cards leaves only the card at position 0.
                if(cardList.size() > viewType){
                    cardList.remove(viewType);
                }
                adapter.replaceData(cardList);
                // After a removal the railcards are saved and the row is redrawn. If cards remain
                // a new adapter is built, and if none remain the list is hidden and the prompt
                // returns.
                indexModel = TPIndexHelper.updateRailcards(indexModel,cardList);
                setSelectedGarvoriaView(cardList);

                if (null != onChangeDataListener){
                    // Reason 17 marks a deleted garvoria card.
                    onChangeDataListener.onChangeData(17);
                }

            }
        });
    }



    /**
     * The cards are shown in a horizontal row. Tapping any card opens the passenger page with the
     * passenger list from indexModel.
     */
    private void setPassengerCardRecyclerView(List<TPGarvoriaEntity> list) {

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);

        passengerCardRecyclerView.setLayoutManager(manager);

        TPPassengerCardAdapter passengerCardAdapter = new TPPassengerCardAdapter(R.layout.item_hometpcard_layout, list);
        passengerCardRecyclerView.setAdapter(passengerCardAdapter);
        passengerCardAdapter.notifyDataSetChanged();

        passengerCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TPPassengerModel> passengerModels = TPIndexHelper.getPassengerList(indexModel);
                TrainCRNRouter.gotoSelectPassengerPage(passengerModels);
            }
        });
    }

    /**
     * If state is still INIT, the date for the current type is refreshed first, with five minutes
     * added for CLICK_SEARCH. That date is then returned, but it is not saved to indexModel or
     * shown.
     */
    public String getOutboundDate(IndexAction indexAction) {
        getScheduleCurrentOutBoundDate(indexAction);
        return getSyncOutboundDate();
    }

    /**
     * In IT mode the list is derived from the passenger list. Otherwise the cardList field itself
     * is returned, not a copy.
     */
    public List<TrainPalGarvoRiaModel> getGarvoriaList() {
        return TPIndexHelper.isIT(indexModel) ? TPPassengerHelper.getGarvoriaList(TPIndexHelper.getPassengerList())
                : cardList;
    }

    /**
     * This returns the raw "yyyy-MM-dd HH:mm:ss" value, not the display form.
     */
    public String getReturningDate() {
        return returningDate;
    }


    //记录选中的折扣卡并刷新展示
    private void setSelectedGarvoriaView(List<TrainPalGarvoRiaModel> cardList) {
        // setSelectedGarvoria reads this.cardList, so the field has to be set first.
        this.cardList = cardList;
        setSelectedGarvoria();
    }



    //更新乘客相关数据
    private void updatePassenger(TPPassengerTypeModel obj) {
        updatePassenger(obj.getAdult(), obj.getChild(), obj.getSenior(), obj.getYouth(), obj.getBaby());
    }

    /**
     * UK mode writes only adult and child. Every other mode writes adult, youth, senior and baby,
     * and ignores the child count.
     */
    private void updatePassenger(int adultAmount, int childAmount, int seniorAmount, int youthAmount, int babyAmount) {
        if (TPIndexHelper.isUK()) {
            indexModel = TPIndexHelper.updateAdultCount(indexModel,adultAmount);
            indexModel = TPIndexHelper.updateChildCount(indexModel, childAmount);
        } else {
            indexModel = TPIndexHelper.updateAdultCount(indexModel,adultAmount);
            indexModel = TPIndexHelper.updateYouthCount(indexModel, youthAmount);
            indexModel = TPIndexHelper.updateSeniorCount(indexModel, seniorAmount);
            indexModel = TPIndexHelper.updateBabyCount(indexModel, babyAmount);
        }
    }


    /**
     * The label, the rcLine visibility, the count check, the card row and the multi-save tag are
     * all refreshed together. The count check can therefore show its alert on any refresh,
     * including a tab change.
     */
    private void updatePassengerText() {
        if (TPIndexHelper.isUK()) {
            TPPassengerTypeModel ukObj = getPassengerModel();
            setPassengerText(ukObj);
        } else {
            TPPassengerTypeModel euObj = setPassengerModel();
            setPassengerText(euObj);
        }
        // The line is hidden for EU and coach, and shown for every other type.
        if(TPIndexHelper.isEU() || TPIndexHelper.isCoach()){
            rcLine.setVisibility(GONE);
        }else{
            rcLine.setVisibility(VISIBLE);
        }
        checkPassengerCount();
        setPassengerCard();
        setMultiSaveTagView();
    }

    /**
     * The limit is 9 adults plus children for the UK and 5 across adult, youth, senior and baby
     * elsewhere. For example, 6 adults and 4 children give 10, which shows the alert. Counts are
     * only warned about and are not clamped. The result is also the count passed to the garvoria
     * page.
     */
    private void checkPassengerCount() {
        int maxCount = 5;
        if (TPIndexHelper.isUK()) {
            choosePassengerCount = TPIndexHelper.getAdultCount(indexModel) + TPIndexHelper.getChildCount(indexModel);
            maxCount = 9;
        }
        else{
            choosePassengerCount = TPIndexHelper.getAdultCount(indexModel) + TPIndexHelper.getYouthCount(indexModel)
                    + TPIndexHelper.getSeniorCount(indexModel) + TPIndexHelper.getBabyCount(indexModel);
        }
        if (choosePassengerCount > maxCount) {
            TPDialogHelper.showConfirmAlertDialog(activity,
                    TPI18nUtil.getString(R.string.key_rc_tip,maxCount));
        }
    }

    /**
     * Each call builds a new model from the current data, so changing the returned object leaves
     * no mark on this view.
     */
    public TPPassengerTypeModel getPassengerModel() {
        TPPassengerTypeModel obj = setPassengerModel();
        return obj;
    }

    /**
     * Counts are joined in the order adult, child, youth, senior, baby. Zero counts are skipped
     * and the trailing ", " is cut off, so two adults and one child give two plural labels joined
     * by ", ". With every count at zero the label is empty, and a null model leaves the text
     * unchanged.
     */
    private void setPassengerText(TPPassengerTypeModel model) {
        if (model == null) return;

        StringBuilder builder = new StringBuilder();
        if (model.getAdult() > 0) {
            builder.append(PluralsUnitUtils.getCountUnitV2(2, model.getAdult()));
            builder.append(", ");
        }

        if (model.getChild() > 0) {
            builder.append(PluralsUnitUtils.getCountUnitV2(3, model.getChild()));
            builder.append(", ");
        }

        if (model.getYouth() > 0) {
            builder.append(PluralsUnitUtils.getCountUnitV2(6, model.getYouth()));
            builder.append(", ");
        }
        if (model.getSenior() > 0) {
            builder.append(PluralsUnitUtils.getCountUnitV2(1, model.getSenior()));
            builder.append(", ");
        }

        if (model.getBaby() > 0) {
            builder.append(PluralsUnitUtils.getCountUnitV2(7, model.getBaby()));
            builder.append(", ");
        }

        String passString = builder.toString();
        if (passString.endsWith(", ")) {
            passString = passString.substring(0, passString.length() - 2);
        }
        tvPassenger.setText(passString);
    }

    //IT从乘客列表中取人数，其余从indexModel中取
    private TPPassengerTypeModel setPassengerModel() {
        int adult = 0;
        int child = 0;
        int senior = 0;
        int youth = 0;
        int baby = 0;
        if (TPIndexHelper.isIT(indexModel)) {
            List<TPPassengerModel> passengerModels = TPIndexHelper.getPassengerList(indexModel);

            adult = getPassengerModel(passengerModels,"Adult").getCount();
            youth = getPassengerModel(passengerModels,"Youth").getCount();
            senior = getPassengerModel(passengerModels,"Senior").getCount();

        }else{
            adult = TPIndexHelper.getAdultCount(indexModel);
            child = TPIndexHelper.getChildCount(indexModel);
            senior = TPIndexHelper.getSeniorCount(indexModel);
            youth = TPIndexHelper.getYouthCount(indexModel);
            baby = TPIndexHelper.getBabyCount(indexModel);
        }
        TPPassengerTypeModel obj = new TPPassengerTypeModel();
        obj.setAdult(adult).setChild(child).setSenior(senior).setYouth(youth).setBaby(baby);
        return obj;
    }


    /**
     * 设置年龄段选择的tag标签
     */
    private void setPassengerSelectAgeTag(){
        if (!TPIndexHelper.isEU_TRAIN() || LocalStoreUtils.getHasShowHomeAgeTip()){
            layout_selectAgeTag.setVisibility(GONE);
        }else {
            layout_selectAgeTag.setVisibility(View.VISIBLE);
            TPTrace.Companion.sendHomeBaseTrace("TPATThomePage_selectAge_exposure");
            Glide.with(context).load("https://cdn.example/images/1os6812000c5cb3sd189F.webp").into(iv_selectAgeTag);
            LocalStoreUtils.setHasShowHomeAgeTip(true);
            // runnable is kept so that a passenger click or detaching the view can cancel the
            // pending hide.
            runnable = () -> removePassengerSelectAgeTagCallbacks();
            handler.postDelayed(runnable, 10*1000);
        }
    }

    /**
     * This runs on three paths: the timeout, a passenger row click and detaching the view. It
     * cancels any pending hide, clears runnable and hides the tag if it is visible.
     */
    private void removePassengerSelectAgeTagCallbacks(){
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }

        if (layout_selectAgeTag != null && layout_selectAgeTag.getVisibility() == VISIBLE){
            layout_selectAgeTag.setVisibility(GONE);
        }
    }


    /**
     * Type 0 returns an empty list. Types 1 and 2 each map to a fixed card code, and at most one
     * matching row is queried from the garvoriaV2.db session. A row that is found becomes one card
     * with count 1, and no row leaves the list empty.
     */
    private List<TrainPalGarvoRiaModel> getCardList(int seasonType) {
        List<TrainPalGarvoRiaModel> list = new ArrayList<>();
        String cardCode = "";
        if (seasonType == 0) {
            return list;
        } else if (seasonType == 1) {
            cardCode = "TSU";
        } else if (seasonType == 2) {
            cardCode = "JCP";
        }

        List<TPGarvoriaEntity> cardEntities = PalApplication.getInstance().getDaoSession("garvoriaV2.db").getTPGarvoriaEntityDao()
                .queryBuilder()
                .where(TPGarvoriaEntityDao.Properties.CardCode.eq(cardCode)).limit(1).list();

        if (!CommonUtils.isEmptyOrNull(cardEntities) && cardEntities.size() >= 1) {
            TrainPalGarvoRiaModel obj = new TrainPalGarvoRiaModel();
            obj.setName(cardEntities.get(0).getCardName());
            obj.setCount(1);
            obj.setCode(cardEntities.get(0).getCardCode());
            list.add(obj);
        }
        return list;
    }

    /**
     * Each JSON object becomes a card with count 1. Cards whose business type starts with "gb" are
     * merged by code, and each repeat raises the count of the first one. For example, two gb
     * entries with code A and one entry with code B give A with count 2 and B with count 1.
     */
    private List<TrainPalGarvoRiaModel> getTrainCardList(String cardListString) {
        List<TrainPalGarvoRiaModel> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(cardListString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TrainPalGarvoRiaModel obj = new TrainPalGarvoRiaModel();
                obj.setName(jsonObject.optString("CardName"));
                obj.setCountryCode(jsonObject.optString("CountryCode"));
                obj.setCode(jsonObject.optString("CardCode"));
                obj.setBusinessType(jsonObject.optString("BusinessType"));
                boolean isAddToList = true;
                //GB的同类卡合并计数
                if (obj.getBusinessType().startsWith("gb")) {
                    for (TrainPalGarvoRiaModel model : list) {
                        if (model.getCode().equals(obj.getCode())) {
                            int count = model.getCount();
                            model.setCount(count + 1);
                            isAddToList = false;
                            break;
                        }
                    }
                }
                if (isAddToList){
                    obj.setCount(1);
                    list.add(obj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * This is true while the outbound date is still the "leave now" default and no date has been
     * chosen.
     */
    public boolean isOutBoundNow() {
        return state == STATE_OUTBOUND_INIT;
    }


    /**
     * Both event buses and the pending age-tag hide are released here, so none of their callbacks
     * reach this view afterwards.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        CtripEventCenter.getInstance().unregister(this, "kEventSelectPassengerFinish");
        CtripEventCenter.getInstance().unregister(this, "kEventSelectGarvoriaFinish");
        removePassengerSelectAgeTagCallbacks();
    }


    /**
     * The listener gets an IndexAction for tab changes, both date rows, the passenger and garvoria
     * rows, and search.
     */
    public interface OnIndexClickListener {
        void onIndexClick(IndexAction action);
    }

    /**
     * Reason codes sent are 9, 10 and 11 from the tabs, 13 after an outbound date, 14 after a
     * return date, 15 after passenger selection, 16 after garvoria selection and 17 after a
     * garvoria delete; 12, the season tab, is never sent.
     */
    public interface OnChangeDataListener{
        void onChangeData(int reason);
    }

    /**
     * Only one listener of each kind is kept, and setting a new one replaces the old.
     */
    public void setOnIndexClickListener(OnIndexClickListener onIndexClickListener) {
        this.onIndexClickListener = onIndexClickListener;
    }

    public void setOnOnChangeDataListenerListener(OnChangeDataListener onChangeDataListener){
        this.onChangeDataListener = onChangeDataListener;
    }



    //外部更新出发/返程时间

    public void updateOutboundDate(String outDateSearch) {
        if(PubFun.emptyOrNull(outDateSearch)){
            return;
        }

        String outDate  = outDateSearch;
        state = STATE_OUTBOUND_SELECTED;
        syncOutboundDate(outDate);
        // state is already SELECTED at this point, so the display text is the formatted date
        // rather than "leave now".
        syncOutboundDateShow(getShowOutboundMessage());

        outDateText.setText(getSyncOutboundDateShow());

        String outDate_sync = getSyncOutboundDate();  //录入最新的数据做一下保存，返程留用

        if(state_return == STATE_RETURN_INIT){
            //返程未选择时，默认出发时间 +8h
            returningDate = getDelayedDateByHour(outDate_sync,8);
        }
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
        inDateText.setText(returningDate_show);

        //更新原生数据
        TPIndexHelper.updateOutboundDate(indexModel,outDate_sync);
        TPIndexHelper.updateInboundDate(indexModel,returningDate);

        if (null != onChangeDataListener) {
            onChangeDataListener.onChangeData(13);
        }
    }

    /**
     * An empty value is ignored. Otherwise the return date is marked as chosen, so later outbound
     * changes no longer move it. It is then shown, saved to indexModel, and reported with reason
     * 14.
     */
    public void updateInboundDate(String inboundDateSearch) {
        if(PubFun.emptyOrNull(inboundDateSearch)){
            return;
        }

        String inDate = inboundDateSearch;
        state_return = STATE_RETURN_SELECTED;
        returningDate = inDate;
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);

        inDateText.setText(returningDate_show);

        //数据更新
        TPIndexHelper.updateInboundDate(indexModel,returningDate);

        if (null != onChangeDataListener) {
            onChangeDataListener.onChangeData(14);
        }

    }

}
