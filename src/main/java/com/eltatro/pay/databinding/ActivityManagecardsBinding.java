/*
 * Holds typed references to the views of the activity_managecards layout: the card list, the empty
 * text and the empty view under a LinearLayout root. The one-argument inflate delegates to the
 * three-argument one, which always hands its tree to bind, so every instance is built by bind
 * through the private constructor. Each static method first lets a Robust PatchProxy patch supply
 * the result and returns it if one does.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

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

public final class ActivityManagecardsBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ListView cardList;
    /**
     * container is the root LinearLayout itself rather than a looked-up child, so it is the same
     * object that rootView holds.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TPI18nTextView emptyText;
    @NonNull
    public final LinearLayout emptyView;
    /**
     * Returned by both getRoot and getRootLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityManagecardsBinding(@NonNull LinearLayout rootView, @NonNull ListView cardList,
            @NonNull LinearLayout container, @NonNull TPI18nTextView emptyText,
            @NonNull LinearLayout emptyView) {
        this.rootView = rootView;
        this.cardList = cardList;
        this.container = container;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
    }

    @NonNull
    public static ActivityManagecardsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(12445);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32606, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ActivityManagecardsBinding binding = (ActivityManagecardsBinding) proxyResult.result;
            AppMethodBeat.o(12445);
            return binding;
        }

        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so breaking out of missingId leaves id
        // naming the first view not found; for example, a layout without empty_text ends with id =
        // R.id.empty_text and an exception message ending in its package:id/empty_text resource
        // name.
        missingId: {
            id = R.id.card_list;
            ListView cardList = ViewBindings.findChildViewById(rootView, id);
            if (cardList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.empty_text;
            TPI18nTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            ActivityManagecardsBinding binding = new ActivityManagecardsBinding(
              (LinearLayout) rootView, cardList, container, emptyText, emptyView);
            AppMethodBeat.o(12445);
            return binding;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(missingId2));
        AppMethodBeat.o(12445);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityManagecardsBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(12443);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32604, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ActivityManagecardsBinding binding = (ActivityManagecardsBinding) proxyResult.result;
            AppMethodBeat.o(12443);
            return binding;
        }

        // Same as inflating with no parent and no attachment, so the inflated root gets no layout
        // params from a parent.
        ActivityManagecardsBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(12443);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32607, new Class[]{});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRootLayout();
    }

    @NonNull
    public static ActivityManagecardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(12444);
        // The boolean travels in the proxy's Object array as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32605, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ActivityManagecardsBinding binding = (ActivityManagecardsBinding) proxyResult.result;
            AppMethodBeat.o(12444);
            return binding;
        }

        // Inflating with attachToRoot false returns the layout root itself instead of parent,
        // which bind needs; attaching is then done by addView, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_managecards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityManagecardsBinding bind = bind(root);
        AppMethodBeat.o(12444);
        return bind;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
