/*
 * Binds layout_pdf_view, a ConstraintLayout root holding a FrameLayout button group, a
 * PdfRecyclerView, a PdfLoadingLayout and a ScrollSlider, to typed fields. Both inflate paths
 * converge on bind, which resolves the children one by one and exposes the root itself twice, as
 * rootView and as pdfRootView. Every public static method and getRoot first asks PatchProxy
 * whether changeQuickRedirect handles the call, and returns that result when it is supported. The
 * static methods bracket their work with AppMethodBeat.i and a matching AppMethodBeat.o before
 * each return or throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.pdfview.widget.PdfLoadingLayout;
import com.eltatro.base.view.pdf.pdfview.widget.PdfRecyclerView;
import com.eltatro.base.view.pdf.pdfview.widget.ScrollSlider;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * PDF 阅读页面
 */
public final class LayoutPdfViewBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; while it yields no supported result,
     * each method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout buttonGroup;

    @NonNull
    public final PdfRecyclerView contentRv;

    @NonNull
    public final PdfLoadingLayout loadingLayout;

    /**
     * Holds the root view itself rather than a looked-up child, so it is the same object
     * getRootLayout returns.
     */
    @NonNull
    public final ConstraintLayout pdfRootView;

    @NonNull
    public final ScrollSlider scrollSlider;

    /**
     * Arguments come only from bind, which has already null-checked each looked-up child and cast
     * the root.
     */
    private LayoutPdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout buttonGroup,
                                 @NonNull PdfRecyclerView contentRv, @NonNull PdfLoadingLayout loadingLayout,
                                 @NonNull ConstraintLayout pdfRootView, @NonNull ScrollSlider scrollSlider) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.contentRv = contentRv;
        this.loadingLayout = loadingLayout;
        this.pdfRootView = pdfRootView;
        this.scrollSlider = scrollSlider;
    }

    @NonNull
    public static LayoutPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3096);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22174, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutPdfViewBinding layoutPdfViewBinding = (LayoutPdfViewBinding) proxyResult.result;
            AppMethodBeat.o(3096);
            return layoutPdfViewBinding;
        }
        // No parent and no attachment, so the returned root is detached and has no container
        // layout params.
        LayoutPdfViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3096);
        return inflate;
    }

    @NonNull
    public static LayoutPdfViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3097);
        // attachToParent is boxed as a Byte of 1 or 0 so it can sit in the proxy's Object argument
        // array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22175, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutPdfViewBinding layoutPdfViewBinding = (LayoutPdfViewBinding) proxyResult.result;
            AppMethodBeat.o(3097);
            return layoutPdfViewBinding;
        }
        // The inflater never attaches the view; attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutPdfViewBinding bind = bind(root);
        AppMethodBeat.o(3097);
        return bind;
    }

    @NonNull
    public static LayoutPdfViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3098);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22176, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutPdfViewBinding layoutPdfViewBinding = (LayoutPdfViewBinding) proxyResult.result;
            AppMethodBeat.o(3098);
            return layoutPdfViewBinding;
        }
        // Children are looked up in button_group, content_rv, loading_layout, scroll_slider order,
        // and id is updated before each lookup so it always names the latest one tried.
        int id = R.ViewIds.button_group;
        FrameLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
        if (buttonGroup != null) {
            id = R.ViewIds.content_rv;
            PdfRecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
            if (contentRv != null) {
                id = R.ViewIds.loading_layout;
                PdfLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
                if (loadingLayout != null) {
                    // The root is cast instead of searched for, which throws ClassCastException
                    // here, before the scroll_slider lookup, if the root is not a
                    // ConstraintLayout.
                    ConstraintLayout pdfRootView = (ConstraintLayout) rootView;
                    id = R.ViewIds.scroll_slider;
                    ScrollSlider scrollSlider = ViewBindings.findChildViewById(rootView, id);
                    if (scrollSlider != null) {
                        // Reached only when all four lookups succeed; the same root object fills
                        // both the rootView and pdfRootView slots.
                        LayoutPdfViewBinding layoutPdfViewBinding = new LayoutPdfViewBinding((ConstraintLayout) rootView, buttonGroup,
                                contentRv, loadingLayout, pdfRootView, scrollSlider);
                        AppMethodBeat.o(3098);
                        return layoutPdfViewBinding;
                    }
                }
            }
        }
        // Example: if button_group, content_rv and loading_layout exist but scroll_slider does
        // not, id equals scroll_slider and the message names that resource.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)));
        // Recording the exit marker before throwing keeps the entry and exit calls paired on the
        // failure path.
        AppMethodBeat.o(3098);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22177, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Falls back to getRootLayout, the unproxied accessor for the same ConstraintLayout.
        return this.getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout(){
        return this.rootView;
    }
}
