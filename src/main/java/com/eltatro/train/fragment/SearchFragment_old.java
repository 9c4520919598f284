/*
 * Drives a train search form: departure and arrival stations, trip type (0 single, 1 return, 2
 * open return), outbound and return dates, passenger counts, railcards and an optional via or
 * avoid station. initHistory restores earlier choices from preferences, and each tapped field
 * opens a picker activity under its own request code. onActivityResult applies and persists the
 * picked value. Pressing search runs setRequestParams, which checks everything in order and then
 * hands a TrainPalSearchListRequestModel to TrainListActivity. A notice bar and an image banner
 * are filled from TrainService, with the banner list cached through LocalStoreUtils so it can be
 * drawn before the reply arrives.
 */
package com.eltatro.train.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainListActivity;
import com.eltatro.train.activity.TrainRailcardsActivity;
import com.eltatro.train.activity.TrainSelectCalendarActivity;
import com.eltatro.train.activity.TrainSelectPassengerActivity;
import com.eltatro.train.activity.TrainSelectReturnCalendarActivity;
import com.eltatro.train.activity.TrainStationActivity;
import com.eltatro.train.activity.TrainStationViaOrAviodActivity;
import com.eltatro.train.activity.TrainWebViewActivity;
import com.eltatro.train.adapter.GarvoriaSelectedAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.SelectFragmentListener;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.model.business.TrainBannerModel;
import com.eltatro.train.model.business.TrainBannerRequestModel;
import com.eltatro.train.model.business.TrainBannerResponseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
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
import com.eltatro.base.view.textview.AutoScrollTextView;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class SearchFragment_old extends BaseFragment implements OnClickListener, SelectFragmentListener {
    /**
     * Date-pick states. state moves from INIT to SELECTED only through request 500, and
     * state_return does the same through request 600. While state is INIT, search ignores
     * outBoundDate and departs at now plus five minutes. While state_return is INIT, picking an
     * outbound date also moves the return date.
     */
    private static final int STATE_OUTBOUND_INIT = 0;
    private static final int STATE_OUTBOUND_SELECTED = 1;
    private static final int STATE_RETURN_INIT = 2;
    private static final int STATE_RETURN_SELECTED = 3;
    private TextView mTvFromText;
    private TextView mTvToText;
    private TextView fromAnimationTxv;
    private TextView toAnimationTxv;
    private ImageView mIvSwitch;
    private RelativeLayout mRlOutBoundLayout;
    private RelativeLayout mRlReturningLayout;
    private RelativeLayout mRlPassengerLayout;
    private RelativeLayout mRlRailcardsLayout;
    private TextView mTvVia;
    //删除via的按钮
    private RelativeLayout mIvViaDelete;
    private Button mBtnSearch;
    //出发日期显示在输入框内
    private TextView mTvOutBoundText;
    //返回日期显示在输入框内
    private TextView mTvReturningText;
    //当前页面显示的乘客的个数
    private TextView mTvPassengerText;
    //已经拥有的铁路卡
    private TextView mTvRailcardsText;
    /*
     * 已拥有的铁路卡显示的区域
     * */
    private NoScrollListView mShowCardListView;


    //垂直滑动整个条件页面
    private ObservableScrollView scrollView;
    private TextView outboundText;
    private TextView mTvSingle;
    private TextView mTvReturn;
    private TextView mTvOpenReturn;
    //获取通知的
    private RelativeLayout mRlNoticeDelete;
    private RelativeLayout mRlNotice;
    private AutoScrollTextView autoScrollTextView;
    /**
     * 悬浮调试按钮
     */
    private FloatingActionButton fab;
    private Banner banner;
    private IndicatorView indicatorView;
    private Gson gson;
    private int typeCount;
    /**
     * 用于设置默认的成人和小孩乘客的个数
     */
    private int adultAmount = 1;
    /**
     * Together with adultAmount, restored in initHistory and replaced by request 100. Their sum is
     * the most railcards the user may hold.
     */
    private int childAmount = 0;
    /**
     * 记录用户选择的所有铁路卡
     */
    private List<TrainPalGarvoRiaModel> cardlist = new ArrayList<>();
    private List<String> temp_cardlist = new ArrayList<String>();
    /**
     * 展示已拥有的铁路卡
     */
    private GarvoriaSelectedAdapter adapter;
    /**
     * 出发日期数据
     */
    private String outBoundDate;
    //用于展示的日期格式的样式
    private String outBoundDate_show;
    //单程：0or往返：1，开口返回：2
    private int single_or_return = 0;
    /**
     * Outbound calendar. initDate seeds it and request 500 replaces it. getStandarOutBoundDate
     * formats it into outBoundDate before the outbound picker opens.
     */
    private Calendar cal = null;
    /**
     * Return calendar. initReturnDate seeds it, request 500 moves it while no return date has been
     * picked, and request 600 replaces it. getStandarReturnDate formats it into returningDate.
     */
    private Calendar cal_return = null;
    /**
     * 返回时间数据
     */
    private String returningDate;
    //返回时间展示用的样式
    private String returningDate_show;
    /**
     * 日期格式
     */
    private DateFormat dateFormat = null;
    //出发地的站点数据
    private TrainPalStationModel stationModel_from;
    //目的地的站点数据
    private TrainPalStationModel stationModel_to;
    //存储历史站点的数据：出发地站点
    private TrainPalStationModel historyFromStationModel;
    //存储历史站点的数据：目的地站点
    private TrainPalStationModel historyToStationModel;
    //换乘点（Via/Avoid）的站点数据
    private TrainPalStationModel stationModel_transfer;
    /**
     * At most one of ViaCRS and AvoidCRS is non-null: result 1100 sets the via and clears the
     * avoid, 1200 does the reverse, and via_delete clears both. Both are sent as request codes.
     */
    private String ViaCRS = null;
    private String AvoidCRS = null;
    private List<ImageView> imageviews = new ArrayList<>();
    //出发日期的选择状态
    private int state = STATE_OUTBOUND_INIT;
    //返回日期的选择状态
    private int state_return = STATE_RETURN_INIT;

    /**
     * Built by setRequestParams right before setBundle reads it into the list activity's bundle.
     */
    private TrainPalSearchListRequestModel resquestModel;
    private ImageView iv_cup;
    private ImageView iv_cup_bg;
    /**
     * run executes on the Timer's background thread, so the cup shake is handed to the UI thread
     * through runOnUiThread. The fragment must still be attached when it fires, because
     * getActivity() is dereferenced.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shake();
                }
            });
        }
    };

    /**
     * Must run after initView, because it writes to mTvOutBoundText.
     */
    private void initDate() {
        dateFormat = DateFormat.getDateInstance();
        // Clone, so later edits to cal leave the calendar returned by MyDateUtils untouched.
        cal = (Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone();
        mTvOutBoundText.setText(dateFormat.format(new Date()));
        // Taken from the current local time, not from cal. It is only a placeholder: search
        // recomputes it while state is INIT, and the outbound click overwrites it from cal.
        outBoundDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        //展示出来的日期为now
        mTvOutBoundText.setText("Today, Now");
    }

    private void getStandarOutBoundDate() {
        // Format style 2 is the same one every date string here uses, and setRequestParams parses
        // it back with DateUtil.
        outBoundDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 2);
    }

    private void getStandarReturnDate() {
        returningDate = DateUtil.getCalendarStrBySimpleDateFormat(cal_return, 2);
    }

    /**
     * Default return is tomorrow at 07:00:00 device-local time. For example, a launch at 22:15 on
     * a Monday gives Tuesday 07:00.
     */
    private void initReturnDate() {
        dateFormat = DateFormat.getDateInstance();
        // A local variable that hides the field cal, so the outbound calendar is not changed here.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 7);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal_return = (Calendar) cal.clone();
        getStandarReturnDate();
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
        //根据选择的返回页面来确定是开口返回还是什么，因为可以返回页面返回
        setReturnLayout(single_or_return);
    }

    /**
     * 根据往返或开口返回设置返回日期栏的显示和点击
     */
    private void setReturnLayout(int singleOrReturn) {
        // Mode 1 shows the formatted return date and makes the row open the return calendar. Mode
        // 2 shows a grey "Open Return" label and turns clicks off. Mode 0 changes nothing, since
        // callers hide the row for a single trip.
        if (singleOrReturn == 1) {
            returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
            mTvReturningText.setText(returningDate_show);
            mTvReturningText.setTextColor(getResources().getColor(R.color.color_black));
            // Re-attached because mode 2 removes the listener, and switching back from open return
            // to return has to make the row tappable again.
            mRlReturningLayout.setOnClickListener(this);
            mRlReturningLayout.setClickable(true);
        } else if (singleOrReturn == 2) {
            mTvReturningText.setText("Open Return");
            mTvReturningText.setTextColor(getResources().getColor(R.color.color_gray));
            mRlReturningLayout.setOnClickListener(null);
            mRlReturningLayout.setClickable(false);
        }
    }

    @Override
    protected int initXML() {
        return R.layout.fragment_index;
    }

    /**
     * Unchecked generic lookup in mView. The target type is inferred from the assignment, so a
     * mismatched view type fails with ClassCastException at the assignment, not here.
     */
    public <T> T $(int id) {
        return (T) mView.findViewById(id);
    }

    @Override
    protected void init() {
        ServiceInfoUtil.pushPageInfo("SearchFragment");
        // This Gson instance parses history and the cached banners and serialises stations and
        // cards for preferences, so it must exist before initView runs.
        gson = new Gson();
    }

    @Override
    protected void initView() {
        mTvSingle = $(R.id.tv_single);
        mTvReturn = $(R.id.tv_return);
        mTvOpenReturn = $(R.id.tv_openreturn);
        mTvFromText = $(R.id.fromText);
        mTvToText = $(R.id.toText);
        fromAnimationTxv = $(R.id._fromText);
        toAnimationTxv = $(R.id._toText);
        mIvSwitch = $(R.id.switchButton);
        mRlOutBoundLayout = $(R.id.outBoundLayout);
        mRlReturningLayout = $(R.id.returningLayout);
        mRlPassengerLayout = $(R.id.passengerLayout);
        mRlRailcardsLayout = $(R.id.railcardsLayout);
        mTvVia = $(R.id.tv_via);
        mIvViaDelete = $(R.id.via_delete);
        mBtnSearch = $(R.id.searchButton);
        mTvOutBoundText = $(R.id.outBoundRightText);
        mTvReturningText = $(R.id.returningRightText);
        mTvPassengerText = $(R.id.passengerText);
        mTvRailcardsText = $(R.id.railcardsText);
        mShowCardListView = $(R.id.layout_show_card);
        scrollView = $(R.id.scrollView);
        outboundText = $(R.id.outboundText);
        fab = $(R.id.fab);
        autoScrollTextView = $(R.id.tv_notice);
        mRlNotice = $(R.id.rl_notice);
        mRlNoticeDelete = $(R.id.rl_notice_delete);
        iv_cup = $(R.id.iv_cup);
        iv_cup_bg = $(R.id.iv_cup_bg);
        banner = $(R.id.banner);
        indicatorView = $(R.id.indicatorView);
        //初始化是否隐藏或者显示FAB
        setDebugInfo();
        //为界面默认值设置初始化数据（可以是通过缓存来实现的默认值）
        initHistory();
        // Runs after initHistory and before the banner calls.
        initPop();
        //获取通知信息内容
        initNotice();
        // The response callback calls initBanner again with fresh data. The direct initBanner call
        // below draws whatever list is already cached, so the banner is not empty while waiting.
        getBanners();
        initBanner();
    }

    /**
     * On success with data the banner cache becomes the list as JSON, or an empty string when the
     * list is empty. A null bean or null data also clears it. Failure leaves the cache and the
     * shown banner as they were.
     */
    private void getBanners() {
        TrainService mService = TrainService.getInstance();
        TrainBannerRequestModel requestModel = new TrainBannerRequestModel();
        mService.requestBanner(mContext, "api/v1/Init/Banners", requestModel, new PalCallBack<TrainBannerResponseModel>() {
            @Override
            public void onSuccess(String message, TrainBannerResponseModel bean) {
                // Stays false when bean or its data is null, so the check below clears the cache
                // in that case too.
                boolean newsExits = false;
                if (null != bean && null != bean.getData()) {
                    List<TrainBannerModel> newsList = bean.getData().getBanners();
                    if (!CommonUtils.isEmptyOrNull(newsList)) {
                        newsExits = true;
                        String bannerListJson = new Gson().toJson(newsList);
                        LocalStoreUtils.setBannerListJson(bannerListJson);
                    } else {
                        newsExits = false;
                        LocalStoreUtils.setBannerListJson("");
                    }
                }
                if (!newsExits) {
                    LocalStoreUtils.setBannerListJson("");
                }
                // Rebuilds the banner from the cache just written, so what is shown always matches
                // what is stored.
                initBanner();
            }

            @Override
            public void onFail(int faultCode, String message) {

            }
        });
    }

    /**
     * Builds the banner from the cached JSON. Each model gives one image URL, and the same list
     * answers clicks by position. With no cache it makes one placeholder model with an empty URL,
     * so there is one page and one indicator. For example, a cache of three models gives three
     * pages and three indicator dots, and tapping the second page calls clickBanner with model 1
     * and logs "2".
     */
    private void initBanner() {
        //        创建图片地址的集合
        List<String> bannerUrls = new ArrayList<String>();
        List<TrainBannerModel> bannerModels = new ArrayList<>();
        String bannerJson = LocalStoreUtils.getBannerListJson();
        if (!CommonUtils.isEmptyOrNull(bannerJson)) {
            // TypeToken keeps the generic element type, so Gson returns TrainBannerModel items,
            // not maps.
            bannerModels = gson.fromJson(bannerJson, new TypeToken<List<TrainBannerModel>>() {}
                    .getType());
            if (!CommonUtils.isEmptyOrNull(bannerModels)) {
                for (int i = 0; i < bannerModels.size(); i++) {
                    TrainBannerModel item = bannerModels.get(i);
                    bannerUrls.add(item.getImageUrl());
                }
            }
        } else {
            TrainBannerModel bannerModel = new TrainBannerModel();
            bannerModels.add(bannerModel);
            bannerUrls.add("");
        }
        // The indicator count equals the page count. A cached JSON that parses to an empty list
        // gives zero of both.
        setIndicator(bannerUrls.size());
        //        设置banner样式
        //        设置图片加载器
        BannerImageLoader imageLoader = new BannerImageLoader(mContext, "").setBannerRound(true);
        banner.setAdapter(imageLoader);
        //        设置图片集合
        banner.setDatas(bannerUrls);
        //        设置banner动画效果
        banner.setPageTransformer(new DepthPageTransformer());
        //        設置自動輪播
        banner.isAutoLoop(true);
        //        設置輪播時間
        banner.setLoopTime(5000);
        banner.start();
        // Keeps the indicator dot in step with the page shown.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.setIndicatorSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Final copy so the anonymous click listener can capture the models that line up with
        // bannerUrls by index.
        final List<TrainBannerModel> clickModels = bannerModels;
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Logs the position as one-based.
                ServiceInfoUtil.pushActionControl("SearchFragment", "Banner", "" + (position + 1));
                TrainBannerModel bannerModel = clickModels.get(position);
                clickBanner(bannerModel);
            }
        });
    }

    /**
     * 设置点击Banner时的跳转
     */
    private void clickBanner(TrainBannerModel bannerModel) {
        // A model with an empty or null banner URL does nothing on tap. This covers the
        // placeholder unless its model supplies a URL.
        String url = bannerModel.getBannerUrl();
        if (!CommonUtils.isEmptyOrNull(url)) {
            ActivityPalHelper.showJsNativeActivity(getActivity(), url, null, null, null);
        }
    }

    private void setIndicator(int size) {
        // The dot count is set before create, which builds the dots.
        indicatorView.setIndicators(size);
        indicatorView.create();
    }

    @Override
    public void onStart() {
        // Banner looping follows fragment visibility: it starts in onStart and stops in onStop.
        super.onStart();
        //开始轮播
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels timer when the fragment is destroyed.
        stop();
    }

    /**
     * 发布时请设置为 gone
     */
    private void setDebugInfo() {
        fab.setVisibility(View.GONE);
    }

    private void stop() {
        // A cancelled java.util.Timer cannot schedule tasks again, so this is final for the
        // instance.
        timer.cancel();
    }

    /**
     * 生成一个计时器
     */
    Timer timer = new Timer();

    private void shake() {
        // setFillAfter keeps the cup at the animation's last frame instead of snapping back.
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake_cup); //加载动画资源文件
        shake.setFillAfter(true);
        iv_cup.startAnimation(shake); //给组件播放动画效果
    }

    /**
     * Shows a one-time tip when the device is outside UK time. Both the short zone name must
     * differ from "GMT+00:00" and the zone id must differ from "Europe/London". For example,
     * "America/New_York" passes both checks and shows the dialog, while "Europe/London" does not.
     * The preference is cleared before the dialog shows, so it never appears again. A device in UK
     * time leaves the flag true, so the check repeats on later launches.
     */
    private void initPop() {
        TimeZone tz = TimeZone.getDefault();
        String TimeZoneId = tz.getID();
        String displayName = tz.getDisplayName(false, TimeZone.SHORT);
        boolean is_show_times = PreferencesUtils.getBoolean(getActivity(), "show_index_popwindow_count", true);
        if (is_show_times) {
            if (!"GMT+00:00".equalsIgnoreCase(displayName) && !"Europe/London".equalsIgnoreCase(TimeZoneId)) {
                PreferencesUtils.putBoolean(getActivity(), "show_index_popwindow_count", false);
                final CustomerDialog dialog = new CustomerDialog(getActivity());
                dialog.AlertPositiveDialog_Text(0, "Tips",
                        "Your device time is not in the UK time zone. The time of all the search results is the" +
                                " London time (GMT).", new View
                                .OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Uses the same preference key as initPop, so whichever shows first stops the other. The popup
     * is posted 100 ms later and anchored to outboundText, and the flag is cleared only once it
     * has been shown.
     */
    private void initPopWindow() {
        boolean mBool = PreferencesUtils.getBoolean(getActivity(), "show_index_popwindow_count", true);
        if (mBool) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow(outboundText);
                    PreferencesUtils.putBoolean(getActivity(), "show_index_popwindow_count", false);
                }
            }, 100);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     */
    private Handler mHandler = new Handler();
    private PopupWindow popupWindow;

    /**
     * A reply with data is passed to setNoticeData. A null reply, missing data or failure hides
     * the notice bar.
     */
    private void initNotice() {
        TrainNoticeRequestDataModel dataModel = new TrainNoticeRequestDataModel();
        TrainNoticeRequestModel model = new TrainNoticeRequestModel();
        model.setData(dataModel);
        TrainService mService = TrainService.getInstance();
        mService.requestNotice(mContext, "api/v1/Message/Notice", model, new PalCallBack<TrainNoticeResponseModel>
                () {
            @Override
            public void onSuccess(String message, TrainNoticeResponseModel bean) {
                if (bean != null && bean.getData() != null) {
                    setNoticeData(bean);
                } else {
                    mRlNotice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int faultCode, String message) {
                mRlNotice.setVisibility(View.GONE);
            }
        });
    }

    private void setNoticeData(TrainNoticeResponseModel bean) {
        TrainNoticeResponseDataModel dataModel = bean.getData();
        // Final so the click listener below can capture it.
        final String noticeUrl = dataModel.getNoticeUrl();
        String notice = dataModel.getContent() + "       ";
        boolean isVisible = dataModel.isVisible();
        // The server's visible flag decides the bar. If false, it is hidden even when content
        // exists.
        if (!isVisible) {
            mRlNotice.setVisibility(View.GONE);
        } else {
            // Expands the bar to the common_35 dimension before the text starts scrolling.
            ViewAnimationUtils.expand(mRlNotice, (int) getResources().getDimension(R.dimen.common_35));
            autoScrollTextView.setText(notice);
            autoScrollTextView.startScroll();
            // Collapsing only hides the bar for this view. Nothing is stored, so the notice
            // returns on the next load.
            mRlNoticeDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewAnimationUtils.collapse(mRlNotice);
                }
            });
            autoScrollTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewBundleModel webViewBundleModel = new WebViewBundleModel();
                    webViewBundleModel.setUrl(noticeUrl);
                    webViewBundleModel.setTitle("Announcement");
                    Bundle bundle = new Bundle();
                    // The web view activity reads the model under the key "WebViewBundleModel".
                    bundle.putSerializable("WebViewBundleModel", webViewBundleModel);
                    openActivity(TrainWebViewActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Restores the form from preferences: passenger counts, trip type, both stations and the
     * railcard list. Missing station JSON falls back to fixed official ids from TrainDBUtil. The
     * "1 Adult" text is a default that setPassengerDataToView replaces straight away with the
     * stored counts.
     */
    private void initHistory() {
        mTvPassengerText.setText("1 Adult");
        if (cardlist.size() == 0) {
            mTvRailcardsText.setText("Add railcards");
        }
        // 得到保存的数据
        String fromJson = PreferencesUtils.getString(getActivity(), "fromStationJson", null);
        String toJson = PreferencesUtils.getString(getActivity(), "toStationJson", null);
        String cardJson = PreferencesUtils.getString(getActivity(), "cardListJson", null);
        adultAmount = PreferencesUtils.getInt(getActivity(), "requestAdultCount", 1);
        childAmount = PreferencesUtils.getInt(getActivity(), "requestChildCount", 0);
        setPassengerDataToView(adultAmount, childAmount);
        single_or_return = PreferencesUtils.getInt(getActivity(), "requestSingleOrReturn", 0);
        // Mode 0 hides the return row. Modes 1 and 2 show it, and only mode 2 applies its label
        // here; the mode 1 date text comes from initReturnDate.
        if (single_or_return == 0) {
            mRlReturningLayout.setVisibility(View.GONE);
            setTab(true, false, false);
        } else if (single_or_return == 1) {
            mRlReturningLayout.setVisibility(View.VISIBLE);
            setTab(false, true, false);
        } else if (single_or_return == 2) {
            mRlReturningLayout.setVisibility(View.VISIBLE);
            setReturnLayout(single_or_return);
            setTab(false, false, true);
        }
        if (!StringUtil.emptyOrNull(fromJson)) {
            historyFromStationModel = gson.fromJson(fromJson, TrainPalStationModel.class);
            // History and current station share the same object until a new pick or a swap
            // replaces the current one.
            stationModel_from = historyFromStationModel;
            mTvFromText.setText(stationModel_from.getEname());
        } else {
            //默认给一个值：伦敦国王十字站的缩写
            historyFromStationModel = TrainDBUtil.getStationModelByOfficialId("KGX");
            stationModel_from = historyFromStationModel;
            mTvFromText.setText(stationModel_from.getEname());
        }
        if (!StringUtil.emptyOrNull(toJson)) {
            historyToStationModel = gson.fromJson(toJson, TrainPalStationModel.class);
            stationModel_to = historyToStationModel;
            mTvToText.setText(stationModel_to.getEname());
        } else {
            //默认给一个值：MAN的曼彻斯特皮卡迪利站的缩写
            historyToStationModel = TrainDBUtil.getStationModelByOfficialId("MAN");
            stationModel_to = historyToStationModel;
            mTvToText.setText(stationModel_to.getEname());
        }
        // Without stored cards, cardlist stays empty and the railcard field keeps "Add railcards".
        if (!StringUtil.emptyOrNull(cardJson)) {
            historyCardlist = gson.fromJson(cardJson, new TypeToken<List<TrainPalGarvoRiaModel>>() {
            }.getType());
            // cardlist and historyCardlist now point to the same list, so later card edits change
            // both.
            cardlist = historyCardlist;
            showListView();
        }
    }

    private List<TrainPalGarvoRiaModel> historyCardlist;

    @Override
    protected void initData() {
        //初始化出发日期
        initDate();
        //初始化返回日期
        initReturnDate();
    }

    @Override
    protected void initListener() {
        mTvFromText.setOnClickListener(this);
        mTvToText.setOnClickListener(this);
        mTvSingle.setOnClickListener(this);
        mTvReturn.setOnClickListener(this);
        mTvOpenReturn.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mRlOutBoundLayout.setOnClickListener(this);
        mRlReturningLayout.setOnClickListener(this);
        mRlPassengerLayout.setOnClickListener(this);
        mRlRailcardsLayout.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mTvVia.setOnClickListener(this);
        mIvViaDelete.setOnClickListener(this);
        fab.setOnClickListener(this);
        iv_cup.setOnClickListener(this);
        iv_cup_bg.setOnClickListener(this);
        // Any scroll closes the first-run popup, which is anchored to a screen position and would
        // otherwise stay behind while the content moves.
        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                disMissPopupWindow();
            }
        });
    }

    private void start() {
    }

    /**
     * 设置不同的类型选择站带的不同数值
     */
    private void setTab(boolean b1, boolean b2, boolean b3) {
        mTvSingle.setBackgroundResource(b1 ? R.drawable.shape_tab_left_normal : R.drawable
                .shape_tab_left_stroke);
        mTvReturn.setBackgroundResource(b2 ? R.drawable.shape_tab_mid_select : R.drawable
                .shape_tab_mid_normal);
        mTvOpenReturn.setBackgroundResource(b3 ? R.drawable.shape_tab_right_select : R
                .drawable.shape_tab_right_normal);
        mTvSingle.setTextColor(getResources().getColor(b1 ? R.color.color_white : R.color
                .color_button_blue));
        mTvReturn.setTextColor(getResources().getColor(b2 ? R.color.color_white : R.color
                .color_button_blue));
        mTvOpenReturn.setTextColor(getResources().getColor(b3 ? R.color.color_white : R
                .color.color_button_blue));
    }

    /**
     * 控制页面上点击的控制开关
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_single:
                ServiceInfoUtil.pushActionControl("SearchFragment", "singTab");
                setTab(true, false, false);
                single_or_return = 0;
                // Collapses only a visible row, so switching from single to single again does not
                // animate a row that is already hidden.
                if (mRlReturningLayout.getVisibility() == View.VISIBLE) {
                    ViewAnimationUtils.collapse(mRlReturningLayout);
                }
                //单程：0 往返：1 开口返回：2
                PreferencesUtils.putInt(getActivity(), "requestSingleOrReturn", single_or_return);
                break;
            case R.id.tv_return://往返：1
                ServiceInfoUtil.pushActionControl("SearchFragment", "returnTab");
                setTab(false, true, false);
                single_or_return = 1;
                // Expands only a hidden row. Switching between return and open return keeps it
                // open and only changes its content through setReturnLayout.
                if (mRlReturningLayout.getVisibility() == View.GONE) {
                    ViewAnimationUtils.expand(mRlReturningLayout, (int) getResources().getDimension(R.dimen.common_50));
                }
                //根据选择的返回页面来确定是开口返回还是什么，因为可以返回页面返回
                setReturnLayout(single_or_return);
                PreferencesUtils.putInt(getActivity(), "requestSingleOrReturn", single_or_return);
                break;
            case R.id.tv_openreturn:
                ServiceInfoUtil.pushActionControl("SearchFragment", "openReturnTab");
                setTab(false, false, true);
                single_or_return = 2;
                if (mRlReturningLayout.getVisibility() == View.GONE) {
                    ViewAnimationUtils.expand(mRlReturningLayout, (int) getResources().getDimension(R.dimen.common_50));
                }
                //根据选择的返回页面来确定是开口返回还是什么，因为可以返回页面返回
                setReturnLayout(single_or_return);
                PreferencesUtils.putInt(getActivity(), "requestSingleOrReturn", single_or_return);
                break;
            case R.id.fromText:
                //点击出发地输入框跳转到站点选择页面
                ServiceInfoUtil.pushActionControl("SearchFragment", "fromText");
                // The from and to fields open the same station picker; only the request code tells
                // onActivityResult which field to fill.
                Intent mIntentFrom = new Intent(getActivity(), TrainStationActivity.class);
                startActivityForResult(mIntentFrom, 300);
                break;
            case R.id.toText:
                //点击目的地输入框跳转到站点选择页面
                ServiceInfoUtil.pushActionControl("SearchFragment", "toText");
                Intent mIntentTo = new Intent(getActivity(), TrainStationActivity.class);
                startActivityForResult(mIntentTo, 400);
                break;
            case R.id.outBoundLayout:
                ServiceInfoUtil.pushActionControl("SearchFragment", "outBoundLayout");
                Intent mIntentOutDate = new Intent(getActivity(), TrainSelectCalendarActivity.class);
                String outBoundDateStr = mTvOutBoundText.getText().toString();
                // True only until an outbound date is picked, because request 500 replaces the
                // "Today, Now" text with a formatted date.
                boolean isTodayNow = outBoundDateStr.equalsIgnoreCase("Today, Now");
                //放the Depart date文本框
                mIntentOutDate.putExtra("isTodayNow", isTodayNow);
                mIntentOutDate.putExtra("single_or_return", single_or_return);
                // Refreshes outBoundDate from cal so the picker gets the calendar value, not
                // initDate's placeholder.
                getStandarOutBoundDate();
                mIntentOutDate.putExtra("out_date", outBoundDate);
                // Only return mode passes a real return date; single and open return send "0".
                String returnDate = single_or_return == 1 ? returningDate : "0";
                mIntentOutDate.putExtra("return_date", returnDate);
                startActivityForResult(mIntentOutDate, 500);
                break;
            case R.id.returningLayout://选择返回的时间
                ServiceInfoUtil.pushActionControl("SearchFragment", "returningLayout");
                Intent mIntentReturnDate = new Intent(getActivity(), TrainSelectReturnCalendarActivity.class);
                //标明来自Search页
                mIntentReturnDate.putExtra("flag", 9);
                //单程：0 往返：1 开口返回：2
                mIntentReturnDate.putExtra("single_or_return", single_or_return);
                // Refreshes returningDate from cal_return before it is sent.
                getStandarReturnDate();
                mIntentReturnDate.putExtra("out_date", outBoundDate);
                mIntentReturnDate.putExtra("return_date", returningDate);
                startActivityForResult(mIntentReturnDate, 600);
                break;
            case R.id.passengerLayout:
                ServiceInfoUtil.pushActionControl("SearchFragment", "passengerLayout");
                Intent mIntentPassengerDetail = new Intent(getActivity(), TrainSelectPassengerActivity.class);
                //设置默认的大小人人数
                mIntentPassengerDetail.putExtra("adultAmount", adultAmount);
                mIntentPassengerDetail.putExtra("childAmount", childAmount);
                startActivityForResult(mIntentPassengerDetail, 100);
                break;
            case R.id.railcardsLayout:
                //判断卡的总数是否超过乘客的总数
                if (!checkCardCount()) {
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "railcardsLayout");
                Intent intent = new Intent(getActivity(), TrainRailcardsActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.searchButton:
                //点击查询按钮，跳转到Train_listactivity
                ServiceInfoUtil.pushActionControl("SearchFragment", "searchButton");
                // setRequestParams either stops at the first failed check or ends by launching the
                // result list.
                setRequestParams();
                break;
            case R.id.switchButton:
                ServiceInfoUtil.pushActionControl("SearchFragment", "switchButton");
                changeStation();
                break;
            case R.id.tv_via:
                ServiceInfoUtil.pushActionControl("SearchFragment", "transferLayout");
                Intent mIntentTransfer = new Intent(getActivity(), TrainStationViaOrAviodActivity.class);
                startActivityForResult(mIntentTransfer, 1000);
                break;
            case R.id.via_delete:
                //点击站点删除图标的时候隐藏掉该点，并且设置显示为  Via/Avoid
                ServiceInfoUtil.pushActionControl("SearchFragment", "mIvTransferDelete");
                // Clearing the transfer model and both codes removes via and avoid from the next
                // search.
                stationModel_transfer = null;
                ViaCRS = null;
                AvoidCRS = null;
                mIvViaDelete.setVisibility(View.GONE);
                mTvVia.setText("Via/Avoid");
                break;
            case R.id.fab://显示FAB的时候的开发专用
                ActivityPalHelper.showAppConfigActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Passes both stations, trip mode, request model and both date strings to TrainListActivity.
     * The request model must already be built by setRequestParams.
     */
    private void setBundle() {
        Intent newIntent = null;
        newIntent = new Intent(getActivity(), TrainListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("stationModel_from", stationModel_from);
        bundle.putSerializable("stationModel_to", stationModel_to);
        bundle.putInt("single_or_return", single_or_return);
        bundle.putSerializable("resquestSearchModel", resquestModel);
        //加入日期数据
        //1. 出发
        bundle.putString("date_out", outBoundDate);
        //2. 返回
        bundle.putString("date_return", returningDate);
        newIntent.putExtras(bundle);
        startActivityForResult(newIntent, 700);

    }

    /**
     * 在检索按钮点击的时候设置请求报文的参数信息
     */
    private void setRequestParams() {
        //判断参数
        if (!checkBeforeRequest()) {
            return;
        }
        //最终要去请求TrainService的SearchList的实体类
        TrainPalSearchListRequestDataModel requestData = new TrainPalSearchListRequestDataModel();
        //判断出发地是否存在
        String fromText = mTvFromText.getText().toString().trim();
        String toText = mTvToText.getText().toString().trim();
        String originCode;
        //出发地为空
        if (null == stationModel_from || StringUtil.emptyOrNull(fromText) || getResources().getString(R
                .string.fromText).equals(fromText)) {
            PubFun.startShakeAnimation(getActivity(), mTvFromText);
            mTvFromText.setHintTextColor(Color.RED);
            return;
        } else {
            //出发地存在
            originCode = stationModel_from.getLocationCode();
            if (StringUtil.emptyOrNull(originCode)) {
                showEnsureDialog("Code not exits!");
                return;
            }
            requestData.setOriginStationCode(originCode);
        }

        String destinationCode;
        //判断目的地是否存在，是否与出发地一样
        if (null == stationModel_to || StringUtil.emptyOrNull(toText) || getResources().getString(R
                .string.toText).equals(toText)) {
            PubFun.startShakeAnimation(getActivity(), mTvToText);
            mTvToText.setHintTextColor(Color.RED);
            return;
        } else {
            // Compares location codes, so two different station models with the same location code
            // are still rejected.
            if (stationModel_from.getLocationCode().equals(stationModel_to.getLocationCode())) {
                showEnsureDialog(getResources().getString(R.string.station_equals));
                return;
            }
            /**
             * 缩写之间的站点对比
             */
            destinationCode = stationModel_to.getLocationCode();
            if (StringUtil.emptyOrNull(destinationCode)) {
                showEnsureDialog("Code not exits!");
                return;
            } else {
                requestData.setDestinationStationCode(destinationCode);
            }
        }

        //判断出发地出发时间
        if (state == STATE_OUTBOUND_INIT) {
            Calendar cal = (Calendar) DateUtil.getLocalCalendar().clone();
            cal.add(Calendar.MINUTE, 5);
            outBoundDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 2);
        }
        requestData.setOutwardDepartBy(outBoundDate);
        requestData.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outBoundDate));
        //        单程和往返区分
        requestData.setOutwardArriveBy(null);
        //出发时间和当前时间对比
        long outBoundTime = DateUtil.getMillTimesByData(outBoundDate);
        //拿出发时间与当前时间比较。
        if (outBoundTime < System.currentTimeMillis() - 1000 * 60L) {
            showEnsureDialog(getResources().getString(R.string.error_outbound_datetime));
            return;
        }
        // Only return mode checks and sends an inward time. The return must not be in the past and
        // must be strictly after the outbound time, so outbound 10:00 with return 10:00 the same
        // day is rejected. Open return sends no inward time.
        if (1 == single_or_return) {
            long returnTime = DateUtil.getMillTimesByData(returningDate);
            if (returnTime < System.currentTimeMillis()) {
                showEnsureDialog(getResources().getString(R.string.error_return_datetime));
                return;
            }
            if (outBoundTime >= returnTime) {
                showEnsureDialog(getResources().getString(R.string.error_returndate));
                return;
            }
            requestData.setInwardDepartBy(returningDate);
            requestData.setInwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(returningDate));
            requestData.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outBoundDate));
        } else {
            requestData.setInwardDepartBy(null);
        }
        //乘客的个数与铁路卡
        requestData.setAdult(adultAmount);
        requestData.setChild(childAmount);
        requestData.setFareClass("ANY");
        //设置库卡的属性
        //判断三种卡以上时的判断
        if (cardlist.size() > 3) {//最多为3
            showEnsureDialog(getResources().getString(R.string.cardcount_bigger_than_3));
            return;
        }
        if (getCardCount() > adultAmount + childAmount) {
            showEnsureDialog(getResources().getString(R.string.card_amount_bigger_than_passeageramount));
            return;
        }
        // Sends cardlist as it is, with one entry per card code and its count.
        requestData.setGarvoria(cardlist);

        //设置是否换乘
        if (!StringUtil.emptyOrNull(ViaCRS) && (ViaCRS.equals(originCode) || ViaCRS.equals(destinationCode))) {
            showEnsureDialog(getResources().getString(R.string.error_via));
            return;
        }
        requestData.setViaCode(ViaCRS);
        if (!StringUtil.emptyOrNull(AvoidCRS) && (AvoidCRS.equals(originCode) ||
                AvoidCRS.equals(destinationCode))) {
            showEnsureDialog(getResources().getString(R.string.error_avoid));
            return;
        }
        requestData.setAvoidCode(AvoidCRS);
        // Maps the mode to the request's return type: "" for single, "return" for return, "open"
        // for open return.
        String return_type = "";
        if (0 == single_or_return) {
            return_type = "";
        } else if (1 == single_or_return) {
            return_type = "return";
        } else if (2 == single_or_return) {
            return_type = "open";
        }
        requestData.setReturnType(return_type);
        requestData.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
        //利用最终封装的数据实现封装model request相关数据
        resquestModel = new TrainPalSearchListRequestModel();
        resquestModel.setData(requestData);
        setBundle();
    }

    /**
     * 按卡的code合并当前的cardlist并统计数量，生成请求用的铁路卡列表
     */
    private List<TrainPalGarvoRiaModel> getRequestGarvoriaList() {
        List<TrainPalGarvoRiaModel> list = new ArrayList<>();
        HashMap<String, Integer> map = new HashMap<>();
        List<String> temp_names = new ArrayList<>();
        for (int i = 0; i < cardlist.size(); i++) {
            TrainPalGarvoRiaModel bean = cardlist.get(i);
            Integer count = map.get(bean.getCode());
            if (!temp_names.contains(bean.getName())) {
                map.put(bean.getCode(), 1);
                temp_names.add(bean.getName());
            } else {
                int tempCount = count + 1;
                map.put(bean.getCode(), tempCount);
            }
        }
        for (Map.Entry<String, Integer> kv : map.entrySet()) {
            /**
             * 将key和value分别通过getKey和getValue方法取出
             */
            String key = kv.getKey();
            int value = kv.getValue();
            TrainPalGarvoRiaModel model = new TrainPalGarvoRiaModel();
            model.setCode(key);
            model.setCount(value);
            list.add(model);
        }
        return list;
    }

    /**
     * Station, date, passenger and garvoria results are used only on RESULT_OK. Via/avoid uses its
     * own result codes: 1100 sets a via, 1200 sets an avoid, and any other code leaves the current
     * choice as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked origin replaces the model and text and is stored as JSON under
        // "fromStationJson" for initHistory.
        if (300 == requestCode) {//出发地
            if (Activity.RESULT_OK == resultCode) {
                Bundle fromBundle = data.getExtras();
                stationModel_from = (TrainPalStationModel) fromBundle.getSerializable("stationModel");
                mTvFromText.setText(stationModel_from.getEname());
                String json = gson.toJson(stationModel_from);
                //存储station
                PreferencesUtils.putString(getActivity(), "fromStationJson", json);
            }
        } else if (400 == requestCode) {//目的地
            // Same as the origin branch, stored under "toStationJson".
            if (Activity.RESULT_OK == resultCode) {
                Bundle toBundle = data.getExtras();
                stationModel_to = (TrainPalStationModel) toBundle.getSerializable("stationModel");
                mTvToText.setText(stationModel_to.getEname());
                String json = gson.toJson(stationModel_to);
                //存储station
                PreferencesUtils.putString(getActivity(), "toStationJson", json);
            }
        } else if (1000 == requestCode) {//换乘点
            // 1100 makes the pick a via and 1200 makes it an avoid. Either one clears the other
            // code and shows the delete button.
            if (1100 == resultCode) {
                Bundle toBundle = data.getExtras();
                stationModel_transfer = (TrainPalStationModel) toBundle.getSerializable("stationModel");
                ViaCRS = stationModel_transfer.getOfficialCode();
                AvoidCRS = null;
                mTvVia.setText("Via " + stationModel_transfer.getEname());
                mIvViaDelete.setVisibility(View.VISIBLE);
            } else if (1200 == resultCode) {
                Bundle toBundle = data.getExtras();
                stationModel_transfer = (TrainPalStationModel) toBundle.getSerializable("stationModel");
                ViaCRS = null;
                /**
                 * 只使用缩写作为查询条件
                 */
                AvoidCRS = stationModel_transfer.getOfficialCode();
                mTvVia.setText("Avoid " + stationModel_transfer.getEname());
                mIvViaDelete.setVisibility(View.VISIBLE);
            }
        } else if (500 == requestCode) {
            // A picked outbound date marks state as SELECTED, so search no longer replaces it with
            // now plus five minutes.
            if (Activity.RESULT_OK == resultCode) {
                //状态
                state = STATE_OUTBOUND_SELECTED;
                //获取日历选择页的时间
                outBoundDate = data.getStringExtra("date");
                if (PubFun.emptyOrNull(outBoundDate)) {
                    return;
                }
                cal = DateUtil.getCalendarByDateStrExAll(outBoundDate);
                outBoundDate_show = DateUtil.getUKDataFormatByDateStr(outBoundDate);
                mTvOutBoundText.setText(outBoundDate_show);
                // Until a return date has been picked, the return follows the outbound: the next
                // day at 07:00:00. For example, an outbound Friday 18:30 gives Saturday 07:00.
                if (state_return == STATE_RETURN_INIT) {//如果还没有选择过返回日期
                    cal_return = (Calendar) cal.clone();
                    //+1天
                    cal_return.add(Calendar.DAY_OF_MONTH, 1);
                    cal_return.set(Calendar.HOUR_OF_DAY, 7);
                    cal_return.set(Calendar.MINUTE, 0);
                    cal_return.set(Calendar.SECOND, 0);
                }
                // Refreshes returningDate from cal_return whether or not it moved.
                getStandarReturnDate();
                //根据单程双程开口返回，判断文本的展示
                if (single_or_return == 2) {
                    returningDate_show = "Open Return";
                } else {
                    returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
                }
                mTvReturningText.setText(returningDate_show);
            }
        } else if (600 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                //日历选择页面返回的状态选项
                state_return = STATE_RETURN_SELECTED;
                returningDate = data.getStringExtra("date");//返回的时间选择
                if (PubFun.emptyOrNull(returningDate)) {
                    return;
                }
                cal_return = DateUtil.getCalendarByDateStrExAll(returningDate);
                returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
                mTvReturningText.setText(returningDate_show);
            }
        } else if (100 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                adultAmount = data.getExtras().getInt("adultAmount");
                childAmount = data.getExtras().getInt("childAmount");
                setPassengerDataToView(adultAmount, childAmount);
                // Re-checks add availability against the new passenger total, for example turning
                // add off when 2 passengers drop to 1 while holding 1 card.
                checkCard();
                //大小人的信息同步到缓存中
                PreferencesUtils.putInt(getActivity(), "requestAdultCount", adultAmount);
                PreferencesUtils.putInt(getActivity(), "requestChildCount", childAmount);
            }
        } else if (200 == requestCode) {
            // A card whose code already has an entry (ignoring case) raises that entry's count by
            // one. A new code is appended only while fewer than three entries exist. For example,
            // with codes X, Y, Z held, adding W shows the limit dialog and adds nothing. The list
            // is then redrawn and stored as JSON under "cardListJson".
            if (Activity.RESULT_OK == resultCode) {
                //获取铁路卡
                TrainPalGarvoRiaModel dataBean = (TrainPalGarvoRiaModel) data.getExtras()
                        .getSerializable("dataBean");
                boolean isAdd = false;
                for (TrainPalGarvoRiaModel model : cardlist) {
                    if (model.getCode().equalsIgnoreCase(dataBean.getCode()) && checkCardTypes()) {
                        model.setCount(model.getCount() + 1);
                        isAdd = true;
                        break;
                    }
                }
                if (!checkCardTypes()) {
                    return;
                }
                if (!isAdd && checkCardTypes_1()) {
                    cardlist.add(dataBean);
                }
                showListView();
                Logger.d("", "------------------------------------------");
                String json = gson.toJson(cardlist);
                //存储铁路卡
                PreferencesUtils.putString(getActivity(), "cardListJson", json);
            }
        }
    }

    /**
     * 判断铁路卡的总数是否大于乘客的总数
     */
    private boolean checkCardCount() {
        // Uses >= so the picker opens only when at least one more card fits.
        if (getCardCount() >= adultAmount + childAmount) {
            showEnsureDialog(getResources().getString(R.string.card_amount_bigger_than_passeageramount));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断铁路卡的种类是否大于3
     */
    private boolean checkCardTypes() {
        // Rejects only when there are more than three entries.
        if (cardlist.size() > 3) {//最多为3
            showEnsureDialog(getResources().getString(R.string.cardcount_bigger_than_3));
            return false;
        } else {
            return true;
        }
    }
    /**
     * 在新建实体的时候再次判断
     */
    private boolean checkCardTypes_1() {
        // Checked before appending a new entry, so it rejects at three, which keeps the entry
        // count at three or fewer.
        if (cardlist.size() >= 3) {//最多为3
            showEnsureDialog(getResources().getString(R.string.cardcount_bigger_than_3));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Removes duplicates by equals and keeps the first occurrence in its original order. Each
     * contains call scans newList, so the cost grows with the square of the size.
     */
    public static ArrayList method(ArrayList list) {  //定义静态方法接收一个集合
        ArrayList newList = new ArrayList();  //定义新集合作为容器，储存新元素
        Iterator it = list.iterator();  //获取迭代器
        while (it.hasNext()) {//遍历当前集合
            Object obj = it.next();  //获取集合中的元素
            if (!newList.contains(obj)) {  //如果新集合中不包含当前元素
                newList.add(obj);  //将当前元素添加到新集合
            }
        }
        return newList;  //将新集合返回
    }

    //动态添加删除事件
    private void showListView() {
        // Only a non-empty list is bound. Each call creates a new adapter and listener. When the
        // last card is removed the old adapter stays bound, and setCardTotalCounts shows "Add
        // railcards".
        if (cardlist != null && cardlist.size() > 0) {
            adapter = new GarvoriaSelectedAdapter(getActivity());
            adapter.setList(cardlist);
            mShowCardListView.setAdapter(adapter);
            checkCard();
            setCardTotalCounts();
            // Posted so the scroll to the bottom runs after the adapter change has been handled,
            // bringing the card list into view.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            adapter.setOnSelectCardClickedListener(new GarvoriaSelectedAdapter
                    .OnSelectCardClickedListener() {
                @Override
                public void OnDelete(int position) {
                    ServiceInfoUtil.pushActionControl("SearchFragment", cardlist.get(position).getName(),
                            "btn_delete");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    // Removes the whole entry whatever its count, then refreshes add availability,
                    // the total label and the stored JSON.
                    cardlist.remove(position);
                    //判断总铁路卡的数量是否大于乘客的数量,做禁用加卡的处理
                    checkCard();
                    setCardTotalCounts();
                    String json = gson.toJson(cardlist);
                    //存储铁路卡
                    PreferencesUtils.putString(getActivity(), "cardListJson", json);
                }

                @Override
                public void OnAdd(int position) {
                    ServiceInfoUtil.pushActionControl("SearchFragment", cardlist.get(position).getName(),
                            "btn_add");
                    // Adding is refused once the total already equals or exceeds the passenger
                    // sum, and the adapter's add button is switched off.
                    if (getCardCount() >= adultAmount + childAmount) {
                        adapter.setAddAvailable(false);
                    } else {
                        adapter.setAddAvailable(true);
                        int count = cardlist.get(position).getCount();
                        cardlist.get(position).setCount(count+1);
                        checkCard();
                        setCardTotalCounts();
                        String json = gson.toJson(cardlist);
                        //存储铁路卡
                        PreferencesUtils.putString(getActivity(), "cardListJson", json);
                    }
                }

                @Override
                public void OnMinus(int position) {
                    ServiceInfoUtil.pushActionControl("SearchFragment", cardlist.get(position).getName(),
                            "btn_minus");
                    int count = cardlist.get(position).getCount();
                    // A count above one is reduced by one. The last card of a code removes its
                    // entry.
                    if (count > 1) {
                        cardlist.get(position).setCount(count - 1);
                    } else {
                        ServiceInfoUtil.pushActionControl("SearchFragment", cardlist.get(position).getName(),
                                "Minus the last one", "btn_minus");
                        cardlist.remove(position);
                    }
                    checkCard();
                    setCardTotalCounts();
                    String json = gson.toJson(cardlist);
                    //存储铁路卡
                    PreferencesUtils.putString(getActivity(), "cardListJson", json);
                }
            });
        }
    }

    /**
     * 判断总铁路卡的数量是否大于乘客的数量,做禁用加卡的处理
     */
    private void checkCard() {
        // Does nothing before the first showListView creates the adapter.
        if (adapter == null) {
            return;
        }
        if (getCardCount() >= adultAmount + childAmount) {
            adapter.setAddAvailable(false);
        } else {
            adapter.setAddAvailable(true);
        }
        // Redraws the rows so the add buttons and counts reflect the change.
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理集合中含有相同的卡的情况
     */
    private List<TrainPalGarvoRiaModel> getShowCardList(List<TrainPalGarvoRiaModel>
                                                                cardList) {
        List<TrainPalGarvoRiaModel> list = new ArrayList<>();
        for (TrainPalGarvoRiaModel bean : cardList) {
            boolean isAdd = false;
            for (TrainPalGarvoRiaModel showBean : list) {
                if (showBean.getCode().equalsIgnoreCase(bean.getCode())) {
                    //展示的个数加一次
                    int count = showBean.getCount();
                    count++;
                    showBean.setCount(count);
                    bean.setCount(count + 1);
                    isAdd = true;
                    break;
                }
            }
            if (!isAdd) {
                bean.setCount(1);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 当乘客输入框选择完成之后，设置内容到页面
     */
    private void setPassengerDataToView(int mAdult, int mChild) {
        String adultText = "";
        String childText = "";
        if (mAdult > 1) {
            adultText = mAdult + " Adults";
        } else if (mAdult == 1) {
            adultText = mAdult + " Adult";
        }
        if (mChild > 1) {
            childText = mChild + " Children";
            if (mAdult == 0) {
                mTvPassengerText.setText(adultText + childText);
            } else {
                mTvPassengerText.setText(adultText + ", " + childText);
            }
        } else if (mChild == 1) {
            childText = mChild + " Child";
            if (mAdult == 0) {
                mTvPassengerText.setText(adultText + childText);
            } else {
                mTvPassengerText.setText(adultText + ", " + childText);
            }
        } else {
            mTvPassengerText.setText(adultText);
        }
    }

    /**
     * 统计总的卡类数量认定
     */
    private void setCardTotalCounts() {
        // Counts cards, not entries. For example, two entries with counts 1 and 2 give "3
        // Railcards", while a single card shows "1 Garvoria".
        int cardCount = getCardCount();
        if (cardCount == 0) {
            mTvRailcardsText.setText("Add railcards");
        } else if (1 == cardCount) {
            mTvRailcardsText.setText(cardCount + " Garvoria");
        } else {
            mTvRailcardsText.setText(cardCount + " Railcards");
        }
    }

    /**
     * Adds up each non-null entry's count. A null or empty list gives 0.
     */
    private int getCardCount() {
        int count = 0;
        if (cardlist != null && cardlist.size() > 0) {
            for (TrainPalGarvoRiaModel bean : cardlist) {
                if (bean != null) {
                    count = count + bean.getCount();
                }
            }
        }
        return count;
    }

    /***
     * 改变出发地和目的地的起始位置
     */
    private void changeStation() {
        String toString = mTvToText.getText().toString();
        String fromString = mTvFromText.getText().toString();
        // Does nothing if either field is empty, so the models are swapped only when both are
        // shown.
        if (PubFun.emptyOrNull(toString) || PubFun.emptyOrNull(fromString)) {
            return;
        }

        mTvFromText.setText(toString);
        mTvToText.setText(fromString);

        fromAnimationTxv.setVisibility(View.VISIBLE);
        toAnimationTxv.setVisibility(View.VISIBLE);
        mTvFromText.setVisibility(View.INVISIBLE);
        mTvToText.setVisibility(View.INVISIBLE);
        fromAnimationTxv.setText(fromString);
        toAnimationTxv.setText(toString);

        int[] toLocation = new int[2];
        int[] fromLocation = new int[2];
        mTvToText.getLocationInWindow(toLocation);
        mTvFromText.getLocationInWindow(fromLocation);
        float translateDistance = getResources().getDimension(R.dimen.common_57);

        TrainPalStationModel temp = stationModel_from;
        stationModel_from = stationModel_to;
        stationModel_to = temp;
        stationModel_from = stationModel_from.clone();
        stationModel_to = stationModel_to.clone();
        String fromJson = gson.toJson(stationModel_from);
        PreferencesUtils.putString(getActivity(), "fromStationJson", fromJson);
        String toJson = gson.toJson(stationModel_to);
        PreferencesUtils.putString(getActivity(), "toStationJson", toJson);

        // 因为有一个5 dp中间的空格要设置偏移
        stationAnimation(toAnimationTxv, 0, -translateDistance + getResources().getDimension(R.dimen.common_5));
        stationAnimation(fromAnimationTxv, 0, translateDistance - getResources().getDimension(R.dimen.common_5));

        changeAnimation();
    }

    private void changeAnimation() {
        mIvSwitch.clearAnimation();
        // Turns the switch icon 180 degrees about its centre in 300 ms. fillAfter is not set, so
        // the icon returns to its start angle when the animation ends.
        final RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f, RotateAnimation
                .RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        mIvSwitch.startAnimation(rotateAnimation);
    }

    /**
     * Moves the view vertically from startY to endY in 300 ms. Both slide animations share the
     * same end handler, so running it twice just restores the same visibility again.
     */
    private void stationAnimation(final View view, float startY, float endY) {
        view.clearAnimation();
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, startY, endY);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fromAnimationTxv.setVisibility(View.GONE);
                toAnimationTxv.setVisibility(View.GONE);
                mTvFromText.setVisibility(View.VISIBLE);
                mTvToText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(translateAnimation);
    }

    /**
     * Builds a SearchFragment, not this class, with the string under the argument key "agrs1".
     */
    public static SearchFragment newInstance(String str) {
        Bundle args = new Bundle();
        args.putString("agrs1", str);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void changeFragment(boolean showCode, String start) {
    }

    /**
     * The popup cannot take focus or close on outside touches; tapping its image closes it. It is
     * placed at the anchor's screen x, and at y plus the popup height plus the anchor's measured
     * height, so it sits below the anchor.
     */
    private void showPopupWindow(View anchorView) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_window, null);
        ImageView iv_pop = (ImageView) popView.findViewById(R.id.iv_pop);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        popupWindow.setOutsideTouchable(false);
        popView.setFocusableInTouchMode(true);
        iv_pop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + popupWindow
                .getHeight() + anchorView.getMeasuredHeight());
    }

    public void disMissPopupWindow() {
        // The null check covers scrolls that happen before the popup has ever been created.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
