/*
 * Wraps a CalendarView in a FrameLayout and adds a tip bubble (popupLayout) that points at a
 * tapped day cell. showPopup fills and measures the bubble text and places the bubble above or
 * below the cell through layoutPopup and moveArrow. It repeats that placement once the bubble has
 * its real size, then schedules auto-hide through mHandler according to bubbleDuration. init hands
 * the data and listener to the calendar, jumps to the anchor or departure date, and installs
 * scroll listeners that keep the bubble on its cell using the PopupLayoutModel stored as the
 * bubble's tag. windowWidth comes from the display size, or from polling this view's own width
 * when CalendarData.fromCRN is set.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTDayView;
import com.ctrip.ibu.framework.baseview.widget.calendar.listener.CalendarListener;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.framework.baseview.widget.picker.DatePickerUtil;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class CalendarViewWrapper extends FrameLayout {

    /**
     * Read by the PatchProxy guard at the top of each method; when PatchProxy.proxy reports
     * isSupported, the method returns at once (with the proxy's result for non-void methods) and
     * the rest of its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Time of the last outside touch that canScroll accepted; starts at 0, so the first touch is
     * accepted whenever nowTime exceeds 3000.
     */
    private long lastClickTime;
    protected CalendarView calendarView;
    /**
     * Horizontal extent used in the right-half margin math of layoutPopup and moveArrow; it is the
     * display width, or this view's laid-out width under fromCRN, and stays 0 until the polling
     * finds a width.
     */
    private int windowWidth;
    private LinearLayout popupLayout;
    private I18nTextView tvDays;
    private I18nTextView tvTips;
    /**
     * Global visible rect of the current anchor cell, filled in showPopup and read again by the
     * deferred layout passes and the PopupLayoutModel snapshot.
     */
    private Rect tempRect = new Rect();
    private static final int SHORT_DELAY = 4000;
    private static final int LONG_DELAY = 10000;
    /**
     * 0 gives SHORT_DELAY, 1 gives LONG_DELAY and 2 gives no auto-hide; any other value leaves the
     * delay at 0, so the hide runnable is posted with no delay.
     */
    private int bubbleDuration = 0;

    /**
     * Set on a fling while early-morning or festival mode is on, and cleared only when the scroll
     * goes idle while IBUCalendarManager reports a pending refresh.
     */
    private boolean hasStartScroll = false;
    /**
     * Cleared by each showPopup and set by its deferred pass under fromCRN; until then onScroll
     * keeps the bubble invisible. Without fromCRN the flag is not checked.
     */
    private boolean isinited = false;

    /**
     * True when the bubble sits above the cell, so the arrow points down; written by layoutPopup
     * and read by moveArrow and onScroll.
     */
    private boolean useDownArrow = false;
    /**
     * This wrapper's global visible rect, captured in showPopup; subtracting its top turns the
     * anchor's screen y into a y inside the wrapper.
     */
    private Rect root = new Rect();
    private CalendarData calendarData;

    /**
     * Posts whatever runnable showPopup last assigned, so only the current bubble's hide task is
     * delayed by l ms.
     */
    private void autoDismiss(long l) {
        if (PatchProxy.proxy(new Object[]{new Long(l)}, this, changeQuickRedirect, false, 6809, new Class[]{Long.TYPE}).isSupported) {
            return;
        }
        mHandler.postDelayed(runnable, l);
    }

    /**
     * Hide task of the current bubble; showPopupLayout cancels and nulls it, and showPopup then
     * assigns a new one before autoDismiss posts it.
     */
    @Nullable
    private Runnable runnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6824, new Class[0]).isSupported) {
                return;
            }
            hidePopupLayout();
        }
    };
    private Handler mHandler;

    /**
     * Throttles outside touches: accepts a touch and records its time only if more than 3000 ms
     * have passed since the last accepted one. With lastClickTime 1000, nowTime 3500 is refused
     * and leaves lastClickTime unchanged, while 4001 is accepted.
     */
    public boolean canScroll(long nowTime) {
        if (nowTime - lastClickTime > 3000) {
            lastClickTime = nowTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Half the gap between the display width and this view's width, set only by the fromCRN
     * polling; otherwise 0. Subtracting it maps a screen x to an x within this view.
     */
    private int viewMargin = 0;

    /**
     * These pixel sizes are computed once when the class loads, so ContextHolder.sContext must be
     * set before the class is first used. margin12 is the smallest inset of the bubble from a
     * screen edge and also enters the arrow offset.
     */
    public static int margin = ViewUtil.dp2px(ContextHolder.sContext, 15.0f);
    public static int margin12 = ViewUtil.dp2px(ContextHolder.sContext, 12.0f);
    public static int dimen26 = ViewUtil.dp2px(ContextHolder.sContext, 26.0f);

    /**
     * Under fromCRN this view has no width yet while it is being built, so the width is polled
     * after layout. Otherwise the display size is read; if no WindowManager is returned the point
     * stays (0, 0) and windowWidth becomes 0.
     */
    private void getWindowWidth(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6800, new Class[]{Context.class}).isSupported) {
            return;
        }

        if (CalendarData.fromCRN) {
            startPollingViewWidth();
        } else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
            }
            windowWidth = point.x;
        }
    }

    /**
     * All setup happens in initView, so the bubble and calendar references exist as soon as
     * construction returns.
     */
    public CalendarViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Order matters: the width lookup may start polling, the Handler must exist before any
     * auto-hide is posted, and the layout must be inflated into this view before initView() can
     * find its children.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6799, new Class[]{Context.class}).isSupported) {
            return;
        }

        getWindowWidth(context);

        // A Handler built without arguments is bound to the looper of the thread running the
        // constructor, so auto-hide tasks run on that thread.
        mHandler = new Handler();
        inflate(context, R.layout.ibu_baseview_calendar_with_head_view, this);
        initView();
    }

    /**
     * Snapshot taken when a bubble is laid out on a day cell. It keeps the cell's rect top and
     * bottom at that moment, the date it showed, the cell view, the visible band limits and the
     * bubble's topMargin. onScroll compares the cell's current position against this snapshot.
     */
    public class PopupLayoutModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        int rectTop;
        String date;
        CTDayView view;
        int top;
        int topMargin;
        int rectBottom;
        int bottom;
        private Rect rect = new Rect();

        public PopupLayoutModel(int rectTop, String date, CTDayView view, int top, int topMargin, int rectBottom, int bottom) {
            this.rectTop = rectTop;
            this.date = date;
            this.view = view;
            this.top = top;
            this.topMargin = topMargin;
            this.rectBottom = rectBottom;
            this.bottom = bottom;
        }

        /**
         * Returns how far the cell has moved since the snapshot, measured on its top edge when
         * isUp is true and on its bottom edge otherwise. With rectTop 500 and a current top of 380
         * it returns 120, and onScroll lifts the bubble by the same 120.
         */
        public int getDistance(Boolean isUp) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{isUp}, this, changeQuickRedirect, false, 6831, new Class[]{Boolean.class});
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            view.getGlobalVisibleRect(rect);
            if (isUp) {
                return rectTop - rect.top;
            } else {
                return rectBottom - rect.bottom;
            }
        }

        /**
         * The list reuses cell views; when the stored view now shows a different date, this
         * returns false and onScroll hides the bubble instead of following a different day.
         */
        public boolean isSameView() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6828, new Class[0]);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            return date.equals(view.getDay().dateString);
        }

        /**
         * True while the cell's visible bottom is still below the stored top limit; false when the
         * cell has no visible part at all.
         */
        public boolean notReachBottom() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6830, new Class[0]);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            if (view.getGlobalVisibleRect(rect)) {
                return top < rect.bottom;

            } else {
                return false;
            }
        }

        /**
         * True while the cell's visible top is still below the stored top limit, meaning the cell
         * has not scrolled under the band's top; false when the cell is fully off screen.
         */
        public boolean notReachTop() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6829, new Class[0]);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            if (view.getGlobalVisibleRect(rect)) {
                return top < rect.top;
            } else {
                return false;
            }
        }
    }

    /**
     * yTop is the anchor's top inside the wrapper, centerX its center, width half the bubble
     * width, and align is true for anchors in the left half. A left-half bubble is centered on the
     * anchor by a start margin of centerX - width, or pinned at margin12 when that would pass the
     * edge. For example, centerX 100 and width 80 give 20, while centerX 60 and width 80 give
     * margin12. The right half is mirrored using windowWidth - width - centerX.
     */
    private void layoutPopup(View anchor, float yTop, float centerX, float width, boolean align) {
        if (PatchProxy.proxy(new Object[]{anchor, new Float(yTop), new Float(centerX), new Float(width), new Byte(align ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6804, new Class[]{View.class, Float.TYPE, Float.TYPE, Float.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popupLayout.getLayoutParams();

        // In the Arabic locale the same absolute gravity is kept but the opposite relative margin
        // is set (end instead of start, and start instead of end).
        if (IBUCalendarUtil.INSTANCE.isArabLocale()) {
            if (align) {
                layoutParams.gravity = Gravity.LEFT;
                if (width > centerX) {
                    layoutParams.setMarginEnd(margin12);
                } else {
                    layoutParams.setMarginEnd((int) (centerX - width));
                }
            } else {
                layoutParams.gravity = Gravity.RIGHT;
                if (centerX < windowWidth - width) {
                    layoutParams.setMarginStart((int) (windowWidth - width - centerX));
                } else {
                    layoutParams.setMarginStart(margin12);
                }
            }
        } else {
            if (align) {
                layoutParams.gravity = Gravity.LEFT;
                if (width > centerX) {
                    layoutParams.setMarginStart(margin12);
                } else {
                    layoutParams.setMarginStart((int) (centerX - width));
                }
            } else {
                layoutParams.gravity = Gravity.RIGHT;
                if (centerX < windowWidth - width) {
                    layoutParams.setMarginEnd((int) (windowWidth - width - centerX));
                } else {
                    layoutParams.setMarginEnd(margin12);
                }
            }
        }


        // If there is room above the anchor, the bubble goes above with a down arrow; otherwise it
        // goes just below the anchor's bottom. With yTop 300 and a bubble height of 120, topMargin
        // is 180. Before the bubble's first layout its height is 0, so the first pass places it
        // above for any positive yTop; the layout callback later corrects this.
        if (yTop > popupLayout.getHeight()) {
            layoutParams.topMargin = (int) (yTop - popupLayout.getHeight());
            useDownArrow = true;

        } else {
            layoutParams.topMargin = (int) (yTop) + anchor.getHeight();
            useDownArrow = false;

        }

        popupLayout.setLayoutParams(layoutParams);

        // Only day cells get a tracking snapshot; other anchors leave the previous tag in place.
        if (anchor instanceof CTDayView) {

            // The visible band is the wrapper's global top and bottom shifted by
            // calendarView.getHeaderOverlap(1); l becomes the model's top limit and h its bottom.
            int l = calendarView.getHeaderOverlap(1) + root.top;
            int h = calendarView.getHeaderOverlap(1) + root.bottom;

            CTDayView ctDayView = (CTDayView) anchor;
            String date = ctDayView.getDay().dateString;

            popupLayout.setTag(new PopupLayoutModel(tempRect.top, date, ctDayView, l, layoutParams.topMargin, tempRect.bottom, h));
        }
    }

    /**
     * Shows the arrow that matches useDownArrow and places it horizontally. When layoutPopup
     * centered the bubble, the arrow is centered too. When the bubble was pinned to an edge, the
     * arrow is offset from that edge so it still points at centerX: with centerX 60, an arrow 20
     * wide and margin12 36, the offset is 60 - 10 - 36 = 14.
     */
    private void moveArrow(float centerX, float width, boolean align) {
        if (PatchProxy.proxy(new Object[]{new Float(centerX), new Float(width), new Byte(align ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6808, new Class[]{Float.TYPE, Float.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }

        ImageView arrowUp = (ImageView) popupLayout.findViewById(R.ViewIds.hotel_calendar_popup_indicator_up);
        ImageView arrowDown = (ImageView) popupLayout.findViewById(R.ViewIds.hotel_calendar_popup_indicator_down);
        ImageView arrowView = arrowUp;
        if (useDownArrow) {
            arrowUp.setVisibility(View.GONE);
            arrowDown.setVisibility(View.VISIBLE);
            arrowView = arrowDown;
        } else {
            arrowUp.setVisibility(View.VISIBLE);
            arrowDown.setVisibility(View.GONE);
            arrowView = arrowUp;
        }

        LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        if (align) {
            if (width > centerX) {
                if (IBUCalendarUtil.INSTANCE.isArabLocale()) {
                    arrowParams.gravity = Gravity.END;
                    arrowParams.setMargins((int) centerX - arrowView.getWidth() / 2 - margin12, 0, 0, 0);
                    arrowParams.setMarginEnd((int) centerX - arrowView.getWidth() / 2 - margin12);
                    arrowParams.setMarginStart(0);
                } else {
                    arrowParams.gravity = Gravity.START;
                    arrowParams.setMargins((int) centerX - arrowView.getWidth() / 2 - margin12, 0, 0, 0);
                    arrowParams.setMarginStart((int) centerX - arrowView.getWidth() / 2 - margin12);
                    arrowParams.setMarginEnd(0);
                }
            } else {
                arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
                arrowParams.setMargins(0, 0, 0, 0);
                arrowParams.setMarginStart(0);
                arrowParams.setMarginEnd(0);
            }
        } else {
            // Mirrors the left-half case: the arrow is centered unless the bubble was pinned at
            // the right edge, where its offset is windowWidth - centerX - half the arrow width -
            // margin12.
            if (centerX < windowWidth - width) {
                arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
                arrowParams.setMargins(0, 0, 0, 0);
                arrowParams.setMarginStart(0);
                arrowParams.setMarginEnd(0);
            } else {
                if (IBUCalendarUtil.INSTANCE.isArabLocale()) {
                    arrowParams.gravity = Gravity.START;
                    arrowParams.setMargins(0, 0, (int) (windowWidth - centerX - arrowView.getWidth() / 2 - margin12), 0);
                    arrowParams.setMarginEnd(0);
                    arrowParams.setMarginStart((int) (windowWidth - centerX - arrowView.getWidth() / 2 - margin12));
                } else {
                    arrowParams.gravity = Gravity.END;
                    arrowParams.setMargins(0, 0, (int) (windowWidth - centerX - arrowView.getWidth() / 2 - margin12), 0);
                    arrowParams.setMarginStart(0);
                    arrowParams.setMarginEnd((int) (windowWidth - centerX - arrowView.getWidth() / 2 - margin12));
                }
            }
        }
    }

    /**
     * Only VISIBLE counts, so a bubble that is INVISIBLE while waiting for its layout pass or
     * while scrolled away reports false.
     */
    public boolean isPopupLayoutVisible() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6807, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return popupLayout.getVisibility() == VISIBLE;
    }

    /**
     * Cancels the previous bubble's pending hide and drops it; it does not change visibility,
     * which showPopup and its layout callback set.
     */
    private void showPopupLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6805, new Class[0]).isSupported) {
            return;
        }
        mHandler.removeCallbacks(runnable);
        runnable = null;


    }

    /**
     * GONE also stops onScroll tracking, because onScroll returns early when the bubble is GONE.
     */
    public void hidePopupLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6806, new Class[0]).isSupported) {
            return;
        }
        popupLayout.setVisibility(GONE);

    }

    /**
     * Re-posts itself every 16 ms for as long as getWidth() returns 0. Once laid out, this view's
     * width becomes windowWidth and viewMargin takes half of the leftover display width: a display
     * 1080 wide with the view at 960 gives 60.
     */
    private void startPollingViewWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6801, new Class[0]).isSupported) {
            return;
        }
        postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6821, new Class[0]).isSupported) {
                    return;
                }
                int width = getWidth();
                if (width > 0) {
                    windowWidth = width;
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    Point point = new Point();
                    if (wm != null) {
                        wm.getDefaultDisplay().getSize(point);
                    }
                    viewMargin = (point.x - windowWidth) / 2;

                } else {
                    startPollingViewWidth();
                }
            }
        }, 16);
    }

    /**
     * 设置日历数据、监听及滚动处理
     */
    public void init(CalendarData calendarData, CalendarListener listener, int i) {
        if (PatchProxy.proxy(new Object[]{calendarData, listener, new Integer(i)}, this, changeQuickRedirect, false, 6810, new Class[]{CalendarData.class, CalendarListener.class, Integer.TYPE}).isSupported) {
            return;
        }
        // Kept so setType and the scroll listener can read the current modes and departure date
        // later.
        this.calendarData = calendarData;
        calendarView.setCalendarData(calendarData);
        calendarView.setCalendarListener(listener);
        // With an anchor date, the list is hidden (only when a row was found) and the selection is
        // posted so it applies after the list is laid out; the same post shows the list again.
        if (calendarData.anchorDate != null && !calendarData.anchorDate.isEmpty()) {
            final int t_day = calendarData.getDayOfWeekNum(DatePickerUtil.createDateTime(calendarData.anchorDate));

            if (t_day != -1) {
                calendarView.setVisibility(INVISIBLE);
            }

            calendarView.post(() -> {
                calendarView.setSelection(t_day);
                calendarView.setVisibility(View.VISIBLE);
            });
        } else if (calendarData.getDepartDateTime() != null) {
            int int28 = calendarData.getDayOfWeekNum(calendarData.getDepartDateTime());
            if (int28 != -1) {
                calendarView.setSelection(int28);
            }
        }

        // Outside touches are throttled by canScroll to one per 3 s. Each accepted touch scrolls
        // by three quarters of the list height minus the button height over 400 ms, then hides the
        // bubble; a height of 1000 with a button height of 200 scrolls 600 px.
        calendarView.setOutsideTouchEvent(new CalendarView.OutsideTouchEvent() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTouchOutside(long l) {
                if (PatchProxy.proxy(new Object[]{new Long(l)}, this, changeQuickRedirect, false, 6825, new Class[]{Long.TYPE}).isSupported) {
                    return;
                }
                if (canScroll(l)) {
                    int height = (calendarView.getHeight() - CalendarEnsureView.BUTTON_HEIGHT) * 3 / 4;
                    calendarView.smoothScrollBy(height, 400);
                    hidePopupLayout();
                }
            }
        });

        calendarView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 6826, new Class[]{AbsListView.class, Integer.TYPE}).isSupported) {
                    return;
                }
                if (calendarData.isEarlyMorningMode || calendarData.isFestivalSelectShow) {
                    if (scrollState == SCROLL_STATE_FLING) {
                        hasStartScroll = true;
                    }
                }

                // When a fling settles and IBUCalendarManager flags a pending refresh, both flags
                // are cleared. If the stored today cell still shows today it is rebound in place;
                // otherwise the configured days are refreshed across the list.
                if (calendarData.isEarlyMorningMode || calendarData.isFestivalSelectShow) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        if (hasStartScroll) {
                            if (IBUCalendarManager.getInstance().getNeedScrollButNotScrollEnd()) {
                                hasStartScroll = false;
                                IBUCalendarManager.getInstance().setNeedScrollButNotScrollEnd(false);

                                if (IBUCalendarManager.getInstance().getTodayDayView() != null && ((CTDayView) IBUCalendarManager.getInstance().getTodayDayView()).getDay() != null) {
                                    CTDayEntity ctDayEntity = ((CTDayView) IBUCalendarManager.getInstance().getTodayDayView()).getDay();
                                    if (ctDayEntity._isToday) {
                                        IBUCalendarManager.getInstance().getTodayDayView().setDayData(ctDayEntity, ctDayEntity.isEnd, ctDayEntity.isStart);
                                    } else {
                                        notifyConfigDaysChange();
                                    }
                                } else {
                                    notifyConfigDaysChange();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 6827, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                // Keeps the bubble on its cell during scrolling. Any exception thrown here, such
                // as a failed cast of the tag or a missing view, is swallowed, so the bubble
                // simply keeps its last state.
                try {
                    if (popupLayout.getVisibility() == GONE) {
                        return;
                    }

                    PopupLayoutModel popupLayoutModel = (PopupLayoutModel) popupLayout.getTag();
                    if (popupLayoutModel == null) {
                        return;
                    }

                    // Both branches use the model's top limit: a bubble above its cell is kept
                    // while the cell's top stays below the limit, and a bubble below its cell is
                    // kept while the cell's bottom does.
                    if (useDownArrow) {
                        if (popupLayoutModel.isSameView() && popupLayoutModel.notReachTop() && (!CalendarData.fromCRN || isinited)) {
                            popupLayout.setVisibility(VISIBLE);
                            FrameLayout.LayoutParams layoutParams = (LayoutParams) popupLayout.getLayoutParams();
                            // The new margin is the snapshot margin minus the cell's displacement
                            // since the snapshot, so the bubble moves by exactly as much as the
                            // cell.
                            layoutParams.topMargin = (popupLayoutModel.topMargin - popupLayoutModel.getDistance(true));
                            popupLayout.setLayoutParams(layoutParams);
                        } else {
                            // INVISIBLE rather than GONE keeps this listener tracking, so the
                            // bubble reappears if the same cell scrolls back into the band.
                            popupLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                    } else {
                        if (popupLayoutModel.isSameView() && popupLayoutModel.notReachBottom() && (!CalendarData.fromCRN || isinited)) {
                            popupLayout.setVisibility(VISIBLE);
                            FrameLayout.LayoutParams layoutParams = (LayoutParams) popupLayout.getLayoutParams();
                            layoutParams.topMargin = (popupLayoutModel.topMargin - popupLayoutModel.getDistance(false));
                            popupLayout.setLayoutParams(layoutParams);
                        } else {
                            popupLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                    }
                } catch (Throwable e) {

                }
            }
        });
    }

    /**
     * 修改类型
     */
    public void setType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 6813, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // Changes the selection type, recomputes unavailable days and rebinds the list, then
        // scrolls to the departure row unless the type is 4.
        calendarView.setSelectType(type);
        calendarView.setUnableData();
        calendarView.notifyDataSetChanged();
        if (calendarData != null && calendarData.getDepartDateTime() != null) {
            int int28 = calendarData.getDayOfWeekNum(calendarData.getDepartDateTime());
            if (int28 != -1) {
                if (type != 4) {
                    calendarView.smoothScrollToPosition(int28);
                }
            }
        }
    }

    /**
     * 根据新数据，更新列表
     */
    public void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6811, new Class[0]).isSupported) {
            return;
        }
        // Forwards to the list so rows are rebound from the current CalendarData.
        calendarView.notifyDataSetChanged();
    }

    public void notifyConfigDaysChange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6812, new Class[0]).isSupported) {
            return;
        }
        // Also called from the scroll listener when a deferred refresh of configured days is due.
        calendarView.notifyConfigDaysChanged();
    }

    public void onClickItemDate(View view, CTDayEntity ctDayEntity) {
        if (PatchProxy.proxy(new Object[]{view, ctDayEntity}, this, changeQuickRedirect, false, 6814, new Class[]{View.class, CTDayEntity.class}).isSupported) {
            return;
        }
        // Forwards the tap to the list, which owns the selection logic.
        calendarView.onClickItemDate(view, ctDayEntity);
    }

    public void showPopup(View view, String days, String tips) {
        if (PatchProxy.proxy(new Object[]{view, days, tips}, this, changeQuickRedirect, false, 6803, new Class[]{View.class, String.class, String.class}).isSupported) {
            return;
        }

        // Nothing is shown when both texts are empty or there is no anchor, and any bubble already
        // shown stays as it is.
        if (TextUtils.isEmpty(days) && TextUtils.isEmpty(tips)) {
            return;
        }

        if (view == null) {
            return;
        }

        // Under fromCRN this keeps onScroll from showing the bubble until the deferred pass below
        // sets the flag.
        isinited = false;

        // Captured before any placement math, because every yTop below is tempRect.top - root.top.
        getGlobalVisibleRect(root);

        showPopupLayout();

        tvDays.setText(days);
        tvTips.setText(tips);
        tvDays.setContentDescription(days);
        tvTips.setContentDescription(tips);

        // Each text line is hidden when it is empty, so a bubble with only tips shows a single
        // line.
        ViewUtil.setViewHidden(tvDays, TextUtils.isEmpty(days));
        ViewUtil.setViewHidden(tvTips, TextUtils.isEmpty(tips));

        // A new hide task for this bubble, assigned after showPopupLayout removed the old one;
        // autoDismiss posts this one.
        runnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6822, new Class[0]).isSupported) {
                    return;
                }
                hidePopupLayout();
            }
        };

        // Estimated bubble width: the widest line plus margin12 on each side, capped at 200dp.
        // With lines of 150 and 220 px and margin12 at 36 px, this gives 292 px, which stays under
        // the cap at densities of 2 and above.
        float daysWidth = tvDays.getPaint().measureText(tvDays.getText().toString());
        float tipsWidth = tvTips.getPaint().measureText(tvTips.getText().toString());
        float maxWidth = Math.max(daysWidth, tipsWidth);

        float finalWidth = maxWidth + margin12 * 2 > DimenUtil.dp2px(ContextHolder.sContext, 200.0f) ? DimenUtil.dp2px(ContextHolder.sContext, 200.0f) : maxWidth + margin12 * 2;
        view.getGlobalVisibleRect(tempRect);
        // Converts the anchor's screen x into this view's x, which only changes the value under
        // fromCRN.
        final int centerX = tempRect.centerX() - viewMargin;
        final float width = 0.5f * finalWidth;

        // INVISIBLE lets the bubble be measured and laid out without drawing it at the estimated
        // position.
        popupLayout.setVisibility(INVISIBLE);

        // First pass with the estimated width. An anchor counts as left-aligned when its center
        // lies in the left half: with windowWidth 1080, a centerX of 400 aligns left.
        layoutPopup(view, tempRect.top - root.top, centerX, width, centerX < 0.5f * windowWidth);
        moveArrow(centerX, width, centerX < 0.5f * windowWidth);

        // After the next layout, the bubble is shown and placed again with its real measured
        // half-width, and the hide is scheduled. The listener then removes itself, so it runs once
        // per showPopup call.
        popupLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6823, new Class[0]).isSupported) {
                        return;
                    }
                    popupLayout.setVisibility(VISIBLE);
                    layoutPopup(view, tempRect.top - root.top, centerX, popupLayout.getWidth() * 0.5f, centerX < 0.5f * windowWidth);
                    moveArrow(centerX, popupLayout.getWidth() * 0.5f, centerX < 0.5f * windowWidth);

                    // 2: keep the bubble until date selection finishes
                    if (bubbleDuration != 2) {

                        // Values other than 0, 1 and 2 keep this at 0, so the hide is posted with
                        // no delay.
                        int autoDismissTime = 0;
                        if (bubbleDuration == 0) {
                            autoDismissTime = SHORT_DELAY;

                        } else if (bubbleDuration == 1) {
                            autoDismissTime = LONG_DELAY;
                        }

                        autoDismiss(autoDismissTime);
                    }

                    popupLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        );
        // Under fromCRN a second pass is posted. It marks the bubble ready for onScroll, places it
        // again with the current width and rebinds the list. This pass also calls autoDismiss, in
        // addition to the layout listener.
        if (CalendarData.fromCRN) {
            postDelayed(() -> {
                isinited = true;
                layoutPopup(view, tempRect.top - root.top, centerX, popupLayout.getWidth() * 0.5f, centerX < 0.5f * windowWidth);
                moveArrow(centerX, popupLayout.getWidth() * 0.5f, centerX < 0.5f * windowWidth);

                if (bubbleDuration != 2) {

                    int autoDismissTime = 0;
                    if (bubbleDuration == 0) {
                        autoDismissTime = SHORT_DELAY;

                    } else if (bubbleDuration == 1) {
                        autoDismissTime = LONG_DELAY;
                    }

                    autoDismiss(autoDismissTime);
                }
                notifyDataSetChanged();
            }, 0l);
        }
    }

    /**
     * Looks up children of the inflated layout; the two text views are searched inside popupLayout
     * only.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6802, new Class[0]).isSupported) {
            return;
        }

        calendarView = (CalendarView) findViewById(R.ViewIds.calendar_view);

        popupLayout = findViewById(R.ViewIds.popup);
        tvDays = popupLayout.findViewById(R.ViewIds.hotel_calendar_popup_days);
        tvTips = popupLayout.findViewById(R.ViewIds.hotel_calendar_popup_tips);
    }

    /**
     * Read when a bubble's layout pass runs, so it must be set before showPopup to affect that
     * bubble.
     */
    public void setBubbleDuration(int type) {
        this.bubbleDuration = type;
    }

}
