/*
 * Binds the material_baseview_view_dialog_text layout: a LinearLayout root with eleven descendant
 * views. These are a TPIconFontView, two LinearLayouts, a RelativeLayout and seven
 * TPI18nTextViews, among them the title and the message. bind resolves them by ID one after
 * another in a fixed order and throws a NullPointerException naming the first one it cannot find;
 * the holder is built only when all eleven are present. The inflate overloads inflate the layout
 * and end in bind. Each method but getRootView and the constructor first lets PatchProxy take the
 * call.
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
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class MaterialBaseviewViewDialogTextBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in the class, static and instance alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPIconFontView iconView;
    /**
     * Every view field is final and set once in the private constructor, which bind calls only
     * after all eleven lookups have succeeded.
     */
    @NonNull
    public final LinearLayout llContainerH;
    @NonNull
    public final LinearLayout llContainerV;
    @NonNull
    public final RelativeLayout rlNegativeV;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvMessage;
    @NonNull
    public final TPI18nTextView tvNegativeH;
    @NonNull
    public final TPI18nTextView tvNegativeV;
    @NonNull
    public final TPI18nTextView tvNegativeV2;
    @NonNull
    public final TPI18nTextView tvPositiveH;
    @NonNull
    public final TPI18nTextView tvPositiveV;
    @NonNull
    public final TPI18nTextView tvTitle;

    private MaterialBaseviewViewDialogTextBinding(@NonNull LinearLayout rootView, @NonNull TPIconFontView iconView, @NonNull LinearLayout llContainerH, @NonNull LinearLayout llContainerV, @NonNull RelativeLayout rlNegativeV, @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvNegativeH, @NonNull TPI18nTextView tvNegativeV, @NonNull TPI18nTextView tvNegativeV2, @NonNull TPI18nTextView tvPositiveH, @NonNull TPI18nTextView tvPositiveV, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.llContainerH = llContainerH;
        this.llContainerV = llContainerV;
        this.rlNegativeV = rlNegativeV;
        this.tvMessage = tvMessage;
        this.tvNegativeH = tvNegativeH;
        this.tvNegativeV = tvNegativeV;
        this.tvNegativeV2 = tvNegativeV2;
        this.tvPositiveH = tvPositiveH;
        this.tvPositiveV = tvPositiveV;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MaterialBaseviewViewDialogTextBinding bind(@NonNull View rootView) {
        // Trace entry; all three exits below call AppMethodBeat.o with this same number: the
        // patched return, the normal return and the throw.
        AppMethodBeat.i(3155);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22252, new Class[]{View.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogTextBinding patched = (MaterialBaseviewViewDialogTextBinding) proxyResult.result;
            AppMethodBeat.o(3155);
            return patched;
        }
        // Lookups run in a fixed order: iconView, ll_container_h, ll_container_v, rl_negative_v,
        // tv_message, tv_negative_h, tv_negative_v, tv_negative_v_2, tv_positive_h, tv_positive_v,
        // tv_title. Each one is nested in the success of the one before, so i ends on the first
        // missing ID. For example, with tv_message and tv_title both absent, the message names
        // tv_message and nothing after it is searched.
        int i = R.id.iconView;
        TPIconFontView iconView = (TPIconFontView) ViewBindings.findChildViewById(rootView, i);
        if (iconView != null) {
            i = R.id.ll_container_h;
            LinearLayout llContainerH = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (llContainerH != null) {
                i = R.id.ll_container_v;
                LinearLayout llContainerV = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (llContainerV != null) {
                    i = R.id.rl_negative_v;
                    RelativeLayout rlNegativeV = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (rlNegativeV != null) {
                        i = R.id.tv_message;
                        TPI18nTextView tvMessage = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvMessage != null) {
                            i = R.id.tv_negative_h;
                            TPI18nTextView tvNegativeH = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvNegativeH != null) {
                                i = R.id.tv_negative_v;
                                TPI18nTextView tvNegativeV = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvNegativeV != null) {
                                    i = R.id.tv_negative_v_2;
                                    TPI18nTextView tvNegativeV2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvNegativeV2 != null) {
                                        i = R.id.tv_positive_h;
                                        TPI18nTextView tvPositiveH = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvPositiveH != null) {
                                            i = R.id.tv_positive_v;
                                            TPI18nTextView tvPositiveV = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvPositiveV != null) {
                                                i = R.id.tv_title;
                                                TPI18nTextView tvTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvTitle != null) {
                                                    // Seven of these arguments are TPI18nTextViews, so
                                                    // swapping two would still compile; the order must
                                                    // follow the constructor's parameter list exactly.
                                                    MaterialBaseviewViewDialogTextBinding binding = new MaterialBaseviewViewDialogTextBinding((LinearLayout) rootView, iconView, llContainerH, llContainerV, rlNegativeV, tvMessage, tvNegativeH, tvNegativeV, tvNegativeV2, tvPositiveH, tvPositiveV, tvTitle);
                                                    AppMethodBeat.o(3155);
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into its full resource
        // name, which follows Missing required view with ID: in the message.
        String resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(3155);
        throw nullPointerException;
    }

    @NonNull
    public static MaterialBaseviewViewDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3153);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22250, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogTextBinding patched = (MaterialBaseviewViewDialogTextBinding) proxyResult.result;
            AppMethodBeat.o(3153);
            return patched;
        }
        // Passes a null parent and false, so the root is inflated without layout params from any
        // container.
        MaterialBaseviewViewDialogTextBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3153);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot is an instance call, so the proxy gets this and false, and no AppMethodBeat
        // trace brackets it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22253, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static MaterialBaseviewViewDialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3154);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22251, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogTextBinding patched = (MaterialBaseviewViewDialogTextBinding) proxyResult.result;
            AppMethodBeat.o(3154);
            return patched;
        }
        // Inflating with attachToParent false keeps the returned view the dialog root rather than
        // parent; the addView below attaches it, so parent must be non-null when attachToParent is
        // true.
        View inflate = inflater.inflate(R.layout.material_baseview_view_dialog_text, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after addView, so when attachToParent is true and an ID is missing, the
        // exception is thrown with the view already added to parent.
        MaterialBaseviewViewDialogTextBinding bind = bind(inflate);
        AppMethodBeat.o(3154);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        // Returns the root typed as LinearLayout, for callers that need more than the View given
        // by getRoot.
        return this.rootView;
    }
}
