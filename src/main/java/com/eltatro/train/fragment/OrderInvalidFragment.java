/*
 * Shows the user's past orders, first from the local order database and then from a network fetch
 * that also runs on pull-to-refresh. Fetched common and split orders are merged, written to the
 * database, sorted with TrainOrdersComparator("DESC") and handed to one shared adapter, which is
 * created on first use and refilled afterwards. Tapping a row opens a detail page chosen by
 * country code, business type or order type. The delete button asks for confirmation, calls the
 * server, removes the local row and fetches the list again. EventBus order messages with refresh
 * codes 2 or 3 also trigger a reload. Every method first checks ASMUtils and hands the call over
 * when an interface is returned.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.eu.model.local.TPEULocalOrderDetailsModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.OrderListAdapter;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.comparator.TrainOrdersComparator;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.business.TrainPalOrderDeleteRequestDataModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteResponseModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train_v2.entity.TrainOrderListRequestDataEntity;
import com.eltatro.train_v2.entity.TrainOrderListResponseDataEntity;
import com.eltatro.train_v2.net.entity_base.request.TrainBaseRequestEntity;
import com.eltatro.train_v2.net.entity_base.response.TrainBaseResponseEntity;
import com.eltatro.train_v2.net.retrofit.RetrofitHandler;
import com.eltatro.train_v2.net.rxjava.BaseObserver;
import com.eltatro.train_v2.net.rxjava.ObservableManager;
import com.eltatro.train_v2.net.rxjava.RxTransformerHelper;
import com.eltatro.train_v2.router.RouterHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 无效订单
 */
public class OrderInvalidFragment extends BaseFragment implements PageStatusListener {

