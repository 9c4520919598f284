/*
 * Stacks adapter item views in an inner vertical LinearLayout and draws it shifted so the current
 * item sits centered, with scrollingOffset as the pixel shift from that rest position. Drags from
 * the GestureDetector call doScroll directly. Flings and scroll() drive a Scroller, whose steps
 * scrollStep posts on the main handler. doScroll turns the built-up offset into item changes
 * through setCurrentItem and keeps the remainder, which justify then animates away before
 * finishScrolling tells the scroll listeners. Item views are rebuilt on every measure and draw,
 * reusing the previous children as convert views.
 */
package com.ctrip.ibu.framework.common.view.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.ctrip.ibu.framework.common.view.widget.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows visibleItems items of its adapter around the current one, which
 * sits in the middle under centerDrawable. Dragging or flinging scrolls it; on release it settles
 * on the nearest item.
 */
public class WheelView extends View {

    /**
     * Default visible count; the wheel measures itself as this many item heights tall.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Duration of scroll() when it is given 0; justify uses a quarter of it, 100 ms.
     */
    private static final int DEFAULT_SCROLL_TIME = 400;
    /**
     * Pixel tolerance: scrollStep ends a scroll within it of its end, and justify treats an offset
     * of at most this as settled.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    /**
     * Drawn across the middle item height after the items; null draws nothing.
     */
    protected Drawable centerDrawable;
    /**
     * When true, indexes wrap round the adapter's items instead of stopping at the ends.
     */
    protected boolean isCyclic = false;

    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Cached measured height of the first item view, where 0 means not yet known; onMeasure clears
     * it so it is read again.
     */
    private int itemHeight = 0;
    /**
     * Pixel shift of the items from rest; positive moves them down, toward earlier items, and
     * negative moves them toward later ones.
     */
    private int scrollingOffset;
    /**
     * Set by startScrolling and cleared by finishScrolling, so listeners hear one start and one
     * finish per scroll, not one per step.
     */
    private boolean isScrollingPerformed;
    /**
     * Holds the item views; it is never attached to the window, only measured, laid out and drawn
     * by this view.
     */
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the top row in itemsLayout, set by buildItems; onDraw uses it to find the
     * current item's row.
     */
    private int firstItem;
    private WheelViewAdapter viewAdapter;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * Scroller Y already applied; scrollStep passes doScroll only the change since the previous
     * step.
     */
    private int lastScrollY;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A change keeps the cached item views, while invalidation removes them so buildItems gets no
     * convert views; both reset the offset.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Advances the scroller to the current time before its Y is read.
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The delta is negated scroller movement: when scroll(2, 0) runs with itemHeight 40
            // and offset 0, currY goes from 0 to 80 and the deltas add up to -80, which doScroll
            // turns into two items forward.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // Settle on an item once the fling is close enough to its end.
            if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                scroller.forceFinished(true);
            }
            // Re-posts itself until the scroller finishes; then justify removes any leftover
            // offset.
            if (!scroller.isFinished()) {
                handler.post(this);
            } else {
                justify();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    private void initData(Context context) {
        // The interpolator shapes startScroll runs (scroll and justify); fling uses the scroller's
        // own deceleration.
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch during a scroll stops it where it is. The offset stays, and
                // isScrollingPerformed stays true, so no finish is reported until the next gesture
                // settles.
                if (isScrollingPerformed) {
                    scroller.forceFinished(true);
                    handler.removeCallbacks(scrollStep);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the old position minus the new one, so a downward drag gives a
                // positive delta and moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Flings from 0 with Y limits spanning nearly the whole int range, so the fling is
                // not clamped; the velocity is negated to match doScroll's sign.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                startScrolling();
                handler.post(scrollStep);
                return true;
            }
        });
        // With long press enabled, a held finger would fire a long press and the detector would
        // stop reporting the scroll that follows.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        // Nothing is remeasured or redrawn here; the count takes effect at the next measure and
        // draw.
        visibleItems = count;
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Moves the data observer from the old adapter to the new one, and drops the cached item
        // views because the old adapter made them.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add or remove listeners during its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Out-of-range indexes wrap round on a cyclic wheel and are ignored otherwise.
     */
    public void setCurrentItem(int index, boolean animated) {
        // Does nothing with no adapter or no items, and currentItem stays as it was.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (isCyclic) {
                // Example with 12 items: -1 becomes 11, and 14 becomes 14 % 12 = 2.
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            if (animated) {
                int itemsToScroll = index - currentItem;
                if (isCyclic) {
                    // Takes the shorter way round a cyclic wheel. With 10 items, going from 1 to 8
                    // directly is +7, while wrapping is 10 + 1 - 8 = 3, so it scrolls -3 items (1,
                    // 0, 9, 8).
                    int scroll = itemCount + Math.min(index, currentItem) - Math.max(index, currentItem);
                    if (scroll < Math.abs(itemsToScroll)) {
                        itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
                    }
                }
                // currentItem isn't set here; doScroll changes it as the scroll passes items, and
                // changing listeners hear each change.
                scroll(itemsToScroll, 0);
            } else {
                // An immediate jump discards any partial drag shift before redrawing.
                scrollingOffset = 0;
                int old = currentItem;
                currentItem = index;
                notifyChangingListeners(old, currentItem);
                invalidate();
            }
        }
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel(false);
    }

    public void invalidateWheel(boolean clearCaches) {
        // Resetting the offset drops any partial shift of a scroll in progress; clearCaches also
        // removes the item views so buildItems makes fresh ones.
        if (clearCaches && itemsLayout != null) {
            itemsLayout.removeAllViews();
        }
        scrollingOffset = 0;
        invalidate();
    }

    /**
     * Scrolls by itemsToScroll items over time milliseconds (the default time when 0).
     */
    public void scroll(int itemsToScroll, int time) {
        // With offset 0 and itemHeight 40, scroll(2, 0) gives a distance of 80 over 400 ms.
        int distance = itemsToScroll * getItemHeight() - scrollingOffset;
        // Stops any running scroll and removes queued steps, so only one step chain runs.
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : DEFAULT_SCROLL_TIME);
        startScrolling();
        handler.removeCallbacks(scrollStep);
        handler.post(scrollStep);
    }

    /**
     * Hook run at the start of each measure; it does nothing here, and subclasses may override it.
     */
    protected void initResourcesIfNecessary() {
    }

    private void startScrolling() {
        // Notifies once per scroll; later calls while scrolling do nothing.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Moves to the nearest item once scrolling stops.
     */
    private void justify() {
        // Offsets larger than 1 px are animated back to 0 in 100 ms, and scrollStep then calls
        // justify again. Scrolling by dy = offset makes the deltas add up to -offset.
        if (Math.abs(scrollingOffset) > MIN_DELTA_FOR_SCROLLING) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, scrollingOffset, DEFAULT_SCROLL_TIME / 4);
            handler.removeCallbacks(scrollStep);
            handler.post(scrollStep);
            return;
        }
        // A remaining 0 or 1 px is dropped without animation.
        scrollingOffset = 0;
        finishScrolling();
    }

    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        // Whole items passed, with division truncating toward zero, so -50 / 40 gives -1.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // A leftover of more than half an item moves one more item, so the wheel follows the item
        // nearest the center. Example, non-cyclic with 10 items, itemHeight 40, currentItem 5 and
        // offset 30: count 0 and fixPos 30 > 20, so pos becomes 4, count 1, and the offset becomes
        // 30 - 40 = -10.
        int fixPos = scrollingOffset % itemHeight;
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            // Wraps pos into 0 to itemCount - 1 after the rounding.
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else {
            // At the first item, count stops at the items actually passed, so any drag beyond the
            // top stays in the offset as overscroll until justify pulls it back.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                // Past the end, count becomes the steps to the last item: currentItem 7 of 10
                // gives count -2 and pos 9.
                count = currentItem - itemCount + 1;
                pos = Math.max(itemCount - 1, 0);
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }
        // Saved because setCurrentItem(pos, false) resets scrollingOffset to 0.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        // Keeps only the part of the offset not turned into item changes.
        scrollingOffset = offset - count * itemHeight;
        // Limits a positive offset to under two view heights: with height 200, an offset of 450
        // becomes 450 % 200 + 200 = 250.
        if (scrollingOffset > getHeight() && getHeight() > 0) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * Uses the cached value first, then the first child's measured height, then the view height
     * divided by visibleItems (250 / 5 = 50). The fallback is at least 1, so doScroll can divide
     * by it, and it isn't cached, so a later call can still pick up a measured child.
     */
    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
            if (itemHeight != 0) {
                return itemHeight;
            }
        }
        return getHeight() > 0 ? Math.max(getHeight() / Math.max(visibleItems, 1), 1) : 1;
    }

    /**
     * Rebuilds the item views around the current item.
     */
    private void buildItems() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // One extra item on each side, so rows partly scrolled into view are drawn: visibleItems 5
        // gives half 3, and rows current - 3 to current + 3, seven views.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        int last = currentItem + half;
        // The current children are collected and removed first, then handed out in order as
        // convert views for the adapter to reuse.
        List<View> cached = new ArrayList<>();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            cached.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int itemCount = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        for (int i = firstItem; i <= last; i++) {
            View convert = cached.isEmpty() ? null : cached.remove(0);
            View view = null;
            if (viewAdapter != null && itemCount > 0) {
                int index = i;
                if (isCyclic) {
                    while (index < 0) {
                        index += itemCount;
                    }
                    index %= itemCount;
                }
                // Non-cyclic indexes before the first or after the last item get the adapter's
                // empty item, so the rows stay aligned.
                if (index >= 0 && index < itemCount) {
                    view = viewAdapter.getItem(index, convert, itemsLayout);
                }
                if (view == null) {
                    view = viewAdapter.getEmptyItem(convert, itemsLayout);
                }
            }
            // A blank placeholder with no adapter or no items, or when the adapter returns null,
            // keeps one row per index.
            if (view == null) {
                view = new View(getContext());
            }
            // addView throws for a view that already has a parent, so a returned view still
            // attached elsewhere is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            itemsLayout.addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        initResourcesIfNecessary();
        // Items are built before measuring, so the first child's height can set the wheel's
        // height.
        buildItems();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Children get the exact width, or measure freely when the wheel's width is unspecified.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An unspecified height lets each item take its natural height.
        itemsLayout.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Cleared so getItemHeight reads the freshly measured first child again.
        itemHeight = 0;
        // Items 40 px tall with 5 visible want a height of 200, which resolveSize then limits by
        // the parent's spec.
        int height = getItemHeight() * visibleItems;
        int width = widthMode == MeasureSpec.UNSPECIFIED ? itemsLayout.getMeasuredWidth() : widthSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (itemsLayout != null) {
            // Only positions the inner layout; it isn't a child of this view, so onDraw draws it
            // directly.
            itemsLayout.layout(0, 0, right - left, itemsLayout.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no items, nothing is drawn, not even centerDrawable.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Rebuilt and laid out on every draw, so the rows follow the current item after each
        // scroll step.
        buildItems();
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
        int itemHeight = getItemHeight();
        canvas.save();
        // The current row's y minus the centering margin. With height 200, itemHeight 40 and 5
        // visible, the current row is at 3 * 40 = 120 and the margin is (40 - 200) / 2 = -80, so
        // top is 40 and the row is drawn from 80 to 120, around the center at 100.
        int top = (currentItem - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        if (centerDrawable != null) {
            int center = getHeight() / 2;
            int offset = itemHeight / 2;
            // Spans one item height around the view's vertical center, across the full width.
            centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
            centerDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed and ignored when the view is disabled or has no adapter.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector returns true on release when it handled a fling, which scrollStep settles;
        // otherwise the release is settled here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }
}
