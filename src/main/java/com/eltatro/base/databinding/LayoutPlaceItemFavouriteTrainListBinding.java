/*
 * Binds a list item layout: a ConstraintLayout root plus one ImageView and six plain views found
 * by ID, exposed as final fields. inflate(LayoutInflater) delegates to the three-argument inflate,
 * which inflates the layout resource, optionally adds it to a parent, and calls bind. bind
 * resolves every child in a fixed order or throws on the first one it cannot find. Each public
 * method except getRoot_2 first asks the Robust PatchProxy whether a patch takes over. Every
 * return or throw path pairs the Matrix AppMethodBeat.i call with its o.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPlaceItemFavouriteTrainListBinding implements ViewBinding {
    /**
     * Static redirect passed to each PatchProxy.proxy call here; true marks the static factories
     * with a null receiver, false marks getRoot with this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivListArrow;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and the other five child views are typed only as View, so callers needing a subtype
     * must cast them.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewMiddle1;

    @NonNull
    public final View viewMiddle2;

    @NonNull
    public final View viewMiddleBottom1;

    @NonNull
    public final View viewTop1;

    @NonNull
    public final View viewTop2;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private LayoutPlaceItemFavouriteTrainListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivListArrow, @NonNull View viewLine, @NonNull View viewMiddle1, @NonNull View viewMiddle2, @NonNull View viewMiddleBottom1, @NonNull View viewTop1, @NonNull View viewTop2) {
        this.rootView = rootView;
        this.ivListArrow = ivListArrow;
        this.viewLine = viewLine;
        this.viewMiddle1 = viewMiddle1;
        this.viewMiddle2 = viewMiddle2;
        this.viewMiddleBottom1 = viewMiddleBottom1;
        this.viewTop1 = viewTop1;
        this.viewTop2 = viewTop2;
    }

    @NonNull
    public static LayoutPlaceItemFavouriteTrainListBinding bind(@NonNull View view) {
        AppMethodBeat.i(66379);
        // Robust hotfix hook: an installed patch may supply the result instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5505, new Class[]{View.class}, LayoutPlaceItemFavouriteTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceItemFavouriteTrainListBinding patched = (LayoutPlaceItemFavouriteTrainListBinding) proxy.result;
            AppMethodBeat.o(66379);
            return patched;
        }
        // missingId is set just before each lookup, so when a lookup returns null it still holds
        // that lookup's ID. The lookups run in this order and stop at the first miss: arrow, line,
        // middle 1, middle 2, middle bottom 1, top 1, top 2.
        int missingId = R.id.iv_list_arrow;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_list_arrow);
        if (imageView != null) {
            missingId = R.id.view_line;
            View viewLine = view.findViewById(R.id.view_line);
            if (viewLine != null) {
                missingId = R.id.view_middle_1;
                View viewMiddle1 = view.findViewById(R.id.view_middle_1);
                if (viewMiddle1 != null) {
                    missingId = R.id.view_middle_2;
                    View viewMiddle2 = view.findViewById(R.id.view_middle_2);
                    if (viewMiddle2 != null) {
                        missingId = R.id.view_middle_bottom_1;
                        View viewMiddleBottom1 = view.findViewById(R.id.view_middle_bottom_1);
                        if (viewMiddleBottom1 != null) {
                            missingId = R.id.view_top_1;
                            View viewTop1 = view.findViewById(R.id.view_top_1);
                            if (viewTop1 != null) {
                                missingId = R.id.view_top_2;
                                View viewTop2 = view.findViewById(R.id.view_top_2);
                                if (viewTop2 != null) {
                                    // Reached only when all seven lookups succeed; the root is
                                    // cast to ConstraintLayout, which throws ClassCastException
                                    // for any other root type.
                                    LayoutPlaceItemFavouriteTrainListBinding binding = new LayoutPlaceItemFavouriteTrainListBinding((ConstraintLayout) view, imageView, viewLine, viewMiddle1, viewMiddle2, viewMiddleBottom1, viewTop1, viewTop2);
                                    AppMethodBeat.o(66379);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if view_middle_bottom_1 is absent, the first four lookups pass, missingId
        // equals R.id.view_middle_bottom_1 here, and getResourceName expands it to the
        // package:type/name form for the message.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Closes the trace before throwing, matching the i call at entry.
        AppMethodBeat.o(66379);
        throw exception;
    }

    @NonNull
    public static LayoutPlaceItemFavouriteTrainListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66377);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5503, new Class[]{LayoutInflater.class}, LayoutPlaceItemFavouriteTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceItemFavouriteTrainListBinding patched = (LayoutPlaceItemFavouriteTrainListBinding) proxy.result;
            AppMethodBeat.o(66377);
            return patched;
        }
        // Passes no parent and false, so the item is neither given parent layout params nor
        // attached.
        LayoutPlaceItemFavouriteTrainListBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66377);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66380);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5506, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(66380);
            return patched;
        }
        // Returns the same ConstraintLayout as getRoot_2, typed as View for the interface.
        ConstraintLayout root = getRoot_2();
        AppMethodBeat.o(66380);
        return root;
    }

    @NonNull
    public static LayoutPlaceItemFavouriteTrainListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66378);
        // The boolean is boxed as a byte (1 or 0) in the proxy's argument array, while the class
        // array still lists boolean.class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5504, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPlaceItemFavouriteTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceItemFavouriteTrainListBinding patched = (LayoutPlaceItemFavouriteTrainListBinding) proxy.result;
            AppMethodBeat.o(66378);
            return patched;
        }
        // attachToRoot stays false so inflate returns the item root itself; viewGroup, when given,
        // only supplies layout params.
        View view = layoutInflater.inflate(2131428058, viewGroup, false);
        // With true, viewGroup must be non-null, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // The item is bound after any attach, so a missing child throws even though the view may
        // already be in the parent.
        LayoutPlaceItemFavouriteTrainListBinding binding = bind(view);
        AppMethodBeat.o(66378);
        return binding;
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
