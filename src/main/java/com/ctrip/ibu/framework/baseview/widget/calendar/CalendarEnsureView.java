/*
 * Bottom confirm bar for the calendar: it inflates its layout into this LinearLayout and forwards
 * taps on the confirm view to an optional listener. After the first layout pass it stores the tip
 * view's height in the static TIP_HEIGHT, shared by all instances. Every constructor funnels into
 * init, so the wiring is the same however the view is created.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class CalendarEnsureView extends LinearLayout {


    public static ChangeQuickRedirect changeQuickRedirect;
    private View tvEnsure;
    private I18nTextView tvTip;
    private View viewShadowBottom;
    /**
     * BUTTON_HEIGHT is converted from 68dp once, when the class loads, using
     * ContextHolder.sContext, so that context must already be set by then.
     */
    public static int BUTTON_HEIGHT = DimenUtil.dp2px(ContextHolder.sContext, 68f);
    public static int TIP_HEIGHT = DimenUtil.dp2px(ContextHolder.sContext, 1f);

    public CalendarEnsureView(Context context) {
        super(context);
        init();
    }

    public interface Listener {
        void onClickEnsure(int code);
    }

    @Nullable
    private Listener mListener;

    private void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6556,
                new Class[]{}).isSupported) {
            return;
        }

        View.inflate(getContext(), R.layout.ibu_baseview_calendar_ensure, this);
        tvTip = findViewById(R.ViewIds.tv_tip_list);
        tvEnsure = findViewById(R.ViewIds.tv_ensure);
        tvEnsure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6557,
                        new Class[]{View.class}).isSupported) {
                    return;
                }

                // The listener is optional, and without one the tap is ignored; 0 is the only code
                // this view sends.
                if (mListener != null)
                    mListener.onClickEnsure(0);
            }
        });

        // TIP_HEIGHT is reset to 0 here and gets the real tip height only in the posted runnable,
        // because getHeight is 0 until the view has been laid out. Anything reading it in between
        // sees 0.
        TIP_HEIGHT = 0;
        viewShadowBottom = findViewById(R.ViewIds.view_shadow_bottom);
        post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                        6558, new Class[]{}).isSupported) {
                    return;
                }

                TIP_HEIGHT = tvTip.getHeight();
                removeCallbacks(this);
            }
        });
    }

    public void setmListener(Listener mListener) {
        this.mListener = mListener;
    }

    public CalendarEnsureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarEnsureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
