/*
 * Shows the mobile ticket for one train journey. It reads the journey from the launching intent
 * and, if the local greenDAO table holds a copy, draws it at once; it then asks the server for
 * fresh details in every case. Each reply with data is written back to the table and passed to
 * setData, which fills the header and builds or refreshes two pager pages, barcode first and
 * ticket second. Open tickets are stored under the journey ID plus an _OUT or _IN suffix. initData
 * relies on init having run getExtras and initDao, and an EventBus event triggers another fetch.
 */
package com.eltatro.train.business.uk.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.component.db.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.base.db.greendao.gen.TrainmTicketDetailsResponseDataModelDao;
import com.eltatro.base.model.business.TrainActivatemTicketRequestDataModel;
import com.eltatro.base.model.business.TrainActivatemTicketRequestModel;
import com.eltatro.base.model.business.TrainmTicketDetailsRequestDataModel;
import com.eltatro.base.model.business.TrainmTicketDetailsRequestModel;
import com.eltatro.base.model.business.TrainmTicketDetailsResponseModel;
import com.eltatro.base.model.event.EventMessage;
import com.eltatro.base.model.others.TrainLocalMobileTicketModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.fragment.TrainOrderBarcodeFragment;
import com.eltatro.train.business.uk.fragment.TrainOrderTicketFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other modules open this screen through this ARouter path, and the intent extras must hold a
 * TrainLocalMobileTicketModel under "localTicketModel".
 */
@Route(path = "/train/TrainMobileTicketActivity")
public class TrainMobileTicketActivity extends BaseActivity {

    /**
     * The whole launch model is kept because its journey ID is read again for cache keys and for
     * both request bodies; getExtras copies its other values into the fields below once.
     */
    private TrainLocalMobileTicketModel mTicketLocalModel;
    //订单ID
    private long OrderID;
    //旅程类型
    private String JourneyType;
    //OUT(去程) or IN(返程)
    private String OutOrIn;
    //是为开路票
    private boolean isOpen;

    /**
     * DAO for cached ticket details in "order_info.db", looked up by journey ID (with the suffix
     * for open tickets); it stays null until initDao runs.
     */
    private TrainmTicketDetailsResponseDataModelDao trainMTicketDetailslModelDao;

    // view
    private ViewPager viewPager;
    private TextView tv_journey_type;
    private TextView tv_date;
    private TextView tv_fromTimeText;
    private TextView tv_toTimeText;
    private TextView tv_fromStationText;
    private TextView tv_toStationText;

    private TextView tv_barcode;
    private TextView tv_ticket;
    private View tv_barcode_line;
    private View tv_ticket_line;

    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;

    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;

    private RelativeLayout mLayoutContent;

    /**
     * Both fragments are null until the first setData with a non-empty ticket list; initFragment
     * treats the pair being null as the sign to build the pager, and after that it only refreshes
     * them.
     */
    private TrainOrderBarcodeFragment orderBarcodeFragment;
    private TrainOrderTicketFragment orderTicketFragment;
    private EventMessage message;

