/*
 * Shows the details of one rail order. The order model comes from the launching intent, any cached
 * copy in the local greenDAO table is rendered at once, and then the order is fetched from the
 * server, stored and rendered again. setData is the single rendering path: it fans out to
 * setTopLayout/setTopData for the status banner, setOut/setReturn for each journey and
 * setJourneyStates for the status icons, and all of them read the shared trainPalOrderDetailModel
 * field. Button taps lead to refund (apply first, or confirm directly), change, PDF tickets,
 * ticket collection and restrictions pages. A toolbar action writes calendar events once calendar
 * permissions are granted, and a refund-success event on the EventBus triggers a reload.
 */
package com.eltatro.eu.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPEURequestHelper;
import com.eltatro.eu.model.common.TPEUETicketModel;
import com.eltatro.base.model.train.eu.eventbus.TPEURefundSuccessEvent;
import com.eltatro.eu.model.local.TPEULocalChangeModel;
import com.eltatro.eu.model.local.TPEULocalOrderDetailsModel;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.eu.model.local.TPEULocalRefundModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundSuccessModel;
import com.eltatro.eu.model.request.TPEUOrderDetailRequestDataModel;
import com.eltatro.eu.model.request.TPEUOrderDetailRequestModel;
import com.eltatro.eu.model.response.TPEUOrderDetailResponseModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.base.view.NoScollListView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainTicketsCollectionActivity;
import com.eltatro.train.adapter.OrderDetailLegAdapter;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.WebUrlHelper;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmRequestDataModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.train.model.business.TrainPalRefundRequestDataModel;
import com.eltatro.train.model.business.TrainPalRefundRequestModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;
import com.eltatro.train.model.business.TrainPalRefundResponseModel;
import com.eltatro.train.model.others.EventModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.base.util.util.EventReminderUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PDFHelper;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情
 */
@Route(path = "/app/eu/TPEUOrderDetailsActivity")
public class TPEUOrderDetailsActivity extends BaseActivity implements PageStatusListener {

    /**
     * Container for the whole detail content. A failed fetch with an error code other than -99
     * hides it, and a successful fetch shows it again.
     */
    @BindView(R.id.scrollview)
    ScrollView mScrollView;

    // 票型及价格
    @BindView(R.id.tv_type)
    TextView mTvType;
    // 出发时间
    @BindView(R.id.tv_out_date)
    TextView mTvOutDate;
    // 出发类型
    @BindView(R.id.tv_type1)
    TextView mTvType1;
    // 出发火车的列表信息
    @BindView(R.id.out_listview)
    NoScollListView mOutListView;
    // 出发Train布局
    @BindView(R.id.layout_out)
    LinearLayout mLlOut;
    // 返回时间
    @BindView(R.id.tv_rtn_date)
    TextView mTvReturnDate;
    // 返回类型
    @BindView(R.id.tv_type2)
    TextView mTvType2;
    // 返回火车的列表信息
    @BindView(R.id.return_listview)
    NoScollListView mReturnListView;
    // 返回火车布局
    @BindView(R.id.layout_rtn)
    LinearLayout mLlReturn;
    // 订单状态布局
    @BindView(R.id.layout_no_code)
    LinearLayout mLlNoCode;
    // 订单状态图标
    @BindView(R.id.iv_state)
    ImageView mIvState;
    // 出发火车的状态
    @BindView(R.id.iv_state_1)
    ImageView mIvState_1;
    // 返回火车的状态
    @BindView(R.id.iv_state_2)
    ImageView mIvState_2;
    // 乘客类型人数
    @BindView(R.id.tv_passengerandcard)
    TextView mTvPassengerAndCard;
    // 返程类型布局
    @BindView(R.id.layout_type2)
    RelativeLayout mTypeLayout_2;
    // 订单状态标题
    @BindView(R.id.tv_nocode_text1)
    TextView mTvNoCode_Text1;
    // 状态说明
    @BindView(R.id.tv_nocode_text2)
    TextView mTvNoCode_Text2;
    /**
     * Refund button. setData calls setButtonClickable on it, which attaches or removes its click
     * listener and sets its text colour from the order's refundable flag.
     */
    @BindView(R.id.btn_refund)
    Button btn_refund;
    /**
     * Entry for the ticket PDFs. It is visible only for the order states that setTopLayout passes
     * with isShowPdf set to true.
     */
    @BindView(R.id.btn_PDF)
    RelativeLayout btn_PDF;
    // 出发行程不可退票的提示
    @BindView(R.id.tv_type1_check)
    TextView mTvCheck1;
    // 返回行程不可退票的提示
    @BindView(R.id.tv_type2_check)
    TextView mTvCheck2;
    /**
     * Pull-to-refresh container, given the shared material refresh style in setRefresh.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Status switcher that the PageStatusListener callbacks at the end of the class move between
     * loading, content, empty and error views.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    // 日历权限请求码
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    // 订单详情实体类
    private TrainPalOrderDetailModel trainPalOrderDetailModel;

    /**
     * Opens the change flow through onChange. setData hides it when the outward origin and
     * destination pass the isEuroStarLine check.
     */
    @BindView(R.id.btn_contactUs)
    Button btn_contactUs;
    /**
     * Contact text that setData replaces with the change tip when the outward route passes the
     * isEuroStarLine check.
     */
    @BindView(R.id.tv_contact_us)
    TextView tv_contact_us;
    /**
     * E-ticket block. It is shown whenever the reference-code block below is not, so setTopData
     * always leaves exactly one of the two visible.
     */
    @BindView(R.id.ll_e_ticket)
    LinearLayout ll_e_ticket;
    @BindView(R.id.ll_reference_code)
    LinearLayout ll_reference_code;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    /**
     * Reference codes, one per line, with a space after every character (see setTopData).
     */
    @BindView(R.id.tv_reference_code)
    TextView tv_reference_code;
    /**
     * Contact name for the reference-code block, or six dashes when the name is empty.
     */
    @BindView(R.id.tv_ticket_name)
    TextView tv_ticket_name;
    /**
     * Change and contact row. It is hidden only for FR orders whose outward route is not an
     * isEuroStarLine route.
     */
    @BindView(R.id.rl_change_contact)
    RelativeLayout rl_change_contact;
    /**
     * Tapping it opens the ticket collection page seeded with the outward origin station.
     */
    @BindView(R.id.tv_reference_hint)
    TextView tv_reference_hint;
    /**
     * Tapping it opens the restrictions web page for this order's ID.
     */
    @BindView(R.id.tv_view_restrictions)
    TextView tv_view_restrictions;

    /**
     * DAO on the "order_info.db" session. initEvents reads the cached row through it and each
     * successful fetch writes the row back.
     */
    private TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;

    /**
     * Copied from the intent payload. When true, onCreateOptionsMenu adds no calendar action.
     */
    private boolean isHistory = false;

