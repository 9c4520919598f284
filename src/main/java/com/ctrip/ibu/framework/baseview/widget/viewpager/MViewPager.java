/*
 * A ViewPager that sets a fixed gap between pages at construction, can take its height from its
 * first child when measured with no height limit, and can be told to swallow drag events. The
 * proxy check runs in init, onMeasure, setAdapter and both touch handlers; when PatchProxy reports
 * isSupported, its result replaces the method's own work. setIntercept stores a flag that only
 * onTouchEvent reads, and onInterceptTouchEvent ignores it.
 */
package com.ctrip.ibu.framework.baseview.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 解决自定义MViewPager外包裹着ScrollView后  MViewPager的高度无法计算
 *          或者 出现ScrollView与MViewPager嵌套使用时出现滑动冲突的问题
 */
public class MViewPager extends ViewPager {

    /**
     * The gap between pages in dp, converted to pixels in init. Because it is a mutable static, a
     * change affects only pagers constructed afterwards.
     */
    public static int PAGE_MARGIN = 10;

    /**
     * When true, onTouchEvent consumes drag events without passing them to ViewPager, so the pages
     * stay put; release and cancel events still reach it.
     */
    private boolean isIntercept;

    public MViewPager(Context context) {
        this(context, null);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 12383,
                new Class[] { Context.class }).isSupported) {
            return;
        }
        setPageMargin(DeviceParamterUtil.dip2px(context, PAGE_MARGIN));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[] { widthMeasureSpec, heightMeasureSpec }, this, changeQuickRedirect, false,
                12384, new Class[] { int.class, int.class }).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED height, as a ScrollView gives its child, leaves the pager with no useful
        // height. If the layout height is not a fixed positive size (MATCH_PARENT is -1,
        // WRAP_CONTENT is -2), the measured height is replaced with that of child 0, which is
        // picked by index and may not be the page on screen.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (mode == MeasureSpec.UNSPECIFIED && layoutParams != null
                && layoutParams.height <= 0 && getChildCount() > 0) {
            View child = getChildAt(0);
            if (null != child) {
                setMeasuredDimension(getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    public void setAdapter(RecyclingPagerAdapter adapter) {
        if (PatchProxy.proxy(new Object[] { adapter }, this, changeQuickRedirect, false, 12385,
                new Class[] { RecyclingPagerAdapter.class }).isSupported) {
            return;
        }
        super.setAdapter(adapter);
        int count = adapter.getCount();
        // Keeps at most two pages alive on each side of the current one: 1 page gives a limit of
        // 1, and 5 pages give 2. Only this overload applies the limit; setAdapter called with any
        // other PagerAdapter type keeps ViewPager's default.
        setOffscreenPageLimit(count <= 2 ? count : 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { ev }, this, changeQuickRedirect, false, 12387,
                new Class[] { MotionEvent.class });
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // An empty pager at item 0 returns false, so the touch falls through to views behind it.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }

        // Release and cancel always reach ViewPager, so a drag in progress can end and settle onto
        // a page even while isIntercept is set.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            return super.onTouchEvent(ev);
        }
        // Short-circuit: with isIntercept true, ViewPager never sees the event, yet the event is
        // reported as handled.
        return isIntercept || super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { ev }, this, changeQuickRedirect, false, 12386,
                new Class[] { MotionEvent.class });
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // The same empty-pager check, so an empty pager never claims a gesture from its parent.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    /*
     * ------------------------------------------------------------------------------------------------------------------------
     * Robust AOP Code
     * ------------------------------------------------------------------------------------------------------------------------
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
