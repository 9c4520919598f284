/*
 * Extends PdfView so that each loaded document gets localized pager and loading-state labels, and
 * two of the parent's controls are hidden. It finds views by child position in the parent's
 * hierarchy, so any change to that layout breaks the casts below. Each method first asks
 * PatchProxy whether changeQuickRedirect handles the call and, if so, returns without running its
 * body. Every exit path pairs AppMethodBeat.i and AppMethodBeat.o with the same id.
 */
package com.eltatro.base.view.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.pdfview.PdfView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.localization.StringResources;

public class TPPDFView extends PdfView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPPDFView(@NonNull Context context) {
        super(context);
    }

    public TPPDFView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TPPDFView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadPdf(String pdf) {
        AppMethodBeat.i(7282);
        if (PatchProxy.proxy(new Object[]{pdf}, this, changeQuickRedirect, false, 26488, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7282);
            return;
        }
        // The labels are set and the controls hidden only after the parent's load, and this
        // happens again on every call.
        super.loadPdf(pdf);
        setPreviousText(StringResources.getString(R.string.key_train_previous));
        setNextText(StringResources.getString(R.string.key_train_app_com_next));
        setLoadingText(StringResources.getString(R.string.key_train_loading_hint));
        setReloadText(StringResources.getString(R.string.key_train_reload));
        hideExtraControls();
        AppMethodBeat.o(7282);
    }

    /**
     * Walks root child 0, then its child 1, then that view's child 0. getChildAt returns null for
     * a missing index, so a changed hierarchy fails here with a NullPointerException or
     * ClassCastException.
     */
    private ViewGroup getLoadingLayout() {
        AppMethodBeat.i(7285);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26491, new Class[0]);
        if (result.isSupported) {
            ViewGroup patched = (ViewGroup) result.result;
            AppMethodBeat.o(7285);
            return patched;
        }
        ViewGroup loadingLayout = (ViewGroup) ((ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1)).getChildAt(0);
        AppMethodBeat.o(7285);
        return loadingLayout;
    }

    /**
     * Expects the loading layout's child 0 to be a ViewGroup whose child 1 is the TextView.
     */
    public void setLoadingText(String loadingText) {
        AppMethodBeat.i(7283);
        if (PatchProxy.proxy(new Object[]{loadingText}, this, changeQuickRedirect, false, 26489, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7283);
            return;
        }
        ((TextView) ((ViewGroup) getLoadingLayout().getChildAt(0)).getChildAt(1)).setText(loadingText);
        AppMethodBeat.o(7283);
    }

    /**
     * Expects the loading layout's child 1 to be the Button.
     */
    public void setReloadText(String reloadText) {
        AppMethodBeat.i(7284);
        if (PatchProxy.proxy(new Object[]{reloadText}, this, changeQuickRedirect, false, 26490, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7284);
            return;
        }
        ((Button) getLoadingLayout().getChildAt(1)).setText(reloadText);
        AppMethodBeat.o(7284);
    }

    /**
     * Hides positions 0 and 3 under the root's first child; GONE also frees their layout space,
     * unlike INVISIBLE.
     */
    private void hideExtraControls() {
        AppMethodBeat.i(7286);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26492, new Class[0]).isSupported) {
            AppMethodBeat.o(7286);
            return;
        }
        ((ViewGroup) getChildAt(0)).getChildAt(0).setVisibility(GONE);
        ((ViewGroup) getChildAt(0)).getChildAt(3).setVisibility(GONE);
        AppMethodBeat.o(7286);
    }
}
