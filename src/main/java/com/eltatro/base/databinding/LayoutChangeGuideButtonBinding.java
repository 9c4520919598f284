/*
 * Inflates or wraps the layout_change_guide_button view tree and exposes its RelativeLayout root
 * and one required TPI18nTextView child as btnOk. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates detached, optionally attaches the root to
 * parent and passes it to bind. bind finds the child or throws naming the missing id. Each public
 * method returns a supported PatchProxy result in place of its own work, and the static methods
 * close every AppMethodBeat.i with the matching o.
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

public final class LayoutChangeGuideButtonBinding implements ViewBinding {
    /**
     * Static hook shared by all proxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView btnOk;

    private LayoutChangeGuideButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull TPI18nTextView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Only a supported proxy result overrides the root stored by bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22077,
                new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutChangeGuideButtonBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3021);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22074,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutChangeGuideButtonBinding patched = (LayoutChangeGuideButtonBinding) result.result;
            AppMethodBeat.o(3021);
            return patched;
        }
        // No parent and no attach: the caller receives a detached root.
        LayoutChangeGuideButtonBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3021);
        return binding;
    }

    @NonNull
    public static LayoutChangeGuideButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3022);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22075,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutChangeGuideButtonBinding patched = (LayoutChangeGuideButtonBinding) result.result;
            AppMethodBeat.o(3022);
            return patched;
        }
        // With attachToRoot false the method gets back the inflated root itself; when
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_change_guide_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutChangeGuideButtonBinding binding = bind(root);
        AppMethodBeat.o(3022);
        return binding;
    }

    @NonNull
    public static LayoutChangeGuideButtonBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3023);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22076,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutChangeGuideButtonBinding patched = (LayoutChangeGuideButtonBinding) result.result;
            AppMethodBeat.o(3023);
            return patched;
        }
        // Remembers the id of the first missing child for the error message.
        int id;
        // The single lookup either returns a binding from inside this block or breaks out with id
        // set to R.id.btn_ok.
        missingId:
        {
            id = R.id.btn_ok;
            // The result is cast to TPI18nTextView, so another view class under btn_ok throws
            // ClassCastException rather than reporting a missing view.
            TPI18nTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this cast, after
            // the child was found.
            LayoutChangeGuideButtonBinding binding = new LayoutChangeGuideButtonBinding((RelativeLayout) rootView,
                    btnOk);
            AppMethodBeat.o(3023);
            return binding;
        }
        // The message can only name btn_ok, the sole id looked up above, and o(3023) runs before
        // the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3023);
        throw exception;
    }
}
