/*
 * Binds the base_loading_dialog_layout layout: a LinearLayout root holding a TextView, an inner
 * LinearLayout and a CircleProgressBar. The one-argument inflate passes a null parent to the
 * three-argument inflate, which inflates the layout, optionally attaches it and hands the root to
 * bind. bind finds the three children by ID in a fixed order and builds the binding only when all
 * are present. getRoot, both inflate overloads and bind first try PatchProxy.proxy with
 * changeQuickRedirect and return its result when marked supported. The static methods bracket
 * their work with matching AppMethodBeat.i and o calls.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.train.view.CircleProgressBar;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BaseLoadingDialogLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    /**
     * A LinearLayout looked up by ID below the root, held separately from rootView even though
     * both share the same type.
     */
    @NonNull
    public final LinearLayout dialogLayout;

    @NonNull
    public final CircleProgressBar progress;

    /**
     * Within this class only bind calls this, after all three children have been found.
     */
    private BaseLoadingDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
                                           @NonNull LinearLayout dialogLayout, @NonNull CircleProgressBar progress) {
        this.rootView = rootView;
        this.content = content;
        this.dialogLayout = dialogLayout;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21785, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Reached only when the proxy did not take the call.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static BaseLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2802);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21782,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            BaseLoadingDialogLayoutBinding cachedBinding = (BaseLoadingDialogLayoutBinding) result.result;
            AppMethodBeat.o(2802);
            return cachedBinding;
        }

        // With a null parent and false, the layout is inflated standalone, with no parent layout
        // params and no attachment.
        BaseLoadingDialogLayoutBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2802);
        return binding;
    }

    @NonNull
    public static BaseLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(2803);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 21783, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            BaseLoadingDialogLayoutBinding cachedBinding = (BaseLoadingDialogLayoutBinding) result.result;
            AppMethodBeat.o(2803);
            return cachedBinding;
        }

        // Passing false means the returned view is the layout root itself, which bind needs;
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.base_loading_dialog_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails on this addView call.
            parent.addView(root);
        }
        BaseLoadingDialogLayoutBinding binding = bind(root);
        AppMethodBeat.o(2803);
        return binding;
    }

    @NonNull
    public static BaseLoadingDialogLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2804);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21784,
                new Class[]{View.class});
        if (result.isSupported) {
            BaseLoadingDialogLayoutBinding cachedBinding = (BaseLoadingDialogLayoutBinding) result.result;
            AppMethodBeat.o(2804);
            return cachedBinding;
        }

        // Declared outside the labeled block so the failing ID survives the break and can be
        // reported below.
        int id;
        // Lookups run in the order content, dialog_layout, progress, and the first null result
        // breaks out, so only the first missing view is reported.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.dialog_layout;
            LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            // Example: if content and dialog_layout are found but progress is not, the break
            // leaves id equal to R.id.progress and the message names that resource.
            id = R.id.progress;
            CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException even
            // when all three children exist.
            BaseLoadingDialogLayoutBinding binding = new BaseLoadingDialogLayoutBinding((LinearLayout) rootView,
                    content, dialogLayout, progress);
            AppMethodBeat.o(2804);
            return binding;
        }
        // The integer ID becomes its resource name for the message, and AppMethodBeat.o is called
        // before throwing so the trace bracket is closed.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2804);
        throw e;
    }

}