    /**
     * Precondition: the intent must carry extras holding the model, because bundle and model are
     * used without null checks and a missing one throws during init.
     */
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        TrainLocalMobileTicketModel model = (TrainLocalMobileTicketModel) bundle.getSerializable("localTicketModel");
        mTicketLocalModel = model;
        OrderID = model.getOrderID();
        JourneyType = model.getJourneyType();
        OutOrIn = model.getOutOrIn();
        isOpen = model.isOpen();
    }

    /**
     * Gets the DAO from the session for "order_info.db" through the application singleton;
     * initData loads from it, so this must run first.
     */
    private void initDao() {
        trainMTicketDetailslModelDao = PalApplication.getInstance()
                .getDaoSession("order_info.db")
                .getTrainmTicketDetailsResponseDataModelDao();
    }


    /**
     * Sets the layout, page ID, title and status bar colour, then registers with EventBus;
     * onDestroy undoes the registration. getExtras and initDao run last and fill the fields that
     * initData reads.
     */
    @Override
    public void init() {
        setContentView(2131427389);
        PageID = PageInfo.TP_UK_ORDER__DETAIL_MTICKET_PAGE;
        setTitle(TPI18nUtil.getString(2131767458));
        ServiceInfoUtil.pushPageInfo("TrainMobileTicketActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
        EventBus.getDefault().register(this);

        getExtras();
        initDao();
    }

    @Override
    public void initView() {
        // The loading, empty and content panels found here are the three that setLoadStatus
        // switches; onClick and onPageSelected restyle the two tab labels and their underline
        // views together.
        mLayoutLoading = $(R.id.layout_loading_view);
        mIvLoading = $(R.id.iv_loading_view);
        mTvLoading = $(R.id.loading_view_msg);

        mLayoutEmpty = $(R.id.layout_empty_view);
        mIvEmpty = $(R.id.empty_view_img);
        mTvEmpty = $(R.id.empty_view_msg);
        mBtnEmpty = $(R.id.empty_view_btn);

        mLayoutContent = $(R.id.layout_content);
        tv_journey_type = $(R.id.tv_journey_type);
        tv_date = $(R.id.tv_date);
        tv_fromTimeText = $(R.id.tv_fromTimeText);
        tv_toTimeText = $(R.id.tv_toTimeText);
        tv_fromStationText = $(R.id.tv_fromStationText);
        tv_toStationText = $(R.id.tv_toStationText);

        tv_barcode = $(R.id.tv_barcode);
        tv_ticket = $(R.id.tv_ticket);
        tv_barcode_line = $(R.id.tv_barcode_line);
        tv_ticket_line = $(R.id.tv_ticket_line);

        viewPager = $(R.id.viewPager);
    }

    @Override
    public void initListener() {
        tv_barcode.setOnClickListener(this);
        tv_ticket.setOnClickListener(this);
        // Keeps the tab styling in step when the user swipes, using the same colours and underline
        // rule as onClick. The hidden underline is INVISIBLE, not GONE, so it keeps its space.
        // Positions other than 0 and 1 change nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        tv_barcode.setTextColor(getResources().getColor(2131034478));
                        tv_ticket.setTextColor(getResources().getColor(2131034153));
                        tv_barcode_line.setVisibility(View.VISIBLE);
                        tv_ticket_line.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        tv_barcode.setTextColor(getResources().getColor(2131034153));
                        tv_ticket.setTextColor(getResources().getColor(2131034478));
                        tv_barcode_line.setVisibility(View.INVISIBLE);
                        tv_ticket_line.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {
        // Only starts the spinner animation; setLoadStatus decides which panel is visible.
        setLoadingView();

        String journeyID = mTicketLocalModel.getJourneyID();

        if (isOpen) {//开路票处理
            /**
             journeyID+后缀是高铁开路票数据库存储的格式
             如果使用数据库存在的数据时，就要按照数据库的的格式来操作数据*/
            if ("OUT".equalsIgnoreCase(OutOrIn)) {
                // Example: journey ID "J1" with OutOrIn "out" loads the key "J1_OUT". If OutOrIn
                // is neither OUT nor IN, the bare ID is used as the key.
                journeyID = journeyID + "_OUT";
            } else if ("IN".equalsIgnoreCase(OutOrIn)) {
                journeyID = journeyID + "_IN";
            }
        }

        TrainmTicketDetailsResponseDataModel orderTicketdetailslModel = trainMTicketDetailslModelDao.load(journeyID);

        // A cached row with an empty journey ID counts as a miss, and the loading panel is shown
        // with a message.
        if (orderTicketdetailslModel != null && !StringUtil.emptyOrNull(orderTicketdetailslModel.getJourneyID())) {
            setData(orderTicketdetailslModel);
        } else {
            setLoadStatus(0, TPI18nUtil.getString(2131767375));
        }
        // The server is asked whether or not the cache hit, so the reply replaces what the cache
        // drew.
        getmTicketDetails();
    }


    /**
     * Sends the bare journey ID from the launch model, never the suffixed cache key. initData
     * calls it once, and onActivateSuccess calls it again for each event.
     */
    private void getmTicketDetails() {
        TrainmTicketDetailsRequestDataModel requestDataModel = new TrainmTicketDetailsRequestDataModel();
        requestDataModel.setOrderID(OrderID);
        requestDataModel.setJourneyID(mTicketLocalModel.getJourneyID());
        requestDataModel.setJourneyType(JourneyType);

        TrainmTicketDetailsRequestModel requestModel = new TrainmTicketDetailsRequestModel();
        requestModel.setData(requestDataModel);

        TrainService.getInstance().requestmTicketDetails(mContext, "uk/api/v1/order/MTicketDetail", requestModel, new CallBack<TrainmTicketDetailsResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainmTicketDetailsResponseModel ticketResponseModel) {
                // On success the content panel is shown, the cache is updated and the screen is
                // redrawn, in that order. A null response or null data shows the empty panel with
                // a message and no button.
                if (ticketResponseModel != null && ticketResponseModel.getData() != null) {
                    setLoadStatus(1, null);
                    TrainmTicketDetailsResponseDataModel dataModel = ticketResponseModel.getData();
                    updateDB(dataModel);
                    setData(dataModel);
                } else {
                    setLoadStatus(3, TPI18nUtil.getString(2131766287));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Error code -99 is ignored, leaving the current panel in place; any other code
                // shows the server's message in the empty panel.
                if (errCode != -99) {
                    setLoadStatus(2, errMsg);
                }
            }
        });
    }


    /**
     * The journey-type label comes from the launch model's OutOrIn, not from the response. If that
     * value is neither OUT nor IN, the label keeps its previous text.
     */
    private void setData(TrainmTicketDetailsResponseDataModel model) {
        String JourneyType = model.getJourneyType();

        if ("OUT".equalsIgnoreCase(OutOrIn)) {
            tv_journey_type.setText(TPI18nUtil.getString(2131768058));//出发
        } else if ("IN".equalsIgnoreCase(OutOrIn)) {
            tv_journey_type.setText(TPI18nUtil.getString(2131769532));//返回
        }

        String DepartureData = model.getDepartureDate();
        String ArrivalTime = model.getArrivalDate();
        String Origin = model.getOrigin();
        String Destination = model.getDestination();

        // The departure string supplies both the date text and the HH:mm departure time; the
        // arrival string supplies only the arrival time.
        String date = MyDateUtils.getUKDate(DepartureData);
        String depTime = MyDateUtils.cutTimeFromDateStr(DepartureData, "HH:mm");
        String arrTime = MyDateUtils.cutTimeFromDateStr(ArrivalTime, "HH:mm");

        tv_date.setText(date);
        tv_fromTimeText.setText(depTime);
        tv_toTimeText.setText(arrTime);
        tv_fromStationText.setText(Origin);
        tv_toStationText.setText(Destination);

        initFragment(model);
    }


    /**
     * Logs the tab tap, then moves the pager and restyles the tabs. If the page actually changes,
     * setCurrentItem also fires onPageSelected, which applies the same styling again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_barcode) {
            ServiceInfoUtil.pushActionControl("TrainMobileTicketActivity", "tv_barcode_tab");
            viewPager.setCurrentItem(0);
            tv_barcode.setTextColor(getResources().getColor(2131034478));
            tv_ticket.setTextColor(getResources().getColor(2131034153));
            tv_barcode_line.setVisibility(View.VISIBLE);
            tv_ticket_line.setVisibility(View.INVISIBLE);

        } else if (id == R.id.tv_ticket) {
            ServiceInfoUtil.pushActionControl("TrainMobileTicketActivity", "tv_ticket_tab");
            viewPager.setCurrentItem(1);

            tv_barcode.setTextColor(getResources().getColor(2131034153));
            tv_ticket.setTextColor(getResources().getColor(2131034478));

            tv_barcode_line.setVisibility(View.INVISIBLE);
            tv_ticket_line.setVisibility(View.VISIBLE);
        }
    }

    private void initFragment(TrainmTicketDetailsResponseDataModel ticketResponseModel) {
        // A null model or an empty ticket list shows the empty panel with a message and returns,
        // so existing fragments and the pager stay as they were.
        if (ticketResponseModel == null || ticketResponseModel.getMTickets() == null || ticketResponseModel.getMTickets().size() <= 0) {
            setLoadStatus(2, TPI18nUtil.getString(2131766345));
            return;
        }
        // On the first call the pager is built. When the FragmentManager already holds restored
        // fragments, index 0 is taken as the barcode page and index 1 as the ticket page, and that
        // order must match the list built below.
        if (orderBarcodeFragment == null && orderTicketFragment == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() != 0) { //activity因为内存不足原因重启,Fragment可能重新经过了初始化，所以要判断一下fragments是否为null
                orderBarcodeFragment = (TrainOrderBarcodeFragment) fragments.get(0);
                orderBarcodeFragment.updateData(ticketResponseModel);
                // Only the barcode page gets the activation request, which is built from the
                // launch data.
                orderBarcodeFragment.setActivateRequestModel(getTrainActivateRequestModel());

                orderTicketFragment = (TrainOrderTicketFragment) fragments.get(1);
                orderTicketFragment.updateData(ticketResponseModel);
            } else {
                orderBarcodeFragment = TrainOrderBarcodeFragment.newInstance("");
                orderBarcodeFragment.updateData(ticketResponseModel);
                orderBarcodeFragment.setActivateRequestModel(getTrainActivateRequestModel());

                orderTicketFragment = TrainOrderTicketFragment.newInstance("");
                orderTicketFragment.updateData(ticketResponseModel);
            }
            // The list order fixes page 0 as barcode and page 1 as ticket, which the position
            // switch and onClick both assume.
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(orderBarcodeFragment);
            fragmentList.add(orderTicketFragment);
            FragmentAdapter viewPagerAdapter = new FragmentAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(viewPagerAdapter);
            viewPagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        } else {
            // Later calls reuse the same fragments. Each gets the new model through updateData and
            // then redraws through setData.
            orderBarcodeFragment.updateData(ticketResponseModel);
            orderBarcodeFragment.setData();
            orderTicketFragment.updateData(ticketResponseModel);
            orderTicketFragment.setData();
        }
    }


    // 0: loading, 1: success, 2/3: empty view with message
    private void setLoadStatus(int status, String msg) {
        // Statuses 2 and 3 currently produce the same screen; any value other than 0 to 3 leaves
        // every panel unchanged.
        switch (status) {
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(msg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(msg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The linear interpolator makes the loaded rotation animation turn at an even speed instead of
     * easing in and out.
     */
    private void setLoadingView() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_loading_view);
        imageView.setImageResource(2131166538);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, 2130772074);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        imageView.startAnimation(rotateAnimation);
    }

    @NonNull
    private TrainActivatemTicketRequestModel getTrainActivateRequestModel() {
        TrainActivatemTicketRequestModel requestModel = new TrainActivatemTicketRequestModel();

        TrainActivatemTicketRequestDataModel requestDataModel = new TrainActivatemTicketRequestDataModel();
        requestDataModel.setOrderID(OrderID);
        requestDataModel.setJourneyID(mTicketLocalModel.getJourneyID());
        requestDataModel.setJourneyType(JourneyType);

        requestModel.setData(requestDataModel);
        return requestModel;
    }

    private void updateDB(TrainmTicketDetailsResponseDataModel dataModel) {

        // The suffix is set on the object returned by myClone rather than on dataModel, which
        // setData receives next with its unsuffixed journey ID.
        TrainmTicketDetailsResponseDataModel orderTicketModel = (TrainmTicketDetailsResponseDataModel) dataModel.myClone();
        if (isOpen) {
            String journeyID = orderTicketModel.getJourneyID();
            if ("OUT".equalsIgnoreCase(OutOrIn)) {
                journeyID = journeyID + "_OUT";
            } else if ("IN".equalsIgnoreCase(OutOrIn)) {
                journeyID = journeyID + "_IN";
            }
            // Example: server journey ID "J1", open ticket, OutOrIn "IN" is stored as "J1_IN", the
            // same key initData builds next time.
            orderTicketModel.setJourneyID(journeyID);
        }
        // insertOrReplace overwrites any row with the same key, so each journey keeps one cached
        // row.
        trainMTicketDetailslModelDao.insertOrReplace(orderTicketModel);
    }

    /**
     * Delivered on the main thread. Every EventMessage posted to the default bus lands here and
     * starts a new details fetch; the message is only stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivateSuccess(EventMessage msg) {
        message = msg;
        getmTicketDetails();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Unregisters after super.onDestroy, matching the register call in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back action is logged after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainMobileTicketActivity", "back_press");
    }

}
