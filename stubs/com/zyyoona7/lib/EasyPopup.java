// Stand-in for EasyPopup (com.zyyoona7.lib, github zyyoona7/EasyPopup, not served by a registry):
// a PopupWindow built from a layout and placed beside an anchor view. Only the members the app
// calls are here.
package com.zyyoona7.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Builds a PopupWindow from a layout id or a view in createPopup, then showAtAnchorView measures
 * the content, turns the two gravities into showAsDropDown offsets from the anchor and dims the
 * background; dismissing the popup undoes the dim through onDismiss.
 */
public class EasyPopup implements PopupWindow.OnDismissListener {

    /** Vertical gravity: 0 center, 1 above, 2 below, 3 align top, 4 align bottom. */
    public static final int V_CENTER = 0, V_ABOVE = 1, V_BELOW = 2, V_ALIGN_TOP = 3, V_ALIGN_BOTTOM = 4;
    /** Horizontal gravity: 0 center, 1 left of, 2 right of, 3 align left, 4 align right. */
    public static final int H_CENTER = 0, H_LEFT = 1, H_RIGHT = 2, H_ALIGN_LEFT = 3, H_ALIGN_RIGHT = 4;

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable = false;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        this.contentView = null;
        return this;
    }

    public EasyPopup setContentView(View view) {
        this.contentView = view;
        this.layoutId = 0;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float value) {
        this.dimValue = value;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        this.dimColor = color;
        return this;
    }

    public EasyPopup createPopup() {
        if (contentView == null && layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return contentView == null ? null : (T) contentView.findViewById(viewId);
    }

    /**
     * Places the popup beside the anchor by the two gravities, then moves it by x and y pixels.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            createPopup();
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        // Offsets are from the anchor's bottom-left corner, as showAsDropDown reads them.
        int offsetX = 0;
        switch (horizGravity) {
            case H_LEFT:
                offsetX = -popupWidth;
                break;
            case H_RIGHT:
                offsetX = anchor.getWidth();
                break;
            case H_ALIGN_RIGHT:
                offsetX = anchor.getWidth() - popupWidth;
                break;
            case H_CENTER:
                offsetX = (anchor.getWidth() - popupWidth) / 2;
                break;
            case H_ALIGN_LEFT:
            default:
                offsetX = 0;
                break;
        }
        int offsetY;
        switch (vertGravity) {
            case V_ABOVE:
                offsetY = -(popupHeight + anchor.getHeight());
                break;
            case V_ALIGN_TOP:
                offsetY = -anchor.getHeight();
                break;
            case V_ALIGN_BOTTOM:
                offsetY = -popupHeight;
                break;
            case V_CENTER:
                offsetY = -(popupHeight + anchor.getHeight()) / 2;
                break;
            case V_BELOW:
            default:
                offsetY = 0;
                break;
        }
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
        applyDim(true);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        applyDim(false);
    }

    private void applyDim(boolean on) {
        if (!backgroundDimEnable || !(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        // Fades the whole activity window to 1 - dimValue (0.7 gives alpha 0.3) and never reads
        // dimColor, unlike EasyPopup, which dims by laying a layer of dimColor at dimValue opacity
        // over the activity.
        params.alpha = on ? 1f - dimValue : 1f;
        ((Activity) context).getWindow().setAttributes(params);
    }
}
