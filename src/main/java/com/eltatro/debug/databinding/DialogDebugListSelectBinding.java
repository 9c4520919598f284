/*
 * Binds the list-select dialog's LinearLayout root, an inner LinearLayout container and a title
 * TextView to final fields. The one-argument inflate calls the three-argument one, which inflates
 * the layout, optionally adds it to a parent and hands it to bind; bind checks both children and
 * throws naming the first one missing. Each public method lets PatchProxy.proxy answer first when
 * isSupported is set. The static methods pair AppMethodBeat.i with o on each exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogDebugListSelectBinding implements ViewBinding {
    /**
     * Static redirect passed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContentContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, once both children are found.
     */
    private DialogDebugListSelectBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout llContentContainer,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llContentContainer = llContentContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
       // Proxy for the instance method, with this as the receiver and the static flag false.
       PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31298, new Class[0]);
       if (result.isSupported) {
          return (LinearLayout) result.result;
       } else {
          return this.rootView;
       }
    }

    @NonNull
    public static DialogDebugListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11352);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31295,
                new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            DialogDebugListSelectBinding patched = (DialogDebugListSelectBinding) proxyResult.result;
            AppMethodBeat.o(11352);
            return patched;
        } else {
            // Passes a null parent and false, so the root comes back detached.
            DialogDebugListSelectBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11352);
            return binding;
        }
    }

    @NonNull
    public static DialogDebugListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11353);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31296,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            DialogDebugListSelectBinding patched = (DialogDebugListSelectBinding) proxyResult.result;
            AppMethodBeat.o(11353);
            return patched;
        } else {
            // Inflates unattached; a given parent only contributes layout params until addView
            // below attaches the view.
            View root = inflater.inflate(R.layout.dialog_debug_list_select, parent, false);
            // parent must be non-null here; a null parent throws NullPointerException.
            if (attachToParent) {
                parent.addView(root);
            }

            DialogDebugListSelectBinding binding = bind(root);
            AppMethodBeat.o(11353);
            return binding;
        }
    }

    @NonNull
    public static DialogDebugListSelectBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11354);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31297,
                new Class[]{View.class});
        if (proxyResult.isSupported) {
            DialogDebugListSelectBinding patched = (DialogDebugListSelectBinding) proxyResult.result;
            AppMethodBeat.o(11354);
            return patched;
        } else {
            // id of the view currently being looked up, reported if it is missing
            int id = R.id.llContentContainer;
            // The container is checked before the title; e.g. with the container present but no
            // tvTitle, id is R.id.tvTitle when the checks fall through.
            LinearLayout llContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llContentContainer);
            if (llContentContainer != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                if (tvTitle != null) {
                    // The root cast to LinearLayout runs last, so a wrong root type throws
                    // ClassCastException only after both lookups succeed.
                    DialogDebugListSelectBinding binding = new DialogDebugListSelectBinding((LinearLayout) rootView, llContentContainer, tvTitle);
                    AppMethodBeat.o(11354);
                    return binding;
                }
            }

            // The message carries the full package:type/entry name of the missing id.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // o precedes the throw, matching the i at entry.
            AppMethodBeat.o(11354);
            throw exception;
        }
    }
}
