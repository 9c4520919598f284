/*
 * Shows a train journey's mobile ticket as two swipeable pages, barcode and ticket, with loading,
 * empty and content states. The journey is identified by a serialized local ticket model from the
 * intent extras, and ticket details are cached in a local greenDAO table. When the screen starts,
 * any cached details are drawn at once, and fresh details are always requested from the server. A
 * successful response is stored under the same key (the journey ID, with an _OUT or _IN suffix for
 * open tickets) and redrawn. The two fragments are created once and afterwards only receive new
 * data. An EventBus event on the main thread triggers another fetch, so the activity registers
 * when its views are set up and unregisters in onDestroy.
 */
package com.eltatro.train.activity;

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
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventMessage;
import com.eltatro.train.fragment.TrainOrderBarcodeFragment;
import com.eltatro.train.fragment.TrainOrderTicketFragment;
import com.eltatro.train.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.train.greendao.gen.TrainmTicketDetailsResponseDataModelDao;
import com.eltatro.train.model.business.TrainActivatemTicketRequestDataModel;
import com.eltatro.train.model.business.TrainActivatemTicketRequestModel;
import com.eltatro.train.model.business.TrainmTicketDetailsRequestDataModel;
import com.eltatro.train.model.business.TrainmTicketDetailsRequestModel;
import com.eltatro.train.model.business.TrainmTicketDetailsResponseModel;
import com.eltatro.train.model.others.TrainLocalMobileTicketModel;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one journey's mobile ticket; all state is read from the intent extras, so the screen
 * cannot start without the "localTicketModel" extra.
 */
@Route(path = "/app/TrainMobileTicketActivity")
/**
* Business logic class for train's mobile ticket.
*/
public class TrainMobileTicketActivity extends BaseActivity {


    private LinearLayout mLayoutLoading;
    private ImageView    mIvLoading;
    private TextView     mTvLoading;

    private RelativeLayout mLayoutEmpty;
    private ImageView      mIvEmpty;
    private TextView       mTvEmpty;
    private Button         mBtnEmpty;

    private RelativeLayout mLayoutContent;

    private TextView tv_journey_type;
    private TextView tv_date;
    private TextView tv_fromTimeText;
    private TextView tv_toTimeText;
    private TextView tv_fromStationText;
    private TextView tv_toStationText;
    private TextView tv_barcode;
    private TextView tv_ticket;
    private View     tv_barcode_line;
    private View     tv_ticket_line;
    private ViewPager viewPager;

    /**
     * Order ID copied from the extras; it is sent with both the details request and the activation
     * request.
     */
    private long OrderID;

    /**
     * DAO for cached ticket details, keyed by the journey ID string built in initEvents and
     * updateDB.
     */
    private TrainmTicketDetailsResponseDataModelDao trainMTicketDetailslModelDao;

    /**
     * State codes for setLoadStatus; EMPTY_LAYOUT and REEOR_LAYOUT both show the empty layout with
     * a message and the button hidden.
     */
    public static final int LOADING_LAYOUT = 0;
    public static final int CONTENT_LAYOUT = 1;
    public static final int EMPTY_LAYOUT   = 2;
    public static final int REEOR_LAYOUT   = 3;

    private TrainLocalMobileTicketModel mTicketLocalModel;

    private String JourneyType;
    private String OutOrIn;
    /**
     * True for open tickets; only then is an OUT or IN suffix added to the cache key, so each leg
     * of an open journey gets its own cached row.
     */
    private boolean isOpen;

    /**
     * Both stay null until initFragment first receives tickets; the both-null check there decides
     * between creating the pages and refreshing them.
     */
    private TrainOrderBarcodeFragment orderBarcodeFragment;
    private TrainOrderTicketFragment  orderTicketFragment;

    private EventMessage message;

