/*
 * Wraps the view_account_rn_skeleton_item layout, a ConstraintLayout root with three SkeletonView
 * children, in typed fields. Unless patched, both inflate overloads end in bind, which finds each
 * child by ID and only then calls the private constructor. The one-argument inflate passes no
 * parent and no attach. Each public method except getRootView first lets PatchProxy supply its
 * result through the shared static changeQuickRedirect. The static methods pair AppMethodBeat.i
 * with AppMethodBeat.o, using the same argument, on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.account.view.SkeletonView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewAccountRnSkeletonItemBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; a method returns the
     * proxied result instead of running its body only when that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SkeletonView sb1;
    @NonNull
    public final SkeletonView sb2;
    @NonNull
    public final SkeletonView sb3;

    /**
     * Private and reached only from bind, after all three lookups came back non-null, so none of
     * the fields can hold null.
     */
    private ViewAccountRnSkeletonItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SkeletonView sb1, @NonNull SkeletonView sb2, @NonNull SkeletonView sb3) {
        this.rootView = rootView;
        this.sb1 = sb1;
        this.sb2 = sb2;
        this.sb3 = sb3;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This instance method passes this and false, where the static methods pass null and true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30308, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ViewAccountRnSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10460);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30305, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ViewAccountRnSkeletonItemBinding result = (ViewAccountRnSkeletonItemBinding) proxyResult.result;
            AppMethodBeat.o(10460);
            return result;
        }
        // With a null parent the inflater builds no layout params for the layout root, so whoever
        // adds the view later must supply them.
        ViewAccountRnSkeletonItemBinding viewAccountRnSkeletonItemBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10460);
        return viewAccountRnSkeletonItemBinding;
    }

    @NonNull
    public static ViewAccountRnSkeletonItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10461);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30306, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ViewAccountRnSkeletonItemBinding result = (ViewAccountRnSkeletonItemBinding) proxyResult.result;
            AppMethodBeat.o(10461);
            return result;
        }
        View inflate = layoutInflater.inflate(R.layout.view_account_rn_skeleton_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewAccountRnSkeletonItemBinding bind = bind(inflate);
        AppMethodBeat.o(10461);
        return bind;
    }

    @NonNull
    public static ViewAccountRnSkeletonItemBinding bind(@NonNull View view) {
        AppMethodBeat.i(10462);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30307, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ViewAccountRnSkeletonItemBinding result = (ViewAccountRnSkeletonItemBinding) proxyResult.result;
            AppMethodBeat.o(10462);
            return result;
        }
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that ID; for example, if sb1 and sb2 are found but sb3 is not, i is R.id.sb3.
        int i = R.id.sb1;
        SkeletonView skeletonView = (SkeletonView) ViewBindings.findChildViewById(view, R.id.sb1);
        if (skeletonView != null) {
            i = R.id.sb2;
            SkeletonView skeletonView2 = (SkeletonView) ViewBindings.findChildViewById(view, R.id.sb2);
            if (skeletonView2 != null) {
                i = R.id.sb3;
                SkeletonView skeletonView3 = (SkeletonView) ViewBindings.findChildViewById(view, R.id.sb3);
                if (skeletonView3 != null) {
                    // The cast requires view to be the ConstraintLayout root of this layout; any
                    // other root type throws ClassCastException here.
                    ViewAccountRnSkeletonItemBinding viewAccountRnSkeletonItemBinding = new ViewAccountRnSkeletonItemBinding((ConstraintLayout) view, skeletonView, skeletonView2, skeletonView3);
                    AppMethodBeat.o(10462);
                    return viewAccountRnSkeletonItemBinding;
                }
            }
        }
        // Reached only when a lookup failed; AppMethodBeat.o is called before the throw so the
        // entry call stays paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(10462);
        throw nullPointerException;
    }
}
