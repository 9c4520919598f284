/*
 * Shows the return (inward) coach journeys of a round trip whose outward journey has already been
 * picked. initViews reads a booking model from the intent, and initEvents renders the response it
 * carries without any network call. The list's header and footer rows edit the shared request
 * around the first or last inward departure and call requestBusList. That callback replaces
 * responseDataModel and renders again through setData. Tapping a journey or its stops builds a
 * local model and routes to the booking or calling-points screen, and the PageStatusListener
 * methods switch the MultipleStatusView between loading, content, empty and error.
 */
package com.eltatro.bus.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.adapter.TPBUSListAdapter;
import com.eltatro.bus.common.TPBUSRequestHelper;
import com.eltatro.bus.interf.OnTPBUSListItemClickListener;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.bus.model.local.TPBUSLocalBookModel;
import com.eltatro.bus.model.local.TPBUSLocalCallingPointsModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestDataModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestModel;
import com.eltatro.bus.model.response.TPBUSOutboundResponseDataModel;
import com.eltatro.bus.model.response.TPBUSOutboundResponseModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.bus.utils.TPBUSLocalStoreUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.material.anim.TrainItemAnimator;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/app/bus/TPBusReturnListActivity")
public class TPBusReturnListActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_top_outbound)
    TextView tvTopOutbound;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * Booking model from the intent. Its outward journey feeds the header text, the price passed
     * to the adapter and the booking model built for a chosen return.
     */
    private TPBUSLocalBookModel localBookModel;
    /**
     * Request sent by requestBusList. onPrevious and onNext change its data in place before each
     * new request, so the time bounds persist between loads.
     */
    private TPBUSOutboundRequestModel requestModel;//往返包含去程的请求

    /**
     * Response being displayed. It starts as the one from the intent and is replaced on every
     * successful request; setData, onPrevious and onNext all read its inward journeys.
     */
    private TPBUSOutboundResponseDataModel responseDataModel;
    /**
     * List ID from the intent, copied unchanged into the calling-points and booking models.
     */
    private String listID;
    /**
     * Rebuilt on every setData call, so each load gets a new adapter with a new header and footer.
     */
    private TPBUSListAdapter adapter;

    @Override
    protected void initViews() {
        // Every method begins with this check. When ASMUtils returns a handler for this key and
        // the method's index, the call and its arguments go to accessFunc and the body is skipped;
        // methods with results return what accessFunc gives back.
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 1) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_bus_return_list);
        PageID = PageInfo.TP_BUS_INWARDJOURNEY_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_list_return_activity_title));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        //发送埋点
        ServiceInfoUtil.pushPageInfo(this.TAG);
        // Must run here so that localBookModel, requestModel and responseDataModel are set before
        // initEvents calls setData.
        getIntentData();

    }

    /**
     * 获取数据
     */
    private void getIntentData() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 2) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 2).accessFunc(2, new Object[0], this);
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            localBookModel = (TPBUSLocalBookModel) bundle.getSerializable("localBookModel");
            // The request wrapper reuses the outbound request data of the first search, so later
            // loads repeat that search with only the inward bounds changed.
            requestModel = new TPBUSOutboundRequestModel();
            requestModel.setData(localBookModel.getOutboundRequestDataModel());
            // The response already fetched with the outbound search is kept, so the screen can
            // show it at once.
            responseDataModel = localBookModel.getOutboundResponseDataModel();
            listID = localBookModel.getListID();
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 4) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 4).accessFunc(4, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 3) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // View elevation exists only from Lollipop, so the toolbar shadow is removed only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getToolbar().setElevation(0);
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 5) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Renders the response from the intent; the first network request happens only after a
        // header or footer tap.
        setData();
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 17) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 17).accessFunc(17, new Object[]{v}, this);
            return;
        }

    }

    /**
     * *****************************************************************************************
     * ****************************************     请求      ***********************************
     * *****************************************************************************************
     */
    private void requestBusList() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 6) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Shows the loading placeholder before the request starts, and the callback replaces it
        // with content, an empty state or an error.
        onPageLoading("");
        TPBUSRequestHelper.getInstance().reqBUSOutbound(mContext, requestModel, new PalCallBack<TPBUSOutboundResponseModel>() {
            @Override
            public void onSuccess(String s, TPBUSOutboundResponseModel model) {
                if (ASMUtils.getInterface("e40990ae74efec3f25c089c238ae343a", 1) != null) {
                    ASMUtils.getInterface("e40990ae74efec3f25c089c238ae343a", 1).accessFunc(1, new Object[]{s, model}, this);
                    return;
                }
                // The callback can arrive after the activity is gone, so it returns without
                // touching views or state.
                if (CommonUtils.isActivityKilled(TPBusReturnListActivity.this)) {
                    return;
                }
                // Only a response carrying data replaces the stored one; a null model or null data
                // leaves the previous response in place and shows the common error text.
                if (model != null && model.getData() != null) { //解析数据
                    responseDataModel = model.getData();
                    setData();
                } else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("e40990ae74efec3f25c089c238ae343a", 2) != null) {
                    ASMUtils.getInterface("e40990ae74efec3f25c089c238ae343a", 2).accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }
                if (CommonUtils.isActivityKilled(TPBusReturnListActivity.this)) {
                    return;
                }
                onPageLoadError(errMsg);
            }
        });
    }


    /**
     * 设置数据
     */
    private void setData() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 7) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Saves the response's transaction ID so that onPrevious and onNext can send it with the
        // next request.
        TPBUSLocalStoreUtils.setBUSTransactionID(responseDataModel.getTransactionId());
        List<TPBUSJourneyModel> list = responseDataModel.getInwardJourneys();

        // A null or empty inward list shows the empty state and leaves the old list and header
        // text in their views.
        if (CommonUtils.isEmptyOrNull(list)) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_bus_empty_inward));
        } else {
            onPageLoadSuccess();
            // The date label follows the first inward journey, which is also the anchor onPrevious
            // uses.
            setTopTextView(list.get(0));//获取去程相关信息
            setRecyclerView(list);//展示
        }
    }

    /**
     * 显示上面的时间
     */
    private void setTopTextView(TPBUSJourneyModel model) {
        //************** 表头时间设置
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 8) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 8).accessFunc(8, new Object[]{model}, this);
            return;
        }
        //获取去程时间
        TPBUSJourneyModel goModel = localBookModel.getOutwardJourney();//去程信息
        // The outbound line comes from the outward journey in the intent, not from the loaded
        // list, so it stays the same across earlier and later loads. It reads as the hint, the
        // formatted departure date, then the departure and arrival times.
        String goDate = TPI18nUtil.getString(R.string.key_train_space_outbound_hint) + " " + DateUtil.getUKDataFormatBy_YMDStr(goModel.getDepartureDate()) + " " + goModel.getDepartureTime() + " - " + goModel.getArrivalTime();
        tvTopOutbound.setText(goDate);
        String retDate = MyDateUtils.getUKDate(model.getDepartureDate());
        tvDate.setText(retDate);

    }


    /**
     * 设置 RecyclerView
     */
    private void setRecyclerView(List<TPBUSJourneyModel> list) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 9) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 9).accessFunc(9, new Object[]{list}, this);
            return;
        }
        // A new layout manager, adapter and item animator are attached on each call, replacing
        // whatever the previous load set.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TPBUSListAdapter(R.layout.bus_item_train_list, list);
        adapter.setHasStableIds(true);
        // Header and footer come from getHeaderOrFooterView with types 2 and 3, which become the
        // earlier and later rows.
        adapter.addHeaderView(getHeaderOrFooterView(2));
        adapter.addFooterView(getHeaderOrFooterView(3));
        adapter.openLoadAnimation();
        TrainItemAnimator ad = new TrainItemAnimator(listRecyclerView);
        listRecyclerView.setItemAnimator(ad);//设置 item 动画
        // Both helpers return 0 when every journey ties or none are counted, so the adapter then
        // gets 0 instead of a shared value.
        double cheapestPrice = getCheapestPrice(list);
        long shortestDuration = getShortestDuration(list);
        // The outward journey's total price is passed along with the cheapest price and shortest
        // duration of the inward list.
        adapter.setData(cheapestPrice, shortestDuration, localBookModel.getOutwardJourney().getTotalPrice().doubleValue());
        listRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnTPBUSListItemClickListener(new OnTPBUSListItemClickListener() {
            @Override
            public void onTPBUSItemJourneyClick(TPBUSJourneyModel model) {
                if (ASMUtils.getInterface("df11946386b6530adafc9c356ce8cc01", 1) != null) {
                    ASMUtils.getInterface("df11946386b6530adafc9c356ce8cc01", 1).accessFunc(1, new Object[]{model}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPBusReturnListActivity", "Item_Click_Journey");
                // A tapped journey becomes the inward half of a new booking model built by
                // getReturnLocalBookModel.
                TPBUSRouterHelper.GOTO_BOOK(getReturnLocalBookModel(model));
            }

            @Override
            public void onTPBUSItemStopInfoClick(TPBUSJourneyModel model) {
                if (ASMUtils.getInterface("df11946386b6530adafc9c356ce8cc01", 2) != null) {
                    ASMUtils.getInterface("df11946386b6530adafc9c356ce8cc01", 2).accessFunc(2, new Object[]{model}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPBusReturnListActivity", "Item_Click_ViewStops");
                TPBUSRouterHelper.GOTO_BUS_CALLING_POINTS(getLocalCallingPointsModel(model));
            }
        });
    }

    /**
     * 获取 local callingPoints model
     */
    private TPBUSLocalCallingPointsModel getLocalCallingPointsModel(TPBUSJourneyModel model) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 10) != null) {
            return (TPBUSLocalCallingPointsModel) ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 10).accessFunc(10, new Object[]{model}, this);
        }
        // Carries only the journey ID, the list ID and the segment list to the calling-points
        // screen.
        TPBUSLocalCallingPointsModel callModel = new TPBUSLocalCallingPointsModel();
        callModel.setJourneyID(model.getID());
        callModel.setListID(listID);
        callModel.setSegmentList(model.getSegmentList());
        return callModel;
    }


    /**
     * 组装所选返程的预订 model
     */
    private TPBUSLocalBookModel getReturnLocalBookModel(TPBUSJourneyModel model) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 11) != null) {
            return (TPBUSLocalBookModel) ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 11).accessFunc(11, new Object[]{model}, this);
        }
        // This local shadows the field, so this.localBookModel below still means the model from
        // the intent.
        TPBUSLocalBookModel localBookModel = new TPBUSLocalBookModel();
        // The new model holds the shared request data, the outward journey from the intent, the
        // chosen inward journey and the list ID; no response model is set on it.
        localBookModel.setOutboundRequestDataModel(requestModel.getData());
        localBookModel.setOutwardJourney(this.localBookModel.getOutwardJourney());
        localBookModel.setInwardJourney(model);
        localBookModel.setListID(listID);
        return localBookModel;
    }


    /**
     * 获取最便宜的票价格
     */
    private double getCheapestPrice(List<TPBUSJourneyModel> lstData) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 12) != null) {
            return (double) ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 12).accessFunc(12, new Object[]{lstData}, this);
        }
        // Collects the total price of each non-null journey, so equal prices appear more than
        // once.
        List<Double> lstPrice = new ArrayList<>();
        lstPrice.clear();
        if (!CommonUtils.isEmptyOrNull(lstData)) {
            for (int i = 0; i < lstData.size(); i++) {//get all price，same price also need add in，use max/min to calculate cheapest price
                TPBUSJourneyModel jmodel = lstData.get(i);
                if (jmodel == null) {
                    continue;
                }
                lstPrice.add(jmodel.getTotalPrice());
            }
            if (lstPrice.size() > 0) {//get the cheapest price
                double a = Collections.max(lstPrice);
                double b = Collections.min(lstPrice);
                // Example: prices 12.5, 9.0 and 12.5 give max 12.5 and min 9.0, which differ, so
                // 9.0 is returned. If every price is 10.0, max equals min and the method falls
                // through to 0.
                if (a != b) {//has different price
                    return b;
                }
            }
        }
        // Also reached for a null or empty list, or when every entry is null.
        return 0;
    }


    /**
     * 获取最短的 路程的时长
     */
    private long getShortestDuration(List<TPBUSJourneyModel> lst) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 13) != null) {
            return (long) ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 13).accessFunc(13, new Object[]{lst}, this);
        }
        List<Long> lstDurations = new ArrayList<>();
        if (lst != null && lst.size() > 0) {
            for (int i = 0; i < lst.size(); i++) {
                // Each duration comes from DateUtil.getMillDuration between the journey's
                // departure and arrival dates.
                lstDurations.add(DateUtil.getMillDuration(lst.get(i).getDepartureDate(), lst.get(i).getArrivalDate()));
            }
        }
        if (lstDurations.size() > 0) {//get the shortest duration
            long a = Collections.min(lstDurations);
            long b = Collections.max(lstDurations);
            // Example: durations 3600000 and 5400000 give min 3600000, which differs from max, so
            // 3600000 is returned. If every journey has the same duration, the result is 0, the
            // same as for an empty list.
            if (a == b) {//all durations are the same
                return 0;
            } else {
                return a;
            }
        } else {
            return 0;
        }
    }


    /**
     * 创建 列表页的 HEAD/FOOT view
     */
    private View getHeaderOrFooterView(int type) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 14) != null) {
            return (View) ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 14).accessFunc(14, new Object[]{type}, this);
        }
        // Header and footer are both inflated from one layout; the type decides the divider
        // visibility, tag, text and click action.
        View contentView = View.inflate(mContext, R.layout.eu_list_layout_head_foot, null);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        View v_top = contentView.findViewById(R.id.v_top);
        View v_bottom = contentView.findViewById(R.id.v_bottom);
        // Type 2 is the header: both dividers are shown and a tap loads earlier coaches. Type 3 is
        // the footer: the top divider is hidden and a tap loads later ones. Any other type returns
        // the inflated view with no text or listener.
        if (2 == type) {
            v_top.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.VISIBLE);
            contentView.setTag("HEAD");
            tv_content.setText(TPI18nUtil.getString(R.string.key_train_earlier_coaches));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("63b254567b0375d92a665b9a97ab5f3d", 1) != null) {
                        ASMUtils.getInterface("63b254567b0375d92a665b9a97ab5f3d", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("TPBusReturnListActivity", "Earlier trains");
                    onPrevious();
                }
            });
        } else if (3 == type) {
            v_top.setVisibility(View.GONE);
            v_bottom.setVisibility(View.VISIBLE);
            contentView.setTag("FOOT");
            tv_content.setText(TPI18nUtil.getString(R.string.key_train_later_coaches_hint));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("85e1c863a0fb971ce6cb1024fa33990c", 1) != null) {
                        ASMUtils.getInterface("85e1c863a0fb971ce6cb1024fa33990c", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("TPBusReturnListActivity", "Later trains");
                    onNext();
                }
            });
        }
        return contentView;
    }


    /**
     * 获取上一班车的信息,需要在 requestModel 的基础上修改请求数据
     */
    private void onPrevious() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 15) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 15).accessFunc(15, new Object[0], this);
            return;
        }
        //获取返程第一班的出发时间
        String firstDate = responseDataModel.getInwardJourneys().get(0).getDepartureDate();
        TPBUSOutboundRequestDataModel dataModel = requestModel.getData();
        // The arrive-by bound is derived from that first departure and depart-by is cleared, so
        // the request carries only one inward bound.
        dataModel.setInwardArriveBy(MyDateUtils.getPreOneMinuteDateStr(firstDate));
        dataModel.setInwardDepartBy(null);
        // Sends the transaction ID stored by the last setData call.
        dataModel.setTransactionId(TPBUSLocalStoreUtils.getBUSTransactionID());// 获取提交的id
        requestModel.setData(dataModel);
        requestBusList();

    }

    /**
     * 获取下一班公交车的信息
     */
    private void onNext() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 16) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 16).accessFunc(16, new Object[0], this);
            return;
        }
        List<TPBUSJourneyModel> lstData = responseDataModel.getInwardJourneys();
        //获取返程最后一班的出发时间
        String lastDate = lstData.get(lstData.size() - 1).getDepartureDate();
        TPBUSOutboundRequestDataModel dataModel = requestModel.getData();
        // Mirrors onPrevious: depart-by is derived from the last departure and arrive-by is
        // cleared, so only one bound is sent.
        dataModel.setInwardDepartBy(MyDateUtils.getNextOneMinuteDateStr(lastDate));
        dataModel.setInwardArriveBy(null);
        dataModel.setTransactionId(TPBUSLocalStoreUtils.getBUSTransactionID());// 获取提交的id
        requestModel.setData(dataModel);
        requestBusList();
    }

    /**
     * *****************************************************************************************
     * ****************************************多种状态的处理***********************************
     * *****************************************************************************************
     */


    @Override
    public void onPageLoading(String message) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 18) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 18).accessFunc(18, new Object[]{message}, this);
            return;
        }
        // Like the other status methods, this returns without touching the view once the activity
        // is gone.
        if (CommonUtils.isActivityKilled(this)) {
            return;
        }
        // The loading state uses the place_page_trainlist layout as its placeholder.
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 19) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 19).accessFunc(19, new Object[0], this);
            return;
        }
        if (CommonUtils.isActivityKilled(this)) {
            return;
        }
        // Switches back to the list content after a render with journeys.
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 20) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 20).accessFunc(20, new Object[]{message}, this);
            return;
        }
        if (CommonUtils.isActivityKilled(this)) {
            return;
        }
        // Shows the given message as the empty state; setData passes the no-inward-coaches text.
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadError(String message) {
        if (ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 21) != null) {
            ASMUtils.getInterface("ea7fb9c9847a48e1ba70ce16f8549da8", 21).accessFunc(21, new Object[]{message}, this);
            return;
        }
        if (CommonUtils.isActivityKilled(this)) {
            return;
        }
        // Shows the given text as the error state, either the server's message from onFail or the
        // common error text.
        MultipleStatusViewUtils.showError(mMultipleStatusView, message);
    }
}
