/*
 * Wraps a SlidingUpPanelLayout in a frame that hosts map card content and turns the panel's slide
 * and state events into callbacks. Construction inflates the layout, looks up the child views,
 * then sets the anchor point, collapses the panel, sets a starting peek height and registers this
 * view as a slide listener. setPanelHeight stores mLastPanelHeight, which
 * getInitialPanelContentHeight reads back so that setExpandedHeight refuses an expanded height
 * below the collapsed content. Slide and state events fan out to mPanelSlideListeners, and state
 * changes are also mapped to position numbers for the arrow listener. Each method first calls
 * PatchProxy.proxy and, when its result reports isSupported, returns that result or returns early
 * instead of running its own body.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout;
import ctrip.android.map.util.CTMapSlidingPanelConfig;
import ctrip.foundation.util.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends FrameLayout so it can filter touches in dispatchTouchEvent before they reach the panel,
 * and implements PanelSlideListener so the inner panel reports its events here.
 */
public class CRNMapPopupView extends FrameLayout implements SlidingUpPanelLayout.PanelSlideListener {
    /**
     * Anchor fraction used when there is no config, or when the config's anchored point is not
     * strictly between 0 and 1.
     */
    private static final float DEFAULT_ANCHOR_POINT = 0.5f;
    /**
     * 1.0 serves both as the "no anchor" fraction and as the upper bound when checking anchor
     * points and slide offsets.
     */
    private static final float NO_ANCHOR_POINT = 1.0F;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra peek height added while the head view is visible, converted from 40 dp to pixels once
     * when the class loads.
     */
    private static final int DEFAULT_HEAD_VIEW_HEIGHT = ResoucesUtils.getPixelFromDip(40f);
    /**
     * setPanelHeight adds this spacing to the peek height, and setExpandedHeight adds it to the
     * container height.
     */
    private static final int DEFAULT_TOP_SPACING_HEIGHT = ResoucesUtils.getPixelFromDip(102f);

    private View mMapCardHeadView;
    private View mMapCardArrowView;
    private LinearLayout mMapCardContentContainer;
    private LinearLayout mMapCardContentView;
    private FrameLayout mMapCardContentView1;
    private FrameLayout mMapCardContentView2;
    private FrameLayout fillContentView;

    private SlidingUpPanelLayout mSlidingPanelView;
    private RelativeLayout mapHeightChangeView;
    /**
     * The copy-on-write list lets the callbacks iterate over a snapshot while listeners are added
     * or removed.
     */
    private List<SlidingUpPanelLayout.PanelSlideListener> mPanelSlideListeners = new CopyOnWriteArrayList<>();

    /**
     * While this is 0, setExpandedHeight applies no anchored limit; otherwise the expanded height
     * may not be smaller than it.
     */
    private int mAnchoredHeight;
    private int mCollapsedHeight;
    /**
     * Content part of the last accepted peek height, without head or spacing. It is positive once
     * construction finishes, because the initial peek height is set through setPanelHeight.
     */
    private int mLastPanelHeight;
    /**
     * Last expanded content height accepted by setExpandedHeight, without the top spacing.
     */
    private float mExpandedHeight;


    /**
     * Set only by the two-argument constructor; each callback to it is skipped while it is null.
     */
    @Nullable
    private OnSlidingPanelArrowClickedListener mSlidingPanelArrowClickedListener;
  
    /**
     * Both single-context constructors inflate the layout at once, so every child view exists when
     * construction returns.
     */
    public CRNMapPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CRNMapPopupView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * The one-argument constructor runs first and fully sets up the panel, and only then is the
     * listener stored.
     */
    public CRNMapPopupView(@NonNull Context context,
                            OnSlidingPanelArrowClickedListener slidingPanelArrowClickedListener) {
        this(context);
        mSlidingPanelArrowClickedListener = slidingPanelArrowClickedListener;
    }

