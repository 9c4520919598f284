/*
 * Binds the layout_pay_expand_view layout, whose root is a LinearLayout, to a passenger-info view
 * and a price-summary view. Callers either use an inflate overload, which ends in bind, or call
 * bind on a root view they already have. bind looks up both children by id and throws a
 * NullPointerException naming the first one it cannot find. Every public method first asks
 * PatchProxy, through changeQuickRedirect, for a replacement result and returns it when
 * isSupported is set. The static methods wrap their work in AppMethodBeat.i and o calls, each
 * method using its own number.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.payment.TPPayPassengerInfoView;
import com.eltatro.pay.payment.view.TPPayPriceSummaryView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayExpandViewBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; each method sends its own
     * number with it so the calls stay distinct.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPPayPassengerInfoView passengerInfoView;

    @NonNull
    public final TPPayPriceSummaryView priceSummaryView;

    private LayoutPayExpandViewBinding(@NonNull LinearLayout rootView,
            @NonNull TPPayPassengerInfoView passengerInfoView,
            @NonNull TPPayPriceSummaryView priceSummaryView) {
        this.rootView = rootView;
        this.passengerInfoView = passengerInfoView;
        this.priceSummaryView = priceSummaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unless the proxy supplies a result, this returns the same LinearLayout as getRootLayout,
        // typed only as View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33507,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return this.getRootLayout();
    }

    @NonNull
    public static LayoutPayExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The number given to i is passed to o on each return path, the patched one included, so
        // every entry mark gets a matching exit mark.
        AppMethodBeat.i(11753);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 33504, new Class[]{
                LayoutInflater.class
        });
        if (proxyResult.isSupported) {
            LayoutPayExpandViewBinding patched = (LayoutPayExpandViewBinding) proxyResult.result;
            AppMethodBeat.o(11753);
            return patched;
        }

        // Delegates with a null parent and no attaching, so the returned root has no parent and
        // the caller must add it to a container.
        LayoutPayExpandViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11753);
        return binding;
    }

    @NonNull
    public static LayoutPayExpandViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(11754);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
                , parent
                , new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 33505, new Class[]{
                LayoutInflater.class, ViewGroup.class, boolean.class
        });
        if (proxyResult.isSupported) {
            LayoutPayExpandViewBinding patched = (LayoutPayExpandViewBinding) proxyResult.result;
            AppMethodBeat.o(11754);
            return patched;
        }

        // The inflater gets the parent but attachToRoot false, so the parent can supply layout
        // params while attaching is left to the next lines; attachToParent true needs a non-null
        // parent or addView throws.
        View root = inflater.inflate(R.layout.layout_pay_expand_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutPayExpandViewBinding binding = bind(root);
        AppMethodBeat.o(11754);
        return binding;
    }

    @NonNull
    public static LayoutPayExpandViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11755);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                rootView
        }, null, changeQuickRedirect, true, 33506, new Class[]{
                View.class
        });
        if (proxyResult.isSupported) {
            LayoutPayExpandViewBinding patched = (LayoutPayExpandViewBinding) proxyResult.result;
            AppMethodBeat.o(11755);
            return patched;
        }

        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId:
        {
            id = R.id.passengerInfo_view;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when no child has the id.
            TPPayPassengerInfoView passengerInfoView = ViewBindings.findChildViewById(rootView, id);
            if (passengerInfoView == null) {
                break missingId;
            }

            id = R.id.price_summary_view;
            TPPayPriceSummaryView priceSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (priceSummaryView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            LayoutPayExpandViewBinding binding = new LayoutPayExpandViewBinding((LinearLayout) rootView,
                    passengerInfoView, priceSummaryView);
            AppMethodBeat.o(11755);
            return binding;
        }
        // id still holds the last id set before the break, so the message names the first missing
        // view. For example, if passengerInfo_view is found and price_summary_view is not, the
        // message ends with price_summary_view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // o is called before the throw, so the mark opened at the top of bind is closed on the
        // failure path as well.
        AppMethodBeat.o(11755);
        throw exception;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
