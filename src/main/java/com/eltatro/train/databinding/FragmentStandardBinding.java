/*
 * Binds a layout whose root is a RelativeLayout to typed fields for its TPI18nTextView
 * emptyStandard and its ListView. inflate creates the view tree without attaching it, optionally
 * adds it to the parent, and then hands it to bind. bind looks up both children by ID, throws if
 * either is absent, and builds the instance through the private constructor. getRoot and getRoot_2
 * return the same stored root, typed as View and as RelativeLayout. Every public method except
 * getRoot_2 first lets PatchProxy return a patched result, and pairs AppMethodBeat entry and exit
 * calls on each path.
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
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentStandardBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TPI18nTextView emptyStandard;

    @NonNull
    public final ListView listview;

    @NonNull
    private final RelativeLayout rootView;

    private FragmentStandardBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView emptyStandard, @NonNull ListView listview) {
        this.rootView = rootView;
        this.emptyStandard = emptyStandard;
        this.listview = listview;
    }

    @NonNull
    public static FragmentStandardBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80264);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18584, new Class[]{View.class}, FragmentStandardBinding.class);
        if (result.isSupported) {
            FragmentStandardBinding patched = (FragmentStandardBinding) result.result;
            AppMethodBeat.o(80264);
            return patched;
        }
        // i is set before each lookup so that the exception names the first view not found; if
        // emptyStandard is missing, the ListView is never looked up.
        int i = 2131231648;
        TPI18nTextView emptyStandard = (TPI18nTextView) rootView.findViewById(2131231648);
        if (emptyStandard != null) {
            i = 2131232489;
            ListView listview = (ListView) rootView.findViewById(2131232489);
            if (listview != null) {
                // Casting the root to RelativeLayout throws ClassCastException if bind is given a
                // root of another type.
                FragmentStandardBinding fragmentStandardBinding = new FragmentStandardBinding((RelativeLayout) rootView, emptyStandard, listview);
                AppMethodBeat.o(80264);
                return fragmentStandardBinding;
            }
        }
        // Both failing cases reach this single throw, where getResourceName turns i into the
        // readable resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80264);
        throw nullPointerException;
    }

    @NonNull
    public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80262);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18582, new Class[]{LayoutInflater.class}, FragmentStandardBinding.class);
        if (result.isSupported) {
            FragmentStandardBinding patched = (FragmentStandardBinding) result.result;
            AppMethodBeat.o(80262);
            return patched;
        }
        // The one-argument form is the three-argument form with no parent and no attaching.
        FragmentStandardBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80262);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80265);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18585, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80265);
            return patched;
        }
        // Without a patch, getRoot hands back the same RelativeLayout that getRoot_2 returns.
        RelativeLayout rootView2 = getRoot_2();
        AppMethodBeat.o(80265);
        return rootView2;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80263);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18583, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentStandardBinding.class);
        if (result.isSupported) {
            FragmentStandardBinding patched = (FragmentStandardBinding) result.result;
            AppMethodBeat.o(80263);
            return patched;
        }
        // Passing false keeps inflate returning the layout root; attaching, when requested, is
        // done by addView so that bind still receives that root.
        View root = inflater.inflate(2131427831, parent, false);
        // A true flag with a null parent fails at addView, so callers passing true must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentStandardBinding fragmentStandardBinding = bind(root);
        AppMethodBeat.o(80263);
        return fragmentStandardBinding;
    }
}
