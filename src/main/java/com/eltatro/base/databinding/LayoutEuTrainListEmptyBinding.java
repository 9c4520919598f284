/*
 * Wraps the inflated layout_eu_train_list_empty layout and gives typed references to its three
 * buttons, the list error text, the reminder view and errorView. errorView is not a separate
 * child: it is the root RelativeLayout cast again, so errorView and getRoot return the same
 * object. The inflate overloads lead to bind, which checks five children in order and throws an
 * exception naming the first one missing. Each public method first asks PatchProxy for a
 * replacement result and keeps its AppMethodBeat entry and exit markers balanced on every path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPReminderView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutEuTrainListEmptyBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView btnError1;

    @NonNull
    public final TPI18nTextView btnError2;

    @NonNull
    public final TPI18nTextView btnListError;

    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    public final TPReminderView reminderView;

    @NonNull
    public final TPI18nTextView tvListError;

    /**
     * Only bind calls this, with views it has already checked; errorView and rootView receive the
     * same object.
     */
    private LayoutEuTrainListEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView btnError1,
            @NonNull TPI18nTextView btnError2, @NonNull TPI18nTextView btnListError,
            @NonNull RelativeLayout errorView, @NonNull TPReminderView reminderView,
            @NonNull TPI18nTextView tvListError) {
        this.rootView = rootView;
        this.btnError1 = btnError1;
        this.btnError2 = btnError2;
        this.btnListError = btnListError;
        this.errorView = errorView;
        this.reminderView = reminderView;
        this.tvListError = tvListError;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        AppMethodBeat.i(63819);
        // When isSupported is true, proxy.result replaces rootView as the return value; .o is
        // called on both paths.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5430, new Class[0], View.class);
        if (proxy.isSupported) {
            RelativeLayout patched = (RelativeLayout) proxy.result;
            AppMethodBeat.o(63819);
            return patched;
        }
        AppMethodBeat.o(63819);
        return rootView;
    }

    @NonNull
    public static LayoutEuTrainListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(63816);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5427, new Class[]{LayoutInflater.class}, LayoutEuTrainListEmptyBinding.class);
        if (proxy.isSupported) {
            LayoutEuTrainListEmptyBinding patched = (LayoutEuTrainListEmptyBinding) proxy.result;
            AppMethodBeat.o(63816);
            return patched;
        }
        // Null parent with no attaching, so no layout params come from a parent.
        LayoutEuTrainListEmptyBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(63816);
        return binding;
    }

    @NonNull
    public static LayoutEuTrainListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(63817);
        // attachToParent is boxed as a Byte, 1 or 0, for the Object[] argument array, while
        // boolean.class describes the parameter type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5428, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutEuTrainListEmptyBinding.class);
        if (proxy.isSupported) {
            LayoutEuTrainListEmptyBinding patched = (LayoutEuTrainListEmptyBinding) proxy.result;
            AppMethodBeat.o(63817);
            return patched;
        }
        // Inflating against the parent without attaching lets LayoutInflater apply parent-derived
        // layout params before the explicit addView.
        View root = inflater.inflate(R.layout.layout_eu_train_list_empty, parent, false);
        // A null parent with attachToParent set to true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutEuTrainListEmptyBinding binding = bind(root);
        AppMethodBeat.o(63817);
        return binding;
    }

    @NonNull
    public static LayoutEuTrainListEmptyBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(63818);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5429, new Class[]{View.class}, LayoutEuTrainListEmptyBinding.class);
        if (proxy.isSupported) {
            LayoutEuTrainListEmptyBinding patched = (LayoutEuTrainListEmptyBinding) proxy.result;
            AppMethodBeat.o(63818);
            return patched;
        }
        // id is updated before each lookup, so when a lookup fails it holds the resource id of
        // that missing child.
        int id = R.id.btn_error_1;

        TPI18nTextView btnError1 = rootView.findViewById(R.id.btn_error_1);
        if (btnError1 != null) {
            id = R.id.btn_error_2;

            TPI18nTextView btnError2 = rootView.findViewById(R.id.btn_error_2);
            if (btnError2 != null) {
                id = R.id.btn_list_error;

                TPI18nTextView btnListError = rootView.findViewById(R.id.btn_list_error);
                if (btnListError != null) {
                    // errorView needs no lookup because it is the root, so no id is set for it and
                    // it can never be reported missing; a root that is not a RelativeLayout throws
                    // ClassCastException here.
                    RelativeLayout errorView = (RelativeLayout) rootView;

                    id = R.id.reminderView;

                    TPReminderView reminderView = rootView.findViewById(R.id.reminderView);
                    if (reminderView != null) {
                        id = R.id.tv_list_error;

                        TPI18nTextView tvListError = rootView.findViewById(R.id.tv_list_error);
                        if (tvListError != null) {
                            LayoutEuTrainListEmptyBinding binding = new LayoutEuTrainListEmptyBinding(
                                    (RelativeLayout) rootView, btnError1, btnError2, btnListError, errorView,
                                    reminderView, tvListError);
                            AppMethodBeat.o(63818);
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. For example, if btn_error_1 is found but
        // btn_error_2 is not, id is R.id.btn_error_2 and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        AppMethodBeat.o(63818);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
