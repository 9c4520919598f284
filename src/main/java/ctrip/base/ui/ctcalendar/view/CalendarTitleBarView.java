/*
 * Calendar title bar with a close button, a title and an optional subtitle. Each constructor runs
 * init, which inflates the layout, caches the views and attaches an anonymous click listener to
 * the close button. That listener passes the tap to a CalendarTitleBarListener held in a field;
 * the field stays null until setCalendarTitleBarListener is called, so taps before then do
 * nothing. setTitle fills the title, using a fixed default text when none is given, and hides the
 * subtitle when it is empty.
 */
package ctrip.base.ui.ctcalendar.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CalendarTitleBarView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View closeBtn;

    private TextView titleTv;

    private TextView subtitleTv;

    /**
     * Read when the click happens, not during init, so the listener can be set or replaced at any
     * time after construction.
     */
    private CalendarTitleBarListener listener;

    /**
     * Callback for taps on the close button, the only event this bar reports.
     */
    public interface CalendarTitleBarListener {
        void onCloseBtnClick();
    }

    private void init() {
        AppMethodBeat.i(92449);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30096, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(92449);
            return;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.calendar_title_bar_view, this, true);
        this.closeBtn = inflate.findViewById(R.id.close_btn);
        this.titleTv = (TextView) inflate.findViewById(R.id.calendar_title_tv);
        this.subtitleTv = (TextView) inflate.findViewById(R.id.calendar_subtitle_tv);
        this.closeBtn.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                AppMethodBeat.i(92445);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30098, new Class[]{View.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(92445);
                    return;
                }
                // The null check lets the bar work without a listener; the tap is then ignored.
                if (CalendarTitleBarView.this.listener != null) {
                    CalendarTitleBarView.this.listener.onCloseBtnClick();
                }
                AppMethodBeat.o(92445);
            }
        });
        AppMethodBeat.o(92449);
    }

    public void setCalendarTitleBarListener(CalendarTitleBarListener calendarTitleBarListener) {
        this.listener = calendarTitleBarListener;
    }

    public void setTitle(String str, String str2) {
        AppMethodBeat.i(92450);
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 30097, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(92450);
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either one gives the default title text.
        if (TextUtils.isEmpty(str)) {
            this.titleTv.setText("请选择日期");
        } else {
            this.titleTv.setText(str);
        }
        // An empty subtitle is set to GONE rather than INVISIBLE, so it takes no space. A
        // non-empty subtitle is made visible again before its text is set, so a later call can
        // bring back a subtitle that was hidden.
        if (TextUtils.isEmpty(str2)) {
            this.subtitleTv.setVisibility(View.GONE);
        } else {
            this.subtitleTv.setVisibility(View.VISIBLE);
            this.subtitleTv.setText(str2);
        }
        AppMethodBeat.o(92450);
    }

    public CalendarTitleBarView(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(92446);
        init();
        AppMethodBeat.o(92446);
    }

    public CalendarTitleBarView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(92447);
        init();
        AppMethodBeat.o(92447);
    }

    public CalendarTitleBarView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        AppMethodBeat.i(92448);
        init();
        AppMethodBeat.o(92448);
    }
}
