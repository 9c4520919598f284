/*
 * Wraps the item_bottom_eticket layout, whose root is a LinearLayout, in an object that holds
 * direct references to three of its child views. Both inflate overloads end in the three-argument
 * form, which inflates the layout and passes the root to bind. bind looks up each child by ID and
 * either builds the binding or throws, naming the first view it could not find. Each public method
 * first offers the call to PatchProxy with the static changeQuickRedirect, and returns the proxy's
 * result when it reports support. AppMethodBeat.i and AppMethodBeat.o bracket each static method
 * with the same number on every exit, including the throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ItemBottomEticketBinding implements ViewBinding {
    /**
     * Static and shared by every method here; it is passed as the redirect argument to each
     * PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * These are non-null once bind returns normally, because bind throws before construction if
     * any of these views is absent.
     */
    @NonNull
    public final RelativeLayout rlViewEticket;
    @NonNull
    public final TPI18nTextView tvHint;
    @NonNull
    public final TextView tvStation;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded, or from a PatchProxy result.
     */
    private ItemBottomEticketBinding(@NonNull LinearLayout rootView,
                                     @NonNull RelativeLayout rlViewEticket, @NonNull TPI18nTextView tvHint,
                                     @NonNull TextView tvStation) {
        this.rootView = rootView;
        this.rlViewEticket = rlViewEticket;
        this.tvHint = tvHint;
        this.tvStation = tvStation;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Satisfies ViewBinding by returning the same root as getRootLayout, typed as View; as an
     * instance method it passes this to PatchProxy where the static methods pass null.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21961, new Class[]{});
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            return view;
        }
        return getRootLayout();
    }

    @NonNull
    public static ItemBottomEticketBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2934);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21958, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ItemBottomEticketBinding binding = (ItemBottomEticketBinding) proxyResult.result;
            AppMethodBeat.o(2934);
            return binding;
        }
        // Inflates with no parent and no attachment, so the root's layout_ attributes have no
        // parent from which to build LayoutParams.
        ItemBottomEticketBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2934);
        return binding;
    }

    @NonNull
    public static ItemBottomEticketBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2935);
        // The boolean travels in the Object[] as a Byte of 1 or 0, while the Class[] still lists
        // boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21959, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ItemBottomEticketBinding binding = (ItemBottomEticketBinding) proxyResult.result;
            AppMethodBeat.o(2935);
            return binding;
        }
        // Inflating with attach set to false makes inflate return the layout's own root, which
        // bind needs to cast; a given parent still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.item_bottom_eticket, parent, false);
        // When this is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemBottomEticketBinding binding = bind(root);
        AppMethodBeat.o(2935);
        return binding;
    }

    @NonNull
    public static ItemBottomEticketBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2936);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21960, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ItemBottomEticketBinding binding = (ItemBottomEticketBinding) proxyResult.result;
            AppMethodBeat.o(2936);
            return binding;
        }
        // Leaves the block with the ID of the first view that is missing.
        int id;
        // Lookups run in field order: rl_view_eticket, then tv_hint, then tv_station. For example,
        // if tv_hint is absent, id stays at tv_hint and the exception names it, even when
        // tv_station is also absent.
        missingId:
        {
            id = R.ViewIds.rl_view_eticket;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no descendant has the ID.
            RelativeLayout rlViewEticket = ViewBindings.findChildViewById(rootView, id);
            if (rlViewEticket == null) {
                break missingId;
            }

            id = R.ViewIds.tv_hint;
            TPI18nTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.ViewIds.tv_station;
            TextView tvStation = ViewBindings.findChildViewById(rootView, id);
            if (tvStation == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, before any
            // binding exists.
            ItemBottomEticketBinding binding = new ItemBottomEticketBinding((LinearLayout) rootView, rlViewEticket, tvHint,
                    tvStation);
            AppMethodBeat.o(2936);
            return binding;
        }
        // getResourceName yields the full package:id/name form, so the message ends in something
        // like :id/tv_hint.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the AppMethodBeat bracket before throwing, so the failed call is still paired.
        AppMethodBeat.o(2936);
        throw exception;
    }
}
