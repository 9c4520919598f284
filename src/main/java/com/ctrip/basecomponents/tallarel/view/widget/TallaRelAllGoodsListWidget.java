/*
 * Dialog that lists the goods of a card group in a vertical RecyclerView, with a header title that
 * follows the scroll position, dividers, paging and exposure tracking. openAllGoodsList is the
 * entry point. It validates input and flattens the group's goods into productList. It then stores
 * paging and trace state on inherited fields, wires three scroll listeners, and either shows
 * content at once or starts a first load through the supplied loader. Loader answers come back
 * through DataRequestCallback: first-page answers go to onInitialDataLoaded, next-page answers to
 * onLoadMoreResult, and both compare the echoed request title with the current title.
 * refreshFooter and showLoadMoreFailed drive the adapter's footer text.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ctrip.basecomponents.tallarel.view.adapter.TallaRelAllGoodsListAdapter;
import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.bean.LoadDataType;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import app.goods.model.CardGroup;
import app.goods.model.GoodsItem;
import app.goods.model.TallaRelData;
import app.util.ListUtils;
import app.util.StringResolver;
import app.util.TallaRelDataMapper;
import app.util.TallaRelUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TallaRelAllGoodsListWidget extends TallaRelBaseDialog {

    private TallaRelAllGoodsListAdapter listAdapter;
    /**
     * Title currently shown in pageTitleView; updateStickyTitle compares against it to skip
     * redundant text updates.
     */
    private String stickyTitle;
    private TextView pageTitleView;
    /**
     * Flat row list that the scroll listeners index into, adjusting for adapter header rows only
     * in the first-visible listener.
     */
    private List<TallaRelData> productList;

    private CTTallaRelWidget.LoadDataListener dataLoader;
    /**
     * Passed to every loader call; openAllGoodsList writes keys into it, and creates it when null
     * only if a load is needed.
     */
    private Map<String, String> extraParams;

    /**
     * @param context  上下文对象
     */
    public TallaRelAllGoodsListWidget(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns early, inflating nothing, when title is empty, dataLoader is null, there is no group
     * and no load is wanted, or the flattened list is empty.
     */
    public void openAllGoodsList(String pageId, String title, String subtitle, Map<String, String> extraParams, CardGroup allGoodsData, final boolean needLoadData, CTTallaRelWidget.LoadDataListener dataLoader, CTTallaRelWidget.OperationButtonClickListener operationDispatcher, TallaRelTraceUtil traceUtil) {
        if (TextUtils.isEmpty(title) || dataLoader == null) {
            return;
        }
        if (!needLoadData && allGoodsData == null) {
            return;
        }
        // Rows come from the group's extra config; an empty result ends setup before any view is
        // inflated.
        productList = TallaRelDataMapper.flattenGroupedGoods(allGoodsData.getExtraConfig());
        if (ListUtils.isEmpty(productList)) {
            return;
        }

        final View contentLayout = LayoutInflater.from(getContext()).inflate(R.layout.common_video_goods_goods_list_layout, null);

        // Inherited fields are filled crosswise: subtitle goes into footer and pageId into
        // subtitle, and the trace calls read them under those names.
        this.title = title;
        this.footer = subtitle;
        this.extraParams = extraParams;
        this.subtitle = pageId;
        this.dataLoader = dataLoader;
        this.pageNo = allGoodsData.getPageNo();
        this.pageSize = allGoodsData.getPageSize();
        this.loadMoreIndex = allGoodsData.getLoadMoreIndex();
        this.traceUtil = traceUtil;
        // Writes into the caller's map; when a load follows, needCouponInfo is also set to 1
        // further down.
        if (this.extraParams != null) {
            this.extraParams.put("tallaRelNeedCouponInfo", "0");
        }
        pageTitleView = contentLayout.findViewById(R.id.tv_video_goods_list_page_title);
        LinearLayout closeView = contentLayout.findViewById(R.id.ll_video_goods_list_page_close);

        // Retry reloads the first page at the current pageNo and shows loading after the request
        // is issued; non-GoodsItem data is passed on as a null group.
        initContentViews(contentLayout, new CTVGEmptyView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                dataLoader.loadData(title, LoadDataType.LOAD_DATA_TYPE_ALL_GOODS_INIT, pageNo, new CTTallaRelWidget.DataRequestCallback() {
                    @Override
                    public <T> void onDataLoaded(DataRequestResult dataRequestResult, String storedRequestTitle, T data) {
                        if (data instanceof GoodsItem) {
                            GoodsItem result = (GoodsItem) data;
                            onInitialDataLoaded(dataRequestResult, storedRequestTitle, result.getCardGroup());
                        } else {
                            onInitialDataLoaded(dataRequestResult, storedRequestTitle, null);
                        }
                    }
                }, TallaRelAllGoodsListWidget.this.extraParams);
                showLoading();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The header title is taken from the given group only when no load is pending.
        if (needLoadData) {
            if (this.extraParams == null) {
                this.extraParams = new HashMap<>();
            }
            this.extraParams.put("needCouponInfo", "1");
        } else {
            showPageTitle(allGoodsData);
        }


        LinearLayoutManager allGoodsRecyclerLayoutManager = new LinearLayoutManager(getContext());
        allGoodsRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentView.setLayoutManager(allGoodsRecyclerLayoutManager);
        listAdapter = new TallaRelAllGoodsListAdapter(pageId, title, subtitle, productList, allGoodsData.getCards(), allGoodsData.isActive(), this.extraParams, operationDispatcher, this.traceUtil);
        contentView.setAdapter(listAdapter);

        // A 1px bar inset 12dp from the left; with a footer shown, neither of the last two visible
        // children gets a bar under it.
        final RecyclerViewDecoration divider = new RecyclerViewDecoration(LinearLayoutManager.VERTICAL, DeviceUtil.getPixelFromDip(12), 0, 0, 0, 1);
        divider.setColor(Color.parseColor("#DADFE6"));
        if (listAdapter.ifFooterShow()) {
            divider.setDividerEndIgnoreCount(1);
        }
        contentView.addItemDecoration(divider);
        contentView.addOnScrollListener(new RecycleViewPaginationScrollListener(allGoodsRecyclerLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Setting loading before the request makes isLoading hold off repeat triggers
                // until onLoadMoreResult clears it; the request asks for page pageNo + 1 through
                // pageTotal.
                loading = true;
                pageTotal = pageNo + 1;
                dataLoader.loadData(title, LoadDataType.LOAD_DATA_TYPE_ALL_GOODS_NEXT_PAGE, pageTotal, new CTTallaRelWidget.DataRequestCallback() {
                    @Override
                    public <T> void onDataLoaded(DataRequestResult dataRequestResult, String storedRequestTitle, T data) {
                        if (data instanceof GoodsItem) {
                            GoodsItem result = (GoodsItem) data;
                            onLoadMoreResult(dataRequestResult, storedRequestTitle, result.getCardGroup());
                        }
                    }
                }, TallaRelAllGoodsListWidget.this.extraParams);
                TallaRelTraceUtil currentTraceUtil = TallaRelAllGoodsListWidget.this.traceUtil;
                if (currentTraceUtil != null) {
                    currentTraceUtil.traceTallaRelCardSlideNextPage(title, footer);
                }
                refreshFooter();
            }

            @Override
            public boolean isLastPage() {
                return pageNo >= pageSize;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
        contentView.addOnScrollListener(new RecycleViewFirstVisibleItemScrollListener() {
            @Override
            public void onFirstVisibleItemPositionChange(int firstVisibleItemPosition) {
                // Adapter positions include header rows, so with one header a first visible
                // position of 4 reads productList[3]; group title rows leave the header title
                // unchanged.
                int actualPosition = firstVisibleItemPosition - listAdapter.getHeaderCount();
                if (productList != null && actualPosition < productList.size() && actualPosition >= 0) {
                    TallaRelData goods = productList.get(actualPosition);
                    if (TallaRelUtils.isGroupTitle(goods)) {
                        return;
                    }
                    updateStickyTitle(goods.getTitle());
                }
            }
        });
        contentView.addOnScrollListener(new RecycleViewExposureStatisticsScrollListener() {
            @Override
            protected void onItemViewVisible(boolean visible, int position) {
                // Each product is traced once: its exposed flag blocks repeats, and group titles
                // are never traced. The label is recommends for an active group and allGoods
                // otherwise.
                if (!visible || productList == null || position >= productList.size()) {
                    return;
                }
                TallaRelData tallaRelData = productList.get(position);
                if (tallaRelData == null || tallaRelData.isExposed() || TallaRelUtils.isGroupTitle(tallaRelData)) {
                    return;
                }
                tallaRelData.setExposed(true);
                TallaRelTraceUtil currentTraceUtil = TallaRelAllGoodsListWidget.this.traceUtil;
                if (currentTraceUtil != null) {
                    currentTraceUtil.traceProductShow(tallaRelData.getProductId(), tallaRelData.getProductName(), allGoodsData.isActive() ? "recommends" : "allGoods", tallaRelData.getSourceType(), position, title, footer);
                }
            }
        });
        // Traces one slide event at setup, using title and subtitle, which here holds pageId.
        if (traceUtil != null) {
            traceUtil.traceTallaRelCardSlideNextPage(title, subtitle);
        }

        // With a load, the loading state stays until the callback; otherwise the content shows at
        // once.
        if (needLoadData) {
            showLoading();
            dataLoader.loadData(this.title, LoadDataType.LOAD_DATA_TYPE_ALL_GOODS_INIT, pageNo, new CTTallaRelWidget.DataRequestCallback() {
                @Override
                public <T> void onDataLoaded(DataRequestResult dataRequestResult, String storedRequestTitle, T data) {
                    if (data instanceof GoodsItem) {
                        GoodsItem result = (GoodsItem) data;
                        onInitialDataLoaded(dataRequestResult, storedRequestTitle, result.getCardGroup());
                    } else {
                        onInitialDataLoaded(dataRequestResult, storedRequestTitle, null);
                    }
                }
            }, this.extraParams);
        } else {
            showContent();
        }

        // When already at the last page, the footer is set now, since no scroll will trigger it.
        if (pageNo >= pageSize) {
            refreshFooter();
        }

        // One computed height sizes both the window and the content layout.
        final int height = TallaRelUtils.computeContentHeight(productList, allGoodsData.getCards());
        setWindowHeight(height);
        setContentView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Clears loading first so paging can trigger again. An answer that is null, has no title, or
     * carries another title (compared ignoring case) is handled as a failure, as are network and
     * failed results.
     */
    private synchronized void onLoadMoreResult(DataRequestResult dataRequestResult, String storedRequestTitle, CardGroup carGroup) {
        loading = false;
        if (dataRequestResult == null || TextUtils.isEmpty(storedRequestTitle) || !storedRequestTitle.equalsIgnoreCase(title)) {
            showLoadMoreFailed(storedRequestTitle);
            return;
        }
        if (dataRequestResult == DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR
                || dataRequestResult == DataRequestResult.DATA_REQUEST_RESULT_FAILED) {
            showLoadMoreFailed(storedRequestTitle);
            return;
        }

        if (carGroup != null) {
            carGroup.getExtraConfig();
        }

        showLoadMoreFailed(storedRequestTitle);
    }

    /**
     * An empty group title hides the view as INVISIBLE, keeping its space; a non-empty one also
     * seeds stickyTitle.
     */
    private void showPageTitle(CardGroup data) {
        if (pageTitleView == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getTitle())) {
            pageTitleView.setVisibility(View.INVISIBLE);
        } else {
            pageTitleView.setVisibility(View.VISIBLE);
            pageTitleView.setText(data.getTitle());
            stickyTitle = data.getTitle();
        }
    }

    /**
     * Turns the footer into a retry that repeats the next-page request under requestTitle, the
     * title of the failed answer. It sets the loading flag, traces the slide and refreshes the
     * footer, and does nothing when dataLoader is null.
     */
    private void showLoadMoreFailed(final String requestTitle) {
        final String failedTitle = StringResolver.getStringById(R.string.video_goods_loading_more_failed);
        listAdapter.setFooterText(failedTitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataLoader != null) {
                    loading = true;
                    pageTotal = pageNo + 1;
                    dataLoader.loadData(requestTitle, LoadDataType.LOAD_DATA_TYPE_ALL_GOODS_NEXT_PAGE, pageTotal, new CTTallaRelWidget.DataRequestCallback() {
                        @Override
                        public <T> void onDataLoaded(DataRequestResult dataRequestResult, String storedRequestTitle, T data) {
                            if (data instanceof GoodsItem) {
                                GoodsItem result = (GoodsItem) data;
                                onLoadMoreResult(dataRequestResult, storedRequestTitle, result.getCardGroup());
                            }
                        }
                    }, extraParams);
                    if (traceUtil != null) {
                        traceUtil.traceTallaRelCardSlideNextPage(requestTitle, footer);
                    }
                    refreshFooter();
                }
            }
        });
    }

    /**
     * Below the last page the footer shows the loading text. At or past it, groups with
     * loadMoreIndex under 5 show no text and others the no-more notice; e.g. pageNo 2, pageSize 2,
     * loadMoreIndex 7 shows the notice.
     */
    private void refreshFooter() {
        listAdapter.showFooter();
        if (pageNo >= pageSize) {
            if (loadMoreIndex < 5) {
                listAdapter.setFooterText(null, null);
            } else {
                final String noMoreTitle = StringResolver.getStringById(R.string.video_goods_no_more_notice);
                listAdapter.setFooterText(noMoreTitle, null);
            }
        } else {
            final String loadingTitle = StringResolver.getStringById(R.string.video_goods_loading);
            listAdapter.setFooterText(loadingTitle, null);
        }
    }


    /**
     * A missing result, a missing or different title, or a network error leads to the retry state;
     * a failed result or a null group leads to the error state.
     */
    public void onInitialDataLoaded(DataRequestResult dataRequestResult, String storedRequestTitle, CardGroup carGroup) {
        if (dataRequestResult == null || TextUtils.isEmpty(storedRequestTitle) || !storedRequestTitle.equalsIgnoreCase(title)) {
            showLoadMoreRetry();
            return;
        }
        if (dataRequestResult == DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR) {
            showLoadMoreRetry();
            return;
        }
        if (dataRequestResult == DataRequestResult.DATA_REQUEST_RESULT_FAILED || carGroup == null) {
            showLoadMoreError();
            return;
        }
        carGroup.getExtraConfig();
        showLoadMoreError();
    }

    private void updateStickyTitle(String title) {
        // TextUtils.equals treats two nulls as equal, so a null title over a null stickyTitle is
        // skipped too.
        if (TextUtils.equals(title, stickyTitle)) {
            return;
        }
        if (pageTitleView == null) {
            return;
        }
        stickyTitle = title;
        pageTitleView.setText(title);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Any dismissal, by the close button or another caller, traces the widget close with title
        // and footer after the dialog is dismissed.
        super.dismiss();
        if (traceUtil != null) {
            traceUtil.traceTallaRelWidgetClose(title, footer);
        }
    }
}
