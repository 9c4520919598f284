/*
 * Binds the four children of layout_date_add_sub_view for a container the caller supplies. Unlike
 * an inflate that returns a new root, inflate here adds the layout's views straight into parent
 * and binds parent itself. The binding's root is therefore that container, kept as a plain View
 * with no cast. bind looks the children up in a fixed order and throws, naming the first absent
 * id.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * ViewBinding for layout_date_add_sub_view
 */
public final class LayoutDateAddSubViewBinding implements ViewBinding {
    /**
     * Shared redirect hook checked by inflate and bind; getRoot skips it and returns the field
     * directly.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * For bindings made by inflate this is the caller's parent, not a view created from the
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FlightIconFontView ifvAddBtn;

    @NonNull
    public final FlightIconFontView ifvSubBtn;

    @NonNull
    public final FlightTextView tvDate;

    @NonNull
    public final FlightTextView tvTitle;

    private LayoutDateAddSubViewBinding(@NonNull View rootView, @NonNull FlightIconFontView ifvAddBtn,
            @NonNull FlightIconFontView ifvSubBtn, @NonNull FlightTextView tvDate, @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.ifvAddBtn = ifvAddBtn;
        this.ifvSubBtn = ifvSubBtn;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, because the views must be added to an existing
     * container.
     */
    @NonNull
    public static LayoutDateAddSubViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AppMethodBeat.i(11851);
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 31865,
                        new Class[] {LayoutInflater.class, ViewGroup.class});
        if (proxyResult.isSupported) {
            LayoutDateAddSubViewBinding layoutDateAddSubViewBinding = (LayoutDateAddSubViewBinding) proxyResult.result;
            AppMethodBeat.o(11851);
            return layoutDateAddSubViewBinding;
        }
        // Rejects a null parent before inflating, throwing NullPointerException with the message
        // parent, since there would be nowhere to add the views.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            AppMethodBeat.o(11851);
            throw e;
        }
        // With a non-null parent this two-argument inflate attaches the layout to it, so the new
        // children become part of parent.
        inflater.inflate(R.layout.layout_date_add_sub_view, parent);
        // Binds parent because the new views now live inside it; the returned binding's getRoot
        // therefore yields parent.
        LayoutDateAddSubViewBinding binding = bind(parent);
        AppMethodBeat.o(11851);
        return binding;
    }

    @NonNull
    public static LayoutDateAddSubViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11852);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31866,
                new Class[] {View.class});
        if (proxyResult.isSupported) {
            LayoutDateAddSubViewBinding layoutDateAddSubViewBinding = (LayoutDateAddSubViewBinding) proxyResult.result;
            AppMethodBeat.o(11852);
            return layoutDateAddSubViewBinding;
        }
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in the order ifv_add_btn, ifv_sub_btn, tv_date, tv_title; a root holding
            // none of them reports ifv_add_btn.
            id = R.id.ifv_add_btn;
            FlightIconFontView ifvAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (ifvAddBtn == null) {
                break missingId;
            }

            id = R.id.ifv_sub_btn;
            FlightIconFontView ifvSubBtn = ViewBindings.findChildViewById(rootView, id);
            if (ifvSubBtn == null) {
                break missingId;
            }

            id = R.id.tv_date;
            FlightTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FlightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            LayoutDateAddSubViewBinding rt = new LayoutDateAddSubViewBinding(rootView, ifvAddBtn, ifvSubBtn, tvDate,
                    tvTitle);
            AppMethodBeat.o(11852);
            return rt;
        }
        // Example: if both buttons are found but tv_date is missing, id is R.id.tv_date and the
        // message ends with its resource name, even when tv_title is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11852);
        throw e;
    }
}
