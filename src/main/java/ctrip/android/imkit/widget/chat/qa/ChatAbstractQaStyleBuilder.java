/*
 * Renders one page of AI question models into a ChatQaView and reports taps on them. build stores
 * the page list, target view and hot-tag flag, applies the page size, then calls initParentView
 * once and addItem for each model in list order. Subclasses read contentLayout, qaList and
 * dividerBgRes while creating rows. onClick forwards a tapped row's model to the listener, with
 * its position in the page list and the page's question count.
 */
package ctrip.android.imkit.widget.chat.qa;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;

import com.eltatro.train.R;

import ctrip.android.imlib.sdk.implus.ai.AIQModel;

import java.util.List;

public abstract class ChatAbstractQaStyleBuilder implements ChatQaStyleBuilder, View.OnClickListener {

    @ColorRes
    protected int dividerBgRes;
    protected int qaViewMinHeight;
    protected List<AIQModel> qaList;
    protected int qaHeight;
    /**
     * Page size reported by defaultQACount. It starts at 4 and is replaced only when build
     * receives a positive count.
     */
    protected int ONCE_SHOW_COUNT = 4;
    protected int ITEM_COUNT_FOR_SHOW_MORE_BUTTON = 0; //单独分页
    protected ChatQaView contentLayout;
    protected boolean needHotTag;
    private ChatQaView.OnItemClickedListener listener;

    public ChatAbstractQaStyleBuilder() {
        // Default divider colour. Subclasses read it as they create dividers, so setDividerBgRes
        // affects only rows built afterwards.
        dividerBgRes = R.color.imkit_EBECED;
    }

    /**
     * wrap父布局,拆分子布局
     *
     * @param contentLayout
     */
    public abstract void initParentView(ChatQaView contentLayout);

    /**
     * 添加子布局
     *
     * @param context
     */
    public abstract void addItem(Context context, AIQModel model, int index);

    public void setDividerBgRes(@ColorRes int dividerBgRes) {
        this.dividerBgRes = dividerBgRes;
    }

    public void setOnItemClickedListener(ChatQaView.OnItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * fill QA content
     *
     * @param view
     */
    @Override
    public void build(ChatQaView view, List<AIQModel> qaList, int countPerPage, boolean needHotTag) {
        // These fields must be set before initParentView and fillItems run, because subclasses
        // read contentLayout and qaList from inside addItem.
        this.qaList = qaList;
        this.contentLayout = view;
        this.needHotTag = needHotTag;
        initOnceShowCount(countPerPage);
        initParentView(view);//wrap
        fillItems(view, qaList);// show content for all items;
    }

    public int defaultQACount() {
        // No slot is reserved for a show-more button, so this returns the page size unchanged,
        // e.g. 4 - 0 = 4.
        return ONCE_SHOW_COUNT - (ITEM_COUNT_FOR_SHOW_MORE_BUTTON);
    }

    /**
     * 给view填充内容 添加AddItem方法
     *
     * @param view
     * @param qaList
     */
    public void fillItems(ChatQaView view, List<AIQModel> qaList) {
        Context cxt = view.getContext();
        int size = qaList.size();
        for (int i = 0; i < size; i++) {
            AIQModel bodyModel = qaList.get(i);
            // The index is the position within the list passed in, which lets a subclass recognise
            // the last row.
            addItem(cxt, bodyModel, i);
        }
    }

    public void initOnceShowCount(int onceShowCount) {
        // A zero or negative count keeps the previous page size instead of emptying the page.
        if (onceShowCount > 0) {
            ONCE_SHOW_COUNT = onceShowCount;
        }
        // Reset on every build, so no earlier value carries over.
        ITEM_COUNT_FOR_SHOW_MORE_BUTTON = 0;
    }

    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        if (o == null) {
            return;
        }
        // Only views tagged with a model report clicks. indexOf compares with equals, so a
        // repeated model yields its first position, and the index stays -1 when qaList is null or
        // lacks the model.
        if (o instanceof AIQModel) {
            if (listener != null) {
                int index = -1;
                AIQModel model = (AIQModel) o;
                if (qaList != null) {
                    index = qaList.indexOf(model);
                }
                // The third argument is the number of questions on the page currently shown.
                listener.onItemClickedListener(model, index, qCountThisPage());
            }
        }
    }

    public int qCountThisPage(){
        return questionSize();
    }


    public int questionSize(){
        // Returns 0 before the first build, while qaList is still null.
        return qaList != null ? qaList.size() : 0;
    }

    public void setQaViewMinHeight(int qaViewMinHeight) {
        // Non-positive heights are ignored and the last positive value is kept.
        if (qaViewMinHeight > 0) {
            this.qaViewMinHeight = qaViewMinHeight;
        }
    }

}
