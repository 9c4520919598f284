/*
 * Wraps a LinearLayout screen containing one RecyclerView in a typed holder. inflate builds the
 * layout detached, adds it to a parent on request, and passes its root to bind. bind finds the
 * RecyclerView by id or throws a NullPointerException naming the missing id. Each method,
 * including getRoot, can be answered by a hot patch through PatchProxy before its own code runs.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class DebugPrdEntryActivityLayoutBinding implements androidx.viewbinding.ViewBinding {
    // Robust hot-patch redirect; when set, patched methods are dispatched through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the root as a LinearLayout because bind casts its argument to that type.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    private DebugPrdEntryActivityLayoutBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
        @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        // Asks the proxy with this as receiver; an unpatched call returns the root unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12580, new Class[0]);
        if (result.isSupported) {
            return (android.widget.LinearLayout) result.result;
        }
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.DebugPrdEntryActivityLayoutBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12579,
                new Class[]{View.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.DebugPrdEntryActivityLayoutBinding) result.result;
        }
        // Declared outside the labelled block so the error path after it can still read the id
        // that failed.
        int id;
missingId: {
            id = R.id.list;
            // The lookup is limited to the subtree under rootView; a RecyclerView with the same id
            // outside it is not used.
            androidx.recyclerview.widget.RecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The holder is built only after the RecyclerView is found, and the root must be a
            // LinearLayout or the cast throws.
            return new com.ctrip.ibu.framework.comm.databinding.DebugPrdEntryActivityLayoutBinding((android.widget.LinearLayout) rootView,
                    list);
        }
        android.content.res.Resources resources = rootView.getResources();
        java.lang.String errorMessage = "Missing required view with ID: ";
        errorMessage = errorMessage.concat(resources.getResourceName(id));
        // A missing RecyclerView ends binding with this exception; nothing is returned.
        throw new NullPointerException(errorMessage);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.DebugPrdEntryActivityLayoutBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12577,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.DebugPrdEntryActivityLayoutBinding) result.result;
        }
        // Creates an unattached layout; the caller decides where to place it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.DebugPrdEntryActivityLayoutBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Boxes attachToParent as a Byte of 1 or 0 for the argument array; the Class array still
        // lists boolean.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 12578,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.DebugPrdEntryActivityLayoutBinding) result.result;
        }
        // With attachToRoot false the layout's own root is returned, which is the view bind
        // expects.
        android.view.View root = inflater.inflate(R.layout.debug_prd_entry_activity_layout, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
                parent.addView(root);
        }
        // bind is given the inflated root rather than the parent.
        return bind(root);
    }

}
