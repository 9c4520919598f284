/*
 * Binds layout_pkpass_view_seat, a FrameLayout root with two TextView children for a label and a
 * value, to typed fields. The one-argument inflate delegates to the three-argument form, which
 * inflates the layout, adds it to the parent on request and passes it to bind, where the children
 * are resolved and the instance is built. Each public static method and getRoot first asks
 * PatchProxy whether changeQuickRedirect handles the call and returns that result when it is
 * supported. AppMethodBeat.i and a matching AppMethodBeat.o bracket each static method on every
 * return and throw path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Instances are created only by bind, so every field is non-null once an instance exists.
 */
public final class LayoutPkpassViewSeatBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call here; while it yields no supported result, the normal
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvValue;

    private LayoutPkpassViewSeatBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLabel,
                                        @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @NonNull
    public static LayoutPkpassViewSeatBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3099);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22178, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutPkpassViewSeatBinding layoutPkpassViewSeatBinding = (LayoutPkpassViewSeatBinding) proxyResult.result;
            AppMethodBeat.o(3099);
            return layoutPkpassViewSeatBinding;
        }
        // A null parent and false give a detached root that the caller must place in a container.
        LayoutPkpassViewSeatBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3099);
        return inflate;
    }

    @NonNull
    public static LayoutPkpassViewSeatBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3100);
        // attachToParent is boxed as a Byte of 1 or 0 to fit the Object argument array the proxy
        // takes.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22179, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutPkpassViewSeatBinding layoutPkpassViewSeatBinding = (LayoutPkpassViewSeatBinding) proxyResult.result;
            AppMethodBeat.o(3100);
            return layoutPkpassViewSeatBinding;
        }
        // Always inflates detached; attaching happens only through addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_pkpass_view_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutPkpassViewSeatBinding bind = bind(root);
        AppMethodBeat.o(3100);
        return bind;
    }

    @NonNull
    public static LayoutPkpassViewSeatBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3101);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22180, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutPkpassViewSeatBinding layoutPkpassViewSeatBinding = (LayoutPkpassViewSeatBinding) proxyResult.result;
            AppMethodBeat.o(3101);
            return layoutPkpassViewSeatBinding;
        }
        // id is reassigned before each lookup, so on failure it holds the id of the first view
        // that was not found.
        int id = R.ViewIds.tv_label;
        TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvLabel != null) {
            id = R.ViewIds.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue != null) {
                // Reached only when both lookups succeed; the cast throws ClassCastException if
                // the root is not a FrameLayout.
                LayoutPkpassViewSeatBinding layoutPkpassViewSeatBinding = new LayoutPkpassViewSeatBinding((FrameLayout) rootView, tvLabel,
                        tvValue);
                AppMethodBeat.o(3101);
                return layoutPkpassViewSeatBinding;
            }
        }
        // Example: if tv_label exists but tv_value does not, id is tv_value and the message ends
        // with that resource's name.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(3101);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22181, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same FrameLayout as getRootLayout, which skips the proxy check.
        return this.getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }
}
