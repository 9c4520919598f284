/*
 * Shows the original journey of an order. It reads a parameter model from the launching intent,
 * requests the order's change history from TrainService and lists the returned history orders in a
 * RecyclerView. loadData drives the flow in order: getIntentData fills journeyParam, the status
 * view switches to loading, then requestOriginalJourney sends the request, and its callback moves
 * the page to error, empty or content. The four PageStatusListener methods are the only places
 * that switch the MultipleStatusView between states. Every method first forwards to a handler
 * registered under its key and index when one exists and then skips its own body.
 */
package com.eltatro.train.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.adapter.OriginalJourneyAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.TPChangeHistoryOrderRequestDataModel;
import com.eltatro.train.model.business.TPChangeHistoryOrderRequestModel;
import com.eltatro.train.model.business.TPChangeHistoryOrderResponseDataModel;
import com.eltatro.train.model.business.TPChangeHistoryOrderResponseModel;
import com.eltatro.train.model.local.TPLocalOriginalJourneyParamModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Registered with ARouter under this path, so the screen can be opened by path string.
 */
@Route(path = "/app/TPOriginalJourneyActivity")
public class TPOriginalJourneyActivity extends BaseActivity implements PageStatusListener {


    /**
     * These views are assigned by TPOriginalJourneyActivity_ViewBinding and become null after its
     * unbind().
     */
    @BindView(R.id.rv_original_journey)
    RecyclerView recyclerView;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set only by getIntentData; requestOriginalJourney reads four fields from it, so it must be
     * filled before the request is built.
     */
    TPLocalOriginalJourneyParamModel journeyParam;


    @Override
    protected void setupPage() {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 1) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_original_journey);
        // Tags this screen with the original-order page id before the page info is pushed under
        // TAG.
        PageID = PageInfo.TP_UK_ORDER_ORIGINAL;
        setTitle(getString(R.string.original_journey_information));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        ServiceInfoUtil.pushPageInfo(TAG);
    }

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 2) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // A vertical linear layout manager must be present before the adapter set in setData can
        // lay out rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 开启下拉刷新
        setRefresh();
    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 4) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Order matters: the intent data must be read before requestOriginalJourney builds its
        // request from journeyParam, and the loading state is shown with an empty message before
        // the call goes out.
        getIntentData();
        onPageLoading("");
        requestOriginalJourney();
    }

    private void getIntentData() {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 5) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // The launcher must put a TPLocalOriginalJourneyParamModel under this key; the request
        // below reads its business type, order type and both order ids.
        this.journeyParam = (TPLocalOriginalJourneyParamModel) getIntent().getExtras().getSerializable("localOriginalJourneyParamModel");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 3) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 6) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }

    }

    private void setRefresh() {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 7) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Applies the shared refresh style to the SmartRefreshLayout; no refresh listener is
        // attached in this class.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    /**
     * 获取原有行程
     */
    private void requestOriginalJourney() {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 8) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The request copies business type, order type and both order id fields straight from the
        // intent parameters; the data model is then wrapped as the data of the request model.
        TPChangeHistoryOrderRequestDataModel requestDataModel = new TPChangeHistoryOrderRequestDataModel();
        requestDataModel.setBusinessType(journeyParam.getBusinessType());
        requestDataModel.setOrderType(journeyParam.getOrderType());
        requestDataModel.setOrderID(journeyParam.getOrderID());
        requestDataModel.setCtripOrderID(journeyParam.getCtripOrderID());

        TPChangeHistoryOrderRequestModel requestModel = new TPChangeHistoryOrderRequestModel();
        requestModel.setData(requestDataModel);

        // The callback may arrive after the screen is gone, so both branches check
        // CommonUtils.isActivityKilled before touching any view.
        TrainService.getInstance().requestChangeHistoryOrder(mContext, requestModel, new PalCallBack<TPChangeHistoryOrderResponseModel>() {

            @Override
            public void onSuccess(String tag, TPChangeHistoryOrderResponseModel responseModel) {
                if (ASMUtils.getInterface("567b32d95d66ecdd4b6c0700616ad915", 1) != null) {
                    ASMUtils.getInterface("567b32d95d66ecdd4b6c0700616ad915", 1).accessFunc(1, new Object[]{tag, responseModel}, this);
                    return;
                }
                if (CommonUtils.isActivityKilled(TPOriginalJourneyActivity.this)) {
                    return;
                }
                // A missing response or missing data is shown as an error with the common message,
                // while a present data object goes on to setData.
                if (responseModel == null || responseModel.getData() == null) {
                    onPageLoadError(getString(R.string.error_common));
                } else {
                    // Content is shown before setData, which can still replace it with the empty
                    // state when the history list turns out empty.
                    onPageLoadSuccess();
                    setData(responseModel.getData());
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (ASMUtils.getInterface("567b32d95d66ecdd4b6c0700616ad915", 2) != null) {
                    // The int code is autoboxed into the argument array together with the message.
                    ASMUtils.getInterface("567b32d95d66ecdd4b6c0700616ad915", 2).accessFunc(2, new Object[]{code, errorMsg}, this);
                    return;
                }
                if (CommonUtils.isActivityKilled(TPOriginalJourneyActivity.this)) {
                    return;
                }
                // A failed request shows the empty state with the callback's message rather than
                // the error state.
                onPageLoadEmpty(errorMsg);
            }
        });
    }


    private void setData(TPChangeHistoryOrderResponseDataModel responseDataModel) {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 9) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 9).accessFunc(9, new Object[]{responseDataModel}, this);
            return;
        }
        List<TrainPalOrderDetailModel> originalOrder = responseDataModel.getHistoryOrders();

        // A null or empty history list shows the empty state with no message, so the content shown
        // by onSuccess is replaced.
        if (CommonUtils.isEmptyOrNull(originalOrder)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();

            OriginalJourneyAdapter adapter = new OriginalJourneyAdapter(originalOrder);
            // 在adapter结尾增加一个空白的footer View
            View view = new View(mContext);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.common_16)));
            adapter.setFooterView(view);
            // A new adapter is created on every call and replaces any previous one;
            // notifyDataSetChanged then redraws its rows.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 10) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 10).accessFunc(10, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 11) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 11).accessFunc(11, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 12) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 12).accessFunc(12, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 13) != null) {
            ASMUtils.getInterface("9a7a4e6b49de343eb9692c5082f294fc", 13).accessFunc(13, new Object[]{msg}, this);
            return;
        }
        // Skips the error view once the activity is finishing, on top of the killed check already
        // done in the callback.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }

}
