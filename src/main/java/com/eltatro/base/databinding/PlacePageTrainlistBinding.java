/*
 * Wraps the place_page_trainlist layout, whose root LinearLayout is exposed both as the binding
 * root and as loadingView. Callers get an instance from either inflate overload or from bind. The
 * one-argument inflate forwards to the three-argument one with no parent, which inflates the
 * layout and hands the view to bind, the only caller of the private constructor. Every public
 * method except getRoot_2 first asks PatchProxy whether changeQuickRedirect handles the call, and
 * pairs AppMethodBeat.i and AppMethodBeat.o with one number on each return and throw.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class PlacePageTrainlistBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; what it holds decides
     * whether proxy.isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout loadingView;

    /**
     * When built through bind, both arguments are the same LinearLayout object.
     */
    private PlacePageTrainlistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static PlacePageTrainlistBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(66511);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5637, new Class[]{View.class}, PlacePageTrainlistBinding.class);
        // When the redirect handles the call, its result is returned as is and none of the binding
        // logic below runs.
        if (proxy.isSupported) {
            PlacePageTrainlistBinding placePageTrainlistBinding = (PlacePageTrainlistBinding) proxy.result;
            AppMethodBeat.o(66511);
            return placePageTrainlistBinding;
        }

        // Checked explicitly so a null view fails with a NullPointerException whose message is
        // rootView, and AppMethodBeat.o still runs before the throw.
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(66511);
            throw nullPointerException;
        }

        // The root layout doubles as the loading view
        LinearLayout loadingView = (LinearLayout) rootView;
        // With one object in both fields, getRoot() and loadingView return the same view.
        PlacePageTrainlistBinding placePageTrainlistBinding2 = new PlacePageTrainlistBinding(loadingView, loadingView);
        AppMethodBeat.o(66511);
        return placePageTrainlistBinding2;
    }

    @NonNull
    public static PlacePageTrainlistBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66509);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5635, new Class[]{LayoutInflater.class}, PlacePageTrainlistBinding.class);
        if (proxy.isSupported) {
            PlacePageTrainlistBinding placePageTrainlistBinding = (PlacePageTrainlistBinding) proxy.result;
            AppMethodBeat.o(66509);
            return placePageTrainlistBinding;
        }

        PlacePageTrainlistBinding placePageTrainlistBinding2 = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66509);
        return placePageTrainlistBinding2;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66512);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5638, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66512);
            return view;
        }

        // Widens the typed root from getRoot_2 to View, as the ViewBinding interface requires.
        LinearLayout rootView2 = getRoot_2();
        AppMethodBeat.o(66512);
        return rootView2;
    }

    @NonNull
    public static PlacePageTrainlistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(66510);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5636, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PlacePageTrainlistBinding.class);
        if (proxy.isSupported) {
            PlacePageTrainlistBinding placePageTrainlistBinding = (PlacePageTrainlistBinding) proxy.result;
            AppMethodBeat.o(66510);
            return placePageTrainlistBinding;
        }

        // Passing viewGroup with attachToRoot false lets the parent supply layout params while the
        // returned view stays the layout root rather than the parent, which is the view bind
        // expects.
        View inflate = layoutInflater.inflate(R.layout.place_page_trainlist, viewGroup, false);
        // Attaching is done by hand after inflation; z true with a null viewGroup makes addView
        // throw a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }

        PlacePageTrainlistBinding bind = bind(inflate);
        AppMethodBeat.o(66510);
        return bind;
    }
}