    /**
     * ButterKnife injects this list from the view with the given id; it stays null until binding
     * has run for the view created from initXML's layout.
     */
    @BindView(R.id.m_invalid_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Switches the screen between the list, a custom empty view and a custom error view through
     * the PageStatusListener callbacks at the end of this class.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * Set in initDao during init and used by setData to persist fetched orders; delete opens its
     * own DAO from the same session name instead of using this field.
     */
    private TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;//订单数据库访问对象

    /**
     * @param args1 传递过来的参数
     * @return OrderInvalidFragment
     */
    public static OrderInvalidFragment newInstance(String args1) {
        // When ASMUtils returns an interface for this key and index, the whole call goes to its
        // accessFunc with the arguments packed in an Object array, and its result is returned. The
        // code below runs only when the lookup yields null. Every method here repeats this guard
        // with its own index, passing this as the receiver for instance methods and null for this
        // static factory.
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 1) != null) {
            return (OrderInvalidFragment) ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 1).accessFunc(1, new Object[]{args1}, null);
        }

        OrderInvalidFragment invalidFragment = new OrderInvalidFragment();
        Bundle args = new Bundle();
        // The value is stored under the key "agrs1", so any code reading this argument back must
        // use that exact key.
        args.putString("agrs1", args1);
        invalidFragment.setArguments(args);
        return invalidFragment;
    }

    /**
     * Null until the first non-empty list reaches updateRecyclerView. onFailure also reads it to
     * decide whether an error view would hide orders already on screen.
     */
    private OrderListAdapter adapter;

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 2) != null) {
            return (int) ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 2).accessFunc(2, new Object[0], this);
        }

        return R.layout.fragment_order_invalid;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 3) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // Only opens the DAO. This must happen before any network result reaches setData, which
        // writes through trainPalOrderDetailModelDao.
        this.initDao();
    }

    /**
     * Opens the DAO on the session named "order_info_list.db". The delete callback uses the same
     * name, so both work on the same order table.
     */
    private void initDao() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 4) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 4).accessFunc(4, new Object[0], this);
            return;
        }
        //获取数据库管理对象
        trainPalOrderDetailModelDao = PalApplication.getInstance().getDaoSession("order_info_list.db")
                .getTrainPalOrderDetailModelDao();
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 5) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 5).accessFunc(5, new Object[0], this);
            return;
        }

        // A plain vertical list. The adapter is attached later, once the first orders arrive.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 6) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // The cached orders are shown first so the screen has content at once. initRefresh then
        // configures the refresh header and starts an automatic refresh, and EventBus registration
        // comes last so later order messages can reload the list. onDestroyView undoes the
        // registration.
        getOrderListFromDB();
        //初始化刷新控件
        initRefresh();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 8) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 8).accessFunc(8, new Object[0], this);
            return;
        }

    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 7) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 7).accessFunc(7, new Object[0], this);
            return;
        }

        super.onDestroyView();
        // Unregistering here pairs with the register call in initData, so onEvent stops receiving
        // messages once the view is gone.
        EventBus.getDefault().unregister(this);//解除EventBus
    }


    public void initRefresh() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 9) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Only delegates to setRefresh, which builds the header, starts an automatic refresh and
        // installs the listener that fetches orders.
        setRefresh();
    }

    /**
     * 功能描述: 更新列表数据，适配器未创建时先初始化列表
     *
     * @param orderMode 订单集合
     */
    private void updateRecyclerView(List<TrainPalOrderDetailModel> orderMode) {
        // The guard passes the order list as the single packed argument when it hands the call
        // over.
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 10) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 10).accessFunc(10, new Object[]{orderMode}, this);
            return;
        }

        //step1:初始化 BaseQuickAdapter
        if (adapter == null) {
            // The first call builds the adapter, its footer and its listeners around this list.
            // Every later call only swaps the data with setNewData, so listeners are attached
            // once. For example, the DB load creates the adapter and the network result then
            // replaces its rows.
            initRecyclerView(orderMode);
            return;
        }
        adapter.setNewData(orderMode);
    }

    /**
     * 功能描述: 初始化RecyclerView
     *
     * @param orderMode 订单集合
     */
    private void initRecyclerView(List<TrainPalOrderDetailModel> orderMode) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 11) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 11).accessFunc(11, new Object[]{orderMode}, this);
            return;
        }

        //step1:初始化 BaseQuickAdapter
        View view = View.inflate(mContext, R.layout.tail_item_order_app, null);
        // Footer button below the last order. It records a "More Tickets" action and opens the
        // full history order page through RouterHelper.
        view.findViewById(R.id.tv_more_tickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside anonymous listeners, this refers to the listener object, so the guard
                // passes the listener and not the fragment as the receiver.
                if (ASMUtils.getInterface("5deab16ac4e2df4e942b82baad218c0f", 1) != null) {
                    ASMUtils.getInterface("5deab16ac4e2df4e942b82baad218c0f", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "tv_more_tickets", "More Tickets");

                RouterHelper.gotoAllHistoryOrder();
            }
        });
        adapter = new OrderListAdapter(orderMode);
        // The footer is added after the adapter exists and stays in place when setNewData later
        // replaces the rows.
        adapter.setFooterView(view);
        adapter.setExtraData(false);
        // Row taps are forwarded with the adapter and position to OnItemClick, which picks the
        // detail page.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("f1494fbd6313029f2cb5f6396c8ef26a", 1) != null) {
                    ASMUtils.getInterface("f1494fbd6313029f2cb5f6396c8ef26a", 1).accessFunc(1, new Object[]{adapter, view, position}, this);
                    return;
                }

                OnItemClick(adapter, position);
            }
        });
        // Child clicks are filtered by view id. Only the delete button opens the confirmation
        // dialog, and taps on any other child view are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("30e1d06fed9d80a4c0aeacc9384224d5", 1) != null) {
                    ASMUtils.getInterface("30e1d06fed9d80a4c0aeacc9384224d5", 1).accessFunc(1, new Object[]{adapter, view, position}, this);
                    return;
                }

                if (view.getId() == R.id.ll_btn_delete) {
                    // The item at the tapped position is cast to TrainPalOrderDetailModel and
                    // passed on; showDeleteDialog only deletes when this is not null.
                    showDeleteDialog((TrainPalOrderDetailModel) adapter.getItem(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Attaches the adapter to the list, then asks it to redraw every row so the initial data
        // and footer appear.
        adapter.notifyDataSetChanged();
    }

    /**
     * Routes to a detail page in a fixed order: EU country code first, then the GB bus business
     * type, then train order type 1 (common) or 2 (split). Only the first matching branch runs.
     */
    public void OnItemClick(BaseQuickAdapter adapter, int position) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 12) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 12).accessFunc(12, new Object[]{adapter, position}, this);
            return;
        }

        TrainPalOrderDetailModel orderCommonViewModel = (TrainPalOrderDetailModel)adapter.getItem(position);
        // A position that gives no item, for example the footer, does nothing.
        if (orderCommonViewModel == null) return;

        // The EU check runs first, so an EU-coded order opens the EU page even if its business
        // type would match the bus branch.
        if (TPEUCommonUtils.isEUCountryCode(orderCommonViewModel.getCountryCode()))
        {
            ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "onItemClick", "EUHistory");

            TPEULocalOrderDetailsModel localOrderDetailsModel = new TPEULocalOrderDetailsModel();
            localOrderDetailsModel.setHistory(true);
            localOrderDetailsModel.setOrderDetailModel(orderCommonViewModel);

            TPEURouterHelper.GOTO_EU_ORDER_DETAILS(localOrderDetailsModel);
            return;
        }

        // equalsIgnoreCase is called on the constant, so a null business type on the order gives
        // false and falls through to the train branch instead of throwing.
        if ((TPBusinessType.GB_BUS.getBusinessType()).equalsIgnoreCase(orderCommonViewModel.getBusinessType()))
        {
            ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "onItemClick", "UKBUSHistory");

            TPBUSLocalOrderDetailsModel localOrderDetailsModel = new TPBUSLocalOrderDetailsModel();
            // Unlike the EU and train models, the bus model is not marked as history; it only
            // carries the order.
            localOrderDetailsModel.setOrderDetailModel(orderCommonViewModel);

            TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(localOrderDetailsModel);
            return;
        }

        // The train model is built before the switch, but it is only used when the order type is 1
        // or 2.
        TrainLocalOrderDetailsModel localOrderDetailsModel = new TrainLocalOrderDetailsModel();
        localOrderDetailsModel.setHistory(true);
        localOrderDetailsModel.setTrainPalOrderDetailModel(orderCommonViewModel);

        switch (orderCommonViewModel.getOrderType()) {
            case 1: // Common
                ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "onItemClick", "UKCommonHistory");
                TrainCRNRouter.gotoCRNNormalOrderDetailsPage(localOrderDetailsModel);
                break;
            case 2: // Split
                ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "onItemClick", "UKSplitHistory");
                TrainCRNRouter.gotoCRNSplitOrderDetailsPage(localOrderDetailsModel);
                break;
            // Any other order type ends here without tracking or navigation.
            default:
                break;
        }
    }

    /**
     * 功能描述: 根据刷新标志更新订单列表
     *
     * @param type 刷新标志
     */
    public void update(int type) {
        // The refresh code is boxed into the argument array when the call is handed over.
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 13) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 13).accessFunc(13, new Object[]{type}, this);
            return;
        }

        if (3 == type) {//重新发起新的请求
            // Code 3 goes through autoRefresh, which shows the refresh header, and the refresh
            // listener then calls getOrderList. Any other code fetches directly without the
            // header.
            mSmartRefreshLayout.autoRefresh();
        } else {
            getOrderList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOrderMessage eventMessage) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 14) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 14).accessFunc(14, new Object[]{eventMessage}, this);
            return;
        }

        // Only refresh codes 2 and 3 reach update. For example, a message with code 2 fetches the
        // list directly, code 3 goes through the refresh header, and code 1 is ignored.
        boolean isDelete = 2 == eventMessage.getRefresh() ? true : false;
        boolean isMOdify = 3 == eventMessage.getRefresh() ? true : false;
        if (isDelete || isMOdify) {
            update(eventMessage.getRefresh());
        }
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 15) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 15).accessFunc(15, new Object[0], this);
            return;
        }

        // White primary colour and common_color for the spinner, with the bezier wave turned off.
        MaterialHeader header = new MaterialHeader(mContext);
        header.setPrimaryColors(getResources().getColor(R.color.color_white));
        header.setColorSchemeResources(R.color.common_color);
        header.setShowBezierWave(false);
        mSmartRefreshLayout.setRefreshHeader(header);
        // Starts a refresh as soon as the header is set, so the first network fetch begins without
        // any user gesture.
        mSmartRefreshLayout.autoRefresh();

        mSmartRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh is on and load-more is off. Each request asks for the whole history in
        // one call, so there is no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        //下拉刷新时重新获取订单
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ASMUtils.getInterface("d7fed8f3a953077de3d6ba0544792095", 1) != null) {
                    ASMUtils.getInterface("d7fed8f3a953077de3d6ba0544792095", 1).accessFunc(1, new Object[]{refreshLayout}, this);
                    return;
                }

                // Every pull, automatic or manual, reloads the full list from the server.
                getOrderList();
            }
        });
    }

    /**
     * 功能描述: 从数据库读取订单并显示
     */
    private void getOrderListFromDB() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 16) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 16).accessFunc(16, new Object[0], this);
            return;
        }

        //step1: 读取数据库并赋值给 trainPalOrderDetailModels
        List<TrainPalOrderDetailModel> trainPalOrderDetailModels = DaoHelper.getOrderList(2);
        // With no cached orders it returns without touching the status view, so the network result
        // decides which state is shown.
        if (CommonUtils.isEmptyOrNull(trainPalOrderDetailModels)) return;
        try {
            // If sorting throws, the list becomes empty and the empty view is shown instead of a
            // partly sorted list.
            Collections.sort(trainPalOrderDetailModels, new TrainOrdersComparator("DESC"));
        } catch (Exception e) {
            trainPalOrderDetailModels = new ArrayList<>();
        }
        if (CommonUtils.isEmptyOrNull(trainPalOrderDetailModels)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();
            // Passes the list on only when it has content, so the adapter is never created from an
            // empty cache.
            updateRecyclerView(trainPalOrderDetailModels);
        }
    }

    /**
     * 功能描述: 从网络获取订单 （History Tab）
     *
     * @return void
     */
    private void getOrderList() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 17) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 17).accessFunc(17, new Object[0], this);
            return;
        }

        //step1: 构造 setSearchType
        TrainOrderListRequestDataEntity requestDataModel = new TrainOrderListRequestDataEntity();
        // The search type is "History", with no sort field, page index 0, page size 0 and filter
        // type "90D". These values go to the server as they are.
        requestDataModel.setSearchType("History");
        requestDataModel.setSortField(null);
        requestDataModel.setPageIndex(0);
        requestDataModel.setPageSize(0);
        requestDataModel.setFilterType("90D");
        //step2: 通过 Retrofit 发起网络请求
        TrainBaseRequestEntity<TrainOrderListRequestDataEntity> requestEntity = ObservableManager.getInstance().getOrderListRequestEntity(requestDataModel);
        // ObservableManager wraps the data entity into the base request. The observable is
        // composed with a transformer built from mContext before the observer subscribes.
        RetrofitHandler.getInstance().getAPIService().getOrderList(requestEntity)
                .compose(RxTransformerHelper.observableIO2Main(mContext)
                ).subscribe(new BaseObserver<TrainOrderListResponseDataEntity>() {
            @Override
            protected void onSuccess(TrainBaseResponseEntity<TrainOrderListResponseDataEntity> respone) {
                if (ASMUtils.getInterface("6a5855318aea9e1e845ed8a3278b385f", 1) != null) {
                    ASMUtils.getInterface("6a5855318aea9e1e845ed8a3278b385f", 1).accessFunc(1, new Object[]{respone}, this);
                    return;
                }

                // The refresh header is closed first on every outcome, so it cannot stay spinning
                // after a response.
                mSmartRefreshLayout.finishRefresh();
                if (respone != null && respone.getData() != null) {
                    // A response without data counts as empty rather than as an error.
                    setData(respone.getData());
                } else {
                    onPageLoadEmpty("");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (ASMUtils.getInterface("6a5855318aea9e1e845ed8a3278b385f", 2) != null) {
                    ASMUtils.getInterface("6a5855318aea9e1e845ed8a3278b385f", 2).accessFunc(2, new Object[]{msg}, this);
                    return;
                }

                mSmartRefreshLayout.finishRefresh();
                // A failed refresh shows the error view only when nothing is displayed. If rows
                // are already on screen, they stay visible and only the header closes.
                if ((adapter == null || CommonUtils.isEmptyOrNull(adapter.getData()))) {
                    onPageLoadError(msg);
                }
            }
        });
    }

    /**
     * 功能描述: 合并两类订单并写入数据库
     *
     * @param mode data
     */
    private void setData(TrainOrderListResponseDataEntity mode) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 18) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 18).accessFunc(18, new Object[]{mode}, this);
            return;
        }

        // Common orders are added before split orders, then the whole list is sorted, so the final
        // order depends only on the comparator.
        List<TrainPalOrderDetailModel> orderCommonViewModels = new ArrayList<>();
        List<TrainPalOrderDetailModel> commonOrderList = mode.getCommonOrders();
        List<TrainPalOrderDetailModel> splitOrderList = mode.getSplitOrderList();
        if (!CommonUtils.isEmptyOrNull(commonOrderList)) {
            orderCommonViewModels.addAll(commonOrderList);
            // greenDAO inserts or replaces each row by key in one transaction. Rows that the
            // response no longer contains are not removed here.
            trainPalOrderDetailModelDao.insertOrReplaceInTx(commonOrderList);
        }
        if (!CommonUtils.isEmptyOrNull(splitOrderList)) {
            orderCommonViewModels.addAll(splitOrderList);
            trainPalOrderDetailModelDao.insertOrReplaceInTx(splitOrderList);
        }
        try {
            // As in the DB load, an exception while sorting falls back to an empty list, which
            // then shows the empty view.
            Collections.sort(orderCommonViewModels, new TrainOrdersComparator("DESC"));
        } catch (Exception e) {
            orderCommonViewModels = new ArrayList<>();
        }
        if (CommonUtils.isEmptyOrNull(orderCommonViewModels)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();
            // The sorted list replaces whatever the adapter held before, including rows that came
            // from the database.
            updateRecyclerView(orderCommonViewModels);
        }
    }

    /**
     * 功能描述: 弹出公共框
     *
     * @param orderDetailModel 订单模型
     * @return void
     */
    private void showDeleteDialog(final TrainPalOrderDetailModel orderDetailModel) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 19) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 19).accessFunc(19, new Object[]{orderDetailModel}, this);
            return;
        }

        // Records that the dialog was shown, separately from the DELETE and CANCEL choices
        // recorded in the button listeners.
        ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "delete_dialog", "show");

        // Back press and outside taps cannot close the dialog, so it ends only through the DELETE
        // or CANCEL button.
        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(TPI18nUtil.getString(R.string.key_train_delete_ticker_hint))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_delete_full_caps))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("4ffc411d3ef14db72c269829022f7e0d", 1) != null) {
                            ASMUtils.getInterface("4ffc411d3ef14db72c269829022f7e0d", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "delete_dialog", "DELETE");
                        // The final parameter captured here is the tapped item. A null item closes
                        // the dialog without a request.
                        if (orderDetailModel != null) {
                            delete(orderDetailModel);
                        }
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("ec84112d5d72b1368aca8ddabf7711c6", 1) != null) {
                            ASMUtils.getInterface("ec84112d5d72b1368aca8ddabf7711c6", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        // Cancel only records the choice; the dialog helper handles closing it.
                        ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "delete_dialog", "CANCEL");
                    }
                });

        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * 功能描述: 删除订单
     *
     * @param orderDetailModel 订单模型
     * @return void
     */
    private void delete(final TrainPalOrderDetailModel orderDetailModel) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 20) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 20).accessFunc(20, new Object[]{orderDetailModel}, this);
            return;
        }

        //step1: 构造数据模型对象
        TrainPalOrderDeleteRequestModel deleteRequestModel = new TrainPalOrderDeleteRequestModel();
        TrainPalOrderDeleteRequestDataModel requestDataModel = new TrainPalOrderDeleteRequestDataModel();
        // The server identifies the order by ID, order type and business type, all copied from the
        // tapped model.
        requestDataModel.setOrderID(orderDetailModel.getID());
        requestDataModel.setOrderType(orderDetailModel.getOrderType());
        requestDataModel.setBusinessType(orderDetailModel.getBusinessType());
        deleteRequestModel.setData(requestDataModel);

        //step2: 发起网络请求 执行删除动作
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        //参数 : 上下文 路径 删除请求 删除回调函数
        TrainService.getInstance().requestDeleteOrder(mContext, "uk/api/v1/Order/Delete", deleteRequestModel, new PalCallBack<TrainPalOrderDeleteResponseModel>() {
            // Loading is shown just before the request is sent, and both callbacks stop it.
            @Override
            public void onSuccess(String OrderDetailsLog, TrainPalOrderDeleteResponseModel checkPriceResponseModel) {
                if (ASMUtils.getInterface("ad9cf11a6fb08c965fdb59c61aa74ff4", 1) != null) {
                    ASMUtils.getInterface("ad9cf11a6fb08c965fdb59c61aa74ff4", 1).accessFunc(1, new Object[]{OrderDetailsLog, checkPriceResponseModel}, this);
                    return;
                }

                // If the activity is gone, the callback returns before StopLoading, the local
                // delete and the refresh.
                if (CommonUtils.isActivityKilled(getActivity())) return;
                StopLoading();
                //step1: 数据库操作 删除订单
                PalApplication.getInstance().getDaoSession("order_info_list.db").getTrainPalOrderDetailModelDao().deleteByKey(orderDetailModel.getID());
                // After the server confirms, the local row is removed by key and a confirmation is
                // shown. getOrderList then reloads the list, and its result replaces the adapter's
                // data.
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_your_order_has_been_deleted));
                //step2: 通过网络 刷新最新数据
                getOrderList();
            }

            @Override
            public void onFail(int type, String description) {
                if (ASMUtils.getInterface("ad9cf11a6fb08c965fdb59c61aa74ff4", 2) != null) {
                    ASMUtils.getInterface("ad9cf11a6fb08c965fdb59c61aa74ff4", 2).accessFunc(2, new Object[]{type, description}, this);
                    return;
                }

                if (CommonUtils.isActivityKilled(getActivity())) return;
                StopLoading();
                // On failure, the server's description is shown with the failed icon, and both the
                // database and the list stay unchanged.
                showEnsureDialog(R.drawable.icon_failed, description);
            }
        });
    }

    /**
     * Loading state is not handled here; the refresh header shows progress instead.
     */
    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 21) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 21).accessFunc(21, new Object[]{msg}, this);
            return;
        }

    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 22) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 22).accessFunc(22, new Object[0], this);
            return;
        }

        // Shows the content layer that holds the RecyclerView.
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 23) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 23).accessFunc(23, new Object[]{msg}, this);
            return;
        }

        // A fresh empty view is inflated on every call. Its "More Tickets" button repeats the
        // footer's tracking and opens the full history page.
        View view = View.inflate(mContext, R.layout.empty_invalid_order, null);
        TextView tvMoreTickets = view.findViewById(R.id.tv_more_tickets);
        tvMoreTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("fb0455b6633cd17e941f283488d7bcae", 1) != null) {
                    ASMUtils.getInterface("fb0455b6633cd17e941f283488d7bcae", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "tv_more_tickets", "More Tickets");

                RouterHelper.gotoAllHistoryOrder();
            }
        });
        // The view is passed with layout params from MultipleStatusViewUtils; the msg argument is
        // not used here.
        mMultipleStatusView.showEmpty(view, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 24) != null) {
            ASMUtils.getInterface("097c894f535ff564fe4ff2d608aa9706", 24).accessFunc(24, new Object[]{msg}, this);
            return;
        }

        // The error view pairs the empty-order icon with the failure message received from
        // onFailure.
        LinearLayout view = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty_order, msg);
        mMultipleStatusView.showError(view, MultipleStatusViewUtils.getLayoutParams());
    }
}
