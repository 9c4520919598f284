/*
 * An ImageView that offers all four standard constructors. In each one it calls
 * AccessibilityHelper.clearAccessibility on itself right after the superclass constructor returns.
 * So every instance, whether inflated from XML or built in code, goes through that call before any
 * caller can use it.
 */
package ctrip.android.kit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import accessibility.AccessibilityHelper;

@SuppressLint("AppCompatCustomView")
public class IMImageView extends ImageView {


    public IMImageView(Context context) {
        super(context);
        AccessibilityHelper.clearAccessibility(this);
    }

    public IMImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AccessibilityHelper.clearAccessibility(this);
    }

    public IMImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AccessibilityHelper.clearAccessibility(this);
    }

    public IMImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AccessibilityHelper.clearAccessibility(this);
    }
}
