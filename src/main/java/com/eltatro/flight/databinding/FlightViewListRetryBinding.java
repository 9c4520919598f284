/*
 * Holds typed references to the views of the flight_view_list_retry layout: a LinearLayout root, a
 * FlightButton, three FlightTextViews, and llContent, which is the root itself. The one-argument
 * inflate delegates to the three-argument one, which inflates and passes the root to bind. bind
 * looks up four children by ID and constructs the instance only when all are present. Each public
 * method yields to a supported PatchProxy.proxy result, and the static methods call
 * AppMethodBeat.o before each return and before the NullPointerException is thrown.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightButton;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightViewListRetryBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightTextView btnOnResearch;

    @NonNull
    public final FlightButton btnOnRetry;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final FlightTextView tvListErrorTip;

    @NonNull
    public final FlightTextView tvNoResult;

    /**
     * rootView and llContent share the type LinearLayout and three parameters are FlightTextView,
     * so arguments must stay in the order bind passes them.
     */
    private FlightViewListRetryBinding(@NonNull LinearLayout rootView,
                                       @NonNull FlightTextView btnOnResearch, @NonNull FlightButton btnOnRetry,
                                       @NonNull LinearLayout llContent, @NonNull FlightTextView tvListErrorTip,
                                       @NonNull FlightTextView tvNoResult) {
        this.rootView = rootView;
        this.btnOnResearch = btnOnResearch;
        this.btnOnRetry = btnOnRetry;
        this.llContent = llContent;
        this.tvListErrorTip = tvListErrorTip;
        this.tvNoResult = tvNoResult;
    }

    /**
     * getRoot and llContent return the same object when the proxy does not intervene.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31828, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FlightViewListRetryBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11821);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31825,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            FlightViewListRetryBinding patched = (FlightViewListRetryBinding) result.result;
            AppMethodBeat.o(11821);
            return patched;
        }
        FlightViewListRetryBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11821);
        return binding;
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it directly; the
     * inflater itself never attaches, so the returned view is always the layout root.
     */
    @NonNull
    public static FlightViewListRetryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11822);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31826,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            FlightViewListRetryBinding patched = (FlightViewListRetryBinding) result.result;
            AppMethodBeat.o(11822);
            return patched;
        }
        View root = inflater.inflate(R.layout.flight_view_list_retry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightViewListRetryBinding binding = bind(root);
        AppMethodBeat.o(11822);
        return binding;
    }

    /**
     * Throws NullPointerException naming the first of the four child IDs not found, in the order
     * btn_onResearch, btn_onRetry, tv_list_error_tip, tv_no_result.
     */
    @NonNull
    public static FlightViewListRetryBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11823);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31827,
                new Class[]{View.class});
        if (result.isSupported) {
            FlightViewListRetryBinding patched = (FlightViewListRetryBinding) result.result;
            AppMethodBeat.o(11823);
            return patched;
        }
        // The ID being looked up is kept so that a missing view can be reported by name.
        int id;
        // A break exits with id on the failed lookup; for example, if both buttons are found but
        // tv_list_error_tip is not, id is R.id.tv_list_error_tip and tv_no_result is never
        // searched.
        missingId:
        {
            id = R.id.btn_onResearch;
            FlightTextView btnOnResearch = ViewBindings.findChildViewById(rootView, id);
            if (btnOnResearch == null) {
                break missingId;
            }

            id = R.id.btn_onRetry;
            FlightButton btnOnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnOnRetry == null) {
                break missingId;
            }

            // llContent is the root view itself, not a child, so it needs no lookup and cannot be
            // missing; a root that is not a LinearLayout fails this cast after the two button
            // lookups but before the text lookups.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tv_list_error_tip;
            FlightTextView tvListErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (tvListErrorTip == null) {
                break missingId;
            }

            id = R.id.tv_no_result;
            FlightTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            // The root is cast a second time here and stored as both rootView and llContent.
            FlightViewListRetryBinding binding = new FlightViewListRetryBinding((LinearLayout) rootView, btnOnResearch,
                    btnOnRetry, llContent, tvListErrorTip, tvNoResult);
            AppMethodBeat.o(11823);
            return binding;
        }
        // Reached only through a break, so id is a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit mark is recorded before the throw so that it pairs with the entry mark.
        AppMethodBeat.o(11823);
        throw e;
    }
}
