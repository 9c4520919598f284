/*
 * Shows the user's history orders (search type "History", last "90D") in a list, keeps a copy of
 * the fetched rows in the "order_info_list.db" greenDAO table, and lets the user open an order's
 * detail page or delete it after a confirmation dialog. The lifecycle runs init (opens the DAO),
 * then initView (binds the status view and list, inflates the empty layout), then initData (shows
 * cached rows from DaoHelper and registers on EventBus). An EventOrderMessage with refresh 2 or 3
 * starts getOrderList, whose result goes through setData into the database and then into
 * updateRecyclerView. Page states go through the PageStatusListener callbacks, which switch
 * mMultipleStatusView between loading, content, empty and error. Most methods begin with a
 * PatchProxy check that, when it reports isSupported, skips the rest of the body.
 */
package com.eltatro.common.business.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.db.greendao.gen.DaoSession;
import com.eltatro.base.db.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.base.db.greendao.helper.DaoHelper;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteRequestDataModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteResponseModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.base.model.event.TPOrderRefreshEvent;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.base.model.others.TPLocalOrderModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.train.eu.local.TPEULocalOrderDetailsModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.network.orderlist.entity.request.TrainBaseRequestEntity;
import com.eltatro.base.network.orderlist.entity.request.TrainOrderListRequestDataEntity;
import com.eltatro.base.network.orderlist.entity.response.TrainBaseResponseEntity;
import com.eltatro.base.network.orderlist.entity.response.TrainOrderListResponseDataEntity;
import com.eltatro.base.network.orderlist.retrofit.RetrofitHandler;
import com.eltatro.base.network.orderlist.rxjava.BaseObserver;
import com.eltatro.base.network.orderlist.rxjava.ObservableManager;
import com.eltatro.base.network.orderlist.rxjava.RxTransformerHelper;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.comparator.TrainOrdersComparator;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.common.business.order.adapter.OrderListAdapter;
import com.eltatro.common.business.order.view.TPOrderGuideLoginView;
import com.eltatro.common.event.TPGuideLoginEvent;
import com.eltatro.common.trace.TPTrace;
import com.eltatro.train.R;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own PageStatusListener: the DB load, the network fetch, the delete flow and
 * the login handler all report page state through the onPage* methods at the bottom of this class.
 */
public class OrderInvalidFragment extends BaseFragment implements PageStatusListener {

    /**
     * Static hook read by every PatchProxy.proxy check below; when a check reports isSupported the
     * method returns at once, or returns the proxy result in newInstance, and its own body never
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until the first non-empty list reaches updateRecyclerView, which is why the event
     * handlers and the onPageLoad* methods test it before use.
     */
    private OrderListAdapter adapter;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView recyclerView;
    /**
     * Inflated once in initEmptyView and reconfigured on each updateEmptyView call;
     * updateEmptyView reads its children directly, so initView must have run before any empty page
     * is shown.
     */
    private RelativeLayout empty_view;

    /**
     * Holds the last list passed to updateRecyclerView, replaced by reference rather than merged;
     * onLoginOrLogout reads it, so it stays the initial empty list until some load succeeds.
     */
    private List<TrainPalOrderDetailModel> allInvalidOrderList = new ArrayList<>();

    public static OrderInvalidFragment newInstance(TPLocalOrderModel localOrderModel) {
        // When the patch path is taken, its result is returned in place of a new fragment.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localOrderModel}, null, changeQuickRedirect, true,
                13321, new Class[]{TPLocalOrderModel.class}, OrderInvalidFragment.class);
        if (proxyResult.isSupported) {
            return (OrderInvalidFragment) proxyResult.result;
        }
        
