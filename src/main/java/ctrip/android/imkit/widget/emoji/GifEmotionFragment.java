/*
 * Builds the paged grid of GIF emotions for the emoji input panel. onCreateView sets the paging
 * constants (10 items per page, 5 columns, 2 rows), then initDataAndVP posts a task that, if the
 * fragment still has a context, runs initData to count items and pages and then initGVAndVP to cut
 * the list into one GridView per page for the pager and its indicator. A tap on a cell posts an
 * EmotionSendEvent, and a long press opens a preview popup and locks paging. Every method first
 * offers the call to the PatchProxy redirect and returns its result when the redirect handles it.
 */
package ctrip.android.imkit.widget.emoji;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.widget.emoji.CategoryIndicatorModel;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.viewmodel.events.EmotionSendEvent;
import ctrip.android.imlib.sdk.manager.EventBusManager;

import java.util.ArrayList;
import java.util.List;

public class GifEmotionFragment extends BaseEmoFragment<GifEmotionItemInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Posts the build to the current thread's message queue, so grids are built after onCreateView
     * has returned rootView; by then the fragment may have lost its context, hence the check
     * inside the task.
     */
    private void initDataAndVP() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41049, new Class[0]).isSupported) {
            return;
        }
        new Handler().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41055, new Class[0]).isSupported) {
                    return;
                }
                // Skips building when getContext() is null at the moment the task runs.
                if (!GifEmotionFragment.this.checkFragmentState()) {
                    return;
                }
                // Order matters: initGVAndVP reads gifEmotionData, totalGifItems and totalPages,
                // which initData sets.
                GifEmotionFragment.this.initData();
                GifEmotionFragment.this.initGVAndVP();
            }
        });
    }

    /**
     * Builds one page: a GridView sized by EmoUtils from the current column and row constants and
     * backed by a GifEmotionAdapter over emotionNames. Both listeners index emotionNames by the
     * grid position, so the list passed in must be exactly the slice the adapter shows.
     */
    public GridView createEmojiGridView(final List<GifEmotionItemInfo> emotionNames, int screenWidth, int spacing, int layoutHeight, int gridHeight) {
        Object[] args = {emotionNames, new Integer(screenWidth), new Integer(spacing), new Integer(layoutHeight), new Integer(gridHeight)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[5];
        paramTypes[0] = List.class;
        Class intType = Integer.TYPE;
        paramTypes[1] = intType;
        paramTypes[2] = intType;
        paramTypes[3] = intType;
        paramTypes[4] = intType;
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 41052, paramTypes);
        if (result.isSupported) {
            return (GridView) result.result;
        }
        GridView gridView = new GridView(getActivity());
        EmoUtils.initEmotionGridView(gridView, ITEMS_NUM_ROW, ITEMS_PAGE_ROW, screenWidth, layoutHeight, gridHeight, spacing);
        GifEmotionAdapter gifEmotionAdapter = new GifEmotionAdapter(getContext());
        gifEmotionAdapter.updateEmojis(emotionNames);
        gridView.setAdapter(gifEmotionAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object[] args = {adapterView, view, new Integer(position), new Long(id)};
                Class[] paramTypes = {AdapterView.class, View.class, Integer.TYPE, Long.TYPE};
                if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 41056, paramTypes).isSupported) {
                    return;
                }
                // The fragment sends nothing itself; it only posts the tapped item on the event
                // bus.
                EventBusManager.post(new EmotionSendEvent((GifEmotionItemInfo) emotionNames.get(position)));
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object[] args = {adapterView, view, new Integer(position), new Long(id)};
                Class[] paramTypes = {AdapterView.class, View.class, Integer.TYPE, Long.TYPE};
                PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41057, paramTypes);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                GifEmotionItemInfo gifEmotionItemInfo = (GifEmotionItemInfo) emotionNames.get(position);
                // Marks the tapped cell's GIF view selected, then anchors the preview popup on it.
                View findViewById = view.findViewById(R.id.iv_emoji_gif);
                findViewById.setSelected(true);
                boolean showGifEmotionPop = EmoPopupManager.instance().showGifEmotionPop(findViewById, gifEmotionItemInfo);
                // Block paging while the preview popup is visible
                GifEmotionFragment.this.emotionViewPager.setScrollable(!showGifEmotionPop);
                // The outer pager, when present, is locked even if no popup was shown.
                EmotionViewPager baseVP = GifEmotionFragment.this.baseVP;
                if (baseVP != null) {
                    baseVP.setScrollable(false);
                }
                // True only when the popup appeared, which tells the grid that the long press was
                // consumed.
                return showGifEmotionPop;
            }
        });
        return gridView;
    }

    @Override
    public CategoryIndicatorModel getIndicator() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41054, new Class[0]);
        if (proxy.isSupported) {
            return (CategoryIndicatorModel) proxy.result;
        }
        CategoryIndicatorModel categoryIndicatorModel = new CategoryIndicatorModel();
        categoryIndicatorModel.flag = "\u5176\u4ed6\u7b11\u8138";
        return categoryIndicatorModel;
    }

    /**
     * Points gifEmotionData at the shared EmoUtils.youyouEmotion list itself, not a copy, and
     * derives the page count from its size.
     */
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41050, new Class[0]).isSupported) {
            return;
        }
        this.gifEmotionData = EmoUtils.youyouEmotion;
        int size = this.gifEmotionData.size();
        this.totalGifItems = size;
        int pageCount = ITEMS_PAGE_COUNT;
        // Ceiling division: 23 items at 10 per page give 23/10 = 2 plus 1 for the remainder 3, so
        // 3 pages; 20 items give exactly 2, and an empty list gives 0, so no grids are built.
        // onCreateView sets ITEMS_PAGE_COUNT before this runs, which keeps the divisor nonzero.
        this.totalPages = (size / pageCount) + (size % pageCount == 0 ? 0 : 1);
    }

    /**
     * The grid height of each page is the height of one GIF row times ITEMS_PAGE_ROW, while the
     * pager is given the full emoji layout height. The indicator count follows the number of grids
     * actually built.
     */
    public void initGVAndVP() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41051, new Class[0]).isSupported) {
            return;
        }
        int screenWidth = DensityUtils.getScreenWidth();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.imkit_input_emoji_layout_total_height);
        // Cell spacing of 8 dp, converted to pixels for this screen's density.
        int dp2px = DensityUtils.dp2px(getActivity(), 8.0d);
        int gifHeight = getResources().getDimensionPixelSize(R.dimen.imkit_input_gif_emoji_total_height);
        int pageRows = ITEMS_PAGE_ROW;
        int gridHeight = gifHeight * pageRows;
        List<GridView> gridViews = new ArrayList<>();
        for (int page = 0; page < this.totalPages; page++) {
            int start = ITEMS_PAGE_COUNT * page;
            int end = this.totalGifItems;
            int pageEnd = start + ITEMS_PAGE_COUNT;
            // Clamps the last page: with 23 items, page 2 starts at 20 and pageEnd is 30, which
            // exceeds 23, so the slice is [20, 23).
            if (pageEnd <= end) {
                end = pageEnd;
            }
            // subList is a view over gifEmotionData, not a copy.
            gridViews.add(createEmojiGridView(this.gifEmotionData.subList(start, end), screenWidth, dp2px, dimensionPixelSize, gridHeight));
        }
        this.emotionIndicator.setDrawRes(R.drawable.imkit_indicator_emo_selected, R.drawable.imkit_indicator_emo_normal);
        this.emotionIndicator.initIndicator(gridViews.size());
        this.emotionPagerAdapter = new EmotionPagerAdapter(gridViews);
        this.emotionViewPager.setAdapter(this.emotionPagerAdapter);
        this.emotionViewPager.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, dimensionPixelSize));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] args = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {LayoutInflater.class, ViewGroup.class, Bundle.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 41048, paramTypes);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        super.onCreateView(layoutInflater, viewGroup, bundle);
        ITEMS_PAGE_COUNT = 10;
        ITEMS_NUM_ROW = 5;
        ITEMS_PAGE_ROW = 2;
        initDataAndVP();
        return this.rootView;
    }

    /**
     * A non-null context is the only condition checked before building.
     */
    private boolean checkFragmentState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41053, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return getContext() != null;
    }
}
