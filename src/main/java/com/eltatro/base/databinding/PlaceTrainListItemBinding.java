/*
 * Binds the place_train_list_item layout, a RelativeLayout root holding a LinearLayout
 * layoutContent and three plain views v1, v2 and v3, to typed fields. The one-argument inflate
 * calls the three-argument inflate with no parent, which inflates the layout, optionally attaches
 * it, and passes the view to bind. bind looks up each child by id in a fixed order and builds the
 * object only when all four are found, otherwise throwing. Each public method except getRoot_2
 * checks PatchProxy for a redirect first and brackets its work with AppMethodBeat.i and
 * AppMethodBeat.o using one number.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class PlaceTrainListItemBinding implements ViewBinding {
    /**
     * Static hook shared by every PatchProxy.proxy call in this class; its contents decide whether
     * proxy.isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    /**
     * Only bind calls this, and only after every argument has been found non-null.
     */
    private PlaceTrainListItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutContent, @NonNull View v1, @NonNull View v2, @NonNull View v3) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static PlaceTrainListItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(66515);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5641, new Class[]{View.class}, PlaceTrainListItemBinding.class);
        // A supported redirect returns its own result and skips the lookups below.
        if (proxy.isSupported) {
            PlaceTrainListItemBinding placeTrainListItemBinding = (PlaceTrainListItemBinding) proxy.result;
            AppMethodBeat.o(66515);
            return placeTrainListItemBinding;
        }

        // findViewById searches the root and its descendants; a view with this id that is not a
        // LinearLayout throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.layout_content);
        // Lookups run in the order layout_content, v1, v2, v3, and the first one missing stops the
        // method, so if v1 and v3 are both absent, the message names v1.
        if (linearLayout != null) {
            View findViewById = rootView.findViewById(R.id.v1);
            if (findViewById != null) {
                View findViewById2 = rootView.findViewById(R.id.v2);
                if (findViewById2 != null) {
                    View findViewById3 = rootView.findViewById(R.id.v3);
                    if (findViewById3 != null) {
                        // The root is cast to RelativeLayout only here, after all four children
                        // are found, so a root of another type fails with ClassCastException.
                        PlaceTrainListItemBinding placeTrainListItemBinding2 = new PlaceTrainListItemBinding((RelativeLayout) rootView, linearLayout, findViewById, findViewById2, findViewById3);
                        AppMethodBeat.o(66515);
                        return placeTrainListItemBinding2;
                    }

                    // The message appends the full resource name from getResourceName, package,
                    // type and entry, so the log names the exact id; AppMethodBeat.o runs before
                    // every throw to keep entry and exit paired.
                    String concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v3));
                    NullPointerException nullPointerException = new NullPointerException(concat);
                    AppMethodBeat.o(66515);
                    throw nullPointerException;
                }

                String concat2 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v2));
                NullPointerException nullPointerException2 = new NullPointerException(concat2);
                AppMethodBeat.o(66515);
                throw nullPointerException2;
            }

            String concat3 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v1));
            NullPointerException nullPointerException3 = new NullPointerException(concat3);
            AppMethodBeat.o(66515);
            throw nullPointerException3;
        }

        String concat4 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_content));
        NullPointerException nullPointerException4 = new NullPointerException(concat4);
        AppMethodBeat.o(66515);
        throw nullPointerException4;
    }

    @NonNull
    public static PlaceTrainListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66513);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5639, new Class[]{LayoutInflater.class}, PlaceTrainListItemBinding.class);
        if (proxy.isSupported) {
            PlaceTrainListItemBinding placeTrainListItemBinding = (PlaceTrainListItemBinding) proxy.result;
            AppMethodBeat.o(66513);
            return placeTrainListItemBinding;
        }

        // A null parent and attachToRoot false give a detached view with no parent layout params.
        PlaceTrainListItemBinding placeTrainListItemBinding2 = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66513);
        return placeTrainListItemBinding2;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66516);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5642, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66516);
            return view;
        }

        // Widens the RelativeLayout root to View for the ViewBinding interface.
        RelativeLayout rootView2 = getRoot_2();
        AppMethodBeat.o(66516);
        return rootView2;
    }

    @NonNull
    public static PlaceTrainListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(66514);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5640, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PlaceTrainListItemBinding.class);
        if (proxy.isSupported) {
            PlaceTrainListItemBinding placeTrainListItemBinding = (PlaceTrainListItemBinding) proxy.result;
            AppMethodBeat.o(66514);
            return placeTrainListItemBinding;
        }

        // attachToRoot is false so the returned view is the item root, not viewGroup; bind needs
        // that root to find the children.
        View inflate = layoutInflater.inflate(R.layout.place_train_list_item, viewGroup, false);
        // Manual attach; z true requires a non-null viewGroup, or addView throws a
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }

        PlaceTrainListItemBinding bind = bind(inflate);
        AppMethodBeat.o(66514);
        return bind;
    }
}
