/*
 * Binds the activity_pdf_render layout: a LinearLayout root holding one TPPDFView found by the
 * pdf_view ID. The one-argument inflate passes a null parent to the three-argument inflate, which
 * inflates the layout, adds it to the parent if asked, and calls bind to resolve the child.
 * getRoot, both inflate overloads and bind first try PatchProxy.proxy with changeQuickRedirect and
 * return its result when it is marked supported. The static methods pair AppMethodBeat.i and o
 * with one number per method.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.TPPDFView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityPdfRenderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPPDFView pdfView;

    /**
     * Within this class only bind calls this, and only after confirming pdfView is non-null.
     */
    private ActivityPdfRenderBinding(@NonNull LinearLayout rootView, @NonNull TPPDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21777, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Falls through to getRootLayout only when the proxy did not take the call.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Not routed through PatchProxy, unlike getRoot.
        return rootView;
    }

    @NonNull
    public static ActivityPdfRenderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2796);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21774,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityPdfRenderBinding cachedBinding = (ActivityPdfRenderBinding) result.result;
            AppMethodBeat.o(2796);
            return cachedBinding;
        }

        // With a null parent and false, the view gets no parent layout params and is attached
        // nowhere.
        ActivityPdfRenderBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2796);
        return binding;
    }

    @NonNull
    public static ActivityPdfRenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(2797);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 21775, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ActivityPdfRenderBinding cachedBinding = (ActivityPdfRenderBinding) result.result;
            AppMethodBeat.o(2797);
            return cachedBinding;
        }

        // The false flag keeps the return value as the inflated root itself, which bind requires;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_pdf_render, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, since addView is called on
            // parent directly.
            parent.addView(root);
        }
        ActivityPdfRenderBinding binding = bind(root);
        AppMethodBeat.o(2797);
        return binding;
    }

    @NonNull
    public static ActivityPdfRenderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2798);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21776,
                new Class[]{View.class});
        if (result.isSupported) {
            ActivityPdfRenderBinding cachedBinding = (ActivityPdfRenderBinding) result.result;
            AppMethodBeat.o(2798);
            return cachedBinding;
        }

        int id;
        // With only one required child, the block either returns a binding or breaks with id still
        // set to R.id.pdf_view.
        missingId: {
            id = R.id.pdf_view;
            TPPDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            ActivityPdfRenderBinding binding = new ActivityPdfRenderBinding((LinearLayout) rootView, pdfView);
            AppMethodBeat.o(2798);
            return binding;
        }
        // The integer ID is turned into its resource name for the message, and AppMethodBeat.o
        // runs before the throw so the trace is closed.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2798);
        throw e;
    }

}
