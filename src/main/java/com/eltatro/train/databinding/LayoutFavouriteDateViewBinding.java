/*
 * Binds a layout whose RelativeLayout root contains a LinearLayout, a TPIconFontView, a
 * TPI18nTextView and a line view, each found by id. The inflate variants lead to the
 * three-argument inflate, which inflates the layout resource, optionally attaches it and passes
 * the root to bind. bind builds the instance only if all four children are present. All public
 * methods check PatchProxy for a replacement result first, and bracket their bodies with matched
 * AppMethodBeat.i and o calls.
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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteDateViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * findViewById takes its return type from this variable, so the view at that id must be a
     * TPIconFontView or the assignment throws ClassCastException. The same id value is bound as a
     * TPI18nTextView in LayoutFavoriteTrainListHeaderBinding; each binding's type applies only to
     * its own layout.
     */
    @NonNull
    public final TPIconFontView tvMessage;
    @NonNull
    public final TPI18nTextView tvTitle;
    @NonNull
    public final View vLine;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutFavouriteDateViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutContent,
                                           @NonNull TPIconFontView tvMessage, @NonNull TPI18nTextView tvTitle,
                                           @NonNull View vLine) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * The root is cast to RelativeLayout only after all four children are found.
     */
    @NonNull
    public static LayoutFavouriteDateViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(80336);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null,
            changeQuickRedirect, true, 18656, new Class[]{View.class}, LayoutFavouriteDateViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteDateViewBinding result = (LayoutFavouriteDateViewBinding) proxy.result;
            AppMethodBeat.o(80336);
            return result;
        }

        // CHECKSTYLE:OFF
        int id;
        // Each id assignment comes before its lookup, so a null result leaves id naming the
        // missing child. For example, if tvTitle is absent, id keeps the value set just before its
        // lookup, and that name ends up in the exception.
        missingId:
        {
            id = 2131232324;
            LinearLayout layoutContent = view.findViewById(id);
            if (layoutContent != null) {
                id = 2131234133;
                TPIconFontView tvMessage = view.findViewById(id);
                if (tvMessage != null) {
                    id = 2131234315;
                    TPI18nTextView tvTitle = view.findViewById(id);
                    if (tvTitle != null) {
                        id = 2131234435;
                        View vLine = view.findViewById(id);
                        if (vLine != null) {
                            LayoutFavouriteDateViewBinding layoutFavouriteDateViewBinding =
                                new LayoutFavouriteDateViewBinding((RelativeLayout) view, layoutContent, tvMessage, tvTitle, vLine);
                            AppMethodBeat.o(80336);
                            return layoutFavouriteDateViewBinding;
                        }
                        // Only a missing vLine reaches this break; earlier misses fall out of
                        // their if blocks and reach the same code.
                        break missingId;
                    }
                }
            }
        }
        // Runs for any missing child; getResourceName converts the numeric id to its resource name
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80336);
        throw nullPointerException;
        // CHECKSTYLE:ON
    }

    @NonNull
    public static LayoutFavouriteDateViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80334);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null,
            changeQuickRedirect, true, 18654, new Class[]{LayoutInflater.class}, LayoutFavouriteDateViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteDateViewBinding result = (LayoutFavouriteDateViewBinding) proxy.result;
            AppMethodBeat.o(80334);
            return result;
        }

        // With no parent, the root is not given parent-specific layout params; use the
        // three-argument form to supply a parent.
        LayoutFavouriteDateViewBinding layoutFavouriteDateViewBinding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80334);
        return layoutFavouriteDateViewBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        AppMethodBeat.i(80337);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
            changeQuickRedirect, false, 18657, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(80337);
            return result;
        }

        // Returns the RelativeLayout root, widened to View for the ViewBinding contract.
        RelativeLayout relativeLayout = this.getRootView();
        AppMethodBeat.o(80337);
        return relativeLayout;
    }

    @NonNull
    public static LayoutFavouriteDateViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80335);
        // z is passed as a Byte of 1 or 0, alongside boolean.class in the type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 18655,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutFavouriteDateViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteDateViewBinding result = (LayoutFavouriteDateViewBinding) proxy.result;
            AppMethodBeat.o(80335);
            return result;
        }

        // viewGroup may be null only when z is false; otherwise addView throws
        // NullPointerException.
        View root = layoutInflater.inflate(2131427973, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        LayoutFavouriteDateViewBinding layoutFavouriteDateViewBinding = bind(root);
        AppMethodBeat.o(80335);
        return layoutFavouriteDateViewBinding;
    }


    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