    @Override
    protected void initViews(){


        setContentView(R.layout.activity_mobile_tickets_app);
        super.PageID = PageInfo.TP_UK_ORDER__DETAIL_MTICKET_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_mobile_ticket_activity_title));

        ServiceInfoUtil.pushPageInfo(TrainMobileTicketActivity.class.getSimpleName());
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        // getExtras runs here, so mTicketLocalModel, OrderID, JourneyType, OutOrIn and isOpen are
        // filled before initEvents reads them.
        getExtras();
        initDao();
    }

    @Override
    protected void initListeners(){
        // Binds every view that setLoadStatus, setData and the tab handling use; initData and
        // initEvents dereference these fields, so those methods need this binding to have run
        // first.
        mLayoutLoading = (LinearLayout) $(R.id.layout_loading);
        mIvLoading = (ImageView) $(R.id.iv_loading);
        mTvLoading = (TextView) $(R.id.tv_loading);
        mLayoutEmpty = (RelativeLayout) $(R.id.layout_empty);
        mIvEmpty = (ImageView) $(R.id.iv_empty);
        mTvEmpty = (TextView) $(R.id.tv_empty);
        mBtnEmpty = (Button) $(R.id.btn_empty);
        mLayoutContent = (RelativeLayout) $(R.id.layout_content);

        tv_journey_type = (TextView) $(R.id.tv_journey_type);
        tv_date = (TextView) $(R.id.tv_date);
        tv_fromTimeText = (TextView) $(R.id.tv_fromTimeText);
        tv_toTimeText = (TextView) $(R.id.tv_toTimeText);
        tv_fromStationText = (TextView) $(R.id.tv_fromStationText);
        tv_toStationText = (TextView) $(R.id.tv_toStationText);
        tv_barcode = (TextView) $(R.id.tv_barcode);
        tv_ticket = (TextView) $(R.id.tv_ticket);
        tv_barcode_line = (View) $(R.id.tv_barcode_line);
        tv_ticket_line = (View) $(R.id.tv_ticket_line);
        viewPager = (ViewPager) $(R.id.viewpager);

    }

    @Override
    protected void initData() {
        // Both tabs share this activity's onClick, which tells them apart by view ID.
        tv_barcode.setOnClickListener(this);
        tv_ticket.setOnClickListener(this);

        // Keeps the tab styling in step when the user swipes, mirroring what onClick does when a
        // tab is tapped.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @RequiresApi(api = 16)
            @Override
            public void onPageSelected(int position) {
                // The adapter holds only two pages, so positions 0 and 1 cover every case; any
                // other position would leave the tabs unchanged.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        tv_barcode.setTextColor(getResources().getColor(R.color.common_color));
                        tv_ticket.setTextColor(getResources().getColor(R.color.black));
                        tv_barcode_line.setVisibility(View.VISIBLE);
                        tv_ticket_line.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        tv_barcode.setTextColor(getResources().getColor(R.color.black));
                        tv_ticket.setTextColor(getResources().getColor(R.color.common_color));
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
    protected void initEvents() {
        setLoadingView();
        // Builds the cache key the same way updateDB does, so a row saved earlier is found again.
        // For example, journey "123" with isOpen true and OutOrIn "in" gives "123_IN", while with
        // isOpen false it stays "123".
        String journeyID = mTicketLocalModel.getJourneyID();
        if (isOpen) {
            if ("OUT".equalsIgnoreCase(OutOrIn)) {
                journeyID = journeyID + "_" + "OUT";
            } else if ("IN".equalsIgnoreCase(OutOrIn)) {
                journeyID = journeyID + "_" + "IN";
            }
        }
        TrainmTicketDetailsResponseDataModel dataModel = trainMTicketDetailslModelDao.load(journeyID);
        // Cached details are shown right away. A row with an empty journey ID counts as no cache,
        // and the loading layout is shown instead.
        if (dataModel != null && !StringUtil.emptyOrNull(dataModel.getJourneyID())) {
            setData(dataModel);
        } else {
            setLoadStatus(LOADING_LAYOUT, TPI18nUtil.getString(R.string.key_train_loading_hint));
        }
        // The server request is made even when cached data was drawn, so the cached view is
        // replaced by the response or by a failure state.
        getmTicketDetails();
    }

    /**
     * Initiate trainmtickets db.
     */
    private void initDao(){
        // Uses the DaoSession for the "order_info.db" database.
        trainMTicketDetailslModelDao = PalApplication.getInstance().getDaoSession("order_info.db").getTrainmTicketDetailsResponseDataModelDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivateSuccess(EventMessage message){
        this.message = message;
        // Any EventMessage posted on the bus makes the screen re-request details; the main-thread
        // mode lets the result handling touch views directly.
        getmTicketDetails();
    }


    private void initFragment(TrainmTicketDetailsResponseDataModel data) {
        // With no tickets in the details, the pages are not built and the empty layout shows the
        // common error text.
        if (null != data
                && null != data.getMTickets()
                && data.getMTickets().size() > 0) {

            if (orderBarcodeFragment == null && orderTicketFragment == null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                // Fragments already held by the FragmentManager are reused by position. Index 0
                // must be the barcode fragment and index 1 the ticket fragment; otherwise the
                // casts or get(1) throw.
                if (null != fragments && fragments.size() != 0) {
                    orderBarcodeFragment = (TrainOrderBarcodeFragment) fragments.get(0);
                    orderBarcodeFragment.updateData(data);
                    // Only the barcode page receives the activation request model.
                    orderBarcodeFragment.setActivateRequestModel(getTrainActivateRequestModel());
                    orderTicketFragment = (TrainOrderTicketFragment) fragments.get(1);
                    orderTicketFragment.updateData(data);
                } else {
                    orderBarcodeFragment = TrainOrderBarcodeFragment.newInstance("");
                    orderBarcodeFragment.updateData(data);
                    orderBarcodeFragment.setActivateRequestModel(getTrainActivateRequestModel());
                    orderTicketFragment = TrainOrderTicketFragment.newInstance("");
                    orderTicketFragment.updateData(data);
                }

                // The order of this list sets the page positions: 0 is the barcode and 1 is the
                // ticket. onClick and onPageSelected depend on this order.
                ArrayList<Fragment> mFragments = new ArrayList<>();
                mFragments.add(orderBarcodeFragment);
                mFragments.add(orderTicketFragment);

                FragmentAdapter adapter = new FragmentAdapter(supportFragmentManager,
                        mFragments);
                viewPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
            } else {
                // Later responses reuse the existing pages; updateData hands over the new details
                // and setData redraws them.
                orderBarcodeFragment.updateData(data);
                orderBarcodeFragment.setData();
                orderTicketFragment.updateData(data);
                orderTicketFragment.setData();
            }
        } else {
            setLoadStatus(EMPTY_LAYOUT, TPI18nUtil.getString(R.string.key_train_error_common));
        }
    }

    @NonNull
    private TrainActivatemTicketRequestModel getTrainActivateRequestModel() {
        TrainActivatemTicketRequestModel model = new TrainActivatemTicketRequestModel();
        TrainActivatemTicketRequestDataModel dataModel = new TrainActivatemTicketRequestDataModel();
        dataModel.setOrderID(OrderID);
        dataModel.setJourneyID(mTicketLocalModel.getJourneyID());
        dataModel.setJourneyType(JourneyType);
        model.setData(dataModel);
        return model;
    }

    /**
     * Set loading view.
     */
    private void setLoadingView(){
        // Looks up the same view as mIvLoading by ID and starts the spinner. It is called on every
        // start, whatever state setLoadStatus later picks.
        ImageView loadingIcon = (ImageView) findViewById(R.id.iv_loading);
        loadingIcon.setImageResource(R.drawable.icon_loading_2);

        // 加载动画
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading);

        // 使用ImageView显示动画
        operatingAnim.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(operatingAnim);
    }

    /**
     * onClick events for ticket and barcode buttons.
     */
    @Override
    public void onClick(View view) {
        // Each tab tap logs an action, switches the page, and sets the same colours and underline
        // as the matching onPageSelected case.
        switch (view.getId()) {
            case R.id.tv_barcode:
                ServiceInfoUtil.pushActionControl(TrainMobileTicketActivity.class.getSimpleName(), "tv_barcode_tab");
                viewPager.setCurrentItem(0);
                tv_barcode.setTextColor(getResources().getColor(R.color.common_color));
                tv_ticket.setTextColor(getResources().getColor(R.color.black));
                tv_barcode_line.setVisibility(View.VISIBLE);
                tv_ticket_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_ticket:
                ServiceInfoUtil.pushActionControl(TrainMobileTicketActivity.class.getSimpleName(), "tv_ticket_tab");
                viewPager.setCurrentItem(1);
                tv_barcode.setTextColor(getResources().getColor(R.color.black));
                tv_ticket.setTextColor(getResources().getColor(R.color.common_color));
                tv_barcode_line.setVisibility(View.INVISIBLE);
                tv_ticket_line.setVisibility(View.VISIBLE);
                break;

        }
    }


    /**
     * Set loading page status.
     */
    private void setLoadStatus(int i, String msg) {
        // msg is read only in the EMPTY and REEOR cases, so null is fine for LOADING and CONTENT.
        // An unknown code changes nothing.
        switch (i) {
            case LOADING_LAYOUT:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case CONTENT_LAYOUT:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case EMPTY_LAYOUT:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(msg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case REEOR_LAYOUT:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(msg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Http request for mTicket details.
     */
    private void getmTicketDetails() {
        // The request carries the raw journey ID; the OUT or IN suffix is used only for the local
        // cache key.
        TrainmTicketDetailsRequestDataModel dataModel = new TrainmTicketDetailsRequestDataModel();
        dataModel.setOrderID(OrderID);
        dataModel.setJourneyID(mTicketLocalModel.getJourneyID());
        dataModel.setJourneyType(JourneyType);

        TrainmTicketDetailsRequestModel trainmTicketDetailsRequestModel = new TrainmTicketDetailsRequestModel();
        trainmTicketDetailsRequestModel.setData(dataModel);

        TrainService.getInstance().requestmTicketDetails(mContext, "uk/api/v1/order/MTicketDetail", trainmTicketDetailsRequestModel, new PalCallBack<TrainmTicketDetailsResponseModel>() {
            @Override
            public void onSuccess(String url, TrainmTicketDetailsResponseModel data) {
                // Content is made visible before it is drawn. A null response or payload shows the
                // empty layout with the common empty text.
                if (null != data && null != data.getData()) {
                    setLoadStatus(CONTENT_LAYOUT, null);
                    TrainmTicketDetailsResponseDataModel dataModel = data.getData();
                    updateDB(dataModel);
                    setData(dataModel);
                } else {
                    setLoadStatus(REEOR_LAYOUT, TPI18nUtil.getString(R.string.key_train_empty_common));
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A -99 failure is ignored and leaves whatever is on screen, cached content or the
                // loading layout.
                if (code == -99) {
                    return;
                }
                // Any other failure replaces the screen, including content drawn from cache, with
                // the empty layout and the server's message.
                setLoadStatus(EMPTY_LAYOUT, msg);

            }
        });
    }

    /**
     * Update mTickets table in db.
     */
    private void updateDB(TrainmTicketDetailsResponseDataModel dataModel) {
        // The key suffix is set on the object returned by myClone rather than on dataModel, which
        // onSuccess passes to setData right after this call.
        TrainmTicketDetailsResponseDataModel ticketDetailsResponseDataModel = (TrainmTicketDetailsResponseDataModel) dataModel.myClone();
        if (isOpen) {
            String journeyID = ticketDetailsResponseDataModel.getJourneyID();
            if ("OUT".equalsIgnoreCase(OutOrIn)) {
                journeyID += "_" + "OUT";
            } else if ("IN".equalsIgnoreCase(OutOrIn)) {
                journeyID += "_" + "IN";
            }
            ticketDetailsResponseDataModel.setJourneyID(journeyID);
        }
        // insertOrReplace overwrites any row with the same key, so each journey key keeps a single
        // cached copy.
        trainMTicketDetailslModelDao.insertOrReplace(ticketDetailsResponseDataModel);
    }

    /**
     * Extract data from the intent extras.
     */
    private void getExtras() {
        // getExtras may return null and the extra may be missing; either way, a later call here
        // throws a NullPointerException.
        Bundle extras = getIntent().getExtras();
        mTicketLocalModel = (TrainLocalMobileTicketModel) extras.getSerializable("localTicketModel");
        OrderID = mTicketLocalModel.getOrderID();
        JourneyType = mTicketLocalModel.getJourneyType();
        OutOrIn = mTicketLocalModel.getOutOrIn();
        isOpen = mTicketLocalModel.isOpen();
    }

    /**
     * Redraw the view.
     */
    private void setData(TrainmTicketDetailsResponseDataModel dataModel) {
        dataModel.getJourneyType();
        String journeyType = "";
        // The direction label comes from OutOrIn in the extras. A value other than OUT or IN
        // leaves the label as it was.
        if ("OUT".equalsIgnoreCase(OutOrIn)) {
            journeyType = TPI18nUtil.getString(R.string.key_train_out_full_caps);
            tv_journey_type.setText(journeyType);
        } else if ("IN".equalsIgnoreCase(OutOrIn)) {
            journeyType = TPI18nUtil.getString(R.string.key_train_rtn_full_caps);
            tv_journey_type.setText(journeyType);
        }

        String departureDate = dataModel.getDepartureDate();
        String arrivalDate = dataModel.getArrivalDate();
        String fromStation = dataModel.getOrigin();
        String toStation = dataModel.getDestination();
        // The date line and the HH:mm departure and arrival times are both derived from the
        // response's date strings through MyDateUtils.
        String date = MyDateUtils.getUKDate(departureDate);
        String startTime = MyDateUtils.cutTimeFromDateStr(departureDate, "HH:mm");
        String endTime = MyDateUtils.cutTimeFromDateStr(arrivalDate, "HH:mm");
        tv_date.setText(date);
        tv_fromTimeText.setText(startTime);
        tv_toTimeText.setText(endTime);
        tv_fromStationText.setText(fromStation);
        tv_toStationText.setText(toStation);
        // The pages are built or refreshed last, after the header fields are filled.
        initFragment(dataModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back action is logged after super.onBackPressed has already started finishing the
        // activity.
        ServiceInfoUtil.pushActionControl(TrainMobileTicketActivity.class.getSimpleName(),"back_press");
    }
}
