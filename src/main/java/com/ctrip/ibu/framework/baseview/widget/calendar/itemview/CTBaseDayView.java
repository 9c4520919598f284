/*
 * Base for a calendar day cell that is a FrameLayout. Each constructor inflates the layout id from
 * getContentView into this view and then calls findView. Subclasses then receive a day entity and
 * its two range flags through setDayData, and a click listener through setListener.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ctrip.ibu.framework.baseview.widget.calendar.listener.DayViewClickListener;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CTBaseDayView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CTBaseDayView(Context context) {
        super(context);
        init(context);
    }

    /**
     * A Robust patch can take over this call. Because init runs inside the super constructor,
     * subclass overrides of getContentView and findView run before the subclass's own field
     * initializers and constructor body.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7027, new Class[]{Context.class}).isSupported) {
            return;
        }
        View.inflate(context, getContentView(), this);
        findView();
    }

    public CTBaseDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CTBaseDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public abstract void findView();

    public abstract int getContentView();

    public abstract void setDayData(CTDayEntity day, boolean isDaagreing, boolean isendagreing);

    public abstract void setListener(DayViewClickListener listener);
}
