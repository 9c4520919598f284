/*
 * Gives typed access to the views of the material_baseview_view_dialog_wrapper layout, a
 * LinearLayout root with eleven required children. The one-argument inflate calls the
 * three-argument one with no parent. That method inflates the layout, optionally adds it to a
 * parent and hands the root to bind, which resolves every child and then either builds the
 * immutable binding or throws. Each public method first calls PatchProxy.proxy with the shared
 * static changeQuickRedirect and returns that result instead when it is marked supported. The
 * static methods pair AppMethodBeat.i and AppMethodBeat.o under one number per method, calling o
 * before each return or throw statement.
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
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class MaterialBaseviewViewDialogWrapperBinding implements ViewBinding {
    /**
     * Passed as the redirect to every PatchProxy.proxy call in the class, by the instance method
     * and the static methods alike; the class itself never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getRoot. bind casts the supplied view to LinearLayout only after all child
     * lookups succeed, so a root of another type fails with ClassCastException at that point, not
     * earlier.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPIconFontView iconView;

    @NonNull
    public final LinearLayout layoutWrapper;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final LinearLayout llContainerH;

    @NonNull
    public final LinearLayout llContainerV;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNegativeH;

    @NonNull
    public final TextView tvNegativeV;

    @NonNull
    public final TextView tvPositiveH;

    @NonNull
    public final TextView tvPositiveV;

    @NonNull
    public final TextView tvTitle;

    private MaterialBaseviewViewDialogWrapperBinding(@NonNull LinearLayout rootView,
            @NonNull TPIconFontView iconView, @NonNull LinearLayout layoutWrapper,
            @NonNull View lineBottom, @NonNull LinearLayout llContainerH,
            @NonNull LinearLayout llContainerV, @NonNull TextView tvMessage,
            @NonNull TextView tvNegativeH, @NonNull TextView tvNegativeV,
            @NonNull TextView tvPositiveH, @NonNull TextView tvPositiveV,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.layoutWrapper = layoutWrapper;
        this.lineBottom = lineBottom;
        this.llContainerH = llContainerH;
        this.llContainerV = llContainerV;
        this.tvMessage = tvMessage;
        this.tvNegativeH = tvNegativeH;
        this.tvNegativeV = tvNegativeV;
        this.tvPositiveH = tvPositiveH;
        this.tvPositiveV = tvPositiveV;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Passes this and false where the static methods pass null and true; without a supported
        // patch result it returns the root stored at construction.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22257, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static MaterialBaseviewViewDialogWrapperBinding inflate(
            @NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3156);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22254, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            MaterialBaseviewViewDialogWrapperBinding patched = (MaterialBaseviewViewDialogWrapperBinding) result.result;
            AppMethodBeat.o(3156);
            return patched;
        }
        // A null parent and false mean the view is built without parent layout params and left
        // detached for the caller to add.
        MaterialBaseviewViewDialogWrapperBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3156);
        return binding;
    }

    @NonNull
    public static MaterialBaseviewViewDialogWrapperBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3157);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22255, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            MaterialBaseviewViewDialogWrapperBinding patched = (MaterialBaseviewViewDialogWrapperBinding) result.result;
            AppMethodBeat.o(3157);
            return patched;
        }
        // attachToRoot is always false here so the inflater returns the inflated root rather than
        // the parent; a non-null parent only supplies layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.material_baseview_view_dialog_wrapper, parent, false);
        // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        MaterialBaseviewViewDialogWrapperBinding binding = bind(root);
        AppMethodBeat.o(3157);
        return binding;
    }

    @NonNull
    public static MaterialBaseviewViewDialogWrapperBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3158);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22256, new Class[]{View.class});
        if (result.isSupported) {
            MaterialBaseviewViewDialogWrapperBinding patched = (MaterialBaseviewViewDialogWrapperBinding) result.result;
            AppMethodBeat.o(3158);
            return patched;
        }
        // Each lookup records its ID so that a missing view can be reported below.
        int id;
        // Any failed lookup jumps past the constructor with id still holding the failing ID, so
        // later lookups are skipped and only the first missing view is named. For example, if
        // iconView resolves but layout_wrapper does not, the break leaves id at
        // R.id.layout_wrapper.
        missingId: {
            id = R.id.iconView;
            // findChildViewById searches the root's descendants but not the root itself, and
            // yields null for a root that is not a ViewGroup, in which case this first lookup
            // already breaks.
            TPIconFontView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.layout_wrapper;
            LinearLayout layoutWrapper = ViewBindings.findChildViewById(rootView, id);
            if (layoutWrapper == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.ll_container_h;
            LinearLayout llContainerH = ViewBindings.findChildViewById(rootView, id);
            if (llContainerH == null) {
                break missingId;
            }

            id = R.id.ll_container_v;
            LinearLayout llContainerV = ViewBindings.findChildViewById(rootView, id);
            if (llContainerV == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_negative_h;
            TextView tvNegativeH = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeH == null) {
                break missingId;
            }

            id = R.id.tv_negative_v;
            TextView tvNegativeV = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeV == null) {
                break missingId;
            }

            id = R.id.tv_positive_h;
            TextView tvPositiveH = ViewBindings.findChildViewById(rootView, id);
            if (tvPositiveH == null) {
                break missingId;
            }

            id = R.id.tv_positive_v;
            TextView tvPositiveV = ViewBindings.findChildViewById(rootView, id);
            if (tvPositiveV == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. Several arguments share a
            // type, so a swap in their order would still compile; the order must match the
            // constructor's parameters.
            MaterialBaseviewViewDialogWrapperBinding offsetRet = new MaterialBaseviewViewDialogWrapperBinding((LinearLayout) rootView, iconView, layoutWrapper, lineBottom, llContainerH, llContainerV, tvMessage, tvNegativeH, tvNegativeV, tvPositiveH, tvPositiveV, tvTitle);
            AppMethodBeat.o(3158);
            return offsetRet;
        }
        // getResourceName returns the package:type/entry form, so the message ends with text such
        // as id/layout_wrapper.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as a NullPointerException, which is the type a caller has to
        // catch to handle an absent child.
        NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3158);
        throw throwable;
    }
}
