/*
 * Wraps the views of the dialog_switch_route layout in typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds each required child by
 * ID and builds the binding, or throws if one is absent. Every public method first offers its call
 * to PatchProxy.proxy and, when the result is supported, returns that result instead of running
 * its own body. AppMethodBeat.i and AppMethodBeat.o bracket each method with a matching number on
 * every return or throw path.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogSwitchRouteBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call below; the static methods pass a null
     * instance and true, while getRoot passes this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout llChooseTop;

    @NonNull
    public final LinearLayout llRouteTag;

    @NonNull
    public final TextView tvChooseTag;

    @NonNull
    public final TPI18nTextView tvViewRoutes;

    /**
     * Private, so instances come only from bind or from a patched result; bind gives rootView and
     * layoutContent the same LinearLayout.
     */
    private DialogSwitchRouteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
                                     @NonNull LinearLayout llChooseTop, @NonNull LinearLayout llRouteTag,
                                     @NonNull TextView tvChooseTag, @NonNull TPI18nTextView tvViewRoutes) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.llChooseTop = llChooseTop;
        this.llRouteTag = llRouteTag;
        this.tvChooseTag = tvChooseTag;
        this.tvViewRoutes = tvViewRoutes;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80221);
        // Meets the ViewBinding contract by returning the same object as getRoot_2, typed as View,
        // unless a supported patch result replaces it.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18541, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80221);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80221);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchRouteBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80218);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18538,
                new Class[]{LayoutInflater.class}, DialogSwitchRouteBinding.class);
        if (result.isSupported) {
            DialogSwitchRouteBinding patched = (DialogSwitchRouteBinding) result.result;
            AppMethodBeat.o(80218);
            return patched;
        }
        // Uses a null parent and attachToParent false, so the inflated root comes back detached
        // from any container.
        DialogSwitchRouteBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80218);
        return inflate;
    }

    @NonNull
    public static DialogSwitchRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80219);
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the class array
        // still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18539,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogSwitchRouteBinding.class);
        if (result.isSupported) {
            DialogSwitchRouteBinding patched = (DialogSwitchRouteBinding) result.result;
            AppMethodBeat.o(80219);
            return patched;
        }
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which bind needs to cast and search; attaching, if asked, happens separately
        // afterwards.
        View root = inflater.inflate(R.layout.dialog_switch_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        DialogSwitchRouteBinding inflate = bind(root);
        AppMethodBeat.o(80219);
        return inflate;
    }

    @NonNull
    public static DialogSwitchRouteBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80220);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18540,
                new Class[]{View.class}, DialogSwitchRouteBinding.class);
        if (result.isSupported) {
            DialogSwitchRouteBinding patched = (DialogSwitchRouteBinding) result.result;
            AppMethodBeat.o(80220);
            return patched;
        }
        // The root view itself serves as the content layout.
        LinearLayout layoutContent = (LinearLayout) rootView;
        // id always holds the ID currently being looked up, so a break out of the labeled block
        // leaves it set to the missing view's ID.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so if ll_route_tag and
            // tv_view_routes are both absent, only ll_route_tag is reported.
            id = R.id.ll_choose_top;
            LinearLayout llChooseTop = rootView.findViewById(id);
            if (llChooseTop == null) {
                break missingId;
            }

            id = R.id.ll_route_tag;
            LinearLayout llRouteTag = rootView.findViewById(id);
            if (llRouteTag == null) {
                break missingId;
            }

            id = R.id.tv_choose_tag;
            TextView tvChooseTag = rootView.findViewById(id);
            if (tvChooseTag == null) {
                break missingId;
            }

            id = R.id.tv_view_routes;
            TPI18nTextView tvViewRoutes = rootView.findViewById(id);
            if (tvViewRoutes == null) {
                break missingId;
            }

            // layoutContent is passed twice, filling both rootView and layoutContent with the
            // root.
            DialogSwitchRouteBinding inflate = new DialogSwitchRouteBinding(layoutContent, layoutContent,
                    llChooseTop, llRouteTag, tvChooseTag, tvViewRoutes);
            AppMethodBeat.o(80220);
            return inflate;
        }
        // Reached only through a break; getResourceName turns the failed ID into its resource name
        // for the message, and AppMethodBeat.o runs before the throw so the trace stays paired.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80220);
        throw nullPointerException;
    }
}
