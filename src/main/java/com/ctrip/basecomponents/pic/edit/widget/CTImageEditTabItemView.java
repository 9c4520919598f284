/*
 * A bottom-bar tab that shows an icon above a title and is tied to one edit mode. The tab layout
 * creates it, calls setMode and setView, and later toggles setSelected. setSelected swaps the icon
 * between the mode's selected and normal drawables.
 */
package com.ctrip.basecomponents.pic.edit.widget;

import com.ctrip.basecomponents.utils.ViewHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;
import com.eltatro.train.R;

public class CTImageEditTabItemView extends FrameLayout {

    private CTImageEditMode mode;

    private View iconView;
    private TextView titleView;

    public CTImageEditTabItemView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        View container = LayoutInflater.from(context).inflate(R.layout.common_image_edit_bottom_tab_item_layout, this, true);
        iconView = container.findViewById(R.id.image_edit_icon_view);
        titleView = container.findViewById(R.id.image_edit_text_tv);
        ViewHelper.applyTextStyle(titleView, null);
    }

    /**
     * Sets the starting icon and title. The icon is a background resource, so a later setSelected
     * replaces it.
     */
    public void setView(@DrawableRes int iconRes, @StringRes int titleRes) {
        iconView.setBackgroundResource(iconRes);
        titleView.setText(titleRes);
    }

    /**
     * Needs setMode to have been called first, because the mode supplies both icon resources. Only
     * the icon changes here; super.setSelected is not called.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            iconView.setBackgroundResource(mode.getSelectedIconRes());
        } else {
            iconView.setBackgroundResource(mode.getIconRes());
        }
    }

    public CTImageEditMode getMode() {
        return mode;
    }

    public void setMode(CTImageEditMode mode) {
        this.mode = mode;
    }
}
