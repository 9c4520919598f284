/*
 * Holds typed references to the six views of one inflated layout whose root is a RelativeLayout.
 * Both inflate overloads lead to bind, which finds each view by ID in a fixed order, throws a
 * NullPointerException naming the first missing one, and otherwise builds the holder. getRoot and
 * getRoot_2 return the same root. Each static method and getRoot first ask PatchProxy for a
 * replacement result and bracket their work in a matching AppMethodBeat i/o pair.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.business.pin.view.TPFavouriteTagView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogAddFavouriteRouteBinding implements ViewBinding {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call below; it decides whether
     * a patch answers the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cast from bind's argument to RelativeLayout; getRoot_2 returns it directly and getRoot
     * through getRoot_2.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPFavouriteTagView favouriteTagView;

    @NonNull
    public final LinearLayout layoutDone;

    @NonNull
    public final LinearLayout layoutEdm;

    @NonNull
    public final SwitchCompat switchEdm;

    @NonNull
    public final TPI18nTextView tvDone;

    @NonNull
    public final TPIconFontView tvTitle;

    /**
     * Called only from bind, after all six views have been checked for null.
     */
    private DialogAddFavouriteRouteBinding(@NonNull RelativeLayout rootView,
            @NonNull TPFavouriteTagView favouriteTagView, @NonNull LinearLayout layoutDone,
            @NonNull LinearLayout layoutEdm, @NonNull SwitchCompat switchEdm,
            @NonNull TPI18nTextView tvDone, @NonNull TPIconFontView tvTitle) {
        this.rootView = rootView;
        this.favouriteTagView = favouriteTagView;
        this.layoutDone = layoutDone;
        this.layoutEdm = layoutEdm;
        this.switchEdm = switchEdm;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DialogAddFavouriteRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // The number given to i here is repeated in the o before each return; both exits must keep
        // it paired.
        AppMethodBeat.i(80210);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18530, new Class[]{LayoutInflater.class}, DialogAddFavouriteRouteBinding.class);
        if (proxyResult.isSupported) {
            DialogAddFavouriteRouteBinding patched = (DialogAddFavouriteRouteBinding) proxyResult.result;
            AppMethodBeat.o(80210);
            return patched;
        }
        // A null parent with false returns an unattached root with no layout params generated from
        // a parent.
        DialogAddFavouriteRouteBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80210);
        return inflate;
    }

    @NonNull
    public static DialogAddFavouriteRouteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80211);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18531, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogAddFavouriteRouteBinding.class);
        if (proxyResult.isSupported) {
            DialogAddFavouriteRouteBinding patched = (DialogAddFavouriteRouteBinding) proxyResult.result;
            AppMethodBeat.o(80211);
            return patched;
        }
        // Inflates without attaching so the returned view is the layout root; parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(2131427747, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        DialogAddFavouriteRouteBinding bind = bind(root);
        AppMethodBeat.o(80211);
        return bind;
    }

    @NonNull
    public static DialogAddFavouriteRouteBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80212);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18532, new Class[]{View.class}, DialogAddFavouriteRouteBinding.class);
        if (proxyResult.isSupported) {
            DialogAddFavouriteRouteBinding patched = (DialogAddFavouriteRouteBinding) proxyResult.result;
            AppMethodBeat.o(80212);
            return patched;
        }
        // id tracks the ID of the view being looked up; if layoutEdm is absent, id still holds its
        // ID when the checks fail, and the exception names it.
        int id = 2131231732;
        TPFavouriteTagView favouriteTagView = (TPFavouriteTagView) rootView.findViewById(2131231732);
        if (favouriteTagView != null) {
            id = 2131232334;
            LinearLayout layoutDone = (LinearLayout) rootView.findViewById(2131232334);
            if (layoutDone != null) {
                id = 2131232340;
                LinearLayout layoutEdm = (LinearLayout) rootView.findViewById(2131232340);
                if (layoutEdm != null) {
                    id = 2131233647;
                    SwitchCompat switchEdm = (SwitchCompat) rootView.findViewById(2131233647);
                    if (switchEdm != null) {
                        id = 2131234009;
                        TPI18nTextView tvDone = (TPI18nTextView) rootView.findViewById(2131234009);
                        if (tvDone != null) {
                            id = 2131234315;
                            TPIconFontView tvTitle = (TPIconFontView) rootView.findViewById(2131234315);
                            if (tvTitle != null) {
                                // Reached only when all six lookups succeed; the root cast throws
                                // ClassCastException if the bound view is not a RelativeLayout.
                                DialogAddFavouriteRouteBinding dialogAddFavouriteRouteBinding = new DialogAddFavouriteRouteBinding((RelativeLayout) rootView, favouriteTagView, layoutDone, layoutEdm, switchEdm, tvDone, tvTitle);
                                AppMethodBeat.o(80212);
                                return dialogAddFavouriteRouteBinding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last ID tried into its resource name for the message, and the
        // trace is closed before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(80212);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80213);
        // The receiver is this and the static flag false, since getRoot is an instance method with
        // no parameters.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18533, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80213);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80213);
        return root;
    }
}
