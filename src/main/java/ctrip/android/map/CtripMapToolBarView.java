/*
 * Builds a vertical tool bar in code: refresh, my-location, switch-map and review buttons, all
 * hidden at first, followed by a horizontal row of tool items. Refresh and location taps report
 * "refresh" or "location" to the action listener until setRefreshButton or setLocationButton
 * replace those click handlers. The switch-map and review buttons are shown together with their
 * handler, and hidden with it removed, through the IToolbarBtnController methods.
 * setToolBarDateList replaces the item list and rebuilds the row; item taps reach the CRN listener
 * only after setFromCRN(true).
 */
package ctrip.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's side tool bar: refresh and my-location buttons, and a row of tool items (navigate,
 * other maps, search this area, directions, custom) whose taps go to the listeners.
 */
public class CtripMapToolBarView extends LinearLayout implements IToolbarBtnController {

    /**
     * Each item kind has a short type key and a default English title; CUSTOM_TYPE has an empty
     * title.
     */
    public enum ToolBarItemType {
        NAVIGATION("navigate", "Navigation"),
        OTHER_MAP("otherMap", "Other maps"),
        SEARCH_AREA("search", "Search this area"),
        INQUIRE_CARD("direction", "Directions"),
        CUSTOM_TYPE("custom", "");

        public final String type;
        public final String title;

        ToolBarItemType(String type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    /**
     * One tool item. Only mTitle is shown on screen, and the whole object is handed to the CRN
     * listener on tap.
     */
    public static class ToolBarItemParams {
        public ToolBarItemType mItemType;
        public String mTitle;
        public int mItemId;
    }

    public interface OnActionItemClickListener {
        void onActionItemClick(CtripMapToolBarView view, String type);
    }

    public interface OnToolbarSelectListenerForCRN {
        void toolBarItemSelect(CtripMapToolBarView view, ToolBarItemParams params);
    }

    public String mBizType;
    /**
     * False by default, so tool item taps do nothing until setFromCRN(true).
     */
    private boolean mFromCRN;
    private OnActionItemClickListener mActionItemClickListener;
    private OnToolbarSelectListenerForCRN mToolbarSelectListenerForCRN;
    private final TextView mRefreshButton;
    private final TextView mLocationButton;
    private final TextView mChangeButton;
    private final TextView mReviewButton;
    private final LinearLayout mToolItemsView;
    /**
     * Holds the same item objects as the last list given to setToolBarDateList, but not that list
     * itself.
     */
    private final List<ToolBarItemParams> mToolItems = new ArrayList<>();

    public CtripMapToolBarView(Context context) {
        this(context, null);
    }

    public CtripMapToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshButton = newButton("↻");
        mLocationButton = newButton("◎");
        mChangeButton = newButton("⇄");
        mReviewButton = newButton("✎");
        mToolItemsView = new LinearLayout(context);
        mToolItemsView.setOrientation(HORIZONTAL);
        addView(mRefreshButton);
        addView(mLocationButton);
        addView(mChangeButton);
        addView(mReviewButton);
        addView(mToolItemsView);
        // All four buttons start hidden; the visibility setters and enable methods reveal them.
        mRefreshButton.setVisibility(GONE);
        mLocationButton.setVisibility(GONE);
        mChangeButton.setVisibility(GONE);
        mReviewButton.setVisibility(GONE);
        // Default handlers. setRefreshButton and setLocationButton replace them, and after that
        // the action listener no longer hears these taps.
        mRefreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionItemClickListener != null) {
                    mActionItemClickListener.onActionItemClick(CtripMapToolBarView.this, "refresh");
                }
            }
        });
        mLocationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionItemClickListener != null) {
                    mActionItemClickListener.onActionItemClick(CtripMapToolBarView.this, "location");
                }
            }
        });
    }

    /**
     * Shared look for every button and tool item: centered text with 8 dp padding on each side.
     */
    private TextView newButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public void setFromCRN(boolean fromCRN) {
        mFromCRN = fromCRN;
    }

    public void setActionItemClickListener(OnActionItemClickListener listener) {
        mActionItemClickListener = listener;
    }

    public void setToolBarSelectListenerForCRN(OnToolbarSelectListenerForCRN listener) {
        mToolbarSelectListenerForCRN = listener;
    }

    public void setRefreshVisibility(boolean visible) {
        mRefreshButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLocationVisibility(boolean visible) {
        mLocationButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRefreshButton(OnClickListener listener) {
        mRefreshButton.setOnClickListener(listener);
    }

    /**
     * CMapLocation is passed straight in as the click listener, so it must implement
     * View.OnClickListener.
     */
    public void setLocationButton(CMapLocation mapLocation) {
        mLocationButton.setOnClickListener(mapLocation);
    }

    /**
     * Shows the switch-map button; a tap goes to the given listener.
     */
    @Override
    public void enableChangeBtn(OnClickListener clickListener) {
        mChangeButton.setOnClickListener(clickListener);
        mChangeButton.setVisibility(VISIBLE);
    }

    @Override
    public void disableChangeBtn() {
        // The handler is dropped as well as hidden, so a later enable must pass a listener again.
        mChangeButton.setOnClickListener(null);
        mChangeButton.setVisibility(GONE);
    }

    /**
     * Shows the review (report a map error) button; a tap goes to the given listener.
     */
    @Override
    public void enableReviewBtn(OnClickListener clickListener) {
        mReviewButton.setOnClickListener(clickListener);
        mReviewButton.setVisibility(VISIBLE);
    }

    @Override
    public void disableReviewBtn() {
        mReviewButton.setOnClickListener(null);
        mReviewButton.setVisibility(GONE);
    }

    /**
     * Replaces rather than appends: old items and their views are removed first, so a null list
     * just empties the row.
     */
    public void setToolBarDateList(List<ToolBarItemParams> items) {
        mToolItems.clear();
        mToolItemsView.removeAllViews();
        if (items == null) {
            return;
        }
        mToolItems.addAll(items);
        for (final ToolBarItemParams params : mToolItems) {
            // Null entries stay in the kept list but get no view.
            if (params == null) {
                continue;
            }
            // A null title gives an empty button; the enum's default title is not used here.
            TextView item = newButton(params.mTitle);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // params is captured per item, so each tap reports its own entry. Without CRN
                    // mode or a CRN listener the tap is ignored.
                    if (mFromCRN && mToolbarSelectListenerForCRN != null) {
                        mToolbarSelectListenerForCRN.toolBarItemSelect(CtripMapToolBarView.this, params);
                    }
                }
            });
            mToolItemsView.addView(item);
        }
    }
}
