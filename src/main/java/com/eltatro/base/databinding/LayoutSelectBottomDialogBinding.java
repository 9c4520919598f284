/*
 * Wraps the bottom-sheet selection layout in a binding that exposes its data container, header and
 * title as typed fields. The two inflate overloads create the RelativeLayout root and hand it to
 * bind, which checks the three required children in a fixed order and fails on the first one
 * absent. Each public method first consults PatchProxy and returns a patched result if one is
 * supported. In the static methods, AppMethodBeat.i and AppMethodBeat.o mark entry and every exit,
 * including the thrown exception.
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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutSelectBottomDialogBinding implements ViewBinding {
    /**
     * Hook given to every PatchProxy.proxy call in this class so an installed patch can take over
     * any method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout dataLayout;
    @NonNull
    public final RelativeLayout dialogHeadLayout;
    @NonNull
    public final TPI18nTextView title;

    private LayoutSelectBottomDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dataLayout,
    @NonNull RelativeLayout dialogHeadLayout, @NonNull TPI18nTextView title) {
        this.rootView = rootView;
        this.dataLayout = dataLayout;
        this.dialogHeadLayout = dialogHeadLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Without a patch, the root comes from getRootLayout and is widened to View, as
        // ViewBinding requires.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22193, new Class[]{});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3108);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22190, new Class[]{LayoutInflater.class});
        // When a patch handles the call, its result is returned after the matching AppMethodBeat.o
        // so entry and exit stay balanced.
        if (proxyResult.isSupported) {
            LayoutSelectBottomDialogBinding patched = (LayoutSelectBottomDialogBinding) proxyResult.result;
            AppMethodBeat.o(3108);
            return patched;
        }
        // Delegates with a null parent and no attaching, so the root is created standalone with no
        // container layout params.
        LayoutSelectBottomDialogBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3108);
        return inflate;
    }

    @NonNull
    public static LayoutSelectBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(3109);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22191, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutSelectBottomDialogBinding patched = (LayoutSelectBottomDialogBinding) proxyResult.result;
            AppMethodBeat.o(3109);
            return patched;
        }
        // The parent only supplies layout params here; the root is attached by the explicit
        // addView below, which is why attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_select_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a complete binding or throws, so the caller never sees a binding
        // with a missing view.
        LayoutSelectBottomDialogBinding bind = bind(root);
        AppMethodBeat.o(3109);
        return bind;
    }

    @NonNull
    public static LayoutSelectBottomDialogBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3110);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22192, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutSelectBottomDialogBinding patched = (LayoutSelectBottomDialogBinding) proxyResult.result;
            AppMethodBeat.o(3110);
            return patched;
        }
        // id holds the view that was not found when the block is left early
        int id;
        // The lookups run in order: dataLayout, dialogHeadLayout, then title. id is set before
        // each lookup, so a break leaves it on the first missing view. For example, a layout
        // lacking both dialogHeadLayout and title reports dialogHeadLayout.
        missingId: {
            id = R.ViewIds.dataLayout;
        // findChildViewById searches below the root, and a null result means this layout has no
        // view with that id.
        LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
        if (dataLayout == null) {
            break missingId;
        }

        id = R.ViewIds.dialogHeadLayout;
        RelativeLayout dialogHeadLayout = ViewBindings.findChildViewById(rootView, id);
        if (dialogHeadLayout == null) {
            break missingId;
        }

        id = R.ViewIds.title;
        TPI18nTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // The root is cast only after all three children are found; a root that is not a
        // RelativeLayout throws ClassCastException at this point.
        LayoutSelectBottomDialogBinding b = new LayoutSelectBottomDialogBinding((RelativeLayout) rootView,
                dataLayout, dialogHeadLayout, title);
            AppMethodBeat.o(3110);
        return b;
        }
        // Reached only by a break. The numeric id becomes its package:type/name resource string so
        // the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3110);
        throw localNullPointerException;
    }

}
