/*
 * Maps the progress dialog layout onto typed fields: an icon, a ProgressBar and three TextViews
 * for title, message and second message. inflate loads the layout unattached, optionally adds it
 * to a parent, and hands the root to bind. bind looks up the five children in a fixed order and
 * fails on the first one missing. Each public method first checks PatchProxy with
 * changeQuickRedirect and returns a supported patch result early. AppMethodBeat.i and .o wrap each
 * static method under a matching id on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * All view fields are non-null and final once built; the three TextViews share a type, so only
 * their field names tell them apart.
 */
public final class MaterialBaseviewViewDialogProgressBinding implements ViewBinding {
    @NonNull
    public final TPIconFontView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvSecondMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * The three TextView parameters are assigned in order to tvMessage, tvSecondMessage and
     * tvTitle, matching the lookup order in bind. Swapping arguments would compile and silently
     * bind the wrong text views.
     */
    private MaterialBaseviewViewDialogProgressBinding(@NonNull LinearLayout linearLayout, @NonNull TPIconFontView tPIconFontView, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.iconView = tPIconFontView;
        this.progressBar = progressBar;
        this.tvMessage = textView;
        this.tvSecondMessage = textView2;
        this.tvTitle = textView3;
    }

    @NonNull
    public static MaterialBaseviewViewDialogProgressBinding bind(@NonNull View view) {
        AppMethodBeat.i(3140);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22232, new Class[]{View.class});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogProgressBinding materialBaseviewViewDialogProgressBinding = (MaterialBaseviewViewDialogProgressBinding) proxy.result;
            AppMethodBeat.o(3140);
            return materialBaseviewViewDialogProgressBinding;
        }
        // Lookups run icon, progressBar, tv_message, tv_secondMessage, tv_title, and i is updated
        // before each one. If the first three succeed and tv_secondMessage is absent, i is
        // R.id.tv_secondMessage when control falls out of the nested checks.
        int i = R.id.iconView;
        TPIconFontView tPIconFontView = (TPIconFontView) ViewBindings.findChildViewById(view, i);
        if (tPIconFontView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.tv_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_secondMessage;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            // Built only after all five lookups return non-null; the root cast
                            // requires a LinearLayout.
                            MaterialBaseviewViewDialogProgressBinding materialBaseviewViewDialogProgressBinding2 = new MaterialBaseviewViewDialogProgressBinding((LinearLayout) view, tPIconFontView, progressBar, textView, textView2, textView3);
                            AppMethodBeat.o(3140);
                            return materialBaseviewViewDialogProgressBinding2;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message; .o is
        // called before throwing to keep the trace paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(3140);
        throw nullPointerException;
    }

    @NonNull
    public static MaterialBaseviewViewDialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3138);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22230, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogProgressBinding materialBaseviewViewDialogProgressBinding = (MaterialBaseviewViewDialogProgressBinding) proxy.result;
            AppMethodBeat.o(3138);
            return materialBaseviewViewDialogProgressBinding;
        }
        // No parent and no attach, so the caller owns adding the root to a container.
        MaterialBaseviewViewDialogProgressBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3138);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call: this is the receiver passed to the patch check, and an empty argument
        // array matches the no-argument signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22233, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static MaterialBaseviewViewDialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(3139);
        // The attach flag goes into the patch argument array as a Byte of 1 or 0, while
        // Boolean.TYPE describes the declared parameter.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22231, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogProgressBinding materialBaseviewViewDialogProgressBinding = (MaterialBaseviewViewDialogProgressBinding) proxy.result;
            AppMethodBeat.o(3139);
            return materialBaseviewViewDialogProgressBinding;
        }
        // Inflated without attaching, so the result is always the layout root rather than
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.material_baseview_view_dialog_progress, viewGroup, false);
        // With z true, viewGroup must be non-null because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        MaterialBaseviewViewDialogProgressBinding bind = bind(inflate);
        AppMethodBeat.o(3139);
        return bind;
    }

    /**
     * Static redirect handle consulted by every PatchProxy.proxy call in this class, instance and
     * static alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
