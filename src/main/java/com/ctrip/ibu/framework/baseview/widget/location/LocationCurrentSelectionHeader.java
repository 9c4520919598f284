/*
 * Vertical header that shows one clickable row per StateLocationModel, with each model's ename as
 * its text. setData rebuilds all rows, hides the header when there are no items, and gives each
 * row a state code for its place in the list. Clicking a row reports that row's position in the
 * data list to the listener. init inflates the layout and finds the container that setData later
 * fills, so it runs in every constructor path before any data arrives.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.List;

public class LocationCurrentSelectionHeader extends LinearLayout {
    private LinearLayout llContainerV;
    private List<StateLocationModel> locationModels;

    private OnHeaderItemClickListener onHeaderItemClicklistener;

    public LocationCurrentSelectionHeader(Context context) {
        this(context, null);
    }

    public LocationCurrentSelectionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationCurrentSelectionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9347, new Class[0]).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.ibu_baseview_location_header, this);
        llContainerV = findViewById(R.id.ll_container_v);
    }

    /**
     * Builds one row. The click handler captures index and reads onHeaderItemClicklistener only at
     * click time, so a listener set after setData still receives clicks.
     */
    private LocationCurrentSelectionHeaderItem initHeaderItem(final String data, boolean isLast, int state, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Byte(isLast ? (byte) 1 : (byte) 0), new Integer(state), new Integer(index)}, this, changeQuickRedirect, false, 9348, new Class[]{String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (LocationCurrentSelectionHeaderItem) result.result;
        }

        LocationCurrentSelectionHeaderItem tv = new LocationCurrentSelectionHeaderItem(getContext());
        // Full width and wrap-content height.
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setData(data, isLast, state);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9350, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (onHeaderItemClicklistener != null) {
                    onHeaderItemClicklistener.onItemClick(index);
                }
            }
        });
        return tv;
    }

    public void setData(List<StateLocationModel> data) {
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 9349, new Class[]{List.class}).isSupported) {
            return;
        }
        // Old rows are removed first, so repeated calls never stack rows.
        llContainerV.removeAllViews();
        if (ListUtil.hasItems(data)) {
            setVisibility(VISIBLE);
            locationModels = data;
            // item state: 3 single, 2 first, 1 last, 0 middle
            if (data.size() == 1) {
                StateLocationModel m = data.get(0);
                llContainerV.addView(initHeaderItem(m.locationModel.ename, m.isSelected, 3, 0));
            } else {
                // Example: three entries produce states 2, 0, 1. A null entry is skipped, but
                // later rows keep their list position, so click indices still match the data.
                for (int i = 0; i < data.size(); i++) {
                    StateLocationModel m = data.get(i);
                    if (m == null) {
                        continue;
                    }
                    if (i == 0) {
                        llContainerV.addView(initHeaderItem(m.locationModel.ename, m.isSelected, 2, i));
                    } else if (i == data.size() - 1) {
                        llContainerV.addView(initHeaderItem(m.locationModel.ename, m.isSelected, 1, i));
                    } else {
                        llContainerV.addView(initHeaderItem(m.locationModel.ename, m.isSelected, 0, i));
                    }
                }
            }
        } else {
            // Without items, the whole header is hidden.
            setVisibility(GONE);
        }
    }

    /**
     * Receives the row's position in the list last passed to setData.
     */
    public interface OnHeaderItemClickListener {
        void onItemClick(int index);
    }

    public void setOnHeaderItemClickListener(OnHeaderItemClickListener listener) {
        onHeaderItemClicklistener = listener;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