    /**
     * Journeys of the model most recently passed to setData. Each render overwrites them, and
     * inwardJourney stays null for single tickets.
     */
    private TrainPalOrderJourneyModel outwardJourney;
    private TrainPalOrderJourneyModel inwardJourney;

    /**
     * Intent payload. It is only read in getExtras, which copies the order model and history flag
     * out of it.
     */
    private TPEULocalOrderDetailsModel localOrderDetailsModel;

    /**
     * Set in requestPermission before the system dialog appears: true when neither calendar
     * permission called for a rationale at that moment. After a denial, onRequestPermissionsResult
     * uses it to choose between a plain message and the settings dialog.
     */
    private boolean isCalendarPer = false;

    /**
     * Inflates the layout and sets the page ID, title, page tracking and status bar colour, then
     * runs getExtras and initDao in that order. initEvents depends on both: it needs the DAO and
     * the ID of the order model read from the intent.
     */
    @Override
    protected void initViews() {
        // Every method starts with this guard. When ASMUtils returns a handler for this key and
        // index, the call and its arguments are handed to accessFunc and the body below is
        // skipped. Methods that return a value return the handler's result instead.
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 1) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.eu_activity_order_details);
        PageID = PageInfo.TP_EU_ORDER_DETAIL_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_order_detail_title, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TPEUOrderDetailsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
        initDao();
    }

    private void initDao() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 2) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Fetches the DAO from the application's session for "order_info.db". It must run before
        // initEvents and before any success callback of getOrderDetails uses the field.
        trainPalOrderDetailModelDao = PalApplication.getInstance().getDaoSession("order_info.db")
            .getTrainPalOrderDetailModelDao();
    }

    private void getExtras() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 3) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Requires an intent extra "localOrderDetailsModel" holding a serialized
        // TPEULocalOrderDetailsModel. The order model taken from it provides the ID for the cache
        // lookup and for every request that follows.
        localOrderDetailsModel = (TPEULocalOrderDetailsModel)getIntent().getExtras()
            .getSerializable("localOrderDetailsModel");
        trainPalOrderDetailModel = localOrderDetailsModel.getOrderDetailModel();
        isHistory = localOrderDetailsModel.isHistory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 4) != null) {
            return ((Boolean)ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 4)
                .accessFunc(4, new Object[] {
                        menu
                }, this)).booleanValue();
        }
        // History orders fall back to the base menu. Other orders inflate the toolbar menu, give
        // its right item the add-to-calendar icon and return true so the menu is displayed.
        if (isHistory) {
            return super.onCreateOptionsMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_toolbar_right);
            menuItem.setIcon(R.drawable.icon_add_to_calendar);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 5) != null) {
            return ((Boolean)ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 5)
                .accessFunc(5, new Object[] {
                        item
                }, this)).booleanValue();
        }
        // The calendar flag is stored under the order ID converted to a string (ID 12345 gives key
        // "12345") once events are written. If the flag is set, only the calendar hint dialog is
        // shown and no duplicate events are added. The method returns true for every item, so
        // nothing reaches the base class.
        if (item.getItemId() == R.id.menu_toolbar_right) {
            //添加日历
            ServiceInfoUtil.pushActionControl("TPEUOrderDetailActivity", "btn_addCalendarEvent");
            if (LocalStoreUtils.getCalendarEventFlag(trainPalOrderDetailModel.getID() + "")) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_calendar_hint, new Object[0]));
            } else {
                addCalendarEvent();
            }
        }
        return true;
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 6) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Makes the two journey lists non-focusable, so they do not take focus inside the
        // enclosing ScrollView.
        mOutListView.setFocusable(false);
        mReturnListView.setFocusable(false);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 7) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // The refund listener attached here can be removed again by setButtonClickable when a
        // rendered order is not refundable.
        btn_refund.setOnClickListener(this);
        btn_contactUs.setOnClickListener(this);
        btn_PDF.setOnClickListener(this);
        tv_reference_hint.setOnClickListener(this);
        tv_view_restrictions.setOnClickListener(this);

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 8) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Shows the cache first and then refreshes from the network. A cached row is used only if
        // it has an outward journey, because setData reads passenger counts from that journey
        // without a null check. For example, a cached row with no outward journey leaves the
        // intent's model to be rendered, and the fetch that follows replaces it either way.
        setRefresh();
        TrainPalOrderDetailModel trainPalOrderDetailModelTemp = trainPalOrderDetailModelDao
            .load(trainPalOrderDetailModel.getID());
        if (trainPalOrderDetailModelTemp != null && trainPalOrderDetailModelTemp.getOutwardJourney() != null) {//使用缓存数据更新
            trainPalOrderDetailModel = trainPalOrderDetailModelTemp;
        }
        setData(trainPalOrderDetailModel);
        getOrderDetails();
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 9) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 9).accessFunc(9, new Object[0], this);
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 10) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // Unregistering here pairs with the register call in initData, so events stop reaching
        // this activity once it is destroyed.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundSuccess(TPEURefundSuccessEvent mEvent) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 11) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 11).accessFunc(11, new Object[] {
                    mEvent
            }, this);
            return;
        }
        // EventBus delivers this on the main thread, so the reload and the rendering it triggers
        // run there.
        getOrderDetails();
    }

    // 获取订单详情
    private void getOrderDetails() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 12) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 12).accessFunc(12, new Object[0], this);
            return;
        }

        // Builds a request that carries only the order ID and posts it to the order-detail path. A
        // successful response replaces the shared model, overwrites the cached row, re-renders the
        // page and makes the content visible. A failure stops loading and, unless its code is -99,
        // hides the content and shows the server message.
        TPEUOrderDetailRequestModel trainPalOrderDetailRequestModel = new TPEUOrderDetailRequestModel();

        TPEUOrderDetailRequestDataModel trainPalOrderDetailRequestDataModel = new TPEUOrderDetailRequestDataModel();
        trainPalOrderDetailRequestDataModel.setOrderID(trainPalOrderDetailModel.getID());

        trainPalOrderDetailRequestModel.setData(trainPalOrderDetailRequestDataModel);

        TPEURequestHelper.getInstance().reqEUOrderDetails(this,
            "eu/api/v1/order/detail",
            trainPalOrderDetailRequestModel,
            new PalCallBack<TPEUOrderDetailResponseModel>() {

                @Override
                public void onSuccess(String message, TPEUOrderDetailResponseModel result) {
                    // The anonymous callbacks carry their own guard key, and inside them `this`
                    // refers to the callback object, not to the activity.
                    if (ASMUtils.getInterface("cb90d8ef1b2c1d42a4879698b97edc8b", 1) != null) {
                        ASMUtils.getInterface("cb90d8ef1b2c1d42a4879698b97edc8b", 1)
                            .accessFunc(1, new Object[] {
                                    message, result
                            }, this);
                        return;
                    }
                    // The response can arrive after the activity has gone, and returning here
                    // leaves its views untouched.
                    if (CommonUtils.isActivityKilled(TPEUOrderDetailsActivity.this)) {
                        return;
                    }
                    StopLoading();
                    if (result != null) {
                        TrainPalOrderDetailModel trainPalOrderDetailModelTemp = result.getData();
                        trainPalOrderDetailModel = trainPalOrderDetailModelTemp;
                        // insertOrReplace overwrites any row with the same key, so the cache holds
                        // the latest server copy for initEvents to show next time.
                        trainPalOrderDetailModelDao.insertOrReplace(trainPalOrderDetailModelTemp);
                        setData(trainPalOrderDetailModelTemp);
                        mScrollView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    if (ASMUtils.getInterface("cb90d8ef1b2c1d42a4879698b97edc8b", 2) != null) {
                        ASMUtils.getInterface("cb90d8ef1b2c1d42a4879698b97edc8b", 2)
                            .accessFunc(2, new Object[] {
                                    new Integer(code), message
                            }, this);
                        return;
                    }
                    if (CommonUtils.isActivityKilled(TPEUOrderDetailsActivity.this)) {
                        return;
                    }
                    StopLoading();
                    // Only -99 skips the dialog and leaves the current content visible. Every
                    // other failure code hides the content and shows the message.
                    if (code != -99) {
                        mScrollView.setVisibility(View.GONE);
                        showEnsureDialog(message);
                    }
                }
            });
    }

    /**
     * Renders one order model. A null model changes nothing and leaves the previous render on
     * screen.
     */
    @TargetApi(21)
    private void setData(TrainPalOrderDetailModel trainPalOrderDetailModelTemp) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 13) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 13).accessFunc(13, new Object[] {
                    trainPalOrderDetailModelTemp
            }, this);
            return;
        }
        if (trainPalOrderDetailModelTemp == null) {
            return;
        }
        outwardJourney = trainPalOrderDetailModelTemp.getOutwardJourney();
        inwardJourney = trainPalOrderDetailModelTemp.getInwardJourney();

        // Refund access follows the order-level refundable flag, while setOut and setReturn show
        // per-journey non-refundable notes from each journey's own flag.
        if (trainPalOrderDetailModelTemp.isRefundable()) {
            setButtonClickable(btn_refund, true);
        } else {
            setButtonClickable(btn_refund, false);
        }
        tv_order_id.setText(trainPalOrderDetailModelTemp.getCtripOrderID() + "");
        String temp = ", ";
        // Passenger and garvoria counts come from the outward journey only. A null garvoria list
        // counts as zero.
        String piggyHungry = PluralsUnitUtils.getCountUnit(2, outwardJourney.getAdultCount());
        // Builds the passenger line by passing ", " and one getCountUnit result per passenger type
        // to getSymbolConcatString. The railcard count is then joined to that result in a second
        // call.
        temp = CommonUtils.getSymbolConcatString(temp, piggyHungry,
            PluralsUnitUtils.getCountUnit(1, outwardJourney.getSeniorCount()),
            PluralsUnitUtils.getCountUnit(6, outwardJourney.getYouthCount()),
            PluralsUnitUtils.getCountUnit(3, outwardJourney.getChildrenCount()),
            PluralsUnitUtils.getCountUnit(7, outwardJourney.getBabyCount()));
        int size = outwardJourney.getRailCards() == null ? 0 : outwardJourney.getRailCards().size();
        piggyHungry = PluralsUnitUtils.getCountUnit(4, size);
        String passengerAndCardTemp = CommonUtils.getSymbolConcatString(", ", temp, piggyHungry);

        // When the combined passenger and railcard text is empty or null, the line is hidden
        // rather than shown blank.
        if (CommonUtils.isEmptyOrNull(passengerAndCardTemp)) {
            mTvPassengerAndCard.setVisibility(View.GONE);
        } else {
            mTvPassengerAndCard.setVisibility(View.VISIBLE);
            mTvPassengerAndCard.setText(passengerAndCardTemp);
        }

        // setJourneyStates runs before the single/return branch, so on a single trip mIvState_1
        // receives an icon and is then hidden in the branch below.
        setTopLayout(trainPalOrderDetailModelTemp);
        setJourneyStates(trainPalOrderDetailModelTemp);

        // The order price is converted with Double.valueOf and formatted with the order's
        // currency. The result fills the single- or return-ticket title.
        String price = StringUtil.doubleWeiPrice(Double.valueOf(trainPalOrderDetailModelTemp.getOrderPrice()),
            trainPalOrderDetailModelTemp.getCurrency());

        // Single trip: the type title uses the single-ticket wording, the return type row is
        // hidden and mTvType1 shows the journey description. The outward non-refundable note is
        // forced hidden after setOut, whatever the journey's own flag says.
        if (inwardJourney == null) {
            mTvType.setText(TPI18nUtil.getString(R.string.key_train_xliff_single_ticket_1s, new Object[] {
                    price
            }));
            mTypeLayout_2.setVisibility(View.GONE);
            setSingleTypeDescription(outwardJourney);
            mIvState_1.setVisibility(View.GONE);
            setOut(outwardJourney);
            mTvCheck1.setVisibility(View.GONE);
        } else {
            // setOut must come before setReturn, because setOut hides mLlReturn and setReturn then
            // decides whether to show it.
            setOut(outwardJourney);
            setReturn(inwardJourney);
            mIvState_1.setVisibility(View.VISIBLE);
            mTvType.setText(TPI18nUtil.getString(R.string.key_train_xliff_return_trip_1s, new Object[] {
                    price
            }));
            mTypeLayout_2.setVisibility(View.VISIBLE);
            // On return trips mTvType1 shows the outward ticket name instead of the description
            // that single trips show.
            mTvType1.setText(outwardJourney.getTicketName());
            mTvType2.setText(inwardJourney.getTicketName());
        }

        // The FR check and the isEuroStarLine check on the outward origin and destination stations
        // decide the change row. FR and not on the line: the row is hidden. On the line: the row
        // is shown, the tip replaces the contact text and the contact button is hidden. Otherwise
        // the row is shown unchanged.
        Boolean isFr = TPEUCommonUtils.isFRCountryCode(trainPalOrderDetailModelTemp.getCountryCode());
        boolean eurostar = EuroStarUtils.isEuroStarLine(
            TrainDBUtil.getStationModelByNameEx(trainPalOrderDetailModelTemp.getOutwardJourney().getOrigin()),
            TrainDBUtil.getStationModelByNameEx(trainPalOrderDetailModelTemp.getOutwardJourney().getDestination()));
        if (isFr && !eurostar) {
            rl_change_contact.setVisibility(View.GONE);
        } else {
            rl_change_contact.setVisibility(View.VISIBLE);
            if (eurostar) {//欧洲之星另做处理
                tv_contact_us.setText(TPI18nUtil.getString(R.string.key_train_eurostar_change_tip, new Object[0]));
                btn_contactUs.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 单程的显示描述
     */
    private void setSingleTypeDescription(TrainPalOrderJourneyModel journey) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 14) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 14).accessFunc(14, new Object[] {
                    journey
            }, this);
            return;
        }
        // An empty or null description hides the outward type line, so no blank row is left.
        String description = journey.getDescription();
        if (StringUtil.emptyOrNull(description)) {
            mTvType1.setVisibility(View.GONE);
        } else {
            mTvType1.setVisibility(View.VISIBLE);
            mTvType1.setText(description);
        }
    }

    private void setTopData(TrainPalOrderDetailModel trainPalOrderDetailModelTemp, boolean isShowPdf, String text1,
                            String text2) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 15) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 15).accessFunc(15, new Object[] {
                    trainPalOrderDetailModelTemp, new Byte(isShowPdf ? (byte)1 : (byte)0), text1, text2
            }, this);
            return;
        }
        // The banner body is text2 followed directly by the order email, and only the email part
        // is styled.
        String fullText = text2 + trainPalOrderDetailModelTemp.getEmail();

        mLlNoCode.setVisibility(View.VISIBLE);
        mTvNoCode_Text1.setText(text1);
        SpannableString spanString = new SpannableString(fullText);
        TextAppearanceSpan span = new TextAppearanceSpan(mContext, R.style.TextStyle_order_details_2);
        // The span runs from the end of text2 to the end of the full text. For example, a
        // 30-character text2 and a 12-character email give a styled range of [30, 42).
        spanString.setSpan(span, text2.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNoCode_Text2.setText(spanString, TextView.BufferType.SPANNABLE);

        // The PDF entry follows the isShowPdf value that setTopLayout picked for the order state.
        if (isShowPdf) {
            btn_PDF.setVisibility(View.VISIBLE);
        } else {
            btn_PDF.setVisibility(View.GONE);
        }

        //where show E-ticket or ref-code
        boolean ticketOption = "ETICKET".equalsIgnoreCase(trainPalOrderDetailModelTemp.getTicketingOption());
        boolean orderState = "Ticketed".equalsIgnoreCase(trainPalOrderDetailModelTemp.getOrderState());
        if (!ticketOption && orderState) { //show Ref-code
            ll_e_ticket.setVisibility(View.GONE);
            ll_reference_code.setVisibility(View.VISIBLE);
            List<String> ticketCodeList = trainPalOrderDetailModelTemp.getTicketCode();

            if (CommonUtils.isEmptyOrNull(ticketCodeList)) {
                tv_reference_code.setText("------");
            } else {
                int size = ticketCodeList.size();
                StringBuilder refs = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    // Puts a space after every character and a newline between codes, with none
                    // after the last. For example, codes "AB" and "C" become "A B \nC ".
                    refs.append(ticketCodeList.get(i).replaceAll("(.)", "$1 "));
                    if (i != size - 1) {
                        refs.append("\n");
                    }
                }
                tv_reference_code.setText(refs.toString());
            }

            // Takes the contact name from the activity's model field, not from the parameter, and
            // shows six dashes when it is empty or null.
            String name = CommonUtils.isEmptyOrNull(trainPalOrderDetailModel.getContactName()) ? "------"
                : trainPalOrderDetailModel.getContactName();
            tv_ticket_name.setText(name);
        } else {//show E-ticket
            ll_e_ticket.setVisibility(View.VISIBLE);
            ll_reference_code.setVisibility(View.GONE);
        }
    }

    private void setTopLayout(TrainPalOrderDetailModel trainPalOrderDetailModelTemp) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 16) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 16).accessFunc(16, new Object[] {
                    trainPalOrderDetailModelTemp
            }, this);
            return;
        }
        // Maps the order state, compared without regard to case, to a banner title, a banner body
        // and PDF visibility. The PDF entry is shown only for Unpaid, Ticketed, Refunded and
        // Changed. A null or unrecognised state gets the Paying wording without the PDF entry.
        String purchaseState = trainPalOrderDetailModelTemp.getOrderState();
        if ("Paid".equalsIgnoreCase(purchaseState)) {
            setTopData(trainPalOrderDetailModelTemp,
                false,
                TPI18nUtil.getString(R.string.key_train_you_paid_successfully, new Object[0]),
                TPI18nUtil.getString(R.string.key_train_preparing_tickets_be_patient_confirmation_email_hint,
                    new Object[0]));

        } else if ("Paying".equalsIgnoreCase(purchaseState)) {
            setTopData(trainPalOrderDetailModelTemp,
                false,
                TPI18nUtil.getString(R.string.key_train_your_payment_is_processing, new Object[0]),
                TPI18nUtil.getString(R.string.key_train_patient_emial, new Object[0]));

        } else if ("TicketFailed".equalsIgnoreCase(purchaseState)) {
            setTopData(trainPalOrderDetailModelTemp,
                false,
                TPI18nUtil.getString(R.string.key_train_ticketed_successfully, new Object[0]),
                TPI18nUtil.getString(R.string.key_train_confirm_email_hint, new Object[0]));

        } else if ("PayFailed".equalsIgnoreCase(purchaseState)) {
            setTopData(trainPalOrderDetailModelTemp,
                false,
                TPI18nUtil.getString(R.string.key_train_your_payment_is_failed, new Object[0]),
                TPI18nUtil.getString(R.string.key_train_your_payment_is_failed, new Object[0]));

        } else if ("Unpaid".equalsIgnoreCase(purchaseState)) {
            setTopData(trainPalOrderDetailModelTemp,
                true,
                TPI18nUtil.getString(R.string.key_train_ticket_unpaid, new Object[0]),
                TPI18nUtil.getString(R.string.key_train_payment_within_sent_email_hint, new Object[0]));

        } else if ("Ticketed".equalsIgnoreCase(purchaseState)) {
            setTopData(trainPalOrderDetailModelTemp,
                true,
                TPI18nUtil.getString(R.string.key_train_ticketed_successfully, new Object[0]),
                TPI18nUtil.getString(R.string.key_train_confirm_email_hint, new Object[0]));

        } else if ("Refunded".equalsIgnoreCase(purchaseState)) {
            setTopData(trainPalOrderDetailModelTemp,
                true,
                TPI18nUtil.getString(R.string.key_train_refunded_successfully, new Object[0]),
                TPI18nUtil.getString(R.string.key_train_confirm_email_hint, new Object[0]));
        } else if ("Changed".equalsIgnoreCase(purchaseState)) {
            setTopData(trainPalOrderDetailModelTemp,
                true,
                TPI18nUtil.getString(R.string.key_train_change_suc, new Object[0]),
                TPI18nUtil.getString(R.string.key_train_confirm_email_hint, new Object[0]));
        } else {
            String title = TPI18nUtil.getString(R.string.key_train_your_payment_is_processing, new Object[0]);
            String desc = TPI18nUtil.getString(R.string.key_train_patient_emial, new Object[0]);
            setTopData(trainPalOrderDetailModelTemp, false, title, desc);
        }
    }

    private void setOut(TrainPalOrderJourneyModel journey) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 17) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 17).accessFunc(17, new Object[] {
                    journey
            }, this);
            return;
        }
        // Hides the return block first, so the layout stays single-trip unless setReturn runs
        // afterwards.
        mLlReturn.setVisibility(View.GONE);
        List<TrainPalOrderSegmentModel> trainPalLegModels = journey.getSegmentList();
        // The date line is shown even when the segment list is empty and the segment block is
        // hidden.
        String departDateStr = DateUtil.getUKDate(journey.getDepartureDate());
        mTvOutDate.setText(departDateStr);
        if (trainPalLegModels != null && trainPalLegModels.size() > 0) {
            mLlOut.setVisibility(View.VISIBLE);
            OrderDetailLegAdapter adapter = new OrderDetailLegAdapter(this);
            adapter.setSegmentList(trainPalLegModels);
            // Each journey gets its own adapter, fed with its segments, its adult and child counts
            // and its fare class.
            adapter.setSeatData(journey.getAdultCount(), journey.getChildrenCount(), journey.getFareClass());
            mOutListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            mLlOut.setVisibility(View.GONE);
        }
        // The outward non-refundable note is shown only when the journey's refundable flag is
        // false.
        if (journey.isRefundableFlag()) {
            mTvCheck1.setVisibility(View.GONE);
        } else {
            mTvCheck1.setVisibility(View.VISIBLE);
        }
    }

    private void setReturn(TrainPalOrderJourneyModel journey) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 18) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 18).accessFunc(18, new Object[] {
                    journey
            }, this);
            return;
        }
        // Shows the inward journey's departure date, even though the local variable is named for
        // arrival. The return block is made visible first, then hidden again if the journey has no
        // segments.
        mLlReturn.setVisibility(View.VISIBLE);
        String arrivalDateStr = DateUtil.getUKDate(journey.getDepartureDate());
        mTvReturnDate.setText(arrivalDateStr);
        List<TrainPalOrderSegmentModel> trainPalOrderSegmentModels = journey.getSegmentList();
        if (trainPalOrderSegmentModels != null && trainPalOrderSegmentModels.size() > 0) {
            mLlReturn.setVisibility(View.VISIBLE);
            OrderDetailLegAdapter adapter = new OrderDetailLegAdapter(this);
            adapter.setSegmentList(trainPalOrderSegmentModels);
            adapter.setSeatData(journey.getAdultCount(), journey.getChildrenCount(), journey.getFareClass());
            mReturnListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            mLlReturn.setVisibility(View.GONE);
        }
        // Mirrors the outward rule: the inward non-refundable note is shown only when the inward
        // refundable flag is false.
        if (journey.isRefundableFlag()) {
            mTvCheck2.setVisibility(View.GONE);
        } else {
            mTvCheck2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 19) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 19).accessFunc(19, new Object[] {
                    view
            }, this);
            return;
        }
        // Routes taps by view ID. Every branch except the reference hint first logs a tracking
        // action. A tap on the refund button arrives here only while setButtonClickable has a
        // listener attached to it.
        switch (view.getId()) {
            case R.id.btn_refund://退票
                ServiceInfoUtil.pushActionControl("TPEUOrderDetailsActivity", "btn_refund");
                onRefund();//进行申请退票
                break;
            case R.id.btn_PDF:
                ServiceInfoUtil.pushActionControl("TPEUOrderDetailsActivity", "btn_PDF");
                clickPDFBtn();
                break;
            case R.id.btn_contactUs:
                ServiceInfoUtil.pushActionControl("TPEUOrderDetailsActivity", "btn_contactUs");
                onChange();
                break;
            case R.id.tv_reference_hint:
                Bundle bundle = new Bundle();
                // Passes the outward origin under "station_init" so the collection page starts at
                // that station.
                bundle.putString("station_init", trainPalOrderDetailModel.getOutwardJourney().getOrigin());
                navigateTo(TrainTicketsCollectionActivity.class, bundle);
                break;
            case R.id.tv_view_restrictions:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailActivity", "tv_view_restrictions");
                // Opens a web page built from the order ID in the shared JS activity helper.
                ActivityPalHelper.showJsCommonActivity(mContext,
                    WebUrlHelper.getFrenchRestrictionsUrl(trainPalOrderDetailModel.getID()));
                break;
        }
    }

    //跳转到改签页
    private void onChange() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 20) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 20).accessFunc(20, new Object[0], this);
            return;
        }
        // Hands the current order model to the change flow through the router. Nothing on this
        // page changes until a later reload.
        TPEULocalChangeModel localChangeModel = new TPEULocalChangeModel();
        localChangeModel.setOrderDetailModel(trainPalOrderDetailModel);
        TPEURouterHelper.GOTO_EU_CHANGE(localChangeModel);
    }

    // 点击下载pdf
    private void clickPDFBtn() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 21) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 21).accessFunc(21, new Object[0], this);
            return;
        }
        // Collects one URL per e-ticket in list order, and getNotNullList turns a null list into
        // an empty loop. An empty result shows the common error dialog.
        List<TPEUETicketModel> list = trainPalOrderDetailModel.getETicketList();
        List<TPEUETicketModel> tList = CommonUtils.getNotNullList(list);
        List<String> pdfLists = new ArrayList<>();
        for (int i = 0; i < tList.size(); i++) {
            pdfLists.add(tList.get(i).getTicketUrl());
        }
        if (!CommonUtils.isEmptyOrNull(pdfLists)) {
            // Exactly one ticket is opened straight away. Two or more, for example three, send all
            // three URLs to the PDF list page instead.
            if (tList.size() == 1) {
                openPDF(pdfLists.get(0));
            } else {
                TPEULocalPDFListModel localPDFListModel = new TPEULocalPDFListModel();
                localPDFListModel.setPdfList(pdfLists);
                TPEURouterHelper.GOTO_EU_PDF_LIST(localPDFListModel);
            }
        } else {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common, new Object[0]));
        }
    }

    /**
     * 打开PDF下载地址
     */
    private void openPDF(String url) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 22) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 22).accessFunc(22, new Object[] {
                    url
            }, this);
            return;
        }
        // A single ticket with an empty or null URL shows the common error dialog, so PDFHelper is
        // never called with it.
        if (CommonUtils.isEmptyOrNull(url)) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common, new Object[0]));
            return;
        }
        PDFHelper.openPDF(mContext, url);
    }

    /**
     * 进行退票的流程
     */
    private void onRefund() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 23) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 23).accessFunc(23, new Object[0], this);
            return;
        }
        // FR orders with the delayed-refund flag skip the apply step and confirm directly, and
        // every other order goes through the apply request first. Both paths rely on the shared
        // model as last rendered.
        Boolean isFr = TPEUCommonUtils.isFRCountryCode(trainPalOrderDetailModel.getCountryCode());
        if (isFr && trainPalOrderDetailModel.isDelayedRefundFlag()) {
            gotoRefundSuccess();
        } else {
            gotoRefundConfirm();
        }

    }

    /**
     * 跳转到退款成功
     */
    private void gotoRefundSuccess() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 24) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 24).accessFunc(24, new Object[0], this);
            return;
        }
        // Shows loading, then sends a confirm request with the order ID and collected-ticket set
        // to false. On success it routes to the refund-success page with the email, the first
        // ticket code (or "" when there is none), the country code and the response data converted
        // by toLocalConfirmData. A failure stops loading and shows the server message.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint, new Object[0]));

        TrainPalRefundConfirmRequestModel refundConfirmRequestModel = new TrainPalRefundConfirmRequestModel();
        TrainPalRefundConfirmRequestDataModel data = new TrainPalRefundConfirmRequestDataModel();
        data.setOrderID(trainPalOrderDetailModel.getID());
        data.setCollectedTicket(false);
        refundConfirmRequestModel.setData(data);
        TPEURequestHelper.getInstance().reqEURefundConfirm(this,
            "eu/api/v1/refound/Confirm",
            refundConfirmRequestModel,
            new PalCallBack<TrainPalRefundConfirmResponseModel>() {
                @Override
                public void onSuccess(String message, TrainPalRefundConfirmResponseModel result) {
                    if (ASMUtils.getInterface("2061679b1dcae7f2ba22cc4e9d2f2df7", 1) != null) {
                        ASMUtils.getInterface("2061679b1dcae7f2ba22cc4e9d2f2df7", 1)
                            .accessFunc(1, new Object[] {
                                    message, result
                            }, this);
                        return;
                    }
                    // A response that arrives while the activity is finishing is dropped before
                    // any navigation.
                    if (isFinishing()) {
                        return;
                    }
                    StopLoading();
                    String tiketCode = CommonUtils.isEmptyOrNull(trainPalOrderDetailModel.getTicketCode()) ? ""
                        : trainPalOrderDetailModel.getTicketCode().get(0);

                    TPEULocalRefundSuccessModel localRefundSuccessModel = new TPEULocalRefundSuccessModel();
                    localRefundSuccessModel.setCheckTicket(false);
                    localRefundSuccessModel.setEmail(trainPalOrderDetailModel.getEmail());
                    localRefundSuccessModel.setTicketCode(tiketCode);
                    localRefundSuccessModel.setCountryCode(trainPalOrderDetailModel.getCountryCode());
                    localRefundSuccessModel.setTrainPalRefundConfirmResponseDataModel(TPEURequestHelper.toLocalConfirmData(result.getData()));

                    TPEURouterHelper.GOTO_EU_REFUND_SUCCESS(localRefundSuccessModel);

                }

                @Override
                public void onFail(int code, String message) {
                    if (ASMUtils.getInterface("2061679b1dcae7f2ba22cc4e9d2f2df7", 2) != null) {
                        ASMUtils.getInterface("2061679b1dcae7f2ba22cc4e9d2f2df7", 2)
                            .accessFunc(2, new Object[] {
                                    new Integer(code), message
                            }, this);
                        return;
                    }
                    StopLoading();
                    showEnsureDialog(message);
                }
            });
    }

    /**
     * 跳转到确认退款
     */
    private void gotoRefundConfirm() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 25) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 25).accessFunc(25, new Object[0], this);
            return;
        }
        // Shows loading and asks the server to apply for the refund. A null response or missing
        // data shows the common error. Result code 200 routes to the refund page with the response
        // data, the first ticket code and the country code. Code 120 shows the server's error
        // message, and any other code only stops loading.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint, new Object[0]));

        TrainPalRefundRequestModel trainPalRefundRequestModel = new TrainPalRefundRequestModel();
        TrainPalRefundRequestDataModel data = new TrainPalRefundRequestDataModel();
        data.setOrderID(trainPalOrderDetailModel.getID());
        trainPalRefundRequestModel.setData(data);
        TPEURequestHelper.getInstance().reqEURefundApply(this,
            "eu/api/v1/refound/Apply",
            trainPalRefundRequestModel,
            new PalCallBack<TrainPalRefundResponseModel>() {
                @Override
                public void onSuccess(String message, TrainPalRefundResponseModel result) {
                    if (ASMUtils.getInterface("fdf54a88fdfe1a994cf63dfc0006f299", 1) != null) {
                        ASMUtils.getInterface("fdf54a88fdfe1a994cf63dfc0006f299", 1)
                            .accessFunc(1, new Object[] {
                                    message, result
                            }, this);
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    StopLoading();
                    if (result == null || result.getData() == null) {
                        showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common, new Object[0]));
                        return;
                    }

                    TrainPalRefundResponseDataModel data = result.getData();
                    int resultCode = data.getResultCode();
                    if (resultCode == 200) {
                        String tiketCode = CommonUtils.isEmptyOrNull(trainPalOrderDetailModel.getTicketCode()) ? ""
                            : trainPalOrderDetailModel.getTicketCode().get(0);
                        TPEULocalRefundModel localRefundModel = new TPEULocalRefundModel();
                        localRefundModel.setTrainPalRefundResponseDataModel(data);
                        localRefundModel.setTicketCode(tiketCode);
                        localRefundModel.setCountryCode(trainPalOrderDetailModel.getCountryCode());
                        TPEURouterHelper.GOTO_EU_REFUND(localRefundModel);

                    } else if (resultCode == 120) {
                        showEnsureDialog(data.getErrorMessage());
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    if (ASMUtils.getInterface("fdf54a88fdfe1a994cf63dfc0006f299", 2) != null) {
                        ASMUtils.getInterface("fdf54a88fdfe1a994cf63dfc0006f299", 2)
                            .accessFunc(2, new Object[] {
                                    new Integer(code), message
                            }, this);
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    StopLoading();
                    showEnsureDialog(message);
                }
            });
    }

    private void setJourneyStates(TrainPalOrderDetailModel trainPalOrderDetailModelTemp) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 26) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 26).accessFunc(26, new Object[] {
                    trainPalOrderDetailModelTemp
            }, this);
            return;
        }
        // The order state always sets mIvState and the outward status sets mIvState_1. The inward
        // status sets mIvState_2 only when the inward fare source is not "R" (ignoring case), and
        // otherwise mIvState_2 is left as it was.
        if (trainPalOrderDetailModelTemp != null) {
            TrainPalOrderJourneyModel outwardJourney = trainPalOrderDetailModelTemp.getOutwardJourney();
            TrainPalOrderJourneyModel inwardJourney = trainPalOrderDetailModelTemp.getInwardJourney();

            if (inwardJourney != null) {
                if (inwardJourney.getFareSrc().equalsIgnoreCase("R")) {
                    setStateImage(mIvState, trainPalOrderDetailModelTemp.getOrderState());
                    setStateImage(mIvState_1, outwardJourney.getJourneyStatus());
                } else {
                    setStateImage(mIvState, trainPalOrderDetailModelTemp.getOrderState());
                    setStateImage(mIvState_1, outwardJourney.getJourneyStatus());
                    setStateImage(mIvState_2, inwardJourney.getJourneyStatus());
                }
            } else {
                setStateImage(mIvState, trainPalOrderDetailModelTemp.getOrderState());
                setStateImage(mIvState_1, outwardJourney.getJourneyStatus());
            }
        }
    }

    private void setStateImage(ImageView imageView, String state) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 27) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 27).accessFunc(27, new Object[] {
                    imageView, state
            }, this);
            return;
        }
        // The eight known states make the image visible and pick a matching icon, compared without
        // regard to case.
        if (state != null) {
            if ("Paid".equalsIgnoreCase(state)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_paid);
            } else if ("Unpaid".equalsIgnoreCase(state)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_unpaid);
            } else if ("Ticketed".equalsIgnoreCase(state)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_ticketed);
            } else if ("TicketFailed".equalsIgnoreCase(state)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_ticketfailed);
            } else if ("PayFailed".equalsIgnoreCase(state)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_payfailed);
            } else if ("Paying".equalsIgnoreCase(state)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_paying);
            } else if ("Refunded".equalsIgnoreCase(state)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_refunded_gray);
            } else if ("Changed".equalsIgnoreCase(state)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_changed_gray);
            } else {
                // An unknown or null state sets the paid icon without changing visibility, so the
                // view keeps whatever visibility it had.
                imageView.setImageResource(R.drawable.icon_paid);
            }

        } else {
            imageView.setImageResource(R.drawable.icon_paid);
        }

    }

    private void setButtonClickable(Button btn, boolean isClick) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 28) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 28).accessFunc(28, new Object[] {
                    btn, new Byte(isClick ? (byte)1 : (byte)0)
            }, this);
            return;
        }
        // Disabling only greys the text and removes the listener; setEnabled is not called, so a
        // tap just has no handler. Enabling reattaches this activity as the listener.
        if (isClick) {
            btn.setTextColor(getResources().getColor(R.color.color_second_text));
            btn.setOnClickListener(this);
        } else {
            btn.setTextColor(getResources().getColor(R.color.common_black_30));
            btn.setOnClickListener(null);
        }
    }

    private void addCalendarEvent() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 29) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 29).accessFunc(29, new Object[0], this);
            return;
        }
        // The calendar toolbar action passes straight through to requestPermission, which writes
        // the events or asks for permission.
        requestPermission();
    }

    private EventModel createEventModel(String direction) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 30) != null) {
            return (EventModel)ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 30)
                .accessFunc(30, new Object[] {
                        direction
                }, this);
        }
        // Picks the journey for the calendar event. With no inward journey, the outward one is
        // used whatever the direction. Otherwise "OUT" and "IN" (ignoring case) pick the outward
        // and inward journeys. Any other direction, or a null model, yields an empty EventModel.
        if (trainPalOrderDetailModel != null) {
            TrainPalOrderJourneyModel goJourney = trainPalOrderDetailModel.getOutwardJourney();
            TrainPalOrderJourneyModel backJourney = trainPalOrderDetailModel.getInwardJourney();
            if (backJourney == null) {
                return setEventModel(goJourney);
            } else if ("OUT".equalsIgnoreCase(direction)) {
                return setEventModel(goJourney);
            } else if ("IN".equalsIgnoreCase(direction)) {
                return setEventModel(backJourney);
            } else {
                return new EventModel();
            }
        }
        return new EventModel();
    }

    private EventModel setEventModel(TrainPalOrderJourneyModel origin) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 31) != null) {
            return (EventModel)ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 31)
                .accessFunc(31, new Object[] {
                        origin
                }, this);
        }
        // The title names the destination, start and end come from the departure and arrival date
        // strings converted to milliseconds, and the location is the origin station.
        EventModel eventModel = new EventModel();
        String title = TPI18nUtil.getString(R.string.key_train_xliff_train_to_1s, new Object[] {
                origin.getDestination()
        });
        eventModel.setTitle(title);
        eventModel.setStart(MyDateUtils.getMillsByDateStr(origin.getDepartureDate()));
        eventModel.setEnd(MyDateUtils.getMillsByDateStr(origin.getArrivalDate()));
        eventModel.setLocation(origin.getOrigin());

        //描述里面添加Seat
        String description = TPI18nUtil.getString(R.string.key_train_xliff_check_train_station_1s, new Object[] {
                origin.getOrigin()
        });
        // 存在Seat
        if (origin.getSegmentList() != null && origin.getSegmentList().size() > 0
            && origin.getSegmentList().get(0).getTickets() != null
            && origin.getSegmentList().get(0).getTickets().size() > 0) {
            // Only the first segment's tickets go into the seat lines. When there are no segments
            // or no tickets, the description is just the station line.
            List<TrainPalOrderTicketModel> tickets = origin.getSegmentList().get(0).getTickets();

            // 获取Coach
            List<String> coachNumbers = getSeatAndCoachList(tickets, "Coach");
            List<String> seatNumbers = getSeatAndCoachList(tickets, "Seat");
            // 检测Seat信息是否为空
            boolean isAllEmpty = coachNumbers.size() == 0 && seatNumbers.size() == 0;
            // Adds one line per ticket once at least one ticket has a coach or seat. For example,
            // coach "C" with seat "12" and position "W" gives "<coach label> C, <seat label>
            // 12(W)". A missing coach or seat shows the not-available text, and a missing position
            // shows "( )".
            if (tickets != null && tickets.size() > 0 && !isAllEmpty) {
                for (int i = 0; i < tickets.size(); i++) {
                    TrainPalOrderTicketModel ticket = tickets.get(i);
                    // A ticket with neither coach nor seat gets the reservation-not-possible line
                    // instead of a coach and seat line.
                    if (StringUtil.emptyOrNull(ticket.getCoachNumber())
                        && StringUtil.emptyOrNull(ticket.getSeatNumber())) {
                        description = description
                            + "\n"
                            + TPI18nUtil.getString(R.string.key_train_reservation_not_possible, new Object[0]);
                    } else {
                        description = description + "\n" + TPI18nUtil.getString(R.string.key_train_app_com_coach, new Object[0]) + " "
                            + (StringUtil.emptyOrNull(ticket.getCoachNumber()) ? TPI18nUtil.getString(R.string.key_train_no_available, new Object[0]) : ticket.getCoachNumber())
                            + ", "
                            + TPI18nUtil.getString(R.string.key_train_seat, new Object[0]) + " " + (StringUtil.emptyOrNull(ticket.getSeatNumber()) ? TPI18nUtil.getString(R.string.key_train_no_available, new Object[0]) : ticket.getSeatNumber())
                            + "(" + (StringUtil.emptyOrNull(ticket.getPositionCode()) ? " " : ticket.getPositionCode()) + ")";
                    }

                }
            } else {
                // When no ticket has any coach or seat, a single not-available line is added
                // instead of one line per ticket.
                description = description + "\n"
                    + TPI18nUtil.getString(R.string.key_train_seat_details_not_available, new Object[0]);

            }
        }
        eventModel.setDescription(description);
        return eventModel;
    }

    private List<String> getSeatAndCoachList(List<TrainPalOrderTicketModel> tickets, String type) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 32) != null) {
            return (List<String>)ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 32)
                .accessFunc(32, new Object[] {
                        tickets, type
                }, this);
        }
        // Builds both lists in one pass, skipping empty or null values, then returns the list that
        // matches the type ("Coach" or "Seat", ignoring case). Any other type gets a new empty
        // list. A null ticket list gives empty results.
        List<String> coachNumberList = new ArrayList<>();
        List<String> seatsNumberList = new ArrayList<>();
        if (tickets != null) {
            for (int j = 0; j < tickets.size(); j++) {
                TrainPalOrderTicketModel ticket = tickets.get(j);
                String coachNumber = ticket.getCoachNumber();
                String seatNumber = ticket.getSeatNumber();
                if (!StringUtil.emptyOrNull(coachNumber)) {
                    coachNumberList.add(coachNumber);
                }
                if (!StringUtil.emptyOrNull(seatNumber)) {
                    seatsNumberList.add(seatNumber);
                }
            }
        }

        if ("Coach".equalsIgnoreCase(type)) {
            return coachNumberList;
        } else if ("Seat".equalsIgnoreCase(type)) {
            return seatsNumberList;
        } else {
            return new ArrayList<>();
        }
    }

    //请求权限
    private void requestPermission() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 33) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 33).accessFunc(33, new Object[0], this);
            return;
        }
        // Both READ_CALENDAR and WRITE_CALENDAR must already be granted to write events at once.
        // Then the outward event is always added and the inward one only for return trips, the
        // per-order flag is stored and a success dialog is shown. Otherwise the rationale state is
        // recorded and the system request is made with MY_PERMISSION_REQUEST_CODE.
        String[] permission = { Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR };
        if (checkPermissionAllGranted(permission)) {
            if (trainPalOrderDetailModel.getInwardJourney() == null) {
                EventReminderUtils.addCalendarEvent(mContext, createEventModel("OUT"));
            } else {
                EventReminderUtils.addCalendarEvent(mContext, createEventModel("OUT"));
                EventReminderUtils.addCalendarEvent(mContext, createEventModel("IN"));
            }
            LocalStoreUtils.setCalendarEventFlag(trainPalOrderDetailModel.getID() + "");
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_event_suc_hint, new Object[0]));
        } else {
            boolean showRequestPermission1 = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_CALENDAR);
            boolean showRequestPermission2 = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_CALENDAR);
            // Records, before asking, whether a rationale was due for either permission.
            // onRequestPermissionsResult compares this with the state after a denial.
            if (showRequestPermission1 || showRequestPermission2) {
                isCalendarPer = false;
            } else {
                isCalendarPer = true;
            }
            ActivityCompat.requestPermissions(this, permission, MY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 检查是都同意权限
     */
    private boolean checkPermissionAllGranted(String[] permissions) {

        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 34) != null) {
            return ((Boolean)ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 34)
                .accessFunc(34, new Object[] {
                        permissions
                }, this)).booleanValue();
        }
        // Returns false on the first permission that is not granted, and true when all are
        // granted, including for an empty array.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有授予，则直接返回 false
                return false;
            }
        }
        return true;
    }

    // 用户对权限进行确认之后，系统自动调用的方法，我们在这里来判断是否获取了权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 35) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 35).accessFunc(35, new Object[] {
                    new Integer(requestCode), permissions, grantResults
            }, this);
            return;
        }
        // Handles only MY_PERMISSION_REQUEST_CODE. A single non-granted entry counts as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {//这里请求码默认是0
            // 如果请求被取消了，那么可以得到的数据就是空的
            boolean isSuc = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isSuc = false;
                    break;
                }
            }
            // The granted path repeats the event writing from requestPermission, but wrapped in a
            // try. Any exception while writing shows the not-granted message instead of the
            // success dialog.
            if (isSuc) {
                try {
                    if (trainPalOrderDetailModel.getInwardJourney() == null) {
                        EventReminderUtils.addCalendarEvent(mContext, createEventModel("OUT"));
                    } else {
                        EventReminderUtils.addCalendarEvent(mContext, createEventModel("OUT"));
                        EventReminderUtils.addCalendarEvent(mContext, createEventModel("IN"));
                    }
                    LocalStoreUtils.setCalendarEventFlag(trainPalOrderDetailModel.getID() + "");
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_event_suc_hint, new Object[0]));
                } catch (Exception e) {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_permission_is_not_granted,
                        new Object[0]));
                }
            } else {
                boolean showRequestPermission1 = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CALENDAR);
                // showRequestPermission2 can be true only when the READ rationale is also true, so
                // it means that both rationales are due.
                boolean showRequestPermission2 = showRequestPermission1
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR);
                // Both rationales due, or a rationale already due before asking, shows the plain
                // not-granted message. The settings dialog appears only when no rationale was due
                // before asking and not both are due now. For example, a permission denied earlier
                // with no further prompt shows no rationale before or after, which leads to the
                // settings dialog.
                if ((showRequestPermission1 && showRequestPermission2) || !isCalendarPer) {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_permission_is_not_granted,
                        new Object[0]));
                } else {
                    //跳转到设置界面
                    PubFun.showSettingDialog(this);
                }
            }
        }

    }

    @Override
    public void onPageLoading(String info) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 36) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 36).accessFunc(36, new Object[] {
                    info
            }, this);
            return;
        }
        // Shows the loading view with the given text, using the shared layout params from
        // MultipleStatusViewUtils.
        View customLoadingView = MultipleStatusViewUtils.createCustomLoadingView(info);
        mMultipleStatusView.showLoading(customLoadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 37) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 37).accessFunc(37, new Object[0], this);
            return;
        }
        // Switches the status view back to the normal content.
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String info) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 38) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 38).accessFunc(38, new Object[] {
                    info
            }, this);
            return;
        }
        // Shows the empty view with the shared empty icon and the given message.
        LinearLayout customEmptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, info);
        mMultipleStatusView.showEmpty(customEmptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String info) {
        if (ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 39) != null) {
            ASMUtils.getInterface("8f31f656924974e8712631d0845a7320", 39).accessFunc(39, new Object[] {
                    info
            }, this);
            return;
        }
        // Shows the error view with the same icon as the empty view and the given message.
        LinearLayout customErrorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, info);
        mMultipleStatusView.showError(customErrorView, MultipleStatusViewUtils.getLayoutParams());
    }
}
