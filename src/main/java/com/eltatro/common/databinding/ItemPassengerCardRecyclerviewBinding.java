/*
 * Binds the item_passenger_card_recyclerview layout, a RelativeLayout root with a single
 * TPI18nTextView, tv_add_card. The two inflate overloads inflate the layout and pass the root to
 * bind. bind finds the text view and builds the binding, or throws a NullPointerException naming
 * the missing id. Every public method lets PatchProxy return a patched result first, and brackets
 * its body with AppMethodBeat.i/o calls that share a number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemPassengerCardRecyclerviewBinding implements ViewBinding {
    /**
     * Static, shared by all instances, and passed to PatchProxy.proxy by each public method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView tvAddCard;

    /**
     * Reached only from bind, after tv_add_card has been found.
     */
    private ItemPassengerCardRecyclerviewBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull TPI18nTextView addCardView) {
        this.rootView = relativeLayout;
        this.tvAddCard = addCardView;
    }

    @NonNull
    public static ItemPassengerCardRecyclerviewBinding bind(@NonNull View view) {
        // Each return and the throw below is preceded by a matching AppMethodBeat.o(75791), which
        // keeps the trace balanced.
        AppMethodBeat.i(75791);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null,
                changeQuickRedirect, true, 14313,
                new Class[]{View.class}, ItemPassengerCardRecyclerviewBinding.class);
        // A supported patch replaces the whole lookup and its result is returned as is.
        if (proxy.isSupported) {
            ItemPassengerCardRecyclerviewBinding itemPassengerCardRecyclerviewBinding = (ItemPassengerCardRecyclerviewBinding) proxy.result;
            AppMethodBeat.o(75791);
            return itemPassengerCardRecyclerviewBinding;
        }
        TPI18nTextView addCardView = (TPI18nTextView) view.findViewById(R.id.tv_add_card);
        // With a single required child no id needs tracking, so the message names tv_add_card
        // directly.
        if (addCardView == null) {
            NullPointerException nullPointerException = new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_add_card));
            AppMethodBeat.o(75791);
            throw nullPointerException;
        }
        // The root must be a RelativeLayout; any other view type fails this cast with
        // ClassCastException.
        ItemPassengerCardRecyclerviewBinding binding = new ItemPassengerCardRecyclerviewBinding((RelativeLayout) view, addCardView);
        AppMethodBeat.o(75791);
        return binding;
    }

    @NonNull
    public static ItemPassengerCardRecyclerviewBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(75789);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null,
                changeQuickRedirect, true, 14311, new Class[]{LayoutInflater.class},
                ItemPassengerCardRecyclerviewBinding.class);
        if (proxy.isSupported) {
            ItemPassengerCardRecyclerviewBinding itemPassengerCardRecyclerviewBinding = (ItemPassengerCardRecyclerviewBinding) proxy.result;
            AppMethodBeat.o(75789);
            return itemPassengerCardRecyclerviewBinding;
        }
        // Null parent and attach false: the root is neither attached nor given parent layout
        // params.
        ItemPassengerCardRecyclerviewBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(75789);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75792);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                14314, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(75792);
            return view;
        }
        // Returns the same root as getRoot_2, typed as View for the ViewBinding interface.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(75792);
        return root;
    }

    @NonNull
    public static ItemPassengerCardRecyclerviewBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        AppMethodBeat.i(75790);
        // The boolean travels to the proxy as a Byte of 1 or 0, with Boolean.TYPE in the type
        // array.
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
                (Object) null, changeQuickRedirect, true, 14312,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                ItemPassengerCardRecyclerviewBinding.class);
        if (proxy.isSupported) {
            ItemPassengerCardRecyclerviewBinding itemPassengerCardRecyclerviewBinding = (ItemPassengerCardRecyclerviewBinding) proxy.result;
            AppMethodBeat.o(75790);
            return itemPassengerCardRecyclerviewBinding;
        }
        // attachToRoot is always false here; the parent only provides layout params, and attaching
        // is left to the z check.
        View inflate = layoutInflater.inflate(R.layout.item_passenger_card_recyclerview, viewGroup, false);
        // With z true a null viewGroup fails at addView, so callers that attach must pass a
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The view is bound after being attached, so a missing tv_add_card throws with the view
        // already added.
        ItemPassengerCardRecyclerviewBinding bind = bind(inflate);
        AppMethodBeat.o(75790);
        return bind;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }
}
