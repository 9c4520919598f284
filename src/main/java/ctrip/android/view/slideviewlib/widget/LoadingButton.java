/*
 * A frame that shows either a text label or a progress spinner in the same place, built from an
 * inflated layout. init looks up both children once. setShowText changes the label, and setChange
 * swaps which of the two is visible.
 */
package ctrip.android.view.slideviewlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class LoadingButton extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView tv_submit;

    private ProgressBar progressBar;

    public LoadingButton(@NonNull Context context) {
        this(context, null);
    }

    public LoadingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(93257);
        init(context);
        AppMethodBeat.o(93257);
    }

    private void init(Context context) {
        AppMethodBeat.i(93258);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28230, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93258);
            return;
        }
        // attachToRoot is true, so the layout's views become children of this frame and the
        // returned view is this frame itself.
        View canculView = LayoutInflater.from(context).inflate(R.layout.wl_slideview_loading_button, this, true);
        tv_submit = (TextView) canculView.findViewById(R.id.tv_submit);
        progressBar = (ProgressBar) canculView.findViewById(R.id.wl_loading_progressBar);
        AppMethodBeat.o(93258);
    }

    /**
     * Changes the label even while setChange has it hidden.
     */
    public void setShowText(String text) {
        AppMethodBeat.i(93259);
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 28231, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93259);
            return;
        }
        tv_submit.setText(text);
        AppMethodBeat.o(93259);
    }

    public void setChange() {
        AppMethodBeat.i(93260);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28232, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93260);
            return;
        }
        // The toggle keys on the text's visibility: visible text gives way to a visible spinner,
        // and otherwise the text returns and the spinner hides. INVISIBLE rather than GONE keeps
        // the hidden view's space, so the button keeps its size.
        if (tv_submit.getVisibility() == VISIBLE) {
            tv_submit.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(INVISIBLE);
            tv_submit.setVisibility(VISIBLE);
        }
        AppMethodBeat.o(93260);
    }
}
