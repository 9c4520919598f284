/*
 * Binds the view_live_tracker_alert layout, whose root is a LinearLayout, to typed references for
 * an ExpandableLayout, two ImageViews, an inner LinearLayout and a TPI18nTextView. The inflate
 * overloads inflate the layout, attach it if asked, and pass it to bind. bind resolves each child
 * by id and either builds the binding or throws, naming the first id it did not find. getRoot,
 * both inflate overloads and bind first let the Robust PatchProxy supply a patched result, and
 * wrap their bodies in AppMethodBeat entry and exit marks.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewLiveTrackerAlertBinding implements ViewBinding {
    /**
     * Static hook given to each PatchProxy.proxy call in this class; it decides whether a patch
     * takes over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * This is not a child lookup. bind fills it with the root view itself, so it is the same
     * object as rootView and as the value getRootLayout returns.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ExpandableLayout expandLayout;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivWarn;

    @NonNull
    public final LinearLayout layoutAlertList;

    @NonNull
    public final TPI18nTextView tvTitle;

    private ViewLiveTrackerAlertBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ExpandableLayout expandLayout,
            @NonNull ImageView ivExpand, @NonNull ImageView ivWarn,
            @NonNull LinearLayout layoutAlertList, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.expandLayout = expandLayout;
        this.ivExpand = ivExpand;
        this.ivWarn = ivWarn;
        this.layoutAlertList = layoutAlertList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Entry mark, paired with AppMethodBeat.o on both return paths; the matching numbers keep
        // the trace balanced.
        AppMethodBeat.i(80493);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18813,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80493);
            return patched;
        }
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(80493);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ViewLiveTrackerAlertBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80490);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                18810, new Class[]{LayoutInflater.class}, ViewLiveTrackerAlertBinding.class);
        if (proxyResult.isSupported) {
            ViewLiveTrackerAlertBinding patched = (ViewLiveTrackerAlertBinding) proxyResult.result;
            AppMethodBeat.o(80490);
            return patched;
        }
        // Delegates with no parent and no attaching, so the result is a standalone view.
        ViewLiveTrackerAlertBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80490);
        return binding;
    }

    @NonNull
    public static ViewLiveTrackerAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80491);
        // attachToParent is passed to the proxy boxed as a Byte: 1 for true, 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18811,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewLiveTrackerAlertBinding.class);
        if (proxyResult.isSupported) {
            ViewLiveTrackerAlertBinding patched = (ViewLiveTrackerAlertBinding) proxyResult.result;
            AppMethodBeat.o(80491);
            return patched;
        }
        // The parent, if given, is used here only for layout params; attaching happens afterwards
        // through addView. Passing attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_live_tracker_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewLiveTrackerAlertBinding binding = bind(root);
        AppMethodBeat.o(80491);
        return binding;
    }

    @NonNull
    public static ViewLiveTrackerAlertBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80492);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                18812, new Class[]{View.class}, ViewLiveTrackerAlertBinding.class);
        if (proxyResult.isSupported) {
            ViewLiveTrackerAlertBinding patched = (ViewLiveTrackerAlertBinding) proxyResult.result;
            AppMethodBeat.o(80492);
            return patched;
        }
        // id tracks the lookup in progress, so the code after the labelled block can name
        // whichever view was missing.
        int id;
        missingId: {
            // This cast runs before any lookup and needs no null check, because it uses rootView
            // itself. A root that is not a LinearLayout throws a ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            // Lookups run expandLayout, ivExpand, ivWarn, layoutAlertList, then tvTitle. The first
            // one that returns null ends the block.
            id = R.id.expandLayout;
            ExpandableLayout expandLayout = rootView.findViewById(id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.ivExpand;
            ImageView ivExpand = rootView.findViewById(id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.ivWarn;
            ImageView ivWarn = rootView.findViewById(id);
            if (ivWarn == null) {
                break missingId;
            }

            id = R.id.layoutAlertList;
            LinearLayout layoutAlertList = rootView.findViewById(id);
            if (layoutAlertList == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TPI18nTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            ViewLiveTrackerAlertBinding binding = new ViewLiveTrackerAlertBinding((LinearLayout) rootView,
                    container, expandLayout, ivExpand, ivWarn, layoutAlertList, tvTitle);
            AppMethodBeat.o(80492);
            return binding;
        }
        // For example, if only ivWarn is missing, id is R.id.ivWarn when the block is left. The
        // message then ends with the package:id/ivWarn name from getResourceName. The exit mark is
        // recorded before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80492);
        throw exception;
    }
}
