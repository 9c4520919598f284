/*
 * A list header row that inflates a layout holding a LocationSelectDotView next to an I18nTextView
 * and shows one location name with its selection state. All constructors funnel into the
 * three-argument one, which inflates the layout and looks up both child views. setData then passes
 * the line type and the selected flag to the dot, and the selected flag and the name to the label.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class LocationCurrentSelectionHeaderItem extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LocationSelectDotView locationSelectDotView;
    private I18nTextView ibuHeader;

    public LocationCurrentSelectionHeaderItem(Context context) {
        this(context, null);
    }

    public LocationCurrentSelectionHeaderItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationCurrentSelectionHeaderItem(Context context, AttributeSet
            attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }

    private void init() {
        // When PatchProxy reports this call as supported, the patch handles it and the layout is
        // not inflated here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9351, new Class[0]).isSupported) {
            return;
        }

        inflate(getContext(), R.layout.ibu_tripuikit_location_header_item, this);
        locationSelectDotView = findViewById(R.id.location_select_dot_view);
        ibuHeader = findViewById(R.id.ibu_header);
    }

    public void setData(String name, boolean isSelect, int lineType) {
        if (PatchProxy.proxy(new Object[]{name, new Byte(isSelect ? (byte) 1 : (byte) 0), new Integer(lineType)}, this, changeQuickRedirect, false, 9352, new Class[]{String.class, Boolean.TYPE, Integer.TYPE}).isSupported) {
            return;
        }

        // The dot only reads its type and flag in onDraw, so both are stored before the view next
        // draws.
        locationSelectDotView.setType(lineType);
        locationSelectDotView.setSelected(isSelect);
        ibuHeader.setSelected(isSelect);
        ibuHeader.setText(name);
    }

}
