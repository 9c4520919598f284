/*
 * Binds a list item layout: a ConstraintLayout root with an ImageView and five plain views looked
 * up by ID, exposed as final fields. Both inflate overloads end in the three-argument inflate,
 * which inflates the layout resource, attaches it to a parent only on request, and hands it to
 * bind. bind either finds every child or throws, naming the first one it cannot find. Public
 * methods other than getRoot_2 first let the Robust PatchProxy supply a result, and every exit
 * path closes the Matrix AppMethodBeat.i with its o.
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

public final class LayoutPlaceItemListBinding implements ViewBinding {
    /**
     * Static redirect for all PatchProxy.proxy calls in this class; static factories pass null
     * with true, getRoot passes this with false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivListArrow;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five remaining children are plain View references, so callers needing a subtype must
     * cast them.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewMiddle1;

    @NonNull
    public final View viewMiddle2;

    @NonNull
    public final View viewTop1;

    @NonNull
    public final View viewTop2;

    /**
     * Only bind calls this, after confirming that none of the seven references is null.
     */
    private LayoutPlaceItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivListArrow, @NonNull View viewLine, @NonNull View viewMiddle1, @NonNull View viewMiddle2, @NonNull View viewTop1, @NonNull View viewTop2) {
        this.rootView = rootView;
        this.ivListArrow = ivListArrow;
        this.viewLine = viewLine;
        this.viewMiddle1 = viewMiddle1;
        this.viewMiddle2 = viewMiddle2;
        this.viewTop1 = viewTop1;
        this.viewTop2 = viewTop2;
    }

    @NonNull
    public static LayoutPlaceItemListBinding bind(@NonNull View view) {
        AppMethodBeat.i(66383);
        // Robust hotfix hook: an installed patch may supply the result instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5509, new Class[]{View.class}, LayoutPlaceItemListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceItemListBinding patched = (LayoutPlaceItemListBinding) proxy.result;
            AppMethodBeat.o(66383);
            return patched;
        }
        // missingId always names the lookup in progress, so at the first null it identifies the
        // missing view. The order is arrow, line, middle 1, middle 2, top 1, top 2.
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
                        missingId = R.id.view_top_1;
                        View viewTop1 = view.findViewById(R.id.view_top_1);
                        if (viewTop1 != null) {
                            missingId = R.id.view_top_2;
                            View viewTop2 = view.findViewById(R.id.view_top_2);
                            if (viewTop2 != null) {
                                // Built only after all six child lookups succeed; the root cast
                                // throws ClassCastException unless the root is a ConstraintLayout.
                                LayoutPlaceItemListBinding binding = new LayoutPlaceItemListBinding((ConstraintLayout) view, imageView, viewLine, viewMiddle1, viewMiddle2, viewTop1, viewTop2);
                                AppMethodBeat.o(66383);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Example: with every child present except view_top_1, the five earlier lookups succeed,
        // missingId is R.id.view_top_1, and the message carries its full resource name.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // The trace is closed before throwing so the entry and exit calls still pair up.
        AppMethodBeat.o(66383);
        throw exception;
    }

    @NonNull
    public static LayoutPlaceItemListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66381);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5507, new Class[]{LayoutInflater.class}, LayoutPlaceItemListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceItemListBinding patched = (LayoutPlaceItemListBinding) proxy.result;
            AppMethodBeat.o(66381);
            return patched;
        }
        // No parent is given and nothing is attached; the view gets no parent layout params.
        LayoutPlaceItemListBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66381);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66384);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5510, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(66384);
            return patched;
        }
        // Same object as getRoot_2, widened to View.
        ConstraintLayout root = getRoot_2();
        AppMethodBeat.o(66384);
        return root;
    }

    @NonNull
    public static LayoutPlaceItemListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66382);
        // The boolean travels as a boxed byte, 1 for true and 0 for false, in the argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5508, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPlaceItemListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceItemListBinding patched = (LayoutPlaceItemListBinding) proxy.result;
            AppMethodBeat.o(66382);
            return patched;
        }
        // Inflated with attachToRoot false so that the item root, not the parent, is what bind
        // receives.
        View view = layoutInflater.inflate(2131428059, viewGroup, false);
        // A null viewGroup with attachToParent true throws at addView.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding happens after any attach, so a missing child throws with the view already added
        // to the parent.
        LayoutPlaceItemListBinding binding = bind(view);
        AppMethodBeat.o(66382);
        return binding;
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
