/*
 * A vertical layout that splits a question list into fixed-size pages and shows one page at a
 * time. setQaData stores the list, page size, page count and flags, then builds: the current
 * page's slice is cut from the list and passed to the style builder, which clears this view and
 * adds one row per question. refreshNextPage moves forward a page and wraps back to the first page
 * after the last. The click listener is held here and also pushed to the builder on each build, so
 * it survives builder rebuilds.
 */
package ctrip.android.imkit.widget.chat.qa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import ctrip.android.imkit.utils.Utils;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;

import java.util.ArrayList;
import java.util.List;

public class ChatQaView extends LinearLayout implements IChatQaStyle {
    private List<AIQModel> qaList;
    private List<AIQModel> realSetData;
    private ChatAbstractQaStyleBuilder styleBuilder;
    /**
     * Default page size, replaced only by a positive countPerPage in setQaData.
     */
    private int countPerPage = 4;
    private OnItemClickedListener mListener;
    /**
     * Zero-based index of the page currently shown.
     */
    private int currentPageIndex = 0;
    private boolean needHotTag;
    private boolean outOfOnePage = false;
    private boolean isFaq = false;
    /**
     * Ceiling of list size over page size, computed in setQaData.
     */
    private int totalPage = 0;

    public ChatQaView(Context context) {
        super(context);
        init();
    }

    public ChatQaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatQaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Every constructor installs the single-line builder, so all instances use that row style.
        styleBuilder = new ChatQASingleLineNewBuilder();
    }

    private void build(){
        // An empty list clears all rows and leaves realSetData as that empty list, skipping the
        // builder.
        if (Utils.emptyList(qaList)) {
            realSetData = qaList;
            removeAllViews();
            return;
        }
        if(styleBuilder == null){
            return;
        }
        // The listener is reapplied before each build, so one set before the builder existed still
        // takes effect.
        styleBuilder.setOnItemClickedListener(mListener);
        setupData();
    }

    public boolean isNeedRefresh(){
        // True only for FAQ data whose list spans more than one page.
        return isOutOfOnePage() && isFaq;
    }

    public void refreshNextPage(IMResultCallBack<Integer> callback){

        // Wraps around, e.g. with 3 pages, index 2 becomes 3, which checkCurrentPage resets to 0.
        currentPageIndex ++;
        checkCurrentPage();
        setupData();
        if(callback != null){
            callback.onResult(IMResultCallBack.ErrorCode.SUCCESS, currentPageIndex,null);
        }
    }

    private void checkCurrentPage(){
        if(currentPageIndex >= totalPage){
            currentPageIndex = 0;
        }
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    private boolean isOutOfOnePage(){
        return outOfOnePage;
    }

    private void setupData() {
        // The page slice is clamped at the list end, e.g. 10 items, 4 per page, page 2 gives
        // subList(8, 10). The slice is a view backed by qaList.
        realSetData = qaList.subList(currentPageIndex * countPerPage, Math.min((currentPageIndex + 1) * countPerPage, qaList.size()));
        styleBuilder.build(this, realSetData, countPerPage, needHotTag);
    }

    public void setDividerBgRes(@ColorRes int dividerBgRes) {
        if(styleBuilder != null){
            styleBuilder.setDividerBgRes(dividerBgRes);
        }
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        super.setMinimumHeight(minHeight);
        if(styleBuilder != null){
            styleBuilder.setQaViewMinHeight(minHeight);
        }
    }

    public interface OnItemClickedListener {
        void onItemClickedListener(AIQModel bodyModel, int index, int questionCount);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mListener = listener;
        if(styleBuilder == null){
            return;
        }
        styleBuilder.setOnItemClickedListener(listener);
    }


    @Override
    public void setQaData(List<AIQModel> qaList, int countPerPage, int currentPageIndex, boolean needHotTag, boolean isFaq) {
        if (qaList == null) {
            // A null list is treated as empty, so the later size arithmetic never sees null.
            qaList = new ArrayList<>();
        }
        this.qaList = qaList;
        if (countPerPage > 0) {
            this.countPerPage = countPerPage;
        }
        // Ceiling division, e.g. 10 items at 4 per page gives 2 + 1 = 3 pages.
        totalPage = qaList.size() / this.countPerPage + (qaList.size() % this.countPerPage > 0 ? 1 : 0);
        // An index at or beyond totalPage is reset to 0 by checkCurrentPage before the build.
        this.currentPageIndex = currentPageIndex;
        this.outOfOnePage = qaList.size() > this.countPerPage;
        this.needHotTag = needHotTag;
        this.isFaq = isFaq;
        checkCurrentPage();
        build();
    }

    public List<AIQModel> getRealSetData() {
        if(Utils.emptyList(realSetData)){
            return realSetData;
        }
        // The result is capped at the builder's question count for this page and at the slice
        // size.
        int maxCount = Math.min(styleBuilder.qCountThisPage(), realSetData.size());
        return realSetData.subList(0, maxCount);
    }
}
