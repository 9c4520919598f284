/*
 * Finds and holds four child views of a LinearLayout root: a TPIconFontView, an
 * AppCompatImageView, a RelativeLayout and a TPI18nTextView. The inflate methods end in the
 * three-argument form, which inflates the layout resource and calls bind. bind checks each child
 * in a fixed order and throws on the first one that is missing. Every public method may be
 * short-circuited by PatchProxy when changeQuickRedirect supplies a result, and brackets its work
 * with AppMethodBeat.i and o, using one number per method.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavoriteTrainListHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPIconFontView arrowRight;
    @NonNull
    public final AppCompatImageView ivNotice;
    @NonNull
    public final RelativeLayout layoutHeadWarning;
    @NonNull
    public final TPI18nTextView tvMessage;
    /**
     * Unlike the children, the root is private and is reached only through getRootView or getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private LayoutFavoriteTrainListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TPIconFontView arrowRight,
                                                 @NonNull AppCompatImageView ivNotice,
                                                 @NonNull RelativeLayout layoutHeadWarning,
                                                 @NonNull TPI18nTextView tvMessage) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.ivNotice = ivNotice;
        this.layoutHeadWarning = layoutHeadWarning;
        this.tvMessage = tvMessage;
    }

    /**
     * Here the root is cast to LinearLayout only after all four lookups succeed, so a missing
     * child is reported before a wrong root type would be.
     */
    @NonNull
    public static LayoutFavoriteTrainListHeaderBinding bind(@NonNull View view) {
        AppMethodBeat.i(80332);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null,
            changeQuickRedirect, true, 18652, new Class[]{View.class},
            LayoutFavoriteTrainListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutFavoriteTrainListHeaderBinding result = (LayoutFavoriteTrainListHeaderBinding) proxy.result;
            AppMethodBeat.o(80332);
            return result;
        }

        // CHECKSTYLE:OFF
        int id;
        // id is updated before each lookup, so when a lookup returns null the exception below
        // reports that id. The order arrowRight, ivNotice, layoutHeadWarning, tvMessage decides
        // which view is named when several are absent.
        missingId:
        {
            id = 2131230901;
            TPIconFontView arrowRight = view.findViewById(id);
            if (arrowRight != null) {
                id = 2131232202;
                AppCompatImageView ivNotice = view.findViewById(id);
                if (ivNotice != null) {
                    id = 2131232355;
                    RelativeLayout layoutHeadWarning = view.findViewById(id);
                    if (layoutHeadWarning != null) {
                        id = 2131234133;
                        TPI18nTextView tvMessage = view.findViewById(id);
                        if (tvMessage != null) {
                            LayoutFavoriteTrainListHeaderBinding layoutFavoriteTrainListHeaderBinding = new LayoutFavoriteTrainListHeaderBinding(
                                (LinearLayout) view,
                                arrowRight,
                                ivNotice,
                                layoutHeadWarning,
                                tvMessage);
                            AppMethodBeat.o(80332);
                            return layoutFavoriteTrainListHeaderBinding;
                        }
                        // Only the tvMessage miss uses an explicit break; the other misses leave
                        // the block by skipping the rest of their if bodies.
                        break missingId;
                    }
                }
            }
        }
        // getResourceName maps the failing id to its name, so the message reads "Missing required
        // view with ID: " followed by that name.
        String missingId = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80332);
        throw nullPointerException;
        // CHECKSTYLE:ON
    }

    @NonNull
    public static LayoutFavoriteTrainListHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80330);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null,
            changeQuickRedirect, true, 18650, new Class[]{LayoutInflater.class},
            LayoutFavoriteTrainListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutFavoriteTrainListHeaderBinding result = (LayoutFavoriteTrainListHeaderBinding) proxy.result;
            AppMethodBeat.o(80330);
            return result;
        }

        // Delegates with a null parent and false, so no parent layout params are generated and
        // nothing is attached.
        LayoutFavoriteTrainListHeaderBinding layoutFavoriteTrainListHeaderBinding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80330);
        return layoutFavoriteTrainListHeaderBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        AppMethodBeat.i(80333);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
            changeQuickRedirect, false, 18653, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(80333);
            return result;
        }

        // Returns the private rootView through getRootView, widened to View.
        LinearLayout linearLayout = this.getRootView();
        AppMethodBeat.o(80333);
        return linearLayout;
    }

    @NonNull
    public static LayoutFavoriteTrainListHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80331);
        // Arguments are packed for PatchProxy with z boxed as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 18651,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
            LayoutFavoriteTrainListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutFavoriteTrainListHeaderBinding result = (LayoutFavoriteTrainListHeaderBinding) proxy.result;
            AppMethodBeat.o(80331);
            return result;
        }

        // Inflation never attaches, and addView runs before bind. A missing child therefore throws
        // after the root has already been added to viewGroup. z true needs a non-null viewGroup.
        View root = layoutInflater.inflate(2131427972, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        LayoutFavoriteTrainListHeaderBinding layoutFavoriteTrainListHeaderBinding = bind(root);
        AppMethodBeat.o(80331);
        return layoutFavoriteTrainListHeaderBinding;
    }


    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
