/*
 * Binds the train list header layout, a LinearLayout root holding a TPListTipView and a
 * TPI18nTextView, to typed fields. Both inflate methods lead into bind, and a caller that already
 * has the view can call bind directly. bind looks up each child by ID and throws if one is absent,
 * so a constructed binding always holds all its views. Each public method first asks PatchProxy
 * whether a patch takes over and returns that result if so, and every exit is closed by an
 * AppMethodBeat o call that matches the method's i call.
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
import com.eltatro.train.R;
import com.eltatro.train.view.TPListTipView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTrainListHeaderNewBinding implements ViewBinding {
    // Hotfix hook; when a patch supports a method, its result replaces the original body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor. getRoot returns it as a View, and getRoot_2 returns it with its
     * concrete type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPListTipView tipView;

    @NonNull
    public final TPI18nTextView tvHeadEarlier;

    /**
     * Private, so instances come only from bind, after every child lookup has returned a non-null
     * view.
     */
    private LayoutTrainListHeaderNewBinding(@NonNull LinearLayout rootView,
            @NonNull TPListTipView tipView, @NonNull TPI18nTextView tvHeadEarlier) {
        this.rootView = rootView;
        this.tipView = tipView;
        this.tvHeadEarlier = tvHeadEarlier;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Trace entry. Both return paths below call o with this same number, so the pair stays
        // balanced.
        AppMethodBeat.i(80457);
        // Takes no arguments and passes this with false. The static factories pass null with true
        // instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18777,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80457);
            return patched;
        }
        // On the unpatched path the result is the same object that getRoot_2 returns.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80457);
        return root;
    }

    @NonNull
    public static LayoutTrainListHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80454);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18774,
                new Class[]{LayoutInflater.class}, LayoutTrainListHeaderNewBinding.class);
        if (result.isSupported) {
            LayoutTrainListHeaderNewBinding patched = (LayoutTrainListHeaderNewBinding) result.result;
            AppMethodBeat.o(80454);
            return patched;
        }
        // Same as inflate(inflater, null, false). The new view has no parent and stays detached.
        LayoutTrainListHeaderNewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80454);
        return binding;
    }

    @NonNull
    public static LayoutTrainListHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80455);
        // The flag goes into the argument array as a Byte of 1 or 0, while the type array still
        // lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18775,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutTrainListHeaderNewBinding.class);
        if (result.isSupported) {
            LayoutTrainListHeaderNewBinding patched = (LayoutTrainListHeaderNewBinding) result.result;
            AppMethodBeat.o(80455);
            return patched;
        }
        // Always inflates with attachToRoot false, so parent only supplies layout params. The root
        // is added by hand below, which means bind gets the layout's own root and not the parent.
        // If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_train_list_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutTrainListHeaderNewBinding binding = bind(root);
        AppMethodBeat.o(80455);
        return binding;
    }

    @NonNull
    public static LayoutTrainListHeaderNewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80456);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18776,
                new Class[]{View.class}, LayoutTrainListHeaderNewBinding.class);
        if (result.isSupported) {
            LayoutTrainListHeaderNewBinding patched = (LayoutTrainListHeaderNewBinding) result.result;
            AppMethodBeat.o(80456);
            return patched;
        }

        int id;
        // Labeled block. Each step stores its ID in id before the lookup, so a break leaves id
        // naming the first view not found. For example, if tip_view is found but tv_head_earlier
        // is not, id holds R.id.tv_head_earlier when control reaches the error below.
        missingId: {
            id = R.id.tip_view;
            TPListTipView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.tv_head_earlier;
            TPI18nTextView tvHeadEarlier = rootView.findViewById(id);
            if (tvHeadEarlier == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException here.
            LayoutTrainListHeaderNewBinding binding = new LayoutTrainListHeaderNewBinding(
                    (LinearLayout) rootView, tipView, tvHeadEarlier);
            AppMethodBeat.o(80456);
            return binding;
        }
        // Reached only through a break. It turns the failing ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80456);
        throw exception;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
