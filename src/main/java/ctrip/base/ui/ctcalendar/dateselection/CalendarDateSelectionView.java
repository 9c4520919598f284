/*
 * Shows date-selection models as a horizontally scrolling row of bordered cards, keeps one card
 * selected, and reports clicks and first exposures to UBTLogUtil. init builds the RecyclerView,
 * layout manager, spacing decoration and adapter, so the constructor must run before setData or
 * cleanSelected. A click stores the model in mSelectedModel, rebinds every card, tells the
 * listener and logs a click event. Scrolling passes the visible index range to the adapter, which
 * logs each model's exposure once, using a hasLogShow flag kept on the model itself. Both events
 * start from a base map supplied by the listener.
 */
package ctrip.base.ui.ctcalendar.dateselection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.base.ui.ctcalendar.model.CalendarDateSelectionDisplayModel;
import ctrip.base.ui.ctcalendar.model.CalendarDateSelectionModel;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarDateSelectionView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in init; every public method here dereferences it without a null check.
     */
    private DateListAdapter mAdapter;
    /**
     * Last clicked model, or null for no selection; binding compares it by reference, not
     * equality.
     */
    private CalendarDateSelectionDisplayModel mSelectedModel;
    /**
     * Kept so the scroll listener can read the first and last visible positions.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * May be null; clicks are then still drawn and logged, with an empty base map.
     */
    private OnDateSelectionSelectedListener mOnItemSelectedListener;

    public CalendarDateSelectionView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarDateSelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public void cleanSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54308, new Class[0]).isSupported) {
            return;
        }
        // Resetting the reference and rebinding every card redraws them all unselected; the
        // listener is not told.
        mSelectedModel = null;
        mAdapter.notifyDataSetChanged();
    }

    public void setData(List<CalendarDateSelectionDisplayModel> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 54307, new Class[]{List.class}).isSupported) {
            return;
        }
        // A null list is ignored by the adapter, but cards are still rebound. mSelectedModel is
        // not reset, so a kept model object stays highlighted if it appears again.
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54306, new Class[0]).isSupported) {
            return;
        }
        setBackgroundColor(Color.parseColor("#f5f7f9"));
        RecyclerView recyclerView = new RecyclerView(getContext());
        // Full width, content height, with 14dp margins above and below the row.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.topMargin = DeviceUtil.getPixelFromDip(14.0f);
        layoutParams.bottomMargin = DeviceUtil.getPixelFromDip(14.0f);
        addView(recyclerView, layoutParams);
        // setup
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        mAdapter = new DateListAdapter();
        recyclerView.setAdapter(mAdapter);

        // RecyclerView also calls onScrolled with zero deltas after a layout changes the visible
        // range, so cards visible at first are logged without a user scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 54315, new Class[]{RecyclerView.class, int.class}).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 54316, new Class[]{RecyclerView.class, int.class, int.class}).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // With no items both positions are NO_POSITION (-1), and logShow then logs
                // nothing.
                int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                mAdapter.logShow(firstPosition, lastPosition);
            }
        });
    }

    /**
     * Adds 12dp at the outer edges and 10dp between cards. With three cards: position 0 gets left
     * 12, right 0; position 1 gets left 10, right 0; position 2 gets left 10, right 12. A single
     * card matches the first branch, so it gets left 12 and right 0.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int leftRightSpace = DeviceUtil.getPixelFromDip(12.0f);
        private int innerSpace = DeviceUtil.getPixelFromDip(10.0f);

        private SpaceItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 54326, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter().getItemCount();
            if (position == 0) {
                outRect.left = leftRightSpace;
                outRect.right = 0;
            } else if (position == count - 1) {
                outRect.left = innerSpace;
                outRect.right = leftRightSpace;
            } else {
                outRect.left = innerSpace;
                outRect.right = 0;
            }
        }
    }

    /**
     * Returns a new drawable on each call, so cards never share one: white fill, 4dp corners,
     * 0.5dp border, blue when selected and grey otherwise.
     */
    private static GradientDrawable getItemBgDrawable(boolean isSelected) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 54309, new Class[]{boolean.class});
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DeviceUtil.getPixelFromDip(4.0f));
        int strokeWidth = DeviceUtil.getPixelFromDip(0.5f);
        gradientDrawable.setStroke(strokeWidth, Color.parseColor(isSelected ? "#006FF6" : "#C5C5C5"));
        gradientDrawable.setColor(Color.WHITE);
        return gradientDrawable;
    }

    /**
     * Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. That gives
     * the tag 4dp top-left and 6dp bottom-right corners, with square top-right and bottom-left
     * corners. Fill is solid blue when selected and pale blue otherwise.
     */
    private static Drawable getTagBgDrawable(boolean isSelected) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 54310,
                new Class[]{boolean.class});
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(new float[]{DeviceUtil.getPixelFromDip(4.0f), DeviceUtil.getPixelFromDip(4.0f),
                DeviceUtil.getPixelFromDip(0.0f), DeviceUtil.getPixelFromDip(0.0f),
                DeviceUtil.getPixelFromDip(6.0f), DeviceUtil.getPixelFromDip(6.0f),
                DeviceUtil.getPixelFromDip(0.0f), DeviceUtil.getPixelFromDip(0.0f)
        });
        gradientDrawable.setColor(Color.parseColor(isSelected ? "#006FF6" : "#EBF4FF"));
        return gradientDrawable;
    }

    public void setOnDateSelectionSelectedListener(OnDateSelectionSelectedListener onItemSelectedListener) {
        // Read only when clicked or logged, so it may be set before or after setData.
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Inner (non-static) class, so it can read and write the view's selection, listener and base
     * log map.
     */
    public class DateListAdapter extends RecyclerView.Adapter<DateListAdapter.ItemViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Owned copy of the models; setData replaces its contents instead of keeping the caller's
         * list.
         */
        private final List<CalendarDateSelectionDisplayModel> mDataList = new ArrayList<>();

        private DateListAdapter() {
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private final TextView mTitleTv;
            private final TextView mSubTitleTv;
            private final TextView mTagTv;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                mTitleTv = itemView.findViewById(R.id.calendar_date_range_selection_item_title);
                mSubTitleTv = itemView.findViewById(R.id.calendar_date_range_selection_item_subtitle);
                mTagTv = itemView.findViewById(R.id.calendar_date_range_selection_item_tag);
            }
        }

        public void setData(List<CalendarDateSelectionDisplayModel> data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 54317, new Class[]{List.class}).isSupported) {
                return;
            }
            // Null keeps the previous entries; an empty list clears them.
            if (data != null) {
                mDataList.clear();
                mDataList.addAll(data);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 54320, new Class[]{ViewGroup.class, int.class});
            if (proxyResult.isSupported) {
                return (ItemViewHolder) proxyResult.result;
            }
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_calendar_date_range_selection_item_layout, parent, false);
            return new ItemViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 54321, new Class[]{ItemViewHolder.class, int.class}).isSupported) {
                return;
            }
            final CalendarDateSelectionDisplayModel displayModel = mDataList.get(position);
            // Identity check: an equal but separate model object is not shown as selected.
            boolean isSelected = mSelectedModel == displayModel;
            holder.mTitleTv.setText(displayModel.displayTitle);
            holder.mSubTitleTv.setText(displayModel.displaySubTitle);
            // The tag appears whenever dayOffTitle is non-null, even if it is empty.
            if (displayModel.dayOffTitle != null) {
                holder.mTagTv.setVisibility(View.VISIBLE);

                holder.mTagTv.setText(displayModel.dayOffTitle);
                holder.mTagTv.setTextColor(Color.parseColor(isSelected ? "#FFFFFF" : "#0F4999"));
                holder.mTagTv.setBackground(getTagBgDrawable(isSelected));
                // Vertical padding depends on the static showDayOffTitle flag. When true, a card
                // with a tag gets 0dp top and 14dp bottom, and one without gets 14.5dp top and
                // 14dp bottom. When false, both get 8dp top and bottom. The flag also picks a
                // minimum width of 100dp or 80dp.
                holder.itemView.setPadding(0, DeviceUtil.getPixelFromDip(CtripDateSelectionConfigManager.showDayOffTitle ? 0 : 8), 0,
                    DeviceUtil.getPixelFromDip(CtripDateSelectionConfigManager.showDayOffTitle ? 14 : 8));
            } else {
                holder.mTagTv.setVisibility(View.GONE);
                holder.itemView.setPadding(0, DeviceUtil.getPixelFromDip(CtripDateSelectionConfigManager.showDayOffTitle ? 14.5f : 8), 0,
                    DeviceUtil.getPixelFromDip(CtripDateSelectionConfigManager.showDayOffTitle ? 14 : 8));
            }
            holder.itemView.setMinimumWidth(DeviceUtil.getPixelFromDip(CtripDateSelectionConfigManager.showDayOffTitle ? 100 : 80));
            int selectColor = Color.parseColor("#006FF6");
            int unSelectColor = Color.parseColor("#111111");
            holder.mTitleTv.setTextColor(isSelected ? selectColor : unSelectColor);
            holder.mSubTitleTv.setTextColor(isSelected ? selectColor : unSelectColor);

            // A fresh border drawable each bind reflects the current selection state.
            holder.itemView.setBackground(getItemBgDrawable(isSelected));

            // Replaced on every bind, so the captured displayModel always matches the card's
            // current position.
            holder.itemView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 54325, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // Rebinding all cards clears the old highlight and draws the new one. Clicking
                    // the already selected card keeps it selected, but still notifies the listener
                    // and logs again.
                    mSelectedModel = displayModel;
                    DateListAdapter.this.notifyDataSetChanged();
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(mSelectedModel);
                    }
                    // A new map on each click, so the keys added below never reach the listener's
                    // own map.
                    Map<String, Object> trackMap = getBaseLogMap();

                    // Without baseData only the listener's base keys are logged.
                    if (displayModel.baseData != null) {
                        trackMap.put("startdate", displayModel.baseData.startDate);
                        trackMap.put("enddate", displayModel.baseData.endDate);
                        trackMap.put("name", displayModel.baseData.name);
                    }
                    UBTLogUtil.logTrace("c_platform_calendar_holiday_btn_click", trackMap);
                }
            });
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54322, new Class[0]);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            return mDataList.size();
        }

        /**
         * Walks the whole list and logs only indices inside the inclusive range. For example,
         * positions 2 to 4 log items 2, 3 and 4, while a range of -1 to -1 logs nothing.
         */
        public void logShow(int firstVisiblePosition, int lastVisiblePosition) {
            if (PatchProxy.proxy(new Object[]{new Integer(firstVisiblePosition), new Integer(lastVisiblePosition)}, this, changeQuickRedirect, false, 54318, new Class[]{int.class, int.class}).isSupported) {
                return;
            }
            for (int i = 0; i < mDataList.size(); i++) {
                if (i >= firstVisiblePosition && i <= lastVisiblePosition) {
                    logShowPosition(mDataList.get(i));
                }
            }
        }

        private void logShowPosition(CalendarDateSelectionDisplayModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 54319, new Class[]{CalendarDateSelectionDisplayModel.class}).isSupported) {
                return;
            }
            // The flag lives on the model, so rebinding or scrolling back does not log twice. New
            // model objects from setData are logged again.
            if (!model.hasLogShow) {
                model.hasLogShow = true;
                Map<String, Object> trackMap = getBaseLogMap();
                CalendarDateSelectionModel baseData = model.baseData;
                if (baseData != null) {
                    trackMap.put("startdate", baseData.startDate);
                    trackMap.put("enddate", model.baseData.endDate);
                    trackMap.put("name", model.baseData.name);
                }
                UBTLogUtil.logTrace("o_platform_calendar_holiday_btn_exposure", trackMap);
            }

        }
    }

    /**
     * Returns a new HashMap: a copy of the listener's base map, or empty when there is no listener
     * or its map is null.
     */
    private Map<String, Object> getBaseLogMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54311, new Class[0]);
        if (proxyResult.isSupported) {
            return (Map<String, Object>) proxyResult.result;
        }
        Map<String, Object> trackMap = new HashMap<>();
        if (mOnItemSelectedListener != null && mOnItemSelectedListener.getBaseLogMap() != null) {
            trackMap.putAll(mOnItemSelectedListener.getBaseLogMap());
        }
        return trackMap;
    }
}
