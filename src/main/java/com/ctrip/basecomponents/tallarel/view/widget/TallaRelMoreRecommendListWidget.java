/*
 * A dialog that lists recommended goods in a two-column staggered grid and loads them page by
 * page. showRecommendList builds the views, stores the article and trace identifiers, creates the
 * adapter with the initial goods and requests the first page through the caller's
 * LoadDataListener. The first response goes to onInitResult and later pages go to
 * onLoadMoreResult. Both reject responses whose cache key does not match articleId, append goods
 * to the adapter and track pageNo against pageSize, which updateFooter turns into footer text.
 * Scrolling to the end requests page pageNo + 1 while no load is in flight, and item exposure and
 * dialog close are reported through TallaRelTraceUtil.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ctrip.basecomponents.tallarel.view.adapter.TallaRelRecommendGoodsAdapter;
import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.bean.LoadDataType;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.eltatro.train.R;

import app.goods.model.MoreRecommendData;
import app.goods.model.TallaRelItem;
import app.util.StringResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多推荐商品
 */

public class TallaRelMoreRecommendListWidget extends TallaRelBaseDialog {

    public TallaRelMoreRecommendListWidget(@NonNull Context context) {
        super(context);
    }

    private CTTallaRelWidget.LoadDataListener loadListener;
    private TallaRelRecommendGoodsAdapter adapter;

    private TextView titleView;

    private String articleId;
    private String articleTagId;
    private String traceSource;

    /**
     * The order of checks sets the outcome: no result, a bad key or a network error shows retry; a
     * plain failure shows the load-more error; an empty goods list shows the no-recommend message.
     * Otherwise the page index and count are copied from the response and the goods are appended.
     */
    private void onInitResult(DataRequestResult ret, String cacheKey, MoreRecommendData data) {

        // A response for another article is rejected by comparing its cache key with articleId,
        // ignoring case.
        if (ret == null || TextUtils.isEmpty(cacheKey) || !cacheKey.equalsIgnoreCase(articleId) || ret == DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR) {
            showLoadMoreRetry();
            return;
        }

        if (ret == DataRequestResult.DATA_REQUEST_RESULT_FAILED) {
            showLoadMoreError();
            return;
        }

        if (data == null || data.getGoodsList() == null || data.getGoodsList().isEmpty()) {
            showError(StringResolver.getStringById(R.string.video_goods_no_recommend_goods));
        } else {
            showContent();
            pageNo = data.getPageIndex();
            pageSize = data.getPageCount();

            // The adapter's return value is kept as loadMoreIndex, which updateFooter compares
            // with 5 to choose the end-of-list footer text.
            loadMoreIndex = adapter.appendDataList(data.getGoodsList());
            if (titleView != null && !TextUtils.isEmpty(data.getTitle())) {
                titleView.setText(data.getTitle());
            }

            // If the first response is already the last page, e.g. index 1 of count 1, the footer
            // switches to its end state at once.
            if (pageNo >= pageSize) {
                updateFooter();
            }
        }
    }

