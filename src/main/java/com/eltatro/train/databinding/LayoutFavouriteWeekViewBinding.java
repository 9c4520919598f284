/*
 * Binds the layout_favourite_week_view layout to typed references. inflate turns the layout
 * resource into a view tree and hands its root to bind, which looks up the one required child and
 * wraps both in a binding object. Each static entry point and getRoot first asks PatchProxy for a
 * replacement result and returns it instead of running its own body when isSupported is true.
 * AppMethodBeat.i opens each of those methods with a number, and every exit path, including the
 * throw in bind, calls AppMethodBeat.o with the same number.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Both fields are final and set once by the private constructor, so callers obtain instances only
 * through bind or an inflate overload.
 */
public final class LayoutFavouriteWeekViewBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the static methods pass
     * null as the target and getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout layoutCircular;

    private LayoutFavouriteWeekViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutCircular) {
        this.rootView = rootView;
        this.layoutCircular = layoutCircular;
    }

    @NonNull
    public static LayoutFavouriteWeekViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80380);
        // When PatchProxy reports isSupported, its result is cast and returned, and the lookup
        // below never runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18700, new Class[]{View.class}, LayoutFavouriteWeekViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteWeekViewBinding layoutFavouriteWeekViewBinding = (LayoutFavouriteWeekViewBinding) proxy.result;
            AppMethodBeat.o(80380);
            return layoutFavouriteWeekViewBinding;
        }
        // Only layout_circular is required. The later cast of rootView means a root that is not a
        // RelativeLayout throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.layout_circular);
        if (linearLayout == null) {
            // A missing child becomes a NullPointerException naming the resource, thrown only
            // after the trace bracket is closed.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_circular)));
            AppMethodBeat.o(80380);
            throw nullPointerException;
        }
        LayoutFavouriteWeekViewBinding layoutFavouriteWeekViewBinding2 = new LayoutFavouriteWeekViewBinding((RelativeLayout) rootView, linearLayout);
        AppMethodBeat.o(80380);
        return layoutFavouriteWeekViewBinding2;
    }

    @NonNull
    public static LayoutFavouriteWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80378);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18698, new Class[]{LayoutInflater.class}, LayoutFavouriteWeekViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteWeekViewBinding layoutFavouriteWeekViewBinding = (LayoutFavouriteWeekViewBinding) proxy.result;
            AppMethodBeat.o(80378);
            return layoutFavouriteWeekViewBinding;
        }
        // Delegates with no parent and attachToParent false, so the returned root is unattached.
        LayoutFavouriteWeekViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80378);
        return inflate;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFavouriteWeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80379);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18699, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutFavouriteWeekViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteWeekViewBinding layoutFavouriteWeekViewBinding = (LayoutFavouriteWeekViewBinding) proxy.result;
            AppMethodBeat.o(80379);
            return layoutFavouriteWeekViewBinding;
        }
        // attachToRoot is always false here, and the view is added afterwards when attachToParent
        // is set; that path needs a non-null parent or addView throws NullPointerException.
        View inflate = inflater.inflate(R.layout.layout_favourite_week_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        LayoutFavouriteWeekViewBinding bind = bind(inflate);
        AppMethodBeat.o(80379);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80381);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18701, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80381);
            return view;
        }
        // getRoot and getRoot_2 return the same stored RelativeLayout.
        RelativeLayout rootView = getRoot_2();
        AppMethodBeat.o(80381);
        return rootView;
    }
}
