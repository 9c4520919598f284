/*
 * Binds a search-panel layout whose LinearLayout root holds eleven required children: a
 * TPI18nButtonView, a TabLayout, a TPIconFontView, four LinearLayout containers and four
 * TPI18nTextView fields. The inflate overloads build the view from
 * R.layout.layout_flight_search_panel and pass it to bind, which looks up each child in a fixed
 * order and throws as soon as one is missing. Every public method first tries PatchProxy with
 * changeQuickRedirect and, if the result is supported, returns that result without running the
 * normal body. inflate and bind wrap each exit, whether a patched return, a normal return or the
 * throw, in a matching AppMethodBeat.i and .o pair.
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

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFlightSearchPanelBinding implements ViewBinding {
    /**
     * Static and shared; every PatchProxy.proxy call in this class reads it to decide whether a
     * patched result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nButtonView btnFlightSearch;

    @NonNull
    public final TabLayout flightTabLayout;

    @NonNull
    public final TPIconFontView iconFlightDate;

    @NonNull
    public final LinearLayout layoutClass;

    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final LinearLayout layoutPassenger;

    @NonNull
    public final LinearLayout layoutPricePromise;

    @NonNull
    public final TPI18nTextView textClass;

    @NonNull
    public final TPI18nTextView textDate;

    @NonNull
    public final TPI18nTextView textPartner;

    @NonNull
    public final TPI18nTextView textPassenger;

    /**
     * Only bind calls this constructor, and it does so only after all eleven lookups have returned
     * non-null views, so no public field is ever null.
     */
    private LayoutFlightSearchPanelBinding(@NonNull LinearLayout rootView,
            @NonNull TPI18nButtonView btnFlightSearch, @NonNull TabLayout flightTabLayout,
            @NonNull TPIconFontView iconFlightDate, @NonNull LinearLayout layoutClass,
            @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutPassenger,
            @NonNull LinearLayout layoutPricePromise, @NonNull TPI18nTextView textClass,
            @NonNull TPI18nTextView textDate, @NonNull TPI18nTextView textPartner,
            @NonNull TPI18nTextView textPassenger) 
    {
        this.rootView = rootView;
        this.btnFlightSearch = btnFlightSearch;
        this.flightTabLayout = flightTabLayout;
        this.iconFlightDate = iconFlightDate;
        this.layoutClass = layoutClass;
        this.layoutDate = layoutDate;
        this.layoutPassenger = layoutPassenger;
        this.layoutPricePromise = layoutPricePromise;
        this.textClass = textClass;
        this.textDate = textDate;
        this.textPartner = textPartner;
        this.textPassenger = textPassenger;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unlike the static entry points, this call passes this as the target and false, and it
        // opens no AppMethodBeat trace.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31894, new Class[0]);
        if (result.isSupported) 
        {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() 
    {
        return rootView;
    }

    @NonNull
    public static LayoutFlightSearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11871);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31891, new Class[]{LayoutInflater.class});
        if (result.isSupported) 
        {
            LayoutFlightSearchPanelBinding patched = (LayoutFlightSearchPanelBinding) result.result;
            AppMethodBeat.o(11871);
            return patched;
        }

        // Delegates with a null parent and false, so the panel is created detached and the
        // three-argument overload, or its patched version, does the work.
        LayoutFlightSearchPanelBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11871);
        return binding;
    }

    @NonNull
    public static LayoutFlightSearchPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) 
    {
        AppMethodBeat.i(11872);
        // The boolean is converted to a Byte, 1 for true and 0 for false, because the argument
        // array holds only objects.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31892, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) 
        {
            LayoutFlightSearchPanelBinding patched = (LayoutFlightSearchPanelBinding) result.result;
            AppMethodBeat.o(11872);
            return patched;
        }

        // The inflater never attaches; the view is added to parent afterwards only when
        // attachToParent is true, so parent must be non-null in that case or addView throws
        // NullPointerException. The binding's root is always the inflated panel.
        View root = inflater.inflate(R.layout.layout_flight_search_panel, parent, false);
        if (attachToParent) 
        {
            parent.addView(root);
        }

        LayoutFlightSearchPanelBinding binding = bind(root);
        AppMethodBeat.o(11872);
        return binding;
    }

    @NonNull
    public static LayoutFlightSearchPanelBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11873);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31893, new Class[]{View.class});
        if (result.isSupported) 
        {
            LayoutFlightSearchPanelBinding patched = (LayoutFlightSearchPanelBinding) result.result;
            AppMethodBeat.o(11873);
            return patched;
        }

        // The lookups run in the same order as the constructor's parameters. Before each one, id
        // is set to the id being sought, so a break leaves id on the first missing view. For
        // example, if btnFlightSearch and flightTabLayout are found but iconFlightDate is not, the
        // exception names iconFlightDate and the eight lookups after it never run.
        int id;
        missingId:
        {
            id = R.ViewIds.btnFlightSearch;
            TPI18nButtonView btnFlightSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnFlightSearch == null) 
            {
                break missingId;
            }

            id = R.ViewIds.flightTabLayout;
            TabLayout flightTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (flightTabLayout == null) 
            {
                break missingId;
            }

            id = R.ViewIds.iconFlightDate;
            TPIconFontView iconFlightDate = ViewBindings.findChildViewById(rootView, id);
            if (iconFlightDate == null) 
            {
                break missingId;
            }

            id = R.ViewIds.layoutClass;
            LinearLayout layoutClass = ViewBindings.findChildViewById(rootView, id);
            if (layoutClass == null) 
            {
                break missingId;
            }

            id = R.ViewIds.layoutDate;
            LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) 
            {
                break missingId;
            }

            id = R.ViewIds.layoutPassenger;
            LinearLayout layoutPassenger = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassenger == null) 
            {
                break missingId;
            }

            id = R.ViewIds.layoutPricePromise;
            LinearLayout layoutPricePromise = ViewBindings.findChildViewById(rootView, id);
            if (layoutPricePromise == null) 
            {
                break missingId;
            }

            id = R.ViewIds.textClass;
            TPI18nTextView textClass = ViewBindings.findChildViewById(rootView, id);
            if (textClass == null) 
            {
                break missingId;
            }

            id = R.ViewIds.textDate;
            TPI18nTextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) 
            {
                break missingId;
            }

            id = R.ViewIds.textPartner;
            TPI18nTextView textPartner = ViewBindings.findChildViewById(rootView, id);
            if (textPartner == null) 
            {
                break missingId;
            }

            id = R.ViewIds.textPassenger;
            TPI18nTextView textPassenger = ViewBindings.findChildViewById(rootView, id);
            if (textPassenger == null) 
            {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a LinearLayout, even
            // when all eleven children are present.
            LayoutFlightSearchPanelBinding binding = new LayoutFlightSearchPanelBinding((LinearLayout) rootView, btnFlightSearch,
                    flightTabLayout, iconFlightDate, layoutClass, layoutDate, layoutPassenger,
                    layoutPricePromise, textClass, textDate, textPartner, textPassenger);
            AppMethodBeat.o(11873);
            return binding;
        }

        // Reached only by a break from the labelled block; the message uses the resource name of
        // id, and .o runs before the throw so the trace bracket is closed.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11873);
        throw e;
    }
}
