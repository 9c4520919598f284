/*
 * Binds a LinearLayout root and its single TPI18nTextView child, found by id. inflate(inflater)
 * calls the three-argument inflate with no parent, and that method inflates the layout resource,
 * attaches it when asked and passes the root to bind. Each public method first lets PatchProxy
 * answer from changeQuickRedirect, and wraps its body in AppMethodBeat.i and o calls that share
 * one number.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteEmptyTrainListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Required: bind throws NullPointerException if the layout has no view with this child's id.
     */
    @NonNull
    public final TPI18nTextView tvEmptyHint;
    @NonNull
    private final LinearLayout rootView;

    private LayoutFavouriteEmptyTrainListBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView tvEmptyHint) {
        this.rootView = rootView;
        this.tvEmptyHint = tvEmptyHint;
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException, but only after tvEmptyHint has
     * been found.
     */
    @NonNull
    public static LayoutFavouriteEmptyTrainListBinding bind(@NonNull View view) {
        AppMethodBeat.i(80340);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null,
            changeQuickRedirect, true, 18660, new Class[]{View.class}, LayoutFavouriteEmptyTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteEmptyTrainListBinding result = (LayoutFavouriteEmptyTrainListBinding) proxy.result;
            AppMethodBeat.o(80340);
            return result;
        }

        // CHECKSTYLE:OFF
        int id;
        // With a single lookup, the label is never broken out of explicitly. A null tvEmptyHint
        // simply skips the return and reaches the error code with id still holding its value.
        missingId:
        {
            id = 2131234018;
            TPI18nTextView tvEmptyHint = view.findViewById(id);
            if (tvEmptyHint != null) {
                LayoutFavouriteEmptyTrainListBinding layoutFavouriteEmptyTrainListBinding =
                    new LayoutFavouriteEmptyTrainListBinding((LinearLayout) view, tvEmptyHint);
                AppMethodBeat.o(80340);
                return layoutFavouriteEmptyTrainListBinding;
            }
        }
        // A layout lacking this child produces "Missing required view with ID: " followed by the
        // resource name of that id.
        String missingId = view.getResources().getResourceName(id);
        // AppMethodBeat.o runs before the throw, so the trace opened at i is closed on the failure
        // path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80340);
        throw nullPointerException;
        // CHECKSTYLE:ON
    }

    @NonNull
    public static LayoutFavouriteEmptyTrainListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80338);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null,
            changeQuickRedirect, true, 18658, new Class[]{LayoutInflater.class},
            LayoutFavouriteEmptyTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteEmptyTrainListBinding result = (LayoutFavouriteEmptyTrainListBinding) proxy.result;
            AppMethodBeat.o(80338);
            return result;
        }

        // With a null parent and false, the root is neither attached nor given parent layout
        // params.
        LayoutFavouriteEmptyTrainListBinding layoutFavouriteEmptyTrainListBinding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80338);
        return layoutFavouriteEmptyTrainListBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        AppMethodBeat.i(80341);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
            changeQuickRedirect, false, 18661, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(80341);
            return result;
        }

        // The stored LinearLayout is returned through getRootView, which has no PatchProxy check
        // of its own.
        LinearLayout linearLayout = this.getRootView();
        AppMethodBeat.o(80341);
        return linearLayout;
    }

    @NonNull
    public static LayoutFavouriteEmptyTrainListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80339);
        // z is boxed as a Byte of 1 or 0 for the argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 18659,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
            LayoutFavouriteEmptyTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteEmptyTrainListBinding result = (LayoutFavouriteEmptyTrainListBinding) proxy.result;
            AppMethodBeat.o(80339);
            return result;
        }

        // Inflation never attaches; addView attaches only when z is true, which then requires a
        // non-null viewGroup.
        View root = layoutInflater.inflate(2131427974, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        LayoutFavouriteEmptyTrainListBinding layoutFavouriteEmptyTrainListBinding = bind(root);
        AppMethodBeat.o(80339);
        return layoutFavouriteEmptyTrainListBinding;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
