/*
 * Binds the layout_account_userinfo_pop layout into a typed holder: a LinearLayout root with a
 * delete icon, a content container, a progress bar and a label. Both inflate overloads end in
 * bind, which can also wrap a root inflated elsewhere. bind looks up four children in order and
 * throws, naming the first one that is missing. The root is exposed twice, as the private rootView
 * returned by getRoot and as the public layoutPop. Every entry point first lets PatchProxy return
 * a patched result instead, and the static ones mark entry and exit with AppMethodBeat, using one
 * id per method.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountUserinfoPopBinding implements ViewBinding {
    // Hotfix redirect hook used by PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Same view as rootView, which bind takes by casting the root rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout layoutPop;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TPI18nTextView tvLabel;

    /**
     * Relies on bind to have supplied non-null views; nothing is checked here.
     */
    private LayoutAccountUserinfoPopBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDelete, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutPop, @NonNull ProgressBar progressBar,
            @NonNull TPI18nTextView tvLabel) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.layoutContent = layoutContent;
        this.layoutPop = layoutPop;
        this.progressBar = progressBar;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22057,
                new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutAccountUserinfoPopBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3006);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22054,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutAccountUserinfoPopBinding patched = (LayoutAccountUserinfoPopBinding) result.result;
            AppMethodBeat.o(3006);
            return patched;
        }
        // With a null parent and no attaching, the returned root has no container layout params
        // and the caller must add it.
        LayoutAccountUserinfoPopBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3006);
        return binding;
    }

    @NonNull
    public static LayoutAccountUserinfoPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3007);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22055,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutAccountUserinfoPopBinding patched = (LayoutAccountUserinfoPopBinding) result.result;
            AppMethodBeat.o(3007);
            return patched;
        }
        // Inflated against parent but not attached, so the returned view is the layout root that
        // bind expects; addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_account_userinfo_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAccountUserinfoPopBinding binding = bind(root);
        AppMethodBeat.o(3007);
        return binding;
    }

    @NonNull
    public static LayoutAccountUserinfoPopBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3008);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22056,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutAccountUserinfoPopBinding patched = (LayoutAccountUserinfoPopBinding) result.result;
            AppMethodBeat.o(3008);
            return patched;
        }
        // Holds the id under lookup, so the code after the labelled block can name whichever view
        // caused the break.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // The cast sits between lookups, so a wrong root type throws ClassCastException only
            // after iv_delete and layout_content are found; if either of those is missing, the
            // break comes first and produces the missing-view error instead.
            LinearLayout layoutPop = (LinearLayout) rootView;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TPI18nTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // rootView is cast again here and is the same object as layoutPop.
            LayoutAccountUserinfoPopBinding binding = new LayoutAccountUserinfoPopBinding((LinearLayout) rootView,
                    ivDelete, layoutContent, layoutPop, progressBar, tvLabel);
            AppMethodBeat.o(3008);
            return binding;
        }
        // Runs only after a break; for example, if progressBar is absent, id is R.id.progressBar
        // and its resource name is appended to the message before the exit mark and the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3008);
        throw e;
    }
}
