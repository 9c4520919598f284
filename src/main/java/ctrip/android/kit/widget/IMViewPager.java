/*
 * An RtlViewPager subclass that only forwards the context-only and attribute-set constructors and
 * adds no behaviour of its own.
 */
package ctrip.android.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.framework.baseview.widget.viewpager.RtlViewPager;

public class IMViewPager extends RtlViewPager {

    public IMViewPager(Context context) {
        super(context);
    }

    public IMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
