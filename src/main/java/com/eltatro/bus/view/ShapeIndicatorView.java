/*
 * Draws a rounded bar lined up under a tab of a TabLayout, and while the ViewPager is dragged it
 * slides the bar's ends toward the next tab by the drag fraction. position and offset are the
 * shared state: setupWithTabLayout, setupWithViewPager, onPageScrolled and onTabSelected write
 * them, and onDraw reads them. When a page is selected, the matching tab is selected, and when a
 * tab is selected, the pager moves to that page. Each side first checks whether the other already
 * shows that index, so the two do not keep calling each other.
 */
package com.eltatro.bus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A rounded bar drawn under the selected tab of a TabLayout. It follows the ViewPager while a page
 * is dragged, so it slides from one tab to the next, and jumps to a tab picked by a click.
 */
public class ShapeIndicatorView extends View implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int position;
    private float offset;

    public ShapeIndicatorView(Context context) {
        this(context, null);
    }

    public ShapeIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This default color stays until setIndicatorColor replaces it.
        paint.setColor(getResources().getColor(com.eltatro.train.R.color.th_common_green_18be64));
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        if (this.tabLayout != null) {
            this.tabLayout.removeOnTabSelectedListener(this);
        }
        this.tabLayout = tabLayout;
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
            // getSelectedTabPosition gives -1 when no tab is selected, so the bar starts at tab 0.
            position = Math.max(tabLayout.getSelectedTabPosition(), 0);
            offset = 0;
        }
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // Whichever setup method runs last sets the starting tab.
            position = viewPager.getCurrentItem();
            offset = 0;
        }
        invalidate();
    }

    /** The tab view at index, or null when the TabLayout has no such tab. */
    private View tabView(int index) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) {
            return null;
        }
        // Tab views are read from the TabLayout's first child, cast to a ViewGroup, with tab i at
        // child index i.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        return index >= 0 && index < strip.getChildCount() ? strip.getChildAt(index) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabView(position);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // Example: current spans 0..100, next spans 100..220 and offset is 0.25, so left becomes
        // 25 and right becomes 130.
        View next = tabView(position + 1);
        if (next != null && offset > 0) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        // tabLayout is non-null here, because tabView returned a view. Subtracting the strip's
        // horizontal scroll keeps the bar under the tab as it appears on screen.
        float scroll = tabLayout.getScrollX();
        // Left padding moves the left end inward, right padding moves the right end inward, and
        // top and bottom padding set the bar's height inside this view.
        rect.set(left - scroll + getPaddingLeft(), getPaddingTop(),
                right - scroll - getPaddingRight(), getHeight() - getPaddingBottom());
        // A radius of half the height makes both ends fully round.
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports the left page and a fraction from 0 to 1 toward position + 1, which is
        // the form onDraw interpolates.
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        // This check stops a loop, since setCurrentItem leads to onPageSelected, which selects the
        // tab again only when it differs.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        position = index;
        // A click jumps straight to the tab without sliding.
        offset = 0;
        invalidate();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
