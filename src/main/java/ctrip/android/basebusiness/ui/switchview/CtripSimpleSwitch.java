/*
 * Draws a two-state switch as a compound drawable on a CompoundButton and toggles it by tap or by
 * horizontal swipe. The constructor routes every touch event through touchListener into a
 * GestureDetector before the view's own handling. A swipe of more than 8 pixels sets the checked
 * state directly and marks the gesture as dragged; at lift-off a dragged gesture reaches
 * onTouchEvent as a cancel, so it does not also count as a click. Non-empty accessibility texts
 * for each state replace the node's text.
 */
package ctrip.android.basebusiness.ui.switchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

public class CtripSimpleSwitch extends CompoundButton {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Empty by default; onInitializeAccessibilityNodeInfo puts it on the node only when checked
     * and non-empty, and uncheckedDescription works the same way for the unchecked state.
     */
    private String checkedDescription;
    private GestureDetector gestureDetector;
    private String uncheckedDescription;
    private View.OnTouchListener touchListener;
    /**
     * Reset on each ACTION_DOWN, set by onScroll once a swipe passes 8 pixels, and read at
     * ACTION_UP to choose between cancel and click.
     */
    private boolean dragged;

    /**
     * Only Blue is tested in setSwitchColor; Green and null both get the default drawable.
     */
    public static enum SwitchColor {
        Green,
        Blue;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public CtripSimpleSwitch(Context context) {
        this(context, null);
    }

    public CtripSimpleSwitch(Context context, AttributeSet attr) {
        super(context, attr);
        this.checkedDescription = "";
        this.uncheckedDescription = "";
        setChecked(isChecked());
        setEnabled(true);
        setClickable(true);
        setFocusable(true);
        Drawable drawable = getResources().getDrawable(R.drawable.common_ico_switch_selector);
        if (drawable != null) {
            // setCompoundDrawables uses the bounds already on the drawable, unlike the
            // WithIntrinsicBounds form, so without this setBounds it would draw at zero size.
            drawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(44.0f), DeviceUtil.getPixelFromDip(24.0f));
            setCompoundDrawables(drawable, null, null, null);
        }
        this.gestureDetector = new GestureDetector(context, new CtripSimpleSwitchGestureDetector());
        this.touchListener = new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 34114, new Class[]{View.class, MotionEvent.class});
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    CtripSimpleSwitch.this.dragged = false;
                }
                // When the detector returns true, for a swipe past 8 pixels or a fling, onTouch
                // returns true and the view's onTouchEvent never sees that event.
                boolean handled = CtripSimpleSwitch.this.gestureDetector.onTouchEvent(event);
                // A plain tap leaves dragged false and falls through, so onTouchEvent sees the up,
                // performs the click and CompoundButton toggles.
                if (!handled && event.getActionMasked() == MotionEvent.ACTION_UP && CtripSimpleSwitch.this.dragged) {
                    // The drag already set the state; end the press as a cancel, not a click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    CtripSimpleSwitch.this.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                // False lets View pass the event on to onTouchEvent, which is how down events and
                // taps reach the standard press and click handling.
                return handled;
            }
        };
        setOnTouchListener(this.touchListener);
    }

    /**
     * onDown and onSingleTapUp return the SimpleOnGestureListener default of false, so downs and
     * taps stay with the view; only onScroll and onFling consume events.
     */
    public class CtripSimpleSwitchGestureDetector extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CtripSimpleSwitchGestureDetector() {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onDown(MotionEvent e) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34115, new Class[]{MotionEvent.class});
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : super.onDown(e);
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onSingleTapUp(MotionEvent e) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34116, new Class[]{MotionEvent.class});
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : super.onSingleTapUp(e);
        }

        /**
         * e1 is the gesture's down event and e2 the latest move, so the test uses total horizontal
         * travel, not distanceX; e.g. down at x=100 and a move to x=90 gives 10 > 8 and unchecks,
         * and a later move to x=112 in the same gesture gives 12 and checks again.
         */
        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 34117, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE});
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Swiping left turns the switch off, swiping right turns it on
            if (e1.getX() - e2.getX() > 8.0f) {
                CtripSimpleSwitch.this.dragged = true;
                CtripSimpleSwitch.this.setChecked(false);
                return true;
            }
            if (e2.getX() - e1.getX() > 8.0f) {
                CtripSimpleSwitch.this.dragged = true;
                CtripSimpleSwitch.this.setChecked(true);
                return true;
            }
            // Travel of 8 pixels or less is not consumed, so a short drag past the detector's
            // touch slop can still end as a click that toggles.
            return false;
        }

        /**
         * Consuming every fling makes the up event of a fast swipe count as handled in onTouch.
         */
        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    }

    /**
     * super fills the node first, then a non-empty description for the current state overwrites
     * its text; both fields must be non-null since isEmpty is called on them.
     */
    @Override // android.widget.CompoundButton, android.view.View
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 34112, new Class[]{AccessibilityNodeInfo.class}).isSupported) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(info);
        if (isChecked()) {
            if (!this.checkedDescription.isEmpty()) {
                info.setText(this.checkedDescription);
            }
        } else if (!this.uncheckedDescription.isEmpty()) {
            info.setText(this.uncheckedDescription);
        }
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34113, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        super.setChecked(checked);
    }

    public void setSwitchBarContentDescription(String checkedDescription, String uncheckedDescription) {
        this.checkedDescription = checkedDescription;
        this.uncheckedDescription = uncheckedDescription;
    }

    /**
     * Blue uses a 42x27dp drawable and any other value 44x24dp, so the switch size changes with
     * colour; if the drawable is null the old one stays.
     */
    public void setSwitchColor(SwitchColor switchColor) {
        if (PatchProxy.proxy(new Object[]{switchColor}, this, changeQuickRedirect, false, 34111, new Class[]{SwitchColor.class}).isSupported) {
            return;
        }
        if (switchColor == SwitchColor.Blue) {
            Drawable drawable = getResources().getDrawable(R.drawable.common_ico_switch_selector_blue);
            if (drawable != null) {
                drawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(42.0f), DeviceUtil.getPixelFromDip(27.0f));
                setCompoundDrawables(drawable, null, null, null);
                return;
            }
            return;
        }
        Drawable drawable2 = getResources().getDrawable(R.drawable.common_ico_switch_selector);
        if (drawable2 != null) {
            drawable2.setBounds(0, 0, DeviceUtil.getPixelFromDip(44.0f), DeviceUtil.getPixelFromDip(24.0f));
            setCompoundDrawables(drawable2, null, null, null);
        }
    }
}
