/*
 * Lays out buttons as fixed-size cells in a grid, spread over the pages of a ViewPager, with a dot
 * indicator shown only when there is more than one page. Views passed to addView are not kept as
 * direct children: each is wrapped in an ItemModel in mDatas. Each add, each successful remove and
 * each cell-size change with items present rebuilds every page, by sorting the list by priority,
 * cutting it into pages of pageSize items and giving each page a GridViewAdapter that shows its
 * slice of the shared list. createButton builds the button views that callers then add. Cell width
 * and height are static, so one setting applies to every instance.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.IMMoreBtnModel;
import ctrip.android.imkit.widget.emoji.IMKitIndicator;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import accessibility.AccessibilityHelper;

public class IMPageGridView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IMKitIndicator mDotIndicator;//指示器
    private IMViewPagerFixed mViewPager;
    /**
     * With numColumns at 4, a page of 8 items fills two rows.
     */
    private int pageSize = 8;  //一页显示多少张图片
    /**
     * setData resets this to 0; each page adapter receives its own page index instead.
     */
    private int curIndex = 0;//当前页 第几页
    /**
     * Computed in setData as ceil(items / pageSize), e.g. 9 items give 2 pages and an empty list
     * gives 0.
     */
    private int pageCount;//总的页数
    private int numColumns = 4;
    private View mContentView;
    /**
     * The same list object is sorted in place and shared by every page adapter, which index into
     * it by page offset.
     */
    private List<ItemModel> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Static, so shared by all instances; getView resizes cells only when both width and height
     * are above zero.
     */
    private static int mCellWidth;
    private static int mCellHeight;
    /**
     * No-op base listener, so the anonymous listener in setData overrides only onPageSelected.
     */
    public static class OnPageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        OnPageChangeListener() { }

        @Override
        public void onPageScrolled(int i, float v, int i1) { }

        @Override
        public void onPageSelected(int i) { }

        @Override
        public void onPageScrollStateChanged(int i) { }
    }

    public IMPageGridView(Context context) {
        this(context, null);
    }

    public IMPageGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMPageGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Must run before setData, which uses mViewPager and mDotIndicator. Inflating with
     * attachToRoot adds the content through the LayoutParams form of addView, not the overridden
     * addView(View, int), so the content becomes a real child rather than an item.
     */
    private void initViews(Context context) {
        //翻页栏目
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39400, new Class[]{Context.class}).isSupported) {
            return;
        }
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mContentView = mInflater.inflate(R.layout.imkit_message_input_more_vp, this, true);
        mViewPager = mContentView.findViewById(ViewIds.input_more_vp);
        mViewPager.disableHeightWrap();
        mDotIndicator = (IMKitIndicator) mContentView.findViewById(ViewIds.input_more_indicator);
    }

    /**
     * Rebuilds the pages only when items exist, so current cells take the new width; with no items
     * the value is just stored for the next build, which also covers other instances.
     */
    public void setCellWidth(int cellWidth) {
        if(PatchProxy.proxy(new Object[]{new Integer(cellWidth)}, this, changeQuickRedirect, false, 39398, new Class[]{int.class}).isSupported) {
            return;
        }
        mCellWidth = cellWidth;
        if(!Utils.emptyList(mDatas)) {
            setData(mDatas);
        }
    }

    /**
     * Same as setCellWidth: stores the shared height and rebuilds only when items exist.
     */
    public void setCellHeight(int cellHeight) {
        if(PatchProxy.proxy(new Object[]{new Integer(cellHeight)}, this, changeQuickRedirect, false, 39399, new Class[]{int.class}).isSupported) {
            return;
        }
        mCellHeight = cellHeight;
        if(!Utils.emptyList(mDatas)) {
            setData(mDatas);
        }
    }
    /**
     * Shows one page: positions are relative to the page and map to list index curIndex * pageSize
     * + position.
     */
    public static class GridViewAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ItemModel> mDatas;
        private int curIndex;
        private int pageSize;

        public GridViewAdapter(Context context, List<ItemModel> datas,
                               int curIndex, int pageSize) {
            mDatas = datas;
            this.curIndex = curIndex;
            this.pageSize = pageSize;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39409, new Class[0]);
            if(result.isSupported) {
                return (Integer) result.result;
            }
            // 最后一页
            return mDatas.size() > (curIndex +1) * pageSize ? pageSize
                    : (mDatas.size() - curIndex * pageSize);
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39410, new Class[]{int.class});
            if(result.isSupported) {
                return result.result;
            }
            // Page 1, position 2 with pageSize 8 reads list index 10.
            return mDatas.get(position + curIndex * pageSize);
        }

        @Override
        public long getItemId(int position) {
            // The id is the absolute list index, not the page position.
            return position + curIndex * pageSize;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 39411, new Class[]{int.class, View.class, ViewGroup.class});
            if(result.isSupported) {
                return (View) result.result;
            }
            int pos = curIndex * pageSize + position;
            // An index outside the list, or a null list, yields convertView unchanged, which may
            // be null.
            if(mDatas == null || pos < 0 || pos >= mDatas.size()) {
                return convertView;
            }
            ItemModel model = mDatas.get(pos);
            if(model == null || model.itemView == null) {
                return convertView;
            }
            // A fresh params object sized to the cell is set when the view has none; otherwise its
            // existing params are resized.
            if(mCellWidth > 0 && mCellHeight > 0) {
                ViewGroup.LayoutParams lp = model.itemView.getLayoutParams();
                if(lp == null) {
                    lp = new LayoutParams(mCellWidth, mCellHeight);
                }else {
                    lp.width = mCellWidth;
                    lp.height = mCellHeight;
                }
                model.itemView.setLayoutParams(lp);
            }
            // The stored view itself is returned and convertView is ignored, so the same view
            // object is handed back after each rebuild.
            return model.itemView;
        }

        /**
         * Replaces the list and notifies the grid to redraw its page slice.
         */
        public void setData(List<ItemModel> datas) {
            if(PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 39408, new Class[]{List.class}).isSupported) {
                return;
            }
            mDatas = datas;
            notifyDataSetChanged();
        }
    }

    /**
     * Pages are prebuilt views: instantiateItem attaches a page and returns the view itself as its
     * key, destroyItem detaches it, and isViewFromObject is identity.
     */
    public static class ViewPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<View> mViewList = null;

        public ViewPagerAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39416, new Class[0]);
            if(result.isSupported) {
                return (Integer) result.result;
            }
            // A null list means zero pages.
            return mViewList == null ? 0 : mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 39414, new Class[]{ViewGroup.class, int.class, Object.class}).isSupported) {
                return;
            }
            container.removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 39415, new Class[]{ViewGroup.class, int.class});
            if(result.isSupported) {
                return result.result;
            }
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }

    private void setData(List<ItemModel> list) {
        if(PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 39406, new Class[]{List.class}).isSupported) {
            return;
        }
        // Sorting the caller's list in place is stable, so items with equal priority keep their
        // insertion order; the list must not be null.
        mDatas = list;
        //先根据优先级排序处理
        Collections.sort(mDatas);
        //计算分页
        pageCount = (int) Math.ceil(mDatas.size()* 1.0 / pageSize);

        List<View> mViewList = new ArrayList<>();//界面集合
        curIndex = 0;
        // Each page gets a new grid bound to the shared list and its page index i.
        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是一个新的 GridView 实例
            IMKitGridView gridView = new IMKitGridView(mContext);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Only top padding is added, from a dimension resource.
            gridView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.imkit_new_chat_more_padding), 0, 0);

            gridView.setNumColumns(numColumns);
            //去掉拉动到底部和顶部的拉长效果
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            //绑定数据
            gridView.setAdapter(new GridViewAdapter(mContext, mDatas, i, pageSize));
            mViewList.add(gridView);
        }
        ViewPagerAdapter mVPAdapter = new ViewPagerAdapter(mViewList);
        // A new adapter replaces all earlier pages on every rebuild.
        mViewPager.setAdapter(mVPAdapter);

        // INVISIBLE in the single-page or empty case keeps the indicator's space in the layout,
        // unlike GONE.
        if (pageCount > 1) {
            mDotIndicator.setVisibility(VISIBLE);
            mDotIndicator.initIndicator(pageCount);
        }else {
            mDotIndicator.setVisibility(View.INVISIBLE);
        }

        //选中时
        mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Starts at 0 to match the first page; a new listener replaces the old one on each
            // rebuild, so tracking restarts there.
            int oldPagerPos = 0;

            @Override
            public void onPageSelected(int position) {
                if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39407, new Class[]{int.class}).isSupported) {
                    return;
                }
                // Animates the dots from the previous page to the selected one, then records the
                // selection for the next move.
                mDotIndicator.playByStartPointToNext(oldPagerPos,position);
                oldPagerPos = position;
            }
        });

    }

    /**
     * Items go into mDatas instead of the view tree; a null child is ignored.
     */
    @Override
    public void addView(View child, int index) {
        if(PatchProxy.proxy(new Object[]{child, new Integer(index)}, this, changeQuickRedirect, false, 39402, new Class[]{View.class, int.class}).isSupported) {
            return;
        }
        if(child == null) {
            return;
        }
        if(mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // The index becomes the item's priority; the framework's one-argument addView(View) passes
        // -1.
        ItemModel model = new ItemModel(child, index);
        // contains uses ItemModel.equals, so a view with the same id or the same instance is not
        // added twice, yet the pages are still rebuilt.
        if(!mDatas.contains(model)) {
            mDatas.add(model);
        }
        setData(mDatas);
    }

    /**
     * findViewById searches the attached hierarchy, so a button on a page the pager has not
     * instantiated is not found.
     */
    public boolean containsChild(@IdRes int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 39405, new Class[]{int.class});
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        return findViewById(id) != null;
    }

    /**
     * Returns null when the model is null or has neither an icon code nor a bitmap; otherwise
     * inflates a button with icon, label and optional tag.
     */
    public View createButton(IMMoreBtnModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 39401, new Class[]{IMMoreBtnModel.class});
        if(result.isSupported) {
            return (View) result.result;
        }
        View view = null;
        if(model != null && (!TextUtils.isEmpty(model.iconCode) || model.bitmap != null)) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.imkit_chat_item_input_button, null);
            // A font icon code takes precedence over the bitmap, which is used only when the code
            // is empty.
            if(!TextUtils.isEmpty(model.iconCode)) {
                IMKitFontView iconView = view.findViewById(ViewIds.button_icon);
                iconView.setCode(model.iconCode);
                iconView.setEnableFontScale(false);
            }else {
                view.findViewById(ViewIds.button_icon).setBackground(new BitmapDrawable(model.bitmap));
            }
            IMTextView labelView = view.findViewById(ViewIds.label_text);
            labelView.setText(model.text);
            //设置行距为0
            labelView.setLineSpacing(0f, 1f);
            labelView.setEnableFontScale(false);
            // A tag resource of 0 hides the tag with GONE.
            if(model.tagRes != 0) {
                view.findViewById(ViewIds.button_tag).setVisibility(View.VISIBLE);
                view.findViewById(ViewIds.button_tag).setBackgroundResource(model.tagRes);
            }else {
                view.findViewById(ViewIds.button_tag).setVisibility(View.GONE);
            }
            // With viewId -1 the view keeps no id, so ItemModel equality for it falls back to the
            // same view instance.
            if(model.viewId != -1) {
                view.setId(model.viewId);
            }
            //无障碍
            AccessibilityHelper.clearAccessibility(labelView);
            // The label is cleared from accessibility and its text set on the whole button, so the
            // text is announced once as a button.
            AccessibilityHelper.setAccessibleButton(view, model.text);
        }
        return view;
    }

    /**
     * Looks up the view by id and removes it; a view that is not found is null, which
     * removeView(View) ignores.
     */
    public void removeView(@IdRes int id) {
        if(PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 39403, new Class[]{int.class}).isSupported) {
            return;
        }
        View view = findViewById(id);
        removeView(view);
    }

    @Override
    public void removeView(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39404, new Class[]{View.class}).isSupported) {
            return;
        }
        if(view == null) {
            return;
        }
        // The probe priority of -1 does not matter because equality ignores priority.
        ItemModel model = new ItemModel(view, -1);
        // A view that is not a stored item, such as the inflated content, goes to the normal
        // removal instead of a rebuild.
        if(!Utils.emptyList(mDatas) && mDatas.contains(model)) {
            mDatas.remove(model);
            setData(mDatas);
        }else {
            super.removeView(view);
        }
    }

    /**
     * Wraps a button view with its priority; sorting uses priority, while equality uses the view's
     * id or identity.
     */
    public static class ItemModel implements Comparable<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View itemView;
        public int itemPriority;

        public ItemModel(View itemView, int priority) {
            this.itemView = itemView;
            this.itemPriority = priority;
        }

        @Override
        public int compareTo(Object o) {
            if(o instanceof ItemModel) {
                // Ascending priority, e.g. priority 0 sorts before 3.
                return itemPriority - ((ItemModel) o).itemPriority;
            }
            // Anything that is not an ItemModel compares as equal.
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 39412, new Class[]{Object.class});
            if(result.isSupported) {
                return (Boolean) result.result;
            }
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ItemModel model = (ItemModel) o;
            // Items match when both views share an id, or are the same view when either has no id;
            // priority is ignored, and an item with a null view equals only itself.
            return itemView == null || model.itemView == null ? false
                    : (itemView.getId() == View.NO_ID || model.itemView.getId() == View.NO_ID
                    ? itemView == model.itemView : itemView.getId() == model.itemView.getId());
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39413, new Class[0]);
            if(proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // Combines the view's hash with priority using the usual factor 31, with 0 standing in
            // for a null view.
            int result = itemView != null ? itemView.hashCode() : 0;
            result = 31 * result + itemPriority;
            return result;
        }
    }
}
