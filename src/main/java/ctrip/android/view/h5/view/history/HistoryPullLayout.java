/*
 * Wraps a content view below a collapsible header and lets the user drag down to open a history
 * dialog. When history parameters are set and pulling is enabled, onInterceptTouchEvent claims a
 * downward drag that begins with the content at its top. onTouchEvent then turns the drag into a
 * damped header height through setContentTop. On release, a height of at least 80dp opens the
 * dialog, and the Scroller animates the header back to zero via computeScroll. touchDownY and
 * savedContentTop carry drag state between the two touch methods, and the content view must be
 * supplied before touches arrive, because supplying it is what creates the dialog.
 */
package ctrip.android.view.h5.view.history;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class HistoryPullLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View contentView;
    private Scroller scroller;
    private PullHeaderView headerView;
    /**
     * Raw screen Y where the current drag started; -1 means no start is recorded, and onTouchEvent
     * then takes the next move as the start.
     */
    private float touchDownY = -1;
    /**
     * Base header height that the damped drag distance is added to; it is reset to 0 when a drag
     * is intercepted or released.
     */
    private int savedContentTop = 0;
    /**
     * Static, so all instances share the value last read in initViews.
     */
    private static int touchSlop;
    /**
     * When true, dragging back above the start point scrolls the content view by the overshoot.
     */
    private boolean overScrollEnabled = true;
    /**
     * False by default for code-built instances; only the XML constructor turns it on.
     */
    private boolean pullEnabled;
    /**
     * Set only by the XML constructor, so onFinishInflate adopts an inflated child as content only
     * in that case.
     */
    private boolean fromXml;
    private HistoryDialog historyDialog;
    private String fromCity;
    private String toCity;
    private String historyTag;
    private int historyStart;
    private int historyEnd;

    private HistoryInfoListener historyInfoListener;

    /**
     * Code-built instances leave pullEnabled false and receive their content through
     * setContentView.
     */
    public HistoryPullLayout(Context context) {
        super(context);
        initViews();
    }

    private void initHeader() {
        // Like the other guarded methods, this returns early and skips the body when PatchProxy
        // reports the call as handled.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51898, new Class[0]).isSupported) {
            return;
        }
        // Adds the header as the first child with a fixed id so the content can be laid out below
        // it, then collapses it to height 0 in NORMAL status.
        headerView = new PullHeaderView(getContext(), ResoucesUtils.getString(R.string.history_header_normal),
                ResoucesUtils.getString(R.string.history_header_loose));
        addView(headerView);
        headerView.setId(R.id.pull_history_header);
        setContentTop(0);
    }

    private void initDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51903, new Class[0]).isSupported) {
            return;
        }
        // Hands the dialog any listener already stored; setHistoryListener forwards listeners set
        // later.
        historyDialog = new HistoryDialog(getContext(), 30.0f);
        historyDialog.setHistoryInfoListener(historyInfoListener);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51896, new Class[0]).isSupported) {
            return;
        }
        initScroller();
        initHeader();
        // The slop is the platform's scaled touch slop for this context and is the minimum
        // downward move before a pull is intercepted.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private void initScroller() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51904, new Class[0]).isSupported) {
            return;
        }
        scroller = new Scroller(getContext());
    }

    private boolean hasHistoryParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51900, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Pulling is possible only when both cities are non-empty, since the dialog is shown for
        // them.
        return !StringUtil.isEmpty(fromCity) && !StringUtil.isEmpty(toCity);
    }

    private boolean canPullDown() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51908, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean scrollAtTop;
        if (scrollAtTopCallback == null) {
            scrollAtTop = contentView.getScrollY() == 0;
        } else {
            scrollAtTop = scrollAtTopCallback.scrollAtTop();
        }
        // A pull may start only while the header is fully collapsed and the content is at its top,
        // as judged by the callback when one is set, otherwise by the content view's scrollY being
        // 0.
        return headerView.getHeight() == 0 && scrollAtTop;
    }

    private void showHistoryDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51907, new Class[0]).isSupported) {
            return;
        }
        if (historyDialog != null) {
            historyDialog.show(fromCity, toCity, historyStart, historyEnd, historyTag);
        }
    }

    private int getContentTop() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51909, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The header's height doubles as the content's top offset, because the content is laid out
        // directly below it.
        return headerView.getHeight();
    }

    private void setupContentLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51902, new Class[0]).isSupported) {
            return;
        }
        // Fills the layout and pins the content below the header id; the dialog is created here,
        // so historyDialog stays null until content is set.
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentParams.addRule(BELOW, R.id.pull_history_header);
        contentView.setLayoutParams(contentParams);
        initDialog();
    }

    /**
     * Resizes the header to top pixels and picks its status: at or above 80dp it is CAN_LOOSE,
     * exactly 0 is NORMAL, and anything between is PULLING. For example, at density 3 a top of 240
     * shows the release text, while 100 shows PULLING.
     */
    private void setContentTop(int top) {
        if (PatchProxy.proxy(new Object[]{top}, this, changeQuickRedirect, false, 51910, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        LayoutParams contentParams = (LayoutParams) headerView.getLayoutParams();
        if (contentParams == null) contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, top);
        contentParams.height = top; //view resize height
        headerView.setLayoutParams(contentParams);
        if (top >= DeviceUtil.getPixelFromDip(80)) {
            headerView.updatePullStatus(PullStatus.CAN_LOOSE);
        } else if (top == 0) {
            headerView.updatePullStatus(PullStatus.NORMAL);
        } else {
            headerView.updatePullStatus(PullStatus.PULLING);
        }
        headerView.updateHeight(top);
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51911, new Class[0]).isSupported) {
            return;
        }
        // Drives the release animation: while the scroller runs, each frame sets the header to its
        // current Y, clamped at 0, and requests another frame.
        if (scroller.computeScrollOffset()) {
            setContentTop(scroller.getCurrY() >= 0 ? scroller.getCurrY() : 0);
            postInvalidate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 51912, new Class[]{Configuration.class}).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Lets the dialog restyle itself after a configuration change such as rotation.
        if (historyDialog != null) {
            historyDialog.modifyDialogStyle();
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51897, new Class[0]).isSupported) {
            return;
        }
        super.onFinishInflate();
        // Index 1 is the first child after the header that the constructor added, and it becomes
        // the content.
        if (fromXml && getChildAt(1) != null) {
            contentView = getChildAt(1);
            setupContentLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 51905, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Children keep all events while history parameters or pulling are off, or while the
        // dialog is showing.
        if (!hasHistoryParams() || !pullEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        if (historyDialog.isShowing()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - touchDownY;
                // A positive dy above the slop already means the finger moved down; for example,
                // with a 24px slop, a move 30px below the down point is intercepted.
                if (touchSlop < dy && ev.getRawY() > touchDownY && canPullDown()) {
                    // Starting the base at 0 makes the header grow from collapsed once
                    // onTouchEvent takes over.
                    savedContentTop = 0;
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getRawY();
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 51906, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        int contentTop, distanceY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                // A move with no recorded start, for example when DOWN was not seen here, only
                // records this position as the start.
                if (touchDownY == -1) {
                    touchDownY = event.getRawY();
                    return super.onTouchEvent(event);
                }
                distanceY = (int) (event.getRawY() - touchDownY);
                // Damps the drag: a 200px finger move gives a 76px header height after int
                // truncation.
                distanceY = (int) (0.38f * distanceY);
                contentTop = distanceY + savedContentTop;
                // A negative total means the finger went back above its start; with over-scroll
                // on, the content scrolls by the overshoot (for example -30 scrolls it 30px), and
                // the header is clamped to 0 either way.
                if (contentTop < 0) {
                    if (overScrollEnabled) contentView.setScrollY(-contentTop);
                } else {
                    contentView.setScrollY(0);
                }
                setContentTop(contentTop >= 0 ? contentTop : 0);
                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Checked before the scroll starts, so the height at release decides whether the
                // dialog opens.
                if (getContentTop() >= DeviceUtil.getPixelFromDip(80)) {
                    showHistoryDialog();
                }
                // Animates from the current height by its negative, ending at 0; computeScroll
                // applies each frame.
                scroller.startScroll(0, getContentTop(), 0, -getContentTop());
                invalidate();
                // Clears the drag state so the next gesture starts fresh.
                touchDownY = -1;
                savedContentTop = 0;
                break;
            // Any other action keeps the current header height as the base and makes the next MOVE
            // record a new start.
            default:
                touchDownY = -1;
                savedContentTop = getContentTop();
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setContentView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 51901, new Class[]{View.class}).isSupported) {
            return;
        }
        // Adds the view after the header and lays it out below it; this also creates the dialog.
        this.contentView = contentView;
        addView(contentView);
        setupContentLayout();
    }

    public void setHistoryListener(HistoryInfoListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 51899, new Class[]{HistoryInfoListener.class}).isSupported) {
            return;
        }
        // Stores the listener for a dialog created later and forwards it to a dialog that already
        // exists.
        this.historyInfoListener = listener;
        if (historyDialog != null) {
            historyDialog.setHistoryInfoListener(listener);
        }
    }

    public void setOverScrollEnable(boolean overScrollEnable) {
        this.overScrollEnabled = overScrollEnable;
    }

    public void setPullEnable(boolean pullEnable) {
        this.pullEnabled = pullEnable;
    }


    /**
     * Sets every value the dialog shows; orderType, channelType and referrCode are passed to its
     * show call as start, end and tag.
     */
    public void updateHistoryParams(String fromCity, String toCity, int orderType, int channelType, String referrCode) {
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.historyStart = orderType;
        this.historyEnd = channelType;
        this.historyTag = referrCode;
    }

    /**
     * When non-null, canPullDown asks this callback instead of reading the content view's scrollY.
     */
    private ScrollAtTopCallback scrollAtTopCallback;

    public interface ScrollAtTopCallback {
        boolean scrollAtTop();
    }

    /**
     * 外层滚动控件，控制是否滚动到首部。
     */
    public void updateHistoryParams(String fromCity, String toCity, ScrollAtTopCallback callback) {
        // Unlike the five-argument form, this leaves start, end and tag unchanged and installs the
        // callback that canPullDown consults.
        this.fromCity = fromCity;
        this.scrollAtTopCallback = callback;
        this.toCity = toCity;
    }

    /**
     * Header states chosen by setContentTop: NORMAL at height 0, PULLING in between, and CAN_LOOSE
     * at 80dp or more, where release opens the dialog.
     */
    public enum PullStatus {
        PULLING,
        CAN_LOOSE,
        NORMAL;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * XML-built instances enable pulling immediately and mark themselves so onFinishInflate adopts
     * the inflated content child.
     */
    public HistoryPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        pullEnabled = true;
        fromXml = true;
    }
}
