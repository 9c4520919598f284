/*
 * Inflates or wraps the layout_bottom_popup view tree and exposes its RelativeLayout root plus
 * three required children as typed fields. The one-argument inflate passes a null parent and false
 * to the three-argument inflate. That method inflates the layout, attaches it only on request and
 * hands the root to bind. bind looks up each child and either builds the binding or throws, naming
 * the first id it could not find. Every public method first asks PatchProxy.proxy for a
 * replacement result and returns it when isSupported is set, and each static method pairs
 * AppMethodBeat.i with a matching o on every return or throw path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutBottomPopupBinding implements ViewBinding {
    /**
     * Public static hook passed to every PatchProxy.proxy call in this class; the instance getter
     * passes this and false, while the static factories pass null and true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bottomView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final RelativeLayout popupBg;

    private LayoutBottomPopupBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bottomView, @NonNull FrameLayout contentView,
            @NonNull RelativeLayout popupBg) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.contentView = contentView;
        this.popupBg = popupBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // A supported proxy result replaces the stored root; otherwise the view captured by bind
        // is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22065,
                new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3012);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22062,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutBottomPopupBinding patched = (LayoutBottomPopupBinding) result.result;
            AppMethodBeat.o(3012);
            return patched;
        }
        // A null parent means LayoutInflater builds no LayoutParams from the root's layout
        // attributes, and the returned view stays detached until the caller adds it somewhere.
        LayoutBottomPopupBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3012);
        return binding;
    }

    @NonNull
    public static LayoutBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3013);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22063,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutBottomPopupBinding patched = (LayoutBottomPopupBinding) result.result;
            AppMethodBeat.o(3013);
            return patched;
        }
        // Inflating with attachToRoot false returns the new root itself rather than the parent,
        // while a non-null parent still supplies LayoutParams; attaching is then done by hand.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_bottom_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutBottomPopupBinding binding = bind(root);
        AppMethodBeat.o(3013);
        return binding;
    }

    @NonNull
    public static LayoutBottomPopupBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3014);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22064,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutBottomPopupBinding patched = (LayoutBottomPopupBinding) result.result;
            AppMethodBeat.o(3014);
            return patched;
        }
        // Remembers the id of the first missing child for the error message.
        int id;
        // The labeled block lets any failed lookup jump to the error code below with id still
        // holding that child's id; on success the block returns from inside, so control never
        // falls out of it normally.
        missingId:
        {
            // Lookups run in a fixed order, so only the first absent child is reported. For
            // example, if bottom_view is found but content_view is not, id stays R.id.content_view
            // and popup_bg is never searched.
            id = R.id.bottom_view;
            FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.popup_bg;
            RelativeLayout popupBg = ViewBindings.findChildViewById(rootView, id);
            if (popupBg == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root that is not a
            // RelativeLayout fails here with ClassCastException rather than with the missing-view
            // message.
            LayoutBottomPopupBinding binding = new LayoutBottomPopupBinding((RelativeLayout) rootView,
                    bottomView, contentView, popupBg);
            AppMethodBeat.o(3014);
            return binding;
        }
        // getResourceName turns the int id into its readable resource name for the message.
        // AppMethodBeat.o(3014) runs before the throw so the trace bracket also closes on this
        // path.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3014);
        throw exception;
    }
}
