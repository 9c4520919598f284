/*
 * Converts between logical positions and the ViewPager's physical ones with reverse, which maps p
 * to count - 1 - p only while the layout is RTL and an adapter is set. setAdapter wraps the
 * caller's adapter in ReversingAdapter, so the pager builds pages in physical order. Each added
 * listener is wrapped in a ReversingListener and kept in a map, so it can be found again on
 * removal. positionsRtl records the direction the physical current item was placed for, and
 * onRtlPropertiesChanged moves the item when the direction changes, so the same logical page stays
 * in view.
 */
package com.ctrip.ibu.framework.baseview.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that pages from right to left when the layout direction is RTL. Callers keep working
 * in logical positions (0 is the first page): the adapter, current item and page listeners are
 * mapped to the pager's own left-to-right positions here.
 */
public class RtlViewPager extends ViewPager {

    @Nullable
    private PagerAdapter logicalAdapter;
    private boolean positionsRtl;
    /**
     * Keyed by the caller's own listener, so removeOnPageChangeListener can look up the wrapper
     * that was actually registered with the pager.
     */
    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();

    public RtlViewPager(@NonNull Context context) {
        super(context);
    }

    public RtlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean rtl = isRtl();
        if (rtl != positionsRtl && logicalAdapter != null) {
            // Reads the physical item through super and mirrors it. Example: with 5 pages and
            // physical item 1, the new physical item is 5 - 1 - 1 = 3, the same logical page laid
            // out in the other direction.
            super.setCurrentItem(logicalAdapter.getCount() - 1 - super.getCurrentItem(), false);
        }
        positionsRtl = rtl;
    }

    private int reverse(int position) {
        if (!isRtl() || logicalAdapter == null) {
            return position;
        }
        // The mapping is its own inverse, so one method serves both ways. Example: with 4 pages,
        // logical 0 maps to physical 3, and physical 3 maps back to 0.
        return logicalAdapter.getCount() - 1 - position;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        logicalAdapter = adapter;
        super.setAdapter(adapter == null ? null : new ReversingAdapter(adapter));
        // Records the direction the physical positions now follow, so a later
        // onRtlPropertiesChanged moves the item only on a real change.
        positionsRtl = isRtl();
        if (adapter != null && isRtl()) {
            // Under RTL, logical page 0 sits at the last physical position, so the pager jumps
            // there without animation as soon as the adapter is set.
            super.setCurrentItem(reverse(0), false);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the ReversingAdapter wrapper, so callers keep working
        // in logical positions.
        return logicalAdapter;
    }

    @Override
    public int getCurrentItem() {
        return reverse(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(reverse(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(reverse(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener wrapper = new ReversingListener(listener);
        listeners.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener wrapper = listeners.remove(listener);
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }

    private class ReversingListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversingListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!isRtl() || logicalAdapter == null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            } else if (positionOffset == 0f) {
                // At rest there is no partly shown page, so only the position needs mapping.
                listener.onPageScrolled(reverse(position), 0f, 0);
            } else {
                // A physical scroll from p toward p + 1 at offset f is, in logical terms, a scroll
                // from reverse(p) - 1 toward reverse(p) at offset 1 - f. Example: with 5 pages,
                // physical 1 at 0.25 becomes logical 2 at 0.75, with the pixel offset measured
                // from the other edge of the pager.
                listener.onPageScrolled(reverse(position) - 1, 1f - positionOffset, getWidth() - positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(reverse(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The scroll state carries no position, so it passes through unchanged.
            listener.onPageScrollStateChanged(state);
        }
    }

    private class ReversingAdapter extends DelegatingPagerAdapter {
        private final PagerAdapter delegate;

        ReversingAdapter(@NonNull PagerAdapter delegate) {
            super(delegate);
            this.delegate = delegate;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The pager asks by physical position, and the wrapped adapter receives the logical
            // one; the other overrides below do the same.
            return super.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return super.getPageWidth(reverse(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = delegate.getItemPosition(object);
            // Negative results are ViewPager's POSITION_UNCHANGED and POSITION_NONE markers rather
            // than positions, so they pass through unmapped.
            return position < 0 ? position : reverse(position);
        }
    }
}
