/*
 * Inflates or wraps the layout_change_guide_pop view tree, which needs no child lookups and
 * exposes only its LinearLayout root. inflate(LayoutInflater) delegates with no parent. The
 * three-argument inflate inflates detached, optionally adds the root to parent, then calls bind.
 * bind only checks the root for null and casts it. Each public method returns a supported
 * PatchProxy result when offered, and the static methods pair AppMethodBeat.i with o on every
 * exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutChangeGuidePopBinding implements ViewBinding {
    /**
     * Static hook passed into every PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    private LayoutChangeGuidePopBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // A supported proxy result replaces the stored root; otherwise the LinearLayout captured
        // by bind is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22081,
                new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutChangeGuidePopBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3024);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22078,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutChangeGuidePopBinding patched = (LayoutChangeGuidePopBinding) result.result;
            AppMethodBeat.o(3024);
            return patched;
        }
        // The root comes back detached and without LayoutParams derived from a parent.
        LayoutChangeGuidePopBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3024);
        return binding;
    }

    @NonNull
    public static LayoutChangeGuidePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3025);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22079,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutChangeGuidePopBinding patched = (LayoutChangeGuidePopBinding) result.result;
            AppMethodBeat.o(3025);
            return patched;
        }
        // attachToRoot is false so the inflated root, not parent, is returned; attaching needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_change_guide_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutChangeGuidePopBinding binding = bind(root);
        AppMethodBeat.o(3025);
        return binding;
    }

    @NonNull
    public static LayoutChangeGuidePopBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3026);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22080,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutChangeGuidePopBinding patched = (LayoutChangeGuidePopBinding) result.result;
            AppMethodBeat.o(3026);
            return patched;
        }
        // With no children to look up, this explicit check takes the place of the missing-id path.
        // @NonNull is not enforced at runtime, so a null root is rejected here with the message
        // "rootView".
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            AppMethodBeat.o(3026);
            throw exception;
        }

        // A non-null root that is not a LinearLayout throws ClassCastException at this cast.
        LayoutChangeGuidePopBinding binding = new LayoutChangeGuidePopBinding((LinearLayout) rootView);
        AppMethodBeat.o(3026);
        return binding;
    }
}
