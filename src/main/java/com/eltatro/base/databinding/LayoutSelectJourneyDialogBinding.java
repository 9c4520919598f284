/*
 * Wraps the journey selection dialog layout in a binding that exposes its header, content
 * container and title as typed fields on a RelativeLayout root. Either inflate overload creates
 * the root and passes it to bind, which resolves the three required children in sequence and
 * throws on the first one absent. Every public method first asks PatchProxy whether a patch
 * handles the call and returns that result when one does. Paired AppMethodBeat.i and
 * AppMethodBeat.o calls mark entry and each exit of the static methods.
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

public final class LayoutSelectJourneyDialogBinding implements ViewBinding {
    /**
     * Handed to every PatchProxy.proxy call in this class, letting an installed patch replace a
     * method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout dialogHeadLayout;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TPI18nTextView title;

    private LayoutSelectJourneyDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialogHeadLayout,
    @NonNull LinearLayout layoutContent, @NonNull TPI18nTextView title) {
        this.rootView = rootView;
        this.dialogHeadLayout = dialogHeadLayout;
        this.layoutContent = layoutContent;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // On the normal path this yields the same RelativeLayout as getRootLayout, typed as View
        // for the ViewBinding interface.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22197, new Class[]{});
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
    public static LayoutSelectJourneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3111);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22194, new Class[]{LayoutInflater.class});
        // A supported patch short-circuits the method; AppMethodBeat.o is still called before
        // returning to keep the markers matched.
        if (proxyResult.isSupported) {
            LayoutSelectJourneyDialogBinding patched = (LayoutSelectJourneyDialogBinding) proxyResult.result;
            AppMethodBeat.o(3111);
            return patched;
        }
        // Uses no parent and no attaching, so the caller gets a detached root without container
        // layout params.
        LayoutSelectJourneyDialogBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3111);
        return inflate;
    }

    @NonNull
    public static LayoutSelectJourneyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(3112);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22195, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutSelectJourneyDialogBinding patched = (LayoutSelectJourneyDialogBinding) proxyResult.result;
            AppMethodBeat.o(3112);
            return patched;
        }
        // The inflater uses the parent only to build layout params. Attaching happens via addView
        // below when requested, which dereferences parent, so a null parent must come with
        // attachToParent false.
        View root = inflater.inflate(R.layout.layout_select_journey_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutSelectJourneyDialogBinding bind = bind(root);
        AppMethodBeat.o(3112);
        return bind;
    }

    @NonNull
    public static LayoutSelectJourneyDialogBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3113);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22196, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutSelectJourneyDialogBinding patched = (LayoutSelectJourneyDialogBinding) proxyResult.result;
            AppMethodBeat.o(3113);
            return patched;
        }
        // id holds the view that was not found when the block is left early
        int id;
        // The checks run in the order dialogHeadLayout, layout_content, then title. Because id is
        // assigned before each search, a break leaves id on the first view not found; if only
        // layout_content is absent, that is the one reported.
        missingId: {
            id = R.ViewIds.dialogHeadLayout;
        // findChildViewById searches beneath the root; null means the view is not in this layout.
        RelativeLayout dialogHeadLayout = ViewBindings.findChildViewById(rootView, id);
        if (dialogHeadLayout == null) {
            break missingId;
        }

        id = R.ViewIds.layout_content;
        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) {
            break missingId;
        }

        id = R.ViewIds.title;
        TPI18nTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // The root is cast to RelativeLayout only once every child has been found; a root of
        // another type throws ClassCastException here.
        LayoutSelectJourneyDialogBinding b = new LayoutSelectJourneyDialogBinding((RelativeLayout) rootView,
                dialogHeadLayout, layoutContent, title);
            AppMethodBeat.o(3113);
        return b;
        }
        // Only reachable through a break. getResourceName converts the stored id into a
        // package:type/name string so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3113);
        throw localNullPointerException;
    }

}
