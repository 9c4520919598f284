/*
 * Binds the fragment_firstclass layout, a RelativeLayout root with a TPI18nTextView and a
 * ListView, to typed fields. Both inflate methods end in bind, which looks up the two views by ID
 * and throws a NullPointerException naming the first one missing. getRoot and each public static
 * method first let PatchProxy supply a result through the shared changeQuickRedirect field.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentFirstclassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView emptyFiartclass;

    @NonNull
    public final ListView listview;

    /**
     * Private, so instances come only from bind after both views have been found.
     */
    private FragmentFirstclassBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView emptyFiartclass, @NonNull ListView listview) {
        this.rootView = rootView;
        this.emptyFiartclass = emptyFiartclass;
        this.listview = listview;
    }

    /**
     * Returns the same root as getRootLayout, unless PatchProxy reports isSupported;
     * AppMethodBeat.o is called on both return paths.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80253);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18573, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patchedRoot = (View) proxyResult.result;
            AppMethodBeat.o(80253);
            return patchedRoot;
        } else {
            RelativeLayout root = getRootLayout();
            AppMethodBeat.o(80253);
            return root;
        }
    }

    /**
     * Typed access to the root that never goes through PatchProxy.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Static field passed to PatchProxy by every proxied method here, the static factories
     * included.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static FragmentFirstclassBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80250);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18570, new Class[]{LayoutInflater.class}, FragmentFirstclassBinding.class);
        if (proxyResult.isSupported) {
            FragmentFirstclassBinding patchedBinding = (FragmentFirstclassBinding) proxyResult.result;
            AppMethodBeat.o(80250);
            return patchedBinding;
        } else {
            FragmentFirstclassBinding binding = FragmentFirstclassBinding.inflate(inflater, null, false);
            AppMethodBeat.o(80250);
            return binding;
        }
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static FragmentFirstclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80251);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18571, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentFirstclassBinding.class);
        if (proxyResult.isSupported) {
            FragmentFirstclassBinding patchedBinding = (FragmentFirstclassBinding) proxyResult.result;
            AppMethodBeat.o(80251);
            return patchedBinding;
        } else {
            // attachToRoot is false, so the inflated root, not the parent, is what gets bound.
            View root = inflater.inflate(R.layout.fragment_firstclass, parent, false);
            // Adding the view by hand keeps root as the layout's own RelativeLayout, which bind
            // casts.
            if (attachToParent) {
                parent.addView(root);
            }
            FragmentFirstclassBinding binding = FragmentFirstclassBinding.bind(root);
            AppMethodBeat.o(80251);
            return binding;
        }
    }

    @NonNull
    public static FragmentFirstclassBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80252);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18572, new Class[]{View.class}, FragmentFirstclassBinding.class);
        if (proxyResult.isSupported) {
            FragmentFirstclassBinding patchedBinding = (FragmentFirstclassBinding) proxyResult.result;
            AppMethodBeat.o(80252);
            return patchedBinding;
        } else {
            // id keeps the last ID looked up. For example, if listview is missing, id is
            // R.id.listview when that check fails, and the message names it.
            int id = R.id.empty_fiartclass;
            TPI18nTextView emptyFiartclass = rootView.findViewById(id);
            if (emptyFiartclass != null) {
                id = R.id.listview;
                ListView listview = rootView.findViewById(id);
                if (listview != null) {
                    // The cast to RelativeLayout happens only after both views are found, so a
                    // root of another type fails with ClassCastException.
                    FragmentFirstclassBinding binding = new FragmentFirstclassBinding((RelativeLayout) rootView, emptyFiartclass, listview);
                    AppMethodBeat.o(80252);
                    return binding;
                }
            }
            // Reached only when a lookup returned null; the resource name of the stored id goes
            // into the message.
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(80252);
            throw nullPointerException;
        }
    }

}
