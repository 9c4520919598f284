/*
 * Binds the item_wheel_view layout, a RelativeLayout root holding a tv_message text view, into a
 * typed holder. The inflate overloads inflate the layout and hand its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind finds the single child and builds the holder.
 * Every entry point first lets PatchProxy substitute a patched result, and the static ones wrap
 * their work in AppMethodBeat enter and exit calls that share one id.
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

public final class ItemWheelViewBinding implements ViewBinding {
    // Hotfix redirect hook used by PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView, because bind fills both from a cast of the root, so
     * changes made through either field affect one view.
     */
    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final TPI18nTextView tvMessage;

    private ItemWheelViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutContent, @NonNull TPI18nTextView tvMessage) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22053,
                new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3003);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22050,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemWheelViewBinding patched = (ItemWheelViewBinding) result.result;
            AppMethodBeat.o(3003);
            return patched;
        }
        // Passing no parent returns the root detached, with no layout params from a container.
        ItemWheelViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3003);
        return binding;
    }

    @NonNull
    public static ItemWheelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3004);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22051,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemWheelViewBinding patched = (ItemWheelViewBinding) result.result;
            AppMethodBeat.o(3004);
            return patched;
        }
        // Inflated against the parent without attaching, so bind receives the layout root itself;
        // if attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_wheel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemWheelViewBinding binding = bind(root);
        AppMethodBeat.o(3004);
        return binding;
    }

    @NonNull
    public static ItemWheelViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3005);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22052,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemWheelViewBinding patched = (ItemWheelViewBinding) result.result;
            AppMethodBeat.o(3005);
            return patched;
        }

        // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before tv_message is searched for.
        RelativeLayout layoutContent = (RelativeLayout) rootView;

        int id = R.id.tv_message;
        TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no labelled block; the missing-id message and the
        // exit mark are produced inline before the throw.
        if (tvMessage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(3005);
            throw e;
        }

        ItemWheelViewBinding binding = new ItemWheelViewBinding((RelativeLayout) rootView, layoutContent, tvMessage);
        AppMethodBeat.o(3005);
        return binding;
    }
}