    /**
     * A page is accepted only when it matches articleId, succeeded, has goods and its index equals
     * pageTotal, the page that was requested. Any other response clears loading and turns the
     * footer into a tap-to-retry that requests pageNo + 1 again.
     */
    private void onLoadMoreResult(DataRequestResult ret, String cacheKey, MoreRecommendData data) {
        if (ret == null || TextUtils.isEmpty(cacheKey) || !cacheKey.equalsIgnoreCase(articleId)
                || ret == DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR
                || ret == DataRequestResult.DATA_REQUEST_RESULT_FAILED
                || data.getGoodsList() == null || data.getGoodsList().isEmpty()
                || data.getPageIndex() != pageTotal) {
            loading = false;
            adapter.setFooterText(StringResolver.getStringById(R.string.video_goods_loading_more_failed), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loading = true;
                        // The retry requests the same next page as before, since pageNo has not
                        // moved.
                        pageTotal = pageNo + 1;
                        loadListener.loadData(articleId, LoadDataType.LOAD_DATA_TYPE_MORE_RECOMMEND_NEXT_PAGE, pageTotal, new CTTallaRelWidget.DataRequestCallback() {
                            @Override
                            public <T> void onDataLoaded(DataRequestResult ret, String cacheKey, T data) {
                                onLoadMoreResult(ret, cacheKey, (MoreRecommendData) data);
                            }
                        }, buildRequestParams());
                        // Replaces the retry footer with the text updateFooter derives from the
                        // current paging state.
                        updateFooter();
                    }
                }
            });
        } else {
            // pageNo moves up by one rather than copying the response index, which the pageTotal
            // check has already matched; e.g. asking for page 3 from pageNo 2 leaves pageNo at 3.
            pageNo++;
            pageSize = data.getPageCount();

            loading = false;
            loadMoreIndex = adapter.appendDataList(data.getGoodsList());
            if (titleView != null && !TextUtils.isEmpty(data.getTitle())) {
                titleView.setText(data.getTitle());
            }

            if (pageNo >= pageSize) {
                updateFooter();
            }
        }
    }

    /**
     * The footer is always shown. Below the last page it reads loading; at or past it, it shows
     * the no-more notice when loadMoreIndex is 5 or more, else a single space. E.g. pageNo 3,
     * pageSize 3, loadMoreIndex 8 gives the notice.
     */
    private void updateFooter() {
        adapter.showFooter();
        if (pageNo >= pageSize) {
            if (loadMoreIndex >= 5) {
                adapter.setFooterText(StringResolver.getStringById(R.string.video_goods_no_more_notice), null);
            } else {
                adapter.setFooterText(" ", null);
            }
        } else {
            adapter.setFooterText(StringResolver.getStringById(R.string.video_goods_loading), null);
        }
    }

    /**
     * The close is traced after the dialog is dismissed, and only when a trace util was supplied.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (traceUtil != null) {
            traceUtil.traceRecommendViewClose(articleId, footer, articleTagId, traceSource);
        }
    }

    /**
     * Returns without building anything if articleId is empty or if loader or data is null. Each
     * call inflates a new content view and sets it as the dialog content.
     */
    public void showRecommendList(String currentCityJson, String articleId, MoreRecommendData data,
                                  final CTTallaRelWidget.LoadDataListener loader,
                                  CTTallaRelWidget.OperationButtonClickListener dispatcher,
                                  TallaRelTraceUtil traceUtil) {
        if (TextUtils.isEmpty(articleId) || loader == null || data == null) {
            return;
        }

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.common_video_goods_more_recommend, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_video_goods_list_page_title);
        LinearLayout closeView = (LinearLayout) contentView.findViewById(R.id.ll_video_goods_list_page_close);

        // The retry path asks again for the initial page, using the current pageNo.
        initContentViews(contentView, new CTVGEmptyView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loader.loadData(articleId, LoadDataType.LOAD_DATA_TYPE_MORE_RECOMMEND_INIT, pageNo, new CTTallaRelWidget.DataRequestCallback() {
                    @Override
                    public <T> void onDataLoaded(DataRequestResult ret, String cacheKey, T data) {
                        onInitResult(ret, cacheKey, (MoreRecommendData) data);
                    }
                }, buildRequestParams());
                showLoading();
            }
        });
        // These values are read by buildRequestParams and the trace calls, so they are stored
        // before the first loadData below.
        this.articleId = articleId;
        this.footer = data.getCurrentArticleId();
        this.loadListener = loader;
        this.articleTagId = data.getArticleTagId();
        this.subtitle = currentCityJson;
        this.traceSource = data.getTraceSource();
        this.traceUtil = traceUtil;

        titleView.setText(data.getTitle());

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Two vertical columns, which is why two first-visible positions are requested when
        // scrolling.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.contentView.setLayoutManager(staggeredGridLayoutManager);

        adapter = new TallaRelRecommendGoodsAdapter(this.articleId, this.footer, data.getGoodsList(), dispatcher, this.traceUtil);
        this.contentView.setAdapter(adapter);
        updateFooter();
        
        // 滚动加载下一页
        this.contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // These three are all of RecyclerView's scroll states, so the check runs on every
                // state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    int visibleItemCount = staggeredGridLayoutManager.getChildCount();
                    int totalItemCount = staggeredGridLayoutManager.getItemCount();
                    int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[2]);

                    // Only the first column's position is used; e.g. 4 visible children starting
                    // at position 16 of 20 items gives 20 ≥ 20 and starts a load.
                    int mFirstVisibleItem = firstVisibleItemPositions[0];

                    // The loading flag is cleared only in onLoadMoreResult, so at most one
                    // next-page request is pending, and pageTotal records the page asked for so
                    // its response can be matched.
                    if (!loading && pageNo < pageSize && (visibleItemCount + mFirstVisibleItem) >= totalItemCount && mFirstVisibleItem >= 0) {
                        loading = true;
                        pageTotal = pageNo + 1;
                        loader.loadData(articleId, LoadDataType.LOAD_DATA_TYPE_MORE_RECOMMEND_NEXT_PAGE, pageTotal, new CTTallaRelWidget.DataRequestCallback() {
                            @Override
                            public <T> void onDataLoaded(DataRequestResult ret, String cacheKey, T data) {
                                onLoadMoreResult(ret, cacheKey, (MoreRecommendData) data);
                            }
                        }, buildRequestParams());
                        updateFooter();
                    }

                    if (pageNo >= pageSize) {
                        updateFooter();
                    }
                }
            }
        });

        // Each goods item is traced once: its checked flag is set on first sight, so scrolling
        // back does not trace it again.
        this.contentView.addOnScrollListener(new RecycleViewExposureStatisticsScrollListener() {
            @Override
            protected void onItemViewVisible(boolean visible, int position) {
                if (visible) {
                    TallaRelItem item = data.getGoodsList().get(position);
                    if (item != null && !item.isChecked()) {
                        item.setChecked(true);
                        TallaRelTraceUtil currentTraceUtil = TallaRelMoreRecommendListWidget.this.traceUtil;
                        if (currentTraceUtil != null) {
                            currentTraceUtil.traceRecommendItemShow(position, articleId, footer);
                        }
                    }
                }
            }
        });

        // load init data
        loader.loadData(articleId, LoadDataType.LOAD_DATA_TYPE_MORE_RECOMMEND_INIT, pageNo, new CTTallaRelWidget.DataRequestCallback() {
            @Override
            public <T> void onDataLoaded(DataRequestResult ret, String cacheKey, T data) {
                onInitResult(ret, cacheKey, (MoreRecommendData) data);
            }
        }, buildRequestParams());
        showLoading();

        // 去除刷新动画
        ((DefaultItemAnimator) this.contentView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) this.contentView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.contentView.getItemAnimator().setChangeDuration(0);

        // The window fills the screen height, and the layout's top view is passed to
        // setupHeaderView.
        setWindowHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View topMargin = contentView.findViewById(R.id.dialog_top_view);
        setupHeaderView(topMargin);
        setContentView(contentView);
    }

    /**
     * A new map is built for each request from footer, sent as currentArticleId, and from
     * articleTagId. Either may be null if the data lacked it, and HashMap keeps null values.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("currentArticleId", footer);
        extras.put("articleTagId", articleTagId);
        return extras;
    }
}
