/*
 * Extends GridView so it measures itself to the height of all its rows, not the height limit its
 * parent passes in. The three constructors only hand their arguments to GridView.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IMKitGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IMKitGridView(Context context) {
        super(context);
    }

    public IMKitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMKitGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a Robust patch is registered for this method, PatchProxy reports the call as
        // supported and the patched code has already run, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 39325, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Let the grid take its full height so all items are laid out
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
