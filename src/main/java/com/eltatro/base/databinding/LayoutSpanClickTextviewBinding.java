/*
 * Wraps a RelativeLayout layout holding a single message text view in a binding that exposes that
 * view as a typed field. Either inflate overload creates the root and calls bind, which requires
 * the message view and throws with its resource name if it is absent. Before running its own body,
 * each public method lets PatchProxy answer the call and returns the patched result if one is
 * supported. The static methods bracket every exit with paired AppMethodBeat.i and AppMethodBeat.o
 * calls.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutSpanClickTextviewBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class, so a loaded patch can replace any of
     * its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView tvMessage;

    private LayoutSpanClickTextviewBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // On the unpatched path, this returns the RelativeLayout held by getRootLayout, widened to
        // View for ViewBinding.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22205, new Class[]{});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutSpanClickTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3117);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22202, new Class[]{LayoutInflater.class});
        // If a patch handles the call, its result is returned after AppMethodBeat.o, which keeps
        // the trace markers balanced.
        if (proxyResult.isSupported) {
            LayoutSpanClickTextviewBinding patched = (LayoutSpanClickTextviewBinding) proxyResult.result;
            AppMethodBeat.o(3117);
            return patched;
        }
        // No parent is given, so the root is detached and receives no layout params from a
        // container.
        LayoutSpanClickTextviewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3117);
        return inflate;
    }

    @NonNull
    public static LayoutSpanClickTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(3118);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22203, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutSpanClickTextviewBinding patched = (LayoutSpanClickTextviewBinding) proxyResult.result;
            AppMethodBeat.o(3118);
            return patched;
        }
        // The parent only shapes layout params during inflation. The explicit addView does the
        // attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_span_click_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind returns only a fully populated binding and throws otherwise, so tvMessage is never
        // null in a returned binding.
        LayoutSpanClickTextviewBinding bind = bind(root);
        AppMethodBeat.o(3118);
        return bind;
    }

    @NonNull
    public static LayoutSpanClickTextviewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3119);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22204, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutSpanClickTextviewBinding patched = (LayoutSpanClickTextviewBinding) proxyResult.result;
            AppMethodBeat.o(3119);
            return patched;
        }
        // id holds the view that was not found when the block is left early
        int id;
        // There is one lookup, so a break leaves id at tv_message, and a failure always names that
        // view.
        missingId: {
            id = R.ViewIds.tv_message;
        // findChildViewById searches below the root; null means the layout lacks tv_message.
        TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
            break missingId;
        }

        // The root must be a RelativeLayout; any other root type throws ClassCastException here,
        // after the lookup succeeds.
        LayoutSpanClickTextviewBinding b = new LayoutSpanClickTextviewBinding((RelativeLayout) rootView,
                tvMessage);
            AppMethodBeat.o(3119);
        return b;
        }
        // Reached only by the break. getResourceName gives the package:type/name form of the id
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3119);
        throw localNullPointerException;
    }

}
