/*
 * Sets up the inherited PDF view's labels and controls each time a PDF is loaded. After the parent
 * load, it puts localized strings on the previous, next, loading and reload controls, then hides
 * two controller children. The loading-text and reload-text setters both find their target through
 * getLoadingLayout, which walks fixed child indices, so they depend on the parent's exact view
 * hierarchy. Each method first offers the call to PatchProxy and skips its own body when the proxy
 * reports the call as supported. AppMethodBeat i/o calls bracket every return path.
 */
package com.eltatro.base.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.pdfview.PdfView;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 完成pdfView中views信息的配置
 */
public class TPPDFView extends PdfView {
    /**
     * Passed to every PatchProxy call in this class; a method runs its own body only when the
     * proxy's result is not supported.
     */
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
    public void loadPdf(String pdfUrl) {
        AppMethodBeat.i(68690);
        if (PatchProxy.proxy(new Object[]{pdfUrl}, this, changeQuickRedirect, false, 7655, new Class[]{String.class},
                void.class).isSupported) {
            AppMethodBeat.o(68690);
            return;
        }
        // Labels and visibility are applied after the inherited load, so every loadPdf call
        // applies them again.
        super.loadPdf(pdfUrl);
        // Each label is looked up by resource id with an empty format-argument array, so no
        // placeholders are filled.
        setPreviousText(TPI18nUtil.getString(2131768623, new Object[0]));
        setNextText(TPI18nUtil.getString(2131765236, new Object[0]));
        setLoadingText(TPI18nUtil.getString(2131767375, new Object[0]));
        setReloadText(TPI18nUtil.getString(2131769481, new Object[0]));
        hideControllerView();
        AppMethodBeat.o(68690);
    }

    private ViewGroup getLoadingLayout() {
        AppMethodBeat.i(68693);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7658, new Class[0],
                ViewGroup.class);
        if (result.isSupported) {
            ViewGroup patched = (ViewGroup) result.result;
            AppMethodBeat.o(68693);
            return patched;
        }
        // Walks root child 0, then its child 1, then that child's child 0; if the parent's layout
        // changes order or types, the casts throw ClassCastException or a null child throws
        // NullPointerException.
        ViewGroup layout = (ViewGroup) ((ViewGroup) ((ViewGroup) this.getChildAt(0)).getChildAt(1)).getChildAt(0);
        AppMethodBeat.o(68693);
        return layout;
    }

    /**
     * Writes into the TextView at index 1 of the loading layout's first child, which is itself
     * cast to ViewGroup.
     */
    public void setLoadingText(String text) {
        AppMethodBeat.i(68691);
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 7656, new Class[]{String.class},
                void.class).isSupported) {
            AppMethodBeat.o(68691);
            return;
        }
        ((TextView) ((ViewGroup) getLoadingLayout().getChildAt(0)).getChildAt(1)).setText(text);
        AppMethodBeat.o(68691);
    }

    /**
     * Targets the Button at index 1 of the loading layout, a sibling of the group that holds the
     * loading TextView.
     */
    public void setReloadText(String text) {
        AppMethodBeat.i(68692);
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 7657, new Class[]{String.class},
                void.class).isSupported) {
            AppMethodBeat.o(68692);
            return;
        }
        ((Button) getLoadingLayout().getChildAt(1)).setText(text);
        AppMethodBeat.o(68692);
    }

    /**
     * Hides children 0 and 3 of the root's first child; child 1, which contains the loading
     * layout, stays visible.
     */
    private void hideControllerView() {
        AppMethodBeat.i(68694);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7659, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(68694);
            return;
        }
        ((ViewGroup) this.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        ((ViewGroup) this.getChildAt(0)).getChildAt(3).setVisibility(View.GONE);
        AppMethodBeat.o(68694);
    }
}
