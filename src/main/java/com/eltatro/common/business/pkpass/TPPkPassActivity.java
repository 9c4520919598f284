/*
 * Shows the e-ticket passes of one order as a horizontally paged list, one pass per page. The
 * ticket data comes from a serialized TPLocalPkPassModel in the launching Intent. If the filtered
 * tickets already carry a pass URL, they go straight to PKPassProcessor. Otherwise the order
 * detail is requested and filtered again by journey type. The processor's result is stored in
 * pkPassModelList, and together with currentPosition it drives the page indicator, the arrow
 * colours and the adapter. The refresh icon either re-renders the passes or reloads them,
 * depending on whether the last load produced any.
 */
package com.eltatro.common.business.pkpass;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.CTUIWatchCustomInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.helper.pkpass.PKPassProcessor;
import com.eltatro.base.model.business.TrainPalOrderDetailRequestDataModel;
import com.eltatro.base.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.pkpass.TPPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.TraceLogger;
import com.eltatro.base.util.util.StatusBarFontUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import com.eltatro.common.trace.TPTrace;

import com.eltatro.base.crn.Base.TrainCRNRouter;

import java.util.ArrayList;
import java.util.List;

import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;


import com.eltatro.base.shark.utils.TPI18nUtil;

import constants.PageIdConstants;

import app.bridge.RefreshStyles;

/**
 * Opened through this router path; callers supply a TPLocalPkPassModel under the extra key
 * localPkPassModel, which getExtras reads.
 */
@Route(path = "/common/PkPassActivity")
public class TPPkPassActivity extends BaseActivity implements CTUIWatchCustomInterface {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class; each anonymous class
     * below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    private TextView tv_pre, tv_next;
    private TextView tv_page;
    private RelativeLayout layout_top;
    private ImageView iv_refresh;
    /**
     * Passes built by PKPassProcessor, replaced wholesale on each successful load and read by
     * setTop, updatePage, doNext and the adapter.
     */
    private List<TPPkPassModel> pkPassModelList = new ArrayList<>();
    /**
     * Zero-based index of the page on screen, set when a scroll settles and by doPre/doNext, which
     * clamp it to the list bounds.
     */
    private int currentPosition = 0;
    /**
     * Replaced by the Intent extra in getExtras; supplies the order ID, journey type, split flag
     * and business type used below.
     */
    private TPLocalPkPassModel localPkPassModel = new TPLocalPkPassModel();
    /**
     * Tickets filtered for this journey; handed to PKPassProcessor and reused when the retry
     * button reloads the passes.
     */
    private List<TPUKETicketModel> ukeTicketModelList = new ArrayList<>();

