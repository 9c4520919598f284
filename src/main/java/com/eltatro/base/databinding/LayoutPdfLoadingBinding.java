/*
 * Binds layout_pdf_loading, a FrameLayout root holding a Button, a LinearLayout and a TextView, to
 * typed fields. inflate without a parent delegates to the three-argument form, which inflates the
 * layout detached, adds it to the parent on request and calls bind. bind resolves the three
 * children in order and builds the binding. Each public static method and getRoot first asks
 * PatchProxy whether changeQuickRedirect handles the call, and returns that result when it is
 * supported. AppMethodBeat markers bracket each static method, with the exit marker recorded on
 * every return and before the throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * PDF 加载视图
 */
public final class LayoutPdfLoadingBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call here; when the proxy reports no support, the normal
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a Button and resolved from the reload_tv id.
     */
    @NonNull
    public final Button reloadTv;

    @NonNull
    public final LinearLayout waitingLayout;

    @NonNull
    public final TextView waitingTv;

    /**
     * Called only from bind after every child lookup has returned non-null.
     */
    private LayoutPdfLoadingBinding(@NonNull FrameLayout rootView, @NonNull Button reloadTv,
                                    @NonNull LinearLayout waitingLayout, @NonNull TextView waitingTv) {
        this.rootView = rootView;
        this.reloadTv = reloadTv;
        this.waitingLayout = waitingLayout;
        this.waitingTv = waitingTv;
    }

    @NonNull
    public static LayoutPdfLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3093);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22170, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutPdfLoadingBinding layoutPdfLoadingBinding = (LayoutPdfLoadingBinding) proxyResult.result;
            AppMethodBeat.o(3093);
            return layoutPdfLoadingBinding;
        }
        // Delegates with no parent and no attachment, so the returned root is detached.
        LayoutPdfLoadingBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3093);
        return inflate;
    }

    @NonNull
    public static LayoutPdfLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3094);
        // attachToParent is boxed as a Byte of 1 or 0 because the proxy takes its arguments as an
        // Object array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22171, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutPdfLoadingBinding layoutPdfLoadingBinding = (LayoutPdfLoadingBinding) proxyResult.result;
            AppMethodBeat.o(3094);
            return layoutPdfLoadingBinding;
        }
        // The inflater never attaches; attaching relies on addView, so attachToParent true with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.layout_pdf_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutPdfLoadingBinding bind = bind(root);
        AppMethodBeat.o(3094);
        return bind;
    }

    @NonNull
    public static LayoutPdfLoadingBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3095);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22172, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutPdfLoadingBinding layoutPdfLoadingBinding = (LayoutPdfLoadingBinding) proxyResult.result;
            AppMethodBeat.o(3095);
            return layoutPdfLoadingBinding;
        }
        // Lookups run nested in reload_tv, waiting_layout, waiting_tv order, and id is reassigned
        // before each one, so a miss leaves id on the id that failed.
        int id = R.ViewIds.reload_tv;
        Button reloadTv = ViewBindings.findChildViewById(rootView, id);
        if (reloadTv != null) {
            id = R.ViewIds.waiting_layout;
            LinearLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
            if (waitingLayout != null) {
                id = R.ViewIds.waiting_tv;
                TextView waitingTv = ViewBindings.findChildViewById(rootView, id);
                if (waitingTv != null) {
                    // Reached only when all three children exist; the cast throws
                    // ClassCastException if the root is not a FrameLayout.
                    LayoutPdfLoadingBinding layoutPdfLoadingBinding = new LayoutPdfLoadingBinding((FrameLayout) rootView, reloadTv,
                            waitingLayout, waitingTv);
                    AppMethodBeat.o(3095);
                    return layoutPdfLoadingBinding;
                }
            }
        }
        // Example: if reload_tv and waiting_layout are present but waiting_tv is absent, id equals
        // waiting_tv and the message names that resource.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)));
        // The exit marker is recorded before the throw so the entry and exit calls stay paired on
        // failure as well.
        AppMethodBeat.o(3095);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22173, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the root through getRootLayout, which is the unproxied accessor for the same
        // FrameLayout.
        return this.getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout(){
        return rootView;
    }
}
