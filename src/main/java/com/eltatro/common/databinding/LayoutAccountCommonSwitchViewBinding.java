/*
 * Binds the three children of the layout_account_common_switch_view layout (an icon font view, a
 * switch and a text view) under a RelativeLayout root and exposes them as final fields. Both
 * inflate overloads end in bind, which looks up each child by id and builds the binding only when
 * all are found, otherwise throwing. Each public method first asks PatchProxy whether a patch
 * handles the call and, if so, returns that result in place of its own body. The static methods
 * also bracket every exit with AppMethodBeat.i and AppMethodBeat.o calls that share one number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountCommonSwitchViewBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class, which uses it to decide whether a
     * patched body replaces the method being called.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPIconFontView ivLeft;

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final TPI18nTextView tvLeft;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private LayoutAccountCommonSwitchViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TPIconFontView ivLeft,
            @NonNull SwitchCompat switchButton, @NonNull TPI18nTextView tvLeft) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.switchButton = switchButton;
        this.tvLeft = tvLeft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is an instance call, so the receiver is this and the static flag is false, unlike
        // the three static factories below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30140, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutAccountCommonSwitchViewBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        AppMethodBeat.i(10334);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30137,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutAccountCommonSwitchViewBinding patched = (LayoutAccountCommonSwitchViewBinding) result.result;
            AppMethodBeat.o(10334);
            return patched;
        }
        // Delegates with a null parent and no attaching, so the inflated root gets no layout
        // params from a container and stays detached.
        LayoutAccountCommonSwitchViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10334);
        return binding;
    }

    @NonNull
    public static LayoutAccountCommonSwitchViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(10335);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30138,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutAccountCommonSwitchViewBinding patched = (LayoutAccountCommonSwitchViewBinding) result.result;
            AppMethodBeat.o(10335);
            return patched;
        }
        // The parent is passed only so LayoutInflater can build layout params for the root, and
        // attaching is done by hand below. That means parent must be non-null whenever
        // attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.layout_account_common_switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAccountCommonSwitchViewBinding binding = bind(root);
        AppMethodBeat.o(10335);
        return binding;
    }

    @NonNull
    public static LayoutAccountCommonSwitchViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10336);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30139,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutAccountCommonSwitchViewBinding patched = (LayoutAccountCommonSwitchViewBinding) result.result;
            AppMethodBeat.o(10336);
            return patched;
        }
        // The id variable keeps the last id looked up. If iv_left is found but switchButton is
        // not, the exception below names switchButton and tv_left is never searched.
        int id;
        missingId: {
            TPIconFontView ivLeft = ViewBindings.findChildViewById(rootView, id = R.id.iv_left);
            if (ivLeft == null) {
                break missingId;
            }

            SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id = R.id.switchButton);
            if (switchButton == null) {
                break missingId;
            }

            TPI18nTextView tvLeft = ViewBindings.findChildViewById(rootView, id = R.id.tv_left);
            if (tvLeft == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; a root of another type
            // fails here with ClassCastException even when all three children were found.
            LayoutAccountCommonSwitchViewBinding binding = new LayoutAccountCommonSwitchViewBinding((RelativeLayout) rootView, ivLeft,  switchButton, tvLeft);
            AppMethodBeat.o(10336);
            return binding;
        }
        // getResourceName returns the full form, for example package:id/switchButton, which gives
        // the message "Missing required view with ID: package:id/switchButton". AppMethodBeat.o
        // runs before the throw so the trace call opened on entry is still closed.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10336);
        throw exception;
    }
}
