/*
 * Gives typed access to the password grid layout's single input field so callers can skip manual
 * lookups. Inflation adds the layout's views straight into a caller-supplied parent, and bind then
 * searches that parent for the input view and wraps both in an immutable holder. Each static
 * factory first offers the call to PatchProxy, and a patched result, when there is one, replaces
 * the whole method body.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CommonViewGridpasswordviewBinding implements androidx.viewbinding.ViewBinding {
    // Robust hot-patch redirect; when set, patched methods are dispatched through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds whatever view bind received; when created through inflate this is the caller's parent
     * container, not a view made from the layout.
     */
    @androidx.annotation.NonNull
    private final android.view.View rootView;

    @androidx.annotation.NonNull
    public final com.ctrip.ibu.framework.common.view.widget.gridpasswordview.ImeDelBugFixedEditText inputView;

    private CommonViewGridpasswordviewBinding(@androidx.annotation.NonNull android.view.View rootView,
        @androidx.annotation.NonNull com.ctrip.ibu.framework.common.view.widget.gridpasswordview.ImeDelBugFixedEditText inputView) {
        this.rootView = rootView;
        this.inputView = inputView;
    }

    /**
     * Unlike the static factories, this accessor is not routed through PatchProxy and always
     * returns the stored root.
     */
    @Override
    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewGridpasswordviewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // A static call, so no receiver is passed and the static flag is true; if isSupported is
        // set, the patched value is cast and returned and nothing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12564,
                new Class[]{View.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewGridpasswordviewBinding) result.result;
        }
        int id;
// Any failed lookup breaks out of this labelled block to one shared error path; id keeps the
// resource id of the last lookup so the message can name the missing view.
missingId: {
            id = R.id.inputView;
            com.ctrip.ibu.framework.common.view.widget.gridpasswordview.ImeDelBugFixedEditText inputView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            return new com.ctrip.ibu.framework.comm.databinding.CommonViewGridpasswordviewBinding((android.view.View) rootView, inputView);
        }
        android.content.res.Resources resources = rootView.getResources();
        java.lang.String errorMessage = "Missing required view with ID: ";
        // getResourceName turns the numeric id into its full package:type/name text for the
        // exception.
        errorMessage = errorMessage.concat(resources.getResourceName(id));
        throw new NullPointerException(errorMessage);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewGridpasswordviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true,
                12563, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewGridpasswordviewBinding) result.result;
        }
        // A parent is required because the layout's views are placed directly inside it; without
        // one, bind would have nothing to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the content to parent, so bind runs on parent itself
        // rather than on a separately returned root.
        inflater.inflate(R.layout.common_view_gridpasswordview, parent);
        return bind(parent);
    }

}
