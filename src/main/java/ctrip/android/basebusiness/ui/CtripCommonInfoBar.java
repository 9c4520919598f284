/*
 * Lays out an info bar as a fixed-width label followed by a value that fills the rest of the row,
 * by changing the layout params of the label and value views inherited from CtripInfoBar.
 * initFromAttributes applies this after the base setup, and the two public methods let callers
 * realign the label or change the value's gravity and drawable padding later.
 */
package ctrip.android.basebusiness.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.DeviceUtil;

public class CtripCommonInfoBar extends CtripInfoBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 默认label的宽度
     */
    protected static final int DEFAULT_WIDTH = 100;

    public CtripCommonInfoBar(Context context) {
        this(context, null);
    }

    public CtripCommonInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initFromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 33476, new Class[]{Context.class, AttributeSet.class, int.class}).isSupported) {
            return;
        }
        // The base setup runs first so the params set below override whatever it gave these two
        // views.
        super.initFromAttributes(context, attrs, defStyleAttr);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLabelText.getLayoutParams();
        // A zero mLabelTexWidth falls back to DEFAULT_WIDTH in dip converted to pixels, while any
        // other value is used as is; weight 0 keeps the label at exactly this width.
        layoutParams.width = mLabelTexWidth == 0 ? DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), DEFAULT_WIDTH) : mLabelTexWidth;
        layoutParams.weight = 0;
        mLabelText.setLayoutParams(layoutParams);

        mValueText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mValueText.setPadding(0, 0, 0, 0);
        layoutParams = (LinearLayout.LayoutParams) mValueText.getLayoutParams();
        // Width 0 with weight 1 makes the value take all the horizontal space the label leaves.
        layoutParams.width = 0;
        layoutParams.weight = 1;
        mValueText.setLayoutParams(layoutParams);
    }

    /**
     * Label  align left
     */
    public void setLableTextAlignLeft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33477, new Class[0]).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLabelText.getLayoutParams();
        // Resets the width to the default dip width even if a custom label width was applied, and
        // pins the label to the top left.
        layoutParams.width = DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), DEFAULT_WIDTH);
        layoutParams.weight = 0;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLabelText.setLayoutParams(layoutParams);
    }

    public void setValueTextGravityAndPadding(int gravity, int drawablePadding) {
        if (PatchProxy.proxy(new Object[]{new Integer(gravity), new Integer(drawablePadding)}, this, changeQuickRedirect, false, 33475, new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        // drawablePadding is the gap in pixels between the value text and its compound drawables.
        mValueText.setGravity(gravity);
        mValueText.setCompoundDrawablePadding(drawablePadding);
    }
}