        OrderInvalidFragment fragment = new OrderInvalidFragment();
        Bundle bundle = new Bundle();
        // The model goes into the arguments Bundle under the key "localOrderModel";
        // putSerializable means TPLocalOrderModel must be Serializable for this to compile.
        bundle.putSerializable("localOrderModel", localOrderModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13322, new Class[0], void.class).isSupported) {
            return;
        }
        // setData writes through the DAO opened here, so init must run before any network result
        // arrives or setData would hit a null DAO.
        initDao();
    }

    @Override
    public int initXML() {
        return R.layout.fragment_other_order_list;
    }

    @Override
    public void initListener() {
    }

    private TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;

    private void initDao() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13323, new Class[0], void.class).isSupported) {
            return;
        }

        // Opens the session for "order_info_list.db"; the success path of delete opens the same
        // database again to remove the deleted row.
        trainPalOrderDetailModelDao = PalApplication.getInstance().
                getDaoSession("order_info_list.db").getTrainPalOrderDetailModelDao();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13324, new Class[0], void.class).isSupported) {
            return;
        }
        mMultipleStatusView = (MultipleStatusView) mView.findViewById(R.id.fragment_order_error_view);
        // Only the layout manager is set here; the adapter is attached later in initRecyclerView
        // once there is data to show.
        recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflating the empty layout now lets updateEmptyView find its children on any later empty
        // result.
        initEmptyView();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13325, new Class[0], void.class).isSupported) {
            return;
        }
        // Cached rows are put on screen before this fragment can receive a refresh event, since
        // registration happens on the next line.
        getOrderListFromDB();
        // Pairs with the unregister in onDestroyView; a second initData without a destroyed view
        // in between would register twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13326, new Class[0], void.class).isSupported) {
            return;
        }

        super.onDestroyView();
        // Stops refresh and login events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOrderMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13335, new Class[]{EventOrderMessage.class}, void.class).isSupported) {
            return;
        }

        // Only refresh values 2 and 3 start a network reload; any other value is ignored here.
        if (message.getRefresh() == 2 || message.getRefresh() == 3) {
            getOrderList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogout(TPGuideLoginEvent event) {

        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13327, new Class[]{TPGuideLoginEvent.class}, void.class).isSupported) {
            return;
        }

        // After login the guest sign-in header is removed; on logout nothing is added here, and
        // the header returns only when updateRecyclerView runs again with the adapter present.
        if (event.isLogin() && adapter != null) {
            adapter.removeAllHeaderView();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // With no loaded orders the empty page is rebuilt so its login entry and content area
        // match the new login state.
        if (CommonUtils.isEmptyOrNull(allInvalidOrderList)) {
            onPageLoadEmpty("");
        }
    }

    /**
     * The first call builds the adapter with its header, footer and listeners; later calls only
     * re-add the header for guests and hand the new list to the existing adapter.
     */
    private void updateRecyclerView(List<TrainPalOrderDetailModel> orderList) {
        if (PatchProxy.proxy(new Object[]{orderList}, this, changeQuickRedirect, false, 13328, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        
        allInvalidOrderList = orderList;
        if (adapter == null) {
            initRecyclerView(allInvalidOrderList);
        } else {
            setHeaderView();
            adapter.setNewData(allInvalidOrderList);
        }
    }

    private void initRecyclerView(List<TrainPalOrderDetailModel> mDatas) {
        if (PatchProxy.proxy(new Object[]{mDatas}, this, changeQuickRedirect, false, 13329, new Class[]{List.class}, void.class).isSupported) {
            return;
        }

        // The adapter is built over the same list reference that updateRecyclerView just stored in
        // allInvalidOrderList.
        adapter = new OrderListAdapter(mDatas);
        setHeaderView();
        setFooterView();
        // The adapter is told these orders are not available; what that changes in each row is
        // decided inside the adapter.
        adapter.setIsAvailable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13354, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class).isSupported) {
                    return;
                }

                // Delegates to OnItemClick, which reads the row again from the adapter by
                // position.
                OnItemClick(adapter, position);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13356, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class).isSupported) {
                    return;
                }

                // Only the delete button reacts; the trace is sent before the confirmation dialog,
                // so it records the tap even when the user then cancels.
                if (view.getId() == R.id.bt_delete) {
                    sendTrace("delete", (TrainPalOrderDetailModel) adapter.getItem(position));
                    showDeleteDialog((TrainPalOrderDetailModel) adapter.getItem(position));
                }
            }
        });
        recyclerView.setTag("inner_1");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13330, new Class[0], void.class).isSupported) {
            return;
        }

        // Signed-in users get no header; guests get a sign-in prompt above the list.
        if (!Login.isLogin()) {
            View headerView = View.inflate(mContext, R.layout.train_recyclerview_header_login_guide, null);
            final TPOrderGuideLoginView tpOrderGuideLoginView = headerView.findViewById(R.id.tp_order_guide_login_view);
            // Tapping the prompt opens sign-in with source "go_login_from_order_list_invalid" and
            // login source 1, then sends a login click trace.
            tpOrderGuideLoginView.setOnContentClickListener(new TPOrderGuideLoginView.OnContentClickListener() {
                @Override
                public void onContentClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13357, new Class[0], void.class).isSupported) {
                        return;
                    }

                    TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
                    tpLocalSignInModel.setSource("go_login_from_order_list_invalid");
                    tpLocalSignInModel.setLoginSource(1);
                    RouterHelper.goTo_SignIn_Index(mContext, tpLocalSignInModel);
                    TPTrace.Companion.sendOrderListLoginClickTrace(false, true);
                }
            }).build();
            // The header is attached to whichever adapter exists, so setHeaderView must only run
            // after the adapter has been created.
            adapter.setHeaderView(headerView);
            // The exposure trace goes out on every attach, so each refresh while signed out sends
            // another one.
            TPTrace.Companion.sendOrderListLoginExposureTrace(false, true);
        }
    }

    private void setFooterView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13331, new Class[0], void.class).isSupported) {
            return;
        }

        // Footer link to the full history order list; the empty page in updateEmptyView offers the
        // same action.
        View footerView = View.inflate(mContext, R.layout.train_recyclerview_footer_order_list, null);
        TextView footer_textView = footerView.findViewById(R.id.tv_more_tickets);
        footer_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13358, new Class[]{View.class}, void.class).isSupported) {
                    // The click is still recorded for UBT on the patch path, so click collection
                    // happens whichever branch runs.
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                
                ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "tv_more_tickets", "More Tickets");
                sendTrace("viewmore");
                RouterHelper.gotoAllHistoryOrder();
                UbtCollectUtils.collectClick(v);
            }
        });
        adapter.setFooterView(footerView);

    }

    private void sendTrace(String revisionUrl) {
        if (PatchProxy.proxy(new Object[]{revisionUrl}, this, changeQuickRedirect, false, 13332, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Passes a null order, used for traces such as "viewmore" that are not tied to a row.
        sendTrace(revisionUrl, null);
    }

    private void sendTrace(String revisionUrl, TrainPalOrderDetailModel mPalOrderDetailModel) {
        if (PatchProxy.proxy(new Object[]{revisionUrl, mPalOrderDetailModel}, this, changeQuickRedirect, false, 13333, new Class[]{String.class, TrainPalOrderDetailModel.class}, void.class).isSupported) {
            return;
        }
        
        // Every trace sent from this fragment passes true as the third argument.
        TPTraceHelperV2.sendOrderTrace(revisionUrl, mPalOrderDetailModel, true);
    }

    /**
     * 点击事件
     *
     * @param adapter
     * @param position
     */
    public void OnItemClick(BaseQuickAdapter adapter, int position) {

        // Routing goes in a fixed order: an EU country code or the EU_TRAIN type uses the EU path;
        // otherwise GB_BUS opens the bus detail page; otherwise GB_SEASON opens the season page;
        // any other row opens a train detail page chosen by config and order type. For example, an
        // EU-country row with no "isNewOrderDetail" key in the config opens the CRN order page
        // with its ID as a string.
        if (PatchProxy.proxy(new Object[]{adapter, new Integer(position)}, this, changeQuickRedirect, false, 13334, new Class[]{BaseQuickAdapter.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        
        // BaseQuickAdapter.getItem returns null for a position outside its data, and the next
        // check then ignores the click.
        TrainPalOrderDetailModel tmp = (TrainPalOrderDetailModel) adapter.getItem(position);

        if (tmp == null) {
            return;
        }

        // The "travelcard" trace is sent for every non-null row before routing, even when no page
        // ends up being opened.
        sendTrace("travelcard", tmp);

        // The EU test comes first, so an EU country code wins even when the business type names
        // bus or season.
        if (TPEUCommonUtils.isEUCountryCode(tmp.getCountryCode())
                || TPBusinessType.EU_TRAIN.getBusinessType().equalsIgnoreCase(tmp.getBusinessType())) {
            ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "onItemClick", "EUHistory");
            // isNewOrderDetail falls back to true when the "AppConfigs" category, its JSON or the
            // key itself is missing, so the new detail page is the default.
            final CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
            boolean isNewOrderDetail = true;
            if (null != ctripMobileConfigModel && ctripMobileConfigModel.configJSON() != null) {
                isNewOrderDetail = ctripMobileConfigModel.configJSON().optBoolean("isNewOrderDetail", true);
            }
            if (isNewOrderDetail) {
                // The order ID is passed as its string form with source "orderList".
                TrainCRNRouter.gotoCRNTPOrderDetailPage(String.valueOf(tmp.getID()), "orderList");
            } else {
                // The older EU page receives a history-flagged model that carries only the order
                // ID, not the whole row.
                TPEULocalOrderDetailsModel euLocalData = new TPEULocalOrderDetailsModel();
                euLocalData.setHistory(true);
                EUOrderDetail euOrderDetail = new EUOrderDetail();
                euOrderDetail.setOrderId(tmp.getID());
                euLocalData.setOrderDetailModel(euOrderDetail);
                TrainCRNRouter.gotoCRNTPEUOrderDetailPage(euLocalData);
            }
        } else if (TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(tmp.getBusinessType())) {
            ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "onItemClick", "UKBUSHistory");
            TPBUSLocalOrderDetailsModel tpbusLocalOrderDetailsModel = new TPBUSLocalOrderDetailsModel();
            tpbusLocalOrderDetailsModel.setHistory(true);
            // Unlike the EU path, the bus page receives the full row from the list.
            tpbusLocalOrderDetailsModel.setOrderDetailModel(tmp);
            TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(tpbusLocalOrderDetailsModel);
        } else {
            // Built before the season check so that both the season page and the older train pages
            // get the same history-flagged row.
            TrainLocalOrderDetailsModel orderDetailModel = new TrainLocalOrderDetailsModel();
            orderDetailModel.setHistory(true);
            orderDetailModel.setTrainPalOrderDetailModel(tmp);
            if (TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(tmp.getBusinessType())) {
                TrainCRNRouter.gotoCRNSeasonOrderDetailsPage(orderDetailModel, "orderList");
            } else {
                // Same config lookup and true default as in the EU branch.
                final CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
                boolean isNewOrderDetail = true;
                if (null != ctripMobileConfigModel && ctripMobileConfigModel.configJSON() != null) {
                    isNewOrderDetail = ctripMobileConfigModel.configJSON().optBoolean("isNewOrderDetail", true);
                }
                if (isNewOrderDetail) {
                    TrainCRNRouter.gotoCRNTPOrderDetailPage(String.valueOf(tmp.getID()), "orderList");
                } else {
                    // The older train page is chosen by order type: 1 opens the normal page, 2 the
                    // split page; any other value opens nothing, so the tap only sends the trace.
                    switch (tmp.getOrderType()) {
                        case 1:
                            ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "onItemClick", "UKCommonHistory");
                            TrainCRNRouter.gotoCRNNormalOrderDetailsPage(orderDetailModel);
                            break;
                        case 2:
                            ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "onItemClick", "UKSplitHistory");
                            TrainCRNRouter.gotoCRNSplitOrderDetailsPage(orderDetailModel);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 空布局
     */
    public void initEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13345, new Class[0], void.class).isSupported) {
            return;
        }

        // Inflated with a null parent, so the view has no layout params until showEmpty supplies
        // the ones from MultipleStatusViewUtils.
        empty_view = (RelativeLayout) View.inflate(mContext, R.layout.train_loading_empty_allorder, null);
    }


    /**
     * 更新空布局
     */
    private void updateEmptyView() {
        // Rebuilds the whole empty page on each call (texts, visibility and listeners), shows it,
        // then sends an exposure trace; it needs both initView and initEmptyView to have run.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13346, new Class[0], void.class).isSupported) {
            return;
        }
        ImageView img = empty_view.findViewById(R.id.iv_empty_icon);
        TextView title = empty_view.findViewById(R.id.tv_empty_title);
        TextView sub_title = empty_view.findViewById(R.id.tv_empty_subtitle);
        Button button = empty_view.findViewById(R.id.btn_empty_later);
        LinearLayout loginEntry = empty_view.findViewById(R.id.ll_login_entry);
        RelativeLayout fragmentView = empty_view.findViewById(R.id.rl_fragment);
        // The flag holds the negation of Login.isLogin(): true when signed out, which shows the
        // login entry and hides rl_fragment; when signed in it is the other way round.
        boolean isLogin = !Login.isLogin();
        loginEntry.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        fragmentView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        img.setImageResource(R.drawable.shape_placeholder);
        title.setText(TPI18nUtil.getString(R.string.key_train_no_order_title));
        sub_title.setText(TPI18nUtil.getString(R.string.key_train_no_ticket_subtitle));
        sub_title.setVisibility(View.VISIBLE);
        button.setText(TPI18nUtil.getString(R.string.key_train_main_homepage));
        button.setVisibility(View.VISIBLE);
        // The button shows the homepage label, but a tap opens sign-in with the same source and
        // login source as the list header; its click trace passes false where the header passes
        // true.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13366, new Class[]{View.class}, void.class).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
                tpLocalSignInModel.setSource("go_login_from_order_list_invalid");
                tpLocalSignInModel.setLoginSource(1);
                RouterHelper.goTo_SignIn_Index(mContext, tpLocalSignInModel);
                TPTrace.Companion.sendOrderListLoginClickTrace(false, false);
                UbtCollectUtils.collectClick(v);
            }
        });

        // Same more-tickets action as the list footer, with an extra login click trace.
        TextView tvEmptyMoreTicket = empty_view.findViewById(R.id.tv_more_tickets);
        tvEmptyMoreTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13355, new Class[]{View.class}, void.class).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                
                ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "tv_more_tickets", "More Tickets");
                sendTrace("viewmore");
                RouterHelper.gotoAllHistoryOrder();
                TPTrace.Companion.sendOrderListLoginClickTrace(false, true);
                UbtCollectUtils.collectClick(v);
            }
        });
        // setOnClickListener replaces the previous listeners, so repeated calls do not stack
        // handlers on the reused view.
        mMultipleStatusView.showEmpty(empty_view, MultipleStatusViewUtils.getLayoutParams());
        // The second trace argument is the signed-out flag computed above.
        TPTrace.Companion.sendOrderListLoginExposureTrace(false, isLogin);
    }

    /**
     * Sends the order's ID, order type and business type to "uk/api/v1/Order/Delete" behind a
     * loading dialog; on success it removes the local row with that ID and fetches the list again,
     * on failure it shows the server message.
     */
    private void delete(TrainPalOrderDetailModel mPalOrderDetailModel) {
        if (PatchProxy.proxy(new Object[]{mPalOrderDetailModel}, this, changeQuickRedirect, false, 13341, new Class[]{TrainPalOrderDetailModel.class}, void.class).isSupported) {
            return;
        }

        final TrainPalOrderDeleteRequestModel requestModel = new TrainPalOrderDeleteRequestModel();
        TrainPalOrderDeleteRequestDataModel requestDataModel = new TrainPalOrderDeleteRequestDataModel();
        requestDataModel.setOrderID(mPalOrderDetailModel.getID());
        requestDataModel.setOrderType(mPalOrderDetailModel.getOrderType());
        requestDataModel.setBusinessType(mPalOrderDetailModel.getBusinessType());
        requestModel.setData(requestDataModel);
        StartLoading(TPI18nUtil.getString(R.string.key_common_cancel_loading));
        TrainService.getInstance().requestDeleteOrder(mContext, "uk/api/v1/Order/Delete", requestModel, new CallBack<TrainPalOrderDeleteResponseModel>() {

            @Override
            public void onSuccess(String tag, TrainPalOrderDeleteResponseModel result) {
                if (PatchProxy.proxy(new Object[]{tag, result}, this, changeQuickRedirect, false, 13363, new Class[]{String.class, TrainPalOrderDeleteResponseModel.class}, void.class).isSupported) {
                    return;
                }
                
                // When the activity is gone the callback returns before touching any view, leaving
                // the loading state untouched.
                if (CommonUtils.isActivityKilled(getActivity())) {
                    return;
                }
                StopLoading();

                DaoSession daoSession = PalApplication.getInstance().getDaoSession("order_info_list.db");

                TrainPalOrderDetailModelDao mPalOrderDetailModelDao = daoSession.getTrainPalOrderDetailModelDao();

                // The local row is removed only after the server confirms, so a failed request
                // leaves the cache as it was.
                mPalOrderDetailModelDao.deleteByKey(mPalOrderDetailModel.getID());
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_delete_successful));
                // The list is rebuilt from a fresh server fetch rather than by removing the row
                // from the adapter.
                getOrderList();
            }

            @Override
            public void onFail(int status, String message) {
                if (PatchProxy.proxy(new Object[]{status, message}, this, changeQuickRedirect, false, 13364, new Class[]{Integer.TYPE, String.class}, void.class).isSupported) {
                    return;
                }
                
                if (CommonUtils.isActivityKilled(getActivity())) {
                    return;
                }
                StopLoading();
                // The failure dialog shows the server's message with an error icon and leaves the
                // list unchanged.
                showEnsureDialog(R.drawable.shape_error, message);
            }
        });
    }

    /**
     * 删除订单弹窗
     */
    private void showDeleteDialog(final TrainPalOrderDetailModel orderDetailModel) {
        if (PatchProxy.proxy(new Object[]{orderDetailModel}, this, changeQuickRedirect, false, 13340, new Class[]{TrainPalOrderDetailModel.class}, void.class).isSupported) {
            return;
        }

        ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "delete_dialog", "show");
        TPDialogConfig mDialogConfig = new TPDialogConfig();
        // The dialog cannot be closed by back or by an outside tap, so the user must pick Delete
        // or Cancel; only Delete goes on to call delete.
        mDialogConfig.setCancelable(false).setCanceledOnTouchOutside(false).setType("TYPE_TEXT_BOTTOM_VERTICAL").setMessage(TPI18nUtil.getString(R.string.key_train_delete_ticket_dialog_title)).setTextPositive(TPI18nUtil.getString(R.string.key_train_delete_ticket_dialog_delete)).setTextNegative(TPI18nUtil.getString(R.string.key_train_change_confirm_cancel)).setTextPositiveListener(new TPDialogButtonListener() {
            @Override
            public void onClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13362, new Class[0], void.class).isSupported) {
                    return;
                }
                ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "delete_dialog", "DELETE");
                // A null row is never sent to delete, which reads its ID without a check.
                if (orderDetailModel != null) {
                    delete(orderDetailModel);
                }
            }
        }).setTextNegativeListener(new TPDialogButtonListener() {
            @Override
            public void onClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13361, new Class[0], void.class).isSupported) {
                    return;
                }

                ServiceInfoUtil.pushActionControl("OrderInvalidFragment", "delete_dialog", "CANCEL");
            }
        });
        TPDialogHelper.showTPDialogWithConfig(mContext, mDialogConfig);
    }

    /**
     * Merges common and split orders, writes each non-empty group to the database, sorts the
     * merged list newest-first and shows it or the empty page.
     */
    public void setData(TrainOrderListResponseDataEntity tData) {

        if (PatchProxy.proxy(new Object[]{tData}, this, changeQuickRedirect, false, 13339, new Class[]{TrainOrderListResponseDataEntity.class}, void.class).isSupported) {
            return;
        }
        
        List<TrainPalOrderDetailModel> orderList = new ArrayList<>();
        // tData must not be null; getOrderList checks for that before calling in.
        List<TrainPalOrderDetailModel> mCommonList = tData.getCommonOrders();
        List<TrainPalOrderDetailModel> mSplitList = tData.getSplitOrderList();
        if (!CommonUtils.isEmptyOrNull(mCommonList)) {
            orderList.addAll(mCommonList);
            // insertOrReplaceInTx overwrites rows with the same key in one transaction; rows the
            // server no longer returns are left in the table.
            trainPalOrderDetailModelDao.insertOrReplaceInTx(mCommonList);
        }
        if (!CommonUtils.isEmptyOrNull(mSplitList)) {
            orderList.addAll(mSplitList);
            trainPalOrderDetailModelDao.insertOrReplaceInTx(mSplitList);
        }
        // If the comparator throws, the list is dropped and the empty page is shown, although the
        // rows were already saved above.
        try {
            TrainOrdersComparator comparators = new TrainOrdersComparator("DESC");
            Collections.sort(orderList, comparators);
        } catch (Exception e) {
            orderList = new ArrayList<>();
        }
        if (CommonUtils.isEmptyOrNull(orderList)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();
            updateRecyclerView(orderList);
        }
    }

    private void getOrderListFromDB() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13336, new Class[0], void.class).isSupported) {
            return;
        }

        // On an empty cache the method returns without touching the page, so the screen stays as
        // initView left it until a network result arrives.
        List<TrainPalOrderDetailModel> orderList = DaoHelper.getOrderList(2);
        if (CommonUtils.isEmptyOrNull(orderList)) {
            return;
        }
        // Same descending sort and fallback to an empty list as in setData.
        try {
            TrainOrdersComparator comparators = new TrainOrdersComparator("DESC");
            Collections.sort(orderList, comparators);
        } catch (Exception e) {
            orderList = new ArrayList<>();
        }

        if (CommonUtils.isEmptyOrNull(orderList)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();
            updateRecyclerView(orderList);
        }
    }


    /**
     * 异步获取订单列表
     */
    private void getOrderList() {
        // Asks for "History" orders with filter "90D" and page index and size both 0, running the
        // call on an IO thread and delivering the result on the main thread.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13338, new Class[0], void.class).isSupported) {
            return;
        }
        // Captured once before the request; it decides both whether the loading view appears and
        // whether a failure replaces the page with the error view.
        final boolean isEmpty = CommonUtils.isEmptyOrNull(DaoHelper.getOrderList(2));
        // The loading view is shown only while the first-refresh flag is still set and the cache
        // is empty; later refreshes update the list without it.
        if (LocalStoreUtils.getIsFirstRefreshOrderList() && isEmpty) {
            onPageLoading("");
        }
        TrainOrderListRequestDataEntity requestDataEntity = new TrainOrderListRequestDataEntity();
        requestDataEntity.setSearchType("History");
        requestDataEntity.setSortField(null);
        requestDataEntity.setPageIndex(0);
        requestDataEntity.setPageSize(0);
        requestDataEntity.setFilterType("90D");
        // ObservableManager wraps the data entity into the base request that the order list API
        // expects.
        TrainBaseRequestEntity<TrainOrderListRequestDataEntity> mTrainBaseRequestEntity = ObservableManager.getInstance().getOrderListRequestEntity(requestDataEntity);
        RetrofitHandler.getInstance().getAPIService().getOrderList(mTrainBaseRequestEntity).compose(RxTransformerHelper.<TrainBaseResponseEntity<TrainOrderListResponseDataEntity>>observableIO2Main(mContext)).subscribe(new BaseObserver<TrainOrderListResponseDataEntity>() {
            @Override
            public void onSuccess(TrainBaseResponseEntity<TrainOrderListResponseDataEntity> reponsMsg) {
                if (PatchProxy.proxy(new Object[]{reponsMsg}, this, changeQuickRedirect, false, 13359, new Class[]{TrainBaseResponseEntity.class}, void.class).isSupported) {
                    return;
                }
                
                // The finished event is posted on both success and failure, so a listener can
                // always end its refresh indicator.
                sendRefreshFinishedEvent();
                // The first-refresh flag is cleared only on success, so after a failure a later
                // refresh with an empty cache shows the loading view again.
                LocalStoreUtils.setIsFirstRefreshOrderList(false);
                // A missing body or missing data counts as no orders and shows the empty page.
                if (reponsMsg != null && reponsMsg.getData() != null) {
                    setData(reponsMsg.getData());
                } else {
                    onPageLoadEmpty("");
                }

            }

            @Override
            public void onFailure(String reponsMsg) {

                if (PatchProxy.proxy(new Object[]{reponsMsg}, this, changeQuickRedirect, false, 13360, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }

                sendRefreshFinishedEvent();
                // With cached rows the failure stays silent and the old list remains on screen.
                if (isEmpty) {
                    onPageLoadError(reponsMsg);
                }
            }
        });
    }

    private void sendRefreshFinishedEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13337, new Class[0], void.class).isSupported) {
            return;
        }

        // The event carries only the finished flag and is posted on the default bus.
        TPOrderRefreshEvent event = new TPOrderRefreshEvent();
        event.setRefreshFinished(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onPageLoading(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13342, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Skips the loading view when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.order_list_loading_view);
        }
    }

    @Override
    public void onPageLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13343, new Class[0], void.class).isSupported) {
            return;
        }

        // Shows the content area, where the RecyclerView with the orders lives.
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13344, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Cuts the adapter down to a one-item list holding its current first row before covering
        // it with the empty layout; for example, an adapter with 5 orders ends up with just its
        // old first order.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
            ArrayList<TrainPalOrderDetailModel> removedData = new ArrayList<>();
            removedData.add((TrainPalOrderDetailModel) adapter.getItem(0));
            adapter.setNewData(removedData);
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    @Override
    public void onPageLoadError(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 13347, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Same trimming as in onPageLoadEmpty, done before the error view covers the list.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
            ArrayList<TrainPalOrderDetailModel> removedData = new ArrayList<>();
            removedData.add((TrainPalOrderDetailModel) adapter.getItem(0));
            adapter.setNewData(removedData);
            adapter.notifyDataSetChanged();
        }
        // The error view is built from the given message, with null for its last two arguments.
        LinearLayout view = MultipleStatusViewUtils.createOrderListErrorView(R.drawable.order_list_error_status, errorMsg, null, null);
        mMultipleStatusView.showError(view, MultipleStatusViewUtils.getLayoutParams());
    }
}
