/*
 * Binds the item_favourite_journey_tag layout to typed fields: two TPI18nTextViews and the root
 * LinearLayout. The inflate overloads inflate the layout, attach it to a parent only when asked,
 * and pass the root to bind. bind finds the two text views and reuses the root itself as
 * layoutContent, then builds the binding or throws naming the first view it could not find. Each
 * public method lets PatchProxy answer first, and keeps its AppMethodBeat.i/o calls paired on
 * every return and throw.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemFavouriteJourneyTagBinding implements ViewBinding {
    // Set by Robust when a hotfix patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The field named ivImage is looked up and stored as a TPI18nTextView, so the layout must
     * declare that class for the ivImage id.
     */
    @NonNull
    public final TPI18nTextView ivImage;

    /**
     * layoutContent is the root itself, not a child found by id, so it always refers to the same
     * object as rootView.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TPI18nTextView tvMessage;

    /**
     * bind passes the one root object as both rootView and layoutContent.
     */
    private ItemFavouriteJourneyTagBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView ivImage,
                                           @NonNull LinearLayout layoutContent, @NonNull TPI18nTextView tvMessage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.layoutContent = layoutContent;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80289);
        // With no patch loaded, PatchProxy reports the call as unsupported and the stored root is
        // returned through getRoot_2.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18609,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80289);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80289);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemFavouriteJourneyTagBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80286);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18606,
                new Class[]{LayoutInflater.class}, ItemFavouriteJourneyTagBinding.class);
        if (proxyResult.isSupported) {
            ItemFavouriteJourneyTagBinding patched = (ItemFavouriteJourneyTagBinding) proxyResult.result;
            AppMethodBeat.o(80286);
            return patched;
        }
        // Equivalent to inflate(inflater, null, false): the tag view is returned without a parent.
        ItemFavouriteJourneyTagBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80286);
        return binding;
    }

    @NonNull
    public static ItemFavouriteJourneyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80287);
        // attachToParent is boxed as a Byte of 1 or 0 to fit the object array handed to
        // PatchProxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18607,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFavouriteJourneyTagBinding.class);
        if (proxyResult.isSupported) {
            ItemFavouriteJourneyTagBinding patched = (ItemFavouriteJourneyTagBinding) proxyResult.result;
            AppMethodBeat.o(80287);
            return patched;
        }
        // Inflation never attaches. When attachToParent is true the root is added afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_favourite_journey_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemFavouriteJourneyTagBinding binding = bind(root);
        AppMethodBeat.o(80287);
        return binding;
    }

    @NonNull
    public static ItemFavouriteJourneyTagBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80288);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18608,
                new Class[]{View.class}, ItemFavouriteJourneyTagBinding.class);
        if (proxyResult.isSupported) {
            ItemFavouriteJourneyTagBinding patched = (ItemFavouriteJourneyTagBinding) proxyResult.result;
            AppMethodBeat.o(80288);
            return patched;
        }
        // id is set only on the two failure paths, to the id of the view that was missing.
        int id;
        missingId:
        {
            // ivImage is searched first. If both text views are missing, only ivImage is named in
            // the exception.
            TPI18nTextView ivImage = rootView.findViewById(R.id.ivImage);
            if (ivImage != null) {
                // The root is cast only after ivImage is found, so a non-LinearLayout root with
                // ivImage missing raises NullPointerException rather than ClassCastException.
                LinearLayout layoutContent = (LinearLayout) rootView;

                TPI18nTextView tvMessage = rootView.findViewById(R.id.tvMessage);
                if (tvMessage != null) {
                    // layoutContent is passed twice, filling both the private root and the public
                    // layoutContent field.
                    ItemFavouriteJourneyTagBinding binding = new ItemFavouriteJourneyTagBinding(layoutContent, ivImage,
                            layoutContent, tvMessage);
                    AppMethodBeat.o(80288);
                    return binding;
                }
                id = R.id.tvMessage;
                break missingId;
            }
            id = R.id.ivImage;
        }
        // getResourceName turns the recorded id into the view's full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace is closed before throwing so this path also pairs the i call made at the start
        // of bind.
        AppMethodBeat.o(80288);
        throw e;
    }
}
