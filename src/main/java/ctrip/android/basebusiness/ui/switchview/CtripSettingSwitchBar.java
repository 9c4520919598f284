/*
 * Builds a settings row on CtripInfoBar with a bold label, a right-aligned value text and a
 * CtripSimpleSwitch, and exposes the switch's checked state, listener, colour, enabled state and
 * accessibility text. createChildViews creates the three children and keeps the switch in
 * switchButton, which the later getters and setters read. The row turns off its own click and
 * focus, and initFromAttributes turns the inherited arrow off. Each method first hands its call to
 * PatchProxy and, when the result reports it supported, returns that result instead of running its
 * body.
 */
package ctrip.android.basebusiness.ui.switchview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.ui.CtripInfoBar;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.foundation.util.DeviceUtil;

public class CtripSettingSwitchBar extends CtripInfoBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createChildViews runs; the null checks below make those methods return false or
     * do nothing in that window.
     */
    private CompoundButton switchButton;

    /**
     * Both deprecated text setters, this one and setSwitchTextOn, have empty bodies and leave the
     * switch unchanged.
     */
    @Deprecated
    public void setSwitchTextOff(CharSequence offText) {
    }

    @Deprecated
    public void setSwitchTextOn(CharSequence onText) {
    }

    public CtripSettingSwitchBar(Context context) {
        this(context, null);
    }

    public CtripSettingSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // ctrip.android.basebusiness.ui.CtripInfoBar
    public void createChildViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34104, new Class[0]).isSupported) {
            return;
        }
        nDrawablePadding = DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), 10.0f);
        // Width 0 with weight 1 gives the label all width left over once the value text and the
        // switch, which carry no weight, are measured.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        CtripTextView ctripTextView = new CtripTextView(getContext());
        mLabelText = ctripTextView;
        ctripTextView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(mLabelText, layoutParams);
        CtripTextView ctripTextView2 = new CtripTextView(getContext());
        mValueText = ctripTextView2;
        // The value text sits against the switch. The 10dp right padding keeps a gap between them.
        ctripTextView2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Adds 3.4 pixels between lines on top of the normal spacing, whose multiplier stays 1.0.
        mValueText.setLineSpacing(3.4f, 1.0f);
        mValueText.setPadding(0, 0, DeviceUtil.getPixelFromDip(10.0f), 0);
        addView(mValueText);
        // Wrap content both ways sizes the switch by its compound drawable, which
        // CtripSimpleSwitch bounds to 44x24dp by default and 42x27dp when set to Blue.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CtripSimpleSwitch ctripSimpleSwitch = new CtripSimpleSwitch(getContext());
        this.switchButton = ctripSimpleSwitch;
        // This centres the switch in the row height.
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        addView(ctripSimpleSwitch, layoutParams2);
        // The row gives up click and focus, leaving them to the switch, which CtripSimpleSwitch
        // makes clickable and focusable.
        setClickable(false);
        setFocusable(false);
    }

    /**
     * Returns null if createChildViews has not run; otherwise callers reach the switch's full
     * CompoundButton API.
     */
    public CompoundButton getSwitchBar() {
        return this.switchButton;
    }

    /**
     * setHasArrow(false) runs after the parent's attribute handling, so it overrides any arrow
     * that handling turned on.
     */
    @Override // ctrip.android.basebusiness.ui.CtripInfoBar
    public void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 34103, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}).isSupported) {
            return;
        }
        super.initFromAttributes(context, attrs, defStyle);
        setHasArrow(false);
    }

    public boolean isSwitchChecked() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34108, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        CompoundButton compoundButton = this.switchButton;
        if (compoundButton != null) {
            return compoundButton.isChecked();
        }
        return false;
    }

    /**
     * CompoundButton holds one listener, so this replaces any earlier one; it fires on each real
     * change of state, whether from a tap, a swipe or setSwitchChecked.
     */
    public void setOnCheckdChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 34105, new Class[]{CompoundButton.OnCheckedChangeListener.class}).isSupported) {
            return;
        }
        this.switchButton.setOnCheckedChangeListener(listener);
    }

    /**
     * Forwards only when the field holds a CtripSimpleSwitch and does nothing otherwise; empty
     * strings keep the default accessibility text.
     */
    public void setSwitchBarContentDescription(String checkedDescription, String uncheckedDescription) {
        if (PatchProxy.proxy(new Object[]{checkedDescription, uncheckedDescription}, this, changeQuickRedirect, false, 34110, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        CompoundButton compoundButton = this.switchButton;
        if (compoundButton != null && (compoundButton instanceof CtripSimpleSwitch)) {
            ((CtripSimpleSwitch) compoundButton).setSwitchBarContentDescription(checkedDescription, uncheckedDescription);
        }
    }

    /**
     * The listener fires only if the state changes; passing true to a switch that is already
     * checked notifies nothing.
     */
    public void setSwitchChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34107, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        CompoundButton compoundButton = this.switchButton;
        if (compoundButton != null) {
            compoundButton.setChecked(checked);
        }
    }

    public void setSwitchColor(CtripSimpleSwitch.SwitchColor color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 34109, new Class[]{CtripSimpleSwitch.SwitchColor.class}).isSupported) {
            return;
        }
        CompoundButton compoundButton = this.switchButton;
        if (compoundButton != null && (compoundButton instanceof CtripSimpleSwitch)) {
            ((CtripSimpleSwitch) compoundButton).setSwitchColor(color);
        }
    }

    /**
     * Sets focus, click and enabled together; a disabled view also skips its touch listener, so
     * swipes stop as well as taps.
     */
    public void setSwitchEnable(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34106, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        View compoundButton = this.switchButton;
        if (compoundButton != null) {
            compoundButton.setFocusable(isEnable);
            this.switchButton.setClickable(isEnable);
            this.switchButton.setEnabled(isEnable);
        }
    }
}
