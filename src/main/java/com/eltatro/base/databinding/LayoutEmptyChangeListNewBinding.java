/*
 * Wraps the inflated empty-state layout in a holder that exposes its button, image and three text
 * views, so callers avoid repeated lookups. Both inflate methods build the view tree and pass it
 * to bind, which finds each required child by id and throws a NullPointerException naming the
 * first one that is absent. Every public method first asks PatchProxy for a replacement result and
 * returns it when supported. Each static method is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o with one number, and each return or explicit throw closes that bracket first.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutEmptyChangeListNewBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; it is the only state the
     * methods share.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPI18nTextView btnEmpty;
    @NonNull
    public final RelativeLayout errorView;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TPI18nTextView spanTextView;
    @NonNull
    public final TPI18nTextView tvEmpty;

    private LayoutEmptyChangeListNewBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView btnEmpty, @NonNull RelativeLayout errorView, @NonNull ImageView ivEmpty, @NonNull TPI18nTextView spanTextView, @NonNull TPI18nTextView tvEmpty) {
        this.rootView = rootView;
        this.btnEmpty = btnEmpty;
        this.errorView = errorView;
        this.ivEmpty = ivEmpty;
        this.spanTextView = spanTextView;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static LayoutEmptyChangeListNewBinding bind(@NonNull View view) {
        AppMethodBeat.i(3041);
        // When the proxy reports isSupported, its result replaces the whole body and no lookup
        // below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22100, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutEmptyChangeListNewBinding result = (LayoutEmptyChangeListNewBinding) proxy.result;
            AppMethodBeat.o(3041);
            return result;
        }
        // id of the first required child that is missing
        int missingId = R.ViewIds.btn_empty;
        TPI18nTextView btnEmpty = (TPI18nTextView) ViewBindings.findChildViewById(view, missingId);
        if (btnEmpty != null) {
            // The cast runs only after btn_empty is found, so a root that is not a RelativeLayout
            // throws ClassCastException here, while a missing btn_empty is reported first.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            int ivEmptyId = R.ViewIds.iv_empty;
            ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(view, ivEmptyId);
            if (ivEmpty != null) {
                int spanTextViewId = R.ViewIds.spanTextView;
                TPI18nTextView spanTextView = (TPI18nTextView) ViewBindings.findChildViewById(view, spanTextViewId);
                if (spanTextView != null) {
                    int tvEmptyId = R.ViewIds.tv_empty;
                    TPI18nTextView tvEmpty = (TPI18nTextView) ViewBindings.findChildViewById(view, tvEmptyId);
                    if (tvEmpty != null) {
                        LayoutEmptyChangeListNewBinding binding = new LayoutEmptyChangeListNewBinding(relativeLayout, btnEmpty, relativeLayout, ivEmpty, spanTextView, tvEmpty);
                        AppMethodBeat.o(3041);
                        return binding;
                    } else {
                        missingId = tvEmptyId;
                    }
                } else {
                    missingId = spanTextViewId;
                }
            } else {
                missingId = ivEmptyId;
            }
        }
        // Reached only after a failed lookup; getResourceName turns the id into its full resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(3041);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutEmptyChangeListNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3039);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22098, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutEmptyChangeListNewBinding result = (LayoutEmptyChangeListNewBinding) proxy.result;
            AppMethodBeat.o(3039);
            return result;
        }
        // Passes no parent and no attach, so the root gets no LayoutParams from a container.
        LayoutEmptyChangeListNewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3039);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22101, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Returns the same object as getRootLayout, typed as View for ViewBinding.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static LayoutEmptyChangeListNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3040);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22099, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutEmptyChangeListNewBinding result = (LayoutEmptyChangeListNewBinding) proxy.result;
            AppMethodBeat.o(3040);
            return result;
        }
        // With attachToRoot false, inflate returns the layout's own root rather than viewGroup,
        // which is the view bind must receive.
        View inflate = layoutInflater.inflate(R.layout.layout_empty_change_list_new, viewGroup, false);
        // Attaching is done by hand, so attachToParent true needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LayoutEmptyChangeListNewBinding bind = bind(inflate);
        AppMethodBeat.o(3040);
        return bind;
    }
}
