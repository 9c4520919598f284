/*
 * Binds a layout that is always inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view created here. inflate adds the layout's views to parent
 * and then calls bind on parent. bind finds the RecyclerView by id beneath parent or throws naming
 * the missing id. Both static methods consult PatchProxy first and return its result when
 * isSupported is true; getRoot is not proxied.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewFlightMapQuickSelectDateBinding implements ViewBinding {

    /**
     * Passed to PatchProxy.proxy by both static methods; it is the class's only static state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rvQuickSelect;

    private ViewFlightMapQuickSelectDateBinding(@NonNull View rootView,
            @NonNull RecyclerView rvQuickSelect) {
        this.rootView = rootView;
        this.rvQuickSelect = rvQuickSelect;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFlightMapQuickSelectDateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        AppMethodBeat.i(11998);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true,
                32057, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (result.isSupported) {
            ViewFlightMapQuickSelectDateBinding patched = (ViewFlightMapQuickSelectDateBinding) result.result;
            AppMethodBeat.o(11998);
            return patched;
        }
        // parent is required because the layout is attached to it. A null parent throws
        // NullPointerException with the message parent.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            AppMethodBeat.o(11998);
            throw e;
        }
        // The two-argument inflate attaches the layout to parent. Its return value is not kept,
        // since bind is given parent directly.
        inflater.inflate(R.layout.view_flight_map_quick_select_date, parent);
        ViewFlightMapQuickSelectDateBinding binding = bind(parent);
        AppMethodBeat.o(11998);
        return binding;
    }

    @NonNull
    public static ViewFlightMapQuickSelectDateBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11999);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32058,
                new Class[]{View.class});
        if (result.isSupported) {
            ViewFlightMapQuickSelectDateBinding patched = (ViewFlightMapQuickSelectDateBinding) result.result;
            AppMethodBeat.o(11999);
            return patched;
        }
        int id;
        missingId: {
            // id is assigned inside the call, so the error path below can name rv_quick_select if
            // the search returns null.
            RecyclerView rvQuickSelect = ViewBindings.findChildViewById(rootView, id = R.ViewIds.rv_quick_select);
            if (rvQuickSelect == null) {
                break missingId;
            }

            // The stored root is whatever view was passed in, which through inflate is the parent
            // itself.
            ViewFlightMapQuickSelectDateBinding binding = new ViewFlightMapQuickSelectDateBinding((View) rootView,
                    rvQuickSelect
            );
            AppMethodBeat.o(11999);
            return binding;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId2));
        AppMethodBeat.o(11999);
        throw e;
    }

}
