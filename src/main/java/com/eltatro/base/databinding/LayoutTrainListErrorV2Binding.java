/*
 * Binds the second train-list error layout, a RelativeLayout root with four text-view children
 * looked up by btn_error_1, btn_error_2, btn_list_error and tv_list_error. inflate creates the
 * view tree from the layout resource, optionally adds it to a parent, and passes the root to bind.
 * bind searches the children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it could not find. Every public method defers to the
 * patch proxy when it reports the call supported, and the static methods keep their AppMethodBeat
 * enter and exit marks paired.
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

public final class LayoutTrainListErrorV2Binding implements ViewBinding {
    /**
     * Read by every PatchProxy call in this class to decide whether the method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView btnError1;

    @NonNull
    public final TPI18nTextView btnError2;

    @NonNull
    public final TPI18nTextView btnListError;

    /**
     * Not a child: bind stores the cast root here as well as in rootView.
     */
    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    public final TPI18nTextView tvListError;

    private LayoutTrainListErrorV2Binding(@NonNull RelativeLayout rootView,
            @NonNull TPI18nTextView btnError1, @NonNull TPI18nTextView btnError2,
            @NonNull TPI18nTextView btnListError, @NonNull RelativeLayout errorView,
            @NonNull TPI18nTextView tvListError) {
        this.rootView = rootView;
        this.btnError1 = btnError1;
        this.btnError2 = btnError2;
        this.btnListError = btnListError;
        this.errorView = errorView;
        this.tvListError = tvListError;
    }

    @NonNull
    public static LayoutTrainListErrorV2Binding bind(@NonNull View rootView) {
        AppMethodBeat.i(3128);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22216, new Class[]{View.class});
        // The proxy's result is returned unchecked, skipping all four lookups.
        if (proxyResult.isSupported) {
            LayoutTrainListErrorV2Binding layoutTrainListErrorV2Binding = (LayoutTrainListErrorV2Binding) proxyResult.result;
            AppMethodBeat.o(3128);
            return layoutTrainListErrorV2Binding;
        }
        // id tracks the lookup in progress so the exception can name the view that was missing.
        int id = R.id.btn_error_1;
        TPI18nTextView btnError1 = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.btn_error_1);
        if (btnError1 != null) {
            id = R.id.btn_error_2;
            TPI18nTextView btnError2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.btn_error_2);
            // Each lookup runs only if the earlier ones succeeded, so a missing view stops the
            // search and later ids are never checked.
            if (btnError2 != null) {
                id = R.id.btn_list_error;
                TPI18nTextView btnListError = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.btn_list_error);
                if (btnListError != null) {
                    // The cast happens only after the first three children are found, and throws
                    // ClassCastException if the root is not a RelativeLayout.
                    RelativeLayout errorView = (RelativeLayout) rootView;

                    id = R.id.tv_list_error;
                    TPI18nTextView tv = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.tv_list_error);
                    if (tv != null) {
                        // errorView fills both the rootView and errorView slots of the
                        // constructor.
                        LayoutTrainListErrorV2Binding layoutTrainListErrorV2Binding = new LayoutTrainListErrorV2Binding(errorView, btnError1, btnError2, btnListError, errorView, tv);
                        AppMethodBeat.o(3128);
                        return layoutTrainListErrorV2Binding;
                    }
                }
            }
        }

        // For example, with btn_error_1 and btn_error_2 found but btn_list_error missing, id is
        // R.id.btn_list_error and the message ends with that id's package-qualified resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The exit mark is recorded before throwing so the trace pair opened on entry is closed.
        AppMethodBeat.o(3128);
        throw exception;
    }

    @NonNull
    public static LayoutTrainListErrorV2Binding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3126);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22214, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutTrainListErrorV2Binding layoutTrainListErrorV2Binding = (LayoutTrainListErrorV2Binding) proxyResult.result;
            AppMethodBeat.o(3126);
            return layoutTrainListErrorV2Binding;
        }
        // No parent and no attach, so the returned root carries no parent layout params.
        LayoutTrainListErrorV2Binding layoutTrainListErrorV2Binding = inflate(inflater, null, false);
        AppMethodBeat.o(3126);
        return layoutTrainListErrorV2Binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The instance call passes this as the proxy target and, unlike the static methods,
        // records no trace marks.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22217, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutTrainListErrorV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3127);
        // attachToParent travels to the proxy as a Byte of 1 or 0, while the type array declares
        // boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22215, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            LayoutTrainListErrorV2Binding layoutTrainListErrorV2Binding = (LayoutTrainListErrorV2Binding) proxyResult.result;
            AppMethodBeat.o(3127);
            return layoutTrainListErrorV2Binding;
        }
        // parent is used only for layout params here since attach is passed as false; the add is
        // done separately below.
        View root = inflater.inflate(R.layout.layout_train_list_error_v2, parent, false);
        if (attachToParent) {
            // With attachToParent true a null parent throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        // bind runs after any add, so a missing child throws with the view already in parent.
        LayoutTrainListErrorV2Binding layoutTrainListErrorV2Binding = bind(root);
        AppMethodBeat.o(3127);
        return layoutTrainListErrorV2Binding;
    }

    @NonNull
    public RelativeLayout getRootView() {
        // Gives the root as its concrete RelativeLayout type, which getRoot widens to View.
        return rootView;
    }
}
