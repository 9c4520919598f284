/*
 * Binds the activity_js_common layout, whose LinearLayout root holds a MultipleStatusView, a
 * SmartRefreshLayout and a jsbridge BridgeWebView. inflate without a parent defers to the overload
 * with a parent, which inflates, optionally attaches, and passes the root to bind. bind resolves
 * the three children in order and throws on the first one missing. getRoot, both inflate overloads
 * and bind each begin with a patch proxy check and bracket their work with trace entry and exit
 * calls.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityJsCommonBinding implements ViewBinding {
    /**
     * Static and shared by the instance method and the static methods; only read here, by each
     * proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final BridgeWebView webview;

    /**
     * Private, so instances come only from bind after all three views were found.
     */
    private ActivityJsCommonBinding(@NonNull LinearLayout rootView,
            @NonNull MultipleStatusView mMultipleStatusView,
            @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull BridgeWebView webview) {
        this.rootView = rootView;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75636);
        // A loaded hot patch may take over this method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14158,
                new Class[0], View.class);
        if (result.isSupported) {
            View patchedRoot = (View) result.result;
            AppMethodBeat.o(75636);
            return patchedRoot;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(75636);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityJsCommonBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75633);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14155,
                new Class[]{LayoutInflater.class}, ActivityJsCommonBinding.class);
        if (result.isSupported) {
            ActivityJsCommonBinding patched = (ActivityJsCommonBinding) result.result;
            AppMethodBeat.o(75633);
            return patched;
        }
        // Delegates with a null parent and false, so the root is neither attached nor given layout
        // params from a parent.
        ActivityJsCommonBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75633);
        return binding;
    }

    @NonNull
    public static ActivityJsCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75634);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14156,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityJsCommonBinding.class);
        if (result.isSupported) {
            ActivityJsCommonBinding patched = (ActivityJsCommonBinding) result.result;
            AppMethodBeat.o(75634);
            return patched;
        }
        // false is always passed to the inflater and attaching happens on the next line;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_js_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityJsCommonBinding binding = bind(root);
        AppMethodBeat.o(75634);
        return binding;
    }

    @NonNull
    public static ActivityJsCommonBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75635);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14157,
                new Class[]{View.class}, ActivityJsCommonBinding.class);
        if (result.isSupported) {
            ActivityJsCommonBinding patched = (ActivityJsCommonBinding) result.result;
            AppMethodBeat.o(75635);
            return patched;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it holds the id whose view was null;
            // for a layout lacking webview, both earlier lookups succeed and id ends as
            // R.id.webview.
            id = R.id.mMultipleStatusView;
            MultipleStatusView mMultipleStatusView = rootView.findViewById(id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.mSmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.webview;
            // A view found under this id that is not a BridgeWebView throws ClassCastException
            // here, since the generic findViewById result is cast on assignment.
            BridgeWebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The LinearLayout cast of the root runs only once all children exist, after every
            // lookup.
            ActivityJsCommonBinding binding = new ActivityJsCommonBinding((LinearLayout) rootView,
                    mMultipleStatusView, mSmartRefreshLayout, webview);
            AppMethodBeat.o(75635);
            return binding;
        }
        // Builds the message from the resource name of the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is traced before throwing, so entry and exit stay paired on the error path too.
        AppMethodBeat.o(75635);
        throw exception;
    }
}
