/*
 * Binds the ibu_baseview_view_drag layout, whose RelativeLayout root contains one DragEditView
 * found by id. The inflate overloads create the layout and hand its root to bind, which looks up
 * that child or throws; the root itself is kept twice, as the private rootView and the public
 * root, which are the same object. Every public method except getRootLayout first offers the call
 * to PatchProxy with the shared static changeQuickRedirect and returns the proxy's result when it
 * reports support.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.DragEditView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewDragBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same object as the public root field; bind passes the one view to both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Taken from the root itself rather than looked up, so it can never be missing.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final DragEditView vDrag;

    private IbuBaseviewViewDragBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
            @NonNull DragEditView vDrag) {
        this.rootView = rootView;
        this.root = root;
        this.vDrag = vDrag;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result is returned instead of rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17985, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewDragBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17984, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDragBinding) proxyResult.result;
        }
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The cast comes before the lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before v_drag is checked.
            RelativeLayout root = (RelativeLayout) view;
            // v_drag is the only child checked, so it is the only id the exception can name.
            id = R.id.v_drag;
            DragEditView vDrag = ViewBindings.findChildViewById(view, id);
            if (vDrag == null) {
                break missingId;
            }

            return new IbuBaseviewViewDragBinding((RelativeLayout) view, root, vDrag);
        }
        String missingId = view.getResources().getResourceName(id);
        // Names the missing v_drag id in the NullPointerException message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewViewDragBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17982, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDragBinding) proxyResult.result;
        }
        // No parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewViewDragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17983, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDragBinding) proxyResult.result;
        }
        // false returns the layout's own root for bind; addView below attaches it when requested.
        View root = inflater.inflate(R.layout.ibu_baseview_view_drag, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
