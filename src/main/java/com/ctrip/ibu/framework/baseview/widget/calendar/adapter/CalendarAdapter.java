/*
 * List adapter that lays out months as fixed blocks of eight rows for a sticky-header list. Each
 * block holds a blank title slot, six week rows and a holidays row, and a single footer follows
 * the last block. Month titles come from getHeaderView as sticky headers grouped by getHeaderId.
 * Week rows read config entries through the holder, and notifyConfigDaysChanged re-applies config
 * entries to the shared day map before asking the list to rebind.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarEnsureView;
import com.ctrip.ibu.framework.baseview.widget.calendar.listener.DayViewClickListener;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTConfigDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTMonthEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTWeekEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 日历控件的 Adapter
 */
public class CalendarAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Row types returned by getItemViewType, decided by a row's offset inside its eight-row month
     * block.
     */
    public static final int CALENDAT_ITEM_TITLE = 0;
    public static final int CALENDAT_ITEM_WEEK = 1;
    public static final int CALENDAT_ITEM_HOLIDAYS = 2;
    public static final int CALENDAT_ITEM_FOOT = 3;

    /**
     * Offset 0 is the title slot, offsets 1 to 6 are week rows and offset 7 is the holidays row.
     */
    private static final int VIEWS_COUNT_PER_MONTH = 8;

    public static ChangeQuickRedirect changeQuickRedirect;

    private ArrayList<CTMonthEntity> _months;
    private DayViewClickListener listener;
    private boolean selectable = true;

    private OnMonthAttachToWindowListener onMonthAttachToWindowListener;

    public interface OnMonthAttachToWindowListener {
        void onMonthAttach(String date);
    }

    public CalendarAdapter(ArrayList<CTMonthEntity> months) {
        _months = months;
    }

    @Override
    public int getCount() {
        // As elsewhere, a supported PatchProxy result replaces the computed value.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6993, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The extra row is the footer: two months give 8 × 2 + 1 = 17 rows, and an empty list
        // gives just the footer.
        return VIEWS_COUNT_PER_MONTH * _months.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7000, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return getMonthEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Must stay at four because every value getItemViewType returns has to lie between 0 and this
     * count minus one for view recycling.
     */
    @Override
    public int getViewTypeCount() {
        // title, week, holidays, foot
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6996, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The footer is tested first because its position is a multiple of eight: with two months,
        // row 16 would otherwise be taken as a title.
        if (position == getCount() - 1) {
            return CALENDAT_ITEM_FOOT;
        } else if (position % VIEWS_COUNT_PER_MONTH == 0) {
            return CALENDAT_ITEM_TITLE;
        } else if ((position + 1) % VIEWS_COUNT_PER_MONTH == 0) {
            return CALENDAT_ITEM_HOLIDAYS;
        } else {
            return CALENDAT_ITEM_WEEK;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 6997, new Class[]{Integer.TYPE, View.class, ViewGroup.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = convertView;
        int itemViewType = getItemViewType(position);
        // A fresh view gets a new holder, which tags the view with itself; the recycled branch
        // below reads that holder back from the tag.
        if (convertView == null) {
            switch (itemViewType) {
                case CALENDAT_ITEM_TITLE:
                    // Title slots stay blank because month titles are drawn by the sticky header
                    // view.
                    view = new View(parent.getContext());
                    new EmptyViewHolder(view).initView();
                    break;
                case CALENDAT_ITEM_WEEK:
                    view = View.inflate(parent.getContext(), R.layout.ibu_baseview_calendar_item_week, null);
                    CalendarWeekHolder holder = new CalendarWeekHolder(view);
                    // Row 10 maps to month 10 / 8 = 1 and week index 10 % 8 - 1 = 1; week offsets
                    // 1 to 6 index weeks 0 to 5, so each month needs at least six week entries.
                    CTWeekEntity weekEntity = _months.get(position / VIEWS_COUNT_PER_MONTH)._weeks.get(position % VIEWS_COUNT_PER_MONTH - 1);
                    holder.setDayListener(listener);
                    holder.setData(weekEntity);
                    holder.setSelectable(selectable);
                    view = holder.rootView;
                    break;
                case CALENDAT_ITEM_HOLIDAYS:
                    view = View.inflate(parent.getContext(), R.layout.ibu_baseview_calendar_item_holidays, null);
                    CalendarHolidaysHolder holidayHolder = new CalendarHolidaysHolder(view);
                    holidayHolder.setData(position == 0 ? null : _months.get(position / VIEWS_COUNT_PER_MONTH));
                    break;
                case CALENDAT_ITEM_FOOT:
                    // An invisible footer view occupies the last row below the final month.
                    view = new CalendarEnsureView(parent.getContext());
                    view.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            switch (itemViewType) {
                case CALENDAT_ITEM_TITLE:
                    // The title holder has nothing to bind and is read only as a cast of the tag.
                    EmptyViewHolder emptyViewHolder = (EmptyViewHolder) convertView.getTag();
                    // 空的view 不需要setData
                    break;
                case CALENDAT_ITEM_WEEK:
                    CalendarWeekHolder weekHolder = (CalendarWeekHolder) convertView.getTag();
                    CTWeekEntity weekEntity = _months.get(position / VIEWS_COUNT_PER_MONTH)._weeks.get(position % VIEWS_COUNT_PER_MONTH - 1);
                    weekHolder.setDayListener(listener);
                    // Listener and selectable state are pushed again on every rebind so a recycled
                    // row matches the adapter's current settings.
                    weekHolder.setData(weekEntity);
                    weekHolder.setSelectable(selectable);
                    break;
                case CALENDAT_ITEM_HOLIDAYS:
                    CalendarHolidaysHolder holidaysHolder = (CalendarHolidaysHolder) convertView.getTag();
                    holidaysHolder.setData(position == 0 ? null : _months.get(position / VIEWS_COUNT_PER_MONTH));
                    // getCount() - 2 is the last month's holidays row, for example row 15 with two
                    // months.
                    if (position == getCount() - 2) {
                        holidaysHolder.setLineInVisable();
                    }
                    break;
            }
        }
        return view;
    }

    public CTMonthEntity getMonthEntity(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6994, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (CTMonthEntity) proxyResult.result;
        }
        // The position is mapped to its month through getItemNo.
        return _months.get(getItemNo(position));
    }

    public int getItemNo(int position) {
        // Integer division gives the month block index, for example 15 / 8 = 1.
        return position / VIEWS_COUNT_PER_MONTH;
    }

    /**
     * Call after the shared config-day list changes; every day in the shared day map is updated in
     * place before the rows are rebound.
     */
    public void notifyConfigDaysChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6995, new Class[0]).isSupported) {
            return;
        }
        // For each known day, matching config entries are applied. Days with no matching entry are
        // reset and take the shared show-area flags. Unlike BaseHolder.setData, this also clears
        // the disabled flag when an entry is not disabled.
        // showDayTitleArea is shared by all days. It is cleared while the price switch is on and
        // prices are hidden, and otherwise set when any known day has a config entry with a title.
        if (CalendarData.priceSwitch && !CalendarData.showPrice) {
            // The title-area flag is cleared only when both collections are non-empty; otherwise
            // it keeps its current value.
            if (!CalendarData._configDays.isEmpty() && !CalendarData._allDays.isEmpty()) {
                CalendarData.showDayTitleArea = false;
            }
        } else {
            for (CTConfigDayEntity temp : CalendarData._configDays) {
                if (CalendarData._allDays.containsKey(temp.dateString) && !StringUtil.emptyOrNull(temp.title)) {
                    // This branch can only turn the flag on, never off.
                    CalendarData.showDayTitleArea = true;
                }
            }
        }
        for (Map.Entry<String, CTDayEntity> iterator : CalendarData._allDays.entrySet()) {
            // The set holds every configured date and is rebuilt for each day, so it is the same
            // on each pass.
            Set<String> set = new HashSet<>();
            boolean is = false;
            for (CTConfigDayEntity temp : CalendarData._configDays) {
                set.add(temp.dateString);
            }
            // When several entries match a day, the last one wins.
            for (CTConfigDayEntity temp : CalendarData._configDays) {
                if (iterator.getKey().equals(temp.dateString)) {
                    CTDayEntity dayEntity = iterator.getValue();
                    dayEntity.title = temp.title;
                    dayEntity.promptType = temp.promptType;
                    dayEntity._isLowestPrice = temp.titleType == 1 || temp.titleType == 2 || temp.titleType == 3;
                    if (temp.titleType == 2) {
                        dayEntity.lowestPriceType = 1;
                    } else if (temp.titleType == 3) {
                        dayEntity.lowestPriceType = 2;
                    } else {
                        dayEntity.lowestPriceType = 0;
                    }
                    if (temp.disable == 1) {
                        dayEntity._unable = true;
                    } else {
                        dayEntity._unable = false;
                    }
                    dayEntity.isPreSale = temp.isPreSale == 1;
                    dayEntity.isFlight = temp.isFlight == 1;
                    is = true;
                } else {
                    // Only days with no config entry at all have their price type reset; the set
                    // check keeps a matched day's type when a later, non-matching entry is
                    // scanned.
                    if (!set.contains(iterator.getKey())) {
                        iterator.getValue().lowestPriceType = 0;
                    }
                }
            }
            // No entry matched this day. Its title and flags are cleared, while promptType and
            // _unable keep their previous values.
            if (!is) {
                CTDayEntity dayEntity = iterator.getValue();
                dayEntity.title = "";
                dayEntity._isLowestPrice = false;
                dayEntity.isPreSale = false;
                dayEntity.isFlight = false;
                // Unmatched days copy the shared flags.
                dayEntity.showTitleArea = CalendarData.showDayTitleArea;
                dayEntity.showPreSaleArea = CalendarData.showPreSaleIconArea;
            }
        }
        // Rebinding lets visible week rows show the updated day entities.
        notifyDataSetChanged();
    }

    public void setDateListener(DayViewClickListener listener) {
        // The listener reaches week rows only as they are next bound.
        this.listener = listener;
    }

    @Deprecated
    public static class EmptyViewHolder extends BaseHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public EmptyViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {

        }
    }

    public void setMonths(ArrayList<CTMonthEntity> months) {
        // The list is replaced without notifying the list view, so callers must trigger a refresh.
        this._months = months;
    }

    @Override
    public long getHeaderId(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6999, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // The footer borrows the previous row's month, so with two months row 16 uses row 15 and
        // stays under the last month's header.
        int pos = position;
        if (position == getCount() - 1) {
            pos -= 1;
        }
        if (_months == null) {
            return 0;
        }
        // Header ids are the month entity's _month value, so rows whose blocks share that value
        // are grouped under one header.
        return _months.get(pos / VIEWS_COUNT_PER_MONTH)._month;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        View convertView = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 6998, new Class[]{Integer.TYPE, View.class, ViewGroup.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        int pos = position;
        if (position == getCount() - 1) {
            pos -= 1;
        }
        // A new header view gets an attach listener and a title holder; recycled header views
        // reuse both.
        if (view == null) {
            convertView = View.inflate(viewGroup.getContext(), R.layout.ibu_baseview_calendar_item_title, null);
            convertView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7001, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // Nothing is reported while no month-attach listener is set.
                    if (CalendarAdapter.this.onMonthAttachToWindowListener != null) {
                        TextView titleView = (TextView) v.findViewById(R.id.tv_title);
                        if (titleView != null) {
                            // Appending "-01" to the title's content description turns the month
                            // text into a first-of-month date string for the listener.
                            String dateString = titleView.getContentDescription().toString() + "-01";
                            CalendarAdapter.this.onMonthAttachToWindowListener.onMonthAttach(dateString);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            CalendarTitleHolder titleHolder = new CalendarTitleHolder(convertView);
            convertView.setTag(titleHolder);
        } else {
            convertView = view;
        }
        CalendarTitleHolder titleHolder2 = (CalendarTitleHolder) convertView.getTag();
        // The header always rebinds to the month of the adjusted position, so recycled header
        // views show the correct month.
        titleHolder2.setData(_months.get(pos / VIEWS_COUNT_PER_MONTH));
        return convertView;
    }

    public void setOnMonthAttachToWindowListener(OnMonthAttachToWindowListener listener) {
        this.onMonthAttachToWindowListener = listener;
    }

    public void setSelectable(boolean value) {
        // New selectability reaches week rows only when they are next bound.
        selectable = value;
    }
}