    @Override
    public void init() {
        // Every AppMethodBeat.i has a matching AppMethodBeat.o on each exit path, including the
        // early returns, so entry and exit traces stay paired.
        AppMethodBeat.i(9087);
        // When PatchProxy reports the call as supported, the rest of the method is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30131, new Class[0]).isSupported) {
            AppMethodBeat.o(9087);
            return;
        }
        // The UI watch end is reported by hand here because enableAutoUIWatch returns false; it is
        // queued through ThreadUtils.post instead of being run inline.
        ThreadUtils.post(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30159, new Class[0]).isSupported) {
                return;
            }
            CTUIWatch.getInstance().customWatchEnd(this, true, null);
        });
        setContentView(R.layout.activity_pkpass);
        //Add_PageID
        PageID = PageIdConstants.PK_PASS;
        setTitle(TPI18nUtil.getString(R.string.key_train_app_com_Eticket));
        setToolbarTitleColor(StringUtils.getColor(R.color.color_second_text));
        TraceLogger.logPage("TPPkPassActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
        // Runs last so that localPkPassModel and the filtered ticket list are filled before
        // initData reads them.
        getExtras();
        AppMethodBeat.o(9087);
    }


    @Override
    public void initView() {
        AppMethodBeat.i(9089);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30133, new Class[0]).isSupported) {
            AppMethodBeat.o(9089);
            return;
        }
        mSmartRefreshLayout = findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = findViewById(R.id.m_multiple_status_view);
        recyclerView = findViewById(R.id.recycler_view);
        tv_pre = findViewById(R.id.tv_pre);
        tv_page = findViewById(R.id.tv_page);
        tv_next = findViewById(R.id.tv_next);
        layout_top = findViewById(R.id.layout_top);
        iv_refresh = findViewById(R.id.iv_refresh);
        initToolbarView();
        // The snap helper is attached before any adapter exists; paging takes effect once
        // setRecyclerView installs the adapter.
        setPagerSnap();
        // The refresh icon starts hidden (status 0) until a load finishes.
        setRefreshView(0);
        AppMethodBeat.o(9089);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(9092);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30136, new Class[0]).isSupported) {
            AppMethodBeat.o(9092);
            return;
        }
        // Both arrows go to this activity's onClick, which dispatches on the view id.
        tv_pre.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        //recyclerView
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(9080);
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 30164, new Class[]{RecyclerView.class, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(9080);
                    return;
                }
                // Only reacting once scrolling stops means PagerSnapHelper has settled, so the
                // first visible item is the snapped page; swiping from the first to the second
                // page gives position 1 and the indicator reads "2 of N".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //Get the current page number
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The cast relies on setRecyclerView having installed a LinearLayoutManager.
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    layoutManager.getItemCount();
                    updatePage();
                }
                AppMethodBeat.o(9080);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                AppMethodBeat.i(9081);
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 30165, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(9081);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                AppMethodBeat.o(9081);
            }
        });

        AppMethodBeat.o(9092);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(9093);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30137, new Class[0]).isSupported) {
            AppMethodBeat.o(9093);
            return;
        }
        // The loading view is shown before any branch, so each path below ends by replacing it
        // with content, an error or the empty view.
        setRefresh();
        onPageLoading("");
        // This is the fast path: if the Intent's filtered tickets exist and the first one has a
        // pass URL, passes are built without a network request. Only the first ticket's URL is
        // checked.
        if (localPkPassModel != null && !StringUtils.isEmptyList(ukeTicketModelList) && !StringUtils.isEmpty(ukeTicketModelList.get(0).getPkPassUrl())) {
            resolvePkPass(ukeTicketModelList);
        } else {
            //Without order details
            if (!localPkPassModel.isSplit()) {
                //obtain
                getOrderDetails();
            } else {
                onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
            }
        }
        AppMethodBeat.o(9093);
    }

    //get
    private void getExtras() {
        AppMethodBeat.i(9088);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30132, new Class[0]).isSupported) {
            AppMethodBeat.o(9088);
            return;
        }
        // When the Intent or its extras are null, the field keeps the default model created at its
        // declaration.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                localPkPassModel = (TPLocalPkPassModel) bundle.getSerializable("localPkPassModel");
            }
        }

        // The filter uses the journey type of the model just read, so it must run after the
        // assignment above.
        ukeTicketModelList = getTargetETickets(localPkPassModel.geteTickets());
        AppMethodBeat.o(9088);
    }

    //Set up toolbar
    private void initToolbarView() {
        AppMethodBeat.i(9091);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30135, new Class[0]).isSupported) {
            AppMethodBeat.o(9091);
            return;
        }
        // Light status-bar text matches the white, flat toolbar set below.
        StatusBarFontUtils.statusBarLightMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_back_gray);
        toolbar.setElevation(0);
        AppMethodBeat.o(9091);
    }

    //orderdetails
    private void getOrderDetails() {
        AppMethodBeat.i(9096);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30140, new Class[0]).isSupported) {
            AppMethodBeat.o(9096);
            return;
        }

        TrainPalOrderDetailRequestModel requestModel = new TrainPalOrderDetailRequestModel();
        TrainPalOrderDetailRequestDataModel requestDataModel = new TrainPalOrderDetailRequestDataModel();
        // The request carries only the order ID from the local model.
        requestDataModel.setOrderID(localPkPassModel.getID());
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestOrderDetails(this, "uk/api/v1/order/detail", requestModel, new CallBack<TrainPalOrderDetailResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, TrainPalOrderDetailResponseModel response) {
                AppMethodBeat.i(9084);
                if (PatchProxy.proxy(new Object[]{url, response}, this, changeQuickRedirect, false, 30168, new Class[]{String.class, TrainPalOrderDetailResponseModel.class}).isSupported) {
                    AppMethodBeat.o(9084);
                    return;
                }
                // Goes to the one-argument setData, which filters the response's tickets; the
                // no-argument setData only renders passes.
                setData(response);
                AppMethodBeat.o(9084);
            }

            @Override
            public void onFail(int code, String message) {
                AppMethodBeat.i(9085);
                if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 30169, new Class[]{Integer.TYPE, String.class}).isSupported) {
                    AppMethodBeat.o(9085);
                    return;
                }
                // The service's own failure message is shown on the error page.
                onPageLoadError(message);
                AppMethodBeat.o(9085);
            }
        });
        AppMethodBeat.o(9096);
    }

    //Filter the corresponding tickets
    private List<TPUKETicketModel> getTargetETickets(List<TPUKETicketModel> eTicketModels) {
        AppMethodBeat.i(9098);
        // PatchProxy may supply a replacement list through its result, which is returned as is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{eTicketModels}, this, changeQuickRedirect, false, 30142, new Class[]{List.class});
        if (proxyResult.isSupported) {
            List<TPUKETicketModel> ukeTicketModels = (List<TPUKETicketModel>) proxyResult.result;
            AppMethodBeat.o(9098);
            return ukeTicketModels;
        }
        List<TPUKETicketModel> tempETickets = StringUtils.safeList(eTicketModels);
        List<TPUKETicketModel> myETickets = new ArrayList<>();
        for (int i = 0; i < tempETickets.size(); i++) {
            TPUKETicketModel ticketModel = tempETickets.get(i);
            String journeyType = localPkPassModel.getJourneyType();
            if (ticketModel != null) {
                // A local journey type of "2" keeps every non-null ticket. Otherwise a ticket is
                // kept only when its own journey type matches, ignoring case, and an empty local
                // type keeps none. For example, local "1" with tickets "1", "0", "1" keeps two.
                // Null tickets are always dropped.
                if ("2".equalsIgnoreCase(journeyType)) {
                    myETickets.add(ticketModel);
                } else if (!StringUtils.isEmpty(journeyType) && journeyType.equalsIgnoreCase(ticketModel.getJourneyType())) {
                    myETickets.add(ticketModel);
                }
            }
        }
        AppMethodBeat.o(9098);
        // A new list is built on each call, so the input list is not modified.
        return myETickets;

    }

    private void setData(TrainPalOrderDetailResponseModel response) {
        AppMethodBeat.i(9097);
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30141, new Class[]{TrainPalOrderDetailResponseModel.class}).isSupported) {
            AppMethodBeat.o(9097);
            return;
        }
        if (response != null) {
            TrainPalOrderDetailModel orderDetailModel = response.getData();
            // The server's tickets go through the same journey-type filter as the Intent's
            // tickets.
            ukeTicketModelList = getTargetETickets(orderDetailModel.getETickets());
            if (!StringUtils.isEmptyList(ukeTicketModelList)) {
                // If the first matching ticket has no pass URL, the order ID is handed to the
                // order detail page through TrainCRNRouter and this activity closes, so no pass
                // page is shown.
                if (StringUtils.isEmpty(ukeTicketModelList.get(0).getPkPassUrl())) {
                    TrainCRNRouter.gotoCRNTPOrderDetailPage(orderDetailModel.getID().toString());
                    finish();
                } else {
                    resolvePkPass(ukeTicketModelList);
                }
            } else {
                // No matching tickets: the empty message is shown, but on the error page.
                onPageLoadError(TPI18nUtil.getString(R.string.key_train_empty_common));
            }
        } else {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
        }
        AppMethodBeat.o(9097);
    }

    //Parse the barcode
    private void resolvePkPass(List<TPUKETicketModel> ukeTicketModelList) {
        AppMethodBeat.i(9094);
        if (PatchProxy.proxy(new Object[]{ukeTicketModelList}, this, changeQuickRedirect, false, 30138, new Class[]{List.class}).isSupported) {
            AppMethodBeat.o(9094);
            return;
        }
        // Storing the list here makes it the one reused by later reloads through
        // setPkPassProcessor(true).
        this.ukeTicketModelList = ukeTicketModelList;
        // false marks the first load, so no refresh-click trace is sent when it completes.
        setPkPassProcessor(false);
        AppMethodBeat.o(9094);
    }

    //Load the passes for the tickets
    private void setPkPassProcessor(final boolean isRefresh) {
        AppMethodBeat.i(9095);
        if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30139, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(9095);
            return;
        }

        // The processor is configured with this activity, the ticket list and the listener, then
        // start receives the refresh flag. The listener's callbacks drive all UI updates after
        // loading.
        new PKPassProcessor().with(this).setETicketList(ukeTicketModelList).setOnPkPassListener(new PKPassProcessor.OnPkPassListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinish(@NonNull List<TPPkPassModel> pkPasslist) {
                AppMethodBeat.i(9083);
                if (PatchProxy.proxy(new Object[]{pkPasslist}, this, changeQuickRedirect, false, 30167, new Class[]{List.class}).isSupported) {
                    AppMethodBeat.o(9083);
                    return;
                }
                // setData renders from the new list using the existing currentPosition.
                // setRefreshView then picks status 1 when passes came back and status 2 otherwise,
                // so the user can retry.
                pkPassModelList = pkPasslist;
                setData();
                boolean loaded = !StringUtils.isEmptyList(pkPassModelList);
                setRefreshView(loaded ? 1 : 2);
                // The click trace is sent only for reloads started from the retry button, and
                // reports whether passes came back.
                if (isRefresh) {
                    TPTrace.Companion.sendPkPassRefreshClickTrace(loaded);
                }
                AppMethodBeat.o(9083);
            }

            @Override
            public void onFail() {
                AppMethodBeat.i(9082);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30166, new Class[0]).isSupported) {
                    AppMethodBeat.o(9082);
                    return;
                }
                // On failure the retry button is shown and the generic error text is put on the
                // empty view.
                setRefreshView(2);
                onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_error_common));
                if (isRefresh) {
                    TPTrace.Companion.sendPkPassRefreshClickTrace(false);
                }
                AppMethodBeat.o(9082);
            }
        }).start(isRefresh);
        AppMethodBeat.o(9095);
    }

    //refresh button
    private void setRefreshView(int status) {
        AppMethodBeat.i(9090);
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 30134, new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(9090);
            return;
        }
        // Status: 0: hidden, 1: loaded, 2: load failed, 4: reloading
        switch (status) {
            case 0:
                iv_refresh.setVisibility(View.GONE);
                break;
            case 1:
                iv_refresh.setVisibility(View.VISIBLE);
                // Status 1 re-renders the existing passes without processing them again. setData
                // builds a new layout manager, which starts at the first item, so the list is
                // scrolled back to currentPosition. The trace always reports true because passes
                // were present.
                iv_refresh.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30158, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    //reset adapter data
                    setData();
                    //Scroll back to the current position
                    recyclerView.smoothScrollToPosition(currentPosition);
                    TPTrace.Companion.sendPkPassRefreshClickTrace(true);
                });
                // An exposure trace is sent each time the icon becomes visible, whether in status
                // 1 or 2.
                TPTrace.Companion.sendPkPassRefreshExposureTrace();
                break;
            case 2:
                //Refresh button display
                iv_refresh.setVisibility(View.VISIBLE);
                // Status 2 reloads through PKPassProcessor with isRefresh true, reusing
                // ukeTicketModelList.
                iv_refresh.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30157, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    //Hide the button while reloading
                    onPageLoading("");
                    // The icon stays hidden until onFinish or onFail sets a new status.
                    setRefreshView(4);
                    setPkPassProcessor(true);
                });
                TPTrace.Companion.sendPkPassRefreshExposureTrace();
                break;
            case 4:
                iv_refresh.setVisibility(View.GONE);
                break;
        }
        AppMethodBeat.o(9090);
    }

    //Show the loaded passes
    private void setData() {
        AppMethodBeat.i(9099);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30143, new Class[0]).isSupported) {
            AppMethodBeat.o(9099);
            return;
        }
        // Each successful call shows the content, updates the top bar and indicator, and builds a
        // new adapter and layout manager. An empty list shows the error page instead.
        if (!StringUtils.isEmptyList(pkPassModelList)) {
            onPageLoadSuccess();
            setTop();
            updatePage();
            setRecyclerView();
        } else {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
        }
        AppMethodBeat.o(9099);
    }

    //top, not displayed for a single pass
    private void setTop() {
        AppMethodBeat.i(9100);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30144, new Class[0]).isSupported) {
            AppMethodBeat.o(9100);
            return;
        }
        // The top bar is hidden only when there is exactly one pass; with one pass, paging arrows
        // would have nowhere to go.
        layout_top.setVisibility(pkPassModelList.size() != 1 ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(9100);
    }

    //Update page indicator and arrows
    private void updatePage() {
        AppMethodBeat.i(9101);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30145, new Class[0]).isSupported) {
            AppMethodBeat.o(9101);
            return;
        }
        // Skipped when the activity is finishing, because scroll and load callbacks can arrive
        // after finish.
        if (isFinishing()) {
            AppMethodBeat.o(9101);
            return;
        }
        // With currentPosition 1 and three passes this reads "2 of 3", with the localized word
        // between the numbers.
        String pageStr = (currentPosition + 1) + " " + TPI18nUtil.getString(R.string.key_train_app_com_of) + " " + pkPassModelList.size();
        tv_page.setText(pageStr);
        // The previous arrow is greyed on the first page and the next arrow on the last; with a
        // single pass both are grey.
        if (currentPosition == 0) {
            tv_pre.setTextColor(getResources().getColor(R.color.color_fourth_text));
        } else {
            tv_pre.setTextColor(getResources().getColor(R.color.common_color));
        }
        if (currentPosition == pkPassModelList.size() - 1) {
            tv_next.setTextColor(getResources().getColor(R.color.color_fourth_text));
        } else {
            tv_next.setTextColor(getResources().getColor(R.color.common_color));
        }
        AppMethodBeat.o(9101);
    }

    //recyclerView
    private void setRecyclerView() {
        AppMethodBeat.i(9102);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30146, new Class[0]).isSupported) {
            AppMethodBeat.o(9102);
            return;
        }
        // A horizontal LinearLayoutManager lets PagerSnapHelper page sideways, and it is the type
        // the scroll listener casts to.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        TPPkPassAdapter pkPassAdapter = new TPPkPassAdapter(R.layout.item_pkpass, pkPassModelList);
        // The order ID is converted with String.valueOf and given to the adapter along with the
        // business type.
        pkPassAdapter.setOrderNumber(String.valueOf(localPkPassModel.getID()));
        pkPassAdapter.setBusinessType(localPkPassModel.getBusinessType());
        recyclerView.setAdapter(pkPassAdapter);
        pkPassAdapter.notifyDataSetChanged();
        AppMethodBeat.o(9102);
    }

    //Snap one page at a time
    private void setPagerSnap() {
        AppMethodBeat.i(9103);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30147, new Class[0]).isSupported) {
            AppMethodBeat.o(9103);
            return;
        }
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        AppMethodBeat.o(9103);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(9104);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30148, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(9104);
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_pre) {
            TraceLogger.logClick("TPPkPassActivity", "tv_pre");
            doPre();
        } else if (id == R.id.tv_next) {
            TraceLogger.logClick("TPPkPassActivity", "tv_next");
            doNext();
        }
        AppMethodBeat.o(9104);
    }

    private void doPre() {
        AppMethodBeat.i(9105);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30149, new Class[0]).isSupported) {
            AppMethodBeat.o(9105);
            return;
        }
        // The position is clamped at zero, so tapping the previous arrow on the first page leaves
        // it at 0 and the scroll does nothing. The indicator is updated at once, without waiting
        // for the scroll to settle.
        currentPosition -= 1;
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
        AppMethodBeat.o(9105);
    }

    private void doNext() {
        AppMethodBeat.i(9106);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30150, new Class[0]).isSupported) {
            AppMethodBeat.o(9106);
            return;
        }
        currentPosition += 1;
        // The position is clamped at the last index: with three passes on position 2, the
        // increment gives 3, which is reset to 2.
        if (currentPosition > pkPassModelList.size() - 1) {
            currentPosition = pkPassModelList.size() - 1;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
        AppMethodBeat.o(9106);
    }

    private void setRefresh() {
        AppMethodBeat.i(9107);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30151, new Class[0]).isSupported) {
            AppMethodBeat.o(9107);
            return;
        }

        // The shared refresh style is applied to the SmartRefreshLayout found in initView.
        RefreshStyles.applyRefreshStyle(mSmartRefreshLayout);
        AppMethodBeat.o(9107);
    }

    /**
     * Shows the loading page
     *
     * @param info
     */
    public void onPageLoading(String info) {
        AppMethodBeat.i(9108);
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 30152, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(9108);
            return;
        }

        MultipleStatusViewUtils.showLoading(mMultipleStatusView, info);
        AppMethodBeat.o(9108);
    }

    /**
     * Request successful, shows the content
     */
    public void onPageLoadSuccess() {
        AppMethodBeat.i(9109);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30153, new Class[0]).isSupported) {
            AppMethodBeat.o(9109);
            return;
        }

        MultipleStatusViewUtils.showContent(mMultipleStatusView);
        AppMethodBeat.o(9109);
    }

    /**
     * Shows the empty page
     */
    public void onPageLoadEmpty(String message) {
        AppMethodBeat.i(9110);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30154, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(9110);
            return;
        }
        // Guarded because this is called from processor callbacks that may arrive after the
        // activity starts finishing.
        if (isFinishing()) {
            AppMethodBeat.o(9110);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
        AppMethodBeat.o(9110);
    }

    /**
     * Request error, shows the error page
     */
    public void onPageLoadError(String errMessage) {
        AppMethodBeat.i(9111);
        if (PatchProxy.proxy(new Object[]{errMessage}, this, changeQuickRedirect, false, 30155, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(9111);
            return;
        }
        // Guarded for the same reason: network and processor callbacks can arrive while the
        // activity is finishing.
        if (isFinishing()) {
            AppMethodBeat.o(9111);
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, errMessage);
        AppMethodBeat.o(9111);
    }

    @Override
    public void finish() {
        AppMethodBeat.i(9112);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30156, new Class[0]).isSupported) {
            AppMethodBeat.o(9112);
            return;
        }
        super.finish();
        // The closing animation applies to every finish, including the hand-off to the order
        // detail page in setData.
        overridePendingTransition(0, R.anim.activity_close_bottom);
        AppMethodBeat.o(9112);
    }

    @Override
    public boolean enableAutoUIWatch() {
        return false;
    }
}