    /**
     * Fallback content height for setExpandedHeight when no height config exists, read from
     * mapHeightChangeView's current layout height.
     */
    private int getDefaultPanelContentHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1321, new Class[0]);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            int expandedHeight = this.mapHeightChangeView.getLayoutParams().height;
            // MATCH_PARENT and 1 pass through unchanged. Any other height has the top spacing
            // removed, so a 600 px container yields 600 - DEFAULT_TOP_SPACING_HEIGHT of content
            // height. setExpandedHeight adds that spacing back.
            return expandedHeight != ViewGroup.LayoutParams.MATCH_PARENT && expandedHeight != 1 ? expandedHeight - DEFAULT_TOP_SPACING_HEIGHT : expandedHeight;
        }
    }

    /**
     * Smallest expanded content height setExpandedHeight accepts. Example: mLastPanelHeight 200
     * with a visible head gives 200 + DEFAULT_HEAD_VIEW_HEIGHT. Head visibility is read at call
     * time, so it can differ from the visibility used when the peek height was set.
     */
    private int getInitialPanelContentHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1322, new Class[0]);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            int initialHeight = 0;
            if (this.mMapCardHeadView != null && this.mMapCardHeadView.getVisibility() == View.VISIBLE) {
                initialHeight = DEFAULT_HEAD_VIEW_HEIGHT + this.mLastPanelHeight;
            } else {
                initialHeight = this.mLastPanelHeight;
            }
            return initialHeight;
        }
    }

    /**
     * Does nothing while mSlidingPanelView is null, so it must run after the views are looked up.
     */
    private void initSlidingPanelView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1318, new Class[0]).isSupported) {
            return;
        }

        if (this.mSlidingPanelView != null) {
            setupAnchorPoint();
            this.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            // Goes through setPanelHeight so that the head height and top spacing are added and
            // mLastPanelHeight is recorded. The +1 keeps the value positive even if the dimension
            // is 0, which setPanelHeight would otherwise ignore.
            this.setPanelHeight(this.getResources().getDimensionPixelOffset(R.dimen.hotel_detail_place_scroll_height) + 1);
            // Removing before adding keeps this view from being registered twice if this method
            // runs again.
            this.mSlidingPanelView.removePanelSlideListener(this);
            this.mSlidingPanelView.addPanelSlideListener(this);
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1317, new Class[0]).isSupported) {
            return;
        }

        // Inflating with this view as the root attaches the layout here and returns this frame, so
        // the lookups below search the inflated tree.
        View rootView = inflate(this.getContext(), R.layout.crn_map_popupview_layout, this);
        mSlidingPanelView = rootView.findViewById(R.ViewIds.mapSlidingPanel);
        mapHeightChangeView = rootView.findViewById(R.ViewIds.mapHeightChangeView);
        mMapCardHeadView = rootView.findViewById(R.ViewIds.mapDragContentView);
        mMapCardArrowView = rootView.findViewById(R.ViewIds.mapCardArrowView);
        mMapCardContentContainer = rootView.findViewById(R.ViewIds.mapCustomContent);
        // Both slots are children of mMapCardContentContainer, so setPanelContentView, which
        // clears that container, also detaches them from the layout.
        mMapCardContentView1 = mMapCardContentContainer.findViewById(R.ViewIds.mapCustomContent1);
        mMapCardContentView2 = mMapCardContentContainer.findViewById(R.ViewIds.mapCustomContent2);
        fillContentView = rootView.findViewById(R.ViewIds.fillContentView);
        initSlidingPanelView();
    }

    /**
     * Example: a configured anchored point of 1.0 is not below NO_ANCHOR_POINT, so 0.5 is used
     * unless the config says to ignore anchoring.
     */
    private void setupAnchorPoint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1319, new Class[0]).isSupported) {
            return;
        }

        CTMapSlidingPanelConfig.HeightConfig baiduMapHeightConfig = CTMapSlidingPanelConfig.getBaiduMapHeightConfig();
        if (baiduMapHeightConfig != null) {
            if (baiduMapHeightConfig.ignoreAnchored()) {
                this.setPanelAnchorPoint(NO_ANCHOR_POINT);
            } else if (baiduMapHeightConfig.getAnchoredPoint() > 0.0F && baiduMapHeightConfig.getAnchoredPoint() < NO_ANCHOR_POINT) {
                this.setPanelAnchorPoint((float) (baiduMapHeightConfig.getAnchoredPoint()));
            } else {
                this.setPanelAnchorPoint(DEFAULT_ANCHOR_POINT);
            }
        } else {
            this.setPanelAnchorPoint(DEFAULT_ANCHOR_POINT);
        }
    }
  
    /**
     * Position 1 fills the first slot and position 3 the second, each replacing whatever that slot
     * held; any other position is ignored. The width and height of -1 equal MATCH_PARENT.
     */
    public void addToPanelContentView(@NonNull View panelContentView, int controlViewPosition) {
        if (PatchProxy.proxy(new Object[]{panelContentView, new Integer(controlViewPosition)}, this, changeQuickRedirect, false, 1324, new Class[]{View.class, Integer.TYPE}).isSupported) {
            return;
        }
        switch (controlViewPosition) {
            case 1:
                if (this.mMapCardContentView1 != null) {
                    this.mMapCardContentView1.removeAllViews();
                    this.mMapCardContentView1.addView(panelContentView, -1, -1);
                }
                break;
            case 3:
                if (this.mMapCardContentView2 != null) {
                    this.mMapCardContentView2.removeAllViews();
                    this.mMapCardContentView2.addView(panelContentView, -1, -1);
                }
        }
    }

    /**
     * The 24 dp margin keeps touches just above mapHeightChangeView's top going to the panel.
     * Example: with the top at 500 px and 24 dp equal to 72 px, a touch at y 420 is dropped and a
     * touch at y 450 is dispatched.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 1331, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Both values are logged at error level on every touch event.
            LogUtil.e("SlidingPanelView onTouch event.getY() : " + ev.getY());
            LogUtil.e("SlidingPanelView onTouch mapHeightChangeView.getTop() : " + mapHeightChangeView.getTop());
            // Touches above the panel area pass through to the views below
            if (ev.getY() < mapHeightChangeView.getTop() - ResoucesUtils.getPixelFromDip(24f)) {
                return false;
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Offsets outside 0 to 1 reach no listener, and null entries are skipped. The list's lock is
     * held for the whole fan-out.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (PatchProxy.proxy(new Object[]{panel, new Float(slideOffset)}, this, changeQuickRedirect, false, 1329, new Class[]{View.class, Float.TYPE}).isSupported) {
            return;
        }
        if (slideOffset >= 0.0F && slideOffset <= NO_ANCHOR_POINT) {
            synchronized (this.mPanelSlideListeners) {
                Iterator iterator = this.mPanelSlideListeners.iterator();
                while (iterator.hasNext()) {
                    SlidingUpPanelLayout.PanelSlideListener listener = (SlidingUpPanelLayout.PanelSlideListener) iterator.next();
                    if (listener != null) {
                        listener.onPanelSlide(panel, slideOffset);
                    }
                }
            }
        }
    }

    /**
     * Every state change reaches the registered listeners before the arrow listener hears of it.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (PatchProxy.proxy(new Object[]{panel, previousState, newState}, this, changeQuickRedirect, false, 1330, new Class[]{View.class, SlidingUpPanelLayout.PanelState.class, SlidingUpPanelLayout.PanelState.class}).isSupported) {
            return;
        }
        LogUtil.d("onPanelStateChanged", "previousState=" + previousState + "  newState=" + newState);
        synchronized (this.mPanelSlideListeners) {
            Iterator iterator = this.mPanelSlideListeners.iterator();
            while (iterator.hasNext()) {
                SlidingUpPanelLayout.PanelSlideListener listener = (SlidingUpPanelLayout.PanelSlideListener) iterator.next();
                if (listener != null) {
                    listener.onPanelStateChanged(panel, previousState, newState);
                }
            }
        }
        // Reaching ANCHORED calls onTopButtonClickAtPosition first and then
        // onDidScrollToPosition(1) below.
        if (newState == SlidingUpPanelLayout.PanelState.ANCHORED && this.mSlidingPanelArrowClickedListener != null) {
            this.mSlidingPanelArrowClickedListener.onTopButtonClickAtPosition();
        }
        // EXPANDED maps to 0, ANCHORED to 1 and COLLAPSED to 2; any other state sends no position.
        if (this.mSlidingPanelArrowClickedListener != null && newState != null) {
            switch (newState) {
                case COLLAPSED:
                    this.mSlidingPanelArrowClickedListener.onDidScrollToPosition(2);
                    break;
                case ANCHORED:
                    this.mSlidingPanelArrowClickedListener.onDidScrollToPosition(1);
                    break;
                case EXPANDED:
                    this.mSlidingPanelArrowClickedListener.onDidScrollToPosition(0);
            }
        }
    }

    /**
     * Takes the content height from the config, or from the container when there is no config. It
     * applies the height only if it is at least getInitialPanelContentHeight and, when
     * mAnchoredHeight is non-zero, at least that too. Example: a config height of 500 with
     * mLastPanelHeight 200 and a visible head passes when 500 ≥ 200 + DEFAULT_HEAD_VIEW_HEIGHT.
     */
    public void setExpandedHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1320, new Class[0]).isSupported) {
            return;
        }

        float expandedHeight = 0.0F;
        CTMapSlidingPanelConfig.HeightConfig baiduMapHeightConfig = CTMapSlidingPanelConfig.getBaiduMapHeightConfig();
        if (baiduMapHeightConfig != null) {
            expandedHeight = (float) baiduMapHeightConfig.getExpandedHeight();
        } else {
            expandedHeight = getDefaultPanelContentHeight();
        }

        if (expandedHeight >= (float) this.getInitialPanelContentHeight() && (this.mAnchoredHeight == 0 || expandedHeight >= (float) this.mAnchoredHeight)) {
            this.mExpandedHeight = expandedHeight;
            ViewGroup.LayoutParams layoutParams = this.mapHeightChangeView.getLayoutParams();
            // Adding the spacing back mirrors its removal in getDefaultPanelContentHeight, so
            // without a config the container keeps its height. The float sum is truncated to whole
            // pixels.
            layoutParams.height = (int) ((float) DEFAULT_TOP_SPACING_HEIGHT + expandedHeight);
            this.mapHeightChangeView.setLayoutParams(layoutParams);
            this.mapHeightChangeView.requestLayout();
        }
    }

    /**
     * Values outside 0 to 1 are dropped without error, leaving the previous anchor in place.
     */
    public void setPanelAnchorPoint(float anchorPoint) {
        if (PatchProxy.proxy(new Object[]{anchorPoint}, this, changeQuickRedirect, false, 1325, new Class[]{Float.TYPE}).isSupported) {
            return;
        }
        if (this.mSlidingPanelView != null && anchorPoint >= 0.0F && anchorPoint <= NO_ANCHOR_POINT) {
            this.mSlidingPanelView.setAnchorPoint(anchorPoint);
        }
    }

    /**
     * The given view replaces every child of the container, including both slots used by
     * addToPanelContentView, and fills it in both directions.
     */
    public void setPanelContentView(@NonNull View panelContentView) {
        if (PatchProxy.proxy(new Object[]{panelContentView}, this, changeQuickRedirect, false, 1323, new Class[]{View.class}).isSupported) {
            return;
        }
        if (this.mMapCardContentContainer != null) {
            this.mMapCardContentContainer.removeAllViews();
            this.mMapCardContentContainer.addView(panelContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * A value of 0 or less is ignored and leaves mLastPanelHeight unchanged. Example: 200 px of
     * content with a visible head becomes DEFAULT_TOP_SPACING_HEIGHT + DEFAULT_HEAD_VIEW_HEIGHT +
     * 200. A later change to the head's visibility does not alter the peek height until the next
     * call.
     */
    public void setPanelHeight(int panelHeight) {
        if (PatchProxy.proxy(new Object[]{panelHeight}, this, changeQuickRedirect, false, 1328, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (this.mSlidingPanelView != null && panelHeight > 0) {
            this.mLastPanelHeight = panelHeight;
            int initialHeight = 0;
            if (this.mMapCardHeadView != null && this.mMapCardHeadView.getVisibility() == View.VISIBLE) {
                initialHeight = DEFAULT_HEAD_VIEW_HEIGHT;
            }
            this.mSlidingPanelView.setPanelHeight(DEFAULT_TOP_SPACING_HEIGHT + initialHeight + panelHeight);
        }
    }

    /**
     * Passes the view to the panel as its scrollable view; nothing happens while the panel is
     * missing.
     */
    public void setPanelScrollableView(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1327, new Class[]{View.class}).isSupported) {
            return;
        }
        if (this.mSlidingPanelView != null) {
            this.mSlidingPanelView.setScrollableView(view);
        }
    }

    public void setPanelState(SlidingUpPanelLayout.PanelState panelStateState) {
        if (PatchProxy.proxy(new Object[]{panelStateState}, this, changeQuickRedirect, false, 1326, new Class[]{SlidingUpPanelLayout.PanelState.class}).isSupported) {
            return;
        }
        // A null state is ignored, as is any call made while the panel is missing.
        if (this.mSlidingPanelView != null && panelStateState != null) {
            this.mSlidingPanelView.setPanelState(panelStateState);
        }
    }

    /**
     * Implemented by the owner to learn when the panel anchors and which position number each
     * settled state maps to.
     */
    public interface OnSlidingPanelArrowClickedListener {
        void onTopButtonClickAtPosition();
        /**
         * The position is 0 for expanded, 1 for anchored and 2 for collapsed, as sent by
         * onPanelStateChanged.
         */
        void onDidScrollToPosition(int position);
    }
}
