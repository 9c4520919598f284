/*
 * Binds the hot-city layout: it inflates R.layout.trip_flight_activity_hot_city, or takes a root
 * that is already inflated, then looks up nine required children by id and exposes them as final
 * fields. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor in this code. Three children are wrapped in their own binding classes rather than
 * held as bare views. Every public method first asks PatchProxy for a replacement result and
 * returns it when supported, and each static method pairs AppMethodBeat.i and o on every exit,
 * including the throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityHotCityBinding implements ViewBinding {
    /**
     * Shared by all instances and passed unchanged to each PatchProxy.proxy call below, along with
     * the call's arguments, its target and a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FrameLayout flFlightSelectCityHotCityLayout;
    @NonNull
    public final LinearLayout llFlightHotCityContainer;
    @NonNull
    public final ProgressBar pbHotCityLoading;
    @NonNull
    public final ScrollView rlFlightHotCityContent;
    @NonNull
    public final RelativeLayout rlFlightSelectCityPoiLayout;
    /**
     * Holds the binding of an included layout, not the view itself; it is created by that class's
     * bind on the view found under rl_hot_city_empty, and the view is reached through it.
     */
    @NonNull
    public final TripFlightLayoutKeywordSearchEmptyBinding rlHotCityEmpty;
    /**
     * Built by TripFlightCityFailViewBinding.bind, which requires a tv_retry child inside the
     * rl_hot_city_fail view, so a failure view without one makes this class's bind throw as well.
     */
    @NonNull
    public final TripFlightCityFailViewBinding rlHotCityFail;
    @NonNull
    public final RecyclerView rvFlightHotCitySearchResult;
    @NonNull
    public final TripFlightLayoutPoiSearchEmptyBinding vFlightPoiSearchEmpty;
    /**
     * The layout's top view, cast from the View passed to bind; getRoot and getRootLayout both
     * return it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so the normal path creates instances only in bind, after every lookup has returned
     * non-null.
     */
    private TripFlightActivityHotCityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFlightSelectCityHotCityLayout, @NonNull LinearLayout llFlightHotCityContainer, @NonNull ProgressBar pbHotCityLoading, @NonNull ScrollView rlFlightHotCityContent, @NonNull RelativeLayout rlFlightSelectCityPoiLayout, @NonNull TripFlightLayoutKeywordSearchEmptyBinding rlHotCityEmpty, @NonNull TripFlightCityFailViewBinding rlHotCityFail, @NonNull RecyclerView rvFlightHotCitySearchResult, @NonNull TripFlightLayoutPoiSearchEmptyBinding vFlightPoiSearchEmpty) {
        this.rootView = rootView;
        this.flFlightSelectCityHotCityLayout = flFlightSelectCityHotCityLayout;
        this.llFlightHotCityContainer = llFlightHotCityContainer;
        this.pbHotCityLoading = pbHotCityLoading;
        this.rlFlightHotCityContent = rlFlightHotCityContent;
        this.rlFlightSelectCityPoiLayout = rlFlightSelectCityPoiLayout;
        this.rlHotCityEmpty = rlHotCityEmpty;
        this.rlHotCityFail = rlHotCityFail;
        this.rvFlightHotCitySearchResult = rvFlightHotCitySearchResult;
        this.vFlightPoiSearchEmpty = vFlightPoiSearchEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call, so it passes this as the target, false as the static flag and no
        // arguments; if isSupported, the proxy's result replaces the normal root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31938, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates detached by delegating to the three-argument overload with a null parent and false,
     * so no parent layout parameters are applied.
     */
    @NonNull
    public static TripFlightActivityHotCityBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11904);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31935,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightActivityHotCityBinding patched = (TripFlightActivityHotCityBinding) result.result;
            AppMethodBeat.o(11904);
            return patched;
        }
        TripFlightActivityHotCityBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11904);
        return binding;
    }

    @NonNull
    public static TripFlightActivityHotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11905);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[] the
        // proxy receives; the Class[] still lists boolean.class to describe the real signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31936,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightActivityHotCityBinding patched = (TripFlightActivityHotCityBinding) result.result;
            AppMethodBeat.o(11905);
            return patched;
        }
        // Always inflates with attach set to false and adds the view afterwards, so the parent
        // still supplies layout parameters; with attachToParent true the parent must be non-null,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.trip_flight_activity_hot_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so if a child is missing the exception is thrown while
        // the view is already inside the parent.
        TripFlightActivityHotCityBinding binding = bind(root);
        AppMethodBeat.o(11905);
        return binding;
    }

    @NonNull
    public static TripFlightActivityHotCityBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11906);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31937,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightActivityHotCityBinding patched = (TripFlightActivityHotCityBinding) result.result;
            AppMethodBeat.o(11906);
            return patched;
        }
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in the order the fields are declared. For example, if the first three views
        // exist but the scroll view is absent, id holds rl_flight_hot_city_content at the break
        // and the later ids are never checked.
        missingId: {
            id = R.ViewIds.fl_flight_select_city_hot_city_layout;
            FrameLayout flFlightSelectCityHotCityLayout = ViewBindings.findChildViewById(rootView, id);
            if (flFlightSelectCityHotCityLayout == null) {
                break missingId;
            }

            id = R.ViewIds.ll_flight_hot_city_container;
            LinearLayout llFlightHotCityContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFlightHotCityContainer == null) {
                break missingId;
            }

            id = R.ViewIds.pb_hot_city_loading;
            ProgressBar pbHotCityLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbHotCityLoading == null) {
                break missingId;
            }

            id = R.ViewIds.rl_flight_hot_city_content;
            ScrollView rlFlightHotCityContent = ViewBindings.findChildViewById(rootView, id);
            if (rlFlightHotCityContent == null) {
                break missingId;
            }

            id = R.ViewIds.rl_flight_select_city_poi_layout;
            RelativeLayout rlFlightSelectCityPoiLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlFlightSelectCityPoiLayout == null) {
                break missingId;
            }

            id = R.ViewIds.rl_hot_city_empty;
            // Included layouts are fetched as plain Views and passed to their own bind, which runs
            // before any later id here is checked, so an error raised inside it comes out ahead of
            // those checks.
            View rlHotCityEmpty = ViewBindings.findChildViewById(rootView, id);
            if (rlHotCityEmpty == null) {
                break missingId;
            }
            TripFlightLayoutKeywordSearchEmptyBinding binding_rlHotCityEmpty = TripFlightLayoutKeywordSearchEmptyBinding.bind(rlHotCityEmpty);

            id = R.ViewIds.rl_hot_city_fail;
            View rlHotCityFail = ViewBindings.findChildViewById(rootView, id);
            if (rlHotCityFail == null) {
                break missingId;
            }
            TripFlightCityFailViewBinding binding_rlHotCityFail = TripFlightCityFailViewBinding.bind(rlHotCityFail);

            id = R.ViewIds.rv_flight_hot_city_search_result;
            RecyclerView rvFlightHotCitySearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvFlightHotCitySearchResult == null) {
                break missingId;
            }

            id = R.ViewIds.v_flight_poi_search_empty;
            View vFlightPoiSearchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vFlightPoiSearchEmpty == null) {
                break missingId;
            }
            TripFlightLayoutPoiSearchEmptyBinding binding_vFlightPoiSearchEmpty = TripFlightLayoutPoiSearchEmptyBinding.bind(vFlightPoiSearchEmpty);

            // The cast requires the layout's top view to be a LinearLayout; any other type fails
            // here with ClassCastException instead of the missing-view message.
            TripFlightActivityHotCityBinding binding = new TripFlightActivityHotCityBinding((LinearLayout) rootView, flFlightSelectCityHotCityLayout,
                    llFlightHotCityContainer, pbHotCityLoading, rlFlightHotCityContent, rlFlightSelectCityPoiLayout,
                    binding_rlHotCityEmpty, binding_rlHotCityFail, rvFlightHotCitySearchResult,
                    binding_vFlightPoiSearchEmpty);
            AppMethodBeat.o(11906);
            return binding;
        }
        // Converts the numeric id into its resource name, so the message names the view, such as
        // one ending in rl_hot_city_fail; the matching AppMethodBeat.o runs before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11906);
        throw exception;
    }
}
