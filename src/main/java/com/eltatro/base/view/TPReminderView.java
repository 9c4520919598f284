/*
 * A reminder banner made of a text view, an optional icon and a background layout, inflated from
 * layout_reminder_view into this RelativeLayout during construction. The one- and two-argument
 * constructors delegate to the three-argument one, which inflates the layout and then binds the
 * child views, so every setter can rely on textView, iconView and reminderLayout being set. Each
 * setter returns this so calls can be chained, for example setText followed by setTextColor. If
 * PatchProxy reports a redirect in changeQuickRedirect, the redirect's result is returned instead.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPReminderView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout reminderLayout;
    private TextView textView;
    private ImageView iconView;

    public TPReminderView(Context context) {
        this(context,null);
    }

    public TPReminderView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TPReminderView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        AppMethodBeat.i(6535);
        inflateLayout(context);
        AppMethodBeat.o(6535);
    }

    private void inflateLayout(Context context){
        AppMethodBeat.i(6536);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25774, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(6536);
            return;
        }

        // Passing this as the root attaches the inflated children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_reminder_view, this);

        // Must follow the inflate, because findViewById only finds views that are already
        // children.
        bindViews();
        AppMethodBeat.o(6536);
    }

    private void bindViews(){
        AppMethodBeat.i(6537);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25775, new Class[0]).isSupported) {
            AppMethodBeat.o(6537);
            return;
        }
        textView = findViewById(R.id.tv_reminder);
        reminderLayout = findViewById(R.id.layout_reminder);
        iconView = findViewById(R.id.iv_reminder);
        AppMethodBeat.o(6537);
    }


    public TPReminderView setImageResource(int resId) {
        AppMethodBeat.i(6542);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 25780, new Class[]{int.class});
        if (proxyResult.isSupported) {
            TPReminderView patched = (TPReminderView) proxyResult.result;
            AppMethodBeat.o(6542);
            return patched;
        } else {
            // A resId of 0 means no icon: the icon is hidden with GONE, so it takes no space. Any
            // other id makes the icon visible again and loads the image.
            if (resId == 0) {
                iconView.setVisibility(GONE);
            } else {
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(resId);
            }
            AppMethodBeat.o(6542);
            return this;
        }
    }

    public TPReminderView setText(String text) {
        AppMethodBeat.i(6538);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 25776, new Class[]{String.class});
        if (proxyResult.isSupported) {
            TPReminderView patched = (TPReminderView) proxyResult.result;
            AppMethodBeat.o(6538);
            return patched;
        } else {
            // Replaces the text only. Color, line limit and icon keep their earlier settings.
            textView.setText(text);
            AppMethodBeat.o(6538);
            return this;
        }
    }

    public TPReminderView setTextColor(int color) {
        AppMethodBeat.i(6539);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 25777, new Class[]{int.class});
        if (proxyResult.isSupported) {
            TPReminderView patched = (TPReminderView) proxyResult.result;
            AppMethodBeat.o(6539);
            return patched;
        } else {
            textView.setTextColor(color);
            AppMethodBeat.o(6539);
            return this;
        }
    }

    public TPReminderView setMaxLines(int maxLines) {
        AppMethodBeat.i(6540);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{maxLines}, this, changeQuickRedirect, false, 25778, new Class[]{int.class});
        if (proxyResult.isSupported) {
            TPReminderView patched = (TPReminderView) proxyResult.result;
            AppMethodBeat.o(6540);
            return patched;
        } else {
            textView.setMaxLines(maxLines);
            // Text longer than maxLines is cut with an ellipsis at the end. For example,
            // setMaxLines(2) shows two lines, and the second ends in "…" if the text runs on.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            AppMethodBeat.o(6540);
            return this;
        }
    }

    /**
     * Overloads View.setBackground(Drawable) with a resource id, and applies the resource to the
     * inner reminderLayout rather than to this view.
     */
    public TPReminderView setBackground(int resId) {
        AppMethodBeat.i(6541);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 25779, new Class[]{int.class});
        if (proxyResult.isSupported) {
            TPReminderView patched = (TPReminderView) proxyResult.result;
            AppMethodBeat.o(6541);
            return patched;
        } else {
            reminderLayout.setBackgroundResource(resId);
            AppMethodBeat.o(6541);
            return this;
        }
    }

}
