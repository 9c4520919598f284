/*
 * Binds the train-list error layout, a LinearLayout root with two text-view children found by the
 * ids btn_list_error and tv_list_error. The inflate overloads inflate the layout and hand its root
 * to bind, which fills the fields or throws NullPointerException naming the missing id. Every
 * public method checks the patch proxy first and returns its result when the proxy supports the
 * call; static methods bracket their work with matching AppMethodBeat enter and exit marks on
 * every path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class LayoutTrainListErrorBinding implements ViewBinding {
    /**
     * Handed to each PatchProxy call; its state decides whether the method bodies below run or the
     * proxy's result is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nTextView btnListError;

    /**
     * The root view itself, cast by bind and stored both here and in rootView.
     */
    @NonNull
    public final LinearLayout errorView;

    @NonNull
    public final TPI18nTextView tvListError;

    private LayoutTrainListErrorBinding(@NonNull LinearLayout rootView,
            @NonNull TPI18nTextView btnListError, @NonNull LinearLayout errorView,
            @NonNull TPI18nTextView tvListError) {
        this.rootView = rootView;
        this.btnListError = btnListError;
        this.errorView = errorView;
        this.tvListError = tvListError;
    }

    @NonNull
    public static LayoutTrainListErrorBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3125);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22212, new Class[]{View.class});
        // A supported proxy result skips the child lookups entirely, so no missing-view check
        // happens on that path.
        if (proxyResult.isSupported) {
            LayoutTrainListErrorBinding layoutTrainListErrorBinding = (LayoutTrainListErrorBinding) proxyResult.result;
            AppMethodBeat.o(3125);
            return layoutTrainListErrorBinding;
        }
        // Starts as the first looked-up id so that, if btn_list_error is absent, the exception
        // below names it.
        int id = R.id.btn_list_error;
        TPI18nTextView btnView = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.btn_list_error);
        if (btnView != null) {
            // Cast before the second lookup; a root that is not a LinearLayout throws
            // ClassCastException even when both children exist.
            LinearLayout errorView = (LinearLayout) rootView;

            TPI18nTextView tvView = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.tv_list_error);
            if (tvView != null) {
                LayoutTrainListErrorBinding layoutTrainListErrorBinding = new LayoutTrainListErrorBinding(errorView, btnView, errorView, tvView);
                AppMethodBeat.o(3125);
                return layoutTrainListErrorBinding;
            }
            // Set only after the second lookup fails, so the message names tv_list_error; on
            // success this assignment is never reached.
            id = R.id.tv_list_error;
        }

        // For example, with btn_list_error found and tv_list_error missing, id is
        // R.id.tv_list_error and the message ends with its package-qualified resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // Closes the trace pair before throwing so entry and exit stay balanced.
        AppMethodBeat.o(3125);
        throw exception;
    }

    @NonNull
    public static LayoutTrainListErrorBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3123);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22210, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutTrainListErrorBinding layoutTrainListErrorBinding = (LayoutTrainListErrorBinding) proxyResult.result;
            AppMethodBeat.o(3123);
            return layoutTrainListErrorBinding;
        }
        // The single-argument form always inflates detached and without a parent.
        LayoutTrainListErrorBinding layoutTrainListErrorBinding = inflate(inflater, null, false);
        AppMethodBeat.o(3123);
        return layoutTrainListErrorBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This instance call passes this as the target, unlike the static methods, and records no
        // AppMethodBeat marks.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22213, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutTrainListErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3124);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22211, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            LayoutTrainListErrorBinding layoutTrainListErrorBinding = (LayoutTrainListErrorBinding) proxyResult.result;
            AppMethodBeat.o(3124);
            return layoutTrainListErrorBinding;
        }
        // The parent, when given, only supplies layout params here because attachToParent is
        // passed as false; the actual add happens next.
        View root = inflater.inflate(R.layout.layout_train_list_error, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        LayoutTrainListErrorBinding layoutTrainListErrorBinding = bind(root);
        AppMethodBeat.o(3124);
        return layoutTrainListErrorBinding;
    }

    @NonNull
    public LinearLayout getRootView() {
        // Same object as errorView, typed as the layout's LinearLayout root.
        return rootView;
    }
}
